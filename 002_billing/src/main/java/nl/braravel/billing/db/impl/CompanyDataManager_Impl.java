/*
 * Loads, stores, deletes and queries CompanyData rows in one database table whose key column is
 * Administratie, turning rows into cached CompanyData_Impl objects or into DOM XML. One manager
 * exists per DBData and is obtained through getInstance. Each database method asks
 * DBPersistenceManager for that DBData's connection provider, takes a connection and hands it back
 * in a finally block. Key lookups check the shared persistence cache first and only query the
 * table on a miss; rows read from a ResultSet become objects through getBusinessObject, which also
 * consults and fills that cache. Query-based getters give a Query to the query engine with a mode
 * code that selects the result shape, and the static metadata at the end describes the 29 text
 * fields and the single key.
 */
package nl.braravel.billing.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.billing.db.CompanyData;
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.braravel.billing.db.CompanyDataManager;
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

public class CompanyDataManager_Impl extends BusinessObjectManager implements CompanyDataManager {
    /**
     * Application name passed to DBData.getDefaultDBData by the no-argument getInstance.
     */
    private static final String APPLICATION = "billing";

    /**
     * Shared DOM implementation from which each XML-producing method creates a fresh document with
     * a "data" root element.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor(); 
    private static boolean verbose = Log.debug();

    /**
     * Table and column name mapping shared by all instances. Every SQL statement and every XML
     * field read resolves names through it for the current provider, so the same code works when
     * providers map names differently.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataCompanyData.getInstance();

    /**
     * Database descriptor this instance is bound to. It is fixed at construction and used both to
     * get the connection provider and as part of each cache key.
     */
    private DBData dbd;
    /**
     * Registry of managers keyed by DBData, filled lazily by getInstance so that repeated calls
     * with the same DBData return the same manager.
     */
    private static Hashtable instances = new Hashtable();

    /**
     * Private so that instances come only from getInstance and the registry stays the single
     * source of managers.
     */
    private CompanyDataManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
     * Resolves the default DBData for the billing application and delegates, so it returns the
     * same manager as getInstance called with that DBData.
     */
    public static CompanyDataManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * A null DBData is rejected with IllegalArgumentException before the registry is touched,
     * because a Hashtable does not accept null keys.
     */
    public static CompanyDataManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        // Lookup then insert: the first call for a DBData builds and stores the manager, and later
        // calls find the stored one.
        CompanyDataManager_Impl inst = (CompanyDataManager_Impl) instances.get(dbd);
        if (inst == null) {
            inst = new CompanyDataManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * Builds a new object from the bean's values and has it make sure it is stored before
     * returning it. Storage failures surface as the thrown Exception.
     */
    public CompanyData create(CompanyDataDataBean bean) throws Exception {
        CompanyData_Impl impl = new CompanyData_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    /**
     * Works like the bean variant, but the new object is built from the key value alone.
     */
    public CompanyData create(String _administratie) throws Exception {

        CompanyData_Impl obj = new CompanyData_Impl(dbd, _administratie);
        obj.assureStorage();

        return obj;
    }

    /**
     * Returns the existing row's object. When findByPrimaryKey reports the key missing through
     * FinderException, it creates one with just that key instead. Any other exception from the
     * lookup propagates without a create attempt.
     */
    public CompanyData findOrCreate(String key) throws Exception {
        CompanyData obj = null;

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
    public void add(CompanyDataDataBean inst) throws Exception {
        // Builds and stores exactly as create(CompanyDataDataBean) does; the object is simply not
        // returned to the caller.
        CompanyData_Impl impl = new CompanyData_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Deletes the row whose Administratie column equals key and evicts the cached object for it.
     * Throws RemoveException when no row matched.
     */
    public void removeByPrimaryKey(String key) throws Exception {
        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cache lookup happens before the delete because the cached object is needed both to
        // choose a connection inside a transaction and to evict it after the row is gone. It is
        // null when the object was never loaded.
        CompanyData cachedObject = getCachedObjectByPrimaryKey(key);

        // Inside an AtomicDBTransaction the connection is chosen for the object being changed, so
        // the delete joins that transaction. Otherwise a plain connection is taken from the
        // provider.
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else {
            dbc = provider.getConnection();
        }

        // Key under which the connection keeps the prepared DELETE. The statement text is built
        // from the table and column names only when this connection has nothing stored under the
        // key yet.
        String pskey = "nl.braravel.billing.db.CompanyData.removeByPrimaryKey";

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey,
                                " DELETE FROM "
                                + provider.getPrefix()
                                + pmd.getTableName(provider)
                                + " WHERE "
                        + pmd.getFieldName("Administratie", provider)
                        + "=?");
            }

            prep.setString(1, key);

            // executeUpdate returns the number of rows deleted, and 0 means the key did not exist.
            // Example: removing "ADM1" twice deletes one row on the first call and throws
            // RemoveException on the second.
            int x = prep.executeUpdate();

            if (x == 0) {
                throw new RemoveException("Key not found");
            }

            // Eviction happens only after a successful delete, so a failed delete, or one that
            // finds no row, leaves the cache as it was.
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e) {
            // SQLExceptions that are not JSQLException are logged before being rethrown, while
            // JSQLExceptions are rethrown without logging here. Either way the caller receives the
            // original exception.
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }

            throw e;
        }
        finally {
            // Runs on success and on every exception, so the connection goes back to the provider
            // even when RemoveException is thrown.
            provider.returnConnection(dbc);
        }
    }

    /**
     * A cache hit returns the shared instance without touching the database. On a miss,
     * getResultSet runs the SELECT and throws FinderException when no row matches.
     */
    public CompanyData findByPrimaryKey(String key) throws Exception {
        CompanyData companyData = getCachedObjectByPrimaryKey(key);
        if (companyData != null) {
            return companyData;
        }

        ResultSet rs = null;

        try {
            rs = getResultSet(key);

            // getResultSet has already moved to the matching row, so getBusinessObject reads that
            // current row without calling next. It also registers the new object in the cache for
            // later lookups.
            return (CompanyData) getBusinessObject(rs);
        }
        finally {
            // The ResultSet is closed whether or not object creation succeeded. A failure to close
            // is only logged and does not replace the result or the original exception.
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
     * Runs the SELECT for one key and returns the ResultSet already positioned on the first
     * matching row. Callers read that row directly and must close the ResultSet, as
     * findByPrimaryKey does.
     */
    public ResultSet getResultSet(String key) throws Exception {
        ResultSet rs = null;
        // Uses a statement key distinct from the DELETE's, so both prepared statements can be kept
        // on the same connection.
        String pskey = "nl.braravel.billing.db.CompanyData.findByPrimaryKey1";

        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        dbc = provider.getConnection();

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            // As in removeByPrimaryKey, the SQL text is assembled only when this connection holds
            // no statement under pskey yet.
            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey,
                                " SELECT * "
                                + " FROM "
                                + provider.getPrefix()
                                + pmd.getTableName(provider)
                                + " WHERE "
                        + pmd.getFieldName("Administratie", provider)
                        + "=?");
            }

            prep.setString(1, key);
            prep.executeQuery();
            rs = prep.getResultSet();

            // Moving to the first row both checks that the key exists and positions the cursor for
            // the caller. With no row, the ResultSet is closed and FinderException signals the
            // miss that findOrCreate relies on.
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
     * Looks only in the persistence cache and never queries the database. Returns null when no
     * cache is configured or the key is not cached.
     */
    public CompanyData getCachedObjectByPrimaryKey(String key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        // The cache key joins a fixed prefix, this DBData's id and the key with "|", so the same
        // key in two databases gives two entries. getBusinessObject builds the identical form from
        // the row's Administratie value, and the two must stay in step for hits to occur. Example:
        // DBId 3 and key "ADM1" give the prefix followed by "3|ADM1".
        Object o = cache.get(new String("-368646837_" + dbd.getDBId() + "|" + key));
        return (CompanyData) o;
    }

    /**
     * Resolved on each call rather than stored, so every operation uses whatever provider
     * DBPersistenceManager currently returns for dbd, which may be an AtomicDBTransaction.
     */
    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * Updates all rows matching whereClause and returns the count. Both clauses are written in
     * object-query terms and are translated into column names by QueryTranslator for this
     * provider.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try {
            // The clauses are joined with " WHERE " before translation, so the translated text
            // supplies both the assignments and the condition that follow SET.
            String update = "UPDATE " + provider.getPrefix()
                    + pmd.getTableName(provider)
                    + " SET "
                    + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);

            // No prepared statement is kept here, because the statement text differs from call to
            // call.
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
     * Deletes every row matching the translated whereClause and returns how many rows were
     * removed.
     */
    public int generalDelete(String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try {
            // Only the condition is translated. The prefix and table name come from the provider
            // and the metadata, as in the other statements.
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
     * Returns the single object the query engine produces in mode 0. A null query is replaced by a
     * fresh QueryFactory query.
     */
    public CompanyData getFirstObject(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create();
        // The caller's object limit is saved and then forced to 1, so at most one object is
        // fetched. The finally block restores it even if execution throws, so a reused Query keeps
        // its own limit. Example: a query limited to 50 runs with 1 and is back at 50 afterwards.
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            return (CompanyData) ((QueryImplementation)query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * Each query getter gives the query engine this manager and a mode code from -1 to -5, then
     * casts the result to the matching type. A null query is replaced with a default query built
     * for this manager. Changing a mode code without changing the return type out of step breaks
     * the cast.
     */
    public Collection getCollection(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (Collection)((QueryImplementation)query).execute(this, (short) -1);
    }

    /**
     * Mode -2 yields a ListIterator.
     */
    public ListIterator getListIterator(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (ListIterator)((QueryImplementation)query).execute(this, (short) -2);
    }

    /**
     * Mode -3 yields a whole DOM Document.
     */
    public Document getDocument(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (Document)((QueryImplementation)query).execute(this, (short) -3);
    }

    /**
     * Mode -4 yields a DocumentFragment.
     */
    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (DocumentFragment)((QueryImplementation)query).execute(this, (short) -4);
    }

    /**
     * Mode -5 yields a list of per-row DocumentFragments.
     */
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (ArrayList)((QueryImplementation)query).execute(this, (short) -5);
    }

    /**
     * Consumes the ResultSet from its current position to the end and calls next before each read,
     * so it expects a cursor placed before the first row. Each row goes through getBusinessObject
     * and may come back as an already cached instance. An empty result gives an empty list.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        return impl;
    }

    /**
     * Creates a new document whose "data" root gets one "companydata" child per remaining row.
     * Zero rows give a document with an empty root.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * Produces the same elements as getDocument, but collects them in a fragment owned by a new
     * document, so a caller can import them or append them under its own parent.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }
    
    /**
     * Returns one fragment per row, each holding a single "companydata" element. All fragments
     * share one owner document, so they can be placed in that document without importing. Example:
     * three rows give a list of three fragments.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        Node rec;
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl arrayListImpl = new ArrayListImpl();
        while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            // appendChild returns the element just added, and addBOFieldsToElement then fills it.
            rec = documentFragment.appendChild(document.createElement("companydata"));
            addBOFieldsToElement(resultSet, rec, provider);
            arrayListImpl.add(documentFragment);
        }
        return arrayListImpl;
    }

    /**
     * Loads every remaining row into the iterator before handing it out, so the database cursor is
     * fully consumed here.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        // pointer is set to 0 after filling, which is the start of the loaded rows.
        impl.pointer = 0;
        return impl;
    }

    /**
     * Converts the current row to a CompanyData. When a cached instance with the same key exists
     * it is reused, so callers share a single object per row. Otherwise a new one is built and
     * registered through DBPersistenceManager.cache, and that call's return value is what the
     * caller gets.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {

        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();

            // The cache key is built from the row's Administratie value in the same form as in
            // getCachedObjectByPrimaryKey. The column is read by its mapped name for the current
            // provider.
            Object o = cache.get(new String("-368646837_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Administratie", provider))));

            if (o != null) {
                return o;
            }
        }

        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    /**
     * The new object reads its values from the current row and is tied to this manager's DBData.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new CompanyData_Impl(dbd, rs);
    }
    /**
     * Appends one "companydata" element per remaining row under root, which may be a document
     * element or a fragment. Elements are created through the root's owner document so that they
     * belong to the same tree.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();

        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("companydata"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    /**
     * Writes the fields of the current row as child elements of rec. It is static and keeps no
     * state apart from the shared metadata, so it works with any row of this table.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;


            // Every field follows one pattern: read it as a string by its mapped column name, trim
            // it, and append an element holding the value in a CDATA section only when something
            // is left. Null and blank values produce no element at all. Example: " Amsterdam "
            // yields a city element holding "Amsterdam", while "   " yields no city element.
            s = rs.getString(pmd.getFieldName("Administratie", provider));
            // The trimmed value is assigned back to s, so the trimmed text, not the raw column
            // value, is written.
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("administratie")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("CompanyName", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("companyname")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Name1", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("name1")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Name2", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("name2")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Name3", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("name3")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Name4", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("name4")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Name5", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("name5")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Name6", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("name6")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Name7", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("name7")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Name8", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("name8")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Name9", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("name9")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Name10", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("name10")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Street", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("street")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("HouseNumber", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("housenumber")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("PostalCode", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("postalcode")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("City", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("city")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Country", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("country")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("ISOCountry", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("isocountry")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Department", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("department")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("ContactPerson", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("contactperson")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("VATNumber", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("vatnumber")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("ChamberOfCommerceNo", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("chamberofcommerceno")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("ChamberOfCommerceLocation", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("chamberofcommercelocation")).appendChild(doc.createCDATASection(s));
            }

            // The column name contains a hyphen while the element name drops it, giving
            // "emailaddress".
            s = rs.getString(pmd.getFieldName("E-mailAddress", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("emailaddress")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Website", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("website")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Telephone", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("telephone")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Fax", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("fax")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("OINnumber", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("oinnumber")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("PeppolID", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("peppolid")).appendChild(doc.createCDATASection(s));
            }
        
    }


    /**
     * Wraps this manager in an executable query built by QueryFactory.
     */
    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * Names of the key attributes: only administratie, the attribute that maps to the
     * Administratie column used in every key-based statement.
     */
    final static String[] keys = new String[] { "administratie" };

    public String[] getKeyNames() { return keys; }

    /**
     * One metadata entry per field, 29 in total, in the same order as the elements
     * addBOFieldsToElement writes. Each entry gives the attribute name, its text key with short
     * and description variants, the type "text" and the Java class String. getAttribute searches
     * this array by the first argument.
     */
    final static nl.quarara.vegas.meta.AttributeMeta[] attributes = new nl.quarara.vegas.meta.AttributeMeta[] {
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("administratie", "administratie", "administratie-short", "administratie-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("companyName", "company-name", "company-name-short", "company-name-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("name1", "name1", "name1-short", "name1-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("name2", "name2", "name2-short", "name2-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("name3", "name3", "name3-short", "name3-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("name4", "name4", "name4-short", "name4-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("name5", "name5", "name5-short", "name5-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("name6", "name6", "name6-short", "name6-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("name7", "name7", "name7-short", "name7-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("name8", "name8", "name8-short", "name8-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("name9", "name9", "name9-short", "name9-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("name10", "name10", "name10-short", "name10-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("street", "street", "street-short", "street-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("houseNumber", "house-number", "house-number-short", "house-number-description", "text", java.lang.String.class, 12, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("postalCode", "postal-code", "postal-code-short", "postal-code-description", "text", java.lang.String.class, 7, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("city", "city", "city-short", "city-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("country", "country", "country-short", "country-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("iSOCountry", "i-socountry", "i-socountry-short", "i-socountry-description", "text", java.lang.String.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("department", "department", "department-short", "department-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("contactPerson", "contact-person", "contact-person-short", "contact-person-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("vATNumber", "v-atnumber", "v-atnumber-short", "v-atnumber-description", "text", java.lang.String.class, 17, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("chamberOfCommerceNo", "chamber-of-commerce-no", "chamber-of-commerce-no-short", "chamber-of-commerce-no-description", "text", java.lang.String.class, 8, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("chamberOfCommerceLocation", "chamber-of-commerce-location", "chamber-of-commerce-location-short", "chamber-of-commerce-location-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("eMailAddress", "e-mail-address", "e-mail-address-short", "e-mail-address-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("website", "website", "website-short", "website-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("telephone", "telephone", "telephone-short", "telephone-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("fax", "fax", "fax-short", "fax-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("oINnumber", "o-innumber", "o-innumber-short", "o-innumber-description", "text", java.lang.String.class, 20, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("peppolID", "peppol-id", "peppol-id-short", "peppol-id-description", "text", java.lang.String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null)
        , };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public AttributeMeta[] getAttributes() { return attributes; }

    public Class getClassType() { return CompanyData.class; }

    /**
     * administratie serves as both the name field and the description field, just as it is the
     * only key.
     */
    public String getNameField() { return "administratie"; }

    public String getDescriptionField() { return "administratie"; }

    /**
     * Text keys for the whole type follow the same -short and -description suffix scheme as the
     * attribute entries.
     */
    public String getTextKey() { return "company-data"; }

    public String getTextKeyShort() { return "company-data-short"; }

    public String getTextKeyDescription() { return "company-data-description"; }

    /**
     * Performs a linear, case-sensitive search on attribute name and returns null for a null name
     * or when no entry matches. Example: "companyName" finds the second entry, while "companyname"
     * returns null.
     */
    public AttributeMeta getAttribute(String name) {

        if ( attributes == null || name == null ) return null;

        for ( int i = 0; i < attributes.length; i++ )
        if ( name.equals( attributes[ i ].getName() ) )
        return attributes[ i ];

        return null;
        }

}
