/*
 * Declares the persistence operations for BTWGegevens rows, keyed by the three-string
 * BTWGegevensPK. Rows can be created from a bean or from the key strings, found or created, looked
 * up and removed by key, or changed and deleted in bulk through clause strings. Query results come
 * back as a first object, a collection, a list iterator, a DOM document, a fragment, or a list of
 * fragments. Instances are obtained through BTWGegevensManagerFactory.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface BTWGegevensManager extends Manager {

    public BTWGegevens create(BTWGegevensDataBean bean) throws Exception;

    /**
     * The arguments run concept number, soort regel, toerekening; this is the field order of
     * BTWGegevensPK.
     */
    public BTWGegevens create(String _fktConceptNummer, String _fktRSoortRegel, String _bTWToerekening) throws Exception;

    public BTWGegevens findOrCreate(BTWGegevensPK key) throws Exception;

    public void add(BTWGegevensDataBean inst) throws Exception;

    public void removeByPrimaryKey(BTWGegevensPK key) throws Exception;

    public BTWGegevens findByPrimaryKey(BTWGegevensPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public BTWGegevens getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
