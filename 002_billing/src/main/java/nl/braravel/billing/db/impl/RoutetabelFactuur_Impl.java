/*
 * Represents one row of the RoutetabelFactuur table as a persistent object, with seventeen columns
 * held in fields; four of them (DataOmgeving, Gebruiksgroep, Conceptnummer, VolgnummerRoute) form
 * the primary key. Setters skip unchanged values, record the row's stored key in a DBImage through
 * preSet, and then write at once through save, defer the write to an AtomicDBTransaction, or wait
 * while holdUpdate is set. save chooses insert or update, and update finds the row by the key held
 * in the DBImage, so key changes are written in place. With an AtomicDBTransaction provider the
 * object registers as a listener and keeps a TransactionImage snapshot. rollback restores key
 * values and the stored and deleted flags from that snapshot, while commit refreshes it; a
 * relation cache hides deleted related objects on read.
 */
package nl.braravel.billing.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.billing.db.RoutetabelFactuur;
import nl.braravel.billing.db.RoutetabelFactuurDataBean;
import nl.braravel.billing.db.RoutetabelFactuurPK;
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

public class RoutetabelFactuur_Impl implements RoutetabelFactuur, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Application name used to look up the default DBData when the no-argument constructor is
	 * used.
	 */
	private final static String APPLICATION = "billing";
	/**
	 * Shared metadata that maps logical field names such as "Locatie" to the table and column
	 * names of a given connection provider.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataRoutetabelFactuur.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * Global switch read once from DBConfig; when false, addCachedRelationObject hands objects
	 * back without storing them.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Global switch read once from DBConfig; when true, deferUpdate may hand writes to an active
	 * AtomicDBTransaction instead of saving immediately.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object has been registered with the transaction for a deferred save; cleared
	 * by save, commit, rollback and by delete when it joins a transaction, and it suppresses the
	 * insert in assureStorage.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set by the constructors while they call setters, so preSet and autoUpdate return at once and
	 * no database work or transaction check happens during construction.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Cached result of hashCode; zero means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Transient, so it is not part of a serialized copy; it maps relation names to cached related
	 * objects or lists.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key image and stored/deleted flags taken when the object first joins an
	 * AtomicDBTransaction, or refreshed on commit; rollback restores from it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as they last stood in the database; update uses them in its WHERE clause, and
	 * null means no image has been taken since the last load.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: DataOmgeving
	protected String dataOmgeving;
	// Fieldname: Conceptnummer
	protected long conceptnummer;
	// Fieldname: RouteCode
	protected String routeCode;
	// Fieldname: Gebruiksgroep
	protected String gebruiksgroep;
	// Fieldname: VolgnummerRoute
	protected int volgnummerRoute;
	// Fieldname: Locatie
	protected String locatie;
	// Fieldname: IndicatieLocatie
	protected int indicatieLocatie;
	// Fieldname: TimestampOntvangen
	protected java.sql.Timestamp timestampOntvangen;
	// Fieldname: TimestampAfgehandeld
	protected java.sql.Timestamp timestampAfgehandeld;
	// Fieldname: Doorgestuurd
	protected int doorgestuurd;
	// Fieldname: GebruikerDoorgestuurd
	protected String gebruikerDoorgestuurd;
	// Fieldname: TmestampDoorgestuurd
	protected java.sql.Timestamp tmestampDoorgestuurd;
	// Fieldname: Afgekeurd
	protected int afgekeurd;
	// Fieldname: RedenAfkeuren
	protected String redenAfkeuren;
	// Fieldname: WachtOp
	protected int wachtOp;
	// Fieldname: RedenWachtOp
	protected String redenWachtOp;
	// Fieldname: GebruikerGeaccordeerd
	protected String gebruikerGeaccordeerd;

	// Constructor for business logic
	protected RoutetabelFactuur_Impl() throws Exception {
		// Falls back to the default persistence settings of the billing application.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected RoutetabelFactuur_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Resets every field to its default ("" for strings, 0 for numbers, null for timestamps)
		// before anything else runs.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected RoutetabelFactuur_Impl(DBData _dbd, String _dataOmgeving, String _gebruiksgroep, long _conceptnummer, int _volgnummerRoute) throws Exception {
		// The key is only set in memory here; nothing is written until a later save, assureStorage
		// or non-construction setter triggers it.
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Keeps the setters below from calling preSet or autoUpdate; the finally block clears
			// the flag even when a setter throws.
			underConstruction = true;
			this.setDataOmgeving(_dataOmgeving);
			this.setGebruiksgroep(_gebruiksgroep);
			this.setConceptnummer(_conceptnummer);
			this.setVolgnummerRoute(_volgnummerRoute);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected RoutetabelFactuur_Impl(DBData _dbd, RoutetabelFactuurDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so a subclass of the data bean is rejected as well, with
		// an IllegalArgumentException.
		if (!bean.getClass().getName().equals("nl.braravel.billing.db.RoutetabelFactuurDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate RoutetabelFactuur with " + bean.getClass().getName()
					+ "!! Use nl.braravel.billing.db.RoutetabelFactuurDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			// Each bean value passes through the setter, so null strings become "" here just as
			// they would on later updates.
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setConceptnummer(bean.getConceptnummer());
			this.setRouteCode(bean.getRouteCode());
			this.setGebruiksgroep(bean.getGebruiksgroep());
			this.setVolgnummerRoute(bean.getVolgnummerRoute());
			this.setLocatie(bean.getLocatie());
			this.setIndicatieLocatie(bean.getIndicatieLocatie());
			this.setTimestampOntvangen(bean.getTimestampOntvangen());
			this.setTimestampAfgehandeld(bean.getTimestampAfgehandeld());
			this.setDoorgestuurd(bean.getDoorgestuurd());
			this.setGebruikerDoorgestuurd(bean.getGebruikerDoorgestuurd());
			this.setTmestampDoorgestuurd(bean.getTmestampDoorgestuurd());
			this.setAfgekeurd(bean.getAfgekeurd());
			this.setRedenAfkeuren(bean.getRedenAfkeuren());
			this.setWachtOp(bean.getWachtOp());
			this.setRedenWachtOp(bean.getRedenWachtOp());
			this.setGebruikerGeaccordeerd(bean.getGebruikerGeaccordeerd());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public RoutetabelFactuur_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// The row came from the database, so the object is marked stored and a later save issues
		// an UPDATE instead of an INSERT.
		dbd = _dbd;
		this.loadData(rs);
		stored = true;
	}

	/**
	 * Copies one result-set row into the fields, reading each column by the name the metadata
	 * gives for the current provider; the cursor must already be on the row.
	 */
	public void loadData(ResultSet rs) throws Exception {
		// Clears all fields first so any column-to-field mapping left out below starts from the
		// default value.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		dataOmgeving = (rs.getString(pmd.getFieldName("DataOmgeving", provider)));
		conceptnummer = (rs.getLong(pmd.getFieldName("Conceptnummer", provider)));
		routeCode = (rs.getString(pmd.getFieldName("RouteCode", provider)));
		gebruiksgroep = (rs.getString(pmd.getFieldName("Gebruiksgroep", provider)));
		volgnummerRoute = (rs.getInt(pmd.getFieldName("VolgnummerRoute", provider)));
		locatie = (rs.getString(pmd.getFieldName("Locatie", provider)));
		indicatieLocatie = (rs.getInt(pmd.getFieldName("IndicatieLocatie", provider)));
		timestampOntvangen = (rs.getTimestamp(pmd.getFieldName("TimestampOntvangen ", provider)));
		timestampAfgehandeld = (rs.getTimestamp(pmd.getFieldName("TimestampAfgehandeld", provider)));
		doorgestuurd = (rs.getInt(pmd.getFieldName("Doorgestuurd", provider)));
		gebruikerDoorgestuurd = (rs.getString(pmd.getFieldName("GebruikerDoorgestuurd", provider)));
		tmestampDoorgestuurd = (rs.getTimestamp(pmd.getFieldName("TmestampDoorgestuurd", provider)));
		afgekeurd = (rs.getInt(pmd.getFieldName("Afgekeurd", provider)));
		redenAfkeuren = (rs.getString(pmd.getFieldName("RedenAfkeuren", provider)));
		wachtOp = (rs.getInt(pmd.getFieldName("WachtOp", provider)));
		redenWachtOp = (rs.getString(pmd.getFieldName("RedenWachtOp", provider)));
		gebruikerGeaccordeerd = (rs.getString(pmd.getFieldName("GebruikerGeaccordeerd", provider)));
		// Drops the old key image so the next preSet captures the freshly loaded key; it is
		// rebuilt at once only when a transaction snapshot already exists.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Leaves null as null and strips surrounding blanks, so padded column values compare and hash
	 * by their visible text.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		// Looks the provider up on every call, so a transaction started or ended elsewhere takes
		// effect on the next operation.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this RoutetabelFactuur
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built through the getters, so the key values are trimmed and calling this on an unstored
		// object may first insert it through assureStorage.
		RoutetabelFactuurPK key = new RoutetabelFactuurPK();
		key.setDataOmgeving(this.getDataOmgeving());
		key.setGebruiksgroep(this.getGebruiksgroep());
		key.setConceptnummer(this.getConceptnummer());
		key.setVolgnummerRoute(this.getVolgnummerRoute());
		return key;
	}

	/**
	 * Returns the value of the DataOmgeving field.
	 * 
	 * @return the value
	 */
	public String getDataOmgeving() throws Exception {
		// Each of the four key getters calls assureStorage, so reading a key of a new object
		// outside construction inserts the row unless the write is already deferred.
		assureStorage();
		return trim(dataOmgeving);
	}

	/**
	 * Returns the value of the Conceptnummer field.
	 * 
	 * @return the value
	 */
	public long getConceptnummer() throws Exception {
		assureStorage();
		return (conceptnummer);
	}

	/**
	 * Returns the value of the RouteCode field.
	 * 
	 * @return the value
	 */
	public String getRouteCode() throws Exception {
		return trim(routeCode);
	}

	/**
	 * Returns the value of the Gebruiksgroep field.
	 * 
	 * @return the value
	 */
	public String getGebruiksgroep() throws Exception {
		assureStorage();
		return trim(gebruiksgroep);
	}

	/**
	 * Returns the value of the VolgnummerRoute field.
	 * 
	 * @return the value
	 */
	public int getVolgnummerRoute() throws Exception {
		assureStorage();
		return (volgnummerRoute);
	}

	/**
	 * Returns the value of the Locatie field.
	 * 
	 * @return the value
	 */
	public String getLocatie() throws Exception {
		return trim(locatie);
	}

	/**
	 * Returns the value of the IndicatieLocatie field.
	 * 
	 * @return the value
	 */
	public int getIndicatieLocatie() throws Exception {
		return (indicatieLocatie);
	}

	/**
	 * Returns the value of the TimestampOntvangen field.
	 * 
	 * @return the value
	 */
	public java.sql.Timestamp getTimestampOntvangen() throws Exception {
		return (timestampOntvangen);
	}

	/**
	 * Returns the value of the TimestampAfgehandeld field.
	 * 
	 * @return the value
	 */
	public java.sql.Timestamp getTimestampAfgehandeld() throws Exception {
		return (timestampAfgehandeld);
	}

	/**
	 * Returns the value of the Doorgestuurd field.
	 * 
	 * @return the value
	 */
	public int getDoorgestuurd() throws Exception {
		return (doorgestuurd);
	}

	/**
	 * Returns the value of the GebruikerDoorgestuurd field.
	 * 
	 * @return the value
	 */
	public String getGebruikerDoorgestuurd() throws Exception {
		return trim(gebruikerDoorgestuurd);
	}

	/**
	 * Returns the value of the TmestampDoorgestuurd field.
	 * 
	 * @return the value
	 */
	public java.sql.Timestamp getTmestampDoorgestuurd() throws Exception {
		return (tmestampDoorgestuurd);
	}

	/**
	 * Returns the value of the Afgekeurd field.
	 * 
	 * @return the value
	 */
	public int getAfgekeurd() throws Exception {
		return (afgekeurd);
	}

	/**
	 * Returns the value of the RedenAfkeuren field.
	 * 
	 * @return the value
	 */
	public String getRedenAfkeuren() throws Exception {
		return trim(redenAfkeuren);
	}

	/**
	 * Returns the value of the WachtOp field.
	 * 
	 * @return the value
	 */
	public int getWachtOp() throws Exception {
		return (wachtOp);
	}

	/**
	 * Returns the value of the RedenWachtOp field.
	 * 
	 * @return the value
	 */
	public String getRedenWachtOp() throws Exception {
		return trim(redenWachtOp);
	}

	/**
	 * Returns the value of the GebruikerGeaccordeerd field.
	 * 
	 * @return the value
	 */
	public String getGebruikerGeaccordeerd() throws Exception {
		return trim(gebruikerGeaccordeerd);
	}

	/**
	 * Sets the value of the DataOmgeving field.
	 */
	public void setDataOmgeving(String _dataOmgeving) throws Exception {
		// Null is stored as the empty string, so a string field set through a setter never holds
		// null.
		if (_dataOmgeving == null)
			_dataOmgeving = "";
		// The comparison is against the trimmed current value: if the field holds "ABC  " from a
		// padded column, setting "ABC" returns here without marking the object dirty.
		if (_dataOmgeving.equals(getDataOmgeving()))
			return;
		// Must run before the assignment so the DBImage still holds the old key for the WHERE
		// clause of the next update.
		preSet();
		dataOmgeving = _dataOmgeving;
		// Marks the object dirty and saves at once unless the write is deferred or held by
		// set(bean).
		autoUpdate();
	}

	/**
	 * Sets the value of the Conceptnummer field.
	 */
	public void setConceptnummer(long _conceptnummer) throws Exception {
		// Primitive fields compare with ==; an unchanged value causes no preSet and no write.
		if (_conceptnummer == getConceptnummer())
			return;
		preSet();
		conceptnummer = _conceptnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the RouteCode field.
	 */
	public void setRouteCode(String _routeCode) throws Exception {
		if (_routeCode == null)
			_routeCode = "";
		if (_routeCode.equals(getRouteCode()))
			return;
		preSet();
		routeCode = _routeCode;
		autoUpdate();
	}

	/**
	 * Sets the value of the Gebruiksgroep field.
	 */
	public void setGebruiksgroep(String _gebruiksgroep) throws Exception {
		if (_gebruiksgroep == null)
			_gebruiksgroep = "";
		// Changing this key part of a stored row produces an UPDATE whose WHERE clause still names
		// the old Gebruiksgroep taken from the DBImage.
		if (_gebruiksgroep.equals(getGebruiksgroep()))
			return;
		preSet();
		gebruiksgroep = _gebruiksgroep;
		autoUpdate();
	}

	/**
	 * Sets the value of the VolgnummerRoute field.
	 */
	public void setVolgnummerRoute(int _volgnummerRoute) throws Exception {
		// For example, changing 1 to 2 on a stored row writes VolgnummerRoute = 2 WHERE
		// VolgnummerRoute = 1, and afterwards the image holds 2.
		if (_volgnummerRoute == getVolgnummerRoute())
			return;
		preSet();
		volgnummerRoute = _volgnummerRoute;
		autoUpdate();
	}

	/**
	 * Sets the value of the Locatie field.
	 */
	public void setLocatie(String _locatie) throws Exception {
		// Not a key field, so its getter does no assureStorage and the comparison never triggers
		// an insert.
		if (_locatie == null)
			_locatie = "";
		if (_locatie.equals(getLocatie()))
			return;
		preSet();
		locatie = _locatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the IndicatieLocatie field.
	 */
	public void setIndicatieLocatie(int _indicatieLocatie) throws Exception {
		if (_indicatieLocatie == getIndicatieLocatie())
			return;
		preSet();
		indicatieLocatie = _indicatieLocatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimestampOntvangen field.
	 */
	public void setTimestampOntvangen(java.sql.Timestamp _timestampOntvangen) throws Exception {
		// Null-aware equality: null equals only null, otherwise Timestamp.equals decides, so a
		// null timestamp is stored as is and not replaced.
		if (_timestampOntvangen == null ? getTimestampOntvangen() == null : _timestampOntvangen.equals(getTimestampOntvangen()))
			return;
		preSet();
		timestampOntvangen = _timestampOntvangen;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimestampAfgehandeld field.
	 */
	public void setTimestampAfgehandeld(java.sql.Timestamp _timestampAfgehandeld) throws Exception {
		if (_timestampAfgehandeld == null ? getTimestampAfgehandeld() == null : _timestampAfgehandeld.equals(getTimestampAfgehandeld()))
			return;
		preSet();
		timestampAfgehandeld = _timestampAfgehandeld;
		autoUpdate();
	}

	/**
	 * Sets the value of the Doorgestuurd field.
	 */
	public void setDoorgestuurd(int _doorgestuurd) throws Exception {
		// Flag-like int fields follow the same pattern; any differing value, including negatives,
		// is accepted without range checks.
		if (_doorgestuurd == getDoorgestuurd())
			return;
		preSet();
		doorgestuurd = _doorgestuurd;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebruikerDoorgestuurd field.
	 */
	public void setGebruikerDoorgestuurd(String _gebruikerDoorgestuurd) throws Exception {
		if (_gebruikerDoorgestuurd == null)
			_gebruikerDoorgestuurd = "";
		if (_gebruikerDoorgestuurd.equals(getGebruikerDoorgestuurd()))
			return;
		preSet();
		gebruikerDoorgestuurd = _gebruikerDoorgestuurd;
		autoUpdate();
	}

	/**
	 * Sets the value of the TmestampDoorgestuurd field.
	 */
	public void setTmestampDoorgestuurd(java.sql.Timestamp _tmestampDoorgestuurd) throws Exception {
		if (_tmestampDoorgestuurd == null ? getTmestampDoorgestuurd() == null : _tmestampDoorgestuurd.equals(getTmestampDoorgestuurd()))
			return;
		preSet();
		tmestampDoorgestuurd = _tmestampDoorgestuurd;
		autoUpdate();
	}

	/**
	 * Sets the value of the Afgekeurd field.
	 */
	public void setAfgekeurd(int _afgekeurd) throws Exception {
		if (_afgekeurd == getAfgekeurd())
			return;
		preSet();
		afgekeurd = _afgekeurd;
		autoUpdate();
	}

	/**
	 * Sets the value of the RedenAfkeuren field.
	 */
	public void setRedenAfkeuren(String _redenAfkeuren) throws Exception {
		if (_redenAfkeuren == null)
			_redenAfkeuren = "";
		if (_redenAfkeuren.equals(getRedenAfkeuren()))
			return;
		preSet();
		redenAfkeuren = _redenAfkeuren;
		autoUpdate();
	}

	/**
	 * Sets the value of the WachtOp field.
	 */
	public void setWachtOp(int _wachtOp) throws Exception {
		if (_wachtOp == getWachtOp())
			return;
		preSet();
		wachtOp = _wachtOp;
		autoUpdate();
	}

	/**
	 * Sets the value of the RedenWachtOp field.
	 */
	public void setRedenWachtOp(String _redenWachtOp) throws Exception {
		if (_redenWachtOp == null)
			_redenWachtOp = "";
		if (_redenWachtOp.equals(getRedenWachtOp()))
			return;
		preSet();
		redenWachtOp = _redenWachtOp;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebruikerGeaccordeerd field.
	 */
	public void setGebruikerGeaccordeerd(String _gebruikerGeaccordeerd) throws Exception {
		if (_gebruikerGeaccordeerd == null)
			_gebruikerGeaccordeerd = "";
		if (_gebruikerGeaccordeerd.equals(getGebruikerGeaccordeerd()))
			return;
		preSet();
		gebruikerGeaccordeerd = _gebruikerGeaccordeerd;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Default values that also decide what a new object inserts for fields never set: "" for
		// strings, 0 for numbers, null for timestamps.
		dataOmgeving = ("");
		conceptnummer = (0);
		routeCode = ("");
		gebruiksgroep = ("");
		volgnummerRoute = (0);
		locatie = ("");
		indicatieLocatie = (0);
		timestampOntvangen = null;
		timestampAfgehandeld = null;
		doorgestuurd = (0);
		gebruikerDoorgestuurd = ("");
		tmestampDoorgestuurd = null;
		afgekeurd = (0);
		redenAfkeuren = ("");
		wachtOp = (0);
		redenWachtOp = ("");
		gebruikerGeaccordeerd = ("");

	}

	/**
	 * Captures the four key values as they now stand, then lets updateTransactionImage take the
	 * first transaction snapshot if none exists yet.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.dataOmgeving = dataOmgeving;
		currentDBImage.gebruiksgroep = gebruiksgroep;
		currentDBImage.conceptnummer = conceptnummer;
		currentDBImage.volgnummerRoute = volgnummerRoute;
		updateTransactionImage();
	}

	/**
	 * Central write trigger for setters and set(bean); it does nothing during construction and
	 * refuses any change after delete.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("RoutetabelFactuur is deleted!");
		dirty = true;
		// save is called only when the write is neither deferred to the transaction nor held by
		// holdUpdate.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Forces a first insert of an object that is neither stored nor already queued for a deferred
	 * write; holdUpdate is cleared just for this call and put back afterwards.
	 */
	public void assureStorage() throws Exception {
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			// autoUpdate may still defer instead of saving, in which case updateDefered becomes
			// true and later calls skip this block.
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	/**
	 * A second call returns at once; an object that was never stored is only flagged as deleted,
	 * without touching the database.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Joins the transaction before removing the row, taking the key image and snapshot
			// first, so a rollback can restore stored and deleted to their earlier values.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					// The pending deferred write is dropped because the row is being removed.
					updateDefered = false;
				}
			// The row is removed through the manager by primary key; deleted is set only after
			// that call returns, so a failing removal leaves the object usable.
			RoutetabelFactuurManager_Impl mgr = (RoutetabelFactuurManager_Impl) RoutetabelFactuurManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((RoutetabelFactuurPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first so the reload does not discard them.
		save();
		// Cached related objects may no longer match the reloaded row, so the cache is dropped.
		relationalCache = null;
		ResultSet rs = null;
		try {
			RoutetabelFactuurManager_Impl famHome = (RoutetabelFactuurManager_Impl) RoutetabelFactuurManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((RoutetabelFactuurPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			// A row that can no longer be found by key is reported as deleted by someone else.
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try {
					// Close failures are only logged so they never hide the outcome of the reload.
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}

	}

	public int hashCode() {
		// Computed once from the cache key and then reused; if the cache key happens to hash to 0
		// it is recomputed on every call.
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
		// Combines the fixed prefix, the database id and the trimmed key values with "|"; for db
		// id 3 and key ("P", "G", 12, 1) the text after the prefix is "3|P|G|12|1".
		return "210843287_" + dbd.getDBId() + "|" + trim(dataOmgeving) + "|" + trim(gebruiksgroep) + "|" + conceptnummer + "|" + volgnummerRoute;
	}

	public RoutetabelFactuurDataBean getDataBean() throws Exception {
		return getDataBean((RoutetabelFactuurDataBean) null);
	}

	public RoutetabelFactuurDataBean getRoutetabelFactuurDataBean() throws Exception {
		return getDataBean((RoutetabelFactuurDataBean) null);
	}

	/**
	 * Copies all seventeen values through the getters, so strings arrive trimmed and reading the
	 * key may insert an unstored object.
	 */
	private RoutetabelFactuurDataBean getDataBean(RoutetabelFactuurDataBean bean) throws Exception {
		if (bean == null)
			bean = new RoutetabelFactuurDataBean();
		bean.setDataOmgeving(this.getDataOmgeving());
		bean.setConceptnummer(this.getConceptnummer());
		bean.setRouteCode(this.getRouteCode());
		bean.setGebruiksgroep(this.getGebruiksgroep());
		bean.setVolgnummerRoute(this.getVolgnummerRoute());
		bean.setLocatie(this.getLocatie());
		bean.setIndicatieLocatie(this.getIndicatieLocatie());
		bean.setTimestampOntvangen(this.getTimestampOntvangen());
		bean.setTimestampAfgehandeld(this.getTimestampAfgehandeld());
		bean.setDoorgestuurd(this.getDoorgestuurd());
		bean.setGebruikerDoorgestuurd(this.getGebruikerDoorgestuurd());
		bean.setTmestampDoorgestuurd(this.getTmestampDoorgestuurd());
		bean.setAfgekeurd(this.getAfgekeurd());
		bean.setRedenAfkeuren(this.getRedenAfkeuren());
		bean.setWachtOp(this.getWachtOp());
		bean.setRedenWachtOp(this.getRedenWachtOp());
		bean.setGebruikerGeaccordeerd(this.getGebruikerGeaccordeerd());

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
			// Instances of any other class, or null, are never equal.
			if (object == null || !(object instanceof RoutetabelFactuur_Impl))
				return (false);
			RoutetabelFactuur_Impl bo = (RoutetabelFactuur_Impl) object;

			// Because the getters trim, two objects whose key strings differ only in surrounding
			// blanks compare as equal.
			if (bo.getDataOmgeving() == null) {
				if (this.getDataOmgeving() != null)
					return (false);
			} else {
				if (!bo.getDataOmgeving().equals(this.getDataOmgeving()))
					return (false);
			}
			if (bo.getGebruiksgroep() == null) {
				if (this.getGebruiksgroep() != null)
					return (false);
			} else {
				if (!bo.getGebruiksgroep().equals(this.getGebruiksgroep()))
					return (false);
			}
			if (bo.getConceptnummer() != this.getConceptnummer())
				return (false);
			if (bo.getVolgnummerRoute() != this.getVolgnummerRoute())
				return (false);

			// Even with equal keys, objects of different runtime classes or from different
			// databases are not equal.
			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// The getters can throw checked exceptions, which equals cannot declare, so they are
			// rethrown unchecked with only the message.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(RoutetabelFactuurDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(RoutetabelFactuurDataBean bean) throws Exception {
		// Runs once up front so the transaction check happens and the old key is captured before
		// any field changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// While held, each setter updates its field and marks dirty without saving, so all
			// changed fields go out in one write.
			holdUpdate = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setConceptnummer(bean.getConceptnummer());
			this.setRouteCode(bean.getRouteCode());
			this.setGebruiksgroep(bean.getGebruiksgroep());
			this.setVolgnummerRoute(bean.getVolgnummerRoute());
			this.setLocatie(bean.getLocatie());
			this.setIndicatieLocatie(bean.getIndicatieLocatie());
			this.setTimestampOntvangen(bean.getTimestampOntvangen());
			this.setTimestampAfgehandeld(bean.getTimestampAfgehandeld());
			this.setDoorgestuurd(bean.getDoorgestuurd());
			this.setGebruikerDoorgestuurd(bean.getGebruikerDoorgestuurd());
			this.setTmestampDoorgestuurd(bean.getTmestampDoorgestuurd());
			this.setAfgekeurd(bean.getAfgekeurd());
			this.setRedenAfkeuren(bean.getRedenAfkeuren());
			this.setWachtOp(bean.getWachtOp());
			this.setRedenWachtOp(bean.getRedenWachtOp());
			this.setGebruikerGeaccordeerd(bean.getGebruikerGeaccordeerd());
		} catch (Exception e) {
			throw e;
		} finally {
			// Restored in finally so a failing setter does not leave the object permanently held.
			holdUpdate = pre;
		}
		// A single write for the whole bean, subject to the same deferral and hold rules as a
		// single setter.
		autoUpdate();
	}

	/**
	 * Chooses INSERT for an unstored object and UPDATE for a stored dirty one; a stored clean
	 * object causes no statement at all.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "RoutetabelFactuur is deleted!");
		
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Whatever path was taken, any deferred write is now considered done.
		updateDefered = false;
	}

	/**
	 * Writes all seventeen columns and locates the row by the key held in currentDBImage, so an
	 * object whose key was changed is still found under its old key.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside an atomic transaction the transaction supplies the connection for this object;
		// otherwise a pooled connection is taken and returned in the finally block.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.billing.db.RoutetabelFactuur.save");
		try {
			// The statement is prepared once per connection under a fixed name and reused on later
			// calls.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ? , "
										+ pmd.getFieldName("Conceptnummer", provider) + " = ? , "
										+ pmd.getFieldName("RouteCode", provider) + " = ? , "
										+ pmd.getFieldName("Gebruiksgroep", provider) + " = ? , "
										+ pmd.getFieldName("VolgnummerRoute", provider) + " = ? , "
										+ pmd.getFieldName("Locatie", provider) + " = ? , "
										+ pmd.getFieldName("IndicatieLocatie", provider) + " = ? , "
										+ pmd.getFieldName("TimestampOntvangen ", provider) + " = ? , "
										+ pmd.getFieldName("TimestampAfgehandeld", provider) + " = ? , "
										+ pmd.getFieldName("Doorgestuurd", provider) + " = ? , "
										+ pmd.getFieldName("GebruikerDoorgestuurd", provider) + " = ? , "
										+ pmd.getFieldName("TmestampDoorgestuurd", provider) + " = ? , "
										+ pmd.getFieldName("Afgekeurd", provider) + " = ? , "
										+ pmd.getFieldName("RedenAfkeuren", provider) + " = ? , "
										+ pmd.getFieldName("WachtOp", provider) + " = ? , "
										+ pmd.getFieldName("RedenWachtOp", provider) + " = ? , "
										+ pmd.getFieldName("GebruikerGeaccordeerd", provider) + " = ?  WHERE "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ?  AND  "
										+ pmd.getFieldName("Gebruiksgroep", provider) + " = ?  AND  "
										+ pmd.getFieldName("Conceptnummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("VolgnummerRoute", provider) + " = ? ");

			// Placeholders are numbered in the order of the SQL text: seventeen SET values first,
			// then four WHERE values.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.conceptnummer), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.routeCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.volgnummerRoute), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.locatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.indicatieLocatie), mapping.getJDBCTypeFor("int"));
			// Null timestamps are bound with setNull and the mapped JDBC type instead of passing a
			// null object.
			if (this.timestampOntvangen == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(parmIndex++, this.timestampOntvangen, mapping.getJDBCTypeFor("Timestamp"));
			if (this.timestampAfgehandeld == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(parmIndex++, this.timestampAfgehandeld, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(parmIndex++, new Integer(this.doorgestuurd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.gebruikerDoorgestuurd, mapping.getJDBCTypeFor("String"));
			if (this.tmestampDoorgestuurd == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(parmIndex++, this.tmestampDoorgestuurd, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(parmIndex++, new Integer(this.afgekeurd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.redenAfkeuren, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.wachtOp), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.redenWachtOp, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruikerGeaccordeerd, mapping.getJDBCTypeFor("String"));

			// The WHERE values come from the image, not from the fields, so they hold the key as
			// last written or read.
			prep.setObject(parmIndex++, image.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(image.conceptnummer), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(image.volgnummerRoute), mapping.getJDBCTypeFor("int"));

			int n = prep.executeUpdate();
			// No row matched the old key, so the row was changed or removed elsewhere; the image
			// and key fields are put back from the transaction snapshot before the error is
			// thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("RoutetabelFactuur modified by other user!", this);
			}
			
			// After success the image is moved to the new key so the next update looks for the row
			// where it now is.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The object registers with the transaction only once, so commit or rollback is
			// delivered to it a single time.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// Framework exceptions are passed on without logging; any other failure is logged and
			// then rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Writes all seventeen columns as a new row, then registers the object in the persistence
	 * cache and, when needed, with the transaction.
	 */
	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Taken before stored becomes true, so a first transaction snapshot records stored as
		// false and a rollback will drop the object from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Marked stored before executing; both catch blocks reset it, so a failed insert leaves
		// the object unstored and the next save tries the INSERT again.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.billing.db.RoutetabelFactuur.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.billing.db.RoutetabelFactuur.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("DataOmgeving", provider) + ", "
						+ pmd.getFieldName("Conceptnummer", provider) + ", "
						+ pmd.getFieldName("RouteCode", provider) + ", "
						+ pmd.getFieldName("Gebruiksgroep", provider) + ", "
						+ pmd.getFieldName("VolgnummerRoute", provider) + ", "
						+ pmd.getFieldName("Locatie", provider) + ", "
						+ pmd.getFieldName("IndicatieLocatie", provider) + ", "
						+ pmd.getFieldName("TimestampOntvangen ", provider) + ", "
						+ pmd.getFieldName("TimestampAfgehandeld", provider) + ", "
						+ pmd.getFieldName("Doorgestuurd", provider) + ", "
						+ pmd.getFieldName("GebruikerDoorgestuurd", provider) + ", "
						+ pmd.getFieldName("TmestampDoorgestuurd", provider) + ", "
						+ pmd.getFieldName("Afgekeurd", provider) + ", "
						+ pmd.getFieldName("RedenAfkeuren", provider) + ", "
						+ pmd.getFieldName("WachtOp", provider) + ", "
						+ pmd.getFieldName("RedenWachtOp", provider) + ", "
						+ pmd.getFieldName("GebruikerGeaccordeerd", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, new Long(this.conceptnummer), mapping.getJDBCTypeFor("long"));
			prep.setObject(3, this.routeCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, new Integer(this.volgnummerRoute), mapping.getJDBCTypeFor("int"));
			prep.setObject(6, this.locatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, new Integer(this.indicatieLocatie), mapping.getJDBCTypeFor("int"));
			if (this.timestampOntvangen == null)
				prep.setNull(8, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(8, this.timestampOntvangen, mapping.getJDBCTypeFor("Timestamp"));
			if (this.timestampAfgehandeld == null)
				prep.setNull(9, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(9, this.timestampAfgehandeld, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(10, new Integer(this.doorgestuurd), mapping.getJDBCTypeFor("int"));
			prep.setObject(11, this.gebruikerDoorgestuurd, mapping.getJDBCTypeFor("String"));
			if (this.tmestampDoorgestuurd == null)
				prep.setNull(12, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(12, this.tmestampDoorgestuurd, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(13, new Integer(this.afgekeurd), mapping.getJDBCTypeFor("int"));
			prep.setObject(14, this.redenAfkeuren, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, new Integer(this.wachtOp), mapping.getJDBCTypeFor("int"));
			prep.setObject(16, this.redenWachtOp, mapping.getJDBCTypeFor("String"));
			prep.setObject(17, this.gebruikerGeaccordeerd, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			// Refreshes the key image to the values just inserted so the next update finds this
			// row.
			updateDBImage();
			dirty = false;
			// Only a successful insert puts the object in the persistence cache, keyed by
			// getCacheKey.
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
	 * Called before any field change; it checks the transaction, keeps the key as the database
	 * holds it when no image exists yet, and marks the object dirty.
	 */
	public void preSet() throws Exception {
		if (underConstruction)
			return;
		validateProvider();
		// An image is only taken for stored objects; an unstored object gets its image when insert
		// runs.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// A transaction that is set but not active rejects changes; without an atomic transaction
		// there is no check.
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Takes the snapshot only the first time, unless forced as commit does; it needs
	 * currentDBImage to be set, which every caller ensures first.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			// Without an atomic transaction no snapshot is ever taken, so rollback has nothing to
			// restore.
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.dataOmgeving = currentDBImage.dataOmgeving;
				transactionImage.dbImage.gebruiksgroep = currentDBImage.gebruiksgroep;
				transactionImage.dbImage.conceptnummer = currentDBImage.conceptnummer;
				transactionImage.dbImage.volgnummerRoute = currentDBImage.volgnummerRoute;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Called when the transaction is undone, and by update when no row matched; it resets the key
	 * image and the stored and deleted flags to the last snapshot.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations are dropped in every case, even when there is no snapshot.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.dataOmgeving = transactionImage.dbImage.dataOmgeving;
		currentDBImage.gebruiksgroep = transactionImage.dbImage.gebruiksgroep;
		currentDBImage.conceptnummer = transactionImage.dbImage.conceptnummer;
		currentDBImage.volgnummerRoute = transactionImage.dbImage.volgnummerRoute;

		// Only the four key fields are restored; the other thirteen fields keep the values set
		// during the transaction.
		if (includeBOFields) {
			this.dataOmgeving = transactionImage.dbImage.dataOmgeving;
			this.gebruiksgroep = transactionImage.dbImage.gebruiksgroep;
			this.conceptnummer = transactionImage.dbImage.conceptnummer;
			this.volgnummerRoute = transactionImage.dbImage.volgnummerRoute;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object whose snapshot says it was not stored, such as one inserted in this
		// transaction, is taken out of the persistence cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * Called when the transaction completes; a deleted object leaves the cache, and any other
	 * object's snapshot is overwritten with its current state so a later rollback returns to the
	 * committed values.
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
	 * Returns true when the write should wait for the transaction; it registers the object for a
	 * deferred write at most once per transaction round.
	 */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			// Without an atomic transaction updateDefered stays false and the caller saves at once
			// even when deferUpdates is enabled.
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		// Reports whether a relation was cached, even when the cached value is null, so a cached
		// empty result can be told apart from an uncached one.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * Stores a related object or list under the relation name and returns it unchanged; lists are
	 * fixed before caching.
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
	 * Returns null for an uncached relation or for a cached single object that has since been
	 * deleted.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Works on a copy of the cached list, so filtering out deleted entries leaves the
			// cached list itself intact.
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
	 * Holds the four key values as last written to or read from the database, apart from the
	 * object's current fields.
	 */
	private static final class DBImage implements Serializable {
		private String dataOmgeving;
		private String gebruiksgroep;
		private long conceptnummer;
		private int volgnummerRoute;
	}

	/**
	 * Snapshot of the key image and the stored and deleted flags that rollback restores.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
