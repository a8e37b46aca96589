/*
 * Keeps one row of the action table in memory as a persistent business object. It reads the row
 * from a JDBC ResultSet and writes it back with INSERT or UPDATE statements whose table and column
 * names come from the PersistenceMetaData. Each setter normalises its value and returns early when
 * nothing changes; otherwise it marks the object dirty and saves at once, unless set() is holding
 * the change or an AtomicDBTransaction defers it. Two snapshots keep the object consistent:
 * currentDBImage holds the values last known to be in the row and fills the WHERE clause of every
 * UPDATE, so a row changed elsewhere matches nothing and raises UpdateException, while
 * transactionImage holds the state that rollback restores and commit advances. Related mapping,
 * structure and filter rows are fetched through their managers with queries filtered on this
 * object's id, and a per-object map caches relation results.
 */
package nl.quarara.emap.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import nl.quarara.emap.application.DataTarget;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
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

/**
 * The object registers itself as a DBTransactionListener with an AtomicDBTransaction, through
 * addListener, the first time it inserts, updates or deletes inside one; commit and rollback then
 * end that participation. Objects built by the value constructors start unsaved, and their first
 * save inserts the row, while the ResultSet constructor produces an object already marked as
 * stored.
 */
public class ActionData_Impl implements
    ActionData,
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

  private static final PersistenceMetaData pmd = PersistenceMetaDataActionData.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  /**
   * Read only by addCachedRelationObject: when the configuration gives false, relation results are
   * handed back without being stored, so isCachedRelation stays false and getCachedRelationObject
   * keeps returning null.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  /**
   * Read only by deferUpdate: when false, no change is ever deferred and autoUpdate saves on every
   * changed setter unless set() holds it; when true, changes made inside an AtomicDBTransaction
   * are registered with it instead of saved.
   */
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  // ================================================================
  // Instance variables
  // ================================================================

  protected boolean updateDefered;
  /**
   * True while set() copies a bean, so each setter only assigns and marks dirty, and the single
   * autoUpdate after the batch does the save; assureStorage clears it for the duration of its own
   * save.
   */
  protected boolean holdUpdate;
  /**
   * Set by preSet and autoUpdate on any change; save runs an UPDATE for a stored object only while
   * this is true, and insert and update clear it after a successful statement.
   */
  protected boolean dirty;
  /**
   * Whether the row exists in the database: true after the ResultSet constructor or a successful
   * insert, false for objects from the other constructors until their first save. save chooses
   * insert or update from it, and rollback restores it from the transaction snapshot.
   */
  protected boolean stored;
  /**
   * Once true, autoUpdate and save throw InvalidStateException and delete returns at once;
   * rollback can set it back from the snapshot, and getCachedRelationObject consults it through
   * isDeleted to hide cached objects.
   */
  protected boolean deleted;
  /**
   * Raised by the initial-value and bean constructors around their setter calls: preSet and
   * autoUpdate return immediately while it is true, so construction fills fields without a
   * transaction check, without a snapshot, without marking dirty and without any SQL.
   */
  protected boolean underConstruction;
  /**
   * Guards addListener so the object registers with an AtomicDBTransaction only once per
   * participation; delete, insert and update set it after registering, and commit and rollback
   * clear it.
   */
  protected boolean participatingInTransaction;
  /**
   * Cache for hashCode, where 0 means not yet computed: the first call derives it from getCacheKey
   * and later calls return the kept value, even if id has since changed through setId.
   */
  protected int hashCode;

  /**
   * Maps a relation name to its cached result. Transient, so it is not serialised; null until
   * addCachedRelationObject first stores something, set back to null by refreshData and emptied by
   * rollback.
   */
  protected transient HashMap relationalCache;
  /**
   * Created the first time updateDBImage runs while the provider is an AtomicDBTransaction and
   * kept from then on; rollback copies it back into currentDBImage and optionally into the fields,
   * and commit overwrites it with the committed state.
   */
  private TransactionImage transactionImage;
  /**
   * Column values the row is believed to hold; null means unknown. preSet builds it before the
   * first change of a stored object, insert builds it before the INSERT, and loadData discards it
   * unless a transaction snapshot exists, in which case it is rebuilt at once so rollback finds it
   * non-null.
   */
  private DBImage currentDBImage;

  /**
   * Selects the database: getConnectionProvider, the manager lookups, getCacheKey and getDBId all
   * go through it, so two objects with the same id but different DBData count as different
   * objects.
   */
  protected DBData dbd;

  // Fields

  protected long id;
  /**
   * String column fields are kept non-null: initializeTheImplementationClass sets "", loadData
   * turns SQL NULL into "", and each String setter turns null into "" before comparing. Each
   * column field has a twin in DBImage and a place in loadData, initializeTheImplementationClass,
   * updateDBImage, updateTransactionImage, rollback, getDataBean, set, the bean constructor and
   * both SQL statements, so a new column needs every one of them, in the same order in the SQL and
   * its parameter bindings.
   */
  protected String kind;
  protected String application;
  protected String processType;
  protected String extension;
  protected String description;
  protected String file;
  protected String separation;
  /**
   * Read by getEndOfLineCharSequence, which recognises only the exact values "unix" and
   * "macIntosh"; anything else, "" included, yields CR LF.
   */
  protected String endOfLine;
  protected String encoding;
  /**
   * Boolean columns load SQL NULL as false, because ResultSet.getBoolean returns false for it,
   * which is also the default that initializeTheImplementationClass gives.
   */
  protected boolean heading;
  /**
   * Stored as given: neither the setter nor loadData limits its range, and SQL NULL loads as 0
   * because ResultSet.getInt returns 0 for it.
   */
  protected int headingLines;
  protected boolean fileUnique;
  protected String root;
  protected String schedule;
  protected String internalSchedule;
  protected boolean hasFilter;
  protected boolean hasSelection;
  protected String dataLibrary;
  protected String programLibrary;
  protected String salaryDataLibrary;
  protected String extraLibrary;
  protected String serviceArea;
  protected String serviceAreaFMS;
  protected String administration;
  protected String userGroup;
  protected String bookyear;
  protected int numberOfDays;
  protected String userID;
  protected String soortMutatie;
  protected String creditDebit;
  protected String docGerichtOfFinMutatie;
  protected boolean excludeNullInvoices;
  protected boolean uniqueDC;
  protected boolean aConto;
  protected boolean suppressZeroLines;
  protected boolean combineFiles;
  protected boolean amendable;
  protected boolean erasable;
  protected boolean directExcutable;
  protected boolean actionAbort;
  protected boolean actualExecutedBookingBatchDate;
  protected boolean retrieveAccount;
  protected String module;
  protected String register;
  protected String batchType;
  protected String origin;
  protected String jobQ;
  protected String jobQLibrary;
  protected String emailAdress;
  protected boolean mailAlways;
  protected String invoiceConstantField;
  protected String invoiceConstantId;
  protected boolean fTPUse;
  protected String fTPServer;
  /**
   * Any int is accepted; 0 is both the default and what SQL NULL loads as.
   */
  protected int fTPPort;
  protected String fTPUser;
  protected String fTPPassword;
  protected String fTPDirectory;
  /**
   * Not a column: transient and absent from the SQL, the bean, both images and
   * initializeTheImplementationClass, so neither loadData nor rollback touches it and it does not
   * survive serialisation.
   */
  protected transient DataTarget dataTarget;

  // ================================================================
  // Constructors
  // ================================================================

  /**
   * Default constructor.
   * Uses <code>DBData.getDefaultDBData(APPLICATION)<code> as <code>DBData<code> if not specified.
   **/
  protected ActionData_Impl() throws Exception
  {
    // Delegates with the DBData registered for the "emap" application identifier; nothing
    // reassigns dbd after construction, so the object stays bound to that database for its
    // lifetime.
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Constructor with <code>DBData</code>
   **/
  protected ActionData_Impl(
    DBData _dbd
  ) throws Exception
  {
    // No SQL runs here: the object starts unsaved with default values, and its first save, set off
    // by a changed setter or by getId through assureStorage, inserts it.
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  /**
   * Constructor with initial values.
   **/
  protected ActionData_Impl(
    DBData _dbd,
    long _id
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      underConstruction = true;

      // Inside setId the comparison calls getId, whose assureStorage reaches autoUpdate; with
      // underConstruction raised that returns at once, so no insert happens here. The object stays
      // unsaved, and the first getId after construction inserts a row with this id unless the save
      // is deferred.
      setId( _id );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  /**
   * Builds an unsaved object whose fields copy an ActionDataDataBean; like the other value
   * constructors it runs no SQL.
   */
  protected ActionData_Impl(
    DBData _dbd,
    ActionDataDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // The class name is compared as text, so this rejects any subclass of ActionDataDataBean as
    // well as other types, before any field is touched; a null bean fails earlier with
    // NullPointerException from getClass.
    if ( !bean.getClass().getName().equals( "nl.quarara.emap.db.ActionDataDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate ActionData with " + bean.getClass().getName() + "!! Use nl.quarara.emap.db.ActionDataDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      // Every setter below sees underConstruction raised, so values are copied without SQL; null
      // Strings from the bean still become "" through the setters, and values equal to the
      // defaults return early.
      underConstruction = true;

      setId(bean.getId());
      setKind(bean.getKind());
      setApplication(bean.getApplication());
      setProcessType(bean.getProcessType());
      setExtension(bean.getExtension());
      setDescription(bean.getDescription());
      setFile(bean.getFile());
      setSeparation(bean.getSeparation());
      setEndOfLine(bean.getEndOfLine());
      setEncoding(bean.getEncoding());
      setHeading(bean.getHeading());
      setHeadingLines(bean.getHeadingLines());
      setFileUnique(bean.getFileUnique());
      setRoot(bean.getRoot());
      setSchedule(bean.getSchedule());
      setInternalSchedule(bean.getInternalSchedule());
      setHasFilter(bean.getHasFilter());
      setHasSelection(bean.getHasSelection());
      setDataLibrary(bean.getDataLibrary());
      setProgramLibrary(bean.getProgramLibrary());
      setSalaryDataLibrary(bean.getSalaryDataLibrary());
      setExtraLibrary(bean.getExtraLibrary());
      setServiceArea(bean.getServiceArea());
      setServiceAreaFMS(bean.getServiceAreaFMS());
      setAdministration(bean.getAdministration());
      setUserGroup(bean.getUserGroup());
      setBookyear(bean.getBookyear());
      setNumberOfDays(bean.getNumberOfDays());
      setUserID(bean.getUserID());
      setSoortMutatie(bean.getSoortMutatie());
      setCreditDebit(bean.getCreditDebit());
      setDocGerichtOfFinMutatie(bean.getDocGerichtOfFinMutatie());
      setExcludeNullInvoices(bean.getExcludeNullInvoices());
      setUniqueDC(bean.getUniqueDC());
      setAConto(bean.getAConto());
      setSuppressZeroLines(bean.getSuppressZeroLines());
      setCombineFiles(bean.getCombineFiles());
      setAmendable(bean.getAmendable());
      setErasable(bean.getErasable());
      setDirectExcutable(bean.getDirectExcutable());
      setActionAbort(bean.getActionAbort());
      setActualExecutedBookingBatchDate(bean.getActualExecutedBookingBatchDate());
      setRetrieveAccount(bean.getRetrieveAccount());
      setModule(bean.getModule());
      setRegister(bean.getRegister());
      setBatchType(bean.getBatchType());
      setOrigin(bean.getOrigin());
      setJobQ(bean.getJobQ());
      setJobQLibrary(bean.getJobQLibrary());
      setEmailAdress(bean.getEmailAdress());
      setMailAlways(bean.getMailAlways());
      setInvoiceConstantField(bean.getInvoiceConstantField());
      setInvoiceConstantId(bean.getInvoiceConstantId());
      setFTPUse(bean.getFTPUse());
      setFTPServer(bean.getFTPServer());
      setFTPPort(bean.getFTPPort());
      setFTPUser(bean.getFTPUser());
      setFTPPassword(bean.getFTPPassword());
      setFTPDirectory(bean.getFTPDirectory());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public ActionData_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    // Builds a stored object straight from the current row of rs; this constructor neither moves
    // the cursor nor closes rs, which stays with the caller.
    dbd = _dbd;
    // loadData runs before stored is set; with no transaction snapshot yet it leaves
    // currentDBImage null, and preSet later builds the image from the loaded fields at the first
    // change.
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
    // Resetting first means every field starts from its default even if this object held other
    // values, as when refreshData reloads it.
    initializeTheImplementationClass();  // Initialize all fields with defaults
    // Column names are looked up through pmd with the current provider, the same way insert and
    // update build their statements, so reading and writing use the same names.
    ConnectionProvider provider = getConnectionProvider();
    // getLong returns 0 for SQL NULL, so a missing id reads as 0, the same value the constructors
    // default to.
    id = rs.getLong( pmd.getFieldName("Id", provider) );
    kind = rs.getString( pmd.getFieldName("Kind", provider) );
    // SQL NULL becomes "", which keeps String fields non-null and matches what the setters store
    // when given null; every String column below follows the same pattern.
    if (kind == null) kind = "";
    application = rs.getString( pmd.getFieldName("Application", provider) );
    if (application == null) application = "";
    processType = rs.getString( pmd.getFieldName("ProcessType", provider) );
    if (processType == null) processType = "";
    extension = rs.getString( pmd.getFieldName("Extension", provider) );
    if (extension == null) extension = "";
    description = rs.getString( pmd.getFieldName("Description", provider) );
    if (description == null) description = "";
    file = rs.getString( pmd.getFieldName("File", provider) );
    if (file == null) file = "";
    separation = rs.getString( pmd.getFieldName("Separation", provider) );
    if (separation == null) separation = "";
    endOfLine = rs.getString( pmd.getFieldName("EndOfLine", provider) );
    if (endOfLine == null) endOfLine = "";
    encoding = rs.getString( pmd.getFieldName("Encoding", provider) );
    if (encoding == null) encoding = "";
    heading = rs.getBoolean( pmd.getFieldName("Heading", provider) );
    // A NULL count loads as 0, so a row without a value cannot be told apart from one holding 0
    // once read.
    headingLines = rs.getInt( pmd.getFieldName("HeadingLines", provider) );
    fileUnique = rs.getBoolean( pmd.getFieldName("FileUnique", provider) );
    root = rs.getString( pmd.getFieldName("Root", provider) );
    if (root == null) root = "";
    schedule = rs.getString( pmd.getFieldName("Schedule", provider) );
    if (schedule == null) schedule = "";
    internalSchedule = rs.getString( pmd.getFieldName("InternalSchedule", provider) );
    if (internalSchedule == null) internalSchedule = "";
    hasFilter = rs.getBoolean( pmd.getFieldName("HasFilter", provider) );
    hasSelection = rs.getBoolean( pmd.getFieldName("HasSelection", provider) );
    dataLibrary = rs.getString( pmd.getFieldName("DataLibrary", provider) );
    if (dataLibrary == null) dataLibrary = "";
    programLibrary = rs.getString( pmd.getFieldName("ProgramLibrary", provider) );
    if (programLibrary == null) programLibrary = "";
    salaryDataLibrary = rs.getString( pmd.getFieldName("SalaryDataLibrary", provider) );
    if (salaryDataLibrary == null) salaryDataLibrary = "";
    extraLibrary = rs.getString( pmd.getFieldName("ExtraLibrary", provider) );
    if (extraLibrary == null) extraLibrary = "";
    serviceArea = rs.getString( pmd.getFieldName("ServiceArea", provider) );
    if (serviceArea == null) serviceArea = "";
    serviceAreaFMS = rs.getString( pmd.getFieldName("ServiceAreaFMS", provider) );
    if (serviceAreaFMS == null) serviceAreaFMS = "";
    administration = rs.getString( pmd.getFieldName("Administration", provider) );
    if (administration == null) administration = "";
    userGroup = rs.getString( pmd.getFieldName("UserGroup", provider) );
    if (userGroup == null) userGroup = "";
    bookyear = rs.getString( pmd.getFieldName("Bookyear", provider) );
    if (bookyear == null) bookyear = "";
    // Read as a plain int like the other numeric columns, with SQL NULL giving 0.
    numberOfDays = rs.getInt( pmd.getFieldName("NumberOfDays", provider) );
    userID = rs.getString( pmd.getFieldName("UserID", provider) );
    if (userID == null) userID = "";
    soortMutatie = rs.getString( pmd.getFieldName("SoortMutatie", provider) );
    if (soortMutatie == null) soortMutatie = "";
    creditDebit = rs.getString( pmd.getFieldName("CreditDebit", provider) );
    if (creditDebit == null) creditDebit = "";
    docGerichtOfFinMutatie = rs.getString( pmd.getFieldName("DocGerichtOfFinMutatie", provider) );
    if (docGerichtOfFinMutatie == null) docGerichtOfFinMutatie = "";
    excludeNullInvoices = rs.getBoolean( pmd.getFieldName("ExcludeNullInvoices", provider) );
    uniqueDC = rs.getBoolean( pmd.getFieldName("UniqueDC", provider) );
    aConto = rs.getBoolean( pmd.getFieldName("AConto", provider) );
    suppressZeroLines = rs.getBoolean( pmd.getFieldName("SuppressZeroLines", provider) );
    combineFiles = rs.getBoolean( pmd.getFieldName("CombineFiles", provider) );
    amendable = rs.getBoolean( pmd.getFieldName("Amendable", provider) );
    erasable = rs.getBoolean( pmd.getFieldName("Erasable", provider) );
    directExcutable = rs.getBoolean( pmd.getFieldName("DirectExcutable", provider) );
    actionAbort = rs.getBoolean( pmd.getFieldName("ActionAbort", provider) );
    actualExecutedBookingBatchDate = rs.getBoolean( pmd.getFieldName("ActualExecutedBookingBatchDate", provider) );
    retrieveAccount = rs.getBoolean( pmd.getFieldName("RetrieveAccount", provider) );
    module = rs.getString( pmd.getFieldName("Module", provider) );
    if (module == null) module = "";
    register = rs.getString( pmd.getFieldName("Register", provider) );
    if (register == null) register = "";
    batchType = rs.getString( pmd.getFieldName("BatchType", provider) );
    if (batchType == null) batchType = "";
    origin = rs.getString( pmd.getFieldName("Origin", provider) );
    if (origin == null) origin = "";
    jobQ = rs.getString( pmd.getFieldName("JobQ", provider) );
    if (jobQ == null) jobQ = "";
    jobQLibrary = rs.getString( pmd.getFieldName("JobQLibrary", provider) );
    if (jobQLibrary == null) jobQLibrary = "";
    emailAdress = rs.getString( pmd.getFieldName("EmailAdress", provider) );
    if (emailAdress == null) emailAdress = "";
    mailAlways = rs.getBoolean( pmd.getFieldName("MailAlways", provider) );
    invoiceConstantField = rs.getString( pmd.getFieldName("InvoiceConstantField", provider) );
    if (invoiceConstantField == null) invoiceConstantField = "";
    invoiceConstantId = rs.getString( pmd.getFieldName("InvoiceConstantId", provider) );
    if (invoiceConstantId == null) invoiceConstantId = "";
    fTPUse = rs.getBoolean( pmd.getFieldName("FTPUse", provider) );
    fTPServer = rs.getString( pmd.getFieldName("FTPServer", provider) );
    if (fTPServer == null) fTPServer = "";
    fTPPort = rs.getInt( pmd.getFieldName("FTPPort", provider) );
    fTPUser = rs.getString( pmd.getFieldName("FTPUser", provider) );
    if (fTPUser == null) fTPUser = "";
    fTPPassword = rs.getString( pmd.getFieldName("FTPPassword", provider) );
    if (fTPPassword == null) fTPPassword = "";
    fTPDirectory = rs.getString( pmd.getFieldName("FTPDirectory", provider) );
    if (fTPDirectory == null) fTPDirectory = "";

    // The image describes the previous state, so it is dropped; outside a transaction preSet
    // rebuilds it from the reloaded fields at the next change.
    currentDBImage = null; // Invalidate current image
    // With a transaction snapshot present the image is rebuilt now from the fields just read.
    // updateDBImage then calls updateTransactionImage without force, which leaves the existing
    // snapshot alone, so a later rollback still restores the snapshot's values rather than the
    // reloaded ones.
    if (transactionImage != null)
      updateDBImage();
  }

  /**
   * Gets appropriate <code>ConnectionProvider</code> based on current <code>DBData</code>
   **/
  protected ConnectionProvider getConnectionProvider() throws Exception
  {
  	// Looked up from dbd on every call rather than kept, so whether the object sees a plain
  	// provider or an AtomicDBTransaction is decided at each operation; every save, delete,
  	// validation and deferral check goes through here.
  	return DBPersistenceManager.getConnectionProvider(dbd);
  }

  // ================================================================
  // Business methods
  // ================================================================

  public Object getPrimaryKey() throws Exception
  {
    // Boxes the id obtained through getId, so asking an unsaved object for its key can insert it
    // first.
    return new Long(getId());
  }

  /**
   * Get the value of field id.
   **/
  public long getId() throws Exception
  {
    // Only this getter calls assureStorage; the others return fields as they are. For an object
    // that is neither stored nor deferred, the first read of id saves it, so a row with that id
    // has been inserted, or registered for deferred saving, by the time the value is returned.
    assureStorage();
    return id;
  }

  /**
   * Get the value of field kind.
   **/
  public String getKind() throws Exception
  {
    // Returns the field without assureStorage, so unlike getId it never causes a save; like every
    // String getter here it never returns null.
    return kind;
  }

  /**
   * Get the value of field application.
   **/
  public String getApplication() throws Exception
  {
    return application;
  }

  /**
   * Get the value of field processType.
   **/
  public String getProcessType() throws Exception
  {
    return processType;
  }

  /**
   * Get the value of field extension.
   **/
  public String getExtension() throws Exception
  {
    return extension;
  }

  /**
   * Get the value of field description.
   **/
  public String getDescription() throws Exception
  {
    return description;
  }

  /**
   * Get the value of field file.
   **/
  public String getFile() throws Exception
  {
    return file;
  }

  /**
   * Get the value of field separation.
   **/
  public String getSeparation() throws Exception
  {
    return separation;
  }

  /**
   * Get the value of field endOfLine.
   **/
  public String getEndOfLine() throws Exception
  {
    return endOfLine;
  }

  /**
   * Get the value of field encoding.
   **/
  public String getEncoding() throws Exception
  {
    return encoding;
  }

  /**
   * Get the value of field heading.
   **/
  public boolean getHeading() throws Exception
  {
    return heading;
  }

  /**
   * Get the value of field headingLines.
   **/
  public int getHeadingLines() throws Exception
  {
    return headingLines;
  }

  /**
   * Get the value of field fileUnique.
   **/
  public boolean getFileUnique() throws Exception
  {
    return fileUnique;
  }

  /**
   * Get the value of field root.
   **/
  public String getRoot() throws Exception
  {
    return root;
  }

  /**
   * Get the value of field schedule.
   **/
  public String getSchedule() throws Exception
  {
    return schedule;
  }

  /**
   * Get the value of field internalSchedule.
   **/
  public String getInternalSchedule() throws Exception
  {
    return internalSchedule;
  }

  /**
   * Get the value of field hasFilter.
   **/
  public boolean getHasFilter() throws Exception
  {
    return hasFilter;
  }

  /**
   * Get the value of field hasSelection.
   **/
  public boolean getHasSelection() throws Exception
  {
    return hasSelection;
  }

  /**
   * Get the value of field dataLibrary.
   **/
  public String getDataLibrary() throws Exception
  {
    return dataLibrary;
  }

  /**
   * Get the value of field programLibrary.
   **/
  public String getProgramLibrary() throws Exception
  {
    return programLibrary;
  }

  /**
   * Get the value of field salaryDataLibrary.
   **/
  public String getSalaryDataLibrary() throws Exception
  {
    return salaryDataLibrary;
  }

  /**
   * Get the value of field extraLibrary.
   **/
  public String getExtraLibrary() throws Exception
  {
    return extraLibrary;
  }

  /**
   * Get the value of field serviceArea.
   **/
  public String getServiceArea() throws Exception
  {
    return serviceArea;
  }

  /**
   * Get the value of field serviceAreaFMS.
   **/
  public String getServiceAreaFMS() throws Exception
  {
    return serviceAreaFMS;
  }

  /**
   * Get the value of field administration.
   **/
  public String getAdministration() throws Exception
  {
    return administration;
  }

  /**
   * Get the value of field userGroup.
   **/
  public String getUserGroup() throws Exception
  {
    return userGroup;
  }

  /**
   * Get the value of field bookyear.
   **/
  public String getBookyear() throws Exception
  {
    return bookyear;
  }

  /**
   * Get the value of field numberOfDays.
   **/
  public int getNumberOfDays() throws Exception
  {
    return numberOfDays;
  }

  /**
   * Get the value of field userID.
   **/
  public String getUserID() throws Exception
  {
    return userID;
  }

  /**
   * Get the value of field soortMutatie.
   **/
  public String getSoortMutatie() throws Exception
  {
    return soortMutatie;
  }

  /**
   * Get the value of field creditDebit.
   **/
  public String getCreditDebit() throws Exception
  {
    return creditDebit;
  }

  /**
   * Get the value of field docGerichtOfFinMutatie.
   **/
  public String getDocGerichtOfFinMutatie() throws Exception
  {
    return docGerichtOfFinMutatie;
  }

  /**
   * Get the value of field excludeNullInvoices.
   **/
  public boolean getExcludeNullInvoices() throws Exception
  {
    return excludeNullInvoices;
  }

  /**
   * Get the value of field uniqueDC.
   **/
  public boolean getUniqueDC() throws Exception
  {
    return uniqueDC;
  }

  /**
   * Get the value of field aConto.
   **/
  public boolean getAConto() throws Exception
  {
    return aConto;
  }

  /**
   * Get the value of field suppressZeroLines.
   **/
  public boolean getSuppressZeroLines() throws Exception
  {
    return suppressZeroLines;
  }

  /**
   * Get the value of field combineFiles.
   **/
  public boolean getCombineFiles() throws Exception
  {
    return combineFiles;
  }

  /**
   * Get the value of field amendable.
   **/
  public boolean getAmendable() throws Exception
  {
    return amendable;
  }

  /**
   * Get the value of field erasable.
   **/
  public boolean getErasable() throws Exception
  {
    return erasable;
  }

  /**
   * Get the value of field directExcutable.
   **/
  public boolean getDirectExcutable() throws Exception
  {
    return directExcutable;
  }

  /**
   * Get the value of field actionAbort.
   **/
  public boolean getActionAbort() throws Exception
  {
    return actionAbort;
  }

  /**
   * Get the value of field actualExecutedBookingBatchDate.
   **/
  public boolean getActualExecutedBookingBatchDate() throws Exception
  {
    return actualExecutedBookingBatchDate;
  }

  /**
   * Get the value of field retrieveAccount.
   **/
  public boolean getRetrieveAccount() throws Exception
  {
    return retrieveAccount;
  }

  /**
   * Get the value of field module.
   **/
  public String getModule() throws Exception
  {
    return module;
  }

  /**
   * Get the value of field register.
   **/
  public String getRegister() throws Exception
  {
    return register;
  }

  /**
   * Get the value of field batchType.
   **/
  public String getBatchType() throws Exception
  {
    return batchType;
  }

  /**
   * Get the value of field origin.
   **/
  public String getOrigin() throws Exception
  {
    return origin;
  }

  /**
   * Get the value of field jobQ.
   **/
  public String getJobQ() throws Exception
  {
    return jobQ;
  }

  /**
   * Get the value of field jobQLibrary.
   **/
  public String getJobQLibrary() throws Exception
  {
    return jobQLibrary;
  }

  /**
   * Get the value of field emailAdress.
   **/
  public String getEmailAdress() throws Exception
  {
    return emailAdress;
  }

  /**
   * Get the value of field mailAlways.
   **/
  public boolean getMailAlways() throws Exception
  {
    return mailAlways;
  }

  /**
   * Get the value of field invoiceConstantField.
   **/
  public String getInvoiceConstantField() throws Exception
  {
    return invoiceConstantField;
  }

  /**
   * Get the value of field invoiceConstantId.
   **/
  public String getInvoiceConstantId() throws Exception
  {
    return invoiceConstantId;
  }

  /**
   * Get the value of field fTPUse.
   **/
  public boolean getFTPUse() throws Exception
  {
    return fTPUse;
  }

  /**
   * Get the value of field fTPServer.
   **/
  public String getFTPServer() throws Exception
  {
    return fTPServer;
  }

  /**
   * Get the value of field fTPPort.
   **/
  public int getFTPPort() throws Exception
  {
    return fTPPort;
  }

  /**
   * Get the value of field fTPUser.
   **/
  public String getFTPUser() throws Exception
  {
    return fTPUser;
  }

  /**
   * Get the value of field fTPPassword.
   **/
  public String getFTPPassword() throws Exception
  {
    return fTPPassword;
  }

  /**
   * Get the value of field fTPDirectory.
   **/
  public String getFTPDirectory() throws Exception
  {
    return fTPDirectory;
  }

  /**
   * Set the value of field id interface ActionData
   **/
  public void setId( long _id ) throws Exception
  {
    // Compares through getId, so outside construction an unsaved object is inserted before the
    // comparison. Example: a new object with id 0 given setId(42) first inserts a row with id 0,
    // and the save after the assignment then updates that row to id 42.
    if ( _id == getId() )
    {
      return;
    }
    // preSet must come before the assignment: for a stored object it snapshots the unchanged
    // fields into currentDBImage, which later supplies the old values in the UPDATE's WHERE
    // clause.
    preSet();
    // The UPDATE finds the row by the old id still held in currentDBImage, so the existing row
    // takes the new key; a hashCode computed earlier keeps the value derived from the old id.
    id = _id;
    autoUpdate();
  }

  /**
   * Set the value of field kind interface ActionData
   **/
  public void setKind( String _kind ) throws Exception
  {
    // null is treated as "" before comparing, so setKind(null) on a fresh object whose kind is ""
    // returns early with no dirty mark and no SQL; every String setter below normalises the same
    // way.
    if ( _kind == null )
    {
      _kind = "";
    }
    // equals compares content, and returning here before preSet keeps an unchanged value from
    // starting a save or needing an active transaction.
    if ( _kind.equals(getKind()) )
    {
      return;
    }
    preSet();
    kind = _kind;
    autoUpdate();
  }

  /**
   * Set the value of field application interface ActionData
   **/
  public void setApplication( String _application ) throws Exception
  {
    if ( _application == null )
    {
      _application = "";
    }
    if ( _application.equals(getApplication()) )
    {
      return;
    }
    preSet();
    application = _application;
    autoUpdate();
  }

  /**
   * Set the value of field processType interface ActionData
   **/
  public void setProcessType( String _processType ) throws Exception
  {
    if ( _processType == null )
    {
      _processType = "";
    }
    if ( _processType.equals(getProcessType()) )
    {
      return;
    }
    preSet();
    processType = _processType;
    autoUpdate();
  }

  /**
   * Set the value of field extension interface ActionData
   **/
  public void setExtension( String _extension ) throws Exception
  {
    if ( _extension == null )
    {
      _extension = "";
    }
    if ( _extension.equals(getExtension()) )
    {
      return;
    }
    preSet();
    extension = _extension;
    autoUpdate();
  }

  /**
   * Set the value of field description interface ActionData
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
   * Set the value of field file interface ActionData
   **/
  public void setFile( String _file ) throws Exception
  {
    if ( _file == null )
    {
      _file = "";
    }
    if ( _file.equals(getFile()) )
    {
      return;
    }
    preSet();
    file = _file;
    autoUpdate();
  }

  /**
   * Set the value of field separation interface ActionData
   **/
  public void setSeparation( String _separation ) throws Exception
  {
    if ( _separation == null )
    {
      _separation = "";
    }
    if ( _separation.equals(getSeparation()) )
    {
      return;
    }
    preSet();
    separation = _separation;
    autoUpdate();
  }

  /**
   * Set the value of field endOfLine interface ActionData
   **/
  public void setEndOfLine( String _endOfLine ) throws Exception
  {
    // Only "unix" and "macIntosh" change what getEndOfLineCharSequence returns; the setter itself
    // accepts any text.
    if ( _endOfLine == null )
    {
      _endOfLine = "";
    }
    if ( _endOfLine.equals(getEndOfLine()) )
    {
      return;
    }
    preSet();
    endOfLine = _endOfLine;
    autoUpdate();
  }

  /**
   * Set the value of field encoding interface ActionData
   **/
  public void setEncoding( String _encoding ) throws Exception
  {
    if ( _encoding == null )
    {
      _encoding = "";
    }
    if ( _encoding.equals(getEncoding()) )
    {
      return;
    }
    preSet();
    encoding = _encoding;
    autoUpdate();
  }

  /**
   * Set the value of field heading interface ActionData
   **/
  public void setHeading( boolean _heading ) throws Exception
  {
    // Primitive fields compare with ==, so there is no null case; setHeading(false) on a fresh
    // object returns early because false is the default.
    if ( _heading == getHeading() )
    {
      return;
    }
    preSet();
    heading = _heading;
    autoUpdate();
  }

  /**
   * Set the value of field headingLines interface ActionData
   **/
  public void setHeadingLines( int _headingLines ) throws Exception
  {
    // Any int is taken, zero and negative counts included, as nothing here or in loadData limits
    // it.
    if ( _headingLines == getHeadingLines() )
    {
      return;
    }
    preSet();
    headingLines = _headingLines;
    autoUpdate();
  }

  /**
   * Set the value of field fileUnique interface ActionData
   **/
  public void setFileUnique( boolean _fileUnique ) throws Exception
  {
    if ( _fileUnique == getFileUnique() )
    {
      return;
    }
    preSet();
    fileUnique = _fileUnique;
    autoUpdate();
  }

  /**
   * Set the value of field root interface ActionData
   **/
  public void setRoot( String _root ) throws Exception
  {
    if ( _root == null )
    {
      _root = "";
    }
    if ( _root.equals(getRoot()) )
    {
      return;
    }
    preSet();
    root = _root;
    autoUpdate();
  }

  /**
   * Set the value of field schedule interface ActionData
   **/
  public void setSchedule( String _schedule ) throws Exception
  {
    if ( _schedule == null )
    {
      _schedule = "";
    }
    if ( _schedule.equals(getSchedule()) )
    {
      return;
    }
    preSet();
    schedule = _schedule;
    autoUpdate();
  }

  /**
   * Set the value of field internalSchedule interface ActionData
   **/
  public void setInternalSchedule( String _internalSchedule ) throws Exception
  {
    if ( _internalSchedule == null )
    {
      _internalSchedule = "";
    }
    if ( _internalSchedule.equals(getInternalSchedule()) )
    {
      return;
    }
    preSet();
    internalSchedule = _internalSchedule;
    autoUpdate();
  }

  /**
   * Set the value of field hasFilter interface ActionData
   **/
  public void setHasFilter( boolean _hasFilter ) throws Exception
  {
    if ( _hasFilter == getHasFilter() )
    {
      return;
    }
    preSet();
    hasFilter = _hasFilter;
    autoUpdate();
  }

  /**
   * Set the value of field hasSelection interface ActionData
   **/
  public void setHasSelection( boolean _hasSelection ) throws Exception
  {
    if ( _hasSelection == getHasSelection() )
    {
      return;
    }
    preSet();
    hasSelection = _hasSelection;
    autoUpdate();
  }

  /**
   * Set the value of field dataLibrary interface ActionData
   **/
  public void setDataLibrary( String _dataLibrary ) throws Exception
  {
    if ( _dataLibrary == null )
    {
      _dataLibrary = "";
    }
    if ( _dataLibrary.equals(getDataLibrary()) )
    {
      return;
    }
    preSet();
    dataLibrary = _dataLibrary;
    autoUpdate();
  }

  /**
   * Set the value of field programLibrary interface ActionData
   **/
  public void setProgramLibrary( String _programLibrary ) throws Exception
  {
    if ( _programLibrary == null )
    {
      _programLibrary = "";
    }
    if ( _programLibrary.equals(getProgramLibrary()) )
    {
      return;
    }
    preSet();
    programLibrary = _programLibrary;
    autoUpdate();
  }

  /**
   * Set the value of field salaryDataLibrary interface ActionData
   **/
  public void setSalaryDataLibrary( String _salaryDataLibrary ) throws Exception
  {
    if ( _salaryDataLibrary == null )
    {
      _salaryDataLibrary = "";
    }
    if ( _salaryDataLibrary.equals(getSalaryDataLibrary()) )
    {
      return;
    }
    preSet();
    salaryDataLibrary = _salaryDataLibrary;
    autoUpdate();
  }

  /**
   * Set the value of field extraLibrary interface ActionData
   **/
  public void setExtraLibrary( String _extraLibrary ) throws Exception
  {
    if ( _extraLibrary == null )
    {
      _extraLibrary = "";
    }
    if ( _extraLibrary.equals(getExtraLibrary()) )
    {
      return;
    }
    preSet();
    extraLibrary = _extraLibrary;
    autoUpdate();
  }

  /**
   * Set the value of field serviceArea interface ActionData
   **/
  public void setServiceArea( String _serviceArea ) throws Exception
  {
    if ( _serviceArea == null )
    {
      _serviceArea = "";
    }
    if ( _serviceArea.equals(getServiceArea()) )
    {
      return;
    }
    preSet();
    serviceArea = _serviceArea;
    autoUpdate();
  }

  /**
   * Set the value of field serviceAreaFMS interface ActionData
   **/
  public void setServiceAreaFMS( String _serviceAreaFMS ) throws Exception
  {
    if ( _serviceAreaFMS == null )
    {
      _serviceAreaFMS = "";
    }
    if ( _serviceAreaFMS.equals(getServiceAreaFMS()) )
    {
      return;
    }
    preSet();
    serviceAreaFMS = _serviceAreaFMS;
    autoUpdate();
  }

  /**
   * Set the value of field administration interface ActionData
   **/
  public void setAdministration( String _administration ) throws Exception
  {
    if ( _administration == null )
    {
      _administration = "";
    }
    if ( _administration.equals(getAdministration()) )
    {
      return;
    }
    preSet();
    administration = _administration;
    autoUpdate();
  }

  /**
   * Set the value of field userGroup interface ActionData
   **/
  public void setUserGroup( String _userGroup ) throws Exception
  {
    if ( _userGroup == null )
    {
      _userGroup = "";
    }
    if ( _userGroup.equals(getUserGroup()) )
    {
      return;
    }
    preSet();
    userGroup = _userGroup;
    autoUpdate();
  }

  /**
   * Set the value of field bookyear interface ActionData
   **/
  public void setBookyear( String _bookyear ) throws Exception
  {
    if ( _bookyear == null )
    {
      _bookyear = "";
    }
    if ( _bookyear.equals(getBookyear()) )
    {
      return;
    }
    preSet();
    bookyear = _bookyear;
    autoUpdate();
  }

  /**
   * Set the value of field numberOfDays interface ActionData
   **/
  public void setNumberOfDays( int _numberOfDays ) throws Exception
  {
    // Equal values, such as 0 on a fresh object, return before preSet and so need no active
    // transaction.
    if ( _numberOfDays == getNumberOfDays() )
    {
      return;
    }
    preSet();
    numberOfDays = _numberOfDays;
    autoUpdate();
  }

  /**
   * Set the value of field userID interface ActionData
   **/
  public void setUserID( String _userID ) throws Exception
  {
    if ( _userID == null )
    {
      _userID = "";
    }
    if ( _userID.equals(getUserID()) )
    {
      return;
    }
    preSet();
    userID = _userID;
    autoUpdate();
  }

  /**
   * Set the value of field soortMutatie interface ActionData
   **/
  public void setSoortMutatie( String _soortMutatie ) throws Exception
  {
    if ( _soortMutatie == null )
    {
      _soortMutatie = "";
    }
    if ( _soortMutatie.equals(getSoortMutatie()) )
    {
      return;
    }
    preSet();
    soortMutatie = _soortMutatie;
    autoUpdate();
  }

  /**
   * Set the value of field creditDebit interface ActionData
   **/
  public void setCreditDebit( String _creditDebit ) throws Exception
  {
    if ( _creditDebit == null )
    {
      _creditDebit = "";
    }
    if ( _creditDebit.equals(getCreditDebit()) )
    {
      return;
    }
    preSet();
    creditDebit = _creditDebit;
    autoUpdate();
  }

  /**
   * Set the value of field docGerichtOfFinMutatie interface ActionData
   **/
  public void setDocGerichtOfFinMutatie( String _docGerichtOfFinMutatie ) throws Exception
  {
    if ( _docGerichtOfFinMutatie == null )
    {
      _docGerichtOfFinMutatie = "";
    }
    if ( _docGerichtOfFinMutatie.equals(getDocGerichtOfFinMutatie()) )
    {
      return;
    }
    preSet();
    docGerichtOfFinMutatie = _docGerichtOfFinMutatie;
    autoUpdate();
  }

  /**
   * Set the value of field excludeNullInvoices interface ActionData
   **/
  public void setExcludeNullInvoices( boolean _excludeNullInvoices ) throws Exception
  {
    if ( _excludeNullInvoices == getExcludeNullInvoices() )
    {
      return;
    }
    preSet();
    excludeNullInvoices = _excludeNullInvoices;
    autoUpdate();
  }

  /**
   * Set the value of field uniqueDC interface ActionData
   **/
  public void setUniqueDC( boolean _uniqueDC ) throws Exception
  {
    if ( _uniqueDC == getUniqueDC() )
    {
      return;
    }
    preSet();
    uniqueDC = _uniqueDC;
    autoUpdate();
  }

  /**
   * Set the value of field aConto interface ActionData
   **/
  public void setAConto( boolean _aConto ) throws Exception
  {
    if ( _aConto == getAConto() )
    {
      return;
    }
    preSet();
    aConto = _aConto;
    autoUpdate();
  }

  /**
   * Set the value of field suppressZeroLines interface ActionData
   **/
  public void setSuppressZeroLines( boolean _suppressZeroLines ) throws Exception
  {
    if ( _suppressZeroLines == getSuppressZeroLines() )
    {
      return;
    }
    preSet();
    suppressZeroLines = _suppressZeroLines;
    autoUpdate();
  }

  /**
   * Set the value of field combineFiles interface ActionData
   **/
  public void setCombineFiles( boolean _combineFiles ) throws Exception
  {
    if ( _combineFiles == getCombineFiles() )
    {
      return;
    }
    preSet();
    combineFiles = _combineFiles;
    autoUpdate();
  }

  /**
   * Set the value of field amendable interface ActionData
   **/
  public void setAmendable( boolean _amendable ) throws Exception
  {
    if ( _amendable == getAmendable() )
    {
      return;
    }
    preSet();
    amendable = _amendable;
    autoUpdate();
  }

  /**
   * Set the value of field erasable interface ActionData
   **/
  public void setErasable( boolean _erasable ) throws Exception
  {
    if ( _erasable == getErasable() )
    {
      return;
    }
    preSet();
    erasable = _erasable;
    autoUpdate();
  }

  /**
   * Set the value of field directExcutable interface ActionData
   **/
  public void setDirectExcutable( boolean _directExcutable ) throws Exception
  {
    if ( _directExcutable == getDirectExcutable() )
    {
      return;
    }
    preSet();
    directExcutable = _directExcutable;
    autoUpdate();
  }

  /**
   * Set the value of field actionAbort interface ActionData
   **/
  public void setActionAbort( boolean _actionAbort ) throws Exception
  {
    if ( _actionAbort == getActionAbort() )
    {
      return;
    }
    preSet();
    actionAbort = _actionAbort;
    autoUpdate();
  }

  /**
   * Set the value of field actualExecutedBookingBatchDate interface ActionData
   **/
  public void setActualExecutedBookingBatchDate( boolean _actualExecutedBookingBatchDate ) throws Exception
  {
    if ( _actualExecutedBookingBatchDate == getActualExecutedBookingBatchDate() )
    {
      return;
    }
    preSet();
    actualExecutedBookingBatchDate = _actualExecutedBookingBatchDate;
    autoUpdate();
  }

  /**
   * Set the value of field retrieveAccount interface ActionData
   **/
  public void setRetrieveAccount( boolean _retrieveAccount ) throws Exception
  {
    if ( _retrieveAccount == getRetrieveAccount() )
    {
      return;
    }
    preSet();
    retrieveAccount = _retrieveAccount;
    autoUpdate();
  }

  /**
   * Set the value of field module interface ActionData
   **/
  public void setModule( String _module ) throws Exception
  {
    if ( _module == null )
    {
      _module = "";
    }
    if ( _module.equals(getModule()) )
    {
      return;
    }
    preSet();
    module = _module;
    autoUpdate();
  }

  /**
   * Set the value of field register interface ActionData
   **/
  public void setRegister( String _register ) throws Exception
  {
    if ( _register == null )
    {
      _register = "";
    }
    if ( _register.equals(getRegister()) )
    {
      return;
    }
    preSet();
    register = _register;
    autoUpdate();
  }

  /**
   * Set the value of field batchType interface ActionData
   **/
  public void setBatchType( String _batchType ) throws Exception
  {
    if ( _batchType == null )
    {
      _batchType = "";
    }
    if ( _batchType.equals(getBatchType()) )
    {
      return;
    }
    preSet();
    batchType = _batchType;
    autoUpdate();
  }

  /**
   * Set the value of field origin interface ActionData
   **/
  public void setOrigin( String _origin ) throws Exception
  {
    if ( _origin == null )
    {
      _origin = "";
    }
    if ( _origin.equals(getOrigin()) )
    {
      return;
    }
    preSet();
    origin = _origin;
    autoUpdate();
  }

  /**
   * Set the value of field jobQ interface ActionData
   **/
  public void setJobQ( String _jobQ ) throws Exception
  {
    if ( _jobQ == null )
    {
      _jobQ = "";
    }
    if ( _jobQ.equals(getJobQ()) )
    {
      return;
    }
    preSet();
    jobQ = _jobQ;
    autoUpdate();
  }

  /**
   * Set the value of field jobQLibrary interface ActionData
   **/
  public void setJobQLibrary( String _jobQLibrary ) throws Exception
  {
    if ( _jobQLibrary == null )
    {
      _jobQLibrary = "";
    }
    if ( _jobQLibrary.equals(getJobQLibrary()) )
    {
      return;
    }
    preSet();
    jobQLibrary = _jobQLibrary;
    autoUpdate();
  }

  /**
   * Set the value of field emailAdress interface ActionData
   **/
  public void setEmailAdress( String _emailAdress ) throws Exception
  {
    if ( _emailAdress == null )
    {
      _emailAdress = "";
    }
    if ( _emailAdress.equals(getEmailAdress()) )
    {
      return;
    }
    preSet();
    emailAdress = _emailAdress;
    autoUpdate();
  }

  /**
   * Set the value of field mailAlways interface ActionData
   **/
  public void setMailAlways( boolean _mailAlways ) throws Exception
  {
    if ( _mailAlways == getMailAlways() )
    {
      return;
    }
    preSet();
    mailAlways = _mailAlways;
    autoUpdate();
  }

  /**
   * Set the value of field invoiceConstantField interface ActionData
   **/
  public void setInvoiceConstantField( String _invoiceConstantField ) throws Exception
  {
    if ( _invoiceConstantField == null )
    {
      _invoiceConstantField = "";
    }
    if ( _invoiceConstantField.equals(getInvoiceConstantField()) )
    {
      return;
    }
    preSet();
    invoiceConstantField = _invoiceConstantField;
    autoUpdate();
  }

  /**
   * Set the value of field invoiceConstantId interface ActionData
   **/
  public void setInvoiceConstantId( String _invoiceConstantId ) throws Exception
  {
    if ( _invoiceConstantId == null )
    {
      _invoiceConstantId = "";
    }
    if ( _invoiceConstantId.equals(getInvoiceConstantId()) )
    {
      return;
    }
    preSet();
    invoiceConstantId = _invoiceConstantId;
    autoUpdate();
  }

  /**
   * Set the value of field fTPUse interface ActionData
   **/
  public void setFTPUse( boolean _fTPUse ) throws Exception
  {
    if ( _fTPUse == getFTPUse() )
    {
      return;
    }
    preSet();
    fTPUse = _fTPUse;
    autoUpdate();
  }

  /**
   * Set the value of field fTPServer interface ActionData
   **/
  public void setFTPServer( String _fTPServer ) throws Exception
  {
    if ( _fTPServer == null )
    {
      _fTPServer = "";
    }
    if ( _fTPServer.equals(getFTPServer()) )
    {
      return;
    }
    preSet();
    fTPServer = _fTPServer;
    autoUpdate();
  }

  /**
   * Set the value of field fTPPort interface ActionData
   **/
  public void setFTPPort( int _fTPPort ) throws Exception
  {
    // No port range is applied; whatever int is given is stored and written as the column value.
    if ( _fTPPort == getFTPPort() )
    {
      return;
    }
    preSet();
    fTPPort = _fTPPort;
    autoUpdate();
  }

  /**
   * Set the value of field fTPUser interface ActionData
   **/
  public void setFTPUser( String _fTPUser ) throws Exception
  {
    if ( _fTPUser == null )
    {
      _fTPUser = "";
    }
    if ( _fTPUser.equals(getFTPUser()) )
    {
      return;
    }
    preSet();
    fTPUser = _fTPUser;
    autoUpdate();
  }

  /**
   * Set the value of field fTPPassword interface ActionData
   **/
  public void setFTPPassword( String _fTPPassword ) throws Exception
  {
    // Compared and stored as the exact text given, like the other String fields; the same value
    // flows into the bean, both images and both SQL statements.
    if ( _fTPPassword == null )
    {
      _fTPPassword = "";
    }
    if ( _fTPPassword.equals(getFTPPassword()) )
    {
      return;
    }
    preSet();
    fTPPassword = _fTPPassword;
    autoUpdate();
  }

  /**
   * Set the value of field fTPDirectory interface ActionData
   **/
  public void setFTPDirectory( String _fTPDirectory ) throws Exception
  {
    if ( _fTPDirectory == null )
    {
      _fTPDirectory = "";
    }
    if ( _fTPDirectory.equals(getFTPDirectory()) )
    {
      return;
    }
    preSet();
    fTPDirectory = _fTPDirectory;
    autoUpdate();
  }

  /**
   * Resets every column field to its default, 0, "" or false, and nothing else: the flags, the two
   * images, the relational cache, dbd and dataTarget keep their values. The constructors call it
   * before setting values, and loadData calls it before reading a row.
   */
  private void initializeTheImplementationClass() throws Exception
  {
    id = 0;
    kind = "";
    application = "";
    processType = "";
    extension = "";
    description = "";
    file = "";
    separation = "";
    endOfLine = "";
    encoding = "";
    heading = false;
    headingLines = 0;
    fileUnique = false;
    root = "";
    schedule = "";
    internalSchedule = "";
    hasFilter = false;
    hasSelection = false;
    dataLibrary = "";
    programLibrary = "";
    salaryDataLibrary = "";
    extraLibrary = "";
    serviceArea = "";
    serviceAreaFMS = "";
    administration = "";
    userGroup = "";
    bookyear = "";
    numberOfDays = 0;
    userID = "";
    soortMutatie = "";
    creditDebit = "";
    docGerichtOfFinMutatie = "";
    excludeNullInvoices = false;
    uniqueDC = false;
    aConto = false;
    suppressZeroLines = false;
    combineFiles = false;
    amendable = false;
    erasable = false;
    directExcutable = false;
    actionAbort = false;
    actualExecutedBookingBatchDate = false;
    retrieveAccount = false;
    module = "";
    register = "";
    batchType = "";
    origin = "";
    jobQ = "";
    jobQLibrary = "";
    emailAdress = "";
    mailAlways = false;
    invoiceConstantField = "";
    invoiceConstantId = "";
    fTPUse = false;
    fTPServer = "";
    fTPPort = 0;
    fTPUser = "";
    fTPPassword = "";
    fTPDirectory = "";
  }

  /**
   * Copies the fields into the image of the row, creating the image on first use; insert calls it
   * before and after its INSERT, update after a successful UPDATE, and preSet before the first
   * change of a stored object. Strings are copied by reference, which is enough because Java
   * strings cannot change.
   */
  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.id = id;
    currentDBImage.kind = kind;
    currentDBImage.application = application;
    currentDBImage.processType = processType;
    currentDBImage.extension = extension;
    currentDBImage.description = description;
    currentDBImage.file = file;
    currentDBImage.separation = separation;
    currentDBImage.endOfLine = endOfLine;
    currentDBImage.encoding = encoding;
    currentDBImage.heading = heading;
    currentDBImage.headingLines = headingLines;
    currentDBImage.fileUnique = fileUnique;
    currentDBImage.root = root;
    currentDBImage.schedule = schedule;
    currentDBImage.internalSchedule = internalSchedule;
    currentDBImage.hasFilter = hasFilter;
    currentDBImage.hasSelection = hasSelection;
    currentDBImage.dataLibrary = dataLibrary;
    currentDBImage.programLibrary = programLibrary;
    currentDBImage.salaryDataLibrary = salaryDataLibrary;
    currentDBImage.extraLibrary = extraLibrary;
    currentDBImage.serviceArea = serviceArea;
    currentDBImage.serviceAreaFMS = serviceAreaFMS;
    currentDBImage.administration = administration;
    currentDBImage.userGroup = userGroup;
    currentDBImage.bookyear = bookyear;
    currentDBImage.numberOfDays = numberOfDays;
    currentDBImage.userID = userID;
    currentDBImage.soortMutatie = soortMutatie;
    currentDBImage.creditDebit = creditDebit;
    currentDBImage.docGerichtOfFinMutatie = docGerichtOfFinMutatie;
    currentDBImage.excludeNullInvoices = excludeNullInvoices;
    currentDBImage.uniqueDC = uniqueDC;
    currentDBImage.aConto = aConto;
    currentDBImage.suppressZeroLines = suppressZeroLines;
    currentDBImage.combineFiles = combineFiles;
    currentDBImage.amendable = amendable;
    currentDBImage.erasable = erasable;
    currentDBImage.directExcutable = directExcutable;
    currentDBImage.actionAbort = actionAbort;
    currentDBImage.actualExecutedBookingBatchDate = actualExecutedBookingBatchDate;
    currentDBImage.retrieveAccount = retrieveAccount;
    currentDBImage.module = module;
    currentDBImage.register = register;
    currentDBImage.batchType = batchType;
    currentDBImage.origin = origin;
    currentDBImage.jobQ = jobQ;
    currentDBImage.jobQLibrary = jobQLibrary;
    currentDBImage.emailAdress = emailAdress;
    currentDBImage.mailAlways = mailAlways;
    currentDBImage.invoiceConstantField = invoiceConstantField;
    currentDBImage.invoiceConstantId = invoiceConstantId;
    currentDBImage.fTPUse = fTPUse;
    currentDBImage.fTPServer = fTPServer;
    currentDBImage.fTPPort = fTPPort;
    currentDBImage.fTPUser = fTPUser;
    currentDBImage.fTPPassword = fTPPassword;
    currentDBImage.fTPDirectory = fTPDirectory;
    // Only takes the transaction snapshot when none exists, so the first image made inside an
    // AtomicDBTransaction becomes the state rollback returns to; later calls leave the snapshot
    // alone.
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
      // A setter reaches this after it has assigned its field, so the exception tells the caller
      // the change cannot be saved.
      throw new InvalidStateException( "ActionData is deleted!" );
    }
    // dirty is set before the save decision, so a deferred or held change is still written when
    // save finally runs.
    dirty = true;

    // deferUpdate is evaluated first and every time, because it registers the object with the
    // transaction as a side effect; under a deferring transaction a change is deferred even inside
    // set(), and holdUpdate matters only when deferUpdate returns false.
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
    // Acts only for objects never saved and not already deferred. holdUpdate is cleared for this
    // one save, so even inside set() reading the id inserts the row at once: set(bean) on a new
    // object calls setId, whose getId inserts the row with the values present before the bean is
    // applied, and set's closing autoUpdate then updates that row.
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
    // Repeated deletes do nothing. An unsaved object gets no SQL; it is only marked deleted, after
    // which saves throw.
    if (deleted)
    {
      return;
    }
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      // Inside an AtomicDBTransaction the object joins before the row is removed: it makes sure a
      // current image and a transaction snapshot exist, taken while deleted is still false, so a
      // rollback brings the object back to its undeleted state.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        // Any earlier deferred flag is dropped because the row itself is about to be removed.
        updateDefered = false;
      }

      ((ActionDataManager_Impl)ActionDataManager_Impl.getInstance(dbd)).removeByPrimaryKey(getId());
    }
    // Set only after the manager call, so if removal throws the object is not marked deleted; also
    // set for unsaved objects, which never had a row.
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
    // save runs first, so pending changes are written rather than discarded, an unsaved object is
    // inserted, and a deleted object throws InvalidStateException before anything is read.
    save();
    // Relations cached on this object may no longer match the row, so the whole cache is dropped.
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      // getId here cannot insert, because save has just stored the object; the manager supplies
      // the ResultSet for this id, which loadData reads field by field.
      rs = ((ActionDataManager_Impl)ActionDataManager_Impl.getInstance(dbd)).getResultSet(getId());
      loadData(rs);
    }
    catch (FinderException e)
    {
      // A missing row is reported as DeletedException, so callers can tell a row removed elsewhere
      // from other failures; the object's own flags stay as they were.
      throw new DeletedException( "Deleted by other user" );
    }
    finally
    {
      if (rs != null)
      {
        try
        {
          // Closing is always attempted, and a failure to close is only logged, so it never
          // replaces the result or the exception already in flight.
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
    // 0 doubles as not computed, so an object whose key happens to hash to 0 recomputes it on
    // every call, with the same result each time.
    if (hashCode == 0)
    {
      try
      {
        hashCode = getCacheKey().hashCode();
      }
      catch (Exception e)
      {
        // hashCode cannot declare checked exceptions, so any failure, such as a null dbd, is
        // rethrown unchecked with its message.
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
    // Reads the id field directly rather than through getId, so building the key never inserts.
    // Example: DBId 3 and id 42 give "998387795_3|42"; the same id in a database with another DBId
    // gives a different key and hash.
    return ("998387795_"+ dbd.getDBId() + "|" + id);
  }

  /**
   * Gets a DataBean object for this persistency
   **/
  public ActionDataDataBean getDataBean() throws Exception
  {
    // Both public bean accessors pass null, so each call returns a new bean filled from the
    // current in-memory values, not reread from the database.
    return getDataBean(null);
  }
  
  /**
   * Gets a DataBean object for this persistency
   * 
   * @return ActionDataDataBean
   * @throws java.lang.Exception
   */
  public ActionDataDataBean getActionDataDataBean() throws Exception
  {
    return getDataBean(null);
  }

  /**
   * Fills the given bean, or a new one when null, through the public getters and returns it.
   */
  private ActionDataDataBean getDataBean(ActionDataDataBean bean) throws Exception
  {

    if (bean == null)
    {
      bean = new ActionDataDataBean();
    }

    // getId may insert an unsaved object before the bean is filled; the other getters only return
    // fields, so the bean also shows changes not yet saved.
    bean.setId( getId() );
    bean.setKind( getKind() );
    bean.setApplication( getApplication() );
    bean.setProcessType( getProcessType() );
    bean.setExtension( getExtension() );
    bean.setDescription( getDescription() );
    bean.setFile( getFile() );
    bean.setSeparation( getSeparation() );
    bean.setEndOfLine( getEndOfLine() );
    bean.setEncoding( getEncoding() );
    bean.setHeading( getHeading() );
    bean.setHeadingLines( getHeadingLines() );
    bean.setFileUnique( getFileUnique() );
    bean.setRoot( getRoot() );
    bean.setSchedule( getSchedule() );
    bean.setInternalSchedule( getInternalSchedule() );
    bean.setHasFilter( getHasFilter() );
    bean.setHasSelection( getHasSelection() );
    bean.setDataLibrary( getDataLibrary() );
    bean.setProgramLibrary( getProgramLibrary() );
    bean.setSalaryDataLibrary( getSalaryDataLibrary() );
    bean.setExtraLibrary( getExtraLibrary() );
    bean.setServiceArea( getServiceArea() );
    bean.setServiceAreaFMS( getServiceAreaFMS() );
    bean.setAdministration( getAdministration() );
    bean.setUserGroup( getUserGroup() );
    bean.setBookyear( getBookyear() );
    bean.setNumberOfDays( getNumberOfDays() );
    bean.setUserID( getUserID() );
    bean.setSoortMutatie( getSoortMutatie() );
    bean.setCreditDebit( getCreditDebit() );
    bean.setDocGerichtOfFinMutatie( getDocGerichtOfFinMutatie() );
    bean.setExcludeNullInvoices( getExcludeNullInvoices() );
    bean.setUniqueDC( getUniqueDC() );
    bean.setAConto( getAConto() );
    bean.setSuppressZeroLines( getSuppressZeroLines() );
    bean.setCombineFiles( getCombineFiles() );
    bean.setAmendable( getAmendable() );
    bean.setErasable( getErasable() );
    bean.setDirectExcutable( getDirectExcutable() );
    bean.setActionAbort( getActionAbort() );
    bean.setActualExecutedBookingBatchDate( getActualExecutedBookingBatchDate() );
    bean.setRetrieveAccount( getRetrieveAccount() );
    bean.setModule( getModule() );
    bean.setRegister( getRegister() );
    bean.setBatchType( getBatchType() );
    bean.setOrigin( getOrigin() );
    bean.setJobQ( getJobQ() );
    bean.setJobQLibrary( getJobQLibrary() );
    bean.setEmailAdress( getEmailAdress() );
    bean.setMailAlways( getMailAlways() );
    bean.setInvoiceConstantField( getInvoiceConstantField() );
    bean.setInvoiceConstantId( getInvoiceConstantId() );
    bean.setFTPUse( getFTPUse() );
    bean.setFTPServer( getFTPServer() );
    bean.setFTPPort( getFTPPort() );
    bean.setFTPUser( getFTPUser() );
    bean.setFTPPassword( getFTPPassword() );
    bean.setFTPDirectory( getFTPDirectory() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    // Two objects are equal when they share id, exact class and DBId, the same parts that make up
    // getCacheKey, so equal objects get equal hash codes as long as each hashCode was computed
    // from the present id.
    try
    {
      // Null-check
      if ( object == null ) return false;

      // Type check and cast
      if ( ! (object instanceof ActionData_Impl) ) return false;
      ActionData_Impl bo = (ActionData_Impl) object;

      // Compare primary keys
      // Id
      if (bo.getId() != getId())
      {
        return false;
      }

      // Compare class
      if (bo.getClass() != this.getClass())
      {
        // The instanceof test lets subclasses through; the exact class check here then keeps a
        // subclass instance from ever equalling a plain instance with the same id.
        return false;
      }
      // Compare DBId
      return (bo.getDBId()==getDBId());
    }
    catch (Exception e)
    {
      // equals cannot throw checked exceptions, so failures, such as an insert started by getId
      // that fails, surface as RuntimeException.
      throw new RuntimeException(e.getMessage());
    }
  }

  /**
   * Update using DataBean data.
   * If field values differ then SQL UPDATE will be executed.
   **/
  public void update(  ActionDataDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( ActionDataDataBean bean ) throws Exception
  {
    // Runs once for the whole batch: it throws if the current transaction is inactive and
    // snapshots a stored object's row before any field changes, so the WHERE clause of the
    // eventual UPDATE holds the values from before the bean was applied.
    preSet();
    // The previous hold value is kept, so a set() nested inside another held batch does not
    // release the outer hold when it finishes.
    boolean pre = holdUpdate;
    try
    {
      // With the hold on, setters only assign and mark dirty, unless deferUpdate defers them or a
      // getId on an unsaved object inserts it.
      holdUpdate = true;
      // Set attributes
      setId( bean.getId() );
      setKind( bean.getKind() );
      setApplication( bean.getApplication() );
      setProcessType( bean.getProcessType() );
      setExtension( bean.getExtension() );
      setDescription( bean.getDescription() );
      setFile( bean.getFile() );
      setSeparation( bean.getSeparation() );
      setEndOfLine( bean.getEndOfLine() );
      setEncoding( bean.getEncoding() );
      setHeading( bean.getHeading() );
      setHeadingLines( bean.getHeadingLines() );
      setFileUnique( bean.getFileUnique() );
      setRoot( bean.getRoot() );
      setSchedule( bean.getSchedule() );
      setInternalSchedule( bean.getInternalSchedule() );
      setHasFilter( bean.getHasFilter() );
      setHasSelection( bean.getHasSelection() );
      setDataLibrary( bean.getDataLibrary() );
      setProgramLibrary( bean.getProgramLibrary() );
      setSalaryDataLibrary( bean.getSalaryDataLibrary() );
      setExtraLibrary( bean.getExtraLibrary() );
      setServiceArea( bean.getServiceArea() );
      setServiceAreaFMS( bean.getServiceAreaFMS() );
      setAdministration( bean.getAdministration() );
      setUserGroup( bean.getUserGroup() );
      setBookyear( bean.getBookyear() );
      setNumberOfDays( bean.getNumberOfDays() );
      setUserID( bean.getUserID() );
      setSoortMutatie( bean.getSoortMutatie() );
      setCreditDebit( bean.getCreditDebit() );
      setDocGerichtOfFinMutatie( bean.getDocGerichtOfFinMutatie() );
      setExcludeNullInvoices( bean.getExcludeNullInvoices() );
      setUniqueDC( bean.getUniqueDC() );
      setAConto( bean.getAConto() );
      setSuppressZeroLines( bean.getSuppressZeroLines() );
      setCombineFiles( bean.getCombineFiles() );
      setAmendable( bean.getAmendable() );
      setErasable( bean.getErasable() );
      setDirectExcutable( bean.getDirectExcutable() );
      setActionAbort( bean.getActionAbort() );
      setActualExecutedBookingBatchDate( bean.getActualExecutedBookingBatchDate() );
      setRetrieveAccount( bean.getRetrieveAccount() );
      setModule( bean.getModule() );
      setRegister( bean.getRegister() );
      setBatchType( bean.getBatchType() );
      setOrigin( bean.getOrigin() );
      setJobQ( bean.getJobQ() );
      setJobQLibrary( bean.getJobQLibrary() );
      setEmailAdress( bean.getEmailAdress() );
      setMailAlways( bean.getMailAlways() );
      setInvoiceConstantField( bean.getInvoiceConstantField() );
      setInvoiceConstantId( bean.getInvoiceConstantId() );
      setFTPUse( bean.getFTPUse() );
      setFTPServer( bean.getFTPServer() );
      setFTPPort( bean.getFTPPort() );
      setFTPUser( bean.getFTPUser() );
      setFTPPassword( bean.getFTPPassword() );
      setFTPDirectory( bean.getFTPDirectory() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      // Restored in finally, so an exception from a setter does not leave the object holding every
      // later save.
      holdUpdate = pre;
    }
    // One save for the whole batch. preSet has already set dirty, so a stored object runs an
    // UPDATE here even when every setter returned early because nothing differed.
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
    // Saving a deleted object fails instead of writing its row again.
    if (deleted)
    {
      throw new InvalidStateException( -1, "ActionData is deleted!" );
    }
    // Unsaved objects are inserted with all column values; stored ones are updated only when
    // dirty, so a clean stored object costs no SQL.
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
    // Cleared on every successful path, so a later change can register a new deferred update with
    // the transaction; if insert or update throws, the flag keeps its value.
    updateDefered = false;
  }

  /**
   * Writes every column and finds the row by every column of currentDBImage, an optimistic check:
   * if any column changed since the image was taken, no row matches.
   */
  private void update() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    // Inside an AtomicDBTransaction the connection comes from the transaction for this object, so
    // the statement runs within it; otherwise the provider hands out a plain connection. Either
    // way it goes back to the provider in finally.
    if (provider instanceof AtomicDBTransaction)
    {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }
    // The WHERE parameters below are bound from this image before updateDBImage overwrites it
    // after a successful statement.
    DBImage image = currentDBImage;
    StringBuffer key = new StringBuffer("nl.quarara.emap.db.ActionData.save");

    try
    {
      // The prepared statement is kept on the connection under a fixed key and built only when
      // absent, so its SQL text reflects the table and column names at the time it was first
      // built; the insert statement uses a different key.
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        // Each SET entry reappears in the WHERE clause, and the table name carries the provider's
        // prefix, as in insert.
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("Id", provider)+" = ? , " +
            pmd.getFieldName("Kind", provider)+" = ? , " +
            pmd.getFieldName("Application", provider)+" = ? , " +
            pmd.getFieldName("ProcessType", provider)+" = ? , " +
            pmd.getFieldName("Extension", provider)+" = ? , " +
            pmd.getFieldName("Description", provider)+" = ? , " +
            pmd.getFieldName("File", provider)+" = ? , " +
            pmd.getFieldName("Separation", provider)+" = ? , " +
            pmd.getFieldName("EndOfLine", provider)+" = ? , " +
            pmd.getFieldName("Encoding", provider)+" = ? , " +
            pmd.getFieldName("Heading", provider)+" = ? , " +
            pmd.getFieldName("HeadingLines", provider)+" = ? , " +
            pmd.getFieldName("FileUnique", provider)+" = ? , " +
            pmd.getFieldName("Root", provider)+" = ? , " +
            pmd.getFieldName("Schedule", provider)+" = ? , " +
            pmd.getFieldName("InternalSchedule", provider)+" = ? , " +
            pmd.getFieldName("HasFilter", provider)+" = ? , " +
            pmd.getFieldName("HasSelection", provider)+" = ? , " +
            pmd.getFieldName("DataLibrary", provider)+" = ? , " +
            pmd.getFieldName("ProgramLibrary", provider)+" = ? , " +
            pmd.getFieldName("SalaryDataLibrary", provider)+" = ? , " +
            pmd.getFieldName("ExtraLibrary", provider)+" = ? , " +
            pmd.getFieldName("ServiceArea", provider)+" = ? , " +
            pmd.getFieldName("ServiceAreaFMS", provider)+" = ? , " +
            pmd.getFieldName("Administration", provider)+" = ? , " +
            pmd.getFieldName("UserGroup", provider)+" = ? , " +
            pmd.getFieldName("Bookyear", provider)+" = ? , " +
            pmd.getFieldName("NumberOfDays", provider)+" = ? , " +
            pmd.getFieldName("UserID", provider)+" = ? , " +
            pmd.getFieldName("SoortMutatie", provider)+" = ? , " +
            pmd.getFieldName("CreditDebit", provider)+" = ? , " +
            pmd.getFieldName("DocGerichtOfFinMutatie", provider)+" = ? , " +
            pmd.getFieldName("ExcludeNullInvoices", provider)+" = ? , " +
            pmd.getFieldName("UniqueDC", provider)+" = ? , " +
            pmd.getFieldName("AConto", provider)+" = ? , " +
            pmd.getFieldName("SuppressZeroLines", provider)+" = ? , " +
            pmd.getFieldName("CombineFiles", provider)+" = ? , " +
            pmd.getFieldName("Amendable", provider)+" = ? , " +
            pmd.getFieldName("Erasable", provider)+" = ? , " +
            pmd.getFieldName("DirectExcutable", provider)+" = ? , " +
            pmd.getFieldName("ActionAbort", provider)+" = ? , " +
            pmd.getFieldName("ActualExecutedBookingBatchDate", provider)+" = ? , " +
            pmd.getFieldName("RetrieveAccount", provider)+" = ? , " +
            pmd.getFieldName("Module", provider)+" = ? , " +
            pmd.getFieldName("Register", provider)+" = ? , " +
            pmd.getFieldName("BatchType", provider)+" = ? , " +
            pmd.getFieldName("Origin", provider)+" = ? , " +
            pmd.getFieldName("JobQ", provider)+" = ? , " +
            pmd.getFieldName("JobQLibrary", provider)+" = ? , " +
            pmd.getFieldName("EmailAdress", provider)+" = ? , " +
            pmd.getFieldName("MailAlways", provider)+" = ? , " +
            pmd.getFieldName("InvoiceConstantField", provider)+" = ? , " +
            pmd.getFieldName("InvoiceConstantId", provider)+" = ? , " +
            pmd.getFieldName("FTPUse", provider)+" = ? , " +
            pmd.getFieldName("FTPServer", provider)+" = ? , " +
            pmd.getFieldName("FTPPort", provider)+" = ? , " +
            pmd.getFieldName("FTPUser", provider)+" = ? , " +
            pmd.getFieldName("FTPPassword", provider)+" = ? , " +
            pmd.getFieldName("FTPDirectory", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("Id", provider)+" = ?  AND  " +
            pmd.getFieldName("Kind", provider)+" = ?  AND  " +
            pmd.getFieldName("Application", provider)+" = ?  AND  " +
            pmd.getFieldName("ProcessType", provider)+" = ?  AND  " +
            pmd.getFieldName("Extension", provider)+" = ?  AND  " +
            pmd.getFieldName("Description", provider)+" = ?  AND  " +
            pmd.getFieldName("File", provider)+" = ?  AND  " +
            pmd.getFieldName("Separation", provider)+" = ?  AND  " +
            pmd.getFieldName("EndOfLine", provider)+" = ?  AND  " +
            pmd.getFieldName("Encoding", provider)+" = ?  AND  " +
            pmd.getFieldName("Heading", provider)+" = ?  AND  " +
            pmd.getFieldName("HeadingLines", provider)+" = ?  AND  " +
            pmd.getFieldName("FileUnique", provider)+" = ?  AND  " +
            pmd.getFieldName("Root", provider)+" = ?  AND  " +
            pmd.getFieldName("Schedule", provider)+" = ?  AND  " +
            pmd.getFieldName("InternalSchedule", provider)+" = ?  AND  " +
            pmd.getFieldName("HasFilter", provider)+" = ?  AND  " +
            pmd.getFieldName("HasSelection", provider)+" = ?  AND  " +
            pmd.getFieldName("DataLibrary", provider)+" = ?  AND  " +
            pmd.getFieldName("ProgramLibrary", provider)+" = ?  AND  " +
            pmd.getFieldName("SalaryDataLibrary", provider)+" = ?  AND  " +
            pmd.getFieldName("ExtraLibrary", provider)+" = ?  AND  " +
            pmd.getFieldName("ServiceArea", provider)+" = ?  AND  " +
            pmd.getFieldName("ServiceAreaFMS", provider)+" = ?  AND  " +
            pmd.getFieldName("Administration", provider)+" = ?  AND  " +
            pmd.getFieldName("UserGroup", provider)+" = ?  AND  " +
            pmd.getFieldName("Bookyear", provider)+" = ?  AND  " +
            pmd.getFieldName("NumberOfDays", provider)+" = ?  AND  " +
            pmd.getFieldName("UserID", provider)+" = ?  AND  " +
            pmd.getFieldName("SoortMutatie", provider)+" = ?  AND  " +
            pmd.getFieldName("CreditDebit", provider)+" = ?  AND  " +
            pmd.getFieldName("DocGerichtOfFinMutatie", provider)+" = ?  AND  " +
            pmd.getFieldName("ExcludeNullInvoices", provider)+" = ?  AND  " +
            pmd.getFieldName("UniqueDC", provider)+" = ?  AND  " +
            pmd.getFieldName("AConto", provider)+" = ?  AND  " +
            pmd.getFieldName("SuppressZeroLines", provider)+" = ?  AND  " +
            pmd.getFieldName("CombineFiles", provider)+" = ?  AND  " +
            pmd.getFieldName("Amendable", provider)+" = ?  AND  " +
            pmd.getFieldName("Erasable", provider)+" = ?  AND  " +
            pmd.getFieldName("DirectExcutable", provider)+" = ?  AND  " +
            pmd.getFieldName("ActionAbort", provider)+" = ?  AND  " +
            pmd.getFieldName("ActualExecutedBookingBatchDate", provider)+" = ?  AND  " +
            pmd.getFieldName("RetrieveAccount", provider)+" = ?  AND  " +
            pmd.getFieldName("Module", provider)+" = ?  AND  " +
            pmd.getFieldName("Register", provider)+" = ?  AND  " +
            pmd.getFieldName("BatchType", provider)+" = ?  AND  " +
            pmd.getFieldName("Origin", provider)+" = ?  AND  " +
            pmd.getFieldName("JobQ", provider)+" = ?  AND  " +
            pmd.getFieldName("JobQLibrary", provider)+" = ?  AND  " +
            pmd.getFieldName("EmailAdress", provider)+" = ?  AND  " +
            pmd.getFieldName("MailAlways", provider)+" = ?  AND  " +
            pmd.getFieldName("InvoiceConstantField", provider)+" = ?  AND  " +
            pmd.getFieldName("InvoiceConstantId", provider)+" = ?  AND  " +
            pmd.getFieldName("FTPUse", provider)+" = ?  AND  " +
            pmd.getFieldName("FTPServer", provider)+" = ?  AND  " +
            pmd.getFieldName("FTPPort", provider)+" = ?  AND  " +
            pmd.getFieldName("FTPUser", provider)+" = ?  AND  " +
            pmd.getFieldName("FTPPassword", provider)+" = ?  AND  " +
            pmd.getFieldName("FTPDirectory", provider)+" = ? "
                            );
      }
      // Parameters 1 to 59 are the new values in SET order and 60 to 118 the image values in WHERE
      // order; both runs must follow the column order of the SQL exactly, or values land in the
      // wrong columns.
      int parmIndex = 1;
      // Primitive values are boxed and each parameter's JDBC type comes from the provider's
      // DBMapping for the Java type name, so the database-specific type choice stays in the
      // mapping.
      prep.setObject( parmIndex++, new Long(id), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, kind, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, application, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, processType, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, extension, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, file, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, separation, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, endOfLine, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, encoding, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(heading), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, new Integer(headingLines), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, Boolean.valueOf(fileUnique), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, root, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, schedule, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, internalSchedule, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(hasFilter), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(hasSelection), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, dataLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, programLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, salaryDataLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, extraLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, serviceArea, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, serviceAreaFMS, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, userGroup, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, bookyear, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(numberOfDays), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, userID, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, soortMutatie, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, creditDebit, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, docGerichtOfFinMutatie, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(excludeNullInvoices), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(uniqueDC), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(aConto), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(suppressZeroLines), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(combineFiles), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(amendable), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(erasable), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(directExcutable), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(actionAbort), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(actualExecutedBookingBatchDate), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(retrieveAccount), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, module, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, register, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, batchType, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, origin, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, jobQ, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, jobQLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, emailAdress, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(mailAlways), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, invoiceConstantField, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, invoiceConstantId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(fTPUse), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, fTPServer, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(fTPPort), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, fTPUser, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, fTPPassword, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, fTPDirectory, mapping.getJDBCTypeFor("String") );

      // From here on the old values: the id in the WHERE clause is the one the row had, which is
      // what lets setId change the key.
      prep.setObject( parmIndex++, new Long(image.id), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, image.kind, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.application, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.processType, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.extension, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.file, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.separation, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.endOfLine, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.encoding, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.heading), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, new Integer(image.headingLines), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.fileUnique), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, image.root, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.schedule, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.internalSchedule, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.hasFilter), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.hasSelection), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, image.dataLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.programLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.salaryDataLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.extraLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.serviceArea, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.serviceAreaFMS, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.userGroup, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.bookyear, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(image.numberOfDays), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, image.userID, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.soortMutatie, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.creditDebit, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.docGerichtOfFinMutatie, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.excludeNullInvoices), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.uniqueDC), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.aConto), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.suppressZeroLines), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.combineFiles), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.amendable), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.erasable), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.directExcutable), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.actionAbort), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.actualExecutedBookingBatchDate), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.retrieveAccount), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, image.module, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.register, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.batchType, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.origin, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.jobQ, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.jobQLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.emailAdress, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.mailAlways), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, image.invoiceConstantField, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.invoiceConstantId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.fTPUse), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, image.fTPServer, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(image.fTPPort), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, image.fTPUser, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.fTPPassword, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.fTPDirectory, mapping.getJDBCTypeFor("String") );
      int n = prep.executeUpdate();
      // Zero rows means no row still holds all the old values, because another user changed or
      // removed it. The object is rolled back, fields included, to the transaction snapshot, which
      // does nothing when there is none, and UpdateException is raised.
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "ActionData modified by other user!", this );
      }
      // On success the image takes the written values, so the next UPDATE compares against what
      // this one stored; the object then counts as clean and stored.
      updateDBImage();
      dirty = false;
      stored = true;
      // Joins the transaction only once; later updates within the same participation reuse the
      // registration.
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (Exception e)
    {
      // Only exceptions outside the JSQLException hierarchy are logged here; every exception is
      // rethrown unchanged.
      if (! (e instanceof JSQLException)) Log.error(e.getMessage() );
      throw e;
    }
    finally
    {
      // The connection is returned even when the statement fails or the conflict exception is
      // thrown.
      provider.returnConnection(dbc);
    }
  }

  /**
   * Inserts one row holding all 59 column values, then adds the object to the persistence
   * manager's cache and, inside an AtomicDBTransaction, joins it.
   */
  private void insert() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    // The image is taken while stored is still false; inside an AtomicDBTransaction this also
    // creates the transaction snapshot with stored false, so a rollback marks the object unsaved
    // and removes it from the cache again.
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

    // Set before the statement runs; both catch blocks set it back to false if the insert fails.
    stored = true; // First we are stored
    try
    {
      // Kept on the connection under its own key and built when absent, with the columns listed in
      // pmd's names and 59 placeholders, one for each parameter bound below.
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.emap.db.ActionData.insert");
      if (prep == null)
      {
        // The table name gets the provider's prefix, matching the UPDATE, so both statements
        // address the same table.
        prep  = dbc.getPreparedStatement( "nl.quarara.emap.db.ActionData.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("Id", provider)
            +", "+ pmd.getFieldName("Kind", provider)
            +", "+ pmd.getFieldName("Application", provider)
            +", "+ pmd.getFieldName("ProcessType", provider)
            +", "+ pmd.getFieldName("Extension", provider)
            +", "+ pmd.getFieldName("Description", provider)
            +", "+ pmd.getFieldName("File", provider)
            +", "+ pmd.getFieldName("Separation", provider)
            +", "+ pmd.getFieldName("EndOfLine", provider)
            +", "+ pmd.getFieldName("Encoding", provider)
            +", "+ pmd.getFieldName("Heading", provider)
            +", "+ pmd.getFieldName("HeadingLines", provider)
            +", "+ pmd.getFieldName("FileUnique", provider)
            +", "+ pmd.getFieldName("Root", provider)
            +", "+ pmd.getFieldName("Schedule", provider)
            +", "+ pmd.getFieldName("InternalSchedule", provider)
            +", "+ pmd.getFieldName("HasFilter", provider)
            +", "+ pmd.getFieldName("HasSelection", provider)
            +", "+ pmd.getFieldName("DataLibrary", provider)
            +", "+ pmd.getFieldName("ProgramLibrary", provider)
            +", "+ pmd.getFieldName("SalaryDataLibrary", provider)
            +", "+ pmd.getFieldName("ExtraLibrary", provider)
            +", "+ pmd.getFieldName("ServiceArea", provider)
            +", "+ pmd.getFieldName("ServiceAreaFMS", provider)
            +", "+ pmd.getFieldName("Administration", provider)
            +", "+ pmd.getFieldName("UserGroup", provider)
            +", "+ pmd.getFieldName("Bookyear", provider)
            +", "+ pmd.getFieldName("NumberOfDays", provider)
            +", "+ pmd.getFieldName("UserID", provider)
            +", "+ pmd.getFieldName("SoortMutatie", provider)
            +", "+ pmd.getFieldName("CreditDebit", provider)
            +", "+ pmd.getFieldName("DocGerichtOfFinMutatie", provider)
            +", "+ pmd.getFieldName("ExcludeNullInvoices", provider)
            +", "+ pmd.getFieldName("UniqueDC", provider)
            +", "+ pmd.getFieldName("AConto", provider)
            +", "+ pmd.getFieldName("SuppressZeroLines", provider)
            +", "+ pmd.getFieldName("CombineFiles", provider)
            +", "+ pmd.getFieldName("Amendable", provider)
            +", "+ pmd.getFieldName("Erasable", provider)
            +", "+ pmd.getFieldName("DirectExcutable", provider)
            +", "+ pmd.getFieldName("ActionAbort", provider)
            +", "+ pmd.getFieldName("ActualExecutedBookingBatchDate", provider)
            +", "+ pmd.getFieldName("RetrieveAccount", provider)
            +", "+ pmd.getFieldName("Module", provider)
            +", "+ pmd.getFieldName("Register", provider)
            +", "+ pmd.getFieldName("BatchType", provider)
            +", "+ pmd.getFieldName("Origin", provider)
            +", "+ pmd.getFieldName("JobQ", provider)
            +", "+ pmd.getFieldName("JobQLibrary", provider)
            +", "+ pmd.getFieldName("EmailAdress", provider)
            +", "+ pmd.getFieldName("MailAlways", provider)
            +", "+ pmd.getFieldName("InvoiceConstantField", provider)
            +", "+ pmd.getFieldName("InvoiceConstantId", provider)
            +", "+ pmd.getFieldName("FTPUse", provider)
            +", "+ pmd.getFieldName("FTPServer", provider)
            +", "+ pmd.getFieldName("FTPPort", provider)
            +", "+ pmd.getFieldName("FTPUser", provider)
            +", "+ pmd.getFieldName("FTPPassword", provider)
            +", "+ pmd.getFieldName("FTPDirectory", provider)
            +") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                                        );
      }
      // Positions 1 to 59 follow the column list one for one; a new column needs a new placeholder
      // and a new position.
      prep.setObject( 1, new Long(id), mapping.getJDBCTypeFor("long") );
      prep.setObject( 2, kind, mapping.getJDBCTypeFor("String") );
      prep.setObject( 3, application, mapping.getJDBCTypeFor("String") );
      prep.setObject( 4, processType, mapping.getJDBCTypeFor("String") );
      prep.setObject( 5, extension, mapping.getJDBCTypeFor("String") );
      prep.setObject( 6, description, mapping.getJDBCTypeFor("String") );
      prep.setObject( 7, file, mapping.getJDBCTypeFor("String") );
      prep.setObject( 8, separation, mapping.getJDBCTypeFor("String") );
      prep.setObject( 9, endOfLine, mapping.getJDBCTypeFor("String") );
      prep.setObject( 10, encoding, mapping.getJDBCTypeFor("String") );
      prep.setObject( 11, Boolean.valueOf(heading), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 12, new Integer(headingLines), mapping.getJDBCTypeFor("int") );
      prep.setObject( 13, Boolean.valueOf(fileUnique), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 14, root, mapping.getJDBCTypeFor("String") );
      prep.setObject( 15, schedule, mapping.getJDBCTypeFor("String") );
      prep.setObject( 16, internalSchedule, mapping.getJDBCTypeFor("String") );
      prep.setObject( 17, Boolean.valueOf(hasFilter), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 18, Boolean.valueOf(hasSelection), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 19, dataLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( 20, programLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( 21, salaryDataLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( 22, extraLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( 23, serviceArea, mapping.getJDBCTypeFor("String") );
      prep.setObject( 24, serviceAreaFMS, mapping.getJDBCTypeFor("String") );
      prep.setObject( 25, administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( 26, userGroup, mapping.getJDBCTypeFor("String") );
      prep.setObject( 27, bookyear, mapping.getJDBCTypeFor("String") );
      prep.setObject( 28, new Integer(numberOfDays), mapping.getJDBCTypeFor("int") );
      prep.setObject( 29, userID, mapping.getJDBCTypeFor("String") );
      prep.setObject( 30, soortMutatie, mapping.getJDBCTypeFor("String") );
      prep.setObject( 31, creditDebit, mapping.getJDBCTypeFor("String") );
      prep.setObject( 32, docGerichtOfFinMutatie, mapping.getJDBCTypeFor("String") );
      prep.setObject( 33, Boolean.valueOf(excludeNullInvoices), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 34, Boolean.valueOf(uniqueDC), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 35, Boolean.valueOf(aConto), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 36, Boolean.valueOf(suppressZeroLines), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 37, Boolean.valueOf(combineFiles), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 38, Boolean.valueOf(amendable), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 39, Boolean.valueOf(erasable), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 40, Boolean.valueOf(directExcutable), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 41, Boolean.valueOf(actionAbort), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 42, Boolean.valueOf(actualExecutedBookingBatchDate), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 43, Boolean.valueOf(retrieveAccount), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 44, module, mapping.getJDBCTypeFor("String") );
      prep.setObject( 45, register, mapping.getJDBCTypeFor("String") );
      prep.setObject( 46, batchType, mapping.getJDBCTypeFor("String") );
      prep.setObject( 47, origin, mapping.getJDBCTypeFor("String") );
      prep.setObject( 48, jobQ, mapping.getJDBCTypeFor("String") );
      prep.setObject( 49, jobQLibrary, mapping.getJDBCTypeFor("String") );
      prep.setObject( 50, emailAdress, mapping.getJDBCTypeFor("String") );
      prep.setObject( 51, Boolean.valueOf(mailAlways), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 52, invoiceConstantField, mapping.getJDBCTypeFor("String") );
      prep.setObject( 53, invoiceConstantId, mapping.getJDBCTypeFor("String") );
      prep.setObject( 54, Boolean.valueOf(fTPUse), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 55, fTPServer, mapping.getJDBCTypeFor("String") );
      prep.setObject( 56, new Integer(fTPPort), mapping.getJDBCTypeFor("int") );
      prep.setObject( 57, fTPUser, mapping.getJDBCTypeFor("String") );
      prep.setObject( 58, fTPPassword, mapping.getJDBCTypeFor("String") );
      prep.setObject( 59, fTPDirectory, mapping.getJDBCTypeFor("String") );
      prep.executeUpdate();
      // Rebuilt after the INSERT so the image matches the row just written; the next UPDATE's
      // WHERE clause uses these values.
      updateDBImage();
      dirty = false;

      // Only a successful insert caches the object; rollback removes it again when the snapshot
      // says it was unsaved, and commit removes deleted objects.
      DBPersistenceManager.cache(this);
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (CreateException e)
    {
      // A CreateException is rethrown without logging, while any other failure is logged first;
      // both leave the object unsaved, so the next save tries the INSERT again.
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
      // The connection goes back to the provider whether the insert succeeded or not.
      provider.returnConnection(dbc);
    }
  }

  // Does tests and preparations before Set-action
  public void preSet() throws Exception
  {
    // Construction skips the transaction check and the snapshot, since the constructors call
    // setters before the object has a row.
    if (underConstruction)
    {
      return;
    }
    // Changing a field while an AtomicDBTransaction is set but not active throws here, before the
    // field changes.
    validateProvider();
    // At first set call: make current image
    if (currentDBImage == null && stored )
    {
      // Only the first change of a stored object builds the image, from the fields as they still
      // are; later changes keep it, so it holds the row as last read or written. Unsaved objects
      // get their image from insert instead.
      updateDBImage();
    }
    // dirty is set even if the caller then assigns nothing, as happens in set() when every value
    // is unchanged.
    dirty = true;
  }

  private void validateProvider() throws Exception
  {
    // Check if provider is a valid implementation as allowed
    ConnectionProvider provider = getConnectionProvider();
    // Plain providers always pass; only an inactive AtomicDBTransaction fails, with a generic
    // Exception.
    if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
    {
      throw new Exception( "Current transaction set but not active! Start transaction before modifying BusinessObjects!" );
    }
  }

  /**
   * Non-forced form, used by updateDBImage and delete: it only creates a snapshot that does not
   * yet exist.
   */
  protected void updateTransactionImage() throws Exception
  {
    updateTransactionImage(false);
  }

  protected void updateTransactionImage(boolean forse) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();

    // Nothing is kept outside an AtomicDBTransaction, so rollback then has no snapshot and
    // restores nothing. The copy is made when no snapshot exists or when forced, as commit does to
    // make the committed state the new rollback point.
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
      // Copies from currentDBImage, which updateDBImage and delete make sure exists before they
      // get here.
      transactionImage.dbImage.id = currentDBImage.id;
      transactionImage.dbImage.kind = currentDBImage.kind;
      transactionImage.dbImage.application = currentDBImage.application;
      transactionImage.dbImage.processType = currentDBImage.processType;
      transactionImage.dbImage.extension = currentDBImage.extension;
      transactionImage.dbImage.description = currentDBImage.description;
      transactionImage.dbImage.file = currentDBImage.file;
      transactionImage.dbImage.separation = currentDBImage.separation;
      transactionImage.dbImage.endOfLine = currentDBImage.endOfLine;
      transactionImage.dbImage.encoding = currentDBImage.encoding;
      transactionImage.dbImage.heading = currentDBImage.heading;
      transactionImage.dbImage.headingLines = currentDBImage.headingLines;
      transactionImage.dbImage.fileUnique = currentDBImage.fileUnique;
      transactionImage.dbImage.root = currentDBImage.root;
      transactionImage.dbImage.schedule = currentDBImage.schedule;
      transactionImage.dbImage.internalSchedule = currentDBImage.internalSchedule;
      transactionImage.dbImage.hasFilter = currentDBImage.hasFilter;
      transactionImage.dbImage.hasSelection = currentDBImage.hasSelection;
      transactionImage.dbImage.dataLibrary = currentDBImage.dataLibrary;
      transactionImage.dbImage.programLibrary = currentDBImage.programLibrary;
      transactionImage.dbImage.salaryDataLibrary = currentDBImage.salaryDataLibrary;
      transactionImage.dbImage.extraLibrary = currentDBImage.extraLibrary;
      transactionImage.dbImage.serviceArea = currentDBImage.serviceArea;
      transactionImage.dbImage.serviceAreaFMS = currentDBImage.serviceAreaFMS;
      transactionImage.dbImage.administration = currentDBImage.administration;
      transactionImage.dbImage.userGroup = currentDBImage.userGroup;
      transactionImage.dbImage.bookyear = currentDBImage.bookyear;
      transactionImage.dbImage.numberOfDays = currentDBImage.numberOfDays;
      transactionImage.dbImage.userID = currentDBImage.userID;
      transactionImage.dbImage.soortMutatie = currentDBImage.soortMutatie;
      transactionImage.dbImage.creditDebit = currentDBImage.creditDebit;
      transactionImage.dbImage.docGerichtOfFinMutatie = currentDBImage.docGerichtOfFinMutatie;
      transactionImage.dbImage.excludeNullInvoices = currentDBImage.excludeNullInvoices;
      transactionImage.dbImage.uniqueDC = currentDBImage.uniqueDC;
      transactionImage.dbImage.aConto = currentDBImage.aConto;
      transactionImage.dbImage.suppressZeroLines = currentDBImage.suppressZeroLines;
      transactionImage.dbImage.combineFiles = currentDBImage.combineFiles;
      transactionImage.dbImage.amendable = currentDBImage.amendable;
      transactionImage.dbImage.erasable = currentDBImage.erasable;
      transactionImage.dbImage.directExcutable = currentDBImage.directExcutable;
      transactionImage.dbImage.actionAbort = currentDBImage.actionAbort;
      transactionImage.dbImage.actualExecutedBookingBatchDate = currentDBImage.actualExecutedBookingBatchDate;
      transactionImage.dbImage.retrieveAccount = currentDBImage.retrieveAccount;
      transactionImage.dbImage.module = currentDBImage.module;
      transactionImage.dbImage.register = currentDBImage.register;
      transactionImage.dbImage.batchType = currentDBImage.batchType;
      transactionImage.dbImage.origin = currentDBImage.origin;
      transactionImage.dbImage.jobQ = currentDBImage.jobQ;
      transactionImage.dbImage.jobQLibrary = currentDBImage.jobQLibrary;
      transactionImage.dbImage.emailAdress = currentDBImage.emailAdress;
      transactionImage.dbImage.mailAlways = currentDBImage.mailAlways;
      transactionImage.dbImage.invoiceConstantField = currentDBImage.invoiceConstantField;
      transactionImage.dbImage.invoiceConstantId = currentDBImage.invoiceConstantId;
      transactionImage.dbImage.fTPUse = currentDBImage.fTPUse;
      transactionImage.dbImage.fTPServer = currentDBImage.fTPServer;
      transactionImage.dbImage.fTPPort = currentDBImage.fTPPort;
      transactionImage.dbImage.fTPUser = currentDBImage.fTPUser;
      transactionImage.dbImage.fTPPassword = currentDBImage.fTPPassword;
      transactionImage.dbImage.fTPDirectory = currentDBImage.fTPDirectory;
      // The flags travel with the values so rollback can undo, in memory, an insert or a delete
      // made during the transaction.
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
    // Cached relations may describe state that is being undone, so they are cleared whether or not
    // a snapshot exists.
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    // The deferred flag is cleared so a later change can register again.
    updateDefered = false;
    // Without a snapshot, which is the case outside any AtomicDBTransaction, only the cache and
    // the deferred flag are reset; fields, images and the stored and deleted flags stay as they
    // are.
    if( transactionImage == null )
    {
      return;
    }
    // The image always returns to the snapshot, so the next UPDATE's WHERE clause expects the
    // row's state at the snapshot; the fields themselves change only when includeBOFields is true.
    currentDBImage.id = transactionImage.dbImage.id;
    currentDBImage.kind = transactionImage.dbImage.kind;
    currentDBImage.application = transactionImage.dbImage.application;
    currentDBImage.processType = transactionImage.dbImage.processType;
    currentDBImage.extension = transactionImage.dbImage.extension;
    currentDBImage.description = transactionImage.dbImage.description;
    currentDBImage.file = transactionImage.dbImage.file;
    currentDBImage.separation = transactionImage.dbImage.separation;
    currentDBImage.endOfLine = transactionImage.dbImage.endOfLine;
    currentDBImage.encoding = transactionImage.dbImage.encoding;
    currentDBImage.heading = transactionImage.dbImage.heading;
    currentDBImage.headingLines = transactionImage.dbImage.headingLines;
    currentDBImage.fileUnique = transactionImage.dbImage.fileUnique;
    currentDBImage.root = transactionImage.dbImage.root;
    currentDBImage.schedule = transactionImage.dbImage.schedule;
    currentDBImage.internalSchedule = transactionImage.dbImage.internalSchedule;
    currentDBImage.hasFilter = transactionImage.dbImage.hasFilter;
    currentDBImage.hasSelection = transactionImage.dbImage.hasSelection;
    currentDBImage.dataLibrary = transactionImage.dbImage.dataLibrary;
    currentDBImage.programLibrary = transactionImage.dbImage.programLibrary;
    currentDBImage.salaryDataLibrary = transactionImage.dbImage.salaryDataLibrary;
    currentDBImage.extraLibrary = transactionImage.dbImage.extraLibrary;
    currentDBImage.serviceArea = transactionImage.dbImage.serviceArea;
    currentDBImage.serviceAreaFMS = transactionImage.dbImage.serviceAreaFMS;
    currentDBImage.administration = transactionImage.dbImage.administration;
    currentDBImage.userGroup = transactionImage.dbImage.userGroup;
    currentDBImage.bookyear = transactionImage.dbImage.bookyear;
    currentDBImage.numberOfDays = transactionImage.dbImage.numberOfDays;
    currentDBImage.userID = transactionImage.dbImage.userID;
    currentDBImage.soortMutatie = transactionImage.dbImage.soortMutatie;
    currentDBImage.creditDebit = transactionImage.dbImage.creditDebit;
    currentDBImage.docGerichtOfFinMutatie = transactionImage.dbImage.docGerichtOfFinMutatie;
    currentDBImage.excludeNullInvoices = transactionImage.dbImage.excludeNullInvoices;
    currentDBImage.uniqueDC = transactionImage.dbImage.uniqueDC;
    currentDBImage.aConto = transactionImage.dbImage.aConto;
    currentDBImage.suppressZeroLines = transactionImage.dbImage.suppressZeroLines;
    currentDBImage.combineFiles = transactionImage.dbImage.combineFiles;
    currentDBImage.amendable = transactionImage.dbImage.amendable;
    currentDBImage.erasable = transactionImage.dbImage.erasable;
    currentDBImage.directExcutable = transactionImage.dbImage.directExcutable;
    currentDBImage.actionAbort = transactionImage.dbImage.actionAbort;
    currentDBImage.actualExecutedBookingBatchDate = transactionImage.dbImage.actualExecutedBookingBatchDate;
    currentDBImage.retrieveAccount = transactionImage.dbImage.retrieveAccount;
    currentDBImage.module = transactionImage.dbImage.module;
    currentDBImage.register = transactionImage.dbImage.register;
    currentDBImage.batchType = transactionImage.dbImage.batchType;
    currentDBImage.origin = transactionImage.dbImage.origin;
    currentDBImage.jobQ = transactionImage.dbImage.jobQ;
    currentDBImage.jobQLibrary = transactionImage.dbImage.jobQLibrary;
    currentDBImage.emailAdress = transactionImage.dbImage.emailAdress;
    currentDBImage.mailAlways = transactionImage.dbImage.mailAlways;
    currentDBImage.invoiceConstantField = transactionImage.dbImage.invoiceConstantField;
    currentDBImage.invoiceConstantId = transactionImage.dbImage.invoiceConstantId;
    currentDBImage.fTPUse = transactionImage.dbImage.fTPUse;
    currentDBImage.fTPServer = transactionImage.dbImage.fTPServer;
    currentDBImage.fTPPort = transactionImage.dbImage.fTPPort;
    currentDBImage.fTPUser = transactionImage.dbImage.fTPUser;
    currentDBImage.fTPPassword = transactionImage.dbImage.fTPPassword;
    currentDBImage.fTPDirectory = transactionImage.dbImage.fTPDirectory;
    
    // update() passes true after a conflict, so the values the caller had set are replaced by the
    // snapshot along with the failed write.
    if( includeBOFields )
    {
      id = transactionImage.dbImage.id;
      kind = transactionImage.dbImage.kind;
      application = transactionImage.dbImage.application;
      processType = transactionImage.dbImage.processType;
      extension = transactionImage.dbImage.extension;
      description = transactionImage.dbImage.description;
      file = transactionImage.dbImage.file;
      separation = transactionImage.dbImage.separation;
      endOfLine = transactionImage.dbImage.endOfLine;
      encoding = transactionImage.dbImage.encoding;
      heading = transactionImage.dbImage.heading;
      headingLines = transactionImage.dbImage.headingLines;
      fileUnique = transactionImage.dbImage.fileUnique;
      root = transactionImage.dbImage.root;
      schedule = transactionImage.dbImage.schedule;
      internalSchedule = transactionImage.dbImage.internalSchedule;
      hasFilter = transactionImage.dbImage.hasFilter;
      hasSelection = transactionImage.dbImage.hasSelection;
      dataLibrary = transactionImage.dbImage.dataLibrary;
      programLibrary = transactionImage.dbImage.programLibrary;
      salaryDataLibrary = transactionImage.dbImage.salaryDataLibrary;
      extraLibrary = transactionImage.dbImage.extraLibrary;
      serviceArea = transactionImage.dbImage.serviceArea;
      serviceAreaFMS = transactionImage.dbImage.serviceAreaFMS;
      administration = transactionImage.dbImage.administration;
      userGroup = transactionImage.dbImage.userGroup;
      bookyear = transactionImage.dbImage.bookyear;
      numberOfDays = transactionImage.dbImage.numberOfDays;
      userID = transactionImage.dbImage.userID;
      soortMutatie = transactionImage.dbImage.soortMutatie;
      creditDebit = transactionImage.dbImage.creditDebit;
      docGerichtOfFinMutatie = transactionImage.dbImage.docGerichtOfFinMutatie;
      excludeNullInvoices = transactionImage.dbImage.excludeNullInvoices;
      uniqueDC = transactionImage.dbImage.uniqueDC;
      aConto = transactionImage.dbImage.aConto;
      suppressZeroLines = transactionImage.dbImage.suppressZeroLines;
      combineFiles = transactionImage.dbImage.combineFiles;
      amendable = transactionImage.dbImage.amendable;
      erasable = transactionImage.dbImage.erasable;
      directExcutable = transactionImage.dbImage.directExcutable;
      actionAbort = transactionImage.dbImage.actionAbort;
      actualExecutedBookingBatchDate = transactionImage.dbImage.actualExecutedBookingBatchDate;
      retrieveAccount = transactionImage.dbImage.retrieveAccount;
      module = transactionImage.dbImage.module;
      register = transactionImage.dbImage.register;
      batchType = transactionImage.dbImage.batchType;
      origin = transactionImage.dbImage.origin;
      jobQ = transactionImage.dbImage.jobQ;
      jobQLibrary = transactionImage.dbImage.jobQLibrary;
      emailAdress = transactionImage.dbImage.emailAdress;
      mailAlways = transactionImage.dbImage.mailAlways;
      invoiceConstantField = transactionImage.dbImage.invoiceConstantField;
      invoiceConstantId = transactionImage.dbImage.invoiceConstantId;
      fTPUse = transactionImage.dbImage.fTPUse;
      fTPServer = transactionImage.dbImage.fTPServer;
      fTPPort = transactionImage.dbImage.fTPPort;
      fTPUser = transactionImage.dbImage.fTPUser;
      fTPPassword = transactionImage.dbImage.fTPPassword;
      fTPDirectory = transactionImage.dbImage.fTPDirectory;
    }
    // stored and deleted return to their snapshot values: an object inserted during the
    // transaction becomes unsaved again, and one deleted during it is no longer marked deleted.
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    // The object leaves the transaction, so its next write registers with whatever transaction is
    // current then.
    participatingInTransaction = false;
    if (!stored)
    {
      // An object whose snapshot says unsaved no longer has a row, so it is taken out of the
      // persistence manager's cache.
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
      // A deleted object is dropped from the cache, and its snapshot is left as it was.
      DBPersistenceManager.removeFromCache(this);
    }
    else
    {
      // Otherwise the snapshot is overwritten from the current image, making the committed values
      // the point a later rollback returns to.
      updateTransactionImage(true);
    }
    // Leaving the transaction and clearing the deferred flag lets the next change register afresh.
    participatingInTransaction = false;
    updateDefered = false;
  }

  /** Provides access to <code>AttributeData</code> objects of this persistency.
   *  This method is used mainly for internal purposes
   **/
  public PersistenceMetaData getPersistenceMetaData()
  {
    // Returns the class-wide metadata, the same instance that names the table and columns in all
    // the SQL here.
    return pmd;
  }

  /**
   * Method definition
   * @return boolean
   */
  public boolean isDeleted()
  {
    // Consulted by getCachedRelationObject on cached objects so deleted ones are hidden.
    return deleted;
  }
  
  /**
   * Method definition
   * @return int
   */
  public int getDBId()
  {
    // Taken from dbd on each call; equals compares it, and getCacheKey reads the same value, to
    // tell databases apart.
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
    // Configuration switch first: with deferring off, autoUpdate saves directly unless set() holds
    // the change.
    if (!deferUpdates)
    {
      return false;
    }
    // Registers with the transaction only once; later changes in the same transaction see the flag
    // and return true without calling setDeferedForUpdate again.
    if (!updateDefered)
    {
      ConnectionProvider provider = getConnectionProvider();
      // Outside an AtomicDBTransaction nothing can be deferred, so the flag stays false and the
      // change is saved immediately.
      if (provider instanceof AtomicDBTransaction)
      {
        ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
        updateDefered = true;
      }
    }
    // true means the save was handed to the transaction, so autoUpdate skips save; save clears the
    // flag once it does run.
    return updateDefered;
  }

  /* Related Objects: Mappings */
  private Query getMappingsQuery(Query query) throws Exception
  {
    // The id comes from getId, so building the query can insert an unsaved object. Example: id 42
    // and a caller filter "levelId=1" give "actionId=42 AND (levelId=1)"; a blank or missing
    // caller filter leaves "actionId=42".
    String filter = "actionId=" + getId();
    // Default ordering, replaced entirely, not extended, by a non-blank caller ordering.
    String ordering = "mappingId,levelId,fieldId";
    // Only a QueryImplementation contributes filter and ordering; any other Query contributes just
    // its maximum object count, and null contributes nothing.
    if (query instanceof QueryImplementation)
    {
      QueryImplementation queryImpl = (QueryImplementation) query;
      if (queryImpl.getFilter() != null && queryImpl.getFilter().trim().length() > 0)
      {
        // The caller filter is wrapped in parentheses and joined with AND, so it narrows the
        // related rows while the actionId condition stays.
        filter = filter + " AND (" + queryImpl.getFilter() + ")";
      }
      if (queryImpl.getOrdering() != null && queryImpl.getOrdering().trim().length() > 0)
      {
        ordering = queryImpl.getOrdering();
      }
    }
    // The caller's Query is only read; the result is a new Query from QueryFactory carrying the
    // combined filter and ordering.
    Query relationQuery = QueryFactory.create(filter, ordering);
    if (query != null)
      relationQuery.setMaxObjects(query.getMaxObjects());
    return relationQuery;
  }

  public Collection getMappingsCollection(Query query) throws Exception
  {
    // Returns whatever the mapping manager for this object's DBData produces for that query; no
    // relational caching is used here.
    return MappingManager_Impl.getInstance(dbd).getCollection(getMappingsQuery(query));
  }

  /* Related Objects: Structures */
  private Query getStructuresQuery(Query query) throws Exception
  {
    // Built like the mappings query but ordered by "sequence" by default. Example: id 7 with no
    // caller query gives filter "actionId=7" and ordering "sequence".
    String filter = "actionId=" + getId();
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

  public Collection getStructuresCollection(Query query) throws Exception
  {
    // Looked up through the structure manager of this object's database, with no relational
    // caching.
    return StructureManager_Impl.getInstance(dbd).getCollection(getStructuresQuery(query));
  }

  /* Related Objects: Filters */
  private Query getFiltersQuery(Query query) throws Exception
  {
    // Same shape again; a caller ordering "sequence DESC" drops the default "sequence" and only
    // the caller's ordering is used.
    String filter = "actionId=" + getId();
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

  public Collection getFiltersCollection(Query query) throws Exception
  {
    // Looked up through the filter manager bound to the same DBData.
    return FilterManager_Impl.getInstance(dbd).getCollection(getFiltersQuery(query));
  }

  /**
   * The characters that end a line of an exported CSV file: unix LF, macIntosh CR, otherwise CR LF.
   */
  public String getEndOfLineCharSequence() throws Exception
  {
    // Comparisons are exact and case-sensitive, so "" or "Unix" fall through to the CR LF default.
    if ("unix".equals(getEndOfLine()))
    {
      return "\n";
    }
    if ("macIntosh".equals(getEndOfLine()))
    {
      return "\r";
    }
    return "\r\n";
  }

  /**
   * The target that the files of one run are combined into (not stored).
   */
  public DataTarget getDataTarget() throws Exception
  {
    // Only this pair of methods touches the field; it is neither saved, loaded nor reset, so it
    // keeps its value across refreshData and rollback.
    return dataTarget;
  }

  public void setDataTarget(DataTarget _dataTarget) throws Exception
  {
    dataTarget = _dataTarget;
  }

  // ================================================================
  // Relational cache functions
  // ================================================================

  /**
   * Is relation already cached?
   **/
  protected boolean isCachedRelation( String relation )
  {
    // A cache that was never created answers false and stays uncreated.
    return relationalCache==null ? false : relationalCache.containsKey( relation );
  }

  /** Adds a relation to cache
   **/
  public Object addCachedRelationObject( String relation, Object object )
  {
    // With relation caching off the object comes back untouched, so callers can use the return
    // value whether or not it was cached.
    if (!cacheRelations)
    {
      return object;
    }
    if (relationalCache == null)
    {
      relationalCache = new HashMap();
    }
    // Lists of the library's ArrayListImpl type have fixate called before storing, and
    // getCachedRelationObject later works on their base copy; other objects are stored as given.
    if (object instanceof ArrayListImpl)
    {
      ((ArrayListImpl)object).fixate();
    }
    // A second call with the same relation name replaces the earlier entry.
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
      // A cached single object deleted since it was cached is reported as null, the same answer as
      // an uncached relation.
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }

    // If Object is a set -> clean list from deleted objects
    if ( o instanceof ArrayListImpl )
    {
      // Deleted entries are removed from the ArrayList that getBaseCopy returns, and that
      // ArrayList, not the cached ArrayListImpl, is what the caller receives.
      ArrayList list = ((ArrayListImpl)o).getBaseCopy();

      for (int x=0;x<list.size();x++)
      {
        // Each element is cast to BusinessObject_Impl, so a cached list must hold only business
        // objects.
        if ( ((BusinessObject_Impl)list.get(x)).isDeleted() )
        {
          // x-- makes up for the shift after a removal. Example: with [a deleted, b], a is removed
          // at index 0, x becomes -1, the loop raises it to 0, and b, now at index 0, is checked.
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
    // Removing an unknown relation, or clearing before anything was cached, does nothing.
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
    /**
     * Mirrors the column fields one for one: updateDBImage fills it from the fields, update binds
     * it as the WHERE values, and updateTransactionImage and rollback copy it field by field.
     */
    private String kind;
    private String application;
    private String processType;
    private String extension;
    private String description;
    private String file;
    private String separation;
    private String endOfLine;
    private String encoding;
    private boolean heading;
    private int headingLines;
    private boolean fileUnique;
    private String root;
    private String schedule;
    private String internalSchedule;
    private boolean hasFilter;
    private boolean hasSelection;
    private String dataLibrary;
    private String programLibrary;
    private String salaryDataLibrary;
    private String extraLibrary;
    private String serviceArea;
    private String serviceAreaFMS;
    private String administration;
    private String userGroup;
    private String bookyear;
    private int numberOfDays;
    private String userID;
    private String soortMutatie;
    private String creditDebit;
    private String docGerichtOfFinMutatie;
    private boolean excludeNullInvoices;
    private boolean uniqueDC;
    private boolean aConto;
    private boolean suppressZeroLines;
    private boolean combineFiles;
    private boolean amendable;
    private boolean erasable;
    private boolean directExcutable;
    private boolean actionAbort;
    private boolean actualExecutedBookingBatchDate;
    private boolean retrieveAccount;
    private String module;
    private String register;
    private String batchType;
    private String origin;
    private String jobQ;
    private String jobQLibrary;
    private String emailAdress;
    private boolean mailAlways;
    private String invoiceConstantField;
    private String invoiceConstantId;
    private boolean fTPUse;
    private String fTPServer;
    private int fTPPort;
    private String fTPUser;
    private String fTPPassword;
    private String fTPDirectory;
  }

  /**
   * Holds the state rollback returns to: a full copy of the row image plus the stored and deleted
   * flags, as of when the snapshot was first taken or last forced by commit.
   */
  private final static class TransactionImage implements Serializable
  {
    // Fields
    private DBImage dbImage;
    /**
     * false when the snapshot was taken before the object's first INSERT; rollback then treats the
     * object as unsaved and takes it out of the cache.
     */
    boolean stored;
    /**
     * Restored into deleted by rollback, so a delete made after the snapshot is undone in memory.
     */
    boolean deleted;
  }
}
