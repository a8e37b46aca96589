/*
 * Stores and reads rows of one table whose key is three string columns, and returns them as
 * BTWGegevens objects, collections, list iterators or XML DOM nodes. There is one manager per
 * DBData, held in a static table. Each database call gets a ConnectionProvider for that DBData,
 * calls getDBMapping, builds SQL from the table and column names that the shared
 * PersistenceMetaData gives for that provider, and hands the connection back in a finally block.
 * Single-object lookups check the shared persistence cache first, using a string key built from
 * the DBData id and the three key values. Objects built from database rows are passed through
 * DBPersistenceManager.cache. Query-based reads pass the QueryImplementation a short mode code and
 * cast its result to the form that method returns.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

import nl.braravel.fak.verzorgingsgebied.db.BTWGegevens;
import nl.braravel.fak.verzorgingsgebied.db.BTWGegevensDataBean;
import nl.braravel.fak.verzorgingsgebied.db.BTWGegevensManager;
import nl.braravel.fak.verzorgingsgebied.db.BTWGegevensPK;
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
 * Manager bound to one DBData. Every finder, remover and converter below works against the
 * connection provider and cache that belong to that DBData.
 */
public class BTWGegevensManager_Impl extends BusinessObjectManager implements BTWGegevensManager {

	/**
	 * Application name used by the no-argument getInstance to look up the default DBData.
	 */
	private static final String APPLICATION = "verzorgingsgebied";

	/**
	 * Creates the throwaway "data" documents that every XML converter in this class builds its
	 * nodes in.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();

	/**
	 * Shared metadata that turns logical field names into column names and gives the table name
	 * for a given provider. Every SQL statement here depends on it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataBTWGegevens.getInstance();
	/**
	 * Maps each DBData to its single manager; getInstance fills it lazily, and entries stay in it.
	 */
	private static Hashtable instances = new Hashtable();

	private DBData dbd = null;

	/**
	 * Private, so managers are only obtained through getInstance and stay one per DBData.
	 */
	private BTWGegevensManager_Impl(DBData dbd) {
		super();
		this.dbd = dbd;
	}
	
	public static BTWGegevensManager getInstance() {
		return BTWGegevensManager_Impl.getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Returns the manager already stored for this DBData, or creates and stores one. Matching
	 * relies on the DBData's equals and hashCode; a null DBData is rejected with
	 * IllegalArgumentException.
	 */
	public static BTWGegevensManager getInstance(DBData dbd) {
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		BTWGegevensManager_Impl inst = (BTWGegevensManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new BTWGegevensManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

   	/**
   	 * Wraps the bean in a BTWGegevens_Impl for this manager's DBData and calls assureStorage on it
   	 * before returning it.
   	 */
   	public BTWGegevens create(BTWGegevensDataBean bean) throws Exception {
		BTWGegevens_Impl impl = new BTWGegevens_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Same as the bean variant, but the object is built from the three key parts alone.
	 */
	public BTWGegevens create(String _fktConceptNummer, String _fktRSoortRegel, String _bTWToerekening) throws Exception {
		BTWGegevens_Impl obj = new BTWGegevens_Impl(this.dbd, _fktConceptNummer, _fktRSoortRegel, _bTWToerekening);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Reads the three key columns of the current row into a new key object, using the mapped
	 * column names. getDBMapping is called first, as in the other database methods here.
	 */
	private BTWGegevensPK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = this.getConnectionProvider();
		provider.getDBMapping();
		BTWGegevensPK inst = new BTWGegevensPK();
		inst.setFktConceptNummer(rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
		inst.setFktRSoortRegel(rs.getString(pmd.getFieldName("fkt_rSoortRegel", provider)));
		inst.setBTWToerekening(rs.getString(pmd.getFieldName("BTW_Toerekening", provider)));
		return inst;
	}
	
	/**
	 * Only a FinderException, meaning no cached object and no row, leads to creation. Any other
	 * failure propagates. Example: a key with no row makes getResultSet throw FinderException, so
	 * create is called with the key's concept number, soort regel and toerekening.
	 */
	public BTWGegevens findOrCreate(BTWGegevensPK key) throws Exception {
		BTWGegevens obj;
		try {
			obj = this.findByPrimaryKey(key);
		}
		catch (FinderException e) {
			obj = this.create(key.getFktConceptNummer(), key.getFktRSoortRegel(), key.getBTWToerekening());
		}
		return obj;
	}

	/**
	 * Like create(bean), but the stored object is not returned.
	 */
	public void add(BTWGegevensDataBean inst) throws Exception {
		BTWGegevens_Impl impl = new BTWGegevens_Impl(this.dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Looks up the cached object first. Inside an AtomicDBTransaction, the update connection is
	 * requested for that object, which is null when it is not cached. Otherwise a plain connection
	 * is used.
	 */
	public void removeByPrimaryKey(BTWGegevensPK key) throws Exception {
		ConnectionProvider provider = this.getConnectionProvider();
		provider.getDBMapping();
		BTWGegevens cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
		}
		else {
			dbc = provider.getConnection();
		}
		// Prepared statements are stored per connection under this key, so the DELETE text is
		// built only the first time a connection sees the key.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.BTWGegevens.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);

			if (prep == null) {
				prep = dbc.getPreparedStatement(
				pskey,
				" DELETE FROM " 
				+ provider.getPrefix() + pmd.getTableName(provider)
				+ " WHERE " 
				+ pmd.getFieldName("fktConceptNummer", provider) + "=?"
				+ " AND " 
				+ pmd.getFieldName("fkt_rSoortRegel", provider) + "=?"
				+ " AND " 
				+ pmd.getFieldName("BTW_Toerekening", provider) + "=?");
			}
			// The parameter order must match the placeholder order in the DELETE: concept number,
			// soort regel, toerekening.
			int idx = 1;

			prep.setString(idx++, key.getFktConceptNummer());
			prep.setString(idx++, key.getFktRSoortRegel());
			prep.setString(idx++, key.getBTWToerekening());
			int x = prep.executeUpdate();
			// Zero affected rows means no such key, which is reported as RemoveException rather
			// than returning silently.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// The cache entry is evicted only after the row is actually deleted, so a failed
			// delete leaves the cached object in place.
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// Plain SQLExceptions are logged, JSQLExceptions are not, and both are rethrown
			// unchanged.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// Runs on success and on every exception, so the connection always goes back to the
			// provider.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Cache hit returns at once with no SQL. On a miss the row is loaded, converted and cached,
	 * and the ResultSet is closed in finally; a failure to close is only logged.
	 */
	public BTWGegevens findByPrimaryKey(BTWGegevensPK key) throws Exception {
		BTWGegevens bTWGegevens = getCachedObjectByPrimaryKey(key);
		if (bTWGegevens != null) {
			return bTWGegevens;
		}

		ResultSet rs = null;
		try {
			rs = this.getResultSet(key);
			// getResultSet has already moved the cursor onto the matching row, so
			// getBusinessObject reads that row without calling next.
			return (BTWGegevens) getBusinessObject(rs);
		} 
		finally {
			if (rs != null) {
				try {
					rs.close();
				} 
				catch (Exception e) {
					Log.error(e.getMessage());
 				}
			}
		}
	}

	/**
	 * Returns a ResultSet already positioned on the first row matching all three key columns, or
	 * throws FinderException when there is none. The caller must close it.
	 */
	public ResultSet getResultSet(BTWGegevensPK key) throws Exception {
		ResultSet rs = null;
		
		// This statement key differs from the remove key, so the SELECT and the DELETE are stored
		// separately on the same connection.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.BTWGegevens.findByPrimaryKey1";
		
		PreparedStatement prep;
		Object inst = null;
		ConnectionProvider provider = this.getConnectionProvider();				
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(
					pskey,
					" SELECT * " 
					+ " FROM " 
					+ provider.getPrefix() + pmd.getTableName(provider)
					+ " WHERE " 
					+ pmd.getFieldName("fktConceptNummer", provider) + "=?"
					+ " AND " 
					+ pmd.getFieldName("fkt_rSoortRegel", provider) + "=?"
					+ " AND " 
					+ pmd.getFieldName("BTW_Toerekening", provider) + "=?");
			}
			// Bound in the same column order as the WHERE placeholders.
			int idx = 1;
						prep.setString(idx++, key.getFktConceptNummer());
						prep.setString(idx++, key.getFktRSoortRegel());
						prep.setString(idx++, key.getBTWToerekening());
			prep.executeQuery();
			rs = prep.getResultSet();
			// The next call positions the cursor on the first row. An empty result is closed here,
			// before the exception, because the caller never receives it.
			if (!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}
		}
		catch (SQLException e) {
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Returns null when no cache is configured or the key is absent, and callers then go to the
	 * database.
	 */
	public BTWGegevens getCachedObjectByPrimaryKey(BTWGegevensPK key) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
    	if(cache == null)
    		return null;
		// Cache key is the "1529431956_" prefix, the DBData id, then the three key parts, each
		// after a "|", so keys with ids "A", "BC" and ids "AB", "C" give different strings. It
		// must stay byte-for-byte equal to the key built in getBusinessObject.
		Object o = cache.get(new String("1529431956_" + dbd.getDBId() + "|" + key.getFktConceptNummer() + "|" + key.getFktRSoortRegel() + "|" + key.getBTWToerekening()));
    	return (BTWGegevens) o;
	}

	/**
	 * Resolved anew on every call from this manager's DBData rather than stored in a field.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Both clauses use object-query syntax and are joined with " WHERE " before a single
	 * translation, so field names in both are mapped to columns. Example: setClause "a=1" and
	 * whereClause "b=2" become "UPDATE " + prefix + table + " SET " + the translation of "a=1
	 * WHERE b=2". Returns the affected row count.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = this.getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		
		try {
			String update =  
				"UPDATE " 
				+ provider.getPrefix() + pmd.getTableName(provider) 
				+ " SET " 
				+ QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Deletes every row matching the translated clause and returns the count. Unlike
	 * removeByPrimaryKey, it does not evict anything from the cache.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = this.getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		
		try {
			String delete =  
				"DELETE FROM " 
				+ provider.getPrefix() + pmd.getTableName(provider) 
				+ " WHERE " 
				+ QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A null query is replaced by a fresh default query. The limit is set to one for this run and
	 * restored in finally, so a caller's query keeps its own limit even when execution fails.
	 */
	public BTWGegevens getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			// Mode 0 makes the query yield a single object, which is cast to BTWGegevens.
			return (BTWGegevens) ((QueryImplementation) query).execute(this, (short) 0);
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			query.setMaxObjects(prevMax);
		}
	}

	/**
	 * When no query is given, a default query for this manager is built with QueryFactory. Mode -1
	 * makes the result a Collection.
	 */
	public Collection getCollection(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (Collection) queryImpl.execute(this, (short) -1);
	}

	/**
	 * Same default handling as getCollection. Mode -2 makes the result a ListIterator.
	 */
	public java.util.ListIterator getListIterator(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (java.util.ListIterator) queryImpl.execute(this, (short) -2);
	}

	/**
	 * Mode -3 makes the result a DOM Document.
	 */
	public Document getDocument(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (Document) queryImpl.execute(this, (short) -3);
	}

	/**
	 * Mode -4 makes the result a DocumentFragment.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}

	/**
	 * Mode -5 makes the result an ArrayList of fragments, one per row.
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	/**
	 * Reads from the current cursor position to the end. Each row goes through getBusinessObject,
	 * so cached instances are reused; an empty result gives an empty list.
	 */
	protected Collection getCollection(ResultSet rs) throws Exception {
		ArrayList c = new ArrayListImpl();
		while (rs.next()) {
			c.add(this.getBusinessObject(rs));
		}
		return c;
	}

	/**
	 * The result has root element "data" with one "btwgegevens" child per remaining row.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, this.getConnectionProvider());
		return document;
	}

	/**
	 * The fragment belongs to a new "data" document, but the rows are added to the fragment and
	 * not under that root.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, this.getConnectionProvider());
		return documentFragment;
	}

	/**
	 * Each row gets its own fragment holding one "btwgegevens" element, and all fragments share
	 * one owner document.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = this.getConnectionProvider();
		Document document = domImplementation.createDocument("", "data", null);
		ArrayList list = new ArrayListImpl();
		while (resultSet.next()) {
		    DocumentFragment documentFragment = document.createDocumentFragment();
		    Node rec = documentFragment.appendChild(document.createElement("btwgegevens"));
		    addBOFieldsToElement(resultSet, rec, provider);
			list.add(documentFragment);
		}
		return list;
 	}

	/**
	 * Under the ListIterator contract, add moves the cursor past each inserted element, so pointer
	 * is reset to 0 to make iteration start at the first row.
	 */
	protected java.util.ListIterator getListIterator(ResultSet rs) throws Exception {
		java.util.ListIterator listIterator = new ListIteratorImpl();
		while (rs.next()) {
			listIterator.add(this.getBusinessObject(rs));
		}
		((ListIteratorImpl)listIterator).pointer = 0;
		return listIterator;
	}

	/**
	 * Builds the cache key from the row's column values. It has to come out equal to the key
	 * getCachedObjectByPrimaryKey builds from the PK's strings. Example: DBId X and key values
	 * 123, A and H give the prefix followed by "X|123|A|H". On a miss, or with no cache, a new
	 * object is built and what DBPersistenceManager.cache returns is handed back.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
    	if (cache != null) {
			ConnectionProvider provider = this.getConnectionProvider();
    		Object o = cache.get(new String("1529431956_" + dbd.getDBId() 
    			+ "|" + rs.getObject(pmd.getFieldName("fktConceptNummer", provider))
				+ "|" + rs.getObject(pmd.getFieldName("fkt_rSoortRegel", provider))
				+ "|" + rs.getObject(pmd.getFieldName("BTW_Toerekening", provider))
			));
			if (o != null) {
				return o;
			}
    	}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	/**
	 * Builds the object from the row the cursor is currently on.
	 */
	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new BTWGegevens_Impl(dbd, rs);
	}

	/**
	 * Appends one "btwgegevens" element per remaining row to root, which may be an element or a
	 * fragment. New nodes are created by root's owner document.
	 */
	private void collectResultElements(
		ResultSet rs,
		Node root,
		ConnectionProvider provider)  
		throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("btwgegevens"));
			BTWGegevensManager_Impl.addBOFieldsToElement(rs, rec, provider);
		}
	}

	/**
	 * Adds one child element per column of the current row, named after the column in lower case.
	 * Null values, and values that are empty after trimming, add no element. The three key columns
	 * go into CDATA and the other values into text nodes. Example: BTW_Grondslag 2500 gives a
	 * btw_grondslag element with text 2500, while a toerekening of only blanks adds nothing.
	 */
	public static void addBOFieldsToElement(
		ResultSet rs,
		Node rec,
		ConnectionProvider provider) 
		throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// The assignment inside the condition reuses s, so the trimmed value is what is tested and
		// written.
		if ((s = rs.getString(pmd.getFieldName("BTW_Toerekening", provider))) != null) {
			if ((s = s.trim()).length() > 0) {
				rec.appendChild(doc.createElement("btw_toerekening")).appendChild(doc.createCDATASection(s));
			}		
		}
		if ((s = rs.getString(pmd.getFieldName("fkt_rSoortRegel", provider))) != null) {
			if ((s = s.trim()).length() > 0) {
				rec.appendChild(doc.createElement("fkt_rsoortregel")).appendChild(doc.createCDATASection(s));
			}		
		}
		// Non-text columns are read as objects and written with String.valueOf, so their form
		// follows the JDBC driver's object types.
		if ((o = rs.getObject(pmd.getFieldName("BTW_Goed_bedragExclBTW", provider))) != null) {
			if ((s = String.valueOf(o).trim()).length() > 0) {
				rec.appendChild(doc.createElement("btw_goed_bedragexclbtw")).appendChild(doc.createTextNode(s));
			}		
		}
		if ((o = rs.getObject(pmd.getFieldName("BTW_BedragKred_beperk_", provider))) != null) {
			if ((s = String.valueOf(o).trim()).length() > 0) {
				rec.appendChild(doc.createElement("btw_bedragkred_beperk_")).appendChild(doc.createTextNode(s));
			}		
		}
		if ((o = rs.getObject(pmd.getFieldName("BTW_BedragReg_Korting", provider))) != null) {
			if ((s = String.valueOf(o).trim()).length() > 0) {
				rec.appendChild(doc.createElement("btw_bedragreg_korting")).appendChild(doc.createTextNode(s));
			}		
		}
		if ((o = rs.getObject(pmd.getFieldName("BTW_Grondslag", provider))) != null) {
			if ((s = String.valueOf(o).trim()).length() > 0) {
				rec.appendChild(doc.createElement("btw_grondslag")).appendChild(doc.createTextNode(s));
			}		
		}
		if ((s = rs.getString(pmd.getFieldName("fktConceptNummer", provider))) != null) {
			if ((s = s.trim()).length() > 0) {
				rec.appendChild(doc.createElement("fktconceptnummer")).appendChild(doc.createCDATASection(s));
			}		
		}
		if ((o = rs.getObject(pmd.getFieldName("BTW_NettoRegelBedrag", provider))) != null) {
			if ((s = String.valueOf(o).trim()).length() > 0) {
				rec.appendChild(doc.createElement("btw_nettoregelbedrag")).appendChild(doc.createTextNode(s));
			}		
		}
		if ((o = rs.getObject(pmd.getFieldName("BTW_ReferentieTeller", provider))) != null) {
			if ((s = String.valueOf(o).trim()).length() > 0) {
				rec.appendChild(doc.createElement("btw_referentieteller")).appendChild(doc.createTextNode(s));
			}		
		}
		if ((o = rs.getObject(pmd.getFieldName("BTW_BedragFakt_Korting", provider))) != null) {
			if ((s = String.valueOf(o).trim()).length() > 0) {
				rec.appendChild(doc.createElement("btw_bedragfakt_korting")).appendChild(doc.createTextNode(s));
			}		
		}
		// Read with getBigDecimal rather than getObject, so the text is the BigDecimal's own
		// string form.
		if ((o = rs.getBigDecimal(pmd.getFieldName("BTW_Percentage", provider))) != null) {
			if ((s = String.valueOf(o).trim()).length() > 0) {
				rec.appendChild(doc.createElement("btw_percentage")).appendChild(doc.createTextNode(s));
			}		
		}
		if ((o = rs.getObject(pmd.getFieldName("BTW_BTWBedrag", provider))) != null) {
			if ((s = String.valueOf(o).trim()).length() > 0) {
				rec.appendChild(doc.createElement("btw_btwbedrag")).appendChild(doc.createTextNode(s));
			}		
		}
		if ((o = rs.getObject(pmd.getFieldName("BTW_BedragRel_Korting", provider))) != null) {
			if ((s = String.valueOf(o).trim()).length() > 0) {
				rec.appendChild(doc.createElement("btw_bedragrel_korting")).appendChild(doc.createTextNode(s));
			}		
		}
	}

	
	/**
	 * Returns a new executable query bound to this manager.
	 */
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}

	/**
	 * Attribute names of the three key parts, in the order create and the PK setters take them.
	 * These are not the column names passed to getFieldName elsewhere.
	 */
	static final String[] keys = {"fktConceptNummer", "fktRSoortRegel", "bTWToerekening"};
	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * One entry for each of the 13 fields. Each names the attribute and its short and long text
	 * keys, gives a kind ("text", "number" or "decimal") and the Java type, and passes sizes and
	 * flags along as written.
	 */
	static final AttributeMeta[] attributes = {
		new FieldMetaImpl("bTWToerekening", "bTWToerekening", "bTWToerekening-short", "bTWToerekening-long", "text", java.lang.String.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktRSoortRegel", "fktRSoortRegel", "fktRSoortRegel-short", "fktRSoortRegel-long", "text", java.lang.String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("bTWGoedBedragExclBTW", "bTWGoedBedragExclBTW", "bTWGoedBedragExclBTW-short", "bTWGoedBedragExclBTW-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("bTWBedragKredBeperk", "bTWBedragKredBeperk", "bTWBedragKredBeperk-short", "bTWBedragKredBeperk-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("bTWBedragRegKorting", "bTWBedragRegKorting", "bTWBedragRegKorting-short", "bTWBedragRegKorting-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("bTWGrondslag", "bTWGrondslag", "bTWGrondslag-short", "bTWGrondslag-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("fktConceptNummer", "fktConceptNummer", "fktConceptNummer-short", "fktConceptNummer-long", "text", java.lang.String.class, 9, 0, null, "false", "false", "", "", false, false, null, null),
		new FieldMetaImpl("bTWNettoRegelBedrag", "bTWNettoRegelBedrag", "bTWNettoRegelBedrag-short", "bTWNettoRegelBedrag-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("bTWReferentieTeller", "bTWReferentieTeller", "bTWReferentieTeller-short", "bTWReferentieTeller-long", "number", int.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("bTWBedragFaktKorting", "bTWBedragFaktKorting", "bTWBedragFaktKorting-short", "bTWBedragFaktKorting-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("bTWPercentage", "bTWPercentage", "bTWPercentage-short", "bTWPercentage-long", "decimal", java.math.BigDecimal.class, 5, 2, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("bTWBTWBedrag", "bTWBTWBedrag", "bTWBTWBedrag-short", "bTWBTWBedrag-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null),
		new FieldMetaImpl("bTWBedragRelKorting", "bTWBedragRelKorting", "bTWBedragRelKorting-short", "bTWBedragRelKorting-long", "number", long.class, 15, 0, null, "false", "false", "false", "mixed", false, false, null, null)
	};

	/**
	 * Returns the shared static array itself, so changing its elements changes them for every
	 * caller.
	 */
	public AttributeMeta[] getAttributes() {
		return attributes;
	}
	
	public Class getClassType() {
		return BTWGegevens.class;
	}

	/**
	 * Name and description both point at the toerekening attribute.
	 */
	public String getNameField() {
		return "bTWToerekening";
	}

	public String getDescriptionField() {
		return "bTWToerekening";
	}

	/**
	 * Text keys for the entity label, its short form and its description.
	 */
	public String getTextKey() {
		return "b-t-w-gegevens";
	}	
	
	public String getTextKeyShort() {
		return "b-t-w-gegevens-short";
	}
	
	public String getTextKeyDescription() {
		return "b-t-w-gegevens-description";
	}

	/**
	 * Linear search by exact attribute name; a null name, or a name not in attributes, returns
	 * null. Example: "bTWGrondslag" returns the sixth entry.
	 */
	public AttributeMeta getAttribute(String name) {
		if (attributes == null || name == null) return null;
		for (int i=0; i<attributes.length; i++) {
			if (name.equals(attributes[i].getName())) return attributes[i];
		}
		return null;
	}
}
