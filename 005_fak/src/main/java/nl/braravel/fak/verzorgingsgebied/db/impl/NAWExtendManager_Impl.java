/*
 * Reads, creates and removes rows of one mapped table whose rows are keyed by three string values,
 * with one manager per DBData held in a static table. A key lookup checks the shared cache first
 * and then runs a prepared SELECT on the three key columns. getBusinessObject turns a row into an
 * object, returning the cached instance when one exists and caching a new one otherwise; its cache
 * key must match the one built in getCachedObjectByPrimaryKey. The query-based methods pass a
 * Query to QueryImplementation.execute with a short mode code, and the protected overloads that
 * take a ResultSet build the same result types from rows. Table and column names are always
 * resolved through the shared PersistenceMetaData and the data source's ConnectionProvider.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.NAWExtend;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendDataBean;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendManager;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendPK;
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
 * Manager bound to a single DBData; because the constructor is private, instances are obtained
 * only through getInstance, and callers that ask for the same DBData share one manager.
 */
public class NAWExtendManager_Impl extends BusinessObjectManager implements NAWExtendManager
{
	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument getInstance to pick
	 * the default data source.
	 */
	private static final String APPLICATION = "verzorgingsgebied";
	/**
	 * Shared DOM implementation that creates the "data" documents used by the XML builders below.
	 */
	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Metadata shared by all instances; it maps logical names such as "Gebruiksgroepcode" or
	 * "nawSoortV_g" to the real column and table names for a given provider.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataNAWExtend.getInstance();
	
	/**
	 * Data source this manager works on; it selects the connection provider, forms part of every
	 * cache key through getDBId, and is handed to each new NAWExtend_Impl.
	 */
	private DBData dbd;

     /**
     * stores instances for various DBData sources
     */
    private static Hashtable instances = new Hashtable();
    
    /**
	 * De instantie wordt uitsluitend verkregen bij een DBData (dus; een databron) 
	 */
	private NAWExtendManager_Impl(DBData dbData)
	{
		dbd = dbData;		
	}
    
    /**
     * Delegates to getInstance(DBData) with the application's default data source, so it returns
     * the same manager as an explicit call with that DBData.
     */
    public static NAWExtendManager getInstance()
    {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }
	
    	/**
    	 * A null argument throws IllegalArgumentException. Otherwise the static Hashtable keyed by
    	 * DBData is consulted and a manager is created and stored only on the first request, so
    	 * later calls with the same key get that instance.
    	 */
    	public static NAWExtendManager getInstance(DBData dbd)
	{
		if (dbd == null)
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}
	
        NAWExtendManager_Impl inst = (NAWExtendManager_Impl)instances.get(dbd);
		if (inst == null)
		{
			inst = new NAWExtendManager_Impl(dbd);
			instances.put(dbd, inst);
		}
		return inst;
	}

  	public DBData getDBData()
  	{
		return dbd;
  	}	
	

	/**
	 * Wraps the bean in an object for this data source and calls assureStorage on it before
	 * returning it, so the caller never receives an object on which that step was skipped.
	 */
	public NAWExtend create(NAWExtendDataBean bean) throws Exception
	{
		NAWExtend_Impl impl =  new NAWExtend_Impl(dbd, bean);
		impl.assureStorage();
		return impl;
	}
        
        /**
         * Same as the bean variant, but the object is built from the three key values only;
         * findOrCreate relies on this overload when a key lookup fails.
         */
        public NAWExtend create(String _gebruiksgroepcode, String _fktConceptNummer, String _nawSoortVG) throws Exception
	{
		NAWExtend_Impl obj =  new NAWExtend_Impl(dbd, _gebruiksgroepcode, _fktConceptNummer, _nawSoortVG);
		obj.assureStorage();
		return obj;
	}
	
        /**
         * Reads the three key columns from the row the ResultSet currently points at; column names
         * are resolved through the metadata for the current provider, and the key property
         * NawSoortVG is read from the column mapped as "nawSoortV_g".
         */
        private NAWExtendPK getPK(ResultSet rs) throws Exception
        {
            ConnectionProvider provider = getConnectionProvider();        
        	provider.getDBMapping();
                
            NAWExtendPK inst = new NAWExtendPK(); 

            inst.setGebruiksgroepcode(rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)));
            inst.setFktConceptNummer(rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
            inst.setNawSoortVG(rs.getString(pmd.getFieldName("nawSoortV_g", provider)));
 		
            return inst;
        }

        /**
         * Only a FinderException from findByPrimaryKey leads to creation; any other failure
         * propagates. For example, a key of "A1", "00042", "K" that has no row produces a new
         * object through create("A1", "00042", "K").
         */
        public NAWExtend findOrCreate(NAWExtendPK key) throws Exception
        {
            NAWExtend obj;

            try
            {
                obj = findByPrimaryKey(key);
            }
            catch (FinderException e)
            {
                obj = create(key.getGebruiksgroepcode(), 
                             key.getFktConceptNummer(), 
                             key.getNawSoortVG() );
            }

            return obj;
        }
        
	/**
	 * Same steps as create(NAWExtendDataBean) but the new object is not returned.
	 */
	public void add(NAWExtendDataBean inst) throws Exception
	{
		NAWExtend_Impl impl =  new NAWExtend_Impl(dbd, inst);
		impl.assureStorage();
	}
	
	/**
	 * Deletes the row with the given three key values and then drops the matching cached object.
	 * The cached object is looked up before the delete, because after a successful delete it is
	 * the only handle for removing the stale cache entry.
	 */
	public void removeByPrimaryKey(NAWExtendPK key) throws Exception {
		DBConnection dbc;
		ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        
        NAWExtend cachedObject = getCachedObjectByPrimaryKey(key);
        // Inside an AtomicDBTransaction the connection is requested for update together with the
        // cached object, which is null when nothing is cached for this key; otherwise a plain
        // connection is taken.
        if (provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
        else
            dbc = provider.getConnection();

		// Name under which the connection keeps the prepared DELETE, so the SQL is built only once
		// per connection.
		String pskey = "nl.braravel.fak.verzorgingsgebied.db.NAWExtend.removeByPrimaryKey";

		try{
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			// A null means this connection has not yet prepared the statement. The SQL then
			// becomes " DELETE FROM " plus prefix and table, then " WHERE " followed by the key
			// columns joined as "col1=? AND col2=? AND col3=?".
			if (prep == null){
			
                StringBuilder sql = new StringBuilder(" DELETE FROM ");
                sql.append(provider.getPrefix()).append(pmd.getTableName(provider));
                sql.append(" WHERE ");

                sql.append(pmd.getFieldName("Gebruiksgroepcode", provider)).append("=? AND ");
                sql.append(pmd.getFieldName("fktConceptNummer", provider)).append("=? AND ");
                sql.append(pmd.getFieldName("nawSoortV_g", provider)).append("=?");
	                                            
				prep = dbc.getPreparedStatement(pskey, sql.toString());
			}
            
            // Parameter positions follow the column order used when the SQL was built, so group
            // code, concept number and kind must stay in this order.
            prep.setString(1, key.getGebruiksgroepcode());
            
            prep.setString(2, key.getFktConceptNummer());
            
            prep.setString(3, key.getNawSoortVG());

			
			int x = prep.executeUpdate();

			// A count of zero means no row had this key and raises RemoveException. The cache is
			// touched only when at least one row was deleted.
			if(x == 0)
			{
				throw new RemoveException("Key not found");
			} else {
                if (cachedObject != null)
                    DBPersistenceManager.removeFromCache(cachedObject);                			
			}
		}
		catch(SQLException e)
		{		
            // Exceptions of the library's own JSQLException type are rethrown without logging; any
            // other SQLException is logged first and then rethrown.
            if (!(e instanceof JSQLException))
                    Log.error(e.getMessage());	
			throw e;
		}
		finally
		{
			// The connection goes back to the provider whether the delete succeeded, found nothing
			// or failed.
			provider.returnConnection(dbc);
		}

	}

	/**
	 * A cache hit returns at once without touching the database. Otherwise getResultSet gives a
	 * result already on the matching row, or throws FinderException, and getBusinessObject
	 * converts that row, caching the new object. The ResultSet is closed in finally, and a close
	 * error is only logged.
	 */
	public NAWExtend findByPrimaryKey(NAWExtendPK key) 
		throws Exception
	{
	
		NAWExtend nAWExtend = this.getCachedObjectByPrimaryKey(key);
                    
		if (nAWExtend!=null)
		{
			return nAWExtend;
		}
		
		ResultSet rs = null;
		try
		{
            rs = getResultSet(key);
		    return (NAWExtend)getBusinessObject(rs);
        }
        finally 	
        {
            if (rs != null) 
                try{rs.close();}catch (Exception e) {Log.error(e.getMessage());}
        }
	}
	
    /**
     * Returns a ResultSet that has already been advanced onto the first matching row, so callers
     * read columns directly without calling next(). SELECT * is used, so every column is present
     * for NAWExtend_Impl and addBOFieldsToElement.
     */
    public ResultSet getResultSet(NAWExtendPK key) 
            throws Exception
    {
            ResultSet rs = null;
            // Prepared-statement key for this lookup on each connection; it differs from the key
            // used by the delete.
            String pskey = "nl.braravel.fak.verzorgingsgebied.db.NAWExtend.findByPrimaryKey1";
            NAWExtendPK inst = null;

            ConnectionProvider provider = getConnectionProvider();
            provider.getDBMapping();
            DBConnection dbc = provider.getConnection();

            try{
                    PreparedStatement prep = dbc.getPreparedStatement(pskey);
                    // Built only when the connection has no statement under the key; the WHERE
                    // part matches the three key columns in the same order as the parameters set
                    // below.
                    if (prep == null){
                                StringBuilder sql = new StringBuilder(" SELECT *");
                                
                                sql.append(" FROM ").append(provider.getPrefix()).append(pmd.getTableName(provider));
                                sql.append(" WHERE ");
                     
                            	sql.append(pmd.getFieldName("Gebruiksgroepcode", provider)).append("=? AND ");
                                sql.append(pmd.getFieldName("fktConceptNummer", provider)).append("=? AND ");
                                sql.append(pmd.getFieldName("nawSoortV_g", provider)).append("=?");



                            prep = dbc.getPreparedStatement(pskey, sql.toString()); 
                    }

                    prep.setString(1, key.getGebruiksgroepcode());
                    
                    prep.setString(2, key.getFktConceptNummer());
                    
                    prep.setString(3, key.getNawSoortVG());


                    // The boolean result of executeQuery is ignored and the rows are fetched
                    // through getResultSet afterwards.
                    prep.executeQuery();
                    rs = prep.getResultSet();
                    // The empty branch is intentional: the call to next() itself moves the cursor
                    // onto the row the caller will read. When there is no row, the set is closed
                    // and FinderException("Key not found") is thrown.
                    if(rs.next())
                    {
                    }
                    else
                    {
                            try{rs.close();}catch (Exception e) {Log.error(e.getMessage());}
                            throw new FinderException("Key not found");
                    }
            }
            catch(SQLException e)
            {
                    if (!(e instanceof JSQLException))
                            Log.error(e.getMessage());			throw e;
            }
            finally
            {
                    // The connection is handed back before the ResultSet is returned to the
                    // caller.
                    provider.returnConnection(dbc);
            }
            
            return rs;
    }

    /**
     * Returns null both when no cache is configured and when the key has no entry, so a null
     * result does not tell these two cases apart.
     */
    public NAWExtend getCachedObjectByPrimaryKey(NAWExtendPK key) 
    	throws Exception
    {
          Cache cache = DBPersistenceManager.getCache();
          if(cache == null)
                return null;

          // The lookup key is the fixed prefix, an underscore, the data source id and the three
          // key values, each after a "|", for example id 7 with "A1", "00042" and "K" gives prefix
          // + "_7|A1|00042|K". It must match the key built in getBusinessObject, or cached rows
          // are never found here.
          Object cached = cache.get(new String("-945670595" + "_" + dbd.getDBId()
                + "|" + key.getGebruiksgroepcode()
                + "|" + key.getFktConceptNummer()
                + "|" + key.getNawSoortVG()
          ));
          
          // The cached entry is cast to NAWExtend, so the cache must hold only objects of that
          // type under keys with this prefix.
          return (NAWExtend) cached;
    }    
    
    /**
     * Fetched fresh from DBPersistenceManager for this data source on every call; each database
     * method here asks for it again.
     */
    public ConnectionProvider getConnectionProvider()
        throws Exception 
     {
        return DBPersistenceManager.getConnectionProvider(dbd);
     }

        /**
         * Returns the shared metadata instance, the same object for every data source.
         */
        public PersistenceMetaData getPersistenceMetaData() {
            return pmd;
        }

    /**
     * Builds "UPDATE " plus prefix and table plus " SET ", followed by the joined clauses after
     * translation. For example, setClause "a=1" and whereClause "b=2" become "a=1 WHERE b=2"
     * before QueryTranslator.translateObjectQuery rewrites it with the metadata and provider.
     * Returns the update count. Here every SQLException is logged before it is rethrown.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception {
	        ConnectionProvider provider = getConnectionProvider();
	        provider.getDBMapping();
	        DBConnection dbc = provider.getConnection();
	        try{
	            StringBuilder sb = new StringBuilder();
	            sb.append("UPDATE ").append(provider.getPrefix());
	            sb.append(pmd.getTableName(provider)).append(" SET ");
	            String query = setClause + " WHERE " + whereClause;
                query = QueryTranslator.translateObjectQuery(query, pmd, provider);
	            sb.append(query);
	            return dbc.executeUpdate(sb.toString());
	        }
	        catch (SQLException e){
	            Log.error(e.getMessage());	
	            throw e;
	        } finally{
	            // The connection is returned in finally, also when translation or execution fails.
	            provider.returnConnection(dbc);
	        }
	    }

	    /**
	     * Like generalUpdate, but only the where clause is translated, and the result is appended
	     * after "DELETE FROM " plus prefix, table and " WHERE ". Returns the number of deleted
	     * rows.
	     */
	    public int generalDelete(String whereClause) throws Exception {
	        ConnectionProvider provider = getConnectionProvider();
	        provider.getDBMapping();
	        DBConnection dbc = provider.getConnection();
	        try{
	            StringBuilder sb = new StringBuilder();
	            sb.append("DELETE FROM ").append(provider.getPrefix());
	            sb.append(pmd.getTableName(provider)).append(" WHERE ");
	            sb.append(QueryTranslator.translateObjectQuery(whereClause, pmd, provider));
	            return dbc.executeUpdate(sb.toString());
	        }
	        catch (SQLException e){
	            Log.error(e.getMessage());	
	            throw e;
	        } finally{
	            provider.returnConnection(dbc);
	        }
	    }
            
    /**
     * A null query is replaced by QueryFactory.create() without arguments, unlike the other query
     * methods. The caller's limit is forced to 1 for mode 0 and restored in finally; for example,
     * a limit of 50 becomes 1 during the call and is 50 again afterwards, even when execute
     * throws.
     */
    public NAWExtend getFirstObject(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create();
        }
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try
        {
            return (NAWExtend) ((QueryImplementation)query).execute(this,
                (short) 0);
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            query.setMaxObjects(prevMax);
        }
    }
    
	/**
	 * A null query is replaced by one built with this manager, two null arguments and 1000. Mode
	 * code -1 asks for a Collection.
	 */
	public Collection getCollection(Query query) throws Exception
	{
		if (query == null)
			query = QueryFactory.create((BusinessObjectManager) this, null, null, 1000);
		
		return (Collection) ((QueryImplementation)query).execute(this,
			(short) -1);
	}

	/**
	 * Same default query as getCollection; mode code -2 asks for a ListIterator.
	 */
	public ListIterator getListIterator(Query query) throws Exception
	{
		if (query == null)
			query = QueryFactory.create((BusinessObjectManager) this, null, null, 1000);

		return (ListIterator) ((QueryImplementation)query).execute(this,
			(short) -2);
	}
	
	/**
	 * Same default query; mode code -3 asks for a DOM Document.
	 */
	public Document getDocument(Query query) throws Exception
	{
		if (query == null)
			query = QueryFactory.create((BusinessObjectManager) this, null, null, 1000);

		return (Document) ((QueryImplementation)query).execute(this,
			(short) -3);
	}

	/**
	 * Same default query; mode code -4 asks for a single DocumentFragment.
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception
	{
		if (query == null)
			query = QueryFactory.create((BusinessObjectManager) this, null, null, 1000);

		return (DocumentFragment) ((QueryImplementation)query).execute(this, (short) -4);
	}
	
	/**
	 * Same default query; mode code -5 asks for an ArrayList holding one fragment per row.
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
	{
		if (query == null)
			query = QueryFactory.create((BusinessObjectManager) this, null, null, 1000);

		return (ArrayList) ((QueryImplementation)query).execute(this, (short) -5);
	}
        

	/*
	 * Creates a Collection of NAWExtend objects from a resultset
	 */

	protected Collection getCollection(ResultSet rs) 
	throws Exception
	{
		// Consumes all remaining rows. Each row goes through getBusinessObject, so objects already
		// in the cache are reused instead of rebuilt. An exhausted or empty ResultSet yields an
		// empty list.
		ArrayList coll = new ArrayListImpl();
		while(rs.next())
		{
			coll.add(getBusinessObject(rs));
		}
		return coll;
	}
	
	/**
	 * Creates a new document without a namespace whose root element is "data", and appends one
	 * "nawextend" element per remaining row beneath it.
	 */
	protected org.w3c.dom.Document getDocument(ResultSet resultSet)
		throws Exception
	{
    		org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
    		Element root = document.getDocumentElement();

		// Call the method with the real work
		collectResultElements(resultSet, root, getConnectionProvider());

		return document;
	}
    	
	/**
	 * The fragment is created by a fresh "data" document but is not attached to it; each row
	 * becomes a "nawextend" child of the fragment.
	 */
	protected DocumentFragment getDocumentFragment(ResultSet resultSet)
		throws Exception
	{
		Document document = domImplementation.createDocument("", "data", null);
    		DocumentFragment documentFragment = document.createDocumentFragment();

		// Call the method with the real work
		collectResultElements(resultSet, documentFragment, getConnectionProvider());

		return documentFragment;
	}
    	
	/**
	 * All fragments share one owner document, and each holds exactly one "nawextend" element for
	 * one row. No rows gives an empty list.
	 */
	protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet)
		throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		
		Document document = domImplementation.createDocument("", "data", null);
		ArrayList userAttributeElementImplArrayList = new ArrayListImpl();
		while(resultSet.next())
		{
			DocumentFragment documentFragment = document.createDocumentFragment();
			
			Node rec = documentFragment.appendChild(document.createElement("nawextend"));
			addBOFieldsToElement(resultSet, rec, provider);
			userAttributeElementImplArrayList.add(documentFragment);
		}
		
		return userAttributeElementImplArrayList;
	}
	

	/**
	 *	Creates a ListIterator over NAWExtend objects from a resultset
	 */

	protected ListIterator getListIterator(ResultSet rs) 
	throws Exception
	{
		// Every remaining row is loaded before returning, so the iterator does not hold on to the
		// ResultSet.
		ListIteratorImpl li = new ListIteratorImpl();
		while(rs.next())
		{
			li.add(getBusinessObject(rs));
		}
		// Adding elements moves the pointer past them; setting it back to 0 makes the first next()
		// return the first row.
		li.pointer = 0; // Reset the index
		return (ListIterator)li ;
	}
		
	
	/** 
	 * Creates a new or retrieves an existing persistent object from a
	 * row in a ResultSet .
	 * ResultSet must access the table that NAWExtend is mapped on.
	 * 
	 * @param rs a <code>ResultSet</code> with the data to fill the persistent object with.
	 * @return NAWExtend object <code>NAWExtend</code> object.
	 */
	protected Object getBusinessObject(ResultSet rs)
	throws Exception
	{
	
		// With a cache present, the key is built from the row's three key columns in the same
		// format as getCachedObjectByPrimaryKey. The values are read with getObject and joined as
		// text, so a null column shows up as "null" in the key. On a hit the cached object is
		// returned and the rest of the row is not read.
		Cache cache = DBPersistenceManager.getCache(); 
		
		if(cache != null )
		{
			ConnectionProvider provider = getConnectionProvider();
                        
			String key = new String("-945670595" + "_" + dbd.getDBId()
				+ "|" + rs.getObject(pmd.getFieldName("Gebruiksgroepcode", provider))
                  + "|" + rs.getObject(pmd.getFieldName("fktConceptNummer", provider))
                  + "|" + rs.getObject(pmd.getFieldName("nawSoortV_g", provider))
                  );
			
			Object cached = cache.get(key);

								if(cached != null)
					return cached;
		}
		
				
		// Reached when there is no cache or no cached entry. The new object is passed through
		// DBPersistenceManager.cache, and that call's return value is what the caller receives.
		return DBPersistenceManager.cache(createBusinessObject(rs));
	}
	

	/**
	 * Builds the object from the current row for this manager's data source.
	 */
	private Object createBusinessObject(ResultSet rs) 
			throws Exception
	{
		return new NAWExtend_Impl(dbd,rs);
	}
    
	/**
	 * Appends one "nawextend" element per remaining row under root. The owner document is taken
	 * from root, so root must be an Element or a DocumentFragment created by a document, as both
	 * callers pass.
	 */
	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider)
		throws Exception
    	{
        	Document doc = root.getOwnerDocument();
		while (rs.next())
		{
			Node rec = root.appendChild(doc.createElement("nawextend")); 
			addBOFieldsToElement(rs, rec, provider);
		}
    }
    
    
    /**
     * Writes the columns of the current row as child elements of rec, with lower-case names.
     * Values are trimmed first, and a null or blank column produces no element at all, so readers
     * must treat a missing element as empty. For example, a street value of "  Main Street "
     * becomes a faktuuradresstraat element with CDATA "Main Street".
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider)
		throws Exception
    {
          provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        
                      
        Object value = null;
                      // FaktuurAdresHuisnr
              value = rs.getObject(pmd.getFieldName("faktuurAdresHuisnr", provider));
              if(value != null)
              {
                      String str = String.valueOf(value).trim();
                      if (str.length() > 0)
                      {
                              rec.appendChild(doc.createElement("faktuuradreshuisnr"))
                              .appendChild(doc.createTextNode(str));
                      }
              }
                            
        // Reused for every remaining column; each of these is read with getString and written as a
        // CDATA section, which keeps characters such as & or < unescaped in the output.
        String text = null;
                      // FaktuurAdresNaam2
              text = rs.getString(pmd.getFieldName("FaktuurAdresNaam2", provider));
              if(text != null)
              {
                      text = text.trim();
                      if (text.length() > 0)
                      {
                              rec.appendChild(doc.createElement("faktuuradresnaam2"))
                              .appendChild(doc.createCDATASection(text));
                      }
              }
                            // FaktuurAdresNaam1
              text = rs.getString(pmd.getFieldName("FaktuurAdresNaam1", provider));
              if(text != null)
              {
                      text = text.trim();
                      if (text.length() > 0)
                      {
                              rec.appendChild(doc.createElement("faktuuradresnaam1"))
                              .appendChild(doc.createCDATASection(text));
                      }
              }
                            // FaktuurAdresStraat
              text = rs.getString(pmd.getFieldName("faktuurAdresStraat", provider));
              if(text != null)
              {
                      text = text.trim();
                      if (text.length() > 0)
                      {
                              rec.appendChild(doc.createElement("faktuuradresstraat"))
                              .appendChild(doc.createCDATASection(text));
                      }
              }
                            // FaktuurAdresWoonplaats
              text = rs.getString(pmd.getFieldName("faktuurAdresWoonplaats", provider));
              if(text != null)
              {
                      text = text.trim();
                      if (text.length() > 0)
                      {
                              rec.appendChild(doc.createElement("faktuuradreswoonplaats"))
                              .appendChild(doc.createCDATASection(text));
                      }
              }
                            // FaktuurAdresPostkode
              text = rs.getString(pmd.getFieldName("faktuurAdresPostkode", provider));
              if(text != null)
              {
                      text = text.trim();
                      if (text.length() > 0)
                      {
                              rec.appendChild(doc.createElement("faktuuradrespostkode"))
                              .appendChild(doc.createCDATASection(text));
                      }
              }
                            // FktConceptNummer
              text = rs.getString(pmd.getFieldName("fktConceptNummer", provider));
              if(text != null)
              {
                      text = text.trim();
                      if (text.length() > 0)
                      {
                              rec.appendChild(doc.createElement("fktconceptnummer"))
                              .appendChild(doc.createCDATASection(text));
                      }
              }
                            // Gebruiksgroepcode
              text = rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider));
              if(text != null)
              {
                      text = text.trim();
                      if (text.length() > 0)
                      {
                              rec.appendChild(doc.createElement("gebruiksgroepcode"))
                              .appendChild(doc.createCDATASection(text));
                      }
              }
                            // FaktuurAdresNaam3
              text = rs.getString(pmd.getFieldName("FaktuurAdresNaam3", provider));
              if(text != null)
              {
                      text = text.trim();
                      if (text.length() > 0)
                      {
                              rec.appendChild(doc.createElement("faktuuradresnaam3"))
                              .appendChild(doc.createCDATASection(text));
                      }
              }
                            // FaktuurAdresHuisnrToev
              text = rs.getString(pmd.getFieldName("faktuurAdresHuisnrToev", provider));
              if(text != null)
              {
                      text = text.trim();
                      if (text.length() > 0)
                      {
                              rec.appendChild(doc.createElement("faktuuradreshuisnrtoev"))
                              .appendChild(doc.createCDATASection(text));
                      }
              }
                            // NawSoortVG
              text = rs.getString(pmd.getFieldName("nawSoortV_g", provider));
              // The column mapped as "nawSoortV_g" appears as the element "nawsoortv_g", not under
              // the key property name nawSoortVG.
              if(text != null)
              {
                      text = text.trim();
                      if (text.length() > 0)
                      {
                              rec.appendChild(doc.createElement("nawsoortv_g"))
                              .appendChild(doc.createCDATASection(text));
                      }
              }
                            // FaktuurAdresLand
              text = rs.getString(pmd.getFieldName("faktuurAdresLand", provider));
              if(text != null)
              {
                      text = text.trim();
                      if (text.length() > 0)
                      {
                              rec.appendChild(doc.createElement("faktuuradresland"))
                              .appendChild(doc.createCDATASection(text));
                      }
              }
                
    }

     
     /**
      * Returns a new query bound to this manager on every call.
      */
     public ExecutableQuery getExecutableQuery()
     {
           return QueryFactory.create((BusinessObjectManager)this);
     }
    
    	/**
    	 * Property names of the three key parts, in the same order as the parameters of the key
    	 * lookups. getKeyNames returns this array itself, so a caller that changes it changes it
    	 * for every manager.
    	 */
    	final static String[] keys = 
		{
			"gebruiksgroepcode",
			"fktConceptNummer",
			"nawSoortVG",
		};
	public String[] getKeyNames(){ return keys;	}		
	
	
	/**
	 * One FieldMetaImpl per column, in the same order in which addBOFieldsToElement writes
	 * elements. Each entry gives the publish and schema names, the short and long text keys, the
	 * application type, the Java type, storage length and scale, and key and read-only flags given
	 * as the strings "false".
	 */
	final static AttributeMeta[] attributes = {
	// FaktuurAdresHuisnr
		new FieldMetaImpl(

			"faktuurAdresHuisnr" /* name publish */

			, "faktuurAdresHuisnr" /* name schema */

			, "faktuurAdresHuisnr-short" /* shortName */

			, "faktuurAdresHuisnr-long" /* longName */

			, "number" /* application type */

			,	int.class       /* central java type */
		
			, 5 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		),
	// FaktuurAdresNaam2
		new FieldMetaImpl(

			"faktuurAdresNaam2" /* name publish */

			, "faktuurAdresNaam2" /* name schema */

			, "faktuurAdresNaam2-short" /* shortName */

			, "faktuurAdresNaam2-long" /* longName */

			, "text" /* application type */

			,	String.class       /* central java type */
		
			, 35 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		),
	// FaktuurAdresNaam1
		new FieldMetaImpl(

			"faktuurAdresNaam1" /* name publish */

			, "faktuurAdresNaam1" /* name schema */

			, "faktuurAdresNaam1-short" /* shortName */

			, "faktuurAdresNaam1-long" /* longName */

			, "text" /* application type */

			,	String.class       /* central java type */
		
			, 35 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		),
	// FaktuurAdresStraat
		new FieldMetaImpl(

			"faktuurAdresStraat" /* name publish */

			, "faktuurAdresStraat" /* name schema */

			, "faktuurAdresStraat-short" /* shortName */

			, "faktuurAdresStraat-long" /* longName */

			, "text" /* application type */

			,	String.class       /* central java type */
		
			, 35 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		),
	// FaktuurAdresWoonplaats
		new FieldMetaImpl(

			"faktuurAdresWoonplaats" /* name publish */

			, "faktuurAdresWoonplaats" /* name schema */

			, "faktuurAdresWoonplaats-short" /* shortName */

			, "faktuurAdresWoonplaats-long" /* longName */

			, "text" /* application type */

			,	String.class       /* central java type */
		
			, 26 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		),
	// FaktuurAdresPostkode
		new FieldMetaImpl(

			"faktuurAdresPostkode" /* name publish */

			, "faktuurAdresPostkode" /* name schema */

			, "faktuurAdresPostkode-short" /* shortName */

			, "faktuurAdresPostkode-long" /* longName */

			, "text" /* application type */

			,	String.class       /* central java type */
		
			, 9 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		),
	// FktConceptNummer
		new FieldMetaImpl(

			"fktConceptNummer" /* name publish */

			, "fktConceptNummer" /* name schema */

			, "fktConceptNummer-short" /* shortName */

			, "fktConceptNummer-long" /* longName */

			, "text" /* application type */

			,	String.class       /* central java type */
		
			, 9 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		),
	// Gebruiksgroepcode
		new FieldMetaImpl(

			"gebruiksgroepcode" /* name publish */

			, "gebruiksgroepcode" /* name schema */

			, "gebruiksgroepcode-short" /* shortName */

			, "gebruiksgroepcode-long" /* longName */

			, "text" /* application type */

			,	String.class       /* central java type */
		
			, 10 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		),
	// FaktuurAdresNaam3
		new FieldMetaImpl(

			"faktuurAdresNaam3" /* name publish */

			, "faktuurAdresNaam3" /* name schema */

			, "faktuurAdresNaam3-short" /* shortName */

			, "faktuurAdresNaam3-long" /* longName */

			, "text" /* application type */

			,	String.class       /* central java type */
		
			, 35 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		),
	// FaktuurAdresHuisnrToev
		new FieldMetaImpl(

			"faktuurAdresHuisnrToev" /* name publish */

			, "faktuurAdresHuisnrToev" /* name schema */

			, "faktuurAdresHuisnrToev-short" /* shortName */

			, "faktuurAdresHuisnrToev-long" /* longName */

			, "text" /* application type */

			,	String.class       /* central java type */
		
			, 7 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		),
	// NawSoortVG
		new FieldMetaImpl(

			"nawSoortVG" /* name publish */

			, "nawSoortVG" /* name schema */

			, "nawSoortVG-short" /* shortName */

			, "nawSoortVG-long" /* longName */

			, "text" /* application type */

			,	String.class       /* central java type */
		
			, 1 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		),
	// FaktuurAdresLand
		new FieldMetaImpl(

			"faktuurAdresLand" /* name publish */

			, "faktuurAdresLand" /* name schema */

			, "faktuurAdresLand-short" /* shortName */

			, "faktuurAdresLand-long" /* longName */

			, "text" /* application type */

			,	String.class       /* central java type */
		
			, 30 /* storageLength */
		
			, 0  /* storageScale */
		
			, null
		
			, "false" /* primaryKey */
		
			, "false" /* ForeignKey */
		
			, "false" /* ReadOnly */
		
			, "mixed" /* properties */
		
			, false               /* insertkey */

			, false               /* keyscheme */
		
			, null
		
			, null
		)
	};
	/**
	 * Returns the shared static array, not a copy.
	 */
	public AttributeMeta[] getAttributes(){ return attributes; }		
	
	/**
	 * Lets the query framework know which interface the objects of this manager implement.
	 */
	public Class getClassType(){ return NAWExtend.class; }

	
	/**
	 * The name field and the description field both point to the same attribute, "nawSoortVG".
	 */
	public String getNameField()
	{
		return "nawSoortVG";
	}

	
	public String getDescriptionField()
	{
		return "nawSoortVG";
	}

	
	/**
	 * Fixed text key for the type; the short and description variants below append "-short" and
	 * "-description" to it.
	 */
	public String getTextKey()
	{
		return "n-a-w-extend";
	}
	
	public String getTextKeyShort()
	{
		return "n-a-w-extend-short";
	}
	
	public String getTextKeyDescription()
	{
		return "n-a-w-extend-description";
	}
	
	/**
	 * Linear search comparing name with each entry's getName() using String.equals, so matching is
	 * case-sensitive. A null name or no match returns null.
	 */
	public AttributeMeta getAttribute(String name)
	{
		if(attributes ==null || name ==null)
			return null;
			
		for(int i=0;i<attributes.length;i++)
		{
			if (name.equals(attributes[i].getName()))
				return attributes[i];
		}
		return null;
	}	
	
}
