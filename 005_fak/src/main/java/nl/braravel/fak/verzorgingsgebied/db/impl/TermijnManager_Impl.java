/*
 * Stores Termijn records in one database table and turns stored rows into Termijn objects, lists,
 * iterators or DOM XML. There is one manager per DBData, handed out by getInstance from a shared
 * table, and that DBData picks the connection provider and forms part of every cache key.
 * Single-row reads and deletes use prepared statements kept on the connection under fixed keys,
 * and they consult the shared object cache. Query-based reads pass a Query to
 * QueryImplementation.execute with a code that decides the result type. Rows become objects
 * through getBusinessObject, which reuses cached instances, or become "termijn" elements through
 * addBOFieldsToElement.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.Termijn;
import nl.braravel.fak.verzorgingsgebied.db.TermijnDataBean;
import nl.braravel.fak.verzorgingsgebied.db.TermijnManager;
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

public class TermijnManager_Impl extends BusinessObjectManager implements TermijnManager
{
        /**
         * Application name that the no-argument getInstance passes to DBData.getDefaultDBData to
         * pick the default data source.
         */
        private final static String APPLICATION = "verzorgingsgebied";
        /**
         * Shared DOM factory that getDocument, getDocumentFragment and
         * getDocumentFragmentArrayList use to create a fresh owner document with root "data" on
         * each call.
         */
        private static DOMImplementation domImplementation = DBConfig
                                                                        .getDOMImplementation();
        private static AttributeAccessor generalAccessor = new AttributeAccessor();

        private static boolean verbose = Log.debug();
        /**
         * Table and column metadata shared by every manager instance. Table and column names in
         * the SQL here are always looked up through it for the current provider, never written
         * literally.
         */
        private static PersistenceMetaData pmd = PersistenceMetaDataTermijn
                                                                        .getInstance();

        /**
         * Maps each DBData to its single manager, so repeated getInstance calls with an equal
         * DBData return the same object.
         */
        private static Hashtable instances = new Hashtable();

        /**
         * Data source this manager works on. It is passed to every Termijn_Impl it builds and its
         * getDBId value goes into every cache key.
         */
        private DBData dbd;

        /**
         * Constructor
         */
        private TermijnManager_Impl(DBData dbData)
        {
                // The constructor is private, so instances come only from getInstance, which
                // registers each new one in the instances table.
                dbd = dbData;
        }

        /**
         * Get instance using default datasource
         * 
         * @return Instance van dit object
         */
        public static TermijnManager getInstance()
        {
                // Uses the application's default DBData, so every caller of this overload shares
                // one manager as long as that DBData compares equal.
                return getInstance(DBData
                                                .getDefaultDBData(TermijnManager_Impl.APPLICATION));
        }

        /**
         * Get instance using the given datasource
         * 
         * @return Instance van dit object
         */
        public static TermijnManager getInstance(DBData dbd)
        {
                // Checked explicitly because Hashtable rejects null keys, and the lookup below
                // would otherwise fail with a less clear exception.
                if (dbd == null)
                {
                        throw new IllegalArgumentException(
                                                        "Tried to instantiate a Manager it DBData = null!");

                }
                // Lookup and registration are keyed by the DBData's equals and hashCode, so two
                // distinct but equal DBData objects share one manager.
                TermijnManager_Impl inst = (TermijnManager_Impl) instances.get(dbd);
                if (inst == null)
                {
                        inst = new TermijnManager_Impl(dbd);
                        instances.put(dbd, inst);
                }
                return inst;
        }

        /**
         * Returns the data source fixed at construction; it never changes for the life of the
         * manager.
         */
        public DBData getDBData()
        {
                return dbd;
        }

        /**
         * Creëer daadwerkelijk een object bij het opslaan van het object.
         * 
         * @param bean
         *                TermijnDataBean with all value assigned
         */
        public Termijn create(TermijnDataBean bean) throws Exception
        {
                // Wraps the filled bean in a Termijn_Impl bound to this manager's DBData and calls
                // assureStorage on it before returning it as a Termijn.
                Termijn_Impl impl = new Termijn_Impl(dbd, bean);

                impl.assureStorage();

                return (Termijn) impl;
        }

        /**
         * Creëer daadwerkelijk een object bij het opslaan van het object.
         */
        public Termijn create() throws Exception
        {
                // Same as the bean overload but starts from an empty Termijn_Impl, so the caller
                // gets a Termijn without supplying any values first.
                Termijn_Impl impl = new Termijn_Impl(dbd);

                impl.assureStorage();

                return (Termijn) impl;
        }

        /**
         * Reads the objId column of the row the ResultSet currently points at and boxes it as a
         * Long; the caller must already have moved the cursor onto a row.
         */
        private Long getPK(ResultSet rs) throws Exception
        {
                ConnectionProvider provider = getConnectionProvider();
                // getDBMapping is called on the provider before pmd resolves any table or column
                // name, an order every method here keeps.
                provider.getDBMapping();

                Long inst = new Long(rs.getLong(pmd.getFieldName("objId", provider)));
                return (inst);
        }

        /**
         * Store an object.
         * 
         * @param inst
         *                TermijnDataBean with all value assigned
         * @throws Exception
         */
        public void add(TermijnDataBean inst) throws Exception
        {
                // Like create(TermijnDataBean) but returns nothing, for callers that only need the
                // row stored.
                Termijn_Impl impl = new Termijn_Impl(dbd, inst);
                impl.assureStorage();
        }

        /**
         * Delete object using primary key value.
         * 
         * @param _objId
         *                value for key objId
         */
        public void removeByPrimaryKey(Long _objId) throws Exception
        {
                // Unboxes the key, so a null argument throws NullPointerException here, unlike
                // findByPrimaryKey(Long), which returns null for null.
                removeByPrimaryKey(_objId.longValue());
        }

        /**
         * Delete object using primary key value.
         * 
         * @param _objId
         *                value for key objId
         */
        public void removeByPrimaryKey(long _objId) throws Exception
        {
                // Deletes one row by objId and evicts the matching cached object. It fails with
                // RemoveException when no row matched.
                ConnectionProvider provider = getConnectionProvider();

                provider.getDBMapping();

                // The cached object is fetched before the delete so it can be evicted afterwards
                // and, in a transaction, handed to getConnectionForUpdate. It is null when nothing
                // is cached.
                Termijn cachedObject = getCachedObjectByPrimaryKey(_objId);
                DBConnection dbc;
                // Inside an AtomicDBTransaction the connection is requested for the object being
                // changed, so the delete runs in that transaction; otherwise a plain pooled
                // connection is used.
                if (provider instanceof AtomicDBTransaction)

                        dbc = ((AtomicDBTransaction) provider)
                                                        .getConnectionForUpdate((BusinessObject_Impl) cachedObject);
                else
                        dbc = provider.getConnection();
                // Key under which the connection keeps this DELETE statement. It is built once per
                // connection and reused after that, so a changed SQL text only takes effect on
                // connections that have not cached it yet.
                String pskey = "nl.braravel.fak.verzorgingsgebied.db.Termijn.removeByPrimaryKey";

                try
                {
                        // Returns null on the first use of this key on this connection. The
                        // two-argument call then prepares the SQL and stores it under the key.
                        PreparedStatement prep = dbc.getPreparedStatement(pskey);
                        if (prep == null)
                        {
                                prep = dbc
                                                                .getPreparedStatement(
                                                                                                pskey,
                                                                                                " DELETE FROM "
                                                                                                                                + provider.getPrefix()
                                                                                                                                + pmd.getTableName(provider)
                                                                                                                                + " WHERE "
                                                                                                                                + pmd.getFieldName(
                                                                                                                                                                "objId",
                                                                                                                                                                provider)
                                                                                                                                + "=?");
                        }

                        // objId is the only bind parameter; the table prefix, table name and
                        // column name are already part of the cached SQL text.
                        prep.setLong(1, _objId);

                        // executeUpdate returns the number of deleted rows. For example, 1 means
                        // the key existed and 0 means it did not.
                        int x = prep.executeUpdate();

                        // A delete that matched nothing is reported as an error, so removing a key
                        // twice throws on the second call.
                        if (x == 0) {
                            throw new RemoveException("Key not found");
                        }
                        // The cache is only cleared after the row is gone, so a failed delete
                        // leaves the cached object in place.
                        if (cachedObject != null)
                        {
                                DBPersistenceManager.removeFromCache(cachedObject);
                        }

                }
                catch (SQLException e)
                {

                        // Errors that are already JSQLException are not logged again here. The
                        // cast to Object lets this check compile wherever JSQLException sits in
                        // the exception hierarchy.
                        if (!((Object) e instanceof JSQLException))
                        {
                                Log.error(e.getMessage());
                        }
                        throw e;
                }
                finally
                {
                        // Runs on success and on failure, so the connection goes back to the
                        // provider even when RemoveException is thrown.
                        provider.returnConnection(dbc);
                }
        }

        /**
         * finds object using primary key
         * 
         * @param _objId
         *                value for key objId (null returns null)
         */

        public Termijn findByPrimaryKey(Long _objId) throws Exception
        {
                // A null key gives null instead of an exception.
                if (_objId == null) return null;
                return findByPrimaryKey(_objId.longValue());
        }

        /**
         * finds object using primary key
         * 
         * @param _objId
         *                value for key objId
         */
        public Termijn findByPrimaryKey(long _objId) throws Exception
        {
                // Key value 0 means no object and returns null without touching the cache or the
                // database.
                if (_objId == 0)
                {
                        return null;
                }
                // Served from the shared cache when possible, which saves a query and keeps the
                // same Termijn instance for a key within this DBData.
                Termijn termijn = getCachedObjectByPrimaryKey(_objId);
                if (termijn != null)
                {
                        return termijn;
                }
                ResultSet rs = null;
                try
                {
                        // getResultSet has already moved to the first row and throws
                        // FinderException when there is none, so a missing key ends in an
                        // exception rather than null.
                        rs = getResultSet(_objId);
                        // getBusinessObject reads the current row, which is why no rs.next() is
                        // called here; it also caches the new object for later lookups.
                        return (Termijn) getBusinessObject(rs);
                }
                finally
                {
                        // The ResultSet is closed whether or not building the object succeeded; an
                        // error while closing is only logged so it cannot hide the result or the
                        // original exception.
                        if (rs != null)
                        {
                                try
                                {
                                        rs.close();
                                }
                                catch (Exception e)
                                {
                                        Log.error(e.getMessage());
                                }
                        }
                }
        }

        public ResultSet getResultSet(Long _objId) throws Exception
        {
                // A null key returns a null ResultSet instead of querying.
                if (_objId == null) return null;
                return getResultSet(_objId.longValue());
        }

        public ResultSet getResultSet(long _objId) throws Exception

        {
                // Returns a ResultSet already positioned on the single row with this objId, so
                // callers read it without calling next first.
                ResultSet rs = null;

                // Statement cache key for this SELECT. It differs from the DELETE key so both
                // statements can stay prepared on the same connection.
                String pskey = "nl.braravel.fak.verzorgingsgebied.db.Termijn.findByPrimaryKey1";

                Object inst = null;
                ConnectionProvider provider = getConnectionProvider();
                provider.getDBMapping();

                DBConnection dbc = provider.getConnection();
                try
                {
                        PreparedStatement prep = dbc.getPreparedStatement(pskey);
                        if (prep == null)
                        {
                                prep = dbc
                                                                .getPreparedStatement(
                                                                                                pskey,
                                                                                                " SELECT * "
                                                                                                                                + " FROM "
                                                                                                                                + provider.getPrefix()
                                                                                                                                + pmd.getTableName(provider)
                                                                                                                                + " WHERE "
                                                                                                                                + pmd.getFieldName(
                                                                                                                                                                "objId",
                                                                                                                                                                provider)
                                                                                                                                + "=?");
                                                                                                                                }

                        // The key is the only parameter; "SELECT *" returns every column, so
                        // addBOFieldsToElement and Termijn_Impl can read any mapped field from
                        // this row.
                        prep.setLong(1, _objId);

                        prep.executeQuery();
                        // The result is taken from getResultSet on the statement rather than from
                        // executeQuery's return value; both refer to the same result of this
                        // execution.
                        rs = prep.getResultSet();

                        // This moves the cursor onto the first row. When there is none, the set is
                        // closed before FinderException is thrown, so callers get no open
                        // ResultSet for a missing key.
                        if (!rs.next())
                        {
                                rs.close();
                                throw new FinderException("Key not found");
                        }

                }
                catch (SQLException e)
                {
                        // Same logging rule as in removeByPrimaryKey: only exceptions that are not
                        // JSQLException are written to the error log before being rethrown.
                        if (!((Object) e instanceof JSQLException))
                        {
                                Log.error(e.getMessage());
                        }
                        throw e;
                }
                finally
                {
                        provider.returnConnection(dbc);
                }
                return rs;
        }

        public Termijn getCachedObjectByPrimaryKey(long _objId) throws Exception

        {
                // Returns null when no shared cache is configured, which sends findByPrimaryKey to
                // the database every time.
                Cache cache = DBPersistenceManager.getCache();

                if (cache == null) return null;

                // Cache key is the fixed prefix, then the database id, "|" and the objId.
                // getBusinessObject builds the same key from the result-set column, so the two
                // must stay in the same format or cached hits are missed.
                Object o = cache.get(new String("1437788192_"
                                                + dbd.getDBId() + "|" + _objId));

                // The cache entry is cast straight to Termijn, so only Termijn objects may be
                // stored under keys with this prefix.
                return (Termijn) o;

        }

        /**
         * Asks DBPersistenceManager for this DBData's provider on every call; nothing is kept in
         * the manager, so each method gets whatever provider is current.
         */
        public ConnectionProvider getConnectionProvider() throws Exception
        {
                return DBPersistenceManager.getConnectionProvider(dbd);
        }

        /**
         * Exposes the shared static metadata; every instance returns the same object whatever its
         * DBData.
         */
        public PersistenceMetaData getPersistenceMetaData()
        {
                return pmd;
        }

        /**
         * Runs one UPDATE on the table with caller-written set and where clauses, and returns the
         * number of rows changed.
         */
        public int generalUpdate(String setClause, String whereClause)
                                        throws Exception
        {
                ConnectionProvider provider = getConnectionProvider();
                provider.getDBMapping();

                DBConnection dbc = provider.getConnection();

                try
                {
                        // The set and where clauses are joined with " WHERE " and translated as
                        // one text, so both may use the same object query names. For example, set
                        // "a=1" and where "b=2" become "UPDATE " + prefix + table + " SET " + the
                        // translation of "a=1 WHERE b=2".
                        String update = "UPDATE " + provider.getPrefix()
                                                        + pmd.getTableName(provider) + " SET "
                                                        + QueryTranslator.translateObjectQuery(setClause
                                                                                        + " WHERE " + whereClause, pmd, provider);
                        // This method never evicts or refreshes cached Termijn objects, so cached
                        // instances keep the values they had before the update.
                        return dbc.executeUpdate(update);

                }
                catch (SQLException e)
                {
                        // Unlike the primary-key methods, every SQLException is logged here,
                        // including JSQLException, before it is rethrown.
                        Log.error(e.getMessage());

                        throw e;
                }
                finally
                {
                        provider.returnConnection(dbc);
                }
        }

        /**
         * Runs one DELETE with a caller-written where clause and returns the number of rows
         * removed.
         */
        public int generalDelete(String whereClause) throws Exception
        {
                ConnectionProvider provider = getConnectionProvider();
                provider.getDBMapping();

                DBConnection dbc = provider.getConnection();

                try
                {
                        // Only the where clause goes through QueryTranslator; the table part comes
                        // from the provider prefix and pmd, as in the other statements.
                        String delete = "DELETE FROM " + provider.getPrefix()
                                                        + pmd.getTableName(provider) + " WHERE "
                                                        + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
                        // Cached objects for the deleted rows stay in the cache, because this
                        // method never touches it.
                        return dbc.executeUpdate(delete);

                }
                catch (SQLException e)
                {
                        Log.error(e.getMessage());

                        throw e;
                }
                finally
                {
                        provider.returnConnection(dbc);
                }
        }

        /**
         * Get a single object by using a jdbcql query. 
         * 
         * @param query to be executed 
         * @return result of (first fetch on) query
         */
        public Termijn getFirstObject(Query query) throws Exception
        {
                // A null query is replaced by a fresh one from QueryFactory.create(), so the call
                // still returns the first Termijn the default query yields.
                if (query == null)
                {
                        query = QueryFactory.create();
                }

                // The caller's limit is saved so the query can be returned unchanged after being
                // limited to one object.
                int prevMax = query.getMaxObjects();

                query.setMaxObjects(1);

                try
                {
                        // Execution code 0 is the one whose result is cast to a single Termijn, as
                        // opposed to the collection, iterator and DOM codes used below.
                        return (Termijn) ((QueryImplementation) query)
                                                        .execute(this, (short) 0);
                }
                catch (Exception e)
                {
                        throw e;
                }
                finally
                {
                        // The restore runs in finally, so the caller's query gets its original
                        // limit back even when execute throws.
                        query.setMaxObjects(prevMax);
                }
        }

        /**
         * Get a collection of objects by using a jdbcql query. 
         * 
         * @param query to be executed 
         * @return result of query
         */
        public Collection getCollection(Query query) throws Exception
        {
                // Without a query, a default one is built for this manager with 1000 as its last
                // argument; the same default is used by the other query-based getters below.
                if (query == null)
                {
                        query = QueryFactory.create(this, null, null, 1000);
                }

                QueryImplementation queryImpl = (QueryImplementation) query;

                // Code -1 asks execute for a Collection, and the cast makes any other return type
                // fail with ClassCastException.
                return (Collection) queryImpl.execute(this, (short) -1);

        }

        /**
         * Get a list iterator of objects by using a jdbcql query. 
         * 
         * @param query to be executed 
         * @return result of query
         */
        public ListIterator getListIterator(Query query) throws Exception
        {

                if (query == null)
                {
                        query = QueryFactory.create(this, null, null, 1000);
                }
                QueryImplementation queryImpl = (QueryImplementation) query;
                // Code -2 yields a ListIterator; each query getter differs only in this code and
                // the matching cast.
                return (ListIterator) queryImpl.execute(this, (short) -2);

        }

        /**
         * Get a document of objects by using a jdbcql query. 
         * 
         * @param query to be executed 
         * @return result of query
         */
        public Document getDocument(Query query) throws Exception
        {

                if (query == null)
                {
                        query = QueryFactory.create(this, null, null, 1000);
                }
                QueryImplementation queryImpl = (QueryImplementation) query;
                // Code -3 yields a whole Document built from the query's rows.
                return (Document) queryImpl.execute(this, (short) -3);

        }

        /**
         * Get a document fragment of objects by using a jdbcql query. 
         * 
         * @param query to be executed 
         * @return result of query
         */
        public DocumentFragment getDocumentFragment(Query query) throws Exception
        {

                if (query == null)
                {
                        query = QueryFactory.create(this, null, null, 1000);
                }
                QueryImplementation queryImpl = (QueryImplementation) query;
                // Code -4 yields a DocumentFragment, whose nodes have no root element and can be
                // inserted into another document's tree.
                return (DocumentFragment) queryImpl.execute(this,
                                                (short) -4);

        }

        /**
         * Get an array list of document fragments of objects by using a jdbcql query. 
         * 
         * @param query to be executed 
         * @return result of query
         */
        public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
        {

                if (query == null)
                {
                        query = QueryFactory.create(this, null, null, 1000);
                }
                QueryImplementation queryImpl = (QueryImplementation) query;
                // Code -5 yields an ArrayList with one DocumentFragment per row.
                return (ArrayList) queryImpl.execute(this, (short) -5);

        }

        protected Collection getCollection(ResultSet rs) throws Exception
        {
                // Reads the rows from the current cursor position onward, so the ResultSet must
                // still be before its first row; an empty result gives an empty list.
                ArrayList coll = new ArrayListImpl();

                while (rs.next())
                {
                        // Each row goes through getBusinessObject, so rows whose objId is already
                        // cached return the cached instance instead of a new object.
                        coll.add(getBusinessObject(rs));
                }

                return coll;
        }

        protected Document getDocument(ResultSet resultSet) throws Exception
        {
                // Every call creates a new document with root element "data". Each row then
                // becomes a "termijn" child, so two rows give a data element holding two termijn
                // elements.
                Document document = domImplementation.createDocument("", "data", null);
                Element root = document.getDocumentElement();

                // The document element is passed rather than the document itself, because
                // collectResultElements needs getOwnerDocument, which DOM returns as null for a
                // Document node.
                collectResultElements(resultSet, root, getConnectionProvider());
                return document;
        }

        protected DocumentFragment getDocumentFragment(ResultSet resultSet)
                                        throws Exception
        {
                Document document = domImplementation.createDocument("", "data", null);
                // The document only acts as owner and node factory: the fragment is never attached
                // to it, and the rows' elements go into the fragment.
                DocumentFragment documentFragment = document.createDocumentFragment();
                collectResultElements(resultSet, documentFragment, getConnectionProvider());
                return documentFragment;
        }

        protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet)
                                        throws Exception
        {
                // The provider is fetched once before the loop and shared by all rows.
                ConnectionProvider provider = getConnectionProvider();
                Document document = domImplementation.createDocument("", "data", null);
                ArrayList arraylist = new ArrayListImpl();
                while (resultSet.next())
                {
                        Node rec;
                        // Each row gets its own fragment, all owned by the one document, so they
                        // can be moved into that document's tree or imported elsewhere.
                        DocumentFragment documentFragment = document.createDocumentFragment();
                        rec = documentFragment
                                                        .appendChild(document
                                                                                        .createElement("termijn"));
                        // Fills the new "termijn" element with one child element for each
                        // non-empty column of the current row.
                        addBOFieldsToElement(resultSet, rec, provider);
                        arraylist.add(documentFragment);
                }
                return arraylist;
        }

        protected ListIterator getListIterator(ResultSet rs) throws Exception
        {
                // Rows are added the same way as in getCollection, including cache reuse through
                // getBusinessObject.
                ListIterator coll = new ListIteratorImpl();

                while (rs.next())
                {
                        coll.add(getBusinessObject(rs));
                }
                ((ListIteratorImpl) coll).pointer = 0;
                return coll;
        }

        protected Object getBusinessObject(ResultSet rs) throws Exception
        {
                // Returns the object for the current row, taken from the cache when present and
                // otherwise built from the row and passed to DBPersistenceManager.cache.
                Cache cache = DBPersistenceManager.getCache();

                if (cache != null)
                {
                        ConnectionProvider provider = getConnectionProvider();

                        // The key uses the column's value as read by getObject and converted to a
                        // string. For example, objId 42 gives the prefix, the DB id, then "|42",
                        // the same key getCachedObjectByPrimaryKey builds for 42.
                        Object o = cache.get(new String("1437788192_"
                                                        + dbd.getDBId()
                                                        + "|" + rs.getObject(pmd.getFieldName("objId", provider))));

                        if (o != null)
                        {
                                return o;
                        }
                }

                // Also reached when no cache exists, in which case every call builds a new
                // Termijn_Impl. The value returned is what DBPersistenceManager.cache hands back.
                return DBPersistenceManager.cache(createBusinessObject(rs));
        }

        private Object createBusinessObject(ResultSet rs) throws Exception
        {
                // Termijn_Impl reads its values from the row the ResultSet currently points at, so
                // the cursor must already be on that row.
                return new Termijn_Impl(dbd, rs);
        }

        private void collectResultElements(ResultSet rs, Node root,
                                        ConnectionProvider provider) throws Exception
        {

                // For a DocumentFragment or Element root this is the document that created it. A
                // Document root would give null here and fail, so callers pass the document
                // element instead.
                Document doc = root.getOwnerDocument();
                while (rs.next())
                {
                        Node rec;

                        // One "termijn" element per row, appended in result order directly under
                        // the given root or fragment.
                        rec = root.appendChild(doc.createElement("termijn"));
                        addBOFieldsToElement(rs, rec, provider);
                }
        }

        public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
        {
                // Static so it can serve rows outside a manager instance; it uses only the shared
                // pmd and the given provider, and reads the row the cursor is on.
                provider.getDBMapping();
                Document doc = rec.getOwnerDocument();
                String s = null;
                Object o = null;
                // Values read with getObject are converted with String.valueOf and trimmed, and
                // become plain text nodes. Null or blank values produce no element at all, so a
                // missing child means the column was null or blank.
                if ((o = rs.getObject(pmd.getFieldName("objId", provider)))!=null  && ((s = String.valueOf(o).trim()).length() > 0))
                    rec.appendChild(doc.createElement("objid")).appendChild(doc.createTextNode(s));

                if ((o = rs.getObject(pmd.getFieldName("tim_Datum", provider)))!=null && ((s = String.valueOf(o).trim()).length() > 0))
                    rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
                // Values read with getString become CDATA sections after trimming, so markup
                // characters in them stay unescaped. For example, "  a<b " becomes CDATA "a<b".
                if ((s = rs.getString(pmd.getFieldName("term_Omschrijving", provider)))!=null && ((s = s.trim()).length()>0))
                    rec.appendChild(doc.createElement("term_omschrijving")).appendChild(doc.createCDATASection(s));
                if ((s = rs.getString(pmd.getFieldName("tim_Werkstation", provider)))!=null && ((s = s.trim()).length()>0))
                    rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));
                if ((s = rs.getString(pmd.getFieldName("tim_Gebruiker", provider)))!=null && ((s = s.trim()).length()>0))
                    rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));
                if ((o = rs.getObject(pmd.getFieldName("term_ReferentieTeller", provider)))!=null && ((s = String.valueOf(o).trim()).length() > 0))
                    rec.appendChild(doc.createElement("term_referentieteller")).appendChild(doc.createTextNode(s));
                if ((o = rs.getObject(pmd.getFieldName("tim_Tijd", provider)))!=null && ((s = String.valueOf(o).trim()).length() > 0))
                    rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
                // The element names are the lower-case forms of the column keys. Together with the
                // two blocks above, eight columns are checked, each one at most once per row.
                if ((s = rs.getString(pmd.getFieldName("termijnkode", provider)))!=null && ((s = s.trim()).length()>0))
                    rec.appendChild(doc.createElement("termijnkode")).appendChild(doc.createCDATASection(s));

        }

        public ExecutableQuery getExecutableQuery()
        {
                // Returns a query bound to this manager, so it can run without passing the manager
                // again.
                return QueryFactory.create(this);
        }

        /**
         * The only key field is objId; it is also what the SQL here binds and what the cache keys
         * contain.
         */
        static final String[] keys = { "objId" };

        /**
         * Returns the static array itself, not a copy, so a change by a caller would be seen by
         * every manager.
         */
        public String[] getKeyNames()
        {
                return keys;
        }

        /**
         * Seven attribute descriptors, one per data field. objId is not among them, so
         * getAttribute("objId") returns null even though it is the key and the name field.
         */
        static final AttributeMeta[] attributes = {
                                                        
                        new FieldMetaImpl("timDatum", 				// Attribute name
                                                        "timDatum",	
                                                        "timDatum-short", 	// Text key that corresponds with short description of this attribute
                                                        "timDatum-long", 	// Text key that corresponds with long description of this attribute
                                                        "number", 			// jql datatype of this attribute 'string', 'number', 'text'
                                                        Integer.TYPE, 	// java class object for this attribute
                                                        7,                // field size
                                                        0,                // decimals (if number)
                                                        null,
                                                        "false",
                                                        "false",
                                                        "false",
                                                        "mixed",
                                                        false,
                                                        false,
                                                        null,
                                                        null
                                                        ),

                        new FieldMetaImpl("termOmschrijving", 				// Attribute name
                                                        "termOmschrijving",	
                                                        "termOmschrijving-short", 	// Text key that corresponds with short description of this attribute
                                                        "termOmschrijving-long", 	// Text key that corresponds with long description of this attribute
                                                        "text", 			// jql datatype of this attribute 'string', 'number', 'text'
                                                        String.class, 	// java class object for this attribute
                                                        15,                // field size
                                                        0,                // decimals (if number)
                                                        null,
                                                        "false",
                                                        "false",
                                                        "false",
                                                        "mixed",
                                                        false,
                                                        false,
                                                        null,
                                                        null
                                                        ),

                        new FieldMetaImpl("timWerkstation", 				// Attribute name
                                                        "timWerkstation",	
                                                        "timWerkstation-short", 	// Text key that corresponds with short description of this attribute
                                                        "timWerkstation-long", 	// Text key that corresponds with long description of this attribute
                                                        "text", 			// jql datatype of this attribute 'string', 'number', 'text'
                                                        String.class, 	// java class object for this attribute
                                                        10,                // field size
                                                        0,                // decimals (if number)
                                                        null,
                                                        "false",
                                                        "false",
                                                        "false",
                                                        "mixed",
                                                        false,
                                                        false,
                                                        null,
                                                        null
                                                        ),

                        new FieldMetaImpl("timGebruiker", 				// Attribute name
                                                        "timGebruiker",	
                                                        "timGebruiker-short", 	// Text key that corresponds with short description of this attribute
                                                        "timGebruiker-long", 	// Text key that corresponds with long description of this attribute
                                                        "text", 			// jql datatype of this attribute 'string', 'number', 'text'
                                                        String.class, 	// java class object for this attribute
                                                        10,                // field size
                                                        0,                // decimals (if number)
                                                        null,
                                                        "false",
                                                        "false",
                                                        "false",
                                                        "mixed",
                                                        false,
                                                        false,
                                                        null,
                                                        null
                                                        ),

                        new FieldMetaImpl("termReferentieTeller", 				// Attribute name
                                                        "termReferentieTeller",	
                                                        "termReferentieTeller-short", 	// Text key that corresponds with short description of this attribute
                                                        "termReferentieTeller-long", 	// Text key that corresponds with long description of this attribute
                                                        "number", 			// jql datatype of this attribute 'string', 'number', 'text'
                                                        Integer.TYPE, 	// java class object for this attribute
                                                        5,                // field size
                                                        0,                // decimals (if number)
                                                        null,
                                                        "false",
                                                        "false",
                                                        "false",
                                                        "mixed",
                                                        false,
                                                        false,
                                                        null,
                                                        null
                                                        ),

                        new FieldMetaImpl("timTijd", 				// Attribute name
                                                        "timTijd",	
                                                        "timTijd-short", 	// Text key that corresponds with short description of this attribute
                                                        "timTijd-long", 	// Text key that corresponds with long description of this attribute
                                                        "number", 			// jql datatype of this attribute 'string', 'number', 'text'
                                                        Integer.TYPE, 	// java class object for this attribute
                                                        6,                // field size
                                                        0,                // decimals (if number)
                                                        null,
                                                        "false",
                                                        "false",
                                                        "false",
                                                        "mixed",
                                                        false,
                                                        false,
                                                        null,
                                                        null
                                                        ),

                        new FieldMetaImpl("termijnkode", 				// Attribute name
                                                        "termijnkode",	
                                                        "termijnkode-short", 	// Text key that corresponds with short description of this attribute
                                                        "termijnkode-long", 	// Text key that corresponds with long description of this attribute
                                                        "text", 			// jql datatype of this attribute 'string', 'number', 'text'
                                                        String.class, 	// java class object for this attribute
                                                        6,                // field size
                                                        0,                // decimals (if number)
                                                        null,
                                                        "false",
                                                        "false",
                                                        "false",
                                                        "mixed",
                                                        false,
                                                        false,
                                                        null,
                                                        null
                                                        ),

        };

        /**
         * The same static array for every instance and every caller, not a copy.
         */
        public AttributeMeta[] getAttributes()
        {
                return attributes;
        }

        public Class getClassType()
        {
                // Returns the Termijn interface rather than Termijn_Impl, so callers see the
                // public type of the objects this manager builds.
                return nl.braravel.fak.verzorgingsgebied.db.Termijn.class;
        }

        public String getNameField()
        {
                // Both the name field and the description field are objId, so any display based on
                // them shows the key value.
                return "objId";
        }

        public String getDescriptionField()
        {
                return "objId";
        }

        public String getTextKey()
        {
                // Text keys for the entity itself, built the same way as the attribute keys: a
                // base key plus "-short", while the description key here uses "-description".
                return "termijn";
        }

        public String getTextKeyShort()
        {
                return "termijn-short";
        }

        public String getTextKeyDescription()
        {
                return "termijn-description";
        }
        
        public AttributeMeta getAttribute(String name)
        {
        	// A null name returns null rather than throwing.
        	if (attributes == null || name == null) return null;
        	// Linear, case-sensitive search in declaration order. For example, "timTijd" returns
        	// the sixth descriptor, while "timtijd" or an unknown name returns null.
        	for (int i=0; i< attributes.length; i++)
        	{
        		if (name.equals(attributes[i].getName())) 
        		{
        			return attributes[i];
        		}
        	}
        	return null;
        }

}
