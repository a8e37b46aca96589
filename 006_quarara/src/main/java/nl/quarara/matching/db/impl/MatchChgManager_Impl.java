/*
 * Stores and loads MatchChg business objects in one database table, with one manager per DBData.
 * Rows are created through MatchChg_Impl.assureStorage, and they are found or deleted by a
 * five-part primary key. Query results come back as objects, lists, iterators or DOM XML. Every
 * SQL builder takes table and column names from the shared static pmd metadata for the current
 * ConnectionProvider. Loaded objects are shared through the global DBPersistenceManager cache,
 * under a string key that getCachedObjectByPrimaryKey and getBusinessObject must build the same
 * way. The query methods run a QueryImplementation with this manager and a mode code, and each one
 * casts the result to its own return type.
 */
package nl.quarara.matching.db.impl;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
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
import nl.quarara.matching.db.MatchChg;
import nl.quarara.matching.db.MatchChgDataBean;
import nl.quarara.matching.db.MatchChgManager;
import nl.quarara.matching.db.MatchChgPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MatchChgManager_Impl
	extends BusinessObjectManager
	implements MatchChgManager
{

	// Application prefix used to look up the default DBData
	private static final String APPLICATION = "mm";
	
	/**
	 * One DOM implementation shared by every XML builder below; each call creates its own Document
	 * from it.
	 */
	private static DOMImplementation domImplementation =  DBConfig.getDOMImplementation();
	/** Used when accessing the Attributes of a BO. */
	private static AttributeAccessor generalAccessor;
	
	private static boolean verbose;
	static 
	{
		generalAccessor = new AttributeAccessor();
		verbose = Log.debug();
	}

	/**
	 * Maps logical field names such as "MatchSource Id" to the real column and table names for a
	 * given ConnectionProvider; every SQL string and result-set read goes through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataMatchChg.getInstance();
	/**
	 * One manager per DBData, keyed by DBData's equals/hashCode; the map lives for the life of the
	 * class.
	 */
	private static Hashtable instances = new Hashtable();

	private DBData dbd;

	/**
	 * Private so that managers are only obtained through getInstance and stay one per DBData.
	 */
	private MatchChgManager_Impl(DBData dbd)
	{		
		this.dbd = dbd;		
	}

	/**
	 * <code>getInstance</code> returns the appropriate BOManager using the default DBData.
	 * 
	 * @return BOManager
	 */
	public static MatchChgManager getInstance()
	{	
		// The DBData is looked up under the "mm" application prefix on every call; the manager
		// itself is reused through the instances map.
		DBData dbd = DBData.getDefaultDBData(APPLICATION);
			
		return getInstance(dbd);		
	}

	/**
	 * <code>getInstance</code> returns the appropriate BOManager using a specified DBData.
	 * 
	 * @param dbd
	 * @return BOManager
	 */
	public static MatchChgManager getInstance(DBData dbd)
	{
		if(dbd==null)
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");

		// Reuses the existing manager when this DBData was seen before; otherwise a new one is
		// built and registered for later calls.
		MatchChgManager_Impl inst = (MatchChgManager_Impl)instances.get(dbd);

		if (inst == null)
		{
			inst = new MatchChgManager_Impl(dbd);
			instances.put(dbd, inst);
		}

   		return inst;
    }
	
    
	public DBData getDBData() {    		
		return dbd;    	
	}
	
	/**
	 * Builds the object from the bean's values; assureStorage makes sure a matching row exists
	 * before the object is returned.
	 */
	public MatchChg create(MatchChgDataBean _dataBean)
			throws Exception {
		
		MatchChg_Impl impl = new MatchChg_Impl(dbd, _dataBean);
		
		impl.assureStorage();
		
		return impl;
	}
		
public MatchChg create(int _matchSourceId, String _applicationID, String _sourceId, String _legacyKey, Timestamp _timestamp)
	throws Exception         
	{
		//First create a BO
		MatchChg_Impl obj = new MatchChg_Impl(dbd, _matchSourceId, _applicationID, _sourceId, _legacyKey, _timestamp);
		//Make sure it exists in the data base
		obj.assureStorage();
		
		//...and return the BO
		return  obj;
	}
    
	/**
	 * Reads the five key columns of the row the cursor is on, so the caller must already have
	 * moved rs onto a row.
	 */
	private MatchChgPK getPK(ResultSet rs) throws Exception{
 
		ConnectionProvider provider= getConnectionProvider();
		provider.getDBMapping();
		MatchChgPK inst = new MatchChgPK();
        
		inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSource Id", provider)));
		 
		inst.setApplicationID(rs.getString(pmd.getFieldName("ApplicationID", provider)));
		 
		inst.setSourceId(rs.getString(pmd.getFieldName("SourceId", provider)));
		 
		inst.setLegacyKey(rs.getString(pmd.getFieldName("LegacyKey", provider)));
		 
		inst.setTimestamp(rs.getTimestamp(pmd.getFieldName("Timestamp", provider)));
		return inst;
	}
    

/**
 * Looks in the cache first, then in the table; only a FinderException (no such row) leads to an
 * insert with the key's five values. Example: a key found in neither place makes getResultSet
 * throw FinderException, so create inserts a new row. Any other exception is passed on.
 */
public MatchChg findOrCreate(MatchChgPK key)
	throws Exception
	{    
		
		MatchChg obj = null;
        try {
			obj = findByPrimaryKey(key);
		} catch (FinderException e) {
			obj = create(key.getMatchSourceId(), key.getApplicationID(), key.getSourceId(), key.getLegacyKey(), key.getTimestamp());
		}
		return  obj;
	}
	
	/**
	 * Same as create(MatchChgDataBean), but the new object is not returned to the caller.
	 */
	public void add (MatchChgDataBean inst)
		throws Exception{

			MatchChg_Impl impl = new MatchChg_Impl(dbd, inst);
			impl.assureStorage();

	}
	
	
public void removeByPrimaryKey(MatchChgPK key)
	throws Exception
	{
         	 
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached object is read before the delete: it is passed to an AtomicDBTransaction to
		// get its connection, and it is evicted afterwards.
		MatchChg cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc;
		if(provider instanceof AtomicDBTransaction){
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		}else{
			dbc = provider.getConnection();
		}		PreparedStatement prep;
		// Prepared statements are cached per connection under this name, so the DELETE text is
		// built only the first time a connection needs it.
		String pskey = "nl.quarara.matching.db.MatchChg.removeByPrimaryKey";
			try {
				//Recover the statement, if previously cached
				prep = dbc.getPreparedStatement(pskey);
				if(prep == null){
				 prep = dbc.getPreparedStatement(pskey,
				"" +
				" DELETE FROM " +
						provider.getPrefix() + pmd.getTableName(provider) +
				" WHERE " +
				pmd.getFieldName("MatchSource Id", provider) + "=? AND " +
				pmd.getFieldName("ApplicationID", provider) + "=? AND " +
				pmd.getFieldName("SourceId", provider) + "=? AND " +
				pmd.getFieldName("LegacyKey", provider) + "=? AND " +
				pmd.getFieldName("Timestamp", provider) + "=?"
				);
				}
				//fill in the parameters just like at CallableStatement
				prep.setInt(1, key.getMatchSourceId());
				// Parameters 1 to 5 must follow the column order of the WHERE clause above:
				// MatchSource Id, ApplicationID, SourceId, LegacyKey, Timestamp.
				prep.setString(2, key.getApplicationID());
				prep.setString(3, key.getSourceId());
				prep.setString(4, key.getLegacyKey());
				prep.setTimestamp(5, key.getTimestamp());
				//and do the operation
				// int returns the number of affected rows
				int x=prep.executeUpdate();
				// Zero deleted rows means no row had this key; the exception leaves the cache
				// untouched.
				if(x==0){
					throw new RemoveException("Key not found");
				}
				//erase from the cache, if cached
				if(cachedObject != null){
					// Eviction happens only after the row is really gone, so a failed delete keeps
					// the cached object.
					DBPersistenceManager.removeFromCache(cachedObject);
				}
			}catch (SQLException e){
				// JSQLExceptions are rethrown without being logged here; other SQLExceptions are
				// logged first.
				if (!(e instanceof JSQLException)) {
					Log.error(e.getMessage());
				}
				throw e;
			}finally {
				// The connection goes back to the provider on success and on failure alike.
				provider.returnConnection(dbc);
			}
	}
	
/**
 * Takes the cached instance if there is one. Otherwise getResultSet leaves the cursor on the
 * matching row, and getBusinessObject reads that row and caches the new object. The result set is
 * closed in finally; a failure while closing is only logged.
 */
public MatchChg findByPrimaryKey(MatchChgPK key)
	throws Exception{

		// see if the BO is already in the cache
		MatchChg matchChg = getCachedObjectByPrimaryKey(key);
		if (matchChg != null) {
			return matchChg;
		}
		
		ResultSet rs = null;
		try{
		
			rs = getResultSet(key);
			return (MatchChg)getBusinessObject(rs);
		
		} 
		
		finally{
			try{
				if (rs != null)rs.close();
			}catch (Exception e){
				Log.error(e.getMessage());
			}
		}
	

	}
    
	/*
	 * Returns the result set positioned on the row with the given key.
	 * */
	public ResultSet getResultSet(MatchChgPK key) throws Exception{
		ResultSet rs = null;
		// The cache name differs from the delete statement's, so each of the two SQL texts gets
		// its own cached statement per connection.
		String pskey = "nl.quarara.matching.db.MatchChg.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		PreparedStatement prep;
			try {
				//Recover the statement, if previously cached
				prep = dbc.getPreparedStatement(pskey);
				if(prep == null){
				 prep = dbc.getPreparedStatement(pskey,
				" SELECT " +
				"* " +
				" FROM " +
						provider.getPrefix() + pmd.getTableName(provider) +
				" WHERE " +
				pmd.getFieldName("MatchSource Id", provider) + "=? AND " +
				pmd.getFieldName("ApplicationID", provider) + "=? AND " +
				pmd.getFieldName("SourceId", provider) + "=? AND " +
				pmd.getFieldName("LegacyKey", provider) + "=? AND " +
				pmd.getFieldName("Timestamp", provider) + "=?"
				);
				}
			//fill in the parameters just like at CallableStatement
			prep.setInt(1, key.getMatchSourceId());
			// Same parameter order as in removeByPrimaryKey, matching the WHERE clause column
			// order.
			prep.setString(2, key.getApplicationID());
			prep.setString(3, key.getSourceId());
			prep.setString(4, key.getLegacyKey());
			prep.setTimestamp(5, key.getTimestamp());
			//and do the operation
			prep.executeQuery();
			rs = prep.getResultSet();
			// This next() moves the cursor onto the first row, so callers read the row directly
			// and must not call next() again. An empty result closes the set and throws
			// FinderException, which findOrCreate depends on.
			if(rs.next()==false){
				rs.close();
				throw new FinderException("Key not found");
			}						
			}catch (SQLException e){
				if (!(e instanceof JSQLException)) {
					Log.error(e.getMessage());
				}
				throw e;
			}finally {
				provider.returnConnection(dbc);
			}	
		return rs;
	}
	
	
	public MatchChg getCachedObjectByPrimaryKey(MatchChgPK key) throws Exception {
		
		Cache cache = DBPersistenceManager.getCache();
		// With no cache configured this gives null, so findByPrimaryKey always goes to the
		// database.
		if (cache == null) return null;
		
		// This key must be built exactly like the one in getBusinessObject (same prefix, '_', DB
		// id, then the five key values in the same order, each after a '|'), or objects cached
		// from query results are never found here.
		StringBuffer b = new StringBuffer();
		// BO UID (so that a cache entry for a MatchChg BO is not mistaken
		//for an entry for a (say) Purchase Order)
		b.append("-1155517216");
		//database ID
		b.append('_');
		// The DB id keeps entries for the same key in different databases apart. Example: DB id 3
		// and key (7, "AP", "S1", "L9", ts) give the prefix, then "_3|7|AP|S1|L9|", then
		// ts.toString(). A null key value is appended as the text "null".
		b.append(dbd.getDBId());
		//unique parameters
		b.append('|').append(key.getMatchSourceId());
		b.append('|').append(key.getApplicationID());
		b.append('|').append(key.getSourceId());
		b.append('|').append(key.getLegacyKey());
		b.append('|').append(key.getTimestamp());		
		
		Object o = cache.get(new String(b.toString()));
			return (MatchChg)o;
		}
	


public ConnectionProvider getConnectionProvider() throws Exception {
	
	// The provider is fetched anew on each call for this manager's DBData; callers take
	// connections from it and must return them to it.
	return DBPersistenceManager.getConnectionProvider(dbd);
	}
		
		
	public PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}





/**
 * fromClause is the SET part, written in object-query terms. It is joined to whereClause before
 * translation. Example: "rate=1" and "currency='EUR'" translate "rate=1 WHERE currency='EUR'",
 * which is appended after "UPDATE <table> SET ". Returns the affected row count. Cached objects
 * are neither updated nor evicted.
 */
public int generalUpdate(String fromClause, String whereClause)
	throws Exception
{ 

	ConnectionProvider provider = getConnectionProvider();
	provider.getDBMapping();
	DBConnection dbc = provider.getConnection();
	String update = null;
	try
	{
	update = "UPDATE " +
			provider.getPrefix() + pmd.getTableName(provider) +
			" SET " +
			QueryTranslator.translateObjectQuery(fromClause+ " WHERE "+whereClause, pmd, provider);
	return dbc.executeUpdate(update);
	}catch(SQLException e)	{
		Log.error(e.getMessage());		
		throw e;
	}
	finally
	{
		provider.returnConnection(dbc);
	}


}

/**
 * The where text is translated from object-query terms and appended after "DELETE FROM <table>
 * WHERE ". Returns the affected row count. The cache is not touched, so cached objects for deleted
 * rows stay in it.
 */
public int generalDelete(String where)
	throws Exception
{ 
	ConnectionProvider provider = getConnectionProvider();
	provider.getDBMapping();
	DBConnection dbc = provider.getConnection();
	String delete = null;
	try
	{
		delete = "DELETE FROM " +
			provider.getPrefix() + pmd.getTableName(provider) +
			" WHERE " +
			QueryTranslator.translateObjectQuery(where, pmd, provider);
		return dbc.executeUpdate(delete);
	}catch(SQLException e){
		Log.error(e.getMessage());		
		throw e;
	}
	finally{
		provider.returnConnection(dbc);
	}


}

public MatchChg getFirstObject(Query query)
	throws Exception
{
	// A null query becomes a default query from QueryFactory.create().
	if(query==null){
		// Initial Query set-up
		query = QueryFactory.create();
	}
	// The caller's limit is saved, forced to 1 for this run, and restored in finally, so the
	// passed-in query comes back unchanged even when execution fails.
	int prevMax = query.getMaxObjects();
	query.setMaxObjects(1);
	try{
		// Mode 0 gives back a single object (or null); the other query methods use -1 to -5 for
		// their own result types.
		MatchChg o = (MatchChg)((QueryImplementation)query).execute(this, (short) 0);
		return o;
	}catch(Exception e){
		throw e;
	}
	finally{
		query.setMaxObjects(prevMax);
	}
}


public Collection getCollection(Query query) throws Exception {
	// A null query is replaced by a default query built for this manager, with 1000 as its last
	// argument.
	if(query==null){
		// Initial Query set-up
		query = QueryFactory.create(this, null, null, 1000);
	}
	QueryImplementation queryImpl = (QueryImplementation)query;
	// Mode -1 is read back as a Collection.
	Collection elts = (Collection)queryImpl.execute(this, (short) -1);
	return elts;
	
	}
		
public ListIterator getListIterator(Query query) throws Exception {
	if(query==null){
		// Initial Query set-up
		query = QueryFactory.create(this, null, null, 1000);
	}
	QueryImplementation queryImpl = (QueryImplementation)query;
	// Mode -2 is read back as a ListIterator.
	ListIterator elts = (ListIterator)queryImpl.execute(this, (short) -2);
	return elts;
	}
	
public Document getDocument(Query query) throws Exception {
	if(query==null){
		// Initial Query set-up
		query = QueryFactory.create(this, null, null, 1000);
	}
	QueryImplementation queryImpl = (QueryImplementation)query;
	// Mode -3 is read back as a DOM Document.
	Document elt = (Document)queryImpl.execute(this, (short) -3);
	return elt;

}
	
public DocumentFragment getDocumentFragment(Query query) throws Exception {
	if(query==null){
		// Initial Query set-up
		query = QueryFactory.create(this, null, null, 1000);
	}
	QueryImplementation queryImpl = (QueryImplementation)query;
	// Mode -4 is read back as a DocumentFragment.
	DocumentFragment elt = (DocumentFragment)queryImpl.execute(this, (short) -4);
	return elt;
}

public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
	if(query==null){
		// Initial Query set-up
		query = QueryFactory.create(this, null, null, 1000);
	}
	QueryImplementation queryImpl = (QueryImplementation)query;
	// Mode -5 is read back as an ArrayList of fragments.
	ArrayList elt = (ArrayList)queryImpl.execute(this, (short) -5);
	return elt;
}

		
/**
 * Reads from the current cursor position to the end, one object per row. Each row goes through
 * getBusinessObject, so objects already in the cache are reused. An empty result set gives an
 * empty list.
 */
protected Collection getCollection(ResultSet rs) throws Exception{
		ArrayListImpl impl = new ArrayListImpl();
	while (rs.next()){
		impl.add(getBusinessObject(rs));
	}

	return impl;
}
	/** Returns the query result as an XML Document. */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		// The root element is always "data", with one "matchchg" child per row added by
		// collectResultElements.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception{
		// The owning document is needed only to create nodes; the fragment holds the "matchchg"
		// records and is not attached to the document's tree.
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment,	getConnectionProvider());
		return documentFragment;
	}

/** 
 * Returns the query result as an ArrayList of DocumentFragments.
 */

protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {	
	// All fragments share one owner Document, so nodes can be moved between them without being
	// imported.
	ConnectionProvider provider = getConnectionProvider();
	Document document = domImplementation.createDocument("", "data", null);		
	ArrayListImpl documentFragmentList = new ArrayListImpl();
	while(resultSet.next()){
		DocumentFragment documentFragment = document.createDocumentFragment();
		// Each fragment holds exactly one "matchchg" element for its row.
		Node rec = documentFragment.appendChild(document.createElement("matchchg"));		
		addBOFieldsToElement(resultSet, rec, provider);
		documentFragmentList.add(documentFragment);
	}	
	return documentFragmentList;
}

protected ListIterator getListIterator(ResultSet rs) throws Exception{
	ListIteratorImpl impl = new ListIteratorImpl();
	while (rs.next()){
		impl.add(getBusinessObject(rs));
	}

	// pointer is set to 0 after filling, so iteration starts at the first object.
	impl.pointer = 0;	
	return impl;
}

/**
 * Builds the same cache key as getCachedObjectByPrimaryKey, but from the current row's column
 * values. A hit returns the shared instance, so a row loaded twice gives the same object.
 */
protected Object getBusinessObject(ResultSet rs)
	throws Exception{

		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider(); 
			
				StringBuffer b = new StringBuffer();
		//		 BO UID (so that a cache entry for a MatchChg BO is not mistaken
		//		 for an entry for a (say) Purchase Order)
				b.append("-1155517216");
		//		database ID
				b.append('_');
				b.append(dbd.getDBId());
		//		unique parameters
				b.append('|').append(rs.getObject(pmd.getFieldName("MatchSource Id", provider)));
		       b.append('|').append(rs.getObject(pmd.getFieldName("ApplicationID", provider)));
		       b.append('|').append(rs.getObject(pmd.getFieldName("SourceId", provider)));
		       b.append('|').append(rs.getObject(pmd.getFieldName("LegacyKey", provider)));
		       b.append('|').append(rs.getObject(pmd.getFieldName("Timestamp", provider)));
			Object o = cache.get(new String(b.toString()));
			if (o != null) {
		
				return o;
			}
		}
	
	// Runs on a cache miss or when no cache exists. The new object is passed to
	// DBPersistenceManager.cache and its return value is returned.
	return DBPersistenceManager.cache(createBusinessObject(rs));

}







private Object createBusinessObject(ResultSet rs)
	throws Exception{
	
	// MatchChg_Impl reads its fields from the row the cursor is on now.
	return new MatchChg_Impl(dbd, rs);
}


		  private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider)	throws Exception{
			  Document doc = root.getOwnerDocument();
			  
		// Iterates from the current cursor position, appending one "matchchg" element per row to
		// root, which may be an element or a fragment.
		while (rs.next()){

			Node rec = root.appendChild(doc.createElement("matchchg"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}


	/**
	 * Static, so it can run without a manager; it still needs a provider to resolve column names.
	 * Each of the eleven columns becomes a lowercase child element, in a fixed order. Null values
	 * and values that are blank after trimming get no element. Numbers and timestamps become text
	 * nodes through String.valueOf; strings become CDATA sections. Example: a Creditor of "  " is
	 * left out, and a Rate of 1.5 gives a rate element with text "1.5".
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider)	
	throws Exception{
	
	provider.getDBMapping();
	Document doc = rec.getOwnerDocument();
	Object o = null;
	String s = null;			
		
	// getObject is used for the int key column so that SQL NULL gives null and the element is
	// skipped, where getInt would give 0.
	if((o = rs.getObject(pmd.getFieldName("MatchSource Id", provider))) != null &&
			(s = String.valueOf(o).trim()).length() > 0){

			rec.appendChild(doc.createElement("matchsourceid")).appendChild (doc.createTextNode(s));
	}

	if((s = rs.getString(pmd.getFieldName("ApplicationID", provider))) != null &&
			(s = s.trim()).length() > 0){

			rec.appendChild(doc.createElement("applicationid")).appendChild(doc.createCDATASection(s));
	}

	if((s = rs.getString(pmd.getFieldName("SourceId", provider))) != null &&
			(s = s.trim()).length() > 0){

			rec.appendChild(doc.createElement("sourceid")).appendChild(doc.createCDATASection(s));
	}

	if((s = rs.getString(pmd.getFieldName("LegacyKey", provider))) != null &&
			(s = s.trim()).length() > 0){

			rec.appendChild(doc.createElement("legacykey")).appendChild(doc.createCDATASection(s));
	}

	if((s = rs.getString(pmd.getFieldName("Creditor", provider))) != null &&
			(s = s.trim()).length() > 0){

			rec.appendChild(doc.createElement("creditor")).appendChild(doc.createCDATASection(s));
	}

	if((o = rs.getBigDecimal(pmd.getFieldName("AmtToMatch", provider))) != null &&
			(s = String.valueOf(o).trim()).length() > 0){

			rec.appendChild(doc.createElement("amttomatch")).appendChild (doc.createTextNode(s));
	}

	if((o = rs.getBigDecimal(pmd.getFieldName("AmtToMatchF", provider))) != null &&
			(s = String.valueOf(o).trim()).length() > 0){

			rec.appendChild(doc.createElement("amttomatchf")).appendChild (doc.createTextNode(s));
	}

	if((s = rs.getString(pmd.getFieldName("Currency", provider))) != null &&
			(s = s.trim()).length() > 0){

			rec.appendChild(doc.createElement("currency")).appendChild(doc.createCDATASection(s));
	}

	if((o = rs.getBigDecimal(pmd.getFieldName("Rate", provider))) != null &&
			(s = String.valueOf(o).trim()).length() > 0){

			rec.appendChild(doc.createElement("rate")).appendChild (doc.createTextNode(s));
	}

	// The Timestamp's toString form is written as text, with no extra formatting.
	if((o = rs.getTimestamp(pmd.getFieldName("Timestamp", provider))) != null &&
			(s = String.valueOf(o).trim()).length() > 0){

			rec.appendChild(doc.createElement("timestamp")).appendChild (doc.createTextNode(s));
	}

	if((s = rs.getString(pmd.getFieldName("User", provider))) != null &&
			(s = s.trim()).length() > 0){

			rec.appendChild(doc.createElement("user")).appendChild(doc.createCDATASection(s));
	}


	}

	/**
	 * Returns a new ExecutableQuery 
	 */
	public ExecutableQuery getExecutableQuery() {
		// Gives a new query bound to this manager, ready to be filled in and executed.
		return QueryFactory.create(this);
	}

	/**
	 * Key property names in the same order as the primary-key columns in every WHERE clause and
	 * cache key above.
	 */
	static final String[] keys =                new  String[] {"matchSourceId","applicationID","sourceId","legacyKey","timestamp"};
	public String[] getKeyNames() {
		return keys;
	}     
              	
	
		/**
		 * Field metadata, one entry per column in the same order as the XML elements, with label
		 * keys for display.
		 */
		static final AttributeMeta[] attributes = new AttributeMeta[] {
			new FieldMetaImpl("matchSourceId", "Label.match-source--id", "Label.match-source--id-short", "Label.match-source--id-description", "number", int.class, 3, 0, "0", "false","false", "false", "",
			true, false, 
			null, null), 
			
			new FieldMetaImpl("applicationID", "Label.application-id", "Label.application-id-short", "Label.application-id-description", "text", String.class, 3, 0, null, "false","false", "false", "mixed",
			false, false, 
			null, null), 
			
			new FieldMetaImpl("sourceId", "Label.source-id", "Label.source-id-short", "Label.source-id-description", "text", String.class, 10, 0, null, "false","false", "false", "mixed",
			false, false, 
			null, null), 
			
			new FieldMetaImpl("legacyKey", "Label.legacy-key", "Label.legacy-key-short", "Label.legacy-key-description", "text", String.class, 70, 0, null, "false","false", "false", "mixed",
			false, false, 
			null, null), 
			
			new FieldMetaImpl("creditor", "Label.creditor", "Label.creditor-short", "Label.creditor-description", "text", String.class, 30, 0, null, "false","false", "false", "mixed",
			false, false, 
			null, null), 
			
			new FieldMetaImpl("amtToMatch", "Label.amt-to-match", "Label.amt-to-match-short", "Label.amt-to-match-description", "decimal", BigDecimal.class, 15, 5, "0.00", "false","false", "false", "",
			false, false, 
			null, null), 
			
			new FieldMetaImpl("amtToMatchF", "Label.amt-to-matchf", "Label.amt-to-matchf-short", "Label.amt-to-matchf-description", "decimal", BigDecimal.class, 15, 5, "0.00", "false","false", "false", "",
			false, false, 
			null, null), 
			
			new FieldMetaImpl("currency", "Label.currency", "Label.currency-short", "Label.currency-description", "text", String.class, 5, 0, null, "false","false", "false", "mixed",
			false, false, 
			null, null), 
			
			new FieldMetaImpl("rate", "Label.rate", "Label.rate-short", "Label.rate-description", "decimal", BigDecimal.class, 15, 9, "0.00", "false","false", "false", "",
			false, false, 
			null, null), 
			
			new FieldMetaImpl("timestamp", "Label.timestamp", "Label.timestamp-short", "Label.timestamp-description", "timestamp", Timestamp.class, 0, 0, "0000-00-00 00:00:00", "false","false", "false", "",
			false, false, 
			null, null), 
			
			new FieldMetaImpl("user", "Label.user", "Label.user-short", "Label.user-description", "text", String.class, 10, 0, null, "false","false", "false", "mixed",
			false, false, 
			null, null)			
		};
  
    public AttributeMeta[] getAttributes(){
	    return attributes;
    }

    public Class getClassType(){
	    return MatchChg.class;
    }

    /**
     * The timestamp field serves as both the name field and the description field.
     */
    public String getNameField(){
	    return "timestamp";
    }

    public String getDescriptionField(){
	    return "timestamp";
    }

    public String getTextKey(){
	    return "Label.match-chg";
    }

    public String getTextKeyShort(){
	    return "Label.match-chg-short";
    }

    public String getTextKeyDescription(){
	    return "Label.match-chg-description";
    }

	/**
	 * Linear, case-sensitive search by property name. A null name or no match gives null. Example:
	 * "rate" finds the rate entry, but "Rate" gives null.
	 */
	public AttributeMeta getAttribute(String attributeName){
		if(attributes==null || attributeName == null)return null;
		for(int i=0;i<attributes.length;i++){
			if(attributeName.equals(attributes[i].getName()))return attributes[i];
		}
		return null;
	}	
	
}  //  eof
