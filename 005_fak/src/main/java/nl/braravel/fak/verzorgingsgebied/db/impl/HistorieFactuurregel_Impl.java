/*
 * Maps one row of the table described by PersistenceMetaDataHistorieFactuurregel onto a Java
 * object and keeps the two in step through the jsql persistence layer. An instance is filled from
 * a data bean, from three key values or from a JDBC ResultSet. After that, each setter runs
 * preSet, changes one field and calls autoUpdate, which saves at once, leaves the save to a
 * deferred transaction, or waits while set() copies a whole bean. save() picks insert() or
 * update(), and update() finds its row through currentDBImage, the key values as last written or
 * read, so a changed key still reaches the old row. With an AtomicDBTransaction provider the
 * object registers as a listener and keeps a TransactionImage of keys and stored/deleted flags,
 * which rollback() restores and commit() refreshes.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelPK;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject;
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
 * Carries sixty column values plus the state flags below; those flags decide whether a change is
 * written at once, held, deferred or rejected, and whether save() inserts or updates.
 */
public class HistorieFactuurregel_Impl implements HistorieFactuurregel, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Application name handed to DBData.getDefaultDBData by the no-argument constructor to pick
	 * the persistence settings.
	 */
	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Shared metadata through which every table and column name is resolved per
	 * ConnectionProvider, so the same code builds SQL for whichever provider supplies the
	 * connection.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataHistorieFactuurregel.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * Read once from DBConfig when the class loads; when false, addCachedRelationObject hands
	 * objects back without storing them, so every relation lookup goes to the manager again.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once from DBConfig when the class loads; when false, deferUpdate always returns false
	 * and every un-held change is saved immediately.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once deferUpdate has registered this object with the transaction for a later save;
	 * save, commit, rollback and delete clear it, and while it is true assureStorage does nothing.
	 */
	protected boolean updateDefered;
	/**
	 * set() raises this while it copies a bean so each setter only marks the object dirty;
	 * assureStorage lowers it for the length of its own autoUpdate call and then puts the old
	 * value back.
	 */
	protected boolean holdUpdate; // when true, no updates are performed on the database
	/**
	 * Raised by preSet and autoUpdate, lowered only after a successful insert or update; save()
	 * skips the UPDATE statement for a stored object while this is false.
	 */
	protected boolean dirty; // states the the object has uncommitted or unstored data
	/**
	 * insert() raises it before the statement runs and lowers it again on any failure; the
	 * ResultSet constructor raises it, and rollback copies it back from the transaction image.
	 */
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	/**
	 * Once true, autoUpdate and save throw InvalidStateException and a second delete() returns
	 * without doing anything; rollback can reset it from the transaction image.
	 */
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Raised only inside the key and bean constructors so that preSet and autoUpdate return at
	 * once; the constructors lower it in a finally block so a failing setter cannot leave it on.
	 */
	protected boolean underConstruction;
	/**
	 * Guards against adding this object as a listener more than once; commit and rollback lower
	 * it, so the next write in a new transaction registers again.
	 */
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Zero means not yet computed; hashCode() fills it from getCacheKey on first use and keeps
	 * that value.
	 */
	protected int hashCode;
	/**
	 * Maps a relation name such as "historieFactuurkop" to the object or list found for it; it is
	 * created lazily, and rollback clears it.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key values and the stored/deleted flags taken when the object first takes
	 * part in an AtomicDBTransaction; rollback restores from it and commit overwrites it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as they stand in the database; update() binds these in its WHERE clause so a row
	 * whose key fields were changed in memory is still found. loadData sets it to null, and preSet
	 * rebuilds it before the first change to a stored object.
	 */
	private DBImage currentDBImage;
	/**
	 * Persistence settings for this object; they select the ConnectionProvider, the managers used
	 * for lookups and the DB id that enters the cache key and equals().
	 */
	protected DBData dbd;

	// Fieldname: HstRBoekjaarTM
	protected String hstRBoekjaarTM;
	// Fieldname: HstRBTWPercentageAtr
	protected BigDecimal hstRBTWPercentageAtr;
	// Fieldname: HstRWerksoort
	protected String hstRWerksoort;
	// Fieldname: HstRPrijs
	protected long hstRPrijs;
	// Fieldname: HstRAantalDecAantal
	protected int hstRAantalDecAantal;
	// Fieldname: HstRPeriodeverdeling
	protected String hstRPeriodeverdeling;
	// Fieldname: HstRIndividueel1
	protected String hstRIndividueel1;
	// Fieldname: HstROmschrijvingKopp
	protected String hstROmschrijvingKopp;
	// Fieldname: HstRBedrag
	protected long hstRBedrag;
	// Fieldname: HstRPeriodeTM
	protected int hstRPeriodeTM;
	// Fieldname: HstROmschrijving1
	protected String hstROmschrijving1;
	// Fieldname: HstRGRekeningJN
	protected String hstRGRekeningJN;
	// Fieldname: HstRPrijsPer
	protected int hstRPrijsPer;
	// Fieldname: HstRIndividueel4
	protected String hstRIndividueel4;
	// Fieldname: HstRMutatieIndiv8
	protected String hstRMutatieIndiv8;
	// Fieldname: HstRMutatieIndiv1
	protected long hstRMutatieIndiv1;
	// Fieldname: HstRMutatieIndiv5
	protected String hstRMutatieIndiv5;
	// Fieldname: HstRMutatieIndiv2
	protected long hstRMutatieIndiv2;
	// Fieldname: HstRDatum
	protected int hstRDatum;
	// Fieldname: HstRIndividueel2
	protected String hstRIndividueel2;
	// Fieldname: HstRSubproject
	protected String hstRSubproject;
	// Fieldname: HstRKortBerWijze
	protected String hstRKortBerWijze;
	// Fieldname: HstRBoekjaarTot
	protected String hstRBoekjaarTot;
	// Fieldname: HstRKostendrager
	protected String hstRKostendrager;
	// Fieldname: HstRRglNummer
	protected String hstRRglNummer;
	// Fieldname: HstRFACMutInd
	protected String hstRFACMutInd;
	// Fieldname: HstRBTWToerekening
	protected String hstRBTWToerekening;
	// Fieldname: HstRKortingspercentage
	protected BigDecimal hstRKortingspercentage;
	// Fieldname: HstRPrestatie
	protected String hstRPrestatie;
	// Fieldname: HstRRekening
	protected String hstRRekening;
	// Fieldname: HstRAfwPeriode
	protected int hstRAfwPeriode;
	// Fieldname: HstRSoortRegel
	protected String hstRSoortRegel;
	// Fieldname: HstRStatistiek3
	protected String hstRStatistiek3;
	// Fieldname: HstREenheid
	protected String hstREenheid;
	// Fieldname: HstRIndividueel3
	protected String hstRIndividueel3;
	// Fieldname: HstRHoofdproject
	protected String hstRHoofdproject;
	// Fieldname: HstRIndividueel5
	protected String hstRIndividueel5;
	// Fieldname: HstRMedewerker
	protected String hstRMedewerker;
	// Fieldname: HstRTermijnkodeAtr
	protected String hstRTermijnkodeAtr;
	// Fieldname: HstRDossiernummer
	protected String hstRDossiernummer;
	// Fieldname: HstRAantal
	protected long hstRAantal;
	// Fieldname: HstRKorrektiekodeDC
	protected String hstRKorrektiekodeDC;
	// Fieldname: HstRBTWBedrag
	protected long hstRBTWBedrag;
	// Fieldname: HstFNummer
	protected String hstFNummer;
	// Fieldname: HstRPeriodeTot
	protected int hstRPeriodeTot;
	// Fieldname: HstROmschrijving2
	protected String hstROmschrijving2;
	// Fieldname: HstRAfwAdministratie
	protected String hstRAfwAdministratie;
	// Fieldname: HstRMutatieIndiv4
	protected String hstRMutatieIndiv4;
	// Fieldname: HstRAktiviteit
	protected String hstRAktiviteit;
	// Fieldname: AdmAdministratieNummer
	protected String admAdministratieNummer;
	// Fieldname: HstRToerekeningKorting
	protected String hstRToerekeningKorting;
	// Fieldname: HstRMutatieIndiv7
	protected String hstRMutatieIndiv7;
	// Fieldname: HstRBerekendBedrag
	protected long hstRBerekendBedrag;
	// Fieldname: HstRAfwBoekjaar
	protected String hstRAfwBoekjaar;
	// Fieldname: HstRArtikelnummer
	protected String hstRArtikelnummer;
	// Fieldname: HstRMutatieIndiv3
	protected String hstRMutatieIndiv3;
	// Fieldname: HstRKostenplaats
	protected String hstRKostenplaats;
	// Fieldname: HstRTekstregelJN
	protected String hstRTekstregelJN;
	// Fieldname: HstRMutatieIndiv6
	protected String hstRMutatieIndiv6;
	// Fieldname: HstROmschrijvingLang
	protected String hstROmschrijvingLang;

	// Constructor for business logic
	protected HistorieFactuurregel_Impl() throws Exception {
		// Delegates with the default DBData for this application, so the object starts with every
		// field at its default value.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected HistorieFactuurregel_Impl(DBData _dbd) throws Exception {
		// dbd must be assigned before any field work because getConnectionProvider, which preSet
		// and save use, reads it.
		this.dbd = _dbd;
		// Every field starts at "" , 0 or 0.00, so getters never see the null defaults Java would
		// give.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected HistorieFactuurregel_Impl(DBData _dbd, String _admAdministratieNummer, String _hstFNummer, String _hstRRglNummer) throws Exception {
		// Defaults are set first, then the three key setters run while underConstruction is true,
		// so preSet and autoUpdate return at once and nothing is written to the database here.
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			// Each key setter reads the key through its getter, which calls assureStorage; with
			// underConstruction set, that call reaches autoUpdate and returns without inserting.
			this.setAdmAdministratieNummer(_admAdministratieNummer);
			this.setHstFNummer(_hstFNummer);
			this.setHstRRglNummer(_hstRRglNummer);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected HistorieFactuurregel_Impl(DBData _dbd, HistorieFactuurregelDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so a subclass of HistorieFactuurregelDataBean is rejected
		// as well as an unrelated bean.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate HistorieFactuurregel with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			// All sixty fields are copied while underConstruction is true, so the object is only
			// populated; the first later setter or key getter on it, outside construction, is what
			// leads to an insert.
			underConstruction = true;
			// A null string from the bean becomes "" and a null BigDecimal becomes 0.00 through
			// the setters' own rules.
			this.setHstRBoekjaarTM(bean.getHstRBoekjaarTM());
			this.setHstRBTWPercentageAtr(bean.getHstRBTWPercentageAtr());
			this.setHstRWerksoort(bean.getHstRWerksoort());
			this.setHstRPrijs(bean.getHstRPrijs());
			this.setHstRAantalDecAantal(bean.getHstRAantalDecAantal());
			this.setHstRPeriodeverdeling(bean.getHstRPeriodeverdeling());
			this.setHstRIndividueel1(bean.getHstRIndividueel1());
			this.setHstROmschrijvingKopp(bean.getHstROmschrijvingKopp());
			this.setHstRBedrag(bean.getHstRBedrag());
			this.setHstRPeriodeTM(bean.getHstRPeriodeTM());
			this.setHstROmschrijving1(bean.getHstROmschrijving1());
			this.setHstRGRekeningJN(bean.getHstRGRekeningJN());
			this.setHstRPrijsPer(bean.getHstRPrijsPer());
			this.setHstRIndividueel4(bean.getHstRIndividueel4());
			this.setHstRMutatieIndiv8(bean.getHstRMutatieIndiv8());
			this.setHstRMutatieIndiv1(bean.getHstRMutatieIndiv1());
			this.setHstRMutatieIndiv5(bean.getHstRMutatieIndiv5());
			this.setHstRMutatieIndiv2(bean.getHstRMutatieIndiv2());
			this.setHstRDatum(bean.getHstRDatum());
			this.setHstRIndividueel2(bean.getHstRIndividueel2());
			this.setHstRSubproject(bean.getHstRSubproject());
			this.setHstRKortBerWijze(bean.getHstRKortBerWijze());
			this.setHstRBoekjaarTot(bean.getHstRBoekjaarTot());
			this.setHstRKostendrager(bean.getHstRKostendrager());
			this.setHstRRglNummer(bean.getHstRRglNummer());
			this.setHstRFACMutInd(bean.getHstRFACMutInd());
			this.setHstRBTWToerekening(bean.getHstRBTWToerekening());
			this.setHstRKortingspercentage(bean.getHstRKortingspercentage());
			this.setHstRPrestatie(bean.getHstRPrestatie());
			this.setHstRRekening(bean.getHstRRekening());
			this.setHstRAfwPeriode(bean.getHstRAfwPeriode());
			this.setHstRSoortRegel(bean.getHstRSoortRegel());
			this.setHstRStatistiek3(bean.getHstRStatistiek3());
			this.setHstREenheid(bean.getHstREenheid());
			this.setHstRIndividueel3(bean.getHstRIndividueel3());
			this.setHstRHoofdproject(bean.getHstRHoofdproject());
			this.setHstRIndividueel5(bean.getHstRIndividueel5());
			this.setHstRMedewerker(bean.getHstRMedewerker());
			this.setHstRTermijnkodeAtr(bean.getHstRTermijnkodeAtr());
			this.setHstRDossiernummer(bean.getHstRDossiernummer());
			this.setHstRAantal(bean.getHstRAantal());
			this.setHstRKorrektiekodeDC(bean.getHstRKorrektiekodeDC());
			this.setHstRBTWBedrag(bean.getHstRBTWBedrag());
			this.setHstFNummer(bean.getHstFNummer());
			this.setHstRPeriodeTot(bean.getHstRPeriodeTot());
			this.setHstROmschrijving2(bean.getHstROmschrijving2());
			this.setHstRAfwAdministratie(bean.getHstRAfwAdministratie());
			this.setHstRMutatieIndiv4(bean.getHstRMutatieIndiv4());
			this.setHstRAktiviteit(bean.getHstRAktiviteit());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstRToerekeningKorting(bean.getHstRToerekeningKorting());
			this.setHstRMutatieIndiv7(bean.getHstRMutatieIndiv7());
			this.setHstRBerekendBedrag(bean.getHstRBerekendBedrag());
			this.setHstRAfwBoekjaar(bean.getHstRAfwBoekjaar());
			this.setHstRArtikelnummer(bean.getHstRArtikelnummer());
			this.setHstRMutatieIndiv3(bean.getHstRMutatieIndiv3());
			this.setHstRKostenplaats(bean.getHstRKostenplaats());
			this.setHstRTekstregelJN(bean.getHstRTekstregelJN());
			this.setHstRMutatieIndiv6(bean.getHstRMutatieIndiv6());
			this.setHstROmschrijvingLang(bean.getHstROmschrijvingLang());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public HistorieFactuurregel_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// Used when a family of objects is read from one query; loadData reads the current row of
		// rs, so the caller must have positioned it.
		dbd = _dbd;
		this.loadData(rs);
		// Set after loadData because the row already exists; without it the first setter would
		// lead save() to INSERT a duplicate instead of an UPDATE.
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Resets every field to its default first, so a column that cannot be read leaves a known
		// value rather than one from an earlier load when refreshData reuses this object.
		this.initializeTheImplementationClass();

		// Column names can differ per provider, so each one is looked up through pmd with this
		// provider.
		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		hstRBoekjaarTM = (rs.getString(pmd.getFieldName("hst_rBoekjaarT_m", provider)));
		hstRBTWPercentageAtr = (rs.getBigDecimal(pmd.getFieldName("hst_rBTWPercentage_atr_", provider)));
		hstRWerksoort = (rs.getString(pmd.getFieldName("hst_rWerksoort", provider)));
		// JDBC getLong and getInt return 0 for SQL NULL, so a NULL number column reads as 0 and
		// cannot be told apart from a stored zero.
		hstRPrijs = (rs.getLong(pmd.getFieldName("hst_rPrijs", provider)));
		hstRAantalDecAantal = (rs.getInt(pmd.getFieldName("hst_rAantalDec_Aantal", provider)));
		hstRPeriodeverdeling = (rs.getString(pmd.getFieldName("hst_rPeriodeverdeling", provider)));
		hstRIndividueel1 = (rs.getString(pmd.getFieldName("hst_rIndividueel1", provider)));
		hstROmschrijvingKopp = (rs.getString(pmd.getFieldName("hst_rOmschrijvingKopp_", provider)));
		hstRBedrag = (rs.getLong(pmd.getFieldName("hst_rBedrag", provider)));
		hstRPeriodeTM = (rs.getInt(pmd.getFieldName("hst_rPeriodeT_m", provider)));
		hstROmschrijving1 = (rs.getString(pmd.getFieldName("hst_rOmschrijving1", provider)));
		hstRGRekeningJN = (rs.getString(pmd.getFieldName("hst_rG-rekeningJ_n", provider)));
		hstRPrijsPer = (rs.getInt(pmd.getFieldName("hst_rPrijsPer", provider)));
		hstRIndividueel4 = (rs.getString(pmd.getFieldName("hst_rIndividueel4", provider)));
		hstRMutatieIndiv8 = (rs.getString(pmd.getFieldName("hst_rMutatieIndiv_8", provider)));
		hstRMutatieIndiv1 = (rs.getLong(pmd.getFieldName("hst_rMutatieIndiv_1", provider)));
		hstRMutatieIndiv5 = (rs.getString(pmd.getFieldName("hst_rMutatieIndiv_5", provider)));
		hstRMutatieIndiv2 = (rs.getLong(pmd.getFieldName("hst_rMutatieIndiv_2", provider)));
		hstRDatum = (rs.getInt(pmd.getFieldName("hst_rDatum", provider)));
		hstRIndividueel2 = (rs.getString(pmd.getFieldName("hst_rIndividueel2", provider)));
		hstRSubproject = (rs.getString(pmd.getFieldName("hst_rSubproject", provider)));
		hstRKortBerWijze = (rs.getString(pmd.getFieldName("hst_rKort_ber_Wijze", provider)));
		hstRBoekjaarTot = (rs.getString(pmd.getFieldName("hst_rBoekjaarTot", provider)));
		hstRKostendrager = (rs.getString(pmd.getFieldName("hst_rKostendrager", provider)));
		hstRRglNummer = (rs.getString(pmd.getFieldName("hst_rRglNummer", provider)));
		hstRFACMutInd = (rs.getString(pmd.getFieldName("hst_rFACMut_Ind_", provider)));
		hstRBTWToerekening = (rs.getString(pmd.getFieldName("hst_rBTWToerekening", provider)));
		hstRKortingspercentage = (rs.getBigDecimal(pmd.getFieldName("hst_rKortingspercentage", provider)));
		hstRPrestatie = (rs.getString(pmd.getFieldName("hst_rPrestatie", provider)));
		hstRRekening = (rs.getString(pmd.getFieldName("hst_rRekening", provider)));
		hstRAfwPeriode = (rs.getInt(pmd.getFieldName("hst_rAfwPeriode", provider)));
		hstRSoortRegel = (rs.getString(pmd.getFieldName("hst_rSoortRegel", provider)));
		hstRStatistiek3 = (rs.getString(pmd.getFieldName("hst_rStatistiek3", provider)));
		hstREenheid = (rs.getString(pmd.getFieldName("hst_rEenheid", provider)));
		hstRIndividueel3 = (rs.getString(pmd.getFieldName("hst_rIndividueel3", provider)));
		hstRHoofdproject = (rs.getString(pmd.getFieldName("hst_rHoofdproject", provider)));
		hstRIndividueel5 = (rs.getString(pmd.getFieldName("hst_rIndividueel5", provider)));
		hstRMedewerker = (rs.getString(pmd.getFieldName("hst_rMedewerker", provider)));
		hstRTermijnkodeAtr = (rs.getString(pmd.getFieldName("hst_rTermijnkode_atr_", provider)));
		hstRDossiernummer = (rs.getString(pmd.getFieldName("hst_rDossiernummer", provider)));
		hstRAantal = (rs.getLong(pmd.getFieldName("hst_rAantal", provider)));
		hstRKorrektiekodeDC = (rs.getString(pmd.getFieldName("hst_rKorrektiekodeD_C", provider)));
		hstRBTWBedrag = (rs.getLong(pmd.getFieldName("hst_rBTWBedrag", provider)));
		hstFNummer = (rs.getString(pmd.getFieldName("hst_fNummer", provider)));
		hstRPeriodeTot = (rs.getInt(pmd.getFieldName("hst_rPeriodeTot", provider)));
		hstROmschrijving2 = (rs.getString(pmd.getFieldName("hst_rOmschrijving2", provider)));
		hstRAfwAdministratie = (rs.getString(pmd.getFieldName("hst_rAfwAdministratie", provider)));
		hstRMutatieIndiv4 = (rs.getString(pmd.getFieldName("hst_rMutatieIndiv_4", provider)));
		hstRAktiviteit = (rs.getString(pmd.getFieldName("hst_rAktiviteit", provider)));
		admAdministratieNummer = (rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
		hstRToerekeningKorting = (rs.getString(pmd.getFieldName("hst_rToerekeningKorting", provider)));
		hstRMutatieIndiv7 = (rs.getString(pmd.getFieldName("hst_rMutatieIndiv_7", provider)));
		hstRBerekendBedrag = (rs.getLong(pmd.getFieldName("hst_rBerekendBedrag", provider)));
		hstRAfwBoekjaar = (rs.getString(pmd.getFieldName("hst_rAfwBoekjaar", provider)));
		hstRArtikelnummer = (rs.getString(pmd.getFieldName("hst_rArtikelnummer", provider)));
		hstRMutatieIndiv3 = (rs.getString(pmd.getFieldName("hst_rMutatieIndiv_3", provider)));
		hstRKostenplaats = (rs.getString(pmd.getFieldName("hst_rKostenplaats", provider)));
		hstRTekstregelJN = (rs.getString(pmd.getFieldName("hst_rTekstregelJ_n", provider)));
		hstRMutatieIndiv6 = (rs.getString(pmd.getFieldName("hst_rMutatieIndiv_6", provider)));
		hstROmschrijvingLang = (rs.getString(pmd.getFieldName("hst_rOmschrijvingLang", provider)));
		// Dropping the image forces preSet to snapshot the freshly loaded keys before the next
		// change, so update() targets the row as it is now.
		currentDBImage = null;
		// Inside a transaction the image is rebuilt at once so that updateTransactionImage has a
		// current image to copy from.
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Null passes through unchanged; otherwise leading and trailing blanks go, so " 01 " reads
		// back as "01".
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		// Each call asks DBPersistenceManager for the provider tied to dbd, so a transaction
		// started after construction is still picked up.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this HistorieFactuurregel
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built from the key getters, each of which calls assureStorage, so asking for the key of
		// a new object can insert it first.
		HistorieFactuurregelPK key = new HistorieFactuurregelPK();
		key.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		key.setHstFNummer(this.getHstFNummer());
		key.setHstRRglNummer(this.getHstRRglNummer());
		return key;
	}

	/**
	 * Returns the value of the HstRBoekjaarTM field.
	 * 
	 * @return the value
	 */
	public String getHstRBoekjaarTM() throws Exception {
		// Returns the trimmed value; the setters compare new values against this trimmed form, not
		// against the raw field.
		return trim(hstRBoekjaarTM);
	}

	/**
	 * Returns the value of the HstRBTWPercentageAtr field.
	 * 
	 * @return the value
	 */
	public BigDecimal getHstRBTWPercentageAtr() throws Exception {
		// BigDecimal values are returned as held, with their scale, so 21 and 21.00 stay different
		// values for equals().
		return (hstRBTWPercentageAtr);
	}

	/**
	 * Returns the value of the HstRWerksoort field.
	 * 
	 * @return the value
	 */
	public String getHstRWerksoort() throws Exception {
		return trim(hstRWerksoort);
	}

	/**
	 * Returns the value of the HstRPrijs field.
	 * 
	 * @return the value
	 */
	public long getHstRPrijs() throws Exception {
		return (hstRPrijs);
	}

	/**
	 * Returns the value of the HstRAantalDecAantal field.
	 * 
	 * @return the value
	 */
	public int getHstRAantalDecAantal() throws Exception {
		return (hstRAantalDecAantal);
	}

	/**
	 * Returns the value of the HstRPeriodeverdeling field.
	 * 
	 * @return the value
	 */
	public String getHstRPeriodeverdeling() throws Exception {
		return trim(hstRPeriodeverdeling);
	}

	/**
	 * Returns the value of the HstRIndividueel1 field.
	 * 
	 * @return the value
	 */
	public String getHstRIndividueel1() throws Exception {
		return trim(hstRIndividueel1);
	}

	/**
	 * Returns the value of the HstROmschrijvingKopp field.
	 * 
	 * @return the value
	 */
	public String getHstROmschrijvingKopp() throws Exception {
		return trim(hstROmschrijvingKopp);
	}

	/**
	 * Returns the value of the HstRBedrag field.
	 * 
	 * @return the value
	 */
	public long getHstRBedrag() throws Exception {
		return (hstRBedrag);
	}

	/**
	 * Returns the value of the HstRPeriodeTM field.
	 * 
	 * @return the value
	 */
	public int getHstRPeriodeTM() throws Exception {
		return (hstRPeriodeTM);
	}

	/**
	 * Returns the value of the HstROmschrijving1 field.
	 * 
	 * @return the value
	 */
	public String getHstROmschrijving1() throws Exception {
		return trim(hstROmschrijving1);
	}

	/**
	 * Returns the value of the HstRGRekeningJN field.
	 * 
	 * @return the value
	 */
	public String getHstRGRekeningJN() throws Exception {
		return trim(hstRGRekeningJN);
	}

	/**
	 * Returns the value of the HstRPrijsPer field.
	 * 
	 * @return the value
	 */
	public int getHstRPrijsPer() throws Exception {
		return (hstRPrijsPer);
	}

	/**
	 * Returns the value of the HstRIndividueel4 field.
	 * 
	 * @return the value
	 */
	public String getHstRIndividueel4() throws Exception {
		return trim(hstRIndividueel4);
	}

	/**
	 * Returns the value of the HstRMutatieIndiv8 field.
	 * 
	 * @return the value
	 */
	public String getHstRMutatieIndiv8() throws Exception {
		return trim(hstRMutatieIndiv8);
	}

	/**
	 * Returns the value of the HstRMutatieIndiv1 field.
	 * 
	 * @return the value
	 */
	public long getHstRMutatieIndiv1() throws Exception {
		return (hstRMutatieIndiv1);
	}

	/**
	 * Returns the value of the HstRMutatieIndiv5 field.
	 * 
	 * @return the value
	 */
	public String getHstRMutatieIndiv5() throws Exception {
		return trim(hstRMutatieIndiv5);
	}

	/**
	 * Returns the value of the HstRMutatieIndiv2 field.
	 * 
	 * @return the value
	 */
	public long getHstRMutatieIndiv2() throws Exception {
		return (hstRMutatieIndiv2);
	}

	/**
	 * Returns the value of the HstRDatum field.
	 * 
	 * @return the value
	 */
	public int getHstRDatum() throws Exception {
		return (hstRDatum);
	}

	/**
	 * Returns the value of the HstRIndividueel2 field.
	 * 
	 * @return the value
	 */
	public String getHstRIndividueel2() throws Exception {
		return trim(hstRIndividueel2);
	}

	/**
	 * Returns the value of the HstRSubproject field.
	 * 
	 * @return the value
	 */
	public String getHstRSubproject() throws Exception {
		return trim(hstRSubproject);
	}

	/**
	 * Returns the value of the HstRKortBerWijze field.
	 * 
	 * @return the value
	 */
	public String getHstRKortBerWijze() throws Exception {
		return trim(hstRKortBerWijze);
	}

	/**
	 * Returns the value of the HstRBoekjaarTot field.
	 * 
	 * @return the value
	 */
	public String getHstRBoekjaarTot() throws Exception {
		return trim(hstRBoekjaarTot);
	}

	/**
	 * Returns the value of the HstRKostendrager field.
	 * 
	 * @return the value
	 */
	public String getHstRKostendrager() throws Exception {
		return trim(hstRKostendrager);
	}

	/**
	 * Returns the value of the HstRRglNummer field.
	 * 
	 * @return the value
	 */
	public String getHstRRglNummer() throws Exception {
		// Key getter: assureStorage runs first, so on an object that is neither stored nor
		// deferred this read can save it, unless the object is still under construction.
		assureStorage();
		return trim(hstRRglNummer);
	}

	/**
	 * Returns the value of the HstRFACMutInd field.
	 * 
	 * @return the value
	 */
	public String getHstRFACMutInd() throws Exception {
		return trim(hstRFACMutInd);
	}

	/**
	 * Returns the value of the HstRBTWToerekening field.
	 * 
	 * @return the value
	 */
	public String getHstRBTWToerekening() throws Exception {
		return trim(hstRBTWToerekening);
	}

	/**
	 * Returns the value of the HstRKortingspercentage field.
	 * 
	 * @return the value
	 */
	public BigDecimal getHstRKortingspercentage() throws Exception {
		return (hstRKortingspercentage);
	}

	/**
	 * Returns the value of the HstRPrestatie field.
	 * 
	 * @return the value
	 */
	public String getHstRPrestatie() throws Exception {
		return trim(hstRPrestatie);
	}

	/**
	 * Returns the value of the HstRRekening field.
	 * 
	 * @return the value
	 */
	public String getHstRRekening() throws Exception {
		return trim(hstRRekening);
	}

	/**
	 * Returns the value of the HstRAfwPeriode field.
	 * 
	 * @return the value
	 */
	public int getHstRAfwPeriode() throws Exception {
		return (hstRAfwPeriode);
	}

	/**
	 * Returns the value of the HstRSoortRegel field.
	 * 
	 * @return the value
	 */
	public String getHstRSoortRegel() throws Exception {
		return trim(hstRSoortRegel);
	}

	/**
	 * Returns the value of the HstRStatistiek3 field.
	 * 
	 * @return the value
	 */
	public String getHstRStatistiek3() throws Exception {
		return trim(hstRStatistiek3);
	}

	/**
	 * Returns the value of the HstREenheid field.
	 * 
	 * @return the value
	 */
	public String getHstREenheid() throws Exception {
		return trim(hstREenheid);
	}

	/**
	 * Returns the value of the HstRIndividueel3 field.
	 * 
	 * @return the value
	 */
	public String getHstRIndividueel3() throws Exception {
		return trim(hstRIndividueel3);
	}

	/**
	 * Returns the value of the HstRHoofdproject field.
	 * 
	 * @return the value
	 */
	public String getHstRHoofdproject() throws Exception {
		return trim(hstRHoofdproject);
	}

	/**
	 * Returns the value of the HstRIndividueel5 field.
	 * 
	 * @return the value
	 */
	public String getHstRIndividueel5() throws Exception {
		return trim(hstRIndividueel5);
	}

	/**
	 * Returns the value of the HstRMedewerker field.
	 * 
	 * @return the value
	 */
	public String getHstRMedewerker() throws Exception {
		return trim(hstRMedewerker);
	}

	/**
	 * Returns the value of the HstRTermijnkodeAtr field.
	 * 
	 * @return the value
	 */
	public String getHstRTermijnkodeAtr() throws Exception {
		return trim(hstRTermijnkodeAtr);
	}

	/**
	 * Returns the value of the HstRDossiernummer field.
	 * 
	 * @return the value
	 */
	public String getHstRDossiernummer() throws Exception {
		return trim(hstRDossiernummer);
	}

	/**
	 * Returns the value of the HstRAantal field.
	 * 
	 * @return the value
	 */
	public long getHstRAantal() throws Exception {
		return (hstRAantal);
	}

	/**
	 * Returns the value of the HstRKorrektiekodeDC field.
	 * 
	 * @return the value
	 */
	public String getHstRKorrektiekodeDC() throws Exception {
		return trim(hstRKorrektiekodeDC);
	}

	/**
	 * Returns the value of the HstRBTWBedrag field.
	 * 
	 * @return the value
	 */
	public long getHstRBTWBedrag() throws Exception {
		return (hstRBTWBedrag);
	}

	/**
	 * Returns the value of the HstFNummer field.
	 * 
	 * @return the value
	 */
	public String getHstFNummer() throws Exception {
		// Same rule as the other key getters: reading it may first trigger assureStorage and so an
		// insert.
		assureStorage();
		return trim(hstFNummer);
	}

	/**
	 * Returns the value of the HstRPeriodeTot field.
	 * 
	 * @return the value
	 */
	public int getHstRPeriodeTot() throws Exception {
		return (hstRPeriodeTot);
	}

	/**
	 * Returns the value of the HstROmschrijving2 field.
	 * 
	 * @return the value
	 */
	public String getHstROmschrijving2() throws Exception {
		return trim(hstROmschrijving2);
	}

	/**
	 * Returns the value of the HstRAfwAdministratie field.
	 * 
	 * @return the value
	 */
	public String getHstRAfwAdministratie() throws Exception {
		return trim(hstRAfwAdministratie);
	}

	/**
	 * Returns the value of the HstRMutatieIndiv4 field.
	 * 
	 * @return the value
	 */
	public String getHstRMutatieIndiv4() throws Exception {
		return trim(hstRMutatieIndiv4);
	}

	/**
	 * Returns the value of the HstRAktiviteit field.
	 * 
	 * @return the value
	 */
	public String getHstRAktiviteit() throws Exception {
		return trim(hstRAktiviteit);
	}

	/**
	 * Returns the value of the AdmAdministratieNummer field.
	 * 
	 * @return the value
	 */
	public String getAdmAdministratieNummer() throws Exception {
		// Key getter with the same assureStorage step; this value and HstFNummer also form the key
		// of the related HistorieFactuurkop.
		assureStorage();
		return trim(admAdministratieNummer);
	}

	/**
	 * Returns the value of the HstRToerekeningKorting field.
	 * 
	 * @return the value
	 */
	public String getHstRToerekeningKorting() throws Exception {
		return trim(hstRToerekeningKorting);
	}

	/**
	 * Returns the value of the HstRMutatieIndiv7 field.
	 * 
	 * @return the value
	 */
	public String getHstRMutatieIndiv7() throws Exception {
		return trim(hstRMutatieIndiv7);
	}

	/**
	 * Returns the value of the HstRBerekendBedrag field.
	 * 
	 * @return the value
	 */
	public long getHstRBerekendBedrag() throws Exception {
		return (hstRBerekendBedrag);
	}

	/**
	 * Returns the value of the HstRAfwBoekjaar field.
	 * 
	 * @return the value
	 */
	public String getHstRAfwBoekjaar() throws Exception {
		return trim(hstRAfwBoekjaar);
	}

	/**
	 * Returns the value of the HstRArtikelnummer field.
	 * 
	 * @return the value
	 */
	public String getHstRArtikelnummer() throws Exception {
		return trim(hstRArtikelnummer);
	}

	/**
	 * Returns the value of the HstRMutatieIndiv3 field.
	 * 
	 * @return the value
	 */
	public String getHstRMutatieIndiv3() throws Exception {
		return trim(hstRMutatieIndiv3);
	}

	/**
	 * Returns the value of the HstRKostenplaats field.
	 * 
	 * @return the value
	 */
	public String getHstRKostenplaats() throws Exception {
		return trim(hstRKostenplaats);
	}

	/**
	 * Returns the value of the HstRTekstregelJN field.
	 * 
	 * @return the value
	 */
	public String getHstRTekstregelJN() throws Exception {
		return trim(hstRTekstregelJN);
	}

	/**
	 * Returns the value of the HstRMutatieIndiv6 field.
	 * 
	 * @return the value
	 */
	public String getHstRMutatieIndiv6() throws Exception {
		return trim(hstRMutatieIndiv6);
	}

	/**
	 * Returns the value of the HstROmschrijvingLang field.
	 * 
	 * @return the value
	 */
	public String getHstROmschrijvingLang() throws Exception {
		return trim(hstROmschrijvingLang);
	}

	/* Related Objects */
	public HistorieFactuurkop getHistorieFactuurkop() throws Exception {
		// A cached answer is returned without a query; getCachedRelationObject yields null for a
		// cached head that has since been deleted.
		if (isCachedRelation("historieFactuurkop"))
			return (HistorieFactuurkop) getCachedRelationObject("historieFactuurkop");
		try {
			// The head is found by the two key values it shares with this row; the third key, the
			// line number, plays no part.
			nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK key = new nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK();
			key.setAdmAdministratieNummer(getAdmAdministratieNummer());
			key.setHstFNummer(getHstFNummer());
			// The found head goes through addCachedRelationObject, which stores it only when
			// relation caching is on, and the same object is returned.
			return (HistorieFactuurkop) addCachedRelationObject("historieFactuurkop", ((HistorieFactuurkopManager_Impl) HistorieFactuurkopManager_Impl.getInstance(dbd)).findByPrimaryKey(key));
		} catch (FinderException fe) {
			// A missing head gives null and is not cached, so the next call queries again.
			return null;
		}
	}

	public BusinessObject ownedByBusinessObject() throws Exception {
		// The owning object is the related HistorieFactuurkop; when none is found the method
		// returns null.
		BusinessObject owningBusinessObject = null;
		if ((owningBusinessObject = getHistorieFactuurkop()) != null)
			return owningBusinessObject;
		return owningBusinessObject;
	}

	/**
	 * Sets the value of the HstRBoekjaarTM field.
	 */
	public void setHstRBoekjaarTM(String _hstRBoekjaarTM) throws Exception {
		// A null string is stored as "" , matching the default from
		// initializeTheImplementationClass, so string fields are not left null by setters.
		if (_hstRBoekjaarTM == null)
			_hstRBoekjaarTM = "";
		// Compared with the trimmed current value: with "AB  " held, setting "AB" returns here
		// with no change, while setting "AB " is stored as given and saved.
		if (_hstRBoekjaarTM.equals(getHstRBoekjaarTM()))
			return;
		// preSet comes before the assignment so that, for a stored object, currentDBImage captures
		// the key values still in the database.
		preSet();
		hstRBoekjaarTM = _hstRBoekjaarTM;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRBTWPercentageAtr field.
	 */
	public void setHstRBTWPercentageAtr(BigDecimal _hstRBTWPercentageAtr) throws Exception {
		// A null percentage becomes 0.00 with scale 2, the same value as the default.
		if (_hstRBTWPercentageAtr == null)
			_hstRBTWPercentageAtr = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		// BigDecimal.equals checks scale as well as value: with 21.00 held, setting 21 passes this
		// test, marks the object dirty and saves.
		if (_hstRBTWPercentageAtr.equals(getHstRBTWPercentageAtr()))
			return;
		preSet();
		hstRBTWPercentageAtr = _hstRBTWPercentageAtr;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRWerksoort field.
	 */
	public void setHstRWerksoort(String _hstRWerksoort) throws Exception {
		if (_hstRWerksoort == null)
			_hstRWerksoort = "";
		if (_hstRWerksoort.equals(getHstRWerksoort()))
			return;
		preSet();
		hstRWerksoort = _hstRWerksoort;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRPrijs field.
	 */
	public void setHstRPrijs(long _hstRPrijs) throws Exception {
		// Primitive fields compare with ==, so setting the value already held does nothing and
		// writes nothing.
		if (_hstRPrijs == getHstRPrijs())
			return;
		preSet();
		hstRPrijs = _hstRPrijs;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRAantalDecAantal field.
	 */
	public void setHstRAantalDecAantal(int _hstRAantalDecAantal) throws Exception {
		if (_hstRAantalDecAantal == getHstRAantalDecAantal())
			return;
		preSet();
		hstRAantalDecAantal = _hstRAantalDecAantal;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRPeriodeverdeling field.
	 */
	public void setHstRPeriodeverdeling(String _hstRPeriodeverdeling) throws Exception {
		if (_hstRPeriodeverdeling == null)
			_hstRPeriodeverdeling = "";
		if (_hstRPeriodeverdeling.equals(getHstRPeriodeverdeling()))
			return;
		preSet();
		hstRPeriodeverdeling = _hstRPeriodeverdeling;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRIndividueel1 field.
	 */
	public void setHstRIndividueel1(String _hstRIndividueel1) throws Exception {
		if (_hstRIndividueel1 == null)
			_hstRIndividueel1 = "";
		if (_hstRIndividueel1.equals(getHstRIndividueel1()))
			return;
		preSet();
		hstRIndividueel1 = _hstRIndividueel1;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstROmschrijvingKopp field.
	 */
	public void setHstROmschrijvingKopp(String _hstROmschrijvingKopp) throws Exception {
		if (_hstROmschrijvingKopp == null)
			_hstROmschrijvingKopp = "";
		if (_hstROmschrijvingKopp.equals(getHstROmschrijvingKopp()))
			return;
		preSet();
		hstROmschrijvingKopp = _hstROmschrijvingKopp;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRBedrag field.
	 */
	public void setHstRBedrag(long _hstRBedrag) throws Exception {
		if (_hstRBedrag == getHstRBedrag())
			return;
		preSet();
		hstRBedrag = _hstRBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRPeriodeTM field.
	 */
	public void setHstRPeriodeTM(int _hstRPeriodeTM) throws Exception {
		if (_hstRPeriodeTM == getHstRPeriodeTM())
			return;
		preSet();
		hstRPeriodeTM = _hstRPeriodeTM;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstROmschrijving1 field.
	 */
	public void setHstROmschrijving1(String _hstROmschrijving1) throws Exception {
		if (_hstROmschrijving1 == null)
			_hstROmschrijving1 = "";
		if (_hstROmschrijving1.equals(getHstROmschrijving1()))
			return;
		preSet();
		hstROmschrijving1 = _hstROmschrijving1;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRGRekeningJN field.
	 */
	public void setHstRGRekeningJN(String _hstRGRekeningJN) throws Exception {
		if (_hstRGRekeningJN == null)
			_hstRGRekeningJN = "";
		if (_hstRGRekeningJN.equals(getHstRGRekeningJN()))
			return;
		preSet();
		hstRGRekeningJN = _hstRGRekeningJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRPrijsPer field.
	 */
	public void setHstRPrijsPer(int _hstRPrijsPer) throws Exception {
		if (_hstRPrijsPer == getHstRPrijsPer())
			return;
		preSet();
		hstRPrijsPer = _hstRPrijsPer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRIndividueel4 field.
	 */
	public void setHstRIndividueel4(String _hstRIndividueel4) throws Exception {
		if (_hstRIndividueel4 == null)
			_hstRIndividueel4 = "";
		if (_hstRIndividueel4.equals(getHstRIndividueel4()))
			return;
		preSet();
		hstRIndividueel4 = _hstRIndividueel4;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRMutatieIndiv8 field.
	 */
	public void setHstRMutatieIndiv8(String _hstRMutatieIndiv8) throws Exception {
		if (_hstRMutatieIndiv8 == null)
			_hstRMutatieIndiv8 = "";
		if (_hstRMutatieIndiv8.equals(getHstRMutatieIndiv8()))
			return;
		preSet();
		hstRMutatieIndiv8 = _hstRMutatieIndiv8;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRMutatieIndiv1 field.
	 */
	public void setHstRMutatieIndiv1(long _hstRMutatieIndiv1) throws Exception {
		if (_hstRMutatieIndiv1 == getHstRMutatieIndiv1())
			return;
		preSet();
		hstRMutatieIndiv1 = _hstRMutatieIndiv1;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRMutatieIndiv5 field.
	 */
	public void setHstRMutatieIndiv5(String _hstRMutatieIndiv5) throws Exception {
		if (_hstRMutatieIndiv5 == null)
			_hstRMutatieIndiv5 = "";
		if (_hstRMutatieIndiv5.equals(getHstRMutatieIndiv5()))
			return;
		preSet();
		hstRMutatieIndiv5 = _hstRMutatieIndiv5;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRMutatieIndiv2 field.
	 */
	public void setHstRMutatieIndiv2(long _hstRMutatieIndiv2) throws Exception {
		if (_hstRMutatieIndiv2 == getHstRMutatieIndiv2())
			return;
		preSet();
		hstRMutatieIndiv2 = _hstRMutatieIndiv2;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRDatum field.
	 */
	public void setHstRDatum(int _hstRDatum) throws Exception {
		if (_hstRDatum == getHstRDatum())
			return;
		preSet();
		hstRDatum = _hstRDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRIndividueel2 field.
	 */
	public void setHstRIndividueel2(String _hstRIndividueel2) throws Exception {
		if (_hstRIndividueel2 == null)
			_hstRIndividueel2 = "";
		if (_hstRIndividueel2.equals(getHstRIndividueel2()))
			return;
		preSet();
		hstRIndividueel2 = _hstRIndividueel2;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRSubproject field.
	 */
	public void setHstRSubproject(String _hstRSubproject) throws Exception {
		if (_hstRSubproject == null)
			_hstRSubproject = "";
		if (_hstRSubproject.equals(getHstRSubproject()))
			return;
		preSet();
		hstRSubproject = _hstRSubproject;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRKortBerWijze field.
	 */
	public void setHstRKortBerWijze(String _hstRKortBerWijze) throws Exception {
		if (_hstRKortBerWijze == null)
			_hstRKortBerWijze = "";
		if (_hstRKortBerWijze.equals(getHstRKortBerWijze()))
			return;
		preSet();
		hstRKortBerWijze = _hstRKortBerWijze;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRBoekjaarTot field.
	 */
	public void setHstRBoekjaarTot(String _hstRBoekjaarTot) throws Exception {
		if (_hstRBoekjaarTot == null)
			_hstRBoekjaarTot = "";
		if (_hstRBoekjaarTot.equals(getHstRBoekjaarTot()))
			return;
		preSet();
		hstRBoekjaarTot = _hstRBoekjaarTot;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRKostendrager field.
	 */
	public void setHstRKostendrager(String _hstRKostendrager) throws Exception {
		if (_hstRKostendrager == null)
			_hstRKostendrager = "";
		if (_hstRKostendrager.equals(getHstRKostendrager()))
			return;
		preSet();
		hstRKostendrager = _hstRKostendrager;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRRglNummer field.
	 */
	public void setHstRRglNummer(String _hstRRglNummer) throws Exception {
		// Key field: changing it on a stored object makes update() SET the new value while its
		// WHERE clause still uses the old one from currentDBImage.
		if (_hstRRglNummer == null)
			_hstRRglNummer = "";
		if (_hstRRglNummer.equals(getHstRRglNummer()))
			return;
		preSet();
		hstRRglNummer = _hstRRglNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRFACMutInd field.
	 */
	public void setHstRFACMutInd(String _hstRFACMutInd) throws Exception {
		if (_hstRFACMutInd == null)
			_hstRFACMutInd = "";
		if (_hstRFACMutInd.equals(getHstRFACMutInd()))
			return;
		preSet();
		hstRFACMutInd = _hstRFACMutInd;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRBTWToerekening field.
	 */
	public void setHstRBTWToerekening(String _hstRBTWToerekening) throws Exception {
		if (_hstRBTWToerekening == null)
			_hstRBTWToerekening = "";
		if (_hstRBTWToerekening.equals(getHstRBTWToerekening()))
			return;
		preSet();
		hstRBTWToerekening = _hstRBTWToerekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRKortingspercentage field.
	 */
	public void setHstRKortingspercentage(BigDecimal _hstRKortingspercentage) throws Exception {
		// Same null rule as the other percentage: null is stored as 0.00 with scale 2.
		if (_hstRKortingspercentage == null)
			_hstRKortingspercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_hstRKortingspercentage.equals(getHstRKortingspercentage()))
			return;
		preSet();
		hstRKortingspercentage = _hstRKortingspercentage;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRPrestatie field.
	 */
	public void setHstRPrestatie(String _hstRPrestatie) throws Exception {
		if (_hstRPrestatie == null)
			_hstRPrestatie = "";
		if (_hstRPrestatie.equals(getHstRPrestatie()))
			return;
		preSet();
		hstRPrestatie = _hstRPrestatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRRekening field.
	 */
	public void setHstRRekening(String _hstRRekening) throws Exception {
		if (_hstRRekening == null)
			_hstRRekening = "";
		if (_hstRRekening.equals(getHstRRekening()))
			return;
		preSet();
		hstRRekening = _hstRRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRAfwPeriode field.
	 */
	public void setHstRAfwPeriode(int _hstRAfwPeriode) throws Exception {
		if (_hstRAfwPeriode == getHstRAfwPeriode())
			return;
		preSet();
		hstRAfwPeriode = _hstRAfwPeriode;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRSoortRegel field.
	 */
	public void setHstRSoortRegel(String _hstRSoortRegel) throws Exception {
		if (_hstRSoortRegel == null)
			_hstRSoortRegel = "";
		if (_hstRSoortRegel.equals(getHstRSoortRegel()))
			return;
		preSet();
		hstRSoortRegel = _hstRSoortRegel;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRStatistiek3 field.
	 */
	public void setHstRStatistiek3(String _hstRStatistiek3) throws Exception {
		if (_hstRStatistiek3 == null)
			_hstRStatistiek3 = "";
		if (_hstRStatistiek3.equals(getHstRStatistiek3()))
			return;
		preSet();
		hstRStatistiek3 = _hstRStatistiek3;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstREenheid field.
	 */
	public void setHstREenheid(String _hstREenheid) throws Exception {
		if (_hstREenheid == null)
			_hstREenheid = "";
		if (_hstREenheid.equals(getHstREenheid()))
			return;
		preSet();
		hstREenheid = _hstREenheid;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRIndividueel3 field.
	 */
	public void setHstRIndividueel3(String _hstRIndividueel3) throws Exception {
		if (_hstRIndividueel3 == null)
			_hstRIndividueel3 = "";
		if (_hstRIndividueel3.equals(getHstRIndividueel3()))
			return;
		preSet();
		hstRIndividueel3 = _hstRIndividueel3;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRHoofdproject field.
	 */
	public void setHstRHoofdproject(String _hstRHoofdproject) throws Exception {
		if (_hstRHoofdproject == null)
			_hstRHoofdproject = "";
		if (_hstRHoofdproject.equals(getHstRHoofdproject()))
			return;
		preSet();
		hstRHoofdproject = _hstRHoofdproject;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRIndividueel5 field.
	 */
	public void setHstRIndividueel5(String _hstRIndividueel5) throws Exception {
		if (_hstRIndividueel5 == null)
			_hstRIndividueel5 = "";
		if (_hstRIndividueel5.equals(getHstRIndividueel5()))
			return;
		preSet();
		hstRIndividueel5 = _hstRIndividueel5;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRMedewerker field.
	 */
	public void setHstRMedewerker(String _hstRMedewerker) throws Exception {
		if (_hstRMedewerker == null)
			_hstRMedewerker = "";
		if (_hstRMedewerker.equals(getHstRMedewerker()))
			return;
		preSet();
		hstRMedewerker = _hstRMedewerker;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRTermijnkodeAtr field.
	 */
	public void setHstRTermijnkodeAtr(String _hstRTermijnkodeAtr) throws Exception {
		if (_hstRTermijnkodeAtr == null)
			_hstRTermijnkodeAtr = "";
		if (_hstRTermijnkodeAtr.equals(getHstRTermijnkodeAtr()))
			return;
		preSet();
		hstRTermijnkodeAtr = _hstRTermijnkodeAtr;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRDossiernummer field.
	 */
	public void setHstRDossiernummer(String _hstRDossiernummer) throws Exception {
		if (_hstRDossiernummer == null)
			_hstRDossiernummer = "";
		if (_hstRDossiernummer.equals(getHstRDossiernummer()))
			return;
		preSet();
		hstRDossiernummer = _hstRDossiernummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRAantal field.
	 */
	public void setHstRAantal(long _hstRAantal) throws Exception {
		if (_hstRAantal == getHstRAantal())
			return;
		preSet();
		hstRAantal = _hstRAantal;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRKorrektiekodeDC field.
	 */
	public void setHstRKorrektiekodeDC(String _hstRKorrektiekodeDC) throws Exception {
		if (_hstRKorrektiekodeDC == null)
			_hstRKorrektiekodeDC = "";
		if (_hstRKorrektiekodeDC.equals(getHstRKorrektiekodeDC()))
			return;
		preSet();
		hstRKorrektiekodeDC = _hstRKorrektiekodeDC;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRBTWBedrag field.
	 */
	public void setHstRBTWBedrag(long _hstRBTWBedrag) throws Exception {
		if (_hstRBTWBedrag == getHstRBTWBedrag())
			return;
		preSet();
		hstRBTWBedrag = _hstRBTWBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFNummer field.
	 */
	public void setHstFNummer(String _hstFNummer) throws Exception {
		// Key field shared with the head record; after a change here, a head already in the
		// relation cache is still returned until the cache is cleared or rolled back.
		if (_hstFNummer == null)
			_hstFNummer = "";
		if (_hstFNummer.equals(getHstFNummer()))
			return;
		preSet();
		hstFNummer = _hstFNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRPeriodeTot field.
	 */
	public void setHstRPeriodeTot(int _hstRPeriodeTot) throws Exception {
		if (_hstRPeriodeTot == getHstRPeriodeTot())
			return;
		preSet();
		hstRPeriodeTot = _hstRPeriodeTot;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstROmschrijving2 field.
	 */
	public void setHstROmschrijving2(String _hstROmschrijving2) throws Exception {
		if (_hstROmschrijving2 == null)
			_hstROmschrijving2 = "";
		if (_hstROmschrijving2.equals(getHstROmschrijving2()))
			return;
		preSet();
		hstROmschrijving2 = _hstROmschrijving2;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRAfwAdministratie field.
	 */
	public void setHstRAfwAdministratie(String _hstRAfwAdministratie) throws Exception {
		if (_hstRAfwAdministratie == null)
			_hstRAfwAdministratie = "";
		if (_hstRAfwAdministratie.equals(getHstRAfwAdministratie()))
			return;
		preSet();
		hstRAfwAdministratie = _hstRAfwAdministratie;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRMutatieIndiv4 field.
	 */
	public void setHstRMutatieIndiv4(String _hstRMutatieIndiv4) throws Exception {
		if (_hstRMutatieIndiv4 == null)
			_hstRMutatieIndiv4 = "";
		if (_hstRMutatieIndiv4.equals(getHstRMutatieIndiv4()))
			return;
		preSet();
		hstRMutatieIndiv4 = _hstRMutatieIndiv4;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRAktiviteit field.
	 */
	public void setHstRAktiviteit(String _hstRAktiviteit) throws Exception {
		if (_hstRAktiviteit == null)
			_hstRAktiviteit = "";
		if (_hstRAktiviteit.equals(getHstRAktiviteit()))
			return;
		preSet();
		hstRAktiviteit = _hstRAktiviteit;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmAdministratieNummer field.
	 */
	public void setAdmAdministratieNummer(String _admAdministratieNummer) throws Exception {
		// Key field; like the other two, its getter inside the equality check runs assureStorage
		// before anything is compared.
		if (_admAdministratieNummer == null)
			_admAdministratieNummer = "";
		if (_admAdministratieNummer.equals(getAdmAdministratieNummer()))
			return;
		preSet();
		admAdministratieNummer = _admAdministratieNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRToerekeningKorting field.
	 */
	public void setHstRToerekeningKorting(String _hstRToerekeningKorting) throws Exception {
		if (_hstRToerekeningKorting == null)
			_hstRToerekeningKorting = "";
		if (_hstRToerekeningKorting.equals(getHstRToerekeningKorting()))
			return;
		preSet();
		hstRToerekeningKorting = _hstRToerekeningKorting;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRMutatieIndiv7 field.
	 */
	public void setHstRMutatieIndiv7(String _hstRMutatieIndiv7) throws Exception {
		if (_hstRMutatieIndiv7 == null)
			_hstRMutatieIndiv7 = "";
		if (_hstRMutatieIndiv7.equals(getHstRMutatieIndiv7()))
			return;
		preSet();
		hstRMutatieIndiv7 = _hstRMutatieIndiv7;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRBerekendBedrag field.
	 */
	public void setHstRBerekendBedrag(long _hstRBerekendBedrag) throws Exception {
		if (_hstRBerekendBedrag == getHstRBerekendBedrag())
			return;
		preSet();
		hstRBerekendBedrag = _hstRBerekendBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRAfwBoekjaar field.
	 */
	public void setHstRAfwBoekjaar(String _hstRAfwBoekjaar) throws Exception {
		if (_hstRAfwBoekjaar == null)
			_hstRAfwBoekjaar = "";
		if (_hstRAfwBoekjaar.equals(getHstRAfwBoekjaar()))
			return;
		preSet();
		hstRAfwBoekjaar = _hstRAfwBoekjaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRArtikelnummer field.
	 */
	public void setHstRArtikelnummer(String _hstRArtikelnummer) throws Exception {
		if (_hstRArtikelnummer == null)
			_hstRArtikelnummer = "";
		if (_hstRArtikelnummer.equals(getHstRArtikelnummer()))
			return;
		preSet();
		hstRArtikelnummer = _hstRArtikelnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRMutatieIndiv3 field.
	 */
	public void setHstRMutatieIndiv3(String _hstRMutatieIndiv3) throws Exception {
		if (_hstRMutatieIndiv3 == null)
			_hstRMutatieIndiv3 = "";
		if (_hstRMutatieIndiv3.equals(getHstRMutatieIndiv3()))
			return;
		preSet();
		hstRMutatieIndiv3 = _hstRMutatieIndiv3;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRKostenplaats field.
	 */
	public void setHstRKostenplaats(String _hstRKostenplaats) throws Exception {
		if (_hstRKostenplaats == null)
			_hstRKostenplaats = "";
		if (_hstRKostenplaats.equals(getHstRKostenplaats()))
			return;
		preSet();
		hstRKostenplaats = _hstRKostenplaats;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRTekstregelJN field.
	 */
	public void setHstRTekstregelJN(String _hstRTekstregelJN) throws Exception {
		if (_hstRTekstregelJN == null)
			_hstRTekstregelJN = "";
		if (_hstRTekstregelJN.equals(getHstRTekstregelJN()))
			return;
		preSet();
		hstRTekstregelJN = _hstRTekstregelJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstRMutatieIndiv6 field.
	 */
	public void setHstRMutatieIndiv6(String _hstRMutatieIndiv6) throws Exception {
		if (_hstRMutatieIndiv6 == null)
			_hstRMutatieIndiv6 = "";
		if (_hstRMutatieIndiv6.equals(getHstRMutatieIndiv6()))
			return;
		preSet();
		hstRMutatieIndiv6 = _hstRMutatieIndiv6;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstROmschrijvingLang field.
	 */
	public void setHstROmschrijvingLang(String _hstROmschrijvingLang) throws Exception {
		if (_hstROmschrijvingLang == null)
			_hstROmschrijvingLang = "";
		if (_hstROmschrijvingLang.equals(getHstROmschrijvingLang()))
			return;
		preSet();
		hstROmschrijvingLang = _hstROmschrijvingLang;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Every string starts as "" and every number as 0, the same values the setters use for
		// null, so a new object and a nulled field look alike.
		hstRBoekjaarTM = ("");
		// Both BigDecimal fields start at 0.00 with scale 2, which keeps a later null-to-0.00
		// setter call equal to the default.
		hstRBTWPercentageAtr = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		hstRWerksoort = ("");
		hstRPrijs = (0);
		hstRAantalDecAantal = (0);
		hstRPeriodeverdeling = ("");
		hstRIndividueel1 = ("");
		hstROmschrijvingKopp = ("");
		hstRBedrag = (0);
		hstRPeriodeTM = (0);
		hstROmschrijving1 = ("");
		hstRGRekeningJN = ("");
		hstRPrijsPer = (0);
		hstRIndividueel4 = ("");
		hstRMutatieIndiv8 = ("");
		hstRMutatieIndiv1 = (0);
		hstRMutatieIndiv5 = ("");
		hstRMutatieIndiv2 = (0);
		hstRDatum = (0);
		hstRIndividueel2 = ("");
		hstRSubproject = ("");
		hstRKortBerWijze = ("");
		hstRBoekjaarTot = ("");
		hstRKostendrager = ("");
		hstRRglNummer = ("");
		hstRFACMutInd = ("");
		hstRBTWToerekening = ("");
		hstRKortingspercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		hstRPrestatie = ("");
		hstRRekening = ("");
		hstRAfwPeriode = (0);
		hstRSoortRegel = ("");
		hstRStatistiek3 = ("");
		hstREenheid = ("");
		hstRIndividueel3 = ("");
		hstRHoofdproject = ("");
		hstRIndividueel5 = ("");
		hstRMedewerker = ("");
		hstRTermijnkodeAtr = ("");
		hstRDossiernummer = ("");
		hstRAantal = (0);
		hstRKorrektiekodeDC = ("");
		hstRBTWBedrag = (0);
		hstFNummer = ("");
		hstRPeriodeTot = (0);
		hstROmschrijving2 = ("");
		hstRAfwAdministratie = ("");
		hstRMutatieIndiv4 = ("");
		hstRAktiviteit = ("");
		admAdministratieNummer = ("");
		hstRToerekeningKorting = ("");
		hstRMutatieIndiv7 = ("");
		hstRBerekendBedrag = (0);
		hstRAfwBoekjaar = ("");
		hstRArtikelnummer = ("");
		hstRMutatieIndiv3 = ("");
		hstRKostenplaats = ("");
		hstRTekstregelJN = ("");
		hstRMutatieIndiv6 = ("");
		hstROmschrijvingLang = ("");

	}

	protected void updateDBImage() throws Exception {
		// Created on first use; afterwards the same image is overwritten in place.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.admAdministratieNummer = admAdministratieNummer;
		currentDBImage.hstFNummer = hstFNummer;
		currentDBImage.hstRRglNummer = hstRRglNummer;
		// Only takes a first snapshot; updateTransactionImage without force leaves an existing
		// transaction image alone.
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// Constructors fill fields through the setters, and this return keeps those calls from
		// writing to the database.
		if (underConstruction)
			return;
		// A change to a deleted object is refused instead of being saved again.
		if (deleted)
			throw new InvalidStateException("HistorieFactuurregel is deleted!");
		// Marked dirty even when the save is deferred or held, so a later save() knows it must
		// write.
		dirty = true;
		// When deferUpdate registers the object with the transaction, or holdUpdate is on, nothing
		// is written now; otherwise save() inserts or updates straight away.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Only an object that is neither stored nor deferred is affected; for any other the method
		// returns without touching the database.
		if (!stored && !updateDefered) {
			// holdUpdate is lowered around the call so that even inside set() the object reaches
			// the database before its key is used, and the old value is put back afterwards.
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
		// An object never stored only gets its deleted flag; no statement is run for it.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Before the row is removed inside a transaction, the images are brought up to date
			// and the object registers, so rollback can restore stored and deleted.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			HistorieFactuurregelManager_Impl mgr = (HistorieFactuurregelManager_Impl) HistorieFactuurregelManager_Impl.getInstance(dbd);
			// The row is removed by its current key through the manager; getPrimaryKey does not
			// insert here because stored is true.
			mgr.removeByPrimaryKey((HistorieFactuurregelPK) this.getPrimaryKey());
		}
		// Set last, so a failing removal leaves the object undeleted and the call can be repeated.
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first rather than discarded; on a deleted object this throws
		// InvalidStateException.
		save();
		// Cached relations are dropped because the reloaded keys may point to a different head.
		relationalCache = null;
		ResultSet rs = null;
		try {
			HistorieFactuurregelManager_Impl famHome = (HistorieFactuurregelManager_Impl) HistorieFactuurregelManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((HistorieFactuurregelPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			// A row that can no longer be found by its key is reported as DeletedException.
			throw new DeletedException("Deleted by other user");
		} finally {
			// The ResultSet is closed in every case; a failure to close is only logged so it
			// cannot hide the first exception.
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
		// Computed once from getCacheKey and then kept, so a later key change does not change the
		// hash; a key text whose hash is 0 is computed again on every call.
		if (hashCode == 0) {
			try {
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				// hashCode cannot throw checked exceptions, so failures are wrapped in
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
		// Joins the fixed prefix, the DB id and the three trimmed key fields with '|': for DB id 3
		// and keys "01", "F10", "2" it gives "-273556265_3|01|F10|2". Fields are read directly, so
		// no insert is triggered.
		return "-273556265_" + dbd.getDBId() + "|" + trim(admAdministratieNummer) + "|" + trim(hstFNummer) + "|" + trim(hstRRglNummer);
	}

	public HistorieFactuurregelDataBean getDataBean() throws Exception {
		// The cast picks the private overload that fills a fresh bean.
		return getDataBean((HistorieFactuurregelDataBean) null);
	}

	public HistorieFactuurregelDataBean getHistorieFactuurregelDataBean() throws Exception {
		return getDataBean((HistorieFactuurregelDataBean) null);
	}

	private HistorieFactuurregelDataBean getDataBean(HistorieFactuurregelDataBean bean) throws Exception {
		// Called with null from both public methods, so a new bean is always made here.
		if (bean == null)
			bean = new HistorieFactuurregelDataBean();
		// Values come through the getters, so strings arrive trimmed and the key getters can
		// trigger assureStorage.
		bean.setHstRBoekjaarTM(this.getHstRBoekjaarTM());
		bean.setHstRBTWPercentageAtr(this.getHstRBTWPercentageAtr());
		bean.setHstRWerksoort(this.getHstRWerksoort());
		bean.setHstRPrijs(this.getHstRPrijs());
		bean.setHstRAantalDecAantal(this.getHstRAantalDecAantal());
		bean.setHstRPeriodeverdeling(this.getHstRPeriodeverdeling());
		bean.setHstRIndividueel1(this.getHstRIndividueel1());
		bean.setHstROmschrijvingKopp(this.getHstROmschrijvingKopp());
		bean.setHstRBedrag(this.getHstRBedrag());
		bean.setHstRPeriodeTM(this.getHstRPeriodeTM());
		bean.setHstROmschrijving1(this.getHstROmschrijving1());
		bean.setHstRGRekeningJN(this.getHstRGRekeningJN());
		bean.setHstRPrijsPer(this.getHstRPrijsPer());
		bean.setHstRIndividueel4(this.getHstRIndividueel4());
		bean.setHstRMutatieIndiv8(this.getHstRMutatieIndiv8());
		bean.setHstRMutatieIndiv1(this.getHstRMutatieIndiv1());
		bean.setHstRMutatieIndiv5(this.getHstRMutatieIndiv5());
		bean.setHstRMutatieIndiv2(this.getHstRMutatieIndiv2());
		bean.setHstRDatum(this.getHstRDatum());
		bean.setHstRIndividueel2(this.getHstRIndividueel2());
		bean.setHstRSubproject(this.getHstRSubproject());
		bean.setHstRKortBerWijze(this.getHstRKortBerWijze());
		bean.setHstRBoekjaarTot(this.getHstRBoekjaarTot());
		bean.setHstRKostendrager(this.getHstRKostendrager());
		bean.setHstRRglNummer(this.getHstRRglNummer());
		bean.setHstRFACMutInd(this.getHstRFACMutInd());
		bean.setHstRBTWToerekening(this.getHstRBTWToerekening());
		bean.setHstRKortingspercentage(this.getHstRKortingspercentage());
		bean.setHstRPrestatie(this.getHstRPrestatie());
		bean.setHstRRekening(this.getHstRRekening());
		bean.setHstRAfwPeriode(this.getHstRAfwPeriode());
		bean.setHstRSoortRegel(this.getHstRSoortRegel());
		bean.setHstRStatistiek3(this.getHstRStatistiek3());
		bean.setHstREenheid(this.getHstREenheid());
		bean.setHstRIndividueel3(this.getHstRIndividueel3());
		bean.setHstRHoofdproject(this.getHstRHoofdproject());
		bean.setHstRIndividueel5(this.getHstRIndividueel5());
		bean.setHstRMedewerker(this.getHstRMedewerker());
		bean.setHstRTermijnkodeAtr(this.getHstRTermijnkodeAtr());
		bean.setHstRDossiernummer(this.getHstRDossiernummer());
		bean.setHstRAantal(this.getHstRAantal());
		bean.setHstRKorrektiekodeDC(this.getHstRKorrektiekodeDC());
		bean.setHstRBTWBedrag(this.getHstRBTWBedrag());
		bean.setHstFNummer(this.getHstFNummer());
		bean.setHstRPeriodeTot(this.getHstRPeriodeTot());
		bean.setHstROmschrijving2(this.getHstROmschrijving2());
		bean.setHstRAfwAdministratie(this.getHstRAfwAdministratie());
		bean.setHstRMutatieIndiv4(this.getHstRMutatieIndiv4());
		bean.setHstRAktiviteit(this.getHstRAktiviteit());
		bean.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		bean.setHstRToerekeningKorting(this.getHstRToerekeningKorting());
		bean.setHstRMutatieIndiv7(this.getHstRMutatieIndiv7());
		bean.setHstRBerekendBedrag(this.getHstRBerekendBedrag());
		bean.setHstRAfwBoekjaar(this.getHstRAfwBoekjaar());
		bean.setHstRArtikelnummer(this.getHstRArtikelnummer());
		bean.setHstRMutatieIndiv3(this.getHstRMutatieIndiv3());
		bean.setHstRKostenplaats(this.getHstRKostenplaats());
		bean.setHstRTekstregelJN(this.getHstRTekstregelJN());
		bean.setHstRMutatieIndiv6(this.getHstRMutatieIndiv6());
		bean.setHstROmschrijvingLang(this.getHstROmschrijvingLang());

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
			// Any other type, including null, is unequal; subclasses pass this test but meet the
			// class check further down.
			if (object == null || !(object instanceof HistorieFactuurregel_Impl))
				return (false);
			HistorieFactuurregel_Impl bo = (HistorieFactuurregel_Impl) object;

			// Each of the three key pairs must match, with null equal only to null; the getters
			// trim, so "01 " and "01" count as the same key.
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
			if (bo.getHstRRglNummer() == null) {
				if (this.getHstRRglNummer() != null)
					return (false);
			} else {
				if (!bo.getHstRRglNummer().equals(this.getHstRRglNummer()))
					return (false);
			}

			// Objects of different runtime classes are unequal even when their keys match.
			if (bo.getClass() != this.getClass())
				return (false);
			// Equal keys in different databases are different rows, so the DB id must match as
			// well.
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// equals cannot throw checked exceptions; a failing getter, for example a failed
			// insert from assureStorage, surfaces as RuntimeException.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	/**
	 * Plain alias for set(bean).
	 */
	public void update(HistorieFactuurregelDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(HistorieFactuurregelDataBean bean) throws Exception {
		// Called once for the whole copy: it checks the transaction is active, snapshots keys for
		// a stored object, and marks the object dirty.
		preSet();
		boolean pre = holdUpdate;
		try {
			// While held, each setter only marks the object dirty, so the sixty copies lead to one
			// save at the end instead of one each.
			holdUpdate = true;
			this.setHstRBoekjaarTM(bean.getHstRBoekjaarTM());
			this.setHstRBTWPercentageAtr(bean.getHstRBTWPercentageAtr());
			this.setHstRWerksoort(bean.getHstRWerksoort());
			this.setHstRPrijs(bean.getHstRPrijs());
			this.setHstRAantalDecAantal(bean.getHstRAantalDecAantal());
			this.setHstRPeriodeverdeling(bean.getHstRPeriodeverdeling());
			this.setHstRIndividueel1(bean.getHstRIndividueel1());
			this.setHstROmschrijvingKopp(bean.getHstROmschrijvingKopp());
			this.setHstRBedrag(bean.getHstRBedrag());
			this.setHstRPeriodeTM(bean.getHstRPeriodeTM());
			this.setHstROmschrijving1(bean.getHstROmschrijving1());
			this.setHstRGRekeningJN(bean.getHstRGRekeningJN());
			this.setHstRPrijsPer(bean.getHstRPrijsPer());
			this.setHstRIndividueel4(bean.getHstRIndividueel4());
			this.setHstRMutatieIndiv8(bean.getHstRMutatieIndiv8());
			this.setHstRMutatieIndiv1(bean.getHstRMutatieIndiv1());
			this.setHstRMutatieIndiv5(bean.getHstRMutatieIndiv5());
			this.setHstRMutatieIndiv2(bean.getHstRMutatieIndiv2());
			this.setHstRDatum(bean.getHstRDatum());
			this.setHstRIndividueel2(bean.getHstRIndividueel2());
			this.setHstRSubproject(bean.getHstRSubproject());
			this.setHstRKortBerWijze(bean.getHstRKortBerWijze());
			this.setHstRBoekjaarTot(bean.getHstRBoekjaarTot());
			this.setHstRKostendrager(bean.getHstRKostendrager());
			this.setHstRRglNummer(bean.getHstRRglNummer());
			this.setHstRFACMutInd(bean.getHstRFACMutInd());
			this.setHstRBTWToerekening(bean.getHstRBTWToerekening());
			this.setHstRKortingspercentage(bean.getHstRKortingspercentage());
			this.setHstRPrestatie(bean.getHstRPrestatie());
			this.setHstRRekening(bean.getHstRRekening());
			this.setHstRAfwPeriode(bean.getHstRAfwPeriode());
			this.setHstRSoortRegel(bean.getHstRSoortRegel());
			this.setHstRStatistiek3(bean.getHstRStatistiek3());
			this.setHstREenheid(bean.getHstREenheid());
			this.setHstRIndividueel3(bean.getHstRIndividueel3());
			this.setHstRHoofdproject(bean.getHstRHoofdproject());
			this.setHstRIndividueel5(bean.getHstRIndividueel5());
			this.setHstRMedewerker(bean.getHstRMedewerker());
			this.setHstRTermijnkodeAtr(bean.getHstRTermijnkodeAtr());
			this.setHstRDossiernummer(bean.getHstRDossiernummer());
			this.setHstRAantal(bean.getHstRAantal());
			this.setHstRKorrektiekodeDC(bean.getHstRKorrektiekodeDC());
			this.setHstRBTWBedrag(bean.getHstRBTWBedrag());
			this.setHstFNummer(bean.getHstFNummer());
			this.setHstRPeriodeTot(bean.getHstRPeriodeTot());
			this.setHstROmschrijving2(bean.getHstROmschrijving2());
			this.setHstRAfwAdministratie(bean.getHstRAfwAdministratie());
			this.setHstRMutatieIndiv4(bean.getHstRMutatieIndiv4());
			this.setHstRAktiviteit(bean.getHstRAktiviteit());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstRToerekeningKorting(bean.getHstRToerekeningKorting());
			this.setHstRMutatieIndiv7(bean.getHstRMutatieIndiv7());
			this.setHstRBerekendBedrag(bean.getHstRBerekendBedrag());
			this.setHstRAfwBoekjaar(bean.getHstRAfwBoekjaar());
			this.setHstRArtikelnummer(bean.getHstRArtikelnummer());
			this.setHstRMutatieIndiv3(bean.getHstRMutatieIndiv3());
			this.setHstRKostenplaats(bean.getHstRKostenplaats());
			this.setHstRTekstregelJN(bean.getHstRTekstregelJN());
			this.setHstRMutatieIndiv6(bean.getHstRMutatieIndiv6());
			this.setHstROmschrijvingLang(bean.getHstROmschrijvingLang());
		} catch (Exception e) {
			throw e;
		} finally {
			// The caller's holdUpdate is restored even when a setter throws, so a nested hold
			// stays on.
			holdUpdate = pre;
		}
		// One autoUpdate for the whole bean; because preSet has already marked the object dirty, a
		// stored object is updated even when no value changed, unless held or deferred.
		autoUpdate();
	}

	public void save() throws Exception {
		// A deleted object cannot be written, whether the call is direct or comes from autoUpdate
		// or refreshData.
		if (deleted)
			throw new InvalidStateException(-1, "HistorieFactuurregel is deleted!");
		
		// An unstored object is inserted whether or not it is dirty; a stored one is updated only
		// when dirty.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Cleared after a successful write, so the next change can defer again; an exception skips
		// this line and leaves the flag as it was.
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside a transaction the connection comes from the transaction for this object,
		// otherwise a plain connection is taken and returned in the finally block.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// Taken before the statement runs: it holds the key values currently in the database, used
		// in the WHERE clause.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel.save");
		try {
			// The statement is cached on the connection under this key; the SQL text is built only
			// when none is cached yet.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("hst_rBoekjaarT_m", provider) + " = ? , "
										+ pmd.getFieldName("hst_rBTWPercentage_atr_", provider) + " = ? , "
										+ pmd.getFieldName("hst_rWerksoort", provider) + " = ? , "
										+ pmd.getFieldName("hst_rPrijs", provider) + " = ? , "
										+ pmd.getFieldName("hst_rAantalDec_Aantal", provider) + " = ? , "
										+ pmd.getFieldName("hst_rPeriodeverdeling", provider) + " = ? , "
										+ pmd.getFieldName("hst_rIndividueel1", provider) + " = ? , "
										+ pmd.getFieldName("hst_rOmschrijvingKopp_", provider) + " = ? , "
										+ pmd.getFieldName("hst_rBedrag", provider) + " = ? , "
										+ pmd.getFieldName("hst_rPeriodeT_m", provider) + " = ? , "
										+ pmd.getFieldName("hst_rOmschrijving1", provider) + " = ? , "
										+ pmd.getFieldName("hst_rG-rekeningJ_n", provider) + " = ? , "
										+ pmd.getFieldName("hst_rPrijsPer", provider) + " = ? , "
										+ pmd.getFieldName("hst_rIndividueel4", provider) + " = ? , "
										+ pmd.getFieldName("hst_rMutatieIndiv_8", provider) + " = ? , "
										+ pmd.getFieldName("hst_rMutatieIndiv_1", provider) + " = ? , "
										+ pmd.getFieldName("hst_rMutatieIndiv_5", provider) + " = ? , "
										+ pmd.getFieldName("hst_rMutatieIndiv_2", provider) + " = ? , "
										+ pmd.getFieldName("hst_rDatum", provider) + " = ? , "
										+ pmd.getFieldName("hst_rIndividueel2", provider) + " = ? , "
										+ pmd.getFieldName("hst_rSubproject", provider) + " = ? , "
										+ pmd.getFieldName("hst_rKort_ber_Wijze", provider) + " = ? , "
										+ pmd.getFieldName("hst_rBoekjaarTot", provider) + " = ? , "
										+ pmd.getFieldName("hst_rKostendrager", provider) + " = ? , "
										+ pmd.getFieldName("hst_rRglNummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_rFACMut_Ind_", provider) + " = ? , "
										+ pmd.getFieldName("hst_rBTWToerekening", provider) + " = ? , "
										+ pmd.getFieldName("hst_rKortingspercentage", provider) + " = ? , "
										+ pmd.getFieldName("hst_rPrestatie", provider) + " = ? , "
										+ pmd.getFieldName("hst_rRekening", provider) + " = ? , "
										+ pmd.getFieldName("hst_rAfwPeriode", provider) + " = ? , "
										+ pmd.getFieldName("hst_rSoortRegel", provider) + " = ? , "
										+ pmd.getFieldName("hst_rStatistiek3", provider) + " = ? , "
										+ pmd.getFieldName("hst_rEenheid", provider) + " = ? , "
										+ pmd.getFieldName("hst_rIndividueel3", provider) + " = ? , "
										+ pmd.getFieldName("hst_rHoofdproject", provider) + " = ? , "
										+ pmd.getFieldName("hst_rIndividueel5", provider) + " = ? , "
										+ pmd.getFieldName("hst_rMedewerker", provider) + " = ? , "
										+ pmd.getFieldName("hst_rTermijnkode_atr_", provider) + " = ? , "
										+ pmd.getFieldName("hst_rDossiernummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_rAantal", provider) + " = ? , "
										+ pmd.getFieldName("hst_rKorrektiekodeD_C", provider) + " = ? , "
										+ pmd.getFieldName("hst_rBTWBedrag", provider) + " = ? , "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_rPeriodeTot", provider) + " = ? , "
										+ pmd.getFieldName("hst_rOmschrijving2", provider) + " = ? , "
										+ pmd.getFieldName("hst_rAfwAdministratie", provider) + " = ? , "
										+ pmd.getFieldName("hst_rMutatieIndiv_4", provider) + " = ? , "
										+ pmd.getFieldName("hst_rAktiviteit", provider) + " = ? , "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_rToerekeningKorting", provider) + " = ? , "
										+ pmd.getFieldName("hst_rMutatieIndiv_7", provider) + " = ? , "
										+ pmd.getFieldName("hst_rBerekendBedrag", provider) + " = ? , "
										+ pmd.getFieldName("hst_rAfwBoekjaar", provider) + " = ? , "
										+ pmd.getFieldName("hst_rArtikelnummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_rMutatieIndiv_3", provider) + " = ? , "
										+ pmd.getFieldName("hst_rKostenplaats", provider) + " = ? , "
										+ pmd.getFieldName("hst_rTekstregelJ_n", provider) + " = ? , "
										+ pmd.getFieldName("hst_rMutatieIndiv_6", provider) + " = ? , "
										+ pmd.getFieldName("hst_rOmschrijvingLang", provider) + " = ?  WHERE "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_rRglNummer", provider) + " = ? ");

			// Sixty SET values bound in column order, then three WHERE values, 63 in all; the
			// order must follow the column list in the SQL above exactly.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.hstRBoekjaarTM, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRBTWPercentageAtr, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.hstRWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstRPrijs), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(this.hstRAantalDecAantal), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstRPeriodeverdeling, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRIndividueel1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstROmschrijvingKopp, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstRBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(this.hstRPeriodeTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstROmschrijving1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRGRekeningJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstRPrijsPer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstRIndividueel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRMutatieIndiv8, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstRMutatieIndiv1), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.hstRMutatieIndiv5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstRMutatieIndiv2), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(this.hstRDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstRIndividueel2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRSubproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRKortBerWijze, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRBoekjaarTot, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRRglNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRFACMutInd, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRBTWToerekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRKortingspercentage, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.hstRPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstRAfwPeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstRSoortRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRStatistiek3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstREenheid, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRIndividueel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRHoofdproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRIndividueel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRTermijnkodeAtr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRDossiernummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstRAantal), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.hstRKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstRBTWBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstRPeriodeTot), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstROmschrijving2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRAfwAdministratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRMutatieIndiv4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRToerekeningKorting, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRMutatieIndiv7, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstRBerekendBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.hstRAfwBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRArtikelnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRMutatieIndiv3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRTekstregelJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstRMutatieIndiv6, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstROmschrijvingLang, mapping.getJDBCTypeFor("String"));

			// The WHERE clause uses the image, not the fields, so a key changed from "1" to "2"
			// still updates the row stored under "1".
			prep.setObject(parmIndex++, image.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.hstRRglNummer, mapping.getJDBCTypeFor("String"));

			// No matching row means another writer changed or removed it.
			int n = prep.executeUpdate();
			if (n == 0) {
				// Restores the image and the key fields from the transaction image before
				// throwing; without a transaction image only the relation cache and deferral are
				// reset.
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("HistorieFactuurregel modified by other user!", this);
			}
			
			// The image now takes the keys just written, so the next update finds the row under
			// its new key.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// Registering as a listener after the first successful write in a transaction lets
			// commit and rollback reach this object.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQL exceptions are passed on without logging; others are logged and rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection goes back to the provider whether the update succeeded or failed.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Taken before stored is raised, so a first transaction image records stored=false and a
		// rollback treats the object as never inserted.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Raised before the statement runs; both catch blocks lower it again if the insert fails.
		stored = true;
		try {
			// Cached on the connection under its own key, separate from the update statement.
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("hst_rBoekjaarT_m", provider) + ", "
						+ pmd.getFieldName("hst_rBTWPercentage_atr_", provider) + ", "
						+ pmd.getFieldName("hst_rWerksoort", provider) + ", "
						+ pmd.getFieldName("hst_rPrijs", provider) + ", "
						+ pmd.getFieldName("hst_rAantalDec_Aantal", provider) + ", "
						+ pmd.getFieldName("hst_rPeriodeverdeling", provider) + ", "
						+ pmd.getFieldName("hst_rIndividueel1", provider) + ", "
						+ pmd.getFieldName("hst_rOmschrijvingKopp_", provider) + ", "
						+ pmd.getFieldName("hst_rBedrag", provider) + ", "
						+ pmd.getFieldName("hst_rPeriodeT_m", provider) + ", "
						+ pmd.getFieldName("hst_rOmschrijving1", provider) + ", "
						+ pmd.getFieldName("hst_rG-rekeningJ_n", provider) + ", "
						+ pmd.getFieldName("hst_rPrijsPer", provider) + ", "
						+ pmd.getFieldName("hst_rIndividueel4", provider) + ", "
						+ pmd.getFieldName("hst_rMutatieIndiv_8", provider) + ", "
						+ pmd.getFieldName("hst_rMutatieIndiv_1", provider) + ", "
						+ pmd.getFieldName("hst_rMutatieIndiv_5", provider) + ", "
						+ pmd.getFieldName("hst_rMutatieIndiv_2", provider) + ", "
						+ pmd.getFieldName("hst_rDatum", provider) + ", "
						+ pmd.getFieldName("hst_rIndividueel2", provider) + ", "
						+ pmd.getFieldName("hst_rSubproject", provider) + ", "
						+ pmd.getFieldName("hst_rKort_ber_Wijze", provider) + ", "
						+ pmd.getFieldName("hst_rBoekjaarTot", provider) + ", "
						+ pmd.getFieldName("hst_rKostendrager", provider) + ", "
						+ pmd.getFieldName("hst_rRglNummer", provider) + ", "
						+ pmd.getFieldName("hst_rFACMut_Ind_", provider) + ", "
						+ pmd.getFieldName("hst_rBTWToerekening", provider) + ", "
						+ pmd.getFieldName("hst_rKortingspercentage", provider) + ", "
						+ pmd.getFieldName("hst_rPrestatie", provider) + ", "
						+ pmd.getFieldName("hst_rRekening", provider) + ", "
						+ pmd.getFieldName("hst_rAfwPeriode", provider) + ", "
						+ pmd.getFieldName("hst_rSoortRegel", provider) + ", "
						+ pmd.getFieldName("hst_rStatistiek3", provider) + ", "
						+ pmd.getFieldName("hst_rEenheid", provider) + ", "
						+ pmd.getFieldName("hst_rIndividueel3", provider) + ", "
						+ pmd.getFieldName("hst_rHoofdproject", provider) + ", "
						+ pmd.getFieldName("hst_rIndividueel5", provider) + ", "
						+ pmd.getFieldName("hst_rMedewerker", provider) + ", "
						+ pmd.getFieldName("hst_rTermijnkode_atr_", provider) + ", "
						+ pmd.getFieldName("hst_rDossiernummer", provider) + ", "
						+ pmd.getFieldName("hst_rAantal", provider) + ", "
						+ pmd.getFieldName("hst_rKorrektiekodeD_C", provider) + ", "
						+ pmd.getFieldName("hst_rBTWBedrag", provider) + ", "
						+ pmd.getFieldName("hst_fNummer", provider) + ", "
						+ pmd.getFieldName("hst_rPeriodeTot", provider) + ", "
						+ pmd.getFieldName("hst_rOmschrijving2", provider) + ", "
						+ pmd.getFieldName("hst_rAfwAdministratie", provider) + ", "
						+ pmd.getFieldName("hst_rMutatieIndiv_4", provider) + ", "
						+ pmd.getFieldName("hst_rAktiviteit", provider) + ", "
						+ pmd.getFieldName("adm_AdministratieNummer", provider) + ", "
						+ pmd.getFieldName("hst_rToerekeningKorting", provider) + ", "
						+ pmd.getFieldName("hst_rMutatieIndiv_7", provider) + ", "
						+ pmd.getFieldName("hst_rBerekendBedrag", provider) + ", "
						+ pmd.getFieldName("hst_rAfwBoekjaar", provider) + ", "
						+ pmd.getFieldName("hst_rArtikelnummer", provider) + ", "
						+ pmd.getFieldName("hst_rMutatieIndiv_3", provider) + ", "
						+ pmd.getFieldName("hst_rKostenplaats", provider) + ", "
						+ pmd.getFieldName("hst_rTekstregelJ_n", provider) + ", "
						+ pmd.getFieldName("hst_rMutatieIndiv_6", provider) + ", "
						+ pmd.getFieldName("hst_rOmschrijvingLang", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// Sixty parameters numbered 1 to 60 in the same order as the column list; a column
			// added or moved must change both places.
			prep.setObject(1, this.hstRBoekjaarTM, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.hstRBTWPercentageAtr, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(3, this.hstRWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, new Long(this.hstRPrijs), mapping.getJDBCTypeFor("long"));
			prep.setObject(5, new Integer(this.hstRAantalDecAantal), mapping.getJDBCTypeFor("int"));
			prep.setObject(6, this.hstRPeriodeverdeling, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.hstRIndividueel1, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, this.hstROmschrijvingKopp, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, new Long(this.hstRBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(10, new Integer(this.hstRPeriodeTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(11, this.hstROmschrijving1, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, this.hstRGRekeningJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(13, new Integer(this.hstRPrijsPer), mapping.getJDBCTypeFor("int"));
			prep.setObject(14, this.hstRIndividueel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, this.hstRMutatieIndiv8, mapping.getJDBCTypeFor("String"));
			prep.setObject(16, new Long(this.hstRMutatieIndiv1), mapping.getJDBCTypeFor("long"));
			prep.setObject(17, this.hstRMutatieIndiv5, mapping.getJDBCTypeFor("String"));
			prep.setObject(18, new Long(this.hstRMutatieIndiv2), mapping.getJDBCTypeFor("long"));
			prep.setObject(19, new Integer(this.hstRDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(20, this.hstRIndividueel2, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, this.hstRSubproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(22, this.hstRKortBerWijze, mapping.getJDBCTypeFor("String"));
			prep.setObject(23, this.hstRBoekjaarTot, mapping.getJDBCTypeFor("String"));
			prep.setObject(24, this.hstRKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(25, this.hstRRglNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(26, this.hstRFACMutInd, mapping.getJDBCTypeFor("String"));
			prep.setObject(27, this.hstRBTWToerekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(28, this.hstRKortingspercentage, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(29, this.hstRPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(30, this.hstRRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(31, new Integer(this.hstRAfwPeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(32, this.hstRSoortRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(33, this.hstRStatistiek3, mapping.getJDBCTypeFor("String"));
			prep.setObject(34, this.hstREenheid, mapping.getJDBCTypeFor("String"));
			prep.setObject(35, this.hstRIndividueel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(36, this.hstRHoofdproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(37, this.hstRIndividueel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(38, this.hstRMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(39, this.hstRTermijnkodeAtr, mapping.getJDBCTypeFor("String"));
			prep.setObject(40, this.hstRDossiernummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(41, new Long(this.hstRAantal), mapping.getJDBCTypeFor("long"));
			prep.setObject(42, this.hstRKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(43, new Long(this.hstRBTWBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(44, this.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(45, new Integer(this.hstRPeriodeTot), mapping.getJDBCTypeFor("int"));
			prep.setObject(46, this.hstROmschrijving2, mapping.getJDBCTypeFor("String"));
			prep.setObject(47, this.hstRAfwAdministratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(48, this.hstRMutatieIndiv4, mapping.getJDBCTypeFor("String"));
			prep.setObject(49, this.hstRAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(50, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(51, this.hstRToerekeningKorting, mapping.getJDBCTypeFor("String"));
			prep.setObject(52, this.hstRMutatieIndiv7, mapping.getJDBCTypeFor("String"));
			prep.setObject(53, new Long(this.hstRBerekendBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(54, this.hstRAfwBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(55, this.hstRArtikelnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(56, this.hstRMutatieIndiv3, mapping.getJDBCTypeFor("String"));
			prep.setObject(57, this.hstRKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(58, this.hstRTekstregelJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(59, this.hstRMutatieIndiv6, mapping.getJDBCTypeFor("String"));
			prep.setObject(60, this.hstROmschrijvingLang, mapping.getJDBCTypeFor("String"));
			
			// The returned row count is not checked.
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// After the insert the object is handed to the persistence manager's cache, which the
			// getCacheKey comment describes as keyed by that text.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown without logging; the object counts as unstored again so
			// a later save retries the insert.
			stored = false;
			throw e;
		} catch (Exception e) {
			// Other failures are logged, the object counts as unstored again, and the exception is
			// rethrown.
			stored = false;
			Log.error(e.getMessage()); 
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	public void preSet() throws Exception {
		// Setters called from constructors skip both the transaction check and the snapshot.
		if (underConstruction)
			return;
		validateProvider();
		// Only the first change after loading or writing takes the snapshot; later changes keep
		// it, so it still holds the keys in the database.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		// Dirty is set even if the assignment that follows would not change anything, which is how
		// set() always leads to an UPDATE.
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Changing an object while a transaction is attached but not started is refused before any
		// field changes.
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Without force, an existing image is kept, so it still holds the state at the start of
		// the transaction; commit forces a refresh.
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.admAdministratieNummer = currentDBImage.admAdministratieNummer;
				transactionImage.dbImage.hstFNummer = currentDBImage.hstFNummer;
				transactionImage.dbImage.hstRRglNummer = currentDBImage.hstRRglNummer;
				// The flags are saved too, so rollback can undo an insert (stored false) or a
				// delete (deleted false).
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations may reflect rolled-back work, so they go in every case.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// An object never part of a transaction has nothing to restore.
		if (transactionImage == null)
			return;
		currentDBImage.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
		currentDBImage.hstFNummer = transactionImage.dbImage.hstFNummer;
		currentDBImage.hstRRglNummer = transactionImage.dbImage.hstRRglNummer;

		// With true, the object's own key fields are reset as well; only these three fields are
		// restored, the other columns keep their in-memory values.
		if (includeBOFields) {
			this.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
			this.hstFNummer = transactionImage.dbImage.hstFNummer;
			this.hstRRglNummer = transactionImage.dbImage.hstRRglNummer;
		}
		// An insert within the rolled-back transaction leaves stored false again, so the next save
		// inserts.
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object whose row no longer exists after rollback is removed from the persistence
		// cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A committed delete removes the object from the cache; otherwise the snapshot is forced
		// to the committed state so a later rollback returns here.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		// Both flags are lowered so the next transaction registers and defers anew.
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
		// With deferral off in DBConfig every change is written immediately.
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			// Only an AtomicDBTransaction can take a deferred save; with any other provider the
			// flag stays false and autoUpdate saves at once.
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		// A relation counts as cached only when its name is a key in the map, even if the stored
		// value is null.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// With caching off the object is returned unstored, so callers still get their result.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// Lists are fixated before being cached.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A cached single object that has been deleted is reported as null.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// A copy is filtered, so the cached list itself keeps its entries.
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			for (int x = 0; x < list.size(); x++) {
				// x is stepped back after a removal so the element that moves into the freed slot
				// is checked: for [deleted a, b], a is removed and b is then checked at index 0.
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		} else
			return o;
	}

	public void clearCachedRelation(String relation) {
		// Drops one relation so its next lookup goes to the database again.
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * Holds only the three key values, the ones update() needs in its WHERE clause and rollback
	 * needs to restore.
	 */
	private static final class DBImage implements Serializable {
		private String admAdministratieNummer;
		private String hstFNummer;
		private String hstRRglNummer;
	}

	/**
	 * Transaction snapshot: the key image plus the stored and deleted flags that rollback copies
	 * back.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
