/*
 * Manages GebruikerAccorderen rows, keeping one manager per DBData in a static table. A key lookup
 * checks the shared DBPersistenceManager cache first. On a miss it runs a prepared SELECT and
 * wraps the row in a GebruikerAccorderen_Impl, which is then cached. Creation hands a new
 * GebruikerAccorderen_Impl to its own assureStorage, which does the INSERT. Deletion runs a
 * prepared DELETE and evicts the cached object. Query results are handed to
 * QueryImplementation.execute with a short mode code, which calls back into the protected
 * ResultSet converters here to build objects, lists, iterators or DOM trees. Each SQL method takes
 * a connection from the ConnectionProvider and returns it in a finally block.
 */
package nl.braravel.billing.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.billing.db.GebruikerAccorderen;
import nl.braravel.billing.db.GebruikerAccorderenDataBean;
import nl.braravel.billing.db.GebruikerAccorderenManager;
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

public class GebruikerAccorderenManager_Impl extends BusinessObjectManager implements GebruikerAccorderenManager {
    /**
     * Application name passed to DBData.getDefaultDBData by the no-argument getInstance.
     */
    private static final String APPLICATION = "billing";

    /**
     * Supplies the DOM implementation that getDocument, getDocumentFragment and
     * getDocumentFragmentArrayList use to create their owner documents.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor(); 
    private static boolean verbose = Log.debug();

    /**
     * Shared metadata that turns logical field names such as "Gebruiker" into the table and column
     * names used by a given provider.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataGebruikerAccorderen.getInstance();

    /**
     * The database this manager serves; its DB id is part of every cache key built here.
     */
    private DBData dbd;
    /**
     * Maps each DBData to its single manager; getInstance fills it on first request, so equal
     * DBData keys share one manager.
     */
    private static Hashtable instances = new Hashtable();

    /**
     * Private so that managers are only obtained through getInstance and the instances table.
     */
    private GebruikerAccorderenManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    public static GebruikerAccorderenManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Returns the registered manager for dbd, creating and registering one on the first request; a
     * null dbd is rejected with IllegalArgumentException rather than stored as a key.
     */
    public static GebruikerAccorderenManager getInstance(DBData dbd) {
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        GebruikerAccorderenManager_Impl inst = (GebruikerAccorderenManager_Impl) instances.get(dbd);
        if (inst == null) {
            inst = new GebruikerAccorderenManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * The GebruikerAccorderen_Impl constructor copies the bean without touching the database;
     * assureStorage then performs the INSERT because the new object is not yet stored (unless the
     * save is deferred to a transaction).
     */
    public GebruikerAccorderen create(GebruikerAccorderenDataBean bean) throws Exception {
        GebruikerAccorderen_Impl impl = new GebruikerAccorderen_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    /**
     * Only the key is set; the other fields keep the defaults of the GebruikerAccorderen_Impl (""
     * for text, null for dates and the timestamp, false for flags) and are inserted with those
     * values.
     */
    public GebruikerAccorderen create(String _gebruiker) throws Exception {

        GebruikerAccorderen_Impl obj = new GebruikerAccorderen_Impl(dbd, _gebruiker);
        obj.assureStorage();

        return obj;
    }

    /**
     * Only a FinderException (no row for the key) leads to creation; any other failure from the
     * lookup propagates unchanged.
     */
    public GebruikerAccorderen findOrCreate(String key) throws Exception {
        GebruikerAccorderen obj = null;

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
    public void add(GebruikerAccorderenDataBean inst) throws Exception {
        GebruikerAccorderen_Impl impl = new GebruikerAccorderen_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Deletes the row whose Gebruiker column equals key. If no row is deleted, this throws
     * RemoveException. Otherwise it drops the matching cached object so later lookups go to the
     * database.
     */
    public void removeByPrimaryKey(String key) throws Exception {
        DBConnection dbc = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cached object is fetched before the connection so that, inside a transaction, the
        // update connection can be requested for that object; it is null when nothing is cached.
        GebruikerAccorderen cachedObject = getCachedObjectByPrimaryKey(key);

        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else {
            dbc = provider.getConnection();
        }

        // Statement key under which the connection caches the prepared DELETE; the SQL text is
        // built only when the connection has no statement for this key yet.
        String pskey = "nl.braravel.billing.db.GebruikerAccorderen.removeByPrimaryKey";

        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);

            if (prep == null) {
                prep = dbc.getPreparedStatement(pskey,
                                " DELETE FROM "
                                + provider.getPrefix()
                                + pmd.getTableName(provider)
                                + " WHERE "
                        + pmd.getFieldName("Gebruiker", provider)
                        + "=?");
            }

            prep.setString(1, key);

            int x = prep.executeUpdate();

            // Zero affected rows means no row had this key; the exception is thrown before the
            // cache eviction, so a cached object stays in the cache in that case.
            if (x == 0) {
                throw new RemoveException("Key not found");
            }

            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e) {
            // JSQLException instances are passed on without logging; any other SQLException is
            // logged first and then rethrown.
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }

            throw e;
        }
        finally {
            // The connection goes back to the provider on success and on every exception path.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Returns the cached object for the key without running SQL if there is one; otherwise
     * getResultSet positions on the row and getBusinessObject wraps and caches it. The result set
     * is closed in the finally block, and a failure while closing is only logged so it cannot
     * replace the real outcome.
     */
    public GebruikerAccorderen findByPrimaryKey(String key) throws Exception {
        GebruikerAccorderen gebruikerAccorderen = getCachedObjectByPrimaryKey(key);
        if (gebruikerAccorderen != null) {
            return gebruikerAccorderen;
        }

        ResultSet rs = null;

        try {
            rs = getResultSet(key);

            return (GebruikerAccorderen) getBusinessObject(rs);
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
     * Runs the prepared SELECT for one key and returns the ResultSet already advanced to the
     * matching row, so callers read columns without calling next(); the caller is responsible for
     * closing it.
     */
    public ResultSet getResultSet(String key) throws Exception {
        ResultSet rs = null;
        String pskey = "nl.braravel.billing.db.GebruikerAccorderen.findByPrimaryKey1";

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
                        + pmd.getFieldName("Gebruiker", provider)
                        + "=?");
            }

            prep.setString(1, key);
            prep.executeQuery();
            rs = prep.getResultSet();

            // No row for the key: the result set is closed here and FinderException is thrown,
            // which findOrCreate and refreshData rely on to detect a missing row.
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
     * Builds the cache key as the fixed prefix, the DB id, "|" and the key, e.g. DB id 3 and key
     * "abc" give prefix + "3|abc". This must match GebruikerAccorderen_Impl.getCacheKey. That
     * method trims the stored key, while the key here is used as given. A null cache means caching
     * is off and the result is null.
     */
    public GebruikerAccorderen getCachedObjectByPrimaryKey(String key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        Object o = cache.get(new String("-739236016_" + dbd.getDBId() + "|" + key));
        return (GebruikerAccorderen) o;
    }

    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * Prefixes "UPDATE <prefix><table> SET " to the translated text of setClause + " WHERE " +
     * whereClause and returns the affected row count. For example, setClause "Vervanger='x'" and
     * whereClause "Gebruiker='a'" are translated together as one string. Cached objects are not
     * updated by this.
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
     * Deletes every row matching the translated whereClause and returns the row count; cached
     * objects for those rows are neither evicted nor marked deleted here.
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
     * Temporarily limits the query to one object and runs it in mode 0, which yields a single
     * GebruikerAccorderen. The previous limit is restored in finally, so a query passed in by the
     * caller is left as it was. A null query is replaced by a fresh QueryFactory query.
     */
    public GebruikerAccorderen getFirstObject(Query query) throws Exception {
        if (query == null)
            query = QueryFactory.create();
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            return (GebruikerAccorderen) ((QueryImplementation)query).execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * Mode -1 yields a Collection; a null query is replaced by a QueryFactory query for this
     * manager created with 1000 as its last argument, as in the other query methods below.
     */
    public Collection getCollection(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        return (Collection)((QueryImplementation)query).execute(this, (short) -1);
    }

    public ListIterator getListIterator(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        // Mode -2 yields a ListIterator built by getListIterator(ResultSet).
        return (ListIterator)((QueryImplementation)query).execute(this, (short) -2);
    }

    public Document getDocument(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        // Mode -3 yields a whole DOM Document rooted at "data".
        return (Document)((QueryImplementation)query).execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        // Mode -4 yields a DocumentFragment holding one element per row.
        return (DocumentFragment)((QueryImplementation)query).execute(this, (short) -4);
    }

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if ( query == null ) query = QueryFactory.create( this, null, null, 1000 );
        // Mode -5 yields an ArrayList with one DocumentFragment per row.
        return (ArrayList)((QueryImplementation)query).execute(this, (short) -5);
    }

    /**
     * Reads from the current cursor position to the end; each row goes through getBusinessObject,
     * so rows already cached come back as the existing objects rather than new copies.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        return impl;
    }

    /**
     * Creates a document whose root element is "data" and appends one "gebruikeraccorderen"
     * element per row under it.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * The document exists only to own the nodes; rows are appended to the fragment, and the "data"
     * root element stays empty.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }
    
    /**
     * Each row gets its own fragment with one "gebruikeraccorderen" element, and all fragments
     * share the same owner document.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        Node rec;
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl arrayListImpl = new ArrayListImpl();
        while (resultSet.next()) {
            DocumentFragment documentFragment = document.createDocumentFragment();
            rec = documentFragment.appendChild(document.createElement("gebruikeraccorderen"));
            addBOFieldsToElement(resultSet, rec, provider);
            arrayListImpl.add(documentFragment);
        }
        return arrayListImpl;
    }

    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        // Resets the iterator position after filling so iteration starts at the first row instead
        // of after the last added element.
        impl.pointer = 0;
        return impl;
    }

    /**
     * Builds the cache key from the Gebruiker column of the current row; on a hit the cached
     * object is returned and this row's values are ignored. On a miss a new object is loaded from
     * the row and registered through DBPersistenceManager.cache, whose return value is what the
     * caller receives.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {

        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();

            Object o = cache.get(new String("-739236016_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Gebruiker", provider))));

            if (o != null) {
                return o;
            }
        }

        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    /**
     * The ResultSet constructor of GebruikerAccorderen_Impl reads every column of the current row
     * and marks the object as stored, so later saves run UPDATE rather than INSERT.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new GebruikerAccorderen_Impl(dbd, rs);
    }
    /**
     * Appends one "gebruikeraccorderen" element per remaining row under root, using root's owner
     * document to create the nodes.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();

        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("gebruikeraccorderen"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }
    /**
     * Writes each column of the current row as a lowercase child element, skipping values that are
     * null or empty after trimming. Text columns are wrapped in CDATA sections. Other columns are
     * converted with String.valueOf into plain text nodes. A false flag is non-null, so "false" is
     * still written. The "E-mailadres" column becomes the element "emailadres".
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;


            s = rs.getString(pmd.getFieldName("Gebruiker", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("gebruiker")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("GebruikerNaam", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("gebruikernaam")).appendChild(doc.createCDATASection(s));
            }

            s = rs.getString(pmd.getFieldName("E-mailadres", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("emailadres")).appendChild(doc.createCDATASection(s));
            }

            o = rs.getObject(pmd.getFieldName("DatumAfwezig01", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("datumafwezig01")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("DatumAfwezig02", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("datumafwezig02")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("DatumAfwezig03", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("datumafwezig03")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("DatumAfwezig04", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("datumafwezig04")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("DatumAfwezig05", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("datumafwezig05")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("DatumAfwezig06", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("datumafwezig06")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("DatumAfwezig07", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("datumafwezig07")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("DatumAfwezig08", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("datumafwezig08")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("DatumAfwezig09", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("datumafwezig09")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("DatumAfwezig10", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("datumafwezig10")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("PeriodeAfwezigVanaf", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("periodeafwezigvanaf")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("PeriodeAfwezigTm", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("periodeafwezigtm")).appendChild(doc.createTextNode(s));
            }

            s = rs.getString(pmd.getFieldName("Vervanger", provider));
            if (s != null && (s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("vervanger")).appendChild(doc.createCDATASection(s));
            }

            o = rs.getObject(pmd.getFieldName("TijdstipLaatsteMail", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("tijdstiplaatstemail")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("MailVerstMaandag", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("mailverstmaandag")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("MailVerstDinsdag", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("mailverstdinsdag")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("MailVerstWoensdag", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("mailverstwoensdag")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("MailVerstDonderdag", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("mailverstdonderdag")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("MailVerstVrijdag", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("mailverstvrijdag")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("MailVerstZaterdag", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("mailverstzaterdag")).appendChild(doc.createTextNode(s));
            }

            o = rs.getObject(pmd.getFieldName("MailVerstZondag", provider));
            if (o != null && (s = String.valueOf(o).trim()).length() > 0 ) {
                rec.appendChild(doc.createElement("mailverstzondag")).appendChild(doc.createTextNode(s));
            }
        
    }


    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * Single key attribute; its name matches the first entry of attributes.
     */
    final static String[] keys = new String[] { "gebruiker" };

    public String[] getKeyNames() { return keys; }

    /**
     * One FieldMetaImpl per column, in the same order as the columns are read and written. Text
     * fields carry lengths 10, 30, 255 and 10, and the date, timestamp and boolean fields carry 0.
     * The first argument is the camelCase attribute name that getAttribute searches on.
     */
    final static nl.quarara.vegas.meta.AttributeMeta[] attributes = new nl.quarara.vegas.meta.AttributeMeta[] {
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("gebruiker", "gebruiker", "gebruiker-short", "gebruiker-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("gebruikerNaam", "gebruiker-naam", "gebruiker-naam-short", "gebruiker-naam-description", "text", java.lang.String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("eMailadres", "e-mailadres", "e-mailadres-short", "e-mailadres-description", "text", java.lang.String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("datumAfwezig01", "datum-afwezig01", "datum-afwezig01-short", "datum-afwezig01-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("datumAfwezig02", "datum-afwezig02", "datum-afwezig02-short", "datum-afwezig02-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("datumAfwezig03", "datum-afwezig03", "datum-afwezig03-short", "datum-afwezig03-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("datumAfwezig04", "datum-afwezig04", "datum-afwezig04-short", "datum-afwezig04-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("datumAfwezig05", "datum-afwezig05", "datum-afwezig05-short", "datum-afwezig05-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("datumAfwezig06", "datum-afwezig06", "datum-afwezig06-short", "datum-afwezig06-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("datumAfwezig07", "datum-afwezig07", "datum-afwezig07-short", "datum-afwezig07-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("datumAfwezig08", "datum-afwezig08", "datum-afwezig08-short", "datum-afwezig08-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("datumAfwezig09", "datum-afwezig09", "datum-afwezig09-short", "datum-afwezig09-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("datumAfwezig10", "datum-afwezig10", "datum-afwezig10-short", "datum-afwezig10-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("periodeAfwezigVanaf", "periode-afwezig-vanaf", "periode-afwezig-vanaf-short", "periode-afwezig-vanaf-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("periodeAfwezigTm", "periode-afwezig-tm", "periode-afwezig-tm-short", "periode-afwezig-tm-description", "date", java.sql.Date.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("vervanger", "vervanger", "vervanger-short", "vervanger-description", "text", java.lang.String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("tijdstipLaatsteMail", "tijdstip-laatste-mail", "tijdstip-laatste-mail-short", "tijdstip-laatste-mail-description", "timestamp", java.sql.Timestamp.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("mailVerstMaandag", "mail-verst-maandag", "mail-verst-maandag-short", "mail-verst-maandag-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("mailVerstDinsdag", "mail-verst-dinsdag", "mail-verst-dinsdag-short", "mail-verst-dinsdag-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("mailVerstWoensdag", "mail-verst-woensdag", "mail-verst-woensdag-short", "mail-verst-woensdag-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("mailVerstDonderdag", "mail-verst-donderdag", "mail-verst-donderdag-short", "mail-verst-donderdag-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("mailVerstVrijdag", "mail-verst-vrijdag", "mail-verst-vrijdag-short", "mail-verst-vrijdag-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("mailVerstZaterdag", "mail-verst-zaterdag", "mail-verst-zaterdag-short", "mail-verst-zaterdag-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl("mailVerstZondag", "mail-verst-zondag", "mail-verst-zondag-short", "mail-verst-zondag-description", "boolean", boolean.class, 0, 0, null, "false", "false", "false", "mixed", false, false, null, null)
        , };

    public AttributeMeta[] getAttributes() { return attributes; }

    public Class getClassType() { return GebruikerAccorderen.class; }

    /**
     * Both the name field and the description field point at the key attribute "gebruiker".
     */
    public String getNameField() { return "gebruiker"; }

    public String getDescriptionField() { return "gebruiker"; }

    public String getTextKey() { return "gebruiker-accorderen"; }

    public String getTextKeyShort() { return "gebruiker-accorderen-short"; }

    public String getTextKeyDescription() { return "gebruiker-accorderen-description"; }

    /**
     * Linear, case-sensitive search on attribute names, so "eMailadres" matches but the column
     * name "E-mailadres" does not. A null name or no match returns null.
     */
    public AttributeMeta getAttribute(String name) {

        if ( attributes == null || name == null ) return null;

        for ( int i = 0; i < attributes.length; i++ )
        if ( name.equals( attributes[ i ].getName() ) )
        return attributes[ i ];

        return null;
        }

}
