/*
 * Finds, creates, removes and lists Group rows, each identified by a pair of strings, groepSleutel
 * and groupCode. getInstance keeps one manager per DBData; every SQL statement takes its table
 * name, column names and prefix from the shared PersistenceMetaDataGroup and the connection
 * provider of that DBData, and each connection is returned in a finally block. Lookups by key try
 * the persistence cache first and fall back to a prepared SELECT, and rows read from the database
 * pass through getBusinessObject, which reuses cached objects or caches new Group_Impl instances.
 * Query results come back as objects, a collection, an iterator, or DOM XML built by
 * addBOFieldsToElement.
 */
package nl.quarara.fms.common.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.fms.common.db.Group;
import nl.quarara.fms.common.db.GroupDataBean;
import nl.quarara.fms.common.db.GroupManager;
import nl.quarara.fms.common.db.GroupPK;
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
 * Manager of the Group rows of one database (DBData).
 */
public class GroupManager_Impl extends BusinessObjectManager implements GroupManager {

	/**
	 * Name of the application whose default DBData the no-argument getInstance uses.
	 */
	private static final String APPLICATION = "fms";
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	/**
	 * Read once when the class loads; later changes to the debug setting are not seen by this
	 * field.
	 */
	private static boolean verbose = Log.debug();
	/**
	 * Table and column names in every statement and in the row-based cache key come from this
	 * metadata, resolved per connection provider.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataGroup.getInstance();
	/**
	 * Maps each DBData to its manager; entries are only added, never removed, so a manager lives
	 * as long as the class.
	 */
	private static Hashtable instances = new Hashtable();

	private DBData dbd;

	/**
	 * Private, so getInstance is the only way to obtain a manager.
	 */
	private GroupManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "fms" application.
	 */
	public static GroupManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData in a static table, so repeated calls with the same DBData
	 * return the same instance.
	 */
	public static GroupManager getInstance(DBData dbd) {
		// A null DBData is refused here with IllegalArgumentException; otherwise Hashtable.get
		// would throw NullPointerException.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		GroupManager_Impl inst = (GroupManager_Impl) instances.get(dbd);

		if (inst == null) {
			// Create manager;
			inst = new GroupManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a Group from a GroupDataBean
	 */
	public Group create(GroupDataBean bean) throws Exception {
		// Stores the new object through assureStorage before returning it; any exception from
		// storage reaches the caller and nothing is returned.
		Group_Impl impl = new Group_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a Group
	 */
	public Group create(String _groepSleutel, String _groupCode)
	throws Exception {
		Group obj = new Group_Impl(dbd, _groepSleutel, _groupCode);

		((Group_Impl) obj).assureStorage();
		return obj;
	}

	private GroupPK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		GroupPK inst = new GroupPK();
		inst.setGroepSleutel(rs.getString(pmd.getFieldName("GroepSleutel", provider)));
		inst.setGroupCode(rs.getString(pmd.getFieldName("GroupCode", provider)));
		return inst;
	}

	/**
	 * Only a FinderException leads to creation; any other failure from the lookup propagates
	 * unchanged.
	 */
	public Group findOrCreate(GroupPK primaryKey) throws Exception {
		Group obj = null;
		try {
			obj = (Group) findByPrimaryKey(primaryKey);
		} catch (FinderException e) {
			// findByPrimaryKey checks the cache and then the database, so only a key absent from
			// both ends up here and is created from its two parts.
			obj = create(primaryKey.getGroepSleutel(), primaryKey.getGroupCode());
		}
		return obj;
	}

	/**
	 * Add a GroupDataBean
	 */
	public void add(GroupDataBean inst) throws Exception {
		Group_Impl impl = new Group_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a Group by primarykey
	 */
	public void removeByPrimaryKey(GroupPK primaryKey) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Fetched before the DELETE so the cached copy, if any, can be dropped once the row is
		// gone.
		Group cachedObject = getCachedObjectByPrimaryKey(primaryKey);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			// Inside an atomic transaction, the delete runs on the transaction's update
			// connection, chosen with the cached object, which may be null.
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		// The connection keeps prepared statements under this key, so the DELETE text is built
		// only when this connection has none stored yet.
		String pskey = "nl.quarara.fms.common.db.Group.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("GroepSleutel", provider) + "=?" + " AND " + pmd.getFieldName("GroupCode", provider) + "=?"
					);
			}
			// Parameters 1 and 2 match the order of the two key columns in the WHERE clause.
			prep.setString(1, primaryKey.getGroepSleutel());
			prep.setString(2, primaryKey.getGroupCode());
			int x = prep.executeUpdate();
			// Zero deleted rows means the key was absent; RemoveException is thrown before the
			// cache is touched.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException instances pass through unlogged; any other SQLException is logged
			// first, and both are rethrown.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// Runs on success and failure alike, so the connection goes back to the provider
			// either way.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a Group
	 **/
	public Group findByPrimaryKey(GroupPK primaryKey) throws Exception {
		// A cache hit returns without touching the database.
		Group cached = (Group) getCachedObjectByPrimaryKey(primaryKey);
		if (cached != null) {
			return cached;
		} else {
			ResultSet rs = null;
			try {
				rs = getResultSet(primaryKey);
				// The result set already sits on the matching row, so getBusinessObject reads it
				// without calling next.
				return (Group) getBusinessObject(rs);
			} finally {
				// Failures while closing are logged and swallowed, so they do not replace the
				// result or the original exception.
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
	 * Returns a ResultSet positioned on the first matching row; if there is none, the set is
	 * closed and a FinderException is thrown.
	 */
	public ResultSet getResultSet(GroupPK primaryKey) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.fms.common.db.Group.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("GroepSleutel", provider) + "=?" + " AND " + pmd.getFieldName("GroupCode", provider) + "=?"
					);
			}
			prep.setString(1, primaryKey.getGroepSleutel());
			prep.setString(2, primaryKey.getGroupCode());
			prep.executeQuery();
			rs = prep.getResultSet();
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
	public Group getCachedObjectByPrimaryKey(GroupPK primaryKey) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		// Without a cache, every lookup returns null and callers go to the database.
		if (cache == null) {
			return null;
		}
		String staticKey = "381178801";
		// The key is a fixed prefix, an underscore and the database id, followed by groepSleutel
		// and groupCode, each after a '|'; for example, database id 3 with keys A and B ends in
		// _3|A|B. getBusinessObject builds the same format from a row, so both must change
		// together.
		Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + primaryKey.getGroepSleutel() + "|" + primaryKey.getGroupCode()));
		return (Group) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Translates setClause and whereClause together through QueryTranslator with this table's
	 * metadata, prepends UPDATE, the prefixed table and SET, and returns the executeUpdate row
	 * count; SQL errors are logged and rethrown.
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
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Follows the same pattern as generalUpdate, but for DELETE: only the where clause is
	 * translated, and the deleted row count is returned.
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

	public Group getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = (Query) QueryFactory.create();
		}
		// The caller's max-objects limit is saved, forced to 1 for this call and restored in
		// finally; for example, a query set to 50 runs with 1 and reads 50 again afterwards, even
		// after an exception.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			// Mode code 0 asks for a single object; the list methods below pass -1 to -5 for
			// collection, list iterator, document, fragment and fragment list, matching their
			// casts.
			return (Group) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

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
	 * Starts with rs.next(), so the set must be positioned before its first row; each row goes
	 * through getBusinessObject, so cached Groups are reused.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		// The root element is data, with one group element per row.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * One fragment per row, each with a single group element, all owned by one shared Document.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("group"));
			GroupManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// All rows are read eagerly, then the iterator is rewound to its start before being
		// returned.
		impl.pointer = 0;
		return impl;
	}

	/**
	 * Builds the cache key from the row's key columns in the format that
	 * getCachedObjectByPrimaryKey uses; a hit returns the cached object, and a miss builds a
	 * Group_Impl from the row and returns what DBPersistenceManager.cache gives back.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "381178801";
			// getObject values are turned into text by string concatenation, so a null column
			// appears as null in the key.
			Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("GroepSleutel", provider)) + "|" + rs.getObject(pmd.getFieldName("GroupCode", provider))));
			if (o != null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new Group_Impl(dbd, rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("group"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Each column is trimmed, and a null or blank value adds no element; for example, description
	 * "  Sales " gives a description element with CDATA Sales, while "   " gives none.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		if ((s = rs.getString(pmd.getFieldName("GroepSleutel", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("groepsleutel")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("GroupCode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("groupcode")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Description", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * Key attribute names, in the same order as the SQL parameters and the cache key parts.
	 */
	static final String keys[] = new String[]{ "groepSleutel", "groupCode"};

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Lengths are 10 for both key fields and 50 for description; besides name and length, the only
	 * difference is the boolean after "mixed", which is true for the two key fields.
	 */
	final
	static AttributeMeta attributes[] =
	{
		new FieldMetaImpl(
		    "groepSleutel",
		    "groep-sleutel",
		    "groep-sleutel-short",
		    "groep-sleutel-description",
		    "text",
		    String.class,
		    10,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    true,
		    false,
		    null,
		    null
		), 		new FieldMetaImpl(
		    "groupCode",
		    "group-code",
		    "group-code-short",
		    "group-code-description",
		    "text",
		    String.class,
		    10,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "mixed",
		    true,
		    false,
		    null,
		    null
		), 		new FieldMetaImpl(
		    "description",
		    "description",
		    "description-short",
		    "description-description",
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
		)
	};

	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return Group.class;
	}

	/**
	 * Both the name field and the description field are groupCode, not description.
	 */
	public String getNameField() {
		return "groupCode";
	}

	public String getDescriptionField() {
		return "groupCode";
	}

	public String getTextKey() {
		return "group";
	}

	public String getTextKeyShort() {
		return "group-short";
	}

	public String getTextKeyDescription() {
		return "group-description";
	}

	/**
	 * A linear, case-sensitive search; a null name or an unknown attribute gives null, so
	 * "groupCode" matches but "GroupCode" does not.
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
