/*
 * Maps one row of a matching-key table, keyed by a match source id and two legacy keys, that also
 * holds amounts, quantity, price, a timestamp and a state. Setters turn null into defaults and
 * skip unchanged values. Through preSet and autoUpdate they write each change at once with save,
 * unless a transaction defers it or set(bean) holds it back for a single write. save inserts a new
 * row, or runs an optimistic UPDATE whose WHERE clause matches every column against the DBImage
 * snapshot, and fails when another writer has changed the row. Under an AtomicDBTransaction
 * provider the object registers as a listener and keeps a TransactionImage, so commit can advance
 * the rollback point and rollback can restore the state at transaction start.
 */
package nl.quarara.matching.db.impl;

import java.math.BigDecimal;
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
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchKeyDataBean;
import nl.quarara.matching.db.MatchKeyPK;
import nl.quarara.matching.db.MatchSource;

import org.w3c.dom.DOMImplementation;

/**
 * Each instance mirrors one table row. Its flags (stored, dirty, deleted, updateDefered,
 * holdUpdate, underConstruction, participatingInTransaction) decide whether a change is inserted,
 * updated, deferred or refused. The transaction it registers with calls commit and rollback back
 * on it.
 */
public class MatchKey_Impl implements MatchKey, BusinessObject_Impl, DBTransactionListener {	
	private static final String APPLICATION = "mm";
	/**
	 * Table and column names are resolved through this metadata for each provider, so the SQL
	 * below names no column directly.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataMatchKey.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	/**
	 * Constant true, so every setter and set(bean) ends by calling autoUpdate.
	 */
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * When the configuration enables deferral, changes made under an AtomicDBTransaction are
	 * handed to the transaction instead of being saved at once; see deferUpdate.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();	
	/**
	 * True once the transaction has been asked to save this object later; save, commit and
	 * rollback clear it.
	 */
	protected boolean updateDefered;	
	/**
	 * While true, autoUpdate marks the object dirty but does not save; set(bean) uses it to turn
	 * eleven setter calls into one write.
	 */
	protected boolean holdUpdate;
	/**
	 * Set by preSet and autoUpdate; save runs the UPDATE for a stored object only while this is
	 * true.
	 */
	protected boolean dirty;
	/**
	 * True once the row exists: after loading from a ResultSet or a successful insert. rollback
	 * may reset it from the transaction image.
	 */
	protected boolean stored;
	protected boolean deleted;
	/**
	 * Set by the two value-taking constructors so that setters fill fields without validating,
	 * snapshotting or saving.
	 */
	protected boolean underConstruction;
	/**
	 * Keeps the object from adding itself as a transaction listener more than once; commit and
	 * rollback reset it.
	 */
	protected boolean participatingInTransaction;
	/**
	 * Filled lazily by hashCode; zero means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Maps a relation name to a related object or list; created on the first
	 * addCachedRelationObject and transient, so it is not serialised.
	 */
	protected transient HashMap relationalCache;
	/**
	 * State at the start of the current transaction, used by rollback; built only when the
	 * provider is an AtomicDBTransaction.
	 */
	private TransactionImage transactionImage;
	/**
	 * Column values as last read from or written to the table; update matches its WHERE clause
	 * against them. Null until the first snapshot.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;
	
	/**
	 * matchSourceId, legacyKeyA and legacyKeyB form the primary key and the cache key; loadData
	 * can leave the text keys null, the setters cannot.
	 */
	protected int matchSourceId;
	protected String legacyKeyA;
	protected String legacyKeyB;
	protected BigDecimal amtMatched, amtMatchedF, amtAcceptedPrice, amtAcceptedRate, quantity, price;
	protected java.sql.Timestamp timestamp;
	protected int state;

	protected MatchKey_Impl() throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	} 
	
	/**
	 * Leaves every field at its default with stored false; nothing is written until a setter or a
	 * key getter triggers autoUpdate.
	 */
	protected MatchKey_Impl(DBData _dbd) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
	}

	protected MatchKey_Impl(DBData _dbd, int _matchSourceId, String _legacyKeyA, String _legacyKeyB) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// underConstruction makes the setters skip preSet and autoUpdate; the finally block
			// clears it even if a setter throws, so later changes are saved normally.
			underConstruction = true;
			setMatchSourceId(_matchSourceId);
			setLegacyKeyA(_legacyKeyA);
			setLegacyKeyB(_legacyKeyB);
		} finally {
			underConstruction = false;
		}
	}
	
	protected MatchKey_Impl(DBData _dbd, MatchKeyDataBean bean) throws Exception {
		dbd = _dbd;
		// The exact class name is compared, so a subclass of MatchKeyDataBean is rejected just
		// like any other type.
		if (!bean.getClass().getName().equals("nl.quarara.matching.db.MatchKeyDataBean")) {
			throw new IllegalArgumentException("JSQL: Tried to instantiate MatchKey with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.MatchKeyDataBean instead !");
		}	
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			setMatchSourceId(bean.getMatchSourceId());
			setLegacyKeyA(bean.getLegacyKeyA());
			setLegacyKeyB(bean.getLegacyKeyB());
			setAmtMatched(bean.getAmtMatched());
			setAmtMatchedF(bean.getAmtMatchedF());
			setAmtAcceptedPrice(bean.getAmtAcceptedPrice());
			setAmtAcceptedRate(bean.getAmtAcceptedRate());
			setQuantity(bean.getQuantity());
			setPrice(bean.getPrice());
			setTimestamp(bean.getTimestamp());
			setState(bean.getState());
		} finally {
			underConstruction = false;
		}
	} 
	
	/**
	 * Builds an object for a row that already exists; stored is set after loading, so no insert
	 * follows.
	 */
	public MatchKey_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		this.loadData(rs);
		stored = true;
	}
	
	/**
	 * Resets the fields to their defaults, then copies each column by its provider-specific name.
	 * A NULL text column leaves the field null, unlike the setters, which turn null into an empty
	 * string.
	 */
	public void loadData(ResultSet rs) throws Exception {
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();
		matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
		legacyKeyA = rs.getString(pmd.getFieldName("LegacyKey_A", provider));
		legacyKeyB = rs.getString(pmd.getFieldName("LegacyKey_B", provider));
		amtMatched = rs.getBigDecimal(pmd.getFieldName("AmtMatched", provider));
		amtMatchedF = rs.getBigDecimal(pmd.getFieldName("AmtMatchedF", provider));
		amtAcceptedPrice = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedPrice", provider));
		amtAcceptedRate = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedRate", provider));
		quantity = rs.getBigDecimal(pmd.getFieldName("Quantity", provider));
		price = rs.getBigDecimal(pmd.getFieldName("Price", provider));
		timestamp = rs.getTimestamp(pmd.getFieldName("Timestamp", provider));
		state = rs.getInt(pmd.getFieldName("State", provider));
		// Drops the old snapshot. When a transaction image exists, a new snapshot is taken from
		// the values just read; otherwise preSet takes it before the first change.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}
	
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}
	
	/**
	 * Reading the key fields through their getters means an object that was never stored is
	 * inserted first (see assureStorage).
	 */
	public Object getPrimaryKey() throws Exception {
		MatchKeyPK key = new MatchKeyPK();		
		key.setMatchSourceId(getMatchSourceId());
		key.setLegacyKeyA(getLegacyKeyA());
		key.setLegacyKeyB(getLegacyKeyB());
		return key;
	}

	public int getMatchSourceId() throws Exception {
		// Only the three key getters call assureStorage; the other getters return the field
		// directly.
		assureStorage();
		return matchSourceId;
	}
	public String getLegacyKeyA() throws Exception {
		assureStorage();
		return legacyKeyA;
	}
	public String getLegacyKeyB() throws Exception {
		assureStorage();
		return legacyKeyB;
	}
	public BigDecimal getAmtMatched() throws Exception {
		return amtMatched;
	}
	public BigDecimal getAmtMatchedF() throws Exception {
		return amtMatchedF;
	}
	public BigDecimal getAmtAcceptedPrice() throws Exception {
		return amtAcceptedPrice;
	}
	public BigDecimal getAmtAcceptedRate() throws Exception {
		return amtAcceptedRate;
	}
	public BigDecimal getQuantity() throws Exception {
		return quantity;
	}
	public BigDecimal getPrice() throws Exception {
		return price;
	}
	public java.sql.Timestamp getTimestamp() throws Exception {
		return timestamp;
	}
	public int getState() throws Exception {
		return state;
	}

	public void setMatchSourceId(int _matchSourceId) throws Exception {
		// Comparing with the getter can itself insert an unstored object. An equal value returns
		// before preSet, so the object does not become dirty.
		if (_matchSourceId == getMatchSourceId()) {
			return;	
		}
		preSet();
		matchSourceId = _matchSourceId;
		if (autoUpdate) {
			autoUpdate();
		}
	}
	public void setLegacyKeyA(String _legacyKeyA) throws Exception {
		// Null is stored as an empty string, so a key field set through a setter is never null.
		if (_legacyKeyA == null) {
			_legacyKeyA = "";
		}
		if (_legacyKeyA.equals(getLegacyKeyA())) {
			return;	
		}
		preSet();
		legacyKeyA = _legacyKeyA;
		if (autoUpdate) {
			autoUpdate();
		}
	}
	public void setLegacyKeyB(String _legacyKeyB) throws Exception {
		if (_legacyKeyB == null) {
			_legacyKeyB = "";
		}
		if (_legacyKeyB.equals(getLegacyKeyB())) {
			return;	
		}
		preSet();
		legacyKeyB = _legacyKeyB;
		if (autoUpdate) {
			autoUpdate();
		}
	}
	public void setAmtMatched(BigDecimal _amtMatched) throws Exception {
		if (_amtMatched == null) {
			// Null becomes zero with scale 5 (0.00000); rounding mode 6 is ROUND_HALF_EVEN and
			// changes nothing here. BigDecimal.equals also compares scale, so passing 0.00 over a
			// held 0.00000 still counts as a change.
			_amtMatched = new BigDecimal("0.00").setScale(5, 6);
		}
		if (_amtMatched.equals(getAmtMatched())) {
			return;	
		}
		preSet();
		amtMatched = _amtMatched;
		if (autoUpdate) {
			autoUpdate();
		}
	}
	public void setAmtMatchedF(BigDecimal _amtMatchedF) throws Exception {
		if (_amtMatchedF == null) {
			_amtMatchedF = new BigDecimal("0.00").setScale(5, 6);
		}
		if (_amtMatchedF.equals(getAmtMatchedF())) {
			return;	
		}
		preSet();
		amtMatchedF = _amtMatchedF;
		if (autoUpdate) {
			autoUpdate();
		}
	}
	public void setAmtAcceptedPrice(BigDecimal _amtAcceptedPrice) throws Exception {
		if (_amtAcceptedPrice == null) {
			_amtAcceptedPrice = new BigDecimal("0.00").setScale(5, 6);
		}
		if (_amtAcceptedPrice.equals(getAmtAcceptedPrice())) {
			return;	
		}
		preSet();
		amtAcceptedPrice = _amtAcceptedPrice;
		if (autoUpdate) {
			autoUpdate();
		}
	}
	public void setAmtAcceptedRate(BigDecimal _amtAcceptedRate) throws Exception {
		if (_amtAcceptedRate == null) {
			_amtAcceptedRate = new BigDecimal("0.00").setScale(5, 6);
		}
		if (_amtAcceptedRate.equals(getAmtAcceptedRate())) {
			return;	
		}
		preSet();
		amtAcceptedRate = _amtAcceptedRate;
		if (autoUpdate) {
			autoUpdate();
		}
	}
	public void setQuantity(BigDecimal _quantity) throws Exception {
		if (_quantity == null) {
			_quantity = new BigDecimal("0.00").setScale(5, 6);
		}
		if (_quantity.equals(getQuantity())) {
			return;	
		}
		preSet();
		quantity = _quantity;
		if (autoUpdate) {
			autoUpdate();
		}
	}
	public void setPrice(BigDecimal _price) throws Exception {
		if (_price == null) {
			_price = new BigDecimal("0.00").setScale(5, 6);
		}
		if (_price.equals(getPrice())) {
			return;	
		}
		preSet();
		price = _price;
		if (autoUpdate) {
			autoUpdate();
		}
	}
	public void setTimestamp(java.sql.Timestamp _timestamp) throws Exception {
		if (_timestamp == null) {
			// Null is replaced by the same fixed default timestamp that
			// initializeTheImplementationClass uses.
			_timestamp = java.sql.Timestamp.valueOf("2010-01-01 00:00:00");
		}
		if (_timestamp.equals(getTimestamp())) {
			return;	
		}
		preSet();
		timestamp = _timestamp;
		if (autoUpdate) {
			autoUpdate();
		}
	}
	public void setState(int _state) throws Exception {
		if (_state == getState()) {
			return;	
		}
		preSet();
		state = _state;
		if (autoUpdate) {
			autoUpdate();
		}
	}

	/**
	 * initializeTheImplementationClass will set all fields to their initial value.
	 */
	private void initializeTheImplementationClass() throws Exception {
		matchSourceId = 0;
		legacyKeyA = "";
		legacyKeyB = "";
		// Decimals default to 0.00000, matching the scale of 5 used when they are bound to
		// statements.
		amtMatched = new BigDecimal("0.00").setScale(5, 6);
		amtMatchedF = new BigDecimal("0.00").setScale(5, 6);
		amtAcceptedPrice = new BigDecimal("0.00").setScale(5, 6);
		amtAcceptedRate = new BigDecimal("0.00").setScale(5, 6);
		quantity = new BigDecimal("0.00").setScale(5, 6);
		price = new BigDecimal("0.00").setScale(5, 6);
		timestamp = java.sql.Timestamp.valueOf("2010-01-01 00:00:00");
		state = 0;
	} 

	/**
	 * updateDBImage creates a snapshot in time of the object;
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null) {
			currentDBImage = new DBImage();
		}
		currentDBImage.matchSourceId = matchSourceId;
		currentDBImage.legacyKeyA = legacyKeyA;
		currentDBImage.legacyKeyB = legacyKeyB;
		currentDBImage.amtMatched = amtMatched;
		currentDBImage.amtMatchedF = amtMatchedF;
		currentDBImage.amtAcceptedPrice = amtAcceptedPrice;
		currentDBImage.amtAcceptedRate = amtAcceptedRate;
		currentDBImage.quantity = quantity;
		currentDBImage.price = price;
		currentDBImage.timestamp = this.timestamp;
		currentDBImage.state = state;
		// The transaction image is created only when none exists yet, so the snapshot taken at the
		// first change in a transaction becomes the rollback point.
		updateTransactionImage();
	}
	
	/**
	 * Called after a field changes. Example: with no transaction and deferral off, setPrice on a
	 * stored object runs save and then update at once; inside set(bean), holdUpdate only leaves
	 * the object dirty.
	 */
	private void autoUpdate() throws Exception {		
		if (underConstruction) {
			return;
		}
		// A change to a deleted object raises InvalidStateException instead of being written.
		if (deleted) {
			throw new InvalidStateException("MatchKey is deleted!");
		}		
		dirty = true;
		if (!deferUpdate() && !holdUpdate) {			
			save();
		}
	}
	
	/**
	 * Lets key getters force the insert of a new object. holdUpdate is cleared for this call only
	 * and then restored, so even a held batch in set(bean) saves here; a deferred object is left
	 * to the transaction.
	 */
	public void assureStorage() throws Exception {
		if (stored || updateDefered) {
			return;
		}
		boolean pre = holdUpdate;
		holdUpdate = false;
		autoUpdate();
		holdUpdate = pre;
		return;
	}

	public void delete() throws Exception {
		// Deleting twice does nothing; an object that was never stored is only flagged.
		if (deleted) {
			return;
		}
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Inside a transaction the snapshots are taken before the row is removed, so rollback
			// can restore stored and the field values. The object joins the transaction here
			// because save refuses deleted objects.
			if (!participatingInTransaction && provider instanceof AtomicDBTransaction) {
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}
			// The row is removed through the manager by primary key; deleted is set only after
			// that call returns, so a failing delete leaves the object usable.
			MatchKeyPK key = new MatchKeyPK();
			key.setMatchSourceId(getMatchSourceId());
			key.setLegacyKeyA(getLegacyKeyA());
			key.setLegacyKeyB(getLegacyKeyB());
			((MatchKeyManager_Impl)MatchKeyManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
		}
		deleted = true;
	}


	/**
	 * Writes pending changes first, so it throws on a deleted object. It then empties the relation
	 * cache and reloads every field from the row matching the current key.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			rs = ((MatchKeyManager_Impl)MatchKeyManager_Impl.getInstance(dbd)).getResultSet((MatchKeyPK)this.getPrimaryKey());
			this.loadData(rs);
		} catch (FinderException e) {
			// A missing row is reported as DeletedException.
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) { Log.error(e.getMessage()); }
			}
		}
	}
	
	/**
	 * Computed once from the cache key and kept, so changing a key field afterwards does not
	 * change it. If the key text hashes to zero, it is recomputed on every call.
	 */
	public int hashCode() {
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
		// Built from the raw fields, so it never triggers assureStorage. Example: DB id 3, source
		// 7 and keys "X" and "Y" give the fixed prefix followed by 3|7|X|Y.
		return "-1155509603_" + dbd.getDBId() + "|" + matchSourceId + "|" + legacyKeyA + "|" + legacyKeyB;
	}

	public MatchKeyDataBean getDataBean() throws Exception {
		return getDataBean(null);
	}	

	public MatchKeyDataBean getMatchKeyDataBean() throws Exception {
		return getDataBean(null);
	}	

	/**
	 * Fills the given bean, or a new one when null; the key getters can insert an unstored object
	 * first.
	 */
	private MatchKeyDataBean getDataBean(MatchKeyDataBean bean) throws Exception {
		if (bean == null) {
			bean = new MatchKeyDataBean();
		}
		bean.setMatchSourceId(getMatchSourceId());
		bean.setLegacyKeyA(getLegacyKeyA());
		bean.setLegacyKeyB(getLegacyKeyB());
		bean.setAmtMatched(getAmtMatched());
		bean.setAmtMatchedF(getAmtMatchedF());
		bean.setAmtAcceptedPrice(getAmtAcceptedPrice());
		bean.setAmtAcceptedRate(getAmtAcceptedRate());
		bean.setQuantity(getQuantity());
		bean.setPrice(getPrice());
		bean.setTimestamp(getTimestamp());
		bean.setState(getState());	
		return bean;
	}	

	/**
	 * Objects are equal when they are the exact same class with the same match source id, legacy
	 * keys and DB id; amounts, state and timestamp are ignored.
	 */
	public boolean equals(Object object) {
		try {
			if (object == null || !(object instanceof MatchKey_Impl)) {
				return false;
			}
			MatchKey_Impl bo = (MatchKey_Impl)object;
			if (bo.getMatchSourceId()!= getMatchSourceId()) {
				return false;
			}
			// Null keys can only come from loadData, since the setters map null to an empty
			// string.
			if (bo.getLegacyKeyA() == null) {
				if (getLegacyKeyA() != null) {
					return false;
				}				
			} else if (!bo.getLegacyKeyA().equals(getLegacyKeyA())) {
				return false;
			}
			if (bo.getLegacyKeyB() == null) {
				if (getLegacyKeyB() != null) {
					return false;
				}				
			} else if (!bo.getLegacyKeyB().equals(getLegacyKeyB())) {
				return false;
			}
			if (bo.getClass() != this.getClass()) {
				return false;
			}
			if (bo.getDBId() == getDBId()) {
				return true;
			}
			return false;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void update(MatchKeyDataBean bean) throws Exception {
		set(bean);
	}

	public void set(MatchKeyDataBean bean) throws Exception {
		// preSet runs once up front, so the transaction check and the snapshot happen before any
		// field changes. Each setter then only marks the object dirty, and for a stored object the
		// single autoUpdate at the end writes all fields in one UPDATE.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			setMatchSourceId(bean.getMatchSourceId());
			setLegacyKeyA(bean.getLegacyKeyA());
			setLegacyKeyB(bean.getLegacyKeyB());
			setAmtMatched(bean.getAmtMatched());
			setAmtMatchedF(bean.getAmtMatchedF());
			setAmtAcceptedPrice(bean.getAmtAcceptedPrice());
			setAmtAcceptedRate(bean.getAmtAcceptedRate());
			setQuantity(bean.getQuantity());
			setPrice(bean.getPrice());
			setTimestamp(bean.getTimestamp());
			setState(bean.getState());
		} catch (Exception e) {
			throw e;
		} finally { 
			// Restores the caller's hold state even when a setter fails, so an outer hold is not
			// lost.
			holdUpdate = pre;
		}
		if (autoUpdate) {
			autoUpdate();
		}
	}

	/**
	 * Chooses the statement: insert for a new object, update only when a stored object has
	 * changes, and nothing for a stored clean object. In each case the deferral flag is cleared.
	 */
	public void save() throws Exception {
		if (deleted) {
			throw new InvalidStateException(-1, "MatchKey is deleted!");
		}
		if (!stored) {
			insert();
		} else if (dirty) {
			update();
		}
		updateDefered = false;
	}

	/**
	 * Optimistic write: SET stores the current fields, and WHERE requires every column to still
	 * equal the snapshot in currentDBImage. Example: the snapshot holds price 1.00000 and the
	 * object now holds 2. If another writer has changed the row's price, no row matches, n is 0,
	 * the object is rolled back and UpdateException is thrown.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping(); 
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			// Within a transaction the connection is obtained from the transaction for this
			// object, otherwise from the provider; either way the finally block returns it.
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		} else {
			dbc = provider.getConnection();
		}
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.MatchKey.save");
		try {
			// The statement is looked up on the connection by this key and built only when none is
			// stored there yet.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString()); 
			if (prep == null) {
				prep = dbc.getPreparedStatement(key.toString(), 
					" UPDATE " +
					provider.getPrefix() +
					pmd.getTableName(provider) +
					" SET " +
					pmd.getFieldName("MatchSourceId", provider) + " = ? , " + 
					pmd.getFieldName("LegacyKey_A", provider) + " = ? , " + 
					pmd.getFieldName("LegacyKey_B", provider) + " = ? , " + 
					pmd.getFieldName("AmtMatched", provider) + " = ? , " + 
					pmd.getFieldName("AmtMatchedF", provider) + " = ? , " + 
					pmd.getFieldName("AmtAcceptedPrice", provider) + " = ? , " + 
					pmd.getFieldName("AmtAcceptedRate", provider) + " = ? , " + 
					pmd.getFieldName("Quantity", provider) + " = ? , " + 
					pmd.getFieldName("Price", provider) + " = ? , " + 
					pmd.getFieldName("Timestamp", provider) + " = ? , " + 
					pmd.getFieldName("State", provider) + " = ? " +
					" WHERE " +
					pmd.getFieldName("MatchSourceId", provider) + " = ? " + 
					" AND  " + 
					pmd.getFieldName("LegacyKey_A", provider) + " = ? " + 
					" AND  " + 
					pmd.getFieldName("LegacyKey_B", provider) + " = ? " + 
					" AND  " + 
					pmd.getFieldName("AmtMatched", provider) + " = ? " + 
					" AND  " + 
					pmd.getFieldName("AmtMatchedF", provider) + " = ? " + 
					" AND  " + 
					pmd.getFieldName("AmtAcceptedPrice", provider) + " = ? " + 
					" AND  " + 
					pmd.getFieldName("AmtAcceptedRate", provider) + " = ? " + 
					" AND  " + 
					pmd.getFieldName("Quantity", provider) + " = ? " + 
					" AND  " + 
					pmd.getFieldName("Price", provider) + " = ? " + 
					" AND  " + 
					pmd.getFieldName("Timestamp", provider) + " = ? " + 
					" AND  " + 
					pmd.getFieldName("State", provider) + " = ? "
 				);
			}
			// Parameters 1 to 11 bind the new values in SET order and 12 to 22 bind the snapshot
			// values in WHERE order, with decimals at scale 5; keep both lists in step with the
			// SQL text.
			int parmIndex = 1;
			prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, legacyKeyA, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, legacyKeyB, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, amtMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, amtMatchedF, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, amtAcceptedPrice, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, amtAcceptedRate, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, quantity, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, price, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, timestamp, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(parmIndex++, new Integer(state), mapping.getJDBCTypeFor("int"));			
			prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.legacyKeyA, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.legacyKeyB, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.amtMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, image.amtMatchedF, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, image.amtAcceptedPrice, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, image.amtAcceptedRate, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, image.quantity, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, image.price, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, image.timestamp, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(parmIndex++, new Integer(image.state), mapping.getJDBCTypeFor("int"));
			int n = prep.executeUpdate();
			if (n == 0) {
				// rollback(true) also resets the fields, so the local changes are discarded before
				// the exception is thrown.
				rollback(true);
				throw new UpdateException("MatchKey modified by other user!", this);	
			}
			// The new values become the snapshot for the next optimistic check.
			updateDBImage();
			dirty = false;
			stored = true;
			// Registers once per transaction so that commit or rollback reaches this object.
			if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		} catch (Exception e) {
			// Framework exceptions are passed on without logging; any other exception is logged
			// first.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		// The snapshot is taken before stored is set, so a first transaction image records stored
		// as false, and a rollback takes the object out of the cache again.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		} else {
			dbc = provider.getConnection();
		}
		// stored is set before the INSERT runs; both catch blocks set it back to false if the
		// insert fails.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.MatchKey.insert"); 
			if (prep == null) { 
				prep = dbc.getPreparedStatement("nl.quarara.matching.db.MatchKey.insert", 
					"INSERT INTO " + 
					provider.getPrefix() + 
					pmd.getTableName(provider) + 
					" ( " +
					pmd.getFieldName("MatchSourceId", provider) + ", " +
					pmd.getFieldName("LegacyKey_A", provider) + ", " +
					pmd.getFieldName("LegacyKey_B", provider) + ", " +
					pmd.getFieldName("AmtMatched", provider) + ", " +
					pmd.getFieldName("AmtMatchedF", provider) + ", " +
					pmd.getFieldName("AmtAcceptedPrice", provider) + ", " +
					pmd.getFieldName("AmtAcceptedRate", provider) + ", " +
					pmd.getFieldName("Quantity", provider) + ", " +
					pmd.getFieldName("Price", provider) + ", " +
					pmd.getFieldName("Timestamp", provider) + ", " +
					pmd.getFieldName("State", provider) +
					") VALUES (?,?,?,?,?,?,?,?,?,?,?)"
				);
			}
			// Parameter order must follow the column list above; decimals use scale 5.
			prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject(2, legacyKeyA, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, legacyKeyB, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, amtMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(5, amtMatchedF, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(6, amtAcceptedPrice, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(7, amtAcceptedRate, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(8, quantity, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(9, price, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(10, timestamp, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(11, new Integer(state), mapping.getJDBCTypeFor("int"));
			prep.executeUpdate();
			// After success the snapshot is refreshed, the object is clean, and it is placed in
			// the shared cache.
			updateDBImage();
			dirty = false;
			DBPersistenceManager.cache(this);

			if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		} catch (CreateException e) {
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
	
	public void preSet() throws Exception {
		// Runs before each field change except during construction. It refuses changes when the
		// provider is an inactive transaction, takes the snapshot for a stored object that has
		// none yet so that update can match the unchanged row, and marks the object dirty.
		if (underConstruction) {
			return;
		} 
		validateProvider();
		if (currentDBImage == null && stored) {
			updateDBImage();
		}
		dirty = true;
	}

	private void validateProvider() throws Exception {
		// Providers other than AtomicDBTransaction pass without a check.
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction)provider).isActive()) {
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
			}								
		}
	}
	
	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}
	
	protected void updateTransactionImage(boolean forse) throws Exception {		
		// Without forse, the image is created only once, keeping the state from the transaction's
		// first snapshot; commit forces a refresh, so the committed values become the next
		// rollback point. It reads currentDBImage, which must exist before the call. Nothing
		// happens for other providers.
		ConnectionProvider provider = getConnectionProvider();
		if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction) {
			if (transactionImage == null) {
				transactionImage = new TransactionImage();
			} 
			if (transactionImage.dbImage == null) {
				transactionImage.dbImage = new DBImage();
			}
			transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
			transactionImage.dbImage.legacyKeyA = currentDBImage.legacyKeyA;
			transactionImage.dbImage.legacyKeyB = currentDBImage.legacyKeyB;
			transactionImage.dbImage.amtMatched = currentDBImage.amtMatched;
			transactionImage.dbImage.amtMatchedF = currentDBImage.amtMatchedF;
			transactionImage.dbImage.amtAcceptedPrice = currentDBImage.amtAcceptedPrice;
			transactionImage.dbImage.amtAcceptedRate = currentDBImage.amtAcceptedRate;
			transactionImage.dbImage.quantity = currentDBImage.quantity;
			transactionImage.dbImage.price = currentDBImage.price;
			transactionImage.dbImage.timestamp = currentDBImage.timestamp;
			transactionImage.dbImage.state = currentDBImage.state;
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}		
	}


	/**
	 * Rollback can be called by the transaction,
	 * as the result of a transaction-roll back.
	 * It resets all custom properties to the 
	 * State at the start of the last transaction.
	 */
	public void rollback(boolean includeBOFields) throws Exception {	
		if (relationalCache != null) {
			relationalCache.clear();
		}
		// The deferral flag is cleared; without a transaction image, nothing else is restored.
		updateDefered = false;
		if (transactionImage == null) {
			return;
		}
		// From here the snapshot is reset in every case, so the next update matches the row as it
		// was at transaction start. The fields themselves are reset only when includeBOFields is
		// true, as after a failed update.
		currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
		currentDBImage.legacyKeyA = transactionImage.dbImage.legacyKeyA;
		currentDBImage.legacyKeyB = transactionImage.dbImage.legacyKeyB;
		currentDBImage.amtMatched = transactionImage.dbImage.amtMatched;
		currentDBImage.amtMatchedF = transactionImage.dbImage.amtMatchedF;
		currentDBImage.amtAcceptedPrice = transactionImage.dbImage.amtAcceptedPrice;
		currentDBImage.amtAcceptedRate = transactionImage.dbImage.amtAcceptedRate;
		currentDBImage.quantity = transactionImage.dbImage.quantity;
		currentDBImage.price = transactionImage.dbImage.price;
		currentDBImage.timestamp = transactionImage.dbImage.timestamp;
		currentDBImage.state = transactionImage.dbImage.state;
		if (includeBOFields) {
			matchSourceId = transactionImage.dbImage.matchSourceId;
			legacyKeyA = transactionImage.dbImage.legacyKeyA;
			legacyKeyB = transactionImage.dbImage.legacyKeyB;
			amtMatched = transactionImage.dbImage.amtMatched;
			amtMatchedF = transactionImage.dbImage.amtMatchedF;
			amtAcceptedPrice = transactionImage.dbImage.amtAcceptedPrice;
			amtAcceptedRate = transactionImage.dbImage.amtAcceptedRate;
			quantity = transactionImage.dbImage.quantity;
			price = transactionImage.dbImage.price;
			timestamp = transactionImage.dbImage.timestamp;
			state = transactionImage.dbImage.state;
		}
		// Restoring stored and deleted undoes an insert or a delete made in the transaction; an
		// object whose insert is undone leaves the cache.
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		// Cleared so that the object registers again in the next transaction.
		participatingInTransaction = false;
		if (!stored) {
			DBPersistenceManager.removeFromCache(this);
		}
	}
	
	public void commit() throws Exception {	
		// A committed delete leaves the cache; otherwise the transaction image is forced to the
		// committed snapshot.
		if (deleted) {
			DBPersistenceManager.removeFromCache(this);
		} else {
			updateTransactionImage(true);
		}
		participatingInTransaction = false;
		updateDefered = false;
	}	
	
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}
	
	public boolean isDeleted() {
		return deleted;
	}

	public int getDBId() {
		return dbd.getDBId();
	}
	
	public DBData getDBData() {
		return dbd;
	}
	
	protected boolean deferUpdate() throws Exception {
		// Returns true when the save is left to the transaction. With deferral off it returns
		// false. Once deferred, it stays true until save, commit or rollback clears the flag.
		// Otherwise an AtomicDBTransaction provider is asked to save the object later, while other
		// providers give false, so autoUpdate saves at once.
		if (!deferUpdates) {
			return false;	
		}	
		if (updateDefered) {
			return updateDefered;
		} 
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			((AtomicDBTransaction)provider).setDeferedForUpdate(this);
			updateDefered = true;
		} 
		return updateDefered;
	}	
	
	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}	
	
	public Object addCachedRelationObject(String relation, Object object) {
		// With relation caching off, the object is returned but not kept. Lists are fixated before
		// they are stored.
		if (!cacheRelations) {
			return object;	
		}
		if (relationalCache == null) {
			relationalCache = new HashMap();
		}
		if (object instanceof ArrayListImpl) {
			((ArrayListImpl)object).fixate();
		} 
		relationalCache.put(relation, object);
		return object;
	}		

	/**
	 * Deleted objects are hidden: a single deleted object reads as null, and a list comes back as
	 * a base copy without its deleted entries.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null) {
			return null;
		} 
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl) {
			return ((BusinessObject_Impl)o).isDeleted() ? null : o;
		} 
		if (o instanceof ArrayListImpl) { 
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();
			// Every entry is cast to BusinessObject_Impl. x-- keeps the index on the element that
			// moved into the removed slot. Example: for [a, b deleted, c], b is removed at 1, x
			// goes back to 0 and then up to 1, where c is checked.
			for (int x = 0; x < list.size(); x++) {
				if (((BusinessObject_Impl)list.get(x)).isDeleted()) {
					list.remove(x--);
				}
			}
			return list;
		}	
		return o;
	}	
				
	public void clearCachedRelation(String relation) {
		if (relationalCache != null) {
			relationalCache.remove(relation);
		}
	}	
	
	/**
	 * Column values of one row version; used both as the current snapshot and inside
	 * TransactionImage.
	 */
	private static final class DBImage implements java.io.Serializable {
		private int matchSourceId;
		private String legacyKeyA;
		private String legacyKeyB;
		private BigDecimal amtMatched, amtMatchedF, amtAcceptedPrice, amtAcceptedRate, quantity, price;
		private java.sql.Timestamp timestamp;
		private int state;
	}
	
	/**
	 * State at the start of a transaction: the row snapshot plus the stored and deleted flags that
	 * rollback restores.
	 */
	private static final class TransactionImage implements java.io.Serializable {
		private DBImage dbImage;
		boolean stored, deleted;
	}
	
	/**
	 * Returns the MatchDtaHor object that corresponds to this MatchKey's A-side legacyKey
	 */
	public MatchDtaHor getObjectA(MatchSource matchSource) throws Exception {
		// Looks up the object with the source's id, its A-side application and source, and this
		// object's legacy key A; reading that key can insert an unstored object first.
		return MatchDtaHorBO.get(matchSource.getMatchSourceId(), matchSource.getApplicationA(), matchSource.getSourceA(), this.getLegacyKeyA(), dbd);			
	}	
	
	/**
	 * Returns the MatchDtaHor object that corresponds to this MatchKey's B-side legacyKey
	 */
	public MatchDtaHor getObjectB(MatchSource matchSource) throws Exception {
		// Same lookup on the B side, with the source's B application and source and legacy key B.
		return MatchDtaHorBO.get(matchSource.getMatchSourceId(), matchSource.getApplicationB(), matchSource.getSourceB(), this.getLegacyKeyB(), dbd);			
	}	
	
}
