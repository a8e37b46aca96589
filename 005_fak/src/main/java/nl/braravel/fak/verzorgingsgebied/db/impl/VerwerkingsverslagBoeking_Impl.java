/*
 * Maps one row of a table, keyed by the GebruikersCode column, onto a business object that writes
 * itself to the database as its fields change. Each setter turns a null string into an empty one,
 * skips unchanged values, calls preSet to check the transaction and record the stored key, then
 * calls autoUpdate, which saves at once unless updates are held or deferred to an
 * AtomicDBTransaction. save chooses insert for a new object and update for a stored, dirty one.
 * update finds the row by the key held in the DB image, so the key itself can be changed. Under an
 * AtomicDBTransaction the object registers as a listener and keeps a transaction image that commit
 * re-baselines and rollback restores.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoeking;
import nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoekingDataBean;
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

/**
 * Implements DBTransactionListener so that an AtomicDBTransaction can call commit and rollback on
 * this object once it has written through that transaction.
 */
public class VerwerkingsverslagBoeking_Impl implements VerwerkingsverslagBoeking, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Metadata that turns logical column names into the physical column and table names for a
	 * given provider; every SQL statement and ResultSet read here goes through it.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataVerwerkingsverslagBoeking.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object has been handed to the transaction for a later save. While it is set,
	 * autoUpdate does not save and assureStorage does not force an insert. save, commit, rollback
	 * and delete clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Cached result of hashCode; 0 means it has not been computed yet.
	 */
	protected int hashCode;
	/**
	 * Maps a relation name to a cached related object or list. It is transient, so it is not
	 * serialized, and it is cleared by refreshData and rollback.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key and the stored and deleted flags, taken when the object first writes
	 * under an AtomicDBTransaction; rollback restores from it.
	 */
	private TransactionImage transactionImage;
	/**
	 * The key as it is currently held in the database row. update puts it in its WHERE clause, so
	 * a changed key still finds the old row. It is null until first needed, and loadData resets it
	 * to null.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: GoederenBedragExclBTW
	protected String goederenBedragExclBTW;
	// Fieldname: GebruikersCode
	protected String gebruikersCode;
	// Fieldname: VolgnummerVeld
	protected int volgnummerVeld;
	// Fieldname: FktConceptNummer
	protected String fktConceptNummer;
	// Fieldname: FktStamkode
	protected String fktStamkode;
	// Fieldname: FktDatum
	protected int fktDatum;
	// Fieldname: FktDebiteurnummer
	protected String fktDebiteurnummer;
	// Fieldname: GoedBedragExclBTWNo
	protected long goedBedragExclBTWNo;
	// Fieldname: FaktuurBedragNietOpg
	protected long faktuurBedragNietOpg;
	// Fieldname: FaktuurBedrag
	protected String faktuurBedrag;
	// Fieldname: NawRegel5
	protected String nawRegel5;
	// Fieldname: NawRegel1
	protected String nawRegel1;

	// Constructor for business logic
	protected VerwerkingsverslagBoeking_Impl() throws Exception {
		// Uses the default DBData for the application name, so the object belongs to that
		// database.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected VerwerkingsverslagBoeking_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Starts with empty strings and zeros. The object is not stored, so its first save runs an
		// insert.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected VerwerkingsverslagBoeking_Impl(DBData _dbd, String _gebruikersCode) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// underConstruction makes preSet and autoUpdate return at once, so setting the key
			// here writes nothing to the database.
			underConstruction = true;
			this.setGebruikersCode(_gebruikersCode);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected VerwerkingsverslagBoeking_Impl(DBData _dbd, VerwerkingsverslagBoekingDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares exact class names, so a subclass of the data bean is rejected as well.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoekingDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate VerwerkingsverslagBoeking with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoekingDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			// Copying the bean under underConstruction fills every field without any database
			// write; the object stays unstored until saved.
			underConstruction = true;
			this.setGoederenBedragExclBTW(bean.getGoederenBedragExclBTW());
			this.setGebruikersCode(bean.getGebruikersCode());
			this.setVolgnummerVeld(bean.getVolgnummerVeld());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setFktStamkode(bean.getFktStamkode());
			this.setFktDatum(bean.getFktDatum());
			this.setFktDebiteurnummer(bean.getFktDebiteurnummer());
			this.setGoedBedragExclBTWNo(bean.getGoedBedragExclBTWNo());
			this.setFaktuurBedragNietOpg(bean.getFaktuurBedragNietOpg());
			this.setFaktuurBedrag(bean.getFaktuurBedrag());
			this.setNawRegel5(bean.getNawRegel5());
			this.setNawRegel1(bean.getNawRegel1());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public VerwerkingsverslagBoeking_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		this.loadData(rs);
		// Marked stored after loading so that the next save runs update rather than insert, and so
		// that preSet records a DB image of the loaded key.
		stored = true;
	}

	/**
	 * Reads the current row of rs, which the caller must already have positioned. Fields are first
	 * reset to their defaults, then each column is fetched by the physical name pmd gives for the
	 * provider, so the spellings passed here must match the metadata, not the field names.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		goederenBedragExclBTW = (rs.getString(pmd.getFieldName("goederenBedragExcl_BTW", provider)));
		gebruikersCode = (rs.getString(pmd.getFieldName("GebruikersCode", provider)));
		volgnummerVeld = (rs.getInt(pmd.getFieldName("VolgnummerVeld", provider)));
		fktConceptNummer = (rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
		fktStamkode = (rs.getString(pmd.getFieldName("fktStamkode", provider)));
		fktDatum = (rs.getInt(pmd.getFieldName("fktDatum", provider)));
		fktDebiteurnummer = (rs.getString(pmd.getFieldName("fktDebiteurnummer", provider)));
		goedBedragExclBTWNo = (rs.getLong(pmd.getFieldName("Goed_bedragExcl_BTWNo", provider)));
		faktuurBedragNietOpg = (rs.getLong(pmd.getFieldName("FaktuurBedragNietOpg", provider)));
		faktuurBedrag = (rs.getString(pmd.getFieldName("FaktuurBedrag", provider)));
		nawRegel5 = (rs.getString(pmd.getFieldName("nawRegel5", provider)));
		nawRegel1 = (rs.getString(pmd.getFieldName("nawRegel1", provider)));
		// Dropping the DB image makes the next preSet record the freshly loaded key.
		currentDBImage = null;
	}

	private String trim(String in) {
		// null stays null; any other value loses its surrounding blanks, which is how every String
		// getter returns its field.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this VerwerkingsverslagBoeking
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		return getGebruikersCode();
	}

	/**
	 * Returns the value of the GoederenBedragExclBTW field.
	 * 
	 * @return the value
	 */
	public String getGoederenBedragExclBTW() throws Exception {
		return trim(goederenBedragExclBTW);
	}

	/**
	 * Returns the value of the GebruikersCode field.
	 * 
	 * @return the value
	 */
	public String getGebruikersCode() throws Exception {
		// Reading the key forces an unstored object to be saved first through assureStorage,
		// unless a save is already deferred or the object is under construction. A deleted object
		// that was never stored makes this throw InvalidStateException.
		assureStorage();
		return trim(gebruikersCode);
	}

	/**
	 * Returns the value of the VolgnummerVeld field.
	 * 
	 * @return the value
	 */
	public int getVolgnummerVeld() throws Exception {
		return (volgnummerVeld);
	}

	/**
	 * Returns the value of the FktConceptNummer field.
	 * 
	 * @return the value
	 */
	public String getFktConceptNummer() throws Exception {
		return trim(fktConceptNummer);
	}

	/**
	 * Returns the value of the FktStamkode field.
	 * 
	 * @return the value
	 */
	public String getFktStamkode() throws Exception {
		return trim(fktStamkode);
	}

	/**
	 * Returns the value of the FktDatum field.
	 * 
	 * @return the value
	 */
	public int getFktDatum() throws Exception {
		return (fktDatum);
	}

	/**
	 * Returns the value of the FktDebiteurnummer field.
	 * 
	 * @return the value
	 */
	public String getFktDebiteurnummer() throws Exception {
		return trim(fktDebiteurnummer);
	}

	/**
	 * Returns the value of the GoedBedragExclBTWNo field.
	 * 
	 * @return the value
	 */
	public long getGoedBedragExclBTWNo() throws Exception {
		return (goedBedragExclBTWNo);
	}

	/**
	 * Returns the value of the FaktuurBedragNietOpg field.
	 * 
	 * @return the value
	 */
	public long getFaktuurBedragNietOpg() throws Exception {
		return (faktuurBedragNietOpg);
	}

	/**
	 * Returns the value of the FaktuurBedrag field.
	 * 
	 * @return the value
	 */
	public String getFaktuurBedrag() throws Exception {
		return trim(faktuurBedrag);
	}

	/**
	 * Returns the value of the NawRegel5 field.
	 * 
	 * @return the value
	 */
	public String getNawRegel5() throws Exception {
		return trim(nawRegel5);
	}

	/**
	 * Returns the value of the NawRegel1 field.
	 * 
	 * @return the value
	 */
	public String getNawRegel1() throws Exception {
		return trim(nawRegel1);
	}

	/**
	 * Sets the value of the GoederenBedragExclBTW field.
	 */
	public void setGoederenBedragExclBTW(String _goederenBedragExclBTW) throws Exception {
		// A null value is stored as the empty string, so string fields never hold null after a
		// setter.
		if (_goederenBedragExclBTW == null)
			_goederenBedragExclBTW = "";
		// The comparison is against the trimmed getter. Setting "AB" over a field holding "AB  "
		// returns here without a write, while setting "AB " over "AB" counts as a change.
		if (_goederenBedragExclBTW.equals(getGoederenBedragExclBTW()))
			return;
		// preSet checks the transaction and marks the object dirty before the field changes;
		// autoUpdate then saves or defers.
		preSet();
		goederenBedragExclBTW = _goederenBedragExclBTW;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebruikersCode field.
	 */
	public void setGebruikersCode(String _gebruikersCode) throws Exception {
		if (_gebruikersCode == null)
			_gebruikersCode = "";
		// This comparison goes through getGebruikersCode, so it can trigger assureStorage on an
		// unstored object.
		if (_gebruikersCode.equals(getGebruikersCode()))
			return;
		// preSet must run before the assignment so that a stored object's DB image keeps the old
		// key that update searches for.
		preSet();
		gebruikersCode = _gebruikersCode;
		autoUpdate();
	}

	/**
	 * Sets the value of the VolgnummerVeld field.
	 */
	public void setVolgnummerVeld(int _volgnummerVeld) throws Exception {
		// Primitive fields are compared directly, with no trimming or null handling.
		if (_volgnummerVeld == getVolgnummerVeld())
			return;
		preSet();
		volgnummerVeld = _volgnummerVeld;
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
	 * Sets the value of the FktStamkode field.
	 */
	public void setFktStamkode(String _fktStamkode) throws Exception {
		if (_fktStamkode == null)
			_fktStamkode = "";
		if (_fktStamkode.equals(getFktStamkode()))
			return;
		preSet();
		fktStamkode = _fktStamkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktDatum field.
	 */
	public void setFktDatum(int _fktDatum) throws Exception {
		if (_fktDatum == getFktDatum())
			return;
		preSet();
		fktDatum = _fktDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktDebiteurnummer field.
	 */
	public void setFktDebiteurnummer(String _fktDebiteurnummer) throws Exception {
		if (_fktDebiteurnummer == null)
			_fktDebiteurnummer = "";
		if (_fktDebiteurnummer.equals(getFktDebiteurnummer()))
			return;
		preSet();
		fktDebiteurnummer = _fktDebiteurnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the GoedBedragExclBTWNo field.
	 */
	public void setGoedBedragExclBTWNo(long _goedBedragExclBTWNo) throws Exception {
		if (_goedBedragExclBTWNo == getGoedBedragExclBTWNo())
			return;
		preSet();
		goedBedragExclBTWNo = _goedBedragExclBTWNo;
		autoUpdate();
	}

	/**
	 * Sets the value of the FaktuurBedragNietOpg field.
	 */
	public void setFaktuurBedragNietOpg(long _faktuurBedragNietOpg) throws Exception {
		if (_faktuurBedragNietOpg == getFaktuurBedragNietOpg())
			return;
		preSet();
		faktuurBedragNietOpg = _faktuurBedragNietOpg;
		autoUpdate();
	}

	/**
	 * Sets the value of the FaktuurBedrag field.
	 */
	public void setFaktuurBedrag(String _faktuurBedrag) throws Exception {
		if (_faktuurBedrag == null)
			_faktuurBedrag = "";
		if (_faktuurBedrag.equals(getFaktuurBedrag()))
			return;
		preSet();
		faktuurBedrag = _faktuurBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the NawRegel5 field.
	 */
	public void setNawRegel5(String _nawRegel5) throws Exception {
		if (_nawRegel5 == null)
			_nawRegel5 = "";
		if (_nawRegel5.equals(getNawRegel5()))
			return;
		preSet();
		nawRegel5 = _nawRegel5;
		autoUpdate();
	}

	/**
	 * Sets the value of the NawRegel1 field.
	 */
	public void setNawRegel1(String _nawRegel1) throws Exception {
		if (_nawRegel1 == null)
			_nawRegel1 = "";
		if (_nawRegel1.equals(getNawRegel1()))
			return;
		preSet();
		nawRegel1 = _nawRegel1;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Defaults for a new object: empty strings and zeros.
		goederenBedragExclBTW = ("");
		gebruikersCode = ("");
		volgnummerVeld = (0);
		fktConceptNummer = ("");
		fktStamkode = ("");
		fktDatum = (0);
		fktDebiteurnummer = ("");
		goedBedragExclBTWNo = (0);
		faktuurBedragNietOpg = (0);
		faktuurBedrag = ("");
		nawRegel5 = ("");
		nawRegel1 = ("");

	}

	/**
	 * Copies the current key into the DB image, then lets the transaction image take its first
	 * snapshot if it has none yet.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.gebruikersCode = gebruikersCode;
		updateTransactionImage();
	}

	/**
	 * Does nothing during construction. Otherwise it marks the object dirty and saves, unless the
	 * save was deferred to the transaction or holdUpdate is set. deferUpdate runs first, so with
	 * deferral on, the object registers with the transaction even while updates are held.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("VerwerkingsverslagBoeking is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Forces the insert of an object that is neither stored nor scheduled. It clears holdUpdate
	 * for a single autoUpdate call and then restores the previous value.
	 */
	public void assureStorage() throws Exception {
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	/**
	 * Repeated calls do nothing. An unstored object is only flagged deleted; a stored one is
	 * removed through the manager by its key.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					// Under an AtomicDBTransaction the object takes its snapshot and registers
					// before the row is removed, so a rollback can restore stored and deleted to
					// their earlier values.
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			VerwerkingsverslagBoekingManager_Impl mgr = (VerwerkingsverslagBoekingManager_Impl) VerwerkingsverslagBoekingManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getGebruikersCode());
		}
		// Set after the removal. From here on, setters throw InvalidStateException through
		// autoUpdate, and so does save.
		deleted = true;
	}

	/**
	 * Writes pending changes first, then rereads the row by its key. A FinderException, meaning
	 * the row is gone, is reported as DeletedException.
	 */
	public void refreshData() throws Exception {
		save();
		// Cached relations may no longer match the reloaded row, so they are dropped.
		relationalCache = null;
		ResultSet rs = null;
		try {
			VerwerkingsverslagBoekingManager_Impl famHome = (VerwerkingsverslagBoekingManager_Impl) VerwerkingsverslagBoekingManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getGebruikersCode());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			// Errors while closing are only logged, so they do not replace the outcome of the
			// load.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}

	}

	public int hashCode() {
		// Computed once from the cache key and then reused. A key whose string hash is 0 is
		// recomputed on every call.
		if (hashCode == 0) {
			try {
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				// hashCode cannot throw checked exceptions, so failures are wrapped.
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Joins a fixed prefix, the database id and the trimmed key: with DB id 3 and key " AB ",
		// the result is "1933368231_3|AB". It reads the field directly, so unlike
		// getGebruikersCode it never triggers a save.
		return "1933368231_" + dbd.getDBId() + "|" + trim(gebruikersCode);
	}

	public VerwerkingsverslagBoekingDataBean getDataBean() throws Exception {
		return getDataBean((VerwerkingsverslagBoekingDataBean) null);
	}

	public VerwerkingsverslagBoekingDataBean getVerwerkingsverslagBoekingDataBean() throws Exception {
		return getDataBean((VerwerkingsverslagBoekingDataBean) null);
	}

	/**
	 * Fills a new bean through the getters, so strings come back trimmed, and reading the key may
	 * trigger assureStorage.
	 */
	private VerwerkingsverslagBoekingDataBean getDataBean(VerwerkingsverslagBoekingDataBean bean) throws Exception {
		if (bean == null)
			bean = new VerwerkingsverslagBoekingDataBean();
		bean.setGoederenBedragExclBTW(this.getGoederenBedragExclBTW());
		bean.setGebruikersCode(this.getGebruikersCode());
		bean.setVolgnummerVeld(this.getVolgnummerVeld());
		bean.setFktConceptNummer(this.getFktConceptNummer());
		bean.setFktStamkode(this.getFktStamkode());
		bean.setFktDatum(this.getFktDatum());
		bean.setFktDebiteurnummer(this.getFktDebiteurnummer());
		bean.setGoedBedragExclBTWNo(this.getGoedBedragExclBTWNo());
		bean.setFaktuurBedragNietOpg(this.getFaktuurBedragNietOpg());
		bean.setFaktuurBedrag(this.getFaktuurBedrag());
		bean.setNawRegel5(this.getNawRegel5());
		bean.setNawRegel1(this.getNawRegel1());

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
			// Equality needs the same key, the exact same class and the same database id, so a
			// subclass instance never equals a base instance.
			if (object == null || !(object instanceof VerwerkingsverslagBoeking_Impl))
				return (false);
			VerwerkingsverslagBoeking_Impl bo = (VerwerkingsverslagBoeking_Impl) object;

			if (bo.getGebruikersCode() == null) {
				if (this.getGebruikersCode() != null)
					return (false);
			} else {
				if (!bo.getGebruikersCode().equals(this.getGebruikersCode()))
					return (false);
			}

			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// Getter exceptions are wrapped because equals cannot throw checked ones.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(VerwerkingsverslagBoekingDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(VerwerkingsverslagBoekingDataBean bean) throws Exception {
		// preSet first checks the transaction and records the old key. holdUpdate then stops the
		// setters' own autoUpdate calls from saving, which leaves the write to the final
		// autoUpdate.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setGoederenBedragExclBTW(bean.getGoederenBedragExclBTW());
			this.setGebruikersCode(bean.getGebruikersCode());
			this.setVolgnummerVeld(bean.getVolgnummerVeld());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setFktStamkode(bean.getFktStamkode());
			this.setFktDatum(bean.getFktDatum());
			this.setFktDebiteurnummer(bean.getFktDebiteurnummer());
			this.setGoedBedragExclBTWNo(bean.getGoedBedragExclBTWNo());
			this.setFaktuurBedragNietOpg(bean.getFaktuurBedragNietOpg());
			this.setFaktuurBedrag(bean.getFaktuurBedrag());
			this.setNawRegel5(bean.getNawRegel5());
			this.setNawRegel1(bean.getNawRegel1());
		} catch (Exception e) {
			throw e;
		} finally {
			// Restored in finally, so a failing setter does not leave updates held.
			holdUpdate = pre;
		}
		// Runs even when no field changed. preSet has already set dirty, so a stored object is
		// updated anyway.
		autoUpdate();
	}

	/**
	 * Inserts an unstored object and updates a stored one only if it is dirty. After success it
	 * clears updateDefered, so a deferred save is not repeated.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "VerwerkingsverslagBoeking is deleted!");
		
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Under an AtomicDBTransaction the transaction's connection for this object is used;
		// otherwise a connection is taken from the provider. Either way it is returned in finally.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoeking.save");
		try {
			// The statement is cached on the connection under this key. The SQL is built only when
			// the connection has none cached yet.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("goederenBedragExcl_BTW", provider) + " = ? , "
										+ pmd.getFieldName("GebruikersCode", provider) + " = ? , "
										+ pmd.getFieldName("VolgnummerVeld", provider) + " = ? , "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ? , "
										+ pmd.getFieldName("fktStamkode", provider) + " = ? , "
										+ pmd.getFieldName("fktDatum", provider) + " = ? , "
										+ pmd.getFieldName("fktDebiteurnummer", provider) + " = ? , "
										+ pmd.getFieldName("Goed_bedragExcl_BTWNo", provider) + " = ? , "
										+ pmd.getFieldName("FaktuurBedragNietOpg", provider) + " = ? , "
										+ pmd.getFieldName("FaktuurBedrag", provider) + " = ? , "
										+ pmd.getFieldName("nawRegel5", provider) + " = ? , "
										+ pmd.getFieldName("nawRegel1", provider) + " = ?  WHERE "
										+ pmd.getFieldName("GebruikersCode", provider) + " = ? ");

			// Parameters 1 to 12 follow the SET column order, and parameter 13 is the WHERE key,
			// so reordering columns means changing both lists.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.goederenBedragExclBTW, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruikersCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.volgnummerVeld), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.goedBedragExclBTWNo), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.faktuurBedragNietOpg), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.faktuurBedrag, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.nawRegel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.nawRegel1, mapping.getJDBCTypeFor("String"));

			// The old key from the DB image. If the key was changed from "A" to "B", the row whose
			// key is "A" is updated and its key set to "B".
			prep.setObject(parmIndex++, image.gebruikersCode, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No row matched, so the row was removed or its key was changed elsewhere. The key
			// field and DB image are put back from the transaction image before the exception is
			// thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("VerwerkingsverslagBoeking modified by other user!", this);
			}
			
			// The DB image now holds the key just written, so a later key change is matched
			// against it.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQLExceptions are rethrown without logging; all other exceptions are logged and
			// then rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Taking the DB image before stored is set lets a first transaction snapshot record stored
		// as false, so a rollback then drops the object from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before the statement runs and reset to false in both catch blocks when the insert
		// fails.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoeking.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.VerwerkingsverslagBoeking.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("goederenBedragExcl_BTW", provider) + ", "
						+ pmd.getFieldName("GebruikersCode", provider) + ", "
						+ pmd.getFieldName("VolgnummerVeld", provider) + ", "
						+ pmd.getFieldName("fktConceptNummer", provider) + ", "
						+ pmd.getFieldName("fktStamkode", provider) + ", "
						+ pmd.getFieldName("fktDatum", provider) + ", "
						+ pmd.getFieldName("fktDebiteurnummer", provider) + ", "
						+ pmd.getFieldName("Goed_bedragExcl_BTWNo", provider) + ", "
						+ pmd.getFieldName("FaktuurBedragNietOpg", provider) + ", "
						+ pmd.getFieldName("FaktuurBedrag", provider) + ", "
						+ pmd.getFieldName("nawRegel5", provider) + ", "
						+ pmd.getFieldName("nawRegel1", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, this.goederenBedragExclBTW, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.gebruikersCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, new Integer(this.volgnummerVeld), mapping.getJDBCTypeFor("int"));
			prep.setObject(4, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.fktStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, new Integer(this.fktDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(7, this.fktDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, new Long(this.goedBedragExclBTWNo), mapping.getJDBCTypeFor("long"));
			prep.setObject(9, new Long(this.faktuurBedragNietOpg), mapping.getJDBCTypeFor("long"));
			prep.setObject(10, this.faktuurBedrag, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, this.nawRegel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, this.nawRegel1, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only an object whose insert succeeded is put into the persistence cache, under
			// getCacheKey.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown without logging; any other failure is logged first.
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
	 * Called before any field change. During construction it does nothing. Otherwise it requires
	 * an active transaction when the provider is an AtomicDBTransaction and, for a stored object
	 * without a DB image, records one so the database key is known before it is overwritten.
	 */
	public void preSet() throws Exception {
		if (underConstruction)
			return;
		validateProvider();
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Providers that are not an AtomicDBTransaction pass without any check.
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Under an AtomicDBTransaction the snapshot is taken once when none exists, or again when
	 * forced by commit. It takes the key from the DB image when there is one, otherwise from the
	 * field, together with stored and deleted. With any other provider nothing is recorded, so
	 * rollback returns early.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.gebruikersCode = currentDBImage == null ? gebruikersCode : currentDBImage.gebruikersCode;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Called by the transaction, and by update after a failed write. The relation cache and the
	 * deferral flag are reset in every case; without a snapshot nothing else changes.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.gebruikersCode = transactionImage.dbImage.gebruikersCode;

		if (includeBOFields) {
			// Only the key field is restored; the other fields keep their uncommitted values.
			this.gebruikersCode = transactionImage.dbImage.gebruikersCode;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object that was not stored when the transaction began is removed from the persistence
		// cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the persistence cache. Otherwise the snapshot is forced to the
		// committed state, so a later rollback goes back to this point.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		// Registration ends with the transaction, so the next write registers the object again.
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
		// With deferral off in DBConfig, every change saves at once. Otherwise the object is
		// handed to an AtomicDBTransaction for a later save, once per transaction; with any other
		// provider updateDefered stays false and changes save at once.
		if (!deferUpdates)
			return false;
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

	public Object addCachedRelationObject(String relation, Object object) {
		// When relation caching is off, the object is returned without being kept.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// Lists are fixated before they are stored in the cache.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// Deleted business objects are hidden: a single one comes back as null, and a list is read
		// through getBaseCopy with its deleted entries removed from that result.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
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

	private static final class DBImage implements Serializable {
		/**
		 * Only the key is kept because update uses nothing else from the image.
		 */
		private String gebruikersCode;
	}

	/**
	 * Snapshot of the database key and flags as they stood when the transaction began, or at the
	 * last commit.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
