/*
 * Maps one row of the document log table to a Java object and keeps that object and the row in
 * step through the JSQL persistence layer. An instance starts empty, is filled from a data bean
 * under a newly generated key, or is loaded from a ResultSet row. Each setter turns null strings
 * into "", ignores unchanged values and marks the object dirty, then normally writes at once
 * through save(). save() runs an INSERT for an object that has no row yet, or an UPDATE whose
 * WHERE clause checks the values last known to be in the database. Two snapshots carry the state:
 * currentDBImage holds what the database is believed to contain, and transactionImage holds the
 * state when an AtomicDBTransaction first touched the object, so rollback() can restore it. Inside
 * such a transaction, writes can be deferred, and the object registers itself with the
 * transaction, which holds it for commit() and rollback().
 */
package nl.quarara.spoolfilemanager.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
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
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;

import org.w3c.dom.DOMImplementation;

/**
 * The business object for one document log row. commit() and rollback() are the listener methods:
 * the object adds itself to the AtomicDBTransaction with addListener the first time it writes or
 * deletes inside that transaction, guarded by participatingInTransaction. Persistence state lives
 * in the boolean flags below. Every public path that changes data first goes through preSet(), and
 * then through autoUpdate() or save().
 */
public class DocumentLog_Impl implements
    DocumentLog,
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

  private static final PersistenceMetaData pmd = PersistenceMetaDataDocumentLog.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  /**
   * Read once from DBConfig when the class loads. When it is false, addCachedRelationObject stores
   * nothing, so relationalCache stays null and cached-relation lookups return null or false.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  /**
   * Read once from DBConfig. When it is false, deferUpdate() returns false straight away, so every
   * change made outside construction and outside set() is written to the database immediately.
   */
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  // ================================================================
  // Instance variables
  // ================================================================

  protected boolean updateDefered;
  /**
   * Set by set() while it calls the individual setters, so that their autoUpdate() calls skip
   * save() and the whole bean is written once at the end. assureStorage() clears it for the length
   * of its own call.
   */
  protected boolean holdUpdate;
  /**
   * True when the in-memory fields may differ from the row. save() runs an UPDATE for a stored
   * object only while this is set, and a successful insert or update clears it.
   */
  protected boolean dirty;
  /**
   * True once a row exists for this object, either because it was loaded from a ResultSet or
   * because insert() ran. It decides between INSERT and UPDATE in save(). insert() sets it before
   * the statement runs and sets it back to false if the statement fails.
   */
  protected boolean stored;
  /**
   * Set by delete(). After that, autoUpdate() and save() throw InvalidStateException, a second
   * delete() returns without doing anything, and commit() takes the object out of the persistence
   * cache.
   */
  protected boolean deleted;
  /**
   * True only while a constructor assigns initial values. preSet() and autoUpdate() return at once
   * while it is set, so construction takes no snapshots, marks nothing dirty and writes nothing.
   */
  protected boolean underConstruction;
  /**
   * True after the object has registered itself with the current AtomicDBTransaction, so update(),
   * insert() and delete() register it at most once. commit() and rollback() reset it for the next
   * transaction.
   */
  protected boolean participatingInTransaction;
  /**
   * Cached result of hashCode(). The value 0 means it has not been computed yet. setObjId does not
   * reset it once it is filled.
   */
  protected int hashCode;

  /**
   * Related objects keyed by relation name. It is created lazily by addCachedRelationObject,
   * emptied by rollback() and dropped by refreshData(). It is marked transient, so it is left out
   * when the object is serialized.
   */
  protected transient HashMap relationalCache;
  /**
   * Snapshot of the database image and of the stored and deleted flags, taken the first time this
   * object records an image under an AtomicDBTransaction and refreshed by commit(). rollback()
   * copies it back. While it is non-null, currentDBImage is non-null as well.
   */
  private TransactionImage transactionImage;
  /**
   * Values believed to be in the row right now. update() binds them into its WHERE clause. It is
   * null until preSet(), insert() or a transactional step builds it, and loadData() clears it.
   */
  private DBImage currentDBImage;

  /**
   * Picks the database. It supplies the ConnectionProvider, the database id used in equals() and
   * getCacheKey(), and the manager instance used by delete() and refreshData().
   */
  protected DBData dbd;

  // Fields

  protected long objId;
  /**
   * The fields below mirror the table columns one to one. After loadData() or any setter the
   * String fields hold "" instead of null, while the Date and Time fields may be null. The Date
   * fields are read with getTimestamp, so after a load they hold Timestamp values that keep the
   * time of day.
   */
  protected Date logDate;
  protected Time logTime;
  protected String documentKind;
  protected String documentType;
  protected String documentCategory;
  protected String companyId;
  protected String ledgerType;
  protected String ledgerPartnerId;
  protected String ledgerPartnerName;
  protected String language;
  protected String invoiceId;
  protected int reminderNumber;
  protected String reminderCategory;
  protected Date documentDate;
  protected Time documentTime;
  protected String mailTo;
  protected String mailFrom;
  protected String url;
  protected String refId;
  protected String refidFIS;
  protected String docName;
  protected int bookYear;
  protected long voucherNumber;
  protected String wBV;
  protected String daybook;
  protected String accountNumber;
  protected String costCenter;
  protected long systemItemNbr;

  // ================================================================
  // Constructors
  // ================================================================

  /**
   * Default constructor.
   * Uses <code>DBData.getDefaultDBData(APPLICATION)<code> as <code>DBData<code> if not specified.
   **/
  protected DocumentLog_Impl() throws Exception
  {
    // Uses the application's default DBData. The object is left unstored and empty, exactly like
    // the DBData-only constructor.
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Constructor with <code>DBData</code>
   **/
  protected DocumentLog_Impl(
    DBData _dbd
  ) throws Exception
  {
    // The DBData-only form leaves stored false and every field at its default. The first save(),
    // setter call or getObjId() outside construction inserts a row with these defaults.
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  /**
   * Constructor with initial values.
   **/
  protected DocumentLog_Impl(
    DBData _dbd,
    long _objId
  ) throws Exception
  {
    dbd = _dbd;
    // Resets every field to its default before the key is assigned, so anything not set below
    // keeps the values of initializeTheImplementationClass.
    initializeTheImplementationClass();
    try
    {
      // While this flag is set, setObjId only assigns the value. The finally block clears it even
      // if the setter throws, so a failed construction cannot leave later setters silenced.
      underConstruction = true;

      // setObjId compares against getObjId(), which calls assureStorage() and then autoUpdate().
      // autoUpdate() returns early during construction, so no INSERT happens here.
      setObjId( _objId );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected DocumentLog_Impl(
    DBData _dbd,
    DocumentLogDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // The check compares the exact class name, so a subclass of DocumentLogDataBean is rejected as
    // well. It runs before any field is initialized.
    if ( !bean.getClass().getName().equals( "nl.quarara.spoolfilemanager.db.DocumentLogDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate DocumentLog with " + bean.getClass().getName() + "!! Use nl.quarara.spoolfilemanager.db.DocumentLogDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      // the key is a generated number
      setObjId(DBObjectIDGenerator.getNewID("nl.quarara.spoolfilemanager.db.DocumentLog", getConnectionProvider()));
      // These setters run under construction, so they only normalize and assign. Afterwards the
      // object is unstored and not dirty, and the INSERT waits for the first save(), setter call
      // outside construction, or getObjId().
      setLogDate(bean.getLogDate());
      setLogTime(bean.getLogTime());
      setDocumentKind(bean.getDocumentKind());
      setDocumentType(bean.getDocumentType());
      setDocumentCategory(bean.getDocumentCategory());
      setCompanyId(bean.getCompanyId());
      setLedgerType(bean.getLedgerType());
      setLedgerPartnerId(bean.getLedgerPartnerId());
      setLedgerPartnerName(bean.getLedgerPartnerName());
      setLanguage(bean.getLanguage());
      setInvoiceId(bean.getInvoiceId());
      setReminderNumber(bean.getReminderNumber());
      setReminderCategory(bean.getReminderCategory());
      setDocumentDate(bean.getDocumentDate());
      setDocumentTime(bean.getDocumentTime());
      setMailTo(bean.getMailTo());
      setMailFrom(bean.getMailFrom());
      setUrl(bean.getUrl());
      setRefId(bean.getRefId());
      setRefidFIS(bean.getRefidFIS());
      setDocName(bean.getDocName());
      setBookYear(bean.getBookYear());
      setVoucherNumber(bean.getVoucherNumber());
      setWBV(bean.getWBV());
      setDaybook(bean.getDaybook());
      setAccountNumber(bean.getAccountNumber());
      setCostCenter(bean.getCostCenter());
      setSystemItemNbr(bean.getSystemItemNbr());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public DocumentLog_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    // A row that comes from the database counts as stored at once. No database image exists yet;
    // the first preSet() takes one from these loaded values.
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
    // Puts every field back to its default first, so nothing from an earlier state is left over
    // when the row is re-read during refreshData().
    initializeTheImplementationClass();  // Initialize all fields with defaults
    // Column names are looked up through the metadata for this provider, so the same code works
    // with different table prefixes and column naming per database.
    ConnectionProvider provider = getConnectionProvider();
    objId = rs.getLong( pmd.getFieldName("ObjId", provider) );
    logDate = rs.getTimestamp( pmd.getFieldName("LogDate", provider) );
    logTime = rs.getTime( pmd.getFieldName("LogTime", provider) );
    documentKind = rs.getString( pmd.getFieldName("DocumentKind", provider) );
    // A SQL NULL in a string column becomes "", the same normalization the setters apply. Later
    // equality checks and the UPDATE's WHERE values then never meet a null string.
    if (documentKind == null) documentKind = "";
    documentType = rs.getString( pmd.getFieldName("DocumentType", provider) );
    if (documentType == null) documentType = "";
    documentCategory = rs.getString( pmd.getFieldName("DocumentCategory", provider) );
    if (documentCategory == null) documentCategory = "";
    companyId = rs.getString( pmd.getFieldName("CompanyId", provider) );
    if (companyId == null) companyId = "";
    ledgerType = rs.getString( pmd.getFieldName("LedgerType", provider) );
    if (ledgerType == null) ledgerType = "";
    ledgerPartnerId = rs.getString( pmd.getFieldName("LedgerPartnerId", provider) );
    if (ledgerPartnerId == null) ledgerPartnerId = "";
    ledgerPartnerName = rs.getString( pmd.getFieldName("LedgerPartnerName", provider) );
    if (ledgerPartnerName == null) ledgerPartnerName = "";
    language = rs.getString( pmd.getFieldName("Language", provider) );
    if (language == null) language = "";
    invoiceId = rs.getString( pmd.getFieldName("InvoiceId", provider) );
    if (invoiceId == null) invoiceId = "";
    // getInt and getLong return 0 for SQL NULL, so numeric columns that are NULL load as 0 and
    // will be written back as 0.
    reminderNumber = rs.getInt( pmd.getFieldName("ReminderNumber", provider) );
    reminderCategory = rs.getString( pmd.getFieldName("ReminderCategory", provider) );
    if (reminderCategory == null) reminderCategory = "";
    documentDate = rs.getTimestamp( pmd.getFieldName("DocumentDate", provider) );
    documentTime = rs.getTime( pmd.getFieldName("DocumentTime", provider) );
    mailTo = rs.getString( pmd.getFieldName("MailTo", provider) );
    if (mailTo == null) mailTo = "";
    mailFrom = rs.getString( pmd.getFieldName("MailFrom", provider) );
    if (mailFrom == null) mailFrom = "";
    url = rs.getString( pmd.getFieldName("Url", provider) );
    if (url == null) url = "";
    refId = rs.getString( pmd.getFieldName("RefId", provider) );
    if (refId == null) refId = "";
    refidFIS = rs.getString( pmd.getFieldName("RefidFIS", provider) );
    if (refidFIS == null) refidFIS = "";
    docName = rs.getString( pmd.getFieldName("DocName", provider) );
    if (docName == null) docName = "";
    bookYear = rs.getInt( pmd.getFieldName("BookYear", provider) );
    voucherNumber = rs.getLong( pmd.getFieldName("VoucherNumber", provider) );
    wBV = rs.getString( pmd.getFieldName("WBV", provider) );
    if (wBV == null) wBV = "";
    daybook = rs.getString( pmd.getFieldName("Daybook", provider) );
    if (daybook == null) daybook = "";
    accountNumber = rs.getString( pmd.getFieldName("AccountNumber", provider) );
    if (accountNumber == null) accountNumber = "";
    costCenter = rs.getString( pmd.getFieldName("CostCenter", provider) );
    if (costCenter == null) costCenter = "";
    systemItemNbr = rs.getLong( pmd.getFieldName("SystemItemNbr", provider) );

    // The old image described the previous row state, so it is dropped. Inside a transaction it is
    // rebuilt at once, which keeps currentDBImage non-null for a later rollback().
    // updateTransactionImage() leaves the existing transaction snapshot as it is.
    currentDBImage = null; // Invalidate current image
    if (transactionImage != null)
      updateDBImage();
  }

  /**
   * Gets appropriate <code>ConnectionProvider</code> based on current <code>DBData</code>
   **/
  protected ConnectionProvider getConnectionProvider() throws Exception
  {
  	// The provider depends only on dbd. When it is an AtomicDBTransaction, the write, delete and
  	// snapshot paths switch to transactional connections and listener registration.
  	return DBPersistenceManager.getConnectionProvider(dbd);
  }

  // ================================================================
  // Business methods
  // ================================================================

  public Object getPrimaryKey() throws Exception
  {
    // Boxes the key read through getObjId(), so asking for the primary key of an unsaved object
    // can insert it first.
    return new Long(getObjId());
  }

  /**
   * Get the value of field objId.
   **/
  public long getObjId() throws Exception
  {
    // Unlike the other getters, this one makes sure a row exists: an unstored, undeferred object
    // outside construction is inserted before the key is returned, so the key refers to a real
    // row.
    assureStorage();
    return objId;
  }

  /**
   * Get the value of field logDate.
   **/
  public Date getLogDate() throws Exception
  {
    // The other getters return the field directly. They do not check storage and do not touch the
    // database.
    return logDate;
  }

  /**
   * Get the value of field logTime.
   **/
  public Time getLogTime() throws Exception
  {
    return logTime;
  }

  /**
   * Get the value of field documentKind.
   **/
  public String getDocumentKind() throws Exception
  {
    return documentKind;
  }

  /**
   * Get the value of field documentType.
   **/
  public String getDocumentType() throws Exception
  {
    return documentType;
  }

  /**
   * Get the value of field documentCategory.
   **/
  public String getDocumentCategory() throws Exception
  {
    return documentCategory;
  }

  /**
   * Get the value of field companyId.
   **/
  public String getCompanyId() throws Exception
  {
    return companyId;
  }

  /**
   * Get the value of field ledgerType.
   **/
  public String getLedgerType() throws Exception
  {
    return ledgerType;
  }

  /**
   * Get the value of field ledgerPartnerId.
   **/
  public String getLedgerPartnerId() throws Exception
  {
    return ledgerPartnerId;
  }

  /**
   * Get the value of field ledgerPartnerName.
   **/
  public String getLedgerPartnerName() throws Exception
  {
    return ledgerPartnerName;
  }

  /**
   * Get the value of field language.
   **/
  public String getLanguage() throws Exception
  {
    return language;
  }

  /**
   * Get the value of field invoiceId.
   **/
  public String getInvoiceId() throws Exception
  {
    return invoiceId;
  }

  /**
   * Get the value of field reminderNumber.
   **/
  public int getReminderNumber() throws Exception
  {
    return reminderNumber;
  }

  /**
   * Get the value of field reminderCategory.
   **/
  public String getReminderCategory() throws Exception
  {
    return reminderCategory;
  }

  /**
   * Get the value of field documentDate.
   **/
  public Date getDocumentDate() throws Exception
  {
    return documentDate;
  }

  /**
   * Get the value of field documentTime.
   **/
  public Time getDocumentTime() throws Exception
  {
    return documentTime;
  }

  /**
   * Get the value of field mailTo.
   **/
  public String getMailTo() throws Exception
  {
    return mailTo;
  }

  /**
   * Get the value of field mailFrom.
   **/
  public String getMailFrom() throws Exception
  {
    return mailFrom;
  }

  /**
   * Get the value of field url.
   **/
  public String getUrl() throws Exception
  {
    return url;
  }

  /**
   * Get the value of field refId.
   **/
  public String getRefId() throws Exception
  {
    return refId;
  }

  /**
   * Get the value of field refidFIS.
   **/
  public String getRefidFIS() throws Exception
  {
    return refidFIS;
  }

  /**
   * Get the value of field docName.
   **/
  public String getDocName() throws Exception
  {
    return docName;
  }

  /**
   * Get the value of field bookYear.
   **/
  public int getBookYear() throws Exception
  {
    return bookYear;
  }

  /**
   * Get the value of field voucherNumber.
   **/
  public long getVoucherNumber() throws Exception
  {
    return voucherNumber;
  }

  /**
   * Get the value of field wBV.
   **/
  public String getWBV() throws Exception
  {
    return wBV;
  }

  /**
   * Get the value of field daybook.
   **/
  public String getDaybook() throws Exception
  {
    return daybook;
  }

  /**
   * Get the value of field accountNumber.
   **/
  public String getAccountNumber() throws Exception
  {
    return accountNumber;
  }

  /**
   * Get the value of field costCenter.
   **/
  public String getCostCenter() throws Exception
  {
    return costCenter;
  }

  /**
   * Get the value of field systemItemNbr.
   **/
  public long getSystemItemNbr() throws Exception
  {
    return systemItemNbr;
  }

  /**
   * Set the value of field objId interface DocumentLog
   **/
  public void setObjId( long _objId ) throws Exception
  {
    // getObjId() can insert the object before the comparison. When the key of a stored object
    // changes, the SET clause of update() writes the new key and its WHERE clause finds the row by
    // the old key kept in the image.
    if ( _objId == getObjId() )
    {
      return;
    }
    // preSet() runs before the assignment, so a first-time image records the old value that the
    // WHERE clause must match.
    preSet();
    objId = _objId;
    // The change is written here unless construction, deferral or a surrounding set() holds it
    // back.
    autoUpdate();
  }

  /**
   * Set the value of field logDate interface DocumentLog
   **/
  public void setLogDate( Date _logDate ) throws Exception
  {
    // Null-safe comparison: two nulls, or two equal dates, count as no change. The method then
    // returns before preSet(), so the object is not marked dirty and no SQL runs.
    if ( (_logDate == null ? getLogDate() == null : _logDate.equals(getLogDate())) )
    {
      return;
    }
    preSet();
    logDate = _logDate;
    autoUpdate();
  }

  /**
   * Set the value of field logTime interface DocumentLog
   **/
  public void setLogTime( Time _logTime ) throws Exception
  {
    if ( (_logTime == null ? getLogTime() == null : _logTime.equals(getLogTime())) )
    {
      return;
    }
    preSet();
    logTime = _logTime;
    autoUpdate();
  }

  /**
   * Set the value of field documentKind interface DocumentLog
   **/
  public void setDocumentKind( String _documentKind ) throws Exception
  {
    // Null is turned into "" before the comparison, so setting null on a field that already holds
    // "" does nothing.
    if ( _documentKind == null )
    {
      _documentKind = "";
    }
    if ( _documentKind.equals(getDocumentKind()) )
    {
      return;
    }
    preSet();
    documentKind = _documentKind;
    autoUpdate();
  }

  /**
   * Set the value of field documentType interface DocumentLog
   **/
  public void setDocumentType( String _documentType ) throws Exception
  {
    if ( _documentType == null )
    {
      _documentType = "";
    }
    if ( _documentType.equals(getDocumentType()) )
    {
      return;
    }
    preSet();
    documentType = _documentType;
    autoUpdate();
  }

  /**
   * Set the value of field documentCategory interface DocumentLog
   **/
  public void setDocumentCategory( String _documentCategory ) throws Exception
  {
    if ( _documentCategory == null )
    {
      _documentCategory = "";
    }
    if ( _documentCategory.equals(getDocumentCategory()) )
    {
      return;
    }
    preSet();
    documentCategory = _documentCategory;
    autoUpdate();
  }

  /**
   * Set the value of field companyId interface DocumentLog
   **/
  public void setCompanyId( String _companyId ) throws Exception
  {
    if ( _companyId == null )
    {
      _companyId = "";
    }
    if ( _companyId.equals(getCompanyId()) )
    {
      return;
    }
    preSet();
    companyId = _companyId;
    autoUpdate();
  }

  /**
   * Set the value of field ledgerType interface DocumentLog
   **/
  public void setLedgerType( String _ledgerType ) throws Exception
  {
    if ( _ledgerType == null )
    {
      _ledgerType = "";
    }
    if ( _ledgerType.equals(getLedgerType()) )
    {
      return;
    }
    preSet();
    ledgerType = _ledgerType;
    autoUpdate();
  }

  /**
   * Set the value of field ledgerPartnerId interface DocumentLog
   **/
  public void setLedgerPartnerId( String _ledgerPartnerId ) throws Exception
  {
    if ( _ledgerPartnerId == null )
    {
      _ledgerPartnerId = "";
    }
    if ( _ledgerPartnerId.equals(getLedgerPartnerId()) )
    {
      return;
    }
    preSet();
    ledgerPartnerId = _ledgerPartnerId;
    autoUpdate();
  }

  /**
   * Set the value of field ledgerPartnerName interface DocumentLog
   **/
  public void setLedgerPartnerName( String _ledgerPartnerName ) throws Exception
  {
    if ( _ledgerPartnerName == null )
    {
      _ledgerPartnerName = "";
    }
    if ( _ledgerPartnerName.equals(getLedgerPartnerName()) )
    {
      return;
    }
    preSet();
    ledgerPartnerName = _ledgerPartnerName;
    autoUpdate();
  }

  /**
   * Set the value of field language interface DocumentLog
   **/
  public void setLanguage( String _language ) throws Exception
  {
    if ( _language == null )
    {
      _language = "";
    }
    if ( _language.equals(getLanguage()) )
    {
      return;
    }
    preSet();
    language = _language;
    autoUpdate();
  }

  /**
   * Set the value of field invoiceId interface DocumentLog
   **/
  public void setInvoiceId( String _invoiceId ) throws Exception
  {
    if ( _invoiceId == null )
    {
      _invoiceId = "";
    }
    if ( _invoiceId.equals(getInvoiceId()) )
    {
      return;
    }
    preSet();
    invoiceId = _invoiceId;
    autoUpdate();
  }

  /**
   * Set the value of field reminderNumber interface DocumentLog
   **/
  public void setReminderNumber( int _reminderNumber ) throws Exception
  {
    // Primitive fields compare with ==. Setting the same number again returns before preSet() and
    // causes no write.
    if ( _reminderNumber == getReminderNumber() )
    {
      return;
    }
    preSet();
    reminderNumber = _reminderNumber;
    autoUpdate();
  }

  /**
   * Set the value of field reminderCategory interface DocumentLog
   **/
  public void setReminderCategory( String _reminderCategory ) throws Exception
  {
    if ( _reminderCategory == null )
    {
      _reminderCategory = "";
    }
    if ( _reminderCategory.equals(getReminderCategory()) )
    {
      return;
    }
    preSet();
    reminderCategory = _reminderCategory;
    autoUpdate();
  }

  /**
   * Set the value of field documentDate interface DocumentLog
   **/
  public void setDocumentDate( Date _documentDate ) throws Exception
  {
    if ( (_documentDate == null ? getDocumentDate() == null : _documentDate.equals(getDocumentDate())) )
    {
      return;
    }
    preSet();
    documentDate = _documentDate;
    autoUpdate();
  }

  /**
   * Set the value of field documentTime interface DocumentLog
   **/
  public void setDocumentTime( Time _documentTime ) throws Exception
  {
    if ( (_documentTime == null ? getDocumentTime() == null : _documentTime.equals(getDocumentTime())) )
    {
      return;
    }
    preSet();
    documentTime = _documentTime;
    autoUpdate();
  }

  /**
   * Set the value of field mailTo interface DocumentLog
   **/
  public void setMailTo( String _mailTo ) throws Exception
  {
    if ( _mailTo == null )
    {
      _mailTo = "";
    }
    if ( _mailTo.equals(getMailTo()) )
    {
      return;
    }
    preSet();
    mailTo = _mailTo;
    autoUpdate();
  }

  /**
   * Set the value of field mailFrom interface DocumentLog
   **/
  public void setMailFrom( String _mailFrom ) throws Exception
  {
    if ( _mailFrom == null )
    {
      _mailFrom = "";
    }
    if ( _mailFrom.equals(getMailFrom()) )
    {
      return;
    }
    preSet();
    mailFrom = _mailFrom;
    autoUpdate();
  }

  /**
   * Set the value of field url interface DocumentLog
   **/
  public void setUrl( String _url ) throws Exception
  {
    if ( _url == null )
    {
      _url = "";
    }
    if ( _url.equals(getUrl()) )
    {
      return;
    }
    preSet();
    url = _url;
    autoUpdate();
  }

  /**
   * Set the value of field refId interface DocumentLog
   **/
  public void setRefId( String _refId ) throws Exception
  {
    if ( _refId == null )
    {
      _refId = "";
    }
    if ( _refId.equals(getRefId()) )
    {
      return;
    }
    preSet();
    refId = _refId;
    autoUpdate();
  }

  /**
   * Set the value of field refidFIS interface DocumentLog
   **/
  public void setRefidFIS( String _refidFIS ) throws Exception
  {
    if ( _refidFIS == null )
    {
      _refidFIS = "";
    }
    if ( _refidFIS.equals(getRefidFIS()) )
    {
      return;
    }
    preSet();
    refidFIS = _refidFIS;
    autoUpdate();
  }

  /**
   * Set the value of field docName interface DocumentLog
   **/
  public void setDocName( String _docName ) throws Exception
  {
    if ( _docName == null )
    {
      _docName = "";
    }
    if ( _docName.equals(getDocName()) )
    {
      return;
    }
    preSet();
    docName = _docName;
    autoUpdate();
  }

  /**
   * Set the value of field bookYear interface DocumentLog
   **/
  public void setBookYear( int _bookYear ) throws Exception
  {
    if ( _bookYear == getBookYear() )
    {
      return;
    }
    preSet();
    bookYear = _bookYear;
    autoUpdate();
  }

  /**
   * Set the value of field voucherNumber interface DocumentLog
   **/
  public void setVoucherNumber( long _voucherNumber ) throws Exception
  {
    if ( _voucherNumber == getVoucherNumber() )
    {
      return;
    }
    preSet();
    voucherNumber = _voucherNumber;
    autoUpdate();
  }

  /**
   * Set the value of field wBV interface DocumentLog
   **/
  public void setWBV( String _wBV ) throws Exception
  {
    if ( _wBV == null )
    {
      _wBV = "";
    }
    if ( _wBV.equals(getWBV()) )
    {
      return;
    }
    preSet();
    wBV = _wBV;
    autoUpdate();
  }

  /**
   * Set the value of field daybook interface DocumentLog
   **/
  public void setDaybook( String _daybook ) throws Exception
  {
    if ( _daybook == null )
    {
      _daybook = "";
    }
    if ( _daybook.equals(getDaybook()) )
    {
      return;
    }
    preSet();
    daybook = _daybook;
    autoUpdate();
  }

  /**
   * Set the value of field accountNumber interface DocumentLog
   **/
  public void setAccountNumber( String _accountNumber ) throws Exception
  {
    if ( _accountNumber == null )
    {
      _accountNumber = "";
    }
    if ( _accountNumber.equals(getAccountNumber()) )
    {
      return;
    }
    preSet();
    accountNumber = _accountNumber;
    autoUpdate();
  }

  /**
   * Set the value of field costCenter interface DocumentLog
   **/
  public void setCostCenter( String _costCenter ) throws Exception
  {
    if ( _costCenter == null )
    {
      _costCenter = "";
    }
    if ( _costCenter.equals(getCostCenter()) )
    {
      return;
    }
    preSet();
    costCenter = _costCenter;
    autoUpdate();
  }

  /**
   * Set the value of field systemItemNbr interface DocumentLog
   **/
  public void setSystemItemNbr( long _systemItemNbr ) throws Exception
  {
    if ( _systemItemNbr == getSystemItemNbr() )
    {
      return;
    }
    preSet();
    systemItemNbr = _systemItemNbr;
    autoUpdate();
  }

  /**
   * Defaults for every field: 0 for numbers, null for dates and times, "" for strings. These match
   * the normalization done in loadData() and in the setters.
   */
  private void initializeTheImplementationClass() throws Exception
  {
    objId = 0;
    logDate = null;
    logTime = null;
    documentKind = "";
    documentType = "";
    documentCategory = "";
    companyId = "";
    ledgerType = "";
    ledgerPartnerId = "";
    ledgerPartnerName = "";
    language = "";
    invoiceId = "";
    reminderNumber = 0;
    reminderCategory = "";
    documentDate = null;
    documentTime = null;
    mailTo = "";
    mailFrom = "";
    url = "";
    refId = "";
    refidFIS = "";
    docName = "";
    bookYear = 0;
    voucherNumber = 0;
    wBV = "";
    daybook = "";
    accountNumber = "";
    costCenter = "";
    systemItemNbr = 0;
  }

  /**
   * Copies every field into the database image, creating the image if needed.
   * updateTransactionImage() then acts only when no transaction snapshot exists yet, so the first
   * image recorded in a transaction becomes the rollback target.
   */
  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.objId = objId;
    currentDBImage.logDate = logDate;
    currentDBImage.logTime = logTime;
    currentDBImage.documentKind = documentKind;
    currentDBImage.documentType = documentType;
    currentDBImage.documentCategory = documentCategory;
    currentDBImage.companyId = companyId;
    currentDBImage.ledgerType = ledgerType;
    currentDBImage.ledgerPartnerId = ledgerPartnerId;
    currentDBImage.ledgerPartnerName = ledgerPartnerName;
    currentDBImage.language = language;
    currentDBImage.invoiceId = invoiceId;
    currentDBImage.reminderNumber = reminderNumber;
    currentDBImage.reminderCategory = reminderCategory;
    currentDBImage.documentDate = documentDate;
    currentDBImage.documentTime = documentTime;
    currentDBImage.mailTo = mailTo;
    currentDBImage.mailFrom = mailFrom;
    currentDBImage.url = url;
    currentDBImage.refId = refId;
    currentDBImage.refidFIS = refidFIS;
    currentDBImage.docName = docName;
    currentDBImage.bookYear = bookYear;
    currentDBImage.voucherNumber = voucherNumber;
    currentDBImage.wBV = wBV;
    currentDBImage.daybook = daybook;
    currentDBImage.accountNumber = accountNumber;
    currentDBImage.costCenter = costCenter;
    currentDBImage.systemItemNbr = systemItemNbr;
    updateTransactionImage();
  }

  /**
   * During construction setters only fill fields; outside it every change marks the object dirty
   * and is saved at once unless the update is deferred by the transaction or held by set().
   */
  private void autoUpdate()  throws Exception
  {
    // During construction, changes are neither checked nor written. The constructor decides when
    // the object first reaches the database.
    if (underConstruction)
    {
      return;
    }
    // Any change to a deleted object ends here with InvalidStateException, after the field has
    // already been assigned by the setter.
    if (deleted)
    {
      throw new InvalidStateException( "DocumentLog is deleted!" );
    }
    dirty = true;

    // deferUpdate() is evaluated before holdUpdate is tested, so inside a transaction with
    // deferred updates the object gets registered even while set() is holding writes back.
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
    // Only an unstored object that is not waiting on a deferred write is affected. autoUpdate()
    // then marks it dirty and saves it, which inserts the row, unless deferUpdate() now defers it.
    if (!stored && !updateDefered)
    {
      // holdUpdate is cleared for this call, so an object being filled by set() is still inserted
      // when its key is needed. The outer value is put back afterwards.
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
    // Deleting twice is harmless: the second call returns at once.
    if (deleted)
    {
      return;
    }
    // An object without a row only receives the deleted flag. No SQL runs and no transaction
    // registration happens.
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      // Inside a transaction, the object takes a snapshot before the delete and registers as a
      // listener, so rollback() can restore the row image and the earlier stored and deleted
      // flags.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      ((DocumentLogManager_Impl)DocumentLogManager_Impl.getInstance(dbd)).removeByPrimaryKey(getObjId());
    }
    // The flag is set only after removeByPrimaryKey returns. If the removal throws, the object
    // stays undeleted.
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
    // save() runs first, so any dirty field values are written before the row is re-read. A
    // deleted object fails here with InvalidStateException.
    save();
    // Cached relations may no longer match the reloaded row, so the whole map is dropped.
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      // The manager returns the row for this key. A FinderException means the row no longer exists
      // and is reported as DeletedException.
      rs = ((DocumentLogManager_Impl)DocumentLogManager_Impl.getInstance(dbd)).getResultSet(getObjId());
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
          // A failure while closing is only logged, so it cannot replace the result of the load or
          // the exception that is already on its way out.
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
    // Computed on the first call only. If the cache key's hash happens to be 0, it is simply
    // computed again on every call.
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
    // Combines a fixed prefix, the database id, "|" and objId. For example, database id 3 and
    // objId 42 give the prefix followed by "3|42". objId is read directly, without the storage
    // check that getObjId() performs.
    return ("34766088_"+ dbd.getDBId() + "|" + objId);
  }

  /**
   * Gets a DataBean object for this persistency
   **/
  public DocumentLogDataBean getDataBean() throws Exception
  {
    // Both public bean getters delegate with null, which makes the private overload create a new
    // bean.
    return getDataBean(null);
  }
  
  /**
   * Gets a DataBean object for this persistency
   * 
   * @return DocumentLogDataBean
   * @throws java.lang.Exception
   */
  public DocumentLogDataBean getDocumentLogDataBean() throws Exception
  {
    return getDataBean(null);
  }

  /**
   * Fills the given bean, or a new one, through the getters. The getObjId() call can insert an
   * unsaved object first.
   */
  private DocumentLogDataBean getDataBean(DocumentLogDataBean bean) throws Exception
  {

    if (bean == null)
    {
      bean = new DocumentLogDataBean();
    }

    bean.setObjId( getObjId() );
    bean.setLogDate( getLogDate() );
    bean.setLogTime( getLogTime() );
    bean.setDocumentKind( getDocumentKind() );
    bean.setDocumentType( getDocumentType() );
    bean.setDocumentCategory( getDocumentCategory() );
    bean.setCompanyId( getCompanyId() );
    bean.setLedgerType( getLedgerType() );
    bean.setLedgerPartnerId( getLedgerPartnerId() );
    bean.setLedgerPartnerName( getLedgerPartnerName() );
    bean.setLanguage( getLanguage() );
    bean.setInvoiceId( getInvoiceId() );
    bean.setReminderNumber( getReminderNumber() );
    bean.setReminderCategory( getReminderCategory() );
    bean.setDocumentDate( getDocumentDate() );
    bean.setDocumentTime( getDocumentTime() );
    bean.setMailTo( getMailTo() );
    bean.setMailFrom( getMailFrom() );
    bean.setUrl( getUrl() );
    bean.setRefId( getRefId() );
    bean.setRefidFIS( getRefidFIS() );
    bean.setDocName( getDocName() );
    bean.setBookYear( getBookYear() );
    bean.setVoucherNumber( getVoucherNumber() );
    bean.setWBV( getWBV() );
    bean.setDaybook( getDaybook() );
    bean.setAccountNumber( getAccountNumber() );
    bean.setCostCenter( getCostCenter() );
    bean.setSystemItemNbr( getSystemItemNbr() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    // Checked exceptions from the key getters are wrapped in RuntimeException, because equals
    // cannot declare them.
    try
    {
      // Null-check
      if ( object == null ) return false;

      // Type check and cast
      if ( ! (object instanceof DocumentLog_Impl) ) return false;
      // The keys are compared through getObjId() on both objects, which can insert either one.
      // Next the exact classes must match, so subclasses never compare equal. Last the database id
      // must match, so the same key in two databases gives two unequal objects.
      DocumentLog_Impl bo = (DocumentLog_Impl) object;

      // Compare primary keys
      // ObjId
      if (bo.getObjId() != getObjId())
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
  public void update(  DocumentLogDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( DocumentLogDataBean bean ) throws Exception
  {
    // Validates the provider, takes the first image and marks the object dirty once, before any
    // field changes.
    preSet();
    // The caller's holdUpdate value is kept and restored in finally, so a set() nested inside
    // another held section does not release the outer hold.
    boolean pre = holdUpdate;
    try
    {
      // With the hold in place the setters only assign values. setObjId() still calls
      // assureStorage(), which clears the hold for itself, so an unstored, undeferred object is
      // inserted at that point.
      holdUpdate = true;
      // Set attributes
      setObjId( bean.getObjId() );
      setLogDate( bean.getLogDate() );
      setLogTime( bean.getLogTime() );
      setDocumentKind( bean.getDocumentKind() );
      setDocumentType( bean.getDocumentType() );
      setDocumentCategory( bean.getDocumentCategory() );
      setCompanyId( bean.getCompanyId() );
      setLedgerType( bean.getLedgerType() );
      setLedgerPartnerId( bean.getLedgerPartnerId() );
      setLedgerPartnerName( bean.getLedgerPartnerName() );
      setLanguage( bean.getLanguage() );
      setInvoiceId( bean.getInvoiceId() );
      setReminderNumber( bean.getReminderNumber() );
      setReminderCategory( bean.getReminderCategory() );
      setDocumentDate( bean.getDocumentDate() );
      setDocumentTime( bean.getDocumentTime() );
      setMailTo( bean.getMailTo() );
      setMailFrom( bean.getMailFrom() );
      setUrl( bean.getUrl() );
      setRefId( bean.getRefId() );
      setRefidFIS( bean.getRefidFIS() );
      setDocName( bean.getDocName() );
      setBookYear( bean.getBookYear() );
      setVoucherNumber( bean.getVoucherNumber() );
      setWBV( bean.getWBV() );
      setDaybook( bean.getDaybook() );
      setAccountNumber( bean.getAccountNumber() );
      setCostCenter( bean.getCostCenter() );
      setSystemItemNbr( bean.getSystemItemNbr() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      holdUpdate = pre;
    }
    // One write for the whole bean. preSet() has already set dirty, so for a stored object this
    // save issues an UPDATE even when every bean value matched.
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
    // A deleted object cannot be saved. Its fields are left as they are.
    if (deleted)
    {
      throw new InvalidStateException( -1, "DocumentLog is deleted!" );
    }
    // The choice depends only on stored: no row means INSERT. A stored object that is not dirty
    // causes no SQL at all.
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
    // Reached only after a successful write. Clearing the flag lets the next change be deferred
    // and registered again.
    updateDefered = false;
  }

  private void update() throws Exception
  {
    // Inside an AtomicDBTransaction the connection comes from getConnectionForUpdate(this), so the
    // statement runs in that transaction. Otherwise a plain pooled connection is used, and in both
    // cases it is returned in finally.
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
    // These are the values believed to be in the row. They feed the WHERE clause, and preSet()
    // guarantees the image exists for a stored, dirty object.
    DBImage image = currentDBImage;
    // The statement is cached per connection under this key, so the SQL text is built only the
    // first time a connection sees it.
    StringBuffer key = new StringBuffer("nl.quarara.spoolfilemanager.db.DocumentLog.save");

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        // SET writes all 29 columns. WHERE matches the key and 24 further columns, but leaves out
        // the four date and time columns. That makes 54 placeholders in total.
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("ObjId", provider)+" = ? , " +
            pmd.getFieldName("LogDate", provider)+" = ? , " +
            pmd.getFieldName("LogTime", provider)+" = ? , " +
            pmd.getFieldName("DocumentKind", provider)+" = ? , " +
            pmd.getFieldName("DocumentType", provider)+" = ? , " +
            pmd.getFieldName("DocumentCategory", provider)+" = ? , " +
            pmd.getFieldName("CompanyId", provider)+" = ? , " +
            pmd.getFieldName("LedgerType", provider)+" = ? , " +
            pmd.getFieldName("LedgerPartnerId", provider)+" = ? , " +
            pmd.getFieldName("LedgerPartnerName", provider)+" = ? , " +
            pmd.getFieldName("Language", provider)+" = ? , " +
            pmd.getFieldName("InvoiceId", provider)+" = ? , " +
            pmd.getFieldName("ReminderNumber", provider)+" = ? , " +
            pmd.getFieldName("ReminderCategory", provider)+" = ? , " +
            pmd.getFieldName("DocumentDate", provider)+" = ? , " +
            pmd.getFieldName("DocumentTime", provider)+" = ? , " +
            pmd.getFieldName("MailTo", provider)+" = ? , " +
            pmd.getFieldName("MailFrom", provider)+" = ? , " +
            pmd.getFieldName("Url", provider)+" = ? , " +
            pmd.getFieldName("RefId", provider)+" = ? , " +
            pmd.getFieldName("RefidFIS", provider)+" = ? , " +
            pmd.getFieldName("DocName", provider)+" = ? , " +
            pmd.getFieldName("BookYear", provider)+" = ? , " +
            pmd.getFieldName("VoucherNumber", provider)+" = ? , " +
            pmd.getFieldName("WBV", provider)+" = ? , " +
            pmd.getFieldName("Daybook", provider)+" = ? , " +
            pmd.getFieldName("AccountNumber", provider)+" = ? , " +
            pmd.getFieldName("CostCenter", provider)+" = ? , " +
            pmd.getFieldName("SystemItemNbr", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("ObjId", provider)+" = ?  AND  " +
            pmd.getFieldName("DocumentKind", provider)+" = ?  AND  " +
            pmd.getFieldName("DocumentType", provider)+" = ?  AND  " +
            pmd.getFieldName("DocumentCategory", provider)+" = ?  AND  " +
            pmd.getFieldName("CompanyId", provider)+" = ?  AND  " +
            pmd.getFieldName("LedgerType", provider)+" = ?  AND  " +
            pmd.getFieldName("LedgerPartnerId", provider)+" = ?  AND  " +
            pmd.getFieldName("LedgerPartnerName", provider)+" = ?  AND  " +
            pmd.getFieldName("Language", provider)+" = ?  AND  " +
            pmd.getFieldName("InvoiceId", provider)+" = ?  AND  " +
            pmd.getFieldName("ReminderNumber", provider)+" = ?  AND  " +
            pmd.getFieldName("ReminderCategory", provider)+" = ?  AND  " +
            pmd.getFieldName("MailTo", provider)+" = ?  AND  " +
            pmd.getFieldName("MailFrom", provider)+" = ?  AND  " +
            pmd.getFieldName("Url", provider)+" = ?  AND  " +
            pmd.getFieldName("RefId", provider)+" = ?  AND  " +
            pmd.getFieldName("RefidFIS", provider)+" = ?  AND  " +
            pmd.getFieldName("DocName", provider)+" = ?  AND  " +
            pmd.getFieldName("BookYear", provider)+" = ?  AND  " +
            pmd.getFieldName("VoucherNumber", provider)+" = ?  AND  " +
            pmd.getFieldName("WBV", provider)+" = ?  AND  " +
            pmd.getFieldName("Daybook", provider)+" = ?  AND  " +
            pmd.getFieldName("AccountNumber", provider)+" = ?  AND  " +
            pmd.getFieldName("CostCenter", provider)+" = ?  AND  " +
            pmd.getFieldName("SystemItemNbr", provider)+" = ? "
                            );
      }
      // Binding must follow the SQL text: placeholders 1 to 29 take the new field values in column
      // order, and 30 to 54 take the image values in WHERE order.
      int parmIndex = 1;
      prep.setObject( parmIndex++, new Long(objId), mapping.getJDBCTypeFor("long") );
      // A Date is passed as a Timestamp with the same milliseconds, so the time of day is kept. A
      // null stays null but still carries its JDBC type, which setObject needs for a NULL value.
      prep.setObject( parmIndex++, (logDate == null ? null : new java.sql.Timestamp(logDate.getTime())), mapping.getJDBCTypeFor("Timestamp") );
      prep.setObject( parmIndex++, logTime, mapping.getJDBCTypeFor("Time") );
      prep.setObject( parmIndex++, documentKind, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, documentType, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, documentCategory, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, companyId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, ledgerType, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, ledgerPartnerId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, ledgerPartnerName, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, language, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, invoiceId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(reminderNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, reminderCategory, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, (documentDate == null ? null : new java.sql.Timestamp(documentDate.getTime())), mapping.getJDBCTypeFor("Timestamp") );
      prep.setObject( parmIndex++, documentTime, mapping.getJDBCTypeFor("Time") );
      prep.setObject( parmIndex++, mailTo, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, mailFrom, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, url, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, refId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, refidFIS, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, docName, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(bookYear), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, new Long(voucherNumber), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, wBV, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, daybook, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, accountNumber, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, costCenter, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Long(systemItemNbr), mapping.getJDBCTypeFor("long") );

      // The WHERE values come from the image, that is, the old values. For example, if
      // documentType changed from "A" to "B", the SET clause binds "B" and the WHERE clause binds
      // "A".
      prep.setObject( parmIndex++, new Long(image.objId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, image.documentKind, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.documentType, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.documentCategory, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.companyId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.ledgerType, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.ledgerPartnerId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.ledgerPartnerName, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.language, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.invoiceId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(image.reminderNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, image.reminderCategory, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.mailTo, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.mailFrom, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.url, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.refId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.refidFIS, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.docName, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(image.bookYear), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, new Long(image.voucherNumber), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, image.wBV, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.daybook, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.accountNumber, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.costCenter, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Long(image.systemItemNbr), mapping.getJDBCTypeFor("long") );
      // A count of 0 means no row matched the image, because the row was changed or removed since
      // the image was taken. rollback(true) puts fields and flags back to the transaction snapshot
      // before the UpdateException is thrown.
      int n = prep.executeUpdate();
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "DocumentLog modified by other user!", this );
      }
      // The image now matches the row that was just written, so the next UPDATE's WHERE clause
      // finds it.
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
      // JSQL exceptions are passed on without logging. Any other failure is logged before it is
      // thrown again.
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
    // The image is taken before the INSERT. Inside a transaction the first snapshot therefore
    // records stored as false, so a later rollback() marks the object unstored again and removes
    // it from the cache.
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

    // stored is true while the statement runs, and both catch blocks set it back to false if
    // anything fails.
    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.DocumentLog.insert");
      if (prep == null)
      {
        // One placeholder for each of the 29 columns, in the same order as the column list.
        prep  = dbc.getPreparedStatement( "nl.quarara.spoolfilemanager.db.DocumentLog.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("ObjId", provider)
            +", "+ pmd.getFieldName("LogDate", provider)
            +", "+ pmd.getFieldName("LogTime", provider)
            +", "+ pmd.getFieldName("DocumentKind", provider)
            +", "+ pmd.getFieldName("DocumentType", provider)
            +", "+ pmd.getFieldName("DocumentCategory", provider)
            +", "+ pmd.getFieldName("CompanyId", provider)
            +", "+ pmd.getFieldName("LedgerType", provider)
            +", "+ pmd.getFieldName("LedgerPartnerId", provider)
            +", "+ pmd.getFieldName("LedgerPartnerName", provider)
            +", "+ pmd.getFieldName("Language", provider)
            +", "+ pmd.getFieldName("InvoiceId", provider)
            +", "+ pmd.getFieldName("ReminderNumber", provider)
            +", "+ pmd.getFieldName("ReminderCategory", provider)
            +", "+ pmd.getFieldName("DocumentDate", provider)
            +", "+ pmd.getFieldName("DocumentTime", provider)
            +", "+ pmd.getFieldName("MailTo", provider)
            +", "+ pmd.getFieldName("MailFrom", provider)
            +", "+ pmd.getFieldName("Url", provider)
            +", "+ pmd.getFieldName("RefId", provider)
            +", "+ pmd.getFieldName("RefidFIS", provider)
            +", "+ pmd.getFieldName("DocName", provider)
            +", "+ pmd.getFieldName("BookYear", provider)
            +", "+ pmd.getFieldName("VoucherNumber", provider)
            +", "+ pmd.getFieldName("WBV", provider)
            +", "+ pmd.getFieldName("Daybook", provider)
            +", "+ pmd.getFieldName("AccountNumber", provider)
            +", "+ pmd.getFieldName("CostCenter", provider)
            +", "+ pmd.getFieldName("SystemItemNbr", provider)
            +") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                                        );
      }
      // The positional indexes 1 to 29 must stay in step with the column list above.
      prep.setObject( 1, new Long(objId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 2, (logDate == null ? null : new java.sql.Timestamp(logDate.getTime())), mapping.getJDBCTypeFor("Timestamp") );
      prep.setObject( 3, logTime, mapping.getJDBCTypeFor("Time") );
      prep.setObject( 4, documentKind, mapping.getJDBCTypeFor("String") );
      prep.setObject( 5, documentType, mapping.getJDBCTypeFor("String") );
      prep.setObject( 6, documentCategory, mapping.getJDBCTypeFor("String") );
      prep.setObject( 7, companyId, mapping.getJDBCTypeFor("String") );
      prep.setObject( 8, ledgerType, mapping.getJDBCTypeFor("String") );
      prep.setObject( 9, ledgerPartnerId, mapping.getJDBCTypeFor("String") );
      prep.setObject( 10, ledgerPartnerName, mapping.getJDBCTypeFor("String") );
      prep.setObject( 11, language, mapping.getJDBCTypeFor("String") );
      prep.setObject( 12, invoiceId, mapping.getJDBCTypeFor("String") );
      prep.setObject( 13, new Integer(reminderNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( 14, reminderCategory, mapping.getJDBCTypeFor("String") );
      prep.setObject( 15, (documentDate == null ? null : new java.sql.Timestamp(documentDate.getTime())), mapping.getJDBCTypeFor("Timestamp") );
      prep.setObject( 16, documentTime, mapping.getJDBCTypeFor("Time") );
      prep.setObject( 17, mailTo, mapping.getJDBCTypeFor("String") );
      prep.setObject( 18, mailFrom, mapping.getJDBCTypeFor("String") );
      prep.setObject( 19, url, mapping.getJDBCTypeFor("String") );
      prep.setObject( 20, refId, mapping.getJDBCTypeFor("String") );
      prep.setObject( 21, refidFIS, mapping.getJDBCTypeFor("String") );
      prep.setObject( 22, docName, mapping.getJDBCTypeFor("String") );
      prep.setObject( 23, new Integer(bookYear), mapping.getJDBCTypeFor("int") );
      prep.setObject( 24, new Long(voucherNumber), mapping.getJDBCTypeFor("long") );
      prep.setObject( 25, wBV, mapping.getJDBCTypeFor("String") );
      prep.setObject( 26, daybook, mapping.getJDBCTypeFor("String") );
      prep.setObject( 27, accountNumber, mapping.getJDBCTypeFor("String") );
      prep.setObject( 28, costCenter, mapping.getJDBCTypeFor("String") );
      prep.setObject( 29, new Long(systemItemNbr), mapping.getJDBCTypeFor("long") );
      prep.executeUpdate();
      // Refreshes the image to the inserted values, which later UPDATE statements use as their
      // WHERE values.
      updateDBImage();
      dirty = false;

      // The object enters the persistence cache only after a successful insert.
      DBPersistenceManager.cache(this);
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (CreateException e)
    {
      // A CreateException is thrown again without logging. Any other exception is logged first. In
      // both cases stored goes back to false.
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
    // Constructors fill fields without validation, snapshots or the dirty flag.
    if (underConstruction)
    {
      return;
    }
    // A setter fails here, before its field changes, when the current transaction exists but is
    // not active.
    validateProvider();
    // At first set call: make current image
    if (currentDBImage == null && stored )
    {
      // The image of a stored object is taken on its first change, so it still holds the old
      // values. An unstored object gets its image from insert().
      updateDBImage();
    }
    dirty = true;
  }

  private void validateProvider() throws Exception
  {
    // Check if provider is a valid implementation as allowed
    ConnectionProvider provider = getConnectionProvider();
    // Only an AtomicDBTransaction provider is checked. Any other provider passes.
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
   * An image is copied only under an AtomicDBTransaction, and only when none exists yet or forse
   * is true; commit() passes true. currentDBImage must be non-null, and every caller builds it
   * first.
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
      transactionImage.dbImage.objId = currentDBImage.objId;
      transactionImage.dbImage.logDate = currentDBImage.logDate;
      transactionImage.dbImage.logTime = currentDBImage.logTime;
      transactionImage.dbImage.documentKind = currentDBImage.documentKind;
      transactionImage.dbImage.documentType = currentDBImage.documentType;
      transactionImage.dbImage.documentCategory = currentDBImage.documentCategory;
      transactionImage.dbImage.companyId = currentDBImage.companyId;
      transactionImage.dbImage.ledgerType = currentDBImage.ledgerType;
      transactionImage.dbImage.ledgerPartnerId = currentDBImage.ledgerPartnerId;
      transactionImage.dbImage.ledgerPartnerName = currentDBImage.ledgerPartnerName;
      transactionImage.dbImage.language = currentDBImage.language;
      transactionImage.dbImage.invoiceId = currentDBImage.invoiceId;
      transactionImage.dbImage.reminderNumber = currentDBImage.reminderNumber;
      transactionImage.dbImage.reminderCategory = currentDBImage.reminderCategory;
      transactionImage.dbImage.documentDate = currentDBImage.documentDate;
      transactionImage.dbImage.documentTime = currentDBImage.documentTime;
      transactionImage.dbImage.mailTo = currentDBImage.mailTo;
      transactionImage.dbImage.mailFrom = currentDBImage.mailFrom;
      transactionImage.dbImage.url = currentDBImage.url;
      transactionImage.dbImage.refId = currentDBImage.refId;
      transactionImage.dbImage.refidFIS = currentDBImage.refidFIS;
      transactionImage.dbImage.docName = currentDBImage.docName;
      transactionImage.dbImage.bookYear = currentDBImage.bookYear;
      transactionImage.dbImage.voucherNumber = currentDBImage.voucherNumber;
      transactionImage.dbImage.wBV = currentDBImage.wBV;
      transactionImage.dbImage.daybook = currentDBImage.daybook;
      transactionImage.dbImage.accountNumber = currentDBImage.accountNumber;
      transactionImage.dbImage.costCenter = currentDBImage.costCenter;
      transactionImage.dbImage.systemItemNbr = currentDBImage.systemItemNbr;
      // The flags are saved together with the row image, so rollback() can undo an insert or a
      // delete as well as field changes.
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
    // The relation cache is cleared and any deferral is dropped, even when there is no snapshot to
    // restore.
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    updateDefered = false;
    // Without a transaction snapshot the object was never part of a transaction, so only the cache
    // and the deferral are reset.
    if( transactionImage == null )
    {
      return;
    }
    // The database image goes back to the snapshot, so the next UPDATE compares against the state
    // the row had before the transaction.
    currentDBImage.objId = transactionImage.dbImage.objId;
    currentDBImage.logDate = transactionImage.dbImage.logDate;
    currentDBImage.logTime = transactionImage.dbImage.logTime;
    currentDBImage.documentKind = transactionImage.dbImage.documentKind;
    currentDBImage.documentType = transactionImage.dbImage.documentType;
    currentDBImage.documentCategory = transactionImage.dbImage.documentCategory;
    currentDBImage.companyId = transactionImage.dbImage.companyId;
    currentDBImage.ledgerType = transactionImage.dbImage.ledgerType;
    currentDBImage.ledgerPartnerId = transactionImage.dbImage.ledgerPartnerId;
    currentDBImage.ledgerPartnerName = transactionImage.dbImage.ledgerPartnerName;
    currentDBImage.language = transactionImage.dbImage.language;
    currentDBImage.invoiceId = transactionImage.dbImage.invoiceId;
    currentDBImage.reminderNumber = transactionImage.dbImage.reminderNumber;
    currentDBImage.reminderCategory = transactionImage.dbImage.reminderCategory;
    currentDBImage.documentDate = transactionImage.dbImage.documentDate;
    currentDBImage.documentTime = transactionImage.dbImage.documentTime;
    currentDBImage.mailTo = transactionImage.dbImage.mailTo;
    currentDBImage.mailFrom = transactionImage.dbImage.mailFrom;
    currentDBImage.url = transactionImage.dbImage.url;
    currentDBImage.refId = transactionImage.dbImage.refId;
    currentDBImage.refidFIS = transactionImage.dbImage.refidFIS;
    currentDBImage.docName = transactionImage.dbImage.docName;
    currentDBImage.bookYear = transactionImage.dbImage.bookYear;
    currentDBImage.voucherNumber = transactionImage.dbImage.voucherNumber;
    currentDBImage.wBV = transactionImage.dbImage.wBV;
    currentDBImage.daybook = transactionImage.dbImage.daybook;
    currentDBImage.accountNumber = transactionImage.dbImage.accountNumber;
    currentDBImage.costCenter = transactionImage.dbImage.costCenter;
    currentDBImage.systemItemNbr = transactionImage.dbImage.systemItemNbr;
    
    // With true, the visible fields also go back to the snapshot values, so unsaved and
    // rolled-back changes are lost. With false, they keep their current values.
    if( includeBOFields )
    {
      objId = transactionImage.dbImage.objId;
      logDate = transactionImage.dbImage.logDate;
      logTime = transactionImage.dbImage.logTime;
      documentKind = transactionImage.dbImage.documentKind;
      documentType = transactionImage.dbImage.documentType;
      documentCategory = transactionImage.dbImage.documentCategory;
      companyId = transactionImage.dbImage.companyId;
      ledgerType = transactionImage.dbImage.ledgerType;
      ledgerPartnerId = transactionImage.dbImage.ledgerPartnerId;
      ledgerPartnerName = transactionImage.dbImage.ledgerPartnerName;
      language = transactionImage.dbImage.language;
      invoiceId = transactionImage.dbImage.invoiceId;
      reminderNumber = transactionImage.dbImage.reminderNumber;
      reminderCategory = transactionImage.dbImage.reminderCategory;
      documentDate = transactionImage.dbImage.documentDate;
      documentTime = transactionImage.dbImage.documentTime;
      mailTo = transactionImage.dbImage.mailTo;
      mailFrom = transactionImage.dbImage.mailFrom;
      url = transactionImage.dbImage.url;
      refId = transactionImage.dbImage.refId;
      refidFIS = transactionImage.dbImage.refidFIS;
      docName = transactionImage.dbImage.docName;
      bookYear = transactionImage.dbImage.bookYear;
      voucherNumber = transactionImage.dbImage.voucherNumber;
      wBV = transactionImage.dbImage.wBV;
      daybook = transactionImage.dbImage.daybook;
      accountNumber = transactionImage.dbImage.accountNumber;
      costCenter = transactionImage.dbImage.costCenter;
      systemItemNbr = transactionImage.dbImage.systemItemNbr;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An object that was unstored at the snapshot had its insert undone, so it is removed from the
    // persistence cache.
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
    // A committed delete takes the object out of the persistence cache. Any other object's
    // snapshot is overwritten with the committed state, so a later rollback returns to that state.
    if (deleted)
    {
      DBPersistenceManager.removeFromCache(this);
    }
    else
    {
      updateTransactionImage(true);
    }
    // The object leaves the transaction context, and a following transaction will register it
    // again.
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
    // Deferral needs both the configuration flag and an AtomicDBTransaction provider. A true
    // result makes autoUpdate() skip the immediate save.
    if (!deferUpdates)
    {
      return false;
    }
    // The object registers for a deferred update only once per deferral. save(), commit(),
    // rollback() and delete() clear the flag.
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
    // Reports whether the key is present, which is true even when the cached value is null.
    return relationalCache==null ? false : relationalCache.containsKey( relation );
  }

  /** Adds a relation to cache
   **/
  public Object addCachedRelationObject( String relation, Object object )
  {
    // With relation caching disabled the object is handed back without being stored.
    if (!cacheRelations)
    {
      return object;
    }
    if (relationalCache == null)
    {
      relationalCache = new HashMap();
    }
    // An ArrayListImpl is fixated before it is cached.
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
      // A cached business object that has been deleted since it was cached is reported as null.
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }

    // If Object is a set -> clean list from deleted objects
    if ( o instanceof ArrayListImpl )
    {
      // The filtering works on a base copy, so the cached list itself keeps all its entries.
      ArrayList list = ((ArrayListImpl)o).getBaseCopy();

      for (int x=0;x<list.size();x++)
      {
        if ( ((BusinessObject_Impl)list.get(x)).isDeleted() )
        {
          // x-- makes the loop look at the same index again after the removal. With [live,
          // deleted, deleted, live], index 1 is removed and the next item shifts into index 1,
          // which is checked again and removed, leaving [live, live].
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
      // Only this relation is dropped, and a later lookup for it returns null.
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
    private long objId;
    /**
     * Holds one value for each persisted field, copied by updateDBImage() and by the transaction
     * snapshot code. It is Serializable, so it can travel with the object.
     */
    private Date logDate;
    private Time logTime;
    private String documentKind;
    private String documentType;
    private String documentCategory;
    private String companyId;
    private String ledgerType;
    private String ledgerPartnerId;
    private String ledgerPartnerName;
    private String language;
    private String invoiceId;
    private int reminderNumber;
    private String reminderCategory;
    private Date documentDate;
    private Time documentTime;
    private String mailTo;
    private String mailFrom;
    private String url;
    private String refId;
    private String refidFIS;
    private String docName;
    private int bookYear;
    private long voucherNumber;
    private String wBV;
    private String daybook;
    private String accountNumber;
    private String costCenter;
    private long systemItemNbr;
  }

  /**
   * Pairs a database image with the stored and deleted flags from the moment the snapshot was
   * taken, which is everything rollback() restores.
   */
  private final static class TransactionImage implements Serializable
  {
    // Fields
    private DBImage dbImage;
    /**
     * Restored into the object's flags by rollback(). A stored value of false there makes
     * rollback() remove the object from the persistence cache.
     */
    boolean stored;
    boolean deleted;
  }
}
