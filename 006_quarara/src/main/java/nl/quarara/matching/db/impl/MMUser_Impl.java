/*
 * Persists one user row with an id, a description, a user group, a default environment and four
 * flags. Values come in from a ResultSet or a data bean, and each setter writes back at once
 * through an INSERT or an optimistic UPDATE, unless the change is held for a batch or deferred to
 * an AtomicDBTransaction. Two snapshots drive the writes: currentDBImage holds the values last
 * known to be in the database and forms the UPDATE's WHERE clause, while transactionImage holds
 * the state at transaction start for rollback. Commit and rollback arrive through the
 * DBTransactionListener callbacks once the object has joined a transaction.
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
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserDataBean;

import org.w3c.dom.DOMImplementation;

public class MMUser_Impl implements MMUser, BusinessObject_Impl, DBTransactionListener
{
	/**
	 * Application name handed to DBData.getDefaultDBData by the no-argument constructor.
	 */
	private static final String				APPLICATION			= "mm";

	// Static class members...
	private static final PersistenceMetaData pmd = PersistenceMetaDataMMUser.getInstance();
	
	private static final AttributeAccessor	generalAccessor		= new AttributeAccessor();
	
	protected static final boolean			verbose				= Log.debug();
	protected static final DOMImplementation domImplementation	= DBConfig.getDOMImplementation();
	protected static final boolean			autoUpdate			= true;
	/**
	 * When false, addCachedRelationObject stores nothing, so every relation lookup misses the
	 * cache.
	 */
	protected static final boolean			cacheRelations		= DBConfig.getCacheObjectRelations();
	/**
	 * When true and the provider is an AtomicDBTransaction, autoUpdate registers the object with
	 * the transaction instead of saving it at once.
	 */
	protected static final boolean			deferUpdates		= DBConfig.getDeferUpdates();
	
	// Class state variables...
	protected boolean updateDefered;
	/**
	 * Set by set(bean) so each setter only marks the object dirty, and one save follows at the
	 * end.
	 */
	protected boolean holdUpdate;
	/**
	 * Tells save whether an UPDATE is needed; preSet and autoUpdate set it, and a successful
	 * insert or update clears it.
	 */
	protected boolean dirty;
	/**
	 * True once the row exists; insert sets it before executing and resets it to false on failure.
	 */
	protected boolean stored;
	protected boolean deleted;
	/**
	 * While true, preSet and autoUpdate return at once, so constructors can copy values through
	 * the setters without touching the database.
	 */
	protected boolean underConstruction;
	/**
	 * Keeps the object from being added as a transaction listener more than once.
	 */
	protected boolean participatingInTransaction;
	/**
	 * Lazily computed hash; 0 means it is not computed yet.
	 */
	protected int hashCode;
	/**
	 * Created on first addCachedRelationObject; transient, so it starts empty after
	 * deserialisation.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Only created when the provider is an AtomicDBTransaction; it is the state rollback returns
	 * to.
	 */
	private TransactionImage transactionImage;
	/**
	 * Null until the first change or save; update matches the row against these values.
	 */
	private DBImage currentDBImage;
	
	/**
	 * Selects the connection provider and supplies the database id used in the cache key and in
	 * equals.
	 */
	protected DBData dbd;

	// Instance variables...
	protected String id;
	protected String description;
	protected String userGroup;
	protected String defaultEnvironment;
	protected boolean admin;
	protected boolean changeJrn;
	protected boolean showDoc;
	protected boolean hideCreateFilter;
	
	protected MMUser_Impl() throws Exception
	{		
		this(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Leaves the fields at their empty-string and false defaults with stored false, so the first
	 * save inserts them.
	 */
	protected MMUser_Impl(DBData _dbd) throws Exception
	{
		dbd = _dbd;		
		initializeTheImplementationClass();
	}

	/**
	 * The id passes through setId for normalisation only; the underConstruction flag stops the
	 * change from saving.
	 */
	protected MMUser_Impl(DBData _dbd, String _id) throws Exception
	{	
		dbd = _dbd;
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

	protected MMUser_Impl(DBData _dbd, MMUserDataBean bean ) throws Exception
	{ 
		dbd = _dbd;
		// Compares the exact class name, so any subclass of the bean is rejected.
		if( !bean.getClass().getName().equals("nl.quarara.matching.db.MMUserDataBean") ) // NOSONAR findbugs
			throw new IllegalArgumentException("JSQL: Tried to instantiate MMUser with "
					+ bean.getClass().getName() + 
					"!! Use nl.quarara.matching.db.MMUserDataBean instead !");
		
		initializeTheImplementationClass();		
		try
		{
			underConstruction = true;
			setId( bean.getId() );
			setDescription( bean.getDescription() );
			setUserGroup( bean.getUserGroup() );
			setDefaultEnvironment( bean.getDefaultEnvironment() );
			setAdmin( bean.getAdmin() );
			setChangeJrn( bean.getChangeJrn() );
			setShowDoc( bean.getShowDoc() );
			setHideCreateFilter( bean.getHideCreateFilter() );

		}
		finally
		{
			underConstruction = false;
		}
	}

	/**
	 * The caller must have the cursor on the row; stored is set because the row already exists.
	 */
	public MMUser_Impl(DBData _dbd, ResultSet rs) throws Exception 
	{
		dbd = _dbd;
		loadData(rs);
		stored = true;
	}		

	/**
	 * Resets all fields, then reads each column by the physical name the metadata gives for this
	 * provider. An SQL NULL gives a null string or a false flag. Dropping currentDBImage makes the
	 * next preSet snapshot the freshly read values. Inside a transaction the image is rebuilt at
	 * once, and the existing transactionImage is kept.
	 */
	public void loadData(ResultSet rs) throws Exception 
	{
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();
		id = rs.getString( pmd.getFieldName("Id", provider) );
		description = rs.getString( pmd.getFieldName("Description", provider) );
		userGroup = rs.getString( pmd.getFieldName("UserGroup", provider) );
		defaultEnvironment = rs.getString( pmd.getFieldName("DefaultEnvironment", provider) );
		admin = rs.getBoolean( pmd.getFieldName("Admin", provider) );
		changeJrn = rs.getBoolean( pmd.getFieldName("ChangeJrn", provider) );
		showDoc = rs.getBoolean( pmd.getFieldName("ShowDoc", provider) );
		hideCreateFilter = rs.getBoolean( pmd.getFieldName("HideCreateFilter", provider) );

		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	protected ConnectionProvider getConnectionProvider() throws Exception 
	{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public Object getPrimaryKey() throws Exception 
	{
		return getId();
	}

	/**
	 * Through assureStorage, reading the id of an unsaved object outside construction inserts the
	 * row first; getPrimaryKey, equals and getDataBean inherit this.
	 */
	public String getId () throws Exception
	{
		assureStorage();
		
		return id;
	}

	public String getDescription() throws Exception
	{
		return description;
	}

	public String getUserGroup() throws Exception
	{
		return userGroup;
	}

	public String getDefaultEnvironment() throws Exception
	{
		return defaultEnvironment;
	}

	public boolean getAdmin() throws Exception
	{
		return admin;
	}

	public boolean getChangeJrn() throws Exception
	{
		return changeJrn;
	}

	public boolean getShowDoc() throws Exception
	{
		return showDoc;
	}

	public boolean getHideCreateFilter() throws Exception
	{
		return hideCreateFilter;
	}

	public void setId( String id0 ) throws Exception
	{
		// Ids are stored upper-case and never null: "bob" becomes "BOB", and null becomes "".
		if (id0 != null) 
			id0 = id0.toUpperCase();
		
		if (id0 == null)
			id0 = "";
		
		// An unchanged value returns before preSet, so it neither marks the object dirty nor
		// saves.
		if(id0.equals( getId() ))
			return;
		
		preSet();
		id = id0;
		autoUpdate();
	}

	/**
	 * The string setters follow one pattern: null becomes "", an equal value is ignored, and
	 * otherwise preSet snapshots the old state before the field changes and autoUpdate saves.
	 */
	public void setDescription( String description0 ) throws Exception
	{
		if (description0 == null)
			description0 = "";
		
		if(description0.equals( getDescription() ))
			return;
		
		preSet();
		
		description = description0;
		autoUpdate();
	}

	public void setUserGroup( String userGroup0 ) throws Exception
	{
		if (userGroup0 == null)
			userGroup0 = "";
		
		if(userGroup0.equals( getUserGroup() ))
			return;
		
		preSet();
		
		userGroup = userGroup0;
		autoUpdate();
	}

	public void setDefaultEnvironment( String defaultEnvironment0 ) throws Exception
	{
		if (defaultEnvironment0 == null)
			defaultEnvironment0 = "";
		
		if(defaultEnvironment0.equals( getDefaultEnvironment() ))
			return;
		
		preSet();
		
		defaultEnvironment = defaultEnvironment0;
		autoUpdate();
	}

	/**
	 * The flag setters skip the null step but otherwise follow the same preSet, assign and
	 * autoUpdate order.
	 */
	public void setAdmin( boolean admin0 ) throws Exception
	{
		if( admin0 == getAdmin() )
			return;
		
		preSet();
		
		admin = admin0;
		autoUpdate();
	}

	public void setChangeJrn( boolean changeJrn0 ) throws Exception
	{
		if( changeJrn0 == getChangeJrn() )
			return;
		
		preSet();
		
		changeJrn = changeJrn0;
		autoUpdate();
	}

	public void setShowDoc( boolean showDoc0 ) throws Exception
	{
		if( showDoc0 == getShowDoc() )
			return;
		
		preSet();
		
		showDoc = showDoc0;
		autoUpdate();
	}

	public void setHideCreateFilter( boolean hideCreateFilter0 ) throws Exception
	{
		if( hideCreateFilter0 == getHideCreateFilter() )
			return;
		
		preSet();
		
		hideCreateFilter = hideCreateFilter0;
		autoUpdate();
	}

	/**
	 * These defaults are what an object that was never given values inserts.
	 */
	private void initializeTheImplementationClass() throws Exception
	{
		id = "";
		description = "";
		userGroup = "";
		defaultEnvironment = "";
		admin = false;
		changeJrn = false;
		showDoc = false;
		hideCreateFilter = false;
	}

	/**
	 * Called after every successful insert or update so the next UPDATE's WHERE clause matches
	 * what was just written. The follow-up transaction call only records a snapshot the first time
	 * within a transaction.
	 */
	protected void updateDBImage () throws Exception
	{
		if (currentDBImage == null) // NOSONAR findbugs
			currentDBImage = new DBImage();

		currentDBImage.id = id;
		currentDBImage.description = description;
		currentDBImage.userGroup = userGroup;
		currentDBImage.defaultEnvironment = defaultEnvironment;
		currentDBImage.admin = admin;
		currentDBImage.changeJrn = changeJrn;
		currentDBImage.showDoc = showDoc;
		currentDBImage.hideCreateFilter = hideCreateFilter;
		updateTransactionImage();
	}

	// Automatic save
	private void autoUpdate() throws Exception
	{
		// Order matters: construction ends the call first, a deleted object then refuses changes,
		// and only then is the object marked dirty.
		if (underConstruction)
			return;

		if (deleted)
			throw new InvalidStateException("MMUser is deleted!");

		dirty = true;
		// The save is skipped either when the transaction has taken the update over or while a
		// set(bean) batch is running.
		if (!deferUpdate())
			if(!holdUpdate)
				save();
	}

	/**
	 * Forces the row to exist unless it is already stored or its save has been deferred.
	 * holdUpdate is cleared for the call, so the insert happens even in the middle of set(bean).
	 */
	public void assureStorage() throws Exception
	{
		if( !stored && !updateDefered)
		{
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
		}
	}

	public void delete() throws Exception
	{
		// Repeated deletes do nothing.
		if (deleted)
			return;

		if (stored)
		{
			ConnectionProvider provider = getConnectionProvider();
			// Joining the transaction before the delete records the not-yet-deleted state, so a
			// rollback restores deleted as false and stored as true.
			if (participatingInTransaction == false && provider instanceof AtomicDBTransaction)
			{											
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}

			((MMUserManager_Impl)MMUserManager_Impl.getInstance(dbd)).removeByPrimaryKey(getId());
		}
		// An object that was never stored is only flagged, with no database call.
		deleted = true;
	}

	/**
	 * Pending changes are saved first so the reload does not discard them; the relation cache is
	 * dropped because related rows may have changed too.
	 */
	public void refreshData() throws Exception
	{
		save();

		relationalCache = null;

		ResultSet rs = null;
		try
		{
			rs = ((MMUserManager_Impl)MMUserManager_Impl.getInstance(dbd)).getResultSet((String)getPrimaryKey());
			loadData(rs);
		}
		catch (FinderException e)
		{
			// A failed lookup by primary key means the row is gone.
			throw new DeletedException("Deleted by other user");
		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch ( Exception e ) 
				{
					Log.error( e.getMessage() );
				}
			}
		}
	}

	public int hashCode()
	{
		// The value is kept after the first call, so a later setId does not change it. A key whose
		// hash is 0 is recomputed on each call.
		if (hashCode == 0)
		{
			// hashCode is computed once, then saved locally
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
		// Reads the id field directly rather than through getId, so building the key never
		// triggers a save. Example: database id 3 and user "BOB" give "368245358_3|BOB".
		return "368245358_" + dbd.getDBId() + "|" + id;
	}

	public MMUserDataBean getDataBean() throws Exception
	{
		return getDataBean(null);
	}

	public MMUserDataBean getMMUserDataBean() throws Exception
	{
		return getDataBean(null);
	}

	/**
	 * Fills the bean through the getters, so the getId call stores an unsaved object before the
	 * bean is returned.
	 */
	private MMUserDataBean getDataBean(MMUserDataBean bean) throws Exception
	{ 
		if(bean ==null)
				bean = new MMUserDataBean();

		bean.setId( getId() );
		bean.setDescription( getDescription() );
		bean.setUserGroup( getUserGroup() );
		bean.setDefaultEnvironment( getDefaultEnvironment() );
		bean.setAdmin( getAdmin() );
		bean.setChangeJrn( getChangeJrn() );
		bean.setShowDoc( getShowDoc() );
		bean.setHideCreateFilter( getHideCreateFilter() );

		return bean;
	}

	public boolean equals(Object object)
	{
		try
		{
			// Equality needs the same id, the exact same class and the same database id. For
			// example, "BOB" in database 1 and "BOB" in database 2 are not equal.
			if (object == null || !(object instanceof MMUser_Impl))
				return false;		

			MMUser_Impl bo = (MMUser_Impl)object;
	
			// A null id can only come from loadData, because the setters turn null into "".
			if( bo.getId()==null )
			{
				if( getId()!=null )
					return false;
			}
			else if( !bo.getId().equals( getId() ))
				return false;
			
			if(bo.getClass() != this.getClass())
				return false;
			
			if(bo.getDBId() != getDBId())
				return false;

			return true;
		}
		catch (Exception e)
		{
			// Checked exceptions from getId, which may save, are rethrown unchecked, since equals
			// cannot declare them.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void update(MMUserDataBean bean) throws Exception
	{
		set(bean);
	}

	/**
	 * preSet runs once up front, holdUpdate batches the eight setters, and a single autoUpdate
	 * then saves once. The previous holdUpdate value is restored in the finally block so nested
	 * batches keep their own setting. For an unsaved object, setId's getId call still inserts the
	 * old values first, and the final save then updates them.
	 */
	public void set(MMUserDataBean bean) throws Exception
	{
		preSet();

		boolean pre = holdUpdate;
		try
		{
			holdUpdate = true;
			setId( bean.getId() );
			setDescription( bean.getDescription() );
			setUserGroup( bean.getUserGroup() );
			setDefaultEnvironment( bean.getDefaultEnvironment() );
			setAdmin( bean.getAdmin() );
			setChangeJrn( bean.getChangeJrn() );
			setShowDoc( bean.getShowDoc() );
			setHideCreateFilter( bean.getHideCreateFilter() );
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
	 * An unsaved object is inserted even if nothing changed, while a stored one is only updated
	 * when dirty. Clearing updateDefered lets the next change defer again.
	 */
	public void save() throws Exception
	{
		if (deleted)
			throw new InvalidStateException(-1, "MMUser is deleted!" );

		if ( !stored )
			insert();
		else if ( dirty )
			update();

		updateDefered = false;
	}

	/**
	 * Optimistic update: parameters 1 to 8 hold the new values, and 9 to 16 hold currentDBImage,
	 * which must match every column of the row. The statement is cached on the connection under a
	 * fixed key and built only on first use.
	 */
	private void update() throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Database Connection
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.MMUser.save");
		try
		{
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
			{
				prep = dbc.getPreparedStatement(key.toString(),
					" UPDATE " +
					provider.getPrefix() + pmd.getTableName(provider) +
					" SET " +
					pmd.getFieldName("Id", provider) + " = ? " + 
					", " +
					pmd.getFieldName("Description", provider) + " = ? " + 
					", " +
					pmd.getFieldName("UserGroup", provider) + " = ? " + 
					", " +
					pmd.getFieldName("DefaultEnvironment", provider) + " = ? " + 
					", " +
					pmd.getFieldName("Admin", provider) + " = ? " + 
					", " +
					pmd.getFieldName("ChangeJrn", provider) + " = ? " + 
					", " +
					pmd.getFieldName("ShowDoc", provider) + " = ? " + 
					", " +
					pmd.getFieldName("HideCreateFilter", provider) + " = ? " + 
					" WHERE " +
					pmd.getFieldName("Id", provider) + " = ? " + 
					" AND  " +
					pmd.getFieldName("Description", provider) + " = ? " + 
					" AND  " +
					pmd.getFieldName("UserGroup", provider) + " = ? " + 
					" AND  " +
					pmd.getFieldName("DefaultEnvironment", provider) + " = ? " + 
					" AND  " +
					pmd.getFieldName("Admin", provider) + " = ? " + 
					" AND  " +
					pmd.getFieldName("ChangeJrn", provider) + " = ? " + 
					" AND  " +
					pmd.getFieldName("ShowDoc", provider) + " = ? " + 
					" AND  " +
					pmd.getFieldName("HideCreateFilter", provider) + " = ? ");
			}

			int parmIndex = 1;
			prep.setObject( parmIndex++, id, mapping.getJDBCTypeFor("String") );
			prep.setObject( parmIndex++, description, mapping.getJDBCTypeFor("String") );
			prep.setObject( parmIndex++, userGroup, mapping.getJDBCTypeFor("String") );
			prep.setObject( parmIndex++, defaultEnvironment, mapping.getJDBCTypeFor("String") );
			prep.setObject( parmIndex++, new Boolean(admin), mapping.getJDBCTypeFor("boolean") );
			prep.setObject( parmIndex++, new Boolean(changeJrn), mapping.getJDBCTypeFor("boolean") );
			prep.setObject( parmIndex++, new Boolean(showDoc), mapping.getJDBCTypeFor("boolean") );
			prep.setObject( parmIndex++, new Boolean(hideCreateFilter), mapping.getJDBCTypeFor("boolean") );
			
			prep.setObject( parmIndex++, image.id, mapping.getJDBCTypeFor("String") );
			prep.setObject( parmIndex++, image.description, mapping.getJDBCTypeFor("String") );
			prep.setObject( parmIndex++, image.userGroup, mapping.getJDBCTypeFor("String") );
			prep.setObject( parmIndex++, image.defaultEnvironment, mapping.getJDBCTypeFor("String") );
			prep.setObject( parmIndex++, new Boolean(image.admin), mapping.getJDBCTypeFor("boolean") );
			prep.setObject( parmIndex++, new Boolean(image.changeJrn), mapping.getJDBCTypeFor("boolean") );
			prep.setObject( parmIndex++, new Boolean(image.showDoc), mapping.getJDBCTypeFor("boolean") );
			prep.setObject( parmIndex++, new Boolean(image.hideCreateFilter), mapping.getJDBCTypeFor("boolean") );
			
			int n = prep.executeUpdate();
			// No matching row means another writer changed or removed it since it was read.
			// rollback(true) puts the fields back to the transaction snapshot before the exception
			// is thrown.
			if (n == 0)
			{
				rollback(true);
				throw new UpdateException("MMUser modified by other user!", this);
			}
			
			// The just-written values become the baseline for the next UPDATE.
			updateDBImage();
			dirty = false;
			stored = true;

			if (provider instanceof AtomicDBTransaction && participatingInTransaction == false)
			{											
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}
		catch (Exception e)
		{
			// JSQL exceptions are only rethrown; any other error is logged first.
			if( !(e instanceof JSQLException) ) 
				Log.error( e.getMessage() );
			throw e;
		}
		finally
		{
			// The connection goes back to the provider on success and on failure alike.
			provider.returnConnection(dbc);
		}				
	}
	
	private void insert() throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Snapshots before stored becomes true, so a first transaction image records stored as
		// false, and a rollback then drops the object from the cache.
		updateDBImage();
		// Database Connection
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		
		// Set before the statement runs and reset in both catch blocks, so it is true only after a
		// successful insert.
		stored = true;
		try
		{                                                           
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.MMUser.insert");
			if (prep == null)
			{
				prep = dbc.getPreparedStatement("nl.quarara.matching.db.MMUser.insert", "INSERT INTO " +
				provider.getPrefix() + pmd.getTableName(provider) +
				" ( " +
				pmd.getFieldName("Id", provider) + ", " +
				pmd.getFieldName("Description", provider) + ", " +
				pmd.getFieldName("UserGroup", provider) + ", " +
				pmd.getFieldName("DefaultEnvironment", provider) + ", " +
				pmd.getFieldName("Admin", provider) + ", " +
				pmd.getFieldName("ChangeJrn", provider) + ", " +
				pmd.getFieldName("ShowDoc", provider) + ", " +
				pmd.getFieldName("HideCreateFilter", provider) + 
				") VALUES (?,?,?,?,?,?,?,?)");
			}

			prep.setObject( 1, id, mapping.getJDBCTypeFor("String") );
			prep.setObject( 2, description, mapping.getJDBCTypeFor("String") );
			prep.setObject( 3, userGroup, mapping.getJDBCTypeFor("String") );
			prep.setObject( 4, defaultEnvironment, mapping.getJDBCTypeFor("String") );
			prep.setObject( 5, new Boolean(admin), mapping.getJDBCTypeFor("boolean") );
			prep.setObject( 6, new Boolean(changeJrn), mapping.getJDBCTypeFor("boolean") );
			prep.setObject( 7, new Boolean(showDoc), mapping.getJDBCTypeFor("boolean") );
			prep.setObject( 8, new Boolean(hideCreateFilter), mapping.getJDBCTypeFor("boolean") );
			
			prep.executeUpdate();

			updateDBImage();
			dirty = false;			
			// Only a successfully inserted object enters the persistence cache.
			DBPersistenceManager.cache(MMUser_Impl.this);
			
			if (provider instanceof AtomicDBTransaction && participatingInTransaction == false)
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
			Log.error( e.getMessage() );
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}		
	}

	/**
	 * The snapshot is taken before the first field changes, so currentDBImage still holds the
	 * database values that the UPDATE's WHERE clause needs.
	 */
	public void preSet() throws  Exception
	{
		if (underConstruction)
			return;

		validateProvider();
		if (currentDBImage == null && stored)
			updateDBImage();

		dirty = true;
	}

	private void validateProvider() throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		// A transaction provider that was never started rejects every change.
		if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
			throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
	}

	protected void updateTransactionImage() throws  Exception
	{
		updateTransactionImage(false);
	}
	
	/**
	 * Only applies inside an AtomicDBTransaction. Without forse only the first call records
	 * anything, which keeps the state from transaction start; commit passes true so the committed
	 * values become the new baseline.
	 */
	protected void updateTransactionImage(boolean forse) throws  Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction)
		{	
			if (transactionImage == null)
				transactionImage = new TransactionImage();
			if (transactionImage.dbImage == null)
				transactionImage.dbImage = new DBImage();
			
			transactionImage.dbImage.id = currentDBImage.id;
			transactionImage.dbImage.description = currentDBImage.description;
			transactionImage.dbImage.userGroup = currentDBImage.userGroup;
			transactionImage.dbImage.defaultEnvironment = currentDBImage.defaultEnvironment;
			transactionImage.dbImage.admin = currentDBImage.admin;
			transactionImage.dbImage.changeJrn = currentDBImage.changeJrn;
			transactionImage.dbImage.showDoc = currentDBImage.showDoc;
			transactionImage.dbImage.hideCreateFilter = currentDBImage.hideCreateFilter;
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	/**
	 * Clears the cached relations even when there is no snapshot to restore. With includeBOFields
	 * the visible fields revert too, not just the database image. An object whose restored state
	 * is unsaved, because it was inserted in this transaction, is removed from the persistence
	 * cache.
	 */
	public void rollback(boolean includeBOFields) throws Exception
	{
		if(relationalCache != null)
		{
			relationalCache.clear();
		}
		updateDefered = false;
		if (transactionImage == null)
			return;
		
		currentDBImage.id = transactionImage.dbImage.id;
		currentDBImage.description = transactionImage.dbImage.description;
		currentDBImage.userGroup = transactionImage.dbImage.userGroup;
		currentDBImage.defaultEnvironment = transactionImage.dbImage.defaultEnvironment;
		currentDBImage.admin = transactionImage.dbImage.admin;
		currentDBImage.changeJrn = transactionImage.dbImage.changeJrn;
		currentDBImage.showDoc = transactionImage.dbImage.showDoc;
		currentDBImage.hideCreateFilter = transactionImage.dbImage.hideCreateFilter;
		if (includeBOFields)
		{	
			id = transactionImage.dbImage.id;
			description = transactionImage.dbImage.description;
			userGroup = transactionImage.dbImage.userGroup;
			defaultEnvironment = transactionImage.dbImage.defaultEnvironment;
			admin = transactionImage.dbImage.admin;
			changeJrn = transactionImage.dbImage.changeJrn;
			showDoc = transactionImage.dbImage.showDoc;
			hideCreateFilter = transactionImage.dbImage.hideCreateFilter;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}
	
	/**
	 * A deleted object leaves the cache; any other object takes its committed values as the
	 * snapshot for the next rollback.
	 */
	public void commit() throws Exception 
	{		
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else 
			updateTransactionImage(true);
	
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
	 * Registers with the transaction only once per deferral and then keeps returning true until
	 * save or commit clears the flag. Outside a transaction it returns false, so changes save at
	 * once.
	 */
	protected boolean deferUpdate() throws Exception 
	{
		if(deferUpdates)
		{ 
			if(!updateDefered)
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
		return false;
	}
	
	protected boolean isCachedRelation(String relation)
	{
		// Checks only that the key exists, so a cached null value still counts as a hit.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}
	
	/**
	 * Returns the object unchanged whether or not it was cached, and replaces any earlier entry
	 * for the same relation.
	 */
	public Object addCachedRelationObject(String relation, Object object)
	{
		if(!cacheRelations)
			return object;
		if(relationalCache == null)
			relationalCache = new HashMap(); 
		
		if(object instanceof ArrayListImpl)
		{
			((ArrayListImpl)object).fixate();
		}
		relationalCache.put(relation, object);
		return object;
	}
	
	protected Object getCachedRelationObject(String relation)
	{
		if(relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A deleted single object reads as not cached (null).
		if(o instanceof BusinessObject_Impl)
			return ((BusinessObject_Impl) o).isDeleted() ? null : o;
		else if(o instanceof ArrayListImpl)
		{
			// Works on a copy so the cached list stays unchanged. Every element must be a
			// BusinessObject_Impl. Decrementing x after a removal re-checks the shifted element:
			// for [A, B deleted, C], B is removed at x=1 and C is checked next at x=1.
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();
			for(int x=0; x< list.size(); x++)
			{
				if(((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		}
		else return o;
	}
	
	public void clearCachedRelation(String relation)
	{
		if(relationalCache!=null)
			relationalCache.remove(relation);
	}
	
	/**
	 * Column values last read from or written to the row.
	 */
	private static final class DBImage implements Serializable 
	{	 		
		private String id;
		private String description;
		private String userGroup;
		private String defaultEnvironment;
		private boolean admin;
		private boolean changeJrn;
		private boolean showDoc;
		private boolean hideCreateFilter;
	}
	
	/**
	 * Database values plus stored and deleted flags as they were at transaction start or the last
	 * commit.
	 */
	private static final class TransactionImage implements Serializable 
	{	 		
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
    
	/**
	 * The fixed ids are compared case-sensitively, but setId upper-cases its input, so
	 * setId("mmsysbeh") still gives an admin. Reading the id may save an unsaved object first.
	 */
	@Override
	public boolean isAdmin() throws Exception
	{
		//hardcoded users are always admin
		return getAdmin() || getId().equals("MMSYSBEH") || getId().equals("APPSYSBEH");
	}
}
