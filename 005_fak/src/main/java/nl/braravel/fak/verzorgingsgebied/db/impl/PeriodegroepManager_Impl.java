/*
 * Stores and loads Periodegroep rows, keyed by a string code, for one DBData at a time, and
 * returns them as objects, iterators or DOM XML. Lookups check the shared DBPersistenceManager
 * cache first and run a prepared SELECT only on a miss. Objects built from result rows go back
 * through the cache, so each key maps to one cached instance. Every database method takes a
 * connection from the ConnectionProvider for this manager's DBData and returns it in a finally
 * block. The query methods hand a Query to QueryImplementation.execute with a negative or zero
 * mode code and cast the result to the form they promise.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.Periodegroep;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepManager;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PeriodegroepManager_Impl extends BusinessObjectManager implements PeriodegroepManager {
   /**
    * Application name used to look up the default DBData when the caller supplies none.
    */
   private final static String APPLICATION = "verzorgingsgebied";
   private static org.w3c.dom.DOMImplementation domImplementation = nl.quarara.jsql.DBConfig.getDOMImplementation();
   private static nl.quarara.jsql.sql.AttributeAccessor generalAccessor = new nl.quarara.jsql.sql.AttributeAccessor();
   private static boolean verbose = nl.quarara.jeelog.Log.debug();
   /**
    * Shared metadata that turns attribute names such as "periodegroepCode" into the table and
    * column names for a given provider; every instance uses it.
    */
   private static nl.quarara.jsql.sql.PersistenceMetaData pmd = PersistenceMetaDataPeriodegroep.getInstance();
   /**
    * Registry of managers keyed by DBData, so DBData's equals and hashCode decide when two callers
    * share one manager.
    */
   private static java.util.Hashtable instances = new java.util.Hashtable();
   private DBData dbd;

   /**
    * Private, so instances come only from getInstance and end up in the registry.
    */
   private PeriodegroepManager_Impl(DBData dbData) {
      this.dbd = dbData;
   }
   public static PeriodegroepManager getInstance() {
      return getInstance(DBData.getDefaultDBData(APPLICATION));
   }

   /**
    * A null DBData is rejected at once; the first call for a DBData creates and registers a
    * manager, and later calls return that same one.
    */
   public static PeriodegroepManager getInstance(DBData dbd) {
      if (dbd == null) throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
      PeriodegroepManager_Impl inst = (PeriodegroepManager_Impl) instances.get(dbd);
      if (inst == null) {
         inst = new PeriodegroepManager_Impl(dbd);
         instances.put(dbd, inst);
      }
      return inst;
   }

   public DBData getDBData() {
      return dbd;
   }

   /**
     * Create a new Periodegroep from a data bean and store it.
     * @param bean the data to store
     */
   public Periodegroep create(PeriodegroepDataBean bean) throws Exception {
   
      // The bean's values go into a new object tied to this manager's DBData, and assureStorage
      // runs before the object is handed back.
      Periodegroep_Impl impl = new Periodegroep_Impl(dbd, bean);
      impl.assureStorage();
      return (Periodegroep) impl;
   }

   /**
     * Create a new Periodegroep.
     */
   public Periodegroep create(String _periodegroepCode) throws Exception 
   {
      Periodegroep_Impl obj = new Periodegroep_Impl(dbd, _periodegroepCode);
      obj.assureStorage();
      return obj;
   }
   
   private String getPK(ResultSet rs) throws Exception
   {
     ConnectionProvider provider = this.getConnectionProvider();
     provider.getDBMapping();
     String inst = rs.getString(pmd.getFieldName
           ("periodegroepCode", provider));
     return inst;
    }

   /**
    *get an existing Persistent Object or create a new one
    */
   public Periodegroep  findOrCreate(String _periodegroepCode) throws Exception 
   {
      
     // Only a FinderException, which getResultSet throws when no row has the key, leads to
     // creation; any other failure propagates unchanged.
     Periodegroep obj;
     try {
        obj =   findByPrimaryKey(_periodegroepCode);
     } 
     catch(FinderException e) {
        obj =   create(_periodegroepCode);
     }
    
     return obj;
    }
   
   public void add(PeriodegroepDataBean inst) throws Exception 
   {
      // The created object is discarded; callers that need it should call create directly.
      this.create(inst);
   }

   /**
      * Delete the Periodegroep
      */
   public void removeByPrimaryKey(String _periodegroepCode) throws Exception 
   {
   
      ConnectionProvider provider = this.getConnectionProvider();
      provider.getDBMapping();
      // The cached instance, possibly null, is fetched before deleting so it can be evicted
      // afterwards and, in an atomic transaction, passed to getConnectionForUpdate.
      Periodegroep cachedObject = (Periodegroep) getCachedObjectByPrimaryKey(_periodegroepCode);
      DBConnection dbc;
      if(provider instanceof AtomicDBTransaction)
      {
         dbc=((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
      } else
         dbc=provider.getConnection();
      // The statement is cached on the connection under this key, so the DELETE text is built only
      // the first time it is used on that connection.
      String pskey="nl.braravel.fak.verzorgingsgebied.db.Periodegroep.removeByPrimaryKey";
      try {
         PreparedStatement prep = dbc.getPreparedStatement(pskey);
         if (prep == null) {
            prep = dbc.getPreparedStatement(pskey,
               " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
               " WHERE " + pmd.getFieldName(
              "periodegroepCode", provider) + "=?"
               );
         }

         prep.setString(1, _periodegroepCode);
         int x = prep.executeUpdate();
         // Zero affected rows means no such key: a RemoveException is thrown and the cache is left
         // as it was.
         if(x==0)throw new RemoveException("Key not found");
         // Eviction happens only after the row is really gone, so a failed delete leaves the
         // cached object in place.
         if(cachedObject!=null)DBPersistenceManager.removeFromCache(cachedObject);
      }catch(SQLException e){ 
         // Library exceptions of type JSQLException are rethrown without logging; other SQL errors
         // are logged first and then rethrown.
         if(!((Object) e instanceof nl.quarara.jsql.exception.JSQLException))nl.quarara.jeelog.Log.error(e.getMessage()); throw e;
      } finally {
         // Runs on success and on every exception, so the connection always goes back to the
         // provider.
         provider.returnConnection(dbc);
      }

   }

    
    /**
     * Get an Periodegroep by primary key.
     */
   public Periodegroep findByPrimaryKey(String _periodegroepCode) throws Exception 
   {
   
      // A cache hit answers without touching the database.
      Periodegroep periodegroep = getCachedObjectByPrimaryKey(_periodegroepCode);
      if(periodegroep == null)
      {
         ResultSet rs = null;
         try
         {
         rs=getResultSet(_periodegroepCode);
         // getBusinessObject reads the row the cursor is already on and checks the cache again
         // with a key built from that row before making a new object.
         return (Periodegroep) getBusinessObject(rs);
         }finally
         {
            // Close failures are only logged, so they never replace the returned object or an
            // exception already in flight.
            if(rs!=null)try{rs.close();}catch(Exception e){nl.quarara.jeelog.Log.error(e.getMessage());}
         }
      } else {
         return periodegroep;
      }
  }
  
  // Returns a result set positioned on the row with the given key
  public ResultSet getResultSet(String _periodegroepCode) throws Exception 
   {
     ResultSet rs = null;

      // Separate statement key from the delete, so both prepared statements can be cached on the
      // same connection.
      String pskey="nl.braravel.fak.verzorgingsgebied.db.Periodegroep.findByPrimaryKey1";
      PreparedStatement prep = null;
      
      Object inst=null;
   
      ConnectionProvider provider = this.getConnectionProvider();
      provider.getDBMapping();
      DBConnection dbc = provider.getConnection();
      
      try {
         prep = dbc.getPreparedStatement(pskey);
         if (prep == null) {
            prep = dbc.getPreparedStatement(pskey,
               " SELECT *  FROM " + provider.getPrefix() +
               pmd.getTableName(provider) + " WHERE " +
               pmd.getFieldName(
             "periodegroepCode", provider) + "=?"
               );
         }
         prep.setString(1,_periodegroepCode);
         prep.executeQuery();
         rs=prep.getResultSet();
         // next() both tests that a row exists and moves the cursor onto it, so callers read the
         // current row without calling next themselves.
         if (!rs.next()) {
            try{rs.close();}catch(SQLException ce){nl.quarara.jeelog.Log.error(ce.getMessage());}
            // The result set is closed before throwing, because the caller gets no reference to it
            // on this path.
            throw new FinderException("Key not found");
         }
      }catch(SQLException e){ 
         if(!((Object) e instanceof nl.quarara.jsql.exception.JSQLException)) nl.quarara.jeelog.Log.error(e.getMessage()); throw e;
      } finally {
      
         provider.returnConnection(dbc);
         
      }
      return rs;
   }
   
    // Retrieve Object from cache
   public Periodegroep getCachedObjectByPrimaryKey(String _periodegroepCode) throws Exception 
   {
      Cache cache = DBPersistenceManager.getCache();
      // A null cache means caching is off; callers then treat every lookup as a miss and go to the
      // database.
      if (cache == null) return null;
      // The cache key is the fixed prefix, then the database id, "|" and the code.
      // getBusinessObject builds the same key from the result set, so the two must stay identical
      // or cached objects will not be found.
      Object o = cache.get(new String("1023925004_" + dbd.getDBId() + "|" + _periodegroepCode));
      return (Periodegroep) o;
   }

   public ConnectionProvider getConnectionProvider() throws Exception {
     return DBPersistenceManager.getConnectionProvider(dbd);
   }

   public PersistenceMetaData getPersistenceMetaData() {
     return pmd;
   }

   /*
    * Applies the set clause to all rows matching the where clause;
    * both clauses are translated from object attribute names to columns.
    */
   public int generalUpdate(String setClause, String whereClause) throws Exception {
      ConnectionProvider provider = this.getConnectionProvider();
      provider.getDBMapping();
      DBConnection dbc = provider.getConnection();
      try {
         // Both clauses are joined with " WHERE " and translated as one string, then prefixed with
         // the UPDATE and table name; the row count from executeUpdate is returned. Cached objects
         // are not changed here.
         String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
               + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
         return dbc.executeUpdate(update);
      } catch (SQLException e) {
         nl.quarara.jeelog.Log.error(e.getMessage());
         throw e;
      } finally {
         provider.returnConnection(dbc);
      }

   }

   /**
    * Deletes every row matching the translated where clause and returns the count; unlike
    * removeByPrimaryKey it evicts nothing from the cache and does not fail on zero rows.
    */
   public int generalDelete(String whereClause) throws Exception {
      ConnectionProvider provider = this.getConnectionProvider();
      provider.getDBMapping();
      DBConnection dbc = provider.getConnection();
      try {
         String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
               " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
         return dbc.executeUpdate(delete);
      } catch (SQLException e) {
         nl.quarara.jeelog.Log.error(e.getMessage());
         throw e;
      } finally {
         provider.returnConnection(dbc);
      }

   }

   // Queries

   public Periodegroep getFirstObject(Query query) throws Exception {
      // A null query becomes a fresh one; its object limit is forced to 1 for this call and
      // restored in finally, so a caller's query with limit 50 runs with 1 and is back at 50
      // afterwards, even if execute throws.
      if (query == null) query = QueryFactory.create();
      int prevMax = query.getMaxObjects();
      query.setMaxObjects(1);
      try {
         // Mode 0 is passed with a cast to a single Periodegroep.
         return (Periodegroep)((nl.quarara.jsql.impl.QueryImplementation) query).execute(this, (short) 0);
      } catch (Exception e) {
         throw e;
      } finally {
         query.setMaxObjects(prevMax);
      }
   }

   /**
    * Get the persistent business objects that satisfy a query.
    * A null query selects up to 1000 objects.
    *
    * @param query
    * @return Collection with the result
    */
   public Collection getCollection(Query query) throws Exception {
      Object o = query;
      // With no query, one is built for this manager with a limit of 1000; a non-null query must
      // be a QueryImplementation or the cast fails.
      if (o == null) o = QueryFactory.create(this, null, null, 1000);
      QueryImplementation queryImpl = (QueryImplementation) o;
      // Mode -1 is passed with a cast to Collection.
      return (Collection) queryImpl.execute(this, (short) -1);
   }

   /**
    * Get the persistent business objects that satisfy a query.
    * A null query selects up to 1000 objects.
    *
    * @param query
    * @return ListIterator with the result
    */
   public ListIterator getListIterator(Query query) throws Exception {
      Object o = query;
      // Same null handling as getCollection; mode -2 is passed with a cast to ListIterator.
      if (o == null) o = QueryFactory.create(this, null, null, 1000);
      QueryImplementation queryImpl = (QueryImplementation) o;
      return (ListIterator) queryImpl.execute(this, (short) -2);
   }

   /**
    * Get the persistent business objects that satisfy a query as XML.
    * A null query selects up to 1000 objects.
    *
    * @param query
    * @return Document with the result
    */
   public Document getDocument(Query query) throws Exception {
      Object o = query;
      // Mode -3 is passed with a cast to a whole DOM Document.
      if (o == null) o = QueryFactory.create(this, null, null, 1000);
      QueryImplementation queryImpl = (QueryImplementation) o;
      return (Document) queryImpl.execute(this, (short) -3);
   }

   /**
    * Get the persistent business objects that satisfy a query as XML.
    * A null query selects up to 1000 objects.
    *
    * @param query
    * @return DocumentFragment with the result
    */
   public DocumentFragment getDocumentFragment(Query query) throws Exception {
      Object o = query;
      // Mode -4 is passed with a cast to a DocumentFragment.
      if (o == null) o = QueryFactory.create(this, null, null, 1000);
      QueryImplementation queryImpl = (QueryImplementation) o;
      return (DocumentFragment) queryImpl.execute(this, (short) -4);
   }

   /**
    * Get the persistent business objects that satisfy a query,
    * one XML document fragment per object.
    * A null query selects up to 1000 objects.
    *
    * @param query
    * @return ArrayList with the result
    */
   public ArrayList getDocumentFragmentArrayList(Query query) throws Exception {
      Object o = query;
      // Mode -5 is passed with a cast to an ArrayList.
      if (o == null) o = QueryFactory.create(this, null, null, 1000);
      QueryImplementation queryImpl = (QueryImplementation) o;
      return (ArrayList) queryImpl.execute(this, (short) -5);
   }

   /**
    * Reads forward from the current cursor position; each row goes through getBusinessObject, so
    * rows already cached yield their existing instances.
    */
   protected Collection getCollection(ResultSet rs) throws Exception {
      ArrayList al = new ArrayListImpl();
      while (rs.next()) {
         al.add(getBusinessObject(rs));
      }
      return al;
   }

   protected Document getDocument(ResultSet resultSet) throws Exception {
      // The document's root element is named "data" and receives one "periodegroep" element per
      // remaining row.
      Document document = domImplementation.createDocument("", "data", null);
      Element root = document.getDocumentElement();
      this.collectResultElements(resultSet, root, this.getConnectionProvider());
      return document;
   }

   protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception {
      // A document is still needed as the fragment's owner; rows go into the fragment, not under
      // that document's root.
      Document document = domImplementation.createDocument("", "data", null);
      DocumentFragment documentFragment = document.createDocumentFragment();
      this.collectResultElements(resultSet, documentFragment, this.getConnectionProvider());
      return documentFragment;
   }

   /**
    * Each row gets its own fragment holding one "periodegroep" element, and all fragments share
    * one owner document.
    */
   protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception {
      ConnectionProvider provider = this.getConnectionProvider();
      Document document = domImplementation.createDocument("", "data", null);
      ArrayList al = new ArrayListImpl();

      while (resultSet.next()) {
         DocumentFragment documentFragment = document.createDocumentFragment();
         Node rec = documentFragment.appendChild(document.createElement("periodegroep"));
           PeriodegroepManager_Impl.addBOFieldsToElement(resultSet, rec, provider);
         al.add(documentFragment);
      }
      return al;
   }

   /**
    * Every remaining row is added first; the pointer is then set back to 0 after the adds.
    */
   protected ListIterator getListIterator(ResultSet rs) throws Exception {
      ListIteratorImpl lii = new ListIteratorImpl();
      while (rs.next()) {
         lii.add(getBusinessObject(rs));
      }
      lii.pointer = 0;
      return (ListIterator) lii;
   }

   /**
    * Checks the cache with the key taken from the current row, so a row already cached returns
    * that same instance instead of a second copy.
    */
   protected Object getBusinessObject(ResultSet rs) throws Exception {

   // first try the cache
      Cache cache = DBPersistenceManager.getCache();
      if (cache != null) {
         ConnectionProvider provider = this.getConnectionProvider();
         // This must build exactly the same key as getCachedObjectByPrimaryKey. For example, for
         // database id 7 and code "X1" both give "1023925004_7|X1".
         Object o = cache.get(new String("1023925004_" + dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName(
             "periodegroepCode", provider))));
         if (o != null) return o;
      }
      // On a miss the new object is built from the current row and passed to
      // DBPersistenceManager.cache, and whatever that call returns is the result.
      return DBPersistenceManager.cache(createBusinessObject(rs));
   }

   private Object createBusinessObject(ResultSet rs) throws Exception {
      return new Periodegroep_Impl(dbd, rs);
   }

   //Helpers

   private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception {

      // Taking the owner document from the node lets the same loop fill either a document's root
      // element or a DocumentFragment.
      Document doc = root.getOwnerDocument();

      Node rec;
      while (rs.next()) {
         rec = root.appendChild(doc.createElement("periodegroep"));
         PeriodegroepManager_Impl.addBOFieldsToElement(rs, rec, provider);
      }
   }

   /**
    * Appends one child element per column, named after the attribute in lower case, in the fixed
    * order of the checks below; null values and values blank after trimming are skipped. For
    * example, an omschrijving of "  Week  " becomes a per_gomschrijving element holding CDATA
    * "Week", while "   " adds nothing.
    */
   public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception {

      provider.getDBMapping();
      org.w3c.dom.Document doc = rec.getOwnerDocument();

      Object o = null;
      String s = null;

      // Columns read with getObject are turned into text with String.valueOf and written as plain
      // text nodes; the columns read with getString are written as CDATA sections.
      if ((o = rs.getObject(pmd.getFieldName("tim_Datum", provider))) != null &&
            (s = String.valueOf(o).trim()).length() > 0) {
         rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
      }
      if ((o = rs.getObject(pmd.getFieldName("per_gDdLaatsteVrijgave", provider))) != null &&
            (s = String.valueOf(o).trim()).length() > 0) {
         rec.appendChild(doc.createElement("per_gddlaatstevrijgave")).appendChild(doc.createTextNode(s));
      }
      if ((s = rs.getString(pmd.getFieldName("per_gFakt_verwijderen", provider))) != null &&
            (s = s.trim()).length() > 0) {
         rec.appendChild(doc.createElement("per_gfakt_verwijderen")).appendChild(doc.createCDATASection(s));
      }
      if ((s = rs.getString(pmd.getFieldName("tim_Gebruiker", provider))) != null &&
            (s = s.trim()).length() > 0) {
         rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));
      }
      if ((o = rs.getObject(pmd.getFieldName("per_gReferentieTeller", provider))) != null &&
            (s = String.valueOf(o).trim()).length() > 0) {
         rec.appendChild(doc.createElement("per_greferentieteller")).appendChild(doc.createTextNode(s));
      }
      if ((o = rs.getObject(pmd.getFieldName("tim_Tijd", provider))) != null &&
            (s = String.valueOf(o).trim()).length() > 0) {
         rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
      }
      // The key column is treated like any other text column, so a blank code would produce no
      // periodegroepcode element.
      if ((s = rs.getString(pmd.getFieldName("periodegroepCode", provider))) != null &&
            (s = s.trim()).length() > 0) {
         rec.appendChild(doc.createElement("periodegroepcode")).appendChild(doc.createCDATASection(s));
      }
      if ((s = rs.getString(pmd.getFieldName("tim_Werkstation", provider))) != null &&
            (s = s.trim()).length() > 0) {
         rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));
      }
      if ((s = rs.getString(pmd.getFieldName("per_gGbLaatsteVrijgave", provider))) != null &&
            (s = s.trim()).length() > 0) {
         rec.appendChild(doc.createElement("per_ggblaatstevrijgave")).appendChild(doc.createCDATASection(s));
      }
      if ((s = rs.getString(pmd.getFieldName("per_gOmschrijving", provider))) != null &&
            (s = s.trim()).length() > 0) {
         rec.appendChild(doc.createElement("per_gomschrijving")).appendChild(doc.createCDATASection(s));
      }
   }

   /**
     * Get a new executable query for Periodegroep.
     */
   public ExecutableQuery getExecutableQuery() {
     // Returns a new query bound to this manager, ready for the query methods above.
     return QueryFactory.create(this);
   }
   /**
    * The single primary key attribute, matching the name used for column lookups in the SQL above.
    */
   final static String keys[] =  {"periodegroepCode" };
   public String[] getKeyNames() {return keys;}
   /**
    * Metadata per attribute, each giving a name, a type label of "number" or "text" and a Java
    * class; these names have no underscores, unlike the names passed to pmd.getFieldName, so
    * getAttribute must be called with these.
    */
   final static AttributeMeta[] attributes =  {

                  new FieldMetaImpl("timDatum", "timDatum", "timDatum-short", "timDatum-long", "number", int.class, 7, 0, null, "false", "false", "false", "mixed", false, false, null, null)
  ,

                  new FieldMetaImpl("perGDdLaatsteVrijgave", "perGDdLaatsteVrijgave", "perGDdLaatsteVrijgave-short", "perGDdLaatsteVrijgave-long", "number", int.class, 7, 0, null, "false", "false", "false", "mixed", false, false, null, null)
  ,

                  new FieldMetaImpl("perGFaktVerwijderen", "perGFaktVerwijderen", "perGFaktVerwijderen-short", "perGFaktVerwijderen-long", "text", String.class, 1, 0, null, "false", "false", "false", "mixed", false, false, null, null)
  ,

                  new FieldMetaImpl("timGebruiker", "timGebruiker", "timGebruiker-short", "timGebruiker-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null)
  ,

                  new FieldMetaImpl("perGReferentieTeller", "perGReferentieTeller", "perGReferentieTeller-short", "perGReferentieTeller-long", "number", int.class, 5, 0, null, "false", "false", "false", "mixed", false, false, null, null)
  ,

                  new FieldMetaImpl("timTijd", "timTijd", "timTijd-short", "timTijd-long", "number", int.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null)
  ,

                  new FieldMetaImpl("periodegroepCode", "periodegroepCode", "periodegroepCode-short", "periodegroepCode-long", "text", String.class, 6, 0, null, "false", "false", "false", "mixed", false, false, null, null)
  ,

                  new FieldMetaImpl("timWerkstation", "timWerkstation", "timWerkstation-short", "timWerkstation-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null)
  ,

                  new FieldMetaImpl("perGGbLaatsteVrijgave", "perGGbLaatsteVrijgave", "perGGbLaatsteVrijgave-short", "perGGbLaatsteVrijgave-long", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null)
  ,

                  new FieldMetaImpl("perGOmschrijving", "perGOmschrijving", "perGOmschrijving-short", "perGOmschrijving-long", "text", String.class, 30, 0, null, "false", "false", "false", "mixed", false, false, null, null)
   };
   public AttributeMeta[] getAttributes() {return attributes;}
   public Class getClassType(){return Periodegroep.class;}
   /**
    * Both the name and the description field point at the key, so displays show the code for
    * either.
    */
   public String getNameField(){return "periodegroepCode";}
   public String getDescriptionField(){return "periodegroepCode";}
   /**
    * Text keys with fixed suffixes "-short" and "-description", matching the pattern of the
    * per-attribute keys above.
    */
   public String getTextKey(){return "periodegroep";}
   public String getTextKeyShort(){return "periodegroep-short";}
   public String getTextKeyDescription(){return "periodegroep-description";}
   /**
    * A linear, case-sensitive scan by exact name: "timDatum" returns the first entry, while
    * "tim_Datum", an unknown name or null returns null.
    */
   public AttributeMeta getAttribute(String name){
    if(attributes!=null && name!=null)
    for(int i=0;i<attributes.length;i++)
       if(name.equals(attributes[i].getName()))return attributes[i];
    return null;
   }
 }
