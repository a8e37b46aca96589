package nl.quarara.matching.db.impl;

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
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.ApplicationManagerFactory;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceDataBean;
import nl.quarara.matching.db.SourcePK;

import org.w3c.dom.DOMImplementation;

public class Source_Impl implements Source, BusinessObject_Impl, DBTransactionListener {

  /** Application name used for the default DBData */
  private static final String APPLICATION = "mm";

  /** Persistence meta data */
  private static final PersistenceMetaData pmd = PersistenceMetaDataSource.getInstance();

  /** The attribute accessor for this class. */
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  /** JSQL DBData in use. */
  protected DBData dbd;

  /** Indicate whether runtime logging to class output stream is desired. */
  protected static final boolean verbose = Log.debug();

  /** The DOMImplementation for this JVM */
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  /** Whether object should automatically store itself when updated */
  protected static final boolean autoUpdate = true;

  /** Whether object should cache relational retrievals by default */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();

  /** Whether updates should be defered until commit or rollback */
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  /** Whether defered update mode is enabled */
  protected boolean updateDefered;

  /** Whether updates should be avoided or not. */
  protected boolean holdUpdate;

  /** The internal bean state */
  protected boolean dirty;

  /** The internal bean state */
  protected boolean stored;

  /** The internal bean state */
  protected boolean deleted;

  /** The internal bean state */
  protected boolean underConstruction;

  /** The internal bean state */
  protected boolean participatingInTransaction;

  /** The cached hashCode for this instance */
  protected int hashCode;

  /** Cache relational objects  */
  protected transient HashMap relationalCache;

  /** The image set (since first database access) of this object before update */
  private TransactionImage transactionImage;

  /** The current database valued (cache) */
  private DBImage currentDBImage;

  /** The bean state as of db state, String...  */
  protected String applicationId;

  /** The bean state as of db state, String...  */
  protected String id;

  /** The bean state as of db state, String...  */
  protected String descriptionSingle;

  /** The bean state as of db state, String...  */
  protected String descriptionMultiple;

  /** 
   * Standard constructor using the default DBData
   */
  protected Source_Impl() throws Exception {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /** 
   *  Standard constructor 
   */
  protected Source_Impl(final DBData _dbd) throws Exception {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  /** 
   *  Standard constructor using PK name attributes 
   */
  protected Source_Impl(
      final DBData _dbd,
    
      final String _applicationId,
      final String _id
    ) throws Exception { 
    dbd = _dbd;
    initializeTheImplementationClass();
    try {
      underConstruction = true;
    
      setApplicationId(_applicationId);
      setId(_id);
    } finally {
      // allow persistance
      underConstruction = false;
    }
  }

  /**
   *  Standard constructor given a bean
   */
  protected Source_Impl(final DBData _dbd, final SourceDataBean bean) throws Exception {
    dbd = _dbd;
    // Only the exact bean class is accepted; subclasses are rejected by the name comparison.
    if (!bean.getClass().getName().equals("nl.quarara.matching.db.SourceDataBean")) {
      throw new IllegalArgumentException("JSQL: Tried to instantiate Source with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.SourceDataBean instead !");
    }
    initializeTheImplementationClass();
    try {
      underConstruction = true;
    
      setApplicationId(bean.getApplicationId());
      setId(bean.getId());
      setDescriptionSingle(bean.getDescriptionSingle());
      setDescriptionMultiple(bean.getDescriptionMultiple());
    } finally {
      // allow persistance
      underConstruction = false;
    }
  }

  /**
   *  Standard constructor given a result set.
   */
  public Source_Impl(final DBData _dbd, final ResultSet rs) throws Exception {
    dbd = _dbd;
    loadData(rs);
    stored = true;
  }

  /**
   *  Standard function to load and set the instance data.
   */
  public void loadData(ResultSet rs) throws Exception {
    initializeTheImplementationClass();
    final ConnectionProvider provider =  getConnectionProvider();
    applicationId = rs.getString(pmd.getFieldName("ApplicationId", provider));
    id = rs.getString(pmd.getFieldName("Id", provider));
    descriptionSingle = rs.getString(pmd.getFieldName("DescriptionSingle", provider));
    descriptionMultiple = rs.getString(pmd.getFieldName("DescriptionMultiple", provider));
    currentDBImage = null;
    if (transactionImage != null)
      updateDBImage();
  }

  /**
   * get the provider, if runned in transaction set
   */
  protected ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(dbd);
  }

  /** 
   *  Return the primary key 
   */
  public Object getPrimaryKey() throws Exception { 
    final SourcePK key = new SourcePK();
    key.setApplicationId(getApplicationId());
    key.setId(getId());
    return key; 
  }

  /**
   * @see nl.quarara.matching.db.Source#getApplicationId
   */
  public String getApplicationId() throws Exception {
    assureStorage();
    return applicationId;
  }

  /**
   * @see nl.quarara.matching.db.Source#getId
   */
  public String getId() throws Exception {
    assureStorage();
    return id;
  }

  /**
   * @see nl.quarara.matching.db.Source#getDescriptionSingle
   */
  public String getDescriptionSingle() throws Exception {      
    return descriptionSingle;
  }

  /**
   * @see nl.quarara.matching.db.Source#getDescriptionMultiple
   */
  public String getDescriptionMultiple() throws Exception {      
    return descriptionMultiple;
  }

  /** 
   * Set the application id
   * */
  public void setApplicationId(String _applicationId) throws Exception {
    // Null is stored as an empty string, so the fields never hold null after a setter and setting
    // null over an empty value is a no-op.
    if(_applicationId == null) {
      _applicationId = "";
    }
    // The getter here may itself insert the object through assureStorage before the comparison
    // happens.
    if (_applicationId.equals(getApplicationId())) {
      return;
    }
    preSet();
    applicationId = _applicationId;
    autoUpdate();
  }

  /** 
   * Set the id
   * */
  public void setId(String _id) throws Exception {
    if(_id == null) {
      _id = "";
    }
    if (_id.equals(getId())) {
      return;
    }
    preSet();
    id = _id;
    autoUpdate();
  }

  /** 
   * @see nl.quarara.matching.db.Source#setDescriptionSingle
   * */
  public void setDescriptionSingle(String _descriptionSingle) throws Exception {
    if(_descriptionSingle == null) {
      _descriptionSingle = "";
    }
    if (_descriptionSingle.equals(getDescriptionSingle())) {
      return;
    }
    preSet();
    descriptionSingle = _descriptionSingle;
    autoUpdate();
  }

  /** 
   * @see nl.quarara.matching.db.Source#setDescriptionMultiple
   * */
  public void setDescriptionMultiple(String _descriptionMultiple) throws Exception {
    if(_descriptionMultiple == null) {
      _descriptionMultiple = "";
    }
    if (_descriptionMultiple.equals(getDescriptionMultiple())) {
      return;
    }
    preSet();
    descriptionMultiple = _descriptionMultiple;
    autoUpdate();
  }

  /*
   * Internal methods
   */
  private void initializeTheImplementationClass() throws Exception {
    applicationId = "";
    id = "";
    descriptionSingle = "";
    descriptionMultiple = "";
  }

  protected void updateDBImage() throws Exception {
    // now we've stored the data, obtain a image copy
    if(currentDBImage == null) {
      currentDBImage = new DBImage();
    }
    currentDBImage.applicationId = applicationId;
    currentDBImage.id = id;
    currentDBImage.descriptionSingle = descriptionSingle;
    currentDBImage.descriptionMultiple = descriptionMultiple;
    updateTransactionImage();
  }

  /**
   * Every successful setter ends here: during construction nothing is written, a deleted object
   * refuses changes, and otherwise the change is either handed to the transaction as deferred,
   * held while set() applies several fields, or saved at once.
   */
  private void autoUpdate() throws Exception {
    if (underConstruction) { 
      // no storage in underConstruction
      return;
    }
    if (deleted) {
      throw new InvalidStateException("Source is deleted!");
    }
    dirty = true;
    if (!deferUpdate() && !holdUpdate) {
      if (autoUpdate) {
        save();
      }
    }
  }

  /**
   * Calling a getter on an object that has never been stored persists it as a side effect, unless
   * an update is already deferred; holdUpdate is lifted just for this call and then restored.
   */
  public void assureStorage() throws Exception {
    if (!stored && !updateDefered) { //auto create this object
      // no storage in underConstruction so activate...
      final boolean pre = holdUpdate; // allow auto persistence
      holdUpdate = false;
      autoUpdate();
      holdUpdate = pre;
      return;
    }
  }

  /**
   * @see nl.quarara.matching.db.Source#delete
   */
  public void delete() throws Exception {
    if (deleted) {
      return;
    }
    if (stored) {
      final ConnectionProvider provider =  getConnectionProvider();
      // Registering with the transaction lets a rollback restore the deleted flag; updateDefered
      // is cleared because a deferred save must not run after the row is gone.
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction) {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false; // NEED to do real delete (not deferd)
      }
      final SourcePK key = new SourcePK();
      key.setApplicationId(getApplicationId());
      key.setId(getId());
      ((SourceManager_Impl)SourceManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
    }
    deleted = true;
  }

  /**
   * Update transient BO properties by reloading from DB
   * Throws DeletedException
   */
  public void refreshData() throws Exception {
    save(); // save all pending modifications
    relationalCache = null; // clear any cache
    ResultSet rs = null;
    try {
      rs = ((SourceManager_Impl)SourceManager_Impl.getInstance(dbd)).
        getResultSet((SourcePK)getPrimaryKey());
      loadData(rs);
    } catch (FinderException e) {
      throw new DeletedException("Deleted by other user");
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception e) {
          Log.error(e.getMessage());
        }
      }
    }
  }

  /**
   * Return the identifier for this object
   */
  public int hashCode() { 
    if (hashCode ==  0) {
      try {
        hashCode = getCacheKey().hashCode();
      } catch (Exception e) {
        throw new RuntimeException(e.getMessage());
      }
    }
    return hashCode;
  }

  /**
   * The text that the cache keys this object by, the same text that the manager looks it up with.
   */
  public String getCacheKey() {
    return "572372254_" + 
                dbd.getDBId() + "|" +
                applicationId + "|" + 
                id;
  }

  /**
   * Return the bean data together with primarykey and meta info
   */
  public SourceDataBean getDataBean() throws Exception {
    return getDataBean(null);
  }

  /**
   * Return the bean data together with PK and meta info
   */
  public SourceDataBean getSourceDataBean() throws Exception {
    return getDataBean(null);
  }

  private SourceDataBean getDataBean(SourceDataBean bean) throws Exception {
    if(bean == null) {
      bean = new SourceDataBean();
    }
    bean.setApplicationId(getApplicationId());
    bean.setId(getId());
    bean.setDescriptionSingle(getDescriptionSingle());
    bean.setDescriptionMultiple(getDescriptionMultiple());
    return bean;
  }

  /**
   * Standard implementation of equals.
   * equals returns true if and only if:
   *   obj is not null and instance of the same class as Source_Impl
   *   and have same PK and same DBId
   */
  public boolean equals(Object object) {
    try {
      if (object == null) {
         return false;
      }
      if (!(object instanceof Source_Impl)) {
        return false;
      }

      // Getters are used on both sides, which can persist either object through assureStorage; any
      // failure is rethrown unchecked.
      Source_Impl bo = (Source_Impl)object;

      if (bo.getApplicationId() == null) {
        if (getApplicationId() != null) {
          return false;
        }
      } else if (!bo.getApplicationId().equals(getApplicationId())) {
        return false;
      }
      if (bo.getId() == null) {
        if (getId() != null) {
          return false;
        }
      } else if (!bo.getId().equals(getId())) {
        return false;
      }

      if (bo.getClass() != this.getClass()) {
        return false;
      }

      if (bo.getDBId() != getDBId()) {
        return false;
      }
      return true;
    } catch (Exception e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  /** 
   * @see nl.quarara.matching.db.Source#update
   * */
  public void update(SourceDataBean bean) throws Exception {
    set(bean);
  }

  /** 
   * Set bean data
   * */
  public void set(SourceDataBean bean) throws Exception {
    preSet();
    final boolean pre = holdUpdate;
    try {
      // Holding updates lets all four fields change before a single save, instead of one UPDATE
      // per setter; the previous hold value is restored even when a setter throws.
      holdUpdate = true;
      setApplicationId(bean.getApplicationId());
      setId(bean.getId());
      setDescriptionSingle(bean.getDescriptionSingle());
      setDescriptionMultiple(bean.getDescriptionMultiple());
    } catch (Exception e) {
      throw e;
    } finally {
      holdUpdate = pre;
    }
    autoUpdate();
  }

  /**
   * Insert or update this object in the database
   */
  public void save() throws Exception {
    if (deleted) {
      // bulletproof (should never occur)
      throw new InvalidStateException(-1, "Source is deleted!");
    }
    if (!stored) {
      insert();
    } else if (dirty ) {
      update();
    } 
    updateDefered = false;
  }

  private void update() throws Exception {

    final ConnectionProvider provider =  getConnectionProvider();
    final DBMapping mapping = provider.getDBMapping();
    final DBConnection dbc;
    if ( provider instanceof AtomicDBTransaction ) {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    } else {
      dbc = provider.getConnection();
    }
    // The image is read once into a local so the WHERE values bound below all come from the same
    // snapshot, even if another call replaces the image meanwhile.
    final DBImage image = currentDBImage; // get a secure ref (could change if multiple threads are used!)
    final StringBuffer key = new StringBuffer ("nl.quarara.matching.db.Source" + 
    ".save");

    try {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null) {
        prep = dbc.getPreparedStatement(key.toString(),
           " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " +
          pmd.getFieldName("ApplicationId", provider) + " = ? , " +
          pmd.getFieldName("Id", provider) + " = ? , " +
          pmd.getFieldName("DescriptionSingle", provider) + " = ? , " +
          pmd.getFieldName("DescriptionMultiple", provider) + " = ?  " +
          "WHERE " +
          pmd.getFieldName("ApplicationId", provider) + " = ?  AND  " +
          pmd.getFieldName("Id", provider) + " = ?  AND  " +
          pmd.getFieldName("DescriptionSingle", provider) + " = ?  AND  " +
          pmd.getFieldName("DescriptionMultiple", provider) + " = ? "
            );
      }
      int parmIndex = 1;
      prep.setObject(parmIndex++, applicationId, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, id, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, descriptionSingle, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, descriptionMultiple, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, image.applicationId, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, image.id, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, image.descriptionSingle, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, image.descriptionMultiple, mapping.getJDBCTypeFor("String"));
      // The WHERE clause matches every column against the image last read or written, so a row
      // changed by anyone else since then matches nothing; zero rows updated is treated as a
      // concurrent modification, the fields are restored from the transaction image and an
      // UpdateException is raised.
      final int n = prep.executeUpdate();
      if (n ==  0) {
        rollback(true);
        throw new UpdateException("Source modified by other user!", this);
      }

      updateDBImage();
      dirty = false;
      stored = true;
      if ( provider instanceof AtomicDBTransaction && !participatingInTransaction) {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    } catch (Exception e) {
      if (!(e instanceof JSQLException)) {
        Log.error(e.getMessage());
      }
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }

  private void insert() throws Exception {

    final ConnectionProvider provider =  getConnectionProvider();
    final DBMapping mapping = provider.getDBMapping();


    updateDBImage();
    final DBConnection dbc;
    if( provider instanceof AtomicDBTransaction ) {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    } else {
      dbc = provider.getConnection();
    }

    // Marked stored before the statement runs so that getters called from here do not re-enter
    // assureStorage and trigger a second insert; both catch blocks reset it to false when the
    // insert fails.
    stored = true;
    try {
      PreparedStatement prep = dbc.getPreparedStatement(
        "nl.quarara.matching.db.Source" + ".insert");
      if (prep == null) {
        prep = dbc.getPreparedStatement(
          "nl.quarara.matching.db.Source" + ".insert",
          "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + 
          pmd.getFieldName("ApplicationId", provider) + ", " +
          pmd.getFieldName("Id", provider) + ", " +
          pmd.getFieldName("DescriptionSingle", provider) + ", " +
          pmd.getFieldName("DescriptionMultiple", provider) + ") VALUES (?,?,?,?)");
      }
      prep.setObject(1, applicationId, mapping.getJDBCTypeFor("String"));
      prep.setObject(2, id, mapping.getJDBCTypeFor("String"));
      prep.setObject(3, descriptionSingle, mapping.getJDBCTypeFor("String"));
      prep.setObject(4, descriptionMultiple, mapping.getJDBCTypeFor("String"));
      prep.executeUpdate();
      updateDBImage();
      dirty = false;
      DBPersistenceManager.cache(this);
      if( provider instanceof AtomicDBTransaction && !participatingInTransaction) {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    } catch (CreateException e) {
      stored = false;
      throw e;
    } catch (Exception e) {
      stored = false;
      Log.error(e.getMessage());
      throw e;
    } finally {
      provider.returnConnection(dbc);
    }
  }

  /**
   * On the first change of a stored object that has no image yet, the current values are captured
   * as the image, so the optimistic WHERE clause in update compares against the pre-change row.
   */
  public void preSet() throws Exception {
    if (underConstruction) {
      return;
    }
    validateProvider();
    if (currentDBImage == null && stored) {
      updateDBImage();
    }
    dirty = true;
  }

  private void validateProvider() throws Exception {
    final ConnectionProvider provider =  getConnectionProvider();
    if (provider instanceof AtomicDBTransaction) {
      if (!((AtomicDBTransaction)provider).isActive()) {
        throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
      }
    }
  }

  /**
   *  Updates the transactionImage (defaults to false)
   */
  protected void updateTransactionImage() throws Exception {
    updateTransactionImage(false);
  }

  /**
   *  Updates the transactionImage
   */
  protected void updateTransactionImage(boolean forse) throws Exception {
    // Outside an AtomicDBTransaction no transaction image is kept, so rollback then returns early
    // and restores nothing.
    ConnectionProvider provider = getConnectionProvider();
    // The image is taken only once per transaction unless forced; commit forces it so the
    // committed values become the new rollback point.
    if ((transactionImage == null || forse) && (provider instanceof AtomicDBTransaction)) {
      if (transactionImage == null) {
        transactionImage = new TransactionImage();
      }
      if(transactionImage.dbImage == null) {
        transactionImage.dbImage = new DBImage();
      }
      transactionImage.dbImage.applicationId = currentDBImage.applicationId;
      transactionImage.dbImage.id = currentDBImage.id;
      transactionImage.dbImage.descriptionSingle = currentDBImage.descriptionSingle;
      transactionImage.dbImage.descriptionMultiple = currentDBImage.descriptionMultiple;
      transactionImage.stored = stored;
      transactionImage.deleted = deleted;
    }
  }

  /**
   *  @see nl.quarara.jsql.DBTransactionListener#rollback
   */
  public void rollback(boolean includeBOFields) throws Exception {
    if (relationalCache != null) {
      // relational cache is reset
      relationalCache.clear();
    }
    updateDefered = false;
    if (transactionImage == null) {
      return;
    }

    currentDBImage.applicationId = transactionImage.dbImage.applicationId;
    currentDBImage.id = transactionImage.dbImage.id;
    currentDBImage.descriptionSingle = transactionImage.dbImage.descriptionSingle;
    currentDBImage.descriptionMultiple = transactionImage.dbImage.descriptionMultiple;
    if (includeBOFields) {
      applicationId = transactionImage.dbImage.applicationId;
      id = transactionImage.dbImage.id;
      descriptionSingle = transactionImage.dbImage.descriptionSingle;
      descriptionMultiple = transactionImage.dbImage.descriptionMultiple;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An object whose insert is rolled back no longer exists in the database, so it is dropped
    // from the persistence cache.
    if (!stored) {
      DBPersistenceManager.removeFromCache(this);
    }
  }

  /**
   *  @see nl.quarara.jsql.DBTransactionListener#commit
   */
  public void commit() throws Exception {
    if (deleted) {
      DBPersistenceManager.removeFromCache(this);
    } else {
      // so commit can be done twice with no harmful side effects
      updateTransactionImage(true);
    }
    participatingInTransaction = false;
    updateDefered = false;
  }

  public PersistenceMetaData getPersistenceMetaData() {
    return pmd;
  }

  public boolean isDeleted() {
    return deleted;
  }

  public int getDBId() {
    return dbd.getDBId();
  }

  /**
   * Return the DBData in use
   */
  public DBData getDBData() {
    return dbd;
  }

  /**
   *  Should the current object be defered for update if possible
   *  This function will change state on object if true is returned!!!!
   */
  protected boolean deferUpdate() throws Exception {
    if (!deferUpdates) {
      return false;
    }
    if (updateDefered) {
      return true;
    }
    ConnectionProvider provider = getConnectionProvider();
    if (provider instanceof AtomicDBTransaction) {
      ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
      updateDefered = true;
      return true;
    }
    return false;
  }

  /** 
   * Is the given relation cached
   */
  protected boolean isCachedRelation(String relation) {
    return (relationalCache ==  null) ? false : relationalCache.containsKey(relation);
  }

  /** 
   * Add cached relation object.
   * If cacheRelations is false the cache operation is ignored!!
   */
  public Object addCachedRelationObject(String relation, Object object) {
    if (!cacheRelations) {
      return object;
    }
    if (relationalCache ==  null) {
      relationalCache = new HashMap();
    }
    // Cached lists are fixated before storing.
    if (object instanceof ArrayListImpl) {
      ((ArrayListImpl)object).fixate();
    }
    relationalCache.put(relation, object);
    return object;
  }

  /** 
   * Return the cached relation object
   */
  protected Object getCachedRelationObject(String relation) {
    if (relationalCache ==  null) {
      return null;
    }
    Object o = relationalCache.get(relation);

    if (o instanceof BusinessObject_Impl) {
      // must check if cached object is deleted!!
      return (((BusinessObject_Impl)o).isDeleted()) ? null : o;
    } else if (o instanceof ArrayListImpl) {
      ArrayList list = ((ArrayListImpl)o).getBaseCopy();
      for (int x = 0; x < list.size(); x++) {
        if (((BusinessObject_Impl)list.get(x)).isDeleted()) {
          list.remove(x--);
        }
      }
      return list;
    }
    return o;
  }

  /** 
   * Clear cached relation 
   */
  public void clearCachedRelation(String relation) {
    if (relationalCache != null) {
      relationalCache.remove(relation);
    }
  }


  /* I N T E R N A L    C L A S S E S */

  private static final class DBImage implements Serializable {
    private String applicationId;
    private String id;
    private String descriptionSingle;
    private String descriptionMultiple;
  }

  private static final class TransactionImage implements Serializable {
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }

 /**
  * @see nl.quarara.matching.db.Source#getDescriptionLong
  */
  public String getDescriptionLong() throws Exception {
    String descriptionLong = descriptionMultiple.trim();
    
    try {
      Application application = ApplicationManagerFactory.getInstance(this.getDBData()).findByPrimaryKey(this.getApplicationId());
      descriptionLong += " (" + application.getDescriptionShort().trim() + ")";
    } catch (Exception ex) {}

    return descriptionLong;
  }
}
