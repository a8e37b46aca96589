/*
 * Manages one per-database instance of the GebruiksgroepExtend persistence layer: it creates,
 * finds, deletes and bulk-updates rows of a single table whose column and table names come from
 * the shared PersistenceMetaData. Single lookups go to the DBPersistenceManager cache first and
 * fall back to a prepared SELECT, and every object built from a row is put into that cache.
 * Query-based getters hand a QueryImplementation a short mode code that picks the result shape,
 * and the protected ResultSet overloads turn rows into business objects, a list iterator or DOM
 * nodes. Each database call borrows a connection from the ConnectionProvider and returns it in a
 * finally block.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtend;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendManager;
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
 * Implementation of the Manager class 'GebruiksgroepExtendManager'.
 *
 * @see nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendManager
 **/
public class GebruiksgroepExtendManager_Impl extends BusinessObjectManager
implements GebruiksgroepExtendManager		{
//--------------------------------------------------------------------------------
//--------------------------------------------------------------------------------
	//--- Members -----------------------------------------------
	private static final String APPLICATION = "verzorgingsgebied";
	/**
	 * Shared by all instances; every Document built here comes from it and gets a root element
	 * named "data".
	 */
	private static DOMImplementation domImplementation 
			= DBConfig.getDOMImplementation();		
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps logical attribute names such as "objId" to the table and column names of a given
	 * provider, so the same SQL text adapts to each database mapping.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataGebruiksgroepExtend.getInstance();
//--------------------------------------------------------------------------------

	//--- Instance --------------------------------------
	private DBData dbd;
	// Each Manager only manages business object of one type, namely Gebruiksgroep-extend
	//---------------------------------------------------------------------------------------------
	private static Hashtable	instances	= new Hashtable();
	// One single instance for each database is sufficient
	//---------------------------------------------------------------------------------------------
	private GebruiksgroepExtendManager_Impl(DBData dbData) {
		// The DBData picks the connection provider and supplies the database id that goes into
		// every cache key this instance builds or reads.
		dbd = dbData;
	}

	//--- getInstance -------------------------------------------
	//-----------------------------------------------------------------------------------------
	public static GebruiksgroepExtendManager getInstance() {
		// Uses the default DBData registered for the "verzorgingsgebied" application.
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}
	//-----------------------------------------------------------------------------------------------------
	public static GebruiksgroepExtendManager getInstance(DBData dbd) {
		if (dbd == null) throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		// The first call for a DBData creates and registers an instance, and later calls with an
		// equal DBData key get that same instance back.
		GebruiksgroepExtendManager_Impl inst = (GebruiksgroepExtendManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new GebruiksgroepExtendManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}
	//--- getDBData ---------------------------------------------
	//-----------------------------------------------------------------------------------------
	public DBData getDBData() {
		return dbd;
	}
	//--- create ------------------------------------------------
	//-----------------------------------------------------------------------------------------
	public GebruiksgroepExtend create(GebruiksgroepExtendDataBean bean) throws Exception {
		// The object is built from the bean, and assureStorage is called on it before it is
		// returned.
		GebruiksgroepExtend_Impl impl = new GebruiksgroepExtend_Impl(dbd, bean);
		impl.assureStorage();
		return (GebruiksgroepExtend) impl;
	}
	//--- create ------------------------------------------------
	//-----------------------------------------------------------------------------------------
	public GebruiksgroepExtend create() throws Exception {
		// Same as the bean variant, but the object starts from its no-data constructor.
		GebruiksgroepExtend_Impl obj = new GebruiksgroepExtend_Impl(dbd);
		obj.assureStorage();
		return (GebruiksgroepExtend) obj;
	}

	//--- getPK -------------------------------------------------
	//-----------------------------------------------------------------------------------------
	private Long getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// Reads the objId column of the current row; with a SQL NULL, getLong yields 0, so the
		// result is then 0 rather than null.
		Long inst = new Long(rs.getLong(pmd.getFieldName("objId", provider)));
		return inst;
	}
	//--- add ---------------------------------------------------
	//-----------------------------------------------------------------------------------------
	public void add(GebruiksgroepExtendDataBean inst) throws Exception {
		// Does the same as create(bean) but gives the resulting object to no one.
		GebruiksgroepExtend_Impl impl = new GebruiksgroepExtend_Impl(dbd, inst);
		impl.assureStorage();
	}
	//--- removeByPrimaryKey ------------------------------------
	//-----------------------------------------------------------------------------------------
	public void removeByPrimaryKey(Long _objId) throws Exception {
		// Unboxing means a null key throws NullPointerException before any database work.
		removeByPrimaryKey(_objId.longValue());
	}
	//-----------------------------------------------------------------------------------------
	public void removeByPrimaryKey(long _objId) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		//
		GebruiksgroepExtend cachedObject = (GebruiksgroepExtend) getCachedObjectByPrimaryKey(_objId);
		//
		DBConnection dbc;
		// The cached object, possibly null when it is not cached, is looked up first so that
		// inside an AtomicDBTransaction it can be passed to getConnectionForUpdate and afterwards
		// be evicted from the cache.
		if(provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		//
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtend.removeByPrimaryKey";
		try {
			// The prepared DELETE is kept on the connection under pskey, so the SQL is only built
			// and prepared the first time this connection sees the key.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey,
					" DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider)
						+ " WHERE " + pmd.getFieldName("objId", provider) + "=?");
			}
			prep.setLong(1, _objId);
			int x = prep.executeUpdate();
			// Zero deleted rows means the key was absent, so RemoveException is thrown and the
			// cache is left as it was.
			if (x == 0) throw new RemoveException("Key not found");
			//
			if (cachedObject != null) DBPersistenceManager.removeFromCache(cachedObject);
			//
		} catch (java.sql.SQLException e) {
			// Only SQLExceptions that are not JSQLExceptions get logged; every caught exception is
			// rethrown unchanged.
			if ((Object) e instanceof JSQLException == false)
					Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection goes back to the provider whether the delete succeeded, found nothing
			// or failed.
			provider.returnConnection(dbc);
		}
	}
	//--- findByPrimaryKey --------------------------------------
	//-----------------------------------------------------------------------------------------
	public GebruiksgroepExtend findByPrimaryKey(Long _objId) throws Exception {
		// A null key gives null without touching the cache or database.
		if (_objId == null) return null;
		else return findByPrimaryKey(_objId.longValue());
	}
	//-----------------------------------------------------------------------------------------
	public GebruiksgroepExtend findByPrimaryKey(long _objId) throws Exception {
		// Key 0 is treated as "no object" and returns null, so a row stored with objId 0 can never
		// be found here.
		if (_objId == 0) return null;
		else {
			// A cache hit returns the shared instance without any SQL.
			GebruiksgroepExtend gebruiksgroepExtend = getCachedObjectByPrimaryKey(_objId);
			if (gebruiksgroepExtend != null) {
				return gebruiksgroepExtend;
			} else {
				ResultSet rs = null;
				try { 
					// A missing key makes getResultSet throw FinderException, so a nonzero unknown
					// key ends in an exception rather than null.
					rs = getResultSet(_objId);
					// The result set is already on its first row, so getBusinessObject reads that
					// row directly.
					gebruiksgroepExtend = (GebruiksgroepExtend) getBusinessObject(rs);
					return gebruiksgroepExtend;
				} finally {
					if(rs != null) {
						// Close failures are logged only, so they cannot hide the object already
						// being returned.
						try { rs.close(); }
						catch (Exception e) { Log.error(e.getMessage()); }
					}
				}
			}
		}
	}
	//-----------------------------------------------------------------------------------------
	public ResultSet getResultSet(Long _objId) throws Exception {
		// Null gives a null result set instead of an exception.
		if (_objId == null) return null;
		else return getResultSet(_objId.longValue());
	}
	//-----------------------------------------------------------------------------------------
	public ResultSet getResultSet(long _objId) throws Exception {
		// On success the returned result set has already been advanced to its single matching row,
		// so callers read it before calling next.
		ResultSet rs = null;
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtend.findByPrimaryKey1";
		Object inst = null;
		//
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		//
		DBConnection dbc = provider.getConnection();
		try {
			// Prepare query if needed
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey,
					" SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider)
						+ " WHERE " + pmd.getFieldName("objId", provider) + "=?");
			}
			prep.setLong(1, _objId);	
			prep.executeQuery();
			rs = prep.getResultSet();
			// No matching row closes the result set and throws FinderException("Key not found").
			if (rs.next() == false) { rs.close(); throw new FinderException("Key not found"); }
		} catch (java.sql.SQLException e) {
			if((Object) e instanceof JSQLException == false) Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}
	//--- getCachedObjectByPrimaryKey ---------------------------
	//-----------------------------------------------------------------------------------------
	public GebruiksgroepExtend getCachedObjectByPrimaryKey(						
						long _objId)
						throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) { return null; }
		else {
			// Key is the fixed prefix, the database id, "|" and the key, e.g. dbId 3 and objId 42
			// give "1774212798_3|42"; getBusinessObject must build the identical text for cache
			// hits to match.
			Object o = cache.get(new String("1774212798_" + dbd.getDBId() + "|" + _objId));
			return (GebruiksgroepExtend) o;
		}
	}
	//--- getConnectionProvider ---------------------------------
	//-----------------------------------------------------------------------------------------
	public ConnectionProvider getConnectionProvider() throws Exception {
		// Fetched from DBPersistenceManager on each call for this manager's DBData.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}
	//--- getPersistenceMetaData --------------------------------
	//-----------------------------------------------------------------------------------------
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}
	//--- generalUpdate -----------------------------------------
	//-----------------------------------------------------------------------------------------
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		//
		DBConnection dbc = provider.getConnection();
		try {
			// Set and where clauses are joined with " WHERE " and translated as one object query,
			// e.g. "a=1" and "b=2" become the translation of "a=1 WHERE b=2" behind "UPDATE
			// <prefix><table> SET ". Cached objects are neither refreshed nor evicted here.
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider)
								+ " SET " + QueryTranslator.translateObjectQuery(
													setClause + " WHERE " + whereClause, pmd, provider);
			// Returns whatever the connection's executeUpdate reports for the statement.
			return dbc.executeUpdate(update);
		} catch (java.sql.SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}
	//--- generalDelete -----------------------------------------
	//-----------------------------------------------------------------------------------------
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		//
		DBConnection dbc = provider.getConnection();
		try {
			// The where clause is translated from attribute names to columns before being
			// appended; as with generalUpdate, the cache is not touched.
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider)
								+ " WHERE " + QueryTranslator.translateObjectQuery(
													whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (java.sql.SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}
	//--- getFirstObject ----------------------------------------
	// Limits the query to one object and restores the previous maximum afterwards
	//-----------------------------------------------------------------------------------------
	public GebruiksgroepExtend getFirstObject(Query query) throws Exception {
		// A null query is replaced by a fresh default query, so no filter applies.
		if (query == null) {
			query = QueryFactory.create();
		}
		// The limit is forced to 1 only for this execution and restored in finally, e.g. a
		// caller's query with limit 50 runs with 1 and has 50 again afterwards, even on error.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			// Mode 0 asks the query for a single object rather than a container.
			return (GebruiksgroepExtend) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}
	//--- getCollection -----------------------------------------
	//-----------------------------------------------------------------------------------------
	public Collection getCollection(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			// Without a query, a default one is built for this manager with 1000 passed as its
			// last argument.
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		// Mode -1 selects a Collection; the sibling getters use -2 for a ListIterator, -3 a
		// Document, -4 a DocumentFragment and -5 a list of fragments, each matching its cast.
		return (Collection) queryImpl.execute(this, (short) -1);
	}
	//-----------------------------------------------------------------------------------------
	public ListIterator getListIterator(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (ListIterator) queryImpl.execute(this, (short) -2);
	}

	//--- getDocument -------------------------------------------
	//-----------------------------------------------------------------------------------------
	public Document getDocument(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (Document) queryImpl.execute(this, (short) -3);
	}
	//--- getDocumentFragment -----------------------------------
	//-----------------------------------------------------------------------------------------
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}
	//--- getDocumentFragmentArrayList --------------------------
	//-----------------------------------------------------------------------------------------
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	//==== Collection of generic methods to obtain different =====
	//==== search results ========================================
	//-----------------------------------------------------------------------------------------
	// To objects
	// To Collection
	protected Collection getCollection(ResultSet rs)
	throws Exception
	{
		// Each row goes through getBusinessObject, so rows whose key is already cached yield the
		// cached instance instead of a new one.
		ArrayListImpl impl = new ArrayListImpl();
		while(rs.next()) {
			((ArrayList) (Object) impl).add(getBusinessObject(rs));
		}
		return (Collection) impl;
	}
	//-----------------------------------------------------------------------------------------
	// To org.w3.dom.Document
	protected Document getDocument(ResultSet resultSet)
	throws Exception
	{
		// Each row becomes a "gebruiksgroepextend" child of the "data" root.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}
	//-----------------------------------------------------------------------------------------
	protected DocumentFragment getDocumentFragment(ResultSet resultSet)
	throws Exception
	{
		Document document = domImplementation.createDocument("", "data", null);
		// The fragment belongs to a new document whose "data" root stays empty; rows are appended
		// to the fragment itself.
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet)
	throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayListImpl impl = new ArrayListImpl();
		// One fragment per row, all created by the same owner document, each holding one
		// "gebruiksgroepextend" element.
		while(resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("gebruiksgroepextend"));
			addBOFieldsToElement(resultSet, rec, provider);
			((ArrayList) (Object) impl).add(documentFragment);
		}
		return (ArrayList) (Object) impl;
	}
	//-----------------------------------------------------------------------------------------
	protected ListIterator getListIterator(ResultSet rs)
	throws Exception
	{
		// Rows are added through the ListIterator interface, so the list order follows the result
		// set order.
		ListIteratorImpl impl = new ListIteratorImpl();
		while(rs.next()) {
			((ListIterator) impl).add(getBusinessObject(rs));
		}
		// Adding moves the cursor past each inserted element, so it is reset to 0 so that
		// iteration starts at the first object.
		impl.pointer=0;
		return (ListIterator) impl;
	}
	//--- getBusinessObject -------------------------------------
	//-----------------------------------------------------------------------------------------
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		// Without a cache every row produces a new object, which is still passed through
		// DBPersistenceManager.cache.
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			// The key text comes from the column value's string form and must equal the long used
			// in getCachedObjectByPrimaryKey, or the same row would be cached twice.
			Object o = cache.get(new String("1774212798_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("objId", provider))));
			if (o != null) return o;
		}
		// The newly built object is registered in the cache and the value returned by cache() is
		// what callers receive.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}
	//--- createBusinessObject ----------------------------------
	//-----------------------------------------------------------------------------------------
	private Object createBusinessObject(ResultSet rs) throws Exception {
		// Builds the object from the result set's current row.
		return new GebruiksgroepExtend_Impl(dbd, rs);
	}
	//--- collectResultElements ---------------------------------
	//-----------------------------------------------------------------------------------------
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider)
	throws Exception
	{
		// New elements must be created by the document that owns root, which for a fragment is its
		// hidden owner document.
		Document doc = root.getOwnerDocument();
		while(rs.next()) {
			Node rec = root.appendChild(doc.createElement("gebruiksgroepextend"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}
	//-----------------------------------------------------------------------------------------
	public static void addBOFieldsToElement( ResultSet rs, 
														Node rec, 
														ConnectionProvider provider) 
														throws Exception {
		// Static so it can be used without an instance; it writes only non-blank values, trimmed,
		// and omits an element entirely when the column is NULL or whitespace, e.g. "  ab "
		// becomes "ab" and "   " adds nothing.
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();

		Object o = null;		
		String s = null;

		// primary key
		if ((o = rs.getObject(pmd.getFieldName("objId", provider))) != null
			&& (s = String.valueOf(o).trim()).length() > 0)
			rec.appendChild(doc.createElement("objid")).appendChild(doc.createTextNode(s));

		// attributes
		if ((s = rs.getString(pmd.getFieldName("GebruiksgroepJobq", provider))) != null
				&& (s = s.trim()).length() > 0 )
			rec.appendChild(doc.createElement("gebruiksgroepjobq")).appendChild(doc.createCDATASection(s));

		// Text attributes go into CDATA sections, so characters such as < or & pass through
		// unescaped, whereas objid above is a plain text node.
		if ((s = rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider))) != null
				&& (s = s.trim()).length() > 0 )
			rec.appendChild(doc.createElement("gebruiksgroepcode")).appendChild(doc.createCDATASection(s));

		if ((s = rs.getString(pmd.getFieldName("GebruiksgroepJobqLaatst", provider))) != null
				&& (s = s.trim()).length() > 0 )
			rec.appendChild(doc.createElement("gebruiksgroepjobqlaatst")).appendChild(doc.createCDATASection(s));
	}

//--- ExtraMethods -------------------------------------------
	//-----------------------------------------------------------------------------------------
	public ExecutableQuery getExecutableQuery() {
		// The returned query is bound to this manager, so executing it reads this table.
		return QueryFactory.create(this);
	}
//-----------------------------------------------------------------------------------------
	static final String[] keys = {"objId"};
	/**
	 * Returns the shared static array itself, whose only entry is "objId".
	 */
	public String[] getKeyNames() {
		return keys;
	}
//--- Attribute description ----------------------------------
	static final AttributeMeta[] attributes = {
	new FieldMetaImpl(
		"gebruiksgroepJobq",
		"gebruiksgroepJobq",
		"gebruiksgroepJobq-short",
		"gebruiksgroepJobq-long",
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
		null),
	new FieldMetaImpl(
		"gebruiksgroepcode",
		"gebruiksgroepcode",
		"gebruiksgroepcode-short",
		"gebruiksgroepcode-long",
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
		null),
	new FieldMetaImpl(
		"gebruiksgroepJobqLaatst",
		"gebruiksgroepJobqLaatst",
		"gebruiksgroepJobqLaatst-short",
		"gebruiksgroepJobqLaatst-long",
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
		null),
	};
	/**
	 * Returns the descriptions of the three text attributes, in declaration order.
	 */
	public AttributeMeta[] getAttributes() {
		return GebruiksgroepExtendManager_Impl.attributes;
	}
	/**
	 * The interface type, not this implementation, is reported as the class of managed objects.
	 */
	public Class getClassType() {
		return GebruiksgroepExtend.class;
	}
	/**
	 * The key doubles as display name; getDescriptionField returns the same field.
	 */
	public String getNameField() {
		return "objId";
	}
	public String getDescriptionField() {
		return "objId";
	}
	//--- getTextKey ----------------------------------------------
	//-------------------------------------------------------------------------------------------------
	public String getTextKey() {
		// Text keys identify this object type; the short and description variants add a suffix to
		// the same base.
		return "gebruiksgroep-extend";
	}
	public String getTextKeyShort() {
		return "gebruiksgroep-extend-short";
	}
	public String getTextKeyDescription() {
		return "gebruiksgroep-extend-description";
	}
	//--- getAttribute ----------------------------------------------------------------------------
	//-------------------------------------------------------------------------------------------------
	public AttributeMeta getAttribute(String name) {
		// Linear search on exact, case-sensitive names, e.g. "gebruiksgroepcode" matches but
		// "Gebruiksgroepcode" returns null, as does a null name.
		if(attributes != null && name != null) {
			for(int i=0; i<attributes.length; i++) {
				if(name.equals(attributes[i].getName())) {
					return attributes[i];
				}
			}
		}
		return null;
	}
//--------------------------------------------------------------------------------------------------
}	// End of GebruiksgroepExtendManager_Impl
