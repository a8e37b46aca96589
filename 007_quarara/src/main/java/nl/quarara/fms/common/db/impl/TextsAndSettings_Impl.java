/*
 * Keeps one settings row, keyed by an int type and holding a text value, in memory and writes each
 * change to the database as it happens unless the write is held or deferred. Each setter runs
 * preSet (checks the transaction is active and snapshots the old database values), assigns the
 * field, then autoUpdate, which marks the object dirty and calls save; save inserts an unstored
 * object and updates a dirty stored one. currentDBImage holds the values last written or read, and
 * its type is the key the UPDATE searches by, so the key itself can be changed. Inside an
 * AtomicDBTransaction, transactionImage records the state when the object joined, rollback
 * restores it and commit replaces it. A small per-relation cache keeps related objects and hides
 * deleted ones when they are read back.
 */
package nl.quarara.fms.common.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.fms.common.db.TextsAndSettings;
import nl.quarara.fms.common.db.TextsAndSettingsDataBean;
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
 * Implementation of TextsAndSettings: one row of table FMSTXT, written through as soon as a value changes.
 */
public class TextsAndSettings_Impl implements
    TextsAndSettings,
    BusinessObject_Impl,
    DBTransactionListener
{

  private static final String APPLICATION = "fms";    // The DBData Application identifier  

  /**
   * Maps the logical names "Type" and "Text" to the table and column names of a given provider;
   * loadData, insert and update all build their SQL through it.
   */
  private static final PersistenceMetaData pmd = PersistenceMetaDataTextsAndSettings.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  /**
   * When true, a change inside an AtomicDBTransaction is registered with the transaction instead
   * of being saved at once (see deferUpdate).
   */
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  /**
   * Set once the object is registered with the transaction for a deferred write; cleared by save,
   * commit and rollback, and while it is set assureStorage does not insert.
   */
  protected boolean updateDefered;
  /**
   * While true, autoUpdate marks the object dirty but does not save; set() uses it to write
   * several fields with one statement.
   */
  protected boolean holdUpdate;
  /**
   * True when the fields may differ from the row; save only issues an UPDATE when this is set.
   */
  protected boolean dirty;
  /**
   * True once the row exists, or while an insert is running; insert sets it back to false when the
   * INSERT fails.
   */
  protected boolean stored;
  protected boolean deleted;
  /**
   * Makes preSet and autoUpdate return at once, so setters called from a constructor neither
   * validate the transaction nor save.
   */
  protected boolean underConstruction;
  /**
   * True while this object is registered as a listener of the current AtomicDBTransaction, which
   * keeps it from being added twice.
   */
  protected boolean participatingInTransaction;
  protected int hashCode;

  protected transient HashMap relationalCache;
  /**
   * Snapshot of image, stored and deleted taken when the object first joins an
   * AtomicDBTransaction; it stays null outside one, and rollback then has nothing to restore.
   */
  private TransactionImage transactionImage;
  /**
   * Values as last written to or read from the row; null means unknown, and the image is rebuilt
   * on the next preSet or write.
   */
  private DBImage currentDBImage;

  protected DBData dbd;

  // Fields

  protected int type;
  protected String text;

  protected TextsAndSettings_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  protected TextsAndSettings_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    // Fills the defaults, type 0 and text "", before any value is applied.
    initializeTheImplementationClass();
  }

  protected TextsAndSettings_Impl(
    DBData _dbd,
    int _type
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      // Under construction setType only assigns: its getType call reaches assureStorage and
      // autoUpdate, which return early, so the new object stays unstored until a caller saves it.
      // Passing 0 changes nothing, because 0 is already the default.
      underConstruction = true;

      setType( _type );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected TextsAndSettings_Impl(
    DBData _dbd,
    TextsAndSettingsDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    // The exact class name is compared, so even a subclass of TextsAndSettingsDataBean is rejected
    // with IllegalArgumentException.
    if ( !bean.getClass().getName().equals( "nl.quarara.fms.common.db.TextsAndSettingsDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate TextsAndSettings with " + bean.getClass().getName() + "!! Use nl.quarara.fms.common.db.TextsAndSettingsDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setType(bean.getType());
      setText(bean.getText());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public TextsAndSettings_Impl(
    DBData _dbd,
    ResultSet rs
  ) throws Exception
  {
    dbd = _dbd;
    loadData(rs);
    // The row was just read, so the object counts as stored and a later change updates it rather
    // than inserting it.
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
    type = rs.getInt( pmd.getFieldName("Type", provider) );
    text = rs.getString( pmd.getFieldName("Text", provider) );

    // Dropping the image makes it rebuild from the values just read. When a transaction snapshot
    // exists, updateDBImage rebuilds it at once and leaves the snapshot as it was, because
    // updateTransactionImage without force only fills an empty one.
    currentDBImage = null; // Invalidate current image
    if (transactionImage != null)
      updateDBImage();
  }

  protected ConnectionProvider getConnectionProvider() throws Exception
  {
  	return DBPersistenceManager.getConnectionProvider(dbd);
  }

  public Object getPrimaryKey() throws Exception
  {
    // getType may insert an unstored object first (see getType).
    return new Integer(getType());
  }

  /**
   * Get the value of field type.
   **/
  public int getType() throws Exception
  {
    // Reading the key of an object that is neither stored nor deferred first inserts it, through
    // assureStorage and save.
    assureStorage();
    return type;
  }

  /**
   * Get the value of field text.
   **/
  public String getText() throws Exception
  {
    return text;
  }

  /**
   * Set the value of field type
   **/
  public void setType( int _type ) throws Exception
  {
    // The same value returns without marking the object dirty; the getType call may insert an
    // unstored object before the comparison.
    if ( _type == getType() )
    {
      return;
    }
    // preSet runs before the assignment so that the image still holds the old key. Example: a
    // stored row with type 3 gets setType(7); the image keeps 3, and update sends SET Type = 7 ...
    // WHERE Type = 3.
    preSet();
    type = _type;
    autoUpdate();
  }

  /**
   * Set the value of field text
   **/
  public void setText( String _text ) throws Exception
  {
    // Null is stored as "", so text set here is never null and the comparison below cannot fail on
    // it.
    if ( _text == null )
    {
      _text = "";
    }
    if ( _text.equals(getText()) )
    {
      return;
    }
    preSet();
    text = _text;
    autoUpdate();
  }

  private void initializeTheImplementationClass() throws Exception
  {
    type = 0;
    text = "";
  }

  /**
   * Copies the current fields into the image, creating it on first use, then, inside an
   * AtomicDBTransaction, gives the snapshot its first content if it has none yet.
   */
  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.type = type;
    currentDBImage.text = text;
    updateTransactionImage();
  }

  /**
   * Called after every field change. It does nothing during construction, refuses a deleted
   * object, marks the object dirty, then saves at once unless the write is deferred to the
   * transaction or held by set().
   */
  private void autoUpdate()  throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    if (deleted)
    {
      throw new InvalidStateException( "TextsAndSettings is deleted!" );
    }
    dirty = true;

    // deferUpdate is evaluated first, so in a deferring transaction the object is registered even
    // when holdUpdate is set.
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
    if (!stored && !updateDefered)
    {
      // holdUpdate is cleared for the call and restored afterwards, so an unstored object is
      // inserted even while set() holds updates.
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
    // An object that was never stored only gets the deleted flag; no SQL is run.
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        // The snapshot is taken before the row is removed, so rollback can restore stored true and
        // deleted false. Registering as a listener lets the transaction call commit or rollback
        // later.
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      ((TextsAndSettingsManager_Impl)TextsAndSettingsManager_Impl.getInstance(dbd)).removeByPrimaryKey(getType());
    }
    // Set last, after the row is gone; from here on autoUpdate and save throw
    // InvalidStateException.
    deleted = true;
  }

  /**
   * Rereads current businessObject state from DB
   * Current modifications on this businessObject will be lost
   **/
  public void refreshData() throws Exception
  {
    // save runs first, so pending changes are written before the reread, and a deleted object
    // throws here.
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      rs = ((TextsAndSettingsManager_Impl)TextsAndSettingsManager_Impl.getInstance(dbd)).getResultSet((Integer)getPrimaryKey());
      loadData(rs);
    }
    catch (FinderException e)
    {
      // The manager signals a missing row with FinderException; here it becomes DeletedException.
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
          // A failing close is only logged, so it cannot replace the result or the first
          // exception.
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
    // Computed once from the cache key, so a later setType does not change the cached value; a key
    // hash of 0 is recomputed on every call.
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
    // A fixed prefix, "_", the database id, "|" and the type; with database id 2 and type 5 the
    // key is "612321865_2|5".
    return ("612321865_"+ dbd.getDBId() + "|" + type);
  }

  public TextsAndSettingsDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  public TextsAndSettingsDataBean getTextsAndSettingsDataBean() throws Exception
  {
    return getDataBean(null);
  }

  /**
   * Fills the given bean or a new one; getType may insert an unstored object first.
   */
  private TextsAndSettingsDataBean getDataBean(TextsAndSettingsDataBean bean) throws Exception
  {
    if (bean == null)
    {
      bean = new TextsAndSettingsDataBean();
    }

    bean.setType( getType() );
    bean.setText( getText() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    try
    {
      if ( object == null ) return false;

      if ( ! (object instanceof TextsAndSettings_Impl) ) return false;
      TextsAndSettings_Impl bo = (TextsAndSettings_Impl) object;

      // Type, exact class and database id must all match; type is checked first.
      if (bo.getType() != getType())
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

  public void update(  TextsAndSettingsDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( TextsAndSettingsDataBean bean ) throws Exception
  {
    // preSet runs once for the whole bean. Each setter then marks the object dirty without saving,
    // because holdUpdate is true, and the single autoUpdate after the finally writes both fields
    // in one statement. An unstored object is still inserted first, by the getType call inside
    // setType, since assureStorage clears holdUpdate.
    preSet();
    boolean pre = holdUpdate;
    try
    {
      holdUpdate = true;
      setType( bean.getType() );
      setText( bean.getText() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      // The previous value is restored, so a call made while updates were already held keeps that
      // hold.
      holdUpdate = pre;
    }
    autoUpdate();
  }

  /**
   * Executes an SQL INSERT or UPDATE statement to persistent storage.
   **/
  public void save() throws Exception
  {
    if (deleted)
    {
      throw new InvalidStateException( -1, "TextsAndSettings is deleted!" );
    }
    // Unstored objects are inserted; stored ones are updated only when dirty, so saving a clean
    // object runs no SQL.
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
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    // Inside an AtomicDBTransaction the connection is requested from the transaction for this
    // object.
    if (provider instanceof AtomicDBTransaction)
    {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }
    // The image holds the values as last written; its type is the row key searched for, even if
    // the field has changed since.
    DBImage image = currentDBImage;
    // The statement is cached on the connection under this key and built only when the connection
    // has none yet.
    StringBuffer key = new StringBuffer("nl.quarara.fms.common.db.TextsAndSettings.save");

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("Type", provider)+" = ? , " +
            pmd.getFieldName("Text", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("Type", provider)+" = ? " 
                            );
      }
      int parmIndex = 1;
      prep.setObject( parmIndex++, new Integer(type), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, text, mapping.getJDBCTypeFor("String") );

      // The third parameter is the old key from the image, used as the WHERE value.
      prep.setObject( parmIndex++, new Integer(image.type), mapping.getJDBCTypeFor("int") );
      int n = prep.executeUpdate();
      if (n==0)
      {
        // No row matched the old key: rollback(true) puts fields and image back to the transaction
        // snapshot, if there is one, and UpdateException reports the clash.
        rollback(true);
        throw new UpdateException( "TextsAndSettings modified by other user!", this );
      }
      // The image takes the new values only after a successful update, so the new key becomes the
      // next WHERE value.
      updateDBImage();
      dirty = false;
      stored = true;
      // The first write inside an AtomicDBTransaction registers the object, so commit and rollback
      // reach it.
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (Exception e)
    {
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
    // The image and, inside a transaction, a first snapshot are taken while stored is still false,
    // so a rollback after this insert sets stored false again and removes the object from the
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

    // Marked stored before the INSERT; both catch blocks set it back to false if the INSERT fails.
    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.fms.common.db.TextsAndSettings.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.fms.common.db.TextsAndSettings.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("Type", provider)
            +", "+ pmd.getFieldName("Text", provider)
            +") VALUES (?,?)"
                                        );
      }
      prep.setObject( 1, new Integer(type), mapping.getJDBCTypeFor("int") );
      prep.setObject( 2, text, mapping.getJDBCTypeFor("String") );
      prep.executeUpdate();
      updateDBImage();
      dirty = false;

      // Cached only after a successful INSERT, so manager lookups by key find this instance.
      DBPersistenceManager.cache(this);
      if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
      {
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
      }
    }
    catch (CreateException e)
    {
      // A CreateException is passed on without logging; other failures are logged first.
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
   * Runs before every field change. It does nothing during construction; otherwise it checks the
   * transaction, snapshots the still unchanged values of a stored object that has no image, and
   * marks the object dirty.
   */
  public void preSet() throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    validateProvider();
    if (currentDBImage == null && stored )
    {
      updateDBImage();
    }
    dirty = true;
  }

  private void validateProvider() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    // A provider that is an AtomicDBTransaction must already be active before any business object
    // is modified.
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
   * Without forse, a snapshot is made only when none exists; with forse, as commit passes it, the
   * snapshot is overwritten from the current image. Nothing happens outside an
   * AtomicDBTransaction, and currentDBImage must be set.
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
      transactionImage.dbImage.type = currentDBImage.type;
      transactionImage.dbImage.text = currentDBImage.text;
      transactionImage.stored = stored;
      transactionImage.deleted = deleted;
    }
  }

  /**
   *  Performs a rollback on this objects state.
   **/
  public void rollback( boolean includeBOFields )  throws Exception
  {
    // Clears the relation cache and the deferred flag; without a snapshot there is no saved state
    // to restore, so it stops there.
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    updateDefered = false;
    if( transactionImage == null )
    {
      return;
    }
    currentDBImage.type = transactionImage.dbImage.type;
    currentDBImage.text = transactionImage.dbImage.text;
    
    // With includeBOFields false only the image is reset, and the fields keep their in-memory
    // values.
    if( includeBOFields )
    {
      type = transactionImage.dbImage.type;
      text = transactionImage.dbImage.text;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    // An object that was not stored when the snapshot was taken leaves the cache as well.
    if (!stored)
    {
      DBPersistenceManager.removeFromCache(this);
    }
  }

  /** Finishes a transaction for this <code>BusinessObject</code>
   **/
  public void commit() throws Exception
  {
    // A deleted object leaves the cache; otherwise the snapshot is overwritten with the current
    // image, so the next rollback returns to the committed state.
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
   * With deferral off, or outside an AtomicDBTransaction, this returns false and autoUpdate saves
   * at once. Otherwise the first call registers the object with setDeferedForUpdate, and later
   * calls only return the flag.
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
    return relationalCache==null ? false : relationalCache.containsKey( relation );
  }

  /**
   * With relation caching off, the object is returned without being stored; an ArrayListImpl is
   * fixated before it goes in.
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

    // Deleted objects are hidden: a deleted single object gives null, and a list is returned as a
    // base copy with its deleted entries removed.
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
          // x-- keeps the index on the element that moved into the removed slot.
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
   * Copy of the row as last written or read.
   */
  private final static class DBImage implements Serializable
  {
    private int type;
    private String text;
  }

  /**
   * State at the moment the object joined a transaction, restored by rollback.
   */
  private final static class TransactionImage implements Serializable
  {
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
