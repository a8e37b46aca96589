/*
 * Manages the EverbindingSettings records of the "billing" application, each keyed by the two
 * strings DataOmgeving and Administratie. One manager exists per DBData, held in a static table
 * and reached through getInstance. Single-record reads check the shared DBPersistenceManager cache
 * first and then run a prepared SELECT. Every row turned into an object goes through
 * getBusinessObject, which reuses a cached instance or builds and caches a new
 * EverbindingSettings_Impl. Query-based reads hand this manager and a short mode code to
 * QueryImplementation.execute, and the ResultSet overloads here turn rows into objects, iterators
 * or DOM XML built by addBOFieldsToElement.
 */
package nl.braravel.billing.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.billing.db.EverbindingSettings;
import nl.braravel.billing.db.EverbindingSettingsDataBean;
import nl.braravel.billing.db.EverbindingSettingsManager;
import nl.braravel.billing.db.EverbindingSettingsPK;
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
 * Instances can only be obtained through getInstance, because the constructor is private.
 */
public class EverbindingSettingsManager_Impl extends BusinessObjectManager implements EverbindingSettingsManager {
    /**
     * Application name that the no-argument getInstance passes to DBData.getDefaultDBData to
     * choose the default database.
     */
    private static final String APPLICATION = "billing";

    /**
     * Creates the throwaway documents, each with a "data" root, that the XML result builders fill.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor(); 
    private static boolean verbose = Log.debug();

    /**
     * Resolves logical field names such as "DataOmgeving" and the table name into the names the
     * current provider uses. It is static so that the static addBOFieldsToElement can use it too.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataEverbindingSettings.getInstance();

    /**
     * Database this manager works on. It is passed to every EverbindingSettings_Impl it creates
     * and is part of every cache key through getDBId.
     */
    private DBData dbd;
    /**
     * Maps each DBData to its manager, so lookups depend on DBData's equals and hashCode.
     */
    private static Hashtable instances = new Hashtable();

    private EverbindingSettingsManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
     * Shortcut for the manager bound to the default DBData of the "billing" application.
     */
    public static EverbindingSettingsManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Returns the manager already stored for this DBData, or creates and stores one, so repeated
     * calls with an equal DBData return the same object. A null DBData is rejected with
     * IllegalArgumentException.
     */
    public static EverbindingSettingsManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        EverbindingSettingsManager_Impl inst = (EverbindingSettingsManager_Impl) instances.get(dbd);
        if (inst == null) {
            inst = new EverbindingSettingsManager_Impl(dbd);
            instances.put(dbd,inst);
        }

        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * Wraps the bean in a new EverbindingSettings_Impl bound to this manager's DBData and calls
     * assureStorage on it before returning it.
     */
    public EverbindingSettings create(EverbindingSettingsDataBean bean) throws Exception {

        EverbindingSettings_Impl impl = new EverbindingSettings_Impl(dbd, bean);
        impl.assureStorage();

        return impl;
    }

    /**
     * Same as create(bean), but the object is built from just the two key parts.
     */
    public EverbindingSettings create(String _dataOmgeving, String _administratie) throws Exception {

        EverbindingSettings_Impl obj = new EverbindingSettings_Impl(dbd, _dataOmgeving, _administratie);
        obj.assureStorage();

        return obj;
    }

    /**
     * Builds a key from the current row of rs, so rs must already be positioned on a row. Column
     * names come from pmd for the current provider.
     */
    private EverbindingSettingsPK getPK(ResultSet rs) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        EverbindingSettingsPK inst = new EverbindingSettingsPK();

        inst.setDataOmgeving(rs.getString(pmd.getFieldName("DataOmgeving", provider)));

        inst.setAdministratie(rs.getString(pmd.getFieldName("Administratie", provider)));

        return inst;
    }

    /**
     * Only FinderException, which getResultSet throws when no row matches, leads to create with
     * the key's two parts. Any other failure propagates. A cache hit in findByPrimaryKey returns
     * without touching the database.
     */
    public EverbindingSettings findOrCreate(nl.braravel.billing.db.EverbindingSettingsPK key) throws Exception {
        EverbindingSettings obj = null;

        try {
            obj = findByPrimaryKey(key);
        }
        catch (FinderException e) {
            obj = create(key.getDataOmgeving(), key.getAdministratie());
        }

        return obj;
    }

    /**
     * Works like create(bean) but discards the object, for callers that only need the record
     * stored.
     */
    public void add(EverbindingSettingsDataBean inst) throws Exception {
        EverbindingSettings_Impl impl = new EverbindingSettings_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Deletes the row for the key, then evicts the cached object if there was one. The cached
     * object is looked up before the delete so it can be evicted afterwards. It is null when there
     * is no cache or the key is not cached.
     */
    public void removeByPrimaryKey(EverbindingSettingsPK key) throws Exception {
        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        EverbindingSettings cachedObject = getCachedObjectByPrimaryKey(key);

        // Inside an AtomicDBTransaction the connection comes from getConnectionForUpdate, tied to
        // the cached object. Otherwise a plain pooled connection is used.
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else {
            dbc = provider.getConnection();
        }

        // Name under which the connection keeps this prepared statement. The SQL is built only the
        // first time a connection lacks it, for example " DELETE FROM <prefix><table> WHERE
        // <keycol1>=? AND <keycol2>=?".
        String pskey = "nl.braravel.billing.db.EverbindingSettings.removeByPrimaryKey";

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            if (prep == null) {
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

            // Parameter order must match the placeholders: DataOmgeving first, then Administratie.
            prep.setString(1, key.getDataOmgeving());
            prep.setString(2, key.getAdministratie());

            int x = prep.executeUpdate();

            // When no row was deleted the cache is left alone and the caller gets RemoveException.
            if (x == 0) {
                throw new RemoveException("Key not found");
            }

            // The cache is touched only after the database delete has succeeded.
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e) {
            // The cast to Object lets this instanceof compile whatever JSQLException's relation to
            // SQLException is. JSQLException instances are rethrown without logging; any other
            // SQLException is logged first.
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }

            throw e;
        }
        finally {
            // The connection goes back to the provider on every path, including the
            // RemoveException thrown above.
            provider.returnConnection(dbc);
        }
    }

    /**
     * A cache hit returns straight away. Otherwise getResultSet gives a result set already on the
     * matching row, and getBusinessObject turns it into an object. The result set is closed in
     * finally, and a failing close is only logged, so the found object or the original exception
     * still reaches the caller.
     */
    public EverbindingSettings findByPrimaryKey(EverbindingSettingsPK key) throws Exception {
        EverbindingSettings everbindingSettings = getCachedObjectByPrimaryKey(key);
        if (everbindingSettings != null) {
            return everbindingSettings;
        }

        ResultSet rs = null;

        try {
            rs = getResultSet(key);

            return (EverbindingSettings) getBusinessObject(rs);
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
     * Returns a result set already advanced onto the first matching row, so callers read columns
     * without calling next first. When nothing matches, the result set is closed and
     * FinderException is thrown.
     */
    public ResultSet getResultSet(EverbindingSettingsPK key) throws Exception {
        ResultSet rs = null;
        // This name differs from removeByPrimaryKey's, so one connection can hold both statements.
        String pskey = "nl.braravel.billing.db.EverbindingSettings.findByPrimaryKey1";

        Object inst = null;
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
                        + pmd.getFieldName("DataOmgeving", provider)
                        + "=? AND "
                        + pmd.getFieldName("Administratie", provider)
                        + "=?");
            }

            prep.setString(1, key.getDataOmgeving());
            prep.setString(2, key.getAdministratie());
            prep.executeQuery();
            rs = prep.getResultSet();

            // This next call is what leaves the returned result set positioned on the row.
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
     * Returns null both when no cache is configured and when the key is not cached.
     * findByPrimaryKey and removeByPrimaryKey treat either case as "not cached".
     */
    public EverbindingSettings getCachedObjectByPrimaryKey(EverbindingSettingsPK key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        // The cache key is this fixed prefix, then the database id, then both key parts, each
        // after a "|". getBusinessObject builds the same key from a result row, so the two must
        // stay identical or cached objects will never be found.
        Object o = cache.get(new String("-820142286_" + dbd.getDBId() + "|" + key.getDataOmgeving() + "|" + key.getAdministratie()));
        return (EverbindingSettings) o;
    }

    /**
     * The provider is looked up again from dbd on each call; this class keeps no reference to it.
     */
    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * The set and where clauses are joined with " WHERE " and translated together by
     * QueryTranslator against pmd, then appended after SET. For example, setClause "a = 1" and
     * whereClause "b = 2" are translated as the single string "a = 1 WHERE b = 2". Returns the
     * driver's affected-row count. Cached objects are not updated here.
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
            // Unlike the key-based methods, every SQLException is logged here before it is
            // rethrown.
            Log.error(e.getMessage());

            throw e;
        }
        finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Translates whereClause through QueryTranslator and deletes the matching rows, returning the
     * affected count. Cached objects for those rows are not evicted here.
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
     * A null query is replaced by QueryFactory.create(). The query's maximum is forced to 1 only
     * while execute runs with mode 0 and is restored in finally, even on failure. A caller's query
     * with maximum 50 therefore runs with 1 and comes back with 50.
     */
    public EverbindingSettings getFirstObject(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create();
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            return (EverbindingSettings) ((QueryImplementation)query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * Without a query, a default one is built from this manager with nulls and 1000. The mode code
     * passed to execute selects the result shape, and each cast here must match what execute
     * returns for that code; here -1 yields a Collection.
     */
    public Collection getCollection(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (Collection)((QueryImplementation)query).execute(this, (short) -1);
    }

    /**
     * Same defaulting as getCollection; mode -2 yields a ListIterator.
     */
    public ListIterator getListIterator(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (ListIterator)((QueryImplementation)query).execute(this, (short) -2);
    }

    /**
     * Same defaulting; mode -3 yields a whole DOM Document.
     */
    public Document getDocument(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (Document)((QueryImplementation)query).execute(this, (short) -3);
    }

    /**
     * Same defaulting; mode -4 yields a DocumentFragment.
     */
    public org.w3c.dom.DocumentFragment getDocumentFragment(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (DocumentFragment)((QueryImplementation)query).execute(this, (short) -4);
    }

    /**
     * Same defaulting; mode -5 yields an ArrayList of per-row fragments.
     */
    public java.util.ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (ArrayList)((QueryImplementation)query).execute(this, (short) -5);
    }

    /**
     * Expects rs positioned before its first row, because next is called before each read; a
     * result set from getResultSet would lose its first row here. Each row goes through
     * getBusinessObject, so rows already cached come back as the cached instances.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        return impl;
    }

    /**
     * Produces a document whose "data" root holds one "everbindingsettings" element per remaining
     * row.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * The fragment belongs to a fresh document but is not attached to it. Row elements are
     * appended to the fragment itself.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }
    
    /**
     * Each row gets its own fragment wrapping one "everbindingsettings" element. All fragments
     * share a single owner document, so they can be imported or appended together later.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        Node rec;
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl arrayListImpl = new ArrayListImpl();
        while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            rec = documentFragment.appendChild(document.createElement("everbindingsettings"));
            addBOFieldsToElement(resultSet, rec, provider);
            arrayListImpl.add(documentFragment);
        }
        return arrayListImpl;
    }

    /**
     * Rows are materialised through getBusinessObject as in getCollection. pointer is set back to
     * 0 after filling, before the iterator is returned.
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
     * When a cache exists, a key is built from the row's two key columns and looked up. On a miss,
     * or with no cache, a new object is created from the row and passed through
     * DBPersistenceManager.cache, whose return value is what the caller gets. For example, a row
     * with key values "prod" and "01" and a database id printing as 7 is looked up as
     * "-820142286_7|prod|01".
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {

        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();

            Object o = cache.get(new String("-820142286_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("DataOmgeving", provider)) + "|" + rs.getObject(pmd.getFieldName("Administratie", provider))));

            if (o != null) {
                return o;
            }
        }

        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    /**
     * Builds the object from the current row of rs, bound to this manager's DBData.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new EverbindingSettings_Impl(dbd, rs);
    }
    /**
     * Appends one "everbindingsettings" element per row under root. root must have an owner
     * document, because DOM's getOwnerDocument returns null for a Document node. That is why
     * getDocument passes its root element rather than the document.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();

        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("everbindingsettings"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    /**
     * Writes the current row's columns as child elements with lowercase names, in a fixed order,
     * as trimmed text. A null or blank value produces no element at all, so readers must treat a
     * missing element as empty. The method is public and static and needs only a positioned result
     * set and a provider.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;


            // The trimmed value is what gets written: " prod " becomes "prod", and "   " adds no
            // element.
            s = rs.getString(pmd.getFieldName("DataOmgeving", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("dataomgeving")).appendChild(doc.createCDATASection(s));
            }


            s = rs.getString(pmd.getFieldName("Administratie", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("administratie")).appendChild(doc.createCDATASection(s));
            }


            s = rs.getString(pmd.getFieldName("OautURL", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("oauturl")).appendChild(doc.createCDATASection(s));
            }


            s = rs.getString(pmd.getFieldName("ClientID", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("clientid")).appendChild(doc.createCDATASection(s));
            }


            s = rs.getString(pmd.getFieldName("WebsURL", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("websurl")).appendChild(doc.createCDATASection(s));
            }


            s = rs.getString(pmd.getFieldName("Bank1", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("bank1")).appendChild(doc.createCDATASection(s));
            }


            s = rs.getString(pmd.getFieldName("Bank2", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("bank2")).appendChild(doc.createCDATASection(s));
            }


            // This boolean column is read with getObject and rendered with String.valueOf into a
            // plain text node rather than CDATA. Its text is therefore whatever the driver's
            // object prints as, for example "true" for Boolean.TRUE.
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


            s = rs.getString(pmd.getFieldName("PartyID", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("partyid")).appendChild(doc.createCDATASection(s));
            }


            s = rs.getString(pmd.getFieldName("SubscriptKey", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("subscriptkey")).appendChild(doc.createCDATASection(s));
            }


            s = rs.getString(pmd.getFieldName("userNameProd", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("usernameprod")).appendChild(doc.createCDATASection(s));
            }


            s = rs.getString(pmd.getFieldName("passwordProd", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("passwordprod")).appendChild(doc.createCDATASection(s));
            }


            s = rs.getString(pmd.getFieldName("ClientSec", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("clientsec")).appendChild(doc.createCDATASection(s));
            }
        
    }


    /**
     * Returns a new executable query bound to this manager.
     */
    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * Primary key attribute names, in the same order the key statements bind them: dataOmgeving,
     * then administratie.
     */
    final static String[] keys = new String[] { "dataOmgeving", "administratie" };

    /**
     * Returns the static array itself, not a copy.
     */
    public String[] getKeyNames() { return keys; }


    /**
     * One FieldMetaImpl per column, in the same order as addBOFieldsToElement. useInvoiceBankcode
     * is the only entry typed "boolean" with boolean.class. passwordProd and clientSec carry the
     * type "password"; every other entry carries "text". getAttribute searches this array.
     */
    final static nl.quarara.vegas.meta.AttributeMeta[] attributes = new nl.quarara.vegas.meta.AttributeMeta[] {
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("dataOmgeving", "data-omgeving", "data-omgeving-short", "data-omgeving-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("administratie", "administratie", "administratie-short", "administratie-description", "text", java.lang.String.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("oautURL", "oaut-u-rl", "oaut-u-rl-short", "oaut-u-rl-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("clientID", "client-id", "client-id-short", "client-id-description", "text", java.lang.String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("websURL", "webs-u-rl", "webs-u-rl-short", "webs-u-rl-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("bank1", "bank1", "bank1-short", "bank1-description", "text", java.lang.String.class, 4, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("bank2", "bank2", "bank2-short", "bank2-description", "text", java.lang.String.class, 4, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("useInvoiceBankcode", "use-invoice-bankcode", "use-invoice-bankcode-short", "use-invoice-bankcode-description", "boolean", boolean.class, 0, 0, "false", "false", "false", "", "", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("naam1Ref", "naam1-ref", "naam1-ref-short", "naam1-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("naam2Ref", "naam2-ref", "naam2-ref-short", "naam2-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("naam3Ref", "naam3-ref", "naam3-ref-short", "naam3-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("naam4Ref", "naam4-ref", "naam4-ref-short", "naam4-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("naam5Ref", "naam5-ref", "naam5-ref-short", "naam5-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("straatRef", "straat-ref", "straat-ref-short", "straat-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("huisnummerRef", "huisnummer-ref", "huisnummer-ref-short", "huisnummer-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("afdelingRef", "afdeling-ref", "afdeling-ref-short", "afdeling-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("landRef", "land-ref", "land-ref-short", "land-ref-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("partyID", "party-id", "party-id-short", "party-id-description", "text", java.lang.String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("subscriptKey", "subscript-key", "subscript-key-short", "subscript-key-description", "text", java.lang.String.class, 80, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("userNameProd", "user-name-prod", "user-name-prod-short", "user-name-prod-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("passwordProd", "password-prod", "password-prod-short", "password-prod-description", "password", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("clientSec", "client-sec", "client-sec-short", "client-sec-description", "password", java.lang.String.class, 80, 0, null, "false", "false", "false", "mixed", false, false, null, null)
        , };

    /**
     * Returns the shared static array itself; changing its elements affects every caller.
     */
    public AttributeMeta[] getAttributes() { return attributes; }

    public Class getClassType() { return EverbindingSettings.class; }

    /**
     * Name and description both point at the administratie attribute.
     */
    public String getNameField() { return "administratie"; }

    public String getDescriptionField() { return "administratie"; }

    /**
     * Text keys for this entity's full, short and description labels; the short and description
     * keys add suffixes to the base key.
     */
    public String getTextKey() { return "everbinding-settings"; }

    public String getTextKeyShort() { return "everbinding-settings-short"; }

    public String getTextKeyDescription() { return "everbinding-settings-description"; }

    /**
     * Linear search returning the first entry whose getName() equals name exactly, or null when
     * name is null or nothing matches. The comparison is case-sensitive, so "DataOmgeving" does
     * not match "dataOmgeving".
     */
    public AttributeMeta getAttribute(String name) {

        if ( attributes == null || name == null ) return null;

        for ( int i = 0; i < attributes.length; i++ )
        if ( name.equals( attributes[ i ].getName() ) )
        return attributes[ i ];

        return null;
        }

}
