package nl.quarara.matching.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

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
import nl.quarara.matching.db.Translation;
import nl.quarara.matching.db.TranslationDataBean;
import nl.quarara.matching.db.TranslationManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TranslationManager_Impl extends BusinessObjectManager implements TranslationManager
{
    private static final String APPLICATION = "mm";

    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();
    private static PersistenceMetaData pmd = PersistenceMetaDataTranslation.getInstance();

    private static Hashtable instances = new Hashtable();

    private DBData dbd;

    /**
     * TranslationManager constructor
     * @param dbData A DBData object representing the data base
     */
    private TranslationManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
     * Retrieve the instance of this class that is used on the 'default' database
     * @return The default instance of TranslationManager
     */
    public static
    TranslationManager getInstance()
    {
        // Uses the default database of the "mm" application.
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Retrieve the instance of this class that is used on the specified database
     * @param dbd The database for which the desired instance of TranslationManager
     * @return The possibly newly instantiated instance of TranslationManager
     */
    public static TranslationManager getInstance(DBData dbd) {
        // A null DBData is rejected here rather than being stored as a table key, which Hashtable
        // would refuse anyway.
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        // One manager per DBData, kept in the static instances table, so repeated calls for the
        // same database return the same object; the lookup follows the equals and hashCode of
        // DBData.
        TranslationManager_Impl inst = (TranslationManager_Impl)instances.get(dbd);
        if (inst == null) {
            inst = new TranslationManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }

    //  ************************************************************
    //		CREATOR METHODS
    //  ************************************************************

    /**
     * @param bean The Plain Old Java Bean used for creating the object
     * @return The Business Object
     * @throws Exception
     */
    public Translation create(TranslationDataBean bean) throws Exception {
        Translation_Impl impl = new Translation_Impl(dbd, bean);
        // assureStorage stores the new object before it is returned.
        impl.assureStorage();
        return impl;
    }

    /**
     * @param _tableId Part of the primary key of Translation
     * @return The Business Object
     * @throws Exception
     */
    public Translation create(String _tableId) throws Exception {
        Translation_Impl obj = new Translation_Impl(dbd, _tableId);
        obj.assureStorage();
        return obj;
    }

    //  ************************************************************
    //		FINDERS
    //  ************************************************************

    /**
     * Returns a primary key object to fetch
     * back business object later.
     * @param rs Resultset
     * @throws Exception
     */
    private String getPK(ResultSet rs) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The TableId column name comes from the metadata for this provider, so it follows the
        // provider's mapping.
        String   inst = rs.getString( pmd.getFieldName("TableId",provider) );
        return inst;
    }

    /**
     * @param _tableId Part of the primary key of Translation
     * @return The Business Object
     * @throws Exception when the object could neither be found nor created.
     */
    public Translation findOrCreate(String _tableId) throws Exception {
        Translation obj;
        // Find the object, or create it when it does not exist.
        try { obj = findByPrimaryKey(_tableId); }
        catch (FinderException e) { obj = create(_tableId); }
        return obj;
    }

    /**
     * Adds a business object.
     * @param inst The Data Bean object
     * @throws Exception
     */
    public void add(TranslationDataBean inst) throws Exception {
        Translation_Impl impl = new Translation_Impl(dbd, inst);
        // Same as create, but the business object is not returned.
        impl.assureStorage();
    }


    /**
     * Removes a Translation by Primary Key.
     * @param _tableId The primary key of the Translation to remove
     * @throws Exception
     */
    public void removeByPrimaryKey(String _tableId) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        Translation cachedObject = getCachedObjectByPrimaryKey(_tableId);
        DBConnection dbc;
        // Inside an AtomicDBTransaction the connection is chosen using the cached object, which is
        // null when the row was never cached.
        if (provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        else
            dbc = provider.getConnection();
        String pskey = "nl.quarara.matching.db.Translation.removeByPrimaryKey";
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            // The statement is stored on the connection under pskey and its SQL is built only the
            // first time. The key must therefore stay unique for each SQL text.
            if (prep == null)
                prep = dbc.getPreparedStatement(
                        pskey, " DELETE FROM " + provider.getPrefix() +
                                pmd.getTableName(provider) + " WHERE " +
                                pmd.getFieldName("TableId",provider) +
                                "=?" );

            prep.setString(1,_tableId) ;
            int x = prep.executeUpdate() ;
            // Zero deleted rows means the key was absent. RemoveException is thrown before the
            // cache eviction below, so the cache is left untouched.
            if (x == 0)
                throw new RemoveException("Key not found");

            // The entry is evicted only after a successful delete, so the cache cannot hand back a
            // removed row.
            if (cachedObject != null)
                DBPersistenceManager.removeFromCache(cachedObject);
        } catch (SQLException e) {
            // JSQLException is rethrown without logging; other SQLExceptions are logged first.
            // Both go to the caller unchanged.
            if (!(e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        } finally {
            // The connection goes back to the provider on success, RemoveException and
            // SQLException alike.
            provider.returnConnection(dbc);
        }
    }

    public Translation findByPrimaryKey(String _tableId) throws Exception {
        // A cache hit returns without touching the database.
        Translation translation = getCachedObjectByPrimaryKey(_tableId);
        if (translation != null)
            return translation;
        ResultSet rs = null;
        try {
            rs = getResultSet(_tableId);
            return (Translation)getBusinessObject(rs);
        } finally {
            // The result set is closed even when building the object fails. A failure to close is
            // logged, not thrown, so it cannot hide the original exception.
            if (rs != null)
                try { rs.close(); } catch (Exception e) { Log.error(e.getMessage()); }
        }
    }

    // Returns a result set positioned on the row with the given key.
    public ResultSet getResultSet(String _tableId) throws Exception {
        ResultSet rs = null;
        String pskey = "nl.quarara.matching.db.Translation.findByPrimaryKey1";
        Object inst = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null)
                prep = dbc.getPreparedStatement(
                        pskey, " SELECT *  FROM " + provider.getPrefix() +
                                pmd.getTableName(provider) + " WHERE " +
                                pmd.getFieldName("TableId",provider) +
                                "=?" );

            prep.setString(1,_tableId) ;
            prep.executeQuery();
            rs = prep.getResultSet();
            // This next call moves the cursor onto the matching row, so callers read the current
            // row and must not call next again. An empty result becomes FinderException, which
            // findOrCreate relies on.
            if (!rs.next()) {
                rs.close();
                throw new FinderException("Key not found");
            }
        } catch (SQLException e) {
            if (!(e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
        return rs;
    }

    public Translation getCachedObjectByPrimaryKey(String _tableId) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null)
            return null;
        // The cache key is the fixed prefix, then the database id, "|" and the key. For example,
        // dbId 7 and tableId "T1" give the prefix followed by "7|T1". The same tableId in two
        // databases therefore maps to different entries. This format must stay identical to the
        // one built in getBusinessObject, or lookups will miss the objects cached there.
        Object o = cache.get(new String("1428377486_" + dbd.getDBId() + "|" +
                _tableId));
        return (Translation)o;
    }

    //  ************************************************************
    //		GET CONNECTION
    //  ************************************************************

    /**
     * @return nl.quarara.jsql.sql.ConnectionProvider
     */
    public ConnectionProvider getConnectionProvider()
            throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    //  ************************************************************
    //		OTHERS
    //  ************************************************************

    /**
     * @return nl.quarara.jsql.sql.PersistenceMetaData
     */
    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * Update utility method.
     * @param setClause SQL-like set condition
     * @param whereClause SQL-like where condition
     * @throws Exception
     */
    public int generalUpdate(String setClause,
                             String whereClause)
            throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            // The set and where parts are translated together as one object query, so attribute
            // names in both become column names of this table.
            String update = "UPDATE " + provider.getPrefix() +
                    pmd.getTableName(provider) + " SET "  +
                    QueryTranslator.translateObjectQuery( setClause + " WHERE " + whereClause,
                            pmd , provider);
            // Returns the number of rows updated; zero matching rows is not an error.
            int ret = dbc.executeUpdate(update);
            return ret;
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Delete utility method.
     * @param whereClause SQL-like where condition
     * @throws Exception
     */
    public int generalDelete(String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            String delete =
                    "DELETE FROM " + provider.getPrefix() +
                            pmd.getTableName(provider) +
                            " WHERE " +
                            QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
            // Returns the number of rows deleted; zero is not an error.
            int ret = dbc.executeUpdate(delete);
            return ret;
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Returns the first objects or null if the are no objects
     * A new query is used when a query object is not given
     * @param query A Query object that causes the objects to have a certain order or certain properties
     * @return one business object
     */
    public Translation getFirstObject(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create();

        // The caller's limit is remembered and restored in finally, so the Query passed in is
        // unchanged after the call even if execution fails.
        int prevMax = query.getMaxObjects();

        query.setMaxObjects(1);
        try {
            // Mode 0 asks for a single object. With the limit forced to 1, at most one row is
            // read.
            return (Translation)((QueryImplementation)query).execute(this,
                    (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * Will return an empty object when nothing has been obtained
     * @param query A Query object that causes the objects to have a certain order or certain properties
     * @return An ordered Collection of business objects
     */
    public Collection getCollection(Query query) throws Exception {
        // Without a query, at most 1000 objects are fetched. The short passed to execute selects
        // the result shape (-1 collection, -2 iterator, -3 document, -4 fragment, -5 fragment
        // list) and must match the cast.
        if (query == null)
            query = QueryFactory.create(this,null,null,1000);
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (Collection)queryImpl.execute(this, (short) -1);
    }

    /**
     * Will return an empty object when nothing has been obtained
     * @param query A Query object that causes the objects to have a certain order or certain properties
     * @return A ListIterator for the business objects
     */
    public ListIterator getListIterator(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create(this,null,null,1000);
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (ListIterator)queryImpl.execute(this, (short) -2);
    }

    /**
     * Will return an empty object when nothing has been obtained
     * @param query A Query object that causes the objects to have a certain order or certain properties
     * @return An XML Document containing a set of records
     */
    public Document getDocument(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create(this,null,null,1000);
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (Document)queryImpl.execute(this, (short) -3);
    }

    /**
     * Will return an empty object when nothing has been obtained
     * @param query A Query object that causes the objects to have a certain order or certain properties
     * @return An XML DocumentFragment with a certain number of records
     */
    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create(this,null,null,1000);
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (DocumentFragment)queryImpl.execute(this, (short) -4);
    }

    /**
     * Will return an empty object when nothing has been obtained
     * @param query A Query object that causes the objects to have a certain order or certain properties
     * @return An ArrayList containing a set of XML DocumentFragment objects
     */
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create(this,null,null,1000);
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (ArrayList)queryImpl.execute(this, (short) -5);
    }

    /**
     * @return resultSet as an ordered collection.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();
        // The rows come from the cursor in the order the query returns them.
        while (rs.next())
            ((ArrayList)impl).add(getBusinessObject(rs));
        return (Collection)impl;
    }

    /**
     * @return resultSet as an XML Document.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        // Create document
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * @return resultSet as an XML DocumentFragment.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        // Create documentFragment
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }

    /**
     * @return resultSet as an ArrayList of XML DocumentFragment objects.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        // All fragments share one owner document, and each row gets its own fragment holding a
        // single "translation" element.
        while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("translation"));
            addBOFieldsToElement(resultSet, rec, provider);
            ((ArrayList)impl).add(documentFragment);
        }
        return (ArrayList)impl;
    }

    /**
     * @return resultSet as a ListIterator for the objects.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next())
            ((ListIterator)impl).add(getBusinessObject(rs));
        ((ListIteratorImpl)impl).pointer = 0;
        return (ListIterator)impl;
    }

    /**
     * @return resultSet as an object of the interface class type.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();
            // Same key format as getCachedObjectByPrimaryKey. The key column is read from the row
            // the cursor is on now; the cursor does not move.
            Object o = cache.get(new String("1428377486_" + dbd.getDBId() + "|" +
                    rs.getObject(pmd.getFieldName("TableId",
                            provider))));
            if (o != null)
                return o;
        }

        // A new object is built only on a cache miss and is then registered through cache, so
        // later lookups for the same row get that instance.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new Translation_Impl(dbd, rs);
    }

    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider)
            throws Exception {
        Document doc = root.getOwnerDocument();
        while (rs.next()) {
            // One "translation" element is added per row, in result order. An empty result leaves
            // the root without children.
            Node rec = root.appendChild(doc.createElement("translation"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * Add one data-record to an XML node.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        // The mapping is fetched before the column names are looked up, as in the other methods.
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;
        // Values are trimmed. Null or all-blank values add no element, so consumers must allow for
        // a missing tableid or description. CDATA keeps the text unescaped.
        if ((s = rs.getString(pmd.getFieldName("TableId",provider))) != null && (s = s.trim()).length() > 0)
            rec.appendChild(doc.createElement("tableid")).
                    appendChild(doc.createCDATASection(s));
        if ((s = rs.getString(pmd.getFieldName("Description",provider))) != null && (s = s.trim()).length() > 0)
            rec.appendChild(doc.createElement("description")).
                    appendChild(doc.createCDATASection(s));
    }

    /** Retrieve an ExecutableQuery for this BO. */
    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /** reflector keys: getKeyNames returns the names of the primary key(s).
        @return Ordered array of primary key names */
    static final String[] keys = {"tableId"};
    /**
     * A single-element key; the order of this array is the key order.
     */
    public String[] getKeyNames() {
        return keys;
    }

    /** reflector keys: getAttributes returns the attributes of this Business Object
        including the key attribute(s).
        @return Array of attribute descriptions */
    static final AttributeMeta attributes[] = {
            new FieldMetaImpl("tableId",
                    "Label.table-id",
                    "Label.table-id-short",
                    "Label.table-id-description",
                    "text",
                    String.class,
                    10,
                    0,
                    null,
                    "false",
                    "false",
                    "false",
                    "mixed",
                    false,false,
                    null,
                    null),
            new FieldMetaImpl("description",
                    "Label.description",
                    "Label.description-short",
                    "Label.description-description",
                    "text",
                    String.class,
                    30,
                    0,
                    null,
                    "false",
                    "false",
                    "false",
                    "mixed",
                    false,false,
                    null,
                    null),
    };
    /**
     * tableId is declared with length 10 and description with length 30.
     */
    public AttributeMeta[] getAttributes() {return attributes;}
    public Class getClassType() {return Translation.class;}
    public String getNameField() {return "tableId";}
    /**
     * The name and description fields both point at tableId.
     */
    public String getDescriptionField() {return "tableId";}
    public String getTextKey() {return "Label.translation";}
    public String getTextKeyShort() {return "Label.translation-short";}
    public String getTextKeyDescription() {return "Label.translation-description";}
    /**
     * A linear search using an exact, case-sensitive match on the attribute name. A null name or
     * an unknown name gives null.
     */
    public AttributeMeta getAttribute(String name){
        if (attributes == null || name == null) return null;
        for (int i = 0; i < attributes.length; i++) {
            if (name.equals(attributes[i].getName())) return attributes[i];
        }
        return null;
    }

}
