/*
 * Maps one Journal row, keyed by matchSourceId and id, to an object that writes itself back after
 * each change. Setters call preSet, which checks that a current AtomicDBTransaction is active and
 * snapshots the row as last seen, then autoUpdate, which marks the object dirty and saves unless
 * the write is held or deferred to the transaction. save either inserts the row or runs an
 * optimistic update whose WHERE clause matches every column against that snapshot. Inside an
 * AtomicDBTransaction the object registers as a listener and keeps a TransactionImage, so commit
 * can move the baseline forward and rollback can restore columns and the stored and deleted flags.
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
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalDataBean;
import nl.quarara.matching.db.JournalPK;

import org.w3c.dom.DOMImplementation;

public class Journal_Impl implements Journal, BusinessObject_Impl, DBTransactionListener{
  private static final String APPLICATION = "mm";

  /**
   * Shared metadata that maps the logical column names used below to the real table and field
   * names for each provider.
   */
  private static final PersistenceMetaData pmd = PersistenceMetaDataJournal.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();


  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  protected static final boolean autoUpdate = true;

  /**
   * Both flags are read from DBConfig once, when the class loads, so a later configuration change
   * does not affect existing behaviour.
   */
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();



  /**
   * True once the write has been handed to the transaction through setDeferedForUpdate; save,
   * commit, rollback and delete clear it.
   */
  protected boolean updateDefered;
  /**
   * While true, autoUpdate only marks the object dirty; set uses it to write all bean fields in
   * one save.
   */
  protected boolean holdUpdate;
  protected boolean dirty;
  protected boolean stored;
  /**
   * Once true, autoUpdate and save throw InvalidStateException; a rollback can restore it from the
   * transaction image.
   */
  protected boolean deleted;
  /**
   * Set only inside constructors, so preSet and autoUpdate do nothing while the initial values are
   * being copied in.
   */
  protected boolean underConstruction;
  /**
   * Keeps the object from registering itself as a listener more than once per transaction; commit
   * and rollback reset it.
   */
  protected boolean participatingInTransaction;
  /**
   * Zero means not computed yet; hashCode fills it in on first use.
   */
  protected int hashCode;

  /**
   * Relation name to cached related object or list; refreshData and rollback drop or clear it.
   */
  protected transient HashMap relationalCache;



	/**
	 * Column values as they were when the current transaction first touched this object, plus the
	 * stored and deleted flags, used by rollback.
	 */
	private TransactionImage transactionImage;
	/**
	 * Column values as last read from or written to the database; update uses them in its WHERE
	 * clause.
	 */
	private DBImage currentDBImage;

  protected DBData dbd;
  protected int matchSourceId;
  protected long id;
  protected long batchId;
  protected int bookYear;
  protected int bookPeriod;
  protected String note;
  protected int state;

	/**
	 * Not written to the table by insert or update and excluded from Java serialization.
	 */
	private transient String transientData; 
  /**
   * Uses the default DBData registered for the "mm" application.
   */
  protected Journal_Impl() throws Exception{
    this(DBData.getDefaultDBData(APPLICATION));
  }

  protected Journal_Impl(DBData _dbd) throws Exception{
    dbd = _dbd;

    initializeTheImplementationClass();
  }

  /**
   * Builds an object with only its key set; no row is written here, because autoUpdate returns
   * early while underConstruction is true.
   */
  protected Journal_Impl(DBData _dbd,int _matchSourceId, long _id) throws Exception{
    dbd = _dbd;

    initializeTheImplementationClass();

    // Store
    try{
      underConstruction = true;
      setMatchSourceId(_matchSourceId);
      setId(_id);

    }finally{
      underConstruction = false;
    }
  }

  protected Journal_Impl(DBData _dbd,JournalDataBean bean) throws Exception{
    dbd = _dbd;
    // The exact class name is compared, so a subclass of JournalDataBean is rejected as well.
    if ( !bean.getClass().getName().equals("nl.quarara.matching.db.JournalDataBean")) {
      throw new IllegalArgumentException("JSQL: Tried to instantiate Journal with "+bean.getClass().getName()+"!! Use nl.quarara.matching.db.JournalDataBean instead !");
    }
    initializeTheImplementationClass();
    // Store
    try{
      underConstruction = true;
      this.setMatchSourceId(bean.getMatchSourceId());
      setId(bean.getId());
      setBatchId(bean.getBatchId());
      setBookYear(bean.getBookYear());
      setBookPeriod(bean.getBookPeriod());
      setNote(bean.getNote());
      setState(bean.getState());
    }finally{
      underConstruction = false;
    }
  }

  /**
   * Builds the object from the current row of a result set; the row already exists, so it is
   * marked stored and later changes go through update.
   */
  public Journal_Impl (DBData _dbd,ResultSet rs) throws java.lang.Exception
  {
    dbd = _dbd;
    loadData(rs);
    stored = true;
  }

  /**
   * Resets every field to its default and then reads each column by the name the metadata gives
   * for this provider.
   */
  public void loadData(ResultSet rs) throws Exception{
    this.initializeTheImplementationClass();
    ConnectionProvider provider = this.getConnectionProvider();
    
    matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId",provider));
    id = rs.getLong(pmd.getFieldName("Id",provider));
    batchId = rs.getLong(pmd.getFieldName("BatchId",provider));
    bookYear = rs.getInt(pmd.getFieldName("BookYear",provider));
    bookPeriod = rs.getInt(pmd.getFieldName("BookPeriod",provider));
    note = rs.getString(pmd.getFieldName("Note",provider));
    state = rs.getInt(pmd.getFieldName("State",provider));
    // The old snapshot is dropped; it is rebuilt from the freshly read values only when a
    // transaction image exists, and updateTransactionImage leaves that existing image unchanged.
    currentDBImage = null;
    if(transactionImage != null)
      updateDBImage();
  }

  protected ConnectionProvider getConnectionProvider() throws Exception{
    return DBPersistenceManager.getConnectionProvider(dbd);
  }

  /**
   * Goes through the key getters, so an object that has not been stored yet may be inserted before
   * the key is returned.
   */
  public Object getPrimaryKey() throws Exception{
    JournalPK key = new JournalPK();
    key.setMatchSourceId(getMatchSourceId());
    key.setId(getId());
    return key;
  }

  /**
   * Outside construction, and with no deferred write pending, reading a key field of an object
   * that is not stored yet saves it first through assureStorage.
   */
  public int getMatchSourceId() throws Exception{
    assureStorage();
    return matchSourceId;
  }

  public long getId() throws Exception{
    assureStorage();
    return id;
  }

  /**
   * Unlike the key getters, these getters return the field directly and never trigger storage.
   */
  public long getBatchId() throws Exception{
    return batchId;
  }

  public int getBookYear() throws Exception{
    return bookYear;
  }

  public int getBookPeriod() throws Exception{
    return bookPeriod;
  }

  public String getNote() throws Exception{
    return note;
  }

  public int getState() throws Exception{
    return state;
  }


  /**
   * Each setter returns at once when the value is unchanged, so repeating the same value causes no
   * preSet, no dirty flag and no database write.
   */
  public void setMatchSourceId(int _matchSourceId) throws Exception{
    if(_matchSourceId == getMatchSourceId()){
      // Allow only changes
      return;
    }
    preSet();
    matchSourceId = _matchSourceId;
    autoUpdate();
  }

  public void setId(long _id) throws Exception{
    if(_id == getId()){
      // Allow only changes
      return;
    }
    preSet();
    id = _id;
    autoUpdate();
  }

  public void setBatchId(long _batchId) throws Exception{
    if(_batchId == getBatchId()){
      // Allow only changes
      return;
    }
    preSet();
    batchId = _batchId;
    autoUpdate();
  }

  public void setBookYear(int _bookYear) throws Exception{
    if(_bookYear == getBookYear()){
      // Allow only changes
      return;
    }
    preSet();
    bookYear = _bookYear;
    autoUpdate();
  }

  public void setBookPeriod(int _bookPeriod) throws Exception{
    if(_bookPeriod == getBookPeriod()){
      // Allow only changes
      return;
    }
    preSet();
    bookPeriod = _bookPeriod;
    autoUpdate();
  }

  public void setNote(String _note) throws Exception{
    // Null is stored as an empty string; because new objects start with note "", setNote(null) on
    // a fresh object changes nothing.
    if ( _note == null) {
      _note = "";
    }
    if(_note.equals(getNote())){
      // Allow only changes
      return;
    }
    preSet();
    note = _note;
    autoUpdate();
  }

  public void setState(int _state) throws Exception{
    if(_state == getState()){
      // Allow only changes
      return;
    }
    preSet();
    state = _state;
    autoUpdate();
  }


  /**
   * Default values; id starts at -1L, and note starts as "" so that the unchanged-value check in
   * setNote holds for a fresh object.
   */
  private void initializeTheImplementationClass() throws Exception{
    matchSourceId = 0;
    id = -1L;
    batchId = 0L;
    bookYear = 0;
    bookPeriod = 0;
    note = "";
    state = 0;
  }

  /**
   * Copies the current field values into the snapshot and, the first time inside a transaction,
   * into the transaction image as well.
   */
  protected void updateDBImage() throws Exception{
    if(currentDBImage == null){
     currentDBImage = new DBImage();
    }

    currentDBImage.matchSourceId = matchSourceId;
    currentDBImage.id = id;
    currentDBImage.batchId = batchId;
    currentDBImage.bookYear = bookYear;
    currentDBImage.bookPeriod = bookPeriod;
    currentDBImage.note = note;
    currentDBImage.state = state;


    updateTransactionImage();
  }

  /**
   * Called after each field change: it does nothing during construction, rejects deleted objects,
   * and otherwise saves at once unless the write is deferred or held.
   */
  private void autoUpdate() throws Exception{

    if(underConstruction){
      return;
    }

    if(deleted){
      throw new InvalidStateException("Journal is deleted!");
    }

    dirty = true;

    // deferUpdate is called first, so a deferrable write is handed to the transaction and never
    // saved here.
    if(!deferUpdate() && !holdUpdate){
      save();
    }
  }

  /**
   * Forces an insert of a new object by clearing holdUpdate for the duration of this call only; a
   * pending deferred write skips it, since the transaction will store the object.
   */
  public void assureStorage() throws Exception{
    if(!stored && !updateDefered){
      boolean pre = holdUpdate;
      holdUpdate = false;
      autoUpdate();
      holdUpdate = pre;
    }
  }

  /**
   * Calling delete twice does nothing the second time, and an object that was never stored is only
   * marked deleted, with no database call.
   */
  public void delete() throws Exception{
    if(deleted){
      return;
    }
    if(stored){
      ConnectionProvider provider = getConnectionProvider();
      // Before the row is removed, the snapshot and transaction image are captured and the object
      // joins the transaction, so a rollback can bring back deleted and stored.
      if ( (!participatingInTransaction) && provider instanceof AtomicDBTransaction) {
        if(currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction) provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }
    
      JournalPK key = new JournalPK();
      key.setMatchSourceId(getMatchSourceId());
      key.setId(getId());
      ((JournalManager_Impl)JournalManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
    }
    // Set only after removeByPrimaryKey returns, so if the removal throws, the object still counts
    // as not deleted.
    deleted = true;
  }

  /**
   * Pending changes are saved first, so the re-read does not discard them; a deleted object makes
   * save throw before any read.
   */
  public void refreshData() throws Exception{
    save();
    this.relationalCache = null;
    ResultSet rs = null;
    try{
      rs = ((JournalManager_Impl)JournalManager_Impl.getInstance(this.dbd)).getResultSet((JournalPK)getPrimaryKey());
      loadData(rs);
    }catch(FinderException e){
      // When the row can no longer be found by its key, the caller gets DeletedException instead.
      throw new DeletedException("Deleted by other user");
    }finally{
      // The result set is always closed; an error while closing is logged and not rethrown.
      if ( rs != null ) {
        try {
          rs.close();
        }catch(Exception e) {
          Log.error(e.getMessage());
        }
      }
    }
  }

  /**
   * Computed once and then cached; a later change of matchSourceId or id does not change the
   * value.
   */
  public int hashCode(){
    if(hashCode == 0){
      try{
        // Each part follows a "|", so for example matchSourceId 1 with id 23 and matchSourceId
        // 12 with id 3 give different texts.
        hashCode = getCacheKey().hashCode();
      }catch(java.lang.Exception e){
        throw new RuntimeException(e.getMessage());
      }
    }
    return hashCode;
  }

  /**
   * The text that the cache keys this object by, the same text that the manager looks it up with.
   */
  public String getCacheKey() {
    return "1166082708_"+this.dbd.getDBId()+ "|" +matchSourceId+ "|" +id;
  }


  public JournalDataBean getDataBean() throws Exception{
    return getDataBean(null);
  }
    public JournalDataBean getJournalDataBean() throws Exception{
    return getDataBean(null);
    }

  /**
   * Fills the given bean, or a new one when it is null; both public callers pass null, and the key
   * getters may store the object first.
   */
  private JournalDataBean getDataBean(JournalDataBean bean) throws Exception{
    if ( bean == null) {
      bean = new JournalDataBean();
    }
    bean.setMatchSourceId(getMatchSourceId());
    bean.setId(getId());
    bean.setBatchId(getBatchId());
    bean.setBookYear(getBookYear());
    bean.setBookPeriod(getBookPeriod());
    bean.setNote(getNote());
    bean.setState(getState());
    return bean;
  }

  /**
   * Two objects are equal when key, runtime class and database id all match; the key getters used
   * here may store an unsaved object.
   */
  public boolean equals(Object object){;
    try{
      if(object == null || !(object instanceof Journal_Impl)){
        return false;
      }
      Journal_Impl bo = (Journal_Impl) object;
      if(bo.getMatchSourceId() != this.getMatchSourceId()){
         return false;
      }
      if(bo.getId() != this.getId()){
         return false;
      }
      if(bo.getClass() != this.getClass()){
         return false;
      }
      if(bo.getDBId() == this.getDBId()){
         return true;
      }else{
        return false;
      }
    }catch(java.lang.Exception e){
      throw new RuntimeException(e.getMessage());
    }
  }

	public void update(JournalDataBean bean) throws Exception{
    set(bean);
	}
	/**
	 * All bean values are written with holdUpdate set, so the field setters only mark the object
	 * dirty; a single autoUpdate after the finally block then saves once. The previous holdUpdate
	 * value is restored even when a setter throws.
	 */
	public void set(JournalDataBean bean) throws Exception{

		preSet();
    boolean pre = holdUpdate;
		try {
			this.holdUpdate = true;
			setMatchSourceId(bean.getMatchSourceId());
			setId(bean.getId());
			setBatchId(bean.getBatchId());
			setBookYear(bean.getBookYear());
			setBookPeriod(bean.getBookPeriod());
			setNote(bean.getNote());
			setState(bean.getState());
		}catch(Exception e) {
			throw e;
		}finally{
			holdUpdate = pre;
		}
		autoUpdate();
	}

  /**
   * A new object is inserted; a stored one is updated only when dirty, so saving an unchanged
   * stored object runs no SQL.
   */
  public void save() throws Exception {
    if(deleted){
      throw new InvalidStateException(-1,"Journal is deleted!");
    }

    if(!stored){
      insert();

    }else if(dirty){
      update();
    }
    updateDefered = false;
  }


  /**
   * Optimistic update: the new values are written only where every column still equals the
   * snapshot, so a row changed by someone else in the meantime matches nothing.
   */
  private void update() throws Exception{
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    
    if ( provider instanceof AtomicDBTransaction ) {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    } else {
      dbc = provider.getConnection();
    }
    // currentDBImage must be filled here; preSet builds it for stored objects before their first
    // change.
    DBImage image = this.currentDBImage;


    // The prepared statement is cached on the connection under this key, so the SQL text is built
    // only the first time the key is missing.
    StringBuffer key = new StringBuffer("nl.quarara.matching.db.Journal.save");
    try{
    PreparedStatement prep = dbc.getPreparedStatement(key.toString());
    if(prep == null){
      prep = dbc.getPreparedStatement(key.toString(),
        " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " 
            + pmd.getFieldName("MatchSourceId",provider) + " = ? , "
            + pmd.getFieldName("Id",provider) + " = ? , "
            + pmd.getFieldName("BatchId",provider) + " = ? , "
            + pmd.getFieldName("BookYear",provider) + " = ? , "
            + pmd.getFieldName("BookPeriod",provider) + " = ? , "
            + pmd.getFieldName("Note",provider) + " = ? , "
            + pmd.getFieldName("State",provider) + " = ? "
          +" WHERE "
                + pmd.getFieldName("MatchSourceId",provider) + " = ? "
          +" AND  " + pmd.getFieldName("Id",provider) + " = ? "
          +" AND  " + pmd.getFieldName("BatchId",provider) + " = ? "
          +" AND  " + pmd.getFieldName("BookYear",provider) + " = ? "
          +" AND  " + pmd.getFieldName("BookPeriod",provider) + " = ? "
          +" AND  " + pmd.getFieldName("Note",provider) + " = ? "
          +" AND  " + pmd.getFieldName("State",provider) + " = ? ");
    }
    // The seven SET values come first, then the seven WHERE values from the snapshot, in the same
    // column order as the SQL text above.
    int parmIndex;
    parmIndex = 1;
  	prep.setObject(parmIndex++, new Integer(this.matchSourceId), mapping.getJDBCTypeFor("int"));
  	prep.setObject(parmIndex++, new Long(this.id), mapping.getJDBCTypeFor("long"));
  	prep.setObject(parmIndex++, new Long(this.batchId), mapping.getJDBCTypeFor("long"));
  	prep.setObject(parmIndex++, new Integer(this.bookYear), mapping.getJDBCTypeFor("int"));
  	prep.setObject(parmIndex++, new Integer(this.bookPeriod), mapping.getJDBCTypeFor("int"));
  	prep.setObject(parmIndex++, note, mapping.getJDBCTypeFor("String"));
  	prep.setObject(parmIndex++, new Integer(this.state), mapping.getJDBCTypeFor("int"));


  	prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
  	prep.setObject(parmIndex++, new Long(image.id), mapping.getJDBCTypeFor("long"));
  	prep.setObject(parmIndex++, new Long(image.batchId), mapping.getJDBCTypeFor("long"));
  	prep.setObject(parmIndex++, new Integer(image.bookYear), mapping.getJDBCTypeFor("int"));
  	prep.setObject(parmIndex++, new Integer(image.bookPeriod), mapping.getJDBCTypeFor("int"));
  	prep.setObject(parmIndex++, image.note, mapping.getJDBCTypeFor("String"));
  	prep.setObject(parmIndex++, new Integer(image.state), mapping.getJDBCTypeFor("int"));


    int n = prep.executeUpdate();
    // Zero rows means the row was changed or removed since it was last read; fields, snapshot and
    // flags are restored from the transaction image before the exception is thrown.
    if ( n == 0 ) {
      rollback(true);
      throw new UpdateException("Journal modified by other user!",this);
    } else {
      // The new values become the snapshot for the next optimistic update.
      updateDBImage();
      dirty = false;
      stored = true;
	    if ( provider instanceof AtomicDBTransaction && !participatingInTransaction) {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
	}catch(Exception e) {
      // JSQL exceptions such as UpdateException are rethrown without logging; all others are
      // logged first, and the connection is always returned.
      if ( !(e instanceof JSQLException) ) {
        Log.error(e.getMessage());
      }
      throw e;
    }finally{
      provider.returnConnection(dbc);
  }
  }

  /**
   * Writes all seven columns as a new row, caches the object and joins the current transaction.
   */
  private void insert() throws Exception{
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();

    // Taken before the insert, so a first transaction image records stored as false; a rollback
    // then marks the object unsaved again and removes it from the cache.
    updateDBImage();
    DBConnection dbc;
    
    if ( provider instanceof AtomicDBTransaction ) {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    } else {
      dbc = provider.getConnection();
    }
    // Marked stored before the statement runs and set back to false in both catch blocks when the
    // insert fails.
    stored = true;
    try{
    PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.Journal.insert");
    if(prep == null){
      prep = dbc.getPreparedStatement("nl.quarara.matching.db.Journal.insert",
        "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "+pmd.getFieldName("MatchSourceId",provider)+", "+pmd.getFieldName("Id",provider)+", "+pmd.getFieldName("BatchId",provider)+", "+pmd.getFieldName("BookYear",provider)+", "+pmd.getFieldName("BookPeriod",provider)+", "+pmd.getFieldName("Note",provider)+", "+pmd.getFieldName("State",provider)+") VALUES (?,?,?,?,?,?,?)");
    }

      prep.setObject(1,new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
      prep.setObject(2,new Long(id), mapping.getJDBCTypeFor("long"));
      prep.setObject(3,new Long(batchId), mapping.getJDBCTypeFor("long"));
      prep.setObject(4,new Integer(bookYear), mapping.getJDBCTypeFor("int"));
      prep.setObject(5,new Integer(bookPeriod), mapping.getJDBCTypeFor("int"));
      prep.setObject(6,note, mapping.getJDBCTypeFor("String"));
      prep.setObject(7,new Integer(state), mapping.getJDBCTypeFor("int"));

    prep.executeUpdate();
    updateDBImage();
    dirty = false;

    // The object is cached only after the insert succeeds.
    DBPersistenceManager.cache(this);

	    if ( provider instanceof AtomicDBTransaction && !participatingInTransaction) {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }

    }catch(CreateException e){
      stored = false;
      throw e;
    }catch(java.lang.Exception e){
      stored = false;
      Log.error(e.getMessage());
      throw e;
    }finally{
      provider.returnConnection(dbc);
    }
  }

	/**
	 * Runs before each field change, but not during construction.
	 */
	public void preSet() throws Exception{
		if (this.underConstruction) return;
		// Validate current transaction if set they must be active
		validateProvider();
		// The snapshot is taken before the first change of a stored object, so it still holds the
		// database values that update's WHERE clause must match.
		if (this.currentDBImage == null && this.stored) updateDBImage();
    dirty = true;
	}




  /**
   * Changes are allowed when there is no AtomicDBTransaction, or when the current one is active.
   */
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
	 * Without force, the image is filled only once, so it keeps the state from the start of the
	 * transaction; commit forces it to the committed state. It does nothing outside an
	 * AtomicDBTransaction and expects currentDBImage to be set.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception{

      ConnectionProvider provider = getConnectionProvider();
      if((this.transactionImage == null || forse) && provider instanceof AtomicDBTransaction ){
				if(this.transactionImage == null){
					this.transactionImage = new TransactionImage();
				}
				if(this.transactionImage.dbImage == null){
					this.transactionImage.dbImage = new DBImage();
				}

				this.transactionImage.dbImage.matchSourceId = this.currentDBImage.matchSourceId;
				this.transactionImage.dbImage.id = this.currentDBImage.id;
				this.transactionImage.dbImage.batchId = this.currentDBImage.batchId;
				this.transactionImage.dbImage.bookYear = this.currentDBImage.bookYear;
				this.transactionImage.dbImage.bookPeriod = this.currentDBImage.bookPeriod;
				this.transactionImage.dbImage.note = this.currentDBImage.note;
				this.transactionImage.dbImage.state = this.currentDBImage.state;

				this.transactionImage.stored = this.stored;
				this.transactionImage.deleted = this.deleted;
      }
	}
  /**
   * With no transaction image there is nothing to restore, and only the relation cache and
   * updateDefered are reset.
   */
  public void rollback(boolean includeBOFields) throws Exception{
    if ( relationalCache != null) relationalCache.clear();
    this.updateDefered = false;
    if(this.transactionImage == null){
      return;
    }

    this.currentDBImage.matchSourceId = this.transactionImage.dbImage.matchSourceId;
    this.currentDBImage.id = this.transactionImage.dbImage.id;
    this.currentDBImage.batchId = this.transactionImage.dbImage.batchId;
    this.currentDBImage.bookYear = this.transactionImage.dbImage.bookYear;
    this.currentDBImage.bookPeriod = this.transactionImage.dbImage.bookPeriod;
    this.currentDBImage.note = this.transactionImage.dbImage.note;
    this.currentDBImage.state = this.transactionImage.dbImage.state;


    // The snapshot is always restored; the visible field values are put back only when
    // includeBOFields is true, as in update after a conflict.
    if(includeBOFields){
      this.matchSourceId = this.transactionImage.dbImage.matchSourceId;
      this.id = this.transactionImage.dbImage.id;
      this.batchId = this.transactionImage.dbImage.batchId;
      this.bookYear = this.transactionImage.dbImage.bookYear;
      this.bookPeriod = this.transactionImage.dbImage.bookPeriod;
      this.note = this.transactionImage.dbImage.note;
      this.state = this.transactionImage.dbImage.state;

    }

    this.stored = this.transactionImage.stored;
    this.deleted = this.transactionImage.deleted;
    this.participatingInTransaction = false;

    // An object that was not yet stored when the transaction began is dropped from the cache.
    if(!stored){
      DBPersistenceManager.removeFromCache(this);
    }
  }

  /**
   * A deleted object leaves the cache; otherwise the committed snapshot becomes the baseline that
   * the next rollback returns to.
   */
  public void commit() throws Exception{
    if ( deleted ) {
      DBPersistenceManager.removeFromCache(this);
    } else {
      updateTransactionImage(true);
    }
    this.participatingInTransaction = false;
    this.updateDefered = false;
  }

  public PersistenceMetaData getPersistenceMetaData(){
    return pmd;
  }

  public boolean isDeleted(){
    return deleted;
  }

  public int getDBId(){
    return dbd.getDBId();
  }

  public DBData getDBData(){
    return dbd;
  }
  /**
   * Returns false when deferral is switched off or the provider is not an AtomicDBTransaction;
   * otherwise it registers with the transaction once and reports true from then on.
   */
  protected boolean deferUpdate() throws Exception{
    if ( !deferUpdates) return false;
      if ( !updateDefered) {
      ConnectionProvider provider = getConnectionProvider();
      if ( provider instanceof AtomicDBTransaction ) {
        ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
        updateDefered = true;
      }
    }
    return updateDefered;
  }



  /**
   * True even when the cached object has since been deleted; getCachedRelationObject filters those
   * out.
   */
  protected boolean isCachedRelation(String relation){
    return relationalCache==null?false:relationalCache.containsKey(relation);
  }

  /**
   * When relation caching is switched off, the object is returned without being stored; lists are
   * fixated before they are cached.
   */
  public Object addCachedRelationObject(String relation, Object object){
    if ( !cacheRelations) return object;
    if ( relationalCache == null) relationalCache = new HashMap();
    if ( object instanceof ArrayListImpl ) {
      ((ArrayListImpl)object).fixate();
    }
    relationalCache.put(relation, object);
    return object;
  }

  /**
   * A deleted cached object gives null, and a cached list is returned as a copy without its
   * deleted entries.
   */
  protected Object getCachedRelationObject(String relation){
    if ( relationalCache == null) return null;
    Object o = relationalCache.get(relation);
    if ( o instanceof BusinessObject_Impl ) {
      return ((BusinessObject_Impl)o).isDeleted()?null:o;
    } else  if ( o instanceof ArrayListImpl ) {
      ArrayList list = ((ArrayListImpl)o).getBaseCopy();
      // Every element is cast to BusinessObject_Impl; x-- after a removal re-checks the same
      // index, e.g. for [a, deleted b, c], removing b at 1 moves c to 1, which is checked next.
      for ( int x = 0; x < list.size(); x++){
        if (((BusinessObject_Impl)list.get(x)).isDeleted()) list.remove(x--);
      }
      return list;
    } else return o;
  }

  public void clearCachedRelation(String relation){
    if(relationalCache != null){
      relationalCache.remove(relation);
    }
  }

  /**
   * Column values of one row; serves as the current snapshot and inside the transaction image.
   */
  private static final class DBImage implements Serializable{
    private int matchSourceId;
    private long id;
    private long batchId;
    private int bookYear;
    private int bookPeriod;
    private String note;
    private int state;

  }

  /**
   * State saved for rollback: the row values and the stored and deleted flags at the start of the
   * transaction.
   */
  private static final class TransactionImage implements Serializable{
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }


	/**
	 * The value is kept only in memory and is never written to the database.
	 */
	public void setTransientData(String _transientData) throws Exception {
		transientData = _transientData;
	}
	public String getTransientData() throws Exception {
		return transientData;
	}
}
