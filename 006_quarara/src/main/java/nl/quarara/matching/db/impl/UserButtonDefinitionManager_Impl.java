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
import nl.quarara.matching.db.UserButtonDefinition;
import nl.quarara.matching.db.UserButtonDefinitionDataBean;
import nl.quarara.matching.db.UserButtonDefinitionManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * UserButtonDefinition Manager implementation class. Contains methods
 * that handle persistent storage of UserButtonDefinition.<BR>
 *
 * Because this is a Manager you should not instantiate this class, but you
 * should use UserButtonDefinitionManager_Impl.getInstance(). Each call of this
 * method with the same DBData will deliver the same object-instance.<BR>
 *
 */
public class UserButtonDefinitionManager_Impl extends BusinessObjectManager implements UserButtonDefinitionManager
{
  /******************************************************************************/
  // Application Name
  /******************************************************************************/
  private static final String APPLICATION = "mm";

  /******************************************************************************/
  // domImplementation
  /******************************************************************************/
  private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  /******************************************************************************/
  // generalAccessor
  /******************************************************************************/
  private static AttributeAccessor generalAccessor = new AttributeAccessor();

  /******************************************************************************/
  // verbose
  /******************************************************************************/
  private static boolean verbose = Log.debug();

  /******************************************************************************/
  // PMD
  /******************************************************************************/
  private static PersistenceMetaData pmd = PersistenceMetaDataUserButtonDefinition.getInstance();

  /******************************************************************************/
  // Instances per DBData
  /******************************************************************************/
  private static Hashtable instances = new Hashtable();

  /******************************************************************************/
  // The DBData
  /******************************************************************************/
  private DBData dbd;

  /***************************************************************************
   * Private constructor
   *
   * @param dbData
   */
  private UserButtonDefinitionManager_Impl(DBData dbData)
  {
    this.dbd = dbData;
  }

  /******************************************************************************/
  // getInstance
  /******************************************************************************/
  /**
   * Returns an instance of this manager for the default database.
   *
   * @return UserButtonDefinitionManager object
   */
  public static UserButtonDefinitionManager getInstance()
  {
    return getInstance(DBData.getDefaultDBData(APPLICATION));
  }

  /******************************************************************************/
  // getInstance
  /******************************************************************************/
  /**
   * Returns an instance of this manager for the given DBData object.
   *
   * @param dbd
   *          the DBData object
   * @return UserButtonDefinitionManager object
   */
  public static UserButtonDefinitionManager getInstance(final DBData dbd)
  {
    // A null DBData is rejected, since it would be used as the table key and as the database for
    // all calls.
    if (dbd == null)
    {
      throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
    }

    // One manager per DBData: the same DBData object always returns the instance stored here on
    // first request.
    UserButtonDefinitionManager_Impl inst = (UserButtonDefinitionManager_Impl)instances.get(dbd);
    if (inst == null)
    {
      inst = new UserButtonDefinitionManager_Impl(dbd);
      instances.put(dbd, inst);
    }
    return inst;
  }

  /******************************************************************************/
  // getDBData
  /******************************************************************************/
  /**
   * This method returns the dbData-object which is used by this class.
   *
   * @return dbData, the DBData-object.
   */
  public DBData getDBData()
  {
    return (this.dbd);
  }

  /******************************************************************************/
  // create
  /******************************************************************************/
  /**
   * Creates both a Database record and an UserButtonDefinition_Impl object using
   * information of the UserButtonDefinitionDataBean object bean.
   *
   * @param bean
   *          the data-bean
   * @return UserButtonDefinition object
   */
  public UserButtonDefinition create(final UserButtonDefinitionDataBean bean) throws Exception
  {
    // The object is built from the bean and then stored; the returned object already has its
    // database record.
    UserButtonDefinition_Impl impl = new UserButtonDefinition_Impl(this.dbd, bean);
    impl.assureStorage();
    return impl;
  }

  /******************************************************************************/
  // create
  /******************************************************************************/
  /**
   * Creates both a Database record and an UserButtonDefinition_Impl object using
   * information of an empty data-bean.
   *
   * @return UserButtonDefinition object
   */
  public UserButtonDefinition create() throws Exception
  {
    // Same as create with a bean, but starts from empty field values.
    UserButtonDefinition_Impl obj = new UserButtonDefinition_Impl(this.dbd);
    obj.assureStorage();
    return obj;
  }

  /******************************************************************************/
  // getPK
  /******************************************************************************/
  /**
   * Gets the primary key object from the ResultSet
   *
   * @param rs
   *          the ResultSet
   * @return the primary key
   */
  private Long getPK(ResultSet rs) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    // The key is read from whichever column objId maps to for this provider; a SQL null reads as
    // 0.
    Long inst = new Long(rs.getLong(pmd.getFieldName("objId", provider)));
    return inst;
  }

  /******************************************************************************/
  // add
  /******************************************************************************/
  /**
   * Creates both a Database record and an UserButtonDefinition_Impl object using
   * information of the given UserButtonDefinitionDataBean object inst. This method will not
   * return an object.
   *
   * @param inst
   *          the data-bean
   *
   */
  public void add(final UserButtonDefinitionDataBean inst) throws Exception
  {
    // Like create, but the stored object is not returned.
    UserButtonDefinition_Impl impl = new UserButtonDefinition_Impl(this.dbd, inst);
    impl.assureStorage();
  }

  /******************************************************************************/
  // removeByPrimaryKey
  /******************************************************************************/
  /**
   * Remove the record in the database with the given key.
   *
   * @param _objId
   *          the primary key for the record to remove
   */
  public void removeByPrimaryKey(Long _objId) throws Exception
  {
    // Unboxes the key; a null Long is not accepted here, unlike in findByPrimaryKey.
    removeByPrimaryKey(_objId.longValue());
  }

  /******************************************************************************/
  // removeByPrimaryKey
  /******************************************************************************/
  /**
   * Remove the record in the database with the given key.
   *
   * @param _objId
   *          the primary key for the record to remove
   */
  public void removeByPrimaryKey(long _objId) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    // The cached object is looked up before deleting, so it can be passed to a transaction for
    // locking and dropped from the cache once the row is gone.
    UserButtonDefinition cachedObject = getCachedObjectByPrimaryKey(_objId);

    DBConnection dbc;
    // Inside an AtomicDBTransaction the connection must come from the transaction so the delete
    // joins it; otherwise a plain connection from the provider is used.
    if (provider instanceof AtomicDBTransaction)
    {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(
          (BusinessObject_Impl)cachedObject);
    }
    else
    {
      dbc = provider.getConnection();
    }

    String pskey = "nl.quarara.matching.db.UserButtonDefinition.removeByPrimaryKey";
    try
    {
      // Prepared statements are kept on the connection under this key, so the SQL text is built
      // only the first time a connection sees the key.
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null)
      {
        // Prepared Statement not found, make a new one
        prep =
            dbc.getPreparedStatement(pskey, " DELETE FROM "
                + provider.getPrefix() + pmd.getTableName(provider) +
                " WHERE " + pmd.getFieldName("objId", provider)
                + "=?");
      }

      prep.setLong(1, _objId);

      int x = prep.executeUpdate();
      // Zero affected rows means no record had this key, which is reported as a RemoveException
      // rather than ignored.
      if (x == 0)
      {
        throw new RemoveException("Key not found");
      }

      // The cache is only cleared after the delete succeeded; a failed delete leaves the cached
      // object in place.
      if (cachedObject != null)
      {
        DBPersistenceManager.removeFromCache(cachedObject);
      }
    }
    catch (SQLException e)
    {
      // JSQLExceptions are rethrown without logging; other SQL errors are logged first. Either way
      // the exception reaches the caller.
      if (!(e instanceof JSQLException))
      {
        Log.error(e.getMessage());
      }
      throw e;
    }
    finally
    {
      // The connection is returned on every path, including the "Key not found" exception.
      provider.returnConnection(dbc);
    }
  }

  /***************************************************************************
   * findByPrimaryKey. Retrieves a businessObject from the cache or from
   * persistent storage. Returns null if the given key is null.
   *
   * @param _objId
   *          the primary key
   * @return UserButtonDefinition object
   */
  public UserButtonDefinition findByPrimaryKey(Long _objId) throws Exception
  {
    // A null key yields null without any lookup.
    if (_objId == null)
      return null;
    return findByPrimaryKey(_objId.longValue());
  }

  /***************************************************************************
   * findByPrimaryKey. Retrieves a businessObject from the cache or from
   * persistent storage. Returns null if the given key is 0.
   *
   * @param _objId
   *          the primary key
   * @return UserButtonDefinition object
   */
  public UserButtonDefinition findByPrimaryKey(long _objId) throws Exception
  {
    // Zero is treated as "no key" and yields null without touching the cache or the database.
    if (_objId == 0)
      return null;
    UserButtonDefinition userButtonDefinition = getCachedObjectByPrimaryKey(_objId);
    if (userButtonDefinition != null)
      return userButtonDefinition;
    ResultSet rs = null;
    try
    {
      // getResultSet leaves the result set positioned on the found row, so getBusinessObject reads
      // it without calling next; a missing key raises FinderException instead of returning null.
      rs = getResultSet(_objId);
      return (UserButtonDefinition)getBusinessObject(rs);
    }
    finally
    {
      // The result set is closed here because getResultSet hands it over open; a failure to close
      // is only logged so it cannot hide the result or the original exception.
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

  /***************************************************************************
   * getResultSet. Retrieves a resultset from persistent storage for the given
   * key. Returns null if the given key is null.
   *
   * @param _objId
   *          the primary key
   * @return ResultSet object
   */
  public ResultSet getResultSet(Long _objId) throws Exception
  {
    // A null key yields null instead of a result set.
    if (_objId == null)
      return null;
    return getResultSet(_objId.longValue());
  }

  /***************************************************************************
   * getResultSet. Retrieves a resultset from persistent storage for the given
   * key, positioned on the found record. The prepared statement is created
   * when it is not yet present.
   *
   * @param _objId
   *          the primary key
   * @return ResultSet object
   */
  public ResultSet getResultSet(long _objId) throws Exception
  {
    ResultSet rs = null;
    String pskey = "nl.quarara.matching.db.UserButtonDefinition.findByPrimaryKey1";
    Object inst = null;
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    DBConnection dbc = provider.getConnection();
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null)
      {
        // Prepared Statement not found, make a new one
        prep =
            dbc.getPreparedStatement(pskey, " SELECT *"
                + "  FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                " WHERE " + pmd.getFieldName("objId", provider) + "=?");
      }

      prep.setLong(1, _objId);
      prep.executeQuery();
      rs = prep.getResultSet();
      // The single next call moves onto the matching row; callers rely on this position.
      if (!rs.next())
      {
        rs.close();
        throw new FinderException("Key not found");
      }
    }
    catch (SQLException e)
    {
      if (!(e instanceof JSQLException))
      {
        Log.error(e.getMessage());
      }
      throw e;
    }
    finally
    {
      // The connection goes back to the provider before the open result set is returned to the
      // caller.
      provider.returnConnection(dbc);
    }
    return (rs);
  }

  /******************************************************************************/
  // getCachedObjectByPrimaryKey
  /******************************************************************************/
  /**
   * getCachedObjectByPrimaryKey. Gets a BusinessObject with the given primary
   * key, if it is present in the cache.
   *
   * @param _objId
   *          the primary key
   * @return the UserButtonDefinition in the cache, otherwise null
   *
   */
  public UserButtonDefinition getCachedObjectByPrimaryKey(long _objId) throws Exception
  {
    Cache cache = DBPersistenceManager.getCache();
    // Without a cache nothing can be cached, so every lookup reports a miss.
    if (cache == null)
      return null;

    Object o =
        cache.get(new String(
            (-1838127149) + "_" + dbd.getDBId() + "|" + _objId));
    return (UserButtonDefinition)o;
  }

  /***************************************************************************
   * getConnectionProvider. Gets a connectionprovider to get and return
   * connections
   *
   * @return ConnectionProvider
   */
  public ConnectionProvider getConnectionProvider() throws Exception
  {
    return DBPersistenceManager.getConnectionProvider(this.dbd);
  }

  /******************************************************************************/
  // getPersistenceMetaData
  /******************************************************************************/
  /**
   * Gets a persistent meta data object UserButtonDefinition
   *
   * @return PersistenceMetaData
   */
  public PersistenceMetaData getPersistenceMetaData()
  {
    return pmd;
  }

  /******************************************************************************/
  // generalUpdate
  /******************************************************************************/
  /**
   * General Update.<BR>
   *
   * Using this method, you can update records in the UserButtonDefinition-database.
   * In the set and where clauses you must use Java property-names, instead
   * of database column names. <BR>
   */
  public int generalUpdate(final String setClause,
      final String whereClause) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    String update = null;
    DBConnection dbc = provider.getConnection();
    try
    {
      // The set and where clauses are passed through the query translator together, joined by "
      // WHERE ", so property names in both are turned into column names; the whereClause is
      // required.
      update =
          "UPDATE " + provider.getPrefix() + pmd.getTableName(provider)
              + " SET "
              + QueryTranslator.translateObjectQuery(
                  setClause + " WHERE " + whereClause, pmd, provider);

      // Returns the number of updated rows as reported by the connection.
      return dbc.executeUpdate(update);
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

  /******************************************************************************/
  // generalDelete
  /******************************************************************************/
  /**
   * General Delete.<BR>
   *
   * Using this method, you can delete records from the
   * UserButtonDefinition-database. In the where clause you must use Java
   * property-names, instead of database column names. <BR>
   */
  public int generalDelete(final String whereClause) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    provider.getDBMapping();

    String delete = null;
    DBConnection dbc = provider.getConnection();
    try
    {
      // The where clause is translated from property names to column names before it is appended.
      delete =
          "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider)
              + " WHERE "
              + QueryTranslator.translateObjectQuery(whereClause, pmd,
                  provider);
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

  /******************************************************************************/
  // getFirstObject
  /******************************************************************************/
  /**
   * Executes the query and returns the first UserButtonDefinition in the
   * collection. If the query returns more than one UserButtonDefinition object,
   * just the first object will be delivered.<BR>
   *
   * @param query
   *          the query to execute
   * @return UserButtonDefinition object
   */
  public UserButtonDefinition getFirstObject(Query query) throws Exception
  {
    if (query == null)
    {
      query = QueryFactory.create();
    }
    // The caller's limit is remembered so it can be put back; the limit of one only applies to
    // this execution.
    int prevMax = query.getMaxObjects();
    ((Query)query).setMaxObjects(1); // force getting only one object
    try
    {
      // The short argument selects the result shape: 0 single object, -1 collection, -2 list
      // iterator, -3 document, -4 fragment, -5 list of fragments.
      return (UserButtonDefinition)((QueryImplementation)query).execute(this,
          (short) 0); // single object
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      ((Query)query).setMaxObjects(prevMax); // reset original max
    }
  }

  /******************************************************************************/
  // getCollection
  /******************************************************************************/
  /**
   * Executes the query and returns a Collection of UserButtonDefinition objects. <BR>
   *
   * @param query
   *          the query to execute
   * @return Collection object of UserButtonDefinition objects
   */
  public java.util.Collection getCollection(Query query) throws Exception
  {
    if (query == null)
    {
      // With no query given, a default query for this manager is created with a limit of 1000
      // objects; the same default is used by the other query methods below.
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;

    return (java.util.Collection)queryImpl.execute(this,
        (short) -1); // collection
  }

  /******************************************************************************/
  // getListIterator
  /******************************************************************************/
  /**
   * Executes the query and returns the ListIterator to browse through the
   * objects that match conditions. This method may be useful for paging.
   *
   * @param query
   *          the query to execute
   * @return ListIterator object
   *
   */
  public ListIterator getListIterator(Query query) throws Exception
  {
    if (query == null)
    {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;

    return (ListIterator)queryImpl.execute(this,
        (short) -2); // list iterator
  }

  /******************************************************************************/
  // getDocument
  /******************************************************************************/
  /**
   * Executes the query and returns the found objects as XML Document object<BR>
   *
   * @param query
   *          the query to execute
   * @return Document object (org.w3c.dom.Document)
   */
  public Document getDocument(Query query) throws Exception
  {
    if (query == null)
    {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;

    return (Document)queryImpl.execute(this, (short) -3); // XML document
  }

  /******************************************************************************/
  // getDocumentFragment
  /******************************************************************************/
  /**
   * Executes the query and returns the found objects as a DocumentFragment.<BR>
   *
   * @param query
   *          the query to execute
   * @return DocumentFragment object (org.w3c.dom.DocumentFragment)
   */
  public DocumentFragment getDocumentFragment(Query query) throws Exception
  {
    if (query == null)
    {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;

    return (DocumentFragment)queryImpl.execute(this,
        (short) -4); // XML fragment
  }

  /******************************************************************************/
  // getDocumentFragmentArrayList
  /******************************************************************************/
  /**
   * Executes the query and returns the found objects as a list of
   * DocumentFragment objects<BR>
   *
   * @param query
   *          the query to execute
   * @return a collection of org.w3c.dom.DocumentFragment
   */
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
  {
    if (query == null)
    {
      query = QueryFactory.create(this, null, null, 1000);
    }
    QueryImplementation queryImpl = (QueryImplementation)query;

    return (ArrayList)queryImpl.execute(this,
        (short) -5); // list of XML fragments
  }

  /***************************************************************************
   * getCollection. Retrieves a collection of business objects from the
   * ResultSet rs. In case no records are present, the method will return an
   * empty collection.
   *
   * @param rs
   *          the ResultSet
   * @return Collection object
   */
  protected Collection getCollection(ResultSet rs) throws Exception
  {
    // An empty result set gives an empty list, never null.
    ArrayList impl = new ArrayListImpl();
    while (rs.next())
    {
      impl.add(getBusinessObject(rs));
    }
    return impl;
  }

  /***************************************************************************
   * getDocument. Builds an XML Document object from the records in the
   * ResultSet resultSet.
   *
   * @param resultSet
   *          the ResultSet
   * @return Document
   *
   */
  protected Document getDocument(ResultSet resultSet) throws Exception
  {
    // The document root element is named "data"; every row becomes a "userbuttondefinition" child
    // of it.
    Document document = domImplementation.createDocument("", "data", null);
    Element root = document.getDocumentElement();
    collectResultElements(resultSet, root, getConnectionProvider());
    return (document);
  }

  /***************************************************************************
   * getDocumentFragment. Builds an XML DocumentFragment object from the
   * records in the ResultSet resultSet.
   *
   * @param resultSet
   *          the ResultSet
   * @return DocumentFragment
   *
   */
  protected DocumentFragment getDocumentFragment(ResultSet resultSet)
      throws Exception
  {
    Document document = domImplementation.createDocument("", "data", null);
    DocumentFragment documentFragment = document.createDocumentFragment();
    collectResultElements(resultSet, documentFragment, getConnectionProvider());
    return documentFragment;
  }

  /******************************************************************************/
  // getDocumentFragmentArrayList
  /******************************************************************************/
  /**
   * Builds a list of XML DocumentFragment objects, one per record in the
   * ResultSet resultSet.
   *
   * @param resultSet
   *          the ResultSet
   * @return Collection object implemented as ArrayList
   */
  protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet)
      throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();

    // All fragments share one owner document, so they can later be moved into that document
    // without importing.
    Document document = domImplementation.createDocument("", "data", null);
    ArrayList alist = new ArrayListImpl();
    while (resultSet.next())
    {
      DocumentFragment documentFragment = document.createDocumentFragment();
      Node rec =
          documentFragment.appendChild(document.createElement("userbuttondefinition"));
      addBOFieldsToElement(resultSet, rec, provider);
      alist.add(documentFragment);
    }
    return alist;
  }

  /***************************************************************************
   * getListIterator. Retrieves a ListIterator of business objects from the
   * ResultSet rs. In case no records are present, the method will return an
   * empty ListIterator.
   *
   * @param rs
   *          the ResultSet
   * @return ListIterator object
   */
  protected ListIterator getListIterator(ResultSet rs) throws Exception
  {
    ListIterator impl = new ListIteratorImpl();
    while (rs.next())
    {
      impl.add(getBusinessObject(rs));
    }
    ((ListIteratorImpl)impl).pointer = 0; // first object !!
    return impl;
  }

  /***************************************************************************
   * getBusinessObject. Enables caching for getBusinessObject
   *
   * @param rs
   *          the ResultSet
   * @return BusinessObject
   */
  protected Object getBusinessObject(ResultSet rs) throws Exception
  {
    Cache cache = DBPersistenceManager.getCache();
    if (cache != null)
    {
      ConnectionProvider provider = getConnectionProvider();

      // Same key layout as getCachedObjectByPrimaryKey, with the key read from the objId column of
      // the current row; a hit returns the cached instance so one record maps to one object per
      // database.
      Object o =
          cache.get(new String((-1838127149)
              + "_" + dbd.getDBId()
              + "|" + rs.getObject(pmd.getFieldName("objId",
                      provider))));
      if (o != null)
        return o;
    }
    // On a cache miss the new object is built from the current row and handed to the cache, and
    // whatever the cache call returns is what callers get.
    return DBPersistenceManager.cache(createBusinessObject(rs));
  }

  /***************************************************************************
   * createBusinessObject. Creates a businessObject from the current record of
   * the ResultSet rs.
   *
   * @param rs
   *          the ResultSet
   * @return UserButtonDefinition object
   */
  private Object createBusinessObject(ResultSet rs) throws Exception
  {
    return (Object)new UserButtonDefinition_Impl(dbd, rs);
  }

  /***************************************************************************
   * Inserts the results of the given ResultSet as XML into the given node.
   *
   * @param rs
   *          the ResultSet
   * @param root
   *          the root node for the document
   */
  private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider)
      throws Exception
  {
    // New elements must be created by the document that owns the target node, whether that is the
    // root element or a fragment.
    Document doc = root.getOwnerDocument();

    while (rs.next())
    {
      Node rec = root.appendChild(doc.createElement("userbuttondefinition"));
      addBOFieldsToElement(rs, rec, provider);
    }
  }

  /***************************************************************************
   * addBOFieldsToElement. Adds the table's columns of the given result set as
   * XML elements to a node; empty values are skipped.
   *
   * @param rs
   *          the ResultSet
   * @param rec
   *          the node (record) to add to data
   */
  public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider)
      throws Exception
  {
    // The mapping is fetched before any field name is resolved, as in the other methods that ask
    // pmd for names.
    provider.getDBMapping();

    Document doc = rec.getOwnerDocument();
    Object o = null;
    String s = null;

    // Each column is only written when it is not null and not blank after trimming; empty values
    // produce no element at all.
    if ((o = rs.getObject(pmd.getFieldName("objId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0)
    {
      rec.appendChild(doc.createElement("objid")).appendChild(doc.createTextNode(s));
    }

    if ((o = rs.getObject(pmd.getFieldName("MatchSourceId", provider))) != null && (s = String.valueOf(o).trim()).length() > 0)
    {
      rec.appendChild(doc.createElement("matchsourceid")).appendChild(doc.createTextNode(s));
    }

    // Text columns go into CDATA sections so their characters need no escaping, while numeric
    // columns use plain text nodes.
    if ((s = rs.getString(pmd.getFieldName("Label", provider))) != null && (s = s.trim()).length() > 0)
    {
      rec.appendChild(doc.createElement("label")).appendChild(doc.createCDATASection(s));
    }

    if ((s = rs.getString(pmd.getFieldName("ScriptId", provider))) != null && (s = s.trim()).length() > 0)
    {
      rec.appendChild(doc.createElement("scriptid")).appendChild(doc.createCDATASection(s));
    }

    if ((o = rs.getObject(pmd.getFieldName("Usage", provider))) != null && (s = String.valueOf(o).trim()).length() > 0)
    {
      rec.appendChild(doc.createElement("usage")).appendChild(doc.createTextNode(s));
    }

    if ((o = rs.getBytes(pmd.getFieldName("Tooltip", provider))) != null && (s = java.util.Base64.getEncoder().encodeToString((byte[]) o)).length() > 0)
    {
      rec.appendChild(doc.createElement("tooltip")).appendChild(doc.createTextNode(s));
    }
  }

  /******************************************************************************/
  // getExecutableQuery
  /******************************************************************************/
  /**
   * Creates a Vegas Query object.<BR>
   *
   * @see nl.quarara.vegas.ExecutableQuery
   */
  public ExecutableQuery getExecutableQuery()
  {
    return QueryFactory.create(this);
  }

  /******************************************************************************/
  // getKeyNames
  /******************************************************************************/
  /** Returns an array containing the names of the primary key field(s) */
  static final String keys[] = { "objId" };

  /**
   * The returned array is the shared static one; changes by a caller affect all managers.
   */
  public String[] getKeyNames()
  {
    return keys;
  }

  /******************************************************************************/
  // getAttributes
  /******************************************************************************/
  /**
   * Get list of attribute info
   */
  static final nl.quarara.vegas.meta.AttributeMeta attributes[] =
      { new nl.quarara.vegas.meta.impl.FieldMetaImpl("matchSourceId",
        "Label.match-source-id", "Label.match-source-id-short",
        "Label.match-source-id-description", "number", int.class, 3, 0, "0",
        "false", "false", "false", "", true, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "label", "Label.label",
            "Label.label-short", "Label.label-description",
            "text", String.class, 30, 0, null,
            "false", "false", "false",
            "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "scriptId", "Label.script-id",
            "Label.script-id-short", "Label.script-id-description",
            "text", String.class, 10, 0, null,
            "false", "false", "false",
            "mixed", false, false, null, null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "usage", "Label.usage",
            "Label.usage-short", "Label.usage-description",
            "number", int.class, 1, 0, "0", "false",
            "false", "false", "", true, false, null,
            null),
        new nl.quarara.vegas.meta.impl.FieldMetaImpl(
            "tooltip", "Label.tooltip",
            "Label.tooltip-short", "Label.tooltip-description",
            "object", String.class, 0, 0, null, "false",
            "false", "false", "", false, false, null,
            null) };

  public nl.quarara.vegas.meta.AttributeMeta[]
  getAttributes()
  {
    return attributes;
  }

  /******************************************************************************/
  // getClassType
  /******************************************************************************/
  /**
   * @returns The businessobject that this Meta describes.
   */
  public Class getClassType()
  {
    return nl.quarara.matching.db.UserButtonDefinition.class;
  }

  /******************************************************************************/
  // getNameField
  /******************************************************************************/
  /**
   * @returns The name of the field which is best used in graphical
   *          representation of a single object of this type.
   */
  public String getNameField()
  {
    // Both the name and the description field are the primary key.
    return "objId";
  }

  /******************************************************************************/
  // getDescriptionField
  /******************************************************************************/
  /**
   * @returns The name of the field which is best used in graphical
   *          representation of a full list (i.e. describing the object).
   */
  public String getDescriptionField()
  {
    return "objId";
  }

  /******************************************************************************/
  public String getTextKey()
  {
    return "Label.user-button-definition";
  }

  public String getTextKeyShort()
  {
    return "Label.user-button-definition-short";
  }

  public String getTextKeyDescription()
  {
    return "Label.user-button-definition-description";
  }

  /******************************************************************************/
  // getAttribute
  /******************************************************************************/
  /**
   * Returns an object that contains the information defined with the
   * attributename for this class.
   *
   * @returns an object that contains the information.
   */
  public nl.quarara.vegas.meta.AttributeMeta
  getAttribute(String name)
  {
    // Attribute names are matched exactly and case-sensitively; objId is not in this list, so it
    // returns null.
    if (attributes == null || name == null)
      return null;
    for (int i = 0; i < attributes.length; i++)
    {
      if (name.equals(attributes[i].getName()))
        return attributes[i];
    }
    // If not found return null
    return null;
  }

}
