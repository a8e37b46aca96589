/*
 * Data access contract for StickyAttachment objects; unlike the Reden, RouteLocatie and Routetabel
 * managers it has no key class, so create, findOrCreate, findByPrimaryKey and removeByPrimaryKey
 * take the int index directly. Query methods return one object, a raw Collection or ListIterator,
 * or W3C DOM XML, and StickyAttachmentManagerFactory returns the instances.
 */
package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface StickyAttachmentManager extends Manager {

    public StickyAttachment create(StickyAttachmentDataBean dataBean) throws Exception;

    public StickyAttachment create(int _index) throws Exception;

    public StickyAttachment findOrCreate(int key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    /**
     * add takes the same bean as create but returns no object.
     */
    public void add(StickyAttachmentDataBean dataBean) throws Exception;

    public StickyAttachment findByPrimaryKey(int key) throws Exception;

    public void removeByPrimaryKey(int key) throws Exception;

    public StickyAttachment getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
