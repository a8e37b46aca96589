package nl.quarara.matching.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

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
import nl.quarara.matching.db.ApplicationSetting;
import nl.quarara.matching.db.ApplicationSettingDataBean;
import nl.quarara.matching.db.ApplicationSettingPK;

import org.w3c.dom.DOMImplementation;

public class ApplicationSetting_Impl implements
    ApplicationSetting,
    BusinessObject_Impl,
    DBTransactionListener
{

  // ================================================================
  // Constants
  // ================================================================  

  private static final String APPLICATION = "mm";    // The DBData Application identifier  

  // ================================================================
  // Class variables
  // ================================================================

  private static final PersistenceMetaData pmd = PersistenceMetaDataApplicationSetting.getInstance();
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

  protected int matchSourceId;
  protected String applicationId;
  protected String sourceId;
  protected String keyField;
  protected String value;

  // ================================================================
  // Constructors
  // ================================================================

  /**
   * Default constructor.
   * Uses <code>DBData.getDefaultDBData(APPLICATION)<code> as <code>DBData<code> if not specified.
   **/
  protected ApplicationSetting_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Constructor with <code>DBData</code>
   **/
  protected ApplicationSetting_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  /**
   * Constructor with initial values.

   * @param _matchSourceId initial value for matchSourceId attribute
   * @param _applicationId initial value for applicationId attribute
   * @param _sourceId initial value for sourceId attribute
   * @param _keyField initial value for keyField attribute
   **/
  protected ApplicationSetting_Impl(
    DBData _dbd,
    int _matchSourceId,
    String _applicationId,
    String _sourceId,
    String _keyField
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      underConstruction = true;

      setMatchSourceId( _matchSourceId );
      setApplicationId( _applicationId );
      setSourceId( _sourceId );
      setKeyField( _keyField );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected ApplicationSetting_Impl(
    DBData _dbd,
    ApplicationSettingDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // The exact class name is required, so a subclass of the data bean is refused.
    if ( !bean.getClass().getName().equals( "nl.quarara.matching.db.ApplicationSettingDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate ApplicationSetting with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.ApplicationSettingDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setMatchSourceId(bean.getMatchSourceId());
      setApplicationId(bean.getApplicationId());
      setSourceId(bean.getSourceId());
      setKeyField(bean.getKeyField());
      setValue(bean.getValue());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public ApplicationSetting_Impl(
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
    // Fields are reset to defaults before reading, so a column left unread keeps the default
    // instead of stale data.
    initializeTheImplementationClass();  // Initialize all fields with defaults
    ConnectionProvider provider = getConnectionProvider();
    matchSourceId = rs.getInt( pmd.getFieldName("MatchSourceId", provider) );
    applicationId = rs.getString( pmd.getFieldName("ApplicationId", provider) );
    sourceId = rs.getString( pmd.getFieldName("SourceId", provider) );
    keyField = rs.getString( pmd.getFieldName("KeyField", provider) );
    value = rs.getString( pmd.getFieldName("Value", provider) );

    // Dropping the image makes the next setter take a fresh snapshot of the reloaded state.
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
    ApplicationSettingPK key = new ApplicationSettingPK();

    key.setMatchSourceId( getMatchSourceId() );
    key.setApplicationId( getApplicationId() );
    key.setSourceId( getSourceId() );
    key.setKeyField( getKeyField() );
    return key;
  }

  /**
   * Get the value of field matchSourceId.
   * Use <code>setMatchSourceId()</code> to set the value matchSourceId.
   **/
  public int getMatchSourceId() throws Exception
  {
    assureStorage();
    return matchSourceId;
  }

  /**
   * Get the value of field applicationId.
   * Use <code>setApplicationId()</code> to set the value applicationId.
   **/
  public String getApplicationId() throws Exception
  {
    assureStorage();
    return applicationId;
  }

  /**
   * Get the value of field sourceId.
   * Use <code>setSourceId()</code> to set the value sourceId.
   **/
  public String getSourceId() throws Exception
  {
    assureStorage();
    return sourceId;
  }

  /**
   * Get the value of field keyField.
   * Use <code>setKeyField()</code> to set the value keyField.
   **/
  public String getKeyField() throws Exception
  {
    assureStorage();
    return keyField;
  }

  /**
   * Get the value of field value.
   * Use <code>setValue()</code> to set the value value.
   **/
  public String getValue() throws Exception
  {
    // Unlike the key getters this one does not call assureStorage, so reading value never triggers
    // an insert.
    return value;
  }
  
  /**
   * Set the value of field matchSourceId interface ApplicationSetting
   **/
  public void setMatchSourceId( int _matchSourceId ) throws Exception
  {
    // The getter calls assureStorage, so even an unchanged value may trigger the first insert of a
    // new object.
    if ( _matchSourceId == getMatchSourceId() )
    {
      return;
    }
    preSet();
    matchSourceId = _matchSourceId;
    autoUpdate();
  }

  /**
   * Set the value of field applicationId interface ApplicationSetting
   **/
  public void setApplicationId( String _applicationId ) throws Exception
  {
    // Null is stored as an empty string, so the key fields never hold null after a setter runs;
    // the null branches in equals therefore only matter for fields loaded straight from a
    // ResultSet.
    if ( _applicationId == null )
    {
      _applicationId = "";
    }
    if ( _applicationId.equals(getApplicationId()) )
    {
      return;
    }
    preSet();
    applicationId = _applicationId;
    autoUpdate();
  }

  /**
   * Set the value of field sourceId interface ApplicationSetting
   **/
  public void setSourceId( String _sourceId ) throws Exception
  {
    if ( _sourceId == null )
    {
      _sourceId = "";
    }
    if ( _sourceId.equals(getSourceId()) )
    {
      return;
    }
    preSet();
    sourceId = _sourceId;
    autoUpdate();
  }

  /**
   * Set the value of field keyField interface ApplicationSetting
   **/
  public void setKeyField( String _keyField ) throws Exception
  {
    if ( _keyField == null )
    {
      _keyField = "";
    }
    if ( _keyField.equals(getKeyField()) )
    {
      return;
    }
    preSet();
    keyField = _keyField;
    autoUpdate();
  }
  
  /**
   * Set the value of field value interface ApplicationSetting
   **/
  public void setValue( String _value ) throws Exception
  {
    if ( _value == null )
    {
      _value = "";
    }
    if ( _value.equals(getValue()) )
    {
      return;
    }
    preSet();
    value = _value;
    autoUpdate();
  }

  private void initializeTheImplementationClass() throws Exception
  {
    matchSourceId = 0;
    applicationId = "";
    sourceId = "";
    keyField = "";
    value = "";
  }

  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.matchSourceId = matchSourceId;
    currentDBImage.applicationId = applicationId;
    currentDBImage.sourceId = sourceId;
    currentDBImage.keyField = keyField;
    currentDBImage.value = value;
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
      throw new InvalidStateException( "ApplicationSetting is deleted!" );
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
    // A new object that is neither stored nor queued for a deferred update is written now, so
    // reads see a persisted key; holdUpdate is lifted for this call only and restored afterwards,
    // so a batch in set() still reaches save().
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
      // A stored object being deleted joins the transaction first, so commit or rollback can later
      // remove it from the cache or restore it.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      ApplicationSettingPK key = new ApplicationSettingPK();
      key.setMatchSourceId( getMatchSourceId() );
      key.setApplicationId( getApplicationId() );
      key.setSourceId( getSourceId() );
      key.setKeyField( getKeyField() );
      ((ApplicationSettingManager_Impl)ApplicationSettingManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
    }
    // An object never stored is only flagged; no database call is made.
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
    // Pending changes are written first, because loading the row by primary key would otherwise
    // miss a new key or lose unsaved values.
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      rs = ((ApplicationSettingManager_Impl)ApplicationSettingManager_Impl.getInstance(dbd)).getResultSet((ApplicationSettingPK)getPrimaryKey());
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
    // The hash is computed once and cached; a key changed afterwards does not change it, and a
    // hash of zero is recomputed each call.
    if (hashCode == 0)
    {
      try
      {
        // Example: dbId 3, matchSourceId 12, "A", "S", "K" gives the hash of
        // "960292707_3|12|A|S|K"; each part follows a "|".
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
    return ("960292707_"+ dbd.getDBId() + "|" + matchSourceId + "|" + applicationId + "|" + sourceId + "|" + keyField);
  }

  /**
   * Gets a DataBean object for this persistency
   **/
  public ApplicationSettingDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  /**
   * Gets a DataBean object for this persistency
   * 
   * @return ApplicationSettingDataBean
   * @throws java.lang.Exception
   */
  public ApplicationSettingDataBean getApplicationSettingDataBean() throws Exception
  {
    return getDataBean(null);
  }

  private ApplicationSettingDataBean getDataBean(ApplicationSettingDataBean bean) throws Exception
  {

    if (bean == null)
    {
      bean = new ApplicationSettingDataBean();
    }

    bean.setMatchSourceId( getMatchSourceId() );
    bean.setApplicationId( getApplicationId() );
    bean.setSourceId( getSourceId() );
    bean.setKeyField( getKeyField() );
    bean.setValue( getValue() );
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
      if ( ! (object instanceof ApplicationSetting_Impl) ) return false;
      ApplicationSetting_Impl bo = (ApplicationSetting_Impl) object;

      // Compare primary keys
      // MatchSourceId
      if (bo.getMatchSourceId() != getMatchSourceId())
      {
        return false;
      }
      // ApplicationId
      if (bo.getApplicationId() == null)
      {
        if (getApplicationId() != null)
        {
          return false;
        }
      }
      else if (!bo.getApplicationId().equals(getApplicationId()))
      {
        return false;
      }
      // SourceId
      if (bo.getSourceId() == null)
      {
        if (getSourceId() != null)
        {
          return false;
        }
      }
      else if (!bo.getSourceId().equals(getSourceId()))
      {
        return false;
      }
      // KeyField
      if (bo.getKeyField() == null)
      {
        if (getKeyField() != null)
        {
          return false;
        }
      }
      else if (!bo.getKeyField().equals(getKeyField()))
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
  public void update(  ApplicationSettingDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( ApplicationSettingDataBean bean ) throws Exception
  {
    // All setters run with holdUpdate true, so five field changes produce at most one save in the
    // final autoUpdate instead of one per field.
    preSet();
    boolean pre = holdUpdate;
    try
    {
      holdUpdate = true;
      // Set attributes
      setMatchSourceId( bean.getMatchSourceId() );
      setApplicationId( bean.getApplicationId() );
      setSourceId( bean.getSourceId() );
      setKeyField( bean.getKeyField() );
      setValue( bean.getValue() );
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
      throw new InvalidStateException( -1, "ApplicationSetting is deleted!" );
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
    StringBuffer key = new StringBuffer("nl.quarara.matching.db.ApplicationSetting.save");

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("MatchSourceId", provider)+" = ? , " +
            pmd.getFieldName("ApplicationId", provider)+" = ? , " +
            pmd.getFieldName("SourceId", provider)+" = ? , " +
            pmd.getFieldName("KeyField", provider)+" = ? , " +
            pmd.getFieldName("Value", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("MatchSourceId", provider)+" = ?  AND  " +
            pmd.getFieldName("ApplicationId", provider)+" = ?  AND  " +
            pmd.getFieldName("SourceId", provider)+" = ?  AND  " +
            pmd.getFieldName("KeyField", provider)+" = ?  AND  " +
            pmd.getFieldName("Value", provider)+" = ? "
                            );
      }
      int parmIndex = 1;
      prep.setObject( parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, applicationId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, sourceId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, keyField, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, value, mapping.getJDBCTypeFor("String") );

      // The WHERE clause matches every column, including value, against the last image read from
      // or written to the database; if another writer changed any column since, no row matches and
      // the update count is zero.
      prep.setObject( parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, image.applicationId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.sourceId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.keyField, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.value, mapping.getJDBCTypeFor("String") );
      int n = prep.executeUpdate();
      // Zero rows updated means the stored row no longer equals the image, so local state is
      // rolled back to the transaction image and the change is refused instead of overwriting it.
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "ApplicationSetting modified by other user!", this );
      }
      // The image must be refreshed only after a successful write, so the next update compares
      // against what is now in the table.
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

    // Marked stored before the INSERT so that calls made during the insert treat the object as
    // persisted and do not try a second insert; both catch blocks reset it when the insert fails.
    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.ApplicationSetting.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.matching.db.ApplicationSetting.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("MatchSourceId", provider)
            +", "+ pmd.getFieldName("ApplicationId", provider)
            +", "+ pmd.getFieldName("SourceId", provider)
            +", "+ pmd.getFieldName("KeyField", provider)
            +", "+ pmd.getFieldName("Value", provider)
            +") VALUES (?,?,?,?,?)"
                                        );
      }
      prep.setObject( 1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int") );
      prep.setObject( 2, applicationId, mapping.getJDBCTypeFor("String") );
      prep.setObject( 3, sourceId, mapping.getJDBCTypeFor("String") );
      prep.setObject( 4, keyField, mapping.getJDBCTypeFor("String") );
      prep.setObject( 5, value, mapping.getJDBCTypeFor("String") );
      prep.executeUpdate();
      updateDBImage();
      dirty = false;

      // The object enters the persistence cache only after the row exists, and rollback removes it
      // again when the transaction image says it was never stored.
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
    // A transaction provider that is not active refuses changes, so modifications are never made
    // outside a started transaction.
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

    // Without force the transaction image is taken only once, keeping the state from the start of
    // the transaction for rollback; commit forces a new snapshot as the base for the next
    // transaction.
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
      transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
      transactionImage.dbImage.applicationId = currentDBImage.applicationId;
      transactionImage.dbImage.sourceId = currentDBImage.sourceId;
      transactionImage.dbImage.keyField = currentDBImage.keyField;
      transactionImage.dbImage.value = currentDBImage.value;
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
    // With no transaction image there is nothing to restore, so only the relational cache and the
    // deferred flag are reset.
    if( transactionImage == null )
    {
      return;
    }
    currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
    currentDBImage.applicationId = transactionImage.dbImage.applicationId;
    currentDBImage.sourceId = transactionImage.dbImage.sourceId;
    currentDBImage.keyField = transactionImage.dbImage.keyField;
    currentDBImage.value = transactionImage.dbImage.value;
    
    // When false only the database image is reset and the field values keep the unsaved changes.
    if( includeBOFields )
    {
      matchSourceId = transactionImage.dbImage.matchSourceId;
      applicationId = transactionImage.dbImage.applicationId;
      sourceId = transactionImage.dbImage.sourceId;
      keyField = transactionImage.dbImage.keyField;
      value = transactionImage.dbImage.value;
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
    // Deferral happens only when enabled in the configuration and the provider is a transaction;
    // the object registers itself once and stays deferred until save, commit or rollback clears
    // the flag.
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
    // A list is fixated before caching so the cached relation is not changed through later edits.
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
      // The cached list is copied, so removing deleted objects here leaves the cached list
      // unchanged.
      ArrayList list = ((ArrayListImpl)o).getBaseCopy();

      for (int x=0;x<list.size();x++)
      {
        if ( ((BusinessObject_Impl)list.get(x)).isDeleted() )
        {
          // The index is stepped back after removal so the element shifted into this slot is also
          // checked.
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
    private int matchSourceId;
    private String applicationId;
    private String sourceId;
    private String keyField;
    private String value;
  }

  private final static class TransactionImage implements Serializable
  {
    // Fields
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
