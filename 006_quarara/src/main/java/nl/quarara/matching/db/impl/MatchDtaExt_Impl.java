/*
 * Maps one row of a six-column table to an object whose first, second, third and fifth columns
 * form the primary key, and keeps that row in step with the object's fields. Each setter turns
 * null into "", ignores a value equal to the current one, then goes through preSet and autoUpdate.
 * autoUpdate saves at once, leaves the save to the transaction, or waits while set applies a whole
 * bean. save inserts a new row or runs an optimistic UPDATE whose WHERE clause matches
 * currentDBImage, the values last written or loaded. With an AtomicDBTransaction provider the
 * object registers itself as a listener and keeps a TransactionImage snapshot, which rollback
 * restores and commit refreshes.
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
import nl.quarara.matching.db.MatchDtaExt;
import nl.quarara.matching.db.MatchDtaExtDataBean;
import nl.quarara.matching.db.MatchDtaExtPK;

import org.w3c.dom.DOMImplementation;

public class MatchDtaExt_Impl implements MatchDtaExt, BusinessObject_Impl, DBTransactionListener
{
	/**
	 * Passed to DBData.getDefaultDBData by the no-argument constructor to choose which DBData the
	 * object uses.
	 */
	private final static String APPLICATION = "mm";
	
	
	//Generic PersistenceMetaData oject for all implementations of this class
	//Load only ones and for the business purpose fully static
	private static final PersistenceMetaData pmd = PersistenceMetaDataMatchDtaExt.getInstance();
	
	//Exposed functionality to business classes
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	
   	//Static public values for non-generic information of this specific BS
	protected static final boolean verbose 				= Log.debug();
	protected static final DOMImplementation domImplementation  = DBConfig.getDOMImplementation();

    protected static final boolean autoUpdate  			= true;

	//Cache object relationships
    protected static final boolean cacheRelations   	= DBConfig.getCacheObjectRelations();
    
	//Defers update to save point
    protected static final boolean deferUpdates			= DBConfig.getDeferUpdates();
    
	//defererd setDefer for this object
    protected boolean updateDefered;

	//DataBean problem child: flag which stalls autoupdate
	protected boolean holdUpdate;
    
    //internal dirty flag to indicate changes
    protected boolean dirty;
    
    //Is object in Databse
    protected boolean stored;
    
    //is object already deleted
    protected boolean deleted;
    
    //Are we under construction {skip preSet() and autoUpdate() work}
    protected boolean underConstruction;
    
   	//Are we in a active transaction
	protected boolean participatingInTransaction;
	
    
    //Precalculated hashCode
    protected int hashCode;
    
    //Cache for all Relations
    protected transient HashMap relationalCache;
    
	//Used for rollback in transactions
	private TransactionImage transactionImage;

	//Values as last written to the database
	private DBImage currentDBImage;

	//Refernece to its DBData in construction
	protected DBData dbd;
		
   	/***** Primary, database fields with bean properties *****/
	protected int matchSourceId;
	/**
	 * Part of the primary key and of getCacheKey; setters store "" rather than null.
	 */
	protected String applicationId;
	protected String sourceId;
	/**
	 * Not a key field, but it is still one of the values the optimistic UPDATE matches in its
	 * WHERE clause.
	 */
	protected String aB;
	protected String legacyKey;
	protected String extendedValues;

   	/***** End Database Value Fields *****/


	protected MatchDtaExt_Impl() throws Exception 
	{
		// Delegates to the DBData constructor, so every field starts at its default and the object
		// starts out not stored.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	protected MatchDtaExt_Impl(DBData _dbd) throws Exception 
	{
		dbd = _dbd;
		// Resets every field to its default; nothing is written until a setter or a key getter
		// runs after construction.
		initializeTheImplementationClass();
	}


	/**
	 * Contructs a MatchDtaExt object 
	 * Use this constructor to initiate the primary key attributes
	 */
	protected MatchDtaExt_Impl(
		DBData _dbd,
		int _matchSourceId,
		String _applicationId,
		String _sourceId,
		String _legacyKey
		) throws Exception 
	{
		dbd = _dbd;
		initializeTheImplementationClass();	
		try
		{
			// While this is true, preSet and autoUpdate return at once, so these setters only
			// assign fields and the key getters they call never cause an insert.
			underConstruction = true;
					setMatchSourceId(_matchSourceId);
					setApplicationId(_applicationId);
					setSourceId(_sourceId);
					setLegacyKey(_legacyKey);
		} 
		finally
		{
			underConstruction = false;
		}
	}

	/**
	 * Constructor used to initiate the instance from a DataBean
	 */

	protected MatchDtaExt_Impl(
		DBData _dbd,
		MatchDtaExtDataBean bean

	) throws Exception 
	{
		dbd = _dbd;
		// Compares exact class names, so a subclass of the bean is rejected as well.
		if(!bean.getClass().getName().equals("nl.quarara.matching.db.MatchDtaExtDataBean")){
			throw new IllegalArgumentException("JSQL: Tried to instantiate MatchDtaExt with "+bean.getClass().getName()+"!! Use nl.quarara.matching.db.MatchDtaExtDataBean instead !");
		}
		initializeTheImplementationClass();	
		try
		{
			// Same guard as in the key constructor: the values are copied without a transaction
			// check or a database write.
			underConstruction = true;
			setMatchSourceId(bean.getMatchSourceId());
			setApplicationId(bean.getApplicationId());
			setSourceId(bean.getSourceId());
			// Unlike the key constructor, this one also copies the two non-key columns.
			setAB(bean.getAB());
			setLegacyKey(bean.getLegacyKey());
			setExtendedValues(bean.getExtendedValues());
		} 
		finally
		{
			underConstruction = false;
		}
	}

	/**
	 * Constructor used to initilize the class with a ResultSet 
	 */
	public MatchDtaExt_Impl(
		DBData _dbd,
		ResultSet rs
	) throws Exception 
	{
		dbd = _dbd;
		// The columns are read at the cursor's current row; the caller must have positioned the
		// ResultSet.
		loadData(rs);
		// Marks the row as existing, so the first change runs an UPDATE rather than an INSERT.
		stored = true;
	}

	/**
	 * Loads a row from the given ResultSet ate the the position of the cursor
	 */
	public void loadData(ResultSet rs) throws Exception{
		
		// Clears the fields first, so no value from an earlier row survives this load.
		initializeTheImplementationClass();
		
		ConnectionProvider provider = getConnectionProvider();
		
		// Column names are resolved through the metadata for each provider, so the table layout
		// can differ per database.
		matchSourceId=rs.getInt(pmd.getFieldName("MatchSourceId",provider));
		applicationId=rs.getString(pmd.getFieldName("ApplicationId",provider));
		sourceId=rs.getString(pmd.getFieldName("SourceId",provider));
		aB=rs.getString(pmd.getFieldName("AB",provider));
		legacyKey=rs.getString(pmd.getFieldName("LegacyKey",provider));
		extendedValues=rs.getString(pmd.getFieldName("ExtendedValues",provider));

		// The image is dropped so it can be rebuilt from the values just read: here when a
		// transaction snapshot exists, otherwise by preSet on the first change of a stored object.
		currentDBImage = null;
		// updateTransactionImage is not forced, so an existing rollback snapshot keeps its older
		// values.
		if(transactionImage != null)
			updateDBImage();
		    
	}
    
	/**
	 * Returns the ConnectionProvider
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception
	{
		// Looked up from dbd on every call, so the active transaction for this DBData decides what
		// the next operation uses.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	
	
	/**
	 * Returns the primary key fields as an <code>Object</code>.
	 *
	 * @return the primary key fields as an <code>Object</code>
	 */
	public Object getPrimaryKey() throws Exception
	{
		// Built through the key getters, which may insert an object that is not yet stored before
		// returning the key.
		MatchDtaExtPK pk =  new MatchDtaExtPK();
		pk.setMatchSourceId(getMatchSourceId());
		pk.setApplicationId(getApplicationId());
		pk.setSourceId(getSourceId());
		pk.setLegacyKey(getLegacyKey());
		return pk;
	}


	//Get Methods
	public int getMatchSourceId() throws Exception
	{
		// For an object not yet stored and not queued with a transaction, this read first saves
		// the object, so the key returned belongs to a real row.
		assureStorage();
		return matchSourceId;
	}

	public String getApplicationId() throws Exception
	{
		assureStorage();
		return applicationId;
	}

	public String getSourceId() throws Exception
	{
		assureStorage();
		return sourceId;
	}

	public String getAB() throws Exception
	{
		return aB;
	}

	public String getLegacyKey() throws Exception
	{
		assureStorage();
		return legacyKey;
	}

	public String getExtendedValues() throws Exception
	{
		return extendedValues;
	}


	//Set Methods

	public void setMatchSourceId(int _matchSourceId) throws Exception
	{ 
		// Comparing through the getter can insert a new object with its old values first; the
		// change that follows is then written as an UPDATE.
		if(_matchSourceId==this.getMatchSourceId()) return;

		preSet();
		
		matchSourceId = _matchSourceId;

		autoUpdate();
	}

	public void setApplicationId(String _applicationId) throws Exception
	{ 
		// Storing "" instead of null lets equals decide whether anything changed, so no-op calls
		// skip preSet and the write.
		if(_applicationId==null)_applicationId="";
		if(_applicationId.equals(getApplicationId())) return;

		preSet();
		
		applicationId = _applicationId;

		autoUpdate();
	}

	public void setSourceId(String _sourceId) throws Exception
	{ 
		if(_sourceId==null)_sourceId="";
		if(_sourceId.equals(getSourceId())) return;

		preSet();
		
		sourceId = _sourceId;

		autoUpdate();
	}

	public void setAB(String _aB) throws Exception
	{ 
		if(_aB==null)_aB="";
		// getAB does not call assureStorage, so this comparison causes no write by itself.
		if(_aB.equals(getAB())) return;

		preSet();
		
		aB = _aB;

		autoUpdate();
	}

	public void setLegacyKey(String _legacyKey) throws Exception
	{ 
		if(_legacyKey==null)_legacyKey="";
		if(_legacyKey.equals(getLegacyKey())) return;

		preSet();
		
		legacyKey = _legacyKey;

		autoUpdate();
	}

	public void setExtendedValues(String _extendedValues) throws Exception
	{ 
		if(_extendedValues==null)_extendedValues="";
		if(_extendedValues.equals(getExtendedValues())) return;

		preSet();
		
		extendedValues = _extendedValues;

		autoUpdate();
	}


    /**
	 * Sets all values as default data type values
	 */
    private void initializeTheImplementationClass() throws Exception{

		//Initiate all to default values
		matchSourceId = 0;
		// String defaults are "", the same value the setters store for null.
		applicationId = "";
		sourceId = "";
		aB = "";
		legacyKey = "";
		extendedValues = "";
       	/***** End Database Value Fields *****/

    }

	/**
	 * Copies the current fields into currentDBImage, which becomes the WHERE values of the next
	 * optimistic UPDATE.
	 */
	protected void updateDBImage() throws Exception{

		// Created on first use; later calls overwrite the same instance.
		if (currentDBImage==null) currentDBImage = new DBImage();

		currentDBImage.matchSourceId = matchSourceId;
		currentDBImage.applicationId = applicationId;
		currentDBImage.sourceId = sourceId;
		currentDBImage.aB = aB;
		currentDBImage.legacyKey = legacyKey;
		currentDBImage.extendedValues = extendedValues;

		// Not forced, so only the first call in a transaction records the rollback point; later
		// writes leave it alone.
		updateTransactionImage(); 
	} 

	private void autoUpdate() throws Exception
	{
		// Constructors assign fields without saving or checking state.
		if(underConstruction)return;
		
		// Any change to a deleted object fails here, after the setter has already assigned the
		// field.
		if(deleted) throw new InvalidStateException("MatchDtaExt is deleted!");
		
		dirty = true;
		
		// When deferUpdate returns true the transaction saves the object later; holdUpdate is set
		// by set() so that six setter calls lead to one save.
		if(!deferUpdate() && !holdUpdate){
			save();
		}
	}


	public void assureStorage() throws Exception
	{
		// A new object already queued with a transaction is left for that transaction to insert;
		// any other new object is inserted now.
		if(!stored && !updateDefered){
			//Not yet in the database: force an immediate save
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
		} 
	}


	public void delete() throws Exception
	{
		// A second call does nothing.
		if(deleted) return;

		// An object never stored is only marked deleted, with no SQL.
		if(stored){

			ConnectionProvider provider = getConnectionProvider();

			// Joining the transaction before the removal means the snapshot still records stored
			// as true and deleted as false, so rollback can restore the object.
			if(
				!participatingInTransaction && 
				provider instanceof AtomicDBTransaction
			){
				//Auto - Subscribing to seperate transaction is a must
				if(currentDBImage == null)
					updateDBImage();
				// Not forced, so an older snapshot from earlier in the transaction is kept.
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}

			MatchDtaExtPK pk =  new MatchDtaExtPK();
			pk.setMatchSourceId(getMatchSourceId());
			pk.setApplicationId(getApplicationId());
			pk.setSourceId(getSourceId());
			pk.setLegacyKey(getLegacyKey());
			((MatchDtaExtManager_Impl)MatchDtaExtManager_Impl.getInstance(dbd)).removeByPrimaryKey(pk);
		}
		// From here on, setters and save throw InvalidStateException for this object.
		deleted = true;
	}

	/**
	 * Reloads in object from the database
	 */
	public void refreshData() throws Exception{

		// Pending changes are written first so the reload does not throw them away; on a deleted
		// object this throws.
		save();

		//Do this before retriving data
		relationalCache = null;
		
		ResultSet rs = null;
		try{
			
			// The row is read again by primary key through the manager for the same DBData.
			rs = ((MatchDtaExtManager_Impl)MatchDtaExtManager_Impl.getInstance(dbd)).getResultSet((MatchDtaExtPK)this.getPrimaryKey());
			
			loadData(rs);
			
		} catch(FinderException e){ 
			// A missing row is reported as deleted by another user.
			throw new DeletedException("Deleted by other user");
		} finally {
			
			if (rs!= null) { 
				try{
					// Errors on close are only logged, so they cannot replace an exception from
					// the load.
					rs.close();
				} catch(Exception e){
					Log.error(e.getMessage());
				}
			}
		}
	}

	public int hashCode() 
	{
		// Computed once from the cache key; key changes made later leave the stored value
		// unchanged, and a key that hashes to 0 is recomputed on each call.
		if(this.hashCode==0){
			try{
				this.hashCode = getCacheKey().hashCode();
			} catch(Exception e){
				throw new RuntimeException(e.getMessage());
			}
		}
		return this.hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey()
	{
		// Example: DB id 3, matchSourceId 7, applicationId "app", sourceId "s1", legacyKey "L9"
		// give "189098386_3|7|app|s1|L9"; the non-key columns are left out.
		return "189098386_"+dbd.getDBId()+ "|" +matchSourceId + "|" + applicationId + "|" + sourceId + "|" + legacyKey;
	}

	public MatchDtaExtDataBean getDataBean() throws Exception
	{
		return getDataBean(null);
	}

	public MatchDtaExtDataBean getMatchDtaExtDataBean() throws Exception
	{
		return getDataBean(null);
	}

	/**
	 * The bean is filled through the getters, so an object not yet stored may be inserted while
	 * its bean is built.
	 */
	private MatchDtaExtDataBean getDataBean(MatchDtaExtDataBean bean) throws Exception
	{
		if(bean==null) bean=new MatchDtaExtDataBean();

		bean.setMatchSourceId(getMatchSourceId());
		bean.setApplicationId(getApplicationId());
		bean.setSourceId(getSourceId());
		bean.setAB(getAB());
		bean.setLegacyKey(getLegacyKey());
		bean.setExtendedValues(getExtendedValues());

		return bean;
	}

	public boolean equals(Object object)
	{
		try{

			if(object==null || !(object instanceof MatchDtaExt_Impl)) return false;

			MatchDtaExt_Impl bo = (MatchDtaExt_Impl)object;

			// Only the key fields and, below, the class and DB id are compared; the non-key
			// columns do not affect equality.
			if(bo.getMatchSourceId() != getMatchSourceId())
				return false;
			if(bo.getApplicationId() == null){ 
				if(getApplicationId() != null)
					return false;
			} else if(!bo.getApplicationId().equals(getApplicationId())){
 				return false;
 			}
			if(bo.getSourceId() == null){ 
				if(getSourceId() != null)
					return false;
			} else if(!bo.getSourceId().equals(getSourceId())){
 				return false;
 			}
			if(bo.getLegacyKey() == null){ 
				if(getLegacyKey() != null)
					return false;
			} else if(!bo.getLegacyKey().equals(getLegacyKey())){
 				return false;
 			}

			// The classes must match exactly, and the same key in a different database counts as a
			// different object.
			if(bo.getClass() != this.getClass()) return false;
			if(bo.getDBId() == this.getDBId())return true;

			return false;

		} catch(Exception e){
			// Checked exceptions from the getters are wrapped, because equals cannot declare them.
			throw new RuntimeException(e.getMessage());
		}

	}

	public void update(MatchDtaExtDataBean bean) throws Exception
	{
		this.set(bean);
	}

    public void set(MatchDtaExtDataBean bean) throws Exception
    {
		
		// One preSet before any field changes checks the transaction and records the pre-change
		// image for the optimistic lock.
		preSet();
		
		boolean pre = holdUpdate;
		try{
			// While the hold is on, each setter only marks the object dirty, so all six values go
			// out in one statement at the final autoUpdate.
			holdUpdate = true;
			setMatchSourceId(bean.getMatchSourceId());
			setApplicationId(bean.getApplicationId());
			setSourceId(bean.getSourceId());
			setAB(bean.getAB());
			setLegacyKey(bean.getLegacyKey());
			setExtendedValues(bean.getExtendedValues());
		} catch(Exception e){
			throw e;
		} finally {
			// The previous value is put back rather than false, so an outer hold stays in force.
			holdUpdate = pre;
		}
		// preSet has already set dirty, so an UPDATE runs here even when the bean matched every
		// field.
		autoUpdate();
    }



	
	public void save () throws Exception
	{
		// Deleted objects cannot be saved; the exception carries code -1.
		if(deleted) throw new InvalidStateException(-1,"MatchDtaExt is deleted!");
		
		// A new object is inserted; a stored one is updated only when it is dirty.
		if(!stored){
			insert();
		} else {
			if(dirty){
				update();
			}
		}
		
		// Cleared so that the next change makes deferUpdate register the object with the
		// transaction again.
		updateDefered = false;
	}

	//Optimistic locking: the WHERE clause matches all values last written
	private void update() throws Exception
	{
		
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
	
		DBConnection dbc;
		// In a transaction the provider hands out the connection for this object, so the UPDATE
		// becomes part of that transaction.
		if(provider instanceof AtomicDBTransaction) {
			
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
			
		} else {
			
			dbc = provider.getConnection();
		}
	
		// The values last written or loaded; the WHERE clause matches all of them.
		DBImage image = currentDBImage;
	
		// The prepared statement is cached on the connection under this key, so the SQL is built
		// only the first time.
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.MatchDtaExt.save");
		
		try{ 
			
			int parmIndex;
			int n;
			
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
	
			if(prep == null)
				prep = dbc.getPreparedStatement(key.toString(),
				" UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+" SET "+
										pmd.getFieldName("MatchSourceId",provider)+" = ? , "+
										pmd.getFieldName("ApplicationId",provider)+" = ? , "+
										pmd.getFieldName("SourceId",provider)+" = ? , "+
										pmd.getFieldName("AB",provider)+" = ? , "+
										pmd.getFieldName("LegacyKey",provider)+" = ? , "+
										pmd.getFieldName("ExtendedValues",provider)+" = ?  "+
										"WHERE "+pmd.getFieldName("MatchSourceId",provider)+" = ?  AND  "+
										pmd.getFieldName("ApplicationId",provider)+" = ?  AND  "+
										pmd.getFieldName("SourceId",provider)+" = ?  AND  "+
										pmd.getFieldName("AB",provider)+" = ?  AND  "+
										pmd.getFieldName("LegacyKey",provider)+" = ?  AND  "+
										pmd.getFieldName("ExtendedValues",provider)+" = ? "
				);
	
			// Parameters 1 to 6 carry the new values and 7 to 12 the old ones; changing aB from
			// "x" to "y" binds "y" at 4 and "x" at 10.
			parmIndex = 1;
	
			prep.setObject(parmIndex++,new Integer(matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,applicationId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,sourceId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,aB,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,legacyKey,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,extendedValues,mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++,new Integer(image.matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,image.applicationId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.sourceId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.aB,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.legacyKey,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.extendedValues,mapping.getJDBCTypeFor("String"));

	
			// The number of rows the UPDATE changed.
			n = prep.executeUpdate();
	
			//No row matched: the record was changed by someone else in the meantime
			if(n == 0)
			{
				// Puts both the image and the fields back to the transaction snapshot, if there is
				// one, before reporting the conflict.
				rollback(true);
	
				throw new UpdateException("MatchDtaExt modified by other user!",this);
			}
			
			// The image now holds the values just written, so the next UPDATE matches them.
			updateDBImage();
			dirty=false;
			stored = true;
	
			// Registering as a listener is what lets the transaction call commit or rollback on
			// this object.
			if(provider instanceof AtomicDBTransaction && !participatingInTransaction)
			{
				//Auto - Subscribing to seperate transaction is a must
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}
		catch(Exception e){
			
			// JSQL exceptions are passed on without logging; any other exception is logged before
			// it is rethrown.
			if(!(e instanceof JSQLException))
				Log.error(e.getMessage());
				
			throw e;
			
		} finally {
			
			// The connection is returned on success and on failure alike.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception
	{

		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();


		// Runs while stored is still false, so a snapshot taken here records the object as not
		// stored and a rollback drops it from the cache.
		updateDBImage();
		DBConnection dbc;
		if(provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		//Marked as stored up front; reset when the insert fails
		stored = true;
		// stored was set just before this block; both catch blocks set it back to false if the
		// insert fails.
		try{
			
			// Cached on the connection under its own key, separate from the UPDATE statement.
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.MatchDtaExt.insert");
			if(prep == null)
				prep = dbc.getPreparedStatement("nl.quarara.matching.db.MatchDtaExt.insert",
										"INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" "+"( "+
												pmd.getFieldName("MatchSourceId",provider)+", "+
												pmd.getFieldName("ApplicationId",provider)+", "+
												pmd.getFieldName("SourceId",provider)+", "+
												pmd.getFieldName("AB",provider)+", "+
												pmd.getFieldName("LegacyKey",provider)+", "+
												pmd.getFieldName("ExtendedValues",provider)+
												") VALUES (?,?,?,?,?,?)");
	
			// The parameter order matches the column order of the INSERT.
			prep.setObject(1,new Integer(matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(2,applicationId,mapping.getJDBCTypeFor("String"));
			prep.setObject(3,sourceId,mapping.getJDBCTypeFor("String"));
			prep.setObject(4,aB,mapping.getJDBCTypeFor("String"));
			prep.setObject(5,legacyKey,mapping.getJDBCTypeFor("String"));
			prep.setObject(6,extendedValues,mapping.getJDBCTypeFor("String"));
	
			prep.executeUpdate();
			
			updateDBImage();
			dirty = false;
		
			// The object enters the persistence manager's cache only after the INSERT has run.
			DBPersistenceManager.cache(this);

			if(provider instanceof AtomicDBTransaction && !participatingInTransaction)
			{
				//Auto - Subscribing to seperate transaction is a must
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}
		catch(CreateException e)
		{
			// CreateException is rethrown without logging; any other exception is logged first.
			stored = false;
			throw e;
		}
		catch(Exception e)
		{
			stored = false;
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Should always be wrapped arount any set call
	 */
	public void preSet() throws Exception
	{
		//transactionImage should not be created on push
		if(underConstruction)return;

		// Throws when a transaction is set but not active, before any field is changed.
		validateProvider();
		
		// For a stored object, the first change records the pre-change values as the WHERE image
		// and, in a transaction, as the rollback point.
		if(currentDBImage == null && stored)updateDBImage();

		dirty = true;
	}

    /**
	 * Checks if the current transaction (if in transactional mode) is active
	 */
    private void validateProvider() throws Exception
    {
		ConnectionProvider provider = getConnectionProvider();

		if(provider instanceof AtomicDBTransaction)
		{
			// An inactive transaction stops the change with a plain Exception.
			if(!((AtomicDBTransaction)provider).isActive()){
				throw new Exception("Current transaction set but not active! "
				+"Start transaction before modifying BusinessObjects!");
			}
		}		
    }


	//Rollback suport
	protected void updateTransactionImage() throws Exception
	{
		updateTransactionImage(false);	
	}


	/**
	 * With forse true, as commit passes it, the snapshot is overwritten with the committed state;
	 * otherwise only the first call fills it, and currentDBImage must already exist.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();

		if((transactionImage==null||forse) && provider instanceof AtomicDBTransaction){

			if(transactionImage == null) transactionImage = new TransactionImage();
			if(transactionImage.dbImage == null) transactionImage.dbImage = new DBImage();
			
			transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
			transactionImage.dbImage.applicationId = currentDBImage.applicationId;
			transactionImage.dbImage.sourceId = currentDBImage.sourceId;
			transactionImage.dbImage.aB = currentDBImage.aB;
			transactionImage.dbImage.legacyKey = currentDBImage.legacyKey;
			transactionImage.dbImage.extendedValues = currentDBImage.extendedValues;
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		} 
	}


	public void rollback(boolean includeBOFields) throws Exception
	{
		
		// Cached relations are dropped first, so they are reloaded after the rollback.
		if(relationalCache!=null) relationalCache.clear();
		updateDefered=false;

		// Without a snapshot the object never joined the transaction, and only the cache and the
		// deferred flag are reset.
		if(transactionImage==null)return;

		// Restoring the image lets the next optimistic UPDATE match the row as it was before the
		// transaction.
		currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
		currentDBImage.applicationId = transactionImage.dbImage.applicationId;
		currentDBImage.sourceId = transactionImage.dbImage.sourceId;
		currentDBImage.aB = transactionImage.dbImage.aB;
		currentDBImage.legacyKey = transactionImage.dbImage.legacyKey;
		currentDBImage.extendedValues = transactionImage.dbImage.extendedValues;

		// When this is true, as after a failed UPDATE, the fields the caller sees are reverted
		// too.
		if(includeBOFields){
			matchSourceId = transactionImage.dbImage.matchSourceId;
			applicationId = transactionImage.dbImage.applicationId;
			sourceId = transactionImage.dbImage.sourceId;
			aB = transactionImage.dbImage.aB;
			legacyKey = transactionImage.dbImage.legacyKey;
			extendedValues = transactionImage.dbImage.extendedValues;
		} 

		stored = transactionImage.stored;
		deleted =  transactionImage.deleted;
		// The next change registers the object with a transaction again.
		participatingInTransaction = false;
		
		//Not stored after rollback: drop it from the cache
		if(stored == false)
		{
			// An object inserted inside the rolled-back transaction has a snapshot with stored
			// false, so it leaves the cache.
			DBPersistenceManager.removeFromCache(this);
		}
	}

	public void commit() throws Exception
	{
		// A deleted object leaves the cache; any other object gets its snapshot refreshed, which
		// becomes the next rollback point.
		if(deleted)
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
	 * With deferred updates turned off in DBConfig, every change is saved at once.
	 */
	protected boolean deferUpdate() throws Exception
	{
		if(deferUpdates == false) return false;

		// The object is registered only once; a provider that is not an AtomicDBTransaction leaves
		// the flag false, so the change is saved at once.
		if(!updateDefered){
			ConnectionProvider provider = getConnectionProvider();
			if(provider instanceof AtomicDBTransaction){
				((AtomicDBTransaction)provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	/**
	 * Is this relation chached
	 */
	protected boolean isCachedRelation(String relation)
	{
		return (relationalCache==null)?false:relationalCache.containsKey(relation);
	}


	public Object addCachedRelationObject(String relation,Object object)
	{
		// With relation caching turned off, the object is returned but not kept.
		if(cacheRelations == false) return object;
		
		if(relationalCache == null)relationalCache = new HashMap();

		if(object instanceof ArrayListImpl){
			((ArrayListImpl)object).fixate();	
		}
		relationalCache.put(relation,object);
		return object;
	}

	protected Object getCachedRelationObject(String relation)
	{
		if(relationalCache == null) return null;

		Object o = relationalCache.get(relation);

		// A cached object that has since been deleted comes back as null, so the caller has to
		// look the relation up again.
		if(o instanceof BusinessObject_Impl)
		{
			return (((BusinessObject_Impl)o).isDeleted())?null:o;
		}

		if(o instanceof ArrayListImpl)
		{
			// Deleted entries are removed from the list that getBaseCopy returns; x-- keeps the
			// loop from skipping the element that moves into the removed slot.
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();

			for(int x = 0;x<list.size();x++)
			{
				if(((BusinessObject_Impl)list.get(x)).isDeleted()){
					list.remove(x--);	
				}
			}
			return list;
		}

		return o;
	}

	public void clearCachedRelation(String relation)
	{
		if(relationalCache != null) relationalCache.remove(relation);
	}

	/**
	 * Holds the values last written to or read from the row, which the optimistic UPDATE matches
	 * in its WHERE clause.
	 */
	private final static class DBImage implements Serializable
	{
			private int matchSourceId; 
			private String applicationId; 
			private String sourceId; 
			private String aB; 
			private String legacyKey; 
			private String extendedValues; 
	}

	//Holding values for transaction image of BusinessObject
	private final static class TransactionImage implements Serializable 
	{
		/**
		 * The image at the rollback point, saved together with the stored and deleted flags of
		 * that moment.
		 */
		private DBImage dbImage;
        boolean stored;
        boolean deleted;
    }
} //End of Bean Object
