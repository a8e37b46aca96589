/*
 * Holds one GroupUsers row's three key strings and keeps the database in step with them. A setter
 * ignores a value equal to the current one; otherwise preSet checks the transaction and snapshots
 * the stored values, and autoUpdate then saves unless the object is under construction, holding
 * updates during set(), or deferred to a transaction. save() runs insert() for a new object or
 * update() for a changed one. Because every column is a key column, update() matches the old row
 * through currentDBImage. Under an AtomicDBTransaction the object registers as a listener and
 * keeps a TransactionImage taken at first change, which rollback restores and commit refreshes.
 */
package nl.quarara.fms.common.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.fms.common.db.GroupUsers;
import nl.quarara.fms.common.db.GroupUsersDataBean;
import nl.quarara.fms.common.db.GroupUsersPK;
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

/**
 * Implementation of GroupUsers: one row of table FMSGRU, written through as soon as a value changes.
 */
public class GroupUsers_Impl implements
    GroupUsers,
    BusinessObject_Impl,
    DBTransactionListener
{

  private static final String APPLICATION = "fms";    // The DBData Application identifier  

  private static final PersistenceMetaData pmd = PersistenceMetaDataGroupUsers.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  /**
   * Both configuration switches are read once, when the class loads.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  /**
   * Set once this object is registered with the transaction as deferred; cleared by save,
   * rollback, commit and by delete inside a transaction.
   */
  protected boolean updateDefered;
  /**
   * While true, autoUpdate only marks the object dirty; set() uses it so several setters cause at
   * most one save.
   */
  protected boolean holdUpdate;
  protected boolean dirty;
  /**
   * True once the row exists in the database, either because it was inserted or because it was
   * loaded from a ResultSet.
   */
  protected boolean stored;
  protected boolean deleted;
  /**
   * While true, preSet and autoUpdate return at once, so constructor assignments issue no SQL.
   */
  protected boolean underConstruction;
  protected boolean participatingInTransaction;
  /**
   * Computed lazily in hashCode(); 0 means not yet computed.
   */
  protected int hashCode;

  protected transient HashMap relationalCache;
  /**
   * The state at the point the object joined the current transaction; rollback restores from it.
   */
  private TransactionImage transactionImage;
  /**
   * Values as last written to or read from the database, used as the WHERE values in update();
   * null means the image must be rebuilt.
   */
  private DBImage currentDBImage;

  protected DBData dbd;

  // Fields

  protected String groepSleutel;
  protected String groupCode;
  protected String groupUser;

  protected GroupUsers_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  protected GroupUsers_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  protected GroupUsers_Impl(
    DBData _dbd,
    String _groepSleutel,
    String _groupCode,
    String _groupUser
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      // Setters here run preSet and autoUpdate as no-ops, and the getters they call only reach
      // autoUpdate's early return, so no SQL is issued.
      underConstruction = true;

      setGroepSleutel( _groepSleutel );
      setGroupCode( _groupCode );
      setGroupUser( _groupUser );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected GroupUsers_Impl(
    DBData _dbd,
    GroupUsersDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // Compares exact class names, so subclasses of the data bean are refused as well.
    if ( !bean.getClass().getName().equals( "nl.quarara.fms.common.db.GroupUsersDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate GroupUsers with " + bean.getClass().getName() + "!! Use nl.quarara.fms.common.db.GroupUsersDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setGroepSleutel(bean.getGroepSleutel());
      setGroupCode(bean.getGroupCode());
      setGroupUser(bean.getGroupUser());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public GroupUsers_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    dbd = _dbd;
    loadData(rs);
    // Marked stored only after loading, since the row already exists; no setter runs, so nothing
    // is written back.
    stored = true;
  }

  /**
   * Reloads fields with data from provided <code>ResultSet</code>
   **/
  public void loadData(
    ResultSet rs
  ) throws Exception
  {
    // Resets every field to "" before the columns are read.
    initializeTheImplementationClass();  // Initialize all fields with defaults
    ConnectionProvider provider = getConnectionProvider();
    groepSleutel = rs.getString( pmd.getFieldName("GroepSleutel", provider) );
    groupCode = rs.getString( pmd.getFieldName("GroupCode", provider) );
    groupUser = rs.getString( pmd.getFieldName("GroupUser", provider) );

    // The image is rebuilt right away only when a transaction image exists; otherwise preSet
    // rebuilds it on the next change.
    currentDBImage = null; // Invalidate current image
    if (transactionImage != null)
      updateDBImage();
  }

  protected ConnectionProvider getConnectionProvider() throws Exception
  {
  	return DBPersistenceManager.getConnectionProvider(dbd);
  }

  public Object getPrimaryKey() throws Exception
  {
    GroupUsersPK key = new GroupUsersPK();

    key.setGroepSleutel( getGroepSleutel() );
    key.setGroupCode( getGroupCode() );
    key.setGroupUser( getGroupUser() );
    return key;
  }

  /**
   * Get the value of field groepSleutel.
   **/
  public String getGroepSleutel() throws Exception
  {
    // Each getter calls assureStorage first, so reading a new, unsaved object can insert it.
    assureStorage();
    return groepSleutel;
  }

  /**
   * Get the value of field groupCode.
   **/
  public String getGroupCode() throws Exception
  {
    assureStorage();
    return groupCode;
  }

  /**
   * Get the value of field groupUser.
   **/
  public String getGroupUser() throws Exception
  {
    assureStorage();
    return groupUser;
  }

  /**
   * Set the value of field groepSleutel
   **/
  public void setGroepSleutel( String _groepSleutel ) throws Exception
  {
    // A null becomes "", so setters never store null. An equal value returns before preSet, so
    // setGroepSleutel(null) on a field holding "" leaves the object clean and issues no SQL.
    if ( _groepSleutel == null )
    {
      _groepSleutel = "";
    }
    if ( _groepSleutel.equals(getGroepSleutel()) )
    {
      return;
    }
    preSet();
    groepSleutel = _groepSleutel;
    autoUpdate();
  }

  /**
   * Set the value of field groupCode
   **/
  public void setGroupCode( String _groupCode ) throws Exception
  {
    if ( _groupCode == null )
    {
      _groupCode = "";
    }
    if ( _groupCode.equals(getGroupCode()) )
    {
      return;
    }
    preSet();
    groupCode = _groupCode;
    autoUpdate();
  }

  /**
   * Set the value of field groupUser
   **/
  public void setGroupUser( String _groupUser ) throws Exception
  {
    if ( _groupUser == null )
    {
      _groupUser = "";
    }
    if ( _groupUser.equals(getGroupUser()) )
    {
      return;
    }
    preSet();
    groupUser = _groupUser;
    autoUpdate();
  }

  private void initializeTheImplementationClass() throws Exception
  {
    groepSleutel = "";
    groupCode = "";
    groupUser = "";
  }

  /**
   * Copies the current fields into the image, then lets updateTransactionImage capture a
   * transaction snapshot if none exists yet.
   */
  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.groepSleutel = groepSleutel;
    currentDBImage.groupCode = groupCode;
    currentDBImage.groupUser = groupUser;
    updateTransactionImage();
  }

  /**
   * deferUpdate() is evaluated before holdUpdate is checked, so it can register the object with
   * the transaction even while updates are held. A deleted object cannot be changed.
   */
  private void autoUpdate()  throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    if (deleted)
    {
      throw new InvalidStateException( "GroupUsers is deleted!" );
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
   **/
  public void assureStorage() throws Exception
  {
    // Clears holdUpdate for the duration of the call, so an unsaved object is inserted even inside
    // set(); the previous value is then restored.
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
    // Deleting twice does nothing.
    if (deleted)
    {
      return;
    }
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      // Inside a transaction, the object registers and snapshots its state before removal, so a
      // rollback can restore stored and not deleted.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      // The key is built from the current field values.
      GroupUsersPK key = new GroupUsersPK();
      key.setGroepSleutel( getGroepSleutel() );
      key.setGroupCode( getGroupCode() );
      key.setGroupUser( getGroupUser() );
      ((GroupUsersManager_Impl)GroupUsersManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
    }
    // An object that was never stored is only flagged, without any SQL.
    deleted = true;
  }

  /**
   * Rereads current businessObject state from DB
   * Current modifications on this businessObject will be lost
   **/
  public void refreshData() throws Exception
  {
    // save() writes pending changes first, then the relation cache is dropped and the fields are
    // reloaded from the row. A missing row turns into DeletedException.
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      rs = ((GroupUsersManager_Impl)GroupUsersManager_Impl.getInstance(dbd)).getResultSet((GroupUsersPK)getPrimaryKey());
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
    // The value is fixed the first time it is computed; later key changes do not alter it.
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
    // Must match the key that GroupUsersManager_Impl builds for cache lookups.
    return ("1292601649_"+ dbd.getDBId() + "|" + groepSleutel + "|" + groupCode + "|" + groupUser);
  }

  public GroupUsersDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  public GroupUsersDataBean getGroupUsersDataBean() throws Exception
  {
    return getDataBean(null);
  }

  /**
   * Values are copied through the getters, so this can trigger an insert of an unsaved object.
   */
  private GroupUsersDataBean getDataBean(GroupUsersDataBean bean) throws Exception
  {
    if (bean == null)
    {
      bean = new GroupUsersDataBean();
    }

    bean.setGroepSleutel( getGroepSleutel() );
    bean.setGroupCode( getGroupCode() );
    bean.setGroupUser( getGroupUser() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    // Compares the three key fields, then the exact class, then the database id. Any exception
    // from the getters is rethrown as a RuntimeException.
    try
    {
      if ( object == null ) return false;

      if ( ! (object instanceof GroupUsers_Impl) ) return false;
      GroupUsers_Impl bo = (GroupUsers_Impl) object;

      if (bo.getGroepSleutel() == null)
      {
        if (getGroepSleutel() != null)
        {
          return false;
        }
      }
      else if (!bo.getGroepSleutel().equals(getGroepSleutel()))
      {
        return false;
      }
      if (bo.getGroupCode() == null)
      {
        if (getGroupCode() != null)
        {
          return false;
        }
      }
      else if (!bo.getGroupCode().equals(getGroupCode()))
      {
        return false;
      }
      if (bo.getGroupUser() == null)
      {
        if (getGroupUser() != null)
        {
          return false;
        }
      }
      else if (!bo.getGroupUser().equals(getGroupUser()))
      {
        return false;
      }

      if (bo.getClass() != this.getClass())
      {
        return false;
      }
      return (bo.getDBId()==getDBId());
    }
    catch (Exception e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }

  public void update(  GroupUsersDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( GroupUsersDataBean bean ) throws Exception
  {
    // preSet runs once, and holdUpdate makes the three setters only mark the object dirty; the
    // single autoUpdate that follows issues at most one statement. holdUpdate is restored even
    // when a setter throws. Null bean values become "".
    preSet();
    boolean pre = holdUpdate;
    try
    {
      holdUpdate = true;
      setGroepSleutel( bean.getGroepSleutel() );
      setGroupCode( bean.getGroupCode() );
      setGroupUser( bean.getGroupUser() );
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
   **/
  public void save() throws Exception
  {
    // A new object is inserted, and a stored object is updated only when dirty; a stored, clean
    // object causes no SQL.
    if (deleted)
    {
      throw new InvalidStateException( -1, "GroupUsers is deleted!" );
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
    // Since every column is a key column, SET takes the new values and WHERE the old ones from the
    // image. For example, a row (A,B,C) whose groupUser changed to D runs SET A,B,D WHERE A,B,C.
    // preSet ensures the image exists for a stored object.
    DBImage image = currentDBImage;
    StringBuffer key = new StringBuffer("nl.quarara.fms.common.db.GroupUsers.save");

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("GroepSleutel", provider)+" = ? , " +
            pmd.getFieldName("GroupCode", provider)+" = ? , " +
            pmd.getFieldName("GroupUser", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("GroepSleutel", provider)+" = ?  AND " +
            pmd.getFieldName("GroupCode", provider)+" = ?  AND " +
            pmd.getFieldName("GroupUser", provider)+" = ? " 
                            );
      }
      int parmIndex = 1;
      prep.setObject( parmIndex++, groepSleutel, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, groupCode, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, groupUser, mapping.getJDBCTypeFor("String") );

      prep.setObject( parmIndex++, image.groepSleutel, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.groupCode, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.groupUser, mapping.getJDBCTypeFor("String") );
      int n = prep.executeUpdate();
      // No matching row means the stored row was changed or removed elsewhere. The object's state,
      // fields included, is rolled back before UpdateException is thrown.
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "GroupUsers modified by other user!", this );
      }
      // After success, the image holds the new values, so the next update matches on them.
      updateDBImage();
      dirty = false;
      stored = true;
      // The object registers with the transaction only once, so commit or rollback reaches it a
      // single time.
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

    // Reset to false on any failure below, so a later save tries the insert again.
    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.fms.common.db.GroupUsers.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.fms.common.db.GroupUsers.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("GroepSleutel", provider)
            +", "+ pmd.getFieldName("GroupCode", provider)
            +", "+ pmd.getFieldName("GroupUser", provider)
            +") VALUES (?,?,?)"
                                        );
      }
      prep.setObject( 1, groepSleutel, mapping.getJDBCTypeFor("String") );
      prep.setObject( 2, groupCode, mapping.getJDBCTypeFor("String") );
      prep.setObject( 3, groupUser, mapping.getJDBCTypeFor("String") );
      prep.executeUpdate();
      updateDBImage();
      dirty = false;

      // Puts this instance in the shared cache, so manager lookups by key return this object.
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

  /**
   * On the first change of a stored object, the current database values are snapshotted so
   * update() can still find the old row.
   */
  public void preSet() throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    validateProvider();
    if (currentDBImage == null && stored )
    {
      updateDBImage();
    }
    dirty = true;
  }

  private void validateProvider() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    // Changing an object while its provider is an inactive transaction is refused.
    if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
    {
      throw new Exception( "Current transaction set but not active! Start transaction before modifying BusinessObjects!" );
    }
  }

  protected void updateTransactionImage() throws Exception
  {
    updateTransactionImage(false);
  }

  /**
   * Acts only under an AtomicDBTransaction. Without force, only the first call fills the image,
   * capturing the state at transaction start; commit forces it to the committed state. It reads
   * currentDBImage, which must already be set.
   */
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
      transactionImage.dbImage.groepSleutel = currentDBImage.groepSleutel;
      transactionImage.dbImage.groupCode = currentDBImage.groupCode;
      transactionImage.dbImage.groupUser = currentDBImage.groupUser;
      transactionImage.stored = stored;
      transactionImage.deleted = deleted;
    }
  }

  /**
   *  Performs a rollback on this objects state.
   **/
  public void rollback( boolean includeBOFields )  throws Exception
  {
    // The relation cache is cleared even when there is no transaction image to restore.
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    updateDefered = false;
    if( transactionImage == null )
    {
      return;
    }
    currentDBImage.groepSleutel = transactionImage.dbImage.groepSleutel;
    currentDBImage.groupCode = transactionImage.dbImage.groupCode;
    currentDBImage.groupUser = transactionImage.dbImage.groupUser;
    
    // Field values are restored only when asked; otherwise only the database image and flags go
    // back.
    if( includeBOFields )
    {
      groepSleutel = transactionImage.dbImage.groepSleutel;
      groupCode = transactionImage.dbImage.groupCode;
      groupUser = transactionImage.dbImage.groupUser;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An object that was not stored at transaction start leaves the shared cache.
    if (!stored)
    {
      DBPersistenceManager.removeFromCache(this);
    }
  }

  /** Finishes a transaction for this <code>BusinessObject</code>
   **/
  public void commit() throws Exception
  {
    // A deleted object leaves the cache; any other object's committed state becomes the baseline
    // for its next transaction.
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

  public PersistenceMetaData getPersistenceMetaData()
  {
    return pmd;
  }

  public boolean isDeleted()
  {
    return deleted;
  }
  
  public int getDBId()
  {
    return dbd.getDBId();
  }

  public DBData getDBData() {
    return dbd;
  }

  /**
   * Returns false when deferral is off or the provider is not an AtomicDBTransaction. Otherwise it
   * registers the object with the transaction once and returns true from then on, until a save,
   * commit or rollback clears updateDefered.
   */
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

  protected boolean isCachedRelation( String relation )
  {
    return relationalCache==null ? false : relationalCache.containsKey( relation );
  }

  /**
   * With relation caching off, the object is returned without being stored. Lists are fixated
   * before being cached.
   */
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
   * Cached single objects that are now deleted read as null. Lists are returned as a base copy
   * without deleted entries; x-- keeps the index on the element that moved down, so for [a,
   * b(deleted), c], c is still checked after b is removed.
   */
  protected Object getCachedRelationObject( String relation )
  {
    if (relationalCache==null)
    {
      return null;
    }

    Object o = relationalCache.get( relation );

    if ( o instanceof BusinessObject_Impl )
    {
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }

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
    return o;
  }

  public void clearCachedRelation( String relation )
  {
    if (relationalCache != null)
    {
      relationalCache.remove( relation );
    }
  }

  /**
   * Snapshot of the three key values as held in the database.
   */
  private final static class DBImage implements Serializable
  {
    private String groepSleutel;
    private String groupCode;
    private String groupUser;
  }

  /**
   * State captured for a transaction: the database image plus the stored and deleted flags.
   */
  private final static class TransactionImage implements Serializable
  {
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
