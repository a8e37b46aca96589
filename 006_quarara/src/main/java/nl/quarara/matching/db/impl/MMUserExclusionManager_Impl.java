/*
 * Stores and loads user exclusion records whose key is a match source id, a sequence number and a
 * user id, for one database configuration per manager instance. getInstance hands out one shared
 * manager per DBData from a static table. Lookups check the DBPersistenceManager cache first,
 * using a string key built from the DB id and the three key values, and only then run a prepared
 * SQL statement. Rows are turned into MMUserExclusion_Impl objects and cached. The query methods
 * pass a Query to QueryImplementation.execute with a short code that picks the result form: one
 * object, a collection, an iterator, a DOM document, a fragment or a list of fragments.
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
import nl.quarara.matching.db.MMUserExclusion;
import nl.quarara.matching.db.MMUserExclusionDataBean;
import nl.quarara.matching.db.MMUserExclusionManager;
import nl.quarara.matching.db.MMUserExclusionPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Each instance is bound to one DBData, which is its only per-instance state; everything else is
 * static and shared by all instances.
 */
public class MMUserExclusionManager_Impl extends BusinessObjectManager implements MMUserExclusionManager
{
	private static final String APPLICATION = "mm";
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps attribute names such as "MatchSourceId" to the table and column names for a given
	 * ConnectionProvider, so every SQL string here follows that provider's mapping.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataMMUserExclusion.getInstance();
	/**
	 * Maps each DBData to its manager; entries are added by getInstance and never removed.
	 */
	private static Hashtable instances = new Hashtable();
	private DBData dbd;  

	/**
	 * Private, so managers are created only through getInstance and stay one per DBData.
	 */
	private MMUserExclusionManager_Impl(DBData dbData) 
	{
		dbd = dbData;
	}
	
	public static MMUserExclusionManager getInstance() 
	{
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Returns the manager already registered for this DBData, or creates and registers one; a null
	 * DBData is rejected before any lookup.
	 */
	public static MMUserExclusionManager getInstance(DBData dbd) 
	{
		if (dbd == null) 
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		MMUserExclusionManager_Impl inst = (MMUserExclusionManager_Impl)instances.get(dbd);
		if(inst == null) 
		{
			inst = new MMUserExclusionManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() 
	{
		return dbd;
	}

	/**
	 * The new object is written by assureStorage before it is returned, so the caller gets an
	 * already stored record.
	 */
	public MMUserExclusion create(MMUserExclusionDataBean bean) throws Exception
	{
		MMUserExclusion_Impl impl = new MMUserExclusion_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	public MMUserExclusion create(int _matchSourceId,int _seqNr,String _userId)throws Exception
	{
		MMUserExclusion_Impl obj = new MMUserExclusion_Impl(dbd, _matchSourceId,_seqNr,_userId);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Reads the three key columns of the row the ResultSet is currently on; the caller must have
	 * positioned the cursor.
	 */
	private MMUserExclusionPK getPK(ResultSet rs) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		MMUserExclusionPK inst = new MMUserExclusionPK();
		inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
		inst.setSeqNr(rs.getInt(pmd.getFieldName("SeqNr", provider)));
		inst.setUserId(rs.getString(pmd.getFieldName("UserId", provider)));
		return inst;
	}

	/**
	 * Find an object with the specified key.
	 * If none is found, create a new one with this key.
	 * 
	 * @return MMUserExclusion
	 */
	public MMUserExclusion findOrCreate(MMUserExclusionPK key) throws Exception 
	{
		MMUserExclusion obj;
		try 
		{
			obj = findByPrimaryKey(key);
		}
		catch(FinderException e) 
		{
			// Any FinderException, including the "Key not found" thrown by getResultSet when no
			// row matches, leads to creating a record with the same three key values.
			obj = create(key.getMatchSourceId(), key.getSeqNr(), key.getUserId());
		}
		return obj;
	}

	/**
	 * Works like create(bean) but does not return the stored object.
	 */
	public void add(MMUserExclusionDataBean inst) throws Exception
	{
		MMUserExclusion_Impl impl = new MMUserExclusion_Impl(dbd, inst);
		impl.assureStorage();
	}

	public void removeByPrimaryKey(MMUserExclusionPK key) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc;
		// The cached object is fetched before deleting, so it can be evicted afterwards; inside an
		// AtomicDBTransaction it also selects the connection, and it may be null.
		MMUserExclusion cachedObject = (MMUserExclusion)getCachedObjectByPrimaryKey(key);
		if(provider instanceof AtomicDBTransaction)
		{
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		}
		else
		{
			dbc = provider.getConnection();
		}

		String key1 ="nl.quarara.matching.db.MMUserExclusion.removeByPrimaryKey";
		try
		{
        	// The statement is cached on the connection under key1, built on first use and then
        	// reused with new parameters.
        	PreparedStatement prep = dbc.getPreparedStatement(key1);
			if(prep==null)
			{
				prep = dbc.getPreparedStatement(key1," DELETE FROM " +provider.getPrefix()+pmd.getTableName(provider)+ " WHERE "+pmd.getFieldName("MatchSourceId",provider)+"=? AND "+pmd.getFieldName("SeqNr",provider)+"=? AND "+pmd.getFieldName("UserId",provider)+"=?");
			}
			prep.setInt(1,key.getMatchSourceId());
			prep.setInt(2,key.getSeqNr());
			prep.setString(3,key.getUserId());
			int x=prep.executeUpdate();
			// executeUpdate returns the number of deleted rows; zero means no row had this key, so
			// a RemoveException is thrown and the cache is left as it was.
			if(x==0)
			{
				throw new RemoveException("Key not found");
			}
			if(cachedObject!=null)
			{
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} 
		catch(SQLException e)
		{
			// Only SQL errors that are not JSQLException instances are logged here; all of them
			// are rethrown.
			if(!((Object)e instanceof JSQLException))
			{
				Log.error(e.getMessage());
			}
			throw e;
		} 
    	finally
		{
			// The connection goes back to the provider whether the delete succeeded, found no row
			// or failed.
			provider.returnConnection(dbc);
		}
	}

	public MMUserExclusion findByPrimaryKey(MMUserExclusionPK key) throws Exception
	{
		MMUserExclusion mMUserExclusion = (MMUserExclusion)getCachedObjectByPrimaryKey(key);
		if(mMUserExclusion != null) 
		{
			return mMUserExclusion;
		}
		ResultSet rs=null;
		try
		{
			// getResultSet leaves the cursor on the matching row, so getBusinessObject reads that
			// row without calling next; the ResultSet is closed in finally, and a failure to close
			// is only logged.
			rs = getResultSet(key);
			return (MMUserExclusion)getBusinessObject(rs);
		} 
		finally
		{

			if(rs != null)
			{
				try
				{
					rs.close();
				} 
				catch(Exception e)
				{
					Log.error(e.getMessage());
				}
			}
		}
	}

	/**
	 * Runs the key lookup and returns the ResultSet positioned on the first matching row; if there
	 * is no row it closes the set and throws FinderException.
	 */
	public ResultSet getResultSet(MMUserExclusionPK key) throws Exception
	{
		ResultSet rs=null;
		String key1 ="nl.quarara.matching.db.MMUserExclusion.findByPrimaryKey1";
		Object inst=null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try 
		{
           	PreparedStatement prep = dbc.getPreparedStatement(key1);
        	if(prep==null)
        	{
            	prep = dbc.getPreparedStatement(key1," SELECT *  FROM " +provider.getPrefix()+pmd.getTableName(provider)+ " WHERE "+pmd.getFieldName("MatchSourceId",provider)+"=? AND "+pmd.getFieldName("SeqNr",provider)+"=? AND "+pmd.getFieldName("UserId",provider)+"=?");
        	}
			prep.setInt(1,key.getMatchSourceId());
			prep.setInt(2,key.getSeqNr());
			prep.setString(3,key.getUserId());
			prep.executeQuery();
			rs = prep.getResultSet();
			// This next call both checks that the key exists and moves the cursor onto the row
			// that callers read.
			if(!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}
		} 
		catch(SQLException e) 
		{
			if(!((Object)e instanceof JSQLException)) 
			{
				Log.error(e.getMessage());
			}
			throw e;
		} 
		finally 
		{
			provider.returnConnection(dbc);
		}
		return rs;
	}
 	
 	/**
 	* Returns a cached object (if it is available in the cache) 
 	* with key in String format instead of 
 	* in typed types like the primary key. 
 	*/
	public MMUserExclusion getCachedObjectByPrimaryKey(MMUserExclusionPK key) throws Exception 
	{
		// A null cache means caching is off, and the method answers null just as it does for a
		// cache miss.
		Cache cache = DBPersistenceManager.getCache();
		if(cache == null) { 
			return null;
		}
		// A "|" sits before each key part, so different keys yield different strings: match
		// source 1 with seq 23 gives "...|1|23" and match source 12 with seq 3 gives "...|12|3"
		// before the user id.
		Object o = cache.get(new String("105824000_"+dbd.getDBId() + "|" +key.getMatchSourceId()+ "|" +key.getSeqNr()+ "|" +key.getUserId()));
		return (MMUserExclusion)o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception 
	{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}

	/**
	 * The set and where clauses are joined as "set WHERE where" and translated together against
	 * the persistence metadata before being appended to "UPDATE table SET". The method returns the
	 * number of updated rows.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try
		{
	     	String update = "UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+" SET "+QueryTranslator.translateObjectQuery(setClause+" WHERE "+whereClause, pmd,provider);
	     	return dbc.executeUpdate(update);
		} 
		catch(SQLException e)
		{
			Log.error(e.getMessage());
			throw e;
		} 
		finally
		{
			provider.returnConnection(dbc);
		}
	}

	/**
	 * The where clause is translated against the persistence metadata and appended to "DELETE FROM
	 * table WHERE"; the method returns the number of deleted rows.
	 */
	public int generalDelete(String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try
		{
			String delete = "DELETE FROM "+provider.getPrefix()+pmd.getTableName(provider)+" WHERE "+QueryTranslator.translateObjectQuery(whereClause, pmd,provider);

			return dbc.executeUpdate(delete);
		} 
		catch(SQLException e)
		{
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
	}

	public MMUserExclusion getFirstObject(Query query) throws Exception 
	{
		if(query == null)
		{
			query = QueryFactory.create();
		}
		// The caller's limit is saved and restored in finally, so the Query it passed in keeps its
		// own limit even when execute throws.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try 
		{
			return(MMUserExclusion)((QueryImplementation)query).execute(this, (short) 0);
		} catch(Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}

	/**
	 * A null query is replaced by one built for this manager with 1000 as its last argument; code
	 * -1 asks execute for a Collection.
	 */
	public Collection getCollection(Query query) throws Exception 
	{
		if(query == null){
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		return(Collection) queryImpl.execute(this, (short) -1);
	}

	/**
	 * Same default query as getCollection; code -2 asks for a ListIterator.
	 */
	public ListIterator getListIterator(Query query) throws Exception
	{
		if(query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		return(ListIterator) queryImpl.execute(this, (short) -2);
	}

	/**
	 * Code -3 asks for a DOM Document.
	 */
	public Document getDocument(Query query) throws Exception
	{
		if(query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (Document) queryImpl.execute(this, (short) -3);
	}

	/**
	 * Code -4 asks for a DocumentFragment.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception
	{
		if(query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}

	/**
	 * Code -5 asks for an ArrayList of per-row fragments.
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
	{
		if(query == null)
		{
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	/**
	 * Reads every remaining row through getBusinessObject, so rows that are already cached yield
	 * the cached instances rather than new objects.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception
	{
		Collection result = (Collection) new ArrayListImpl();
		while(rs.next())
		{
			result.add(getBusinessObject(rs));
		}
		return result;
	}

	protected Document getDocument(ResultSet resultSet) throws Exception
	{
		// The root element is "data", and collectResultElements adds one "mmuserexclusion" child
		// per row.
		Document document = domImplementation.createDocument("", "data", null );
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
	{
		Document document = domImplementation.createDocument("", "data", null );
		// The fragment belongs to a fresh document created only to own it.
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * Builds one fragment per row, each holding a single "mmuserexclusion" element. All fragments
	 * share one owner document, and the list keeps the row order.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null );
		ArrayList result = (ArrayList) new ArrayListImpl();
		while(resultSet.next())
		{
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("mmuserexclusion"));
			addBOFieldsToElement(resultSet, rec, provider);
			result.add(documentFragment);
		}
		return result;
	}

	/**
	 * Adding to a ListIterator moves its cursor past each new element, so the pointer is reset to
	 * 0 after the loop to let callers iterate from the first row.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception
	{
		ListIterator result = (ListIterator)new ListIteratorImpl();
		while(rs.next())
		{
			result.add(getBusinessObject((rs)));
		}
		((ListIteratorImpl)result).pointer=0;
		return result;
	}

	/**
	 * Builds the same cache key as getCachedObjectByPrimaryKey from the current row's column
	 * values. A hit returns the existing instance, so a row already loaded maps to the same
	 * object. A miss builds a new object from the row and returns what DBPersistenceManager.cache
	 * gives back.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception
	{
		//check in cache
		Cache cache = DBPersistenceManager.getCache();
		if(cache != null)
		{
			ConnectionProvider provider = getConnectionProvider();
			// The key must be built exactly as in getCachedObjectByPrimaryKey: prefix, DB id, then
			// the three key values, each after a "|", or cached objects are never found here.
			Object o =	cache.get(new String("105824000_"+dbd.getDBId() + "|" +rs.getObject(pmd.getFieldName("MatchSourceId",provider))+ "|" +rs.getObject(pmd.getFieldName("SeqNr",provider))+ "|" +rs.getObject(pmd.getFieldName("UserId",provider))));
			if(o!=null) return o;
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		// The new object takes its field values from the row the cursor is on.
		return new MMUserExclusion_Impl(dbd, rs);
	}

	/**
	 * Appends one "mmuserexclusion" element per remaining row, created with the root's owner
	 * document so it can be attached to a Document or a DocumentFragment alike.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
	{
		Document doc = root.getOwnerDocument();
		while(rs.next())
		{
			Node rec = root.appendChild(doc.createElement("mmuserexclusion"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Adds a child element for each key field whose value is non-null and non-blank after
	 * trimming. Example: SeqNr 7 adds an element seqnr with text 7, while a user id of "  " adds
	 * no userid element. Numbers are written as text nodes and the user id as a CDATA section.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
	{
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		if((o = rs.getObject(pmd.getFieldName("MatchSourceId",provider))) != null && (s = String.valueOf(o).trim()).length() > 0)
		{
			rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
		}
		if((o = rs.getObject(pmd.getFieldName("SeqNr",provider))) != null && (s = String.valueOf(o).trim()).length() > 0)
		{
			rec.appendChild(doc.createElement("seqnr")).appendChild(doc.createTextNode(s));
		}
		if((s = rs.getString(pmd.getFieldName("UserId",provider))) != null && (s = s.trim()).length() > 0)
		{
			rec.appendChild(doc.createElement("userid")).appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery(){
    	return QueryFactory.create(this);
    }

	/**
	 * Listed in the same order as the primary key values in the SQL statements and the cache key.
	 */
	final static String[] keys = new String[]{"matchSourceId","seqNr","userId"};
	public String[] getKeyNames(){ return keys; }

	/**
	 * Describes one field per key column: matchSourceId and seqNr are int "number" fields with
	 * size 3 and default "0", and userId is a String "text" field with size 10 and no default.
	 */
	final static AttributeMeta[] attributes = new AttributeMeta[]{ 
		new FieldMetaImpl("matchSourceId", "Label.match-source-id","Label.match-source-id-short","Label.match-source-id-description","number",int.class,3,0,"0","false","false","false","",true,false, null , null)
,new FieldMetaImpl("seqNr", "Label.seq-nr","Label.seq-nr-short","Label.seq-nr-description","number",int.class,3,0,"0","false","false","false","",true,false, null , null)
,new FieldMetaImpl("userId", "Label.user-id","Label.user-id-short","Label.user-id-description","text",String.class,10,0,null,"false","false","false","mixed",false,false, null , null)
	};
	public AttributeMeta[] getAttributes(){ return attributes; }
	public Class getClassType(){ return MMUserExclusion.class; }
	/**
	 * Both the name field and the description field are userId.
	 */
	public String getNameField(){ return "userId"; }
	public String getDescriptionField(){ return "userId"; }
	public String getTextKey(){ return "Label.m-m-user-exclusion"; }
	public String getTextKeyShort(){ return "Label.m-m-user-exclusion-short"; }
	public String getTextKeyDescription(){ return "Label.m-m-user-exclusion-description"; }
	/**
	 * Linear search with an exact, case-sensitive name match; a null name or an unknown name
	 * yields null.
	 */
	public AttributeMeta getAttribute(String name){
		if(attributes == null || name == null) { return null;}
		for(int i=0;i < attributes.length;i++) {
			if(name.equals(attributes[i].getName())) {
				return attributes[i];
			}
		}
		return null;
	}

}
