/*
 * Stores, finds, deletes and queries MatchSource rows for one database per manager instance, and
 * turns query results into objects, lists, iterators or DOM XML. Managers are kept per DBData in a
 * static Hashtable, so getInstance hands back the same manager for the same database. Key lookups
 * check the shared persistence cache first, then run a prepared SELECT or DELETE built from table
 * and column names that the static metadata pmd resolves for the current connection provider.
 * Query results flow from QueryImplementation.execute back into the protected ResultSet methods,
 * which build objects through getBusinessObject or XML through addBOFieldsToElement. The static
 * keys and attributes arrays describe the fields to the vegas metadata layer.
 */
package nl.quarara.matching.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceDataBean;
import nl.quarara.matching.db.MatchSourceManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;

/**
 * Implementation of the Manager for MatchSource objects.
*/
public class MatchSourceManager_Impl extends nl.quarara.jsql.sql.BusinessObjectManager 
	implements nl.quarara.matching.db.MatchSourceManager 
{
	/** Application code used to get the default database. */

	private final static String APPLICATION = "mm";

	// the implementation of org.w3c.dom.DOMImplementation used to create DOM documents
	private static org.w3c.dom.DOMImplementation domImplementation = nl.quarara.jsql.DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();



	private static boolean verbose = nl.quarara.jeelog.Log.debug();

	/**
	 * Shared by every manager instance and by the static addBOFieldsToElement. It turns attribute
	 * names such as "MatchSourceId" into the table and column names for a given
	 * ConnectionProvider, so each SQL string and each column read here goes through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataMatchSource.getInstance();



	// Hashtable to store the managers in (one for each database)
	private static java.util.Hashtable instances = new java.util.Hashtable();



	/**
	 * Fixed at construction. It picks the connection provider in getConnectionProvider, is passed
	 * to every new MatchSource_Impl, and its getDBId is part of each cache key, so one key value
	 * in two databases gives two separate cache entries.
	 */
	private nl.quarara.jsql.DBData dbd; // the database on which the manager works





	


	/** 
	 * Private constructor to be called by getInstance().
	 *
	 * @param	dbd	The database on which the manager works.
	 */
	private MatchSourceManager_Impl(nl.quarara.jsql.DBData dbd) 
	{
		// Only getInstance(DBData) calls this, after it has checked that dbd is not null, so dbd
		// is never null on a constructed manager.
		this.dbd = dbd;
	}

	/** 
	 * Returns the manager for the default database.
	 *
	 * @return 	Interface MatchSourceManager instance to provide access to all operations defined
	 * 			in <code>MatchSourceManager</code>.
	 *
	 */
	public static MatchSourceManager getInstance() 
	{
		// Resolves the default DBData for the APPLICATION code and goes through the same registry.
		// A caller that uses the default and a caller that passes an equal DBData therefore share
		// one manager.
		return getInstance(nl.quarara.jsql.DBData.getDefaultDBData(APPLICATION));
	}

	/** 
	 * Returns the manager for a database other than the default.
	 *
	 * @param	dbd	The database on which the manager works.
	 * @return 	Interface MatchSourceManager instance to provide access to all operations defined
	 * 			in <code>MatchSourceManager</code> to be executed on the database specified by <code>dbd</code>.
	 * @exception IllegalArgumentException	Thrown when dbd is null.
	 */
	public static MatchSourceManager getInstance(nl.quarara.jsql.DBData dbd) 
	{
		// The check comes first because Hashtable.get throws NullPointerException for a null key.
		// Callers get a clearer IllegalArgumentException instead.
		if ( dbd == null ) 
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		// The lookup uses DBData's equals and hashCode, so two distinct DBData objects that
		// compare equal map to the same manager.
		MatchSourceManager_Impl inst = (MatchSourceManager_Impl) instances.get(dbd);
		if (inst == null)
		{
			// On the first request for a database the manager is created and registered. Every
			// later request for an equal DBData returns that same instance from the table.
			inst = new MatchSourceManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}
	
	/**
	 * Returns the database this manager was built for, which is the same object used as its
	 * registry key and in its cache keys.
	 */
	public nl.quarara.jsql.DBData getDBData()
	{
		return dbd;
	}



	/**
	 * Create a new MatchSource object from the given DataBean and store it.
	 *
	 * @param _MatchSourceDB The DataBean used to create the object.
	 *            
	 * @throws Exception when the create fails.
	 * @return A MatchSource object or one of its subtypes.
	*/
	public MatchSource create(MatchSourceDataBean _MatchSourceDB) throws Exception
	{
		// Builds the object for this manager's database from the bean and calls assureStorage on
		// it before returning. Any exception from either step propagates to the caller, and
		// nothing is returned.
		MatchSource_Impl _matchSource = new MatchSource_Impl(dbd, _MatchSourceDB);
		_matchSource.assureStorage();
		return (MatchSource) _matchSource;
	}

	/**
	 * Create a new MatchSource object with the given key and store it.
	 * @param _matchSourceId The matchSourceId.
	 * @throws Exception if creation of the MatchSource has failed.
	 * @return A MatchSource object or one of its subtypes.
	 */
	public MatchSource create(int _matchSourceId) throws Exception

	{
		// Same as the bean version, but the new object is built from the key alone. It is the
		// create path that findOrCreate falls back to when the key is not found.
		MatchSource_Impl _matchSource = new MatchSource_Impl(dbd, _matchSourceId);
		_matchSource.assureStorage();
		return (MatchSource) _matchSource;
	}

	
	/**
	 * Method to read the primary key of a MatchSource row from a ResultSet.
	 *
	 * @param	_rs	the ResultSet positioned on the MatchSource row
	 * @return Integer containing primary key of the MatchSource object
	 * @exception Exception thrown by a JDBC call 
	*/
	private Integer getPK(ResultSet _rs) throws Exception 
	{
		ConnectionProvider conProv = getConnectionProvider();
		conProv.getDBMapping();
		Integer pk = new Integer(_rs.getInt(pmd.getFieldName("MatchSourceId",conProv)));
		return pk;
	}
	
	/**
	 * Find an MatchSource object by the specified information. If the object
	 * is not found by primary key, it is created.
	 * @param _matchSourceId The matchSourceId.
	 * @throws Exception when the find or create fails.
	 * @return A MatchSource object or one of its subtypes.
	*/
	public MatchSource findOrCreate(int _matchSourceId) throws Exception
	{
		MatchSource _matchSource;
		try 
		{
			// If the key is in the cache, the cached object is returned without touching the
			// database. Otherwise getResultSet runs the SELECT, and it throws FinderException when
			// no row matches.
			_matchSource = findByPrimaryKey(_matchSourceId);
		} 
		catch (nl.quarara.jsql.exception.FinderException e) 
		{
			// Only FinderException leads here. For example, with key 7 missing from both the cache
			// and the table, getResultSet throws FinderException and create(7) stores and returns
			// a new object. SQL errors and other exceptions are not caught and propagate.
			_matchSource = create(_matchSourceId);
		}
		// The result is either the object that was found, possibly the cached instance, or the
		// newly created one. It is never null on a normal return.
		return _matchSource;
	}

	

	/**
	 * Creates and stores a new MatchSource object from the given DataBean.
	 *
	 * @param _MatchSourceDB The dataBean to create the object.
	 * @exception Exception when the add fails.
	 */
	public void add (MatchSourceDataBean _MatchSourceDB) throws Exception
	{
		// Does the same work as create(MatchSourceDataBean) but does not return the object.
		// Callers that need the stored instance should use create.
		MatchSource_Impl _matchSource = new MatchSource_Impl(dbd, _MatchSourceDB);
		_matchSource.assureStorage();
	}
	
	/**  
	 * Removes the specified MatchSource object from the ConnectionProvider.
	 *
	 * @param _matchSourceId matchSourceId
	 * @exception Exception when the remove fails.
	 */
	public void removeByPrimaryKey(Integer _matchSourceId) throws Exception
	{
		// Unboxes the key and delegates to the int version. A null Integer throws
		// NullPointerException here, whereas findByPrimaryKey(Integer) and getResultSet(Integer)
		// return null for a null key.
		removeByPrimaryKey(_matchSourceId.intValue());
	}
	
	/**  
	 * Removes the specified MatchSource object from the ConnectionProvider.
	 *
	 * @param _matchSourceId matchSourceId
	 * @exception Exception Thrown when specified object does not exist.
	 */
	public void removeByPrimaryKey(int _matchSourceId) throws Exception
	{
		ConnectionProvider conProv = getConnectionProvider();
		conProv.getDBMapping();
		// The cached instance, if there is one, is fetched before the delete for two reasons. It
		// is passed to the transaction when a connection is requested, and it is evicted after the
		// row is gone. It is null when there is no cache or the key is not cached.
		MatchSource removeObject = getCachedObjectByPrimaryKey(_matchSourceId);
		DBConnection _conn;
		// An AtomicDBTransaction provider is asked for a connection tied to the object being
		// updated. Any other provider hands out a plain connection. In the transactional case
		// removeObject may be null when the key was not cached.
		if (conProv instanceof AtomicDBTransaction) 
		{
			_conn = ((AtomicDBTransaction)conProv).getConnectionForUpdate((BusinessObject_Impl) removeObject);
		} 
		else 
		{
			_conn = conProv.getConnection();
		}
		// This key names the DELETE statement cached on the connection. The first use on a
		// connection builds and registers the statement, and later calls reuse it. The key differs
		// from the one used for the SELECT in getResultSet, so the two statements never collide.
		String pskey = "nl.quarara.matching.db.MatchSource.removeByPrimaryKey";
		try 
		{	
			PreparedStatement _prep = _conn.getPreparedStatement(pskey);
			if ( _prep == null )
			{
				// Builds "DELETE FROM <prefix><table> WHERE <key column>=?" from the provider's
				// prefix and the names pmd resolves. The key value is bound as the single
				// parameter, not spliced into the text.
				_prep = _conn.getPreparedStatement(pskey," DELETE FROM "+conProv.getPrefix() + pmd.getTableName(conProv) + " WHERE " + pmd.getFieldName("MatchSourceId",conProv) + "=?");
			}
			_prep.setInt(1,_matchSourceId);
			// executeUpdate returns the number of deleted rows. Zero means no row had this key, so
			// the method throws RemoveException and the cache is left untouched.
			int x = _prep.executeUpdate();
			if (x == 0)
			{
				throw new nl.quarara.jsql.exception.RemoveException("Key not found");
			}
			// Eviction happens only after at least one row was deleted. After that,
			// getCachedObjectByPrimaryKey and getBusinessObject can no longer hand out the removed
			// object.
			if ( removeObject != null )
			{
				nl.quarara.jsql.DBPersistenceManager.removeFromCache(removeObject);
			}
		}
		catch (SQLException e) 
		{
			// Exceptions of type JSQLException are rethrown without being logged here. Any other
			// SQLException is logged first, and in both cases the exception reaches the caller
			// unchanged.
			if (!(e instanceof nl.quarara.jsql.exception.JSQLException)) 
			{
				nl.quarara.jeelog.Log.error(e.getMessage());
			}
			throw e; // throw SQLException
		} 
		finally 
		{
			// Runs on success, on RemoveException and on SQL errors alike, so the connection taken
			// above always goes back to the same provider.
			conProv.returnConnection(_conn);
		}
	}

	/**
	 * Finds the specified MatchSource object.
	 * 
	 *
	 * @param _matchSourceId matchSourceId
	 * @return The handle of the object.
	 * @exception Exception when the findByPrimaryKey fails.
	 */
	public MatchSource findByPrimaryKey (Integer _matchSourceId) throws Exception
	{
		// A null key gives null rather than an exception, unlike removeByPrimaryKey(Integer).
		if (_matchSourceId==null)
		{
			return null;
		}
		return findByPrimaryKey(_matchSourceId.intValue());
	}
	
	/**
	 * Finds the specified MatchSource object.<br />
	 *
	 * @param _matchSourceId matchSourceId
	 * @return The handle of the object.
	 * @exception Exception when the findByPrimaryKey fails.
	 */
	public MatchSource findByPrimaryKey (int _matchSourceId) throws Exception
	{
		// The cache is checked first, so a cached key costs no query and callers get the same
		// instance that is already in use.
		MatchSource _matchSource = getCachedObjectByPrimaryKey(_matchSourceId);
		if ( _matchSource != null )
		{
			return _matchSource;
		}
		ResultSet _rs = null;
		try 
		{	
			// getResultSet has already called next() and left the cursor on the matching row,
			// which lets getBusinessObject read that row without moving the cursor. When no row
			// exists, getResultSet throws FinderException and nothing is built.
			_rs = getResultSet (_matchSourceId);
			return (MatchSource) getBusinessObject(_rs);
		} 
		finally
		{
			// The result set is closed in the finally block whether the object was built or an
			// exception was thrown.
			if (_rs != null) 
			{
				try 
				{
					// A failure while closing is only logged. It does not replace the returned
					// object or the exception already in flight.
					_rs.close();
				} 
				catch (Exception e) 
				{
					nl.quarara.jeelog.Log.error(e.getMessage());
				}
			}
		}
	}
	
	/**
	 * Executes a sql query to get the resultset of the specified MatchSource object.
	 * 
	 *
	 * @param _matchSourceId matchSourceId
	 * @return The ResultSet of the object refered.
	 * @exception Exception when the getResultSet fails.
	 */
	public ResultSet getResultSet(Integer _matchSourceId) throws Exception
	{
		// A null key returns null here instead of running a query.
		if (_matchSourceId==null)
		{
			return null;
		}
		return getResultSet(_matchSourceId.intValue());
	}

	/**
	 * Executes a sql query to get the ResultSet of the specified MatchSource object.
	 * 
	 *
	 * @param _matchSourceId matchSourceId
	 * @return The ResultSet of the object refered.
	 * @exception Exception when the getResultSet fails.
	 */
	public ResultSet getResultSet(int _matchSourceId) throws Exception
	{
		ResultSet _rs = null;
		// Names the SELECT statement cached on each connection. It is distinct from the key used
		// by removeByPrimaryKey, so each statement is prepared once per connection and then
		// reused.
		String pskey = "nl.quarara.matching.db.MatchSource.findByPrimaryKey1";
		MatchSource_Impl _matchSource = null;
		ConnectionProvider conProv = getConnectionProvider();
		conProv.getDBMapping();
		DBConnection _conn = null;

			// The connection is taken outside the try block, so returnConnection in the finally
			// block only runs once a connection was actually obtained.
			_conn = conProv.getConnection();

		try 
		{	
			PreparedStatement _prep = _conn.getPreparedStatement(pskey);
			if ( _prep == null )
			{
				// Builds "SELECT * FROM <prefix><table> WHERE <key column>=?". It selects all
				// columns so that createBusinessObject and addBOFieldsToElement can read any field
				// from the row.
				_prep = _conn.getPreparedStatement(pskey," SELECT * "+" FROM "+conProv.getPrefix() + pmd.getTableName(conProv) + " WHERE " + pmd.getFieldName("MatchSourceId",conProv) + "=?");
			}
			_prep.setInt(1,_matchSourceId);
			// The return value of executeQuery is not used. The result set is fetched from the
			// statement on the next line instead.
			_prep.executeQuery();
			_rs = _prep.getResultSet();
			// Advances to the first matching row. Callers get the set already positioned on that
			// row and must read it without calling next() first. An empty result closes the set
			// and throws FinderException, and findOrCreate relies on that exception.
			if (!_rs.next()) 
			{
				_rs.close();
				throw new nl.quarara.jsql.exception.FinderException("Key not found");
			}
		}
		catch (SQLException e) 
		{
			if (!(e instanceof nl.quarara.jsql.exception.JSQLException)) 
			{
				nl.quarara.jeelog.Log.error(e.getMessage());
			}
			// JSQLException is rethrown without logging, and any other SQLException is logged
			// first, as in removeByPrimaryKey. FinderException thrown above is not caught by this
			// block unless it is itself an SQLException.
			throw e; // throw SQLException
		} 
		finally 
		{
			// The connection is handed back to the provider on every path, including the
			// FinderException path.
			conProv.returnConnection(_conn);
		}
		return _rs;
	}
	
	
	/**
	 * Gets a cached object
	 *
	 * @param _matchSourceId matchSourceId
	 * @return The MatchSource object refered.
	 * @exception Exception when the getCachedObjectByPrimaryKey fails.
	 */
	public MatchSource getCachedObjectByPrimaryKey (int _matchSourceId) throws Exception
	{
		// When no cache is configured, the method returns null and every lookup falls through to
		// the database.
		Cache cache = nl.quarara.jsql.DBPersistenceManager.getCache();
		if ( cache == null )
		{
			return null;
		}
		// The cache key is a fixed prefix, then the database id, "|" and the key. For example,
		// database id 1 and key 42 give the prefix followed by "1|42". The key built in
		// getBusinessObject must produce exactly the same string, or cached objects will not be
		// found.
		Object o = cache.get(new String("614556445_"+dbd.getDBId()+ "|" +_matchSourceId));
		// The cast holds because only getBusinessObject, through DBPersistenceManager.cache, puts
		// objects under this key prefix. A missing key gives null.
		return (MatchSource) o;
	}
	
	

	/*
	 * Get the connection provider for the database implied by dbd.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception 
	{
		// The provider is resolved anew on each call from dbd, so every database operation here
		// uses the provider configured for this manager's database.
		return nl.quarara.jsql.DBPersistenceManager.getConnectionProvider(dbd);
	}
	
	/**
	 * Returns the same static metadata that every instance shares, regardless of which database
	 * the manager serves.
	 */
	public PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}
	


	public int generalUpdate(String setClause, String whereClause) throws Exception
	{
		ConnectionProvider conProv = getConnectionProvider();
		conProv.getDBMapping();
		DBConnection _conn = conProv.getConnection();	
		try
		{
			// The set clause and the where clause are joined with " WHERE " and translated
			// together from object-query terms into SQL by QueryTranslator. The result is then
			// prefixed with "UPDATE <prefix><table> SET ". For example, set "state=1" and where
			// "matchSourceId=5" are translated as one string, "state=1 WHERE matchSourceId=5".
			String update = "UPDATE "+conProv.getPrefix() + pmd.getTableName(conProv)+" SET "+QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause,pmd,conProv);
			// The statement runs as plain text rather than as a prepared statement. The return
			// value is the row count reported by the connection.
			return _conn.executeUpdate(update);
		}
		catch (SQLException e) 
		{
			// Unlike the key-based methods, this logs every SQLException, JSQLException included,
			// before rethrowing it.
			nl.quarara.jeelog.Log.error(e.getMessage());
			throw e;
		}
		finally 
		{
			conProv.returnConnection(_conn);
		}
	}
	
	public int generalDelete(String whereClause) throws Exception
	{
		ConnectionProvider conProv = getConnectionProvider();
		conProv.getDBMapping();
		DBConnection _conn = conProv.getConnection();
		try
		{
			// Only the where clause is translated through QueryTranslator against pmd, then
			// appended after "DELETE FROM <prefix><table> WHERE ". The method returns the number
			// of deleted rows.
			String delete = "DELETE FROM "+conProv.getPrefix() + pmd.getTableName(conProv)+" WHERE "+QueryTranslator.translateObjectQuery(whereClause,pmd,conProv);
			return _conn.executeUpdate(delete);
		}
		catch (SQLException e) 
		{
			// Every SQLException is logged and rethrown, and the finally block still returns the
			// connection.
			nl.quarara.jeelog.Log.error(e.getMessage());
			throw e;
		}
		finally 
		{
			conProv.returnConnection(_conn);
		}
	}
	



	//
	// Query methods
	//
	
	public MatchSource getFirstObject(Query query) throws Exception
	{
		if (query == null)
		{
			// A null query is replaced with a default query from QueryFactory.create(), so callers
			// can ask for the first object without building a query.
			query = nl.quarara.jsql.QueryFactory.create();
		}
		// The caller's limit is saved and then set to 1, so execution needs at most one object.
		// The saved value is restored in the finally block.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try
		{
			// Each public query method passes its own short code to execute (0 here, -1 to -5
			// below) and casts the result to the type it returns. This one casts to MatchSource.
			Object object = ((QueryImplementation) query).execute(this,(short) 0);

			return (MatchSource)object;
		}
		catch ( Exception e )
		{
			throw e;
		}
		finally 
		{
			// Restoring the previous limit in finally means the caller's Query object comes back
			// unchanged, even when execute throws.
			query.setMaxObjects(prevMax);
		}
	}
	
	/**
	 * Get the MatchSource objects which corresponds to the given <code>nl.quarara.jsql.Query</code>
	 *
	 * @return a collection of objects, if the query has yield no results the collection is empty.
	 * @exception Exception when the getCollection fails.
	 */
	public java.util.Collection getCollection(nl.quarara.jsql.Query query) throws Exception
	{
		if ( query == null )
		{
			// A null query is replaced by a default query bound to this manager, built with the
			// same arguments (this, null, null, 1000) as in the other collection-style methods.
			query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -1 and a cast to Collection. The document says an empty result gives an empty
		// collection, not null.
		return (java.util.Collection) queryImpl.execute(this, (short) -1);
	}
	
	/**
	 * Get a list iterator over the MatchSource objects which correspond to the given <code>nl.quarara.jsql.Query</code>.
	 *
	 * @return a ListIterator
	 * @exception Exception when the getListIterator fails.
	 */
	public java.util.ListIterator getListIterator(nl.quarara.jsql.Query query) throws Exception
	{
		if (query == null)
		{
			// Same default query as getCollection when none is given.
			query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -2 and a cast to ListIterator.
		return (java.util.ListIterator) queryImpl.execute(this, (short) -2);
	}
	
	/**
	 * Get an org.w3c.dom.Document with all MatchSource objects accordingly the given query.
	 *
	 * @return an org.w3c.dom.Document
	 * @exception Exception when the getDocument fails.
	 */
	public org.w3c.dom.Document getDocument(Query query) throws Exception
	{
		if ( query == null )
		{
			// Same default query when none is given.
			query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -3 and a cast to Document.
		return (org.w3c.dom.Document) queryImpl.execute(this, (short) -3);
	}
	
	/**
	 * Get an org.w3c.dom.DocumentFragment with all MatchSource objects accordingly the given query.
	 *
	 * @return an org.w3c.dom.DocumentFragment
	 * @exception Exception when the getDocumentFragment fails.
	 */
	public org.w3c.dom.DocumentFragment getDocumentFragment(Query query) throws Exception
	{
		if ( query == null )
		{
			// Same default query when none is given.
			query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -4 and a cast to DocumentFragment.
		return (org.w3c.dom.DocumentFragment) queryImpl.execute(this, (short) -4);
	}
	
	/**
	 * Get an array of org.w3c.dom.DocumentFragments with all MatchSource objects accordingly the given query.
	 *
	 * @return 	ArrayList of org.w3c.dom.DocumentFragments
	 * @exception Exception when the getDocumentFragmentArrayList fails.
	 */
	public java.util.ArrayList getDocumentFragmentArrayList(Query query) throws Exception
	{
		if ( query == null )
		{
			// Same default query, built here through the imported QueryFactory name.
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Code -5 and a cast to ArrayList.
		return (java.util.ArrayList) queryImpl.execute(this, (short) -5);
	}
	
	/**
	 * Get a collection of MatchSource objects based on the ResultSet.
	 * This method is used by <code>QueryImpl</code> to collect the objects.
	 * <br><i>This method should only be called directly if you know what you're doing!</i>
	 *
	 * @return A collection of MatchSource objects, if the specified query
	 * 			does not return a result the returned collection is empty.
	 */
	protected java.util.Collection getCollection(ResultSet rs) throws Exception
	{
		
		// Reads every row from the current cursor position to the end. An empty result set gives
		// an empty list.
		ArrayListImpl alimpl = new ArrayListImpl();
		while (rs.next()) 
		{
			// Each row goes through getBusinessObject, so a key already in the cache yields the
			// cached instance rather than a second copy.
			alimpl.add(getBusinessObject(rs));
		}
		return (java.util.Collection) alimpl;
	}
	
	/**
	 * Get an org.w3c.dom.Document with all MatchSource objects accordingly the given resultSet.
	 * This method is used by <code>QueryImplementation</code> to collect data as an XML document.
	 * <br><i>This method should only be called directly if you know what you're doing!</i>
	 *
	 * @return an org.w3c.dom.Document
	 */
	protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws Exception
	{
		// A new document with root element "data" is made for each call, through the DOM
		// implementation taken from DBConfig.
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		org.w3c.dom.Element root = document.getDocumentElement();
		// Each remaining row becomes one "matchsource" child of the root.
		collectResultElements(resultSet, (org.w3c.dom.Node) root, getConnectionProvider());
		return document;
	}
	
	/**
	 * Get an org.w3c.dom.DocumentFragment with all MatchSource objects accordingly the given resultSet.
	 * This method is used by <code>QueryImplementation</code> to collect data as an org.w3c.dom.DocumentFragment.
	 * <br><i>This method should only be called directly if you know what you're doing!</i>
	 *
	 * @return an org.w3c.dom.DocumentFragment
	 */
	protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
	{
		// The owning document is needed only to create nodes. The fragment is never attached to
		// it, so callers can import or append the fragment elsewhere.
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
		// Rows are collected under the fragment instead of a document element, so the fragment
		// holds one "matchsource" element per row and no wrapper.
		collectResultElements(resultSet, (org.w3c.dom.Node) documentFragment, getConnectionProvider());
		return documentFragment;
	}
	
	/**
	 * Get a array of org.w3c.dom.DocumentFragments with all MatchSource objects accordingly the given resultSet.
	 * This method is used by <code>QueryImplementation</code> to collect data as an org.w3c.dom.DocumentFragment.
	 * <br><i>This method should only be called directly if you know what you're doing!</i>
	 *
	 * @return an array of org.w3c.dom.DocumentFragments
	 */
	protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
	{
		ConnectionProvider connectionProvider = getConnectionProvider();
		// One document owns all the fragments in the list, so they can be appended into that
		// document or imported together.
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		
		ArrayListImpl alimpl = new ArrayListImpl();
		while(resultSet.next())
		{
			// Each row gets its own fragment holding a single "matchsource" element. For three
			// rows the list has three fragments, and for no rows it is empty.
			org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
			org.w3c.dom.Node rec = documentFragment.appendChild(document.createElement("matchsource"));
			MatchSourceManager_Impl.addBOFieldsToElement(resultSet, rec, connectionProvider);
			alimpl.add(documentFragment);
		}
		return alimpl;
	}
	
	
	/**
	 * Get a list iterator over all MatchSource objects based on a given java.sql.ResultSet. 
	 * This method is used by <code>QueryImplementation</code> to collect data as a ListIterator.<br />
	 * <i>This method should only be called directly if you know what you're doing!</i>
	 *
	 * @return a list iterator over the MatchSource objects.
	 */
	protected java.util.ListIterator getListIterator(ResultSet rs) throws Exception 
	{
		// Fills the iterator with one object per remaining row, each taken through
		// getBusinessObject so that cached instances are reused.
		ListIteratorImpl lilimpl = new ListIteratorImpl();
		while (rs.next()) 
		{
			lilimpl.add(getBusinessObject(rs));
		}
		// rewind the iterator to the first element
		lilimpl.pointer = 0;
		return (java.util.ListIterator) lilimpl;
	}
	
	
 	/**
	 * Get a MatchSource object based on a given java.sql.ResultSet. A cached
	 * object with the same key is returned if present.<br />
	 * This method is used by <code>QueryImplementation</code> to collect the objects.<br />
	 * <i>This method should only be called directly if you know what you're doing!</i>
	 *
	 * @param rs ResultSet
	 * @return A MatchSource object.
	 */
	protected Object getBusinessObject (ResultSet rs) throws Exception 
	{
		Cache cache = nl.quarara.jsql.DBPersistenceManager.getCache();
		if ( cache != null ) // cache active
		{
			ConnectionProvider conProv = getConnectionProvider();
			// The key column is read as an Object and joined into the string, so it must print
			// exactly as the int does in getCachedObjectByPrimaryKey. An Integer 42 with database
			// id 1 gives the prefix followed by "1|42", which is the same string that lookup
			// builds.
			Object o = cache.get(new String("614556445_"+dbd.getDBId()+ "|" +(rs.getObject(pmd.getFieldName("MatchSourceId",conProv)))));
			if ( o != null )
			{
				// A cache hit returns the existing instance without reading the rest of the row,
				// so the row's other columns are not used in that case.
				return o;
			}
		}
		// On a cache miss, or when there is no cache, a new object is built from the current row.
		// What DBPersistenceManager.cache returns is what the caller gets.
		return nl.quarara.jsql.DBPersistenceManager.cache(createBusinessObject(rs));
	}
	
	/*
	 * Method that actually creates a new object.
	 */
	private Object createBusinessObject(ResultSet resultSet) throws Exception
	{
		
		// The object reads its fields from the row the cursor is on now. The cursor is not moved,
		// and callers such as getCollection advance it themselves.
		return new MatchSource_Impl(dbd,resultSet);
	
	}
	
	/*
	 * Collect all elements as a DOM structure in the specified root Node.
	 */
	private void collectResultElements(ResultSet resultSet, org.w3c.dom.Node root, ConnectionProvider connectionProvider) throws Exception
	{
		// Elements are created through the root's owner document, so they belong to the same
		// document whether the root is a document element or a fragment.
		org.w3c.dom.Document document = root.getOwnerDocument();
		// Consumes the rest of the result set. A set that has no rows left adds nothing and leaves
		// the root empty.
		while(resultSet.next())
		{
			org.w3c.dom.Node rec = root.appendChild(document.createElement("matchsource"));
	    	MatchSourceManager_Impl.addBOFieldsToElement(resultSet, rec, connectionProvider);
		}
	}
	
	/**
	 * adds the BusinessObject fields
	 */
	public static void addBOFieldsToElement(ResultSet resultSet, org.w3c.dom.Node rec, ConnectionProvider connectionProvider) throws Exception
	{
		// Writes one child element per column of the current row, in a fixed order. A column
		// yields an element only when its value is not null and is not blank after trimming, so
		// missing values leave no trace in the XML. Columns read with getString are wrapped in
		// CDATA sections, while values read with getObject or getTimestamp become plain text nodes
		// through String.valueOf.
		connectionProvider.getDBMapping();
		org.w3c.dom.Document document = rec.getOwnerDocument();
		Object o = null;
		String s = null;			
		// The key is read with getObject and printed with String.valueOf. An integer key 42
		// becomes the text node "42" inside "matchsourceid".
		if ((o = resultSet.getObject(pmd.getFieldName("MatchSourceId",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("matchsourceid"))
			   .appendChild(document.createTextNode(s));
		}

		// Text columns are trimmed before the check and before being written. For example, "  abc
		// " becomes a CDATA section holding "abc", and a value of only spaces produces no element.
		if ((s = resultSet.getString(pmd.getFieldName("Application_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("application_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Source_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("source_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Application_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("application_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Source_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("source_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Description",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("description"))
			   .appendChild(document.createCDATASection(s));
		}

		// State is read as an object, so its text is whatever String.valueOf prints for the value
		// the driver returns.
		if ((o = resultSet.getObject(pmd.getFieldName("State",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("state"))
			   .appendChild(document.createTextNode(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("StateInfo",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("stateinfo"))
			   .appendChild(document.createCDATASection(s));
		}

		// Each of these flag columns is written as a text node holding String.valueOf of the value
		// the driver returns for it. The element is skipped only when that value is null.
		if ((o = resultSet.getObject(pmd.getFieldName("MatchOnAmount",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("matchonamount"))
			   .appendChild(document.createTextNode(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("MatchOnPrice",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("matchonprice"))
			   .appendChild(document.createTextNode(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("MatchOnQuantity",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("matchonquantity"))
			   .appendChild(document.createTextNode(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("UseDetailMatching",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("usedetailmatching"))
			   .appendChild(document.createTextNode(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("UseQtyPrice",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("useqtyprice"))
			   .appendChild(document.createTextNode(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("AutoApprove",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("autoapprove"))
			   .appendChild(document.createTextNode(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("ConfirmApprove",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("confirmapprove"))
			   .appendChild(document.createTextNode(s));
		}

		// getTimestamp returns java.sql.Timestamp, whose string form is the JDBC escape format
		// yyyy-mm-dd hh:mm:ss.fffffffff. That string becomes the element text.
		if ((o = resultSet.getTimestamp(pmd.getFieldName("LastRunMatch",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("lastrunmatch"))
			   .appendChild(document.createTextNode(s));
		}

		if ((o = resultSet.getTimestamp(pmd.getFieldName("LastRunPre",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("lastrunpre"))
			   .appendChild(document.createTextNode(s));
		}

		if ((o = resultSet.getTimestamp(pmd.getFieldName("LastRunPost",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("lastrunpost"))
			   .appendChild(document.createTextNode(s));
		}

		// Script columns are text and go into CDATA, so any markup characters in them are kept
		// literally in the XML.
		if ((s = resultSet.getString(pmd.getFieldName("Script_A1_in",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("script_a1_in"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Script_A2_in",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("script_a2_in"))
			   .appendChild(document.createCDATASection(s));
		}

		// Schedule columns are read as objects and written as plain text, unlike the script
		// columns next to them.
		if ((o = resultSet.getObject(pmd.getFieldName("Sched_A_in",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("sched_a_in"))
			   .appendChild(document.createTextNode(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Script_A_out",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("script_a_out"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("Sched_A_out",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("sched_a_out"))
			   .appendChild(document.createTextNode(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Script_B1_in",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("script_b1_in"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Script_B2_in",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("script_b2_in"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("Sched_B_in",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("sched_b_in"))
			   .appendChild(document.createTextNode(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Script_B_out",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("script_b_out"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("Sched_B_out",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("sched_b_out"))
			   .appendChild(document.createTextNode(s));
		}

		// The currency code is trimmed and written as CDATA like the other text columns.
		if ((s = resultSet.getString(pmd.getFieldName("StdCurrency",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("stdcurrency"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("CurrencyChange",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("currencychange"))
			   .appendChild(document.createTextNode(s));
		}

		// The three decimals columns are read as objects. A numeric zero still produces an
		// element, because "0" is not blank.
		if ((o = resultSet.getObject(pmd.getFieldName("DecimalsRate",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("decimalsrate"))
			   .appendChild(document.createTextNode(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("DecimalsQuantity",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("decimalsquantity"))
			   .appendChild(document.createTextNode(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("DecimalsPrice",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("decimalsprice"))
			   .appendChild(document.createTextNode(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("FetchMethod",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("fetchmethod"))
			   .appendChild(document.createCDATASection(s));
		}

		// The fifteen A-side fields that follow are all read as strings, trimmed, and written as
		// CDATA under lower-case element names such as "field01_a".
		if ((s = resultSet.getString(pmd.getFieldName("Field01_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field01_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field02_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field02_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field03_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field03_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field04_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field04_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field05_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field05_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field06_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field06_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field07_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field07_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field08_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field08_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field09_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field09_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field10_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field10_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field11_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field11_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field12_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field12_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field13_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field13_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field14_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field14_a"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field15_A",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field15_a"))
			   .appendChild(document.createCDATASection(s));
		}

		// The B-side fields repeat the A-side pattern under names "field01_b" to "field15_b".
		if ((s = resultSet.getString(pmd.getFieldName("Field01_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field01_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field02_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field02_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field03_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field03_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field04_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field04_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field05_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field05_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field06_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field06_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field07_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field07_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field08_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field08_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field09_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field09_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field10_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field10_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field11_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field11_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field12_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field12_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field13_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field13_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field14_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field14_b"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Field15_B",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("field15_b"))
			   .appendChild(document.createCDATASection(s));
		}

		// CCDATE is read as an object and written as a text node under the lower-case name
		// "ccdate".
		if ((o = resultSet.getObject(pmd.getFieldName("CCDATE",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("ccdate"))
			   .appendChild(document.createTextNode(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("FORMAT",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("format"))
			   .appendChild(document.createCDATASection(s));
		}

		if ((o = resultSet.getObject(pmd.getFieldName("Journal",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("journal"))
			   .appendChild(document.createTextNode(s));
		}

		if ((s = resultSet.getString(pmd.getFieldName("Journal1",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("journal1"))
			   .appendChild(document.createCDATASection(s));
		}

		// The column looked up as "table" is written to an element that is also named "table".
		if ((o = resultSet.getObject(pmd.getFieldName("table",connectionProvider))) != null && (s = String.valueOf(o).trim()).length() > 0) 
		{			
			rec.appendChild(document.createElement("table"))
			   .appendChild(document.createTextNode(s));
		}

		// Functionaris is the last column written. Callers that add fields must add a matching
		// block here for them to show in the XML output.
		if ((s = resultSet.getString(pmd.getFieldName("Functionaris",connectionProvider))) != null && (s = s.trim()).length() > 0)
		{			
			rec.appendChild(document.createElement("functionaris"))
			   .appendChild(document.createCDATASection(s));
		}

	}

	public ExecutableQuery getExecutableQuery()
	{
		// Returns a fresh executable query bound to this manager, through which queries can be
		// built without calling QueryFactory directly.
		return QueryFactory.create(this);
	}

	/**
	 * Returnd de namen van de key's van de objecten onder deze manager.
	 */
	static final String[] keys = {"matchSourceId"};

	/**
	 * Returns the static array itself, not a copy, so a change made by a caller would be seen by
	 * every manager instance.
	 */
	public String[] getKeyNames()
	{
		return keys;
	}

	/**
	 * Attribuutinformatie beschikbaar stellen aan Vegas (utilities vegas)
	 */
	static final AttributeMeta[] attributes = {
		new nl.quarara.vegas.meta.impl.FieldMetaImpl("matchSourceId","Label.match-source-id","Label.match-source-id-short","Label.match-source-id-description","number",int.class,3,0,"0","false","false","true","",true,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("applicationA","Label.application-a","Label.application-a-short","Label.application-a-description","text",String.class,3,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("sourceA","Label.source-a","Label.source-a-short","Label.source-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("applicationB","Label.application-b","Label.application-b-short","Label.application-b-description","text",String.class,3,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("sourceB","Label.source-b","Label.source-b-short","Label.source-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("description","Label.description","Label.description-short","Label.description-description","text",String.class,50,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("state","Label.state","Label.state-short","Label.state-description","number",int.class,1,0,"0","false","false","false","",true,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("stateInfo","Label.state-info","Label.state-info-short","Label.state-info-description","text",String.class,50,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("matchOnAmount","Label.match-on-amount","Label.match-on-amount-short","Label.match-on-amount-description","boolean",boolean.class,0,0,"true","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("matchOnPrice","Label.match-on-price","Label.match-on-price-short","Label.match-on-price-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("matchOnQuantity","Label.match-on-quantity","Label.match-on-quantity-short","Label.match-on-quantity-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("useDetailMatching","Label.use-detail-matching","Label.use-detail-matching-short","Label.use-detail-matching-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("useQtyPrice","Label.use-qty-price","Label.use-qty-price-short","Label.use-qty-price-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("autoApprove","Label.auto-approve","Label.auto-approve-short","Label.auto-approve-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("confirmApprove","Label.confirm-approve","Label.confirm-approve-short","Label.confirm-approve-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("lastRunMatch","Label.last-run-match","Label.last-run-match-short","Label.last-run-match-description","timestamp",java.sql.Timestamp.class,0,0,"0000-00-00 00:00:00","false","false","false","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("lastRunPre","Label.last-run-pre","Label.last-run-pre-short","Label.last-run-pre-description","timestamp",java.sql.Timestamp.class,0,0,"0000-00-00 00:00:00","false","false","false","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("lastRunPost","Label.last-run-post","Label.last-run-post-short","Label.last-run-post-description","timestamp",java.sql.Timestamp.class,0,0,"0000-00-00 00:00:00","false","false","false","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("scriptA1In","Label.script--a1-in","Label.script--a1-in-short","Label.script--a1-in-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("scriptA2In","Label.script--a2-in","Label.script--a2-in-short","Label.script--a2-in-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("schedAIn","Label.sched--a-in","Label.sched--a-in-short","Label.sched--a-in-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("scriptAOut","Label.script--a-out","Label.script--a-out-short","Label.script--a-out-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("schedAOut","Label.sched--a-out","Label.sched--a-out-short","Label.sched--a-out-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("scriptB1In","Label.script--b1-in","Label.script--b1-in-short","Label.script--b1-in-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("scriptB2In","Label.script--b2-in","Label.script--b2-in-short","Label.script--b2-in-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("schedBIn","Label.sched--b-in","Label.sched--b-in-short","Label.sched--b-in-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("scriptBOut","Label.script--b-out","Label.script--b-out-short","Label.script--b-out-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("schedBOut","Label.sched--b-out","Label.sched--b-out-short","Label.sched--b-out-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("stdCurrency","Label.std-currency","Label.std-currency-short","Label.std-currency-description","text",String.class,3,0,"EUR","false","false","true","upper",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("currencyChange","Label.currency-change","Label.currency-change-short","Label.currency-change-description","boolean",boolean.class,0,0,"false","false","false","","",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("decimalsRate","Label.decimals-rate","Label.decimals-rate-short","Label.decimals-rate-description","number",int.class,1,0,"0","false","false","false","",true,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("decimalsQuantity","Label.decimals-quantity","Label.decimals-quantity-short","Label.decimals-quantity-description","number",int.class,1,0,"0","false","false","false","",true,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("decimalsPrice","Label.decimals-price","Label.decimals-price-short","Label.decimals-price-description","number",int.class,1,0,"0","false","false","false","",true,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("fetchMethod","Label.fetch-method","Label.fetch-method-short","Label.fetch-method-description","text",String.class,50,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field01A","Label.field01-a","Label.field01-a-short","Label.field01-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field02A","Label.field02-a","Label.field02-a-short","Label.field02-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field03A","Label.field03-a","Label.field03-a-short","Label.field03-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field04A","Label.field04-a","Label.field04-a-short","Label.field04-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field05A","Label.field05-a","Label.field05-a-short","Label.field05-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field06A","Label.field06-a","Label.field06-a-short","Label.field06-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field07A","Label.field07-a","Label.field07-a-short","Label.field07-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field08A","Label.field08-a","Label.field08-a-short","Label.field08-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field09A","Label.field09-a","Label.field09-a-short","Label.field09-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field10A","Label.field10-a","Label.field10-a-short","Label.field10-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field11A","Label.field11-a","Label.field11-a-short","Label.field11-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field12A","Label.field12-a","Label.field12-a-short","Label.field12-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field13A","Label.field13-a","Label.field13-a-short","Label.field13-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field14A","Label.field14-a","Label.field14-a-short","Label.field14-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field15A","Label.field15-a","Label.field15-a-short","Label.field15-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field01B","Label.field01-b","Label.field01-b-short","Label.field01-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field02B","Label.field02-b","Label.field02-b-short","Label.field02-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field03B","Label.field03-b","Label.field03-b-short","Label.field03-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field04B","Label.field04-b","Label.field04-b-short","Label.field04-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field05B","Label.field05-b","Label.field05-b-short","Label.field05-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field06B","Label.field06-b","Label.field06-b-short","Label.field06-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field07B","Label.field07-b","Label.field07-b-short","Label.field07-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field08B","Label.field08-b","Label.field08-b-short","Label.field08-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field09B","Label.field09-b","Label.field09-b-short","Label.field09-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field10B","Label.field10-b","Label.field10-b-short","Label.field10-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field11B","Label.field11-b","Label.field11-b-short","Label.field11-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field12B","Label.field12-b","Label.field12-b-short","Label.field12-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field13B","Label.field13-b","Label.field13-b-short","Label.field13-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field14B","Label.field14-b","Label.field14-b-short","Label.field14-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("field15B","Label.field15-b","Label.field15-b-short","Label.field15-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("cCDATE","Label.c-c-d-a-te","Label.c-c-d-a-te-short","Label.c-c-d-a-te-description","number",int.class,2,0,"99","false","false","false","",true,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("fORMAT","Label.f-o-r-m-at","Label.f-o-r-m-at-short","Label.f-o-r-m-at-description","text",String.class,8,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("journal","Label.journal","Label.journal-short","Label.journal-description","number",int.class,3,0,"0","false","false","false","",true,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("journal1","Label.journal1","Label.journal1-short","Label.journal1-description","text",String.class,9,0,null,"false","false","false","mixed",false,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("table","Label.table","Label.table-short","Label.table-description","number",int.class,1,0,"0","false","false","false","",true,false,null,null)
		, new nl.quarara.vegas.meta.impl.FieldMetaImpl("functionaris","Label.functionaris","Label.functionaris-short","Label.functionaris-description","text",String.class,15,0,null,"false","false","false","mixed",false,false,null,null)
		};

	/**
	 * Returns the shared static array directly. getAttribute searches the same array.
	 */
	public AttributeMeta[] getAttributes()
	{
		return attributes;
	}
	public Class getClassType()
	{
		// Reports the interface type MatchSource, not MatchSource_Impl, as the class of objects
		// this manager handles.
		return MatchSource.class;
	}
	public String getNameField()
	{
		// Both the name field and the description field are the key attribute, so the key is what
		// identifies and describes an object.
		return "matchSourceId";
	}
	public String getDescriptionField()
	{
		return "matchSourceId";
	}
	public String getTextKey()
	{
		// These three methods return fixed label keys for the whole type, in the same "Label."
		// form as the per-attribute keys.
		return "Label.match-source";
	}
	public String getTextKeyShort()
	{
		return "Label.match-source-short";
	}
	public String getTextKeyDescription()
	{
		return "Label.match-source-description";
	}
	public AttributeMeta getAttribute(String name)
	{
		// A null name returns null without searching.
		if ( attributes!=null && name!=null )
		{
			for (int i=0;i<attributes.length;i++)
			{
				// The comparison is exact and case-sensitive against the camelCase attribute
				// names. "matchSourceId" finds the first entry, while "MatchSourceId", the form
				// pmd uses for column lookups, returns null.
				if ( name.equals(attributes[i].getName()) )
				{
					return attributes[i];
				}
			}
			// When no attribute matches, the method returns null rather than throwing.
			return null;
		}
		else return null;
	}
}
