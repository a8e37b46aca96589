/*
 * Stores and loads application-setting rows keyed by four values: an int match-source id and three
 * strings. It supports create, find by key, remove by key, bulk update and delete, and turning
 * query results into objects, collections, iterators or DOM XML. One manager is kept per DBData in
 * a static table, and its DBData is used for every connection and cache key. Single-row lookups
 * check the shared DBPersistenceManager cache first. On a miss, they run a prepared statement
 * stored on the connection under a fixed name, built from table and column names that the metadata
 * maps for the current provider. The public query getters pass a mode value to
 * QueryImplementation.execute and cast the result to the type that mode gives back.
 */
package nl.quarara.matching.db.impl;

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
import nl.quarara.matching.db.ApplicationSetting;
import nl.quarara.matching.db.ApplicationSettingDataBean;
import nl.quarara.matching.db.ApplicationSettingManager;
import nl.quarara.matching.db.ApplicationSettingPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ApplicationSettingManager_Impl extends BusinessObjectManager implements ApplicationSettingManager {

	/**
	 * Application name used by the no-argument getInstance to fetch the default DBData.
	 */
	private static final String APPLICATION = "mm";
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps logical field names such as "MatchSourceId" to column names, and gives the table name
	 * for a provider; shared by every manager instance.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataApplicationSetting.getInstance();
	/**
	 * Holds one manager per DBData, looked up through DBData's equals and hashCode.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * Database this manager works on; its id is also part of every cache key built here.
	 */
	private DBData dbd;

	/**
	 * Private, so managers come only from getInstance and stay one per DBData in instances.
	 */
	private ApplicationSettingManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	public static ApplicationSettingManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Returns the stored manager for dbd, creating and storing one on the first request. A null
	 * dbd throws IllegalArgumentException before the table is touched.
	 */
	public static ApplicationSettingManager getInstance(DBData dbd) {
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		ApplicationSettingManager_Impl inst = (ApplicationSettingManager_Impl) instances.get(dbd);

		if (inst == null) {
			// Create manager;
			inst = new ApplicationSettingManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a ApplicationSetting from a ApplicationSettingDataBean
	 */
	public ApplicationSetting create(ApplicationSettingDataBean bean) throws Exception {
		// Unlike add, this returns the stored object to the caller.
		ApplicationSetting_Impl impl = new ApplicationSetting_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a ApplicationSetting
	 */
	public ApplicationSetting create(int _matchSourceId,
	                                 String _applicationId,
	                                 String _sourceId,
	                                 String _keyField)
	throws Exception {
		ApplicationSetting obj = new ApplicationSetting_Impl(dbd, _matchSourceId, _applicationId, _sourceId, _keyField);

		((ApplicationSetting_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Gets primarykey.
	 */
	private ApplicationSettingPK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		ApplicationSettingPK inst = new ApplicationSettingPK();
		inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
		inst.setApplicationId(rs.getString(pmd.getFieldName("ApplicationId", provider)));
		inst.setSourceId(rs.getString(pmd.getFieldName("SourceId", provider)));
		inst.setKeyField(rs.getString(pmd.getFieldName("KeyField", provider)));
		return inst;
	}

	/**
	 * Only a FinderException, which getResultSet throws when no row matches, leads to create with
	 * the key's four values; any other exception propagates. A cache hit or a found row returns
	 * the existing object unchanged.
	 */
	public ApplicationSetting findOrCreate(ApplicationSettingPK key) throws Exception {
		ApplicationSetting obj = null;
		try {
			obj = (ApplicationSetting) findByPrimaryKey(key);
		} catch (FinderException e) {
			obj = create(key.getMatchSourceId(), key.getApplicationId(), key.getSourceId(), key.getKeyField());
		}
		return obj;
	}

	/**
	 * Add a ApplicationSettingDataBean
	 */
	public void add(ApplicationSettingDataBean inst) throws Exception {
		ApplicationSetting_Impl impl = new ApplicationSetting_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a ApplicationSettingDataBean by primarykey
	 */
	public void removeByPrimaryKey(ApplicationSettingPK key) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached object is looked up before the delete so it can be evicted afterwards; it may
		// be null.
		ApplicationSetting cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		String pskey = "nl.quarara.matching.db.ApplicationSetting.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			// The SQL text is built only the first time this connection lacks a statement under
			// pskey; later calls reuse it and only rebind the four parameters.
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("ApplicationId", provider) + "=? AND " + pmd.getFieldName("SourceId", provider) + "=? AND " + pmd.getFieldName("KeyField", provider) + "=?"
					);
			}
			prep.setInt(1, key.getMatchSourceId());
			prep.setString(2, key.getApplicationId());
			prep.setString(3, key.getSourceId());
			prep.setString(4, key.getKeyField());
			int x = prep.executeUpdate();
			// Zero affected rows means no such key, so RemoveException is thrown and the cache is
			// left as it was.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException is rethrown without logging here; other SQLExceptions are logged
			// first, and both are rethrown.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider on success and on failure alike.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a ApplicationSettingDataBean
	 **/
	public ApplicationSetting findByPrimaryKey(ApplicationSettingPK key) throws Exception {
		// A cache hit returns at once without any database access.
		ApplicationSetting applicationSetting = (ApplicationSetting) getCachedObjectByPrimaryKey(key);
		if (applicationSetting != null) {
			return applicationSetting;
		} else {
			ResultSet rs = null;
			try {
				// getResultSet returns rs already moved onto the matching row, so
				// getBusinessObject reads it without calling next.
				rs = getResultSet(key);
				return (ApplicationSetting) getBusinessObject(rs);
			} finally {
				// The result set is closed whether or not reading succeeded; an error while
				// closing is only logged, so it cannot hide the find's own result or exception.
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
	 * Runs the key lookup and returns the result set positioned on its first row. No matching row
	 * closes it and throws FinderException.
	 */
	public ResultSet getResultSet(ApplicationSettingPK key) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.matching.db.ApplicationSetting.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=? AND " + pmd.getFieldName("ApplicationId", provider) + "=? AND " + pmd.getFieldName("SourceId", provider) + "=? AND " + pmd.getFieldName("KeyField", provider) + "=?"
					);
			}
			prep.setInt(1, key.getMatchSourceId());
			prep.setString(2, key.getApplicationId());
			prep.setString(3, key.getSourceId());
			prep.setString(4, key.getKeyField());
			prep.executeQuery();
			rs = prep.getResultSet();
			// This next() consumes the first row, so callers read the current row and must not
			// call next() before doing so.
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
	public ApplicationSetting getCachedObjectByPrimaryKey(ApplicationSettingPK key) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		String staticKey = "960292707";
		Object o =
			cache.get(
			    new String(
			        staticKey + "_" + dbd.getDBId() + "|" + key.getMatchSourceId() + "|" + key.getApplicationId() + "|" + key.getSourceId() + "|" + key.getKeyField()
			    )
			);
		return (ApplicationSetting) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * setClause and whereClause are joined as "setClause WHERE whereClause" and translated as one
	 * string; for example "value='x'" and "keyField='k'" become "value='x' WHERE keyField='k'"
	 * before translation. Returns the row count from executeUpdate and does not touch cached
	 * objects.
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
	 * The whereClause is translated with the metadata and provider before being appended. Returns
	 * the number of rows deleted, and leaves any cached objects for those rows in the cache.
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
	 * Forces a limit of one object and runs in mode 0. The caller's previous limit is restored in
	 * finally, even when execute throws, so a passed-in query is left as it was. A null query is
	 * replaced by a fresh QueryFactory query.
	 */
	public ApplicationSetting getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = (Query) QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (ApplicationSetting) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	/**
	 * A null query is replaced by one built from this manager with the value 1000, as in the four
	 * getters below. Mode -1 gives a Collection.
	 */
	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Collection) queryImpl.execute(this, (short) - 1);
	}

	/**
	 * Same default as getCollection; mode -2 gives a ListIterator.
	 */
	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ListIterator) queryImpl.execute(this, (short) - 2);
	}

	/**
	 * Same default as getCollection; mode -3 gives a DOM Document.
	 */
	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl.execute(this, (short) - 3);
	}

	/**
	 * Same default as getCollection; mode -4 gives a DocumentFragment.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl.execute(this, (short) - 4);
	}

	/**
	 * Same default as getCollection; mode -5 gives a list of fragments.
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl.execute(this, (short) - 5);
	}

	/**
	 * Reads from the current position to the end of rs, so a row already consumed by the caller is
	 * skipped. Objects already cached are reused through getBusinessObject.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	/**
	 * The result is a new document with root element "data", holding one "applicationsetting"
	 * child per row.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	/**
	 * The fragment belongs to a new "data" document but is not attached to it, so callers can
	 * import its "applicationsetting" elements elsewhere.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * All fragments share one owner document, and each holds exactly one "applicationsetting"
	 * element for one row.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("applicationsetting"));
			ApplicationSettingManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// The pointer is reset to 0 after all rows are added.
		impl.pointer = 0;
		return impl;
	}

	/**
	 * A cache hit returns the instance already held, so repeated queries share objects. On a miss,
	 * or with no cache, a new object is built from the current row and the value returned by
	 * DBPersistenceManager.cache is what gets returned.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "960292707";
			// The key is the prefix, an underscore, the DBData id and the four key columns, each
			// after a "|". For example, prefix P, db id 2, matchSourceId 5 and strings "AB", "X",
			// "K" give "P_2|5|AB|X|K".
			Object o =
				cache.get(
				    new String(
				        staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("MatchSourceId", provider)) + "|" + rs.getObject(pmd.getFieldName("ApplicationId", provider)) + "|" + rs.getObject(pmd.getFieldName("SourceId", provider)) + "|" + rs.getObject(pmd.getFieldName("KeyField", provider))
				    )
				);
			if (o != null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new ApplicationSetting_Impl(dbd, rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("applicationsetting"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Each of five columns becomes a child element only when it is non-null and non-blank after
	 * trimming; for example KeyField "  " adds no keyfield element and " k " adds "k". The
	 * match-source id goes in as a plain text node through String.valueOf, and the string columns
	 * go in as CDATA so their characters need no escaping.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		if ((o = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ApplicationId", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("applicationid")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("SourceId", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("sourceid")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("KeyField", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("keyfield")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Value", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("value")).appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * The key field names, in the same order as the key's four columns and the statement
	 * parameters above.
	 */
	static final String keys[] = new String[]{ "matchSourceId", "applicationId", "sourceId", "keyField"};

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Field metadata for the four key fields plus value. Only matchSourceId is an int, and it
	 * alone has a default, "0"; value allows the longest length, 255.
	 */
	final
	static AttributeMeta attributes[] =
	{
		new FieldMetaImpl(
		    "matchSourceId",
		    "Label.match-source-id",
		    "Label.match-source-id-short",
		    "Label.match-source-id-description",
		    "number",
		    int.class,
		    3,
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
		    "applicationId",
		    "Label.application-id",
		    "Label.application-id-short",
		    "Label.application-id-description",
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
		    "sourceId",
		    "Label.source-id",
		    "Label.source-id-short",
		    "Label.source-id-description",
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
		    "keyField",
		    "Label.key-field",
		    "Label.key-field-short",
		    "Label.key-field-description",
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
		    "value",
		    "Label.value",
		    "Label.value-short",
		    "Label.value-description",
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

	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return ApplicationSetting.class;
	}

	/**
	 * Both the name field and the description field are keyField.
	 */
	public String getNameField() {
		return "keyField";
	}

	public String getDescriptionField() {
		return "keyField";
	}

	public String getTextKey() {
		return "Label.application-setting";
	}

	public String getTextKeyShort() {
		return "Label.application-setting-short";
	}

	public String getTextKeyDescription() {
		return "Label.application-setting-description";
	}

	/**
	 * Linear search for an exact, case-sensitive name match, for example "keyField" finds the
	 * fourth entry while "KeyField" gives null. A null name or no match also gives null.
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
