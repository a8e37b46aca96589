/*
 * Handles storage of PeriodegroepDebiteuren records for one DBData: creating them, finding and
 * deleting by the objId key, bulk updates and deletes, and running queries whose rows come back as
 * objects, list iterators or DOM XML. One manager is shared per DBData through a static table, so
 * getInstance returns the same manager for an equal DBData. Key lookups try the shared
 * DBPersistenceManager cache first. On a miss they read the row through a named prepared statement
 * and turn it into a cached PeriodegroepDebiteuren_Impl. Query methods pass a QueryImplementation
 * a short code that selects the result shape, and the protected ResultSet overloads build each
 * shape from an open result set.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteuren;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenDataBean;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenManager;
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
 * Along with the data access methods, the class supplies the key names, attribute metadata and
 * text keys for PeriodegroepDebiteuren.
 */
public class PeriodegroepDebiteurenManager_Impl extends BusinessObjectManager implements PeriodegroepDebiteurenManager {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * All DOM output is built from documents made by this implementation, each with a root element
	 * "data" in no namespace.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = nl.quarara.jeelog.Log.debug();

	/**
	 * Maps logical field names such as "objId" to column names and gives the table name, both
	 * resolved per ConnectionProvider, so the SQL built here follows the provider's mapping.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataPeriodegroepDebiteuren.getInstance();

	/**
	 * Holds one manager per DBData, found through the DBData's equals and hashCode.
	 */
	private static Hashtable instances = new Hashtable();

	private DBData dbd;

	/**
	 * Private so that managers are only obtained through getInstance and are registered in the
	 * instances table.
	 */
	private PeriodegroepDebiteurenManager_Impl(DBData dbData) {
		this.dbd = dbData;
	}

	public static PeriodegroepDebiteurenManager getInstance() {
		// Uses the default DBData for the "verzorgingsgebied" application.
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	public static PeriodegroepDebiteurenManager getInstance(DBData dbd) {
		// Null is rejected up front, because a Hashtable cannot take a null key.
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		PeriodegroepDebiteurenManager_Impl inst = (PeriodegroepDebiteurenManager_Impl) instances
				.get(dbd);
		// The manager is made on the first request for this DBData and reused for every later one.
		if (inst == null) {
			inst = new PeriodegroepDebiteurenManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * @see nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenManager#create(nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenDataBean)
	 */
	public PeriodegroepDebiteuren create(PeriodegroepDebiteurenDataBean bean) throws Exception {
		// The object is returned only after assureStorage completes; if that throws, the caller
		// gets the exception and no object.
		PeriodegroepDebiteuren_Impl impl = new PeriodegroepDebiteuren_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	public PeriodegroepDebiteuren create() throws Exception {
		PeriodegroepDebiteuren_Impl obj = new PeriodegroepDebiteuren_Impl(dbd);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Reads the objId column as a long, so a SQL NULL comes back as 0L under JDBC rules;
	 * findByPrimaryKey treats 0 as "no key".
	 */
	private Long getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		Long inst = new Long(
				rs.getLong(pmd.getFieldName("objId", provider)));
		return inst;
	}

	/**
	 * @see nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenManager#add(nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenDataBean)
	 */
	public void add(PeriodegroepDebiteurenDataBean inst) throws Exception

	{

		// Same steps as create(bean), but the stored object is not returned.
		PeriodegroepDebiteuren_Impl impl = new PeriodegroepDebiteuren_Impl(dbd, inst);

		impl.assureStorage();

	}

	/**
	 * Unboxes directly, so a null key throws NullPointerException here, whereas
	 * findByPrimaryKey(Long) returns null.
	 */
	public void removeByPrimaryKey(Long _objId) throws Exception {
		removeByPrimaryKey(_objId.longValue());
	}

	/**
	 * @see nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenManager#removeByPrimaryKey(long)
	 */
	public void removeByPrimaryKey(long _objId) throws Exception {

		// Names the prepared statement held on the connection, so the DELETE text only has to be
		// prepared once per connection.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteuren.removeByPrimaryKey";

		ConnectionProvider provider = getConnectionProvider();

		provider.getDBMapping();

		// The cached object is looked up before the delete so it can steer the transaction's
		// connection choice and be evicted afterwards; it may be null.
		PeriodegroepDebiteuren cachedObject = getCachedObjectByPrimaryKey(_objId);

		DBConnection dbc;

		// Inside an AtomicDBTransaction the connection is requested for update of the cached
		// object; otherwise any pooled connection is used.
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}

		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			// Null means this connection has no statement under pskey yet, so it is prepared now
			// as " DELETE FROM <prefix><table> WHERE <objId column>=?" and stored under that key.
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix()
						+ pmd.getTableName(provider) + " WHERE "
						+ pmd.getFieldName("objId", provider) + "=?");
			}

			prep.setLong(1, _objId);

			int x = prep.executeUpdate();

			// A count of 0 means no row had this key; RemoveException is thrown and the cache is
			// left untouched.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}

			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// Only SQLExceptions that are not JSQLExceptions are logged here, but all of them are
			// rethrown.
			if (!((Object) e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection goes back to the provider on success, on RemoveException and on SQL
			// failure alike.
			provider.returnConnection(dbc);
		}

	}

	/**
	 * @see nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenManager#findByPrimaryKey(Long)
	 */
	public PeriodegroepDebiteuren findByPrimaryKey(Long _objId) throws Exception

	{

		// A null key gives null instead of an exception.
		if (_objId == null) {
			return null;
		}

		return findByPrimaryKey(_objId.longValue());

	}

	/**
	 * @see nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenManager#findByPrimaryKey(long)
	 */
	public PeriodegroepDebiteuren findByPrimaryKey(long _objId) throws Exception

	{
		PeriodegroepDebiteuren periodegroepDebiteuren;

		// 0 counts as "no key" and returns null without any database access.
		if (_objId == 0) {
			return null;
		}

		// A cache hit skips the database entirely and returns the shared instance.
		if ((periodegroepDebiteuren = getCachedObjectByPrimaryKey(_objId)) != null) {
			return periodegroepDebiteuren;
		} else {
			ResultSet rs = null;
			try {
				rs = getResultSet(_objId);
				// getResultSet leaves the cursor on the found row, so getBusinessObject reads that
				// row; an unknown non-zero key ends in FinderException, not null.
				return (PeriodegroepDebiteuren) getBusinessObject(rs);
			} finally {
				// The result set is closed whether or not the object could be built; a failure to
				// close is only logged.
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
	 * A null key gives a null result set instead of an exception.
	 */
	public ResultSet getResultSet(Long _objId) throws Exception {
		if (_objId == null) {
			return null;
		}
		return getResultSet(_objId.longValue());
	}

	public ResultSet getResultSet(long _objId) throws Exception {
		ResultSet rs = null;

		String pskey = "nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteuren.findByPrimaryKey1";

		PeriodegroepDebiteuren inst = null;

		ConnectionProvider provider = getConnectionProvider();

		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();

		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey, " SELECT *  FROM " + provider.getPrefix()
						+ pmd.getTableName(provider) + " WHERE "
						+ pmd.getFieldName("objId", provider) + "=?");
			}

			prep.setLong(1, _objId);

			prep.executeQuery();
			rs = prep.getResultSet();

			// next() moves onto the only matching row, and callers read that current row without
			// calling next again; with no row the set is closed and FinderException is thrown.
			if (!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}

		} catch (SQLException e) {
			if (!((Object) e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}

		return rs;

	}

	//Get cached object
	public PeriodegroepDebiteuren getCachedObjectByPrimaryKey(long _objId) throws Exception {
		// With no cache configured every key lookup reports a miss, so findByPrimaryKey always
		// queries the database.
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}

		// The cache key is the prefix "616965291_", then the database id, "|" and the object id.
		// For example, database id 2 and object id 15 give "616965291_2|15". getBusinessObject
		// builds the same key, so both lookups hit the same entries.
		java.lang.Object o = cache.get(new String("616965291_" + this.dbd.getDBId() + "|" + _objId));

		return (PeriodegroepDebiteuren) o;

	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		// The provider is looked up on every call for this manager's DBData instead of being kept
		// in a field.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	//General update, delete
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		// Both clauses are in object terms and are joined as "<set> WHERE <where>" before
		// QueryTranslator maps them through pmd, so a where clause is always required; the result
		// is the affected row count.
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try {
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
					+ QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);

			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * The where clause is translated through pmd in the same way, and the return value is the
	 * number of rows deleted.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try {
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE "
					+ QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * @see nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenManager#getFirstObject(Query query)
	 */
	public PeriodegroepDebiteuren getFirstObject(Query query) throws Exception {
		// A null query is replaced by a new default one.
		if (query == null) query = QueryFactory.create();
		int prevMax = query.getMaxObjects();
		((QueryImplementation) query).setMaxObjects(1);
		try {
			// Code 0 asks the query for a single object, not a collection.
			return (PeriodegroepDebiteuren) ((QueryImplementation) query)
					.execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			((QueryImplementation) query).setMaxObjects(prevMax);
		}
	}

	/**
	 * @see nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenManager#getCollection(Query query)
	 */
	public Collection getCollection(Query query) throws Exception {

		Query query1 = query;

		java.lang.Object o = query1;
		if (o == null) {
			// A null query is replaced by a default query built for this manager; the same
			// fallback appears in each of the query methods below.
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;

		// Code -1 selects a Collection result; -2 to -5 in the next methods select a ListIterator,
		// Document, DocumentFragment and list of fragments.
		return (Collection) queryImpl.execute(this, (short) -1);
	}

	public ListIterator getListIterator(Query query) throws Exception

	{

		Query query1 = query;

		java.lang.Object o = query1;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (ListIterator) queryImpl.execute(this, (short) -2);
	}

	/**
	 * @see nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenManager#getDocument(Query query)
	 */
	public org.w3c.dom.Document getDocument(Query query) throws Exception {
		Query query1 = query;
		java.lang.Object o = query1;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;

		return (org.w3c.dom.Document) queryImpl.execute(this, (short) -3);
	}

	/**
	 * @see nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenManager#getDocumentFragment(Query query)
	 */
	public org.w3c.dom.DocumentFragment getDocumentFragment(Query query) throws Exception {
		Query query1 = query;
		java.lang.Object o = query1;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (org.w3c.dom.DocumentFragment) queryImpl.execute(this,
				(short) -4);
	}

	/**
	 * @see nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenManager#getDocumentFragmentArrayList(Query query)
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		Query query1 = query;
		java.lang.Object o = query1;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	// For Resultset
	protected Collection getCollection(ResultSet rs) throws Exception {

		// Each row goes through getBusinessObject, so rows already cached come back as the shared
		// instance; an empty result gives an empty list.
		ArrayList impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		// Each row becomes one "periodegroepdebiteuren" element under the "data" root.
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet)
			throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		// The fragment belongs to a new document but is not attached to it, so the caller can
		// import or append it elsewhere.
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment,
				getConnectionProvider());
		return documentFragment;
	}

	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// One document is shared by all rows, and every row gets its own fragment holding a single
		// "periodegroepdebiteuren" element.
		Document document = domImplementation.createDocument("", "data", null);
		ArrayList impl = new ArrayListImpl();

		while (resultSet.next()) {
			DocumentFragment documentFragment = document
					.createDocumentFragment();
			Node rec = documentFragment.appendChild(document
					.createElement("periodegroepdebiteuren"));
			addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {

		ListIterator impl = new ListIteratorImpl();

		// Objects are appended in row order; the pointer is reset to 0 after the loop so iteration
		// starts at the first object, not after the last one added.
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		((ListIteratorImpl) impl).pointer = 0;

		return impl;
	}

	protected java.lang.Object getBusinessObject(ResultSet rs) throws Exception {
		// The key is built as in getCachedObjectByPrimaryKey, but from the objId column of the
		// current row, so a cached instance wins over the row's column values.
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = this.getConnectionProvider();
			java.lang.Object o = cache.get(new String("616965291_" + this.dbd.getDBId()
					+ "|" + rs.getObject(pmd.getFieldName("objId", provider))));
			if (o != null) {
				return o;
			}
		}
		// On a miss, a new object built from the current row is passed to
		// DBPersistenceManager.cache, and that call's return value is what the caller gets.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private java.lang.Object createBusinessObject(ResultSet rs) throws Exception {

		// The object is built from the row at the current cursor position, so the caller must
		// already have moved onto a row.
		return new PeriodegroepDebiteuren_Impl(dbd, rs);

	}

	/**
	 * In the node hierarchy under the element root 'root' a subtree of DOM-nodes (elements)
	 * representing a collection of periodegroepdebiteuren objects is added.
	 *
	 * @param rs An open ResultSet
	 * @param root The root-element which will be extended with the result.
	 * @param provider ConnectionProvider, used for getting the mapping information.
	 */
	private void collectResultElements(ResultSet rs, Node root,
			ConnectionProvider provider) throws Exception {

		// Elements are created through the root's owner document, which for a fragment is the
		// document the fragment came from.
		Document doc = root.getOwnerDocument();

		while (rs.next()) {
			Node rec = root
					.appendChild(doc
							.createElement("periodegroepdebiteuren"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Appends all fields of the periodegroepdebiteuren resultset element to the XML record node.
	 *
	 * @param rs An open ResultSet
	 * @param rec A node (in this case an Element) to which the result is added.
	 * @param provider ConnectionProvider, used for getting the mapping information.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec,
			ConnectionProvider provider) throws Exception {
		// Static, so it works without a manager and relies only on the static pmd and the given
		// provider.
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		//
		//	Handle objId
		//
		if (((o = rs.getObject(pmd.getFieldName("objId", provider))) != null)
				&& (s = String.valueOf(o).trim()).length() > 0) {
			// A field is written only when it is non-null and not blank after trimming; objId is
			// written as a plain text node, unlike the string columns below.
			rec.appendChild(doc.createElement(
					"objid"))
					.appendChild(doc.createTextNode(s));
		}

		//
		//	Handle gebruiksgroepcode
		//
		if (((s = rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)))) != null
				&& (s = s.trim()).length() > 0) {
			// String columns go into CDATA sections after trimming; a gebruiksgroepcode of "  AB "
			// becomes <gebruiksgroepcode><![CDATA[AB]]></gebruiksgroepcode>, and an all-blank
			// value adds no element.
			rec.appendChild(
					doc.createElement("gebruiksgroepcode"))
					.appendChild(doc.createCDATASection(s));
		}

		//
		//	Handle debiteurnummerCDE
		//
		if (((s = rs.getString(pmd.getFieldName("DebiteurnummerCDE", provider)))) != null
				&& (s = s.trim()).length() > 0) {
			rec.appendChild(
					doc.createElement("debiteurnummercde"))
					.appendChild(doc.createCDATASection(s));
		}

		//
		//	Handle periodegroepCode
		//
		if (((s = rs.getString(pmd.getFieldName("periodegroepCode", provider)))) != null
				&& (s = s.trim()).length() > 0) {
			rec.appendChild(
					doc.createElement("periodegroepcode"))
					.appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * objId is the only key column, matching the WHERE clauses of the find and remove statements.
	 */
	static final String[] keys = { "objId" };

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Describes the three string fields only; objId has no entry, so getAttribute("objId") returns
	 * null.
	 */
	final static AttributeMeta[] attributes = {
			new FieldMetaImpl("gebruiksgroepcode",
					"gebruiksgroepcode",
					"gebruiksgroepcode-short",
					"gebruiksgroepcode-long",
					"text", String.class, 10, 0, null, "false", "false",
					"false", "mixed", false, false, null, null),
			new FieldMetaImpl("debiteurnummerCDE",
					"debiteurnummerCDE",
					"debiteurnummerCDE-short",
					"debiteurnummerCDE-long",
					"text", String.class, 9, 0, null, "false", "false",
					"false", "mixed", false, false, null, null),
			new FieldMetaImpl("periodegroepCode",
					"periodegroepCode",
					"periodegroepCode-short",
					"periodegroepCode-long", "text", String.class, 6, 0, null,
					"false", "false", "false", "mixed", false, false, null,
					null), };

	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return PeriodegroepDebiteuren.class;
	}

	/**
	 * objId serves as both the name field and the description field.
	 */
	public String getNameField() {
		return "objId";
	}

	public String getDescriptionField() {
		return "objId";
	}

	public String getTextKey() {
		return "periodegroep--debiteuren";
	}

	public String getTextKeyShort() {
		return "periodegroep--debiteuren-short";
	}

	public String getTextKeyDescription() {
		return "periodegroep--debiteuren-description";
	}

	/**
	 * Exact, case-sensitive linear search: "periodegroepCode" matches, "periodegroepcode" does
	 * not, and a null name returns null.
	 */
	public AttributeMeta getAttribute(String name) {
		if (attributes == null || name == null) return null;
		for (int i = 0; i < attributes.length; i++) {
			if (name.equals(attributes[i].getName())) {
				return attributes[i];
			}
		}
		return null;
	}
}
