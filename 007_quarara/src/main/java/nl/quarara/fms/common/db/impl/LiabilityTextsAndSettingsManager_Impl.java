/*
 * Loads, creates, removes and queries LiabilityTextsAndSettings rows for one DBData, and keeps one
 * manager per DBData in a static table. A key lookup first checks the shared DBPersistenceManager
 * cache, using key text built from the database id and the four key fields. On a miss it runs a
 * prepared SELECT and turns the row into a cached LiabilityTextsAndSettings_Impl. Prepared
 * statements are kept on each connection under fixed string keys and are built on first use from
 * the table and column names in the persistence metadata. Query methods pass
 * QueryImplementation.execute a short code that selects the result type, and the protected
 * ResultSet overloads build each type from rows.
 */
package nl.quarara.fms.common.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.fms.common.db.LiabilityTextsAndSettings;
import nl.quarara.fms.common.db.LiabilityTextsAndSettingsDataBean;
import nl.quarara.fms.common.db.LiabilityTextsAndSettingsManager;
import nl.quarara.fms.common.db.LiabilityTextsAndSettingsPK;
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
 * Manager of the LiabilityTextsAndSettings rows of one database (DBData).
 */
public class LiabilityTextsAndSettingsManager_Impl extends BusinessObjectManager implements LiabilityTextsAndSettingsManager {

	private static final String APPLICATION = "fms";
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	private static PersistenceMetaData pmd = PersistenceMetaDataLiabilityTextsAndSettings.getInstance();
	/**
	 * Maps each DBData to its manager; getInstance fills it on first request and never removes
	 * entries.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * The database this manager serves; it goes into every object created here and into every
	 * cache key.
	 */
	private DBData dbd;

	private LiabilityTextsAndSettingsManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "fms" application.
	 */
	public static LiabilityTextsAndSettingsManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData in a static table, so repeated calls with the same DBData
	 * return the same instance.
	 */
	public static LiabilityTextsAndSettingsManager getInstance(DBData dbd) {
		if (dbd == null) {
			// Checked first because Hashtable.get(null) would throw a NullPointerException with no
			// useful message.
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		LiabilityTextsAndSettingsManager_Impl inst = (LiabilityTextsAndSettingsManager_Impl) instances.get(dbd);

		if (inst == null) {
			// Create manager;
			inst = new LiabilityTextsAndSettingsManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a LiabilityTextsAndSettings from a LiabilityTextsAndSettingsDataBean
	 */
	public LiabilityTextsAndSettings create(LiabilityTextsAndSettingsDataBean bean) throws Exception {
		LiabilityTextsAndSettings_Impl impl = new LiabilityTextsAndSettings_Impl(dbd, bean);
		// The new object is not stored yet, so assureStorage inserts it at once, unless updates
		// are deferred inside an AtomicDBTransaction.
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a LiabilityTextsAndSettings
	 */
	public LiabilityTextsAndSettings create(String _administration, String _bookyear, int _liabilityNumber, int _type)
	throws Exception {
		LiabilityTextsAndSettings obj = new LiabilityTextsAndSettings_Impl(dbd, _administration, _bookyear, _liabilityNumber, _type);

		((LiabilityTextsAndSettings_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Builds a key from the current row of rs, using the mapped column names of the four key
	 * fields.
	 */
	private LiabilityTextsAndSettingsPK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		LiabilityTextsAndSettingsPK inst = new LiabilityTextsAndSettingsPK();
		inst.setAdministration(rs.getString(pmd.getFieldName("Administration", provider)));
		inst.setBookyear(rs.getString(pmd.getFieldName("Bookyear", provider)));
		inst.setLiabilityNumber(rs.getInt(pmd.getFieldName("LiabilityNumber", provider)));
		inst.setType(rs.getInt(pmd.getFieldName("Type", provider)));
		return inst;
	}

	/**
	 * Only a FinderException leads to creation; any other failure from the lookup propagates
	 * unchanged.
	 */
	public LiabilityTextsAndSettings findOrCreate(LiabilityTextsAndSettingsPK primaryKey) throws Exception {
		LiabilityTextsAndSettings obj = null;
		try {
			obj = (LiabilityTextsAndSettings) findByPrimaryKey(primaryKey);
		} catch (FinderException e) {
			// Only the four key fields come from the primary key; text keeps its empty default
			// until it is set.
			obj = create(primaryKey.getAdministration(), primaryKey.getBookyear(), primaryKey.getLiabilityNumber(), primaryKey.getType());
		}
		return obj;
	}

	/**
	 * Add a LiabilityTextsAndSettingsDataBean
	 */
	public void add(LiabilityTextsAndSettingsDataBean inst) throws Exception {
		LiabilityTextsAndSettings_Impl impl = new LiabilityTextsAndSettings_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a LiabilityTextsAndSettings by primarykey
	 */
	public void removeByPrimaryKey(LiabilityTextsAndSettingsPK primaryKey) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Looked up before the delete, so that inside an AtomicDBTransaction the update connection
		// is tied to that object and it can be evicted afterwards; it is null when nothing is
		// cached.
		LiabilityTextsAndSettings cachedObject = getCachedObjectByPrimaryKey(primaryKey);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		String pskey = "nl.quarara.fms.common.db.LiabilityTextsAndSettings.removeByPrimaryKey";
		try {
			// The statement is cached on the connection under pskey, so the SQL text is built only
			// once per connection.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Administration", provider) + "=?" + " AND " + pmd.getFieldName("Bookyear", provider) + "=?" + " AND " + pmd.getFieldName("LiabilityNumber", provider) + "=?" + " AND " + pmd.getFieldName("Type", provider) + "=?"
					);
			}
			prep.setString(1, primaryKey.getAdministration());
			prep.setString(2, primaryKey.getBookyear());
			prep.setInt(3, primaryKey.getLiabilityNumber());
			prep.setInt(4, primaryKey.getType());
			int x = prep.executeUpdate();
			// No row matched the four key values; the cache entry, if any, is left in place.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// Every SQLException is rethrown, but only those that are not JSQLException are logged
			// here.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// Runs on success and on every failure, so the connection always goes back to the
			// provider.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a LiabilityTextsAndSettings
	 **/
	public LiabilityTextsAndSettings findByPrimaryKey(LiabilityTextsAndSettingsPK primaryKey) throws Exception {
		LiabilityTextsAndSettings cached = (LiabilityTextsAndSettings) getCachedObjectByPrimaryKey(primaryKey);
		if (cached != null) {
			// A cache hit returns without any SQL, so values held in memory win over the database
			// row.
			return cached;
		} else {
			ResultSet rs = null;
			try {
				// Throws FinderException when no row exists, which is what findOrCreate catches to
				// decide on creation.
				rs = getResultSet(primaryKey);
				// getResultSet has already moved rs onto the matching row, so the object is built
				// from it without calling next.
				return (LiabilityTextsAndSettings) getBusinessObject(rs);
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (Exception e) {
						// A failure to close is logged and not thrown, so it cannot replace the
						// result or the original exception.
						Log.error(e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Returns a result set already positioned on the single matching row; the caller must close
	 * it.
	 */
	public ResultSet getResultSet(LiabilityTextsAndSettingsPK primaryKey) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.fms.common.db.LiabilityTextsAndSettings.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Administration", provider) + "=?" + " AND " + pmd.getFieldName("Bookyear", provider) + "=?" + " AND " + pmd.getFieldName("LiabilityNumber", provider) + "=?" + " AND " + pmd.getFieldName("Type", provider) + "=?"
					);
			}
			prep.setString(1, primaryKey.getAdministration());
			prep.setString(2, primaryKey.getBookyear());
			prep.setInt(3, primaryKey.getLiabilityNumber());
			prep.setInt(4, primaryKey.getType());
			prep.executeQuery();
			rs = prep.getResultSet();
			// No matching row: the result set is closed here, since the caller gets an exception
			// instead of rs.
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
	public LiabilityTextsAndSettings getCachedObjectByPrimaryKey(LiabilityTextsAndSettingsPK primaryKey) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		// With no cache configured every lookup misses and callers fall back to the database.
		if (cache == null) {
			return null;
		}
		// This prefix and the layout "_dbId|administration|bookyear|liabilityNumber|type" must
		// match getBusinessObject and LiabilityTextsAndSettings_Impl.getCacheKey, or cached
		// objects are never found; with DB id 3 and key A1, BY1, 7, 2 the text ends in
		// "_3|A1|BY1|7|2".
		String staticKey = "1231780555";
		Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + primaryKey.getAdministration() + "|" + primaryKey.getBookyear() + "|" + primaryKey.getLiabilityNumber() + "|" + primaryKey.getType()));
		return (LiabilityTextsAndSettings) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Both clauses use object-level names that QueryTranslator turns into column names; the WHERE
	 * keyword is always added, so whereClause is required. The count of changed rows is returned,
	 * and this method itself does not touch cached objects.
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
	 * Deletes every row matching the translated whereClause and returns the count; cached objects
	 * for those rows are not evicted here.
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

	public LiabilityTextsAndSettings getFirstObject(Query query) throws Exception {
		if (query == null) {
			// A null query is replaced by a default one from the factory.
			query = (Query) QueryFactory.create();
		}
		// The caller's limit is saved, forced to 1 for this call and restored in finally even on
		// failure, so the caller's query object comes back unchanged.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (LiabilityTextsAndSettings) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	/**
	 * The code given to execute selects the result type cast here: -1 for a Collection, -2 a
	 * ListIterator, -3 a Document, -4 a DocumentFragment, -5 an ArrayList of fragments, and 0 a
	 * single object in getFirstObject.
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

	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		// Reads every remaining row; each goes through getBusinessObject, so objects already
		// cached are reused rather than duplicated.
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		// The result has a root element "data" with one "liabilitytextsandsettings" child per row.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		// Same per-row elements as getDocument but without a root element; the fragment's owner is
		// a new document.
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			// Each row gets its own fragment, and every fragment shares the one owner document
			// created above.
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("liabilitytextsandsettings"));
			LiabilityTextsAndSettingsManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// The iterator is rewound after it is filled, so reading begins with the first row.
		impl.pointer = 0;
		return impl;
	}

	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "1231780555";
			// The key is built from the raw column values of the current row and must produce the
			// same text as getCacheKey for a cached object to be found.
			Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Administration", provider)) + "|" + rs.getObject(pmd.getFieldName("Bookyear", provider)) + "|" + rs.getObject(pmd.getFieldName("LiabilityNumber", provider)) + "|" + rs.getObject(pmd.getFieldName("Type", provider))));
			if (o != null) {
				return o;
			}
		}
		// On a miss a new object is built from the row, registered with the cache, and whatever
		// the cache call returns is handed back.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new LiabilityTextsAndSettings_Impl(dbd, rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("liabilitytextsandsettings"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Null or blank columns produce no element and string values are trimmed; text columns are
	 * wrapped in CDATA, numbers in plain text nodes. For example, Administration " A1 " becomes
	 * administration with CDATA "A1", and Type 0 still gives a type element "0", because "0" is
	 * not empty.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		if ((s = rs.getString(pmd.getFieldName("Administration", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("administration")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Bookyear", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("bookyear")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("LiabilityNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("liabilitynumber")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Type", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("type")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Text", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("text")).appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * Names of the four key attributes, in the same order as the key fields in the SQL WHERE
	 * clauses.
	 */
	static final String keys[] = new String[]{ "administration", "bookyear", "liabilityNumber", "type"};

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Metadata for the five persisted attributes, in the same column order as the INSERT and
	 * UPDATE statements; getAttribute searches this array.
	 */
	final
	static AttributeMeta attributes[] =
	{
		new FieldMetaImpl(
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
		    true,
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
		    true,
		    false,
		    null,
		    null
		), 		new FieldMetaImpl(
		    "liabilityNumber",
		    "liability-number",
		    "liability-number-short",
		    "liability-number-description",
		    "number",
		    int.class,
		    9,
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
		), 		new FieldMetaImpl(
		    "type",
		    "type",
		    "type-short",
		    "type-description",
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
		), 		new FieldMetaImpl(
		    "text",
		    "text",
		    "text-short",
		    "text-description",
		    "text",
		    String.class,
		    1200,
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
		return LiabilityTextsAndSettings.class;
	}

	/**
	 * The name field and the description field both point at the "type" attribute.
	 */
	public String getNameField() {
		return "type";
	}

	public String getDescriptionField() {
		return "type";
	}

	public String getTextKey() {
		return "liability-texts-and-settings";
	}

	public String getTextKeyShort() {
		return "liability-texts-and-settings-short";
	}

	public String getTextKeyDescription() {
		return "liability-texts-and-settings-description";
	}

	public AttributeMeta getAttribute(String name) {
		// A null name, or a name that matches no attribute in the linear search, yields null
		// rather than an exception.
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
