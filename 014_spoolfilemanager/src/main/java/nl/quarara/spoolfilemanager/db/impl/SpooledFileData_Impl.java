/*
 * Persistent business object for one spooled-file row, keyed by job name, job user, job number,
 * spool file name and spool file number, with a document type as its only non-key column. Setters
 * mark the object dirty and save through save(), which INSERTs a new row or UPDATEs one whose
 * WHERE clause matches every column's last known database value in currentDBImage, so a row
 * changed elsewhere updates nothing and fails. Inside an AtomicDBTransaction the object registers
 * as a listener and keeps a TransactionImage snapshot that rollback() restores and commit()
 * advances. A per-object map caches related objects and hides deleted ones on lookup.
 */
package nl.quarara.spoolfilemanager.db.impl;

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
import nl.quarara.spoolfilemanager.db.SpooledFileData;
import nl.quarara.spoolfilemanager.db.SpooledFileDataDataBean;
import nl.quarara.spoolfilemanager.db.SpooledFileDataPK;

import org.w3c.dom.DOMImplementation;

/**
 * Implements the generated SpooledFileData interface, the BusinessObject_Impl contract used by the
 * relational cache and persistence manager, and DBTransactionListener so an AtomicDBTransaction
 * can call commit() and rollback() on it.
 */
public class SpooledFileData_Impl implements
    SpooledFileData,
    BusinessObject_Impl,
    DBTransactionListener
{

  // ================================================================
  // Constants
  // ================================================================  

  private static final String APPLICATION = "sfm";    // The DBData Application identifier  

  // ================================================================
  // Class variables
  // ================================================================

  private static final PersistenceMetaData pmd = PersistenceMetaDataSpooledFileData.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  /**
   * Read once at class load; when false, addCachedRelationObject stores nothing and every relation
   * lookup misses.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  /**
   * Global switch checked first by deferUpdate(); when false, every change outside construction is
   * written at once.
   */
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  // ================================================================
  // Instance variables
  // ================================================================

  protected boolean updateDefered;
  /**
   * Set by set() while it applies several fields, so that the individual setters mark the object
   * dirty without saving; set() then saves once.
   */
  protected boolean holdUpdate;
  /**
   * True when field values may differ from the row; save() on a stored object only issues an
   * UPDATE while this is set.
   */
  protected boolean dirty;
  /**
   * True once the row is known to exist, either loaded from a ResultSet or successfully inserted;
   * save() chooses INSERT when false.
   */
  protected boolean stored;
  protected boolean deleted;
  /**
   * While true, preSet() and autoUpdate() return at once, so constructor setters fill fields
   * without validation, snapshots or SQL.
   */
  protected boolean underConstruction;
  /**
   * True after this object has added itself as a listener to the current AtomicDBTransaction;
   * cleared by commit() and rollback() so the next transaction registers again.
   */
  protected boolean participatingInTransaction;
  /**
   * Lazily filled by hashCode(); zero means not yet computed.
   */
  protected int hashCode;

  /**
   * Relation name to cached object; transient, so it is dropped when the object is serialized and
   * rebuilt on demand.
   */
  protected transient HashMap relationalCache;
  /**
   * Snapshot of the database image and the stored/deleted flags taken at the first change inside a
   * transaction; rollback() restores from it.
   */
  private TransactionImage transactionImage;
  /**
   * The column values as last written to or read from the database; update() binds them into its
   * WHERE clause to detect concurrent changes.
   */
  private DBImage currentDBImage;

  protected DBData dbd;

  // Fields

  protected String jobName;
  protected String jobUser;
  protected String jobNumber;
  protected String spoolfileName;
  protected int spoolfileNumber;
  protected String documentType;

  // ================================================================
  // Constructors
  // ================================================================

  /**
   * Default constructor.
   * Uses <code>DBData.getDefaultDBData(APPLICATION)<code> as <code>DBData<code> if not specified.
   **/
  protected SpooledFileData_Impl() throws Exception
  {
    // Delegates with the application's default DBData, so the object belongs to the default
    // database for the application identifier.
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Constructor with <code>DBData</code>
   **/
  protected SpooledFileData_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    // Only resets fields to defaults; the object stays unstored until a save or a getter triggers
    // the insert.
    initializeTheImplementationClass();
  }

  /**
   * Constructor with initial values.
   **/
  protected SpooledFileData_Impl(
    DBData _dbd,
    String _jobName,
    String _jobUser,
    String _jobNumber,
    String _spoolfileName,
    int _spoolfileNumber
  ) throws Exception
  {
    dbd = _dbd;
    // Defaults are set before the flag is raised so the setters below compare against empty
    // strings and zero.
    initializeTheImplementationClass();
    try
    {
      // Keeps setters from saving; document type is left at its empty default by this constructor.
      underConstruction = true;

      setJobName( _jobName );
      setJobUser( _jobUser );
      setJobNumber( _jobNumber );
      setSpoolfileName( _spoolfileName );
      setSpoolfileNumber( _spoolfileNumber );
    }
    finally
    {
      // Reset in finally so a failing setter cannot leave the object permanently skipping saves.
      underConstruction = false;
    }
  }
  
  protected SpooledFileData_Impl(
    DBData _dbd,
    SpooledFileDataDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // Compares the exact class name, so a subclass of the data bean is rejected as well as
    // unrelated classes.
    if ( !bean.getClass().getName().equals( "nl.quarara.spoolfilemanager.db.SpooledFileDataDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate SpooledFileData with " + bean.getClass().getName() + "!! Use nl.quarara.spoolfilemanager.db.SpooledFileDataDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setJobName(bean.getJobName());
      setJobUser(bean.getJobUser());
      setJobNumber(bean.getJobNumber());
      setSpoolfileName(bean.getSpoolfileName());
      setSpoolfileNumber(bean.getSpoolfileNumber());
      setDocumentType(bean.getDocumentType());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public SpooledFileData_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    dbd = _dbd;
    loadData(rs);
    // Marked stored after loading, so no INSERT follows; no transaction snapshot exists yet for a
    // freshly loaded object.
    stored = true;
  }

  /**
   * Reloads fields with data from provided <code>ResultSet</code>
   **/
  public void loadData(
    ResultSet rs
  ) throws Exception
  {
    // Resets every field first, so a column missing from the ResultSet cannot leave a value from
    // an earlier load.
    initializeTheImplementationClass();  // Initialize all fields with defaults
    ConnectionProvider provider = getConnectionProvider();
    // Column names come from the metadata for the current provider; SQL NULL in any string column
    // becomes an empty string, matching what the setters store.
    jobName = rs.getString( pmd.getFieldName("JobName", provider) );
    if (jobName == null) jobName = "";
    jobUser = rs.getString( pmd.getFieldName("JobUser", provider) );
    if (jobUser == null) jobUser = "";
    jobNumber = rs.getString( pmd.getFieldName("JobNumber", provider) );
    if (jobNumber == null) jobNumber = "";
    spoolfileName = rs.getString( pmd.getFieldName("SpoolfileName", provider) );
    if (spoolfileName == null) spoolfileName = "";
    // getInt returns 0 for SQL NULL, so a missing spool file number reads as zero.
    spoolfileNumber = rs.getInt( pmd.getFieldName("SpoolfileNumber", provider) );
    documentType = rs.getString( pmd.getFieldName("DocumentType", provider) );
    if (documentType == null) documentType = "";

    // Dropped so the next preSet() rebuilds it from the freshly loaded values; when a transaction
    // snapshot exists it is rebuilt now, while updateTransactionImage leaves the existing snapshot
    // untouched.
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
    // Built through the getters, so asking an unstored object for its key may insert it first via
    // assureStorage().
    SpooledFileDataPK key = new SpooledFileDataPK();

    key.setJobName( getJobName() );
    key.setJobUser( getJobUser() );
    key.setJobNumber( getJobNumber() );
    key.setSpoolfileName( getSpoolfileName() );
    key.setSpoolfileNumber( getSpoolfileNumber() );
    return key;
  }

  /**
   * Get the value of field jobName.
   **/
  public String getJobName() throws Exception
  {
    // An unstored object that is not deferred is inserted here before the value is returned.
    assureStorage();
    return jobName;
  }

  /**
   * Get the value of field jobUser.
   **/
  public String getJobUser() throws Exception
  {
    assureStorage();
    return jobUser;
  }

  /**
   * Get the value of field jobNumber.
   **/
  public String getJobNumber() throws Exception
  {
    assureStorage();
    return jobNumber;
  }

  /**
   * Get the value of field spoolfileName.
   **/
  public String getSpoolfileName() throws Exception
  {
    assureStorage();
    return spoolfileName;
  }

  /**
   * Get the value of field spoolfileNumber.
   **/
  public int getSpoolfileNumber() throws Exception
  {
    assureStorage();
    return spoolfileNumber;
  }

  /**
   * Get the value of field documentType.
   **/
  public String getDocumentType() throws Exception
  {
    return documentType;
  }

  /**
   * Set the value of field jobName interface SpooledFileData
   **/
  public void setJobName( String _jobName ) throws Exception
  {
    // Null is stored as an empty string, so the column never receives NULL from this setter.
    if ( _jobName == null )
    {
      _jobName = "";
    }
    // Assigning the current value changes nothing: no snapshot, no dirty flag, no SQL; the getter
    // call may itself trigger a pending insert.
    if ( _jobName.equals(getJobName()) )
    {
      return;
    }
    // Must run before the field changes so the database image still holds the old value for the
    // UPDATE's WHERE clause.
    preSet();
    jobName = _jobName;
    autoUpdate();
  }

  /**
   * Set the value of field jobUser interface SpooledFileData
   **/
  public void setJobUser( String _jobUser ) throws Exception
  {
    if ( _jobUser == null )
    {
      _jobUser = "";
    }
    if ( _jobUser.equals(getJobUser()) )
    {
      return;
    }
    preSet();
    jobUser = _jobUser;
    autoUpdate();
  }

  /**
   * Set the value of field jobNumber interface SpooledFileData
   **/
  public void setJobNumber( String _jobNumber ) throws Exception
  {
    if ( _jobNumber == null )
    {
      _jobNumber = "";
    }
    if ( _jobNumber.equals(getJobNumber()) )
    {
      return;
    }
    preSet();
    jobNumber = _jobNumber;
    autoUpdate();
  }

  /**
   * Set the value of field spoolfileName interface SpooledFileData
   **/
  public void setSpoolfileName( String _spoolfileName ) throws Exception
  {
    if ( _spoolfileName == null )
    {
      _spoolfileName = "";
    }
    if ( _spoolfileName.equals(getSpoolfileName()) )
    {
      return;
    }
    preSet();
    spoolfileName = _spoolfileName;
    autoUpdate();
  }

  /**
   * Set the value of field spoolfileNumber interface SpooledFileData
   **/
  public void setSpoolfileNumber( int _spoolfileNumber ) throws Exception
  {
    // Primitive value, so no null normalisation; an equal value returns without touching state.
    if ( _spoolfileNumber == getSpoolfileNumber() )
    {
      return;
    }
    preSet();
    spoolfileNumber = _spoolfileNumber;
    autoUpdate();
  }

  /**
   * Set the value of field documentType interface SpooledFileData
   **/
  public void setDocumentType( String _documentType ) throws Exception
  {
    if ( _documentType == null )
    {
      _documentType = "";
    }
    // Compared against the field directly, since getDocumentType() does not call assureStorage().
    if ( _documentType.equals(getDocumentType()) )
    {
      return;
    }
    preSet();
    documentType = _documentType;
    autoUpdate();
  }

  /**
   * Defaults used by every constructor and by loadData(): empty strings and zero, never null.
   */
  private void initializeTheImplementationClass() throws Exception
  {
    jobName = "";
    jobUser = "";
    jobNumber = "";
    spoolfileName = "";
    spoolfileNumber = 0;
    documentType = "";
  }

  protected void updateDBImage() throws Exception
  {
    // Created lazily; later calls overwrite the same instance.
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.jobName = jobName;
    currentDBImage.jobUser = jobUser;
    currentDBImage.jobNumber = jobNumber;
    currentDBImage.spoolfileName = spoolfileName;
    currentDBImage.spoolfileNumber = spoolfileNumber;
    currentDBImage.documentType = documentType;
    // Only takes a snapshot when none exists for the current transaction, so the snapshot keeps
    // the state from the start of the transaction.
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
      throw new InvalidStateException( "SpooledFileData is deleted!" );
    }
    // Set even when a save follows immediately, because save() decides between UPDATE and no-op on
    // this flag.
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
    // Example: a new object built with the five-argument constructor is inserted the first time
    // any of the key getters is called, unless the transaction has deferred its update.
    if (!stored && !updateDefered)
    {
      boolean pre = holdUpdate;
      // Temporarily lifts a hold from set() so the pending insert happens even mid-batch; the
      // previous value is restored afterwards.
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
    // Repeated calls do nothing.
    if (deleted)
    {
      return;
    }
    // An object never stored is only flagged as deleted; no SQL is issued.
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      // Joins the transaction before the DELETE so a rollback can restore the stored and deleted
      // flags from the snapshot taken here.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      // The row is removed by its key values as held in the fields, through the manager for the
      // same DBData.
      SpooledFileDataPK key = new SpooledFileDataPK();
      key.setJobName( getJobName() );
      key.setJobUser( getJobUser() );
      key.setJobNumber( getJobNumber() );
      key.setSpoolfileName( getSpoolfileName() );
      key.setSpoolfileNumber( getSpoolfileNumber() );
      ((SpooledFileDataManager_Impl)SpooledFileDataManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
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
    // Flushes pending changes first, so unsaved edits are written rather than discarded; throws if
    // the object is deleted.
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      // A FinderException means no row matches the key any more, reported as a DeletedException.
      rs = ((SpooledFileDataManager_Impl)SpooledFileDataManager_Impl.getInstance(dbd)).getResultSet((SpooledFileDataPK)getPrimaryKey());
      loadData(rs);
    }
    catch (FinderException e)
    {
      throw new DeletedException( "Deleted by other user" );
    }
    finally
    {
      // The ResultSet is closed whether or not loading succeeded; a close failure is only logged.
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
    // Computed once from the cache key and kept, so it reflects the key fields at the first call
    // even if setters change them later.
    if (hashCode == 0)
    {
      try
      {
        hashCode = getCacheKey().hashCode();
      }
      catch (Exception e)
      {
        // Checked exceptions are rethrown unchecked because hashCode cannot declare them; only the
        // message is kept.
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
    // Reads the fields directly, without assureStorage; for example DB id 3 and key J, U, 123,
    // QPRINT, 1 give the fixed prefix followed by 3|J|U|123|QPRINT|1.
    return ("676610636_"+ dbd.getDBId() + "|" + jobName + "|" + jobUser + "|" + jobNumber + "|" + spoolfileName + "|" + spoolfileNumber);
  }

  /**
   * Gets a DataBean object for this persistency
   **/
  public SpooledFileDataDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  /**
   * Gets a DataBean object for this persistency
   * 
   * @return SpooledFileDataDataBean
   * @throws java.lang.Exception
   */
  public SpooledFileDataDataBean getSpooledFileDataDataBean() throws Exception
  {
    // Same result as getDataBean().
    return getDataBean(null);
  }

  /**
   * Fills the given bean, or a new one when null; the getters may first insert an unstored object.
   */
  private SpooledFileDataDataBean getDataBean(SpooledFileDataDataBean bean) throws Exception
  {

    if (bean == null)
    {
      bean = new SpooledFileDataDataBean();
    }

    bean.setJobName( getJobName() );
    bean.setJobUser( getJobUser() );
    bean.setJobNumber( getJobNumber() );
    bean.setSpoolfileName( getSpoolfileName() );
    bean.setSpoolfileNumber( getSpoolfileNumber() );
    bean.setDocumentType( getDocumentType() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    // Equality covers the five key fields, the exact runtime class and the database id; document
    // type is not compared.
    try
    {
      // Null-check
      if ( object == null ) return false;

      // Type check and cast
      if ( ! (object instanceof SpooledFileData_Impl) ) return false;
      SpooledFileData_Impl bo = (SpooledFileData_Impl) object;

      // Compare primary keys
      // JobName
      if (bo.getJobName() == null)
      {
        if (getJobName() != null)
        {
          return false;
        }
      }
      else if (!bo.getJobName().equals(getJobName()))
      {
        return false;
      }
      // JobUser
      if (bo.getJobUser() == null)
      {
        if (getJobUser() != null)
        {
          return false;
        }
      }
      else if (!bo.getJobUser().equals(getJobUser()))
      {
        return false;
      }
      // JobNumber
      if (bo.getJobNumber() == null)
      {
        if (getJobNumber() != null)
        {
          return false;
        }
      }
      else if (!bo.getJobNumber().equals(getJobNumber()))
      {
        return false;
      }
      // SpoolfileName
      if (bo.getSpoolfileName() == null)
      {
        if (getSpoolfileName() != null)
        {
          return false;
        }
      }
      else if (!bo.getSpoolfileName().equals(getSpoolfileName()))
      {
        return false;
      }
      // SpoolfileNumber
      if (bo.getSpoolfileNumber() != getSpoolfileNumber())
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
      // Getter failures (for example a failed insert triggered by assureStorage) surface as
      // unchecked exceptions, since equals cannot declare checked ones.
      throw new RuntimeException(e.getMessage());
    }
  }

  /**
   * Update using DataBean data.
   * If field values differ then SQL UPDATE will be executed.
   **/
  public void update(  SpooledFileDataDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( SpooledFileDataDataBean bean ) throws Exception
  {
    // Validates the transaction and snapshots the database image once for the whole batch; it also
    // sets dirty, so the final autoUpdate saves a stored object even when no value changed.
    preSet();
    // The previous hold is remembered so nested or outer holds are not lifted by this call.
    boolean pre = holdUpdate;
    try
    {
      // While held, each setter marks dirty but does not save; example: a bean changing three
      // fields produces one UPDATE instead of three.
      holdUpdate = true;
      // Set attributes
      setJobName( bean.getJobName() );
      setJobUser( bean.getJobUser() );
      setJobNumber( bean.getJobNumber() );
      setSpoolfileName( bean.getSpoolfileName() );
      setSpoolfileNumber( bean.getSpoolfileNumber() );
      setDocumentType( bean.getDocumentType() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      holdUpdate = pre;
    }
    // Saves all changes at once unless deferred by the transaction or held by an outer caller.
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
      // Saving a deleted object is an error, not a no-op.
      throw new InvalidStateException( -1, "SpooledFileData is deleted!" );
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
    // Any deferred registration is satisfied by this save.
    updateDefered = false;
  }

  private void update() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    if (provider instanceof AtomicDBTransaction)
    {
      // Inside a transaction the connection is obtained for this object, so all its writes use the
      // transaction's connection.
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }
    DBImage image = currentDBImage;
    // Statement cache key; the SQL text is built and prepared only when the connection has none
    // under this key yet.
    StringBuffer key = new StringBuffer("nl.quarara.spoolfilemanager.db.SpooledFileData.save");

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        // Optimistic locking: SET writes the six current values, WHERE requires all six columns,
        // document type included, to still equal the image from the last read or write.
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("JobName", provider)+" = ? , " +
            pmd.getFieldName("JobUser", provider)+" = ? , " +
            pmd.getFieldName("JobNumber", provider)+" = ? , " +
            pmd.getFieldName("SpoolfileName", provider)+" = ? , " +
            pmd.getFieldName("SpoolfileNumber", provider)+" = ? , " +
            pmd.getFieldName("DocumentType", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("JobName", provider)+" = ?  AND  " +
            pmd.getFieldName("JobUser", provider)+" = ?  AND  " +
            pmd.getFieldName("JobNumber", provider)+" = ?  AND  " +
            pmd.getFieldName("SpoolfileName", provider)+" = ?  AND  " +
            pmd.getFieldName("SpoolfileNumber", provider)+" = ?  AND  " +
            pmd.getFieldName("DocumentType", provider)+" = ? "
                            );
      }
      // Parameters 1 to 6 are the new values and 7 to 12 the image values, in the same column
      // order as the SQL.
      int parmIndex = 1;
      prep.setObject( parmIndex++, jobName, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, jobUser, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, jobNumber, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, spoolfileName, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(spoolfileNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, documentType, mapping.getJDBCTypeFor("String") );

      prep.setObject( parmIndex++, image.jobName, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.jobUser, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.jobNumber, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.spoolfileName, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(image.spoolfileNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, image.documentType, mapping.getJDBCTypeFor("String") );
      int n = prep.executeUpdate();
      // Zero rows means the row was changed or removed since the image was taken; fields and image
      // are restored from the transaction snapshot before the exception is thrown.
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "SpooledFileData modified by other user!", this );
      }
      // The image now matches what was written, so the next UPDATE guards against these values.
      updateDBImage();
      dirty = false;
      stored = true;
      // The object joins the transaction after its first successful write so commit() or
      // rollback() reaches it.
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (Exception e)
    {
      // JSQL exceptions are rethrown without logging; other failures are logged first.
      if (! (e instanceof JSQLException)) Log.error(e.getMessage() );
      throw e;
    }
    finally
    {
      // The connection is handed back on success and failure alike.
      provider.returnConnection(dbc);
    }
  }

  private void insert() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    // Taken while stored is still false, so a fresh transaction snapshot records the object as
    // unstored and a rollback removes it again.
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

    // Marked stored before the INSERT runs; both catch blocks reset it, so a failed insert leaves
    // the object unstored.
    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.SpooledFileData.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.spoolfilemanager.db.SpooledFileData.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("JobName", provider)
            +", "+ pmd.getFieldName("JobUser", provider)
            +", "+ pmd.getFieldName("JobNumber", provider)
            +", "+ pmd.getFieldName("SpoolfileName", provider)
            +", "+ pmd.getFieldName("SpoolfileNumber", provider)
            +", "+ pmd.getFieldName("DocumentType", provider)
            +") VALUES (?,?,?,?,?,?)"
                                        );
      }
      prep.setObject( 1, jobName, mapping.getJDBCTypeFor("String") );
      prep.setObject( 2, jobUser, mapping.getJDBCTypeFor("String") );
      prep.setObject( 3, jobNumber, mapping.getJDBCTypeFor("String") );
      prep.setObject( 4, spoolfileName, mapping.getJDBCTypeFor("String") );
      prep.setObject( 5, new Integer(spoolfileNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( 6, documentType, mapping.getJDBCTypeFor("String") );
      prep.executeUpdate();
      // The snapshot already exists at this point, so only the current image is refreshed.
      updateDBImage();
      dirty = false;

      // Registered with the persistence manager's cache only after the row exists.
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
    // Constructors set fields without validation or snapshots.
    if (underConstruction)
    {
      return;
    }
    // Fails before any field changes if a transaction is set but not started.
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
    // Modifying objects requires the transaction to be active; a plain non-transactional provider
    // passes.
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
   * Without force, only the first call per transaction takes the snapshot; commit() forces it so
   * the snapshot moves to the committed state. Requires currentDBImage to be filled.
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
      transactionImage.dbImage.jobName = currentDBImage.jobName;
      transactionImage.dbImage.jobUser = currentDBImage.jobUser;
      transactionImage.dbImage.jobNumber = currentDBImage.jobNumber;
      transactionImage.dbImage.spoolfileName = currentDBImage.spoolfileName;
      transactionImage.dbImage.spoolfileNumber = currentDBImage.spoolfileNumber;
      transactionImage.dbImage.documentType = currentDBImage.documentType;
      // The flags are kept so rollback can undo an insert or a delete made in the transaction.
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
    // Related objects may reflect rolled-back changes, so the relational cache is emptied in every
    // case.
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    updateDefered = false;
    // Without a snapshot there is no transactional state to restore.
    if( transactionImage == null )
    {
      return;
    }
    // The database image goes back to the values at the snapshot, so the next UPDATE's WHERE
    // clause matches the row as it is after the database rollback.
    currentDBImage.jobName = transactionImage.dbImage.jobName;
    currentDBImage.jobUser = transactionImage.dbImage.jobUser;
    currentDBImage.jobNumber = transactionImage.dbImage.jobNumber;
    currentDBImage.spoolfileName = transactionImage.dbImage.spoolfileName;
    currentDBImage.spoolfileNumber = transactionImage.dbImage.spoolfileNumber;
    currentDBImage.documentType = transactionImage.dbImage.documentType;
    
    // With true, the field values are also restored; update() passes true when its UPDATE matched
    // no row.
    if( includeBOFields )
    {
      jobName = transactionImage.dbImage.jobName;
      jobUser = transactionImage.dbImage.jobUser;
      jobNumber = transactionImage.dbImage.jobNumber;
      spoolfileName = transactionImage.dbImage.spoolfileName;
      spoolfileNumber = transactionImage.dbImage.spoolfileNumber;
      documentType = transactionImage.dbImage.documentType;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An object inserted within the rolled-back transaction no longer has a row, so it leaves the
    // cache.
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
    // Deleted objects leave the cache; surviving objects get their snapshot advanced to the
    // committed state.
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
    // With deferral switched off globally, updates always run at once.
    if (!deferUpdates)
    {
      return false;
    }
    // The first call registers this object with the transaction for a deferred save; later calls
    // return true without registering again.
    if (!updateDefered)
    {
      ConnectionProvider provider = getConnectionProvider();
      // Outside an AtomicDBTransaction the flag stays false, so autoUpdate saves immediately.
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
    // False when no relation was ever cached or after the cache was dropped by refreshData().
    return relationalCache==null ? false : relationalCache.containsKey( relation );
  }

  /** Adds a relation to cache
   **/
  public Object addCachedRelationObject( String relation, Object object )
  {
    // With relation caching off, the object is passed back without being stored.
    if (!cacheRelations)
    {
      return object;
    }
    if (relationalCache == null)
    {
      relationalCache = new HashMap();
    }
    // Lists are fixated before caching.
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

    // Missing entries and cached nulls both return null.
    Object o = relationalCache.get( relation );

    // If Object is a BusinessObject -> check deleted status
    if ( o instanceof BusinessObject_Impl )
    {
      // A cached related object deleted since caching is reported as absent rather than returned.
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }

    // If Object is a set -> clean list from deleted objects
    if ( o instanceof ArrayListImpl )
    {
      // Filters a copy of the cached list, leaving the cached list itself as it was.
      ArrayList list = ((ArrayListImpl)o).getBaseCopy();

      for (int x=0;x<list.size();x++)
      {
        if ( ((BusinessObject_Impl)list.get(x)).isDeleted() )
        {
          // The index steps back after a removal so the element that shifted into this slot is
          // checked; example: in A, deleted B, C the loop removes B at index 1, returns to 1 and
          // then checks C.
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
    // Removing an uncached relation, or calling this with no cache, does nothing.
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
    private String jobName;
    private String jobUser;
    private String jobNumber;
    private String spoolfileName;
    private int spoolfileNumber;
    private String documentType;
  }

  /**
   * Pairs the database image with the stored and deleted flags at the start of a transaction, so
   * rollback() can restore all three together.
   */
  private final static class TransactionImage implements Serializable
  {
    // Fields
    private DBImage dbImage;
    /**
     * Restored by rollback(); a false stored value there also takes the object out of the
     * persistence cache.
     */
    boolean stored;
    boolean deleted;
  }
}
