/*
 * Maps one database row of VAT amounts, keyed by the three strings fktConceptNummer,
 * fktRSoortRegel and bTWToerekening, to a business object that writes itself back as it changes.
 * Each setter skips equal values, then calls preSet to snapshot the stored key into a DBImage, and
 * then autoUpdate, which saves at once unless the update is held or deferred to an
 * AtomicDBTransaction. save inserts an unstored object or updates a dirty stored one, and the
 * UPDATE finds its row through the DBImage key, so key changes still reach the old row. When a
 * transaction is in use, a TransactionImage keeps the key plus the stored and deleted flags, so
 * that rollback can restore them and commit can refresh them. Related objects are kept in a
 * per-instance cache that is emptied on refresh and rollback.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.BTWGegevens;
import nl.braravel.fak.verzorgingsgebied.db.BTWGegevensDataBean;
import nl.braravel.fak.verzorgingsgebied.db.BTWGegevensPK;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject;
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
 * Acts as the listener of an AtomicDBTransaction: after its first insert, update or delete under
 * one, the transaction is expected to call commit or rollback on it.
 */
public class BTWGegevens_Impl implements BTWGegevens, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Turns logical column names into physical table and column names for a given
	 * ConnectionProvider, so the same code can serve differently named schemas.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataBTWGegevens.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once deferUpdate has handed this object to the transaction for a later save; save,
	 * commit, rollback and a delete that joins a transaction clear it again.
	 */
	protected boolean updateDefered;
	/**
	 * set(bean) turns this on while it copies fields, so the setters only mark the object dirty
	 * and one save follows at the end.
	 */
	protected boolean holdUpdate; // when true, no updates are performed on the database
	/**
	 * Cleared after each successful insert or update; a stored object that is not dirty makes save
	 * a no-op.
	 */
	protected boolean dirty; // states the the object has uncommitted or unstored data
	/**
	 * insert sets this before running the statement and resets it to false if the statement fails.
	 */
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so setters called from a constructor
	 * neither check the transaction nor write to the database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Computed once, on the first hashCode call; a value of 0 means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Created on first use and holds relation results by name; transient, so it is not part of the
	 * serialized form.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot taken on first contact with a transaction and renewed on commit; rollback copies it
	 * back.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as last written or loaded; update uses them in its WHERE clause, so a changed key
	 * still finds the row it came from. It is null after loadData until preSet, insert or update
	 * rebuilds it.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: BTWToerekening
	protected String bTWToerekening;
	// Fieldname: FktRSoortRegel
	protected String fktRSoortRegel;
	// Fieldname: BTWGoedBedragExclBTW
	protected long bTWGoedBedragExclBTW;
	// Fieldname: BTWBedragKredBeperk
	protected long bTWBedragKredBeperk;
	// Fieldname: BTWBedragRegKorting
	protected long bTWBedragRegKorting;
	// Fieldname: BTWGrondslag
	protected long bTWGrondslag;
	// Fieldname: FktConceptNummer
	protected String fktConceptNummer;
	// Fieldname: BTWNettoRegelBedrag
	protected long bTWNettoRegelBedrag;
	// Fieldname: BTWReferentieTeller
	protected int bTWReferentieTeller;
	// Fieldname: BTWBedragFaktKorting
	protected long bTWBedragFaktKorting;
	// Fieldname: BTWPercentage
	protected BigDecimal bTWPercentage;
	// Fieldname: BTWBTWBedrag
	protected long bTWBTWBedrag;
	// Fieldname: BTWBedragRelKorting
	protected long bTWBedragRelKorting;

	// Constructor for business logic
	protected BTWGegevens_Impl() throws Exception {
		// Uses the default DBData for the application name, so the object works against that
		// application's default connection settings.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected BTWGegevens_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Only sets default values; stored stays false, so a later set or key read will insert the
		// row.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected BTWGegevens_Impl(DBData _dbd, String _fktConceptNummer, String _fktRSoortRegel, String _bTWToerekening) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Set inside the try so that finally always clears it, even when a setter throws.
			underConstruction = true;
			// Each setter reads the old key through a getter whose assureStorage call would
			// persist the object; underConstruction makes that a no-op here.
			this.setFktConceptNummer(_fktConceptNummer);
			this.setFktRSoortRegel(_fktRSoortRegel);
			this.setBTWToerekening(_bTWToerekening);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected BTWGegevens_Impl(DBData _dbd, BTWGegevensDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares exact class names, so a subclass of the data bean is rejected too.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.BTWGegevensDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate BTWGegevens with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.BTWGegevensDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setBTWToerekening(bean.getBTWToerekening());
			this.setFktRSoortRegel(bean.getFktRSoortRegel());
			this.setBTWGoedBedragExclBTW(bean.getBTWGoedBedragExclBTW());
			this.setBTWBedragKredBeperk(bean.getBTWBedragKredBeperk());
			this.setBTWBedragRegKorting(bean.getBTWBedragRegKorting());
			this.setBTWGrondslag(bean.getBTWGrondslag());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setBTWNettoRegelBedrag(bean.getBTWNettoRegelBedrag());
			this.setBTWReferentieTeller(bean.getBTWReferentieTeller());
			this.setBTWBedragFaktKorting(bean.getBTWBedragFaktKorting());
			this.setBTWPercentage(bean.getBTWPercentage());
			this.setBTWBTWBedrag(bean.getBTWBTWBedrag());
			this.setBTWBedragRelKorting(bean.getBTWBedragRelKorting());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public BTWGegevens_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// loadData resets every field to its default before reading the row, so no value from an
		// earlier state stays behind.
		this.loadData(rs);
		// Marking it stored means the next change runs an UPDATE, not an INSERT, against the row
		// just read.
		stored = true;
	}

	/**
	 * Reads every column by its provider-specific physical name. Numeric columns that are SQL NULL
	 * arrive as 0 under JDBC, while string columns may arrive as null. Clearing currentDBImage
	 * makes the next preSet rebuild it from these freshly loaded keys.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		bTWToerekening = (rs.getString(pmd.getFieldName("BTW_Toerekening", provider)));
		fktRSoortRegel = (rs.getString(pmd.getFieldName("fkt_rSoortRegel", provider)));
		bTWGoedBedragExclBTW = (rs.getLong(pmd.getFieldName("BTW_Goed_bedragExclBTW", provider)));
		bTWBedragKredBeperk = (rs.getLong(pmd.getFieldName("BTW_BedragKred_beperk_", provider)));
		bTWBedragRegKorting = (rs.getLong(pmd.getFieldName("BTW_BedragReg_Korting", provider)));
		bTWGrondslag = (rs.getLong(pmd.getFieldName("BTW_Grondslag", provider)));
		fktConceptNummer = (rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
		bTWNettoRegelBedrag = (rs.getLong(pmd.getFieldName("BTW_NettoRegelBedrag", provider)));
		bTWReferentieTeller = (rs.getInt(pmd.getFieldName("BTW_ReferentieTeller", provider)));
		bTWBedragFaktKorting = (rs.getLong(pmd.getFieldName("BTW_BedragFakt_Korting", provider)));
		bTWPercentage = (rs.getBigDecimal(pmd.getFieldName("BTW_Percentage", provider)));
		bTWBTWBedrag = (rs.getLong(pmd.getFieldName("BTW_BTWBedrag", provider)));
		bTWBedragRelKorting = (rs.getLong(pmd.getFieldName("BTW_BedragRel_Korting", provider)));
		currentDBImage = null;
	}

	private String trim(String in) {
		// A null value passes through unchanged; other values lose their leading and trailing
		// whitespace.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this BTWGegevens
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built from the getters, so its values are trimmed, and an object not yet stored may be
		// inserted while the key is read.
		BTWGegevensPK key = new BTWGegevensPK();
		key.setFktConceptNummer(this.getFktConceptNummer());
		key.setFktRSoortRegel(this.getFktRSoortRegel());
		key.setBTWToerekening(this.getBTWToerekening());
		return key;
	}

	/**
	 * Returns the value of the BTWToerekening field.
	 * 
	 * @return the value
	 */
	public String getBTWToerekening() throws Exception {
		// Reading a key field first makes sure the object is stored, so reading the key of a new
		// object can insert it. The value is trimmed: a stored "A  " is returned as "A".
		assureStorage();
		return trim(bTWToerekening);
	}

	/**
	 * Returns the value of the FktRSoortRegel field.
	 * 
	 * @return the value
	 */
	public String getFktRSoortRegel() throws Exception {
		assureStorage();
		return trim(fktRSoortRegel);
	}

	/**
	 * Returns the value of the BTWGoedBedragExclBTW field.
	 * 
	 * @return the value
	 */
	public long getBTWGoedBedragExclBTW() throws Exception {
		// Non-key getters return the raw field and do not call assureStorage.
		return (bTWGoedBedragExclBTW);
	}

	/**
	 * Returns the value of the BTWBedragKredBeperk field.
	 * 
	 * @return the value
	 */
	public long getBTWBedragKredBeperk() throws Exception {
		return (bTWBedragKredBeperk);
	}

	/**
	 * Returns the value of the BTWBedragRegKorting field.
	 * 
	 * @return the value
	 */
	public long getBTWBedragRegKorting() throws Exception {
		return (bTWBedragRegKorting);
	}

	/**
	 * Returns the value of the BTWGrondslag field.
	 * 
	 * @return the value
	 */
	public long getBTWGrondslag() throws Exception {
		return (bTWGrondslag);
	}

	/**
	 * Returns the value of the FktConceptNummer field.
	 * 
	 * @return the value
	 */
	public String getFktConceptNummer() throws Exception {
		assureStorage();
		return trim(fktConceptNummer);
	}

	/**
	 * Returns the value of the BTWNettoRegelBedrag field.
	 * 
	 * @return the value
	 */
	public long getBTWNettoRegelBedrag() throws Exception {
		return (bTWNettoRegelBedrag);
	}

	/**
	 * Returns the value of the BTWReferentieTeller field.
	 * 
	 * @return the value
	 */
	public int getBTWReferentieTeller() throws Exception {
		return (bTWReferentieTeller);
	}

	/**
	 * Returns the value of the BTWBedragFaktKorting field.
	 * 
	 * @return the value
	 */
	public long getBTWBedragFaktKorting() throws Exception {
		return (bTWBedragFaktKorting);
	}

	/**
	 * Returns the value of the BTWPercentage field.
	 * 
	 * @return the value
	 */
	public BigDecimal getBTWPercentage() throws Exception {
		return (bTWPercentage);
	}

	/**
	 * Returns the value of the BTWBTWBedrag field.
	 * 
	 * @return the value
	 */
	public long getBTWBTWBedrag() throws Exception {
		return (bTWBTWBedrag);
	}

	/**
	 * Returns the value of the BTWBedragRelKorting field.
	 * 
	 * @return the value
	 */
	public long getBTWBedragRelKorting() throws Exception {
		return (bTWBedragRelKorting);
	}

	/* Related Objects */
	public Factuur getFactuur() throws Exception {
		// A cached entry is returned even when it maps to null, which getCachedRelationObject
		// returns for a deleted Factuur.
		if (isCachedRelation("factuur"))
			return (Factuur) getCachedRelationObject("factuur");
		try {
			// Looks the invoice up by fktConceptNummer alone, and caches the result only when
			// relation caching is enabled.
			return (Factuur) addCachedRelationObject("factuur", ((FactuurManager_Impl) FactuurManager_Impl.getInstance(dbd)).findByPrimaryKey(getFktConceptNummer()));
		} catch (FinderException fe) {
			// A missing invoice is reported as null and not cached, so the next call searches
			// again.
			return null;
		}
	}

	public BusinessObject ownedByBusinessObject() throws Exception {
		BusinessObject owningBusinessObject = null;
		// Returns the invoice when one is found, and otherwise null, so this object has no owner.
		if ((owningBusinessObject = getFactuur()) != null)
			return owningBusinessObject;
		return owningBusinessObject;
	}

	/**
	 * Sets the value of the BTWToerekening field.
	 */
	public void setBTWToerekening(String _bTWToerekening) throws Exception {
		// null is stored as "", so a key field set through this method is never null.
		if (_bTWToerekening == null)
			_bTWToerekening = "";
		// Compares with the trimmed stored value: if the field holds "A " and "A" is passed,
		// nothing changes and nothing is written.
		if (_bTWToerekening.equals(getBTWToerekening()))
			return;
		// preSet must run before the assignment so that the DBImage still records the old key that
		// the UPDATE must match.
		preSet();
		bTWToerekening = _bTWToerekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRSoortRegel field.
	 */
	public void setFktRSoortRegel(String _fktRSoortRegel) throws Exception {
		if (_fktRSoortRegel == null)
			_fktRSoortRegel = "";
		if (_fktRSoortRegel.equals(getFktRSoortRegel()))
			return;
		preSet();
		fktRSoortRegel = _fktRSoortRegel;
		autoUpdate();
	}

	/**
	 * Sets the value of the BTWGoedBedragExclBTW field.
	 */
	public void setBTWGoedBedragExclBTW(long _bTWGoedBedragExclBTW) throws Exception {
		// An equal value returns before preSet, so it neither marks the object dirty nor needs an
		// active transaction.
		if (_bTWGoedBedragExclBTW == getBTWGoedBedragExclBTW())
			return;
		preSet();
		bTWGoedBedragExclBTW = _bTWGoedBedragExclBTW;
		autoUpdate();
	}

	/**
	 * Sets the value of the BTWBedragKredBeperk field.
	 */
	public void setBTWBedragKredBeperk(long _bTWBedragKredBeperk) throws Exception {
		if (_bTWBedragKredBeperk == getBTWBedragKredBeperk())
			return;
		preSet();
		bTWBedragKredBeperk = _bTWBedragKredBeperk;
		autoUpdate();
	}

	/**
	 * Sets the value of the BTWBedragRegKorting field.
	 */
	public void setBTWBedragRegKorting(long _bTWBedragRegKorting) throws Exception {
		if (_bTWBedragRegKorting == getBTWBedragRegKorting())
			return;
		preSet();
		bTWBedragRegKorting = _bTWBedragRegKorting;
		autoUpdate();
	}

	/**
	 * Sets the value of the BTWGrondslag field.
	 */
	public void setBTWGrondslag(long _bTWGrondslag) throws Exception {
		if (_bTWGrondslag == getBTWGrondslag())
			return;
		preSet();
		bTWGrondslag = _bTWGrondslag;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktConceptNummer field.
	 */
	public void setFktConceptNummer(String _fktConceptNummer) throws Exception {
		if (_fktConceptNummer == null)
			_fktConceptNummer = "";
		if (_fktConceptNummer.equals(getFktConceptNummer()))
			return;
		preSet();
		fktConceptNummer = _fktConceptNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the BTWNettoRegelBedrag field.
	 */
	public void setBTWNettoRegelBedrag(long _bTWNettoRegelBedrag) throws Exception {
		if (_bTWNettoRegelBedrag == getBTWNettoRegelBedrag())
			return;
		preSet();
		bTWNettoRegelBedrag = _bTWNettoRegelBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the BTWReferentieTeller field.
	 */
	public void setBTWReferentieTeller(int _bTWReferentieTeller) throws Exception {
		if (_bTWReferentieTeller == getBTWReferentieTeller())
			return;
		preSet();
		bTWReferentieTeller = _bTWReferentieTeller;
		autoUpdate();
	}

	/**
	 * Sets the value of the BTWBedragFaktKorting field.
	 */
	public void setBTWBedragFaktKorting(long _bTWBedragFaktKorting) throws Exception {
		if (_bTWBedragFaktKorting == getBTWBedragFaktKorting())
			return;
		preSet();
		bTWBedragFaktKorting = _bTWBedragFaktKorting;
		autoUpdate();
	}

	/**
	 * Sets the value of the BTWPercentage field.
	 */
	public void setBTWPercentage(BigDecimal _bTWPercentage) throws Exception {
		if (_bTWPercentage == null)
			_bTWPercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		// BigDecimal.equals also compares scale: with 21.00 stored, passing 21 counts as a change
		// and triggers a save.
		if (_bTWPercentage.equals(getBTWPercentage()))
			return;
		preSet();
		bTWPercentage = _bTWPercentage;
		autoUpdate();
	}

	/**
	 * Sets the value of the BTWBTWBedrag field.
	 */
	public void setBTWBTWBedrag(long _bTWBTWBedrag) throws Exception {
		if (_bTWBTWBedrag == getBTWBTWBedrag())
			return;
		preSet();
		bTWBTWBedrag = _bTWBTWBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the BTWBedragRelKorting field.
	 */
	public void setBTWBedragRelKorting(long _bTWBedragRelKorting) throws Exception {
		if (_bTWBedragRelKorting == getBTWBedragRelKorting())
			return;
		preSet();
		bTWBedragRelKorting = _bTWBedragRelKorting;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Defaults: empty strings for the key fields, 0 for the amounts and the counter, and 0.00
		// for the percentage.
		bTWToerekening = ("");
		fktRSoortRegel = ("");
		bTWGoedBedragExclBTW = (0);
		bTWBedragKredBeperk = (0);
		bTWBedragRegKorting = (0);
		bTWGrondslag = (0);
		fktConceptNummer = ("");
		bTWNettoRegelBedrag = (0);
		bTWReferentieTeller = (0);
		bTWBedragFaktKorting = (0);
		bTWPercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		bTWBTWBedrag = (0);
		bTWBedragRelKorting = (0);

	}

	/**
	 * Records only the three key fields, since the UPDATE needs nothing more to find the row. The
	 * call that follows creates the transaction snapshot only if none exists yet.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.fktConceptNummer = fktConceptNummer;
		currentDBImage.fktRSoortRegel = fktRSoortRegel;
		currentDBImage.bTWToerekening = bTWToerekening;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// Constructor setters end here, so building an object never writes it.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("BTWGegevens is deleted!");
		// Marked dirty before the defer and hold checks, so a deferred or held change is still
		// saved later.
		dirty = true;
		// A save happens only when no transaction defers it and no caller holds it, for example
		// set(bean) while it copies fields.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Applies only to objects that are neither stored nor queued for a deferred save; such an
		// object is saved right away, even inside set(bean), because the hold flag is cleared for
		// this one call.
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			// The caller's hold setting comes back afterwards, so held changes in progress stay
			// held.
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		// A second delete is a no-op.
		if (deleted)
			return;
		// An object that was never stored is only flagged as deleted; no DELETE is issued.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Joins the transaction before deleting, and takes the snapshot first, so that
			// rollback can bring back stored = true and deleted = false.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			BTWGegevensManager_Impl mgr = (BTWGegevensManager_Impl) BTWGegevensManager_Impl.getInstance(dbd);
			// The key comes from the getters, so its values are trimmed.
			mgr.removeByPrimaryKey((BTWGegevensPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Writes pending changes first, so a deleted object throws here, before any reload.
		save();
		// Drops cached relations because the reloaded key may point to different rows.
		relationalCache = null;
		ResultSet rs = null;
		try {
			BTWGegevensManager_Impl famHome = (BTWGegevensManager_Impl) BTWGegevensManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((BTWGegevensPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			// A key that no longer finds a row is reported as deletion by another user.
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try {
					// Closing failures are only logged, so they never hide the result of the
					// reload.
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}

	}

	public int hashCode() {
		// Computed from the cache key on first use, so a key changed later does not change the
		// hash of this instance.
		if (hashCode == 0) {
			try {
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				// Checked exceptions are rethrown unchecked because hashCode cannot declare them.
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Reads fields directly without assureStorage. With DB id 3 and keys "C1", "R", "T" it
		// yields "1529431956_3|C1|R|T"; a null field appears as the text "null".
		return "1529431956_" + dbd.getDBId() + "|" + trim(fktConceptNummer) + "|" + trim(fktRSoortRegel) + "|" + trim(bTWToerekening);
	}

	public BTWGegevensDataBean getDataBean() throws Exception {
		return getDataBean((BTWGegevensDataBean) null);
	}

	public BTWGegevensDataBean getBTWGegevensDataBean() throws Exception {
		return getDataBean((BTWGegevensDataBean) null);
	}

	/**
	 * Copies every field through the getters, so key values are trimmed and an unstored object may
	 * be inserted first.
	 */
	private BTWGegevensDataBean getDataBean(BTWGegevensDataBean bean) throws Exception {
		if (bean == null)
			bean = new BTWGegevensDataBean();
		bean.setBTWToerekening(this.getBTWToerekening());
		bean.setFktRSoortRegel(this.getFktRSoortRegel());
		bean.setBTWGoedBedragExclBTW(this.getBTWGoedBedragExclBTW());
		bean.setBTWBedragKredBeperk(this.getBTWBedragKredBeperk());
		bean.setBTWBedragRegKorting(this.getBTWBedragRegKorting());
		bean.setBTWGrondslag(this.getBTWGrondslag());
		bean.setFktConceptNummer(this.getFktConceptNummer());
		bean.setBTWNettoRegelBedrag(this.getBTWNettoRegelBedrag());
		bean.setBTWReferentieTeller(this.getBTWReferentieTeller());
		bean.setBTWBedragFaktKorting(this.getBTWBedragFaktKorting());
		bean.setBTWPercentage(this.getBTWPercentage());
		bean.setBTWBTWBedrag(this.getBTWBTWBedrag());
		bean.setBTWBedragRelKorting(this.getBTWBedragRelKorting());

		return bean;
	}

	/**
	 * Compares two PO's. They are considered equal if all primary key values are equal !
	 * 
	 * @param object
	 *            Object to compare
	 * 
	 * @return The outcome of the comparison
	 */

	public boolean equals(Object object) {
		try {
			// Any object that is not a BTWGegevens_Impl, including null, compares unequal.
			if (object == null || !(object instanceof BTWGegevens_Impl))
				return (false);
			BTWGegevens_Impl bo = (BTWGegevens_Impl) object;

			// Compares the three keys in trimmed form through the getters, so "A " and "A" count
			// as the same key. Reading them may also insert an unstored object.
			if (bo.getFktConceptNummer() == null) {
				if (this.getFktConceptNummer() != null)
					return (false);
			} else {
				if (!bo.getFktConceptNummer().equals(this.getFktConceptNummer()))
					return (false);
			}
			if (bo.getFktRSoortRegel() == null) {
				if (this.getFktRSoortRegel() != null)
					return (false);
			} else {
				if (!bo.getFktRSoortRegel().equals(this.getFktRSoortRegel()))
					return (false);
			}
			if (bo.getBTWToerekening() == null) {
				if (this.getBTWToerekening() != null)
					return (false);
			} else {
				if (!bo.getBTWToerekening().equals(this.getBTWToerekening()))
					return (false);
			}

			// Equal keys are still not enough: both objects must be of exactly the same class and
			// have the same DB id.
			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// Checked exceptions are rethrown unchecked because equals cannot declare them.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(BTWGegevensDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(BTWGegevensDataBean bean) throws Exception {
		// preSet runs once, outside the hold, so the transaction check and the snapshot of the old
		// key happen before any field changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// The setters called while this is on mark the object dirty but do not save; finally
			// restores the caller's setting even when a setter throws.
			holdUpdate = true;
			this.setBTWToerekening(bean.getBTWToerekening());
			this.setFktRSoortRegel(bean.getFktRSoortRegel());
			this.setBTWGoedBedragExclBTW(bean.getBTWGoedBedragExclBTW());
			this.setBTWBedragKredBeperk(bean.getBTWBedragKredBeperk());
			this.setBTWBedragRegKorting(bean.getBTWBedragRegKorting());
			this.setBTWGrondslag(bean.getBTWGrondslag());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setBTWNettoRegelBedrag(bean.getBTWNettoRegelBedrag());
			this.setBTWReferentieTeller(bean.getBTWReferentieTeller());
			this.setBTWBedragFaktKorting(bean.getBTWBedragFaktKorting());
			this.setBTWPercentage(bean.getBTWPercentage());
			this.setBTWBTWBedrag(bean.getBTWBTWBedrag());
			this.setBTWBedragRelKorting(bean.getBTWBedragRelKorting());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// One save for all copied fields, unless the update is deferred or the caller holds
		// updates.
		autoUpdate();
	}

	public void save() throws Exception {
		// Saving a deleted object is an error, not a no-op.
		if (deleted)
			throw new InvalidStateException(-1, "BTWGegevens is deleted!");
		
		// An object that is not stored is always inserted; a stored one is updated only when
		// dirty.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Cleared after either path, so a later change can ask the transaction to defer again.
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Under a transaction the connection comes from the transaction for this object, so the
		// statement joins its unit of work.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.BTWGegevens.save");
		try {
			// Prepared statements are cached on the connection under this key, so the SQL text is
			// built only the first time.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("BTW_Toerekening", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rSoortRegel", provider) + " = ? , "
										+ pmd.getFieldName("BTW_Goed_bedragExclBTW", provider) + " = ? , "
										+ pmd.getFieldName("BTW_BedragKred_beperk_", provider) + " = ? , "
										+ pmd.getFieldName("BTW_BedragReg_Korting", provider) + " = ? , "
										+ pmd.getFieldName("BTW_Grondslag", provider) + " = ? , "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ? , "
										+ pmd.getFieldName("BTW_NettoRegelBedrag", provider) + " = ? , "
										+ pmd.getFieldName("BTW_ReferentieTeller", provider) + " = ? , "
										+ pmd.getFieldName("BTW_BedragFakt_Korting", provider) + " = ? , "
										+ pmd.getFieldName("BTW_Percentage", provider) + " = ? , "
										+ pmd.getFieldName("BTW_BTWBedrag", provider) + " = ? , "
										+ pmd.getFieldName("BTW_BedragRel_Korting", provider) + " = ?  WHERE "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("fkt_rSoortRegel", provider) + " = ?  AND  "
										+ pmd.getFieldName("BTW_Toerekening", provider) + " = ? ");

			// Thirteen SET values come first, then the three WHERE values, sixteen parameters in
			// all.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.bTWToerekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRSoortRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.bTWGoedBedragExclBTW), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.bTWBedragKredBeperk), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.bTWBedragRegKorting), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.bTWGrondslag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.bTWNettoRegelBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(this.bTWReferentieTeller), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Long(this.bTWBedragFaktKorting), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.bTWPercentage, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, new Long(this.bTWBTWBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.bTWBedragRelKorting), mapping.getJDBCTypeFor("long"));

			// The WHERE values come from the DB image, not the fields, so a changed key still
			// matches the old row.
			prep.setObject(parmIndex++, image.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.fktRSoortRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.bTWToerekening, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No matching row means the row was changed or removed elsewhere. rollback(true)
			// restores the key fields and the DB image from the transaction snapshot before the
			// exception is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("BTWGegevens modified by other user!", this);
			}
			
			// The new key becomes the image, so the next UPDATE finds the row under its new key.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// Registers once with the transaction so that commit or rollback is called on this
			// object.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQL exceptions are passed on without logging; other errors are logged and then
			// rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection goes back in every case, also when the update fails.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Taken while stored is still false, so on first contact the transaction snapshot records
		// the object as unstored, and a rollback will take it out of the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before the statement runs and reset in both catch blocks, so a failed insert leaves
		// the object unstored.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.BTWGegevens.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.BTWGegevens.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("BTW_Toerekening", provider) + ", "
						+ pmd.getFieldName("fkt_rSoortRegel", provider) + ", "
						+ pmd.getFieldName("BTW_Goed_bedragExclBTW", provider) + ", "
						+ pmd.getFieldName("BTW_BedragKred_beperk_", provider) + ", "
						+ pmd.getFieldName("BTW_BedragReg_Korting", provider) + ", "
						+ pmd.getFieldName("BTW_Grondslag", provider) + ", "
						+ pmd.getFieldName("fktConceptNummer", provider) + ", "
						+ pmd.getFieldName("BTW_NettoRegelBedrag", provider) + ", "
						+ pmd.getFieldName("BTW_ReferentieTeller", provider) + ", "
						+ pmd.getFieldName("BTW_BedragFakt_Korting", provider) + ", "
						+ pmd.getFieldName("BTW_Percentage", provider) + ", "
						+ pmd.getFieldName("BTW_BTWBedrag", provider) + ", "
						+ pmd.getFieldName("BTW_BedragRel_Korting", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// Parameter positions follow the column order of the INSERT statement above.
			prep.setObject(1, this.bTWToerekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.fktRSoortRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, new Long(this.bTWGoedBedragExclBTW), mapping.getJDBCTypeFor("long"));
			prep.setObject(4, new Long(this.bTWBedragKredBeperk), mapping.getJDBCTypeFor("long"));
			prep.setObject(5, new Long(this.bTWBedragRegKorting), mapping.getJDBCTypeFor("long"));
			prep.setObject(6, new Long(this.bTWGrondslag), mapping.getJDBCTypeFor("long"));
			prep.setObject(7, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, new Long(this.bTWNettoRegelBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(9, new Integer(this.bTWReferentieTeller), mapping.getJDBCTypeFor("int"));
			prep.setObject(10, new Long(this.bTWBedragFaktKorting), mapping.getJDBCTypeFor("long"));
			prep.setObject(11, this.bTWPercentage, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(12, new Long(this.bTWBTWBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(13, new Long(this.bTWBedragRelKorting), mapping.getJDBCTypeFor("long"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successful insert puts the object in the persistence manager's cache.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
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
		// Constructor setters skip the transaction check and the snapshot.
		if (underConstruction)
			return;
		// Fails when a transaction is set but not active, before any field is changed.
		validateProvider();
		// Snapshots the key only for a stored object that has no image yet, so the image keeps the
		// key as last written even across several key changes.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	/**
	 * Only an AtomicDBTransaction is checked; other providers always pass.
	 */
	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Does nothing unless the provider is an AtomicDBTransaction. Without force, the snapshot is
	 * taken only once, so later calls keep the state of first contact; commit forces a refresh.
	 * currentDBImage must be set before this runs.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.fktConceptNummer = currentDBImage.fktConceptNummer;
				transactionImage.dbImage.fktRSoortRegel = currentDBImage.fktRSoortRegel;
				transactionImage.dbImage.bTWToerekening = currentDBImage.bTWToerekening;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations may point to rows that the rollback undoes, so they are dropped.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a snapshot there is nothing to restore, as when the object never joined a
		// transaction.
		if (transactionImage == null)
			return;
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
		currentDBImage.fktRSoortRegel = transactionImage.dbImage.fktRSoortRegel;
		currentDBImage.bTWToerekening = transactionImage.dbImage.bTWToerekening;

		// With includeBOFields false only the DB image is restored; the key fields keep their
		// current values. Non-key fields are never restored.
		if (includeBOFields) {
			this.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
			this.fktRSoortRegel = transactionImage.dbImage.fktRSoortRegel;
			this.bTWToerekening = transactionImage.dbImage.bTWToerekening;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		// Leaving the transaction here means the next write registers the object with a
		// transaction again.
		participatingInTransaction = false;
		// An object that was unstored at the snapshot, such as one inserted during the undone
		// transaction, is removed from the cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A committed delete removes the object from the cache; otherwise the snapshot is renewed
		// so a later rollback returns to the committed state.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else {
			if (currentDBImage == null)
				updateDBImage();
			updateTransactionImage(true);
		}
		participatingInTransaction = false;
		updateDefered = false;
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return (pmd);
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
		// When deferred updates are disabled in the configuration, every change is saved at once.
		if (!deferUpdates)
			return false;
		// Registers with the transaction only once; without an AtomicDBTransaction nothing is
		// deferred and false is returned.
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * When relation caching is off, the object is returned but not stored.
	 */
	public Object addCachedRelationObject(String relation, Object object) {
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// Fixates a cached ArrayListImpl before storing it.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A cached business object that has since been deleted is reported as null.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Works on a base copy, so removing deleted entries leaves the cached list unchanged.
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			for (int x = 0; x < list.size(); x++) {
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		} else
			return o;
	}

	public void clearCachedRelation(String relation) {
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * Holds only the key values as last written, which is all the UPDATE's WHERE clause needs.
	 */
	private static final class DBImage implements Serializable {
		private String fktConceptNummer;
		private String fktRSoortRegel;
		private String bTWToerekening;
	}

	/**
	 * Keeps the key image plus the stored and deleted flags as of the last commit or first contact
	 * with a transaction.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
