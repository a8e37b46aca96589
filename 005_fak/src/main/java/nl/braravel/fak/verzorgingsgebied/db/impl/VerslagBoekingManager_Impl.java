/*
 * Reads, writes and deletes VerslagBoeking rows in a single table keyed by one user-code string,
 * and turns query results into business objects or DOM XML. There is one manager per DBData,
 * created on first request and kept in a static map. Single-key lookups check the shared
 * DBPersistenceManager cache before running a prepared SELECT, and every row that becomes an
 * object passes through getBusinessObject, so a key already in the cache yields the cached
 * instance. Query-based methods hand the query to QueryImplementation.execute with a short code
 * that picks the result shape, and the protected ResultSet overloads build those same shapes row
 * by row. Every JDBC path borrows a connection from the ConnectionProvider and returns it in a
 * finally block.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.VerslagBoeking;
import nl.braravel.fak.verzorgingsgebied.db.VerslagBoekingDataBean;
import nl.braravel.fak.verzorgingsgebied.db.VerslagBoekingManager;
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

public class VerslagBoekingManager_Impl extends BusinessObjectManager implements VerslagBoekingManager {	
	private static final String APPLICATION = "verzorgingsgebied";
	/**
	 * Shared by all managers. It creates the throwaway "data" documents that own the XML nodes
	 * built by the getDocument* methods.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Logical-to-physical mapping for the table and its columns. Names are resolved per
	 * ConnectionProvider, so the SQL text depends on the provider in use at call time.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataVerslagBoeking.getInstance();
	/**
	 * Maps each DBData to its manager. getInstance fills it lazily and entries are never removed.
	 */
	private static Hashtable instances = new Hashtable();
	/**
	 * The database this manager serves. It is passed into every VerslagBoeking_Impl it builds and
	 * forms part of every cache key it reads.
	 */
	private DBData dbd;

	/**
	 * Private, so instances come only from getInstance, which keeps the one-manager-per-DBData
	 * rule.
	 */
	private VerslagBoekingManager_Impl(DBData dbData) {
		super();
		dbd = dbData;
	}

	/**
	 * Same as getInstance(DBData) using the default DBData registered for the "verzorgingsgebied"
	 * application.
	 */
	public static VerslagBoekingManager getInstance() {
		return  getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Looks the DBData up in the static map with its equals/hashCode and creates and stores a
	 * manager on a miss. A null argument is rejected before any lookup, so the map never holds a
	 * null key.
	 */
	public static VerslagBoekingManager getInstance(DBData dbd) {
		if ( dbd == null )
		throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		VerslagBoekingManager_Impl inst = (VerslagBoekingManager_Impl) instances.get(dbd);
		if ( inst == null ) {
			inst = new  VerslagBoekingManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Builds the object from the bean and returns it only after assureStorage has run. An
	 * exception from assureStorage propagates and no object is returned.
	 */
	public VerslagBoeking create( 
		VerslagBoekingDataBean bean             ) throws Exception {
		VerslagBoeking_Impl impl = new VerslagBoeking_Impl(dbd,bean);
		impl.assureStorage();
		return impl;
	}

	/**
	 * Same as the bean variant, but the object starts from the key value alone.
	 */
	public VerslagBoeking create( 
			String _gebruikersCode
			)
	throws Exception 
	{
		VerslagBoeking_Impl obj = new VerslagBoeking_Impl(dbd, _gebruikersCode );
	
		obj.assureStorage();
		return obj;
	}

	private String getPK( 
		ResultSet rs) 
	throws Exception 
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		String inst = null;
		inst = rs.getString(pmd.getFieldName("GebruikersCode", provider));
		return inst;
	}

	/**
	 * Only a FinderException, which getResultSet throws when no row matches, leads to create. Any
	 * other failure from the lookup propagates unchanged. A cache hit returns the cached object
	 * without touching the database.
	 */
	public VerslagBoeking findOrCreate(
			String _gebruikersCode
			)
	throws Exception 
	{
		VerslagBoeking obj = null;
		
		try {
			obj = findByPrimaryKey( 
				_gebruikersCode
			);
		} catch ( FinderException e ) {
			obj = create( 
				_gebruikersCode
			);
		}
		return obj;
	}

	/**
	 * Same steps as create(bean), but the new object is discarded instead of returned.
	 */
	public void add( VerslagBoekingDataBean inst) throws Exception {
	 // Then insert
		VerslagBoeking_Impl impl = new VerslagBoeking_Impl(dbd, inst);
		impl.assureStorage();
	}

	/**
	 * Deletes the row with the given key and evicts its cached object. The cache is read first for
	 * two reasons: under an AtomicDBTransaction the update connection is chosen for that object,
	 * which is null when nothing is cached, and the same object is evicted after the delete
	 * succeeds.
	 */
	public void removeByPrimaryKey(
			String _gebruikersCode
			)
	throws Exception 
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		VerslagBoeking cachedObject = getCachedObjectByPrimaryKey(
			_gebruikersCode
		);
		DBConnection dbc = null;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		else
			dbc = provider.getConnection();
		String pskey= "nl.braravel.fak.verzorgingsgebied.db.VerslagBoeking.removeByPrimaryKey";
		try {
			// A null result means this connection has no statement under pskey yet. The
			// two-argument call then prepares the SQL and registers it under that key, so later
			// calls on the same connection reuse it.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if ( prep == null ) {
				prep = dbc.getPreparedStatement(
					pskey,
					" DELETE FROM " +
						provider.getPrefix() + pmd.getTableName(provider) + " " +
						"WHERE " + pmd.getFieldName("GebruikersCode", provider) + "=?");
			}
			prep.setString(1, _gebruikersCode);
			// executeUpdate returns the affected row count. Zero becomes a RemoveException, and
			// the cache entry is dropped only when a row was actually deleted.
			int x = prep.executeUpdate();
			if (x == 0)  { // Nice functionality of executeUpdate()!
				throw new RemoveException("Key not found");
			} else if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		} catch (SQLException e) {
			// JSQLException instances are rethrown without logging. Other SQL errors are logged
			// first and then rethrown.
			if (!(e instanceof  JSQLException))  {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection goes back to the provider whether the delete succeeded, found no row,
			// or failed.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Serves from the cache when possible. Otherwise getResultSet returns a result set already
	 * positioned on the matching row, and getBusinessObject reads that current row and caches the
	 * new object. The finally block closes the result set and logs, rather than rethrows, any
	 * failure to close it.
	 */
	public VerslagBoeking findByPrimaryKey(
			String _gebruikersCode
			)
	throws Exception 
	{
		VerslagBoeking verslagBoeking = getCachedObjectByPrimaryKey(
			_gebruikersCode
		);
		if (verslagBoeking != null) {
			return verslagBoeking;
		}
		ResultSet rs = null;
		try {
			rs = getResultSet(
				_gebruikersCode 
			);
			return (VerslagBoeking) getBusinessObject(rs);
		} finally { 
			if ( rs != null ) {
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}
	}

	/**
	 * Returns a result set whose cursor has already been moved onto the first matching row.
	 * Callers must read the current row and must not call next() first, or they would skip it.
	 * When no row matches, the set is closed and a FinderException is thrown.
	 */
	public ResultSet getResultSet(
			String _gebruikersCode
			)
	throws Exception 
	{
		ResultSet rs = null;
		String pskey= "nl.braravel.fak.verzorgingsgebied.db.VerslagBoeking.findByPrimaryKey1";
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if ( prep == null ) {
				prep = dbc.getPreparedStatement( pskey,
										" SELECT * " +
										" FROM "+provider.getPrefix()+pmd.getTableName(provider) +  
										" WHERE " + pmd.getFieldName("GebruikersCode", provider) + "=?");
			}
			prep.setString(1, _gebruikersCode);
			prep.executeQuery();
			rs = prep.getResultSet();
			// This next() is the only existence check. It also positions the cursor that
			// findByPrimaryKey relies on.
			if ( ! rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}
		} catch ( SQLException e ) {
			if ( !( e instanceof  JSQLException ))  {
				Log.error(
					e.getMessage()
				);
			}
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}

	/**
	 * Returns null when no cache is configured or when the key has no entry; it never touches the
	 * database. Example: with dbId 3 and key "ABC", the lookup key is "-1043833074_3|ABC".
	 */
	public VerslagBoeking getCachedObjectByPrimaryKey(
			String _gebruikersCode
			)
	throws Exception 
	{
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) {
			return null;
		}
		// The cache key is the fixed prefix, then the database id, then the primary key, with a
		// "|" between the last two. getBusinessObject builds the same key from the result row,
		// and both must stay in step or lookups miss.
		Object o = (VerslagBoeking) cache.get( new String( 
		  "-1043833074_" + 
		  dbd.getDBId() + "|" + 
		  _gebruikersCode 
		));
		return (VerslagBoeking) o;
	}

	/**
	 * Resolved again on every call from dbd rather than stored, so each operation uses whatever
	 * provider DBPersistenceManager currently gives for this database.
	 */
	public ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * The two clauses are joined as "setClause WHERE whereClause" and translated together by
	 * QueryTranslator using pmd, so both are written in object-level field names. Example:
	 * "omschrijving='x'" and "volgnummer=1" give "UPDATE " + prefix + table + " SET " + the
	 * translation of "omschrijving='x' WHERE volgnummer=1". Returns the affected row count. Unlike
	 * the key-based methods, this logs every SQLException.
	 */
	public int generalUpdate( String setClause, String whereClause ) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		String update;
		try { 
			update = "UPDATE " + provider.getPrefix()+ pmd.getTableName(provider) +
						" SET " +
						QueryTranslator.translateObjectQuery(
							setClause + " WHERE " + whereClause ,
							pmd,
							provider );
			return dbc.executeUpdate(update);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Same pattern as generalUpdate with only a WHERE clause translated. Returns the number of
	 * rows deleted and does not touch the cache.
	 */
	public int generalDelete( String whereClause ) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		String delete;
		try { 
			delete = "DELETE FROM " + provider.getPrefix()+ pmd.getTableName(provider) +
					" WHERE " +
					QueryTranslator.translateObjectQuery(
						whereClause,
						pmd,
						provider );
			return dbc.executeUpdate(delete);
		} catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * A null query is replaced by a fresh default query. The caller's row limit is forced to 1 for
	 * the run and restored in finally, even on failure. Example: a query with limit 50 runs with 1
	 * and is back at 50 afterwards. Result code 0 asks execute for a single object.
	 */
	public VerslagBoeking getFirstObject(Query query) throws Exception {
		if (query == null) {
			query =  QueryFactory.create();
		}
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1); // Set to 1 to only return the first object...
		try { 
			return (VerslagBoeking) ((QueryImplementation)query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}

	/**
	 * A null query becomes a query bound to this manager with limit 1000. Code -1 asks for a
	 * Collection. A Query that is not a QueryImplementation fails with ClassCastException. The
	 * four methods that follow work the same way with codes -2 to -5.
	 */
	public Collection getCollection(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (Collection) queryImpl.execute(this, (short) -1);
	}

	/**
	 * Code -2 yields a ListIterator.
	 */
	public ListIterator getListIterator(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (ListIterator) queryImpl.execute(this, (short) -2);
	}

	/**
	 * Code -3 yields a DOM Document.
	 */
	public Document getDocument(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (Document) queryImpl.execute(this, (short) -3);
	}

	/**
	 * Code -4 yields a DocumentFragment.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception {
		Object o = query;
		if (o == null) {
			o = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (DocumentFragment) queryImpl.execute(this, (short) -4);
	}

	/**
	 * Code -5 yields an ArrayList of per-row DocumentFragments.
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
		Object o = query;
		if (o == null) 	{
			o = QueryFactory.create(this,null,null,1000);
		}
		QueryImplementation queryImpl = (QueryImplementation) o;
		return (ArrayList) queryImpl.execute(this, (short) -5);
	}

	/**
	 * Reads forward from the cursor's current position, so the set must be before its first row.
	 * Each row goes through getBusinessObject, so cached instances are reused. An empty set gives
	 * an empty list.
	 */
	protected Collection getCollection(ResultSet rs)
		throws Exception 
	{
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return (Collection) impl;
	}

	/**
	 * Wraps all rows in a "data" root element, one "verslagboeking" child per row. An empty result
	 * gives just the empty root.
	 */
	protected Document getDocument(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("","data",null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet,root,getConnectionProvider());
		return document;
	}

	/**
	 * Rows are appended straight to the fragment without a "data" wrapper. The document exists
	 * only to own the nodes.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
		Document document = domImplementation.createDocument("","data",null);
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet,documentFragment,getConnectionProvider());
		return documentFragment;
	}

	/**
	 * Builds one fragment per row, each holding a single "verslagboeking" element. All fragments
	 * share one owner document, so they can be moved together into it.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		Document document = domImplementation.createDocument("","data",null);
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next()) {
			DocumentFragment documentFragment = document.createDocumentFragment();
			Node rec = documentFragment.appendChild(document.createElement("verslagboeking"));
			addBOFieldsToElement(resultSet,rec,provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	/**
	 * Fills the iterator with one object per row through getBusinessObject, then resets its
	 * pointer to 0 once all rows are added.
	 */
	protected ListIterator getListIterator(ResultSet rs) 
	throws Exception 
	{
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		impl.pointer=0;
		return (ListIterator) impl;
	}

	/**
	 * Builds the same cache key as getCachedObjectByPrimaryKey, but from the row's GebruikersCode
	 * column. On a hit the cached instance is returned as is, so the row's other column values are
	 * not applied to it. On a miss a new object is built from the row, and whatever
	 * DBPersistenceManager.cache returns is the result.
	 */
	protected Object getBusinessObject(ResultSet rs)
		throws Exception 
	{
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			Object o = cache.get(new String("-1043833074_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("GebruikersCode", provider))));
			if (o != null) {
				return o;
			}
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	/**
	 * Builds the object from the row at the cursor's current position; it does not advance the
	 * cursor.
	 */
	private  Object createBusinessObject(ResultSet rs)
		throws Exception 
	{
		return new VerslagBoeking_Impl(dbd,rs);
	}

	/**
	 * Creates nodes through the root's owner document, so the same code serves both a document
	 * root element and a DocumentFragment.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider)
	throws Exception 
	{
		Document doc = root.getOwnerDocument();
		while (rs.next()) {
			Node rec = root.appendChild(doc.createElement("verslagboeking"));
			addBOFieldsToElement(rs,rec,provider);
		}
	}

	/**
	 * Appends one child element per column in a fixed order, with lower-case element names. A
	 * column that is null or blank after trimming gets no element at all, so readers must treat a
	 * missing element as empty. Character columns go into CDATA sections; numeric columns are read
	 * with getObject and written as plain text. Example: Omschrijving "  Huur  " gives
	 * <omschrijving><![CDATA[Huur]]></omschrijving>, Volgnummer 7 gives
	 * <volgnummer>7</volgnummer>, and a null Valuta gives nothing. It is static and reads only the
	 * static pmd, so it works without a manager instance.
	 */
	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider cp)  
	throws Exception 
	{
		cp.getDBMapping();

		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// BedragNietOpgemaakt_ LONG PRECISION 15 SCALE 0
		if ((o =  rs.getObject(pmd.getFieldName("bedrag_nietOpgemaakt_", cp))) != null && (s = String.valueOf(o).trim()).length() > 0)
		rec.appendChild(doc.createElement("bedrag_nietopgemaakt_")).appendChild(doc.createTextNode(s));
		// FktKostendrager CHAR LENGTH 9
		if ((s = rs.getString(pmd.getFieldName("fktKostendrager", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("fktkostendrager")).appendChild(doc.createCDATASection(s));
		// Omschrijving CHAR LENGTH 30
		if ((s = rs.getString(pmd.getFieldName("Omschrijving", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("omschrijving")).appendChild(doc.createCDATASection(s));
		// Volgnummer INTEGER LENGTH 5
		if ((o =  rs.getObject(pmd.getFieldName("Volgnummer", cp))) != null && (s = String.valueOf(o).trim()).length() > 0)
		rec.appendChild(doc.createElement("volgnummer")).appendChild(doc.createTextNode(s));
		// CMS_PRSMedewerker CHAR LENGTH 8
		if ((s = rs.getString(pmd.getFieldName("CMS_PRSMedewerker", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("cms_prsmedewerker")).appendChild(doc.createCDATASection(s));
		// FktRekening CHAR LENGTH 9
		if ((s = rs.getString(pmd.getFieldName("fktRekening", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("fktrekening")).appendChild(doc.createCDATASection(s));
		// CMS_PRSWerksoort CHAR LENGTH 8
		if ((s = rs.getString(pmd.getFieldName("CMS_PRSWerksoort", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("cms_prswerksoort")).appendChild(doc.createCDATASection(s));
		// FktStatistiekkode3 CHAR LENGTH 9
		if ((s = rs.getString(pmd.getFieldName("fktStatistiekkode3", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("fktstatistiekkode3")).appendChild(doc.createCDATASection(s));
		// Toerekening CHAR LENGTH 6
		if ((s = rs.getString(pmd.getFieldName("Toerekening", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("toerekening")).appendChild(doc.createCDATASection(s));
		// FktRAantal LONG PRECISION 15 SCALE 0
		if ((o =  rs.getObject(pmd.getFieldName("fkt_rAantal", cp))) != null && (s = String.valueOf(o).trim()).length() > 0)
		rec.appendChild(doc.createElement("fkt_raantal")).appendChild(doc.createTextNode(s));
		// FktKorrektiekodeD_C CHAR LENGTH 1
		if ((s = rs.getString(pmd.getFieldName("fktKorrektiekodeD_C", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("fktkorrektiekoded_c")).appendChild(doc.createCDATASection(s));
		// FktDatum INTEGER LENGTH 7
		if ((o =  rs.getObject(pmd.getFieldName("fktDatum", cp))) != null && (s = String.valueOf(o).trim()).length() > 0)
		rec.appendChild(doc.createElement("fktdatum")).appendChild(doc.createTextNode(s));
		// GebruikersCode CHAR LENGTH 10
		if ((s = rs.getString(pmd.getFieldName("GebruikersCode", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("gebruikerscode")).appendChild(doc.createCDATASection(s));
		// FktStamkode CHAR LENGTH 2
		if ((s = rs.getString(pmd.getFieldName("fktStamkode", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("fktstamkode")).appendChild(doc.createCDATASection(s));
		// CMS_PRSSubproject CHAR LENGTH 14
		if ((s = rs.getString(pmd.getFieldName("CMS_PRSSubproject", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("cms_prssubproject")).appendChild(doc.createCDATASection(s));
		// FktPrestatie CHAR LENGTH 9
		if ((s = rs.getString(pmd.getFieldName("fktPrestatie", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("fktprestatie")).appendChild(doc.createCDATASection(s));
		// FktConceptNummer CHAR LENGTH 9
		if ((s = rs.getString(pmd.getFieldName("fktConceptNummer", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("fktconceptnummer")).appendChild(doc.createCDATASection(s));
		// FktDebiteurnummer CHAR LENGTH 9
		if ((s = rs.getString(pmd.getFieldName("fktDebiteurnummer", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("fktdebiteurnummer")).appendChild(doc.createCDATASection(s));
		// Valuta CHAR LENGTH 4
		if ((s = rs.getString(pmd.getFieldName("valuta", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("valuta")).appendChild(doc.createCDATASection(s));
		// FktAktiviteit CHAR LENGTH 9
		if ((s = rs.getString(pmd.getFieldName("fktAktiviteit", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("fktaktiviteit")).appendChild(doc.createCDATASection(s));
		// FktKostenplaats CHAR LENGTH 9
		if ((s = rs.getString(pmd.getFieldName("fktKostenplaats", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("fktkostenplaats")).appendChild(doc.createCDATASection(s));
		// CMS_PRSHoofdproject CHAR LENGTH 14
		if ((s = rs.getString(pmd.getFieldName("CMS_PRSHoofdproject", cp))) != null && (s = s.trim()).length() > 0)
		rec.appendChild(doc.createElement("cms_prshoofdproject")).appendChild(doc.createCDATASection(s));
	}

	/**
	 * Returns a new query bound to this manager, ready for the getCollection/getDocument family.
	 */
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}
	/**
	 * The single key field. getKeyNames hands out this shared array itself, not a copy.
	 */
	final static String[] keys =  {
		"gebruikersCode"
	};

	public String[] getKeyNames() { return keys;	}

	/**
	 * One descriptor per persistent field: a name, text keys ending in "-short" and "-long", a
	 * kind of "number" or "text", the Java type, and two sizes that match the column comments in
	 * addBOFieldsToElement. Examples: bedragNietOpgemaakt is long with 15, 0, and omschrijving is
	 * String with 30, 0.
	 */
	final static AttributeMeta[] attributes =  {
		// Persistent attributes:
		new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"bedragNietOpgemaakt"
			,"bedragNietOpgemaakt"
			,"bedragNietOpgemaakt-short"
			,"bedragNietOpgemaakt-long"
			,"number"
			,long.class
			,15
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktKostendrager"
			,"fktKostendrager"
			,"fktKostendrager-short"
			,"fktKostendrager-long"
			,"text"
			,String.class
			,9
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"omschrijving"
			,"omschrijving"
			,"omschrijving-short"
			,"omschrijving-long"
			,"text"
			,String.class
			,30
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"volgnummer"
			,"volgnummer"
			,"volgnummer-short"
			,"volgnummer-long"
			,"number"
			,int.class
			,5
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"cMSPRSMedewerker"
			,"cMSPRSMedewerker"
			,"cMSPRSMedewerker-short"
			,"cMSPRSMedewerker-long"
			,"text"
			,String.class
			,8
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktRekening"
			,"fktRekening"
			,"fktRekening-short"
			,"fktRekening-long"
			,"text"
			,String.class
			,9
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"cMSPRSWerksoort"
			,"cMSPRSWerksoort"
			,"cMSPRSWerksoort-short"
			,"cMSPRSWerksoort-long"
			,"text"
			,String.class
			,8
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktStatistiekkode3"
			,"fktStatistiekkode3"
			,"fktStatistiekkode3-short"
			,"fktStatistiekkode3-long"
			,"text"
			,String.class
			,9
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"toerekening"
			,"toerekening"
			,"toerekening-short"
			,"toerekening-long"
			,"text"
			,String.class
			,6
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktRAantal"
			,"fktRAantal"
			,"fktRAantal-short"
			,"fktRAantal-long"
			,"number"
			,long.class
			,15
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktKorrektiekodeDC"
			,"fktKorrektiekodeDC"
			,"fktKorrektiekodeDC-short"
			,"fktKorrektiekodeDC-long"
			,"text"
			,String.class
			,1
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktDatum"
			,"fktDatum"
			,"fktDatum-short"
			,"fktDatum-long"
			,"number"
			,int.class
			,7
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"gebruikersCode"
			,"gebruikersCode"
			,"gebruikersCode-short"
			,"gebruikersCode-long"
			,"text"
			,String.class
			,10
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktStamkode"
			,"fktStamkode"
			,"fktStamkode-short"
			,"fktStamkode-long"
			,"text"
			,String.class
			,2
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"cMSPRSSubproject"
			,"cMSPRSSubproject"
			,"cMSPRSSubproject-short"
			,"cMSPRSSubproject-long"
			,"text"
			,String.class
			,14
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktPrestatie"
			,"fktPrestatie"
			,"fktPrestatie-short"
			,"fktPrestatie-long"
			,"text"
			,String.class
			,9
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktConceptNummer"
			,"fktConceptNummer"
			,"fktConceptNummer-short"
			,"fktConceptNummer-long"
			,"text"
			,String.class
			,9
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktDebiteurnummer"
			,"fktDebiteurnummer"
			,"fktDebiteurnummer-short"
			,"fktDebiteurnummer-long"
			,"text"
			,String.class
			,9
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"valuta"
			,"valuta"
			,"valuta-short"
			,"valuta-long"
			,"text"
			,String.class
			,4
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktAktiviteit"
			,"fktAktiviteit"
			,"fktAktiviteit-short"
			,"fktAktiviteit-long"
			,"text"
			,String.class
			,9
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"fktKostenplaats"
			,"fktKostenplaats"
			,"fktKostenplaats-short"
			,"fktKostenplaats-long"
			,"text"
			,String.class
			,9
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
		,new nl.quarara.vegas.meta.impl.FieldMetaImpl(
			"cMSPRSHoofdproject"
			,"cMSPRSHoofdproject"
			,"cMSPRSHoofdproject-short"
			,"cMSPRSHoofdproject-long"
			,"text"
			,String.class
			,14
			,0
			,null
			,"false"
			,"false"
			,"false"
			,"mixed"
			,false
			,false
			,null
			,null
		)
	};

	/**
	 * Returns the shared static array, so a change made through it affects every manager.
	 */
	public AttributeMeta[] getAttributes() { return attributes; }

	public Class getClassType() { return nl.braravel.fak.verzorgingsgebied.db.VerslagBoeking.class; }

	/**
	 * Both the name field and the description field point at the key attribute.
	 */
	public String getNameField() { return "gebruikersCode"; }

	public String getDescriptionField() { return "gebruikersCode"; }

	/**
	 * The three text keys for this type follow the same suffix pattern as the attribute entries:
	 * none, "-short", and "-description".
	 */
	public String getTextKey() { return "verslag-boeking"; }

	public String getTextKeyShort() { return "verslag-boeking-short"; }

	public String getTextKeyDescription() { return "verslag-boeking-description"; }

		/**
		 * Linear scan comparing each entry's getName() with a case-sensitive equals. The first
		 * match wins; a null name or no match returns null.
		 */
		public AttributeMeta getAttribute(String name) {
			if (attributes == null || name == null) { return null; }
			for (int i=0;i<attributes.length;i++) {
				if (name.equals(attributes[i].getName())) { return attributes[i]; }
			}
			return (AttributeMeta) null;
		}

}
