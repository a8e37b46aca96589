/*
 * Maps rows of one billing table, keyed on the four columns DataOmgeving, Gebruiksgroep,
 * Conceptnummer and VolgnummerRoute, to RoutetabelFactuur objects, and keeps one manager per
 * DBData. Lookups by key try the shared cache from DBPersistenceManager first and only then run a
 * prepared SELECT. Objects built from rows are put into that cache, and removal by key takes them
 * out again. Query-based reads pass a Query to QueryImplementation.execute with a per-method mode
 * code, and the protected methods below turn a ResultSet into objects, collections, iterators or
 * DOM nodes. Each SQL method takes a connection from the ConnectionProvider for its DBData and
 * returns it in a finally block.
 */
package nl.braravel.billing.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.billing.db.RoutetabelFactuur;
import nl.braravel.billing.db.RoutetabelFactuurDataBean;
import nl.braravel.billing.db.RoutetabelFactuurManager;
import nl.braravel.billing.db.RoutetabelFactuurPK;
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

public class RoutetabelFactuurManager_Impl extends BusinessObjectManager implements RoutetabelFactuurManager {
    /**
     * Name of the application whose default DBData the no-argument getInstance uses.
     */
    private static final String APPLICATION = "billing";

    /**
     * Shared DOM factory; every XML result starts from a fresh document created here with root
     * element data.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor(); 
    private static boolean verbose = Log.debug();

    /**
     * Table and column naming for all SQL in this class; names are always looked up through a
     * ConnectionProvider rather than written literally.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataRoutetabelFactuur.getInstance();

    /**
     * The database this manager works against; it is fixed at construction and is part of every
     * cache key built here.
     */
    private DBData dbd;
    /**
     * One manager per DBData, keyed by the DBData object itself and filled lazily by getInstance.
     */
    private static Hashtable instances = new Hashtable();

    /**
     * Private so that instances come only from getInstance and stay one per DBData.
     */
    private RoutetabelFactuurManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    public static RoutetabelFactuurManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Returns the manager stored for this DBData, creating and storing it on first use. A null
     * DBData is rejected with IllegalArgumentException before the table is consulted, since a
     * Hashtable cannot take a null key.
     */
    public static RoutetabelFactuurManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        RoutetabelFactuurManager_Impl inst = (RoutetabelFactuurManager_Impl) instances.get(dbd);
        if (inst == null) {
            inst = new RoutetabelFactuurManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * Builds an object from the bean's values, bound to this manager's DBData, and runs
     * assureStorage on it before handing it out.
     */
    public RoutetabelFactuur create(RoutetabelFactuurDataBean bean) throws Exception {
        RoutetabelFactuur_Impl impl = new RoutetabelFactuur_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    /**
     * Builds an object from only the four key values; any other column values are left to the
     * object's constructor.
     */
    public RoutetabelFactuur create(String _dataOmgeving, String _gebruiksgroep, long _conceptnummer, int _volgnummerRoute) throws Exception {

        RoutetabelFactuur_Impl obj = new RoutetabelFactuur_Impl(dbd, _dataOmgeving, _gebruiksgroep, _conceptnummer, _volgnummerRoute);
        obj.assureStorage();

        return obj;
    }

    /**
     * Returns the existing object for the key. It creates one from the key's four parts only when
     * findByPrimaryKey signals absence with FinderException; any other exception propagates
     * unchanged.
     */
    public RoutetabelFactuur findOrCreate(RoutetabelFactuurPK key) throws Exception {
        RoutetabelFactuur obj = null;

        try {
            obj = findByPrimaryKey(key);
        }
        catch (FinderException e) {
            obj = create(key.getDataOmgeving(), key.getGebruiksgroep(), key.getConceptnummer(), key.getVolgnummerRoute());
        }

        return obj;
    }

    /**
     * Same as create, but returns nothing.
     */
    public void add(RoutetabelFactuurDataBean inst) throws Exception {
        RoutetabelFactuur_Impl impl = new RoutetabelFactuur_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Deletes the single row with this key and drops the cached object for it. Throws
     * RemoveException when no row matched, so removing a missing key is an error rather than a
     * no-op, and in that case the cache is left as it was.
     */
    public void removeByPrimaryKey(RoutetabelFactuurPK key) throws Exception {
        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cached object is fetched before the connection because an AtomicDBTransaction needs
        // it to choose its update connection; it may be null when nothing is cached.
        RoutetabelFactuur cachedObject = getCachedObjectByPrimaryKey(key);

        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else {
            dbc = provider.getConnection();
        }

        // Name under which the connection keeps this prepared statement: the first call prepares
        // it with the DELETE text, and later calls reuse it.
        String pskey = "nl.braravel.billing.db.RoutetabelFactuur.removeByPrimaryKey";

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
                        + pmd.getFieldName("Gebruiksgroep", provider)
                        + "=? AND "
                        + pmd.getFieldName("Conceptnummer", provider)
                        + "=? AND "
                        + pmd.getFieldName("VolgnummerRoute", provider)
                        + "=?");
            }

            // Bind order must match the WHERE clause: two strings, then the long, then the int.
            prep.setString(1, key.getDataOmgeving());
            prep.setString(2, key.getGebruiksgroep());
            prep.setLong(3, key.getConceptnummer());
            prep.setInt(4, key.getVolgnummerRoute());

            int x = prep.executeUpdate();

            // Zero affected rows means the key was not in the table.
            if (x == 0) {
                throw new RemoveException("Key not found");
            }

            // The object leaves the cache only after the delete has affected a row, so a failed or
            // empty delete leaves the cache untouched.
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e) {
            // JSQLException errors are rethrown without logging here, and other SQL errors are
            // logged first; either way the caller receives the same exception.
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
     * Cache first, then database: a cached instance is returned as it is, without a query. On a
     * miss the row is read through getResultSet, which already positions on the first row or
     * throws FinderException, and getBusinessObject turns it into an object and caches it.
     */
    public RoutetabelFactuur findByPrimaryKey(RoutetabelFactuurPK key) throws Exception {
        RoutetabelFactuur routetabelFactuur = getCachedObjectByPrimaryKey(key);
        if (routetabelFactuur != null) {
            return routetabelFactuur;
        }

        ResultSet rs = null;

        try {
            rs = getResultSet(key);

            return (RoutetabelFactuur) getBusinessObject(rs);
        }
        finally {
            // Closes the ResultSet in every outcome; a failure while closing is only logged, so it
            // cannot replace the method's result or exception.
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
     * Runs the key SELECT and returns the ResultSet already advanced to the matching row, so
     * callers read columns without calling next. A missing key closes the set and throws
     * FinderException.
     */
    public ResultSet getResultSet(RoutetabelFactuurPK key) throws Exception {
        ResultSet rs = null;
        // Statement name for the key lookup; it is prepared once per connection and reused on
        // later calls.
        String pskey = "nl.braravel.billing.db.RoutetabelFactuur.findByPrimaryKey1";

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
                        + pmd.getFieldName("Gebruiksgroep", provider)
                        + "=? AND "
                        + pmd.getFieldName("Conceptnummer", provider)
                        + "=? AND "
                        + pmd.getFieldName("VolgnummerRoute", provider)
                        + "=?");
            }

            prep.setString(1, key.getDataOmgeving());
            prep.setString(2, key.getGebruiksgroep());
            prep.setLong(3, key.getConceptnummer());
            prep.setInt(4, key.getVolgnummerRoute());
            prep.executeQuery();
            rs = prep.getResultSet();

            // Moving to the first row here is what lets findByPrimaryKey pass the set straight to
            // getBusinessObject.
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
     * Looks the key up in the shared cache without touching the database and returns null when no
     * cache is configured or the key is absent. The cache key is a fixed prefix followed by the DB
     * id and the four key parts joined by "|"; for example, DB id 7 and key (A, G, 42, 3) give the
     * prefix followed by 7|A|G|42|3.
     */
    public RoutetabelFactuur getCachedObjectByPrimaryKey(RoutetabelFactuurPK key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        Object o = cache.get(new String("210843287_" + dbd.getDBId() + "|" + key.getDataOmgeving() + "|" + key.getGebruiksgroep() + "|" + key.getConceptnummer() + "|" + key.getVolgnummerRoute()));
        return (RoutetabelFactuur) o;
    }

    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * Runs an UPDATE on every row matching whereClause and returns the affected row count. Both
     * clauses are written in object terms; they are joined as setClause WHERE whereClause and
     * translated as one string, so the translated text supplies both the SET list and the
     * condition. This method does not touch the object cache.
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
     * Deletes every row matching the translated whereClause and returns the count. Unlike
     * removeByPrimaryKey, it does not require a match and does not evict cached objects.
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
     * Runs the query with its object limit temporarily set to 1 and casts the single result. The
     * caller's previous limit is restored in finally, so the same Query is unchanged afterwards
     * even when execution fails; a null query is replaced by a fresh default one.
     */
    public RoutetabelFactuur getFirstObject(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create();
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            return (RoutetabelFactuur) ((QueryImplementation)query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * Each public query method uses a default query for this manager when given null, then passes
     * execute a mode code that differs per method, and casts the result to the type that mode must
     * return.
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
     * Wraps every remaining row of rs, from its current position, into an object through
     * getBusinessObject, so rows that are already cached come back as the cached instances. An
     * empty set gives an empty list.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        return impl;
    }

    /**
     * Builds a new document whose root element data holds one routetabelfactuur element per row.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * Same element layout as getDocument, but the row elements are collected in a fragment rather
     * than under the root element; the fragment still belongs to a new document.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }
    
    /**
     * Gives one fragment per row, each holding a single routetabelfactuur element, instead of one
     * node for all rows. Every fragment shares the one owner document created before the loop.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        Node rec;
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl arrayListImpl = new ArrayListImpl();
        while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            rec = documentFragment.appendChild(document.createElement("routetabelfactuur"));
            addBOFieldsToElement(resultSet, rec, provider);
            arrayListImpl.add(documentFragment);
        }
        return arrayListImpl;
    }

    /**
     * Fills the iterator with every remaining row, then sets its pointer to 0 so that iteration
     * starts at the first loaded object rather than after the last one added.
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
     * Returns the cached object for the current row when one exists; otherwise it builds a new one
     * from the row and stores it in the cache. The cache key reads the four key columns with
     * getObject and joins them the same way getCachedObjectByPrimaryKey does. An object loaded by
     * a query and later looked up by key therefore resolves to the same instance, as long as the
     * column values print the way the key getters do.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {

        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();

            Object o = cache.get(new String("210843287_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("DataOmgeving", provider)) + "|" + rs.getObject(pmd.getFieldName("Gebruiksgroep", provider)) + "|" + rs.getObject(pmd.getFieldName("Conceptnummer", provider)) + "|" + rs.getObject(pmd.getFieldName("VolgnummerRoute", provider))));

            if (o != null) {
                return o;
            }
        }

        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    /**
     * Reads the current row into a new object bound to this manager's DBData; this step never
     * consults the cache.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new RoutetabelFactuur_Impl(dbd, rs);
    }
    /**
     * Appends one routetabelfactuur element per remaining row to root. Elements are created
     * through root's owner document, which works for both a document element and a fragment.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();

        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("routetabelfactuur"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    /**
     * Writes the current row's columns as child elements of rec, named by the lower-cased field
     * name. Text columns are trimmed and wrapped in CDATA, while other columns go through
     * String.valueOf into a plain text node. A null or blank value adds no element at all: Locatie
     * "  X1 " gives locatie with CDATA X1, while a null TimestampAfgehandeld is simply absent. It
     * is static and uses only the shared metadata, so it needs no manager instance.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;


            // Child elements follow the order of these blocks, which matches the attributes array
            // rather than the key order.
            s = rs.getString(pmd.getFieldName("DataOmgeving", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("dataomgeving")).appendChild(doc.createCDATASection(s));
            }

            // Non-text columns are read with getObject, so a SQL NULL stays null and produces no
            // element instead of being printed as 0.
            o = rs.getObject(pmd.getFieldName("Conceptnummer", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("conceptnummer")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("RouteCode", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("routecode")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Gebruiksgroep", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("gebruiksgroep")).appendChild(doc.createCDATASection(s));
            }

            o = rs.getObject(pmd.getFieldName("VolgnummerRoute", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("volgnummerroute")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("Locatie", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("locatie")).appendChild(doc.createCDATASection(s));
            }

            o = rs.getObject(pmd.getFieldName("IndicatieLocatie", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("indicatielocatie")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("TimestampOntvangen ", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("timestampontvangen")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("TimestampAfgehandeld", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("timestampafgehandeld")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("Doorgestuurd", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("doorgestuurd")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("GebruikerDoorgestuurd", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("gebruikerdoorgestuurd")).appendChild(doc.createCDATASection(s));
            }

            o = rs.getObject(pmd.getFieldName("TmestampDoorgestuurd", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("tmestampdoorgestuurd")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("Afgekeurd", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("afgekeurd")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("RedenAfkeuren", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("redenafkeuren")).appendChild(doc.createCDATASection(s));
            }

            o = rs.getObject(pmd.getFieldName("WachtOp", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("wachtop")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("RedenWachtOp", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("redenwachtop")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("GebruikerGeaccordeerd", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("gebruikergeaccordeerd")).appendChild(doc.createCDATASection(s));
            }
        
    }


    /**
     * Returns an executable query bound to this manager, for callers that build their own
     * criteria.
     */
    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * Java attribute names of the four key fields, in the same order in which the key statements
     * bind their parameters.
     */
    final static String[] keys = new String[] { "dataOmgeving", "gebruiksgroep", "conceptnummer", "volgnummerRoute" };

    public String[] getKeyNames() { return keys; }

    /**
     * Metadata for each of the seventeen mapped fields, in the same order as the XML export. Each
     * entry starts with the attribute name, then the text keys for label, short label and
     * description, a type label and the Java type.
     */
    final static nl.quarara.vegas.meta.AttributeMeta[] attributes = new nl.quarara.vegas.meta.AttributeMeta[] {
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("dataOmgeving", "data-omgeving", "data-omgeving-short", "data-omgeving-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("conceptnummer", "conceptnummer", "conceptnummer-short", "conceptnummer-description", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("routeCode", "route-code", "route-code-short", "route-code-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("gebruiksgroep", "gebruiksgroep", "gebruiksgroep-short", "gebruiksgroep-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("volgnummerRoute", "volgnummer-route", "volgnummer-route-short", "volgnummer-route-description", "number", int.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("locatie", "locatie", "locatie-short", "locatie-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("indicatieLocatie", "indicatie-locatie", "indicatie-locatie-short", "indicatie-locatie-description", "number", int.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("timestampOntvangen", "timestamp-ontvangen", "timestamp-ontvangen-short", "timestamp-ontvangen-description", "timestamp", java.sql.Timestamp.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("timestampAfgehandeld", "timestamp-afgehandeld", "timestamp-afgehandeld-short", "timestamp-afgehandeld-description", "timestamp", java.sql.Timestamp.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("doorgestuurd", "doorgestuurd", "doorgestuurd-short", "doorgestuurd-description", "number", int.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("gebruikerDoorgestuurd", "gebruiker-doorgestuurd", "gebruiker-doorgestuurd-short", "gebruiker-doorgestuurd-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("tmestampDoorgestuurd", "tmestamp-doorgestuurd", "tmestamp-doorgestuurd-short", "tmestamp-doorgestuurd-description", "timestamp", java.sql.Timestamp.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("afgekeurd", "afgekeurd", "afgekeurd-short", "afgekeurd-description", "number", int.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("redenAfkeuren", "reden-afkeuren", "reden-afkeuren-short", "reden-afkeuren-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("wachtOp", "wacht-op", "wacht-op-short", "wacht-op-description", "number", int.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("redenWachtOp", "reden-wacht-op", "reden-wacht-op-short", "reden-wacht-op-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("gebruikerGeaccordeerd", "gebruiker-geaccordeerd", "gebruiker-geaccordeerd-short", "gebruiker-geaccordeerd-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null)
        , };

    public AttributeMeta[] getAttributes() { return attributes; }

    public Class getClassType() { return RoutetabelFactuur.class; }

    /**
     * The name field and the description field both resolve to volgnummerRoute.
     */
    public String getNameField() { return "volgnummerRoute"; }

    public String getDescriptionField() { return "volgnummerRoute"; }

    public String getTextKey() { return "routetabel-factuur"; }

    public String getTextKeyShort() { return "routetabel-factuur-short"; }

    public String getTextKeyDescription() { return "routetabel-factuur-description"; }

    /**
     * Linear search by exact, case-sensitive attribute name: volgnummerRoute matches, but
     * VolgnummerRoute does not. Returns null for a null name or an unknown one.
     */
    public AttributeMeta getAttribute(String name) {

        if ( attributes == null || name == null ) return null;

        for ( int i = 0; i < attributes.length; i++ )
        if ( name.equals( attributes[ i ].getName() ) )
        return attributes[ i ];

        return null;
        }

}
