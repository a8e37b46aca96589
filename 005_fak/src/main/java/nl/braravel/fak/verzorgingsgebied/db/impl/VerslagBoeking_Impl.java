/*
 * Keeps one table row, 22 columns keyed by GebruikersCode, in memory and writes changes back
 * through JDBC. An object is built from a data bean, a key, a ResultSet or defaults. Each setter
 * skips unchanged values, marks the object dirty and, unless construction, a hold or deferral
 * blocks it, calls save, which picks INSERT or UPDATE. Two snapshots of the key are kept:
 * currentDBImage is the key as last written, used in the UPDATE's WHERE clause, and
 * transactionImage is the key plus the stored and deleted flags, which rollback restores. With an
 * AtomicDBTransaction provider the object registers itself as a listener so it receives commit and
 * rollback.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.VerslagBoeking;
import nl.braravel.fak.verzorgingsgebied.db.VerslagBoekingDataBean;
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
 * Acts as the business object, its own persistence code and a transaction listener at once; the
 * flags below decide together whether a setter call writes to the database at once, later, or not
 * at all.
 */
public class VerslagBoeking_Impl implements VerslagBoeking, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Maps the logical column names used throughout this class to the table and column names for a
	 * given connection provider; the SQL text and the ResultSet reads both go through it.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataVerslagBoeking.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * Read once at class load; when false, addCachedRelationObject hands objects back without
	 * storing them.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once at class load; when true, deferUpdate may leave saving to an active
	 * AtomicDBTransaction instead of saving on each setter call.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object is registered with the transaction for a later save; cleared by save,
	 * commit and rollback, and while set it stops assureStorage from inserting early.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set only inside constructors while fields are copied in, so preSet and autoUpdate return at
	 * once and no SQL runs for a half-built object.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Cached result of hashCode; zero means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Related objects keyed by relation name; transient, so serialization leaves it out. Rollback
	 * clears it and refreshData drops it.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key and the stored and deleted flags, taken when the object first joins a
	 * transaction and taken again on commit; rollback restores from it.
	 */
	private TransactionImage transactionImage;
	/**
	 * The key as last written to or read from the database. update() uses it in the WHERE clause,
	 * so a changed GebruikersCode still finds the old row. It is null after loadData until preSet
	 * or a save fills it.
	 */
	private DBImage currentDBImage;
	/**
	 * Names the database and configuration this object belongs to; connection lookups, the cache
	 * key and the DB id comparison in equals all go through it.
	 */
	protected DBData dbd;

	// Fieldname: BedragNietOpgemaakt
	protected long bedragNietOpgemaakt;
	// Fieldname: FktKostendrager
	protected String fktKostendrager;
	// Fieldname: Omschrijving
	protected String omschrijving;
	// Fieldname: Volgnummer
	protected int volgnummer;
	// Fieldname: CMSPRSMedewerker
	protected String cMSPRSMedewerker;
	// Fieldname: FktRekening
	protected String fktRekening;
	// Fieldname: CMSPRSWerksoort
	protected String cMSPRSWerksoort;
	// Fieldname: FktStatistiekkode3
	protected String fktStatistiekkode3;
	// Fieldname: Toerekening
	protected String toerekening;
	// Fieldname: FktRAantal
	protected long fktRAantal;
	// Fieldname: FktKorrektiekodeDC
	protected String fktKorrektiekodeDC;
	// Fieldname: FktDatum
	protected int fktDatum;
	// Fieldname: GebruikersCode
	protected String gebruikersCode;
	// Fieldname: FktStamkode
	protected String fktStamkode;
	// Fieldname: CMSPRSSubproject
	protected String cMSPRSSubproject;
	// Fieldname: FktPrestatie
	protected String fktPrestatie;
	// Fieldname: FktConceptNummer
	protected String fktConceptNummer;
	// Fieldname: FktDebiteurnummer
	protected String fktDebiteurnummer;
	// Fieldname: Valuta
	protected String valuta;
	// Fieldname: FktAktiviteit
	protected String fktAktiviteit;
	// Fieldname: FktKostenplaats
	protected String fktKostenplaats;
	// Fieldname: CMSPRSHoofdproject
	protected String cMSPRSHoofdproject;

	// Constructor for business logic
	protected VerslagBoeking_Impl() throws Exception {
		// Uses the default persistence data registered for the fixed application name.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected VerslagBoeking_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Fields start from defaults: zero for numbers, empty strings for text.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected VerslagBoeking_Impl(DBData _dbd, String _gebruikersCode) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// With the flag set, setGebruikersCode only assigns the field. The getter it calls for
			// comparison reaches assureStorage, whose autoUpdate returns at once, so no row is
			// inserted here. The finally block clears the flag even when the setter throws.
			underConstruction = true;
			this.setGebruikersCode(_gebruikersCode);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected VerslagBoeking_Impl(DBData _dbd, VerslagBoekingDataBean bean) throws Exception {
		dbd = _dbd;

		// The class name is compared exactly, so a subclass of the data bean is rejected before
		// any field is touched.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.VerslagBoekingDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate VerslagBoeking with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.VerslagBoekingDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			// All 22 values go through the setters, so null text becomes an empty string; no save
			// happens while the flag is set.
			underConstruction = true;
			this.setBedragNietOpgemaakt(bean.getBedragNietOpgemaakt());
			this.setFktKostendrager(bean.getFktKostendrager());
			this.setOmschrijving(bean.getOmschrijving());
			this.setVolgnummer(bean.getVolgnummer());
			this.setCMSPRSMedewerker(bean.getCMSPRSMedewerker());
			this.setFktRekening(bean.getFktRekening());
			this.setCMSPRSWerksoort(bean.getCMSPRSWerksoort());
			this.setFktStatistiekkode3(bean.getFktStatistiekkode3());
			this.setToerekening(bean.getToerekening());
			this.setFktRAantal(bean.getFktRAantal());
			this.setFktKorrektiekodeDC(bean.getFktKorrektiekodeDC());
			this.setFktDatum(bean.getFktDatum());
			this.setGebruikersCode(bean.getGebruikersCode());
			this.setFktStamkode(bean.getFktStamkode());
			this.setCMSPRSSubproject(bean.getCMSPRSSubproject());
			this.setFktPrestatie(bean.getFktPrestatie());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setFktDebiteurnummer(bean.getFktDebiteurnummer());
			this.setValuta(bean.getValuta());
			this.setFktAktiviteit(bean.getFktAktiviteit());
			this.setFktKostenplaats(bean.getFktKostenplaats());
			this.setCMSPRSHoofdproject(bean.getCMSPRSHoofdproject());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public VerslagBoeking_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// The object comes from an existing row, so it is marked stored and a later save issues an
		// UPDATE, not an INSERT.
		this.loadData(rs);
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Resetting to defaults first means a reused object keeps nothing from its earlier state.
		// A SQL NULL in a numeric column reads as zero under JDBC. A NULL text column is stored as
		// null, and its getter then returns null.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		bedragNietOpgemaakt = (rs.getLong(pmd.getFieldName("bedrag_nietOpgemaakt_", provider)));
		fktKostendrager = (rs.getString(pmd.getFieldName("fktKostendrager", provider)));
		omschrijving = (rs.getString(pmd.getFieldName("Omschrijving", provider)));
		volgnummer = (rs.getInt(pmd.getFieldName("Volgnummer", provider)));
		cMSPRSMedewerker = (rs.getString(pmd.getFieldName("CMS_PRSMedewerker", provider)));
		fktRekening = (rs.getString(pmd.getFieldName("fktRekening", provider)));
		cMSPRSWerksoort = (rs.getString(pmd.getFieldName("CMS_PRSWerksoort", provider)));
		fktStatistiekkode3 = (rs.getString(pmd.getFieldName("fktStatistiekkode3", provider)));
		toerekening = (rs.getString(pmd.getFieldName("Toerekening", provider)));
		fktRAantal = (rs.getLong(pmd.getFieldName("fkt_rAantal", provider)));
		fktKorrektiekodeDC = (rs.getString(pmd.getFieldName("fktKorrektiekodeD_C", provider)));
		fktDatum = (rs.getInt(pmd.getFieldName("fktDatum", provider)));
		gebruikersCode = (rs.getString(pmd.getFieldName("GebruikersCode", provider)));
		fktStamkode = (rs.getString(pmd.getFieldName("fktStamkode", provider)));
		cMSPRSSubproject = (rs.getString(pmd.getFieldName("CMS_PRSSubproject", provider)));
		fktPrestatie = (rs.getString(pmd.getFieldName("fktPrestatie", provider)));
		fktConceptNummer = (rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
		fktDebiteurnummer = (rs.getString(pmd.getFieldName("fktDebiteurnummer", provider)));
		valuta = (rs.getString(pmd.getFieldName("valuta", provider)));
		fktAktiviteit = (rs.getString(pmd.getFieldName("fktAktiviteit", provider)));
		fktKostenplaats = (rs.getString(pmd.getFieldName("fktKostenplaats", provider)));
		cMSPRSHoofdproject = (rs.getString(pmd.getFieldName("CMS_PRSHoofdproject", provider)));
		// Clearing the image makes the next preSet on this stored object snapshot the freshly
		// loaded key.
		currentDBImage = null;
	}

	private String trim(String in) {
		// Null passes through unchanged; otherwise leading and trailing whitespace is removed.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		// Looked up on each call rather than kept in a field.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this VerslagBoeking
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Goes through getGebruikersCode, so asking for the key of a never-stored object can
		// insert it first.
		return getGebruikersCode();
	}

	/**
	 * Returns the value of the BedragNietOpgemaakt field.
	 * 
	 * @return the value
	 */
	public long getBedragNietOpgemaakt() throws Exception {
		return (bedragNietOpgemaakt);
	}

	/**
	 * Returns the value of the FktKostendrager field.
	 * 
	 * @return the value
	 */
	public String getFktKostendrager() throws Exception {
		// String getters return the trimmed value, so a column read as "AB  " comes back as "AB".
		return trim(fktKostendrager);
	}

	/**
	 * Returns the value of the Omschrijving field.
	 * 
	 * @return the value
	 */
	public String getOmschrijving() throws Exception {
		return trim(omschrijving);
	}

	/**
	 * Returns the value of the Volgnummer field.
	 * 
	 * @return the value
	 */
	public int getVolgnummer() throws Exception {
		return (volgnummer);
	}

	/**
	 * Returns the value of the CMSPRSMedewerker field.
	 * 
	 * @return the value
	 */
	public String getCMSPRSMedewerker() throws Exception {
		return trim(cMSPRSMedewerker);
	}

	/**
	 * Returns the value of the FktRekening field.
	 * 
	 * @return the value
	 */
	public String getFktRekening() throws Exception {
		return trim(fktRekening);
	}

	/**
	 * Returns the value of the CMSPRSWerksoort field.
	 * 
	 * @return the value
	 */
	public String getCMSPRSWerksoort() throws Exception {
		return trim(cMSPRSWerksoort);
	}

	/**
	 * Returns the value of the FktStatistiekkode3 field.
	 * 
	 * @return the value
	 */
	public String getFktStatistiekkode3() throws Exception {
		return trim(fktStatistiekkode3);
	}

	/**
	 * Returns the value of the Toerekening field.
	 * 
	 * @return the value
	 */
	public String getToerekening() throws Exception {
		return trim(toerekening);
	}

	/**
	 * Returns the value of the FktRAantal field.
	 * 
	 * @return the value
	 */
	public long getFktRAantal() throws Exception {
		return (fktRAantal);
	}

	/**
	 * Returns the value of the FktKorrektiekodeDC field.
	 * 
	 * @return the value
	 */
	public String getFktKorrektiekodeDC() throws Exception {
		return trim(fktKorrektiekodeDC);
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
	 * Returns the value of the GebruikersCode field.
	 * 
	 * @return the value
	 */
	public String getGebruikersCode() throws Exception {
		// Reading the key forces storage. If the object is neither stored nor queued for a
		// deferred save, assureStorage runs autoUpdate, which inserts the row unless construction
		// is under way and throws if the object is deleted.
		assureStorage();
		return trim(gebruikersCode);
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
	 * Returns the value of the CMSPRSSubproject field.
	 * 
	 * @return the value
	 */
	public String getCMSPRSSubproject() throws Exception {
		return trim(cMSPRSSubproject);
	}

	/**
	 * Returns the value of the FktPrestatie field.
	 * 
	 * @return the value
	 */
	public String getFktPrestatie() throws Exception {
		return trim(fktPrestatie);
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
	 * Returns the value of the FktDebiteurnummer field.
	 * 
	 * @return the value
	 */
	public String getFktDebiteurnummer() throws Exception {
		return trim(fktDebiteurnummer);
	}

	/**
	 * Returns the value of the Valuta field.
	 * 
	 * @return the value
	 */
	public String getValuta() throws Exception {
		return trim(valuta);
	}

	/**
	 * Returns the value of the FktAktiviteit field.
	 * 
	 * @return the value
	 */
	public String getFktAktiviteit() throws Exception {
		return trim(fktAktiviteit);
	}

	/**
	 * Returns the value of the FktKostenplaats field.
	 * 
	 * @return the value
	 */
	public String getFktKostenplaats() throws Exception {
		return trim(fktKostenplaats);
	}

	/**
	 * Returns the value of the CMSPRSHoofdproject field.
	 * 
	 * @return the value
	 */
	public String getCMSPRSHoofdproject() throws Exception {
		return trim(cMSPRSHoofdproject);
	}

	/**
	 * Sets the value of the BedragNietOpgemaakt field.
	 */
	public void setBedragNietOpgemaakt(long _bedragNietOpgemaakt) throws Exception {
		// Primitive setters compare with the current value and return when it is equal, so setting
		// the same amount twice sets no dirty flag and sends no SQL.
		if (_bedragNietOpgemaakt == getBedragNietOpgemaakt())
			return;
		preSet();
		bedragNietOpgemaakt = _bedragNietOpgemaakt;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktKostendrager field.
	 */
	public void setFktKostendrager(String _fktKostendrager) throws Exception {
		// Null becomes an empty string, matching the defaults. The comparison is against the
		// trimmed getter value, so if the field holds "AB  ", setting "AB" returns without change,
		// while setting "AB " replaces it.
		if (_fktKostendrager == null)
			_fktKostendrager = "";
		if (_fktKostendrager.equals(getFktKostendrager()))
			return;
		// preSet runs before the assignment, so any key snapshot it takes holds the value from
		// before this change; it also throws when a transaction is set but not active.
		preSet();
		fktKostendrager = _fktKostendrager;
		// May write the row at once; autoUpdate decides whether it does.
		autoUpdate();
	}

	/**
	 * Sets the value of the Omschrijving field.
	 */
	public void setOmschrijving(String _omschrijving) throws Exception {
		if (_omschrijving == null)
			_omschrijving = "";
		if (_omschrijving.equals(getOmschrijving()))
			return;
		preSet();
		omschrijving = _omschrijving;
		autoUpdate();
	}

	/**
	 * Sets the value of the Volgnummer field.
	 */
	public void setVolgnummer(int _volgnummer) throws Exception {
		if (_volgnummer == getVolgnummer())
			return;
		preSet();
		volgnummer = _volgnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the CMSPRSMedewerker field.
	 */
	public void setCMSPRSMedewerker(String _cMSPRSMedewerker) throws Exception {
		if (_cMSPRSMedewerker == null)
			_cMSPRSMedewerker = "";
		if (_cMSPRSMedewerker.equals(getCMSPRSMedewerker()))
			return;
		preSet();
		cMSPRSMedewerker = _cMSPRSMedewerker;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRekening field.
	 */
	public void setFktRekening(String _fktRekening) throws Exception {
		if (_fktRekening == null)
			_fktRekening = "";
		if (_fktRekening.equals(getFktRekening()))
			return;
		preSet();
		fktRekening = _fktRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the CMSPRSWerksoort field.
	 */
	public void setCMSPRSWerksoort(String _cMSPRSWerksoort) throws Exception {
		if (_cMSPRSWerksoort == null)
			_cMSPRSWerksoort = "";
		if (_cMSPRSWerksoort.equals(getCMSPRSWerksoort()))
			return;
		preSet();
		cMSPRSWerksoort = _cMSPRSWerksoort;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktStatistiekkode3 field.
	 */
	public void setFktStatistiekkode3(String _fktStatistiekkode3) throws Exception {
		if (_fktStatistiekkode3 == null)
			_fktStatistiekkode3 = "";
		if (_fktStatistiekkode3.equals(getFktStatistiekkode3()))
			return;
		preSet();
		fktStatistiekkode3 = _fktStatistiekkode3;
		autoUpdate();
	}

	/**
	 * Sets the value of the Toerekening field.
	 */
	public void setToerekening(String _toerekening) throws Exception {
		if (_toerekening == null)
			_toerekening = "";
		if (_toerekening.equals(getToerekening()))
			return;
		preSet();
		toerekening = _toerekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRAantal field.
	 */
	public void setFktRAantal(long _fktRAantal) throws Exception {
		if (_fktRAantal == getFktRAantal())
			return;
		preSet();
		fktRAantal = _fktRAantal;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktKorrektiekodeDC field.
	 */
	public void setFktKorrektiekodeDC(String _fktKorrektiekodeDC) throws Exception {
		if (_fktKorrektiekodeDC == null)
			_fktKorrektiekodeDC = "";
		if (_fktKorrektiekodeDC.equals(getFktKorrektiekodeDC()))
			return;
		preSet();
		fktKorrektiekodeDC = _fktKorrektiekodeDC;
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
	 * Sets the value of the GebruikersCode field.
	 */
	public void setGebruikersCode(String _gebruikersCode) throws Exception {
		if (_gebruikersCode == null)
			_gebruikersCode = "";
		// The comparison calls getGebruikersCode, which can insert an unstored object under its
		// old key before the new key is applied. Once stored, the change is written by an UPDATE
		// whose WHERE clause still uses the previous key from currentDBImage.
		if (_gebruikersCode.equals(getGebruikersCode()))
			return;
		preSet();
		gebruikersCode = _gebruikersCode;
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
	 * Sets the value of the CMSPRSSubproject field.
	 */
	public void setCMSPRSSubproject(String _cMSPRSSubproject) throws Exception {
		if (_cMSPRSSubproject == null)
			_cMSPRSSubproject = "";
		if (_cMSPRSSubproject.equals(getCMSPRSSubproject()))
			return;
		preSet();
		cMSPRSSubproject = _cMSPRSSubproject;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktPrestatie field.
	 */
	public void setFktPrestatie(String _fktPrestatie) throws Exception {
		if (_fktPrestatie == null)
			_fktPrestatie = "";
		if (_fktPrestatie.equals(getFktPrestatie()))
			return;
		preSet();
		fktPrestatie = _fktPrestatie;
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
	 * Sets the value of the Valuta field.
	 */
	public void setValuta(String _valuta) throws Exception {
		if (_valuta == null)
			_valuta = "";
		if (_valuta.equals(getValuta()))
			return;
		preSet();
		valuta = _valuta;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktAktiviteit field.
	 */
	public void setFktAktiviteit(String _fktAktiviteit) throws Exception {
		if (_fktAktiviteit == null)
			_fktAktiviteit = "";
		if (_fktAktiviteit.equals(getFktAktiviteit()))
			return;
		preSet();
		fktAktiviteit = _fktAktiviteit;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktKostenplaats field.
	 */
	public void setFktKostenplaats(String _fktKostenplaats) throws Exception {
		if (_fktKostenplaats == null)
			_fktKostenplaats = "";
		if (_fktKostenplaats.equals(getFktKostenplaats()))
			return;
		preSet();
		fktKostenplaats = _fktKostenplaats;
		autoUpdate();
	}

	/**
	 * Sets the value of the CMSPRSHoofdproject field.
	 */
	public void setCMSPRSHoofdproject(String _cMSPRSHoofdproject) throws Exception {
		if (_cMSPRSHoofdproject == null)
			_cMSPRSHoofdproject = "";
		if (_cMSPRSHoofdproject.equals(getCMSPRSHoofdproject()))
			return;
		preSet();
		cMSPRSHoofdproject = _cMSPRSHoofdproject;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Text starts as empty strings rather than null, and the same defaults apply to a new
		// object and to one that loadData is about to fill.
		bedragNietOpgemaakt = (0);
		fktKostendrager = ("");
		omschrijving = ("");
		volgnummer = (0);
		cMSPRSMedewerker = ("");
		fktRekening = ("");
		cMSPRSWerksoort = ("");
		fktStatistiekkode3 = ("");
		toerekening = ("");
		fktRAantal = (0);
		fktKorrektiekodeDC = ("");
		fktDatum = (0);
		gebruikersCode = ("");
		fktStamkode = ("");
		cMSPRSSubproject = ("");
		fktPrestatie = ("");
		fktConceptNummer = ("");
		fktDebiteurnummer = ("");
		valuta = ("");
		fktAktiviteit = ("");
		fktKostenplaats = ("");
		cMSPRSHoofdproject = ("");

	}

	protected void updateDBImage() throws Exception {
		// Only the key is tracked; the other columns are not part of the image. After the key is
		// recorded, updateTransactionImage takes the transaction snapshot if none exists yet.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.gebruikersCode = gebruikersCode;
		updateTransactionImage();
	}

	/**
	 * The order matters: construction skips everything, a deleted object rejects any change, then
	 * the object is marked dirty. Save runs only if the change is neither deferred to the
	 * transaction nor held by set(bean).
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("VerslagBoeking is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Acts only for an object that is neither stored nor queued for a deferred save.
		// holdUpdate is lifted for this one call, so the row is inserted even inside set(bean),
		// and then the earlier value is put back.
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		// A second delete does nothing. An object that was never stored is only flagged deleted
		// and no SQL runs.
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Joining the transaction before the removal snapshots the key and flags, unless a
			// snapshot already exists, so a rollback can bring back stored=true and deleted=false.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			// The manager removes the row by the current key.
			VerslagBoekingManager_Impl mgr = (VerslagBoekingManager_Impl) VerslagBoekingManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getGebruikersCode());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first so the reload does not discard them; this throws if
		// the object is deleted.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			VerslagBoekingManager_Impl famHome = (VerslagBoekingManager_Impl) VerslagBoekingManager_Impl.getInstance(dbd);
			// A FinderException raised while finding or loading the row is reported as
			// DeletedException.
			rs = famHome.getResultSet(this.getGebruikersCode());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			// The result set is closed in every case; a failure while closing is only logged, so
			// it does not hide the outcome of the reload.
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
		// Computed once from the cache key and kept, so later key changes do not alter it. If the
		// computed hash is zero it is recomputed on each call.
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
		// A fixed numeric prefix, then the DB id, then the trimmed key; for DB id 3 and key "AB "
		// the text ends in "_3|AB", so the same key in two databases gives two different cache
		// keys.
		return "-1043833074_" + dbd.getDBId() + "|" + trim(gebruikersCode);
	}

	public VerslagBoekingDataBean getDataBean() throws Exception {
		// The cast picks the private overload, which creates a fresh bean because none is passed.
		return getDataBean((VerslagBoekingDataBean) null);
	}

	public VerslagBoekingDataBean getVerslagBoekingDataBean() throws Exception {
		return getDataBean((VerslagBoekingDataBean) null);
	}

	private VerslagBoekingDataBean getDataBean(VerslagBoekingDataBean bean) throws Exception {
		// Values come through the getters, so strings are trimmed and getGebruikersCode may insert
		// an unstored object first.
		if (bean == null)
			bean = new VerslagBoekingDataBean();
		bean.setBedragNietOpgemaakt(this.getBedragNietOpgemaakt());
		bean.setFktKostendrager(this.getFktKostendrager());
		bean.setOmschrijving(this.getOmschrijving());
		bean.setVolgnummer(this.getVolgnummer());
		bean.setCMSPRSMedewerker(this.getCMSPRSMedewerker());
		bean.setFktRekening(this.getFktRekening());
		bean.setCMSPRSWerksoort(this.getCMSPRSWerksoort());
		bean.setFktStatistiekkode3(this.getFktStatistiekkode3());
		bean.setToerekening(this.getToerekening());
		bean.setFktRAantal(this.getFktRAantal());
		bean.setFktKorrektiekodeDC(this.getFktKorrektiekodeDC());
		bean.setFktDatum(this.getFktDatum());
		bean.setGebruikersCode(this.getGebruikersCode());
		bean.setFktStamkode(this.getFktStamkode());
		bean.setCMSPRSSubproject(this.getCMSPRSSubproject());
		bean.setFktPrestatie(this.getFktPrestatie());
		bean.setFktConceptNummer(this.getFktConceptNummer());
		bean.setFktDebiteurnummer(this.getFktDebiteurnummer());
		bean.setValuta(this.getValuta());
		bean.setFktAktiviteit(this.getFktAktiviteit());
		bean.setFktKostenplaats(this.getFktKostenplaats());
		bean.setCMSPRSHoofdproject(this.getCMSPRSHoofdproject());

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
			// Rejects null and other types first; instanceof also accepts subclasses, so the class
			// check further down narrows the match to the exact same class.
			if (object == null || !(object instanceof VerslagBoeking_Impl))
				return (false);
			VerslagBoeking_Impl bo = (VerslagBoeking_Impl) object;

			// Keys are compared through the getters, which trim and may insert an unstored object;
			// two null keys count as equal.
			if (bo.getGebruikersCode() == null) {
				if (this.getGebruikersCode() != null)
					return (false);
			} else {
				if (!bo.getGebruikersCode().equals(this.getGebruikersCode()))
					return (false);
			}

			if (bo.getClass() != this.getClass())
				return (false);
			// Equal keys and equal classes are not enough: both objects must also belong to the
			// same database id.
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// Checked exceptions from the getters are wrapped because equals cannot declare them;
			// only the message is kept.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(VerslagBoekingDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(VerslagBoekingDataBean bean) throws Exception {
		// One preSet up front checks the transaction and snapshots the key before any field
		// changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// With holdUpdate set, each changing setter marks the object dirty without saving, so
			// the row is written once at the end instead of once per field. For an unstored
			// object, the GebruikersCode step goes through assureStorage, which lifts the hold and
			// inserts the row at that point.
			holdUpdate = true;
			this.setBedragNietOpgemaakt(bean.getBedragNietOpgemaakt());
			this.setFktKostendrager(bean.getFktKostendrager());
			this.setOmschrijving(bean.getOmschrijving());
			this.setVolgnummer(bean.getVolgnummer());
			this.setCMSPRSMedewerker(bean.getCMSPRSMedewerker());
			this.setFktRekening(bean.getFktRekening());
			this.setCMSPRSWerksoort(bean.getCMSPRSWerksoort());
			this.setFktStatistiekkode3(bean.getFktStatistiekkode3());
			this.setToerekening(bean.getToerekening());
			this.setFktRAantal(bean.getFktRAantal());
			this.setFktKorrektiekodeDC(bean.getFktKorrektiekodeDC());
			this.setFktDatum(bean.getFktDatum());
			this.setGebruikersCode(bean.getGebruikersCode());
			this.setFktStamkode(bean.getFktStamkode());
			this.setCMSPRSSubproject(bean.getCMSPRSSubproject());
			this.setFktPrestatie(bean.getFktPrestatie());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setFktDebiteurnummer(bean.getFktDebiteurnummer());
			this.setValuta(bean.getValuta());
			this.setFktAktiviteit(bean.getFktAktiviteit());
			this.setFktKostenplaats(bean.getFktKostenplaats());
			this.setCMSPRSHoofdproject(bean.getCMSPRSHoofdproject());
		} catch (Exception e) {
			throw e;
		} finally {
			// The earlier hold state is restored even when a setter throws, so a hold the caller
			// set stays in force.
			holdUpdate = pre;
		}
		// One autoUpdate writes all the changes together, subject to deferral and to any hold the
		// caller set.
		autoUpdate();
	}

	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "VerslagBoeking is deleted!");
		
		// A never-stored object is inserted; a stored one is updated only when dirty, so a clean
		// save sends no SQL. On success the deferred flag is cleared.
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
		// Inside an AtomicDBTransaction the transaction hands out the connection for this object,
		// so the UPDATE joins that transaction; otherwise the provider's plain connection is used.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// Read before the SQL runs; its key selects the row, and that key can differ from the
		// current field when the key itself was changed.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.VerslagBoeking.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// The statement is built only when the connection has none cached under this key, and
			// is reused after that. All 22 columns are set, including the key, while the WHERE
			// clause matches the previous key.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("bedrag_nietOpgemaakt_", provider) + " = ? , "
										+ pmd.getFieldName("fktKostendrager", provider) + " = ? , "
										+ pmd.getFieldName("Omschrijving", provider) + " = ? , "
										+ pmd.getFieldName("Volgnummer", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSMedewerker", provider) + " = ? , "
										+ pmd.getFieldName("fktRekening", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSWerksoort", provider) + " = ? , "
										+ pmd.getFieldName("fktStatistiekkode3", provider) + " = ? , "
										+ pmd.getFieldName("Toerekening", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rAantal", provider) + " = ? , "
										+ pmd.getFieldName("fktKorrektiekodeD_C", provider) + " = ? , "
										+ pmd.getFieldName("fktDatum", provider) + " = ? , "
										+ pmd.getFieldName("GebruikersCode", provider) + " = ? , "
										+ pmd.getFieldName("fktStamkode", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSSubproject", provider) + " = ? , "
										+ pmd.getFieldName("fktPrestatie", provider) + " = ? , "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ? , "
										+ pmd.getFieldName("fktDebiteurnummer", provider) + " = ? , "
										+ pmd.getFieldName("valuta", provider) + " = ? , "
										+ pmd.getFieldName("fktAktiviteit", provider) + " = ? , "
										+ pmd.getFieldName("fktKostenplaats", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSHoofdproject", provider) + " = ?  WHERE "
										+ pmd.getFieldName("GebruikersCode", provider) + " = ? ");

			// Parameters 1 to 22 follow the SET list order exactly and parameter 23 is the old
			// key; adding a column means changing the SQL text and this list in step.
			int parmIndex = 1;

			// Primitives are boxed, and each value is bound with the JDBC type that the provider's
			// mapping gives for its Java type name.
			prep.setObject(parmIndex++, new Long(this.bedragNietOpgemaakt), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.fktKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.omschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.volgnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.cMSPRSMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.cMSPRSWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktStatistiekkode3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.toerekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.fktRAantal), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.fktKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.gebruikersCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.cMSPRSSubproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.valuta, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.cMSPRSHoofdproject, mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++, image.gebruikersCode, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No row matched the old key, so it is gone or its key was changed elsewhere. The
			// image, the key field and the flags go back to the transaction snapshot before the
			// error is raised.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("VerslagBoeking modified by other user!", this);
			}
			
			// Records the newly written key so the next update targets it.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The first successful write inside a transaction registers this object, so it
			// receives commit or rollback.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// Exceptions from the persistence library are rethrown without logging; others are
			// logged first. In every case the connection goes back to the provider.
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
		
		// Taken before the INSERT so a transaction snapshot exists from the start. At that point
		// stored is still false, so the snapshot records stored=false, and a rollback then removes
		// the object from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before executing, so code reached during the insert sees the object as stored; both
		// catch blocks reset it when the insert fails.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.VerslagBoeking.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.VerslagBoeking.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("bedrag_nietOpgemaakt_", provider) + ", "
						+ pmd.getFieldName("fktKostendrager", provider) + ", "
						+ pmd.getFieldName("Omschrijving", provider) + ", "
						+ pmd.getFieldName("Volgnummer", provider) + ", "
						+ pmd.getFieldName("CMS_PRSMedewerker", provider) + ", "
						+ pmd.getFieldName("fktRekening", provider) + ", "
						+ pmd.getFieldName("CMS_PRSWerksoort", provider) + ", "
						+ pmd.getFieldName("fktStatistiekkode3", provider) + ", "
						+ pmd.getFieldName("Toerekening", provider) + ", "
						+ pmd.getFieldName("fkt_rAantal", provider) + ", "
						+ pmd.getFieldName("fktKorrektiekodeD_C", provider) + ", "
						+ pmd.getFieldName("fktDatum", provider) + ", "
						+ pmd.getFieldName("GebruikersCode", provider) + ", "
						+ pmd.getFieldName("fktStamkode", provider) + ", "
						+ pmd.getFieldName("CMS_PRSSubproject", provider) + ", "
						+ pmd.getFieldName("fktPrestatie", provider) + ", "
						+ pmd.getFieldName("fktConceptNummer", provider) + ", "
						+ pmd.getFieldName("fktDebiteurnummer", provider) + ", "
						+ pmd.getFieldName("valuta", provider) + ", "
						+ pmd.getFieldName("fktAktiviteit", provider) + ", "
						+ pmd.getFieldName("fktKostenplaats", provider) + ", "
						+ pmd.getFieldName("CMS_PRSHoofdproject", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// Placeholders 1 to 22 follow the column list order above.
			prep.setObject(1, new Long(this.bedragNietOpgemaakt), mapping.getJDBCTypeFor("long"));
			prep.setObject(2, this.fktKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.omschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, new Integer(this.volgnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(5, this.cMSPRSMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.fktRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.cMSPRSWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, this.fktStatistiekkode3, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, this.toerekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, new Long(this.fktRAantal), mapping.getJDBCTypeFor("long"));
			prep.setObject(11, this.fktKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, new Integer(this.fktDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(13, this.gebruikersCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(14, this.fktStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, this.cMSPRSSubproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(16, this.fktPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(17, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(18, this.fktDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(19, this.valuta, mapping.getJDBCTypeFor("String"));
			prep.setObject(20, this.fktAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, this.fktKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(22, this.cMSPRSHoofdproject, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			// Refreshes the image, marks the object clean and registers it with the persistence
			// manager's cache.
			updateDBImage();
			dirty = false;
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown without logging, while any other failure is logged; both
			// paths undo the stored flag so a later save tries the insert again.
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
		// Inside constructors nothing is checked or snapshotted. For a stored object with no
		// image, the key is captured here, before the caller changes any field.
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
		if (provider instanceof AtomicDBTransaction) {
			// Changes are refused outright when the current provider is a transaction that has not
			// been started.
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Without force, the snapshot is taken only once per transaction; commit forces it, so the
	 * next rollback returns to the committed state. Outside an AtomicDBTransaction no snapshot is
	 * kept, and rollback then has nothing to restore. It reads currentDBImage, which each caller
	 * here sets beforehand.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.gebruikersCode = currentDBImage.gebruikersCode;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Clears related objects and the deferred flag in every case; the rest runs only when a
	 * snapshot exists. includeBOFields decides whether the key field is reset as well as the
	 * image. An object that was not stored at snapshot time is removed from the cache.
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
			this.gebruikersCode = transactionImage.dbImage.gebruikersCode;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the cache; otherwise the image and a forced snapshot record the
	 * committed state. Both flags are cleared, so the object registers again in the next
	 * transaction.
	 */
	public void commit() throws Exception {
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
		// The same id that getCacheKey includes and that equals compares.
		return dbd.getDBId();
	}

	public DBData getDBData() {
		return dbd;
	}

	protected boolean deferUpdate() throws Exception {
		// Deferral needs the configuration switch and an AtomicDBTransaction provider.
		// Registration happens once, and later calls just report true until save, commit or
		// rollback clears the flag. With any other provider this returns false and the setter
		// saves directly.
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
		// Reports only whether the key is present; unlike getCachedRelationObject, a deleted
		// cached object still counts.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// With relation caching off, the object is returned as is and nothing is stored. Lists are
		// passed through fixate before they are cached.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A cached single object that has since been deleted is reported as absent.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Filters the list from getBaseCopy rather than the cached object. x-- after a removal
			// keeps the index in place: for [a, b, c] with b deleted, x=1 removes b, drops to 0,
			// then rises to 1 and checks c.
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
		// Removing one relation forces the next lookup to miss for that name.
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * Holds only the key as last known in the database.
	 */
	private static final class DBImage implements Serializable {
		private String gebruikersCode;
	}

	/**
	 * Snapshot of the image plus the stored and deleted flags for one transaction, restored by
	 * rollback.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
