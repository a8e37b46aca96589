/*
 * Maps one database row of 61 columns, keyed by a long objId, onto a business object whose table
 * and column names come from PersistenceMetaDataPeriodegroepDebiteurenReg. An object is built from
 * defaults, from a data bean or from a JDBC ResultSet. String setters turn null into an empty
 * string, and every setter skips a value that has not changed. A change then passes through preSet
 * and autoUpdate, which either saves at once, registers a deferred save with an
 * AtomicDBTransaction, or waits while set copies a whole bean. save picks insert or update from
 * the stored and dirty flags, and update matches the row on the objId kept in a DBImage. Under an
 * AtomicDBTransaction the object registers as a listener and keeps a TransactionImage of objId,
 * stored and deleted, which rollback restores and commit refreshes.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenReg;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenRegDataBean;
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
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;

import org.w3c.dom.DOMImplementation;

/**
 * Instances pass themselves to an AtomicDBTransaction through addListener in insert, update and
 * delete, which is why the class also implements DBTransactionListener. commit and rollback below
 * refresh or restore the transaction snapshot. Equality and hashing both rest on the database id
 * of dbd plus objId.
 */
public class PeriodegroepDebiteurenReg_Impl implements PeriodegroepDebiteurenReg, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Application name handed to DBData.getDefaultDBData by the no-argument constructor, to choose
	 * the database data when the caller supplies none.
	 */
	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Shared metadata that turns each logical name such as "objId" into the table or column name
	 * for a given ConnectionProvider. loadData, update and insert resolve every name through it,
	 * so all three must use the same logical names.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataPeriodegroepDebiteurenReg.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * Read only by addCachedRelationObject. When the configuration turns it off, related objects
	 * are returned without being stored, so isCachedRelation stays false and
	 * getCachedRelationObject returns null.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Configuration switch checked first in deferUpdate. When it is false, every change that
	 * reaches autoUpdate is saved at once unless holdUpdate is set.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Set once this object has been handed to the transaction through setDeferedForUpdate. It
	 * stops deferUpdate from registering twice and stops assureStorage from forcing an insert.
	 * save, commit, rollback and delete clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set only while the bean constructor copies values in. While it is true, preSet and
	 * autoUpdate return at once, so copying neither checks the transaction nor writes to the
	 * database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Lazily computed hash of getCacheKey. Zero means it has not been computed yet.
	 */
	protected int hashCode;
	/**
	 * Map from a relation name to a cached related object or list. It is created on the first add
	 * and dropped by refreshData. Being transient, it is left out when the object is serialized.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of objId, stored and deleted that rollback restores from. It is taken the first
	 * time the object is touched in an AtomicDBTransaction and refreshed at commit. It stays null
	 * while the provider is not an AtomicDBTransaction.
	 */
	private TransactionImage transactionImage;
	/**
	 * Holds the objId the row had when it was last read or written, and update uses it in its
	 * WHERE clause. loadData clears it; preSet, insert, update and delete rebuild it through
	 * updateDBImage.
	 */
	private DBImage currentDBImage;
	/**
	 * Identifies the database this object belongs to. It selects the connection provider, supplies
	 * the id used by getDBId, equals and getCacheKey, and is passed to the manager.
	 */
	protected DBData dbd;

	// Fieldname: ObjId
	protected long objId;
	// Fieldname: FktRFACMutatieIndicat
	protected String fktRFACMutatieIndicat;
	// Fieldname: FktRKostendrager
	protected String fktRKostendrager;
	// Fieldname: FktRAantalDecAantal
	protected int fktRAantalDecAantal;
	// Fieldname: Termijnkode
	protected String termijnkode;
	// Fieldname: FktRRekening
	protected String fktRRekening;
	// Fieldname: FktRBoekjaarTM
	protected String fktRBoekjaarTM;
	// Fieldname: BouwsteencodeAtr
	protected String bouwsteencodeAtr;
	// Fieldname: FktRSoortRegel
	protected String fktRSoortRegel;
	// Fieldname: FktRDatum
	protected int fktRDatum;
	// Fieldname: FktRBoekjaarTot
	protected String fktRBoekjaarTot;
	// Fieldname: FktRPrestatie
	protected String fktRPrestatie;
	// Fieldname: Gebruiksgroepcode
	protected String gebruiksgroepcode;
	// Fieldname: FktRMutatieIndiv4
	protected String fktRMutatieIndiv4;
	// Fieldname: FktRMutatieIndiv6
	protected String fktRMutatieIndiv6;
	// Fieldname: FktRKostenplaats
	protected String fktRKostenplaats;
	// Fieldname: FktREenheid
	protected String fktREenheid;
	// Fieldname: FktRToerekeningKorting
	protected String fktRToerekeningKorting;
	// Fieldname: FktRMutatieIndiv2
	protected long fktRMutatieIndiv2;
	// Fieldname: TimWerkstation
	protected String timWerkstation;
	// Fieldname: FktRPeriodeTM
	protected int fktRPeriodeTM;
	// Fieldname: CMSPRSMedewerker
	protected String cMSPRSMedewerker;
	// Fieldname: FktRAktiviteit
	protected String fktRAktiviteit;
	// Fieldname: FktRMutatieIndiv8
	protected String fktRMutatieIndiv8;
	// Fieldname: FktRKombinatiekode
	protected String fktRKombinatiekode;
	// Fieldname: TimGebruiker
	protected String timGebruiker;
	// Fieldname: TimDatum
	protected int timDatum;
	// Fieldname: FktRStatistiekkode3
	protected String fktRStatistiekkode3;
	// Fieldname: FktRIndividueel2
	protected String fktRIndividueel2;
	// Fieldname: FktRBTWToerekeningAtr
	protected String fktRBTWToerekeningAtr;
	// Fieldname: Volgnummer
	protected int volgnummer;
	// Fieldname: CMSPRSHoofdproject
	protected String cMSPRSHoofdproject;
	// Fieldname: DebiteurnummerCDE
	protected String debiteurnummerCDE;
	// Fieldname: FktRIndividueel4
	protected String fktRIndividueel4;
	// Fieldname: FktROmschrijving2
	protected String fktROmschrijving2;
	// Fieldname: GewijzigdJN
	protected String gewijzigdJN;
	// Fieldname: FktRIndividueel5
	protected String fktRIndividueel5;
	// Fieldname: FktRAfwAdministratie
	protected String fktRAfwAdministratie;
	// Fieldname: FktRDossiernummer
	protected String fktRDossiernummer;
	// Fieldname: FktRGRekeningJN
	protected String fktRGRekeningJN;
	// Fieldname: FktRAfwBoekjaar
	protected String fktRAfwBoekjaar;
	// Fieldname: FktRPeriodeverdeling
	protected String fktRPeriodeverdeling;
	// Fieldname: FktROmschrijving1
	protected String fktROmschrijving1;
	// Fieldname: CMSPRSWerksoort
	protected String cMSPRSWerksoort;
	// Fieldname: FktRAfwPeriode
	protected int fktRAfwPeriode;
	// Fieldname: FktRMutatieIndiv5
	protected String fktRMutatieIndiv5;
	// Fieldname: PeriodegroepCode
	protected String periodegroepCode;
	// Fieldname: FktRKorrektiekodeDC
	protected String fktRKorrektiekodeDC;
	// Fieldname: FktRIndividueel3
	protected String fktRIndividueel3;
	// Fieldname: TimTijd
	protected int timTijd;
	// Fieldname: FktRMutatieIndiv3
	protected String fktRMutatieIndiv3;
	// Fieldname: FktRPrijsPer
	protected int fktRPrijsPer;
	// Fieldname: FktRMutatieIndiv1
	protected long fktRMutatieIndiv1;
	// Fieldname: FktRArtikelnummer
	protected String fktRArtikelnummer;
	// Fieldname: FktRPeriodeTot
	protected int fktRPeriodeTot;
	// Fieldname: FktRMutatieIndiv7
	protected String fktRMutatieIndiv7;
	// Fieldname: FktRBedrag
	protected long fktRBedrag;
	// Fieldname: FktRPrijs
	protected long fktRPrijs;
	// Fieldname: FktRIndividueel1
	protected String fktRIndividueel1;
	// Fieldname: CMSPRSSubproject
	protected String cMSPRSSubproject;
	// Fieldname: FktRAantal
	protected long fktRAantal;

	// Constructor for business logic
	protected PeriodegroepDebiteurenReg_Impl() throws Exception {
		// Delegates to the DBData constructor with the default database for APPLICATION, so a new
		// object gets default values and a fresh objId.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected PeriodegroepDebiteurenReg_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Fields are reset to "" and 0 before the id is fetched. initializeTheImplementationClass
		// also zeroes objId, so calling it afterwards would wipe the new id.
		this.initializeTheImplementationClass();
		// A new id is generated only when the runtime class is exactly this class; an instance of
		// a subclass leaves objId at 0 here.
		if (getClass() == nl.braravel.fak.verzorgingsgebied.db.impl.PeriodegroepDebiteurenReg_Impl.class)
			objId = DBObjectIDGenerator.getNewID("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenReg", getConnectionProvider());
	}

	// Constructor with corresponding Data Bean
	protected PeriodegroepDebiteurenReg_Impl(DBData _dbd, PeriodegroepDebiteurenRegDataBean bean) throws Exception {
		dbd = _dbd;

		// The bean's class name must match exactly. A subclass of the data bean is therefore
		// rejected with IllegalArgumentException before any field is touched.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenRegDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate PeriodegroepDebiteurenReg with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenRegDataBean instead !");
		this.initializeTheImplementationClass();
		if (getClass() == nl.braravel.fak.verzorgingsgebied.db.impl.PeriodegroepDebiteurenReg_Impl.class)
			objId = DBObjectIDGenerator.getNewID("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenReg", getConnectionProvider());
		try {
			// While this flag is set, the setters below only assign: preSet and autoUpdate return
			// early, so dirty stays false, stored stays false and nothing is written. The row is
			// inserted later, for example when getObjId calls assureStorage.
			underConstruction = true;
			// Each setter compares against the defaults just set. A bean value that is null, empty
			// or zero leaves the field at its default; any other value is copied as given, without
			// trimming.
			this.setFktRFACMutatieIndicat(bean.getFktRFACMutatieIndicat());
			this.setFktRKostendrager(bean.getFktRKostendrager());
			this.setFktRAantalDecAantal(bean.getFktRAantalDecAantal());
			this.setTermijnkode(bean.getTermijnkode());
			this.setFktRRekening(bean.getFktRRekening());
			this.setFktRBoekjaarTM(bean.getFktRBoekjaarTM());
			this.setBouwsteencodeAtr(bean.getBouwsteencodeAtr());
			this.setFktRSoortRegel(bean.getFktRSoortRegel());
			this.setFktRDatum(bean.getFktRDatum());
			this.setFktRBoekjaarTot(bean.getFktRBoekjaarTot());
			this.setFktRPrestatie(bean.getFktRPrestatie());
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setFktRMutatieIndiv4(bean.getFktRMutatieIndiv4());
			this.setFktRMutatieIndiv6(bean.getFktRMutatieIndiv6());
			this.setFktRKostenplaats(bean.getFktRKostenplaats());
			this.setFktREenheid(bean.getFktREenheid());
			this.setFktRToerekeningKorting(bean.getFktRToerekeningKorting());
			this.setFktRMutatieIndiv2(bean.getFktRMutatieIndiv2());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setFktRPeriodeTM(bean.getFktRPeriodeTM());
			this.setCMSPRSMedewerker(bean.getCMSPRSMedewerker());
			this.setFktRAktiviteit(bean.getFktRAktiviteit());
			this.setFktRMutatieIndiv8(bean.getFktRMutatieIndiv8());
			this.setFktRKombinatiekode(bean.getFktRKombinatiekode());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setTimDatum(bean.getTimDatum());
			this.setFktRStatistiekkode3(bean.getFktRStatistiekkode3());
			this.setFktRIndividueel2(bean.getFktRIndividueel2());
			this.setFktRBTWToerekeningAtr(bean.getFktRBTWToerekeningAtr());
			this.setVolgnummer(bean.getVolgnummer());
			this.setCMSPRSHoofdproject(bean.getCMSPRSHoofdproject());
			this.setDebiteurnummerCDE(bean.getDebiteurnummerCDE());
			this.setFktRIndividueel4(bean.getFktRIndividueel4());
			this.setFktROmschrijving2(bean.getFktROmschrijving2());
			this.setGewijzigdJN(bean.getGewijzigdJN());
			this.setFktRIndividueel5(bean.getFktRIndividueel5());
			this.setFktRAfwAdministratie(bean.getFktRAfwAdministratie());
			this.setFktRDossiernummer(bean.getFktRDossiernummer());
			this.setFktRGRekeningJN(bean.getFktRGRekeningJN());
			this.setFktRAfwBoekjaar(bean.getFktRAfwBoekjaar());
			this.setFktRPeriodeverdeling(bean.getFktRPeriodeverdeling());
			this.setFktROmschrijving1(bean.getFktROmschrijving1());
			this.setCMSPRSWerksoort(bean.getCMSPRSWerksoort());
			this.setFktRAfwPeriode(bean.getFktRAfwPeriode());
			this.setFktRMutatieIndiv5(bean.getFktRMutatieIndiv5());
			this.setPeriodegroepCode(bean.getPeriodegroepCode());
			this.setFktRKorrektiekodeDC(bean.getFktRKorrektiekodeDC());
			this.setFktRIndividueel3(bean.getFktRIndividueel3());
			this.setTimTijd(bean.getTimTijd());
			this.setFktRMutatieIndiv3(bean.getFktRMutatieIndiv3());
			this.setFktRPrijsPer(bean.getFktRPrijsPer());
			this.setFktRMutatieIndiv1(bean.getFktRMutatieIndiv1());
			this.setFktRArtikelnummer(bean.getFktRArtikelnummer());
			this.setFktRPeriodeTot(bean.getFktRPeriodeTot());
			this.setFktRMutatieIndiv7(bean.getFktRMutatieIndiv7());
			this.setFktRBedrag(bean.getFktRBedrag());
			this.setFktRPrijs(bean.getFktRPrijs());
			this.setFktRIndividueel1(bean.getFktRIndividueel1());
			this.setCMSPRSSubproject(bean.getCMSPRSSubproject());
			this.setFktRAantal(bean.getFktRAantal());
		} finally {
			// Reset in finally so the flag cannot outlive the copy, even when a setter throws.
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public PeriodegroepDebiteurenReg_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// The ResultSet must already be positioned on the row to read; this constructor does not
		// move the cursor.
		dbd = _dbd;
		this.loadData(rs);
		// Marked stored only after loading succeeds. Later setter changes then go through update
		// rather than insert, and assureStorage leaves the object alone.
		stored = true;
	}

	/**
	 * Copies one row into the fields. It resets every field to its default, reads each column
	 * under the name pmd maps for the current provider, and rebuilds the DB image when a
	 * transaction snapshot exists. refreshData reuses it to reload an existing object.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		// The provider is looked up once and reused for every column-name lookup below.
		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		objId = (rs.getLong(pmd.getFieldName("objId", provider)));
		// getString keeps SQL NULL as null and keeps any padding. The getters trim on the way out
		// and return null for null.
		fktRFACMutatieIndicat = (rs.getString(pmd.getFieldName("fkt_rFACMutatieIndicat", provider)));
		fktRKostendrager = (rs.getString(pmd.getFieldName("fkt_rKostendrager", provider)));
		// Under JDBC, getInt returns 0 for SQL NULL, so a NULL column and a stored 0 look the same
		// here.
		fktRAantalDecAantal = (rs.getInt(pmd.getFieldName("fkt_rAantalDec_Aantal", provider)));
		termijnkode = (rs.getString(pmd.getFieldName("termijnkode", provider)));
		fktRRekening = (rs.getString(pmd.getFieldName("fkt_rRekening", provider)));
		fktRBoekjaarTM = (rs.getString(pmd.getFieldName("fkt_rBoekjaarT_m", provider)));
		bouwsteencodeAtr = (rs.getString(pmd.getFieldName("BouwsteencodeAtr", provider)));
		fktRSoortRegel = (rs.getString(pmd.getFieldName("fkt_rSoortRegel", provider)));
		fktRDatum = (rs.getInt(pmd.getFieldName("fkt_rDatum", provider)));
		fktRBoekjaarTot = (rs.getString(pmd.getFieldName("fkt_rBoekjaarTot", provider)));
		fktRPrestatie = (rs.getString(pmd.getFieldName("fkt_rPrestatie", provider)));
		gebruiksgroepcode = (rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)));
		fktRMutatieIndiv4 = (rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_4", provider)));
		fktRMutatieIndiv6 = (rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_6", provider)));
		fktRKostenplaats = (rs.getString(pmd.getFieldName("fkt_rKostenplaats", provider)));
		fktREenheid = (rs.getString(pmd.getFieldName("fkt_rEenheid", provider)));
		fktRToerekeningKorting = (rs.getString(pmd.getFieldName("fkt_rToerekeningKorting", provider)));
		// getLong likewise yields 0 for a NULL column; the long fields carry no separate null
		// marker.
		fktRMutatieIndiv2 = (rs.getLong(pmd.getFieldName("fkt_rMutatieIndiv_2", provider)));
		timWerkstation = (rs.getString(pmd.getFieldName("tim_Werkstation", provider)));
		fktRPeriodeTM = (rs.getInt(pmd.getFieldName("fkt_rPeriodeT_m", provider)));
		cMSPRSMedewerker = (rs.getString(pmd.getFieldName("CMS_PRSMedewerker", provider)));
		fktRAktiviteit = (rs.getString(pmd.getFieldName("fkt_rAktiviteit", provider)));
		fktRMutatieIndiv8 = (rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_8", provider)));
		fktRKombinatiekode = (rs.getString(pmd.getFieldName("fkt_rKombinatiekode", provider)));
		timGebruiker = (rs.getString(pmd.getFieldName("tim_Gebruiker", provider)));
		timDatum = (rs.getInt(pmd.getFieldName("tim_Datum", provider)));
		fktRStatistiekkode3 = (rs.getString(pmd.getFieldName("fkt_rStatistiekkode3", provider)));
		fktRIndividueel2 = (rs.getString(pmd.getFieldName("fkt_rIndividueel2", provider)));
		fktRBTWToerekeningAtr = (rs.getString(pmd.getFieldName("fkt_rBTWToerekeningAtr", provider)));
		// Read as an int like the other numeric columns. A NULL here becomes 0, the same as the
		// default from initializeTheImplementationClass.
		volgnummer = (rs.getInt(pmd.getFieldName("Volgnummer", provider)));
		cMSPRSHoofdproject = (rs.getString(pmd.getFieldName("CMS_PRSHoofdproject", provider)));
		debiteurnummerCDE = (rs.getString(pmd.getFieldName("DebiteurnummerCDE", provider)));
		fktRIndividueel4 = (rs.getString(pmd.getFieldName("fkt_rIndividueel4", provider)));
		fktROmschrijving2 = (rs.getString(pmd.getFieldName("fkt_rOmschrijving2", provider)));
		gewijzigdJN = (rs.getString(pmd.getFieldName("gewijzigdJ_n", provider)));
		fktRIndividueel5 = (rs.getString(pmd.getFieldName("fkt_rIndividueel5", provider)));
		fktRAfwAdministratie = (rs.getString(pmd.getFieldName("fkt_rAfwAdministratie", provider)));
		fktRDossiernummer = (rs.getString(pmd.getFieldName("fkt_rDossiernummer", provider)));
		fktRGRekeningJN = (rs.getString(pmd.getFieldName("fkt_rG-rekeningJ_n", provider)));
		fktRAfwBoekjaar = (rs.getString(pmd.getFieldName("fkt_rAfwBoekjaar", provider)));
		fktRPeriodeverdeling = (rs.getString(pmd.getFieldName("fkt_rPeriodeverdeling", provider)));
		fktROmschrijving1 = (rs.getString(pmd.getFieldName("fkt_rOmschrijving1", provider)));
		cMSPRSWerksoort = (rs.getString(pmd.getFieldName("CMS_PRSWerksoort", provider)));
		fktRAfwPeriode = (rs.getInt(pmd.getFieldName("fkt_rAfwPeriode", provider)));
		fktRMutatieIndiv5 = (rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_5", provider)));
		periodegroepCode = (rs.getString(pmd.getFieldName("periodegroepCode", provider)));
		fktRKorrektiekodeDC = (rs.getString(pmd.getFieldName("fkt_rKorrektiekodeD_C", provider)));
		fktRIndividueel3 = (rs.getString(pmd.getFieldName("fkt_rIndividueel3", provider)));
		timTijd = (rs.getInt(pmd.getFieldName("tim_Tijd", provider)));
		fktRMutatieIndiv3 = (rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_3", provider)));
		fktRPrijsPer = (rs.getInt(pmd.getFieldName("fkt_rPrijsPer", provider)));
		fktRMutatieIndiv1 = (rs.getLong(pmd.getFieldName("fkt_rMutatieIndiv_1", provider)));
		fktRArtikelnummer = (rs.getString(pmd.getFieldName("fkt_rArtikelnummer", provider)));
		fktRPeriodeTot = (rs.getInt(pmd.getFieldName("fkt_rPeriodeTot", provider)));
		fktRMutatieIndiv7 = (rs.getString(pmd.getFieldName("fkt_rMutatieIndiv_7", provider)));
		fktRBedrag = (rs.getLong(pmd.getFieldName("fkt_rBedrag", provider)));
		fktRPrijs = (rs.getLong(pmd.getFieldName("fkt_rPrijs", provider)));
		fktRIndividueel1 = (rs.getString(pmd.getFieldName("fkt_rIndividueel1", provider)));
		cMSPRSSubproject = (rs.getString(pmd.getFieldName("CMS_PRSSubproject", provider)));
		fktRAantal = (rs.getLong(pmd.getFieldName("fkt_rAantal", provider)));
		// The old image is dropped so that the objId just read becomes the update key. Without a
		// transaction snapshot it is rebuilt later, by preSet on the next change to a stored
		// object.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Null-tolerant trim used by every String getter: "AB  " becomes "AB", and null stays null.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	/**
	 * Fetched anew from DBPersistenceManager on each call. Whether an AtomicDBTransaction is in
	 * effect is therefore decided at each operation, not at construction.
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this PeriodegroepDebiteurenReg
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Wraps the id in a Long. Because it goes through getObjId, asking for the key of an
		// unsaved object first inserts it, or registers a deferred save.
		return new Long(getObjId());
	}

	/**
	 * Returns the value of the ObjId field.
	 * 
	 * @return the value
	 */
	public long getObjId() throws Exception {
		// An unsaved object is inserted, or registered for a deferred save, before its id is
		// handed out. On a deleted object that was never stored, this throws InvalidStateException
		// through autoUpdate.
		assureStorage();
		return (objId);
	}

	/**
	 * Returns the value of the FktRFACMutatieIndicat field.
	 * 
	 * @return the value
	 */
	public String getFktRFACMutatieIndicat() throws Exception {
		// Returns the trimmed value, so padding read from the column is not seen by callers. The
		// setters compare against this trimmed form.
		return trim(fktRFACMutatieIndicat);
	}

	/**
	 * Returns the value of the FktRKostendrager field.
	 * 
	 * @return the value
	 */
	public String getFktRKostendrager() throws Exception {
		return trim(fktRKostendrager);
	}

	/**
	 * Returns the value of the FktRAantalDecAantal field.
	 * 
	 * @return the value
	 */
	public int getFktRAantalDecAantal() throws Exception {
		// Numeric getters return the raw field; a NULL column read by loadData shows as 0.
		return (fktRAantalDecAantal);
	}

	/**
	 * Returns the value of the Termijnkode field.
	 * 
	 * @return the value
	 */
	public String getTermijnkode() throws Exception {
		return trim(termijnkode);
	}

	/**
	 * Returns the value of the FktRRekening field.
	 * 
	 * @return the value
	 */
	public String getFktRRekening() throws Exception {
		return trim(fktRRekening);
	}

	/**
	 * Returns the value of the FktRBoekjaarTM field.
	 * 
	 * @return the value
	 */
	public String getFktRBoekjaarTM() throws Exception {
		return trim(fktRBoekjaarTM);
	}

	/**
	 * Returns the value of the BouwsteencodeAtr field.
	 * 
	 * @return the value
	 */
	public String getBouwsteencodeAtr() throws Exception {
		return trim(bouwsteencodeAtr);
	}

	/**
	 * Returns the value of the FktRSoortRegel field.
	 * 
	 * @return the value
	 */
	public String getFktRSoortRegel() throws Exception {
		return trim(fktRSoortRegel);
	}

	/**
	 * Returns the value of the FktRDatum field.
	 * 
	 * @return the value
	 */
	public int getFktRDatum() throws Exception {
		// Like every getter except getObjId, this one never calls assureStorage, so reading it
		// never triggers an insert.
		return (fktRDatum);
	}

	/**
	 * Returns the value of the FktRBoekjaarTot field.
	 * 
	 * @return the value
	 */
	public String getFktRBoekjaarTot() throws Exception {
		return trim(fktRBoekjaarTot);
	}

	/**
	 * Returns the value of the FktRPrestatie field.
	 * 
	 * @return the value
	 */
	public String getFktRPrestatie() throws Exception {
		return trim(fktRPrestatie);
	}

	/**
	 * Returns the value of the Gebruiksgroepcode field.
	 * 
	 * @return the value
	 */
	public String getGebruiksgroepcode() throws Exception {
		return trim(gebruiksgroepcode);
	}

	/**
	 * Returns the value of the FktRMutatieIndiv4 field.
	 * 
	 * @return the value
	 */
	public String getFktRMutatieIndiv4() throws Exception {
		return trim(fktRMutatieIndiv4);
	}

	/**
	 * Returns the value of the FktRMutatieIndiv6 field.
	 * 
	 * @return the value
	 */
	public String getFktRMutatieIndiv6() throws Exception {
		return trim(fktRMutatieIndiv6);
	}

	/**
	 * Returns the value of the FktRKostenplaats field.
	 * 
	 * @return the value
	 */
	public String getFktRKostenplaats() throws Exception {
		return trim(fktRKostenplaats);
	}

	/**
	 * Returns the value of the FktREenheid field.
	 * 
	 * @return the value
	 */
	public String getFktREenheid() throws Exception {
		return trim(fktREenheid);
	}

	/**
	 * Returns the value of the FktRToerekeningKorting field.
	 * 
	 * @return the value
	 */
	public String getFktRToerekeningKorting() throws Exception {
		return trim(fktRToerekeningKorting);
	}

	/**
	 * Returns the value of the FktRMutatieIndiv2 field.
	 * 
	 * @return the value
	 */
	public long getFktRMutatieIndiv2() throws Exception {
		// The long value is returned unchanged; 0 is both the default and what a NULL column loads
		// as.
		return (fktRMutatieIndiv2);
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
	 * Returns the value of the FktRPeriodeTM field.
	 * 
	 * @return the value
	 */
	public int getFktRPeriodeTM() throws Exception {
		return (fktRPeriodeTM);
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
	 * Returns the value of the FktRAktiviteit field.
	 * 
	 * @return the value
	 */
	public String getFktRAktiviteit() throws Exception {
		return trim(fktRAktiviteit);
	}

	/**
	 * Returns the value of the FktRMutatieIndiv8 field.
	 * 
	 * @return the value
	 */
	public String getFktRMutatieIndiv8() throws Exception {
		return trim(fktRMutatieIndiv8);
	}

	/**
	 * Returns the value of the FktRKombinatiekode field.
	 * 
	 * @return the value
	 */
	public String getFktRKombinatiekode() throws Exception {
		return trim(fktRKombinatiekode);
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
	 * Returns the value of the TimDatum field.
	 * 
	 * @return the value
	 */
	public int getTimDatum() throws Exception {
		return (timDatum);
	}

	/**
	 * Returns the value of the FktRStatistiekkode3 field.
	 * 
	 * @return the value
	 */
	public String getFktRStatistiekkode3() throws Exception {
		return trim(fktRStatistiekkode3);
	}

	/**
	 * Returns the value of the FktRIndividueel2 field.
	 * 
	 * @return the value
	 */
	public String getFktRIndividueel2() throws Exception {
		return trim(fktRIndividueel2);
	}

	/**
	 * Returns the value of the FktRBTWToerekeningAtr field.
	 * 
	 * @return the value
	 */
	public String getFktRBTWToerekeningAtr() throws Exception {
		return trim(fktRBTWToerekeningAtr);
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
	 * Returns the value of the CMSPRSHoofdproject field.
	 * 
	 * @return the value
	 */
	public String getCMSPRSHoofdproject() throws Exception {
		return trim(cMSPRSHoofdproject);
	}

	/**
	 * Returns the value of the DebiteurnummerCDE field.
	 * 
	 * @return the value
	 */
	public String getDebiteurnummerCDE() throws Exception {
		// Trimmed like the other String getters. A value set through the setter as null reads back
		// as "", while a NULL loaded by loadData reads back as null.
		return trim(debiteurnummerCDE);
	}

	/**
	 * Returns the value of the FktRIndividueel4 field.
	 * 
	 * @return the value
	 */
	public String getFktRIndividueel4() throws Exception {
		return trim(fktRIndividueel4);
	}

	/**
	 * Returns the value of the FktROmschrijving2 field.
	 * 
	 * @return the value
	 */
	public String getFktROmschrijving2() throws Exception {
		return trim(fktROmschrijving2);
	}

	/**
	 * Returns the value of the GewijzigdJN field.
	 * 
	 * @return the value
	 */
	public String getGewijzigdJN() throws Exception {
		return trim(gewijzigdJN);
	}

	/**
	 * Returns the value of the FktRIndividueel5 field.
	 * 
	 * @return the value
	 */
	public String getFktRIndividueel5() throws Exception {
		return trim(fktRIndividueel5);
	}

	/**
	 * Returns the value of the FktRAfwAdministratie field.
	 * 
	 * @return the value
	 */
	public String getFktRAfwAdministratie() throws Exception {
		return trim(fktRAfwAdministratie);
	}

	/**
	 * Returns the value of the FktRDossiernummer field.
	 * 
	 * @return the value
	 */
	public String getFktRDossiernummer() throws Exception {
		return trim(fktRDossiernummer);
	}

	/**
	 * Returns the value of the FktRGRekeningJN field.
	 * 
	 * @return the value
	 */
	public String getFktRGRekeningJN() throws Exception {
		return trim(fktRGRekeningJN);
	}

	/**
	 * Returns the value of the FktRAfwBoekjaar field.
	 * 
	 * @return the value
	 */
	public String getFktRAfwBoekjaar() throws Exception {
		return trim(fktRAfwBoekjaar);
	}

	/**
	 * Returns the value of the FktRPeriodeverdeling field.
	 * 
	 * @return the value
	 */
	public String getFktRPeriodeverdeling() throws Exception {
		return trim(fktRPeriodeverdeling);
	}

	/**
	 * Returns the value of the FktROmschrijving1 field.
	 * 
	 * @return the value
	 */
	public String getFktROmschrijving1() throws Exception {
		return trim(fktROmschrijving1);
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
	 * Returns the value of the FktRAfwPeriode field.
	 * 
	 * @return the value
	 */
	public int getFktRAfwPeriode() throws Exception {
		return (fktRAfwPeriode);
	}

	/**
	 * Returns the value of the FktRMutatieIndiv5 field.
	 * 
	 * @return the value
	 */
	public String getFktRMutatieIndiv5() throws Exception {
		return trim(fktRMutatieIndiv5);
	}

	/**
	 * Returns the value of the PeriodegroepCode field.
	 * 
	 * @return the value
	 */
	public String getPeriodegroepCode() throws Exception {
		// setPeriodegroepCode compares against this result. Setting "X" on a field that holds "X "
		// therefore changes nothing and writes nothing.
		return trim(periodegroepCode);
	}

	/**
	 * Returns the value of the FktRKorrektiekodeDC field.
	 * 
	 * @return the value
	 */
	public String getFktRKorrektiekodeDC() throws Exception {
		return trim(fktRKorrektiekodeDC);
	}

	/**
	 * Returns the value of the FktRIndividueel3 field.
	 * 
	 * @return the value
	 */
	public String getFktRIndividueel3() throws Exception {
		return trim(fktRIndividueel3);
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
	 * Returns the value of the FktRMutatieIndiv3 field.
	 * 
	 * @return the value
	 */
	public String getFktRMutatieIndiv3() throws Exception {
		return trim(fktRMutatieIndiv3);
	}

	/**
	 * Returns the value of the FktRPrijsPer field.
	 * 
	 * @return the value
	 */
	public int getFktRPrijsPer() throws Exception {
		return (fktRPrijsPer);
	}

	/**
	 * Returns the value of the FktRMutatieIndiv1 field.
	 * 
	 * @return the value
	 */
	public long getFktRMutatieIndiv1() throws Exception {
		return (fktRMutatieIndiv1);
	}

	/**
	 * Returns the value of the FktRArtikelnummer field.
	 * 
	 * @return the value
	 */
	public String getFktRArtikelnummer() throws Exception {
		return trim(fktRArtikelnummer);
	}

	/**
	 * Returns the value of the FktRPeriodeTot field.
	 * 
	 * @return the value
	 */
	public int getFktRPeriodeTot() throws Exception {
		return (fktRPeriodeTot);
	}

	/**
	 * Returns the value of the FktRMutatieIndiv7 field.
	 * 
	 * @return the value
	 */
	public String getFktRMutatieIndiv7() throws Exception {
		return trim(fktRMutatieIndiv7);
	}

	/**
	 * Returns the value of the FktRBedrag field.
	 * 
	 * @return the value
	 */
	public long getFktRBedrag() throws Exception {
		// Returned exactly as held in the long field; no scaling or rounding is applied here.
		return (fktRBedrag);
	}

	/**
	 * Returns the value of the FktRPrijs field.
	 * 
	 * @return the value
	 */
	public long getFktRPrijs() throws Exception {
		return (fktRPrijs);
	}

	/**
	 * Returns the value of the FktRIndividueel1 field.
	 * 
	 * @return the value
	 */
	public String getFktRIndividueel1() throws Exception {
		return trim(fktRIndividueel1);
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
	 * Returns the value of the FktRAantal field.
	 * 
	 * @return the value
	 */
	public long getFktRAantal() throws Exception {
		// getDataBean reads every field through these getters, so the bean receives trimmed
		// Strings and raw numbers.
		return (fktRAantal);
	}

	/**
	 * Sets the value of the FktRFACMutatieIndicat field.
	 */
	public void setFktRFACMutatieIndicat(String _fktRFACMutatieIndicat) throws Exception {
		// null is turned into "" before the comparison, so a null argument never reaches the field
		// and is stored as an empty string.
		if (_fktRFACMutatieIndicat == null)
			_fktRFACMutatieIndicat = "";
		// Compared with the trimmed getter value. If the field holds "K1 " and the argument is
		// "K1", the call returns here with no preSet, no dirty flag and no database write.
		if (_fktRFACMutatieIndicat.equals(getFktRFACMutatieIndicat()))
			return;
		// preSet runs before the assignment. An inactive transaction therefore throws before the
		// field changes, and a stored object has its DB image in place for the update that
		// follows.
		preSet();
		fktRFACMutatieIndicat = _fktRFACMutatieIndicat;
		// autoUpdate decides what follows: nothing while under construction or while holdUpdate is
		// set, a deferral inside a deferred transaction, or otherwise an immediate save.
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRKostendrager field.
	 */
	public void setFktRKostendrager(String _fktRKostendrager) throws Exception {
		if (_fktRKostendrager == null)
			_fktRKostendrager = "";
		if (_fktRKostendrager.equals(getFktRKostendrager()))
			return;
		preSet();
		fktRKostendrager = _fktRKostendrager;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRAantalDecAantal field.
	 */
	public void setFktRAantalDecAantal(int _fktRAantalDecAantal) throws Exception {
		// int setters have no null step. An equal value returns early the same way, so setting 5
		// on a field already at 5 does not save.
		if (_fktRAantalDecAantal == getFktRAantalDecAantal())
			return;
		preSet();
		fktRAantalDecAantal = _fktRAantalDecAantal;
		autoUpdate();
	}

	/**
	 * Sets the value of the Termijnkode field.
	 */
	public void setTermijnkode(String _termijnkode) throws Exception {
		if (_termijnkode == null)
			_termijnkode = "";
		if (_termijnkode.equals(getTermijnkode()))
			return;
		preSet();
		termijnkode = _termijnkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRRekening field.
	 */
	public void setFktRRekening(String _fktRRekening) throws Exception {
		if (_fktRRekening == null)
			_fktRRekening = "";
		if (_fktRRekening.equals(getFktRRekening()))
			return;
		preSet();
		fktRRekening = _fktRRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRBoekjaarTM field.
	 */
	public void setFktRBoekjaarTM(String _fktRBoekjaarTM) throws Exception {
		if (_fktRBoekjaarTM == null)
			_fktRBoekjaarTM = "";
		if (_fktRBoekjaarTM.equals(getFktRBoekjaarTM()))
			return;
		preSet();
		fktRBoekjaarTM = _fktRBoekjaarTM;
		autoUpdate();
	}

	/**
	 * Sets the value of the BouwsteencodeAtr field.
	 */
	public void setBouwsteencodeAtr(String _bouwsteencodeAtr) throws Exception {
		if (_bouwsteencodeAtr == null)
			_bouwsteencodeAtr = "";
		if (_bouwsteencodeAtr.equals(getBouwsteencodeAtr()))
			return;
		preSet();
		bouwsteencodeAtr = _bouwsteencodeAtr;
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
	 * Sets the value of the FktRDatum field.
	 */
	public void setFktRDatum(int _fktRDatum) throws Exception {
		// Same pattern: an unchanged int returns early. A changed one goes through preSet, is
		// assigned, and autoUpdate may then issue an UPDATE covering every column, not just this
		// one.
		if (_fktRDatum == getFktRDatum())
			return;
		preSet();
		fktRDatum = _fktRDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRBoekjaarTot field.
	 */
	public void setFktRBoekjaarTot(String _fktRBoekjaarTot) throws Exception {
		if (_fktRBoekjaarTot == null)
			_fktRBoekjaarTot = "";
		if (_fktRBoekjaarTot.equals(getFktRBoekjaarTot()))
			return;
		preSet();
		fktRBoekjaarTot = _fktRBoekjaarTot;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRPrestatie field.
	 */
	public void setFktRPrestatie(String _fktRPrestatie) throws Exception {
		if (_fktRPrestatie == null)
			_fktRPrestatie = "";
		if (_fktRPrestatie.equals(getFktRPrestatie()))
			return;
		preSet();
		fktRPrestatie = _fktRPrestatie;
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
		preSet();
		gebruiksgroepcode = _gebruiksgroepcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRMutatieIndiv4 field.
	 */
	public void setFktRMutatieIndiv4(String _fktRMutatieIndiv4) throws Exception {
		if (_fktRMutatieIndiv4 == null)
			_fktRMutatieIndiv4 = "";
		if (_fktRMutatieIndiv4.equals(getFktRMutatieIndiv4()))
			return;
		preSet();
		fktRMutatieIndiv4 = _fktRMutatieIndiv4;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRMutatieIndiv6 field.
	 */
	public void setFktRMutatieIndiv6(String _fktRMutatieIndiv6) throws Exception {
		if (_fktRMutatieIndiv6 == null)
			_fktRMutatieIndiv6 = "";
		if (_fktRMutatieIndiv6.equals(getFktRMutatieIndiv6()))
			return;
		preSet();
		fktRMutatieIndiv6 = _fktRMutatieIndiv6;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRKostenplaats field.
	 */
	public void setFktRKostenplaats(String _fktRKostenplaats) throws Exception {
		if (_fktRKostenplaats == null)
			_fktRKostenplaats = "";
		if (_fktRKostenplaats.equals(getFktRKostenplaats()))
			return;
		preSet();
		fktRKostenplaats = _fktRKostenplaats;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktREenheid field.
	 */
	public void setFktREenheid(String _fktREenheid) throws Exception {
		if (_fktREenheid == null)
			_fktREenheid = "";
		if (_fktREenheid.equals(getFktREenheid()))
			return;
		preSet();
		fktREenheid = _fktREenheid;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRToerekeningKorting field.
	 */
	public void setFktRToerekeningKorting(String _fktRToerekeningKorting) throws Exception {
		if (_fktRToerekeningKorting == null)
			_fktRToerekeningKorting = "";
		if (_fktRToerekeningKorting.equals(getFktRToerekeningKorting()))
			return;
		preSet();
		fktRToerekeningKorting = _fktRToerekeningKorting;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRMutatieIndiv2 field.
	 */
	public void setFktRMutatieIndiv2(long _fktRMutatieIndiv2) throws Exception {
		// long values are compared with ==, so any difference, however small, marks the object
		// dirty and can lead to a save.
		if (_fktRMutatieIndiv2 == getFktRMutatieIndiv2())
			return;
		preSet();
		fktRMutatieIndiv2 = _fktRMutatieIndiv2;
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
	 * Sets the value of the FktRPeriodeTM field.
	 */
	public void setFktRPeriodeTM(int _fktRPeriodeTM) throws Exception {
		if (_fktRPeriodeTM == getFktRPeriodeTM())
			return;
		preSet();
		fktRPeriodeTM = _fktRPeriodeTM;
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
	 * Sets the value of the FktRAktiviteit field.
	 */
	public void setFktRAktiviteit(String _fktRAktiviteit) throws Exception {
		if (_fktRAktiviteit == null)
			_fktRAktiviteit = "";
		if (_fktRAktiviteit.equals(getFktRAktiviteit()))
			return;
		preSet();
		fktRAktiviteit = _fktRAktiviteit;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRMutatieIndiv8 field.
	 */
	public void setFktRMutatieIndiv8(String _fktRMutatieIndiv8) throws Exception {
		if (_fktRMutatieIndiv8 == null)
			_fktRMutatieIndiv8 = "";
		if (_fktRMutatieIndiv8.equals(getFktRMutatieIndiv8()))
			return;
		preSet();
		fktRMutatieIndiv8 = _fktRMutatieIndiv8;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRKombinatiekode field.
	 */
	public void setFktRKombinatiekode(String _fktRKombinatiekode) throws Exception {
		if (_fktRKombinatiekode == null)
			_fktRKombinatiekode = "";
		if (_fktRKombinatiekode.equals(getFktRKombinatiekode()))
			return;
		preSet();
		fktRKombinatiekode = _fktRKombinatiekode;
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
	 * Sets the value of the TimDatum field.
	 */
	public void setTimDatum(int _timDatum) throws Exception {
		if (_timDatum == getTimDatum())
			return;
		preSet();
		timDatum = _timDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRStatistiekkode3 field.
	 */
	public void setFktRStatistiekkode3(String _fktRStatistiekkode3) throws Exception {
		if (_fktRStatistiekkode3 == null)
			_fktRStatistiekkode3 = "";
		if (_fktRStatistiekkode3.equals(getFktRStatistiekkode3()))
			return;
		preSet();
		fktRStatistiekkode3 = _fktRStatistiekkode3;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRIndividueel2 field.
	 */
	public void setFktRIndividueel2(String _fktRIndividueel2) throws Exception {
		if (_fktRIndividueel2 == null)
			_fktRIndividueel2 = "";
		if (_fktRIndividueel2.equals(getFktRIndividueel2()))
			return;
		preSet();
		fktRIndividueel2 = _fktRIndividueel2;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRBTWToerekeningAtr field.
	 */
	public void setFktRBTWToerekeningAtr(String _fktRBTWToerekeningAtr) throws Exception {
		if (_fktRBTWToerekeningAtr == null)
			_fktRBTWToerekeningAtr = "";
		if (_fktRBTWToerekeningAtr.equals(getFktRBTWToerekeningAtr()))
			return;
		preSet();
		fktRBTWToerekeningAtr = _fktRBTWToerekeningAtr;
		autoUpdate();
	}

	/**
	 * Sets the value of the Volgnummer field.
	 */
	public void setVolgnummer(int _volgnummer) throws Exception {
		// If the object is not stored yet, a change here reaches save through autoUpdate and leads
		// to insert instead of update.
		if (_volgnummer == getVolgnummer())
			return;
		preSet();
		volgnummer = _volgnummer;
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
	 * Sets the value of the DebiteurnummerCDE field.
	 */
	public void setDebiteurnummerCDE(String _debiteurnummerCDE) throws Exception {
		if (_debiteurnummerCDE == null)
			_debiteurnummerCDE = "";
		if (_debiteurnummerCDE.equals(getDebiteurnummerCDE()))
			return;
		preSet();
		debiteurnummerCDE = _debiteurnummerCDE;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRIndividueel4 field.
	 */
	public void setFktRIndividueel4(String _fktRIndividueel4) throws Exception {
		if (_fktRIndividueel4 == null)
			_fktRIndividueel4 = "";
		if (_fktRIndividueel4.equals(getFktRIndividueel4()))
			return;
		preSet();
		fktRIndividueel4 = _fktRIndividueel4;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktROmschrijving2 field.
	 */
	public void setFktROmschrijving2(String _fktROmschrijving2) throws Exception {
		if (_fktROmschrijving2 == null)
			_fktROmschrijving2 = "";
		if (_fktROmschrijving2.equals(getFktROmschrijving2()))
			return;
		preSet();
		fktROmschrijving2 = _fktROmschrijving2;
		autoUpdate();
	}

	/**
	 * Sets the value of the GewijzigdJN field.
	 */
	public void setGewijzigdJN(String _gewijzigdJN) throws Exception {
		// Each String setter works on its own. Calling several in a row outside set issues one
		// save per changed value, whereas set batches them into one.
		if (_gewijzigdJN == null)
			_gewijzigdJN = "";
		if (_gewijzigdJN.equals(getGewijzigdJN()))
			return;
		preSet();
		gewijzigdJN = _gewijzigdJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRIndividueel5 field.
	 */
	public void setFktRIndividueel5(String _fktRIndividueel5) throws Exception {
		if (_fktRIndividueel5 == null)
			_fktRIndividueel5 = "";
		if (_fktRIndividueel5.equals(getFktRIndividueel5()))
			return;
		preSet();
		fktRIndividueel5 = _fktRIndividueel5;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRAfwAdministratie field.
	 */
	public void setFktRAfwAdministratie(String _fktRAfwAdministratie) throws Exception {
		if (_fktRAfwAdministratie == null)
			_fktRAfwAdministratie = "";
		if (_fktRAfwAdministratie.equals(getFktRAfwAdministratie()))
			return;
		preSet();
		fktRAfwAdministratie = _fktRAfwAdministratie;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRDossiernummer field.
	 */
	public void setFktRDossiernummer(String _fktRDossiernummer) throws Exception {
		if (_fktRDossiernummer == null)
			_fktRDossiernummer = "";
		if (_fktRDossiernummer.equals(getFktRDossiernummer()))
			return;
		preSet();
		fktRDossiernummer = _fktRDossiernummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRGRekeningJN field.
	 */
	public void setFktRGRekeningJN(String _fktRGRekeningJN) throws Exception {
		if (_fktRGRekeningJN == null)
			_fktRGRekeningJN = "";
		if (_fktRGRekeningJN.equals(getFktRGRekeningJN()))
			return;
		preSet();
		fktRGRekeningJN = _fktRGRekeningJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRAfwBoekjaar field.
	 */
	public void setFktRAfwBoekjaar(String _fktRAfwBoekjaar) throws Exception {
		if (_fktRAfwBoekjaar == null)
			_fktRAfwBoekjaar = "";
		if (_fktRAfwBoekjaar.equals(getFktRAfwBoekjaar()))
			return;
		preSet();
		fktRAfwBoekjaar = _fktRAfwBoekjaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRPeriodeverdeling field.
	 */
	public void setFktRPeriodeverdeling(String _fktRPeriodeverdeling) throws Exception {
		if (_fktRPeriodeverdeling == null)
			_fktRPeriodeverdeling = "";
		if (_fktRPeriodeverdeling.equals(getFktRPeriodeverdeling()))
			return;
		preSet();
		fktRPeriodeverdeling = _fktRPeriodeverdeling;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktROmschrijving1 field.
	 */
	public void setFktROmschrijving1(String _fktROmschrijving1) throws Exception {
		if (_fktROmschrijving1 == null)
			_fktROmschrijving1 = "";
		if (_fktROmschrijving1.equals(getFktROmschrijving1()))
			return;
		preSet();
		fktROmschrijving1 = _fktROmschrijving1;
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
	 * Sets the value of the FktRAfwPeriode field.
	 */
	public void setFktRAfwPeriode(int _fktRAfwPeriode) throws Exception {
		if (_fktRAfwPeriode == getFktRAfwPeriode())
			return;
		preSet();
		fktRAfwPeriode = _fktRAfwPeriode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRMutatieIndiv5 field.
	 */
	public void setFktRMutatieIndiv5(String _fktRMutatieIndiv5) throws Exception {
		if (_fktRMutatieIndiv5 == null)
			_fktRMutatieIndiv5 = "";
		if (_fktRMutatieIndiv5.equals(getFktRMutatieIndiv5()))
			return;
		preSet();
		fktRMutatieIndiv5 = _fktRMutatieIndiv5;
		autoUpdate();
	}

	/**
	 * Sets the value of the PeriodegroepCode field.
	 */
	public void setPeriodegroepCode(String _periodegroepCode) throws Exception {
		// As with every String setter, " " is not treated as empty. It differs from the trimmed ""
		// and is stored as given.
		if (_periodegroepCode == null)
			_periodegroepCode = "";
		if (_periodegroepCode.equals(getPeriodegroepCode()))
			return;
		preSet();
		periodegroepCode = _periodegroepCode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRKorrektiekodeDC field.
	 */
	public void setFktRKorrektiekodeDC(String _fktRKorrektiekodeDC) throws Exception {
		if (_fktRKorrektiekodeDC == null)
			_fktRKorrektiekodeDC = "";
		if (_fktRKorrektiekodeDC.equals(getFktRKorrektiekodeDC()))
			return;
		preSet();
		fktRKorrektiekodeDC = _fktRKorrektiekodeDC;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRIndividueel3 field.
	 */
	public void setFktRIndividueel3(String _fktRIndividueel3) throws Exception {
		if (_fktRIndividueel3 == null)
			_fktRIndividueel3 = "";
		if (_fktRIndividueel3.equals(getFktRIndividueel3()))
			return;
		preSet();
		fktRIndividueel3 = _fktRIndividueel3;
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
	 * Sets the value of the FktRMutatieIndiv3 field.
	 */
	public void setFktRMutatieIndiv3(String _fktRMutatieIndiv3) throws Exception {
		if (_fktRMutatieIndiv3 == null)
			_fktRMutatieIndiv3 = "";
		if (_fktRMutatieIndiv3.equals(getFktRMutatieIndiv3()))
			return;
		preSet();
		fktRMutatieIndiv3 = _fktRMutatieIndiv3;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRPrijsPer field.
	 */
	public void setFktRPrijsPer(int _fktRPrijsPer) throws Exception {
		if (_fktRPrijsPer == getFktRPrijsPer())
			return;
		preSet();
		fktRPrijsPer = _fktRPrijsPer;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRMutatieIndiv1 field.
	 */
	public void setFktRMutatieIndiv1(long _fktRMutatieIndiv1) throws Exception {
		if (_fktRMutatieIndiv1 == getFktRMutatieIndiv1())
			return;
		preSet();
		fktRMutatieIndiv1 = _fktRMutatieIndiv1;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRArtikelnummer field.
	 */
	public void setFktRArtikelnummer(String _fktRArtikelnummer) throws Exception {
		if (_fktRArtikelnummer == null)
			_fktRArtikelnummer = "";
		if (_fktRArtikelnummer.equals(getFktRArtikelnummer()))
			return;
		preSet();
		fktRArtikelnummer = _fktRArtikelnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRPeriodeTot field.
	 */
	public void setFktRPeriodeTot(int _fktRPeriodeTot) throws Exception {
		if (_fktRPeriodeTot == getFktRPeriodeTot())
			return;
		preSet();
		fktRPeriodeTot = _fktRPeriodeTot;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRMutatieIndiv7 field.
	 */
	public void setFktRMutatieIndiv7(String _fktRMutatieIndiv7) throws Exception {
		if (_fktRMutatieIndiv7 == null)
			_fktRMutatieIndiv7 = "";
		if (_fktRMutatieIndiv7.equals(getFktRMutatieIndiv7()))
			return;
		preSet();
		fktRMutatieIndiv7 = _fktRMutatieIndiv7;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRBedrag field.
	 */
	public void setFktRBedrag(long _fktRBedrag) throws Exception {
		// Setting 0 on a field that already holds 0, including one loaded from a NULL column,
		// returns early and writes nothing.
		if (_fktRBedrag == getFktRBedrag())
			return;
		preSet();
		fktRBedrag = _fktRBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRPrijs field.
	 */
	public void setFktRPrijs(long _fktRPrijs) throws Exception {
		if (_fktRPrijs == getFktRPrijs())
			return;
		preSet();
		fktRPrijs = _fktRPrijs;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktRIndividueel1 field.
	 */
	public void setFktRIndividueel1(String _fktRIndividueel1) throws Exception {
		if (_fktRIndividueel1 == null)
			_fktRIndividueel1 = "";
		if (_fktRIndividueel1.equals(getFktRIndividueel1()))
			return;
		preSet();
		fktRIndividueel1 = _fktRIndividueel1;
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
	 * Sets the value of the FktRAantal field.
	 */
	public void setFktRAantal(long _fktRAantal) throws Exception {
		// Last setter in the column list; set and the bean constructor both copy this field last.
		if (_fktRAantal == getFktRAantal())
			return;
		preSet();
		fktRAantal = _fktRAantal;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Defaults used by every constructor and by loadData before reading: "" for Strings and 0
		// for numbers. objId is zeroed too, so a fresh object has an id only once a constructor
		// assigns one.
		objId = (0);
		fktRFACMutatieIndicat = ("");
		fktRKostendrager = ("");
		fktRAantalDecAantal = (0);
		termijnkode = ("");
		fktRRekening = ("");
		fktRBoekjaarTM = ("");
		bouwsteencodeAtr = ("");
		fktRSoortRegel = ("");
		fktRDatum = (0);
		fktRBoekjaarTot = ("");
		fktRPrestatie = ("");
		gebruiksgroepcode = ("");
		fktRMutatieIndiv4 = ("");
		fktRMutatieIndiv6 = ("");
		fktRKostenplaats = ("");
		fktREenheid = ("");
		fktRToerekeningKorting = ("");
		fktRMutatieIndiv2 = (0);
		timWerkstation = ("");
		fktRPeriodeTM = (0);
		cMSPRSMedewerker = ("");
		fktRAktiviteit = ("");
		fktRMutatieIndiv8 = ("");
		fktRKombinatiekode = ("");
		timGebruiker = ("");
		timDatum = (0);
		fktRStatistiekkode3 = ("");
		fktRIndividueel2 = ("");
		fktRBTWToerekeningAtr = ("");
		volgnummer = (0);
		cMSPRSHoofdproject = ("");
		debiteurnummerCDE = ("");
		fktRIndividueel4 = ("");
		fktROmschrijving2 = ("");
		gewijzigdJN = ("");
		fktRIndividueel5 = ("");
		fktRAfwAdministratie = ("");
		fktRDossiernummer = ("");
		fktRGRekeningJN = ("");
		fktRAfwBoekjaar = ("");
		fktRPeriodeverdeling = ("");
		fktROmschrijving1 = ("");
		cMSPRSWerksoort = ("");
		fktRAfwPeriode = (0);
		fktRMutatieIndiv5 = ("");
		periodegroepCode = ("");
		fktRKorrektiekodeDC = ("");
		fktRIndividueel3 = ("");
		timTijd = (0);
		fktRMutatieIndiv3 = ("");
		fktRPrijsPer = (0);
		fktRMutatieIndiv1 = (0);
		fktRArtikelnummer = ("");
		fktRPeriodeTot = (0);
		fktRMutatieIndiv7 = ("");
		fktRBedrag = (0);
		fktRPrijs = (0);
		fktRIndividueel1 = ("");
		cMSPRSSubproject = ("");
		fktRAantal = (0);

	}

	/**
	 * Records the current objId in the DB image, creating the image on first use. It then lets
	 * updateTransactionImage take the transaction snapshot if none exists yet.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		// Only objId is kept in the image, because the UPDATE statement matches rows on objId
		// alone.
		currentDBImage.objId = objId;
		// The snapshot call fills only a transactionImage that is still null, so the first image
		// taken in a transaction becomes the rollback point.
		updateTransactionImage();
	}

	/**
	 * Central write trigger after a change, and its order matters. The construction check comes
	 * first, so copying a bean never hits the deleted check. A deleted object then throws
	 * InvalidStateException, dirty is set, and save runs at once only when deferUpdate declines
	 * and holdUpdate is clear.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("PeriodegroepDebiteurenReg is deleted!");
		dirty = true;
		// deferUpdate is asked before holdUpdate. Inside a deferred transaction the object is
		// therefore registered for a later save even while holdUpdate is set.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Makes sure an unsaved object reaches the database, unless a deferred save is already
	 * pending. holdUpdate is cleared around the call so the object is saved even when holdUpdate
	 * is set, and the previous value is put back afterwards. For a stored object it does nothing.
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
	 * Removes the row if the object was stored, then marks the object deleted. An object that
	 * never reached the database is only flagged. A second call returns at once.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		// Only a stored object has a row to remove, so for an unstored one the manager is not
		// called.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// On first joining an AtomicDBTransaction here, the DB image and transaction snapshot
			// are taken before deleted is set at the end. A rollback then restores stored as true
			// and deleted as false.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			PeriodegroepDebiteurenRegManager_Impl mgr = (PeriodegroepDebiteurenRegManager_Impl) PeriodegroepDebiteurenRegManager_Impl.getInstance(dbd);
			// getObjId does not insert here because stored is already true. The manager's
			// removeByPrimaryKey receives this id.
			mgr.removeByPrimaryKey(this.getObjId());
		}
		// Set last, so if the removal throws, the object stays undeleted and the call can be
		// repeated.
		deleted = true;
	}

	/**
	 * Reloads the row from the database. Pending changes are saved first so the reload does not
	 * lose them, and the relation cache is dropped. The row is then read again by objId through
	 * the manager's getResultSet and copied in by loadData.
	 */
	public void refreshData() throws Exception {
		// save throws InvalidStateException on a deleted object, so a deleted object cannot be
		// refreshed.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			PeriodegroepDebiteurenRegManager_Impl famHome = (PeriodegroepDebiteurenRegManager_Impl) PeriodegroepDebiteurenRegManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getObjId());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			// The result set is closed in finally whether or not loading worked. A failure while
			// closing is only logged, so it cannot replace the exception from loading.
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
	 * Computed once from getCacheKey and kept in the field, with zero meaning not yet computed. A
	 * key whose hash happens to be 0 is hashed again on each call, with the same result. Checked
	 * exceptions are rethrown unchecked because hashCode cannot declare them.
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
		// Combines a fixed prefix, the database id and objId: for dbId 3 and objId 42 the text is
		// the prefix followed by "3|42". It reads the objId field directly, so unlike getObjId it
		// never triggers an insert.
		return "1848006633_" + dbd.getDBId() + "|" + objId;
	}

	/**
	 * Delegates to the private overload with null, so each call returns a new bean.
	 */
	public PeriodegroepDebiteurenRegDataBean getDataBean() throws Exception {
		return getDataBean((PeriodegroepDebiteurenRegDataBean) null);
	}

	/**
	 * Gives the same result as getDataBean under a second name.
	 */
	public PeriodegroepDebiteurenRegDataBean getPeriodegroepDebiteurenRegDataBean() throws Exception {
		return getDataBean((PeriodegroepDebiteurenRegDataBean) null);
	}

	/**
	 * Fills the given bean, or a new one when null is passed. Values come through the getters, so
	 * Strings arrive trimmed. objId is not copied into the bean.
	 */
	private PeriodegroepDebiteurenRegDataBean getDataBean(PeriodegroepDebiteurenRegDataBean bean) throws Exception {
		if (bean == null)
			bean = new PeriodegroepDebiteurenRegDataBean();
		bean.setFktRFACMutatieIndicat(this.getFktRFACMutatieIndicat());
		bean.setFktRKostendrager(this.getFktRKostendrager());
		bean.setFktRAantalDecAantal(this.getFktRAantalDecAantal());
		bean.setTermijnkode(this.getTermijnkode());
		bean.setFktRRekening(this.getFktRRekening());
		bean.setFktRBoekjaarTM(this.getFktRBoekjaarTM());
		bean.setBouwsteencodeAtr(this.getBouwsteencodeAtr());
		bean.setFktRSoortRegel(this.getFktRSoortRegel());
		bean.setFktRDatum(this.getFktRDatum());
		bean.setFktRBoekjaarTot(this.getFktRBoekjaarTot());
		bean.setFktRPrestatie(this.getFktRPrestatie());
		bean.setGebruiksgroepcode(this.getGebruiksgroepcode());
		bean.setFktRMutatieIndiv4(this.getFktRMutatieIndiv4());
		bean.setFktRMutatieIndiv6(this.getFktRMutatieIndiv6());
		bean.setFktRKostenplaats(this.getFktRKostenplaats());
		bean.setFktREenheid(this.getFktREenheid());
		bean.setFktRToerekeningKorting(this.getFktRToerekeningKorting());
		bean.setFktRMutatieIndiv2(this.getFktRMutatieIndiv2());
		bean.setTimWerkstation(this.getTimWerkstation());
		bean.setFktRPeriodeTM(this.getFktRPeriodeTM());
		bean.setCMSPRSMedewerker(this.getCMSPRSMedewerker());
		bean.setFktRAktiviteit(this.getFktRAktiviteit());
		bean.setFktRMutatieIndiv8(this.getFktRMutatieIndiv8());
		bean.setFktRKombinatiekode(this.getFktRKombinatiekode());
		bean.setTimGebruiker(this.getTimGebruiker());
		bean.setTimDatum(this.getTimDatum());
		bean.setFktRStatistiekkode3(this.getFktRStatistiekkode3());
		bean.setFktRIndividueel2(this.getFktRIndividueel2());
		bean.setFktRBTWToerekeningAtr(this.getFktRBTWToerekeningAtr());
		bean.setVolgnummer(this.getVolgnummer());
		bean.setCMSPRSHoofdproject(this.getCMSPRSHoofdproject());
		bean.setDebiteurnummerCDE(this.getDebiteurnummerCDE());
		bean.setFktRIndividueel4(this.getFktRIndividueel4());
		bean.setFktROmschrijving2(this.getFktROmschrijving2());
		bean.setGewijzigdJN(this.getGewijzigdJN());
		bean.setFktRIndividueel5(this.getFktRIndividueel5());
		bean.setFktRAfwAdministratie(this.getFktRAfwAdministratie());
		bean.setFktRDossiernummer(this.getFktRDossiernummer());
		bean.setFktRGRekeningJN(this.getFktRGRekeningJN());
		bean.setFktRAfwBoekjaar(this.getFktRAfwBoekjaar());
		bean.setFktRPeriodeverdeling(this.getFktRPeriodeverdeling());
		bean.setFktROmschrijving1(this.getFktROmschrijving1());
		bean.setCMSPRSWerksoort(this.getCMSPRSWerksoort());
		bean.setFktRAfwPeriode(this.getFktRAfwPeriode());
		bean.setFktRMutatieIndiv5(this.getFktRMutatieIndiv5());
		bean.setPeriodegroepCode(this.getPeriodegroepCode());
		bean.setFktRKorrektiekodeDC(this.getFktRKorrektiekodeDC());
		bean.setFktRIndividueel3(this.getFktRIndividueel3());
		bean.setTimTijd(this.getTimTijd());
		bean.setFktRMutatieIndiv3(this.getFktRMutatieIndiv3());
		bean.setFktRPrijsPer(this.getFktRPrijsPer());
		bean.setFktRMutatieIndiv1(this.getFktRMutatieIndiv1());
		bean.setFktRArtikelnummer(this.getFktRArtikelnummer());
		bean.setFktRPeriodeTot(this.getFktRPeriodeTot());
		bean.setFktRMutatieIndiv7(this.getFktRMutatieIndiv7());
		bean.setFktRBedrag(this.getFktRBedrag());
		bean.setFktRPrijs(this.getFktRPrijs());
		bean.setFktRIndividueel1(this.getFktRIndividueel1());
		bean.setCMSPRSSubproject(this.getCMSPRSSubproject());
		bean.setFktRAantal(this.getFktRAantal());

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
		// Equal means the same objId, the same exact runtime class and the same database id.
		// Checked exceptions from the comparison are rethrown unchecked.
		try {
			if (object == null || !(object instanceof PeriodegroepDebiteurenReg_Impl))
				return (false);
			PeriodegroepDebiteurenReg_Impl bo = (PeriodegroepDebiteurenReg_Impl) object;

			// Compared through getObjId rather than the field. As a side effect, an unsaved object
			// on either side is inserted, or registered for a deferred save, before the ids are
			// compared.
			if (bo.getObjId() != this.getObjId())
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
 
	/**
	 * Alias for set, kept under the update name for callers of that interface.
	 */
	public void update(PeriodegroepDebiteurenRegDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(PeriodegroepDebiteurenRegDataBean bean) throws Exception {
		// preSet is called once up front, so the transaction check runs and dirty is set even when
		// no field differs. The final autoUpdate then saves the object once.
		preSet();
		boolean pre = holdUpdate;
		try {
			// With holdUpdate true, each setter below changes its field without saving. A bean
			// that differs in five fields therefore leads to one statement at the end instead of
			// five.
			holdUpdate = true;
			this.setFktRFACMutatieIndicat(bean.getFktRFACMutatieIndicat());
			this.setFktRKostendrager(bean.getFktRKostendrager());
			this.setFktRAantalDecAantal(bean.getFktRAantalDecAantal());
			this.setTermijnkode(bean.getTermijnkode());
			this.setFktRRekening(bean.getFktRRekening());
			this.setFktRBoekjaarTM(bean.getFktRBoekjaarTM());
			this.setBouwsteencodeAtr(bean.getBouwsteencodeAtr());
			this.setFktRSoortRegel(bean.getFktRSoortRegel());
			this.setFktRDatum(bean.getFktRDatum());
			this.setFktRBoekjaarTot(bean.getFktRBoekjaarTot());
			this.setFktRPrestatie(bean.getFktRPrestatie());
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setFktRMutatieIndiv4(bean.getFktRMutatieIndiv4());
			this.setFktRMutatieIndiv6(bean.getFktRMutatieIndiv6());
			this.setFktRKostenplaats(bean.getFktRKostenplaats());
			this.setFktREenheid(bean.getFktREenheid());
			this.setFktRToerekeningKorting(bean.getFktRToerekeningKorting());
			this.setFktRMutatieIndiv2(bean.getFktRMutatieIndiv2());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setFktRPeriodeTM(bean.getFktRPeriodeTM());
			this.setCMSPRSMedewerker(bean.getCMSPRSMedewerker());
			this.setFktRAktiviteit(bean.getFktRAktiviteit());
			this.setFktRMutatieIndiv8(bean.getFktRMutatieIndiv8());
			this.setFktRKombinatiekode(bean.getFktRKombinatiekode());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setTimDatum(bean.getTimDatum());
			this.setFktRStatistiekkode3(bean.getFktRStatistiekkode3());
			this.setFktRIndividueel2(bean.getFktRIndividueel2());
			this.setFktRBTWToerekeningAtr(bean.getFktRBTWToerekeningAtr());
			this.setVolgnummer(bean.getVolgnummer());
			this.setCMSPRSHoofdproject(bean.getCMSPRSHoofdproject());
			this.setDebiteurnummerCDE(bean.getDebiteurnummerCDE());
			this.setFktRIndividueel4(bean.getFktRIndividueel4());
			this.setFktROmschrijving2(bean.getFktROmschrijving2());
			this.setGewijzigdJN(bean.getGewijzigdJN());
			this.setFktRIndividueel5(bean.getFktRIndividueel5());
			this.setFktRAfwAdministratie(bean.getFktRAfwAdministratie());
			this.setFktRDossiernummer(bean.getFktRDossiernummer());
			this.setFktRGRekeningJN(bean.getFktRGRekeningJN());
			this.setFktRAfwBoekjaar(bean.getFktRAfwBoekjaar());
			this.setFktRPeriodeverdeling(bean.getFktRPeriodeverdeling());
			this.setFktROmschrijving1(bean.getFktROmschrijving1());
			this.setCMSPRSWerksoort(bean.getCMSPRSWerksoort());
			this.setFktRAfwPeriode(bean.getFktRAfwPeriode());
			this.setFktRMutatieIndiv5(bean.getFktRMutatieIndiv5());
			this.setPeriodegroepCode(bean.getPeriodegroepCode());
			this.setFktRKorrektiekodeDC(bean.getFktRKorrektiekodeDC());
			this.setFktRIndividueel3(bean.getFktRIndividueel3());
			this.setTimTijd(bean.getTimTijd());
			this.setFktRMutatieIndiv3(bean.getFktRMutatieIndiv3());
			this.setFktRPrijsPer(bean.getFktRPrijsPer());
			this.setFktRMutatieIndiv1(bean.getFktRMutatieIndiv1());
			this.setFktRArtikelnummer(bean.getFktRArtikelnummer());
			this.setFktRPeriodeTot(bean.getFktRPeriodeTot());
			this.setFktRMutatieIndiv7(bean.getFktRMutatieIndiv7());
			this.setFktRBedrag(bean.getFktRBedrag());
			this.setFktRPrijs(bean.getFktRPrijs());
			this.setFktRIndividueel1(bean.getFktRIndividueel1());
			this.setCMSPRSSubproject(bean.getCMSPRSSubproject());
			this.setFktRAantal(bean.getFktRAantal());
		} catch (Exception e) {
			throw e;
		} finally {
			// The caller's holdUpdate value is restored in finally, even when a setter throws, so
			// an outer hold stays in force.
			holdUpdate = pre;
		}
		// A single save covers all copied fields. It runs even when nothing changed, because
		// preSet already set dirty, and it is skipped when the caller had holdUpdate set.
		autoUpdate();
	}

	/**
	 * Writes the object: a new object is inserted, a stored dirty one updated, and a stored clean
	 * one left alone. A deleted object throws. updateDefered is cleared afterwards because the
	 * pending write is done.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "PeriodegroepDebiteurenReg is deleted!");
		
		// stored, not dirty, decides between insert and update, so the first save always inserts
		// all columns.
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
	 * Writes every column back in one UPDATE and matches the row on the objId kept in
	 * currentDBImage. If no row matches, the transaction state is rolled back and UpdateException
	 * is thrown.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside an AtomicDBTransaction the transaction hands out the connection for this object;
		// otherwise a plain connection comes from the provider. Either way it is returned in
		// finally.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The WHERE key comes from the DB image, the id as last read or written, while the current
		// objId field is written in the SET list.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenReg.save");
		try {
			// Prepared statements are cached per connection under this key, so the SQL text is
			// built only when the connection has none stored yet.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// The column order here must match the setObject calls below: 61 SET placeholders
			// followed by one WHERE placeholder.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("objId", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rFACMutatieIndicat", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rKostendrager", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rAantalDec_Aantal", provider) + " = ? , "
										+ pmd.getFieldName("termijnkode", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rRekening", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rBoekjaarT_m", provider) + " = ? , "
										+ pmd.getFieldName("BouwsteencodeAtr", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rSoortRegel", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rDatum", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rBoekjaarTot", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rPrestatie", provider) + " = ? , "
										+ pmd.getFieldName("Gebruiksgroepcode", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rMutatieIndiv_4", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rMutatieIndiv_6", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rKostenplaats", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rEenheid", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rToerekeningKorting", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rMutatieIndiv_2", provider) + " = ? , "
										+ pmd.getFieldName("tim_Werkstation", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rPeriodeT_m", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSMedewerker", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rAktiviteit", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rMutatieIndiv_8", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rKombinatiekode", provider) + " = ? , "
										+ pmd.getFieldName("tim_Gebruiker", provider) + " = ? , "
										+ pmd.getFieldName("tim_Datum", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rStatistiekkode3", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rIndividueel2", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rBTWToerekeningAtr", provider) + " = ? , "
										+ pmd.getFieldName("Volgnummer", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSHoofdproject", provider) + " = ? , "
										+ pmd.getFieldName("DebiteurnummerCDE", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rIndividueel4", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rOmschrijving2", provider) + " = ? , "
										+ pmd.getFieldName("gewijzigdJ_n", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rIndividueel5", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rAfwAdministratie", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rDossiernummer", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rG-rekeningJ_n", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rAfwBoekjaar", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rPeriodeverdeling", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rOmschrijving1", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSWerksoort", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rAfwPeriode", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rMutatieIndiv_5", provider) + " = ? , "
										+ pmd.getFieldName("periodegroepCode", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rKorrektiekodeD_C", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rIndividueel3", provider) + " = ? , "
										+ pmd.getFieldName("tim_Tijd", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rMutatieIndiv_3", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rPrijsPer", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rMutatieIndiv_1", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rArtikelnummer", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rPeriodeTot", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rMutatieIndiv_7", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rBedrag", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rPrijs", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rIndividueel1", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSSubproject", provider) + " = ? , "
										+ pmd.getFieldName("fkt_rAantal", provider) + " = ?  WHERE "
										+ pmd.getFieldName("objId", provider) + " = ? ");

			// Parameters are numbered from 1. After the 61 column values the counter stands at 62,
			// which is the WHERE parameter.
			int parmIndex = 1;

			// Each value is bound with the JDBC type that DBMapping gives for its Java type name;
			// primitives are boxed first.
			prep.setObject(parmIndex++, new Long(this.objId), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.fktRFACMutatieIndicat, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktRAantalDecAantal), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.termijnkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRBoekjaarTM, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.bouwsteencodeAtr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRSoortRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktRDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktRBoekjaarTot, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRMutatieIndiv4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRMutatieIndiv6, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktREenheid, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRToerekeningKorting, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.fktRMutatieIndiv2), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktRPeriodeTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.cMSPRSMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRMutatieIndiv8, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRKombinatiekode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktRStatistiekkode3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRIndividueel2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRBTWToerekeningAtr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.volgnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.cMSPRSHoofdproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.debiteurnummerCDE, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRIndividueel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktROmschrijving2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gewijzigdJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRIndividueel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRAfwAdministratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRDossiernummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRGRekeningJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRAfwBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRPeriodeverdeling, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktROmschrijving1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.cMSPRSWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktRAfwPeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktRMutatieIndiv5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.periodegroepCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktRIndividueel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktRMutatieIndiv3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktRPrijsPer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Long(this.fktRMutatieIndiv1), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.fktRArtikelnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktRPeriodeTot), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktRMutatieIndiv7, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.fktRBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.fktRPrijs), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.fktRIndividueel1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.cMSPRSSubproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.fktRAantal), mapping.getJDBCTypeFor("long"));

			// Bound from the image, not the field, so the WHERE clause matches the row as the
			// database last held it.
			prep.setObject(parmIndex++, new Long(image.objId), mapping.getJDBCTypeFor("long"));

			// A count of zero means no row with that objId was found. rollback(true) then restores
			// objId and the flags from the transaction snapshot before the exception is thrown.
			int n = prep.executeUpdate();
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("PeriodegroepDebiteurenReg modified by other user!", this);
			}
			
			// After a successful write, the image takes the current objId and dirty is cleared. In
			// an AtomicDBTransaction the object also registers itself as listener, once.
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
			// JSQLException types such as UpdateException are rethrown without logging; other
			// errors are logged first.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Inserts a new row with all 61 columns, caches the object in DBPersistenceManager and
	 * registers it with an AtomicDBTransaction. stored is set before the statement runs and reset
	 * to false if anything fails.
	 */
	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// The DB image, and with it the first transaction snapshot, is taken while stored is still
		// false. A rollback of this transaction then sets stored back to false and removes the
		// object from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// From here on stored is true while the statement runs; both catch blocks set it back to
		// false.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenReg.insert");
			if (prep == null) {
				// Placeholders 1 to 61 line up with the setObject indices below. A new column
				// needs the same position in the column list, in the VALUES count and in the
				// bindings.
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenReg.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("objId", provider) + ", "
						+ pmd.getFieldName("fkt_rFACMutatieIndicat", provider) + ", "
						+ pmd.getFieldName("fkt_rKostendrager", provider) + ", "
						+ pmd.getFieldName("fkt_rAantalDec_Aantal", provider) + ", "
						+ pmd.getFieldName("termijnkode", provider) + ", "
						+ pmd.getFieldName("fkt_rRekening", provider) + ", "
						+ pmd.getFieldName("fkt_rBoekjaarT_m", provider) + ", "
						+ pmd.getFieldName("BouwsteencodeAtr", provider) + ", "
						+ pmd.getFieldName("fkt_rSoortRegel", provider) + ", "
						+ pmd.getFieldName("fkt_rDatum", provider) + ", "
						+ pmd.getFieldName("fkt_rBoekjaarTot", provider) + ", "
						+ pmd.getFieldName("fkt_rPrestatie", provider) + ", "
						+ pmd.getFieldName("Gebruiksgroepcode", provider) + ", "
						+ pmd.getFieldName("fkt_rMutatieIndiv_4", provider) + ", "
						+ pmd.getFieldName("fkt_rMutatieIndiv_6", provider) + ", "
						+ pmd.getFieldName("fkt_rKostenplaats", provider) + ", "
						+ pmd.getFieldName("fkt_rEenheid", provider) + ", "
						+ pmd.getFieldName("fkt_rToerekeningKorting", provider) + ", "
						+ pmd.getFieldName("fkt_rMutatieIndiv_2", provider) + ", "
						+ pmd.getFieldName("tim_Werkstation", provider) + ", "
						+ pmd.getFieldName("fkt_rPeriodeT_m", provider) + ", "
						+ pmd.getFieldName("CMS_PRSMedewerker", provider) + ", "
						+ pmd.getFieldName("fkt_rAktiviteit", provider) + ", "
						+ pmd.getFieldName("fkt_rMutatieIndiv_8", provider) + ", "
						+ pmd.getFieldName("fkt_rKombinatiekode", provider) + ", "
						+ pmd.getFieldName("tim_Gebruiker", provider) + ", "
						+ pmd.getFieldName("tim_Datum", provider) + ", "
						+ pmd.getFieldName("fkt_rStatistiekkode3", provider) + ", "
						+ pmd.getFieldName("fkt_rIndividueel2", provider) + ", "
						+ pmd.getFieldName("fkt_rBTWToerekeningAtr", provider) + ", "
						+ pmd.getFieldName("Volgnummer", provider) + ", "
						+ pmd.getFieldName("CMS_PRSHoofdproject", provider) + ", "
						+ pmd.getFieldName("DebiteurnummerCDE", provider) + ", "
						+ pmd.getFieldName("fkt_rIndividueel4", provider) + ", "
						+ pmd.getFieldName("fkt_rOmschrijving2", provider) + ", "
						+ pmd.getFieldName("gewijzigdJ_n", provider) + ", "
						+ pmd.getFieldName("fkt_rIndividueel5", provider) + ", "
						+ pmd.getFieldName("fkt_rAfwAdministratie", provider) + ", "
						+ pmd.getFieldName("fkt_rDossiernummer", provider) + ", "
						+ pmd.getFieldName("fkt_rG-rekeningJ_n", provider) + ", "
						+ pmd.getFieldName("fkt_rAfwBoekjaar", provider) + ", "
						+ pmd.getFieldName("fkt_rPeriodeverdeling", provider) + ", "
						+ pmd.getFieldName("fkt_rOmschrijving1", provider) + ", "
						+ pmd.getFieldName("CMS_PRSWerksoort", provider) + ", "
						+ pmd.getFieldName("fkt_rAfwPeriode", provider) + ", "
						+ pmd.getFieldName("fkt_rMutatieIndiv_5", provider) + ", "
						+ pmd.getFieldName("periodegroepCode", provider) + ", "
						+ pmd.getFieldName("fkt_rKorrektiekodeD_C", provider) + ", "
						+ pmd.getFieldName("fkt_rIndividueel3", provider) + ", "
						+ pmd.getFieldName("tim_Tijd", provider) + ", "
						+ pmd.getFieldName("fkt_rMutatieIndiv_3", provider) + ", "
						+ pmd.getFieldName("fkt_rPrijsPer", provider) + ", "
						+ pmd.getFieldName("fkt_rMutatieIndiv_1", provider) + ", "
						+ pmd.getFieldName("fkt_rArtikelnummer", provider) + ", "
						+ pmd.getFieldName("fkt_rPeriodeTot", provider) + ", "
						+ pmd.getFieldName("fkt_rMutatieIndiv_7", provider) + ", "
						+ pmd.getFieldName("fkt_rBedrag", provider) + ", "
						+ pmd.getFieldName("fkt_rPrijs", provider) + ", "
						+ pmd.getFieldName("fkt_rIndividueel1", provider) + ", "
						+ pmd.getFieldName("CMS_PRSSubproject", provider) + ", "
						+ pmd.getFieldName("fkt_rAantal", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// The indices are fixed rather than counted. Index 1 is objId, the first column in the
			// list.
			prep.setObject(1, new Long(this.objId), mapping.getJDBCTypeFor("long"));
			prep.setObject(2, this.fktRFACMutatieIndicat, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.fktRKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, new Integer(this.fktRAantalDecAantal), mapping.getJDBCTypeFor("int"));
			prep.setObject(5, this.termijnkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.fktRRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.fktRBoekjaarTM, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, this.bouwsteencodeAtr, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, this.fktRSoortRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, new Integer(this.fktRDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(11, this.fktRBoekjaarTot, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, this.fktRPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(13, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(14, this.fktRMutatieIndiv4, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, this.fktRMutatieIndiv6, mapping.getJDBCTypeFor("String"));
			prep.setObject(16, this.fktRKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(17, this.fktREenheid, mapping.getJDBCTypeFor("String"));
			prep.setObject(18, this.fktRToerekeningKorting, mapping.getJDBCTypeFor("String"));
			prep.setObject(19, new Long(this.fktRMutatieIndiv2), mapping.getJDBCTypeFor("long"));
			prep.setObject(20, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, new Integer(this.fktRPeriodeTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(22, this.cMSPRSMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(23, this.fktRAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(24, this.fktRMutatieIndiv8, mapping.getJDBCTypeFor("String"));
			prep.setObject(25, this.fktRKombinatiekode, mapping.getJDBCTypeFor("String"));
			prep.setObject(26, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(27, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(28, this.fktRStatistiekkode3, mapping.getJDBCTypeFor("String"));
			prep.setObject(29, this.fktRIndividueel2, mapping.getJDBCTypeFor("String"));
			prep.setObject(30, this.fktRBTWToerekeningAtr, mapping.getJDBCTypeFor("String"));
			prep.setObject(31, new Integer(this.volgnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(32, this.cMSPRSHoofdproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(33, this.debiteurnummerCDE, mapping.getJDBCTypeFor("String"));
			prep.setObject(34, this.fktRIndividueel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(35, this.fktROmschrijving2, mapping.getJDBCTypeFor("String"));
			prep.setObject(36, this.gewijzigdJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(37, this.fktRIndividueel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(38, this.fktRAfwAdministratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(39, this.fktRDossiernummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(40, this.fktRGRekeningJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(41, this.fktRAfwBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(42, this.fktRPeriodeverdeling, mapping.getJDBCTypeFor("String"));
			prep.setObject(43, this.fktROmschrijving1, mapping.getJDBCTypeFor("String"));
			prep.setObject(44, this.cMSPRSWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(45, new Integer(this.fktRAfwPeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(46, this.fktRMutatieIndiv5, mapping.getJDBCTypeFor("String"));
			prep.setObject(47, this.periodegroepCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(48, this.fktRKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(49, this.fktRIndividueel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(50, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(51, this.fktRMutatieIndiv3, mapping.getJDBCTypeFor("String"));
			prep.setObject(52, new Integer(this.fktRPrijsPer), mapping.getJDBCTypeFor("int"));
			prep.setObject(53, new Long(this.fktRMutatieIndiv1), mapping.getJDBCTypeFor("long"));
			prep.setObject(54, this.fktRArtikelnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(55, new Integer(this.fktRPeriodeTot), mapping.getJDBCTypeFor("int"));
			prep.setObject(56, this.fktRMutatieIndiv7, mapping.getJDBCTypeFor("String"));
			prep.setObject(57, new Long(this.fktRBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(58, new Long(this.fktRPrijs), mapping.getJDBCTypeFor("long"));
			prep.setObject(59, this.fktRIndividueel1, mapping.getJDBCTypeFor("String"));
			prep.setObject(60, this.cMSPRSSubproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(61, new Long(this.fktRAantal), mapping.getJDBCTypeFor("long"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// The object is cached only after the statement succeeds, so a failed insert never
			// reaches the cache.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// A CreateException is rethrown as it is, while other exceptions are logged first.
			// Both paths clear stored, so the next save tries an insert again.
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
	 * Runs before every field change. It is skipped during construction, rejects the change when
	 * the provider is an inactive AtomicDBTransaction, takes the DB image of a stored object on
	 * its first change, and marks the object dirty. An unstored object gets its image later, in
	 * insert.
	 */
	public void preSet() throws Exception {
		if (underConstruction)
			return;
		validateProvider();
		// The image is taken only while it is missing, so after several changes it still holds the
		// objId of the row in the database.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	/**
	 * Only AtomicDBTransaction providers are checked; with any other provider, changes are allowed
	 * without this check.
	 */
	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	/**
	 * Shorthand for an unforced snapshot, which only fills a missing transaction image.
	 */
	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Takes the transaction snapshot: objId from currentDBImage plus the stored and deleted flags.
	 * Without forse it acts only when no snapshot exists, so the first one in a transaction is
	 * kept. commit passes true to move the rollback point to the committed state. Nothing is
	 * recorded unless the provider is an AtomicDBTransaction.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.objId = currentDBImage.objId;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Restores the state held in the transaction snapshot. The relation cache and the deferral
	 * flag are always cleared; when there is no snapshot, nothing else happens. Only objId, stored
	 * and deleted come back, and the other fields keep their in-memory values.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.objId = transactionImage.dbImage.objId;

		// With includeBOFields, the objId field is reset as well as the image; update passes true
		// after an UPDATE that matched no row.
		if (includeBOFields) {
			this.objId = transactionImage.dbImage.objId;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		// The object leaves the transaction, so a later insert, update or delete registers it as
		// listener again.
		participatingInTransaction = false;
		// An object that, by the snapshot, was never stored is taken out of the
		// DBPersistenceManager cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * Ends the object's part in a transaction. A deleted object is removed from the cache; any
	 * other has its snapshot refreshed to the committed objId and flags, so a later rollback goes
	 * back no further than this commit.
	 */
	public void commit() throws Exception {
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		// Cleared so that the next write under a new transaction registers the object as listener
		// again.
		participatingInTransaction = false;
		updateDefered = false;
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return (pmd);
	}

	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * Id of the database in dbd, used by equals and getCacheKey.
	 */
	public int getDBId() {
		return dbd.getDBId();
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Decides whether a change waits for the transaction. It returns false when deferred updates
	 * are off in DBConfig or the provider is not an AtomicDBTransaction. Otherwise it registers
	 * the object once through setDeferedForUpdate and returns true until save, commit, rollback or
	 * delete clears the flag.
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
	 * True only when a value, even null, was stored under the name; a missing map counts as not
	 * cached.
	 */
	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * Stores a relation result when caching is on, and returns the same object either way so the
	 * lookup can be written as one expression. ArrayListImpl values are fixated before storing.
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
	 * Returns the cached value with deleted objects filtered out. A single deleted business object
	 * comes back as null, a list comes back without its deleted members, and any other value comes
	 * back as stored.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			// Every element is cast to BusinessObject_Impl, so a cached ArrayListImpl may hold
			// only business objects.
			for (int x = 0; x < list.size(); x++) {
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		} else
			return o;
	}

	/**
	 * Forgets one relation, so isCachedRelation reports false for it; a missing map is ignored.
	 */
	public void clearCachedRelation(String relation) {
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * Last known database state of this object. Only objId is held, as the key for the WHERE
	 * clause of the UPDATE.
	 */
	private static final class DBImage implements Serializable {
		private long objId;
	}

	/**
	 * Rollback point for a transaction: the DB image plus the stored and deleted flags as they
	 * were when the snapshot was taken.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
