/*
 * Holds one mapping row as a mutable object that keeps itself in step with the database. Each
 * setter ignores unchanged values; otherwise preSet snapshots the last known database values into
 * currentDBImage, the field is assigned, and autoUpdate saves at once unless set() holds the
 * update or an atomic transaction defers it. save inserts a new row, or runs an optimistic UPDATE
 * whose WHERE clause must match every column of currentDBImage. Inside an AtomicDBTransaction the
 * object registers as a listener and keeps a TransactionImage for rollback and commit. Related
 * Condition and LevelBreak rows are fetched through their managers with key filters.
 */
package nl.quarara.emap.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingPK;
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

public class Mapping_Impl implements
    Mapping,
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

  private static final PersistenceMetaData pmd = PersistenceMetaDataMapping.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  /**
   * Read from DBConfig once at class load; when false, addCachedRelationObject returns objects
   * without storing them.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  /**
   * Read once at class load; when false, deferUpdate answers false and every change is written at
   * once.
   */
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  // ================================================================
  // Instance variables
  // ================================================================

  protected boolean updateDefered;
  /**
   * True while set() assigns many values, so each setter only marks the object dirty and set()
   * saves once at the end.
   */
  protected boolean holdUpdate;
  /**
   * Set by preSet and autoUpdate; save runs an UPDATE on a stored object only while this is true,
   * and a successful insert or update clears it.
   */
  protected boolean dirty;
  /**
   * True once the row exists for this object, after the ResultSet constructor or a successful
   * insert; rollback may set it back from the transaction image.
   */
  protected boolean stored;
  /**
   * Set by delete; afterwards autoUpdate and save throw InvalidStateException, so no setter can
   * change the object.
   */
  protected boolean deleted;
  /**
   * True while a constructor copies initial values; preSet and autoUpdate then return at once, so
   * nothing is written during construction.
   */
  protected boolean underConstruction;
  /**
   * Makes sure addListener runs only once per transaction; commit and rollback clear it.
   */
  protected boolean participatingInTransaction;
  /**
   * Zero means not yet computed; see hashCode().
   */
  protected int hashCode;

  /**
   * Relation name to cached result; transient, so it is not serialized, and refreshData and
   * rollback discard it.
   */
  protected transient HashMap relationalCache;
  /**
   * Snapshot taken at the first write in an atomic transaction; rollback restores from it and
   * commit refreshes it.
   */
  private TransactionImage transactionImage;
  /**
   * Column values as last read or written; its values form the WHERE clause of update(), so it
   * must be present before any UPDATE runs.
   */
  private DBImage currentDBImage;

  protected DBData dbd;

  // Fields

  protected long actionId;
  protected long mappingId;
  protected long levelId;
  protected long fieldId;
  protected String field;
  protected String fieldType;
  protected String fixedValue;
  protected String format;
  protected String formatOriginal;
  protected String xMLPath;
  protected String columnHead;
  protected String conversion;
  protected long translateTableId;
  protected boolean oddField;
  protected boolean skipZeroBlankField;
  protected String wrapField;
  protected long fieldReferenceID;
  protected long referenceCSVColumnId;
  protected boolean keyRetrieveAccount;
  protected String fieldMasterFile;
  protected boolean selected;

  // ================================================================
  // Constructors
  // ================================================================

  /**
   * Default constructor.
   * Uses <code>DBData.getDefaultDBData(APPLICATION)<code> as <code>DBData<code> if not specified.
   **/
  protected Mapping_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Constructor with <code>DBData</code>
   **/
  protected Mapping_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    // Gives every field its default and leaves all state flags false, so the object counts as
    // neither stored nor dirty.
    initializeTheImplementationClass();
  }

  /**
   * Constructor with initial values.
   **/
  protected Mapping_Impl(
    DBData _dbd,
    long _actionId,
    long _mappingId,
    long _levelId,
    long _fieldId
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      // The setters below call the key getters, which call assureStorage, but autoUpdate returns
      // while underConstruction is true, so no INSERT happens here; callers such as the manager's
      // create run assureStorage afterwards. The finally block clears the flag even if a setter
      // throws.
      underConstruction = true;

      setActionId( _actionId );
      setMappingId( _mappingId );
      setLevelId( _levelId );
      setFieldId( _fieldId );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected Mapping_Impl(
    DBData _dbd,
    MappingDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // The class name must match exactly, so instances of MappingDataBean subclasses are rejected
    // along with unrelated types.
    if ( !bean.getClass().getName().equals( "nl.quarara.emap.db.MappingDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate Mapping with " + bean.getClass().getName() + "!! Use nl.quarara.emap.db.MappingDataBean instead !";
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
      setFieldType(bean.getFieldType());
      setFixedValue(bean.getFixedValue());
      setFormat(bean.getFormat());
      setFormatOriginal(bean.getFormatOriginal());
      setXMLPath(bean.getXMLPath());
      setColumnHead(bean.getColumnHead());
      setConversion(bean.getConversion());
      setTranslateTableId(bean.getTranslateTableId());
      setOddField(bean.getOddField());
      setSkipZeroBlankField(bean.getSkipZeroBlankField());
      setWrapField(bean.getWrapField());
      setFieldReferenceID(bean.getFieldReferenceID());
      setReferenceCSVColumnId(bean.getReferenceCSVColumnId());
      setKeyRetrieveAccount(bean.getKeyRetrieveAccount());
      setFieldMasterFile(bean.getFieldMasterFile());
      setSelected(bean.getSelected());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public Mapping_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    // rs must already be positioned on a row. stored is set after loading so a later change runs
    // an UPDATE, not an INSERT; currentDBImage stays null until the first change or a transaction
    // needs it.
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
    // Each column is read by the name pmd gives for this provider. Text columns that are SQL NULL
    // become "", matching the setters, which also turn null into "". getLong and getBoolean yield
    // 0 and false for NULL.
    initializeTheImplementationClass();  // Initialize all fields with defaults
    ConnectionProvider provider = getConnectionProvider();
    actionId = rs.getLong( pmd.getFieldName("ActionId", provider) );
    mappingId = rs.getLong( pmd.getFieldName("MappingId", provider) );
    levelId = rs.getLong( pmd.getFieldName("LevelId", provider) );
    fieldId = rs.getLong( pmd.getFieldName("FieldId", provider) );
    field = rs.getString( pmd.getFieldName("Field", provider) );
    if (field == null) field = "";
    fieldType = rs.getString( pmd.getFieldName("FieldType", provider) );
    if (fieldType == null) fieldType = "";
    fixedValue = rs.getString( pmd.getFieldName("FixedValue", provider) );
    if (fixedValue == null) fixedValue = "";
    format = rs.getString( pmd.getFieldName("Format", provider) );
    if (format == null) format = "";
    formatOriginal = rs.getString( pmd.getFieldName("FormatOriginal", provider) );
    if (formatOriginal == null) formatOriginal = "";
    xMLPath = rs.getString( pmd.getFieldName("XMLPath", provider) );
    if (xMLPath == null) xMLPath = "";
    columnHead = rs.getString( pmd.getFieldName("ColumnHead", provider) );
    if (columnHead == null) columnHead = "";
    conversion = rs.getString( pmd.getFieldName("Conversion", provider) );
    if (conversion == null) conversion = "";
    translateTableId = rs.getLong( pmd.getFieldName("TranslateTableId", provider) );
    oddField = rs.getBoolean( pmd.getFieldName("OddField", provider) );
    skipZeroBlankField = rs.getBoolean( pmd.getFieldName("SkipZeroBlankField", provider) );
    wrapField = rs.getString( pmd.getFieldName("WrapField", provider) );
    if (wrapField == null) wrapField = "";
    fieldReferenceID = rs.getLong( pmd.getFieldName("FieldReferenceID", provider) );
    referenceCSVColumnId = rs.getLong( pmd.getFieldName("ReferenceCSVColumnId", provider) );
    keyRetrieveAccount = rs.getBoolean( pmd.getFieldName("KeyRetrieveAccount", provider) );
    fieldMasterFile = rs.getString( pmd.getFieldName("FieldMasterFile", provider) );
    if (fieldMasterFile == null) fieldMasterFile = "";
    selected = rs.getBoolean( pmd.getFieldName("Selected", provider) );

    // The old image described the previous values, so it is dropped. Inside a transaction it is
    // rebuilt at once from the new values; updateTransactionImage without force keeps the existing
    // transaction image. Outside a transaction preSet rebuilds it at the next change.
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
    // Built through the key getters, which call assureStorage, so asking for the key of a
    // never-saved object outside construction inserts it first.
    MappingPK key = new MappingPK();

    key.setActionId( getActionId() );
    key.setMappingId( getMappingId() );
    key.setLevelId( getLevelId() );
    key.setFieldId( getFieldId() );
    return key;
  }

  /**
   * Get the value of field actionId.
   **/
  public long getActionId() throws Exception
  {
    // Only the four key getters call assureStorage; the other getters return their field directly
    // and never write.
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
    return field;
  }

  /**
   * Get the value of field fieldType.
   **/
  public String getFieldType() throws Exception
  {
    return fieldType;
  }

  /**
   * Get the value of field fixedValue.
   **/
  public String getFixedValue() throws Exception
  {
    return fixedValue;
  }

  /**
   * Get the value of field format.
   **/
  public String getFormat() throws Exception
  {
    return format;
  }

  /**
   * Get the value of field formatOriginal.
   **/
  public String getFormatOriginal() throws Exception
  {
    return formatOriginal;
  }

  /**
   * Get the value of field xMLPath.
   **/
  public String getXMLPath() throws Exception
  {
    return xMLPath;
  }

  /**
   * Get the value of field columnHead.
   **/
  public String getColumnHead() throws Exception
  {
    return columnHead;
  }

  /**
   * Get the value of field conversion.
   **/
  public String getConversion() throws Exception
  {
    return conversion;
  }

  /**
   * Get the value of field translateTableId.
   **/
  public long getTranslateTableId() throws Exception
  {
    return translateTableId;
  }

  /**
   * Get the value of field oddField.
   **/
  public boolean getOddField() throws Exception
  {
    return oddField;
  }

  /**
   * Get the value of field skipZeroBlankField.
   **/
  public boolean getSkipZeroBlankField() throws Exception
  {
    return skipZeroBlankField;
  }

  /**
   * Get the value of field wrapField.
   **/
  public String getWrapField() throws Exception
  {
    return wrapField;
  }

  /**
   * Get the value of field fieldReferenceID.
   **/
  public long getFieldReferenceID() throws Exception
  {
    return fieldReferenceID;
  }

  /**
   * Get the value of field referenceCSVColumnId.
   **/
  public long getReferenceCSVColumnId() throws Exception
  {
    return referenceCSVColumnId;
  }

  /**
   * Get the value of field keyRetrieveAccount.
   **/
  public boolean getKeyRetrieveAccount() throws Exception
  {
    return keyRetrieveAccount;
  }

  /**
   * Get the value of field fieldMasterFile.
   **/
  public String getFieldMasterFile() throws Exception
  {
    return fieldMasterFile;
  }

  /**
   * Get the value of field selected.
   **/
  public boolean getSelected() throws Exception
  {
    return selected;
  }

  /**
   * The empty last column of the record table.
   */
  public String getDummy() throws Exception
  {
    return "";
  }

  /**
   * Set the value of field actionId interface Mapping
   **/
  public void setActionId( long _actionId ) throws Exception
  {
    // The comparison reads through getActionId, which may insert a never-saved object. An equal
    // value returns before preSet, so the object is not marked dirty.
    if ( _actionId == getActionId() )
    {
      return;
    }
    // preSet must run before the assignment so currentDBImage captures the value the database
    // still holds.
    preSet();
    actionId = _actionId;
    // Saves at once, or only marks the object dirty when set() holds updates or the transaction
    // defers them.
    autoUpdate();
  }

  /**
   * Set the value of field mappingId interface Mapping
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
   * Set the value of field levelId interface Mapping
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
   * Set the value of field fieldId interface Mapping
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
   * Set the value of field field interface Mapping
   **/
  public void setField( String _field ) throws Exception
  {
    // null is stored as "", so text fields are never null; setting null on a field that is already
    // "" changes nothing.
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
   * Set the value of field fieldType interface Mapping
   **/
  public void setFieldType( String _fieldType ) throws Exception
  {
    if ( _fieldType == null )
    {
      _fieldType = "";
    }
    if ( _fieldType.equals(getFieldType()) )
    {
      return;
    }
    preSet();
    fieldType = _fieldType;
    autoUpdate();
  }

  /**
   * Set the value of field fixedValue interface Mapping
   **/
  public void setFixedValue( String _fixedValue ) throws Exception
  {
    if ( _fixedValue == null )
    {
      _fixedValue = "";
    }
    if ( _fixedValue.equals(getFixedValue()) )
    {
      return;
    }
    preSet();
    fixedValue = _fixedValue;
    autoUpdate();
  }

  /**
   * Set the value of field format interface Mapping
   **/
  public void setFormat( String _format ) throws Exception
  {
    if ( _format == null )
    {
      _format = "";
    }
    if ( _format.equals(getFormat()) )
    {
      return;
    }
    preSet();
    format = _format;
    autoUpdate();
  }

  /**
   * Set the value of field formatOriginal interface Mapping
   **/
  public void setFormatOriginal( String _formatOriginal ) throws Exception
  {
    if ( _formatOriginal == null )
    {
      _formatOriginal = "";
    }
    if ( _formatOriginal.equals(getFormatOriginal()) )
    {
      return;
    }
    preSet();
    formatOriginal = _formatOriginal;
    autoUpdate();
  }

  /**
   * Set the value of field xMLPath interface Mapping
   **/
  public void setXMLPath( String _xMLPath ) throws Exception
  {
    if ( _xMLPath == null )
    {
      _xMLPath = "";
    }
    if ( _xMLPath.equals(getXMLPath()) )
    {
      return;
    }
    preSet();
    xMLPath = _xMLPath;
    autoUpdate();
  }

  /**
   * Set the value of field columnHead interface Mapping
   **/
  public void setColumnHead( String _columnHead ) throws Exception
  {
    if ( _columnHead == null )
    {
      _columnHead = "";
    }
    if ( _columnHead.equals(getColumnHead()) )
    {
      return;
    }
    preSet();
    columnHead = _columnHead;
    autoUpdate();
  }

  /**
   * Set the value of field conversion interface Mapping
   **/
  public void setConversion( String _conversion ) throws Exception
  {
    if ( _conversion == null )
    {
      _conversion = "";
    }
    if ( _conversion.equals(getConversion()) )
    {
      return;
    }
    preSet();
    conversion = _conversion;
    autoUpdate();
  }

  /**
   * Set the value of field translateTableId interface Mapping
   **/
  public void setTranslateTableId( long _translateTableId ) throws Exception
  {
    if ( _translateTableId == getTranslateTableId() )
    {
      return;
    }
    preSet();
    translateTableId = _translateTableId;
    autoUpdate();
  }

  /**
   * Set the value of field oddField interface Mapping
   **/
  public void setOddField( boolean _oddField ) throws Exception
  {
    if ( _oddField == getOddField() )
    {
      return;
    }
    preSet();
    oddField = _oddField;
    autoUpdate();
  }

  /**
   * Set the value of field skipZeroBlankField interface Mapping
   **/
  public void setSkipZeroBlankField( boolean _skipZeroBlankField ) throws Exception
  {
    if ( _skipZeroBlankField == getSkipZeroBlankField() )
    {
      return;
    }
    preSet();
    skipZeroBlankField = _skipZeroBlankField;
    autoUpdate();
  }

  /**
   * Set the value of field wrapField interface Mapping
   **/
  public void setWrapField( String _wrapField ) throws Exception
  {
    if ( _wrapField == null )
    {
      _wrapField = "";
    }
    if ( _wrapField.equals(getWrapField()) )
    {
      return;
    }
    preSet();
    wrapField = _wrapField;
    autoUpdate();
  }

  /**
   * Set the value of field fieldReferenceID interface Mapping
   **/
  public void setFieldReferenceID( long _fieldReferenceID ) throws Exception
  {
    if ( _fieldReferenceID == getFieldReferenceID() )
    {
      return;
    }
    preSet();
    fieldReferenceID = _fieldReferenceID;
    autoUpdate();
  }

  /**
   * Set the value of field referenceCSVColumnId interface Mapping
   **/
  public void setReferenceCSVColumnId( long _referenceCSVColumnId ) throws Exception
  {
    if ( _referenceCSVColumnId == getReferenceCSVColumnId() )
    {
      return;
    }
    preSet();
    referenceCSVColumnId = _referenceCSVColumnId;
    autoUpdate();
  }

  /**
   * Set the value of field keyRetrieveAccount interface Mapping
   **/
  public void setKeyRetrieveAccount( boolean _keyRetrieveAccount ) throws Exception
  {
    if ( _keyRetrieveAccount == getKeyRetrieveAccount() )
    {
      return;
    }
    preSet();
    keyRetrieveAccount = _keyRetrieveAccount;
    autoUpdate();
  }

  /**
   * Set the value of field fieldMasterFile interface Mapping
   **/
  public void setFieldMasterFile( String _fieldMasterFile ) throws Exception
  {
    if ( _fieldMasterFile == null )
    {
      _fieldMasterFile = "";
    }
    if ( _fieldMasterFile.equals(getFieldMasterFile()) )
    {
      return;
    }
    preSet();
    fieldMasterFile = _fieldMasterFile;
    autoUpdate();
  }

  /**
   * Set the value of field selected interface Mapping
   **/
  public void setSelected( boolean _selected ) throws Exception
  {
    if ( _selected == getSelected() )
    {
      return;
    }
    preSet();
    selected = _selected;
    autoUpdate();
  }

  /**
   * Resets every column field to 0, "" or false; state flags, images and the relation cache are
   * left as they are.
   */
  private void initializeTheImplementationClass() throws Exception
  {
    actionId = 0;
    mappingId = 0;
    levelId = 0;
    fieldId = 0;
    field = "";
    fieldType = "";
    fixedValue = "";
    format = "";
    formatOriginal = "";
    xMLPath = "";
    columnHead = "";
    conversion = "";
    translateTableId = 0;
    oddField = false;
    skipZeroBlankField = false;
    wrapField = "";
    fieldReferenceID = 0;
    referenceCSVColumnId = 0;
    keyRetrieveAccount = false;
    fieldMasterFile = "";
    selected = false;
  }

  /**
   * Copies the current field values into currentDBImage, creating it on first use, then calls
   * updateTransactionImage. Inside an AtomicDBTransaction that creates the transaction snapshot
   * only if none exists yet. insert and update call this after writing, so the next optimistic
   * UPDATE compares against what was just stored.
   */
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
    currentDBImage.fieldType = fieldType;
    currentDBImage.fixedValue = fixedValue;
    currentDBImage.format = format;
    currentDBImage.formatOriginal = formatOriginal;
    currentDBImage.xMLPath = xMLPath;
    currentDBImage.columnHead = columnHead;
    currentDBImage.conversion = conversion;
    currentDBImage.translateTableId = translateTableId;
    currentDBImage.oddField = oddField;
    currentDBImage.skipZeroBlankField = skipZeroBlankField;
    currentDBImage.wrapField = wrapField;
    currentDBImage.fieldReferenceID = fieldReferenceID;
    currentDBImage.referenceCSVColumnId = referenceCSVColumnId;
    currentDBImage.keyRetrieveAccount = keyRetrieveAccount;
    currentDBImage.fieldMasterFile = fieldMasterFile;
    currentDBImage.selected = selected;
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
    // Checked after underConstruction, so constructors never see this exception.
    if (deleted)
    {
      throw new InvalidStateException( "Mapping is deleted!" );
    }
    dirty = true;

    // deferUpdate() is evaluated first and may register the object with the transaction even while
    // holdUpdate is true.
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
    // Acts only for a never-saved object that is not already deferred. holdUpdate is cleared for
    // the call, so even inside set() the row is inserted before a key is read, and the previous
    // hold is put back afterwards. Example: create(1, 2, 0, 7) leads here to autoUpdate, then
    // save, then insert.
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
    // A second delete does nothing.
    if (deleted)
    {
      return;
    }
    // A never-saved object is only flagged deleted; no SQL runs.
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      // Images are built before the object joins the transaction, so a later rollback can restore
      // the row state. updateDefered is cleared because the delete runs now.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      // The object is stored, so these getters skip saving and read the current key fields.
      MappingPK key = new MappingPK();
      key.setActionId( getActionId() );
      key.setMappingId( getMappingId() );
      key.setLevelId( getLevelId() );
      key.setFieldId( getFieldId() );
      ((MappingManager_Impl)MappingManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
    }
    // Reached only if removeByPrimaryKey returned normally; a RemoveException for a missing row
    // leaves the flag false.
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
    // Pending changes are written by save before the reload. A deleted object makes save throw
    // InvalidStateException, and a never-saved one is inserted first.
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      // getResultSet leaves rs on the matching row, so loadData reads it without next(). A missing
      // row surfaces as FinderException and is reported as DeletedException.
      rs = ((MappingManager_Impl)MappingManager_Impl.getInstance(dbd)).getResultSet((MappingPK)getPrimaryKey());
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
    // Computed from getCacheKey on the first call and kept in the field afterwards; a key text
    // whose hash is 0 is recomputed on every call. Exceptions are rethrown as RuntimeException
    // with only their message.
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
    // Reads the fields, not the getters, so it never triggers a write. DBId 3 with keys 1, 2, 0, 7
    // gives "842299589_3|1|2|0|7", the same text the manager builds for cache lookups.
    return ("842299589_"+ dbd.getDBId() + "|" + actionId + "|" + mappingId + "|" + levelId + "|" + fieldId);
  }

  /**
   * Gets a DataBean object for this persistency
   **/
  public MappingDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  /**
   * Gets a DataBean object for this persistency
   * 
   * @return MappingDataBean
   * @throws java.lang.Exception
   */
  public MappingDataBean getMappingDataBean() throws Exception
  {
    return getDataBean(null);
  }

  /**
   * Fills the given bean, or a new one when null, from the getters; the key getters may insert a
   * never-saved object first.
   */
  private MappingDataBean getDataBean(MappingDataBean bean) throws Exception
  {

    if (bean == null)
    {
      bean = new MappingDataBean();
    }

    bean.setActionId( getActionId() );
    bean.setMappingId( getMappingId() );
    bean.setLevelId( getLevelId() );
    bean.setFieldId( getFieldId() );
    bean.setField( getField() );
    bean.setFieldType( getFieldType() );
    bean.setFixedValue( getFixedValue() );
    bean.setFormat( getFormat() );
    bean.setFormatOriginal( getFormatOriginal() );
    bean.setXMLPath( getXMLPath() );
    bean.setColumnHead( getColumnHead() );
    bean.setConversion( getConversion() );
    bean.setTranslateTableId( getTranslateTableId() );
    bean.setOddField( getOddField() );
    bean.setSkipZeroBlankField( getSkipZeroBlankField() );
    bean.setWrapField( getWrapField() );
    bean.setFieldReferenceID( getFieldReferenceID() );
    bean.setReferenceCSVColumnId( getReferenceCSVColumnId() );
    bean.setKeyRetrieveAccount( getKeyRetrieveAccount() );
    bean.setFieldMasterFile( getFieldMasterFile() );
    bean.setSelected( getSelected() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    // Equal means same four keys, same runtime class and same DBId; other fields are ignored, so
    // two objects keyed 1, 2, 0, 7 in DB 3 are equal even with different formats. Keys are read
    // through getters, which may write, and any exception is rethrown as RuntimeException carrying
    // its message.
    try
    {
      // Null-check
      if ( object == null ) return false;

      // Type check and cast
      if ( ! (object instanceof Mapping_Impl) ) return false;
      Mapping_Impl bo = (Mapping_Impl) object;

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
  public void update(  MappingDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( MappingDataBean bean ) throws Exception
  {
    // One preSet up front validates the transaction and snapshots the image before any field
    // changes.
    preSet();
    boolean pre = holdUpdate;
    try
    {
      // With holdUpdate true each setter only marks the object dirty. The finally block restores
      // the previous hold, so a set() inside an outer hold leaves that hold in place.
      holdUpdate = true;
      // Set attributes
      setActionId( bean.getActionId() );
      setMappingId( bean.getMappingId() );
      setLevelId( bean.getLevelId() );
      setFieldId( bean.getFieldId() );
      setField( bean.getField() );
      setFieldType( bean.getFieldType() );
      setFixedValue( bean.getFixedValue() );
      setFormat( bean.getFormat() );
      setFormatOriginal( bean.getFormatOriginal() );
      setXMLPath( bean.getXMLPath() );
      setColumnHead( bean.getColumnHead() );
      setConversion( bean.getConversion() );
      setTranslateTableId( bean.getTranslateTableId() );
      setOddField( bean.getOddField() );
      setSkipZeroBlankField( bean.getSkipZeroBlankField() );
      setWrapField( bean.getWrapField() );
      setFieldReferenceID( bean.getFieldReferenceID() );
      setReferenceCSVColumnId( bean.getReferenceCSVColumnId() );
      setKeyRetrieveAccount( bean.getKeyRetrieveAccount() );
      setFieldMasterFile( bean.getFieldMasterFile() );
      setSelected( bean.getSelected() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      holdUpdate = pre;
    }
    // One autoUpdate after all assignments writes every change in a single statement, unless an
    // outer hold or a deferral applies.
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
    // Deleted objects throw InvalidStateException with code -1. A never-saved object is inserted,
    // a stored dirty one is updated, and a stored clean one causes no SQL. updateDefered is
    // cleared on every path that does not throw.
    if (deleted)
    {
      throw new InvalidStateException( -1, "Mapping is deleted!" );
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
    // Needs currentDBImage; preSet builds it before the first change to a stored object.
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    if (provider instanceof AtomicDBTransaction)
    {
      // Inside an atomic transaction the statement runs on the connection the transaction keeps
      // for this object.
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }
    DBImage image = currentDBImage;
    // Name under which the prepared statement is kept per connection, so the SQL text is built
    // only once per connection.
    StringBuffer key = new StringBuffer("nl.quarara.emap.db.Mapping.save");

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        // Sets all 21 columns from the fields, but only where all 21 columns still equal the image
        // values, so the row changes only if it matches what this object last saw. Keys are part
        // of SET, so a key change moves the row: setFieldId from 7 to 8 runs SET FieldId = 8 ...
        // WHERE FieldId = 7.
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("ActionId", provider)+" = ? , " +
            pmd.getFieldName("MappingId", provider)+" = ? , " +
            pmd.getFieldName("LevelId", provider)+" = ? , " +
            pmd.getFieldName("FieldId", provider)+" = ? , " +
            pmd.getFieldName("Field", provider)+" = ? , " +
            pmd.getFieldName("FieldType", provider)+" = ? , " +
            pmd.getFieldName("FixedValue", provider)+" = ? , " +
            pmd.getFieldName("Format", provider)+" = ? , " +
            pmd.getFieldName("FormatOriginal", provider)+" = ? , " +
            pmd.getFieldName("XMLPath", provider)+" = ? , " +
            pmd.getFieldName("ColumnHead", provider)+" = ? , " +
            pmd.getFieldName("Conversion", provider)+" = ? , " +
            pmd.getFieldName("TranslateTableId", provider)+" = ? , " +
            pmd.getFieldName("OddField", provider)+" = ? , " +
            pmd.getFieldName("SkipZeroBlankField", provider)+" = ? , " +
            pmd.getFieldName("WrapField", provider)+" = ? , " +
            pmd.getFieldName("FieldReferenceID", provider)+" = ? , " +
            pmd.getFieldName("ReferenceCSVColumnId", provider)+" = ? , " +
            pmd.getFieldName("KeyRetrieveAccount", provider)+" = ? , " +
            pmd.getFieldName("FieldMasterFile", provider)+" = ? , " +
            pmd.getFieldName("Selected", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("ActionId", provider)+" = ?  AND  " +
            pmd.getFieldName("MappingId", provider)+" = ?  AND  " +
            pmd.getFieldName("LevelId", provider)+" = ?  AND  " +
            pmd.getFieldName("FieldId", provider)+" = ?  AND  " +
            pmd.getFieldName("Field", provider)+" = ?  AND  " +
            pmd.getFieldName("FieldType", provider)+" = ?  AND  " +
            pmd.getFieldName("FixedValue", provider)+" = ?  AND  " +
            pmd.getFieldName("Format", provider)+" = ?  AND  " +
            pmd.getFieldName("FormatOriginal", provider)+" = ?  AND  " +
            pmd.getFieldName("XMLPath", provider)+" = ?  AND  " +
            pmd.getFieldName("ColumnHead", provider)+" = ?  AND  " +
            pmd.getFieldName("Conversion", provider)+" = ?  AND  " +
            pmd.getFieldName("TranslateTableId", provider)+" = ?  AND  " +
            pmd.getFieldName("OddField", provider)+" = ?  AND  " +
            pmd.getFieldName("SkipZeroBlankField", provider)+" = ?  AND  " +
            pmd.getFieldName("WrapField", provider)+" = ?  AND  " +
            pmd.getFieldName("FieldReferenceID", provider)+" = ?  AND  " +
            pmd.getFieldName("ReferenceCSVColumnId", provider)+" = ?  AND  " +
            pmd.getFieldName("KeyRetrieveAccount", provider)+" = ?  AND  " +
            pmd.getFieldName("FieldMasterFile", provider)+" = ?  AND  " +
            pmd.getFieldName("Selected", provider)+" = ? "
                            );
      }
      // Positions must follow the SQL text: 1–21 bind the current fields and 22–42 the image, each
      // typed by mapping.getJDBCTypeFor its Java type.
      int parmIndex = 1;
      prep.setObject( parmIndex++, new Long(actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(mappingId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(levelId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(fieldId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, field, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, fieldType, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, fixedValue, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, format, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, formatOriginal, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, xMLPath, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, columnHead, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, conversion, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Long(translateTableId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, Boolean.valueOf(oddField), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(skipZeroBlankField), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, wrapField, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Long(fieldReferenceID), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(referenceCSVColumnId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, Boolean.valueOf(keyRetrieveAccount), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, fieldMasterFile, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(selected), mapping.getJDBCTypeFor("boolean") );

      prep.setObject( parmIndex++, new Long(image.actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(image.mappingId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(image.levelId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(image.fieldId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, image.field, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.fieldType, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.fixedValue, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.format, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.formatOriginal, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.xMLPath, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.columnHead, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.conversion, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Long(image.translateTableId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.oddField), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.skipZeroBlankField), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, image.wrapField, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Long(image.fieldReferenceID), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(image.referenceCSVColumnId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.keyRetrieveAccount), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, image.fieldMasterFile, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.selected), mapping.getJDBCTypeFor("boolean") );
      int n = prep.executeUpdate();
      // Zero rows means the row no longer matches the image. rollback(true) puts fields back from
      // the transaction snapshot, if one exists, before UpdateException is thrown.
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "Mapping modified by other user!", this );
      }
      // The image is refreshed to the values just written, and the object joins the transaction
      // once.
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
      // JSQLException is rethrown without logging; other errors are logged, and the connection is
      // returned in finally either way.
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
    // Runs while stored is still false, so a transaction snapshot created here records stored =
    // false; rolling that transaction back makes the object unsaved again and evicts it from the
    // cache.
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

    // Set before the statement runs; both catch blocks reset it, so it stays true only if the
    // INSERT succeeded.
    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.emap.db.Mapping.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.emap.db.Mapping.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("ActionId", provider)
            +", "+ pmd.getFieldName("MappingId", provider)
            +", "+ pmd.getFieldName("LevelId", provider)
            +", "+ pmd.getFieldName("FieldId", provider)
            +", "+ pmd.getFieldName("Field", provider)
            +", "+ pmd.getFieldName("FieldType", provider)
            +", "+ pmd.getFieldName("FixedValue", provider)
            +", "+ pmd.getFieldName("Format", provider)
            +", "+ pmd.getFieldName("FormatOriginal", provider)
            +", "+ pmd.getFieldName("XMLPath", provider)
            +", "+ pmd.getFieldName("ColumnHead", provider)
            +", "+ pmd.getFieldName("Conversion", provider)
            +", "+ pmd.getFieldName("TranslateTableId", provider)
            +", "+ pmd.getFieldName("OddField", provider)
            +", "+ pmd.getFieldName("SkipZeroBlankField", provider)
            +", "+ pmd.getFieldName("WrapField", provider)
            +", "+ pmd.getFieldName("FieldReferenceID", provider)
            +", "+ pmd.getFieldName("ReferenceCSVColumnId", provider)
            +", "+ pmd.getFieldName("KeyRetrieveAccount", provider)
            +", "+ pmd.getFieldName("FieldMasterFile", provider)
            +", "+ pmd.getFieldName("Selected", provider)
            +") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                                        );
      }
      // Positions 1–21 follow the column list of the INSERT text.
      prep.setObject( 1, new Long(actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 2, new Long(mappingId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 3, new Long(levelId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 4, new Long(fieldId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 5, field, mapping.getJDBCTypeFor("String") );
      prep.setObject( 6, fieldType, mapping.getJDBCTypeFor("String") );
      prep.setObject( 7, fixedValue, mapping.getJDBCTypeFor("String") );
      prep.setObject( 8, format, mapping.getJDBCTypeFor("String") );
      prep.setObject( 9, formatOriginal, mapping.getJDBCTypeFor("String") );
      prep.setObject( 10, xMLPath, mapping.getJDBCTypeFor("String") );
      prep.setObject( 11, columnHead, mapping.getJDBCTypeFor("String") );
      prep.setObject( 12, conversion, mapping.getJDBCTypeFor("String") );
      prep.setObject( 13, new Long(translateTableId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 14, Boolean.valueOf(oddField), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 15, Boolean.valueOf(skipZeroBlankField), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 16, wrapField, mapping.getJDBCTypeFor("String") );
      prep.setObject( 17, new Long(fieldReferenceID), mapping.getJDBCTypeFor("long") );
      prep.setObject( 18, new Long(referenceCSVColumnId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 19, Boolean.valueOf(keyRetrieveAccount), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 20, fieldMasterFile, mapping.getJDBCTypeFor("String") );
      prep.setObject( 21, Boolean.valueOf(selected), mapping.getJDBCTypeFor("boolean") );
      prep.executeUpdate();
      updateDBImage();
      dirty = false;

      // Cached only after the INSERT succeeded, so key lookups through the manager find this
      // instance.
      DBPersistenceManager.cache(this);
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (CreateException e)
    {
      // CreateException is rethrown without logging; other exceptions are logged. Both clear
      // stored first.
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
    // Refuses changes while the provider is an AtomicDBTransaction that has not been started.
    validateProvider();
    // At first set call: make current image
    if (currentDBImage == null && stored )
    {
      // Taken once, and only for stored objects, so the image keeps the database values from
      // before the first change; a never-saved object gets its image in insert.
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
   * Does nothing outside an AtomicDBTransaction. Without forse it fills the snapshot only when
   * none exists; with forse, as commit passes, it overwrites it. currentDBImage must exist because
   * its values are copied.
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
      transactionImage.dbImage.actionId = currentDBImage.actionId;
      transactionImage.dbImage.mappingId = currentDBImage.mappingId;
      transactionImage.dbImage.levelId = currentDBImage.levelId;
      transactionImage.dbImage.fieldId = currentDBImage.fieldId;
      transactionImage.dbImage.field = currentDBImage.field;
      transactionImage.dbImage.fieldType = currentDBImage.fieldType;
      transactionImage.dbImage.fixedValue = currentDBImage.fixedValue;
      transactionImage.dbImage.format = currentDBImage.format;
      transactionImage.dbImage.formatOriginal = currentDBImage.formatOriginal;
      transactionImage.dbImage.xMLPath = currentDBImage.xMLPath;
      transactionImage.dbImage.columnHead = currentDBImage.columnHead;
      transactionImage.dbImage.conversion = currentDBImage.conversion;
      transactionImage.dbImage.translateTableId = currentDBImage.translateTableId;
      transactionImage.dbImage.oddField = currentDBImage.oddField;
      transactionImage.dbImage.skipZeroBlankField = currentDBImage.skipZeroBlankField;
      transactionImage.dbImage.wrapField = currentDBImage.wrapField;
      transactionImage.dbImage.fieldReferenceID = currentDBImage.fieldReferenceID;
      transactionImage.dbImage.referenceCSVColumnId = currentDBImage.referenceCSVColumnId;
      transactionImage.dbImage.keyRetrieveAccount = currentDBImage.keyRetrieveAccount;
      transactionImage.dbImage.fieldMasterFile = currentDBImage.fieldMasterFile;
      transactionImage.dbImage.selected = currentDBImage.selected;
      // The flags are kept with the values so rollback can restore whether the row existed and
      // whether it was deleted.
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
    // The relation cache and the deferral are dropped even when there is no transaction snapshot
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
    // The image goes back to its transaction-start values, so the next optimistic UPDATE compares
    // against them.
    currentDBImage.actionId = transactionImage.dbImage.actionId;
    currentDBImage.mappingId = transactionImage.dbImage.mappingId;
    currentDBImage.levelId = transactionImage.dbImage.levelId;
    currentDBImage.fieldId = transactionImage.dbImage.fieldId;
    currentDBImage.field = transactionImage.dbImage.field;
    currentDBImage.fieldType = transactionImage.dbImage.fieldType;
    currentDBImage.fixedValue = transactionImage.dbImage.fixedValue;
    currentDBImage.format = transactionImage.dbImage.format;
    currentDBImage.formatOriginal = transactionImage.dbImage.formatOriginal;
    currentDBImage.xMLPath = transactionImage.dbImage.xMLPath;
    currentDBImage.columnHead = transactionImage.dbImage.columnHead;
    currentDBImage.conversion = transactionImage.dbImage.conversion;
    currentDBImage.translateTableId = transactionImage.dbImage.translateTableId;
    currentDBImage.oddField = transactionImage.dbImage.oddField;
    currentDBImage.skipZeroBlankField = transactionImage.dbImage.skipZeroBlankField;
    currentDBImage.wrapField = transactionImage.dbImage.wrapField;
    currentDBImage.fieldReferenceID = transactionImage.dbImage.fieldReferenceID;
    currentDBImage.referenceCSVColumnId = transactionImage.dbImage.referenceCSVColumnId;
    currentDBImage.keyRetrieveAccount = transactionImage.dbImage.keyRetrieveAccount;
    currentDBImage.fieldMasterFile = transactionImage.dbImage.fieldMasterFile;
    currentDBImage.selected = transactionImage.dbImage.selected;
    
    // With false only the image and flags are restored and the in-memory field values stay;
    // update() passes true after a failed optimistic write.
    if( includeBOFields )
    {
      actionId = transactionImage.dbImage.actionId;
      mappingId = transactionImage.dbImage.mappingId;
      levelId = transactionImage.dbImage.levelId;
      fieldId = transactionImage.dbImage.fieldId;
      field = transactionImage.dbImage.field;
      fieldType = transactionImage.dbImage.fieldType;
      fixedValue = transactionImage.dbImage.fixedValue;
      format = transactionImage.dbImage.format;
      formatOriginal = transactionImage.dbImage.formatOriginal;
      xMLPath = transactionImage.dbImage.xMLPath;
      columnHead = transactionImage.dbImage.columnHead;
      conversion = transactionImage.dbImage.conversion;
      translateTableId = transactionImage.dbImage.translateTableId;
      oddField = transactionImage.dbImage.oddField;
      skipZeroBlankField = transactionImage.dbImage.skipZeroBlankField;
      wrapField = transactionImage.dbImage.wrapField;
      fieldReferenceID = transactionImage.dbImage.fieldReferenceID;
      referenceCSVColumnId = transactionImage.dbImage.referenceCSVColumnId;
      keyRetrieveAccount = transactionImage.dbImage.keyRetrieveAccount;
      fieldMasterFile = transactionImage.dbImage.fieldMasterFile;
      selected = transactionImage.dbImage.selected;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An object that did not exist at transaction start, because it was inserted within the
    // transaction, is evicted from the cache.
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
    // Deleted objects leave the cache. Otherwise the snapshot is forced to the current image,
    // which becomes the baseline for later rollbacks, since the snapshot is not discarded here.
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
    // Registers with the transaction only once per deferral; save, rollback, commit and delete
    // clear the flag.
    if (!updateDefered)
    {
      ConnectionProvider provider = getConnectionProvider();
      // Outside an AtomicDBTransaction nothing is deferred, so the caller saves at once.
      if (provider instanceof AtomicDBTransaction)
      {
        ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
        updateDefered = true;
      }
    }
    return updateDefered;
  }

  /* Related Objects: Condition */
  private Query getConditionQuery(Query query) throws Exception
  {
    // Filters on the first three keys; with actionId 1, mappingId 2, levelId 0 and a caller filter
    // "a=1 OR b=2" the result is "actionId=1 AND mappingId=2 AND levelId=0 AND (a=1 OR b=2)". A
    // caller ordering replaces the default "sequence".
    String filter = "actionId=" + getActionId() + " AND " + "mappingId=" + getMappingId() + " AND " + "levelId=" + getLevelId();
    String ordering = "sequence";
    // A query that is not a QueryImplementation adds neither filter nor ordering, but its maximum
    // is still copied below.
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

  public Collection getConditionCollection(Query query) throws Exception
  {
    // Runs through the condition manager for this DBData; the result is not stored in
    // relationalCache here.
    return ConditionManager_Impl.getInstance(dbd).getCollection(getConditionQuery(query));
  }

  /* Related Objects: LevelBreak */
  private Query getLevelBreakQuery(Query query) throws Exception
  {
    // Same construction as getConditionQuery, but all four keys are in the filter and the default
    // ordering is "field".
    String filter = "actionId=" + getActionId() + " AND " + "mappingId=" + getMappingId() + " AND " + "levelId=" + getLevelId() + " AND " + "fieldId=" + getFieldId();
    String ordering = "field";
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

  public Collection getLevelBreakCollection(Query query) throws Exception
  {
    return LevelBreakManager_Impl.getInstance(dbd).getCollection(getLevelBreakQuery(query));
  }

  // ================================================================
  // Relational cache functions
  // ================================================================

  /**
   * Is relation already cached?
   **/
  protected boolean isCachedRelation( String relation )
  {
    // containsKey counts a relation stored with a null value as cached.
    return relationalCache==null ? false : relationalCache.containsKey( relation );
  }

  /** Adds a relation to cache
   **/
  public Object addCachedRelationObject( String relation, Object object )
  {
    // When relation caching is off the object is returned without being stored. Lists are fixated
    // before storing, and a later call for the same relation replaces the entry.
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
      // A cached object that has since been deleted is reported as absent.
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }

    // If Object is a set -> clean list from deleted objects
    if ( o instanceof ArrayListImpl )
    {
      // Filters a base copy of the list, and every element must be a BusinessObject_Impl for the
      // cast to succeed. x-- after a removal rechecks the element that moved into the freed index:
      // for [A, B deleted, C], removing B at index 1 sets x to 0, then 1, which now holds C.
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
    // Removes only the named relation; the rest of the cache stays.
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
    private String fieldType;
    private String fixedValue;
    private String format;
    private String formatOriginal;
    private String xMLPath;
    private String columnHead;
    private String conversion;
    private long translateTableId;
    private boolean oddField;
    private boolean skipZeroBlankField;
    private String wrapField;
    private long fieldReferenceID;
    private long referenceCSVColumnId;
    private boolean keyRetrieveAccount;
    private String fieldMasterFile;
    private boolean selected;
  }

  /**
   * State at transaction start: a copy of currentDBImage plus the stored and deleted flags.
   * rollback restores from it, and commit overwrites it with the current image.
   */
  private final static class TransactionImage implements Serializable
  {
    // Fields
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
