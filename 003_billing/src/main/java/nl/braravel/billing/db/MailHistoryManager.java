/*
 * Lists the operations available for MailHistory records. They create a record from a bean or from
 * the five key values and find or remove one by MailHistoryPK. Bulk update and delete take
 * caller-written clause strings, and query reads return Query results as objects, iterators or DOM
 * documents. MailHistoryManagerFactory supplies instances for the default or a passed DBData.
 */
package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface MailHistoryManager extends Manager {

    public MailHistory create(MailHistoryDataBean dataBean) throws Exception;

    /**
     * The timestamp is a key part, so two mails for the same invoice in the same context are told
     * apart only by mailTimeStamp.
     */
    public MailHistory create(String _dataOmgeving, String _administratie, String _gebruiksgroep, long _factuurnummer, java.sql.Timestamp _mailTimeStamp) throws Exception;

    public MailHistory findOrCreate(MailHistoryPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public void add(MailHistoryDataBean dataBean) throws Exception;

    public MailHistory findByPrimaryKey(MailHistoryPK key) throws Exception;

    public void removeByPrimaryKey(MailHistoryPK key) throws Exception;

    public MailHistory getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
