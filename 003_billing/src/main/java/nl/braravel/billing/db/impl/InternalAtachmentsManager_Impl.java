/*
 * Manages the stored internal attachment records of one database handle, with one manager kept per
 * DBData. It creates and removes rows, finds them by their numeric objId, and turns query results
 * into business objects, DOM XML or lists. A lookup by key checks the shared cache first; on a
 * miss a prepared SELECT positions a ResultSet on the row, and getBusinessObject either reuses the
 * cached object for that row or builds and caches a new one. Table and column names come from the
 * persistence metadata for the current connection provider, with the provider's prefix placed
 * before the table name. The public query methods each pass their Query to
 * QueryImplementation.execute with their own short code and cast the result to their return type.
 */
package nl.braravel.billing.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import nl.braravel.billing.db.InternalAtachments;
import nl.braravel.billing.db.InternalAtachmentsDataBean;
import nl.braravel.billing.db.InternalAtachmentsManager;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.vegas.meta.AttributeMeta;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Each instance holds only its DBData. The metadata, DOM factory and instance registry are static
 * and shared by all managers.
 */
public class InternalAtachmentsManager_Impl extends nl.quarara.jsql.sql.BusinessObjectManager implements nl.braravel.billing.db.InternalAtachmentsManager
{
    /**
     * Application name that the no-argument getInstance uses to pick the default DBData.
     */
    private static final String     APPLICATION  = "billing";

    /**
     * Creates the owner document, with a "data" root, for each XML conversion below.
     */
    private static DOMImplementation domImplementation = nl.quarara.jsql.DBConfig.getDOMImplementation();

    private static AttributeAccessor generalAccessor = new AttributeAccessor();

    private static boolean verbose = nl.quarara.jeelog.Log.debug();

    /**
     * Maps logical names such as "objId" or "Filesize" to the real table and column names for a
     * given provider. The static addBOFieldsToElement also relies on it.
     */
    private static PersistenceMetaData pmd = nl.braravel.billing.db.impl.PersistenceMetaDataInternalAtachments.getInstance();

    /**
     * Registry from DBData to its manager, so repeated getInstance calls with an equal DBData get
     * the same manager.
     */
    private static Hashtable instances = new Hashtable();

    private DBData dbd;

    /**
     * Private, so managers are only obtained through getInstance and end up in the registry.
     */
    private InternalAtachmentsManager_Impl(DBData dbd)
    {
        this.dbd = dbd;
    }

    public static InternalAtachmentsManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * A null DBData is rejected with IllegalArgumentException. The first call for a DBData creates
     * and registers its manager, and later calls return that one.
     */
    public static InternalAtachmentsManager getInstance(DBData dbd)
    {
        if(dbd == null) {
            throw new java.lang.IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }

        InternalAtachmentsManager_Impl inst = (InternalAtachmentsManager_Impl)instances.get(dbd);

        if (inst == null) {
            inst = new InternalAtachmentsManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }
    
    public DBData getDBData()
    {
        return dbd;
    }
    
    /**
     * The object is returned only after assureStorage completes; an exception from it propagates
     * and no object is returned.
     */
    public InternalAtachments create(nl.braravel.billing.db.InternalAtachmentsDataBean bean) throws Exception 
    {
        InternalAtachments_Impl impl = new InternalAtachments_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }
    
    /**
     * Same as create(bean), but starts from an object built with only the DBData.
     */
    public InternalAtachments create() throws Exception 
    {
        InternalAtachments_Impl obj = new InternalAtachments_Impl(dbd);
        obj.assureStorage();
        return obj;
    }
    
    private Long getPK(ResultSet rs) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        Long key = new Long(rs.getLong(pmd.getFieldName("objId", provider)));
        return key;
    }
    
    /**
     * Same steps as create(bean), but the new object is not handed back to the caller.
     */
    public void add(InternalAtachmentsDataBean bean) throws Exception 
    {
        InternalAtachments_Impl impl = new InternalAtachments_Impl(dbd, bean);
        impl.assureStorage();
    }
    
    /**
     * A null key fails on unboxing with NullPointerException, unlike findByPrimaryKey(Long), which
     * returns null.
     */
    public void removeByPrimaryKey(Long _objId) throws Exception
    {
        removeByPrimaryKey(_objId.longValue());
    }
    
    /**
     * Looks up the cached object before deleting so it can be evicted afterwards. For objId 12 it
     * runs " DELETE FROM <prefix><table> WHERE <objId column>=?" with 12 bound.
     */
    public void removeByPrimaryKey(long _objId) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        
        InternalAtachments cachedObject = getCachedObjectByPrimaryKey(_objId);
        DBConnection dbc = null;
        // Inside an AtomicDBTransaction the connection comes from the transaction and is tied to
        // the cached object, which is null when nothing is cached.
        if(provider instanceof nl.quarara.jsql.AtomicDBTransaction) {
            dbc = ((nl.quarara.jsql.AtomicDBTransaction)provider).getConnectionForUpdate((nl.quarara.jsql.BusinessObject_Impl)cachedObject);
        } else {
            dbc = provider.getConnection();
        }
        // Key under which the connection keeps the prepared statement. On the first use per
        // connection the lookup returns null and the SQL is built and registered under this key.
        String pskey = "nl.braravel.billing.db.InternalAtachments.removeByPrimaryKey";
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                StringBuilder sb = new StringBuilder(" DELETE FROM ");
                sb.append(provider.getPrefix());
                sb.append(pmd.getTableName(provider));
                sb.append(" WHERE ");
                sb.append(pmd.getFieldName("objId", provider));
                sb.append("=?");
                prep = dbc.getPreparedStatement(pskey, sb.toString());
            }
            prep.setLong(1, _objId);
            int count = prep.executeUpdate();
            // When no row matched, a RemoveException is thrown and the cache is left untouched.
            if (count == 0) {
                throw new RemoveException("Key not found");
            }
            if (cachedObject != null) {
                nl.quarara.jsql.DBPersistenceManager.removeFromCache(cachedObject);
            }

        } catch (SQLException e) {
            // A JSQLException is rethrown without logging; any other SQLException is logged first,
            // then rethrown.
            if (e instanceof nl.quarara.jsql.exception.JSQLException == false) nl.quarara.jeelog.Log.error(e.getMessage());
            throw e;
        } finally {
            // Hands the connection back on success and on every exception.
            provider.returnConnection(dbc);
        }
    }
    
    /**
     * A null key yields null instead of an exception.
     */
    public InternalAtachments findByPrimaryKey(Long _objId) throws Exception 
    {
        if(_objId == null) return null;
        
        return findByPrimaryKey(_objId.longValue());
    }
    
    /**
     * An objId of 0 is treated as "no key" and returns null without touching the cache or
     * database. A cache hit returns at once. Otherwise getResultSet positions on the row, or
     * throws FinderException if there is none, and the row becomes a business object.
     */
    public InternalAtachments findByPrimaryKey(long _objId) throws Exception
    {
        if(_objId == 0) return null;
        
        InternalAtachments internalAtachments = getCachedObjectByPrimaryKey(_objId);
        if (internalAtachments != null) return internalAtachments;

        ResultSet rs = null;
        try
        {
            rs = getResultSet( _objId);
            return (InternalAtachments)getBusinessObject(rs);
        }
        finally {
            if(rs != null) {
                try
                {
                    // A failure while closing is only logged, so it does not replace the result or
                    // the original exception.
                    rs.close();
                }
                        catch(Exception e)
                {
                    nl.quarara.jeelog.Log.error(e.getMessage());
                }
            }
        }
    }
    
    /**
     * A null key returns null rather than a ResultSet.
     */
    public ResultSet getResultSet(Long _objId) throws Exception
    {
        if(_objId == null) return null;
        return getResultSet(_objId.longValue());
    }

    /**
     * Returns a ResultSet already advanced onto the first matching row, so callers read it without
     * calling next(); closing it is left to the caller. If no row matches, the set is closed and a
     * FinderException is thrown.
     */
    public ResultSet getResultSet( long _objId) throws Exception
    {
        ResultSet rs = null;
        // Prepared-statement key for this SELECT; it differs from the DELETE key so both
        // statements can be kept on one connection.
        String pskey = "nl.braravel.billing.db.InternalAtachments.findByPrimaryKey1";

        Object instance = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        
        DBConnection dbc = provider.getConnection();
        try
        {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                StringBuilder sb = new StringBuilder(" SELECT ");
                sb.append("*");
                sb.append("  FROM ");
                sb.append(provider.getPrefix());
                sb.append(pmd.getTableName(provider));
                sb.append(" WHERE ");
                sb.append(pmd.getFieldName("objId", provider));
                sb.append("=?");
                prep = dbc.getPreparedStatement(pskey, sb.toString());
            }
            prep.setLong(1, _objId);
            prep.executeQuery();
            rs = prep.getResultSet();
            if(rs.next() == false) {
                rs.close();
                FinderException finderEx = new FinderException("Key not found");
                throw finderEx;
            }
        } catch (SQLException e) {
            if (e instanceof nl.quarara.jsql.exception.JSQLException == false) nl.quarara.jeelog.Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
        return rs;
    }

    /**
     * Returns null both when no cache is configured and when the key is not cached.
     */
    public InternalAtachments getCachedObjectByPrimaryKey( long _objId) throws Exception
    {
        nl.quarara.jsql.Cache cache = nl.quarara.jsql.DBPersistenceManager.getCache();
        if(cache == null) return null;
        // The key is the number, "_", the DB id, "|" and the key: DB id 7 and objId 12 give
        // "1296230039_7|12". getBusinessObject builds the same string, and both must match or
        // cached objects are missed.
        Object cached = cache.get(new String(1296230039 + "_" + dbd.getDBId() + "|" + _objId));
        return (InternalAtachments)cached;
    }

    public ConnectionProvider getConnectionProvider() throws Exception
    {
        return nl.quarara.jsql.DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }

    /**
     * The set and where clauses are joined with " WHERE " and translated together by
     * QueryTranslator, so both use logical field names. For example, "filesize=0" and "objId=12"
     * give "UPDATE <prefix><table> SET " followed by the translation of "filesize=0 WHERE
     * objId=12". It returns the number of rows changed.
     */
    public int generalUpdate(String setClause, String whereClause)  throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            StringBuilder sb = new StringBuilder("UPDATE ");
            sb.append(provider.getPrefix());
            sb.append(pmd.getTableName(provider));
            sb.append(" SET ");
            sb.append(nl.quarara.jsql.sql.QueryTranslator.translateObjectQuery((setClause + " WHERE " + whereClause), pmd, provider));

            String update = sb.toString();
            int count = dbc.executeUpdate(update);

            return count;
        } catch (SQLException e) {
            // Here every SQLException is logged before rethrow, JSQLException included.
            nl.quarara.jeelog.Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * The where clause is translated from logical field names in the same way as in generalUpdate,
     * and the count of deleted rows is returned.
     */
    public int generalDelete(String whereClause) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            StringBuilder sb = new StringBuilder("DELETE FROM ");
            sb.append(provider.getPrefix());
            sb.append(pmd.getTableName(provider));
            sb.append(" WHERE ");
            sb.append(QueryTranslator.translateObjectQuery(whereClause, pmd, provider));

            String delete = sb.toString();
            int count = dbc.executeUpdate(delete);

            return count;
        } catch (SQLException e) {
            nl.quarara.jeelog.Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }
    
    /**
     * A null query is replaced by a fresh one. The caller's maxObjects is forced to 1 for this run
     * and restored in finally, even on failure, so the same Query can be reused unchanged. Code 0
     * asks for a single object.
     */
    public InternalAtachments getFirstObject(Query query) throws Exception{
        if (query == null) query = QueryFactory.create();

        int prevMax = query.getMaxObjects();

        query.setMaxObjects(1);
        try
        {
            return (InternalAtachments)((nl.quarara.jsql.impl.QueryImplementation)query).execute(this, (short)0);
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
            query.setMaxObjects(prevMax);
        }
    }

    public java.util.Collection getCollection(Query query) throws Exception{
        // A null query is replaced by one from QueryFactory.create with this manager, two nulls
        // and 1000, the same default as the other list-style methods. Code -1 asks for a
        // Collection.
        if (query == null) query = QueryFactory.create(this, null, null, 1000);
        nl.quarara.jsql.impl.QueryImplementation queryImpl = (nl.quarara.jsql.impl.QueryImplementation)query;
        return (java.util.Collection)queryImpl.execute(this, (short)-1);
    }

    public java.util.ListIterator getListIterator(Query query) throws Exception {
        // Same default as getCollection; code -2 asks for a ListIterator.
        if (query == null) query = QueryFactory.create(this, null, null, 1000);
        nl.quarara.jsql.impl.QueryImplementation queryImpl = (nl.quarara.jsql.impl.QueryImplementation)query;
        return (java.util.ListIterator)queryImpl.execute(this, (short)-2);
    }

    public org.w3c.dom.Document getDocument(Query query) throws Exception {
        // Same default query; code -3 asks for a whole DOM Document.
        if (query == null) query = QueryFactory.create(this, null, null, 1000);
        nl.quarara.jsql.impl.QueryImplementation queryImpl = (nl.quarara.jsql.impl.QueryImplementation)query;
        return (org.w3c.dom.Document)queryImpl.execute(this, (short)-3);
    }

    public org.w3c.dom.DocumentFragment getDocumentFragment(Query query) throws Exception {
        // Same default query; code -4 asks for a DocumentFragment.
        if (query == null) query = QueryFactory.create(this, null, null, 1000);
        nl.quarara.jsql.impl.QueryImplementation queryImpl = (nl.quarara.jsql.impl.QueryImplementation)query;
        return (org.w3c.dom.DocumentFragment)queryImpl.execute(this, (short)-4);
    }

    public java.util.ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        // Same default query; code -5 asks for one fragment per row.
        if (query == null) query = QueryFactory.create(this, null, null, 1000);
        nl.quarara.jsql.impl.QueryImplementation queryImpl = (nl.quarara.jsql.impl.QueryImplementation)query;
        return (java.util.ArrayList)queryImpl.execute(this, (short)-5);
    }

    /**
     * Reads from the set's current position to its end, so rows already passed are skipped. An
     * empty result gives an empty list. Rows whose objects are already cached reuse those objects.
     */
    protected java.util.Collection getCollection(ResultSet rs) throws Exception
    {
        ArrayList col = new nl.quarara.jsql.impl.ArrayListImpl();
        while(rs.next()){
            col.add(getBusinessObject(rs));
        }
        return col;
    }
    
    /**
     * Builds a "data" document with one "internalatachments" child per row; with no rows the
     * result is an empty data element.
     */
    protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, (ConnectionProvider)getConnectionProvider());
        return document;
    }
    
    /**
     * The fragment belongs to a new "data" document, but the rows are appended to the fragment,
     * not to that document's root.
     */
    protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, (ConnectionProvider)getConnectionProvider());
        return documentFragment;
    }

    /**
     * All fragments share one owner document, and each holds a single "internalatachments" element
     * for one row; with no rows the list is empty.
     */
    protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayList list = new nl.quarara.jsql.impl.ArrayListImpl();
		while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("internalatachments"));
            addBOFieldsToElement(resultSet, rec, provider);
            list.add(documentFragment);
		}
        return list;
    }

    protected java.util.ListIterator getListIterator(ResultSet rs) throws Exception
    {
        nl.quarara.jsql.impl.ListIteratorImpl col = new nl.quarara.jsql.impl.ListIteratorImpl();
        while (rs.next()) {
            col.add(getBusinessObject(rs));
        }
        // Set to 0 only after every row has been added.
        col.pointer = 0;
        return col;
    }
    
    /**
     * Builds the cache key from the current row's objId column in the same form as
     * getCachedObjectByPrimaryKey. On a hit it returns the cached object without reading the other
     * columns. On a miss, or when there is no cache, it builds a new object and returns what
     * DBPersistenceManager.cache returns for it.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception
    {
        nl.quarara.jsql.Cache cache = nl.quarara.jsql.DBPersistenceManager.getCache();
        if(cache != null) {
            ConnectionProvider provider = getConnectionProvider();
            Object existing = cache.get(new String(1296230039 + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("objId", provider))));
            if( existing != null) return existing;
        }
        return nl.quarara.jsql.DBPersistenceManager.cache(createBusinessObject(rs));
    }
    
    /**
     * Reads the current row into a new object; caching is left to getBusinessObject.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception
    {
        InternalAtachments_Impl impl = new InternalAtachments_Impl(dbd, rs);
        return impl;
    }
    
    /**
     * The owner document is taken from root, so the same loop serves both a document's root
     * element and a detached fragment. It appends one element per remaining row.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
    {
        Document doc = root.getOwnerDocument();
        while (rs.next() == true) {
            Node rec = root.appendChild(doc.createElement("internalatachments"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    
    /**
     * Static, so it depends only on its arguments and the shared pmd. A column becomes a child
     * element only when it is non-null and non-blank, so a missing element means null or blank.
     * For example, Filesize 2048 gives a filesize element with text 2048, and Name "  a.pdf "
     * gives a name element with CDATA "a.pdf".
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object value = null;
        String text = null;
    
        if ((value = rs.getObject(pmd.getFieldName("objId", provider))) != null &&
            (text = String.valueOf(value).trim()).length() > 0) {
            rec.appendChild(doc.createElement("objid")).appendChild(doc.createTextNode(text));
        }
        
        if ((value = rs.getObject(pmd.getFieldName("Conceptfactuurnummer", provider))) != null &&
            (text = String.valueOf(value).trim()).length() > 0) {
            rec.appendChild(doc.createElement("conceptfactuurnummer")).appendChild(doc.createTextNode(text));
        }
        
        // Attachment bytes are written as Base64 text; an empty byte array encodes to "" and so
        // adds no element.
        if ((value = rs.getBytes(pmd.getFieldName("Attachment", provider))) != null &&
            (text = java.util.Base64.getEncoder().encodeToString((byte[])value)).length() > 0) {
            rec.appendChild(doc.createElement("attachment")).appendChild(doc.createTextNode(text));
        }
        
        // Name and Path go into CDATA sections after trimming; text made only of whitespace adds
        // no element.
        if ((text = rs.getString(pmd.getFieldName("Name", provider))) != null  &&
            (text = text.trim()).length() > 0) {
            rec.appendChild(doc.createElement("name")).appendChild(doc.createCDATASection(text));
        }
        
        if ((text = rs.getString(pmd.getFieldName("Path", provider))) != null  &&
            (text = text.trim()).length() > 0) {
            rec.appendChild(doc.createElement("path")).appendChild(doc.createCDATASection(text));
        }
        
        if ((value = rs.getObject(pmd.getFieldName("Filesize", provider))) != null &&
            (text = String.valueOf(value).trim()).length() > 0) {
            rec.appendChild(doc.createElement("filesize")).appendChild(doc.createTextNode(text));
        }
    }

    /**
     * Returns a query bound to this manager.
     */
    public nl.quarara.vegas.ExecutableQuery getExecutableQuery()
    {
        return QueryFactory.create(this);
    }

    /**
     * Field metadata for the five non-key columns, in column order. objId is absent here and
     * appears only in keys. Conceptfactuurnummer and filesize are typed long, attachment byte[],
     * and name and path String.
     */
    static final AttributeMeta[] attributes = {
        new nl.quarara.vegas.meta.impl.FieldMetaImpl( "conceptfactuurnummer", "conceptfactuurnummer", "conceptfactuurnummer-short", "conceptfactuurnummer-description", "number", long.class, 15, 0, "0", "false", "false", "false", "", true, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl( "attachment", "attachment", "attachment-short", "attachment-description", "object", byte[].class, 0, 0, null, "false", "false", "false", "", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl( "name", "name", "name-short", "name-description", "text", String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl( "path", "path", "path-short", "path-description", "text", String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl( "filesize", "filesize", "filesize-short", "filesize-description", "number", long.class, 15, 0, "0", "false", "false", "false", "", true, false, null, null)
    };

    /**
     * objId is the single key and the column used in every WHERE built above.
     */
    static final String[] keys = new String[] { "objId" };

    public String[] getKeyNames() {
        return keys;
    }

    public AttributeMeta[] getAttributes() {
        return attributes;
    }

    public Class getClassType()
    {
        return InternalAtachments.class;
    }

    /**
     * The name field and the description field are both objId.
     */
    public String getNameField()
    {
        return "objId";
    }

    public String getDescriptionField()
    {
        return "objId";
    }

    /**
     * The three text keys share the base "internal-atachments", with "-short" and "-description"
     * suffixes, the same pattern as the attribute entries.
     */
    public String getTextKey()
    {
        return "internal-atachments";
    }

    public String getTextKeyShort()
    {
        return "internal-atachments-short";
    }

    public String getTextKeyDescription()
    {
        return "internal-atachments-description";
    }
 
    /**
     * Linear, case-sensitive search on attribute names such as "filesize". A null name, or
     * "objId", which is not among the attributes, returns null.
     */
    public AttributeMeta getAttribute(String name)
    {
        if (attributes == null || name == null) return null;
        for (int i = 0; i < attributes.length; i++) {
            if (name.equals(attributes[i].getName())) return attributes[i];
        }
        return null;
    }

}
