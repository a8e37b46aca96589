/*
 * Keeps one Environment row, keyed by MMDtaLib and holding a Description, in step with a database
 * table whose table and column names come from PersistenceMetaDataEnvironment. Each setter runs
 * preSet, assigns the field, then calls autoUpdate, which either saves at once or registers the
 * object with an AtomicDBTransaction for a deferred write. Saving inserts an unstored object or
 * updates a dirty one; the update matches on the values kept in DBImage, so a row changed
 * elsewhere yields zero matches and an UpdateException. TransactionImage snapshots the image and
 * the stored and deleted flags, so rollback can restore them and commit can refresh them. A
 * per-object map also caches related objects by relation name.
 */
package nl.quarara.matching.db.impl;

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

public class Environment_Impl implements nl.quarara.matching.db.Environment,BusinessObject_Impl, DBTransactionListener {


	private static final String APPLICATION = "mm";



	/**
	 * Shared by all instances; resolves table and column names for whichever ConnectionProvider is
	 * in use.
	 */
	private static final PersistenceMetaData pmd	=	PersistenceMetaDataEnvironment.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();

	protected static final boolean verbose   = Log.debug();// indicator for debugging : TRUE will result in (detailed) logging
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * When true and the provider is an AtomicDBTransaction, autoUpdate hands the object to the
	 * transaction instead of calling save.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Set by deferUpdate and cleared by save, commit and rollback; while set, assureStorage does
	 * not force an insert.
	 */
	protected boolean updateDefered;
	/**
	 * While true, autoUpdate only marks the object dirty; set() uses it so two setters cause a
	 * single save.
	 */
	protected boolean holdUpdate;
	protected boolean dirty;
	protected boolean stored;
	protected boolean deleted;
	/**
	 * While true, preSet and autoUpdate return at once, so constructors can fill fields without
	 * touching the database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction;

	/**
	 * Zero means not yet computed; hashCode() fills it on first use and keeps that value
	 * afterwards.
	 */
	protected int hashCode;

	protected transient HashMap relationalCache;

	/**
	 * Values as of the last commit or transaction join; rollback restores from here.
	 */
	private TransactionImage transactionImage;
	/**
	 * Column values last read or written; update() uses them as the old values in its WHERE
	 * clause.
	 */
	private DBImage currentDBImage;





	protected DBData dbd;

	protected String mMDtaLib;
	protected String description;

	// constructor
	protected Environment_Impl() throws Exception{
		// Uses the default DBData for the "mm" application.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// constructor
	protected Environment_Impl(DBData _dbd) throws Exception{

		dbd = _dbd;
		initializeTheImplementationClass();
	}

	/**
	 * The key is set while underConstruction is true, so getMMDtaLib's assureStorage and
	 * autoUpdate do not insert yet.
	 */
	protected Environment_Impl(DBData _dbd,String _mMDtaLib)  throws Exception{
		dbd = _dbd;
		initializeTheImplementationClass();
try{
		underConstruction = true;
		setMMDtaLib(_mMDtaLib);
} finally{
underConstruction = false;
}
	}

	protected Environment_Impl(DBData _dbd,nl.quarara.matching.db.EnvironmentDataBean bean)  throws Exception{
		dbd = _dbd;
		// Compares the exact class name, so a subclass of the bean is rejected too.
		if (!bean.getClass().getName().equals("nl.quarara.matching.db.EnvironmentDataBean")) throw new IllegalArgumentException("JSQL: Tried to instantiate Environment with "+bean.getClass().getName()+"!! Use nl.quarara.matching.db.EnvironmentDataBean instead !");

		initializeTheImplementationClass();

try{
		underConstruction = true;
		setMMDtaLib(bean.getMMDtaLib());
		setDescription(bean.getDescription());
} finally{
underConstruction = false;
}
	}


	// constructor
	public Environment_Impl(DBData _dbd, ResultSet rs)  throws Exception {
		dbd = _dbd;
		loadData(rs);
		stored = true;
	}

	public void loadData(ResultSet rs)  throws Exception {
		// Resets both fields to "" before reading the row.
		initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();

	    mMDtaLib = rs.getString(pmd.getFieldName("MMDtaLib", provider));
	    description = rs.getString(pmd.getFieldName("Description", provider));

		// The image is dropped and rebuilt from the row only if a transaction image exists;
		// otherwise preSet rebuilds it on the next change.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	protected ConnectionProvider getConnectionProvider() throws Exception{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}


	/*  Methods that implement BusinessObject interface */



	/**
	 * getPrimaryKey
	 */
	public Object getPrimaryKey() throws Exception {
		// The key is MMDtaLib; because getMMDtaLib calls assureStorage, asking an unstored object
		// for its key can insert it.
		return getMMDtaLib();
	}

	/**
	 * get MMDtaLib
	 */
	public String getMMDtaLib() throws Exception {
		// For a new, non-deferred object this may save it before returning.
		assureStorage();
		return mMDtaLib;
	}

	/**
	 * get Description
	 */
	public String getDescription() throws Exception {
		return description;
	}

	/**
	 * set MMDtaLib
	 */
	public void setMMDtaLib(String _mMDtaLib) throws Exception {
		// Null becomes "", so setters never store null.
		if (_mMDtaLib==null) {_mMDtaLib="";}

		// The comparison goes through getMMDtaLib, so it may trigger assureStorage first.
		if (_mMDtaLib.equals(getMMDtaLib())) return; //early return avoids recursion

		// preSet runs before the assignment so a stored object's DBImage still holds the old
		// value.
		preSet();

		mMDtaLib = _mMDtaLib;

		autoUpdate();
	}

	/**
	 * set Description
	 */
	public void setDescription(String _description) throws Exception {
		if (_description==null) {_description="";}

		if (_description.equals(getDescription())) return; //early return avoids recursion

		preSet();

		description = _description;

		autoUpdate();
	}

	private void initializeTheImplementationClass() throws Exception {

		mMDtaLib = "";
		description = "";
	}

	/**
	 * Copies current fields into the image, then snapshots them into the transaction image if none
	 * exists yet.
	 */
	protected void updateDBImage() throws Exception{
		if (currentDBImage==null) currentDBImage = new DBImage();

		currentDBImage.mMDtaLib = mMDtaLib;
		currentDBImage.description = description;

		updateTransactionImage();
	}

	private void autoUpdate() throws Exception{
		// Deletion is checked after the construction check, so constructors never throw here.
		if (underConstruction)return;
		if (deleted)throw new InvalidStateException("Environment is deleted!");

		dirty=true;
		// Saves only when the update is neither deferred to the transaction nor held by set().
		if (!deferUpdate() && !holdUpdate) save();
	}

	/**
	 * assureStorage
	 */
	public void assureStorage() throws Exception {
		if (!stored &&  !updateDefered) {
			// Clears holdUpdate just for this call so a pending insert happens even inside set(),
			// then restores it.
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
		}
	}

	/**
	 * Delete the Business Object
	 */
	public void delete() throws Exception {
	if (deleted) return;

		if (stored) {

			ConnectionProvider provider = getConnectionProvider();
			// On first joining a transaction, snapshots the state before removing the row, so
			// rollback can bring it back.
			if (!participatingInTransaction && (provider instanceof AtomicDBTransaction)) {
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}

			((EnvironmentManager_Impl)EnvironmentManager_Impl.getInstance(dbd)).removeByPrimaryKey(getMMDtaLib());
		}

		// Set even when the row was never stored; later setters and save then throw
		// InvalidStateException.
		deleted=true;
	}





	public void refreshData() throws Exception{
		// Writes pending changes first, so the reload below does not drop them.
		save();

		relationalCache=null;

		ResultSet rs = null;
		try{
			// A FinderException means the row is gone and is reported as a DeletedException.
			rs = ((EnvironmentManager_Impl)EnvironmentManager_Impl.getInstance(dbd)).getResultSet((String)this.getPrimaryKey());
			loadData(rs);
		}catch (nl.quarara.jsql.exception.FinderException e){
			throw new nl.quarara.jsql.exception.DeletedException("Deleted by other user");
		}finally{
			if (rs!=null)try{rs.close();}catch(Exception e){ Log.error(e.getMessage());}
		}

	}


	/*
	 * We use the DBId + primaryKey to check equality only
	 * It is the only quick implementation that has guaranteed identical values for identical objects.
	 */
	public int hashCode() {
		if (hashCode==0){
			try{
				// The hash comes from the cache key at first call; a later change of MMDtaLib does
				// not change the cached hash.
				hashCode = getCacheKey().hashCode();
			}catch (Exception e)	{ throw new RuntimeException (e.getMessage());}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// For DBId 3 and MMDtaLib "ABC" this yields "-1111847184_3|ABC".
		return "-1111847184_"+dbd.getDBId()+ "|" +mMDtaLib;
	}


	public nl.quarara.matching.db.EnvironmentDataBean getDataBean() throws Exception {
		return (nl.quarara.matching.db.EnvironmentDataBean)getDataBean(null);
	}
	
	public nl.quarara.matching.db.EnvironmentDataBean getEnvironmentDataBean() throws Exception {
		return (nl.quarara.matching.db.EnvironmentDataBean)getDataBean(null);
	}

	/**
	 * Fills a new bean when none is passed; reading MMDtaLib may trigger assureStorage.
	 */
	private nl.quarara.matching.db.EnvironmentDataBean getDataBean(nl.quarara.matching.db.EnvironmentDataBean bean) throws Exception {
		if (bean==null)bean = new nl.quarara.matching.db.EnvironmentDataBean();

		bean.setMMDtaLib(getMMDtaLib());
		bean.setDescription(getDescription());

		return bean;
	}

	public boolean equals(Object object){
		try{
			// Keys are compared first, then the exact class, then the DBId, so equal objects have
			// equal cache keys and equal hashes.
			if(object==null || !(object instanceof Environment_Impl))return false;

			Environment_Impl bo = (Environment_Impl)object;

			//test primary keys
			if(bo.getMMDtaLib()==null){
				if( this.getMMDtaLib() !=null)return false;
			} else if(!bo.getMMDtaLib().equals(this.getMMDtaLib()))return false;


			if(bo.getClass()!=this.getClass())return false; // getClass does NOT care for extended classes

			if(bo.getDBId()==this.getDBId())return true;
			return false;

		}catch (Exception e){
			// Wraps the checked exception from the getters, keeping only its message.
			throw new RuntimeException(e.getMessage()); //NEVER hide this exception!!!!
		}
	}


	/*
	 * Updates this object with all values found in the bean. Note that the bean must contain all attributes !
	 */
	public void update(nl.quarara.matching.db.EnvironmentDataBean bean)  throws Exception {
		set(bean);
	}

	/*
	 * Sets all values found in the bean. Note that the bean must contain all attributes !
	 */
	public void set(nl.quarara.matching.db.EnvironmentDataBean bean) throws Exception {
		// Called once here so the image holds the old values before both fields change.
		preSet();

		boolean pre = holdUpdate;
		try{
			// Holding updates lets both setters change fields without saving in between.
			holdUpdate = true;
			setMMDtaLib( bean.getMMDtaLib() );
			setDescription( bean.getDescription() );
		}catch (Exception e){ throw e;}
		 finally{holdUpdate=pre;}

		// A single save, or deferral, covers both changes.
		autoUpdate();
	}

	public void save() throws Exception {

	    if (deleted) {throw new InvalidStateException(-1,"Environment is deleted!");}

		// An unstored object is inserted; a stored one is written only if dirty.
		if (!stored) {
			insert();
		}else{
			if (dirty) update();
		}

		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping           = provider.getDBMapping();

		DBConnection dbc;
		// Inside a transaction the connection comes from the transaction, so the write joins it.
		if (provider instanceof AtomicDBTransaction){
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		}else{
			dbc = provider.getConnection();
		}

		DBImage image = currentDBImage;

		// The text keys the prepared-statement cache of the connection, so the SQL is built only
		// once per connection.
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.Environment.save");
		try{

			PreparedStatement prep = dbc.getPreparedStatement(key.toString());

			if (prep==null){
				// The WHERE clause matches the old values of both columns, so a row changed by
				// someone else is not overwritten.
				prep = dbc.getPreparedStatement(key.toString()," UPDATE "+provider.getPrefix()+ pmd.getTableName(provider) +" SET "+ pmd.getFieldName("MMDtaLib", provider)  + " = ? , "+ pmd.getFieldName("Description", provider)  + " = ?  WHERE "+ pmd.getFieldName("MMDtaLib", provider)  + " = ?  AND  "+ pmd.getFieldName("Description", provider)  + " = ? ");
			}

			// Set prepared statement parameters
			int parmIndex=1;

			// New values fill parameters 1 and 2; for example, changing Description from "a" to
			// "b" with key "K" binds "K", "b", "K", "a".
			prep.setObject(parmIndex++, mMDtaLib,  mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, description,  mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++, image.mMDtaLib,  mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.description,  mapping.getJDBCTypeFor("String"));



			int n =	prep.executeUpdate();

			// Zero rows means the old values no longer match; fields are reset to the transaction
			// image before the exception.
			if( n==0){ //if a change did take place there must be a match for the previous values
				rollback(true);
				throw new UpdateException("Environment modified by other user!",this);
			}

			// The image now holds the values just written, ready for the next optimistic check.
			updateDBImage();
			dirty = false;
			stored = true;

			// Registering lets the transaction call commit or rollback on this object.
			if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}catch (Exception e){
			if (!(e instanceof JSQLException))Log.error(e.getMessage());
			throw e;
		}finally{
			// The connection goes back to the provider on success and on failure.
			provider.returnConnection(dbc);
		}
	}


	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping           = provider.getDBMapping();
		// Runs while stored is still false, so a first transaction snapshot records the object as
		// unstored and rollback removes it from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction){
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		}else{
			dbc = provider.getConnection();
		}

		// marked as stored up front; reset when the insert fails
		stored = true;
		try{
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.Environment.insert");

			if (prep==null){
				prep = dbc.getPreparedStatement("nl.quarara.matching.db.Environment.insert","INSERT INTO "+provider.getPrefix()+ pmd.getTableName(provider) +" ( "+ pmd.getFieldName("MMDtaLib", provider) + ", "+ pmd.getFieldName("Description", provider) +") VALUES (?,?)");
			}

			// Set the values to the prepared statement

			prep.setObject(1, mMDtaLib,  mapping.getJDBCTypeFor("String"));
			prep.setObject(2, description,  mapping.getJDBCTypeFor("String"));



			prep.executeUpdate();

			// Refreshes the image so a later update matches the inserted values.
			updateDBImage();
			dirty = false;

			DBPersistenceManager.cache(this); //add to ImplementationCache !!


			if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}catch (CreateException e){
			// The insert failed, so the object is again unstored and a later save retries the
			// insert.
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

	public void preSet() throws Exception {
		if (underConstruction)return;

		validateProvider();

		// A loaded object gets its image just before its first change, capturing the values from
		// the database.
		if (currentDBImage==null && stored ) updateDBImage();

		dirty = true;
	}



	private void validateProvider() throws Exception{
		ConnectionProvider provider = getConnectionProvider();

		if (provider instanceof AtomicDBTransaction){
			// Changes are refused while the current transaction exists but is not active.
			if (!(((AtomicDBTransaction)provider).isActive())){
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
			}
		}
	}

	protected void updateTransactionImage() throws Exception{updateTransactionImage(false);}

	protected void updateTransactionImage(boolean forse) throws Exception{

		ConnectionProvider provider = getConnectionProvider();

		// Without the force flag only the first snapshot is taken; commit forces a fresh one.
		if (transactionImage==null || forse){
			if (provider instanceof AtomicDBTransaction){
				if (transactionImage==null)transactionImage= new TransactionImage();
				if (transactionImage.dbImage==null ) transactionImage.dbImage= new DBImage();

				transactionImage.dbImage.mMDtaLib = currentDBImage.mMDtaLib;
				transactionImage.dbImage.description = currentDBImage.description;


				// The flags are saved so rollback can undo an insert or a delete.
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;

			}
		}
	}

	//rollback only resets the BO values vo those set before last commit, NOT those of the last read !
	public void rollback(boolean includeBOFields) throws Exception{
		// Cached relations may reflect the abandoned changes, so they are cleared.
		if (relationalCache!=null)relationalCache.clear();//invalidate cached relations

		updateDefered =false;

		// Without a snapshot there is nothing to restore.
		if (transactionImage==null)return;

		currentDBImage.mMDtaLib = transactionImage.dbImage.mMDtaLib;
		currentDBImage.description = transactionImage.dbImage.description;

		// When true, the visible fields are reset too, not only the image used for the WHERE
		// clause.
		if (includeBOFields){
		mMDtaLib = transactionImage.dbImage.mMDtaLib;
		description = transactionImage.dbImage.description;
		}

		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;

		// An object that was unstored at the snapshot is dropped from the shared cache.
		if (!stored) DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the cache; otherwise the committed values become the new
		// rollback point.
		if (deleted) DBPersistenceManager.removeFromCache(this);
		else updateTransactionImage(true);

		participatingInTransaction = false;
		updateDefered = false;

	}



	public PersistenceMetaData getPersistenceMetaData() {return pmd;}

	public boolean isDeleted(){return deleted;}

	public int getDBId(){return dbd.getDBId();}
	public DBData getDBData(){return dbd;}

	protected boolean deferUpdate() throws Exception{
		// With deferral off, every change saves at once.
		if (!deferUpdates)return false;

		if (!updateDefered){
			ConnectionProvider provider = getConnectionProvider();
			// Only a transaction provider can take a deferred object; other providers save
			// immediately.
			if (provider instanceof AtomicDBTransaction){
				((AtomicDBTransaction)provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}


	protected boolean isCachedRelation(String relation){
		return relationalCache==null?false: relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation,Object object){
		// With relation caching off, the object is returned but not kept.
		if (!cacheRelations)return object;
		if (relationalCache==null) relationalCache = new HashMap();
		/*
	 	 * this behavior should probably be optional
	 	 * (in case someone actually wants to share array elements)
	 	 */

		if (object instanceof ArrayListImpl){//if bulk, make sure it's own copy
			((ArrayListImpl)object).fixate();
		}
		// A later put for the same relation replaces the earlier one.
		relationalCache.put(relation,object);
		return object;
	}

	protected Object getCachedRelationObject(String relation){
		if (relationalCache==null) return null;

		Object o = relationalCache.get(relation);

		// A deleted object is reported as absent.
		if (o instanceof BusinessObject_Impl){
			return  ((BusinessObject_Impl)o).isDeleted()?null:o;
		}


		if (o instanceof ArrayListImpl){// need to remove possible deleted objects
			//BIG PROBLEM : if using getBase instead of getBaseCopy MODIFYING elements of the list will corrupt the original as well
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();

			// Decrementing x after a removal rechecks the element that moved into that slot.
			for (int x = 0;x< list.size();x++){
				if (((BusinessObject_Impl)list.get(x)).isDeleted()) list.remove(x--);
			}

			return (Object)list;
		}

		return o;
	}

	public void clearCachedRelation(String relation){
		// Removes one relation so the next lookup reloads it.
		if (relationalCache!=null) relationalCache.remove(relation);
	}


	/**
	 * Holds the column values as last read or written.
	 */
	private  static final class DBImage implements java.io.Serializable {
		private String mMDtaLib;
		private String description;

	}

	/**
	 * Holds the snapshot of the image and flags used for rollback.
	 */
	private static final class TransactionImage implements java.io.Serializable{
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}

}
