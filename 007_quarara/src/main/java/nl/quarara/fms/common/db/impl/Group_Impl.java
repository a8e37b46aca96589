/*
 * Maps one database row, keyed by the pair groepSleutel and groupCode, onto an object that also
 * carries a description, and keeps that row in step with the fields. Each setter turns null into
 * an empty string and ignores unchanged values. Otherwise it calls preSet, which checks the
 * transaction, snapshots the database image and marks the object dirty, and then autoUpdate, which
 * calls save unless the update is held or deferred. save inserts a row that is not yet stored and
 * updates a dirty stored one, using the snapshot's old key in the WHERE clause. Inside an
 * AtomicDBTransaction the object registers as a listener, keeps a transaction image, and restores
 * or refreshes it on rollback or commit.
 */
package nl.quarara.fms.common.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.fms.common.db.Group;
import nl.quarara.fms.common.db.GroupDataBean;
import nl.quarara.fms.common.db.GroupPK;
import nl.quarara.fms.common.db.GroupUsers;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.Query;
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
 * Implementation of Group: one row of table FMSGRP, written through as soon as a value changes.
 */
public class Group_Impl implements
    Group,
    BusinessObject_Impl,
    DBTransactionListener
{

  /**
   * Only the no-argument constructor uses this, to pick the default DBData.
   */
  private static final String APPLICATION = "fms";    // The DBData Application identifier  

  /**
   * Resolves the logical names GroepSleutel, GroupCode and Description, and the table name, into
   * the physical names used by a given connection provider.
   */
  private static final PersistenceMetaData pmd = PersistenceMetaDataGroup.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  /**
   * When false, addCachedRelationObject hands the object back without storing it, so relation
   * lookups always miss.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  /**
   * When true and the provider is an AtomicDBTransaction, changes are registered with the
   * transaction instead of being saved at once.
   */
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  /**
   * Set once this object is registered as deferred with the transaction; cleared by save, commit,
   * rollback and by delete inside a transaction. While set, assureStorage does not force an
   * insert.
   */
  protected boolean updateDefered;
  /**
   * Suppresses the save in autoUpdate so that set(bean) can apply all three setters and then write
   * one statement.
   */
  protected boolean holdUpdate;
  /**
   * Set by preSet and autoUpdate, cleared after a successful insert or update; a stored object is
   * updated only while this is set.
   */
  protected boolean dirty;
  /**
   * True while the row is believed to exist in the database; save uses it to choose between INSERT
   * and UPDATE.
   */
  protected boolean stored;
  protected boolean deleted;
  /**
   * While true, preSet and autoUpdate return at once, so setters called from constructors only
   * assign fields.
   */
  protected boolean underConstruction;
  /**
   * Ensures the object is added as a transaction listener only once per transaction; commit and
   * rollback clear it.
   */
  protected boolean participatingInTransaction;
  /**
   * Zero means not yet computed; see hashCode.
   */
  protected int hashCode;

  /**
   * Relation name to cached related object or list; rollback clears it and refreshData drops it.
   */
  protected transient HashMap relationalCache;
  /**
   * State as of this object's first change in the current transaction, used by rollback to restore
   * fields, stored and deleted.
   */
  private TransactionImage transactionImage;
  /**
   * Values last written to or read from the database; update puts its key values in the WHERE
   * clause. Null means no valid snapshot.
   */
  private DBImage currentDBImage;

  /**
   * Selects the database; its id is part of the cache key and of equals.
   */
  protected DBData dbd;

  // Fields

  protected String groepSleutel;
  protected String groupCode;
  protected String description;

  protected Group_Impl() throws Exception
  {
    // No DBData is given, so the default one for the application identifier is used.
    this(DBData.getDefaultDBData(APPLICATION));
  }

  protected Group_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  protected Group_Impl(
    DBData _dbd,
    String _groepSleutel,
    String _groupCode
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      // Setters only assign while this is set: their getter calls run assureStorage, whose
      // autoUpdate returns early, so nothing is written. The object stays unstored and its first
      // save inserts it; finally clears the flag even if a setter throws.
      underConstruction = true;

      setGroepSleutel( _groepSleutel );
      setGroupCode( _groupCode );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected Group_Impl(
    DBData _dbd,
    GroupDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // Compares exact class names, so a subclass of GroupDataBean is rejected too.
    if ( !bean.getClass().getName().equals( "nl.quarara.fms.common.db.GroupDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate Group with " + bean.getClass().getName() + "!! Use nl.quarara.fms.common.db.GroupDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setGroepSleutel(bean.getGroepSleutel());
      setGroupCode(bean.getGroupCode());
      setDescription(bean.getDescription());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public Group_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    // The row is already in the database, so stored is true; no database image exists until the
    // first change or rollback.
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
    // SQL NULL columns come back as null here, unlike setters, which store an empty string.
    initializeTheImplementationClass();  // Initialize all fields with defaults
    ConnectionProvider provider = getConnectionProvider();
    groepSleutel = rs.getString( pmd.getFieldName("GroepSleutel", provider) );
    groupCode = rs.getString( pmd.getFieldName("GroupCode", provider) );
    description = rs.getString( pmd.getFieldName("Description", provider) );

    // The fields now hold new database values, so the old snapshot is dropped. When a transaction
    // image exists, updateDBImage rebuilds the current image but leaves the transaction image
    // unchanged, because updateTransactionImage without force only fills an absent one.
    currentDBImage = null; // Invalidate current image
    if (transactionImage != null)
      updateDBImage();
  }

  protected ConnectionProvider getConnectionProvider() throws Exception
  {
  	return DBPersistenceManager.getConnectionProvider(dbd);
  }

  /**
   * Built through the getters, so asking for the key of an unstored object can insert it first.
   */
  public Object getPrimaryKey() throws Exception
  {
    GroupPK key = new GroupPK();

    key.setGroepSleutel( getGroepSleutel() );
    key.setGroupCode( getGroupCode() );
    return key;
  }

  /**
   * Get the value of field groepSleutel.
   **/
  public String getGroepSleutel() throws Exception
  {
    // An object that is neither stored nor deferred is saved before its key is handed out; the
    // description getter skips this step.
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
   * Get the value of field description.
   **/
  public String getDescription() throws Exception
  {
    return description;
  }

  /**
   * Set the value of field groepSleutel
   **/
  public void setGroepSleutel( String _groepSleutel ) throws Exception
  {
    // A null becomes an empty string, and a value equal to the current one returns before preSet,
    // so nothing is marked dirty or written. The getter used for the comparison may itself insert
    // an unstored object.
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
   * Set the value of field description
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
   * Gives every field an empty string, the same value a setter stores for null.
   */
  private void initializeTheImplementationClass() throws Exception
  {
    groepSleutel = "";
    groupCode = "";
    description = "";
  }

  /**
   * Copies the fields into the database image, creating it when absent, and then lets the
   * transaction image be filled if it does not exist yet.
   */
  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.groepSleutel = groepSleutel;
    currentDBImage.groupCode = groupCode;
    currentDBImage.description = description;
    updateTransactionImage();
  }

  /**
   * A deleted object refuses changes with InvalidStateException. Otherwise it saves at once unless
   * set(bean) holds the update or the transaction takes a deferred update.
   */
  private void autoUpdate()  throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    if (deleted)
    {
      throw new InvalidStateException( "Group is deleted!" );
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
    // Clears holdUpdate only for this call, so an unstored object is inserted even during
    // set(bean); the previous value is put back afterwards.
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
    // A second call does nothing. An unstored object is only flagged, since it has no row to
    // remove.
    if (deleted)
    {
      return;
    }
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      // Registers with the transaction before the row is removed, so the transaction image still
      // records the object as stored and not deleted, and rollback can restore both. A pending
      // deferred update is dropped.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      GroupPK key = new GroupPK();
      key.setGroepSleutel( getGroepSleutel() );
      key.setGroupCode( getGroupCode() );
      ((GroupManager_Impl)GroupManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
    }
    // From here on save and autoUpdate throw InvalidStateException.
    deleted = true;
  }

  /**
   * Rereads current businessObject state from DB
   * Current modifications on this businessObject will be lost
   **/
  public void refreshData() throws Exception
  {
    // Pending dirty changes are written first, so they survive the reload; a deleted object throws
    // here. The relation cache is dropped because related objects may have changed.
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      rs = ((GroupManager_Impl)GroupManager_Impl.getInstance(dbd)).getResultSet((GroupPK)getPrimaryKey());
      loadData(rs);
    }
    catch (FinderException e)
    {
      // No row for the key means another session removed it.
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
          // A failure to close is only logged, so it cannot hide the outcome of the reload.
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
    // Computed once from the cache key and kept, so later key changes do not change it. A key
    // string that hashes to zero is recomputed on each call.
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
    // Reads the fields directly, not through the getters, so it never triggers a save. For
    // database id 3 and keys K1 and G1 it returns 381178801_3|K1|G1.
    return ("381178801_"+ dbd.getDBId() + "|" + groepSleutel + "|" + groupCode);
  }

  public GroupDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  public GroupDataBean getGroupDataBean() throws Exception
  {
    return getDataBean(null);
  }

  /**
   * Copies through the getters, so an unstored object may be inserted while its bean is built.
   */
  private GroupDataBean getDataBean(GroupDataBean bean) throws Exception
  {
    if (bean == null)
    {
      bean = new GroupDataBean();
    }

    bean.setGroepSleutel( getGroepSleutel() );
    bean.setGroupCode( getGroupCode() );
    bean.setDescription( getDescription() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    // Description is not compared. Null key fields are handled because loadData can store SQL
    // NULL, and checked exceptions from the getters are rethrown unchecked.
    try
    {
      if ( object == null ) return false;

      if ( ! (object instanceof Group_Impl) ) return false;
      Group_Impl bo = (Group_Impl) object;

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

  public void update(  GroupDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( GroupDataBean bean ) throws Exception
  {
    // One preSet covers all three fields. With holdUpdate set, each changed setter marks the
    // object dirty without saving, and the single autoUpdate after the finally block writes once,
    // for example one UPDATE for three changed fields instead of three. Nulls in the bean become
    // empty strings.
    preSet();
    boolean pre = holdUpdate;
    try
    {
      holdUpdate = true;
      setGroepSleutel( bean.getGroepSleutel() );
      setGroupCode( bean.getGroupCode() );
      setDescription( bean.getDescription() );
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
    // An unstored object is always inserted, dirty or not; a stored one is updated only when
    // dirty. Either way any deferred state ends.
    if (deleted)
    {
      throw new InvalidStateException( -1, "Group is deleted!" );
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

  /**
   * Inside an AtomicDBTransaction the connection comes from the transaction, so the statement is
   * part of it.
   */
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
    StringBuffer key = new StringBuffer("nl.quarara.fms.common.db.Group.save");

    try
    {
      // The prepared statement is cached on the connection under this key and built only on first
      // use.
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("GroepSleutel", provider)+" = ? , " +
            pmd.getFieldName("GroupCode", provider)+" = ? , " +
            pmd.getFieldName("Description", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("GroepSleutel", provider)+" = ?  AND " +
            pmd.getFieldName("GroupCode", provider)+" = ? " 
                            );
      }
      int parmIndex = 1;
      prep.setObject( parmIndex++, groepSleutel, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, groupCode, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, description, mapping.getJDBCTypeFor("String") );

      // The WHERE values come from the snapshot, not the fields. With snapshot key K1,G1 and a new
      // groupCode G2, the row K1,G1 is rewritten to K1,G2.
      prep.setObject( parmIndex++, image.groepSleutel, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.groupCode, mapping.getJDBCTypeFor("String") );
      int n = prep.executeUpdate();
      // No row matched the old key, so the row was changed or removed elsewhere. Object state is
      // rolled back before the exception.
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "Group modified by other user!", this );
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
      // JSQL exceptions are passed on without logging; others are logged first.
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
    // Taken before stored is set, so a transaction image created here records the object as
    // unstored, and rollback will then take it out of the cache.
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

    // Set before the statement runs, and reset to false in both catch blocks, so a failed insert
    // leaves the object unstored.
    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.fms.common.db.Group.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.fms.common.db.Group.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("GroepSleutel", provider)
            +", "+ pmd.getFieldName("GroupCode", provider)
            +", "+ pmd.getFieldName("Description", provider)
            +") VALUES (?,?,?)"
                                        );
      }
      prep.setObject( 1, groepSleutel, mapping.getJDBCTypeFor("String") );
      prep.setObject( 2, groupCode, mapping.getJDBCTypeFor("String") );
      prep.setObject( 3, description, mapping.getJDBCTypeFor("String") );
      prep.executeUpdate();
      updateDBImage();
      dirty = false;

      // Only a row that was inserted successfully enters the persistence manager's cache.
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
   * Refuses changes while the current transaction is inactive. On the first change of a stored
   * object it snapshots the database values, which update later needs for its WHERE clause.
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
   * Does nothing outside an AtomicDBTransaction. Without force, the image is filled only once, so
   * it keeps the state from the first change in the transaction; commit forces a refresh to set
   * the new baseline. Requires currentDBImage to be non-null.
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
      transactionImage.dbImage.description = currentDBImage.description;
      transactionImage.stored = stored;
      transactionImage.deleted = deleted;
    }
  }

  /**
   *  Performs a rollback on this objects state.
   **/
  public void rollback( boolean includeBOFields )  throws Exception
  {
    // Related objects are dropped in every case. Without a transaction image there is nothing else
    // to restore.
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
    currentDBImage.description = transactionImage.dbImage.description;
    
    // update passes true after a conflict, so the fields also return to their values at the start
    // of the transaction.
    if( includeBOFields )
    {
      groepSleutel = transactionImage.dbImage.groepSleutel;
      groupCode = transactionImage.dbImage.groupCode;
      description = transactionImage.dbImage.description;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An object that was new in the transaction no longer has a row, so it leaves the cache.
    if (!stored)
    {
      DBPersistenceManager.removeFromCache(this);
    }
  }

  /** Finishes a transaction for this <code>BusinessObject</code>
   **/
  public void commit() throws Exception
  {
    // A deleted object leaves the cache; any other object's committed values become the rollback
    // baseline for the next transaction. Clearing participation makes the next change register
    // again.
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
   * Registers with the transaction only once. Without an AtomicDBTransaction it returns false, so
   * changes are saved at once.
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
   * Lists are fixated before storing. The object is returned either way, so callers can use the
   * result whether caching is on or off.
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
   * Deleted objects are filtered out: a deleted single object yields null, and a list yields a
   * copy without deleted entries.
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
          // Stepping x back keeps the next element from being skipped. For a, deleted b, c, b is
          // removed at index 1 and c is then checked at index 1.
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

  /* Related Objects: groupUsers */
  private ResultSet getGroupUsersResultSet(DBConnection dbc, ConnectionProvider provider) throws Exception
  {
    // Selects every group-users row whose two key columns match this group. The getters used for
    // the parameters can insert an unstored group first.
    String pskey = "nl.quarara.fms.common.db.Group.groupUsers";
    PreparedStatement prep = dbc.getPreparedStatement(pskey);
    if (prep == null)
    {
      prep = dbc.getPreparedStatement(pskey, " SELECT * FROM " + provider.getPrefix() + PersistenceMetaDataGroupUsers.getInstance().getTableName(provider) + " WHERE " + PersistenceMetaDataGroupUsers.getInstance().getFieldName("GroepSleutel", provider) + "=?" + " AND " + PersistenceMetaDataGroupUsers.getInstance().getFieldName("GroupCode", provider) + "=?");
    }
    prep.setString(1, getGroepSleutel());
    prep.setString(2, getGroupCode());
    return prep.executeQuery();
  }

  /**
   * The result set is closed and the connection returned in the finally block, so the manager must
   * read all rows before getCollection returns. This uses a plain connection, not the
   * transaction's update connection.
   */
  public Collection getGroupUsersCollection(Query query) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBConnection dbc = provider.getConnection();
    ResultSet rs = null;
    try
    {
      rs = getGroupUsersResultSet(dbc, provider);
      return ((GroupUsersManager_Impl) GroupUsersManager_Impl.getInstance(dbd)).getCollection(rs);
    }
    finally
    {
      if (rs != null)
      {
        rs.close();
      }
      provider.returnConnection(dbc);
    }
  }

  /**
   * Database values as last written or read, used for the WHERE clause of update and for rollback.
   */
  private final static class DBImage implements Serializable
  {
    private String groepSleutel;
    private String groupCode;
    private String description;
  }

  /**
   * Values and stored and deleted flags as of the first change in a transaction, which rollback
   * restores.
   */
  private final static class TransactionImage implements Serializable
  {
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
