/*
 * Persists and queries settlement key rows, each identified by a match source id and two legacy
 * key strings. One manager exists per DBData and is obtained through getInstance; each database
 * method asks DBPersistenceManager for that DBData's connection provider, borrows a connection and
 * returns it in a finally block. Lookups by primary key check the shared cache first and fall back
 * to a prepared SELECT. Rows read from the database become SettlementKey_Impl objects that are
 * cached under the same string key. Query results can also come back as collections, list
 * iterators or DOM documents built by one row-to-element routine, and static metadata describes
 * each attribute for generic callers.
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
import nl.quarara.matching.db.SettlementKey;
import nl.quarara.matching.db.SettlementKeyDataBean;
import nl.quarara.matching.db.SettlementKeyManager;
import nl.quarara.matching.db.SettlementKeyPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SettlementKeyManager_Impl extends BusinessObjectManager implements SettlementKeyManager 
{
	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument getInstance.
	 */
	private final static String APPLICATION = "mm";
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps logical names such as "MatchSourceId" to the table and column names for a given
	 * connection provider; every SQL string and column read in this class goes through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataSettlementKey.getInstance();
	/**
	 * Registry of managers keyed by the DBData itself, so finding an existing manager depends on
	 * that class's equals and hashCode.
	 */
	private static Hashtable instances = new Hashtable();
	/**
	 * Database this manager works on; its id is also part of every cache key built here.
	 */
	private DBData dbd;

	private SettlementKeyManager_Impl(DBData dbData)
	{
	    super();
	    dbd = dbData;
	}

	public static SettlementKeyManager getInstance()
	{
		SettlementKeyManager inst = getInstance(DBData.getDefaultDBData(APPLICATION));
		return inst;
	}

	/**
	 * Rejects null, then returns the manager registered for dbd, creating and registering one on
	 * first use; later calls with an equal DBData get that same instance.
	 */
	public static SettlementKeyManager getInstance(DBData dbd)
	{
		if( dbd == null )
		{
		    IllegalArgumentException e = new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
			throw e;
		}
		SettlementKeyManager_Impl inst = (SettlementKeyManager_Impl) instances.get(dbd);
		if( inst == null )
		{
			inst = new SettlementKeyManager_Impl(dbd);
			instances.put(dbd,inst);
		}
		return inst;
	}

	public DBData getDBData() { return dbd; }

	public SettlementKey create(SettlementKeyDataBean bean) throws Exception
	{
		SettlementKey_Impl impl = new SettlementKey_Impl(dbd,bean);
		impl.assureStorage();
		return impl;
	}

	public SettlementKey create(int _matchSourceId,String _legacyKeyA1,String _legacyKeyA2) throws Exception
	{
		SettlementKey_Impl obj = new SettlementKey_Impl(dbd,_matchSourceId,_legacyKeyA1,_legacyKeyA2);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Reads the three primary key columns of the current row of rs into a new key, using pmd to
	 * resolve each column name for the current provider.
	 */
	private SettlementKeyPK getPK(ResultSet rs) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		SettlementKeyPK inst = new SettlementKeyPK();
		inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId",provider)));
		inst.setLegacyKeyA1(rs.getString(pmd.getFieldName("LegacyKey_A1",provider)));
		inst.setLegacyKeyA2(rs.getString(pmd.getFieldName("LegacyKey_A2",provider)));
	    return inst;
	}

	/**
	 * Only a FinderException from the lookup leads to creation, using just the key's three parts;
	 * any other exception propagates and nothing is created.
	 */
	public SettlementKey findOrCreate(SettlementKeyPK key) throws Exception
	{
		SettlementKey obj;
		try {
		    obj = findByPrimaryKey(key);
		}
		catch( FinderException e ) {
			obj = create(key.getMatchSourceId(),key.getLegacyKeyA1(),key.getLegacyKeyA2());
	    }
	    return obj;
	}

	/**
	 * Same steps as create(bean), but the new object is not handed back.
	 */
	public void add(SettlementKeyDataBean inst) throws Exception
	{
		SettlementKey_Impl impl = new SettlementKey_Impl(dbd,inst);
		impl.assureStorage();
	}

	/**
	 * Deletes the row for key. The cached object is fetched first because an AtomicDBTransaction
	 * provider hands out the connection tied to that object for updates; any other provider gives
	 * a plain connection.
	 */
	public void removeByPrimaryKey(SettlementKeyPK key) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		SettlementKey cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc;
		if( provider instanceof AtomicDBTransaction ) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		}
		else {
			dbc = provider.getConnection();
		}
		String pskey = "nl.quarara.matching.db.SettlementKey.removeByPrimaryKey";
		try
		{
			// The DELETE is prepared once per connection under pskey; later calls on the same
			// connection reuse it and only rebind the parameters.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if( prep == null )
			{
				prep = dbc.getPreparedStatement(pskey,
					" DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
					" WHERE "
					+ pmd.getFieldName("MatchSourceId",provider) + "=?"
					+ " AND " + pmd.getFieldName("LegacyKey_A1",provider) + "=?"
					+ " AND " + pmd.getFieldName("LegacyKey_A2",provider) + "=?"
				);
			}
			// Parameter order matches the WHERE clause: source id first, then A1, then A2.
			prep.setInt(1,key.getMatchSourceId());
			prep.setString(2,key.getLegacyKeyA1());
			prep.setString(3,key.getLegacyKeyA2());
			int x = prep.executeUpdate();
			// Zero deleted rows means the key did not exist and is reported as RemoveException;
			// the cache entry is only evicted after a row was actually deleted.
			if( x == 0 )
				throw new RemoveException("Key not found");
			if( cachedObject != null )
				DBPersistenceManager.removeFromCache(cachedObject);
		}
		catch( SQLException e )
		{
			// JSQLExceptions are rethrown without logging; other SQL errors are logged first, then
			// rethrown.
			if( !( e instanceof JSQLException ))
				Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			// The connection goes back to the provider on success and on failure alike.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A cache hit returns at once without touching the database. Otherwise getResultSet positions
	 * on the matching row or throws FinderException, and getBusinessObject turns that row into an
	 * object, caching it on the way.
	 */
	public SettlementKey findByPrimaryKey(SettlementKeyPK key) throws Exception
	{
		SettlementKey settlementKey = getCachedObjectByPrimaryKey(key);
		if( settlementKey != null )
		{
			return settlementKey;
		}
		ResultSet rs = null;
	    try
	    {
			rs = getResultSet(key);
			Object obj = getBusinessObject(rs);
			return (SettlementKey) obj;
	    } finally {
	    	// The result set is closed even when building the object fails; an error while closing
	    	// is only logged, so it cannot replace the method's own result or exception.
	    	if( rs != null )
	    	{
	    		try { rs.close(); }
	    		catch( Exception e ) { Log.error(e.getMessage()); }
	    	}
	    }
	}

	/**
	 * Returns an open result set already moved onto the first matching row; the caller reads that
	 * row and must close the set. When no row matches, the set is closed here and FinderException
	 * is thrown.
	 */
	public ResultSet getResultSet(SettlementKeyPK key) throws Exception
	{
		ResultSet rs = null;
		String pskey = "nl.quarara.matching.db.SettlementKey.findByPrimaryKey1";
		SettlementKey_Impl inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try
		{
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if( prep == null )
			{
				// Prepared once per connection under pskey, with the same WHERE clause as the
				// DELETE in removeByPrimaryKey but selecting every column.
				prep = dbc.getPreparedStatement(pskey,
					" SELECT *" +
					"  FROM " + provider.getPrefix() + pmd.getTableName(provider) +
					" WHERE "
					+ pmd.getFieldName("MatchSourceId",provider) + "=?"
					+ " AND " + pmd.getFieldName("LegacyKey_A1",provider) + "=?"
					+ " AND " + pmd.getFieldName("LegacyKey_A2",provider) + "=?"
				);
			}
			prep.setInt(1,key.getMatchSourceId());
			prep.setString(2,key.getLegacyKeyA1());
			prep.setString(3,key.getLegacyKeyA2());
			prep.executeQuery();
			rs = prep.getResultSet();
			if( !rs.next() )
			{
				rs.close();
				throw new FinderException("Key not found");
			}
		}
		catch( SQLException e )
		{
			if( !( e instanceof JSQLException ))
				Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
		return rs;
	}

    public SettlementKey getCachedObjectByPrimaryKey( SettlementKeyPK key ) throws Exception
    {
        Object result = null;
        Cache cache = DBPersistenceManager.getCache();
        // With no cache configured, every lookup misses and callers fall through to the database.
        if( cache == null ) return null;
        // Lookup key is the numeric table tag, an underscore, the database id, then the three key
        // parts, each after a "|". It must match the key built in getBusinessObject, or cached
        // rows are never found. Because the parts are delimited, source 1 with keys "2A","B"
        // gives another key than source 12 with keys "A","B".
        Object o = cache.get(new String(
        "-1976944109" + "_"
            + dbd.getDBId()
            + "|" + key.getMatchSourceId()
            + "|" + key.getLegacyKeyA1()
            + "|" + key.getLegacyKeyA2()
        ));
        result = (SettlementKey) o;        
        return (SettlementKey) result;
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
	 * Runs an UPDATE whose SET and WHERE parts are joined and translated as one string. For
	 * setClause "state=1" and whereClause "matchSourceId=5", QueryTranslator receives "state=1
	 * WHERE matchSourceId=5", and its output is appended after "UPDATE <prefix><table> SET ".
	 * Returns the number of rows changed; cached objects are not touched.
	 */
	public int generalUpdate(String setClause,String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try
		{
			String update2 =
				"UPDATE " + provider.getPrefix() + pmd.getTableName(provider) +
				" SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause,pmd,provider);
			int i = dbc.executeUpdate(update2);
			return i;
		}
		catch( SQLException e )
		{
			// Unlike the key-based methods, every SQLException is logged here, JSQLException
			// included.
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Deletes all rows matching the translated whereClause and returns the count; cached objects
	 * for those rows stay in the cache.
	 */
	public int generalDelete(String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try
		{
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
			" WHERE " + QueryTranslator.translateObjectQuery(whereClause,pmd,provider);
			int i = dbc.executeUpdate(delete);
			return i;
		}
		catch( SQLException e )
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
	 * Caps the query at one object for this call and restores the caller's limit in finally, so
	 * the passed query is unchanged afterwards. The result of mode 0 is cast to a single
	 * SettlementKey. A null query is replaced by a plain QueryFactory.create() query.
	 */
	public SettlementKey getFirstObject(Query query) throws Exception
	{
		if (query == null) query = QueryFactory.create();
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try
		{
			SettlementKey o = (SettlementKey) ((QueryImplementation) query).execute(this,(short) 0);
			return o;
		}
		catch( Exception e )
		{
			throw e;
		}
		finally
		{
			query.setMaxObjects(prevMax);
		}
	}

	/**
	 * The short passed to execute selects the result shape: -1 here for a Collection, -2 for a
	 * ListIterator, -3 for a Document, -4 for a DocumentFragment and -5 for a list of fragments. A
	 * null query is replaced by a default one built for this manager.
	 */
	public Collection getCollection(Query query) throws Exception
	{
		if (query == null) query = QueryFactory.create(this,null,null,1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		Collection col = (Collection) queryImpl.execute(this,(short) -1);
		return col;
	}

	public ListIterator getListIterator(Query query) throws Exception
	{
		if (query == null) query = QueryFactory.create(this,null,null,1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		ListIterator li = (ListIterator) queryImpl.execute(this,(short) -2);
		return li;
	}

	public Document getDocument(Query query) throws Exception
	{
		if (query == null) query = QueryFactory.create(this,null,null,1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		Document document = (Document) queryImpl.execute(this,(short) -3);
		return document;
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception
	{
		if (query == null) query = QueryFactory.create(this,null,null,1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		DocumentFragment documentFragment = (DocumentFragment) queryImpl.execute(this,(short) -4);
		return documentFragment;
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
	{
		if (query == null) query = QueryFactory.create(this,null,null,1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		ArrayList arrayList = (ArrayList) queryImpl.execute(this,(short) -5);
		return arrayList;
	}

	/**
	 * Reads every remaining row of rs through getBusinessObject, so rows already in the cache come
	 * back as the cached instances.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception
	{
		java.util.Collection col = new ArrayListImpl();
		while (rs.next())
		{
			Object o = getBusinessObject(rs);
			col.add(o);
		}
		return col;
	}

	/**
	 * Each row becomes a "settlementkey" element under a root element named "data".
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception
	{
		Document document = domImplementation.createDocument("","data",null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet,root,getConnectionProvider());
		return document;
	}

	/**
	 * The fragment belongs to a separate document with a "data" root, but the rows are appended to
	 * the fragment, not to that root.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
	{
		Document document = domImplementation.createDocument("","data",null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet,documentFragment,getConnectionProvider());
		return documentFragment;
	}

	/**
	 * Produces one fragment per row, each holding a single "settlementkey" element; all fragments
	 * share one owner document.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("","data",null);
		ArrayList arrayList = new ArrayListImpl();
		Node rec;
		while (resultSet.next())
		{
			DocumentFragment documentFragment = document.createDocumentFragment();
			rec = documentFragment.appendChild(document.createElement("settlementkey"));
			addBOFieldsToElement(resultSet,rec,provider);
			arrayList.add(documentFragment);
		}
		return arrayList;
	}

	/**
	 * Adds each row's object in order, then sets the iterator's pointer back to 0 so iteration
	 * starts at the first element instead of after the last one added.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception
	{
		java.util.ListIterator li = new ListIteratorImpl();
		while (rs.next())
		{
			Object o = getBusinessObject(rs);
			li.add(o);
		}
		((ListIteratorImpl) li).pointer = 0;
		return li;
	}

	/**
	 * Looks the row up in the cache under the same key format as getCachedObjectByPrimaryKey,
	 * built from the row's column values. On a miss, a new object is built from the row and passed
	 * to DBPersistenceManager.cache, whose return value is what callers receive.
	 */
	protected Object getBusinessObject( ResultSet rs ) throws Exception
	{
		Cache cache = DBPersistenceManager.getCache();
		if( cache != null )
		{
			ConnectionProvider provider = getConnectionProvider();
			Object o = cache.get(new String(
				"-1976944109" + "_"
				+ dbd.getDBId()
				+ "|" + rs.getObject(pmd.getFieldName("MatchSourceId",provider))
				+ "|" + rs.getObject(pmd.getFieldName("LegacyKey_A1",provider))
				+ "|" + rs.getObject(pmd.getFieldName("LegacyKey_A2",provider))
			));
			if( o != null ) return o;
		}
		SettlementKey_Impl obj = (SettlementKey_Impl) createBusinessObject(rs);
		return DBPersistenceManager.cache(obj);
	}

	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		SettlementKey_Impl inst = new SettlementKey_Impl(dbd,rs);
		return inst;
	}

	/**
	 * Appends one "settlementkey" element per remaining row under root, creating the elements
	 * through root's owner document.
	 */
	private void collectResultElements(ResultSet rs,Node root,ConnectionProvider provider) throws Exception
	{
		Document doc = root.getOwnerDocument();
		Node rec;
		while (rs.next())
		{
			rec = root.appendChild(doc.createElement("settlementkey"));
			addBOFieldsToElement(rs, rec,provider);
		}
	}

	/**
	 * Adds one child element per column, named by the lower-case field name and holding the
	 * trimmed value. A column is skipped when it is SQL NULL or blank after trimming, so a
	 * LegacyKey_A1 of "   " yields no legacykey_a1 element. The two legacy key strings go into
	 * CDATA sections so their text is kept as is, and the amounts, quantity, timestamp and state
	 * go into plain text nodes.
	 */
	public static void addBOFieldsToElement(ResultSet rs,Node rec,ConnectionProvider provider) throws Exception
	{
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		if( ( o = rs.getObject(pmd.getFieldName("MatchSourceId",provider))) != null && (s = String.valueOf(o).trim()).length() > 0 )
		{
			Node node = rec.appendChild(doc.createElement("matchsourceid"));
			node.appendChild(doc.createTextNode(s));
		}
		if( ( s = rs.getString(pmd.getFieldName("LegacyKey_A1",provider))) != null && (s = s.trim()).length() > 0 )
		{
			Node node = rec.appendChild(doc.createElement("legacykey_a1"));
			node.appendChild(doc.createCDATASection(s));
		}
		if( ( s = rs.getString(pmd.getFieldName("LegacyKey_A2",provider))) != null && (s = s.trim()).length() > 0 )
		{
			Node node = rec.appendChild(doc.createElement("legacykey_a2"));
			node.appendChild(doc.createCDATASection(s));
		}
		if( ( o = rs.getBigDecimal(pmd.getFieldName("AmtSettled",provider))) != null && (s = String.valueOf(o).trim()).length() > 0 )
		{
			Node node = rec.appendChild(doc.createElement("amtsettled"));
			node.appendChild(doc.createTextNode(s));
		}
		if( ( o = rs.getBigDecimal(pmd.getFieldName("AmtSettledF",provider))) != null && (s = String.valueOf(o).trim()).length() > 0 )
		{
			Node node = rec.appendChild(doc.createElement("amtsettledf"));
			node.appendChild(doc.createTextNode(s));
		}
		if( ( o = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedPrice",provider))) != null && (s = String.valueOf(o).trim()).length() > 0 )
		{
			Node node = rec.appendChild(doc.createElement("amtacceptedprice"));
			node.appendChild(doc.createTextNode(s));
		}
		if( ( o = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedRate",provider))) != null && (s = String.valueOf(o).trim()).length() > 0 )
		{
			Node node = rec.appendChild(doc.createElement("amtacceptedrate"));
			node.appendChild(doc.createTextNode(s));
		}
		if( ( o = rs.getBigDecimal(pmd.getFieldName("QtySettled",provider))) != null && (s = String.valueOf(o).trim()).length() > 0 )
		{
			Node node = rec.appendChild(doc.createElement("qtysettled"));
			node.appendChild(doc.createTextNode(s));
		}
		// String.valueOf on a java.sql.Timestamp gives the JDBC escape form, such as "2010-01-01
		// 00:00:00.0".
		if( ( o = rs.getTimestamp(pmd.getFieldName("Timestamp",provider))) != null && (s = String.valueOf(o).trim()).length() > 0 )
		{
			Node node = rec.appendChild(doc.createElement("timestamp"));
			node.appendChild(doc.createTextNode(s));
		}
		if( ( o = rs.getObject(pmd.getFieldName("State",provider))) != null && (s = String.valueOf(o).trim()).length() > 0 )
		{
			Node node = rec.appendChild(doc.createElement("state"));
			node.appendChild(doc.createTextNode(s));
		}
	}

	public ExecutableQuery getExecutableQuery()
	{
	    return QueryFactory.create(this);
	}

	/**
	 * Primary key attribute names, in the same order as the key columns bound in the SQL above.
	 */
	final static String[] keys = { "matchSourceId", "legacyKeyA1", "legacyKeyA2" };

    public String[] getKeyNames() { return keys; }
    
	/**
	 * Metadata for all ten attributes, listed in the same order in which addBOFieldsToElement
	 * writes the columns.
	 */
	final static AttributeMeta[] attributes =
	{
new FieldMetaImpl("matchSourceId","Label.match-source-id","Label.match-source-id-short","Label.match-source-id-description","number",java.lang.Integer.TYPE,3,0,"0","false","false","true","",true,false,null,null),
new FieldMetaImpl("legacyKeyA1","Label.legacy-key--a1","Label.legacy-key--a1-short","Label.legacy-key--a1-description","text",java.lang.String.class,70,0,null,"false","false","false","mixed",false,false,null,null),
new FieldMetaImpl("legacyKeyA2","Label.legacy-key--a2","Label.legacy-key--a2-short","Label.legacy-key--a2-description","text",java.lang.String.class,70,0,null,"false","false","false","mixed",false,false,null,null),
new FieldMetaImpl("amtSettled","Label.amt-settled","Label.amt-settled-short","Label.amt-settled-description","decimal",java.math.BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
new FieldMetaImpl("amtSettledF","Label.amt-settledf","Label.amt-settledf-short","Label.amt-settledf-description","decimal",java.math.BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
new FieldMetaImpl("amtAcceptedPrice","Label.amt-accepted-price","Label.amt-accepted-price-short","Label.amt-accepted-price-description","decimal",java.math.BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
new FieldMetaImpl("amtAcceptedRate","Label.amt-accepted-rate","Label.amt-accepted-rate-short","Label.amt-accepted-rate-description","decimal",java.math.BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
new FieldMetaImpl("qtySettled","Label.qty-settled","Label.qty-settled-short","Label.qty-settled-description","decimal",java.math.BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
new FieldMetaImpl("timestamp","Label.timestamp","Label.timestamp-short","Label.timestamp-description","timestamp",java.sql.Timestamp.class,0,0,"2010-01-01 00:00:00","false","false","false","",false,false,null,null),
new FieldMetaImpl("state","Label.state","Label.state-short","Label.state-description","number",java.lang.Integer.TYPE,2,0,"0","false","false","false","",true,false,null,null),
	};
	
	public AttributeMeta[] getAttributes() { return attributes; }
	
	public Class getClassType() { return SettlementKey.class; }

	/**
	 * Both the name field and the description field point at the second legacy key.
	 */
	public String getNameField() { return "legacyKeyA2"; }

	public String getDescriptionField() { return "legacyKeyA2"; }

	public String getTextKey() { return "Label.settlement-key"; }
	
	public String getTextKeyShort() { return "Label.settlement-key-short"; }

	public String getTextKeyDescription() { return "Label.settlement-key-description"; }
	
	/**
	 * Linear, case-sensitive search by attribute name that returns the first match, or null for a
	 * null name or when no attribute matches.
	 */
	public AttributeMeta getAttribute(String name) 
	{
		if ((attributes == null) || (name == null)) return null;
		for (int i=0; i<attributes.length; i++) 
		{
			if (name.equals(attributes[i].getName())) return attributes[i];
		}
		return null;
	}
}
