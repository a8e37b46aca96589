/*
 * Stores and reads MMOut records keyed by a match source id plus two legacy key strings, with one
 * manager per DBData handed out by getInstance and kept in a static table. Key lookups check the
 * shared cache first through getCachedObjectByPrimaryKey, then run a prepared SELECT in
 * getResultSet, and turn the row into an object in getBusinessObject, which checks the same cache
 * under the same key layout before it builds an MMOut_Impl and registers it. Query-based reads
 * pass a short mode code to QueryImplementation.execute and cast the result to the shape each
 * public method promises. Column and table names always come from the shared PersistenceMetaData.
 * Each method that borrows a connection returns it to the provider in a finally block. The closing
 * section describes the fields, keys and labels as AttributeMeta entries for generic query and
 * display code.
 */
package nl.quarara.matching.db.impl;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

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
import nl.quarara.matching.db.MMOut;
import nl.quarara.matching.db.MMOutDataBean;
import nl.quarara.matching.db.MMOutManager;
import nl.quarara.matching.db.MMOutPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Instances come only from getInstance, because the constructor is private. Each instance works
 * against the single DBData it was created for.
 */
public class MMOutManager_Impl extends BusinessObjectManager implements MMOutManager {

    /**
     * Name passed to DBData.getDefaultDBData when getInstance is called without arguments, so that
     * call always resolves to the same default DBData.
     */
    private final static String APPLICATION = "mm";

    /**
     * One DOM implementation shared by all managers; every XML result built here starts from a
     * fresh document created through it with a root element named "data".
     */
    private static DOMImplementation domImplementation = DBConfig
            .getDOMImplementation();

    private static AttributeAccessor generalAccessor = new AttributeAccessor();

    /**
     * Read once when the class loads, so a later change to the debug setting is not reflected in
     * this field.
     */
    private static boolean verbose = Log.debug();

    /**
     * Shared mapping from logical field names such as "MatchSourceId" or "Value07" to the physical
     * table and column names for a given provider. The static addBOFieldsToElement needs it too,
     * which is why it is static rather than per instance.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataMMOut
            .getInstance();

    /**
     * Maps each DBData to its manager. The field is private and this class only ever puts entries
     * into it, so a manager lives as long as the class once it has been created. Lookups depend on
     * DBData's equals and hashCode.
     */
    private static Hashtable instances = new Hashtable();

    /**
     * The database this manager is bound to. It is passed to every MMOut_Impl built here and is
     * part of every cache key, so objects for the same primary key in different databases do not
     * overwrite each other in the shared cache.
     */
    private DBData dbd;

    /**
     * Private so that callers go through getInstance, which keeps the one-manager-per-DBData rule.
     */
    private MMOutManager_Impl(DBData dbd) {
        this.dbd = dbd;
    }

    /**
     * Shortcut that resolves the default DBData for the "mm" application name and defers to
     * getInstance(DBData).
     */
    public static MMOutManager getInstance() {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Returns the registered manager for dbd, creating and registering it on first use. Two DBData
     * values that compare equal share one manager.
     */
    public static MMOutManager getInstance(
            DBData dbd) {
        // A null DBData is rejected up front, since Hashtable cannot take a null key and every
        // operation of the manager needs dbd.
        if (dbd == null) {
            throw new IllegalArgumentException(
                    "Tried to instantiate a Manager it DBData = null!");
        }
        MMOutManager_Impl inst = (MMOutManager_Impl) instances
                .get(dbd);
        // First request for this DBData: build the manager and remember it, so that later calls
        // return this same object.
        if (inst == null) {
            inst = new MMOutManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return (MMOutManager) inst;
    }

	/**
	 * Exposes the database this manager was bound to in getInstance.
	 */
	public DBData getDBData() {
        return dbd;
    }

    /**
     * Wraps the data bean in a new MMOut_Impl for this database and calls assureStorage on it
     * before returning it. Any exception from that step reaches the caller, and no object is
     * returned.
     */
    @Override
	public MMOut create(
            MMOutDataBean inst) throws Exception {
        MMOut_Impl obj = new MMOut_Impl(dbd, inst);
        obj.assureStorage();
        return (MMOut) obj;
    }

    /**
     * Same as the bean variant, but the object starts from only its three key parts; the other
     * fields get whatever MMOut_Impl sets for them.
     */
    @Override
	public MMOut create(int _matchSourceId, String _legacyKey1, String _legacyKey2) throws Exception {
        MMOut_Impl obj = new MMOut_Impl(dbd, _matchSourceId, _legacyKey1, _legacyKey2);
        obj.assureStorage();
        return (MMOut) obj;
    }

    /**
     * Reads the three key columns of the row the cursor is currently on into a new MMOutPK. The
     * column names come from pmd for the current provider, so the result set must come from a
     * query on this table.
     */
    private MMOutPK getPK(
            ResultSet rs) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        MMOutPK inst = new MMOutPK();

        // The id is read with getInt, so a SQL NULL in this column becomes 0 in the key, following
        // plain JDBC rules.
        inst.setMatchSourceId(rs.getInt(pmd.getFieldName(
                "MatchSourceId", provider)));
        inst.setLegacyKey1(rs.getString(pmd.getFieldName("LegacyKey1",
                provider)));
        inst.setLegacyKey2(rs.getString(pmd.getFieldName("LegacyKey2",
                provider)));

        return inst;
    }

    /**
     * Returns the existing record, or creates one when none exists. Only a FinderException leads
     * to creation; it is what getResultSet throws when no row matches. Any other error, such as an
     * SQLException, propagates and nothing is created.
     */
    @Override
	public MMOut findOrCreate(MMOutPK key) throws Exception {
        MMOut obj;
        try {
            obj = findByPrimaryKey(key);
        } catch (FinderException e) {
            // The new object is built from the same three key values, so a following
            // findByPrimaryKey with this key targets the same row.
            obj = create(key.getMatchSourceId(), key.getLegacyKey1(), key.getLegacyKey2());
        }
        return obj;
    }

    /**
     * Works like create(MMOutDataBean), including the assureStorage call, but does not return the
     * object.
     */
    @Override
	public void add(MMOutDataBean inst) throws Exception {
        MMOut_Impl cmpl = new MMOut_Impl(dbd, (MMOutDataBean) inst);
        cmpl.assureStorage();
    }

    /**
     * Deletes one row by its full key and then drops the matching object from the cache. It throws
     * RemoveException when no row matched.
     */
    @Override
	public void removeByPrimaryKey(MMOutPK key) throws Exception {

        ConnectionProvider provider = getConnectionProvider();
        DBConnection dbc;
        provider.getDBMapping();

        // The cached object is looked up before deleting. It is needed both to pick the update
        // connection inside an atomic transaction and to evict the object after a successful
        // delete. It is null when caching is off or the key was never loaded.
        MMOut cachedObject = getCachedObjectByPrimaryKey(key);
        // Within an atomic transaction the connection is tied to the object being updated
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider)
                    .getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        } else {
            // Outside an atomic transaction any connection from the provider will do.
            dbc = provider.getConnection();
        }

        // Name under which the connection keeps the prepared DELETE. The first call on a
        // connection builds the SQL; later calls on that connection reuse the stored statement
        // under this name.
        String pskey = "nl.quarara.matching.db.MMOut.removeByPrimaryKey";

        try {

            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            // Null means this connection has not prepared the statement yet, so it is built from
            // the provider's table prefix, the table name and the three key column names.
            if (prep == null) {
                prep = dbc
                        .getPreparedStatement(
                                pskey,
                                " DELETE FROM "
                                        + provider.getPrefix()
                                        + pmd.getTableName(provider)
                                        + " WHERE "
                                        + pmd.getFieldName(
                                                "MatchSourceId",
                                                provider) + "=? AND "
                                        + pmd.getFieldName("LegacyKey1",
                                                provider) + "=? AND "
                                        + pmd.getFieldName("LegacyKey2",
                                                provider) + "=?");
            }

            // Parameter positions must follow the WHERE clause order: id first, then LegacyKey1,
            // then LegacyKey2. Changing one without the other binds values to the wrong columns.
            prep.setInt(1, key.getMatchSourceId());
            prep.setString(2, key.getLegacyKey1());
            prep.setString(3, key.getLegacyKey2());

            int x = prep.executeUpdate();

            // Zero affected rows means the key does not exist. The exception is thrown before the
            // cache step, so a cached object for a key that was never stored stays cached.
            if (x == 0) {
                throw new RemoveException(
                        "Key not found");
            }
            // Eviction happens only after a successful delete, so that a later findByPrimaryKey
            // does not return an object whose row is gone.
            if (cachedObject != null) {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        } catch (SQLException e) {
            // JSQLException instances are rethrown without logging; any other SQLException is
            // logged with its message and then rethrown unchanged.
            if (!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            // The connection goes back to the provider on every path, including after
            // RemoveException or an SQLException.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Cache first; on a miss, getResultSet leaves the cursor on the matching row or throws
     * FinderException, and getBusinessObject turns that row into an object and caches it. Two
     * calls with the same key therefore return the same instance while the cache keeps it.
     */
    @Override
	public MMOut findByPrimaryKey(
            MMOutPK key) throws Exception {
        MMOut obj = getCachedObjectByPrimaryKey(key);
        if (obj != null) {
            return obj;
        }

        ResultSet rs = null;
        try {
            rs = getResultSet(key);

            obj = (MMOut) getBusinessObject(rs);

        } finally {
            // rs stays null when getResultSet threw, so there is nothing to close. An error while
            // closing is logged, not thrown, so it cannot hide the object that was already built.
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {
                    Log.error(e.getMessage());
                }
            }
        }
        return obj;
    }

    /**
     * Runs the key SELECT and hands back the open result set with the cursor already on the first
     * matching row. The caller owns the result set and must close it, as findByPrimaryKey does.
     */
    public ResultSet getResultSet(MMOutPK key) throws Exception {

        ResultSet rs = null;
        DBConnection dbc = null;
        PreparedStatement prep = null;

        // A statement name different from the DELETE's name, so both statements can be stored on
        // the same connection side by side.
        String pskey = "nl.quarara.matching.db.MMOut.findByPrimaryKey1";

        Object obj = null;

        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        // Obtained before the try block: if getConnection itself fails, there is no connection to
        // return in the finally block.
        dbc = provider.getConnection();

        try {

            prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                // SELECT * is used so that the row carries every column that MMOut_Impl and
                // addBOFieldsToElement read by name.
                prep = dbc
                        .getPreparedStatement(
                                pskey,
                                " SELECT *"
                                        + "  FROM "
                                        + provider.getPrefix()
                                        + pmd.getTableName(provider)
                                        + " WHERE "
                                        + pmd.getFieldName(
                                                "MatchSourceId",
                                                provider) + "=? AND "
                                        + pmd.getFieldName("LegacyKey1",
                                                provider) + "=? AND "
                                        + pmd.getFieldName("LegacyKey2",
                                                provider) + "=?");

            }

            // Same binding order as the DELETE statement: the int id, then the two legacy key
            // strings.
            prep.setInt(1, key.getMatchSourceId());
            prep.setString(2, key.getLegacyKey1());
            prep.setString(3, key.getLegacyKey2());

            // The result of executeQuery is not kept; the same result set is fetched from the
            // statement on the next line.
            prep.executeQuery();
            rs = prep.getResultSet();

            // Advancing the cursor here both tests for a match and positions the row for the
            // caller. With no match the result set is closed and FinderException is thrown, which
            // findOrCreate uses as its signal to create.
            if (!rs.next()) {
                rs.close();
                throw new FinderException(
                        "Key not found");
            }
        } catch (SQLException e) {
            if (!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            // Errors are rethrown as they are, so FinderException and SQLException keep their
            // types for the caller.
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
        return rs;
    }

    /**
     * Returns the object cached for this key in this database, or null when caching is off or
     * nothing is stored under the key. It never reads the database.
     */
    public MMOut getCachedObjectByPrimaryKey(MMOutPK key) throws Exception {
        Object o;
        // A null cache means caching is not active; every lookup then misses, and each load builds
        // a new object.
        Cache cache = (Cache) DBPersistenceManager.getCache();
        if (cache == null) {
            return null;
        }
        // The cache key is the fixed numeric prefix, "_", the DBData id, and then the three key
        // parts, each after a "|". For example, DB id 9, source 7 and keys "a" and "b" give the
        // prefix followed by "_9|7|a|b". The same layout must be used in getBusinessObject, or
        // lookups will miss objects stored by the other path.
        o = cache.get(new String(
                "" + 1258799179 +
                "_" + dbd.getDBId() + "|" + key.getMatchSourceId() + "|" + key.getLegacyKey1() + "|" + key.getLegacyKey2()));

        if (o == null) {
            return null;
        }

        // The cast assumes that only MMOut objects are stored under keys with this layout.
        return (MMOut) o;
    }

    /**
     * Looked up on every call rather than stored, so each operation gets whatever provider
     * DBPersistenceManager currently maps to this DBData, such as an AtomicDBTransaction.
     */
    public ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    @Override
	public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * Mass UPDATE written in object query terms. The set clause and the where clause are joined
     * with " WHERE " and translated as one string. For example, setClause "value01='x'" and
     * whereClause "matchSourceId=7" become "UPDATE " + prefix + table + " SET " +
     * translate("value01='x' WHERE matchSourceId=7"). Returns the number of rows changed; cached
     * MMOut objects are not touched here.
     */
    @Override
	public int generalUpdate(String setClause, String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();
        try {

            String update = "UPDATE " + provider.getPrefix() +
                    pmd.getTableName(provider) + " SET "
                    + QueryTranslator.translateObjectQuery(
                            setClause + " WHERE " + whereClause, pmd, provider);

            return dbc.executeUpdate(update);
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Mass DELETE: only the where clause is translated from object terms, and the affected row
     * count is returned. The cache is not consulted or changed, so objects already cached for
     * deleted rows remain there.
     */
    @Override
	public int generalDelete(String whereClause) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();
        try {

            // The prefix and table name come from the provider and pmd, just as in the key-based
            // DELETE, so both target the same physical table.
            String delete = "DELETE FROM " + provider.getPrefix() +
                    pmd.getTableName(provider) + " WHERE "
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
     * Runs the query for at most one object, using mode 0, and returns it cast to MMOut. A null
     * query is replaced by a fresh default one.
     */
    @Override
	public MMOut getFirstObject(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create();
        }

        // The caller's limit is saved and forced to 1 for this run. The finally block restores it
        // even when execution throws. For example, a query limited to 50 runs with 1 and then
        // reads 50 again.
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);

        try {
            return (MMOut) ((QueryImplementation) query)
                    .execute(this, (short) 0);
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * Mode -1 yields a Collection of MMOut objects. A null query becomes a default query for this
     * manager, built with the fixed argument 1000.
     */
    @Override
	public Collection getCollection(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null,
                    1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;

        return (Collection) queryImpl.execute(this,
                (short) -1);
    }

	/**
	 * Same default handling as getCollection, but mode -2 returns the results as a ListIterator.
	 */
	@SuppressWarnings("rawtypes")
	public ListIterator getListIterator(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null,
                    1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;

        return (ListIterator) queryImpl.execute(this,
                (short) -2);
    }

    /**
     * Mode -3 returns the results as a DOM Document; a null query gets the same default as the
     * other readers.
     */
    @Override
	public Document getDocument(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null,
                    1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;

        return (Document) queryImpl.execute(this,
                (short) -3);
    }

    /**
     * Mode -4 returns a DocumentFragment instead of a whole document.
     */
    @Override
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null,
                    1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;

        return (DocumentFragment) queryImpl.execute(this,
                (short) -4);
    }

    /**
     * Mode -5 returns a list in which each element is a separate fragment.
     */
    @Override
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
        if (query == null) {
            query = QueryFactory.create(this, null, null,
                    1000);
        }

        QueryImplementation queryImpl = (QueryImplementation) query;

        return (ArrayList) queryImpl.execute(this,
                (short) -5);
    }

    /**
     * Converts every remaining row, from the current cursor position to the end, through
     * getBusinessObject, so rows already cached come back as the cached instances. An empty result
     * set gives an empty list.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	protected Collection getCollection(
            ResultSet rs) throws Exception {
        ArrayList impl = new ArrayListImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        return (Collection) impl;
    }

    /**
     * Builds a new document whose "data" root gets one "mmout" element per remaining row, filled
     * by addBOFieldsToElement.
     */
    protected Document getDocument(
            ResultSet resultSet) throws Exception {
        Document document = domImplementation
                .createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * The fragment belongs to a freshly created document but is not attached to its root, so the
     * caller can import or append the rows elsewhere.
     */
    protected DocumentFragment getDocumentFragment(
            ResultSet resultSet) throws Exception {
        Document document = domImplementation
                .createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();

        collectResultElements(resultSet, documentFragment,
                getConnectionProvider());

        return documentFragment;
    }

    /**
     * Produces one fragment per row, each holding a single "mmout" element. All fragments share
     * one owner document, so they can be combined without importing.
     */
    protected ArrayList getDocumentFragmentArrayList(
            ResultSet resultSet) throws Exception {
        ConnectionProvider provider = getConnectionProvider();

        Document document = domImplementation
                .createDocument("", "data", null);
        DocumentFragment documentFragment;
        Node rec;

        ArrayList impl = new ArrayListImpl();

        while (resultSet.next()) {

            // A new fragment for every row, so that each list entry holds exactly one record.
            documentFragment = document.createDocumentFragment();

            rec = documentFragment.appendChild(document
                    .createElement("mmout"));

            addBOFieldsToElement(resultSet, rec, provider);

            impl.add(documentFragment);
        }
        return impl;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
	protected ListIterator getListIterator(
            ResultSet rs) throws Exception {
        // ListIterator.add leaves the cursor after each inserted element. After filling, the
        // pointer is therefore set back to 0 so that the caller starts at the first object.
        ListIterator impl = new ListIteratorImpl();

        while (rs.next()) {
            impl.add(getBusinessObject(rs));
        }

        ((ListIteratorImpl) impl).pointer = 0;
        return impl;
    }

    /**
     * Returns the cached object for the current row when there is one. Otherwise it builds a new
     * MMOut_Impl from the row and returns whatever DBPersistenceManager.cache gives back for it.
     * The key's parts are read with getObject and turned into text by concatenation, so they must
     * print the same way as the values used in getCachedObjectByPrimaryKey.
     */
    protected Object getBusinessObject(
            ResultSet rs) throws Exception {
        Object o;
        Cache cache = (Cache) DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();
            o = cache
                    .get(new String(
                            "" + 1258799179 +
                            "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("MatchSourceId",
                                    provider)) + "|" + rs.getObject(pmd.getFieldName("LegacyKey1", provider)) + "|" + rs.getObject(pmd.getFieldName("LegacyKey2", provider))));
            // A hit returns the shared instance, so changes made to it are seen by every holder of
            // the same key in this database.
            if (o != null) {
                return o;
            }
        }
        // With caching off, each call creates a new object, even for the same row.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    /**
     * MMOut_Impl takes its state from the row the cursor is on, so the cursor must not move before
     * this call.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception {
        return (Object) new MMOut_Impl(dbd, rs);
    }

    /**
     * Appends one "mmout" element per remaining row under root. Root may be a document element or
     * a fragment; in both cases new nodes come from root's owner document.
     */
    private void collectResultElements(
            ResultSet rs,
            Node root,
            ConnectionProvider provider)
                    throws Exception {
        // Elements must be created by the document that owns root, or appendChild would reject
        // them.
        Document doc = root.getOwnerDocument();
        Node rec;

        while (rs.next()) {

            rec = root.appendChild(doc.createElement("mmout"));

            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * Static, so it can render a row without a manager instance. Each column becomes a child named
     * after its field in lower case, added only when the value is non-null and not blank after
     * trimming. Absent children therefore mean NULL or whitespace only. The children always appear
     * in this fixed column order.
     */
    public static void addBOFieldsToElement(
            ResultSet rs,
            Node rec,
            ConnectionProvider provider) throws Exception {
        provider.getDBMapping();

        // Nodes are created through the record's own owner document so that they can be appended
        // to it.
        Document doc = rec.getOwnerDocument();
        Node node;
        Object o = null;
        String s = null;

        // Read with getObject rather than getInt, so a SQL NULL produces no element instead of a
        // "0". A value of 7 is written as plain text "7".
        if ((o = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("matchsourceid");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        // Text columns go into CDATA sections, so characters such as < and & are kept as they are.
        // For example, "  A&B " is trimmed and stored as the CDATA text "A&B".
        if ((s = rs.getString(pmd.getFieldName("LegacyKey1", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("legacykey1");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("LegacyKey2", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("legacykey2");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        // Value01 through Value30 all follow the LegacyKey pattern: trim, skip if empty, and wrap
        // in CDATA under value01 to value30. A value of "   " produces no element at all.
        if ((s = rs.getString(pmd.getFieldName("Value01", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value01");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value02", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value02");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value03", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value03");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value04", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value04");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value05", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value05");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value06", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value06");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value07", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value07");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value08", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value08");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value09", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value09");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value10", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value10");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value11", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value11");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value12", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value12");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value13", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value13");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value14", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value14");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value15", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value15");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value16", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value16");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value17", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value17");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value18", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value18");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value19", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value19");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value20", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value20");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value21", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value21");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value22", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value22");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value23", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value23");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value24", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value24");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value25", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value25");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value26", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value26");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value27", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value27");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value28", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value28");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value29", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value29");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        if ((s = rs.getString(pmd.getFieldName("Value30", provider))) != null) {
            if ((s = s.trim()).length() > 0) {
                node = doc.createElement("value30");
                node.appendChild(doc.createCDATASection(s));
                rec.appendChild(node);
            }

        }

        // Decimal columns are read as BigDecimal and written as text nodes using
        // BigDecimal.toString, which keeps the scale the driver returns. For example, 12.5 read
        // with scale 5 is written as "12.50000". The blank check never drops a non-null number,
        // since its text is never empty.
        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtMatched", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtmatched");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        // Element names are the logical names in lower case, so AmtMatchedF becomes amtmatchedf.
        // This naming also holds for the remaining amount and quantity columns.
        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtMatchedF", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtmatchedf");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        if ((o = rs.getBigDecimal(pmd.getFieldName("QtyMatched", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("qtymatched");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        // Accepted amounts, the price and the rate follow the same non-null numeric rule: text
        // node, no CDATA.
        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAccepted1", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtaccepted1");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAccepted1F", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtaccepted1f");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAccepted2", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtaccepted2");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAccepted2F", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtaccepted2f");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedPrice", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtacceptedprice");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedRate", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtacceptedrate");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        // The write-off columns close the record. Their order here decides the order of the last
        // children of each "mmout" element.
        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtWriteOff1", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtwriteoff1");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtWriteOff1F", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtwriteoff1f");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtWriteOff2", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtwriteoff2");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }

        if ((o = rs.getBigDecimal(pmd.getFieldName("AmtWriteOff2F", provider))) != null) {
            if ((s = String.valueOf(o).trim()).length() > 0) {
                node = doc.createElement("amtwriteoff2f");
                node.appendChild(doc.createTextNode(s));
                rec.appendChild(node);
            }

        }
    }

    //############################################################
    // For Vegas start
    //############################################################

    @Override
	public ExecutableQuery getExecutableQuery() {
        // Each call returns a new query bound to this manager, so callers do not share query
        // state.
        return QueryFactory.create(this);
    }

    /**
     * Logical key names, in the same order as the key columns in the SQL WHERE clauses and in the
     * cache key: id, LegacyKey1, LegacyKey2.
     */
    static final String[] keys = new String[]{
        "matchSourceId",
        "legacyKey1",
        "legacyKey2",
    };

    /**
     * Returns the shared key array itself.
     */
    @Override
    public String[] getKeyNames() {
        return keys;
    }

    /**
     * One descriptor per column, 46 in all: 3 key fields, value01 to value30, and 13 decimals, in
     * the same order in which addBOFieldsToElement writes them. Each entry gives the logical name,
     * three label keys, a kind word ("number", "text" or "decimal") and a Java class. The number
     * pairs are 3 and 0 for the id, 70 and 0 for the legacy keys, 30 and 0 for the value fields,
     * and 15 and 5 for the decimals. Only matchSourceId has true in the first of the two booleans.
     */
    static final AttributeMeta[] attributes = new AttributeMeta[]{
        new FieldMetaImpl(
                "matchSourceId",
                "Label.match-source-id",
                "Label.match-source-id-short",
                "Label.match-source-id-description",
                "number",
                int.class,
                3,
                0,
                "0",
                "false",
                "false",
                "false",
                "",
                true,
                false,
                null,
                null),
        new FieldMetaImpl(
                "legacyKey1",
                "Label.legacy-key1",
                "Label.legacy-key1-short",
                "Label.legacy-key1-description",
                "text",
                String.class,
                70,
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
                "legacyKey2",
                "Label.legacy-key2",
                "Label.legacy-key2-short",
                "Label.legacy-key2-description",
                "text",
                String.class,
                70,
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
                "value01",
                "Label.value01",
                "Label.value01-short",
                "Label.value01-description",
                "text",
                String.class,
                30,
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
                "value02",
                "Label.value02",
                "Label.value02-short",
                "Label.value02-description",
                "text",
                String.class,
                30,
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
                "value03",
                "Label.value03",
                "Label.value03-short",
                "Label.value03-description",
                "text",
                String.class,
                30,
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
                "value04",
                "Label.value04",
                "Label.value04-short",
                "Label.value04-description",
                "text",
                String.class,
                30,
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
                "value05",
                "Label.value05",
                "Label.value05-short",
                "Label.value05-description",
                "text",
                String.class,
                30,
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
                "value06",
                "Label.value06",
                "Label.value06-short",
                "Label.value06-description",
                "text",
                String.class,
                30,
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
                "value07",
                "Label.value07",
                "Label.value07-short",
                "Label.value07-description",
                "text",
                String.class,
                30,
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
                "value08",
                "Label.value08",
                "Label.value08-short",
                "Label.value08-description",
                "text",
                String.class,
                30,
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
                "value09",
                "Label.value09",
                "Label.value09-short",
                "Label.value09-description",
                "text",
                String.class,
                30,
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
                "value10",
                "Label.value10",
                "Label.value10-short",
                "Label.value10-description",
                "text",
                String.class,
                30,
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
                "value11",
                "Label.value11",
                "Label.value11-short",
                "Label.value11-description",
                "text",
                String.class,
                30,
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
                "value12",
                "Label.value12",
                "Label.value12-short",
                "Label.value12-description",
                "text",
                String.class,
                30,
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
                "value13",
                "Label.value13",
                "Label.value13-short",
                "Label.value13-description",
                "text",
                String.class,
                30,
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
                "value14",
                "Label.value14",
                "Label.value14-short",
                "Label.value14-description",
                "text",
                String.class,
                30,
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
                "value15",
                "Label.value15",
                "Label.value15-short",
                "Label.value15-description",
                "text",
                String.class,
                30,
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
                "value16",
                "Label.value16",
                "Label.value16-short",
                "Label.value16-description",
                "text",
                String.class,
                30,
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
                "value17",
                "Label.value17",
                "Label.value17-short",
                "Label.value17-description",
                "text",
                String.class,
                30,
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
                "value18",
                "Label.value18",
                "Label.value18-short",
                "Label.value18-description",
                "text",
                String.class,
                30,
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
                "value19",
                "Label.value19",
                "Label.value19-short",
                "Label.value19-description",
                "text",
                String.class,
                30,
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
                "value20",
                "Label.value20",
                "Label.value20-short",
                "Label.value20-description",
                "text",
                String.class,
                30,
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
                "value21",
                "Label.value21",
                "Label.value21-short",
                "Label.value21-description",
                "text",
                String.class,
                30,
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
                "value22",
                "Label.value22",
                "Label.value22-short",
                "Label.value22-description",
                "text",
                String.class,
                30,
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
                "value23",
                "Label.value23",
                "Label.value23-short",
                "Label.value23-description",
                "text",
                String.class,
                30,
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
                "value24",
                "Label.value24",
                "Label.value24-short",
                "Label.value24-description",
                "text",
                String.class,
                30,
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
                "value25",
                "Label.value25",
                "Label.value25-short",
                "Label.value25-description",
                "text",
                String.class,
                30,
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
                "value26",
                "Label.value26",
                "Label.value26-short",
                "Label.value26-description",
                "text",
                String.class,
                30,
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
                "value27",
                "Label.value27",
                "Label.value27-short",
                "Label.value27-description",
                "text",
                String.class,
                30,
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
                "value28",
                "Label.value28",
                "Label.value28-short",
                "Label.value28-description",
                "text",
                String.class,
                30,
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
                "value29",
                "Label.value29",
                "Label.value29-short",
                "Label.value29-description",
                "text",
                String.class,
                30,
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
                "value30",
                "Label.value30",
                "Label.value30-short",
                "Label.value30-description",
                "text",
                String.class,
                30,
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
                "amtMatched",
                "Label.amt-matched",
                "Label.amt-matched-short",
                "Label.amt-matched-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "amtMatchedF",
                "Label.amt-matchedf",
                "Label.amt-matchedf-short",
                "Label.amt-matchedf-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "qtyMatched",
                "Label.qty-matched",
                "Label.qty-matched-short",
                "Label.qty-matched-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "amtAccepted1",
                "Label.amt-accepted1",
                "Label.amt-accepted1-short",
                "Label.amt-accepted1-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "amtAccepted1F",
                "Label.amt-accepted1f",
                "Label.amt-accepted1f-short",
                "Label.amt-accepted1f-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "amtAccepted2",
                "Label.amt-accepted2",
                "Label.amt-accepted2-short",
                "Label.amt-accepted2-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "amtAccepted2F",
                "Label.amt-accepted2f",
                "Label.amt-accepted2f-short",
                "Label.amt-accepted2f-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "amtAcceptedPrice",
                "Label.amt-accepted-price",
                "Label.amt-accepted-price-short",
                "Label.amt-accepted-price-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "amtAcceptedRate",
                "Label.amt-accepted-rate",
                "Label.amt-accepted-rate-short",
                "Label.amt-accepted-rate-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "amtWriteOff1",
                "Label.amt-write-off1",
                "Label.amt-write-off1-short",
                "Label.amt-write-off1-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "amtWriteOff1F",
                "Label.amt-write-off1f",
                "Label.amt-write-off1f-short",
                "Label.amt-write-off1f-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "amtWriteOff2",
                "Label.amt-write-off2",
                "Label.amt-write-off2-short",
                "Label.amt-write-off2-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
        new FieldMetaImpl(
                "amtWriteOff2F",
                "Label.amt-write-off2f",
                "Label.amt-write-off2f-short",
                "Label.amt-write-off2f-description",
                "decimal",
                BigDecimal.class,
                15,
                5,
                "0.00",
                "false",
                "false",
                "false",
                "",
                false,
                false,
                null,
                null),
    };

    /**
     * Returns the shared descriptor array without copying it; getAttribute searches the same
     * array.
     */
    public AttributeMeta[] getAttributes() {
        return attributes;
    }

	/**
	 * Reports the MMOut interface, not MMOut_Impl, as the type that this manager produces.
	 */
	@SuppressWarnings("rawtypes")
	public Class getClassType() {
        return MMOut.class;
    }

    /**
     * Both the name field and the description field resolve to legacyKey2, so generic displays
     * label a record by that key.
     */
    public String getNameField() {
        return "legacyKey2";
    }

    public String getDescriptionField() {
        return "legacyKey2";
    }

    /**
     * Label keys for the entity as a whole, following the same "Label." naming as the attribute
     * labels.
     */
    public String getTextKey() {
        return "Label.m-m-out";
    }

    public String getTextKeyShort() {
        return "Label.m-m-out-short";
    }

    public String getTextKeyDescription() {
        return "Label.m-m-out-description";
    }

    /**
     * Linear, case-sensitive search by logical name; a null name or an unknown name returns null.
     * For example, "value05" returns the entry at index 7, while "Value05", the spelling used for
     * pmd column lookups, returns null.
     */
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

    //############################################################
    // For Vegas end
    //############################################################
}
