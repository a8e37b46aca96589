/*
 * Loads, stores, deletes and lists AutorisatieGebruiksgroep rows whose single key is the string
 * gebruikersCode, with one manager instance per DBData kept in a static table. Key lookups check
 * the shared object cache first and only then run a prepared SELECT. Each row becomes a business
 * object through getBusinessObject, which reuses a cached instance or caches a new one. Query
 * methods hand the query to QueryImplementation.execute with a short mode code (0 and -1 to -5)
 * and cast the result to a single object, Collection, ListIterator, Document, DocumentFragment or
 * list of fragments. The DOM variants write one "autorisatiegebruiksgroep" element per row through
 * addBOFieldsToElement, and static metadata arrays describe the key and the seven attributes.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepManager;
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

public class AutorisatieGebruiksgroepManager_Impl extends BusinessObjectManager implements AutorisatieGebruiksgroepManager {
	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument getInstance, which
	 * selects the default database for this manager.
	 */
	private final static String APPLICATION = "verzorgingsgebied";
	
	/**
	 * Shared factory for every DOM document built by the document methods, each of which starts
	 * from a fresh "data" document.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Shared, static mapping from logical attribute names such as "GebruikersCode" to the real
	 * table and column names for a given ConnectionProvider; all SQL in this class is built
	 * through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataAutorisatieGebruiksgroep.getInstance();
	/**
	 * Registry of managers keyed by DBData, so reuse depends on DBData equality: an equal DBData
	 * returns the already registered manager.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * Database this manager works against; it selects the connection provider and supplies the
	 * DBId that forms part of every cache key.
	 */
	private DBData dbd;
	
	/**
	* 
	* Constructor
	* 
	* 
	*/
	private AutorisatieGebruiksgroepManager_Impl(DBData dbData){
		dbd = dbData;
	}

	/**
	* 
	* Get an instance of the default Manager
	* 
	* @return  a Manager instance
	* 
	* 
	*/
	public static AutorisatieGebruiksgroepManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}
	/**
	* 
	* Get an instance of the Manager for the given DBData
	* 
	* @return  a Manager instance
	* @throws  IllegalArgumentException if dbd is null
	* 
	* 
	*/
	public static AutorisatieGebruiksgroepManager getInstance(DBData dbd) {
		// Hashtable rejects null keys, so the null case is turned into a clearer
		// IllegalArgumentException before the lookup.
		if (dbd == null) throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		// The manager is created lazily and registered on first use, and every later call with the
		// same DBData gets that same instance.
		AutorisatieGebruiksgroepManager_Impl inst = (AutorisatieGebruiksgroepManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new AutorisatieGebruiksgroepManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}
	/**
	* @returns DBData for this Manager
	*/
	public DBData getDBData(){
		return dbd;
	}

	/**
	* Creates a new AutorisatieGebruiksgroep from a created AutorisatieGebruiksgroepDataBean for this Manager
	*/
	public AutorisatieGebruiksgroep create(AutorisatieGebruiksgroepDataBean bean) throws Exception {
		// The new object is built with this manager's DBData and passed to assureStorage before
		// the caller receives it.
		AutorisatieGebruiksgroep_Impl impl = new AutorisatieGebruiksgroep_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}


	/**
	* Creates a new AutorisatieGebruiksgroep from all parts of the PK for this Manager
	*/
	public AutorisatieGebruiksgroep create(String _gebruikersCode) throws Exception {
		// Only the key is supplied here; any other fields are left to what
		// AutorisatieGebruiksgroep_Impl sets for a key-only object.
		AutorisatieGebruiksgroep_Impl obj =  new AutorisatieGebruiksgroep_Impl(dbd, _gebruikersCode);
		obj.assureStorage();
		return obj;
	}
	
	/**
	 * Reads the key from the current row of rs, using the column name that pmd resolves for the
	 * active provider.
	 */
	private String getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		String gebruikersCode;
		gebruikersCode = rs.getString(pmd.getFieldName("GebruikersCode", provider));
		return gebruikersCode;
	}


	/**
	* finds by primary key or creates a new object
	*/
	public AutorisatieGebruiksgroep findOrCreate(String _gebruikersCode) throws Exception {
		AutorisatieGebruiksgroep obj;
		try {
			// getResultSet throws FinderException when no row matches, and only that exception
			// leads to a create; any other failure propagates to the caller.
			obj = findByPrimaryKey(_gebruikersCode);
		} catch (FinderException e) {
			obj = create(_gebruikersCode);
		}
		return obj;
	}
	

	/**
	* Add pre-existing object (e.g.: constructed from xml-file) to the database
	*/
	public void add(AutorisatieGebruiksgroepDataBean inst) throws Exception {
		// Does the same work as create(bean) but returns no object.
		AutorisatieGebruiksgroep_Impl impl = new AutorisatieGebruiksgroep_Impl(dbd, inst);
		impl.assureStorage();
	}


	public void removeByPrimaryKey(String _gebruikersCode) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached object, or null when it is not cached, is looked up first so that inside an
		// AtomicDBTransaction the update connection is requested for that object, and so it can be
		// evicted after the delete.
		AutorisatieGebruiksgroep cachedObject = getCachedObjectByPrimaryKey(_gebruikersCode);
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		else
			dbc = provider.getConnection();
		PreparedStatement prep;
			String pskey = "nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroep.removeByPrimaryKey";
		try {
			// Prepared statements are kept on the connection under pskey, so the DELETE text is
			// built only the first time a connection sees this key.
			prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement( pskey,
					" DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " +
					pmd.getFieldName("GebruikersCode", provider) + "=?");
			}
			prep.setString(1, _gebruikersCode);
			int x = prep.executeUpdate();
			// A delete that affects zero rows means the key does not exist; it is reported as
			// RemoveException and the cache is left unchanged.
			if (x == 0) throw new RemoveException("Key not found");
			if (cachedObject != null) DBPersistenceManager.removeFromCache(cachedObject);
		} catch (SQLException e) {
			// JSQLException is itself an SQLException and is rethrown without logging; any other
			// SQL error is logged before it is rethrown.
			if (!(e instanceof JSQLException)) Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection goes back to the provider on every path, including the exception
			// paths above.
			provider.returnConnection(dbc);
		}
	}
		
	public AutorisatieGebruiksgroep findByPrimaryKey(String _gebruikersCode) throws Exception {
		// A cache hit returns the shared instance with no database access.
		AutorisatieGebruiksgroep autorisatieGebruiksgroep = getCachedObjectByPrimaryKey(_gebruikersCode);
		if (autorisatieGebruiksgroep != null)  return autorisatieGebruiksgroep;
		ResultSet rs = null;
		try {
			rs = getResultSet(_gebruikersCode);
			// getResultSet has already moved to the matching row, so getBusinessObject reads that
			// row directly and caches the resulting object.
			return (AutorisatieGebruiksgroep) getBusinessObject(rs);
		} finally {
			if (rs != null) {
				// A failure while closing is only logged, so it cannot hide the object that was
				// found or the exception that was thrown.
				try { rs.close(); } catch(Exception e) { Log.error(e.getMessage()); }
			}
		}
	}
	
	/**
	 * Returns a result set already positioned on the matching row, which the caller must close;
	 * when no row matches, the set is closed and FinderException is thrown.
	 */
	public ResultSet getResultSet(String _gebruikersCode) throws Exception {
		ResultSet rs = null;
		PreparedStatement prep;
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroep.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey, 
					" SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " +
					pmd.getFieldName("GebruikersCode", provider) + "=?");
			}
			prep.setString(1, _gebruikersCode);
			prep.executeQuery();
			rs = prep.getResultSet();
			// Calling rs.next() here both tests that the key exists and positions the cursor for
			// the caller.
			if (!rs.next()) { rs.close(); throw new FinderException("Key not found"); }
		} catch (SQLException e) {
			if (!(e instanceof JSQLException)) Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}
		
	public AutorisatieGebruiksgroep getCachedObjectByPrimaryKey(String _gebruikersCode) throws Exception {
		// A null cache means caching is off: lookups always return null and every find goes to the
		// database.
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) return null;
		// Cache key is the fixed prefix, the DBId, "|" and the key, so it must match the key
		// built in getBusinessObject exactly or cached objects will be missed.
		Object o = cache.get(new String("-1989339990_" + dbd.getDBId() + "|" + 
		(_gebruikersCode)));
		return (AutorisatieGebruiksgroep)o;
	}
		
	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}
	
	/**
	 * setClause and whereClause are joined with " WHERE " and translated together from attribute
	 * names to column names, so a where clause is always required; the returned value is the
	 * number of affected rows.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " +
			QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}
	
	/**
	 * Deletes every row that matches the translated where clause and returns the number of rows
	 * affected, without going through removeByPrimaryKey.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE "+
			QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate( delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}
	
	public AutorisatieGebruiksgroep getFirstObject(Query query) throws Exception {
		// A null query is replaced by a plain QueryFactory.create() query, unlike the other query
		// methods, which build a default query for this manager.
		if (query == null) query = QueryFactory.create();
		int prevMax = query.getMaxObjects();
		// The limit is set to 1 only for this execution, and the finally block puts back the
		// caller's previous limit even when execute throws.
		query.setMaxObjects(1);
		try {
			// dirty cast (should be method <U> U execute... )
			return (AutorisatieGebruiksgroep)((QueryImplementation)query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}
	public Collection getCollection(Query query) throws Exception {
		// A null query becomes a default query built for this manager with 1000 as its last
		// argument, and mode -1 asks execute for a Collection.
		if (query == null) query =  QueryFactory.create(this, null, null, 1000);
		// dirty cast (should be method <U> U execute... )
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Collection) queryImpl.execute(this, (short) -1);
	}
	public ListIterator getListIterator(Query query) throws Exception {
		// The same default query is used here, and mode -2 asks execute for a ListIterator.
		if (query == null) query =  QueryFactory.create(this, null, null, 1000);
		// dirty cast (should be method <U> U execute... )
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ListIterator) queryImpl.execute(this, (short) -2);

	}
	public Document getDocument(Query query) throws Exception {
		// The same default query is used here, and mode -3 asks execute for a whole Document.
		if (query == null) query =  QueryFactory.create(this, null, null, 1000);
		// dirty cast (should be method <U> U execute... )
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl.execute(this, (short) -3);
	}
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		// The same default query is used here, and mode -4 asks execute for a single
		// DocumentFragment.
		if (query == null) query =  QueryFactory.create(this, null, null, 1000);
		// dirty cast (should be method <U> U execute...)
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		// The same default query is used here, and mode -5 asks execute for a list with one
		// fragment per row.
		if (query == null) query =  QueryFactory.create(this, null, null, 1000);
		// dirty cast (should be method <U> U execute... )
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	/**
	 * Reads every remaining row from the current cursor position, and each row goes through
	 * getBusinessObject so already cached objects are reused.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayList collection = new ArrayListImpl();
		while (rs.next()) {
			collection.add(getBusinessObject(rs));
		}
		return collection ;
	}
	
	protected Document getDocument(ResultSet resultSet) throws Exception {
		// The result has a "data" root element with one "autorisatiegebruiksgroep" child for each
		// remaining row.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		// The fragment belongs to a fresh "data" document, but the rows are attached to the
		// fragment and not to that document's root.
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider() );
		return documentFragment;
	}
	
	 protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
	 	ConnectionProvider provider = getConnectionProvider();
		Node rec;
		Document document = domImplementation.createDocument("", "data", null);
		ArrayList documentFragmentArrayList = new ArrayListImpl();
		
		// Each row gets its own fragment, and all fragments share one owner document.
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			rec = documentFragment.appendChild(document.createElement("autorisatiegebruiksgroep"));
			addBOFieldsToElement(resultSet, rec, provider);
			documentFragmentArrayList.add((Object) documentFragment);
		}
		return (ArrayList)documentFragmentArrayList;
}
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIterator iterator = new ListIteratorImpl();
		while (rs.next()){
			iterator.add ((Object)getBusinessObject(rs));
		}
		((ListIteratorImpl) iterator).pointer = 0;
		return iterator;
	}

	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Object o;
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			// The key column is read with getObject and turned into a string by concatenation; for
			// example DBId 3 and code "A1" give "-1989339990_3|A1", which must equal the key built
			// in getCachedObjectByPrimaryKey.
			o = cache.get(new String("-1989339990_" + dbd.getDBId() + "|" + 
			rs.getObject(pmd.getFieldName("GebruikersCode", provider))));
			if (o != null) return o;
		}
		// On a cache miss, a new object is built from the row and the value returned by
		// DBPersistenceManager.cache is handed back.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new AutorisatieGebruiksgroep_Impl(dbd, rs);
	}
	
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Node rec;
		// Elements are created with root's owner document so they can be appended to root, whether
		// root is an element or a fragment.
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			rec = root.appendChild(doc.createElement("autorisatiegebruiksgroep"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Each column becomes a child element only when it is non-null and not blank after trimming,
	 * so a missing element means null or whitespace. Text columns are wrapped in CDATA; for
	 * example "  abc " becomes gebruiksnaam containing CDATA "abc". tim_Datum and tim_Tijd are
	 * read as objects and written as plain text through String.valueOf.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		
		if ((s = rs.getString(pmd.getFieldName("tim_Werkstation", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("GebruiksNaam", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("gebruiksnaam")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("GebruikersCode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("gebruikerscode")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("tim_Datum", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("gebruiksgroepcode")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("tim_Tijd", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("tim_Gebruiker", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * The primary key consists of this single attribute, which matches the one-parameter key
	 * methods above.
	 */
	final static String[] keys = { 
		"gebruikersCode", 
	};

	public String[] getKeyNames() { 
		return keys; 
	}

	/**
	 * Metadata for the seven attributes, given in the same order as addBOFieldsToElement, with the
	 * type and Java class supplied as positional arguments. These use camelCase attribute names,
	 * unlike the names looked up in pmd.
	 */
	final static AttributeMeta[] attributes = {
		new FieldMetaImpl("timWerkstation", "timWerkstation", "timWerkstation-short", "timWerkstation-long",
		"text", String.class, 10, 0, null,  "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("gebruiksNaam", "gebruiksNaam", "gebruiksNaam-short", "gebruiksNaam-long",
		"text", String.class, 30, 0, null,  "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("gebruikersCode", "gebruikersCode", "gebruikersCode-short", "gebruikersCode-long",
		"text", String.class, 10, 0, null,  "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("timDatum", "timDatum", "timDatum-short", "timDatum-long",
		"number", int.class, 7, 0, null,  "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("gebruiksgroepcode", "gebruiksgroepcode", "gebruiksgroepcode-short", "gebruiksgroepcode-long",
		"text", String.class, 10, 0, null,  "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("timTijd", "timTijd", "timTijd-short", "timTijd-long",
		"number", int.class, 6, 0, null,  "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("timGebruiker", "timGebruiker", "timGebruiker-short", "timGebruiker-long",
		"text", String.class, 10, 0, null,  "false", "false", "false", "mixed", false, false, null, null),
	};
		
	public AttributeMeta[] getAttributes() { 
		return attributes; 
	}
	
	public Class getClassType() {
		return AutorisatieGebruiksgroep.class;
	}
	
	/**
	 * The key attribute also serves as the name field and, below, as the description field.
	 */
	public String getNameField() { 
		return "gebruikersCode"; 
	}
	
	public String getDescriptionField() { 
		return "gebruikersCode"; 
	}
	
	public String getTextKey() { 
		return "autorisatie-gebruiksgroep"; 
	}
	
	public String getTextKeyShort() { 
		return "autorisatie-gebruiksgroep-short"; 
	}
	
	public String getTextKeyDescription() { 
		return "autorisatie-gebruiksgroep-description"; 
	}
	
	/**
	 * Linear, case-sensitive search on the attribute name, for example "gebruikersCode" and not
	 * "GebruikersCode"; a null or unknown name returns null.
	 */
	public AttributeMeta getAttribute( String name ) {
		if ( attributes==null || name==null )
			return null;
		
		for ( int i=0; i<attributes.length; i++ ) {
			if ( name.equals( attributes[i].getName() ) )
				return attributes[i];
		}
		return null;
	}
	
}
