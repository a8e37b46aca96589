/*
 * Declares the persistence operations for InvoiceAttachments keyed by objId. Unlike the other
 * managers here, create() takes no key, there is no findOrCreate, and find and remove each come in
 * Long and long overloads. A literal such as 5L picks the long overload, a Long object picks the
 * Long one, and a null can only match the Long one. Bulk update and delete take caller-written
 * clause strings, and queries return a first object, a collection, a list iterator or DOM XML.
 */
package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface InvoiceAttachmentsManager extends Manager {

    public InvoiceAttachments create(InvoiceAttachmentsDataBean bean) throws Exception;

    public InvoiceAttachments create() throws Exception;

    public void add(InvoiceAttachmentsDataBean inst) throws Exception;

    public void removeByPrimaryKey(Long _objId) throws Exception;

    public void removeByPrimaryKey(long _objId) throws Exception;

    public InvoiceAttachments findByPrimaryKey(Long _objId) throws Exception;

    public InvoiceAttachments findByPrimaryKey(long _objId) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public InvoiceAttachments getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
