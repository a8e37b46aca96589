/*
 * Declares the persistence contract for HistorieSluittekstregel rows: create from a
 * HistorieSluittekstregelDataBean or from the key values, find, find-or-create and remove by
 * HistorieSluittekstregelPK, bulk update and delete through caller-written set and where clause
 * strings, and query results as one object, a Collection, a ListIterator or org.w3c.dom XML.
 * HistorieSluittekstregelManagerFactory supplies instances through
 * HistorieSluittekstregelManager_Impl.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface HistorieSluittekstregelManager extends Manager {

    public HistorieSluittekstregel create(HistorieSluittekstregelDataBean bean) throws Exception;

    /**
     * This key mixes two Strings with an int line number, matching HistorieSluittekstregelPK, so
     * the third argument is an int, not a String as in the HistorieNAW and HistorieFactuurregel
     * managers.
     */
    public HistorieSluittekstregel create(String _admAdministratieNummer, String _hstFNummer, int _hstSSluittxtRglnr) throws Exception;

    public HistorieSluittekstregel findOrCreate(HistorieSluittekstregelPK key) throws Exception;

    public void add(HistorieSluittekstregelDataBean inst) throws Exception;

    public void removeByPrimaryKey(HistorieSluittekstregelPK key) throws Exception;

    public HistorieSluittekstregel findByPrimaryKey(HistorieSluittekstregelPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public HistorieSluittekstregel getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
