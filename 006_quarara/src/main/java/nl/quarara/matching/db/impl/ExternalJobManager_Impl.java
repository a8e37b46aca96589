/*
 * Stores and loads ExternalJob rows, keyed by the pair matchSourceId and type, with one manager
 * per DBData kept in a shared static table. Finders look in the shared cache first and only then
 * read the database. Reads and deletes use prepared statements that are kept on the connection
 * under fixed string keys. Each row read becomes an ExternalJob_Impl, which is put into the cache
 * so later lookups reuse it. Query methods pass a Query to QueryImplementation.execute with a
 * short code that picks the result shape, and the protected ResultSet overloads build collections,
 * iterators or DOM nodes from rows. Static field metadata at the end describes the fields to the
 * VEGAS layer.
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
import nl.quarara.matching.db.ExternalJob;
import nl.quarara.matching.db.ExternalJobDataBean;
import nl.quarara.matching.db.ExternalJobManager;
import nl.quarara.matching.db.ExternalJobPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExternalJobManager_Impl extends BusinessObjectManager implements ExternalJobManager {

	/**
	 * Application name passed to DBData.getDefaultDBData when getInstance is called without a
	 * DBData.
	 */
	private static final String APPLICATION = "mm";
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps the logical names "MatchSourceId", "Type" and "Parameters" and the table to real column
	 * and table names for a given provider; every SQL string here is built through it.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataExternalJob.getInstance();
	
	/**
	 * One manager per DBData, found by the DBData's equals and hashCode; the shown code never
	 * removes entries, so managers live as long as the class.
	 */
	private static Hashtable instances = new Hashtable();
	
	private DBData dbd;
	
	private ExternalJobManager_Impl(DBData dbData) {
		dbd = dbData;
	}
	
	public static ExternalJobManager getInstance() {
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * A null DBData is refused at once; otherwise the first call for a DBData creates its manager
	 * and later calls return that same instance.
	 */
	public static ExternalJobManager getInstance(DBData dbd) {
		if (dbd == null)
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		
		ExternalJobManager_Impl inst = (ExternalJobManager_Impl) instances.get(dbd);
		
		if (inst == null) {
			inst = new ExternalJobManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}
	
	public DBData getDBData() {
		return dbd;
	}

	/**
	 * The bean's values become a new ExternalJob_Impl on this manager's DBData, and assureStorage
	 * is called on it before it is returned.
	 */
	public ExternalJob create(ExternalJobDataBean bean) throws Exception
	{
		ExternalJob_Impl impl = (ExternalJob_Impl) new ExternalJob_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}

	
	

	public ExternalJob create(int _matchSourceId,int _type) throws Exception
	{
		ExternalJob_Impl obj = (ExternalJob_Impl) new ExternalJob_Impl(dbd, _matchSourceId,_type);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Builds a key from the current row of rs, so the caller must already have moved rs onto a
	 * row; column names come from pmd, after provider.getDBMapping(), as in the other methods
	 * here.
	 */
	private ExternalJobPK getPK(ResultSet rs) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		final ExternalJobPK inst = new ExternalJobPK();
		inst.setMatchSourceId(rs.getInt( pmd.getFieldName("MatchSourceId", provider)));
		inst.setType(rs.getInt( pmd.getFieldName("Type", provider)));
		return inst;
	}
	
	
	
	/**
	 * Only a FinderException, which getResultSet throws when no row matches, leads to creating the
	 * object; any other failure still reaches the caller.
	 */
	public ExternalJob findOrCreate(ExternalJobPK key) throws Exception
	{
		ExternalJob obj = null;
		
		try {
			obj = findByPrimaryKey(key);
		} catch (FinderException e) {
			obj = create(key.getMatchSourceId(),key.getType());
		}
		
		return obj;
	}
	
	public void add(ExternalJobDataBean inst) throws Exception
	{
		ExternalJob_Impl impl = (ExternalJob_Impl) new ExternalJob_Impl(dbd, inst);
		impl.assureStorage();
	}
	
	
	/**
	 * The cached object is fetched before the delete so that, inside an AtomicDBTransaction, the
	 * update connection can be chosen for that object; it may be null when nothing is cached.
	 */
	public void removeByPrimaryKey(ExternalJobPK key) throws Exception 
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		ExternalJob cachedObject = (ExternalJob) getCachedObjectByPrimaryKey(key);
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		} else {
			dbc = provider.getConnection();
		}
		
		// Key under which the DELETE statement is kept on the connection;
		// getPreparedStatement(pskey) gives null until the two-argument call has prepared the
		// statement under that key.
		String pskey = "nl.quarara.matching.db.ExternalJob.removeByPrimaryKey";
		PreparedStatement prep;
		int x;
		
		try {
			prep = dbc.getPreparedStatement(pskey);
			
			if (prep == null) {
				prep = dbc.getPreparedStatement(
					pskey,
					" DELETE FROM " + 
						provider.getPrefix() +
						pmd.getTableName(provider) + 
						" WHERE " +
						pmd.getFieldName("MatchSourceId", provider) + "=? AND " + 
						pmd.getFieldName("Type", provider) + "=?"
				);	
			}
				
			prep.setInt(1, key.getMatchSourceId());
			prep.setInt(2, key.getType());
			
			// x is the number of rows deleted; zero means no row had this key, and that is
			// reported as a RemoveException.
			x  = prep.executeUpdate();
			
			if (x==0) {
				throw new RemoveException("Key not found");
			}
			// The cache entry is dropped only after the row was really deleted, so a failed delete
			// leaves the cache as it was.
			if (cachedObject!=null) {
			    DBPersistenceManager.removeFromCache(cachedObject);
			}
		}  catch (SQLException e) {
			// SQLExceptions that are not JSQLExceptions are logged before being rethrown;
			// JSQLExceptions go up without logging.
			if (!((Object) e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;			
		}  finally {
			// The connection is returned on every path, including the RemoveException thrown
			// above.
			provider.returnConnection(dbc);
		}
	}
	
	
	/**
	 * A cache hit returns without touching the database; otherwise getResultSet puts the ResultSet
	 * on the matching row and getBusinessObject turns that row into an object.
	 */
	public ExternalJob findByPrimaryKey(ExternalJobPK key) throws Exception
	{
		ExternalJob externalJob = (ExternalJob) getCachedObjectByPrimaryKey(key);
		if (externalJob != null)
			return externalJob;
		ResultSet rs = null;
		try
		{
			rs = getResultSet(key);
			return (ExternalJob) getBusinessObject(rs);
		}
		finally
		{
			// The ResultSet is closed even when getBusinessObject fails; an error while closing is
			// only logged so it cannot hide the result or the first exception.
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception e)
				{
					Log.error(e.getMessage());
				}
			}
		}
	}
	
	/**
	 * Returns a ResultSet already moved onto the single matching row, so callers read it without
	 * calling next and must close it themselves.
	 */
	public ResultSet getResultSet(ExternalJobPK key) throws Exception
	{
		ResultSet rs = null;
		String pskey = "nl.quarara.matching.db.ExternalJob.findByPrimaryKey1";
		PreparedStatement prep;
		Object inst = null;
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		
		try {
			prep = dbc.getPreparedStatement(pskey);
			
			if (prep == null) {
				prep = dbc.getPreparedStatement(
					pskey,
					" SELECT *  FROM " + 
						provider.getPrefix() + 
						pmd.getTableName(provider) + 
						" WHERE " +
						pmd.getFieldName("MatchSourceId", provider) + "=? AND " + 
						pmd.getFieldName("Type", provider) + "=?");
			}
				
			prep.setInt(1, key.getMatchSourceId());
			prep.setInt(2, key.getType());
			
			prep.executeQuery();
			
			rs = prep.getResultSet();
			// When no row matches, the ResultSet is closed here, because the caller gets an
			// exception instead of something to close.
			if (!rs.next()) {
				rs.close();
				throw new FinderException("Key not found");
			}
		}  catch (SQLException e) {
			if (!((Object) e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;			
		}  finally {
			provider.returnConnection(dbc);
		}
		return rs;
	}
	
	
	public ExternalJob getCachedObjectByPrimaryKey(ExternalJobPK key) throws Exception { 
		// With no cache configured the result is always null, so findByPrimaryKey and
		// removeByPrimaryKey fall back to the database. For example, DB id 3, matchSourceId 12 and
		// type 4 give the key "2115929295_3|12|4".
		Cache cache = DBPersistenceManager.getCache();
		if (cache == null)
			return null;

		Object o = null;
		
		// The cache key is the fixed prefix, then the database id, then matchSourceId and type,
		// each after a "|". getBusinessObject builds the same key from a result row, so both
		// places must change together or cached objects will not be found.
		o = cache.get(new String("2115929295_" + dbd.getDBId() + "|" + key.getMatchSourceId()+ "|" +key.getType()));
		
		return (ExternalJob) o;
	}

	
	public ConnectionProvider getConnectionProvider() throws Exception {
	    return DBPersistenceManager.getConnectionProvider(dbd);
	}
	
	
	public PersistenceMetaData getPersistenceMetaData() {
	    return pmd;
	}
	
	/**
	 * Query by object type -> where-clause.
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception
	{
		// Returns the number of rows changed; the SET and WHERE text are written in object terms
		// and translated before the UPDATE runs.
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		
		DBConnection dbc = provider.getConnection();
		
		try {
			// " WHERE " is joined to the SET clause before translation, so both clauses pass
			// through translateObjectQuery as one string, giving "UPDATE <prefix><table> SET
			// <translated set> WHERE <translated where>".
			String update = 
				"UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + 
				QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
				
			return dbc.executeUpdate(update);
			
		}  catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		}  finally {
			provider.returnConnection(dbc);
		}
	}
	

	/**
	 * Query by object type -> where-clause.
	 */
	public int generalDelete(String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		
		DBConnection dbc = provider.getConnection();
		
		try {
			// Only the WHERE clause is translated; the DELETE prefix and table name come from the
			// provider and pmd, and the return value is the number of rows removed.
			String delete = 
				"DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + 
				QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
			
			return dbc.executeUpdate(delete);
			
		}  catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		}  finally {
			provider.returnConnection(dbc);
		}
	}
	
	
	/*
	 * Beginning of Collection-Stuff
	 */
	public ExternalJob getFirstObject(Query query) throws Exception
	{
		// A null query becomes a fresh QueryFactory query, so the first row of the whole table is
		// returned.
		if (query == null) 
		{
			query = QueryFactory.create();	
		}
		// The limit is forced to 1 for this run and put back in finally, so a query the caller
		// passed in keeps its own limit even if execute throws.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (ExternalJob) ((QueryImplementation)query).execute(this, (short) 0);
		} catch (Exception e) {
			throw e;
		} finally {
			query.setMaxObjects(prevMax);
		}
	}
	
    public Collection getCollection(Query query) throws Exception
	{
		if (query == null) 
		{
			// A null query is replaced by one built for this manager with the arguments null, null
			// and 1000; the same default is used by every multi-row getter below.
			query = QueryFactory.create(this, null, null, 1000);	
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		// Result-shape codes used in this class: 0 one object, -1 Collection, -2 ListIterator, -3
		// Document, -4 DocumentFragment, -5 list of fragments, matching each method's cast.
		return (Collection)queryImpl.execute(this, (short) -1);
	}

	public ListIterator getListIterator(Query query) throws Exception
	{
		if (query == null) 
		{
			query = QueryFactory.create(this, null, null, 1000);	
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (ListIterator)queryImpl.execute(this, (short) -2);
	}
    
    public org.w3c.dom.Document getDocument(Query query) throws Exception
	{
		if (query == null) 
		{
			query = QueryFactory.create(this, null, null, 1000);	
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (org.w3c.dom.Document)queryImpl.execute(this, (short) -3);
	}
    
    public DocumentFragment getDocumentFragment(Query query) throws Exception
	{
		if (query == null) 
		{
			query = QueryFactory.create(this, null, null, 1000);	
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (DocumentFragment)queryImpl.execute(this, (short) -4);
	}
    
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
	{
		if (query == null) 
		{
			query = QueryFactory.create(this, null, null, 1000);	
		}
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (ArrayList)queryImpl.execute(this, (short) -5);
	}
    
     /**
      * Reads every remaining row of rs; each one goes through getBusinessObject, so rows that are
      * already cached come back as the cached instances.
      */
     protected Collection getCollection(ResultSet rs) throws Exception {
        Collection coll = new ArrayListImpl();
        while (rs.next()) { coll.add(getBusinessObject(rs)); }
        return coll;
    }
    
    
    protected Document getDocument(ResultSet resultSet) throws Exception 
    {
        // Every row becomes an "externaljob" element under the single root element "data".
        Document document = domImplementation.createDocument("","data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }
    
    
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception 
    {
        Document document = domImplementation.createDocument("","data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }
    
    /**
     * All fragments are made by one shared document, but each row gets its own fragment holding
     * one "externaljob" element.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception 
    {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("","data", null);
        Node rec;
        ArrayList list = new ArrayListImpl();
        DocumentFragment documentFragment;
        
        while (resultSet.next()) {
	       documentFragment = document.createDocumentFragment();
	       rec = documentFragment.appendChild(document.createElement("externaljob"));
     	   addBOFieldsToElement(resultSet, rec, provider);
           list.add(documentFragment);
        }
        return (ArrayList)list;
    }
    
    
    /**
     * As with ListIterator.add, each insert leaves the cursor after the new element, so the
     * pointer is set back to 0 afterwards to make iteration start at the first object.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception {
        ListIterator liter = new ListIteratorImpl();
        while (rs.next()) { liter.add(getBusinessObject(rs)); }
        ((ListIteratorImpl) liter).pointer = 0;
        return liter;
    }
    
    
	/**
	 * Builds the same cache key as getCachedObjectByPrimaryKey, but from the row's column values;
	 * an int column read as 12 becomes "12", so both keys match. On a miss the new object is
	 * cached and whatever DBPersistenceManager.cache returns is handed back.
	 */
	protected Object getBusinessObject(ResultSet rs) throws Exception {
		Cache cache = DBPersistenceManager.getCache();
		if (cache != null) {
			ConnectionProvider provider = getConnectionProvider();
			Object o = cache.get(new String("2115929295_" + dbd.getDBId() + "|" + ((Object) (rs.getObject( pmd.getFieldName("MatchSourceId", provider)))) + "|" + ((Object) (rs.getObject( pmd.getFieldName("Type", provider))))));
			if (o != null)
				return o;
		}
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}


	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		return new ExternalJob_Impl(dbd, rs);
	}


    
    /**
     * New elements are made by root's owner document, so the same loop fills both a document's
     * root element and a DocumentFragment.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {
        Document doc = root.getOwnerDocument();
        Node rec;
        while (rs.next()) {
        	rec = root.appendChild(doc.createElement("externaljob"));
        	addBOFieldsToElement(rs, rec, provider);
        }
    }


    
    
    
    
    /**
     * A field is written only when it is non-null and not blank after trimming: for example,
     * Parameters "  " adds no element. The two key values become text nodes and Parameters becomes
     * a CDATA section.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
	{
        provider.getDBMapping();
        
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;
        
        if ((o = rs.getObject( pmd.getFieldName("MatchSourceId", provider)))!=null&&(s = (String.valueOf(o)).trim()).length()>0) rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
        if ((o = rs.getObject( pmd.getFieldName("Type", provider)))!=null&&(s = (String.valueOf(o)).trim()).length()>0) rec.appendChild(doc.createElement("type")).appendChild(doc.createTextNode(s));
		if ((s = rs.getString( pmd.getFieldName("Parameters", provider)))!=null&&(s = s.trim()).length()>0) rec.appendChild(doc.createElement("parameters")).appendChild(doc.createCDATASection(s));
            }    
    //-------------------------------------------------------------------------
    // VEGAS Specifieke methoden
    //-------------------------------------------------------------------------
    
    public ExecutableQuery getExecutableQuery()
    {
    	// Gives the VEGAS layer a query bound to this manager.
    	return QueryFactory.create(this);
    }
    
    /**
     * Names of the primary key fields, in the same order as the two key columns used in the SQL
     * above.
     */
    static final String[] keys = { 
		 "matchSourceId","type"    };
	   
	 public String[] getKeyNames() { return keys; }

    
     /**
      * One metadata entry per stored field; the names in keys match the first two entries.
      */
     static final AttributeMeta[] attributes =  {
                 new FieldMetaImpl("matchSourceId", "Label.match-source-id", "Label.match-source-id-short", "Label.match-source-id-description", "number", int.class, 3, 0, "0", "false", "false", "true", "", true, false, null, null),
				 new FieldMetaImpl("type", "Label.type", "Label.type-short", "Label.type-description", "number", int.class, 3, 0, "0", "false", "false", "true", "", true, false, null, null),
				 new FieldMetaImpl("parameters", "Label.parameters", "Label.parameters-short", "Label.parameters-description", "text", String.class, 1000, 0, null, "false", "false", "false", "mixed", false, false, null, null)
                        };
     
     public AttributeMeta[] getAttributes() {
        return attributes;
     }
    
	public Class getClassType() { return ExternalJob.class; }

	// Default Generieke velden
	public String getNameField() { return "type"; }
	/**
	 * Name and description both use the "type" field.
	 */
	public String getDescriptionField() { return "type"; }



	   
	 // Default tekst identificatoren    
	public String getTextKey() { return "Label.external-job"; }
	public String getTextKeyShort() { return "Label.external-job-short"; }
	public String getTextKeyDescription() { return "Label.external-job-description"; }



	 	// access to meta-data methods     
	public AttributeMeta getAttribute(String name) {
		// Exact, case-sensitive match on the attribute name: "type" finds an entry, "Type" returns
		// null, as do a null name and an unknown name.
		if(attributes != null && name != null) {
			for(int i = 0; i < attributes.length; i++) {
				if(name.equals(attributes[i].getName()))
					return attributes[i];
			}
		}
		return null;
	}		
	
}
