package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummer;
import nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummerDataBean;
import nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummerPK;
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
 * This is the Implementation class for the persistence <code>DefinitiefFactuurnummer</code>
 */

public class DefinitiefFactuurnummer_Impl
    implements DefinitiefFactuurnummer , BusinessObject_Impl, DBTransactionListener
{

  private static final String APPLICATION = "verzorgingsgebied";
  private static final PersistenceMetaData pmd = PersistenceMetaDataDefinitiefFactuurnummer.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();
  protected static final boolean verbose = Log.debug();
  protected final static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
  protected final static boolean autoUpdate = true;
  protected final static boolean cacheRelations = DBConfig.getCacheObjectRelations();
  protected final static boolean deferUpdates   = DBConfig.getDeferUpdates();
  protected boolean updateDefered;
  protected boolean holdUpdate;
  protected boolean dirty;
  protected boolean stored;
  protected boolean deleted;
  protected boolean underConstruction;

  protected boolean participatingInTransaction;
  protected int hashCode;
  protected transient HashMap relationalCache;  // skip in serialize

  private TransactionImage transactionImage;
  private DBImage currentDBImage;
  protected DBData dbd;

  //
  // Attribute definitions
  //

  protected String fktConceptNummer;
  protected String gebruiksgroepcode;
  protected int fktFaktuurnummer;
  protected DefinitiefFactuurnummer_Impl()
      throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  // Constructor using dbData
  protected DefinitiefFactuurnummer_Impl(DBData _dbd)
      throws Exception
  {
    dbd = _dbd;

    initializeTheImplementationClass();
  }

  /**
   *Constructor with the database data and the primary key values
   *<p>
   *@param DBData: The database data to be used in this bean
   *@param String: The gebruiksgroepcode
   *@param String: The concept number
   */
  protected DefinitiefFactuurnummer_Impl(DBData _dbd,String _gebruiksgroepcode,String _fktConceptNummer)
      throws Exception
  {
    dbd = _dbd;

    initializeTheImplementationClass();
    try{
      underConstruction = true;
      setGebruiksgroepcode(_gebruiksgroepcode) ;
      setFktConceptNummer(_fktConceptNummer) ;

    } finally {
      underConstruction = false;
    }
  }

  /**
   *Constructor using a DataBean
   *<p>
   *@param DBData : The database logical data
   *@param DefinitiefFactuurnummerDataBean: A dataBean containing
       a dataset to use in this bean
   */
  protected DefinitiefFactuurnummer_Impl(DBData _dbd,DefinitiefFactuurnummerDataBean bean)
      throws Exception
  {
    dbd = _dbd;

    // An exact class name match is required, so subclasses of the data bean are rejected as well.
    if(!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummerDataBean"))
    {
      throw new IllegalArgumentException
          ("JSQL: Tried to instantiate DefinitiefFactuurnummer with "+bean.getClass().getName()+"!! " +
          "Use nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummerDataBean instead !");
    }
    initializeTheImplementationClass();

    try{
      underConstruction = true;

      setFktConceptNummer(bean.getFktConceptNummer()) ;

      setGebruiksgroepcode(bean.getGebruiksgroepcode()) ;

      setFktFaktuurnummer(bean.getFktFaktuurnummer()) ;

    } finally {
      underConstruction = false;
    }

  }


  /**
   *<code>ResultSet</code> constructor
   *<p>
   *@param DBData : The database logical data
   *@param ResultSet: The data in ResultSet form
   *@exception Exception : if an error occur
   */
  public DefinitiefFactuurnummer_Impl(DBData _dbd,java.sql.ResultSet rs)
      throws Exception
  {

    // Loading from a ResultSet marks the bean stored with no database image yet; the image is
    // captured on the first preSet.
    dbd = _dbd;
    loadData(rs);

    stored = true;
  }

  public void loadData(java.sql.ResultSet rs)
  throws Exception{
    initializeTheImplementationClass();
    ConnectionProvider provider = getConnectionProvider();

    // Columns are looked up by the names the metadata maps for this provider, so the same code
    // works across table naming schemes.
    fktConceptNummer = rs.getString(pmd.getFieldName("fktConceptNummer",provider));

    gebruiksgroepcode = rs.getString(pmd.getFieldName("Gebruiksgroepcode",provider));

    fktFaktuurnummer = rs.getInt(pmd.getFieldName("fktFaktuurnummer",provider));

    currentDBImage = null;
    if(transactionImage != null)
      updateDBImage();
  }

  private String trim(String in){
    return in == null?in:in.trim();
  }

  protected ConnectionProvider getConnectionProvider()
  throws Exception{
    return DBPersistenceManager.getConnectionProvider(dbd);
  }

  // Primary key handling

  public Object getPrimaryKey()
  throws Exception{
    DefinitiefFactuurnummerPK key = new DefinitiefFactuurnummerPK();
    key.setGebruiksgroepcode(getGebruiksgroepcode());
    key.setFktConceptNummer(getFktConceptNummer());
    return key;
  }

  /**
   *<code>getFktConceptNummer</code>:<p>
    The key to the conceptnota

   *<p>
   *@return a <code>String</code>
   */
  public String getFktConceptNummer()
  throws Exception{
    // Reading a key can trigger an insert through assureStorage, so even equals, getPrimaryKey and
    // the setters' no-change checks may write to the database.
    assureStorage();
    return trim(fktConceptNummer);
  }

  /**
   *<code>getGebruiksgroepcode</code>:<p>
    Factuurgroep

   *<p>
   *@return a <code>String</code>
   */
  public String getGebruiksgroepcode()
  throws Exception{
    assureStorage();
    return trim(gebruiksgroepcode);
  }

  /**
   *<code>getFktFaktuurnummer</code>:<p>
    The sequential number if the invoice

   *<p>
   *@return a <code>int</code>
   */
  public int getFktFaktuurnummer()
  throws Exception{
    // Unlike the key getters this does not call assureStorage, so reading the invoice number never
    // causes an insert.
    return fktFaktuurnummer;
  }

  /**
   *<code>setFktConceptNummer</code> sets the column value
   *<p>
   *@param  String
   *@exception Exception : if an error occurs
   */
  public void setFktConceptNummer(String _fktConceptNummer)
  throws Exception
  {

    // Null is stored as an empty string, so a key field is never null after a setter; the empty
    // string also matches the initial value, making a null on a fresh bean a no-op.
    if(_fktConceptNummer == null) {
      _fktConceptNummer = "";
    }

    // Setting the current value returns before preSet, so it neither marks the bean dirty nor
    // checks the transaction.
    if(_fktConceptNummer.equals(getFktConceptNummer())) {
      return;
    }

    preSet();
    fktConceptNummer = _fktConceptNummer;

    autoUpdate();
  }

  /**
   *<code>setGebruiksgroepcode</code> sets the column value
   *<p>
   *@param  String
   *@exception Exception : if an error occurs
   */
  public void setGebruiksgroepcode(String _gebruiksgroepcode)
  throws Exception
  {

    if(_gebruiksgroepcode == null) {
      _gebruiksgroepcode = "";
    }

    if(_gebruiksgroepcode.equals(getGebruiksgroepcode())) {
      return;
    }

    preSet();
    gebruiksgroepcode = _gebruiksgroepcode;

    autoUpdate();
  }

  /**
   *<code>setFktFaktuurnummer</code> sets the column value
   *<p>
   *@param  int
   *@exception Exception : if an error occurs
   */
  public void setFktFaktuurnummer(int _fktFaktuurnummer)
  throws Exception
  {

    // Setting the current number is a no-op; a fresh bean starts at 0, so setting 0 writes
    // nothing.
    if(_fktFaktuurnummer == getFktFaktuurnummer()) {
      return;
    }

    preSet();
    fktFaktuurnummer = _fktFaktuurnummer;

    autoUpdate();
  }

  /**
   *<code>initialize</code> This method initializes this the
   *<code>DefinitiefFactuurnummer</code>
   *<p>
   *@exception Exception : if an error occurs
   */
  private void initializeTheImplementationClass()
  throws Exception{
    fktConceptNummer=("");
    gebruiksgroepcode=("");
    fktFaktuurnummer=0;
  }

  /**
   *<code>updateDBImage</code>:<p>
   *Copies the key fields into the current database image
   *
   *@exception Exception
   */
  protected void updateDBImage()
      throws Exception
  {
    if(currentDBImage == null){
      currentDBImage = new DBImage();
    }
    currentDBImage.fktConceptNummer = fktConceptNummer;
    currentDBImage.gebruiksgroepcode = gebruiksgroepcode;

    updateTransactionImage();
  }

  /**
   *Autoupdates the database
   *<p>
   */
  private void autoUpdate()
      throws Exception
  {

    // During construction setters only fill fields; nothing is marked dirty or saved until
    // construction ends.
    if(underConstruction) { return; }
    if(deleted) throw new InvalidStateException("DefinitiefFactuurnummer is deleted!");

    dirty = true;
    // A deferred update is left to the transaction; holdUpdate suppresses the save while set()
    // applies several fields so they go out in one write.
    if(! deferUpdate())
      if(! holdUpdate)
        save();
  }

  /**
   * A bean that has never been stored is inserted on first read of a key field, unless its update
   * is already deferred to the transaction; holdUpdate is lifted only for this call and restored
   * afterwards.
   */
  public void assureStorage()
  throws Exception {
    if (!stored) {
      if (!updateDefered) {
        boolean pre = holdUpdate;
        holdUpdate = false;
        autoUpdate();
        holdUpdate = pre;
      }
    }
  }


  /**
   *<code>delete</code>:<p>
   *Removes the bean from the database
   *
   *@exception Exception
   */
  public void delete()
      throws Exception
  {
    if(deleted){
      return;
    }

    if(stored)
    {
      ConnectionProvider provider = getConnectionProvider();
      // Inside an atomic transaction the bean registers once as a listener so a rollback can
      // restore its stored and deleted flags.
      if(!participatingInTransaction && provider instanceof AtomicDBTransaction){
        // account for rollback
        ((AtomicDBTransaction) provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
        if(currentDBImage == null) updateDBImage();
        updateTransactionImage();
      }
      DefinitiefFactuurnummerPK key = new DefinitiefFactuurnummerPK();
      key.setGebruiksgroepcode(getGebruiksgroepcode());
      key.setFktConceptNummer(getFktConceptNummer());
      ((DefinitiefFactuurnummerManager_Impl)
      DefinitiefFactuurnummerManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
    }
    // A bean that was never stored is only flagged deleted; no database call is made.
    deleted = true;

  }


  /**
   *<code>refreshData</code>:<p>
   *Saves the bean and reloads its data from the database
   *
   *@exception Exception
   */
  public void refreshData()
      throws Exception
  {

    // Pending changes are written first so the reload does not discard them; a missing row is
    // reported as deleted by another user.
    save();
    relationalCache = null;
    ResultSet rs =null;
    try{
      rs = ((DefinitiefFactuurnummerManager_Impl)
          DefinitiefFactuurnummerManager_Impl.getInstance(dbd)).getResultSet
          ((DefinitiefFactuurnummerPK)getPrimaryKey());
      loadData(rs);
    } catch (FinderException e){
      throw new DeletedException("Deleted by other user");
    } finally {
      if(rs != null){
        try{rs .close();}catch(Exception e){Log.error(e.getMessage());}
      }
    }
  }


  /**
   *<code>hashCode</code>:<p>
   *
   *
   *@return int the hashcode to be used in this bean
   */
  public int hashCode(){
    // The hash is computed once and cached, so a later key change does not alter it; a result of 0
    // is recomputed on each call.
    if(hashCode == 0){
      try{
       // The hash combines the database id with both key fields, matching equals, which compares
       // keys, class and database id.
       hashCode = getCacheKey().hashCode();
      }catch(Exception e){      throw new RuntimeException(e.getMessage());      }
    }
    return hashCode;
  }

  /**
   * The text that the cache keys this object by, the same text that the manager looks it up with.
   */
  public String getCacheKey() {
    return "-272749436_" + dbd.getDBId()+ "|" + trim(gebruiksgroepcode) + "|" + trim(fktConceptNummer);
  }


  /**
   *This method returns the database data into a DataBean
   *<p>
   *@return DataBean : A DataBean with a copy of the data in this bean
   *@exception Exception : if an error occurs
   */
  public DefinitiefFactuurnummerDataBean getDataBean()
      throws Exception
  {
    return (DefinitiefFactuurnummerDataBean)
           getDataBean(null);

  }

  public DefinitiefFactuurnummerDataBean getDefinitiefFactuurnummerDataBean()
      throws Exception
  {
    return (DefinitiefFactuurnummerDataBean) getDataBean(null);
  }

  private DefinitiefFactuurnummerDataBean getDataBean(DefinitiefFactuurnummerDataBean bean)
  throws Exception {
    if(bean == null){
      bean = new DefinitiefFactuurnummerDataBean();
    }
    bean.setFktConceptNummer(getFktConceptNummer());
    bean.setGebruiksgroepcode(getGebruiksgroepcode());
    bean.setFktFaktuurnummer(getFktFaktuurnummer());
    return bean;
  }

  /**
   *equals
   *<p>
   *<p>
   *@param Object : The object to compare this to
   *@return boolean : True if the primary key, class and database are the same
   */
  public boolean equals(Object object)
  { try{
    if ( object == null || !(object instanceof DefinitiefFactuurnummer_Impl)) {
      return false;
    }

    DefinitiefFactuurnummer_Impl bo = (DefinitiefFactuurnummer_Impl) object;
    if(bo.getGebruiksgroepcode() == null){
      if(getGebruiksgroepcode() != null) return false;
    }
    else if(!bo.getGebruiksgroepcode().equals(getGebruiksgroepcode())) return false;

    if(bo.getFktConceptNummer() == null){
      if(getFktConceptNummer() != null) return false;
    }
    else if(!bo.getFktConceptNummer().equals(getFktConceptNummer())) return false;

    // Subclass instances pass the instanceof check above but are rejected here.
    if(bo.getClass() != this.getClass()) return false;

    if(bo.getDBId() == this.getDBId()) return true;

    else return false;

  } catch(Exception e){      throw new RuntimeException(e.getMessage());      }
  }

  /**
   *Updates the bean with the data in the DataBean object
   *<p>
   *@param DataBean: A DataBean with a copy of the data in this bean
   *@exception Exception : if an error occurs
   */

  public void update(DefinitiefFactuurnummerDataBean bean)
      throws Exception
  {
    set(bean);
  }

  /**
   * All three fields are applied with saving held, then autoUpdate writes once; holdUpdate is
   * restored even when a setter throws, and in that case no save happens.
   */
  public void set(DefinitiefFactuurnummerDataBean bean)
      throws Exception
  {
    preSet();
    boolean pre = holdUpdate;
    try
    {
      holdUpdate = true;
      setFktConceptNummer(bean.getFktConceptNummer());
      setGebruiksgroepcode(bean.getGebruiksgroepcode());
      setFktFaktuurnummer(bean.getFktFaktuurnummer());

    } catch (Exception e){
      throw e;
    } finally {
      holdUpdate = pre;
    }
    autoUpdate();
  }

  //
  // db operations
  //

  /**
   *Stores the bean in the database
   *
   */
  public void save()
      throws Exception
  {

    if(deleted){
      throw new InvalidStateException(-1, "DefinitiefFactuurnummer is deleted!");
    }

    if( ! stored ){
      insert();
    } else {
      // An already stored bean is written only when dirty, so save on an unchanged bean issues no
      // SQL.
      if(dirty) update();
    }
    updateDefered = false;
  }

  /**
   *Updates the stored row identified by the last known key values
   *<p>
   *@exception Exception : if an error occurs
   */
  private void update() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    if(provider instanceof AtomicDBTransaction){
      // account for rollback
      dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
    }
    else {
      dbc = provider.getConnection();
    }
    // The WHERE clause binds the key values from the last known database image, not the current
    // fields, so a key change made through the setters is written over the old row; currentDBImage
    // is set by preSet before the first change and refreshed only after a successful write.
    DBImage image = currentDBImage;
    StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummer.save");

    try {
      // The statement is cached on the connection under a fixed name, so its text is built only
      // the first time for each connection.
      PreparedStatement prep =
          (PreparedStatement) dbc.getPreparedStatement(key.toString());

      if (prep == null) {
        prep = (PreparedStatement) dbc.getPreparedStatement(key.toString(),
            " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " +
                    pmd.getFieldName("fktConceptNummer",provider) + " = ? , " +
                    pmd.getFieldName("Gebruiksgroepcode",provider) + " = ? , " +
                    pmd.getFieldName("fktFaktuurnummer",provider) + " = ?  WHERE " +
                    pmd.getFieldName("fktConceptNummer",provider) + " = ?  AND  " +
                    pmd.getFieldName("Gebruiksgroepcode",provider) + " = ? ");
      }
      int parmIndex=1;

      prep.setObject(parmIndex++,fktConceptNummer,mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,gebruiksgroepcode,mapping.getJDBCTypeFor("String"));
      // Parameter order must follow the SET list and then the two WHERE keys in the statement
      // text.
      prep.setObject(parmIndex++,new Integer(fktFaktuurnummer),mapping.getJDBCTypeFor("int"));

      // Parameters from search clause
      prep.setObject(parmIndex++,image.fktConceptNummer,mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++,image.gebruiksgroepcode,mapping.getJDBCTypeFor("String"));

      int n = prep.executeUpdate();
      // Zero rows matched means the row under the old key is gone or its key was changed
      // elsewhere; the in-memory key fields are restored from the transaction image before the
      // error is raised.
      if(n == 0 ){
          rollback(true);
          throw new UpdateException("DefinitiefFactuurnummer modified by other user!",this);
      }
      //this operation succeded so update DBImage
      updateDBImage();
      dirty = false;
      stored = true;

      // account for rollback
      if(provider instanceof AtomicDBTransaction &&
              !participatingInTransaction){
          ((AtomicDBTransaction) provider).addListener(this);
          participatingInTransaction = true;
      }
    }
    catch (Exception e) {
      if(!(e instanceof JSQLException)) {
        Log.error(e.getMessage());
      }
      throw e;
    }

    finally {
      provider.returnConnection(dbc);
    }
  }

  /**
   *Inserts the bean data into the database
   *<p>
   *@exception Exception : if an error occurs
   */
  private void insert()
  throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();

    if(currentDBImage == null) updateDBImage();
    DBConnection dbc;
    if(provider instanceof AtomicDBTransaction){
      // account for rollback
      dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
    }
    else {
      dbc = provider.getConnection();
    }

    // stored is set before the INSERT so that any setter or getter called while the row is being
    // written does not start a second insert; both catch blocks reset it to false on failure.
    stored = true;
    try {
      PreparedStatement prep =
          (PreparedStatement) dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummer.insert");

      if (prep == null) {
          prep = (PreparedStatement) dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.DefinitiefFactuurnummer.insert",
          "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("fktConceptNummer",provider) + ", " +pmd.getFieldName("Gebruiksgroepcode",provider) + ", " +pmd.getFieldName("fktFaktuurnummer",provider) + ") VALUES (?,?,?)");
      }
      prep.setObject(1,fktConceptNummer,mapping.getJDBCTypeFor("String"));
      prep.setObject(2,gebruiksgroepcode,mapping.getJDBCTypeFor("String"));
      prep.setObject(3,new Integer(fktFaktuurnummer),mapping.getJDBCTypeFor("int"));
      prep.executeUpdate();

      //this operation succeded so the DBImage must be updated.
      updateDBImage();
      dirty = false;

      //Successful so far, now add to cache
      DBPersistenceManager.cache(this);

      // account for rollback
      if(provider instanceof AtomicDBTransaction &&
              !participatingInTransaction){
        ((AtomicDBTransaction) provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (CreateException e) {
      stored = false;
      throw e;
    }
    catch (Exception e) {

      stored = false;
      Log.error(e.getMessage());
      throw e;
    }
    finally {
      provider.returnConnection(dbc);
    }
  }


  /**
   *<code>preSet</code>:<p>
   *Prepares the bean for a modification
   *
   *@exception Exception
   */
  public void preSet()
      throws Exception
  {
    if(underConstruction) { return; }
    //CHECKTRANSACTION
    validateProvider();
    // The first modification after loading captures the key as it stands in the database, which
    // update() later uses in its WHERE clause; loadData clears the image so a reload starts again
    // from the fresh values.
    if(currentDBImage == null && stored)
    updateDBImage();

    dirty = true;
  }

  private void validateProvider()
  throws Exception {
    ConnectionProvider provider = getConnectionProvider();
    if(provider instanceof AtomicDBTransaction){
        // Modifying a bean while an atomic transaction provider is set but not started fails
        // before any field changes.
        if(!((AtomicDBTransaction)provider).isActive()){throw new Exception("Current" +
        " transaction set but not active! Start transaction before modifying BusinessObjects!");}
    }
  }


  /**
   *<code>updateTransactionImage</code>:<p>
   *
   *
   *@exception Exception
   */
  protected void updateTransactionImage()
      throws Exception
  {
    updateTransactionImage(false);
  }

  /**
   *<code>updateTransactionImage</code>:<p>
   *
   *
   *@param boolean forse Will enforce a new backup image if true
   *@exception Exception
   */
  protected void updateTransactionImage(boolean forse)
      throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    // The backup image is taken once per transaction unless forced; commit forces it so the next
    // transaction rolls back to the committed state.
    if((transactionImage == null || forse) && provider instanceof AtomicDBTransaction)
    {
      if(transactionImage == null){
        transactionImage = new TransactionImage();
      }
      if(transactionImage.dbImage == null){
        transactionImage.dbImage = new DBImage();
      }
      transactionImage.dbImage.fktConceptNummer = currentDBImage.fktConceptNummer;
      transactionImage.dbImage.gebruiksgroepcode = currentDBImage.gebruiksgroepcode;
      transactionImage.stored   = stored;
      transactionImage.deleted  = deleted;
    }

  }

  /**
   *<code>rollback</code>:<p>
   *Restores the state saved in the transaction image
   *
   *@param boolean includeBOFields
   *@exception Exception
   */
  public void rollback(boolean includeBOFields)
      throws Exception
  {

    // Relations cached during the transaction may no longer hold, so they are dropped even when
    // there is no image to restore.
    if(relationalCache != null){
      relationalCache.clear();
    }
    updateDefered = false;
    if(transactionImage == null) return;

    currentDBImage.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
    currentDBImage.gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;
    // With includeBOFields the key fields themselves are reverted as well; otherwise only the
    // database image is restored and edited fields keep their values.
    if(includeBOFields){
      fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
      gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;

    participatingInTransaction = false;
    // A bean that was never stored before the transaction is taken out of the persistence cache it
    // joined on insert.
    if(!stored){
       DBPersistenceManager.removeFromCache(this);
    }

  }


  /**
   *<code>commit</code>:<p>
   *
   *
   *@exception Exception
   */
  public void commit()
      throws Exception
  {

    // A deleted bean leaves the cache; any other bean takes its committed state as the new
    // rollback image.
    if(deleted) DBPersistenceManager.removeFromCache(this);
    else updateTransactionImage(true);

    participatingInTransaction = false;        
    updateDefered = false;
  }


  public PersistenceMetaData getPersistenceMetaData(){return pmd;}

  public boolean isDeleted(){
    return deleted;
  }

  public int getDBId(){
    return dbd.getDBId();
  }

  public DBData getDBData(){
    return dbd;
  }

  protected boolean deferUpdate()
  throws Exception {
    // Deferral applies only with an atomic transaction provider; the bean registers with it once
    // and stays deferred until save, commit or rollback.
    if(!deferUpdates) return false;
    if(!updateDefered){
      ConnectionProvider provider = getConnectionProvider();
      if(provider instanceof AtomicDBTransaction){
        ((AtomicDBTransaction) provider).setDeferedForUpdate(this);
        updateDefered = true;
      }
    }
    return updateDefered;
  }

  protected boolean isCachedRelation(String relation){
    return relationalCache == null?false:relationalCache.containsKey(relation);
  }

  public Object addCachedRelationObject(String relation,Object object){
    if(!cacheRelations) return object;
    if(relationalCache == null){
      relationalCache = new HashMap();
    }
    // Cached lists are fixated before storing so later changes to the list do not alter the cached
    // relation.
    if(object instanceof ArrayListImpl){
      ((ArrayListImpl) object).fixate();
    }
    relationalCache.put(relation,object);
    return object;
  }

  protected Object getCachedRelationObject(String relation){
    if(relationalCache == null) return null;
    Object o = relationalCache.get(relation);
    if(o instanceof BusinessObject_Impl){
      // A cached single object that has since been deleted is reported as absent.
      return ((BusinessObject_Impl) o).isDeleted()?null:o;
    }
    else if(o instanceof ArrayListImpl){
      // A copy is returned with deleted members removed; the index is decremented after each
      // removal so the next element is not skipped.
      ArrayList list = ((ArrayListImpl) o).getBaseCopy();
      for(int x = 0;x < list.size();x++){
        if(((BusinessObject_Impl) list.get(x)).isDeleted()){
          list.remove(x--);
        }
      }
      return list;
    }
    else return o;
  }

  public void clearCachedRelation(String relation){
    if(relationalCache != null) relationalCache.remove(relation);
  }

  private final static class DBImage implements Serializable
  {
    //
    // Attribute definitions
    //

    private String fktConceptNummer;
    private String gebruiksgroepcode;

  }//End of inner class DBImage

  private final static class TransactionImage implements Serializable
  {
      private DBImage dbImage;
      boolean stored;
      boolean deleted;
  }//End of inner class TransactionImage

}//End of bean DefinitiefFactuurnummer_Impl
