/*
 * Keeps one table row of fifteen columns in memory and writes every change back through the jsql
 * persistence layer. Values come from a ResultSet, a HistorieNAWDataBean or the setters. Each
 * setter turns null into "", ignores unchanged values, and then goes through preSet and
 * autoUpdate, which save at once unless construction, holdUpdate or deferral stops them. save
 * chooses between an INSERT and an UPDATE whose WHERE clause uses the key values held in
 * currentDBImage, so the three key columns can themselves be changed. With an AtomicDBTransaction
 * provider the object registers as a listener, and commit and rollback move the key values and the
 * stored and deleted flags between currentDBImage and a TransactionImage snapshot.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.HistorieNAW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAWPK;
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
 * Row object for the table named by pmd; it is also a transaction listener, so an
 * AtomicDBTransaction can call commit or rollback on it.
 */
public class HistorieNAW_Impl implements HistorieNAW, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Used only by the no-argument constructor to look up the default DBData.
	 */
	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Maps the logical column names used below to the physical table and column names for a given
	 * ConnectionProvider.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataHistorieNAW.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * When false, addCachedRelationObject stores nothing and only hands the object back.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read only by deferUpdate; when true, changes made inside an AtomicDBTransaction are queued
	 * on the transaction instead of being saved at once.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object has been queued on the transaction through setDeferedForUpdate; save,
	 * commit, rollback and delete clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set by the constructors so that setters only assign; preSet and autoUpdate return at once
	 * while it is true.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Zero means not yet computed; hashCode() fills it from getCacheKey on first use.
	 */
	protected int hashCode;
	/**
	 * Relation name to cached related object or list; transient, so it is not carried along when
	 * the object is serialized.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key values and the stored and deleted flags, taken when the object first
	 * joins a transaction and refreshed on commit; rollback restores from it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as they currently are in the database; update() uses them in its WHERE clause so
	 * that a changed key still finds the old row.
	 */
	private DBImage currentDBImage;
	/**
	 * Selects the database; it gives the connection provider, the DB id and the manager instance.
	 */
	protected DBData dbd;

	// Fieldname: HstNLand
	protected String hstNLand;
	// Fieldname: AdmAdministratieNummer
	protected String admAdministratieNummer;
	// Fieldname: HstNSoortVGF
	protected String hstNSoortVGF;
	// Fieldname: HstNStraat
	protected String hstNStraat;
	// Fieldname: HstNPostcode
	protected String hstNPostcode;
	// Fieldname: HstNHuisnummerToev
	protected String hstNHuisnummerToev;
	// Fieldname: HstNProvincie
	protected String hstNProvincie;
	// Fieldname: HstNRegel3
	protected String hstNRegel3;
	// Fieldname: HstNRegel4
	protected String hstNRegel4;
	// Fieldname: HstNWoonplaats
	protected String hstNWoonplaats;
	// Fieldname: HstNRegel2
	protected String hstNRegel2;
	// Fieldname: HstNRegel5
	protected String hstNRegel5;
	// Fieldname: HstNHuisnummer
	protected int hstNHuisnummer;
	// Fieldname: HstFNummer
	protected String hstFNummer;
	// Fieldname: HstNRegel1
	protected String hstNRegel1;

	// Constructor for business logic
	protected HistorieNAW_Impl() throws Exception {
		// Delegates with the default DBData of the APPLICATION.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected HistorieNAW_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Fills every field with "" or 0, so no field starts out null.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected HistorieNAW_Impl(DBData _dbd, String _admAdministratieNummer, String _hstFNummer, String _hstNSoortVGF) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Needed because the key setters call their getters, which call assureStorage; without
			// this flag the equality check would insert a row with empty keys before the key is
			// set.
			underConstruction = true;
			this.setAdmAdministratieNummer(_admAdministratieNummer);
			this.setHstFNummer(_hstFNummer);
			this.setHstNSoortVGF(_hstNSoortVGF);
		} finally {
			// Reset in finally, so a failing setter does not leave the object stuck in
			// construction mode.
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected HistorieNAW_Impl(DBData _dbd, HistorieNAWDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so even a subclass of HistorieNAWDataBean is rejected.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.HistorieNAWDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate HistorieNAW with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.HistorieNAWDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setHstNLand(bean.getHstNLand());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstNSoortVGF(bean.getHstNSoortVGF());
			this.setHstNStraat(bean.getHstNStraat());
			this.setHstNPostcode(bean.getHstNPostcode());
			this.setHstNHuisnummerToev(bean.getHstNHuisnummerToev());
			this.setHstNProvincie(bean.getHstNProvincie());
			this.setHstNRegel3(bean.getHstNRegel3());
			this.setHstNRegel4(bean.getHstNRegel4());
			this.setHstNWoonplaats(bean.getHstNWoonplaats());
			this.setHstNRegel2(bean.getHstNRegel2());
			this.setHstNRegel5(bean.getHstNRegel5());
			this.setHstNHuisnummer(bean.getHstNHuisnummer());
			this.setHstFNummer(bean.getHstFNummer());
			this.setHstNRegel1(bean.getHstNRegel1());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public HistorieNAW_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// The fields are assigned directly by loadData, so no setter or save runs; marking it
		// stored afterwards makes later changes UPDATE rather than INSERT.
		dbd = _dbd;
		this.loadData(rs);
		stored = true;
	}

	/**
	 * Reads the current row of rs by physical column name into the fields; the cursor must already
	 * be positioned on a row.
	 */
	public void loadData(ResultSet rs) throws Exception {
		// Resets every field first, so the object holds only the values of the new row.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		hstNLand = (rs.getString(pmd.getFieldName("hst_nLand", provider)));
		admAdministratieNummer = (rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
		hstNSoortVGF = (rs.getString(pmd.getFieldName("hst_nSoortV_g_f", provider)));
		hstNStraat = (rs.getString(pmd.getFieldName("hst_nStraat", provider)));
		hstNPostcode = (rs.getString(pmd.getFieldName("hst_nPostcode", provider)));
		hstNHuisnummerToev = (rs.getString(pmd.getFieldName("hst_nHuisnummerToev", provider)));
		hstNProvincie = (rs.getString(pmd.getFieldName("hst_nProvincie", provider)));
		hstNRegel3 = (rs.getString(pmd.getFieldName("hst_nRegel3", provider)));
		hstNRegel4 = (rs.getString(pmd.getFieldName("hst_nRegel4", provider)));
		hstNWoonplaats = (rs.getString(pmd.getFieldName("hst_nWoonplaats", provider)));
		hstNRegel2 = (rs.getString(pmd.getFieldName("hst_nRegel2", provider)));
		hstNRegel5 = (rs.getString(pmd.getFieldName("hst_nRegel5", provider)));
		hstNHuisnummer = (rs.getInt(pmd.getFieldName("hst_nHuisnummer", provider)));
		hstFNummer = (rs.getString(pmd.getFieldName("hst_fNummer", provider)));
		hstNRegel1 = (rs.getString(pmd.getFieldName("hst_nRegel1", provider)));
		// Drops the old key image, so the next preSet takes it again from the freshly loaded key
		// values.
		currentDBImage = null;
		// Inside a transaction the image is rebuilt at once; updateTransactionImage does not
		// overwrite an existing snapshot, so rollback still goes back to the start of the
		// transaction.
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Null passes through unchanged; only non-null values lose their surrounding whitespace.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this HistorieNAW
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		HistorieNAWPK key = new HistorieNAWPK();
		key.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		key.setHstFNummer(this.getHstFNummer());
		key.setHstNSoortVGF(this.getHstNSoortVGF());
		return key;
	}

	/**
	 * Returns the value of the HstNLand field.
	 * 
	 * @return the value
	 */
	public String getHstNLand() throws Exception {
		return trim(hstNLand);
	}

	/**
	 * Returns the value of the AdmAdministratieNummer field.
	 * 
	 * @return the value
	 */
	public String getAdmAdministratieNummer() throws Exception {
		// The three key getters call assureStorage, so reading a key of an object not yet stored
		// (outside construction and deferral) writes the row to the database.
		assureStorage();
		return trim(admAdministratieNummer);
	}

	/**
	 * Returns the value of the HstNSoortVGF field.
	 * 
	 * @return the value
	 */
	public String getHstNSoortVGF() throws Exception {
		assureStorage();
		return trim(hstNSoortVGF);
	}

	/**
	 * Returns the value of the HstNStraat field.
	 * 
	 * @return the value
	 */
	public String getHstNStraat() throws Exception {
		return trim(hstNStraat);
	}

	/**
	 * Returns the value of the HstNPostcode field.
	 * 
	 * @return the value
	 */
	public String getHstNPostcode() throws Exception {
		return trim(hstNPostcode);
	}

	/**
	 * Returns the value of the HstNHuisnummerToev field.
	 * 
	 * @return the value
	 */
	public String getHstNHuisnummerToev() throws Exception {
		return trim(hstNHuisnummerToev);
	}

	/**
	 * Returns the value of the HstNProvincie field.
	 * 
	 * @return the value
	 */
	public String getHstNProvincie() throws Exception {
		return trim(hstNProvincie);
	}

	/**
	 * Returns the value of the HstNRegel3 field.
	 * 
	 * @return the value
	 */
	public String getHstNRegel3() throws Exception {
		return trim(hstNRegel3);
	}

	/**
	 * Returns the value of the HstNRegel4 field.
	 * 
	 * @return the value
	 */
	public String getHstNRegel4() throws Exception {
		return trim(hstNRegel4);
	}

	/**
	 * Returns the value of the HstNWoonplaats field.
	 * 
	 * @return the value
	 */
	public String getHstNWoonplaats() throws Exception {
		return trim(hstNWoonplaats);
	}

	/**
	 * Returns the value of the HstNRegel2 field.
	 * 
	 * @return the value
	 */
	public String getHstNRegel2() throws Exception {
		return trim(hstNRegel2);
	}

	/**
	 * Returns the value of the HstNRegel5 field.
	 * 
	 * @return the value
	 */
	public String getHstNRegel5() throws Exception {
		return trim(hstNRegel5);
	}

	/**
	 * Returns the value of the HstNHuisnummer field.
	 * 
	 * @return the value
	 */
	public int getHstNHuisnummer() throws Exception {
		// Returned as is; unlike the String getters there is nothing to trim.
		return (hstNHuisnummer);
	}

	/**
	 * Returns the value of the HstFNummer field.
	 * 
	 * @return the value
	 */
	public String getHstFNummer() throws Exception {
		assureStorage();
		return trim(hstFNummer);
	}

	/**
	 * Returns the value of the HstNRegel1 field.
	 * 
	 * @return the value
	 */
	public String getHstNRegel1() throws Exception {
		return trim(hstNRegel1);
	}

	/**
	 * Sets the value of the HstNLand field.
	 */
	public void setHstNLand(String _hstNLand) throws Exception {
		// Every String setter follows this pattern: null becomes "", and the new value is compared
		// with the trimmed current value, so "AB" against a stored "AB " counts as unchanged and
		// nothing is written. preSet must run before the assignment so the key image still holds
		// the old values; autoUpdate then saves.
		if (_hstNLand == null)
			_hstNLand = "";
		if (_hstNLand.equals(getHstNLand()))
			return;
		preSet();
		hstNLand = _hstNLand;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmAdministratieNummer field.
	 */
	public void setAdmAdministratieNummer(String _admAdministratieNummer) throws Exception {
		if (_admAdministratieNummer == null)
			_admAdministratieNummer = "";
		// getAdmAdministratieNummer runs assureStorage, so on an unsaved object this comparison
		// alone can insert the row before the new value is assigned.
		if (_admAdministratieNummer.equals(getAdmAdministratieNummer()))
			return;
		preSet();
		admAdministratieNummer = _admAdministratieNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNSoortVGF field.
	 */
	public void setHstNSoortVGF(String _hstNSoortVGF) throws Exception {
		if (_hstNSoortVGF == null)
			_hstNSoortVGF = "";
		if (_hstNSoortVGF.equals(getHstNSoortVGF()))
			return;
		preSet();
		hstNSoortVGF = _hstNSoortVGF;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNStraat field.
	 */
	public void setHstNStraat(String _hstNStraat) throws Exception {
		if (_hstNStraat == null)
			_hstNStraat = "";
		if (_hstNStraat.equals(getHstNStraat()))
			return;
		preSet();
		hstNStraat = _hstNStraat;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNPostcode field.
	 */
	public void setHstNPostcode(String _hstNPostcode) throws Exception {
		if (_hstNPostcode == null)
			_hstNPostcode = "";
		if (_hstNPostcode.equals(getHstNPostcode()))
			return;
		preSet();
		hstNPostcode = _hstNPostcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNHuisnummerToev field.
	 */
	public void setHstNHuisnummerToev(String _hstNHuisnummerToev) throws Exception {
		if (_hstNHuisnummerToev == null)
			_hstNHuisnummerToev = "";
		if (_hstNHuisnummerToev.equals(getHstNHuisnummerToev()))
			return;
		preSet();
		hstNHuisnummerToev = _hstNHuisnummerToev;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNProvincie field.
	 */
	public void setHstNProvincie(String _hstNProvincie) throws Exception {
		if (_hstNProvincie == null)
			_hstNProvincie = "";
		if (_hstNProvincie.equals(getHstNProvincie()))
			return;
		preSet();
		hstNProvincie = _hstNProvincie;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNRegel3 field.
	 */
	public void setHstNRegel3(String _hstNRegel3) throws Exception {
		if (_hstNRegel3 == null)
			_hstNRegel3 = "";
		if (_hstNRegel3.equals(getHstNRegel3()))
			return;
		preSet();
		hstNRegel3 = _hstNRegel3;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNRegel4 field.
	 */
	public void setHstNRegel4(String _hstNRegel4) throws Exception {
		if (_hstNRegel4 == null)
			_hstNRegel4 = "";
		if (_hstNRegel4.equals(getHstNRegel4()))
			return;
		preSet();
		hstNRegel4 = _hstNRegel4;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNWoonplaats field.
	 */
	public void setHstNWoonplaats(String _hstNWoonplaats) throws Exception {
		if (_hstNWoonplaats == null)
			_hstNWoonplaats = "";
		if (_hstNWoonplaats.equals(getHstNWoonplaats()))
			return;
		preSet();
		hstNWoonplaats = _hstNWoonplaats;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNRegel2 field.
	 */
	public void setHstNRegel2(String _hstNRegel2) throws Exception {
		if (_hstNRegel2 == null)
			_hstNRegel2 = "";
		if (_hstNRegel2.equals(getHstNRegel2()))
			return;
		preSet();
		hstNRegel2 = _hstNRegel2;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNRegel5 field.
	 */
	public void setHstNRegel5(String _hstNRegel5) throws Exception {
		if (_hstNRegel5 == null)
			_hstNRegel5 = "";
		if (_hstNRegel5.equals(getHstNRegel5()))
			return;
		preSet();
		hstNRegel5 = _hstNRegel5;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNHuisnummer field.
	 */
	public void setHstNHuisnummer(int _hstNHuisnummer) throws Exception {
		// A plain int comparison; there is no null case and no trimming.
		if (_hstNHuisnummer == getHstNHuisnummer())
			return;
		preSet();
		hstNHuisnummer = _hstNHuisnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFNummer field.
	 */
	public void setHstFNummer(String _hstFNummer) throws Exception {
		if (_hstFNummer == null)
			_hstFNummer = "";
		if (_hstFNummer.equals(getHstFNummer()))
			return;
		preSet();
		hstFNummer = _hstFNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstNRegel1 field.
	 */
	public void setHstNRegel1(String _hstNRegel1) throws Exception {
		if (_hstNRegel1 == null)
			_hstNRegel1 = "";
		if (_hstNRegel1.equals(getHstNRegel1()))
			return;
		preSet();
		hstNRegel1 = _hstNRegel1;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		hstNLand = ("");
		admAdministratieNummer = ("");
		hstNSoortVGF = ("");
		hstNStraat = ("");
		hstNPostcode = ("");
		hstNHuisnummerToev = ("");
		hstNProvincie = ("");
		hstNRegel3 = ("");
		hstNRegel4 = ("");
		hstNWoonplaats = ("");
		hstNRegel2 = ("");
		hstNRegel5 = ("");
		hstNHuisnummer = (0);
		hstFNummer = ("");
		hstNRegel1 = ("");

	}

	/**
	 * Copies only the three key fields; the other columns are never part of the WHERE clause, so
	 * they are not kept.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.admAdministratieNummer = admAdministratieNummer;
		currentDBImage.hstFNummer = hstFNummer;
		currentDBImage.hstNSoortVGF = hstNSoortVGF;
		// Fills the transaction snapshot only if it does not exist yet, so the first image taken
		// inside a transaction becomes the rollback baseline.
		updateTransactionImage();
	}

	/**
	 * Ends every change: it does nothing during construction, throws once deleted, marks the
	 * object dirty, and saves only when the change is neither queued on the transaction nor held
	 * back by holdUpdate.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("HistorieNAW is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Clears holdUpdate only around this call and restores it afterwards, so the row is written
	 * even in the middle of set(bean); if the row is already stored or queued, nothing happens.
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
	 * Repeated calls are ignored. Only a stored row is removed from the database; an unsaved
	 * object is just flagged deleted.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Before the delete, the object joins the transaction with a snapshot in which deleted
			// is still false, so a rollback can undo the deletion flag.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			// The removal itself is left to the manager, which uses the current primary key.
			HistorieNAWManager_Impl mgr = (HistorieNAWManager_Impl) HistorieNAWManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((HistorieNAWPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	/**
	 * Writes pending changes first, so they are not overwritten, then clears the relation cache
	 * and reloads every field from the database.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			HistorieNAWManager_Impl famHome = (HistorieNAWManager_Impl) HistorieNAWManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((HistorieNAWPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			// Closing errors are only logged, so they never hide the result of the reload.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}

	}

	/**
	 * Computed once from the cache key and kept; a string hash that happens to be 0 is simply
	 * recomputed on every call.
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
		// Example: DB id 3 and keys "A1", "F2", "X" give the fixed prefix followed by "3|A1|F2|X".
		// It reads the fields directly, so unlike the key getters it never triggers a save.
		return "-2138001886_" + dbd.getDBId() + "|" + trim(admAdministratieNummer) + "|" + trim(hstFNummer) + "|" + trim(hstNSoortVGF);
	}

	public HistorieNAWDataBean getDataBean() throws Exception {
		return getDataBean((HistorieNAWDataBean) null);
	}

	/**
	 * Same result as getDataBean(); both create a fresh bean.
	 */
	public HistorieNAWDataBean getHistorieNAWDataBean() throws Exception {
		return getDataBean((HistorieNAWDataBean) null);
	}

	/**
	 * Fills the bean through the getters, so the String values come out trimmed and reading the
	 * keys can insert an unsaved row.
	 */
	private HistorieNAWDataBean getDataBean(HistorieNAWDataBean bean) throws Exception {
		if (bean == null)
			bean = new HistorieNAWDataBean();
		bean.setHstNLand(this.getHstNLand());
		bean.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		bean.setHstNSoortVGF(this.getHstNSoortVGF());
		bean.setHstNStraat(this.getHstNStraat());
		bean.setHstNPostcode(this.getHstNPostcode());
		bean.setHstNHuisnummerToev(this.getHstNHuisnummerToev());
		bean.setHstNProvincie(this.getHstNProvincie());
		bean.setHstNRegel3(this.getHstNRegel3());
		bean.setHstNRegel4(this.getHstNRegel4());
		bean.setHstNWoonplaats(this.getHstNWoonplaats());
		bean.setHstNRegel2(this.getHstNRegel2());
		bean.setHstNRegel5(this.getHstNRegel5());
		bean.setHstNHuisnummer(this.getHstNHuisnummer());
		bean.setHstFNummer(this.getHstFNummer());
		bean.setHstNRegel1(this.getHstNRegel1());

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
		// Two objects are equal when their three trimmed key values, exact class and DB id all
		// match; checked exceptions are rethrown unchecked because equals cannot declare them.
		try {
			if (object == null || !(object instanceof HistorieNAW_Impl))
				return (false);
			HistorieNAW_Impl bo = (HistorieNAW_Impl) object;

			// The key getters call assureStorage on both objects, so comparing unsaved objects may
			// insert them.
			if (bo.getAdmAdministratieNummer() == null) {
				if (this.getAdmAdministratieNummer() != null)
					return (false);
			} else {
				if (!bo.getAdmAdministratieNummer().equals(this.getAdmAdministratieNummer()))
					return (false);
			}
			if (bo.getHstFNummer() == null) {
				if (this.getHstFNummer() != null)
					return (false);
			} else {
				if (!bo.getHstFNummer().equals(this.getHstFNummer()))
					return (false);
			}
			if (bo.getHstNSoortVGF() == null) {
				if (this.getHstNSoortVGF() != null)
					return (false);
			} else {
				if (!bo.getHstNSoortVGF().equals(this.getHstNSoortVGF()))
					return (false);
			}

			// Checked after the keys; instanceof above still lets subclasses through up to this
			// point.
			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	/**
	 * Same as set(bean).
	 */
	public void update(HistorieNAWDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(HistorieNAWDataBean bean) throws Exception {
		// A single preSet up front checks the transaction and records the old key image before any
		// field changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// With holdUpdate set, each setter only marks the object dirty, so all fifteen changes
			// go out in one UPDATE at the end instead of one per field. A key setter on an unsaved
			// object can still insert it, because assureStorage lifts the hold.
			holdUpdate = true;
			this.setHstNLand(bean.getHstNLand());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstNSoortVGF(bean.getHstNSoortVGF());
			this.setHstNStraat(bean.getHstNStraat());
			this.setHstNPostcode(bean.getHstNPostcode());
			this.setHstNHuisnummerToev(bean.getHstNHuisnummerToev());
			this.setHstNProvincie(bean.getHstNProvincie());
			this.setHstNRegel3(bean.getHstNRegel3());
			this.setHstNRegel4(bean.getHstNRegel4());
			this.setHstNWoonplaats(bean.getHstNWoonplaats());
			this.setHstNRegel2(bean.getHstNRegel2());
			this.setHstNRegel5(bean.getHstNRegel5());
			this.setHstNHuisnummer(bean.getHstNHuisnummer());
			this.setHstFNummer(bean.getHstFNummer());
			this.setHstNRegel1(bean.getHstNRegel1());
		} catch (Exception e) {
			throw e;
		} finally {
			// Restored in finally; if a setter throws, the final autoUpdate is skipped and the
			// changed fields stay unsaved but dirty.
			holdUpdate = pre;
		}
		// Runs after the hold is lifted, so it writes the whole bean at once unless deferral
		// applies.
		autoUpdate();
	}

	/**
	 * Inserts when the row is not stored; otherwise it updates only when something changed. Either
	 * way it leaves the object no longer queued for a deferred update.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "HistorieNAW is deleted!");
		
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		updateDefered = false;
	}

	/**
	 * Writes all fifteen columns. Inside an AtomicDBTransaction the connection comes from the
	 * transaction, so the statement joins that transaction.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.HistorieNAW.save");
		try {
			// The statement is cached on the connection under this key; the SQL text is built only
			// when the connection does not have it yet.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("hst_nLand", provider) + " = ? , "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_nSoortV_g_f", provider) + " = ? , "
										+ pmd.getFieldName("hst_nStraat", provider) + " = ? , "
										+ pmd.getFieldName("hst_nPostcode", provider) + " = ? , "
										+ pmd.getFieldName("hst_nHuisnummerToev", provider) + " = ? , "
										+ pmd.getFieldName("hst_nProvincie", provider) + " = ? , "
										+ pmd.getFieldName("hst_nRegel3", provider) + " = ? , "
										+ pmd.getFieldName("hst_nRegel4", provider) + " = ? , "
										+ pmd.getFieldName("hst_nWoonplaats", provider) + " = ? , "
										+ pmd.getFieldName("hst_nRegel2", provider) + " = ? , "
										+ pmd.getFieldName("hst_nRegel5", provider) + " = ? , "
										+ pmd.getFieldName("hst_nHuisnummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_nRegel1", provider) + " = ?  WHERE "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_nSoortV_g_f", provider) + " = ? ");

			// Parameters must follow the SQL order: fifteen SET values, then the three old key
			// values for the WHERE clause, eighteen in all.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.hstNLand, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstNSoortVGF, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstNStraat, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstNPostcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstNHuisnummerToev, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstNProvincie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstNRegel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstNRegel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstNWoonplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstNRegel2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstNRegel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstNHuisnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstNRegel1, mapping.getJDBCTypeFor("String"));

			// The old keys come from currentDBImage, so a changed key value in the fields still
			// matches the existing row.
			prep.setObject(parmIndex++, image.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.hstNSoortVGF, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No row matched the old keys, so the row was changed or removed elsewhere. The key
			// fields and flags are reset from the transaction snapshot before the exception is
			// thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("HistorieNAW modified by other user!", this);
			}
			
			// Makes the new key values the match condition for the next update.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// Registers once, so the transaction calls commit or rollback on this object.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQL exceptions are passed on without logging; all others are logged first, and all
			// are rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection is returned on success and on failure.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Writes a new row with all fifteen columns and adds the object to the persistence cache.
	 */
	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Taken before stored is set, so a first snapshot inside a transaction records stored as
		// false, and rollback then takes the object out of the cache again.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before the statement runs and reset to false in both catch blocks if the insert
		// fails.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieNAW.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieNAW.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("hst_nLand", provider) + ", "
						+ pmd.getFieldName("adm_AdministratieNummer", provider) + ", "
						+ pmd.getFieldName("hst_nSoortV_g_f", provider) + ", "
						+ pmd.getFieldName("hst_nStraat", provider) + ", "
						+ pmd.getFieldName("hst_nPostcode", provider) + ", "
						+ pmd.getFieldName("hst_nHuisnummerToev", provider) + ", "
						+ pmd.getFieldName("hst_nProvincie", provider) + ", "
						+ pmd.getFieldName("hst_nRegel3", provider) + ", "
						+ pmd.getFieldName("hst_nRegel4", provider) + ", "
						+ pmd.getFieldName("hst_nWoonplaats", provider) + ", "
						+ pmd.getFieldName("hst_nRegel2", provider) + ", "
						+ pmd.getFieldName("hst_nRegel5", provider) + ", "
						+ pmd.getFieldName("hst_nHuisnummer", provider) + ", "
						+ pmd.getFieldName("hst_fNummer", provider) + ", "
						+ pmd.getFieldName("hst_nRegel1", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// Positions 1 to 15 must match the column order in the INSERT text above.
			prep.setObject(1, this.hstNLand, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.hstNSoortVGF, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.hstNStraat, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.hstNPostcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.hstNHuisnummerToev, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.hstNProvincie, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, this.hstNRegel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, this.hstNRegel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, this.hstNWoonplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, this.hstNRegel2, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, this.hstNRegel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(13, new Integer(this.hstNHuisnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(14, this.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, this.hstNRegel1, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only reached after a successful insert, so failed rows never enter the cache.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown without logging; other failures are logged, and both
			// undo the stored flag.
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
	 * Must run before a field changes: it requires an active transaction when one is set, and for
	 * a stored row it takes the key image once, so the image holds the keys as they are in the
	 * database.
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

	/**
	 * Throws a plain Exception when the provider is an AtomicDBTransaction that has not been
	 * started; other providers pass.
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
	 * Acts only for an AtomicDBTransaction and only when there is no snapshot yet or forse is
	 * true. It needs currentDBImage to be non-null and copies its keys plus the stored and deleted
	 * flags.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.admAdministratieNummer = currentDBImage.admAdministratieNummer;
				transactionImage.dbImage.hstFNummer = currentDBImage.hstFNummer;
				transactionImage.dbImage.hstNSoortVGF = currentDBImage.hstNSoortVGF;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Called by the transaction on abort and by update() on a conflict. It clears the relation
	 * cache and the deferral flag, and does nothing more if there is no snapshot.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
		currentDBImage.hstFNummer = transactionImage.dbImage.hstFNummer;
		currentDBImage.hstNSoortVGF = transactionImage.dbImage.hstNSoortVGF;

		// Only the key fields go back to their snapshot values; the other columns keep their
		// in-memory values.
		if (includeBOFields) {
			this.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
			this.hstFNummer = transactionImage.dbImage.hstFNummer;
			this.hstNSoortVGF = transactionImage.dbImage.hstNSoortVGF;
		}
		// Example: a row inserted inside a transaction has a snapshot with stored false, so after
		// rollback the object is unstored, leaves the cache and will be inserted again by the next
		// save.
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the cache; otherwise the forced snapshot becomes the baseline for
	 * the next rollback. Either way the object must register again in its next transaction.
	 */
	public void commit() throws Exception {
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

	/**
	 * Returns true only when deferral is configured and the provider is an AtomicDBTransaction;
	 * the object is queued once, and autoUpdate then skips the immediate save.
	 */
	protected boolean deferUpdate() throws Exception {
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

	/**
	 * True even when the cached value is null, because only the key is checked.
	 */
	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * Lists are fixated before they are cached; the object is returned either way so callers can
	 * return it directly.
	 */
	public Object addCachedRelationObject(String relation, Object object) {
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	/**
	 * Hides deleted objects: a single deleted object yields null, and a list comes back without
	 * its deleted entries.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Example: [a, b deleted, c] becomes [a, c]; the x-- keeps the index on the element
			// that moved into the removed slot. Every entry must be a BusinessObject_Impl or the
			// cast fails.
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
	 * Key columns only, since those are all that the WHERE clause and rollback need.
	 */
	private static final class DBImage implements Serializable {
		private String admAdministratieNummer;
		private String hstFNummer;
		private String hstNSoortVGF;
	}

	/**
	 * State at the start of the current transaction: the key image plus the stored and deleted
	 * flags that rollback puts back.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
