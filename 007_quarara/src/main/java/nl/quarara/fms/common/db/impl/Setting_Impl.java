/*
 * Maps one row of a settings table to a Java object and writes changes back through prepared
 * INSERT and UPDATE statements. Each setter turns null into an empty string and skips unchanged
 * values. Otherwise it calls preSet before the assignment and autoUpdate after it, and that pair
 * decides whether save runs now, is held back for a batch, or is left to a database transaction.
 * Two snapshots of the column values drive concurrency and undo. currentDBImage holds the values
 * last read from or written to the database, and its key is the WHERE value of every UPDATE.
 * transactionImage holds the state when the object joined the current transaction; rollback
 * restores it and commit replaces it. A per-object map caches related objects and drops any that
 * were deleted meanwhile.
 */
package nl.quarara.fms.common.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingDataBean;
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
 * Implementation of Setting: one row of table FMSSET, written through as soon as a value changes.
 */
public class Setting_Impl implements
    Setting,
    BusinessObject_Impl,
    DBTransactionListener
{

  private static final String APPLICATION = "fms";    // The DBData Application identifier  

  /**
   * Supplies the table name and the column name for each logical field name, resolved per
   * connection provider; every SQL string and every ResultSet read in this class goes through it.
   */
  private static final PersistenceMetaData pmd = PersistenceMetaDataSetting.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  /**
   * Read once per class load; when false, addCachedRelationObject hands objects back without
   * storing them.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  /**
   * Read once per class load; when false, deferUpdate always answers false and every change is
   * saved at once unless holdUpdate is set.
   */
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  /**
   * True once this object has been handed to the active transaction for a later save; it blocks
   * assureStorage from saving early and is cleared by save, rollback and commit.
   */
  protected boolean updateDefered;
  /**
   * While true, autoUpdate marks the object dirty but does not save; set keeps it true across its
   * many setter calls so that only one statement is run.
   */
  protected boolean holdUpdate;
  /**
   * True when fields differ from what was last written; save only runs an UPDATE for a stored
   * object when this is set.
   */
  protected boolean dirty;
  /**
   * True once a row exists for this object; decides between INSERT and UPDATE in save, and delete
   * only touches the database when it is set.
   */
  protected boolean stored;
  protected boolean deleted;
  /**
   * While true, preSet and autoUpdate return at once, so constructors can fill fields through the
   * setters without touching the database.
   */
  protected boolean underConstruction;
  /**
   * True once this object is registered as a listener on the current AtomicDBTransaction; it
   * prevents registering twice and is reset by commit and rollback.
   */
  protected boolean participatingInTransaction;
  /**
   * Lazily computed hash; zero means not yet computed.
   */
  protected int hashCode;

  /**
   * Related objects keyed by relation name; it is transient, so a deserialized object starts
   * without it, and refreshData and rollback empty it.
   */
  protected transient HashMap relationalCache;
  /**
   * Baseline taken when the object first enters a transaction; stays null outside
   * AtomicDBTransaction providers, and rollback returns early while it is null.
   */
  private TransactionImage transactionImage;
  /**
   * Values as last read from or written to the database; update uses its administration in the
   * WHERE clause, so a changed primary key still finds the old row.
   */
  private DBImage currentDBImage;

  /**
   * Selects the database; both the connection provider and the cache key are derived from it.
   */
  protected DBData dbd;

  // Fields

  protected String administration;
  protected int liabilityNumber;
  protected int orderFormNumber;
  protected String addOrderFormNumber;
  protected String useVAT;
  protected String useBookingsCombination;
  protected String creditorNumberMandatory;
  protected String useDescriptionFromLiability;
  protected String gebruikOrderBevestiging;
  protected String overnemenKenmerk;
  protected String autoProcess;
  protected String adresTypeAflevering;
  protected long defaultQuantity;
  protected String pathPDFOrderForm;
  protected String pathCustomOrderForm;
  protected String columnCode01;
  protected String columnCode02;
  protected String columnCode03;
  protected String columnCode04;
  protected String columnCode05;
  protected String columnCode06;
  protected String columnCode07;
  protected String columnCode08;
  protected String dimension1Description;
  protected String dimension2Description;
  protected String dimension3Description;
  protected String dimension4Description;
  protected String dimension5Description;
  protected String dimension1Dvi;
  protected String dimension2Dvi;
  protected String dimension3Dvi;
  protected String dimension4Dvi;
  protected String dimension5Dvi;
  protected String settingsReserve1;

  /**
   * Uses the default DBData registered for the APPLICATION identifier.
   */
  protected Setting_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Leaves every field at its default, unstored; nothing is written until a save or a read of the
   * primary key.
   */
  protected Setting_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  /**
   * underConstruction makes setAdministration only assign the field; the finally resets the flag
   * even if the setter throws, so later setters behave normally.
   */
  protected Setting_Impl(
    DBData _dbd,
    String _administration
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      underConstruction = true;

      setAdministration( _administration );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  /**
   * Copies every field of the bean through its setter while underConstruction is set, so no SQL
   * runs; the object stays unstored until saved.
   */
  protected Setting_Impl(
    DBData _dbd,
    SettingDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // Compares the exact class name, so a subclass of SettingDataBean is rejected as well.
    if ( !bean.getClass().getName().equals( "nl.quarara.fms.common.db.SettingDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate Setting with " + bean.getClass().getName() + "!! Use nl.quarara.fms.common.db.SettingDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    // Runs after the class check, so a rejected bean leaves the fields untouched; defaults are set
    // before copying.
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setAdministration(bean.getAdministration());
      setLiabilityNumber(bean.getLiabilityNumber());
      setOrderFormNumber(bean.getOrderFormNumber());
      setAddOrderFormNumber(bean.getAddOrderFormNumber());
      setUseVAT(bean.getUseVAT());
      setUseBookingsCombination(bean.getUseBookingsCombination());
      setCreditorNumberMandatory(bean.getCreditorNumberMandatory());
      setUseDescriptionFromLiability(bean.getUseDescriptionFromLiability());
      setGebruikOrderBevestiging(bean.getGebruikOrderBevestiging());
      setOvernemenKenmerk(bean.getOvernemenKenmerk());
      setAutoProcess(bean.getAutoProcess());
      setAdresTypeAflevering(bean.getAdresTypeAflevering());
      setDefaultQuantity(bean.getDefaultQuantity());
      setPathPDFOrderForm(bean.getPathPDFOrderForm());
      setPathCustomOrderForm(bean.getPathCustomOrderForm());
      setColumnCode01(bean.getColumnCode01());
      setColumnCode02(bean.getColumnCode02());
      setColumnCode03(bean.getColumnCode03());
      setColumnCode04(bean.getColumnCode04());
      setColumnCode05(bean.getColumnCode05());
      setColumnCode06(bean.getColumnCode06());
      setColumnCode07(bean.getColumnCode07());
      setColumnCode08(bean.getColumnCode08());
      setDimension1Description(bean.getDimension1Description());
      setDimension2Description(bean.getDimension2Description());
      setDimension3Description(bean.getDimension3Description());
      setDimension4Description(bean.getDimension4Description());
      setDimension5Description(bean.getDimension5Description());
      setDimension1Dvi(bean.getDimension1Dvi());
      setDimension2Dvi(bean.getDimension2Dvi());
      setDimension3Dvi(bean.getDimension3Dvi());
      setDimension4Dvi(bean.getDimension4Dvi());
      setDimension5Dvi(bean.getDimension5Dvi());
      setSettingsReserve1(bean.getSettingsReserve1());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public Setting_Impl(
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
    // Resets every field first, so a column read that fails partway leaves defaults rather than a
    // mix of old values.
    initializeTheImplementationClass();  // Initialize all fields with defaults
    ConnectionProvider provider = getConnectionProvider();
    administration = rs.getString( pmd.getFieldName("Administration", provider) );
    liabilityNumber = rs.getInt( pmd.getFieldName("LiabilityNumber", provider) );
    orderFormNumber = rs.getInt( pmd.getFieldName("OrderFormNumber", provider) );
    addOrderFormNumber = rs.getString( pmd.getFieldName("AddOrderFormNumber", provider) );
    useVAT = rs.getString( pmd.getFieldName("UseVAT", provider) );
    useBookingsCombination = rs.getString( pmd.getFieldName("UseBookingsCombination", provider) );
    creditorNumberMandatory = rs.getString( pmd.getFieldName("CreditorNumberMandatory", provider) );
    useDescriptionFromLiability = rs.getString( pmd.getFieldName("UseDescriptionFromLiability", provider) );
    gebruikOrderBevestiging = rs.getString( pmd.getFieldName("GebruikOrderBevestiging", provider) );
    overnemenKenmerk = rs.getString( pmd.getFieldName("OvernemenKenmerk", provider) );
    autoProcess = rs.getString( pmd.getFieldName("AutoProcess", provider) );
    adresTypeAflevering = rs.getString( pmd.getFieldName("AdresTypeAflevering", provider) );
    defaultQuantity = rs.getLong( pmd.getFieldName("DefaultQuantity", provider) );
    pathPDFOrderForm = rs.getString( pmd.getFieldName("PathPDFOrderForm", provider) );
    pathCustomOrderForm = rs.getString( pmd.getFieldName("PathCustomOrderForm", provider) );
    columnCode01 = rs.getString( pmd.getFieldName("ColumnCode01", provider) );
    columnCode02 = rs.getString( pmd.getFieldName("ColumnCode02", provider) );
    columnCode03 = rs.getString( pmd.getFieldName("ColumnCode03", provider) );
    columnCode04 = rs.getString( pmd.getFieldName("ColumnCode04", provider) );
    columnCode05 = rs.getString( pmd.getFieldName("ColumnCode05", provider) );
    columnCode06 = rs.getString( pmd.getFieldName("ColumnCode06", provider) );
    columnCode07 = rs.getString( pmd.getFieldName("ColumnCode07", provider) );
    columnCode08 = rs.getString( pmd.getFieldName("ColumnCode08", provider) );
    dimension1Description = rs.getString( pmd.getFieldName("Dimension1Description", provider) );
    dimension2Description = rs.getString( pmd.getFieldName("Dimension2Description", provider) );
    dimension3Description = rs.getString( pmd.getFieldName("Dimension3Description", provider) );
    dimension4Description = rs.getString( pmd.getFieldName("Dimension4Description", provider) );
    dimension5Description = rs.getString( pmd.getFieldName("Dimension5Description", provider) );
    dimension1Dvi = rs.getString( pmd.getFieldName("Dimension1Dvi", provider) );
    dimension2Dvi = rs.getString( pmd.getFieldName("Dimension2Dvi", provider) );
    dimension3Dvi = rs.getString( pmd.getFieldName("Dimension3Dvi", provider) );
    dimension4Dvi = rs.getString( pmd.getFieldName("Dimension4Dvi", provider) );
    dimension5Dvi = rs.getString( pmd.getFieldName("Dimension5Dvi", provider) );
    settingsReserve1 = rs.getString( pmd.getFieldName("SettingsReserve1", provider) );

    // Discarding the image makes the next preSet or updateDBImage rebuild it from the freshly read
    // fields.
    currentDBImage = null; // Invalidate current image
    // Rebuilds the DB image when a transaction baseline exists; updateTransactionImage then leaves
    // that baseline alone because it is not null and not forced.
    if (transactionImage != null)
      updateDBImage();
  }

  protected ConnectionProvider getConnectionProvider() throws Exception
  {
  	return DBPersistenceManager.getConnectionProvider(dbd);
  }

  /**
   * Reading the key goes through getAdministration and therefore through assureStorage, which can
   * store an unsaved object.
   */
  public Object getPrimaryKey() throws Exception
  {
    return getAdministration();
  }

  /**
   * Get the value of field administration.
   **/
  public String getAdministration() throws Exception
  {
    assureStorage();
    return administration;
  }

  /**
   * Get the value of field liabilityNumber.
   **/
  public int getLiabilityNumber() throws Exception
  {
    return liabilityNumber;
  }

  /**
   * Get the value of field orderFormNumber.
   **/
  public int getOrderFormNumber() throws Exception
  {
    return orderFormNumber;
  }

  /**
   * Get the value of field addOrderFormNumber.
   **/
  public String getAddOrderFormNumber() throws Exception
  {
    return addOrderFormNumber;
  }

  /**
   * Get the value of field useVAT.
   **/
  public String getUseVAT() throws Exception
  {
    return useVAT;
  }

  /**
   * Get the value of field useBookingsCombination.
   **/
  public String getUseBookingsCombination() throws Exception
  {
    return useBookingsCombination;
  }

  /**
   * Get the value of field creditorNumberMandatory.
   **/
  public String getCreditorNumberMandatory() throws Exception
  {
    return creditorNumberMandatory;
  }

  /**
   * Get the value of field useDescriptionFromLiability.
   **/
  public String getUseDescriptionFromLiability() throws Exception
  {
    return useDescriptionFromLiability;
  }

  /**
   * Get the value of field gebruikOrderBevestiging.
   **/
  public String getGebruikOrderBevestiging() throws Exception
  {
    return gebruikOrderBevestiging;
  }

  /**
   * Get the value of field overnemenKenmerk.
   **/
  public String getOvernemenKenmerk() throws Exception
  {
    return overnemenKenmerk;
  }

  /**
   * Get the value of field autoProcess.
   **/
  public String getAutoProcess() throws Exception
  {
    return autoProcess;
  }

  /**
   * Get the value of field adresTypeAflevering.
   **/
  public String getAdresTypeAflevering() throws Exception
  {
    return adresTypeAflevering;
  }

  /**
   * Get the value of field defaultQuantity.
   **/
  public long getDefaultQuantity() throws Exception
  {
    return defaultQuantity;
  }

  /**
   * Get the value of field pathPDFOrderForm.
   **/
  public String getPathPDFOrderForm() throws Exception
  {
    return pathPDFOrderForm;
  }

  /**
   * Get the value of field pathCustomOrderForm.
   **/
  public String getPathCustomOrderForm() throws Exception
  {
    return pathCustomOrderForm;
  }

  /**
   * Get the value of field columnCode01.
   **/
  public String getColumnCode01() throws Exception
  {
    return columnCode01;
  }

  /**
   * Get the value of field columnCode02.
   **/
  public String getColumnCode02() throws Exception
  {
    return columnCode02;
  }

  /**
   * Get the value of field columnCode03.
   **/
  public String getColumnCode03() throws Exception
  {
    return columnCode03;
  }

  /**
   * Get the value of field columnCode04.
   **/
  public String getColumnCode04() throws Exception
  {
    return columnCode04;
  }

  /**
   * Get the value of field columnCode05.
   **/
  public String getColumnCode05() throws Exception
  {
    return columnCode05;
  }

  /**
   * Get the value of field columnCode06.
   **/
  public String getColumnCode06() throws Exception
  {
    return columnCode06;
  }

  /**
   * Get the value of field columnCode07.
   **/
  public String getColumnCode07() throws Exception
  {
    return columnCode07;
  }

  /**
   * Get the value of field columnCode08.
   **/
  public String getColumnCode08() throws Exception
  {
    return columnCode08;
  }

  /**
   * Get the value of field dimension1Description.
   **/
  public String getDimension1Description() throws Exception
  {
    return dimension1Description;
  }

  /**
   * Get the value of field dimension2Description.
   **/
  public String getDimension2Description() throws Exception
  {
    return dimension2Description;
  }

  /**
   * Get the value of field dimension3Description.
   **/
  public String getDimension3Description() throws Exception
  {
    return dimension3Description;
  }

  /**
   * Get the value of field dimension4Description.
   **/
  public String getDimension4Description() throws Exception
  {
    return dimension4Description;
  }

  /**
   * Get the value of field dimension5Description.
   **/
  public String getDimension5Description() throws Exception
  {
    return dimension5Description;
  }

  /**
   * Get the value of field dimension1Dvi.
   **/
  public String getDimension1Dvi() throws Exception
  {
    return dimension1Dvi;
  }

  /**
   * Get the value of field dimension2Dvi.
   **/
  public String getDimension2Dvi() throws Exception
  {
    return dimension2Dvi;
  }

  /**
   * Get the value of field dimension3Dvi.
   **/
  public String getDimension3Dvi() throws Exception
  {
    return dimension3Dvi;
  }

  /**
   * Get the value of field dimension4Dvi.
   **/
  public String getDimension4Dvi() throws Exception
  {
    return dimension4Dvi;
  }

  /**
   * Get the value of field dimension5Dvi.
   **/
  public String getDimension5Dvi() throws Exception
  {
    return dimension5Dvi;
  }

  /**
   * Get the value of field settingsReserve1.
   **/
  public String getSettingsReserve1() throws Exception
  {
    return settingsReserve1;
  }

  /**
   * Set the value of field administration
   **/
  public void setAdministration( String _administration ) throws Exception
  {
    // Empty string replaces null so the equals call below cannot fail and the column never
    // receives null from this setter.
    if ( _administration == null )
    {
      _administration = "";
    }
    // getAdministration runs assureStorage, so comparing an unstored object's key may insert it
    // before the new key is assigned.
    if ( _administration.equals(getAdministration()) )
    {
      return;
    }
    // preSet must run before the assignment: on a stored object it snapshots the old key into
    // currentDBImage, which update then uses to find the row.
    preSet();
    administration = _administration;
    autoUpdate();
  }

  /**
   * Set the value of field liabilityNumber
   **/
  public void setLiabilityNumber( int _liabilityNumber ) throws Exception
  {
    // Primitive values compare with ==, so setting the current value costs no statement; for
    // example, setting 5 when the field is already 5 returns here.
    if ( _liabilityNumber == getLiabilityNumber() )
    {
      return;
    }
    preSet();
    liabilityNumber = _liabilityNumber;
    autoUpdate();
  }

  /**
   * Set the value of field orderFormNumber
   **/
  public void setOrderFormNumber( int _orderFormNumber ) throws Exception
  {
    if ( _orderFormNumber == getOrderFormNumber() )
    {
      return;
    }
    preSet();
    orderFormNumber = _orderFormNumber;
    autoUpdate();
  }

  /**
   * Set the value of field addOrderFormNumber
   **/
  public void setAddOrderFormNumber( String _addOrderFormNumber ) throws Exception
  {
    if ( _addOrderFormNumber == null )
    {
      _addOrderFormNumber = "";
    }
    if ( _addOrderFormNumber.equals(getAddOrderFormNumber()) )
    {
      return;
    }
    preSet();
    addOrderFormNumber = _addOrderFormNumber;
    autoUpdate();
  }

  /**
   * Set the value of field useVAT
   **/
  public void setUseVAT( String _useVAT ) throws Exception
  {
    if ( _useVAT == null )
    {
      _useVAT = "";
    }
    if ( _useVAT.equals(getUseVAT()) )
    {
      return;
    }
    preSet();
    useVAT = _useVAT;
    autoUpdate();
  }

  /**
   * Set the value of field useBookingsCombination
   **/
  public void setUseBookingsCombination( String _useBookingsCombination ) throws Exception
  {
    if ( _useBookingsCombination == null )
    {
      _useBookingsCombination = "";
    }
    if ( _useBookingsCombination.equals(getUseBookingsCombination()) )
    {
      return;
    }
    preSet();
    useBookingsCombination = _useBookingsCombination;
    autoUpdate();
  }

  /**
   * Set the value of field creditorNumberMandatory
   **/
  public void setCreditorNumberMandatory( String _creditorNumberMandatory ) throws Exception
  {
    if ( _creditorNumberMandatory == null )
    {
      _creditorNumberMandatory = "";
    }
    if ( _creditorNumberMandatory.equals(getCreditorNumberMandatory()) )
    {
      return;
    }
    preSet();
    creditorNumberMandatory = _creditorNumberMandatory;
    autoUpdate();
  }

  /**
   * Set the value of field useDescriptionFromLiability
   **/
  public void setUseDescriptionFromLiability( String _useDescriptionFromLiability ) throws Exception
  {
    if ( _useDescriptionFromLiability == null )
    {
      _useDescriptionFromLiability = "";
    }
    if ( _useDescriptionFromLiability.equals(getUseDescriptionFromLiability()) )
    {
      return;
    }
    preSet();
    useDescriptionFromLiability = _useDescriptionFromLiability;
    autoUpdate();
  }

  /**
   * Set the value of field gebruikOrderBevestiging
   **/
  public void setGebruikOrderBevestiging( String _gebruikOrderBevestiging ) throws Exception
  {
    if ( _gebruikOrderBevestiging == null )
    {
      _gebruikOrderBevestiging = "";
    }
    if ( _gebruikOrderBevestiging.equals(getGebruikOrderBevestiging()) )
    {
      return;
    }
    preSet();
    gebruikOrderBevestiging = _gebruikOrderBevestiging;
    autoUpdate();
  }

  /**
   * Set the value of field overnemenKenmerk
   **/
  public void setOvernemenKenmerk( String _overnemenKenmerk ) throws Exception
  {
    if ( _overnemenKenmerk == null )
    {
      _overnemenKenmerk = "";
    }
    if ( _overnemenKenmerk.equals(getOvernemenKenmerk()) )
    {
      return;
    }
    preSet();
    overnemenKenmerk = _overnemenKenmerk;
    autoUpdate();
  }

  /**
   * Set the value of field autoProcess
   **/
  public void setAutoProcess( String _autoProcess ) throws Exception
  {
    if ( _autoProcess == null )
    {
      _autoProcess = "";
    }
    if ( _autoProcess.equals(getAutoProcess()) )
    {
      return;
    }
    preSet();
    autoProcess = _autoProcess;
    autoUpdate();
  }

  /**
   * Set the value of field adresTypeAflevering
   **/
  public void setAdresTypeAflevering( String _adresTypeAflevering ) throws Exception
  {
    if ( _adresTypeAflevering == null )
    {
      _adresTypeAflevering = "";
    }
    if ( _adresTypeAflevering.equals(getAdresTypeAflevering()) )
    {
      return;
    }
    preSet();
    adresTypeAflevering = _adresTypeAflevering;
    autoUpdate();
  }

  /**
   * Set the value of field defaultQuantity
   **/
  public void setDefaultQuantity( long _defaultQuantity ) throws Exception
  {
    if ( _defaultQuantity == getDefaultQuantity() )
    {
      return;
    }
    preSet();
    defaultQuantity = _defaultQuantity;
    autoUpdate();
  }

  /**
   * Set the value of field pathPDFOrderForm
   **/
  public void setPathPDFOrderForm( String _pathPDFOrderForm ) throws Exception
  {
    if ( _pathPDFOrderForm == null )
    {
      _pathPDFOrderForm = "";
    }
    if ( _pathPDFOrderForm.equals(getPathPDFOrderForm()) )
    {
      return;
    }
    preSet();
    pathPDFOrderForm = _pathPDFOrderForm;
    autoUpdate();
  }

  /**
   * Set the value of field pathCustomOrderForm
   **/
  public void setPathCustomOrderForm( String _pathCustomOrderForm ) throws Exception
  {
    if ( _pathCustomOrderForm == null )
    {
      _pathCustomOrderForm = "";
    }
    if ( _pathCustomOrderForm.equals(getPathCustomOrderForm()) )
    {
      return;
    }
    preSet();
    pathCustomOrderForm = _pathCustomOrderForm;
    autoUpdate();
  }

  /**
   * Set the value of field columnCode01
   **/
  public void setColumnCode01( String _columnCode01 ) throws Exception
  {
    if ( _columnCode01 == null )
    {
      _columnCode01 = "";
    }
    if ( _columnCode01.equals(getColumnCode01()) )
    {
      return;
    }
    preSet();
    columnCode01 = _columnCode01;
    autoUpdate();
  }

  /**
   * Set the value of field columnCode02
   **/
  public void setColumnCode02( String _columnCode02 ) throws Exception
  {
    if ( _columnCode02 == null )
    {
      _columnCode02 = "";
    }
    if ( _columnCode02.equals(getColumnCode02()) )
    {
      return;
    }
    preSet();
    columnCode02 = _columnCode02;
    autoUpdate();
  }

  /**
   * Set the value of field columnCode03
   **/
  public void setColumnCode03( String _columnCode03 ) throws Exception
  {
    if ( _columnCode03 == null )
    {
      _columnCode03 = "";
    }
    if ( _columnCode03.equals(getColumnCode03()) )
    {
      return;
    }
    preSet();
    columnCode03 = _columnCode03;
    autoUpdate();
  }

  /**
   * Set the value of field columnCode04
   **/
  public void setColumnCode04( String _columnCode04 ) throws Exception
  {
    if ( _columnCode04 == null )
    {
      _columnCode04 = "";
    }
    if ( _columnCode04.equals(getColumnCode04()) )
    {
      return;
    }
    preSet();
    columnCode04 = _columnCode04;
    autoUpdate();
  }

  /**
   * Set the value of field columnCode05
   **/
  public void setColumnCode05( String _columnCode05 ) throws Exception
  {
    if ( _columnCode05 == null )
    {
      _columnCode05 = "";
    }
    if ( _columnCode05.equals(getColumnCode05()) )
    {
      return;
    }
    preSet();
    columnCode05 = _columnCode05;
    autoUpdate();
  }

  /**
   * Set the value of field columnCode06
   **/
  public void setColumnCode06( String _columnCode06 ) throws Exception
  {
    if ( _columnCode06 == null )
    {
      _columnCode06 = "";
    }
    if ( _columnCode06.equals(getColumnCode06()) )
    {
      return;
    }
    preSet();
    columnCode06 = _columnCode06;
    autoUpdate();
  }

  /**
   * Set the value of field columnCode07
   **/
  public void setColumnCode07( String _columnCode07 ) throws Exception
  {
    if ( _columnCode07 == null )
    {
      _columnCode07 = "";
    }
    if ( _columnCode07.equals(getColumnCode07()) )
    {
      return;
    }
    preSet();
    columnCode07 = _columnCode07;
    autoUpdate();
  }

  /**
   * Set the value of field columnCode08
   **/
  public void setColumnCode08( String _columnCode08 ) throws Exception
  {
    if ( _columnCode08 == null )
    {
      _columnCode08 = "";
    }
    if ( _columnCode08.equals(getColumnCode08()) )
    {
      return;
    }
    preSet();
    columnCode08 = _columnCode08;
    autoUpdate();
  }

  /**
   * Set the value of field dimension1Description
   **/
  public void setDimension1Description( String _dimension1Description ) throws Exception
  {
    if ( _dimension1Description == null )
    {
      _dimension1Description = "";
    }
    if ( _dimension1Description.equals(getDimension1Description()) )
    {
      return;
    }
    preSet();
    dimension1Description = _dimension1Description;
    autoUpdate();
  }

  /**
   * Set the value of field dimension2Description
   **/
  public void setDimension2Description( String _dimension2Description ) throws Exception
  {
    if ( _dimension2Description == null )
    {
      _dimension2Description = "";
    }
    if ( _dimension2Description.equals(getDimension2Description()) )
    {
      return;
    }
    preSet();
    dimension2Description = _dimension2Description;
    autoUpdate();
  }

  /**
   * Set the value of field dimension3Description
   **/
  public void setDimension3Description( String _dimension3Description ) throws Exception
  {
    if ( _dimension3Description == null )
    {
      _dimension3Description = "";
    }
    if ( _dimension3Description.equals(getDimension3Description()) )
    {
      return;
    }
    preSet();
    dimension3Description = _dimension3Description;
    autoUpdate();
  }

  /**
   * Set the value of field dimension4Description
   **/
  public void setDimension4Description( String _dimension4Description ) throws Exception
  {
    if ( _dimension4Description == null )
    {
      _dimension4Description = "";
    }
    if ( _dimension4Description.equals(getDimension4Description()) )
    {
      return;
    }
    preSet();
    dimension4Description = _dimension4Description;
    autoUpdate();
  }

  /**
   * Set the value of field dimension5Description
   **/
  public void setDimension5Description( String _dimension5Description ) throws Exception
  {
    if ( _dimension5Description == null )
    {
      _dimension5Description = "";
    }
    if ( _dimension5Description.equals(getDimension5Description()) )
    {
      return;
    }
    preSet();
    dimension5Description = _dimension5Description;
    autoUpdate();
  }

  /**
   * Set the value of field dimension1Dvi
   **/
  public void setDimension1Dvi( String _dimension1Dvi ) throws Exception
  {
    if ( _dimension1Dvi == null )
    {
      _dimension1Dvi = "";
    }
    if ( _dimension1Dvi.equals(getDimension1Dvi()) )
    {
      return;
    }
    preSet();
    dimension1Dvi = _dimension1Dvi;
    autoUpdate();
  }

  /**
   * Set the value of field dimension2Dvi
   **/
  public void setDimension2Dvi( String _dimension2Dvi ) throws Exception
  {
    if ( _dimension2Dvi == null )
    {
      _dimension2Dvi = "";
    }
    if ( _dimension2Dvi.equals(getDimension2Dvi()) )
    {
      return;
    }
    preSet();
    dimension2Dvi = _dimension2Dvi;
    autoUpdate();
  }

  /**
   * Set the value of field dimension3Dvi
   **/
  public void setDimension3Dvi( String _dimension3Dvi ) throws Exception
  {
    if ( _dimension3Dvi == null )
    {
      _dimension3Dvi = "";
    }
    if ( _dimension3Dvi.equals(getDimension3Dvi()) )
    {
      return;
    }
    preSet();
    dimension3Dvi = _dimension3Dvi;
    autoUpdate();
  }

  /**
   * Set the value of field dimension4Dvi
   **/
  public void setDimension4Dvi( String _dimension4Dvi ) throws Exception
  {
    if ( _dimension4Dvi == null )
    {
      _dimension4Dvi = "";
    }
    if ( _dimension4Dvi.equals(getDimension4Dvi()) )
    {
      return;
    }
    preSet();
    dimension4Dvi = _dimension4Dvi;
    autoUpdate();
  }

  /**
   * Set the value of field dimension5Dvi
   **/
  public void setDimension5Dvi( String _dimension5Dvi ) throws Exception
  {
    if ( _dimension5Dvi == null )
    {
      _dimension5Dvi = "";
    }
    if ( _dimension5Dvi.equals(getDimension5Dvi()) )
    {
      return;
    }
    preSet();
    dimension5Dvi = _dimension5Dvi;
    autoUpdate();
  }

  /**
   * Set the value of field settingsReserve1
   **/
  public void setSettingsReserve1( String _settingsReserve1 ) throws Exception
  {
    if ( _settingsReserve1 == null )
    {
      _settingsReserve1 = "";
    }
    if ( _settingsReserve1.equals(getSettingsReserve1()) )
    {
      return;
    }
    preSet();
    settingsReserve1 = _settingsReserve1;
    autoUpdate();
  }

  /**
   * Gives every String field an empty string and every number zero, so objects built in memory
   * never hold null.
   */
  private void initializeTheImplementationClass() throws Exception
  {
    administration = "";
    liabilityNumber = 0;
    orderFormNumber = 0;
    addOrderFormNumber = "";
    useVAT = "";
    useBookingsCombination = "";
    creditorNumberMandatory = "";
    useDescriptionFromLiability = "";
    gebruikOrderBevestiging = "";
    overnemenKenmerk = "";
    autoProcess = "";
    adresTypeAflevering = "";
    defaultQuantity = 0;
    pathPDFOrderForm = "";
    pathCustomOrderForm = "";
    columnCode01 = "";
    columnCode02 = "";
    columnCode03 = "";
    columnCode04 = "";
    columnCode05 = "";
    columnCode06 = "";
    columnCode07 = "";
    columnCode08 = "";
    dimension1Description = "";
    dimension2Description = "";
    dimension3Description = "";
    dimension4Description = "";
    dimension5Description = "";
    dimension1Dvi = "";
    dimension2Dvi = "";
    dimension3Dvi = "";
    dimension4Dvi = "";
    dimension5Dvi = "";
    settingsReserve1 = "";
  }

  /**
   * Copies the live fields into currentDBImage, creating it when needed, then lets
   * updateTransactionImage take the first transaction snapshot if none exists yet.
   */
  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.administration = administration;
    currentDBImage.liabilityNumber = liabilityNumber;
    currentDBImage.orderFormNumber = orderFormNumber;
    currentDBImage.addOrderFormNumber = addOrderFormNumber;
    currentDBImage.useVAT = useVAT;
    currentDBImage.useBookingsCombination = useBookingsCombination;
    currentDBImage.creditorNumberMandatory = creditorNumberMandatory;
    currentDBImage.useDescriptionFromLiability = useDescriptionFromLiability;
    currentDBImage.gebruikOrderBevestiging = gebruikOrderBevestiging;
    currentDBImage.overnemenKenmerk = overnemenKenmerk;
    currentDBImage.autoProcess = autoProcess;
    currentDBImage.adresTypeAflevering = adresTypeAflevering;
    currentDBImage.defaultQuantity = defaultQuantity;
    currentDBImage.pathPDFOrderForm = pathPDFOrderForm;
    currentDBImage.pathCustomOrderForm = pathCustomOrderForm;
    currentDBImage.columnCode01 = columnCode01;
    currentDBImage.columnCode02 = columnCode02;
    currentDBImage.columnCode03 = columnCode03;
    currentDBImage.columnCode04 = columnCode04;
    currentDBImage.columnCode05 = columnCode05;
    currentDBImage.columnCode06 = columnCode06;
    currentDBImage.columnCode07 = columnCode07;
    currentDBImage.columnCode08 = columnCode08;
    currentDBImage.dimension1Description = dimension1Description;
    currentDBImage.dimension2Description = dimension2Description;
    currentDBImage.dimension3Description = dimension3Description;
    currentDBImage.dimension4Description = dimension4Description;
    currentDBImage.dimension5Description = dimension5Description;
    currentDBImage.dimension1Dvi = dimension1Dvi;
    currentDBImage.dimension2Dvi = dimension2Dvi;
    currentDBImage.dimension3Dvi = dimension3Dvi;
    currentDBImage.dimension4Dvi = dimension4Dvi;
    currentDBImage.dimension5Dvi = dimension5Dvi;
    currentDBImage.settingsReserve1 = settingsReserve1;
    updateTransactionImage();
  }

  /**
   * Called after each change; a deleted object rejects changes, and the save is skipped while the
   * change is deferred to the transaction or held by set.
   */
  private void autoUpdate()  throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    if (deleted)
    {
      throw new InvalidStateException( "Setting is deleted!" );
    }
    dirty = true;

    // deferUpdate is evaluated first and may register the object with the transaction as a side
    // effect, even when holdUpdate would skip the save anyway.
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
    // Only an unstored object that is not already queued with a transaction is written; a stored
    // object returns without any SQL.
    if (!stored && !updateDefered)
    {
      // holdUpdate is cleared for the call so the object is saved even inside set, then the
      // previous value is put back.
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
    // A second delete returns without SQL.
    if (deleted)
    {
      return;
    }
    // An object never stored only gets its flag set; no DELETE statement is needed for it.
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      // Joining the transaction before removal records a baseline with deleted still false, so
      // rollback can undo the delete.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        // updateTransactionImage copies from currentDBImage, so the image must exist before it is
        // called.
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      ((SettingManager_Impl)SettingManager_Impl.getInstance(dbd)).removeByPrimaryKey(getAdministration());
    }
    // Set even for unstored objects; afterwards autoUpdate and save throw InvalidStateException.
    deleted = true;
  }

  /**
   * Rereads current businessObject state from DB
   * Current modifications on this businessObject will be lost
   **/
  public void refreshData() throws Exception
  {
    // Pending changes are written before reloading, so they are not lost; on a deleted object save
    // throws before any read.
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      // The manager looks the row up by the current primary key; a FinderException means the row
      // has gone and is reported as DeletedException.
      rs = ((SettingManager_Impl)SettingManager_Impl.getInstance(dbd)).getResultSet((String)getPrimaryKey());
      loadData(rs);
    }
    catch (FinderException e)
    {
      throw new DeletedException( "Deleted by other user" );
    }
    finally
    {
      // A failure to close is only logged, so it cannot mask an exception from the load.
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
    // Computed once from the cache key and kept; a key that hashes to zero is recomputed on each
    // call.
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
    // A fixed prefix, the database id and the key joined by a bar; for database id 3 and
    // administration "A01" the text ends in "3|A01", so equal keys in different databases differ.
    return ("1475640021_"+ dbd.getDBId() + "|" + administration);
  }

  /**
   * Both public forms pass null, so each call fills a new bean.
   */
  public SettingDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  public SettingDataBean getSettingDataBean() throws Exception
  {
    return getDataBean(null);
  }

  /**
   * Every value is read through its getter, so getAdministration may store an unsaved object
   * before the bean is filled.
   */
  private SettingDataBean getDataBean(SettingDataBean bean) throws Exception
  {
    if (bean == null)
    {
      bean = new SettingDataBean();
    }

    bean.setAdministration( getAdministration() );
    bean.setLiabilityNumber( getLiabilityNumber() );
    bean.setOrderFormNumber( getOrderFormNumber() );
    bean.setAddOrderFormNumber( getAddOrderFormNumber() );
    bean.setUseVAT( getUseVAT() );
    bean.setUseBookingsCombination( getUseBookingsCombination() );
    bean.setCreditorNumberMandatory( getCreditorNumberMandatory() );
    bean.setUseDescriptionFromLiability( getUseDescriptionFromLiability() );
    bean.setGebruikOrderBevestiging( getGebruikOrderBevestiging() );
    bean.setOvernemenKenmerk( getOvernemenKenmerk() );
    bean.setAutoProcess( getAutoProcess() );
    bean.setAdresTypeAflevering( getAdresTypeAflevering() );
    bean.setDefaultQuantity( getDefaultQuantity() );
    bean.setPathPDFOrderForm( getPathPDFOrderForm() );
    bean.setPathCustomOrderForm( getPathCustomOrderForm() );
    bean.setColumnCode01( getColumnCode01() );
    bean.setColumnCode02( getColumnCode02() );
    bean.setColumnCode03( getColumnCode03() );
    bean.setColumnCode04( getColumnCode04() );
    bean.setColumnCode05( getColumnCode05() );
    bean.setColumnCode06( getColumnCode06() );
    bean.setColumnCode07( getColumnCode07() );
    bean.setColumnCode08( getColumnCode08() );
    bean.setDimension1Description( getDimension1Description() );
    bean.setDimension2Description( getDimension2Description() );
    bean.setDimension3Description( getDimension3Description() );
    bean.setDimension4Description( getDimension4Description() );
    bean.setDimension5Description( getDimension5Description() );
    bean.setDimension1Dvi( getDimension1Dvi() );
    bean.setDimension2Dvi( getDimension2Dvi() );
    bean.setDimension3Dvi( getDimension3Dvi() );
    bean.setDimension4Dvi( getDimension4Dvi() );
    bean.setDimension5Dvi( getDimension5Dvi() );
    bean.setSettingsReserve1( getSettingsReserve1() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    // Exceptions from the getters, which may hit the database, are rethrown unchecked because
    // equals cannot declare them.
    try
    {
      if ( object == null ) return false;

      if ( ! (object instanceof Setting_Impl) ) return false;
      Setting_Impl bo = (Setting_Impl) object;

      // getAdministration never returns null for objects built through the setters, but a row
      // loaded with a NULL key can have one.
      if (bo.getAdministration() == null)
      {
        if (getAdministration() != null)
        {
          return false;
        }
      }
      else if (!bo.getAdministration().equals(getAdministration()))
      {
        return false;
      }

      // Exact classes must match, so a subclass instance with the same key is not equal.
      if (bo.getClass() != this.getClass())
      {
        return false;
      }
      // Same key and same class in different databases are different objects, matching the
      // database id in getCacheKey.
      return (bo.getDBId()==getDBId());
    }
    catch (Exception e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }

  public void update(  SettingDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( SettingDataBean bean ) throws Exception
  {
    // Validates the transaction and snapshots the DB image once before any field changes; each
    // setter's own preSet then finds the image present.
    preSet();
    boolean pre = holdUpdate;
    try
    {
      // With holdUpdate set, each setter's autoUpdate stops before saving.
      holdUpdate = true;
      setAdministration( bean.getAdministration() );
      setLiabilityNumber( bean.getLiabilityNumber() );
      setOrderFormNumber( bean.getOrderFormNumber() );
      setAddOrderFormNumber( bean.getAddOrderFormNumber() );
      setUseVAT( bean.getUseVAT() );
      setUseBookingsCombination( bean.getUseBookingsCombination() );
      setCreditorNumberMandatory( bean.getCreditorNumberMandatory() );
      setUseDescriptionFromLiability( bean.getUseDescriptionFromLiability() );
      setGebruikOrderBevestiging( bean.getGebruikOrderBevestiging() );
      setOvernemenKenmerk( bean.getOvernemenKenmerk() );
      setAutoProcess( bean.getAutoProcess() );
      setAdresTypeAflevering( bean.getAdresTypeAflevering() );
      setDefaultQuantity( bean.getDefaultQuantity() );
      setPathPDFOrderForm( bean.getPathPDFOrderForm() );
      setPathCustomOrderForm( bean.getPathCustomOrderForm() );
      setColumnCode01( bean.getColumnCode01() );
      setColumnCode02( bean.getColumnCode02() );
      setColumnCode03( bean.getColumnCode03() );
      setColumnCode04( bean.getColumnCode04() );
      setColumnCode05( bean.getColumnCode05() );
      setColumnCode06( bean.getColumnCode06() );
      setColumnCode07( bean.getColumnCode07() );
      setColumnCode08( bean.getColumnCode08() );
      setDimension1Description( bean.getDimension1Description() );
      setDimension2Description( bean.getDimension2Description() );
      setDimension3Description( bean.getDimension3Description() );
      setDimension4Description( bean.getDimension4Description() );
      setDimension5Description( bean.getDimension5Description() );
      setDimension1Dvi( bean.getDimension1Dvi() );
      setDimension2Dvi( bean.getDimension2Dvi() );
      setDimension3Dvi( bean.getDimension3Dvi() );
      setDimension4Dvi( bean.getDimension4Dvi() );
      setDimension5Dvi( bean.getDimension5Dvi() );
      setSettingsReserve1( bean.getSettingsReserve1() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      // Restored in finally, so a failing setter does not leave later changes held back.
      holdUpdate = pre;
    }
    // The single autoUpdate writes all changed fields together, or defers them to the transaction.
    autoUpdate();
  }

  /**
   * Executes an SQL INSERT or UPDATE statement to persistent storage.
   **/
  public void save() throws Exception
  {
    // A deleted object cannot be written; delete is final until a rollback restores the flag.
    if (deleted)
    {
      throw new InvalidStateException( -1, "Setting is deleted!" );
    }
    if (!stored)
    {
      insert();
    }
    else
    {
      // A stored object with no changes runs no statement.
      if (dirty)
      {
        update();
      }
    }
    // Clearing the flag lets the object be deferred again on its next change.
    updateDefered = false;
  }

  private void update() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    // Inside a transaction the connection is requested for this object, so the statement runs on
    // the transaction's connection.
    if (provider instanceof AtomicDBTransaction)
    {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }
    // Captured before binding so the WHERE value is the key of the row as last stored, not the
    // possibly changed field.
    DBImage image = currentDBImage;
    StringBuffer key = new StringBuffer("nl.quarara.fms.common.db.Setting.save");

    try
    {
      // The statement is looked up by name on the connection and only built when that connection
      // has none yet, so the SQL is assembled once per connection.
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("Administration", provider)+" = ? , " +
            pmd.getFieldName("LiabilityNumber", provider)+" = ? , " +
            pmd.getFieldName("OrderFormNumber", provider)+" = ? , " +
            pmd.getFieldName("AddOrderFormNumber", provider)+" = ? , " +
            pmd.getFieldName("UseVAT", provider)+" = ? , " +
            pmd.getFieldName("UseBookingsCombination", provider)+" = ? , " +
            pmd.getFieldName("CreditorNumberMandatory", provider)+" = ? , " +
            pmd.getFieldName("UseDescriptionFromLiability", provider)+" = ? , " +
            pmd.getFieldName("GebruikOrderBevestiging", provider)+" = ? , " +
            pmd.getFieldName("OvernemenKenmerk", provider)+" = ? , " +
            pmd.getFieldName("AutoProcess", provider)+" = ? , " +
            pmd.getFieldName("AdresTypeAflevering", provider)+" = ? , " +
            pmd.getFieldName("DefaultQuantity", provider)+" = ? , " +
            pmd.getFieldName("PathPDFOrderForm", provider)+" = ? , " +
            pmd.getFieldName("PathCustomOrderForm", provider)+" = ? , " +
            pmd.getFieldName("ColumnCode01", provider)+" = ? , " +
            pmd.getFieldName("ColumnCode02", provider)+" = ? , " +
            pmd.getFieldName("ColumnCode03", provider)+" = ? , " +
            pmd.getFieldName("ColumnCode04", provider)+" = ? , " +
            pmd.getFieldName("ColumnCode05", provider)+" = ? , " +
            pmd.getFieldName("ColumnCode06", provider)+" = ? , " +
            pmd.getFieldName("ColumnCode07", provider)+" = ? , " +
            pmd.getFieldName("ColumnCode08", provider)+" = ? , " +
            pmd.getFieldName("Dimension1Description", provider)+" = ? , " +
            pmd.getFieldName("Dimension2Description", provider)+" = ? , " +
            pmd.getFieldName("Dimension3Description", provider)+" = ? , " +
            pmd.getFieldName("Dimension4Description", provider)+" = ? , " +
            pmd.getFieldName("Dimension5Description", provider)+" = ? , " +
            pmd.getFieldName("Dimension1Dvi", provider)+" = ? , " +
            pmd.getFieldName("Dimension2Dvi", provider)+" = ? , " +
            pmd.getFieldName("Dimension3Dvi", provider)+" = ? , " +
            pmd.getFieldName("Dimension4Dvi", provider)+" = ? , " +
            pmd.getFieldName("Dimension5Dvi", provider)+" = ? , " +
            pmd.getFieldName("SettingsReserve1", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("Administration", provider)+" = ? " 
                            );
      }
      // Binds the 34 SET columns in the same order as the SQL; position 35 is the WHERE key.
      int parmIndex = 1;
      prep.setObject( parmIndex++, administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(liabilityNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, new Integer(orderFormNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, addOrderFormNumber, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, useVAT, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, useBookingsCombination, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, creditorNumberMandatory, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, useDescriptionFromLiability, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, gebruikOrderBevestiging, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, overnemenKenmerk, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, autoProcess, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, adresTypeAflevering, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Long(defaultQuantity), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, pathPDFOrderForm, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, pathCustomOrderForm, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, columnCode01, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, columnCode02, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, columnCode03, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, columnCode04, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, columnCode05, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, columnCode06, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, columnCode07, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, columnCode08, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension1Description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension2Description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension3Description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension4Description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension5Description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension1Dvi, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension2Dvi, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension3Dvi, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension4Dvi, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension5Dvi, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, settingsReserve1, mapping.getJDBCTypeFor("String") );

      prep.setObject( parmIndex++, image.administration, mapping.getJDBCTypeFor("String") );
      int n = prep.executeUpdate();
      // Zero rows means no row with the old key was found; the object is rolled back, live fields
      // included, before the exception is thrown.
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "Setting modified by other user!", this );
      }
      // The new values become the DB image, so the next update locates the row by the new key.
      updateDBImage();
      dirty = false;
      stored = true;
      // Registration happens once per transaction so commit and rollback reach this object.
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (Exception e)
    {
      // Library exceptions are passed on without logging; others are logged first.
      if (! (e instanceof JSQLException)) Log.error(e.getMessage() );
      throw e;
    }
    finally
    {
      // The connection is handed back even when binding or execution fails.
      provider.returnConnection(dbc);
    }
  }

  private void insert() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    // Taken while stored is still false, so a first transaction snapshot records the object as
    // unstored and rollback later removes it from the cache.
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

    // Set before the statement runs, so any call reaching assureStorage during the insert sees the
    // object as stored and cannot start a second INSERT; both catch blocks reset it.
    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.fms.common.db.Setting.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.fms.common.db.Setting.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("Administration", provider)
            +", "+ pmd.getFieldName("LiabilityNumber", provider)
            +", "+ pmd.getFieldName("OrderFormNumber", provider)
            +", "+ pmd.getFieldName("AddOrderFormNumber", provider)
            +", "+ pmd.getFieldName("UseVAT", provider)
            +", "+ pmd.getFieldName("UseBookingsCombination", provider)
            +", "+ pmd.getFieldName("CreditorNumberMandatory", provider)
            +", "+ pmd.getFieldName("UseDescriptionFromLiability", provider)
            +", "+ pmd.getFieldName("GebruikOrderBevestiging", provider)
            +", "+ pmd.getFieldName("OvernemenKenmerk", provider)
            +", "+ pmd.getFieldName("AutoProcess", provider)
            +", "+ pmd.getFieldName("AdresTypeAflevering", provider)
            +", "+ pmd.getFieldName("DefaultQuantity", provider)
            +", "+ pmd.getFieldName("PathPDFOrderForm", provider)
            +", "+ pmd.getFieldName("PathCustomOrderForm", provider)
            +", "+ pmd.getFieldName("ColumnCode01", provider)
            +", "+ pmd.getFieldName("ColumnCode02", provider)
            +", "+ pmd.getFieldName("ColumnCode03", provider)
            +", "+ pmd.getFieldName("ColumnCode04", provider)
            +", "+ pmd.getFieldName("ColumnCode05", provider)
            +", "+ pmd.getFieldName("ColumnCode06", provider)
            +", "+ pmd.getFieldName("ColumnCode07", provider)
            +", "+ pmd.getFieldName("ColumnCode08", provider)
            +", "+ pmd.getFieldName("Dimension1Description", provider)
            +", "+ pmd.getFieldName("Dimension2Description", provider)
            +", "+ pmd.getFieldName("Dimension3Description", provider)
            +", "+ pmd.getFieldName("Dimension4Description", provider)
            +", "+ pmd.getFieldName("Dimension5Description", provider)
            +", "+ pmd.getFieldName("Dimension1Dvi", provider)
            +", "+ pmd.getFieldName("Dimension2Dvi", provider)
            +", "+ pmd.getFieldName("Dimension3Dvi", provider)
            +", "+ pmd.getFieldName("Dimension4Dvi", provider)
            +", "+ pmd.getFieldName("Dimension5Dvi", provider)
            +", "+ pmd.getFieldName("SettingsReserve1", provider)
            +") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                                        );
      }
      // Positions 1 to 34 follow the column order of the INSERT text; adding a column means
      // changing the list, the placeholders and these indexes together.
      prep.setObject( 1, administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( 2, new Integer(liabilityNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( 3, new Integer(orderFormNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( 4, addOrderFormNumber, mapping.getJDBCTypeFor("String") );
      prep.setObject( 5, useVAT, mapping.getJDBCTypeFor("String") );
      prep.setObject( 6, useBookingsCombination, mapping.getJDBCTypeFor("String") );
      prep.setObject( 7, creditorNumberMandatory, mapping.getJDBCTypeFor("String") );
      prep.setObject( 8, useDescriptionFromLiability, mapping.getJDBCTypeFor("String") );
      prep.setObject( 9, gebruikOrderBevestiging, mapping.getJDBCTypeFor("String") );
      prep.setObject( 10, overnemenKenmerk, mapping.getJDBCTypeFor("String") );
      prep.setObject( 11, autoProcess, mapping.getJDBCTypeFor("String") );
      prep.setObject( 12, adresTypeAflevering, mapping.getJDBCTypeFor("String") );
      prep.setObject( 13, new Long(defaultQuantity), mapping.getJDBCTypeFor("long") );
      prep.setObject( 14, pathPDFOrderForm, mapping.getJDBCTypeFor("String") );
      prep.setObject( 15, pathCustomOrderForm, mapping.getJDBCTypeFor("String") );
      prep.setObject( 16, columnCode01, mapping.getJDBCTypeFor("String") );
      prep.setObject( 17, columnCode02, mapping.getJDBCTypeFor("String") );
      prep.setObject( 18, columnCode03, mapping.getJDBCTypeFor("String") );
      prep.setObject( 19, columnCode04, mapping.getJDBCTypeFor("String") );
      prep.setObject( 20, columnCode05, mapping.getJDBCTypeFor("String") );
      prep.setObject( 21, columnCode06, mapping.getJDBCTypeFor("String") );
      prep.setObject( 22, columnCode07, mapping.getJDBCTypeFor("String") );
      prep.setObject( 23, columnCode08, mapping.getJDBCTypeFor("String") );
      prep.setObject( 24, dimension1Description, mapping.getJDBCTypeFor("String") );
      prep.setObject( 25, dimension2Description, mapping.getJDBCTypeFor("String") );
      prep.setObject( 26, dimension3Description, mapping.getJDBCTypeFor("String") );
      prep.setObject( 27, dimension4Description, mapping.getJDBCTypeFor("String") );
      prep.setObject( 28, dimension5Description, mapping.getJDBCTypeFor("String") );
      prep.setObject( 29, dimension1Dvi, mapping.getJDBCTypeFor("String") );
      prep.setObject( 30, dimension2Dvi, mapping.getJDBCTypeFor("String") );
      prep.setObject( 31, dimension3Dvi, mapping.getJDBCTypeFor("String") );
      prep.setObject( 32, dimension4Dvi, mapping.getJDBCTypeFor("String") );
      prep.setObject( 33, dimension5Dvi, mapping.getJDBCTypeFor("String") );
      prep.setObject( 34, settingsReserve1, mapping.getJDBCTypeFor("String") );
      prep.executeUpdate();
      updateDBImage();
      dirty = false;

      // The object is cached only after the INSERT succeeded, keyed by getCacheKey.
      DBPersistenceManager.cache(this);
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (CreateException e)
    {
      // CreateException is rethrown without logging, other failures are logged; both leave stored
      // false so a retry inserts again.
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
   * Called before each field change; during construction it does nothing.
   */
  public void preSet() throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    // Throws when a transaction provider is in use but not active, so no field changes outside a
    // started transaction.
    validateProvider();
    // Snapshots only a stored object that has no image yet; the first change after loading keeps
    // the old values for the UPDATE's WHERE clause.
    if (currentDBImage == null && stored )
    {
      updateDBImage();
    }
    dirty = true;
  }

  private void validateProvider() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    // Non-transactional providers always pass.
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
   * Without forse, only the first call per transaction copies the DB image, which fixes the
   * baseline that rollback restores; commit passes true to move the baseline to the committed
   * state.
   */
  protected void updateTransactionImage(boolean forse) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();

    // Does nothing outside an AtomicDBTransaction, so transactionImage stays null and rollback is
    // a no-op there.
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
      transactionImage.dbImage.administration = currentDBImage.administration;
      transactionImage.dbImage.liabilityNumber = currentDBImage.liabilityNumber;
      transactionImage.dbImage.orderFormNumber = currentDBImage.orderFormNumber;
      transactionImage.dbImage.addOrderFormNumber = currentDBImage.addOrderFormNumber;
      transactionImage.dbImage.useVAT = currentDBImage.useVAT;
      transactionImage.dbImage.useBookingsCombination = currentDBImage.useBookingsCombination;
      transactionImage.dbImage.creditorNumberMandatory = currentDBImage.creditorNumberMandatory;
      transactionImage.dbImage.useDescriptionFromLiability = currentDBImage.useDescriptionFromLiability;
      transactionImage.dbImage.gebruikOrderBevestiging = currentDBImage.gebruikOrderBevestiging;
      transactionImage.dbImage.overnemenKenmerk = currentDBImage.overnemenKenmerk;
      transactionImage.dbImage.autoProcess = currentDBImage.autoProcess;
      transactionImage.dbImage.adresTypeAflevering = currentDBImage.adresTypeAflevering;
      transactionImage.dbImage.defaultQuantity = currentDBImage.defaultQuantity;
      transactionImage.dbImage.pathPDFOrderForm = currentDBImage.pathPDFOrderForm;
      transactionImage.dbImage.pathCustomOrderForm = currentDBImage.pathCustomOrderForm;
      transactionImage.dbImage.columnCode01 = currentDBImage.columnCode01;
      transactionImage.dbImage.columnCode02 = currentDBImage.columnCode02;
      transactionImage.dbImage.columnCode03 = currentDBImage.columnCode03;
      transactionImage.dbImage.columnCode04 = currentDBImage.columnCode04;
      transactionImage.dbImage.columnCode05 = currentDBImage.columnCode05;
      transactionImage.dbImage.columnCode06 = currentDBImage.columnCode06;
      transactionImage.dbImage.columnCode07 = currentDBImage.columnCode07;
      transactionImage.dbImage.columnCode08 = currentDBImage.columnCode08;
      transactionImage.dbImage.dimension1Description = currentDBImage.dimension1Description;
      transactionImage.dbImage.dimension2Description = currentDBImage.dimension2Description;
      transactionImage.dbImage.dimension3Description = currentDBImage.dimension3Description;
      transactionImage.dbImage.dimension4Description = currentDBImage.dimension4Description;
      transactionImage.dbImage.dimension5Description = currentDBImage.dimension5Description;
      transactionImage.dbImage.dimension1Dvi = currentDBImage.dimension1Dvi;
      transactionImage.dbImage.dimension2Dvi = currentDBImage.dimension2Dvi;
      transactionImage.dbImage.dimension3Dvi = currentDBImage.dimension3Dvi;
      transactionImage.dbImage.dimension4Dvi = currentDBImage.dimension4Dvi;
      transactionImage.dbImage.dimension5Dvi = currentDBImage.dimension5Dvi;
      transactionImage.dbImage.settingsReserve1 = currentDBImage.settingsReserve1;
      // The flags are kept with the values so rollback can undo an insert or a delete.
      transactionImage.stored = stored;
      transactionImage.deleted = deleted;
    }
  }

  /**
   *  Performs a rollback on this objects state.
   **/
  public void rollback( boolean includeBOFields )  throws Exception
  {
    // Related objects may reflect the discarded work, so the cache is emptied even when there is
    // no baseline.
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    updateDefered = false;
    // No baseline means the object never joined a transaction and there is nothing to restore.
    if( transactionImage == null )
    {
      return;
    }
    currentDBImage.administration = transactionImage.dbImage.administration;
    currentDBImage.liabilityNumber = transactionImage.dbImage.liabilityNumber;
    currentDBImage.orderFormNumber = transactionImage.dbImage.orderFormNumber;
    currentDBImage.addOrderFormNumber = transactionImage.dbImage.addOrderFormNumber;
    currentDBImage.useVAT = transactionImage.dbImage.useVAT;
    currentDBImage.useBookingsCombination = transactionImage.dbImage.useBookingsCombination;
    currentDBImage.creditorNumberMandatory = transactionImage.dbImage.creditorNumberMandatory;
    currentDBImage.useDescriptionFromLiability = transactionImage.dbImage.useDescriptionFromLiability;
    currentDBImage.gebruikOrderBevestiging = transactionImage.dbImage.gebruikOrderBevestiging;
    currentDBImage.overnemenKenmerk = transactionImage.dbImage.overnemenKenmerk;
    currentDBImage.autoProcess = transactionImage.dbImage.autoProcess;
    currentDBImage.adresTypeAflevering = transactionImage.dbImage.adresTypeAflevering;
    currentDBImage.defaultQuantity = transactionImage.dbImage.defaultQuantity;
    currentDBImage.pathPDFOrderForm = transactionImage.dbImage.pathPDFOrderForm;
    currentDBImage.pathCustomOrderForm = transactionImage.dbImage.pathCustomOrderForm;
    currentDBImage.columnCode01 = transactionImage.dbImage.columnCode01;
    currentDBImage.columnCode02 = transactionImage.dbImage.columnCode02;
    currentDBImage.columnCode03 = transactionImage.dbImage.columnCode03;
    currentDBImage.columnCode04 = transactionImage.dbImage.columnCode04;
    currentDBImage.columnCode05 = transactionImage.dbImage.columnCode05;
    currentDBImage.columnCode06 = transactionImage.dbImage.columnCode06;
    currentDBImage.columnCode07 = transactionImage.dbImage.columnCode07;
    currentDBImage.columnCode08 = transactionImage.dbImage.columnCode08;
    currentDBImage.dimension1Description = transactionImage.dbImage.dimension1Description;
    currentDBImage.dimension2Description = transactionImage.dbImage.dimension2Description;
    currentDBImage.dimension3Description = transactionImage.dbImage.dimension3Description;
    currentDBImage.dimension4Description = transactionImage.dbImage.dimension4Description;
    currentDBImage.dimension5Description = transactionImage.dbImage.dimension5Description;
    currentDBImage.dimension1Dvi = transactionImage.dbImage.dimension1Dvi;
    currentDBImage.dimension2Dvi = transactionImage.dbImage.dimension2Dvi;
    currentDBImage.dimension3Dvi = transactionImage.dbImage.dimension3Dvi;
    currentDBImage.dimension4Dvi = transactionImage.dbImage.dimension4Dvi;
    currentDBImage.dimension5Dvi = transactionImage.dbImage.dimension5Dvi;
    currentDBImage.settingsReserve1 = transactionImage.dbImage.settingsReserve1;
    
    if( includeBOFields )
    {
      administration = transactionImage.dbImage.administration;
      liabilityNumber = transactionImage.dbImage.liabilityNumber;
      orderFormNumber = transactionImage.dbImage.orderFormNumber;
      addOrderFormNumber = transactionImage.dbImage.addOrderFormNumber;
      useVAT = transactionImage.dbImage.useVAT;
      useBookingsCombination = transactionImage.dbImage.useBookingsCombination;
      creditorNumberMandatory = transactionImage.dbImage.creditorNumberMandatory;
      useDescriptionFromLiability = transactionImage.dbImage.useDescriptionFromLiability;
      gebruikOrderBevestiging = transactionImage.dbImage.gebruikOrderBevestiging;
      overnemenKenmerk = transactionImage.dbImage.overnemenKenmerk;
      autoProcess = transactionImage.dbImage.autoProcess;
      adresTypeAflevering = transactionImage.dbImage.adresTypeAflevering;
      defaultQuantity = transactionImage.dbImage.defaultQuantity;
      pathPDFOrderForm = transactionImage.dbImage.pathPDFOrderForm;
      pathCustomOrderForm = transactionImage.dbImage.pathCustomOrderForm;
      columnCode01 = transactionImage.dbImage.columnCode01;
      columnCode02 = transactionImage.dbImage.columnCode02;
      columnCode03 = transactionImage.dbImage.columnCode03;
      columnCode04 = transactionImage.dbImage.columnCode04;
      columnCode05 = transactionImage.dbImage.columnCode05;
      columnCode06 = transactionImage.dbImage.columnCode06;
      columnCode07 = transactionImage.dbImage.columnCode07;
      columnCode08 = transactionImage.dbImage.columnCode08;
      dimension1Description = transactionImage.dbImage.dimension1Description;
      dimension2Description = transactionImage.dbImage.dimension2Description;
      dimension3Description = transactionImage.dbImage.dimension3Description;
      dimension4Description = transactionImage.dbImage.dimension4Description;
      dimension5Description = transactionImage.dbImage.dimension5Description;
      dimension1Dvi = transactionImage.dbImage.dimension1Dvi;
      dimension2Dvi = transactionImage.dbImage.dimension2Dvi;
      dimension3Dvi = transactionImage.dbImage.dimension3Dvi;
      dimension4Dvi = transactionImage.dbImage.dimension4Dvi;
      dimension5Dvi = transactionImage.dbImage.dimension5Dvi;
      settingsReserve1 = transactionImage.dbImage.settingsReserve1;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An object inserted during the rolled-back transaction has no row, so it leaves the cache.
    if (!stored)
    {
      DBPersistenceManager.removeFromCache(this);
    }
  }

  /** Finishes a transaction for this <code>BusinessObject</code>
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
   * Answers whether the save should wait for the transaction; the first call in a transaction
   * registers the object with the provider, later calls only report the flag.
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
      // Without a transaction provider the flag stays false and the change is saved at once.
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
   * Returns the object in every case so callers can wrap a lookup in this call; with caching off
   * nothing is kept.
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
    // Lists are fixated before being cached.
    if (object instanceof ArrayListImpl)
    {
      ((ArrayListImpl)object).fixate();
    }
    relationalCache.put( relation, object );
    return object;
  }

  /**
   * Returns null for a missing relation or a deleted single object; lists come back as a fresh
   * base copy without deleted entries.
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
          // The index is stepped back after a removal so the next element is not skipped: with
          // [deleted a, b], a is removed at 0 and b is then checked at 0.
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
   * A copy of the column values as last read or written; used both as currentDBImage and as the
   * saved transaction baseline.
   */
  private final static class DBImage implements Serializable
  {
    private String administration;
    private int liabilityNumber;
    private int orderFormNumber;
    private String addOrderFormNumber;
    private String useVAT;
    private String useBookingsCombination;
    private String creditorNumberMandatory;
    private String useDescriptionFromLiability;
    private String gebruikOrderBevestiging;
    private String overnemenKenmerk;
    private String autoProcess;
    private String adresTypeAflevering;
    private long defaultQuantity;
    private String pathPDFOrderForm;
    private String pathCustomOrderForm;
    private String columnCode01;
    private String columnCode02;
    private String columnCode03;
    private String columnCode04;
    private String columnCode05;
    private String columnCode06;
    private String columnCode07;
    private String columnCode08;
    private String dimension1Description;
    private String dimension2Description;
    private String dimension3Description;
    private String dimension4Description;
    private String dimension5Description;
    private String dimension1Dvi;
    private String dimension2Dvi;
    private String dimension3Dvi;
    private String dimension4Dvi;
    private String dimension5Dvi;
    private String settingsReserve1;
  }

  /**
   * Baseline for one transaction: the column values plus whether the object was stored or deleted
   * when it joined.
   */
  private final static class TransactionImage implements Serializable
  {
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
