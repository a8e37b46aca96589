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
import nl.quarara.matching.db.TranslationValue;
import nl.quarara.matching.db.TranslationValueDataBean;
import nl.quarara.matching.db.TranslationValuePK;

import org.w3c.dom.DOMImplementation;

/**
 * Persistent implementation of a TranslationValue, keyed by tableId and valueFrom.
 **/
public class TranslationValue_Impl implements TranslationValue, BusinessObject_Impl
, DBTransactionListener
{
	/** Static field holding name of apllication. **/
	private static final String APPLICATION = "mm";

	/** Static field holding metadata. **/
	private static final PersistenceMetaData pmd = PersistenceMetaDataTranslationValue.getInstance();

	 /** Static field holding accessor for this object. **/
    private static final AttributeAccessor generalAccessor = new AttributeAccessor();

	protected static final boolean verbose = Log.debug(); // default display some (more) debug info in log
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

	/** Automatically updates the BusinessObject. **/
	protected static final boolean autoUpdate = true;

	/** Caches relations. **/
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	
	/** If true defers updates to commit or flush. **/
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

	/** Indicates if update is defered. **/
	protected boolean updateDefered;

	/** If true no save is performed on update but on save later. **/
	protected boolean holdUpdate;


	protected boolean dirty;
	protected boolean stored;
	protected boolean deleted;
	protected boolean underConstruction;
	protected boolean participatingInTransaction;

	/** Cached hascode;. **/
	protected int hashCode = 0;

	/** Holds all related objects in main memory. */
	protected transient HashMap relationalCache;

	/** Transaction image of this Object. **/
	private TransactionImage transactionImage;

    /** Current DBImage of this Object. **/
	private DBImage currentDBImage;

	/** Holds configured identifictation of DB.. **/
	protected DBData dbd;
	
    protected String tableId;
    
    protected String valueFrom;
    
    protected String valueTo;
    
    protected boolean caseSensitive;
    
    
	protected TranslationValue_Impl() throws Exception {
		this (DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Defult constructor. Do Not Use!
	 **/
	protected TranslationValue_Impl(DBData _dbd) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
	}

	/**
	 * Constructs a TranslationValue with the given primary key fields.
	 * Do NOT Use!
	 **/
	protected TranslationValue_Impl(DBData _dbd,String _tableId, String _valueFrom) throws Exception {
		dbd = _dbd;

		initializeTheImplementationClass();
		try {
			underConstruction = true;
			setTableId(_tableId);
			setValueFrom(_valueFrom);
		} finally {
			underConstruction = false;
		}
	}

	/**
	 * Constructs a TranslationValue from a TranslationValueDataBean.
	 * The fields are set in an 'underConstruction' phase, so nothing is stored yet.
	 * Do NOT Use!
	 **/
	protected TranslationValue_Impl(DBData _dbd, TranslationValueDataBean bean ) throws Exception {
		dbd = _dbd;

		// The exact class name is compared, so subclasses of the bean are rejected as well.
		if (!bean.getClass().getName().equals("nl.quarara.matching.db.TranslationValueDataBean")) {
			throw new java.lang.IllegalArgumentException("JSQL: Tried to instantiate TranslationValue with "+bean.getClass().getName()+"!! Use nl.quarara.matching.db.TranslationValueDataBean instead !");
		}
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			setTableId(bean.getTableId());
			setValueFrom(bean.getValueFrom());
			setValueTo(bean.getValueTo());
			setCaseSensitive(bean.getCaseSensitive());
		} finally {
			underConstruction = false;
		}
	}


	/**
	 * Constructs a TranslationValue from a Dataset ResultSet object.<br>
	 * Used by TranslationValueManager. The ResultSet is guaranteed not to be null.
	 **/
	public TranslationValue_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		loadData(rs);
		stored = true;
	}

	/**
	 * Load data from ResultSet.
	 **/
	public void loadData(ResultSet rs) throws Exception {
		initializeTheImplementationClass();

		ConnectionProvider tempConnProv = getConnectionProvider();

        tableId = rs.getString(pmd.getFieldName("TableId",tempConnProv));
        valueFrom = rs.getString(pmd.getFieldName("ValueFrom",tempConnProv));
        valueTo = rs.getString(pmd.getFieldName("ValueTo",tempConnProv));
        caseSensitive = rs.getBoolean(pmd.getFieldName("CaseSensitive",tempConnProv));
        
        
		// after loading the business object, the currentDBImage field is 'nulled' for initialization upon first
		// use, which recreates currentDBImage. The only purpose of currentDBImage is to save the old image of
		// a business object since this image needs to be fed back to the database for proper locking.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/** Returns ConnectionProvider for this object. */
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Get the Primary Key of this BusinessObject.
	 * @return The Primary Key of this BusinessObject
	 **/
	public Object getPrimaryKey() throws Exception {
		TranslationValuePK pk = new TranslationValuePK();
		pk.setTableId(getTableId());
		pk.setValueFrom(getValueFrom());
		return pk;
	}

	/** Returns the tableId. **/
	public String getTableId() throws Exception {
		assureStorage();
		return tableId;
	}
	/** Returns the valueFrom. **/
	public String getValueFrom() throws Exception {
		assureStorage();
		return valueFrom;
	}
	/** Returns the valueTo. **/
	public String getValueTo() throws Exception {
		// check not neccessary
		return valueTo;
	}
	/** Returns the caseSensitive. **/
	public boolean getCaseSensitive() throws Exception {
		// check not neccessary
		return caseSensitive;
	}
	
	/**
	 * Sets the tableId.
	 * @param _tableId The tableId to set
	 */
	public void setTableId(String _tableId) throws Exception {
		// Null is stored as an empty string, so the key fields are never null after a setter. The
		// same rule applies to valueFrom and valueTo.
		if (_tableId == null) _tableId="";
		// An unchanged value returns early, so it neither marks the object dirty nor triggers a
		// save.
		if (_tableId.equals(getTableId())) return;	// no change?
		preSet();
		tableId = _tableId;
		autoUpdate();
	}

	/**
	 * Sets the valueFrom.
	 * @param _valueFrom The valueFrom to set
	 */
	public void setValueFrom(String _valueFrom) throws Exception {
		if (_valueFrom == null) _valueFrom="";
		if (_valueFrom.equals(getValueFrom())) return;	// no change?
		preSet();
		valueFrom = _valueFrom;
		autoUpdate();
	}

	/**
	 * Sets the valueTo.
	 * @param _valueTo The valueTo to set
	 */
	public void setValueTo(String _valueTo) throws Exception {
		if (_valueTo == null) _valueTo="";
		if (_valueTo.equals(getValueTo())) return;	// no change?
		preSet();
		valueTo = _valueTo;
		autoUpdate();
	}
	/**
	 * Sets the caseSensitive.
	 * @param _caseSensitive The caseSensitive to set
	 */
	public void setCaseSensitive(boolean _caseSensitive) throws Exception {
		if (_caseSensitive == getCaseSensitive()) return;	// no change?
		preSet();
		caseSensitive = _caseSensitive;
		autoUpdate();
	}
	

	/**
	 * Initialize the class.
	 * Assigns defaut values to all fields.
	 **/
	private void initializeTheImplementationClass() throws Exception{

        
        tableId = "";
        valueFrom = "";
        valueTo = "";
        caseSensitive = false;
	}

	/**
	 * Keeps track of the current DBImage. Changes to the current DBImage is only allowed
	 * throughout this method. The current DBImage is always a good shot of the state of
	 * this BusinessObject at the moment just after the last update.
	 **/
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null) currentDBImage = new DBImage();
		// fill the DBImage with current data from this BO
        currentDBImage.tableId = tableId;
        currentDBImage.valueFrom = valueFrom;
        currentDBImage.valueTo = valueTo;
        currentDBImage.caseSensitive = caseSensitive;
        
        
		updateTransactionImage();
	}

	/**
	 * Checks if changes to object need immediate save to DB.
	 * If so an automatic save() is executed.
	 **/
	private void autoUpdate() throws Exception {
		// Setters called from the constructors land here and must not save a half-built object.
		if (underConstruction) return;
		if (deleted) throw new InvalidStateException("TranslationValue is deleted!");
		dirty = true;
		// Once the transaction has registered this object, saving waits for commit or flush, and
		// the object stays dirty until then.
		if (deferUpdate()) return;	// either the object doesn't allow this, or a transaction has a handle on this
		// holdUpdate is true during set(), so a bean update produces a single save at the end
		// instead of one per field.
		if (!holdUpdate) save();
	}

	/**
	 * Makes sure the object is stored before it is read, unless storing is defered.
	 **/
	public void assureStorage() throws Exception {
		// The key getters call this, so reading tableId or valueFrom on a new, unstored object
		// saves it first. It does nothing when the save is deferred to the transaction.
		if (stored || updateDefered) return; // if is stored or defered we don't store for read actions
		boolean pre = holdUpdate;
		// Forces the save even inside set(), then restores the caller's hold flag.
		holdUpdate = false;
		autoUpdate();
		holdUpdate = pre;
	}

	/**
	 * Deletes this BusinessObject in the persistent store. Afterwards a transient
	 * state remains.
	 **/
	public void delete() throws Exception {
		if (deleted) return;
		if (stored) {
			ConnectionProvider tempConProv = getConnectionProvider();
			// from this point on the TranslationValue_Impl Object are part of transaction
			if (!participatingInTransaction &&
					(tempConProv instanceof AtomicDBTransaction) ) {
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)tempConProv).addListener(this);
				participatingInTransaction = true;
				// A pending deferred save is dropped because the row is being removed.
				updateDefered = false; // since delete overrides any set.
			}
			// Maintain multi-level cache: Use Manager to obtain the internal cache
			TranslationValuePK pk = new TranslationValuePK();
			pk.setTableId(getTableId());
			pk.setValueFrom(getValueFrom());
			((TranslationValueManager_Impl)TranslationValueManager_Impl.getInstance(dbd)).removeByPrimaryKey(pk);
		}
		// After this, every setter and save throws InvalidStateException.
		deleted=true;
	}

	/**
	 * Refreshes the cached data. Also commits database updates.
     **/
	public void refreshData() throws Exception {
		// Pending changes are written before reloading, so the reload does not overwrite them.
		save();	// make sure the latest data is committed first
		relationalCache=null;
		ResultSet rs=null;
		try {
			rs = ((TranslationValueManager_Impl)TranslationValueManager_Impl.getInstance(dbd)).getResultSet((TranslationValuePK)getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			// A missing row on reload means another user deleted it.
			throw new DeletedException("Deleted by other user");
		} finally {
			if( rs != null ) try { rs.close(); } catch( Exception e ){ Log.error( e.getMessage() ); }
		}
	}

	/**
	 * Returns the hashCode of the PK.
	 * @return the hashCode of this BusinessObject
	 */
	public int hashCode() {
		// Computed on first use from tableId and valueFrom and then kept. Changing either key
		// field afterwards does not change the returned value, and a value that hashes to 0 is
		// recomputed on each call.
		if ( hashCode == 0 ) {
			try {
				// The DB id is included so that equal keys in different databases hash apart,
				// which matches the DBId check in equals.
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;	// return cached value
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		return "785373827_"+dbd.getDBId()+ "|" +tableId+ "|" +valueFrom;
	}

	/**
	 * Returns a databean representing this object in it current state.
	 **/
	public TranslationValueDataBean getDataBean() throws Exception {
		return getDataBean(null);
	}

	/**
	 * Returns a databean representing this object in it current state.
	 * @return a TranslationValueDataBean
	 */
	public TranslationValueDataBean getTranslationValueDataBean() throws Exception {
		return getDataBean(null);
	}

	/**
	 * Puts the data of this object in a databean.
	 * If null creates a new one.
	 * @param bean The current databean instance, or null
	 * @return the dataBean with fields from the BusinessObject
	 */
	private TranslationValueDataBean getDataBean(TranslationValueDataBean bean) throws Exception {
		if (bean == null) bean = new TranslationValueDataBean();
		bean.setTableId(getTableId());
		bean.setValueFrom(getValueFrom());
		bean.setValueTo(getValueTo());
		bean.setCaseSensitive(getCaseSensitive());
		return bean;
	}

	/**
	 * Returns if the PK equals with other BusinessObject
	 * @param object Other BusinessObject instance
	 * @return if the Object are equal
	 */
	public boolean equals(Object object) {
		// The key getters may save an unstored object as a side effect. Any failure is rethrown
		// unchecked because equals cannot declare exceptions.
		try {
			if (object == null || !(object instanceof TranslationValue_Impl)) return false;
			TranslationValue_Impl bo = (TranslationValue_Impl)object;
			if (bo.getTableId() == null) {
				if (getTableId() != null) return false;
			} else {
				if (!bo.getTableId().equals(getTableId())) return false;
			}
			if (bo.getValueFrom() == null) {
				if (getValueFrom() != null) return false;
			} else {
				if (!bo.getValueFrom().equals(getValueFrom())) return false;
			}
			// The exact class must match. A subclass with the same key is not equal.
			if (bo.getClass() != this.getClass()) return false;
			if (bo.getDBId() != getDBId()) return false;
			return true;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void update(TranslationValueDataBean bean) throws Exception {
		set(bean);
	}
	/**
	 * Updates the related fields from the databean.
	 * If autoUpdate is true than changes are stored to DB.
	 **/
	public void set(TranslationValueDataBean bean) throws Exception {
		// Called once up front so that the old image is captured before any field changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;

	        setTableId(bean.getTableId());
	        setValueFrom(bean.getValueFrom());
	        setValueTo(bean.getValueTo());
	        setCaseSensitive(bean.getCaseSensitive());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// One save for all the fields changed above. It is reached only if every setter succeeded.
		autoUpdate();
	}

	/** Saves changes made to this object. */
	public void save() throws Exception {
		if (deleted) throw new InvalidStateException(-1,"TranslationValue is deleted!");
		if (!stored) insert();
		else if (dirty) update();
		updateDefered = false; // since save overrides the defered state.
	}

	/** Update BusinessObject instance in database. */
	private void update() throws Exception {
		ConnectionProvider tempConProv = getConnectionProvider();
		DBMapping dbMapping = tempConProv.getDBMapping();
		DBConnection dbc;
		if ( tempConProv instanceof AtomicDBTransaction ) {
			dbc = ((AtomicDBTransaction)tempConProv).getConnectionForUpdate(this);
		} else {
			dbc = tempConProv.getConnection();
		}
		DBImage tempDBImage=currentDBImage;
		// The statement is cached on the connection under this key, so the SQL text below is built
		// only the first time; the key must stay distinct from the insert key.
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.TranslationValue.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if ( prep == null ) {
				prep = dbc.getPreparedStatement(key.toString(),
					" UPDATE "+tempConProv.getPrefix()+pmd.getTableName(tempConProv)+
					" SET "+
					pmd.getFieldName("TableId",tempConProv)+" = ? , "+
					pmd.getFieldName("ValueFrom",tempConProv)+" = ? , "+
					pmd.getFieldName("ValueTo",tempConProv)+" = ? , "+
					pmd.getFieldName("CaseSensitive",tempConProv)+" = ? "+
					" WHERE "+pmd.getFieldName("TableId",tempConProv)+" = ?  AND  "+pmd.getFieldName("ValueFrom",tempConProv)+" = ?  AND  "+pmd.getFieldName("ValueTo",tempConProv)+" = ?  AND  "+pmd.getFieldName("CaseSensitive",tempConProv)+" = ? ");
			}
			int parmIndex=1;
			prep.setObject(parmIndex++,this.tableId,dbMapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,this.valueFrom,dbMapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,this.valueTo,dbMapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,new Boolean(this.caseSensitive),dbMapping.getJDBCTypeFor("boolean"));
			// Parameters 5 to 8 bind the old image, in the same column order as the WHERE clause.
			// They must not be taken from the current fields, or a concurrent change would go
			// undetected.
			prep.setObject(parmIndex++,tempDBImage.tableId,dbMapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,tempDBImage.valueFrom,dbMapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,tempDBImage.valueTo,dbMapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,new Boolean(tempDBImage.caseSensitive),dbMapping.getJDBCTypeFor("boolean"));

			int n = prep.executeUpdate();
			// Zero rows means the row was changed or removed by someone else. The fields are
			// reverted to the transaction image before the exception is thrown, so the object
			// matches what it last saw stored.
			if (n == 0 ) {
				rollback(true);	// revert to last stored image
				throw new UpdateException("TranslationValue modified by other user!",this);
			}
			// The new values become the old image for the next update. Without this step, a second
			// update would bind stale values and always report a conflict.
			updateDBImage();
			dirty = false;
			stored = true;
			if (tempConProv instanceof AtomicDBTransaction && !participatingInTransaction) {
	        	((AtomicDBTransaction)tempConProv).addListener(this);
				participatingInTransaction = true; // from this point on the TranslationValue_Impl Object are part of transaction
	        }
		} catch (Exception e) {
			if (!(e instanceof JSQLException))
			Log.error(e.getMessage());
			throw e;
		} finally {
			tempConProv.returnConnection(dbc);
		}
	}

	/** Persistent store instance. */
	private void insert() throws Exception {
		ConnectionProvider tempConProv = getConnectionProvider();
		DBMapping dbMapping = tempConProv.getDBMapping();
		updateDBImage();
		DBConnection dbc;
		if ( tempConProv instanceof AtomicDBTransaction ) {
			dbc = ((AtomicDBTransaction)tempConProv).getConnectionForUpdate(this);
		} else {
			dbc = tempConProv.getConnection();
		}
		// Set before the insert because the key getters call assureStorage, which would otherwise
		// re-enter save. Both catch blocks reset it, so a failed insert leaves the object
		// unstored.
		stored = true; // set early to make autoUpdate() in getPrimaryKey impossible.
    	try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.TranslationValue.insert");
			if ( prep == null ) {
				prep = dbc.getPreparedStatement("nl.quarara.matching.db.TranslationValue.insert","INSERT INTO "+tempConProv.getPrefix()+pmd.getTableName(tempConProv)
					+" ( "
					+pmd.getFieldName("TableId",tempConProv)+", "
					+pmd.getFieldName("ValueFrom",tempConProv)+", "
					+pmd.getFieldName("ValueTo",tempConProv)+", "
					+pmd.getFieldName("CaseSensitive",tempConProv)
					+") VALUES (?,?,?,?)");
			}
			prep.setObject(1,tableId,dbMapping.getJDBCTypeFor("String"));
			prep.setObject(2,valueFrom,dbMapping.getJDBCTypeFor("String"));
			prep.setObject(3,valueTo,dbMapping.getJDBCTypeFor("String"));
			prep.setObject(4,new Boolean(caseSensitive),dbMapping.getJDBCTypeFor("boolean"));

        	prep.executeUpdate();
			updateDBImage();
        	dirty = false;
			// Only placed in the shared cache after the row exists. rollback removes it again if
			// the transaction reverts it to unstored.
			DBPersistenceManager.cache(this);
			if (tempConProv instanceof AtomicDBTransaction && !participatingInTransaction) {
	        	((AtomicDBTransaction)tempConProv).addListener(this);
				participatingInTransaction = true; // from this point on the TranslationValue_Impl Object are part of transaction
			}
	    } catch (CreateException e) {
	    	stored = false;
	        throw e;
        } catch (Exception e ) {
	    	stored = false;
	        Log.error(e.getMessage());
			throw e;
		} finally {
			tempConProv.returnConnection(dbc);
		}
    }

	/** Preset action for set's. */
	public void preSet() throws Exception {
		if (underConstruction) return;
		// first test if Transaction is validated if not throw new Exception()
		validateProvider();
    	// Takes a snapshot of the loaded state before the first change. update() needs this old
    	// image for its WHERE clause, and loadData leaves it null.
    	if (currentDBImage == null && stored) updateDBImage();
		dirty = true;
	}

	/** Validate the ConnectionProvider. */
	private void validateProvider() throws Exception{
		ConnectionProvider conx = getConnectionProvider();
		// Changing objects under an inactive transaction is refused before any field is touched.
		if (conx instanceof AtomicDBTransaction && !((AtomicDBTransaction)conx).isActive() ) {
			throw new Exception("Current transaction set but not active! "+"Start transaction before modifying BusinessObjects!");
		}
	}

	/**
	 * Keeps track of the transaction DBImage.
	 * This is a snapshot of the DBImage. All changes according the business object after
	 * this methodhas been called will be rollbacked upon rollback.
	 **/
	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Keeps track of the transaction DBImage.
	 * This is a snapshot of the DBImage. All changes according the business object after
	 * this methodhas been called will be rollbacked upon rollback.
	 * @param forse If true then forse update of image.
	 **/
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider conx = getConnectionProvider();
		// only update TransactionImage if it isn't current set, or force is given!
		if ((transactionImage == null || forse) && conx instanceof AtomicDBTransaction) {
			if (transactionImage == null) transactionImage = new TransactionImage();
			if (transactionImage.dbImage == null) transactionImage.dbImage = new DBImage();
	        transactionImage.dbImage.tableId = currentDBImage.tableId;
	        transactionImage.dbImage.valueFrom = currentDBImage.valueFrom;
	        transactionImage.dbImage.valueTo = currentDBImage.valueTo;
	        transactionImage.dbImage.caseSensitive = currentDBImage.caseSensitive;
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	/**
	 * Undo set to transactionimage. Also restores the object's fields if included.
	 * @param includeBOFields If true the fields of this BusinessObject are restored as well
	 **/
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache!=null) relationalCache.clear();
		updateDefered = false;
		// With no transaction image there is nothing to restore, and only the cache and the
		// deferred flag are reset.
		if (transactionImage == null) return;
        // The locking image is always restored, but the fields only when requested. After a failed
        // update, this makes later updates compare against the pre-transaction values.
        currentDBImage.tableId = transactionImage.dbImage.tableId;
        currentDBImage.valueFrom = transactionImage.dbImage.valueFrom;
        currentDBImage.valueTo = transactionImage.dbImage.valueTo;
        currentDBImage.caseSensitive = transactionImage.dbImage.caseSensitive;
		if (includeBOFields) {
        	tableId = transactionImage.dbImage.tableId;
        	valueFrom = transactionImage.dbImage.valueFrom;
        	valueTo = transactionImage.dbImage.valueTo;
        	caseSensitive = transactionImage.dbImage.caseSensitive;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction=false;
		// An object that was new in the rolled-back transaction never reached the database, so it
		// must leave the shared cache.
		if (!stored) { // only for 'New' objects
			DBPersistenceManager.removeFromCache(this);
		}

	}

	/** Called on commit. changes the transactionImage in the current dbImage. */
	public void commit() throws Exception {
		if (deleted) { // remove the object from the cache
			DBPersistenceManager.removeFromCache(this);
		} else {
			// force update of transactionimage with current dbimage!
			updateTransactionImage(true);
		}
		participatingInTransaction=false;
		updateDefered=false;
	}

	/** Get meta data. */
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/** Returns true if this BO is deleted. */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * Get the DBId to identify the database destination to store this object.
	 * @return the identification number for this DB
	 */
	public int getDBId() {
		return dbd.getDBId();
	}
	/** Returns DBData for this object. */
	public DBData getDBData(){
		return dbd;
	}

	/** Defers update until commit/flush. */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates) return false; // do not defer updates
		// The object is registered with the transaction only once. Later calls reuse the flag
		// until save, commit or rollback clears it.
		if (!updateDefered) { // make first attempt to gain defered update status
			ConnectionProvider conx = getConnectionProvider();
			if (conx instanceof AtomicDBTransaction) {
				((AtomicDBTransaction)conx).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		// true if on a transaction the defered update status was obtained before
		// or if the gain to defered update status just succeeded
		return updateDefered;
	}


	/** Returns true if the specified relation has a relational objects cached. */
	protected boolean isCachedRelation(String relation) {
		return (relationalCache == null ? false : relationalCache.containsKey(relation));
	}
	/**
	 * Adds a cached relation.
	 * @return the object.
	 **/
	public Object addCachedRelationObject(String relation, Object object) {
		if (!cacheRelations) return object;
		if (relationalCache == null) relationalCache = new HashMap();
		// Fixated so that callers cannot change the cached list.
		if (object instanceof ArrayListImpl) ((ArrayListImpl)object).fixate(); // prevent changes to array
		relationalCache.put(relation,object);
		return object;
	}
	/**
	 * Returns cached relation.
	 * @param relation Name of the managed relation
	 **/
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null) return null;
		Object o = relationalCache.get(relation);
		// if the requested object is a businessobject
		// we test if this objects should not be marked deleted
		if (o instanceof BusinessObject_Impl) return (((BusinessObject_Impl)o).isDeleted()  ? null : o);
		// if the requested object is a arraylist validate if not marked deleted
		if (o instanceof ArrayListImpl) {
			// Works on a copy, so pruning deleted elements leaves the cached list untouched.
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();
			for (int x=0;x<list.size();x++) {
				if (((BusinessObject_Impl)list.get(x)).isDeleted()) {
					// if element in list marked deleted we need to remove that object
					 list.remove(x--);
				}
			}
			return list;
		}
		return o;
	}

	/**
	 * Removes an relation object from cache.
	 **/
	public void clearCachedRelation(String relation) {
		if (relationalCache != null) relationalCache.remove(relation);
	}

	/**
	 * Class DBImage.
	 * State holder related for table record.
	 **/
	private static final class DBImage implements Serializable {
        private String tableId;
        private String valueFrom;
        private String valueTo;
        private boolean caseSensitive;
	}

	/**
	 * Class TransactionImage.
	 * State holder for transaction.
	 **/
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
