/*
 * Stores MMIn records, keyed by match source id, legacy key and sequence number, in one table, and
 * hands them out as business objects, collections, list iterators or DOM trees. There is one
 * manager per DBData. Each database step asks DBPersistenceManager for that DBData's
 * ConnectionProvider, takes a connection, and gives it back in a finally block. Table and column
 * names come from the shared persistence metadata through the provider, so the SQL built here
 * never spells out a column. Key lookups try the shared cache first, and rows read from the
 * database pass through getBusinessObject, which reuses a cached instance or creates and caches a
 * new one.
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
import nl.quarara.matching.db.MMIn;
import nl.quarara.matching.db.MMInDataBean;
import nl.quarara.matching.db.MMInManager;
import nl.quarara.matching.db.MMInPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Manager for MMIn rows bound to one DBData, obtainable only through getInstance because the
 * constructor is private. The public query methods hand a mode code to QueryImplementation and
 * cast the result, while the protected ResultSet methods build each result shape from rows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MMInManager_Impl extends BusinessObjectManager implements MMInManager 
{
	// Application name used to look up the default DBData when getInstance is called without one.
	private static final String APPLICATION = "mm";
	// Shared DOM factory; every XML result built below starts from a new Document created by it.
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	// Read once when the class loads, so a later change of the debug setting is not seen here.
	private static boolean verbose = Log.debug();

	// Metadata shared by all managers; it turns logical names such as "LegacyKey" into the table
	// and column names for a given provider.
	private static PersistenceMetaData pmd = PersistenceMetaDataMMIn.getInstance();
	
	// Maps each DBData to its manager using DBData's equals and hashCode; the code here adds
	// entries but never removes them.
	private static Hashtable instances = new Hashtable();
	
	// The database this manager reads and writes; its id is also part of every cache key.
	private DBData dbd; 
	
	private MMInManager_Impl(DBData dbData) {
		dbd = dbData;
	}

	// Uses the default DBData of the "mm" application, so repeated calls share one manager.
	public static MMInManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	// A null DBData is refused at once; otherwise the registered manager is returned, and one is
	// created and registered on the first call, so equal DBData values always get the same object.
	public static MMInManager getInstance(DBData dbd) {
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}	
		MMInManager_Impl inst = (MMInManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new MMInManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}
	
	public DBData getDBData(){
		return dbd;
	}
	
	/** 
	 * Creation of a new MMIn
	 * @param the <i>bean</i> holding all data to create an instance
	 */
	 
	@Override
	public MMIn create(MMInDataBean bean) throws Exception
	{
		// assureStorage runs before the object is returned, so if it throws, the exception
		// propagates and the caller gets no object.
		MMIn_Impl impl = new MMIn_Impl(dbd,bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Creates a new MMIn MMIn
	 * @param Value objects to set
	 * @return new MMIn Object
	 * @throws java.lang.Exception
	 */
	 	
	@Override
	public MMIn create(int _matchSourceId, String _legacyKey, int _seqNr) throws Exception
	{
		// Built from the three key parts alone, then stored the same way as the bean variant.
		MMIn_Impl obj = new MMIn_Impl(dbd,_matchSourceId, _legacyKey, _seqNr);
		obj.assureStorage();
		return obj;
	}
	
	// Reads the three key columns of the current row into a fresh MMInPK, using column names from
	// the metadata; the cursor must already be on a row.
	private MMInPK getPK(ResultSet rs) 
			throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();	// needed for db mapping
		provider.getDBMapping();
		
		MMInPK inst = new MMInPK();
		// JDBC getInt yields 0 for SQL NULL, so a null MatchSourceId or SeqNr comes back as 0.
		inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId",provider)));
		inst.setLegacyKey(rs.getString(pmd.getFieldName("LegacyKey",provider)));
		inst.setSeqNr(rs.getInt(pmd.getFieldName("SeqNr",provider)));
		return inst;	
	}
	
	/**
	 * Returns a MMIn
	 * @param key the key of the MMIn to be returned
	 * @return requested key, otherwise a new MMIn is created
	 * @throws java.lang.Exception
	 */
		
	@Override
	public MMIn findOrCreate(MMInPK key) throws Exception
	{
		MMIn obj;
		try {
			// findByPrimaryKey tries the cache and then the database; getResultSet throws
			// FinderException when no row matches.
			obj = findByPrimaryKey(key);
		}
		catch (FinderException e) {
			// Only a missing row leads here; other exceptions such as SQLException propagate
			// unchanged. Example: key (1, "A", 2) not found, so create(1, "A", 2) stores and
			// returns a new object.
			obj = create(key.getMatchSourceId(), key.getLegacyKey(), key.getSeqNr());
		}
		return obj;
	}	

	/**
	 * Add an instance of MMIn to the database.
	 * @param the instance of MMIn to add.
	 * @throws Exception
	 */
	 
	@Override
	public void add(MMInDataBean inst) throws Exception {
		   // Same steps as create(bean), except that the new object is not returned.
		   MMIn_Impl impl = new MMIn_Impl(dbd,inst);
		   impl.assureStorage();
	}
	

	/**
	 * Remove a MMIn from the database by a primary key.
	 * @param the primary key of the MMIn to be deleted
	 * @throws java.lang.Exception
	 */
	
	@Override
	public void removeByPrimaryKey(MMInPK key) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();	// needed for db mapping
		provider.getDBMapping();
		
		// Looked up before the delete so it can be evicted afterwards and passed when an atomic
		// transaction hands out its update connection; it is null when the object is not cached or
		// there is no cache.
		MMIn cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc;
		// An AtomicDBTransaction supplies its connection through getConnectionForUpdate with the
		// cached object; any other provider supplies a plain connection.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		else
			dbc = provider.getConnection();

		// The statement is stored on the connection under this key; the SQL text is built only
		// when that connection has none stored yet, and later calls reuse it.
		String pskey = "nl.quarara.matching.db.MMIn.removeByPrimaryKey"; 
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = 
				dbc.getPreparedStatement(pskey,
							" DELETE FROM "+ 
							provider.getPrefix() + pmd.getTableName(provider) +
							" WHERE "+
							pmd.getFieldName("MatchSourceId",provider) +
							"=? AND "+
							pmd.getFieldName("LegacyKey",provider) +
							"=? AND "+
							pmd.getFieldName("SeqNr",provider) +
							"=?");

			}

			// Parameter order must follow the WHERE clause: source id, legacy key, sequence
			// number.
			prep.setInt(1,key.getMatchSourceId());
			prep.setString(2,key.getLegacyKey());
			prep.setInt(3,key.getSeqNr());

			// A count of 0 means no row had this key: RemoveException is thrown and the cache is
			// left alone. Any other count evicts the cached object, if one was found.
			int x = prep.executeUpdate();
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			else {
				if (cachedObject != null)
					DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch(SQLException e) {
				// JSQLException instances are rethrown without logging; every other SQLException
				// is logged with its message first, and both kinds are rethrown.
				if (!((Object) e instanceof JSQLException)) Log.error(e.getMessage());
				throw e;
		} finally {
			// Runs on success and on failure, including RemoveException, so the connection goes
			// back to the provider in every case.
			provider.returnConnection(dbc);
		}

	}

	/**
	 * Finds a MMIn in the database by a primary key.
	 * @param the primary key of the MMIn
	 * @return an MMIn for a given primary key
	 * @throws java.lang.Exception
	 */
	
	@Override
	public MMIn findByPrimaryKey(MMInPK key) throws Exception
	{
		// A cache hit is returned without running any query.
		MMIn mMIn = getCachedObjectByPrimaryKey(key);
		if (mMIn!=null) return mMIn;

		ResultSet rs = null;
		try {
			// getResultSet leaves the cursor on the matching row, which getBusinessObject then
			// reads. A missing key throws FinderException before rs is assigned, so the finally
			// block has nothing to close.
			rs = getResultSet(key);
			return (MMIn) getBusinessObject(rs);
		} finally {
			if (rs!=null) {
				try {
					// Errors while closing are logged and swallowed, so they never replace the
					// returned object or an exception already in flight.
					rs.close();
				} catch(Exception e) {
					Log.error(e.getMessage());
				}
			}

	    	}	
	}
	
	// Runs the primary-key select and returns the result set with its cursor already on the first
	// row. When no row matches, it closes the set and throws FinderException. SELECT * brings
	// every column, which createBusinessObject and addBOFieldsToElement read by name.
	public ResultSet getResultSet(MMInPK key) 

			throws Exception
	{
		ResultSet rs = null;
		// This key differs from the one used by removeByPrimaryKey, so the select and the delete
		// statements are stored side by side on the same connection.
		String pskey = "nl.quarara.matching.db.MMIn.findByPrimaryKey1"; 
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();

		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = 
				dbc.getPreparedStatement(pskey,
						     " SELECT *"+
						     "  FROM "+
						     provider.getPrefix() + pmd.getTableName(provider)+
						     " WHERE "+ 
						     pmd.getFieldName("MatchSourceId",provider) +
						     "=? AND "+
						     pmd.getFieldName("LegacyKey",provider) +
						     "=? AND "+
						     pmd.getFieldName("SeqNr",provider) +
						     "=?");

			}

			prep.setInt(1,key.getMatchSourceId());
			prep.setString(2,key.getLegacyKey());
			prep.setInt(3,key.getSeqNr());

			// The rows are then fetched through getResultSet rather than through the return value
			// of executeQuery.
			prep.executeQuery();
			rs = prep.getResultSet();
			// The call to next here moves the cursor onto the row, so callers read columns without
			// calling next themselves.
			if (!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}
		} catch(SQLException e) {
				if (!((Object) e instanceof JSQLException)) Log.error(e.getMessage());
				throw e;
		} finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}


	
	public MMIn getCachedObjectByPrimaryKey(MMInPK key) throws Exception
	{
		// Without a cache every lookup returns null, and callers fall back to the database.
		Cache cache = DBPersistenceManager.getCache();
		if (cache==null) return null;
		// Cache key is a fixed prefix, the DB id and the three key parts, each after a "|", so it
		// must match the key built in getBusinessObject exactly. The separators keep different
		// keys apart, e.g. source 1 with legacy key "23" and source 12 with legacy key "3" give
		// "...|1|23|..." and "...|12|3|...".
		Object o = cache.get(new String("-375035768_"+dbd.getDBId()+ "|" +key.getMatchSourceId()
				+ "|" +key.getLegacyKey()+ "|" +key.getSeqNr()));
		return (MMIn) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception
	{
		// Fetched on every call rather than stored, so each operation uses the provider
		// DBPersistenceManager holds for this DBData at that moment.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	@Override
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}
	
	@Override
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();	// needed for db mapping
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			// The set clause and the where clause are joined with " WHERE " and translated as one
			// string against this table's metadata. Example: setClause "seqNr=2" with whereClause
			// "matchSourceId=1" becomes "seqNr=2 WHERE matchSourceId=1" before translation,
			// appended after "UPDATE " plus prefix, table and " SET ". The affected row count is
			// returned, and the cache is not touched here.
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) +
						" SET " +
						QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch(SQLException e) {
				// Unlike removeByPrimaryKey, every SQLException is logged here, JSQLException
				// included.
				Log.error(e.getMessage());
				throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}
	
	@Override
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();	// needed for db mapping
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			// Only the where clause goes through the translator; the DELETE prefix and the table
			// name are built here. The deleted row count is returned, and the cache is not touched
			// here.
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
					" WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch(SQLException e) {
				Log.error(e.getMessage());
				throw e;
		} finally {
			provider.returnConnection(dbc);
		}

	}

	@Override
	public MMIn getFirstObject(Query query) throws Exception {
		// When no query is given, a fresh one from QueryFactory is used.
		if (query==null) query = QueryFactory.create();
		int prevMax = query.getMaxObjects();
		// The limit of one applies only for this call, and mode 0 pairs with the single MMIn cast
		// below.
		query.setMaxObjects(1);
		try {
			return (MMIn) ((QueryImplementation)query).execute(this,(short) 0);
		} catch(Exception e) {
			throw e;
		} finally {
			// Restoring the previous limit in finally keeps the caller's query unchanged for later
			// use, even when execute fails.
			query.setMaxObjects(prevMax);
		}
	}


	
	@Override
	public Collection getCollection(Query query) throws Exception {
		// A missing query is replaced by a default one built for this manager; mode -1 pairs with
		// the Collection cast.
		if (query==null) query = QueryFactory.create(this,null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Collection) queryImpl.execute(this,(short) -1);
	}

	public ListIterator getListIterator(Query query) throws Exception {
		if (query==null) query = QueryFactory.create(this,null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Each public method passes its own code (-1 to -5 here, 0 in getFirstObject) and casts to
		// its own type, so a code and its cast must stay in step with what QueryImplementation
		// returns for that code.
		return (ListIterator) queryImpl.execute(this,(short) -2);
	}
	
	@Override
	public Document getDocument(Query query) throws Exception {
		if (query==null) query = QueryFactory.create(this,null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Mode -3 pairs with the Document cast.
		return (Document) queryImpl.execute(this,(short) -3);
	}
		
	@Override
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query==null) query = QueryFactory.create(this,null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Mode -4 pairs with the DocumentFragment cast.
		return (DocumentFragment) queryImpl.execute(this,(short) -4);
	}
	
	@Override
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query==null) query = QueryFactory.create(this,null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		// Mode -5 pairs with the ArrayList cast, one fragment per row.
		return (ArrayList) queryImpl.execute(this,(short) -5);
	}
	
	// implementation methods according to accessor type

	protected Collection getCollection(ResultSet rs) throws Exception {
		// Reads from the current cursor position to the end, and an empty result set gives an
		// empty collection. Each row goes through getBusinessObject, so cached instances are
		// reused.
		Collection c = new ArrayListImpl();
		while (rs.next()) {
			c.add(getBusinessObject(rs));
		}
		return c;
	}

	protected Document getDocument(ResultSet rs) throws Exception{
		// A new Document with root element "data" and no namespace; each row becomes an "mmin"
		// child of that root.
		Document results = domImplementation.createDocument("", "data", null);
		Element root = results.getDocumentElement();
		collectResultElements(rs, root, getConnectionProvider());
		return results;
	}

	protected DocumentFragment getDocumentFragment(ResultSet rs) throws Exception{
		Document results = domImplementation.createDocument("", "data", null);
		// The fragment belongs to a new Document but is not attached to its tree; rows become
		// "mmin" elements directly under the fragment.
		DocumentFragment root = results.createDocumentFragment();
		collectResultElements(rs, root, getConnectionProvider());
		return root;
	}
	
	protected ArrayList getDocumentFragmentArrayList(ResultSet rs) throws Exception {
		// The provider is fetched once for all rows; addBOFieldsToElement calls getDBMapping on it
		// for each row.
		ConnectionProvider provider = getConnectionProvider();	// needed for db mapping
		Document results = domImplementation.createDocument("", "data", null);
		ArrayList nodes = new ArrayListImpl();
		while (rs.next()) {
			// One fragment per row, each holding a single "mmin" element, and all of them share
			// one owner Document.
			DocumentFragment doc = results.createDocumentFragment();
			Node rec = doc.appendChild(results.createElement("mmin"));
			addBOFieldsToElement(rs, rec, provider);
			nodes.add(doc);
		}
		return nodes;
	}	
	
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		// Filled in row order from the cursor's current position; afterwards its pointer is set
		// back to 0, so the caller's iteration starts at the first row.
		ListIterator list = new ListIteratorImpl();
		while (rs.next()) {
			list.add(getBusinessObject(rs));
		}
		((ListIteratorImpl) list).pointer = 0;
		return list;
	}
	
	protected Object getBusinessObject(ResultSet rs) 
		throws Exception
	{
		// With no cache configured, the lookup is skipped and a new object is always built.
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			// The key comes from the row's raw column values and must equal the string built in
			// getCachedObjectByPrimaryKey. For source 1, legacy key "A" and sequence 2, both give
			// a key ending in "|1|A|2", provided getObject on the int columns prints the same
			// digits as the int key parts.
			Object o = cache.get(new String("-375035768_"+dbd.getDBId()
					+ "|" +rs.getObject(pmd.getFieldName("MatchSourceId",provider))
					+ "|" +rs.getObject(pmd.getFieldName("LegacyKey",provider))
					+ "|" +rs.getObject(pmd.getFieldName("SeqNr",provider))));
			if (o != null) return o;
		}
		// On a miss, a new MMIn_Impl is built from the current row and passed to
		// DBPersistenceManager.cache, whose return value becomes the result.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) 
		throws Exception
	{
		// Reads the current row, so the cursor must already be on it.
		return new MMIn_Impl(dbd, rs);
	}
		
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception{
		// New elements come from the root's owner Document; for a fragment, that is the Document
		// that created it.
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			// One "mmin" element per remaining row, appended in row order.
			Node rec = root.appendChild(doc.createElement("mmin"));
			addBOFieldsToElement(rs,rec,provider);
		}
	}
	
	// Static, so it converts one row to XML without a manager instance, and reads only the current
	// row. A column that is NULL, or blank after trimming, adds no element; otherwise a lower-case
	// element holds the trimmed value. Text columns go into CDATA sections and numeric columns
	// into plain text nodes.
	public static void addBOFieldsToElement(ResultSet rs, Node root, ConnectionProvider provider) throws Exception{
		provider.getDBMapping();
		Document results = root.getOwnerDocument();
		Object o = null; String s = null;
		// getObject followed by String.valueOf: a stored 7 gives the text "7", and a non-null
		// number never prints blank, so its element is always written.
		if ((o = rs.getObject(pmd.getFieldName("MatchSourceId",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {root.appendChild(results.createElement("matchsourceid")).appendChild(results.createTextNode(s));}
		// Example: a legacy key of "  AB " becomes a legacykey element holding CDATA "AB", while "
		// " adds nothing.
		if ((s = rs.getString(pmd.getFieldName("LegacyKey",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("legacykey")).appendChild(results.createCDATASection(s));}
		if ((o = rs.getObject(pmd.getFieldName("SeqNr",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {root.appendChild(results.createElement("seqnr")).appendChild(results.createTextNode(s));}
		if ((s = rs.getString(pmd.getFieldName("Value01",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value01")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value02",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value02")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value03",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value03")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value04",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value04")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value05",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value05")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value06",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value06")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value07",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value07")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value08",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value08")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value09",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value09")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value10",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value10")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value11",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value11")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value12",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value12")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value13",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value13")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value14",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value14")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value15",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value15")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value16",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value16")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value17",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value17")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value18",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value18")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value19",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value19")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value20",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value20")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value21",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value21")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value22",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value22")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value23",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value23")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value24",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value24")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value25",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value25")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value26",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value26")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value27",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value27")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value28",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value28")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value29",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value29")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Value30",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("value30")).appendChild(results.createCDATASection(s));}
		// The extended values, document id and currency follow the same trimmed-CDATA rule as the
		// value columns.
		if ((s = rs.getString(pmd.getFieldName("ExtendedValues",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("extendedvalues")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("DocumentId",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("documentid")).appendChild(results.createCDATASection(s));}
		if ((s = rs.getString(pmd.getFieldName("Currency",provider))) != null && (s = s.trim()).length() > 0) {root.appendChild(results.createElement("currency")).appendChild(results.createCDATASection(s));}
		// String.valueOf on a BigDecimal uses BigDecimal.toString, which keeps the scale (12.5
		// read with scale 5 prints "12.50000") and can switch to exponent form for some values.
		if ((o = rs.getBigDecimal(pmd.getFieldName("AmtToMatch",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {root.appendChild(results.createElement("amttomatch")).appendChild(results.createTextNode(s));}
		if ((o = rs.getBigDecimal(pmd.getFieldName("AmtToMatchF",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {root.appendChild(results.createElement("amttomatchf")).appendChild(results.createTextNode(s));}
		if ((o = rs.getBigDecimal(pmd.getFieldName("Price",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {root.appendChild(results.createElement("price")).appendChild(results.createTextNode(s));}
		if ((o = rs.getBigDecimal(pmd.getFieldName("Quantity",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {root.appendChild(results.createElement("quantity")).appendChild(results.createTextNode(s));}
		if ((o = rs.getBigDecimal(pmd.getFieldName("Rate",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {root.appendChild(results.createElement("rate")).appendChild(results.createTextNode(s));}
	}
	
	@Override
	public ExecutableQuery getExecutableQuery() {
		// The returned query is bound to this manager.
		return QueryFactory.create(this);
	}
	
	// Key attribute names in the order used by MMInPK and by the SQL parameters; getKeyNames
	// returns this same array, so every caller shares it.
	final static String[] keys = {"matchSourceId", "legacyKey", "seqNr"};
	
	@Override
	public String[] getKeyNames() {
		return keys;
	}
	
	// Attribute metadata in the same order as the columns written by addBOFieldsToElement. The
	// names are camel-case bean names, unlike the capitalised metadata keys and the lower-case XML
	// element names.
	final static nl.quarara.vegas.meta.AttributeMeta[] attributes = {
		new FieldMetaImpl("matchSourceId","Label.match-source-id","Label.match-source-id-short","Label.match-source-id-description","number",int.class,3,0,"0","false","false","false","",true,false,null,null),
		new FieldMetaImpl("legacyKey","Label.legacy-key","Label.legacy-key-short","Label.legacy-key-description","text",String.class,70,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("seqNr","Label.seq-nr","Label.seq-nr-short","Label.seq-nr-description","number",int.class,2,0,"0","false","false","false","",true,false,null,null),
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
		new FieldMetaImpl("value16","Label.value16","Label.value16-short","Label.value16-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value17","Label.value17","Label.value17-short","Label.value17-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value18","Label.value18","Label.value18-short","Label.value18-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value19","Label.value19","Label.value19-short","Label.value19-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value20","Label.value20","Label.value20-short","Label.value20-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value21","Label.value21","Label.value21-short","Label.value21-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value22","Label.value22","Label.value22-short","Label.value22-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value23","Label.value23","Label.value23-short","Label.value23-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value24","Label.value24","Label.value24-short","Label.value24-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value25","Label.value25","Label.value25-short","Label.value25-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value26","Label.value26","Label.value26-short","Label.value26-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value27","Label.value27","Label.value27-short","Label.value27-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value28","Label.value28","Label.value28-short","Label.value28-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value29","Label.value29","Label.value29-short","Label.value29-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("value30","Label.value30","Label.value30-short","Label.value30-description","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("extendedValues","Label.extended-values","Label.extended-values-short","Label.extended-values-description","text",String.class,1000,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("documentId","Label.document-id","Label.document-id-short","Label.document-id-description","text",String.class,32,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("currency","Label.currency","Label.currency-short","Label.currency-description","text",String.class,5,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("amtToMatch","Label.amt-to-match","Label.amt-to-match-short","Label.amt-to-match-description","decimal",java.math.BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("amtToMatchF","Label.amt-to-matchf","Label.amt-to-matchf-short","Label.amt-to-matchf-description","decimal",java.math.BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("price","Label.price","Label.price-short","Label.price-description","decimal",java.math.BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("quantity","Label.quantity","Label.quantity-short","Label.quantity-description","decimal",java.math.BigDecimal.class,15,5,"0.00","false","false","false","",false,false,null,null),
		new FieldMetaImpl("rate","Label.rate","Label.rate-short","Label.rate-description","decimal",java.math.BigDecimal.class,15,9,"0.00","false","false","false","",false,false,null,null)};
	// Returns the shared array itself, not a copy.
	public nl.quarara.vegas.meta.AttributeMeta[] getAttributes() {
		return attributes;
	}
	
	public Class getClassType() {
		return MMIn.class;
	}
	
	// The name field and the description field both resolve to seqNr.
	public String getNameField() {
		return "seqNr";
	}
	 
	public String getDescriptionField() {
		return "seqNr";
	}
	
	// Text keys for this type's labels; the short and description keys follow the same pattern.
	public String getTextKey() {
		return "Label.m-m-in";
	}
	
	public String getTextKeyShort() {
		return "Label.m-m-in-short";
	}
	
	public String getTextKeyDescription() {
		return "Label.m-m-in-description";
	}
	
	// Linear, case-sensitive search on bean names such as "legacyKey". A null name or an unknown
	// name gives null, and "LegacyKey" does not match.
	public nl.quarara.vegas.meta.AttributeMeta getAttribute(String name) {
		if (attributes==null || name==null) return null;
		for(int i=0;i<attributes.length;i++) {
			if (name.equals(attributes[i].getName())) return attributes[i];
		}
		return null;
	}
}
