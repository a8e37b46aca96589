/*
 * Maps one selection row, keyed by actionId and sequence, to a database table whose table and
 * column names come from PersistenceMetaDataSelectionData at run time. Each setter runs preSet,
 * which checks the transaction and captures the known database values, then autoUpdate, which
 * marks the object dirty and saves unless saving is deferred or held. save inserts a row that is
 * not yet stored; otherwise it runs an optimistic UPDATE whose WHERE clause matches every column
 * against the captured image. Under an AtomicDBTransaction the object registers itself as listener
 * and keeps a snapshot that commit refreshes and rollback restores.
 */
package nl.quarara.emap.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.emap.db.SelectionData;
import nl.quarara.emap.db.SelectionDataDataBean;
import nl.quarara.emap.db.SelectionDataPK;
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

public class SelectionData_Impl implements
    SelectionData,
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

  private static final PersistenceMetaData pmd = PersistenceMetaDataSelectionData.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  /**
   * Read once at class load; when false, addCachedRelationObject hands the object back without
   * storing it, so isCachedRelation stays false.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  /**
   * Read once at class load; when false, deferUpdate always returns false, so each change is saved
   * at once unless holdUpdate is set.
   */
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  // ================================================================
  // Instance variables
  // ================================================================

  protected boolean updateDefered;
  /**
   * Set by set(bean) so the individual setters only change fields and one save follows at the end;
   * assureStorage clears it for its own call.
   */
  protected boolean holdUpdate;
  /**
   * Set by preSet and autoUpdate and cleared after a successful insert or update; save runs an
   * UPDATE on a stored object only while this is true.
   */
  protected boolean dirty;
  /**
   * True once a row exists, either loaded from a ResultSet or inserted; it decides between insert
   * and update in save.
   */
  protected boolean stored;
  protected boolean deleted;
  /**
   * While true, preSet and autoUpdate return at once, so constructors can assign fields without
   * touching the database.
   */
  protected boolean underConstruction;
  protected boolean participatingInTransaction;
  /**
   * Zero means not yet computed; hashCode fills it on first use and keeps it.
   */
  protected int hashCode;

  /**
   * Related objects keyed by relation name; transient, so it is not serialized with the object.
   */
  protected transient HashMap relationalCache;
  /**
   * Snapshot of database image and stored/deleted flags, taken when the object first joins an
   * AtomicDBTransaction; rollback restores from it.
   */
  private TransactionImage transactionImage;
  /**
   * The column values last known to be in the database, used as the WHERE values of update; null
   * means no valid image yet.
   */
  private DBImage currentDBImage;

  protected DBData dbd;

  // Fields

  protected long actionId;
  /**
   * Together with actionId this is the primary key, used by getPrimaryKey, getCacheKey, equals and
   * delete.
   */
  protected int sequence;
  /**
   * The five String fields are kept non-null: constructors, loadData and the setters all turn null
   * into "".
   */
  protected String selectionAndOr;
  protected String field;
  protected String operatorField;
  protected String valueField1;
  protected String valueField2;

  // ================================================================
  // Constructors
  // ================================================================

  /**
   * Default constructor.
   * Uses <code>DBData.getDefaultDBData(APPLICATION)<code> as <code>DBData<code> if not specified.
   **/
  protected SelectionData_Impl() throws Exception
  {
    // Falls back to the application's default DBData, then runs the DBData constructor.
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Constructor with <code>DBData</code>
   **/
  protected SelectionData_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    // Fields get their defaults: zero for the keys and "" for every String.
    initializeTheImplementationClass();
  }

  /**
   * Constructor with initial values.
   **/
  protected SelectionData_Impl(
    DBData _dbd,
    long _actionId,
    int _sequence
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      // Setters called here skip preSet and autoUpdate; the finally clears the flag even if a
      // setter throws. The object is left unsaved, so the next getActionId or getSequence call
      // inserts it through assureStorage.
      underConstruction = true;

      setActionId( _actionId );
      setSequence( _sequence );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected SelectionData_Impl(
    DBData _dbd,
    SelectionDataDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // Compares the exact class name, so a subclass of the bean is rejected too.
    if ( !bean.getClass().getName().equals( "nl.quarara.emap.db.SelectionDataDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate SelectionData with " + bean.getClass().getName() + "!! Use nl.quarara.emap.db.SelectionDataDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setActionId(bean.getActionId());
      setSequence(bean.getSequence());
      setSelectionAndOr(bean.getSelectionAndOr());
      setField(bean.getField());
      setOperatorField(bean.getOperatorField());
      setValueField1(bean.getValueField1());
      setValueField2(bean.getValueField2());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public SelectionData_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    // stored is set after loading, so later saves issue UPDATEs; currentDBImage stays null until
    // the first change captures it.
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
    // Resets every field first so no value from an earlier load survives.
    initializeTheImplementationClass();  // Initialize all fields with defaults
    ConnectionProvider provider = getConnectionProvider();
    // Column names are resolved through the metadata on each load, so run-time name mappings are
    // honoured.
    actionId = rs.getLong( pmd.getFieldName("ActionId", provider) );
    sequence = rs.getInt( pmd.getFieldName("Sequence", provider) );
    selectionAndOr = rs.getString( pmd.getFieldName("SelectionAndOr", provider) );
    // A NULL column becomes "" to keep the non-null rule the setters rely on when comparing with
    // equals.
    if (selectionAndOr == null) selectionAndOr = "";
    field = rs.getString( pmd.getFieldName("Field", provider) );
    if (field == null) field = "";
    operatorField = rs.getString( pmd.getFieldName("OperatorField", provider) );
    if (operatorField == null) operatorField = "";
    valueField1 = rs.getString( pmd.getFieldName("ValueField1", provider) );
    if (valueField1 == null) valueField1 = "";
    valueField2 = rs.getString( pmd.getFieldName("ValueField2", provider) );
    if (valueField2 == null) valueField2 = "";

    // The image is dropped because the fields now hold fresh database values; with a live
    // transaction snapshot it is rebuilt at once, while the snapshot itself is left as it was
    // since updateTransactionImage does not force it.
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
    // Built through the getters, so on a new unsaved object this call inserts it first.
    SelectionDataPK key = new SelectionDataPK();

    key.setActionId( getActionId() );
    key.setSequence( getSequence() );
    return key;
  }

  /**
   * Get the value of field actionId.
   **/
  public long getActionId() throws Exception
  {
    // Forces the pending insert of a new object before the key is read; once stored, or while an
    // update is deferred, this does nothing.
    assureStorage();
    return actionId;
  }

  /**
   * Get the value of field sequence.
   **/
  public int getSequence() throws Exception
  {
    assureStorage();
    return sequence;
  }

  /**
   * Get the value of field selectionAndOr.
   **/
  public String getSelectionAndOr() throws Exception
  {
    // The non-key getters read the field directly and never trigger storage.
    return selectionAndOr;
  }

  /**
   * Get the value of field field.
   **/
  public String getField() throws Exception
  {
    return field;
  }

  /**
   * Get the value of field operatorField.
   **/
  public String getOperatorField() throws Exception
  {
    return operatorField;
  }

  /**
   * Get the value of field valueField1.
   **/
  public String getValueField1() throws Exception
  {
    return valueField1;
  }

  /**
   * Get the value of field valueField2.
   **/
  public String getValueField2() throws Exception
  {
    return valueField2;
  }

  /**
   * Set the value of field actionId interface SelectionData
   **/
  public void setActionId( long _actionId ) throws Exception
  {
    // getActionId may insert a new object before comparing; an equal value returns without marking
    // the object dirty.
    if ( _actionId == getActionId() )
    {
      return;
    }
    preSet();
    actionId = _actionId;
    autoUpdate();
  }

  /**
   * Set the value of field sequence interface SelectionData
   **/
  public void setSequence( int _sequence ) throws Exception
  {
    if ( _sequence == getSequence() )
    {
      return;
    }
    preSet();
    sequence = _sequence;
    autoUpdate();
  }

  /**
   * Set the value of field selectionAndOr interface SelectionData
   **/
  public void setSelectionAndOr( String _selectionAndOr ) throws Exception
  {
    // null is stored as "" so the field is never null and the equals test below cannot fail on it.
    if ( _selectionAndOr == null )
    {
      _selectionAndOr = "";
    }
    // No change means no preSet, no dirty flag and no save.
    if ( _selectionAndOr.equals(getSelectionAndOr()) )
    {
      return;
    }
    preSet();
    selectionAndOr = _selectionAndOr;
    autoUpdate();
  }

  /**
   * Set the value of field field interface SelectionData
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

  /**
   * Set the value of field operatorField interface SelectionData
   **/
  public void setOperatorField( String _operatorField ) throws Exception
  {
    if ( _operatorField == null )
    {
      _operatorField = "";
    }
    if ( _operatorField.equals(getOperatorField()) )
    {
      return;
    }
    preSet();
    operatorField = _operatorField;
    autoUpdate();
  }

  /**
   * Set the value of field valueField1 interface SelectionData
   **/
  public void setValueField1( String _valueField1 ) throws Exception
  {
    if ( _valueField1 == null )
    {
      _valueField1 = "";
    }
    if ( _valueField1.equals(getValueField1()) )
    {
      return;
    }
    preSet();
    valueField1 = _valueField1;
    autoUpdate();
  }

  /**
   * Set the value of field valueField2 interface SelectionData
   **/
  public void setValueField2( String _valueField2 ) throws Exception
  {
    if ( _valueField2 == null )
    {
      _valueField2 = "";
    }
    if ( _valueField2.equals(getValueField2()) )
    {
      return;
    }
    preSet();
    valueField2 = _valueField2;
    autoUpdate();
  }

  /**
   * Default values shared by all constructors and by loadData.
   */
  private void initializeTheImplementationClass() throws Exception
  {
    actionId = 0;
    sequence = 0;
    selectionAndOr = "";
    field = "";
    operatorField = "";
    valueField1 = "";
    valueField2 = "";
  }

  /**
   * Copies the current fields into the database image, creating it if needed, then lets
   * updateTransactionImage take the first transaction snapshot.
   */
  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.actionId = actionId;
    currentDBImage.sequence = sequence;
    currentDBImage.selectionAndOr = selectionAndOr;
    currentDBImage.field = field;
    currentDBImage.operatorField = operatorField;
    currentDBImage.valueField1 = valueField1;
    currentDBImage.valueField2 = valueField2;
    updateTransactionImage();
  }

  private void autoUpdate()  throws Exception
  {
    // Constructors change fields without saving.
    if (underConstruction)
    {
      return;
    }
    // Any change to a deleted object is refused.
    if (deleted)
    {
      throw new InvalidStateException( "SelectionData is deleted!" );
    }
    dirty = true;

    // deferUpdate is evaluated first and, inside a transaction, registers this object for a later
    // update as a side effect; otherwise the save runs now unless held by set(bean).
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
    // Only a new object without a deferred update is saved here; holdUpdate is lifted so the
    // insert happens even inside set(bean), then put back.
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
    // An object that was never stored is only flagged deleted; no statement is run.
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      // Before the first transactional delete a snapshot is taken and the object registers as
      // listener, so rollback can bring back stored and deleted as they were.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      // stored is true here, so the getters do not trigger storage.
      SelectionDataPK key = new SelectionDataPK();
      key.setActionId( getActionId() );
      key.setSequence( getSequence() );
      ((SelectionDataManager_Impl)SelectionDataManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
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
    // save runs first, so a deleted object throws InvalidStateException and pending changes are
    // written before the reload.
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      // A row that can no longer be found means another user deleted it, reported as
      // DeletedException.
      rs = ((SelectionDataManager_Impl)SelectionDataManager_Impl.getInstance(dbd)).getResultSet((SelectionDataPK)getPrimaryKey());
      loadData(rs);
    }
    catch (FinderException e)
    {
      throw new DeletedException( "Deleted by other user" );
    }
    finally
    {
      // The ResultSet is closed whether or not the load worked; a failure to close is only logged.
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
    // Computed lazily from the cache key; a key hashing to 0 is simply recomputed on each call.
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
    // Example: dbId 3, actionId 42 and sequence 1 give "155929178_3|42|1". Reads the fields
    // directly, so no storage is triggered.
    return ("155929178_"+ dbd.getDBId() + "|" + actionId + "|" + sequence);
  }

  /**
   * Gets a DataBean object for this persistency
   **/
  public SelectionDataDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  /**
   * Gets a DataBean object for this persistency
   * 
   * @return SelectionDataDataBean
   * @throws java.lang.Exception
   */
  public SelectionDataDataBean getSelectionDataDataBean() throws Exception
  {
    return getDataBean(null);
  }

  /**
   * Fills the given bean, or a new one when null; the key getters may insert a new object first.
   */
  private SelectionDataDataBean getDataBean(SelectionDataDataBean bean) throws Exception
  {

    if (bean == null)
    {
      bean = new SelectionDataDataBean();
    }

    bean.setActionId( getActionId() );
    bean.setSequence( getSequence() );
    bean.setSelectionAndOr( getSelectionAndOr() );
    bean.setField( getField() );
    bean.setOperatorField( getOperatorField() );
    bean.setValueField1( getValueField1() );
    bean.setValueField2( getValueField2() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    // The key getters may trigger an insert; any checked exception from them is rethrown as
    // RuntimeException.
    try
    {
      // Null-check
      if ( object == null ) return false;

      // Type check and cast
      if ( ! (object instanceof SelectionData_Impl) ) return false;
      SelectionData_Impl bo = (SelectionData_Impl) object;

      // Compare primary keys
      // ActionId
      if (bo.getActionId() != getActionId())
      {
        return false;
      }
      // Sequence
      if (bo.getSequence() != getSequence())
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
  public void update(  SelectionDataDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( SelectionDataDataBean bean ) throws Exception
  {
    // preSet runs once for the whole batch and marks the object dirty, so the final autoUpdate
    // saves even if no field changed.
    preSet();
    boolean pre = holdUpdate;
    try
    {
      holdUpdate = true;
      // Set attributes
      setActionId( bean.getActionId() );
      setSequence( bean.getSequence() );
      setSelectionAndOr( bean.getSelectionAndOr() );
      setField( bean.getField() );
      setOperatorField( bean.getOperatorField() );
      setValueField1( bean.getValueField1() );
      setValueField2( bean.getValueField2() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      // holdUpdate is restored in the finally, so a failing setter does not leave saving held.
      holdUpdate = pre;
    }
    // One save for all fields instead of one per setter.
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
      throw new InvalidStateException( -1, "SelectionData is deleted!" );
    }
    // A new object is inserted; a stored one is updated only when dirty.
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
    // Any deferred update is now done, so assureStorage and deferUpdate act normally again.
    updateDefered = false;
  }

  private void update() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    if (provider instanceof AtomicDBTransaction)
    {
      // Inside a transaction the connection is obtained from the transaction for this object.
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }
    // Must be set here; preSet captures it on the first change of a stored object, and its values
    // are the row as last read or written.
    DBImage image = currentDBImage;
    StringBuffer key = new StringBuffer("nl.quarara.emap.db.SelectionData.save");

    try
    {
      // The prepared statement is cached on the connection under this key and built only on first
      // use.
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("ActionId", provider)+" = ? , " +
            pmd.getFieldName("Sequence", provider)+" = ? , " +
            pmd.getFieldName("SelectionAndOr", provider)+" = ? , " +
            pmd.getFieldName("Field", provider)+" = ? , " +
            pmd.getFieldName("OperatorField", provider)+" = ? , " +
            pmd.getFieldName("ValueField1", provider)+" = ? , " +
            pmd.getFieldName("ValueField2", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("ActionId", provider)+" = ?  AND  " +
            pmd.getFieldName("Sequence", provider)+" = ?  AND  " +
            pmd.getFieldName("SelectionAndOr", provider)+" = ?  AND  " +
            pmd.getFieldName("Field", provider)+" = ?  AND  " +
            pmd.getFieldName("OperatorField", provider)+" = ?  AND  " +
            pmd.getFieldName("ValueField1", provider)+" = ?  AND  " +
            pmd.getFieldName("ValueField2", provider)+" = ? "
                            );
      }
      // Parameters 1 to 7 are the new values and 8 to 14 the old image values, in the same column
      // order as the SQL.
      int parmIndex = 1;
      prep.setObject( parmIndex++, new Long(actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Integer(sequence), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, selectionAndOr, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, field, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, operatorField, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, valueField1, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, valueField2, mapping.getJDBCTypeFor("String") );

      prep.setObject( parmIndex++, new Long(image.actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Integer(image.sequence), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, image.selectionAndOr, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.field, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.operatorField, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.valueField1, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.valueField2, mapping.getJDBCTypeFor("String") );
      int n = prep.executeUpdate();
      // No row matched, so the row changed or vanished since the image was taken; fields are
      // rolled back to the transaction snapshot before throwing.
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "SelectionData modified by other user!", this );
      }
      // The image now matches the new row, ready as the WHERE values of the next update.
      updateDBImage();
      dirty = false;
      stored = true;
      // Registers once per transaction so commit or rollback can later be applied to this object.
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (Exception e)
    {
      // Framework exceptions pass through unlogged; all others are logged, and every exception is
      // rethrown.
      if (! (e instanceof JSQLException)) Log.error(e.getMessage() );
      throw e;
    }
    finally
    {
      // The connection is returned even when the update fails.
      provider.returnConnection(dbc);
    }
  }

  private void insert() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    // Taken while stored is still false, so a first transaction snapshot records the object as
    // unstored and a rollback undoes the insert.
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

    // Set before the statement runs and reset to false in both catch blocks if the insert fails.
    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.emap.db.SelectionData.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.emap.db.SelectionData.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("ActionId", provider)
            +", "+ pmd.getFieldName("Sequence", provider)
            +", "+ pmd.getFieldName("SelectionAndOr", provider)
            +", "+ pmd.getFieldName("Field", provider)
            +", "+ pmd.getFieldName("OperatorField", provider)
            +", "+ pmd.getFieldName("ValueField1", provider)
            +", "+ pmd.getFieldName("ValueField2", provider)
            +") VALUES (?,?,?,?,?,?,?)"
                                        );
      }
      prep.setObject( 1, new Long(actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 2, new Integer(sequence), mapping.getJDBCTypeFor("int") );
      prep.setObject( 3, selectionAndOr, mapping.getJDBCTypeFor("String") );
      prep.setObject( 4, field, mapping.getJDBCTypeFor("String") );
      prep.setObject( 5, operatorField, mapping.getJDBCTypeFor("String") );
      prep.setObject( 6, valueField1, mapping.getJDBCTypeFor("String") );
      prep.setObject( 7, valueField2, mapping.getJDBCTypeFor("String") );
      prep.executeUpdate();
      // Refreshes the image after the insert; an existing transaction snapshot is not overwritten.
      updateDBImage();
      dirty = false;

      // The object is placed in the cache only after its row is written.
      DBPersistenceManager.cache(this);
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (CreateException e)
    {
      // CreateException is rethrown without logging; other failures are logged first.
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
    // Changing an object while a transaction is set but not active throws before anything changes.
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

  /**
   * Without forse the snapshot is taken only once per transaction; commit forces it to the
   * committed values. Providers that are not an AtomicDBTransaction never get a snapshot, so
   * rollback does nothing for them.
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
      // Copies from currentDBImage, which every caller sets just before.
      transactionImage.dbImage.actionId = currentDBImage.actionId;
      transactionImage.dbImage.sequence = currentDBImage.sequence;
      transactionImage.dbImage.selectionAndOr = currentDBImage.selectionAndOr;
      transactionImage.dbImage.field = currentDBImage.field;
      transactionImage.dbImage.operatorField = currentDBImage.operatorField;
      transactionImage.dbImage.valueField1 = currentDBImage.valueField1;
      transactionImage.dbImage.valueField2 = currentDBImage.valueField2;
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
    // The relation cache is always cleared, even when there is no snapshot.
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    updateDefered = false;
    // No snapshot means the object never joined a transaction, so there is nothing to restore.
    if( transactionImage == null )
    {
      return;
    }
    // The image goes back to the snapshot, so the next update compares against the pre-transaction
    // row.
    currentDBImage.actionId = transactionImage.dbImage.actionId;
    currentDBImage.sequence = transactionImage.dbImage.sequence;
    currentDBImage.selectionAndOr = transactionImage.dbImage.selectionAndOr;
    currentDBImage.field = transactionImage.dbImage.field;
    currentDBImage.operatorField = transactionImage.dbImage.operatorField;
    currentDBImage.valueField1 = transactionImage.dbImage.valueField1;
    currentDBImage.valueField2 = transactionImage.dbImage.valueField2;
    
    // With false only the image and flags are restored and the field values keep any changes.
    if( includeBOFields )
    {
      actionId = transactionImage.dbImage.actionId;
      sequence = transactionImage.dbImage.sequence;
      selectionAndOr = transactionImage.dbImage.selectionAndOr;
      field = transactionImage.dbImage.field;
      operatorField = transactionImage.dbImage.operatorField;
      valueField1 = transactionImage.dbImage.valueField1;
      valueField2 = transactionImage.dbImage.valueField2;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An insert that was rolled back leaves no row, so the object also leaves the cache.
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
    // A deleted object leaves the cache; otherwise the snapshot becomes the committed values so a
    // later rollback returns to them.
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
    // The first call in a transaction registers the object for a deferred update; later calls just
    // return true without registering again.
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
    // False when the cache was never created or was cleared by refreshData.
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
    // Lists are fixated before being cached.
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

    // Returns null when the relation is absent or its cached object has been deleted.
    Object o = relationalCache.get( relation );

    // If Object is a BusinessObject -> check deleted status
    if ( o instanceof BusinessObject_Impl )
    {
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }

    // If Object is a set -> clean list from deleted objects
    if ( o instanceof ArrayListImpl )
    {
      // Deleted members are dropped from the list from getBaseCopy; x-- keeps the index on the
      // element that moved up. Example: for [a, deleted b, c], x=1 removes b, x goes back to 0 and
      // then 1 reaches c.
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
    // Removes one relation so its next access is not served from the cache.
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
    private int sequence;
    private String selectionAndOr;
    private String field;
    private String operatorField;
    private String valueField1;
    private String valueField2;
  }

  /**
   * Snapshot taken when the object joins a transaction: the database image plus the stored and
   * deleted flags that rollback brings back.
   */
  private final static class TransactionImage implements Serializable
  {
    // Fields
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
