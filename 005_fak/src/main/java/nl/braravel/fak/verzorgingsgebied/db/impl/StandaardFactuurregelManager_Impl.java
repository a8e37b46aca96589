/*
 * Stores and queries StandaardFactuurregel rows, with one manager per DBData. getInstance hands
 * out that manager from a static table. Each method that runs SQL gets a provider from
 * getConnectionProvider, builds table and column names through the shared pmd metadata, and
 * returns its connection in a finally block. Lookups by key check the cache first.
 * getCachedObjectByPrimaryKey and getBusinessObject build the same cache key, so a key lookup and
 * a query row can resolve to the same cached object. Results come back as business objects, a list
 * iterator or XML, and addBOFieldsToElement renders one row as XML elements.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelManager;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelPK;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

/**
 * This class implements (a part of) the Manager pattern.
 * It handles configuration and instantiation of the db specific
 * behaviour. The Manager handles one businessobject. It has to be
 * instantiated via a call to StandaardFactuurregelManager_Impl.getInstance(DBData dbd)
 */

public class StandaardFactuurregelManager_Impl extends BusinessObjectManager implements StandaardFactuurregelManager {

	/**
	 * Application name used by getInstance() to pick the default DBData, so every no-argument
	 * caller is bound to the same connection settings.
	 */
	private static final String APPLICATION = "verzorgingsgebied";
	/**
	 * Fetched once from DBConfig when the class loads. Every XML result below is built from a new
	 * document created through it, with "data" as its root element name.
	 */
	private static org.w3c.dom.DOMImplementation domImplementation = nl.quarara.jsql.DBConfig.getDOMImplementation();
	private static nl.quarara.jsql.sql.AttributeAccessor generalAccessor = new nl.quarara.jsql.sql.AttributeAccessor();
	/**
	 * Evaluated once at class load, so a later change to the debug setting does not change this
	 * value.
	 */
	private static boolean verbose = nl.quarara.jeelog.Log.debug();

	/**
	 * Metadata shared by every manager of this type. getTableName and getFieldName turn the
	 * logical names used in this class into the table and column names for a given provider, and
	 * every SQL string and ResultSet read below goes through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataStandaardFactuurregel.getInstance();
	/**
	 * Maps each DBData to its manager. Because it is a Hashtable keyed by DBData, finding an
	 * existing manager depends on how DBData defines equals and hashCode.
	 */
	private static java.util.Hashtable instances = new java.util.Hashtable();

	/**
	 * Connection settings this manager was made for. It is passed to every
	 * StandaardFactuurregel_Impl built here, and its getDBId value is part of every cache key.
	 */
	private DBData dbd;

	/**
	 * Private constructor because Singleton pattern is used
	 * @param dbData 	Info about database connection etc.
	 */

	private StandaardFactuurregelManager_Impl(DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Returns an instance of the StandaardFactuurregelManager object.
	 * If the instance does not exist a new one is created.
	 * Uses default DBData
	 * @return The StandaardFactuurregelManager instance
	 */
	public static StandaardFactuurregelManager getInstance() {
		// Delegates with the default DBData registered for "verzorgingsgebied". Callers of this
		// overload therefore share a manager with anyone who passes an equal DBData to
		// getInstance(DBData).
		return getInstance(nl.quarara.jsql.DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Returns an instance of the StandaardFactuurregelManager object.
	 * If the instance does not exist a new one is created.
	 * @param dbd 	Info about database connection etc.
	 * @return The StandaardFactuurregelManager instance
	 */
	public static StandaardFactuurregelManager getInstance(DBData dbd) {
		// Null is rejected before the table lookup because Hashtable does not accept a null key,
		// and a manager without DBData would have no connection settings.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		// An existing manager is returned as is. Only on a miss is a new one built and stored, so
		// repeated calls with an equal DBData yield the same object.
		StandaardFactuurregelManager_Impl inst = (StandaardFactuurregelManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new StandaardFactuurregelManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	/**
	 * Returns the DBData used with this Manager object
	 * @return the dbData used
	 */
	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Creates and stores a StandaardFactuurregel from the given data bean
	 * @return the stored StandaardFactuurregel
	 */
	public StandaardFactuurregel create(StandaardFactuurregelDataBean bean) throws Exception {
		// The bean's values go into a new StandaardFactuurregel_Impl bound to this manager's
		// DBData. assureStorage is called before the object is returned, and any exception it
		// throws reaches the caller.
		StandaardFactuurregel_Impl impl = new StandaardFactuurregel_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}
	/**
	 * Creates and stores a StandaardFactuurregel with the given key values
	 * @return the stored StandaardFactuurregel
	 */
	public StandaardFactuurregel create(String _stdFNummer, String _stdFrNummer) throws Exception {
		// Only the two key parts are supplied, in the same order as the key names (stdFNummer,
		// then stdFrNummer). findOrCreate relies on this overload when a key lookup misses.
		StandaardFactuurregel_Impl obj = new StandaardFactuurregel_Impl(dbd, _stdFNummer, _stdFrNummer);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Builds a key object from the row rs is currently positioned on, reading both key columns by
	 * their mapped names. The caller must have moved rs onto a row first.
	 */
	private StandaardFactuurregelPK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		StandaardFactuurregelPK inst = new StandaardFactuurregelPK();
		inst.setStdFNummer(rs.getString(pmd.getFieldName("std_fNummer", provider)));
		inst.setStdFrNummer(rs.getString(pmd.getFieldName("std_frNummer", provider)));
		return inst;
	}

	/**
	 * Gives back the cached or stored row for key. When findByPrimaryKey throws FinderException,
	 * it creates one from the key's two parts instead. Any other exception, including one thrown
	 * by create itself, propagates unchanged.
	 */
	public StandaardFactuurregel findOrCreate(StandaardFactuurregelPK key) throws Exception {
		StandaardFactuurregel obj = null;
		try {
			obj = findByPrimaryKey(key);
		} catch (FinderException e) {
			obj = create(key.getStdFNummer(), key.getStdFrNummer());
		}
		return obj;
	}

	/**
	 * Does the same work as create(bean) but does not return the new object.
	 */
	public void add(StandaardFactuurregelDataBean inst) throws Exception {
		StandaardFactuurregel_Impl impl = new StandaardFactuurregel_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Deletes the row with this key and evicts its cached object. It throws RemoveException when
	 * no row matched, so removing the same key twice fails the second time.
	 */
	public void removeByPrimaryKey(StandaardFactuurregelPK key) throws Exception {
		DBConnection dbc = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached object is fetched before a connection is chosen because an
		// AtomicDBTransaction provider is given that object when it picks the connection for
		// update. The object is null when the row was never cached.
		StandaardFactuurregel cachedObject = getCachedObjectByPrimaryKey(key);
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		// Key for looking up this prepared statement on the connection. The SQL text is supplied
		// only when nothing is held under this key yet, so the key must not be shared with a
		// statement of different SQL.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			// A null result means this connection holds no statement under pskey yet. It is
			// requested again, this time with the DELETE text built from the provider's prefix,
			// the mapped table name and both mapped key columns.
			if (prep == null) {
				prep = dbc.getPreparedStatement(
					pskey,
					" DELETE FROM "
						+ provider.getPrefix()
						+ pmd.getTableName(provider)
						+ " WHERE "
						+ pmd.getFieldName("std_fNummer", provider)
						+ "=? AND "
						+ pmd.getFieldName("std_frNummer", provider)
						+ "=?");
			}
			// Binding order must match the WHERE clause: std_fNummer first, then std_frNummer.
			prep.setString(1, key.getStdFNummer());
			prep.setString(2, key.getStdFrNummer());
			// Number of rows deleted. Zero means the key matched nothing.
			int x = prep.executeUpdate();
			if (x == 0) {
				throw new nl.quarara.jsql.exception.RemoveException("Key not found");
			} else {
				// The cache is touched only after a delete that removed at least one row, and only
				// when an object had been cached. A failed delete leaves the cache as it was.
				if (cachedObject != null) {
					nl.quarara.jsql.DBPersistenceManager.removeFromCache(cachedObject);
				}
			}
		} catch (java.sql.SQLException e) {
			// JSQLException is rethrown without logging. Any other SQLException is logged first.
			// Both reach the caller.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider on every path, including after
			// RemoveException and SQL errors.
			provider.returnConnection(dbc);
		}
	}

	public StandaardFactuurregel findByPrimaryKey(StandaardFactuurregelPK key) throws Exception {
		// A cache hit returns without querying the database.
		StandaardFactuurregel standaardFactuurregel = getCachedObjectByPrimaryKey(key);
		if (standaardFactuurregel != null)
			return standaardFactuurregel;
		ResultSet rs = null;
		try {
			// getResultSet either returns a set already positioned on the matching row or throws
			// FinderException. getBusinessObject therefore reads that row without calling next
			// itself.
			rs = getResultSet(key);
			return (StandaardFactuurregel) getBusinessObject(rs);
		} finally {
			// The set is closed whether the conversion succeeded or not. A failure while closing
			// is only logged, so it cannot replace the returned object or the exception already in
			// flight.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}
	}

	/**
	 * Runs the key select and returns the open result set moved to its first row. When nothing
	 * matches, it closes the set and throws FinderException. The caller owns the returned set and
	 * must close it, as findByPrimaryKey does.
	 */
	public ResultSet getResultSet(StandaardFactuurregelPK key) throws Exception {
		ResultSet rs = null;
		// This statement key differs from the one used by removeByPrimaryKey, since both
		// statements are looked up on the same connections.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Unlike removeByPrimaryKey, this takes a plain connection from the provider even when the
		// provider is an AtomicDBTransaction.
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(
					pskey,
					" SELECT *  FROM "
						+ provider.getPrefix()
						+ pmd.getTableName(provider)
						+ " WHERE "
						+ pmd.getFieldName("std_fNummer", provider)
						+ "=? AND "
						+ pmd.getFieldName("std_frNummer", provider)
						+ "=?");
			}
			prep.setString(1, key.getStdFNummer());
			prep.setString(2, key.getStdFrNummer());
			// The rows are taken from getResultSet afterwards rather than from the value
			// executeQuery returns.
			prep.executeQuery();
			rs = prep.getResultSet();
			// Advances to the first match. With no match, the set is closed here because the
			// caller never receives it.
			if (!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}
		} catch (java.sql.SQLException e) {
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection is handed back to the provider at this point, before the result set
			// is returned to the caller.
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Returns the cached object for key, or null when no cache is configured or nothing is stored
	 * under the key. It never queries the database.
	 */
	public StandaardFactuurregel getCachedObjectByPrimaryKey(StandaardFactuurregelPK key) throws Exception {
		nl.quarara.jsql.Cache cache = nl.quarara.jsql.DBPersistenceManager.getCache();
		if (cache != null) {
			// The cache key is the fixed prefix, then the DBData id, then both key parts, each
			// after a "|". For example, a DB id 7 with key parts "F1" and "R2" gives the prefix
			// followed by "7|F1|R2". getBusinessObject builds the same string from a result row,
			// so both places must change together.
			Object o =
				cache.get(
					new String("1999566268_" + dbd.getDBId() + "|" + key.getStdFNummer() + "|" + key.getStdFrNummer()));
			return (StandaardFactuurregel) o;
		}

		return null;
	}

	/**
	 * Resolves the provider for this manager's DBData on every call. Each SQL method fetches it
	 * once and uses that same provider to get and return its connection.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception {
		return nl.quarara.jsql.DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the PersistenceMetaData object for this businessobject
	 * @return
	 */
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Runs an UPDATE built from caller-supplied SET and WHERE text and returns the number of rows
	 * changed. The two clauses are joined with " WHERE " and translated as one string. For
	 * example, setClause "a = 1" and whereClause "b = 2" become "a = 1 WHERE b = 2" before
	 * translation. The result follows " SET " after the prefixed table name. Nothing is bound as a
	 * parameter, so all values must already be in the clause text.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String update =
				"UPDATE "
					+ provider.getPrefix()
					+ pmd.getTableName(provider)
					+ " SET "
					+ QueryTranslator.translateObjectQuery(
						setClause + " WHERE " + whereClause,
						pmd,
						provider);
			// Executed as a plain statement text through the connection, not as one of the
			// prepared statements kept under a key.
			return dbc.executeUpdate(update);
		} catch (java.sql.SQLException e) {
			// Unlike removeByPrimaryKey and getResultSet, every SQLException is logged here,
			// JSQLException included, before it is rethrown.
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Deletes the rows matched by the translated whereClause and returns how many were removed.
	 * The clause goes through QueryTranslator the same way as in generalUpdate, and " WHERE " is
	 * written whatever the clause contains.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String delete =
				"DELETE FROM "
					+ provider.getPrefix()
					+ pmd.getTableName(provider)
					+ " WHERE "
					+ QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (java.sql.SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Gets the first StandaardFactuurregel in a collection specified by the query.
	 * @param query     contains the query to be executed
	 * @return  the first StandaardFactuurregel in a collection
	 * @exception Exception
	 */
	public StandaardFactuurregel getFirstObject(Query query) throws Exception {
		// A null query is replaced by a fresh default query from QueryFactory.create().
		if (query == null) {
			query = QueryFactory.create();
		}
		// The caller's limit is saved, forced to 1 for this call and restored in finally. A query
		// whose limit was 50 therefore leaves with 50 again, even after an exception.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			// Mode 0 goes with the single-object cast. The other retrieval methods pass -1 to -5
			// with their own result casts, so a mode and its cast must change together.
			return (StandaardFactuurregel) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	/**
	 * Gets a collection of StandaardFactuurregel specified by the query.
	 * @param query     contains the query to be executed
	 * @return a collection of StandaardFactuurregel specified by the query
	 * @exception Exception
	 */
	public java.util.Collection getCollection(nl.quarara.jsql.Query query) throws Exception {
		// The parameter is held as an Object so that a null can be swapped for a default before
		// the cast to QueryImplementation.
		Object o = query;
		if (o == null) {
			// Without a query, a default one is built for this manager with null for the two
			// middle arguments and 1000 as the last. All five retrieval methods use this same
			// default.
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		// Mode -1 goes with the Collection cast. Any Query passed in must be a QueryImplementation
		// or this cast fails.
		return (java.util.Collection) queryImpl.execute(this, (short) -1);
	}

	/**
	 * Gets a ListIterator of StandaardFactuurregel specified by the query.
	 * @param query     contains the query to be executed
	 * @return a ListIterator of StandaardFactuurregel specified by the query
	 * @exception Exception
	 */
	public ListIterator getListIterator(nl.quarara.jsql.Query query) throws Exception {
		// Null handling is the same as in getCollection(Query).
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		// Mode -2 goes with the ListIterator cast.
		return (ListIterator) queryImpl.execute(this, (short) -2);
	}

	/**
	 * Gets a Document specified by the query.
	 * @param query     contains the query to be executed
	 * @return a Document specified by the query
	 * @exception Exception
	 */
	public org.w3c.dom.Document getDocument(nl.quarara.jsql.Query query) throws Exception {
		// Null handling is the same as in getCollection(Query).
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		// Mode -3 goes with the Document cast.
		return (org.w3c.dom.Document) queryImpl.execute(this, (short) -3);
	}

	/**
	 * Gets a (standalone) DocumentFragment containing a collection of StandaardFactuurregel specified by the query.
	 * @param query     contains the query to be executed
	 * @return a (standalone) DocumentFragment containing a collection of StandaardFactuurregel specified by the query
	 * @exception Exception
	 */
	public org.w3c.dom.DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws Exception {
		// Null handling is the same as in getCollection(Query).
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		// Mode -4 goes with the DocumentFragment cast.
		return (org.w3c.dom.DocumentFragment) queryImpl.execute(this, (short) -4);
	}

	/**
	 * Gets an ArrayList of DocumentFragment objects containing a collection of StandaardFactuurregel specified by the query.
	 * @param query     contains the query to be executed
	 * @return ArrayList of DocumentFragment objects containing a collection of StandaardFactuurregel specified by the query
	 * @exception Exception
	 */
	public java.util.ArrayList getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws Exception {
		// Null handling is the same as in getCollection(Query).
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		// Mode -5 goes with the ArrayList cast.
		return (java.util.ArrayList) queryImpl.execute(this, (short) -5);
	}

	/**
	 * Turns each remaining row of rs into a business object through getBusinessObject, so a row
	 * already cached yields the cached instance rather than a copy. Reading starts at rs's current
	 * position and exhausts the set. An empty set gives an empty list.
	 */
	protected java.util.Collection getCollection(ResultSet rs) throws Exception {
		java.util.ArrayList impl = new nl.quarara.jsql.impl.ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return (java.util.Collection) impl;
	}

	/**
	 * Creates a new document with a "data" root and appends one "standaardfactuurregel" child per
	 * row. Zero rows leave the root empty.
	 */
	protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws Exception {
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		org.w3c.dom.Element root = document.getDocumentElement();
		// The provider is resolved once here and passed down, so every row's column names are
		// looked up through the same provider.
		collectResultElements(resultSet, (org.w3c.dom.Node) root, getConnectionProvider());
		return document;
	}

	/**
	 * The fragment belongs to a newly created document but is not attached to it. Under DOM rules,
	 * a caller placing it in a different document must import it first. Rows are added exactly as
	 * in getDocument.
	 */
	protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, (org.w3c.dom.Node) documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * Unlike getDocumentFragment, each row gets its own fragment holding a single
	 * "standaardfactuurregel" element. All the fragments share one owner document created here.
	 */
	protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		nl.quarara.jsql.impl.ArrayListImpl impl = new nl.quarara.jsql.impl.ArrayListImpl();
		org.w3c.dom.Node rec;
		// Each pass makes a new fragment from the shared document, fills it with one row and adds
		// the whole fragment to the list. An empty set gives an empty list.
		while (resultSet.next()) {
			org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
			rec = documentFragment.appendChild(document.createElement("standaardfactuurregel"));
			addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return (java.util.ArrayList) impl;
	}

	/**
	 * Collects every row as a business object, using the cache the same way getCollection does.
	 * The iterator's pointer field is set to 0 only after all rows are added.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		nl.quarara.jsql.impl.ListIteratorImpl impl = new nl.quarara.jsql.impl.ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		impl.pointer = 0;
		return (java.util.ListIterator) impl;
	}

	/**
	 * Returns the cached object for the current row when the cache holds one. The key columns are
	 * read with getObject and joined with "|" after the DB id, and the resulting key must match
	 * the one built in getCachedObjectByPrimaryKey. String concatenation writes a null column as
	 * "null". With no cache configured, every call builds a new object.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		nl.quarara.jsql.Cache cache = nl.quarara.jsql.DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			Object o =
				cache.get(
					new String(
						"1999566268_"
							+ dbd.getDBId()
							+ "|" + rs.getObject(pmd.getFieldName("std_fNummer", provider))
							+ "|" + rs.getObject(pmd.getFieldName("std_frNummer", provider))));
			if (o != null) {
				return o;
			}
		}
		// On a miss or with no cache, a new object is built from the row. The caller receives
		// whatever DBPersistenceManager.cache returns for it.
		return nl.quarara.jsql.DBPersistenceManager.cache(createBusinessObject(rs));
	}

	/**
	 * Reads the current row into a new StandaardFactuurregel_Impl bound to this manager's DBData
	 * without consulting the cache. getBusinessObject is the only caller, and it checks the cache
	 * first.
	 */
	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new StandaardFactuurregel_Impl(dbd, rs);
	}

	/**
	 * Appends one "standaardfactuurregel" element under root for every row from rs's current
	 * position onward, which leaves rs exhausted. Elements are created through root's owner
	 * document so they can be attached. Root may be an element or a fragment.
	 */
	private void collectResultElements(
		ResultSet rs,
		org.w3c.dom.Node root,
		ConnectionProvider provider)
		throws Exception {
		org.w3c.dom.Node rec;
		org.w3c.dom.Document doc = root.getOwnerDocument();
		while (rs.next()) {
			rec = root.appendChild(doc.createElement("standaardfactuurregel"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Writes the current row's columns as child elements of rec, one element per column with a
	 * non-empty value, in the same order as the attributes table. Text columns are read with
	 * getString, trimmed and stored as CDATA. Number columns are read with getObject, turned into
	 * text with String.valueOf and stored as text nodes. A null or blank value produces no
	 * element, so readers must treat a missing element as empty. Each element name is the mapped
	 * field name in lower case.
	 */
	public static void addBOFieldsToElement(
		ResultSet rs,
		org.w3c.dom.Node rec,
		ConnectionProvider provider)
		throws Exception {
		// Called before any column name is looked up, as in the other methods that read columns.
		// Its return value is not used.
		provider.getDBMapping();
		org.w3c.dom.Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// Pattern repeated for every text column: the assignment inside the condition keeps the
		// trimmed value in s. "  AB " is therefore written as CDATA "AB", while null, "" or "   "
		// add nothing.
		if ((s = rs.getString(pmd.getFieldName("std_frG-rekeningJ_n", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frg-rekeningj_n")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frNummer", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frnummer")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frIndividueel4", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frindividueel4")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frMutatieIndiv_7", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frmutatieindiv_7")).appendChild(
				doc.createCDATASection(s));;
		}
		// Pattern repeated for number columns: the column value is turned into text with
		// String.valueOf, so an Integer 1234 becomes the text node "1234". For a numeric value,
		// only SQL NULL leaves the element out.
		if ((o = rs.getObject(pmd.getFieldName("tim_Datum", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_datum")).appendChild(
				doc.createTextNode(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("std_frAantal", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fraantal")).appendChild(
				doc.createTextNode(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frMutatieIndiv_6", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frmutatieindiv_6")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frMutatieIndiv_8", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frmutatieindiv_8")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frPeriodeverdeling", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frperiodeverdeling")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("termijnkode", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("termijnkode")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frFACMutInd", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frfacmutind")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("std_frAantalDec_Aantal", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fraantaldec_aantal")).appendChild(
				doc.createTextNode(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frEenheid", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_freenheid")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frOmschrijving2", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fromschrijving2")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frBoekjaarTot", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frboekjaartot")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("std_frPeriodeT_m", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frperiodet_m")).appendChild(
				doc.createTextNode(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frIndividueel1", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frindividueel1")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frMutatieIndiv_4", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frmutatieindiv_4")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frKostenplaats", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frkostenplaats")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("tim_Gebruiker", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frSubproject", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frsubproject")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("std_frAfw_Periode", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frafw_periode")).appendChild(
				doc.createTextNode(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frToerekeningBTW", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frtoerekeningbtw")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frInvoerVerplicht", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frinvoerverplicht")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("std_frPrijsPer", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frprijsper")).appendChild(
				doc.createTextNode(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frMutatieIndiv_3", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frmutatieindiv_3")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frMutatieIndiv_5", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frmutatieindiv_5")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frAfw_Boekjaar", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frafw_boekjaar")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("bouwsteencode", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("bouwsteencode")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("std_frMutatieIndiv_1", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frmutatieindiv_1")).appendChild(
				doc.createTextNode(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("std_frPeriodeTot", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frperiodetot")).appendChild(
				doc.createTextNode(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frIndividueel3", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frindividueel3")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frBoekjaarT_m", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frboekjaart_m")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("tim_Tijd", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_tijd")).appendChild(
				doc.createTextNode(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frWerksoort", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frwerksoort")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frAktiviteit", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fraktiviteit")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frAfw_Administratie", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frafw_administratie")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frSoortRegel", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frsoortregel")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frMedewerker", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frmedewerker")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("std_frDatum", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frdatum")).appendChild(
				doc.createTextNode(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("std_frBedrag", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frbedrag")).appendChild(
				doc.createTextNode(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frOmschrijvingKopp_", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fromschrijvingkopp_")).appendChild(
				doc.createCDATASection(s));;
		}
		// The first key part is written here, near the end, because the order follows the
		// attributes table rather than key order.
		if ((s = rs.getString(pmd.getFieldName("std_fNummer", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fnummer")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frKombinatiekode", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frkombinatiekode")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("std_frMutatieIndiv_2", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frmutatieindiv_2")).appendChild(
				doc.createTextNode(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frIndividueel2", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frindividueel2")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((o = rs.getObject(pmd.getFieldName("std_frPrijs", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frprijs")).appendChild(
				doc.createTextNode(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frToerekeningKort_", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frtoerekeningkort_")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frPrestatie", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frprestatie")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frArtikelnummer", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frartikelnummer")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frKostendrager", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frkostendrager")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frKorrektiekodeD_C", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frkorrektiekoded_c")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("tim_Werkstation", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_werkstation")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frRekening", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frrekening")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frDossiernummer", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frdossiernummer")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frIndividueel5", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frindividueel5")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frHoofdproject", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frhoofdproject")).appendChild(
				doc.createCDATASection(s));;
		}
		// The only column read with getBigDecimal, matching the "decimal" type in its attribute
		// entry. String.valueOf then uses BigDecimal.toString, so 12.50 is written as "12.50" with
		// its scale kept.
		if ((o = rs.getBigDecimal(pmd.getFieldName("std_frKortingspercentage", provider)))
			!= null
			&& (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frkortingspercentage")).appendChild(
				doc.createTextNode(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frStatistiek3", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_frstatistiek3")).appendChild(
				doc.createCDATASection(s));;
		}
		if ((s = rs.getString(pmd.getFieldName("std_frOmschrijving1", provider)))
			!= null
			&& (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("std_fromschrijving1")).appendChild(
				doc.createCDATASection(s));;
		}
	}

	/**
	 * Returns a new query that QueryFactory creates for this manager.
	 */
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * Key attribute names in key order, matching the two columns in the WHERE clauses above.
	 * getKeyNames hands out this array itself.
	 */
	static final String[] keys = { "stdFNummer", "stdFrNummer", };

	/**
	 * Gets a list of Primary Key fields
	 * @return a list of Key Fields
	 */
	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Field descriptions, one per column, in the same order addBOFieldsToElement writes them.
	 * getAttribute searches these by name. "text" entries use String, "number" entries int or
	 * long, and the single "decimal" entry BigDecimal. These types line up with the getString,
	 * getObject and getBigDecimal reads there. Names here are camel case without underscores,
	 * unlike the names passed to pmd.getFieldName.
	 */
	static final AttributeMeta[] attributes = {
		new FieldMetaImpl("stdFrGRekeningJN",
			"stdFrGRekeningJN",
			"stdFrGRekeningJN-short",
			"stdFrGRekeningJN-long",
			"text",
			java.lang.String.class,
			1,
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
		new FieldMetaImpl("stdFrNummer",
			"stdFrNummer",
			"stdFrNummer-short",
			"stdFrNummer-long",
			"text",
			java.lang.String.class,
			5,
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
		new FieldMetaImpl("stdFrIndividueel4",
			"stdFrIndividueel4",
			"stdFrIndividueel4-short",
			"stdFrIndividueel4-long",
			"text",
			java.lang.String.class,
			7,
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
		new FieldMetaImpl("stdFrMutatieIndiv7",
			"stdFrMutatieIndiv7",
			"stdFrMutatieIndiv7-short",
			"stdFrMutatieIndiv7-long",
			"text",
			java.lang.String.class,
			1,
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
		new FieldMetaImpl("timDatum",
			"timDatum",
			"timDatum-short",
			"timDatum-long",
			"number",
			int.class,
			7,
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
		new FieldMetaImpl("stdFrAantal",
			"stdFrAantal",
			"stdFrAantal-short",
			"stdFrAantal-long",
			"number",
			long.class,
			15,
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
		new FieldMetaImpl("stdFrMutatieIndiv6",
			"stdFrMutatieIndiv6",
			"stdFrMutatieIndiv6-short",
			"stdFrMutatieIndiv6-long",
			"text",
			java.lang.String.class,
			1,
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
		new FieldMetaImpl("stdFrMutatieIndiv8",
			"stdFrMutatieIndiv8",
			"stdFrMutatieIndiv8-short",
			"stdFrMutatieIndiv8-long",
			"text",
			java.lang.String.class,
			1,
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
		new FieldMetaImpl("stdFrPeriodeverdeling",
			"stdFrPeriodeverdeling",
			"stdFrPeriodeverdeling-short",
			"stdFrPeriodeverdeling-long",
			"text",
			java.lang.String.class,
			6,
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
		new FieldMetaImpl("termijnkode",
			"termijnkode",
			"termijnkode-short",
			"termijnkode-long",
			"text",
			java.lang.String.class,
			6,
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
		new FieldMetaImpl("stdFrFACMutInd",
			"stdFrFACMutInd",
			"stdFrFACMutInd-short",
			"stdFrFACMutInd-long",
			"text",
			java.lang.String.class,
			1,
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
		new FieldMetaImpl("stdFrAantalDecAantal",
			"stdFrAantalDecAantal",
			"stdFrAantalDecAantal-short",
			"stdFrAantalDecAantal-long",
			"number",
			int.class,
			2,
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
		new FieldMetaImpl("stdFrEenheid",
			"stdFrEenheid",
			"stdFrEenheid-short",
			"stdFrEenheid-long",
			"text",
			java.lang.String.class,
			6,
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
		new FieldMetaImpl("stdFrOmschrijving2",
			"stdFrOmschrijving2",
			"stdFrOmschrijving2-short",
			"stdFrOmschrijving2-long",
			"text",
			java.lang.String.class,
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
		new FieldMetaImpl("stdFrBoekjaarTot",
			"stdFrBoekjaarTot",
			"stdFrBoekjaarTot-short",
			"stdFrBoekjaarTot-long",
			"text",
			java.lang.String.class,
			4,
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
		new FieldMetaImpl("stdFrPeriodeTM",
			"stdFrPeriodeTM",
			"stdFrPeriodeTM-short",
			"stdFrPeriodeTM-long",
			"number",
			int.class,
			2,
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
		new FieldMetaImpl("stdFrIndividueel1",
			"stdFrIndividueel1",
			"stdFrIndividueel1-short",
			"stdFrIndividueel1-long",
			"text",
			java.lang.String.class,
			1,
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
		new FieldMetaImpl("stdFrMutatieIndiv4",
			"stdFrMutatieIndiv4",
			"stdFrMutatieIndiv4-short",
			"stdFrMutatieIndiv4-long",
			"text",
			java.lang.String.class,
			15,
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
		new FieldMetaImpl("stdFrKostenplaats",
			"stdFrKostenplaats",
			"stdFrKostenplaats-short",
			"stdFrKostenplaats-long",
			"text",
			java.lang.String.class,
			9,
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
		new FieldMetaImpl("timGebruiker",
			"timGebruiker",
			"timGebruiker-short",
			"timGebruiker-long",
			"text",
			java.lang.String.class,
			10,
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
		new FieldMetaImpl("stdFrSubproject",
			"stdFrSubproject",
			"stdFrSubproject-short",
			"stdFrSubproject-long",
			"text",
			java.lang.String.class,
			14,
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
		new FieldMetaImpl("stdFrAfwPeriode",
			"stdFrAfwPeriode",
			"stdFrAfwPeriode-short",
			"stdFrAfwPeriode-long",
			"number",
			int.class,
			2,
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
		new FieldMetaImpl("stdFrToerekeningBTW",
			"stdFrToerekeningBTW",
			"stdFrToerekeningBTW-short",
			"stdFrToerekeningBTW-long",
			"text",
			java.lang.String.class,
			6,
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
		new FieldMetaImpl("stdFrInvoerVerplicht",
			"stdFrInvoerVerplicht",
			"stdFrInvoerVerplicht-short",
			"stdFrInvoerVerplicht-long",
			"text",
			java.lang.String.class,
			1,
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
		new FieldMetaImpl("stdFrPrijsPer",
			"stdFrPrijsPer",
			"stdFrPrijsPer-short",
			"stdFrPrijsPer-long",
			"number",
			int.class,
			5,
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
		new FieldMetaImpl("stdFrMutatieIndiv3",
			"stdFrMutatieIndiv3",
			"stdFrMutatieIndiv3-short",
			"stdFrMutatieIndiv3-long",
			"text",
			java.lang.String.class,
			5,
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
		new FieldMetaImpl("stdFrMutatieIndiv5",
			"stdFrMutatieIndiv5",
			"stdFrMutatieIndiv5-short",
			"stdFrMutatieIndiv5-long",
			"text",
			java.lang.String.class,
			1,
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
		new FieldMetaImpl("stdFrAfwBoekjaar",
			"stdFrAfwBoekjaar",
			"stdFrAfwBoekjaar-short",
			"stdFrAfwBoekjaar-long",
			"text",
			java.lang.String.class,
			4,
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
		new FieldMetaImpl("bouwsteencode",
			"bouwsteencode",
			"bouwsteencode-short",
			"bouwsteencode-long",
			"text",
			java.lang.String.class,
			6,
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
		new FieldMetaImpl("stdFrMutatieIndiv1",
			"stdFrMutatieIndiv1",
			"stdFrMutatieIndiv1-short",
			"stdFrMutatieIndiv1-long",
			"number",
			long.class,
			15,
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
		new FieldMetaImpl("stdFrPeriodeTot",
			"stdFrPeriodeTot",
			"stdFrPeriodeTot-short",
			"stdFrPeriodeTot-long",
			"number",
			int.class,
			2,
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
		new FieldMetaImpl("stdFrIndividueel3",
			"stdFrIndividueel3",
			"stdFrIndividueel3-short",
			"stdFrIndividueel3-long",
			"text",
			java.lang.String.class,
			5,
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
		new FieldMetaImpl("stdFrBoekjaarTM",
			"stdFrBoekjaarTM",
			"stdFrBoekjaarTM-short",
			"stdFrBoekjaarTM-long",
			"text",
			java.lang.String.class,
			4,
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
		new FieldMetaImpl("timTijd",
			"timTijd",
			"timTijd-short",
			"timTijd-long",
			"number",
			int.class,
			6,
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
		new FieldMetaImpl("stdFrWerksoort",
			"stdFrWerksoort",
			"stdFrWerksoort-short",
			"stdFrWerksoort-long",
			"text",
			java.lang.String.class,
			8,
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
		new FieldMetaImpl("stdFrAktiviteit",
			"stdFrAktiviteit",
			"stdFrAktiviteit-short",
			"stdFrAktiviteit-long",
			"text",
			java.lang.String.class,
			9,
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
		new FieldMetaImpl("stdFrAfwAdministratie",
			"stdFrAfwAdministratie",
			"stdFrAfwAdministratie-short",
			"stdFrAfwAdministratie-long",
			"text",
			java.lang.String.class,
			5,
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
		new FieldMetaImpl("stdFrSoortRegel",
			"stdFrSoortRegel",
			"stdFrSoortRegel-short",
			"stdFrSoortRegel-long",
			"text",
			java.lang.String.class,
			1,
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
		new FieldMetaImpl("stdFrMedewerker",
			"stdFrMedewerker",
			"stdFrMedewerker-short",
			"stdFrMedewerker-long",
			"text",
			java.lang.String.class,
			8,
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
		new FieldMetaImpl("stdFrDatum",
			"stdFrDatum",
			"stdFrDatum-short",
			"stdFrDatum-long",
			"number",
			int.class,
			7,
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
		new FieldMetaImpl("stdFrBedrag",
			"stdFrBedrag",
			"stdFrBedrag-short",
			"stdFrBedrag-long",
			"number",
			long.class,
			15,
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
		new FieldMetaImpl("stdFrOmschrijvingKopp",
			"stdFrOmschrijvingKopp",
			"stdFrOmschrijvingKopp-short",
			"stdFrOmschrijvingKopp-long",
			"text",
			java.lang.String.class,
			1,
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
		new FieldMetaImpl("stdFNummer",
			"stdFNummer",
			"stdFNummer-short",
			"stdFNummer-long",
			"text",
			java.lang.String.class,
			9,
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
		new FieldMetaImpl("stdFrKombinatiekode",
			"stdFrKombinatiekode",
			"stdFrKombinatiekode-short",
			"stdFrKombinatiekode-long",
			"text",
			java.lang.String.class,
			9,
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
		new FieldMetaImpl("stdFrMutatieIndiv2",
			"stdFrMutatieIndiv2",
			"stdFrMutatieIndiv2-short",
			"stdFrMutatieIndiv2-long",
			"number",
			long.class,
			15,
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
		new FieldMetaImpl("stdFrIndividueel2",
			"stdFrIndividueel2",
			"stdFrIndividueel2-short",
			"stdFrIndividueel2-long",
			"text",
			java.lang.String.class,
			3,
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
		new FieldMetaImpl("stdFrPrijs",
			"stdFrPrijs",
			"stdFrPrijs-short",
			"stdFrPrijs-long",
			"number",
			long.class,
			15,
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
		new FieldMetaImpl("stdFrToerekeningKort",
			"stdFrToerekeningKort",
			"stdFrToerekeningKort-short",
			"stdFrToerekeningKort-long",
			"text",
			java.lang.String.class,
			6,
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
		new FieldMetaImpl("stdFrPrestatie",
			"stdFrPrestatie",
			"stdFrPrestatie-short",
			"stdFrPrestatie-long",
			"text",
			java.lang.String.class,
			9,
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
		new FieldMetaImpl("stdFrArtikelnummer",
			"stdFrArtikelnummer",
			"stdFrArtikelnummer-short",
			"stdFrArtikelnummer-long",
			"text",
			java.lang.String.class,
			15,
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
		new FieldMetaImpl("stdFrKostendrager",
			"stdFrKostendrager",
			"stdFrKostendrager-short",
			"stdFrKostendrager-long",
			"text",
			java.lang.String.class,
			9,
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
		new FieldMetaImpl("stdFrKorrektiekodeDC",
			"stdFrKorrektiekodeDC",
			"stdFrKorrektiekodeDC-short",
			"stdFrKorrektiekodeDC-long",
			"text",
			java.lang.String.class,
			1,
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
		new FieldMetaImpl("timWerkstation",
			"timWerkstation",
			"timWerkstation-short",
			"timWerkstation-long",
			"text",
			java.lang.String.class,
			10,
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
		new FieldMetaImpl("stdFrRekening",
			"stdFrRekening",
			"stdFrRekening-short",
			"stdFrRekening-long",
			"text",
			java.lang.String.class,
			9,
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
		new FieldMetaImpl("stdFrDossiernummer",
			"stdFrDossiernummer",
			"stdFrDossiernummer-short",
			"stdFrDossiernummer-long",
			"text",
			java.lang.String.class,
			9,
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
		new FieldMetaImpl("stdFrIndividueel5",
			"stdFrIndividueel5",
			"stdFrIndividueel5-short",
			"stdFrIndividueel5-long",
			"text",
			java.lang.String.class,
			9,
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
		new FieldMetaImpl("stdFrHoofdproject",
			"stdFrHoofdproject",
			"stdFrHoofdproject-short",
			"stdFrHoofdproject-long",
			"text",
			java.lang.String.class,
			14,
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
		new FieldMetaImpl("stdFrKortingspercentage",
			"stdFrKortingspercentage",
			"stdFrKortingspercentage-short",
			"stdFrKortingspercentage-long",
			"decimal",
			java.math.BigDecimal.class,
			5,
			2,
			null,
			"false",
			"false",
			"false",
			"mixed",
			false,
			false,
			null,
			null),
		new FieldMetaImpl("stdFrStatistiek3",
			"stdFrStatistiek3",
			"stdFrStatistiek3-short",
			"stdFrStatistiek3-long",
			"text",
			java.lang.String.class,
			9,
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
		new FieldMetaImpl("stdFrOmschrijving1",
			"stdFrOmschrijving1",
			"stdFrOmschrijving1-short",
			"stdFrOmschrijving1-long",
			"text",
			java.lang.String.class,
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
	};

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	/**
	 * Reports the StandaardFactuurregel interface, not the _Impl class that the create and read
	 * methods build.
	 */
	public Class getClassType() {
		return StandaardFactuurregel.class;
	}

	/**
	 * Both name and description resolve to stdFrNummer, the second key part, which is also a name
	 * in the attributes table.
	 */
	public String getNameField() {
		return "stdFrNummer";
	}

	public String getDescriptionField() {
		return "stdFrNummer";
	}

	/**
	 * The three text keys share the "standaard-factuurregel" stem, differing only by suffix, in
	 * the same style as the per-field "-short" and "-long" keys.
	 */
	public String getTextKey() {
		return "standaard-factuurregel";
	}

	public String getTextKeyShort() {
		return "standaard-factuurregel-short";
	}

	public String getTextKeyDescription() {
		return "standaard-factuurregel-description";
	}

	/**
	 * Linear search by exact, case-sensitive name that returns the first match. A null name or an
	 * unknown name yields null. Names must use the table's camel case, so "stdFrNummer" matches
	 * but "std_frNummer" does not.
	 */
	public AttributeMeta getAttribute(String name) {
		if (attributes != null && name != null) {
			for (int i = 0; i < attributes.length; i++) {
				if (name.equals(attributes[i].getName())) {
					return attributes[i];
				}
			}
			return null;
		} else {
			return null;
		}
	}

}
