/*
 * Persists DocumentLog records and serves them as objects or DOM XML, with one manager per DBData
 * kept in a static table. Key lookups check the DBPersistenceManager cache first, under a key
 * built from a fixed prefix, the DBData id and the ObjId; rows read from the database are passed
 * through that cache as they become objects. Query methods hand the Query to
 * QueryImplementation.execute with a short code that picks the result shape: 0 for the first
 * object, and -1 to -5 for a collection, list iterator, Document, fragment and list of fragments.
 * Table and column names come from a shared PersistenceMetaData resolved per connection provider,
 * and each method that takes a connection returns it in a finally block.
 */
package nl.quarara.spoolfilemanager.db.impl;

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
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;
import nl.quarara.spoolfilemanager.db.DocumentLogManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DocumentLogManager_Impl extends BusinessObjectManager implements DocumentLogManager {

	private static final String APPLICATION = "sfm";
	/**
	 * One DOM implementation for the class; each XML conversion creates a fresh Document with a
	 * "data" root through it.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps logical names such as "ObjId" to table and column names for a given provider; it is
	 * shared by every manager because it does not depend on DBData.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataDocumentLog.getInstance();
	/**
	 * Maps each DBData to its manager; only getInstance writes to it, and only by adding entries.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * Fixed at construction; it selects the connection provider, scopes cache keys through
	 * getDBId, and is handed to every DocumentLog_Impl this manager builds.
	 */
	private DBData dbd;

	/**
	 * Private so that managers are only obtained through getInstance and stay one per DBData.
	 */
	private DocumentLogManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "sfm" application.
	 */
	public static DocumentLogManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData.
	 */
	public static DocumentLogManager getInstance(DBData dbd) {
		// Rejected up front because Hashtable.get would otherwise throw a NullPointerException
		// with a less helpful message.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		DocumentLogManager_Impl inst = (DocumentLogManager_Impl) instances.get(dbd);

		// The first request for a DBData creates and stores the manager; later requests with an
		// equal DBData get that same instance.
		if (inst == null) {
			// Create manager;
			inst = new DocumentLogManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a DocumentLog from a DocumentLogDataBean
	 */
	public DocumentLog create(DocumentLogDataBean bean) throws Exception {
		// The new object goes through assureStorage before it is returned; add does the same steps
		// but discards the object.
		DocumentLog_Impl impl = new DocumentLog_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a DocumentLog
	 */
	public DocumentLog create(long _objId)
	throws Exception {
		DocumentLog obj = new DocumentLog_Impl(dbd, _objId);

		((DocumentLog_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Gets primarykey.
	 */
	private long getPK(ResultSet rs) throws Exception {
		// getDBMapping is called before the field-name lookup, as in every method here that
		// resolves names through pmd; its return value is not used.
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		long inst = rs.getLong(pmd.getFieldName("ObjId", provider));
		return inst;
	}

	/**
	 * Only a FinderException leads to creation.
	 */
	public DocumentLog findOrCreate(long _objId) throws Exception {
		// Trace: for a key 42 that is neither cached nor stored, getResultSet finds no row and
		// throws FinderException, so create(42) runs; SQL errors and other exceptions propagate
		// unchanged.
		DocumentLog obj = null;
		try {
			obj = (DocumentLog) findByPrimaryKey(_objId);
		} catch (FinderException e) {
			obj = create(_objId);
		}
		return obj;
	}

	/**
	 * Add a DocumentLogDataBean
	 */
	public void add(DocumentLogDataBean inst) throws Exception {
		DocumentLog_Impl impl = new DocumentLog_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a DocumentLog by primarykey
	 */
	public void removeByPrimaryKey(long key) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Looked up before the delete so the same object can be evicted afterwards and, in an
		// atomic transaction, used to pick the connection; it is null when the row is not cached.
		DocumentLog cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		// The prepared statement is kept on the connection under this key, so the DELETE text is
		// built only the first time this connection needs it.
		String pskey = "nl.quarara.spoolfilemanager.db.DocumentLog.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("ObjId", provider) + "=?"
					);
			}
			prep.setLong(1, key);
			int x = prep.executeUpdate();
			// Zero affected rows means no such ObjId; RemoveException is thrown before the cache
			// is touched, so a stale cached object would stay cached.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// Every SQLException is rethrown, but only those that are not JSQLException are
			// logged.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// Runs on success and failure alike, so the connection always goes back to the
			// provider.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a DocumentLog
	 **/
	public DocumentLog findByPrimaryKey(long key) throws Exception {
		// A cache hit returns without any database access.
		DocumentLog documentLog = (DocumentLog) getCachedObjectByPrimaryKey(key);
		if (documentLog != null) {
			return documentLog;
		} else {
			ResultSet rs = null;
			try {
				// getResultSet leaves the cursor on the matching row, so getBusinessObject can
				// read it without calling next.
				rs = getResultSet(key);
				return (DocumentLog) getBusinessObject(rs);
			} finally {
				if (rs != null) {
					try {
						// Closing happens here because getResultSet hands the open result set to
						// its caller; a close failure is only logged so it cannot hide the
						// returned object or the original exception.
						rs.close();
					} catch (Exception e) {
						Log.error(e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Returns the result set already positioned on the row whose ObjId equals key; the caller must
	 * close it.
	 */
	public ResultSet getResultSet(long key) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.spoolfilemanager.db.DocumentLog.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("ObjId", provider) + "=?"
					);
			}
			prep.setLong(1, key);
			// The boolean from executeQuery is ignored; the rows are fetched through getResultSet
			// instead.
			prep.executeQuery();
			rs = prep.getResultSet();
			// An empty result closes the set and throws FinderException, the signal findOrCreate
			// turns into a create.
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
	public DocumentLog getCachedObjectByPrimaryKey(long key) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		// Without a configured cache every lookup reports a miss, so findByPrimaryKey always
		// queries the database.
		if (cache == null) {
			return null;
		}
		// Must match the prefix in getBusinessObject, since objects are stored and found under the
		// same key text; with DB id 3 and key 42 the lookup key is this prefix followed by
		// "_3|42".
		String staticKey = "34766088";
		Object o =
			cache.get(
			    new String(
			        staticKey + "_" + dbd.getDBId() + "|" + key
			    )
			);
		return (DocumentLog) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * The set and where clauses are joined with " WHERE " and translated together from object
	 * terms to SQL; the result is the affected row count, and cached DocumentLog objects are not
	 * refreshed here.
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
	 * The where clause is translated from object terms to SQL before use; returns the deleted row
	 * count and evicts nothing from the cache.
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
	 * methods.
	 */
	public DocumentLog getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = (Query) QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		// The limit is forced to 1 for this call and restored in finally, so the caller's query
		// keeps its own limit even when execution fails.
		query.setMaxObjects(1);
		try {
			// Code 0 asks for a single object rather than a container.
			return (DocumentLog) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			// A null query becomes a default query for this manager built with 1000 as its last
			// argument; the same default is used by the other container-returning methods.
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -1 selects a Collection result.
		return (Collection) queryImpl.execute(this, (short) - 1);
	}

	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -2 selects a ListIterator result.
		return (ListIterator) queryImpl.execute(this, (short) - 2);
	}

	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -3 selects a whole DOM Document.
		return (Document) queryImpl.execute(this, (short) - 3);
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -4 selects a DocumentFragment.
		return (DocumentFragment) queryImpl.execute(this, (short) - 4);
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -5 selects an ArrayList of fragments, one per row.
		return (ArrayList) queryImpl.execute(this, (short) - 5);
	}

	/**
	 * Reads every row from the current cursor position to the end; each row goes through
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
		// Each row becomes a "documentlog" child of the "data" root element.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		// The fragment belongs to a throwaway document and is returned without being attached to
		// its root.
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * All fragments share one owner document, and each holds exactly one "documentlog" element.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("documentlog"));
			DocumentLogManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	/**
	 * All rows are read eagerly into the iterator before it is returned, and its pointer is then
	 * set to 0.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		impl.pointer = 0;
		return impl;
	}

	protected Object getBusinessObject(ResultSet rs) throws Exception {
		// On a cache hit the cached object is returned and the row's other column values are
		// ignored; the key text comes from String.valueOf of the ObjId column, so it must render
		// as the same digits getCachedObjectByPrimaryKey uses.
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "34766088";
			Object o =
				cache.get(
				    new String(
				        staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("ObjId", provider))
				    )
				);
			if (o != null) {
				return o;
			}
		}
		// On a miss, or with no cache configured, a new object is built from the current row and
		// whatever DBPersistenceManager.cache returns for it is handed back.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new DocumentLog_Impl(dbd, rs);
	}

	/**
	 * The root may be a document element or a fragment; new elements are created through its owner
	 * document either way.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("documentlog"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Appends one child element per column, named in lower case, in the same order as the
	 * attributes array. Non-String columns are read with getObject and written as text nodes;
	 * String columns are read with getString and written as CDATA. A null or blank value, after
	 * trimming, produces no element, so a missing element means null or blank.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		// Example: an ObjId of 42 yields an objid element with text 42; String.valueOf is applied
		// first, so any numeric type is handled.
		if ((o = rs.getObject(pmd.getFieldName("ObjId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("objid")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("LogDate", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("logdate")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("LogTime", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("logtime")).appendChild(doc.createTextNode(s));
		}
		// Example: a DocumentKind of "  INV " is trimmed to "INV" and wrapped in CDATA, while one
		// of "   " is skipped entirely.
		if ((s = rs.getString(pmd.getFieldName("DocumentKind", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("documentkind")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("DocumentType", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("documenttype")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("DocumentCategory", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("documentcategory")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("CompanyId", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("companyid")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("LedgerType", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("ledgertype")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("LedgerPartnerId", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("ledgerpartnerid")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("LedgerPartnerName", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("ledgerpartnername")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Language", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("language")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("InvoiceId", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("invoiceid")).appendChild(doc.createCDATASection(s));
		}
		// Numeric, date and time columns, such as this one and BookYear, VoucherNumber and
		// SystemItemNbr below, take the getObject branch with a plain text node.
		if ((o = rs.getObject(pmd.getFieldName("ReminderNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("remindernumber")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("ReminderCategory", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("remindercategory")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("DocumentDate", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("documentdate")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("DocumentTime", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("documenttime")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("MailTo", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("mailto")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("MailFrom", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("mailfrom")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Url", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("url")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("RefId", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("refid")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("RefidFIS", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("refidfis")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("DocName", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("docname")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("BookYear", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("bookyear")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("VoucherNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("vouchernumber")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("WBV", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("wbv")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Daybook", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("daybook")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("AccountNumber", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("accountnumber")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("CostCenter", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("costcenter")).appendChild(doc.createCDATASection(s));
		}
		// The last check mirrors the last attributes entry; a new column needs both an entry there
		// and a check here.
		if ((o = rs.getObject(pmd.getFieldName("SystemItemNbr", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("systemitemnbr")).appendChild(doc.createTextNode(s));
		}
	}

	/**
	 * The query is bound to this manager.
	 */
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * A single key attribute, matching the first entry of attributes.
	 */
	static final String keys[] = new String[]{ "objId" };

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * One descriptor per column, 29 in all, in the same order as addBOFieldsToElement. Entries
	 * with long or int types carry "0" where the others carry null, and the String entries are the
	 * ones written as CDATA.
	 */
	final
	static AttributeMeta attributes[] =
	{
		new FieldMetaImpl(
		    "objId",
		    "Label.objId",
		    "Label.objId-short",
		    "Label.objId-description",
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
		    "logDate",
		    "Label.logDate",
		    "Label.logDate-short",
		    "Label.logDate-description",
		    "date",
		    java.util.Date.class,
		    0,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "logTime",
		    "Label.logTime",
		    "Label.logTime-short",
		    "Label.logTime-description",
		    "time",
		    java.sql.Time.class,
		    0,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "documentKind",
		    "Label.documentKind",
		    "Label.documentKind-short",
		    "Label.documentKind-description",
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
		    "documentType",
		    "Label.documentType",
		    "Label.documentType-short",
		    "Label.documentType-description",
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
		    "documentCategory",
		    "Label.documentCategory",
		    "Label.documentCategory-short",
		    "Label.documentCategory-description",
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
		    "companyId",
		    "Label.companyId",
		    "Label.companyId-short",
		    "Label.companyId-description",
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
		    "ledgerType",
		    "Label.ledgerType",
		    "Label.ledgerType-short",
		    "Label.ledgerType-description",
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
		    "ledgerPartnerId",
		    "Label.ledgerPartnerId",
		    "Label.ledgerPartnerId-short",
		    "Label.ledgerPartnerId-description",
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
		    "ledgerPartnerName",
		    "Label.ledgerPartnerName",
		    "Label.ledgerPartnerName-short",
		    "Label.ledgerPartnerName-description",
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
		    "language",
		    "Label.language",
		    "Label.language-short",
		    "Label.language-description",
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
		    "invoiceId",
		    "Label.invoiceId",
		    "Label.invoiceId-short",
		    "Label.invoiceId-description",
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
		    "reminderNumber",
		    "Label.reminderNumber",
		    "Label.reminderNumber-short",
		    "Label.reminderNumber-description",
		    "number",
		    int.class,
		    3,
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
		    "reminderCategory",
		    "Label.reminderCategory",
		    "Label.reminderCategory-short",
		    "Label.reminderCategory-description",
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
		    "documentDate",
		    "Label.documentDate",
		    "Label.documentDate-short",
		    "Label.documentDate-description",
		    "date",
		    java.util.Date.class,
		    0,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "documentTime",
		    "Label.documentTime",
		    "Label.documentTime-short",
		    "Label.documentTime-description",
		    "time",
		    java.sql.Time.class,
		    0,
		    0,
		    null,
		    "false",
		    "false",
		    "false",
		    "",
		    false,
		    false,
		    null,
		    null
		), new FieldMetaImpl(
		    "mailTo",
		    "Label.mailTo",
		    "Label.mailTo-short",
		    "Label.mailTo-description",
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
		    "mailFrom",
		    "Label.mailFrom",
		    "Label.mailFrom-short",
		    "Label.mailFrom-description",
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
		    "url",
		    "Label.url",
		    "Label.url-short",
		    "Label.url-description",
		    "text",
		    String.class,
		    500,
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
		    "refId",
		    "Label.refId",
		    "Label.refId-short",
		    "Label.refId-description",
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
		    "refidFIS",
		    "Label.refidFIS",
		    "Label.refidFIS-short",
		    "Label.refidFIS-description",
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
		    "docName",
		    "Label.docName",
		    "Label.docName-short",
		    "Label.docName-description",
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
		    "bookYear",
		    "Label.bookYear",
		    "Label.bookYear-short",
		    "Label.bookYear-description",
		    "number",
		    int.class,
		    4,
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
		    "voucherNumber",
		    "Label.voucherNumber",
		    "Label.voucherNumber-short",
		    "Label.voucherNumber-description",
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
		), new FieldMetaImpl(
		    "wBV",
		    "Label.wBV",
		    "Label.wBV-short",
		    "Label.wBV-description",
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
		    "daybook",
		    "Label.daybook",
		    "Label.daybook-short",
		    "Label.daybook-description",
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
		    "accountNumber",
		    "Label.accountNumber",
		    "Label.accountNumber-short",
		    "Label.accountNumber-description",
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
		    "costCenter",
		    "Label.costCenter",
		    "Label.costCenter-short",
		    "Label.costCenter-description",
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
		    "systemItemNbr",
		    "Label.systemItemNbr",
		    "Label.systemItemNbr-short",
		    "Label.systemItemNbr-description",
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
		)
	};

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return DocumentLog.class;
	}

	/**
	 * Both the name field and the description field are the key attribute objId.
	 */
	public String getNameField() {
		return "objId";
	}

	public String getDescriptionField() {
		return "objId";
	}

	/**
	 * Label keys for the record type, formed like the per-attribute keys with "-short" and
	 * "-description" suffixes.
	 */
	public String getTextKey() {
		return "Label.documentLog";
	}

	public String getTextKeyShort() {
		return "Label.documentLog-short";
	}

	public String getTextKeyDescription() {
		return "Label.documentLog-description";
	}

	/**
	 * Linear, case-sensitive match on the attribute name: "objId" returns the first entry, while
	 * "objid" or a null name returns null.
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
