/*
 * Maps one row of the Administratie table to an object keyed by admAdministratieNummer, with 18
 * columns held as String or int fields that are read and written through the logical column names
 * in pmd. Each setter runs preSet, assigns the value, then calls autoUpdate, which saves at once
 * unless holdUpdate is set or the write is deferred to an AtomicDBTransaction; save chooses
 * between insert and update from stored. The UPDATE finds its row by the key kept in
 * currentDBImage, so the key itself can change. Under an AtomicDBTransaction, a TransactionImage
 * snapshot of key, stored and deleted is refreshed by commit and restored by rollback.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.Administratie;
import nl.braravel.fak.verzorgingsgebied.db.AdministratieDataBean;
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

public class Administratie_Impl implements Administratie, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Supplies the table name and, per ConnectionProvider, the physical column name for each
	 * logical name such as "adm_SoortAdm_"; loadData, update and insert build all their SQL and
	 * result set lookups through it.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataAdministratie.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * Both flags are read once, when the class loads. cacheRelations decides whether
	 * addCachedRelationObject stores anything, and deferUpdates decides whether deferUpdate may
	 * hand writes to the transaction.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True while this object is registered with the transaction for a later write; save, commit,
	 * rollback and the transaction join in delete clear it, and while it is true assureStorage
	 * does nothing.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * True only inside the key and bean constructors, so the setters they call skip preSet and
	 * autoUpdate and no SQL runs while the object is being filled.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Holds the hash once it is computed; 0 means not yet computed, so a cache key whose hash is 0
	 * is recomputed on every call.
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of key, stored and deleted, taken the first time a DB image is made under an
	 * AtomicDBTransaction; commit overwrites it and rollback copies it back. Nothing in this class
	 * sets it back to null.
	 */
	private TransactionImage transactionImage;
	/**
	 * The key the database row currently has, used as the WHERE value in update(). It stays null
	 * after loadData until preSet, insert or a transaction refresh builds it.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: AdmSoortAdm
	protected String admSoortAdm;
	// Fieldname: TimWerkstation
	protected String timWerkstation;
	// Fieldname: AdmGebrGrpOmsInBoek
	protected String admGebrGrpOmsInBoek;
	// Fieldname: TimDatum
	protected int timDatum;
	// Fieldname: AdmStartconceptnummer
	protected int admStartconceptnummer;
	// Fieldname: TimGebruiker
	protected String timGebruiker;
	// Fieldname: AdmHistorieVerwijderen
	protected String admHistorieVerwijderen;
	// Fieldname: AdmVolgnumFaktuurlijst
	protected int admVolgnumFaktuurlijst;
	// Fieldname: AdmStartfaktuurnummer
	protected int admStartfaktuurnummer;
	// Fieldname: AdmAantalPosKlantKat
	protected int admAantalPosKlantKat;
	// Fieldname: AdmKlantKatVanaf
	protected int admKlantKatVanaf;
	// Fieldname: AdmPlaatsKlantKateg
	protected String admPlaatsKlantKateg;
	// Fieldname: AdmLaatsteFaktRunNr
	protected int admLaatsteFaktRunNr;
	// Fieldname: AdmAutomNumDefVerw
	protected String admAutomNumDefVerw;
	// Fieldname: AdmAutomNumConcept
	protected String admAutomNumConcept;
	// Fieldname: AdmPeriodeVerwijdHist
	protected int admPeriodeVerwijdHist;
	// Fieldname: TimTijd
	protected int timTijd;
	// Fieldname: AdmAdministratieNummer
	protected String admAdministratieNummer;

	// Constructor for business logic
	protected Administratie_Impl() throws Exception {
		// Uses the default DBData for APPLICATION; this is the only place that constant is read.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected Administratie_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Starts every String field as "" and every int as 0, so getters do not return null before
		// data is loaded.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected Administratie_Impl(DBData _dbd, String _admAdministratieNummer) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// With underConstruction set, the setter's preSet and autoUpdate return at once, and
			// the finally clears the flag even when the setter throws. A null key becomes "",
			// which equals the default and leaves the field unchanged.
			underConstruction = true;
			this.setAdmAdministratieNummer(_admAdministratieNummer);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected Administratie_Impl(DBData _dbd, AdministratieDataBean bean) throws Exception {
		dbd = _dbd;

		// The class name must match exactly, so a subclass of AdministratieDataBean is refused
		// with IllegalArgumentException before any field is initialised; a null bean fails here
		// with NullPointerException.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.AdministratieDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate Administratie with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.AdministratieDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			// All 18 values are copied without SQL, and null Strings from the bean become ""
			// through the setters.
			underConstruction = true;
			this.setAdmSoortAdm(bean.getAdmSoortAdm());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setAdmGebrGrpOmsInBoek(bean.getAdmGebrGrpOmsInBoek());
			this.setTimDatum(bean.getTimDatum());
			this.setAdmStartconceptnummer(bean.getAdmStartconceptnummer());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setAdmHistorieVerwijderen(bean.getAdmHistorieVerwijderen());
			this.setAdmVolgnumFaktuurlijst(bean.getAdmVolgnumFaktuurlijst());
			this.setAdmStartfaktuurnummer(bean.getAdmStartfaktuurnummer());
			this.setAdmAantalPosKlantKat(bean.getAdmAantalPosKlantKat());
			this.setAdmKlantKatVanaf(bean.getAdmKlantKatVanaf());
			this.setAdmPlaatsKlantKateg(bean.getAdmPlaatsKlantKateg());
			this.setAdmLaatsteFaktRunNr(bean.getAdmLaatsteFaktRunNr());
			this.setAdmAutomNumDefVerw(bean.getAdmAutomNumDefVerw());
			this.setAdmAutomNumConcept(bean.getAdmAutomNumConcept());
			this.setAdmPeriodeVerwijdHist(bean.getAdmPeriodeVerwijdHist());
			this.setTimTijd(bean.getTimTijd());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public Administratie_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// Fields come straight from the current row of rs; stored is set afterwards so that the
		// next save issues UPDATE, not INSERT.
		this.loadData(rs);
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		// Each column is found by the name pmd gives for this provider. JDBC getInt yields 0 for
		// SQL NULL, while getString yields null, which the getters pass back as null because trim
		// keeps null.
		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		admSoortAdm = (rs.getString(pmd.getFieldName("adm_SoortAdm_", provider)));
		timWerkstation = (rs.getString(pmd.getFieldName("tim_Werkstation", provider)));
		admGebrGrpOmsInBoek = (rs.getString(pmd.getFieldName("adm_Gebr_grp_omsInBoek", provider)));
		timDatum = (rs.getInt(pmd.getFieldName("tim_Datum", provider)));
		admStartconceptnummer = (rs.getInt(pmd.getFieldName("adm_Startconceptnummer", provider)));
		timGebruiker = (rs.getString(pmd.getFieldName("tim_Gebruiker", provider)));
		admHistorieVerwijderen = (rs.getString(pmd.getFieldName("adm_HistorieVerwijderen", provider)));
		admVolgnumFaktuurlijst = (rs.getInt(pmd.getFieldName("adm_Volgnum_faktuurlijst", provider)));
		admStartfaktuurnummer = (rs.getInt(pmd.getFieldName("adm_Startfaktuurnummer", provider)));
		admAantalPosKlantKat = (rs.getInt(pmd.getFieldName("adm_AantalPosKlantKat", provider)));
		admKlantKatVanaf = (rs.getInt(pmd.getFieldName("adm_KlantKat_Vanaf", provider)));
		admPlaatsKlantKateg = (rs.getString(pmd.getFieldName("adm_PlaatsKlantKateg_", provider)));
		admLaatsteFaktRunNr = (rs.getInt(pmd.getFieldName("adm_LaatsteFakt_runNr", provider)));
		admAutomNumDefVerw = (rs.getString(pmd.getFieldName("adm_Autom_num_Def_verw_", provider)));
		admAutomNumConcept = (rs.getString(pmd.getFieldName("adm_Autom_num_Concept", provider)));
		admPeriodeVerwijdHist = (rs.getInt(pmd.getFieldName("adm_PeriodeVerwijd_hist", provider)));
		timTijd = (rs.getInt(pmd.getFieldName("tim_Tijd", provider)));
		admAdministratieNummer = (rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
		// The old DB image is dropped. It is rebuilt here only when a transaction snapshot exists,
		// as during refreshData inside a transaction; otherwise preSet rebuilds it from the loaded
		// key before the first change.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Null-safe trim: the getters return trimmed text, while the fields, and so the SQL
	 * parameters, keep the untrimmed value.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	/**
	 * Looked up on every call rather than kept in a field, so each operation uses the provider
	 * DBPersistenceManager gives for dbd at that moment.
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this Administratie
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Goes through getAdmAdministratieNummer, so on an unstored object this call can insert
		// the row.
		return getAdmAdministratieNummer();
	}

	/**
	 * Returns the value of the AdmSoortAdm field.
	 * 
	 * @return the value
	 */
	public String getAdmSoortAdm() throws Exception {
		// String getters strip surrounding whitespace, so a column value "AB  " is returned as
		// "AB".
		return trim(admSoortAdm);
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
	 * Returns the value of the AdmGebrGrpOmsInBoek field.
	 * 
	 * @return the value
	 */
	public String getAdmGebrGrpOmsInBoek() throws Exception {
		return trim(admGebrGrpOmsInBoek);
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
	 * Returns the value of the AdmStartconceptnummer field.
	 * 
	 * @return the value
	 */
	public int getAdmStartconceptnummer() throws Exception {
		return (admStartconceptnummer);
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
	 * Returns the value of the AdmHistorieVerwijderen field.
	 * 
	 * @return the value
	 */
	public String getAdmHistorieVerwijderen() throws Exception {
		return trim(admHistorieVerwijderen);
	}

	/**
	 * Returns the value of the AdmVolgnumFaktuurlijst field.
	 * 
	 * @return the value
	 */
	public int getAdmVolgnumFaktuurlijst() throws Exception {
		return (admVolgnumFaktuurlijst);
	}

	/**
	 * Returns the value of the AdmStartfaktuurnummer field.
	 * 
	 * @return the value
	 */
	public int getAdmStartfaktuurnummer() throws Exception {
		return (admStartfaktuurnummer);
	}

	/**
	 * Returns the value of the AdmAantalPosKlantKat field.
	 * 
	 * @return the value
	 */
	public int getAdmAantalPosKlantKat() throws Exception {
		return (admAantalPosKlantKat);
	}

	/**
	 * Returns the value of the AdmKlantKatVanaf field.
	 * 
	 * @return the value
	 */
	public int getAdmKlantKatVanaf() throws Exception {
		return (admKlantKatVanaf);
	}

	/**
	 * Returns the value of the AdmPlaatsKlantKateg field.
	 * 
	 * @return the value
	 */
	public String getAdmPlaatsKlantKateg() throws Exception {
		return trim(admPlaatsKlantKateg);
	}

	/**
	 * Returns the value of the AdmLaatsteFaktRunNr field.
	 * 
	 * @return the value
	 */
	public int getAdmLaatsteFaktRunNr() throws Exception {
		return (admLaatsteFaktRunNr);
	}

	/**
	 * Returns the value of the AdmAutomNumDefVerw field.
	 * 
	 * @return the value
	 */
	public String getAdmAutomNumDefVerw() throws Exception {
		return trim(admAutomNumDefVerw);
	}

	/**
	 * Returns the value of the AdmAutomNumConcept field.
	 * 
	 * @return the value
	 */
	public String getAdmAutomNumConcept() throws Exception {
		return trim(admAutomNumConcept);
	}

	/**
	 * Returns the value of the AdmPeriodeVerwijdHist field.
	 * 
	 * @return the value
	 */
	public int getAdmPeriodeVerwijdHist() throws Exception {
		return (admPeriodeVerwijdHist);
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
	 * Returns the value of the AdmAdministratieNummer field.
	 * 
	 * @return the value
	 */
	public String getAdmAdministratieNummer() throws Exception {
		// On an object that is neither stored nor deferred, assureStorage runs autoUpdate with
		// holdUpdate lifted, so reading the key can insert the row, or throw InvalidStateException
		// if the object was deleted before it was stored.
		assureStorage();
		return trim(admAdministratieNummer);
	}

	/**
	 * Sets the value of the AdmSoortAdm field.
	 */
	public void setAdmSoortAdm(String _admSoortAdm) throws Exception {
		// Setter pattern: null becomes "", and the new value is compared with the trimmed getter
		// result. With a stored "AB  ", setting "AB" changes and writes nothing, while "AB " is
		// stored as given.
		if (_admSoortAdm == null)
			_admSoortAdm = "";
		if (_admSoortAdm.equals(getAdmSoortAdm()))
			return;
		// preSet must run before the assignment: it checks that the transaction is active and, on
		// a stored object, captures the current key into currentDBImage; if the check throws, the
		// field is left untouched.
		preSet();
		admSoortAdm = _admSoortAdm;
		// Saves now unless updates are held or deferred; if the save throws, the field keeps the
		// new value.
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
	 * Sets the value of the AdmGebrGrpOmsInBoek field.
	 */
	public void setAdmGebrGrpOmsInBoek(String _admGebrGrpOmsInBoek) throws Exception {
		if (_admGebrGrpOmsInBoek == null)
			_admGebrGrpOmsInBoek = "";
		if (_admGebrGrpOmsInBoek.equals(getAdmGebrGrpOmsInBoek()))
			return;
		preSet();
		admGebrGrpOmsInBoek = _admGebrGrpOmsInBoek;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimDatum field.
	 */
	public void setTimDatum(int _timDatum) throws Exception {
		// Int setters skip the write when the value is unchanged; there is no null case.
		if (_timDatum == getTimDatum())
			return;
		preSet();
		timDatum = _timDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmStartconceptnummer field.
	 */
	public void setAdmStartconceptnummer(int _admStartconceptnummer) throws Exception {
		if (_admStartconceptnummer == getAdmStartconceptnummer())
			return;
		preSet();
		admStartconceptnummer = _admStartconceptnummer;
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
	 * Sets the value of the AdmHistorieVerwijderen field.
	 */
	public void setAdmHistorieVerwijderen(String _admHistorieVerwijderen) throws Exception {
		if (_admHistorieVerwijderen == null)
			_admHistorieVerwijderen = "";
		if (_admHistorieVerwijderen.equals(getAdmHistorieVerwijderen()))
			return;
		preSet();
		admHistorieVerwijderen = _admHistorieVerwijderen;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmVolgnumFaktuurlijst field.
	 */
	public void setAdmVolgnumFaktuurlijst(int _admVolgnumFaktuurlijst) throws Exception {
		if (_admVolgnumFaktuurlijst == getAdmVolgnumFaktuurlijst())
			return;
		preSet();
		admVolgnumFaktuurlijst = _admVolgnumFaktuurlijst;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmStartfaktuurnummer field.
	 */
	public void setAdmStartfaktuurnummer(int _admStartfaktuurnummer) throws Exception {
		if (_admStartfaktuurnummer == getAdmStartfaktuurnummer())
			return;
		preSet();
		admStartfaktuurnummer = _admStartfaktuurnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmAantalPosKlantKat field.
	 */
	public void setAdmAantalPosKlantKat(int _admAantalPosKlantKat) throws Exception {
		if (_admAantalPosKlantKat == getAdmAantalPosKlantKat())
			return;
		preSet();
		admAantalPosKlantKat = _admAantalPosKlantKat;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmKlantKatVanaf field.
	 */
	public void setAdmKlantKatVanaf(int _admKlantKatVanaf) throws Exception {
		if (_admKlantKatVanaf == getAdmKlantKatVanaf())
			return;
		preSet();
		admKlantKatVanaf = _admKlantKatVanaf;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmPlaatsKlantKateg field.
	 */
	public void setAdmPlaatsKlantKateg(String _admPlaatsKlantKateg) throws Exception {
		if (_admPlaatsKlantKateg == null)
			_admPlaatsKlantKateg = "";
		if (_admPlaatsKlantKateg.equals(getAdmPlaatsKlantKateg()))
			return;
		preSet();
		admPlaatsKlantKateg = _admPlaatsKlantKateg;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmLaatsteFaktRunNr field.
	 */
	public void setAdmLaatsteFaktRunNr(int _admLaatsteFaktRunNr) throws Exception {
		if (_admLaatsteFaktRunNr == getAdmLaatsteFaktRunNr())
			return;
		preSet();
		admLaatsteFaktRunNr = _admLaatsteFaktRunNr;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmAutomNumDefVerw field.
	 */
	public void setAdmAutomNumDefVerw(String _admAutomNumDefVerw) throws Exception {
		if (_admAutomNumDefVerw == null)
			_admAutomNumDefVerw = "";
		if (_admAutomNumDefVerw.equals(getAdmAutomNumDefVerw()))
			return;
		preSet();
		admAutomNumDefVerw = _admAutomNumDefVerw;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmAutomNumConcept field.
	 */
	public void setAdmAutomNumConcept(String _admAutomNumConcept) throws Exception {
		if (_admAutomNumConcept == null)
			_admAutomNumConcept = "";
		if (_admAutomNumConcept.equals(getAdmAutomNumConcept()))
			return;
		preSet();
		admAutomNumConcept = _admAutomNumConcept;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmPeriodeVerwijdHist field.
	 */
	public void setAdmPeriodeVerwijdHist(int _admPeriodeVerwijdHist) throws Exception {
		if (_admPeriodeVerwijdHist == getAdmPeriodeVerwijdHist())
			return;
		preSet();
		admPeriodeVerwijdHist = _admPeriodeVerwijdHist;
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
	 * Sets the value of the AdmAdministratieNummer field.
	 */
	public void setAdmAdministratieNummer(String _admAdministratieNummer) throws Exception {
		// The comparison calls getAdmAdministratieNummer, so on an unstored object outside
		// construction the row may first be inserted under the old key. Example: for a stored row
		// loaded with key A100 and set to A200, preSet copies A100 into currentDBImage, and the
		// save runs UPDATE with the key column set to A200 WHERE key = A100.
		if (_admAdministratieNummer == null)
			_admAdministratieNummer = "";
		if (_admAdministratieNummer.equals(getAdmAdministratieNummer()))
			return;
		preSet();
		admAdministratieNummer = _admAdministratieNummer;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		admSoortAdm = ("");
		timWerkstation = ("");
		admGebrGrpOmsInBoek = ("");
		timDatum = (0);
		admStartconceptnummer = (0);
		timGebruiker = ("");
		admHistorieVerwijderen = ("");
		admVolgnumFaktuurlijst = (0);
		admStartfaktuurnummer = (0);
		admAantalPosKlantKat = (0);
		admKlantKatVanaf = (0);
		admPlaatsKlantKateg = ("");
		admLaatsteFaktRunNr = (0);
		admAutomNumDefVerw = ("");
		admAutomNumConcept = ("");
		admPeriodeVerwijdHist = (0);
		timTijd = (0);
		admAdministratieNummer = ("");

	}

	/**
	 * Only the key is mirrored, because update() needs just the row's current key for its WHERE;
	 * updateTransactionImage then takes the first snapshot if none exists.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.admAdministratieNummer = admAdministratieNummer;
		updateTransactionImage();
	}

	/**
	 * Order of checks: construction skips everything, and a deleted object throws. Otherwise the
	 * object is marked dirty and saved, unless deferUpdate registered a later write or holdUpdate
	 * is set. deferUpdate runs before holdUpdate is checked, so a held batch can still be
	 * registered for deferral.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("Administratie is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		if (!stored && !updateDefered) {
			// holdUpdate is lifted only for this one autoUpdate and then restored, so the row gets
			// inserted when the key is read even inside a set(bean) batch.
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		if (deleted)
			return;
		// Only a stored object touches the database; an unstored one is just flagged deleted, and
		// a second delete does nothing.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Joining the transaction first makes sure a DB image and a snapshot exist; a newly
			// taken snapshot records stored true and deleted false, so rollback can bring the
			// object back.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			// The manager deletes the row by key; if it throws, deleted stays false.
			AdministratieManager_Impl mgr = (AdministratieManager_Impl) AdministratieManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getAdmAdministratieNummer());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first so the reload does not discard them; this throws on a
		// deleted object.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			AdministratieManager_Impl famHome = (AdministratieManager_Impl) AdministratieManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getAdmAdministratieNummer());
			loadData(rs);
		} catch (FinderException e) {
			// A FinderException from the lookup by key is reported as DeletedException.
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try {
					// Closing happens in finally, and a close failure is only logged, so it does
					// not replace an exception from the load.
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}

	}

	public int hashCode() {
		// Computed lazily from getCacheKey and then kept, so a later key change does not change
		// the hash; checked exceptions are rethrown as RuntimeException.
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
		// Reads the field directly instead of the getter, so building the key does not trigger
		// storage. Example: DB id 3 and key "A100 " give "-402748571_3|A100".
		return "-402748571_" + dbd.getDBId() + "|" + trim(admAdministratieNummer);
	}

	public AdministratieDataBean getDataBean() throws Exception {
		return getDataBean((AdministratieDataBean) null);
	}

	public AdministratieDataBean getAdministratieDataBean() throws Exception {
		return getDataBean((AdministratieDataBean) null);
	}

	/**
	 * Fills the given bean, or a new one when null. Values are copied through the getters, so
	 * Strings arrive trimmed and reading the key may store the object first.
	 */
	private AdministratieDataBean getDataBean(AdministratieDataBean bean) throws Exception {
		if (bean == null)
			bean = new AdministratieDataBean();
		bean.setAdmSoortAdm(this.getAdmSoortAdm());
		bean.setTimWerkstation(this.getTimWerkstation());
		bean.setAdmGebrGrpOmsInBoek(this.getAdmGebrGrpOmsInBoek());
		bean.setTimDatum(this.getTimDatum());
		bean.setAdmStartconceptnummer(this.getAdmStartconceptnummer());
		bean.setTimGebruiker(this.getTimGebruiker());
		bean.setAdmHistorieVerwijderen(this.getAdmHistorieVerwijderen());
		bean.setAdmVolgnumFaktuurlijst(this.getAdmVolgnumFaktuurlijst());
		bean.setAdmStartfaktuurnummer(this.getAdmStartfaktuurnummer());
		bean.setAdmAantalPosKlantKat(this.getAdmAantalPosKlantKat());
		bean.setAdmKlantKatVanaf(this.getAdmKlantKatVanaf());
		bean.setAdmPlaatsKlantKateg(this.getAdmPlaatsKlantKateg());
		bean.setAdmLaatsteFaktRunNr(this.getAdmLaatsteFaktRunNr());
		bean.setAdmAutomNumDefVerw(this.getAdmAutomNumDefVerw());
		bean.setAdmAutomNumConcept(this.getAdmAutomNumConcept());
		bean.setAdmPeriodeVerwijdHist(this.getAdmPeriodeVerwijdHist());
		bean.setTimTijd(this.getTimTijd());
		bean.setAdmAdministratieNummer(this.getAdmAdministratieNummer());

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
			// Equality needs the same key (both may be null), exactly the same class and the same
			// DB id. The key getter may store either object as a side effect, and any exception
			// becomes a RuntimeException.
			if (object == null || !(object instanceof Administratie_Impl))
				return (false);
			Administratie_Impl bo = (Administratie_Impl) object;

			if (bo.getAdmAdministratieNummer() == null) {
				if (this.getAdmAdministratieNummer() != null)
					return (false);
			} else {
				if (!bo.getAdmAdministratieNummer().equals(this.getAdmAdministratieNummer()))
					return (false);
			}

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
	 * Delegates to set(bean), so it shares that method's single-save batch behaviour.
	 */
	public void update(AdministratieDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(AdministratieDataBean bean) throws Exception {
		// A single preSet covers the whole batch: it checks the transaction and captures the key
		// into currentDBImage before any field changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// With holdUpdate set, each setter only marks the object dirty, and the one autoUpdate
			// after the block saves all changes together; the previous holdUpdate comes back in
			// finally, so an outer batch keeps its own setting.
			holdUpdate = true;
			this.setAdmSoortAdm(bean.getAdmSoortAdm());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setAdmGebrGrpOmsInBoek(bean.getAdmGebrGrpOmsInBoek());
			this.setTimDatum(bean.getTimDatum());
			this.setAdmStartconceptnummer(bean.getAdmStartconceptnummer());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setAdmHistorieVerwijderen(bean.getAdmHistorieVerwijderen());
			this.setAdmVolgnumFaktuurlijst(bean.getAdmVolgnumFaktuurlijst());
			this.setAdmStartfaktuurnummer(bean.getAdmStartfaktuurnummer());
			this.setAdmAantalPosKlantKat(bean.getAdmAantalPosKlantKat());
			this.setAdmKlantKatVanaf(bean.getAdmKlantKatVanaf());
			this.setAdmPlaatsKlantKateg(bean.getAdmPlaatsKlantKateg());
			this.setAdmLaatsteFaktRunNr(bean.getAdmLaatsteFaktRunNr());
			this.setAdmAutomNumDefVerw(bean.getAdmAutomNumDefVerw());
			this.setAdmAutomNumConcept(bean.getAdmAutomNumConcept());
			this.setAdmPeriodeVerwijdHist(bean.getAdmPeriodeVerwijdHist());
			this.setTimTijd(bean.getTimTijd());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// Reached only when every setter has succeeded.
		autoUpdate();
	}

	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "Administratie is deleted!");
		
		// stored picks the statement: INSERT for a new object, UPDATE only when dirty, and nothing
		// for a clean stored object. updateDefered is cleared only after a write succeeds.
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
		// Inside an AtomicDBTransaction the connection comes from the transaction for this object;
		// either way it is handed back in finally.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The WHERE value is the key the row had before this change, taken from currentDBImage
		// rather than from the possibly changed field.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.Administratie.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// The connection keeps the prepared statement under this key text and builds it only
			// on first use, so the SET column order here must stay in step with the setObject
			// calls below.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("adm_SoortAdm_", provider) + " = ? , "
										+ pmd.getFieldName("tim_Werkstation", provider) + " = ? , "
										+ pmd.getFieldName("adm_Gebr_grp_omsInBoek", provider) + " = ? , "
										+ pmd.getFieldName("tim_Datum", provider) + " = ? , "
										+ pmd.getFieldName("adm_Startconceptnummer", provider) + " = ? , "
										+ pmd.getFieldName("tim_Gebruiker", provider) + " = ? , "
										+ pmd.getFieldName("adm_HistorieVerwijderen", provider) + " = ? , "
										+ pmd.getFieldName("adm_Volgnum_faktuurlijst", provider) + " = ? , "
										+ pmd.getFieldName("adm_Startfaktuurnummer", provider) + " = ? , "
										+ pmd.getFieldName("adm_AantalPosKlantKat", provider) + " = ? , "
										+ pmd.getFieldName("adm_KlantKat_Vanaf", provider) + " = ? , "
										+ pmd.getFieldName("adm_PlaatsKlantKateg_", provider) + " = ? , "
										+ pmd.getFieldName("adm_LaatsteFakt_runNr", provider) + " = ? , "
										+ pmd.getFieldName("adm_Autom_num_Def_verw_", provider) + " = ? , "
										+ pmd.getFieldName("adm_Autom_num_Concept", provider) + " = ? , "
										+ pmd.getFieldName("adm_PeriodeVerwijd_hist", provider) + " = ? , "
										+ pmd.getFieldName("tim_Tijd", provider) + " = ? , "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ?  WHERE "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ? ");

			// Positions 1 to 18 follow the SET column order; ints are boxed and given the JDBC
			// type that mapping returns for the logical type name.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.admSoortAdm, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.admGebrGrpOmsInBoek, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.admStartconceptnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.admHistorieVerwijderen, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.admVolgnumFaktuurlijst), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.admStartfaktuurnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.admAantalPosKlantKat), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.admKlantKatVanaf), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.admPlaatsKlantKateg, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.admLaatsteFaktRunNr), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.admAutomNumDefVerw, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.admAutomNumConcept, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.admPeriodeVerwijdHist), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));

			// Position 19 fills the WHERE with the old key.
			prep.setObject(parmIndex++, image.admAdministratieNummer, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No row matched the old key. When a snapshot exists, rollback(true) puts the key
			// field and image back to it before UpdateException is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("Administratie modified by other user!", this);
			}
			
			// After success, the new key becomes the WHERE value for the next update, and the
			// object joins the transaction as listener only once.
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
		
		// The image is made before stored becomes true, so a first transaction snapshot records
		// stored=false; a later rollback then marks the object unstored and removes it from the
		// cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// stored is set before the statement runs and reset to false in both catch branches, so a
		// failed insert leaves the object unstored and the next save tries INSERT again.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Administratie.insert");
			if (prep == null) {
				// The column list and parameter positions 1 to 18 must stay in the same order; as
				// in update, the statement is cached per connection under its key text.
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Administratie.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("adm_SoortAdm_", provider) + ", "
						+ pmd.getFieldName("tim_Werkstation", provider) + ", "
						+ pmd.getFieldName("adm_Gebr_grp_omsInBoek", provider) + ", "
						+ pmd.getFieldName("tim_Datum", provider) + ", "
						+ pmd.getFieldName("adm_Startconceptnummer", provider) + ", "
						+ pmd.getFieldName("tim_Gebruiker", provider) + ", "
						+ pmd.getFieldName("adm_HistorieVerwijderen", provider) + ", "
						+ pmd.getFieldName("adm_Volgnum_faktuurlijst", provider) + ", "
						+ pmd.getFieldName("adm_Startfaktuurnummer", provider) + ", "
						+ pmd.getFieldName("adm_AantalPosKlantKat", provider) + ", "
						+ pmd.getFieldName("adm_KlantKat_Vanaf", provider) + ", "
						+ pmd.getFieldName("adm_PlaatsKlantKateg_", provider) + ", "
						+ pmd.getFieldName("adm_LaatsteFakt_runNr", provider) + ", "
						+ pmd.getFieldName("adm_Autom_num_Def_verw_", provider) + ", "
						+ pmd.getFieldName("adm_Autom_num_Concept", provider) + ", "
						+ pmd.getFieldName("adm_PeriodeVerwijd_hist", provider) + ", "
						+ pmd.getFieldName("tim_Tijd", provider) + ", "
						+ pmd.getFieldName("adm_AdministratieNummer", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, this.admSoortAdm, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.admGebrGrpOmsInBoek, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(5, new Integer(this.admStartconceptnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(6, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.admHistorieVerwijderen, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, new Integer(this.admVolgnumFaktuurlijst), mapping.getJDBCTypeFor("int"));
			prep.setObject(9, new Integer(this.admStartfaktuurnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(10, new Integer(this.admAantalPosKlantKat), mapping.getJDBCTypeFor("int"));
			prep.setObject(11, new Integer(this.admKlantKatVanaf), mapping.getJDBCTypeFor("int"));
			prep.setObject(12, this.admPlaatsKlantKateg, mapping.getJDBCTypeFor("String"));
			prep.setObject(13, new Integer(this.admLaatsteFaktRunNr), mapping.getJDBCTypeFor("int"));
			prep.setObject(14, this.admAutomNumDefVerw, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, this.admAutomNumConcept, mapping.getJDBCTypeFor("String"));
			prep.setObject(16, new Integer(this.admPeriodeVerwijdHist), mapping.getJDBCTypeFor("int"));
			prep.setObject(17, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(18, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successful insert puts the object into the DBPersistenceManager cache.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown without logging; other failures are logged first.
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
	 * Skipped during construction. Otherwise it refuses changes while the current transaction is
	 * inactive, captures the row's key into currentDBImage the first time a stored object changes,
	 * and marks the object dirty.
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
		// Only AtomicDBTransaction providers are checked; any other provider passes.
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Acts only under an AtomicDBTransaction. Unforced, it takes the snapshot only when none
	 * exists, so later calls leave it alone; forced, as from commit, it overwrites key, stored and
	 * deleted with the present state. It reads currentDBImage, which must be set first.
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
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Clears cached relations and any deferral, then, if a snapshot exists, restores the DB image
	 * key, stored and deleted. includeBOFields also puts the key field back, but no other field is
	 * restored. An object the snapshot records as unstored, such as one inserted in the
	 * rolled-back transaction, is removed from the cache.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;

		if (includeBOFields) {
			this.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the cache; any other takes a fresh snapshot so that a later rollback
	 * returns to the committed state.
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
	 * Returns false when deferral is off or the provider is not an AtomicDBTransaction, so the
	 * caller saves at once. Otherwise it registers with the transaction once per cycle and returns
	 * true until save, commit, rollback or delete clears updateDefered.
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
	 * When cacheRelations is off, nothing is stored and the object is returned as is; an
	 * ArrayListImpl gets fixate() called before it is stored, and the same object is returned
	 * either way.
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

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// Deleted objects are hidden: a cached single object comes back as null, and deleted
		// elements are removed from the list getBaseCopy() returns for a cached list.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			// x-- after a removal keeps the index on the element that shifted down. With [a,
			// b(deleted), c], b is removed at x=1, x becomes 0, and the loop goes on at 1 with c.
			// Every element must be a BusinessObject_Impl, or the cast fails.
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
	 * Holds only the key as the database row has it, for the WHERE of update().
	 */
	private static final class DBImage implements Serializable {
		private String admAdministratieNummer;
	}

	/**
	 * What rollback restores: the DB image plus stored and deleted as they were when the snapshot
	 * was taken.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
