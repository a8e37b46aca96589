/*
 * Manages ReportLayoutDetail rows in one database table: it creates, finds, deletes and
 * bulk-updates them, and turns query results into business objects or DOM XML. There is one
 * manager per DBData, kept in a static map and reached through getInstance. Lookups by the
 * five-part primary key check DBPersistenceManager's shared cache first. Rows read from a
 * ResultSet become objects through getBusinessObject, which reuses a cached instance or creates
 * and caches a new one. Table and column names are resolved per ConnectionProvider through the
 * persistence metadata, and each method that takes a connection returns it in a finally block.
 */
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
import nl.quarara.matching.db.ReportLayoutDetail;
import nl.quarara.matching.db.ReportLayoutDetailDataBean;
import nl.quarara.matching.db.ReportLayoutDetailManager;
import nl.quarara.matching.db.ReportLayoutDetailPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Besides data access, the class describes the entity to generic code through its key names,
 * attribute metadata, label text keys and the name and description field.
 */
public class ReportLayoutDetailManager_Impl extends BusinessObjectManager
		implements ReportLayoutDetailManager {
 /**
  * Application name passed to DBData.getDefaultDBData by the no-argument getInstance.
  */
 private static final String APPLICATION = "mm";   
 /**
  * Shared DOM factory; each XML result method creates its own new Document from it, with a root
  * element named "data".
  */
 private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
 private static AttributeAccessor generalAccessor = new AttributeAccessor();
 private static boolean verbose = Log.debug(); 
 /**
  * Source of the table name and the column names for a given provider; every SQL string and every
  * ResultSet column read in this class goes through it rather than using fixed names.
  */
 private static PersistenceMetaData pmd = PersistenceMetaDataReportLayoutDetail.getInstance();
 /**
  * Maps each DBData to its single manager; getInstance fills it on the first request for that
  * DBData and never removes entries.
  */
 private static Hashtable instances = new Hashtable();
 /**
  * The database this manager serves; it goes into the cache keys through getDBId and is handed to
  * each ReportLayoutDetail_Impl created here.
  */
 private DBData dbd;
	/**
	 * Construct a Manager.
	 */
	private ReportLayoutDetailManager_Impl(DBData dbData)
	{
		dbd = dbData;
	}

	/**
	 * Uses the default DBData for the "mm" application, so repeated calls return the same manager
	 * while that default DBData is the same key.
	 */
	public static ReportLayoutDetailManager getInstance()
	{
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}
	
    public static ReportLayoutDetailManager getInstance(DBData dbd)
    {
    	// A null DBData is rejected at once, because it would be the lookup key in instances.
    	if(dbd == null) throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    	// Looks up the manager already built for this DBData; only on a miss is a new one
    	// constructed and stored, so later calls with an equal DBData get that same object.
    	ReportLayoutDetailManager_Impl inst = (ReportLayoutDetailManager_Impl)instances.get(dbd);
    	
    	if(inst == null){
    		inst = new ReportLayoutDetailManager_Impl(dbd);
    		instances.put(dbd,inst);
    	}
    	
    	return inst;
    }
    
	/**
	 * Return the DBData object assigned to this manager.
	 */
	public DBData getDBData()
	{
		return dbd;
	}


	/**
	 * Create a new ReportLayoutDetail.
	 */
    public ReportLayoutDetail create(ReportLayoutDetailDataBean bean)    	
	  throws Exception
	{
    // The new object is returned only after assureStorage completes; if it throws, the exception
    // propagates to the caller and no object is returned.
    ReportLayoutDetail_Impl impl = new ReportLayoutDetail_Impl(dbd,bean);
    impl.assureStorage();
		return impl;
	}
	
	/**
	 * Create a new ReportLayoutDetail.
	 */
	public ReportLayoutDetail create(
	        int _matchSourceId
	      , int _type
	      , String _layout
	      , String _aB
	      , String _sourceFieldId
	)
	  throws Exception
	{
    // The five arguments are exactly the primary-key fields, so the object starts with only its
    // key set.
    ReportLayoutDetail_Impl obj = new ReportLayoutDetail_Impl(dbd,
                                                     _matchSourceId
                                                    ,_type
                                                    ,_layout
                                                    ,_aB
                                                    ,_sourceFieldId 
                                                    );
	    obj.assureStorage();
		return obj;
	}

    /**
     * Builds a primary key from the current row of rs. The caller must already have moved the
     * cursor onto a row, and the five columns are read by names resolved for the current provider.
     */
    private ReportLayoutDetailPK getPK(ResultSet rs) throws Exception
    {
     ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
     ReportLayoutDetailPK       inst = new ReportLayoutDetailPK();
     inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId" , provider)));
       inst.setType(rs.getInt(pmd.getFieldName("Type" , provider)));
       inst.setLayout(rs.getString(pmd.getFieldName("Layout" , provider)));
       inst.setAB(rs.getString(pmd.getFieldName("AB" , provider)));
       inst.setSourceFieldId(rs.getString(pmd.getFieldName("SourceFieldId" , provider)));
    return inst;
   	}

	/**
	 * Find (or create) a ReportLayoutDetail with a given primary key.
	 */
	public ReportLayoutDetail findOrCreate(ReportLayoutDetailPK key)
	  throws Exception
	{
		ReportLayoutDetail obj;
  	try {
	    // findByPrimaryKey signals an absent row with FinderException, which is the only exception
	    // caught here; anything else, such as an SQL failure, propagates instead of causing a
	    // create.
	    obj = findByPrimaryKey(key);
	  }
	  catch (FinderException e) {
	    // Nothing matched, so a new object is created from the key's five values; its non-key
	    // fields are whatever that constructor sets.
	    obj = create(
			        key.getMatchSourceId()
		       ,key.getType()
		       ,key.getLayout()
		       ,key.getAB()
		       ,key.getSourceFieldId()
		      );
	  }
	  return obj;
  }

	/**
	 * Add a given DataBean.
	 */
	public void add(ReportLayoutDetailDataBean inst)
	  throws Exception
	{
    // Does the same as create(bean) but discards the object, for callers that only need the row
    // stored.
    ReportLayoutDetail_Impl impl = new ReportLayoutDetail_Impl(dbd,inst);
    impl.assureStorage();
	}


	/**
	 * Remove a given ReportLayoutDetail by PrimaryKey.
	 */
	public void removeByPrimaryKey(ReportLayoutDetailPK key)
	  throws Exception
	{
		DBConnection dbc;
		String pskey;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached object is looked up before deleting, so that it can be tied to the update
		// connection and later evicted; it is null when the object is not cached.
		ReportLayoutDetail cachedObject = getCachedObjectByPrimaryKey(key);
  	  // Inside an atomic transaction the connection comes from getConnectionForUpdate together
  	  // with the cached object, which may be null; otherwise an ordinary pooled connection is
  	  // used.
  	  if ( provider instanceof AtomicDBTransaction )
		    dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject) ;
  	  else
	 	   dbc = provider.getConnection();
		pskey = "nl.quarara.matching.db.ReportLayoutDetail.removeByPrimaryKey";
    try {
      // Prepared statements are kept on the connection under pskey, so the DELETE text is built
      // from the metadata only the first time this connection needs it.
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
		if ( prep == null )
			{
			 prep = dbc.getPreparedStatement(pskey,
				" DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
			      " WHERE " + pmd.getFieldName("MatchSourceId",provider) + "=? AND " + pmd.getFieldName("Type",provider) + "=? AND " + pmd.getFieldName("Layout",provider) + "=? AND " + pmd.getFieldName("AB",provider) + "=? AND " + pmd.getFieldName("SourceFieldId",provider) + "=?" );
	  }
      // The binding positions 1 to 5 follow the column order of the WHERE clause above, so the two
      // must change together.
      prep.setInt(1, key.getMatchSourceId() );//primary key
        prep.setInt(2, key.getType() );//primary key
        prep.setString(3, key.getLayout() );//primary key
        prep.setString(4, key.getAB() );//primary key
        prep.setString(5, key.getSourceFieldId() );//primary key
			int x = prep.executeUpdate();
      // A delete that affects no row is reported as RemoveException, so a key that does not exist
      // never passes silently.
      if ( x == 0 )
 				throw new RemoveException("Key not found");
      // The cache entry is dropped only after the row was actually deleted; if the delete fails,
      // the cached object stays.
      if ( cachedObject != null )
				DBPersistenceManager.removeFromCache(cachedObject);
     }
    catch ( SQLException e )
      {
	  	// Non-JSQL SQL errors are logged before being rethrown, while JSQLExceptions are rethrown
	  	// without a log entry here; in both cases the finally block still returns the connection.
	  	if ( !(e instanceof JSQLException) )
  		Log.error(e.getMessage());
	    throw e;
      }
    finally
      {
        provider.returnConnection(dbc);
      }
	}

	/**
	 * Return a ReportLayoutDetail with a given primary key.
	 */
	public ReportLayoutDetail findByPrimaryKey(ReportLayoutDetailPK key)
	  throws Exception
	{
	  ReportLayoutDetail reportLayoutDetail;
	  // A cached instance is returned without touching the database.
	  reportLayoutDetail = getCachedObjectByPrimaryKey(key);
	  if ( reportLayoutDetail != null )
	    return reportLayoutDetail;
		ResultSet rs = null;
    try {
      // getResultSet either returns a cursor already on the matching row or throws
      // FinderException, so getBusinessObject reads that row without calling next.
      rs = getResultSet(key);
      reportLayoutDetail = (ReportLayoutDetail)getBusinessObject(rs);
    }
    finally
    {
      // The ResultSet is closed whether or not building the object failed; an error while closing
      // is only logged, so it cannot hide the original exception.
      if ( rs != null )
        try { rs.close(); } catch (Exception e2) { Log.error(e2.getMessage()); } 
    }
		return reportLayoutDetail;
	}

    /**
     * Returns a ResultSet already positioned on the first row matching all five key columns, and
     * the caller must close it. When no row matches, it closes the set itself and throws
     * FinderException.
     */
    public ResultSet getResultSet(ReportLayoutDetailPK key)
      throws Exception
    {
      ResultSet rs = null;
	    String pskey = "nl.quarara.matching.db.ReportLayoutDetail.findByPrimaryKey1";
		PreparedStatement prep = null;
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
	    DBConnection dbc = provider.getConnection();
    try {
	    prep = dbc.getPreparedStatement(pskey);
		if ( prep == null )
			{
			 // The query selects every column so that the same row can feed
			 // ReportLayoutDetail_Impl's ResultSet constructor.
			 prep = dbc.getPreparedStatement(pskey,
				" SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) +
			      " WHERE " + pmd.getFieldName("MatchSourceId",provider) + "=? AND " + pmd.getFieldName("Type",provider) + "=? AND " + pmd.getFieldName("Layout",provider) + "=? AND " + pmd.getFieldName("AB",provider) + "=? AND " + pmd.getFieldName("SourceFieldId",provider) + "=?" );
	   	}
        // Same binding order as the WHERE clause: MatchSourceId, Type, Layout, AB, SourceFieldId.
        prep.setInt(1, key.getMatchSourceId() );//primary key
        prep.setInt(2, key.getType() );//primary key
        prep.setString(3, key.getLayout() );//primary key
        prep.setString(4, key.getAB() );//primary key
        prep.setString(5, key.getSourceFieldId() );//primary key
        prep.executeQuery();
        rs = prep.getResultSet();
            // This next call consumes the first row, which is why callers must read the current
            // row instead of advancing again.
            if (!rs.next())
            {
              rs.close();
              throw new FinderException("Key not found");
            }
    }
    catch ( SQLException e )
      {
	  	if ( !(e instanceof JSQLException) )
	    	Log.error(e.getMessage());
		throw e;
      }
    finally
      {
        // The connection goes back to the provider before the open ResultSet is returned to the
        // caller.
        provider.returnConnection(dbc)   ;
      }
      return rs;
    }

	/**
	 * Return the cached object with a given primary key (null if not in cache).
	 */
  public ReportLayoutDetail getCachedObjectByPrimaryKey(ReportLayoutDetailPK key)
	  throws Exception
	{
		Cache cache = DBPersistenceManager.getCache();
		// Without a configured cache every lookup is a miss, so findByPrimaryKey always goes to
		// the database.
		if ( cache == null )
			return null;
    // The cache key is the fixed prefix, the DB id and the five key values, each after a "|".
    // For example, DB id 2, source 7, type 1, layout "L1", AB "A" and field "F" give the prefix
    // followed by "2|7|1|L1|A|F". getBusinessObject must build the same string.
    Object o = cache.get(
			              new String( "-1435511822_" + dbd.getDBId() + "|" +
			      key.getMatchSourceId() + "|" + key.getType() + "|" + key.getLayout() + "|" + key.getAB() + "|" + key.getSourceFieldId()));

		// The cast assumes that only ReportLayoutDetail objects are stored under keys with this
		// prefix.
		return (ReportLayoutDetail)o;
	}

	
	public ConnectionProvider getConnectionProvider() 
	  throws Exception
	{
		// The provider is fetched for each call for this manager's DBData rather than kept in a
		// field, so each operation uses whatever DBPersistenceManager currently returns.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

 	public PersistenceMetaData getPersistenceMetaData()
 	{
 		return pmd;
 	}

	/**
	 * Runs one UPDATE over the table and returns the number of rows affected. The two clauses are
	 * joined with " WHERE " and translated together; for example, setClause "width=5" and
	 * whereClause "type=1" become the translation of "width=5 WHERE type=1", added after "UPDATE "
	 * plus prefix, table and " SET ".
	 */
	public int generalUpdate(String setClause, String whereClause)
      throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      String update = "UPDATE "+ provider.getPrefix() + pmd.getTableName(provider) + " SET " 
                 + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause,pmd,provider);
      // The statement runs without binding values, so all values must already be written out in
      // the clause text.
      return dbc.executeUpdate(update);
    }
    catch (SQLException e)
    {
      // Every SQLException is logged and rethrown here; the connection is still returned by the
      // finally block.
      Log.error(e.getMessage());
      throw(e);
    }
    finally
    {
      provider.returnConnection(dbc);
    }
  }

	/**
	 * Remove one or more ReportLayoutDetail, selected by a Where clause.
	 */
  public int generalDelete(String whereClause)
    throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    DBConnection dbc = provider.getConnection();
    try {
      // Only the whereClause is passed through QueryTranslator; the DELETE head with the prefix
      // and table name is built from the metadata.
      String delete = "DELETE FROM "+ provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause,pmd,provider) ;
      return dbc.executeUpdate(delete);
    }
    catch (SQLException e)
    {
      Log.error(e.getMessage());
      throw(e);
    }
    finally
    {
      provider.returnConnection(dbc);
    }
  }

  /**
   * Returns at most one object: the query's object limit is set to 1 for this run and restored to
   * its earlier value in finally, even when execute throws, because the Query belongs to the
   * caller.
   */
  public ReportLayoutDetail getFirstObject(Query query)
    throws Exception
  {
    // A missing query is replaced by QueryFactory.create() with no arguments, unlike the other
    // query methods, which pass this manager and 1000.
    if ( query == null )
		  query = QueryFactory.create();
		 	int prevMax = query.getMaxObjects();
    query.setMaxObjects(1);
    // Execute is called with code 0, and its result is cast to a single ReportLayoutDetail.
    try       { return (ReportLayoutDetail)((QueryImplementation)query).execute(this, (short) 0);  }
    
    catch(Exception e) {  throw e;  }
    finally   {query.setMaxObjects(prevMax);  } // Restore
  }

  public Collection getCollection(Query query)
    throws Exception
  {
        // When no query is given, a default one is built from this manager, with null in the two
        // middle arguments and 1000 last.
        if ( query == null )
		  query = QueryFactory.create(this,null,null,1000);
		  QueryImplementation queryImpl = (QueryImplementation)query;
    	// Each query method passes its own negative code to execute and casts the result to the
    	// type it returns: -1 Collection, -2 ListIterator, -3 Document, -4 DocumentFragment, -5
    	// ArrayList.
    	return (Collection)queryImpl.execute(this, (short) -1);
  }

  public ListIterator getListIterator(Query query)
    throws Exception
  {
        if ( query == null )
		  query = QueryFactory.create(this,null,null,1000);
		  QueryImplementation queryImpl = (QueryImplementation)query;
    	return (ListIterator)queryImpl.execute(this, (short) -2);
  }

  public Document getDocument(Query query)
  throws Exception
  {
	  if ( query == null )
			  query = QueryFactory.create(this,null,null,1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
    	return (Document)queryImpl.execute(this, (short) -3);
  }

  public DocumentFragment getDocumentFragment(Query query)
  throws Exception
  {
	  if ( query == null )
			  query = QueryFactory.create(this,null,null,1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
    	return (DocumentFragment)queryImpl.execute(this, (short) -4);
  }

  public ArrayList getDocumentFragmentArrayList(Query query)
  throws Exception
  {
	  if ( query == null )
			  query = QueryFactory.create(this,null,null,1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
    	return (ArrayList)queryImpl.execute(this, (short) -5);
  }

  /**
   * Reads every remaining row into an ArrayListImpl in row order; each row goes through
   * getBusinessObject, so rows that are already cached give the cached instance.
   */
  protected Collection getCollection(ResultSet rs)
	throws Exception
	{
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next())
			impl.add(getBusinessObject(rs));
		return impl;
	}

	/**
	 * Create a Document object from a JDBCResultSet.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		// All rows become "reportlayoutdetail" children of one root element named "data"; an empty
		// result gives a document with only that root.
		Document document = domImplementation.createDocument("","data",null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	/**
	 * Create a DocumentFragment object from a JDBCResultSet.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		// The fragment is owned by a new document but is not attached to it, so callers can import
		// or append it elsewhere.
		Document document = domImplementation.createDocument("","data",null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * Create a ArrayList with Documentfragement objects from a JDBCResultSet.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		// Produces one DocumentFragment per row, each holding a single "reportlayoutdetail"
		// element; all fragments share one owner document so they can be moved between each
		// other's trees.
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("","data",null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next())
		{
			Node rec;
			DocumentFragment documentFragment = document.createDocumentFragment();
			rec = documentFragment.appendChild(document.createElement("reportlayoutdetail"));
			addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	/**
	 * Loads all rows before returning, so the database cursor is no longer needed while iterating.
	 */
	protected ListIterator getListIterator(ResultSet rs)
	throws Exception
	{
	ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next())
			impl.add(getBusinessObject(rs));
		// The pointer is reset to the first element after loading so that iteration starts at the
		// beginning.
		impl.pointer = 0;
		return impl;
	}


	/**
	 * Turns the current row into a business object, reusing the cached instance that has the same
	 * key if one exists. With no cache, or on a miss, a new object is built from the row and
	 * handed to DBPersistenceManager.cache, and what that call returns is used.
	 */
	protected Object getBusinessObject(ResultSet rs)
	  throws Exception
	{
		Object o = null;                                                                                                    
		Cache cache = DBPersistenceManager.getCache();
		if ( cache != null )
		{
			ConnectionProvider provider = getConnectionProvider();
      // This key must be built the same way as in getCachedObjectByPrimaryKey: the same prefix,
      // the DB id, then the five key columns in the same order, each after a "|". If the two
      // differ, rows read here will never match objects looked up by key.
      o = cache.get(
			              new String( "-1435511822_" + dbd.getDBId() + "|" +
			      rs.getObject(pmd.getFieldName("MatchSourceId", provider)) + "|" + rs.getObject(pmd.getFieldName("Type", provider)) + "|" + rs.getObject(pmd.getFieldName("Layout", provider)) + "|" + rs.getObject(pmd.getFieldName("AB", provider)) + "|" + rs.getObject(pmd.getFieldName("SourceFieldId", provider))) );
			if ( o != null )
				return o;
		}
		// Reached on a cache miss or when no cache exists; the cache call is made in both cases.
		o =	createBusinessObject(rs);
		return DBPersistenceManager.cache(o);
	}

    private Object createBusinessObject(ResultSet rs)
    	throws Exception
	{
        // The constructor reads the current row, so rs must still be positioned on it.
        return new ReportLayoutDetail_Impl(dbd,rs);
	}

	/**
	 * Appends one "reportlayoutdetail" element under root for each remaining row; root may be the
	 * document element or a fragment, and either way its owner document creates the new nodes.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider ) throws Exception
	{
		Node rec;
		Document doc = root.getOwnerDocument();
		while ( rs.next() )
		{
			rec = root.appendChild(doc.createElement("reportlayoutdetail"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Add ResultSet fields to a DOM record Node.
	 */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
	{
		
		
    provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		  // String.valueOf turns the column object into its text before the blank check, so a
		  // numeric 7 becomes "7".
		  if (    ((o = rs.getObject(pmd.getFieldName("MatchSourceId",provider)) ) != null)
               && !((s = String.valueOf(o).trim()).length()==0) 
		     )
		  {
        rec.appendChild(
                        doc.createElement("matchsourceid")).appendChild(
                                     doc.createTextNode(s));
		  }


		  if (    ((o = rs.getObject(pmd.getFieldName("Type",provider)) ) != null)
               && !((s = String.valueOf(o).trim()).length()==0) 
		     )
		  {
        rec.appendChild(
                        doc.createElement("type")).appendChild(
                                     doc.createTextNode(s));
		  }


		  // String columns are wrapped in CDATA so that characters such as < or & in the data need
		  // no escaping.
		  if (    ((s = rs.getString(pmd.getFieldName("Layout",provider))) != null)
               && !((s = s.trim()).length()==0)
		     )
		  {
        rec.appendChild(
                        doc.createElement("layout")).appendChild(
                                     doc.createCDATASection(s));
		  }


		  if (    ((s = rs.getString(pmd.getFieldName("AB",provider))) != null)
               && !((s = s.trim()).length()==0)
		     )
		  {
        rec.appendChild(
                        doc.createElement("ab")).appendChild(
                                     doc.createCDATASection(s));
		  }


		  if (    ((s = rs.getString(pmd.getFieldName("SourceFieldId",provider))) != null)
               && !((s = s.trim()).length()==0)
		     )
		  {
        rec.appendChild(
                        doc.createElement("sourcefieldid")).appendChild(
                                     doc.createCDATASection(s));
		  }


		  // SeqNr and all the columns after it are not part of the key; they appear only when
		  // present and non-blank, so consumers must accept records that lack them.
		  if (    ((o = rs.getObject(pmd.getFieldName("SeqNr",provider)) ) != null)
               && !((s = String.valueOf(o).trim()).length()==0) 
		     )
		  {
        rec.appendChild(
                        doc.createElement("seqnr")).appendChild(
                                     doc.createTextNode(s));
		  }


		  if (    ((s = rs.getString(pmd.getFieldName("SortingOrder",provider))) != null)
               && !((s = s.trim()).length()==0)
		     )
		  {
        rec.appendChild(
                        doc.createElement("sortingorder")).appendChild(
                                     doc.createCDATASection(s));
		  }


		  if (    ((o = rs.getObject(pmd.getFieldName("Width",provider)) ) != null)
               && !((s = String.valueOf(o).trim()).length()==0) 
		     )
		  {
        rec.appendChild(
                        doc.createElement("width")).appendChild(
                                     doc.createTextNode(s));
		  }


		  // The boolean columns go through the same getObject and String.valueOf path as the
		  // numbers and are written as text nodes.
		  if (    ((o = rs.getObject(pmd.getFieldName("LevelBreak",provider)) ) != null)
               && !((s = String.valueOf(o).trim()).length()==0) 
		     )
		  {
        rec.appendChild(
                        doc.createElement("levelbreak")).appendChild(
                                     doc.createTextNode(s));
		  }


		  if (    ((o = rs.getObject(pmd.getFieldName("AppendDescription",provider)) ) != null)
               && !((s = String.valueOf(o).trim()).length()==0) 
		     )
		  {
        rec.appendChild(
                        doc.createElement("appenddescription")).appendChild(
                                     doc.createTextNode(s));
		  }


		  if (    ((o = rs.getObject(pmd.getFieldName("WidthDescription",provider)) ) != null)
               && !((s = String.valueOf(o).trim()).length()==0) 
		     )
		  {
        rec.appendChild(
                        doc.createElement("widthdescription")).appendChild(
                                     doc.createTextNode(s));
		  }


	}


  /**
   * Gives generic callers a query bound to this manager without a cast to QueryImplementation.
   */
  public ExecutableQuery getExecutableQuery()
  {
   return QueryFactory.create(this);
  }



   /**
    * The primary-key attribute names, in the same order as the key columns in the SQL and the
    * cache keys above.
    */
   static final String[] keys = {
"matchSourceId",
"type",
"layout",
"aB",
"sourceFieldId",
  };

  public String[] getKeyNames()
  { return keys;
  }

  /**
   * Metadata for each attribute: the five key fields first, then the six other columns in the same
   * order that addBOFieldsToElement writes them. getAttribute searches this array.
   */
  static final AttributeMeta[] attributes = {
	new FieldMetaImpl("matchSourceId",
	                  "Label.match-source-id",  
	                  "Label.match-source-id-short",
	                  "Label.match-source-id-description", 
	                  "number", 
	                  int.class, 
	                  3, 
	                  0, 
	                  "0", 
	                  "false",
	                  "false", 
	                  "true",
	                  "",
	                  true,
	                  false,
	                  null,
	                  null),
	new FieldMetaImpl("type",
	                  "Label.type",  
	                  "Label.type-short",
	                  "Label.type-description", 
	                  "number", 
	                  int.class, 
	                  3, 
	                  0, 
	                  "0", 
	                  "false",
	                  "false", 
	                  "true",
	                  "",
	                  true,
	                  false,
	                  null,
	                  null),
	new FieldMetaImpl("layout",
	                  "Label.layout",  
	                  "Label.layout-short",
	                  "Label.layout-description", 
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
	new FieldMetaImpl("aB",
	                  "Label.ab",  
	                  "Label.ab-short",
	                  "Label.ab-description", 
	                  "text", 
	                  String.class, 
	                  1, 
	                  0, 
	                  null, 
	                  "false",
	                  "false", 
	                  "false",
	                  "upper",
	                  false,
	                  false,
	                  null,
	                  null),
	new FieldMetaImpl("sourceFieldId",
	                  "Label.source-field-id",  
	                  "Label.source-field-id-short",
	                  "Label.source-field-id-description", 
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
	new FieldMetaImpl("seqNr",
	                  "Label.seq-nr",  
	                  "Label.seq-nr-short",
	                  "Label.seq-nr-description", 
	                  "number", 
	                  int.class, 
	                  3, 
	                  0, 
	                  "0", 
	                  "false",
	                  "false", 
	                  "false",
	                  "",
	                  true,
	                  false,
	                  null,
	                  null),
	new FieldMetaImpl("sortingOrder",
	                  "Label.sorting-order",  
	                  "Label.sorting-order-short",
	                  "Label.sorting-order-description", 
	                  "text", 
	                  String.class, 
	                  1, 
	                  0, 
	                  "A", 
	                  "false",
	                  "false", 
	                  "false",
	                  "upper",
	                  false,
	                  false,
	                  null,
	                  null),
	new FieldMetaImpl("width",
	                  "Label.width",  
	                  "Label.width-short",
	                  "Label.width-description", 
	                  "number", 
	                  int.class, 
	                  3, 
	                  0, 
	                  "0", 
	                  "false",
	                  "false", 
	                  "false",
	                  "",
	                  true,
	                  false,
	                  null,
	                  null),
	new FieldMetaImpl("levelBreak",
	                  "Label.level-break",  
	                  "Label.level-break-short",
	                  "Label.level-break-description", 
	                  "boolean", 
	                  boolean.class, 
	                  0, 
	                  0, 
	                  "false", 
	                  "false",
	                  "false", 
	                  "",
	                  "",
	                  false,
	                  false,
	                  null,
	                  null),
	new FieldMetaImpl("appendDescription",
	                  "Label.append-description",  
	                  "Label.append-description-short",
	                  "Label.append-description-description", 
	                  "boolean", 
	                  boolean.class, 
	                  0, 
	                  0, 
	                  "false", 
	                  "false",
	                  "false", 
	                  "",
	                  "",
	                  false,
	                  false,
	                  null,
	                  null),
	new FieldMetaImpl("widthDescription",
	                  "Label.width-description",  
	                  "Label.width-description-short",
	                  "Label.width-description-description", 
	                  "number", 
	                  int.class, 
	                  3, 
	                  0, 
	                  "20", 
	                  "false",
	                  "false", 
	                  "false",
	                  "",
	                  true,
	                  false,
	                  null,
	                  null)
  };

  public AttributeMeta[] getAttributes()
  { return attributes;
  }

  public Class getClassType()
  { return ReportLayoutDetail.class;
  }

  /**
   * The name field and the description field are both sourceFieldId.
   */
  public String  getNameField()
  { return "sourceFieldId";
  }

  public String  getDescriptionField()
  { return "sourceFieldId";
  }

  public String getTextKey()
  { return "Label.report-layout-detail";
  }

  public String getTextKeyShort()
  { return "Label.report-layout-detail-short";
  }

  public String getTextKeyDescription()
  { return "Label.report-layout-detail-description";
  }

  /**
   * Linear search by exact, case-sensitive name, so "aB" matches but "ab" does not; a null name or
   * an unknown name returns null.
   */
  public AttributeMeta getAttribute(String name)
  {
    if( attributes == null || name == null)
      return null;
    for(int i = 0; i<attributes.length;i++)
      if(name.equals(attributes[i].getName()))
        return attributes[i];
    return null;
  }
}
