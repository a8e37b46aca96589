/*
 * Persists one database row with two string columns, Id and Description, as a business object that
 * writes itself back as fields change. Each setter runs preSet, stores the value, then autoUpdate,
 * which marks the object dirty and calls save unless the change is held or deferred. save picks
 * insert or update; update only matches the row if it still holds the values kept in
 * currentDBImage. Inside an AtomicDBTransaction the object registers as a listener, keeps a
 * snapshot in transactionImage, and is later restored by rollback or re-baselined by commit. A
 * per-object map caches related objects under relation names.
 */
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
import nl.quarara.matching.db.JrnAccount;
import nl.quarara.matching.db.JrnAccountDataBean;

import org.w3c.dom.DOMImplementation;

/**
 * Setters store an empty string in place of null, and constructors start both fields as empty
 * strings.
 */
public class JrnAccount_Impl implements JrnAccount, BusinessObject_Impl, DBTransactionListener {

  //-------------------------------------------- persistent fields
  protected String  id;
  /**
   * The DBData below selects the connection provider and supplies the database id used in the
   * cache key and in equals.
   */
  protected String  description;
  
  //--------------------------------------------object fields
  protected transient HashMap relationalCache;
  protected DBData dbd;
  /**
   * Snapshot of the stored values and the stored/deleted flags taken when the object first joins
   * an AtomicDBTransaction; rollback restores from it. It stays null outside such transactions.
   */
  private TransactionImage transactionImage;
  /**
   * Column values as last read from or written to the database; update puts them in its WHERE
   * clause.
   */
  private DBImage          currentDBImage;

  /**
   * True while the transaction has postponed this object's save; assureStorage and deferUpdate
   * then do nothing more.
   */
  protected boolean updateDefered;
  /**
   * Suppresses the automatic save while set writes several fields, so they reach the database in
   * one statement.
   */
  protected boolean holdUpdate;
  protected boolean dirty;
  /**
   * True once the row is taken to exist in the database; insert sets it before executing and
   * clears it on failure.
   */
  protected boolean stored;
  protected boolean deleted;
  /**
   * While true, preSet and autoUpdate return at once, so constructors fill fields without any
   * database access.
   */
  protected boolean underConstruction;
  /**
   * Memoised hash; zero means it has not been computed yet.
   */
  protected int hashCode;
  /**
   * True once this object is registered as a listener on the current AtomicDBTransaction; commit
   * and rollback clear it.
   */
  protected boolean participatingInTransaction;

  //-------------------------------------------- persistence
  private static final String APPLICATION = "mm";
  /**
   * Maps the logical names "Id" and "Description" to the table and column names of a given
   * provider.
   */
  private static final PersistenceMetaData pmd = PersistenceMetaDataJrnAccount.getInstance();

  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  //-------------------------------------------- environment
  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  //----------------------------------------------------------
  //---------------------------------------------- constructors
  //----------------------------------------------------------
  protected JrnAccount_Impl() throws Exception {
    // Uses the default DBData of the "mm" application.
    this(DBData.getDefaultDBData(APPLICATION));
  }

  //--------------------------------------------
  protected JrnAccount_Impl(DBData _dbd) throws Exception {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  //--------------------------------------------
  protected JrnAccount_Impl(DBData _dbd, String _id) throws Exception {
    dbd = _dbd;
    initializeTheImplementationClass();
    try {
      // Setting the id here neither marks the object dirty nor saves it, so the new object stays
      // unstored until a later setter, getId or save call writes it.
      underConstruction = true;
      setId(_id);
    } finally {
      underConstruction = false;
    }
  }

  //--------------------------------------------
  protected JrnAccount_Impl(DBData _dbd, JrnAccountDataBean bean) throws Exception {
    dbd = _dbd;
    // Compares the exact class name, so a subclass of the data bean is rejected too.
    if( !bean.getClass().getName().equals("nl.quarara.matching.db.JrnAccountDataBean") ) {
      throw(new IllegalArgumentException("JSQL: Tried to instantiate JrnAccount with "+bean.getClass().getName()+"!! Use nl.quarara.matching.db.JrnAccountDataBean instead !"));
    }
    initializeTheImplementationClass();
    try {
      underConstruction = true;
      setId(bean.getId());
      setDescription(bean.getDescription());
    } finally {
      underConstruction = false;
    }
  }

  //--------------------------------------------
  public JrnAccount_Impl(DBData _dbd, ResultSet rs) throws Exception {
    // A row read from a ResultSet already exists, so the object starts as stored and not dirty.
    dbd = _dbd;
    loadData(rs);
    stored = true;
  }

  //--------------------------------------------
  public void loadData(ResultSet rs) throws Exception {
    initializeTheImplementationClass();
    ConnectionProvider provider = getConnectionProvider();
    // Column names are resolved through the provider, so the same object can read tables whose
    // columns are named differently.
    id = rs.getString(pmd.getFieldName("Id", provider)); 

    description = rs.getString(pmd.getFieldName("Description", provider)); 

    // The old DB image is dropped; it is rebuilt here only when a transaction snapshot exists,
    // otherwise preSet rebuilds it before the next change.
    this.currentDBImage = null;
    if(transactionImage != null)
      updateDBImage();
  }

  //----------------------------------------------------------
  //---------------------------------------------- various
  //----------------------------------------------------------
  protected ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(this.dbd);
  }

  //----------------------------------------------------------
  public java.lang.Object getPrimaryKey() throws Exception {
    return getId();
  }

  //----------------------------------------------------------
  public String getId() throws Exception {
    // Reading the id of an unstored object runs assureStorage, which may insert the row as a side
    // effect.
    assureStorage();
    return id;
  }

  //----------------------------------------------------------
  public String getDescription() throws Exception {
    return description;
  }

  //----------------------------------------------------------
  public void setId(String _id) throws Exception {
    if(_id == null) _id = "";
    // The comparison goes through getId, so it can store the object; an unchanged value returns
    // early and leaves dirty untouched.
    if(_id.equals(getId())) return;
    preSet();
    id = _id;

    autoUpdate();
  }

  //----------------------------------------------------------
  public void setDescription(String _description) throws Exception {
    if(_description == null) _description = "";
    if(_description.equals(getDescription())) return;
    preSet();
    description = _description;

    autoUpdate();
  }

  //----------------------------------------------------------
  private void initializeTheImplementationClass() throws Exception {
    id = "";
    description = "";
  }

  //----------------------------------------------------------
  protected void updateDBImage() throws Exception {
    if(currentDBImage == null) currentDBImage = new DBImage();
    currentDBImage.id = this.id;
    currentDBImage.description = this.description;


    updateTransactionImage();
  }

  //----------------------------------------------------------
  private void autoUpdate() throws Exception {
    // Order matters: constructors are skipped first, then deleted objects reject any change, then
    // the object is marked dirty before the save check.
    if(underConstruction) return;
    if(this.deleted) throw new InvalidStateException("JrnAccount is deleted!");
    dirty = true;
    // autoUpdate is a constant true, so the save happens unless the transaction defers it or set
    // is holding updates.
    if( autoUpdate && !deferUpdate() && !holdUpdate) {
      save();
    }
  }

  //----------------------------------------------------------
  public void assureStorage() throws Exception {
    // Temporarily clears holdUpdate so an unstored object is written even while set is holding
    // updates, then restores the previous flag.
    if(stored || updateDefered) return;
    boolean pre = holdUpdate;
    holdUpdate = false;
    autoUpdate();
    holdUpdate = pre;
  }

  //----------------------------------------------------------
  public void delete() throws Exception {
    if(deleted) return;
    if(stored) {
      // Before removing a stored row inside a transaction, the DB image and transaction snapshot
      // are taken so a rollback can mark the object stored and not deleted again.
      ConnectionProvider provider = getConnectionProvider();
      if( !participatingInTransaction && provider instanceof AtomicDBTransaction) {
        if(currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction) provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }
      ((JrnAccountManager_Impl) JrnAccountManager_Impl.getInstance(dbd)).removeByPrimaryKey(getId());
    }
    deleted = true;
  }

  //----------------------------------------------------------
  public void refreshData() throws Exception {
    // Pending changes are written first, then the relation cache is dropped and the row is read
    // again by primary key.
    save();
    relationalCache = null;
    ResultSet rs = null;
    try {
      rs = ((JrnAccountManager_Impl) JrnAccountManager_Impl.getInstance(dbd)).getResultSet((String)getPrimaryKey());
      loadData(rs);
    } catch(FinderException e) {
      throw new DeletedException("Deleted by other user");
    } finally{
      if(rs != null) {
        try{
          rs.close();
        }catch(Exception e) {
          Log.error(e.getMessage());
        }
      }
    }
  }

  //----------------------------------------------------------
  public int hashCode() {
    // Computed on first use from the cache key and then kept, so a later id change does not alter
    // it; a key hashing to zero is recomputed on every call.
    if(hashCode == 0) {
      try{
        hashCode = getCacheKey().hashCode();
      }catch(Exception e) {
        throw new RuntimeException(e.getMessage());
      }
    }
    return hashCode;
  }

  /**
   * The text that the cache keys this object by, the same text that the manager looks it up with.
   */
  public String getCacheKey() {
    // With DB id 3 and id "ACC1" the key is "-218578262_3|ACC1", so equal ids in different
    // databases get different keys.
    return "-218578262_" + this.dbd.getDBId() + "|" + id;
  }

  //----------------------------------------------------------
  public JrnAccountDataBean getDataBean() throws Exception {
    return getDataBean(null);
  }

  //----------------------------------------------------------
  public JrnAccountDataBean getJrnAccountDataBean() throws Exception {
    return getDataBean(null);
  }

  //----------------------------------------------------------
  private JrnAccountDataBean getDataBean(JrnAccountDataBean bean) throws Exception {
    // Fills a new bean from the getters; the getId call may store the object first.
    if(bean == null)bean = new JrnAccountDataBean();
    bean.setId(getId());
    bean.setDescription(getDescription());
    return bean;
  }

  //----------------------------------------------------------
  public boolean equals(Object object) {
    try {
      // Two objects are equal when their ids match, their concrete classes are the same and their
      // DB ids match; calling getId on both may store either of them.
      if(object == null || !(object instanceof JrnAccount_Impl))return false;
      JrnAccount_Impl bo = (JrnAccount_Impl) object;

      if(bo.getId() == null) {
        if(this.getId() != null) return false;
      } else {
        if(!bo.getId().equals(this.getId()))return false;
      }
      if(bo.getClass() != this.getClass())return false;
      if(bo.getDBId() != this.getDBId())return false;
      return true;
    } catch(Exception e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  //----------------------------------------------------------
  public void update(JrnAccountDataBean bean) throws Exception {
    set(bean);
  }

  //----------------------------------------------------------
  public void set(JrnAccountDataBean bean) throws Exception {
    // One preSet covers both fields; holdUpdate stops each setter from saving, and the single
    // autoUpdate after the finally writes both in one save. For example, changing Id and
    // Description together issues one UPDATE rather than two.
    preSet();
    boolean pre = holdUpdate;
    try {
      holdUpdate = true;
      setId(bean.getId()); 

      setDescription(bean.getDescription()); 

    } catch(Exception e) {
      throw e;
    } finally {
      holdUpdate = pre;
    }
    autoUpdate();
  }

  //----------------------------------------------------------
  //---------------------------------------------- storage
  //----------------------------------------------------------
  public void save() throws Exception {
    // A deleted object cannot be saved; an unstored one is inserted, and a stored one is updated
    // only when dirty.
    if(this.deleted)throw new InvalidStateException(-1,"JrnAccount is deleted!");
    if( !stored ) insert();
    else if( dirty ) update();
    updateDefered = false;
  }

  //----------------------------------------------------------
  private void update() throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc = null;
    // Inside an AtomicDBTransaction the connection comes from the transaction for this object, so
    // the update joins that transaction.
    if( provider instanceof AtomicDBTransaction ){
      dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
    } else {
      dbc = provider.getConnection();
    }
    DBImage image = currentDBImage;
    // The prepared statement is cached on the connection under this key, so the SQL text is built
    // only the first time.
    StringBuffer key = new StringBuffer("nl.quarara.matching.db.JrnAccount.save");
    try {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null) {
      prep = dbc.getPreparedStatement(key.toString(),
      " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) +
      " SET " + pmd.getFieldName("Id", provider) +
      " = ? " +
      ", " + pmd.getFieldName("Description", provider) +
      " = ? " +
      " WHERE " + pmd.getFieldName("Id", provider) +
      " = ? " +
      " AND  " + pmd.getFieldName("Description", provider) +
      " = ? ");
      }
      // The first two parameters are the new values for SET; the last two are the values in the DB
      // image for WHERE.
      int parmIndex = 1;

      prep.setObject(parmIndex++, id, mapping.getJDBCTypeFor("String"));

      prep.setObject(parmIndex++, description, mapping.getJDBCTypeFor("String"));


      // Matching on the previous values makes the update optimistic: if another writer changed Id
      // or Description since it was read, no row matches.
      prep.setObject(parmIndex++, image.id, mapping.getJDBCTypeFor("String"));

      prep.setObject(parmIndex++, image.description, mapping.getJDBCTypeFor("String"));

      int n = prep.executeUpdate();
      // With zero rows changed, the fields are restored from the transaction snapshot, when one
      // exists, before the UpdateException is thrown.
      if (n == 0){
        rollback(true);
        throw new UpdateException("JrnAccount modified by other user!", this);
      }
      // The DB image takes the values just written, so the next update matches the row as it now
      // is.
      updateDBImage();
      dirty = false;
      stored = true;
      // The object registers as a listener once per transaction so commit or rollback will be
      // called on it.
      if(provider instanceof AtomicDBTransaction && !participatingInTransaction){
        ((AtomicDBTransaction) provider).addListener(this);
        participatingInTransaction = true;
      }

    } catch(java.lang.Exception e) {
      // JSQL exceptions are rethrown without logging; any other exception is logged first.
      if(!(e instanceof JSQLException))
      Log.error(e.getMessage());
      throw e;
    } finally {
      // The connection goes back to the provider on success and on failure.
      provider.returnConnection(dbc);
    }

  }
  //----------------------------------------------------------
  private void insert() throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    // Taken while stored is still false, so a transaction snapshot created here records the object
    // as unstored, and a rollback then removes it from the cache.
    updateDBImage();
    DBConnection dbc = null;
    if( provider instanceof AtomicDBTransaction ){
      dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
    } else {
      dbc = provider.getConnection();
    }
    // Marked stored before executing; both catch blocks reset the flag so a failed insert can be
    // retried as an insert.
    stored = true;
    try {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.JrnAccount.insert");
      if (prep == null) {
      prep = dbc.getPreparedStatement("nl.quarara.matching.db.JrnAccount.insert",
      "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " +
      pmd.getFieldName("Id", provider) +
      ", " + pmd.getFieldName("Description", provider) +
      ") VALUES (?,?)");
      }
      prep.setObject(1, id, mapping.getJDBCTypeFor("String"));

      prep.setObject(2, description, mapping.getJDBCTypeFor("String"));

      prep.executeUpdate();
      // The second image update refreshes currentDBImage; the transaction snapshot taken at the
      // first one is kept, since it is only overwritten when forced.
      updateDBImage();
      dirty = false;
      // Only a successful insert puts the object into the persistence manager's cache.
      DBPersistenceManager.cache(this);
      if(provider instanceof AtomicDBTransaction && !participatingInTransaction){
        ((AtomicDBTransaction) provider).addListener(this);
        participatingInTransaction = true;
      }

    } catch(CreateException e) {
      stored = false;
      throw e;
    } catch(Exception e) {
      stored = false;
      Log.error(e.getMessage());
      throw e;
    }
    finally{
      provider.returnConnection(dbc);
    }

  }

  //----------------------------------------------------------
  //---------------------------------------------- transaction
  //----------------------------------------------------------
  public void preSet() throws Exception {
    // Must run before a field is assigned: it lazily captures the DB image from the
    // still-unchanged fields, so the later UPDATE's WHERE clause holds the values the row had.
    if( underConstruction ) return;
    validateProvider();
    if( currentDBImage == null && stored) {
      updateDBImage();
    }
    dirty = true;
  }

  //----------------------------------------------------------
  private void validateProvider() throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    // Changing an object is refused while its provider is a transaction that has not been started.
    if( provider instanceof AtomicDBTransaction && !((AtomicDBTransaction) provider).isActive() ){
      throw new Exception ("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
    }
  }

  //----------------------------------------------------------
  protected void updateTransactionImage() throws Exception {
    updateTransactionImage(false);
  }

  //----------------------------------------------------------
  protected void updateTransactionImage(boolean forse) throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    // Only the first call, or a forced one from commit, writes the snapshot, so it keeps the state
    // from the start of the transaction. currentDBImage must already be set.
    if( (transactionImage == null || forse) && provider instanceof AtomicDBTransaction) {
      if(transactionImage == null) transactionImage = new TransactionImage ();
      if(transactionImage.dbImage == null) transactionImage.dbImage = new DBImage();
      transactionImage.dbImage.id = this.currentDBImage.id;
      transactionImage.dbImage.description = this.currentDBImage.description;

      transactionImage.stored = this.stored;
      transactionImage.deleted = this.deleted;
    }
  }

  //----------------------------------------------------------
  public void rollback( boolean includeBOFields ) throws Exception {
    // The relation cache is cleared even without a snapshot; when there is no transaction image
    // nothing else is restored.
    if( relationalCache != null ) relationalCache.clear();
    updateDefered = false;
    if( transactionImage == null ) return;
    currentDBImage.id = transactionImage.dbImage.id;
    currentDBImage.description = transactionImage.dbImage.description;

    // When includeBOFields is true the visible fields return to their values from the start of the
    // transaction as well; otherwise only the DB image does.
    if(includeBOFields){
      this.id = transactionImage.dbImage.id;
      this.description = transactionImage.dbImage.description;

    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An object that was not stored at the start of the transaction is removed from the cache.
    if( !stored ) DBPersistenceManager.removeFromCache(this);
  }

  //----------------------------------------------------------
  public void commit() throws Exception {
    // Deleted objects leave the cache; others make their current DB image the new transaction
    // baseline.
    if(deleted) DBPersistenceManager.removeFromCache(this);
    else {
      updateTransactionImage(true);
    }
    participatingInTransaction = false;
    updateDefered = false;
  }

  //----------------------------------------------------------
  //---------------------------------------------- internal
  //----------------------------------------------------------
  private final static class DBImage implements Serializable{
    /**
     * Copy of the column values used for the optimistic WHERE clause.
     */
    private String id;
    private String description;

  }

  //----------------------------------------------------------
  private final static class TransactionImage implements Serializable{
    /**
     * Snapshot owned by the transaction logic: DB values plus the stored and deleted flags.
     */
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }

  //----------------------------------------------------------
  //---------------------------------------------- getters & setters
  //----------------------------------------------------------
  public PersistenceMetaData getPersistenceMetaData() {
    return pmd;
  }

  //----------------------------------------------------------
  public boolean isDeleted() {
    return this.deleted;
  }

  //----------------------------------------------------------
  public int getDBId() {
   return this.dbd.getDBId();
  }

  //----------------------------------------------------------
  public DBData getDBData() {
    return dbd;
  }

  //----------------------------------------------------------
  //---------------------------------------------- performance & caching
  //----------------------------------------------------------
  protected final static boolean autoUpdate = true;
  /**
   * Read once from DBConfig when the class loads.
   */
  protected final static boolean cacheRelations = DBConfig.getCacheObjectRelations();
  protected final static boolean deferUpdates = DBConfig.getDeferUpdates();

  //----------------------------------------------------------
  protected boolean deferUpdate() throws Exception {
    // With deferred updates disabled in the configuration, saves are never postponed.
    if (!deferUpdates) return false;
    if (!updateDefered) {
      ConnectionProvider provider = getConnectionProvider();
      if( provider instanceof AtomicDBTransaction ) {
        ((AtomicDBTransaction) provider).setDeferedForUpdate(this);
        updateDefered = true;
      }
    }
    return updateDefered;
  }
  
  //----------------------------------------------------------
  protected boolean isCachedRelation(String relation){
    return (relationalCache == null)? false : relationalCache.containsKey(relation);
  }
  
  public Object addCachedRelationObject(String relation, Object object) {
    // With relation caching disabled the object is returned without being stored.
    if( !cacheRelations ) return object;
    if(relationalCache == null) relationalCache = new HashMap();
    // Lists are fixated before they are cached.
    if(object instanceof ArrayListImpl) ((ArrayListImpl) object).fixate();
    relationalCache.put(relation,object);
    return object;
  }

  //----------------------------------------------------------
  protected Object getCachedRelationObject(String relation) {
    if( relationalCache == null ) return null;
    Object o = relationalCache.get(relation);
    // A cached object that has since been deleted is reported as absent.
    if( o instanceof BusinessObject_Impl ) return ((BusinessObject_Impl) o).isDeleted()? null : o;
    else if( o instanceof ArrayListImpl ) {
      // A copy of the list is returned with deleted entries removed; x-- keeps the index on the
      // element that shifted into the removed slot.
      ArrayList list = ((ArrayListImpl) o).getBaseCopy();
      for( int x = 0; x < list.size(); x++ ){
        if(((BusinessObject_Impl) list.get(x)).isDeleted()){
          list.remove(x--);
        }
      }
      return list;
    }
    return o;
  }

  //----------------------------------------------------------
  public void clearCachedRelation(String relation) {
    // Removing an unknown relation name has no effect.
    if(relationalCache != null) {
      relationalCache.remove(relation);
    }
  }
}
