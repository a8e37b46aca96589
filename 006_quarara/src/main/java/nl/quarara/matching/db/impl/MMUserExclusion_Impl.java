/*
 * Maps one database row with three columns (match source id, sequence number, user id), all three
 * forming its key, onto an object that writes itself back as soon as its fields change. Setters
 * call preSet to check the transaction and snapshot the last known database values into a DBImage,
 * assign the field, then call autoUpdate. autoUpdate calls save, which inserts the first time and
 * afterwards runs an UPDATE whose WHERE clause uses the snapshot, so a concurrent change shows up
 * as zero rows updated. Inside an AtomicDBTransaction the object registers as a listener and keeps
 * a TransactionImage that commit advances and rollback restores.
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
import nl.quarara.matching.db.MMUserExclusion;
import nl.quarara.matching.db.MMUserExclusionDataBean;
import nl.quarara.matching.db.MMUserExclusionPK;
import nl.quarara.matching.db.MMUserManagerFactory;

import org.w3c.dom.DOMImplementation;

//__________________________________________________________________________________

public class MMUserExclusion_Impl implements MMUserExclusion, BusinessObject_Impl, DBTransactionListener {

	
// Constant fields --------------------------------------------------------------  

	private final static String APPLICATION = "mm";
	/**
	 * Supplies the table and column names for each provider; loadData, insert and update all build
	 * their SQL from it.
	 */
	private final static PersistenceMetaData pmd = PersistenceMetaDataMMUserExclusion.getInstance();
	private final static AttributeAccessor generalAccessor = new AttributeAccessor();
	protected final static boolean verbose = Log.debug(); 
	protected final static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected final static boolean autoUpdate = true; 
	protected final static boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * When set, deferUpdate may hand the write to the active transaction instead of saving at
	 * once.
	 */
	protected final static boolean deferUpdates = DBConfig.getDeferUpdates();


// Instance variables -----------------------------------------------------------  

	// Internal fields
	protected boolean updateDefered;
	/**
	 * While true, autoUpdate marks the object dirty but does not save, so set can batch several
	 * setters into one write.
	 */
	protected boolean holdUpdate;
	protected boolean dirty; 
	protected boolean stored; 
	protected boolean deleted; 
	/**
	 * Turns preSet and autoUpdate into no-ops, so constructors can assign fields without
	 * validating or writing.
	 */
	protected boolean underConstruction; 
	protected boolean participatingInTransaction; 
	/**
	 * Zero means not yet computed; see hashCode.
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the database image and of the stored and deleted flags, taken once per
	 * transaction; rollback restores from it and commit advances it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Column values as last read from or written to the database; update binds them in its WHERE
	 * clause. It stays null until a stored object is first modified or written.
	 */
	private DBImage currentDBImage;
	
	// DB field references
	protected DBData dbd;
	protected int matchSourceId;
	protected int seqNr;
	protected String userId;


// Constructors ----------------------------------------------------------------    

	protected MMUserExclusion_Impl() throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	}

	protected MMUserExclusion_Impl(DBData _dbd) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
	}

  /**
   * The field defaults are 0, 0 and "", so a setter given one of those values returns early.
   * Because underConstruction is set, the getters' assureStorage calls reach autoUpdate and return
   * there, so nothing is written here.
   */
  protected MMUserExclusion_Impl(DBData _dbd, int _matchSourceId, int _seqNr, String _userId) throws Exception {
		dbd = _dbd;  
		initializeTheImplementationClass();
	  try {
	  	underConstruction = true;
			setMatchSourceId(_matchSourceId);
			setSeqNr(_seqNr);
			setUserId(_userId);
	  } finally {
	  	underConstruction = false;
	  }
  }

	/**
	 * Copies the bean's three values under the same no-write construction guard as the value
	 * constructor, after rejecting any bean whose class name is not exactly the data bean's.
	 */
	protected MMUserExclusion_Impl(DBData _dbd, MMUserExclusionDataBean bean) throws Exception {

		dbd = _dbd; 

		// Check if we are of the requested bean and not sub class !!!
		if (!bean.getClass().getName().equals("nl.quarara.matching.db.MMUserExclusionDataBean" )){
			throw new IllegalArgumentException( "JSQL: Tried to instantiate MMUserExclusion with " + bean.getClass().getName()+"!! Use nl.quarara.matching.db.MMUserExclusionDataBean instead !");
		}         

		initializeTheImplementationClass();
	  try {
	  	underConstruction = true;
			setMatchSourceId(bean.getMatchSourceId());
			setSeqNr(bean.getSeqNr());
			setUserId(bean.getUserId());
	  } finally {
	  	underConstruction = false;
	  }
	}

	/**
	 * Reads the current row of an already positioned result set and marks the object as stored, so
	 * a later save updates instead of inserting.
	 */
	public MMUserExclusion_Impl(DBData _dbd, ResultSet rs) throws Exception {

		dbd = _dbd; 

		loadData(rs);
		stored = true;
	}


// Class methods ---------------------------------------------------------------  

	public void loadData(ResultSet rs) throws Exception { 

		// Resets the fields to their defaults before the columns are read.
		initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
		seqNr = rs.getInt(pmd.getFieldName("SeqNr", provider));
		userId = rs.getString(pmd.getFieldName("UserId", provider));
		
		// Dropping the image makes the next preSet snapshot the freshly loaded values. If a
		// transaction image exists, updateDBImage rebuilds the image now, but it leaves the
		// existing transaction image as it was, because that one is only replaced when forced.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Built through the getters, so an unsaved object that is not deferred is inserted before the
	 * key is returned.
	 */
	public Object getPrimaryKey() throws Exception {
		MMUserExclusionPK key = new MMUserExclusionPK();
		key.setMatchSourceId(getMatchSourceId());
		key.setSeqNr(getSeqNr());
		key.setUserId(getUserId());

		return key;
	}


// attribute getter methods ----------------------------------------------------   

	public int getMatchSourceId() throws Exception { 
		// assureStorage may insert an unsaved object before the value is returned.
		assureStorage();
		return matchSourceId; 
	}

	public int getSeqNr() throws Exception { 
		assureStorage();
		return seqNr; 
	}

	public String getUserId() throws Exception { 
		assureStorage();
		return userId; 
	}


// attribute setter methods ----------------------------------------------------   

	public void setMatchSourceId(int _matchSourceId) throws Exception { 
		// An unchanged value returns before preSet, so it neither marks the object dirty nor
		// writes. The getter may still insert a new object first.
		if (_matchSourceId == getMatchSourceId()) {
			return;
		}
		preSet();
		matchSourceId = _matchSourceId;
		autoUpdate();
	}

	public void setSeqNr(int _seqNr) throws Exception { 
		if (_seqNr == getSeqNr()) {
			return;
		}
		preSet();
		seqNr = _seqNr;
		autoUpdate();
	}

	public void setUserId(String _userId) throws Exception { 
		// Null becomes "", so a userId set here is never null. For example, setUserId(null) on a
		// fresh object compares "" with "" and returns.
		if (_userId == null) {
			_userId="";
		}
		if (_userId.equals(getUserId())) {
			return;
		}
		preSet();
		userId = _userId;
		autoUpdate();
	}


// Implementation methods ----------------------------------------------------- 

	private void initializeTheImplementationClass() throws Exception {

		// **** Instance variables initialization *****
		matchSourceId = 0;
		seqNr = 0;
		userId = "";
	}

	private final static class DBImage implements Serializable{
		private int matchSourceId;
		private int seqNr;
		private String userId;
	}

	protected void updateDBImage() throws Exception { 
		if (currentDBImage == null) {
			currentDBImage = new DBImage();
		}

		currentDBImage.matchSourceId = matchSourceId;
		currentDBImage.seqNr = seqNr;
		currentDBImage.userId = userId;

		updateTransactionImage();
	}

	/**
	 * Order matters: the construction guard comes first, then the deleted check, then dirty is
	 * set. The save happens only if the transaction did not take the write and no batch is holding
	 * it.
	 */
	private void autoUpdate() throws Exception { 
		if (underConstruction) {
			return;
		}

		if (deleted) { 
			throw new InvalidStateException("MMUserExclusion is deleted!");
		}

		dirty = true;
		if (!deferUpdate() && !holdUpdate) { 
			save();
		}
	}

  /**
   * Reading any attribute of a never-stored, non-deferred object inserts it. holdUpdate is cleared
   * for the call, so the insert happens even inside set's batch, and is then restored.
   */
  public void assureStorage() throws Exception {
    if ((!stored) && (!updateDefered)){  
    	boolean pre = holdUpdate;
    	holdUpdate = false; 
      autoUpdate(); 
      holdUpdate = pre; 
    }
  }


// Delete methods --------------------------------------------------------------- 

	public void delete() throws Exception { 
		// Removes this instance from the database.
		if (deleted) {
			return;
		}

		// A never-stored object has no row, so it is only flagged as deleted.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();

			// Make sure transaction listener is called.
			if (!participatingInTransaction && provider instanceof AtomicDBTransaction) {
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}

			// The key is built from the current field values and passed to the manager's
			// removeByPrimaryKey.
			MMUserExclusionPK key = new MMUserExclusionPK();
			key.setMatchSourceId(getMatchSourceId());
			key.setSeqNr(getSeqNr());
			key.setUserId(getUserId());

			MMUserExclusionManager_Impl imp = (MMUserExclusionManager_Impl) MMUserExclusionManager_Impl.getInstance(dbd);
			imp.removeByPrimaryKey(key);
		}

		// Set even for unsaved objects, so later setters and save throw InvalidStateException.
		deleted = true;
	}

  public void refreshData() throws Exception {

	  // Pending changes are written first, so the reload reads the row this object just wrote.
	  save();
    
    ResultSet rs = null;
    relationalCache = null;
    
    try {
    	
    	// A FinderException from this lookup, meaning the row is gone, is reported as
    	// DeletedException.
    	rs = ((MMUserExclusionManager_Impl)MMUserExclusionManager_Impl.getInstance(dbd)).getResultSet((MMUserExclusionPK)getPrimaryKey()); 
    		
      loadData(rs);                
    } catch (FinderException e) {
    	throw new DeletedException("Deleted by other user");
    } finally {
    	// Close errors are only logged, so they don't hide the outcome of the reload.
    	if (rs != null) {
    		try {
  			  rs.close();
		    } catch (Exception e){
					Log.error(e.getMessage());
				}
    	}
    }
  }


// Utility methods --------------------------------------------------------------- 

	public int hashCode() { 
		// Computed once from the cache key and then kept. A key that hashes to 0 is recomputed on
		// every call.
		if (hashCode == 0) { 
			try { 
				hashCode = getCacheKey().hashCode(); 
			} catch (Exception e) { 
				throw new RuntimeException(e.getMessage());
			}
		}

		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Joins the database id and the three field values with '|' after a fixed prefix; for
		// example dbId 2 with 7, 1 and "abc" ends in "2|7|1|abc". It reads the fields directly, so
		// it never triggers a write.
		return "105824" + "000_" + dbd.getDBId() + "|" + matchSourceId + "|" + seqNr + "|" + userId;
	}

	public MMUserExclusionDataBean getDataBean() throws Exception { 
		return getDataBean(null);
	}

	public MMUserExclusionDataBean getMMUserExclusionDataBean() throws Exception { 
		return getDataBean(null); 
	}

	/**
	 * Fills a new bean through the getters, which may insert an unsaved object first.
	 */
	private MMUserExclusionDataBean getDataBean(MMUserExclusionDataBean bean) throws Exception {

		if (bean == null) {
			bean = new MMUserExclusionDataBean();
		}

		bean.setMatchSourceId(getMatchSourceId());
		bean.setSeqNr(getSeqNr());
		bean.setUserId(getUserId());
    
		return bean;
	}

  /**
   * Equal only when the three values, the exact runtime class and the database id all match;
   * exceptions from the getters are rethrown as RuntimeException.
   */
  public boolean equals(Object object) { 
    try { 
      if (object == null) 
      	return false;
      
      if (!(object instanceof MMUserExclusion_Impl)){
      	return false;
      }
      
      MMUserExclusion_Impl bo = (MMUserExclusion_Impl)object;
  
      if (bo.getMatchSourceId() != getMatchSourceId()) 
        return false;
      if (bo.getSeqNr() != getSeqNr()) 
        return false;
      if (bo.getUserId() == null) {
        if (getUserId() !=null) {
          return false;
        }  
      } else { 
        if (!bo.getUserId().equals(getUserId())) { 
          return false;
        }
      }
      if (bo.getClass() !=getClass()) 
        return false;       

      if (bo.getDBId() == getDBId()) 
      	return true;

      return false;

    } catch (Exception e) { 
      throw new RuntimeException(e.getMessage());
    }
  }

	public void update(MMUserExclusionDataBean bean) throws Exception {  
		this.set(bean);  
	}

  public void set(MMUserExclusionDataBean bean) throws Exception { 
	  // preSet runs before the batch, so the transaction check and the first snapshot happen
	  // before any field changes.
	  preSet();
	  boolean pre = holdUpdate;
      try {
      // Holding updates makes the three setters only mark the object dirty; the single autoUpdate
      // after the finally then issues one write. Changing all three values therefore costs one
      // UPDATE, not three.
      holdUpdate=true;
      setMatchSourceId(bean.getMatchSourceId());
      setSeqNr(bean.getSeqNr());
      setUserId(bean.getUserId());
    } catch (Exception e) {
      throw e;
    } finally {
      holdUpdate = pre; 
    }
	  autoUpdate();   
	}

// Persistent write operations --------------------------------------------------- 

	public void save() throws Exception { 
		// Writes only when needed: an INSERT if the row was never stored, an UPDATE if it is
		// dirty, and nothing otherwise.
		if (deleted) {
			throw new InvalidStateException(-1,"MMUserExclusion is deleted!");
		}

		if (!stored) {    
			insert();
		} else if (dirty) {
			update();
		}

		updateDefered = false;
	}

	private void update() throws Exception { 

		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
    
    // In a transaction the write goes through the transaction's connection so it commits or rolls
    // back with the rest.
    if (provider instanceof AtomicDBTransaction) {
      dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
    } else {
      dbc = provider.getConnection();
    }

		// The values the row held before this change; the WHERE clause must match them.
		DBImage image = currentDBImage; 
		// Name under which the connection caches the prepared UPDATE, so the SQL text is built
		// only the first time.
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.MMUserExclusion.save");

		try {
      
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());

			if (prep == null) { 

				prep = dbc.getPreparedStatement(
					key.toString(),
					" UPDATE " + provider.getPrefix() + pmd.getTableName(provider)	+ 
					" SET " + pmd.getFieldName("MatchSourceId", provider) + " = ? , " + 
							pmd.getFieldName("SeqNr", provider) + " = ? , " + 
							pmd.getFieldName("UserId", provider) + " = ? " + 
					" WHERE " + pmd.getFieldName("MatchSourceId", provider) + " = ? " + " AND  " + 
					 pmd.getFieldName("SeqNr", provider) + " = ? " + " AND  " + 
					 pmd.getFieldName("UserId", provider) + " = ? " );
			}

			// Parameters 1 to 3 take the new values and 4 to 6 the snapshot values, in the order
			// the SQL text lists them.
			int parmIndex = 1;

			prep.setObject(parmIndex++, new Integer(matchSourceId),	mapping.getJDBCTypeFor("int")); 
			prep.setObject(parmIndex++, new Integer(seqNr),	mapping.getJDBCTypeFor("int")); 
			prep.setObject(parmIndex++, userId,	mapping.getJDBCTypeFor("String")); 

			// Argument list from original image
			prep.setObject(parmIndex++, new Integer(image.matchSourceId),	mapping.getJDBCTypeFor("int")); 
			prep.setObject(parmIndex++, new Integer(image.seqNr),	mapping.getJDBCTypeFor("int")); 
			prep.setObject(parmIndex++, image.userId,	mapping.getJDBCTypeFor("String")); 

			int n = prep.executeUpdate();
      
      // Zero rows means the stored row no longer matches the snapshot. rollback(true) restores the
      // fields from the transaction image before the exception is thrown.
      if (n == 0) {
        // Original image not equal! --> Some one else has updated our record in the mean time!
        rollback(true);
				throw new UpdateException("MMUserExclusion modified by other user!",this);
      }

			// The image now holds the written values, so the next UPDATE matches the row as it is
			// now.
			updateDBImage();
			dirty = false;
			stored = true;
      
			// Make sure transaction listener is called.
			if (provider instanceof AtomicDBTransaction) {       
				if (!participatingInTransaction) {
					((AtomicDBTransaction)provider).addListener(this);	     
					participatingInTransaction = true;
				}       
			}

		} catch (Exception e) { 
			// JSQL exceptions pass through without logging; other errors are logged first.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection is returned on success and on failure alike.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception { 

		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		// The snapshot is taken before the write, so the image exists even if the insert fails.
		updateDBImage();
		DBConnection dbc;
    
		if (provider instanceof AtomicDBTransaction) {
			// Share the connection in a transactional context
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		} else {
			dbc = provider.getConnection();
		}

		// Set before the statement runs and reset to false in both catch blocks, so a failed
		// insert leaves the object unsaved.
		stored = true;
		try {

			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.MMUserExclusion.insert");

			if (prep == null) { 

				prep = dbc.getPreparedStatement(
					"nl.quarara.matching.db.MMUserExclusion.insert",
					"INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + 
					" ( " + pmd.getFieldName("MatchSourceId", provider) + ", " +
									pmd.getFieldName("SeqNr", provider) + ", " +
									pmd.getFieldName("UserId", provider) + ") "
					+ "VALUES (?,?,?)"
				);
			}

			prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int")); 
			prep.setObject(2, new Integer(seqNr), mapping.getJDBCTypeFor("int")); 
			prep.setObject(3, userId, mapping.getJDBCTypeFor("String")); 

			prep.executeUpdate();

			// After a successful insert the image matches the row; the object is then put in the
			// persistence cache.
			updateDBImage();
			dirty = false;

			// Persistent cache
			DBPersistenceManager.cache(this);

			// Make sure transaction listener is called.
			if (provider instanceof AtomicDBTransaction) {       
				if (!participatingInTransaction) {
					((AtomicDBTransaction)provider).addListener(this);	     
					participatingInTransaction = true;
				}       
			}

    } catch (CreateException e) {
      // CreateException is rethrown without logging, while other failures are logged.
      stored = false;
      throw e; 
		} catch (Exception e) {
			stored = false;
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * On the first change to a stored object this snapshots the unchanged values, which update
	 * later binds in its WHERE clause. The object is marked dirty on the expectation that a field
	 * assignment follows.
	 */
	public void preSet() throws Exception { 
		// Allow updates inside the constructor
		if (underConstruction) { 
			return; 
		}

		// Check provider
		validateProvider();

		// First update ?
		if (currentDBImage == null) {
			if (stored) { 
				updateDBImage();
			}
		}
		
		// If preSet is called then a set... is expected
		dirty = true;
	}

	private void validateProvider() throws Exception { 
		// Check wether the transaction in a connection provider is active
		ConnectionProvider provider = getConnectionProvider();

		// Changing an object whose provider is a transaction that has not started is refused.
		if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive()) { 
			throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception { 
		updateTransactionImage(false);
	}

	/**
	 * The snapshot is taken only once per transaction unless forse is true, and only under an
	 * AtomicDBTransaction. It copies currentDBImage, which must already exist.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception { 
		ConnectionProvider provider = getConnectionProvider();

		if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction) {

			if (transactionImage == null) {
				transactionImage = new TransactionImage();
			}

			if (transactionImage.dbImage == null) {
				transactionImage.dbImage = new DBImage();
			}

			transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
			transactionImage.dbImage.seqNr = currentDBImage.seqNr;
			transactionImage.dbImage.userId = currentDBImage.userId;

			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	/**
	 * With includeBOFields false only the database image and flags are restored; with true the
	 * fields are restored too, which undoes the caller's edits. Relation caches are cleared in
	 * both cases.
	 */
	public void rollback(boolean includeBOFields) throws Exception { 

		if (relationalCache != null){
			relationalCache.clear();
		}
    
    updateDefered = false;

		// If we have not used transaction images return
		if (transactionImage == null) {
			return;
		}

		// Load backup of the dbImage for future SQL update actions
		currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
		currentDBImage.seqNr = transactionImage.dbImage.seqNr;
		currentDBImage.userId = transactionImage.dbImage.userId;

		if (includeBOFields) {
			matchSourceId = transactionImage.dbImage.matchSourceId;
			seqNr = transactionImage.dbImage.seqNr;
			userId = transactionImage.dbImage.userId;
		}

		stored = transactionImage.stored;
		deleted = transactionImage.deleted; 
		participatingInTransaction = false;

		// Remove from persistent memory cache if we added this transactionally (!stored -> never committed!)
		if (!stored) {
			DBPersistenceManager.removeFromCache(this);
		}
	}

	/**
	 * A deleted object leaves the cache; otherwise the transaction image is forced to the
	 * committed state, so a later rollback returns to it.
	 */
	public void commit() throws Exception { 
		if (deleted) {
			DBPersistenceManager.removeFromCache(this);
		} else {
			updateTransactionImage(true);
		}
		
		participatingInTransaction = false; 
    updateDefered = false;
	}    


// Utility ---------------------------------------------------------------------

	public PersistenceMetaData getPersistenceMetaData(){
		return pmd;
	}

  public boolean isDeleted(){
  	return deleted;
  }

  /**
   * Get databasescheme identification of this bean.
   */
  public int getDBId() {
    return dbd.getDBId();
  }
  
  /**
   * Get the database connection properties for this bean.
   */
	public DBData getDBData() {
	  return dbd;
	}


	/**
	 * Defers only when the configuration allows it and the provider is a transaction. It registers
	 * with the transaction at most once until updateDefered is cleared.
	 */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates) {
			return false;
		}

		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction)provider).setDeferedForUpdate(this);
				updateDefered = true;
			}  	
		}

		return updateDefered;
	}

	protected boolean isCachedRelation(String relation){
		return (relationalCache == null) ? false : relationalCache.containsKey(relation);
	}

	/**
	 * With relation caching disabled, the object is returned without being stored. Lists are
	 * fixated before they are cached.
	 */
	public Object addCachedRelationObject(String relation, Object object){

		if (!cacheRelations) {
			return object;
		}

		if (relationalCache == null) {
			relationalCache = new HashMap();
		}
		if (object instanceof ArrayListImpl){
			((ArrayListImpl)object).fixate();
		}  
		relationalCache.put(relation,object);
		return object;
	}

	protected Object getCachedRelationObject(String relation){

		if (relationalCache == null){
			return null;
		}

		Object o = relationalCache.get(relation);

		// A cached single object that has since been deleted reads as null.
		if (o instanceof BusinessObject_Impl) {
			return ((BusinessObject_Impl)o).isDeleted() ? null : o;
		} else if (o instanceof ArrayListImpl) {
			// Returns a copy with deleted elements removed; x-- keeps the index on the element
			// that moved into the removed slot.
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();    
			for (int x = 0;x < list.size(); x++) {
				if (((BusinessObject_Impl)list.get(x)).isDeleted()){
					list.remove(x--);
				} 
			}
			return list; 
		}
		return o;
	}

	public void clearCachedRelation(String relation){
		if (relationalCache != null) {
			relationalCache.remove(relation);
		}
	}


// Inner classes ---------------------------------------------------------------

	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}

	public String getUserDescription() throws Exception{
		// Looks up a user by this object's userId through the user manager factory and returns
		// that user's description.
		return MMUserManagerFactory.getInstance().findByPrimaryKey(getUserId()).getDescription();
	}

}
