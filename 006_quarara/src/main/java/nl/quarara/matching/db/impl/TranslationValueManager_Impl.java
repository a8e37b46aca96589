/*
 * Stores, looks up and deletes translation-value records (table id, value from, value to,
 * case-sensitive flag) for one database configuration, and returns query results as objects,
 * iterators or DOM nodes. getInstance keeps one manager per DBData in a static map, so all callers
 * for the same configuration share one instance. Each database operation takes a connection from
 * the ConnectionProvider for that DBData, builds SQL from the table and column names in the
 * persistence metadata, and returns the connection in a finally block. Rows become objects through
 * getBusinessObject, which checks the shared persistence cache first so that each key maps to one
 * cached instance. Field metadata (key names, attributes, label keys) is also exposed for generic
 * use.
 */
package nl.quarara.matching.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.matching.db.TranslationValue;
import nl.quarara.matching.db.TranslationValuePK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p>Do not use the implementation directly
 * but use the getInstance() method.</p>
 **/
public class TranslationValueManager_Impl extends BusinessObjectManager implements nl.quarara.matching.db.TranslationValueManager
{
    private static final String APPLICATION = "mm";
    /**
     * Shared DOM factory for every document built by the getDocument* converters below.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();
    /**
     * Supplies the table name and the column name of each logical field for a given provider, so
     * the SQL here works whatever the physical names are.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataTranslationValue.getInstance();
    /**
     * Maps each DBData to its manager. Lookups depend on DBData's equals and hashCode, so equal
     * configurations share one manager.
     */
    private static Hashtable instances = new Hashtable();
    /**
     * Fixed at construction. It selects the connection provider and supplies the DB id used in
     * every cache key, so two managers never share cache entries.
     */
    private DBData dbd;

    private TranslationValueManager_Impl(DBData dbData)
    {
        dbd = dbData;
    }

    public static nl.quarara.matching.db.TranslationValueManager getInstance()
    {
        // Uses the default DBData for the application code "mm", so repeated calls return the same
        // manager as long as that default DBData is equal each time.
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    public static nl.quarara.matching.db.TranslationValueManager getInstance(DBData dbd)
    {
        if (dbd == null)
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");

        // Existing managers are reused. A new one is stored before it is returned, so later calls
        // with an equal DBData get this same instance.
        TranslationValueManager_Impl inst = (TranslationValueManager_Impl) instances.get(dbd);

        if (inst == null)
        {
            inst = new TranslationValueManager_Impl(dbd);
            instances.put(dbd, inst);
        }

        return inst;
    }

    public DBData getDBData()
    {
        return dbd;
    }

    public nl.quarara.matching.db.TranslationValue create(nl.quarara.matching.db.TranslationValueDataBean bean) throws Exception
    {
        TranslationValue_Impl impl = new nl.quarara.matching.db.impl.TranslationValue_Impl(dbd, bean);
        // The new object is returned only after assureStorage finishes. If it throws, the
        // exception propagates and no object is returned.
        impl.assureStorage();
        return impl;
    }

    public nl.quarara.matching.db.TranslationValue create(String _tableId, String _valueFrom) throws Exception
    {
        TranslationValue_Impl obj = new nl.quarara.matching.db.impl.TranslationValue_Impl(dbd, _tableId, _valueFrom);
        obj.assureStorage();
        return obj;
    }

    /**
     * Builds a primary key from the current row of rs by reading the two key columns under their
     * mapped names. The cursor must already be on a row.
     */
    private nl.quarara.matching.db.TranslationValuePK getPK(ResultSet rs)
            throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        TranslationValuePK inst = new nl.quarara.matching.db.TranslationValuePK();

        inst.setTableId(rs.getString(pmd.getFieldName("TableId", provider)));
        inst.setValueFrom(rs.getString(pmd.getFieldName("ValueFrom", provider)));

        return inst;
    }

    public nl.quarara.matching.db.TranslationValue findOrCreate(nl.quarara.matching.db.TranslationValuePK key) throws Exception
    {
        nl.quarara.matching.db.TranslationValue obj;
        try
        {
            // Only a FinderException, meaning no row with this key, leads to creation. Any other
            // failure propagates and nothing is created.
            obj = findByPrimaryKey(key);
        }
        catch (nl.quarara.jsql.exception.FinderException e)
        {
            // The new record gets only the two key values. Its other fields come from whatever the
            // two-argument constructor sets.
            obj = create(key.getTableId(), key.getValueFrom());
        }
        return obj;
    }

    public void add(nl.quarara.matching.db.TranslationValueDataBean inst) throws Exception
    {
        TranslationValue_Impl impl = new nl.quarara.matching.db.impl.TranslationValue_Impl(dbd, inst);
        // Same as create(bean) but returns nothing, for callers that don't need the object.
        impl.assureStorage();
    }

    public void removeByPrimaryKey(TranslationValuePK key) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cached instance is looked up before the delete so it can be evicted after a
        // successful delete, and so a transactional provider can lock the connection against it.
        // It may be null.
        TranslationValue cachedObject = getCachedObjectByPrimaryKey(key);
        DBConnection dbc;

        // Inside an atomic transaction the delete must use the transaction's connection, so it
        // commits or rolls back with the other changes. Otherwise any pooled connection is used.
        if (provider instanceof nl.quarara.jsql.AtomicDBTransaction)
        {
            dbc = ((nl.quarara.jsql.AtomicDBTransaction) provider).getConnectionForUpdate((nl.quarara.jsql.BusinessObject_Impl) cachedObject);
        }
        else
        {
            dbc = provider.getConnection();
        }

        String pskey = "nl.quarara.matching.db.TranslationValue.removeByPrimaryKey";
        try
        {
            // Prepared statements are cached per connection under pskey. The SQL is built and
            // registered only the first time this connection runs the delete.
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            if (prep == null)
            {
                prep =
                    dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("TableId", provider) + "=? AND " + pmd.getFieldName("ValueFrom", provider) + "=?");
            }

            prep.setString(1, key.getTableId());
            prep.setString(2, key.getValueFrom());

            int x = prep.executeUpdate();

            // No deleted row means the key didn't exist. This is reported as a RemoveException,
            // and the cache is left alone.
            if (x == 0)
            {
                throw new nl.quarara.jsql.exception.RemoveException("Key not found");
            }
            if (cachedObject != null)
            {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e)
        {
            // The cast to Object lets the instanceof check compile against a type that is not a
            // subclass of SQLException. JSQLExceptions are rethrown without logging, other
            // SQLExceptions are logged first, and both are rethrown unchanged.
            if (!((Object) e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            // Runs on success and on every exception, so the connection always goes back to the
            // provider.
            provider.returnConnection(dbc);
        }
    }

    public nl.quarara.matching.db.TranslationValue findByPrimaryKey(nl.quarara.matching.db.TranslationValuePK key) throws Exception
    {
        // A cache hit returns the shared instance without querying the database. Only a miss runs
        // the SELECT.
        TranslationValue translationValue = getCachedObjectByPrimaryKey(key);
        if (translationValue != null)
            return translationValue;
        ResultSet rs = null;
        try
        {
            // getResultSet has already moved the cursor onto the matching row, so
            // getBusinessObject reads that row directly. A missing key surfaces here as a
            // FinderException.
            rs = getResultSet(key);
            return (nl.quarara.matching.db.TranslationValue) getBusinessObject(rs);
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    // The result set is closed whether building the object worked or failed. A
                    // close error is logged but not thrown, so it never hides the real result or
                    // exception.
                    rs.close();
                }
                catch (Exception e)
                {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Returns a result set whose cursor is already on the single matching row. If no row matches,
     * the result set is closed and a FinderException is thrown, so callers never get an empty
     * result.
     */
    public ResultSet getResultSet(nl.quarara.matching.db.TranslationValuePK key) throws Exception
    {
        ResultSet rs = null;
        String pskey = "nl.quarara.matching.db.TranslationValue.findByPrimaryKey1";
        Object inst = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null)
            {
                prep =
                    dbc.getPreparedStatement(pskey, " SELECT * " + " FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("TableId", provider) + "=? AND " + pmd.getFieldName("ValueFrom", provider) + "=?");
            }
            prep.setString(1, key.getTableId());
            prep.setString(2, key.getValueFrom());
            // The return value of executeQuery is ignored. The rows are fetched afterwards through
            // getResultSet on the same statement.
            prep.executeQuery();
            rs = prep.getResultSet();
            // This next() is what positions the cursor for the caller. Callers must not call
            // next() again before reading the first row.
            if (!rs.next())
            {
                rs.close();
                throw new FinderException("Key not found");
            }
        }
        catch (SQLException e)
        {
            if (!((Object) e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }

        return rs;
    }

    public nl.quarara.matching.db.TranslationValue getCachedObjectByPrimaryKey(nl.quarara.matching.db.TranslationValuePK key) throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null)
            return null;
        // Cache key is the fixed prefix, "_", the DB id, then tableId and valueFrom, each after a
        // "|". It must match the key built in getBusinessObject, or cached objects are never
        // found. Because the parts are delimited, keys such as ("AB","C") and ("A","BC") give
        // different cache keys.
        Object o = cache.get(new String("785373827" + "_" + dbd.getDBId() + "|" + key.getTableId() + "|" + key.getValueFrom()));
        return (nl.quarara.matching.db.TranslationValue) o;
    }

    public ConnectionProvider getConnectionProvider() throws Exception
    {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }

    public int generalUpdate(String setClause, String whereClause) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
            // The SET part and the WHERE part are joined before translation, so one
            // QueryTranslator call maps logical field names in both. For example, setClause
            // "valueTo='x'" and whereClause "tableId='T1'" are translated as "valueTo='x' WHERE
            // tableId='T1'". Returns the number of rows changed.
            String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
            return dbc.executeUpdate(update);
        }
        catch (SQLException e)
        {
            Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }
    }

    public int generalDelete(String whereClause) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
            // whereClause uses logical field names that QueryTranslator maps to columns. Returns
            // the number of rows deleted.
            String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
            return dbc.executeUpdate(delete);
        }
        catch (SQLException e)
        {
            Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }
    }

    public nl.quarara.matching.db.TranslationValue getFirstObject(Query query) throws Exception
    {
        if (query == null)
            query = QueryFactory.create();

        int prevMax = query.getMaxObjects();
        // The caller's limit is overridden so that only one object is fetched. The finally block
        // restores it, so the Query can be reused unchanged even after an exception.
        query.setMaxObjects(1);
        try
        {
            // The short passed to execute picks the form of the result. 0 is used here alongside a
            // cast to a single TranslationValue.
            return (TranslationValue) (((QueryImplementation) query).execute(this, (short) 0));
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            query.setMaxObjects(prevMax);
        }
    }

    public Collection getCollection(Query query) throws Exception
    {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);

        QueryImplementation queryImpl = (QueryImplementation) query;
        // The mode values -1 to -5 in this and the next four methods each go with the cast to the
        // matching return type.
        return (Collection) queryImpl.execute(this, (short) -1);
    }

    public ListIterator getListIterator(Query query) throws Exception
    {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);

        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    public Document getDocument(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        return (Document) queryImpl.execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        return (DocumentFragment) queryImpl.execute(this, (short) -4);
    }

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ArrayList) queryImpl.execute(this, (short) -5);
    }

    /**
     * Reads from the current cursor position to the end. Each row goes through getBusinessObject,
     * so the collection holds cached instances where they exist. An empty result gives an empty
     * collection.
     */
    protected Collection getCollection(ResultSet rs) throws Exception
    {
        ArrayListImpl impl = new ArrayListImpl();
        while (rs.next())
        {
            ((Collection) impl).add(getBusinessObject(rs));
        }
        return (Collection) impl;
    }

    protected Document getDocument(ResultSet resultSet) throws Exception
    {
        // Gives one root element "data" with a "translationvalue" child per row. With no rows, the
        // document holds only the empty root.
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
    {
        // The document exists only as the owner of the fragment's nodes. The fragment itself is
        // not attached to that document.
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }

    /**
     * Builds one fragment per row, each holding a single "translationvalue" element. All fragments
     * share one owner document.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        while (resultSet.next())
        {
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("translationvalue"));
            addBOFieldsToElement(resultSet, rec, provider);
            ((ArrayList) impl).add(documentFragment);
        }
        return (ArrayList) impl;
    }

    protected ListIterator getListIterator(ResultSet rs) throws Exception
    {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next())
        {
            ((ListIterator) impl).add(getBusinessObject(rs));
        }
        // Filling the iterator with add moves its position, so the pointer is reset to 0.
        // Traversal then starts at the first row's object.
        impl.pointer = 0;
        return (ListIterator) impl;
    }

    protected Object getBusinessObject(ResultSet rs) throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null)
        {
            ConnectionProvider provider = getConnectionProvider();
            // The cache key is built from the row's own key columns, in the same layout as
            // getCachedObjectByPrimaryKey. The values are read with getObject and turned into text
            // by concatenation. A row whose key is already cached returns that instance, and the
            // rest of the row is not read.
            Object o = cache.get(new String("785373827" + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("TableId", provider)) + "|" + rs.getObject(pmd.getFieldName("ValueFrom", provider))));
            if (o != null)
                return o;
        }
        // On a miss, or when there is no cache, a new object is built from the current row.
        // DBPersistenceManager.cache is given it and its result is returned.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs)
            throws Exception
    {
        return new TranslationValue_Impl(dbd, rs);
    }

    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
    {
        Document doc = root.getOwnerDocument();
        // Appends one "translationvalue" element per remaining row to root, which may be a
        // document element or a fragment.
        while (rs.next())
        {
            Node rec = root.appendChild(doc.createElement("translationvalue"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * Static, so it can be called without a manager. Each column becomes a child element only when
     * its trimmed value is non-empty. For example, ValueTo "  abc " gives a valueto element with
     * CDATA "abc", while null or "   " gives no element.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
    {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;

        if ((s = rs.getString(pmd.getFieldName("TableId", provider))) != null && (s = s.trim()).length() > 0)
        {
            rec.appendChild(doc.createElement("tableid")).appendChild(doc.createCDATASection(s));
        }
        if ((s = rs.getString(pmd.getFieldName("ValueFrom", provider))) != null && (s = s.trim()).length() > 0)
        {
            rec.appendChild(doc.createElement("valuefrom")).appendChild(doc.createCDATASection(s));
        }
        if ((s = rs.getString(pmd.getFieldName("ValueTo", provider))) != null && (s = s.trim()).length() > 0)
        {
            rec.appendChild(doc.createElement("valueto")).appendChild(doc.createCDATASection(s));
        }
        // The case-sensitive column is read as an object and written as its String.valueOf text in
        // a plain text node, not CDATA, unlike the string columns above.
        if ((o = rs.getObject(pmd.getFieldName("CaseSensitive", provider))) != null && (s = String.valueOf(o).trim()).length() > 0)
        {
            rec.appendChild(doc.createElement("casesensitive")).appendChild(doc.createTextNode(s));
        }
    }

    public ExecutableQuery getExecutableQuery()
    {
        return QueryFactory.create(this);
    }

    // MetaData
    static final String[] keys = new String[]
            {
                "tableId", 
                "valueFrom"
            };

    public String[] getKeyNames()
    {
        return keys;
    }

    /**
     * One entry per persisted field, with the same logical names as keys. Only caseSensitive is
     * typed boolean, and only it has a default text value ("false").
     */
    static final AttributeMeta[] attributes =
    {
        new FieldMetaImpl("tableId", "Label.table-id", "Label.table-id-short", "Label.table-id-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("valueFrom", "Label.value-from", "Label.value-from-short", "Label.value-from-description", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("valueTo", "Label.value-to", "Label.value-to-short", "Label.value-to-description", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new FieldMetaImpl("caseSensitive", "Label.case-sensitive", "Label.case-sensitive-short", "Label.case-sensitive-description", "boolean", Boolean.TYPE, 0, 0, "false", "false", "false", "", "", false, false, null, null), 
    };
    
    public AttributeMeta[] getAttributes()
    {
        return attributes;
    }

    public Class getClassType()
    {
        return TranslationValue.class;
    }


    /**
     * Both the name field and the description field are valueFrom, so generic displays show that
     * value for both.
     */
    public String getNameField()
    {
        return "valueFrom";
    }

    public String getDescriptionField()
    {
        return "valueFrom";
    }

    public String getTextKey()
    {
        return "Label.translation-value";
    }

    public String getTextKeyShort()
    {
        return "Label.translation-value-short";
    }

    public String getTextKeyDescription()
    {
        return "Label.translation-value-description";
    }

    /**
     * Linear search with an exact, case-sensitive name match, so "TableId" doesn't find "tableId".
     * An unknown or null name returns null.
     */
    public AttributeMeta getAttribute(String name)
    {
        if (attributes == null || name == null)
            return null;
        for (int i = 0; i < attributes.length; i++)
        {
            if (name.equals(attributes[i].getName()))
                return attributes[i];
        }
        return null;
    }
}
