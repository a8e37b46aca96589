/*
 * Persists invoice-process records of the "billing" application in one database table whose
 * four-part key is data-omgeving, administratie, gebruiksgroep and conceptfactuurnummer. One
 * manager exists per DBData, held in a static table, and every database call borrows a connection
 * from that DBData's provider and returns it in a finally block. Single records are first looked
 * up in the shared DBPersistenceManager cache under a string key built from the DBData id and the
 * four key parts, then read with a prepared SELECT. Query objects are executed against this
 * manager with a short code that selects the result shape. The protected ResultSet overloads turn
 * rows into business objects, lists, an iterator or DOM elements, and static attribute metadata
 * describes each field by name.
 */
package nl.braravel.billing.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.db.InvoiceProcessDataBean;
import nl.braravel.billing.db.InvoiceProcessManager;
import nl.braravel.billing.db.InvoiceProcessPK;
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
 * Singleton-per-DBData manager: callers obtain it through getInstance, never through the private
 * constructor, so all code that uses one DBData shares the same instance.
 */
public class InvoiceProcessManager_Impl extends BusinessObjectManager implements InvoiceProcessManager {
    /**
     * Application name passed to DBData.getDefaultDBData by the no-argument getInstance, so it
     * picks which default database configuration that overload binds to.
     */
    private static final String APPLICATION = "billing";

    /**
     * Shared DOM factory used by getDocument, getDocumentFragment and getDocumentFragmentArrayList
     * to create a fresh owner document with root element "data" for each call.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor(); 
    private static boolean verbose = Log.debug();

    /**
     * Table and column-name mapping shared by every instance and by the static
     * addBOFieldsToElement; each SQL statement resolves logical field names through it per
     * provider, so one mapping serves several databases.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataInvoiceProcess.getInstance();

    /**
     * The database this instance works on; it feeds the connection provider, the cache keys and
     * every InvoiceProcess_Impl the manager creates.
     */
    private DBData dbd;
    /**
     * Registry of managers keyed by DBData. getInstance does a get and then a put, so a second
     * call with an equal DBData returns the first instance.
     */
    private static Hashtable instances = new Hashtable();

    /**
     * Private so that instances only come from getInstance and stay registered in the instances
     * table.
     */
    private InvoiceProcessManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
     * Convenience overload that binds to the default DBData of the "billing" application.
     */
    public static InvoiceProcessManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Returns the manager registered for this DBData, creating and registering it on first use; a
     * null DBData is rejected before any lookup.
     */
    public static InvoiceProcessManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        // Hashtable lookup uses DBData equality, so two distinct but equal DBData objects share
        // one manager.
        InvoiceProcessManager_Impl inst = (InvoiceProcessManager_Impl) instances.get(dbd);
        if (inst == null) {
            inst = new InvoiceProcessManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    /**
     * Exposes the DBData this manager was registered under.
     */
    public DBData getDBData() {
        return dbd;
    }

    /**
     * Builds the business object from a data bean and makes sure it is stored before returning it;
     * any failure from assureStorage propagates to the caller.
     */
    public InvoiceProcess create(InvoiceProcessDataBean bean) throws Exception {
        InvoiceProcess_Impl impl = new InvoiceProcess_Impl(dbd, bean);
        // Storage happens right here, so the returned object already has a persisted row unless
        // assureStorage threw.
        impl.assureStorage();
        return impl;
    }

    /**
     * Creates a record from just its four key values; the remaining fields take whatever defaults
     * InvoiceProcess_Impl gives them, and the record is stored before it is returned.
     */
    public InvoiceProcess create(String _dataOmgeving, String _administratie, String _gebruiksgroep, long _conceptfactuurnummer) throws Exception {

        InvoiceProcess_Impl obj = new InvoiceProcess_Impl(dbd, _dataOmgeving, _administratie, _gebruiksgroep, _conceptfactuurnummer);
        obj.assureStorage();

        return obj;
    }

    /**
     * Returns the existing record for the key, or creates one with only the key values when the
     * lookup throws FinderException; any other exception from the lookup propagates unchanged.
     */
    public InvoiceProcess findOrCreate(InvoiceProcessPK key) throws Exception {
        InvoiceProcess obj = null;

        try {
            // findByPrimaryKey checks the cache first, so a cached object is returned without a
            // database round trip.
            obj = findByPrimaryKey(key);
        }
        catch (FinderException e) {
            // Reached when getResultSet found no row; the new record is built from the same key
            // parts and stored immediately.
            obj = create(key.getDataOmgeving(), key.getAdministratie(), key.getGebruiksgroep(), key.getConceptfactuurnummer());
        }

        return obj;
    }

    /**
     * Same as create, but returns nothing.
     */
    public void add(InvoiceProcessDataBean inst) throws Exception {
        // Behaves like create(InvoiceProcessDataBean) but discards the stored object.
        InvoiceProcess_Impl impl = new InvoiceProcess_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Deletes the row matching all four key parts with a cached prepared statement and then evicts
     * the cached object, if any; a delete that affects no row throws RemoveException.
     */
    public void removeByPrimaryKey(InvoiceProcessPK key) throws Exception {
        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cached object is fetched before the delete so that, inside an AtomicDBTransaction,
        // the connection for update can be tied to it and so it can be evicted afterwards.
        InvoiceProcess cachedObject = getCachedObjectByPrimaryKey(key);

        // Inside an atomic transaction the connection comes from the transaction for this object,
        // which may be null when nothing was cached; otherwise a plain connection is borrowed from
        // the provider.
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else {
            dbc = provider.getConnection();
        }

        // Name under which the connection caches this prepared DELETE, so the SQL text is built
        // once per connection and reused on later calls.
        String pskey = "nl.braravel.billing.db.InvoiceProcess.removeByPrimaryKey";

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            // A null statement means this connection has not prepared the DELETE yet; the SQL is
            // built from the provider's prefix and mapped table and column names, for example
            // prefix "X." and table "T" give " DELETE FROM X.T WHERE ...".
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
                        + pmd.getFieldName("Conceptfactuurnummer", provider)
                        + "=?");
            }

            // Parameter order must follow the WHERE clause: data-omgeving, administratie,
            // gebruiksgroep as strings, then conceptfactuurnummer as a long.
            prep.setString(1, key.getDataOmgeving());
            prep.setString(2, key.getAdministratie());
            prep.setString(3, key.getGebruiksgroep());
            prep.setLong(4, key.getConceptfactuurnummer());

            // executeUpdate returns the number of deleted rows; zero means no row had this key.
            int x = prep.executeUpdate();

            if (x == 0) {
                throw new RemoveException("Key not found");
            }

            // Eviction only happens after a successful delete, so a failed delete leaves the cache
            // untouched.
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e) {
            // Exceptions that are already JSQLException are rethrown without logging; any other
            // SQLException is logged with its message and then rethrown.
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }

            throw e;
        }
        finally {
            // The connection is returned whether the delete succeeded, found nothing or failed.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Looks up one record by key, first in the cache, then in the database; a missing row surfaces
     * as FinderException from getResultSet.
     */
    public InvoiceProcess findByPrimaryKey(InvoiceProcessPK key) throws Exception {
        InvoiceProcess invoiceProcess = getCachedObjectByPrimaryKey(key);
        if (invoiceProcess != null) {
            return invoiceProcess;
        }

        // Kept outside the try so the finally block can close the result set whether or not
        // building the object succeeds.
        ResultSet rs = null;

        try {
            // On return the result set is already positioned on the matching row, which
            // getBusinessObject reads directly.
            rs = getResultSet(key);

            return (InvoiceProcess) getBusinessObject(rs);
        }
        finally {
            // A failure while closing is only logged, so it never hides the object or exception
            // from the try block.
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
     * Runs the prepared SELECT for one key and returns the result set already advanced to its
     * first row; when no row matches, the set is closed and FinderException is thrown.
     */
    public ResultSet getResultSet(InvoiceProcessPK key) throws Exception {
        ResultSet rs = null;
        // Cache name for the prepared SELECT on each connection, separate from the one used for
        // the DELETE.
        String pskey = "nl.braravel.billing.db.InvoiceProcess.findByPrimaryKey1";

        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        // Unlike removeByPrimaryKey, this always takes a plain connection from the provider, even
        // inside an atomic transaction.
        dbc = provider.getConnection();

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            // Built only on first use per connection; selects every column so the result row has
            // all fields the business object and XML export read.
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
                        + pmd.getFieldName("Conceptfactuurnummer", provider)
                        + "=?");
            }

            // Same parameter order and types as in the DELETE: three strings, then the long
            // concept invoice number.
            prep.setString(1, key.getDataOmgeving());
            prep.setString(2, key.getAdministratie());
            prep.setString(3, key.getGebruiksgroep());
            prep.setLong(4, key.getConceptfactuurnummer());
            // The query is executed and its result is fetched with getResultSet rather than taken
            // from the return value of executeQuery.
            prep.executeQuery();
            rs = prep.getResultSet();

            // next() moves onto the first row; callers rely on this position and must not call
            // next() again before reading it.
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
            // The connection goes back to the provider before the result set is returned to the
            // caller.
            provider.returnConnection(dbc);
        }

        return rs;
    }

    /**
     * Returns the cached object for the key, or null when no cache is configured or nothing is
     * stored under the key.
     */
    public InvoiceProcess getCachedObjectByPrimaryKey(InvoiceProcessPK key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        // The cache key joins a fixed prefix, the DBData id and the four key parts with "|"; with
        // DB id D and key ("E","A","G",42) it becomes "-1026864002_D|E|A|G|42". getBusinessObject
        // builds the same layout from a row, and the two must stay identical or lookups miss.
        Object o = cache.get(new String("-1026864002_" + dbd.getDBId() + "|" + key.getDataOmgeving() + "|" + key.getAdministratie() + "|" + key.getGebruiksgroep() + "|" + key.getConceptfactuurnummer()));
        return (InvoiceProcess) o;
    }

    /**
     * Resolves the provider for this manager's DBData on each call; every method that touches the
     * database starts here.
     */
    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * Exposes the shared table and column mapping.
     */
    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * Runs a bulk UPDATE whose SET and WHERE parts are object-query text; both are translated
     * together into SQL column names, and the number of changed rows is returned.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try {
            // setClause and whereClause are joined with " WHERE " before translation, so setClause
            // must hold only assignments; for example "status = 2" and "error = true" become
            // "UPDATE " + prefix + table + " SET " followed by the translated text.
            String update = "UPDATE " + provider.getPrefix()
                    + pmd.getTableName(provider)
                    + " SET "
                    + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);

            // The statement text is built per call and sent directly, not through a cached
            // prepared statement.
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
     * Bulk DELETE for rows matching a translated object-query WHERE clause; returns the number of
     * deleted rows.
     */
    public int generalDelete(String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();

        try {
            // Only whereClause is translated; the table part comes from the provider prefix and
            // the mapped table name, as in generalUpdate.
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
     * Returns at most one object for the query by temporarily setting its maximum to 1. A null
     * query is replaced by a default from QueryFactory.create().
     */
    public InvoiceProcess getFirstObject(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create();
        // The caller's maximum is saved here so the query object is unchanged after this call,
        // even when execute throws.
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            // Code 0 is the shape whose result is cast to a single InvoiceProcess.
            return (InvoiceProcess) ((QueryImplementation)query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            // Restoring in finally means a caller can reuse the same query for getCollection
            // afterwards without it being stuck at one row.
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * Runs the query with code -1, whose result is cast to a Collection; a null query becomes a
     * default query for this manager created with 1000 as its last argument.
     */
    public Collection getCollection(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (Collection)((QueryImplementation)query).execute(this, (short) -1);
    }

    /**
     * Same as getCollection but with code -2, whose result is cast to a ListIterator.
     */
    public ListIterator getListIterator(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (ListIterator)((QueryImplementation)query).execute(this, (short) -2);
    }

    /**
     * Code -3 yields a DOM Document, matching the protected getDocument(ResultSet) overload.
     */
    public Document getDocument(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (Document)((QueryImplementation)query).execute(this, (short) -3);
    }

    /**
     * Code -4 yields a DocumentFragment, matching getDocumentFragment(ResultSet).
     */
    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (DocumentFragment)((QueryImplementation)query).execute(this, (short) -4);
    }

    /**
     * Code -5 yields an ArrayList of fragments, one per row, matching
     * getDocumentFragmentArrayList(ResultSet).
     */
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (ArrayList)((QueryImplementation)query).execute(this, (short) -5);
    }

    /**
     * Reads rows from the current position to the end and turns each into a business object, using
     * the cache when possible; an empty result set gives an empty list.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        return impl;
    }

    /**
     * Wraps all remaining rows in a new Document whose root element is "data", with one
     * "invoiceprocess" child per row.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        // Empty namespace and no doctype; each call gets its own Document, so results of different
        // calls share no nodes.
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * Like getDocument but the rows hang under a fragment with no root element; the fragment's
     * owner is a fresh "data" document that stays unused otherwise.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }
    
    /**
     * Returns a list with one fragment per row, each holding a single "invoiceprocess" element;
     * all fragments share one owner document, so they can be moved into it without importing.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        Node rec;
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl arrayListImpl = new ArrayListImpl();
        while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            rec = documentFragment.appendChild(document.createElement("invoiceprocess"));
            addBOFieldsToElement(resultSet, rec, provider);
            arrayListImpl.add(documentFragment);
        }
        return arrayListImpl;
    }

    /**
     * Loads every remaining row into a ListIteratorImpl and then sets its position back to the
     * start.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        // The adds move the position, so without resetting it to 0 the iterator would start past
        // the last element.
        impl.pointer = 0;
        return impl;
    }

    /**
     * Maps the current row to a business object: a cached instance with the same key wins,
     * otherwise a new InvoiceProcess_Impl is built from the row and passed to
     * DBPersistenceManager.cache, whose return value is returned.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {

        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();

            // Builds the same key layout as getCachedObjectByPrimaryKey from the row's column
            // values via getObject; a cached hit is found only if these string forms match the
            // ones used when the object was cached.
            Object o = cache.get(new String("-1026864002_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("DataOmgeving", provider)) + "|" + rs.getObject(pmd.getFieldName("Administratie", provider)) + "|" + rs.getObject(pmd.getFieldName("Gebruiksgroep", provider)) + "|" + rs.getObject(pmd.getFieldName("Conceptfactuurnummer", provider))));

            if (o != null) {
                return o;
            }
        }

        // Reached when there is no cache or no cached entry for this key.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    /**
     * The row is read at its current position; callers position the result set before calling.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new InvoiceProcess_Impl(dbd, rs);
    }
    /**
     * Appends one "invoiceprocess" element to root for each remaining row; root may be a Document
     * element or a fragment, and its owner document creates the new nodes.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();

        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("invoiceprocess"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    /**
     * Writes the current row's columns as child elements of rec, each named after the field in
     * lower case. Text columns go in CDATA sections; others are turned into strings with
     * String.valueOf and go in text nodes. Values are trimmed, and null or blank values produce no
     * element, so the set of children varies per row.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;


            // For example, a data-omgeving value of " E1 " becomes <dataomgeving> with CDATA "E1",
            // while "   " or SQL NULL adds nothing.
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

            // Numeric, boolean and timestamp columns are read as objects, so their text is
            // whatever String.valueOf gives for the driver's object, e.g. a long 42 becomes "42".
            o = rs.getObject(pmd.getFieldName("Conceptfactuurnummer", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("conceptfactuurnummer")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("Definitieffactuurnummer", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("definitieffactuurnummer")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("Runnummer", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("runnummer")).appendChild(doc.createTextNode(s));
            }


            s = rs.getString(pmd.getFieldName("Omschrijving", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("omschrijving")).appendChild(doc.createCDATASection(s));
            }

            o = rs.getObject(pmd.getFieldName("Status", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("status")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("Error", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("error")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("addWritingPaper", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("addwritingpaper")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("addWritingPaperAtSending", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("addwritingpaperatsending")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("FactuurDatum", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("factuurdatum")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Periode", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("periode")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Boekjaar", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("boekjaar")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("GebrID", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("gebrid")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Volgnr", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("volgnr")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Transnr", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("transnr")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("UserID", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("userid")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Systeem", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("systeem")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("Password", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("password")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("DataBibliotheek", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("databibliotheek")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("GebruiksgroepBoekjaar", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("gebruiksgroepboekjaar")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("FAKVersie", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("fakversie")).appendChild(doc.createCDATASection(s));
            }

            o = rs.getObject(pmd.getFieldName("PDFCreated", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("pdfcreated")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("Sent", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("sent")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("Printed", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("printed")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("MethodeVersturen", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("methodeversturen")).appendChild(doc.createCDATASection(s));
            }

            o = rs.getObject(pmd.getFieldName("Attachments", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("attachments")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("FactuurAfdrukken", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("factuurafdrukken")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("gegevensSoort", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("gegevenssoort")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("SoortXML", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("soortxml")).appendChild(doc.createCDATASection(s));
            }

            o = rs.getObject(pmd.getFieldName("SubmitSequence", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("submitsequence")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("tplIndex", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("tplindex")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("bpIndex", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("bpindex")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("JobLog", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("joblog")).appendChild(doc.createCDATASection(s));
            }

            o = rs.getObject(pmd.getFieldName("SubmitTimeStamp", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("submittimestamp")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("StartTimeStamp", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("starttimestamp")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("EndTimeStamp", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("endtimestamp")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("SessionNumber", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("sessionnumber")).appendChild(doc.createTextNode(s));
            }
        
    }


    /**
     * Returns a new executable query created by QueryFactory for this manager.
     */
    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * Field names of the primary key in the same order as the SQL placeholders and the cache key
     * parts.
     */
    final static String[] keys = new String[] { "dataOmgeving", "administratie", "gebruiksgroep", "conceptfactuurnummer" };

    /**
     * Hands out the static array itself, so a caller that changes it changes it for every manager.
     */
    public String[] getKeyNames() { return keys; }

    /**
     * Field metadata in a fixed order, starting with the four key fields; each entry carries the
     * field name, text keys of the form name, name-short and name-description, a type word and the
     * Java type. getAttribute searches it by the first argument.
     */
    final static nl.quarara.vegas.meta.AttributeMeta[] attributes = new nl.quarara.vegas.meta.AttributeMeta[] {
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("dataOmgeving", "data-omgeving", "data-omgeving-short", "data-omgeving-description", "text", java.lang.String.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("administratie", "administratie", "administratie-short", "administratie-description", "text", java.lang.String.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("gebruiksgroep", "gebruiksgroep", "gebruiksgroep-short", "gebruiksgroep-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("conceptfactuurnummer", "conceptfactuurnummer", "conceptfactuurnummer-short", "conceptfactuurnummer-description", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("definitieffactuurnummer", "definitieffactuurnummer", "definitieffactuurnummer-short", "definitieffactuurnummer-description", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("runnummer", "runnummer", "runnummer-short", "runnummer-description", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("object", "object", "object-short", "object-description", "binary", java.lang.Object.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("omschrijving", "omschrijving", "omschrijving-short", "omschrijving-description", "text", java.lang.String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("status", "status", "status-short", "status-description", "number", int.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("error", "error", "error-short", "error-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("addWritingPaper", "add-writing-paper", "add-writing-paper-short", "add-writing-paper-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("addWritingPaperAtSending", "add-writing-paper-at-sending", "add-writing-paper-at-sending-short", "add-writing-paper-at-sending-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("factuurDatum", "factuur-datum", "factuur-datum-short", "factuur-datum-description", "text", java.lang.String.class, 7, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("periode", "periode", "periode-short", "periode-description", "text", java.lang.String.class, 2, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("boekjaar", "boekjaar", "boekjaar-short", "boekjaar-description", "text", java.lang.String.class, 4, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("gebrID", "gebr-id", "gebr-id-short", "gebr-id-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("volgnr", "volgnr", "volgnr-short", "volgnr-description", "text", java.lang.String.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("transnr", "transnr", "transnr-short", "transnr-description", "text", java.lang.String.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("userID", "user-id", "user-id-short", "user-id-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("systeem", "systeem", "systeem-short", "systeem-description", "text", java.lang.String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("password", "password", "password-short", "password-description", "text", java.lang.String.class, 257, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("dataBibliotheek", "data-bibliotheek", "data-bibliotheek-short", "data-bibliotheek-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("gebruiksgroepBoekjaar", "gebruiksgroep-boekjaar", "gebruiksgroep-boekjaar-short", "gebruiksgroep-boekjaar-description", "text", java.lang.String.class, 4, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("fAKVersie", "f-akversie", "f-akversie-short", "f-akversie-description", "text", java.lang.String.class, 9, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("pDFCreated", "p-dfcreated", "p-dfcreated-short", "p-dfcreated-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("sent", "sent", "sent-short", "sent-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("printed", "printed", "printed-short", "printed-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("methodeVersturen", "methode-versturen", "methode-versturen-short", "methode-versturen-description", "text", java.lang.String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("attachments", "attachments", "attachments-short", "attachments-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("factuurAfdrukken", "factuur-afdrukken", "factuur-afdrukken-short", "factuur-afdrukken-description", "text", java.lang.String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("gegevensSoort", "gegevens-soort", "gegevens-soort-short", "gegevens-soort-description", "text", java.lang.String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("soortXML", "soort-xml", "soort-xml-short", "soort-xml-description", "text", java.lang.String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("submitSequence", "submit-sequence", "submit-sequence-short", "submit-sequence-description", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("tplIndex", "tpl-index", "tpl-index-short", "tpl-index-description", "number", int.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("bpIndex", "bp-index", "bp-index-short", "bp-index-description", "number", int.class, 3, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("jobLog", "job-log", "job-log-short", "job-log-description", "text", java.lang.String.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("submitTimeStamp", "submit-time-stamp", "submit-time-stamp-short", "submit-time-stamp-description", "timestamp", java.sql.Timestamp.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("startTimeStamp", "start-time-stamp", "start-time-stamp-short", "start-time-stamp-description", "timestamp", java.sql.Timestamp.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("endTimeStamp", "end-time-stamp", "end-time-stamp-short", "end-time-stamp-description", "timestamp", java.sql.Timestamp.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("sessionNumber", "session-number", "session-number-short", "session-number-description", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null)
        , };

    /**
     * Returns the shared static metadata array, not a copy.
     */
    public AttributeMeta[] getAttributes() { return attributes; }

    public Class getClassType() { return InvoiceProcess.class; }

    /**
     * Both the name field and the description field are the concept invoice number, one of the key
     * fields.
     */
    public String getNameField() { return "conceptfactuurnummer"; }

    public String getDescriptionField() { return "conceptfactuurnummer"; }

    /**
     * Text keys for the record type as a whole, following the same base, -short and -description
     * pattern as the field entries.
     */
    public String getTextKey() { return "invoice-process"; }

    public String getTextKeyShort() { return "invoice-process-short"; }

    public String getTextKeyDescription() { return "invoice-process-description"; }

    /**
     * Finds a field's metadata by exact, case-sensitive name: "gebrID" matches, "gebrid" returns
     * null.
     */
    public AttributeMeta getAttribute(String name) {

        // A null name gives null instead of an exception.
        if ( attributes == null || name == null ) return null;

        // Linear search over all entries; the first match is returned.
        for ( int i = 0; i < attributes.length; i++ )
        if ( name.equals( attributes[ i ].getName() ) )
        return attributes[ i ];

        // Reached when no entry has this name.
        return null;
        }

}
