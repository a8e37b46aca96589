/*
 * Keeps one row of a journal-detail override table in memory and writes it back through JDBC as
 * fields change. Each setter marks the object dirty and, unless updates are held or deferred,
 * saves at once. An unstored object is inserted. A stored one is updated with a WHERE clause that
 * matches every column of its last known database image, so a row changed elsewhere matches
 * nothing and raises an UpdateException. When the connection provider is an AtomicDBTransaction,
 * the object registers as a listener and keeps a transaction image, so commit and rollback can
 * reset its images and flags. Reading any of the three key fields of an unstored object inserts it
 * first.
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
import nl.quarara.matching.db.JournalDetailOverride;
import nl.quarara.matching.db.JournalDetailOverrideDataBean;
import nl.quarara.matching.db.JournalDetailOverridePK;

import org.w3c.dom.DOMImplementation;

public class JournalDetailOverride_Impl implements JournalDetailOverride, BusinessObject_Impl, DBTransactionListener {
  /**
   * Application name passed to DBData.getDefaultDBData by the no-argument constructor.
   */
  private static final String APPLICATION = "mm";

  /**
   * Maps attribute names such as "MatchSourceId" to table and column names for a given provider;
   * every SQL string in this class is built through it.
   */
  private static final PersistenceMetaData pmd = PersistenceMetaDataJournalDetailOverride.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();
  protected final static boolean verbose = Log.debug();
  protected final static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  protected final static boolean autoUpdate = true;
  /**
   * Read once from DBConfig; when false, addCachedRelationObject keeps nothing.
   */
  protected final static boolean cacheRelations = DBConfig.getCacheObjectRelations();
  /**
   * When false, deferUpdate always returns false, so every autoUpdate that gets past the hold
   * check saves at once.
   */
  protected final static boolean deferUpdates = DBConfig.getDeferUpdates();
  /**
   * updateDefered is true while the save is left to the AtomicDBTransaction after
   * setDeferedForUpdate. holdUpdate stops autoUpdate from saving while it is set. dirty means the
   * fields differ from what was last written.
   */
  protected boolean updateDefered, holdUpdate, dirty;
  /**
   * True once the row exists in the database, so save chooses update over insert.
   */
  protected boolean stored;
  protected boolean deleted;
  /**
   * While true, preSet and autoUpdate return at once, so constructors fill fields without touching
   * the database.
   */
  protected boolean underConstruction;
  /**
   * Set when this object has been added as a listener to the current AtomicDBTransaction, to avoid
   * registering twice; commit and rollback clear it.
   */
  protected boolean participatingInTransaction;
  /**
   * Cached result of hashCode; zero means not yet computed.
   */
  protected int hashCode;
  /**
   * Related objects keyed by relation name; transient, so not serialized, and dropped by
   * refreshData and rollback.
   */
  protected transient HashMap relationalCache;
  /**
   * Snapshot taken when the object first joins a transaction; rollback restores from it and commit
   * replaces it.
   */
  private TransactionImage transactionImage;
  /**
   * Values as last written to or read from the database, used as the WHERE parameters of update;
   * null after loadData outside a transaction until preSet or a save fills it.
   */
  private DBImage currentDBImage;
  protected DBData dbd;
  protected int matchSourceId;

  protected long journalId;

  protected int journalDetailType;

  protected String accountId;

  protected String dim1;

  protected String dim2;

  protected String dim3;

  protected String dim4;

  protected String dim5;

  /**
   * Uses the default DBData of the "mm" application.
   */
  protected JournalDetailOverride_Impl() throws Exception{
    this(DBData.getDefaultDBData(APPLICATION));
  }

  protected JournalDetailOverride_Impl(DBData _dbd) throws Exception{
    this.dbd = _dbd;
    initializeTheImplementationClass();
  }

  /**
   * Builds a new, unstored object with the given key. The key getters inside the setters reach
   * autoUpdate, which returns during construction, so the row is written only on a later save or
   * key getter call.
   */
  protected JournalDetailOverride_Impl(DBData _dbd, int _matchSourceId, long _journalId, int _journalDetailType) throws Exception{
    this.dbd = _dbd;
    initializeTheImplementationClass();
    try{
      underConstruction = true;
      setMatchSourceId(_matchSourceId);
      setJournalId(_journalId);
      setJournalDetailType(_journalDetailType);
    }finally{
      underConstruction = false;
    }
  }

  protected JournalDetailOverride_Impl(DBData _dbd, JournalDetailOverrideDataBean bean) throws Exception{
    this.dbd = _dbd;
    // Compares the exact class name, so subclasses of the bean are rejected too.
    if(!bean.getClass().getName().equals("nl.quarara.matching.db.JournalDetailOverrideDataBean")){
      throw new IllegalArgumentException("JSQL: Tried to instantiate JournalDetailOverride with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.JournalDetailOverrideDataBean instead !");
    }
    initializeTheImplementationClass();
    try{
      underConstruction = true;
      // Setters run under construction, so nothing is saved, and null strings from the bean become
      // "".
      setMatchSourceId(bean.getMatchSourceId());
      setJournalId(bean.getJournalId());
      setJournalDetailType(bean.getJournalDetailType());
      setAccountId(bean.getAccountId());
      setDim1(bean.getDim1());
      setDim2(bean.getDim2());
      setDim3(bean.getDim3());
      setDim4(bean.getDim4());
      setDim5(bean.getDim5());
    }finally{
      underConstruction = false;
    }
  }

  /**
   * Wraps a row already in the database; the result set must be positioned on that row. stored is
   * set only after loading succeeds.
   */
  public JournalDetailOverride_Impl(DBData _dbd, ResultSet rs) throws Exception{
    this.dbd = _dbd;
    loadData(rs);
    stored = true;
  }

  /**
   * Resets fields first, then reads each column by the name the metadata gives for this provider.
   * String fields may come back null here, since the setters that turn null into "" are bypassed.
   */
  public void loadData(ResultSet rs) throws Exception{
    initializeTheImplementationClass();
    ConnectionProvider provider = getConnectionProvider();
    this.matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
    this.journalId = rs.getLong(pmd.getFieldName("JournalId", provider));
    this.journalDetailType = rs.getInt(pmd.getFieldName("JournalDetailType", provider));
    this.accountId = rs.getString(pmd.getFieldName("AccountId", provider));
    this.dim1 = rs.getString(pmd.getFieldName("Dim1", provider));
    this.dim2 = rs.getString(pmd.getFieldName("Dim2", provider));
    this.dim3 = rs.getString(pmd.getFieldName("Dim3", provider));
    this.dim4 = rs.getString(pmd.getFieldName("Dim4", provider));
    this.dim5 = rs.getString(pmd.getFieldName("Dim5", provider));
    // The old image no longer matches the row just read. Inside a transaction it is rebuilt at
    // once; otherwise preSet rebuilds it before the next change.
    currentDBImage = null;
    if(transactionImage != null)
      updateDBImage();
  }

  protected ConnectionProvider getConnectionProvider() throws Exception{
    return DBPersistenceManager.getConnectionProvider(dbd);
  }

  /**
   * Built through the getters, so calling it on an unstored object inserts the row first.
   */
  public Object getPrimaryKey() throws Exception{
    JournalDetailOverridePK key = new JournalDetailOverridePK();
    key.setMatchSourceId(getMatchSourceId());
    key.setJournalId(getJournalId());
    key.setJournalDetailType(getJournalDetailType());
        return key;
  }


  @Override
  public int getMatchSourceId() throws Exception{
    // Reading a key field of an unstored object forces an insert, so the value returned is the one
    // in the database; the non-key getters below skip this.
    assureStorage();
    return matchSourceId;
  }

  @Override
  public long getJournalId() throws Exception{
    assureStorage();
    return journalId;
  }

  @Override
  public int getJournalDetailType() throws Exception{
    assureStorage();
    return journalDetailType;
  }

  @Override
  public String getAccountId() throws Exception{
    return accountId;
  }

  @Override
  public String getDim1() throws Exception{
    return dim1;
  }

  @Override
  public String getDim2() throws Exception{
    return dim2;
  }

  @Override
  public String getDim3() throws Exception{
    return dim3;
  }

  @Override
  public String getDim4() throws Exception{
    return dim4;
  }

  @Override
  public String getDim5() throws Exception{
    return dim5;
  }

  public void setMatchSourceId(int _matchSourceId) throws Exception{
    // The comparison goes through the getter, which may insert an unstored object before the new
    // value is applied. An equal value returns without marking dirty.
    if(_matchSourceId == getMatchSourceId()){
      return;
    }

    // preSet snapshots the old values into the database image before the field changes, so the
    // WHERE clause of update still finds the old row, including its old key.
    preSet();
    this.matchSourceId = _matchSourceId;
    autoUpdate();
  }

  public void setJournalId(long _journalId) throws Exception{
    if(_journalId == getJournalId()){
      return;
    }

    preSet();
    this.journalId = _journalId;
    autoUpdate();
  }

  public void setJournalDetailType(int _journalDetailType) throws Exception{
    if(_journalDetailType == getJournalDetailType()){
      return;
    }

    preSet();
    this.journalDetailType = _journalDetailType;
    autoUpdate();
  }

  @Override
  public void setAccountId(String _accountId)throws Exception{
    // Null is stored as "", so a field set here is never null and equals cannot fail on it;
    // setting null over "" does nothing.
    if(_accountId == null) _accountId = "";

    if(_accountId.equals(getAccountId())){
      return;
    }

    preSet();
    this.accountId = _accountId;
    autoUpdate();
  }

  @Override
  public void setDim1(String _dim1)throws Exception{
    if(_dim1 == null) _dim1 = "";

    if(_dim1.equals(getDim1())){
      return;
    }

    preSet();
    this.dim1 = _dim1;
    autoUpdate();
  }

  @Override
  public void setDim2(String _dim2)throws Exception{
    if(_dim2 == null) _dim2 = "";

    if(_dim2.equals(getDim2())){
      return;
    }

    preSet();
    this.dim2 = _dim2;
    autoUpdate();
  }

  @Override
  public void setDim3(String _dim3)throws Exception{
    if(_dim3 == null) _dim3 = "";

    if(_dim3.equals(getDim3())){
      return;
    }

    preSet();
    this.dim3 = _dim3;
    autoUpdate();
  }

  @Override
  public void setDim4(String _dim4)throws Exception{
    if(_dim4 == null) _dim4 = "";

    if(_dim4.equals(getDim4())){
      return;
    }

    preSet();
    this.dim4 = _dim4;
    autoUpdate();
  }

  @Override
  public void setDim5(String _dim5)throws Exception{
    if(_dim5 == null) _dim5 = "";

    if(_dim5.equals(getDim5())){
      return;
    }

    preSet();
    this.dim5 = _dim5;
    autoUpdate();
  }

  /**
   * Defaults for a fresh object: zero keys and empty strings.
   */
  private void initializeTheImplementationClass() throws Exception{

    this.matchSourceId = 0;

    this.journalId = 0;

    this.journalDetailType = 0;

    this.accountId = "";

    this.dim1 = "";

    this.dim2 = "";

    this.dim3 = "";

    this.dim4 = "";

    this.dim5 = "";
  }

  /**
   * Copies all fields into the database image, creating it if needed, then lets the transaction
   * image take its first snapshot if none exists yet.
   */
  protected void updateDBImage() throws Exception{
    if(currentDBImage == null)currentDBImage = new DBImage();
    currentDBImage.matchSourceId = this.matchSourceId;
    currentDBImage.journalId = this.journalId;
    currentDBImage.journalDetailType = this.journalDetailType;
    currentDBImage.accountId = this.accountId;
    currentDBImage.dim1 = this.dim1;
    currentDBImage.dim2 = this.dim2;
    currentDBImage.dim3 = this.dim3;
    currentDBImage.dim4 = this.dim4;
    currentDBImage.dim5 = this.dim5;

    updateTransactionImage();
  }


  /**
   * The autoUpdate method marks the BusinessObject dirty and invokes the save method
   * unless the object is under construction or updates are deferred or held.
   */
  private void autoUpdate() throws Exception{
    // Do not store during construction of the object!
    if(underConstruction) return;
    // A deleted object throws here; this check comes after the construction check, so constructors
    // never reach it.
    if (deleted) throw new InvalidStateException("JournalDetailOverride is deleted!");;
    dirty = true;
    // skip saving when the update is deferred or held
    if(deferUpdate() || holdUpdate) return;
    // dirty is set and the object is not under construction, so we update it!
    save();
  }

  /**
   * The assureStorage method invokes autoUpdate if the stored flag is set
   * to false and no update is deferred. This is to assure that
   * the BusinessObject is stored before an attempt is made to retrieve a value
   * from the database.
   */
  public void assureStorage() throws Exception{
    // A deferred object is left to its transaction, so no insert happens here.
    if(stored || updateDefered){
      return;
    }

    // turn off holdUpdate temporarily
    boolean pre = holdUpdate;
    // autoUpdate does not save while holdUpdate is set, so it is lifted for this one call and then
    // put back.
    holdUpdate = false;

    autoUpdate();
    holdUpdate = pre;
  }

  @Override
  public void delete() throws Exception{
    // Deleting twice does nothing.
    if(deleted) return;
    // An unstored object has no row, so it is only flagged.
    if(stored){
      ConnectionProvider provider = getConnectionProvider();
      // Joins the transaction before deleting, with images taken now, so a rollback can restore
      // the stored and deleted flags.
      if(!participatingInTransaction && provider instanceof AtomicDBTransaction ){
        if(currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }
      // These key getters do not insert anything, since the object is stored.
      JournalDetailOverridePK key = new JournalDetailOverridePK();
          key.setMatchSourceId(getMatchSourceId());
          key.setJournalId(getJournalId());
          key.setJournalDetailType(getJournalDetailType());
      ( (JournalDetailOverrideManager_Impl)JournalDetailOverrideManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
    }
    // Set after the removal, so a failing removal leaves the object usable; afterwards setters and
    // save throw InvalidStateException.
    deleted = true;
  }

  @Override
  public void refreshData() throws Exception{
    // Pending changes are written first so they are not lost when the row is read again.
    save();
    relationalCache = null;
    ResultSet rs = null;
    try{
      // The lookup throws FinderException when no row has this key, which is reported as deletion
      // by another user.
      rs = ((JournalDetailOverrideManager_Impl)JournalDetailOverrideManager_Impl.getInstance(dbd)).getResultSet((JournalDetailOverridePK)getPrimaryKey());
      loadData(rs);
    }catch (FinderException e){
      throw new DeletedException("Deleted by other user");
    }finally{
      if(rs!= null){
        try{ rs.close(); }catch(Exception ee){ Log.error(ee.getMessage()); }
      }
    }
  }

  @Override
  public int hashCode(){
    // Computed once and then kept, so changing a key field later leaves the hash unchanged; a key
    // text that hashes to zero is recomputed on every call.
    if(hashCode == 0){
      try{
        // Each part follows a "|". For example, matchSourceId 1 with journalId 23 gives
        // another string than 12 with 3.
        hashCode = getCacheKey().hashCode();
      }catch (Exception e){
        throw new RuntimeException(e.getMessage());
      }
    }
    return hashCode;
  }

  /**
   * The text that the cache keys this object by, the same text that the manager looks it up with.
   */
  public String getCacheKey() {
    // Reads the fields directly, not through the getters, so it never triggers an insert; it joins
    // the database id with the three key fields.
    return "-1683983631_"+dbd.getDBId()+ "|" +matchSourceId+ "|" + journalId+ "|" + journalDetailType;
  }

  /**
   *
   * @return A JournalDetailOverrideDataBean containing a copy the BOs values
   * @throws Exception
   */
  @Override
  public JournalDetailOverrideDataBean getDataBean() throws Exception{
    return getDataBean( null);
  }

  @Override
  public JournalDetailOverrideDataBean getJournalDetailOverrideDataBean() throws Exception{
    return getDataBean( null);
  }

  /**
   * Fills the bean through the getters, so an unstored object is inserted before its values are
   * copied.
   */
  private JournalDetailOverrideDataBean getDataBean(JournalDetailOverrideDataBean bean) throws Exception{
    if(bean == null) bean = new JournalDetailOverrideDataBean();
    bean.setMatchSourceId(getMatchSourceId());
    bean.setJournalId(getJournalId());
    bean.setJournalDetailType(getJournalDetailType());
    bean.setAccountId(getAccountId());
    bean.setDim1(getDim1());
    bean.setDim2(getDim2());
    bean.setDim3(getDim3());
    bean.setDim4(getDim4());
    bean.setDim5(getDim5());
    return bean;
  }

  @Override
  public boolean equals(Object object){
    try{
      if(object == null || !(object instanceof JournalDetailOverride_Impl)) return false;
      JournalDetailOverride_Impl bo = (JournalDetailOverride_Impl)object;

      // Compares the key through the getters, which may insert either object, then the exact class
      // and the database id; non-key fields are ignored.
      if(bo.getMatchSourceId() != this.getMatchSourceId()) return false;
      if(bo.getJournalId() != this.getJournalId()) return false;
      if(bo.getJournalDetailType() != this.getJournalDetailType()) return false;
      if(bo.getClass() != this.getClass()) return false;
      if(bo.getDBId() != this.getDBId()) return false;
      return true;
    }catch (Exception e){
      // Exceptions from the getters are rethrown unchecked, since equals cannot declare them.
      throw new RuntimeException(e.getMessage());
    }
  }

  @Override
  public void update(JournalDetailOverrideDataBean bean) throws Exception{
    set(bean);
  }

  public void set(JournalDetailOverrideDataBean bean) throws Exception{
    // Runs once for the whole bean, so the image is taken before any field changes.
    preSet();
    // set holdUpdate to true
    boolean pre = holdUpdate;
    try{
      // With holdUpdate set, each setter only marks dirty, so all nine fields go out in one save
      // below; an unstored object is still inserted by the first key getter through assureStorage.
      holdUpdate = true;
      setMatchSourceId(bean.getMatchSourceId());
      setJournalId(bean.getJournalId());
      setJournalDetailType(bean.getJournalDetailType());
      setAccountId(bean.getAccountId());
      setDim1(bean.getDim1());
      setDim2(bean.getDim2());
      setDim3(bean.getDim3());
      setDim4(bean.getDim4());
      setDim5(bean.getDim5());
    }catch(Exception e){
      throw e;
    }finally{
      // Put back in finally so a failing setter does not leave saving switched off.
      holdUpdate = pre;
    }
    // One save for all the changes, unless updates are deferred. Because preSet above always sets
    // dirty, this saves even when no value differed.
    autoUpdate();
  }

  /**
   * The save method stores the JournalDetailOverride data to the database
   */
  public void save() throws Exception{
    // test if the object is deleted, this is because autoUpdate invokes save
    // and a deleted object could call save!
    if(deleted) throw new InvalidStateException(-1, "JournalDetailOverride is deleted!");
    // test if the object is stored in the database
    if(!stored) insert();
    // test if the object is dirty => must be updated
    else if(dirty) update();
    // After a direct save the transaction no longer has to save this object later.
    updateDefered = false;
  }

  private void update() throws Exception{
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    if(provider instanceof AtomicDBTransaction ){
      // Inside a transaction the connection is requested on this object's behalf from the
      // transaction.
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }else{
      dbc = provider.getConnection();
    }
    DBImage image = currentDBImage;
    // The statement is cached on the connection under this key and built only on first use.
    StringBuffer key = new StringBuffer("nl.quarara.matching.db.JournalDetailOverride.save");
    try{
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if(prep == null){
        prep = dbc.getPreparedStatement(key.toString(),
                        " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " +
                        pmd.getFieldName("MatchSourceId", provider) + " = ? , " +
                        pmd.getFieldName("JournalId", provider) + " = ? , " +
                        pmd.getFieldName("JournalDetailType", provider) + " = ? , " +
                        pmd.getFieldName("AccountId", provider) + " = ? , " +
                        pmd.getFieldName("Dim1", provider) + " = ? , " +
                        pmd.getFieldName("Dim2", provider) + " = ? , " +
                        pmd.getFieldName("Dim3", provider) + " = ? , " +
                        pmd.getFieldName("Dim4", provider) + " = ? , " +
                        pmd.getFieldName("Dim5", provider) + " = ? "
                        +" WHERE "
                        + pmd.getFieldName("MatchSourceId", provider) + " = ? "
        + " AND  "                        + pmd.getFieldName("JournalId", provider) + " = ? "
        + " AND  "                        + pmd.getFieldName("JournalDetailType", provider) + " = ? "
        + " AND  "                                + pmd.getFieldName("AccountId", provider) + " = ? "
        + " AND  "                                        + pmd.getFieldName("Dim1", provider) + " = ? "
        + " AND  "                                                + pmd.getFieldName("Dim2", provider) + " = ? "
        + " AND  "                                                        + pmd.getFieldName("Dim3", provider) + " = ? "
        + " AND  "                                                                + pmd.getFieldName("Dim4", provider) + " = ? "
        + " AND  "                                                                        + pmd.getFieldName("Dim5", provider) + " = ? ");
      }
      // Parameters 1 to 9 are the new values in SET order, 10 to 18 the image values in WHERE
      // order. Example: accountId changed from "A" to "B" sets AccountId to "B" where AccountId is
      // "A"; if another user already wrote "C", no row matches.
      int parmIndex= 1;
      prep.setObject(parmIndex++,new Integer(this.matchSourceId), mapping.getJDBCTypeFor("int"));
      prep.setObject(parmIndex++,new Long(this.journalId), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++,new Integer(this.journalDetailType), mapping.getJDBCTypeFor("int"));
      prep.setObject(parmIndex++,this.accountId, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,this.dim1, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,this.dim2, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,this.dim3, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,this.dim4, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,this.dim5, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
      prep.setObject(parmIndex++,new Long(image.journalId), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++,new Integer(image.journalDetailType), mapping.getJDBCTypeFor("int"));
      prep.setObject(parmIndex++,image.accountId, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,image.dim1, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,image.dim2, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,image.dim3, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,image.dim4, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,image.dim5, mapping.getJDBCTypeFor("String"));
      int n = prep.executeUpdate();
      // With no matching row, images and fields are reset to the transaction start before the
      // exception is thrown.
      if (n == 0){
        rollback(true);
        throw new UpdateException("JournalDetailOverride modified by other user!",this);
      }
      // The values just written become the image for the next WHERE clause.
      updateDBImage();
      dirty = false;
      stored = true;
      // Registering after success lets the transaction call commit or rollback on this object.
      if(provider instanceof AtomicDBTransaction && !participatingInTransaction){
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }catch (Exception e){
      // JSQL exceptions pass on without logging; all others are logged, then rethrown.
      if(!(e instanceof JSQLException) ) Log.error(e.getMessage());
      throw e;
    }finally{
      // The connection goes back to the provider on every path.
      provider.returnConnection(dbc);
    }
  }

  /**
   * The insert method stores a new JournalDetailOverride inside the database.
   */
  private void insert() throws Exception{
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    // Taken while stored is still false, so a first transaction image records the object as
    // unstored and a rollback then removes it from the cache.
    updateDBImage();
    DBConnection dbc;
    if(provider instanceof AtomicDBTransaction ){
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }else{
      dbc = provider.getConnection();
    }
    // Set before the insert runs and reset to false on any failure, so a later save tries the
    // insert again.
    stored = true;
    try{
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.JournalDetailOverride.insert");
      if(prep == null){
        prep = dbc.getPreparedStatement("nl.quarara.matching.db.JournalDetailOverride.insert","INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("MatchSourceId", provider) + ", " + pmd.getFieldName("JournalId", provider) + ", " + pmd.getFieldName("JournalDetailType", provider) + ", " + pmd.getFieldName("AccountId", provider) + ", " + pmd.getFieldName("Dim1", provider) + ", " + pmd.getFieldName("Dim2", provider) + ", " + pmd.getFieldName("Dim3", provider) + ", " + pmd.getFieldName("Dim4", provider) + ", " + pmd.getFieldName("Dim5", provider) + ") VALUES (?,?,?,?,?,?,?,?,?)");
      }
      prep.setObject(1,new Integer(this.matchSourceId), mapping.getJDBCTypeFor("int"));
      prep.setObject(2,new Long(this.journalId), mapping.getJDBCTypeFor("long"));
      prep.setObject(3,new Integer(this.journalDetailType), mapping.getJDBCTypeFor("int"));
      prep.setObject(4,this.accountId, mapping.getJDBCTypeFor("String"));
      prep.setObject(5,this.dim1, mapping.getJDBCTypeFor("String"));
      prep.setObject(6,this.dim2, mapping.getJDBCTypeFor("String"));
      prep.setObject(7,this.dim3, mapping.getJDBCTypeFor("String"));
      prep.setObject(8,this.dim4, mapping.getJDBCTypeFor("String"));
      prep.setObject(9,this.dim5, mapping.getJDBCTypeFor("String"));
      prep.executeUpdate();
      updateDBImage();
      dirty = false;
      // Only a newly inserted object is added to the persistence manager's cache here.
      DBPersistenceManager.cache(this);
      if(provider instanceof AtomicDBTransaction && !participatingInTransaction){
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }catch (CreateException e){
      stored = false;
      throw e;
    }catch (Exception e){
      stored = false;
      Log.error(e.getMessage());
      throw e;
    }finally{
      provider.returnConnection(dbc);
    }
  }

  /**
   * The preSet method takes care of the database record of the current object
   * which should be updated before setting a value.
   */
  public void preSet() throws Exception{
    // During construction there is nothing to validate or snapshot.
    if(underConstruction) return;
    // Changes are refused while a transaction provider is set but not started.
    validateProvider();
    // Only when no image exists: an existing image already holds the last database values and must
    // not be overwritten by unsaved changes.
    if(currentDBImage == null && stored){
      updateDBImage();
    }
    // Setters call this only after their equality check, but set(bean) calls it unconditionally.
    dirty = true;
  }

  private void validateProvider() throws Exception{
    ConnectionProvider provider = getConnectionProvider();
    if(provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive()){
      throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
    }
  }

  protected void updateTransactionImage() throws Exception{
    updateTransactionImage(false);
  }

  /**
   * forse overwrites an existing image; without it only the first call in a transaction takes a
   * snapshot. Only AtomicDBTransaction providers keep one, and currentDBImage must be set before
   * the call.
   */
  protected void updateTransactionImage(boolean forse) throws Exception{
    ConnectionProvider provider = getConnectionProvider();
    if((transactionImage == null || forse) && provider instanceof AtomicDBTransaction ){
      if(transactionImage==null)transactionImage = new TransactionImage();
      if(transactionImage.dbImage==null)transactionImage.dbImage = new DBImage();
      transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
      transactionImage.dbImage.journalId = currentDBImage.journalId;
      transactionImage.dbImage.journalDetailType = currentDBImage.journalDetailType;
      transactionImage.dbImage.accountId = currentDBImage.accountId;
      transactionImage.dbImage.dim1 = currentDBImage.dim1;
      transactionImage.dbImage.dim2 = currentDBImage.dim2;
      transactionImage.dbImage.dim3 = currentDBImage.dim3;
      transactionImage.dbImage.dim4 = currentDBImage.dim4;
      transactionImage.dbImage.dim5 = currentDBImage.dim5;
      transactionImage.stored = stored;
      transactionImage.deleted = deleted;
    }
  }

  /**
   * The rollback method reverts the database image, and optionally the fields,
   * to their values before the transaction started and restores the stored
   * and deleted flags.
   * @exception Exception
   */
  public void rollback(boolean includeBOFields) throws Exception{
    // Cached relations may reflect state being undone, so they are dropped.
    if(relationalCache != null) relationalCache.clear();
    updateDefered = false;
    // With no transaction image nothing was recorded, so fields and flags stay as they are.
    if(transactionImage == null)return;
    currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
    currentDBImage.journalId = transactionImage.dbImage.journalId;
    currentDBImage.journalDetailType = transactionImage.dbImage.journalDetailType;
    currentDBImage.accountId = transactionImage.dbImage.accountId;
    currentDBImage.dim1 = transactionImage.dbImage.dim1;
    currentDBImage.dim2 = transactionImage.dbImage.dim2;
    currentDBImage.dim3 = transactionImage.dbImage.dim3;
    currentDBImage.dim4 = transactionImage.dbImage.dim4;
    currentDBImage.dim5 = transactionImage.dbImage.dim5;
    // update passes true after a conflict, so the unsaved values are discarded as well.
    if(includeBOFields){
      this.matchSourceId = transactionImage.dbImage.matchSourceId;
      this.journalId = transactionImage.dbImage.journalId;
      this.journalDetailType = transactionImage.dbImage.journalDetailType;
      this.accountId = transactionImage.dbImage.accountId;
      this.dim1 = transactionImage.dbImage.dim1;
      this.dim2 = transactionImage.dbImage.dim2;
      this.dim3 = transactionImage.dbImage.dim3;
      this.dim4 = transactionImage.dbImage.dim4;
      this.dim5 = transactionImage.dbImage.dim5;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;

    participatingInTransaction = false;
    // An object whose insert is undone must not stay in the cache.
    if(!stored){
      DBPersistenceManager.removeFromCache(this);
    }
  }


  /**
   * The commit method removes a deleted object from the cache, or otherwise
   * makes the current database image the new transaction image.
   * @exception Exception
   */
  public void commit() throws Exception{
    // A deleted object leaves the cache; a live one takes its current database image as the
    // baseline for the next transaction.
    if(deleted){
      DBPersistenceManager.removeFromCache(this);
    }else{
      updateTransactionImage(true);
    }
    participatingInTransaction = false;
    updateDefered = false;
  }

  public PersistenceMetaData getPersistenceMetaData(){
    return pmd;
  }

  @Override
  public boolean isDeleted(){
    return deleted;
  }

  public int getDBId(){
    return this.dbd.getDBId();
  }

  @Override
  public DBData getDBData(){
    return this.dbd;
  }

  protected boolean deferUpdate() throws Exception{
    // Deferral needs both the config switch and a transaction provider; the object registers with
    // the transaction once per deferral.
    if(!deferUpdates) return false;
    if (!updateDefered){
      ConnectionProvider provider = getConnectionProvider();
      if(provider instanceof AtomicDBTransaction ){
        ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
        updateDefered = true;
      }
    }
    return updateDefered;
  }

  protected boolean isCachedRelation(String relation){
    // Uses containsKey, so a relation cached as null still counts as cached.
    return relationalCache == null ? false : relationalCache.containsKey(relation);
  }


  public Object addCachedRelationObject(String relation, Object object){
    // With relation caching off, the object is handed back without being kept.
    if(!cacheRelations) return object;
    if(relationalCache == null) relationalCache = new HashMap();
    if(object instanceof ArrayListImpl) ((ArrayListImpl)object).fixate();
    relationalCache.put(relation,object);
    return object;
  }

  protected Object getCachedRelationObject(String relation){
    if(relationalCache == null) return null;
    Object o = relationalCache.get(relation);
    // Deleted objects are hidden: a single deleted object yields null, and a list is copied
    // through getBaseCopy with its deleted entries removed.
    if(o instanceof BusinessObject_Impl){
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }else if(o instanceof ArrayListImpl){
      ArrayList list = ((ArrayListImpl)o).getBaseCopy();
      for(int x = 0;x<list.size();x++){
        if(((BusinessObject_Impl)list.get(x)).isDeleted()){
          // x-- keeps the index on the element that slid into place. With [A, B] and A deleted, A
          // is removed, x comes back to 0 and B is checked next.
          list.remove(x--);
        }
      }
      return list;
    }
    return o;
  }

  public void clearCachedRelation(String relation){
    if(relationalCache != null){
      relationalCache.remove(relation);
    }
  }

  /**
   * The DBImage class contains the BusinessObjects values as last stored in the database.
   *
   */
  private final static class DBImage implements Serializable {

    /**
     * Fields mirror the business object's columns one to one.
     */
    private int matchSourceId;

    private long journalId;

    private int journalDetailType;

    private String accountId;

    private String dim1;

    private String dim2;

    private String dim3;

    private String dim4;

    private String dim5;

  }

  /**
   * The TransactionImage class contains the database image and flags as they were
   * at the start of the transaction.
   *
   */
  private final static class TransactionImage implements Serializable {
    private DBImage dbImage;

    /**
     * stored and deleted as they were at the snapshot; rollback restores them.
     */
    boolean stored;
    boolean deleted;

  }

}
