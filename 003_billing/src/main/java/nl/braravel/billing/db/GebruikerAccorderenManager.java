/*
 * Declares the persistence operations for GebruikerAccorderen records keyed by the String
 * gebruiker. These cover create from a bean or a bare key, findOrCreate, and find and remove by
 * key. Bulk update and delete take caller-written clause strings, and query results come back as a
 * first object, a collection, a list iterator or DOM XML. The key type matches the one field that
 * the record interface cannot set.
 */
package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface GebruikerAccorderenManager extends Manager {

    public GebruikerAccorderen create(GebruikerAccorderenDataBean dataBean) throws Exception;

    public GebruikerAccorderen create(String _gebruiker) throws Exception;

    public GebruikerAccorderen findOrCreate(String key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public void add(GebruikerAccorderenDataBean dataBean) throws Exception;

    public GebruikerAccorderen findByPrimaryKey(String key) throws Exception;

    public void removeByPrimaryKey(String key) throws Exception;

    public GebruikerAccorderen getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
