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
import nl.quarara.matching.db.ApplicationDataBean;

import org.w3c.dom.DOMImplementation;

public class Application_Impl implements Application, BusinessObject_Impl, DBTransactionListener 
{ 
	private static final String APPLICATION = "mm";
	private static final PersistenceMetaData pmd = PersistenceMetaDataApplication.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	// VAR Are related objects supposed to be cached? This is configurable.
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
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
	
	private static final class DBImage implements Serializable
	{
		private String id;
		private String description;
		private String descriptionShort;
	}
	
	private static final class TransactionImage implements Serializable
	{
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}

	// VAR each BO is bound to it's DBData !!
	protected DBData dbd;
	protected String id;
	protected String description;
	protected String descriptionShort;

	protected Application_Impl() throws Exception
	{
		this(DBData.getDefaultDBData(APPLICATION));
	}
	
	// VAR create an empty BusinessObject
	protected Application_Impl( DBData _dbd ) throws Exception 
	{
		this.dbd = _dbd;
		initializeTheImplementationClass();
	}
	
	// VAR Normal constructor
	protected Application_Impl(DBData _dbd, String _id) throws Exception 
	{
		this.dbd = _dbd;
		initializeTheImplementationClass();
		try
		{
			underConstruction = true;
			setId(_id); 
		}
		finally
		{
			underConstruction = false;
		}
	}
	
	// VAR construct from a data bean
	protected Application_Impl(DBData _dbd, ApplicationDataBean bean) throws Exception
	{
		dbd = _dbd;
		// The class name is checked exactly, so subclasses of the data bean are rejected.
		if( !( bean.getClass().getName().equals("nl.quarara.matching.db.ApplicationDataBean") ) )
		{
			throw new IllegalArgumentException("JSQL: Tried to instantiate Application with "+bean.getClass().getName()+"!! Use nl.quarara.matching.db.ApplicationDataBean instead !");
		}

		initializeTheImplementationClass();
		try
		{
			underConstruction = true;
			setId(bean.getId());
			setDescription(bean.getDescription());
			setDescriptionShort(bean.getDescriptionShort());
			
		}
		finally
		{
			underConstruction = false;
		}

	}
	
	//** Constructor *****************************************************************************
	/**
	 * Constructor: construct BuisinessObject from resultSet.
	 *
	 */
	public Application_Impl( DBData _dbd, ResultSet rs ) throws Exception
	{
		dbd = _dbd;
		loadData(rs);
		stored = true;
	}

	// Load data from resultSet
	public void loadData(ResultSet rs) throws Exception
	{
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();
		id = rs.getString( pmd.getFieldName("Id", provider) );
		description = rs.getString( pmd.getFieldName("Description", provider) );
		descriptionShort = rs.getString( pmd.getFieldName("DescriptionShort", provider) );
		// The DB image is dropped after a reload so the next preSet captures the freshly loaded
		// values.
		currentDBImage = null;
		if(transactionImage != null)
			updateDBImage();
	}

	protected ConnectionProvider getConnectionProvider() throws Exception
	{
		return DBPersistenceManager.getConnectionProvider( dbd );
	}

  /** Get the primary key of this BusinessObject. */
	public Object getPrimaryKey() throws Exception
	{
		return getId();
	}

	/**
	 *  
	 * @see nl.quarara.matching.db.Application#getId()
	 */
	public String getId() throws Exception 
	{
		assureStorage();
		return id;
	}

	/**
	 *  
	 * @see nl.quarara.matching.db.Application#getDescription()
	 */
	public String getDescription() throws Exception 
	{
		return description;
	}

	/**
	 *  
	 * @see nl.quarara.matching.db.Application#getDescriptionShort()
	 */
	public String getDescriptionShort() throws Exception 
	{
		return descriptionShort;
	}

	public void setId(String _id) throws Exception 
	{
		// Null is stored as an empty string so that equals and the SQL parameters never see null;
		// the same rule holds for every setter.
		if ( _id == null ) _id = "";
		// Comparing through getId calls assureStorage, so setting the key on a new object may
		// insert it first unless it is under construction or deferred.
		if ( _id.equals( getId() ) ) return;
		preSet();
		id = _id;
		autoUpdate();
	}

	/**
	 *  
	 * @see nl.quarara.matching.db.Application#setDescription(String)
	 */
	public void setDescription(String _description) throws Exception 
	{
		if ( _description == null ) _description = "";
		if ( _description.equals( getDescription() ) ) return;
		preSet();
		description = _description;
		autoUpdate();
	}

	/**
	 *  
	 * @see nl.quarara.matching.db.Application#setDescriptionShort(String)
	 */
	public void setDescriptionShort(String _descriptionShort) throws Exception 
	{
		if ( _descriptionShort == null ) _descriptionShort = "";
		if ( _descriptionShort.equals( getDescriptionShort() ) ) return;
		preSet();
		descriptionShort = _descriptionShort;
		autoUpdate();
	}

	private void initializeTheImplementationClass() throws Exception 
	{
		id = ""; 
		description = ""; 
		descriptionShort = ""; 
	}

	protected void updateDBImage() throws Exception
	{
		if( currentDBImage == null )
		{
			currentDBImage = new DBImage();
		}
		currentDBImage.id = id; 
		currentDBImage.description = description; 
		currentDBImage.descriptionShort = descriptionShort; 
		updateTransactionImage();
	}

	// VAR Here we can optionally do an automatic update...
	private void autoUpdate() throws Exception 
	{
		// Constructors populate fields through the setters; skipping here keeps them from writing
		// to the database.
		if( underConstruction )
		{
			return;
		}
		if( deleted )
		{
			throw new InvalidStateException("Application is deleted!");
		}
		dirty = true;
		// Within an active transaction with deferred updates the save is registered with the
		// transaction instead of running now; holdUpdate suppresses the save while set() changes
		// several fields.
		if( deferUpdate() || holdUpdate )
		{
			return;
		} 
		if( autoUpdate ) 
		{
			save();
		}
	}

	/**
	 * This method assures storage of the business object
	 */
	public void assureStorage() throws Exception 
	{
		// Nothing to do when already persisted or when the save is queued with the transaction;
		// otherwise holdUpdate is cleared for one autoUpdate so a held object is still written.
		if( stored || updateDefered )
		{
			return;
		}
		boolean pre = holdUpdate;
		holdUpdate = false;
		autoUpdate();
		holdUpdate = pre;
	}

	public void delete() throws Exception 
	{
		if( deleted )
		{
			return;
		}
		if( stored )
		{
			ConnectionProvider provider = getConnectionProvider();
			// Registering with the transaction before the row is removed lets commit drop the
			// object from the cache and rollback restore the deleted flag.
			if( !participatingInTransaction && provider instanceof AtomicDBTransaction )
			{
				if(currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener( this );
				participatingInTransaction = true;
				updateDefered = false;
			}
			((ApplicationManager_Impl)ApplicationManager_Impl.getInstance( dbd )).removeByPrimaryKey(( getId() ));
		}
		// Set even when never stored, so later saves and setters fail with InvalidStateException.
		deleted = true;
	}

	/**
	 * Refresh this BusinessObject from the database.
	 * The attributes of this object will get the attributes fetched from the database
	 * on <code>getResultSet( <primarykey> )</code>. In fact, this object should be the same
	 * as <code>getResultSet( <primarykey> )</code> after execution.
	 *
	 */
	public void refreshData() throws Exception
	{
		// Pending changes are written before reloading; a missing row is reported as
		// DeletedException.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try
		{
			rs = ((ApplicationManager_Impl)ApplicationManager_Impl.getInstance( dbd )).getResultSet((String)getPrimaryKey());
			loadData( rs );
			
		}
		catch( FinderException e )
		{
			throw new DeletedException( "Deleted by other user" );
		}
		finally
		{
			if( rs != null )
			{
				try
				{
					rs.close();
				}
				catch( Exception e )
				{
					Log.error( e.getMessage() );
				}
			}
		}
	}

	/**
	* Get a hashcode for this business object
	*/
	public int hashCode()
	{
		// Zero doubles as "not yet computed", so a hash that really is zero is recomputed each
		// call. The value is cached, so changing id or DBData afterwards does not change it.
		if( hashCode == 0 )
		{
			try
			{
				hashCode = getCacheKey().hashCode();
			}
			catch( Exception e )
			{
				throw new RuntimeException( e.getMessage() );
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey()
	{
		return "528310829_" + dbd.getDBId() + "|" + id;
	}
	
	/**
	 *  
	 * @see nl.quarara.matching.db.Application#getDataBean()
	 */
	public ApplicationDataBean getDataBean() throws Exception 
	{
		return getDataBean( null );
	}

	/**
	 *  
	 * @see nl.quarara.matching.db.Application#getApplicationDataBean()
	 */
	public ApplicationDataBean getApplicationDataBean() throws Exception 
	{
		return getDataBean( null );
	}
	
	private ApplicationDataBean getDataBean( ApplicationDataBean bean ) throws Exception 
	{
		if( bean == null )
		{
			bean = new ApplicationDataBean();
		}
		bean.setId(getId());
		bean.setDescription(getDescription());
		bean.setDescriptionShort(getDescriptionShort());
		return bean;
	}
	
	/**
	 * Get a boolean indicating if this business object is equal to another business object.
	 * @param object The business object to compare with.
	 * @return True if the business objects have the same primary key.
	 */
	public boolean equals(Object object)
	{
		try
		{
			if( object == null || !( object instanceof Application_Impl ) ) return false;
			Application_Impl bo = (Application_Impl) object;

			if( bo.getId() == null )
			{
				if( getId() != null ) return false; 
			}
			else if( ! bo.getId().equals( getId() ) ) return false;
			
			// compare types
			if( bo.getClass() != this.getClass() ) 
			{
				return false;
			}
			// Objects from different databases with the same key are not equal; dbd ids are
			// compared as ints.
			if( bo.getDBId() == getDBId() )
			{
				return true;
			}
			return false;
		}
		catch( Exception e )
		{
			throw new RuntimeException( e.getMessage() );
		}
	}
	
	/**
	 *  
	 * @see nl.quarara.matching.db.Application#update(nl.quarara.matching.db.ApplicationDataBean)
	 */
	public void update(ApplicationDataBean bean) throws Exception 
	{
		set(bean);
	}
	
	public void set(ApplicationDataBean bean) throws Exception 
	{
		preSet();
		// The previous holdUpdate is restored rather than cleared, so nested calls keep an outer
		// hold; one autoUpdate afterwards writes all three fields in a single save.
		boolean pre = holdUpdate;
		try
		{
			holdUpdate = true;
			setId(bean.getId());
			setDescription(bean.getDescription());
			setDescriptionShort(bean.getDescriptionShort());
		}
		catch( Exception e ) { throw e; }
		finally
		{
			holdUpdate = pre;
		}
		autoUpdate();
	}
	 
	//** Save ************************************************************************************
	/**
	 * Saves this BusinessObject to the database.
   * This method can be called multiple times. 
	 * @exception UpdateException in case an error occured, e.g. if the object is removed in the database by another user.
	 */
	public void save() throws Exception 
	{
		if( deleted )
		{
			throw new InvalidStateException( -1, "Application is deleted!" );
		}
		if( !stored )
		{
			insert();
		}
		else if( dirty )
		{
			update();
		}
		updateDefered = false;
	}

	//** Update ************************************************************************************
	/**
	 * @exception UpdateException in case an error occured, e.g. if the object is removed in the database by another user.
	 */
	private void update() throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc ;
		if( provider instanceof AtomicDBTransaction )
		{
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate( this );
		}
		else
		{
			dbc = provider.getConnection();
		} 

		// The image holds the column values last read or written; its fields feed the WHERE
		// clause, so a row changed by another session matches nothing and the update count is
		// zero.
		final DBImage image = currentDBImage;
		final StringBuffer key = new StringBuffer( "nl.quarara.matching.db.Application.save" );
		
		try 
		{
			PreparedStatement prep = dbc.getPreparedStatement( key.toString() );
			if( prep == null )
			{
				// optimistic locking: only update the row if it still holds the values last read
				prep = dbc.getPreparedStatement( key.toString(), 
										 " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										 + pmd.getFieldName("Id", provider) + " = ?"
										 + " , " + pmd.getFieldName("Description", provider) + " = ?"
										 + " , " + pmd.getFieldName("DescriptionShort", provider) + " = ? "
										 + " WHERE " + pmd.getFieldName("Id", provider) + " = ? "
										 + " AND  " + pmd.getFieldName("Description", provider) + " = ? "
										 + " AND  " + pmd.getFieldName("DescriptionShort", provider) + " = ? "
										 );
			}
			int parmIndex = 1;
			prep.setObject(parmIndex++, id , mapping.getJDBCTypeFor( "String" ) );
			prep.setObject(parmIndex++, description , mapping.getJDBCTypeFor( "String" ) );
			prep.setObject(parmIndex++, descriptionShort , mapping.getJDBCTypeFor( "String" ) );
			prep.setObject(parmIndex++, image.id , mapping.getJDBCTypeFor( "String" ) ); 
			prep.setObject(parmIndex++, image.description , mapping.getJDBCTypeFor( "String" ) ); 
			prep.setObject(parmIndex++, image.descriptionShort , mapping.getJDBCTypeFor( "String" ) ); 
			int n = prep.executeUpdate();
			// Zero rows updated means the row no longer holds the values last read; the in-memory
			// fields are restored from the transaction image before the exception is raised.
			if( n == 0 )
			{
				// object was modified by someone else
				rollback(true);  // roll back changes to me ...
				throw new UpdateException( "Application modified by other user!", this);
			}
			else
			{
				updateDBImage();
				dirty = false;
				stored = true;
			}
			if( provider instanceof AtomicDBTransaction && !participatingInTransaction )
			{
				((AtomicDBTransaction)provider).addListener( this );
				participatingInTransaction = true;
			}
		}
		catch( Exception e ) 
		{ 
			// Only pass the exception on.
			// UpdateException is thrown above.
			if( !( e instanceof JSQLException ) )
			{
				Log.error( e.getMessage() );
			}
			throw e; 
		}
		finally
		{
			provider.returnConnection( dbc );
		}
	}

	//** Insert ***********************************************************************************
	/**
	 * Inserts this BusinessObject in the database.
	 * @exception CreateException if the key already exists in the database.
	 */
	private void insert() throws Exception 
	{
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		updateDBImage();
		DBConnection dbc ;
		if( provider instanceof AtomicDBTransaction )
		{
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate( this );
		}
		else
		{
			dbc = provider.getConnection();
		} 

		// Marked stored before the insert so that calls made during the insert treat the object as
		// persistent; both catch blocks reset it to false so a failed insert is retried as an
		// insert.
		stored = true;
		try
		{
			PreparedStatement prep = dbc.getPreparedStatement( "nl.quarara.matching.db.Application.insert" );
			if( prep == null )
			{
				prep = dbc.getPreparedStatement( "nl.quarara.matching.db.Application.insert",
											"INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " 
											+ pmd.getFieldName("Id", provider) 
											+ ", " + pmd.getFieldName("Description", provider) 
											+ ", " + pmd.getFieldName("DescriptionShort", provider) 
											+ ") VALUES (?,?,?)");
			}
			prep.setObject(1, id , mapping.getJDBCTypeFor( "String") );
			prep.setObject(2, description , mapping.getJDBCTypeFor( "String") );
			prep.setObject(3, descriptionShort , mapping.getJDBCTypeFor( "String") );
			prep.executeUpdate();
			// The DB image is only taken after the row exists, so the first update compares
			// against exactly the values inserted.
			updateDBImage();
			dirty = false;
			// The object enters the persistence cache only after a successful insert; rollback
			// removes it again when the restored state is not stored.
			DBPersistenceManager.cache( this );
			if( provider instanceof AtomicDBTransaction && !participatingInTransaction )
			{
				((AtomicDBTransaction)provider).addListener( this );
				participatingInTransaction = true;
			}
			
		}
		catch( CreateException e ) 
		{ 
			stored = false; 
			throw e; 
		}
		catch( Exception e ) 
		{ 
			stored = false; 
			Log.error( e.getMessage() ); 
			throw e; 
		}
		finally
		{
			provider.returnConnection( dbc );
		}
	}

	/**
	 * This method should be called prior to a set to
	 * determine if the business object can be modified.
	 */
  public void preSet() throws Exception
  {
  	if( underConstruction )
  	{
  		return;
  	}
  	validateProvider();
  	// The DB image is captured lazily on the first modification of a stored object, so it still
  	// reflects the database values before the change.
  	if( currentDBImage == null && stored )
  	{
			updateDBImage();
  	}
  	dirty = true;
  }
    
	/**
	 * Checks that the current ConnectionProvider, if it is an
	 * AtomicDBTransaction, has an active transaction.
	 */
	private void validateProvider() throws Exception 
	{
		// check available ConnectionProvider
		ConnectionProvider provider = getConnectionProvider();
		// an AtomicDBTransaction must be active before modifying
		if( provider instanceof AtomicDBTransaction
			&& !((AtomicDBTransaction)provider).isActive() )
		{
			// supplied an inactive session
			throw new Exception( "Current transaction set but not active! "
				+"Start transaction before modifying BusinessObjects!" );
		}
	}

	/**
	 * Updates the object image for the transaction manager.
	 * Will not update if the transaction image is already set
	 * The transaction image represents the values to which the object will return
	 * if the active transactions rolls back.
	 */
	protected void updateTransactionImage()  throws Exception 
	{
		updateTransactionImage( false );
	}

	/**
	 * Updates the object image for the transaction manager.
	 * The transaction image represents the values to which the object will return
	 * if the active transactions rolls back.
	 * 
	 * @param forse If true this method explicitly forses the image update
	 */
	protected void updateTransactionImage( boolean forse ) throws Exception 
	{
		ConnectionProvider provider = this.getConnectionProvider();
		// Without a forced update the first image taken in a transaction is kept, so rollback
		// returns to the state at transaction start; commit forces it to the committed state.
		if((transactionImage == null || forse) && provider instanceof AtomicDBTransaction)
		{
			if(transactionImage == null)
			{
				transactionImage = new TransactionImage();
			}
			if(transactionImage.dbImage == null)
			{
				transactionImage.dbImage = new DBImage();
			}
			
			transactionImage.dbImage.id = currentDBImage.id;
			transactionImage.dbImage.description = currentDBImage.description;
			transactionImage.dbImage.descriptionShort = currentDBImage.descriptionShort;
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	} 
	
	/* (non-Javadoc)
	 * @see nl.quarara.jsql.DBTransactionListener#rollback(boolean)
	 */
	public void rollback(boolean includeBOFields) throws Exception
	{
		if(relationalCache != null)
		{
			relationalCache.clear();
		}
		updateDefered = false;

		if( transactionImage == null )
		{
			//no rollback needed.
			return;
		}
		// The DB image is reset to the pre-transaction values so the next optimistic update
		// compares against what the database holds after rollback.
		currentDBImage.id = transactionImage.dbImage.id;					
		currentDBImage.description = transactionImage.dbImage.description;					
		currentDBImage.descriptionShort = transactionImage.dbImage.descriptionShort;					
		// When false only the DB image and flags are restored and the caller's unsaved field
		// values remain.
		if(includeBOFields)
		{
			id = transactionImage.dbImage.id;					
			description = transactionImage.dbImage.description;					
			descriptionShort = transactionImage.dbImage.descriptionShort;					
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		
		if( !stored )
		{
			DBPersistenceManager.removeFromCache( this );	
		}
	}
	/* (non-Javadoc)
	 * @see nl.quarara.jsql.DBTransactionListener#commit()
	 */
	public void commit() throws Exception
	{
		if( deleted )
		{
			DBPersistenceManager.removeFromCache( this );
		}
		else
		{
			// set the new transaction image
			updateTransactionImage( true );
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
	
	public DBData getDBData()
	{
		return dbd;
	}

	/**
	 * Test if the updates for this BO can be defered.<br>
	 * Success if (all of the following must be true):<br>
	 * - update defer is supported.<br>
	 * - the current ConnectionProvider is an AtomicDBTransaction, or the update is already defered.
	 * 
	 * @return true if the update is defered.
	 */
	protected boolean deferUpdate() throws Exception
	{
		if( !deferUpdates )
		{
			return false;
		}
		// Once deferred, the object stays registered until save, commit or rollback clears
		// updateDefered.
		if(!updateDefered)
		{
			ConnectionProvider provider = this.getConnectionProvider();
			if( provider instanceof AtomicDBTransaction )
			{
				((AtomicDBTransaction)provider).setDeferedForUpdate( this );
				updateDefered = true;
			}
		}

		return updateDefered;
	}

	protected boolean isCachedRelation(String relation)
	{
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object)
	{
		if(!cacheRelations)
		{
			return object;
		}

		if( relationalCache == null )
		{
			relationalCache = new HashMap();
		}
		// Lists are fixated before caching; getCachedRelationObject hands out a base copy instead
		// of the cached list.
		if( object instanceof ArrayListImpl )
		{
			((ArrayListImpl)object).fixate();
		}
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation)
	{
		if( relationalCache == null )
		{
			return null;
		}
		Object o = (Object)relationalCache.get(relation);
		if( o instanceof BusinessObject_Impl  )
		{
			// Deleted objects are treated as absent, so callers get null rather than a stale
			// reference.
			return ((BusinessObject_Impl)o).isDeleted() ? null : o;  // cache never return objects that have been deleted.
		}
		if( o instanceof ArrayListImpl )
		{
			// never return the fixed immutable object !
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();
			// strip deleted elements.
			for( int x=0; x<list.size(); x++ )
			{
				if( ((BusinessObject_Impl)list.get( x )).isDeleted() )
				{
					// The index is decremented after a removal so the element that shifts into
					// this position is still checked.
					list.remove( x-- );
				}
			}
			return list;
		}
		// other objects are returned as is;
		// as long as all Java Objects are immutable this should be OK.
		return o;
	}
	
	public void clearCachedRelation(String relation)
	{
		if(relationalCache != null)
		{
			relationalCache.remove(relation);
		}
	}
}
