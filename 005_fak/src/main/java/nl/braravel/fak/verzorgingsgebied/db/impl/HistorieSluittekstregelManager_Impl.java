package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregelManager;
import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregelPK;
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
 * Manager class for HistorieSluittekstregel objects. <BR>
 * Application: verzorgingsgebied, context: DBContext.
 */
public class HistorieSluittekstregelManager_Impl extends BusinessObjectManager implements
        HistorieSluittekstregelManager {
    private static final String APPLICATION = "verzorgingsgebied";
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();
    private static PersistenceMetaData pmd = PersistenceMetaDataHistorieSluittekstregel.getInstance();
    private static Hashtable instances = new Hashtable();
    private DBData dbd;

    private HistorieSluittekstregelManager_Impl(DBData dbData) {
        dbd = dbData;
    }

    /**
     * Returns default DBContext instance for this class.
     */
    public static HistorieSluittekstregelManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Returns DBContext instance for this class.
     */
    public static HistorieSluittekstregelManager getInstance(DBData dbd) {
        // A null DBData is rejected, because it is used both as the map key and for every
        // connection.
        if (dbd == null) {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        // There is one manager per DBData, kept in a synchronized Hashtable. Two threads could
        // still both create a manager for the same DBData, and then the last put wins.
        HistorieSluittekstregelManager_Impl inst = (HistorieSluittekstregelManager_Impl) instances.get(dbd);
        if (inst == null) {
            inst = new HistorieSluittekstregelManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    /**
     * Returns the DBData for this instance.
     */
    public DBData getDBData() {
        return dbd;
    }

    /**
     * Creates a new HistorieSluittekstregel object with the given attribute values.
     */
    public HistorieSluittekstregel create(HistorieSluittekstregelDataBean bean) throws Exception {
        HistorieSluittekstregel_Impl impl = new HistorieSluittekstregel_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    /**
     * Creates a new HistorieSluittekstregel object with the given primary key attributes.
     */
    public HistorieSluittekstregel create(String _admAdministratieNummer, String _hstFNummer, int _hstSSluittxtRglnr) throws Exception {
        HistorieSluittekstregel_Impl obj = new HistorieSluittekstregel_Impl(dbd, _admAdministratieNummer, _hstFNummer, _hstSSluittxtRglnr);
        obj.assureStorage();
        return obj;
    }

    /**
     * Returns a primary key (PK) object from given ResultSet.<BR>
     * ResultSet must contain all the primary key attributes.<BR>
     * TCS = table column structure
     *
     * @param rs
     *            the ResultSet
     *
     * @return
     *
     * @exception Exception
     *                Data retrieval failed
     */
    private HistorieSluittekstregelPK getPK(ResultSet rs) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        // The result is not used here. The call only makes sure the provider's DB mapping is
        // loaded before pmd turns logical names into column names.
        provider.getDBMapping();
        HistorieSluittekstregelPK inst = new HistorieSluittekstregelPK();
        inst.setAdmAdministratieNummer((String) rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
        inst.setHstFNummer((String) rs.getString(pmd.getFieldName("hst_fNummer", provider)));
        inst.setHstSSluittxtRglnr(rs.getInt(pmd.getFieldName("hst_sSluittxtRglnr", provider)));
        return inst;
    }

    public HistorieSluittekstregel findOrCreate(HistorieSluittekstregelPK key) throws Exception {
        HistorieSluittekstregel obj = null;
        try {
            // A FinderException means no row exists. Only in that case is a new record with this
            // key created. Other exceptions are passed on to the caller.
            obj = (HistorieSluittekstregel) findByPrimaryKey(key);
        } catch (FinderException e) {
            obj = (HistorieSluittekstregel) create(key.getAdmAdministratieNummer(), key.getHstFNummer(), key.getHstSSluittxtRglnr());
        }
        return obj;
    }

    public void add(HistorieSluittekstregelDataBean inst) throws Exception {
        HistorieSluittekstregel_Impl impl = new HistorieSluittekstregel_Impl(dbd, inst);
        impl.assureStorage();
    }

    /**
     * Removes a HistorieSluittekstregel record from the underlying data store using primary key attributes.
     */
    public void removeByPrimaryKey(HistorieSluittekstregelPK key) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cached copy is looked up before the delete, so that it can be dropped from the cache
        // after the row is gone and so that an AtomicDBTransaction can pick the connection that
        // goes with this object. It may be null.
        HistorieSluittekstregel cachedObject = (HistorieSluittekstregel) getCachedObjectByPrimaryKey(key);
        DBConnection dbc = null;
        // Inside an AtomicDBTransaction the delete must use the transaction's update connection
        // for this object, so that it commits or rolls back with the rest of the transaction.
        // Otherwise a plain pooled connection is used.
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        } else {
            dbc = provider.getConnection();
        }
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregel.removeByPrimaryKey";
        try {
            // Prepared statements are cached on the connection under pskey. The SQL is built only
            // the first time, using the table prefix and the column names mapped for this
            // provider.
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc
                        .getPreparedStatement(
                                pskey,
                                " DELETE FROM "
                                        + provider.getPrefix()
                                        + pmd.getTableName(provider)
                                        + " WHERE "
                                        + pmd.getFieldName("adm_AdministratieNummer", provider)
                                        + "=? AND "
                                        + pmd.getFieldName("hst_fNummer", provider) + "=? AND "
                                        + pmd.getFieldName("hst_sSluittxtRglnr", provider) + "=?");
            }
            prep.setString(1, key.getAdmAdministratieNummer());
            prep.setString(2, key.getHstFNummer());
            prep.setInt(3, key.getHstSSluittxtRglnr());
            int x = prep.executeUpdate();
            // If no row was deleted, a RemoveException is thrown and the cache is not touched.
            if (x == 0) {
                throw new RemoveException("Key not found");
            }
            // The cache entry is removed only after a successful delete. If the delete fails, the
            // cached object stays valid.
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        } catch (SQLException e) {
            // Errors that are already JSQLExceptions are not logged again here. All errors are
            // still rethrown to the caller.
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            // The connection goes back to the provider on every path, including when the key is
            // not found.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Finds a HistorieSluittekstregel by the primary key attributes.
     */
    public HistorieSluittekstregel findByPrimaryKey(HistorieSluittekstregelPK key) throws Exception {
        // The cache is checked first, so a cached object is returned without a database query.
        HistorieSluittekstregel historieSluittekstregel = (HistorieSluittekstregel) getCachedObjectByPrimaryKey(key);
        if (historieSluittekstregel != null) {
            return historieSluittekstregel;
        } else {
            ResultSet rs = null;
            try {
                rs = getResultSet(key);
                return (HistorieSluittekstregel) getBusinessObject(rs);

            } finally {
                // Errors while closing are only logged, so they do not hide the result or the
                // original exception.
                if (rs != null) {
                    try {
                        rs.close();
                    } catch (Exception e) {
                        Log.error(e.getMessage());
                    }
                }
            }
        }
    }

    public ResultSet getResultSet(HistorieSluittekstregelPK key) throws Exception {
        ResultSet rs = null;
        // The statement binds the administration number first, the F number second and the line
        // number third. This order has to match the set calls below.
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregel.findByPrimaryKey1";
        Object inst = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                prep = dbc
                        .getPreparedStatement(
                                pskey,
                                " SELECT *  FROM "
                                        + provider.getPrefix()
                                        + pmd.getTableName(provider)
                                        + " WHERE "
                                        + pmd.getFieldName("adm_AdministratieNummer", provider)
                                        + "=? AND "
                                        + pmd.getFieldName("hst_fNummer", provider) + "=? AND "
                                        + pmd.getFieldName("hst_sSluittxtRglnr", provider) + "=?");
            }
            prep.setString(1, key.getAdmAdministratieNummer());
            prep.setString(2, key.getHstFNummer());
            prep.setInt(3, key.getHstSSluittxtRglnr());
            prep.executeQuery();
            rs = prep.getResultSet();
            // The cursor is left on the matching row, so getBusinessObject can read it straight
            // away. A missing key throws a FinderException, which findOrCreate relies on.
            if (!rs.next()) {
                rs.close();
                throw new FinderException("Key not found");
            }

        } catch (SQLException e) {
            if (!((Object) e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
        return rs;
    }

    /**
     * Returns cached object by primary key or null if not cached.
     */
    public HistorieSluittekstregel getCachedObjectByPrimaryKey(HistorieSluittekstregelPK key) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        // With no cache configured, this returns null, and callers then always go to the database.
        if (cache == null) {
            return null;
        }
        // The cache key is a fixed prefix, then the DBData id, then the administration number, the
        // F number and the line number, each after a "|". getBusinessObject builds the same key
        // from a result row, so both places must keep the same order and prefix, or cached objects
        // stop being found.
        Object o = cache.get(new String("1409193925_" + dbd.getDBId() + "|" + key.getAdmAdministratieNummer()
                + "|" + key.getHstFNummer() + "|" + key.getHstSSluittxtRglnr()));
        return (HistorieSluittekstregel) o;
    }

    /**
     * Returns the connection Broker for this manager class.
     */
    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * Returns the PersistenceMetaData object for this class.
     */
    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    public int generalUpdate(String setClause, String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
                    + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
            return dbc.executeUpdate(update);
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }

    }

    public int generalDelete(String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE "
                    + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
            return dbc.executeUpdate(delete);
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Returns the first object found from the given query. If the query is null, the first object found of all HistorieSluittekstregel objects will be returned.
     */
    public HistorieSluittekstregel getFirstObject(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create();
        }
        {
            // The caller's limit is saved and put back in the finally block, so the query object
            // can be reused after a one-row fetch.
            int prevMax = query.getMaxObjects();
            query.setMaxObjects(1);
            try {
                // Result mode 0 returns a single object. The other public getters use modes -1 to
                // -5 for a collection, a list iterator, a document, a fragment and a list of
                // fragments.
                return (HistorieSluittekstregel) ((QueryImplementation) query).execute(this, (short) 0);
            } catch (Exception e) {
                throw e;
            } finally {
                query.setMaxObjects(prevMax);
            }

        }
    }

    /**
     * Returns a collection of all HistorieSluittekstregel objects found from the given query or all HistorieSluittekstregel objects if the query is null.
     */
    public Collection getCollection(Query query) throws Exception {
        Object o = query;
        if (o == null) {
            // A null query is replaced by one over all records, capped at 1000 objects.
            o = QueryFactory.create(this, (String) null, (String) null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) o;
        return (Collection) queryImpl.execute(this, (short) -1);
    }

    /**
     * Returns a ListIterator object for HistorieSluittekstregel objects found from the given query or all HistorieSluittekstregel objects if the query is null.
     */
    public ListIterator getListIterator(Query query) throws Exception {
        Object o = query;
        if (o == null) {
            o = QueryFactory.create(this, (String) null, (String) null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) o;
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    /**
     * Returns a DOM Document object for HistorieSluittekstregel objects found from the given query or all HistorieSluittekstregel objects if the query is null.
     */
    public Document getDocument(Query query) throws Exception {
        Object o = query;
        if (o == null) {
            o = QueryFactory.create(this, (String) null, (String) null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) o;
        return (Document) queryImpl.execute(this, (short) -3);
    }

    /**
     * Returns a DocumentFragment object for HistorieSluittekstregel objects found from the given query or all HistorieSluittekstregel objects if the query is null.
     */
    public DocumentFragment getDocumentFragment(Query query) throws Exception {
        Object o = query;
        if (o == null) {
            o = QueryFactory.create(this, (String) null, (String) null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) o;
        return (DocumentFragment) queryImpl.execute(this, (short) -4);
    }

    /**
     * Returns a ArrayList with DocumentFragment objects for HistorieSluittekstregel objects found from the given query or all HistorieSluittekstregel objects if the query is null.
     */
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        Object o = query;
        if (o == null) {
            o = QueryFactory.create(this, (String) null, (String) null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) o;
        return (ArrayList) queryImpl.execute(this, (short) -5);
    }

    /*
     * ============ Internals ============
     */

    /**
     * Returns a collection of zero or more businessobjects for a given ResultSet.
     */
    protected Collection getCollection(ResultSet rs) throws Exception {
        ArrayListImpl impl = new ArrayListImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }
        return (Collection) impl;
    }

    /**
     * Returns a DOM Document object with root documentElement 'data' with child element(s) representing HistorieSluittekstregel objects.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception {
        // All result rows become "historiesluittekstregel" elements under the root element "data".
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * Returns a DOM DocumentFragment object with zero or more child element(s) representing HistorieSluittekstregel objects.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
        // The document only owns the fragment's nodes. The "data" root is never added to the
        // fragment.
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }

    /**
     * Returns a ArrayList of DOM DocumentFragment objects with a DocumentFragment for every HistorieSluittekstregel objects in the resultSet.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        while (resultSet.next()) {
            // Each row gets its own fragment, but all fragments share one owner document.
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("historiesluittekstregel"));
            addBOFieldsToElement(resultSet, rec, provider);
            impl.add(documentFragment);
        }
        return (ArrayList) impl;
    }

    /**
     * Returns a ListIterator object for given ResultSet.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }
        // The pointer is reset after filling, so iteration starts at the first row.
        impl.pointer = 0;
        return (ListIterator) impl;
    }

    /**
     * Returns a businessobject for the current row of the given ResultSet. Using the cached object if possible, create a new object if not cached.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();
            // This key must match the one built in getCachedObjectByPrimaryKey. Here the key
            // columns are read with getObject and joined as strings, so the row values have to
            // print the same as the PK getters return.
            Object o = cache.get(new String("1409193925_" + dbd.getDBId()
                    + "|" + rs.getObject(pmd.getFieldName("adm_AdministratieNummer", provider))
                    + "|" + rs.getObject(pmd.getFieldName("hst_fNummer", provider))
                    + "|" + rs.getObject(pmd.getFieldName("hst_sSluittxtRglnr", provider))));
            if (o != null) {
                return o;
            }
        }
        // Only rows not already in the cache become new objects, and each one is put in the cache.
        // Repeated reads of the same row therefore give back one shared instance.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new HistorieSluittekstregel_Impl(dbd, rs);
    }

    /**
     * Collects XML elements in given ResultSet and add them as child nodes to given root node.
     *
     * @param rs
     *            The ResultSet
     * @param root
     *            the root node
     *
     * @exception Exception
     *                Data retrieval failed
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {

        Document doc = root.getOwnerDocument();
        while (rs.next()) {
            Node rec = root.appendChild(doc.createElement("historiesluittekstregel"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * Adds the fields of the HistorieSluittekstregel in the current row of ResultSet rs as child elements of given Node rec.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;
        // Text values are trimmed. A null value or one that is blank after trimming adds no
        // element. Text fields are written as CDATA.
        if ((s = (String) rs.getString(pmd.getFieldName("hst_fNummer", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("hst_fnummer")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = (String) rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("adm_administratienummer")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = (String) rs.getString(pmd.getFieldName("hst_sSluittxtRglTekst", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                rec.appendChild(doc.createElement("hst_ssluittxtrgltekst")).appendChild(doc.createCDATASection(s));
            }
        }
        // The line number is read as an object and written through String.valueOf. For example, 3
        // becomes the text node "3". It is plain text, not CDATA.
        if ((o = rs.getObject(pmd.getFieldName("hst_sSluittxtRglnr", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                rec.appendChild(doc.createElement("hst_ssluittxtrglnr")).appendChild(doc.createTextNode(s));
            }
        }
    }

    public ExecutableQuery getExecutableQuery() {
        return QueryFactory.create(this);
    }

    /**
     * These are the primary key attribute names, in the same order as the create(String, String,
     * int) arguments.
     */
    static final String[] keys = new String[] { "admAdministratieNummer", "hstFNummer", "hstSSluittxtRglnr" };

    public String[] getKeyNames() {
        return keys;
    }

    /**
     * Lengths: the F number is 9 and the administration number is 5 (both text), the line text is
     * 72, and the line number is an int with 5 digits and 0 decimals.
     */
    static final AttributeMeta[] attributes = { new FieldMetaImpl("hstFNummer", "hstFNummer", "hstFNummer-short",
            "hstFNummer-long", "text", String.class, 9, 0, null, "false", "false", "false", "mixed", false, false,
            null, null),
            new FieldMetaImpl("admAdministratieNummer", "admAdministratieNummer", "admAdministratieNummer-short",
                    "admAdministratieNummer-long", "text", String.class, 5, 0, null, "false", "false", "false",
                    "mixed", false, false, null, null),
            new FieldMetaImpl("hstSSluittxtRglTekst", "hstSSluittxtRglTekst", "hstSSluittxtRglTekst-short",
                    "hstSSluittxtRglTekst-long", "text", String.class, 72, 0, null, "false", "false", "false",
                    "mixed", false, false, null, null),
            new FieldMetaImpl("hstSSluittxtRglnr", "hstSSluittxtRglnr", "hstSSluittxtRglnr-short",
                    "hstSSluittxtRglnr-long", "number", int.class, 5, 0, null, "false", "false", "false", "mixed",
                    false, false, null, null) };

    public AttributeMeta[] getAttributes() {
        return attributes;
    }

    public Class getClassType() {
        return HistorieSluittekstregel.class;
    }

    public String getNameField() {
        return "hstFNummer";
    }

    public String getDescriptionField() {
        return "hstFNummer";
    }

    public String getTextKey() {
        return "historie-sluittekstregel";
    }

    public String getTextKeyShort() {
        return "historie-sluittekstregel-short";
    }

    public String getTextKeyDescription() {
        return "historie-sluittekstregel-description";
    }

    public AttributeMeta getAttribute(String name) {
        if (attributes == null || name == null) {
            return null;
        }
        for (int i = 0; i < attributes.length; i++) {
            if (name.equals(attributes[i].getName())) {
                return attributes[i];
            }
        }
        return null;
    }
}
