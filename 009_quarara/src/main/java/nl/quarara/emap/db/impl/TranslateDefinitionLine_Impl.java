package nl.quarara.emap.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.emap.db.TranslateDefinitionLine;
import nl.quarara.emap.db.TranslateDefinitionLineDataBean;
import nl.quarara.emap.db.TranslateDefinitionLinePK;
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

public class TranslateDefinitionLine_Impl implements
    TranslateDefinitionLine,
    BusinessObject_Impl,
    DBTransactionListener
{

  // ================================================================
  // Constants
  // ================================================================  

  private static final String APPLICATION = "emap";    // The DBData Application identifier  

  // ================================================================
  // Class variables
  // ================================================================

  private static final PersistenceMetaData pmd = PersistenceMetaDataTranslateDefinitionLine.getInstance();
  private static final AttributeAccessor generalAccessor = new AttributeAccessor();

  protected static final boolean verbose = Log.debug();
  protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

  protected static final boolean autoUpdate = true;
  protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
  protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

  // ================================================================
  // Instance variables
  // ================================================================

  protected boolean updateDefered;
  protected boolean holdUpdate;
  protected boolean dirty;
  protected boolean stored;
  protected boolean deleted;
  protected boolean underConstruction;
  protected boolean participatingInTransaction;
  protected int hashCode;

  protected transient HashMap relationalCache;
  private TransactionImage transactionImage;
  private DBImage currentDBImage;

  protected DBData dbd;

  // Fields

  protected long translateDefinitionId;
  protected int sequence;
  protected String from;
  protected String to;
  protected String type;

  // ================================================================
  // Constructors
  // ================================================================

  /**
   * Default constructor.
   * Uses <code>DBData.getDefaultDBData(APPLICATION)<code> as <code>DBData<code> if not specified.
   **/
  protected TranslateDefinitionLine_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Constructor with <code>DBData</code>
   **/
  protected TranslateDefinitionLine_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  /**
   * Constructor with initial values.
   **/
  protected TranslateDefinitionLine_Impl(
    DBData _dbd,
    long _translateDefinitionId,
    int _sequence
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      underConstruction = true;

      setTranslateDefinitionId( _translateDefinitionId );
      setSequence( _sequence );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected TranslateDefinitionLine_Impl(
    DBData _dbd,
    TranslateDefinitionLineDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    if ( !bean.getClass().getName().equals( "nl.quarara.emap.db.TranslateDefinitionLineDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate TranslateDefinitionLine with " + bean.getClass().getName() + "!! Use nl.quarara.emap.db.TranslateDefinitionLineDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setTranslateDefinitionId(bean.getTranslateDefinitionId());
      setSequence(bean.getSequence());
      setFrom(bean.getFrom());
      setTo(bean.getTo());
      setType(bean.getType());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public TranslateDefinitionLine_Impl(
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
    initializeTheImplementationClass();  // Initialize all fields with defaults
    ConnectionProvider provider = getConnectionProvider();
    translateDefinitionId = rs.getLong( pmd.getFieldName("TranslateDefinitionId", provider) );
    sequence = rs.getInt( pmd.getFieldName("Sequence", provider) );
    from = rs.getString( pmd.getFieldName("From", provider) );
    if (from == null) from = "";
    to = rs.getString( pmd.getFieldName("To", provider) );
    if (to == null) to = "";
    type = rs.getString( pmd.getFieldName("Type", provider) );
    if (type == null) type = "";

    currentDBImage = null; // Invalidate current image
    if (transactionImage != null)
      updateDBImage();
  }

  /**
   * Gets appropriate <code>ConnectionProvider</code> based on current <code>DBData</code>
   **/
  protected ConnectionProvider getConnectionProvider() throws Exception
  {
  	return DBPersistenceManager.getConnectionProvider(dbd);
  }

  // ================================================================
  // Business methods
  // ================================================================

  public Object getPrimaryKey() throws Exception
  {
    TranslateDefinitionLinePK key = new TranslateDefinitionLinePK();

    key.setTranslateDefinitionId( getTranslateDefinitionId() );
    key.setSequence( getSequence() );
    return key;
  }

  /**
   * Get the value of field translateDefinitionId.
   **/
  public long getTranslateDefinitionId() throws Exception
  {
    assureStorage();
    return translateDefinitionId;
  }

  /**
   * Get the value of field sequence.
   **/
  public int getSequence() throws Exception
  {
    assureStorage();
    return sequence;
  }

  /**
   * Get the value of field from.
   **/
  public String getFrom() throws Exception
  {
    return from;
  }

  /**
   * Get the value of field to.
   **/
  public String getTo() throws Exception
  {
    return to;
  }

  /**
   * Get the value of field type.
   **/
  public String getType() throws Exception
  {
    return type;
  }

  /**
   * Set the value of field translateDefinitionId interface TranslateDefinitionLine
   **/
  public void setTranslateDefinitionId( long _translateDefinitionId ) throws Exception
  {
    if ( _translateDefinitionId == getTranslateDefinitionId() )
    {
      return;
    }
    preSet();
    translateDefinitionId = _translateDefinitionId;
    autoUpdate();
  }

  /**
   * Set the value of field sequence interface TranslateDefinitionLine
   **/
  public void setSequence( int _sequence ) throws Exception
  {
    if ( _sequence == getSequence() )
    {
      return;
    }
    preSet();
    sequence = _sequence;
    autoUpdate();
  }

  /**
   * Set the value of field from interface TranslateDefinitionLine
   **/
  public void setFrom( String _from ) throws Exception
  {
    if ( _from == null )
    {
      _from = "";
    }
    if ( _from.equals(getFrom()) )
    {
      return;
    }
    preSet();
    from = _from;
    autoUpdate();
  }

  /**
   * Set the value of field to interface TranslateDefinitionLine
   **/
  public void setTo( String _to ) throws Exception
  {
    if ( _to == null )
    {
      _to = "";
    }
    if ( _to.equals(getTo()) )
    {
      return;
    }
    preSet();
    to = _to;
    autoUpdate();
  }

  /**
   * Set the value of field type interface TranslateDefinitionLine
   **/
  public void setType( String _type ) throws Exception
  {
    if ( _type == null )
    {
      _type = "";
    }
    if ( _type.equals(getType()) )
    {
      return;
    }
    preSet();
    type = _type;
    autoUpdate();
  }

  private void initializeTheImplementationClass() throws Exception
  {
    translateDefinitionId = 0;
    sequence = 0;
    from = "";
    to = "";
    type = "";
  }

  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.translateDefinitionId = translateDefinitionId;
    currentDBImage.sequence = sequence;
    currentDBImage.from = from;
    currentDBImage.to = to;
    currentDBImage.type = type;
    updateTransactionImage();
  }

  /**
   * During construction setters only fill fields; outside it every change marks the object dirty
   * and is saved at once unless the update is deferred by the transaction or held by set().
   */
  private void autoUpdate()  throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    if (deleted)
    {
      throw new InvalidStateException( "TranslateDefinitionLine is deleted!" );
    }
    dirty = true;

    if (!deferUpdate() && ! holdUpdate)
    {
      save();
    }
  }

  /**
   * Assures that database is uptodate.
   * Execute this method BEFORE reading values from database
   *
   * This method may open transaction.
   **/
  public void assureStorage() throws Exception
  {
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
    if (stored )
    {
      ConnectionProvider provider = getConnectionProvider();
      if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
      {
        if (currentDBImage == null)
          updateDBImage();
        updateTransactionImage();
        ((AtomicDBTransaction)provider).addListener(this);
        participatingInTransaction = true;
        updateDefered = false;
      }

      TranslateDefinitionLinePK key = new TranslateDefinitionLinePK();
      key.setTranslateDefinitionId( getTranslateDefinitionId() );
      key.setSequence( getSequence() );
      ((TranslateDefinitionLineManager_Impl)TranslateDefinitionLineManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
    }
    deleted = true;
  }

  /**
   * Rereads current businessObject state from DB
   * Current modifications on this businessObject will be lost
   * Relational caching will be cleared.
   *
   * This method may open transaction.
   **/
  public void refreshData() throws Exception
  {
    save();
    relationalCache = null;
    ResultSet rs = null;

    try
    {
      rs = ((TranslateDefinitionLineManager_Impl)TranslateDefinitionLineManager_Impl.getInstance(dbd)).getResultSet((TranslateDefinitionLinePK)getPrimaryKey());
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
    return ("686138232_"+ dbd.getDBId() + "|" + translateDefinitionId + "|" + sequence);
  }

  /**
   * Gets a DataBean object for this persistency
   **/
  public TranslateDefinitionLineDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  /**
   * Gets a DataBean object for this persistency
   * 
   * @return TranslateDefinitionLineDataBean
   * @throws java.lang.Exception
   */
  public TranslateDefinitionLineDataBean getTranslateDefinitionLineDataBean() throws Exception
  {
    return getDataBean(null);
  }

  private TranslateDefinitionLineDataBean getDataBean(TranslateDefinitionLineDataBean bean) throws Exception
  {

    if (bean == null)
    {
      bean = new TranslateDefinitionLineDataBean();
    }

    bean.setTranslateDefinitionId( getTranslateDefinitionId() );
    bean.setSequence( getSequence() );
    bean.setFrom( getFrom() );
    bean.setTo( getTo() );
    bean.setType( getType() );
    return bean;
  }

  /**
   * Compare on primary key and database identifier
   **/
  public boolean equals( Object object )
  {
    try
    {
      // Null-check
      if ( object == null ) return false;

      // Type check and cast
      if ( ! (object instanceof TranslateDefinitionLine_Impl) ) return false;
      TranslateDefinitionLine_Impl bo = (TranslateDefinitionLine_Impl) object;

      // Compare primary keys
      // TranslateDefinitionId
      if (bo.getTranslateDefinitionId() != getTranslateDefinitionId())
      {
        return false;
      }
      // Sequence
      if (bo.getSequence() != getSequence())
      {
        return false;
      }

      // Compare class
      if (bo.getClass() != this.getClass())
      {
        return false;
      }
      // Compare DBId
      return (bo.getDBId()==getDBId());
    }
    catch (Exception e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }

  /**
   * Update using DataBean data.
   * If field values differ then SQL UPDATE will be executed.
   **/
  public void update(  TranslateDefinitionLineDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( TranslateDefinitionLineDataBean bean ) throws Exception
  {
    preSet();
    boolean pre = holdUpdate;
    try
    {
      holdUpdate = true;
      // Set attributes
      setTranslateDefinitionId( bean.getTranslateDefinitionId() );
      setSequence( bean.getSequence() );
      setFrom( bean.getFrom() );
      setTo( bean.getTo() );
      setType( bean.getType() );
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      holdUpdate = pre;
    }
    autoUpdate();
  }

  /**
   * Executes an SQL INSERT or UPDATE statement to persistent storage.
   * Performs an UPDATE only if object fields values differ from database.
   *
   * This method may open transaction.
   **/
  public void save() throws Exception
  {
    if (deleted)
    {
      throw new InvalidStateException( -1, "TranslateDefinitionLine is deleted!" );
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
    updateDefered = false;
  }

  private void update() throws Exception
  {
    ConnectionProvider provider = getConnectionProvider();
    DBMapping mapping = provider.getDBMapping();
    DBConnection dbc;
    if (provider instanceof AtomicDBTransaction)
    {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    }
    else
    {
      dbc = provider.getConnection();
    }
    DBImage image = currentDBImage;
    StringBuffer key = new StringBuffer("nl.quarara.emap.db.TranslateDefinitionLine.save");

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("TranslateDefinitionId", provider)+" = ? , " +
            pmd.getFieldName("Sequence", provider)+" = ? , " +
            pmd.getFieldName("From", provider)+" = ? , " +
            pmd.getFieldName("To", provider)+" = ? , " +
            pmd.getFieldName("Type", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("TranslateDefinitionId", provider)+" = ?  AND  " +
            pmd.getFieldName("Sequence", provider)+" = ?  AND  " +
            pmd.getFieldName("From", provider)+" = ?  AND  " +
            pmd.getFieldName("To", provider)+" = ?  AND  " +
            pmd.getFieldName("Type", provider)+" = ? "
                            );
      }
      int parmIndex = 1;
      prep.setObject( parmIndex++, new Long(translateDefinitionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Integer(sequence), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, from, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, to, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, type, mapping.getJDBCTypeFor("String") );

      prep.setObject( parmIndex++, new Long(image.translateDefinitionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Integer(image.sequence), mapping.getJDBCTypeFor("int") );
      prep.setObject( parmIndex++, image.from, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.to, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.type, mapping.getJDBCTypeFor("String") );
      int n = prep.executeUpdate();
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "TranslateDefinitionLine modified by other user!", this );
      }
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

    stored = true; // First we are stored
    try
    {
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.emap.db.TranslateDefinitionLine.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.emap.db.TranslateDefinitionLine.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("TranslateDefinitionId", provider)
            +", "+ pmd.getFieldName("Sequence", provider)
            +", "+ pmd.getFieldName("From", provider)
            +", "+ pmd.getFieldName("To", provider)
            +", "+ pmd.getFieldName("Type", provider)
            +") VALUES (?,?,?,?,?)"
                                        );
      }
      prep.setObject( 1, new Long(translateDefinitionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 2, new Integer(sequence), mapping.getJDBCTypeFor("int") );
      prep.setObject( 3, from, mapping.getJDBCTypeFor("String") );
      prep.setObject( 4, to, mapping.getJDBCTypeFor("String") );
      prep.setObject( 5, type, mapping.getJDBCTypeFor("String") );
      prep.executeUpdate();
      updateDBImage();
      dirty = false;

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

  // Does tests and preparations before Set-action
  public void preSet() throws Exception
  {
    if (underConstruction)
    {
      return;
    }
    validateProvider();
    // At first set call: make current image
    if (currentDBImage == null && stored )
    {
      updateDBImage();
    }
    dirty = true;
  }

  private void validateProvider() throws Exception
  {
    // Check if provider is a valid implementation as allowed
    ConnectionProvider provider = getConnectionProvider();
    if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
    {
      throw new Exception( "Current transaction set but not active! Start transaction before modifying BusinessObjects!" );
    }
  }

  protected void updateTransactionImage() throws Exception
  {
    updateTransactionImage(false);
  }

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
      transactionImage.dbImage.translateDefinitionId = currentDBImage.translateDefinitionId;
      transactionImage.dbImage.sequence = currentDBImage.sequence;
      transactionImage.dbImage.from = currentDBImage.from;
      transactionImage.dbImage.to = currentDBImage.to;
      transactionImage.dbImage.type = currentDBImage.type;
      transactionImage.stored = stored;
      transactionImage.deleted = deleted;
    }
  }

  /**
   *  Performs a rollback on this objects state.
   *  If includeBOFields==true the preevious state of the instance will be restored
   **/
  public void rollback( boolean includeBOFields )  throws Exception
  {
    if (relationalCache != null)
    {
      relationalCache.clear();
    }
    updateDefered = false;
    if( transactionImage == null )
    {
      return;
    }
    currentDBImage.translateDefinitionId = transactionImage.dbImage.translateDefinitionId;
    currentDBImage.sequence = transactionImage.dbImage.sequence;
    currentDBImage.from = transactionImage.dbImage.from;
    currentDBImage.to = transactionImage.dbImage.to;
    currentDBImage.type = transactionImage.dbImage.type;
    
    if( includeBOFields )
    {
      translateDefinitionId = transactionImage.dbImage.translateDefinitionId;
      sequence = transactionImage.dbImage.sequence;
      from = transactionImage.dbImage.from;
      to = transactionImage.dbImage.to;
      type = transactionImage.dbImage.type;
    }
    stored = transactionImage.stored;
    deleted = transactionImage.deleted;
    participatingInTransaction = false;
    if (!stored)
    {
      DBPersistenceManager.removeFromCache(this);
    }
  }

  /** Finishes a transaction for this <code>BusinessObject</code>
   *  Takes the objects out of transactional context.
   *  Should only be called after full 2 phase commit in <code>AtomicDBTransaction</code>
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

  /** Provides access to <code>AttributeData</code> objects of this persistency.
   *  This method is used mainly for internal purposes
   **/
  public PersistenceMetaData getPersistenceMetaData()
  {
    return pmd;
  }

  /**
   * Method definition
   * @return boolean
   */
  public boolean isDeleted()
  {
    return deleted;
  }
  
  /**
   * Method definition
   * @return int
   */
  public int getDBId()
  {
    return dbd.getDBId();
  }

  /** Provides access to <code>DBData</code> objects of this persistency.
   **/
  public DBData getDBData() {
    return dbd;
  }

  /**
   * Returns true if this operation should be defered.
   * Note that you should execute operation if <code>true</code> is returned.
   *
   * Only set defered if in transaction and it is allowed on Table-level
   **/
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

  // ================================================================
  // Relational cache functions
  // ================================================================

  /**
   * Is relation already cached?
   **/
  protected boolean isCachedRelation( String relation )
  {
    return relationalCache==null ? false : relationalCache.containsKey( relation );
  }

  /** Adds a relation to cache
   **/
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

  /**
   * Gets a stored relation from cache.
   * The returned object depends on the return type of its relational method.
   **/
  protected Object getCachedRelationObject( String relation )
  {
    if (relationalCache==null)
    {
      return null;
    }

    Object o = relationalCache.get( relation );

    // If Object is a BusinessObject -> check deleted status
    if ( o instanceof BusinessObject_Impl )
    {
      return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    }

    // If Object is a set -> clean list from deleted objects
    if ( o instanceof ArrayListImpl )
    {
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
    // Is simple type and found or not found - return whatever we got
    return o;
  }

    /**
   * Clears cached relation
   **/
  public void clearCachedRelation( String relation )
  {
    if (relationalCache != null)
    {
      relationalCache.remove( relation );
    }
  }
  // ================================================================
  // Subclasses
  // ================================================================

  /** Compact memory state holder for current database state.
   **/
  private final static class DBImage implements Serializable
  {
    // Fields
    private long translateDefinitionId;
    private int sequence;
    private String from;
    private String to;
    private String type;
  }

  private final static class TransactionImage implements Serializable
  {
    // Fields
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
