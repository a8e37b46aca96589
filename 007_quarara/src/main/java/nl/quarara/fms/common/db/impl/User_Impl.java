/*
 * Maps one user record to one database row through JDBC and keeps the object and the row in step.
 * Each setter turns null text into an empty string and ignores unchanged values. Otherwise it
 * marks the object dirty and saves at once, unless the change is held by set, deferred to a
 * transaction or made during construction. The first save is an INSERT; later saves are UPDATEs
 * keyed by the previous user id. Two snapshots support this: currentDBImage holds the values last
 * read or written, and transactionImage holds the state at the start of an AtomicDBTransaction,
 * which rollback copies back and commit moves forward. Links to other users live in an association
 * table, and a per-object map caches related objects; a transactional provider must be active
 * before any field is changed.
 */
package nl.quarara.fms.common.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserDataBean;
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
 * Implementation of User: one row of table FMSUSR, written through as soon as a value changes.
 */
public class User_Impl implements
    User,
    BusinessObject_Impl,
    DBTransactionListener
{

  private static final String APPLICATION = "fms";    // The DBData Application identifier  

  /**
   * Supplies the table name and the per-provider column names used by every SQL statement in this
   * class.
   */
  private static final PersistenceMetaData pmd = PersistenceMetaDataUser.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  /**
   * Read once when the class loads; when false, addCachedRelationObject keeps nothing and the
   * relation cache stays empty.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  /**
   * Read once when the class loads; only when true can deferUpdate hand saves to an
   * AtomicDBTransaction instead of running them immediately.
   */
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  /**
   * True once this object has been registered with the transaction for a later save. While it is
   * set, assureStorage does not force an insert and deferUpdate does not register again; save,
   * commit and rollback clear it.
   */
  protected boolean updateDefered;
  /**
   * While true, autoUpdate marks the object dirty but does not save; set uses it to gather many
   * field changes into one statement.
   */
  protected boolean holdUpdate;
  /**
   * Set by preSet and autoUpdate and cleared after a successful insert or update; save only issues
   * an UPDATE for a stored object when this is true.
   */
  protected boolean dirty;
  /**
   * True when a row for this object is taken to exist: set after loading from a ResultSet and just
   * before an insert, and reset when the insert fails or a rollback restores an unstored state.
   */
  protected boolean stored;
  /**
   * Once true, save and autoUpdate throw InvalidStateException, and a second delete call does
   * nothing.
   */
  protected boolean deleted;
  /**
   * While true, preSet and autoUpdate return at once, so constructors can fill fields through the
   * setters without validation, snapshots or database writes.
   */
  protected boolean underConstruction;
  /**
   * True after this object has registered as listener on the current AtomicDBTransaction, so it
   * registers only once per transaction; commit and rollback reset it.
   */
  protected boolean participatingInTransaction;
  /**
   * Cached result of hashCode; 0 means not yet computed.
   */
  protected int hashCode;

  /**
   * Related objects keyed by relation name, created lazily; being transient, it is left out when
   * the object is serialized.
   */
  protected transient HashMap relationalCache;
  /**
   * Row values plus the stored and deleted flags as they were when this object joined the current
   * transaction; rollback restores from it.
   */
  private TransactionImage transactionImage;
  /**
   * Values as last read from or written to the database; update takes its userId for the WHERE
   * clause, so a changed key still updates the existing row.
   */
  private DBImage currentDBImage;

  protected DBData dbd;

  // Fields

  protected String userId;
  protected String name;
  protected int role;
  protected String budgetHolder;
  protected String department;
  protected String emailAddress;
  protected String emailAddressCc;
  protected String emailAddressBcc;
  protected String operationArea;
  protected String administration;
  protected String bookyear;
  protected String dimension1;
  protected String dimension2;
  protected String dimension3;
  protected String dimension4;
  protected String dimension5;
  protected long bedragAccTm;
  protected String allesTonenHistorie;

  /**
   * Targets the default DBData registered for the application id.
   */
  protected User_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Starts from the defaults and unstored; nothing reaches the database until a setter, a key read
   * or save runs.
   */
  protected User_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  /**
   * Only the key is filled. Because underConstruction is true, setUserId neither validates nor
   * saves, so the object stays unstored until a later getUserId or save inserts it.
   */
  protected User_Impl(
    DBData _dbd,
    String _userId
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      underConstruction = true;

      setUserId( _userId );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected User_Impl(
    DBData _dbd,
    UserDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // The class name must match exactly, so a subclass of UserDataBean is rejected with
    // IllegalArgumentException before any field is set.
    if ( !bean.getClass().getName().equals( "nl.quarara.fms.common.db.UserDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate User with " + bean.getClass().getName() + "!! Use nl.quarara.fms.common.db.UserDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      // With underConstruction set, the setters still turn nulls into empty strings but write
      // nothing; the finally block clears the flag even if a setter throws.
      underConstruction = true;

      setUserId(bean.getUserId());
      setName(bean.getName());
      setRole(bean.getRole());
      setBudgetHolder(bean.getBudgetHolder());
      setDepartment(bean.getDepartment());
      setEmailAddress(bean.getEmailAddress());
      setEmailAddressCc(bean.getEmailAddressCc());
      setEmailAddressBcc(bean.getEmailAddressBcc());
      setOperationArea(bean.getOperationArea());
      setAdministration(bean.getAdministration());
      setBookyear(bean.getBookyear());
      setDimension1(bean.getDimension1());
      setDimension2(bean.getDimension2());
      setDimension3(bean.getDimension3());
      setDimension4(bean.getDimension4());
      setDimension5(bean.getDimension5());
      setBedragAccTm(bean.getBedragAccTm());
      setAllesTonenHistorie(bean.getAllesTonenHistorie());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public User_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    dbd = _dbd;
    loadData(rs);
    // Set after loading so the first save issues an UPDATE instead of an INSERT.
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
    ConnectionProvider provider = getConnectionProvider();
    // Column names are looked up per provider, so the same code reads differently named columns
    // per database. getString yields null for SQL NULL, whereas getInt and getLong yield 0.
    userId = rs.getString( pmd.getFieldName("UserId", provider) );
    name = rs.getString( pmd.getFieldName("Name", provider) );
    role = rs.getInt( pmd.getFieldName("Role", provider) );
    budgetHolder = rs.getString( pmd.getFieldName("BudgetHolder", provider) );
    department = rs.getString( pmd.getFieldName("Department", provider) );
    emailAddress = rs.getString( pmd.getFieldName("EmailAddress", provider) );
    emailAddressCc = rs.getString( pmd.getFieldName("EmailAddressCc", provider) );
    emailAddressBcc = rs.getString( pmd.getFieldName("EmailAddressBcc", provider) );
    operationArea = rs.getString( pmd.getFieldName("OperationArea", provider) );
    administration = rs.getString( pmd.getFieldName("Administration", provider) );
    bookyear = rs.getString( pmd.getFieldName("Bookyear", provider) );
    dimension1 = rs.getString( pmd.getFieldName("Dimension1", provider) );
    dimension2 = rs.getString( pmd.getFieldName("Dimension2", provider) );
    dimension3 = rs.getString( pmd.getFieldName("Dimension3", provider) );
    dimension4 = rs.getString( pmd.getFieldName("Dimension4", provider) );
    dimension5 = rs.getString( pmd.getFieldName("Dimension5", provider) );
    bedragAccTm = rs.getLong( pmd.getFieldName("BedragAccTm", provider) );
    allesTonenHistorie = rs.getString( pmd.getFieldName("AllesTonenHistorie", provider) );

    // Dropping the image makes the next preSet take a fresh snapshot of the loaded values. Inside
    // a transaction a new image is built right away; the existing transactionImage keeps its
    // values, because the non-forced updateTransactionImage only fills an empty one.
    currentDBImage = null; // Invalidate current image
    if (transactionImage != null)
      updateDBImage();
  }

  protected ConnectionProvider getConnectionProvider() throws Exception
  {
  	return DBPersistenceManager.getConnectionProvider(dbd);
  }

  /**
   * The primary key is the user id; reading it goes through getUserId and can therefore insert an
   * unstored object.
   */
  public Object getPrimaryKey() throws Exception
  {
    return getUserId();
  }

  /**
   * Get the value of field userId.
   **/
  public String getUserId() throws Exception
  {
    // For an object that is not yet stored and has no pending deferred save, this writes the row
    // first. Example: after new User_Impl(dbd, "jan"), a call to getUserId() runs insert() before
    // returning "jan", unless the save is deferred to a transaction.
    assureStorage();
    return userId;
  }

  /**
   * Get the value of field name.
   **/
  public String getName() throws Exception
  {
    return name;
  }

  /**
   * Get the value of field role.
   **/
  public int getRole() throws Exception
  {
    return role;
  }

  /**
   * Get the value of field budgetHolder.
   **/
  public String getBudgetHolder() throws Exception
  {
    return budgetHolder;
  }

  /**
   * Get the value of field department.
   **/
  public String getDepartment() throws Exception
  {
    return department;
  }

  /**
   * Get the value of field emailAddress.
   **/
  public String getEmailAddress() throws Exception
  {
    return emailAddress;
  }

  /**
   * Get the value of field emailAddressCc.
   **/
  public String getEmailAddressCc() throws Exception
  {
    return emailAddressCc;
  }

  /**
   * Get the value of field emailAddressBcc.
   **/
  public String getEmailAddressBcc() throws Exception
  {
    return emailAddressBcc;
  }

  /**
   * Get the value of field operationArea.
   **/
  public String getOperationArea() throws Exception
  {
    return operationArea;
  }

  /**
   * Get the value of field administration.
   **/
  public String getAdministration() throws Exception
  {
    return administration;
  }

  /**
   * Get the value of field bookyear.
   **/
  public String getBookyear() throws Exception
  {
    return bookyear;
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
   * Get the value of field bedragAccTm.
   **/
  public long getBedragAccTm() throws Exception
  {
    return bedragAccTm;
  }

  /**
   * Get the value of field allesTonenHistorie.
   **/
  public String getAllesTonenHistorie() throws Exception
  {
    return allesTonenHistorie;
  }

  /**
   * Set the value of field userId
   **/
  public void setUserId( String _userId ) throws Exception
  {
    // Null becomes an empty string, so a setter never stores null.
    if ( _userId == null )
    {
      _userId = "";
    }
    // The comparison goes through getUserId, which may insert an unstored object first. An
    // unchanged value returns before preSet, so it neither marks the object dirty nor saves.
    if ( _userId.equals(getUserId()) )
    {
      return;
    }
    // preSet must run before the assignment so the database snapshot still holds the old key that
    // update puts in its WHERE clause.
    preSet();
    userId = _userId;
    // Writes the change at once unless set holds it, a transaction defers it or construction
    // suppresses it.
    autoUpdate();
  }

  /**
   * Set the value of field name
   **/
  public void setName( String _name ) throws Exception
  {
    if ( _name == null )
    {
      _name = "";
    }
    if ( _name.equals(getName()) )
    {
      return;
    }
    preSet();
    name = _name;
    autoUpdate();
  }

  /**
   * Set the value of field role
   **/
  public void setRole( int _role ) throws Exception
  {
    // Primitive fields skip the null step and compare with ==.
    if ( _role == getRole() )
    {
      return;
    }
    preSet();
    role = _role;
    autoUpdate();
  }

  /**
   * Set the value of field budgetHolder
   **/
  public void setBudgetHolder( String _budgetHolder ) throws Exception
  {
    if ( _budgetHolder == null )
    {
      _budgetHolder = "";
    }
    if ( _budgetHolder.equals(getBudgetHolder()) )
    {
      return;
    }
    preSet();
    budgetHolder = _budgetHolder;
    autoUpdate();
  }

  /**
   * Set the value of field department
   **/
  public void setDepartment( String _department ) throws Exception
  {
    if ( _department == null )
    {
      _department = "";
    }
    if ( _department.equals(getDepartment()) )
    {
      return;
    }
    preSet();
    department = _department;
    autoUpdate();
  }

  /**
   * Set the value of field emailAddress
   **/
  public void setEmailAddress( String _emailAddress ) throws Exception
  {
    if ( _emailAddress == null )
    {
      _emailAddress = "";
    }
    if ( _emailAddress.equals(getEmailAddress()) )
    {
      return;
    }
    preSet();
    emailAddress = _emailAddress;
    autoUpdate();
  }

  /**
   * Set the value of field emailAddressCc
   **/
  public void setEmailAddressCc( String _emailAddressCc ) throws Exception
  {
    if ( _emailAddressCc == null )
    {
      _emailAddressCc = "";
    }
    if ( _emailAddressCc.equals(getEmailAddressCc()) )
    {
      return;
    }
    preSet();
    emailAddressCc = _emailAddressCc;
    autoUpdate();
  }

  /**
   * Set the value of field emailAddressBcc
   **/
  public void setEmailAddressBcc( String _emailAddressBcc ) throws Exception
  {
    if ( _emailAddressBcc == null )
    {
      _emailAddressBcc = "";
    }
    if ( _emailAddressBcc.equals(getEmailAddressBcc()) )
    {
      return;
    }
    preSet();
    emailAddressBcc = _emailAddressBcc;
    autoUpdate();
  }

  /**
   * Set the value of field operationArea
   **/
  public void setOperationArea( String _operationArea ) throws Exception
  {
    if ( _operationArea == null )
    {
      _operationArea = "";
    }
    if ( _operationArea.equals(getOperationArea()) )
    {
      return;
    }
    preSet();
    operationArea = _operationArea;
    autoUpdate();
  }

  /**
   * Set the value of field administration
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
   * Set the value of field dimension1
   **/
  public void setDimension1( String _dimension1 ) throws Exception
  {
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
   * Set the value of field bedragAccTm
   **/
  public void setBedragAccTm( long _bedragAccTm ) throws Exception
  {
    // Compared as a primitive long; there is no null case.
    if ( _bedragAccTm == getBedragAccTm() )
    {
      return;
    }
    preSet();
    bedragAccTm = _bedragAccTm;
    autoUpdate();
  }

  /**
   * Set the value of field allesTonenHistorie
   **/
  public void setAllesTonenHistorie( String _allesTonenHistorie ) throws Exception
  {
    if ( _allesTonenHistorie == null )
    {
      _allesTonenHistorie = "";
    }
    if ( _allesTonenHistorie.equals(getAllesTonenHistorie()) )
    {
      return;
    }
    preSet();
    allesTonenHistorie = _allesTonenHistorie;
    autoUpdate();
  }

  /**
   * Resets every field to its default: empty strings, role 2 and amount 0. loadData calls it
   * first, so all fields start from these defaults before the row values are copied in.
   */
  private void initializeTheImplementationClass() throws Exception
  {
    userId = "";
    name = "";
    role = 2;
    budgetHolder = "";
    department = "";
    emailAddress = "";
    emailAddressCc = "";
    emailAddressBcc = "";
    operationArea = "";
    administration = "";
    bookyear = "";
    dimension1 = "";
    dimension2 = "";
    dimension3 = "";
    dimension4 = "";
    dimension5 = "";
    bedragAccTm = 0;
    allesTonenHistorie = "";
  }

  /**
   * Creates the snapshot on first use and copies every field into it. The closing
   * updateTransactionImage call only fills the transaction image while it is still empty, so the
   * first snapshot inside a transaction also becomes that transaction's starting state.
   */
  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.userId = userId;
    currentDBImage.name = name;
    currentDBImage.role = role;
    currentDBImage.budgetHolder = budgetHolder;
    currentDBImage.department = department;
    currentDBImage.emailAddress = emailAddress;
    currentDBImage.emailAddressCc = emailAddressCc;
    currentDBImage.emailAddressBcc = emailAddressBcc;
    currentDBImage.operationArea = operationArea;
    currentDBImage.administration = administration;
    currentDBImage.bookyear = bookyear;
    currentDBImage.dimension1 = dimension1;
    currentDBImage.dimension2 = dimension2;
    currentDBImage.dimension3 = dimension3;
    currentDBImage.dimension4 = dimension4;
    currentDBImage.dimension5 = dimension5;
    currentDBImage.bedragAccTm = bedragAccTm;
    currentDBImage.allesTonenHistorie = allesTonenHistorie;
    updateTransactionImage();
  }

  /**
   * Runs after every field change. Construction is checked before deletion, and dirty is set
   * before deciding whether to save, so a held or deferred change is still written by a later
   * save.
   */
  private void autoUpdate()  throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    if (deleted)
    {
      throw new InvalidStateException( "User is deleted!" );
    }
    dirty = true;

    // Example: with deferUpdates false, setName on a stored object saves at once. During set,
    // holdUpdate is true, so the eighteen setters on a stored object send no statement until set's
    // own final autoUpdate.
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
    // Clears holdUpdate for a moment so the insert happens even inside set, then restores the
    // caller's value.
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
    // An unstored object has no row, so it is only flagged as deleted and no SQL runs.
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      // On the first change inside a transaction, the current values are captured as the rollback
      // state and this object registers as listener. A rollback can then revive the object, and a
      // commit drops it from the cache.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      ((UserManager_Impl)UserManager_Impl.getInstance(dbd)).removeByPrimaryKey(getUserId());
    }
    // Set only after the row has been removed, so if removeByPrimaryKey throws, the object is not
    // flagged as deleted.
    deleted = true;
  }

  /**
   * Rereads current businessObject state from DB
   * Current modifications on this businessObject will be lost
   **/
  public void refreshData() throws Exception
  {
    // Pending changes are written first, so the reload includes them; the relation cache is
    // cleared because related objects may have changed as well.
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      rs = ((UserManager_Impl)UserManager_Impl.getInstance(dbd)).getResultSet((String)getPrimaryKey());
      loadData(rs);
    }
    catch (FinderException e)
    {
      // A missing row means the row was removed elsewhere, so the caller gets DeletedException
      // rather than FinderException.
      throw new DeletedException( "Deleted by other user" );
    }
    finally
    {
      // Errors while closing are only logged, so they do not replace the result or an earlier
      // exception.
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
    // Computed once and kept; a value of 0 counts as not yet computed. Because the value is kept,
    // a later userId change does not change this instance's hash.
    if (hashCode == 0)
    {
      try
      {
        // getCacheKey reads the userId field directly, so hashing never triggers an insert, unlike
        // equals.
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
    // Joins a fixed prefix, the database id and the user id. Example: database id 3 and user id
    // "jan" give the prefix followed by "3|jan", so the same user in two databases gets two keys.
    return ("566806294_"+ dbd.getDBId() + "|" + userId);
  }

  public UserDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  public UserDataBean getUserDataBean() throws Exception
  {
    return getDataBean(null);
  }

  /**
   * Fills the given bean or a new one. Reading the user id first may insert an unstored object, so
   * the bean describes a stored row.
   */
  private UserDataBean getDataBean(UserDataBean bean) throws Exception
  {
    if (bean == null)
    {
      bean = new UserDataBean();
    }

    bean.setUserId( getUserId() );
    bean.setName( getName() );
    bean.setRole( getRole() );
    bean.setBudgetHolder( getBudgetHolder() );
    bean.setDepartment( getDepartment() );
    bean.setEmailAddress( getEmailAddress() );
    bean.setEmailAddressCc( getEmailAddressCc() );
    bean.setEmailAddressBcc( getEmailAddressBcc() );
    bean.setOperationArea( getOperationArea() );
    bean.setAdministration( getAdministration() );
    bean.setBookyear( getBookyear() );
    bean.setDimension1( getDimension1() );
    bean.setDimension2( getDimension2() );
    bean.setDimension3( getDimension3() );
    bean.setDimension4( getDimension4() );
    bean.setDimension5( getDimension5() );
    bean.setBedragAccTm( getBedragAccTm() );
    bean.setAllesTonenHistorie( getAllesTonenHistorie() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    // Two objects are equal when their user ids match (nulls handled), their runtime classes are
    // identical and their database ids match. Checked exceptions from getUserId are rethrown
    // unchecked because equals cannot declare them.
    try
    {
      if ( object == null ) return false;

      if ( ! (object instanceof User_Impl) ) return false;
      User_Impl bo = (User_Impl) object;

      if (bo.getUserId() == null)
      {
        if (getUserId() != null)
        {
          return false;
        }
      }
      else if (!bo.getUserId().equals(getUserId()))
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

  /**
   * Same as set.
   */
  public void update(  UserDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( UserDataBean bean ) throws Exception
  {
    // preSet runs before holdUpdate is raised, so the active-transaction check and the snapshot
    // happen once for the whole batch.
    preSet();
    boolean pre = holdUpdate;
    try
    {
      // Each setter below marks the object dirty but does not save; unchanged values are skipped
      // as usual.
      holdUpdate = true;
      setUserId( bean.getUserId() );
      setName( bean.getName() );
      setRole( bean.getRole() );
      setBudgetHolder( bean.getBudgetHolder() );
      setDepartment( bean.getDepartment() );
      setEmailAddress( bean.getEmailAddress() );
      setEmailAddressCc( bean.getEmailAddressCc() );
      setEmailAddressBcc( bean.getEmailAddressBcc() );
      setOperationArea( bean.getOperationArea() );
      setAdministration( bean.getAdministration() );
      setBookyear( bean.getBookyear() );
      setDimension1( bean.getDimension1() );
      setDimension2( bean.getDimension2() );
      setDimension3( bean.getDimension3() );
      setDimension4( bean.getDimension4() );
      setDimension5( bean.getDimension5() );
      setBedragAccTm( bean.getBedragAccTm() );
      setAllesTonenHistorie( bean.getAllesTonenHistorie() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      // Restores the previous value rather than false, so a hold set by the caller stays in force.
      holdUpdate = pre;
    }
    // One save covers all changed fields. Because preSet already set dirty, a stored object sends
    // one UPDATE even if no setter changed anything, unless the save is deferred.
    autoUpdate();
  }

  /**
   * Executes an SQL INSERT or UPDATE statement to persistent storage.
   **/
  public void save() throws Exception
  {
    if (deleted)
    {
      throw new InvalidStateException( -1, "User is deleted!" );
    }
    // The first save inserts; later saves update only when dirty, so saving a clean stored object
    // sends nothing.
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
    // Clearing this lets a later change defer again.
    updateDefered = false;
  }

  /**
   * Writes all eighteen columns, whichever of them changed.
   */
  private void update() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    // Inside a transaction the connection comes from the transaction for this object, so the
    // UPDATE joins its unit of work; otherwise the provider's connection is used. Either way it is
    // returned in finally.
    if (provider instanceof AtomicDBTransaction)
    {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }
    DBImage image = currentDBImage;
    StringBuffer key = new StringBuffer("nl.quarara.fms.common.db.User.save");

    try
    {
      // The statement is cached on the connection under a fixed key and built only the first time;
      // later calls reuse it and just rebind the parameters.
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("UserId", provider)+" = ? , " +
            pmd.getFieldName("Name", provider)+" = ? , " +
            pmd.getFieldName("Role", provider)+" = ? , " +
            pmd.getFieldName("BudgetHolder", provider)+" = ? , " +
            pmd.getFieldName("Department", provider)+" = ? , " +
            pmd.getFieldName("EmailAddress", provider)+" = ? , " +
            pmd.getFieldName("EmailAddressCc", provider)+" = ? , " +
            pmd.getFieldName("EmailAddressBcc", provider)+" = ? , " +
            pmd.getFieldName("OperationArea", provider)+" = ? , " +
            pmd.getFieldName("Administration", provider)+" = ? , " +
            pmd.getFieldName("Bookyear", provider)+" = ? , " +
            pmd.getFieldName("Dimension1", provider)+" = ? , " +
            pmd.getFieldName("Dimension2", provider)+" = ? , " +
            pmd.getFieldName("Dimension3", provider)+" = ? , " +
            pmd.getFieldName("Dimension4", provider)+" = ? , " +
            pmd.getFieldName("Dimension5", provider)+" = ? , " +
            pmd.getFieldName("BedragAccTm", provider)+" = ? , " +
            pmd.getFieldName("AllesTonenHistorie", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("UserId", provider)+" = ? " 
                            );
      }
      // Parameters 1 to 18 are the new values in column order; parameter 19 is the key from the
      // snapshot.
      int parmIndex = 1;
      prep.setObject( parmIndex++, userId, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, name, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Integer(role), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, budgetHolder, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, department, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, emailAddress, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, emailAddressCc, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, emailAddressBcc, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, operationArea, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, bookyear, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension1, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension2, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension3, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension4, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, dimension5, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, new Long(bedragAccTm), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, allesTonenHistorie, mapping.getJDBCTypeFor("String") );

      // Binding the old key lets a user id change rewrite the existing row. Example: snapshot
      // userId "jan" and field "piet" give SET UserId = 'piet' ... WHERE UserId = 'jan'.
      prep.setObject( parmIndex++, image.userId, mapping.getJDBCTypeFor("String") );
      int n = prep.executeUpdate();
      // Zero rows means no row has the old key any more. The object is rolled back to its
      // transaction state, fields included, before UpdateException is thrown.
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "User modified by other user!", this );
      }
      // The snapshot now matches the row, so the next change updates by the new key.
      updateDBImage();
      dirty = false;
      stored = true;
      // Registers once per transaction so that commit and rollback reach this object.
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (Exception e)
    {
      // Framework exceptions are passed on unlogged; all others are logged first.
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
    // The snapshot is taken before stored is set. Inside a transaction the captured rollback state
    // therefore says not stored, and a rollback removes this object from the cache again.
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

    // Set before executing; both catch blocks reset it, so after a failed insert the object is
    // unstored and the next save tries the insert again.
    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.fms.common.db.User.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.fms.common.db.User.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("UserId", provider)
            +", "+ pmd.getFieldName("Name", provider)
            +", "+ pmd.getFieldName("Role", provider)
            +", "+ pmd.getFieldName("BudgetHolder", provider)
            +", "+ pmd.getFieldName("Department", provider)
            +", "+ pmd.getFieldName("EmailAddress", provider)
            +", "+ pmd.getFieldName("EmailAddressCc", provider)
            +", "+ pmd.getFieldName("EmailAddressBcc", provider)
            +", "+ pmd.getFieldName("OperationArea", provider)
            +", "+ pmd.getFieldName("Administration", provider)
            +", "+ pmd.getFieldName("Bookyear", provider)
            +", "+ pmd.getFieldName("Dimension1", provider)
            +", "+ pmd.getFieldName("Dimension2", provider)
            +", "+ pmd.getFieldName("Dimension3", provider)
            +", "+ pmd.getFieldName("Dimension4", provider)
            +", "+ pmd.getFieldName("Dimension5", provider)
            +", "+ pmd.getFieldName("BedragAccTm", provider)
            +", "+ pmd.getFieldName("AllesTonenHistorie", provider)
            +") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                                        );
      }
      // Positions follow the column list above; role and amount are boxed for setObject.
      prep.setObject( 1, userId, mapping.getJDBCTypeFor("String") );
      prep.setObject( 2, name, mapping.getJDBCTypeFor("String") );
      prep.setObject( 3, new Integer(role), mapping.getJDBCTypeFor("int") );
      prep.setObject( 4, budgetHolder, mapping.getJDBCTypeFor("String") );
      prep.setObject( 5, department, mapping.getJDBCTypeFor("String") );
      prep.setObject( 6, emailAddress, mapping.getJDBCTypeFor("String") );
      prep.setObject( 7, emailAddressCc, mapping.getJDBCTypeFor("String") );
      prep.setObject( 8, emailAddressBcc, mapping.getJDBCTypeFor("String") );
      prep.setObject( 9, operationArea, mapping.getJDBCTypeFor("String") );
      prep.setObject( 10, administration, mapping.getJDBCTypeFor("String") );
      prep.setObject( 11, bookyear, mapping.getJDBCTypeFor("String") );
      prep.setObject( 12, dimension1, mapping.getJDBCTypeFor("String") );
      prep.setObject( 13, dimension2, mapping.getJDBCTypeFor("String") );
      prep.setObject( 14, dimension3, mapping.getJDBCTypeFor("String") );
      prep.setObject( 15, dimension4, mapping.getJDBCTypeFor("String") );
      prep.setObject( 16, dimension5, mapping.getJDBCTypeFor("String") );
      prep.setObject( 17, new Long(bedragAccTm), mapping.getJDBCTypeFor("long") );
      prep.setObject( 18, allesTonenHistorie, mapping.getJDBCTypeFor("String") );
      prep.executeUpdate();
      updateDBImage();
      dirty = false;

      // Only an object whose insert succeeded is added to the shared cache.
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
   * Runs before every field change and does nothing during construction. Otherwise it refuses
   * changes under an inactive transaction and takes the old-values snapshot before the first
   * change of a stored object.
   */
  public void preSet() throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    validateProvider();
    // Only a stored object needs a snapshot; a new one has no row yet.
    if (currentDBImage == null && stored )
    {
      updateDBImage();
    }
    dirty = true;
  }

  private void validateProvider() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    // A transactional provider that is not active refuses every modification; a provider that is
    // not transactional always passes.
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
   * Without force this only fills an empty transaction image, so the state from the first snapshot
   * in a transaction survives later writes. commit forces a copy so the next transaction starts
   * from the committed values. It does nothing for a provider that is not transactional and needs
   * currentDBImage to be set.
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
      transactionImage.dbImage.userId = currentDBImage.userId;
      transactionImage.dbImage.name = currentDBImage.name;
      transactionImage.dbImage.role = currentDBImage.role;
      transactionImage.dbImage.budgetHolder = currentDBImage.budgetHolder;
      transactionImage.dbImage.department = currentDBImage.department;
      transactionImage.dbImage.emailAddress = currentDBImage.emailAddress;
      transactionImage.dbImage.emailAddressCc = currentDBImage.emailAddressCc;
      transactionImage.dbImage.emailAddressBcc = currentDBImage.emailAddressBcc;
      transactionImage.dbImage.operationArea = currentDBImage.operationArea;
      transactionImage.dbImage.administration = currentDBImage.administration;
      transactionImage.dbImage.bookyear = currentDBImage.bookyear;
      transactionImage.dbImage.dimension1 = currentDBImage.dimension1;
      transactionImage.dbImage.dimension2 = currentDBImage.dimension2;
      transactionImage.dbImage.dimension3 = currentDBImage.dimension3;
      transactionImage.dbImage.dimension4 = currentDBImage.dimension4;
      transactionImage.dbImage.dimension5 = currentDBImage.dimension5;
      transactionImage.dbImage.bedragAccTm = currentDBImage.bedragAccTm;
      transactionImage.dbImage.allesTonenHistorie = currentDBImage.allesTonenHistorie;
      transactionImage.stored = stored;
      transactionImage.deleted = deleted;
    }
  }

  /**
   *  Performs a rollback on this objects state.
   **/
  public void rollback( boolean includeBOFields )  throws Exception
  {
    // Related objects may be stale after a rollback, so the cache is emptied even when there is no
    // state to restore.
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    updateDefered = false;
    // Without a transaction image there is no saved state, so the field values stay as they are.
    if( transactionImage == null )
    {
      return;
    }
    currentDBImage.userId = transactionImage.dbImage.userId;
    currentDBImage.name = transactionImage.dbImage.name;
    currentDBImage.role = transactionImage.dbImage.role;
    currentDBImage.budgetHolder = transactionImage.dbImage.budgetHolder;
    currentDBImage.department = transactionImage.dbImage.department;
    currentDBImage.emailAddress = transactionImage.dbImage.emailAddress;
    currentDBImage.emailAddressCc = transactionImage.dbImage.emailAddressCc;
    currentDBImage.emailAddressBcc = transactionImage.dbImage.emailAddressBcc;
    currentDBImage.operationArea = transactionImage.dbImage.operationArea;
    currentDBImage.administration = transactionImage.dbImage.administration;
    currentDBImage.bookyear = transactionImage.dbImage.bookyear;
    currentDBImage.dimension1 = transactionImage.dbImage.dimension1;
    currentDBImage.dimension2 = transactionImage.dbImage.dimension2;
    currentDBImage.dimension3 = transactionImage.dbImage.dimension3;
    currentDBImage.dimension4 = transactionImage.dbImage.dimension4;
    currentDBImage.dimension5 = transactionImage.dbImage.dimension5;
    currentDBImage.bedragAccTm = transactionImage.dbImage.bedragAccTm;
    currentDBImage.allesTonenHistorie = transactionImage.dbImage.allesTonenHistorie;
    
    // With false, only the database snapshot is reset and the field values are left alone;
    // update's zero-rows path passes true to discard them as well.
    if( includeBOFields )
    {
      userId = transactionImage.dbImage.userId;
      name = transactionImage.dbImage.name;
      role = transactionImage.dbImage.role;
      budgetHolder = transactionImage.dbImage.budgetHolder;
      department = transactionImage.dbImage.department;
      emailAddress = transactionImage.dbImage.emailAddress;
      emailAddressCc = transactionImage.dbImage.emailAddressCc;
      emailAddressBcc = transactionImage.dbImage.emailAddressBcc;
      operationArea = transactionImage.dbImage.operationArea;
      administration = transactionImage.dbImage.administration;
      bookyear = transactionImage.dbImage.bookyear;
      dimension1 = transactionImage.dbImage.dimension1;
      dimension2 = transactionImage.dbImage.dimension2;
      dimension3 = transactionImage.dbImage.dimension3;
      dimension4 = transactionImage.dbImage.dimension4;
      dimension5 = transactionImage.dbImage.dimension5;
      bedragAccTm = transactionImage.dbImage.bedragAccTm;
      allesTonenHistorie = transactionImage.dbImage.allesTonenHistorie;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An object whose insert has been undone has no row, so it leaves the shared cache.
    if (!stored)
    {
      DBPersistenceManager.removeFromCache(this);
    }
  }

  /** Finishes a transaction for this <code>BusinessObject</code>
   **/
  public void commit() throws Exception
  {
    // A deleted object leaves the cache at commit. Otherwise the transaction image is forced to
    // the committed state and becomes the rollback point for the next transaction.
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
   * Returns true when the save is left to the transaction. Registration happens once, guarded by
   * updateDefered; with a provider that is not transactional this returns false and autoUpdate
   * saves at once.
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
    // Checks only that the key is present, so a relation cached with a null value still counts as
    // cached.
    return relationalCache==null ? false : relationalCache.containsKey( relation );
  }

  public Object addCachedRelationObject( String relation, Object object )
  {
    // With relation caching off, the object is returned unchanged and nothing is kept, so callers
    // can always pass their result through this call.
    if (!cacheRelations)
    {
      return object;
    }
    if (relationalCache == null)
    {
      relationalCache = new HashMap();
    }
    // Lists are fixated before caching; getCachedRelationObject later hands out a base copy of
    // them.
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

    // A cached single object that has since been deleted is reported as absent.
    if ( o instanceof BusinessObject_Impl )
    {
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }

    if ( o instanceof ArrayListImpl )
    {
      // Works on a copy so the cached list stays as it is. The index steps back after each
      // removal, so the element that moves into the freed slot is checked too. Example: [a, b, c]
      // with b deleted gives [a, c].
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

  /* Related Objects: authorizations */
  public Collection getAuthorizationsCollection(Query query) throws Exception
  {
    // Keys are read first, and the connection is returned before each user is looked up, so no
    // lookup runs while the result set is open. Keys whose user no longer exists are skipped.
    ConnectionProvider provider = getConnectionProvider();
    DBConnection dbc = provider.getConnection();
    ArrayList keys = new ArrayList();
    try
    {
      String pskey = "nl.quarara.fms.common.db.User.authorizations";
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null)
      {
        // The association table name comes from the metadata; the source and target column names
        // are constants of PersistenceMetaDataUser.
        prep = dbc.getPreparedStatement(pskey, " SELECT " + PersistenceMetaDataUser.AUTHORIZATIONS_TARGET + " FROM " + provider.getPrefix() + pmd.getAssociationTableName("authorizations", provider) + " WHERE " + PersistenceMetaDataUser.AUTHORIZATIONS_SOURCE + "=?");
      }
      prep.setString(1, getUserId());
      ResultSet rs = prep.executeQuery();
      try
      {
        while (rs.next())
        {
          keys.add(rs.getString(1));
        }
      }
      finally
      {
        rs.close();
      }
    }
    finally
    {
      provider.returnConnection(dbc);
    }
    ArrayList collection = new ArrayList();
    for (Iterator iterator = keys.iterator(); iterator.hasNext();)
    {
      try
      {
        collection.add(UserManager_Impl.getInstance(dbd).findByPrimaryKey((String) iterator.next()));
      }
      catch (FinderException e)
      {
        // the associated row is gone
      }
    }
    return collection;
  }

  public void addAuthorizations(User user) throws Exception
  {
    // Duplicates are avoided by checking the current links with equals, meaning the same user id,
    // class and database id. This costs one query plus one lookup per linked user.
    if (getAuthorizationsCollection(null).contains(user))
    {
      return;
    }
    ConnectionProvider provider = getConnectionProvider();
    DBConnection dbc = provider.getConnection();
    try
    {
      String pskey = "nl.quarara.fms.common.db.User.addAuthorizations";
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null)
      {
        prep = dbc.getPreparedStatement(pskey, "INSERT INTO " + provider.getPrefix() + pmd.getAssociationTableName("authorizations", provider) + " (" + PersistenceMetaDataUser.AUTHORIZATIONS_SOURCE + ", " + PersistenceMetaDataUser.AUTHORIZATIONS_TARGET + ") VALUES (?,?)");
      }
      prep.setString(1, getUserId());
      prep.setString(2, user.getUserId());
      prep.executeUpdate();
    }
    finally
    {
      provider.returnConnection(dbc);
    }
  }

  public void addAuthorizations(Collection collection) throws Exception
  {
    // Each element must be a User; otherwise the cast throws partway through and the links added
    // before it stay.
    for (Iterator iterator = collection.iterator(); iterator.hasNext();)
    {
      addAuthorizations((User) iterator.next());
    }
  }

  /**
   * Deletes the matching pair; when there is none, nothing changes and no error is raised.
   */
  public void removeAuthorizations(User user) throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBConnection dbc = provider.getConnection();
    try
    {
      String pskey = "nl.quarara.fms.common.db.User.removeAuthorizations";
      PreparedStatement prep = dbc.getPreparedStatement(pskey);
      if (prep == null)
      {
        prep = dbc.getPreparedStatement(pskey, "DELETE FROM " + provider.getPrefix() + pmd.getAssociationTableName("authorizations", provider) + " WHERE " + PersistenceMetaDataUser.AUTHORIZATIONS_SOURCE + "=? AND " + PersistenceMetaDataUser.AUTHORIZATIONS_TARGET + "=?");
      }
      prep.setString(1, getUserId());
      prep.setString(2, user.getUserId());
      prep.executeUpdate();
    }
    finally
    {
      provider.returnConnection(dbc);
    }
  }

  public void removeAuthorizations(Collection collection) throws Exception
  {
    // Each element must be a User; otherwise the cast throws partway through and the links removed
    // before it stay removed.
    for (Iterator iterator = collection.iterator(); iterator.hasNext();)
    {
      removeAuthorizations((User) iterator.next());
    }
  }

  /**
   * Budget holder code "1" or "2": the user enters commitments for a budget.
   **/
  public boolean isUserBudgetHolder() throws Exception
  {
    // Any other code, including the empty default, counts as not a budget holder.
    return "1".equals(getBudgetHolder()) || "2".equals(getBudgetHolder());
  }
  /**
   * Field-by-field copy of the persisted values, used both as the current database snapshot and
   * inside TransactionImage.
   */
  private final static class DBImage implements Serializable
  {
    private String userId;
    private String name;
    private int role;
    private String budgetHolder;
    private String department;
    private String emailAddress;
    private String emailAddressCc;
    private String emailAddressBcc;
    private String operationArea;
    private String administration;
    private String bookyear;
    private String dimension1;
    private String dimension2;
    private String dimension3;
    private String dimension4;
    private String dimension5;
    private long bedragAccTm;
    private String allesTonenHistorie;
  }

  /**
   * Rollback point for one transaction: the database snapshot plus the stored and deleted flags as
   * they were then.
   */
  private final static class TransactionImage implements Serializable
  {
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
