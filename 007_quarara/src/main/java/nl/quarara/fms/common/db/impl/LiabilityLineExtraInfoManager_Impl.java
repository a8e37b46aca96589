/*
 * Maps LiabilityLineExtraInfo rows, keyed by administration, bookyear, liability number and line
 * number, between one database and business objects, with one manager kept per DBData. Key lookups
 * first check the DBPersistenceManager cache under a string built from a constant prefix, the DBId
 * and the four key values. On a miss a prepared SELECT runs and the row is wrapped and cached
 * through getBusinessObject. Creation builds a LiabilityLineExtraInfo_Impl and calls assureStorage
 * on it, while removal runs a prepared DELETE and evicts any cached instance. Query reads pass
 * this manager to QueryImplementation.execute, and the protected ResultSet converters turn rows
 * into objects, iterators or DOM nodes.
 */
package nl.quarara.fms.common.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.fms.common.db.LiabilityLineExtraInfo;
import nl.quarara.fms.common.db.LiabilityLineExtraInfoDataBean;
import nl.quarara.fms.common.db.LiabilityLineExtraInfoManager;
import nl.quarara.fms.common.db.LiabilityLineExtraInfoPK;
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
 * Manager of the LiabilityLineExtraInfo rows of one database (DBData).
 */
public class LiabilityLineExtraInfoManager_Impl extends BusinessObjectManager implements LiabilityLineExtraInfoManager {

	private static final String APPLICATION = "fms";
	/**
	 * Shared by every document builder below; each call creates a fresh owner document from it.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Translates logical attribute names such as "Administration" into the provider's table and
	 * column names; all SQL and ResultSet column reads in this class go through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataLiabilityLineExtraInfo.getInstance();
	/**
	 * Maps each DBData to its manager, so the DBData key's equality decides whether a manager is
	 * reused.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * Supplies getDBId for the cache keys and is passed to every LiabilityLineExtraInfo_Impl
	 * constructor and to getConnectionProvider.
	 */
	private DBData dbd;

	/**
	 * Private so that managers come only from getInstance and stay one per DBData.
	 */
	private LiabilityLineExtraInfoManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "fms" application.
	 */
	public static LiabilityLineExtraInfoManager getInstance() {
		// If the application has no default DBData, the overload below rejects the null with
		// IllegalArgumentException.
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData in a static table, so repeated calls with the same DBData
	 * return the same instance.
	 */
	public static LiabilityLineExtraInfoManager getInstance(DBData dbd) {
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		LiabilityLineExtraInfoManager_Impl inst = (LiabilityLineExtraInfoManager_Impl) instances.get(dbd);

		// The first call for a DBData creates and stores the manager; later calls with an equal
		// DBData get the stored one back.
		if (inst == null) {
			// Create manager;
			inst = new LiabilityLineExtraInfoManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a LiabilityLineExtraInfo from a LiabilityLineExtraInfoDataBean
	 */
	public LiabilityLineExtraInfo create(LiabilityLineExtraInfoDataBean bean) throws Exception {
		// Storage is left to assureStorage on the new object, and that same instance is returned.
		LiabilityLineExtraInfo_Impl impl = new LiabilityLineExtraInfo_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a LiabilityLineExtraInfo
	 */
	public LiabilityLineExtraInfo create(String _administration, String _bookyear, int _liabilityNumber, int _lineNumber)
	throws Exception {
		// Builds the object from the four key values only; the non-key text column gets no value
		// here.
		LiabilityLineExtraInfo obj = new LiabilityLineExtraInfo_Impl(dbd, _administration, _bookyear, _liabilityNumber, _lineNumber);

		((LiabilityLineExtraInfo_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Reads the four key columns of the current row, looking each column name up through pmd for
	 * this provider.
	 */
	private LiabilityLineExtraInfoPK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		LiabilityLineExtraInfoPK inst = new LiabilityLineExtraInfoPK();
		inst.setAdministration(rs.getString(pmd.getFieldName("Administration", provider)));
		inst.setBookyear(rs.getString(pmd.getFieldName("Bookyear", provider)));
		inst.setLiabilityNumber(rs.getInt(pmd.getFieldName("LiabilityNumber", provider)));
		inst.setLineNumber(rs.getInt(pmd.getFieldName("LineNumber", provider)));
		return inst;
	}

	/**
	 * Only a FinderException leads to creation; any other failure from the lookup propagates
	 * unchanged.
	 */
	public LiabilityLineExtraInfo findOrCreate(LiabilityLineExtraInfoPK primaryKey) throws Exception {
		LiabilityLineExtraInfo obj = null;
		try {
			// findByPrimaryKey throws FinderException when getResultSet finds no row, which is the
			// signal to create one.
			obj = (LiabilityLineExtraInfo) findByPrimaryKey(primaryKey);
		} catch (FinderException e) {
			obj = create(primaryKey.getAdministration(), primaryKey.getBookyear(), primaryKey.getLiabilityNumber(), primaryKey.getLineNumber());
		}
		return obj;
	}

	/**
	 * Add a LiabilityLineExtraInfoDataBean
	 */
	public void add(LiabilityLineExtraInfoDataBean inst) throws Exception {
		LiabilityLineExtraInfo_Impl impl = new LiabilityLineExtraInfo_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a LiabilityLineExtraInfo by primarykey
	 */
	public void removeByPrimaryKey(LiabilityLineExtraInfoPK primaryKey) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Looked up before the delete so it can be evicted afterwards and, inside an atomic
		// transaction, passed to getConnectionForUpdate; it is null when the row was never cached.
		LiabilityLineExtraInfo cachedObject = getCachedObjectByPrimaryKey(primaryKey);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		// The key names a prepared statement held by the connection, so the DELETE text is built
		// only when this connection does not hold it yet.
		String pskey = "nl.quarara.fms.common.db.LiabilityLineExtraInfo.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Administration", provider) + "=?" + " AND " + pmd.getFieldName("Bookyear", provider) + "=?" + " AND " + pmd.getFieldName("LiabilityNumber", provider) + "=?" + " AND " + pmd.getFieldName("LineNumber", provider) + "=?"
					);
			}
			// Parameter order must follow the WHERE clause: administration, bookyear, liability
			// number, line number.
			prep.setString(1, primaryKey.getAdministration());
			prep.setString(2, primaryKey.getBookyear());
			prep.setInt(3, primaryKey.getLiabilityNumber());
			prep.setInt(4, primaryKey.getLineNumber());
			int x = prep.executeUpdate();
			// When no row matched, RemoveException is thrown and the cache is left as it was.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException is rethrown without logging; every other SQLException is logged first,
			// and both propagate.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider whether the delete succeeded or threw.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a LiabilityLineExtraInfo
	 **/
	public LiabilityLineExtraInfo findByPrimaryKey(LiabilityLineExtraInfoPK primaryKey) throws Exception {
		// A cache hit returns the shared instance without touching the database.
		LiabilityLineExtraInfo cached = (LiabilityLineExtraInfo) getCachedObjectByPrimaryKey(primaryKey);
		if (cached != null) {
			return cached;
		} else {
			ResultSet rs = null;
			try {
				// getResultSet has already moved to the first matching row or thrown
				// FinderException, so getBusinessObject reads that row directly.
				rs = getResultSet(primaryKey);
				return (LiabilityLineExtraInfo) getBusinessObject(rs);
			} finally {
				// The result set is closed on success and on failure; a failing close is logged,
				// not thrown.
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
	 * Returns the result set already positioned on the first matching row, so callers read columns
	 * without calling next first.
	 */
	public ResultSet getResultSet(LiabilityLineExtraInfoPK primaryKey) throws Exception {
		ResultSet rs = null;
		// Its own statement key, separate from the DELETE statement's key, so each connection
		// holds both prepared statements side by side.
		String pskey = "nl.quarara.fms.common.db.LiabilityLineExtraInfo.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Administration", provider) + "=?" + " AND " + pmd.getFieldName("Bookyear", provider) + "=?" + " AND " + pmd.getFieldName("LiabilityNumber", provider) + "=?" + " AND " + pmd.getFieldName("LineNumber", provider) + "=?"
					);
			}
			prep.setString(1, primaryKey.getAdministration());
			prep.setString(2, primaryKey.getBookyear());
			prep.setInt(3, primaryKey.getLiabilityNumber());
			prep.setInt(4, primaryKey.getLineNumber());
			prep.executeQuery();
			rs = prep.getResultSet();
			// An empty result closes the set and throws FinderException, the exception
			// findOrCreate relies on.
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
			// The connection is returned before the positioned result set goes back to the caller.
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Look in the cache to find object
	 */
	public LiabilityLineExtraInfo getCachedObjectByPrimaryKey(LiabilityLineExtraInfoPK primaryKey) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		// Same prefix as in getBusinessObject, so keys built from a primary key and from a row are
		// identical.
		String staticKey = "1236616736";
		Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + primaryKey.getAdministration() + "|" + primaryKey.getBookyear() + "|" + primaryKey.getLiabilityNumber() + "|" + primaryKey.getLineNumber()));
		return (LiabilityLineExtraInfo) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Joins setClause and whereClause with " WHERE " and translates them as one string, so both
	 * may use object attribute names; returns the count of updated rows.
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
			// Unlike removeByPrimaryKey, every SQLException is logged here before being rethrown.
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Translates whereClause through QueryTranslator and returns the number of rows deleted.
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

	public LiabilityLineExtraInfo getFirstObject(Query query) throws Exception {
		if (query == null) {
			// A null query is replaced with QueryFactory.create() called without arguments.
			query = (Query) QueryFactory.create();
		}
		// The caller's limit is saved, forced to 1 for this run and restored in finally, so the
		// query object can be reused unchanged.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (LiabilityLineExtraInfo) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			// A null query becomes one built from this manager with 1000 as its last argument; the
			// getX(Query) methods differ only in the short code passed to execute and in the cast
			// of its result.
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
	 * Reads every remaining row from the current cursor position, resolving each through
	 * getBusinessObject so cached instances are reused.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		// Rows become "liabilitylineextrainfo" children of a root element named "data".
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		// The document only owns the fragment; its "data" root is not used.
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		// Each row gets its own fragment, and all fragments share one owner document.
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("liabilitylineextrainfo"));
			LiabilityLineExtraInfoManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// pointer is set only after every row has been added to the iterator.
		impl.pointer = 0;
		return impl;
	}

	/**
	 * Builds the same cache key as getCachedObjectByPrimaryKey from the row's column values; an
	 * int read with getObject prints the same digits as in that key.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "1236616736";
			Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Administration", provider)) + "|" + rs.getObject(pmd.getFieldName("Bookyear", provider)) + "|" + rs.getObject(pmd.getFieldName("LiabilityNumber", provider)) + "|" + rs.getObject(pmd.getFieldName("LineNumber", provider))));
			if (o != null) {
				return o;
			}
		}
		// On a miss a new object is built from the row and passed through
		// DBPersistenceManager.cache, whose return value is what callers get.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new LiabilityLineExtraInfo_Impl(dbd, rs);
	}

	/**
	 * Appends one record element per remaining row to root, in result set order.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("liabilitylineextrainfo"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Static, so it can be used without a manager instance; it needs only the row, the target node
	 * and the provider for column names.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// String columns are trimmed and skipped when null or blank; for example a text of "  note
		// " becomes a text element holding the CDATA note.
		if ((s = rs.getString(pmd.getFieldName("Administration", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("administration")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Bookyear", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("bookyear")).appendChild(doc.createCDATASection(s));
		}
		// Numbers are read with getObject so a SQL NULL is left out instead of appearing as 0, and
		// they are written as plain text nodes, not CDATA.
		if ((o = rs.getObject(pmd.getFieldName("LiabilityNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("liabilitynumber")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("LineNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("linenumber")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Text", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("text")).appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * Key attribute names in the same order as the key columns in the SQL above.
	 */
	static final String keys[] = new String[]{ "administration", "bookyear", "liabilityNumber", "lineNumber"};

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * One entry per column, the four key fields first and text last; getAttribute scans it in this
	 * order.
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
		    "lineNumber",
		    "line-number",
		    "line-number-short",
		    "line-number-description",
		    "number",
		    int.class,
		    5,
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
		return LiabilityLineExtraInfo.class;
	}

	/**
	 * The name and the description field are both lineNumber.
	 */
	public String getNameField() {
		return "lineNumber";
	}

	public String getDescriptionField() {
		return "lineNumber";
	}

	public String getTextKey() {
		return "liability-line-extra-info";
	}

	public String getTextKeyShort() {
		return "liability-line-extra-info-short";
	}

	public String getTextKeyDescription() {
		return "liability-line-extra-info-description";
	}

	/**
	 * Linear scan; a null name or no match gives null, and the first entry whose getName equals
	 * name wins.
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
