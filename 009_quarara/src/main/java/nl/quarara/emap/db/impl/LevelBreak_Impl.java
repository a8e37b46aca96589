package nl.quarara.emap.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.emap.db.LevelBreak;
import nl.quarara.emap.db.LevelBreakDataBean;
import nl.quarara.emap.db.LevelBreakPK;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.exception.CreateException;
import nl.quarara.jsql.exception.DeletedException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.PersistenceMetaData;

import org.w3c.dom.DOMImplementation;

public class LevelBreak_Impl implements
    LevelBreak,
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

  private static final PersistenceMetaData pmd = PersistenceMetaDataLevelBreak.getInstance();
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

  protected long actionId;
  protected long mappingId;
  protected long levelId;
  protected long fieldId;
  protected String field;

  // ================================================================
  // Constructors
  // ================================================================

  /**
   * Default constructor.
   * Uses <code>DBData.getDefaultDBData(APPLICATION)<code> as <code>DBData<code> if not specified.
   **/
  protected LevelBreak_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Constructor with <code>DBData</code>
   **/
  protected LevelBreak_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  /**
   * Constructor with initial values.
   **/
  protected LevelBreak_Impl(
    DBData _dbd,
    long _actionId,
    long _mappingId,
    long _levelId,
    long _fieldId,
    String _field
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      underConstruction = true;

      setActionId( _actionId );
      setMappingId( _mappingId );
      setLevelId( _levelId );
      setFieldId( _fieldId );
      setField( _field );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected LevelBreak_Impl(
    DBData _dbd,
    LevelBreakDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    if ( !bean.getClass().getName().equals( "nl.quarara.emap.db.LevelBreakDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate LevelBreak with " + bean.getClass().getName() + "!! Use nl.quarara.emap.db.LevelBreakDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setActionId(bean.getActionId());
      setMappingId(bean.getMappingId());
      setLevelId(bean.getLevelId());
      setFieldId(bean.getFieldId());
      setField(bean.getField());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public LevelBreak_Impl(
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
    actionId = rs.getLong( pmd.getFieldName("ActionId", provider) );
    mappingId = rs.getLong( pmd.getFieldName("MappingId", provider) );
    levelId = rs.getLong( pmd.getFieldName("LevelId", provider) );
    fieldId = rs.getLong( pmd.getFieldName("FieldId", provider) );
    field = rs.getString( pmd.getFieldName("Field", provider) );
    if (field == null) field = "";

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
    LevelBreakPK key = new LevelBreakPK();

    key.setActionId( getActionId() );
    key.setMappingId( getMappingId() );
    key.setLevelId( getLevelId() );
    key.setFieldId( getFieldId() );
    key.setField( getField() );
    return key;
  }

  /**
   * Get the value of field actionId.
   **/
  public long getActionId() throws Exception
  {
    assureStorage();
    return actionId;
  }

  /**
   * Get the value of field mappingId.
   **/
  public long getMappingId() throws Exception
  {
    assureStorage();
    return mappingId;
  }

  /**
   * Get the value of field levelId.
   **/
  public long getLevelId() throws Exception
  {
    assureStorage();
    return levelId;
  }

  /**
   * Get the value of field fieldId.
   **/
  public long getFieldId() throws Exception
  {
    assureStorage();
    return fieldId;
  }

  /**
   * Get the value of field field.
   **/
  public String getField() throws Exception
  {
    assureStorage();
    return field;
  }

  /**
   * Set the value of field actionId interface LevelBreak
   **/
  public void setActionId( long _actionId ) throws Exception
  {
    if ( _actionId == getActionId() )
    {
      return;
    }
    preSet();
    actionId = _actionId;
    autoUpdate();
  }

  /**
   * Set the value of field mappingId interface LevelBreak
   **/
  public void setMappingId( long _mappingId ) throws Exception
  {
    if ( _mappingId == getMappingId() )
    {
      return;
    }
    preSet();
    mappingId = _mappingId;
    autoUpdate();
  }

  /**
   * Set the value of field levelId interface LevelBreak
   **/
  public void setLevelId( long _levelId ) throws Exception
  {
    if ( _levelId == getLevelId() )
    {
      return;
    }
    preSet();
    levelId = _levelId;
    autoUpdate();
  }

  /**
   * Set the value of field fieldId interface LevelBreak
   **/
  public void setFieldId( long _fieldId ) throws Exception
  {
    if ( _fieldId == getFieldId() )
    {
      return;
    }
    preSet();
    fieldId = _fieldId;
    autoUpdate();
  }

  /**
   * Set the value of field field interface LevelBreak
   **/
  public void setField( String _field ) throws Exception
  {
    if ( _field == null )
    {
      _field = "";
    }
    if ( _field.equals(getField()) )
    {
      return;
    }
    preSet();
    field = _field;
    autoUpdate();
  }

  private void initializeTheImplementationClass() throws Exception
  {
    actionId = 0;
    mappingId = 0;
    levelId = 0;
    fieldId = 0;
    field = "";
  }

  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.actionId = actionId;
    currentDBImage.mappingId = mappingId;
    currentDBImage.levelId = levelId;
    currentDBImage.fieldId = fieldId;
    currentDBImage.field = field;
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
      throw new InvalidStateException( "LevelBreak is deleted!" );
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

      LevelBreakPK key = new LevelBreakPK();
      key.setActionId( getActionId() );
      key.setMappingId( getMappingId() );
      key.setLevelId( getLevelId() );
      key.setFieldId( getFieldId() );
      key.setField( getField() );
      ((LevelBreakManager_Impl)LevelBreakManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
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
      rs = ((LevelBreakManager_Impl)LevelBreakManager_Impl.getInstance(dbd)).getResultSet((LevelBreakPK)getPrimaryKey());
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
    return ("92712288_"+ dbd.getDBId() + "|" + actionId + "|" + mappingId + "|" + levelId + "|" + fieldId + "|" + field);
  }

  /**
   * Gets a DataBean object for this persistency
   **/
  public LevelBreakDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  /**
   * Gets a DataBean object for this persistency
   * 
   * @return LevelBreakDataBean
   * @throws java.lang.Exception
   */
  public LevelBreakDataBean getLevelBreakDataBean() throws Exception
  {
    return getDataBean(null);
  }

  private LevelBreakDataBean getDataBean(LevelBreakDataBean bean) throws Exception
  {

    if (bean == null)
    {
      bean = new LevelBreakDataBean();
    }

    bean.setActionId( getActionId() );
    bean.setMappingId( getMappingId() );
    bean.setLevelId( getLevelId() );
    bean.setFieldId( getFieldId() );
    bean.setField( getField() );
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
      if ( ! (object instanceof LevelBreak_Impl) ) return false;
      LevelBreak_Impl bo = (LevelBreak_Impl) object;

      // Compare primary keys
      // ActionId
      if (bo.getActionId() != getActionId())
      {
        return false;
      }
      // MappingId
      if (bo.getMappingId() != getMappingId())
      {
        return false;
      }
      // LevelId
      if (bo.getLevelId() != getLevelId())
      {
        return false;
      }
      // FieldId
      if (bo.getFieldId() != getFieldId())
      {
        return false;
      }
      // Field
      if (bo.getField() == null)
      {
        if (getField() != null)
        {
          return false;
        }
      }
      else if (!bo.getField().equals(getField()))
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
  public void update(  LevelBreakDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( LevelBreakDataBean bean ) throws Exception
  {
    preSet();
    boolean pre = holdUpdate;
    try
    {
      holdUpdate = true;
      // Set attributes
      setActionId( bean.getActionId() );
      setMappingId( bean.getMappingId() );
      setLevelId( bean.getLevelId() );
      setFieldId( bean.getFieldId() );
      setField( bean.getField() );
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
      throw new InvalidStateException( -1, "LevelBreak is deleted!" );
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
    StringBuffer key = new StringBuffer("nl.quarara.emap.db.LevelBreak.save");

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("ActionId", provider)+" = ? , " +
            pmd.getFieldName("MappingId", provider)+" = ? , " +
            pmd.getFieldName("LevelId", provider)+" = ? , " +
            pmd.getFieldName("FieldId", provider)+" = ? , " +
            pmd.getFieldName("Field", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("ActionId", provider)+" = ?  AND  " +
            pmd.getFieldName("MappingId", provider)+" = ?  AND  " +
            pmd.getFieldName("LevelId", provider)+" = ?  AND  " +
            pmd.getFieldName("FieldId", provider)+" = ?  AND  " +
            pmd.getFieldName("Field", provider)+" = ? "
                            );
      }
      int parmIndex = 1;
      prep.setObject( parmIndex++, new Long(actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(mappingId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(levelId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(fieldId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, field, mapping.getJDBCTypeFor("String") );

      prep.setObject( parmIndex++, new Long(image.actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(image.mappingId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(image.levelId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(image.fieldId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, image.field, mapping.getJDBCTypeFor("String") );
      int n = prep.executeUpdate();
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "LevelBreak modified by other user!", this );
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
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.emap.db.LevelBreak.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.emap.db.LevelBreak.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("ActionId", provider)
            +", "+ pmd.getFieldName("MappingId", provider)
            +", "+ pmd.getFieldName("LevelId", provider)
            +", "+ pmd.getFieldName("FieldId", provider)
            +", "+ pmd.getFieldName("Field", provider)
            +") VALUES (?,?,?,?,?)"
                                        );
      }
      prep.setObject( 1, new Long(actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 2, new Long(mappingId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 3, new Long(levelId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 4, new Long(fieldId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 5, field, mapping.getJDBCTypeFor("String") );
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
      transactionImage.dbImage.actionId = currentDBImage.actionId;
      transactionImage.dbImage.mappingId = currentDBImage.mappingId;
      transactionImage.dbImage.levelId = currentDBImage.levelId;
      transactionImage.dbImage.fieldId = currentDBImage.fieldId;
      transactionImage.dbImage.field = currentDBImage.field;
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
    currentDBImage.actionId = transactionImage.dbImage.actionId;
    currentDBImage.mappingId = transactionImage.dbImage.mappingId;
    currentDBImage.levelId = transactionImage.dbImage.levelId;
    currentDBImage.fieldId = transactionImage.dbImage.fieldId;
    currentDBImage.field = transactionImage.dbImage.field;
    
    if( includeBOFields )
    {
      actionId = transactionImage.dbImage.actionId;
      mappingId = transactionImage.dbImage.mappingId;
      levelId = transactionImage.dbImage.levelId;
      fieldId = transactionImage.dbImage.fieldId;
      field = transactionImage.dbImage.field;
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
    private long actionId;
    private long mappingId;
    private long levelId;
    private long fieldId;
    private String field;
  }

  private final static class TransactionImage implements Serializable
  {
    // Fields
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
