/*
 * Maps one row of the Factuur table, 81 columns keyed by fktConceptNummer, onto an object and
 * writes changes back through JDBC. Each setter skips unchanged values, otherwise runs preSet and
 * then autoUpdate, which saves at once unless the write is held or deferred to a transaction. save
 * inserts a new object and updates a stored, dirty one, finding the row by the key kept in DBImage
 * so that a changed key still matches. Under an AtomicDBTransaction, TransactionImage lets
 * rollback restore the key and flags and lets commit refresh them. Related Factuurregel and
 * BTWGegevens objects are reached through their managers by the same key.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.BTWGegevens;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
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
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Besides the persistent fields, an instance carries flags that the save path reads. stored
 * decides between insert and update, dirty decides whether update runs at all, deleted blocks
 * every further write, and holdUpdate and updateDefered postpone writes. When the connection
 * provider is an AtomicDBTransaction the object registers itself with addListener, and the commit
 * and rollback methods further down reset or restore its state for that transaction.
 */
public class Factuur_Impl implements Factuur, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Application name handed to DBData.getDefaultDBData by the no-argument constructor, which
	 * selects the default persistence settings for objects built without explicit DBData.
	 */
	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Shared metadata that turns the logical column names used throughout this class into the
	 * provider's real table and column names; every SQL string and every ResultSet read goes
	 * through it, so the Java code never hard-codes a physical column name.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataFactuur.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * When false, addCachedRelationObject stores nothing and hands the object straight back, so
	 * relation lookups are never served from relationalCache.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once when the class loads; when true, deferUpdate may hand saves to the active
	 * AtomicDBTransaction instead of writing immediately after each change.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True while this object is registered with the transaction for a deferred save. It makes
	 * deferUpdate return true without registering again and stops assureStorage from inserting;
	 * save, commit and rollback clear it.
	 */
	protected boolean updateDefered;
	/**
	 * set(bean) raises it while copying the bean and puts the earlier value back afterwards, and
	 * assureStorage lowers it for one call so that an insert can still happen.
	 */
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so the constructors can pour values in
	 * through the ordinary setters without touching the database and without needing an active
	 * transaction.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Cached result of hashCode; zero means it has not been computed yet.
	 */
	protected int hashCode;
	/**
	 * Per-relation cache filled by addCachedRelationObject, keyed by relation name. It is
	 * transient, so it is not part of the serialized state, and rollback and refreshData empty or
	 * drop it.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key and of the stored and deleted flags taken for an AtomicDBTransaction.
	 * rollback restores from it and commit overwrites it; it stays null when no transaction
	 * provider was involved.
	 */
	private TransactionImage transactionImage;
	/**
	 * The key as last written to or read from the database; update binds it in its WHERE clause.
	 * It is null after loadData until preSet or updateDBImage creates it again.
	 */
	private DBImage currentDBImage;
	/**
	 * Persistence settings for this object; the connection provider, the database id used by
	 * equals and getCacheKey, and the managers for related objects are all looked up through it.
	 */
	protected DBData dbd;

	// Fieldname: FktBedragGRekeningInt
	protected long fktBedragGRekeningInt;
	// Fieldname: FktFaktPerc2GRek
	protected BigDecimal fktFaktPerc2GRek;
	// Fieldname: FktKombinatiekode
	protected String fktKombinatiekode;
	// Fieldname: FktReserveStatus
	protected String fktReserveStatus;
	// Fieldname: PeriodegroepCode
	protected String periodegroepCode;
	// Fieldname: CMSPRSHoofdproject
	protected String cMSPRSHoofdproject;
	// Fieldname: FktFinMutBedrag
	protected long fktFinMutBedrag;
	// Fieldname: FktBTWSoort
	protected String fktBTWSoort;
	// Fieldname: FktValuta
	protected String fktValuta;
	// Fieldname: FktFaktuurnummer
	protected int fktFaktuurnummer;
	// Fieldname: FktRekening
	protected String fktRekening;
	// Fieldname: FktKrediettermijn
	protected int fktKrediettermijn;
	// Fieldname: FktBlokkeringskode
	protected String fktBlokkeringskode;
	// Fieldname: FktBoekjaar
	protected String fktBoekjaar;
	// Fieldname: FktAccRouteCode
	protected String fktAccRouteCode;
	// Fieldname: FktBedragGRekening
	protected long fktBedragGRekening;
	// Fieldname: FktBedrag
	protected long fktBedrag;
	// Fieldname: FktBankkodeGRekening
	protected String fktBankkodeGRekening;
	// Fieldname: FktConceptNummer
	protected String fktConceptNummer;
	// Fieldname: FktKorrektiekodeDC
	protected String fktKorrektiekodeDC;
	// Fieldname: FktVerzendcode
	protected String fktVerzendcode;
	// Fieldname: FktFaktConcptAfgedrukt
	protected String fktFaktConcptAfgedrukt;
	// Fieldname: FktReferentieOmschr
	protected String fktReferentieOmschr;
	// Fieldname: FktVerzamelenJN
	protected String fktVerzamelenJN;
	// Fieldname: FktTermijnfaktuurJN
	protected String fktTermijnfaktuurJN;
	// Fieldname: FktAfwGRekRelBGVN
	protected int fktAfwGRekRelBGVN;
	// Fieldname: FktElFactAfdrukken
	protected String fktElFactAfdrukken;
	// Fieldname: StandaardSluittxtCode
	protected String standaardSluittxtCode;
	// Fieldname: FktBurgerservicenr
	protected int fktBurgerservicenr;
	// Fieldname: FktBankkode
	protected String fktBankkode;
	// Fieldname: FktAantalBTWRegels
	protected int fktAantalBTWRegels;
	// Fieldname: FktVerzamelfaktuurJN
	protected String fktVerzamelfaktuurJN;
	// Fieldname: CMSPRSSubproject
	protected String cMSPRSSubproject;
	// Fieldname: FktGoederenBedrag
	protected long fktGoederenBedrag;
	// Fieldname: FktToerBetalingskort
	protected String fktToerBetalingskort;
	// Fieldname: FktDatum
	protected int fktDatum;
	// Fieldname: FktExternFactuurnummer
	protected String fktExternFactuurnummer;
	// Fieldname: FktBedragInclBTWJN
	protected String fktBedragInclBTWJN;
	// Fieldname: FktVervalDatum
	protected int fktVervalDatum;
	// Fieldname: CMSPRSWerksoort
	protected String cMSPRSWerksoort;
	// Fieldname: FktDebiteurnummer
	protected String fktDebiteurnummer;
	// Fieldname: FktHistorieBewarenJN
	protected String fktHistorieBewarenJN;
	// Fieldname: FktBlokkeerAanmaning
	protected String fktBlokkeerAanmaning;
	// Fieldname: FktAfwRelBGVolgnr
	protected int fktAfwRelBGVolgnr;
	// Fieldname: FktCodeAfdrukken
	protected String fktCodeAfdrukken;
	// Fieldname: FktKoersdatum
	protected int fktKoersdatum;
	// Fieldname: FktHerkomst
	protected String fktHerkomst;
	// Fieldname: FktPeriode
	protected int fktPeriode;
	// Fieldname: FktFoutcode
	protected String fktFoutcode;
	// Fieldname: CMSPRSMedewerker
	protected String cMSPRSMedewerker;
	// Fieldname: FktGeselekteerdVRun
	protected String fktGeselekteerdVRun;
	// Fieldname: FktBetalingskortPerct
	protected BigDecimal fktBetalingskortPerct;
	// Fieldname: FktKostenplaats
	protected String fktKostenplaats;
	// Fieldname: FktStatusFactuur
	protected String fktStatusFactuur;
	// Fieldname: FktPrestatie
	protected String fktPrestatie;
	// Fieldname: FktKostendrager
	protected String fktKostendrager;
	// Fieldname: FktFaktuurWijzigbaar
	protected String fktFaktuurWijzigbaar;
	// Fieldname: FktTotaalFaktuurBedrag
	protected long fktTotaalFaktuurBedrag;
	// Fieldname: FktHoogsteFaktuurregel
	protected int fktHoogsteFaktuurregel;
	// Fieldname: FktVerzendomschrijving
	protected String fktVerzendomschrijving;
	// Fieldname: FktPostcode
	protected String fktPostcode;
	// Fieldname: FktBlokkeerAutoBet
	protected String fktBlokkeerAutoBet;
	// Fieldname: FktStatistiekkode3
	protected String fktStatistiekkode3;
	// Fieldname: FktStamkode
	protected String fktStamkode;
	// Fieldname: FktAktiviteit
	protected String fktAktiviteit;
	// Fieldname: FktFactuurcode
	protected String fktFactuurcode;
	// Fieldname: FktPercentageGRekening
	protected BigDecimal fktPercentageGRekening;
	// Fieldname: FktToerekeningFaktKort
	protected String fktToerekeningFaktKort;
	// Fieldname: TimWerkstation
	protected String timWerkstation;
	// Fieldname: FktIndicatieBijlage
	protected String fktIndicatieBijlage;
	// Fieldname: TimDatum
	protected int timDatum;
	// Fieldname: FktRedeCrediteren
	protected String fktRedeCrediteren;
	// Fieldname: TimGebruiker
	protected String timGebruiker;
	// Fieldname: FktMethodeVerstuurd
	protected String fktMethodeVerstuurd;
	// Fieldname: TimTijd
	protected int timTijd;
	// Fieldname: FktBankVolgnrIncasso
	protected int fktBankVolgnrIncasso;
	// Fieldname: FktPreNotificatie
	protected String fktPreNotificatie;
	// Fieldname: FktMandaatID
	protected String fktMandaatID;
	// Fieldname: FktStatusAccorderen
	protected String fktStatusAccorderen;
	// Fieldname: FktHuidigeLocatie
	protected String fktHuidigeLocatie;
	// Fieldname: FktGebruiksgroepcode
	protected String fktGebruiksgroepcode;

	// Constructor for business logic
	protected Factuur_Impl() throws Exception {
		// Delegates with the application's default DBData, so the object starts with every field
		// at its default and is neither stored nor dirty.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected Factuur_Impl(DBData _dbd) throws Exception {
		// No key is set here; all fields take the defaults, which are empty strings, zeros and
		// 0.00 with scale 2, and nothing is written until a setter or a key read triggers a save.
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected Factuur_Impl(DBData _dbd, String _fktConceptNummer) throws Exception {
		dbd = _dbd;
		// Defaults are laid down first so the key setter compares the given key against an empty
		// key and assigns it whenever it is not empty.
		initializeTheImplementationClass();
		try {
			// With underConstruction set, the setter assigns the key without preSet or autoUpdate,
			// so nothing reaches the database here; the row is inserted later, for example on the
			// first setter call after construction or when the key is read through
			// getFktConceptNummer.
			underConstruction = true;
			this.setFktConceptNummer(_fktConceptNummer);
		} finally {
			// Cleared in finally so that a failing setter cannot leave the object permanently
			// exempt from validation and saving.
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected Factuur_Impl(DBData _dbd, FactuurDataBean bean) throws Exception {
		dbd = _dbd;

		// The exact runtime class name must match, so even a subclass of FactuurDataBean is
		// rejected with IllegalArgumentException before any field is touched.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate Factuur with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean instead !");
		// Fields are reset to defaults before copying, so each setter compares the bean value with
		// a default and only values that differ from the default are assigned.
		this.initializeTheImplementationClass();
		try {
			// Setters run in construction mode: null strings from the bean become empty strings
			// and null decimals become 0.00, but preSet and autoUpdate do nothing, so the object
			// stays unstored and clean until something saves it.
			underConstruction = true;
			this.setFktBedragGRekeningInt(bean.getFktBedragGRekeningInt());
			this.setFktFaktPerc2GRek(bean.getFktFaktPerc2GRek());
			this.setFktKombinatiekode(bean.getFktKombinatiekode());
			this.setFktReserveStatus(bean.getFktReserveStatus());
			this.setPeriodegroepCode(bean.getPeriodegroepCode());
			this.setCMSPRSHoofdproject(bean.getCMSPRSHoofdproject());
			this.setFktFinMutBedrag(bean.getFktFinMutBedrag());
			this.setFktBTWSoort(bean.getFktBTWSoort());
			this.setFktValuta(bean.getFktValuta());
			this.setFktFaktuurnummer(bean.getFktFaktuurnummer());
			this.setFktRekening(bean.getFktRekening());
			this.setFktKrediettermijn(bean.getFktKrediettermijn());
			this.setFktBlokkeringskode(bean.getFktBlokkeringskode());
			this.setFktBoekjaar(bean.getFktBoekjaar());
			this.setFktAccRouteCode(bean.getFktAccRouteCode());
			this.setFktBedragGRekening(bean.getFktBedragGRekening());
			this.setFktBedrag(bean.getFktBedrag());
			this.setFktBankkodeGRekening(bean.getFktBankkodeGRekening());
			// The key is copied like any other column; the getter call inside its setter reaches
			// assureStorage, which in construction mode gets as far as autoUpdate and returns
			// without inserting.
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setFktKorrektiekodeDC(bean.getFktKorrektiekodeDC());
			this.setFktVerzendcode(bean.getFktVerzendcode());
			this.setFktFaktConcptAfgedrukt(bean.getFktFaktConcptAfgedrukt());
			this.setFktReferentieOmschr(bean.getFktReferentieOmschr());
			this.setFktVerzamelenJN(bean.getFktVerzamelenJN());
			this.setFktTermijnfaktuurJN(bean.getFktTermijnfaktuurJN());
			this.setFktAfwGRekRelBGVN(bean.getFktAfwGRekRelBGVN());
			this.setFktElFactAfdrukken(bean.getFktElFactAfdrukken());
			this.setStandaardSluittxtCode(bean.getStandaardSluittxtCode());
			this.setFktBurgerservicenr(bean.getFktBurgerservicenr());
			this.setFktBankkode(bean.getFktBankkode());
			this.setFktAantalBTWRegels(bean.getFktAantalBTWRegels());
			this.setFktVerzamelfaktuurJN(bean.getFktVerzamelfaktuurJN());
			this.setCMSPRSSubproject(bean.getCMSPRSSubproject());
			this.setFktGoederenBedrag(bean.getFktGoederenBedrag());
			this.setFktToerBetalingskort(bean.getFktToerBetalingskort());
			this.setFktDatum(bean.getFktDatum());
			this.setFktExternFactuurnummer(bean.getFktExternFactuurnummer());
			this.setFktBedragInclBTWJN(bean.getFktBedragInclBTWJN());
			this.setFktVervalDatum(bean.getFktVervalDatum());
			this.setCMSPRSWerksoort(bean.getCMSPRSWerksoort());
			this.setFktDebiteurnummer(bean.getFktDebiteurnummer());
			this.setFktHistorieBewarenJN(bean.getFktHistorieBewarenJN());
			this.setFktBlokkeerAanmaning(bean.getFktBlokkeerAanmaning());
			this.setFktAfwRelBGVolgnr(bean.getFktAfwRelBGVolgnr());
			this.setFktCodeAfdrukken(bean.getFktCodeAfdrukken());
			this.setFktKoersdatum(bean.getFktKoersdatum());
			this.setFktHerkomst(bean.getFktHerkomst());
			this.setFktPeriode(bean.getFktPeriode());
			this.setFktFoutcode(bean.getFktFoutcode());
			this.setCMSPRSMedewerker(bean.getCMSPRSMedewerker());
			this.setFktGeselekteerdVRun(bean.getFktGeselekteerdVRun());
			this.setFktBetalingskortPerct(bean.getFktBetalingskortPerct());
			this.setFktKostenplaats(bean.getFktKostenplaats());
			this.setFktStatusFactuur(bean.getFktStatusFactuur());
			this.setFktPrestatie(bean.getFktPrestatie());
			this.setFktKostendrager(bean.getFktKostendrager());
			this.setFktFaktuurWijzigbaar(bean.getFktFaktuurWijzigbaar());
			this.setFktTotaalFaktuurBedrag(bean.getFktTotaalFaktuurBedrag());
			this.setFktHoogsteFaktuurregel(bean.getFktHoogsteFaktuurregel());
			this.setFktVerzendomschrijving(bean.getFktVerzendomschrijving());
			this.setFktPostcode(bean.getFktPostcode());
			this.setFktBlokkeerAutoBet(bean.getFktBlokkeerAutoBet());
			this.setFktStatistiekkode3(bean.getFktStatistiekkode3());
			this.setFktStamkode(bean.getFktStamkode());
			this.setFktAktiviteit(bean.getFktAktiviteit());
			this.setFktFactuurcode(bean.getFktFactuurcode());
			this.setFktPercentageGRekening(bean.getFktPercentageGRekening());
			this.setFktToerekeningFaktKort(bean.getFktToerekeningFaktKort());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setFktIndicatieBijlage(bean.getFktIndicatieBijlage());
			this.setTimDatum(bean.getTimDatum());
			this.setFktRedeCrediteren(bean.getFktRedeCrediteren());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setFktMethodeVerstuurd(bean.getFktMethodeVerstuurd());
			this.setTimTijd(bean.getTimTijd());
			this.setFktBankVolgnrIncasso(bean.getFktBankVolgnrIncasso());
			this.setFktPreNotificatie(bean.getFktPreNotificatie());
			this.setFktMandaatID(bean.getFktMandaatID());
			this.setFktStatusAccorderen(bean.getFktStatusAccorderen());
			this.setFktHuidigeLocatie(bean.getFktHuidigeLocatie());
			this.setFktGebruiksgroepcode(bean.getFktGebruiksgroepcode());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public Factuur_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// dbd is assigned before loadData because getConnectionProvider, which loadData uses to
		// resolve column names, is looked up through it.
		dbd = _dbd;
		this.loadData(rs);
		// Marked stored only after every column has been read, so later changes go through update
		// rather than insert; dirty stays false because nothing has been edited yet.
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Resetting to defaults first means a reload through refreshData starts from a clean field
		// set before the row's values overwrite it.
		this.initializeTheImplementationClass();

		// Looked up once and reused for every column name resolution in this method, so all
		// columns are resolved against the same provider.
		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		fktBedragGRekeningInt = (rs.getLong(pmd.getFieldName("fktBedragG-rekeningInt", provider)));
		// getBigDecimal returns null for SQL NULL and the field keeps that null, unlike the
		// decimal setters, which replace null with 0.00 before storing.
		fktFaktPerc2GRek = (rs.getBigDecimal(pmd.getFieldName("fktFakt_Perc_2G-rek", provider)));
		// getString returns null for SQL NULL; the field keeps that null and the trimming getter
		// hands it back unchanged. Values are stored exactly as read, padding included, and
		// trimming happens only in the getters.
		fktKombinatiekode = (rs.getString(pmd.getFieldName("fktKombinatiekode", provider)));
		fktReserveStatus = (rs.getString(pmd.getFieldName("fktReserveStatus", provider)));
		periodegroepCode = (rs.getString(pmd.getFieldName("periodegroepCode", provider)));
		cMSPRSHoofdproject = (rs.getString(pmd.getFieldName("CMS_PRSHoofdproject", provider)));
		fktFinMutBedrag = (rs.getLong(pmd.getFieldName("fktFin_mut_bedrag", provider)));
		fktBTWSoort = (rs.getString(pmd.getFieldName("fktBTWSoort", provider)));
		fktValuta = (rs.getString(pmd.getFieldName("fktValuta", provider)));
		fktFaktuurnummer = (rs.getInt(pmd.getFieldName("fktFaktuurnummer", provider)));
		fktRekening = (rs.getString(pmd.getFieldName("fktRekening", provider)));
		fktKrediettermijn = (rs.getInt(pmd.getFieldName("fktKrediettermijn", provider)));
		fktBlokkeringskode = (rs.getString(pmd.getFieldName("fktBlokkeringskode", provider)));
		fktBoekjaar = (rs.getString(pmd.getFieldName("fktBoekjaar", provider)));
		fktAccRouteCode = (rs.getString(pmd.getFieldName("fktAcc_RouteCode", provider)));
		fktBedragGRekening = (rs.getLong(pmd.getFieldName("fktBedragG-rekening", provider)));
		fktBedrag = (rs.getLong(pmd.getFieldName("fktBedrag", provider)));
		fktBankkodeGRekening = (rs.getString(pmd.getFieldName("fktBankkodeG-rekening", provider)));
		// The key is kept untrimmed; getCacheKey and the getter trim it, while updateDBImage
		// copies this raw value and update later binds it as is in its WHERE clause.
		fktConceptNummer = (rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
		fktKorrektiekodeDC = (rs.getString(pmd.getFieldName("fktKorrektiekodeD_C", provider)));
		fktVerzendcode = (rs.getString(pmd.getFieldName("fktVerzendcode", provider)));
		fktFaktConcptAfgedrukt = (rs.getString(pmd.getFieldName("fktFakt_concptAfgedrukt", provider)));
		fktReferentieOmschr = (rs.getString(pmd.getFieldName("fktReferentieOmschr_", provider)));
		fktVerzamelenJN = (rs.getString(pmd.getFieldName("fktVerzamelenJ_n", provider)));
		fktTermijnfaktuurJN = (rs.getString(pmd.getFieldName("fktTermijnfaktuurJ_n_", provider)));
		fktAfwGRekRelBGVN = (rs.getInt(pmd.getFieldName("fktAfw_G-rek_rel_BGVN", provider)));
		fktElFactAfdrukken = (rs.getString(pmd.getFieldName("fktEl_fact_afdrukken", provider)));
		standaardSluittxtCode = (rs.getString(pmd.getFieldName("standaardSluittxtCode", provider)));
		fktBurgerservicenr = (rs.getInt(pmd.getFieldName("fktBurgerservicenr", provider)));
		fktBankkode = (rs.getString(pmd.getFieldName("fktBankkode", provider)));
		fktAantalBTWRegels = (rs.getInt(pmd.getFieldName("fktAantalBTWRegels", provider)));
		fktVerzamelfaktuurJN = (rs.getString(pmd.getFieldName("fktVerzamelfaktuurJ_n", provider)));
		cMSPRSSubproject = (rs.getString(pmd.getFieldName("CMS_PRSSubproject", provider)));
		fktGoederenBedrag = (rs.getLong(pmd.getFieldName("fktGoederenBedrag", provider)));
		fktToerBetalingskort = (rs.getString(pmd.getFieldName("fktToer_Betalingskort_", provider)));
		fktDatum = (rs.getInt(pmd.getFieldName("fktDatum", provider)));
		fktExternFactuurnummer = (rs.getString(pmd.getFieldName("fktExternFactuurnummer", provider)));
		fktBedragInclBTWJN = (rs.getString(pmd.getFieldName("fktBedragIncl_BTWJ_n", provider)));
		fktVervalDatum = (rs.getInt(pmd.getFieldName("fktVervalDatum", provider)));
		cMSPRSWerksoort = (rs.getString(pmd.getFieldName("CMS_PRSWerksoort", provider)));
		fktDebiteurnummer = (rs.getString(pmd.getFieldName("fktDebiteurnummer", provider)));
		fktHistorieBewarenJN = (rs.getString(pmd.getFieldName("fktHistorieBewarenJ_n", provider)));
		fktBlokkeerAanmaning = (rs.getString(pmd.getFieldName("fktBlokkeerAanmaning", provider)));
		fktAfwRelBGVolgnr = (rs.getInt(pmd.getFieldName("fktAfw_Rel_BGVolgnr_", provider)));
		fktCodeAfdrukken = (rs.getString(pmd.getFieldName("fktCodeAfdrukken", provider)));
		fktKoersdatum = (rs.getInt(pmd.getFieldName("fktKoersdatum", provider)));
		fktHerkomst = (rs.getString(pmd.getFieldName("fktHerkomst", provider)));
		fktPeriode = (rs.getInt(pmd.getFieldName("fktPeriode", provider)));
		fktFoutcode = (rs.getString(pmd.getFieldName("fktFoutcode", provider)));
		cMSPRSMedewerker = (rs.getString(pmd.getFieldName("CMS_PRSMedewerker", provider)));
		fktGeselekteerdVRun = (rs.getString(pmd.getFieldName("fktGeselekteerdV_Run", provider)));
		fktBetalingskortPerct = (rs.getBigDecimal(pmd.getFieldName("fktBetalingskort_Perct_", provider)));
		fktKostenplaats = (rs.getString(pmd.getFieldName("fktKostenplaats", provider)));
		fktStatusFactuur = (rs.getString(pmd.getFieldName("fktStatusFactuur", provider)));
		fktPrestatie = (rs.getString(pmd.getFieldName("fktPrestatie", provider)));
		fktKostendrager = (rs.getString(pmd.getFieldName("fktKostendrager", provider)));
		fktFaktuurWijzigbaar = (rs.getString(pmd.getFieldName("fktFaktuurWijzigbaar", provider)));
		fktTotaalFaktuurBedrag = (rs.getLong(pmd.getFieldName("fktTotaalFaktuurBedrag", provider)));
		fktHoogsteFaktuurregel = (rs.getInt(pmd.getFieldName("fktHoogsteFaktuurregel", provider)));
		fktVerzendomschrijving = (rs.getString(pmd.getFieldName("fktVerzendomschrijving", provider)));
		fktPostcode = (rs.getString(pmd.getFieldName("fktPostcode", provider)));
		fktBlokkeerAutoBet = (rs.getString(pmd.getFieldName("fktBlokkeerAuto_bet", provider)));
		fktStatistiekkode3 = (rs.getString(pmd.getFieldName("fktStatistiekkode3", provider)));
		fktStamkode = (rs.getString(pmd.getFieldName("fktStamkode", provider)));
		fktAktiviteit = (rs.getString(pmd.getFieldName("fktAktiviteit", provider)));
		fktFactuurcode = (rs.getString(pmd.getFieldName("fktFactuurcode", provider)));
		fktPercentageGRekening = (rs.getBigDecimal(pmd.getFieldName("fktPercentageG-rekening", provider)));
		fktToerekeningFaktKort = (rs.getString(pmd.getFieldName("fktToerekeningFakt_kort", provider)));
		timWerkstation = (rs.getString(pmd.getFieldName("tim_Werkstation", provider)));
		fktIndicatieBijlage = (rs.getString(pmd.getFieldName("fktIndicatieBijlage", provider)));
		timDatum = (rs.getInt(pmd.getFieldName("tim_Datum", provider)));
		fktRedeCrediteren = (rs.getString(pmd.getFieldName("fktRedeCrediteren", provider)));
		timGebruiker = (rs.getString(pmd.getFieldName("tim_Gebruiker", provider)));
		fktMethodeVerstuurd = (rs.getString(pmd.getFieldName("fktMethodeVerstuurd", provider)));
		timTijd = (rs.getInt(pmd.getFieldName("tim_Tijd", provider)));
		fktBankVolgnrIncasso = (rs.getInt(pmd.getFieldName("fktBankVolgnr_Incasso", provider)));
		fktPreNotificatie = (rs.getString(pmd.getFieldName("fktPreNotificatie", provider)));
		fktMandaatID = (rs.getString(pmd.getFieldName("fktMandaatID", provider)));
		fktStatusAccorderen = (rs.getString(pmd.getFieldName("fktStatusAccorderen", provider)));
		fktHuidigeLocatie = (rs.getString(pmd.getFieldName("fktHuidigeLocatie", provider)));
		fktGebruiksgroepcode = (rs.getString(pmd.getFieldName("fktGebruiksgroepcode", provider)));
		// The database image is dropped so the next preSet or updateDBImage takes a fresh snapshot
		// of the key that was just loaded.
		currentDBImage = null;
		// When a transaction snapshot already exists, as on a refreshData inside a transaction,
		// the image is rebuilt at once; updateTransactionImage leaves that existing snapshot alone
		// because it is not forced.
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Null passes through unchanged; otherwise leading and trailing whitespace is removed, so
		// a stored "AB  " reads back as "AB".
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		// Resolved from dbd on every call rather than kept in a field, so each operation uses
		// whatever provider the persistence manager returns for this DBData at that moment.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this Factuur
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Goes through the getter, so the key comes back trimmed and an unstored object may be
		// inserted as a side effect of asking for its key.
		return getFktConceptNummer();
	}

	/**
	 * Returns the value of the FktBedragGRekeningInt field.
	 * 
	 * @return the value
	 */
	public long getFktBedragGRekeningInt() throws Exception {
		// Numeric getters return the field as is, with no trimming and no storage check.
		return (fktBedragGRekeningInt);
	}

	/**
	 * Returns the value of the FktFaktPerc2GRek field.
	 * 
	 * @return the value
	 */
	public BigDecimal getFktFaktPerc2GRek() throws Exception {
		// Returns the field's own BigDecimal reference; it is null only when loadData read a SQL
		// NULL, because the constructors and setters substitute 0.00 for null.
		return (fktFaktPerc2GRek);
	}

	/**
	 * Returns the value of the FktKombinatiekode field.
	 * 
	 * @return the value
	 */
	public String getFktKombinatiekode() throws Exception {
		// String getters trim, and every string setter compares its new value against this trimmed
		// form rather than against the raw field.
		return trim(fktKombinatiekode);
	}

	/**
	 * Returns the value of the FktReserveStatus field.
	 * 
	 * @return the value
	 */
	public String getFktReserveStatus() throws Exception {
		return trim(fktReserveStatus);
	}

	/**
	 * Returns the value of the PeriodegroepCode field.
	 * 
	 * @return the value
	 */
	public String getPeriodegroepCode() throws Exception {
		return trim(periodegroepCode);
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
	 * Returns the value of the FktFinMutBedrag field.
	 * 
	 * @return the value
	 */
	public long getFktFinMutBedrag() throws Exception {
		return (fktFinMutBedrag);
	}

	/**
	 * Returns the value of the FktBTWSoort field.
	 * 
	 * @return the value
	 */
	public String getFktBTWSoort() throws Exception {
		return trim(fktBTWSoort);
	}

	/**
	 * Returns the value of the FktValuta field.
	 * 
	 * @return the value
	 */
	public String getFktValuta() throws Exception {
		return trim(fktValuta);
	}

	/**
	 * Returns the value of the FktFaktuurnummer field.
	 * 
	 * @return the value
	 */
	public int getFktFaktuurnummer() throws Exception {
		return (fktFaktuurnummer);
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
	 * Returns the value of the FktKrediettermijn field.
	 * 
	 * @return the value
	 */
	public int getFktKrediettermijn() throws Exception {
		return (fktKrediettermijn);
	}

	/**
	 * Returns the value of the FktBlokkeringskode field.
	 * 
	 * @return the value
	 */
	public String getFktBlokkeringskode() throws Exception {
		return trim(fktBlokkeringskode);
	}

	/**
	 * Returns the value of the FktBoekjaar field.
	 * 
	 * @return the value
	 */
	public String getFktBoekjaar() throws Exception {
		return trim(fktBoekjaar);
	}

	/**
	 * Returns the value of the FktAccRouteCode field.
	 * 
	 * @return the value
	 */
	public String getFktAccRouteCode() throws Exception {
		return trim(fktAccRouteCode);
	}

	/**
	 * Returns the value of the FktBedragGRekening field.
	 * 
	 * @return the value
	 */
	public long getFktBedragGRekening() throws Exception {
		return (fktBedragGRekening);
	}

	/**
	 * Returns the value of the FktBedrag field.
	 * 
	 * @return the value
	 */
	public long getFktBedrag() throws Exception {
		return (fktBedrag);
	}

	/**
	 * Returns the value of the FktBankkodeGRekening field.
	 * 
	 * @return the value
	 */
	public String getFktBankkodeGRekening() throws Exception {
		return trim(fktBankkodeGRekening);
	}

	/**
	 * Returns the value of the FktConceptNummer field.
	 * 
	 * @return the value
	 */
	public String getFktConceptNummer() throws Exception {
		// Reading the key forces storage: if the object is neither stored nor deferred,
		// assureStorage saves it first, so a new object is inserted the first time its key is read
		// outside construction. Relation queries, equals, delete, refreshData and getDataBean all
		// read the key this way.
		assureStorage();
		return trim(fktConceptNummer);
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
	 * Returns the value of the FktVerzendcode field.
	 * 
	 * @return the value
	 */
	public String getFktVerzendcode() throws Exception {
		return trim(fktVerzendcode);
	}

	/**
	 * Returns the value of the FktFaktConcptAfgedrukt field.
	 * 
	 * @return the value
	 */
	public String getFktFaktConcptAfgedrukt() throws Exception {
		return trim(fktFaktConcptAfgedrukt);
	}

	/**
	 * Returns the value of the FktReferentieOmschr field.
	 * 
	 * @return the value
	 */
	public String getFktReferentieOmschr() throws Exception {
		return trim(fktReferentieOmschr);
	}

	/**
	 * Returns the value of the FktVerzamelenJN field.
	 * 
	 * @return the value
	 */
	public String getFktVerzamelenJN() throws Exception {
		return trim(fktVerzamelenJN);
	}

	/**
	 * Returns the value of the FktTermijnfaktuurJN field.
	 * 
	 * @return the value
	 */
	public String getFktTermijnfaktuurJN() throws Exception {
		return trim(fktTermijnfaktuurJN);
	}

	/**
	 * Returns the value of the FktAfwGRekRelBGVN field.
	 * 
	 * @return the value
	 */
	public int getFktAfwGRekRelBGVN() throws Exception {
		return (fktAfwGRekRelBGVN);
	}

	/**
	 * Returns the value of the FktElFactAfdrukken field.
	 * 
	 * @return the value
	 */
	public String getFktElFactAfdrukken() throws Exception {
		return trim(fktElFactAfdrukken);
	}

	/**
	 * Returns the value of the StandaardSluittxtCode field.
	 * 
	 * @return the value
	 */
	public String getStandaardSluittxtCode() throws Exception {
		return trim(standaardSluittxtCode);
	}

	/**
	 * Returns the value of the FktBurgerservicenr field.
	 * 
	 * @return the value
	 */
	public int getFktBurgerservicenr() throws Exception {
		return (fktBurgerservicenr);
	}

	/**
	 * Returns the value of the FktBankkode field.
	 * 
	 * @return the value
	 */
	public String getFktBankkode() throws Exception {
		return trim(fktBankkode);
	}

	/**
	 * Returns the value of the FktAantalBTWRegels field.
	 * 
	 * @return the value
	 */
	public int getFktAantalBTWRegels() throws Exception {
		return (fktAantalBTWRegels);
	}

	/**
	 * Returns the value of the FktVerzamelfaktuurJN field.
	 * 
	 * @return the value
	 */
	public String getFktVerzamelfaktuurJN() throws Exception {
		return trim(fktVerzamelfaktuurJN);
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
	 * Returns the value of the FktGoederenBedrag field.
	 * 
	 * @return the value
	 */
	public long getFktGoederenBedrag() throws Exception {
		return (fktGoederenBedrag);
	}

	/**
	 * Returns the value of the FktToerBetalingskort field.
	 * 
	 * @return the value
	 */
	public String getFktToerBetalingskort() throws Exception {
		return trim(fktToerBetalingskort);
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
	 * Returns the value of the FktExternFactuurnummer field.
	 * 
	 * @return the value
	 */
	public String getFktExternFactuurnummer() throws Exception {
		return trim(fktExternFactuurnummer);
	}

	/**
	 * Returns the value of the FktBedragInclBTWJN field.
	 * 
	 * @return the value
	 */
	public String getFktBedragInclBTWJN() throws Exception {
		return trim(fktBedragInclBTWJN);
	}

	/**
	 * Returns the value of the FktVervalDatum field.
	 * 
	 * @return the value
	 */
	public int getFktVervalDatum() throws Exception {
		return (fktVervalDatum);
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
	 * Returns the value of the FktDebiteurnummer field.
	 * 
	 * @return the value
	 */
	public String getFktDebiteurnummer() throws Exception {
		return trim(fktDebiteurnummer);
	}

	/**
	 * Returns the value of the FktHistorieBewarenJN field.
	 * 
	 * @return the value
	 */
	public String getFktHistorieBewarenJN() throws Exception {
		return trim(fktHistorieBewarenJN);
	}

	/**
	 * Returns the value of the FktBlokkeerAanmaning field.
	 * 
	 * @return the value
	 */
	public String getFktBlokkeerAanmaning() throws Exception {
		return trim(fktBlokkeerAanmaning);
	}

	/**
	 * Returns the value of the FktAfwRelBGVolgnr field.
	 * 
	 * @return the value
	 */
	public int getFktAfwRelBGVolgnr() throws Exception {
		return (fktAfwRelBGVolgnr);
	}

	/**
	 * Returns the value of the FktCodeAfdrukken field.
	 * 
	 * @return the value
	 */
	public String getFktCodeAfdrukken() throws Exception {
		return trim(fktCodeAfdrukken);
	}

	/**
	 * Returns the value of the FktKoersdatum field.
	 * 
	 * @return the value
	 */
	public int getFktKoersdatum() throws Exception {
		return (fktKoersdatum);
	}

	/**
	 * Returns the value of the FktHerkomst field.
	 * 
	 * @return the value
	 */
	public String getFktHerkomst() throws Exception {
		return trim(fktHerkomst);
	}

	/**
	 * Returns the value of the FktPeriode field.
	 * 
	 * @return the value
	 */
	public int getFktPeriode() throws Exception {
		return (fktPeriode);
	}

	/**
	 * Returns the value of the FktFoutcode field.
	 * 
	 * @return the value
	 */
	public String getFktFoutcode() throws Exception {
		return trim(fktFoutcode);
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
	 * Returns the value of the FktGeselekteerdVRun field.
	 * 
	 * @return the value
	 */
	public String getFktGeselekteerdVRun() throws Exception {
		return trim(fktGeselekteerdVRun);
	}

	/**
	 * Returns the value of the FktBetalingskortPerct field.
	 * 
	 * @return the value
	 */
	public BigDecimal getFktBetalingskortPerct() throws Exception {
		// Like the other decimal getters, no scale is normalised here, so a value read from the
		// database comes back with whatever scale the driver produced.
		return (fktBetalingskortPerct);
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
	 * Returns the value of the FktStatusFactuur field.
	 * 
	 * @return the value
	 */
	public String getFktStatusFactuur() throws Exception {
		return trim(fktStatusFactuur);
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
	 * Returns the value of the FktKostendrager field.
	 * 
	 * @return the value
	 */
	public String getFktKostendrager() throws Exception {
		return trim(fktKostendrager);
	}

	/**
	 * Returns the value of the FktFaktuurWijzigbaar field.
	 * 
	 * @return the value
	 */
	public String getFktFaktuurWijzigbaar() throws Exception {
		return trim(fktFaktuurWijzigbaar);
	}

	/**
	 * Returns the value of the FktTotaalFaktuurBedrag field.
	 * 
	 * @return the value
	 */
	public long getFktTotaalFaktuurBedrag() throws Exception {
		return (fktTotaalFaktuurBedrag);
	}

	/**
	 * Returns the value of the FktHoogsteFaktuurregel field.
	 * 
	 * @return the value
	 */
	public int getFktHoogsteFaktuurregel() throws Exception {
		return (fktHoogsteFaktuurregel);
	}

	/**
	 * Returns the value of the FktVerzendomschrijving field.
	 * 
	 * @return the value
	 */
	public String getFktVerzendomschrijving() throws Exception {
		return trim(fktVerzendomschrijving);
	}

	/**
	 * Returns the value of the FktPostcode field.
	 * 
	 * @return the value
	 */
	public String getFktPostcode() throws Exception {
		return trim(fktPostcode);
	}

	/**
	 * Returns the value of the FktBlokkeerAutoBet field.
	 * 
	 * @return the value
	 */
	public String getFktBlokkeerAutoBet() throws Exception {
		return trim(fktBlokkeerAutoBet);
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
	 * Returns the value of the FktStamkode field.
	 * 
	 * @return the value
	 */
	public String getFktStamkode() throws Exception {
		return trim(fktStamkode);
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
	 * Returns the value of the FktFactuurcode field.
	 * 
	 * @return the value
	 */
	public String getFktFactuurcode() throws Exception {
		return trim(fktFactuurcode);
	}

	/**
	 * Returns the value of the FktPercentageGRekening field.
	 * 
	 * @return the value
	 */
	public BigDecimal getFktPercentageGRekening() throws Exception {
		return (fktPercentageGRekening);
	}

	/**
	 * Returns the value of the FktToerekeningFaktKort field.
	 * 
	 * @return the value
	 */
	public String getFktToerekeningFaktKort() throws Exception {
		return trim(fktToerekeningFaktKort);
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
	 * Returns the value of the FktIndicatieBijlage field.
	 * 
	 * @return the value
	 */
	public String getFktIndicatieBijlage() throws Exception {
		return trim(fktIndicatieBijlage);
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
	 * Returns the value of the FktRedeCrediteren field.
	 * 
	 * @return the value
	 */
	public String getFktRedeCrediteren() throws Exception {
		return trim(fktRedeCrediteren);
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
	 * Returns the value of the FktMethodeVerstuurd field.
	 * 
	 * @return the value
	 */
	public String getFktMethodeVerstuurd() throws Exception {
		return trim(fktMethodeVerstuurd);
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
	 * Returns the value of the FktBankVolgnrIncasso field.
	 * 
	 * @return the value
	 */
	public int getFktBankVolgnrIncasso() throws Exception {
		return (fktBankVolgnrIncasso);
	}

	/**
	 * Returns the value of the FktPreNotificatie field.
	 * 
	 * @return the value
	 */
	public String getFktPreNotificatie() throws Exception {
		return trim(fktPreNotificatie);
	}

	/**
	 * Returns the value of the FktMandaatID field.
	 * 
	 * @return the value
	 */
	public String getFktMandaatID() throws Exception {
		return trim(fktMandaatID);
	}

	/**
	 * Returns the value of the FktStatusAccorderen field.
	 * 
	 * @return the value
	 */
	public String getFktStatusAccorderen() throws Exception {
		return trim(fktStatusAccorderen);
	}

	/**
	 * Returns the value of the FktHuidigeLocatie field.
	 * 
	 * @return the value
	 */
	public String getFktHuidigeLocatie() throws Exception {
		return trim(fktHuidigeLocatie);
	}

	/**
	 * Returns the value of the FktGebruiksgroepcode field.
	 * 
	 * @return the value
	 */
	public String getFktGebruiksgroepcode() throws Exception {
		return trim(fktGebruiksgroepcode);
	}

	/* Related Objects: Factuurregel */
	private Query getFactuurregelQuery(Query query) throws Exception {
		// Builds the relation condition as literal text: the key from the getter, which may insert
		// this object first, has each single quote doubled and is wrapped in quotes, so key A'B
		// becomes fktConceptNummer='A''B'.
		Query relationQuery = QueryFactory.create("fktConceptNummer='" + getFktConceptNummer().replace("'", "''") + "'");
		// Only the maximum object count is taken from the caller's query; any other criteria in it
		// are not applied. With a null query the count stays at whatever QueryFactory.create gives
		// the new query.
		if (query != null)
			relationQuery.setMaxObjects(query.getMaxObjects());
		return relationQuery;
	}

	public Factuurregel getFactuurregelObject(Query query) throws Exception {
		// Returns the first Factuurregel matching this object's key through the manager bound to
		// the same DBData, so the lines are read from the same database as this object.
		return FactuurregelManager_Impl.getInstance(dbd).getFirstObject(getFactuurregelQuery(query));
	}

	public Collection getFactuurregelCollection(Query query) throws Exception {
		// Returns every matching line, limited only by the maximum copied from the caller's query.
		return FactuurregelManager_Impl.getInstance(dbd).getCollection(getFactuurregelQuery(query));
	}

	/**
	 * The same selection rendered by the manager as a DOM Document; the fragment and fragment-list
	 * variants below differ only in the DOM shape they return.
	 */
	public Document getFactuurregelDocument(Query query) throws Exception {
		return FactuurregelManager_Impl.getInstance(dbd).getDocument(getFactuurregelQuery(query));
	}

	public DocumentFragment getFactuurregelDocumentFragment(Query query) throws Exception {
		return FactuurregelManager_Impl.getInstance(dbd).getDocumentFragment(getFactuurregelQuery(query));
	}

	public ArrayList getFactuurregelDocumentFragmentArrayList(Query query) throws Exception {
		return FactuurregelManager_Impl.getInstance(dbd).getDocumentFragmentArrayList(getFactuurregelQuery(query));
	}

	public void addFactuurregel(Factuurregel factuurregel) throws Exception {
		// The cast requires the concrete Factuurregel_Impl class; any other implementation of
		// Factuurregel fails here with ClassCastException before anything is changed.
		Factuurregel_Impl impl = (Factuurregel_Impl) factuurregel;
		// Linking is done by copying this object's trimmed key into the line's key field; reading
		// that key may first insert this object if it was not yet stored.
		impl.setFktConceptNummer(getFktConceptNummer());
		// Asks the line to ensure its own storage, so a newly built line is not left unsaved even
		// when the key it received was already its own.
		impl.assureStorage();
	}

	public void addFactuurregel(Collection collection) throws Exception {
		// Lines are linked one at a time in iteration order; an exception stops the loop and
		// leaves the earlier lines already linked.
		for (Iterator iterator = collection.iterator(); iterator.hasNext();)
			addFactuurregel((Factuurregel) iterator.next());
	}

	public void removeFactuurregel(Factuurregel factuurregel) throws Exception {
		// Calls delete on the line itself rather than clearing its key, so removing a line means
		// deleting it.
		factuurregel.delete();
	}

	public void removeFactuurregel(Collection collection) throws Exception {
		// Each element is cast to Factuurregel; a wrong element type raises ClassCastException
		// after the earlier elements have already been deleted.
		for (Iterator iterator = collection.iterator(); iterator.hasNext();)
			removeFactuurregel((Factuurregel) iterator.next());
	}

	/* Related Objects: BTWgegevens */
	private Query getBTWgegevensQuery(Query query) throws Exception {
		// The BTW relation uses the same key condition and quote doubling as the line relation, so
		// both kinds of child are found only through fktConceptNummer.
		Query relationQuery = QueryFactory.create("fktConceptNummer='" + getFktConceptNummer().replace("'", "''") + "'");
		if (query != null)
			relationQuery.setMaxObjects(query.getMaxObjects());
		return relationQuery;
	}

	public BTWGegevens getBTWgegevensObject(Query query) throws Exception {
		// Returns the first BTWGegevens matching this key through the BTWGegevens manager for the
		// same DBData.
		return BTWGegevensManager_Impl.getInstance(dbd).getFirstObject(getBTWgegevensQuery(query));
	}

	public Collection getBTWgegevensCollection(Query query) throws Exception {
		return BTWGegevensManager_Impl.getInstance(dbd).getCollection(getBTWgegevensQuery(query));
	}

	public Document getBTWgegevensDocument(Query query) throws Exception {
		return BTWGegevensManager_Impl.getInstance(dbd).getDocument(getBTWgegevensQuery(query));
	}

	public DocumentFragment getBTWgegevensDocumentFragment(Query query) throws Exception {
		return BTWGegevensManager_Impl.getInstance(dbd).getDocumentFragment(getBTWgegevensQuery(query));
	}

	public ArrayList getBTWgegevensDocumentFragmentArrayList(Query query) throws Exception {
		return BTWGegevensManager_Impl.getInstance(dbd).getDocumentFragmentArrayList(getBTWgegevensQuery(query));
	}

	public void addBTWgegevens(BTWGegevens btwgegevens) throws Exception {
		// Same cast rule as for lines: only BTWGegevens_Impl instances can be linked, and the link
		// is made by copying this object's key into them.
		BTWGegevens_Impl impl = (BTWGegevens_Impl) btwgegevens;
		impl.setFktConceptNummer(getFktConceptNummer());
		impl.assureStorage();
	}

	public void addBTWgegevens(Collection collection) throws Exception {
		for (Iterator iterator = collection.iterator(); iterator.hasNext();)
			addBTWgegevens((BTWGegevens) iterator.next());
	}

	public void removeBTWgegevens(BTWGegevens btwgegevens) throws Exception {
		btwgegevens.delete();
	}

	public void removeBTWgegevens(Collection collection) throws Exception {
		for (Iterator iterator = collection.iterator(); iterator.hasNext();)
			removeBTWgegevens((BTWGegevens) iterator.next());
	}

	/**
	 * Sets the value of the FktBedragGRekeningInt field.
	 */
	public void setFktBedragGRekeningInt(long _fktBedragGRekeningInt) throws Exception {
		// Primitive setters compare with the current value and return early, so setting an
		// unchanged value neither marks the object dirty nor reaches the database.
		if (_fktBedragGRekeningInt == getFktBedragGRekeningInt())
			return;
		// preSet runs before the field changes so the database image can still capture the key as
		// stored before any edit, and so an inactive transaction is refused before the object is
		// altered.
		preSet();
		fktBedragGRekeningInt = _fktBedragGRekeningInt;
		// autoUpdate then marks the object dirty and, unless held or deferred, saves right away,
		// so each single setter call outside set(bean) can issue its own UPDATE.
		autoUpdate();
	}

	/**
	 * Sets the value of the FktFaktPerc2GRek field.
	 */
	public void setFktFaktPerc2GRek(BigDecimal _fktFaktPerc2GRek) throws Exception {
		// Null becomes 0.00 with scale 2, the same value the defaults use.
		if (_fktFaktPerc2GRek == null)
			_fktFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		// BigDecimal.equals compares scale as well as value, so with a current value of 1.00 a new
		// value 1.0 counts as a change and is written, while 1.00 returns early.
		if (_fktFaktPerc2GRek.equals(getFktFaktPerc2GRek()))
			return;
		preSet();
		fktFaktPerc2GRek = _fktFaktPerc2GRek;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktKombinatiekode field.
	 */
	public void setFktKombinatiekode(String _fktKombinatiekode) throws Exception {
		// Null is stored as an empty string, so the string setters never put NULL into these
		// columns.
		if (_fktKombinatiekode == null)
			_fktKombinatiekode = "";
		// The comparison uses the trimmed current value: with "AB  " loaded, setting "AB" returns
		// early and the padded value stays, while setting " AB" differs and is written.
		if (_fktKombinatiekode.equals(getFktKombinatiekode()))
			return;
		preSet();
		fktKombinatiekode = _fktKombinatiekode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktReserveStatus field.
	 */
	public void setFktReserveStatus(String _fktReserveStatus) throws Exception {
		if (_fktReserveStatus == null)
			_fktReserveStatus = "";
		if (_fktReserveStatus.equals(getFktReserveStatus()))
			return;
		preSet();
		fktReserveStatus = _fktReserveStatus;
		autoUpdate();
	}

	/**
	 * Sets the value of the PeriodegroepCode field.
	 */
	public void setPeriodegroepCode(String _periodegroepCode) throws Exception {
		if (_periodegroepCode == null)
			_periodegroepCode = "";
		if (_periodegroepCode.equals(getPeriodegroepCode()))
			return;
		preSet();
		periodegroepCode = _periodegroepCode;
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
	 * Sets the value of the FktFinMutBedrag field.
	 */
	public void setFktFinMutBedrag(long _fktFinMutBedrag) throws Exception {
		if (_fktFinMutBedrag == getFktFinMutBedrag())
			return;
		preSet();
		fktFinMutBedrag = _fktFinMutBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBTWSoort field.
	 */
	public void setFktBTWSoort(String _fktBTWSoort) throws Exception {
		if (_fktBTWSoort == null)
			_fktBTWSoort = "";
		if (_fktBTWSoort.equals(getFktBTWSoort()))
			return;
		preSet();
		fktBTWSoort = _fktBTWSoort;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktValuta field.
	 */
	public void setFktValuta(String _fktValuta) throws Exception {
		if (_fktValuta == null)
			_fktValuta = "";
		if (_fktValuta.equals(getFktValuta()))
			return;
		preSet();
		fktValuta = _fktValuta;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktFaktuurnummer field.
	 */
	public void setFktFaktuurnummer(int _fktFaktuurnummer) throws Exception {
		if (_fktFaktuurnummer == getFktFaktuurnummer())
			return;
		preSet();
		fktFaktuurnummer = _fktFaktuurnummer;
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
	 * Sets the value of the FktKrediettermijn field.
	 */
	public void setFktKrediettermijn(int _fktKrediettermijn) throws Exception {
		if (_fktKrediettermijn == getFktKrediettermijn())
			return;
		preSet();
		fktKrediettermijn = _fktKrediettermijn;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBlokkeringskode field.
	 */
	public void setFktBlokkeringskode(String _fktBlokkeringskode) throws Exception {
		if (_fktBlokkeringskode == null)
			_fktBlokkeringskode = "";
		if (_fktBlokkeringskode.equals(getFktBlokkeringskode()))
			return;
		preSet();
		fktBlokkeringskode = _fktBlokkeringskode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBoekjaar field.
	 */
	public void setFktBoekjaar(String _fktBoekjaar) throws Exception {
		if (_fktBoekjaar == null)
			_fktBoekjaar = "";
		if (_fktBoekjaar.equals(getFktBoekjaar()))
			return;
		preSet();
		fktBoekjaar = _fktBoekjaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktAccRouteCode field.
	 */
	public void setFktAccRouteCode(String _fktAccRouteCode) throws Exception {
		if (_fktAccRouteCode == null)
			_fktAccRouteCode = "";
		if (_fktAccRouteCode.equals(getFktAccRouteCode()))
			return;
		preSet();
		fktAccRouteCode = _fktAccRouteCode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBedragGRekening field.
	 */
	public void setFktBedragGRekening(long _fktBedragGRekening) throws Exception {
		if (_fktBedragGRekening == getFktBedragGRekening())
			return;
		preSet();
		fktBedragGRekening = _fktBedragGRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBedrag field.
	 */
	public void setFktBedrag(long _fktBedrag) throws Exception {
		if (_fktBedrag == getFktBedrag())
			return;
		preSet();
		fktBedrag = _fktBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBankkodeGRekening field.
	 */
	public void setFktBankkodeGRekening(String _fktBankkodeGRekening) throws Exception {
		if (_fktBankkodeGRekening == null)
			_fktBankkodeGRekening = "";
		if (_fktBankkodeGRekening.equals(getFktBankkodeGRekening()))
			return;
		preSet();
		fktBankkodeGRekening = _fktBankkodeGRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktConceptNummer field.
	 */
	public void setFktConceptNummer(String _fktConceptNummer) throws Exception {
		// A null key becomes the empty string, which is also the default key of a new object.
		if (_fktConceptNummer == null)
			_fktConceptNummer = "";
		// The getter call can insert an unstored object under its current key before the
		// comparison; a new key then reaches the database through update, whose WHERE clause uses
		// the old key kept in DBImage.
		if (_fktConceptNummer.equals(getFktConceptNummer()))
			return;
		preSet();
		// After this assignment currentDBImage still holds the previous key until a successful
		// save calls updateDBImage.
		fktConceptNummer = _fktConceptNummer;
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
	 * Sets the value of the FktVerzendcode field.
	 */
	public void setFktVerzendcode(String _fktVerzendcode) throws Exception {
		if (_fktVerzendcode == null)
			_fktVerzendcode = "";
		if (_fktVerzendcode.equals(getFktVerzendcode()))
			return;
		preSet();
		fktVerzendcode = _fktVerzendcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktFaktConcptAfgedrukt field.
	 */
	public void setFktFaktConcptAfgedrukt(String _fktFaktConcptAfgedrukt) throws Exception {
		if (_fktFaktConcptAfgedrukt == null)
			_fktFaktConcptAfgedrukt = "";
		if (_fktFaktConcptAfgedrukt.equals(getFktFaktConcptAfgedrukt()))
			return;
		preSet();
		fktFaktConcptAfgedrukt = _fktFaktConcptAfgedrukt;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktReferentieOmschr field.
	 */
	public void setFktReferentieOmschr(String _fktReferentieOmschr) throws Exception {
		if (_fktReferentieOmschr == null)
			_fktReferentieOmschr = "";
		if (_fktReferentieOmschr.equals(getFktReferentieOmschr()))
			return;
		preSet();
		fktReferentieOmschr = _fktReferentieOmschr;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktVerzamelenJN field.
	 */
	public void setFktVerzamelenJN(String _fktVerzamelenJN) throws Exception {
		if (_fktVerzamelenJN == null)
			_fktVerzamelenJN = "";
		if (_fktVerzamelenJN.equals(getFktVerzamelenJN()))
			return;
		preSet();
		fktVerzamelenJN = _fktVerzamelenJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktTermijnfaktuurJN field.
	 */
	public void setFktTermijnfaktuurJN(String _fktTermijnfaktuurJN) throws Exception {
		if (_fktTermijnfaktuurJN == null)
			_fktTermijnfaktuurJN = "";
		if (_fktTermijnfaktuurJN.equals(getFktTermijnfaktuurJN()))
			return;
		preSet();
		fktTermijnfaktuurJN = _fktTermijnfaktuurJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktAfwGRekRelBGVN field.
	 */
	public void setFktAfwGRekRelBGVN(int _fktAfwGRekRelBGVN) throws Exception {
		if (_fktAfwGRekRelBGVN == getFktAfwGRekRelBGVN())
			return;
		preSet();
		fktAfwGRekRelBGVN = _fktAfwGRekRelBGVN;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktElFactAfdrukken field.
	 */
	public void setFktElFactAfdrukken(String _fktElFactAfdrukken) throws Exception {
		if (_fktElFactAfdrukken == null)
			_fktElFactAfdrukken = "";
		if (_fktElFactAfdrukken.equals(getFktElFactAfdrukken()))
			return;
		preSet();
		fktElFactAfdrukken = _fktElFactAfdrukken;
		autoUpdate();
	}

	/**
	 * Sets the value of the StandaardSluittxtCode field.
	 */
	public void setStandaardSluittxtCode(String _standaardSluittxtCode) throws Exception {
		if (_standaardSluittxtCode == null)
			_standaardSluittxtCode = "";
		if (_standaardSluittxtCode.equals(getStandaardSluittxtCode()))
			return;
		preSet();
		standaardSluittxtCode = _standaardSluittxtCode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBurgerservicenr field.
	 */
	public void setFktBurgerservicenr(int _fktBurgerservicenr) throws Exception {
		if (_fktBurgerservicenr == getFktBurgerservicenr())
			return;
		preSet();
		fktBurgerservicenr = _fktBurgerservicenr;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBankkode field.
	 */
	public void setFktBankkode(String _fktBankkode) throws Exception {
		if (_fktBankkode == null)
			_fktBankkode = "";
		if (_fktBankkode.equals(getFktBankkode()))
			return;
		preSet();
		fktBankkode = _fktBankkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktAantalBTWRegels field.
	 */
	public void setFktAantalBTWRegels(int _fktAantalBTWRegels) throws Exception {
		if (_fktAantalBTWRegels == getFktAantalBTWRegels())
			return;
		preSet();
		fktAantalBTWRegels = _fktAantalBTWRegels;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktVerzamelfaktuurJN field.
	 */
	public void setFktVerzamelfaktuurJN(String _fktVerzamelfaktuurJN) throws Exception {
		if (_fktVerzamelfaktuurJN == null)
			_fktVerzamelfaktuurJN = "";
		if (_fktVerzamelfaktuurJN.equals(getFktVerzamelfaktuurJN()))
			return;
		preSet();
		fktVerzamelfaktuurJN = _fktVerzamelfaktuurJN;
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
	 * Sets the value of the FktGoederenBedrag field.
	 */
	public void setFktGoederenBedrag(long _fktGoederenBedrag) throws Exception {
		if (_fktGoederenBedrag == getFktGoederenBedrag())
			return;
		preSet();
		fktGoederenBedrag = _fktGoederenBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktToerBetalingskort field.
	 */
	public void setFktToerBetalingskort(String _fktToerBetalingskort) throws Exception {
		if (_fktToerBetalingskort == null)
			_fktToerBetalingskort = "";
		if (_fktToerBetalingskort.equals(getFktToerBetalingskort()))
			return;
		preSet();
		fktToerBetalingskort = _fktToerBetalingskort;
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
	 * Sets the value of the FktExternFactuurnummer field.
	 */
	public void setFktExternFactuurnummer(String _fktExternFactuurnummer) throws Exception {
		if (_fktExternFactuurnummer == null)
			_fktExternFactuurnummer = "";
		if (_fktExternFactuurnummer.equals(getFktExternFactuurnummer()))
			return;
		preSet();
		fktExternFactuurnummer = _fktExternFactuurnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBedragInclBTWJN field.
	 */
	public void setFktBedragInclBTWJN(String _fktBedragInclBTWJN) throws Exception {
		if (_fktBedragInclBTWJN == null)
			_fktBedragInclBTWJN = "";
		if (_fktBedragInclBTWJN.equals(getFktBedragInclBTWJN()))
			return;
		preSet();
		fktBedragInclBTWJN = _fktBedragInclBTWJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktVervalDatum field.
	 */
	public void setFktVervalDatum(int _fktVervalDatum) throws Exception {
		if (_fktVervalDatum == getFktVervalDatum())
			return;
		preSet();
		fktVervalDatum = _fktVervalDatum;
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
	 * Sets the value of the FktHistorieBewarenJN field.
	 */
	public void setFktHistorieBewarenJN(String _fktHistorieBewarenJN) throws Exception {
		if (_fktHistorieBewarenJN == null)
			_fktHistorieBewarenJN = "";
		if (_fktHistorieBewarenJN.equals(getFktHistorieBewarenJN()))
			return;
		preSet();
		fktHistorieBewarenJN = _fktHistorieBewarenJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBlokkeerAanmaning field.
	 */
	public void setFktBlokkeerAanmaning(String _fktBlokkeerAanmaning) throws Exception {
		if (_fktBlokkeerAanmaning == null)
			_fktBlokkeerAanmaning = "";
		if (_fktBlokkeerAanmaning.equals(getFktBlokkeerAanmaning()))
			return;
		preSet();
		fktBlokkeerAanmaning = _fktBlokkeerAanmaning;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktAfwRelBGVolgnr field.
	 */
	public void setFktAfwRelBGVolgnr(int _fktAfwRelBGVolgnr) throws Exception {
		if (_fktAfwRelBGVolgnr == getFktAfwRelBGVolgnr())
			return;
		preSet();
		fktAfwRelBGVolgnr = _fktAfwRelBGVolgnr;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktCodeAfdrukken field.
	 */
	public void setFktCodeAfdrukken(String _fktCodeAfdrukken) throws Exception {
		if (_fktCodeAfdrukken == null)
			_fktCodeAfdrukken = "";
		if (_fktCodeAfdrukken.equals(getFktCodeAfdrukken()))
			return;
		preSet();
		fktCodeAfdrukken = _fktCodeAfdrukken;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktKoersdatum field.
	 */
	public void setFktKoersdatum(int _fktKoersdatum) throws Exception {
		if (_fktKoersdatum == getFktKoersdatum())
			return;
		preSet();
		fktKoersdatum = _fktKoersdatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktHerkomst field.
	 */
	public void setFktHerkomst(String _fktHerkomst) throws Exception {
		if (_fktHerkomst == null)
			_fktHerkomst = "";
		if (_fktHerkomst.equals(getFktHerkomst()))
			return;
		preSet();
		fktHerkomst = _fktHerkomst;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktPeriode field.
	 */
	public void setFktPeriode(int _fktPeriode) throws Exception {
		if (_fktPeriode == getFktPeriode())
			return;
		preSet();
		fktPeriode = _fktPeriode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktFoutcode field.
	 */
	public void setFktFoutcode(String _fktFoutcode) throws Exception {
		if (_fktFoutcode == null)
			_fktFoutcode = "";
		if (_fktFoutcode.equals(getFktFoutcode()))
			return;
		preSet();
		fktFoutcode = _fktFoutcode;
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
	 * Sets the value of the FktGeselekteerdVRun field.
	 */
	public void setFktGeselekteerdVRun(String _fktGeselekteerdVRun) throws Exception {
		if (_fktGeselekteerdVRun == null)
			_fktGeselekteerdVRun = "";
		if (_fktGeselekteerdVRun.equals(getFktGeselekteerdVRun()))
			return;
		preSet();
		fktGeselekteerdVRun = _fktGeselekteerdVRun;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBetalingskortPerct field.
	 */
	public void setFktBetalingskortPerct(BigDecimal _fktBetalingskortPerct) throws Exception {
		if (_fktBetalingskortPerct == null)
			_fktBetalingskortPerct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_fktBetalingskortPerct.equals(getFktBetalingskortPerct()))
			return;
		preSet();
		fktBetalingskortPerct = _fktBetalingskortPerct;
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
	 * Sets the value of the FktStatusFactuur field.
	 */
	public void setFktStatusFactuur(String _fktStatusFactuur) throws Exception {
		if (_fktStatusFactuur == null)
			_fktStatusFactuur = "";
		if (_fktStatusFactuur.equals(getFktStatusFactuur()))
			return;
		preSet();
		fktStatusFactuur = _fktStatusFactuur;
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
	 * Sets the value of the FktKostendrager field.
	 */
	public void setFktKostendrager(String _fktKostendrager) throws Exception {
		if (_fktKostendrager == null)
			_fktKostendrager = "";
		if (_fktKostendrager.equals(getFktKostendrager()))
			return;
		preSet();
		fktKostendrager = _fktKostendrager;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktFaktuurWijzigbaar field.
	 */
	public void setFktFaktuurWijzigbaar(String _fktFaktuurWijzigbaar) throws Exception {
		if (_fktFaktuurWijzigbaar == null)
			_fktFaktuurWijzigbaar = "";
		if (_fktFaktuurWijzigbaar.equals(getFktFaktuurWijzigbaar()))
			return;
		preSet();
		fktFaktuurWijzigbaar = _fktFaktuurWijzigbaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktTotaalFaktuurBedrag field.
	 */
	public void setFktTotaalFaktuurBedrag(long _fktTotaalFaktuurBedrag) throws Exception {
		if (_fktTotaalFaktuurBedrag == getFktTotaalFaktuurBedrag())
			return;
		preSet();
		fktTotaalFaktuurBedrag = _fktTotaalFaktuurBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktHoogsteFaktuurregel field.
	 */
	public void setFktHoogsteFaktuurregel(int _fktHoogsteFaktuurregel) throws Exception {
		if (_fktHoogsteFaktuurregel == getFktHoogsteFaktuurregel())
			return;
		preSet();
		fktHoogsteFaktuurregel = _fktHoogsteFaktuurregel;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktVerzendomschrijving field.
	 */
	public void setFktVerzendomschrijving(String _fktVerzendomschrijving) throws Exception {
		if (_fktVerzendomschrijving == null)
			_fktVerzendomschrijving = "";
		if (_fktVerzendomschrijving.equals(getFktVerzendomschrijving()))
			return;
		preSet();
		fktVerzendomschrijving = _fktVerzendomschrijving;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktPostcode field.
	 */
	public void setFktPostcode(String _fktPostcode) throws Exception {
		if (_fktPostcode == null)
			_fktPostcode = "";
		if (_fktPostcode.equals(getFktPostcode()))
			return;
		preSet();
		fktPostcode = _fktPostcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktBlokkeerAutoBet field.
	 */
	public void setFktBlokkeerAutoBet(String _fktBlokkeerAutoBet) throws Exception {
		if (_fktBlokkeerAutoBet == null)
			_fktBlokkeerAutoBet = "";
		if (_fktBlokkeerAutoBet.equals(getFktBlokkeerAutoBet()))
			return;
		preSet();
		fktBlokkeerAutoBet = _fktBlokkeerAutoBet;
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
	 * Sets the value of the FktFactuurcode field.
	 */
	public void setFktFactuurcode(String _fktFactuurcode) throws Exception {
		if (_fktFactuurcode == null)
			_fktFactuurcode = "";
		if (_fktFactuurcode.equals(getFktFactuurcode()))
			return;
		preSet();
		fktFactuurcode = _fktFactuurcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktPercentageGRekening field.
	 */
	public void setFktPercentageGRekening(BigDecimal _fktPercentageGRekening) throws Exception {
		if (_fktPercentageGRekening == null)
			_fktPercentageGRekening = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_fktPercentageGRekening.equals(getFktPercentageGRekening()))
			return;
		preSet();
		fktPercentageGRekening = _fktPercentageGRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktToerekeningFaktKort field.
	 */
	public void setFktToerekeningFaktKort(String _fktToerekeningFaktKort) throws Exception {
		if (_fktToerekeningFaktKort == null)
			_fktToerekeningFaktKort = "";
		if (_fktToerekeningFaktKort.equals(getFktToerekeningFaktKort()))
			return;
		preSet();
		fktToerekeningFaktKort = _fktToerekeningFaktKort;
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
	 * Sets the value of the FktIndicatieBijlage field.
	 */
	public void setFktIndicatieBijlage(String _fktIndicatieBijlage) throws Exception {
		if (_fktIndicatieBijlage == null)
			_fktIndicatieBijlage = "";
		if (_fktIndicatieBijlage.equals(getFktIndicatieBijlage()))
			return;
		preSet();
		fktIndicatieBijlage = _fktIndicatieBijlage;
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
	 * Sets the value of the FktRedeCrediteren field.
	 */
	public void setFktRedeCrediteren(String _fktRedeCrediteren) throws Exception {
		if (_fktRedeCrediteren == null)
			_fktRedeCrediteren = "";
		if (_fktRedeCrediteren.equals(getFktRedeCrediteren()))
			return;
		preSet();
		fktRedeCrediteren = _fktRedeCrediteren;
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
	 * Sets the value of the FktMethodeVerstuurd field.
	 */
	public void setFktMethodeVerstuurd(String _fktMethodeVerstuurd) throws Exception {
		if (_fktMethodeVerstuurd == null)
			_fktMethodeVerstuurd = "";
		if (_fktMethodeVerstuurd.equals(getFktMethodeVerstuurd()))
			return;
		preSet();
		fktMethodeVerstuurd = _fktMethodeVerstuurd;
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
	 * Sets the value of the FktBankVolgnrIncasso field.
	 */
	public void setFktBankVolgnrIncasso(int _fktBankVolgnrIncasso) throws Exception {
		if (_fktBankVolgnrIncasso == getFktBankVolgnrIncasso())
			return;
		preSet();
		fktBankVolgnrIncasso = _fktBankVolgnrIncasso;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktPreNotificatie field.
	 */
	public void setFktPreNotificatie(String _fktPreNotificatie) throws Exception {
		if (_fktPreNotificatie == null)
			_fktPreNotificatie = "";
		if (_fktPreNotificatie.equals(getFktPreNotificatie()))
			return;
		preSet();
		fktPreNotificatie = _fktPreNotificatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktMandaatID field.
	 */
	public void setFktMandaatID(String _fktMandaatID) throws Exception {
		if (_fktMandaatID == null)
			_fktMandaatID = "";
		if (_fktMandaatID.equals(getFktMandaatID()))
			return;
		preSet();
		fktMandaatID = _fktMandaatID;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktStatusAccorderen field.
	 */
	public void setFktStatusAccorderen(String _fktStatusAccorderen) throws Exception {
		if (_fktStatusAccorderen == null)
			_fktStatusAccorderen = "";
		if (_fktStatusAccorderen.equals(getFktStatusAccorderen()))
			return;
		preSet();
		fktStatusAccorderen = _fktStatusAccorderen;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktHuidigeLocatie field.
	 */
	public void setFktHuidigeLocatie(String _fktHuidigeLocatie) throws Exception {
		if (_fktHuidigeLocatie == null)
			_fktHuidigeLocatie = "";
		if (_fktHuidigeLocatie.equals(getFktHuidigeLocatie()))
			return;
		preSet();
		fktHuidigeLocatie = _fktHuidigeLocatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktGebruiksgroepcode field.
	 */
	public void setFktGebruiksgroepcode(String _fktGebruiksgroepcode) throws Exception {
		if (_fktGebruiksgroepcode == null)
			_fktGebruiksgroepcode = "";
		if (_fktGebruiksgroepcode.equals(getFktGebruiksgroepcode()))
			return;
		preSet();
		fktGebruiksgroepcode = _fktGebruiksgroepcode;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	/**
	 * Same field as getFktFaktuurWijzigbaar, under the spelling the interface also declares.
	 */
	public String getFktFactuurWijzigbaar() throws Exception {
		return getFktFaktuurWijzigbaar();
	}

	/**
	 * Same field as setFktFactuurcode, under the spelling the interface also declares.
	 */
	public void setFktFaktuurcode(String _fktFactuurcode) throws Exception {
		setFktFactuurcode(_fktFactuurcode);
	}

	private void initializeTheImplementationClass() throws Exception {
		// Defaults for every persistent field: 0 for numbers, empty strings for text and 0.00 with
		// scale 2 for decimals; flags and images are left as they are.
		fktBedragGRekeningInt = (0);
		// Scale 2 is set so the default equals the value the decimal setters substitute for null,
		// which BigDecimal.equals only reports as equal when the scales match.
		fktFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		fktKombinatiekode = ("");
		fktReserveStatus = ("");
		periodegroepCode = ("");
		cMSPRSHoofdproject = ("");
		fktFinMutBedrag = (0);
		fktBTWSoort = ("");
		fktValuta = ("");
		fktFaktuurnummer = (0);
		fktRekening = ("");
		fktKrediettermijn = (0);
		fktBlokkeringskode = ("");
		fktBoekjaar = ("");
		fktAccRouteCode = ("");
		fktBedragGRekening = (0);
		fktBedrag = (0);
		fktBankkodeGRekening = ("");
		fktConceptNummer = ("");
		fktKorrektiekodeDC = ("");
		fktVerzendcode = ("");
		fktFaktConcptAfgedrukt = ("");
		fktReferentieOmschr = ("");
		fktVerzamelenJN = ("");
		fktTermijnfaktuurJN = ("");
		fktAfwGRekRelBGVN = (0);
		fktElFactAfdrukken = ("");
		standaardSluittxtCode = ("");
		fktBurgerservicenr = (0);
		fktBankkode = ("");
		fktAantalBTWRegels = (0);
		fktVerzamelfaktuurJN = ("");
		cMSPRSSubproject = ("");
		fktGoederenBedrag = (0);
		fktToerBetalingskort = ("");
		fktDatum = (0);
		fktExternFactuurnummer = ("");
		fktBedragInclBTWJN = ("");
		fktVervalDatum = (0);
		cMSPRSWerksoort = ("");
		fktDebiteurnummer = ("");
		fktHistorieBewarenJN = ("");
		fktBlokkeerAanmaning = ("");
		fktAfwRelBGVolgnr = (0);
		fktCodeAfdrukken = ("");
		fktKoersdatum = (0);
		fktHerkomst = ("");
		fktPeriode = (0);
		fktFoutcode = ("");
		cMSPRSMedewerker = ("");
		fktGeselekteerdVRun = ("");
		fktBetalingskortPerct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		fktKostenplaats = ("");
		fktStatusFactuur = ("");
		fktPrestatie = ("");
		fktKostendrager = ("");
		fktFaktuurWijzigbaar = ("");
		fktTotaalFaktuurBedrag = (0);
		fktHoogsteFaktuurregel = (0);
		fktVerzendomschrijving = ("");
		fktPostcode = ("");
		fktBlokkeerAutoBet = ("");
		fktStatistiekkode3 = ("");
		fktStamkode = ("");
		fktAktiviteit = ("");
		fktFactuurcode = ("");
		fktPercentageGRekening = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		fktToerekeningFaktKort = ("");
		timWerkstation = ("");
		fktIndicatieBijlage = ("");
		timDatum = (0);
		fktRedeCrediteren = ("");
		timGebruiker = ("");
		fktMethodeVerstuurd = ("");
		timTijd = (0);
		fktBankVolgnrIncasso = (0);
		fktPreNotificatie = ("");
		fktMandaatID = ("");
		fktStatusAccorderen = ("");
		fktHuidigeLocatie = ("");
		fktGebruiksgroepcode = ("");

	}

	protected void updateDBImage() throws Exception {
		// The image is created on first use; after that only its key is overwritten.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		// Records the raw field, not the trimmed getter value, as the key the database row now
		// carries.
		currentDBImage.fktConceptNummer = fktConceptNummer;
		// Also seeds the transaction snapshot the first time, so a rollback has a state to return
		// to.
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// In construction mode changes are only assigned, never saved.
		if (underConstruction)
			return;
		// A deleted object rejects every change with InvalidStateException, so any setter called
		// on it with a differing value fails.
		if (deleted)
			throw new InvalidStateException("Factuur is deleted!");
		// dirty is set even when the save is postponed, so a later save knows an UPDATE is still
		// needed.
		dirty = true;
		// Order of checks: a deferred update wins first, then holdUpdate; only when neither
		// applies is save called. Inside set(bean), for instance, holdUpdate is raised, so the
		// individual setters do not save on their own.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Nothing happens for a stored object or one already queued for a deferred save.
		if (!stored && !updateDefered) {
			// holdUpdate is lowered only for this call so the insert happens even inside
			// set(bean), and its previous value is put back afterwards.
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		// A second delete returns without doing anything.
		if (deleted)
			return;
		// An unstored object is only flagged deleted; no statement is sent because there is no
		// row.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Before the row disappears, the object joins the transaction with a snapshot of its
			// current state, so a rollback can clear the deleted flag and restore stored.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			// Deletion itself is done by the manager by primary key; the key is read through the
			// getter, so it is trimmed.
			FactuurManager_Impl mgr = (FactuurManager_Impl) FactuurManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getFktConceptNummer());
		}
		// Reached only when the removal did not throw; from here on any setter with a changed
		// value or any save throws.
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first, so a refresh on a deleted object throws
		// InvalidStateException and an unsaved edit is stored rather than lost.
		save();
		// Cached relations are dropped so they are fetched again after the reload.
		relationalCache = null;
		ResultSet rs = null;
		try {
			FactuurManager_Impl famHome = (FactuurManager_Impl) FactuurManager_Impl.getInstance(dbd);
			// The row is fetched again by the trimmed key; loadData resets every field and then
			// copies in the fresh values.
			rs = famHome.getResultSet(this.getFktConceptNummer());
			loadData(rs);
		} catch (FinderException e) {
			// A missing row is reported as DeletedException, meaning no row exists under this key
			// any more.
			throw new DeletedException("Deleted by other user");
		} finally {
			// The ResultSet is closed in finally; a failing close is only logged so it cannot hide
			// the outcome of the load.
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
		// Computed lazily from the cache key and then kept; a result that happens to be zero is
		// recomputed on each call.
		if (hashCode == 0) {
			try {
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				// hashCode cannot declare checked exceptions, so failures are rethrown unchecked
				// carrying only the message.
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// The key text is the fixed prefix, the database id, a bar and the trimmed primary key;
		// with id 3 and key "C7  " it is the prefix followed by 3|C7. It reads the field directly,
		// so unlike getFktConceptNummer it never triggers storage.
		return "1769489541_" + dbd.getDBId() + "|" + trim(fktConceptNummer);
	}

	public FactuurDataBean getDataBean() throws Exception {
		// Both public data-bean methods fill a fresh bean through the private overload.
		return getDataBean((FactuurDataBean) null);
	}

	public FactuurDataBean getFactuurDataBean() throws Exception {
		return getDataBean((FactuurDataBean) null);
	}

	private FactuurDataBean getDataBean(FactuurDataBean bean) throws Exception {
		// A null argument yields a new bean; a passed bean would be filled in place.
		if (bean == null)
			bean = new FactuurDataBean();
		// Values are taken through the getters, so strings arrive trimmed and reading the key can
		// insert an unstored object first.
		bean.setFktBedragGRekeningInt(this.getFktBedragGRekeningInt());
		bean.setFktFaktPerc2GRek(this.getFktFaktPerc2GRek());
		bean.setFktKombinatiekode(this.getFktKombinatiekode());
		bean.setFktReserveStatus(this.getFktReserveStatus());
		bean.setPeriodegroepCode(this.getPeriodegroepCode());
		bean.setCMSPRSHoofdproject(this.getCMSPRSHoofdproject());
		bean.setFktFinMutBedrag(this.getFktFinMutBedrag());
		bean.setFktBTWSoort(this.getFktBTWSoort());
		bean.setFktValuta(this.getFktValuta());
		bean.setFktFaktuurnummer(this.getFktFaktuurnummer());
		bean.setFktRekening(this.getFktRekening());
		bean.setFktKrediettermijn(this.getFktKrediettermijn());
		bean.setFktBlokkeringskode(this.getFktBlokkeringskode());
		bean.setFktBoekjaar(this.getFktBoekjaar());
		bean.setFktAccRouteCode(this.getFktAccRouteCode());
		bean.setFktBedragGRekening(this.getFktBedragGRekening());
		bean.setFktBedrag(this.getFktBedrag());
		bean.setFktBankkodeGRekening(this.getFktBankkodeGRekening());
		bean.setFktConceptNummer(this.getFktConceptNummer());
		bean.setFktKorrektiekodeDC(this.getFktKorrektiekodeDC());
		bean.setFktVerzendcode(this.getFktVerzendcode());
		bean.setFktFaktConcptAfgedrukt(this.getFktFaktConcptAfgedrukt());
		bean.setFktReferentieOmschr(this.getFktReferentieOmschr());
		bean.setFktVerzamelenJN(this.getFktVerzamelenJN());
		bean.setFktTermijnfaktuurJN(this.getFktTermijnfaktuurJN());
		bean.setFktAfwGRekRelBGVN(this.getFktAfwGRekRelBGVN());
		bean.setFktElFactAfdrukken(this.getFktElFactAfdrukken());
		bean.setStandaardSluittxtCode(this.getStandaardSluittxtCode());
		bean.setFktBurgerservicenr(this.getFktBurgerservicenr());
		bean.setFktBankkode(this.getFktBankkode());
		bean.setFktAantalBTWRegels(this.getFktAantalBTWRegels());
		bean.setFktVerzamelfaktuurJN(this.getFktVerzamelfaktuurJN());
		bean.setCMSPRSSubproject(this.getCMSPRSSubproject());
		bean.setFktGoederenBedrag(this.getFktGoederenBedrag());
		bean.setFktToerBetalingskort(this.getFktToerBetalingskort());
		bean.setFktDatum(this.getFktDatum());
		bean.setFktExternFactuurnummer(this.getFktExternFactuurnummer());
		bean.setFktBedragInclBTWJN(this.getFktBedragInclBTWJN());
		bean.setFktVervalDatum(this.getFktVervalDatum());
		bean.setCMSPRSWerksoort(this.getCMSPRSWerksoort());
		bean.setFktDebiteurnummer(this.getFktDebiteurnummer());
		bean.setFktHistorieBewarenJN(this.getFktHistorieBewarenJN());
		bean.setFktBlokkeerAanmaning(this.getFktBlokkeerAanmaning());
		bean.setFktAfwRelBGVolgnr(this.getFktAfwRelBGVolgnr());
		bean.setFktCodeAfdrukken(this.getFktCodeAfdrukken());
		bean.setFktKoersdatum(this.getFktKoersdatum());
		bean.setFktHerkomst(this.getFktHerkomst());
		bean.setFktPeriode(this.getFktPeriode());
		bean.setFktFoutcode(this.getFktFoutcode());
		bean.setCMSPRSMedewerker(this.getCMSPRSMedewerker());
		bean.setFktGeselekteerdVRun(this.getFktGeselekteerdVRun());
		bean.setFktBetalingskortPerct(this.getFktBetalingskortPerct());
		bean.setFktKostenplaats(this.getFktKostenplaats());
		bean.setFktStatusFactuur(this.getFktStatusFactuur());
		bean.setFktPrestatie(this.getFktPrestatie());
		bean.setFktKostendrager(this.getFktKostendrager());
		bean.setFktFaktuurWijzigbaar(this.getFktFaktuurWijzigbaar());
		bean.setFktTotaalFaktuurBedrag(this.getFktTotaalFaktuurBedrag());
		bean.setFktHoogsteFaktuurregel(this.getFktHoogsteFaktuurregel());
		bean.setFktVerzendomschrijving(this.getFktVerzendomschrijving());
		bean.setFktPostcode(this.getFktPostcode());
		bean.setFktBlokkeerAutoBet(this.getFktBlokkeerAutoBet());
		bean.setFktStatistiekkode3(this.getFktStatistiekkode3());
		bean.setFktStamkode(this.getFktStamkode());
		bean.setFktAktiviteit(this.getFktAktiviteit());
		bean.setFktFactuurcode(this.getFktFactuurcode());
		bean.setFktPercentageGRekening(this.getFktPercentageGRekening());
		bean.setFktToerekeningFaktKort(this.getFktToerekeningFaktKort());
		bean.setTimWerkstation(this.getTimWerkstation());
		bean.setFktIndicatieBijlage(this.getFktIndicatieBijlage());
		bean.setTimDatum(this.getTimDatum());
		bean.setFktRedeCrediteren(this.getFktRedeCrediteren());
		bean.setTimGebruiker(this.getTimGebruiker());
		bean.setFktMethodeVerstuurd(this.getFktMethodeVerstuurd());
		bean.setTimTijd(this.getTimTijd());
		bean.setFktBankVolgnrIncasso(this.getFktBankVolgnrIncasso());
		bean.setFktPreNotificatie(this.getFktPreNotificatie());
		bean.setFktMandaatID(this.getFktMandaatID());
		bean.setFktStatusAccorderen(this.getFktStatusAccorderen());
		bean.setFktHuidigeLocatie(this.getFktHuidigeLocatie());
		bean.setFktGebruiksgroepcode(this.getFktGebruiksgroepcode());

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
			// Only Factuur_Impl instances can be equal; null or any other type gives false.
			if (object == null || !(object instanceof Factuur_Impl))
				return (false);
			Factuur_Impl bo = (Factuur_Impl) object;

			// Keys are compared after trimming by the getters, so "C7" and "C7  " match; both
			// getter calls may store their objects first.
			if (bo.getFktConceptNummer() == null) {
				if (this.getFktConceptNummer() != null)
					return (false);
			} else {
				if (!bo.getFktConceptNummer().equals(this.getFktConceptNummer()))
					return (false);
			}

			// Exact class equality is required as well, so a subclass instance never equals a base
			// instance with the same key.
			if (bo.getClass() != this.getClass())
				return (false);
			// Last, both objects must belong to the same database id: equal key and class with
			// different ids give false. This matches getCacheKey, which also combines id and
			// trimmed key, so equal objects share a hash code.
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// Checked exceptions from the getters become unchecked ones because equals cannot
			// declare them.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	/**
	 * Same behaviour as set.
	 */
	public void update(FactuurDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(FactuurDataBean bean) throws Exception {
		// preSet runs once for the whole bean: it checks the transaction, snapshots the key before
		// any field is replaced and sets dirty, so the final save of a stored object issues an
		// UPDATE even when no value differed.
		preSet();
		// The previous hold state is kept so a call made inside an outer hold does not release it.
		boolean pre = holdUpdate;
		try {
			// With holdUpdate raised, each setter still runs preSet and marks dirty but does not
			// save by itself.
			holdUpdate = true;
			this.setFktBedragGRekeningInt(bean.getFktBedragGRekeningInt());
			this.setFktFaktPerc2GRek(bean.getFktFaktPerc2GRek());
			this.setFktKombinatiekode(bean.getFktKombinatiekode());
			this.setFktReserveStatus(bean.getFktReserveStatus());
			this.setPeriodegroepCode(bean.getPeriodegroepCode());
			this.setCMSPRSHoofdproject(bean.getCMSPRSHoofdproject());
			this.setFktFinMutBedrag(bean.getFktFinMutBedrag());
			this.setFktBTWSoort(bean.getFktBTWSoort());
			this.setFktValuta(bean.getFktValuta());
			this.setFktFaktuurnummer(bean.getFktFaktuurnummer());
			this.setFktRekening(bean.getFktRekening());
			this.setFktKrediettermijn(bean.getFktKrediettermijn());
			this.setFktBlokkeringskode(bean.getFktBlokkeringskode());
			this.setFktBoekjaar(bean.getFktBoekjaar());
			this.setFktAccRouteCode(bean.getFktAccRouteCode());
			this.setFktBedragGRekening(bean.getFktBedragGRekening());
			this.setFktBedrag(bean.getFktBedrag());
			this.setFktBankkodeGRekening(bean.getFktBankkodeGRekening());
			// The key can change here like any column; the UPDATE still targets the row under the
			// old key that preSet recorded in the database image.
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setFktKorrektiekodeDC(bean.getFktKorrektiekodeDC());
			this.setFktVerzendcode(bean.getFktVerzendcode());
			this.setFktFaktConcptAfgedrukt(bean.getFktFaktConcptAfgedrukt());
			this.setFktReferentieOmschr(bean.getFktReferentieOmschr());
			this.setFktVerzamelenJN(bean.getFktVerzamelenJN());
			this.setFktTermijnfaktuurJN(bean.getFktTermijnfaktuurJN());
			this.setFktAfwGRekRelBGVN(bean.getFktAfwGRekRelBGVN());
			this.setFktElFactAfdrukken(bean.getFktElFactAfdrukken());
			this.setStandaardSluittxtCode(bean.getStandaardSluittxtCode());
			this.setFktBurgerservicenr(bean.getFktBurgerservicenr());
			this.setFktBankkode(bean.getFktBankkode());
			this.setFktAantalBTWRegels(bean.getFktAantalBTWRegels());
			this.setFktVerzamelfaktuurJN(bean.getFktVerzamelfaktuurJN());
			this.setCMSPRSSubproject(bean.getCMSPRSSubproject());
			this.setFktGoederenBedrag(bean.getFktGoederenBedrag());
			this.setFktToerBetalingskort(bean.getFktToerBetalingskort());
			this.setFktDatum(bean.getFktDatum());
			this.setFktExternFactuurnummer(bean.getFktExternFactuurnummer());
			this.setFktBedragInclBTWJN(bean.getFktBedragInclBTWJN());
			this.setFktVervalDatum(bean.getFktVervalDatum());
			this.setCMSPRSWerksoort(bean.getCMSPRSWerksoort());
			this.setFktDebiteurnummer(bean.getFktDebiteurnummer());
			this.setFktHistorieBewarenJN(bean.getFktHistorieBewarenJN());
			this.setFktBlokkeerAanmaning(bean.getFktBlokkeerAanmaning());
			this.setFktAfwRelBGVolgnr(bean.getFktAfwRelBGVolgnr());
			this.setFktCodeAfdrukken(bean.getFktCodeAfdrukken());
			this.setFktKoersdatum(bean.getFktKoersdatum());
			this.setFktHerkomst(bean.getFktHerkomst());
			this.setFktPeriode(bean.getFktPeriode());
			this.setFktFoutcode(bean.getFktFoutcode());
			this.setCMSPRSMedewerker(bean.getCMSPRSMedewerker());
			this.setFktGeselekteerdVRun(bean.getFktGeselekteerdVRun());
			this.setFktBetalingskortPerct(bean.getFktBetalingskortPerct());
			this.setFktKostenplaats(bean.getFktKostenplaats());
			this.setFktStatusFactuur(bean.getFktStatusFactuur());
			this.setFktPrestatie(bean.getFktPrestatie());
			this.setFktKostendrager(bean.getFktKostendrager());
			this.setFktFaktuurWijzigbaar(bean.getFktFaktuurWijzigbaar());
			this.setFktTotaalFaktuurBedrag(bean.getFktTotaalFaktuurBedrag());
			this.setFktHoogsteFaktuurregel(bean.getFktHoogsteFaktuurregel());
			this.setFktVerzendomschrijving(bean.getFktVerzendomschrijving());
			this.setFktPostcode(bean.getFktPostcode());
			this.setFktBlokkeerAutoBet(bean.getFktBlokkeerAutoBet());
			this.setFktStatistiekkode3(bean.getFktStatistiekkode3());
			this.setFktStamkode(bean.getFktStamkode());
			this.setFktAktiviteit(bean.getFktAktiviteit());
			this.setFktFactuurcode(bean.getFktFactuurcode());
			this.setFktPercentageGRekening(bean.getFktPercentageGRekening());
			this.setFktToerekeningFaktKort(bean.getFktToerekeningFaktKort());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setFktIndicatieBijlage(bean.getFktIndicatieBijlage());
			this.setTimDatum(bean.getTimDatum());
			this.setFktRedeCrediteren(bean.getFktRedeCrediteren());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setFktMethodeVerstuurd(bean.getFktMethodeVerstuurd());
			this.setTimTijd(bean.getTimTijd());
			this.setFktBankVolgnrIncasso(bean.getFktBankVolgnrIncasso());
			this.setFktPreNotificatie(bean.getFktPreNotificatie());
			this.setFktMandaatID(bean.getFktMandaatID());
			this.setFktStatusAccorderen(bean.getFktStatusAccorderen());
			this.setFktHuidigeLocatie(bean.getFktHuidigeLocatie());
			this.setFktGebruiksgroepcode(bean.getFktGebruiksgroepcode());
		} catch (Exception e) {
			// Rethrows unchanged; the finally block still restores the hold state.
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// One autoUpdate after all fields are copied, so the whole bean goes out in a single save
		// unless an outer hold or a deferral applies.
		autoUpdate();
	}

	public void save() throws Exception {
		// A deleted object cannot be saved.
		if (deleted)
			throw new InvalidStateException(-1, "Factuur is deleted!");
		
		// A new object is inserted whether or not it is dirty; a stored one is updated only when
		// something changed since the last save.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// After either path succeeds the deferred flag is cleared, so the next change can be
		// deferred again.
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside a transaction the connection is obtained from the transaction for this object, so
		// the UPDATE runs within that transaction; otherwise a connection from the provider is
		// used, and either is handed back in finally.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The image is read before the statement so the WHERE clause binds the key as it was in
		// the database, not the possibly edited field.
		DBImage image = currentDBImage;
		// Statement cache key; the SQL is supplied only when the connection has no prepared
		// statement under this key yet.
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.Factuur.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// On a miss the UPDATE is built from metadata: all 81 columns, the key among them, are
			// set, and the row is chosen by the key column.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("fktBedragG-rekeningInt", provider) + " = ? , "
										+ pmd.getFieldName("fktFakt_Perc_2G-rek", provider) + " = ? , "
										+ pmd.getFieldName("fktKombinatiekode", provider) + " = ? , "
										+ pmd.getFieldName("fktReserveStatus", provider) + " = ? , "
										+ pmd.getFieldName("periodegroepCode", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSHoofdproject", provider) + " = ? , "
										+ pmd.getFieldName("fktFin_mut_bedrag", provider) + " = ? , "
										+ pmd.getFieldName("fktBTWSoort", provider) + " = ? , "
										+ pmd.getFieldName("fktValuta", provider) + " = ? , "
										+ pmd.getFieldName("fktFaktuurnummer", provider) + " = ? , "
										+ pmd.getFieldName("fktRekening", provider) + " = ? , "
										+ pmd.getFieldName("fktKrediettermijn", provider) + " = ? , "
										+ pmd.getFieldName("fktBlokkeringskode", provider) + " = ? , "
										+ pmd.getFieldName("fktBoekjaar", provider) + " = ? , "
										+ pmd.getFieldName("fktAcc_RouteCode", provider) + " = ? , "
										+ pmd.getFieldName("fktBedragG-rekening", provider) + " = ? , "
										+ pmd.getFieldName("fktBedrag", provider) + " = ? , "
										+ pmd.getFieldName("fktBankkodeG-rekening", provider) + " = ? , "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ? , "
										+ pmd.getFieldName("fktKorrektiekodeD_C", provider) + " = ? , "
										+ pmd.getFieldName("fktVerzendcode", provider) + " = ? , "
										+ pmd.getFieldName("fktFakt_concptAfgedrukt", provider) + " = ? , "
										+ pmd.getFieldName("fktReferentieOmschr_", provider) + " = ? , "
										+ pmd.getFieldName("fktVerzamelenJ_n", provider) + " = ? , "
										+ pmd.getFieldName("fktTermijnfaktuurJ_n_", provider) + " = ? , "
										+ pmd.getFieldName("fktAfw_G-rek_rel_BGVN", provider) + " = ? , "
										+ pmd.getFieldName("fktEl_fact_afdrukken", provider) + " = ? , "
										+ pmd.getFieldName("standaardSluittxtCode", provider) + " = ? , "
										+ pmd.getFieldName("fktBurgerservicenr", provider) + " = ? , "
										+ pmd.getFieldName("fktBankkode", provider) + " = ? , "
										+ pmd.getFieldName("fktAantalBTWRegels", provider) + " = ? , "
										+ pmd.getFieldName("fktVerzamelfaktuurJ_n", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSSubproject", provider) + " = ? , "
										+ pmd.getFieldName("fktGoederenBedrag", provider) + " = ? , "
										+ pmd.getFieldName("fktToer_Betalingskort_", provider) + " = ? , "
										+ pmd.getFieldName("fktDatum", provider) + " = ? , "
										+ pmd.getFieldName("fktExternFactuurnummer", provider) + " = ? , "
										+ pmd.getFieldName("fktBedragIncl_BTWJ_n", provider) + " = ? , "
										+ pmd.getFieldName("fktVervalDatum", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSWerksoort", provider) + " = ? , "
										+ pmd.getFieldName("fktDebiteurnummer", provider) + " = ? , "
										+ pmd.getFieldName("fktHistorieBewarenJ_n", provider) + " = ? , "
										+ pmd.getFieldName("fktBlokkeerAanmaning", provider) + " = ? , "
										+ pmd.getFieldName("fktAfw_Rel_BGVolgnr_", provider) + " = ? , "
										+ pmd.getFieldName("fktCodeAfdrukken", provider) + " = ? , "
										+ pmd.getFieldName("fktKoersdatum", provider) + " = ? , "
										+ pmd.getFieldName("fktHerkomst", provider) + " = ? , "
										+ pmd.getFieldName("fktPeriode", provider) + " = ? , "
										+ pmd.getFieldName("fktFoutcode", provider) + " = ? , "
										+ pmd.getFieldName("CMS_PRSMedewerker", provider) + " = ? , "
										+ pmd.getFieldName("fktGeselekteerdV_Run", provider) + " = ? , "
										+ pmd.getFieldName("fktBetalingskort_Perct_", provider) + " = ? , "
										+ pmd.getFieldName("fktKostenplaats", provider) + " = ? , "
										+ pmd.getFieldName("fktStatusFactuur", provider) + " = ? , "
										+ pmd.getFieldName("fktPrestatie", provider) + " = ? , "
										+ pmd.getFieldName("fktKostendrager", provider) + " = ? , "
										+ pmd.getFieldName("fktFaktuurWijzigbaar", provider) + " = ? , "
										+ pmd.getFieldName("fktTotaalFaktuurBedrag", provider) + " = ? , "
										+ pmd.getFieldName("fktHoogsteFaktuurregel", provider) + " = ? , "
										+ pmd.getFieldName("fktVerzendomschrijving", provider) + " = ? , "
										+ pmd.getFieldName("fktPostcode", provider) + " = ? , "
										+ pmd.getFieldName("fktBlokkeerAuto_bet", provider) + " = ? , "
										+ pmd.getFieldName("fktStatistiekkode3", provider) + " = ? , "
										+ pmd.getFieldName("fktStamkode", provider) + " = ? , "
										+ pmd.getFieldName("fktAktiviteit", provider) + " = ? , "
										+ pmd.getFieldName("fktFactuurcode", provider) + " = ? , "
										+ pmd.getFieldName("fktPercentageG-rekening", provider) + " = ? , "
										+ pmd.getFieldName("fktToerekeningFakt_kort", provider) + " = ? , "
										+ pmd.getFieldName("tim_Werkstation", provider) + " = ? , "
										+ pmd.getFieldName("fktIndicatieBijlage", provider) + " = ? , "
										+ pmd.getFieldName("tim_Datum", provider) + " = ? , "
										+ pmd.getFieldName("fktRedeCrediteren", provider) + " = ? , "
										+ pmd.getFieldName("tim_Gebruiker", provider) + " = ? , "
										+ pmd.getFieldName("fktMethodeVerstuurd", provider) + " = ? , "
										+ pmd.getFieldName("tim_Tijd", provider) + " = ? , "
										+ pmd.getFieldName("fktBankVolgnr_Incasso", provider) + " = ? , "
										+ pmd.getFieldName("fktPreNotificatie", provider) + " = ? , "
										+ pmd.getFieldName("fktMandaatID", provider) + " = ? , "
										+ pmd.getFieldName("fktStatusAccorderen", provider) + " = ? , "
										+ pmd.getFieldName("fktHuidigeLocatie", provider) + " = ? , "
										+ pmd.getFieldName("fktGebruiksgroepcode", provider) + " = ?  WHERE "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ? ");

			// Parameters must be bound in exactly the SET order above; parmIndex runs from 1 to 81
			// for the columns and reaches 82 for the WHERE key.
			int parmIndex = 1;

			// Primitives are boxed, and every value is bound with the JDBC type the mapping gives
			// for its Java type name.
			prep.setObject(parmIndex++, new Long(this.fktBedragGRekeningInt), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.fktFaktPerc2GRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.fktKombinatiekode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktReserveStatus, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.periodegroepCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.cMSPRSHoofdproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.fktFinMutBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.fktBTWSoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktValuta, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktFaktuurnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktKrediettermijn), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktBlokkeringskode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktAccRouteCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.fktBedragGRekening), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.fktBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.fktBankkodeGRekening, mapping.getJDBCTypeFor("String"));
			// The key column is set to the current field value, so a changed key is written in the
			// same statement that finds the row under the old one.
			prep.setObject(parmIndex++, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktVerzendcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktFaktConcptAfgedrukt, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktReferentieOmschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktVerzamelenJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktTermijnfaktuurJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktAfwGRekRelBGVN), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktElFactAfdrukken, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.standaardSluittxtCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktBurgerservicenr), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktBankkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktAantalBTWRegels), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktVerzamelfaktuurJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.cMSPRSSubproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.fktGoederenBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.fktToerBetalingskort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktExternFactuurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktBedragInclBTWJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktVervalDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.cMSPRSWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktHistorieBewarenJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktBlokkeerAanmaning, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktAfwRelBGVolgnr), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktCodeAfdrukken, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktKoersdatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktHerkomst, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fktPeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktFoutcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.cMSPRSMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktGeselekteerdVRun, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktBetalingskortPerct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.fktKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktStatusFactuur, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktFaktuurWijzigbaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.fktTotaalFaktuurBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(this.fktHoogsteFaktuurregel), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktVerzendomschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktPostcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktBlokkeerAutoBet, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktStatistiekkode3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktFactuurcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktPercentageGRekening, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.fktToerekeningFaktKort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktIndicatieBijlage, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktRedeCrediteren, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktMethodeVerstuurd, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.fktBankVolgnrIncasso), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktPreNotificatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktMandaatID, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktStatusAccorderen, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktHuidigeLocatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktGebruiksgroepcode, mapping.getJDBCTypeFor("String"));

			// The old key from the image fills the WHERE parameter.
			prep.setObject(parmIndex++, image.fktConceptNummer, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// Zero rows means no row carries the old key any more: the object is rolled back to
			// its transaction snapshot, the key field included, and UpdateException is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("Factuur modified by other user!", this);
			}
			
			// On success the image takes the new key so the next UPDATE finds the row under it.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The object joins the transaction only once, so commit or rollback reaches it a
			// single time.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQL exceptions are rethrown without logging; any other failure is logged first.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection goes back to the provider on every path, success or failure.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// The image is taken before the INSERT and again after it, so update and the transaction
		// snapshot know the key from the start.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// stored is raised before executing and lowered again in both catch blocks, so a failed
		// insert leaves the object ready to be inserted on the next save.
		stored = true;
		try {
			// The insert statement is cached under its own key and prepared on first use with the
			// full column list.
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Factuur.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Factuur.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("fktBedragG-rekeningInt", provider) + ", "
						+ pmd.getFieldName("fktFakt_Perc_2G-rek", provider) + ", "
						+ pmd.getFieldName("fktKombinatiekode", provider) + ", "
						+ pmd.getFieldName("fktReserveStatus", provider) + ", "
						+ pmd.getFieldName("periodegroepCode", provider) + ", "
						+ pmd.getFieldName("CMS_PRSHoofdproject", provider) + ", "
						+ pmd.getFieldName("fktFin_mut_bedrag", provider) + ", "
						+ pmd.getFieldName("fktBTWSoort", provider) + ", "
						+ pmd.getFieldName("fktValuta", provider) + ", "
						+ pmd.getFieldName("fktFaktuurnummer", provider) + ", "
						+ pmd.getFieldName("fktRekening", provider) + ", "
						+ pmd.getFieldName("fktKrediettermijn", provider) + ", "
						+ pmd.getFieldName("fktBlokkeringskode", provider) + ", "
						+ pmd.getFieldName("fktBoekjaar", provider) + ", "
						+ pmd.getFieldName("fktAcc_RouteCode", provider) + ", "
						+ pmd.getFieldName("fktBedragG-rekening", provider) + ", "
						+ pmd.getFieldName("fktBedrag", provider) + ", "
						+ pmd.getFieldName("fktBankkodeG-rekening", provider) + ", "
						+ pmd.getFieldName("fktConceptNummer", provider) + ", "
						+ pmd.getFieldName("fktKorrektiekodeD_C", provider) + ", "
						+ pmd.getFieldName("fktVerzendcode", provider) + ", "
						+ pmd.getFieldName("fktFakt_concptAfgedrukt", provider) + ", "
						+ pmd.getFieldName("fktReferentieOmschr_", provider) + ", "
						+ pmd.getFieldName("fktVerzamelenJ_n", provider) + ", "
						+ pmd.getFieldName("fktTermijnfaktuurJ_n_", provider) + ", "
						+ pmd.getFieldName("fktAfw_G-rek_rel_BGVN", provider) + ", "
						+ pmd.getFieldName("fktEl_fact_afdrukken", provider) + ", "
						+ pmd.getFieldName("standaardSluittxtCode", provider) + ", "
						+ pmd.getFieldName("fktBurgerservicenr", provider) + ", "
						+ pmd.getFieldName("fktBankkode", provider) + ", "
						+ pmd.getFieldName("fktAantalBTWRegels", provider) + ", "
						+ pmd.getFieldName("fktVerzamelfaktuurJ_n", provider) + ", "
						+ pmd.getFieldName("CMS_PRSSubproject", provider) + ", "
						+ pmd.getFieldName("fktGoederenBedrag", provider) + ", "
						+ pmd.getFieldName("fktToer_Betalingskort_", provider) + ", "
						+ pmd.getFieldName("fktDatum", provider) + ", "
						+ pmd.getFieldName("fktExternFactuurnummer", provider) + ", "
						+ pmd.getFieldName("fktBedragIncl_BTWJ_n", provider) + ", "
						+ pmd.getFieldName("fktVervalDatum", provider) + ", "
						+ pmd.getFieldName("CMS_PRSWerksoort", provider) + ", "
						+ pmd.getFieldName("fktDebiteurnummer", provider) + ", "
						+ pmd.getFieldName("fktHistorieBewarenJ_n", provider) + ", "
						+ pmd.getFieldName("fktBlokkeerAanmaning", provider) + ", "
						+ pmd.getFieldName("fktAfw_Rel_BGVolgnr_", provider) + ", "
						+ pmd.getFieldName("fktCodeAfdrukken", provider) + ", "
						+ pmd.getFieldName("fktKoersdatum", provider) + ", "
						+ pmd.getFieldName("fktHerkomst", provider) + ", "
						+ pmd.getFieldName("fktPeriode", provider) + ", "
						+ pmd.getFieldName("fktFoutcode", provider) + ", "
						+ pmd.getFieldName("CMS_PRSMedewerker", provider) + ", "
						+ pmd.getFieldName("fktGeselekteerdV_Run", provider) + ", "
						+ pmd.getFieldName("fktBetalingskort_Perct_", provider) + ", "
						+ pmd.getFieldName("fktKostenplaats", provider) + ", "
						+ pmd.getFieldName("fktStatusFactuur", provider) + ", "
						+ pmd.getFieldName("fktPrestatie", provider) + ", "
						+ pmd.getFieldName("fktKostendrager", provider) + ", "
						+ pmd.getFieldName("fktFaktuurWijzigbaar", provider) + ", "
						+ pmd.getFieldName("fktTotaalFaktuurBedrag", provider) + ", "
						+ pmd.getFieldName("fktHoogsteFaktuurregel", provider) + ", "
						+ pmd.getFieldName("fktVerzendomschrijving", provider) + ", "
						+ pmd.getFieldName("fktPostcode", provider) + ", "
						+ pmd.getFieldName("fktBlokkeerAuto_bet", provider) + ", "
						+ pmd.getFieldName("fktStatistiekkode3", provider) + ", "
						+ pmd.getFieldName("fktStamkode", provider) + ", "
						+ pmd.getFieldName("fktAktiviteit", provider) + ", "
						+ pmd.getFieldName("fktFactuurcode", provider) + ", "
						+ pmd.getFieldName("fktPercentageG-rekening", provider) + ", "
						+ pmd.getFieldName("fktToerekeningFakt_kort", provider) + ", "
						+ pmd.getFieldName("tim_Werkstation", provider) + ", "
						+ pmd.getFieldName("fktIndicatieBijlage", provider) + ", "
						+ pmd.getFieldName("tim_Datum", provider) + ", "
						+ pmd.getFieldName("fktRedeCrediteren", provider) + ", "
						+ pmd.getFieldName("tim_Gebruiker", provider) + ", "
						+ pmd.getFieldName("fktMethodeVerstuurd", provider) + ", "
						+ pmd.getFieldName("tim_Tijd", provider) + ", "
						+ pmd.getFieldName("fktBankVolgnr_Incasso", provider) + ", "
						+ pmd.getFieldName("fktPreNotificatie", provider) + ", "
						+ pmd.getFieldName("fktMandaatID", provider) + ", "
						+ pmd.getFieldName("fktStatusAccorderen", provider) + ", "
						+ pmd.getFieldName("fktHuidigeLocatie", provider) + ", "
						+ pmd.getFieldName("fktGebruiksgroepcode", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// Bind order matches the column list exactly: index 19 is the key and 81 is the last
			// column.
			prep.setObject(1, new Long(this.fktBedragGRekeningInt), mapping.getJDBCTypeFor("long"));
			prep.setObject(2, this.fktFaktPerc2GRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(3, this.fktKombinatiekode, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.fktReserveStatus, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.periodegroepCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.cMSPRSHoofdproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, new Long(this.fktFinMutBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(8, this.fktBTWSoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, this.fktValuta, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, new Integer(this.fktFaktuurnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(11, this.fktRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, new Integer(this.fktKrediettermijn), mapping.getJDBCTypeFor("int"));
			prep.setObject(13, this.fktBlokkeringskode, mapping.getJDBCTypeFor("String"));
			prep.setObject(14, this.fktBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, this.fktAccRouteCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(16, new Long(this.fktBedragGRekening), mapping.getJDBCTypeFor("long"));
			prep.setObject(17, new Long(this.fktBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(18, this.fktBankkodeGRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(19, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(20, this.fktKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, this.fktVerzendcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(22, this.fktFaktConcptAfgedrukt, mapping.getJDBCTypeFor("String"));
			prep.setObject(23, this.fktReferentieOmschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(24, this.fktVerzamelenJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(25, this.fktTermijnfaktuurJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(26, new Integer(this.fktAfwGRekRelBGVN), mapping.getJDBCTypeFor("int"));
			prep.setObject(27, this.fktElFactAfdrukken, mapping.getJDBCTypeFor("String"));
			prep.setObject(28, this.standaardSluittxtCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(29, new Integer(this.fktBurgerservicenr), mapping.getJDBCTypeFor("int"));
			prep.setObject(30, this.fktBankkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(31, new Integer(this.fktAantalBTWRegels), mapping.getJDBCTypeFor("int"));
			prep.setObject(32, this.fktVerzamelfaktuurJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(33, this.cMSPRSSubproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(34, new Long(this.fktGoederenBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(35, this.fktToerBetalingskort, mapping.getJDBCTypeFor("String"));
			prep.setObject(36, new Integer(this.fktDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(37, this.fktExternFactuurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(38, this.fktBedragInclBTWJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(39, new Integer(this.fktVervalDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(40, this.cMSPRSWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(41, this.fktDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(42, this.fktHistorieBewarenJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(43, this.fktBlokkeerAanmaning, mapping.getJDBCTypeFor("String"));
			prep.setObject(44, new Integer(this.fktAfwRelBGVolgnr), mapping.getJDBCTypeFor("int"));
			prep.setObject(45, this.fktCodeAfdrukken, mapping.getJDBCTypeFor("String"));
			prep.setObject(46, new Integer(this.fktKoersdatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(47, this.fktHerkomst, mapping.getJDBCTypeFor("String"));
			prep.setObject(48, new Integer(this.fktPeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(49, this.fktFoutcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(50, this.cMSPRSMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(51, this.fktGeselekteerdVRun, mapping.getJDBCTypeFor("String"));
			prep.setObject(52, this.fktBetalingskortPerct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(53, this.fktKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(54, this.fktStatusFactuur, mapping.getJDBCTypeFor("String"));
			prep.setObject(55, this.fktPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(56, this.fktKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(57, this.fktFaktuurWijzigbaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(58, new Long(this.fktTotaalFaktuurBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(59, new Integer(this.fktHoogsteFaktuurregel), mapping.getJDBCTypeFor("int"));
			prep.setObject(60, this.fktVerzendomschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(61, this.fktPostcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(62, this.fktBlokkeerAutoBet, mapping.getJDBCTypeFor("String"));
			prep.setObject(63, this.fktStatistiekkode3, mapping.getJDBCTypeFor("String"));
			prep.setObject(64, this.fktStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(65, this.fktAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(66, this.fktFactuurcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(67, this.fktPercentageGRekening, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(68, this.fktToerekeningFaktKort, mapping.getJDBCTypeFor("String"));
			prep.setObject(69, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(70, this.fktIndicatieBijlage, mapping.getJDBCTypeFor("String"));
			prep.setObject(71, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(72, this.fktRedeCrediteren, mapping.getJDBCTypeFor("String"));
			prep.setObject(73, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(74, this.fktMethodeVerstuurd, mapping.getJDBCTypeFor("String"));
			prep.setObject(75, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(76, new Integer(this.fktBankVolgnrIncasso), mapping.getJDBCTypeFor("int"));
			prep.setObject(77, this.fktPreNotificatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(78, this.fktMandaatID, mapping.getJDBCTypeFor("String"));
			prep.setObject(79, this.fktStatusAccorderen, mapping.getJDBCTypeFor("String"));
			prep.setObject(80, this.fktHuidigeLocatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(81, this.fktGebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			
			// The returned row count is not checked; a failing insert shows up only as an
			// exception.
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// A newly inserted object is registered in the persistence manager's cache; rollback
			// removes it again when the snapshot says it was not stored.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown without logging and other failures are logged; both
			// reset stored.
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
		// Construction skips validation and snapshots.
		if (underConstruction)
			return;
		// Outside construction any change needs an active transaction when the provider is an
		// AtomicDBTransaction; otherwise an exception is thrown before the field is touched.
		validateProvider();
		// The database key is snapshotted only for stored objects and only once, before the first
		// edit; a new object gets its image at insert.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		// dirty is raised here as well as in autoUpdate, so set(bean) leaves a stored object dirty
		// even if no setter changed anything.
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Plain providers pass without checks; only a transaction that is set but not active is
		// refused.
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
		// The snapshot is written once per transaction unless forced; commit forces it so the
		// committed state becomes the new rollback point.
		if (transactionImage == null || forse) {
			// Without a transaction provider no snapshot is kept, and rollback then returns right
			// after clearing the cache and the deferred flag.
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				// Requires currentDBImage to exist; callers create it through updateDBImage first.
				// Key, stored and deleted are captured as they are at this moment.
				transactionImage.dbImage.fktConceptNummer = currentDBImage.fktConceptNummer;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a snapshot there is nothing to restore.
		if (transactionImage == null)
			return;
		// The database image is reset to the snapshot key, so the next UPDATE looks for the row
		// under the key from before the transaction.
		currentDBImage.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;

		// With includeBOFields the edited key field itself is reverted too; every other edited
		// field keeps its value either way.
		if (includeBOFields) {
			this.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object that was not stored at snapshot time is taken out of the persistence cache,
		// undoing the registration made by insert.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A committed delete removes the object from the cache; otherwise the committed state
		// becomes the new snapshot.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		// Leaving the transaction lets a later update or delete register the object again.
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
		// Used by equals; getCacheKey reads the same id through dbd.
		return dbd.getDBId();
	}

	public DBData getDBData() {
		return dbd;
	}

	protected boolean deferUpdate() throws Exception {
		// With deferral switched off in DBConfig every change is saved immediately.
		if (!deferUpdates)
			return false;
		// Registration with the transaction happens only once; later calls return the flag that
		// was already set.
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			// Only an AtomicDBTransaction can take a deferred update; with a plain provider the
			// method returns false and the change is saved at once.
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		// A relation counts as cached when its name is present in the map, whatever value was
		// stored for it.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// Lists are fixated before they are cached; getCachedRelationObject later reads them
		// through getBaseCopy.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A cached single object that has since been deleted is reported as absent by returning
		// null.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Deleted members are removed from the list returned by getBaseCopy, and this
			// filtering is repeated on every lookup.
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
	 * Holds only the key, since that is the one value update needs to locate the row.
	 */
	private static final class DBImage implements Serializable {
		private String fktConceptNummer;
	}

	/**
	 * Rollback point: the database image plus the stored and deleted flags as they were when the
	 * snapshot was taken.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
