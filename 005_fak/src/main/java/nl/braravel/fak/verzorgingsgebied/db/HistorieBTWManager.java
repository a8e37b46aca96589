/*
 * Declares the persistence operations for HistorieBTW objects, which HistorieBTWManagerFactory
 * hands out. They cover creation from a data bean or from the three key strings, and lookup and
 * deletion by HistorieBTWPK. Update and delete are driven by caller-written clause strings, and
 * query reads come back as one object, a raw Collection or ListIterator, or W3C DOM output. Every
 * method declares throws Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface HistorieBTWManager extends Manager {

    public HistorieBTW create(HistorieBTWDataBean bean) throws Exception;

    /**
     * Parameters follow the field order of HistorieBTWPK.
     */
    public HistorieBTW create(java.lang.String _admAdministratieNummer, java.lang.String _hstFNummer, java.lang.String _hstBBTWToerekening) throws Exception;

    public HistorieBTW findOrCreate(HistorieBTWPK key) throws Exception;

    public void add(HistorieBTWDataBean inst) throws Exception;

    public void removeByPrimaryKey(HistorieBTWPK key) throws Exception;

    public HistorieBTW findByPrimaryKey(HistorieBTWPK key) throws Exception;

    public int generalUpdate(java.lang.String setClause, java.lang.String whereClause) throws Exception;

    public int generalDelete(java.lang.String whereClause) throws Exception;

    public HistorieBTW getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    /**
     * Raw ArrayList, so each element needs a cast.
     */
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
