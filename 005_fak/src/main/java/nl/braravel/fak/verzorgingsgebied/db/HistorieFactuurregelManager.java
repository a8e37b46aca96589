/*
 * Declares the persistence contract for HistorieFactuurregel records: create from a
 * HistorieFactuurregelDataBean or from three key values, find, find-or-create and remove by
 * HistorieFactuurregelPK, bulk update and delete through caller-written clause strings, and query
 * results as one object, a Collection, a ListIterator or org.w3c.dom XML.
 * HistorieFactuurregelManagerFactory supplies instances by returning what
 * HistorieFactuurregelManager_Impl.getInstance returns.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface HistorieFactuurregelManager extends Manager {

    public HistorieFactuurregel create(HistorieFactuurregelDataBean bean) throws Exception;

    /**
     * The three String arguments come in the same order and carry the same names as the fields of
     * HistorieFactuurregelPK: admAdministratieNummer, hstFNummer, then hstRRglNummer.
     */
    public HistorieFactuurregel create(String _admAdministratieNummer,String _hstFNummer,String _hstRRglNummer) throws Exception;

    public HistorieFactuurregel findOrCreate(HistorieFactuurregelPK key) throws Exception;

    public void add(HistorieFactuurregelDataBean inst) throws Exception;

    public void removeByPrimaryKey(HistorieFactuurregelPK key) throws Exception;

    public HistorieFactuurregel findByPrimaryKey(HistorieFactuurregelPK key) throws Exception;

    public int generalUpdate(String setClause,String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public HistorieFactuurregel getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
