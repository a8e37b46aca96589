/*
 * Manages FAKImage records for one database each, keeping one instance per DBData in a static
 * table handed out by getInstance. Lookups check the shared persistence cache first. They fall
 * back to a prepared SELECT on the Index column, and rows that are read are turned into cached
 * FAKImage_Impl objects. Removal, bulk update and bulk delete build SQL from the shared metadata
 * and the connection provider's prefix. Queries run through QueryImplementation.execute with a
 * mode code, which calls back into the protected ResultSet converters to produce collections,
 * iterators or DOM output, and the class also exposes field metadata for the three FAKImage
 * attributes.
 */
package nl.braravel.billing.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.billing.db.FAKImage;
import nl.braravel.billing.db.FAKImageDataBean;
import nl.braravel.billing.db.FAKImageManager;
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
 * Instances come only from getInstance, so each DBData maps to exactly one manager held in the
 * static instances table.
 */
public class FAKImageManager_Impl extends BusinessObjectManager implements FAKImageManager {
    /**
     * Application name used by the no-argument getInstance to obtain the default DBData.
     */
    private static final String APPLICATION = "billing";

    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor(); 
    private static boolean verbose = Log.debug();

    /**
     * Metadata shared by all instances; it maps the logical names "Index" and "Naam" to the table
     * and column names of a given provider.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataFAKImage.getInstance();

    private DBData dbd;
    /**
     * Holds one manager per DBData, looked up through the DBData's equals and hashCode.
     */
    private static Hashtable instances = new Hashtable();

    private FAKImageManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    public static FAKImageManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * A null DBData is rejected with IllegalArgumentException; the first call for a DBData creates
     * and stores a manager, and later calls with an equal DBData return that same object.
     */
    public static FAKImageManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        FAKImageManager_Impl inst = (FAKImageManager_Impl) instances.get(dbd);
        if (inst == null) {
            inst = new FAKImageManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * The new object is bound to this manager's DBData and has assureStorage called on it before
     * it is returned.
     */
    public FAKImage create(FAKImageDataBean bean) throws Exception {
        FAKImage_Impl impl = new FAKImage_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    public FAKImage create(int _index) throws Exception {

        FAKImage_Impl obj = new FAKImage_Impl(dbd, _index);
        obj.assureStorage();

        return obj;
    }

    /**
     * Only a FinderException from the lookup leads to creation; getResultSet throws that when no
     * row matches, and any other exception propagates unchanged.
     */
    public FAKImage findOrCreate(int key) throws Exception {
        FAKImage obj = null;

        try {
            obj = findByPrimaryKey(key);
        }
        catch (FinderException e) {
            obj = create(key);
        }

        return obj;
    }

    /**
     * Same as create, but returns nothing.
     */
    public void add(FAKImageDataBean inst) throws Exception {
        FAKImage_Impl impl = new FAKImage_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * The cached object is fetched first so an AtomicDBTransaction provider can hand out a
     * connection tied to that object; when nothing is cached, null is passed to it.
     */
    public void removeByPrimaryKey(int key) throws Exception {
        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        // getDBMapping is called before any table or field name is resolved, as in every
        // SQL-building method here; its return value is not used.
        provider.getDBMapping();
        FAKImage cachedObject = getCachedObjectByPrimaryKey(key);

        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else {
            dbc = provider.getConnection();
        }

        // The key names the prepared statement in the connection's store, so the DELETE text is
        // only built when the connection has no statement under this key yet.
        String pskey = "nl.braravel.billing.db.FAKImage.removeByPrimaryKey";

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey,
                                " DELETE FROM "
                                + provider.getPrefix()
                                + pmd.getTableName(provider)
                                + " WHERE "
                        + pmd.getFieldName("Index", provider)
                        + "=?");
            }

            prep.setInt(1, key);

            int x = prep.executeUpdate();

            // Zero affected rows means no record had this key; the RemoveException is thrown
            // before the cache is touched, so a cached object stays cached.
            if (x == 0) {
                throw new RemoveException("Key not found");
            }

            // The cached copy is evicted only after the row was actually deleted.
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e) {
            // The Object cast lets instanceof compile against SQLException; JSQLException
            // instances are rethrown without logging, and all others are logged and then rethrown.
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }

            throw e;
        }
        finally {
            // The connection goes back to the provider whether the delete succeeded, found nothing
            // or failed.
            provider.returnConnection(dbc);
        }
    }

    /**
     * A cache hit returns without any SQL. Otherwise getResultSet returns a set already positioned
     * on the matching row, getBusinessObject reads that row, and the set is closed in finally,
     * where close errors are only logged.
     */
    public FAKImage findByPrimaryKey(int key) throws Exception {
        FAKImage fAKImage = getCachedObjectByPrimaryKey(key);
        if (fAKImage != null) {
            return fAKImage;
        }

        ResultSet rs = null;

        try {
            rs = getResultSet(key);

            return (FAKImage) getBusinessObject(rs);
        }
        finally {
            if (rs != null) {
                try {
                    rs.close();
                }
                catch (Exception e) {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Returns the result set already advanced to the single matching row, so callers must read the
     * current row rather than call next first; with no row the set is closed and FinderException
     * is thrown.
     */
    public ResultSet getResultSet(int key) throws Exception {
        ResultSet rs = null;
        String pskey = "nl.braravel.billing.db.FAKImage.findByPrimaryKey1";

        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        dbc = provider.getConnection();

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey,
                                " SELECT * "
                                + " FROM "
                                + provider.getPrefix()
                                + pmd.getTableName(provider)
                                + " WHERE "
                        + pmd.getFieldName("Index", provider)
                        + "=?");
            }

            prep.setInt(1, key);
            prep.executeQuery();
            rs = prep.getResultSet();

            if (!rs.next()) {
                rs.close();
                throw new FinderException("Key not found");
            }
        }
        catch (SQLException e) {
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }

            throw e;
        }
        finally {
            provider.returnConnection(dbc);
        }

        return rs;
    }

    /**
     * The cache key is a fixed prefix, then the DBId, then "|" and the key; for DBId 3 and key 42
     * it ends in "3|42". It must match the key built in getBusinessObject, or cached objects will
     * not be found. A missing cache yields null.
     */
    public FAKImage getCachedObjectByPrimaryKey(int key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        Object o = cache.get(new String("590323495_" + dbd.getDBId() + "|" + key));
        return (FAKImage) o;
    }

    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * The set clause and the where clause are joined with " WHERE " and translated together from
     * object field names to column SQL. The statement returns the affected row count, every
     * SQLException is logged before rethrow, and cached objects are not refreshed.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try {
            String update = "UPDATE " + provider.getPrefix()
                    + pmd.getTableName(provider)
                    + " SET "
                    + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);

            return dbc.executeUpdate(update);
        }
        catch (SQLException e) {
            Log.error(e.getMessage());

            throw e;
        }
        finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Translates only the where clause and returns the deleted row count; unlike
     * removeByPrimaryKey it evicts nothing from the cache.
     */
    public int generalDelete(String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try {
            String delete = "DELETE FROM " + provider.getPrefix()
                    + pmd.getTableName(provider)
                    + " WHERE "
                    + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);

            return dbc.executeUpdate(delete);
        }
        catch (SQLException e) {
            Log.error(e.getMessage());

            throw e;
        }
        finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * A null query is replaced by a fresh default query. The object limit is forced to 1 for mode
     * 0 and restored in finally, so a caller's query keeps its own limit even when execution
     * fails.
     */
    public FAKImage getFirstObject(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create();
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            return (FAKImage) ((QueryImplementation)query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * Mode codes passed to execute select the output form: -1 collection, -2 list iterator, -3
     * document, -4 fragment, -5 list of fragments. A null query is replaced by one built from this
     * manager.
     */
    public Collection getCollection(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (Collection)((QueryImplementation)query).execute(this, (short) -1);
    }

    public ListIterator getListIterator(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (ListIterator)((QueryImplementation)query).execute(this, (short) -2);
    }

    public Document getDocument(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (Document)((QueryImplementation)query).execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (DocumentFragment)((QueryImplementation)query).execute(this, (short) -4);
    }

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (ArrayList)((QueryImplementation)query).execute(this, (short) -5);
    }

    /**
     * Reads rows from the current position onward through getBusinessObject, so rows already
     * cached come back as their cached instances.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        return impl;
    }

    /**
     * Wraps every row in a "fakimage" element under a root element named "data".
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }
    
    /**
     * Each row gets its own fragment holding one "fakimage" element; all fragments share a single
     * owner document.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        Node rec;
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl arrayListImpl = new ArrayListImpl();
        while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            rec = documentFragment.appendChild(document.createElement("fakimage"));
            addBOFieldsToElement(resultSet, rec, provider);
            arrayListImpl.add(documentFragment);
        }
        return arrayListImpl;
    }

    /**
     * After the rows are added, the cursor field is reset to 0 so the returned iterator starts at
     * the first element.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        impl.pointer = 0;
        return impl;
    }

    /**
     * The cache key comes from the Index column of the current row, using the same format as
     * getCachedObjectByPrimaryKey. On a miss a new FAKImage_Impl is built from the row and passed
     * through DBPersistenceManager.cache, and the value that call returns is the result.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {

        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();

            Object o = cache.get(new String("590323495_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Index", provider))));

            if (o != null) {
                return o;
            }
        }

        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new FAKImage_Impl(dbd, rs);
    }
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();

        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("fakimage"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    /**
     * Writes only the index and naam columns. Values are trimmed, and null or blank values produce
     * no element; naam goes into a CDATA section, so markup characters in it need no escaping.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;


            o = rs.getObject(pmd.getFieldName("Index", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("index")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("Naam", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("naam")).appendChild(doc.createCDATASection(s));
            }

        
    }


    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * The single primary-key name, matching the first entry in attributes.
     */
    final static String[] keys = new String[] { "index" };

    public String[] getKeyNames() { return keys; }

    /**
     * Three fields: index as int with length 5, naam as String with length 100, and file as byte[]
     * with length 0.
     */
    final static nl.quarara.vegas.meta.AttributeMeta[] attributes = new nl.quarara.vegas.meta.AttributeMeta[] {
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("index", "index", "index-short", "index-description", "number", int.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("naam", "naam", "naam-short", "naam-description", "text", java.lang.String.class, 100, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("file", "file", "file-short", "file-description", "binary", byte[].class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null)
        , };

    public AttributeMeta[] getAttributes() { return attributes; }

    public Class getClassType() { return FAKImage.class; }

    /**
     * Both the name field and the description field are the key field "index".
     */
    public String getNameField() { return "index"; }

    public String getDescriptionField() { return "index"; }

    public String getTextKey() { return "fakimage"; }

    public String getTextKeyShort() { return "fakimage-short"; }

    public String getTextKeyDescription() { return "fakimage-description"; }

    /**
     * Linear search by exact name; a null name or no match returns null.
     */
    public AttributeMeta getAttribute(String name) {

        if ( attributes == null || name == null ) return null;

        for ( int i = 0; i < attributes.length; i++ )
        if ( name.equals( attributes[ i ].getName() ) )
        return attributes[ i ];

        return null;
        }

}
