/*
 * Maps rows of one table to FAK400Versie objects for a given DBData. It deletes, finds and
 * bulk-updates rows with SQL built from the table and column names that PersistenceMetaData gives
 * for the current ConnectionProvider, and it turns query results into objects, collections,
 * iterators or DOM XML. Instances are shared per DBData through getInstance. Each method here that
 * takes a connection hands it back to the provider in a finally block. Key lookups check the
 * DBPersistenceManager cache first, and newly built objects are put into it, so repeated finds
 * give the same instance while it stays cached.
 */
package nl.braravel.fak.qgpl.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.qgpl.db.FAK400Versie;
import nl.braravel.fak.qgpl.db.FAK400VersieDataBean;
import nl.braravel.fak.qgpl.db.FAK400VersieManager;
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
 * Manager bound to one DBData. It builds SQL from PersistenceMetaData and uses the shared cache to
 * reuse FAK400Versie_Impl instances. The query-execution methods pass a short code that selects
 * the result shape.
 */
public class FAK400VersieManager_Impl extends BusinessObjectManager implements FAK400VersieManager
{
    /**
     * Application name used to look up the default DBData when getInstance is called without one.
     */
    private static final String APPLICATION = "qgpl";
    /**
     * Shared DOM factory. Every XML result starts from a new document with a "data" root element
     * that it creates.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();
    /**
     * Maps attribute names such as "objId" to the real table and column names for a given
     * provider. Every SQL string and column read in this class goes through it.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataFAK400Versie.getInstance();
    /**
     * One manager per DBData, created lazily by getInstance. Keys are matched with DBData's equals
     * and hashCode.
     */
    private static Hashtable instances = new Hashtable();
    /**
     * Connection source for every operation, and part of every cache key this manager builds.
     */
    private DBData dbd;
    
    /**
     * Private, so instances come only from getInstance and stay one per DBData.
     */
    private FAK400VersieManager_Impl(DBData dbData)
    {
        dbd = dbData;
    }
    
    public static FAK400VersieManager getInstance()
    {
        // Resolves the default DBData for the "qgpl" application and returns its shared manager.
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }
    
    public static FAK400VersieManager getInstance(DBData dbd)
    {
        // A null DBData is rejected at once, before it can reach the Hashtable, which does not
        // accept null keys.
        if (dbd == null)
        {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        // Gives back the existing manager for this DBData, or creates one and registers it so
        // later calls with an equal DBData get the same object.
        FAK400VersieManager_Impl inst = (FAK400VersieManager_Impl) instances.get(dbd);
        if (inst == null)
        {
            inst = new FAK400VersieManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }
    
    public DBData getDBData()
    {
        return dbd;
    }
    
    public FAK400Versie create(FAK400VersieDataBean bean) throws Exception
    {
        // Builds the object from the bean's values and makes sure it is stored before it is
        // returned, so the caller gets an object that already has a row.
        FAK400Versie_Impl impl = new FAK400Versie_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }
    
    public FAK400Versie create() throws Exception
    {
        // Same as create(bean), but it starts from the object's default values.
        FAK400Versie_Impl obj = new FAK400Versie_Impl(dbd);
        obj.assureStorage();
        return obj;
    }
    
    /**
     * Reads the objId column of the current row as a long. As JDBC specifies, SQL NULL comes back
     * as 0, which findByPrimaryKey treats as no key.
     */
    private Long getPK(ResultSet rs) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        Long pk = new Long(rs.getLong(pmd.getFieldName("objId", provider)));
        return pk;
    }
    
    public void add(FAK400VersieDataBean bean) throws Exception
    {
        // Stores a new row like create(bean), but does not hand the object back.
        FAK400Versie_Impl impl = new FAK400Versie_Impl(dbd, bean);
        impl.assureStorage();
    }
    
    public void removeByPrimaryKey(Long _objId) throws Exception
    {
        // Unboxes the key. A null argument throws NullPointerException here, whereas
        // findByPrimaryKey returns null for the same input.
        removeByPrimaryKey(_objId.longValue());
    }
    
    public void removeByPrimaryKey(long _objId) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cached instance is fetched before the delete. It lets an atomic transaction lock
        // that object, and it is evicted only once the row is known to be gone.
        FAK400Versie cachedObject = getCachedObjectByPrimaryKey(_objId);
        DBConnection dbc;
        
        // Inside an AtomicDBTransaction the connection comes from getConnectionForUpdate with the
        // cached object, which may be null. Otherwise a plain pooled connection is used.
        if (provider instanceof AtomicDBTransaction)
        {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else
        {
            dbc = provider.getConnection();
        }
        String pskey = "nl.braravel.fak.qgpl.db.FAK400Versie.removeByPrimaryKey";
        try
        {
            // Prepared statements are cached on the connection under pskey. The DELETE text is
            // built and prepared only when this connection has none under that key yet.
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null)
            {
                prep = dbc.getPreparedStatement(
                    pskey,
                    " DELETE FROM " + provider.getPrefix()
                        + pmd.getTableName(provider) + " WHERE "
                        + pmd.getFieldName("objId", provider)
                        + "=?");
            }
            prep.setLong(1, _objId);
            
            int x = prep.executeUpdate();
            // No row deleted means the key did not exist. RemoveException is thrown, and the cache
            // is left as it was.
            if (x == 0)
            {
                throw new RemoveException("Key not found");
            }
            // Evicts the deleted object so that later finds cannot return an instance whose row no
            // longer exists.
            if (cachedObject != null)
            {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e)
        {
            // JSQLException is not logged here, but other SQLExceptions are. All of them are
            // rethrown to the caller.
            if ( ! (e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            // Runs on success and on failure alike, so the connection always goes back to the
            // provider.
            provider.returnConnection(dbc);
        }
    }
    
    public FAK400Versie findByPrimaryKey(Long _objId) throws Exception
    {
        // A null key is answered with null instead of a lookup.
        if (_objId == null)
        {
            return null;
        }
        return findByPrimaryKey(_objId.longValue());
    }
    public FAK400Versie findByPrimaryKey(long _objId) throws Exception
    {
        // Key 0 is treated as no key and gives null without touching the cache or the database.
        if (_objId == 0)
        {
            return null;
        }
        // A cached instance is returned as is, with no database read.
        FAK400Versie cachedObject = getCachedObjectByPrimaryKey(_objId);
        if (cachedObject != null)
        {
            return cachedObject;
        }
        ResultSet rs = null;
        try
        {
            // getResultSet leaves the cursor on the matching row, so getBusinessObject reads that
            // row without calling next. A missing key makes getResultSet throw FinderException, so
            // no null is returned in that case.
            rs = getResultSet(_objId);
            return (FAK400Versie) getBusinessObject(rs);
        }
        finally
        {
            // The result set is closed whether building the object worked or failed. A failure to
            // close is only logged, so it cannot hide the result or the original exception.
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (Exception e)
                {
                    Log.error(e.getMessage());
                }
            }
        }
    }
    
    public ResultSet getResultSet(Long _objId) throws Exception
    {
        // A null key gives a null ResultSet, not an exception.
        if (_objId == null)
        {
            return null;
        }
        return getResultSet(_objId.longValue());
    }
    public ResultSet getResultSet(long _objId) throws Exception
    {
        ResultSet rs = null;
        // Uses a statement-cache key of its own, so the SELECT never shares a prepared statement
        // with the DELETE above.
        String pskey = "nl.braravel.fak.qgpl.db.FAK400Versie.findByPrimaryKey1";
        PreparedStatement prep = null;
        Object instance = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        
        DBConnection dbc = provider.getConnection();
        try
        {
            PreparedStatement prep2 = dbc.getPreparedStatement(pskey);
            if (prep2 == null)
            {
                prep2 = dbc.getPreparedStatement(
                    pskey,
                    " SELECT *"
                        + "  FROM " + provider.getPrefix()
                        + pmd.getTableName(provider) + " WHERE "
                        + pmd.getFieldName("objId", provider)
                        + "=?");
            }
            prep = prep2;
            prep.setLong(1, _objId);
            prep.executeQuery();
            rs = prep.getResultSet();
            // On success the cursor stays on the first matching row for the caller to read. When
            // no row matches, the set is closed and FinderException is thrown.
            if ( ! rs.next())
            {
                rs.close();
                throw new FinderException("Key not found");
            }
        }
        catch (SQLException e)
        {
            // Same logging rule as removeByPrimaryKey: JSQLException passes through without being
            // logged, while any other SQLException is logged and rethrown.
            if ( ! (e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            // The connection goes back to the provider before the open ResultSet is returned to
            // the caller.
            provider.returnConnection(dbc);
        }
        return rs;
    }
    
    public FAK400Versie getCachedObjectByPrimaryKey(long _objId) throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        // With no cache configured, every lookup misses and callers go to the database.
        if (cache == null)
        {
            return null;
        }
        // The cache key is the fixed prefix, the DBData id, "|" and the key. For example, a
        // DBData id of 7 and key 12 give "-622678361_7|12". It must match the key that
        // getBusinessObject builds from the ResultSet column, or lookups will miss.
        Object cached = cache.get(new String("-622678361_" + dbd.getDBId() + "|" + _objId));
        return (FAK400Versie) cached;
    }
    
    public ConnectionProvider getConnectionProvider() throws Exception
    {
        // Resolved on each call from DBPersistenceManager for this manager's DBData, not stored in
        // a field.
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
            // The set and where clauses are translated together as one object query, so attribute
            // names in both parts become column names. For example, setClause
            // "versieIndicatie='J'" and whereClause "objId=5" give "UPDATE " plus prefix and
            // table, then " SET " and the translated form of "versieIndicatie='J' WHERE objId=5".
            // The row count is returned.
            String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider)
                + " SET "
                + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
            return dbc.executeUpdate(update);
        }
        catch (SQLException e)
        {
            // Unlike the key-based methods, every SQLException is logged here, JSQLException
            // included, and then rethrown.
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
            // Builds "DELETE FROM" with prefix and table, then " WHERE " and the translated
            // clause, and returns the number of rows deleted.
            String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider)
                + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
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
    
    public FAK400Versie getFirstObject(Query query) throws Exception
    {
        FAK400Versie instance = null;
        if (query == null)
        {
            // With no query given, a default query from QueryFactory is used.
            query = (Query)QueryFactory.create();
        }
        // The caller's limit is saved, forced to 1 for this run, and restored in the finally
        // block. A query passed in is therefore not left changed, even when execution throws.
        int prevMax = query.getMaxObjects(); 
        query.setMaxObjects(1);
        try
        {
            // Code 0 asks for a single object. The result is cast to FAK400Versie and may be null.
            instance = (FAK400Versie) ((QueryImplementation)query).execute(this, (short) 0);
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            query.setMaxObjects(prevMax);
        }
        return instance;
    }
    
    public Collection getCollection(Query query) throws Exception
    {
        Object queryObject = query;
        if (queryObject == null)
        {
            // A null query is replaced by a default one built from QueryFactory for this manager,
            // with nulls and 1000 as its arguments. The same default is used by the four methods
            // that follow.
            queryObject = QueryFactory.create(this, null, null, 1000);
        }
        // Code -1 selects a Collection result. The other shapes use -2 for a ListIterator, -3 for
        // a Document, -4 for a DocumentFragment and -5 for a list of fragments, matching the cast
        // in each method.
        return (Collection) ((QueryImplementation) queryObject).execute(this, (short) -1);
    }
    
    public ListIterator getListIterator(Query query) throws Exception
    {
        Object queryObject = query;
        if (queryObject == null)
        {
            queryObject = QueryFactory.create(this, null, null, 1000);
        }
        return (ListIterator) ((QueryImplementation) queryObject).execute(this, (short) -2);
    }
    
    public Document getDocument(Query query) throws Exception
    {
        Object queryObject = query;
        if (queryObject == null)
        {
            queryObject = QueryFactory.create(this, null, null, 1000);
        }
        return (Document) ((QueryImplementation) queryObject).execute(this, (short) -3);
    }
    
    public DocumentFragment getDocumentFragment(Query query) throws Exception
    {
        Object queryObject = query;
        if (queryObject == null)
        {
            queryObject = QueryFactory.create(this, null, null, 1000);
        }
        return (DocumentFragment) ((QueryImplementation) queryObject).execute(this, (short) -4);
    }
    
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
    {
        Object queryObject = query;
        if (queryObject == null)
        {
            queryObject = QueryFactory.create(this, null, null, 1000);
        }
        return (ArrayList) ((QueryImplementation) queryObject).execute(this, (short) -5);
    }
    
    /**
     * Reads from the current cursor position to the end. Each row goes through getBusinessObject,
     * so rows already cached come back as their cached instances.
     */
    protected Collection getCollection(ResultSet rs) throws Exception
    {
        ArrayListImpl impl = new ArrayListImpl();
        while (rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
        return impl;
    }
    
    protected Document getDocument(ResultSet resultSet) throws Exception
    {
        // Every row becomes a "fak400versie" element under a single "data" root element.
        Document document = this.domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }
    
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
    {
        // The fragment is owned by a new document but is not attached to it. Row elements are
        // added straight into the fragment.
        Document document = this.domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }
    
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        // All fragments share this one owner document, so they can be moved into it or imported
        // elsewhere together. Each fragment holds exactly one "fak400versie" element.
        Document document = this.domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        DocumentFragment documentFragment;
        Node rec;
        while (resultSet.next())
        {
            documentFragment = document.createDocumentFragment();
            rec = documentFragment.appendChild(document.createElement("fak400versie"));
            addBOFieldsToElement(resultSet, rec, provider);
            impl.add(documentFragment);
        }
        return impl;
    }
    
    protected ListIterator getListIterator(ResultSet rs) throws Exception
    {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
        // Filling the iterator moves its position, so it is reset to 0 and the caller starts
        // iterating from the first row.
        impl.pointer = 0;
        return impl;
    }
    
    protected Object getBusinessObject(ResultSet rs) throws Exception
    {
        // Builds the cache key from the current row's objId column, in the same form
        // getCachedObjectByPrimaryKey uses, so that a row already loaded gives back the existing
        // instance.
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null)
        {
            ConnectionProvider provider = getConnectionProvider();
            Object cached = cache.get(new String("-622678361_" + dbd.getDBId()
                + "|" + rs.getObject(pmd.getFieldName("objId", provider))));
            if (cached != null)
            {
                return cached;
            }
        }
        // On a cache miss, a new object is built from the current row and passed to
        // DBPersistenceManager.cache. The value that call returns is handed back to the caller.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }
    private Object createBusinessObject(ResultSet rs) throws Exception
    {
        return new FAK400Versie_Impl(dbd, rs);
    }
    
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
    {
        Node rec;
        Document doc = root.getOwnerDocument();
        // Reads from the current position to the end of the set and appends one "fak400versie"
        // element per row.
        while (rs.next())
        {
            rec = root.appendChild(doc.createElement("fak400versie"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    
    /**
     * Writes one child element per column that is non-null and not blank after trimming. The
     * elements come in a fixed order, and each name is the lower-cased metadata field name.
     * Columns read with getObject, such as objId and the Locatie fields, become plain text nodes.
     * Columns read with getString, the Bibl fields and VersieIndicatie, become CDATA sections. For
     * example, VersieIndicatie " J " becomes <versieindicatie> with CDATA "J", and a
     * VersiePTFLocatie of 3 becomes <versieptflocatie>3</versieptflocatie>. A null or blank column
     * adds no element at all.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
    {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object value = null;
        String text = null;
        
        // The value is converted with String.valueOf and trimmed. A value that is empty after
        // trimming adds no element.
        if ((value = rs.getObject(pmd.getFieldName("objId", provider))) != null)
        {
            if ((text = String.valueOf(value).trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("objid"))
                    .appendChild(doc.createTextNode(text));
            }
        }
        // Field names passed to pmd use the metadata spelling, such as "VersieAlg_verz_Bibl".
        // These differ from the names in the attributes array, such as "versieAlgVerzBibl".
        if ((text = rs.getString(pmd.getFieldName("VersieAlg_verz_Bibl", provider))) != null)
        {
            if ((text = text.trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versiealg_verz_bibl"))
                    .appendChild(doc.createCDATASection(text));
            }
        }
        if ((value = rs.getObject(pmd.getFieldName("VersiePTFLocatie", provider))) != null)
        {
            if ((text = String.valueOf(value).trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versieptflocatie"))
                    .appendChild(doc.createTextNode(text));
            }
        }
        if ((text = rs.getString(pmd.getFieldName("VersiePTFBibl", provider))) != null)
        {
            if ((text = text.trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versieptfbibl"))
                    .appendChild(doc.createCDATASection(text));
            }
        }
        if ((value = rs.getObject(pmd.getFieldName("VersieProgrammaLocatie", provider))) != null)
        {
            if ((text = String.valueOf(value).trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versieprogrammalocatie"))
                    .appendChild(doc.createTextNode(text));
            }
        }
        if ((value = rs.getObject(pmd.getFieldName("VersieRuntimeLocatie", provider))) != null)
        {
            if ((text = String.valueOf(value).trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versieruntimelocatie"))
                    .appendChild(doc.createTextNode(text));
            }
        }
        if ((text = rs.getString(pmd.getFieldName("VersieProgrammaBibl", provider))) != null)
        {
            if ((text = text.trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versieprogrammabibl"))
                    .appendChild(doc.createCDATASection(text));
            }
        }
        if ((value = rs.getObject(pmd.getFieldName("VersieEnrty1Locatie", provider))) != null)
        {
            if ((text = String.valueOf(value).trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versieenrty1locatie"))
                    .appendChild(doc.createTextNode(text));
            }
        }
        if ((text = rs.getString(pmd.getFieldName("VersieIndicatie", provider))) != null)
        {
            if ((text = text.trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versieindicatie"))
                    .appendChild(doc.createCDATASection(text));
            }
        }
        if ((value = rs.getObject(pmd.getFieldName("VersieAlg_verz_Locatie", provider))) != null)
        {
            if ((text = String.valueOf(value).trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versiealg_verz_locatie"))
                    .appendChild(doc.createTextNode(text));
            }
        }
        if ((text = rs.getString(pmd.getFieldName("VersieRuntimeBibl", provider))) != null)
        {
            if ((text = text.trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versieruntimebibl"))
                    .appendChild(doc.createCDATASection(text));
            }
        }
        if ((text = rs.getString(pmd.getFieldName("VersieAlg_best_Bibl", provider))) != null)
        {
            if ((text = text.trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versiealg_best_bibl"))
                    .appendChild(doc.createCDATASection(text));
            }
        }
        if ((text = rs.getString(pmd.getFieldName("VersieEntry1Bibl", provider))) != null)
        {
            if ((text = text.trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versieentry1bibl"))
                    .appendChild(doc.createCDATASection(text));
            }
        }
        if ((value = rs.getObject(pmd.getFieldName("VersieAlg_bestLocatie", provider))) != null)
        {
            if ((text = String.valueOf(value).trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("versiealg_bestlocatie"))
                    .appendChild(doc.createTextNode(text));
            }
        }
    }
    
    public ExecutableQuery getExecutableQuery()
    {
        // Returns a new query from QueryFactory that is bound to this manager.
        return QueryFactory.create(this);
    }
    
    /**
     * The key consists of the single attribute objId. getKeyNames returns this same array object,
     * not a copy.
     */
    static final String[] keys =
        {
            "objId" };
    public String[] getKeyNames()
    {
        return keys;
    }
    
    /**
     * Field metadata for the thirteen stored columns. Each Locatie column is described as "number"
     * with int.class, and each Bibl column and versieIndicatie as "text" with String.class. objId
     * is not included, so getAttribute("objId") returns null.
     */
    static final AttributeMeta[] attributes =
        {
            new FieldMetaImpl(
                "versieAlgVerzBibl",
                "versieAlgVerzBibl",
                "versieAlgVerzBibl-short",
                "versieAlgVerzBibl-long",
                "text",
                String.class,
                10,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versiePTFLocatie",
                "versiePTFLocatie",
                "versiePTFLocatie-short",
                "versiePTFLocatie-long",
                "number",
                int.class,
                2,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versiePTFBibl",
                "versiePTFBibl",
                "versiePTFBibl-short",
                "versiePTFBibl-long",
                "text",
                String.class,
                10,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versieProgrammaLocatie",
                "versieProgrammaLocatie",
                "versieProgrammaLocatie-short",
                "versieProgrammaLocatie-long",
                "number",
                int.class,
                2,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versieRuntimeLocatie",
                "versieRuntimeLocatie",
                "versieRuntimeLocatie-short",
                "versieRuntimeLocatie-long",
                "number",
                int.class,
                2,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versieProgrammaBibl",
                "versieProgrammaBibl",
                "versieProgrammaBibl-short",
                "versieProgrammaBibl-long",
                "text",
                String.class,
                10,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versieEnrty1Locatie",
                "versieEnrty1Locatie",
                "versieEnrty1Locatie-short",
                "versieEnrty1Locatie-long",
                "number",
                int.class,
                2,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versieIndicatie",
                "versieIndicatie",
                "versieIndicatie-short",
                "versieIndicatie-long",
                "text",
                String.class,
                1,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versieAlgVerzLocatie",
                "versieAlgVerzLocatie",
                "versieAlgVerzLocatie-short",
                "versieAlgVerzLocatie-long",
                "number",
                int.class,
                2,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versieRuntimeBibl",
                "versieRuntimeBibl",
                "versieRuntimeBibl-short",
                "versieRuntimeBibl-long",
                "text",
                String.class,
                10,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versieAlgBestBibl",
                "versieAlgBestBibl",
                "versieAlgBestBibl-short",
                "versieAlgBestBibl-long",
                "text",
                String.class,
                10,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versieEntry1Bibl",
                "versieEntry1Bibl",
                "versieEntry1Bibl-short",
                "versieEntry1Bibl-long",
                "text",
                String.class,
                10,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            new FieldMetaImpl(
                "versieAlgBestLocatie",
                "versieAlgBestLocatie",
                "versieAlgBestLocatie-short",
                "versieAlgBestLocatie-long",
                "number",
                int.class,
                2,
                0,
                null,
                "false",
                "false",
                "false",
                "mixed",
                false,
                false,
                null,
                null),
            };
    /**
     * Returns the shared static array itself, so changes a caller makes to its elements affect
     * every user.
     */
    public AttributeMeta[] getAttributes()
    {
        return attributes;
    }
    
    public Class getClassType()
    {
        // Reports the FAK400Versie interface, not FAK400Versie_Impl, as the type of the business
        // objects.
        return nl.braravel.fak.qgpl.db.FAK400Versie.class;
    }
    
    public String getNameField()
    {
        // Both the name field and the description field are the key objId, so objects are labelled
        // by their key value.
        return "objId";
    }
    
    public String getDescriptionField()
    {
        return "objId";
    }
    
    public String getTextKey()
    {
        // Text keys for the type's label, short label and description. They follow the same naming
        // pattern as the per-field keys in attributes.
        return "f-a-k400--versie";
    }
    
    public String getTextKeyShort()
    {
        return "f-a-k400--versie-short";
    }
    
    public String getTextKeyDescription()
    {
        return "f-a-k400--versie-description";
    }
    
    /**
     * Linear search by exact, case-sensitive name. Only the camel-case names in attributes match,
     * such as "versieIndicatie" and not "VersieIndicatie". A null name or an unknown name gives
     * null.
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
