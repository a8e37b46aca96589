/*
 * Stores and reads rows of one table whose primary key has four parts: an int source id and three
 * strings, the application id, the source id and the legacy key. Callers can create rows, find
 * them by key, delete them, update or delete them in bulk, and turn query results into business
 * objects, collections, list iterators or DOM XML. One manager exists per DBData and is kept in a
 * shared static table. Each database call borrows a connection from that DBData's
 * ConnectionProvider and returns it in a finally block. Key lookups check the persistence cache
 * first, and objects built from rows are cached under a key string that
 * getCachedObjectByPrimaryKey and getBusinessObject must build identically.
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
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorDataBean;
import nl.quarara.matching.db.MatchDtaHorManager;
import nl.quarara.matching.db.MatchDtaHorPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *	Manager implementation for entity <code>MatchDtaHor</code>.
 */
public class MatchDtaHorManager_Impl extends BusinessObjectManager implements MatchDtaHorManager {	
	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument getInstance to pick
	 * the default database settings.
	 */
	private static final String APPLICATION = "mm";
	/**
	 * Shared DOM factory that creates the owner documents for every XML result of getDocument,
	 * getDocumentFragment and getDocumentFragmentArrayList.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps the logical names used here, such as "MatchSourceId", to the real table and column
	 * names for a given provider. It is static so the static addBOFieldsToElement can use it
	 * without a manager instance.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataMatchDtaHor.getInstance();
	/**
	 * Holds one manager per DBData, so repeated getInstance calls for the same DBData return the
	 * same object. Lookup uses DBData's equals and hashCode.
	 */
	private static Hashtable instances = new Hashtable();
	/**
	 * Database settings this manager was created for. They are used for the connection provider,
	 * for the id inside cache keys and by every MatchDtaHor_Impl it constructs.
	 */
	private DBData dbd = null;


	/**
	 * Private so that managers are only obtained through getInstance, which keeps the
	 * one-per-DBData rule in the instances table.
	 */
	private MatchDtaHorManager_Impl(DBData dbData) {
		super();
		dbd = dbData;
	}
	
	/**
	 * Shortcut for the manager bound to the default DBData of the "mm" application.
	 */
	public static MatchDtaHorManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}
	
	/**
	 * A null DBData is rejected here with a clear message, because Hashtable would otherwise throw
	 * a NullPointerException on the lookup. On a miss the new manager is stored before it is
	 * returned, so the next call with an equal DBData gets the same instance.
	 */
	public static MatchDtaHorManager getInstance(DBData dbd) {
		if (dbd == null)
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		MatchDtaHorManager_Impl inst = (MatchDtaHorManager_Impl)instances.get(dbd);	
		if (inst == null) {
			inst = new MatchDtaHorManager_Impl(dbd);	
			instances.put(dbd, inst);	
		}
		return inst;		
	}
	
	public DBData getDBData() {
		return dbd;
	}

	
	/* (non-Javadoc)
	 * @see nl.quarara.matching.db.MatchDtaHorManager#create(MatchDtaHorDataBean)
	 */
	public MatchDtaHor create(MatchDtaHorDataBean bean) throws Exception {
		// Builds the business object from the bean and calls assureStorage before returning it.
		// The caller gets an object that has already gone through storage, not a detached bean.
		MatchDtaHor_Impl impl = new MatchDtaHor_Impl(dbd, bean);
		impl.assureStorage();
		return impl;	
	}

	/* (non-Javadoc)
	 * @see nl.quarara.matching.db.MatchDtaHorManager#create(int, String, String, String)
	 */
	public MatchDtaHor create(int _matchSourceId,  
		String _applicationId,  String _sourceId,  String _legacyKey) throws Exception {
		// Same as create(bean), but the object is built from the four primary key parts only.
		// findOrCreate uses this when no row is found.
		MatchDtaHor_Impl obj = new MatchDtaHor_Impl(dbd, _matchSourceId, _applicationId, _sourceId, _legacyKey);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Reads the four key columns from the row the cursor is currently on and does not move the
	 * cursor. The column names come from pmd, so they follow the provider's mapping rather than
	 * fixed names.
	 */
	private MatchDtaHorPK getPK(ResultSet rs) throws Exception {
    	ConnectionProvider provider = getConnectionProvider();
    	provider.getDBMapping();
    	MatchDtaHorPK inst = new MatchDtaHorPK();
    	inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
    	inst.setApplicationId(rs.getString(pmd.getFieldName("ApplicationId", provider)));
    	inst.setSourceId(rs.getString(pmd.getFieldName("SourceId", provider)));
    	inst.setLegacyKey(rs.getString(pmd.getFieldName("LegacyKey", provider)));
    	return inst;
	}
	/* (non-Javadoc)
	 * @see nl.quarara.matching.db.MatchDtaHorManager#findOrCreate(MatchDtaHorPK)
	 */
	public MatchDtaHor findOrCreate(MatchDtaHorPK key) throws Exception {
		MatchDtaHor obj;
		// findByPrimaryKey signals a missing row with FinderException, either from getResultSet or
		// from further down, and only that exception leads to creating a new row from the key
		// parts. Any other failure, such as an SQLException, propagates unchanged.
		try {
			obj = findByPrimaryKey(key);
		} catch (FinderException e) {
			obj = create(key.getMatchSourceId(), key.getApplicationId(), key.getSourceId(), key.getLegacyKey());
		}
		return obj;
	}

	/* (non-Javadoc)
	 * @see nl.quarara.matching.db.MatchDtaHorManager#add(MatchDtaHorDataBean)
	 */
	public void add(MatchDtaHorDataBean inst) throws Exception {
		// Does the same work as create(bean) but discards the resulting object, for callers that
		// only need the row stored.
		MatchDtaHor_Impl impl = new MatchDtaHor_Impl(dbd, inst);
    	impl.assureStorage();
	}

	/* (non-Javadoc)
	 * @see nl.quarara.matching.db.MatchDtaHorManager#removeByPrimaryKey(MatchDtaHorPK)
	 */
	public void removeByPrimaryKey(MatchDtaHorPK key) throws Exception {
		// Deletes exactly the row matching all four key parts and then evicts any cached object
		// for it. It throws RemoveException if no row was deleted.
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached object is looked up before the delete for two reasons: an AtomicDBTransaction
		// needs it to pick the connection for the update, and it must be removed from the cache
		// afterwards. It may be null when nothing is cached.
		MatchDtaHor cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc = null;
		// Inside an atomic transaction the connection comes from the transaction, tied to the
		// object being changed. Otherwise a plain pooled connection is used.
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		} else {
		   	dbc = provider.getConnection();
		}
		// Identifies this prepared statement on the connection. It must differ from the keys of
		// other statements, or a cached statement with different SQL would be reused.
		String pskey = "nl.quarara.matching.db.MatchDtaHor.removeByPrimaryKey";
		try {
			PreparedStatement prep = (PreparedStatement)dbc.getPreparedStatement(pskey);
			// The SQL is built and prepared only the first time this connection sees the key.
			// Later calls reuse the prepared statement and only rebind the parameters.
			if (prep == null) {
				prep = (PreparedStatement)dbc.getPreparedStatement(pskey,
						" DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
						" WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=?" +
						" AND " + pmd.getFieldName("ApplicationId", provider) + "=?" +
						" AND " + pmd.getFieldName("SourceId", provider) + "=?" +
						" AND " + pmd.getFieldName("LegacyKey", provider) + "=?");
			}		
			// Parameters are bound in the same order as the WHERE conditions: source id,
			// application id, source id string, legacy key.
			prep.setInt(1, key.getMatchSourceId());
			prep.setString(2, key.getApplicationId());
			prep.setString(3, key.getSourceId());
			prep.setString(4, key.getLegacyKey());
			int x = prep.executeUpdate();  
			// Zero affected rows means no row had this key, so the cache is left untouched and
			// RemoveException is thrown.
			if (x == 0) 
				throw new RemoveException("Key not found");
			// Eviction happens only after the delete succeeded, so a failed delete leaves the
			// cached object in place.
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);	
			}
		}
		catch(SQLException e) {
			// Errors of the JSQLException type are rethrown without being logged here; all other
			// SQL errors are logged first. Both kinds are rethrown.
			if (!((Object) e instanceof JSQLException))
					Log.error(e.getMessage());
			throw e;
		} finally {
			// Runs on success and on every exception path, so the borrowed connection is always
			// handed back to the provider.
			provider.returnConnection(dbc);
		}
	}

	/* (non-Javadoc)
	 * @see nl.quarara.matching.db.MatchDtaHorManager#findByPrimaryKey(MatchDtaHorPK)
	 */
	public MatchDtaHor findByPrimaryKey(MatchDtaHorPK key) throws Exception {
		// The cache is checked first, so an object already loaded for this DBData is returned as
		// the same instance without touching the database.
		MatchDtaHor matchDtaHor = getCachedObjectByPrimaryKey(key);
		if (matchDtaHor != null)
			return matchDtaHor;

		ResultSet rs = null;
		try {
			// getResultSet returns the result set already positioned on the matching row, which is
			// why getBusinessObject can read it without calling next.
			rs = getResultSet(key);
			return (MatchDtaHor)getBusinessObject(rs);
		} finally {
			// The result set is closed whether or not building the object succeeded. A failure
			// while closing is only logged, so it cannot hide the result or the original
			// exception.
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
	 * Selects all columns of the row with this exact four-part key. It advances the cursor to that
	 * row before returning and throws FinderException when there is none.
	 */
	public ResultSet getResultSet(MatchDtaHorPK key) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.matching.db.MatchDtaHor.findByPrimaryKey1";
		Object inst = null;

		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = (PreparedStatement)dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = (PreparedStatement)dbc.getPreparedStatement(pskey,
						" SELECT * " +		
						" FROM " + provider.getPrefix() + pmd.getTableName(provider) +
						" WHERE " + pmd.getFieldName("MatchSourceId", provider) + "=?" +
						" AND " + pmd.getFieldName("ApplicationId", provider) + "=?" +
						" AND " + pmd.getFieldName("SourceId", provider) + "=?" +
						" AND " + pmd.getFieldName("LegacyKey", provider) + "=?");
			}		
			prep.setInt(1, key.getMatchSourceId());
			prep.setString(2, key.getApplicationId());
			prep.setString(3, key.getSourceId());
			prep.setString(4, key.getLegacyKey());
			prep.executeQuery();
			rs = prep.getResultSet();
			// Moving to the first row both tests for existence and positions the cursor for the
			// caller. On a miss the result set is closed here, because the caller never receives
			// it.
			if (!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}
		}
		catch(SQLException e) {
			if (!((Object) e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}

 	/**
 	 * Looks in the persistence cache for an object of this type with the given key.
 	 */
	public MatchDtaHor getCachedObjectByPrimaryKey(MatchDtaHorPK key) throws Exception {
		// With no persistence cache configured, nothing can be cached, so null is returned and
		// callers fall back to the database.
		Object o = null;
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null)
			return null;
		// The cache key is the fixed numeric prefix, an underscore, the database id, then the four
		// key parts, each after a "|". It must match the key built in getBusinessObject character
		// for character, or cached objects are never found. For example, database id "1", source
		// id 7 and parts "AB", "S1", "K9" give the suffix "1|7|AB|S1|K9".
		o = cache.get(new String("" + 189100988 + "_" + (dbd.getDBId()) + "|" + key.getMatchSourceId() + "|" +key.getApplicationId() + "|" +key.getSourceId() + "|" +key.getLegacyKey()));
		return (MatchDtaHor)o;
	}

	/**
	 * Resolves the provider for this manager's DBData on each call, not once, so every operation
	 * asks DBPersistenceManager for the provider in effect at that moment.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception{
	    return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the datamapping <code>PersistenceMetaData</code> for <code>MatchDtaHor</code>
	 */
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/* (non-Javadoc)
	 * @see nl.quarara.matching.db.MatchDtaHorManager#generalUpdate(String, String)
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
	  	// Updates every row that matches the object-level WHERE clause and returns the number of
	  	// rows changed.
	  	ConnectionProvider provider = getConnectionProvider();
	  	provider.getDBMapping();
	  	DBConnection dbc = provider.getConnection();
		try {
			// The SET and WHERE parts are joined with " WHERE " and translated together from
			// object names to column names. For example, setClause "state=1" and whereClause
			// "journal1=5" are passed as "state=1 WHERE journal1=5" and appended after "SET ".
			// This bypasses the cache, so cached objects keep their old values.
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;			
		} finally {
			provider.returnConnection(dbc);	
		}
	}

	/* (non-Javadoc)
	 * @see nl.quarara.matching.db.MatchDtaHorManager#generalDelete(String)
	 */
	public int generalDelete(String whereClause) throws Exception {
	  	// Deletes every row matching the translated WHERE clause and returns the number of rows
	  	// deleted. Like generalUpdate, it does not evict any cached objects.
	  	ConnectionProvider provider = getConnectionProvider();
	  	provider.getDBMapping();
	  	DBConnection dbc = provider.getConnection();
		try {
			// Only the WHERE part goes through QueryTranslator. The table name is the provider
			// prefix followed by the mapped table name.
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;			
		} finally {
			provider.returnConnection(dbc);	
		}
	}

	/**
	 * @return <code>MatchDtaHor</code> - only the first one if more are found
	 */
	public MatchDtaHor getFirstObject(Query query) throws Exception {
		// A null query is replaced by a default QueryFactory query, so the method can be called
		// with no criteria and returns the first row of the table.
		if (query == null)
			query = QueryFactory.create();
		// The caller's limit is saved and forced to 1 so only one object is fetched. The finally
		// block restores it, leaving the caller's Query as it was, even when execute fails.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			// Code 0 is passed to execute and the result is cast to a single MatchDtaHor.
			return (MatchDtaHor)((QueryImplementation)query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}

	/**
 	 * @return <code>Collection</code> of <code>MatchDtaHor</code> - empty if none found
*/
	public Collection getCollection(Query query) throws Exception {
		// A null query becomes a default query built for this manager with no criteria and the
		// argument 1000. Code -1 is passed and the result is cast to a Collection.
		if (query == null)
			query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (java.util.Collection)queryImpl.execute(this, (short) -1);
	}

	/**
	 * @return <code>ListIterator</code> of <code>MatchDtaHor</code> - empty if none found
	 */
	public ListIterator getListIterator(Query query) throws Exception {
		// Same default query as getCollection. Code -2 is passed and the result is cast to a
		// ListIterator.
		if (query == null)
			query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (ListIterator)queryImpl.execute(this, (short) -2);
	}

	/**
	 * @return <code>Document</code> with a &lt;data&gt; root for each row in the resultset, a &lt;matchdtahor&gt; node is added as child.
	 */ 
	public Document getDocument(Query query) throws Exception {
		// Same default query. Code -3 is passed and the result is cast to a DOM Document.
		if (query == null)
			query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (org.w3c.dom.Document)queryImpl.execute(this, (short) -3);
	}

	/**
	 * @return <code>DocumentFragment</code> with for each row in the resultset a &lt;matchdtahor&gt; node is added.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		// Same default query. Code -4 is passed and the result is cast to a DocumentFragment.
		if (query == null)
			query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (DocumentFragment)queryImpl.execute(this, (short) -4);
	}

	/**
	 * @return <code>ArrayList</code> of <code>DocumentFragment</code>s with for each row a &lt;matchdtahor&gt; node is added.
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		// Same default query. Code -5 is passed and the result is cast to an ArrayList of
		// DocumentFragments.
		if (query == null)
			query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (ArrayList)queryImpl.execute(this, (short) -5);
	}

	/**
	 * Reads from the current cursor position to the end, calling next before each row, so a fresh
	 * result set yields every row in order. Each row goes through getBusinessObject, which returns
	 * the cached instance when one exists.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next())
			impl.add(getBusinessObject(rs));
		return impl;
	}	

	protected Document getDocument(ResultSet resultSet) throws Exception {
    	// The document's root element is <data>, and collectResultElements appends one
    	// <matchdtahor> child per row. An empty result set gives a document with an empty <data>
    	// root.
    	Document document  = domImplementation.createDocument("","data",null);
    	Element root = ((Document)document).getDocumentElement();
    	collectResultElements(resultSet,root,getConnectionProvider());
    	return document;    
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
    	// The <data> document here serves only as the owner that creates nodes. The rows are
    	// appended to the fragment, not to the document's root.
    	Document document  = domImplementation.createDocument("","data",null);
    	DocumentFragment documentFragment = document.createDocumentFragment();
    	collectResultElements(resultSet,documentFragment,getConnectionProvider());
    	return documentFragment; 
	}

	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {

		final String tagName = "matchdtahor";

		// One owner document is created for the whole list, so all fragments share it and can be
		// imported or appended together.
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("","data",null);
    	ArrayListImpl impl = new ArrayListImpl();
    
		while (resultSet.next()) {
    		// Each row gets its own fragment holding a single <matchdtahor> element. The list
    		// therefore has exactly one fragment per row and is empty when there are no rows.
    		DocumentFragment documentFragment = document.createDocumentFragment();
    		Node rec = documentFragment.appendChild(document.createElement(tagName));
    		addBOFieldsToElement(resultSet,rec,provider);
    		impl.add(documentFragment);
    	}

		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		// Rows are added in result order through the iterator's add method, which moves its
		// position past each added element.
		ListIterator iterator = new ListIteratorImpl();
		// After filling, the position is reset to 0 so the caller's first next returns the first
		// row.
		while (rs.next())
			iterator.add(getBusinessObject(rs));
		((ListIteratorImpl)iterator).pointer = 0;
		return iterator;
	}

	/**
	 * Reads the row the cursor is on without moving it. The cache key is built from the row's
	 * column values in the same format as getCachedObjectByPrimaryKey, so a row and a key for the
	 * same record meet on one cached instance.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			Object o = null;
		    ConnectionProvider provider = getConnectionProvider();
			// The column values become text through string concatenation. They must print exactly
			// as the key getters do, for example source id 7 as "7", or a row will not find the
			// object cached by key.
			o = cache.get(new String("" + 189100988 + "_" + (dbd.getDBId()) + "|" + rs.getObject(pmd.getFieldName("MatchSourceId", provider)) + "|" +rs.getObject(pmd.getFieldName("ApplicationId", provider)) + "|" +rs.getObject(pmd.getFieldName("SourceId", provider)) + "|" +rs.getObject(pmd.getFieldName("LegacyKey", provider))));
			if (o != null)
				return o;
		}				
		// On a cache miss a new object is built from the row, and what DBPersistenceManager.cache
		// returns is handed back to the caller.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	/**
	 * The MatchDtaHor_Impl constructor reads its fields from the current row of the result set.
	 */
	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new MatchDtaHor_Impl(dbd, rs);		
	}

	/**
	 * Appends one <matchdtahor> element per remaining row under root, creating the elements with
	 * root's owner document. This works whether root is a document element or a fragment.
	 */
	private void collectResultElements(ResultSet rs,Node root,ConnectionProvider provider) throws Exception {
    	Document doc = root.getOwnerDocument();
    	final String tagName = "matchdtahor";
		while (rs.next()) {
    		Node rec = root.appendChild(doc.createElement(tagName));
    		addBOFieldsToElement(rs,rec, provider);
    	}	
	}

	/**
	 * Adds one child element per column of the current row, named by the column's logical name in
	 * lower case. A column is written only when it is non-null and non-blank after trimming. For
	 * example, a null or all-space ApplicationId adds no <applicationid>, while "  S1 " becomes
	 * <sourceid> holding "S1". It is static, so row data can be turned into XML without a manager.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
    	// The int key column is read as an Object and written as plain text, for example
    	// <matchsourceid>7</matchsourceid>.
    	if ((o = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
    	// String columns are wrapped in CDATA sections, so characters such as < or & in the data
    	// need no escaping in the output.
    	if ((s = rs.getString(pmd.getFieldName("ApplicationId", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("applicationid")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("SourceId", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("sourceid")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("AB", provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("ab")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("LegacyKey", provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("legacykey")).appendChild(doc.createCDATASection(s));
		if ((s = rs.getString(pmd.getFieldName("GroupKey", provider))) != null && (s = s.trim()).length() > 0)
			rec.appendChild(doc.createElement("groupkey")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value01", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value01")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value02", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value02")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value03", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value03")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value04", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value04")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value05", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value05")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value06", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value06")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value07", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value07")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value08", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value08")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value09", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value09")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value10", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value10")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value11", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value11")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value12", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value12")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value13", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value13")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value14", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value14")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("Value15", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("value15")).appendChild(doc.createCDATASection(s));
    	if ((s = rs.getString(pmd.getFieldName("DocumentId", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("documentid")).appendChild(doc.createCDATASection(s));
    	// Decimal columns are written as BigDecimal.toString text, keeping the scale the database
    	// returns. For example, an amount read as 12.50000 is written as "12.50000".
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtToMatch", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amttomatch")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtToMatchF", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amttomatchf")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtMatched", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtmatched")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtMatchedF", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtmatchedf")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtSettled", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtsettled")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtSettledF", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtsettledf")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtMatchable", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtmatchable")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtMatchableF", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtmatchablef")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAccepted", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtaccepted")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedF", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtacceptedf")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedPrice", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtacceptedprice")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedRate", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtacceptedrate")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtWrittenOff", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtwrittenoff")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmtWrittenOffF", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amtwrittenofff")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("QtyToMatch", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("qtytomatch")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("QtyMatched", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("qtymatched")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("QtyMatchable", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("qtymatchable")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("QtySettled", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("qtysettled")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("Price", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("price")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("Rate", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("rate")).appendChild(doc.createTextNode(s));
    	if ((s = rs.getString(pmd.getFieldName("Currency", provider))) != null && (s = s.trim()).length() > 0) 
			rec.appendChild(doc.createElement("currency")).appendChild(doc.createCDATASection(s));
    	// Numeric and boolean columns read with getObject are written as the value's toString text
    	// in a plain text node, not in CDATA.
    	if ((o = rs.getObject(pmd.getFieldName("Journal1", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("journal1")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getObject(pmd.getFieldName("Journal1State", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("journal1state")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getObject(pmd.getFieldName("Journal2", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("journal2")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getObject(pmd.getFieldName("Journal2State", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("journal2state")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getObject(pmd.getFieldName("ExtendedValues", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("extendedvalues")).appendChild(doc.createTextNode(s));
    	// Timestamps are written in Timestamp.toString form, for example "2000-01-31 13:45:00.0".
    	if ((o = rs.getTimestamp(pmd.getFieldName("CreationTime", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("creationtime")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getTimestamp(pmd.getFieldName("ProcessTime", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("processtime")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getObject(pmd.getFieldName("Changed", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("changed")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getObject(pmd.getFieldName("Note", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("note")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getObject(pmd.getFieldName("State", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("state")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getObject(pmd.getFieldName("CurrencyChanged", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("currencychanged")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getObject(pmd.getFieldName("Journal3State", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("journal3state")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getObject(pmd.getFieldName("Journal3", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("journal3")).appendChild(doc.createTextNode(s));
    	if ((o = rs.getBigDecimal(pmd.getFieldName("AmountReValue", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
			rec.appendChild(doc.createElement("amountrevalue")).appendChild(doc.createTextNode(s));
	}

	/* (non-Javadoc)
	 * @see nl.quarara.matching.db.MatchDtaHorManager#getExecutableQuery()
	 */
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}
	
	/**
	 * Logical names of the four primary key parts, in the same order as the SQL parameters and the
	 * parts of the cache key.
	 */
	final static String[] keys = { "matchSourceId","applicationId","sourceId","legacyKey" };
	public String[] getKeyNames() {
		return keys;
	}
	
	/**
	 * Field metadata for every column, in the same order in which addBOFieldsToElement writes the
	 * columns. Each entry pairs a logical name with its label text keys, a type name, a Java class
	 * and size figures: for example 15 and 5 on most decimals, and 15 and 9 on rate.
	 */
	final static AttributeMeta[] attributes = {
		new FieldMetaImpl("matchSourceId","Label.match-source-id","Label.match-source-id-short","Label.match-source-id-description","number",int.class,3,0,"0","false","false","true","",true,false,null,null),
		new FieldMetaImpl("applicationId","Label.application-id","Label.application-id-short","Label.application-id-description","text",String.class,3,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("sourceId","Label.source-id","Label.source-id-short","Label.source-id-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("aB","Label.ab","Label.ab-short","Label.ab-description","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("legacyKey","Label.legacy-key","Label.legacy-key-short","Label.legacy-key-description","text",String.class,70,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("groupKey","Label.group-key","Label.group-key-short","Label.group-key-description","text",String.class,50,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value01","Label.value01","Label.value01-short","Label.value01-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value02","Label.value02","Label.value02-short","Label.value02-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value03","Label.value03","Label.value03-short","Label.value03-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value04","Label.value04","Label.value04-short","Label.value04-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value05","Label.value05","Label.value05-short","Label.value05-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value06","Label.value06","Label.value06-short","Label.value06-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value07","Label.value07","Label.value07-short","Label.value07-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value08","Label.value08","Label.value08-short","Label.value08-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value09","Label.value09","Label.value09-short","Label.value09-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value10","Label.value10","Label.value10-short","Label.value10-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value11","Label.value11","Label.value11-short","Label.value11-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value12","Label.value12","Label.value12-short","Label.value12-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value13","Label.value13","Label.value13-short","Label.value13-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value14","Label.value14","Label.value14-short","Label.value14-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value15","Label.value15","Label.value15-short","Label.value15-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("documentId","Label.document-id","Label.document-id-short","Label.document-id-description","text",String.class,32,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("amtToMatch","Label.amt-to-match","Label.amt-to-match-short","Label.amt-to-match-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtToMatchF","Label.amt-to-matchf","Label.amt-to-matchf-short","Label.amt-to-matchf-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtMatched","Label.amt-matched","Label.amt-matched-short","Label.amt-matched-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtMatchedF","Label.amt-matchedf","Label.amt-matchedf-short","Label.amt-matchedf-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtSettled","Label.amt-settled","Label.amt-settled-short","Label.amt-settled-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtSettledF","Label.amt-settledf","Label.amt-settledf-short","Label.amt-settledf-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtMatchable","Label.amt-matchable","Label.amt-matchable-short","Label.amt-matchable-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtMatchableF","Label.amt-matchablef","Label.amt-matchablef-short","Label.amt-matchablef-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtAccepted","Label.amt-accepted","Label.amt-accepted-short","Label.amt-accepted-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtAcceptedF","Label.amt-acceptedf","Label.amt-acceptedf-short","Label.amt-acceptedf-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtAcceptedPrice","Label.amt-accepted-price","Label.amt-accepted-price-short","Label.amt-accepted-price-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtAcceptedRate","Label.amt-accepted-rate","Label.amt-accepted-rate-short","Label.amt-accepted-rate-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtWrittenOff","Label.amt-written-off","Label.amt-written-off-short","Label.amt-written-off-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtWrittenOffF","Label.amt-written-offf","Label.amt-written-offf-short","Label.amt-written-offf-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("qtyToMatch","Label.qty-to-match","Label.qty-to-match-short","Label.qty-to-match-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("qtyMatched","Label.qty-matched","Label.qty-matched-short","Label.qty-matched-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("qtyMatchable","Label.qty-matchable","Label.qty-matchable-short","Label.qty-matchable-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("qtySettled","Label.qty-settled","Label.qty-settled-short","Label.qty-settled-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("price","Label.price","Label.price-short","Label.price-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("rate","Label.rate","Label.rate-short","Label.rate-description","decimal",BigDecimal.class,15,9,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("currency","Label.currency","Label.currency-short","Label.currency-description","text",String.class,5,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("journal1","Label.journal1","Label.journal1-short","Label.journal1-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("journal1State","Label.journal1-state","Label.journal1-state-short","Label.journal1-state-description","number",int.class,1,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("journal2","Label.journal2","Label.journal2-short","Label.journal2-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("journal2State","Label.journal2-state","Label.journal2-state-short","Label.journal2-state-description","number",int.class,1,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("extendedValues","Label.extended-values","Label.extended-values-short","Label.extended-values-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null),
		new FieldMetaImpl("creationTime","Label.creation-time","Label.creation-time-short","Label.creation-time-description","timestamp",Timestamp.class,0,0,"0000-00-00 00:00:00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("processTime","Label.process-time","Label.process-time-short","Label.process-time-description","timestamp",Timestamp.class,0,0,"0000-00-00 00:00:00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("changed","Label.changed","Label.changed-short","Label.changed-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null),
		new FieldMetaImpl("note","Label.note","Label.note-short","Label.note-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null),
		new FieldMetaImpl("state","Label.state","Label.state-short","Label.state-description","number",int.class,2,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("currencyChanged","Label.currency-changed","Label.currency-changed-short","Label.currency-changed-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null),
		new FieldMetaImpl("journal3State","Label.journal3-state","Label.journal3-state-short","Label.journal3-state-description","number",int.class,1,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("journal3","Label.journal3","Label.journal3-short","Label.journal3-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("amountReValue","Label.amount-re-value","Label.amount-re-value-short","Label.amount-re-value-description","decimal",BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
	};
	
	public AttributeMeta[] getAttributes() {
		return attributes;
	}
	
	/**
	 * The interface type of the objects this manager produces, as opposed to the MatchDtaHor_Impl
	 * class it actually instantiates.
	 */
	public Class getClassType() {
		return MatchDtaHor.class;
	}
	
	/**
	 * The legacy key part is reported as the field that names an object, and getDescriptionField
	 * returns the same field.
	 */
	public String getNameField() {
		return "legacyKey";
	}
	
	public String getDescriptionField() {
		return "legacyKey";
	}
	
	/**
	 * Label key for the entity as a whole. The short and description keys follow the same
	 * "Label.match-dta-hor" pattern as the per-field labels.
	 */
	public String getTextKey() {
		return "Label.match-dta-hor";
	}
		
	public String getTextKeyShort() {
		return "Label.match-dta-hor-short";
	}
	
	public String getTextKeyDescription() {
		return "Label.match-dta-hor-description";
	}

	/**
	 * Linear search by exact, case-sensitive name, so "legacyKey" is found but "LegacyKey" returns
	 * null. A null name also returns null.
	 */
	public AttributeMeta getAttribute(String name) {
		if (attributes != null && name != null) {
			for (int i=0; i<attributes.length; i++) {
				if (name.equals(attributes[i].getName()))
					return attributes[i];
			}			
		}
		return null;
	}
}
