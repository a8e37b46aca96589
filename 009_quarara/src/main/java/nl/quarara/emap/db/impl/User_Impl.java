package nl.quarara.emap.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.emap.db.User;
import nl.quarara.emap.db.UserDataBean;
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

public class User_Impl implements
    User,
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

  private static final PersistenceMetaData pmd = PersistenceMetaDataUser.getInstance();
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

  protected String userId;
  protected boolean admin;
  protected String userGrpID;
  protected boolean webServices;

  // ================================================================
  // Constructors
  // ================================================================

  /**
   * Default constructor.
   * Uses <code>DBData.getDefaultDBData(APPLICATION)<code> as <code>DBData<code> if not specified.
   **/
  protected User_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Constructor with <code>DBData</code>
   **/
  protected User_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  /**
   * Constructor with initial values.
   **/
  protected User_Impl(
    DBData _dbd,
    String _userId
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      underConstruction = true;

      setUserId( _userId );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected User_Impl(
    DBData _dbd,
    UserDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    if ( !bean.getClass().getName().equals( "nl.quarara.emap.db.UserDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate User with " + bean.getClass().getName() + "!! Use nl.quarara.emap.db.UserDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setUserId(bean.getUserId());
      setAdmin(bean.getAdmin());
      setUserGrpID(bean.getUserGrpID());
      setWebServices(bean.getWebServices());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public User_Impl(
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
    userId = rs.getString( pmd.getFieldName("UserId", provider) );
    if (userId == null) userId = "";
    admin = rs.getBoolean( pmd.getFieldName("Admin", provider) );
    userGrpID = rs.getString( pmd.getFieldName("UserGrpID", provider) );
    if (userGrpID == null) userGrpID = "";
    webServices = rs.getBoolean( pmd.getFieldName("WebServices", provider) );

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
    return getUserId();
  }

  /**
   * Get the value of field userId.
   **/
  public String getUserId() throws Exception
  {
    assureStorage();
    return userId;
  }

  /**
   * Get the value of field admin.
   **/
  public boolean getAdmin() throws Exception
  {
    return admin;
  }

  /**
   * Get the value of field userGrpID.
   **/
  public String getUserGrpID() throws Exception
  {
    return userGrpID;
  }

  /**
   * Get the value of field webServices.
   **/
  public boolean getWebServices() throws Exception
  {
    return webServices;
  }

  /**
   * Set the value of field userId interface User
   **/
  public void setUserId( String _userId ) throws Exception
  {
    if ( _userId == null )
    {
      _userId = "";
    }
    if ( _userId.equals(getUserId()) )
    {
      return;
    }
    preSet();
    userId = _userId;
    autoUpdate();
  }

  /**
   * Set the value of field admin interface User
   **/
  public void setAdmin( boolean _admin ) throws Exception
  {
    if ( _admin == getAdmin() )
    {
      return;
    }
    preSet();
    admin = _admin;
    autoUpdate();
  }

  /**
   * Set the value of field userGrpID interface User
   **/
  public void setUserGrpID( String _userGrpID ) throws Exception
  {
    if ( _userGrpID == null )
    {
      _userGrpID = "";
    }
    if ( _userGrpID.equals(getUserGrpID()) )
    {
      return;
    }
    preSet();
    userGrpID = _userGrpID;
    autoUpdate();
  }

  /**
   * Set the value of field webServices interface User
   **/
  public void setWebServices( boolean _webServices ) throws Exception
  {
    if ( _webServices == getWebServices() )
    {
      return;
    }
    preSet();
    webServices = _webServices;
    autoUpdate();
  }

  private void initializeTheImplementationClass() throws Exception
  {
    userId = "";
    admin = false;
    userGrpID = "";
    webServices = false;
  }

  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.userId = userId;
    currentDBImage.admin = admin;
    currentDBImage.userGrpID = userGrpID;
    currentDBImage.webServices = webServices;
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
      throw new InvalidStateException( "User is deleted!" );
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

      ((UserManager_Impl)UserManager_Impl.getInstance(dbd)).removeByPrimaryKey(getUserId());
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
      rs = ((UserManager_Impl)UserManager_Impl.getInstance(dbd)).getResultSet(getUserId());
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
    return ("345927362_"+ dbd.getDBId() + "|" + userId);
  }

  /**
   * Gets a DataBean object for this persistency
   **/
  public UserDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  /**
   * Gets a DataBean object for this persistency
   * 
   * @return UserDataBean
   * @throws java.lang.Exception
   */
  public UserDataBean getUserDataBean() throws Exception
  {
    return getDataBean(null);
  }

  private UserDataBean getDataBean(UserDataBean bean) throws Exception
  {

    if (bean == null)
    {
      bean = new UserDataBean();
    }

    bean.setUserId( getUserId() );
    bean.setAdmin( getAdmin() );
    bean.setUserGrpID( getUserGrpID() );
    bean.setWebServices( getWebServices() );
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
      if ( ! (object instanceof User_Impl) ) return false;
      User_Impl bo = (User_Impl) object;

      // Compare primary keys
      // UserId
      if (bo.getUserId() == null)
      {
        if (getUserId() != null)
        {
          return false;
        }
      }
      else if (!bo.getUserId().equals(getUserId()))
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
  public void update(  UserDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( UserDataBean bean ) throws Exception
  {
    preSet();
    boolean pre = holdUpdate;
    try
    {
      holdUpdate = true;
      // Set attributes
      setUserId( bean.getUserId() );
      setAdmin( bean.getAdmin() );
      setUserGrpID( bean.getUserGrpID() );
      setWebServices( bean.getWebServices() );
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
      throw new InvalidStateException( -1, "User is deleted!" );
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
    StringBuffer key = new StringBuffer("nl.quarara.emap.db.User.save");

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("UserId", provider)+" = ? , " +
            pmd.getFieldName("Admin", provider)+" = ? , " +
            pmd.getFieldName("UserGrpID", provider)+" = ? , " +
            pmd.getFieldName("WebServices", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("UserId", provider)+" = ?  AND  " +
            pmd.getFieldName("Admin", provider)+" = ?  AND  " +
            pmd.getFieldName("UserGrpID", provider)+" = ?  AND  " +
            pmd.getFieldName("WebServices", provider)+" = ? "
                            );
      }
      int parmIndex = 1;
      prep.setObject( parmIndex++, userId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(admin), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, userGrpID, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(webServices), mapping.getJDBCTypeFor("boolean") );

      prep.setObject( parmIndex++, image.userId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.admin), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, image.userGrpID, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.webServices), mapping.getJDBCTypeFor("boolean") );
      int n = prep.executeUpdate();
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "User modified by other user!", this );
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
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.emap.db.User.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.emap.db.User.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("UserId", provider)
            +", "+ pmd.getFieldName("Admin", provider)
            +", "+ pmd.getFieldName("UserGrpID", provider)
            +", "+ pmd.getFieldName("WebServices", provider)
            +") VALUES (?,?,?,?)"
                                        );
      }
      prep.setObject( 1, userId, mapping.getJDBCTypeFor("String") );
      prep.setObject( 2, Boolean.valueOf(admin), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 3, userGrpID, mapping.getJDBCTypeFor("String") );
      prep.setObject( 4, Boolean.valueOf(webServices), mapping.getJDBCTypeFor("boolean") );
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
      transactionImage.dbImage.userId = currentDBImage.userId;
      transactionImage.dbImage.admin = currentDBImage.admin;
      transactionImage.dbImage.userGrpID = currentDBImage.userGrpID;
      transactionImage.dbImage.webServices = currentDBImage.webServices;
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
    currentDBImage.userId = transactionImage.dbImage.userId;
    currentDBImage.admin = transactionImage.dbImage.admin;
    currentDBImage.userGrpID = transactionImage.dbImage.userGrpID;
    currentDBImage.webServices = transactionImage.dbImage.webServices;
    
    if( includeBOFields )
    {
      userId = transactionImage.dbImage.userId;
      admin = transactionImage.dbImage.admin;
      userGrpID = transactionImage.dbImage.userGrpID;
      webServices = transactionImage.dbImage.webServices;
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
    private String userId;
    private boolean admin;
    private String userGrpID;
    private boolean webServices;
  }

  private final static class TransactionImage implements Serializable
  {
    // Fields
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
