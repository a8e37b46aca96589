/*
 * Loads, stores, removes and exports ActionData rows, with one manager for each DBData.
 * getInstance keeps one manager per DBData in a static table. create and add build ActionData_Impl
 * objects and call assureStorage, while remove and find use prepared DELETE and SELECT statements
 * on a connection from the provider, returned in a finally block. Query results come from
 * QueryImplementation.execute, whose short mode code picks the result shape; the ResultSet
 * overloads here turn rows into cached ActionData_Impl objects or into "actiondata" XML elements.
 * Table and column names come from the static PersistenceMetaData, resolved against the current
 * connection provider.
 */
package nl.quarara.emap.db.impl;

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
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ActionDataManager_Impl extends BusinessObjectManager implements ActionDataManager {

	/**
	 * This is the application name under which the no-argument getInstance looks up the default
	 * DBData.
	 */
	private static final String APPLICATION = "emap";
	/**
	 * This is the shared DOM factory. Each XML result method creates a fresh document from it,
	 * with root element "data".
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * The metadata is static so that the static addBOFieldsToElement can resolve column names too.
	 * getFieldName and getTableName take the provider, so the same logical name such as "Id" is
	 * resolved for the database in use.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataActionData.getInstance();
	/**
	 * Holds one manager per DBData, keyed by the DBData object. Two DBData objects share a manager
	 * only if Hashtable finds them equal by equals and hashCode.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * The database this manager works on. It selects the connection provider, forms part of every
	 * cache key, and is handed to each ActionData_Impl built here; it is assigned only in the
	 * constructor.
	 */
	private DBData dbd;

	/**
	 * The constructor is private so managers come only from getInstance, which keeps one per
	 * DBData.
	 */
	private ActionDataManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "emap" application.
	 */
	public static ActionDataManager getInstance() {
		// If the lookup yields null, the overload below throws IllegalArgumentException rather
		// than building a manager.
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData.
	 */
	public static ActionDataManager getInstance(DBData dbd) {
		// Null is rejected before the lookup because Hashtable.get throws NullPointerException for
		// a null key, which would give a less clear error.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		ActionDataManager_Impl inst = (ActionDataManager_Impl) instances.get(dbd);

		// The manager is created on the first request for this DBData and stored. Later calls with
		// an equal DBData return this same object.
		if (inst == null) {
			// Create manager;
			inst = new ActionDataManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a ActionData from a ActionDataDataBean
	 */
	public ActionData create(ActionDataDataBean bean) throws Exception {
		// The bean supplies the field values. The object is returned only after assureStorage
		// finishes, and any exception from assureStorage reaches the caller.
		ActionData_Impl impl = new ActionData_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a ActionData
	 */
	public ActionData create(long _id)
	throws Exception {
		// This follows the same steps as create(bean) but starts from just the id.
		ActionData obj = new ActionData_Impl(dbd, _id);

		((ActionData_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Gets primarykey.
	 */
	private long getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		long inst = rs.getLong(pmd.getFieldName("Id", provider));
		return inst;
	}

	/**
	 * Only a FinderException leads to creation.
	 */
	public ActionData findOrCreate(long _id) throws Exception {
		// In findByPrimaryKey's own code, FinderException is raised only by getResultSet when no
		// row has the id. For example, an absent id 42 gives FinderException and then create(42).
		// An SQLException or any other failure passes through without a create.
		ActionData obj = null;
		try {
			obj = (ActionData) findByPrimaryKey(_id);
		} catch (FinderException e) {
			obj = create(_id);
		}
		return obj;
	}

	/**
	 * Add a ActionDataDataBean
	 */
	public void add(ActionDataDataBean inst) throws Exception {
		// Takes the same steps as create(bean) but drops the object, for callers that need only
		// the stored row.
		ActionData_Impl impl = new ActionData_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a ActionData by primarykey
	 */
	public void removeByPrimaryKey(long key) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached object, or null when the id is not cached, is fetched before deleting for two
		// reasons: an AtomicDBTransaction picks its update connection with it, and a successful
		// delete must evict it.
		ActionData cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			// A null cachedObject is still passed here, since casting null succeeds.
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			// Outside a transaction a plain connection is taken. Either way the finally block
			// hands it back to the same provider.
			dbc = provider.getConnection();
		}
		// The statement is looked up by this key first. Only when that yields null is it requested
		// again with the SQL text, in which the id is the only bound parameter and the table name
		// is preceded by provider.getPrefix().
		String pskey = "nl.quarara.emap.db.ActionData.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Id", provider) + "=?"
					);
			}
			prep.setLong(1, key);
			int x = prep.executeUpdate();
			// Zero deleted rows means no row had this id. Throwing here also skips the cache
			// eviction below, and the finally block still returns the connection.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// A JSQLException is rethrown without logging; any other SQLException is logged first.
			// Both reach the caller.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a ActionData
	 **/
	public ActionData findByPrimaryKey(long key) throws Exception {
		// A cache hit returns the cached instance without touching the database. Otherwise
		// getResultSet returns a result set already on the matching row, and getBusinessObject
		// turns that row into an object and caches it. The set is closed in finally, and a close
		// failure is only logged, so it cannot replace the result or the original exception.
		ActionData actionData = (ActionData) getCachedObjectByPrimaryKey(key);
		if (actionData != null) {
			return actionData;
		} else {
			ResultSet rs = null;
			try {
				rs = getResultSet(key);
				return (ActionData) getBusinessObject(rs);
			} finally {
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

	/**
	 * Returns the result set already advanced to the matching row. Callers read it directly and
	 * must not call next() first, or they would skip the row.
	 */
	public ResultSet getResultSet(long key) throws Exception {
		ResultSet rs = null;
		// This key is separate from the remove statement's key, since each key stands for one SQL
		// text, here a SELECT * on the id column.
		String pskey = "nl.quarara.emap.db.ActionData.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Id", provider) + "=?"
					);
			}
			prep.setLong(1, key);
			prep.executeQuery();
			rs = prep.getResultSet();
			// When next() is false no row has this id. The set is closed before FinderException is
			// thrown, and findOrCreate relies on that exception type to decide to create.
			if (!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}
		} catch (SQLException e) {
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Look in the cache to find object
	 */
	public ActionData getCachedObjectByPrimaryKey(long key) throws Exception {
		// Returns null when no cache is configured, which callers treat as a miss. The key joins
		// the fixed staticKey, an underscore, the DBData id, a bar and the primary key; for DB id
		// 3 and id 42 that is staticKey followed by _3|42. getBusinessObject builds the same form,
		// so the two must change together.
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		String staticKey = "998387795";
		Object o =
			cache.get(
			    new String(
			        staticKey + "_" + dbd.getDBId() + "|" + key
			    )
			);
		return (ActionData) o;
	}

	/**
	 * The provider is looked up on each call from DBPersistenceManager for this DBData rather than
	 * kept in a field.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Joins the two clauses with " WHERE " and passes the joined text through
	 * QueryTranslator.translateObjectQuery, then puts UPDATE, the prefixed table name and SET in
	 * front. For example, setClause "kind='X'" and whereClause "id=5" become UPDATE
	 * <prefix><table> SET followed by the translation of "kind='X' WHERE id=5". whereClause must
	 * not be empty, since WHERE is always added. This method changes no cache entries.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			String update =
				"UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			// Every SQLException is logged here, unlike in removeByPrimaryKey, and then rethrown.
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Uses the same pattern with only a where clause. For example, "id>100" is translated and
	 * appended after DELETE FROM <prefix><table> WHERE. Cached objects of deleted rows are not
	 * evicted by this method.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			String delete =
				"DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A null query is replaced by QueryFactory.create() with no arguments, unlike the other query
	 * methods, which pass this manager and 1000.
	 */
	public ActionData getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = (Query) QueryFactory.create();
		}
		// The caller's limit is saved and forced to 1 for mode 0, which returns a single
		// ActionData. The finally block restores it, so a caller's query keeps its own limit even
		// when execute fails.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (ActionData) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	/**
	 * The mode codes passed to execute pair with the casts: 0 one object, -1 Collection, -2
	 * ListIterator, -3 Document, -4 DocumentFragment, -5 ArrayList of fragments. Changing a code
	 * without its cast gives a ClassCastException. Without a query, each of these five builds the
	 * same default through QueryFactory.
	 */
	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Collection) queryImpl.execute(this, (short) - 1);
	}

	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ListIterator) queryImpl.execute(this, (short) - 2);
	}

	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl.execute(this, (short) - 3);
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl.execute(this, (short) - 4);
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl.execute(this, (short) - 5);
	}

	/**
	 * Reads from the current position to the end, passing each row through getBusinessObject, so a
	 * row already in the cache yields the cached instance. An empty set gives an empty list.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	/**
	 * Each row becomes an "actiondata" child of the root "data" element. With no rows the document
	 * holds only an empty root.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	/**
	 * The fragment is owned by a new "data" document, but rows are added to the fragment and not
	 * to that document's root.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * Produces one fragment per row, each holding a single "actiondata" element filled by
	 * addBOFieldsToElement. All fragments share the one owner document created for this call.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			// The element name is the same one collectResultElements uses, so every XML shape has
			// the same record element.
			Node rec = documentFragment.appendChild(document.createElement("actiondata"));
			ActionDataManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	/**
	 * All rows are read up front; pointer is then set to 0 so iteration starts at the first row.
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
	 * Uses the same cache key format as getCachedObjectByPrimaryKey, but the id comes from the row
	 * through getObject and string concatenation. On a hit the cached instance is returned and the
	 * row's values are not applied to it. On a miss, or with no cache at all, a new
	 * ActionData_Impl is built from the row and passed through DBPersistenceManager.cache, whose
	 * return value is returned.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "998387795";
			Object o =
				cache.get(
				    new String(
				        staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Id", provider))
				    )
				);
			if (o != null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new ActionData_Impl(dbd, rs);
	}

	/**
	 * Elements are created by root's owner document, so root can be the document element or a
	 * fragment, as long as it belongs to a document.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("actiondata"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * This is static and public so that XML can be built from a row without a manager. It appends
	 * one lower-case child per column, in the metadata order. A column that is null or blank after
	 * trim gives no element, so 0 and false still appear, while a missing element means null or
	 * blank. String columns are read with getString and written as CDATA; the others are read with
	 * getObject, turned into text with String.valueOf and written as plain text nodes. For
	 * example, a Kind of " ABC " becomes kind with CDATA ABC, and a HeadingLines of 0 becomes
	 * headinglines with text 0.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		// The id is numeric, so it takes the getObject path and a text node rather than CDATA.
		if ((o = rs.getObject(pmd.getFieldName("Id", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("id")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Kind", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("kind")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Application", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("application")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ProcessType", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("processtype")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Extension", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("extension")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Description", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("File", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("file")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Separation", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("separation")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("EndOfLine", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("endofline")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Encoding", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("encoding")).appendChild(doc.createCDATASection(s));
		}
		// Boolean columns such as heading are written as String.valueOf of what getObject returns.
		// Their text therefore depends on the Java type the driver gives for that column; a
		// Boolean true gives "true".
		if ((o = rs.getObject(pmd.getFieldName("Heading", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("heading")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("HeadingLines", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("headinglines")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("FileUnique", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fileunique")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Root", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("root")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Schedule", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("schedule")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("InternalSchedule", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("internalschedule")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("HasFilter", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("hasfilter")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("HasSelection", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("hasselection")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("DataLibrary", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("datalibrary")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ProgramLibrary", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("programlibrary")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("SalaryDataLibrary", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("salarydatalibrary")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ExtraLibrary", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("extralibrary")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ServiceArea", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("servicearea")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ServiceAreaFMS", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("serviceareafms")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Administration", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("administration")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("UserGroup", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("usergroup")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Bookyear", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("bookyear")).appendChild(doc.createCDATASection(s));
		}
		// numberOfDays is an int attribute, so it takes the getObject and text-node path like the
		// booleans.
		if ((o = rs.getObject(pmd.getFieldName("NumberOfDays", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("numberofdays")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("UserID", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("userid")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("SoortMutatie", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("soortmutatie")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("CreditDebit", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("creditdebit")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("DocGerichtOfFinMutatie", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("docgerichtoffinmutatie")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("ExcludeNullInvoices", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("excludenullinvoices")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("UniqueDC", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("uniquedc")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("AConto", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("aconto")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("SuppressZeroLines", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("suppresszerolines")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("CombineFiles", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("combinefiles")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Amendable", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("amendable")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Erasable", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("erasable")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("DirectExcutable", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("directexcutable")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("ActionAbort", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("actionabort")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("ActualExecutedBookingBatchDate", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("actualexecutedbookingbatchdate")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("RetrieveAccount", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("retrieveaccount")).appendChild(doc.createTextNode(s));
		}
		// Text columns resume the getString and CDATA path here. The order of these branches fixes
		// the order of the child elements.
		if ((s = rs.getString(pmd.getFieldName("Module", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("module")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Register", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("register")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("BatchType", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("batchtype")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Origin", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("origin")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("JobQ", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("jobq")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("JobQLibrary", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("jobqlibrary")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("EmailAdress", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("emailadress")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("MailAlways", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("mailalways")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("InvoiceConstantField", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("invoiceconstantfield")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("InvoiceConstantId", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("invoiceconstantid")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("FTPUse", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("ftpuse")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("FTPServer", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("ftpserver")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("FTPPort", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("ftpport")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("FTPUser", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("ftpuser")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("FTPPassword", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("ftppassword")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("FTPDirectory", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("ftpdirectory")).appendChild(doc.createCDATASection(s));
		}
	}

	/**
	 * Each call returns a new query bound to this manager.
	 */
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * "id" is the only key name. The id entry is also the only one in attributes whose first
	 * boolean argument is true.
	 */
	static final String keys[] = new String[]{ "id" };

	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the key
	 * names for every instance.
	 */
	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Holds one FieldMetaImpl per column, in the same order as the branches of
	 * addBOFieldsToElement, whose element names are these names in lower case. The "text" entries
	 * with String.class are the columns written as CDATA. The "boolean" entries default to "false"
	 * and the "number" entries to "0". Adding a column needs an entry here and a branch there that
	 * reads the column through pmd.getFieldName.
	 */
	final
	static AttributeMeta attributes[] =
	{
		new FieldMetaImpl(
		    "id",
		    "Label.id",
		    "Label.id-short",
		    "Label.id-description",
		    "number",
		    long.class,
		    15,
		    0,
		    (String) "0",
		    "false",
		    "false",
		    "false",
		    "",
		    true,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "kind",
		    "Label.kind",
		    "Label.kind-short",
		    "Label.kind-description",
		    "text",
		    String.class,
		    50,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "application",
		    "Label.application",
		    "Label.application-short",
		    "Label.application-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "processType",
		    "Label.processType",
		    "Label.processType-short",
		    "Label.processType-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "extension",
		    "Label.extension",
		    "Label.extension-short",
		    "Label.extension-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "description",
		    "Label.description",
		    "Label.description-short",
		    "Label.description-description",
		    "text",
		    String.class,
		    100,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "file",
		    "Label.file",
		    "Label.file-short",
		    "Label.file-description",
		    "text",
		    String.class,
		    100,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "separation",
		    "Label.separation",
		    "Label.separation-short",
		    "Label.separation-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "endOfLine",
		    "Label.endOfLine",
		    "Label.endOfLine-short",
		    "Label.endOfLine-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "encoding",
		    "Label.encoding",
		    "Label.encoding-short",
		    "Label.encoding-description",
		    "text",
		    String.class,
		    20,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "heading",
		    "Label.heading",
		    "Label.heading-short",
		    "Label.heading-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "headingLines",
		    "Label.headingLines",
		    "Label.headingLines-short",
		    "Label.headingLines-description",
		    "number",
		    int.class,
		    1,
		    0,
		    (String) "0",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "fileUnique",
		    "Label.fileUnique",
		    "Label.fileUnique-short",
		    "Label.fileUnique-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "root",
		    "Label.root",
		    "Label.root-short",
		    "Label.root-description",
		    "text",
		    String.class,
		    255,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "schedule",
		    "Label.schedule",
		    "Label.schedule-short",
		    "Label.schedule-description",
		    "text",
		    String.class,
		    100,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "internalSchedule",
		    "Label.internalSchedule",
		    "Label.internalSchedule-short",
		    "Label.internalSchedule-description",
		    "text",
		    String.class,
		    255,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "hasFilter",
		    "Label.hasFilter",
		    "Label.hasFilter-short",
		    "Label.hasFilter-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "hasSelection",
		    "Label.hasSelection",
		    "Label.hasSelection-short",
		    "Label.hasSelection-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "dataLibrary",
		    "Label.dataLibrary",
		    "Label.dataLibrary-short",
		    "Label.dataLibrary-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "programLibrary",
		    "Label.programLibrary",
		    "Label.programLibrary-short",
		    "Label.programLibrary-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "salaryDataLibrary",
		    "Label.salaryDataLibrary",
		    "Label.salaryDataLibrary-short",
		    "Label.salaryDataLibrary-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "extraLibrary",
		    "Label.extraLibrary",
		    "Label.extraLibrary-short",
		    "Label.extraLibrary-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "serviceArea",
		    "Label.serviceArea",
		    "Label.serviceArea-short",
		    "Label.serviceArea-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "serviceAreaFMS",
		    "Label.serviceAreaFMS",
		    "Label.serviceAreaFMS-short",
		    "Label.serviceAreaFMS-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "administration",
		    "Label.administration",
		    "Label.administration-short",
		    "Label.administration-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "userGroup",
		    "Label.userGroup",
		    "Label.userGroup-short",
		    "Label.userGroup-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "bookyear",
		    "Label.bookyear",
		    "Label.bookyear-short",
		    "Label.bookyear-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "numberOfDays",
		    "Label.numberOfDays",
		    "Label.numberOfDays-short",
		    "Label.numberOfDays-description",
		    "number",
		    int.class,
		    5,
		    0,
		    (String) "0",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "userID",
		    "Label.userID",
		    "Label.userID-short",
		    "Label.userID-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "soortMutatie",
		    "Label.soortMutatie",
		    "Label.soortMutatie-short",
		    "Label.soortMutatie-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "creditDebit",
		    "Label.creditDebit",
		    "Label.creditDebit-short",
		    "Label.creditDebit-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "docGerichtOfFinMutatie",
		    "Label.docGerichtOfFinMutatie",
		    "Label.docGerichtOfFinMutatie-short",
		    "Label.docGerichtOfFinMutatie-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "excludeNullInvoices",
		    "Label.excludeNullInvoices",
		    "Label.excludeNullInvoices-short",
		    "Label.excludeNullInvoices-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "uniqueDC",
		    "Label.uniqueDC",
		    "Label.uniqueDC-short",
		    "Label.uniqueDC-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "aConto",
		    "Label.aConto",
		    "Label.aConto-short",
		    "Label.aConto-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "suppressZeroLines",
		    "Label.suppressZeroLines",
		    "Label.suppressZeroLines-short",
		    "Label.suppressZeroLines-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "combineFiles",
		    "Label.combineFiles",
		    "Label.combineFiles-short",
		    "Label.combineFiles-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "amendable",
		    "Label.amendable",
		    "Label.amendable-short",
		    "Label.amendable-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "erasable",
		    "Label.erasable",
		    "Label.erasable-short",
		    "Label.erasable-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "directExcutable",
		    "Label.directExcutable",
		    "Label.directExcutable-short",
		    "Label.directExcutable-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "actionAbort",
		    "Label.actionAbort",
		    "Label.actionAbort-short",
		    "Label.actionAbort-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "actualExecutedBookingBatchDate",
		    "Label.actualExecutedBookingBatchDate",
		    "Label.actualExecutedBookingBatchDate-short",
		    "Label.actualExecutedBookingBatchDate-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "retrieveAccount",
		    "Label.retrieveAccount",
		    "Label.retrieveAccount-short",
		    "Label.retrieveAccount-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "module",
		    "Label.module",
		    "Label.module-short",
		    "Label.module-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "register",
		    "Label.register",
		    "Label.register-short",
		    "Label.register-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "batchType",
		    "Label.batchType",
		    "Label.batchType-short",
		    "Label.batchType-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "origin",
		    "Label.origin",
		    "Label.origin-short",
		    "Label.origin-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "jobQ",
		    "Label.jobQ",
		    "Label.jobQ-short",
		    "Label.jobQ-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "jobQLibrary",
		    "Label.jobQLibrary",
		    "Label.jobQLibrary-short",
		    "Label.jobQLibrary-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "emailAdress",
		    "Label.emailAdress",
		    "Label.emailAdress-short",
		    "Label.emailAdress-description",
		    "text",
		    String.class,
		    255,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "mailAlways",
		    "Label.mailAlways",
		    "Label.mailAlways-short",
		    "Label.mailAlways-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "invoiceConstantField",
		    "Label.invoiceConstantField",
		    "Label.invoiceConstantField-short",
		    "Label.invoiceConstantField-description",
		    "text",
		    String.class,
		    50,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "invoiceConstantId",
		    "Label.invoiceConstantId",
		    "Label.invoiceConstantId-short",
		    "Label.invoiceConstantId-description",
		    "text",
		    String.class,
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
		    null
		), new FieldMetaImpl(
		    "fTPUse",
		    "Label.fTPUse",
		    "Label.fTPUse-short",
		    "Label.fTPUse-description",
		    "boolean",
		    boolean.class,
		    1,
		    0,
		    (String) "false",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "fTPServer",
		    "Label.fTPServer",
		    "Label.fTPServer-short",
		    "Label.fTPServer-description",
		    "text",
		    String.class,
		    100,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "fTPPort",
		    "Label.fTPPort",
		    "Label.fTPPort-short",
		    "Label.fTPPort-description",
		    "number",
		    int.class,
		    5,
		    0,
		    (String) "0",
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "fTPUser",
		    "Label.fTPUser",
		    "Label.fTPUser-short",
		    "Label.fTPUser-description",
		    "text",
		    String.class,
		    50,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "fTPPassword",
		    "Label.fTPPassword",
		    "Label.fTPPassword-short",
		    "Label.fTPPassword-description",
		    "text",
		    String.class,
		    50,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "fTPDirectory",
		    "Label.fTPDirectory",
		    "Label.fTPDirectory-short",
		    "Label.fTPDirectory-description",
		    "text",
		    String.class,
		    255,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    false,
		    false,
		    null,
		    null
		)
	};

	/**
	 * Returns the shared static array, not a copy, so writes into it affect every caller.
	 */
	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return ActionData.class;
	}

	/**
	 * The name field and the description field are both id, the only key.
	 */
	public String getNameField() {
		return "id";
	}

	public String getDescriptionField() {
		return "id";
	}

	/**
	 * The text keys follow the same Label.<name> pattern, with -short and -description suffixes,
	 * as each attribute's labels.
	 */
	public String getTextKey() {
		return "Label.actionData";
	}

	public String getTextKeyShort() {
		return "Label.actionData-short";
	}

	public String getTextKeyDescription() {
		return "Label.actionData-description";
	}

	/**
	 * Performs a linear search by exact, case-sensitive name; a null name or no match gives null.
	 * For example, "processType" finds its entry, but the XML element name "processtype" does not.
	 */
	public AttributeMeta getAttribute(String name) {
		if ((attributes == null) || (name == null)) {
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
