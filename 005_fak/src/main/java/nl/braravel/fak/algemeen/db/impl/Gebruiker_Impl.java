/*
 * Maps one database row, whose table and column names come from PersistenceMetaDataGebruiker, onto
 * thirteen fields that are filled from a ResultSet, a data bean or setters. Each change passes
 * through preSet and then autoUpdate, which inserts or updates the row at once, leaves the write
 * for a later save, or hands it to the active AtomicDBTransaction to flush later. A DBImage keeps
 * the last GebruikersCode known to be in the database, and that value drives the WHERE clause of
 * updates. A TransactionImage keeps the state from the start of a transaction, so that the
 * transaction can call commit or rollback on this listener. Related objects can be cached per
 * relation name until refresh or rollback.
 */
package nl.braravel.fak.algemeen.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.algemeen.db.Gebruiker;
import nl.braravel.fak.algemeen.db.GebruikerDataBean;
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
 * Persistent business object for one row, keyed by GebruikersCode, that also registers itself with
 * an AtomicDBTransaction provider to receive commit and rollback calls.
 */
public class Gebruiker_Impl implements Gebruiker, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument constructor.
	 */
	private final static String APPLICATION = "algemeen";
	/**
	 * Resolves the table name and the column names for a given ConnectionProvider, so the SQL and
	 * the ResultSet reads follow the provider's naming.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataGebruiker.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once when the class loads; when false, deferUpdate always answers false and each change
	 * is saved straight away.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once the transaction has been told to save this object later; it is cleared by save,
	 * commit, rollback and delete, and while it is true assureStorage does nothing.
	 */
	protected boolean updateDefered;
	/**
	 * autoUpdate still sets dirty while this is true, so the change waits for the next save.
	 */
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so setters only assign fields and touch no
	 * database or transaction.
	 */
	protected boolean underConstruction;
	/**
	 * Cleared by commit and rollback, so the next write in a new transaction registers again.
	 */
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Zero means not yet computed; see hashCode.
	 */
	protected int hashCode;
	/**
	 * Relation name to cached object; null until the first add, emptied by rollback and dropped by
	 * refreshData.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of key, stored and deleted taken when the transaction first touches this object;
	 * rollback restores it and commit refreshes it, and it stays null with a non-transactional
	 * provider.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key value as last read from or written to the database; null after loadData until the first
	 * preSet on a stored object recreates it.
	 */
	private DBImage currentDBImage;
	/**
	 * Selects the database; getConnectionProvider, getDBId and the cache key all depend on it.
	 */
	protected DBData dbd;

	// Fieldname: GebruikersNaam
	protected String gebruikersNaam;
	// Fieldname: VorigBoekjaar
	protected String vorigBoekjaar;
	// Fieldname: TimGebruiker
	protected String timGebruiker;
	// Fieldname: VorigGebrGroep
	protected String vorigGebrGroep;
	// Fieldname: GebrSecurityKontrole
	protected String gebrSecurityKontrole;
	// Fieldname: TimDatum
	protected int timDatum;
	// Fieldname: GroepGebruikersCod12758
	protected String groepGebruikersCod12758;
	// Fieldname: GebruikersCode
	protected String gebruikersCode;
	// Fieldname: TimWerkstation
	protected String timWerkstation;
	// Fieldname: TimTijd
	protected int timTijd;
	// Fieldname: GebrIndicatieGroep
	protected String gebrIndicatieGroep;
	// Fieldname: VorigVerzGebied
	protected String vorigVerzGebied;
	// Fieldname: GebrAutCode
	protected String gebrAutCode;

	// Constructor for business logic
	protected Gebruiker_Impl() throws Exception {
		// The default DBData for APPLICATION picks the database.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected Gebruiker_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Starts every field at its default so no String field is null before a setter runs.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected Gebruiker_Impl(DBData _dbd, String _gebruikersCode) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Keeps the key setter from saving or checking the transaction on an object that is
			// not yet stored.
			underConstruction = true;
			// Inside this setter, getGebruikersCode calls assureStorage, but autoUpdate returns
			// early here; the first read of the key after construction can insert the row, unless
			// the update is deferred.
			this.setGebruikersCode(_gebruikersCode);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected Gebruiker_Impl(DBData _dbd, GebruikerDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares exact class names, so a subclass of GebruikerDataBean is rejected before any
		// field is touched.
		if (!bean.getClass().getName().equals("nl.braravel.fak.algemeen.db.GebruikerDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate Gebruiker with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.algemeen.db.GebruikerDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			// Same guard as the key constructor: the thirteen setters only copy values, dirty
			// stays false and stored stays false, and the finally resets the flag even when a
			// setter throws.
			underConstruction = true;
			this.setGebruikersNaam(bean.getGebruikersNaam());
			this.setVorigBoekjaar(bean.getVorigBoekjaar());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setVorigGebrGroep(bean.getVorigGebrGroep());
			this.setGebrSecurityKontrole(bean.getGebrSecurityKontrole());
			this.setTimDatum(bean.getTimDatum());
			this.setGroepGebruikersCod12758(bean.getGroepGebruikersCod12758());
			this.setGebruikersCode(bean.getGebruikersCode());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setTimTijd(bean.getTimTijd());
			this.setGebrIndicatieGroep(bean.getGebrIndicatieGroep());
			this.setVorigVerzGebied(bean.getVorigVerzGebied());
			this.setGebrAutCode(bean.getGebrAutCode());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public Gebruiker_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// loadData reads the row the ResultSet is already positioned on; this constructor does not
		// move the cursor.
		this.loadData(rs);
		// Marked stored without any transaction registration, so later changes go through update
		// rather than insert.
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Fields are reset first, and then every one of them is overwritten from the row.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		gebruikersNaam = (rs.getString(pmd.getFieldName("GebruikersNaam", provider)));
		vorigBoekjaar = (rs.getString(pmd.getFieldName("VorigBoekjaar", provider)));
		timGebruiker = (rs.getString(pmd.getFieldName("tim_Gebruiker", provider)));
		vorigGebrGroep = (rs.getString(pmd.getFieldName("VorigGebr_Groep", provider)));
		gebrSecurityKontrole = (rs.getString(pmd.getFieldName("Gebr_SecurityKontrole", provider)));
		// getInt gives 0 for SQL NULL, so a missing value and a stored zero look the same.
		timDatum = (rs.getInt(pmd.getFieldName("tim_Datum", provider)));
		groepGebruikersCod12758 = (rs.getString(pmd.getFieldName("groepGebruikersCod12758", provider)));
		gebruikersCode = (rs.getString(pmd.getFieldName("GebruikersCode", provider)));
		timWerkstation = (rs.getString(pmd.getFieldName("tim_Werkstation", provider)));
		timTijd = (rs.getInt(pmd.getFieldName("tim_Tijd", provider)));
		gebrIndicatieGroep = (rs.getString(pmd.getFieldName("Gebr_IndicatieGroep", provider)));
		vorigVerzGebied = (rs.getString(pmd.getFieldName("VorigVerz_Gebied", provider)));
		gebrAutCode = (rs.getString(pmd.getFieldName("Gebr_Aut_Code", provider)));
		// The image is cleared and rebuilt from the new key only when a transaction snapshot
		// already exists; otherwise the next preSet rebuilds it.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Passes null through unchanged; every String getter returns its value through this
		// method.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this Gebruiker
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Goes through the getter, so asking for the key of an unstored object can trigger its
		// insert.
		return getGebruikersCode();
	}

	/**
	 * Returns the value of the GebruikersNaam field.
	 * 
	 * @return the value
	 */
	public String getGebruikersNaam() throws Exception {
		// Leading and trailing blanks in stored values are hidden from callers; for example a
		// field holding "ab  " reads back as "ab".
		return trim(gebruikersNaam);
	}

	/**
	 * Returns the value of the VorigBoekjaar field.
	 * 
	 * @return the value
	 */
	public String getVorigBoekjaar() throws Exception {
		return trim(vorigBoekjaar);
	}

	/**
	 * Returns the value of the TimGebruiker field.
	 * 
	 * @return the value
	 */
	public String getTimGebruiker() throws Exception {
		return trim(timGebruiker);
	}

	/**
	 * Returns the value of the VorigGebrGroep field.
	 * 
	 * @return the value
	 */
	public String getVorigGebrGroep() throws Exception {
		return trim(vorigGebrGroep);
	}

	/**
	 * Returns the value of the GebrSecurityKontrole field.
	 * 
	 * @return the value
	 */
	public String getGebrSecurityKontrole() throws Exception {
		return trim(gebrSecurityKontrole);
	}

	/**
	 * Returns the value of the TimDatum field.
	 * 
	 * @return the value
	 */
	public int getTimDatum() throws Exception {
		return (timDatum);
	}

	/**
	 * Returns the value of the GroepGebruikersCod12758 field.
	 * 
	 * @return the value
	 */
	public String getGroepGebruikersCod12758() throws Exception {
		return trim(groepGebruikersCod12758);
	}

	/**
	 * Returns the value of the GebruikersCode field.
	 * 
	 * @return the value
	 */
	public String getGebruikersCode() throws Exception {
		// The key is treated as meaningful only once the row exists, so an unstored object is
		// saved here unless saving is deferred.
		assureStorage();
		return trim(gebruikersCode);
	}

	/**
	 * Returns the value of the TimWerkstation field.
	 * 
	 * @return the value
	 */
	public String getTimWerkstation() throws Exception {
		return trim(timWerkstation);
	}

	/**
	 * Returns the value of the TimTijd field.
	 * 
	 * @return the value
	 */
	public int getTimTijd() throws Exception {
		return (timTijd);
	}

	/**
	 * Returns the value of the GebrIndicatieGroep field.
	 * 
	 * @return the value
	 */
	public String getGebrIndicatieGroep() throws Exception {
		return trim(gebrIndicatieGroep);
	}

	/**
	 * Returns the value of the VorigVerzGebied field.
	 * 
	 * @return the value
	 */
	public String getVorigVerzGebied() throws Exception {
		return trim(vorigVerzGebied);
	}

	/**
	 * Returns the value of the GebrAutCode field.
	 * 
	 * @return the value
	 */
	public String getGebrAutCode() throws Exception {
		return trim(gebrAutCode);
	}

	/**
	 * Sets the value of the GebruikersNaam field.
	 */
	public void setGebruikersNaam(String _gebruikersNaam) throws Exception {
		// A null value is stored as the empty string, so the setters never write null.
		if (_gebruikersNaam == null)
			_gebruikersNaam = "";
		// Compares with the trimmed current value: when "ab" is set on a field holding "ab  ",
		// nothing happens, and no transaction check, dirty flag or save takes place.
		if (_gebruikersNaam.equals(getGebruikersNaam()))
			return;
		// preSet has to run before the assignment, so that the DBImage of a stored object captures
		// the old value.
		preSet();
		gebruikersNaam = _gebruikersNaam;
		autoUpdate();
	}

	/**
	 * Sets the value of the VorigBoekjaar field.
	 */
	public void setVorigBoekjaar(String _vorigBoekjaar) throws Exception {
		if (_vorigBoekjaar == null)
			_vorigBoekjaar = "";
		if (_vorigBoekjaar.equals(getVorigBoekjaar()))
			return;
		preSet();
		vorigBoekjaar = _vorigBoekjaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimGebruiker field.
	 */
	public void setTimGebruiker(String _timGebruiker) throws Exception {
		if (_timGebruiker == null)
			_timGebruiker = "";
		if (_timGebruiker.equals(getTimGebruiker()))
			return;
		preSet();
		timGebruiker = _timGebruiker;
		autoUpdate();
	}

	/**
	 * Sets the value of the VorigGebrGroep field.
	 */
	public void setVorigGebrGroep(String _vorigGebrGroep) throws Exception {
		if (_vorigGebrGroep == null)
			_vorigGebrGroep = "";
		if (_vorigGebrGroep.equals(getVorigGebrGroep()))
			return;
		preSet();
		vorigGebrGroep = _vorigGebrGroep;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrSecurityKontrole field.
	 */
	public void setGebrSecurityKontrole(String _gebrSecurityKontrole) throws Exception {
		if (_gebrSecurityKontrole == null)
			_gebrSecurityKontrole = "";
		if (_gebrSecurityKontrole.equals(getGebrSecurityKontrole()))
			return;
		preSet();
		gebrSecurityKontrole = _gebrSecurityKontrole;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimDatum field.
	 */
	public void setTimDatum(int _timDatum) throws Exception {
		// Int fields have no null handling; an equal value again returns without side effects.
		if (_timDatum == getTimDatum())
			return;
		preSet();
		timDatum = _timDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the GroepGebruikersCod12758 field.
	 */
	public void setGroepGebruikersCod12758(String _groepGebruikersCod12758) throws Exception {
		if (_groepGebruikersCod12758 == null)
			_groepGebruikersCod12758 = "";
		if (_groepGebruikersCod12758.equals(getGroepGebruikersCod12758()))
			return;
		preSet();
		groepGebruikersCod12758 = _groepGebruikersCod12758;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebruikersCode field.
	 */
	public void setGebruikersCode(String _gebruikersCode) throws Exception {
		if (_gebruikersCode == null)
			_gebruikersCode = "";
		// Calling getGebruikersCode here can itself insert an unstored object before the new key
		// is assigned, because assureStorage runs with holdUpdate forced off.
		if (_gebruikersCode.equals(getGebruikersCode()))
			return;
		preSet();
		gebruikersCode = _gebruikersCode;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimWerkstation field.
	 */
	public void setTimWerkstation(String _timWerkstation) throws Exception {
		if (_timWerkstation == null)
			_timWerkstation = "";
		if (_timWerkstation.equals(getTimWerkstation()))
			return;
		preSet();
		timWerkstation = _timWerkstation;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimTijd field.
	 */
	public void setTimTijd(int _timTijd) throws Exception {
		if (_timTijd == getTimTijd())
			return;
		preSet();
		timTijd = _timTijd;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrIndicatieGroep field.
	 */
	public void setGebrIndicatieGroep(String _gebrIndicatieGroep) throws Exception {
		if (_gebrIndicatieGroep == null)
			_gebrIndicatieGroep = "";
		if (_gebrIndicatieGroep.equals(getGebrIndicatieGroep()))
			return;
		preSet();
		gebrIndicatieGroep = _gebrIndicatieGroep;
		autoUpdate();
	}

	/**
	 * Sets the value of the VorigVerzGebied field.
	 */
	public void setVorigVerzGebied(String _vorigVerzGebied) throws Exception {
		if (_vorigVerzGebied == null)
			_vorigVerzGebied = "";
		if (_vorigVerzGebied.equals(getVorigVerzGebied()))
			return;
		preSet();
		vorigVerzGebied = _vorigVerzGebied;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrAutCode field.
	 */
	public void setGebrAutCode(String _gebrAutCode) throws Exception {
		if (_gebrAutCode == null)
			_gebrAutCode = "";
		if (_gebrAutCode.equals(getGebrAutCode()))
			return;
		preSet();
		gebrAutCode = _gebrAutCode;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Defaults: empty strings and zero ints, which match what the setters store for null.
		gebruikersNaam = ("");
		vorigBoekjaar = ("");
		timGebruiker = ("");
		vorigGebrGroep = ("");
		gebrSecurityKontrole = ("");
		timDatum = (0);
		groepGebruikersCod12758 = ("");
		gebruikersCode = ("");
		timWerkstation = ("");
		timTijd = (0);
		gebrIndicatieGroep = ("");
		vorigVerzGebied = ("");
		gebrAutCode = ("");

	}

	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		// Only the key is imaged, because it is the only value the UPDATE uses to locate the row.
		currentDBImage.gebruikersCode = gebruikersCode;
		// Takes the transaction snapshot only if none exists yet.
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// Setters used by constructors end here, without writing anything.
		if (underConstruction)
			return;
		// A deleted object refuses all further changes.
		if (deleted)
			throw new InvalidStateException("Gebruiker is deleted!");
		dirty = true;
		// Outcomes: deferral leaves the write to the transaction, holdUpdate leaves it for a later
		// save, and otherwise save inserts or updates now.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Runs only for an object that is neither stored nor queued for a deferred save; a stored
		// object returns without work.
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			// Lifts holdUpdate just for this call, so that the object is written even during
			// set(bean), and then puts the caller's value back.
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		// A second delete does nothing.
		if (deleted)
			return;
		// An object that was never stored is only flagged as deleted, and no SQL runs.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					// Deleting cancels a pending deferred save.
					updateDefered = false;
				}
			GebruikerManager_Impl mgr = (GebruikerManager_Impl) GebruikerManager_Impl.getInstance(dbd);
			// Removal goes through the manager by key; stored is true here, so the getter does not
			// insert.
			mgr.removeByPrimaryKey(this.getGebruikersCode());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first, and save throws if the object is deleted.
		save();
		// Cached relations may be stale after the reload, so they are dropped.
		relationalCache = null;
		ResultSet rs = null;
		try {
			GebruikerManager_Impl famHome = (GebruikerManager_Impl) GebruikerManager_Impl.getInstance(dbd);
			// The row is looked up by the current key, which save has just written.
			rs = famHome.getResultSet(this.getGebruikersCode());
			loadData(rs);
		} catch (FinderException e) {
			// A lookup that fails to find the row is reported as deletion by another user.
			throw new DeletedException("Deleted by other user");
		} finally {
			// The ResultSet is always closed; a failure to close is only logged, so that it cannot
			// hide the real outcome.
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
		// Computed once from the cache key and then reused, so changing the key later does not
		// change the hash; a key whose hash is 0 is recomputed on each call.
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
		// Reads the key field directly rather than through the getter, so no save is triggered;
		// for example, DB id 3 and key " AB " give "-1607550041_3|AB".
		return "-1607550041_" + dbd.getDBId() + "|" + trim(gebruikersCode);
	}

	public GebruikerDataBean getDataBean() throws Exception {
		return getDataBean((GebruikerDataBean) null);
	}

	public GebruikerDataBean getGebruikerDataBean() throws Exception {
		return getDataBean((GebruikerDataBean) null);
	}

	/**
	 * Fills the given bean, or a new one when null; both public variants pass null, so each call
	 * returns a fresh bean holding trimmed values.
	 */
	private GebruikerDataBean getDataBean(GebruikerDataBean bean) throws Exception {
		if (bean == null)
			bean = new GebruikerDataBean();
		bean.setGebruikersNaam(this.getGebruikersNaam());
		bean.setVorigBoekjaar(this.getVorigBoekjaar());
		bean.setTimGebruiker(this.getTimGebruiker());
		bean.setVorigGebrGroep(this.getVorigGebrGroep());
		bean.setGebrSecurityKontrole(this.getGebrSecurityKontrole());
		bean.setTimDatum(this.getTimDatum());
		bean.setGroepGebruikersCod12758(this.getGroepGebruikersCod12758());
		// Reading the key here can store an unsaved object.
		bean.setGebruikersCode(this.getGebruikersCode());
		bean.setTimWerkstation(this.getTimWerkstation());
		bean.setTimTijd(this.getTimTijd());
		bean.setGebrIndicatieGroep(this.getGebrIndicatieGroep());
		bean.setVorigVerzGebied(this.getVorigVerzGebied());
		bean.setGebrAutCode(this.getGebrAutCode());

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
			// Rejects null and objects of other types before any getter runs.
			if (object == null || !(object instanceof Gebruiker_Impl))
				return (false);
			Gebruiker_Impl bo = (Gebruiker_Impl) object;

			// Compares keys null-safely; both reads go through getGebruikersCode and may therefore
			// save either object.
			if (bo.getGebruikersCode() == null) {
				if (this.getGebruikersCode() != null)
					return (false);
			} else {
				if (!bo.getGebruikersCode().equals(this.getGebruikersCode()))
					return (false);
			}

			// Subclass instances are never equal to this class, even with the same key.
			if (bo.getClass() != this.getClass())
				return (false);
			// Equal key and class still count as different when the objects belong to different
			// databases.
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// Checked exceptions from the getters are rethrown as RuntimeException with only the
			// message kept.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(GebruikerDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(GebruikerDataBean bean) throws Exception {
		// Checks the transaction and marks the object dirty once up front, even if the bean
		// changes nothing.
		preSet();
		boolean pre = holdUpdate;
		try {
			// Holding updates lets the thirteen setters change fields without thirteen separate
			// saves.
			holdUpdate = true;
			this.setGebruikersNaam(bean.getGebruikersNaam());
			this.setVorigBoekjaar(bean.getVorigBoekjaar());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setVorigGebrGroep(bean.getVorigGebrGroep());
			this.setGebrSecurityKontrole(bean.getGebrSecurityKontrole());
			this.setTimDatum(bean.getTimDatum());
			this.setGroepGebruikersCod12758(bean.getGroepGebruikersCod12758());
			this.setGebruikersCode(bean.getGebruikersCode());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setTimTijd(bean.getTimTijd());
			this.setGebrIndicatieGroep(bean.getGebrIndicatieGroep());
			this.setVorigVerzGebied(bean.getVorigVerzGebied());
			this.setGebrAutCode(bean.getGebrAutCode());
		} catch (Exception e) {
			throw e;
		} finally {
			// The caller's holdUpdate value is restored even when a setter throws.
			holdUpdate = pre;
		}
		// A single autoUpdate then writes all the changes together, or defers them.
		autoUpdate();
	}

	public void save() throws Exception {
		// Deleted objects cannot be saved.
		if (deleted)
			throw new InvalidStateException(-1, "Gebruiker is deleted!");
		
		// A new object is inserted; a stored object is written only when dirty, so saving a clean
		// object runs no SQL.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Once saved, nothing is left queued for the transaction.
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Within a transaction the connection comes from the transaction, so the statement joins
		// its work.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// Taken before the write, so the WHERE clause matches the key as it was in the database;
		// for example, after a key change from "A" to "B", the row with "A" is rewritten with "B".
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.algemeen.db.Gebruiker.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// Statements are cached per connection under a fixed name; the first lookup returns
			// null, and the SQL is then supplied once.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("GebruikersNaam", provider) + " = ? , "
										+ pmd.getFieldName("VorigBoekjaar", provider) + " = ? , "
										+ pmd.getFieldName("tim_Gebruiker", provider) + " = ? , "
										+ pmd.getFieldName("VorigGebr_Groep", provider) + " = ? , "
										+ pmd.getFieldName("Gebr_SecurityKontrole", provider) + " = ? , "
										+ pmd.getFieldName("tim_Datum", provider) + " = ? , "
										+ pmd.getFieldName("groepGebruikersCod12758", provider) + " = ? , "
										+ pmd.getFieldName("GebruikersCode", provider) + " = ? , "
										+ pmd.getFieldName("tim_Werkstation", provider) + " = ? , "
										+ pmd.getFieldName("tim_Tijd", provider) + " = ? , "
										+ pmd.getFieldName("Gebr_IndicatieGroep", provider) + " = ? , "
										+ pmd.getFieldName("VorigVerz_Gebied", provider) + " = ? , "
										+ pmd.getFieldName("Gebr_Aut_Code", provider) + " = ?  WHERE "
										+ pmd.getFieldName("GebruikersCode", provider) + " = ? ");

			// Parameters 1 to 13 follow the SET column order, and parameter 14 is the old key for
			// the WHERE clause.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.gebruikersNaam, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.vorigBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.vorigGebrGroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebrSecurityKontrole, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.groepGebruikersCod12758, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruikersCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.gebrIndicatieGroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.vorigVerzGebied, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebrAutCode, mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++, image.gebruikersCode, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No matching row means the key in the image is no longer in the database; the image
			// and key field return to the transaction snapshot before the exception is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("Gebruiker modified by other user!", this);
			}
			
			// The image now holds the key just written.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// Registers with the transaction once, so that it later receives commit or rollback.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQL exceptions are passed on without logging; others are logged and then rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection is returned on every path, including failure.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Images the key before writing, so the transaction snapshot sees the key being inserted.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before the INSERT runs; both catch blocks reset it, so after a failed insert a later
		// save tries the insert again.
		stored = true;
		try {
			// Uses its own cached statement name, separate from the UPDATE statement.
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.algemeen.db.Gebruiker.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.algemeen.db.Gebruiker.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("GebruikersNaam", provider) + ", "
						+ pmd.getFieldName("VorigBoekjaar", provider) + ", "
						+ pmd.getFieldName("tim_Gebruiker", provider) + ", "
						+ pmd.getFieldName("VorigGebr_Groep", provider) + ", "
						+ pmd.getFieldName("Gebr_SecurityKontrole", provider) + ", "
						+ pmd.getFieldName("tim_Datum", provider) + ", "
						+ pmd.getFieldName("groepGebruikersCod12758", provider) + ", "
						+ pmd.getFieldName("GebruikersCode", provider) + ", "
						+ pmd.getFieldName("tim_Werkstation", provider) + ", "
						+ pmd.getFieldName("tim_Tijd", provider) + ", "
						+ pmd.getFieldName("Gebr_IndicatieGroep", provider) + ", "
						+ pmd.getFieldName("VorigVerz_Gebied", provider) + ", "
						+ pmd.getFieldName("Gebr_Aut_Code", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, this.gebruikersNaam, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.vorigBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.vorigGebrGroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.gebrSecurityKontrole, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(7, this.groepGebruikersCod12758, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, this.gebruikersCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(11, this.gebrIndicatieGroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, this.vorigVerzGebied, mapping.getJDBCTypeFor("String"));
			prep.setObject(13, this.gebrAutCode, mapping.getJDBCTypeFor("String"));
			
			// The row count is not checked here; driver errors surface as exceptions.
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// The object enters the persistence manager's cache only after a successful insert,
			// keyed by getCacheKey.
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

	public void preSet() throws Exception {
		// Constructors skip all checks and bookkeeping.
		if (underConstruction)
			return;
		// Throws when the provider is a transaction that has not been started, before any field
		// changes.
		validateProvider();
		// Images a stored object only once, before its first change, so the old key is kept for
		// the UPDATE; unstored objects need no image.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			// A non-transactional provider passes without checks.
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Without force, only the first call snapshots; commit forces a fresh snapshot of the
		// committed state.
		if (transactionImage == null || forse) {
			// Snapshots are made only for transactional providers; otherwise transactionImage
			// stays null and rollback becomes almost a no-op.
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				// Requires currentDBImage to be set; updateDBImage and delete make sure of this
				// before calling.
				transactionImage.dbImage.gebruikersCode = currentDBImage.gebruikersCode;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations are emptied on every rollback, snapshot or not.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a snapshot there is nothing to restore.
		if (transactionImage == null)
			return;
		// The image goes back to the key held at the start of the transaction.
		currentDBImage.gebruikersCode = transactionImage.dbImage.gebruikersCode;

		// When true, the key field is reset too, as update does when no row matched.
		if (includeBOFields) {
			this.gebruikersCode = transactionImage.dbImage.gebruikersCode;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object whose insert is undone drops out of the persistence cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// Deleted objects leave the cache at commit; all others take a fresh snapshot, which
		// becomes the base for the next transaction.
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
		// With deferral off in configuration, every change saves at once.
		if (!deferUpdates)
			return false;
		// Registers with the transaction at most once until save, commit or rollback clears the
		// flag.
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			// Only transactional providers can defer; with any other provider this returns false,
			// and autoUpdate saves at once.
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		// Tells an absent relation apart from one cached as null.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// With relation caching off in configuration, the object is returned unchanged and nothing
		// is stored.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// Lists are fixated before caching.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		// An absent relation yields null, because null matches neither instanceof test.
		Object o = relationalCache.get(relation);
		// A cached object that has since been deleted is reported as null.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Works on a base copy, so removing deleted entries leaves the cached list intact and
			// the caller receives a plain ArrayList.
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
	 * Holds only the key, because that is the one value needed to locate the row.
	 */
	private static final class DBImage implements Serializable {
		private String gebruikersCode;
	}

	/**
	 * Rollback state: the key image together with the stored and deleted flags.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
