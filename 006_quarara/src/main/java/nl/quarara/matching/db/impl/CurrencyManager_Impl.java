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
import nl.quarara.matching.db.Currency;
import nl.quarara.matching.db.CurrencyDataBean;
import nl.quarara.matching.db.CurrencyManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CurrencyManager_Impl extends BusinessObjectManager implements
		CurrencyManager {

	private static final String APPLICATION = "mm";
	private static DOMImplementation domImplementation = DBConfig
			.getDOMImplementation();

	private static AttributeAccessor generalAccessor = new AttributeAccessor();

	private static boolean verbose = Log.debug();
	private static PersistenceMetaData pmd = PersistenceMetaDataCurrency
			.getInstance();
	private static Hashtable instances = new Hashtable(); // Managers per DBData
															// are being kept
	private DBData dbd; // The DBData of this Manager instance.

	/**
	 * Private constructor, because a CurrencyManager needs to know its DBData.
	 * 
	 * @param dbData
	 *            the DBData of this manager
	 */
	private CurrencyManager_Impl(DBData dbData) {
		this.dbd = dbData;
	}

	/**
	 * Returns the manager for the default DBData of the application.
	 * 
	 * @return CurrencyManager
	 */
	public static CurrencyManager getInstance() {
		// Uses the default DBData of the "mm" application.
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Returns the manager for the given DBData, creating it when needed.
	 * 
	 * @param dbd
	 *            the DBData
	 * @return CurrencyManager
	 */
	public static CurrencyManager getInstance(DBData dbd) {
		// A null DBData is refused up front, because DBData is the key that picks the manager.
		if (dbd == null) {
			throw new IllegalArgumentException(
					"Tried to instantiate a Manager it DBData = null!");
		}
		// Get instance from Hashtable or create.
		CurrencyManager_Impl inst = (CurrencyManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new CurrencyManager_Impl(dbd);
			// Initiate and store
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	// ************** Primary Keys ***************

	/**
	 * this method is defined in interface CurrencyManager
	 * 
	 * @param bean
	 *            the data bean
	 * @return Currency
	 */
	public Currency create(CurrencyDataBean bean) throws Exception {
		// The object is built from the bean and then made sure to be stored before it is returned.
		Currency_Impl impl = new Currency_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * this method is defined in interface CurrencyManager
	 * 
	 * @param _isoCode
	 *            the primary key
	 * @return Currency
	 */
	public Currency create(String _isoCode) throws Exception {
		Currency_Impl obj = new Currency_Impl(dbd, _isoCode);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Reads the primary key from the current row of the ResultSet.
	 */
	private String getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// The mapping is fetched before field names are asked for; its return value is not used
		// here.
		provider.getDBMapping();
		// The column name for IsoCode depends on the provider's mapping, so it is looked up on
		// every call.
		String inst = (String) rs.getString(pmd.getFieldName("IsoCode",
				provider));
		return inst;
	}

	/**
	 * this method is defined in interface CurrencyManager
	 * 
	 * @param _isoCode
	 *            the primary key
	 * @return Currency
	 */
	public Currency findOrCreate(String _isoCode) throws Exception {
		Currency obj = null; // return value
		try {
			obj = findByPrimaryKey(_isoCode);
		} catch (FinderException e) {
			// Only a FinderException, meaning no row for this key, leads to creation; any other
			// error from the lookup is passed to the caller.
			obj = create(_isoCode);
		}
		return obj;
	}

	/**
	 * this method is defined in interface CurrencyManager
	 * 
	 * @param inst
	 *            the data bean
	 */
	public void add(CurrencyDataBean inst) throws Exception {
		Currency_Impl impl = new Currency_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * this method is defined in interface CurrencyManager
	 * 
	 * @param _isoCode
	 *            the primary key
	 */
	public void removeByPrimaryKey(String _isoCode) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached object is looked up before the delete so that it can be evicted once the row
		// is gone; it may be null when nothing is cached.
		Currency cachedObject = getCachedObjectByPrimaryKey(_isoCode);
		DBConnection dbc;
		// Inside an atomic transaction the connection is tied to the object being changed, which
		// may be null here; outside one, any pooled connection is used.
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider)
					.getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		int x;
		String pskey = "nl.quarara.matching.db.Currency.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			// A prepared statement is built only on first use per connection and then reused under
			// the same key, so the SQL text must not depend on the argument.
			if (prep == null) { // Need to create PreparedStatement.
				prep = dbc.getPreparedStatement(pskey, " DELETE FROM "
						+ provider.getPrefix() + pmd.getTableName(provider)
						+ " WHERE "
						+ pmd.getFieldName("IsoCode", provider) + "=?");
			}
			prep.setString(1, _isoCode);
			x = prep.executeUpdate();
			// Zero deleted rows means the key did not exist, reported as a RemoveException rather
			// than silently ignored.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// Eviction follows a successful delete only, so a failed delete leaves the cached
			// object in place.
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException is thrown on without logging; only other SQL errors are logged before
			// being thrown on.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider on every path, including the "Key not
			// found" case.
			provider.returnConnection(dbc);
		}
	} // end removeByPrimaryKey(String _isoCode)

	/**
	 * this method is defined in interface CurrencyManager
	 * 
	 * @param _isoCode
	 *            the primary key
	 * @return Currency
	 */
	public Currency findByPrimaryKey(String _isoCode) throws Exception {
		// First look in the cache
		Currency currency = getCachedObjectByPrimaryKey(_isoCode);
		// A cache hit skips the database; with no cache every call reads the table.
		if (currency != null) {
			return currency;
		}

		ResultSet rs = null;
		try {
			// Second: Get ResultSet
			rs = getResultSet(_isoCode);
			// Third: Create Business Object
			return (Currency) getBusinessObject(rs);
		} finally {
			// The result set is closed whether building the object worked or not; a failing close
			// is only logged so it cannot hide the original exception.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}
	}

	/**
	 * Returns a ResultSet positioned on the row with the given primary key.
	 */
	public ResultSet getResultSet(String _isoCode) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.matching.db.Currency.findByPrimaryKey1";

		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) { // Need to create PreparedStatement.
				prep = dbc.getPreparedStatement(pskey, " SELECT * " + " FROM "
						+ provider.getPrefix() + pmd.getTableName(provider)
						+ " WHERE "
						+ pmd.getFieldName("IsoCode", provider) + "=?");
			}
			prep.setString(1, _isoCode);
			prep.executeQuery();
			rs = prep.getResultSet();
			// The returned result set is already on the matching row, so callers read columns
			// without calling next(); an unknown key throws FinderException instead of returning
			// an empty set.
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
	 * Looks up the object with the given primary key in the cache.
	 */
	public Currency getCachedObjectByPrimaryKey(String _isoCode) throws Exception{
		Cache cache = DBPersistenceManager.getCache();
		// With caching switched off this always returns null, so callers fall through to the
		// database.
		if (cache == null) {
			return null;
		}
		// The cache key is the fixed prefix, then the DBData id, then the iso code, so the same
		// code in two databases gets two entries; getBusinessObject builds the same key and the
		// two must stay identical.
		Object o = cache.get(new String("-877000620_" + dbd.getDBId() + "|" + _isoCode));
		return (Currency) o;
	} // end getCachedObjectByPrimaryKey (String _isoCode)

	public ConnectionProvider getConnectionProvider() throws Exception{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * @param setClause
	 *            -- the SQL SET-definition
	 * @param whereClause
	 *            -- the SQL WHERE-clause
	 * @return int -- number of records updated
	 */
	public int generalUpdate(String setClause, String whereClause)
			throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			// The set and where clauses are given in object terms and translated together with the
			// table metadata; the whole text, including " WHERE ", goes through one translation.
			String update = "UPDATE "
					+ provider.getPrefix()
					+ pmd.getTableName(provider)
					+ " SET "
					+ QueryTranslator.translateObjectQuery(setClause + " WHERE "
							+ whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * @param whereClause
	 *            -- the SQL WHERE-clause
	 * @return int -- number of records deleted
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			// The where clause is translated from object terms to column names; table prefix and
			// name come from the provider.
			String delete = "DELETE FROM "
					+ provider.getPrefix()
					+ pmd.getTableName(provider)
					+ " WHERE "
					+ QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	// ******* Here begin the Find methods' implementations ********

	/**
	 * @param query
	 *            the query, or null for all objects
	 * @return Currency
	 */
	public Currency getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create();
		}
		// The caller's limit is saved and put back in finally, so a shared query is left as it was
		// after being used here for one object.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1); // make sure only 1 obj in the result
		try {
			// Mode 0 asks the query for a single object; getCollection, getListIterator,
			// getDocument, getDocumentFragment and getDocumentFragmentArrayList use -1 to -5 for
			// their result forms.
			return (Currency) ((QueryImplementation) query)
					.execute(
							this,
							(short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	} // end getFirstObject (Query query)

	/**
	 * @param query
	 *            the query, or null for all objects
	 * @return Collection
	 */
	public Collection getCollection(Query query) throws Exception {
		if (query == null) {
			// Without a query the result is capped at 1000 objects, so callers needing every row
			// must pass their own query.
			query = QueryFactory.create(this, null, null, 1000); // NB this might be
																// dangerous!
																// Do only return
																// a max # of
																// objects
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Collection) queryImpl
				.execute(this,
						(short) -1);
	} // end getCollection (Query query)

	/**
	 * @param query
	 *            the query, or null for all objects
	 * @return ListIterator
	 */
	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000); // NB this might be dangerous!
																// Do only return a max # of objects
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ListIterator)queryImpl
				.execute(this,
						(short) -2);
	} // end getListIterator (Query query)

	/**
	 * @param query
	 *            the query, or null for all objects
	 * @return Document
	 */
	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000); // NB this might be dangerous!
														// Do only return a max # of objects
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl
				.execute(this,
						(short) -3);
	} // end getDocument (Query query)

	/**
	 * @param query
	 *            the query, or null for all objects
	 * @return DocumentFragment
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000); // NB this might be dangerous!
														// Do only return a max # of objects
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl
				.execute(this,
						(short) -4);
	} // end getDocumentFragment (Query query)

	/**
	 * @param query
	 *            the query, or null for all objects
	 * @return ArrayList
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000); // NB this might be dangerous!
														// Do only return a max # of objects
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl
				.execute(
						this,
						(short) -5);
	} // end getDocumentFragmentArrayList (Query query)

	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayList impl = new ArrayListImpl();
		// Retrieve Currency Business Objects
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception {
		// Every row becomes a "currency" element under a single "data" root element.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		// store every Currency element in the document
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet)
			throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		// store every Currency element in the DocumentFragment
		collectResultElements(resultSet, documentFragment,
				getConnectionProvider());
		return documentFragment;
	}

	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet)
			throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayList impl = new ArrayListImpl();
		// one by one store every Currency element in its own DocumentFragment
		while (resultSet.next()) {
			DocumentFragment documentFragment = document
					.createDocumentFragment();
			Node rec = documentFragment.appendChild(document
					.createElement("currency"));
			addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// The iterator is reset to the start after filling, so the first next() returns the first
		// row.
		impl.pointer = 0; // Ensure listIterator initialised before first
							// element
		return impl;
	}

	/**
	 * Returns the cached object for the current row, or creates and caches it.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			// Same key layout as getCachedObjectByPrimaryKey, so an object found by key and one
			// read in a query share one cache entry; if they differed, one row could give two live
			// objects.
			Object o = cache.get(new String("-877000620_" + dbd.getDBId()
					+ "|" + rs.getObject(pmd.getFieldName("IsoCode", provider))));
			if (o != null) {
				return o;
			}
		}
		// Only reached on a cache miss or with no cache; the new object is handed to the cache and
		// whatever that call returns is given back.
		return DBPersistenceManager.cache(createBusinessObject(rs));

	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new Currency_Impl(dbd, rs);
	}

	/**
	 * helper method to collect the DOM Elements from the data resultset
	 * @param rs resultset
	 * @param root root element
	 * @param provider connection provider
	 * @throws Exception
	 */
	private void collectResultElements(ResultSet rs, Node root,
			ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("currency"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Used for building a DOM structure directly from a resultset
	 * @param rs ResultSet the result of a single-tuple query operation.
	 * @param rec Node the row template element used for all tuples in the query result.
	 * @param provider ConnectionProvider interface local to this database,
	 * @throws Exception in case of a SQL Error.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec,
			ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// A column is written only when non-null and not blank after trimming; for a row with all
		// columns empty the "currency" element stays empty.
		if ( (( (o = rs.getString(pmd.getFieldName("IsoCode", provider))) != null))
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			// Text columns go into CDATA so characters like "<" and "&" need no escaping; the
			// numeric decimals column below uses a plain text node.
			rec.appendChild(doc.createElement("isocode")).appendChild(
					doc.createCDATASection(s));
		}
		if ( (( (o = rs.getString(pmd.getFieldName("Description", provider))) != null))
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("description")).appendChild(
					doc.createCDATASection(s));
		}
		// Decimals is read with getObject, not getString, so any numeric type the driver gives is
		// turned into text with String.valueOf.
		if ( ( (o = rs.getObject(pmd.getFieldName("Decimals", provider))) != null)
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("decimals")).appendChild(
					doc.createTextNode(s));
		}
		if ( (( (o = rs.getString(pmd.getFieldName("CurrencyF", provider))) != null))
				&& ((s = String.valueOf(o).trim()).length() > 0)) {
			rec.appendChild(doc.createElement("currencyf")).appendChild(
					doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/*********************************************************************
	 * Below the VEGAS meta data methods
	 *********************************************************************/

	static final String[] keys = { "isoCode" };

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Field sizes: iso code 3, description 30, decimals 1 digit with default "2", currencyF 5.
	 */
	static final AttributeMeta[] attributes = {
			new FieldMetaImpl(
					"isoCode",
					"Label.iso-code",
					"Label.iso-code-short",
					"Label.iso-code-description",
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
					null ),
			new FieldMetaImpl(
					"description",
					"Label.description",
					"Label.description-short",
					"Label.description-description",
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
					null ),
			new FieldMetaImpl(
					"decimals",
					"Label.decimals",
					"Label.decimals-short",
					"Label.decimals-description",
					"number",
					int.class,
					1,
					0,
					"2",
					"false",
					"false",
					"false",
					"",
					true,
					false,
					null,
					null ),
			new FieldMetaImpl(
					"currencyF",
					"Label.currencyf",
					"Label.currencyf-short",
					"Label.currencyf-description",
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
					null )
			};

	public AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return Currency.class;
	}

	public String getNameField() {
		return "isoCode";
	}

	/**
	 * Name and description both show the iso code.
	 */
	public String getDescriptionField() {
		return "isoCode";
	}

	public String getTextKey() {
		return "Label.currency";
	}

	public String getTextKeyShort() {
		return "Label.currency-short";
	}

	public String getTextKeyDescription() {
		return "Label.currency-description";
	}

	public AttributeMeta getAttribute(String name) {
		// Returns null for a null name or an unknown name; names are matched case-sensitively,
		// e.g. "isoCode" but not "IsoCode".
		if (attributes == null || name == null) {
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
