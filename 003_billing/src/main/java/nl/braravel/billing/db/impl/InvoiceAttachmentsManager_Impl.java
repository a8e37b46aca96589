/*
 * Reads, deletes and exports invoice attachment rows of one database, keeping one manager per
 * DBData in a static table. Lookups by key go first to the shared cache, under a key built from
 * the database id and the objId, and then to a prepared SELECT. Deletes use a prepared DELETE and
 * evict the cached object afterwards. Query-based reads pass a Query to
 * QueryImplementation.execute with a short mode code that picks the result shape. The protected
 * overloads turn a ResultSet into business objects, collections, iterators or DOM nodes.
 */
package nl.braravel.billing.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.billing.db.InvoiceAttachments;
import nl.braravel.billing.db.InvoiceAttachmentsDataBean;
import nl.braravel.billing.db.InvoiceAttachmentsManager;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Every SQL method gets its ConnectionProvider from the DBData this manager was built for, and
 * returns the connection in a finally block, so a failing statement still gives the connection
 * back.
 */
public class InvoiceAttachmentsManager_Impl extends BusinessObjectManager
 implements InvoiceAttachmentsManager {
    /**
     * Application name passed to DBData.getDefaultDBData when getInstance() is called without
     * arguments.
     */
    private static final String APPLICATION = "billing";

    /**
     * One shared DOM implementation; each XML result builds a fresh document with a "data" root
     * element from it.
     */
    private        static DOMImplementation domImplementation =
                   DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();

    private static boolean verbose = Log.debug();
    /**
     * Maps logical attribute names such as "objId" to the column and table names for a given
     * provider; every SQL string in this class is built through it.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataInvoiceAttachments.getInstance();

    /**
     * Keyed by DBData, so equal DBData values share one manager; entries are only added, never
     * removed.
     */
    private static Hashtable instances = new Hashtable();
    private DBData dbd;

    /**
     * Private, so instances come only from getInstance and land in the instances table.
     */
    private InvoiceAttachmentsManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    public static InvoiceAttachmentsManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Rejects null, then creates the manager on first request for this DBData and returns the same
     * one after that.
     */
    public static InvoiceAttachmentsManager getInstance(DBData dbd) {
        if(dbd == null) throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");

        InvoiceAttachmentsManager_Impl inst = (InvoiceAttachmentsManager_Impl) instances.get(dbd);

        if(inst == null) {
            inst = new InvoiceAttachmentsManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * The object is returned only after assureStorage completes; any exception it throws reaches
     * the caller and no object is returned.
     */
    public InvoiceAttachments create(InvoiceAttachmentsDataBean bean)
    throws Exception {
        InvoiceAttachments_Impl impl = new InvoiceAttachments_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    /**
     * Same as the bean variant, but the object starts without bean data.
     */
    public InvoiceAttachments create()
    throws Exception {
        InvoiceAttachments_Impl obj = new InvoiceAttachments_Impl(dbd);
        obj.assureStorage();
        return obj;
    }

    /**
     * Reads the objId column of the row the ResultSet is currently on, so the caller must have
     * positioned it with next().
     */
    private Long getPK(ResultSet rs)
            throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        // getDBMapping is called before the field-name lookups here and in the other SQL methods;
        // its return value is not used.
        provider.getDBMapping();

        Long inst = new Long(rs.getLong(pmd.getFieldName("objId", provider)));
        return inst;
    }

    /**
     * Behaves like create(bean), but the stored object is not handed back.
     */
    public void add(InvoiceAttachmentsDataBean inst)
    throws Exception {
        InvoiceAttachments_Impl impl = new InvoiceAttachments_Impl(dbd, inst);
        impl.assureStorage();
    }


    /**
     * Unboxes the key, so a null argument throws NullPointerException here before any database
     * work.
     */
    public void removeByPrimaryKey(Long _objId)
        throws Exception {
        removeByPrimaryKey(_objId.longValue());
    }

       public void removeByPrimaryKey( long _objId)
  
    throws Exception {
        // A row that is missing makes the method throw RemoveException, and the cache is left
        // untouched; a row that is deleted also has its cached object removed, if there was one.
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        // The cached object is fetched before the delete, so the eviction after a successful
        // delete has the object to remove, and a transaction provider can be given it.
        InvoiceAttachments cachedObject = getCachedObjectByPrimaryKey(_objId);

        DBConnection dbc;
        // Inside an AtomicDBTransaction the connection is requested for this object (possibly null
        // when nothing is cached); otherwise a plain connection is used.
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(
                    (BusinessObject_Impl)cachedObject);
        } else {
            dbc = provider.getConnection();
        }
        // Key under which the connection keeps the prepared DELETE, so the SQL is built and
        // prepared only on first use per connection.
        String pskey =
            "nl.braravel.billing.db.InvoiceAttachments.removeByPrimaryKey";
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            // A null statement means this connection has not prepared the DELETE yet, so it is
            // prepared here from the prefix, table name and objId column.
            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey,
                    " DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+pmd.getFieldName("objId", provider)+"=?");
            }

            prep.setLong(1, _objId);

            int x = prep.executeUpdate();
            // Zero affected rows means no row had this key.
            if(x == 0) {
                throw new RemoveException("Key not found");
            }
            if(cachedObject!=null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch(SQLException e) {
            // JSQLException errors are rethrown without logging; other SQL errors are logged
            // first. All are rethrown.
            if(!(e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        }
        finally {
            provider.returnConnection(dbc);
        }
    }   

    public InvoiceAttachments findByPrimaryKey(Long _objId)
    throws Exception {
        // A null key returns null without touching the cache or database.
        if(_objId == null) return null;
        return findByPrimaryKey(_objId.longValue());
    }

    public InvoiceAttachments findByPrimaryKey(long _objId)
    throws Exception {
        // Key 0 is treated as no key and returns null with no lookup.
        if(_objId == 0) return null;

        // A cache hit skips the database entirely.
        InvoiceAttachments invoiceAttachments = getCachedObjectByPrimaryKey(_objId);
        if(invoiceAttachments != null) {
            return invoiceAttachments;
        }

        java.sql.ResultSet rs = null;

        try {
            // getResultSet throws FinderException when no row matches, so a missing key surfaces
            // as an exception rather than null.
            rs = getResultSet(_objId);
            // The ResultSet is already on the matching row; getBusinessObject reads it and prefers
            // an instance already in the cache.
            return (InvoiceAttachments) getBusinessObject(rs);
        }
        finally {
            // Closing is attempted even when reading failed; a close error is only logged, so it
            // cannot hide the original exception.
            if(rs != null) {
                try {
                    rs.close();
                }
                catch(Exception e) {
                    Log.error(e.getMessage());
                }
            }
        }
    }
    
    public ResultSet getResultSet(Long _objId)
        throws Exception {
        // A null key returns null instead of a ResultSet.
        if(_objId == null) return null;
        return getResultSet(_objId.longValue());
    }
    
    /**
     * The returned ResultSet is already advanced to the matching row, so callers read it without
     * calling next().
     */
    public ResultSet getResultSet(long _objId) throws Exception {
        ResultSet rs = null;

        // Key for the prepared SELECT in the connection's statement cache, distinct from the
        // DELETE key.
        String pskey =
            "nl.braravel.billing.db.InvoiceAttachments.findByPrimaryKey1";

        Object inst = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey,
                    " SELECT *  FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+pmd.getFieldName("objId", provider)+"=?");
            }

            prep.setLong(1, _objId);

            prep.executeQuery();

            rs = prep.getResultSet();
	    // No row: the ResultSet is closed here and FinderException thrown, so callers never get an
	    // empty ResultSet back.
	    if(!rs.next()) {
                rs.close();
                throw new FinderException("Key not found");
            }       
        }
        catch(SQLException e) {
            if(!(e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        }
        finally {
            provider.returnConnection(dbc);
        }
        return rs;
    }
        /**
         * Returns null when caching is disabled or the key is not cached. The key format must
         * match the one built in getBusinessObject, e.g. dbId 7 and key 42 give "696877819_7|42".
         */
        public InvoiceAttachments getCachedObjectByPrimaryKey( long _objId)
       throws Exception {
       // A null cache means caching is switched off.
       Cache cache = DBPersistenceManager.getCache();
       if(cache == null) return null;
 
        Object o = cache.get(new String("696877819_"+dbd.getDBId()+ "|" +_objId));


       // Returns whatever is stored under that key, cast to the business interface.
       return (InvoiceAttachments)o;
    }
    
    public ConnectionProvider getConnectionProvider() throws Exception {
        // Asked afresh on every call, so all SQL methods here go through DBPersistenceManager for
        // their provider.
        return DBPersistenceManager.getConnectionProvider(dbd);
    }


    /**
     * The same static metadata instance is shared by all managers, whatever their DBData.
     */
    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

   //General update, use with utmost Care
    public int generalUpdate(String setClause, String whereClause)
        throws Exception {
        // Returns the number of rows changed; this method itself does not refresh or evict cached
        // objects.
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            // Set and where clauses are joined with " WHERE " and translated as one object query,
            // so attribute names in both become column names; e.g. "filesize=0" and "objId=5" give
            // "UPDATE <prefix><table> SET " plus the translation of "filesize=0 WHERE objId=5".
            String update =
                "UPDATE " +provider.getPrefix()+ pmd.getTableName(provider) + " SET " +
                    QueryTranslator.translateObjectQuery(
                            setClause + " WHERE " + whereClause, pmd, provider);
            return dbc.executeUpdate(update);
        }
        catch(SQLException e) {
            Log.error(e.getMessage());
            throw e;
        }
        finally {
            provider.returnConnection(dbc);
        }
    }
    public int generalDelete(String whereClause)
        throws Exception {
        // Returns the number of rows deleted; this method itself does not evict cached objects.
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {

            // Only the where clause goes through the translator; the DELETE FROM part is built
            // from the prefix and table name.
            String delete =
                "DELETE FROM " + provider.getPrefix() + pmd.getTableName(
                        provider) + " WHERE " +
                    QueryTranslator.translateObjectQuery(
                            whereClause, pmd, provider);
            return dbc.executeUpdate(delete);
        }
        catch(SQLException e) {
            Log.error(e.getMessage());
            throw e;
        }
        finally {
            provider.returnConnection(dbc);
        }
    }
        /**
         * Returns the first match, using mode 0 for a single object.
         */
        public InvoiceAttachments getFirstObject(Query query)
        throws Exception {
        // A null query is replaced by QueryFactory.create() with no arguments, unlike the other
        // query methods, which bind a default query to this manager with a limit of 1000.
        if(query==null) query = QueryFactory.create();

        // The caller's limit is saved and set back in finally, so the query object is unchanged
        // afterwards even if execute throws; e.g. a limit of 50 is 1 during execute and 50 again
        // after.
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            QueryImplementation queryImpl = (QueryImplementation) query;
            return (InvoiceAttachments)
                queryImpl.execute(this, (short) 0);
        }finally {
            query.setMaxObjects(prevMax);
        }
    }

    public Collection getCollection(Query query)
        throws Exception {

        // A null query becomes a default query bound to this manager with a limit of 1000.
        QueryImplementation queryImpl =
            (QueryImplementation)
            ((query==null)?QueryFactory.create(this, null, null, 1000):query);

        // Mode -1 is paired with a Collection cast; each public query method uses its own code
        // from 0 to -5.
        return (Collection)queryImpl.execute(this, (short) -1);
    }

    public ListIterator getListIterator(Query query)
    throws Exception {

        QueryImplementation queryImpl =
            (QueryImplementation)
            ((query==null)?QueryFactory.create(this, null, null, 1000):query);

        // Mode -2 gives a ListIterator.
        return (ListIterator)queryImpl.execute(this, (short) -2);
    }

    public Document getDocument(Query query)
        throws Exception {

        QueryImplementation queryImpl =
            (QueryImplementation)
            ((query==null)?QueryFactory.create(this, null, null, 1000):query);

        // Mode -3 gives a whole DOM Document.
        return (Document)queryImpl.execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query)
            throws Exception {

        QueryImplementation queryImpl = (QueryImplementation)
                                        ((query == null) ?
                                         QueryFactory.create(this, null, null, 1000) :
                                         query);

        // Mode -4 gives a DocumentFragment.
        return (DocumentFragment) queryImpl.execute(this, (short) -4);
    }

    public ArrayList getDocumentFragmentArrayList(Query query)
            throws Exception {

        QueryImplementation queryImpl = (QueryImplementation)
                                        ((query == null) ?
                                         QueryFactory.create(this, null, null, 1000) :
                                         query);

        // Mode -5 gives a list of fragments, one per row.
        return (ArrayList) queryImpl.execute(this, (short) -5);
    }

    protected Collection getCollection(java.sql.ResultSet rs)
    throws Exception {
        // Consumes every remaining row with next(), so the ResultSet is exhausted afterwards; each
        // element comes from the cache when already present.
        ArrayList arrayListImpl = new ArrayListImpl();
        while(rs.next()) {
         arrayListImpl.add(getBusinessObject(rs));
        }
        return arrayListImpl;
    }

    protected Document getDocument(ResultSet resultSet)
    throws Exception {
        // Each call gets its own document; rows become "invoiceattachments" children of the "data"
        // root.
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();

        collectResultElements(resultSet, (Node) root, getConnectionProvider());

        return document;
    }

    protected DocumentFragment getDocumentFragment(ResultSet resultSet)
            throws Exception {
        // The fragment belongs to a new, otherwise empty document, so callers inserting it into
        // another DOM document must import or adopt it first, as DOM requires.
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();

        collectResultElements(resultSet, (Node) documentFragment,
                              getConnectionProvider());

        return documentFragment;
    }

    /**
     * Every row gets its own fragment holding one "invoiceattachments" element; all fragments
     * share one owner document.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet)
            throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);

        ArrayList arrayListImpl = new ArrayListImpl();

        while (resultSet.next()) {
            DocumentFragment documentFragment = document.
                    createDocumentFragment();

            Node rec =
                    documentFragment.appendChild(document.createElement(
                    "invoiceattachments"));
            addBOFieldsToElement(resultSet, rec, provider);

            arrayListImpl.add(documentFragment);
        }
        return arrayListImpl;
    }

    /**
     * Reads every remaining row, each one a cached or newly built business object.
     */
    protected ListIterator getListIterator(java.sql.ResultSet rs)
        throws Exception
    {
        ListIteratorImpl listIteratorImpl =
            new ListIteratorImpl();
        while(rs.next()) {
         listIteratorImpl.add(getBusinessObject(rs));
        }
        // Reset after filling so iteration begins at the first element.
        listIteratorImpl.pointer = 0;
        return listIteratorImpl;
    }

     /**
      * On a cache miss, a new object is built from the current row and passed through
      * DBPersistenceManager.cache, whose result is returned.
      */
     protected Object getBusinessObject(ResultSet rs)
          throws Exception {
	 
         Cache cache = DBPersistenceManager.getCache();
         if(cache != null) {
	   ConnectionProvider provider = getConnectionProvider();
           

            // The key uses the string form of getObject for the objId column; a Long 42 gives
            // "42", the same text getCachedObjectByPrimaryKey appends for a long 42, so both
            // lookups hit the same entry.
            Object o = cache.get(new String("696877819_"+dbd.getDBId()+ "|" +rs.getObject(pmd.getFieldName("objId", provider))));


            if(o != null) return o;
          
         }
         // Also reached when caching is off, in which case every row yields a new object.
         return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs) throws Exception {
        // The object is built from the row the ResultSet is currently on.
        return new InvoiceAttachments_Impl(dbd,rs);
    }

    private void collectResultElements(ResultSet rs, Node root,
                                       ConnectionProvider provider) throws
            Exception {
        // New elements are created by the root's owner document, so they can be appended under
        // either a Document root or a fragment.
        Document doc = root.getOwnerDocument();

        // Advances through all remaining rows, adding one "invoiceattachments" element per row.
        while (rs.next()) {
            Node rec =
                    root.appendChild(doc.createElement("invoiceattachments"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * Static and public, so it can be used without a manager. A column becomes a child element
     * only when it is non-null and its text is non-empty after trimming; element names are
     * lowercase forms of the attribute names.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec,
                                            ConnectionProvider provider) throws
            Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();

        Object o = null;
        String s = null;

        // Values are written through String.valueOf of the JDBC object and trimmed; e.g. a
        // Filesize of 1024 becomes <filesize>1024</filesize>.
        if ((o = rs.getObject(pmd.getFieldName("objId", provider))) != null &&
            (s = String.valueOf(o).trim()).length() > 0) {
            rec.appendChild(doc.createElement("objid")).
                    appendChild(doc.createTextNode(s));
        }

        if ((o = rs.getObject(pmd.getFieldName("Conceptfactuurnummer", provider))) !=
            null && (s = String.valueOf(o).trim()).length() > 0) {
            rec.appendChild(doc.createElement("conceptfactuurnummer")).
                    appendChild(doc.createTextNode(s));
        }

        // Bytes are written as Base64 text, e.g. three bytes give four characters; a zero-length
        // array encodes to "" and is skipped.
        if ((o = rs.getBytes(pmd.getFieldName("Attachment", provider))) !=
            null && (s = Base64.getEncoder().encodeToString((byte[]) o)).length() > 0) {
            rec.appendChild(doc.createElement("attachment")).
                    appendChild(doc.createTextNode(s));
        }

        // Name and path go into CDATA sections rather than text nodes; e.g. "  a.pdf " is written
        // as CDATA "a.pdf".
        if ((s = rs.getString(pmd.getFieldName("Name", provider))) !=
            null && (s = s.trim()).length() > 0) {
            rec.appendChild(doc.createElement("name")).
                    appendChild(doc.createCDATASection(s));
        }

        if ((s = rs.getString(pmd.getFieldName("Path", provider))) !=
            null && (s = s.trim()).length() > 0) {
            rec.appendChild(doc.createElement("path")).
                    appendChild(doc.createCDATASection(s));
        }

        if ((o = rs.getObject(pmd.getFieldName("Filesize", provider))) !=
            null && (s = String.valueOf(o).trim()).length() > 0) {
            rec.appendChild(doc.createElement("filesize")).
                    appendChild(doc.createTextNode(s));
        }

        // The text is whatever String.valueOf gives for the object the driver returns for this
        // column.
        if ((o = rs.getObject(pmd.getFieldName("intern", provider))) !=
            null && (s = String.valueOf(o).trim()).length() > 0) {
            rec.appendChild(doc.createElement("intern")).
                    appendChild(doc.createTextNode(s));
        }
    }

    public ExecutableQuery getExecutableQuery() {
        // Returns a query bound to this manager.
        return QueryFactory.create(this);
    }

    /**
     * The objId column is the only key name.
     */
    final static String[] keys = new String[] {
        "objId"
        };

    public String[] getKeyNames() {
        return keys;
    }

    /**
     * One entry per non-key column, six in all, in the same order addBOFieldsToElement writes them
     * after objId; objId itself has no entry here.
     */
    final static nl.quarara.vegas.meta.AttributeMeta[] attributes = new nl.quarara.vegas.meta.impl.FieldMetaImpl[] {
                                                                new nl.quarara.vegas.meta.impl.FieldMetaImpl
                                                                ("conceptfactuurnummer",
                                                                 "conceptfactuurnummer",
                                                                 "conceptfactuurnummer-short",
                                                                 "conceptfactuurnummer-description",
                                                                 "number",
                                                                 long.class,
                                                                 15, 0, "0",
                                                                 "false", "false", "false", "",
                                                                 true, false, null, null),
                                                                 new nl.quarara.vegas.meta.impl.FieldMetaImpl
                                                                ("attachment",
                                                                 "attachment",
                                                                 "attachment-short",
                                                                 "attachment-description",
                                                                 "object",
                                                                 byte[].class,
                                                                 0, 0, null,
                                                                 "false", "false", "false", "",
                                                                 false, false, null, null),
                                                                 new nl.quarara.vegas.meta.impl.FieldMetaImpl
                                                                ("name",
                                                                 "name",
                                                                 "name-short",
                                                                 "name-description",
                                                                 "text",
                                                                 String.class,
                                                                 255, 0, null,
                                                                 "false", "false", "false", "mixed",
                                                                 false, false, null, null),
                                                                 new nl.quarara.vegas.meta.impl.FieldMetaImpl
                                                                ("path",
                                                                 "path",
                                                                 "path-short",
                                                                 "path-description",
                                                                 "text",
                                                                 String.class,
                                                                 255, 0, null,
                                                                 "false", "false", "false", "mixed",
                                                                 false, false, null, null),
                                                                 new nl.quarara.vegas.meta.impl.FieldMetaImpl
                                                                ("filesize",
                                                                 "filesize",
                                                                 "filesize-short",
                                                                 "filesize-description",
                                                                 "number",
                                                                 long.class,
                                                                 15, 0, "0",
                                                                 "false", "false", "false", "",
                                                                 true, false, null, null),
                                                                 new nl.quarara.vegas.meta.impl.FieldMetaImpl
                                                                ("intern",
                                                                 "intern",
                                                                 "intern-short",
                                                                 "intern-description",
                                                                 "boolean",
                                                                 boolean.class,
                                                                 0, 0, "false",
                                                                 "false", "false", "", "",
                                                                 false, false, null, null)
                                                                 };

    /**
     * Returns the shared static array itself, so a change made by a caller is seen by every
     * manager.
     */
    public nl.quarara.vegas.meta.AttributeMeta[] getAttributes() {
        return attributes;
    }

    public Class getClassType() {
        return nl.braravel.billing.db.InvoiceAttachments.class;
    }

    /**
     * Both the name field and the description field are the key objId.
     */
    public String getNameField() {
        return "objId";
    }

    public String getDescriptionField() {
        return "objId";
    }

    /**
     * These three return fixed text keys, each formed from "invoice-attachments".
     */
    public String getTextKey() {
        return "invoice-attachments";
    }

    public String getTextKeyShort() {
        return "invoice-attachments-short";
    }

    public String getTextKeyDescription() {
        return "invoice-attachments-description";
    }

    /**
     * Linear search comparing exact names against the lowercase attribute names, so "filesize"
     * matches but "Filesize" returns null, and "objId" returns null because the key has no
     * attribute entry.
     */
    public nl.quarara.vegas.meta.AttributeMeta getAttribute(String name) {
        if(attributes==null || name==null)return null;
        for(int i=0; i<attributes.length; i++) {
            if(name.equals(attributes[i].getName())) return attributes[i];
        }
        return null;
    }
}
