/*
 * Maps rows of one table, keyed by three int columns and one string column, to FISBTW objects,
 * with one manager per DBData configuration. Primary-key reads first check the
 * DBPersistenceManager cache, then run a prepared SELECT that is built once per connection.
 * getBusinessObject turns each row into a FISBTW_Impl, or the cached one for the same key, and
 * registers it in the cache. Query-based reads pass a short mode code to
 * QueryImplementation.execute and cast what it returns, while the protected ResultSet overloads
 * turn rows into objects, iterators or DOM nodes. Table and column names are resolved through pmd
 * for the active ConnectionProvider, so the SQL text follows that provider's mapping and prefix.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.FISBTW;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWManager;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWPK;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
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

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FISBTWManager_Impl extends BusinessObjectManager implements FISBTWManager {

	/**
	 * Picks the default DBData used by the no-argument getInstance.
	 */
	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Shared by all managers; each XML result starts from a fresh document whose root element is
	 * "data".
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Static, so every manager uses the same metadata whatever its DBData; it maps attribute names
	 * such as "FISBedrijf" to column and table names for a given provider.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataFISBTW.getInstance();
	private DBData dbd = null;
	/**
	 * Holds one manager per DBData, looked up with the DBData's own equals and hashCode.
	 */
	private static Hashtable instances = new Hashtable();

	/**
	 * Private, so managers come only from getInstance and stay registered in instances.
	 */
	private FISBTWManager_Impl(DBData _dbd) {
		this.dbd = _dbd;
	}

	

	public static FISBTWManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * The first call for a DBData creates and stores a manager, and later calls with an equal
	 * DBData get that same object back; a null DBData is rejected with IllegalArgumentException.
	 */
	public static FISBTWManager getInstance(DBData dbd) {
		if (dbd == null) {
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
		FISBTWManager_Impl inst = (FISBTWManager_Impl) instances.get(dbd);
		if (inst == null) {
			inst = new FISBTWManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Wraps the bean in a FISBTW_Impl tied to this manager's DBData and calls assureStorage on it
	 * before returning it, so any exception from that step reaches the caller.
	 */
	public FISBTW create( FISBTWDataBean bean) throws Exception {
		FISBTW_Impl impl = new FISBTW_Impl( dbd, bean );
		impl.assureStorage();
		return impl;
	}

	public FISBTW create(int _fISBedrijf, int _fISVestiging, int _fISBoekjaar, String _toerekening) throws Exception {
		FISBTW_Impl obj = new FISBTW_Impl(dbd, _fISBedrijf, _fISVestiging, _fISBoekjaar, _toerekening);
		obj.assureStorage();
		return obj;
	}


	/**
	 * The result set must already be on a row; each of the four key columns is read by the column
	 * name pmd gives for the current provider.
	 */
	private FISBTWPK getPK(ResultSet rs) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		FISBTWPK inst = new FISBTWPK();
		inst.setFISBedrijf(rs.getInt(pmd.getFieldName("FISBedrijf", provider)));
		inst.setFISVestiging(rs.getInt(pmd.getFieldName("FISVestiging", provider)));
		inst.setFISBoekjaar(rs.getInt(pmd.getFieldName("FISBoekjaar", provider)));
		inst.setToerekening(rs.getString(pmd.getFieldName("Toerekening", provider)));
		return inst;
	}

	

	/**
	 * Only a FinderException leads to creation, which getResultSet throws when no row matches;
	 * other failures propagate. For an absent key (1, 23, 4, "A") this calls create(1, 23, 4,
	 * "A").
	 */
	public FISBTW findOrCreate(FISBTWPK key) throws Exception {
		
		FISBTW obj;
		try {
			obj = findByPrimaryKey(key);
		}
		catch (FinderException e) {
			obj = create(key.getFISBedrijf(), key.getFISVestiging(), key.getFISBoekjaar(), key.getToerekening());
		}
		return obj;
	}

	/**
	 * Works like create(bean), except the new object is not returned.
	 */
	public void add(FISBTWDataBean inst) throws Exception {
				
		FISBTW_Impl impl = new FISBTW_Impl(dbd, inst);
		impl.assureStorage();
		
	}

	public void removeByPrimaryKey(FISBTWPK key) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		// The cached object is fetched before deleting, both to choose an update connection inside
		// an AtomicDBTransaction and to evict it afterwards; it is null when nothing is cached.
		FISBTW cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc = null;
		// Inside an AtomicDBTransaction the connection comes from the transaction for this object,
		// so the delete joins that transaction; otherwise a plain connection is used.
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((nl.quarara.jsql.BusinessObject_Impl) cachedObject);
		}
		else {
			dbc = provider.getConnection();
		}
		// Names the statement in the connection's prepared-statement store; the SQL text is built
		// only when that connection holds nothing under this name yet.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.FISBTW.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(
					pskey, 
					" DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " +
					pmd.getFieldName("FISBedrijf", provider) + "=? AND " +  pmd.getFieldName("FISVestiging", provider) + "=? AND " +  pmd.getFieldName("FISBoekjaar", provider) + "=? AND " +  pmd.getFieldName("Toerekening", provider) + "=?");
			}
			// Parameter positions follow the WHERE clause order: FISBedrijf, FISVestiging,
			// FISBoekjaar, then Toerekening.
			prep.setInt(1, key.getFISBedrijf());
			prep.setInt(2, key.getFISVestiging());
			prep.setInt(3, key.getFISBoekjaar());
			prep.setString(4, key.getToerekening());
			int x = prep.executeUpdate();
			// Zero affected rows means no row matched all four key values.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			// Eviction happens only after the delete succeeded, so a failed delete leaves the
			// cache as it was.
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		}
		catch (SQLException e) {
			// JSQLException instances are rethrown without logging here; every other SQLException
			// is logged first.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		}
		finally {
			// Runs on every path, including the RemoveException one, so the connection always goes
			// back to the provider.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A cached object is returned with no database access; otherwise getResultSet leaves the
	 * result set on the matching row, getBusinessObject reads and caches it, and the result set is
	 * closed whatever happens, with close errors only logged.
	 */
	public FISBTW findByPrimaryKey(FISBTWPK key) throws Exception {
		FISBTW fISBTW = getCachedObjectByPrimaryKey(key);
		if (fISBTW != null) {
			return fISBTW;
		}
		ResultSet rs = null;
		try {
			rs = getResultSet(key);
			return (FISBTW) getBusinessObject(rs);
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
	 * The returned result set is already advanced to the first matching row, so callers read the
	 * current row without calling next; when no row matches it is closed and FinderException is
	 * thrown.
	 */
	public ResultSet getResultSet(FISBTWPK key) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.FISBTW.findByPrimaryKey1";
		PreparedStatement prep;
		DBConnection dbc;
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		dbc = provider.getConnection();
		try {
			prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(
					pskey, 
					" SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " +
					pmd.getFieldName("FISBedrijf", provider) + "=? AND " +  pmd.getFieldName("FISVestiging", provider) + "=? AND " +  pmd.getFieldName("FISBoekjaar", provider) + "=? AND " +  pmd.getFieldName("Toerekening", provider) + "=?");
			}
			prep.setInt(1, key.getFISBedrijf());
			prep.setInt(2, key.getFISVestiging());
			prep.setInt(3, key.getFISBoekjaar());
			prep.setString(4, key.getToerekening());
			// The return value of executeQuery is not used; the rows are taken from the statement
			// through getResultSet.
			prep.executeQuery();
			rs = prep.getResultSet();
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
		}
		finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}


	/**
	 * Returns null both when no cache is configured and when the key has no entry.
	 */
	public FISBTW getCachedObjectByPrimaryKey(FISBTWPK key) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) return null;
		// The cache key is "1004221366_" followed by the database id and the four key parts, each
		// after a "|", so it must be built exactly as getBusinessObject builds it; with database
		// id 7 and key (1, 23, 4, "A") it reads "1004221366_7|1|23|4|A", which no other key gives.
		Object o = cache.get(new String("1004221366_" + dbd.getDBId() + "|" + key.getFISBedrijf() + "|" + key.getFISVestiging() + "|" + key.getFISBoekjaar() + "|" + key.getToerekening()));
		return (FISBTW) o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	
	/**
	 * The two clauses are object-query text joined as setClause + " WHERE " + whereClause and
	 * translated together by QueryTranslator against pmd; for example "btw='H'" and
	 * "fISBoekjaar=4" become one string "btw='H' WHERE fISBoekjaar=4" placed after "UPDATE
	 * <prefix><table> SET ". The affected row count is returned, and the cache is not touched.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + 
				QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
			return dbc.executeUpdate(update);
		}
		catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		}
		finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * The where clause is translated the same way as in generalUpdate and appended after "DELETE
	 * FROM <prefix><table> WHERE "; it returns the number of deleted rows and leaves the cache as
	 * it is.
	 */
	public int generalDelete(String whereClause) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + 
				QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			return dbc.executeUpdate(delete);
		}
		catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		}
		finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A null query is replaced by QueryFactory.create(). The query's limit is set to 1 only while
	 * mode 0 runs and is put back in finally, so a caller's query limited to 50 is back at 50
	 * afterwards, even when execute fails.
	 */
	public FISBTW getFirstObject(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
		  return (FISBTW) ((QueryImplementation) query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
		  query.setMaxObjects(prevMax);
		}
	}

	/**
	 * A null query is replaced by one built from this manager with the arguments null, null, 1000,
	 * as in the next four methods. Each of these methods passes its own mode code (-1 Collection,
	 * -2 ListIterator, -3 Document, -4 DocumentFragment, -5 ArrayList) and casts the result to
	 * that type.
	 */
	public java.util.Collection getCollection(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (java.util.Collection) queryImpl.execute(this, (short) -1);
	}

	public ListIterator getListIterator(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ListIterator) queryImpl.execute(this, (short) -2);
	}

	public Document getDocument(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (Document) queryImpl.execute(this, (short) -3);
	}

	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}

	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		if (query == null) {
			query = QueryFactory.create(this, null, null, 1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	/**
	 * Consumes all remaining rows; going through getBusinessObject means rows already cached come
	 * back as the cached instances.
	 */
	protected java.util.Collection getCollection(ResultSet rs) throws Exception {
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;
	}

	/**
	 * Each remaining row becomes one "fisbtw" child of the root element "data".
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument( "", "data", null );
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	/**
	 * The fragment belongs to a new "data" document, but the row elements are added to the
	 * fragment and not to that document's root.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument( "", "data", null );
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	/**
	 * One fragment per row, each holding a single "fisbtw" element; all fragments share one owner
	 * document.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument( "", "data", null );
		ArrayListImpl impl = new ArrayListImpl();
			while (resultSet.next()) {
				DocumentFragment documentFragment = document.createDocumentFragment();
				Node rec = documentFragment.appendChild(document.createElement("fisbtw"));
				addBOFieldsToElement(resultSet, rec, provider);
				impl.add(documentFragment);
			}
		return impl;
	}

	protected ListIterator getListIterator(ResultSet rs) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		// Resets the position after filling, so iteration starts at the first element.
		impl.pointer = 0;
		return impl;
	}


	/**
	 * Builds the same key format as getCachedObjectByPrimaryKey, but from String.valueOf of each
	 * row value, so a hit needs those texts to equal the key's parts; an int column read as 23
	 * gives "23", as getFISVestiging() = 23 does. On a miss, the new object is passed through
	 * DBPersistenceManager.cache, with or without a configured cache, and that call's result is
	 * returned.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			Object o = cache.get(new String("1004221366_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("FISBedrijf", provider)) + "|" + rs.getObject(pmd.getFieldName("FISVestiging", provider)) + "|" + rs.getObject(pmd.getFieldName("FISBoekjaar", provider)) + "|" + rs.getObject(pmd.getFieldName("Toerekening", provider))));
			if (o != null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	
	/*
	* Internal usages
	*/ 

	private Object createBusinessObject(ResultSet rs) throws Exception {
		return new FISBTW_Impl(dbd, rs);
	}

	/**
	 * Elements are created through root's owner document, so root may be an Element or a
	 * DocumentFragment.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("fisbtw"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}


	/**
	 * Writes one child element per column that is not null or blank after trimming, so a missing
	 * element means an empty value. Text columns go into CDATA and numeric ones into text nodes:
	 * Btw "  " trims to "" and adds nothing, while FISBoekjaar 4 gives
	 * <fisboekjaar>4</fisboekjaar>.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		if ((s = rs.getString(pmd.getFieldName("Berekeningswijze", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("berekeningswijze")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("FISBedrijf", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fisbedrijf")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Btw", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("btw")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("FISVestiging", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fisvestiging")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Toerekening", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("toerekening")).appendChild(doc.createCDATASection(s));
		}
		if ((o = rs.getObject(pmd.getFieldName("FISBoekjaar", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fisboekjaar")).appendChild(doc.createTextNode(s));
		}
		// The decimal is rendered with BigDecimal.toString, so its scale is kept; a value 21.00 is
		// written as "21.00".
		if ((o = rs.getBigDecimal(pmd.getFieldName("FISPercentageRekenen", provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("fispercentagerekenen")).appendChild(doc.createTextNode(s));
		}
		if ((s = rs.getString(pmd.getFieldName("RekeningBTW", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("rekeningbtw")).appendChild(doc.createCDATASection(s));
		}
		if ((s = rs.getString(pmd.getFieldName("Verrekeningswijze", provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("verrekeningswijze")).appendChild(doc.createCDATASection(s));
		}
	}

	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}
	/**
	 * Attribute names of the key parts, in the same order as the WHERE clauses and the cache key;
	 * getKeyNames hands out this shared array itself.
	 */
	static final String[] keys = new String[] {
		"fISBedrijf",
		"fISVestiging",
		"fISBoekjaar",
		"toerekening",
	};

	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * One FieldMetaImpl per column, in the same order as addBOFieldsToElement writes elements; the
	 * type string ("text", "number", "decimal") matches the Java class given beside it.
	 */
	static final nl.quarara.vegas.meta.AttributeMeta[] attributes = new nl.quarara.vegas.meta.AttributeMeta[] { 
		new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"berekeningswijze",
			"berekeningswijze",
			"berekeningswijze-short",
			"berekeningswijze-long",
			"text",
			java.lang.String.class,
			1,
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
		new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fISBedrijf",
			"fISBedrijf",
			"fISBedrijf-short",
			"fISBedrijf-long",
			"number",
			int.class,
			3,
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
		new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"btw",
			"btw",
			"btw-short",
			"btw-long",
			"text",
			java.lang.String.class,
			1,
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
		new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fISVestiging",
			"fISVestiging",
			"fISVestiging-short",
			"fISVestiging-long",
			"number",
			int.class,
			3,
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
		new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"toerekening",
			"toerekening",
			"toerekening-short",
			"toerekening-long",
			"text",
			java.lang.String.class,
			6,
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
		new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fISBoekjaar",
			"fISBoekjaar",
			"fISBoekjaar-short",
			"fISBoekjaar-long",
			"number",
			int.class,
			2,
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
		new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fISPercentageRekenen",
			"fISPercentageRekenen",
			"fISPercentageRekenen-short",
			"fISPercentageRekenen-long",
			"decimal",
			java.math.BigDecimal.class,
			5,
			2,
			null,
			"false",
			"false",
			"false",
			"mixed",
			false,
			false,
			null,
			null),
		new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"rekeningBTW",
			"rekeningBTW",
			"rekeningBTW-short",
			"rekeningBTW-long",
			"text",
			java.lang.String.class,
			9,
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
		new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"verrekeningswijze",
			"verrekeningswijze",
			"verrekeningswijze-short",
			"verrekeningswijze-long",
			"text",
			java.lang.String.class,
			1,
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
	};
	public nl.quarara.vegas.meta.AttributeMeta[] getAttributes() {
		return attributes;
	}

	public Class getClassType() {
		return nl.braravel.fak.verzorgingsgebied.db.FISBTW.class;
	}

	/**
	 * Toerekening serves as both the name field and the description field.
	 */
	public String getNameField() {
		return "toerekening";
	}

	public String getDescriptionField() {
		return "toerekening";
	}

	public String getTextKey() {
		return "f-i-s--b-tw";
	}

	public String getTextKeyShort() {
		return "f-i-s--b-tw-short";
	}

	public String getTextKeyDescription() {
		return "f-i-s--b-tw-description";
	}

	/**
	 * Linear search with an exact, case-sensitive match: "btw" finds its entry, while "BTW", an
	 * unknown name or null returns null.
	 */
	public nl.quarara.vegas.meta.AttributeMeta getAttribute(String name) {
		if (attributes == null || name == null) return null;
		for (int i = 0; i < attributes.length; i++) {
			if (name.equals(attributes[i].getName())) return attributes[i];
		}
		return null;
	}

}
