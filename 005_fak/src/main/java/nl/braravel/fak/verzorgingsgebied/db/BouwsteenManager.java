/*
 * Declares the persistence operations for Bouwsteen objects, which are keyed by one bouwsteencode
 * string. The operations create, find, remove, update and delete by clause text, and read query
 * results as one object, a collection, an iterator or DOM XML. BouwsteenManagerFactory.getInstance
 * hands out implementations.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface BouwsteenManager extends Manager {

    public Bouwsteen create(BouwsteenDataBean bean) throws Exception;

    public Bouwsteen create(String _bouwsteencode) throws Exception;

    /**
     * Takes the same single-string key as findByPrimaryKey and removeByPrimaryKey, where the
     * composite-key managers use a key class.
     */
    public Bouwsteen findOrCreate(String _bouwsteencode) throws Exception;

    public void add(BouwsteenDataBean inst) throws Exception;

    public void removeByPrimaryKey(String _bouwsteencode) throws Exception;

    public Bouwsteen findByPrimaryKey(String _bouwsteencode) throws Exception;

    public int generalUpdate(java.lang.String setClause, java.lang.String whereClause) throws Exception;

    public int generalDelete(java.lang.String whereClause) throws Exception;

    public Bouwsteen getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
