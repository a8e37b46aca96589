/*
 * Manages the User rows of one database and turns query results into User objects or XML.
 * getInstance keeps one manager per DBData in a static table. create, add and findOrCreate build
 * User_Impl objects, while findByPrimaryKey, removeByPrimaryKey and getBusinessObject first look
 * in the DBPersistenceManager cache under a key made of a fixed prefix, the database id and the
 * user id. Single-row lookups and deletes use prepared statements cached on the connection under
 * fixed names; generalUpdate and generalDelete translate object-level clauses through
 * QueryTranslator. The public query methods each hand QueryImplementation.execute a different
 * short code (0, -1 to -5) for the result shape, the protected ResultSet methods build those
 * shapes row by row, and the static keys and attributes arrays describe the 18 fields of a User.
 */
package nl.quarara.fms.common.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserDataBean;
import nl.quarara.fms.common.db.UserManager;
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
 * Manager of the User rows of one database (DBData).
 */
public class UserManager_Impl extends BusinessObjectManager implements UserManager {

	private static final String APPLICATION = "fms";
	/**
	 * Creates the DOM documents used by getDocument, getDocumentFragment and
	 * getDocumentFragmentArrayList.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps logical field names such as "UserId" to the table and column names of a provider.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataUser.getInstance();
	/**
	 * Maps each DBData to its manager, so equal DBData keys share one instance.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * The database that every statement and cache key of this manager refers to.
	 */
	private DBData dbd;

	/**
	 * Private, so managers are only obtained through getInstance.
	 */
	private UserManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "fms" application.
	 */
	public static UserManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData in a static table, so repeated calls with the same DBData
	 * return the same instance.
	 */
	public static UserManager getInstance(DBData dbd) {
		// A null DBData is rejected at once rather than used as a table key.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		// Looks up first, and creates and stores a manager only on a miss.
		UserManager_Impl inst = (UserManager_Impl) instances.get(dbd);

		if (inst == null) {
			// Create manager;
			inst = new UserManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a User from a UserDataBean
	 */
	public User create(UserDataBean bean) throws Exception {
		// Built from the bean's values; assureStorage is called on it before it is returned, as in
		// create(String) and add.
		User_Impl impl = new User_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a User
	 */
	public User create(String _userId)
	throws Exception {
		User obj = new User_Impl(dbd, _userId);

		((User_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Only a FinderException leads to creation; any other failure from the lookup propagates
	 * unchanged.
	 */
	public User findOrCreate(String userId) throws Exception {
		User obj = null;
		try {
			// findByPrimaryKey checks the cache first, then the database.
			obj = (User) findByPrimaryKey(userId);
		} catch (FinderException e) {
			obj = create(userId);
		}
		return obj;
	}

	/**
	 * Add a UserDataBean
	 */
	public void add(UserDataBean inst) throws Exception {
		// Same steps as create(UserDataBean), but the new object is not returned.
		User_Impl impl = new User_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a User by primarykey
	 */
	public void removeByPrimaryKey(String userId) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Fetched before the delete, because it is handed to getConnectionForUpdate and evicted
		// afterwards; it is null when the user is not cached.
		User cachedObject = getCachedObjectByPrimaryKey(userId);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		// Name under which the DELETE statement is cached on the connection; the statement is
		// built only when missing.
		String pskey = "nl.quarara.fms.common.db.User.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("UserId", provider) + "=?"
					);
			}
			prep.setString(1, userId);
			int x = prep.executeUpdate();
			// Zero rows deleted means no such user: RemoveException is thrown and the cache is
			// left as it is.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				// Only a successful delete evicts the cached object, so later findByPrimaryKey
				// calls go to the database.
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// SQLExceptions other than JSQLException are logged before being rethrown.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider on every path.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a User
	 **/
	public User findByPrimaryKey(String userId) throws Exception {
		// A cache hit returns the existing instance without any query.
		User cached = (User) getCachedObjectByPrimaryKey(userId);
		if (cached != null) {
			return cached;
		} else {
			ResultSet rs = null;
			try {
				// getResultSet leaves the cursor on the found row, which getBusinessObject reads
				// without calling next; the finally closes the result set.
				rs = getResultSet(userId);
				return (User) getBusinessObject(rs);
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
	 * Runs SELECT * for one userId and returns the result set already positioned on the matching
	 * row; the caller must close it. The connection is returned to the provider in the finally,
	 * before the caller reads the row.
	 */
	public ResultSet getResultSet(String userId) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.fms.common.db.User.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("UserId", provider) + "=?"
					);
			}
			prep.setString(1, userId);
			prep.executeQuery();
			rs = prep.getResultSet();
			// No row: the result set is closed here and FinderException is thrown, which
			// findOrCreate turns into creation.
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
	public User getCachedObjectByPrimaryKey(String userId) throws Exception {
		// Without a configured cache every lookup reports a miss, and callers query the database.
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		// The key is the prefix, "_", the database id, "|" and the user id; with database id 2 and
		// user "u01" it is "566806294_2|u01". getBusinessObject builds the same key from the
		// UserId column, so both find the same entry.
		String staticKey = "566806294";
		Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + userId));
		return (User) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Builds "UPDATE <prefix><table> SET " followed by the set and where clauses, joined with "
	 * WHERE " and translated together by QueryTranslator; returns the number of rows changed.
	 * Cached User objects are not touched.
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
	 * Same scheme as generalUpdate for a DELETE; rows removed this way are not evicted from the
	 * cache.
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

	public User getFirstObject(Query query) throws Exception {
		// A null query becomes a default one from QueryFactory.create().
		if (query == null) {
			query = (Query) QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		// The limit is set to one for this call, and the caller's previous limit is restored in
		// the finally, even when execute fails.
		query.setMaxObjects(1);
		try {
			// Code 0 asks execute for a single User.
			return (User) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			// A null query is replaced by one that QueryFactory builds for this manager; the other
			// query methods below do the same.
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -1 asks execute for a Collection.
		return (Collection) queryImpl.execute(this, (short) - 1);
	}

	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -2 asks for a ListIterator.
		return (ListIterator) queryImpl.execute(this, (short) - 2);
	}

	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -3 asks for a whole Document.
		return (Document) queryImpl.execute(this, (short) - 3);
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -4 asks for a DocumentFragment.
		return (DocumentFragment) queryImpl.execute(this, (short) - 4);
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -5 asks for a list of fragments, one per row.
		return (ArrayList) queryImpl.execute(this, (short) - 5);
	}

	protected Collection getCollection(ResultSet rs) throws Exception {
		// Each remaining row goes through getBusinessObject, so rows already cached come back as
		// the same instances.
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		// The root element is "data", holding one "user" element per row.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		// Same elements as getDocument, but under a fragment of a new document that is not
		// returned.
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * One fragment per row, all owned by the same document, each holding one "user" element.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("user"));
			UserManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// Rewinds the pointer after filling, so iteration starts at the first user.
		impl.pointer = 0;
		return impl;
	}

	/**
	 * While a cache is configured, a row already cached is returned as the cached instance, so one
	 * user row maps to one object. Otherwise a new User_Impl is built from the row and handed to
	 * DBPersistenceManager.cache, whose return value is used.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "566806294";
			Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("UserId", provider))));
			if (o != null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new User_Impl(dbd, rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		// Appends one "user" element per remaining row under the given root.
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("user"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Writes one child element per column of the current row, named after the field in lower case;
	 * values are trimmed, and null or blank ones are left out. Text columns go into CDATA
	 * sections, while Role and BedragAccTm, read with getObject, go into text nodes via
	 * String.valueOf. Example: Name "  Sales team " gives a name element with CDATA "Sales team",
	 * and a Department of only spaces gives no element.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		if ((s = rs.getString(pmd.getFieldName("UserId", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("userid")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Name", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("name")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Role", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("role")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("BudgetHolder", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("budgetholder")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Department", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("department")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("EmailAddress", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("emailaddress")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("EmailAddressCc", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("emailaddresscc")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("EmailAddressBcc", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("emailaddressbcc")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("OperationArea", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("operationarea")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Administration", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("administration")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Bookyear", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("bookyear")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension1", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension1")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension2", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension2")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension3", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension3")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension4", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension4")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension5", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension5")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("BedragAccTm", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("bedragacctm")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("AllesTonenHistorie", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("allestonenhistorie")).appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * The only key name; it matches the one attribute whose first boolean argument below is true.
	 */
	static final String keys[] = new String[]{ "userId"};

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * One entry per User field, in the order addBOFieldsToElement writes them. Each entry carries
	 * a name, text keys, a type name, a Java class and a length, such as 10 for userId and 50 for
	 * name. Only userId has true as its first boolean argument, and only role and bedragAccTm are
	 * "number" fields with the string "0" where the text fields have null.
	 */
	final
	static AttributeMeta attributes[] =
	{
		new FieldMetaImpl(
		    "userId",
		    "user-id",
		    "user-id-short",
		    "user-id-description",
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
		    "name",
		    "name",
		    "name-short",
		    "name-description",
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
		), 		new FieldMetaImpl(
		    "role",
		    "role",
		    "role-short",
		    "role-description",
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
		), 		new FieldMetaImpl(
		    "budgetHolder",
		    "budget-holder",
		    "budget-holder-short",
		    "budget-holder-description",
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
		), 		new FieldMetaImpl(
		    "department",
		    "department",
		    "department-short",
		    "department-description",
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
		    null
		), 		new FieldMetaImpl(
		    "emailAddress",
		    "email-address",
		    "email-address-short",
		    "email-address-description",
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
		), 		new FieldMetaImpl(
		    "emailAddressCc",
		    "email-address-cc",
		    "email-address-cc-short",
		    "email-address-cc-description",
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
		), 		new FieldMetaImpl(
		    "emailAddressBcc",
		    "email-address-bcc",
		    "email-address-bcc-short",
		    "email-address-bcc-description",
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
		), 		new FieldMetaImpl(
		    "operationArea",
		    "operation-area",
		    "operation-area-short",
		    "operation-area-description",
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
		), 		new FieldMetaImpl(
		    "administration",
		    "administration",
		    "administration-short",
		    "administration-description",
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
		), 		new FieldMetaImpl(
		    "bookyear",
		    "bookyear",
		    "bookyear-short",
		    "bookyear-description",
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
		), 		new FieldMetaImpl(
		    "dimension1",
		    "dimension1",
		    "dimension1-short",
		    "dimension1-description",
		    "text",
		    String.class,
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
		    null
		), 		new FieldMetaImpl(
		    "dimension2",
		    "dimension2",
		    "dimension2-short",
		    "dimension2-description",
		    "text",
		    String.class,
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
		    null
		), 		new FieldMetaImpl(
		    "dimension3",
		    "dimension3",
		    "dimension3-short",
		    "dimension3-description",
		    "text",
		    String.class,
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
		    null
		), 		new FieldMetaImpl(
		    "dimension4",
		    "dimension4",
		    "dimension4-short",
		    "dimension4-description",
		    "text",
		    String.class,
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
		    null
		), 		new FieldMetaImpl(
		    "dimension5",
		    "dimension5",
		    "dimension5-short",
		    "dimension5-description",
		    "text",
		    String.class,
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
		    null
		), 		new FieldMetaImpl(
		    "bedragAccTm",
		    "bedrag-acc-tm",
		    "bedrag-acc-tm-short",
		    "bedrag-acc-tm-description",
		    "number",
		    long.class,
		    15,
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
		), 		new FieldMetaImpl(
		    "allesTonenHistorie",
		    "alles-tonen-historie",
		    "alles-tonen-historie-short",
		    "alles-tonen-historie-description",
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
		)
	};

	/**
	 * The shared static array is returned, not a copy, so callers must not change it.
	 */
	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return User.class;
	}

	/**
	 * Both the name field and the description field are userId.
	 */
	public String getNameField() {
		return "userId";
	}

	public String getDescriptionField() {
		return "userId";
	}

	/**
	 * Text keys for User follow the same "-short" and "-description" pattern as the field entries.
	 */
	public String getTextKey() {
		return "user";
	}

	public String getTextKeyShort() {
		return "user-short";
	}

	public String getTextKeyDescription() {
		return "user-description";
	}

	/**
	 * Linear search by exact, case-sensitive name; a null or unknown name gives null.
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
