/*
 * Holds one row of a wide booking table in memory, keyed by the generated long objId, and writes
 * each change back through JDBC. A newly built object gets its key from DBObjectIDGenerator, while
 * a loaded one takes it from the row. Each effective setter passes through preSet and autoUpdate,
 * which save at once, defer to an AtomicDBTransaction or hold the write while set copies a bean.
 * save picks insert or update; update rewrites every column and finds the row by the key recorded
 * in currentDBImage. Under a transaction, commit and rollback move or restore the snapshot of key,
 * stored and deleted.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.ExterneMutatie;
import nl.braravel.fak.verzorgingsgebied.db.ExterneMutatieDataBean;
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

public class ExterneMutatie_Impl implements ExterneMutatie, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Name the no-argument constructor uses to fetch the default DBData.
	 */
	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Turns the logical column names used below, including ones starting with "__" or containing
	 * "-", into the real names for each provider.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataExterneMutatie.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * Read once; when false, relation caching is switched off for every instance.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once; decides whether deferUpdate may queue changes with an AtomicDBTransaction.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True while the object waits in the transaction for a later save; assureStorage will not
	 * insert it then.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set only around the bean copy in the bean constructor; preSet and autoUpdate then skip all
	 * checks and writes.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Cached hash; 0 means it has not been computed yet.
	 */
	protected int hashCode;
	/**
	 * Transient, so cached relations are not kept when the object is serialized.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot taken when the object first joins an AtomicDBTransaction and refreshed at commit.
	 */
	private TransactionImage transactionImage;
	/**
	 * objId as the database last saw it; used in the WHERE clause of update.
	 */
	private DBImage currentDBImage;
	/**
	 * Persistence settings that pick the provider, the database id and the cache key.
	 */
	protected DBData dbd;

	// Fieldname: ObjId
	protected long objId;
	// Fieldname: EMIndividueel2
	protected long eMIndividueel2;
	// Fieldname: EMStuknummer
	protected String eMStuknummer;
	// Fieldname: EMFaktAfwVervaldatum
	protected int eMFaktAfwVervaldatum;
	// Fieldname: EMAfwToerekBedrag
	protected long eMAfwToerekBedrag;
	// Fieldname: EMTellingKostendrager
	protected long eMTellingKostendrager;
	// Fieldname: EMAantal
	protected long eMAantal;
	// Fieldname: EMTellingKostenplaats
	protected long eMTellingKostenplaats;
	// Fieldname: EMIndividueel3
	protected String eMIndividueel3;
	// Fieldname: EMIndividueel5
	protected String eMIndividueel5;
	// Fieldname: EMBlokkeerAanmaning
	protected String eMBlokkeerAanmaning;
	// Fieldname: EMAfwGRekRelBGVN
	protected int eMAfwGRekRelBGVN;
	// Fieldname: EMTellingRekening
	protected long eMTellingRekening;
	// Fieldname: EMOmschrijving
	protected String eMOmschrijving;
	// Fieldname: EMPeriodeverdeling
	protected String eMPeriodeverdeling;
	// Fieldname: EMTellingAktiviteit
	protected long eMTellingAktiviteit;
	// Fieldname: EMDagboek
	protected String eMDagboek;
	// Fieldname: EMBedragsteken
	protected String eMBedragsteken;
	// Fieldname: EMRekening
	protected String eMRekening;
	// Fieldname: EMOmrekeneenheid
	protected String eMOmrekeneenheid;
	// Fieldname: EMPrestatie
	protected String eMPrestatie;
	// Fieldname: EMBoekjaarVerdelenTM
	protected String eMBoekjaarVerdelenTM;
	// Fieldname: EMAktiviteit
	protected String eMAktiviteit;
	// Fieldname: EMBlokkeringskode
	protected String eMBlokkeringskode;
	// Fieldname: EMRelatieStamkode
	protected String eMRelatieStamkode;
	// Fieldname: EMToerekening
	protected String eMToerekening;
	// Fieldname: EMFaktPerc1GRek
	protected BigDecimal eMFaktPerc1GRek;
	// Fieldname: EMFaktNummer
	protected int eMFaktNummer;
	// Fieldname: EMTellingPrestatie
	protected long eMTellingPrestatie;
	// Fieldname: EMAfwToerekRekening
	protected String eMAfwToerekRekening;
	// Fieldname: EMToerekGrondslag
	protected long eMToerekGrondslag;
	// Fieldname: EMDagboektelling
	protected long eMDagboektelling;
	// Fieldname: EMBoekdatum
	protected int eMBoekdatum;
	// Fieldname: EMBoekjaar
	protected String eMBoekjaar;
	// Fieldname: EMTellingBedrag
	protected long eMTellingBedrag;
	// Fieldname: EMBedrag
	protected long eMBedrag;
	// Fieldname: EMKombinatie
	protected String eMKombinatie;
	// Fieldname: EMFaktPerc2GRek
	protected BigDecimal eMFaktPerc2GRek;
	// Fieldname: EMFaktuurkode
	protected String eMFaktuurkode;
	// Fieldname: EMKorrektiekodeDC
	protected String eMKorrektiekodeDC;
	// Fieldname: EMAdministratie
	protected String eMAdministratie;
	// Fieldname: EMAfwijkendeKoers
	protected BigDecimal eMAfwijkendeKoers;
	// Fieldname: EMAfwRelBGVolgnr
	protected int eMAfwRelBGVolgnr;
	// Fieldname: EMAfwijkendePeriode
	protected int eMAfwijkendePeriode;
	// Fieldname: EMFaktDatum
	protected int eMFaktDatum;
	// Fieldname: EMIndividueel8
	protected String eMIndividueel8;
	// Fieldname: EMVolgnummer
	protected int eMVolgnummer;
	// Fieldname: EMPeriodeVerdelenTM
	protected int eMPeriodeVerdelenTM;
	// Fieldname: EMAfwAdministratie
	protected String eMAfwAdministratie;
	// Fieldname: EMKostendrager
	protected String eMKostendrager;
	// Fieldname: EMTellingAantal
	protected long eMTellingAantal;
	// Fieldname: EMMutatieBlokkade
	protected String eMMutatieBlokkade;
	// Fieldname: EMIndividueel7
	protected String eMIndividueel7;
	// Fieldname: EMIndividueel1
	protected long eMIndividueel1;
	// Fieldname: EMFaktAanduidingExt
	protected String eMFaktAanduidingExt;
	// Fieldname: EMIndividueel6
	protected String eMIndividueel6;
	// Fieldname: EMAfwijkendBoekjaar
	protected String eMAfwijkendBoekjaar;
	// Fieldname: EMBedragVreemdGeld
	protected long eMBedragVreemdGeld;
	// Fieldname: EMAfwToerekPerc
	protected BigDecimal eMAfwToerekPerc;
	// Fieldname: EMTransaktienummer
	protected int eMTransaktienummer;
	// Fieldname: EMSchermnummer
	protected String eMSchermnummer;
	// Fieldname: EMValuta
	protected String eMValuta;
	// Fieldname: EMKostenplaats
	protected String eMKostenplaats;
	// Fieldname: EMBoekingsperiode
	protected int eMBoekingsperiode;
	// Fieldname: EMKoersverschil
	protected String eMKoersverschil;
	// Fieldname: EMBankkode
	protected String eMBankkode;
	// Fieldname: EMValutadatum
	protected int eMValutadatum;
	// Fieldname: EMBlokkeerAutoBet
	protected String eMBlokkeerAutoBet;
	// Fieldname: EMIndividueel4
	protected String eMIndividueel4;
	// Fieldname: EMRelatie
	protected String eMRelatie;
	// Fieldname: EMReserve
	protected String eMReserve;

	// Constructor for business logic
	protected ExterneMutatie_Impl() throws Exception {
		// Chains to the DBData constructor with the default settings, which also generates the
		// key.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected ExterneMutatie_Impl(DBData _dbd) throws Exception {
		// Defaults are set first; objId is then replaced by a generated id.
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
		// Only an object of exactly this class gets an id here; a subclass keeps objId 0 unless
		// its own code assigns one.
		if (getClass() == nl.braravel.fak.verzorgingsgebied.db.impl.ExterneMutatie_Impl.class)
			objId = DBObjectIDGenerator.getNewID("nl.braravel.fak.verzorgingsgebied.db.ExterneMutatie", getConnectionProvider());
	}

	// Constructor with corresponding Data Bean
	protected ExterneMutatie_Impl(DBData _dbd, ExterneMutatieDataBean bean) throws Exception {
		dbd = _dbd;

		// Rejects any bean whose class is not exactly the data bean, subclasses included.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.ExterneMutatieDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate ExterneMutatie with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.ExterneMutatieDataBean instead !");
		this.initializeTheImplementationClass();
		// The bean carries no objId, so every bean-built object gets a newly generated key.
		if (getClass() == nl.braravel.fak.verzorgingsgebied.db.impl.ExterneMutatie_Impl.class)
			objId = DBObjectIDGenerator.getNewID("nl.braravel.fak.verzorgingsgebied.db.ExterneMutatie", getConnectionProvider());
		try {
			// The setters below only compare and assign; nothing is marked dirty or written.
			underConstruction = true;
			// The long setters compare with ==, so only values that differ from the default 0 are
			// assigned.
			this.setEMIndividueel2(bean.getEMIndividueel2());
			this.setEMStuknummer(bean.getEMStuknummer());
			this.setEMFaktAfwVervaldatum(bean.getEMFaktAfwVervaldatum());
			this.setEMAfwToerekBedrag(bean.getEMAfwToerekBedrag());
			this.setEMTellingKostendrager(bean.getEMTellingKostendrager());
			this.setEMAantal(bean.getEMAantal());
			this.setEMTellingKostenplaats(bean.getEMTellingKostenplaats());
			this.setEMIndividueel3(bean.getEMIndividueel3());
			this.setEMIndividueel5(bean.getEMIndividueel5());
			this.setEMBlokkeerAanmaning(bean.getEMBlokkeerAanmaning());
			this.setEMAfwGRekRelBGVN(bean.getEMAfwGRekRelBGVN());
			this.setEMTellingRekening(bean.getEMTellingRekening());
			this.setEMOmschrijving(bean.getEMOmschrijving());
			this.setEMPeriodeverdeling(bean.getEMPeriodeverdeling());
			this.setEMTellingAktiviteit(bean.getEMTellingAktiviteit());
			this.setEMDagboek(bean.getEMDagboek());
			this.setEMBedragsteken(bean.getEMBedragsteken());
			this.setEMRekening(bean.getEMRekening());
			this.setEMOmrekeneenheid(bean.getEMOmrekeneenheid());
			this.setEMPrestatie(bean.getEMPrestatie());
			this.setEMBoekjaarVerdelenTM(bean.getEMBoekjaarVerdelenTM());
			this.setEMAktiviteit(bean.getEMAktiviteit());
			this.setEMBlokkeringskode(bean.getEMBlokkeringskode());
			this.setEMRelatieStamkode(bean.getEMRelatieStamkode());
			this.setEMToerekening(bean.getEMToerekening());
			// A null BigDecimal from the bean becomes 0.00 with scale 2, the same value the
			// defaults hold.
			this.setEMFaktPerc1GRek(bean.getEMFaktPerc1GRek());
			this.setEMFaktNummer(bean.getEMFaktNummer());
			this.setEMTellingPrestatie(bean.getEMTellingPrestatie());
			this.setEMAfwToerekRekening(bean.getEMAfwToerekRekening());
			this.setEMToerekGrondslag(bean.getEMToerekGrondslag());
			this.setEMDagboektelling(bean.getEMDagboektelling());
			this.setEMBoekdatum(bean.getEMBoekdatum());
			this.setEMBoekjaar(bean.getEMBoekjaar());
			this.setEMTellingBedrag(bean.getEMTellingBedrag());
			this.setEMBedrag(bean.getEMBedrag());
			this.setEMKombinatie(bean.getEMKombinatie());
			this.setEMFaktPerc2GRek(bean.getEMFaktPerc2GRek());
			this.setEMFaktuurkode(bean.getEMFaktuurkode());
			this.setEMKorrektiekodeDC(bean.getEMKorrektiekodeDC());
			this.setEMAdministratie(bean.getEMAdministratie());
			this.setEMAfwijkendeKoers(bean.getEMAfwijkendeKoers());
			this.setEMAfwRelBGVolgnr(bean.getEMAfwRelBGVolgnr());
			this.setEMAfwijkendePeriode(bean.getEMAfwijkendePeriode());
			this.setEMFaktDatum(bean.getEMFaktDatum());
			this.setEMIndividueel8(bean.getEMIndividueel8());
			this.setEMVolgnummer(bean.getEMVolgnummer());
			this.setEMPeriodeVerdelenTM(bean.getEMPeriodeVerdelenTM());
			this.setEMAfwAdministratie(bean.getEMAfwAdministratie());
			this.setEMKostendrager(bean.getEMKostendrager());
			this.setEMTellingAantal(bean.getEMTellingAantal());
			this.setEMMutatieBlokkade(bean.getEMMutatieBlokkade());
			this.setEMIndividueel7(bean.getEMIndividueel7());
			this.setEMIndividueel1(bean.getEMIndividueel1());
			this.setEMFaktAanduidingExt(bean.getEMFaktAanduidingExt());
			this.setEMIndividueel6(bean.getEMIndividueel6());
			this.setEMAfwijkendBoekjaar(bean.getEMAfwijkendBoekjaar());
			this.setEMBedragVreemdGeld(bean.getEMBedragVreemdGeld());
			this.setEMAfwToerekPerc(bean.getEMAfwToerekPerc());
			this.setEMTransaktienummer(bean.getEMTransaktienummer());
			this.setEMSchermnummer(bean.getEMSchermnummer());
			this.setEMValuta(bean.getEMValuta());
			this.setEMKostenplaats(bean.getEMKostenplaats());
			this.setEMBoekingsperiode(bean.getEMBoekingsperiode());
			this.setEMKoersverschil(bean.getEMKoersverschil());
			this.setEMBankkode(bean.getEMBankkode());
			this.setEMValutadatum(bean.getEMValutadatum());
			this.setEMBlokkeerAutoBet(bean.getEMBlokkeerAutoBet());
			this.setEMIndividueel4(bean.getEMIndividueel4());
			this.setEMRelatie(bean.getEMRelatie());
			this.setEMReserve(bean.getEMReserve());
		} finally {
			// Cleared in finally, so a failing setter still leaves the object open to later
			// writes.
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public ExterneMutatie_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// No id is generated here; loadData takes objId from the row.
		dbd = _dbd;
		this.loadData(rs);
		// Marked stored only after every column has been read.
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Fields are reset before reading so no value from an earlier row survives; rs must be on
		// a row.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		objId = (rs.getLong(pmd.getFieldName("objId", provider)));
		eMIndividueel2 = (rs.getLong(pmd.getFieldName("EM_Individueel2", provider)));
		eMStuknummer = (rs.getString(pmd.getFieldName("EM_Stuknummer", provider)));
		eMFaktAfwVervaldatum = (rs.getInt(pmd.getFieldName("EM_Fakt_Afw_Vervaldatum", provider)));
		eMAfwToerekBedrag = (rs.getLong(pmd.getFieldName("EM_Afw_Toerek_Bedrag", provider)));
		// Logical names starting with "__" are passed to pmd like any other name.
		eMTellingKostendrager = (rs.getLong(pmd.getFieldName("__EM_TellingKostendrager", provider)));
		eMAantal = (rs.getLong(pmd.getFieldName("EM_Aantal", provider)));
		eMTellingKostenplaats = (rs.getLong(pmd.getFieldName("__EM_TellingKostenplaats", provider)));
		eMIndividueel3 = (rs.getString(pmd.getFieldName("EM_Individueel3", provider)));
		eMIndividueel5 = (rs.getString(pmd.getFieldName("EM_Individueel5", provider)));
		eMBlokkeerAanmaning = (rs.getString(pmd.getFieldName("EM_BlokkeerAanmaning", provider)));
		// A name containing "-" is only a lookup key for pmd, which returns the column to read.
		eMAfwGRekRelBGVN = (rs.getInt(pmd.getFieldName("EM_Afw_G-rek_Rel_BGVN", provider)));
		eMTellingRekening = (rs.getLong(pmd.getFieldName("__EM_TellingRekening", provider)));
		eMOmschrijving = (rs.getString(pmd.getFieldName("EM_Omschrijving", provider)));
		eMPeriodeverdeling = (rs.getString(pmd.getFieldName("EM_Periodeverdeling", provider)));
		eMTellingAktiviteit = (rs.getLong(pmd.getFieldName("__EM_TellingAktiviteit", provider)));
		eMDagboek = (rs.getString(pmd.getFieldName("__EM_Dagboek", provider)));
		eMBedragsteken = (rs.getString(pmd.getFieldName("__EM_Bedragsteken", provider)));
		eMRekening = (rs.getString(pmd.getFieldName("EM_Rekening", provider)));
		eMOmrekeneenheid = (rs.getString(pmd.getFieldName("EM_Omrekeneenheid", provider)));
		eMPrestatie = (rs.getString(pmd.getFieldName("EM_Prestatie", provider)));
		eMBoekjaarVerdelenTM = (rs.getString(pmd.getFieldName("EM_BoekjaarVerdelenT_M", provider)));
		eMAktiviteit = (rs.getString(pmd.getFieldName("EM_Aktiviteit", provider)));
		eMBlokkeringskode = (rs.getString(pmd.getFieldName("EM_Blokkeringskode", provider)));
		eMRelatieStamkode = (rs.getString(pmd.getFieldName("EM_RelatieStamkode", provider)));
		eMToerekening = (rs.getString(pmd.getFieldName("EM_Toerekening", provider)));
		// getBigDecimal gives null for SQL NULL and the field keeps that null, while the setters
		// would turn null into 0.00.
		eMFaktPerc1GRek = (rs.getBigDecimal(pmd.getFieldName("EM_Fakt_Perc_1G-rek_", provider)));
		eMFaktNummer = (rs.getInt(pmd.getFieldName("EM_Fakt_Nummer", provider)));
		eMTellingPrestatie = (rs.getLong(pmd.getFieldName("__EM_TellingPrestatie", provider)));
		eMAfwToerekRekening = (rs.getString(pmd.getFieldName("EM_Afw_Toerek_Rekening", provider)));
		eMToerekGrondslag = (rs.getLong(pmd.getFieldName("EM_Toerek_Grondslag", provider)));
		eMDagboektelling = (rs.getLong(pmd.getFieldName("__EM_Dagboektelling", provider)));
		// getInt gives 0 for SQL NULL, so after loading a NULL date column cannot be told apart
		// from 0.
		eMBoekdatum = (rs.getInt(pmd.getFieldName("EM_Boekdatum", provider)));
		eMBoekjaar = (rs.getString(pmd.getFieldName("__EM_Boekjaar", provider)));
		eMTellingBedrag = (rs.getLong(pmd.getFieldName("__EM_TellingBedrag", provider)));
		eMBedrag = (rs.getLong(pmd.getFieldName("EM_Bedrag", provider)));
		eMKombinatie = (rs.getString(pmd.getFieldName("EM_Kombinatie", provider)));
		eMFaktPerc2GRek = (rs.getBigDecimal(pmd.getFieldName("EM_Fakt_Perc_2G-rek_", provider)));
		eMFaktuurkode = (rs.getString(pmd.getFieldName("EM_Faktuurkode", provider)));
		eMKorrektiekodeDC = (rs.getString(pmd.getFieldName("EM_KorrektiekodeD_C", provider)));
		eMAdministratie = (rs.getString(pmd.getFieldName("__EM_Administratie", provider)));
		eMAfwijkendeKoers = (rs.getBigDecimal(pmd.getFieldName("EM_AfwijkendeKoers", provider)));
		eMAfwRelBGVolgnr = (rs.getInt(pmd.getFieldName("EM_Afw_Rel_BGVolgnr_", provider)));
		eMAfwijkendePeriode = (rs.getInt(pmd.getFieldName("EM_AfwijkendePeriode", provider)));
		eMFaktDatum = (rs.getInt(pmd.getFieldName("EM_Fakt_Datum", provider)));
		eMIndividueel8 = (rs.getString(pmd.getFieldName("EM_Individueel8", provider)));
		eMVolgnummer = (rs.getInt(pmd.getFieldName("__EM_Volgnummer", provider)));
		eMPeriodeVerdelenTM = (rs.getInt(pmd.getFieldName("EM_PeriodeVerdelenT_M", provider)));
		eMAfwAdministratie = (rs.getString(pmd.getFieldName("EM_Afw_Administratie", provider)));
		eMKostendrager = (rs.getString(pmd.getFieldName("EM_Kostendrager", provider)));
		eMTellingAantal = (rs.getLong(pmd.getFieldName("__EM_TellingAantal", provider)));
		eMMutatieBlokkade = (rs.getString(pmd.getFieldName("EM_MutatieBlokkade", provider)));
		eMIndividueel7 = (rs.getString(pmd.getFieldName("EM_Individueel7", provider)));
		eMIndividueel1 = (rs.getLong(pmd.getFieldName("EM_Individueel1", provider)));
		eMFaktAanduidingExt = (rs.getString(pmd.getFieldName("EM_Fakt_AanduidingExt_", provider)));
		eMIndividueel6 = (rs.getString(pmd.getFieldName("EM_Individueel6", provider)));
		eMAfwijkendBoekjaar = (rs.getString(pmd.getFieldName("EM_AfwijkendBoekjaar", provider)));
		eMBedragVreemdGeld = (rs.getLong(pmd.getFieldName("EM_BedragVreemdGeld", provider)));
		eMAfwToerekPerc = (rs.getBigDecimal(pmd.getFieldName("EM_Afw_Toerek_Perc_", provider)));
		eMTransaktienummer = (rs.getInt(pmd.getFieldName("EM_Transaktienummer", provider)));
		eMSchermnummer = (rs.getString(pmd.getFieldName("__EM_Schermnummer", provider)));
		eMValuta = (rs.getString(pmd.getFieldName("EM_Valuta", provider)));
		eMKostenplaats = (rs.getString(pmd.getFieldName("EM_Kostenplaats", provider)));
		eMBoekingsperiode = (rs.getInt(pmd.getFieldName("__EM_Boekingsperiode", provider)));
		eMKoersverschil = (rs.getString(pmd.getFieldName("EM_Koersverschil", provider)));
		eMBankkode = (rs.getString(pmd.getFieldName("EM_Bankkode", provider)));
		eMValutadatum = (rs.getInt(pmd.getFieldName("EM_Valutadatum", provider)));
		eMBlokkeerAutoBet = (rs.getString(pmd.getFieldName("EM_BlokkeerAuto_bet_", provider)));
		eMIndividueel4 = (rs.getString(pmd.getFieldName("EM_Individueel4", provider)));
		eMRelatie = (rs.getString(pmd.getFieldName("EM_Relatie", provider)));
		eMReserve = (rs.getString(pmd.getFieldName("EM_Reserve", provider)));
		// Drops the old image; when a transaction snapshot exists, a new image of the loaded objId
		// is taken at once.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Null-safe trim used by every String getter.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		// Looked up per call, so each save or check follows the provider currently set for dbd.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this ExterneMutatie
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// The key is boxed as a Long; through getObjId an unstored object is inserted first.
		return new Long(getObjId());
	}

	/**
	 * Returns the value of the ObjId field.
	 * 
	 * @return the value
	 */
	public long getObjId() throws Exception {
		// Example: an object made by the DBData constructor has a generated id but no row; the
		// first getObjId inserts it with default values, then returns the id.
		assureStorage();
		return (objId);
	}

	/**
	 * Returns the value of the EMIndividueel2 field.
	 * 
	 * @return the value
	 */
	public long getEMIndividueel2() throws Exception {
		// Long getters return the field as is, with no storage check.
		return (eMIndividueel2);
	}

	/**
	 * Returns the value of the EMStuknummer field.
	 * 
	 * @return the value
	 */
	public String getEMStuknummer() throws Exception {
		// Trimmed on the way out; the field itself keeps any padding read from the column.
		return trim(eMStuknummer);
	}

	/**
	 * Returns the value of the EMFaktAfwVervaldatum field.
	 * 
	 * @return the value
	 */
	public int getEMFaktAfwVervaldatum() throws Exception {
		return (eMFaktAfwVervaldatum);
	}

	/**
	 * Returns the value of the EMAfwToerekBedrag field.
	 * 
	 * @return the value
	 */
	public long getEMAfwToerekBedrag() throws Exception {
		return (eMAfwToerekBedrag);
	}

	/**
	 * Returns the value of the EMTellingKostendrager field.
	 * 
	 * @return the value
	 */
	public long getEMTellingKostendrager() throws Exception {
		// Read from and written to the column pmd maps from "__EM_TellingKostendrager".
		return (eMTellingKostendrager);
	}

	/**
	 * Returns the value of the EMAantal field.
	 * 
	 * @return the value
	 */
	public long getEMAantal() throws Exception {
		return (eMAantal);
	}

	/**
	 * Returns the value of the EMTellingKostenplaats field.
	 * 
	 * @return the value
	 */
	public long getEMTellingKostenplaats() throws Exception {
		return (eMTellingKostenplaats);
	}

	/**
	 * Returns the value of the EMIndividueel3 field.
	 * 
	 * @return the value
	 */
	public String getEMIndividueel3() throws Exception {
		return trim(eMIndividueel3);
	}

	/**
	 * Returns the value of the EMIndividueel5 field.
	 * 
	 * @return the value
	 */
	public String getEMIndividueel5() throws Exception {
		return trim(eMIndividueel5);
	}

	/**
	 * Returns the value of the EMBlokkeerAanmaning field.
	 * 
	 * @return the value
	 */
	public String getEMBlokkeerAanmaning() throws Exception {
		// A NULL column gives null here; the matching setter stores empty text instead.
		return trim(eMBlokkeerAanmaning);
	}

	/**
	 * Returns the value of the EMAfwGRekRelBGVN field.
	 * 
	 * @return the value
	 */
	public int getEMAfwGRekRelBGVN() throws Exception {
		// getInt turns a NULL column into 0, so this returns 0 for it.
		return (eMAfwGRekRelBGVN);
	}

	/**
	 * Returns the value of the EMTellingRekening field.
	 * 
	 * @return the value
	 */
	public long getEMTellingRekening() throws Exception {
		return (eMTellingRekening);
	}

	/**
	 * Returns the value of the EMOmschrijving field.
	 * 
	 * @return the value
	 */
	public String getEMOmschrijving() throws Exception {
		return trim(eMOmschrijving);
	}

	/**
	 * Returns the value of the EMPeriodeverdeling field.
	 * 
	 * @return the value
	 */
	public String getEMPeriodeverdeling() throws Exception {
		return trim(eMPeriodeverdeling);
	}

	/**
	 * Returns the value of the EMTellingAktiviteit field.
	 * 
	 * @return the value
	 */
	public long getEMTellingAktiviteit() throws Exception {
		return (eMTellingAktiviteit);
	}

	/**
	 * Returns the value of the EMDagboek field.
	 * 
	 * @return the value
	 */
	public String getEMDagboek() throws Exception {
		// Read from the column pmd maps from "__EM_Dagboek".
		return trim(eMDagboek);
	}

	/**
	 * Returns the value of the EMBedragsteken field.
	 * 
	 * @return the value
	 */
	public String getEMBedragsteken() throws Exception {
		return trim(eMBedragsteken);
	}

	/**
	 * Returns the value of the EMRekening field.
	 * 
	 * @return the value
	 */
	public String getEMRekening() throws Exception {
		return trim(eMRekening);
	}

	/**
	 * Returns the value of the EMOmrekeneenheid field.
	 * 
	 * @return the value
	 */
	public String getEMOmrekeneenheid() throws Exception {
		return trim(eMOmrekeneenheid);
	}

	/**
	 * Returns the value of the EMPrestatie field.
	 * 
	 * @return the value
	 */
	public String getEMPrestatie() throws Exception {
		return trim(eMPrestatie);
	}

	/**
	 * Returns the value of the EMBoekjaarVerdelenTM field.
	 * 
	 * @return the value
	 */
	public String getEMBoekjaarVerdelenTM() throws Exception {
		return trim(eMBoekjaarVerdelenTM);
	}

	/**
	 * Returns the value of the EMAktiviteit field.
	 * 
	 * @return the value
	 */
	public String getEMAktiviteit() throws Exception {
		return trim(eMAktiviteit);
	}

	/**
	 * Returns the value of the EMBlokkeringskode field.
	 * 
	 * @return the value
	 */
	public String getEMBlokkeringskode() throws Exception {
		return trim(eMBlokkeringskode);
	}

	/**
	 * Returns the value of the EMRelatieStamkode field.
	 * 
	 * @return the value
	 */
	public String getEMRelatieStamkode() throws Exception {
		return trim(eMRelatieStamkode);
	}

	/**
	 * Returns the value of the EMToerekening field.
	 * 
	 * @return the value
	 */
	public String getEMToerekening() throws Exception {
		return trim(eMToerekening);
	}

	/**
	 * Returns the value of the EMFaktPerc1GRek field.
	 * 
	 * @return the value
	 */
	public BigDecimal getEMFaktPerc1GRek() throws Exception {
		// The held BigDecimal is returned directly and may be null after loading a NULL column.
		return (eMFaktPerc1GRek);
	}

	/**
	 * Returns the value of the EMFaktNummer field.
	 * 
	 * @return the value
	 */
	public int getEMFaktNummer() throws Exception {
		return (eMFaktNummer);
	}

	/**
	 * Returns the value of the EMTellingPrestatie field.
	 * 
	 * @return the value
	 */
	public long getEMTellingPrestatie() throws Exception {
		return (eMTellingPrestatie);
	}

	/**
	 * Returns the value of the EMAfwToerekRekening field.
	 * 
	 * @return the value
	 */
	public String getEMAfwToerekRekening() throws Exception {
		return trim(eMAfwToerekRekening);
	}

	/**
	 * Returns the value of the EMToerekGrondslag field.
	 * 
	 * @return the value
	 */
	public long getEMToerekGrondslag() throws Exception {
		return (eMToerekGrondslag);
	}

	/**
	 * Returns the value of the EMDagboektelling field.
	 * 
	 * @return the value
	 */
	public long getEMDagboektelling() throws Exception {
		return (eMDagboektelling);
	}

	/**
	 * Returns the value of the EMBoekdatum field.
	 * 
	 * @return the value
	 */
	public int getEMBoekdatum() throws Exception {
		return (eMBoekdatum);
	}

	/**
	 * Returns the value of the EMBoekjaar field.
	 * 
	 * @return the value
	 */
	public String getEMBoekjaar() throws Exception {
		// The value loaded from "__EM_Boekjaar", trimmed.
		return trim(eMBoekjaar);
	}

	/**
	 * Returns the value of the EMTellingBedrag field.
	 * 
	 * @return the value
	 */
	public long getEMTellingBedrag() throws Exception {
		return (eMTellingBedrag);
	}

	/**
	 * Returns the value of the EMBedrag field.
	 * 
	 * @return the value
	 */
	public long getEMBedrag() throws Exception {
		return (eMBedrag);
	}

	/**
	 * Returns the value of the EMKombinatie field.
	 * 
	 * @return the value
	 */
	public String getEMKombinatie() throws Exception {
		return trim(eMKombinatie);
	}

	/**
	 * Returns the value of the EMFaktPerc2GRek field.
	 * 
	 * @return the value
	 */
	public BigDecimal getEMFaktPerc2GRek() throws Exception {
		// As with the other BigDecimal getters, the returned value can be null only when it was
		// loaded from a NULL column.
		return (eMFaktPerc2GRek);
	}

	/**
	 * Returns the value of the EMFaktuurkode field.
	 * 
	 * @return the value
	 */
	public String getEMFaktuurkode() throws Exception {
		return trim(eMFaktuurkode);
	}

	/**
	 * Returns the value of the EMKorrektiekodeDC field.
	 * 
	 * @return the value
	 */
	public String getEMKorrektiekodeDC() throws Exception {
		return trim(eMKorrektiekodeDC);
	}

	/**
	 * Returns the value of the EMAdministratie field.
	 * 
	 * @return the value
	 */
	public String getEMAdministratie() throws Exception {
		return trim(eMAdministratie);
	}

	/**
	 * Returns the value of the EMAfwijkendeKoers field.
	 * 
	 * @return the value
	 */
	public BigDecimal getEMAfwijkendeKoers() throws Exception {
		// The value loaded from "EM_AfwijkendeKoers", or 0.00 with scale 2 for a new object.
		return (eMAfwijkendeKoers);
	}

	/**
	 * Returns the value of the EMAfwRelBGVolgnr field.
	 * 
	 * @return the value
	 */
	public int getEMAfwRelBGVolgnr() throws Exception {
		return (eMAfwRelBGVolgnr);
	}

	/**
	 * Returns the value of the EMAfwijkendePeriode field.
	 * 
	 * @return the value
	 */
	public int getEMAfwijkendePeriode() throws Exception {
		return (eMAfwijkendePeriode);
	}

	/**
	 * Returns the value of the EMFaktDatum field.
	 * 
	 * @return the value
	 */
	public int getEMFaktDatum() throws Exception {
		return (eMFaktDatum);
	}

	/**
	 * Returns the value of the EMIndividueel8 field.
	 * 
	 * @return the value
	 */
	public String getEMIndividueel8() throws Exception {
		return trim(eMIndividueel8);
	}

	/**
	 * Returns the value of the EMVolgnummer field.
	 * 
	 * @return the value
	 */
	public int getEMVolgnummer() throws Exception {
		// Loaded from "__EM_Volgnummer"; this value is not part of the key.
		return (eMVolgnummer);
	}

	/**
	 * Returns the value of the EMPeriodeVerdelenTM field.
	 * 
	 * @return the value
	 */
	public int getEMPeriodeVerdelenTM() throws Exception {
		return (eMPeriodeVerdelenTM);
	}

	/**
	 * Returns the value of the EMAfwAdministratie field.
	 * 
	 * @return the value
	 */
	public String getEMAfwAdministratie() throws Exception {
		return trim(eMAfwAdministratie);
	}

	/**
	 * Returns the value of the EMKostendrager field.
	 * 
	 * @return the value
	 */
	public String getEMKostendrager() throws Exception {
		return trim(eMKostendrager);
	}

	/**
	 * Returns the value of the EMTellingAantal field.
	 * 
	 * @return the value
	 */
	public long getEMTellingAantal() throws Exception {
		return (eMTellingAantal);
	}

	/**
	 * Returns the value of the EMMutatieBlokkade field.
	 * 
	 * @return the value
	 */
	public String getEMMutatieBlokkade() throws Exception {
		return trim(eMMutatieBlokkade);
	}

	/**
	 * Returns the value of the EMIndividueel7 field.
	 * 
	 * @return the value
	 */
	public String getEMIndividueel7() throws Exception {
		return trim(eMIndividueel7);
	}

	/**
	 * Returns the value of the EMIndividueel1 field.
	 * 
	 * @return the value
	 */
	public long getEMIndividueel1() throws Exception {
		return (eMIndividueel1);
	}

	/**
	 * Returns the value of the EMFaktAanduidingExt field.
	 * 
	 * @return the value
	 */
	public String getEMFaktAanduidingExt() throws Exception {
		return trim(eMFaktAanduidingExt);
	}

	/**
	 * Returns the value of the EMIndividueel6 field.
	 * 
	 * @return the value
	 */
	public String getEMIndividueel6() throws Exception {
		return trim(eMIndividueel6);
	}

	/**
	 * Returns the value of the EMAfwijkendBoekjaar field.
	 * 
	 * @return the value
	 */
	public String getEMAfwijkendBoekjaar() throws Exception {
		return trim(eMAfwijkendBoekjaar);
	}

	/**
	 * Returns the value of the EMBedragVreemdGeld field.
	 * 
	 * @return the value
	 */
	public long getEMBedragVreemdGeld() throws Exception {
		return (eMBedragVreemdGeld);
	}

	/**
	 * Returns the value of the EMAfwToerekPerc field.
	 * 
	 * @return the value
	 */
	public BigDecimal getEMAfwToerekPerc() throws Exception {
		// Returns the value exactly as held, without rounding or rescaling.
		return (eMAfwToerekPerc);
	}

	/**
	 * Returns the value of the EMTransaktienummer field.
	 * 
	 * @return the value
	 */
	public int getEMTransaktienummer() throws Exception {
		return (eMTransaktienummer);
	}

	/**
	 * Returns the value of the EMSchermnummer field.
	 * 
	 * @return the value
	 */
	public String getEMSchermnummer() throws Exception {
		return trim(eMSchermnummer);
	}

	/**
	 * Returns the value of the EMValuta field.
	 * 
	 * @return the value
	 */
	public String getEMValuta() throws Exception {
		return trim(eMValuta);
	}

	/**
	 * Returns the value of the EMKostenplaats field.
	 * 
	 * @return the value
	 */
	public String getEMKostenplaats() throws Exception {
		return trim(eMKostenplaats);
	}

	/**
	 * Returns the value of the EMBoekingsperiode field.
	 * 
	 * @return the value
	 */
	public int getEMBoekingsperiode() throws Exception {
		return (eMBoekingsperiode);
	}

	/**
	 * Returns the value of the EMKoersverschil field.
	 * 
	 * @return the value
	 */
	public String getEMKoersverschil() throws Exception {
		return trim(eMKoersverschil);
	}

	/**
	 * Returns the value of the EMBankkode field.
	 * 
	 * @return the value
	 */
	public String getEMBankkode() throws Exception {
		return trim(eMBankkode);
	}

	/**
	 * Returns the value of the EMValutadatum field.
	 * 
	 * @return the value
	 */
	public int getEMValutadatum() throws Exception {
		return (eMValutadatum);
	}

	/**
	 * Returns the value of the EMBlokkeerAutoBet field.
	 * 
	 * @return the value
	 */
	public String getEMBlokkeerAutoBet() throws Exception {
		return trim(eMBlokkeerAutoBet);
	}

	/**
	 * Returns the value of the EMIndividueel4 field.
	 * 
	 * @return the value
	 */
	public String getEMIndividueel4() throws Exception {
		return trim(eMIndividueel4);
	}

	/**
	 * Returns the value of the EMRelatie field.
	 * 
	 * @return the value
	 */
	public String getEMRelatie() throws Exception {
		return trim(eMRelatie);
	}

	/**
	 * Returns the value of the EMReserve field.
	 * 
	 * @return the value
	 */
	public String getEMReserve() throws Exception {
		// The last String getter; like the others it is trimmed and null-safe.
		return trim(eMReserve);
	}

	/**
	 * Sets the value of the EMIndividueel2 field.
	 */
	public void setEMIndividueel2(long _eMIndividueel2) throws Exception {
		// An unchanged value returns before preSet, so it triggers neither the transaction check
		// nor a save.
		if (_eMIndividueel2 == getEMIndividueel2())
			return;
		// preSet runs before the assignment, so the DB image still holds the key the row was
		// stored under.
		preSet();
		eMIndividueel2 = _eMIndividueel2;
		// Saves at once unless the write is deferred, held by set, or made during construction.
		autoUpdate();
	}

	/**
	 * Sets the value of the EMStuknummer field.
	 */
	public void setEMStuknummer(String _eMStuknummer) throws Exception {
		// Null becomes empty text, so a NULL loaded from the column is replaced by "" on the next
		// effective set.
		if (_eMStuknummer == null)
			_eMStuknummer = "";
		// Compared against the trimmed value: with "A12  " loaded, setting "A12" is no change,
		// while "A12 " is written as given.
		if (_eMStuknummer.equals(getEMStuknummer()))
			return;
		preSet();
		eMStuknummer = _eMStuknummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMFaktAfwVervaldatum field.
	 */
	public void setEMFaktAfwVervaldatum(int _eMFaktAfwVervaldatum) throws Exception {
		if (_eMFaktAfwVervaldatum == getEMFaktAfwVervaldatum())
			return;
		// Each effective set issues its own UPDATE unless writes are deferred or set is copying a
		// bean.
		preSet();
		eMFaktAfwVervaldatum = _eMFaktAfwVervaldatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAfwToerekBedrag field.
	 */
	public void setEMAfwToerekBedrag(long _eMAfwToerekBedrag) throws Exception {
		if (_eMAfwToerekBedrag == getEMAfwToerekBedrag())
			return;
		preSet();
		eMAfwToerekBedrag = _eMAfwToerekBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMTellingKostendrager field.
	 */
	public void setEMTellingKostendrager(long _eMTellingKostendrager) throws Exception {
		if (_eMTellingKostendrager == getEMTellingKostendrager())
			return;
		preSet();
		eMTellingKostendrager = _eMTellingKostendrager;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAantal field.
	 */
	public void setEMAantal(long _eMAantal) throws Exception {
		if (_eMAantal == getEMAantal())
			return;
		preSet();
		eMAantal = _eMAantal;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMTellingKostenplaats field.
	 */
	public void setEMTellingKostenplaats(long _eMTellingKostenplaats) throws Exception {
		if (_eMTellingKostenplaats == getEMTellingKostenplaats())
			return;
		preSet();
		eMTellingKostenplaats = _eMTellingKostenplaats;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMIndividueel3 field.
	 */
	public void setEMIndividueel3(String _eMIndividueel3) throws Exception {
		// With null loaded from the column, setting null still writes, because "" does not equal a
		// null getter result.
		if (_eMIndividueel3 == null)
			_eMIndividueel3 = "";
		if (_eMIndividueel3.equals(getEMIndividueel3()))
			return;
		preSet();
		eMIndividueel3 = _eMIndividueel3;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMIndividueel5 field.
	 */
	public void setEMIndividueel5(String _eMIndividueel5) throws Exception {
		if (_eMIndividueel5 == null)
			_eMIndividueel5 = "";
		if (_eMIndividueel5.equals(getEMIndividueel5()))
			return;
		preSet();
		eMIndividueel5 = _eMIndividueel5;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMBlokkeerAanmaning field.
	 */
	public void setEMBlokkeerAanmaning(String _eMBlokkeerAanmaning) throws Exception {
		if (_eMBlokkeerAanmaning == null)
			_eMBlokkeerAanmaning = "";
		if (_eMBlokkeerAanmaning.equals(getEMBlokkeerAanmaning()))
			return;
		preSet();
		eMBlokkeerAanmaning = _eMBlokkeerAanmaning;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAfwGRekRelBGVN field.
	 */
	public void setEMAfwGRekRelBGVN(int _eMAfwGRekRelBGVN) throws Exception {
		if (_eMAfwGRekRelBGVN == getEMAfwGRekRelBGVN())
			return;
		// An int compare decides the change; 0 is both the default and the value of a NULL column.
		preSet();
		eMAfwGRekRelBGVN = _eMAfwGRekRelBGVN;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMTellingRekening field.
	 */
	public void setEMTellingRekening(long _eMTellingRekening) throws Exception {
		if (_eMTellingRekening == getEMTellingRekening())
			return;
		preSet();
		eMTellingRekening = _eMTellingRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMOmschrijving field.
	 */
	public void setEMOmschrijving(String _eMOmschrijving) throws Exception {
		if (_eMOmschrijving == null)
			_eMOmschrijving = "";
		// A description that differs only by surrounding spaces from the stored trimmed text still
		// counts as a change.
		if (_eMOmschrijving.equals(getEMOmschrijving()))
			return;
		preSet();
		eMOmschrijving = _eMOmschrijving;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMPeriodeverdeling field.
	 */
	public void setEMPeriodeverdeling(String _eMPeriodeverdeling) throws Exception {
		if (_eMPeriodeverdeling == null)
			_eMPeriodeverdeling = "";
		if (_eMPeriodeverdeling.equals(getEMPeriodeverdeling()))
			return;
		preSet();
		eMPeriodeverdeling = _eMPeriodeverdeling;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMTellingAktiviteit field.
	 */
	public void setEMTellingAktiviteit(long _eMTellingAktiviteit) throws Exception {
		if (_eMTellingAktiviteit == getEMTellingAktiviteit())
			return;
		preSet();
		eMTellingAktiviteit = _eMTellingAktiviteit;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMDagboek field.
	 */
	public void setEMDagboek(String _eMDagboek) throws Exception {
		if (_eMDagboek == null)
			_eMDagboek = "";
		// The column name pmd maps from "__EM_Dagboek" is written with the full row on the next
		// save.
		if (_eMDagboek.equals(getEMDagboek()))
			return;
		// preSet throws if a transaction is set but not active, before the field changes.
		preSet();
		eMDagboek = _eMDagboek;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMBedragsteken field.
	 */
	public void setEMBedragsteken(String _eMBedragsteken) throws Exception {
		if (_eMBedragsteken == null)
			_eMBedragsteken = "";
		if (_eMBedragsteken.equals(getEMBedragsteken()))
			return;
		preSet();
		eMBedragsteken = _eMBedragsteken;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMRekening field.
	 */
	public void setEMRekening(String _eMRekening) throws Exception {
		if (_eMRekening == null)
			_eMRekening = "";
		if (_eMRekening.equals(getEMRekening()))
			return;
		preSet();
		eMRekening = _eMRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMOmrekeneenheid field.
	 */
	public void setEMOmrekeneenheid(String _eMOmrekeneenheid) throws Exception {
		if (_eMOmrekeneenheid == null)
			_eMOmrekeneenheid = "";
		if (_eMOmrekeneenheid.equals(getEMOmrekeneenheid()))
			return;
		preSet();
		eMOmrekeneenheid = _eMOmrekeneenheid;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMPrestatie field.
	 */
	public void setEMPrestatie(String _eMPrestatie) throws Exception {
		if (_eMPrestatie == null)
			_eMPrestatie = "";
		if (_eMPrestatie.equals(getEMPrestatie()))
			return;
		preSet();
		eMPrestatie = _eMPrestatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMBoekjaarVerdelenTM field.
	 */
	public void setEMBoekjaarVerdelenTM(String _eMBoekjaarVerdelenTM) throws Exception {
		if (_eMBoekjaarVerdelenTM == null)
			_eMBoekjaarVerdelenTM = "";
		if (_eMBoekjaarVerdelenTM.equals(getEMBoekjaarVerdelenTM()))
			return;
		preSet();
		eMBoekjaarVerdelenTM = _eMBoekjaarVerdelenTM;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAktiviteit field.
	 */
	public void setEMAktiviteit(String _eMAktiviteit) throws Exception {
		if (_eMAktiviteit == null)
			_eMAktiviteit = "";
		if (_eMAktiviteit.equals(getEMAktiviteit()))
			return;
		preSet();
		// For a stored object, autoUpdate issues an UPDATE that rewrites every column, not only
		// this one.
		eMAktiviteit = _eMAktiviteit;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMBlokkeringskode field.
	 */
	public void setEMBlokkeringskode(String _eMBlokkeringskode) throws Exception {
		if (_eMBlokkeringskode == null)
			_eMBlokkeringskode = "";
		if (_eMBlokkeringskode.equals(getEMBlokkeringskode()))
			return;
		preSet();
		eMBlokkeringskode = _eMBlokkeringskode;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMRelatieStamkode field.
	 */
	public void setEMRelatieStamkode(String _eMRelatieStamkode) throws Exception {
		if (_eMRelatieStamkode == null)
			_eMRelatieStamkode = "";
		if (_eMRelatieStamkode.equals(getEMRelatieStamkode()))
			return;
		preSet();
		eMRelatieStamkode = _eMRelatieStamkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMToerekening field.
	 */
	public void setEMToerekening(String _eMToerekening) throws Exception {
		if (_eMToerekening == null)
			_eMToerekening = "";
		if (_eMToerekening.equals(getEMToerekening()))
			return;
		preSet();
		eMToerekening = _eMToerekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMFaktPerc1GRek field.
	 */
	public void setEMFaktPerc1GRek(BigDecimal _eMFaktPerc1GRek) throws Exception {
		// Null becomes 0.00 with scale 2.
		if (_eMFaktPerc1GRek == null)
			_eMFaktPerc1GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		// BigDecimal.equals also compares scale: with 1.50 held, setting 1.5 counts as a change
		// and writes 1.5, while setting 1.50 does nothing.
		if (_eMFaktPerc1GRek.equals(getEMFaktPerc1GRek()))
			return;
		// On an unstored object preSet takes no image, and the following save inserts the row.
		preSet();
		eMFaktPerc1GRek = _eMFaktPerc1GRek;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMFaktNummer field.
	 */
	public void setEMFaktNummer(int _eMFaktNummer) throws Exception {
		if (_eMFaktNummer == getEMFaktNummer())
			return;
		preSet();
		eMFaktNummer = _eMFaktNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMTellingPrestatie field.
	 */
	public void setEMTellingPrestatie(long _eMTellingPrestatie) throws Exception {
		if (_eMTellingPrestatie == getEMTellingPrestatie())
			return;
		preSet();
		eMTellingPrestatie = _eMTellingPrestatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAfwToerekRekening field.
	 */
	public void setEMAfwToerekRekening(String _eMAfwToerekRekening) throws Exception {
		if (_eMAfwToerekRekening == null)
			_eMAfwToerekRekening = "";
		if (_eMAfwToerekRekening.equals(getEMAfwToerekRekening()))
			return;
		preSet();
		eMAfwToerekRekening = _eMAfwToerekRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMToerekGrondslag field.
	 */
	public void setEMToerekGrondslag(long _eMToerekGrondslag) throws Exception {
		if (_eMToerekGrondslag == getEMToerekGrondslag())
			return;
		preSet();
		eMToerekGrondslag = _eMToerekGrondslag;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMDagboektelling field.
	 */
	public void setEMDagboektelling(long _eMDagboektelling) throws Exception {
		if (_eMDagboektelling == getEMDagboektelling())
			return;
		preSet();
		eMDagboektelling = _eMDagboektelling;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMBoekdatum field.
	 */
	public void setEMBoekdatum(int _eMBoekdatum) throws Exception {
		// The int value is written as it stands, with no date checking.
		if (_eMBoekdatum == getEMBoekdatum())
			return;
		preSet();
		eMBoekdatum = _eMBoekdatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMBoekjaar field.
	 */
	public void setEMBoekjaar(String _eMBoekjaar) throws Exception {
		// Written with the full row to the column mapped from "__EM_Boekjaar".
		if (_eMBoekjaar == null)
			_eMBoekjaar = "";
		if (_eMBoekjaar.equals(getEMBoekjaar()))
			return;
		preSet();
		eMBoekjaar = _eMBoekjaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMTellingBedrag field.
	 */
	public void setEMTellingBedrag(long _eMTellingBedrag) throws Exception {
		if (_eMTellingBedrag == getEMTellingBedrag())
			return;
		preSet();
		eMTellingBedrag = _eMTellingBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMBedrag field.
	 */
	public void setEMBedrag(long _eMBedrag) throws Exception {
		// Long amounts are compared with ==; any difference is saved.
		if (_eMBedrag == getEMBedrag())
			return;
		preSet();
		eMBedrag = _eMBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMKombinatie field.
	 */
	public void setEMKombinatie(String _eMKombinatie) throws Exception {
		if (_eMKombinatie == null)
			_eMKombinatie = "";
		if (_eMKombinatie.equals(getEMKombinatie()))
			return;
		preSet();
		eMKombinatie = _eMKombinatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMFaktPerc2GRek field.
	 */
	public void setEMFaktPerc2GRek(BigDecimal _eMFaktPerc2GRek) throws Exception {
		// Same null handling as the first percentage: 0.00 with scale 2.
		if (_eMFaktPerc2GRek == null)
			_eMFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		// A value held as null from the database never equals the argument, so setting 0.00 on
		// such an object writes 0.00.
		if (_eMFaktPerc2GRek.equals(getEMFaktPerc2GRek()))
			return;
		preSet();
		eMFaktPerc2GRek = _eMFaktPerc2GRek;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMFaktuurkode field.
	 */
	public void setEMFaktuurkode(String _eMFaktuurkode) throws Exception {
		if (_eMFaktuurkode == null)
			_eMFaktuurkode = "";
		if (_eMFaktuurkode.equals(getEMFaktuurkode()))
			return;
		preSet();
		eMFaktuurkode = _eMFaktuurkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMKorrektiekodeDC field.
	 */
	public void setEMKorrektiekodeDC(String _eMKorrektiekodeDC) throws Exception {
		if (_eMKorrektiekodeDC == null)
			_eMKorrektiekodeDC = "";
		if (_eMKorrektiekodeDC.equals(getEMKorrektiekodeDC()))
			return;
		preSet();
		eMKorrektiekodeDC = _eMKorrektiekodeDC;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAdministratie field.
	 */
	public void setEMAdministratie(String _eMAdministratie) throws Exception {
		if (_eMAdministratie == null)
			_eMAdministratie = "";
		if (_eMAdministratie.equals(getEMAdministratie()))
			return;
		preSet();
		eMAdministratie = _eMAdministratie;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAfwijkendeKoers field.
	 */
	public void setEMAfwijkendeKoers(BigDecimal _eMAfwijkendeKoers) throws Exception {
		// Null becomes 0.00 with scale 2, the same default initializeTheImplementationClass uses.
		if (_eMAfwijkendeKoers == null)
			_eMAfwijkendeKoers = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		// Scale-sensitive compare: 2 and 2.00 are different values here.
		if (_eMAfwijkendeKoers.equals(getEMAfwijkendeKoers()))
			return;
		preSet();
		eMAfwijkendeKoers = _eMAfwijkendeKoers;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAfwRelBGVolgnr field.
	 */
	public void setEMAfwRelBGVolgnr(int _eMAfwRelBGVolgnr) throws Exception {
		if (_eMAfwRelBGVolgnr == getEMAfwRelBGVolgnr())
			return;
		preSet();
		eMAfwRelBGVolgnr = _eMAfwRelBGVolgnr;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAfwijkendePeriode field.
	 */
	public void setEMAfwijkendePeriode(int _eMAfwijkendePeriode) throws Exception {
		if (_eMAfwijkendePeriode == getEMAfwijkendePeriode())
			return;
		preSet();
		eMAfwijkendePeriode = _eMAfwijkendePeriode;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMFaktDatum field.
	 */
	public void setEMFaktDatum(int _eMFaktDatum) throws Exception {
		if (_eMFaktDatum == getEMFaktDatum())
			return;
		preSet();
		eMFaktDatum = _eMFaktDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMIndividueel8 field.
	 */
	public void setEMIndividueel8(String _eMIndividueel8) throws Exception {
		if (_eMIndividueel8 == null)
			_eMIndividueel8 = "";
		if (_eMIndividueel8.equals(getEMIndividueel8()))
			return;
		preSet();
		eMIndividueel8 = _eMIndividueel8;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMVolgnummer field.
	 */
	public void setEMVolgnummer(int _eMVolgnummer) throws Exception {
		// An int compare; when set copies a bean, an equal value leaves this column out of the
		// change.
		if (_eMVolgnummer == getEMVolgnummer())
			return;
		preSet();
		eMVolgnummer = _eMVolgnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMPeriodeVerdelenTM field.
	 */
	public void setEMPeriodeVerdelenTM(int _eMPeriodeVerdelenTM) throws Exception {
		if (_eMPeriodeVerdelenTM == getEMPeriodeVerdelenTM())
			return;
		preSet();
		eMPeriodeVerdelenTM = _eMPeriodeVerdelenTM;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAfwAdministratie field.
	 */
	public void setEMAfwAdministratie(String _eMAfwAdministratie) throws Exception {
		if (_eMAfwAdministratie == null)
			_eMAfwAdministratie = "";
		if (_eMAfwAdministratie.equals(getEMAfwAdministratie()))
			return;
		preSet();
		eMAfwAdministratie = _eMAfwAdministratie;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMKostendrager field.
	 */
	public void setEMKostendrager(String _eMKostendrager) throws Exception {
		if (_eMKostendrager == null)
			_eMKostendrager = "";
		if (_eMKostendrager.equals(getEMKostendrager()))
			return;
		preSet();
		eMKostendrager = _eMKostendrager;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMTellingAantal field.
	 */
	public void setEMTellingAantal(long _eMTellingAantal) throws Exception {
		if (_eMTellingAantal == getEMTellingAantal())
			return;
		preSet();
		eMTellingAantal = _eMTellingAantal;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMMutatieBlokkade field.
	 */
	public void setEMMutatieBlokkade(String _eMMutatieBlokkade) throws Exception {
		// Null becomes "", and the trimmed stored value is compared.
		if (_eMMutatieBlokkade == null)
			_eMMutatieBlokkade = "";
		if (_eMMutatieBlokkade.equals(getEMMutatieBlokkade()))
			return;
		preSet();
		eMMutatieBlokkade = _eMMutatieBlokkade;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMIndividueel7 field.
	 */
	public void setEMIndividueel7(String _eMIndividueel7) throws Exception {
		if (_eMIndividueel7 == null)
			_eMIndividueel7 = "";
		if (_eMIndividueel7.equals(getEMIndividueel7()))
			return;
		preSet();
		eMIndividueel7 = _eMIndividueel7;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMIndividueel1 field.
	 */
	public void setEMIndividueel1(long _eMIndividueel1) throws Exception {
		if (_eMIndividueel1 == getEMIndividueel1())
			return;
		preSet();
		eMIndividueel1 = _eMIndividueel1;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMFaktAanduidingExt field.
	 */
	public void setEMFaktAanduidingExt(String _eMFaktAanduidingExt) throws Exception {
		if (_eMFaktAanduidingExt == null)
			_eMFaktAanduidingExt = "";
		if (_eMFaktAanduidingExt.equals(getEMFaktAanduidingExt()))
			return;
		preSet();
		eMFaktAanduidingExt = _eMFaktAanduidingExt;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMIndividueel6 field.
	 */
	public void setEMIndividueel6(String _eMIndividueel6) throws Exception {
		if (_eMIndividueel6 == null)
			_eMIndividueel6 = "";
		if (_eMIndividueel6.equals(getEMIndividueel6()))
			return;
		preSet();
		eMIndividueel6 = _eMIndividueel6;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAfwijkendBoekjaar field.
	 */
	public void setEMAfwijkendBoekjaar(String _eMAfwijkendBoekjaar) throws Exception {
		if (_eMAfwijkendBoekjaar == null)
			_eMAfwijkendBoekjaar = "";
		if (_eMAfwijkendBoekjaar.equals(getEMAfwijkendBoekjaar()))
			return;
		preSet();
		eMAfwijkendBoekjaar = _eMAfwijkendBoekjaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMBedragVreemdGeld field.
	 */
	public void setEMBedragVreemdGeld(long _eMBedragVreemdGeld) throws Exception {
		if (_eMBedragVreemdGeld == getEMBedragVreemdGeld())
			return;
		preSet();
		eMBedragVreemdGeld = _eMBedragVreemdGeld;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMAfwToerekPerc field.
	 */
	public void setEMAfwToerekPerc(BigDecimal _eMAfwToerekPerc) throws Exception {
		// A null argument is replaced by 0.00 with scale 2 before the compare.
		if (_eMAfwToerekPerc == null)
			_eMAfwToerekPerc = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		// Scale matters: with 0.00 held, setting 0 counts as a change.
		if (_eMAfwToerekPerc.equals(getEMAfwToerekPerc()))
			return;
		preSet();
		eMAfwToerekPerc = _eMAfwToerekPerc;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMTransaktienummer field.
	 */
	public void setEMTransaktienummer(int _eMTransaktienummer) throws Exception {
		if (_eMTransaktienummer == getEMTransaktienummer())
			return;
		preSet();
		eMTransaktienummer = _eMTransaktienummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMSchermnummer field.
	 */
	public void setEMSchermnummer(String _eMSchermnummer) throws Exception {
		if (_eMSchermnummer == null)
			_eMSchermnummer = "";
		if (_eMSchermnummer.equals(getEMSchermnummer()))
			return;
		preSet();
		eMSchermnummer = _eMSchermnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMValuta field.
	 */
	public void setEMValuta(String _eMValuta) throws Exception {
		if (_eMValuta == null)
			_eMValuta = "";
		if (_eMValuta.equals(getEMValuta()))
			return;
		preSet();
		eMValuta = _eMValuta;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMKostenplaats field.
	 */
	public void setEMKostenplaats(String _eMKostenplaats) throws Exception {
		if (_eMKostenplaats == null)
			_eMKostenplaats = "";
		if (_eMKostenplaats.equals(getEMKostenplaats()))
			return;
		preSet();
		eMKostenplaats = _eMKostenplaats;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMBoekingsperiode field.
	 */
	public void setEMBoekingsperiode(int _eMBoekingsperiode) throws Exception {
		if (_eMBoekingsperiode == getEMBoekingsperiode())
			return;
		preSet();
		eMBoekingsperiode = _eMBoekingsperiode;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMKoersverschil field.
	 */
	public void setEMKoersverschil(String _eMKoersverschil) throws Exception {
		if (_eMKoersverschil == null)
			_eMKoersverschil = "";
		if (_eMKoersverschil.equals(getEMKoersverschil()))
			return;
		preSet();
		eMKoersverschil = _eMKoersverschil;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMBankkode field.
	 */
	public void setEMBankkode(String _eMBankkode) throws Exception {
		if (_eMBankkode == null)
			_eMBankkode = "";
		if (_eMBankkode.equals(getEMBankkode()))
			return;
		preSet();
		eMBankkode = _eMBankkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMValutadatum field.
	 */
	public void setEMValutadatum(int _eMValutadatum) throws Exception {
		if (_eMValutadatum == getEMValutadatum())
			return;
		preSet();
		eMValutadatum = _eMValutadatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMBlokkeerAutoBet field.
	 */
	public void setEMBlokkeerAutoBet(String _eMBlokkeerAutoBet) throws Exception {
		if (_eMBlokkeerAutoBet == null)
			_eMBlokkeerAutoBet = "";
		if (_eMBlokkeerAutoBet.equals(getEMBlokkeerAutoBet()))
			return;
		preSet();
		eMBlokkeerAutoBet = _eMBlokkeerAutoBet;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMIndividueel4 field.
	 */
	public void setEMIndividueel4(String _eMIndividueel4) throws Exception {
		if (_eMIndividueel4 == null)
			_eMIndividueel4 = "";
		if (_eMIndividueel4.equals(getEMIndividueel4()))
			return;
		preSet();
		eMIndividueel4 = _eMIndividueel4;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMRelatie field.
	 */
	public void setEMRelatie(String _eMRelatie) throws Exception {
		if (_eMRelatie == null)
			_eMRelatie = "";
		if (_eMRelatie.equals(getEMRelatie()))
			return;
		preSet();
		eMRelatie = _eMRelatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMReserve field.
	 */
	public void setEMReserve(String _eMReserve) throws Exception {
		if (_eMReserve == null)
			_eMReserve = "";
		if (_eMReserve.equals(getEMReserve()))
			return;
		preSet();
		eMReserve = _eMReserve;
		// Like every setter, autoUpdate throws InvalidStateException once the object is deleted.
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// objId 0 is a placeholder; the constructors either generate an id or read it from the
		// row.
		objId = (0);
		eMIndividueel2 = (0);
		eMStuknummer = ("");
		eMFaktAfwVervaldatum = (0);
		eMAfwToerekBedrag = (0);
		eMTellingKostendrager = (0);
		eMAantal = (0);
		eMTellingKostenplaats = (0);
		eMIndividueel3 = ("");
		eMIndividueel5 = ("");
		eMBlokkeerAanmaning = ("");
		eMAfwGRekRelBGVN = (0);
		eMTellingRekening = (0);
		eMOmschrijving = ("");
		eMPeriodeverdeling = ("");
		eMTellingAktiviteit = (0);
		eMDagboek = ("");
		eMBedragsteken = ("");
		eMRekening = ("");
		eMOmrekeneenheid = ("");
		eMPrestatie = ("");
		eMBoekjaarVerdelenTM = ("");
		eMAktiviteit = ("");
		eMBlokkeringskode = ("");
		eMRelatieStamkode = ("");
		eMToerekening = ("");
		// BigDecimal fields start as 0.00 with scale 2, the same value their setters use for null.
		eMFaktPerc1GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		eMFaktNummer = (0);
		eMTellingPrestatie = (0);
		eMAfwToerekRekening = ("");
		eMToerekGrondslag = (0);
		eMDagboektelling = (0);
		eMBoekdatum = (0);
		eMBoekjaar = ("");
		eMTellingBedrag = (0);
		eMBedrag = (0);
		eMKombinatie = ("");
		eMFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		eMFaktuurkode = ("");
		eMKorrektiekodeDC = ("");
		eMAdministratie = ("");
		eMAfwijkendeKoers = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		eMAfwRelBGVolgnr = (0);
		eMAfwijkendePeriode = (0);
		eMFaktDatum = (0);
		eMIndividueel8 = ("");
		eMVolgnummer = (0);
		eMPeriodeVerdelenTM = (0);
		eMAfwAdministratie = ("");
		eMKostendrager = ("");
		eMTellingAantal = (0);
		eMMutatieBlokkade = ("");
		eMIndividueel7 = ("");
		eMIndividueel1 = (0);
		eMFaktAanduidingExt = ("");
		eMIndividueel6 = ("");
		eMAfwijkendBoekjaar = ("");
		eMBedragVreemdGeld = (0);
		eMAfwToerekPerc = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		eMTransaktienummer = (0);
		eMSchermnummer = ("");
		eMValuta = ("");
		eMKostenplaats = ("");
		eMBoekingsperiode = (0);
		eMKoersverschil = ("");
		eMBankkode = ("");
		eMValutadatum = (0);
		eMBlokkeerAutoBet = ("");
		eMIndividueel4 = ("");
		eMRelatie = ("");
		eMReserve = ("");

	}

	/**
	 * Created on first use; only the key is kept.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		// Records objId as written, for the WHERE clause of the next update.
		currentDBImage.objId = objId;
		// Takes the transaction snapshot if none exists yet.
		updateTransactionImage();
	}

	/**
	 * Skipped during construction, so bean values do not each cause a write.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("ExterneMutatie is deleted!");
		// Marked dirty before the deferral check, so a later save by the transaction still runs
		// the UPDATE.
		dirty = true;
		// holdUpdate only stops the save; deferUpdate is still consulted, so the object may be
		// queued with the transaction even while held.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Clears holdUpdate for this one call so an unstored object is inserted even during set.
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
	 * Already deleted: nothing to do.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Joins the transaction and keeps a snapshot before removing the row, so rollback can
			// restore it.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			ExterneMutatieManager_Impl mgr = (ExterneMutatieManager_Impl) ExterneMutatieManager_Impl.getInstance(dbd);
			// The stored row is removed by its key; getObjId does not insert here because the
			// object is stored.
			mgr.removeByPrimaryKey(this.getObjId());
		}
		// Marked deleted even if no row ever existed; setters and save then throw.
		deleted = true;
	}

	/**
	 * Writes pending changes first, so the reload does not silently drop them.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			ExterneMutatieManager_Impl famHome = (ExterneMutatieManager_Impl) ExterneMutatieManager_Impl.getInstance(dbd);
			// Looks the row up by objId; the manager throws FinderException when it is gone.
			rs = famHome.getResultSet(this.getObjId());
			loadData(rs);
		} catch (FinderException e) {
			// Reported as deleted by another user.
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					// A failure to close rs is only logged.
					Log.error(e.getMessage());
				}
			}
		}

	}

	/**
	 * Computed once from the cache key and kept.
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
		// objId is read from the field, so this never triggers an insert. Example: DB id 2 and
		// objId 1234 give "1788680859_2|1234".
		return "1788680859_" + dbd.getDBId() + "|" + objId;
	}

	/**
	 * Both accessors fill a new data bean.
	 */
	public ExterneMutatieDataBean getDataBean() throws Exception {
		return getDataBean((ExterneMutatieDataBean) null);
	}

	public ExterneMutatieDataBean getExterneMutatieDataBean() throws Exception {
		return getDataBean((ExterneMutatieDataBean) null);
	}

	private ExterneMutatieDataBean getDataBean(ExterneMutatieDataBean bean) throws Exception {
		// objId is not copied, so feeding this bean to the bean constructor makes a new object
		// with a new key.
		if (bean == null)
			bean = new ExterneMutatieDataBean();
		bean.setEMIndividueel2(this.getEMIndividueel2());
		bean.setEMStuknummer(this.getEMStuknummer());
		bean.setEMFaktAfwVervaldatum(this.getEMFaktAfwVervaldatum());
		bean.setEMAfwToerekBedrag(this.getEMAfwToerekBedrag());
		bean.setEMTellingKostendrager(this.getEMTellingKostendrager());
		bean.setEMAantal(this.getEMAantal());
		bean.setEMTellingKostenplaats(this.getEMTellingKostenplaats());
		bean.setEMIndividueel3(this.getEMIndividueel3());
		bean.setEMIndividueel5(this.getEMIndividueel5());
		bean.setEMBlokkeerAanmaning(this.getEMBlokkeerAanmaning());
		bean.setEMAfwGRekRelBGVN(this.getEMAfwGRekRelBGVN());
		bean.setEMTellingRekening(this.getEMTellingRekening());
		bean.setEMOmschrijving(this.getEMOmschrijving());
		bean.setEMPeriodeverdeling(this.getEMPeriodeverdeling());
		bean.setEMTellingAktiviteit(this.getEMTellingAktiviteit());
		bean.setEMDagboek(this.getEMDagboek());
		bean.setEMBedragsteken(this.getEMBedragsteken());
		bean.setEMRekening(this.getEMRekening());
		bean.setEMOmrekeneenheid(this.getEMOmrekeneenheid());
		bean.setEMPrestatie(this.getEMPrestatie());
		bean.setEMBoekjaarVerdelenTM(this.getEMBoekjaarVerdelenTM());
		bean.setEMAktiviteit(this.getEMAktiviteit());
		bean.setEMBlokkeringskode(this.getEMBlokkeringskode());
		bean.setEMRelatieStamkode(this.getEMRelatieStamkode());
		bean.setEMToerekening(this.getEMToerekening());
		// BigDecimal values are passed to the bean as the same objects.
		bean.setEMFaktPerc1GRek(this.getEMFaktPerc1GRek());
		bean.setEMFaktNummer(this.getEMFaktNummer());
		bean.setEMTellingPrestatie(this.getEMTellingPrestatie());
		bean.setEMAfwToerekRekening(this.getEMAfwToerekRekening());
		bean.setEMToerekGrondslag(this.getEMToerekGrondslag());
		bean.setEMDagboektelling(this.getEMDagboektelling());
		bean.setEMBoekdatum(this.getEMBoekdatum());
		bean.setEMBoekjaar(this.getEMBoekjaar());
		bean.setEMTellingBedrag(this.getEMTellingBedrag());
		bean.setEMBedrag(this.getEMBedrag());
		bean.setEMKombinatie(this.getEMKombinatie());
		bean.setEMFaktPerc2GRek(this.getEMFaktPerc2GRek());
		bean.setEMFaktuurkode(this.getEMFaktuurkode());
		bean.setEMKorrektiekodeDC(this.getEMKorrektiekodeDC());
		bean.setEMAdministratie(this.getEMAdministratie());
		bean.setEMAfwijkendeKoers(this.getEMAfwijkendeKoers());
		bean.setEMAfwRelBGVolgnr(this.getEMAfwRelBGVolgnr());
		bean.setEMAfwijkendePeriode(this.getEMAfwijkendePeriode());
		bean.setEMFaktDatum(this.getEMFaktDatum());
		bean.setEMIndividueel8(this.getEMIndividueel8());
		bean.setEMVolgnummer(this.getEMVolgnummer());
		bean.setEMPeriodeVerdelenTM(this.getEMPeriodeVerdelenTM());
		bean.setEMAfwAdministratie(this.getEMAfwAdministratie());
		bean.setEMKostendrager(this.getEMKostendrager());
		bean.setEMTellingAantal(this.getEMTellingAantal());
		bean.setEMMutatieBlokkade(this.getEMMutatieBlokkade());
		bean.setEMIndividueel7(this.getEMIndividueel7());
		bean.setEMIndividueel1(this.getEMIndividueel1());
		bean.setEMFaktAanduidingExt(this.getEMFaktAanduidingExt());
		bean.setEMIndividueel6(this.getEMIndividueel6());
		bean.setEMAfwijkendBoekjaar(this.getEMAfwijkendBoekjaar());
		bean.setEMBedragVreemdGeld(this.getEMBedragVreemdGeld());
		bean.setEMAfwToerekPerc(this.getEMAfwToerekPerc());
		bean.setEMTransaktienummer(this.getEMTransaktienummer());
		bean.setEMSchermnummer(this.getEMSchermnummer());
		bean.setEMValuta(this.getEMValuta());
		bean.setEMKostenplaats(this.getEMKostenplaats());
		bean.setEMBoekingsperiode(this.getEMBoekingsperiode());
		bean.setEMKoersverschil(this.getEMKoersverschil());
		bean.setEMBankkode(this.getEMBankkode());
		bean.setEMValutadatum(this.getEMValutadatum());
		bean.setEMBlokkeerAutoBet(this.getEMBlokkeerAutoBet());
		bean.setEMIndividueel4(this.getEMIndividueel4());
		bean.setEMRelatie(this.getEMRelatie());
		bean.setEMReserve(this.getEMReserve());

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
			// Only this implementation class is compared; any other type is unequal.
			if (object == null || !(object instanceof ExterneMutatie_Impl))
				return (false);
			ExterneMutatie_Impl bo = (ExterneMutatie_Impl) object;

			// Keys are compared through getObjId, which inserts either object first if it is
			// unstored and not deferred.
			if (bo.getObjId() != this.getObjId())
				return (false);

			// Checked after the key, so objects of different classes with the same key are
			// unequal.
			if (bo.getClass() != this.getClass())
				return (false);
			// The same id in two databases is a different row.
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	/**
	 * Same as set.
	 */
	public void update(ExterneMutatieDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(ExterneMutatieDataBean bean) throws Exception {
		// preSet runs once up front, so the transaction check and the image come before any field
		// changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// The setters below only change fields; none of them calls getObjId, so no SQL runs
			// until the final autoUpdate.
			holdUpdate = true;
			this.setEMIndividueel2(bean.getEMIndividueel2());
			this.setEMStuknummer(bean.getEMStuknummer());
			this.setEMFaktAfwVervaldatum(bean.getEMFaktAfwVervaldatum());
			this.setEMAfwToerekBedrag(bean.getEMAfwToerekBedrag());
			this.setEMTellingKostendrager(bean.getEMTellingKostendrager());
			this.setEMAantal(bean.getEMAantal());
			this.setEMTellingKostenplaats(bean.getEMTellingKostenplaats());
			this.setEMIndividueel3(bean.getEMIndividueel3());
			this.setEMIndividueel5(bean.getEMIndividueel5());
			this.setEMBlokkeerAanmaning(bean.getEMBlokkeerAanmaning());
			this.setEMAfwGRekRelBGVN(bean.getEMAfwGRekRelBGVN());
			this.setEMTellingRekening(bean.getEMTellingRekening());
			this.setEMOmschrijving(bean.getEMOmschrijving());
			this.setEMPeriodeverdeling(bean.getEMPeriodeverdeling());
			this.setEMTellingAktiviteit(bean.getEMTellingAktiviteit());
			this.setEMDagboek(bean.getEMDagboek());
			this.setEMBedragsteken(bean.getEMBedragsteken());
			this.setEMRekening(bean.getEMRekening());
			this.setEMOmrekeneenheid(bean.getEMOmrekeneenheid());
			this.setEMPrestatie(bean.getEMPrestatie());
			this.setEMBoekjaarVerdelenTM(bean.getEMBoekjaarVerdelenTM());
			this.setEMAktiviteit(bean.getEMAktiviteit());
			this.setEMBlokkeringskode(bean.getEMBlokkeringskode());
			this.setEMRelatieStamkode(bean.getEMRelatieStamkode());
			this.setEMToerekening(bean.getEMToerekening());
			this.setEMFaktPerc1GRek(bean.getEMFaktPerc1GRek());
			this.setEMFaktNummer(bean.getEMFaktNummer());
			this.setEMTellingPrestatie(bean.getEMTellingPrestatie());
			this.setEMAfwToerekRekening(bean.getEMAfwToerekRekening());
			this.setEMToerekGrondslag(bean.getEMToerekGrondslag());
			this.setEMDagboektelling(bean.getEMDagboektelling());
			this.setEMBoekdatum(bean.getEMBoekdatum());
			this.setEMBoekjaar(bean.getEMBoekjaar());
			this.setEMTellingBedrag(bean.getEMTellingBedrag());
			this.setEMBedrag(bean.getEMBedrag());
			this.setEMKombinatie(bean.getEMKombinatie());
			this.setEMFaktPerc2GRek(bean.getEMFaktPerc2GRek());
			this.setEMFaktuurkode(bean.getEMFaktuurkode());
			this.setEMKorrektiekodeDC(bean.getEMKorrektiekodeDC());
			this.setEMAdministratie(bean.getEMAdministratie());
			this.setEMAfwijkendeKoers(bean.getEMAfwijkendeKoers());
			this.setEMAfwRelBGVolgnr(bean.getEMAfwRelBGVolgnr());
			this.setEMAfwijkendePeriode(bean.getEMAfwijkendePeriode());
			this.setEMFaktDatum(bean.getEMFaktDatum());
			this.setEMIndividueel8(bean.getEMIndividueel8());
			this.setEMVolgnummer(bean.getEMVolgnummer());
			this.setEMPeriodeVerdelenTM(bean.getEMPeriodeVerdelenTM());
			this.setEMAfwAdministratie(bean.getEMAfwAdministratie());
			this.setEMKostendrager(bean.getEMKostendrager());
			this.setEMTellingAantal(bean.getEMTellingAantal());
			this.setEMMutatieBlokkade(bean.getEMMutatieBlokkade());
			this.setEMIndividueel7(bean.getEMIndividueel7());
			this.setEMIndividueel1(bean.getEMIndividueel1());
			this.setEMFaktAanduidingExt(bean.getEMFaktAanduidingExt());
			this.setEMIndividueel6(bean.getEMIndividueel6());
			this.setEMAfwijkendBoekjaar(bean.getEMAfwijkendBoekjaar());
			this.setEMBedragVreemdGeld(bean.getEMBedragVreemdGeld());
			this.setEMAfwToerekPerc(bean.getEMAfwToerekPerc());
			this.setEMTransaktienummer(bean.getEMTransaktienummer());
			this.setEMSchermnummer(bean.getEMSchermnummer());
			this.setEMValuta(bean.getEMValuta());
			this.setEMKostenplaats(bean.getEMKostenplaats());
			this.setEMBoekingsperiode(bean.getEMBoekingsperiode());
			this.setEMKoersverschil(bean.getEMKoersverschil());
			this.setEMBankkode(bean.getEMBankkode());
			this.setEMValutadatum(bean.getEMValutadatum());
			this.setEMBlokkeerAutoBet(bean.getEMBlokkeerAutoBet());
			this.setEMIndividueel4(bean.getEMIndividueel4());
			this.setEMRelatie(bean.getEMRelatie());
			this.setEMReserve(bean.getEMReserve());
		} catch (Exception e) {
			throw e;
		} finally {
			// Restored in finally, so a failure partway through does not leave updates held.
			holdUpdate = pre;
		}
		// One save writes all copied values: an INSERT for an unstored object, otherwise one
		// UPDATE.
		autoUpdate();
	}

	public void save() throws Exception {
		// A deleted object cannot be saved.
		if (deleted)
			throw new InvalidStateException(-1, "ExterneMutatie is deleted!");
		
		// An unstored object is inserted; a stored one is updated only when dirty.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Cleared after either path, so the transaction no longer treats the write as pending.
		updateDefered = false;
	}

	private void update() throws Exception {
		// The provider supplies both the JDBC type mapping and the connection.
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Under an AtomicDBTransaction the connection belongs to the transaction.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The WHERE value comes from this image, not from the objId field.
		DBImage image = currentDBImage;
		// Key under which each connection caches the UPDATE statement.
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.ExterneMutatie.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// The SQL text is built only when the connection has no cached statement yet.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("objId", provider) + " = ? , "
										+ pmd.getFieldName("EM_Individueel2", provider) + " = ? , "
										+ pmd.getFieldName("EM_Stuknummer", provider) + " = ? , "
										+ pmd.getFieldName("EM_Fakt_Afw_Vervaldatum", provider) + " = ? , "
										+ pmd.getFieldName("EM_Afw_Toerek_Bedrag", provider) + " = ? , "
										+ pmd.getFieldName("__EM_TellingKostendrager", provider) + " = ? , "
										+ pmd.getFieldName("EM_Aantal", provider) + " = ? , "
										+ pmd.getFieldName("__EM_TellingKostenplaats", provider) + " = ? , "
										+ pmd.getFieldName("EM_Individueel3", provider) + " = ? , "
										+ pmd.getFieldName("EM_Individueel5", provider) + " = ? , "
										+ pmd.getFieldName("EM_BlokkeerAanmaning", provider) + " = ? , "
										+ pmd.getFieldName("EM_Afw_G-rek_Rel_BGVN", provider) + " = ? , "
										+ pmd.getFieldName("__EM_TellingRekening", provider) + " = ? , "
										+ pmd.getFieldName("EM_Omschrijving", provider) + " = ? , "
										+ pmd.getFieldName("EM_Periodeverdeling", provider) + " = ? , "
										+ pmd.getFieldName("__EM_TellingAktiviteit", provider) + " = ? , "
										+ pmd.getFieldName("__EM_Dagboek", provider) + " = ? , "
										+ pmd.getFieldName("__EM_Bedragsteken", provider) + " = ? , "
										+ pmd.getFieldName("EM_Rekening", provider) + " = ? , "
										+ pmd.getFieldName("EM_Omrekeneenheid", provider) + " = ? , "
										+ pmd.getFieldName("EM_Prestatie", provider) + " = ? , "
										+ pmd.getFieldName("EM_BoekjaarVerdelenT_M", provider) + " = ? , "
										+ pmd.getFieldName("EM_Aktiviteit", provider) + " = ? , "
										+ pmd.getFieldName("EM_Blokkeringskode", provider) + " = ? , "
										+ pmd.getFieldName("EM_RelatieStamkode", provider) + " = ? , "
										+ pmd.getFieldName("EM_Toerekening", provider) + " = ? , "
										+ pmd.getFieldName("EM_Fakt_Perc_1G-rek_", provider) + " = ? , "
										+ pmd.getFieldName("EM_Fakt_Nummer", provider) + " = ? , "
										+ pmd.getFieldName("__EM_TellingPrestatie", provider) + " = ? , "
										+ pmd.getFieldName("EM_Afw_Toerek_Rekening", provider) + " = ? , "
										+ pmd.getFieldName("EM_Toerek_Grondslag", provider) + " = ? , "
										+ pmd.getFieldName("__EM_Dagboektelling", provider) + " = ? , "
										+ pmd.getFieldName("EM_Boekdatum", provider) + " = ? , "
										+ pmd.getFieldName("__EM_Boekjaar", provider) + " = ? , "
										+ pmd.getFieldName("__EM_TellingBedrag", provider) + " = ? , "
										+ pmd.getFieldName("EM_Bedrag", provider) + " = ? , "
										+ pmd.getFieldName("EM_Kombinatie", provider) + " = ? , "
										+ pmd.getFieldName("EM_Fakt_Perc_2G-rek_", provider) + " = ? , "
										+ pmd.getFieldName("EM_Faktuurkode", provider) + " = ? , "
										+ pmd.getFieldName("EM_KorrektiekodeD_C", provider) + " = ? , "
										+ pmd.getFieldName("__EM_Administratie", provider) + " = ? , "
										+ pmd.getFieldName("EM_AfwijkendeKoers", provider) + " = ? , "
										+ pmd.getFieldName("EM_Afw_Rel_BGVolgnr_", provider) + " = ? , "
										+ pmd.getFieldName("EM_AfwijkendePeriode", provider) + " = ? , "
										+ pmd.getFieldName("EM_Fakt_Datum", provider) + " = ? , "
										+ pmd.getFieldName("EM_Individueel8", provider) + " = ? , "
										+ pmd.getFieldName("__EM_Volgnummer", provider) + " = ? , "
										+ pmd.getFieldName("EM_PeriodeVerdelenT_M", provider) + " = ? , "
										+ pmd.getFieldName("EM_Afw_Administratie", provider) + " = ? , "
										+ pmd.getFieldName("EM_Kostendrager", provider) + " = ? , "
										+ pmd.getFieldName("__EM_TellingAantal", provider) + " = ? , "
										+ pmd.getFieldName("EM_MutatieBlokkade", provider) + " = ? , "
										+ pmd.getFieldName("EM_Individueel7", provider) + " = ? , "
										+ pmd.getFieldName("EM_Individueel1", provider) + " = ? , "
										+ pmd.getFieldName("EM_Fakt_AanduidingExt_", provider) + " = ? , "
										+ pmd.getFieldName("EM_Individueel6", provider) + " = ? , "
										+ pmd.getFieldName("EM_AfwijkendBoekjaar", provider) + " = ? , "
										+ pmd.getFieldName("EM_BedragVreemdGeld", provider) + " = ? , "
										+ pmd.getFieldName("EM_Afw_Toerek_Perc_", provider) + " = ? , "
										+ pmd.getFieldName("EM_Transaktienummer", provider) + " = ? , "
										+ pmd.getFieldName("__EM_Schermnummer", provider) + " = ? , "
										+ pmd.getFieldName("EM_Valuta", provider) + " = ? , "
										+ pmd.getFieldName("EM_Kostenplaats", provider) + " = ? , "
										+ pmd.getFieldName("__EM_Boekingsperiode", provider) + " = ? , "
										+ pmd.getFieldName("EM_Koersverschil", provider) + " = ? , "
										+ pmd.getFieldName("EM_Bankkode", provider) + " = ? , "
										+ pmd.getFieldName("EM_Valutadatum", provider) + " = ? , "
										+ pmd.getFieldName("EM_BlokkeerAuto_bet_", provider) + " = ? , "
										+ pmd.getFieldName("EM_Individueel4", provider) + " = ? , "
										+ pmd.getFieldName("EM_Relatie", provider) + " = ? , "
										+ pmd.getFieldName("EM_Reserve", provider) + " = ?  WHERE "
										+ pmd.getFieldName("objId", provider) + " = ? ");

			// Parameters must follow the SET order above, with the old key last.
			int parmIndex = 1;

			// objId is part of the SET list, so a key changed by rollback or a subclass is written
			// as well.
			prep.setObject(parmIndex++, new Long(this.objId), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.eMIndividueel2), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.eMStuknummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.eMFaktAfwVervaldatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Long(this.eMAfwToerekBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.eMTellingKostendrager), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.eMAantal), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.eMTellingKostenplaats), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.eMIndividueel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMIndividueel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMBlokkeerAanmaning, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.eMAfwGRekRelBGVN), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Long(this.eMTellingRekening), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.eMOmschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMPeriodeverdeling, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.eMTellingAktiviteit), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.eMDagboek, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMBedragsteken, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMOmrekeneenheid, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMBoekjaarVerdelenTM, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMBlokkeringskode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMRelatieStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMToerekening, mapping.getJDBCTypeFor("String"));
			// A null loaded from the table is written back as null with the BigDecimal JDBC type.
			prep.setObject(parmIndex++, this.eMFaktPerc1GRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, new Integer(this.eMFaktNummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Long(this.eMTellingPrestatie), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.eMAfwToerekRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.eMToerekGrondslag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.eMDagboektelling), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(this.eMBoekdatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.eMBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.eMTellingBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.eMBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.eMKombinatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMFaktPerc2GRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.eMFaktuurkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMAdministratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMAfwijkendeKoers, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, new Integer(this.eMAfwRelBGVolgnr), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.eMAfwijkendePeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.eMFaktDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.eMIndividueel8, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.eMVolgnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.eMPeriodeVerdelenTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.eMAfwAdministratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.eMTellingAantal), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.eMMutatieBlokkade, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMIndividueel7, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.eMIndividueel1), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.eMFaktAanduidingExt, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMIndividueel6, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMAfwijkendBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.eMBedragVreemdGeld), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.eMAfwToerekPerc, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, new Integer(this.eMTransaktienummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.eMSchermnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMValuta, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.eMBoekingsperiode), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.eMKoersverschil, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMBankkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.eMValutadatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.eMBlokkeerAutoBet, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMIndividueel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMRelatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMReserve, mapping.getJDBCTypeFor("String"));

			// The key last written, from the image; after the 71 column values this is parameter
			// 72.
			prep.setObject(parmIndex++, new Long(image.objId), mapping.getJDBCTypeFor("long"));

			// The number of rows the UPDATE changed.
			int n = prep.executeUpdate();
			// 0 rows means the row under the old key is gone or its key changed; rollback(true)
			// restores objId and the image before the exception.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("ExterneMutatie modified by other user!", this);
			}
			
			// The image moves forward only after a successful UPDATE.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// Registers as transaction listener once so commit and rollback reach this object.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQL exceptions pass on unlogged; others are logged and rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection goes back to the provider whether or not the UPDATE worked.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		// The mapping gives the JDBC type used for each parameter.
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// The image records the generated objId before the INSERT, so later updates find the row.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			// Inside a transaction the insert shares the transaction's connection.
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Marked stored before the statement runs, so an assureStorage reached during the insert
		// does not start another; the catch blocks reset it on failure.
		stored = true;
		try {
			// Reuses the INSERT statement cached on this connection when there is one.
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.ExterneMutatie.insert");
			if (prep == null) {
				// The column list follows the same logical names and order as loadData and update.
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.ExterneMutatie.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("objId", provider) + ", "
						+ pmd.getFieldName("EM_Individueel2", provider) + ", "
						+ pmd.getFieldName("EM_Stuknummer", provider) + ", "
						+ pmd.getFieldName("EM_Fakt_Afw_Vervaldatum", provider) + ", "
						+ pmd.getFieldName("EM_Afw_Toerek_Bedrag", provider) + ", "
						+ pmd.getFieldName("__EM_TellingKostendrager", provider) + ", "
						+ pmd.getFieldName("EM_Aantal", provider) + ", "
						+ pmd.getFieldName("__EM_TellingKostenplaats", provider) + ", "
						+ pmd.getFieldName("EM_Individueel3", provider) + ", "
						+ pmd.getFieldName("EM_Individueel5", provider) + ", "
						+ pmd.getFieldName("EM_BlokkeerAanmaning", provider) + ", "
						+ pmd.getFieldName("EM_Afw_G-rek_Rel_BGVN", provider) + ", "
						+ pmd.getFieldName("__EM_TellingRekening", provider) + ", "
						+ pmd.getFieldName("EM_Omschrijving", provider) + ", "
						+ pmd.getFieldName("EM_Periodeverdeling", provider) + ", "
						+ pmd.getFieldName("__EM_TellingAktiviteit", provider) + ", "
						+ pmd.getFieldName("__EM_Dagboek", provider) + ", "
						+ pmd.getFieldName("__EM_Bedragsteken", provider) + ", "
						+ pmd.getFieldName("EM_Rekening", provider) + ", "
						+ pmd.getFieldName("EM_Omrekeneenheid", provider) + ", "
						+ pmd.getFieldName("EM_Prestatie", provider) + ", "
						+ pmd.getFieldName("EM_BoekjaarVerdelenT_M", provider) + ", "
						+ pmd.getFieldName("EM_Aktiviteit", provider) + ", "
						+ pmd.getFieldName("EM_Blokkeringskode", provider) + ", "
						+ pmd.getFieldName("EM_RelatieStamkode", provider) + ", "
						+ pmd.getFieldName("EM_Toerekening", provider) + ", "
						+ pmd.getFieldName("EM_Fakt_Perc_1G-rek_", provider) + ", "
						+ pmd.getFieldName("EM_Fakt_Nummer", provider) + ", "
						+ pmd.getFieldName("__EM_TellingPrestatie", provider) + ", "
						+ pmd.getFieldName("EM_Afw_Toerek_Rekening", provider) + ", "
						+ pmd.getFieldName("EM_Toerek_Grondslag", provider) + ", "
						+ pmd.getFieldName("__EM_Dagboektelling", provider) + ", "
						+ pmd.getFieldName("EM_Boekdatum", provider) + ", "
						+ pmd.getFieldName("__EM_Boekjaar", provider) + ", "
						+ pmd.getFieldName("__EM_TellingBedrag", provider) + ", "
						+ pmd.getFieldName("EM_Bedrag", provider) + ", "
						+ pmd.getFieldName("EM_Kombinatie", provider) + ", "
						+ pmd.getFieldName("EM_Fakt_Perc_2G-rek_", provider) + ", "
						+ pmd.getFieldName("EM_Faktuurkode", provider) + ", "
						+ pmd.getFieldName("EM_KorrektiekodeD_C", provider) + ", "
						+ pmd.getFieldName("__EM_Administratie", provider) + ", "
						+ pmd.getFieldName("EM_AfwijkendeKoers", provider) + ", "
						+ pmd.getFieldName("EM_Afw_Rel_BGVolgnr_", provider) + ", "
						+ pmd.getFieldName("EM_AfwijkendePeriode", provider) + ", "
						+ pmd.getFieldName("EM_Fakt_Datum", provider) + ", "
						+ pmd.getFieldName("EM_Individueel8", provider) + ", "
						+ pmd.getFieldName("__EM_Volgnummer", provider) + ", "
						+ pmd.getFieldName("EM_PeriodeVerdelenT_M", provider) + ", "
						+ pmd.getFieldName("EM_Afw_Administratie", provider) + ", "
						+ pmd.getFieldName("EM_Kostendrager", provider) + ", "
						+ pmd.getFieldName("__EM_TellingAantal", provider) + ", "
						+ pmd.getFieldName("EM_MutatieBlokkade", provider) + ", "
						+ pmd.getFieldName("EM_Individueel7", provider) + ", "
						+ pmd.getFieldName("EM_Individueel1", provider) + ", "
						+ pmd.getFieldName("EM_Fakt_AanduidingExt_", provider) + ", "
						+ pmd.getFieldName("EM_Individueel6", provider) + ", "
						+ pmd.getFieldName("EM_AfwijkendBoekjaar", provider) + ", "
						+ pmd.getFieldName("EM_BedragVreemdGeld", provider) + ", "
						+ pmd.getFieldName("EM_Afw_Toerek_Perc_", provider) + ", "
						+ pmd.getFieldName("EM_Transaktienummer", provider) + ", "
						+ pmd.getFieldName("__EM_Schermnummer", provider) + ", "
						+ pmd.getFieldName("EM_Valuta", provider) + ", "
						+ pmd.getFieldName("EM_Kostenplaats", provider) + ", "
						+ pmd.getFieldName("__EM_Boekingsperiode", provider) + ", "
						+ pmd.getFieldName("EM_Koersverschil", provider) + ", "
						+ pmd.getFieldName("EM_Bankkode", provider) + ", "
						+ pmd.getFieldName("EM_Valutadatum", provider) + ", "
						+ pmd.getFieldName("EM_BlokkeerAuto_bet_", provider) + ", "
						+ pmd.getFieldName("EM_Individueel4", provider) + ", "
						+ pmd.getFieldName("EM_Relatie", provider) + ", "
						+ pmd.getFieldName("EM_Reserve", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// Parameter indexes 1 to 71 follow the column list above; objId comes first.
			prep.setObject(1, new Long(this.objId), mapping.getJDBCTypeFor("long"));
			prep.setObject(2, new Long(this.eMIndividueel2), mapping.getJDBCTypeFor("long"));
			prep.setObject(3, this.eMStuknummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, new Integer(this.eMFaktAfwVervaldatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(5, new Long(this.eMAfwToerekBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(6, new Long(this.eMTellingKostendrager), mapping.getJDBCTypeFor("long"));
			prep.setObject(7, new Long(this.eMAantal), mapping.getJDBCTypeFor("long"));
			prep.setObject(8, new Long(this.eMTellingKostenplaats), mapping.getJDBCTypeFor("long"));
			prep.setObject(9, this.eMIndividueel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, this.eMIndividueel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, this.eMBlokkeerAanmaning, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, new Integer(this.eMAfwGRekRelBGVN), mapping.getJDBCTypeFor("int"));
			prep.setObject(13, new Long(this.eMTellingRekening), mapping.getJDBCTypeFor("long"));
			prep.setObject(14, this.eMOmschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, this.eMPeriodeverdeling, mapping.getJDBCTypeFor("String"));
			prep.setObject(16, new Long(this.eMTellingAktiviteit), mapping.getJDBCTypeFor("long"));
			prep.setObject(17, this.eMDagboek, mapping.getJDBCTypeFor("String"));
			prep.setObject(18, this.eMBedragsteken, mapping.getJDBCTypeFor("String"));
			prep.setObject(19, this.eMRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(20, this.eMOmrekeneenheid, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, this.eMPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(22, this.eMBoekjaarVerdelenTM, mapping.getJDBCTypeFor("String"));
			prep.setObject(23, this.eMAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(24, this.eMBlokkeringskode, mapping.getJDBCTypeFor("String"));
			prep.setObject(25, this.eMRelatieStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(26, this.eMToerekening, mapping.getJDBCTypeFor("String"));
			// The first BigDecimal column; a new object writes 0.00 here unless a setter changed
			// it.
			prep.setObject(27, this.eMFaktPerc1GRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(28, new Integer(this.eMFaktNummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(29, new Long(this.eMTellingPrestatie), mapping.getJDBCTypeFor("long"));
			prep.setObject(30, this.eMAfwToerekRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(31, new Long(this.eMToerekGrondslag), mapping.getJDBCTypeFor("long"));
			prep.setObject(32, new Long(this.eMDagboektelling), mapping.getJDBCTypeFor("long"));
			prep.setObject(33, new Integer(this.eMBoekdatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(34, this.eMBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(35, new Long(this.eMTellingBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(36, new Long(this.eMBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(37, this.eMKombinatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(38, this.eMFaktPerc2GRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(39, this.eMFaktuurkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(40, this.eMKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(41, this.eMAdministratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(42, this.eMAfwijkendeKoers, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(43, new Integer(this.eMAfwRelBGVolgnr), mapping.getJDBCTypeFor("int"));
			prep.setObject(44, new Integer(this.eMAfwijkendePeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(45, new Integer(this.eMFaktDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(46, this.eMIndividueel8, mapping.getJDBCTypeFor("String"));
			prep.setObject(47, new Integer(this.eMVolgnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(48, new Integer(this.eMPeriodeVerdelenTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(49, this.eMAfwAdministratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(50, this.eMKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(51, new Long(this.eMTellingAantal), mapping.getJDBCTypeFor("long"));
			prep.setObject(52, this.eMMutatieBlokkade, mapping.getJDBCTypeFor("String"));
			prep.setObject(53, this.eMIndividueel7, mapping.getJDBCTypeFor("String"));
			prep.setObject(54, new Long(this.eMIndividueel1), mapping.getJDBCTypeFor("long"));
			prep.setObject(55, this.eMFaktAanduidingExt, mapping.getJDBCTypeFor("String"));
			prep.setObject(56, this.eMIndividueel6, mapping.getJDBCTypeFor("String"));
			prep.setObject(57, this.eMAfwijkendBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(58, new Long(this.eMBedragVreemdGeld), mapping.getJDBCTypeFor("long"));
			prep.setObject(59, this.eMAfwToerekPerc, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(60, new Integer(this.eMTransaktienummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(61, this.eMSchermnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(62, this.eMValuta, mapping.getJDBCTypeFor("String"));
			prep.setObject(63, this.eMKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(64, new Integer(this.eMBoekingsperiode), mapping.getJDBCTypeFor("int"));
			prep.setObject(65, this.eMKoersverschil, mapping.getJDBCTypeFor("String"));
			prep.setObject(66, this.eMBankkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(67, new Integer(this.eMValutadatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(68, this.eMBlokkeerAutoBet, mapping.getJDBCTypeFor("String"));
			prep.setObject(69, this.eMIndividueel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(70, this.eMRelatie, mapping.getJDBCTypeFor("String"));
			// The last parameter, matching the last column in the list.
			prep.setObject(71, this.eMReserve, mapping.getJDBCTypeFor("String"));
			
			// The update count is not checked here; a failure shows up as an exception.
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Added to the persistence cache only after the row exists.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown as is, after stored is reset.
			stored = false;
			throw e;
		} catch (Exception e) {
			// Any other failure is logged, then rethrown, with stored reset so a later save tries
			// the insert again.
			stored = false;
			Log.error(e.getMessage()); 
			throw e;
		} finally {
			// The connection is always returned.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Does nothing during construction.
	 */
	public void preSet() throws Exception {
		if (underConstruction)
			return;
		// Throws before any field changes if the transaction is set but not active.
		validateProvider();
		// A stored object without an image gets one now, holding the key the row is stored under.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		// The check only applies when the current provider is an AtomicDBTransaction.
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		// A plain call never overwrites an existing snapshot.
		updateTransactionImage(false);
	}

	protected void updateTransactionImage(boolean forse) throws Exception {
		// Without an AtomicDBTransaction no snapshot is kept, and rollback later returns early.
		ConnectionProvider provider = getConnectionProvider();
		// The first call, or commit's forced call, records the state.
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				// Copies from currentDBImage, which callers must have set first.
				transactionImage.dbImage.objId = currentDBImage.objId;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Cached relations are cleared even when there is nothing to restore.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		// The image and, on request, the field go back to the snapshot key; other fields keep
		// their values.
		currentDBImage.objId = transactionImage.dbImage.objId;

		if (includeBOFields) {
			// Used by update after a conflict, so the object points at the key it held when the
			// transaction began.
			this.objId = transactionImage.dbImage.objId;
		}
		// stored and deleted return to the snapshot, so a delete or insert within the transaction
		// is undone in memory.
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An insert that was undone also leaves the persistence cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * Called by the transaction on commit.
	 */
	public void commit() throws Exception {
		// A deleted object leaves the cache and is not snapshotted again.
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

	/**
	 * The database id that equals and getCacheKey use.
	 */
	public int getDBId() {
		return dbd.getDBId();
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * With deferral switched off, every change is written at once.
	 */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates)
			return false;
		// Queued only once; a plain provider leaves updateDefered false, so autoUpdate saves
		// directly.
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				// From here, assureStorage stops inserting and autoUpdate stops saving until save,
				// commit or rollback clears the flag.
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		// False when nothing has been cached yet.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// With caching off, the object is returned but not stored.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// A list is fixated before it is cached.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		// Deleted objects are filtered out on each read, so the cache itself still holds them.
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Deleted entries are removed from a copy; x-- checks the element that moved into the
			// freed slot, so [a (deleted), b] leaves [b].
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
	 * The key as the database holds it; update uses it in its WHERE clause.
	 */
	private static final class DBImage implements Serializable {
		private long objId;
	}

	/**
	 * Key and flags as of the transaction start or the last commit, restored by rollback.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
