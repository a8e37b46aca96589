/*
 * Stores, finds, removes and renders mail-history rows, with one manager per DBData and rows
 * addressed by a five-part key: DataOmgeving, Administratie, Gebruiksgroep, Factuurnummer and
 * MailTimeStamp. Creation hands a new MailHistory_Impl to its own assureStorage call. Key lookups
 * check the shared DBPersistenceManager cache first and fall back to a prepared SELECT.
 * Query-based reads pass a Query to QueryImplementation.execute with a short result-form code.
 * Every row that becomes an object goes through getBusinessObject, so a row already cached yields
 * the cached instance. Static key names and attribute metadata describe the twelve fields.
 */
package nl.braravel.billing.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.billing.db.MailHistory;
import nl.braravel.billing.db.MailHistoryDataBean;
import nl.braravel.billing.db.MailHistoryManager;
import nl.braravel.billing.db.MailHistoryPK;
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
 * The constructor is private, so callers must obtain instances through getInstance, which keeps
 * one manager per DBData.
 */
public class MailHistoryManager_Impl extends BusinessObjectManager implements MailHistoryManager {
    private static final String APPLICATION = "billing";

    /**
     * The three XML converters below each use this to create a new document whose root element is
     * "data".
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor(); 
    private static boolean verbose = Log.debug();

    /**
     * Maps logical field names such as "DataOmgeving" to table and column names for a given
     * ConnectionProvider. Every SQL text and every column read in this class resolves names
     * through it instead of hard-coding them.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataMailHistory.getInstance();

    /**
     * The database this manager serves. It is passed to every MailHistory_Impl built here and
     * feeds both the connection provider lookup and the cache key.
     */
    private DBData dbd;
    /**
     * Holds the single manager for each DBData. getInstance fills it lazily, and this class never
     * removes entries.
     */
    private static Hashtable instances = new Hashtable();

    private MailHistoryManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
     * Resolves the default DBData for the "billing" application and delegates to the keyed
     * overload.
     */
    public static MailHistoryManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Equal DBData keys, by Hashtable's equals/hashCode rules, share one manager, so a second call
     * with the same dbd returns the instance made by the first. Null is rejected up front with an
     * explicit message.
     */
    public static MailHistoryManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        MailHistoryManager_Impl inst = (MailHistoryManager_Impl) instances.get(dbd);
        if (inst == null) {
            inst = new MailHistoryManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * The object is persisted through assureStorage before it is returned, and any storage
     * exception reaches the caller.
     */
    public MailHistory create(MailHistoryDataBean bean) throws Exception {
        MailHistory_Impl impl = new MailHistory_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    /**
     * Builds the object from the five key values only; the other eight fields keep whatever the
     * MailHistory_Impl constructor gives them.
     */
    public MailHistory create(String _dataOmgeving, String _administratie, String _gebruiksgroep, long _factuurnummer, java.sql.Timestamp _mailTimeStamp) throws Exception {

        MailHistory_Impl obj = new MailHistory_Impl(dbd, _dataOmgeving, _administratie, _gebruiksgroep, _factuurnummer, _mailTimeStamp);
        obj.assureStorage();

        return obj;
    }

    /**
     * A FinderException from findByPrimaryKey, meaning a cache miss and no matching row, leads to
     * creating a row from the key values alone. Any other exception propagates unchanged.
     */
    public MailHistory findOrCreate(MailHistoryPK key) throws Exception {
        MailHistory obj = null;

        try {
            obj = findByPrimaryKey(key);
        }
        catch (FinderException e) {
            obj = create(key.getDataOmgeving(), key.getAdministratie(), key.getGebruiksgroep(), key.getFactuurnummer(), key.getMailTimeStamp());
        }

        return obj;
    }

    /**
     * Same as create, but returns nothing.
     */
    public void add(MailHistoryDataBean inst) throws Exception {
        MailHistory_Impl impl = new MailHistory_Impl(dbd, inst);
        impl.assureStorage();
    }

    public void removeByPrimaryKey(MailHistoryPK key) throws Exception {
        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cached object is looked up before the delete for two reasons. Under an
        // AtomicDBTransaction the update connection is requested for it, which may be null when
        // nothing is cached. It can also be evicted once the delete succeeds.
        MailHistory cachedObject = getCachedObjectByPrimaryKey(key);

        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else {
            dbc = provider.getConnection();
        }

        // Names the prepared statement on the connection. The SQL text is built only when this
        // connection does not yet hold a statement under that name, and is reused afterwards.
        String pskey = "nl.braravel.billing.db.MailHistory.removeByPrimaryKey";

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
                        + "=? AND "
                        + pmd.getFieldName("Gebruiksgroep", provider)
                        + "=? AND "
                        + pmd.getFieldName("Factuurnummer", provider)
                        + "=? AND "
                        + pmd.getFieldName("MailTimeStamp", provider)
                        + "=?");
            }

            // The binding order must match the WHERE clause: three strings, then Factuurnummer as
            // a long, then MailTimeStamp through setObject.
            prep.setString(1, key.getDataOmgeving());
            prep.setString(2, key.getAdministratie());
            prep.setString(3, key.getGebruiksgroep());
            prep.setLong(4, key.getFactuurnummer());
            prep.setObject(5, key.getMailTimeStamp());

            // x is the number of deleted rows. Zero means no row matched, and the RemoveException
            // is thrown before the cache is touched, so a cached copy stays cached on that path.
            int x = prep.executeUpdate();

            if (x == 0) {
                throw new RemoveException("Key not found");
            }

            // Eviction happens only after a delete that removed at least one row.
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e) {
            // Exceptions other than JSQLException are logged, and every caught exception is
            // rethrown unchanged.
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }

            throw e;
        }
        finally {
            // The connection goes back to the provider on every path, including the
            // RemoveException path.
            provider.returnConnection(dbc);
        }
    }

    /**
     * A cache hit returns without touching the database. On a miss, getResultSet leaves rs
     * positioned on the matching row and getBusinessObject reads that current row. The finally
     * block closes rs whether or not conversion failed, and it logs close errors so they do not
     * replace the method's own outcome.
     */
    public MailHistory findByPrimaryKey(MailHistoryPK key) throws Exception {
        MailHistory mailHistory = getCachedObjectByPrimaryKey(key);
        if (mailHistory != null) {
            return mailHistory;
        }

        ResultSet rs = null;

        try {
            rs = getResultSet(key);

            return (MailHistory) getBusinessObject(rs);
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
     * Runs the key SELECT and returns the ResultSet already advanced onto the first matching row,
     * so callers read columns without calling next. When no row matches, the set is closed and a
     * FinderException is thrown.
     */
    public ResultSet getResultSet(MailHistoryPK key) throws Exception {
        ResultSet rs = null;
        // This statement name differs from the one used by removeByPrimaryKey, so the SELECT and
        // the DELETE are held under separate entries on a connection.
        String pskey = "nl.braravel.billing.db.MailHistory.findByPrimaryKey1";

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
                        + "=? AND "
                        + pmd.getFieldName("Gebruiksgroep", provider)
                        + "=? AND "
                        + pmd.getFieldName("Factuurnummer", provider)
                        + "=? AND "
                        + pmd.getFieldName("MailTimeStamp", provider)
                        + "=?");
            }

            prep.setString(1, key.getDataOmgeving());
            prep.setString(2, key.getAdministratie());
            prep.setString(3, key.getGebruiksgroep());
            prep.setLong(4, key.getFactuurnummer());
            prep.setObject(5, key.getMailTimeStamp());
            prep.executeQuery();
            rs = prep.getResultSet();

            // This next() call both tests for a match and leaves the cursor on that row for the
            // caller.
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
     * Returns null when no cache is configured, which makes callers fall back to the database. The
     * key is a fixed prefix, the DBId and the five key values joined by "|"; a null part becomes
     * "null" through concatenation. For example, DBId "x" with "A", "B", "C", 42 and timestamp t
     * gives prefix + "x|A|B|C|42|" + t.toString(). getBusinessObject builds the same layout from
     * row columns, and the two must stay identical or cached rows are missed.
     */
    public MailHistory getCachedObjectByPrimaryKey(MailHistoryPK key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        Object o = cache.get(new String("991475297_" + dbd.getDBId() + "|" + key.getDataOmgeving() + "|" + key.getAdministratie() + "|" + key.getGebruiksgroep() + "|" + key.getFactuurnummer() + "|" + key.getMailTimeStamp()));
        return (MailHistory) o;
    }

    /**
     * Each call asks DBPersistenceManager afresh; the provider is not held by this manager.
     */
    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * The set clause and the where clause are joined with " WHERE " and translated together, so
     * QueryTranslator maps field names in both to columns via pmd. For example, "a=1" and "b=2"
     * become "UPDATE " + prefix + table + " SET " + the translation of "a=1 WHERE b=2". The method
     * returns the affected row count.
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
            // Here every SQLException is logged before it is rethrown, without the JSQLException
            // filter used by the key methods.
            Log.error(e.getMessage());

            throw e;
        }
        finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Only the where clause is translated. The statement deletes every matching row and returns
     * how many were removed.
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
     * A null query is replaced by a fresh one from QueryFactory.create(). The limit is forced to
     * one object for this execution only, and the finally block restores the caller's previous
     * limit even when execution fails.
     */
    public MailHistory getFirstObject(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create();
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            return (MailHistory) ((QueryImplementation)query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * A null query is replaced by QueryFactory.create(this, null, null, 1000). The short code
     * passed to execute selects the result form, and each code here is paired with the cast
     * applied to execute's result: -1 Collection, -2 ListIterator, -3 Document, -4
     * DocumentFragment, -5 ArrayList.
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
     * Reads onward from the cursor's current position with next(), so rs must sit before its first
     * row, unlike the set returned by getResultSet. An empty set yields an empty list, and each
     * row goes through getBusinessObject so cached instances are reused.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        return impl;
    }

    /**
     * Produces one "mailhistory" element per row under the "data" root. An empty result gives a
     * document with an empty root.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * The rows are appended to a fragment created by a new document; that document's own "data"
     * root is left empty.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }
    
    /**
     * All fragments come from one shared document, and each holds exactly one "mailhistory"
     * element for its row. An empty set yields an empty list.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        Node rec;
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl arrayListImpl = new ArrayListImpl();
        while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            rec = documentFragment.appendChild(document.createElement("mailhistory"));
            addBOFieldsToElement(resultSet, rec, provider);
            arrayListImpl.add(documentFragment);
        }
        return arrayListImpl;
    }

    /**
     * All rows are read eagerly before the iterator is returned, and pointer is set to 0 after the
     * last add.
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
     * Does not move the cursor; it reads the five key columns of the current row. They are
     * assembled in the same "|"-joined layout as getCachedObjectByPrimaryKey, so a row fetched by
     * a query and one fetched by key resolve to the same cached instance. On a miss, or when no
     * cache exists, a new object is built from the row and passed through
     * DBPersistenceManager.cache, whose return value is what the caller gets.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {

        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();

            Object o = cache.get(new String("991475297_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("DataOmgeving", provider)) + "|" + rs.getObject(pmd.getFieldName("Administratie", provider)) + "|" + rs.getObject(pmd.getFieldName("Gebruiksgroep", provider)) + "|" + rs.getObject(pmd.getFieldName("Factuurnummer", provider)) + "|" + rs.getObject(pmd.getFieldName("MailTimeStamp", provider))));

            if (o != null) {
                return o;
            }
        }

        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    /**
     * The new object reads the current row and is bound to this manager's DBData.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new MailHistory_Impl(dbd, rs);
    }
    /**
     * Uses root's owner document as the node factory, so the same loop serves both an Element root
     * and a DocumentFragment root.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();

        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("mailhistory"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    /**
     * Reads the current row and appends one child element per field whose value is non-null and
     * non-blank after trimming; otherwise the element is left out entirely. String columns are
     * trimmed and wrapped in CDATA sections. For example, Subject "  Hi " becomes a subject
     * element holding CDATA "Hi", while a Subject of "   " adds nothing. The method is static and
     * relies only on the static pmd and its arguments.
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

            s = rs.getString(pmd.getFieldName("Gebruiksgroep", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("gebruiksgroep")).appendChild(doc.createCDATASection(s));
            }

            // Non-string columns are read with getObject and rendered with String.valueOf as plain
            // text nodes. For example, a Factuurnummer of 42 becomes the text "42", and
            // MailTimeStamp uses the toString of whatever object the driver returns.
            o = rs.getObject(pmd.getFieldName("Factuurnummer", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("factuurnummer")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("MailTimeStamp", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("mailtimestamp")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("FromAddress", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("fromaddress")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("ToAddress", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("toaddress")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("CCAddress", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("ccaddress")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("BCCAddress", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("bccaddress")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Subject", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("subject")).appendChild(doc.createCDATASection(s));
            }

            // Importance is declared boolean in the metadata, but its text is simply
            // String.valueOf of the driver's object, so the exact wording depends on the column
            // type.
            o = rs.getObject(pmd.getFieldName("Importance", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("importance")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("MailBody", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("mailbody")).appendChild(doc.createCDATASection(s));
            }
        
    }


    /**
     * The returned query is bound to this manager through QueryFactory.create(this).
     */
    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * The property names of the five key fields, in the same order as the SQL parameters and the
     * cache key parts; they also match the first five entries of attributes.
     */
    final static String[] keys = new String[] { "dataOmgeving", "administratie", "gebruiksgroep", "factuurnummer", "mailTimeStamp" };

    public String[] getKeyNames() { return keys; }

    /**
     * One metadata entry per field, twelve in all, with the five key fields first. getAttribute
     * matches requested names against each entry's getName().
     */
    final static nl.quarara.vegas.meta.AttributeMeta[] attributes = new nl.quarara.vegas.meta.AttributeMeta[] {
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("dataOmgeving", "data-omgeving", "data-omgeving-short", "data-omgeving-description", "text", java.lang.String.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("administratie", "administratie", "administratie-short", "administratie-description", "text", java.lang.String.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("gebruiksgroep", "gebruiksgroep", "gebruiksgroep-short", "gebruiksgroep-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("factuurnummer", "factuurnummer", "factuurnummer-short", "factuurnummer-description", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("mailTimeStamp", "mail-time-stamp", "mail-time-stamp-short", "mail-time-stamp-description", "timestamp", java.sql.Timestamp.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("fromAddress", "from-address", "from-address-short", "from-address-description", "text", java.lang.String.class, 254, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("toAddress", "to-address", "to-address-short", "to-address-description", "text", java.lang.String.class, 254, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("cCAddress", "c-caddress", "c-caddress-short", "c-caddress-description", "text", java.lang.String.class, 254, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("bCCAddress", "b-ccaddress", "b-ccaddress-short", "b-ccaddress-description", "text", java.lang.String.class, 254, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("subject", "subject", "subject-short", "subject-description", "text", java.lang.String.class, 80, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("importance", "importance", "importance-short", "importance-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("mailBody", "mail-body", "mail-body-short", "mail-body-description", "text", java.lang.String.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null)
        , };

    public AttributeMeta[] getAttributes() { return attributes; }

    public Class getClassType() { return MailHistory.class; }

    /**
     * Both the name field and the description field point at mailTimeStamp.
     */
    public String getNameField() { return "mailTimeStamp"; }

    public String getDescriptionField() { return "mailTimeStamp"; }

    public String getTextKey() { return "mail-history"; }

    public String getTextKeyShort() { return "mail-history-short"; }

    public String getTextKeyDescription() { return "mail-history-description"; }

    /**
     * Performs a linear, case-sensitive scan and returns the first entry whose getName() equals
     * name. A null name, or no match, returns null; for example "subject" finds the tenth entry
     * while "Subject" returns null.
     */
    public AttributeMeta getAttribute(String name) {

        if ( attributes == null || name == null ) return null;

        for ( int i = 0; i < attributes.length; i++ )
        if ( name.equals( attributes[ i ].getName() ) )
        return attributes[ i ];

        return null;
        }

}
