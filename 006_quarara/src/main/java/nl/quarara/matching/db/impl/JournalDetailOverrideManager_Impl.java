/*
 * Manages persistent JournalDetailOverride records, which are keyed by three values: a match
 * source id, a journal id and a journal detail type. There is one manager per DBData, and it
 * creates records through JournalDetailOverride_Impl. Lookup by key checks the shared persistence
 * cache before running a prepared SELECT, and removal by key runs a prepared DELETE and then
 * evicts the cached object. Generic queries go through QueryImplementation.execute with a short
 * result code, and the protected ResultSet overloads turn rows into objects, lists or DOM nodes.
 * Table and column names are resolved through PersistenceMetaData against the connection provider
 * after cp.getDBMapping(), and each method that takes a connection returns it in a finally block.
 */
package nl.quarara.matching.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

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
import nl.quarara.matching.db.JournalDetailOverride;
import nl.quarara.matching.db.JournalDetailOverrideDataBean;
import nl.quarara.matching.db.JournalDetailOverrideManager;
import nl.quarara.matching.db.JournalDetailOverridePK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;

import org.w3c.dom.DOMImplementation;

public class JournalDetailOverrideManager_Impl extends BusinessObjectManager implements JournalDetailOverrideManager
{
	private static final String APPLICATION = "mm";	
	/**
	 * Shared by all managers and used only to create the throwaway "data" documents that own the
	 * XML built from result sets.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = nl.quarara.jeelog.Log.debug();
	/**
	 * Maps logical attribute names such as "MatchSourceId" to the real table and column names for
	 * a given connection provider, so every SQL string here is built through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataJournalDetailOverride.getInstance();
	/**
	 * One manager per DBData, keyed by the DBData object itself, so reuse depends on that class's
	 * equals and hashCode.
	 */
	private static java.util.Hashtable instances = new java.util.Hashtable();
	/**
	 * The database this manager works on; its DB id is part of every cache key, and it selects the
	 * connection provider.
	 */
	private DBData dbd;
	private static final long serialVersionUID = -922500828344287623L;

	/**
	 * Private so managers are only obtained through getInstance, which keeps one instance per
	 * DBData.
	 */
	private JournalDetailOverrideManager_Impl(DBData dbData) {
		dbd = dbData;
	}
	
	public static JournalDetailOverrideManager getInstance() {
		// Uses the default DBData of application "mm".
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}
	
	public static JournalDetailOverrideManager getInstance(DBData dbd) {
		// A Hashtable cannot hold a null key, and a manager without a DBData would have no
		// database to use.
		if (dbd == null)
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		
		// On the first request for a DBData a manager is built and registered; later requests
		// return that same instance.
		JournalDetailOverrideManager_Impl inst = (JournalDetailOverrideManager_Impl)instances.get(dbd);
		if (inst == null) {
			inst = new JournalDetailOverrideManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		
		return inst;
	}
	
	public DBData getDBData() {
		return dbd;
	}
	
	public JournalDetailOverride create(JournalDetailOverrideDataBean bean) throws Exception
	{
		// The new object goes through assureStorage before it is returned; an exception there
		// propagates, and the caller gets no object.
		JournalDetailOverride_Impl finance = new JournalDetailOverride_Impl(dbd, bean);
		finance.assureStorage();
		return finance;
	}

	public JournalDetailOverride create(int _matchSourceId, long _journalId, int _journalDetailType) throws Exception
	{
		JournalDetailOverride_Impl obj = new JournalDetailOverride_Impl(dbd, _matchSourceId, _journalId, _journalDetailType);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Reads the three key columns of the row the cursor is on; column names come from the metadata
	 * for this provider.
	 */
	private JournalDetailOverridePK getPK(ResultSet rs) throws Exception
	{
		ConnectionProvider cp = getConnectionProvider();
		cp.getDBMapping();
		JournalDetailOverridePK inst = new JournalDetailOverridePK();
		inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", cp)));
		inst.setJournalId(rs.getLong(pmd.getFieldName("JournalId", cp)));
		inst.setJournalDetailType(rs.getInt(pmd.getFieldName("JournalDetailType", cp)));
		return inst;
	}

	/**
	 * Only a FinderException, which getResultSet raises when no row matches, leads to creation.
	 * For example, key (5, 42, 3) with no stored row creates and returns a new object with those
	 * three values. Any other exception propagates.
	 */
	public JournalDetailOverride findOrCreate(JournalDetailOverridePK key) throws Exception
	{
		JournalDetailOverride obj;
		try {
			obj = findByPrimaryKey(key);
		}
		catch (FinderException fe) {
			obj = create(key.getMatchSourceId(), key.getJournalId(), key.getJournalDetailType());
		}
		return obj;
	}

	/**
	 * Same as create(bean), but the stored object is not returned.
	 */
	public void add(JournalDetailOverrideDataBean inst) throws Exception
	{
		JournalDetailOverride_Impl obj = new JournalDetailOverride_Impl(dbd, inst);
		obj.assureStorage();
	}

	public void removeByPrimaryKey(JournalDetailOverridePK key) throws Exception
	{
		PreparedStatement prep = null;
		int parmcnt = 1;
		String pskey = "nl.quarara.matching.db.JournalDetailOverride.removeByPrimaryKey";

		// get a connection
		ConnectionProvider cp = getConnectionProvider();
		cp.getDBMapping();
		// Read before the delete so that, inside an atomic transaction, the connection can be
		// requested for this object and the object can be evicted afterwards; it is null when the
		// key is not cached.
		JournalDetailOverride cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc;

		// In an atomic transaction the connection is asked for on behalf of the cached object,
		// which may be null.
		if (cp instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) cp).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		} else {
			dbc = cp.getConnection();
		}

		try {
			// get statement from repository
			prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey,
					" DELETE FROM " + cp.getPrefix() + pmd.getTableName(cp) + " WHERE "
					+ pmd.getFieldName("MatchSourceId", cp) + "=? AND "
					+ pmd.getFieldName("JournalId", cp) + "=? AND "
					+ pmd.getFieldName("JournalDetailType", cp) + "=?");
			}
			// The bind order must match the placeholder order in the WHERE clause: MatchSourceId,
			// JournalId, JournalDetailType.
			prep.setInt(parmcnt++, key.getMatchSourceId());
			prep.setLong(parmcnt++, key.getJournalId());
			prep.setInt(parmcnt++, key.getJournalDetailType());
			
			// executeUpdate returns the number of deleted rows. Zero means no row had this key,
			// which is reported as a RemoveException and leaves the cache as it is.
			int x = prep.executeUpdate();
			if (x == 0) 
				throw new RemoveException("Key not found");

			// Evicted only after a successful delete, so findByPrimaryKey cannot return an object
			// for a row that is gone.
			if (cachedObject != null)
				DBPersistenceManager.removeFromCache(cachedObject);
		}
		catch (SQLException sqlE) {
			// Was there a DB exception or something else??
			if (!(sqlE instanceof JSQLException)) {
				// Only SQLExceptions that are not JSQLExceptions are logged, but all of them are
				// rethrown.
				nl.quarara.jeelog.Log.error(sqlE.getMessage());
			}
			throw sqlE;
		} finally {
			// Runs on every path, including the RemoveException, so the connection is always
			// handed back.
			cp.returnConnection(dbc);	
		}
	}
		
	public JournalDetailOverride findByPrimaryKey(JournalDetailOverridePK key) throws Exception
	{
		// A cache hit returns without touching the database.
		JournalDetailOverride obj = getCachedObjectByPrimaryKey(key);
		if (obj != null) 
			return obj;

		ResultSet rs = null;
		try {
			// getResultSet throws FinderException when no row matches, so getBusinessObject only
			// runs with the cursor on the found row.
			rs = getResultSet(key);
			obj = (JournalDetailOverride) getBusinessObject(rs);
		} finally {
			// The result set is closed even if building the object fails; a failure while closing
			// is logged and not thrown.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					nl.quarara.jeelog.Log.error(e.getMessage());
				}
			}
		}
		return obj;
	}

	public ResultSet getResultSet(JournalDetailOverridePK key) throws Exception
	{
		PreparedStatement prep = null;
		ResultSet rs = null;
		int parmcnt = 1;
		// parmcnt is still 1 here, so the statement key ends in "1" and differs from the key used
		// by the delete.
		String pskey = "nl.quarara.matching.db.JournalDetailOverride.findByPrimaryKey" + parmcnt;
		Object inst = null;
		
		// get a connection
		ConnectionProvider cp = getConnectionProvider();
		cp.getDBMapping();
		DBConnection dbc = cp.getConnection();
		
		try {
			// get statement from repository
			prep = dbc.getPreparedStatement(pskey);
			if (prep == null) {
				prep = dbc.getPreparedStatement(pskey,
					" SELECT *  FROM " + cp.getPrefix() + pmd.getTableName(cp) + " WHERE "
					+ pmd.getFieldName("MatchSourceId", cp) + "=? AND "
					+ pmd.getFieldName("JournalId", cp) + "=? AND "
					+ pmd.getFieldName("JournalDetailType", cp) + "=?");
			}
			prep.setInt(parmcnt++, key.getMatchSourceId());
			prep.setLong(parmcnt++, key.getJournalId());
			prep.setInt(parmcnt++, key.getJournalDetailType());
			
			prep.executeQuery();
			rs = prep.getResultSet();
			// After a successful next() the result set comes back already positioned on the
			// matching row, so callers read it without calling next() again.
			if (!rs.next()) { rs.close(); throw new FinderException("Key not found"); }
		}
		catch (SQLException sqlE) {
			// Was there a DB exception or something else??
			if (!(sqlE instanceof JSQLException)) {
				nl.quarara.jeelog.Log.error(sqlE.getMessage());
			}
			throw sqlE;
		} finally {
			cp.returnConnection(dbc);	
		}
		return rs;
	}

	/**
	 * Returns null when no cache is configured or when the key has no entry.
	 */
	public JournalDetailOverride getCachedObjectByPrimaryKey(JournalDetailOverridePK key)
			throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null) 
			return null;

		// The cache key is a fixed prefix, then the DB id, then the three key values, each after
		// a "|". For DB id "1" and key (5, 42, 3) it becomes "-1683983631_1|5|42|3". It must be
		// built the same way as in getBusinessObject, or cached objects are never found.
		Object o =
			cache.get(
				new String(
					"-1683983631_"
						+ dbd.getDBId()
						+ "|" + key.getMatchSourceId()
						+ "|" + key.getJournalId()
						+ "|" + key.getJournalDetailType()));
		return (JournalDetailOverride) o;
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
	 * The set and where clauses are joined with " WHERE " and translated together, so attribute
	 * names in both are mapped to columns. For example, "dim1='X'" and "journalId=42" become
	 * "UPDATE " + prefix + table + " SET " + the translation of "dim1='X' WHERE journalId=42".
	 * Returns the count from executeUpdate.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception
	{
		// get a connection
		ConnectionProvider cp = getConnectionProvider();
		cp.getDBMapping();
		DBConnection dbc = cp.getConnection();
		
		try {
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("UPDATE ");
			sqlStatement.append(cp.getPrefix()).append(pmd.getTableName(cp));
			sqlStatement.append(" SET ");
			sqlStatement.append(
				QueryTranslator.translateObjectQuery(
					setClause + " WHERE " + whereClause, pmd, cp));
			String update = sqlStatement.toString();
			return dbc.executeUpdate(update);
		}
		catch (SQLException sqlE) {
			// Was there a DB exception or something else??
			nl.quarara.jeelog.Log.error(sqlE.getMessage());
			throw sqlE;
		} finally {
			cp.returnConnection(dbc);	
		}
	}

	/**
	 * Only the where clause is translated and appended after "DELETE FROM " + prefix + table + "
	 * WHERE ". Returns the count from executeUpdate.
	 */
	public int generalDelete(String whereClause) throws Exception
	{
		// get a connection
		ConnectionProvider cp = getConnectionProvider();
		cp.getDBMapping();
		DBConnection dbc = cp.getConnection();
		
		try {
			StringBuffer sqlStatement = new StringBuffer();
			sqlStatement.append("DELETE FROM ");
			sqlStatement.append(cp.getPrefix()).append(pmd.getTableName(cp));
			sqlStatement.append(" WHERE ");
			sqlStatement.append(QueryTranslator.translateObjectQuery(whereClause, pmd, cp));
			String delete = sqlStatement.toString();
			return dbc.executeUpdate(delete);
		}
		catch (SQLException sqlE) {
			// Was there a DB exception or something else??
			nl.quarara.jeelog.Log.error(sqlE.getMessage());
			throw sqlE;
		} finally {
			cp.returnConnection(dbc);	
		}
	}

	public JournalDetailOverride getFirstObject(Query query) throws Exception 
	{
		// A null query is replaced by a default one from QueryFactory.
		if( query == null ) query = QueryFactory.create();
		int prevMax = query.getMaxObjects();
		// The limit is set to 1 for this call and put back in finally, so the caller's query keeps
		// its own maximum even if execute throws.
		query.setMaxObjects( 1 );
		try {
			// Result code 0 asks execute for a single object, which is cast to
			// JournalDetailOverride.
			return (JournalDetailOverride)((QueryImplementation)query).execute( this, (short) 0 );
		} catch( Exception e ) {
			throw e;
		} finally {
			query.setMaxObjects( prevMax );
		}
	}

	public java.util.Collection getCollection(Query query) throws Exception 
	{
		// A null query becomes a default query for this manager built with 1000 as its last
		// argument; the getters below all follow this pattern.
		if( query == null ) 
			query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
		// The short code picks the result form that this method casts to: -1 collection, -2 list
		// iterator, -3 document, -4 fragment, -5 list of fragments.
		return (java.util.Collection)queryImpl.execute( this, (short) -1 );
	}

	public java.util.ListIterator getListIterator(Query query) throws Exception
	{
		if (query == null) 
			query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation) query;
		return (java.util.ListIterator) queryImpl.execute(this, (short) -2);
	}

	public org.w3c.dom.Document getDocument(Query query) throws Exception 
	{
		if( query == null ) 
			query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (org.w3c.dom.Document)queryImpl.execute( this, (short) -3 );
	}

	public org.w3c.dom.DocumentFragment getDocumentFragment(Query query)	throws Exception 
	{
		if( query == null ) 
			query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (org.w3c.dom.DocumentFragment)queryImpl.execute( this, (short) -4 );
	}

	public java.util.ArrayList getDocumentFragmentArrayList( Query query ) throws Exception 
	{
		if( query == null ) query = QueryFactory.create(this, null, null, 1000);
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (java.util.ArrayList)queryImpl.execute( this, (short) -5 );
	}

	/**
	 * Reads from the current cursor position to the end, turning each row into an object through
	 * getBusinessObject, so cached instances are reused. No rows gives an empty list.
	 */
	protected java.util.Collection getCollection(ResultSet rs) throws Exception
	{
		java.util.ArrayList list = new ArrayListImpl();
		while (rs.next()) {
			list.add(getBusinessObject(rs));
		}
		return list;
	}

	protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws Exception 
	{
		// The root element is "data", and each row becomes a "journaldetailoverride" child of it.
		org.w3c.dom.Document document = domImplementation.createDocument( "", "data", null );
		org.w3c.dom.Element root = document.getDocumentElement();
		collectResultElements( resultSet, root, getConnectionProvider() );
		return document;
	}

	protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
	{
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		// The fragment belongs to a new document that is never returned, and rows are appended to
		// the fragment.
		org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
	{
		ConnectionProvider cp = getConnectionProvider();
		// One document owns all the fragments, and each row gets its own fragment holding a single
		// "journaldetailoverride" element.
		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
		java.util.ArrayList list = new ArrayListImpl();
		while (resultSet.next()) {
			org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
			org.w3c.dom.Node rec = documentFragment.appendChild( document.createElement("journaldetailoverride"));
			addBOFieldsToElement(resultSet, rec, cp);
			list.add( documentFragment );
		}
		return list;
	}

	/**
	 * Loads every remaining row into the iterator before returning, so the result set is no longer
	 * needed while iterating.
	 */
	protected java.util.ListIterator getListIterator(ResultSet rs) throws Exception
	{
		java.util.ListIterator list = new ListIteratorImpl();
		while (rs.next()) {
			list.add(getBusinessObject(rs));
		}
		// Get ready to be traversed
		((ListIteratorImpl)list).pointer = 0;
		return list;
	}

	/**
	 * The cache key is built from the current row's key columns in the same format as
	 * getCachedObjectByPrimaryKey, since concatenation renders an int 5 as "5" either way. On a
	 * hit the existing instance is returned, so a row with a cached key gives back that one
	 * object.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception
	{
		Object inst;
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider cp = getConnectionProvider();
			inst =
				cache.get(
					new String(
						"-1683983631_"
							+ dbd.getDBId()
							+ "|" + rs.getObject(pmd.getFieldName("MatchSourceId", cp))
							+ "|" + rs.getObject(pmd.getFieldName("JournalId", cp))
							+ "|" + rs.getObject(pmd.getFieldName("JournalDetailType", cp))));
			if (inst != null)
				return inst;
		}
		// Reached on a cache miss or when there is no cache. The new object is read from the
		// current row and passed to DBPersistenceManager.cache, and callers get whatever that
		// returns.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}

	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		return new JournalDetailOverride_Impl(dbd, rs);
	}

	/**
	 * Appends one "journaldetailoverride" element under root for each remaining row; doc comes
	 * from the owner document because elements must be created by the document that will hold
	 * them.
	 */
	private void collectResultElements( ResultSet rs, org.w3c.dom.Node root, ConnectionProvider cp) throws Exception
	{
		org.w3c.dom.Document doc = root.getOwnerDocument();
		while (rs.next()) {
			org.w3c.dom.Node rec = root.appendChild(doc.createElement("journaldetailoverride"));
			addBOFieldsToElement(rs, rec, cp);
		}
	}

	/**
	 * A column becomes a child element only when it is non-null and not blank after trimming, so a
	 * missing element means null or blank. The three key columns are written as text nodes and the
	 * text columns as CDATA. For example, Dim1 "  A1 " gives dim1 containing CDATA "A1", and a
	 * null Dim2 adds no dim2 element.
	 */
	public static void addBOFieldsToElement(ResultSet rs, org.w3c.dom.Node rec, ConnectionProvider cp) throws Exception
	{
		cp.getDBMapping();
		org.w3c.dom.Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		if ((o = rs.getObject(pmd.getFieldName("MatchSourceId", cp))) != null && (s = String.valueOf(o).trim()).length() > 0){
			rec.appendChild( doc.createElement("matchsourceid") ).appendChild( doc.createTextNode(s) );
		}
		if ((o = rs.getObject(pmd.getFieldName("JournalId", cp))) != null && (s = String.valueOf(o).trim()).length() > 0){
			rec.appendChild( doc.createElement("journalid") ).appendChild( doc.createTextNode(s) );
		}
		if ((o = rs.getObject(pmd.getFieldName("JournalDetailType", cp))) != null && (s = String.valueOf(o).trim()).length() > 0){
			rec.appendChild( doc.createElement("journaldetailtype") ).appendChild( doc.createTextNode(s) );
		}
		if ((s = rs.getString(pmd.getFieldName("AccountId", cp))) != null && (s = s.trim()).length() > 0){
			rec.appendChild( doc.createElement("accountid") ).appendChild( doc.createCDATASection(s) );
		}
		if ((s = rs.getString(pmd.getFieldName("Dim1", cp))) != null && (s = s.trim()).length() > 0){
			rec.appendChild( doc.createElement("dim1") ).appendChild( doc.createCDATASection(s) );
		}
		if ((s = rs.getString(pmd.getFieldName("Dim2", cp))) != null && (s = s.trim()).length() > 0){
			rec.appendChild( doc.createElement("dim2") ).appendChild( doc.createCDATASection(s) );
		}
		if ((s = rs.getString(pmd.getFieldName("Dim3", cp))) != null && (s = s.trim()).length() > 0){
			rec.appendChild( doc.createElement("dim3") ).appendChild( doc.createCDATASection(s) );
		}
		if ((s = rs.getString(pmd.getFieldName("Dim4", cp))) != null && (s = s.trim()).length() > 0){
			rec.appendChild( doc.createElement("dim4") ).appendChild( doc.createCDATASection(s) );
		}
		if ((s = rs.getString(pmd.getFieldName("Dim5", cp))) != null && (s = s.trim()).length() > 0){
			rec.appendChild( doc.createElement("dim5") ).appendChild( doc.createCDATASection(s) );
		}
	}

	public ExecutableQuery getExecutableQuery() 
	{
		return QueryFactory.create(this);
	}
	
	/**
	 * Names of the key attributes, in the same order as the key's fields and the first three
	 * entries of attributes.
	 */
	final static String[] keys = {"matchSourceId", "journalId", "journalDetailType"};
	public String[] getKeyNames() 
	{
		return keys;
	}

	/**
	 * One field description per attribute: the three key fields first, then accountId and dim1 to
	 * dim5. getAttribute finds entries by these names.
	 */
	final static nl.quarara.vegas.meta.AttributeMeta[] attributes = {
new nl.quarara.vegas.meta.impl.FieldMetaImpl("matchSourceId", 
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
"false", 
"", 
true, 
false, 
null, 
null), 
new nl.quarara.vegas.meta.impl.FieldMetaImpl("journalId", 
"Label.journal-id", 
"Label.journal-id-short", 
"Label.journal-id-description", 
"number", 
long.class,  
15, 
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
new nl.quarara.vegas.meta.impl.FieldMetaImpl("journalDetailType", 
"Label.journal-detail-type", 
"Label.journal-detail-type-short", 
"Label.journal-detail-type-description", 
"number", 
int.class,  
2, 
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
new nl.quarara.vegas.meta.impl.FieldMetaImpl("accountId", 
"Label.account-id", 
"Label.account-id-short", 
"Label.account-id-description", 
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
new nl.quarara.vegas.meta.impl.FieldMetaImpl("dim1", 
"Label.dim1", 
"Label.dim1-short", 
"Label.dim1-description", 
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
new nl.quarara.vegas.meta.impl.FieldMetaImpl("dim2", 
"Label.dim2", 
"Label.dim2-short", 
"Label.dim2-description", 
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
new nl.quarara.vegas.meta.impl.FieldMetaImpl("dim3", 
"Label.dim3", 
"Label.dim3-short", 
"Label.dim3-description", 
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
new nl.quarara.vegas.meta.impl.FieldMetaImpl("dim4", 
"Label.dim4", 
"Label.dim4-short", 
"Label.dim4-description", 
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
new nl.quarara.vegas.meta.impl.FieldMetaImpl("dim5", 
"Label.dim5", 
"Label.dim5-short", 
"Label.dim5-description", 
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
	};
	public nl.quarara.vegas.meta.AttributeMeta[] getAttributes()
	{
		return attributes;
	}
	
	public Class getClassType()
	{
		return JournalDetailOverride.class;
	}

	/**
	 * The name and the description both use the journal detail type attribute.
	 */
	public String getNameField() { return "journalDetailType"; }
	public String getDescriptionField() { return "journalDetailType"; }
	public String getTextKey() { return "Label.journal-detail-override"; }
	public String getTextKeyShort() { return "Label.journal-detail-override-short"; }
	public String getTextKeyDescription() { return "Label.journal-detail-override-description"; }

	/**
	 * A linear, case-sensitive search by name. "dim3" returns the seventh entry, while "Dim3", an
	 * unknown name or null returns null.
	 */
	public AttributeMeta getAttribute(String name)
	{
		if (attributes != null) {
			if (name != null) {
				for (int i = 0; i < attributes.length; i++) {
					if (name.equals(attributes[i].getName()))
						return attributes[i];
				}
			}
		}
		return null;
	}

}
