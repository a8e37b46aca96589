package nl.quarara.emap.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import nl.quarara.emap.db.TranslateDefinition;
import nl.quarara.emap.db.TranslateDefinitionDataBean;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.CreateException;
import nl.quarara.jsql.exception.DeletedException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.PersistenceMetaData;

import org.w3c.dom.DOMImplementation;

public class TranslateDefinition_Impl implements
    TranslateDefinition,
    BusinessObject_Impl,
    DBTransactionListener
{

  // ================================================================
  // Constants
  // ================================================================  

  private static final String APPLICATION = "emap";    // The DBData Application identifier  

  // ================================================================
  // Class variables
  // ================================================================

  private static final PersistenceMetaData pmd = PersistenceMetaDataTranslateDefinition.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  // ================================================================
  // Instance variables
  // ================================================================

  protected boolean updateDefered;
  protected boolean holdUpdate;
  protected boolean dirty;
  protected boolean stored;
  protected boolean deleted;
  protected boolean underConstruction;
  protected boolean participatingInTransaction;
  protected int hashCode;

  protected transient HashMap relationalCache;
  private TransactionImage transactionImage;
  private DBImage currentDBImage;

  protected DBData dbd;

  // Fields

  protected long id;
  protected String description;
  protected String defaultValue;
  protected boolean zeroesBlancs;

  // ================================================================
  // Constructors
  // ================================================================

  /**
   * Default constructor.
   * Uses <code>DBData.getDefaultDBData(APPLICATION)<code> as <code>DBData<code> if not specified.
   **/
  protected TranslateDefinition_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Constructor with <code>DBData</code>
   **/
  protected TranslateDefinition_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  /**
   * Constructor with initial values.
   **/
  protected TranslateDefinition_Impl(
    DBData _dbd,
    long _id
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      underConstruction = true;

      setId( _id );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected TranslateDefinition_Impl(
    DBData _dbd,
    TranslateDefinitionDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    if ( !bean.getClass().getName().equals( "nl.quarara.emap.db.TranslateDefinitionDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate TranslateDefinition with " + bean.getClass().getName() + "!! Use nl.quarara.emap.db.TranslateDefinitionDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setId(bean.getId());
      setDescription(bean.getDescription());
      setDefaultValue(bean.getDefaultValue());
      setZeroesBlancs(bean.getZeroesBlancs());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public TranslateDefinition_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    dbd = _dbd;
    loadData(rs);
    stored = true;
  }

  /**
   * Reloads fields with data from provided <code>ResultSet</code>
   **/
  public void loadData(
    ResultSet rs
  ) throws Exception
  {
    initializeTheImplementationClass();  // Initialize all fields with defaults
    ConnectionProvider provider = getConnectionProvider();
    id = rs.getLong( pmd.getFieldName("Id", provider) );
    description = rs.getString( pmd.getFieldName("Description", provider) );
    if (description == null) description = "";
    defaultValue = rs.getString( pmd.getFieldName("DefaultValue", provider) );
    if (defaultValue == null) defaultValue = "";
    zeroesBlancs = rs.getBoolean( pmd.getFieldName("ZeroesBlancs", provider) );

    currentDBImage = null; // Invalidate current image
    if (transactionImage != null)
      updateDBImage();
  }

  /**
   * Gets appropriate <code>ConnectionProvider</code> based on current <code>DBData</code>
   **/
  protected ConnectionProvider getConnectionProvider() throws Exception
  {
  	return DBPersistenceManager.getConnectionProvider(dbd);
  }

  // ================================================================
  // Business methods
  // ================================================================

  public Object getPrimaryKey() throws Exception
  {
    return new Long(getId());
  }

  /**
   * Get the value of field id.
   **/
  public long getId() throws Exception
  {
    assureStorage();
    return id;
  }

  /**
   * Get the value of field description.
   **/
  public String getDescription() throws Exception
  {
    return description;
  }

  /**
   * Get the value of field defaultValue.
   **/
  public String getDefaultValue() throws Exception
  {
    return defaultValue;
  }

  /**
   * Get the value of field zeroesBlancs.
   **/
  public boolean getZeroesBlancs() throws Exception
  {
    return zeroesBlancs;
  }

  /**
   * Set the value of field id interface TranslateDefinition
   **/
  public void setId( long _id ) throws Exception
  {
    if ( _id == getId() )
    {
      return;
    }
    preSet();
    id = _id;
    autoUpdate();
  }

  /**
   * Set the value of field description interface TranslateDefinition
   **/
  public void setDescription( String _description ) throws Exception
  {
    if ( _description == null )
    {
      _description = "";
    }
    if ( _description.equals(getDescription()) )
    {
      return;
    }
    preSet();
    description = _description;
    autoUpdate();
  }

  /**
   * Set the value of field defaultValue interface TranslateDefinition
   **/
  public void setDefaultValue( String _defaultValue ) throws Exception
  {
    if ( _defaultValue == null )
    {
      _defaultValue = "";
    }
    if ( _defaultValue.equals(getDefaultValue()) )
    {
      return;
    }
    preSet();
    defaultValue = _defaultValue;
    autoUpdate();
  }

  /**
   * Set the value of field zeroesBlancs interface TranslateDefinition
   **/
  public void setZeroesBlancs( boolean _zeroesBlancs ) throws Exception
  {
    if ( _zeroesBlancs == getZeroesBlancs() )
    {
      return;
    }
    preSet();
    zeroesBlancs = _zeroesBlancs;
    autoUpdate();
  }

  private void initializeTheImplementationClass() throws Exception
  {
    id = 0;
    description = "";
    defaultValue = "";
    zeroesBlancs = false;
  }

  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.id = id;
    currentDBImage.description = description;
    currentDBImage.defaultValue = defaultValue;
    currentDBImage.zeroesBlancs = zeroesBlancs;
    updateTransactionImage();
  }

  /**
   * During construction setters only fill fields; outside it every change marks the object dirty
   * and is saved at once unless the update is deferred by the transaction or held by set().
   */
  private void autoUpdate()  throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    if (deleted)
    {
      throw new InvalidStateException( "TranslateDefinition is deleted!" );
    }
    dirty = true;

    if (!deferUpdate() && ! holdUpdate)
    {
      save();
    }
  }

  /**
   * Assures that database is uptodate.
   * Execute this method BEFORE reading values from database
   *
   * This method may open transaction.
   **/
  public void assureStorage() throws Exception
  {
    if (!stored && !updateDefered)
    {
      boolean pre = holdUpdate;
      holdUpdate = false;
      autoUpdate();
      holdUpdate = pre;
    }
  }

  /**
   * Deletes this object.
   **/
  public void delete() throws Exception
  {
    if (deleted)
    {
      return;
    }
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      ((TranslateDefinitionManager_Impl)TranslateDefinitionManager_Impl.getInstance(dbd)).removeByPrimaryKey(getId());
    }
    deleted = true;
  }

  /**
   * Rereads current businessObject state from DB
   * Current modifications on this businessObject will be lost
   * Relational caching will be cleared.
   *
   * This method may open transaction.
   **/
  public void refreshData() throws Exception
  {
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      rs = ((TranslateDefinitionManager_Impl)TranslateDefinitionManager_Impl.getInstance(dbd)).getResultSet(getId());
      loadData(rs);
    }
    catch (FinderException e)
    {
      throw new DeletedException( "Deleted by other user" );
    }
    finally
    {
      if (rs != null)
      {
        try
        {
          rs.close();
        }
        catch (Exception e)
        {
          Log.error(e.getMessage() );
        }
      }
    }
  }

  /**
   * Builds a hashcode seeded by primary key and database identifier
   **/
  public int hashCode()
  {
    if (hashCode == 0)
    {
      try
      {
        hashCode = getCacheKey().hashCode();
      }
      catch (Exception e)
      {
        throw new RuntimeException(e.getMessage());
      }
    }
    return hashCode;
  }

  /**
   * The text that the cache keys this object by, the same text that the manager looks it up with.
   */
  public String getCacheKey()
  {
    return ("367164838_"+ dbd.getDBId() + "|" + id);
  }

  /**
   * Gets a DataBean object for this persistency
   **/
  public TranslateDefinitionDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  /**
   * Gets a DataBean object for this persistency
   * 
   * @return TranslateDefinitionDataBean
   * @throws java.lang.Exception
   */
  public TranslateDefinitionDataBean getTranslateDefinitionDataBean() throws Exception
  {
    return getDataBean(null);
  }

  private TranslateDefinitionDataBean getDataBean(TranslateDefinitionDataBean bean) throws Exception
  {

    if (bean == null)
    {
      bean = new TranslateDefinitionDataBean();
    }

    bean.setId( getId() );
    bean.setDescription( getDescription() );
    bean.setDefaultValue( getDefaultValue() );
    bean.setZeroesBlancs( getZeroesBlancs() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    try
    {
      // Null-check
      if ( object == null ) return false;

      // Type check and cast
      if ( ! (object instanceof TranslateDefinition_Impl) ) return false;
      TranslateDefinition_Impl bo = (TranslateDefinition_Impl) object;

      // Compare primary keys
      // Id
      if (bo.getId() != getId())
      {
        return false;
      }

      // Compare class
      if (bo.getClass() != this.getClass())
      {
        return false;
      }
      // Compare DBId
      return (bo.getDBId()==getDBId());
    }
    catch (Exception e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }

  /**
   * Update using DataBean data.
   * If field values differ then SQL UPDATE will be executed.
   **/
  public void update(  TranslateDefinitionDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( TranslateDefinitionDataBean bean ) throws Exception
  {
    preSet();
    boolean pre = holdUpdate;
    try
    {
      holdUpdate = true;
      // Set attributes
      setId( bean.getId() );
      setDescription( bean.getDescription() );
      setDefaultValue( bean.getDefaultValue() );
      setZeroesBlancs( bean.getZeroesBlancs() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      holdUpdate = pre;
    }
    autoUpdate();
  }

  /**
   * Executes an SQL INSERT or UPDATE statement to persistent storage.
   * Performs an UPDATE only if object fields values differ from database.
   *
   * This method may open transaction.
   **/
  public void save() throws Exception
  {
    if (deleted)
    {
      throw new InvalidStateException( -1, "TranslateDefinition is deleted!" );
    }
    if (!stored)
    {
      insert();
    }
    else
    {
      if (dirty)
      {
        update();
      }
    }
    updateDefered = false;
  }

  private void update() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    if (provider instanceof AtomicDBTransaction)
    {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }
    DBImage image = currentDBImage;
    StringBuffer key = new StringBuffer("nl.quarara.emap.db.TranslateDefinition.save");

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("Id", provider)+" = ? , " +
            pmd.getFieldName("Description", provider)+" = ? , " +
            pmd.getFieldName("DefaultValue", provider)+" = ? , " +
            pmd.getFieldName("ZeroesBlancs", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("Id", provider)+" = ?  AND  " +
            pmd.getFieldName("Description", provider)+" = ?  AND  " +
            pmd.getFieldName("DefaultValue", provider)+" = ?  AND  " +
            pmd.getFieldName("ZeroesBlancs", provider)+" = ? "
                            );
      }
      int parmIndex = 1;
      prep.setObject( parmIndex++, new Long(id), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, defaultValue, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(zeroesBlancs), mapping.getJDBCTypeFor("boolean") );

      prep.setObject( parmIndex++, new Long(image.id), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, image.description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.defaultValue, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.zeroesBlancs), mapping.getJDBCTypeFor("boolean") );
      int n = prep.executeUpdate();
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "TranslateDefinition modified by other user!", this );
      }
      updateDBImage();
      dirty = false;
      stored = true;
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (Exception e)
    {
      if (! (e instanceof JSQLException)) Log.error(e.getMessage() );
      throw e;
    }
    finally
    {
      provider.returnConnection(dbc);
    }
  }

  private void insert() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    updateDBImage();
    DBConnection dbc;
    if (provider instanceof AtomicDBTransaction)
    {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }

    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.emap.db.TranslateDefinition.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.emap.db.TranslateDefinition.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("Id", provider)
            +", "+ pmd.getFieldName("Description", provider)
            +", "+ pmd.getFieldName("DefaultValue", provider)
            +", "+ pmd.getFieldName("ZeroesBlancs", provider)
            +") VALUES (?,?,?,?)"
                                        );
      }
      prep.setObject( 1, new Long(id), mapping.getJDBCTypeFor("long") );
      prep.setObject( 2, description, mapping.getJDBCTypeFor("String") );
      prep.setObject( 3, defaultValue, mapping.getJDBCTypeFor("String") );
      prep.setObject( 4, Boolean.valueOf(zeroesBlancs), mapping.getJDBCTypeFor("boolean") );
      prep.executeUpdate();
      updateDBImage();
      dirty = false;

      DBPersistenceManager.cache(this);
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (CreateException e)
    {
      stored = false;
      throw e;
    }
    catch (Exception e)
    {
      stored = false;
      Log.error(e.getMessage() );
      throw e;
    }
    finally
    {
      provider.returnConnection(dbc);
    }
  }

  // Does tests and preparations before Set-action
  public void preSet() throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    validateProvider();
    // At first set call: make current image
    if (currentDBImage == null && stored )
    {
      updateDBImage();
    }
    dirty = true;
  }

  private void validateProvider() throws Exception
  {
    // Check if provider is a valid implementation as allowed
    ConnectionProvider provider = getConnectionProvider();
    if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
    {
      throw new Exception( "Current transaction set but not active! Start transaction before modifying BusinessObjects!" );
    }
  }

  protected void updateTransactionImage() throws Exception
  {
    updateTransactionImage(false);
  }

  protected void updateTransactionImage(boolean forse) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();

    if ((transactionImage==null || forse) && provider instanceof AtomicDBTransaction)
    {
      if (transactionImage==null)
      {
        transactionImage = new TransactionImage();
      }
      if (transactionImage.dbImage==null)
      {
        transactionImage.dbImage = new DBImage();
      }
      transactionImage.dbImage.id = currentDBImage.id;
      transactionImage.dbImage.description = currentDBImage.description;
      transactionImage.dbImage.defaultValue = currentDBImage.defaultValue;
      transactionImage.dbImage.zeroesBlancs = currentDBImage.zeroesBlancs;
      transactionImage.stored = stored;
      transactionImage.deleted = deleted;
    }
  }

  /**
   *  Performs a rollback on this objects state.
   *  If includeBOFields==true the preevious state of the instance will be restored
   **/
  public void rollback( boolean includeBOFields )  throws Exception
  {
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    updateDefered = false;
    if( transactionImage == null )
    {
      return;
    }
    currentDBImage.id = transactionImage.dbImage.id;
    currentDBImage.description = transactionImage.dbImage.description;
    currentDBImage.defaultValue = transactionImage.dbImage.defaultValue;
    currentDBImage.zeroesBlancs = transactionImage.dbImage.zeroesBlancs;
    
    if( includeBOFields )
    {
      id = transactionImage.dbImage.id;
      description = transactionImage.dbImage.description;
      defaultValue = transactionImage.dbImage.defaultValue;
      zeroesBlancs = transactionImage.dbImage.zeroesBlancs;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    if (!stored)
    {
      DBPersistenceManager.removeFromCache(this);
    }
  }

  /** Finishes a transaction for this <code>BusinessObject</code>
   *  Takes the objects out of transactional context.
   *  Should only be called after full 2 phase commit in <code>AtomicDBTransaction</code>
   **/
  public void commit() throws Exception
  {
    if (deleted)
    {
      DBPersistenceManager.removeFromCache(this);
    }
    else
    {
      updateTransactionImage(true);
    }
    participatingInTransaction = false;
    updateDefered = false;
  }

  /** Provides access to <code>AttributeData</code> objects of this persistency.
   *  This method is used mainly for internal purposes
   **/
  public PersistenceMetaData getPersistenceMetaData()
  {
    return pmd;
  }

  /**
   * Method definition
   * @return boolean
   */
  public boolean isDeleted()
  {
    return deleted;
  }
  
  /**
   * Method definition
   * @return int
   */
  public int getDBId()
  {
    return dbd.getDBId();
  }

  /** Provides access to <code>DBData</code> objects of this persistency.
   **/
  public DBData getDBData() {
    return dbd;
  }

  /**
   * Returns true if this operation should be defered.
   * Note that you should execute operation if <code>true</code> is returned.
   *
   * Only set defered if in transaction and it is allowed on Table-level
   **/
  protected boolean deferUpdate() throws Exception
  {
    if (!deferUpdates)
    {
      return false;
    }
    if (!updateDefered)
    {
      ConnectionProvider provider = getConnectionProvider();
      if (provider instanceof AtomicDBTransaction)
      {
        ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
        updateDefered = true;
      }
    }
    return updateDefered;
  }

  /* Related Objects: TranslateDefinitionLines */
  private Query getTranslateDefinitionLinesQuery(Query query) throws Exception
  {
    String filter = "translateDefinitionId=" + getId();
    String ordering = "sequence";
    if (query instanceof QueryImplementation)
    {
      QueryImplementation queryImpl = (QueryImplementation) query;
      if (queryImpl.getFilter() != null && queryImpl.getFilter().trim().length() > 0)
      {
        filter = filter + " AND (" + queryImpl.getFilter() + ")";
      }
      if (queryImpl.getOrdering() != null && queryImpl.getOrdering().trim().length() > 0)
      {
        ordering = queryImpl.getOrdering();
      }
    }
    Query relationQuery = QueryFactory.create(filter, ordering);
    if (query != null)
      relationQuery.setMaxObjects(query.getMaxObjects());
    return relationQuery;
  }

  public Collection getTranslateDefinitionLinesCollection(Query query) throws Exception
  {
    return TranslateDefinitionLineManager_Impl.getInstance(dbd).getCollection(getTranslateDefinitionLinesQuery(query));
  }

  // ================================================================
  // Relational cache functions
  // ================================================================

  /**
   * Is relation already cached?
   **/
  protected boolean isCachedRelation( String relation )
  {
    return relationalCache==null ? false : relationalCache.containsKey( relation );
  }

  /** Adds a relation to cache
   **/
  public Object addCachedRelationObject( String relation, Object object )
  {
    if (!cacheRelations)
    {
      return object;
    }
    if (relationalCache == null)
    {
      relationalCache = new HashMap();
    }
    if (object instanceof ArrayListImpl)
    {
      ((ArrayListImpl)object).fixate();
    }
    relationalCache.put( relation, object );
    return object;
  }

  /**
   * Gets a stored relation from cache.
   * The returned object depends on the return type of its relational method.
   **/
  protected Object getCachedRelationObject( String relation )
  {
    if (relationalCache==null)
    {
      return null;
    }

    Object o = relationalCache.get( relation );

    // If Object is a BusinessObject -> check deleted status
    if ( o instanceof BusinessObject_Impl )
    {
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }

    // If Object is a set -> clean list from deleted objects
    if ( o instanceof ArrayListImpl )
    {
      ArrayList list = ((ArrayListImpl)o).getBaseCopy();

      for (int x=0;x<list.size();x++)
      {
        if ( ((BusinessObject_Impl)list.get(x)).isDeleted() )
        {
          list.remove(x--);
        }
      }
      return list;
    }
    // Is simple type and found or not found - return whatever we got
    return o;
  }

    /**
   * Clears cached relation
   **/
  public void clearCachedRelation( String relation )
  {
    if (relationalCache != null)
    {
      relationalCache.remove( relation );
    }
  }
  // ================================================================
  // Subclasses
  // ================================================================

  /** Compact memory state holder for current database state.
   **/
  private final static class DBImage implements Serializable
  {
    // Fields
    private long id;
    private String description;
    private String defaultValue;
    private boolean zeroesBlancs;
  }

  private final static class TransactionImage implements Serializable
  {
    // Fields
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
