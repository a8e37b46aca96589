/*
 * Stores and reads MatchDtaExt rows, identified by four key fields (matchSourceId, applicationId,
 * sourceId, legacyKey), for one database per manager instance, with one manager per DBData kept in
 * a static registry. Lookups by key go to the shared DBPersistenceManager cache first and fall
 * back to a prepared SELECT; results are turned into cached business objects, lists, iterators or
 * DOM XML. The static pmd supplies table and column names for whichever ConnectionProvider is in
 * use. Each database method takes a connection from the provider and hands it back in a finally
 * block. Cache keys are built as the same text from a primary key or from a result row, so that
 * both paths find the same object.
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
import nl.quarara.matching.db.MatchDtaExt;
import nl.quarara.matching.db.MatchDtaExtDataBean;
import nl.quarara.matching.db.MatchDtaExtManager;
import nl.quarara.matching.db.MatchDtaExtPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Manager for BO: MatchDtaExt.
 */
public class MatchDtaExtManager_Impl extends BusinessObjectManager implements MatchDtaExtManager 
{
  /**
   * Application name passed to DBData.getDefaultDBData when getInstance() is called without a
   * database.
   */
  private static final String APPLICATION = "mm";
  /**
   * Source of the DOM documents whose root element "data" holds the XML output built below.
   */
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  private static AttributeAccessor generalAccessor = new AttributeAccessor();
  private static boolean verbose = Log.debug();

  /**
   * Shared by all instances and by the static addBOFieldsToElement; maps attribute names such as
   * "MatchSourceId" to the table and column names for a given provider.
   */
  private static PersistenceMetaData pmd = PersistenceMetaDataMatchDtaExt.getInstance();

  /**
   * Registry of managers keyed by DBData, using DBData's equals and hashCode, so repeated
   * getInstance calls for one database return the same manager.
   */
  private static Hashtable instances = new Hashtable(); 

  /**
   * Database this manager works with; it is handed to every MatchDtaExt_Impl it builds, and its DB
   * id is part of every cache key.
   */
  private DBData dbd;
  
  /**
   * Private so that managers are only made through getInstance and always end up in the registry.
   */
  private MatchDtaExtManager_Impl(DBData dbData) 
  {
    this.dbd = dbData;
  }
  
/**
 * Returns an instance of MatchDtaExtManager_Impl for the default database
 */ 
  public static MatchDtaExtManager getInstance()
  {
    return getInstance(DBData.getDefaultDBData(APPLICATION));

  }

/**
 * Returns an instance of MatchDtaExtManager_Impl for the given database
 * @param dbd database to return the MatchDtaExtManager for
 */
  public static MatchDtaExtManager getInstance(DBData dbd)
  {
    // Rejected up front because Hashtable.get throws NullPointerException on a null key.
    if (dbd == null)
    {
      throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    }
 
    // The first call for a given DBData misses here, then builds and registers its manager; later
    // calls reuse it.
    MatchDtaExtManager_Impl inst = (MatchDtaExtManager_Impl)instances.get(dbd);

    if (inst == null)
    {
        inst = new MatchDtaExtManager_Impl(dbd);

        instances.put(dbd, inst);
    }
    return inst;
  }
  
/**
 * Returns the DBData for the database this manager works with
 */
  public DBData getDBData()  
  {
    return this.dbd;
  }

/**
 * Creates a new BO with the given dataBean and assures its storage
 */
  public MatchDtaExt create(MatchDtaExtDataBean bean) throws Exception
  {
    // Builds the object from the bean's values, then has it store itself before it is returned.
    MatchDtaExt_Impl impl = new MatchDtaExt_Impl(dbd, bean); 
    impl.assureStorage();
    
    return impl;
  }

/**
 * Creates a new persistent MatchDtaExt object.
 * @see nl.quarara.matching.db.MatchDtaExtPK
 */
  public MatchDtaExt create( 
            int _matchSourceId,
            String _applicationId,
            String _sourceId,
            String _legacyKey)
            throws Exception
  {
    // The four arguments are the primary key fields, in the same order as MatchDtaExtPK and the
    // keys array.
    MatchDtaExt_Impl obj = new MatchDtaExt_Impl(dbd, _matchSourceId, _applicationId, _sourceId, _legacyKey);
    obj.assureStorage();
    
    return obj;
  }

  /**
   * Reads the four key columns of the row rs currently points at, with column names resolved
   * through pmd for the current provider; the caller must already have moved rs onto a row.
   */
  private MatchDtaExtPK getPK(ResultSet rs) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();
    
    MatchDtaExtPK inst = new MatchDtaExtPK();

    inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId", provider)));
    inst.setApplicationId(rs.getString(pmd.getFieldName("ApplicationId", provider)));
    inst.setSourceId(rs.getString(pmd.getFieldName("SourceId", provider)));
    inst.setLegacyKey(rs.getString(pmd.getFieldName("LegacyKey", provider)));
    return inst;
  }
  /**
   * findByPrimaryKey throws FinderException when getResultSet finds no row, and only that case
   * leads to creating a row with the same key; any other exception propagates.
   */
  public MatchDtaExt findOrCreate(MatchDtaExtPK key) throws Exception
  {

    MatchDtaExt obj;
    try
    {
      obj = findByPrimaryKey(key);
    } catch (FinderException e)
    {
      obj = create(key.getMatchSourceId(), key.getApplicationId(), key.getSourceId(), key.getLegacyKey());
    }

    return obj;
  }

  /**
   * Same steps as create(bean), but the new object is not returned.
   */
  public void add(MatchDtaExtDataBean inst) throws Exception
  {
    MatchDtaExt_Impl impl = new MatchDtaExt_Impl(dbd, inst); 
    impl.assureStorage();
  }
/**                                                             
 * Removes MatchDtaExt object                                                     
 * @param key a MatchDtaExtPK key.
 * @see nl.quarara.matching.db.MatchDtaExtPK
 */
  public void removeByPrimaryKey(MatchDtaExtPK key) throws Exception
  {

    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    // Looked up before the delete so it can be passed to a transaction and evicted afterwards; it
    // is null when caching is off or the key isn't cached.
    MatchDtaExt cachedObject = getCachedObjectByPrimaryKey(key);
    DBConnection dbc;
    // Within an AtomicDBTransaction the delete runs on the transaction's update connection for
    // this object; otherwise a plain pooled connection is used.
    if (provider instanceof AtomicDBTransaction)
        dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
    else
        dbc = provider.getConnection();

    // Name of the prepared statement held per connection; when the connection doesn't have it yet,
    // getPreparedStatement returns null and the statement is built from the SQL text.
    String pskey = "nl.quarara.matching.db.MatchDtaExt.removeByPrimaryKey";
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null)
      {
        prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + 
                    pmd.getFieldName("MatchSourceId", provider) + "=? AND " +
                    pmd.getFieldName("ApplicationId", provider) + "=? AND " +
                    pmd.getFieldName("SourceId", provider) + "=? AND " +
                    pmd.getFieldName("LegacyKey", provider) + "=?");
      }
      
      // Parameter order must match the placeholders: MatchSourceId, ApplicationId, SourceId,
      // LegacyKey.
      prep.setInt(1, key.getMatchSourceId());
      prep.setString(2, key.getApplicationId());
      prep.setString(3, key.getSourceId());
      prep.setString(4, key.getLegacyKey());
      // executeUpdate returns the affected row count; 0 means no row had this key, which is
      // reported as RemoveException and leaves the cache untouched.
      int x = prep.executeUpdate();
      if (x == 0)
        throw new RemoveException("Key not found");
        
      // Eviction happens only after a delete that removed at least one row.
      if (cachedObject != null)
      {
        DBPersistenceManager.removeFromCache(cachedObject);
      }
    }
    catch (SQLException e)
    {
      // Exceptions of the library's own JSQLException type are rethrown without logging; the cast
      // to Object lets this check compile whatever the relation between the two types; all other
      // SQLExceptions are logged, then rethrown.
      if (! ((Object) e instanceof JSQLException))
        Log.error(e.getMessage());
      throw e;
    }
    finally
    {    
      // The connection is handed back on every path, including RemoveException.
      provider.returnConnection(dbc);
    }
  }
/**
 * Returns MatchDtaExt for a primary key
 */
   public MatchDtaExt findByPrimaryKey(MatchDtaExtPK key) throws Exception
   {
      // A cache hit returns the existing instance without touching the database.
      MatchDtaExt matchDtaExt = getCachedObjectByPrimaryKey(key);

      if (matchDtaExt != null)
        return matchDtaExt;

      ResultSet rs = null;

      try
      {
         // When no row matches, getResultSet throws FinderException, rs stays null and the finally
         // block has nothing to close.
         rs = getResultSet(key);
         
         // getResultSet has already called next(), so getBusinessObject reads that current row and
         // must not advance first.
         return (MatchDtaExt)getBusinessObject(rs);
      }
      finally
      {
         if (rs != null)
         {
            try
            {
               // A failure to close is only logged, so it neither replaces the returned object nor
               // hides an exception already in flight.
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
    * Returns a result set already placed on the first matching row; the caller reads it without
    * calling next() and must close it.
    */
   public ResultSet getResultSet(MatchDtaExtPK key) throws Exception
   {
      ResultSet rs = null;
      String pskey = "nl.quarara.matching.db.MatchDtaExt.findByPrimaryKey1";
      Object inst = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        
        DBConnection dbc = provider.getConnection();
        
      try
      {

          PreparedStatement prep = dbc.getPreparedStatement(pskey);
          if (prep == null)
          {
            prep = dbc.getPreparedStatement(pskey, " SELECT *  " + 
            " FROM " + provider.getPrefix() + pmd.getTableName(provider) + 
            " WHERE " + 
            pmd.getFieldName("MatchSourceId", provider) + "=? AND " +
            pmd.getFieldName("ApplicationId", provider) + "=? AND " +
            pmd.getFieldName("SourceId", provider) + "=? AND " +
            pmd.getFieldName("LegacyKey", provider) + "=?");
          }
          
          // Same parameter order as the placeholders built above.
          prep.setInt(1, key.getMatchSourceId());
          prep.setString(2, key.getApplicationId());
          prep.setString(3, key.getSourceId());
          prep.setString(4, key.getLegacyKey());
          
          prep.executeQuery();
        rs = prep.getResultSet();

         // With no row the set is closed here and FinderException is thrown, which findOrCreate
         // relies on to decide to create.
         if (!rs.next())
         {
            rs.close();
            throw new FinderException("Key not found");
         }

         
         return rs;
      }
        catch (SQLException e)
        {
            if (! ((Object) e instanceof JSQLException))
              Log.error(e.getMessage());
            throw e;
        }
      finally
      {
            provider.returnConnection(dbc);
      }
   }

  /**
   * Returns null when there is no cache or no entry. Example: DB id 2 and key (5, "mm", "SRC",
   * "K1") give the fixed prefix followed by "2|5|mm|SRC|K1"; a null key field is written as
   * "null".
   */
  public MatchDtaExt getCachedObjectByPrimaryKey(MatchDtaExtPK key) throws Exception
  {
      Cache cache = DBPersistenceManager.getCache();
      
      if (cache == null)
        return null;
 
      // The cache key is the fixed prefix, then the database id, then the four key fields
      // in key order, each after a "|"; it must match the key built from a result row in
      // getBusinessObject, or cached objects will not be found.
      Object o = cache.get(new String("189098386_"+dbd.getDBId() + "|" + 
            key.getMatchSourceId() + "|" +
            key.getApplicationId() + "|" +
            key.getSourceId() + "|" +
            key.getLegacyKey()));
      
      return (MatchDtaExt)o;                                                          
  }
   
   /**
    * Provider for this manager's database; it may be an AtomicDBTransaction, as removeByPrimaryKey
    * checks.
    */
   public ConnectionProvider getConnectionProvider() throws Exception
   {
      return DBPersistenceManager.getConnectionProvider(dbd);
   }
  
   public PersistenceMetaData getPersistenceMetaData()
   {
      return pmd;
   }
  
   /**
    * Both clauses use object attribute names and are translated to columns through pmd; returns
    * the row count from executeUpdate. Cached objects are neither read nor changed here.
    */
   public int generalUpdate(String setClause,
                         String whereClause)
      throws Exception
   {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
      
        DBConnection dbc = provider.getConnection();
        try
        {
        // The clauses are joined and translated as one string; e.g. setClause "sourceId='X'" with
        // whereClause "matchSourceId=3" becomes "UPDATE <prefix><table> SET " plus the translation
        // of "sourceId='X' WHERE matchSourceId=3".
        String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
        return dbc.executeUpdate(update);
      }
        catch (SQLException e)
        {
            // Unlike removeByPrimaryKey and getResultSet, every SQLException is logged here,
            // JSQLException included.
            Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
      }
   }
   
   public int generalDelete( String whereClause )
      throws Exception
   {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
      
        DBConnection dbc = provider.getConnection();
        try
        {
          // Only the where clause is translated, with the same attribute-to-column mapping as
          // generalUpdate; the cache is not touched.
          String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
          return dbc.executeUpdate(delete);
      }
        catch (SQLException e)
        {
            Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
      }
        
   }
   
   /**
    * A null query is replaced by a default one. The query is capped at one object for this call,
    * and finally restores the caller's previous limit, also when execute throws.
    */
   public MatchDtaExt getFirstObject(Query query)
        throws Exception
    {
        if (query == null)
            query = QueryFactory.create();
        int prevMax = query.getMaxObjects();
        
        query.setMaxObjects(1);
    try
    {
      QueryImplementation queryImpl = (QueryImplementation)query;
      // The result is cast to a single MatchDtaExt; the collection methods below pass other codes
      // and cast to their own return types.
      MatchDtaExt o = (MatchDtaExt)queryImpl.execute(this, (short) 0);
      
      return o;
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
    
    public Collection getCollection(Query query)
        throws Exception
    {
        // With no query, a default one is built for this manager; the list, iterator and XML
        // methods below do the same.
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;

        return (Collection)queryImpl.execute(this, (short) -1);
    }

    public ListIterator getListIterator(Query query)
        throws Exception
    {
      if (query == null)
            query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;

        return (ListIterator)queryImpl.execute(this, (short) -2);
    }
   
    public Document getDocument(Query query)
        throws Exception
    {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;

        return (Document)queryImpl.execute(this, (short) -3);
    }
   
    public DocumentFragment getDocumentFragment(Query query)
        throws Exception
    {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;

        return (DocumentFragment)queryImpl.execute(this, (short) -4);
    }
   
    public ArrayList getDocumentFragmentArrayList(Query query)
        throws Exception
    {
        if (query == null)
            query = QueryFactory.create(this, null, null, 1000);
        QueryImplementation queryImpl = (QueryImplementation)query;

        return (ArrayList)queryImpl.execute(this, (short) -5);
    }
   
    /**
     * Reads every remaining row through getBusinessObject, so cached instances are reused; an
     * empty result gives an empty list.
     */
    protected Collection getCollection(ResultSet rs)
            throws Exception
    {
        ArrayListImpl impl = new ArrayListImpl();
        while (rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
        return impl;
    }

    /**
     * Produces a "data" root element with one "matchdtaext" child per row.
     */
    protected Document getDocument(
        ResultSet resultSet)
        throws Exception
    {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();

        collectResultElements(resultSet, root, getConnectionProvider());
        
        return document;
    }

    /**
     * The fragment belongs to a new "data" document but holds only the record elements; to put it
     * into another document, a caller must import or adopt it first, as DOM requires.
     */
    protected DocumentFragment getDocumentFragment(
        ResultSet resultSet)
        throws Exception
    {
        Document document = domImplementation.createDocument("", "data", null);

        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        
        return documentFragment;
    }

    /**
     * Each row becomes its own fragment holding one "matchdtaext" element; all fragments share one
     * owner document.
     */
    protected ArrayList getDocumentFragmentArrayList(
        ResultSet resultSet)
        throws Exception
    {      
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        while (resultSet.next())
        {
          DocumentFragment documentFragment = document.createDocumentFragment();
          Node rec = documentFragment.appendChild(document.createElement("matchdtaext"));
          addBOFieldsToElement(resultSet, rec, provider);
          impl.add(documentFragment);
        }           

        return impl;
    }

    /**
     * All rows are loaded up front; the pointer is set to 0 once filling is done, so iteration
     * starts at the first object.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception
    {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
        impl.pointer = 0;
        return impl;
    }

    /**
     * Works on the current row only. The cache key is built from the row's column values in the
     * same text form as getCachedObjectByPrimaryKey, so one instance per key and database is
     * shared.
     */
    protected Object getBusinessObject(ResultSet rs)
        throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null)
        {
            ConnectionProvider provider = getConnectionProvider();
            Object o = cache.get(new String("189098386_"+dbd.getDBId() + "|" +
              rs.getObject(pmd.getFieldName("MatchSourceId", provider)) + "|" +
              rs.getObject(pmd.getFieldName("ApplicationId", provider)) + "|" +
              rs.getObject(pmd.getFieldName("SourceId", provider)) + "|" +
              rs.getObject(pmd.getFieldName("LegacyKey", provider))));
            if (o != null)
                return o;
        }
        // Reached when there is no cache or no entry: a new object is built from the row and the
        // result of DBPersistenceManager.cache is returned.
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }
   
    private Object createBusinessObject(ResultSet rs) throws Exception
    {
      return new MatchDtaExt_Impl(dbd, rs);
    }
   
    /**
     * Appends one record element under root for each remaining row; for a fragment, the owner
     * document is the one that created it.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider)
           throws Exception
    {
        Document doc = root.getOwnerDocument();
        while (rs.next())
        {
            Node rec = root.appendChild(doc.createElement("matchdtaext"));

          addBOFieldsToElement(rs, rec, provider);
        } // while
    }

    /**
     * Static, so the array-list builder and any caller with a provider can use it. Child elements
     * always come in the order matchsourceid, applicationid, sourceid, ab, legacykey,
     * extendedvalues; each value is trimmed, and null or blank values produce no element. Example:
     * ApplicationId " mm " gives an applicationid element with CDATA "mm", while a null SourceId
     * adds no sourceid element.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
    {
          provider.getDBMapping();
          Document doc = rec.getOwnerDocument();
          Object o = null;
          String s = null;
          // The number is read as an object and converted to text, so 0 still yields "0"; it goes
          // in as a plain text node, while the string fields use CDATA sections.
          if ((o = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null &&
            (s = (String.valueOf(o)).trim()).length() > 0)
            rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
          if ((s = rs.getString(pmd.getFieldName("ApplicationId", provider))) != null &&
            (s = s.trim()).length() > 0)
            rec.appendChild(doc.createElement("applicationid")).appendChild(doc.createCDATASection(s));
          if ((s = rs.getString(pmd.getFieldName("SourceId", provider))) != null &&
            (s = s.trim()).length() > 0)
            rec.appendChild(doc.createElement("sourceid")).appendChild(doc.createCDATASection(s));
          if ((s = rs.getString(pmd.getFieldName("AB", provider))) != null &&
            (s = s.trim()).length() > 0)
            rec.appendChild(doc.createElement("ab")).appendChild(doc.createCDATASection(s));
          if ((s = rs.getString(pmd.getFieldName("LegacyKey", provider))) != null &&
            (s = s.trim()).length() > 0)
            rec.appendChild(doc.createElement("legacykey")).appendChild(doc.createCDATASection(s));
          if ((s = rs.getString(pmd.getFieldName("ExtendedValues", provider))) != null &&
            (s = s.trim()).length() > 0)
            rec.appendChild(doc.createElement("extendedvalues")).appendChild(doc.createCDATASection(s));
    }

   /**
    * The returned query is bound to this manager, so executing it returns MatchDtaExt results.
    */
   public ExecutableQuery getExecutableQuery()
   {
        return QueryFactory.create(this);
   }

  /**
   * Primary key attribute names, in the same order as the SQL placeholders and the cache key.
   */
  static final String[] keys =
  {
      "matchSourceId",
      "applicationId",
      "sourceId",
      "legacyKey",
  };
      
  public String[] getKeyNames() { return keys; }

  /**
   * One metadata entry per persisted field, in the same order as the XML children; the names use a
   * lowercase initial, unlike the names passed to pmd.
   */
  static final AttributeMeta[] attributes =
  {
        new FieldMetaImpl("matchSourceId",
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
                   "true",
                   "",
                   true,
                   false,
                   null,
                   null),
        new FieldMetaImpl("applicationId",
                   "Label.application-id",
                   "Label.application-id-short",
                   "Label.application-id-description",
                   "text",
                   String.class,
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
        new FieldMetaImpl("sourceId",
                   "Label.source-id",
                   "Label.source-id-short",
                   "Label.source-id-description",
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
        new FieldMetaImpl("aB",
                   "Label.ab",
                   "Label.ab-short",
                   "Label.ab-description",
                   "text",
                   String.class,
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
        new FieldMetaImpl("legacyKey",
                   "Label.legacy-key",
                   "Label.legacy-key-short",
                   "Label.legacy-key-description",
                   "text",
                   String.class,
                   70,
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
        new FieldMetaImpl("extendedValues",
                   "Label.extended-values",
                   "Label.extended-values-short",
                   "Label.extended-values-description",
                   "text",
                   String.class,
                   1000,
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

  public AttributeMeta[] getAttributes() {return attributes; }
  public Class getClassType() {return nl.quarara.matching.db.MatchDtaExt.class; }
  /**
   * legacyKey serves as both the name field and the description field.
   */
  public String getNameField() {return "legacyKey"; }
  public String getDescriptionField() {return "legacyKey"; }
  public String getTextKey() {return "Label.match-dta-ext"; }
  public String getTextKeyShort() {return "Label.match-dta-ext-short"; }
  public String getTextKeyDescription() {return "Label.match-dta-ext-description"; }

  /**
   * Linear, case-sensitive search on the exact name: "aB" finds its entry, while "AB", a null name
   * or an unknown name returns null.
   */
  public AttributeMeta getAttribute(String name)
  {
    if (attributes == null || name == null)
      return null;
    for (int i  = 0; i < attributes.length; i++)
      if (name.equals(attributes[i].getName()))
        return attributes[i];
    return null;
  }

 } // class
