/*
 * Reads, writes and deletes Setting rows keyed by an administration string, with one manager per
 * database (DBData) kept in a static table. Single-key lookups check the shared
 * DBPersistenceManager cache first and then run a primary-key SELECT through a prepared statement
 * that the connection caches under a fixed statement key. The public query methods pass a Query to
 * QueryImplementation.execute with a short code and cast the result to the type that goes with
 * that code. The protected ResultSet overloads build the shapes: lists of cached business objects,
 * or DOM trees of "setting" elements filled by addBOFieldsToElement. Each method that takes a
 * connection gives it back to its provider in a finally block, and a static attribute metadata
 * array describes the persisted fields and is searched by name.
 */
package nl.quarara.fms.common.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingDataBean;
import nl.quarara.fms.common.db.SettingManager;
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
 * Manager of the Setting rows of one database (DBData).
 */
public class SettingManager_Impl extends BusinessObjectManager implements SettingManager {

	/**
	 * Application name the no-argument getInstance passes to DBData.getDefaultDBData to pick the
	 * default database.
	 */
	private static final String APPLICATION = "fms";
	/**
	 * Obtained once when the class loads and shared by every manager to create the "data"
	 * documents built from query results.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Shared by all managers. It turns logical field names such as "Administration" into column
	 * names, and gives the table name for a given provider.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataSetting.getInstance();
	/**
	 * Maps each DBData to its manager. Nothing in this class removes entries, so a manager lasts
	 * as long as the class itself.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * Database this manager works on. Every Setting_Impl built here and every cache key formed
	 * here carries it.
	 */
	private DBData dbd;

	/**
	 * Private so that managers come only from getInstance, which hands out one per DBData.
	 */
	private SettingManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "fms" application.
	 */
	public static SettingManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData in a static table, so repeated calls with the same DBData
	 * return the same instance.
	 */
	public static SettingManager getInstance(DBData dbd) {
		// Rejecting null up front keeps it out of the table, because Hashtable.get and put would
		// throw NullPointerException on a null key.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		// Hashtable matches keys with equals and hashCode, so a distinct DBData object that equals
		// a stored one gets the stored manager.
		SettingManager_Impl inst = (SettingManager_Impl) instances.get(dbd);

		// Only the first request for a DBData builds and stores a manager. Later requests return
		// the stored one without reaching this branch.
		if (inst == null) {
			// Create manager;
			inst = new SettingManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a Setting from a SettingDataBean
	 */
	public Setting create(SettingDataBean bean) throws Exception {
		// The bean's values go into a new Setting_Impl bound to this manager's database.
		// assureStorage persists it before the object is handed back.
		Setting_Impl impl = new Setting_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a Setting
	 */
	public Setting create(String _administration)
	throws Exception {
		// Only the key is supplied here, so every other field takes whatever the Setting_Impl
		// constructor gives it.
		Setting obj = new Setting_Impl(dbd, _administration);

		((Setting_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Only a FinderException leads to creation; any other failure from the lookup propagates
	 * unchanged.
	 */
	public Setting findOrCreate(String administration) throws Exception {
		Setting obj = null;
		try {
			// Either a cache hit or a database row satisfies this. A missing row surfaces as the
			// FinderException that getResultSet throws.
			obj = (Setting) findByPrimaryKey(administration);
		} catch (FinderException e) {
			// Reached only when the key was not found. The new row carries just the administration
			// key.
			obj = create(administration);
		}
		return obj;
	}

	/**
	 * Add a SettingDataBean
	 */
	public void add(SettingDataBean inst) throws Exception {
		// Same persisting path as create(SettingDataBean), except the created object is not
		// returned.
		Setting_Impl impl = new Setting_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a Setting by primarykey
	 */
	public void removeByPrimaryKey(String administration) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Fetched before the delete for two reasons: it picks the update connection inside an
		// atomic transaction, and it is what gets evicted from the cache afterwards.
		Setting cachedObject = getCachedObjectByPrimaryKey(administration);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		// Key under which the connection caches the prepared DELETE. The SQL text is built only
		// when this connection does not already hold a statement for the key.
		String pskey = "nl.quarara.fms.common.db.Setting.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				// The provider's prefix goes before the table name, and the key column comes from
				// metadata. For example, prefix "X_", table "SETTING" and column "ADM" give "
				// DELETE FROM X_SETTING WHERE ADM=?".
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Administration", provider) + "=?"
					);
			}
			// The key is bound as parameter 1 rather than written into the SQL text, so one cached
			// statement serves every key.
			prep.setString(1, administration);
			int x = prep.executeUpdate();
			// Zero affected rows means no row had this key. The caller gets a RemoveException and
			// the cache is left untouched.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// Only exceptions that are not JSQLException are logged here. Both kinds are rethrown
			// unchanged.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider on every path: deleted, not found, or
			// failed.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a Setting
	 **/
	public Setting findByPrimaryKey(String administration) throws Exception {
		// A cache hit returns without touching the database.
		Setting cached = (Setting) getCachedObjectByPrimaryKey(administration);
		if (cached != null) {
			return cached;
		} else {
			ResultSet rs = null;
			try {
				// getResultSet has already moved the cursor onto the matching row, so
				// getBusinessObject reads that row without calling next itself.
				rs = getResultSet(administration);
				return (Setting) getBusinessObject(rs);
			} finally {
				// rs is still null when getResultSet threw. A failure on close is only logged, so
				// it never replaces the returned Setting or the original exception.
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
	 * Runs the primary-key SELECT and returns the result set already positioned on its first row.
	 * When no row matches, it closes the set and throws FinderException.
	 */
	public ResultSet getResultSet(String administration) throws Exception {
		ResultSet rs = null;
		// The key differs from the one removeByPrimaryKey uses, so the SELECT and DELETE
		// statements cached on one connection do not overwrite each other.
		String pskey = "nl.quarara.fms.common.db.Setting.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Administration", provider) + "=?"
					);
			}
			prep.setString(1, administration);
			prep.executeQuery();
			rs = prep.getResultSet();
			// This single next() both proves the key exists and positions the cursor on the row
			// that callers such as findByPrimaryKey read.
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
			// The connection is returned on every path, including the FinderException path.
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Look in the cache to find object
	 */
	public Setting getCachedObjectByPrimaryKey(String administration) throws Exception {
		// When no cache is configured, this returns null and every lookup falls through to the
		// database.
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		// The cache key is this fixed prefix, then "_", the database id, "|" and the
		// administration. Database id 3 with key "A01" gives "1475640021_3|A01". getBusinessObject
		// builds the same format, so the two must change together.
		String staticKey = "1475640021";
		Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + administration));
		return (Setting) o;
	}

	/**
	 * The provider is looked up from DBPersistenceManager for this manager's DBData on each call
	 * rather than stored in a field.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Joins the caller's set clause and where clause with " WHERE " and translates the whole
	 * string as one object query into SQL for this provider. Returns the number of rows updated.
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
			// Unlike removeByPrimaryKey, every SQLException is logged here, JSQLException
			// included, before being rethrown.
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Translates the caller's where clause into SQL for this provider, deletes the matching rows
	 * and returns how many were removed.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			String delete =
				"DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			// These deletes bypass the cache, so cached Setting objects for the removed rows
			// remain cached.
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A null query is replaced by a default one from QueryFactory.create(). The caller's row limit
	 * is forced to 1 and restored in finally. A query with limit 50 therefore runs with 1 and is
	 * back at 50 afterwards, even if execute throws.
	 */
	public Setting getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = (Query) QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			// Code 0 goes with a single Setting result. Each query method below passes its own
			// code, from -1 to -5, and casts to the matching type, so a code and its cast must
			// change together.
			return (Setting) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	/**
	 * With no query given, a default query is built for this manager through QueryFactory.create,
	 * with 1000 as its last argument. The same default is used by each method down to
	 * getDocumentFragmentArrayList.
	 */
	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -1 goes with a Collection of Setting objects.
		return (Collection) queryImpl.execute(this, (short) - 1);
	}

	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -2 goes with a ListIterator.
		return (ListIterator) queryImpl.execute(this, (short) - 2);
	}

	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -3 goes with a whole DOM Document.
		return (Document) queryImpl.execute(this, (short) - 3);
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -4 goes with a DocumentFragment.
		return (DocumentFragment) queryImpl.execute(this, (short) - 4);
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -5 goes with an ArrayList holding one DocumentFragment per row.
		return (ArrayList) queryImpl.execute(this, (short) - 5);
	}

	/**
	 * Calls next before reading each row, so the result set must be positioned before its first
	 * row. Each row is resolved through the cache by getBusinessObject.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	/**
	 * Every row becomes a "setting" child of the single "data" root element.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	/**
	 * The owner document with its "data" root is only used as a factory. The rows go into the
	 * fragment, not under that root.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * All fragments share one owner document and each holds exactly one "setting" element. The
	 * provider is fetched once, before the loop, rather than per row.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("setting"));
			SettingManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	/**
	 * Reads every row up front into a ListIteratorImpl, then sets its pointer to 0 before
	 * returning it.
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
	 * Returns the cached object for the current row's key if there is one, so repeated reads of
	 * one row share a single instance. Otherwise it builds a Setting_Impl from the row and returns
	 * whatever DBPersistenceManager.cache returns for it.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "1475640021";
			// The key is read with getObject from the Administration column and concatenated in
			// the same format as getCachedObjectByPrimaryKey. Its string form must equal the
			// administration string for hits to occur.
			Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Administration", provider))));
			if (o != null) {
				return o;
			}
		}
		// Reached on a cache miss or when no cache exists. In both cases the new object passes
		// through DBPersistenceManager.cache.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	/**
	 * Builds the object from the row the cursor is currently on. Callers advance the cursor
	 * themselves.
	 */
	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new Setting_Impl(dbd, rs);
	}

	/**
	 * Appends one "setting" element per remaining row, all created from the document that already
	 * owns root.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("setting"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Appends one lower-case child element per column of the current row. Values are trimmed, and
	 * a null or blank column adds no element, so a missing element means null or blank. Text
	 * columns go into CDATA sections. LiabilityNumber, OrderFormNumber and DefaultQuantity are
	 * read with getObject and written as text nodes. For example, " 12 " becomes "12", while "   "
	 * is left out.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// The assignment inside the condition trims s before the length test, so the appended
		// value is the trimmed one.
		if ((s = rs.getString(pmd.getFieldName("Administration", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("administration")).appendChild(doc.createCDATASection(s));
		}
		// Reading with getObject keeps SQL NULL, which adds no element, apart from a stored 0,
		// which is written as "0".
		if ((o = rs.getObject(pmd.getFieldName("LiabilityNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("liabilitynumber")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("OrderFormNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("orderformnumber")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("AddOrderFormNumber", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("addorderformnumber")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("UseVAT", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("usevat")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("UseBookingsCombination", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("usebookingscombination")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("CreditorNumberMandatory", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("creditornumbermandatory")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("UseDescriptionFromLiability", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("usedescriptionfromliability")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("GebruikOrderBevestiging", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("gebruikorderbevestiging")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("OvernemenKenmerk", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("overnemenkenmerk")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("AutoProcess", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("autoprocess")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("AdresTypeAflevering", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("adrestypeaflevering")).appendChild(doc.createCDATASection(s));
		}
		// Same numeric handling as LiabilityNumber. String.valueOf gives the plain decimal form of
		// whatever number object the driver returns.
		if ((o = rs.getObject(pmd.getFieldName("DefaultQuantity", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("defaultquantity")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("PathPDFOrderForm", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("pathpdforderform")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("PathCustomOrderForm", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("pathcustomorderform")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ColumnCode01", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("columncode01")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ColumnCode02", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("columncode02")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ColumnCode03", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("columncode03")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ColumnCode04", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("columncode04")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ColumnCode05", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("columncode05")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ColumnCode06", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("columncode06")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ColumnCode07", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("columncode07")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ColumnCode08", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("columncode08")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension1Description", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension1description")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension2Description", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension2description")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension3Description", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension3description")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension4Description", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension4description")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension5Description", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension5description")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension1Dvi", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension1dvi")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension2Dvi", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension2dvi")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension3Dvi", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension3dvi")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension4Dvi", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension4dvi")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Dimension5Dvi", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("dimension5dvi")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("SettingsReserve1", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("settingsreserve1")).appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * The single key name. It matches the only column that findByPrimaryKey and removeByPrimaryKey
	 * filter on.
	 */
	static final String keys[] = new String[]{ "administration"};

	/**
	 * Returns the shared array itself, so a caller that changes an element changes it for every
	 * manager.
	 */
	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * There are 34 entries, in the same order as the columns addBOFieldsToElement writes. Names
	 * are camel case and text keys are hyphenated with "-short" and "-description" forms. The
	 * three numeric entries use "number", a primitive class, default "0" and an empty string where
	 * text entries use "mixed". administration is the only entry whose first boolean argument is
	 * true.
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
		    false,
		    false,
		    null,
		    null
		), 		new FieldMetaImpl(
		    "orderFormNumber",
		    "order-form-number",
		    "order-form-number-short",
		    "order-form-number-description",
		    "number",
		    int.class,
		    9,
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
		    "addOrderFormNumber",
		    "add-order-form-number",
		    "add-order-form-number-short",
		    "add-order-form-number-description",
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
		    "useVAT",
		    "use-vat",
		    "use-vat-short",
		    "use-vat-description",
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
		    "useBookingsCombination",
		    "use-bookings-combination",
		    "use-bookings-combination-short",
		    "use-bookings-combination-description",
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
		    "creditorNumberMandatory",
		    "creditor-number-mandatory",
		    "creditor-number-mandatory-short",
		    "creditor-number-mandatory-description",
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
		    "useDescriptionFromLiability",
		    "use-description-from-liability",
		    "use-description-from-liability-short",
		    "use-description-from-liability-description",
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
		    "gebruikOrderBevestiging",
		    "gebruik-order-bevestiging",
		    "gebruik-order-bevestiging-short",
		    "gebruik-order-bevestiging-description",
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
		    "overnemenKenmerk",
		    "overnemen-kenmerk",
		    "overnemen-kenmerk-short",
		    "overnemen-kenmerk-description",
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
		    "autoProcess",
		    "auto-process",
		    "auto-process-short",
		    "auto-process-description",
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
		    "adresTypeAflevering",
		    "adres-type-aflevering",
		    "adres-type-aflevering-short",
		    "adres-type-aflevering-description",
		    "text",
		    String.class,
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
		    null
		), 		new FieldMetaImpl(
		    "defaultQuantity",
		    "default-quantity",
		    "default-quantity-short",
		    "default-quantity-description",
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
		    "pathPDFOrderForm",
		    "path-pdforder-form",
		    "path-pdforder-form-short",
		    "path-pdforder-form-description",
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
		), 		new FieldMetaImpl(
		    "pathCustomOrderForm",
		    "path-custom-order-form",
		    "path-custom-order-form-short",
		    "path-custom-order-form-description",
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
		), 		new FieldMetaImpl(
		    "columnCode01",
		    "column-code01",
		    "column-code01-short",
		    "column-code01-description",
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
		), 		new FieldMetaImpl(
		    "columnCode02",
		    "column-code02",
		    "column-code02-short",
		    "column-code02-description",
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
		), 		new FieldMetaImpl(
		    "columnCode03",
		    "column-code03",
		    "column-code03-short",
		    "column-code03-description",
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
		), 		new FieldMetaImpl(
		    "columnCode04",
		    "column-code04",
		    "column-code04-short",
		    "column-code04-description",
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
		), 		new FieldMetaImpl(
		    "columnCode05",
		    "column-code05",
		    "column-code05-short",
		    "column-code05-description",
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
		), 		new FieldMetaImpl(
		    "columnCode06",
		    "column-code06",
		    "column-code06-short",
		    "column-code06-description",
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
		), 		new FieldMetaImpl(
		    "columnCode07",
		    "column-code07",
		    "column-code07-short",
		    "column-code07-description",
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
		), 		new FieldMetaImpl(
		    "columnCode08",
		    "column-code08",
		    "column-code08-short",
		    "column-code08-description",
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
		), 		new FieldMetaImpl(
		    "dimension1Description",
		    "dimension1-description",
		    "dimension1-description-short",
		    "dimension1-description-description",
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
		    "dimension2Description",
		    "dimension2-description",
		    "dimension2-description-short",
		    "dimension2-description-description",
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
		    "dimension3Description",
		    "dimension3-description",
		    "dimension3-description-short",
		    "dimension3-description-description",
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
		    "dimension4Description",
		    "dimension4-description",
		    "dimension4-description-short",
		    "dimension4-description-description",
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
		    "dimension5Description",
		    "dimension5-description",
		    "dimension5-description-short",
		    "dimension5-description-description",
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
		    "dimension1Dvi",
		    "dimension1-dvi",
		    "dimension1-dvi-short",
		    "dimension1-dvi-description",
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
		    "dimension2Dvi",
		    "dimension2-dvi",
		    "dimension2-dvi-short",
		    "dimension2-dvi-description",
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
		    "dimension3Dvi",
		    "dimension3-dvi",
		    "dimension3-dvi-short",
		    "dimension3-dvi-description",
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
		    "dimension4Dvi",
		    "dimension4-dvi",
		    "dimension4-dvi-short",
		    "dimension4-dvi-description",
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
		    "dimension5Dvi",
		    "dimension5-dvi",
		    "dimension5-dvi-short",
		    "dimension5-dvi-description",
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
		    "settingsReserve1",
		    "settings-reserve1",
		    "settings-reserve1-short",
		    "settings-reserve1-description",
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
		)
	};

	/**
	 * Returns the shared array, not a copy, so getAttribute and every other caller see the same
	 * elements.
	 */
	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return Setting.class;
	}

	/**
	 * Both the name field and, below, the description field are the key field.
	 */
	public String getNameField() {
		return "administration";
	}

	public String getDescriptionField() {
		return "administration";
	}

	/**
	 * Uses the same text-key pattern as the attribute entries: a base key plus "-short" and
	 * "-description" variants.
	 */
	public String getTextKey() {
		return "setting";
	}

	public String getTextKeyShort() {
		return "setting-short";
	}

	public String getTextKeyDescription() {
		return "setting-description";
	}

	/**
	 * Linear, case-sensitive search on the camel-case names. "liabilityNumber" finds its entry,
	 * but "liabilitynumber", the XML element name, returns null. A null name also returns null.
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
