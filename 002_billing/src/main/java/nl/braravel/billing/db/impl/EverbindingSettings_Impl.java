/*
 * Maps one database row, keyed by dataOmgeving plus administratie, onto an object with twenty-two
 * column fields, and writes changes back through JDBC prepared statements. Each setter normalises
 * null to "", skips unchanged values, and otherwise runs preSet, then the assignment, then
 * autoUpdate, which calls save; save inserts a new row or updates a stored dirty one.
 * currentDBImage keeps the key as last written or read, so an UPDATE can find the row even after
 * the key fields change. When the connection provider is an AtomicDBTransaction, the object
 * registers as its listener, and transactionImage supplies the state that rollback restores and
 * commit refreshes. Equality, hashing and the cache key are built from the key fields and the
 * database id.
 */
package nl.braravel.billing.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.billing.db.EverbindingSettings;
import nl.braravel.billing.db.EverbindingSettingsDataBean;
import nl.braravel.billing.db.EverbindingSettingsPK;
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
 * Setters are live: outside construction, each changed value is saved at once unless holdUpdate is
 * set or the update is deferred to an AtomicDBTransaction.
 */
public class EverbindingSettings_Impl implements EverbindingSettings, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument constructor.
	 */
	private final static String APPLICATION = "billing";
	/**
	 * Shared metadata that maps logical column names to physical ones per provider and supplies
	 * the table name for the SQL.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataEverbindingSettings.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * When false, addCachedRelationObject returns its argument without storing it, so
	 * getCachedRelationObject stays empty.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once at class load; when true and the provider is an AtomicDBTransaction, deferUpdate
	 * hands the save to the transaction instead of autoUpdate.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True after the transaction has accepted this object for a deferred update; save, commit,
	 * rollback and delete clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set while constructors copy initial values, so preSet and autoUpdate return early and
	 * nothing reaches the database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Lazily filled by hashCode; 0 means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Relation name to cached related object or list; filled only when cacheRelations is on, and
	 * cleared by refreshData and rollback.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key, stored and deleted flags taken when the object first joins an
	 * AtomicDBTransaction; rollback restores from it and commit overwrites it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as they are in the database; update puts them in the WHERE clause, and null means
	 * no snapshot has been taken yet.
	 */
	private DBImage currentDBImage;
	/**
	 * Identifies the database; it selects the connection provider and is part of the cache key,
	 * equals and getDBId.
	 */
	protected DBData dbd;

	// Fieldname: DataOmgeving
	protected String dataOmgeving;
	// Fieldname: Administratie
	protected String administratie;
	// Fieldname: OautURL
	protected String oautURL;
	// Fieldname: ClientID
	protected String clientID;
	// Fieldname: WebsURL
	protected String websURL;
	// Fieldname: Bank1
	protected String bank1;
	// Fieldname: Bank2
	protected String bank2;
	// Fieldname: UseInvoiceBankcode
	protected boolean useInvoiceBankcode;
	// Fieldname: Naam1Ref
	protected String naam1Ref;
	// Fieldname: Naam2Ref
	protected String naam2Ref;
	// Fieldname: Naam3Ref
	protected String naam3Ref;
	// Fieldname: Naam4Ref
	protected String naam4Ref;
	// Fieldname: Naam5Ref
	protected String naam5Ref;
	// Fieldname: StraatRef
	protected String straatRef;
	// Fieldname: HuisnummerRef
	protected String huisnummerRef;
	// Fieldname: AfdelingRef
	protected String afdelingRef;
	// Fieldname: LandRef
	protected String landRef;
	// Fieldname: PartyID
	protected String partyID;
	// Fieldname: SubscriptKey
	protected String subscriptKey;
	// Fieldname: UserNameProd
	protected String userNameProd;
	// Fieldname: PasswordProd
	protected String passwordProd;
	// Fieldname: ClientSec
	protected String clientSec;

	// Constructor for business logic
	protected EverbindingSettings_Impl() throws Exception {
		// Uses the default DBData for the "billing" application.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected EverbindingSettings_Impl(DBData _dbd) throws Exception {
		// Only the field defaults are set; the object starts unstored and is inserted on the first
		// save, including the one assureStorage triggers from a key getter.
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected EverbindingSettings_Impl(DBData _dbd, String _dataOmgeving, String _administratie) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// The setters call the key getters, which call assureStorage; this flag makes that
			// path return in autoUpdate, so no insert runs during construction.
			underConstruction = true;
			this.setDataOmgeving(_dataOmgeving);
			this.setAdministratie(_administratie);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected EverbindingSettings_Impl(DBData _dbd, EverbindingSettingsDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so a subclass of the data bean is rejected as well.
		if (!bean.getClass().getName().equals("nl.braravel.billing.db.EverbindingSettingsDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate EverbindingSettings with " + bean.getClass().getName()
					+ "!! Use nl.braravel.billing.db.EverbindingSettingsDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setAdministratie(bean.getAdministratie());
			this.setOautURL(bean.getOautURL());
			this.setClientID(bean.getClientID());
			this.setWebsURL(bean.getWebsURL());
			this.setBank1(bean.getBank1());
			this.setBank2(bean.getBank2());
			this.setUseInvoiceBankcode(bean.getUseInvoiceBankcode());
			this.setNaam1Ref(bean.getNaam1Ref());
			this.setNaam2Ref(bean.getNaam2Ref());
			this.setNaam3Ref(bean.getNaam3Ref());
			this.setNaam4Ref(bean.getNaam4Ref());
			this.setNaam5Ref(bean.getNaam5Ref());
			this.setStraatRef(bean.getStraatRef());
			this.setHuisnummerRef(bean.getHuisnummerRef());
			this.setAfdelingRef(bean.getAfdelingRef());
			this.setLandRef(bean.getLandRef());
			this.setPartyID(bean.getPartyID());
			this.setSubscriptKey(bean.getSubscriptKey());
			this.setUserNameProd(bean.getUserNameProd());
			this.setPasswordProd(bean.getPasswordProd());
			this.setClientSec(bean.getClientSec());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public EverbindingSettings_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// Builds an already persisted object from the current row of a result set supplied by the
		// persistence manager.
		dbd = _dbd;
		this.loadData(rs);
		// Set after loadData so the first save runs update, not insert.
		stored = true;
	}

	/**
	 * Copies the current result-set row into the fields without going through the setters, so no
	 * preSet, dirty flag or save happens; SQL NULL strings stay null here.
	 */
	public void loadData(ResultSet rs) throws Exception {
		// Resets every field to its default before reading, so a column that throws leaves
		// defaults rather than values from an earlier load.
		this.initializeTheImplementationClass();

		// Column labels are resolved through the provider, so the physical names can differ per
		// database.
		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		dataOmgeving = (rs.getString(pmd.getFieldName("DataOmgeving", provider)));
		administratie = (rs.getString(pmd.getFieldName("Administratie", provider)));
		oautURL = (rs.getString(pmd.getFieldName("OautURL", provider)));
		clientID = (rs.getString(pmd.getFieldName("ClientID", provider)));
		websURL = (rs.getString(pmd.getFieldName("WebsURL", provider)));
		bank1 = (rs.getString(pmd.getFieldName("Bank1", provider)));
		bank2 = (rs.getString(pmd.getFieldName("Bank2", provider)));
		// JDBC getBoolean yields false for SQL NULL.
		useInvoiceBankcode = (rs.getBoolean(pmd.getFieldName("useInvoiceBankcode", provider)));
		naam1Ref = (rs.getString(pmd.getFieldName("Naam1Ref", provider)));
		naam2Ref = (rs.getString(pmd.getFieldName("Naam2Ref", provider)));
		naam3Ref = (rs.getString(pmd.getFieldName("Naam3Ref", provider)));
		naam4Ref = (rs.getString(pmd.getFieldName("Naam4Ref", provider)));
		naam5Ref = (rs.getString(pmd.getFieldName("Naam5Ref", provider)));
		straatRef = (rs.getString(pmd.getFieldName("StraatRef", provider)));
		huisnummerRef = (rs.getString(pmd.getFieldName("HuisnummerRef", provider)));
		afdelingRef = (rs.getString(pmd.getFieldName("AfdelingRef", provider)));
		landRef = (rs.getString(pmd.getFieldName("LandRef", provider)));
		partyID = (rs.getString(pmd.getFieldName("PartyID", provider)));
		subscriptKey = (rs.getString(pmd.getFieldName("SubscriptKey", provider)));
		userNameProd = (rs.getString(pmd.getFieldName("userNameProd", provider)));
		passwordProd = (rs.getString(pmd.getFieldName("passwordProd", provider)));
		clientSec = (rs.getString(pmd.getFieldName("ClientSec", provider)));
		// The previous key snapshot is dropped: outside a transaction the next preSet re-snapshots
		// from the freshly loaded key, inside one it is taken now.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Returns null for null, so getters can return null only after loadData read a SQL NULL;
	 * setters never store null.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	/**
	 * Looked up on every call, so whether a transaction is active is decided at the moment of each
	 * operation.
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this EverbindingSettings
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// The key getters call assureStorage, so asking a new, unstored object for its key can
		// insert it first.
		EverbindingSettingsPK key = new EverbindingSettingsPK();
		key.setDataOmgeving(this.getDataOmgeving());
		key.setAdministratie(this.getAdministratie());
		return key;
	}

	/**
	 * Returns the value of the DataOmgeving field.
	 * 
	 * @return the value
	 */
	public String getDataOmgeving() throws Exception {
		// Reading a key field of an unstored object that is not deferred forces autoUpdate, which
		// saves it; on a deleted unstored object this throws InvalidStateException.
		assureStorage();
		return trim(dataOmgeving);
	}

	/**
	 * Returns the value of the Administratie field.
	 * 
	 * @return the value
	 */
	public String getAdministratie() throws Exception {
		assureStorage();
		return trim(administratie);
	}

	/**
	 * Returns the value of the OautURL field.
	 * 
	 * @return the value
	 */
	public String getOautURL() throws Exception {
		// Non-key getters only trim and never touch the database.
		return trim(oautURL);
	}

	/**
	 * Returns the value of the ClientID field.
	 * 
	 * @return the value
	 */
	public String getClientID() throws Exception {
		return trim(clientID);
	}

	/**
	 * Returns the value of the WebsURL field.
	 * 
	 * @return the value
	 */
	public String getWebsURL() throws Exception {
		return trim(websURL);
	}

	/**
	 * Returns the value of the Bank1 field.
	 * 
	 * @return the value
	 */
	public String getBank1() throws Exception {
		return trim(bank1);
	}

	/**
	 * Returns the value of the Bank2 field.
	 * 
	 * @return the value
	 */
	public String getBank2() throws Exception {
		return trim(bank2);
	}

	/**
	 * Returns the value of the UseInvoiceBankcode field.
	 * 
	 * @return the value
	 */
	public boolean getUseInvoiceBankcode() throws Exception {
		// Returned as stored; a SQL NULL was already read as false by loadData.
		return (useInvoiceBankcode);
	}

	/**
	 * Returns the value of the Naam1Ref field.
	 * 
	 * @return the value
	 */
	public String getNaam1Ref() throws Exception {
		return trim(naam1Ref);
	}

	/**
	 * Returns the value of the Naam2Ref field.
	 * 
	 * @return the value
	 */
	public String getNaam2Ref() throws Exception {
		return trim(naam2Ref);
	}

	/**
	 * Returns the value of the Naam3Ref field.
	 * 
	 * @return the value
	 */
	public String getNaam3Ref() throws Exception {
		return trim(naam3Ref);
	}

	/**
	 * Returns the value of the Naam4Ref field.
	 * 
	 * @return the value
	 */
	public String getNaam4Ref() throws Exception {
		return trim(naam4Ref);
	}

	/**
	 * Returns the value of the Naam5Ref field.
	 * 
	 * @return the value
	 */
	public String getNaam5Ref() throws Exception {
		return trim(naam5Ref);
	}

	/**
	 * Returns the value of the StraatRef field.
	 * 
	 * @return the value
	 */
	public String getStraatRef() throws Exception {
		return trim(straatRef);
	}

	/**
	 * Returns the value of the HuisnummerRef field.
	 * 
	 * @return the value
	 */
	public String getHuisnummerRef() throws Exception {
		return trim(huisnummerRef);
	}

	/**
	 * Returns the value of the AfdelingRef field.
	 * 
	 * @return the value
	 */
	public String getAfdelingRef() throws Exception {
		return trim(afdelingRef);
	}

	/**
	 * Returns the value of the LandRef field.
	 * 
	 * @return the value
	 */
	public String getLandRef() throws Exception {
		return trim(landRef);
	}

	/**
	 * Returns the value of the PartyID field.
	 * 
	 * @return the value
	 */
	public String getPartyID() throws Exception {
		return trim(partyID);
	}

	/**
	 * Returns the value of the SubscriptKey field.
	 * 
	 * @return the value
	 */
	public String getSubscriptKey() throws Exception {
		return trim(subscriptKey);
	}

	/**
	 * Returns the value of the UserNameProd field.
	 * 
	 * @return the value
	 */
	public String getUserNameProd() throws Exception {
		return trim(userNameProd);
	}

	/**
	 * Returns the value of the PasswordProd field.
	 * 
	 * @return the value
	 */
	public String getPasswordProd() throws Exception {
		return trim(passwordProd);
	}

	/**
	 * Returns the value of the ClientSec field.
	 * 
	 * @return the value
	 */
	public String getClientSec() throws Exception {
		return trim(clientSec);
	}

	/**
	 * Sets the value of the DataOmgeving field.
	 */
	public void setDataOmgeving(String _dataOmgeving) throws Exception {
		// Null is stored as "", so through this path the field never holds null.
		if (_dataOmgeving == null)
			_dataOmgeving = "";
		// Compares with the trimmed getter: with "abc " stored, "abc" returns here without a save,
		// while "abc " itself differs and is written.
		if (_dataOmgeving.equals(getDataOmgeving()))
			return;
		// preSet runs before the assignment so a stored object's key snapshot still holds the old
		// value that the UPDATE's WHERE clause needs.
		preSet();
		dataOmgeving = _dataOmgeving;
		// Saves immediately unless under construction, held by set, or deferred; a deleted object
		// throws here after the field has already changed.
		autoUpdate();
	}

	/**
	 * Sets the value of the Administratie field.
	 */
	public void setAdministratie(String _administratie) throws Exception {
		if (_administratie == null)
			_administratie = "";
		if (_administratie.equals(getAdministratie()))
			return;
		preSet();
		administratie = _administratie;
		autoUpdate();
	}

	/**
	 * Sets the value of the OautURL field.
	 */
	public void setOautURL(String _oautURL) throws Exception {
		if (_oautURL == null)
			_oautURL = "";
		if (_oautURL.equals(getOautURL()))
			return;
		preSet();
		oautURL = _oautURL;
		autoUpdate();
	}

	/**
	 * Sets the value of the ClientID field.
	 */
	public void setClientID(String _clientID) throws Exception {
		if (_clientID == null)
			_clientID = "";
		if (_clientID.equals(getClientID()))
			return;
		preSet();
		clientID = _clientID;
		autoUpdate();
	}

	/**
	 * Sets the value of the WebsURL field.
	 */
	public void setWebsURL(String _websURL) throws Exception {
		if (_websURL == null)
			_websURL = "";
		if (_websURL.equals(getWebsURL()))
			return;
		preSet();
		websURL = _websURL;
		autoUpdate();
	}

	/**
	 * Sets the value of the Bank1 field.
	 */
	public void setBank1(String _bank1) throws Exception {
		if (_bank1 == null)
			_bank1 = "";
		if (_bank1.equals(getBank1()))
			return;
		preSet();
		bank1 = _bank1;
		autoUpdate();
	}

	/**
	 * Sets the value of the Bank2 field.
	 */
	public void setBank2(String _bank2) throws Exception {
		if (_bank2 == null)
			_bank2 = "";
		if (_bank2.equals(getBank2()))
			return;
		preSet();
		bank2 = _bank2;
		autoUpdate();
	}

	/**
	 * Sets the value of the UseInvoiceBankcode field.
	 */
	public void setUseInvoiceBankcode(boolean _useInvoiceBankcode) throws Exception {
		// Primitive flag, so there is no null normalisation; an equal value returns without
		// marking the object dirty.
		if (_useInvoiceBankcode == getUseInvoiceBankcode())
			return;
		preSet();
		useInvoiceBankcode = _useInvoiceBankcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the Naam1Ref field.
	 */
	public void setNaam1Ref(String _naam1Ref) throws Exception {
		if (_naam1Ref == null)
			_naam1Ref = "";
		if (_naam1Ref.equals(getNaam1Ref()))
			return;
		preSet();
		naam1Ref = _naam1Ref;
		autoUpdate();
	}

	/**
	 * Sets the value of the Naam2Ref field.
	 */
	public void setNaam2Ref(String _naam2Ref) throws Exception {
		if (_naam2Ref == null)
			_naam2Ref = "";
		if (_naam2Ref.equals(getNaam2Ref()))
			return;
		preSet();
		naam2Ref = _naam2Ref;
		autoUpdate();
	}

	/**
	 * Sets the value of the Naam3Ref field.
	 */
	public void setNaam3Ref(String _naam3Ref) throws Exception {
		if (_naam3Ref == null)
			_naam3Ref = "";
		if (_naam3Ref.equals(getNaam3Ref()))
			return;
		preSet();
		naam3Ref = _naam3Ref;
		autoUpdate();
	}

	/**
	 * Sets the value of the Naam4Ref field.
	 */
	public void setNaam4Ref(String _naam4Ref) throws Exception {
		if (_naam4Ref == null)
			_naam4Ref = "";
		if (_naam4Ref.equals(getNaam4Ref()))
			return;
		preSet();
		naam4Ref = _naam4Ref;
		autoUpdate();
	}

	/**
	 * Sets the value of the Naam5Ref field.
	 */
	public void setNaam5Ref(String _naam5Ref) throws Exception {
		if (_naam5Ref == null)
			_naam5Ref = "";
		if (_naam5Ref.equals(getNaam5Ref()))
			return;
		preSet();
		naam5Ref = _naam5Ref;
		autoUpdate();
	}

	/**
	 * Sets the value of the StraatRef field.
	 */
	public void setStraatRef(String _straatRef) throws Exception {
		if (_straatRef == null)
			_straatRef = "";
		if (_straatRef.equals(getStraatRef()))
			return;
		preSet();
		straatRef = _straatRef;
		autoUpdate();
	}

	/**
	 * Sets the value of the HuisnummerRef field.
	 */
	public void setHuisnummerRef(String _huisnummerRef) throws Exception {
		if (_huisnummerRef == null)
			_huisnummerRef = "";
		if (_huisnummerRef.equals(getHuisnummerRef()))
			return;
		preSet();
		huisnummerRef = _huisnummerRef;
		autoUpdate();
	}

	/**
	 * Sets the value of the AfdelingRef field.
	 */
	public void setAfdelingRef(String _afdelingRef) throws Exception {
		if (_afdelingRef == null)
			_afdelingRef = "";
		if (_afdelingRef.equals(getAfdelingRef()))
			return;
		preSet();
		afdelingRef = _afdelingRef;
		autoUpdate();
	}

	/**
	 * Sets the value of the LandRef field.
	 */
	public void setLandRef(String _landRef) throws Exception {
		if (_landRef == null)
			_landRef = "";
		if (_landRef.equals(getLandRef()))
			return;
		preSet();
		landRef = _landRef;
		autoUpdate();
	}

	/**
	 * Sets the value of the PartyID field.
	 */
	public void setPartyID(String _partyID) throws Exception {
		if (_partyID == null)
			_partyID = "";
		if (_partyID.equals(getPartyID()))
			return;
		preSet();
		partyID = _partyID;
		autoUpdate();
	}

	/**
	 * Sets the value of the SubscriptKey field.
	 */
	public void setSubscriptKey(String _subscriptKey) throws Exception {
		if (_subscriptKey == null)
			_subscriptKey = "";
		if (_subscriptKey.equals(getSubscriptKey()))
			return;
		preSet();
		subscriptKey = _subscriptKey;
		autoUpdate();
	}

	/**
	 * Sets the value of the UserNameProd field.
	 */
	public void setUserNameProd(String _userNameProd) throws Exception {
		if (_userNameProd == null)
			_userNameProd = "";
		if (_userNameProd.equals(getUserNameProd()))
			return;
		preSet();
		userNameProd = _userNameProd;
		autoUpdate();
	}

	/**
	 * Sets the value of the PasswordProd field.
	 */
	public void setPasswordProd(String _passwordProd) throws Exception {
		if (_passwordProd == null)
			_passwordProd = "";
		if (_passwordProd.equals(getPasswordProd()))
			return;
		preSet();
		passwordProd = _passwordProd;
		autoUpdate();
	}

	/**
	 * Sets the value of the ClientSec field.
	 */
	public void setClientSec(String _clientSec) throws Exception {
		if (_clientSec == null)
			_clientSec = "";
		if (_clientSec.equals(getClientSec()))
			return;
		preSet();
		clientSec = _clientSec;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Every string starts as "" and the flag as false, matching the setters' null-to-"" rule.
		dataOmgeving = ("");
		administratie = ("");
		oautURL = ("");
		clientID = ("");
		websURL = ("");
		bank1 = ("");
		bank2 = ("");
		useInvoiceBankcode = (false);
		naam1Ref = ("");
		naam2Ref = ("");
		naam3Ref = ("");
		naam4Ref = ("");
		naam5Ref = ("");
		straatRef = ("");
		huisnummerRef = ("");
		afdelingRef = ("");
		landRef = ("");
		partyID = ("");
		subscriptKey = ("");
		userNameProd = ("");
		passwordProd = ("");
		clientSec = ("");

	}

	/**
	 * Records the current key as the database key and then seeds the transaction image if this is
	 * the first snapshot in an AtomicDBTransaction.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.dataOmgeving = dataOmgeving;
		currentDBImage.administratie = administratie;
		updateTransactionImage();
	}

	/**
	 * Central write trigger shared by the setters, set and assureStorage; order matters:
	 * construction is skipped before the deleted check, and the object is marked dirty before a
	 * save is tried.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("EverbindingSettings is deleted!");
		dirty = true;
		// deferUpdate is asked first, so a deferred object is never saved here even when
		// holdUpdate is false.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Ensures an unstored object is written, overriding holdUpdate just for this call and
	 * restoring it afterwards, so a pending set still holds its later saves.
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
	 * Repeat calls return at once; an object never stored is only flagged deleted and no SQL runs.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Joins the transaction before removing the row, so a later rollback can restore the
			// stored and not-deleted state from transactionImage.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			// The row itself is removed by the manager using the key from getPrimaryKey;
			// assureStorage does nothing here because the object is stored.
			EverbindingSettingsManager_Impl mgr = (EverbindingSettingsManager_Impl) EverbindingSettingsManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((EverbindingSettingsPK) this.getPrimaryKey());
		}
		// Set after removal, so a failure in removeByPrimaryKey leaves the object not deleted.
		deleted = true;
	}

	/**
	 * Writes pending changes before re-reading; on a deleted object save throws
	 * InvalidStateException before any read.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			EverbindingSettingsManager_Impl famHome = (EverbindingSettingsManager_Impl) EverbindingSettingsManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((EverbindingSettingsPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			// The result set is closed even on failure; an error while closing is only logged, so
			// it cannot hide the original exception.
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
	 * Computed once from getCacheKey and kept, so later key changes do not change the hash; if the
	 * key string hashes to 0 it is recomputed on each call.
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
		// Reads the fields directly, so it never triggers assureStorage; with DB id 3,
		// dataOmgeving "T" and administratie "001" the text is the fixed prefix followed by
		// "3|T|001".
		return "-820142286_" + dbd.getDBId() + "|" + trim(dataOmgeving) + "|" + trim(administratie);
	}

	/**
	 * A new bean filled through the getters, so values are trimmed and reading the key may insert
	 * an unstored object.
	 */
	public EverbindingSettingsDataBean getDataBean() throws Exception {
		return getDataBean((EverbindingSettingsDataBean) null);
	}

	public EverbindingSettingsDataBean getEverbindingSettingsDataBean() throws Exception {
		return getDataBean((EverbindingSettingsDataBean) null);
	}

	/**
	 * Fills the given bean, or a new one when null is passed.
	 */
	private EverbindingSettingsDataBean getDataBean(EverbindingSettingsDataBean bean) throws Exception {
		if (bean == null)
			bean = new EverbindingSettingsDataBean();
		bean.setDataOmgeving(this.getDataOmgeving());
		bean.setAdministratie(this.getAdministratie());
		bean.setOautURL(this.getOautURL());
		bean.setClientID(this.getClientID());
		bean.setWebsURL(this.getWebsURL());
		bean.setBank1(this.getBank1());
		bean.setBank2(this.getBank2());
		bean.setUseInvoiceBankcode(this.getUseInvoiceBankcode());
		bean.setNaam1Ref(this.getNaam1Ref());
		bean.setNaam2Ref(this.getNaam2Ref());
		bean.setNaam3Ref(this.getNaam3Ref());
		bean.setNaam4Ref(this.getNaam4Ref());
		bean.setNaam5Ref(this.getNaam5Ref());
		bean.setStraatRef(this.getStraatRef());
		bean.setHuisnummerRef(this.getHuisnummerRef());
		bean.setAfdelingRef(this.getAfdelingRef());
		bean.setLandRef(this.getLandRef());
		bean.setPartyID(this.getPartyID());
		bean.setSubscriptKey(this.getSubscriptKey());
		bean.setUserNameProd(this.getUserNameProd());
		bean.setPasswordProd(this.getPasswordProd());
		bean.setClientSec(this.getClientSec());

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
			// Rejects null and unrelated types before any getter can run.
			if (object == null || !(object instanceof EverbindingSettings_Impl))
				return (false);
			EverbindingSettings_Impl bo = (EverbindingSettings_Impl) object;

			// Key getters are used, so comparing an unstored object can insert it through
			// assureStorage.
			if (bo.getDataOmgeving() == null) {
				if (this.getDataOmgeving() != null)
					return (false);
			} else {
				if (!bo.getDataOmgeving().equals(this.getDataOmgeving()))
					return (false);
			}
			if (bo.getAdministratie() == null) {
				if (this.getAdministratie() != null)
					return (false);
			} else {
				if (!bo.getAdministratie().equals(this.getAdministratie()))
					return (false);
			}

			// Equal keys are not enough: the runtime classes must match and both objects must
			// belong to the same database id.
			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// Checked exceptions from the getters are rethrown unchecked, carrying only the
			// message.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(EverbindingSettingsDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(EverbindingSettingsDataBean bean) throws Exception {
		// Called once up front so the transaction check and key snapshot happen before any field
		// changes and the object is marked dirty even if every value matches.
		preSet();
		// The caller's holdUpdate is kept and restored in the finally, so nested holds survive.
		boolean pre = holdUpdate;
		try {
			// Suppresses the per-field saves so that the whole bean is written with one statement.
			holdUpdate = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setAdministratie(bean.getAdministratie());
			this.setOautURL(bean.getOautURL());
			this.setClientID(bean.getClientID());
			this.setWebsURL(bean.getWebsURL());
			this.setBank1(bean.getBank1());
			this.setBank2(bean.getBank2());
			this.setUseInvoiceBankcode(bean.getUseInvoiceBankcode());
			this.setNaam1Ref(bean.getNaam1Ref());
			this.setNaam2Ref(bean.getNaam2Ref());
			this.setNaam3Ref(bean.getNaam3Ref());
			this.setNaam4Ref(bean.getNaam4Ref());
			this.setNaam5Ref(bean.getNaam5Ref());
			this.setStraatRef(bean.getStraatRef());
			this.setHuisnummerRef(bean.getHuisnummerRef());
			this.setAfdelingRef(bean.getAfdelingRef());
			this.setLandRef(bean.getLandRef());
			this.setPartyID(bean.getPartyID());
			this.setSubscriptKey(bean.getSubscriptKey());
			this.setUserNameProd(bean.getUserNameProd());
			this.setPasswordProd(bean.getPasswordProd());
			this.setClientSec(bean.getClientSec());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// Runs only if every setter succeeded; it performs the single save, or registers the
		// deferral.
		autoUpdate();
	}

	/**
	 * Dispatches to insert or update and then clears the deferral flag; a stored object that is
	 * not dirty issues no SQL.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "EverbindingSettings is deleted!");
		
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
	 * Writes all twenty-two columns, locating the row by the key in currentDBImage so a changed
	 * key is updated in place.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside an AtomicDBTransaction the connection comes from the transaction, so the UPDATE
		// joins its unit of work.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The image is read before the statement; preSet has created it for any stored object that
		// was changed.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.billing.db.EverbindingSettings.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// The statement is cached on the connection under a fixed name and built only the
			// first time that connection sees it.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ? , "
										+ pmd.getFieldName("Administratie", provider) + " = ? , "
										+ pmd.getFieldName("OautURL", provider) + " = ? , "
										+ pmd.getFieldName("ClientID", provider) + " = ? , "
										+ pmd.getFieldName("WebsURL", provider) + " = ? , "
										+ pmd.getFieldName("Bank1", provider) + " = ? , "
										+ pmd.getFieldName("Bank2", provider) + " = ? , "
										+ pmd.getFieldName("useInvoiceBankcode", provider) + " = ? , "
										+ pmd.getFieldName("Naam1Ref", provider) + " = ? , "
										+ pmd.getFieldName("Naam2Ref", provider) + " = ? , "
										+ pmd.getFieldName("Naam3Ref", provider) + " = ? , "
										+ pmd.getFieldName("Naam4Ref", provider) + " = ? , "
										+ pmd.getFieldName("Naam5Ref", provider) + " = ? , "
										+ pmd.getFieldName("StraatRef", provider) + " = ? , "
										+ pmd.getFieldName("HuisnummerRef", provider) + " = ? , "
										+ pmd.getFieldName("AfdelingRef", provider) + " = ? , "
										+ pmd.getFieldName("LandRef", provider) + " = ? , "
										+ pmd.getFieldName("PartyID", provider) + " = ? , "
										+ pmd.getFieldName("SubscriptKey", provider) + " = ? , "
										+ pmd.getFieldName("userNameProd", provider) + " = ? , "
										+ pmd.getFieldName("passwordProd", provider) + " = ? , "
										+ pmd.getFieldName("ClientSec", provider) + " = ?  WHERE "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ?  AND  "
										+ pmd.getFieldName("Administratie", provider) + " = ? ");

			// Parameter order must follow the SET list: twenty-two column values, then two key
			// values for the WHERE clause.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.administratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.oautURL, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.clientID, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.websURL, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.bank1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.bank2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(this.useInvoiceBankcode), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, this.naam1Ref, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.naam2Ref, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.naam3Ref, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.naam4Ref, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.naam5Ref, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.straatRef, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.huisnummerRef, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.afdelingRef, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.landRef, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.partyID, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.subscriptKey, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.userNameProd, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.passwordProd, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.clientSec, mapping.getJDBCTypeFor("String"));

			// The old key goes in the WHERE clause: changing dataOmgeving from "A" to "B" updates
			// the row whose dataOmgeving is "A" and sets it to "B".
			prep.setObject(parmIndex++, image.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.administratie, mapping.getJDBCTypeFor("String"));

			// Zero rows means the row under the old key is gone or its key has changed elsewhere.
			int n = prep.executeUpdate();
			// rollback(true) resets the image and the key fields to the transaction image before
			// the UpdateException is raised.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("EverbindingSettings modified by other user!", this);
			}
			
			// The image now follows the newly written key, so the next update finds the row.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// Registers once per transaction so commit or rollback will be called back on this
			// object.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// Framework exceptions pass through unlogged; anything else is logged before it is
			// rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection is handed back to the provider in every case.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Inserts all twenty-two columns, then caches the object and joins the active transaction.
	 */
	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Runs while stored is still false, so a first-time transaction image records the object
		// as unstored and rollback will undo the insert.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before execution; both catch blocks reset it to false if the insert fails.
		stored = true;
		try {
			// Same prepared-statement caching by fixed name as in update.
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.billing.db.EverbindingSettings.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.billing.db.EverbindingSettings.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("DataOmgeving", provider) + ", "
						+ pmd.getFieldName("Administratie", provider) + ", "
						+ pmd.getFieldName("OautURL", provider) + ", "
						+ pmd.getFieldName("ClientID", provider) + ", "
						+ pmd.getFieldName("WebsURL", provider) + ", "
						+ pmd.getFieldName("Bank1", provider) + ", "
						+ pmd.getFieldName("Bank2", provider) + ", "
						+ pmd.getFieldName("useInvoiceBankcode", provider) + ", "
						+ pmd.getFieldName("Naam1Ref", provider) + ", "
						+ pmd.getFieldName("Naam2Ref", provider) + ", "
						+ pmd.getFieldName("Naam3Ref", provider) + ", "
						+ pmd.getFieldName("Naam4Ref", provider) + ", "
						+ pmd.getFieldName("Naam5Ref", provider) + ", "
						+ pmd.getFieldName("StraatRef", provider) + ", "
						+ pmd.getFieldName("HuisnummerRef", provider) + ", "
						+ pmd.getFieldName("AfdelingRef", provider) + ", "
						+ pmd.getFieldName("LandRef", provider) + ", "
						+ pmd.getFieldName("PartyID", provider) + ", "
						+ pmd.getFieldName("SubscriptKey", provider) + ", "
						+ pmd.getFieldName("userNameProd", provider) + ", "
						+ pmd.getFieldName("passwordProd", provider) + ", "
						+ pmd.getFieldName("ClientSec", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.administratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.oautURL, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.clientID, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.websURL, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.bank1, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.bank2, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, new Boolean(this.useInvoiceBankcode), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(9, this.naam1Ref, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, this.naam2Ref, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, this.naam3Ref, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, this.naam4Ref, mapping.getJDBCTypeFor("String"));
			prep.setObject(13, this.naam5Ref, mapping.getJDBCTypeFor("String"));
			prep.setObject(14, this.straatRef, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, this.huisnummerRef, mapping.getJDBCTypeFor("String"));
			prep.setObject(16, this.afdelingRef, mapping.getJDBCTypeFor("String"));
			prep.setObject(17, this.landRef, mapping.getJDBCTypeFor("String"));
			prep.setObject(18, this.partyID, mapping.getJDBCTypeFor("String"));
			prep.setObject(19, this.subscriptKey, mapping.getJDBCTypeFor("String"));
			prep.setObject(20, this.userNameProd, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, this.passwordProd, mapping.getJDBCTypeFor("String"));
			prep.setObject(22, this.clientSec, mapping.getJDBCTypeFor("String"));
			
			// The affected-row count is not checked here; a failing insert surfaces as an
			// exception.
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
			// CreateException is rethrown without logging, unlike other failures below.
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
	 * Must run before a field changes: it checks the transaction, snapshots the current key for
	 * stored objects, and marks the object dirty.
	 */
	public void preSet() throws Exception {
		if (underConstruction)
			return;
		validateProvider();
		// Unstored objects get no snapshot here; insert creates it.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	/**
	 * An AtomicDBTransaction provider that is not active causes a plain Exception, so no change is
	 * made outside a started transaction.
	 */
	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	/**
	 * Unforced form: it only seeds the transaction image the first time in a transaction.
	 */
	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Copies currentDBImage and the stored and deleted flags, so callers must have set
	 * currentDBImage first; forse overwrites an existing image, as commit does.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Outside an AtomicDBTransaction no transaction image is ever kept, so rollback has
		// nothing to restore.
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.dataOmgeving = currentDBImage.dataOmgeving;
				transactionImage.dbImage.administratie = currentDBImage.administratie;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Called by the transaction, and by update on a zero-row result, to return to the state
	 * captured at transaction start.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// The relational cache and deferral flag are cleared even when there is no image to
		// restore.
		if (transactionImage == null)
			return;
		currentDBImage.dataOmgeving = transactionImage.dbImage.dataOmgeving;
		currentDBImage.administratie = transactionImage.dbImage.administratie;

		// Only the two key fields are restored; other column fields keep their in-memory values.
		if (includeBOFields) {
			this.dataOmgeving = transactionImage.dbImage.dataOmgeving;
			this.administratie = transactionImage.dbImage.administratie;
		}
		// An insert made in the rolled-back transaction restores stored to false, so the next save
		// inserts again.
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// A rolled-back insert must leave the cache, since no row exists for it any more.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * Transaction callback: a deleted object leaves the cache, otherwise the committed key and
	 * flags become the new baseline for the next transaction.
	 */
	public void commit() throws Exception {
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		// Cleared so the next change registers with the next transaction again.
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
	 * Returns true when the save must wait for the transaction; with deferUpdates on but a
	 * non-transactional provider it returns false, so the save runs at once.
	 */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates)
			return false;
		// Registers with the transaction only once per deferral.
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
	 * A key stored with a null value still counts as cached.
	 */
	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * Returns the object so callers can cache and use it in one expression.
	 */
	public Object addCachedRelationObject(String relation, Object object) {
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// Lists are fixated before they are stored.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	/**
	 * Returns the cached value while hiding deleted business objects; a null result means either
	 * not cached or deleted.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A single cached object that has been deleted is reported as null.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Works on a base copy, so removing deleted entries does not alter the cached list.
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			// The index steps back after a removal: with [a, deleted b, c], b is removed at 1 and
			// c, now at 1, is checked next.
			for (int x = 0; x < list.size(); x++) {
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		} else
			return o;
	}

	/**
	 * Drops one relation so the next lookup reads it afresh.
	 */
	public void clearCachedRelation(String relation) {
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * Only the key columns are kept, as they are all the UPDATE's WHERE clause needs.
	 */
	private static final class DBImage implements Serializable {
		private String dataOmgeving;
		private String administratie;
	}

	/**
	 * Held per transaction so rollback can restore the key and the stored and deleted flags.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
