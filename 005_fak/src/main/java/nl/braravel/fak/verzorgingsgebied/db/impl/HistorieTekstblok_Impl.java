/*
 * Maps one HistorieTekstblok row, four key fields and three other text fields, to a Java object
 * and keeps object and row in step. Objects are filled from a positioned ResultSet in loadData,
 * from key values, or from a data bean. Afterwards every setter runs preSet to remember the row's
 * current key in a DB image, then autoUpdate to insert or update at once unless the save is held
 * by set(bean) or deferred to the transaction. With an AtomicDBTransaction provider the object
 * becomes a transaction listener and keeps a transaction image that rollback restores and commit
 * advances. Related objects are cached per relation name.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblok;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokPK;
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

public class HistorieTekstblok_Impl implements HistorieTekstblok, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	private static final PersistenceMetaData pmd = PersistenceMetaDataHistorieTekstblok.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once the transaction has been asked to save this object later; autoUpdate then skips
	 * saving and assureStorage stops forcing writes. Save, commit and rollback reset it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * True only while a constructor copies its arguments in; autoUpdate and preSet return early
	 * during that time, so construction never checks the transaction or writes a row.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Cached hashCode result, with 0 meaning not computed yet.
	 */
	protected int hashCode;
	/**
	 * Related objects by relation name; created lazily and transient, so serialization leaves it
	 * out.
	 */
	protected transient HashMap relationalCache;
	/**
	 * State captured when the current transaction first touched the object: the key image plus the
	 * stored and deleted flags. Rollback reads it, commit overwrites it, and it only exists under
	 * an AtomicDBTransaction provider.
	 */
	private TransactionImage transactionImage;
	/**
	 * The key as the row holds it in the database; update matches on it in its WHERE clause, which
	 * lets a changed key field move the existing row rather than miss it.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: HstTTekstblokkode
	protected String hstTTekstblokkode;
	// Fieldname: HstTRegelnummer
	protected int hstTRegelnummer;
	// Fieldname: HstTTekstRegel
	protected String hstTTekstRegel;
	// Fieldname: HstFGebruiksgroepAtr
	protected String hstFGebruiksgroepAtr;
	// Fieldname: HstFDebiteurnummer
	protected String hstFDebiteurnummer;
	// Fieldname: AdmAdministratieNummer
	protected String admAdministratieNummer;
	// Fieldname: HstFNummer
	protected String hstFNummer;

	// Constructor for business logic
	protected HistorieTekstblok_Impl() throws Exception {
		// Falls back to the default DBData of the application named above.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected HistorieTekstblok_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected HistorieTekstblok_Impl(DBData _dbd, String _admAdministratieNummer, String _hstFNummer, String _hstTTekstblokkode, int _hstTRegelnummer) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Raised after the defaults are set so these setters skip saving and dirty-marking;
			// finally lowers it even if a setter throws. The object remains unstored, so a later
			// read of a text key field goes through assureStorage, which saves it or defers the
			// save.
			underConstruction = true;
			this.setAdmAdministratieNummer(_admAdministratieNummer);
			this.setHstFNummer(_hstFNummer);
			this.setHstTTekstblokkode(_hstTTekstblokkode);
			this.setHstTRegelnummer(_hstTRegelnummer);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected HistorieTekstblok_Impl(DBData _dbd, HistorieTekstblokDataBean bean) throws Exception {
		dbd = _dbd;

		// Requires the exact bean class by name, so a subclass of the bean is rejected with
		// IllegalArgumentException.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate HistorieTekstblok with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			// Copies all seven fields, key and non-key, under the same no-save rule as the key
			// constructor.
			underConstruction = true;
			this.setHstTTekstblokkode(bean.getHstTTekstblokkode());
			this.setHstTRegelnummer(bean.getHstTRegelnummer());
			this.setHstTTekstRegel(bean.getHstTTekstRegel());
			this.setHstFGebruiksgroepAtr(bean.getHstFGebruiksgroepAtr());
			this.setHstFDebiteurnummer(bean.getHstFDebiteurnummer());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstFNummer(bean.getHstFNummer());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public HistorieTekstblok_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		this.loadData(rs);
		// The row already exists, so stored is set after loading and the next save updates instead
		// of inserting.
		stored = true;
	}

	/**
	 * Fills the fields from whatever row rs is positioned on, which the caller must have chosen,
	 * using the metadata to turn each logical column name into the provider's actual column name.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		hstTTekstblokkode = (rs.getString(pmd.getFieldName("hst_tTekstblokkode", provider)));
		hstTRegelnummer = (rs.getInt(pmd.getFieldName("hst_tRegelnummer", provider)));
		hstTTekstRegel = (rs.getString(pmd.getFieldName("hst_tTekstRegel", provider)));
		hstFGebruiksgroepAtr = (rs.getString(pmd.getFieldName("hst_fGebruiksgroep_atr_", provider)));
		hstFDebiteurnummer = (rs.getString(pmd.getFieldName("hst_fDebiteurnummer", provider)));
		admAdministratieNummer = (rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
		hstFNummer = (rs.getString(pmd.getFieldName("hst_fNummer", provider)));
		// The previous image no longer matches the row just read; it is rebuilt only if a
		// transaction image exists, otherwise preSet rebuilds it before the next change.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Null stays null and other text is trimmed; every text getter goes through this, while the
	 * fields keep the untrimmed values that were set or read.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this HistorieTekstblok
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		HistorieTekstblokPK key = new HistorieTekstblokPK();
		key.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		key.setHstFNummer(this.getHstFNummer());
		key.setHstTTekstblokkode(this.getHstTTekstblokkode());
		key.setHstTRegelnummer(this.getHstTRegelnummer());
		return key;
	}

	/**
	 * Returns the value of the HstTTekstblokkode field.
	 * 
	 * @return the value
	 */
	public String getHstTTekstblokkode() throws Exception {
		// Reading the text key fields first ensures the object is saved, because those fields
		// identify its row; the int key getter and the non-key getters do not do this.
		assureStorage();
		return trim(hstTTekstblokkode);
	}

	/**
	 * Returns the value of the HstTRegelnummer field.
	 * 
	 * @return the value
	 */
	public int getHstTRegelnummer() throws Exception {
		// Returns the field without assureStorage, although it is part of the primary key.
		return (hstTRegelnummer);
	}

	/**
	 * Returns the value of the HstTTekstRegel field.
	 * 
	 * @return the value
	 */
	public String getHstTTekstRegel() throws Exception {
		return trim(hstTTekstRegel);
	}

	/**
	 * Returns the value of the HstFGebruiksgroepAtr field.
	 * 
	 * @return the value
	 */
	public String getHstFGebruiksgroepAtr() throws Exception {
		return trim(hstFGebruiksgroepAtr);
	}

	/**
	 * Returns the value of the HstFDebiteurnummer field.
	 * 
	 * @return the value
	 */
	public String getHstFDebiteurnummer() throws Exception {
		return trim(hstFDebiteurnummer);
	}

	/**
	 * Returns the value of the AdmAdministratieNummer field.
	 * 
	 * @return the value
	 */
	public String getAdmAdministratieNummer() throws Exception {
		assureStorage();
		return trim(admAdministratieNummer);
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
	 * Sets the value of the HstTTekstblokkode field.
	 */
	public void setHstTTekstblokkode(String _hstTTekstblokkode) throws Exception {
		// Null turns into an empty string, and the test uses the trimmed getter value: with a
		// stored "T1 " a new "T1" is ignored while "T1  " is assigned. The getter call can itself
		// save an unstored object. preSet runs before the assignment so the image keeps the old
		// key for update.
		if (_hstTTekstblokkode == null)
			_hstTTekstblokkode = "";
		if (_hstTTekstblokkode.equals(getHstTTekstblokkode()))
			return;
		preSet();
		hstTTekstblokkode = _hstTTekstblokkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstTRegelnummer field.
	 */
	public void setHstTRegelnummer(int _hstTRegelnummer) throws Exception {
		// An unchanged number returns without marking dirty or saving.
		if (_hstTRegelnummer == getHstTRegelnummer())
			return;
		preSet();
		hstTRegelnummer = _hstTRegelnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstTTekstRegel field.
	 */
	public void setHstTTekstRegel(String _hstTTekstRegel) throws Exception {
		// Non-key text setter: the same null and trim comparison, but its getter never triggers a
		// save.
		if (_hstTTekstRegel == null)
			_hstTTekstRegel = "";
		if (_hstTTekstRegel.equals(getHstTTekstRegel()))
			return;
		preSet();
		hstTTekstRegel = _hstTTekstRegel;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFGebruiksgroepAtr field.
	 */
	public void setHstFGebruiksgroepAtr(String _hstFGebruiksgroepAtr) throws Exception {
		if (_hstFGebruiksgroepAtr == null)
			_hstFGebruiksgroepAtr = "";
		if (_hstFGebruiksgroepAtr.equals(getHstFGebruiksgroepAtr()))
			return;
		preSet();
		hstFGebruiksgroepAtr = _hstFGebruiksgroepAtr;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFDebiteurnummer field.
	 */
	public void setHstFDebiteurnummer(String _hstFDebiteurnummer) throws Exception {
		if (_hstFDebiteurnummer == null)
			_hstFDebiteurnummer = "";
		if (_hstFDebiteurnummer.equals(getHstFDebiteurnummer()))
			return;
		preSet();
		hstFDebiteurnummer = _hstFDebiteurnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmAdministratieNummer field.
	 */
	public void setAdmAdministratieNummer(String _admAdministratieNummer) throws Exception {
		if (_admAdministratieNummer == null)
			_admAdministratieNummer = "";
		if (_admAdministratieNummer.equals(getAdmAdministratieNummer()))
			return;
		preSet();
		admAdministratieNummer = _admAdministratieNummer;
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
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Every text field starts as an empty string and the line number as 0 until a row or bean
		// overwrites them.
		hstTTekstblokkode = ("");
		hstTRegelnummer = (0);
		hstTTekstRegel = ("");
		hstFGebruiksgroepAtr = ("");
		hstFDebiteurnummer = ("");
		admAdministratieNummer = ("");
		hstFNummer = ("");

	}

	/**
	 * Copies the four key fields only, enough for update to find the row, then seeds the
	 * transaction image if none exists yet.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.admAdministratieNummer = admAdministratieNummer;
		currentDBImage.hstFNummer = hstFNummer;
		currentDBImage.hstTTekstblokkode = hstTTekstblokkode;
		currentDBImage.hstTRegelnummer = hstTRegelnummer;
		updateTransactionImage();
	}

	/**
	 * Shared tail of every change: it returns during construction and throws for a deleted object.
	 * It marks the object dirty and saves immediately unless the save is deferred or holdUpdate is
	 * set. deferUpdate runs before the holdUpdate check, so it can register a deferred save while
	 * updates are held.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("HistorieTekstblok is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * For an object neither stored nor deferred it clears holdUpdate for one autoUpdate call and
	 * then restores it, so the object is written or deferred even inside set(bean).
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
	 * Calling delete again has no effect, and an object never stored is merely flagged as deleted.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// In a transaction the images are snapshotted and the object joins as listener before
			// removal, so rollback can bring back the stored and deleted flags.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			// The manager deletes the row by the key built from the current field values.
			HistorieTekstblokManager_Impl mgr = (HistorieTekstblokManager_Impl) HistorieTekstblokManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((HistorieTekstblokPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	/**
	 * Saves pending changes first, which throws for a deleted object, and clears cached relations.
	 * It then loads the row again by primary key; FinderException means it no longer exists and is
	 * reported as DeletedException. The result set is closed in finally, and a close error is only
	 * logged.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			HistorieTekstblokManager_Impl famHome = (HistorieTekstblokManager_Impl) HistorieTekstblokManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((HistorieTekstblokPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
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
	 * Derived once from getCacheKey and then reused; if the key's hash happens to be 0 it is
	 * recomputed on each call. Exceptions are rethrown as RuntimeException with only their
	 * message.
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
		return "1501150367_" + dbd.getDBId() + "|" + trim(admAdministratieNummer) + "|" + trim(hstFNummer) + "|" + trim(hstTTekstblokkode) + "|" + hstTRegelnummer;
	}

	public HistorieTekstblokDataBean getDataBean() throws Exception {
		return getDataBean((HistorieTekstblokDataBean) null);
	}

	public HistorieTekstblokDataBean getHistorieTekstblokDataBean() throws Exception {
		return getDataBean((HistorieTekstblokDataBean) null);
	}

	/**
	 * Builds a new bean through the getters, so text comes out trimmed and an unsaved object may
	 * be saved by the text key getters.
	 */
	private HistorieTekstblokDataBean getDataBean(HistorieTekstblokDataBean bean) throws Exception {
		if (bean == null)
			bean = new HistorieTekstblokDataBean();
		bean.setHstTTekstblokkode(this.getHstTTekstblokkode());
		bean.setHstTRegelnummer(this.getHstTRegelnummer());
		bean.setHstTTekstRegel(this.getHstTTekstRegel());
		bean.setHstFGebruiksgroepAtr(this.getHstFGebruiksgroepAtr());
		bean.setHstFDebiteurnummer(this.getHstFDebiteurnummer());
		bean.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		bean.setHstFNummer(this.getHstFNummer());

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
		// Two objects are equal when their trimmed key values match, their classes are identical
		// and their database ids match. The text key getters may save an unstored object during
		// the comparison, and any exception becomes a RuntimeException.
		try {
			if (object == null || !(object instanceof HistorieTekstblok_Impl))
				return (false);
			HistorieTekstblok_Impl bo = (HistorieTekstblok_Impl) object;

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
			if (bo.getHstTTekstblokkode() == null) {
				if (this.getHstTTekstblokkode() != null)
					return (false);
			} else {
				if (!bo.getHstTTekstblokkode().equals(this.getHstTTekstblokkode()))
					return (false);
			}
			if (bo.getHstTRegelnummer() != this.getHstTRegelnummer())
				return (false);

			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(HistorieTekstblokDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(HistorieTekstblokDataBean bean) throws Exception {
		// preSet is checked once before anything changes, so an inactive transaction blocks the
		// whole update. Because preSet also marks the object dirty, the final autoUpdate writes
		// even when the bean equals the current state.
		preSet();
		boolean pre = holdUpdate;
		try {
			// Holds the per-field saves so all seven changes go out in the one save that follows;
			// finally restores the earlier value even when a setter throws.
			holdUpdate = true;
			this.setHstTTekstblokkode(bean.getHstTTekstblokkode());
			this.setHstTRegelnummer(bean.getHstTRegelnummer());
			this.setHstTTekstRegel(bean.getHstTTekstRegel());
			this.setHstFGebruiksgroepAtr(bean.getHstFGebruiksgroepAtr());
			this.setHstFDebiteurnummer(bean.getHstFDebiteurnummer());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstFNummer(bean.getHstFNummer());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}

	/**
	 * Inserts an unstored object, updates a stored one only when it is dirty, and otherwise writes
	 * nothing; afterwards the deferred flag is cleared so new changes can be deferred again.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "HistorieTekstblok is deleted!");
		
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
		// A transaction supplies its own connection so the statement takes part in it; finally
		// hands the connection back in both cases.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblok.save");
		try {
			// The statement text is built and prepared only the first time on a connection, then
			// fetched from it by this key.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("hst_tTekstblokkode", provider) + " = ? , "
										+ pmd.getFieldName("hst_tRegelnummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_tTekstRegel", provider) + " = ? , "
										+ pmd.getFieldName("hst_fGebruiksgroep_atr_", provider) + " = ? , "
										+ pmd.getFieldName("hst_fDebiteurnummer", provider) + " = ? , "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ?  WHERE "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_tTekstblokkode", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_tRegelnummer", provider) + " = ? ");

			// Parameters 1 to 7 give the new values for all columns; 8 to 11 match the row by the
			// key held in the image, which preSet captured before any key field changed.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.hstTTekstblokkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstTRegelnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstTTekstRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFGebruiksgroepAtr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFNummer, mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++, image.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.hstTTekstblokkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(image.hstTRegelnummer), mapping.getJDBCTypeFor("int"));

			int n = prep.executeUpdate();
			// Zero rows means no row carries the old key any more, so it was changed or removed
			// elsewhere: the image and key fields revert to the transaction snapshot and an
			// UpdateException is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("HistorieTekstblok modified by other user!", this);
			}
			
			// The image now holds the new key, so the next update finds the row under it.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The first write in a transaction registers the object as listener so it receives
			// commit and rollback.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQLException types, including UpdateException, are passed on without being logged.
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
		
		// A new object gets its image here; under a transaction this also seeds the rollback point
		// with stored=false, so rolling back removes the object from the cache again.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before the statement executes and cleared in both catch blocks, so a failed insert
		// leaves the object unstored and the next save tries the insert again.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblok.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblok.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("hst_tTekstblokkode", provider) + ", "
						+ pmd.getFieldName("hst_tRegelnummer", provider) + ", "
						+ pmd.getFieldName("hst_tTekstRegel", provider) + ", "
						+ pmd.getFieldName("hst_fGebruiksgroep_atr_", provider) + ", "
						+ pmd.getFieldName("hst_fDebiteurnummer", provider) + ", "
						+ pmd.getFieldName("adm_AdministratieNummer", provider) + ", "
						+ pmd.getFieldName("hst_fNummer", provider)
						+ ") VALUES (?,?,?,?,?,?,?)");
			}

			prep.setObject(1, this.hstTTekstblokkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, new Integer(this.hstTRegelnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(3, this.hstTTekstRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.hstFGebruiksgroepAtr, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.hstFDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.hstFNummer, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a freshly inserted object is added to the persistence manager's cache here.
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

	/**
	 * Called before a field changes. It throws when the transaction is inactive, and for a stored
	 * object without an image it captures the current key so update can still match the row after
	 * a key change. It then marks the object dirty.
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
	 * Checks only an AtomicDBTransaction provider; other providers always pass.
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
	 * Without force only the first call in a transaction creates the snapshot, fixing the rollback
	 * point; commit forces a refresh to the committed state. It needs currentDBImage to exist and
	 * does nothing for non-transactional providers.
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
				transactionImage.dbImage.hstTTekstblokkode = currentDBImage.hstTTekstblokkode;
				transactionImage.dbImage.hstTRegelnummer = currentDBImage.hstTRegelnummer;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Empties cached relations and clears the deferred flag; if no transaction image exists,
	 * nothing further is restored.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		// The image reverts to the snapshot key; with includeBOFields the four key fields follow,
		// while the three non-key text fields keep their current values because the snapshot lacks
		// them.
		currentDBImage.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
		currentDBImage.hstFNummer = transactionImage.dbImage.hstFNummer;
		currentDBImage.hstTTekstblokkode = transactionImage.dbImage.hstTTekstblokkode;
		currentDBImage.hstTRegelnummer = transactionImage.dbImage.hstTRegelnummer;

		if (includeBOFields) {
			this.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
			this.hstFNummer = transactionImage.dbImage.hstFNummer;
			this.hstTTekstblokkode = transactionImage.dbImage.hstTTekstblokkode;
			this.hstTRegelnummer = transactionImage.dbImage.hstTRegelnummer;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// If the object was unstored at snapshot time it is removed from the cache, undoing the
		// entry made by insert.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object is removed from the cache; otherwise the current image becomes the rollback
	 * point for later transactions. The cleared flags force re-registration next time.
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
	 * Only when deferUpdates is configured and the provider is an AtomicDBTransaction is the
	 * object registered once with setDeferedForUpdate, and true is returned until a save, commit
	 * or rollback resets the flag; otherwise the answer is false and autoUpdate saves right away.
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

	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * When relation caching is off the object is returned and nothing is cached; list objects are
	 * fixated before being cached.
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
	 * A cached object that was deleted since caching reads as null. A list comes back as a copy of
	 * its base list with deleted entries removed; the x-- after each removal revisits that index,
	 * so in [a, deleted b, c] b is dropped and c is checked next at index 1.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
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

	/**
	 * Holds the four key columns only; the non-key text columns are not needed to locate the row.
	 */
	private static final class DBImage implements Serializable {
		private String admAdministratieNummer;
		private String hstFNummer;
		private String hstTTekstblokkode;
		private int hstTRegelnummer;
	}

	/**
	 * The rollback point: the key image plus the stored and deleted flags as they were then.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
