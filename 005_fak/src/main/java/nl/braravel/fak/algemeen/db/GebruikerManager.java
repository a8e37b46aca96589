/*
 * Declares the data-access contract for Gebruiker records keyed by a single user code. Records can
 * be created from a data bean or a key, found by key or created when absent, added and removed.
 * Bulk updates and deletes take raw SET and WHERE clause text. Query results can be read as the
 * first object, a collection, a list iterator or DOM XML. GebruikerManagerFactory supplies
 * instances.
 */
package nl.braravel.fak.algemeen.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface GebruikerManager extends Manager {

    public Gebruiker create(GebruikerDataBean bean) throws Exception;

    public Gebruiker create(String _gebruikersCode) throws Exception;

    /**
     * Takes the same single key value as create and findByPrimaryKey.
     */
    public Gebruiker findOrCreate(String _gebruikersCode) throws Exception;

    public void add(GebruikerDataBean bean) throws Exception;

    public void removeByPrimaryKey(String _gebruikersCode) throws Exception;

    public Gebruiker findByPrimaryKey(String _gebruikersCode) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public Gebruiker getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
