/*
 * Holds one database row of twelve columns in memory, three of which form the primary key, and
 * writes changes back through the jsql persistence layer. Each setter turns null into an empty
 * string and skips values that have not changed. Otherwise it calls preSet and then autoUpdate,
 * which saves at once unless the object is under construction, updates are held, or the write is
 * deferred to the transaction. save inserts an unstored object and updates a stored dirty one. The
 * UPDATE finds the row by the key values kept in currentDBImage rather than the live fields, so
 * key changes are written too. Under an AtomicDBTransaction the object registers as a listener and
 * keeps a TransactionImage, which commit refreshes and rollback restores.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.NAWExtend;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendDataBean;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendPK;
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
 * Implements BusinessObject_Impl and DBTransactionListener, so the persistence manager can cache
 * instances and an AtomicDBTransaction can call commit and rollback on them.
 */
public class NAWExtend_Impl implements NAWExtend, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Maps logical field names to table and column names per ConnectionProvider; every SQL
	 * statement here is built through it.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataNAWExtend.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	/**
	 * These flags are read once when the class loads: deferUpdates decides whether autoUpdate may
	 * hand writes to the transaction, and cacheRelations decides whether addCachedRelationObject
	 * keeps anything.
	 */
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True while the transaction holds this object for a later write; save, commit and rollback
	 * clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so constructors can fill fields without
	 * database access or dirty marking.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Filled lazily from getCacheKey; zero means not yet computed.
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key values and the stored/deleted flags taken when the object first joins a
	 * transaction; rollback restores from it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as they currently stand in the database row; they feed the WHERE clause of the
	 * UPDATE, and the field stays null until first needed.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: FaktuurAdresHuisnr
	protected int faktuurAdresHuisnr;
	// Fieldname: FaktuurAdresNaam2
	protected String faktuurAdresNaam2;
	// Fieldname: FaktuurAdresNaam1
	protected String faktuurAdresNaam1;
	// Fieldname: FaktuurAdresStraat
	protected String faktuurAdresStraat;
	// Fieldname: FaktuurAdresWoonplaats
	protected String faktuurAdresWoonplaats;
	// Fieldname: FaktuurAdresPostkode
	protected String faktuurAdresPostkode;
	// Fieldname: FktConceptNummer
	protected String fktConceptNummer;
	// Fieldname: Gebruiksgroepcode
	protected String gebruiksgroepcode;
	// Fieldname: FaktuurAdresNaam3
	protected String faktuurAdresNaam3;
	// Fieldname: FaktuurAdresHuisnrToev
	protected String faktuurAdresHuisnrToev;
	// Fieldname: NawSoortVG
	protected String nawSoortVG;
	// Fieldname: FaktuurAdresLand
	protected String faktuurAdresLand;

	// Constructor for business logic
	protected NAWExtend_Impl() throws Exception {
		// Uses the default DBData registered for the application name.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected NAWExtend_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Resets every field to "" or 0, so the setters' equality checks never meet a null.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected NAWExtend_Impl(DBData _dbd, String _gebruiksgroepcode, String _fktConceptNummer, String _nawSoortVG) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Under construction, autoUpdate returns early, so the key getters called inside the
			// setters cannot trigger an insert, and preSet does not mark the object dirty.
			underConstruction = true;
			this.setGebruiksgroepcode(_gebruiksgroepcode);
			this.setFktConceptNummer(_fktConceptNummer);
			this.setNawSoortVG(_nawSoortVG);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected NAWExtend_Impl(DBData _dbd, NAWExtendDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares exact class names, so a subclass of the data bean is rejected as well.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.NAWExtendDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate NAWExtend with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.NAWExtendDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setFaktuurAdresHuisnr(bean.getFaktuurAdresHuisnr());
			this.setFaktuurAdresNaam2(bean.getFaktuurAdresNaam2());
			this.setFaktuurAdresNaam1(bean.getFaktuurAdresNaam1());
			this.setFaktuurAdresStraat(bean.getFaktuurAdresStraat());
			this.setFaktuurAdresWoonplaats(bean.getFaktuurAdresWoonplaats());
			this.setFaktuurAdresPostkode(bean.getFaktuurAdresPostkode());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setFaktuurAdresNaam3(bean.getFaktuurAdresNaam3());
			this.setFaktuurAdresHuisnrToev(bean.getFaktuurAdresHuisnrToev());
			this.setNawSoortVG(bean.getNawSoortVG());
			this.setFaktuurAdresLand(bean.getFaktuurAdresLand());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public NAWExtend_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// The caller must have positioned the result set on the wanted row.
		this.loadData(rs);
		// Marked stored after loading, so the next save runs an UPDATE rather than an INSERT.
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		faktuurAdresHuisnr = (rs.getInt(pmd.getFieldName("faktuurAdresHuisnr", provider)));
		faktuurAdresNaam2 = (rs.getString(pmd.getFieldName("FaktuurAdresNaam2", provider)));
		faktuurAdresNaam1 = (rs.getString(pmd.getFieldName("FaktuurAdresNaam1", provider)));
		faktuurAdresStraat = (rs.getString(pmd.getFieldName("faktuurAdresStraat", provider)));
		faktuurAdresWoonplaats = (rs.getString(pmd.getFieldName("faktuurAdresWoonplaats", provider)));
		faktuurAdresPostkode = (rs.getString(pmd.getFieldName("faktuurAdresPostkode", provider)));
		fktConceptNummer = (rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
		gebruiksgroepcode = (rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)));
		faktuurAdresNaam3 = (rs.getString(pmd.getFieldName("FaktuurAdresNaam3", provider)));
		faktuurAdresHuisnrToev = (rs.getString(pmd.getFieldName("faktuurAdresHuisnrToev", provider)));
		nawSoortVG = (rs.getString(pmd.getFieldName("nawSoortV_g", provider)));
		faktuurAdresLand = (rs.getString(pmd.getFieldName("faktuurAdresLand", provider)));
		// Dropping the image makes the next preSet rebuild it from the freshly loaded keys. If a
		// transaction snapshot exists, the image is rebuilt at once, and updateTransactionImage
		// leaves the existing snapshot untouched because it is not null.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Null passes through unchanged; anything else loses its leading and trailing whitespace.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		// Resolved on every call from dbd, so the result is an AtomicDBTransaction whenever the
		// persistence manager supplies one.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this NAWExtend
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built fresh on each call through the key getters, which call assureStorage, so asking an
		// unstored object for its key can insert it first.
		NAWExtendPK key = new NAWExtendPK();
		key.setGebruiksgroepcode(this.getGebruiksgroepcode());
		key.setFktConceptNummer(this.getFktConceptNummer());
		key.setNawSoortVG(this.getNawSoortVG());
		return key;
	}

	/**
	 * Returns the value of the FaktuurAdresHuisnr field.
	 * 
	 * @return the value
	 */
	public int getFaktuurAdresHuisnr() throws Exception {
		// Unlike the string getters, the number is returned without any processing.
		return (faktuurAdresHuisnr);
	}

	/**
	 * Returns the value of the FaktuurAdresNaam2 field.
	 * 
	 * @return the value
	 */
	public String getFaktuurAdresNaam2() throws Exception {
		// Trimmed on read while the field keeps its raw value; a stored "Jan  " is returned as
		// "Jan".
		return trim(faktuurAdresNaam2);
	}

	/**
	 * Returns the value of the FaktuurAdresNaam1 field.
	 * 
	 * @return the value
	 */
	public String getFaktuurAdresNaam1() throws Exception {
		return trim(faktuurAdresNaam1);
	}

	/**
	 * Returns the value of the FaktuurAdresStraat field.
	 * 
	 * @return the value
	 */
	public String getFaktuurAdresStraat() throws Exception {
		return trim(faktuurAdresStraat);
	}

	/**
	 * Returns the value of the FaktuurAdresWoonplaats field.
	 * 
	 * @return the value
	 */
	public String getFaktuurAdresWoonplaats() throws Exception {
		return trim(faktuurAdresWoonplaats);
	}

	/**
	 * Returns the value of the FaktuurAdresPostkode field.
	 * 
	 * @return the value
	 */
	public String getFaktuurAdresPostkode() throws Exception {
		return trim(faktuurAdresPostkode);
	}

	/**
	 * Returns the value of the FktConceptNummer field.
	 * 
	 * @return the value
	 */
	public String getFktConceptNummer() throws Exception {
		// assureStorage runs first, so an object not yet written is saved, or deferred to the
		// transaction, before its key value is handed out.
		assureStorage();
		return trim(fktConceptNummer);
	}

	/**
	 * Returns the value of the Gebruiksgroepcode field.
	 * 
	 * @return the value
	 */
	public String getGebruiksgroepcode() throws Exception {
		assureStorage();
		return trim(gebruiksgroepcode);
	}

	/**
	 * Returns the value of the FaktuurAdresNaam3 field.
	 * 
	 * @return the value
	 */
	public String getFaktuurAdresNaam3() throws Exception {
		return trim(faktuurAdresNaam3);
	}

	/**
	 * Returns the value of the FaktuurAdresHuisnrToev field.
	 * 
	 * @return the value
	 */
	public String getFaktuurAdresHuisnrToev() throws Exception {
		return trim(faktuurAdresHuisnrToev);
	}

	/**
	 * Returns the value of the NawSoortVG field.
	 * 
	 * @return the value
	 */
	public String getNawSoortVG() throws Exception {
		assureStorage();
		return trim(nawSoortVG);
	}

	/**
	 * Returns the value of the FaktuurAdresLand field.
	 * 
	 * @return the value
	 */
	public String getFaktuurAdresLand() throws Exception {
		return trim(faktuurAdresLand);
	}

	/**
	 * Sets the value of the FaktuurAdresHuisnr field.
	 */
	public void setFaktuurAdresHuisnr(int _faktuurAdresHuisnr) throws Exception {
		// An equal value returns early, so the object is not marked dirty and no write happens.
		if (_faktuurAdresHuisnr == getFaktuurAdresHuisnr())
			return;
		preSet();
		faktuurAdresHuisnr = _faktuurAdresHuisnr;
		autoUpdate();
	}

	/**
	 * Sets the value of the FaktuurAdresNaam2 field.
	 */
	public void setFaktuurAdresNaam2(String _faktuurAdresNaam2) throws Exception {
		// Null is stored as "", but the comparison uses the trimmed getter. If the field holds
		// "A", setting "A " still counts as a change and writes "A ", while setting "A" is
		// skipped.
		if (_faktuurAdresNaam2 == null)
			_faktuurAdresNaam2 = "";
		if (_faktuurAdresNaam2.equals(getFaktuurAdresNaam2()))
			return;
		// preSet runs before the assignment, so a stored object's image captures the database
		// values before anything is overwritten.
		preSet();
		faktuurAdresNaam2 = _faktuurAdresNaam2;
		autoUpdate();
	}

	/**
	 * Sets the value of the FaktuurAdresNaam1 field.
	 */
	public void setFaktuurAdresNaam1(String _faktuurAdresNaam1) throws Exception {
		if (_faktuurAdresNaam1 == null)
			_faktuurAdresNaam1 = "";
		if (_faktuurAdresNaam1.equals(getFaktuurAdresNaam1()))
			return;
		preSet();
		faktuurAdresNaam1 = _faktuurAdresNaam1;
		autoUpdate();
	}

	/**
	 * Sets the value of the FaktuurAdresStraat field.
	 */
	public void setFaktuurAdresStraat(String _faktuurAdresStraat) throws Exception {
		if (_faktuurAdresStraat == null)
			_faktuurAdresStraat = "";
		if (_faktuurAdresStraat.equals(getFaktuurAdresStraat()))
			return;
		preSet();
		faktuurAdresStraat = _faktuurAdresStraat;
		autoUpdate();
	}

	/**
	 * Sets the value of the FaktuurAdresWoonplaats field.
	 */
	public void setFaktuurAdresWoonplaats(String _faktuurAdresWoonplaats) throws Exception {
		if (_faktuurAdresWoonplaats == null)
			_faktuurAdresWoonplaats = "";
		if (_faktuurAdresWoonplaats.equals(getFaktuurAdresWoonplaats()))
			return;
		preSet();
		faktuurAdresWoonplaats = _faktuurAdresWoonplaats;
		autoUpdate();
	}

	/**
	 * Sets the value of the FaktuurAdresPostkode field.
	 */
	public void setFaktuurAdresPostkode(String _faktuurAdresPostkode) throws Exception {
		if (_faktuurAdresPostkode == null)
			_faktuurAdresPostkode = "";
		if (_faktuurAdresPostkode.equals(getFaktuurAdresPostkode()))
			return;
		preSet();
		faktuurAdresPostkode = _faktuurAdresPostkode;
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
		// For a key field, preSet records the old key in currentDBImage first, so the UPDATE still
		// finds the row under its old value.
		preSet();
		fktConceptNummer = _fktConceptNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the Gebruiksgroepcode field.
	 */
	public void setGebruiksgroepcode(String _gebruiksgroepcode) throws Exception {
		if (_gebruiksgroepcode == null)
			_gebruiksgroepcode = "";
		if (_gebruiksgroepcode.equals(getGebruiksgroepcode()))
			return;
		// Same order as the other key setters: the old key is captured before the field changes,
		// then autoUpdate writes the new value.
		preSet();
		gebruiksgroepcode = _gebruiksgroepcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FaktuurAdresNaam3 field.
	 */
	public void setFaktuurAdresNaam3(String _faktuurAdresNaam3) throws Exception {
		if (_faktuurAdresNaam3 == null)
			_faktuurAdresNaam3 = "";
		if (_faktuurAdresNaam3.equals(getFaktuurAdresNaam3()))
			return;
		preSet();
		faktuurAdresNaam3 = _faktuurAdresNaam3;
		autoUpdate();
	}

	/**
	 * Sets the value of the FaktuurAdresHuisnrToev field.
	 */
	public void setFaktuurAdresHuisnrToev(String _faktuurAdresHuisnrToev) throws Exception {
		if (_faktuurAdresHuisnrToev == null)
			_faktuurAdresHuisnrToev = "";
		if (_faktuurAdresHuisnrToev.equals(getFaktuurAdresHuisnrToev()))
			return;
		preSet();
		faktuurAdresHuisnrToev = _faktuurAdresHuisnrToev;
		autoUpdate();
	}

	/**
	 * Sets the value of the NawSoortVG field.
	 */
	public void setNawSoortVG(String _nawSoortVG) throws Exception {
		if (_nawSoortVG == null)
			_nawSoortVG = "";
		if (_nawSoortVG.equals(getNawSoortVG()))
			return;
		preSet();
		nawSoortVG = _nawSoortVG;
		autoUpdate();
	}

	/**
	 * Sets the value of the FaktuurAdresLand field.
	 */
	public void setFaktuurAdresLand(String _faktuurAdresLand) throws Exception {
		if (_faktuurAdresLand == null)
			_faktuurAdresLand = "";
		if (_faktuurAdresLand.equals(getFaktuurAdresLand()))
			return;
		preSet();
		faktuurAdresLand = _faktuurAdresLand;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Defaults are "" for strings and 0 for the number; loadData and every constructor call
		// this first.
		faktuurAdresHuisnr = (0);
		faktuurAdresNaam2 = ("");
		faktuurAdresNaam1 = ("");
		faktuurAdresStraat = ("");
		faktuurAdresWoonplaats = ("");
		faktuurAdresPostkode = ("");
		fktConceptNummer = ("");
		gebruiksgroepcode = ("");
		faktuurAdresNaam3 = ("");
		faktuurAdresHuisnrToev = ("");
		nawSoortVG = ("");
		faktuurAdresLand = ("");

	}

	protected void updateDBImage() throws Exception {
		// The image is created lazily and holds only the three key values. Afterwards, a
		// transaction snapshot is seeded from it if none exists yet.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.gebruiksgroepcode = gebruiksgroepcode;
		currentDBImage.fktConceptNummer = fktConceptNummer;
		currentDBImage.nawSoortVG = nawSoortVG;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// During construction nothing happens; a deleted object refuses every change with
		// InvalidStateException.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("NAWExtend is deleted!");
		dirty = true;
		// After marking the object dirty, a deferred write is left to the transaction; otherwise
		// save runs unless holdUpdate is set.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Acts only when the object is neither stored nor queued. It clears holdUpdate for the
		// duration of autoUpdate, so even an object in the middle of set() gets written, and then
		// restores the previous value.
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		// Repeated calls do nothing.
		if (deleted)
			return;
		// An unstored object has no row, so only the deleted flag is set.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					// Makes sure the key image and transaction snapshot exist before registering,
					// so a later rollback can restore the key and the flags.
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					// The removal below goes straight to the database, so no deferred write should
					// stay pending.
					updateDefered = false;
				}
			NAWExtendManager_Impl mgr = (NAWExtendManager_Impl) NAWExtendManager_Impl.getInstance(dbd);
			// The manager removes the row by the three key values.
			mgr.removeByPrimaryKey((NAWExtendPK) this.getPrimaryKey());
		}
		// Set after the removal; from here on, autoUpdate and save throw InvalidStateException.
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are saved first; otherwise loadData would overwrite them with the stored
		// row.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			NAWExtendManager_Impl famHome = (NAWExtendManager_Impl) NAWExtendManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((NAWExtendPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			// A missing row is reported as a DeletedException.
			throw new DeletedException("Deleted by other user");
		} finally {
			// The result set is always closed; a failure while closing is only logged.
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
		// Computed once from the cache key. If the computed value happens to be 0, it is
		// recomputed on every call.
		if (hashCode == 0) {
			try {
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				// hashCode cannot throw checked exceptions, so failures are wrapped in a
				// RuntimeException.
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Joins a fixed prefix, the database id and the trimmed key fields with "|": database id 3
		// with keys "A", "B", "C" gives the prefix followed by "3|A|B|C". It reads the fields
		// directly, so it never triggers assureStorage.
		return "-945670595_" + dbd.getDBId() + "|" + trim(gebruiksgroepcode) + "|" + trim(fktConceptNummer) + "|" + trim(nawSoortVG);
	}

	public NAWExtendDataBean getDataBean() throws Exception {
		// Both public variants pass null, so the helper creates a new bean.
		return getDataBean((NAWExtendDataBean) null);
	}

	public NAWExtendDataBean getNAWExtendDataBean() throws Exception {
		return getDataBean((NAWExtendDataBean) null);
	}

	/**
	 * Values are copied through the getters, so strings arrive trimmed and the key getters may
	 * first store an unsaved object.
	 */
	private NAWExtendDataBean getDataBean(NAWExtendDataBean bean) throws Exception {
		if (bean == null)
			bean = new NAWExtendDataBean();
		bean.setFaktuurAdresHuisnr(this.getFaktuurAdresHuisnr());
		bean.setFaktuurAdresNaam2(this.getFaktuurAdresNaam2());
		bean.setFaktuurAdresNaam1(this.getFaktuurAdresNaam1());
		bean.setFaktuurAdresStraat(this.getFaktuurAdresStraat());
		bean.setFaktuurAdresWoonplaats(this.getFaktuurAdresWoonplaats());
		bean.setFaktuurAdresPostkode(this.getFaktuurAdresPostkode());
		bean.setFktConceptNummer(this.getFktConceptNummer());
		bean.setGebruiksgroepcode(this.getGebruiksgroepcode());
		bean.setFaktuurAdresNaam3(this.getFaktuurAdresNaam3());
		bean.setFaktuurAdresHuisnrToev(this.getFaktuurAdresHuisnrToev());
		bean.setNawSoortVG(this.getNawSoortVG());
		bean.setFaktuurAdresLand(this.getFaktuurAdresLand());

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
			if (object == null || !(object instanceof NAWExtend_Impl))
				return (false);
			NAWExtend_Impl bo = (NAWExtend_Impl) object;

			// Key values are compared through the getters, so they are trimmed before comparison.
			if (bo.getGebruiksgroepcode() == null) {
				if (this.getGebruiksgroepcode() != null)
					return (false);
			} else {
				if (!bo.getGebruiksgroepcode().equals(this.getGebruiksgroepcode()))
					return (false);
			}
			if (bo.getFktConceptNummer() == null) {
				if (this.getFktConceptNummer() != null)
					return (false);
			} else {
				if (!bo.getFktConceptNummer().equals(this.getFktConceptNummer()))
					return (false);
			}
			if (bo.getNawSoortVG() == null) {
				if (this.getNawSoortVG() != null)
					return (false);
			} else {
				if (!bo.getNawSoortVG().equals(this.getNawSoortVG()))
					return (false);
			}

			// Equal keys are not enough: the runtime class and the database id must also match, so
			// the same key in two databases gives false.
			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(NAWExtendDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(NAWExtendDataBean bean) throws Exception {
		// preSet runs once up front. While holdUpdate is true, each setter's autoUpdate only marks
		// the object dirty. The previous hold value is restored in finally even if a setter fails.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setFaktuurAdresHuisnr(bean.getFaktuurAdresHuisnr());
			this.setFaktuurAdresNaam2(bean.getFaktuurAdresNaam2());
			this.setFaktuurAdresNaam1(bean.getFaktuurAdresNaam1());
			this.setFaktuurAdresStraat(bean.getFaktuurAdresStraat());
			this.setFaktuurAdresWoonplaats(bean.getFaktuurAdresWoonplaats());
			this.setFaktuurAdresPostkode(bean.getFaktuurAdresPostkode());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setFaktuurAdresNaam3(bean.getFaktuurAdresNaam3());
			this.setFaktuurAdresHuisnrToev(bean.getFaktuurAdresHuisnrToev());
			this.setNawSoortVG(bean.getNawSoortVG());
			this.setFaktuurAdresLand(bean.getFaktuurAdresLand());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// A single autoUpdate then writes all the changed fields in one statement.
		autoUpdate();
	}

	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "NAWExtend is deleted!");
		
		// Unstored objects are inserted; stored ones are updated only when dirty, so a clean
		// stored object costs no SQL.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Cleared so that the next change can be deferred again.
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside a transaction, the connection comes from the transaction so the UPDATE joins it.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		// Acts as the statement cache key; the SQL text is built only when the connection has no
		// prepared statement under this key yet.
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.NAWExtend.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("faktuurAdresHuisnr", provider) + " = ? , "
										+ pmd.getFieldName("FaktuurAdresNaam2", provider) + " = ? , "
										+ pmd.getFieldName("FaktuurAdresNaam1", provider) + " = ? , "
										+ pmd.getFieldName("faktuurAdresStraat", provider) + " = ? , "
										+ pmd.getFieldName("faktuurAdresWoonplaats", provider) + " = ? , "
										+ pmd.getFieldName("faktuurAdresPostkode", provider) + " = ? , "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ? , "
										+ pmd.getFieldName("Gebruiksgroepcode", provider) + " = ? , "
										+ pmd.getFieldName("FaktuurAdresNaam3", provider) + " = ? , "
										+ pmd.getFieldName("faktuurAdresHuisnrToev", provider) + " = ? , "
										+ pmd.getFieldName("nawSoortV_g", provider) + " = ? , "
										+ pmd.getFieldName("faktuurAdresLand", provider) + " = ?  WHERE "
										+ pmd.getFieldName("Gebruiksgroepcode", provider) + " = ?  AND  "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("nawSoortV_g", provider) + " = ? ");

			// Parameters must follow the SET list in order (twelve values), then the three WHERE
			// keys.
			int parmIndex = 1;

			prep.setObject(parmIndex++, new Integer(this.faktuurAdresHuisnr), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.faktuurAdresNaam2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.faktuurAdresNaam1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.faktuurAdresStraat, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.faktuurAdresWoonplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.faktuurAdresPostkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.faktuurAdresNaam3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.faktuurAdresHuisnrToev, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.nawSoortVG, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.faktuurAdresLand, mapping.getJDBCTypeFor("String"));

			// The WHERE values come from the image, i.e. the key as it stands in the database. If
			// fktConceptNummer changed from "K1" to "K2", SET writes "K2" while WHERE matches
			// "K1".
			prep.setObject(parmIndex++, image.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.nawSoortVG, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No matching row means another user changed or removed it. rollback(true) restores
			// keys and image from the snapshot before the exception is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("NAWExtend modified by other user!", this);
			}
			
			// The image now holds the new keys, so the next UPDATE matches the row as it was just
			// written.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The object registers with the transaction at most once, through the
			// participatingInTransaction flag.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQLExceptions are rethrown without logging; other exceptions are logged first, and
			// every exception is rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection is returned on every path, success or failure.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// The image is built before the INSERT, so the transaction snapshot is seeded with stored
		// still false; a rollback then marks the object unstored again and drops it from the
		// cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before the statement runs; both catch blocks reset it, so a failed insert leaves the
		// object unstored.
		stored = true;
		try {
			// Same statement-cache pattern as update, with its own key; the twelve placeholders
			// match the twelve columns in order.
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.NAWExtend.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.NAWExtend.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("faktuurAdresHuisnr", provider) + ", "
						+ pmd.getFieldName("FaktuurAdresNaam2", provider) + ", "
						+ pmd.getFieldName("FaktuurAdresNaam1", provider) + ", "
						+ pmd.getFieldName("faktuurAdresStraat", provider) + ", "
						+ pmd.getFieldName("faktuurAdresWoonplaats", provider) + ", "
						+ pmd.getFieldName("faktuurAdresPostkode", provider) + ", "
						+ pmd.getFieldName("fktConceptNummer", provider) + ", "
						+ pmd.getFieldName("Gebruiksgroepcode", provider) + ", "
						+ pmd.getFieldName("FaktuurAdresNaam3", provider) + ", "
						+ pmd.getFieldName("faktuurAdresHuisnrToev", provider) + ", "
						+ pmd.getFieldName("nawSoortV_g", provider) + ", "
						+ pmd.getFieldName("faktuurAdresLand", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, new Integer(this.faktuurAdresHuisnr), mapping.getJDBCTypeFor("int"));
			prep.setObject(2, this.faktuurAdresNaam2, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.faktuurAdresNaam1, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.faktuurAdresStraat, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.faktuurAdresWoonplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.faktuurAdresPostkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, this.faktuurAdresNaam3, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, this.faktuurAdresHuisnrToev, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, this.nawSoortVG, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, this.faktuurAdresLand, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// The object is put into the persistence cache only after the INSERT has succeeded.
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
		// Skipped during construction. Otherwise the current transaction must be active before any
		// change.
		if (underConstruction)
			return;
		validateProvider();
		// The image is captured only for a stored object, since an unstored one has no row for an
		// UPDATE to match.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			// A transaction that is set but not yet started rejects every modification.
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Without forse, only a missing snapshot is created; forse rewrites an existing one, as commit
	 * does. Only AtomicDBTransaction providers get a snapshot, and it copies from currentDBImage.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.gebruiksgroepcode = currentDBImage.gebruiksgroepcode;
				transactionImage.dbImage.fktConceptNummer = currentDBImage.fktConceptNummer;
				transactionImage.dbImage.nawSoortVG = currentDBImage.nawSoortVG;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations are dropped, since they may refer to rolled-back state.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a snapshot the object never joined a transaction, so there is nothing more to
		// restore.
		if (transactionImage == null)
			return;
		currentDBImage.gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;
		currentDBImage.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
		currentDBImage.nawSoortVG = transactionImage.dbImage.nawSoortVG;

		// With includeBOFields, the key fields return to their snapshot values as well; the other
		// fields keep their current values.
		if (includeBOFields) {
			this.gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;
			this.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
			this.nawSoortVG = transactionImage.dbImage.nawSoortVG;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object that was not stored when the snapshot was taken is removed from the
		// persistence cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the cache. Otherwise the snapshot is forced to the committed
		// state, so a later rollback returns to this point.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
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
		// With deferral switched off in DBConfig, writes always happen at once.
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
		// Reports whether an entry exists for the relation name, even if its stored value is null.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// With relation caching disabled, the object is returned without being stored.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// An ArrayListImpl is fixated before it goes into the cache.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A cached business object that has since been deleted is reported as absent.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// A copy of the cached list is filtered, so the cached list itself keeps its entries.
			// After a removal, x-- keeps the next element from being skipped: in [deleted a, b], a
			// is removed at index 0, x steps back, and b is checked at index 0.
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
	 * Holds only the three key columns, enough to address the row in an UPDATE.
	 */
	private static final class DBImage implements Serializable {
		private String gebruiksgroepcode;
		private String fktConceptNummer;
		private String nawSoortVG;
	}

	/**
	 * Snapshot taken for a transaction: key image plus stored and deleted flags, restored together
	 * by rollback.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
