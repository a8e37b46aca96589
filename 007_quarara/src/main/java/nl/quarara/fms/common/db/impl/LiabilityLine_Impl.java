/*
 * Keeps one liability line in memory and writes each change straight to the database, keyed by
 * administration, bookyear, liabilityNumber and lineNumber. A setter normalises its argument,
 * returns if the value is unchanged, calls preSet to snapshot the stored values into
 * currentDBImage, assigns the field, then calls autoUpdate, which saves at once unless the write
 * is deferred or held. save inserts a new row or updates the old one, using the snapshot's key in
 * the WHERE clause so that a changed key or a concurrent change is detected. Under an
 * AtomicDBTransaction the object registers as a listener, and transactionImage keeps its state
 * from when it joined, which rollback restores and commit replaces. A per-object relation cache
 * and an owned extraInformation record sit on top of this.
 */
package nl.quarara.fms.common.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.fms.common.db.LiabilityLine;
import nl.quarara.fms.common.db.LiabilityLineDataBean;
import nl.quarara.fms.common.db.LiabilityLineExtraInfo;
import nl.quarara.fms.common.db.LiabilityLineExtraInfoPK;
import nl.quarara.fms.common.db.LiabilityLinePK;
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
 * Implementation of LiabilityLine: one row of table FMSVRG, written through as soon as a value changes.
 */
public class LiabilityLine_Impl implements
    LiabilityLine,
    BusinessObject_Impl,
    DBTransactionListener
{

  /**
   * Used only by the no-argument constructor, to look up the default DBData for this application.
   */
  private static final String APPLICATION = "fms";    // The DBData Application identifier  

  /**
   * Shared by all instances; maps logical field names such as "Administration" to the table and
   * column names of the current ConnectionProvider, so every SQL string and ResultSet read here
   * goes through it.
   */
  private static final PersistenceMetaData pmd = PersistenceMetaDataLiabilityLine.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  /**
   * Read once at class load; when false, addCachedRelationObject hands the object back without
   * storing it, so getCachedRelationObject always returns null.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  /**
   * Read once at class load; when true and the provider is an AtomicDBTransaction, deferUpdate
   * registers the object with the transaction instead of letting autoUpdate save at once.
   */
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  /**
   * True once deferUpdate has registered this object with the transaction; save, commit and
   * rollback clear it, and assureStorage does not insert while it is set.
   */
  protected boolean updateDefered;
  /**
   * Set by set() so that the autoUpdate call at the end of each setter marks the object dirty
   * without saving; set() then saves once.
   */
  protected boolean holdUpdate;
  /**
   * Set by preSet and autoUpdate and cleared after a successful insert or update; a stored row is
   * only written by save when this is true.
   */
  protected boolean dirty;
  /**
   * Whether the row exists in the database; the ResultSet constructor sets it, insert sets it
   * before executing and resets it if the insert fails, and rollback restores it.
   */
  protected boolean stored;
  /**
   * Once true, autoUpdate and save throw InvalidStateException, so every setter that changes a
   * value fails.
   */
  protected boolean deleted;
  /**
   * True while the key and bean constructors run their setters, which makes preSet and autoUpdate
   * return at once: fields are assigned without a transaction check, snapshot or database write.
   */
  protected boolean underConstruction;
  /**
   * True after the object has been added as a listener to the current AtomicDBTransaction; commit
   * and rollback clear it, so the next write registers again.
   */
  protected boolean participatingInTransaction;
  /**
   * Cached result of hashCode; 0 means not yet computed, so a key whose hash happens to be 0 is
   * recomputed on each call.
   */
  protected int hashCode;

  /**
   * Relation name to related object or list; transient, so it is not serialised with the object.
   */
  protected transient HashMap relationalCache;
  /**
   * Rollback target: a copy of currentDBImage plus the stored and deleted flags, taken the first
   * time the image is built under an AtomicDBTransaction and replaced by commit; stays null
   * outside such transactions.
   */
  private TransactionImage transactionImage;
  /**
   * Values as last read from or written to the database; its key fields form the WHERE clause of
   * update, and null means no snapshot has been taken since the last load.
   */
  private DBImage currentDBImage;

  /**
   * Selects the database; its id is part of getCacheKey and of equals, so the same key in two
   * databases gives two distinct objects.
   */
  protected DBData dbd;

  // Fields

  protected String administration;
  /**
   * Together with administration, the fields bookyear, liabilityNumber and lineNumber form the
   * primary key used by getPrimaryKey, getCacheKey, equals, delete and the WHERE clause of update.
   */
  protected String bookyear;
  protected int liabilityNumber;
  protected int lineNumber;
  protected String description;
  protected long quantity;
  protected long price;
  protected long amount;
  protected long budget;
  protected String dimension1;
  protected String dimension2;
  protected String dimension3;
  protected String dimension4;
  protected String dimension5;
  protected String bookingCombination;
  protected String vatCode;
  /**
   * The only field held as an object other than a String; setters replace null by a zero
   * BigDecimal and compare with equals, which also compares scale.
   */
  protected BigDecimal vatPercentage;
  protected long vatAmount;
  protected long baseAmount;
  protected long alternativeVatAmount;
  protected long amountNotReturnable;

  protected LiabilityLine_Impl() throws Exception
  {
    // Resolves the DBData registered for APPLICATION and delegates, so the object starts with all
    // defaults and is not stored.
    this(DBData.getDefaultDBData(APPLICATION));
  }

  protected LiabilityLine_Impl(
    DBData _dbd
  ) throws Exception
  {
    // dbd must be set before initializeTheImplementationClass and before any setter, since
    // getConnectionProvider reads it.
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  protected LiabilityLine_Impl(
    DBData _dbd,
    String _administration,
    String _bookyear,
    int _liabilityNumber,
    int _lineNumber
  ) throws Exception
  {
    // The row is not written here: stored stays false, so the first call to a key getter or
    // assureStorage after construction inserts it, unless the write is deferred.
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      // Set inside the try so the finally block clears it even if a setter throws; while it is
      // set, the key getters' assureStorage call does nothing.
      underConstruction = true;

      // A null key string becomes "", so a key built from nulls is stored with empty strings.
      setAdministration( _administration );
      setBookyear( _bookyear );
      setLiabilityNumber( _liabilityNumber );
      setLineNumber( _lineNumber );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected LiabilityLine_Impl(
    DBData _dbd,
    LiabilityLineDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // Compares the exact class name, so a subclass of LiabilityLineDataBean is rejected as well,
    // before any field is touched.
    if ( !bean.getClass().getName().equals( "nl.quarara.fms.common.db.LiabilityLineDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate LiabilityLine with " + bean.getClass().getName() + "!! Use nl.quarara.fms.common.db.LiabilityLineDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      // All twenty-one values go through the setters, so null strings become "" and a null
      // vatPercentage becomes zero, exactly as with later edits; nothing is written until the
      // object is first stored.
      underConstruction = true;

      setAdministration(bean.getAdministration());
      setBookyear(bean.getBookyear());
      setLiabilityNumber(bean.getLiabilityNumber());
      setLineNumber(bean.getLineNumber());
      setDescription(bean.getDescription());
      setQuantity(bean.getQuantity());
      setPrice(bean.getPrice());
      setAmount(bean.getAmount());
      setBudget(bean.getBudget());
      setDimension1(bean.getDimension1());
      setDimension2(bean.getDimension2());
      setDimension3(bean.getDimension3());
      setDimension4(bean.getDimension4());
      setDimension5(bean.getDimension5());
      setBookingCombination(bean.getBookingCombination());
      setVatCode(bean.getVatCode());
      setVatPercentage(bean.getVatPercentage());
      setVatAmount(bean.getVatAmount());
      setBaseAmount(bean.getBaseAmount());
      setAlternativeVatAmount(bean.getAlternativeVatAmount());
      setAmountNotReturnable(bean.getAmountNotReturnable());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public LiabilityLine_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    dbd = _dbd;
    loadData(rs);
    // Marked stored only after every column is read; currentDBImage stays null until preSet or
    // delete snapshots the loaded values.
    stored = true;
  }

  /**
   * Reloads fields with data from provided <code>ResultSet</code>
   **/
  public void loadData(
    ResultSet rs
  ) throws Exception
  {
    // Reads the row the cursor is already on and does not advance it; defaults are reset first so
    // no value from an earlier load survives.
    initializeTheImplementationClass();  // Initialize all fields with defaults
    ConnectionProvider provider = getConnectionProvider();
    // Unlike the setters, getString and getBigDecimal return null for SQL NULL, so fields loaded
    // here can hold null, while getInt and getLong give 0.
    administration = rs.getString( pmd.getFieldName("Administration", provider) );
    bookyear = rs.getString( pmd.getFieldName("Bookyear", provider) );
    liabilityNumber = rs.getInt( pmd.getFieldName("LiabilityNumber", provider) );
    lineNumber = rs.getInt( pmd.getFieldName("LineNumber", provider) );
    description = rs.getString( pmd.getFieldName("Description", provider) );
    quantity = rs.getLong( pmd.getFieldName("Quantity", provider) );
    price = rs.getLong( pmd.getFieldName("Price", provider) );
    amount = rs.getLong( pmd.getFieldName("Amount", provider) );
    budget = rs.getLong( pmd.getFieldName("Budget", provider) );
    dimension1 = rs.getString( pmd.getFieldName("Dimension1", provider) );
    dimension2 = rs.getString( pmd.getFieldName("Dimension2", provider) );
    dimension3 = rs.getString( pmd.getFieldName("Dimension3", provider) );
    dimension4 = rs.getString( pmd.getFieldName("Dimension4", provider) );
    dimension5 = rs.getString( pmd.getFieldName("Dimension5", provider) );
    bookingCombination = rs.getString( pmd.getFieldName("BookingCombination", provider) );
    vatCode = rs.getString( pmd.getFieldName("VatCode", provider) );
    vatPercentage = rs.getBigDecimal( pmd.getFieldName("VatPercentage", provider) );
    vatAmount = rs.getLong( pmd.getFieldName("VatAmount", provider) );
    baseAmount = rs.getLong( pmd.getFieldName("BaseAmount", provider) );
    alternativeVatAmount = rs.getLong( pmd.getFieldName("AlternativeVatAmount", provider) );
    amountNotReturnable = rs.getLong( pmd.getFieldName("AmountNotReturnable", provider) );

    // The old snapshot no longer matches the reloaded values; when a transaction image exists the
    // snapshot is rebuilt at once, but updateTransactionImage leaves an existing transaction image
    // unchanged, so rollback still returns to the state from when the object joined.
    currentDBImage = null; // Invalidate current image
    if (transactionImage != null)
      updateDBImage();
  }

  protected ConnectionProvider getConnectionProvider() throws Exception
  {
  	// The provider for this database may be an AtomicDBTransaction; that case decides connection
  	// choice, listener registration, deferral and transaction snapshots throughout the class.
  	return DBPersistenceManager.getConnectionProvider(dbd);
  }

  public Object getPrimaryKey() throws Exception
  {
    // Built through the key getters, so asking an unsaved object for its key inserts it first.
    LiabilityLinePK key = new LiabilityLinePK();

    key.setAdministration( getAdministration() );
    key.setBookyear( getBookyear() );
    key.setLiabilityNumber( getLiabilityNumber() );
    key.setLineNumber( getLineNumber() );
    return key;
  }

  /**
   * Get the value of field administration.
   **/
  public String getAdministration() throws Exception
  {
    // Only the four key getters call assureStorage: reading a key of an object that is not yet
    // stored inserts it with its current values, unless updates are deferred.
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
   * Get the value of field lineNumber.
   **/
  public int getLineNumber() throws Exception
  {
    assureStorage();
    return lineNumber;
  }

  /**
   * Get the value of field description.
   **/
  public String getDescription() throws Exception
  {
    // Non-key getters return the field directly and never cause a write.
    return description;
  }

  /**
   * Get the value of field quantity.
   **/
  public long getQuantity() throws Exception
  {
    return quantity;
  }

  /**
   * Get the value of field price.
   **/
  public long getPrice() throws Exception
  {
    return price;
  }

  /**
   * Get the value of field amount.
   **/
  public long getAmount() throws Exception
  {
    return amount;
  }

  /**
   * Get the value of field budget.
   **/
  public long getBudget() throws Exception
  {
    return budget;
  }

  /**
   * Get the value of field dimension1.
   **/
  public String getDimension1() throws Exception
  {
    return dimension1;
  }

  /**
   * Get the value of field dimension2.
   **/
  public String getDimension2() throws Exception
  {
    return dimension2;
  }

  /**
   * Get the value of field dimension3.
   **/
  public String getDimension3() throws Exception
  {
    return dimension3;
  }

  /**
   * Get the value of field dimension4.
   **/
  public String getDimension4() throws Exception
  {
    return dimension4;
  }

  /**
   * Get the value of field dimension5.
   **/
  public String getDimension5() throws Exception
  {
    return dimension5;
  }

  /**
   * Get the value of field bookingCombination.
   **/
  public String getBookingCombination() throws Exception
  {
    return bookingCombination;
  }

  /**
   * Get the value of field vatCode.
   **/
  public String getVatCode() throws Exception
  {
    return vatCode;
  }

  /**
   * Get the value of field vatPercentage.
   **/
  public BigDecimal getVatPercentage() throws Exception
  {
    return vatPercentage;
  }

  /**
   * Get the value of field vatAmount.
   **/
  public long getVatAmount() throws Exception
  {
    return vatAmount;
  }

  /**
   * Get the value of field baseAmount.
   **/
  public long getBaseAmount() throws Exception
  {
    return baseAmount;
  }

  /**
   * Get the value of field alternativeVatAmount.
   **/
  public long getAlternativeVatAmount() throws Exception
  {
    return alternativeVatAmount;
  }

  /**
   * Get the value of field amountNotReturnable.
   **/
  public long getAmountNotReturnable() throws Exception
  {
    return amountNotReturnable;
  }

  /**
   * Set the value of field administration
   **/
  public void setAdministration( String _administration ) throws Exception
  {
    // Converts null to "" and compares with getAdministration, which on an unsaved object inserts
    // the current values first; an equal value returns without marking anything dirty.
    if ( _administration == null )
    {
      _administration = "";
    }
    if ( _administration.equals(getAdministration()) )
    {
      return;
    }
    // preSet runs before the assignment so that, for a stored row, currentDBImage still holds the
    // old key and values that update will use in its WHERE clause.
    preSet();
    administration = _administration;
    // With default settings this saves immediately: for a stored row, changing administration from
    // "A" to "B" issues an UPDATE that sets "B" WHERE administration = "A" and the other three old
    // key values.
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
    // Primitive comparison; getLiabilityNumber may insert an unsaved object before the value
    // changes.
    if ( _liabilityNumber == getLiabilityNumber() )
    {
      return;
    }
    preSet();
    liabilityNumber = _liabilityNumber;
    autoUpdate();
  }

  /**
   * Set the value of field lineNumber
   **/
  public void setLineNumber( int _lineNumber ) throws Exception
  {
    // Changing a stored line from lineNumber 1 to 2 snapshots 1 in preSet, so the UPDATE sets 2
    // where the row still has 1; afterwards update refreshes the snapshot to 2.
    if ( _lineNumber == getLineNumber() )
    {
      return;
    }
    preSet();
    lineNumber = _lineNumber;
    autoUpdate();
  }

  /**
   * Set the value of field description
   **/
  public void setDescription( String _description ) throws Exception
  {
    // A description loaded as SQL NULL is held as null, and "".equals(null) is false, so setting
    // null on such a row counts as a change and writes "".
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
   * Set the value of field quantity
   **/
  public void setQuantity( long _quantity ) throws Exception
  {
    // Plain long comparison; equal values return without a write, other values go through preSet
    // and autoUpdate like every other setter.
    if ( _quantity == getQuantity() )
    {
      return;
    }
    preSet();
    quantity = _quantity;
    autoUpdate();
  }

  /**
   * Set the value of field price
   **/
  public void setPrice( long _price ) throws Exception
  {
    if ( _price == getPrice() )
    {
      return;
    }
    preSet();
    price = _price;
    autoUpdate();
  }

  /**
   * Set the value of field amount
   **/
  public void setAmount( long _amount ) throws Exception
  {
    if ( _amount == getAmount() )
    {
      return;
    }
    preSet();
    amount = _amount;
    autoUpdate();
  }

  /**
   * Set the value of field budget
   **/
  public void setBudget( long _budget ) throws Exception
  {
    if ( _budget == getBudget() )
    {
      return;
    }
    preSet();
    budget = _budget;
    autoUpdate();
  }

  /**
   * Set the value of field dimension1
   **/
  public void setDimension1( String _dimension1 ) throws Exception
  {
    // Same pattern for each dimension: null becomes "", an equal string is ignored, anything else
    // is snapshotted, assigned and written.
    if ( _dimension1 == null )
    {
      _dimension1 = "";
    }
    if ( _dimension1.equals(getDimension1()) )
    {
      return;
    }
    preSet();
    dimension1 = _dimension1;
    autoUpdate();
  }

  /**
   * Set the value of field dimension2
   **/
  public void setDimension2( String _dimension2 ) throws Exception
  {
    if ( _dimension2 == null )
    {
      _dimension2 = "";
    }
    if ( _dimension2.equals(getDimension2()) )
    {
      return;
    }
    preSet();
    dimension2 = _dimension2;
    autoUpdate();
  }

  /**
   * Set the value of field dimension3
   **/
  public void setDimension3( String _dimension3 ) throws Exception
  {
    if ( _dimension3 == null )
    {
      _dimension3 = "";
    }
    if ( _dimension3.equals(getDimension3()) )
    {
      return;
    }
    preSet();
    dimension3 = _dimension3;
    autoUpdate();
  }

  /**
   * Set the value of field dimension4
   **/
  public void setDimension4( String _dimension4 ) throws Exception
  {
    if ( _dimension4 == null )
    {
      _dimension4 = "";
    }
    if ( _dimension4.equals(getDimension4()) )
    {
      return;
    }
    preSet();
    dimension4 = _dimension4;
    autoUpdate();
  }

  /**
   * Set the value of field dimension5
   **/
  public void setDimension5( String _dimension5 ) throws Exception
  {
    if ( _dimension5 == null )
    {
      _dimension5 = "";
    }
    if ( _dimension5.equals(getDimension5()) )
    {
      return;
    }
    preSet();
    dimension5 = _dimension5;
    autoUpdate();
  }

  /**
   * Set the value of field bookingCombination
   **/
  public void setBookingCombination( String _bookingCombination ) throws Exception
  {
    // Same null-to-empty, compare, preSet, assign, autoUpdate sequence as the other string
    // setters.
    if ( _bookingCombination == null )
    {
      _bookingCombination = "";
    }
    if ( _bookingCombination.equals(getBookingCombination()) )
    {
      return;
    }
    preSet();
    bookingCombination = _bookingCombination;
    autoUpdate();
  }

  /**
   * Set the value of field vatCode
   **/
  public void setVatCode( String _vatCode ) throws Exception
  {
    if ( _vatCode == null )
    {
      _vatCode = "";
    }
    if ( _vatCode.equals(getVatCode()) )
    {
      return;
    }
    preSet();
    vatCode = _vatCode;
    autoUpdate();
  }

  /**
   * Set the value of field vatPercentage
   **/
  public void setVatPercentage( BigDecimal _vatPercentage ) throws Exception
  {
    // Null is replaced by a zero BigDecimal, matching the default that
    // initializeTheImplementationClass gives this field.
    if ( _vatPercentage == null )
    {
      _vatPercentage = new BigDecimal(0);
    }
    // BigDecimal.equals compares scale too, so with a stored 21.0, setting 21.00 is treated as a
    // change and causes an UPDATE even though the numbers are equal.
    if ( _vatPercentage.equals(getVatPercentage()) )
    {
      return;
    }
    preSet();
    vatPercentage = _vatPercentage;
    autoUpdate();
  }

  /**
   * Set the value of field vatAmount
   **/
  public void setVatAmount( long _vatAmount ) throws Exception
  {
    if ( _vatAmount == getVatAmount() )
    {
      return;
    }
    preSet();
    vatAmount = _vatAmount;
    autoUpdate();
  }

  /**
   * Set the value of field baseAmount
   **/
  public void setBaseAmount( long _baseAmount ) throws Exception
  {
    if ( _baseAmount == getBaseAmount() )
    {
      return;
    }
    preSet();
    baseAmount = _baseAmount;
    autoUpdate();
  }

  /**
   * Set the value of field alternativeVatAmount
   **/
  public void setAlternativeVatAmount( long _alternativeVatAmount ) throws Exception
  {
    if ( _alternativeVatAmount == getAlternativeVatAmount() )
    {
      return;
    }
    preSet();
    alternativeVatAmount = _alternativeVatAmount;
    autoUpdate();
  }

  /**
   * Set the value of field amountNotReturnable
   **/
  public void setAmountNotReturnable( long _amountNotReturnable ) throws Exception
  {
    if ( _amountNotReturnable == getAmountNotReturnable() )
    {
      return;
    }
    preSet();
    amountNotReturnable = _amountNotReturnable;
    autoUpdate();
  }

  /**
   * Called by every constructor except the ResultSet one directly, and by loadData; gives strings
   * "" and vatPercentage zero so an object that was not loaded from the database holds no nulls.
   */
  private void initializeTheImplementationClass() throws Exception
  {
    administration = "";
    bookyear = "";
    liabilityNumber = 0;
    lineNumber = 0;
    description = "";
    quantity = 0;
    price = 0;
    amount = 0;
    budget = 0;
    dimension1 = "";
    dimension2 = "";
    dimension3 = "";
    dimension4 = "";
    dimension5 = "";
    bookingCombination = "";
    vatCode = "";
    vatPercentage = new BigDecimal(0);
    vatAmount = 0;
    baseAmount = 0;
    alternativeVatAmount = 0;
    amountNotReturnable = 0;
  }

  protected void updateDBImage() throws Exception
  {
    // Created on first use and then reused, so the same image object is refilled after each write.
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    // String and BigDecimal are immutable, so copying references is enough to keep the snapshot
    // unchanged when the fields are reassigned later.
    currentDBImage.administration = administration;
    currentDBImage.bookyear = bookyear;
    currentDBImage.liabilityNumber = liabilityNumber;
    currentDBImage.lineNumber = lineNumber;
    currentDBImage.description = description;
    currentDBImage.quantity = quantity;
    currentDBImage.price = price;
    currentDBImage.amount = amount;
    currentDBImage.budget = budget;
    currentDBImage.dimension1 = dimension1;
    currentDBImage.dimension2 = dimension2;
    currentDBImage.dimension3 = dimension3;
    currentDBImage.dimension4 = dimension4;
    currentDBImage.dimension5 = dimension5;
    currentDBImage.bookingCombination = bookingCombination;
    currentDBImage.vatCode = vatCode;
    currentDBImage.vatPercentage = vatPercentage;
    currentDBImage.vatAmount = vatAmount;
    currentDBImage.baseAmount = baseAmount;
    currentDBImage.alternativeVatAmount = alternativeVatAmount;
    currentDBImage.amountNotReturnable = amountNotReturnable;
    // Only fills transactionImage when it is still null and the provider is an
    // AtomicDBTransaction, so the first snapshot within a transaction becomes the rollback state.
    updateTransactionImage();
  }

  private void autoUpdate()  throws Exception
  {
    // During construction nothing is checked or written; the constructor's setters just assign.
    if (underConstruction)
    {
      return;
    }
    if (deleted)
    {
      throw new InvalidStateException( "LiabilityLine is deleted!" );
    }
    // Set before the save decision so a deferred or held write is still recognised as pending.
    dirty = true;

    // deferUpdate is evaluated first on purpose of Java's left-to-right evaluation, so the object
    // is registered for a deferred write even while holdUpdate is set.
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
    // Does nothing for stored rows or deferred ones; otherwise it forces an insert even inside
    // set() by lifting holdUpdate for the call and putting the previous value back.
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
    // A second delete is a no-op; an object that was never stored is only flagged, with no SQL
    // issued.
    if (deleted)
    {
      return;
    }
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      // Joins the transaction before deleting so that a rollback can restore stored and deleted
      // from the transaction image.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        // A snapshot must exist before updateTransactionImage, which copies from currentDBImage;
        // the explicit call afterwards only acts when the image was already built and
        // transactionImage is still null.
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      // The key comes from the current fields, not from currentDBImage, so an unsaved key change
      // would target the row with the new key.
      LiabilityLinePK key = new LiabilityLinePK();
      key.setAdministration( getAdministration() );
      key.setBookyear( getBookyear() );
      key.setLiabilityNumber( getLiabilityNumber() );
      key.setLineNumber( getLineNumber() );
      ((LiabilityLineManager_Impl)LiabilityLineManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
    }
    // Set whether or not a row was removed, so from now on setters and save throw
    // InvalidStateException.
    deleted = true;
  }

  /**
   * Rereads current businessObject state from DB
   * Current modifications on this businessObject will be lost
   **/
  public void refreshData() throws Exception
  {
    // save writes any pending change first (insert when not stored, update when dirty), so the
    // reload reads those values back; cached relations are dropped and the row is reread by
    // primary key.
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      rs = ((LiabilityLineManager_Impl)LiabilityLineManager_Impl.getInstance(dbd)).getResultSet((LiabilityLinePK)getPrimaryKey());
      loadData(rs);
    }
    catch (FinderException e)
    {
      // A missing row is reported as DeletedException, since the key this object holds no longer
      // finds anything.
      throw new DeletedException( "Deleted by other user" );
    }
    finally
    {
      if (rs != null)
      {
        try
        {
          // A failure while closing is logged and swallowed, so it never hides the outcome of the
          // reload.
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
    // Computed once from getCacheKey, which reads the fields directly without assureStorage; a
    // later key change does not alter the cached hash.
    if (hashCode == 0)
    {
      try
      {
        hashCode = getCacheKey().hashCode();
      }
      catch (Exception e)
      {
        // hashCode cannot throw checked exceptions, so failures are rethrown unchecked with only
        // the message.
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
    return ("1707196225_"+ dbd.getDBId() + "|" + administration + "|" + bookyear + "|" + liabilityNumber + "|" + lineNumber);
  }

  public LiabilityLineDataBean getDataBean() throws Exception
  {
    // Both accessors return a new bean filled from the current values.
    return getDataBean(null);
  }
  
  public LiabilityLineDataBean getLiabilityLineDataBean() throws Exception
  {
    return getDataBean(null);
  }

  /**
   * Fills the given bean, or a new one when null; the key getters may insert an unsaved object
   * first.
   */
  private LiabilityLineDataBean getDataBean(LiabilityLineDataBean bean) throws Exception
  {
    if (bean == null)
    {
      bean = new LiabilityLineDataBean();
    }

    bean.setAdministration( getAdministration() );
    bean.setBookyear( getBookyear() );
    bean.setLiabilityNumber( getLiabilityNumber() );
    bean.setLineNumber( getLineNumber() );
    bean.setDescription( getDescription() );
    bean.setQuantity( getQuantity() );
    bean.setPrice( getPrice() );
    bean.setAmount( getAmount() );
    bean.setBudget( getBudget() );
    bean.setDimension1( getDimension1() );
    bean.setDimension2( getDimension2() );
    bean.setDimension3( getDimension3() );
    bean.setDimension4( getDimension4() );
    bean.setDimension5( getDimension5() );
    bean.setBookingCombination( getBookingCombination() );
    bean.setVatCode( getVatCode() );
    bean.setVatPercentage( getVatPercentage() );
    bean.setVatAmount( getVatAmount() );
    bean.setBaseAmount( getBaseAmount() );
    bean.setAlternativeVatAmount( getAlternativeVatAmount() );
    bean.setAmountNotReturnable( getAmountNotReturnable() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    // Equality rests on the four key fields, the exact class and the database id, matching the
    // parts of getCacheKey; reading the keys through the getters may insert an unsaved object.
    try
    {
      if ( object == null ) return false;

      if ( ! (object instanceof LiabilityLine_Impl) ) return false;
      LiabilityLine_Impl bo = (LiabilityLine_Impl) object;

      // Key strings are null only when loaded from an SQL NULL column; two nulls count as equal.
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
      if (bo.getLineNumber() != getLineNumber())
      {
        return false;
      }

      // instanceof above lets subclasses through; this exact class check stops a subclass from
      // equalling a plain instance.
      if (bo.getClass() != this.getClass())
      {
        return false;
      }
      return (bo.getDBId()==getDBId());
    }
    catch (Exception e)
    {
      // equals cannot throw checked exceptions, so a failing getter surfaces as a RuntimeException
      // carrying only the message.
      throw new RuntimeException(e.getMessage());
    }
  }

  public void update(  LiabilityLineDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( LiabilityLineDataBean bean ) throws Exception
  {
    // Checks the transaction and snapshots the stored values once, before any field changes, and
    // marks the object dirty.
    preSet();
    boolean pre = holdUpdate;
    try
    {
      // While held, each setter marks the object dirty without saving; a bean with three changed
      // fields on a stored row gives one UPDATE instead of three.
      holdUpdate = true;
      setAdministration( bean.getAdministration() );
      setBookyear( bean.getBookyear() );
      setLiabilityNumber( bean.getLiabilityNumber() );
      setLineNumber( bean.getLineNumber() );
      setDescription( bean.getDescription() );
      setQuantity( bean.getQuantity() );
      setPrice( bean.getPrice() );
      setAmount( bean.getAmount() );
      setBudget( bean.getBudget() );
      setDimension1( bean.getDimension1() );
      setDimension2( bean.getDimension2() );
      setDimension3( bean.getDimension3() );
      setDimension4( bean.getDimension4() );
      setDimension5( bean.getDimension5() );
      setBookingCombination( bean.getBookingCombination() );
      setVatCode( bean.getVatCode() );
      setVatPercentage( bean.getVatPercentage() );
      setVatAmount( bean.getVatAmount() );
      setBaseAmount( bean.getBaseAmount() );
      setAlternativeVatAmount( bean.getAlternativeVatAmount() );
      setAmountNotReturnable( bean.getAmountNotReturnable() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      // Restored in finally, so a failing setter does not leave later single-field setters held,
      // and a nested call keeps the outer hold.
      holdUpdate = pre;
    }
    // Always runs, and because preSet has set dirty, a stored row receives an UPDATE even when the
    // bean matched every field.
    autoUpdate();
  }

  /**
   * Executes an SQL INSERT or UPDATE statement to persistent storage.
   **/
  public void save() throws Exception
  {
    // Deleted objects cannot be written; this is the error raised by autoUpdate's immediate saves
    // as well.
    if (deleted)
    {
      throw new InvalidStateException( -1, "LiabilityLine is deleted!" );
    }
    if (!stored)
    {
      // A new row is always inserted, whether or not it is dirty.
      insert();
    }
    else
    {
      if (dirty)
      {
        update();
      }
    }
    // Any pending deferred write is now done.
    updateDefered = false;
  }

  private void update() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    // Inside a transaction the connection comes from the transaction for this object, so the write
    // joins it; otherwise a pooled connection is used.
    if (provider instanceof AtomicDBTransaction)
    {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }
    // Relies on preSet having snapshotted the old values for a stored row; its key fields drive
    // the WHERE clause.
    DBImage image = currentDBImage;
    StringBuffer key = new StringBuffer("nl.quarara.fms.common.db.LiabilityLine.save");

    try
    {
      // Prepared statements are cached per connection under this key, so the SQL is only built the
      // first time a connection runs it.
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("Administration", provider)+" = ? , " +
            pmd.getFieldName("Bookyear", provider)+" = ? , " +
            pmd.getFieldName("LiabilityNumber", provider)+" = ? , " +
            pmd.getFieldName("LineNumber", provider)+" = ? , " +
            pmd.getFieldName("Description", provider)+" = ? , " +
            pmd.getFieldName("Quantity", provider)+" = ? , " +
            pmd.getFieldName("Price", provider)+" = ? , " +
            pmd.getFieldName("Amount", provider)+" = ? , " +
            pmd.getFieldName("Budget", provider)+" = ? , " +
            pmd.getFieldName("Dimension1", provider)+" = ? , " +
            pmd.getFieldName("Dimension2", provider)+" = ? , " +
            pmd.getFieldName("Dimension3", provider)+" = ? , " +
            pmd.getFieldName("Dimension4", provider)+" = ? , " +
            pmd.getFieldName("Dimension5", provider)+" = ? , " +
            pmd.getFieldName("BookingCombination", provider)+" = ? , " +
            pmd.getFieldName("VatCode", provider)+" = ? , " +
            pmd.getFieldName("VatPercentage", provider)+" = ? , " +
            pmd.getFieldName("VatAmount", provider)+" = ? , " +
            pmd.getFieldName("BaseAmount", provider)+" = ? , " +
            pmd.getFieldName("AlternativeVatAmount", provider)+" = ? , " +
            pmd.getFieldName("AmountNotReturnable", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("Administration", provider)+" = ?  AND " +
            pmd.getFieldName("Bookyear", provider)+" = ?  AND " +
            pmd.getFieldName("LiabilityNumber", provider)+" = ?  AND " +
            pmd.getFieldName("LineNumber", provider)+" = ? " 
                            );
      }
      // Parameters must follow the SQL order: 21 SET values in column order, then the 4 old key
      // values, 25 in all.
      int parmIndex = 1;
      prep.setObject( parmIndex++, administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, bookyear, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(liabilityNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, new Integer(lineNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Long(quantity), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(price), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(amount), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(budget), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, dimension1, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension2, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension3, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension4, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension5, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, bookingCombination, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, vatCode, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, vatPercentage, mapping.getJDBCTypeFor("BigDecimal") );
      prep.setObject( parmIndex++, new Long(vatAmount), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(baseAmount), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(alternativeVatAmount), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(amountNotReturnable), mapping.getJDBCTypeFor("long") );

      // The WHERE key comes from the snapshot, not the fields, so an update that changes part of
      // the key finds the row under its old key.
      prep.setObject( parmIndex++, image.administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.bookyear, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(image.liabilityNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, new Integer(image.lineNumber), mapping.getJDBCTypeFor("int") );
      int n = prep.executeUpdate();
      // Zero rows means no row has the old key any more; state is restored from the transaction
      // image, when there is one, before reporting the conflict.
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "LiabilityLine modified by other user!", this );
      }
      // The snapshot now matches the database, so the next update looks for the new key.
      updateDBImage();
      dirty = false;
      stored = true;
      // Registered only after a successful write, so commit and rollback later reach this object.
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (Exception e)
    {
      // Framework exceptions are passed on without logging; anything else is logged and rethrown.
      if (! (e instanceof JSQLException)) Log.error(e.getMessage() );
      throw e;
    }
    finally
    {
      // Returned in every case, including when the update threw.
      provider.returnConnection(dbc);
    }
  }

  private void insert() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    // Snapshot taken before the insert; under a new transaction image it records stored as false,
    // so a rollback undoes the insert's effect on this object.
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

    // Set before executing and reset to false by both catch blocks, so stored is only left true
    // when the INSERT succeeds.
    stored = true; // First we are stored
    try
    {
      // Cached per connection under its own key, separate from the update statement.
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.fms.common.db.LiabilityLine.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.fms.common.db.LiabilityLine.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("Administration", provider)
            +", "+ pmd.getFieldName("Bookyear", provider)
            +", "+ pmd.getFieldName("LiabilityNumber", provider)
            +", "+ pmd.getFieldName("LineNumber", provider)
            +", "+ pmd.getFieldName("Description", provider)
            +", "+ pmd.getFieldName("Quantity", provider)
            +", "+ pmd.getFieldName("Price", provider)
            +", "+ pmd.getFieldName("Amount", provider)
            +", "+ pmd.getFieldName("Budget", provider)
            +", "+ pmd.getFieldName("Dimension1", provider)
            +", "+ pmd.getFieldName("Dimension2", provider)
            +", "+ pmd.getFieldName("Dimension3", provider)
            +", "+ pmd.getFieldName("Dimension4", provider)
            +", "+ pmd.getFieldName("Dimension5", provider)
            +", "+ pmd.getFieldName("BookingCombination", provider)
            +", "+ pmd.getFieldName("VatCode", provider)
            +", "+ pmd.getFieldName("VatPercentage", provider)
            +", "+ pmd.getFieldName("VatAmount", provider)
            +", "+ pmd.getFieldName("BaseAmount", provider)
            +", "+ pmd.getFieldName("AlternativeVatAmount", provider)
            +", "+ pmd.getFieldName("AmountNotReturnable", provider)
            +") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                                        );
      }
      // The 21 placeholders follow the column order of the INSERT; adding a column means changing
      // the SQL, this list and the count of question marks together.
      prep.setObject( 1, administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( 2, bookyear, mapping.getJDBCTypeFor("String") );
      prep.setObject( 3, new Integer(liabilityNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( 4, new Integer(lineNumber), mapping.getJDBCTypeFor("int") );
      prep.setObject( 5, description, mapping.getJDBCTypeFor("String") );
      prep.setObject( 6, new Long(quantity), mapping.getJDBCTypeFor("long") );
      prep.setObject( 7, new Long(price), mapping.getJDBCTypeFor("long") );
      prep.setObject( 8, new Long(amount), mapping.getJDBCTypeFor("long") );
      prep.setObject( 9, new Long(budget), mapping.getJDBCTypeFor("long") );
      prep.setObject( 10, dimension1, mapping.getJDBCTypeFor("String") );
      prep.setObject( 11, dimension2, mapping.getJDBCTypeFor("String") );
      prep.setObject( 12, dimension3, mapping.getJDBCTypeFor("String") );
      prep.setObject( 13, dimension4, mapping.getJDBCTypeFor("String") );
      prep.setObject( 14, dimension5, mapping.getJDBCTypeFor("String") );
      prep.setObject( 15, bookingCombination, mapping.getJDBCTypeFor("String") );
      prep.setObject( 16, vatCode, mapping.getJDBCTypeFor("String") );
      prep.setObject( 17, vatPercentage, mapping.getJDBCTypeFor("BigDecimal") );
      prep.setObject( 18, new Long(vatAmount), mapping.getJDBCTypeFor("long") );
      prep.setObject( 19, new Long(baseAmount), mapping.getJDBCTypeFor("long") );
      prep.setObject( 20, new Long(alternativeVatAmount), mapping.getJDBCTypeFor("long") );
      prep.setObject( 21, new Long(amountNotReturnable), mapping.getJDBCTypeFor("long") );
      prep.executeUpdate();
      // Refreshed after the insert; the transaction image taken before is not overwritten.
      updateDBImage();
      dirty = false;

      // After a successful insert the instance is cached, so lookups by getCacheKey return this
      // same object.
      DBPersistenceManager.cache(this);
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (CreateException e)
    {
      // Create errors are rethrown without logging; other errors are logged, and both leave the
      // object unstored.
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

  public void preSet() throws Exception
  {
    // Constructors may set fields without a transaction check or snapshot.
    if (underConstruction)
    {
      return;
    }
    validateProvider();
    // Taken only when none exists, so it holds the database values before the first edit since the
    // last load or write; unsaved objects get no snapshot here.
    if (currentDBImage == null && stored )
    {
      updateDBImage();
    }
    dirty = true;
  }

  private void validateProvider() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    // Having a transaction that is not active is an error; with no transaction at all, changes are
    // written through the plain provider.
    if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
    {
      throw new Exception( "Current transaction set but not active! Start transaction before modifying BusinessObjects!" );
    }
  }

  protected void updateTransactionImage() throws Exception
  {
    // Non-forcing form: only the first snapshot inside a transaction is kept.
    updateTransactionImage(false);
  }

  protected void updateTransactionImage(boolean forse) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();

    // Outside an AtomicDBTransaction nothing is recorded; forcing (from commit) overwrites an
    // existing image, otherwise only a missing one is created.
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
      // Copies from currentDBImage, so callers must have built it first; updateDBImage and delete
      // do this before calling.
      transactionImage.dbImage.administration = currentDBImage.administration;
      transactionImage.dbImage.bookyear = currentDBImage.bookyear;
      transactionImage.dbImage.liabilityNumber = currentDBImage.liabilityNumber;
      transactionImage.dbImage.lineNumber = currentDBImage.lineNumber;
      transactionImage.dbImage.description = currentDBImage.description;
      transactionImage.dbImage.quantity = currentDBImage.quantity;
      transactionImage.dbImage.price = currentDBImage.price;
      transactionImage.dbImage.amount = currentDBImage.amount;
      transactionImage.dbImage.budget = currentDBImage.budget;
      transactionImage.dbImage.dimension1 = currentDBImage.dimension1;
      transactionImage.dbImage.dimension2 = currentDBImage.dimension2;
      transactionImage.dbImage.dimension3 = currentDBImage.dimension3;
      transactionImage.dbImage.dimension4 = currentDBImage.dimension4;
      transactionImage.dbImage.dimension5 = currentDBImage.dimension5;
      transactionImage.dbImage.bookingCombination = currentDBImage.bookingCombination;
      transactionImage.dbImage.vatCode = currentDBImage.vatCode;
      transactionImage.dbImage.vatPercentage = currentDBImage.vatPercentage;
      transactionImage.dbImage.vatAmount = currentDBImage.vatAmount;
      transactionImage.dbImage.baseAmount = currentDBImage.baseAmount;
      transactionImage.dbImage.alternativeVatAmount = currentDBImage.alternativeVatAmount;
      transactionImage.dbImage.amountNotReturnable = currentDBImage.amountNotReturnable;
      // Flags are recorded as of the snapshot, so a row inserted within the transaction is
      // restored as not stored.
      transactionImage.stored = stored;
      transactionImage.deleted = deleted;
    }
  }

  /**
   *  Performs a rollback on this objects state.
   **/
  public void rollback( boolean includeBOFields )  throws Exception
  {
    // Related objects may have been changed in the transaction, so the whole relation cache is
    // emptied first.
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    updateDefered = false;
    // Without a transaction image, such as outside an AtomicDBTransaction, only the cache and the
    // deferred flag are reset.
    if( transactionImage == null )
    {
      return;
    }
    // The snapshot is restored first, so the next update looks for the row under the key it had
    // when the transaction began.
    currentDBImage.administration = transactionImage.dbImage.administration;
    currentDBImage.bookyear = transactionImage.dbImage.bookyear;
    currentDBImage.liabilityNumber = transactionImage.dbImage.liabilityNumber;
    currentDBImage.lineNumber = transactionImage.dbImage.lineNumber;
    currentDBImage.description = transactionImage.dbImage.description;
    currentDBImage.quantity = transactionImage.dbImage.quantity;
    currentDBImage.price = transactionImage.dbImage.price;
    currentDBImage.amount = transactionImage.dbImage.amount;
    currentDBImage.budget = transactionImage.dbImage.budget;
    currentDBImage.dimension1 = transactionImage.dbImage.dimension1;
    currentDBImage.dimension2 = transactionImage.dbImage.dimension2;
    currentDBImage.dimension3 = transactionImage.dbImage.dimension3;
    currentDBImage.dimension4 = transactionImage.dbImage.dimension4;
    currentDBImage.dimension5 = transactionImage.dbImage.dimension5;
    currentDBImage.bookingCombination = transactionImage.dbImage.bookingCombination;
    currentDBImage.vatCode = transactionImage.dbImage.vatCode;
    currentDBImage.vatPercentage = transactionImage.dbImage.vatPercentage;
    currentDBImage.vatAmount = transactionImage.dbImage.vatAmount;
    currentDBImage.baseAmount = transactionImage.dbImage.baseAmount;
    currentDBImage.alternativeVatAmount = transactionImage.dbImage.alternativeVatAmount;
    currentDBImage.amountNotReturnable = transactionImage.dbImage.amountNotReturnable;
    
    // With false, in-memory edits survive while the snapshot reverts; update calls this with true
    // when its WHERE clause matched no row, reverting the fields as well.
    if( includeBOFields )
    {
      administration = transactionImage.dbImage.administration;
      bookyear = transactionImage.dbImage.bookyear;
      liabilityNumber = transactionImage.dbImage.liabilityNumber;
      lineNumber = transactionImage.dbImage.lineNumber;
      description = transactionImage.dbImage.description;
      quantity = transactionImage.dbImage.quantity;
      price = transactionImage.dbImage.price;
      amount = transactionImage.dbImage.amount;
      budget = transactionImage.dbImage.budget;
      dimension1 = transactionImage.dbImage.dimension1;
      dimension2 = transactionImage.dbImage.dimension2;
      dimension3 = transactionImage.dbImage.dimension3;
      dimension4 = transactionImage.dbImage.dimension4;
      dimension5 = transactionImage.dbImage.dimension5;
      bookingCombination = transactionImage.dbImage.bookingCombination;
      vatCode = transactionImage.dbImage.vatCode;
      vatPercentage = transactionImage.dbImage.vatPercentage;
      vatAmount = transactionImage.dbImage.vatAmount;
      baseAmount = transactionImage.dbImage.baseAmount;
      alternativeVatAmount = transactionImage.dbImage.alternativeVatAmount;
      amountNotReturnable = transactionImage.dbImage.amountNotReturnable;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    // The object leaves the transaction, so its next write registers again.
    participatingInTransaction = false;
    // A row inserted inside the rolled-back transaction was cached by insert; removing it stops
    // the cache returning a row that no longer exists.
    if (!stored)
    {
      DBPersistenceManager.removeFromCache(this);
    }
  }

  /** Finishes a transaction for this <code>BusinessObject</code>
   **/
  public void commit() throws Exception
  {
    // A deleted row leaves the cache; otherwise the rollback target becomes the committed state by
    // forcing a fresh transaction image.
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

  protected boolean deferUpdate() throws Exception
  {
    // With deferral off in the configuration every change is saved at once.
    if (!deferUpdates)
    {
      return false;
    }
    if (!updateDefered)
    {
      // Registers only once per transaction; without an AtomicDBTransaction the flag stays false
      // and changes are saved immediately.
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
    // Uses containsKey, so a relation stored with a null value still counts as cached.
    return relationalCache==null ? false : relationalCache.containsKey( relation );
  }

  public Object addCachedRelationObject( String relation, Object object )
  {
    // Returns the object unchanged so callers can use the result whether or not caching is
    // enabled.
    if (!cacheRelations)
    {
      return object;
    }
    if (relationalCache == null)
    {
      relationalCache = new HashMap();
    }
    // Lists are fixated before caching; getCachedRelationObject later hands out filtered base
    // copies rather than the cached list itself.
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

    // A cached object that has since been deleted is reported as absent.
    if ( o instanceof BusinessObject_Impl )
    {
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }

    if ( o instanceof ArrayListImpl )
    {
      // Works on a base copy so the cached list is left intact; deleted elements are removed from
      // the copy only.
      ArrayList list = ((ArrayListImpl)o).getBaseCopy();

      for (int x=0;x<list.size();x++)
      {
        if ( ((BusinessObject_Impl)list.get(x)).isDeleted() )
        {
          // x-- keeps the index on the element that shifted into the removed slot: for [a deleted,
          // b] a is removed at 0, x drops to -1 and returns to 0, so b is checked.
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

  /* Related Objects: extraInformation */
  private ResultSet getExtraInformationResultSet(DBConnection dbc, ConnectionProvider provider) throws Exception
  {
    // Selects the extra-information rows whose four key columns equal this line's key; the
    // statement is cached per connection under this key.
    String pskey = "nl.quarara.fms.common.db.LiabilityLine.extraInformation";
    PreparedStatement prep = dbc.getPreparedStatement(pskey);
    if (prep == null)
    {
      prep = dbc.getPreparedStatement(pskey, " SELECT * FROM " + provider.getPrefix() + PersistenceMetaDataLiabilityLineExtraInfo.getInstance().getTableName(provider) + " WHERE " + PersistenceMetaDataLiabilityLineExtraInfo.getInstance().getFieldName("Administration", provider) + "=?" + " AND " + PersistenceMetaDataLiabilityLineExtraInfo.getInstance().getFieldName("Bookyear", provider) + "=?" + " AND " + PersistenceMetaDataLiabilityLineExtraInfo.getInstance().getFieldName("LiabilityNumber", provider) + "=?" + " AND " + PersistenceMetaDataLiabilityLineExtraInfo.getInstance().getFieldName("LineNumber", provider) + "=?");
    }
    // The key getters may insert this line before the query runs if it is not yet stored.
    prep.setString(1, getAdministration());
    prep.setString(2, getBookyear());
    prep.setInt(3, getLiabilityNumber());
    prep.setInt(4, getLineNumber());
    return prep.executeQuery();
  }

  public LiabilityLineExtraInfo getExtraInformation() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    // A plain connection, not the transaction's update connection, because this only reads.
    DBConnection dbc = provider.getConnection();
    ResultSet rs = null;
    try
    {
      rs = getExtraInformationResultSet(dbc, provider);
      // No matching row gives null; when rows exist only the first is turned into an object by its
      // manager.
      if (!rs.next())
      {
        return null;
      }
      return (LiabilityLineExtraInfo) ((LiabilityLineExtraInfoManager_Impl) LiabilityLineExtraInfoManager_Impl.getInstance(dbd)).getBusinessObject(rs);
    }
    finally
    {
      // The result set is closed and the connection returned on every path, including the early
      // null return.
      if (rs != null)
      {
        rs.close();
      }
      provider.returnConnection(dbc);
    }
  }

  /**
   * The related object is owned: it takes the key of this LiabilityLine, and setting null (or another object) deletes the one there was.
   **/
  public void setExtraInformation(LiabilityLineExtraInfo extraInformation) throws Exception
  {
    // An existing record is deleted unless it equals the new one, so passing null deletes whatever
    // record there was.
    LiabilityLineExtraInfo current = getExtraInformation();
    if (current != null && !current.equals(extraInformation))
    {
      current.delete();
    }
    if (extraInformation != null)
    {
      // The argument must be the implementation class, or the cast throws; copying this line's key
      // into it, then assureStorage, inserts it if it is not yet stored and not deferred.
      LiabilityLineExtraInfo_Impl impl = (LiabilityLineExtraInfo_Impl) extraInformation;
      impl.setAdministration(getAdministration());
      impl.setBookyear(getBookyear());
      impl.setLiabilityNumber(getLiabilityNumber());
      impl.setLineNumber(getLineNumber());
      impl.assureStorage();
    }
  }

  /**
   * Plain copy of all twenty-one persisted values, with no behaviour of its own; the outer class
   * reads and writes its private fields directly.
   */
  private final static class DBImage implements Serializable
  {
    private String administration;
    private String bookyear;
    private int liabilityNumber;
    private int lineNumber;
    private String description;
    private long quantity;
    private long price;
    private long amount;
    private long budget;
    private String dimension1;
    private String dimension2;
    private String dimension3;
    private String dimension4;
    private String dimension5;
    private String bookingCombination;
    private String vatCode;
    private BigDecimal vatPercentage;
    private long vatAmount;
    private long baseAmount;
    private long alternativeVatAmount;
    private long amountNotReturnable;
  }

  /**
   * A snapshot of the stored values together with the stored and deleted flags, which rollback
   * restores and commit replaces.
   */
  private final static class TransactionImage implements Serializable
  {
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
