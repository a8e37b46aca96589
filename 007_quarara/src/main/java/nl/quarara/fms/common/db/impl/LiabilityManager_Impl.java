/*
 * Manages the Liability rows of one database: it creates and adds rows through Liability_Impl,
 * finds and deletes them by the three-part key (administration, bookyear, liability number), and
 * runs bulk updates and deletes whose clauses QueryTranslator turns into SQL. Key lookups check
 * the DBPersistenceManager cache first, using a key made of a constant prefix, the database id and
 * the three key values. Rows read from a ResultSet become cached Liability_Impl objects or
 * "liability" DOM elements. Query-based reads go through QueryImplementation.execute. A static
 * table keeps one manager per DBData, and static attribute metadata describes every column for
 * callers of getAttributes and getAttribute.
 */
package nl.quarara.fms.common.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.LiabilityDataBean;
import nl.quarara.fms.common.db.LiabilityManager;
import nl.quarara.fms.common.db.LiabilityPK;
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
 * Manager of the Liability rows of one database (DBData).
 */
public class LiabilityManager_Impl extends BusinessObjectManager implements LiabilityManager {

	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument getInstance.
	 */
	private static final String APPLICATION = "fms";
	/**
	 * Shared factory for every DOM Document built by the XML result methods below.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps logical attribute names such as "Administration" to the table name and column names for
	 * a given ConnectionProvider; shared by all managers and by the static addBOFieldsToElement.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataLiability.getInstance();
	/**
	 * Static registry from DBData to its manager, filled lazily by getInstance(DBData).
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * Database this manager works on; it is handed to every Liability_Impl it builds and supplies
	 * the id inside every cache key.
	 */
	private DBData dbd;

	/**
	 * Private, so managers are obtained only through getInstance and end up registered in the
	 * instances table.
	 */
	private LiabilityManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "fms" application.
	 */
	public static LiabilityManager getInstance() {
		// If getDefaultDBData returns null, the overload below rejects it with
		// IllegalArgumentException.
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData in a static table, so repeated calls with the same DBData
	 * return the same instance.
	 */
	public static LiabilityManager getInstance(DBData dbd) {
		// Hashtable does not accept null keys, so a null DBData is caught here with an explicit
		// IllegalArgumentException before the lookup.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		// Lookup relies on DBData's equals and hashCode; two equal DBData objects share one
		// manager.
		LiabilityManager_Impl inst = (LiabilityManager_Impl) instances.get(dbd);

		// The first request for a DBData builds the manager and stores it; later requests return
		// that stored instance.
		if (inst == null) {
			// Create manager;
			inst = new LiabilityManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a Liability from a LiabilityDataBean
	 */
	public Liability create(LiabilityDataBean bean) throws Exception {
		// The object is returned only after assureStorage completes; any exception from it reaches
		// the caller and no object is returned.
		Liability_Impl impl = new Liability_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a Liability
	 */
	public Liability create(String _administration, String _bookyear, int _liabilityNumber)
	throws Exception {
		// Same path as create(bean), but the object is built from the three key values alone;
		// findOrCreate uses this overload.
		Liability obj = new Liability_Impl(dbd, _administration, _bookyear, _liabilityNumber);

		((Liability_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Reads the three key columns of the row the cursor is on, so the caller must already have
	 * moved rs onto a row; column names come from pmd for the current provider.
	 */
	private LiabilityPK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		LiabilityPK inst = new LiabilityPK();
		inst.setAdministration(rs.getString(pmd.getFieldName("Administration", provider)));
		inst.setBookyear(rs.getString(pmd.getFieldName("Bookyear", provider)));
		inst.setLiabilityNumber(rs.getInt(pmd.getFieldName("LiabilityNumber", provider)));
		return inst;
	}

	/**
	 * Only a FinderException leads to creation; any other failure from the lookup propagates
	 * unchanged.
	 */
	public Liability findOrCreate(LiabilityPK primaryKey) throws Exception {
		// Example: key ("A1", "B2", 42) is neither cached nor in the table, so getResultSet throws
		// FinderException and create is called with "A1", "B2", 42; a found row is returned
		// without touching storage.
		Liability obj = null;
		try {
			obj = (Liability) findByPrimaryKey(primaryKey);
		} catch (FinderException e) {
			obj = create(primaryKey.getAdministration(), primaryKey.getBookyear(), primaryKey.getLiabilityNumber());
		}
		return obj;
	}

	/**
	 * Add a LiabilityDataBean
	 */
	public void add(LiabilityDataBean inst) throws Exception {
		Liability_Impl impl = new Liability_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a Liability by primarykey
	 */
	public void removeByPrimaryKey(LiabilityPK primaryKey) throws Exception {
		// Deletes the row with the given key, evicts its cached object if one exists, and always
		// returns the connection; no matching row raises RemoveException.
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Looked up before the delete so the same object can be evicted afterwards and handed to
		// an atomic transaction; it is null when nothing is cached.
		Liability cachedObject = getCachedObjectByPrimaryKey(primaryKey);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		// Name under which the prepared statement is kept on the DBConnection; the first call
		// builds the SQL, later calls on the same connection reuse it.
		String pskey = "nl.quarara.fms.common.db.Liability.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				// Builds "DELETE FROM <prefix><table> WHERE <adm>=? AND <bookyear>=? AND
				// <number>=?"; the parameter indexes set below follow this column order.
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Administration", provider) + "=?" + " AND " + pmd.getFieldName("Bookyear", provider) + "=?" + " AND " + pmd.getFieldName("LiabilityNumber", provider) + "=?"
					);
			}
			prep.setString(1, primaryKey.getAdministration());
			prep.setString(2, primaryKey.getBookyear());
			prep.setInt(3, primaryKey.getLiabilityNumber());
			// executeUpdate returns the affected row count; 0 means no row had this key, so
			// RemoveException is thrown and the cache is left alone.
			int x = prep.executeUpdate();
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				// Eviction happens only after a delete that removed at least one row.
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException is a kind of SQLException here; only the other SQLExceptions are
			// logged, and both kinds are rethrown unchanged.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// Runs on success and on every exception, so the connection goes back to the provider
			// whatever happens.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a Liability
	 **/
	public Liability findByPrimaryKey(LiabilityPK primaryKey) throws Exception {
		// A cache hit returns the shared instance without touching the database.
		Liability cached = (Liability) getCachedObjectByPrimaryKey(primaryKey);
		if (cached != null) {
			return cached;
		} else {
			ResultSet rs = null;
			try {
				rs = getResultSet(primaryKey);
				// getResultSet has already advanced the cursor to the first matching row, so
				// getBusinessObject reads that row and caches the object it builds.
				return (Liability) getBusinessObject(rs);
			} finally {
				// The result set is closed whether conversion succeeds or fails; a failure while
				// closing is only logged so it cannot hide the original result or exception.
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
	 * Runs the key SELECT and returns the result set already on its first row; when no row matches
	 * it closes the set and throws FinderException, which findOrCreate turns into creation.
	 */
	public ResultSet getResultSet(LiabilityPK primaryKey) throws Exception {
		ResultSet rs = null;
		// Statement key distinct from the delete key, so both prepared statements can be kept on
		// the same connection.
		String pskey = "nl.quarara.fms.common.db.Liability.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Administration", provider) + "=?" + " AND " + pmd.getFieldName("Bookyear", provider) + "=?" + " AND " + pmd.getFieldName("LiabilityNumber", provider) + "=?"
					);
			}
			prep.setString(1, primaryKey.getAdministration());
			prep.setString(2, primaryKey.getBookyear());
			prep.setInt(3, primaryKey.getLiabilityNumber());
			prep.executeQuery();
			rs = prep.getResultSet();
			// Consumes the first row; callers read it directly and must not call next() before
			// reading.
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
	public Liability getCachedObjectByPrimaryKey(LiabilityPK primaryKey) throws Exception {
		// With no cache configured the method reports "not cached" by returning null, and callers
		// fall back to the database.
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		String staticKey = "199538328";
		// Key format: prefix "_" dbId "|" administration "|" bookyear "|" number; e.g. db id 3 and
		// key ("A1", "B2", 42) give "199538328_3|A1|B2|42". getBusinessObject builds the same
		// format from row values, and the two must stay identical for hits to happen.
		Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + primaryKey.getAdministration() + "|" + primaryKey.getBookyear() + "|" + primaryKey.getLiabilityNumber()));
		return (Liability) o;
	}

	/**
	 * The provider is fetched fresh from DBPersistenceManager on each call rather than stored, so
	 * each operation uses whatever provider is registered for dbd at that moment.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Returns the number of updated rows; setClause and whereClause are joined with " WHERE " and
	 * translated together, e.g. "a=1" and "b=2" become the translation of "a=1 WHERE b=2" appended
	 * after "SET ".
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
			// Every SQLException is logged here, then rethrown.
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Returns the number of deleted rows; only whereClause is translated and appended after
	 * "WHERE". Cached objects for the deleted rows are not evicted by this method.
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
	 * A null query is replaced with a default one from QueryFactory.create().
	 */
	public Liability getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = (Query) QueryFactory.create();
		}
		// The caller's limit is saved, forced to 1 for this execution and restored in finally;
		// e.g. a query limited to 50 runs with 1 and is back at 50 afterwards, even when execute
		// throws.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (Liability) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}

	}

	/**
	 * Each public query method passes its own short code to execute and casts the result to its
	 * own return type; code and cast must stay paired.
	 */
	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			// A null query is replaced with one built by QueryFactory for this manager, with null
			// for the next two arguments and 1000 as the last; the other query methods below use
			// the same default.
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
	 * Reads from the current cursor position to the end; each row goes through getBusinessObject
	 * so cached instances are reused. An empty result gives an empty list.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	/**
	 * Result shape: a "data" root element with one "liability" child per remaining row.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	/**
	 * The fragment belongs to a fresh "data" document but holds only the "liability" elements,
	 * without that root.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * One fragment per row, each holding a single "liability" element; all fragments share one
	 * owner document.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("liability"));
			LiabilityManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	/**
	 * Fills the iterator with one object per remaining row, then sets its pointer field to 0
	 * before returning it.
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
	 * Returns the cached object for the current row when there is one, so a row already loaded
	 * maps to the same instance; otherwise a new Liability_Impl is built from the row and whatever
	 * DBPersistenceManager.cache returns is used.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "199538328";
			// Same key format as getCachedObjectByPrimaryKey, built from getObject values; e.g. an
			// Integer 42 in the number column prints as "42", matching the int concatenation
			// there.
			Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Administration", provider)) + "|" + rs.getObject(pmd.getFieldName("Bookyear", provider)) + "|" + rs.getObject(pmd.getFieldName("LiabilityNumber", provider))));
			if (o != null) {
				return o;
			}
		}
		// Also reached when no cache exists: the lookup is skipped, but the new object still goes
		// through DBPersistenceManager.cache.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		// Liability_Impl reads its fields from the row the cursor is on.
		return new Liability_Impl(dbd, rs);
	}

	/**
	 * Appends one "liability" element per remaining row under root; elements are created with
	 * root's owner document so they can be attached to root.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("liability"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Static, so it can be used without a manager; rs must be on a row. Each column is read,
	 * trimmed, and skipped when null or blank. Text columns become CDATA sections and numeric
	 * columns become text nodes; element names are the attribute names in lower case. E.g. Name1 "
	 * X  " gives name1 with CDATA "X", and a null Street adds no street element.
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
		// Numeric columns are read with getObject and printed with String.valueOf, so a value of 0
		// still yields "0" and an element; only SQL NULL is skipped.
		if ((o = rs.getObject(pmd.getFieldName("LiabilityNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("liabilitynumber")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("UserId", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("userid")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("MasterCode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("mastercode")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("CreditorNumber", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("creditornumber")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Name1", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("name1")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Name2", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("name2")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Name3", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("name3")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Street", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("street")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("HouseNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("housenumber")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("HouseNumberExtension", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("housenumberextension")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("PostalCode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("postalcode")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("City", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("city")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Email", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("email")).appendChild(doc.createCDATASection(s));
		}
		// Date is read as a string and written as CDATA, like the text-typed "date" attribute in
		// the metadata below.
		if ((s = rs.getString(pmd.getFieldName("Date", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("date")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Description", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Reference", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("reference")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("OfferNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("offernumber")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("OrderFormNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("orderformnumber")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Amount", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("amount")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("History", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("history")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("GebruikOrderBevestiging", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("gebruikorderbevestiging")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("AfleverAdresNummer", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("afleveradresnummer")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("AfleverAdresType", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("afleveradrestype")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("KontaktPersoon", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("kontaktpersoon")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("GesprokenMet", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("gesprokenmet")).appendChild(doc.createCDATASection(s));
		}
	}

	/**
	 * Each call returns a new query object bound to this manager.
	 */
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * Key attribute names in the same order as the key columns used in the SELECT and DELETE
	 * statements and in the cache key.
	 */
	static final String keys[] = new String[]{ "administration", "bookyear", "liabilityNumber"};

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * One metadata entry per attribute, in column order. The first three entries, whose names
	 * match keys, are the only ones with true as the fourth-from-last argument. Numeric entries
	 * have type "number", a default string "0" and "" where text entries have "mixed".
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
		    false,
		    false,
		    null,
		    null
		), 		new FieldMetaImpl(
		    "masterCode",
		    "master-code",
		    "master-code-short",
		    "master-code-description",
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
		    "creditorNumber",
		    "creditor-number",
		    "creditor-number-short",
		    "creditor-number-description",
		    "text",
		    String.class,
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
		    null
		), 		new FieldMetaImpl(
		    "name1",
		    "name1",
		    "name1-short",
		    "name1-description",
		    "text",
		    String.class,
		    40,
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
		    "name2",
		    "name2",
		    "name2-short",
		    "name2-description",
		    "text",
		    String.class,
		    40,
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
		    "name3",
		    "name3",
		    "name3-short",
		    "name3-description",
		    "text",
		    String.class,
		    40,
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
		    "street",
		    "street",
		    "street-short",
		    "street-description",
		    "text",
		    String.class,
		    40,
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
		    "houseNumber",
		    "house-number",
		    "house-number-short",
		    "house-number-description",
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
		), 		new FieldMetaImpl(
		    "houseNumberExtension",
		    "house-number-extension",
		    "house-number-extension-short",
		    "house-number-extension-description",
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
		    "postalCode",
		    "postal-code",
		    "postal-code-short",
		    "postal-code-description",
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
		    "city",
		    "city",
		    "city-short",
		    "city-description",
		    "text",
		    String.class,
		    40,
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
		    "email",
		    "email",
		    "email-short",
		    "email-description",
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
		    "date",
		    "date",
		    "date-short",
		    "date-description",
		    "text",
		    String.class,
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
		), 		new FieldMetaImpl(
		    "reference",
		    "reference",
		    "reference-short",
		    "reference-description",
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
		    "offerNumber",
		    "offer-number",
		    "offer-number-short",
		    "offer-number-description",
		    "number",
		    long.class,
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
		    "amount",
		    "amount",
		    "amount-short",
		    "amount-description",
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
		    "history",
		    "history",
		    "history-short",
		    "history-description",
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
		    "afleverAdresNummer",
		    "aflever-adres-nummer",
		    "aflever-adres-nummer-short",
		    "aflever-adres-nummer-description",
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
		    "afleverAdresType",
		    "aflever-adres-type",
		    "aflever-adres-type-short",
		    "aflever-adres-type-description",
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
		    "kontaktPersoon",
		    "kontakt-persoon",
		    "kontakt-persoon-short",
		    "kontakt-persoon-description",
		    "text",
		    String.class,
		    40,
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
		    "gesprokenMet",
		    "gesproken-met",
		    "gesproken-met-short",
		    "gesproken-met-description",
		    "text",
		    String.class,
		    40,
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
	 * The static array itself is returned, so every manager and every caller see the same array.
	 */
	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return Liability.class;
	}

	/**
	 * Name and description both point to the liability number attribute.
	 */
	public String getNameField() {
		return "liabilityNumber";
	}

	public String getDescriptionField() {
		return "liabilityNumber";
	}

	/**
	 * Base text key; the two methods below add the "-short" and "-description" suffixes, the same
	 * pattern the attribute entries use.
	 */
	public String getTextKey() {
		return "liability";
	}

	public String getTextKeyShort() {
		return "liability-short";
	}

	public String getTextKeyDescription() {
		return "liability-description";
	}

	/**
	 * Linear, case-sensitive search on the attribute name, e.g. "liabilityNumber" is found but its
	 * text key "liability-number" is not; a null name or no match gives null.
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
