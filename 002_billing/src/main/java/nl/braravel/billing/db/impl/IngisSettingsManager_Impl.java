/*
 * Stores, finds and deletes IngisSettings records keyed by the DataOmgeving and Administratie
 * pair, through one manager per DBData built on the jsql persistence layer. Primary-key lookup and
 * removal check the shared DBPersistenceManager cache first. They then fall back to prepared
 * SELECT or DELETE statements, whose SQL is built from PersistenceMetaData table and column names
 * and kept on the connection under a fixed key. Rows become objects through getBusinessObject,
 * which reuses a cached instance when one exists, while the XML paths turn each row into an
 * ingissettings element through addBOFieldsToElement. Query-based lookups pass a Query and a mode
 * code to QueryImplementation.execute, and static key and attribute metadata describe the record's
 * fields to generic callers.
 */
package nl.braravel.billing.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.billing.db.IngisSettings;
import nl.braravel.billing.db.IngisSettingsDataBean;
import nl.braravel.billing.db.IngisSettingsManager;
import nl.braravel.billing.db.IngisSettingsPK;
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
 * Each instance holds only its DBData. The metadata, the DOM factory and the instance map are
 * static, so all managers share them whichever database they serve.
 */
public class IngisSettingsManager_Impl extends BusinessObjectManager implements IngisSettingsManager {
    private static final String APPLICATION = "billing";

    /**
     * Creates the DOM documents built by getDocument, getDocumentFragment and
     * getDocumentFragmentArrayList; each call starts from a new document with a data root element.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor(); 
    private static boolean verbose = Log.debug();

    /**
     * Supplies table and column names per ConnectionProvider, so every SQL string here asks pmd
     * instead of hard-coding them. Column lookups use capitalised names such as DataOmgeving,
     * unlike the lower-camel names in the attributes array.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataIngisSettings.getInstance();

    /**
     * The database this manager works against. It is the key this instance is stored under in
     * instances, and its getDBId value is part of every cache key built here.
     */
    private DBData dbd;
    /**
     * Maps each DBData to its manager; lookups use DBData's equals and hashCode, so equal DBData
     * values share one manager.
     */
    private static Hashtable instances = new Hashtable();

    /**
     * Private, so managers are only made by getInstance, which also registers them in instances.
     */
    private IngisSettingsManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
     * Uses the default DBData of the billing application, so repeated calls return the same
     * manager as long as that default resolves to an equal DBData.
     */
    public static IngisSettingsManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Returns the registered manager for dbd, or creates and registers one on the first request. A
     * null dbd is rejected with IllegalArgumentException before any lookup.
     */
    public static IngisSettingsManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        IngisSettingsManager_Impl inst = (IngisSettingsManager_Impl) instances.get(dbd);
        if (inst == null) {
            inst = new IngisSettingsManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * Builds the object from the bean's values and calls assureStorage before handing it out, so
     * an exception there reaches the caller and no object is returned.
     */
    public IngisSettings create(IngisSettingsDataBean bean) throws Exception {
        IngisSettings_Impl impl = new IngisSettings_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    /**
     * Creates a record holding only the two key values, passed in the primary key's order
     * (DataOmgeving, then Administratie). assureStorage runs before the object is returned.
     */
    public IngisSettings create(String _dataOmgeving, String _administratie) throws Exception {

        IngisSettings_Impl obj = new IngisSettings_Impl(dbd, _dataOmgeving, _administratie);
        obj.assureStorage();

        return obj;
    }

    /**
     * Returns the existing record, or creates one from the key's two parts when findByPrimaryKey
     * throws FinderException. Any other exception from the lookup, such as an SQLException, is not
     * caught and reaches the caller.
     */
    public IngisSettings findOrCreate(IngisSettingsPK key) throws Exception {
        IngisSettings obj = null;

        try {
            obj = findByPrimaryKey(key);
        }
        catch (FinderException e) {
            obj = create(key.getDataOmgeving(), key.getAdministratie());
        }

        return obj;
    }

    /**
     * Same as create, but returns nothing.
     */
    public void add(IngisSettingsDataBean inst) throws Exception {
        IngisSettings_Impl impl = new IngisSettings_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Deletes the row with this key and afterwards evicts the matching cached object, if there is
     * one.
     */
    public void removeByPrimaryKey(IngisSettingsPK key) throws Exception {
        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cached object is fetched before the delete for two reasons: it is handed to the
        // transaction when choosing a connection, and it is removed from the cache once the row is
        // gone. It is null when nothing is cached.
        IngisSettings cachedObject = getCachedObjectByPrimaryKey(key);

        // Inside an AtomicDBTransaction the connection comes from getConnectionForUpdate with the
        // cached object; otherwise the provider hands out a plain connection.
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else {
            dbc = provider.getConnection();
        }

        // Key under which the prepared DELETE is kept on the connection. The SQL text is only
        // built when the connection holds no statement for this key yet.
        String pskey = "nl.braravel.billing.db.IngisSettings.removeByPrimaryKey";

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            if (prep == null) {
                // The statement uses the provider's prefix plus the table name, with the two key
                // columns as positional parameters.
                prep = dbc.getPreparedStatement(pskey,
                                " DELETE FROM "
                                + provider.getPrefix()
                                + pmd.getTableName(provider)
                                + " WHERE "
                        + pmd.getFieldName("DataOmgeving", provider)
                        + "=? AND "
                        + pmd.getFieldName("Administratie", provider)
                        + "=?");
            }

            // Parameter order must match the WHERE clause: DataOmgeving first, Administratie
            // second.
            prep.setString(1, key.getDataOmgeving());
            prep.setString(2, key.getAdministratie());

            int x = prep.executeUpdate();

            // Zero affected rows means no row had this key and is reported as RemoveException. The
            // throw skips the cache eviction below, so the cache is left as it was.
            if (x == 0) {
                throw new RemoveException("Key not found");
            }

            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e) {
            // JSQLException instances are rethrown without logging; any other SQLException has its
            // message logged first. Either way the exception propagates.
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }

            throw e;
        }
        finally {
            // The connection goes back to the provider on every path, including the ones that
            // throw.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Checks the cache first. On a miss, getResultSet leaves the cursor on the matching row or
     * throws FinderException, and getBusinessObject turns that row into an object and caches it.
     */
    public IngisSettings findByPrimaryKey(IngisSettingsPK key) throws Exception {
        IngisSettings ingisSettings = getCachedObjectByPrimaryKey(key);
        if (ingisSettings != null) {
            return ingisSettings;
        }

        ResultSet rs = null;

        try {
            rs = getResultSet(key);

            return (IngisSettings) getBusinessObject(rs);
        }
        finally {
            // The result set is closed whether conversion succeeds or fails. A failing close is
            // only logged, so it cannot replace the method's own result or exception.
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
     * Runs the primary-key SELECT and returns the result set already moved to its first row, which
     * is the row getBusinessObject reads. Callers close the returned set, as findByPrimaryKey
     * does.
     */
    public ResultSet getResultSet(IngisSettingsPK key) throws Exception {
        ResultSet rs = null;
        // Statement key for the SELECT. It differs from the removeByPrimaryKey key, so each
        // statement is stored separately on a connection.
        String pskey = "nl.braravel.billing.db.IngisSettings.findByPrimaryKey1";

        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        dbc = provider.getConnection();

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            if (prep == null) {
                // Built once per connection from the prefixed table name, with the two key columns
                // as positional parameters in key order.
                prep = dbc.getPreparedStatement(pskey,
                                " SELECT * "
                                + " FROM "
                                + provider.getPrefix()
                                + pmd.getTableName(provider)
                                + " WHERE "
                        + pmd.getFieldName("DataOmgeving", provider)
                        + "=? AND "
                        + pmd.getFieldName("Administratie", provider)
                        + "=?");
            }

            prep.setString(1, key.getDataOmgeving());
            prep.setString(2, key.getAdministratie());
            prep.executeQuery();
            rs = prep.getResultSet();

            // rs.next() moves the cursor onto the matching row and leaves it there for the caller.
            // When no row matches, the set is closed here and FinderException is thrown.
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
     * Returns null when no cache is configured. Otherwise it returns whatever object is stored
     * under this key's cache string, or null on a miss.
     */
    public IngisSettings getCachedObjectByPrimaryKey(IngisSettingsPK key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        // The key is a fixed prefix, the database id and both key parts joined by a bar. For DBId
        // 3, DataOmgeving prod and Administratie 001 it is -1863842989_3|prod|001.
        // getBusinessObject must build the same string from a row, or objects cached by one path
        // will be missed by the other.
        Object o = cache.get(new String("-1863842989_" + dbd.getDBId() + "|" + key.getDataOmgeving() + "|" + key.getAdministratie()));
        return (IngisSettings) o;
    }

    /**
     * The provider is looked up from DBPersistenceManager for this manager's DBData on every call
     * rather than stored in a field.
     */
    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * Runs a bulk UPDATE on this table and returns the affected row count. The set and where
     * clauses are joined with WHERE and translated together by
     * QueryTranslator.translateObjectQuery using pmd and the provider. Cached objects are not
     * touched here.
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
            // Every SQLException is logged here, JSQLException ones included, before it is
            // rethrown.
            Log.error(e.getMessage());

            throw e;
        }
        finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Bulk DELETE counterpart of generalUpdate. Only the where clause is translated, the affected
     * row count is returned, and no cached objects are evicted.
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
     * A null query is replaced by a new QueryFactory.create() query.
     */
    public IngisSettings getFirstObject(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create();
        int prevMax = query.getMaxObjects();
        // The limit is set to one object only for this call. The caller's previous limit is
        // restored in finally, so the passed Query is left as it was even when execution throws.
        query.setMaxObjects(1);
        try {
            return (IngisSettings) ((QueryImplementation)query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * Each of these query methods passes its own mode code to execute and casts the result to its
     * return type, so the code and the cast must stay paired. Without a query, a default one is
     * built from this manager and the value 1000.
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
     * Reads every remaining row and turns each into an object through getBusinessObject, so cached
     * instances are reused. An empty result set gives an empty list.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        return impl;
    }

    /**
     * All rows become ingissettings children of the single data root element.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * The fragment belongs to a new document with a data root, but rows are added to the fragment,
     * not to that root.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }
    
    /**
     * Produces one fragment per row, each holding a single ingissettings element. All fragments
     * share one owner document.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        Node rec;
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl arrayListImpl = new ArrayListImpl();
        while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            rec = documentFragment.appendChild(document.createElement("ingissettings"));
            addBOFieldsToElement(resultSet, rec, provider);
            arrayListImpl.add(documentFragment);
        }
        return arrayListImpl;
    }

    /**
     * Fills the iterator from every remaining row, then sets its pointer back to 0, the position
     * of the first loaded object.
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
     * Looks up a cached instance with the same key format as getCachedObjectByPrimaryKey, but
     * reads the key parts from the current row with getObject. Only on a miss is a new
     * IngisSettings_Impl built and passed to DBPersistenceManager.cache, and its return value goes
     * to the caller. The result set must already be positioned on a row.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {

        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();

            Object o = cache.get(new String("-1863842989_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("DataOmgeving", provider)) + "|" + rs.getObject(pmd.getFieldName("Administratie", provider))));

            if (o != null) {
                return o;
            }
        }

        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new IngisSettings_Impl(dbd, rs);
    }
    /**
     * Adds one ingissettings element per remaining row directly under root. The elements are
     * created from root's owner document so they can be attached to it.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();

        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("ingissettings"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    /**
     * Writes each column of the current row as a child element with a lower-case name, in the
     * order below. Text columns are trimmed and skipped when null or blank: ' NL01 ' becomes a
     * bank1 element holding CDATA NL01, while '   ' gives no element. Readers of the XML should
     * therefore treat a missing element as empty.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;


            s = rs.getString(pmd.getFieldName("DataOmgeving", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("dataomgeving")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Administratie", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("administratie")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("TestURL", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("testurl")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("ProdURL", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("produrl")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Bank1", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("bank1")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Bank2", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("bank2")).appendChild(doc.createCDATASection(s));
            }

            // useInvoiceBankcode is read with getObject and written as a text node rather than
            // CDATA. Any non-null value is kept, so a false value still yields an element holding
            // its String.valueOf form, such as false.
            o = rs.getObject(pmd.getFieldName("useInvoiceBankcode", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("useinvoicebankcode")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("Naam1Ref", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("naam1ref")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Naam2Ref", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("naam2ref")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Naam3Ref", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("naam3ref")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Naam4Ref", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("naam4ref")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Naam5Ref", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("naam5ref")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("StraatRef", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("straatref")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("HuisnummerRef", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("huisnummerref")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("AfdelingRef", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("afdelingref")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("LandRef", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("landref")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("userNameTest", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("usernametest")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("passwordTest", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("passwordtest")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("userNameProd", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("usernameprod")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("passwordProd", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("passwordprod")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("purchaseOrdernumberPrefix", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("purchaseordernumberprefix")).appendChild(doc.createCDATASection(s));
            }
        
    }


    /**
     * Returns a new executable query bound to this manager.
     */
    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * Key attribute names, in the same order as the primary key's parts and the two WHERE clauses
     * above.
     */
    final static String[] keys = new String[] { "dataOmgeving", "administratie" };

    public String[] getKeyNames() { return keys; }

    /**
     * Metadata for every persisted attribute, one FieldMetaImpl each, in the same order
     * addBOFieldsToElement writes the columns. Only useInvoiceBankcode is declared boolean; all
     * others are String.
     */
    final static nl.quarara.vegas.meta.AttributeMeta[] attributes = new nl.quarara.vegas.meta.AttributeMeta[] {
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("dataOmgeving", "data-omgeving", "data-omgeving-short", "data-omgeving-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("administratie", "administratie", "administratie-short", "administratie-description", "text", java.lang.String.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("testURL", "test-url", "test-url-short", "test-url-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("prodURL", "prod-url", "prod-url-short", "prod-url-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("bank1", "bank1", "bank1-short", "bank1-description", "text", java.lang.String.class, 4, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("bank2", "bank2", "bank2-short", "bank2-description", "text", java.lang.String.class, 4, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("useInvoiceBankcode", "use-invoice-bankcode", "use-invoice-bankcode-short", "use-invoice-bankcode-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("naam1Ref", "naam1-ref", "naam1-ref-short", "naam1-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("naam2Ref", "naam2-ref", "naam2-ref-short", "naam2-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("naam3Ref", "naam3-ref", "naam3-ref-short", "naam3-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("naam4Ref", "naam4-ref", "naam4-ref-short", "naam4-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("naam5Ref", "naam5-ref", "naam5-ref-short", "naam5-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("straatRef", "straat-ref", "straat-ref-short", "straat-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("huisnummerRef", "huisnummer-ref", "huisnummer-ref-short", "huisnummer-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("afdelingRef", "afdeling-ref", "afdeling-ref-short", "afdeling-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("landRef", "land-ref", "land-ref-short", "land-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("userNameTest", "user-name-test", "user-name-test-short", "user-name-test-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("passwordTest", "password-test", "password-test-short", "password-test-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("userNameProd", "user-name-prod", "user-name-prod-short", "user-name-prod-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("passwordProd", "password-prod", "password-prod-short", "password-prod-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("purchaseOrdernumberPrefix", "purchase-ordernumber-prefix", "purchase-ordernumber-prefix-short", "purchase-ordernumber-prefix-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null)
        , };

    public AttributeMeta[] getAttributes() { return attributes; }

    public Class getClassType() { return IngisSettings.class; }

    /**
     * The name field and the description field both point at administratie.
     */
    public String getNameField() { return "administratie"; }

    public String getDescriptionField() { return "administratie"; }

    public String getTextKey() { return "ingis-settings"; }

    public String getTextKeyShort() { return "ingis-settings-short"; }

    public String getTextKeyDescription() { return "ingis-settings-description"; }

    /**
     * Linear, case-sensitive search by attribute name: dataOmgeving finds the first entry, but
     * DataOmgeving finds nothing. Returns null for a null name or when nothing matches.
     */
    public AttributeMeta getAttribute(String name) {

        if ( attributes == null || name == null ) return null;

        for ( int i = 0; i < attributes.length; i++ )
        if ( name.equals( attributes[ i ].getName() ) )
        return attributes[ i ];

        return null;
        }

}
