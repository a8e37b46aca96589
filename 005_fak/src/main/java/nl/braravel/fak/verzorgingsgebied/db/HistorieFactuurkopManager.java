/*
 * Declares the persistence operations for HistorieFactuurkop objects, which
 * HistorieFactuurkopManagerFactory hands out. It has the same shape as HistorieBTWManager but is
 * keyed by HistorieFactuurkopPK. It covers creation from a bean or key strings, key lookup and
 * removal, clause-string update and delete, and query reads as an object, a raw Collection or
 * ListIterator, or DOM output. Every method declares throws Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface HistorieFactuurkopManager extends Manager {

    public HistorieFactuurkop create(HistorieFactuurkopDataBean bean) throws Exception;

    /**
     * The two strings follow the field order of HistorieFactuurkopPK.
     */
    public HistorieFactuurkop create(java.lang.String _admAdministratieNummer, java.lang.String _hstFNummer) throws Exception;

    public HistorieFactuurkop findOrCreate(HistorieFactuurkopPK key) throws Exception;

    public void add(HistorieFactuurkopDataBean inst) throws Exception;

    public void removeByPrimaryKey(HistorieFactuurkopPK key) throws Exception;

    public HistorieFactuurkop findByPrimaryKey(HistorieFactuurkopPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public HistorieFactuurkop getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    /**
     * Raw ArrayList, so each element needs a cast.
     */
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
