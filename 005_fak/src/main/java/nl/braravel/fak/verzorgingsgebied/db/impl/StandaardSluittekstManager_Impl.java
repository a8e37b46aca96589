/*
 * Loads, creates, deletes and exports StandaardSluittekst records, which live in one table keyed
 * by the string column standaardSluittxtCode. Each manager is bound to one DBData, and getInstance
 * shares one manager per DBData. Key lookups check the DBPersistenceManager cache before running a
 * prepared SELECT. Rows read from a ResultSet become StandaardSluittekst_Impl objects through
 * getBusinessObject, which also fills that cache. Query-based reads hand a Query and a
 * result-shape code to QueryImplementation.execute, and the protected ResultSet overloads turn
 * rows into lists, list iterators or DOM XML. Table and column names come from the shared
 * PersistenceMetaData for the current connection provider, and each method that opens a connection
 * returns it in a finally block.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegelManagerFactory;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.CollectionRelationMetaImpl;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A single manager serves every DBData it was built for: the instance state is only dbd, and all
 * other state is static and shared by all instances.
 */
public class StandaardSluittekstManager_Impl extends nl.quarara.jsql.sql.BusinessObjectManager implements nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstManager{
    private static final java.lang.String APPLICATION = "verzorgingsgebied";
    
    /**
     * One DOM implementation shared by all managers. getDocument, getDocumentFragment and
     * getDocumentFragmentArrayList each create a fresh "data" document from it on every call.
     */
    private static DOMImplementation domImplementation = nl.quarara.jsql.DBConfig.getDOMImplementation();
  
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = nl.quarara.jeelog.Log.debug();
    /**
     * Metadata that maps attribute names such as "standaardSluittxtCode" to the table and column
     * names for a given ConnectionProvider. Every SQL string in this class is built through it.
     */
    private static nl.quarara.jsql.sql.PersistenceMetaData pmd = PersistenceMetaDataStandaardSluittekst.getInstance();
    /**
     * Registry of managers keyed by DBData, so two calls with the same DBData get the same manager
     * back.
     */
    private static Hashtable instances = new Hashtable();

    private DBData dbd;
    
    
	/**
	 * Private so that instances come only from getInstance and are registered in the instances
	 * table.
	 */
	private StandaardSluittekstManager_Impl (DBData dbData) {
		dbd = dbData;
	}
	
	public static nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstManager getInstance() {
		// Falls back to the default DBData for the "verzorgingsgebied" application.
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}
	
	public static nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstManager getInstance(DBData dbd){
		// A null DBData is rejected at once; Hashtable would also refuse null as a key in the get
		// below.
		if(dbd==null)
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		nl.braravel.fak.verzorgingsgebied.db.impl.StandaardSluittekstManager_Impl inst = (nl.braravel.fak.verzorgingsgebied.db.impl.StandaardSluittekstManager_Impl) instances.get(dbd);
		// On the first request for this DBData a manager is built and stored; later calls return
		// that stored object.
		if(inst==null){
			inst = new nl.braravel.fak.verzorgingsgebied.db.impl.StandaardSluittekstManager_Impl(dbd);
			instances.put(dbd,inst);
		}
		return inst;
	}
	
    public DBData getDBData() 
	{
		return dbd;
	}

    public nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst create(nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstDataBean bean) throws java.lang.Exception{
        // The bean's values go into a new StandaardSluittekst_Impl, and assureStorage is called
        // before the object is returned to the caller.
        StandaardSluittekst_Impl impl = new StandaardSluittekst_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }
        
    public nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst create(java.lang.String _standaardSluittxtCode) throws java.lang.Exception{
        // Builds an object that carries only the key code before assureStorage is called, so its
        // other fields hold whatever StandaardSluittekst_Impl sets by default.
        StandaardSluittekst_Impl obj = new StandaardSluittekst_Impl(dbd, _standaardSluittxtCode);
        obj.assureStorage();
        return obj;
    }

    private String getPK(java.sql.ResultSet rs) throws java.lang.Exception{
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // Reads the key column of the current row, using the column name that the metadata maps
        // for this provider.
        java.lang.String inst = rs.getString( pmd.getFieldName("standaardSluittxtCode", provider) );
        return inst;
    }

    /**
     * Tries a cache or database lookup first. A FinderException, which getResultSet throws when no
     * row matches, is taken as "not present" and leads to create with the same code. Any other
     * exception propagates.
     */
    public nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst findOrCreate(java.lang.String _standaardSluittxtCode) throws java.lang.Exception{
        nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst obj = null;
        try{
            obj = findByPrimaryKey(_standaardSluittxtCode);
        } catch(nl.quarara.jsql.exception.FinderException e){
            obj = create(_standaardSluittxtCode);
        }
        return obj;
    }

    public void add(nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstDataBean inst) throws java.lang.Exception
    {
        // Same path as create(bean), except that the stored object is not returned.
        StandaardSluittekst_Impl impl = new StandaardSluittekst_Impl(dbd, inst);
        impl.assureStorage();
    }        

    public void removeByPrimaryKey(java.lang.String _standaardSluittxtCode) throws java.lang.Exception{
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cached object is fetched before the delete so it can be handed to the transaction's
        // connection lookup and evicted from the cache afterwards. It is null when the record was
        // never loaded or no cache is configured.
        StandaardSluittekst cachedObject = getCachedObjectByPrimaryKey(_standaardSluittxtCode);
        DBConnection dbc = null;
        // Inside an AtomicDBTransaction the connection is chosen for the object being changed.
        // Outside a transaction any connection from the provider is used.
        if (provider instanceof AtomicDBTransaction){
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        } else {
            dbc = provider.getConnection();
        }
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst.removeByPrimaryKey";
        try{
            // Prepared statements are kept on the connection under pskey, so the DELETE text is
            // built only the first time this connection sees the key.
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep==null) {
                StringBuffer qb = new StringBuffer(200);
                qb.append(" DELETE FROM ");
                qb.append(provider.getPrefix());
                qb.append( pmd.getTableName(provider) );
                qb.append(" WHERE ");
                qb.append( pmd.getFieldName("standaardSluittxtCode", provider) );
                qb.append("=?");
                prep = dbc.getPreparedStatement(pskey,qb.toString());
            }
            prep.setString(1,_standaardSluittxtCode);
            int x = prep.executeUpdate();
            
            // Zero affected rows means no row had this code, which is reported as a
            // RemoveException. In that case the cache is left untouched.
            if(x==0)
            throw new RemoveException("Key not found");
            // The cache entry is dropped only after the database delete succeeded, so later
            // lookups do not return the deleted object.
            if(cachedObject!=null)
            DBPersistenceManager.removeFromCache(cachedObject);
        } catch(SQLException e) {
            // Plain SQLExceptions are logged here; JSQLExceptions are rethrown without logging.
            if(!(e instanceof JSQLException))
            nl.quarara.jeelog.Log.error(e.getMessage());
            throw e;
        }finally{
            provider.returnConnection(dbc);
        }
    }        

    public nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst findByPrimaryKey(java.lang.String _standaardSluittxtCode) throws java.lang.Exception{
        // A cache hit returns the same object instance and no query runs.
        StandaardSluittekst standaardSluittekst = getCachedObjectByPrimaryKey(_standaardSluittxtCode);
        
        if( standaardSluittekst != null ) 
        return standaardSluittekst;
        ResultSet rs = null;
        try{
        	// getResultSet returns a result set already positioned on the matching row, or throws
        	// FinderException. getBusinessObject then reads that current row without calling next.
        	rs = getResultSet(_standaardSluittxtCode);
        	return (StandaardSluittekst) getBusinessObject(rs);
            
        }finally{
            // The result set is closed whether the object was built or an exception escaped. A
            // failure while closing is logged and does not replace the result or the original
            // exception.
            if (rs!=null){
                try{
                    rs.close();
                }catch(Exception e){
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Runs the primary-key SELECT and returns an open result set whose cursor already sits on the
     * first matching row. The caller must read that row without advancing first, and must close
     * the result set.
     */
    public ResultSet getResultSet(java.lang.String _standaardSluittxtCode) throws Exception{
        ResultSet rs = null;
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst.findByPrimaryKey1";
        Object inst = null;
        
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try{
            // The SELECT is prepared once per connection and cached under pskey, like the DELETE
            // in removeByPrimaryKey but with its own key.
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep==null) {
                StringBuffer qb = new StringBuffer(200);
                qb.append(" SELECT *  FROM ");
                qb.append(provider.getPrefix());
                qb.append( pmd.getTableName(provider) );
                qb.append(" WHERE ");
                qb.append( pmd.getFieldName("standaardSluittxtCode", provider) );
                qb.append("=?");
                prep = dbc.getPreparedStatement(pskey,qb.toString());
            }
            prep.setString(1,_standaardSluittxtCode);
            // executeQuery's return value is not kept; the rows are fetched from the statement
            // through getResultSet.
            prep.executeQuery();
            rs = prep.getResultSet();
            
            // The cursor is advanced here to test for a row. On an empty result the set is closed
            // before FinderException is thrown, so nothing is left open for the caller.
            if (!rs.next()) {
			rs.close();
			throw new FinderException("Key not found");
            }
        	
         
		} catch(SQLException e) {
		    if(!(e instanceof JSQLException))
	        	nl.quarara.jeelog.Log.error(e.getMessage());
	    	throw e;
		} finally {
		    // The connection goes back to the provider in all cases, including the normal return
		    // of an open result set.
		    provider.returnConnection(dbc);
		}
        
        return rs;
    }

    public nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst getCachedObjectByPrimaryKey(java.lang.String _standaardSluittxtCode) throws java.lang.Exception{
    
		// With no cache configured this always returns null, and findByPrimaryKey always goes to
		// the database.
		Cache cache = DBPersistenceManager.getCache();
		if(cache==null){
		    return null;
		}
		// The cache key is the fixed prefix, then the database id, "|" and the code.
		// getBusinessObject builds the same key, so both methods find the same entries; change the
		// format in both places or not at all.
		Object cached = cache.get(new String("-1486661541_" + dbd.getDBId() + "|" + _standaardSluittxtCode));
		return (StandaardSluittekst) cached;
	}

    
    public ConnectionProvider getConnectionProvider() throws java.lang.Exception{
        return DBPersistenceManager.getConnectionProvider(dbd);
    }
  
    
    public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	
    /**
     * Runs a free-form UPDATE on this table and returns the number of affected rows. For example,
     * setClause "standaardSluittxtReftel=5" and whereClause "standaardSluittxtCode='A'" are joined
     * as "standaardSluittxtReftel=5 WHERE standaardSluittxtCode='A'". That joined text goes
     * through QueryTranslator with this metadata and is appended after "UPDATE <prefix><table> SET
     * ".
     */
    public int generalUpdate(java.lang.String setClause, java.lang.String whereClause)  throws java.lang.Exception{
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try{
			StringBuffer update = new StringBuffer(
				"UPDATE " + provider.getPrefix()
			);
			update.append( pmd.getTableName(provider) );
			update.append(" SET " );
			// The SET and WHERE parts are translated as one string, so whereClause cannot be left
			// empty without producing a trailing " WHERE ".
			String translated = nl.quarara.jsql.sql.QueryTranslator.translateObjectQuery( (String) setClause + " WHERE " + whereClause, pmd, provider );
			update.append(translated);
		

		    // The statement runs directly and the cache is not touched, so cached objects can
		    // still hold the values from before the update.
		    return dbc.executeUpdate(update.toString());
		} catch(SQLException e) {
		    // Unlike removeByPrimaryKey, every SQLException is logged here, including
		    // JSQLExceptions.
		    Log.error(e.getMessage());
		    throw e;
		} finally {
		    provider.returnConnection(dbc);
		}
    }

	
    /**
     * Deletes every row that matches the translated where clause and returns the row count. Cached
     * objects for those rows are not evicted here.
     */
    public int generalDelete(java.lang.String whereClause) throws java.lang.Exception{
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try{
			StringBuffer delete = new StringBuffer(
				"DELETE FROM " + provider.getPrefix()
			);
			delete.append( pmd.getTableName(provider) );
			delete.append(" WHERE " );
			String translated = nl.quarara.jsql.sql.QueryTranslator.translateObjectQuery((String) whereClause, pmd, provider );
			delete.append(translated);
			
		    return dbc.executeUpdate(delete.toString());
		} catch(SQLException e) {
		    Log.error(e.getMessage());
		    throw e;
		} finally {
		    provider.returnConnection(dbc);
		}
    }

    public nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst getFirstObject(nl.quarara.jsql.Query query) throws java.lang.Exception{
    
		// A null query is replaced by a new default query, so the first record of the whole table
		// is returned.
		if(query == null)
		    query = nl.quarara.jsql.QueryFactory.create();
	
		// The caller's limit is saved and forced to 1 for this run. The finally block restores it,
		// so a query passed in keeps its own limit after the call, even when execute throws.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
		    // Result-shape code 0 is paired with a single StandaardSluittekst result; the public
		    // query methods below use -1 to -5 for their own return types.
		    return (nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst) ((nl.quarara.jsql.impl.QueryImplementation) query).execute(this, (short) 0 );
		} catch(Exception e) {
		    
		    throw e;
		} finally {
		    query.setMaxObjects(prevMax);
		}
    
	}

    public java.util.Collection getCollection(nl.quarara.jsql.Query query) throws java.lang.Exception{
        Object effectiveQuery = query;
        // A null query is replaced by a default query built for this manager, with the same
        // arguments as in the other query methods below.
        if (effectiveQuery == null) {
            effectiveQuery = QueryFactory.create(this, null, 
            	null, 1000 );
        } 
        
        nl.quarara.jsql.impl.QueryImplementation queryImpl = (nl.quarara.jsql.impl.QueryImplementation)effectiveQuery;
        // Code -1 is paired with the Collection cast on the result.
        return (java.util.Collection) queryImpl.execute(this, (short)-1 );
    }

    public java.util.ListIterator getListIterator(nl.quarara.jsql.Query query) throws java.lang.Exception{
        Object effectiveQuery = query;
        if (effectiveQuery == null) {
            effectiveQuery = QueryFactory.create(this, null, 
            	null, 1000 );
        } 
        
        nl.quarara.jsql.impl.QueryImplementation queryImpl = (nl.quarara.jsql.impl.QueryImplementation)effectiveQuery;
        // Code -2 is paired with the ListIterator cast.
        return (java.util.ListIterator) queryImpl.execute(this, (short)-2 );
    }

    public org.w3c.dom.Document getDocument(nl.quarara.jsql.Query query) throws java.lang.Exception{
        Object effectiveQuery = query;
        if (effectiveQuery == null) {
            effectiveQuery = QueryFactory.create(this, null, 
            	null, 1000 );
        }
        
      
        nl.quarara.jsql.impl.QueryImplementation queryImpl = (nl.quarara.jsql.impl.QueryImplementation)effectiveQuery;	
        // Code -3 is paired with the Document cast.
        return (org.w3c.dom.Document) queryImpl.execute(this, (short)-3 );
    }

    public org.w3c.dom.DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws java.lang.Exception{
        Object effectiveQuery = query;
        if (effectiveQuery == null) {
            effectiveQuery = QueryFactory.create(this, null, 
            	null, 1000 );
        } 
        
        nl.quarara.jsql.impl.QueryImplementation queryImpl = (nl.quarara.jsql.impl.QueryImplementation)effectiveQuery;
        // Code -4 is paired with the DocumentFragment cast.
        return (org.w3c.dom.DocumentFragment) queryImpl.execute(this, (short)-4 );
    }

    public java.util.ArrayList getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws java.lang.Exception{
        Object effectiveQuery = query;
        if (effectiveQuery == null) {
            effectiveQuery = QueryFactory.create(this, null, 
            	null, 1000 );
        } 
        
        nl.quarara.jsql.impl.QueryImplementation queryImpl = (nl.quarara.jsql.impl.QueryImplementation)effectiveQuery;
        // Code -5 is paired with the ArrayList cast.
        return (java.util.ArrayList) queryImpl.execute(this, (short)-5 );
    }


    
    /**
     * Reads from the current cursor position to the end. Rows whose key is already cached add the
     * cached instance instead of a new object. An empty result set gives an empty list.
     */
    protected java.util.Collection getCollection(ResultSet rs) throws java.lang.Exception{
        ArrayList impl = new ArrayListImpl();
		while(rs.next()){
            impl.add(getBusinessObject(rs));
        }
		return impl;
    }

    protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws java.lang.Exception
    {
        // Every row becomes a "standaardsluittekst" element under a root element named "data".
        // With no rows the document holds just an empty root.
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        
        collectResultElements( resultSet, root, getConnectionProvider());
        return document;
    }
    
    protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws java.lang.Exception
    {
        // The document here only owns the nodes. Rows are appended to a fragment that is not
        // attached to the "data" root, and the document itself is not returned.
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        
        collectResultElements( resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }

    

    protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws java.lang.Exception{
        ConnectionProvider provider = getConnectionProvider();
        // All fragments in the returned list share this one owner document, so nodes can be moved
        // between them without importNode.
        Document document = domImplementation.createDocument("", "data", null);
        
        ArrayListImpl impl = new ArrayListImpl();

        while(resultSet.next()){
            DocumentFragment documentFragment = document.createDocumentFragment();
            
            // Each row gets its own fragment, which holds one "standaardsluittekst" element.
            Node rec = documentFragment.appendChild( document.createElement("standaardsluittekst"));
            addBOFieldsToElement(resultSet,rec, provider);
            impl.add(documentFragment);
        }
        return impl;
    }

    

    protected java.util.ListIterator getListIterator(ResultSet rs) throws Exception{
        ListIteratorImpl impl = new ListIteratorImpl();
        
        while( rs.next() ){
            impl.add( getBusinessObject(rs) );
        }
        // The cursor is reset after all rows have been added, so the caller starts iterating at
        // the first element and not past the end.
        impl.pointer =0;
        
        return impl;
    }
 
    /**
     * The cache key is built from the row's key column in the same format as in
     * getCachedObjectByPrimaryKey. When an object with that key is cached, it is returned and the
     * row is not read any further. On a miss, or with no cache configured, a new object is built
     * from the current row and passed through DBPersistenceManager.cache, and its return value is
     * the result.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception {
        Cache cache = DBPersistenceManager.getCache();
        
        if (cache!=null){
            ConnectionProvider provider = getConnectionProvider();
            Object cached = cache.get(new String("-1486661541_" + dbd.getDBId() + "|" + rs.getObject( pmd.getFieldName("standaardSluittxtCode", provider ) )));
            if(cached!=null) 
                return cached;
            }
        
        
		return DBPersistenceManager.cache(createBusinessObject(rs));
      }

    private Object createBusinessObject(ResultSet rs) throws java.lang.Exception{
        // StandaardSluittekst_Impl reads its values from the current row, so the cursor must
        // already be on a row.
        return (nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst) new nl.braravel.fak.verzorgingsgebied.db.impl.StandaardSluittekst_Impl(dbd, rs);
    }

    
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws java.lang.Exception
    {
        // New elements are created by the document that owns root, which works both for a document
        // element and for a detached fragment.
        Document doc = root.getOwnerDocument();
        
        while (rs.next()) {
            Node rec = root.appendChild( doc.createElement("standaardsluittekst"));
            
            addBOFieldsToElement(rs,rec, provider);
              
        }
    }
    

    /**
     * Copies the columns of the current row into child elements of rec with lowercase names. Each
     * value is trimmed, and the element is left out when the value is null or blank. For example,
     * "  ABC " becomes <standaardsluittxtcode> holding CDATA "ABC", while "   " adds no element.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec,ConnectionProvider provider ) throws Exception{
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        
        Object object = null;
        String value = null;
            
                
        // Columns read with getString are written as CDATA sections, so characters such as "<" or
        // "&" in the text need no escaping.
        if( ( value =  rs.getString( pmd.getFieldName("standaardSluittxtOmsch_", provider ) ) ) != null && ( value = value.trim() ).length() > 0){
            rec.appendChild( doc.createElement( "standaardsluittxtomsch_" ) ).appendChild( doc.createCDATASection(value) );
        }
                
        if( ( value =  rs.getString( pmd.getFieldName("standaardSluittxtCode", provider ) ) ) != null && ( value = value.trim() ).length() > 0){
            rec.appendChild( doc.createElement( "standaardsluittxtcode" ) ).appendChild( doc.createCDATASection(value) );
        }
                
        // Columns read with getObject are turned into text with String.valueOf and written as
        // plain text nodes. A numeric 0 still gives an element containing "0", because only null
        // or blank values are skipped.
        if( ( object =  rs.getObject( pmd.getFieldName("standaardSluittxtReftel", provider ) ) ) != null && ( value = String.valueOf(object).trim() ).length() > 0){
            rec.appendChild( doc.createElement( "standaardsluittxtreftel" ) ).appendChild( doc.createTextNode(value) );
        }
                
        if( ( value =  rs.getString( pmd.getFieldName("tim_Werkstation", provider ) ) ) != null && ( value = value.trim() ).length() > 0){
            rec.appendChild( doc.createElement( "tim_werkstation" ) ).appendChild( doc.createCDATASection(value) );
        }
                
        // The element order in the output follows the order of these blocks, not the order of the
        // columns in the table.
        if( ( object =  rs.getObject( pmd.getFieldName("tim_Tijd", provider ) ) ) != null && ( value = String.valueOf(object).trim() ).length() > 0){
            rec.appendChild( doc.createElement( "tim_tijd" ) ).appendChild( doc.createTextNode(value) );
        }
                
        if( ( value =  rs.getString( pmd.getFieldName("tim_Gebruiker", provider ) ) ) != null && ( value = value.trim() ).length() > 0){
            rec.appendChild( doc.createElement( "tim_gebruiker" ) ).appendChild( doc.createCDATASection(value) );
        }
                
        if( ( object =  rs.getObject( pmd.getFieldName("tim_Datum", provider ) ) ) != null && ( value = String.valueOf(object).trim() ).length() > 0){
            rec.appendChild( doc.createElement( "tim_datum" ) ).appendChild( doc.createTextNode(value) );
        }
          
        }
    
    public  ExecutableQuery getExecutableQuery(){
    
	    // Returns a new query bound to this manager on every call.
	    return QueryFactory.create(this);
	}
    
    /**
     * The primary key consists of this one attribute. It is the same name used for the key column
     * in every SQL statement above, and it is also returned as the name and description field.
     */
    final static String[] keys = {
	"standaardSluittxtCode"
	};
	
	public String[] getKeyNames(){
		
		return keys;
	}
        
    /**
     * Metadata for the seven scalar fields, each with its name, text keys, a type tag ("text" or
     * "number") and a Java class, plus a collection relation to StandaardSluittekstRegel records
     * through their manager factory. getAttribute searches this array.
     */
    final static AttributeMeta[] attributes = {
	 new FieldMetaImpl("standaardSluittxtOmsch", "standaardSluittxtOmsch", "standaardSluittxtOmsch-short", "standaardSluittxtOmsch-long", "text", String.class, 15, 0, null, "false", "false", "false", "mixed", false, false,null, null )
	,new FieldMetaImpl("standaardSluittxtCode", "standaardSluittxtCode", "standaardSluittxtCode-short", "standaardSluittxtCode-long", "text", String.class, 6, 0, null, "false", "false", "false", "mixed", false, false,null, null )
	,new FieldMetaImpl("standaardSluittxtReftel", "standaardSluittxtReftel", "standaardSluittxtReftel-short", "standaardSluittxtReftel-long", "number", int.class, 5, 0, null, "false", "false", "false", "mixed", false, false,null, null )
	,new FieldMetaImpl("timWerkstation", "timWerkstation", "timWerkstation-short", "timWerkstation-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false,null, null )
	,new FieldMetaImpl("timTijd", "timTijd", "timTijd-short", "timTijd-long", "number", int.class, 6, 0, null, "false", "false", "false", "mixed", false, false,null, null )
	,new FieldMetaImpl("timGebruiker", "timGebruiker", "timGebruiker-short", "timGebruiker-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false,null, null )
	,new FieldMetaImpl("timDatum", "timDatum", "timDatum-short", "timDatum-long", "number", int.class, 7, 0, null, "false", "false", "false", "mixed", false, false,null, null )
	,new CollectionRelationMetaImpl("standaardSluittekstregel", "standaard--sluittekstregel", "standaard--sluittekstregel-short", "standaard--sluittekstregel-description", StandaardSluittekstRegelManagerFactory.getInstance(), true )
	};
    
    public AttributeMeta[] getAttributes(){
        return attributes;
        }
  
    public Class getClassType(){
        return StandaardSluittekst.class;
    }

	public String getNameField(){
		return "standaardSluittxtCode";
	}
    
	public String getDescriptionField(){
		return "standaardSluittxtCode";
	}
	
	public String getTextKey(){
		return "standaard-sluittekst";
	}
	
	public String getTextKeyShort(){
		return "standaard-sluittekst-short";
	}
	
	public String getTextKeyDescription(){
		return "standaard-sluittekst-description";
	}    
	
	/**
	 * Linear search by exact, case-sensitive name. A null name or an unknown name gives null.
	 */
	public AttributeMeta getAttribute(String name){
    
		if ( attributes == null || name == null )
			return null;

		for (int i = 0;i< attributes.length;i++){
			if (name.equals(attributes[i].getName()))
				return attributes[i];
		}
		return null;
	}

    
  
    

}
