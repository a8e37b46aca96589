/*
 * Manages the LiabilityLine rows of one DBData, with one manager per DBData kept in a static
 * Hashtable. Single-row operations build prepared SELECT and DELETE statements from pmd's table
 * and column names, and look in the DBPersistenceManager cache by a key made of a fixed prefix,
 * the DB id and the four key values. Query methods pass a Query to QueryImplementation.execute
 * with a short code that selects the result shape. The protected ResultSet overloads turn rows
 * into cached LiabilityLine_Impl objects or DOM elements. Static key and attribute tables describe
 * the fields to callers of getKeyNames, getAttributes and getAttribute.
 */
package nl.quarara.fms.common.db.impl;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.fms.common.db.LiabilityLine;
import nl.quarara.fms.common.db.LiabilityLineDataBean;
import nl.quarara.fms.common.db.LiabilityLineManager;
import nl.quarara.fms.common.db.LiabilityLinePK;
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
 * Manager of the LiabilityLine rows of one database (DBData).
 */
public class LiabilityLineManager_Impl extends BusinessObjectManager implements LiabilityLineManager {

	private static final String APPLICATION = "fms";
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps the logical names such as "VatCode" to the table and column names of a provider.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataLiabilityLine.getInstance();
	/**
	 * Keyed by DBData, so DBData's equals and hashCode decide when two calls share one manager.
	 */
	private static Hashtable instances = new Hashtable();

	private DBData dbd;

	/**
	 * Private, so managers come only from getInstance.
	 */
	private LiabilityLineManager_Impl (DBData dbData) {
		dbd = dbData;
	}

	/**
	 * Uses the default DBData of the "fms" application.
	 */
	public static LiabilityLineManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * One manager is kept per DBData in a static table, so repeated calls with the same DBData
	 * return the same instance.
	 */
	public static LiabilityLineManager getInstance(DBData dbd) {
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		LiabilityLineManager_Impl inst = (LiabilityLineManager_Impl) instances.get(dbd);

		if (inst == null) {
			// Create manager;
			inst = new LiabilityLineManager_Impl(dbd);
			// Store in instance cache
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Create a LiabilityLine from a LiabilityLineDataBean
	 */
	public LiabilityLine create(LiabilityLineDataBean bean) throws Exception {
		// The new object is passed through assureStorage before it is returned.
		LiabilityLine_Impl impl = new LiabilityLine_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Create a LiabilityLine
	 */
	public LiabilityLine create(String _administration, String _bookyear, int _liabilityNumber, int _lineNumber)
	throws Exception {
		LiabilityLine obj = new LiabilityLine_Impl(dbd, _administration, _bookyear, _liabilityNumber, _lineNumber);

		((LiabilityLine_Impl) obj).assureStorage();
		return obj;
	}

	/**
	 * Builds a key from the four key columns of the row the ResultSet is on.
	 */
	private LiabilityLinePK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		LiabilityLinePK inst = new LiabilityLinePK();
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
	public LiabilityLine findOrCreate(LiabilityLinePK primaryKey) throws Exception {
		LiabilityLine obj = null;
		try {
			obj = (LiabilityLine) findByPrimaryKey(primaryKey);
		} catch (FinderException e) {
			// The new object is built from the four parts of the key that was not found.
			obj = create(primaryKey.getAdministration(), primaryKey.getBookyear(), primaryKey.getLiabilityNumber(), primaryKey.getLineNumber());
		}
		return obj;
	}

	/**
	 * Add a LiabilityLineDataBean
	 */
	public void add(LiabilityLineDataBean inst) throws Exception {
		// Does the same as create(bean) but returns nothing.
		LiabilityLine_Impl impl = new LiabilityLine_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Remove a LiabilityLine by primarykey
	 */
	public void removeByPrimaryKey(LiabilityLinePK primaryKey) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached object is looked up first so the transaction connection can be tied to it and
		// its cache entry dropped after the delete; when nothing is cached, null is passed.
		LiabilityLine cachedObject = getCachedObjectByPrimaryKey(primaryKey);
		DBConnection dbc = null;
		// Within an atomic transaction, get the connection used for updates
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		String pskey = "nl.quarara.fms.common.db.LiabilityLine.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep =
					dbc.getPreparedStatement(
					    pskey,
					    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Administration", provider) + "=?" + " AND " + pmd.getFieldName("Bookyear", provider) + "=?" + " AND " + pmd.getFieldName("LiabilityNumber", provider) + "=?" + " AND " + pmd.getFieldName("LineNumber", provider) + "=?"
					);
			}
			prep.setString(1, primaryKey.getAdministration());
			prep.setString(2, primaryKey.getBookyear());
			prep.setInt(3, primaryKey.getLiabilityNumber());
			prep.setInt(4, primaryKey.getLineNumber());
			int x = prep.executeUpdate();
			// Zero deleted rows throws RemoveException, and the cache is left as it was.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// If cached object available, remove it from cache
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Find a LiabilityLine
	 **/
	public LiabilityLine findByPrimaryKey(LiabilityLinePK primaryKey) throws Exception {
		// A cached instance is returned without touching the database. On a miss the row is read,
		// wrapped and cached by getBusinessObject, and the ResultSet is closed in every case.
		LiabilityLine cached = (LiabilityLine) getCachedObjectByPrimaryKey(primaryKey);
		if (cached != null) {
			return cached;
		} else {
			ResultSet rs = null;
			try {
				rs = getResultSet(primaryKey);
				return (LiabilityLine) getBusinessObject(rs);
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
	 * Returns a ResultSet already moved to its first row, and the caller must close it. If no row
	 * matches, it is closed and FinderException is thrown. The connection is returned in finally
	 * before the ResultSet is handed back.
	 */
	public ResultSet getResultSet(LiabilityLinePK primaryKey) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.fms.common.db.LiabilityLine.findByPrimaryKey1";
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
	public LiabilityLine getCachedObjectByPrimaryKey(LiabilityLinePK primaryKey) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		String staticKey = "1707196225";
		// Same key format as getBusinessObject: DB id 3, "A1", "Y1", 7 and 2 give
		// "1707196225_3|A1|Y1|7|2". Both places must build it identically, or lookups miss.
		Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + primaryKey.getAdministration() + "|" + primaryKey.getBookyear() + "|" + primaryKey.getLiabilityNumber() + "|" + primaryKey.getLineNumber()));
		return (LiabilityLine) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			// The set and where texts are joined with " WHERE " and translated together from
			// object names to column names. The SQL runs as one statement and the number of
			// changed rows is returned; cached objects are not updated here.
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

	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();

		try {
			// The where text is translated from object names to column names and run as one
			// DELETE, which returns the row count; cached objects are not removed here.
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

	public LiabilityLine getFirstObject(Query query) throws Exception {
		if (query == null) {
			// A null query is replaced by a default one, and only for this method the limit is set
			// to one object.
			query = (Query) QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (LiabilityLine) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			// The caller's limit is put back even when execute throws.
			query.setMaxObjects(prevMax);
		}

	}

	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			// A missing query becomes a default one with limit 1000 from QueryFactory.
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// The code picks the result shape, matching each method's cast: -1 Collection, -2
		// ListIterator, -3 Document, -4 DocumentFragment, -5 ArrayList of fragments, and 0 in
		// getFirstObject a single object.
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
		// Reads all remaining rows, and each goes through getBusinessObject, so instances already
		// in the cache are reused.
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		// The document root is "data", with one "liabilityline" element per row.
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

	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			// Each row gets its own fragment, but all of them belong to the one shared Document.
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("liabilityline"));
			LiabilityLineManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// The pointer is reset after filling, so iteration starts at the first row.
		impl.pointer = 0;
		return impl;
	}

	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			String staticKey = "1707196225";
			// The key is built from getObject values turned into text. An Integer 7 becomes "7",
			// the same text the int concatenation in getCachedObjectByPrimaryKey produces.
			Object o = cache.get(new String(staticKey + "_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Administration", provider)) + "|" + rs.getObject(pmd.getFieldName("Bookyear", provider)) + "|" + rs.getObject(pmd.getFieldName("LiabilityNumber", provider)) + "|" + rs.getObject(pmd.getFieldName("LineNumber", provider))));
			if (o != null) {
				return o;
			}
		}
		// Only on a cache miss is a new object built; the value returned by
		// DBPersistenceManager.cache is what the caller receives.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new LiabilityLine_Impl(dbd, rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		// Reads from the current position to the end, with one element per row appended under
		// root.
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("liabilityline"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// A column is written only when it is non-null and not blank after trimming. Text columns
		// go into CDATA sections and numeric ones into text nodes from String.valueOf. So a
		// Quantity of 0 still yields quantity with "0", while a Description of "  " yields no
		// element.
		if ((s = rs.getString(pmd.getFieldName("Administration", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("administration")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Bookyear", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("bookyear")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("LiabilityNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("liabilitynumber")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("LineNumber", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("linenumber")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Description", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("description")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Quantity", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("quantity")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Price", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("price")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Amount", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("amount")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("Budget", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("budget")).appendChild(doc.createTextNode(s));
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
		if ((s = rs.getString(pmd.getFieldName("BookingCombination", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("bookingcombination")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("VatCode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("vatcode")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("VatPercentage", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("vatpercentage")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("VatAmount", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("vatamount")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("BaseAmount", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("baseamount")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("AlternativeVatAmount", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("alternativevatamount")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("AmountNotReturnable", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("amountnotreturnable")).appendChild(doc.createTextNode(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * The four primary-key field names, in the same order as the first four attributes entries.
	 */
	static final String keys[] = new String[]{ "administration", "bookyear", "liabilityNumber", "lineNumber"};

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * 21 entries, one per field, in the same order as the columns in addBOFieldsToElement. Only
	 * the first four, the names in keys, pass true as the fourteenth argument. vatPercentage is
	 * the only BigDecimal entry and the only one with 2 instead of 0 as the eighth argument.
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
		    "quantity",
		    "quantity",
		    "quantity-short",
		    "quantity-description",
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
		    "price",
		    "price",
		    "price-short",
		    "price-description",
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
		    "budget",
		    "budget",
		    "budget-short",
		    "budget-description",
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
		    "bookingCombination",
		    "booking-combination",
		    "booking-combination-short",
		    "booking-combination-description",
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
		    "vatCode",
		    "vat-code",
		    "vat-code-short",
		    "vat-code-description",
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
		    "vatPercentage",
		    "vat-percentage",
		    "vat-percentage-short",
		    "vat-percentage-description",
		    "number",
		    BigDecimal.class,
		    5,
		    2,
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
		    "vatAmount",
		    "vat-amount",
		    "vat-amount-short",
		    "vat-amount-description",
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
		    "baseAmount",
		    "base-amount",
		    "base-amount-short",
		    "base-amount-description",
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
		    "alternativeVatAmount",
		    "alternative-vat-amount",
		    "alternative-vat-amount-short",
		    "alternative-vat-amount-description",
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
		    "amountNotReturnable",
		    "amount-not-returnable",
		    "amount-not-returnable-short",
		    "amount-not-returnable-description",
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

	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return LiabilityLine.class;
	}

	/**
	 * The name and description fields are both lineNumber.
	 */
	public String getNameField() {
		return "lineNumber";
	}

	public String getDescriptionField() {
		return "lineNumber";
	}

	public String getTextKey() {
		return "liability-line";
	}

	public String getTextKeyShort() {
		return "liability-line-short";
	}

	public String getTextKeyDescription() {
		return "liability-line-description";
	}

	/**
	 * A linear scan compares the given name with each entry's getName() using String.equals, so
	 * the match is exact and case-sensitive. A null name, or no match, gives null.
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
