/*
 * Gives per-database access to stored invoice-history lines, keyed by administratienummer, fNummer
 * and rRglNummer. It covers create, find, remove, bulk update and delete, query execution and XML
 * export. One manager exists per DBData, kept in a static table. Every database method gets its
 * connection provider from that DBData, builds SQL from the table and column names that the
 * persistence metadata maps for that provider, and returns the connection in a finally block. Key
 * reads check the shared DBPersistenceManager cache before the database, and objects built from
 * result rows are passed to that cache, so repeated reads of a cached key give the same instance.
 * The static arrays at the end describe the key names and attribute metadata for generic callers.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelManager;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelPK;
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
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;

/*
 * Manager for HistorieFactuurregel objects.
 */
public class HistorieFactuurregelManager_Impl extends nl.quarara.jsql.sql.BusinessObjectManager implements nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelManager {

  
   /**
    * Name of the application whose default DBData the no-argument getInstance uses.
    */
   private static final String APPLICATION="verzorgingsgebied";
   /**
    * Shared factory for the DOM documents built by the export methods; each call to createDocument
    * starts a new document whose root element is "data".
    */
   private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
   
   private static AttributeAccessor generalAccessor = new AttributeAccessor();
   private static boolean verbose = nl.quarara.jeelog.Log.debug();
   /**
    * Maps logical field names such as "hst_fNummer", and the table name, to physical names for a
    * given connection provider; every SQL string and result-set column read in this class takes
    * its names from here.
    */
   private static PersistenceMetaData pmd =  PersistenceMetaDataHistorieFactuurregel.getInstance();
   
   /**
    * Maps each DBData to its manager; getInstance fills it lazily, and nothing in this class
    * removes entries, so a manager lives as long as the class.
    */
   private static Hashtable instances = new Hashtable();
   /**
    * The database this manager works on; it selects the connection provider, supplies the DBId
    * part of every cache key, and is handed to each object this manager creates.
    */
   private DBData dbd;
   
   /**
    * Private, so managers are obtained only through getInstance, which keeps one per DBData.
    */
   private HistorieFactuurregelManager_Impl(DBData dbData)  {
      dbd = dbData;
   }

   /**
    * Resolves the default DBData for APPLICATION and delegates, so it returns the same instance as
    * getInstance called with that DBData.
    */
   static public HistorieFactuurregelManager getInstance() {
      return (HistorieFactuurregelManager)getInstance(DBData.getDefaultDBData(APPLICATION));
   }
   static public HistorieFactuurregelManager getInstance(DBData dbd) {
      // A null DBData is rejected up front because it would otherwise be used as a Hashtable key,
      // which cannot be null.
      if (dbd == null) throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
      // The lookup uses DBData's equals and hashCode, so equal DBData values share one manager.
      HistorieFactuurregelManager_Impl inst = (HistorieFactuurregelManager_Impl)instances.get(dbd);
      if (inst == null) {   
         // On the first request for this DBData, the manager is built and remembered, so later
         // calls return this same object.
         inst = new HistorieFactuurregelManager_Impl(dbd);
         instances.put(dbd,inst);
      }
      return inst;
   }

   public DBData getDBData()
   {
       return dbd;
   }

   
// IMPLEMENTATION METHODS
   
   /*
    * Create a new Entity Bean instance from a BusinessObjectDataBean instance.
    * @param a DataBean with the values to use for the new Entity Bean.
    * @return a new remote HistorieFactuurregel interface, never <code>null</code>.
    */ 
   public HistorieFactuurregel create(HistorieFactuurregelDataBean bean) throws Exception
   {
      // The new object takes all its field values from the bean, and assureStorage is invoked on
      // it before it is handed back; the cast only restates the parameter type.
      HistorieFactuurregel_Impl impl = new HistorieFactuurregel_Impl(dbd,(nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean)bean);
      impl.assureStorage();
      return impl;
   }  
   
/**
 * Builds an object that holds only the three key parts and runs assureStorage on it; this is the
 * path findOrCreate takes when no row exists for a key.
 */
public HistorieFactuurregel create(String _admAdministratieNummer,String _hstFNummer,String _hstRRglNummer) throws java.lang.Exception
   {
      HistorieFactuurregel_Impl obj =  new HistorieFactuurregel_Impl(dbd,_admAdministratieNummer,_hstFNummer,_hstRRglNummer);
      obj.assureStorage();
      return obj;
   }

      /**
       * Reads the three key columns of the current result-set row into a new key object, looking
       * up each column name through the metadata for the current provider; the row must already be
       * positioned by next().
       */
      private  HistorieFactuurregelPK getPK(ResultSet rs) throws java.lang.Exception
   {
      ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
      provider.getDBMapping();
      HistorieFactuurregelPK inst = new  HistorieFactuurregelPK();
      inst.setAdmAdministratieNummer(rs.getString(pmd.getFieldName("adm_AdministratieNummer",provider)));
      inst.setHstFNummer(rs.getString(pmd.getFieldName("hst_fNummer",provider)));
      inst.setHstRRglNummer(rs.getString(pmd.getFieldName("hst_rRglNummer",provider)));
   return inst;      
   }

   /**
    * Returns the existing object for key, from the cache or the database. It creates one from the
    * key's three parts only when findByPrimaryKey reports the key missing with a FinderException;
    * any other exception propagates.
    */
   public HistorieFactuurregel findOrCreate(HistorieFactuurregelPK key) throws java.lang.Exception
   {
      HistorieFactuurregel obj;
      try {	         
         obj = findByPrimaryKey(key);                    
      }catch(FinderException e) { 	      
	      // Example: for key ("00001","F1","00010") with no matching row, getResultSet throws
	      // FinderException, and this line creates an object with exactly those three parts.
	      obj = create(key.getAdmAdministratieNummer(),key.getHstFNummer(),key.getHstRRglNummer());                            
      }
      
	   return obj;
   }

    /**
     * Works like create(bean) but returns nothing; the object is built from the bean and
     * assureStorage runs on it.
     */
    public void add(HistorieFactuurregelDataBean inst) throws java.lang.Exception
   {
      HistorieFactuurregel_Impl impl = new HistorieFactuurregel_Impl(dbd, (nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean)inst);
      impl.assureStorage();                      
   } 

   
   /*
    * Remove an Entity Bean instance by its primary key (if it exists).
    * @param key an instance of the primary key type of this Business Object.
    * @exception RemoveException if the entity is not found or not removable.
    */ 

   public void removeByPrimaryKey(HistorieFactuurregelPK key) throws Exception
   {
      
      // Deletes the row whose three key columns equal the key's parts and throws RemoveException
      // when no row matched.
      ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
      provider.getDBMapping();
      
      // The cached object is looked up before the delete so it can be passed to a transactional
      // provider and evicted from the cache once the row is gone; it is null when the object is
      // not cached.
      HistorieFactuurregel bo = (HistorieFactuurregel)getCachedObjectByPrimaryKey(key);
      
      DBConnection dbc = null;
      
      // Inside an AtomicDBTransaction, the connection comes from the transaction and is tied to
      // the object being removed, so the delete runs within that transaction; otherwise a plain
      // connection comes from the provider.
      if(provider instanceof AtomicDBTransaction)
         dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)bo);
      else
         dbc = provider.getConnection();
         
      // Key under which the connection keeps the prepared DELETE; it differs from the find
      // statement's key because each key stands for one SQL text.
      String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel.removeByPrimaryKey";
      try {
         // This first lookup passes no SQL text; a null result means this connection has not
         // prepared the statement yet.
         PreparedStatement prep = dbc.getPreparedStatement(pskey);
         
         // On first use on a connection, the statement is built from the prefix plus the mapped
         // table and column names and registered under pskey; later uses on that connection reuse
         // it.
         if (prep == null) {
            prep = dbc.getPreparedStatement(pskey,
                  " DELETE FROM " +  provider.getPrefix() + pmd.getTableName(provider) + 
                  " WHERE " + pmd.getFieldName("adm_AdministratieNummer",provider)+ "=?" +
                  " AND "+ pmd.getFieldName("hst_fNummer",provider)+ "=?" +
                  " AND "+ pmd.getFieldName("hst_rRglNummer",provider)+ "=?");
               
            
         }
         // The parameter order must match the WHERE clause above: administratienummer, then
         // fNummer, then rRglNummer.
         prep.setString(1,key.getAdmAdministratieNummer());prep.setString(2,key.getHstFNummer());prep.setString(3,key.getHstRRglNummer());
                  
         int x = prep.executeUpdate();
         // Zero affected rows means the key did not exist, which is reported as RemoveException;
         // the cache is left untouched because the throw comes before eviction.
         if (x == 0) throw new RemoveException("Key not found");         
         // Eviction happens only after a delete that affected a row, so when the delete throws,
         // the object stays cached.
         if (bo != null)
        	 DBPersistenceManager.removeFromCache(bo);
             
      }catch(SQLException e) {
         // An exception that is already a JSQLException is rethrown without logging; other SQL
         // errors are logged first, and both are rethrown unchanged.
         if (!((Object) e instanceof JSQLException))
        	 Log.error(e.getMessage());
         throw e;
      }finally {
         // Runs on every path, including RemoveException, so the connection always goes back to
         // the provider.
         provider.returnConnection(dbc);
      }
   
   }
  
   


   /**
    * Find an Entity Bean instance by its primary key (if it exists).
    * @param key an instance of the primary key type of this Business Object.
    * @return a remote HistorieFactuurregel interface, never <code>null</code>.
    * @exception FinderException if the entity is not found.
    */  
    
   public HistorieFactuurregel findByPrimaryKey(HistorieFactuurregelPK key) throws java.lang.Exception
   {
	   // check cache first
	   HistorieFactuurregel historieFactuurregel = getCachedObjectByPrimaryKey(key);
	   // A cache hit returns the shared instance without touching the database.
	   if (historieFactuurregel != null) return historieFactuurregel;
	   
	   // not in cache
	   ResultSet rs = null;
	   // getResultSet either returns a result set already advanced to the matching row or throws
	   // FinderException, so getBusinessObject can read the row without calling next.
	   try {
		   rs = getResultSet(key);
		   return (HistorieFactuurregel)getBusinessObject(rs);
	   }finally {
	  	 // rs stays null when getResultSet threw, and in the no-row case getResultSet has already
	  	 // closed its own result set. A failure while closing is logged and swallowed, so it
	  	 // cannot replace the returned object or the original exception.
	  	 if (rs != null) {
	  		 try {
	  			 rs.close();
	  		 }catch(Exception e) { 
	  			 Log.error(e.getMessage());
	  		 }
	  	 }        
	   }      
   }

   /**
    * Selects all columns of the row that matches the three key parts and returns the result set
    * positioned on that row; the caller owns it and closes it, as findByPrimaryKey does.
    */
   public ResultSet getResultSet(HistorieFactuurregelPK key) throws Exception {
	  ResultSet rs = null;
      // Statement key for the prepared SELECT; the SQL text is built once per connection and
      // reused afterwards.
      String pskey = "nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel.findByPrimaryKey1";
      ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
      provider.getDBMapping();
      DBConnection dbc = provider.getConnection();
      try {
         PreparedStatement prep = dbc.getPreparedStatement(pskey);
         if (prep == null) {
            prep = dbc.getPreparedStatement(pskey, " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) 
                  + " WHERE " 
                   +  pmd.getFieldName("adm_AdministratieNummer",provider)+ "=?" + " AND "
                   + pmd.getFieldName("hst_fNummer",provider)+ "=?" + " AND "
                   + pmd.getFieldName("hst_rRglNummer",provider)+ "=?");
            
         }
         // The bind order matches the WHERE clause: administratienummer, fNummer, rRglNummer.
         prep.setString(1,key.getAdmAdministratieNummer());prep.setString(2,key.getHstFNummer());prep.setString(3,key.getHstRRglNummer());
         
         prep.executeQuery();
         
         rs = prep.getResultSet();
         // When no row matches, the result set is closed here before FinderException is thrown,
         // because the caller never receives it and so cannot close it.
         if (!rs.next()) { rs.close(); throw new FinderException("Key not found"); }
             
      }catch(SQLException e) {
    	 // Same logging rule as removeByPrimaryKey: only SQL errors that are not JSQLException are
    	 // logged, and all of them are rethrown.
    	 if (!((Object) e instanceof JSQLException))
        	 Log.error(e.getMessage());
         throw e;
      }finally {  	 
         provider.returnConnection(dbc);
      }
      // On success, the cursor stands on the matching row.
      return rs;
      
   }
   
   public HistorieFactuurregel getCachedObjectByPrimaryKey(HistorieFactuurregelPK key) throws java.lang.Exception
   {
	   // Without a cache, the method reports a miss, so callers go on to the database.
	   Cache cache = DBPersistenceManager.getCache();  
	   if (cache == null) return null;
	   // The cache key is a fixed prefix, then the database id, then the three key parts, each
	   // after a "|", in the order administratienummer, fNummer, rRglNummer. getBusinessObject
	   // builds the same string from the result-set columns, so both must keep this exact prefix
	   // and order or lookups will miss the cache.
	   Object o = cache.get(new String("-273556265_"+ dbd.getDBId()+ "|" +key.getAdmAdministratieNummer()+ "|" +key.getHstFNummer()+ "|" +key.getHstRRglNummer()));
	   // A null entry means not cached; anything found is cast to HistorieFactuurregel.
	   if (o == null) return null;
	   return (HistorieFactuurregel)o;
   }   
   
   /**
    * Looked up from DBPersistenceManager for this manager's DBData on every call rather than kept
    * in a field.
    */
   public ConnectionProvider getConnectionProvider() throws Exception
   {
      return DBPersistenceManager.getConnectionProvider(dbd);
   }
      
   /**
    * Exposes the same metadata instance that builds this class's SQL, for use by generic query
    * code.
    */
   public nl.quarara.jsql.sql.PersistenceMetaData getPersistenceMetaData()
   {
      return pmd;
   }
   
   /** Perform a generalUpdate with the given WHERE clause. Executes the statement with
    * executeUpdate and returns the number of updated records.*/
    
   public int generalUpdate(String setClause,String whereClause) throws Exception { 

  	  // The set clause and where clause are joined as setClause + " WHERE " + whereClause, and the
  	  // combined text goes through translateObjectQuery once, with the metadata and provider. For
  	  // example, "x=0" and "y=1" become the single input "x=0 WHERE y=1", which is then placed
  	  // after "UPDATE <prefix><table> SET ".
  	  ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
  	  provider.getDBMapping();
  	  DBConnection dbc = provider.getConnection();
  	  try {
  		  // needs translating
  		  String update = "UPDATE " +  provider.getPrefix() + pmd.getTableName(provider) + " SET " + 
  		  QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause,pmd,provider) ;
  		  // The SQL runs as a plain statement rather than a prepared one, so any values must
  		  // already be inside the clauses; the driver's count of updated rows is returned.
  		  return dbc.executeUpdate(update);
  	  }catch(SQLException e) {
  		  // Unlike the key-based methods, this logs every SQLException before rethrowing it.
  		  Log.error(e.getMessage());
  		  throw e;
  	  }finally {  	 
  		  // The connection goes back to the provider on both success and failure.
  		  provider.returnConnection(dbc);
  	  }
    }
    
   /** generalDelete executes the given delete statement with the given WHERE clause.*/
    
   public int generalDelete(String whereClause) throws Exception { 
  	  
  	  // Only the where clause is translated; the prefix and table name come from the metadata, as
  	  // in the other statements, and the translated text is always appended after "WHERE ".
  	  ConnectionProvider provider = (ConnectionProvider)getConnectionProvider();
  	  provider.getDBMapping();
  	  DBConnection dbc = provider.getConnection();
  	  try {
  		  // needs translating
  		  String delete = "DELETE FROM " +  provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + 
  		  QueryTranslator.translateObjectQuery(whereClause,pmd,provider) ;
  		  // Returns the driver's count of deleted rows.
  		  return dbc.executeUpdate(delete);                   
  	  }catch(SQLException e) {
  		  Log.error(e.getMessage());
  		  throw e;
  	  }finally {  	 
  		  provider.returnConnection(dbc);
  	  }
    }      

    public HistorieFactuurregel getFirstObject(Query query) throws Exception
    {
   	 // A null query is replaced by a fresh QueryFactory.create() query.
   	 if (query == null) query = QueryFactory.create();	 
   	 // The caller's limit is saved and forced to 1, so at most one object is requested. The
   	 // finally block restores it, so the query object passed in keeps its original limit even if
   	 // execute throws.
   	 int prevMax = query.getMaxObjects();
   	 query.setMaxObjects(1);
   	 try {
   		 // Mode 0 is the form this class casts to a single HistorieFactuurregel; the other public
   		 // query methods pass -1 to -5 and cast the result to Collection, ListIterator, Document,
   		 // DocumentFragment and ArrayList in turn.
   		 return(HistorieFactuurregel)((QueryImplementation)query).execute(this,(short)0);	 
   	 }catch(Exception e) {
   		 throw e;
   	 }finally {
   		query.setMaxObjects(prevMax);
   	 }
    }
    /**
     * Runs the query in mode -1 and returns the result as a Collection. A null query is replaced
     * by a factory query built with this manager and the arguments null, null and 1000; the
     * ListIterator and XML variants below use the same default.
     */
    public Collection getCollection(Query query) throws Exception
   {
   	 Object query1 =  query;
   	 if (query1 == null)
   	     query1 = QueryFactory.create(this,null,null,1000);
   	 QueryImplementation queryImpl = (QueryImplementation)query1;
      return (Collection)queryImpl.execute(this,(short)-1);	 
   }
   /**
    * Same as getCollection(Query), but mode -2 returns a ListIterator.
    */
   public ListIterator getListIterator(Query query) throws Exception
   {
   	 Object query1 =  query;
   	 if (query1 == null)
   	     query1 = QueryFactory.create(this,null,null,1000);
   	 QueryImplementation queryImpl = (QueryImplementation)query1;
      return (ListIterator)queryImpl.execute(this,(short)-2);	 
   }

   /**
    * Mode -3 returns a DOM Document of the matching rows.
    */
   public org.w3c.dom.Document getDocument(Query query) throws Exception
   {
   	 Object query1 =  query;
   	 if (query1 == null)
   	     query1 = QueryFactory.create(this,null,null,1000);
   	 QueryImplementation queryImpl = (QueryImplementation)query1;
      return (org.w3c.dom.Document)queryImpl.execute(this,(short)-3);	 
   }
   /**
    * Mode -4 returns a DocumentFragment.
    */
   public DocumentFragment getDocumentFragment(Query query) throws Exception
   {
   	 Object query1 =  query;
   	 if (query1 == null)
   	     query1 = QueryFactory.create(this,null,null,1000);
   	 QueryImplementation queryImpl = (QueryImplementation)query1;
      return (DocumentFragment)queryImpl.execute(this,(short)-4);	 
   }
   /**
    * Mode -5 returns an ArrayList of DocumentFragments.
    */
   public java.util.ArrayList getDocumentFragmentArrayList(Query query) throws Exception
   {
   	 Object query1 =  query;
   	 if (query1 == null)
   	     query1 = QueryFactory.create(this,null,null,1000);
   	 QueryImplementation queryImpl = (QueryImplementation)query1;
      return (java.util.ArrayList)queryImpl.execute(this,(short)-5);	 
   }
   /**Get a List of Objects from a ResultSet, caching is used if possible**/   
   protected Collection getCollection(ResultSet rs) throws Exception
   {
      // Each row goes through getBusinessObject, so a row whose key is already cached adds the
      // cached instance instead of a new one; the list keeps result-set order and is empty when
      // there are no rows.
      ArrayListImpl impl = new ArrayListImpl();
      Object o;
      while(rs.next()) {
         o=getBusinessObject(rs);
         impl.add(o);
      }
      return (Collection)impl;
   }

   /**
    * Builds a new Document with root "data" and appends one "historiefactuurregel" child per row;
    * for example, two rows give a data element holding two such children.
    */
   protected org.w3c.dom.Document getDocument(java.sql.ResultSet resultSet) throws Exception
   {
   	  org.w3c.dom.Document document=domImplementation.createDocument("","data",null);
   	  org.w3c.dom.Element root=document.getDocumentElement();
   	  collectResultElements(resultSet,root,getConnectionProvider());
   	  return document;
   }
   
   /**
    * A new document is created only to own the fragment; the rows are added to the fragment, not
    * under that document's "data" root.
    */
   protected org.w3c.dom.DocumentFragment getDocumentFragment(java.sql.ResultSet resultSet) throws Exception
   {
   	  org.w3c.dom.Document document=domImplementation.createDocument("","data",null);
   	  org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
   	  collectResultElements(resultSet,documentFragment,getConnectionProvider());
   	  return documentFragment;
   }
   
   /**
    * Unlike getDocumentFragment, each row gets its own fragment holding one "historiefactuurregel"
    * element. All fragments share one owner document, and the list is empty when the result set
    * has no rows.
    */
   protected java.util.ArrayList getDocumentFragmentArrayList(java.sql.ResultSet resultSet) throws Exception
   {
	  ConnectionProvider provider = getConnectionProvider();
   	  org.w3c.dom.Document document=domImplementation.createDocument("","data",null);
   	  Node rec;
   	  ArrayListImpl impl = new ArrayListImpl();
   	  while(resultSet.next()) { 	  	 
   	  	 DocumentFragment documentFragment = document.createDocumentFragment();
   		 rec=documentFragment.appendChild(document.createElement("historiefactuurregel")); 
   		 // Calls the static helper through its fully qualified name; this is the same per-field
   		 // export that collectResultElements uses.
   		 nl.braravel.fak.verzorgingsgebied.db.impl.HistorieFactuurregelManager_Impl.addBOFieldsToElement(resultSet,rec,provider);
   		 impl.add(documentFragment);
   	  }
   	  return impl;
   }

   /**
    * Reads the whole result set up front, through getBusinessObject, so cached instances are
    * reused.
    */
   protected ListIterator getListIterator(ResultSet rs) throws Exception
   {
      ListIteratorImpl impl = new ListIteratorImpl();
      while(rs.next()) {
         impl.add(getBusinessObject(rs));
      }
      // After filling, the position is reset to the start, so the first next() returns the first
      // row's object.
      impl.pointer=0;
      return (ListIterator)impl;
   }
      
   /**
    * Returns the cached object for the current row when the cache holds one; otherwise it builds a
    * new object from the row and returns whatever DBPersistenceManager.cache gives back for it.
    */
   protected Object getBusinessObject(java.sql.ResultSet rs)throws java.lang.Exception
   {
	   Cache cache = DBPersistenceManager.getCache();  
	   if (cache != null) {
		   
		   ConnectionProvider provider = getConnectionProvider();
		   // This must be the same string that getCachedObjectByPrimaryKey builds: the prefix, the
		   // DBId, then the three key columns in the same order, separated by "|". The columns are
		   // read with getObject and concatenated, so a column holding "F1" yields the same text
		   // as a key part "F1", while a null column becomes "null".
		   Object o = cache.get(new String("-273556265_"+ dbd.getDBId()+ "|" +rs.getObject(pmd.getFieldName("adm_AdministratieNummer",provider))+ "|" +rs.getObject(pmd.getFieldName("hst_fNummer",provider))+ "|" +rs.getObject(pmd.getFieldName("hst_rRglNummer",provider))));
		   if (o != null) return o;
	   }
	   // On a miss, or when no cache is configured, the new object built from the current row is
	   // passed through DBPersistenceManager.cache, and that call's return value is the result.
	   return DBPersistenceManager.cache(createBusinessObject(rs));
   }
   
   private Object createBusinessObject(java.sql.ResultSet rs)throws java.lang.Exception
   {
         // The new object reads its values from the row the result set is positioned on, so the
         // caller must have called next() first.
         return new HistorieFactuurregel_Impl(dbd,rs);         
   }
   
   private void collectResultElements(java.sql.ResultSet rs,org.w3c.dom.Node root,ConnectionProvider provider) throws Exception
   {
      // Elements are created through the root's owner document so they can be appended to root,
      // whether root is a document element or a fragment.
      org.w3c.dom.Document doc=root.getOwnerDocument();
      org.w3c.dom.Node rec;
      // Adds one "historiefactuurregel" element per row, in result-set order, and consumes the
      // result set to its end.
      while(rs.next()) {
         rec=root.appendChild(doc.createElement("historiefactuurregel"));
         addBOFieldsToElement(rs,rec,provider);
      }
   }
   

    /**
     * Appends one child element per non-empty column of the current row, named after the
     * lowercased logical column name. Text columns are read with getString, trimmed and wrapped in
     * CDATA; numeric columns are read with getObject or getBigDecimal, turned into text with
     * String.valueOf, and added as a plain text node. Null or blank values add no element, so a
     * missing element means empty.
     */
    public static void addBOFieldsToElement(java.sql.ResultSet rs,org.w3c.dom.Node rec,ConnectionProvider provider) throws Exception
	{
		provider.getDBMapping();
		org.w3c.dom.Document doc=rec.getOwnerDocument();
		
		Object o = null;
		String s = null;
					// Elements appear in this fixed sequence, not in table column order; each
					// assignment to s reads and trims the value before its length is tested.
					if (( s=rs.getString(pmd.getFieldName("hst_rBoekjaarT_m",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rboekjaart_m")).appendChild(doc.createCDATASection(s));
						// The percentage is read as a BigDecimal, so its scale survives
						// String.valueOf: a value with scale 2 such as 21.00 is written as
						// "21.00". A numeric zero still adds an element, because only null or
						// empty text is skipped.
						if (( o=rs.getBigDecimal(pmd.getFieldName("hst_rBTWPercentage_atr_",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rbtwpercentage_atr_")).appendChild(doc.createTextNode(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rWerksoort",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rwerksoort")).appendChild(doc.createCDATASection(s));
						// Prices and amounts go through getObject, so their text is whatever the
						// driver's returned object type prints.
						if (( o=rs.getObject(pmd.getFieldName("hst_rPrijs",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rprijs")).appendChild(doc.createTextNode(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rAantalDec_Aantal",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_raantaldec_aantal")).appendChild(doc.createTextNode(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rPeriodeverdeling",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rperiodeverdeling")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rIndividueel1",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rindividueel1")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rOmschrijvingKopp_",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_romschrijvingkopp_")).appendChild(doc.createCDATASection(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rBedrag",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rbedrag")).appendChild(doc.createTextNode(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rPeriodeT_m",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rperiodet_m")).appendChild(doc.createTextNode(s));
						// Example: "  Huur  " in this column becomes a hst_romschrijving1 element
						// holding CDATA "Huur", while a value of only spaces adds nothing.
						if (( s=rs.getString(pmd.getFieldName("hst_rOmschrijving1",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_romschrijving1")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rG-rekeningJ_n",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rg-rekeningj_n")).appendChild(doc.createCDATASection(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rPrijsPer",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rprijsper")).appendChild(doc.createTextNode(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rIndividueel4",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rindividueel4")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rMutatieIndiv_8",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rmutatieindiv_8")).appendChild(doc.createCDATASection(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rMutatieIndiv_1",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rmutatieindiv_1")).appendChild(doc.createTextNode(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rMutatieIndiv_5",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rmutatieindiv_5")).appendChild(doc.createCDATASection(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rMutatieIndiv_2",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rmutatieindiv_2")).appendChild(doc.createTextNode(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rDatum",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rdatum")).appendChild(doc.createTextNode(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rIndividueel2",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rindividueel2")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rSubproject",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rsubproject")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rKort_ber_Wijze",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rkort_ber_wijze")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rBoekjaarTot",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rboekjaartot")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rKostendrager",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rkostendrager")).appendChild(doc.createCDATASection(s));
						// The key columns rRglNummer, fNummer and administratienummer are exported
						// as ordinary CDATA elements too, so each row element carries its full
						// key.
						if (( s=rs.getString(pmd.getFieldName("hst_rRglNummer",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rrglnummer")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rFACMut_Ind_",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rfacmut_ind_")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rBTWToerekening",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rbtwtoerekening")).appendChild(doc.createCDATASection(s));
						if (( o=rs.getBigDecimal(pmd.getFieldName("hst_rKortingspercentage",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rkortingspercentage")).appendChild(doc.createTextNode(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rPrestatie",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rprestatie")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rRekening",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rrekening")).appendChild(doc.createCDATASection(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rAfwPeriode",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rafwperiode")).appendChild(doc.createTextNode(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rSoortRegel",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rsoortregel")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rStatistiek3",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rstatistiek3")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rEenheid",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_reenheid")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rIndividueel3",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rindividueel3")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rHoofdproject",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rhoofdproject")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rIndividueel5",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rindividueel5")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rMedewerker",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rmedewerker")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rTermijnkode_atr_",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rtermijnkode_atr_")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rDossiernummer",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rdossiernummer")).appendChild(doc.createCDATASection(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rAantal",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_raantal")).appendChild(doc.createTextNode(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rKorrektiekodeD_C",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rkorrektiekoded_c")).appendChild(doc.createCDATASection(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rBTWBedrag",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rbtwbedrag")).appendChild(doc.createTextNode(s));
						if (( s=rs.getString(pmd.getFieldName("hst_fNummer",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_fnummer")).appendChild(doc.createCDATASection(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rPeriodeTot",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rperiodetot")).appendChild(doc.createTextNode(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rOmschrijving2",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_romschrijving2")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rAfwAdministratie",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rafwadministratie")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rMutatieIndiv_4",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rmutatieindiv_4")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rAktiviteit",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_raktiviteit")).appendChild(doc.createCDATASection(s));
						// Like the other key columns, administratienummer is trimmed here, so a
						// space-padded key appears in the XML without padding.
						if (( s=rs.getString(pmd.getFieldName("adm_AdministratieNummer",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("adm_administratienummer")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rToerekeningKorting",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rtoerekeningkorting")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rMutatieIndiv_7",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rmutatieindiv_7")).appendChild(doc.createCDATASection(s));
						if (( o=rs.getObject(pmd.getFieldName("hst_rBerekendBedrag",provider)) )!=null && (s=String.valueOf(o).trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rberekendbedrag")).appendChild(doc.createTextNode(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rAfwBoekjaar",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rafwboekjaar")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rArtikelnummer",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rartikelnummer")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rMutatieIndiv_3",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rmutatieindiv_3")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rKostenplaats",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rkostenplaats")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rTekstregelJ_n",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rtekstregelj_n")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rMutatieIndiv_6",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_rmutatieindiv_6")).appendChild(doc.createCDATASection(s));
						if (( s=rs.getString(pmd.getFieldName("hst_rOmschrijvingLang",provider)) )!=null && (s=s.trim()).length()>0) 
			 rec.appendChild(doc.createElement("hst_romschrijvinglang")).appendChild(doc.createCDATASection(s));
											
	}
 	/**
 	 * Returns a new query bound to this manager, the kind of object the getX(Query) methods cast
 	 * to QueryImplementation and execute.
 	 */
 	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}
	/**
	 * Logical key names in the order administratienummer, fNummer, rRglNummer, the same order used
	 * for statement parameters and cache-key parts; the array is shared, so callers must not
	 * modify it.
	 */
	static final String[] keys = new String[]{"admAdministratieNummer","hstFNummer","hstRRglNummer"};
	public String[] getKeyNames() {
		return keys;
	}
	/**
	 * Attribute metadata for generic code, with one FieldMetaImpl per stored field. Each entry
	 * gives the logical name, three more strings (the last two ending in -short and -long), a type
	 * label, a Java type, two numeric arguments, then flags. Entries labelled "number" use long or
	 * int, and those labelled "decimal" use BigDecimal. The key entries hstFNummer and
	 * admAdministratieNummer pass empty strings where the others pass "false" and "mixed".
	 */
	static final AttributeMeta[] attributes = new AttributeMeta[] {
				new FieldMetaImpl(
				"hstRBoekjaarTM",
				"hstRBoekjaarTM",
				"hstRBoekjaarTM-short",
				"hstRBoekjaarTM-long",
				"text",
				java.lang.String.class,
				4,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRBTWPercentageAtr",
				"hstRBTWPercentageAtr",
				"hstRBTWPercentageAtr-short",
				"hstRBTWPercentageAtr-long",
				"decimal",
				java.math.BigDecimal.class,
				5,
				2,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRWerksoort",
				"hstRWerksoort",
				"hstRWerksoort-short",
				"hstRWerksoort-long",
				"text",
				java.lang.String.class,
				8,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRPrijs",
				"hstRPrijs",
				"hstRPrijs-short",
				"hstRPrijs-long",
				"number",
				long.class,
				15,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRAantalDecAantal",
				"hstRAantalDecAantal",
				"hstRAantalDecAantal-short",
				"hstRAantalDecAantal-long",
				"number",
				int.class,
				2,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRPeriodeverdeling",
				"hstRPeriodeverdeling",
				"hstRPeriodeverdeling-short",
				"hstRPeriodeverdeling-long",
				"text",
				java.lang.String.class,
				6,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRIndividueel1",
				"hstRIndividueel1",
				"hstRIndividueel1-short",
				"hstRIndividueel1-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstROmschrijvingKopp",
				"hstROmschrijvingKopp",
				"hstROmschrijvingKopp-short",
				"hstROmschrijvingKopp-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRBedrag",
				"hstRBedrag",
				"hstRBedrag-short",
				"hstRBedrag-long",
				"number",
				long.class,
				15,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRPeriodeTM",
				"hstRPeriodeTM",
				"hstRPeriodeTM-short",
				"hstRPeriodeTM-long",
				"number",
				int.class,
				2,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstROmschrijving1",
				"hstROmschrijving1",
				"hstROmschrijving1-short",
				"hstROmschrijving1-long",
				"text",
				java.lang.String.class,
				30,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRGRekeningJN",
				"hstRGRekeningJN",
				"hstRGRekeningJN-short",
				"hstRGRekeningJN-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRPrijsPer",
				"hstRPrijsPer",
				"hstRPrijsPer-short",
				"hstRPrijsPer-long",
				"number",
				int.class,
				5,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRIndividueel4",
				"hstRIndividueel4",
				"hstRIndividueel4-short",
				"hstRIndividueel4-long",
				"text",
				java.lang.String.class,
				7,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRMutatieIndiv8",
				"hstRMutatieIndiv8",
				"hstRMutatieIndiv8-short",
				"hstRMutatieIndiv8-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRMutatieIndiv1",
				"hstRMutatieIndiv1",
				"hstRMutatieIndiv1-short",
				"hstRMutatieIndiv1-long",
				"number",
				long.class,
				15,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRMutatieIndiv5",
				"hstRMutatieIndiv5",
				"hstRMutatieIndiv5-short",
				"hstRMutatieIndiv5-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRMutatieIndiv2",
				"hstRMutatieIndiv2",
				"hstRMutatieIndiv2-short",
				"hstRMutatieIndiv2-long",
				"number",
				long.class,
				15,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRDatum",
				"hstRDatum",
				"hstRDatum-short",
				"hstRDatum-long",
				"number",
				int.class,
				7,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRIndividueel2",
				"hstRIndividueel2",
				"hstRIndividueel2-short",
				"hstRIndividueel2-long",
				"text",
				java.lang.String.class,
				3,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRSubproject",
				"hstRSubproject",
				"hstRSubproject-short",
				"hstRSubproject-long",
				"text",
				java.lang.String.class,
				14,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRKortBerWijze",
				"hstRKortBerWijze",
				"hstRKortBerWijze-short",
				"hstRKortBerWijze-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRBoekjaarTot",
				"hstRBoekjaarTot",
				"hstRBoekjaarTot-short",
				"hstRBoekjaarTot-long",
				"text",
				java.lang.String.class,
				4,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRKostendrager",
				"hstRKostendrager",
				"hstRKostendrager-short",
				"hstRKostendrager-long",
				"text",
				java.lang.String.class,
				9,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRRglNummer",
				"hstRRglNummer",
				"hstRRglNummer-short",
				"hstRRglNummer-long",
				"text",
				java.lang.String.class,
				5,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRFACMutInd",
				"hstRFACMutInd",
				"hstRFACMutInd-short",
				"hstRFACMutInd-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRBTWToerekening",
				"hstRBTWToerekening",
				"hstRBTWToerekening-short",
				"hstRBTWToerekening-long",
				"text",
				java.lang.String.class,
				6,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRKortingspercentage",
				"hstRKortingspercentage",
				"hstRKortingspercentage-short",
				"hstRKortingspercentage-long",
				"decimal",
				java.math.BigDecimal.class,
				5,
				2,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRPrestatie",
				"hstRPrestatie",
				"hstRPrestatie-short",
				"hstRPrestatie-long",
				"text",
				java.lang.String.class,
				9,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRRekening",
				"hstRRekening",
				"hstRRekening-short",
				"hstRRekening-long",
				"text",
				java.lang.String.class,
				9,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRAfwPeriode",
				"hstRAfwPeriode",
				"hstRAfwPeriode-short",
				"hstRAfwPeriode-long",
				"number",
				int.class,
				2,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRSoortRegel",
				"hstRSoortRegel",
				"hstRSoortRegel-short",
				"hstRSoortRegel-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRStatistiek3",
				"hstRStatitiek3",
				"hstRStatitiek3-short",
				"hstRStatitiek3-long",
				"text",
				java.lang.String.class,
				9,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstREenheid",
				"hstREenheid",
				"hstREenheid-short",
				"hstREenheid-long",
				"text",
				java.lang.String.class,
				6,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRIndividueel3",
				"hstRIndividueel3",
				"hstRIndividueel3-short",
				"hstRIndividueel3-long",
				"text",
				java.lang.String.class,
				5,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRHoofdproject",
				"hstRHoofdproject",
				"hstRHoofdproject-short",
				"hstRHoofdproject-long",
				"text",
				java.lang.String.class,
				14,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRIndividueel5",
				"hstRIndividueel5",
				"hstRIndividueel5-short",
				"hstRIndividueel5-long",
				"text",
				java.lang.String.class,
				9,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRMedewerker",
				"hstRMedewerker",
				"hstRMedewerker-short",
				"hstRMedewerker-long",
				"text",
				java.lang.String.class,
				8,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRTermijnkodeAtr",
				"hstRTermijnkodeAtr",
				"hstRTermijnkodeAtr-short",
				"hstRTermijnkodeAtr-long",
				"text",
				java.lang.String.class,
				6,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRDossiernummer",
				"hstRDossiernummer",
				"hstRDossiernummer-short",
				"hstRDossiernummer-long",
				"text",
				java.lang.String.class,
				9,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRAantal",
				"hstRAantal",
				"hstRAantal-short",
				"hstRAantal-long",
				"number",
				long.class,
				15,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRKorrektiekodeDC",
				"hstRKorrektiekodeDC",
				"hstRKorrektiekodeDC-short",
				"hstRKorrektiekodeDC-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRBTWBedrag",
				"hstRBTWBedrag",
				"hstRBTWBedrag-short",
				"hstRBTWBedrag-long",
				"number",
				long.class,
				15,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstFNummer",
				"hstFNummer",
				"hstFNummer-short",
				"hstFNummer-long",
				"text",
				java.lang.String.class,
				9,
				0,
		   	     null,
			
				"false",
				"false",
				"",
				"", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRPeriodeTot",
				"hstRPeriodeTot",
				"hstRPeriodeTot-short",
				"hstRPeriodeTot-long",
				"number",
				int.class,
				2,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstROmschrijving2",
				"hstROmschrijving2",
				"hstROmschrijving2-short",
				"hstROmschrijving2-long",
				"text",
				java.lang.String.class,
				30,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRAfwAdministratie",
				"hstRAfwAdministratie",
				"hstRAfwAdministratie-short",
				"hstRAfwAdministratie-long",
				"text",
				java.lang.String.class,
				5,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRMutatieIndiv4",
				"hstRMutatieIndiv4",
				"hstRMutatieIndiv4-short",
				"hstRMutatieIndiv4-long",
				"text",
				java.lang.String.class,
				15,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRAktiviteit",
				"hstRAktiviteit",
				"hstRAktiviteit-short",
				"hstRAktiviteit-long",
				"text",
				java.lang.String.class,
				9,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"admAdministratieNummer",
				"admAdministratieNummer",
				"admAdministratieNummer-short",
				"admAdministratieNummer-long",
				"text",
				java.lang.String.class,
				5,
				0,
		   	     null,
			
				"false",
				"false",
				"",
				"", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRToerekeningKorting",
				"hstRToerekeningKorting",
				"hstRToerekeningKorting-short",
				"hstRToerekeningKorting-long",
				"text",
				java.lang.String.class,
				6,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRMutatieIndiv7",
				"hstRMutatieIndiv7",
				"hstRMutatieIndiv7-short",
				"hstRMutatieIndiv7-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRBerekendBedrag",
				"hstRBerekendBedrag",
				"hstRBerekendBedrag-short",
				"hstRBerekendBedrag-long",
				"number",
				long.class,
				15,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRAfwBoekjaar",
				"hstRAfwBoekjaar",
				"hstRAfwBoekjaar-short",
				"hstRAfwBoekjaar-long",
				"text",
				java.lang.String.class,
				4,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRArtikelnummer",
				"hstRArtikelnummer",
				"hstRArtikelnummer-short",
				"hstRArtikelnummer-long",
				"text",
				java.lang.String.class,
				15,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRMutatieIndiv3",
				"hstRMutatieIndiv3",
				"hstRMutatieIndiv3-short",
				"hstRMutatieIndiv3-long",
				"text",
				java.lang.String.class,
				15,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRKostenplaats",
				"hstRKostenplaats",
				"hstRKostenplaats-short",
				"hstRKostenplaats-long",
				"text",
				java.lang.String.class,
				9,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRTekstregelJN",
				"hstRTekstregelJN",
				"hstRTekstregelJN-short",
				"hstRTekstregelJN-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstRMutatieIndiv6",
				"hstRMutatieIndiv6",
				"hstRMutatieIndiv6-short",
				"hstRMutatieIndiv6-long",
				"text",
				java.lang.String.class,
				1,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
				new FieldMetaImpl(
				"hstROmschrijvingLang",
				"hstROmschrijvingLang",
				"hstROmschrijvingLang-short",
				"hstROmschrijvingLang-long",
				"text",
				java.lang.String.class,
				100,
				0,
		   	     null,
			
				"false",
				"false",
				"false",
				"mixed", 
				false, false, null, null)
				,
		
	};
	/**
	 * Returns the shared array itself, not a copy.
	 */
	public AttributeMeta[] getAttributes() {
		return attributes;
	}
	public Class getClassType() {
		return HistorieFactuurregel.class;
	}
	/**
	 * The rRglNummer key part serves as both the name field and the description field.
	 */
	public String getNameField() {
		return "hstRRglNummer";
	}
	public String getDescriptionField() {
		return "hstRRglNummer";
	}
	/**
	 * The text keys follow the pattern base, base-short and base-description.
	 */
	public String getTextKey() {
		return "historie-factuurregel";
	}
	public String getTextKeyShort() {
		return "historie-factuurregel-short";
	}
	public String getTextKeyDescription() {
		return "historie-factuurregel-description";
	}
	/**
	 * Searches attributes linearly by exact, case-sensitive name and returns the first match, or
	 * null when nothing matches or name is null. For example, "hstRPrijs" returns the long-typed
	 * price entry, while the XML element name "hst_rprijs" returns null.
	 */
	public AttributeMeta getAttribute(String name) {
		if (attributes == null || name == null) return null;
		for(int i=0;i<attributes.length;i++) {
			if (name.equals(attributes[i].getName()))			
				return attributes[i];
		}	
		return null;
	}

}
