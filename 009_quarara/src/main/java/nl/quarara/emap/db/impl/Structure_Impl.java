package nl.quarara.emap.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.emap.db.Structure;
import nl.quarara.emap.db.StructureDataBean;
import nl.quarara.emap.db.StructurePK;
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

public class Structure_Impl implements
    Structure,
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

  private static final PersistenceMetaData pmd = PersistenceMetaDataStructure.getInstance();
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

  protected long actionId;
  protected long sequence;
  protected String type;
  protected String name;
  protected String path;
  protected String description;
  protected boolean folded;
  protected boolean notUsed;
  protected boolean selected;

  // ================================================================
  // Constructors
  // ================================================================

  /**
   * Default constructor.
   * Uses <code>DBData.getDefaultDBData(APPLICATION)<code> as <code>DBData<code> if not specified.
   **/
  protected Structure_Impl() throws Exception
  {
    this(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Constructor with <code>DBData</code>
   **/
  protected Structure_Impl(
    DBData _dbd
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
  }

  /**
   * Constructor with initial values.
   **/
  protected Structure_Impl(
    DBData _dbd,
    long _actionId,
    long _sequence,
    String _type
  ) throws Exception
  {
    dbd = _dbd;
    initializeTheImplementationClass();
    try
    {
      underConstruction = true;

      setActionId( _actionId );
      setSequence( _sequence );
      setType( _type );
    }
    finally
    {
      underConstruction = false;
    }
  }
  
  protected Structure_Impl(
    DBData _dbd,
    StructureDataBean bean
  )  throws Exception
  {
    dbd = _dbd;
    
    if ( !bean.getClass().getName().equals( "nl.quarara.emap.db.StructureDataBean" ) )
    {
      String message = "JSQL: Tried to instantiate Structure with " + bean.getClass().getName() + "!! Use nl.quarara.emap.db.StructureDataBean instead !";
      throw new IllegalArgumentException( message );
    }
    
    initializeTheImplementationClass();
    
    try
    {
      underConstruction = true;

      setActionId(bean.getActionId());
      setSequence(bean.getSequence());
      setType(bean.getType());
      setName(bean.getName());
      setPath(bean.getPath());
      setDescription(bean.getDescription());
      setFolded(bean.getFolded());
      setNotUsed(bean.getNotUsed());
      setSelected(bean.getSelected());
    }
    finally
    {
      underConstruction = false;
    }
  }

  /**
   * Constructs object from record in <code>ResultSet</code>
   **/
  public Structure_Impl(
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
    actionId = rs.getLong( pmd.getFieldName("ActionId", provider) );
    sequence = rs.getLong( pmd.getFieldName("Sequence", provider) );
    type = rs.getString( pmd.getFieldName("Type", provider) );
    if (type == null) type = "";
    name = rs.getString( pmd.getFieldName("Name", provider) );
    if (name == null) name = "";
    path = rs.getString( pmd.getFieldName("Path", provider) );
    if (path == null) path = "";
    description = rs.getString( pmd.getFieldName("Description", provider) );
    if (description == null) description = "";
    folded = rs.getBoolean( pmd.getFieldName("Folded", provider) );
    notUsed = rs.getBoolean( pmd.getFieldName("NotUsed", provider) );
    selected = rs.getBoolean( pmd.getFieldName("Selected", provider) );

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
    StructurePK key = new StructurePK();

    key.setActionId( getActionId() );
    key.setSequence( getSequence() );
    key.setType( getType() );
    return key;
  }

  /**
   * Get the value of field actionId.
   **/
  public long getActionId() throws Exception
  {
    assureStorage();
    return actionId;
  }

  /**
   * Get the value of field sequence.
   **/
  public long getSequence() throws Exception
  {
    assureStorage();
    return sequence;
  }

  /**
   * Get the value of field type.
   **/
  public String getType() throws Exception
  {
    assureStorage();
    return type;
  }

  /**
   * Get the value of field name.
   **/
  public String getName() throws Exception
  {
    return name;
  }

  /**
   * Get the value of field path.
   **/
  public String getPath() throws Exception
  {
    return path;
  }

  /**
   * Get the value of field description.
   **/
  public String getDescription() throws Exception
  {
    return description;
  }

  /**
   * Get the value of field folded.
   **/
  public boolean getFolded() throws Exception
  {
    return folded;
  }

  /**
   * Get the value of field notUsed.
   **/
  public boolean getNotUsed() throws Exception
  {
    return notUsed;
  }

  /**
   * Get the value of field selected.
   **/
  public boolean getSelected() throws Exception
  {
    return selected;
  }

  /**
   * Set the value of field actionId interface Structure
   **/
  public void setActionId( long _actionId ) throws Exception
  {
    if ( _actionId == getActionId() )
    {
      return;
    }
    preSet();
    actionId = _actionId;
    autoUpdate();
  }

  /**
   * Set the value of field sequence interface Structure
   **/
  public void setSequence( long _sequence ) throws Exception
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
   * Set the value of field type interface Structure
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

  /**
   * Set the value of field name interface Structure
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
   * Set the value of field path interface Structure
   **/
  public void setPath( String _path ) throws Exception
  {
    if ( _path == null )
    {
      _path = "";
    }
    if ( _path.equals(getPath()) )
    {
      return;
    }
    preSet();
    path = _path;
    autoUpdate();
  }

  /**
   * Set the value of field description interface Structure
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
   * Set the value of field folded interface Structure
   **/
  public void setFolded( boolean _folded ) throws Exception
  {
    if ( _folded == getFolded() )
    {
      return;
    }
    preSet();
    folded = _folded;
    autoUpdate();
  }

  /**
   * Set the value of field notUsed interface Structure
   **/
  public void setNotUsed( boolean _notUsed ) throws Exception
  {
    if ( _notUsed == getNotUsed() )
    {
      return;
    }
    preSet();
    notUsed = _notUsed;
    autoUpdate();
  }

  /**
   * Set the value of field selected interface Structure
   **/
  public void setSelected( boolean _selected ) throws Exception
  {
    if ( _selected == getSelected() )
    {
      return;
    }
    preSet();
    selected = _selected;
    autoUpdate();
  }

  private void initializeTheImplementationClass() throws Exception
  {
    actionId = 0;
    sequence = 0;
    type = "";
    name = "";
    path = "";
    description = "";
    folded = false;
    notUsed = false;
    selected = false;
  }

  protected void updateDBImage() throws Exception
  {
    if (currentDBImage == null)
    {
      currentDBImage = new DBImage();
    }
    currentDBImage.actionId = actionId;
    currentDBImage.sequence = sequence;
    currentDBImage.type = type;
    currentDBImage.name = name;
    currentDBImage.path = path;
    currentDBImage.description = description;
    currentDBImage.folded = folded;
    currentDBImage.notUsed = notUsed;
    currentDBImage.selected = selected;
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
      throw new InvalidStateException( "Structure is deleted!" );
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

      StructurePK key = new StructurePK();
      key.setActionId( getActionId() );
      key.setSequence( getSequence() );
      key.setType( getType() );
      ((StructureManager_Impl)StructureManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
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
      rs = ((StructureManager_Impl)StructureManager_Impl.getInstance(dbd)).getResultSet((StructurePK)getPrimaryKey());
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
    return ("596550756_"+ dbd.getDBId() + "|" + actionId + "|" + sequence + "|" + type);
  }

  /**
   * Gets a DataBean object for this persistency
   **/
  public StructureDataBean getDataBean() throws Exception
  {
    return getDataBean(null);
  }
  
  /**
   * Gets a DataBean object for this persistency
   * 
   * @return StructureDataBean
   * @throws java.lang.Exception
   */
  public StructureDataBean getStructureDataBean() throws Exception
  {
    return getDataBean(null);
  }

  private StructureDataBean getDataBean(StructureDataBean bean) throws Exception
  {

    if (bean == null)
    {
      bean = new StructureDataBean();
    }

    bean.setActionId( getActionId() );
    bean.setSequence( getSequence() );
    bean.setType( getType() );
    bean.setName( getName() );
    bean.setPath( getPath() );
    bean.setDescription( getDescription() );
    bean.setFolded( getFolded() );
    bean.setNotUsed( getNotUsed() );
    bean.setSelected( getSelected() );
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
      if ( ! (object instanceof Structure_Impl) ) return false;
      Structure_Impl bo = (Structure_Impl) object;

      // Compare primary keys
      // ActionId
      if (bo.getActionId() != getActionId())
      {
        return false;
      }
      // Sequence
      if (bo.getSequence() != getSequence())
      {
        return false;
      }
      // Type
      if (bo.getType() == null)
      {
        if (getType() != null)
        {
          return false;
        }
      }
      else if (!bo.getType().equals(getType()))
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
  public void update(  StructureDataBean bean  ) throws Exception
  {
    set( bean );
  }

  /**
   * Method for setting multiple values (also NULL).
   * Used to reduce the number of SQL statements.
   **/
  public void set( StructureDataBean bean ) throws Exception
  {
    preSet();
    boolean pre = holdUpdate;
    try
    {
      holdUpdate = true;
      // Set attributes
      setActionId( bean.getActionId() );
      setSequence( bean.getSequence() );
      setType( bean.getType() );
      setName( bean.getName() );
      setPath( bean.getPath() );
      setDescription( bean.getDescription() );
      setFolded( bean.getFolded() );
      setNotUsed( bean.getNotUsed() );
      setSelected( bean.getSelected() );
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
      throw new InvalidStateException( -1, "Structure is deleted!" );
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
    StringBuffer key = new StringBuffer("nl.quarara.emap.db.Structure.save");

    try
    {
      PreparedStatement prep = dbc.getPreparedStatement(key.toString());
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( key.toString(),
            " UPDATE "+provider.getPrefix() + pmd.getTableName(provider)+" SET " +
            pmd.getFieldName("ActionId", provider)+" = ? , " +
            pmd.getFieldName("Sequence", provider)+" = ? , " +
            pmd.getFieldName("Type", provider)+" = ? , " +
            pmd.getFieldName("Name", provider)+" = ? , " +
            pmd.getFieldName("Path", provider)+" = ? , " +
            pmd.getFieldName("Description", provider)+" = ? , " +
            pmd.getFieldName("Folded", provider)+" = ? , " +
            pmd.getFieldName("NotUsed", provider)+" = ? , " +
            pmd.getFieldName("Selected", provider)+" = ?  " +
            "WHERE "+pmd.getFieldName("ActionId", provider)+" = ?  AND  " +
            pmd.getFieldName("Sequence", provider)+" = ?  AND  " +
            pmd.getFieldName("Type", provider)+" = ?  AND  " +
            pmd.getFieldName("Name", provider)+" = ?  AND  " +
            pmd.getFieldName("Path", provider)+" = ?  AND  " +
            pmd.getFieldName("Description", provider)+" = ?  AND  " +
            pmd.getFieldName("Folded", provider)+" = ?  AND  " +
            pmd.getFieldName("NotUsed", provider)+" = ?  AND  " +
            pmd.getFieldName("Selected", provider)+" = ? "
                            );
      }
      int parmIndex = 1;
      prep.setObject( parmIndex++, new Long(actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(sequence), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, type, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, name, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, path, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(folded), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(notUsed), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(selected), mapping.getJDBCTypeFor("boolean") );

      prep.setObject( parmIndex++, new Long(image.actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, new Long(image.sequence), mapping.getJDBCTypeFor("long") );
      prep.setObject( parmIndex++, image.type, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.name, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.path, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, image.description, mapping.getJDBCTypeFor("String") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.folded), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.notUsed), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( parmIndex++, Boolean.valueOf(image.selected), mapping.getJDBCTypeFor("boolean") );
      int n = prep.executeUpdate();
      if (n==0)
      {
        rollback(true);
        throw new UpdateException( "Structure modified by other user!", this );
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
      PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.emap.db.Structure.insert");
      if (prep == null)
      {
        prep  = dbc.getPreparedStatement( "nl.quarara.emap.db.Structure.insert",
                                          "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
            + pmd.getFieldName("ActionId", provider)
            +", "+ pmd.getFieldName("Sequence", provider)
            +", "+ pmd.getFieldName("Type", provider)
            +", "+ pmd.getFieldName("Name", provider)
            +", "+ pmd.getFieldName("Path", provider)
            +", "+ pmd.getFieldName("Description", provider)
            +", "+ pmd.getFieldName("Folded", provider)
            +", "+ pmd.getFieldName("NotUsed", provider)
            +", "+ pmd.getFieldName("Selected", provider)
            +") VALUES (?,?,?,?,?,?,?,?,?)"
                                        );
      }
      prep.setObject( 1, new Long(actionId), mapping.getJDBCTypeFor("long") );
      prep.setObject( 2, new Long(sequence), mapping.getJDBCTypeFor("long") );
      prep.setObject( 3, type, mapping.getJDBCTypeFor("String") );
      prep.setObject( 4, name, mapping.getJDBCTypeFor("String") );
      prep.setObject( 5, path, mapping.getJDBCTypeFor("String") );
      prep.setObject( 6, description, mapping.getJDBCTypeFor("String") );
      prep.setObject( 7, Boolean.valueOf(folded), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 8, Boolean.valueOf(notUsed), mapping.getJDBCTypeFor("boolean") );
      prep.setObject( 9, Boolean.valueOf(selected), mapping.getJDBCTypeFor("boolean") );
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
      transactionImage.dbImage.actionId = currentDBImage.actionId;
      transactionImage.dbImage.sequence = currentDBImage.sequence;
      transactionImage.dbImage.type = currentDBImage.type;
      transactionImage.dbImage.name = currentDBImage.name;
      transactionImage.dbImage.path = currentDBImage.path;
      transactionImage.dbImage.description = currentDBImage.description;
      transactionImage.dbImage.folded = currentDBImage.folded;
      transactionImage.dbImage.notUsed = currentDBImage.notUsed;
      transactionImage.dbImage.selected = currentDBImage.selected;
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
    currentDBImage.actionId = transactionImage.dbImage.actionId;
    currentDBImage.sequence = transactionImage.dbImage.sequence;
    currentDBImage.type = transactionImage.dbImage.type;
    currentDBImage.name = transactionImage.dbImage.name;
    currentDBImage.path = transactionImage.dbImage.path;
    currentDBImage.description = transactionImage.dbImage.description;
    currentDBImage.folded = transactionImage.dbImage.folded;
    currentDBImage.notUsed = transactionImage.dbImage.notUsed;
    currentDBImage.selected = transactionImage.dbImage.selected;
    
    if( includeBOFields )
    {
      actionId = transactionImage.dbImage.actionId;
      sequence = transactionImage.dbImage.sequence;
      type = transactionImage.dbImage.type;
      name = transactionImage.dbImage.name;
      path = transactionImage.dbImage.path;
      description = transactionImage.dbImage.description;
      folded = transactionImage.dbImage.folded;
      notUsed = transactionImage.dbImage.notUsed;
      selected = transactionImage.dbImage.selected;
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

  /**
   * Folds an unfolded node and unfolds a folded one.
   */
  public void toggleFolding() throws Exception
  {
    setFolded(!getFolded());
  }

  /**
   * Marks a node in use as not used and the other way round.
   */
  public void toggleNotUsed() throws Exception
  {
    setNotUsed(!getNotUsed());
  }

  /**
   * The folder of the structure table: 0 for a field (none), 1 for an unfolded path, 2 for a
   * folded path.
   */
  public int getFoldingState() throws Exception
  {
    if (!"path".equals(getType()))
    {
      return 0;
    }
    return getFolded() ? 2 : 1;
  }

  /**
   * The empty last column of the structure table.
   */
  public String getDummy() throws Exception
  {
    return "";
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
    private long actionId;
    private long sequence;
    private String type;
    private String name;
    private String path;
    private String description;
    private boolean folded;
    private boolean notUsed;
    private boolean selected;
  }

  private final static class TransactionImage implements Serializable
  {
    // Fields
    private DBImage dbImage;
    boolean stored;
    boolean deleted;
  }
}
