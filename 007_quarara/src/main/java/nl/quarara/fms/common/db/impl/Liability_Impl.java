/*
 * Maps one database row, keyed by administration, bookyear and liability number, onto an object
 * whose setters persist changes through generated INSERT and UPDATE statements. Each setter turns
 * null strings into empty ones and returns early if the value is unchanged. Otherwise it calls
 * preSet, which captures the pre-change image, and then autoUpdate, which marks the object dirty
 * and saves unless saving is held or deferred; save picks insert or update from the stored flag.
 * Two snapshots are shared by these paths. currentDBImage holds the column values last written or
 * read and supplies the UPDATE's WHERE key. transactionImage holds the state from when the object
 * joined an AtomicDBTransaction, so rollback can restore it and commit can re-baseline it. Related
 * line, text and extra-information rows are read by the same three key columns.
 */
package nl.quarara.fms.common.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.LiabilityDataBean;
import nl.quarara.fms.common.db.LiabilityExtraInfo;
import nl.quarara.fms.common.db.LiabilityExtraInfoPK;
import nl.quarara.fms.common.db.LiabilityLine;
import nl.quarara.fms.common.db.LiabilityPK;
import nl.quarara.fms.common.db.LiabilityTextsAndSettings;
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
 * Implementation of Liability: one row of table FMSVPL, written through as soon as a value changes.
 */
public class Liability_Impl implements
    Liability,
    BusinessObject_Impl,
    DBTransactionListener
{

  /**
   * Application name given to DBData.getDefaultDBData by the no-argument constructor to choose the
   * database this object belongs to.
   */
  private static final String APPLICATION = "fms";    // The DBData Application identifier  

  /**
   * Shared metadata that turns logical names such as "Amount" into table and column names for a
   * given ConnectionProvider; every SQL string and every ResultSet read in this class goes through
   * it.
   */
  private static final PersistenceMetaData pmd = PersistenceMetaDataLiability.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  /**
   * Both are read once when the class loads. cacheRelations decides whether
   * addCachedRelationObject keeps anything, and deferUpdates decides whether autoUpdate may
   * postpone saving by registering with an AtomicDBTransaction.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  /**
   * True once this object is registered with the transaction as deferred for update. While it is
   * set, deferUpdate keeps answering true, so autoUpdate does not save and assureStorage does not
   * force an insert; save, rollback and commit clear it.
   */
  protected boolean updateDefered;
  /**
   * When true, autoUpdate marks the object dirty but does not save. set uses this to fold many
   * field changes into one statement, and assureStorage lifts it for a moment.
   */
  protected boolean holdUpdate;
  /**
   * Set by preSet and autoUpdate. save only issues an UPDATE for a stored row while this is true,
   * and a successful insert or update clears it.
   */
  protected boolean dirty;
  /**
   * True once the row is known to exist in the database, either read from a ResultSet or inserted.
   * It decides between INSERT and UPDATE in save and whether delete removes a row.
   */
  protected boolean stored;
  /**
   * Once true, autoUpdate and save throw InvalidStateException and delete returns at once;
   * rollback may restore the earlier value from the transaction image.
   */
  protected boolean deleted;
  /**
   * Set by the value constructors around their setter calls so that preSet and autoUpdate return
   * early and nothing is written while the fields are first filled.
   */
  protected boolean underConstruction;
  /**
   * True while this object is a listener of the current AtomicDBTransaction. It keeps delete,
   * update and insert from adding it twice, and commit and rollback clear it.
   */
  protected boolean participatingInTransaction;
  /**
   * Cached result of hashCode; 0 means not computed yet, so a key text that hashes to 0 is
   * recomputed on every call.
   */
  protected int hashCode;

  /**
   * Maps a relation name to its related object or list and is filled by addCachedRelationObject.
   * It is transient, so serialisation leaves it out, and refreshData and rollback clear it.
   */
  protected transient HashMap relationalCache;
  /**
   * Snapshot of the database image and the stored and deleted flags as they were when this object
   * first wrote within a transactional provider; it stays null under a non-transactional provider.
   */
  private TransactionImage transactionImage;
  /**
   * Column values as last written to or read from the database, null until first needed. update
   * binds its key fields in the WHERE clause, so changing a key field moves the row found by its
   * old key.
   */
  private DBImage currentDBImage;

  /**
   * Selects the database; it supplies the ConnectionProvider, the manager instances and the DB id
   * used in the cache key and in equals.
   */
  protected DBData dbd;

  // Fields

  protected String administration;
  /**
   * String fields are kept non-null by initializeTheImplementationClass and the setters, where
   * null becomes "". loadData copies whatever rs.getString returns, however, which is null for a
   * NULL column.
   */
  protected String bookyear;
  protected int liabilityNumber;
  protected String userId;
  protected String masterCode;
  protected String creditorNumber;
  protected String name1;
  protected String name2;
  protected String name3;
  protected String street;
  protected int houseNumber;
  protected String houseNumberExtension;
  protected String postalCode;
  protected String city;
  protected String email;
  protected String date;
  protected String description;
  protected String reference;
  protected long offerNumber;
  protected int orderFormNumber;
  /**
   * Held as a plain long with no scale applied here; it is written and read with the JDBC type the
   * provider maps for "long".
   */
  protected long amount;
  protected String history;
  protected String gebruikOrderBevestiging;
  protected int afleverAdresNummer;
  protected String afleverAdresType;
  protected String kontaktPersoon;
  protected String gesprokenMet;

  /**
   * Uses the application's default DBData. The new object is neither stored nor written until
   * something triggers a save.
   */
  protected Liability_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  protected Liability_Impl(
    DBData _dbd
  ) throws Exception
  {
    // Fields get their empty defaults and stored stays false, so the first call of a key getter
    // (through assureStorage) or of save inserts the row.
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  protected Liability_Impl(
    DBData _dbd,
    String _administration,
    String _bookyear,
    int _liabilityNumber
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      // Makes preSet and autoUpdate return early so the key setters only assign. Each setter still
      // reads the current key through a getter, and that getter's assureStorage also stops early,
      // because autoUpdate checks underConstruction first.
      underConstruction = true;

      setAdministration( _administration );
      setBookyear( _bookyear );
      setLiabilityNumber( _liabilityNumber );
    }
    finally
    {
      // Reset in finally so a failing setter does not leave the object unable to save afterwards.
      underConstruction = false;
    }
  }
  
  protected Liability_Impl(
    DBData _dbd,
    LiabilityDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // Compares the exact class name, so a subclass of LiabilityDataBean is rejected just like an
    // unrelated type; the check runs before any field is set.
    if ( !bean.getClass().getName().equals( "nl.quarara.fms.common.db.LiabilityDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate Liability with " + bean.getClass().getName() + "!! Use nl.quarara.fms.common.db.LiabilityDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      // Values pass through the setters so null strings become empty strings; no SQL runs because
      // underConstruction is set.
      setAdministration(bean.getAdministration());
      setBookyear(bean.getBookyear());
      setLiabilityNumber(bean.getLiabilityNumber());
      setUserId(bean.getUserId());
      setMasterCode(bean.getMasterCode());
      setCreditorNumber(bean.getCreditorNumber());
      setName1(bean.getName1());
      setName2(bean.getName2());
      setName3(bean.getName3());
      setStreet(bean.getStreet());
      setHouseNumber(bean.getHouseNumber());
      setHouseNumberExtension(bean.getHouseNumberExtension());
      setPostalCode(bean.getPostalCode());
      setCity(bean.getCity());
      setEmail(bean.getEmail());
      setDate(bean.getDate());
      setDescription(bean.getDescription());
      setReference(bean.getReference());
      setOfferNumber(bean.getOfferNumber());
      setOrderFormNumber(bean.getOrderFormNumber());
      setAmount(bean.getAmount());
      setHistory(bean.getHistory());
      setGebruikOrderBevestiging(bean.getGebruikOrderBevestiging());
      setAfleverAdresNummer(bean.getAfleverAdresNummer());
      setAfleverAdresType(bean.getAfleverAdresType());
      setKontaktPersoon(bean.getKontaktPersoon());
      setGesprokenMet(bean.getGesprokenMet());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public Liability_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    // Marked stored after loading so later setters issue UPDATE rather than INSERT. The ResultSet
    // must already be positioned on the row, since loadData reads columns without moving the
    // cursor.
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
    // Column names are resolved per provider through pmd, so the same reads work whatever column
    // naming the connected database uses.
    ConnectionProvider provider = getConnectionProvider();
    // Fields are assigned directly, not through the setters, so loading never marks the object
    // dirty or triggers a save.
    administration = rs.getString( pmd.getFieldName("Administration", provider) );
    bookyear = rs.getString( pmd.getFieldName("Bookyear", provider) );
    liabilityNumber = rs.getInt( pmd.getFieldName("LiabilityNumber", provider) );
    userId = rs.getString( pmd.getFieldName("UserId", provider) );
    masterCode = rs.getString( pmd.getFieldName("MasterCode", provider) );
    creditorNumber = rs.getString( pmd.getFieldName("CreditorNumber", provider) );
    name1 = rs.getString( pmd.getFieldName("Name1", provider) );
    name2 = rs.getString( pmd.getFieldName("Name2", provider) );
    name3 = rs.getString( pmd.getFieldName("Name3", provider) );
    street = rs.getString( pmd.getFieldName("Street", provider) );
    houseNumber = rs.getInt( pmd.getFieldName("HouseNumber", provider) );
    houseNumberExtension = rs.getString( pmd.getFieldName("HouseNumberExtension", provider) );
    postalCode = rs.getString( pmd.getFieldName("PostalCode", provider) );
    city = rs.getString( pmd.getFieldName("City", provider) );
    email = rs.getString( pmd.getFieldName("Email", provider) );
    date = rs.getString( pmd.getFieldName("Date", provider) );
    description = rs.getString( pmd.getFieldName("Description", provider) );
    reference = rs.getString( pmd.getFieldName("Reference", provider) );
    offerNumber = rs.getLong( pmd.getFieldName("OfferNumber", provider) );
    orderFormNumber = rs.getInt( pmd.getFieldName("OrderFormNumber", provider) );
    amount = rs.getLong( pmd.getFieldName("Amount", provider) );
    history = rs.getString( pmd.getFieldName("History", provider) );
    gebruikOrderBevestiging = rs.getString( pmd.getFieldName("GebruikOrderBevestiging", provider) );
    afleverAdresNummer = rs.getInt( pmd.getFieldName("AfleverAdresNummer", provider) );
    afleverAdresType = rs.getString( pmd.getFieldName("AfleverAdresType", provider) );
    kontaktPersoon = rs.getString( pmd.getFieldName("KontaktPersoon", provider) );
    gesprokenMet = rs.getString( pmd.getFieldName("GesprokenMet", provider) );

    currentDBImage = null; // Invalidate current image
    // Inside a transaction the image is rebuilt from the loaded values at once. The transaction
    // image itself is kept, because updateTransactionImage only fills it when it is null or
    // forced.
    if (transactionImage != null)
      updateDBImage();
  }

  /**
   * Fetched afresh on each use, so DBPersistenceManager decides at call time whether a plain
   * provider or an AtomicDBTransaction applies for this dbd.
   */
  protected ConnectionProvider getConnectionProvider() throws Exception
  {
  	return DBPersistenceManager.getConnectionProvider(dbd);
  }

  /**
   * Builds a new key object from the three key getters on every call; for an unstored object those
   * getters go through assureStorage and may insert the row first.
   */
  public Object getPrimaryKey() throws Exception
  {
    LiabilityPK key = new LiabilityPK();

    key.setAdministration( getAdministration() );
    key.setBookyear( getBookyear() );
    key.setLiabilityNumber( getLiabilityNumber() );
    return key;
  }

  /**
   * Get the value of field administration.
   **/
  public String getAdministration() throws Exception
  {
    // Runs before a key field is returned so that an object not yet stored is inserted first,
    // unless its update is deferred. The getters of non-key fields skip this.
    assureStorage();
    return administration;
  }

  /**
   * Get the value of field bookyear.
   **/
  public String getBookyear() throws Exception
  {
    assureStorage();
    return bookyear;
  }

  /**
   * Get the value of field liabilityNumber.
   **/
  public int getLiabilityNumber() throws Exception
  {
    assureStorage();
    return liabilityNumber;
  }

  /**
   * Get the value of field userId.
   **/
  public String getUserId() throws Exception
  {
    // Non-key getters return the in-memory value, including changes not yet written while updates
    // are held or deferred.
    return userId;
  }

  /**
   * Get the value of field masterCode.
   **/
  public String getMasterCode() throws Exception
  {
    return masterCode;
  }

  /**
   * Get the value of field creditorNumber.
   **/
  public String getCreditorNumber() throws Exception
  {
    return creditorNumber;
  }

  /**
   * Get the value of field name1.
   **/
  public String getName1() throws Exception
  {
    return name1;
  }

  /**
   * Get the value of field name2.
   **/
  public String getName2() throws Exception
  {
    return name2;
  }

  /**
   * Get the value of field name3.
   **/
  public String getName3() throws Exception
  {
    return name3;
  }

  /**
   * Get the value of field street.
   **/
  public String getStreet() throws Exception
  {
    return street;
  }

  /**
   * Get the value of field houseNumber.
   **/
  public int getHouseNumber() throws Exception
  {
    return houseNumber;
  }

  /**
   * Get the value of field houseNumberExtension.
   **/
  public String getHouseNumberExtension() throws Exception
  {
    return houseNumberExtension;
  }

  /**
   * Get the value of field postalCode.
   **/
  public String getPostalCode() throws Exception
  {
    return postalCode;
  }

  /**
   * Get the value of field city.
   **/
  public String getCity() throws Exception
  {
    return city;
  }

  /**
   * Get the value of field email.
   **/
  public String getEmail() throws Exception
  {
    return email;
  }

  /**
   * Get the value of field date.
   **/
  public String getDate() throws Exception
  {
    return date;
  }

  /**
   * Get the value of field description.
   **/
  public String getDescription() throws Exception
  {
    return description;
  }

  /**
   * Get the value of field reference.
   **/
  public String getReference() throws Exception
  {
    return reference;
  }

  /**
   * Get the value of field offerNumber.
   **/
  public long getOfferNumber() throws Exception
  {
    return offerNumber;
  }

  /**
   * Get the value of field orderFormNumber.
   **/
  public int getOrderFormNumber() throws Exception
  {
    return orderFormNumber;
  }

  /**
   * Get the value of field amount.
   **/
  public long getAmount() throws Exception
  {
    return amount;
  }

  /**
   * Get the value of field history.
   **/
  public String getHistory() throws Exception
  {
    return history;
  }

  /**
   * Get the value of field gebruikOrderBevestiging.
   **/
  public String getGebruikOrderBevestiging() throws Exception
  {
    return gebruikOrderBevestiging;
  }

  /**
   * Get the value of field afleverAdresNummer.
   **/
  public int getAfleverAdresNummer() throws Exception
  {
    return afleverAdresNummer;
  }

  /**
   * Get the value of field afleverAdresType.
   **/
  public String getAfleverAdresType() throws Exception
  {
    return afleverAdresType;
  }

  /**
   * Get the value of field kontaktPersoon.
   **/
  public String getKontaktPersoon() throws Exception
  {
    return kontaktPersoon;
  }

  /**
   * Get the value of field gesprokenMet.
   **/
  public String getGesprokenMet() throws Exception
  {
    return gesprokenMet;
  }

  /**
   * Set the value of field administration
   **/
  public void setAdministration( String _administration ) throws Exception
  {
    // A null argument is stored as an empty string, matching the defaults from
    // initializeTheImplementationClass.
    if ( _administration == null )
    {
      _administration = "";
    }
    // An unchanged value returns before preSet, so there is no image capture, no dirty flag and no
    // SQL. The comparison reads through getAdministration, so outside construction an unstored
    // object can be inserted with its old key before the new one is applied.
    if ( _administration.equals(getAdministration()) )
    {
      return;
    }
    // preSet must run before the field changes, so that currentDBImage still holds the old key for
    // the UPDATE's WHERE clause.
    preSet();
    administration = _administration;
    // Writes at once unless construction is running, set is holding updates, or the transaction
    // has deferred them.
    autoUpdate();
  }

  /**
   * Set the value of field bookyear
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
   * Set the value of field liabilityNumber
   **/
  public void setLiabilityNumber( int _liabilityNumber ) throws Exception
  {
    // Primitive key fields compare with ==, so no null handling is needed.
    if ( _liabilityNumber == getLiabilityNumber() )
    {
      return;
    }
    preSet();
    liabilityNumber = _liabilityNumber;
    autoUpdate();
  }

  /**
   * Set the value of field userId
   **/
  public void setUserId( String _userId ) throws Exception
  {
    // Same pattern as the key setters, but getUserId does not call assureStorage, so this
    // comparison never inserts the row by itself.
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
   * Set the value of field masterCode
   **/
  public void setMasterCode( String _masterCode ) throws Exception
  {
    if ( _masterCode == null )
    {
      _masterCode = "";
    }
    if ( _masterCode.equals(getMasterCode()) )
    {
      return;
    }
    preSet();
    masterCode = _masterCode;
    autoUpdate();
  }

  /**
   * Set the value of field creditorNumber
   **/
  public void setCreditorNumber( String _creditorNumber ) throws Exception
  {
    if ( _creditorNumber == null )
    {
      _creditorNumber = "";
    }
    if ( _creditorNumber.equals(getCreditorNumber()) )
    {
      return;
    }
    preSet();
    creditorNumber = _creditorNumber;
    autoUpdate();
  }

  /**
   * Set the value of field name1
   **/
  public void setName1( String _name1 ) throws Exception
  {
    if ( _name1 == null )
    {
      _name1 = "";
    }
    if ( _name1.equals(getName1()) )
    {
      return;
    }
    preSet();
    name1 = _name1;
    autoUpdate();
  }

  /**
   * Set the value of field name2
   **/
  public void setName2( String _name2 ) throws Exception
  {
    if ( _name2 == null )
    {
      _name2 = "";
    }
    if ( _name2.equals(getName2()) )
    {
      return;
    }
    preSet();
    name2 = _name2;
    autoUpdate();
  }

  /**
   * Set the value of field name3
   **/
  public void setName3( String _name3 ) throws Exception
  {
    if ( _name3 == null )
    {
      _name3 = "";
    }
    if ( _name3.equals(getName3()) )
    {
      return;
    }
    preSet();
    name3 = _name3;
    autoUpdate();
  }

  /**
   * Set the value of field street
   **/
  public void setStreet( String _street ) throws Exception
  {
    if ( _street == null )
    {
      _street = "";
    }
    if ( _street.equals(getStreet()) )
    {
      return;
    }
    preSet();
    street = _street;
    autoUpdate();
  }

  /**
   * Set the value of field houseNumber
   **/
  public void setHouseNumber( int _houseNumber ) throws Exception
  {
    // For a fresh object, setting 0 returns here at once, since 0 is the default from
    // initializeTheImplementationClass.
    if ( _houseNumber == getHouseNumber() )
    {
      return;
    }
    preSet();
    houseNumber = _houseNumber;
    autoUpdate();
  }

  /**
   * Set the value of field houseNumberExtension
   **/
  public void setHouseNumberExtension( String _houseNumberExtension ) throws Exception
  {
    if ( _houseNumberExtension == null )
    {
      _houseNumberExtension = "";
    }
    if ( _houseNumberExtension.equals(getHouseNumberExtension()) )
    {
      return;
    }
    preSet();
    houseNumberExtension = _houseNumberExtension;
    autoUpdate();
  }

  /**
   * Set the value of field postalCode
   **/
  public void setPostalCode( String _postalCode ) throws Exception
  {
    if ( _postalCode == null )
    {
      _postalCode = "";
    }
    if ( _postalCode.equals(getPostalCode()) )
    {
      return;
    }
    preSet();
    postalCode = _postalCode;
    autoUpdate();
  }

  /**
   * Set the value of field city
   **/
  public void setCity( String _city ) throws Exception
  {
    if ( _city == null )
    {
      _city = "";
    }
    if ( _city.equals(getCity()) )
    {
      return;
    }
    preSet();
    city = _city;
    autoUpdate();
  }

  /**
   * Set the value of field email
   **/
  public void setEmail( String _email ) throws Exception
  {
    if ( _email == null )
    {
      _email = "";
    }
    if ( _email.equals(getEmail()) )
    {
      return;
    }
    preSet();
    email = _email;
    autoUpdate();
  }

  /**
   * Set the value of field date
   **/
  public void setDate( String _date ) throws Exception
  {
    if ( _date == null )
    {
      _date = "";
    }
    if ( _date.equals(getDate()) )
    {
      return;
    }
    preSet();
    date = _date;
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
   * Set the value of field reference
   **/
  public void setReference( String _reference ) throws Exception
  {
    if ( _reference == null )
    {
      _reference = "";
    }
    if ( _reference.equals(getReference()) )
    {
      return;
    }
    preSet();
    reference = _reference;
    autoUpdate();
  }

  /**
   * Set the value of field offerNumber
   **/
  public void setOfferNumber( long _offerNumber ) throws Exception
  {
    if ( _offerNumber == getOfferNumber() )
    {
      return;
    }
    preSet();
    offerNumber = _offerNumber;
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
   * Set the value of field amount
   **/
  public void setAmount( long _amount ) throws Exception
  {
    // Same == pattern as the other numeric setters: for example, setting 500 when amount is
    // already 500 returns without marking the object dirty.
    if ( _amount == getAmount() )
    {
      return;
    }
    preSet();
    amount = _amount;
    autoUpdate();
  }

  /**
   * Set the value of field history
   **/
  public void setHistory( String _history ) throws Exception
  {
    // The new text replaces the whole field; nothing is appended to the previous history.
    if ( _history == null )
    {
      _history = "";
    }
    if ( _history.equals(getHistory()) )
    {
      return;
    }
    preSet();
    history = _history;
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
   * Set the value of field afleverAdresNummer
   **/
  public void setAfleverAdresNummer( int _afleverAdresNummer ) throws Exception
  {
    if ( _afleverAdresNummer == getAfleverAdresNummer() )
    {
      return;
    }
    preSet();
    afleverAdresNummer = _afleverAdresNummer;
    autoUpdate();
  }

  /**
   * Set the value of field afleverAdresType
   **/
  public void setAfleverAdresType( String _afleverAdresType ) throws Exception
  {
    if ( _afleverAdresType == null )
    {
      _afleverAdresType = "";
    }
    if ( _afleverAdresType.equals(getAfleverAdresType()) )
    {
      return;
    }
    preSet();
    afleverAdresType = _afleverAdresType;
    autoUpdate();
  }

  /**
   * Set the value of field kontaktPersoon
   **/
  public void setKontaktPersoon( String _kontaktPersoon ) throws Exception
  {
    if ( _kontaktPersoon == null )
    {
      _kontaktPersoon = "";
    }
    if ( _kontaktPersoon.equals(getKontaktPersoon()) )
    {
      return;
    }
    preSet();
    kontaktPersoon = _kontaktPersoon;
    autoUpdate();
  }

  /**
   * Set the value of field gesprokenMet
   **/
  public void setGesprokenMet( String _gesprokenMet ) throws Exception
  {
    if ( _gesprokenMet == null )
    {
      _gesprokenMet = "";
    }
    if ( _gesprokenMet.equals(getGesprokenMet()) )
    {
      return;
    }
    preSet();
    gesprokenMet = _gesprokenMet;
    autoUpdate();
  }

  /**
   * Resets every field to an empty string or zero. The constructors and loadData use it so that no
   * value survives from an earlier load.
   */
  private void initializeTheImplementationClass() throws Exception
  {
    administration = "";
    bookyear = "";
    liabilityNumber = 0;
    userId = "";
    masterCode = "";
    creditorNumber = "";
    name1 = "";
    name2 = "";
    name3 = "";
    street = "";
    houseNumber = 0;
    houseNumberExtension = "";
    postalCode = "";
    city = "";
    email = "";
    date = "";
    description = "";
    reference = "";
    offerNumber = 0;
    orderFormNumber = 0;
    amount = 0;
    history = "";
    gebruikOrderBevestiging = "";
    afleverAdresNummer = 0;
    afleverAdresType = "";
    kontaktPersoon = "";
    gesprokenMet = "";
  }

  protected void updateDBImage() throws Exception
  {
    // Created lazily; after that the same DBImage instance is overwritten on each call rather than
    // replaced.
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.administration = administration;
    currentDBImage.bookyear = bookyear;
    currentDBImage.liabilityNumber = liabilityNumber;
    currentDBImage.userId = userId;
    currentDBImage.masterCode = masterCode;
    currentDBImage.creditorNumber = creditorNumber;
    currentDBImage.name1 = name1;
    currentDBImage.name2 = name2;
    currentDBImage.name3 = name3;
    currentDBImage.street = street;
    currentDBImage.houseNumber = houseNumber;
    currentDBImage.houseNumberExtension = houseNumberExtension;
    currentDBImage.postalCode = postalCode;
    currentDBImage.city = city;
    currentDBImage.email = email;
    currentDBImage.date = date;
    currentDBImage.description = description;
    currentDBImage.reference = reference;
    currentDBImage.offerNumber = offerNumber;
    currentDBImage.orderFormNumber = orderFormNumber;
    currentDBImage.amount = amount;
    currentDBImage.history = history;
    currentDBImage.gebruikOrderBevestiging = gebruikOrderBevestiging;
    currentDBImage.afleverAdresNummer = afleverAdresNummer;
    currentDBImage.afleverAdresType = afleverAdresType;
    currentDBImage.kontaktPersoon = kontaktPersoon;
    currentDBImage.gesprokenMet = gesprokenMet;
    // Only fills the transaction image when none exists yet, so within a transaction it keeps the
    // state from the first write or read.
    updateTransactionImage();
  }

  private void autoUpdate()  throws Exception
  {
    // During construction nothing is validated or saved.
    if (underConstruction)
    {
      return;
    }
    if (deleted)
    {
      throw new InvalidStateException( "Liability is deleted!" );
    }
    // Marked dirty before the decision to save, so a held or deferred change is still written by a
    // later save.
    dirty = true;

    // deferUpdate is checked first and has a side effect: with deferred updates configured and a
    // transactional provider, it registers this object with the transaction.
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
    // Only an unstored object with no deferred update is affected. holdUpdate is lifted so the
    // insert really happens even inside set, then restored so that set's final autoUpdate still
    // governs the remaining changes.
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
    // Repeated calls do nothing.
    if (deleted)
    {
      return;
    }
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      // Joins the transaction before the row is removed. The image is made current and the
      // transaction image filled if absent, so that a rollback can bring back the earlier stored
      // and deleted flags.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        // Cleared because the removal happens now instead of at the end of the transaction.
        updateDefered = false;
      }

      // The key comes from the current field values, not from currentDBImage.
      LiabilityPK key = new LiabilityPK();
      key.setAdministration( getAdministration() );
      key.setBookyear( getBookyear() );
      key.setLiabilityNumber( getLiabilityNumber() );
      ((LiabilityManager_Impl)LiabilityManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
    }
    // Also set for an object that was never stored; after this, its setters and save throw.
    deleted = true;
  }

  /**
   * Rereads current businessObject state from DB
   * Current modifications on this businessObject will be lost
   **/
  public void refreshData() throws Exception
  {
    // save runs first, so pending changes are written before the reload, and a deleted object
    // throws InvalidStateException here.
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      // The manager looks the row up by the primary key built from the current fields. A missing
      // row comes back as FinderException and is reported as DeletedException.
      rs = ((LiabilityManager_Impl)LiabilityManager_Impl.getInstance(dbd)).getResultSet((LiabilityPK)getPrimaryKey());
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
          // A failure to close is only logged, so it does not hide the load result or its
          // exception.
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
    // Computed from getCacheKey on the first call and then kept, so later key changes do not alter
    // it.
    if (hashCode == 0)
    {
      try
      {
        hashCode = getCacheKey().hashCode();
      }
      catch (Exception e)
      {
        // Wrapped as unchecked because hashCode cannot declare Exception.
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
    // Fixed leading text ending in '_', then the DB id and the key fields joined by '|'. For DB id
    // 3, administration "01", bookyear "B" and number 7, the text ends in "_3|01|B|7". Fields are
    // read directly, so this never triggers assureStorage.
    return ("199538328_"+ dbd.getDBId() + "|" + administration + "|" + bookyear + "|" + liabilityNumber);
  }

  public LiabilityDataBean getDataBean() throws Exception
  {
    // Both public variants return a newly filled bean.
    return getDataBean(null);
  }
  
  public LiabilityDataBean getLiabilityDataBean() throws Exception
  {
    return getDataBean(null);
  }

  /**
   * Fills the given bean or a new one. The key getters go through assureStorage, so copying out an
   * unstored object may insert it.
   */
  private LiabilityDataBean getDataBean(LiabilityDataBean bean) throws Exception
  {
    if (bean == null)
    {
      bean = new LiabilityDataBean();
    }

    bean.setAdministration( getAdministration() );
    bean.setBookyear( getBookyear() );
    bean.setLiabilityNumber( getLiabilityNumber() );
    bean.setUserId( getUserId() );
    bean.setMasterCode( getMasterCode() );
    bean.setCreditorNumber( getCreditorNumber() );
    bean.setName1( getName1() );
    bean.setName2( getName2() );
    bean.setName3( getName3() );
    bean.setStreet( getStreet() );
    bean.setHouseNumber( getHouseNumber() );
    bean.setHouseNumberExtension( getHouseNumberExtension() );
    bean.setPostalCode( getPostalCode() );
    bean.setCity( getCity() );
    bean.setEmail( getEmail() );
    bean.setDate( getDate() );
    bean.setDescription( getDescription() );
    bean.setReference( getReference() );
    bean.setOfferNumber( getOfferNumber() );
    bean.setOrderFormNumber( getOrderFormNumber() );
    bean.setAmount( getAmount() );
    bean.setHistory( getHistory() );
    bean.setGebruikOrderBevestiging( getGebruikOrderBevestiging() );
    bean.setAfleverAdresNummer( getAfleverAdresNummer() );
    bean.setAfleverAdresType( getAfleverAdresType() );
    bean.setKontaktPersoon( getKontaktPersoon() );
    bean.setGesprokenMet( getGesprokenMet() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    try
    {
      // The key getters may throw or insert an unstored object; any exception is rethrown
      // unchecked because equals cannot declare it.
      if ( object == null ) return false;

      if ( ! (object instanceof Liability_Impl) ) return false;
      Liability_Impl bo = (Liability_Impl) object;

      // The null branches matter because loadData can leave a key string null when its column is
      // NULL.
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
      if (bo.getBookyear() == null)
      {
        if (getBookyear() != null)
        {
          return false;
        }
      }
      else if (!bo.getBookyear().equals(getBookyear()))
      {
        return false;
      }
      if (bo.getLiabilityNumber() != getLiabilityNumber())
      {
        return false;
      }

      // The runtime classes must match exactly, so a subclass with the same key is not equal. The
      // DB id comparison then separates equal keys that live in different databases.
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

  /**
   * Same as set.
   */
  public void update(  LiabilityDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( LiabilityDataBean bean ) throws Exception
  {
    // Validates the transaction and captures the old image once for the whole batch; the setters'
    // own preSet calls then find the image already present.
    preSet();
    boolean pre = holdUpdate;
    try
    {
      // With holdUpdate on, each changed setter only marks the object dirty, and the single
      // autoUpdate after finally writes everything in one statement. For an unstored object, a key
      // getter inside a setter can still insert it through assureStorage.
      holdUpdate = true;
      setAdministration( bean.getAdministration() );
      setBookyear( bean.getBookyear() );
      setLiabilityNumber( bean.getLiabilityNumber() );
      setUserId( bean.getUserId() );
      setMasterCode( bean.getMasterCode() );
      setCreditorNumber( bean.getCreditorNumber() );
      setName1( bean.getName1() );
      setName2( bean.getName2() );
      setName3( bean.getName3() );
      setStreet( bean.getStreet() );
      setHouseNumber( bean.getHouseNumber() );
      setHouseNumberExtension( bean.getHouseNumberExtension() );
      setPostalCode( bean.getPostalCode() );
      setCity( bean.getCity() );
      setEmail( bean.getEmail() );
      setDate( bean.getDate() );
      setDescription( bean.getDescription() );
      setReference( bean.getReference() );
      setOfferNumber( bean.getOfferNumber() );
      setOrderFormNumber( bean.getOrderFormNumber() );
      setAmount( bean.getAmount() );
      setHistory( bean.getHistory() );
      setGebruikOrderBevestiging( bean.getGebruikOrderBevestiging() );
      setAfleverAdresNummer( bean.getAfleverAdresNummer() );
      setAfleverAdresType( bean.getAfleverAdresType() );
      setKontaktPersoon( bean.getKontaktPersoon() );
      setGesprokenMet( bean.getGesprokenMet() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      // Restores the caller's value, so a set nested inside an outer hold does not release that
      // hold.
      holdUpdate = pre;
    }
    // Runs even when no field changed, because preSet already set dirty; for a stored row it
    // issues one UPDATE unless held or deferred.
    autoUpdate();
  }

  /**
   * Executes an SQL INSERT or UPDATE statement to persistent storage.
   **/
  public void save() throws Exception
  {
    // A deleted object throws. Otherwise an unstored object is inserted, and a stored one is
    // updated only when dirty.
    if (deleted)
    {
      throw new InvalidStateException( -1, "Liability is deleted!" );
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
    // Cleared so that a later change can be deferred again.
    updateDefered = false;
  }

  private void update() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    // Inside an AtomicDBTransaction the connection comes from the transaction, which is told about
    // this object. Otherwise the provider hands out a connection, which is returned in finally.
    if (provider instanceof AtomicDBTransaction)
    {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }
    // The pre-change snapshot captured by preSet. Its key fields select the row, so a key change
    // in memory updates the old row, and a row whose key others changed or removed matches
    // nothing.
    DBImage image = currentDBImage;
    StringBuffer key = new StringBuffer("nl.quarara.fms.common.db.Liability.save");

    try
    {
      // The statement is cached on the connection under this key and built only the first time.
      // Its SQL has 27 SET parameters followed by 3 WHERE parameters, which the parmIndex sequence
      // below must match.
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("Administration", provider)+" = ? , " +
            pmd.getFieldName("Bookyear", provider)+" = ? , " +
            pmd.getFieldName("LiabilityNumber", provider)+" = ? , " +
            pmd.getFieldName("UserId", provider)+" = ? , " +
            pmd.getFieldName("MasterCode", provider)+" = ? , " +
            pmd.getFieldName("CreditorNumber", provider)+" = ? , " +
            pmd.getFieldName("Name1", provider)+" = ? , " +
            pmd.getFieldName("Name2", provider)+" = ? , " +
            pmd.getFieldName("Name3", provider)+" = ? , " +
            pmd.getFieldName("Street", provider)+" = ? , " +
            pmd.getFieldName("HouseNumber", provider)+" = ? , " +
            pmd.getFieldName("HouseNumberExtension", provider)+" = ? , " +
            pmd.getFieldName("PostalCode", provider)+" = ? , " +
            pmd.getFieldName("City", provider)+" = ? , " +
            pmd.getFieldName("Email", provider)+" = ? , " +
            pmd.getFieldName("Date", provider)+" = ? , " +
            pmd.getFieldName("Description", provider)+" = ? , " +
            pmd.getFieldName("Reference", provider)+" = ? , " +
            pmd.getFieldName("OfferNumber", provider)+" = ? , " +
            pmd.getFieldName("OrderFormNumber", provider)+" = ? , " +
            pmd.getFieldName("Amount", provider)+" = ? , " +
            pmd.getFieldName("History", provider)+" = ? , " +
            pmd.getFieldName("GebruikOrderBevestiging", provider)+" = ? , " +
            pmd.getFieldName("AfleverAdresNummer", provider)+" = ? , " +
            pmd.getFieldName("AfleverAdresType", provider)+" = ? , " +
            pmd.getFieldName("KontaktPersoon", provider)+" = ? , " +
            pmd.getFieldName("GesprokenMet", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("Administration", provider)+" = ?  AND " +
            pmd.getFieldName("Bookyear", provider)+" = ?  AND " +
            pmd.getFieldName("LiabilityNumber", provider)+" = ? " 
                            );
      }
      // Parameters follow the column order in the SQL above; primitives are boxed, and each value
      // is bound with the JDBC type the provider's mapping gives for its Java type.
      int parmIndex = 1;
      prep.setObject( parmIndex++, administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, bookyear, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(liabilityNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, userId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, masterCode, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, creditorNumber, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, name1, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, name2, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, name3, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, street, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(houseNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, houseNumberExtension, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, postalCode, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, city, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, email, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, date, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, reference, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Long(offerNumber), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Integer(orderFormNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, new Long(amount), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, history, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, gebruikOrderBevestiging, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(afleverAdresNummer), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, afleverAdresType, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, kontaktPersoon, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, gesprokenMet, mapping.getJDBCTypeFor("String") );

      // WHERE parameters 28 to 30 come from the old image, not from the current fields.
      prep.setObject( parmIndex++, image.administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.bookyear, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(image.liabilityNumber), mapping.getJDBCTypeFor("int") );
      int n = prep.executeUpdate();
      // No row matched the old key, so the in-memory state, fields included, is rolled back to the
      // transaction image before the failure is reported.
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "Liability modified by other user!", this );
      }
      // The image now matches the database, and the object joins the transaction so that commit or
      // rollback will reach it.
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
      // JSQLException types, such as the UpdateException above, are rethrown without logging; any
      // other exception is logged first.
      if (! (e instanceof JSQLException)) Log.error(e.getMessage() );
      throw e;
    }
    finally
    {
      // The connection goes back to the provider on every path.
      provider.returnConnection(dbc);
    }
  }

  private void insert() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    // Snapshot taken before writing. Inside a transaction this also fills the transaction image
    // with stored still false, so a rollback marks the object unstored and drops it from the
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

    // Reset to false in both catch blocks, so a failed insert leaves the object unstored and a
    // later save tries the INSERT again.
    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.fms.common.db.Liability.insert");
      if (prep == null)
      {
        // The column list and its 27 placeholders must stay in the same order as the setObject
        // indexes below.
        prep  = dbc.getPreparedStatement( "nl.quarara.fms.common.db.Liability.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("Administration", provider)
            +", "+ pmd.getFieldName("Bookyear", provider)
            +", "+ pmd.getFieldName("LiabilityNumber", provider)
            +", "+ pmd.getFieldName("UserId", provider)
            +", "+ pmd.getFieldName("MasterCode", provider)
            +", "+ pmd.getFieldName("CreditorNumber", provider)
            +", "+ pmd.getFieldName("Name1", provider)
            +", "+ pmd.getFieldName("Name2", provider)
            +", "+ pmd.getFieldName("Name3", provider)
            +", "+ pmd.getFieldName("Street", provider)
            +", "+ pmd.getFieldName("HouseNumber", provider)
            +", "+ pmd.getFieldName("HouseNumberExtension", provider)
            +", "+ pmd.getFieldName("PostalCode", provider)
            +", "+ pmd.getFieldName("City", provider)
            +", "+ pmd.getFieldName("Email", provider)
            +", "+ pmd.getFieldName("Date", provider)
            +", "+ pmd.getFieldName("Description", provider)
            +", "+ pmd.getFieldName("Reference", provider)
            +", "+ pmd.getFieldName("OfferNumber", provider)
            +", "+ pmd.getFieldName("OrderFormNumber", provider)
            +", "+ pmd.getFieldName("Amount", provider)
            +", "+ pmd.getFieldName("History", provider)
            +", "+ pmd.getFieldName("GebruikOrderBevestiging", provider)
            +", "+ pmd.getFieldName("AfleverAdresNummer", provider)
            +", "+ pmd.getFieldName("AfleverAdresType", provider)
            +", "+ pmd.getFieldName("KontaktPersoon", provider)
            +", "+ pmd.getFieldName("GesprokenMet", provider)
            +") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                                        );
      }
      prep.setObject( 1, administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( 2, bookyear, mapping.getJDBCTypeFor("String") );
      prep.setObject( 3, new Integer(liabilityNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( 4, userId, mapping.getJDBCTypeFor("String") );
      prep.setObject( 5, masterCode, mapping.getJDBCTypeFor("String") );
      prep.setObject( 6, creditorNumber, mapping.getJDBCTypeFor("String") );
      prep.setObject( 7, name1, mapping.getJDBCTypeFor("String") );
      prep.setObject( 8, name2, mapping.getJDBCTypeFor("String") );
      prep.setObject( 9, name3, mapping.getJDBCTypeFor("String") );
      prep.setObject( 10, street, mapping.getJDBCTypeFor("String") );
      prep.setObject( 11, new Integer(houseNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( 12, houseNumberExtension, mapping.getJDBCTypeFor("String") );
      prep.setObject( 13, postalCode, mapping.getJDBCTypeFor("String") );
      prep.setObject( 14, city, mapping.getJDBCTypeFor("String") );
      prep.setObject( 15, email, mapping.getJDBCTypeFor("String") );
      prep.setObject( 16, date, mapping.getJDBCTypeFor("String") );
      prep.setObject( 17, description, mapping.getJDBCTypeFor("String") );
      prep.setObject( 18, reference, mapping.getJDBCTypeFor("String") );
      prep.setObject( 19, new Long(offerNumber), mapping.getJDBCTypeFor("long") );
      prep.setObject( 20, new Integer(orderFormNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( 21, new Long(amount), mapping.getJDBCTypeFor("long") );
      prep.setObject( 22, history, mapping.getJDBCTypeFor("String") );
      prep.setObject( 23, gebruikOrderBevestiging, mapping.getJDBCTypeFor("String") );
      prep.setObject( 24, new Integer(afleverAdresNummer), mapping.getJDBCTypeFor("int") );
      prep.setObject( 25, afleverAdresType, mapping.getJDBCTypeFor("String") );
      prep.setObject( 26, kontaktPersoon, mapping.getJDBCTypeFor("String") );
      prep.setObject( 27, gesprokenMet, mapping.getJDBCTypeFor("String") );
      prep.executeUpdate();
      updateDBImage();
      dirty = false;

      // Put into the shared persistence cache only after the INSERT has succeeded.
      DBPersistenceManager.cache(this);
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (CreateException e)
    {
      // CreateException is rethrown without logging, while other failures are logged first.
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
   * Public so that code outside the setters can announce a change; during construction it does
   * nothing.
   */
  public void preSet() throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    validateProvider();
    // Captures the database state before the first change to a stored row; an unstored row has no
    // old values to keep.
    if (currentDBImage == null && stored )
    {
      updateDBImage();
    }
    dirty = true;
  }

  private void validateProvider() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    // A transactional provider that is not active refuses any change before a field is touched.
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
   * forse refreshes the copy from currentDBImage even when a transaction image exists; without it,
   * an existing image is kept. Non-transactional providers skip this entirely, and currentDBImage
   * is read without a null check, so it must be set before this call.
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
      transactionImage.dbImage.administration = currentDBImage.administration;
      transactionImage.dbImage.bookyear = currentDBImage.bookyear;
      transactionImage.dbImage.liabilityNumber = currentDBImage.liabilityNumber;
      transactionImage.dbImage.userId = currentDBImage.userId;
      transactionImage.dbImage.masterCode = currentDBImage.masterCode;
      transactionImage.dbImage.creditorNumber = currentDBImage.creditorNumber;
      transactionImage.dbImage.name1 = currentDBImage.name1;
      transactionImage.dbImage.name2 = currentDBImage.name2;
      transactionImage.dbImage.name3 = currentDBImage.name3;
      transactionImage.dbImage.street = currentDBImage.street;
      transactionImage.dbImage.houseNumber = currentDBImage.houseNumber;
      transactionImage.dbImage.houseNumberExtension = currentDBImage.houseNumberExtension;
      transactionImage.dbImage.postalCode = currentDBImage.postalCode;
      transactionImage.dbImage.city = currentDBImage.city;
      transactionImage.dbImage.email = currentDBImage.email;
      transactionImage.dbImage.date = currentDBImage.date;
      transactionImage.dbImage.description = currentDBImage.description;
      transactionImage.dbImage.reference = currentDBImage.reference;
      transactionImage.dbImage.offerNumber = currentDBImage.offerNumber;
      transactionImage.dbImage.orderFormNumber = currentDBImage.orderFormNumber;
      transactionImage.dbImage.amount = currentDBImage.amount;
      transactionImage.dbImage.history = currentDBImage.history;
      transactionImage.dbImage.gebruikOrderBevestiging = currentDBImage.gebruikOrderBevestiging;
      transactionImage.dbImage.afleverAdresNummer = currentDBImage.afleverAdresNummer;
      transactionImage.dbImage.afleverAdresType = currentDBImage.afleverAdresType;
      transactionImage.dbImage.kontaktPersoon = currentDBImage.kontaktPersoon;
      transactionImage.dbImage.gesprokenMet = currentDBImage.gesprokenMet;
      // The flags are saved alongside the values so that rollback can undo an insert or a delete.
      transactionImage.stored = stored;
      transactionImage.deleted = deleted;
    }
  }

  /**
   *  Performs a rollback on this objects state.
   **/
  public void rollback( boolean includeBOFields )  throws Exception
  {
    // Cached relations are dropped whether or not there is an image to restore.
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    updateDefered = false;
    // Without a transaction image there is no recorded state to return to.
    if( transactionImage == null )
    {
      return;
    }
    // The image is always restored, so the next UPDATE's WHERE clause uses the key from the
    // transaction image.
    currentDBImage.administration = transactionImage.dbImage.administration;
    currentDBImage.bookyear = transactionImage.dbImage.bookyear;
    currentDBImage.liabilityNumber = transactionImage.dbImage.liabilityNumber;
    currentDBImage.userId = transactionImage.dbImage.userId;
    currentDBImage.masterCode = transactionImage.dbImage.masterCode;
    currentDBImage.creditorNumber = transactionImage.dbImage.creditorNumber;
    currentDBImage.name1 = transactionImage.dbImage.name1;
    currentDBImage.name2 = transactionImage.dbImage.name2;
    currentDBImage.name3 = transactionImage.dbImage.name3;
    currentDBImage.street = transactionImage.dbImage.street;
    currentDBImage.houseNumber = transactionImage.dbImage.houseNumber;
    currentDBImage.houseNumberExtension = transactionImage.dbImage.houseNumberExtension;
    currentDBImage.postalCode = transactionImage.dbImage.postalCode;
    currentDBImage.city = transactionImage.dbImage.city;
    currentDBImage.email = transactionImage.dbImage.email;
    currentDBImage.date = transactionImage.dbImage.date;
    currentDBImage.description = transactionImage.dbImage.description;
    currentDBImage.reference = transactionImage.dbImage.reference;
    currentDBImage.offerNumber = transactionImage.dbImage.offerNumber;
    currentDBImage.orderFormNumber = transactionImage.dbImage.orderFormNumber;
    currentDBImage.amount = transactionImage.dbImage.amount;
    currentDBImage.history = transactionImage.dbImage.history;
    currentDBImage.gebruikOrderBevestiging = transactionImage.dbImage.gebruikOrderBevestiging;
    currentDBImage.afleverAdresNummer = transactionImage.dbImage.afleverAdresNummer;
    currentDBImage.afleverAdresType = transactionImage.dbImage.afleverAdresType;
    currentDBImage.kontaktPersoon = transactionImage.dbImage.kontaktPersoon;
    currentDBImage.gesprokenMet = transactionImage.dbImage.gesprokenMet;
    
    // Fields are restored only on request; update passes true after a failed UPDATE so that the
    // object matches the restored image.
    if( includeBOFields )
    {
      administration = transactionImage.dbImage.administration;
      bookyear = transactionImage.dbImage.bookyear;
      liabilityNumber = transactionImage.dbImage.liabilityNumber;
      userId = transactionImage.dbImage.userId;
      masterCode = transactionImage.dbImage.masterCode;
      creditorNumber = transactionImage.dbImage.creditorNumber;
      name1 = transactionImage.dbImage.name1;
      name2 = transactionImage.dbImage.name2;
      name3 = transactionImage.dbImage.name3;
      street = transactionImage.dbImage.street;
      houseNumber = transactionImage.dbImage.houseNumber;
      houseNumberExtension = transactionImage.dbImage.houseNumberExtension;
      postalCode = transactionImage.dbImage.postalCode;
      city = transactionImage.dbImage.city;
      email = transactionImage.dbImage.email;
      date = transactionImage.dbImage.date;
      description = transactionImage.dbImage.description;
      reference = transactionImage.dbImage.reference;
      offerNumber = transactionImage.dbImage.offerNumber;
      orderFormNumber = transactionImage.dbImage.orderFormNumber;
      amount = transactionImage.dbImage.amount;
      history = transactionImage.dbImage.history;
      gebruikOrderBevestiging = transactionImage.dbImage.gebruikOrderBevestiging;
      afleverAdresNummer = transactionImage.dbImage.afleverAdresNummer;
      afleverAdresType = transactionImage.dbImage.afleverAdresType;
      kontaktPersoon = transactionImage.dbImage.kontaktPersoon;
      gesprokenMet = transactionImage.dbImage.gesprokenMet;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An object inserted during this transaction no longer exists in the database, so it is
    // removed from the cache.
    if (!stored)
    {
      DBPersistenceManager.removeFromCache(this);
    }
  }

  /** Finishes a transaction for this <code>BusinessObject</code>
   **/
  public void commit() throws Exception
  {
    // A deleted object leaves the cache. Otherwise the transaction image is overwritten with the
    // committed state, so a later rollback returns to it rather than to an older one.
    if (deleted)
    {
      DBPersistenceManager.removeFromCache(this);
    }
    else
    {
      updateTransactionImage(true);
    }
    participatingInTransaction = false;
    // Both flags are cleared so the next transaction starts without this object registered.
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
    // Feeds both equals and the cache key, so objects with the same key in different databases
    // stay apart.
    return dbd.getDBId();
  }

  public DBData getDBData() {
    return dbd;
  }

  /**
   * Returns true only when deferUpdates is configured and the provider is an AtomicDBTransaction.
   * Registration with the transaction happens once per deferral, until save, rollback or commit
   * clears updateDefered.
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
    // Uses containsKey, so a relation cached with a null value still counts as cached.
    return relationalCache==null ? false : relationalCache.containsKey( relation );
  }

  public Object addCachedRelationObject( String relation, Object object )
  {
    // With caching off the object is simply returned, so callers can always pass their result
    // through this method.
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

  protected Object getCachedRelationObject( String relation )
  {
    if (relationalCache==null)
    {
      return null;
    }

    Object o = relationalCache.get( relation );

    // A cached object that has been deleted since it was cached reads as null.
    if ( o instanceof BusinessObject_Impl )
    {
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }

    if ( o instanceof ArrayListImpl )
    {
      // Works on the copy from getBaseCopy, so removals leave the cached list intact. The x--
      // keeps the index on the element that moved into the removed slot: for [A, B deleted, C], B
      // is removed and C is checked next.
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
    // Any other kind of cached value is returned as it was stored.
    return o;
  }

  /**
   * Removes a single relation so that isCachedRelation reports false for it.
   */
  public void clearCachedRelation( String relation )
  {
    if (relationalCache != null)
    {
      relationalCache.remove( relation );
    }
  }

  /* Related Objects: lines */
  private ResultSet getLinesResultSet(DBConnection dbc, ConnectionProvider provider) throws Exception
  {
    // Cached on the connection under this key; selects every line row whose three key columns
    // equal this Liability's key. The key getters may insert this object first.
    String pskey = "nl.quarara.fms.common.db.Liability.lines";
    PreparedStatement prep = dbc.getPreparedStatement(pskey);
    if (prep == null)
    {
      prep = dbc.getPreparedStatement(pskey, " SELECT * FROM " + provider.getPrefix() + PersistenceMetaDataLiabilityLine.getInstance().getTableName(provider) + " WHERE " + PersistenceMetaDataLiabilityLine.getInstance().getFieldName("Administration", provider) + "=?" + " AND " + PersistenceMetaDataLiabilityLine.getInstance().getFieldName("Bookyear", provider) + "=?" + " AND " + PersistenceMetaDataLiabilityLine.getInstance().getFieldName("LiabilityNumber", provider) + "=?");
    }
    prep.setString(1, getAdministration());
    prep.setString(2, getBookyear());
    prep.setInt(3, getLiabilityNumber());
    return prep.executeQuery();
  }

  public Collection getLinesCollection(Query query) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    // The connection comes from provider.getConnection even inside a transaction. The manager
    // builds the collection before the ResultSet is closed and the connection returned.
    DBConnection dbc = provider.getConnection();
    ResultSet rs = null;
    try
    {
      rs = getLinesResultSet(dbc, provider);
      return ((LiabilityLineManager_Impl) LiabilityLineManager_Impl.getInstance(dbd)).getCollection(rs);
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

  /* Related Objects: texts */
  private ResultSet getTextsResultSet(DBConnection dbc, ConnectionProvider provider) throws Exception
  {
    // Same pattern as the lines query, against the texts-and-settings table.
    String pskey = "nl.quarara.fms.common.db.Liability.texts";
    PreparedStatement prep = dbc.getPreparedStatement(pskey);
    if (prep == null)
    {
      prep = dbc.getPreparedStatement(pskey, " SELECT * FROM " + provider.getPrefix() + PersistenceMetaDataLiabilityTextsAndSettings.getInstance().getTableName(provider) + " WHERE " + PersistenceMetaDataLiabilityTextsAndSettings.getInstance().getFieldName("Administration", provider) + "=?" + " AND " + PersistenceMetaDataLiabilityTextsAndSettings.getInstance().getFieldName("Bookyear", provider) + "=?" + " AND " + PersistenceMetaDataLiabilityTextsAndSettings.getInstance().getFieldName("LiabilityNumber", provider) + "=?");
    }
    prep.setString(1, getAdministration());
    prep.setString(2, getBookyear());
    prep.setInt(3, getLiabilityNumber());
    return prep.executeQuery();
  }

  public Collection getTextsCollection(Query query) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBConnection dbc = provider.getConnection();
    ResultSet rs = null;
    try
    {
      rs = getTextsResultSet(dbc, provider);
      return ((LiabilityTextsAndSettingsManager_Impl) LiabilityTextsAndSettingsManager_Impl.getInstance(dbd)).getCollection(rs);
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

  /* Related Objects: extraInformation */
  private ResultSet getExtraInformationResultSet(DBConnection dbc, ConnectionProvider provider) throws Exception
  {
    // Same pattern as the lines query, against the extra-information table.
    String pskey = "nl.quarara.fms.common.db.Liability.extraInformation";
    PreparedStatement prep = dbc.getPreparedStatement(pskey);
    if (prep == null)
    {
      prep = dbc.getPreparedStatement(pskey, " SELECT * FROM " + provider.getPrefix() + PersistenceMetaDataLiabilityExtraInfo.getInstance().getTableName(provider) + " WHERE " + PersistenceMetaDataLiabilityExtraInfo.getInstance().getFieldName("Administration", provider) + "=?" + " AND " + PersistenceMetaDataLiabilityExtraInfo.getInstance().getFieldName("Bookyear", provider) + "=?" + " AND " + PersistenceMetaDataLiabilityExtraInfo.getInstance().getFieldName("LiabilityNumber", provider) + "=?");
    }
    prep.setString(1, getAdministration());
    prep.setString(2, getBookyear());
    prep.setInt(3, getLiabilityNumber());
    return prep.executeQuery();
  }

  public LiabilityExtraInfo getExtraInformation() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBConnection dbc = provider.getConnection();
    ResultSet rs = null;
    try
    {
      rs = getExtraInformationResultSet(dbc, provider);
      // Only the first matching row is used; no row means there is no extra information.
      if (!rs.next())
      {
        return null;
      }
      return (LiabilityExtraInfo) ((LiabilityExtraInfoManager_Impl) LiabilityExtraInfoManager_Impl.getInstance(dbd)).getBusinessObject(rs);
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
   * The related object is owned: it takes the key of this Liability, and setting null (or another object) deletes the one there was.
   **/
  public void setExtraInformation(LiabilityExtraInfo extraInformation) throws Exception
  {
    // Reads the current related row from the database, not from the relational cache.
    LiabilityExtraInfo current = getExtraInformation();
    // equals compares key, class and DB id, so a different object or null deletes the existing
    // row, while passing an equal object keeps it.
    if (current != null && !current.equals(extraInformation))
    {
      current.delete();
    }
    if (extraInformation != null)
    {
      // The cast needs the LiabilityExtraInfo_Impl class; any other implementation fails with
      // ClassCastException.
      LiabilityExtraInfo_Impl impl = (LiabilityExtraInfo_Impl) extraInformation;
      impl.setAdministration(getAdministration());
      impl.setBookyear(getBookyear());
      impl.setLiabilityNumber(getLiabilityNumber());
      // The key is copied onto the related object first, then assureStorage is called on it so
      // that it is stored under this Liability's key.
      impl.assureStorage();
    }
  }

  /**
   * Plain holder for one row's column values. One instance serves as the current image and another
   * as the transaction copy, and values are copied between them field by field.
   */
  private final static class DBImage implements Serializable
  {
    private String administration;
    private String bookyear;
    private int liabilityNumber;
    private String userId;
    private String masterCode;
    private String creditorNumber;
    private String name1;
    private String name2;
    private String name3;
    private String street;
    private int houseNumber;
    private String houseNumberExtension;
    private String postalCode;
    private String city;
    private String email;
    private String date;
    private String description;
    private String reference;
    private long offerNumber;
    private int orderFormNumber;
    private long amount;
    private String history;
    private String gebruikOrderBevestiging;
    private int afleverAdresNummer;
    private String afleverAdresType;
    private String kontaktPersoon;
    private String gesprokenMet;
  }

  /**
   * Pairs the column values from when the object joined the transaction with the stored and
   * deleted flags of that moment.
   */
  private final static class TransactionImage implements Serializable
  {
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
