/*
 * Reads and writes invoice records (Factuur) in one database table, with exactly one manager per
 * DBData held in a static map. Single records are looked up by the text key fktConceptNummer: the
 * object cache is checked first, then the database through a prepared SELECT whose row becomes a
 * Factuur_Impl that is placed in the cache. Deletion by key, and bulk update or delete from
 * object-query clauses, run SQL whose table and column names come from the shared
 * PersistenceMetaData. Query results come back as objects, a list, an iterator, or DOM XML in
 * which each row becomes a "factuur" element. Static metadata lists the fields and two collection
 * relations.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.BTWGegevensManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManager;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManagerFactory;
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
import nl.quarara.vegas.meta.impl.CollectionRelationMetaImpl;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FactuurManager_Impl extends BusinessObjectManager implements FactuurManager {
	
	/**
	 * Application name handed to DBData.getDefaultDBData by the no-argument getInstance, which
	 * selects the default database settings for this manager.
	 */
	private static final String APPLICATION = "verzorgingsgebied";
	
	/**
	 * DOM implementation shared by the XML result methods; each of them creates a fresh document
	 * with root element "data" from it, so results from separate calls never share an owner
	 * document.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	
	private static boolean verbose = Log.debug();
	
	/**
	 * Mapping from attribute names such as "fktConceptNummer" to the table and column names for a
	 * given ConnectionProvider. It is static because the static addBOFieldsToElement needs it as
	 * well as the instance methods, and it is the same for every DBData.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataFactuur.getInstance();
	
	/**
	 * Registry of managers keyed by DBData, filled by getInstance; an entry is added on the first
	 * request for a DBData and is never removed in this class.
	 */
	private static Hashtable instances = new Hashtable();
	
	/**
	 * Database this manager works against. It is passed into every Factuur_Impl built here,
	 * chooses the connection provider, and its getDBId() is part of every cache key.
	 */
	private DBData dbd;
	
	/**
	 * Private so that instances come only from getInstance, which keeps the registry the single
	 * source of managers per DBData.
	 */
	private FactuurManager_Impl(DBData dbData) {
		this.dbd = dbData;
	}
	
	/**
	 * Uses the default DBData for "verzorgingsgebied", so repeated calls return the same manager
	 * as long as that default resolves to an equal DBData.
	 */
	public static FactuurManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}
	
	/**
	 * Returns the registered manager for dbd, creating and registering one on a miss. Equality of
	 * keys follows DBData's equals and hashCode, so two DBData objects that are equal share one
	 * manager and one cache-key prefix. A null dbd is rejected with IllegalArgumentException
	 * before the map is touched.
	 */
	public static FactuurManager getInstance(DBData dbd) {
		if (dbd == null)
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		FactuurManager_Impl inst = (FactuurManager_Impl) instances.get(dbd); 
		if (inst == null) {
			inst = new FactuurManager_Impl(dbd);
			instances.put(dbd, inst);	
		}
		return inst;
	}
	
	public DBData getDBData() {
		return dbd;
	}
	
	/**
	 * Wraps the bean's values in a Factuur_Impl bound to this manager's DBData and calls
	 * assureStorage on it before returning. If assureStorage throws, the exception propagates and
	 * no object is returned.
	 */
	public Factuur create(FactuurDataBean  bean) throws Exception {
		Factuur_Impl impl = new Factuur_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}
	
	/**
	 * Builds a Factuur_Impl that holds only the primary key and calls assureStorage on it; used by
	 * findOrCreate when no record with that key exists.
	 */
	public Factuur create(String _fktConceptNummer) throws Exception {
		Factuur_Impl obj = new Factuur_Impl(dbd, _fktConceptNummer);
		obj.assureStorage();
		return obj;
	}
	
	/**
	 * Reads the primary-key column of the row the ResultSet currently points at, resolving the
	 * column name through pmd for the current provider. The cursor is not moved, so the caller
	 * must already have positioned it with next().
	 */
	private String getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		String inst = rs.getString(pmd.getFieldName("fktConceptNummer", provider));
		return inst;
	}
	
	/**
	 * Returns the existing record when findByPrimaryKey succeeds, which covers both a cache hit
	 * and a database row. Only FinderException, which getResultSet throws when no row matches,
	 * leads to create; any other exception, such as an SQL error, propagates without creating
	 * anything.
	 */
	public Factuur findOrCreate(String _fktConceptNummer) throws Exception {
		Factuur obj;
		try {
			obj = findByPrimaryKey(_fktConceptNummer);
		} catch (FinderException e) {
			obj = create(_fktConceptNummer);
		}
		return obj;
	}
	
	/**
	 * Same steps as create(FactuurDataBean) but returns nothing, for callers that only need the
	 * record stored.
	 */
	public void add(FactuurDataBean  inst) throws Exception {
		Factuur_Impl impl = new Factuur_Impl(dbd, inst);
		impl.assureStorage();
	}
	
	/**
	 * Deletes the row with the given key and evicts the cached object for it. The cached object is
	 * fetched first for two reasons: a transactional provider needs it to hand out the connection
	 * for the update, and it is the object removed from the cache once the delete succeeds. When
	 * nothing is cached, the null result is passed on as is.
	 */
	public void removeByPrimaryKey(String _fktConceptNummer) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		Factuur cachedObject = this.getCachedObjectByPrimaryKey(_fktConceptNummer);
		DBConnection dbc;		
		// An AtomicDBTransaction provider supplies the connection through getConnectionForUpdate
		// with the cached object, so the delete runs in that transaction's context; any other
		// provider supplies an ordinary connection.
		if (provider instanceof AtomicDBTransaction) dbc =  ((AtomicDBTransaction)provider).getConnectionForUpdate(((BusinessObject_Impl)cachedObject));
		else dbc = provider.getConnection();	
		// Key under which the connection keeps this prepared statement. A null from the
		// one-argument lookup is treated as "not prepared yet", and the two-argument form then
		// builds and registers it, so the SQL text is assembled once per connection.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.Factuur.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			// With prefix P, table T and key column C as resolved by pmd, the statement reads "
			// DELETE FROM PT WHERE C=?". Prefix and table name are joined with nothing between
			// them, so any separator must already be part of the prefix.
			if (prep == null) prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) 
					+ " WHERE " + pmd.getFieldName("fktConceptNummer", provider) + "=?");
			prep.setString(1, _fktConceptNummer);
			// executeUpdate returns the number of deleted rows. Zero means the key was not in the
			// table, which is reported as RemoveException, and the cache is left untouched in that
			// case.
			int x = prep.executeUpdate();
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// The cached object is removed only after the delete has gone through, so a failed or
			// empty delete never evicts an object whose row still exists.
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}   
		} catch (SQLException e) {
			// Only SQLExceptions that are not JSQLExceptions are logged; both kinds are rethrown
			// unchanged to the caller.
			if (!(e instanceof JSQLException)) {Log.error(e.getMessage());}
			throw e;
		} finally {
			// Runs on every path, including the RemoveException for a missing key, so the
			// connection is always handed back to the provider.
			provider.returnConnection(dbc);
		}
	}
	
	/**
	 * A cache hit returns at once without touching the database. Otherwise getResultSet leaves the
	 * cursor on the matching row, and getBusinessObject reads that row, checking the cache again
	 * before building a new object and caching it. A missing key surfaces as the FinderException
	 * from getResultSet, and the ResultSet is closed in the finally block whatever happens.
	 */
	public Factuur findByPrimaryKey(String _fktConceptNummer) throws Exception {
		Factuur factuur = getCachedObjectByPrimaryKey(_fktConceptNummer);
		if (factuur != null) {
			return factuur;
		}
		ResultSet rs = null;
		try {
			rs = getResultSet(_fktConceptNummer);
			return (Factuur) getBusinessObject(rs);
		} finally {
			if (rs != null) {
				try {rs.close();} catch (Exception e) {Log.error(e.getMessage());}
			}
		}
	}
	
	/**
	 * Runs " SELECT *  FROM <prefix><table> WHERE <key column>=?" through a prepared statement
	 * cached on the connection under pskey. It returns the ResultSet already advanced to the first
	 * matching row, so the caller must read the current row without calling next() first and must
	 * close the ResultSet itself.
	 */
	public ResultSet getResultSet(String _fktConceptNummer) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.Factuur.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) prep = dbc.getPreparedStatement(pskey, " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) 
					+ " WHERE " + pmd.getFieldName("fktConceptNummer", provider) + "=?");
			prep.setString(1, _fktConceptNummer);
			// The result of executeQuery is not kept; the rows are fetched from the statement with
			// getResultSet on the next line instead.
			prep.executeQuery();
			rs = prep.getResultSet();
			// This next() call both tests for a match and positions the cursor on the first row.
			// With no match the ResultSet is closed here, because the caller never receives it,
			// and FinderException is thrown.
			if (rs.next() == false) {
				try {rs.close();} catch (Exception e) {Log.error(e.getMessage());}
				throw new FinderException("Key not found");
			}
		} catch (SQLException e) {
			if (!(e instanceof JSQLException)) {Log.error(e.getMessage());}
			throw e;
		} finally {
			// The connection is handed back to the provider in finally, whether the key was found,
			// missing, or the query failed.
			provider.returnConnection(dbc);
		}
		return rs;
	}
	
	/**
	 * Returns null in two cases: no cache is configured, or no entry exists under the composed
	 * key. A cached entry is cast to Factuur, so anything stored under a key of this form must
	 * implement Factuur.
	 */
	public Factuur getCachedObjectByPrimaryKey(String _fktConceptNummer) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) return null;
		// The cache key is the fixed prefix, the database id, "|" and the primary key.
		// getBusinessObject builds the same key from the row's column value, so the two must stay
		// identical or the cache lookups will miss. Because of the separator, a db id of "1" with
		// key "23" and a db id of "12" with key "3" produce different keys.
		Object o = cache.get(new String("1769489541_" + dbd.getDBId() + "|" + _fktConceptNummer));		
		return (Factuur)o;
	}
	
	/**
	 * Fetched anew from DBPersistenceManager on each call rather than stored, so the provider for
	 * this DBData is resolved at the moment of use.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}
	
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}
	
	/**
	 * setClause and whereClause are written in the object query language. They are joined as
	 * "<setClause> WHERE <whereClause>" and translated in one call, so attribute names in both
	 * parts are mapped to columns through pmd. For example, setClause "fktStatusFactuur='B'" with
	 * whereClause "fktConceptNummer='A1'" updates the status of that one concept number. The
	 * result is the affected row count from executeUpdate. Cached Factuur objects are neither
	 * evicted nor refreshed here.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " +
					QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause,  pmd, provider);
			return dbc.executeUpdate(update);  
		} catch (SQLException e) {
			// Every SQLException is logged here, JSQLExceptions included, before it is rethrown;
			// removeByPrimaryKey and getResultSet log only the non-JSQL ones.
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}
	
	/**
	 * Translates the object-query whereClause through pmd and runs "DELETE FROM <prefix><table>
	 * WHERE <translated clause>", returning the number of deleted rows. Cached objects for the
	 * deleted rows stay in the cache, because this method does not touch it.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + 
					QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}
	
	/**
	 * A null query is replaced by a fresh QueryFactory.create(). The query's maxObjects is set to
	 * 1 for the run, and mode 0 asks the query for a single object. The previous limit is restored
	 * in finally, so a caller's query keeps its own limit even when execution fails. For example,
	 * a query with limit 50 returns one object and still has limit 50 afterwards.
	 */
	public Factuur getFirstObject(Query query) throws Exception {
		if (query == null) query = QueryFactory.create();
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (Factuur)((QueryImplementation)query).execute(this, (short) 0);
		} catch (Exception e){
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}
	
	/**
	 * A null query is replaced by QueryFactory.create(this, null, null, 1000). Mode -1 asks for a
	 * Collection, and the result is cast to that type. Any query passed in must be a
	 * QueryImplementation, since it is cast before execute is called.
	 */
	public java.util.Collection getCollection(Query query) throws Exception {
		QueryImplementation queryImpl = (QueryImplementation) ((query == null) ? QueryFactory.create(this, null, null, 1000) : query);
		return(java.util.Collection)queryImpl.execute(this, (short) -1);
	}
	
	/**
	 * As getCollection(Query), but mode -2 asks for a ListIterator, and the result is cast to that
	 * type.
	 */
	public ListIterator getListIterator(Query query) throws Exception {
		QueryImplementation queryImpl = (QueryImplementation) ((query == null) ? QueryFactory.create(this, null, null, 1000) : query);
		return (ListIterator)queryImpl.execute(this, (short) -2);
	}
	
	/**
	 * Mode -3 asks for a DOM Document; the same default query is used when query is null, and the
	 * cast requires the result to be a Document.
	 */
	public Document getDocument(Query query) throws Exception {
		QueryImplementation queryImpl = (QueryImplementation) ((query == null) ? QueryFactory.create(this, null, null, 1000) : query);
		return (Document)queryImpl.execute(this, (short) -3);
	}
	
	/**
	 * Mode -4 asks for a DocumentFragment built from the query's rows; the same null-query default
	 * applies.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		QueryImplementation queryImpl = (QueryImplementation) ((query == null) ? QueryFactory.create(this, null, null, 1000) : query);
		return (DocumentFragment)queryImpl.execute(this, (short) -4);
	}
	
	/**
	 * Mode -5 asks for an ArrayList whose entries come from the query's rows; the same null-query
	 * default applies.
	 */
	public java.util.ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		QueryImplementation queryImpl = (QueryImplementation) ((query == null) ? QueryFactory.create(this, null, null, 1000) : query);
		return (java.util.ArrayList)queryImpl.execute(this, (short) -5);
	}
	
	/**
	 * Calls next() before each row, so the ResultSet must be positioned before its first row or
	 * that row is skipped. Each row goes through getBusinessObject, so a record already in the
	 * cache is added as the cached instance rather than as a new copy. A ResultSet with no rows
	 * yields an empty list.
	 */
	protected java.util.Collection getCollection(ResultSet rs) throws Exception {
		java.util.ArrayList impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(this.getBusinessObject(rs));
		}
		return impl;
	}
	
	/**
	 * Creates a new document with root element "data" and appends one "factuur" element per
	 * remaining row under it. No rows gives a document whose root is empty.
	 */
	protected Document  getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);		
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());		
		return (document);
	}
	
	/**
	 * The fragment belongs to a new document created only to own it, and the elements added to it
	 * are created by that same document. With no rows the fragment is empty.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();		
		collectResultElements(resultSet, documentFragment, getConnectionProvider());		
		return (documentFragment);
	}
	
	/**
	 * Builds one fragment per row, each holding a single "factuur" element, and all of them share
	 * one owner document. Three rows give a list of three fragments, and no rows gives an empty
	 * list. The provider is fetched once before the loop and reused for every row.
	 */
	protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();		
		Document document = domImplementation.createDocument("", "data", null);
		java.util.ArrayList list = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();		
			Node		rec		= documentFragment.appendChild(document.createElement("factuur"));
			addBOFieldsToElement(resultSet, rec, provider);
			list.add(documentFragment);
		}				
		return (list);
	}
	
	/**
	 * Rows are added through the iterator in order, each mapped through getBusinessObject, so
	 * cached instances are reused as in getCollection.
	 */
	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIterator impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(this.getBusinessObject(rs));
		}
		((ListIteratorImpl)impl).pointer = 0;
		return impl;
	}
	
	/**
	 * Looks up the cache with the same key form as getCachedObjectByPrimaryKey, using the key
	 * column of the current row through getObject. A hit returns the cached object, and the row's
	 * other values are then ignored. On a miss, or when no cache is configured, a new Factuur_Impl
	 * is built from the row and passed through DBPersistenceManager.cache, whose return value is
	 * the result.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		java.lang.Object o;
		Cache cache = DBPersistenceManager.getCache();		
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			// The key value is turned into text by string concatenation. For a lookup to hit, that
			// text must equal the String key given to getCachedObjectByPrimaryKey, for example
			// "A1" from both sides.
			o = cache.get(new String("1769489541_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("fktConceptNummer", provider ))));
			if (o != null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}
	
	/**
	 * Single place where a database row becomes a Factuur_Impl bound to this manager's DBData;
	 * getBusinessObject calls it only after a cache miss.
	 */
	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new Factuur_Impl(dbd, rs);
	}
	
	/**
	 * Appends one "factuur" element per remaining row under root. The elements are created by
	 * root's owner document because DOM only accepts children from the same document, which is why
	 * a fragment from getDocumentFragment works here as well as a document element.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("factuur"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}
	
	/**
	 * Appends one child element per column to rec, in a fixed order, reading the column names
	 * through pmd. A value that is null, or empty after trimming, produces no element, so an
	 * absent element means null or blank. Character columns are written as CDATA sections; numeric
	 * and other columns are read with getObject or getBigDecimal and written as text nodes via
	 * String.valueOf. Element names are the lowercase forms of the names given to getFieldName,
	 * for example "fktBedragG-rekeningInt" becomes "fktbedragg-rekeningint".
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// The value is trimmed before the emptiness test and the trimmed text is written. A column
		// value of 1250 gives the element fktbedragg-rekeningint with text "1250".
		if ((o = rs.getObject(pmd.getFieldName("fktBedragG-rekeningInt", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktbedragg-rekeningint")).appendChild(doc.createTextNode(s));
		}
		// Percent-like columns are read as BigDecimal, so String.valueOf uses BigDecimal.toString;
		// a value of 12.50 is written as "12.50", with its scale kept.
		if ((o = rs.getBigDecimal(pmd.getFieldName("fktFakt_Perc_2G-rek", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktfakt_perc_2g-rek")).appendChild(doc.createTextNode(s));
		}
		// Text is trimmed before it is written, so padding in fixed-width character columns
		// disappears; "AB   " becomes "AB" inside the CDATA section. A value made only of spaces
		// produces no element at all.
		if ((s = rs.getString(pmd.getFieldName("fktKombinatiekode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktkombinatiekode")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktReserveStatus", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktreservestatus")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("periodegroepCode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("periodegroepcode")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("CMS_PRSHoofdproject", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("cms_prshoofdproject")).appendChild(doc.createCDATASection(s));
		}
		// Same getObject path as fktBedragG-rekeningInt; a null column leaves the element out
		// rather than writing "null".
		if ((o = rs.getObject(pmd.getFieldName("fktFin_mut_bedrag", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktfin_mut_bedrag")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktBTWSoort", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktbtwsoort")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktValuta", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktvaluta")).appendChild(doc.createCDATASection(s));
		}
		// fktFaktuurnummer is read with getObject, so its text follows the JDBC driver's Java type
		// for the column; String.valueOf of an Integer 123 gives "123".
		if ((o = rs.getObject(pmd.getFieldName("fktFaktuurnummer", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktfaktuurnummer")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktRekening", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktrekening")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("fktKrediettermijn", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktkrediettermijn")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktBlokkeringskode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktblokkeringskode")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktBoekjaar", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktboekjaar")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktAcc_RouteCode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktacc_routecode")).appendChild(doc.createCDATASection(s));
		}
		// Both amount columns of this group use the text-node path; there is no rounding or
		// formatting beyond String.valueOf.
		if ((o = rs.getObject(pmd.getFieldName("fktBedragG-rekening", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktbedragg-rekening")).appendChild(doc.createTextNode(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("fktBedrag", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktbedrag")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktBankkodeG-rekening", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktbankkodeg-rekening")).appendChild(doc.createCDATASection(s));
		}
		// The primary-key column is written like any other character column, as trimmed CDATA, so
		// its element is fktconceptnummer and a blank key would leave it out.
		if ((s = rs.getString(pmd.getFieldName("fktConceptNummer", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktconceptnummer")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktKorrektiekodeD_C", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktkorrektiekoded_c")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktVerzendcode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktverzendcode")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktFakt_concptAfgedrukt", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktfakt_concptafgedrukt")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktReferentieOmschr_", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktreferentieomschr_")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktVerzamelenJ_n", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktverzamelenj_n")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktTermijnfaktuurJ_n_", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkttermijnfaktuurj_n_")).appendChild(doc.createCDATASection(s));
		}
		// Names containing hyphens, such as "fktAfw_G-rek_rel_BGVN", are kept as they are in the
		// element name after lowercasing: "fktafw_g-rek_rel_bgvn", which is a valid XML name.
		if ((o = rs.getObject(pmd.getFieldName("fktAfw_G-rek_rel_BGVN", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktafw_g-rek_rel_bgvn")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktEl_fact_afdrukken", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktel_fact_afdrukken")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("standaardSluittxtCode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("standaardsluittxtcode")).appendChild(doc.createCDATASection(s));
		}
		// Read with getObject and written through String.valueOf; any leading zeros the driver
		// drops from a numeric value are not restored here.
		if ((o = rs.getObject(pmd.getFieldName("fktBurgerservicenr", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktburgerservicenr")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktBankkode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktbankkode")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("fktAantalBTWRegels", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktaantalbtwregels")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktVerzamelfaktuurJ_n", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktverzamelfaktuurj_n")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("CMS_PRSSubproject", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("cms_prssubproject")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("fktGoederenBedrag", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktgoederenbedrag")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktToer_Betalingskort_", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkttoer_betalingskort_")).appendChild(doc.createCDATASection(s));
		}
		// fktDatum is written exactly as String.valueOf of whatever getObject returns for the
		// column, without any date formatting in this method.
		if ((o = rs.getObject(pmd.getFieldName("fktDatum", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktdatum")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktExternFactuurnummer", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktexternfactuurnummer")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktBedragIncl_BTWJ_n", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktbedragincl_btwj_n")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("fktVervalDatum", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktvervaldatum")).appendChild(doc.createTextNode(s));
		}
		// Element names for the CMS_PRS columns keep their underscore after lowercasing, for
		// example "cms_prswerksoort".
		if ((s = rs.getString(pmd.getFieldName("CMS_PRSWerksoort", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("cms_prswerksoort")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktDebiteurnummer", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktdebiteurnummer")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktHistorieBewarenJ_n", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkthistoriebewarenj_n")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktBlokkeerAanmaning", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktblokkeeraanmaning")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("fktAfw_Rel_BGVolgnr_", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktafw_rel_bgvolgnr_")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktCodeAfdrukken", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktcodeafdrukken")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("fktKoersdatum", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktkoersdatum")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktHerkomst", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktherkomst")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("fktPeriode", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktperiode")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktFoutcode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktfoutcode")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("CMS_PRSMedewerker", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("cms_prsmedewerker")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktGeselekteerdV_Run", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktgeselekteerdv_run")).appendChild(doc.createCDATASection(s));
		}
		// Read with getBigDecimal like the other percentage columns, so the written text keeps the
		// scale of the stored value.
		if ((o = rs.getBigDecimal(pmd.getFieldName("fktBetalingskort_Perct_", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktbetalingskort_perct_")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktKostenplaats", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktkostenplaats")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktStatusFactuur", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktstatusfactuur")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktPrestatie", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktprestatie")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktKostendrager", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktkostendrager")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktFaktuurWijzigbaar", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktfaktuurwijzigbaar")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("fktTotaalFaktuurBedrag", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkttotaalfaktuurbedrag")).appendChild(doc.createTextNode(s));
		}
		// A value of 0 is not treated as empty: String.valueOf gives "0", whose length is 1, so
		// the element is written.
		if ((o = rs.getObject(pmd.getFieldName("fktHoogsteFaktuurregel", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkthoogstefaktuurregel")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktVerzendomschrijving", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktverzendomschrijving")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktPostcode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktpostcode")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktBlokkeerAuto_bet", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktblokkeerauto_bet")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktStatistiekkode3", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktstatistiekkode3")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktStamkode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktstamkode")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktAktiviteit", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktaktiviteit")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktFactuurcode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktfactuurcode")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getBigDecimal(pmd.getFieldName("fktPercentageG-rekening", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktpercentageg-rekening")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktToerekeningFakt_kort", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkttoerekeningfakt_kort")).appendChild(doc.createCDATASection(s));
		}
		// Columns with the tim_ prefix use the same two paths; tim_Werkstation and tim_Gebruiker
		// go through getString as CDATA, while tim_Datum and tim_Tijd below go through getObject
		// as text.
		if ((s = rs.getString(pmd.getFieldName("tim_Werkstation", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktIndicatieBijlage", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktindicatiebijlage")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("tim_Datum", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktRedeCrediteren", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktredecrediteren")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("tim_Gebruiker", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktMethodeVerstuurd", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktmethodeverstuurd")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("tim_Tijd", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
		}
		// A numeric 0 here still yields an element with text "0"; only null leaves the element
		// out.
		if ((o = rs.getObject(pmd.getFieldName("fktBankVolgnr_Incasso", provider))) != null && 
				(s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktbankvolgnr_incasso")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktPreNotificatie", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktprenotificatie")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktMandaatID", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktmandaatid")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktStatusAccorderen", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktstatusaccorderen")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("fktHuidigeLocatie", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fkthuidigelocatie")).appendChild(doc.createCDATASection(s));
		}
		// Last column in the sequence; the element order in the output follows the order of these
		// blocks, not the order of the attributes array.
		if ((s = rs.getString(pmd.getFieldName("fktGebruiksgroepcode", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("fktgebruiksgroepcode")).appendChild(doc.createCDATASection(s));
		}
	}
	
	/**
	 * Returns a new query bound to this manager on every call, so callers can configure it without
	 * affecting one another.
	 */
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}
	
	/**
	 * The single key attribute of the record; getKeyNames returns this same array object on each
	 * call.
	 */
	final static String keys[] = {"fktConceptNummer"};
	public String[] getKeyNames( ){
		return keys;
	}
	
	/**
	 * Static metadata describing each field, built once when the class is initialized. Each field
	 * entry carries the attribute name, text keys with -short and -long suffixes, a kind string
	 * ("number", "decimal" or "text") and the Java type. The last two entries are collection
	 * relations to the Factuurregel and BTWGegevens managers; their factories' getInstance is
	 * called during class initialization. Names here drop the hyphens and underscores used with
	 * pmd.getFieldName in addBOFieldsToElement, for example fktBedragGRekeningInt.
	 */
	final static AttributeMeta attributes[] = {
		new FieldMetaImpl("fktBedragGRekeningInt","fktBedragGRekeningInt","fktBedragGRekeningInt-short","fktBedragGRekeningInt-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktFaktPerc2GRek","fktFaktPerc2GRek","fktFaktPerc2GRek-short","fktFaktPerc2GRek-long","decimal",java.math.BigDecimal.class,5,2,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktKombinatiekode","fktKombinatiekode","fktKombinatiekode-short","fktKombinatiekode-long","text",String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktReserveStatus","fktReserveStatus","fktReserveStatus-short","fktReserveStatus-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("periodegroepCode","periodegroepCode","periodegroepCode-short","periodegroepCode-long","text",String.class,6,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("cMSPRSHoofdproject","cMSPRSHoofdproject","cMSPRSHoofdproject-short","cMSPRSHoofdproject-long","text",String.class,14,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktFinMutBedrag","fktFinMutBedrag","fktFinMutBedrag-short","fktFinMutBedrag-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBTWSoort","fktBTWSoort","fktBTWSoort-short","fktBTWSoort-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktValuta","fktValuta","fktValuta-short","fktValuta-long","text",String.class,4,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktFaktuurnummer","fktFaktuurnummer","fktFaktuurnummer-short","fktFaktuurnummer-long","number",int.class,9,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktRekening","fktRekening","fktRekening-short","fktRekening-long","text",String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktKrediettermijn","fktKrediettermijn","fktKrediettermijn-short","fktKrediettermijn-long","number",int.class,3,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBlokkeringskode","fktBlokkeringskode","fktBlokkeringskode-short","fktBlokkeringskode-long","text",String.class,4,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBoekjaar","fktBoekjaar","fktBoekjaar-short","fktBoekjaar-long","text",String.class,4,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktAccRouteCode","fktAccRouteCode","fktAccRouteCode-short","fktAccRouteCode-long","text",String.class,12,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBedragGRekening","fktBedragGRekening","fktBedragGRekening-short","fktBedragGRekening-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBedrag","fktBedrag","fktBedrag-short","fktBedrag-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBankkodeGRekening","fktBankkodeGRekening","fktBankkodeGRekening-short","fktBankkodeGRekening-long","text",String.class,4,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktConceptNummer","fktConceptNummer","fktConceptNummer-short","fktConceptNummer-long","text",String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktKorrektiekodeDC","fktKorrektiekodeDC","fktKorrektiekodeDC-short","fktKorrektiekodeDC-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktVerzendcode","fktVerzendcode","fktVerzendcode-short","fktVerzendcode-long","text",String.class,6,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktFaktConcptAfgedrukt","fktFaktConcptAfgedrukt","fktFaktConcptAfgedrukt-short","fktFaktConcptAfgedrukt-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktReferentieOmschr","fktReferentieOmschr","fktReferentieOmschr-short","fktReferentieOmschr-long","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktVerzamelenJN","fktVerzamelenJN","fktVerzamelenJN-short","fktVerzamelenJN-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktTermijnfaktuurJN","fktTermijnfaktuurJN","fktTermijnfaktuurJN-short","fktTermijnfaktuurJN-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktAfwGRekRelBGVN","fktAfwGRekRelBGVN","fktAfwGRekRelBGVN-short","fktAfwGRekRelBGVN-long","number",int.class,2,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktElFactAfdrukken","fktElFactAfdrukken","fktElFactAfdrukken-short","fktElFactAfdrukken-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("standaardSluittxtCode","standaardSluittxtCode","standaardSluittxtCode-short","standaardSluittxtCode-long","text",String.class,6,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBurgerservicenr","fktBurgerservicenr","fktBurgerservicenr-short","fktBurgerservicenr-long","number",int.class,9,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBankkode","fktBankkode","fktBankkode-short","fktBankkode-long","text",String.class,4,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktAantalBTWRegels","fktAantalBTWRegels","fktAantalBTWRegels-short","fktAantalBTWRegels-long","number",int.class,2,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktVerzamelfaktuurJN","fktVerzamelfaktuurJN","fktVerzamelfaktuurJN-short","fktVerzamelfaktuurJN-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("cMSPRSSubproject","cMSPRSSubproject","cMSPRSSubproject-short","cMSPRSSubproject-long","text",String.class,14,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktGoederenBedrag","fktGoederenBedrag","fktGoederenBedrag-short","fktGoederenBedrag-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktToerBetalingskort","fktToerBetalingskort","fktToerBetalingskort-short","fktToerBetalingskort-long","text",String.class,6,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktDatum","fktDatum","fktDatum-short","fktDatum-long","number",int.class,7,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktExternFactuurnummer","fktExternFactuurnummer","fktExternFactuurnummer-short","fktExternFactuurnummer-long","text",String.class,20,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBedragInclBTWJN","fktBedragInclBTWJN","fktBedragInclBTWJN-short","fktBedragInclBTWJN-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktVervalDatum","fktVervalDatum","fktVervalDatum-short","fktVervalDatum-long","number",int.class,7,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("cMSPRSWerksoort","cMSPRSWerksoort","cMSPRSWerksoort-short","cMSPRSWerksoort-long","text",String.class,8,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktDebiteurnummer","fktDebiteurNummer","fktDebiteurNummer-short","fktDebiteurNummer-long","text",String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktHistorieBewarenJN","fktHistorieBewarenJN","fktHistorieBewarenJN-short","fktHistorieBewarenJN-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBlokkeerAanmaning","fktBlokkeerAanmaning","fktBlokkeerAanmaning-short","fktBlokkeerAanmaning-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktAfwRelBGVolgnr","fktAfwRelBGVolgnr","fktAfwRelBGVolgnr-short","fktAfwRelBGVolgnr-long","number",int.class,2,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktCodeAfdrukken","fktCodeAfdrukken","fktCodeAfdrukken-short","fktCodeAfdrukken-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktKoersdatum","fktKoersdatum","fktKoersdatum-short","fktKoersdatum-long","number",int.class,7,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktHerkomst","fktHerkomst","fktHerkomst-short","fktHerkomst-long","text",String.class,3,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktPeriode","fktPeriode","fktPeriode-short","fktPeriode-long","number",int.class,2,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktFoutcode","fktFoutcode","fktFoutcode-short","fktFoutcode-long","text",String.class,7,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("cMSPRSMedewerker","cMSPRSMedewerker","cMSPRSMedewerker-short","cMSPRSMedewerker-long","text",String.class,8,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktGeselekteerdVRun","fktGeselekteerdVRun","fktGeselekteerdVRun-short","fktGeselekteerdVRun-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBetalingskortPerct","fktBetalingskortPerct","fktBetalingskortPerct-short","fktBetalingskortPerct-long","decimal",java.math.BigDecimal.class,5,2,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktKostenplaats","fktKostenplaats","fktKostenplaats-short","fktKostenplaats-long","text",String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktStatusFactuur","fktStatusFactuur","fktStatusFactuur-short","fktStatusFactuur-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktPrestatie","fktPrestatie","fktPrestatie-short","fktPrestatie-long","text",String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktKostendrager","fktKostendrager","fktKostendrager-short","fktKostendrager-long","text",String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktFaktuurWijzigbaar","fktFaktuurWijzigbaar","fktFaktuurWijzigbaar-short","fktFaktuurWijzigbaar-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktTotaalFaktuurBedrag","fktTotaalFaktuurBedrag","fktTotaalFaktuurBedrag-short","fktTotaalFaktuurBedrag-long","number",long.class,15,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktHoogsteFaktuurregel","fktHoogsteFaktuurregel","fktHoogsteFaktuurregel-short","fktHoogsteFaktuurregel-long","number",int.class,5,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktVerzendomschrijving","fktVerzendomschrijving","fktVerzendomschrijving-short","fktVerzendomschrijving-long","text",String.class,30,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktPostcode","fktPostcode","fktPostcode-short","fktPostcode-long","text",String.class,6,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBlokkeerAutoBet","fktBlokkeerAutoBet","fktBlokkeerAutoBet-short","fktBlokkeerAutoBet-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktStatistiekkode3","fktStatistiekkode3","fktStatistiekkode3-short","fktStatistiekkode3-long","text",String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktStamkode","fktStamkode","fktStamkode-short","fktStamkode-long","text",String.class,2,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktAktiviteit","fktAktiviteit","fktAktiviteit-short","fktAktiviteit-long","text",String.class,9,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktFactuurcode","fktFactuurcode","fktFactuurcode-short","fktFactuurcode-long","text",String.class,5,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktPercentageGRekening","fktPercentageGRekening","fktPercentageGRekening-short","fktPercentageGRekening-long","decimal",java.math.BigDecimal.class,5,2,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktToerekeningFaktKort","fktToerekeningFaktKort","fktToerekeningFaktKort-short","fktToerekeningFaktKort-long","text",String.class,6,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("timWerkstation","timWerkstation","timWerkstation-short","timWerkstation-long","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktIndicatieBijlage","fktIndicatieBijlage","fktIndicatieBijlage-short","fktIndicatieBijlage-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("timDatum","timDatum","timDatum-short","timDatum-long","number",int.class,7,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktRedeCrediteren","fktRedeCrediteren","fktRedeCrediteren-short","fktRedeCrediteren-long","text",String.class,3,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("timGebruiker","timGebruiker","timGebruiker-short","timGebruiker-long","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktMethodeVerstuurd","fktMethodeVerstuurd","fktMethodeVerstuurd-short","fktMethodeVerstuurd-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("timTijd","timTijd","timTijd-short","timTijd-long","number",int.class,6,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktBankVolgnrIncasso","fktBankVolgnrIncasso","fktBankVolgnrIncasso-short","fktBankVolgnrIncasso-long","number",int.class,2,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktPreNotificatie","fktPreNotificatie","fktPreNotificatie-short","fktPreNotificatie-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktMandaatID","fktMandaatID","fktMandaatID-short","fktMandaatID-long","text",String.class,35,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktStatusAccorderen","fktStatusAccorderen","fktStatusAccorderen-short","fktStatusAccorderen-long","text",String.class,1,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktHuidigeLocatie","fktHuidigeLocatie","fktHuidigeLocatie-short","fktHuidigeLocatie-long","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
		new FieldMetaImpl("fktGebruiksgroepcode","fktGebruiksgroepcode","fktGebruiksgroepcode-short","fktGebruiksgroepcode-long","text",String.class,10,0,null,"false","false","false","mixed",false,false,null,null),
		new CollectionRelationMetaImpl("factuurregel","factuurregel","factuurregel-short","factuurregel-description",FactuurregelManagerFactory.getInstance(),true),
		new CollectionRelationMetaImpl("bTWgegevens","b-t-wgegevens","b-t-wgegevens-short","b-t-wgegevens-description",BTWGegevensManagerFactory.getInstance(),true),
	};
	
	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the metadata
	 * seen by every manager instance.
	 */
	public nl.quarara.vegas.meta.AttributeMeta[] getAttributes() { return attributes; }
	/**
	 * The interface type of the records this manager returns, not Factuur_Impl.
	 */
	public java.lang.Class getClassType() { return Factuur.class; }
	
	/**
	 * Both the display name and the description of a record come from the primary-key attribute,
	 * so a record is shown by its concept number.
	 */
	public String getNameField() { return "fktConceptNummer"; }
	public String getDescriptionField() { return "fktConceptNummer"; }
	/**
	 * Text keys for the entity as a whole, following the same -short and -description suffix
	 * pattern used by the relation entries in attributes.
	 */
	public String getTextKey() { return "factuur"; }
	public String getTextKeyShort() { return "factuur-short";}
	public String getTextKeyDescription() { return "factuur-description"; }
	/**
	 * Linear search for the first entry whose getName equals name, compared exactly and
	 * case-sensitively. A null name returns null, and so does a name with no match, for example
	 * the pmd spelling "fktBedragG-rekeningInt". The name "fktBedrag" returns only the entry named
	 * exactly fktBedrag, never fktBedragGRekening.
	 */
	public nl.quarara.vegas.meta.AttributeMeta getAttribute(String name) {
		if (attributes == null || name == null) return null;
		for(int i = 0; i < attributes.length; i++){
			if (name.equals(attributes[i].getName())) return attributes[i];
		}
		return null;
	}
}
