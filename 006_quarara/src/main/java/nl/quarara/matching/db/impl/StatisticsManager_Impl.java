/*
 * Stores and loads Statistics records, keyed by a match source id plus a begin timestamp, with one
 * manager per DBData held in a static table. Single-record create, find and remove go through
 * prepared statements that each connection keeps under a string key; the SQL text is built from
 * the persistence metadata only when a connection has no statement under that key yet. Finds check
 * DBPersistenceManager's cache first, and each row read from the database becomes a
 * Statistics_Impl that is passed to that cache. Query methods hand a Query to QueryImplementation,
 * which calls back into the protected ResultSet methods. Those methods build collections, an
 * iterator or DOM nodes with one "statistics" element per row.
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
import nl.quarara.matching.db.Statistics;
import nl.quarara.matching.db.StatisticsDataBean;
import nl.quarara.matching.db.StatisticsManager;
import nl.quarara.matching.db.StatisticsPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Manager for Statistics business objects; instances come only from getInstance, and each keeps
 * the DBData it was built for.
 */
public class StatisticsManager_Impl extends BusinessObjectManager implements StatisticsManager 
{
	/**
	 * Application name used by the no-argument getInstance to pick the default DBData.
	 */
	private static final String APPLICATION = "mm"; // Change to your own application
	
    /**
     * Shared by every instance to create the owner documents in getDocument, getDocumentFragment
     * and getDocumentFragmentArrayList.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();
    /**
     * Static metadata that maps logical names such as "MatchSourceId" to table and column names;
     * every method passes it a provider, so the names can differ per database while the metadata
     * object stays shared.
     */
    private static PersistenceMetaData pmd  = PersistenceMetaDataStatistics.getInstance(); ;
    /**
     * One manager per DBData, looked up by DBData equality; entries are never removed here.
     */
    private static Hashtable<DBData, StatisticsManager_Impl> instances = new Hashtable<DBData, StatisticsManager_Impl>();
    /**
     * The database this instance works on: used to get the connection provider, in every cache key
     * and in every Statistics_Impl it builds.
     */
    private DBData dbd;

    /**
     * Private constructor for a DAO
     */
    private StatisticsManager_Impl(DBData dbData) {
        dbd = dbData;
    }
    /**
     *    Public initializer for the DAO
     **/
    public static StatisticsManager getInstance() {
        // Delegates to the keyed getInstance, so repeated calls share one manager as long as
        // getDefaultDBData returns an equal DBData.
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }
    /**
     * Public initializer of the Manager for the given DBData; one instance per DBData.
     */
    public static StatisticsManager getInstance(DBData dbd) {
        // Checked up front because Hashtable.get throws NullPointerException on a null key, which
        // would give a less clear error.
        if (dbd == null) throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        StatisticsManager_Impl inst = (StatisticsManager_Impl) instances.get(dbd);
        // Lazily builds the manager on first request for this DBData and registers it, so later
        // calls with an equal DBData get the same instance.
        if (inst == null) {
            inst = new StatisticsManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }
    
    public DBData getDBData() {
		return dbd;
	}
    
    /**
     *    Create method for Business Object,
     *    creates the object from the bean and assures its storage.
     */
    public Statistics create(StatisticsDataBean bean) throws Exception {
        // The object is returned only after assureStorage completes; any exception from it reaches
        // the caller and no object is returned.
        Statistics_Impl impl = new Statistics_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }
    /**
     * This method creates an object with the given key and assures its storage.
     **/
    public Statistics create(int _matchSourceId,Timestamp _beginMatch) throws Exception 
    {
        
        // Only the two key parts are supplied; all other fields keep whatever Statistics_Impl
        // gives them for this constructor.
        Statistics_Impl obj = new Statistics_Impl(dbd,_matchSourceId,_beginMatch);
        obj.assureStorage();
        return obj;
    }
    
    /**
     * This method retrieves the primary key from a result set pointing to this object
     **/
    private StatisticsPK getPK(ResultSet rs) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        StatisticsPK inst = new StatisticsPK();
        inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId",provider)));
        inst.setBeginMatch(rs.getTimestamp(pmd.getFieldName("BeginMatch",provider)));
        return inst;
    }
    
    public Statistics findOrCreate(StatisticsPK key) throws Exception {
        Statistics obj;
        try {
            // findByPrimaryKey throws FinderException when neither the cache nor the table has the
            // key; only that case leads to creation, and other exceptions pass through.
            obj = findByPrimaryKey(key);
        } catch(FinderException e) {
            obj = create(key.getMatchSourceId(),key.getBeginMatch());
        }
        return obj;
    }
    /**
     * This method inserts the bean object into the database.
     **/
    public void add(StatisticsDataBean inst)throws Exception
    {
        // Same steps as create(bean) but the stored object is not returned.
        Statistics_Impl impl = new Statistics_Impl(dbd,inst);
        impl.assureStorage();
    }

    /**
     * This method removes the object from the database.
     **/
    public void removeByPrimaryKey(StatisticsPK key) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // Fetched before deleting so it can be evicted after a successful delete and, inside an
        // AtomicDBTransaction, handed to getConnectionForUpdate; it is null when the object is not
        // cached.
        Statistics cachedObject = getCachedObjectByPrimaryKey(key);
        DBConnection dbc;
        // Within an atomic transaction the connection comes from the transaction for this object;
        // otherwise a plain pooled connection is used.
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
        } else {
            dbc = provider.getConnection();
        }
        String pskey = null;
        try {
            String sql = null;
            // The key names the statement in the connection's own store, so the DELETE text is
            // built only the first time this connection lacks it.
            pskey = "nl.quarara.matching.db.Statistics.removeByPrimaryKey";
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                // Deletes by both key columns in the provider-prefixed table; the placeholders are
                // filled in the order match source id, then begin timestamp.
                sql = 
                    " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                    " WHERE " + 
                        pmd.getFieldName("MatchSourceId",provider) + "=? " +
                        "AND " + 
                        pmd.getFieldName("BeginMatch",provider) + "=?";
                prep = dbc.getPreparedStatement(pskey,sql);
            }
            prep.setInt(1, key.getMatchSourceId());
            prep.setTimestamp(2, key.getBeginMatch());
            int x = prep.executeUpdate();
            // No affected row means no such key; the exception is thrown before the eviction, so a
            // cached object for this key is then left in the cache.
            if (x == 0) throw new RemoveException("Key not found");
            if (cachedObject != null) DBPersistenceManager.removeFromCache(cachedObject);
        } catch (SQLException e) {
            // Errors that are JSQLException instances are not logged here; every SQLException is
            // rethrown unchanged.
            if (!((Object) e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        } finally {
            // Runs on every path, including the RemoveException, so the connection always goes
            // back to its provider.
            provider.returnConnection(dbc);  // return the connection to the provider.
        }
    }
    
    /**
     * This method finds a particular statistics object by its primary key.
     **/
    public Statistics findByPrimaryKey(StatisticsPK key) throws Exception {
        // A cache hit returns at once without touching the database.
        Statistics statistics = getCachedObjectByPrimaryKey(key);
        if (statistics != null) return (Statistics)statistics;
        ResultSet rs = null;
        try {
            // getResultSet leaves the cursor on the matching row, which getBusinessObject then
            // reads.
            rs = getResultSet(key);
            return (Statistics)getBusinessObject(rs);
        } finally {
            // Close failures are only logged, so they cannot replace the returned object or the
            // exception already in flight.
            if (rs != null) try {rs.close();} catch (Exception e) { Log.error(e.getMessage());}
        }
    }
    
    /**
     * Runs the key SELECT and returns the result set already advanced to its first row; callers
     * must read the current row, not call next first.
     */
    public ResultSet getResultSet(StatisticsPK key) throws Exception {
        ResultSet rs = null;
        // A key separate from removeByPrimaryKey's, so the SELECT and the DELETE are stored as
        // different statements on the same connection.
        String sql = null, pskey = "nl.quarara.matching.db.Statistics.findByPrimaryKey1";;
        Object inst = null; 
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null) {
                sql = 
                    " SELECT * " +
                    " FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                    " WHERE " + 
                        pmd.getFieldName("MatchSourceId",provider) + "=? " +
                        "AND " + 
                        pmd.getFieldName("BeginMatch",provider) + "=?";
                prep = dbc.getPreparedStatement(pskey,sql);
            }
            // Same parameter order as the WHERE clause above: match source id first, then begin
            // timestamp.
            prep.setInt(1, key.getMatchSourceId());
            prep.setTimestamp(2, key.getBeginMatch());    
            prep.executeQuery();
            rs = prep.getResultSet();
            // No row: the result set is closed and FinderException is thrown, which findOrCreate
            // relies on to decide to create.
            if (rs.next() == false) { rs.close(); throw new FinderException("Key not found"); }
        } catch (SQLException e) {
            if (!((Object) e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);  // return the connection to the provider.
        }
        return rs;
    }
    
    public Statistics getCachedObjectByPrimaryKey(StatisticsPK key) throws Exception {
        // Without a cache null is returned, and callers fall back to the database.
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) return null;
        // The key is the literal prefix, the database id, the match source id and the begin
        // timestamp, each part after a "|", so it must stay identical to the key built in
        // getBusinessObject; if the two differ, lookups by primary key miss objects cached from
        // query results. For example, database id 7, source id 12 and a begin of 2010-01-01
        // 00:00:00.0 give "10863782_7|12|2010-01-01 00:00:00.0".
        Object o = cache.get(new String("10863782_"+dbd.getDBId()+ "|" +key.getMatchSourceId()+ "|" +key.getBeginMatch()));
        return (Statistics)o;
    }    
    public ConnectionProvider getConnectionProvider() throws Exception {
       // Fetched afresh on each call, so every database method here uses whatever provider
       // DBPersistenceManager holds for dbd at that moment.
       return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * This method returns the PersistenceMetaData for this Class.
     **/
     public PersistenceMetaData getPersistenceMetaData() { return pmd; }

    /**
     * This is a general method. It is used to update a number of objects.
     * It takes the set clause and the where clause as arguments.
     **/
    public int generalUpdate(String setClause,String whereClause) throws Exception {
        // Joins setClause and whereClause with " WHERE " and lets QueryTranslator map attribute
        // names to columns in one pass; for example "process='x'" and "matchSourceId=3" are
        // translated as "process='x' WHERE matchSourceId=3" and placed after SET. Returns the
        // affected row count.
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            String update = 
                "UPDATE " + provider.getPrefix() + pmd.getTableName(provider)  +
                " SET " +
                QueryTranslator.translateObjectQuery(setClause+" WHERE "+whereClause, pmd, provider);
            return dbc.executeUpdate(update);
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * This is a general method. It is used to delete a number of objects.
     * It takes the where clause as an argument.
     **/
    public int generalDelete(String whereClause) throws Exception {
        // Translates only the where clause and deletes every matching row, returning the count; an
        // empty clause leaves nothing after WHERE.
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try {
            String delete = 
                "DELETE " +
                "FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                " WHERE " + 
                QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
            return dbc.executeUpdate(delete);
        } catch (SQLException e) {
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

   // Methods for the search engine (as implemented in VEGAS)
   
    /**
     *    This method returns the first object from the query.
     */
	public Statistics getFirstObject(Query query) throws Exception 
	{
		// A null query becomes a default QueryFactory query; the limit is forced to one object for
		// this call.
		if (query == null) query = QueryFactory.create();
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try 
		{
			return (Statistics)((QueryImplementation)query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
		    // Restores the caller's own limit even when execute fails, so a reused Query object
		    // keeps its setting.
		    query.setMaxObjects(prevMax);
		}
	}

    /**
     *    This method performs a query and returns a Collection of objects.
     *    Input parameter 'query' may be null, when it is null, at most
     *    1000 objects will be returned.
     */
	public Collection getCollection(Query query) throws Exception
	{
		// The default query is bound to this manager with a limit of 1000; the short passed to
		// execute is the only difference from the sibling methods apart from the cast of the
		// result.
		if (query == null) query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Collection) queryImpl.execute(this, (short) -1);
	}
	
    /**
     *    This method performs a query and returns a ListIterator
     *    Input parameter 'query' may be null, when it is null, 
     *    at most 1000 objects will be returned.
     */
    public ListIterator getListIterator(Query query) throws Exception
    {
        // Same default query as getCollection; the result of execute is cast to ListIterator.
        if (query == null) query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }
	
    /**
     *    This method performs a query and returns a Document (DOM Level 2).
     *    Input parameter 'query' may be null, when it is null, at most
     *    1000 objects will be returned.
     */
	public Document getDocument(Query query) throws Exception
	{
		// Same default query as getCollection; the result of execute is cast to Document.
		if (query == null) query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl.execute(this, (short) -3);
	}
	
    /**
     *    This method performs a query and returns a DocumentFragment (DOM Level 2).
     *    Input parameter 'query' may be null, when it is null, at most
     *    1000 objects will be returned.
     */
	public DocumentFragment getDocumentFragment(Query query) throws Exception
	{
		// Same default query as getCollection; the result of execute is cast to DocumentFragment.
		if (query == null) query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}
	
    /**
     *    This method performs a query and returns an ArrayList of DocumentFragments (DOM Level 2).
     *    Every element in the ArrayList represents the DocumentFragment of one object.
     *    Input parameter 'query' may be null, when it is null, at most
     *    1000 objects will be returned.
     */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
	{
		// Same default query as getCollection; the result of execute is cast to ArrayList.
		if (query == null) query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

/* ********************************************************************* */
/* CALLBACK METHODS FROM QUERYIMPL */

    protected Collection getCollection(ResultSet rs) throws Exception 
    {
        // Reads every remaining row from the current cursor position; each row goes through
        // getBusinessObject, so objects already cached are reused rather than rebuilt.
        ArrayListImpl impl = new ArrayListImpl();
		while(rs.next()) impl.add(getBusinessObject(rs));
        return impl;
    }
    protected Document getDocument(ResultSet resultSet) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        // A fresh document with root element "data"; each row becomes a "statistics" child of that
        // root.
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root,provider);
        return document;
    }
	 
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        // The fragment belongs to a new document, but only the fragment is returned; rows are
        // appended to it directly, with no "data" wrapper.
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment,provider);
        return documentFragment;
    }
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        // All fragments share this one owner document, and each holds exactly one "statistics"
        // element for its row, so the list has one entry per row.
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) { 
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("statistics"));
       		addBOFieldsToElement(resultSet, rec,provider);
			impl.add(documentFragment);
		}
        return impl;
    } 
    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        // Filled from all remaining rows in order; the pointer is set to 0 after filling so
        // iteration starts at the first object.
        ListIteratorImpl impl = new ListIteratorImpl();
        while(rs.next()) impl.add(getBusinessObject(rs));
        impl.pointer = 0;
        return impl;
    }
    /**
     * The cache key is built from the current row with the same format as
     * getCachedObjectByPrimaryKey; the values come from getObject, so their string forms must
     * equal those of the int and Timestamp in a StatisticsPK for both lookups to find the same
     * entry.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null) {
            ConnectionProvider provider = getConnectionProvider();
            Object o = cache.get(new String("10863782_"+dbd.getDBId()+ "|" +rs.getObject(pmd.getFieldName("MatchSourceId",provider))+ "|" +rs.getObject(pmd.getFieldName("BeginMatch",provider))));
            if (o != null) return o;
        }
        // On a miss, or with no cache, a new object is built from the current row, and whatever
        // DBPersistenceManager.cache returns is given to the caller.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }
    
    /**
     * Reads the current row only; the cursor is not moved.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception {
        return new Statistics_Impl(dbd,rs);
    }
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
    {

        // Works for both a document element and a fragment, because the owner document is taken
        // from the node passed in.
        Document doc = root.getOwnerDocument();
		while (rs.next()) 
		{ // construct the data elements and a complete result set Element
			Node rec = root.appendChild(doc.createElement("statistics"));
       		addBOFieldsToElement(rs, rec,provider);
		}
	}

    /**
     * Each column becomes a child element only when its value is non-null and not blank after
     * trimming, so a missing element means null or blank. Text columns go into CDATA sections;
     * numbers, timestamps and amounts go into text nodes in their toString form, for example a
     * begin of 2010-01-01 00:00:00 gives "2010-01-01 00:00:00.0".
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
    {
		// Called before any column names are resolved through pmd, as every SQL-building method
		// here also does.
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;

		//append fields:
		if ( ((o = rs.getObject(pmd.getFieldName("MatchSourceId",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));


		// The trimmed value is stored, so " AB " from the column gives an application_a element
		// holding "AB".
		if ( ((s = rs.getString(pmd.getFieldName("Application_A",provider))) != null) && ((s = s.trim()).length() > 0) )
			rec.appendChild(doc.createElement("application_a")).appendChild(doc.createCDATASection(s));


		if ( ((s = rs.getString(pmd.getFieldName("Source_A",provider))) != null) && ((s = s.trim()).length() > 0) )
			rec.appendChild(doc.createElement("source_a")).appendChild(doc.createCDATASection(s));


		if ( ((s = rs.getString(pmd.getFieldName("Application_B",provider))) != null) && ((s = s.trim()).length() > 0) )
			rec.appendChild(doc.createElement("application_b")).appendChild(doc.createCDATASection(s));


		if ( ((s = rs.getString(pmd.getFieldName("Source_B",provider))) != null) && ((s = s.trim()).length() > 0) )
			rec.appendChild(doc.createElement("source_b")).appendChild(doc.createCDATASection(s));


		// Timestamp.toString always has a non-blank value, so the element appears whenever the
		// column is non-null.
		if ( ((o = rs.getTimestamp(pmd.getFieldName("BeginMatch",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("beginmatch")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getTimestamp(pmd.getFieldName("EndMatch",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("endmatch")).appendChild(doc.createTextNode(s));


		if ( ((s = rs.getString(pmd.getFieldName("Process",provider))) != null) && ((s = s.trim()).length() > 0) )
			rec.appendChild(doc.createElement("process")).appendChild(doc.createCDATASection(s));


		if ( ((o = rs.getObject(pmd.getFieldName("NewRec_A",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("newrec_a")).appendChild(doc.createTextNode(s));


		// BigDecimal.toString keeps the scale, so 12.50 is written as "12.50", not "12.5".
		if ( ((o = rs.getBigDecimal(pmd.getFieldName("NewRec_A_Amount",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("newrec_a_amount")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getObject(pmd.getFieldName("NewRec_B",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("newrec_b")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getBigDecimal(pmd.getFieldName("NewRec_B_Amount",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("newrec_b_amount")).appendChild(doc.createTextNode(s));


		// Counts read with getObject are written in the JDBC driver's own object type, through
		// String.valueOf.
		if ( ((o = rs.getObject(pmd.getFieldName("MatchLevel1",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("matchlevel1")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getBigDecimal(pmd.getFieldName("MatchLevel1Amount",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("matchlevel1amount")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getObject(pmd.getFieldName("MatchLevel2",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("matchlevel2")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getBigDecimal(pmd.getFieldName("MatchLevel2Amount",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("matchlevel2amount")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getObject(pmd.getFieldName("MatchLevel3",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("matchlevel3")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getBigDecimal(pmd.getFieldName("MatchLevel3Amount",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("matchlevel3amount")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getObject(pmd.getFieldName("MatchLevel4",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("matchlevel4")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getBigDecimal(pmd.getFieldName("MatchLevel4Amount",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("matchlevel4amount")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getObject(pmd.getFieldName("MatchLevel5",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("matchlevel5")).appendChild(doc.createTextNode(s));


		if ( ((o = rs.getBigDecimal(pmd.getFieldName("MatchLevel5Amount",provider))) != null) && ((s = String.valueOf(o).trim()).length() > 0) )
			rec.appendChild(doc.createElement("matchlevel5amount")).appendChild(doc.createTextNode(s));

	}
// VEGAS methods 
   
    public ExecutableQuery getExecutableQuery() 
    {
        // A new executable query bound to this manager, for the VEGAS search engine.
        return QueryFactory.create(this);
    }

	/**
	 * Attribute names of the two key parts, spelled as in attributes; the same static array is
	 * returned to every caller.
	 */
	final static String[] keys = { "matchSourceId","beginMatch"};
    public String[] getKeyNames() 
    {
        return keys;
    }

    /**
     * Field metadata in the same order as the columns in addBOFieldsToElement; the first argument
     * is the name that getAttribute and keys match against.
     */
    final static AttributeMeta[] attributes = { 
		new FieldMetaImpl("matchSourceId","Label.match-source-id","Label.match-source-id-short","Label.match-source-id-description","number",int.class,3,0,"0","false","false","true","",true,false,null,null),
		new FieldMetaImpl("applicationA","Label.application-a","Label.application-a-short","Label.application-a-description","text",String.class,3,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("sourceA","Label.source-a","Label.source-a-short","Label.source-a-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("applicationB","Label.application-b","Label.application-b-short","Label.application-b-description","text",String.class,3,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("sourceB","Label.source-b","Label.source-b-short","Label.source-b-description","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("beginMatch","Label.begin-match","Label.begin-match-short","Label.begin-match-description","timestamp",Timestamp.class,0,0,"2010-01-01 00:00:00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("endMatch","Label.end-match","Label.end-match-short","Label.end-match-description","timestamp",Timestamp.class,0,0,"2010-01-01 00:00:00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("process","Label.process","Label.process-short","Label.process-description","text",String.class,50,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("newRecA","Label.new-rec-a","Label.new-rec-a-short","Label.new-rec-a-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("newRecAAmount","Label.new-rec--a--amount","Label.new-rec--a--amount-short","Label.new-rec--a--amount-description","decimal",BigDecimal.class,15,2,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("newRecB","Label.new-rec-b","Label.new-rec-b-short","Label.new-rec-b-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("newRecBAmount","Label.new-rec--b--amount","Label.new-rec--b--amount-short","Label.new-rec--b--amount-description","decimal",BigDecimal.class,15,2,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("matchLevel1","Label.match-level1","Label.match-level1-short","Label.match-level1-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("matchLevel1Amount","Label.match-level1-amount","Label.match-level1-amount-short","Label.match-level1-amount-description","decimal",BigDecimal.class,15,2,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("matchLevel2","Label.match-level2","Label.match-level2-short","Label.match-level2-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("matchLevel2Amount","Label.match-level2-amount","Label.match-level2-amount-short","Label.match-level2-amount-description","decimal",BigDecimal.class,15,2,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("matchLevel3","Label.match-level3","Label.match-level3-short","Label.match-level3-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("matchLevel3Amount","Label.match-level3-amount","Label.match-level3-amount-short","Label.match-level3-amount-description","decimal",BigDecimal.class,15,2,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("matchLevel4","Label.match-level4","Label.match-level4-short","Label.match-level4-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("matchLevel4Amount","Label.match-level4-amount","Label.match-level4-amount-short","Label.match-level4-amount-description","decimal",BigDecimal.class,15,2,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("matchLevel5","Label.match-level5","Label.match-level5-short","Label.match-level5-description","number",long.class,15,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("matchLevel5Amount","Label.match-level5-amount","Label.match-level5-amount-short","Label.match-level5-amount-description","decimal",BigDecimal.class,15,2,"0.00","false","false","false","",false,false,null,null)
		} ;  

    /**
     * Returns the shared static array itself, so changes made by a caller are seen by all
     * managers.
     */
    public AttributeMeta[] getAttributes() 
    {
        return attributes;
    }
    
    public Class getClassType () 
    {
        return Statistics.class;            
    }     
    
    /**
     * Both the name and the description of a record use the begin timestamp attribute.
     */
    public String getNameField()
    {
        return "beginMatch";
    }
    public String getDescriptionField()
    {
        return "beginMatch";
    }
	
	/**
	 * Resource keys for labels, not display text.
	 */
	public String getTextKey() {
		return "Label.statistics";
	}
	public String getTextKeyShort() {
		return "Label.statistics-short";
	}
	public String getTextKeyDescription() {
		return "Label.statistics-description";
	}

    /**
     * Linear search with case-sensitive equals, so "matchsourceid" does not find "matchSourceId";
     * a null name or no match gives null.
     */
    public AttributeMeta getAttribute (String name) 
    {
        if (attributes == null || name == null) return null;
        // for loop will find only for exact name!!!
        for ( int i= 0; i < attributes.length; i++ )
            if ( name.equals(attributes[i].getName()) )
                return attributes[i];
        return null;
    }
}
