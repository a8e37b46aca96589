/*
 * Holds one row of the Factuurregel table in memory and writes every change back through the JSQL
 * persistence layer. An object is built from a ResultSet (already stored), from a
 * FactuurregelDataBean, or from the three key values (concept number, line number, subnumber).
 * Each setter turns null into a default and skips a value equal to the current one. It then calls
 * preSet to check the transaction and snapshot the key, and autoUpdate to save at once, hold the
 * save for a bulk set, or defer it to an AtomicDBTransaction. save inserts the first time and
 * afterwards updates the row found by the key in currentDBImage, so key columns can change too.
 * Inside a transaction, commit and rollback move that key and the stored and deleted flags through
 * transactionImage.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelPK;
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
 * Being a DBTransactionListener lets an AtomicDBTransaction that this object registers with (in
 * insert, update or delete) call back commit or rollback. Those callbacks are the only methods
 * here that read transactionImage back into the object.
 */
public class Factuurregel_Impl implements Factuurregel, BusinessObject_Impl,
	DBTransactionListener {

	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument constructor, which
	 * picks the database this object persists to.
	 */
	private static final String APPLICATION = "verzorgingsgebied";
	/**
	 * Maps the logical column names used throughout ("fkt_rBedrag", "CMS_PRSMedewerker",
	 * "fkt_rG-rekeningJ_n" and so on) to the physical field names and the table name for a given
	 * ConnectionProvider. loadData, update and insert all build their SQL and column reads through
	 * it, so the three must use identical logical names.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataFactuurregel
			.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig
			.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * Read once when the class loads. When false, addCachedRelationObject returns its argument
	 * without storing it, so isCachedRelation stays false and getFactuur runs its finder on every
	 * call.
	 */
	protected static final boolean cacheRelations = DBConfig
			.getCacheObjectRelations();
	/**
	 * Read once when the class loads. When true and the provider is an AtomicDBTransaction,
	 * deferUpdate registers the object with the transaction and autoUpdate returns without saving.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True after deferUpdate has registered this object with the transaction for a later save.
	 * save, commit and rollback clear it. While it is true, assureStorage returns without forcing
	 * a save.
	 */
	protected boolean updateDefered;
	/**
	 * Set by set(bean) so that the individual setters it calls mark the object dirty but do not
	 * save. assureStorage switches it off around its own autoUpdate call and then restores the
	 * earlier value.
	 */
	protected boolean holdUpdate;
	/**
	 * Set by preSet and autoUpdate, cleared after a successful insert or update. save issues an
	 * UPDATE for a stored object only while it is true.
	 */
	protected boolean dirty;
	/**
	 * True once the row is taken to exist in the database: after the ResultSet constructor, and
	 * from the start of insert onward. insert resets it if the statement fails, and rollback
	 * restores it from the transaction snapshot.
	 */
	protected boolean stored;
	/**
	 * Set by delete, even for an object that was never stored. Once it is true, autoUpdate and
	 * save throw InvalidStateException, so any later setter call that changes a value fails.
	 */
	protected boolean deleted;
	/**
	 * True only while a constructor fills fields through the setters. preSet and autoUpdate return
	 * at once, so construction does no provider check, takes no snapshot and writes nothing.
	 */
	protected boolean underConstruction;
	/**
	 * Prevents adding this object twice as listener to the same AtomicDBTransaction. insert,
	 * update and delete set it when they register, and commit and rollback clear it so the next
	 * transaction registers again.
	 */
	protected boolean participatingInTransaction;
	/**
	 * Lazily computed hash. The value 0 means "not yet computed", so a cache key that happens to
	 * hash to 0 is recomputed on every call.
	 */
	protected int hashCode;
	/**
	 * Relation name to related object or list, filled by addCachedRelationObject. Being transient,
	 * it is skipped by Java serialization. refreshData sets it to null and rollback empties it.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Key values plus the stored and deleted flags as they stood when the object first joined the
	 * current transaction, or at its last commit. rollback copies them back. It stays null when
	 * the provider is not an AtomicDBTransaction.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values of the database row as last read or written. update binds them in its WHERE
	 * clause, so they must be captured before the first key change. preSet does that for stored
	 * objects, and insert does it for new ones.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;
	/**
	 * Column values, one field per table column. Before any load or copy,
	 * initializeTheImplementationClass sets strings to "", ints and longs to 0, and the two
	 * BigDecimal percentages to 0.00 with scale 2.
	 */
	protected String fktRPeriodeverdeling;
	protected String fktRKostenplaats;
	protected String bouwsteencode;
	protected String fktRMutatieIndiv3;
	protected String fktRAktiviteit;
	protected String fktROmschrijving2;
	protected String fktRIndividueel1;
	protected int fktRAfwPeriode;
	protected long fktRBerekendBedrag;
	protected int fktRAantalDecAantal;
	protected String fktRIndividueel3;
	protected String fktRBoekjaarTM;
	protected String fktRDossiernummer;
	protected long fktRPrijs;
	protected String fktRStatusGecumuleerd;
	protected String fktRArtikelnummer;
	protected String fktRStatus;
	protected String fktRKorrektiekodeDC;
	protected int fktRSubnummer;
	protected String cMSPRSMedewerker;
	protected String fktRRekening;
	protected long fktRMutatieIndiv1;
	protected int fktRPeriodeTot;
	protected String cMSPRSSubproject;
	protected String fktRStatistiekkode3;
	protected String fktRAfwBoekjaar;
	protected String fktRIndividueel4;
	protected String fktROmschrijving1;
	protected String fktRStatusTermijnregel;
	protected String cMSPRSWerksoort;
	protected String fktConceptNummer;
	protected String fktREenheid;
	protected String fktRMutatieIndiv6;
	protected String fktRFaktAfgedruktJN;
	protected String fktRMutatieIndiv7;
	protected String fktRIndividueel2;
	protected String fktRToerekeningKorting;
	protected long fktRBedrag;
	protected String fktRFoutcode;
	protected long fktRMutatieIndiv2;
	protected String fktRPrestatie;
	protected int fktRHernummeringsHulp;
	protected String fktRKostendrager;
	protected String fktRMutatieIndiv4;
	protected String fktRAfwAdministratie;
	protected String fktRBoekjaarTot;
	protected String fktRIndividueel5;
	protected String fktRMutatieIndiv5;
	protected int fktRPrijsPer;
	protected int fktRDatum;
	protected String termijnkode;
	protected String fktRSoortRegel;
	protected String fktRReserveStatus2;
	protected String cMSPRSHoofdproject;
	protected String fktROmschrijvingKoppel;
	protected String fktRTekstregelJN;
	protected String fktRBTWToerekeningAtr;
	protected String fktRGRekeningJN;
	protected long fktRBtwBedrag;
	protected String fktRGewijzigdJN;
	protected int fktRPeriodeTM;
	protected String fktRKombinatiekode;
	protected String fktRFACMutatieIndicat;
	protected BigDecimal fktRKortingspercentage;
	protected String fktRNummer;
	protected long fktRAantal;
	protected String fktRMutatieIndiv8;
	protected BigDecimal fktRBTWPercentage;
	protected String fktROmschrijvingLang;

	protected Factuurregel_Impl() throws Exception {
		// Uses the default DBData of the "verzorgingsgebied" application. The object starts
		// unstored with every column at its default.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Leaves stored false, so the first save on this object runs insert rather than update.
	 */
	protected Factuurregel_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		initializeTheImplementationClass();
	}

	/**
	 * Fills only the three key columns. Because underConstruction is set, nothing is written here.
	 * The row is inserted later, when a setter changes a value or a key getter runs assureStorage
	 * outside construction.
	 */
	protected Factuurregel_Impl(DBData _dbd, String _fktConceptNummer,
			String _fktRNummer, int _fktRSubnummer) throws Exception {
		this.dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Set inside try with the reset in finally, so a setter that throws cannot leave the
			// object stuck in construction mode with preSet and autoUpdate switched off.
			underConstruction = true;
			setFktConceptNummer(_fktConceptNummer);
			setFktRNummer(_fktRNummer);
			setFktRSubnummer(_fktRSubnummer);
		} finally {
			underConstruction = false;
		}
	}

	protected Factuurregel_Impl(DBData _dbd, FactuurregelDataBean bean)
			throws Exception {
		this.dbd = _dbd;
		// The bean's class name must match exactly, so a subclass of FactuurregelDataBean is
		// refused as well as any unrelated class. The check runs before any field is touched.
		if (!bean.getClass().getName().equals(
				"nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean")) {
			throw new IllegalArgumentException(
					"JSQL: Tried to instantiate Factuurregel with "
							+ bean.getClass().getName()
							+ "!! Use nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean instead !");
		}
		// Defaults are set before copying, so a bean value that is null becomes "" (or 0.00) in
		// the setter, equals the default, and returns early. For example, a null status leaves
		// fktRStatus at "".
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			setFktRPeriodeverdeling(bean.getFktRPeriodeverdeling());
			setFktRKostenplaats(bean.getFktRKostenplaats());
			setBouwsteencode(bean.getBouwsteencode());
			setFktRMutatieIndiv3(bean.getFktRMutatieIndiv3());
			setFktRAktiviteit(bean.getFktRAktiviteit());
			setFktROmschrijving2(bean.getFktROmschrijving2());
			setFktRIndividueel1(bean.getFktRIndividueel1());
			setFktRAfwPeriode(bean.getFktRAfwPeriode());
			setFktRBerekendBedrag(bean.getFktRBerekendBedrag());
			setFktRAantalDecAantal(bean.getFktRAantalDecAantal());
			setFktRIndividueel3(bean.getFktRIndividueel3());
			setFktRBoekjaarTM(bean.getFktRBoekjaarTM());
			setFktRDossiernummer(bean.getFktRDossiernummer());
			setFktRPrijs(bean.getFktRPrijs());
			setFktRStatusGecumuleerd(bean.getFktRStatusGecumuleerd());
			setFktRArtikelnummer(bean.getFktRArtikelnummer());
			setFktRStatus(bean.getFktRStatus());
			setFktRKorrektiekodeDC(bean.getFktRKorrektiekodeDC());
			setFktRSubnummer(bean.getFktRSubnummer());
			setCMSPRSMedewerker(bean.getCMSPRSMedewerker());
			setFktRRekening(bean.getFktRRekening());
			setFktRMutatieIndiv1(bean.getFktRMutatieIndiv1());
			setFktRPeriodeTot(bean.getFktRPeriodeTot());
			setCMSPRSSubproject(bean.getCMSPRSSubproject());
			setFktRStatistiekkode3(bean.getFktRStatistiekkode3());
			setFktRAfwBoekjaar(bean.getFktRAfwBoekjaar());
			setFktRIndividueel4(bean.getFktRIndividueel4());
			setFktROmschrijving1(bean.getFktROmschrijving1());
			setFktRStatusTermijnregel(bean.getFktRStatusTermijnregel());
			setCMSPRSWerksoort(bean.getCMSPRSWerksoort());
			setFktConceptNummer(bean.getFktConceptNummer());
			setFktREenheid(bean.getFktREenheid());
			setFktRMutatieIndiv6(bean.getFktRMutatieIndiv6());
			setFktRFaktAfgedruktJN(bean.getFktRFaktAfgedruktJN());
			setFktRMutatieIndiv7(bean.getFktRMutatieIndiv7());
			setFktRIndividueel2(bean.getFktRIndividueel2());
			setFktRToerekeningKorting(bean.getFktRToerekeningKorting());
			setFktRBedrag(bean.getFktRBedrag());
			setFktRFoutcode(bean.getFktRFoutcode());
			setFktRMutatieIndiv2(bean.getFktRMutatieIndiv2());
			setFktRPrestatie(bean.getFktRPrestatie());
			setFktRHernummeringsHulp(bean.getFktRHernummeringsHulp());
			setFktRKostendrager(bean.getFktRKostendrager());
			setFktRMutatieIndiv4(bean.getFktRMutatieIndiv4());
			setFktRAfwAdministratie(bean.getFktRAfwAdministratie());
			setFktRBoekjaarTot(bean.getFktRBoekjaarTot());
			setFktRIndividueel5(bean.getFktRIndividueel5());
			setFktRMutatieIndiv5(bean.getFktRMutatieIndiv5());
			setFktRPrijsPer(bean.getFktRPrijsPer());
			setFktRDatum(bean.getFktRDatum());
			setTermijnkode(bean.getTermijnkode());
			setFktRSoortRegel(bean.getFktRSoortRegel());
			setFktRReserveStatus2(bean.getFktRReserveStatus2());
			setCMSPRSHoofdproject(bean.getCMSPRSHoofdproject());
			setFktROmschrijvingKoppel(bean.getFktROmschrijvingKoppel());
			setFktRTekstregelJN(bean.getFktRTekstregelJN());
			setFktRBTWToerekeningAtr(bean.getFktRBTWToerekeningAtr());
			setFktRGRekeningJN(bean.getFktRGRekeningJN());
			setFktRBtwBedrag(bean.getFktRBtwBedrag());
			setFktRGewijzigdJN(bean.getFktRGewijzigdJN());
			setFktRPeriodeTM(bean.getFktRPeriodeTM());
			setFktRKombinatiekode(bean.getFktRKombinatiekode());
			setFktRFACMutatieIndicat(bean.getFktRFACMutatieIndicat());
			setFktRKortingspercentage(bean.getFktRKortingspercentage());
			setFktRNummer(bean.getFktRNummer());
			setFktRAantal(bean.getFktRAantal());
			setFktRMutatieIndiv8(bean.getFktRMutatieIndiv8());
			setFktRBTWPercentage(bean.getFktRBTWPercentage());
			setFktROmschrijvingLang(bean.getFktROmschrijvingLang());
		} finally {
			underConstruction = false;
		}
	}

	/**
	 * Marks the object stored after loading, so its first save runs update. currentDBImage stays
	 * null until preSet or update creates it.
	 */
	public Factuurregel_Impl(DBData _dbd, ResultSet rs) throws Exception {
		this.dbd = _dbd;
		loadData(rs);
		stored = true;
	}

	/**
	 * Resets every field to its default and then reads all 69 columns by the physical names from
	 * pmd. Strings keep the raw column text, including trailing spaces that most getters trim
	 * away. SQL NULL becomes null for Strings and BigDecimals and 0 for int and long columns, as
	 * JDBC getInt and getLong return 0 for NULL.
	 */
	public void loadData(ResultSet rs) throws Exception {
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();
		// Each logical name here must match the one used for the same field in the UPDATE and
		// INSERT text below, or the row would be read from and written to different columns.
		fktRPeriodeverdeling = rs.getString(pmd.getFieldName(
				"fkt_rPeriodeverdeling", provider));
		fktRKostenplaats = rs.getString(pmd.getFieldName("fkt_rKostenplaats",
				provider));
		bouwsteencode = rs
				.getString(pmd.getFieldName("bouwsteencode", provider));
		fktRMutatieIndiv3 = rs.getString(pmd.getFieldName(
				"fkt_rMutatieIndiv_3", provider));
		fktRAktiviteit = rs
				.getString(pmd.getFieldName("fkt_rAktiviteit", provider));
		fktROmschrijving2 = rs.getString(pmd.getFieldName(
				"fkt_rOmschrijving2", provider));
		fktRIndividueel1 = rs.getString(pmd.getFieldName("fkt_rIndividueel1",
				provider));
		fktRAfwPeriode = rs.getInt(pmd.getFieldName("fkt_rAfwPeriode", provider));
		fktRBerekendBedrag = rs.getLong(pmd.getFieldName("fkt_rBerekendBedrag",
				provider));
		fktRAantalDecAantal = rs.getInt(pmd.getFieldName(
				"fkt_rAantalDec_Aantal", provider));
		fktRIndividueel3 = rs.getString(pmd.getFieldName("fkt_rIndividueel3",
				provider));
		fktRBoekjaarTM = rs.getString(pmd.getFieldName("fkt_rBoekjaarT_m",
				provider));
		fktRDossiernummer = rs.getString(pmd.getFieldName("fkt_rDossiernummer",
				provider));
		fktRPrijs = rs.getLong(pmd.getFieldName("fkt_rPrijs", provider));
		fktRStatusGecumuleerd = rs.getString(pmd.getFieldName(
				"fkt_rStatusGecumuleerd", provider));
		fktRArtikelnummer = rs.getString(pmd.getFieldName("fkt_rArtikelnummer",
				provider));
		fktRStatus = rs.getString(pmd.getFieldName("fkt_rStatus", provider));
		fktRKorrektiekodeDC = rs.getString(pmd.getFieldName(
				"fkt_rKorrektiekodeD_C", provider));
		fktRSubnummer = rs.getInt(pmd.getFieldName("fkt_rSubnummer", provider));
		cMSPRSMedewerker = rs.getString(pmd.getFieldName("CMS_PRSMedewerker",
				provider));
		fktRRekening = rs.getString(pmd.getFieldName("fkt_rRekening", provider));
		fktRMutatieIndiv1 = rs.getLong(pmd.getFieldName("fkt_rMutatieIndiv_1",
				provider));
		fktRPeriodeTot = rs.getInt(pmd.getFieldName("fkt_rPeriodeTot", provider));
		cMSPRSSubproject = rs.getString(pmd.getFieldName("CMS_PRSSubproject",
				provider));
		fktRStatistiekkode3 = rs.getString(pmd.getFieldName(
				"fkt_rStatistiekkode3", provider));
		fktRAfwBoekjaar = rs
				.getString(pmd.getFieldName("fkt_rAfwBoekjaar", provider));
		fktRIndividueel4 = rs.getString(pmd.getFieldName("fkt_rIndividueel4",
				provider));
		fktROmschrijving1 = rs.getString(pmd.getFieldName("fkt_rOmschrijving1",
				provider));
		fktRStatusTermijnregel = rs.getString(pmd.getFieldName(
				"fkt_rStatusTermijnregel", provider));
		cMSPRSWerksoort = rs.getString(pmd
				.getFieldName("CMS_PRSWerksoort", provider));
		fktConceptNummer = rs.getString(pmd.getFieldName("fktConceptNummer",
				provider));
		fktREenheid = rs.getString(pmd.getFieldName("fkt_rEenheid", provider));
		fktRMutatieIndiv6 = rs.getString(pmd.getFieldName(
				"fkt_rMutatieIndiv_6", provider));
		fktRFaktAfgedruktJN = rs.getString(pmd.getFieldName(
				"fkt_rFakt_AfgedruktJ_n", provider));
		fktRMutatieIndiv7 = rs.getString(pmd.getFieldName(
				"fkt_rMutatieIndiv_7", provider));
		fktRIndividueel2 = rs.getString(pmd.getFieldName("fkt_rIndividueel2",
				provider));
		fktRToerekeningKorting = rs.getString(pmd.getFieldName(
				"fkt_rToerekeningKorting", provider));
		fktRBedrag = rs.getLong(pmd.getFieldName("fkt_rBedrag", provider));
		fktRFoutcode = rs.getString(pmd.getFieldName("fkt_rFoutcode", provider));
		fktRMutatieIndiv2 = rs.getLong(pmd.getFieldName("fkt_rMutatieIndiv_2",
				provider));
		fktRPrestatie = rs.getString(pmd.getFieldName("fkt_rPrestatie", provider));
		fktRHernummeringsHulp = rs.getInt(pmd.getFieldName(
				"fkt_rHernummeringsHulp", provider));
		fktRKostendrager = rs.getString(pmd.getFieldName("fkt_rKostendrager",
				provider));
		fktRMutatieIndiv4 = rs.getString(pmd.getFieldName(
				"fkt_rMutatieIndiv_4", provider));
		fktRAfwAdministratie = rs.getString(pmd.getFieldName(
				"fkt_rAfwAdministratie", provider));
		fktRBoekjaarTot = rs.getString(pmd.getFieldName("fkt_rBoekjaarTot",
				provider));
		fktRIndividueel5 = rs.getString(pmd.getFieldName("fkt_rIndividueel5",
				provider));
		fktRMutatieIndiv5 = rs.getString(pmd.getFieldName(
				"fkt_rMutatieIndiv_5", provider));
		fktRPrijsPer = rs.getInt(pmd.getFieldName("fkt_rPrijsPer", provider));
		fktRDatum = rs.getInt(pmd.getFieldName("fkt_rDatum", provider));
		termijnkode = rs.getString(pmd.getFieldName("termijnkode", provider));
		fktRSoortRegel = rs.getString(pmd.getFieldName("fkt_rSoortRegel",
				provider));
		fktRReserveStatus2 = rs.getString(pmd.getFieldName(
				"fkt_rReserveStatus2", provider));
		cMSPRSHoofdproject = rs.getString(pmd.getFieldName(
				"CMS_PRSHoofdproject", provider));
		fktROmschrijvingKoppel = rs.getString(pmd.getFieldName(
				"fkt_rOmschrijvingKoppel", provider));
		fktRTekstregelJN = rs.getString(pmd.getFieldName("fkt_rTekstregelJ_n",
				provider));
		fktRBTWToerekeningAtr = rs.getString(pmd.getFieldName(
				"fkt_rBTWToerekeningAtr", provider));
		fktRGRekeningJN = rs
				.getString(pmd.getFieldName("fkt_rG-rekeningJ_n", provider));
		fktRBtwBedrag = rs.getLong(pmd.getFieldName("fkt_rBtwBedrag", provider));
		fktRGewijzigdJN = rs.getString(pmd.getFieldName(
				"fkt_rGewijzigdJ_n", provider));
		fktRPeriodeTM = rs
				.getInt(pmd.getFieldName("fkt_rPeriodeT_m", provider));
		fktRKombinatiekode = rs.getString(pmd.getFieldName("fkt_rKombinatiekode",
				provider));
		fktRFACMutatieIndicat = rs.getString(pmd.getFieldName(
				"fkt_rFACMutatieIndicat", provider));
		fktRKortingspercentage = rs.getBigDecimal(pmd.getFieldName(
				"fkt_rKortingspercentage", provider));
		fktRNummer = rs.getString(pmd.getFieldName("fkt_rNummer", provider));
		fktRAantal = rs.getLong(pmd.getFieldName("fkt_rAantal", provider));
		fktRMutatieIndiv8 = rs.getString(pmd.getFieldName(
				"fkt_rMutatieIndiv_8", provider));
		fktRBTWPercentage = rs.getBigDecimal(pmd.getFieldName(
				"fkt_rBTWPercentage", provider));
		fktROmschrijvingLang = rs.getString(pmd.getFieldName(
				"fkt_rOmschrijvingLang", provider));

		// An existing image takes the key values just loaded, and a missing one is built by the
		// next preSet or update, so the WHERE clause of a later UPDATE matches the row as read now.
		if (currentDBImage != null) {
			currentDBImage.fktRSubnummer = fktRSubnummer;
			currentDBImage.fktConceptNummer = fktConceptNummer;
			currentDBImage.fktRNummer = fktRNummer;
		}
	}

	private String trim(String in) {
		// Passes null through unchanged, so a column loaded as SQL NULL reaches callers as null
		// rather than "".
		return in == null ? in : in.trim();
	}

	/**
	 * Asked afresh by every persistence step instead of being kept in a field. A transaction made
	 * current for this DBData between two calls is therefore seen by the next save, delete or
	 * preSet.
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Builds a new key object from the three key getters. Each of them calls assureStorage, so on
	 * an unstored object created outside construction this call can insert the row first.
	 */
	public Object getPrimaryKey() throws Exception {
		FactuurregelPK key = new FactuurregelPK();
		key.setFktConceptNummer(getFktConceptNummer());
		key.setFktRNummer(getFktRNummer());
		key.setFktRSubnummer(getFktRSubnummer());
		return key;
	}

	/**
	 * Trims the stored value, so a loaded "AB " reads as "AB". Most String getters follow this
	 * pattern.
	 */
	public String getFktRPeriodeverdeling() throws Exception {
		return trim(fktRPeriodeverdeling);
	}

	public String getFktRKostenplaats() throws Exception {
		return trim(fktRKostenplaats);
	}

	public String getBouwsteencode() throws Exception {
		return trim(bouwsteencode);
	}

	public String getFktRMutatieIndiv3() throws Exception {
		return trim(fktRMutatieIndiv3);
	}

	public String getFktRAktiviteit() throws Exception {
		return trim(fktRAktiviteit);
	}

	/**
	 * Returns the stored text untrimmed, unlike most String getters, so trailing spaces loaded
	 * from the column reach the caller, the data bean and the setter's comparison.
	 */
	public String getFktROmschrijving2() throws Exception {
		return fktROmschrijving2;
	}

	public String getFktRIndividueel1() throws Exception {
		return trim(fktRIndividueel1);
	}

	public int getFktRAfwPeriode() throws Exception {
		return fktRAfwPeriode;
	}

	public long getFktRBerekendBedrag() throws Exception {
		return fktRBerekendBedrag;
	}

	public int getFktRAantalDecAantal() throws Exception {
		return fktRAantalDecAantal;
	}

	public String getFktRIndividueel3() throws Exception {
		return trim(fktRIndividueel3);
	}

	public String getFktRBoekjaarTM() throws Exception {
		return trim(fktRBoekjaarTM);
	}

	public String getFktRDossiernummer() throws Exception {
		return trim(fktRDossiernummer);
	}

	public long getFktRPrijs() throws Exception {
		return fktRPrijs;
	}

	public String getFktRStatusGecumuleerd() throws Exception {
		return trim(fktRStatusGecumuleerd);
	}

	public String getFktRArtikelnummer() throws Exception {
		return trim(fktRArtikelnummer);
	}

	public String getFktRStatus() throws Exception {
		return trim(fktRStatus);
	}

	public String getFktRKorrektiekodeDC() throws Exception {
		return trim(fktRKorrektiekodeDC);
	}

	public int getFktRSubnummer() throws Exception {
		// Forces the row into the database before the key is read. For an unstored object outside
		// construction this inserts it, unless deferUpdate hands the save to the transaction.
		assureStorage();
		return fktRSubnummer;
	}

	public String getCMSPRSMedewerker() throws Exception {
		return trim(cMSPRSMedewerker);
	}

	public String getFktRRekening() throws Exception {
		return trim(fktRRekening);
	}

	public long getFktRMutatieIndiv1() throws Exception {
		return fktRMutatieIndiv1;
	}

	public int getFktRPeriodeTot() throws Exception {
		return fktRPeriodeTot;
	}

	public String getCMSPRSSubproject() throws Exception {
		return trim(cMSPRSSubproject);
	}

	public String getFktRStatistiekkode3() throws Exception {
		return trim(fktRStatistiekkode3);
	}

	public String getFktRAfwBoekjaar() throws Exception {
		return trim(fktRAfwBoekjaar);
	}

	public String getFktRIndividueel4() throws Exception {
		return trim(fktRIndividueel4);
	}

	/**
	 * Returns the stored text untrimmed, as getFktROmschrijving2 does.
	 */
	public String getFktROmschrijving1() throws Exception {
		return fktROmschrijving1;
	}

	public String getFktRStatusTermijnregel() throws Exception {
		return trim(fktRStatusTermijnregel);
	}

	public String getCMSPRSWerksoort() throws Exception {
		return trim(cMSPRSWerksoort);
	}

	public String getFktConceptNummer() throws Exception {
		// Same assureStorage rule as the other two key getters. getFactuur, equals, delete and
		// getDataBean all read the key through here, so each of them can trigger an insert on a
		// new object.
		assureStorage();
		return trim(fktConceptNummer);
	}

	public String getFktREenheid() throws Exception {
		return trim(fktREenheid);
	}

	public String getFktRMutatieIndiv6() throws Exception {
		return trim(fktRMutatieIndiv6);
	}

	public String getFktRFaktAfgedruktJN() throws Exception {
		return trim(fktRFaktAfgedruktJN);
	}

	public String getFktRMutatieIndiv7() throws Exception {
		return trim(fktRMutatieIndiv7);
	}

	public String getFktRIndividueel2() throws Exception {
		return trim(fktRIndividueel2);
	}

	public String getFktRToerekeningKorting() throws Exception {
		return trim(fktRToerekeningKorting);
	}

	public long getFktRBedrag() throws Exception {
		return fktRBedrag;
	}

	public String getFktRFoutcode() throws Exception {
		return trim(fktRFoutcode);
	}

	public long getFktRMutatieIndiv2() throws Exception {
		return fktRMutatieIndiv2;
	}

	public String getFktRPrestatie() throws Exception {
		return trim(fktRPrestatie);
	}

	public int getFktRHernummeringsHulp() throws Exception {
		return fktRHernummeringsHulp;
	}

	public String getFktRKostendrager() throws Exception {
		return trim(fktRKostendrager);
	}

	public String getFktRMutatieIndiv4() throws Exception {
		return trim(fktRMutatieIndiv4);
	}

	public String getFktRAfwAdministratie() throws Exception {
		return trim(fktRAfwAdministratie);
	}

	public String getFktRBoekjaarTot() throws Exception {
		return trim(fktRBoekjaarTot);
	}

	public String getFktRIndividueel5() throws Exception {
		return trim(fktRIndividueel5);
	}

	public String getFktRMutatieIndiv5() throws Exception {
		return trim(fktRMutatieIndiv5);
	}

	public int getFktRPrijsPer() throws Exception {
		return fktRPrijsPer;
	}

	public int getFktRDatum() throws Exception {
		return fktRDatum;
	}

	public String getTermijnkode() throws Exception {
		return trim(termijnkode);
	}

	public String getFktRSoortRegel() throws Exception {
		return trim(fktRSoortRegel);
	}

	public String getFktRReserveStatus2() throws Exception {
		return trim(fktRReserveStatus2);
	}

	public String getCMSPRSHoofdproject() throws Exception {
		return trim(cMSPRSHoofdproject);
	}

	public String getFktROmschrijvingKoppel() throws Exception {
		return trim(fktROmschrijvingKoppel);
	}

	public String getFktRTekstregelJN() throws Exception {
		return trim(fktRTekstregelJN);
	}

	public String getFktRBTWToerekeningAtr() throws Exception {
		return trim(fktRBTWToerekeningAtr);
	}

	public String getFktRGRekeningJN() throws Exception {
		return trim(fktRGRekeningJN);
	}

	public long getFktRBtwBedrag() throws Exception {
		return fktRBtwBedrag;
	}

	public String getFktRGewijzigdJN() throws Exception {
		return trim(fktRGewijzigdJN);
	}

	public int getFktRPeriodeTM() throws Exception {
		return fktRPeriodeTM;
	}

	public String getFktRKombinatiekode() throws Exception {
		return trim(fktRKombinatiekode);
	}

	public String getFktRFACMutatieIndicat() throws Exception {
		return trim(fktRFACMutatieIndicat);
	}

	/**
	 * Hands out the field itself. BigDecimal is immutable, so callers cannot change the stored
	 * value through it.
	 */
	public BigDecimal getFktRKortingspercentage() throws Exception {
		return fktRKortingspercentage;
	}

	public String getFktRNummer() throws Exception {
		// Third key getter: assureStorage first, then the trimmed value. getCacheKey trims the raw
		// field the same way without the storage check.
		assureStorage();
		return trim(fktRNummer);
	}

	public long getFktRAantal() throws Exception {
		return fktRAantal;
	}

	public String getFktRMutatieIndiv8() throws Exception {
		return trim(fktRMutatieIndiv8);
	}

	public BigDecimal getFktRBTWPercentage() throws Exception {
		return fktRBTWPercentage;
	}

	public String getFktROmschrijvingLang() throws Exception {
		return trim(fktROmschrijvingLang);
	}

	/* Related Objects */
	public Factuur getFactuur() throws Exception {
		// A cached entry wins, even a null one. The cached value stays in use until
		// clearCachedRelation("factuur"), refreshData or rollback removes it, whatever later
		// happens to fktConceptNummer.
		if (isCachedRelation("factuur"))
			return (Factuur) getCachedRelationObject("factuur");
		// The trimmed concept number is null only when the column was loaded as SQL NULL. An empty
		// string still goes to the finder.
		if (getFktConceptNummer() == null)
			return null;
		// Looks the Factuur up by the concept number alone through the FactuurManager_Impl for
		// this DBData and caches whatever it returns.
		try {
			return (Factuur) addCachedRelationObject("factuur",
				((FactuurManager_Impl) FactuurManager_Impl
					.getInstance(dbd))
					.findByPrimaryKey(getFktConceptNummer()));
		} catch (FinderException fe) {
			// A missing Factuur gives null and is not cached, so the next call searches again.
			return null;
		}
	}

	public BusinessObject ownedByBusinessObject() throws Exception {
		BusinessObject owningBusinessObject = null;
		// The owner is the Factuur from getFactuur. Both paths return that value, so a missing
		// Factuur yields null.
		if ((owningBusinessObject = getFactuur()) != null)
			return owningBusinessObject;
		return owningBusinessObject;
	}

	public void setFktRPeriodeverdeling(String _fktRPeriodeverdeling)
			throws Exception {
		// Every String setter turns null into "", so a field set through a setter never holds
		// null. Only loadData can leave a String null.
		if (_fktRPeriodeverdeling == null)
			_fktRPeriodeverdeling = "";
		// The new value is compared with the trimmed getter result. If "AB " was loaded, setting
		// "AB" counts as no change, while setting "AB " compares unequal to "AB" and is written
		// again.
		if (_fktRPeriodeverdeling.equals(getFktRPeriodeverdeling()))
			return;
		// preSet runs before the field changes so that, for a stored object, currentDBImage still
		// captures the old key. autoUpdate runs after the assignment so that any save it triggers
		// writes the new value.
		preSet();
		fktRPeriodeverdeling = _fktRPeriodeverdeling;
		autoUpdate();
	}

	public void setFktRKostenplaats(String _fktRKostenplaats) throws Exception {
		if (_fktRKostenplaats == null)
			_fktRKostenplaats = "";
		if (_fktRKostenplaats.equals(getFktRKostenplaats()))
			return;
		preSet();
		fktRKostenplaats = _fktRKostenplaats;
		autoUpdate();
	}

	public void setBouwsteencode(String _bouwsteencode) throws Exception {
		if (_bouwsteencode == null)
			_bouwsteencode = "";
		if (_bouwsteencode.equals(getBouwsteencode()))
			return;
		preSet();
		bouwsteencode = _bouwsteencode;
		autoUpdate();
	}

	public void setFktRMutatieIndiv3(String _fktRMutatieIndiv3) throws Exception {
		if (_fktRMutatieIndiv3 == null)
			_fktRMutatieIndiv3 = "";
		if (_fktRMutatieIndiv3.equals(getFktRMutatieIndiv3()))
			return;
		preSet();
		fktRMutatieIndiv3 = _fktRMutatieIndiv3;
		autoUpdate();
	}

	public void setFktRAktiviteit(String _fktRAktiviteit) throws Exception {
		if (_fktRAktiviteit == null)
			_fktRAktiviteit = "";
		if (_fktRAktiviteit.equals(getFktRAktiviteit()))
			return;
		preSet();
		fktRAktiviteit = _fktRAktiviteit;
		autoUpdate();
	}

	public void setFktROmschrijving2(String _fktROmschrijving2) throws Exception {
		if (_fktROmschrijving2 == null)
			_fktROmschrijving2 = "";
		// Compared with the untrimmed getter, so here "AB " and "AB" differ both ways and either
		// one replaces the other.
		if (_fktROmschrijving2.equals(getFktROmschrijving2()))
			return;
		preSet();
		fktROmschrijving2 = _fktROmschrijving2;
		autoUpdate();
	}

	public void setFktRIndividueel1(String _fktRIndividueel1) throws Exception {
		if (_fktRIndividueel1 == null)
			_fktRIndividueel1 = "";
		if (_fktRIndividueel1.equals(getFktRIndividueel1()))
			return;
		preSet();
		fktRIndividueel1 = _fktRIndividueel1;
		autoUpdate();
	}

	public void setFktRAfwPeriode(int _fktRAfwPeriode) throws Exception {
		// Primitive setters have no null case and compare with ==. Setting the current value
		// returns before preSet, so nothing is marked dirty.
		if (_fktRAfwPeriode == getFktRAfwPeriode())
			return;
		preSet();
		fktRAfwPeriode = _fktRAfwPeriode;
		autoUpdate();
	}

	public void setFktRBerekendBedrag(long _fktRBerekendBedrag) throws Exception {
		if (_fktRBerekendBedrag == getFktRBerekendBedrag())
			return;
		preSet();
		fktRBerekendBedrag = _fktRBerekendBedrag;
		autoUpdate();
	}

	public void setFktRAantalDecAantal(int _fktRAantalDecAantal)
			throws Exception {
		if (_fktRAantalDecAantal == getFktRAantalDecAantal())
			return;
		preSet();
		fktRAantalDecAantal = _fktRAantalDecAantal;
		autoUpdate();
	}

	public void setFktRIndividueel3(String _fktRIndividueel3) throws Exception {
		if (_fktRIndividueel3 == null)
			_fktRIndividueel3 = "";
		if (_fktRIndividueel3.equals(getFktRIndividueel3()))
			return;
		preSet();
		fktRIndividueel3 = _fktRIndividueel3;
		autoUpdate();
	}

	public void setFktRBoekjaarTM(String _fktRBoekjaarTM) throws Exception {
		if (_fktRBoekjaarTM == null)
			_fktRBoekjaarTM = "";
		if (_fktRBoekjaarTM.equals(getFktRBoekjaarTM()))
			return;
		preSet();
		fktRBoekjaarTM = _fktRBoekjaarTM;
		autoUpdate();
	}

	public void setFktRDossiernummer(String _fktRDossiernummer)
			throws Exception {
		if (_fktRDossiernummer == null)
			_fktRDossiernummer = "";
		if (_fktRDossiernummer.equals(getFktRDossiernummer()))
			return;
		preSet();
		fktRDossiernummer = _fktRDossiernummer;
		autoUpdate();
	}

	public void setFktRPrijs(long _fktRPrijs) throws Exception {
		if (_fktRPrijs == getFktRPrijs())
			return;
		preSet();
		fktRPrijs = _fktRPrijs;
		autoUpdate();
	}

	public void setFktRStatusGecumuleerd(String _fktRStatusGecumuleerd)
			throws Exception {
		if (_fktRStatusGecumuleerd == null)
			_fktRStatusGecumuleerd = "";
		if (_fktRStatusGecumuleerd.equals(getFktRStatusGecumuleerd()))
			return;
		preSet();
		fktRStatusGecumuleerd = _fktRStatusGecumuleerd;
		autoUpdate();
	}

	public void setFktRArtikelnummer(String _fktRArtikelnummer)
			throws Exception {
		if (_fktRArtikelnummer == null)
			_fktRArtikelnummer = "";
		if (_fktRArtikelnummer.equals(getFktRArtikelnummer()))
			return;
		preSet();
		fktRArtikelnummer = _fktRArtikelnummer;
		autoUpdate();
	}

	public void setFktRStatus(String _fktRStatus) throws Exception {
		if (_fktRStatus == null)
			_fktRStatus = "";
		if (_fktRStatus.equals(getFktRStatus()))
			return;
		preSet();
		fktRStatus = _fktRStatus;
		autoUpdate();
	}

	public void setFktRKorrektiekodeDC(String _fktRKorrektiekodeDC)
			throws Exception {
		if (_fktRKorrektiekodeDC == null)
			_fktRKorrektiekodeDC = "";
		if (_fktRKorrektiekodeDC.equals(getFktRKorrektiekodeDC()))
			return;
		preSet();
		fktRKorrektiekodeDC = _fktRKorrektiekodeDC;
		autoUpdate();
	}

	public void setFktRSubnummer(int _fktRSubnummer) throws Exception {
		// Key column. On an unstored object outside construction, the getter here inserts the row
		// with the old subnumber (say 0). The change to 5 then goes out as an UPDATE whose WHERE
		// clause still matches subnumber 0 from currentDBImage.
		if (_fktRSubnummer == getFktRSubnummer())
			return;
		preSet();
		fktRSubnummer = _fktRSubnummer;
		// After a key change, hashCode keeps the value computed from the old key if it was already
		// computed, while getCacheKey reflects the new one.
		autoUpdate();
	}

	public void setCMSPRSMedewerker(String _cMSPRSMedewerker) throws Exception {
		if (_cMSPRSMedewerker == null)
			_cMSPRSMedewerker = "";
		if (_cMSPRSMedewerker.equals(getCMSPRSMedewerker()))
			return;
		preSet();
		cMSPRSMedewerker = _cMSPRSMedewerker;
		autoUpdate();
	}

	public void setFktRRekening(String _fktRRekening) throws Exception {
		if (_fktRRekening == null)
			_fktRRekening = "";
		if (_fktRRekening.equals(getFktRRekening()))
			return;
		preSet();
		fktRRekening = _fktRRekening;
		autoUpdate();
	}

	public void setFktRMutatieIndiv1(long _fktRMutatieIndiv1)
			throws Exception {
		if (_fktRMutatieIndiv1 == getFktRMutatieIndiv1())
			return;
		preSet();
		fktRMutatieIndiv1 = _fktRMutatieIndiv1;
		autoUpdate();
	}

	public void setFktRPeriodeTot(int _fktRPeriodeTot) throws Exception {
		if (_fktRPeriodeTot == getFktRPeriodeTot())
			return;
		preSet();
		fktRPeriodeTot = _fktRPeriodeTot;
		autoUpdate();
	}

	public void setCMSPRSSubproject(String _cMSPRSSubproject) throws Exception {
		if (_cMSPRSSubproject == null)
			_cMSPRSSubproject = "";
		if (_cMSPRSSubproject.equals(getCMSPRSSubproject()))
			return;
		preSet();
		cMSPRSSubproject = _cMSPRSSubproject;
		autoUpdate();
	}

	public void setFktRStatistiekkode3(String _fktRStatistiekkode3)
			throws Exception {
		if (_fktRStatistiekkode3 == null)
			_fktRStatistiekkode3 = "";
		if (_fktRStatistiekkode3.equals(getFktRStatistiekkode3()))
			return;
		preSet();
		fktRStatistiekkode3 = _fktRStatistiekkode3;
		autoUpdate();
	}

	public void setFktRAfwBoekjaar(String _fktRAfwBoekjaar) throws Exception {
		if (_fktRAfwBoekjaar == null)
			_fktRAfwBoekjaar = "";
		if (_fktRAfwBoekjaar.equals(getFktRAfwBoekjaar()))
			return;
		preSet();
		fktRAfwBoekjaar = _fktRAfwBoekjaar;
		autoUpdate();
	}

	public void setFktRIndividueel4(String _fktRIndividueel4) throws Exception {
		if (_fktRIndividueel4 == null)
			_fktRIndividueel4 = "";
		if (_fktRIndividueel4.equals(getFktRIndividueel4()))
			return;
		preSet();
		fktRIndividueel4 = _fktRIndividueel4;
		autoUpdate();
	}

	public void setFktROmschrijving1(String _fktROmschrijving1) throws Exception {
		if (_fktROmschrijving1 == null)
			_fktROmschrijving1 = "";
		if (_fktROmschrijving1.equals(getFktROmschrijving1()))
			return;
		preSet();
		fktROmschrijving1 = _fktROmschrijving1;
		autoUpdate();
	}

	public void setFktRStatusTermijnregel(String _fktRStatusTermijnregel)
			throws Exception {
		if (_fktRStatusTermijnregel == null)
			_fktRStatusTermijnregel = "";
		if (_fktRStatusTermijnregel.equals(getFktRStatusTermijnregel()))
			return;
		preSet();
		fktRStatusTermijnregel = _fktRStatusTermijnregel;
		autoUpdate();
	}

	public void setCMSPRSWerksoort(String _cMSPRSWerksoort) throws Exception {
		if (_cMSPRSWerksoort == null)
			_cMSPRSWerksoort = "";
		if (_cMSPRSWerksoort.equals(getCMSPRSWerksoort()))
			return;
		preSet();
		cMSPRSWerksoort = _cMSPRSWerksoort;
		autoUpdate();
	}

	public void setFktConceptNummer(String _fktConceptNummer) throws Exception {
		// Key column and also the value getFactuur looks the parent up by. The getter call in the
		// comparison runs assureStorage, so the key-change path described at setFktRSubnummer
		// applies here too.
		if (_fktConceptNummer == null)
			_fktConceptNummer = "";
		if (_fktConceptNummer.equals(getFktConceptNummer()))
			return;
		preSet();
		fktConceptNummer = _fktConceptNummer;
		autoUpdate();
	}

	public void setFktREenheid(String _fktREenheid) throws Exception {
		if (_fktREenheid == null)
			_fktREenheid = "";
		if (_fktREenheid.equals(getFktREenheid()))
			return;
		preSet();
		fktREenheid = _fktREenheid;
		autoUpdate();
	}

	public void setFktRMutatieIndiv6(String _fktRMutatieIndiv6)
			throws Exception {
		if (_fktRMutatieIndiv6 == null)
			_fktRMutatieIndiv6 = "";
		if (_fktRMutatieIndiv6.equals(getFktRMutatieIndiv6()))
			return;
		preSet();
		fktRMutatieIndiv6 = _fktRMutatieIndiv6;
		autoUpdate();
	}

	public void setFktRFaktAfgedruktJN(String _fktRFaktAfgedruktJN)
			throws Exception {
		if (_fktRFaktAfgedruktJN == null)
			_fktRFaktAfgedruktJN = "";
		if (_fktRFaktAfgedruktJN.equals(getFktRFaktAfgedruktJN()))
			return;
		preSet();
		fktRFaktAfgedruktJN = _fktRFaktAfgedruktJN;
		autoUpdate();
	}

	public void setFktRMutatieIndiv7(String _fktRMutatieIndiv7)
			throws Exception {
		if (_fktRMutatieIndiv7 == null)
			_fktRMutatieIndiv7 = "";
		if (_fktRMutatieIndiv7.equals(getFktRMutatieIndiv7()))
			return;
		preSet();
		fktRMutatieIndiv7 = _fktRMutatieIndiv7;
		autoUpdate();
	}

	public void setFktRIndividueel2(String _fktRIndividueel2) throws Exception {
		if (_fktRIndividueel2 == null)
			_fktRIndividueel2 = "";
		if (_fktRIndividueel2.equals(getFktRIndividueel2()))
			return;
		preSet();
		fktRIndividueel2 = _fktRIndividueel2;
		autoUpdate();
	}

	public void setFktRToerekeningKorting(String _fktRToerekeningKorting)
			throws Exception {
		if (_fktRToerekeningKorting == null)
			_fktRToerekeningKorting = "";
		if (_fktRToerekeningKorting.equals(getFktRToerekeningKorting()))
			return;
		preSet();
		fktRToerekeningKorting = _fktRToerekeningKorting;
		autoUpdate();
	}

	public void setFktRBedrag(long _fktRBedrag) throws Exception {
		if (_fktRBedrag == getFktRBedrag())
			return;
		preSet();
		fktRBedrag = _fktRBedrag;
		autoUpdate();
	}

	public void setFktRFoutcode(String _fktRFoutcode) throws Exception {
		if (_fktRFoutcode == null)
			_fktRFoutcode = "";
		if (_fktRFoutcode.equals(getFktRFoutcode()))
			return;
		preSet();
		fktRFoutcode = _fktRFoutcode;
		autoUpdate();
	}

	public void setFktRMutatieIndiv2(long _fktRMutatieIndiv2)
			throws Exception {
		if (_fktRMutatieIndiv2 == getFktRMutatieIndiv2())
			return;
		preSet();
		fktRMutatieIndiv2 = _fktRMutatieIndiv2;
		autoUpdate();
	}

	public void setFktRPrestatie(String _fktRPrestatie) throws Exception {
		if (_fktRPrestatie == null)
			_fktRPrestatie = "";
		if (_fktRPrestatie.equals(getFktRPrestatie()))
			return;
		preSet();
		fktRPrestatie = _fktRPrestatie;
		autoUpdate();
	}

	public void setFktRHernummeringsHulp(int _fktRHernummeringsHulp)
			throws Exception {
		if (_fktRHernummeringsHulp == getFktRHernummeringsHulp())
			return;
		preSet();
		fktRHernummeringsHulp = _fktRHernummeringsHulp;
		autoUpdate();
	}

	public void setFktRKostendrager(String _fktRKostendrager) throws Exception {
		if (_fktRKostendrager == null)
			_fktRKostendrager = "";
		if (_fktRKostendrager.equals(getFktRKostendrager()))
			return;
		preSet();
		fktRKostendrager = _fktRKostendrager;
		autoUpdate();
	}

	public void setFktRMutatieIndiv4(String _fktRMutatieIndiv4)
			throws Exception {
		if (_fktRMutatieIndiv4 == null)
			_fktRMutatieIndiv4 = "";
		if (_fktRMutatieIndiv4.equals(getFktRMutatieIndiv4()))
			return;
		preSet();
		fktRMutatieIndiv4 = _fktRMutatieIndiv4;
		autoUpdate();
	}

	public void setFktRAfwAdministratie(String _fktRAfwAdministratie)
			throws Exception {
		if (_fktRAfwAdministratie == null)
			_fktRAfwAdministratie = "";
		if (_fktRAfwAdministratie.equals(getFktRAfwAdministratie()))
			return;
		preSet();
		fktRAfwAdministratie = _fktRAfwAdministratie;
		autoUpdate();
	}

	public void setFktRBoekjaarTot(String _fktRBoekjaarTot) throws Exception {
		if (_fktRBoekjaarTot == null)
			_fktRBoekjaarTot = "";
		if (_fktRBoekjaarTot.equals(getFktRBoekjaarTot()))
			return;
		preSet();
		fktRBoekjaarTot = _fktRBoekjaarTot;
		autoUpdate();
	}

	public void setFktRIndividueel5(String _fktRIndividueel5) throws Exception {
		if (_fktRIndividueel5 == null)
			_fktRIndividueel5 = "";
		if (_fktRIndividueel5.equals(getFktRIndividueel5()))
			return;
		preSet();
		fktRIndividueel5 = _fktRIndividueel5;
		autoUpdate();
	}

	public void setFktRMutatieIndiv5(String _fktRMutatieIndiv5)
			throws Exception {
		if (_fktRMutatieIndiv5 == null)
			_fktRMutatieIndiv5 = "";
		if (_fktRMutatieIndiv5.equals(getFktRMutatieIndiv5()))
			return;
		preSet();
		fktRMutatieIndiv5 = _fktRMutatieIndiv5;
		autoUpdate();
	}

	public void setFktRPrijsPer(int _fktRPrijsPer) throws Exception {
		if (_fktRPrijsPer == getFktRPrijsPer())
			return;
		preSet();
		fktRPrijsPer = _fktRPrijsPer;
		autoUpdate();
	}

	public void setFktRDatum(int _fktRDatum) throws Exception {
		if (_fktRDatum == getFktRDatum())
			return;
		preSet();
		fktRDatum = _fktRDatum;
		autoUpdate();
	}

	public void setTermijnkode(String _termijnkode) throws Exception {
		if (_termijnkode == null)
			_termijnkode = "";
		if (_termijnkode.equals(getTermijnkode()))
			return;
		preSet();
		termijnkode = _termijnkode;
		autoUpdate();
	}

	public void setFktRSoortRegel(String _fktRSoortRegel) throws Exception {
		if (_fktRSoortRegel == null)
			_fktRSoortRegel = "";
		if (_fktRSoortRegel.equals(getFktRSoortRegel()))
			return;
		preSet();
		fktRSoortRegel = _fktRSoortRegel;
		autoUpdate();
	}

	public void setFktRReserveStatus2(String _fktRReserveStatus2)
			throws Exception {
		if (_fktRReserveStatus2 == null)
			_fktRReserveStatus2 = "";
		if (_fktRReserveStatus2.equals(getFktRReserveStatus2()))
			return;
		preSet();
		fktRReserveStatus2 = _fktRReserveStatus2;
		autoUpdate();
	}

	public void setCMSPRSHoofdproject(String _cMSPRSHoofdproject)
			throws Exception {
		if (_cMSPRSHoofdproject == null)
			_cMSPRSHoofdproject = "";
		if (_cMSPRSHoofdproject.equals(getCMSPRSHoofdproject()))
			return;
		preSet();
		cMSPRSHoofdproject = _cMSPRSHoofdproject;
		autoUpdate();
	}

	public void setFktROmschrijvingKoppel(String _fktROmschrijvingKoppel)
			throws Exception {
		if (_fktROmschrijvingKoppel == null)
			_fktROmschrijvingKoppel = "";
		if (_fktROmschrijvingKoppel.equals(getFktROmschrijvingKoppel()))
			return;
		preSet();
		fktROmschrijvingKoppel = _fktROmschrijvingKoppel;
		autoUpdate();
	}

	public void setFktRTekstregelJN(String _fktRTekstregelJN) throws Exception {
		if (_fktRTekstregelJN == null)
			_fktRTekstregelJN = "";
		if (_fktRTekstregelJN.equals(getFktRTekstregelJN()))
			return;
		preSet();
		fktRTekstregelJN = _fktRTekstregelJN;
		autoUpdate();
	}

	public void setFktRBTWToerekeningAtr(String _fktRBTWToerekeningAtr)
			throws Exception {
		if (_fktRBTWToerekeningAtr == null)
			_fktRBTWToerekeningAtr = "";
		if (_fktRBTWToerekeningAtr.equals(getFktRBTWToerekeningAtr()))
			return;
		preSet();
		fktRBTWToerekeningAtr = _fktRBTWToerekeningAtr;
		autoUpdate();
	}

	public void setFktRGRekeningJN(String _fktRGRekeningJN) throws Exception {
		if (_fktRGRekeningJN == null)
			_fktRGRekeningJN = "";
		if (_fktRGRekeningJN.equals(getFktRGRekeningJN()))
			return;
		preSet();
		fktRGRekeningJN = _fktRGRekeningJN;
		autoUpdate();
	}

	public void setFktRBtwBedrag(long _fktRBtwBedrag) throws Exception {
		if (_fktRBtwBedrag == getFktRBtwBedrag())
			return;
		preSet();
		fktRBtwBedrag = _fktRBtwBedrag;
		autoUpdate();
	}

	public void setFktRGewijzigdJN(String _fktRGewijzigdJN) throws Exception {
		if (_fktRGewijzigdJN == null)
			_fktRGewijzigdJN = "";
		if (_fktRGewijzigdJN.equals(getFktRGewijzigdJN()))
			return;
		preSet();
		fktRGewijzigdJN = _fktRGewijzigdJN;
		autoUpdate();
	}

	public void setFktRPeriodeTM(int _fktRPeriodeTM) throws Exception {
		if (_fktRPeriodeTM == getFktRPeriodeTM())
			return;
		preSet();
		fktRPeriodeTM = _fktRPeriodeTM;
		autoUpdate();
	}

	public void setFktRKombinatiekode(String _fktRKombinatiekode)
			throws Exception {
		if (_fktRKombinatiekode == null)
			_fktRKombinatiekode = "";
		if (_fktRKombinatiekode.equals(getFktRKombinatiekode()))
			return;
		preSet();
		fktRKombinatiekode = _fktRKombinatiekode;
		autoUpdate();
	}

	public void setFktRFACMutatieIndicat(String _fktRFACMutatieIndicat)
			throws Exception {
		if (_fktRFACMutatieIndicat == null)
			_fktRFACMutatieIndicat = "";
		if (_fktRFACMutatieIndicat.equals(getFktRFACMutatieIndicat()))
			return;
		preSet();
		fktRFACMutatieIndicat = _fktRFACMutatieIndicat;
		autoUpdate();
	}

	public void setFktRKortingspercentage(BigDecimal _fktRKortingspercentage) throws Exception {
		// null becomes 0.00 with scale 2. BigDecimal.equals compares scale as well as value, so
		// setting 5.0 over a stored 5.00 counts as a change and causes preSet and a save, while
		// 5.00 over 5.00 returns early.
		if (_fktRKortingspercentage == null)
			_fktRKortingspercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_fktRKortingspercentage.equals(getFktRKortingspercentage()))
			return;
		preSet();
		fktRKortingspercentage = _fktRKortingspercentage;
		autoUpdate();
	}

	public void setFktRNummer(String _fktRNummer) throws Exception {
		// Third key column. Like the other two, a change is written with an UPDATE whose WHERE
		// clause uses the previous line number kept in currentDBImage.
		if (_fktRNummer == null)
			_fktRNummer = "";
		if (_fktRNummer.equals(getFktRNummer()))
			return;
		preSet();
		fktRNummer = _fktRNummer;
		autoUpdate();
	}

	public void setFktRAantal(long _fktRAantal) throws Exception {
		if (_fktRAantal == getFktRAantal())
			return;
		preSet();
		fktRAantal = _fktRAantal;
		autoUpdate();
	}

	public void setFktRMutatieIndiv8(String _fktRMutatieIndiv8)
			throws Exception {
		if (_fktRMutatieIndiv8 == null)
			_fktRMutatieIndiv8 = "";
		if (_fktRMutatieIndiv8.equals(getFktRMutatieIndiv8()))
			return;
		preSet();
		fktRMutatieIndiv8 = _fktRMutatieIndiv8;
		autoUpdate();
	}

	public void setFktRBTWPercentage(BigDecimal _fktRBTWPercentage) throws Exception {
		// Same null default and scale-sensitive comparison as setFktRKortingspercentage. For
		// example, 21 over a stored 21.00 is treated as a change.
		if (_fktRBTWPercentage == null)
			_fktRBTWPercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_fktRBTWPercentage.equals(getFktRBTWPercentage()))
			return;
		preSet();
		fktRBTWPercentage = _fktRBTWPercentage;
		autoUpdate();
	}

	public void setFktROmschrijvingLang(String _fktROmschrijvingLang)
			throws Exception {
		if (_fktROmschrijvingLang == null)
			_fktROmschrijvingLang = "";
		if (_fktROmschrijvingLang.equals(getFktROmschrijvingLang()))
			return;
		preSet();
		fktROmschrijvingLang = _fktROmschrijvingLang;
		autoUpdate();
	}

	/**
	 * Defaults match what the setters turn null into, so a null assigned to a fresh object is
	 * always a no-op. Called by every constructor path and at the start of loadData, which then
	 * overwrites each field.
	 */
	private void initializeTheImplementationClass() throws Exception {
		fktRPeriodeverdeling = "";
		fktRKostenplaats = "";
		bouwsteencode = "";
		fktRMutatieIndiv3 = "";
		fktRAktiviteit = "";
		fktROmschrijving2 = "";
		fktRIndividueel1 = "";
		fktRAfwPeriode = 0;
		fktRBerekendBedrag = 0;
		fktRAantalDecAantal = 0;
		fktRIndividueel3 = "";
		fktRBoekjaarTM = "";
		fktRDossiernummer = "";
		fktRPrijs = 0;
		fktRStatusGecumuleerd = "";
		fktRArtikelnummer = "";
		fktRStatus = "";
		fktRKorrektiekodeDC = "";
		fktRSubnummer = 0;
		cMSPRSMedewerker = "";
		fktRRekening = "";
		fktRMutatieIndiv1 = 0;
		fktRPeriodeTot = 0;
		cMSPRSSubproject = "";
		fktRStatistiekkode3 = "";
		fktRAfwBoekjaar = "";
		fktRIndividueel4 = "";
		fktROmschrijving1 = "";
		fktRStatusTermijnregel = "";
		cMSPRSWerksoort = "";
		fktConceptNummer = "";
		fktREenheid = "";
		fktRMutatieIndiv6 = "";
		fktRFaktAfgedruktJN = "";
		fktRMutatieIndiv7 = "";
		fktRIndividueel2 = "";
		fktRToerekeningKorting = "";
		fktRBedrag = 0;
		fktRFoutcode = "";
		fktRMutatieIndiv2 = 0;
		fktRPrestatie = "";
		fktRHernummeringsHulp = 0;
		fktRKostendrager = "";
		fktRMutatieIndiv4 = "";
		fktRAfwAdministratie = "";
		fktRBoekjaarTot = "";
		fktRIndividueel5 = "";
		fktRMutatieIndiv5 = "";
		fktRPrijsPer = 0;
		fktRDatum = 0;
		termijnkode = "";
		fktRSoortRegel = "";
		fktRReserveStatus2 = "";
		cMSPRSHoofdproject = "";
		fktROmschrijvingKoppel = "";
		fktRTekstregelJN = "";
		fktRBTWToerekeningAtr = "";
		fktRGRekeningJN = "";
		fktRBtwBedrag = 0;
		fktRGewijzigdJN = "";
		fktRPeriodeTM = 0;
		fktRKombinatiekode = "";
		fktRFACMutatieIndicat = "";
		fktRKortingspercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		fktRNummer = "";
		fktRAantal = 0;
		fktRMutatieIndiv8 = "";
		fktRBTWPercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		fktROmschrijvingLang = "";
	}

	/**
	 * Copies the current key fields into currentDBImage, creating it on first use, and lets
	 * updateTransactionImage take the transaction snapshot if none exists yet. Called by preSet
	 * for stored objects, by delete, and after each successful insert and update.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.fktRSubnummer = fktRSubnummer;
		currentDBImage.fktConceptNummer = fktConceptNummer;
		currentDBImage.fktRNummer = fktRNummer;
		updateTransactionImage();
	}

	/**
	 * Decides what a field change leads to: nothing during construction, an exception after
	 * delete, otherwise dirty is set. The save is skipped when it is deferred or held, and happens
	 * immediately otherwise.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("Factuurregel is deleted!");
		dirty = true;
		// deferUpdate is evaluated before holdUpdate. Even inside set(bean), the first changed
		// field therefore registers the object with the transaction when updates are deferred.
		if (deferUpdate() || holdUpdate)
			return;
		save();
	}

	public void assureStorage() throws Exception {
		// A stored object, or one whose save the transaction already holds, needs nothing more.
		if (stored || updateDefered)
			return;
		// holdUpdate is cleared for this one call so that the save happens even inside set(bean),
		// then put back so that the rest of the bulk set stays held.
		boolean pre = holdUpdate;
		holdUpdate = false;
		autoUpdate();
		holdUpdate = pre;
	}

	public void delete() throws Exception {
		// A second delete is a no-op, so deleting twice does not issue a second remove.
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Registers before the remove so that a rollback can bring back stored and deleted
			// from the snapshot. currentDBImage is created first because updateTransactionImage
			// reads it.
			if (!participatingInTransaction
					&& provider instanceof AtomicDBTransaction) {
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}
			// The key comes from the getters. The object is stored here, so assureStorage returns
			// without writing anything.
			FactuurregelPK key = new FactuurregelPK();
			key.setFktConceptNummer(getFktConceptNummer());
			key.setFktRNummer(getFktRNummer());
			key.setFktRSubnummer(getFktRSubnummer());
			((FactuurregelManager_Impl) FactuurregelManager_Impl
					.getInstance(dbd)).removeByPrimaryKey(key);
		}
		// Also set for an object that was never stored, which just becomes unusable for further
		// changes and saves without any database call.
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Saving first writes any pending key change, so the reload by the current key finds the
		// row. A row that is no longer there surfaces as DeletedException rather than
		// FinderException.
		save();
		// Dropped so that getFactuur looks up the parent again after the reload.
		relationalCache = null;
		ResultSet rs = null;
		try {
			rs = ((FactuurregelManager_Impl) FactuurregelManager_Impl
					.getInstance(dbd))
					.getResultSet((FactuurregelPK) getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			// Closing errors are only logged, so a reload that already succeeded is not turned
			// into a failure.
			try {
				if (rs != null)
					rs.close();
			} catch (Exception e) {
				Log.error(e.getMessage());
			}
		}
	}

	public int hashCode() {
		if (hashCode == 0)
			try {
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Reads the raw fields without assureStorage, so it never triggers an insert. Example: DB
		// id 3, concept "C1 ", line number "R7", subnumber 2 gives "-1266895146_3|C1|R7|2".
		return -1266895146 + "_"
					+ dbd.getDBId() + "|" + trim(fktConceptNummer) + "|" + trim(fktRNummer) + "|" + fktRSubnummer;
	}

	public FactuurregelDataBean getDataBean() throws Exception {
		// Both public bean getters delegate to the private copy with a fresh bean, so callers get
		// a new bean each time.
		return getDataBean(null);
	}

	public FactuurregelDataBean getFactuurregelDataBean()
		throws Exception {
		return getDataBean(null);
	}

	private FactuurregelDataBean getDataBean(FactuurregelDataBean bean)
			throws Exception {
		// Copies every column through the public getters. Strings come out trimmed except the two
		// Omschrijving fields, and the key getters can insert a new object before it is copied.
		if (bean == null)
			bean = new FactuurregelDataBean();

		bean.setFktRPeriodeverdeling(getFktRPeriodeverdeling());
		bean.setFktRKostenplaats(getFktRKostenplaats());
		bean.setBouwsteencode(getBouwsteencode());
		bean.setFktRMutatieIndiv3(getFktRMutatieIndiv3());
		bean.setFktRAktiviteit(getFktRAktiviteit());
		bean.setFktROmschrijving2(getFktROmschrijving2());
		bean.setFktRIndividueel1(getFktRIndividueel1());
		bean.setFktRAfwPeriode(getFktRAfwPeriode());
		bean.setFktRBerekendBedrag(getFktRBerekendBedrag());
		bean.setFktRAantalDecAantal(getFktRAantalDecAantal());
		bean.setFktRIndividueel3(getFktRIndividueel3());
		bean.setFktRBoekjaarTM(getFktRBoekjaarTM());
		bean.setFktRDossiernummer(getFktRDossiernummer());
		bean.setFktRPrijs(getFktRPrijs());
		bean.setFktRStatusGecumuleerd(getFktRStatusGecumuleerd());
		bean.setFktRArtikelnummer(getFktRArtikelnummer());
		bean.setFktRStatus(getFktRStatus());
		bean.setFktRKorrektiekodeDC(getFktRKorrektiekodeDC());
		bean.setFktRSubnummer(getFktRSubnummer());
		bean.setCMSPRSMedewerker(getCMSPRSMedewerker());
		bean.setFktRRekening(getFktRRekening());
		bean.setFktRMutatieIndiv1(getFktRMutatieIndiv1());
		bean.setFktRPeriodeTot(getFktRPeriodeTot());
		bean.setCMSPRSSubproject(getCMSPRSSubproject());
		bean.setFktRStatistiekkode3(getFktRStatistiekkode3());
		bean.setFktRAfwBoekjaar(getFktRAfwBoekjaar());
		bean.setFktRIndividueel4(getFktRIndividueel4());
		bean.setFktROmschrijving1(getFktROmschrijving1());
		bean.setFktRStatusTermijnregel(getFktRStatusTermijnregel());
		bean.setCMSPRSWerksoort(getCMSPRSWerksoort());
		bean.setFktConceptNummer(getFktConceptNummer());
		bean.setFktREenheid(getFktREenheid());
		bean.setFktRMutatieIndiv6(getFktRMutatieIndiv6());
		bean.setFktRFaktAfgedruktJN(getFktRFaktAfgedruktJN());
		bean.setFktRMutatieIndiv7(getFktRMutatieIndiv7());
		bean.setFktRIndividueel2(getFktRIndividueel2());
		bean.setFktRToerekeningKorting(getFktRToerekeningKorting());
		bean.setFktRBedrag(getFktRBedrag());
		bean.setFktRFoutcode(getFktRFoutcode());
		bean.setFktRMutatieIndiv2(getFktRMutatieIndiv2());
		bean.setFktRPrestatie(getFktRPrestatie());
		bean.setFktRHernummeringsHulp(getFktRHernummeringsHulp());
		bean.setFktRKostendrager(getFktRKostendrager());
		bean.setFktRMutatieIndiv4(getFktRMutatieIndiv4());
		bean.setFktRAfwAdministratie(getFktRAfwAdministratie());
		bean.setFktRBoekjaarTot(getFktRBoekjaarTot());
		bean.setFktRIndividueel5(getFktRIndividueel5());
		bean.setFktRMutatieIndiv5(getFktRMutatieIndiv5());
		bean.setFktRPrijsPer(getFktRPrijsPer());
		bean.setFktRDatum(getFktRDatum());
		bean.setTermijnkode(getTermijnkode());
		bean.setFktRSoortRegel(getFktRSoortRegel());
		bean.setFktRReserveStatus2(getFktRReserveStatus2());
		bean.setCMSPRSHoofdproject(getCMSPRSHoofdproject());
		bean.setFktROmschrijvingKoppel(getFktROmschrijvingKoppel());
		bean.setFktRTekstregelJN(getFktRTekstregelJN());
		bean.setFktRBTWToerekeningAtr(getFktRBTWToerekeningAtr());
		bean.setFktRGRekeningJN(getFktRGRekeningJN());
		bean.setFktRBtwBedrag(getFktRBtwBedrag());
		bean.setFktRGewijzigdJN(getFktRGewijzigdJN());
		bean.setFktRPeriodeTM(getFktRPeriodeTM());
		bean.setFktRKombinatiekode(getFktRKombinatiekode());
		bean.setFktRFACMutatieIndicat(getFktRFACMutatieIndicat());
		bean.setFktRKortingspercentage(getFktRKortingspercentage());
		bean.setFktRNummer(getFktRNummer());
		bean.setFktRAantal(getFktRAantal());
		bean.setFktRMutatieIndiv8(getFktRMutatieIndiv8());
		bean.setFktRBTWPercentage(getFktRBTWPercentage());
		bean.setFktROmschrijvingLang(getFktROmschrijvingLang());

		return bean;
	}

	public boolean equals(Object object) {
		Factuurregel_Impl bo = null;
		try {
			// Compares the three keys through the getters, then the exact runtime class, then the
			// database id. Two objects for the same row in different databases are therefore
			// unequal.
			if (object == null)
				return false;
			if (!(object instanceof Factuurregel_Impl))
				return false;
			bo = (Factuurregel_Impl) object;
			// Null key values count as equal to each other. The getters trim, so "C1 " and "C1"
			// are treated as the same key.
			if (bo.getFktConceptNummer() == null) {
				if (getFktConceptNummer() != null)
					return false;
			} else if (!bo.getFktConceptNummer().equals(getFktConceptNummer()))
				return false;
			if (bo.getFktRNummer() == null) {
				if (getFktRNummer() != null)
					return false;
			} else if (!bo.getFktRNummer().equals(getFktRNummer()))
				return false;
			if (bo.getFktRSubnummer() != getFktRSubnummer())
				return false;
			// The instanceof test above admits subclasses, and this exact-class test then rejects
			// them.
			if (bo.getClass() != this.getClass())
				return false;
			if (bo.getDBId() == this.getDBId())
				return true;
			return false;
		} catch (Exception e) {
			// A failure in a getter, such as a failed insert triggered through assureStorage,
			// comes out unchecked with only the message kept.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void update(FactuurregelDataBean bean) throws Exception {
		set(bean);
	} // update

	public void set(FactuurregelDataBean bean) throws Exception {
		// preSet runs once up front: it checks the transaction and, for a stored object, snapshots
		// the key before any key field changes. It also sets dirty, so the final autoUpdate saves
		// even when no column differs. For example, set(getDataBean()) on a stored object still
		// issues one UPDATE.
		preSet();
		boolean pre = holdUpdate;
		try {
			// With holdUpdate on, each changed field is only marked dirty. The many column changes
			// are then written together by the single autoUpdate at the end.
			holdUpdate = true;

			setFktRPeriodeverdeling(bean.getFktRPeriodeverdeling());
			setFktRKostenplaats(bean.getFktRKostenplaats());
			setBouwsteencode(bean.getBouwsteencode());
			setFktRMutatieIndiv3(bean.getFktRMutatieIndiv3());
			setFktRAktiviteit(bean.getFktRAktiviteit());
			setFktROmschrijving2(bean.getFktROmschrijving2());
			setFktRIndividueel1(bean.getFktRIndividueel1());
			setFktRAfwPeriode(bean.getFktRAfwPeriode());
			setFktRBerekendBedrag(bean.getFktRBerekendBedrag());
			setFktRAantalDecAantal(bean.getFktRAantalDecAantal());
			setFktRIndividueel3(bean.getFktRIndividueel3());
			setFktRBoekjaarTM(bean.getFktRBoekjaarTM());
			setFktRDossiernummer(bean.getFktRDossiernummer());
			setFktRPrijs(bean.getFktRPrijs());
			setFktRStatusGecumuleerd(bean.getFktRStatusGecumuleerd());
			setFktRArtikelnummer(bean.getFktRArtikelnummer());
			setFktRStatus(bean.getFktRStatus());
			setFktRKorrektiekodeDC(bean.getFktRKorrektiekodeDC());
			setFktRSubnummer(bean.getFktRSubnummer());
			setCMSPRSMedewerker(bean.getCMSPRSMedewerker());
			setFktRRekening(bean.getFktRRekening());
			setFktRMutatieIndiv1(bean.getFktRMutatieIndiv1());
			setFktRPeriodeTot(bean.getFktRPeriodeTot());
			setCMSPRSSubproject(bean.getCMSPRSSubproject());
			setFktRStatistiekkode3(bean.getFktRStatistiekkode3());
			setFktRAfwBoekjaar(bean.getFktRAfwBoekjaar());
			setFktRIndividueel4(bean.getFktRIndividueel4());
			setFktROmschrijving1(bean.getFktROmschrijving1());
			setFktRStatusTermijnregel(bean.getFktRStatusTermijnregel());
			setCMSPRSWerksoort(bean.getCMSPRSWerksoort());
			setFktConceptNummer(bean.getFktConceptNummer());
			setFktREenheid(bean.getFktREenheid());
			setFktRMutatieIndiv6(bean.getFktRMutatieIndiv6());
			setFktRFaktAfgedruktJN(bean.getFktRFaktAfgedruktJN());
			setFktRMutatieIndiv7(bean.getFktRMutatieIndiv7());
			setFktRIndividueel2(bean.getFktRIndividueel2());
			setFktRToerekeningKorting(bean.getFktRToerekeningKorting());
			setFktRBedrag(bean.getFktRBedrag());
			setFktRFoutcode(bean.getFktRFoutcode());
			setFktRMutatieIndiv2(bean.getFktRMutatieIndiv2());
			setFktRPrestatie(bean.getFktRPrestatie());
			setFktRHernummeringsHulp(bean.getFktRHernummeringsHulp());
			setFktRKostendrager(bean.getFktRKostendrager());
			setFktRMutatieIndiv4(bean.getFktRMutatieIndiv4());
			setFktRAfwAdministratie(bean.getFktRAfwAdministratie());
			setFktRBoekjaarTot(bean.getFktRBoekjaarTot());
			setFktRIndividueel5(bean.getFktRIndividueel5());
			setFktRMutatieIndiv5(bean.getFktRMutatieIndiv5());
			setFktRPrijsPer(bean.getFktRPrijsPer());
			setFktRDatum(bean.getFktRDatum());
			setTermijnkode(bean.getTermijnkode());
			setFktRSoortRegel(bean.getFktRSoortRegel());
			setFktRReserveStatus2(bean.getFktRReserveStatus2());
			setCMSPRSHoofdproject(bean.getCMSPRSHoofdproject());
			setFktROmschrijvingKoppel(bean.getFktROmschrijvingKoppel());
			setFktRTekstregelJN(bean.getFktRTekstregelJN());
			setFktRBTWToerekeningAtr(bean.getFktRBTWToerekeningAtr());
			setFktRGRekeningJN(bean.getFktRGRekeningJN());
			setFktRBtwBedrag(bean.getFktRBtwBedrag());
			setFktRGewijzigdJN(bean.getFktRGewijzigdJN());
			setFktRPeriodeTM(bean.getFktRPeriodeTM());
			setFktRKombinatiekode(bean.getFktRKombinatiekode());
			setFktRFACMutatieIndicat(bean.getFktRFACMutatieIndicat());
			setFktRKortingspercentage(bean.getFktRKortingspercentage());
			setFktRNummer(bean.getFktRNummer());
			setFktRAantal(bean.getFktRAantal());
			setFktRMutatieIndiv8(bean.getFktRMutatieIndiv8());
			setFktRBTWPercentage(bean.getFktRBTWPercentage());
			setFktROmschrijvingLang(bean.getFktROmschrijvingLang());
		} catch (Exception e) {
			throw e;
		} finally {
			// The previous value is restored rather than false, so a caller that already held
			// updates keeps holding them after this call.
			holdUpdate = pre;
		}
		autoUpdate();
	}

	public void save() throws Exception {
		// Checked before anything else, so a deleted object can never be inserted again through
		// save.
		if (deleted)
			throw new InvalidStateException(-1, "Factuurregel is deleted!");
		// An unstored object is inserted whatever dirty says. A stored object is updated only when
		// dirty, so a clean stored object just clears updateDefered.
		if (!stored)
			insert();
		else if (dirty)
			update();
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		// Inside an AtomicDBTransaction the write uses the connection the transaction hands out
		// for this object. Otherwise it uses a plain provider connection. Either way the
		// connection goes back in finally.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		// The key snapshot for the WHERE clause. For a stored object, preSet or updateDBImage has
		// created it before the save reaches here.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer(
		"nl.braravel.fak.verzorgingsgebied.db.Factuurregel.save");
		try {
			// The prepared statement is first looked up by its key string. Only when that returns
			// null is the UPDATE text built and prepared under the same key.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc
						.getPreparedStatement(
					key.toString(),
					" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("fkt_rPeriodeverdeling", provider) + " = ? , " + pmd.getFieldName("fkt_rKostenplaats", provider) + " = ? , " + pmd.getFieldName("bouwsteencode", provider) + " = ? , " + pmd.getFieldName("fkt_rMutatieIndiv_3", provider) + " = ? , " + pmd.getFieldName("fkt_rAktiviteit", provider) + " = ? , " + pmd.getFieldName("fkt_rOmschrijving2", provider) + " = ? , " + pmd.getFieldName("fkt_rIndividueel1", provider) + " = ? , " + pmd.getFieldName("fkt_rAfwPeriode", provider) + " = ? , " + pmd.getFieldName("fkt_rBerekendBedrag", provider) + " = ? , " + pmd.getFieldName("fkt_rAantalDec_Aantal", provider) + " = ? , " + pmd.getFieldName("fkt_rIndividueel3", provider) + " = ? , " + pmd.getFieldName("fkt_rBoekjaarT_m", provider) + " = ? , " + pmd.getFieldName("fkt_rDossiernummer", provider) + " = ? , " + pmd.getFieldName("fkt_rPrijs", provider) + " = ? , " + pmd.getFieldName("fkt_rStatusGecumuleerd", provider) + " = ? , " + pmd.getFieldName("fkt_rArtikelnummer", provider) + " = ? , " + pmd.getFieldName("fkt_rStatus", provider) + " = ? , " + pmd.getFieldName("fkt_rKorrektiekodeD_C", provider) + " = ? , " + pmd.getFieldName("fkt_rSubnummer", provider) + " = ? , " + pmd.getFieldName("CMS_PRSMedewerker", provider) + " = ? , " + pmd.getFieldName("fkt_rRekening", provider) + " = ? , " + pmd.getFieldName("fkt_rMutatieIndiv_1", provider) + " = ? , " + pmd.getFieldName("fkt_rPeriodeTot", provider) + " = ? , " + pmd.getFieldName("CMS_PRSSubproject", provider) + " = ? , " + pmd.getFieldName("fkt_rStatistiekkode3", provider) + " = ? , " + pmd.getFieldName("fkt_rAfwBoekjaar", provider) + " = ? , " + pmd.getFieldName("fkt_rIndividueel4", provider) + " = ? , " + pmd.getFieldName("fkt_rOmschrijving1", provider) + " = ? , " + pmd.getFieldName("fkt_rStatusTermijnregel", provider) + " = ? , " + pmd.getFieldName("CMS_PRSWerksoort", provider) + " = ? , " + pmd.getFieldName("fktConceptNummer", provider) + " = ? , " + pmd.getFieldName("fkt_rEenheid", provider) + " = ? , " + pmd.getFieldName("fkt_rMutatieIndiv_6", provider) + " = ? , " + pmd.getFieldName("fkt_rFakt_AfgedruktJ_n", provider) + " = ? , " + pmd.getFieldName("fkt_rMutatieIndiv_7", provider) + " = ? , " + pmd.getFieldName("fkt_rIndividueel2", provider) + " = ? , " + pmd.getFieldName("fkt_rToerekeningKorting", provider) + " = ? , " + pmd.getFieldName("fkt_rBedrag", provider) + " = ? , " + pmd.getFieldName("fkt_rFoutcode", provider) + " = ? , " + pmd.getFieldName("fkt_rMutatieIndiv_2", provider) + " = ? , " + pmd.getFieldName("fkt_rPrestatie", provider) + " = ? , " + pmd.getFieldName("fkt_rHernummeringsHulp", provider) + " = ? , " + pmd.getFieldName("fkt_rKostendrager", provider) + " = ? , " + pmd.getFieldName("fkt_rMutatieIndiv_4", provider) + " = ? , " + pmd.getFieldName("fkt_rAfwAdministratie", provider) + " = ? , " + pmd.getFieldName("fkt_rBoekjaarTot", provider) + " = ? , " + pmd.getFieldName("fkt_rIndividueel5", provider) + " = ? , " + pmd.getFieldName("fkt_rMutatieIndiv_5", provider) + " = ? , " + pmd.getFieldName("fkt_rPrijsPer", provider) + " = ? , " + pmd.getFieldName("fkt_rDatum", provider) + " = ? , " + pmd.getFieldName("termijnkode", provider) + " = ? , " + pmd.getFieldName("fkt_rSoortRegel", provider) + " = ? , " + pmd.getFieldName("fkt_rReserveStatus2", provider) + " = ? , " + pmd.getFieldName("CMS_PRSHoofdproject", provider) + " = ? , " + pmd.getFieldName("fkt_rOmschrijvingKoppel", provider) + " = ? , " + pmd.getFieldName("fkt_rTekstregelJ_n", provider) + " = ? , " + pmd.getFieldName("fkt_rBTWToerekeningAtr", provider) + " = ? , " + pmd.getFieldName("fkt_rG-rekeningJ_n", provider) + " = ? , " + pmd.getFieldName("fkt_rBtwBedrag", provider) + " = ? , " + pmd.getFieldName("fkt_rGewijzigdJ_n", provider) + " = ? , " + pmd.getFieldName("fkt_rPeriodeT_m", provider) + " = ? , " + pmd.getFieldName("fkt_rKombinatiekode", provider) + " = ? , " + pmd.getFieldName("fkt_rFACMutatieIndicat", provider) + " = ? , " + pmd.getFieldName("fkt_rKortingspercentage", provider) + " = ? , " + pmd.getFieldName("fkt_rNummer", provider) + " = ? , " + pmd.getFieldName("fkt_rAantal", provider) + " = ? , " + pmd.getFieldName("fkt_rMutatieIndiv_8", provider) + " = ? , " + pmd.getFieldName("fkt_rBTWPercentage", provider) + " = ? , " + pmd.getFieldName("fkt_rOmschrijvingLang", provider) + " = ?  WHERE " + pmd.getFieldName("fkt_rSubnummer", provider) + " = ?  AND  " + pmd.getFieldName("fktConceptNummer", provider) + " = ?  AND  " + pmd.getFieldName("fkt_rNummer", provider) + " = ? ");
			// Parameters follow the SQL text exactly: the 69 SET values in column order, then the
			// three WHERE values from the image in the order subnumber, concept number, line
			// number, 72 in all. A new column needs the same position in the SQL and here.
			int parmIndex = 1;
			prep.setObject(parmIndex++, fktRPeriodeverdeling, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRKostenplaats, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, bouwsteencode, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRMutatieIndiv3, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRAktiviteit, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktROmschrijving2, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRIndividueel1, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(fktRAfwPeriode), mapping
					.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Long(fktRBerekendBedrag), mapping
					.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(fktRAantalDecAantal),
					mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, fktRIndividueel3, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRBoekjaarTM, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRDossiernummer, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(fktRPrijs), mapping
					.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, fktRStatusGecumuleerd, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRArtikelnummer, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRStatus, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRKorrektiekodeDC, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(fktRSubnummer), mapping
					.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, cMSPRSMedewerker, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRRekening, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(fktRMutatieIndiv1), mapping
					.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(fktRPeriodeTot), mapping
					.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, cMSPRSSubproject, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRStatistiekkode3, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRAfwBoekjaar, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRIndividueel4, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktROmschrijving1, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRStatusTermijnregel, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, cMSPRSWerksoort, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktConceptNummer, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktREenheid, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRMutatieIndiv6, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRFaktAfgedruktJN, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRMutatieIndiv7, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRIndividueel2, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRToerekeningKorting, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(fktRBedrag), mapping
					.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, fktRFoutcode, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(fktRMutatieIndiv2), mapping
					.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, fktRPrestatie, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(fktRHernummeringsHulp),
					mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, fktRKostendrager, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRMutatieIndiv4, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRAfwAdministratie, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRBoekjaarTot, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRIndividueel5, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRMutatieIndiv5, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(fktRPrijsPer), mapping
					.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(fktRDatum), mapping
					.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, termijnkode, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRSoortRegel, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRReserveStatus2, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, cMSPRSHoofdproject, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktROmschrijvingKoppel, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRTekstregelJN, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRBTWToerekeningAtr, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRGRekeningJN, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(fktRBtwBedrag), mapping
					.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, fktRGewijzigdJN, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(fktRPeriodeTM), mapping
					.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, fktRKombinatiekode, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRFACMutatieIndicat, mapping
					.getJDBCTypeFor("String"));
			// The percentage columns are bound with a scale of 2, the scaleOrLength argument of
			// JDBC setObject, so 21.5 is sent as 21.50.
			prep.setObject(parmIndex++, fktRKortingspercentage, mapping
					.getJDBCTypeFor("BigDecimal"), 2);
			prep.setObject(parmIndex++, fktRNummer, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(fktRAantal), mapping
					.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, fktRMutatieIndiv8, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, fktRBTWPercentage, mapping
					.getJDBCTypeFor("BigDecimal"), 2);
			prep.setObject(parmIndex++, fktROmschrijvingLang, mapping
					.getJDBCTypeFor("String"));
			// The WHERE values come from the image, not the fields. Changing subnumber 0 to 5
			// therefore runs "SET subnumber = 5 ... WHERE subnumber = 0", and the row is found
			// under its old key.
			prep.setObject(parmIndex++, new Integer(image.fktRSubnummer),
					mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.fktConceptNummer, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.fktRNummer, mapping
					.getJDBCTypeFor("String"));
			int n = prep.executeUpdate();

			// No row matched the old key, so the row was removed or re-keyed elsewhere.
			// rollback(true) restores the key fields and flags from the transaction snapshot
			// before UpdateException is thrown.
			if (n == 0) {
				rollback(true);
				throw new UpdateException("Factuurregel modified by other user!", this);
			}
			// The image now takes the key just written, so the next UPDATE targets the row under
			// its new key. In the example above, the image subnumber becomes 5.
			updateDBImage();
			dirty = false;
			stored = true;
			// Registers with the transaction after the first successful write, so that its commit
			// or rollback reaches this object.
			if (provider instanceof AtomicDBTransaction
					&& !participatingInTransaction) {
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
			}
		} catch (Exception e) {
			// JSQL exceptions, such as the UpdateException above, are rethrown without logging.
			// Every other exception is logged and then rethrown.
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
		// The image is taken while stored is still false. In a transaction, the first snapshot
		// therefore records stored = false, and a later rollback marks the object unstored and
		// removes it from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		// Set before the statement runs, and reset to false by both catch blocks. A failed insert
		// leaves the object unstored, so the next save tries to insert again.
		stored = true;
		try {
			PreparedStatement prep = dbc
					.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Factuurregel.insert");
			if (prep == null)
				prep = dbc
						.getPreparedStatement(
						"nl.braravel.fak.verzorgingsgebied.db.Factuurregel.insert",
								"INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("fkt_rPeriodeverdeling", provider) + ", " + pmd.getFieldName("fkt_rKostenplaats", provider) + ", " + pmd.getFieldName("bouwsteencode", provider) + ", " + pmd.getFieldName("fkt_rMutatieIndiv_3", provider) + ", " + pmd.getFieldName("fkt_rAktiviteit", provider) + ", " + pmd.getFieldName("fkt_rOmschrijving2", provider) + ", " + pmd.getFieldName("fkt_rIndividueel1", provider) + ", " + pmd.getFieldName("fkt_rAfwPeriode", provider) + ", " + pmd.getFieldName("fkt_rBerekendBedrag", provider) + ", " + pmd.getFieldName("fkt_rAantalDec_Aantal", provider) + ", " + pmd.getFieldName("fkt_rIndividueel3", provider) + ", " + pmd.getFieldName("fkt_rBoekjaarT_m", provider) + ", " + pmd.getFieldName("fkt_rDossiernummer", provider) + ", " + pmd.getFieldName("fkt_rPrijs", provider) + ", " + pmd.getFieldName("fkt_rStatusGecumuleerd", provider) + ", " + pmd.getFieldName("fkt_rArtikelnummer", provider) + ", " + pmd.getFieldName("fkt_rStatus", provider) + ", " + pmd.getFieldName("fkt_rKorrektiekodeD_C", provider) + ", " + pmd.getFieldName("fkt_rSubnummer", provider) + ", " + pmd.getFieldName("CMS_PRSMedewerker", provider) + ", " + pmd.getFieldName("fkt_rRekening", provider) + ", " + pmd.getFieldName("fkt_rMutatieIndiv_1", provider) + ", " + pmd.getFieldName("fkt_rPeriodeTot", provider) + ", " + pmd.getFieldName("CMS_PRSSubproject", provider) + ", " + pmd.getFieldName("fkt_rStatistiekkode3", provider) + ", " + pmd.getFieldName("fkt_rAfwBoekjaar", provider) + ", " + pmd.getFieldName("fkt_rIndividueel4", provider) + ", " + pmd.getFieldName("fkt_rOmschrijving1", provider) + ", " + pmd.getFieldName("fkt_rStatusTermijnregel", provider) + ", " + pmd.getFieldName("CMS_PRSWerksoort", provider) + ", " + pmd.getFieldName("fktConceptNummer", provider) + ", " + pmd.getFieldName("fkt_rEenheid", provider) + ", " + pmd.getFieldName("fkt_rMutatieIndiv_6", provider) + ", " + pmd.getFieldName("fkt_rFakt_AfgedruktJ_n", provider) + ", " + pmd.getFieldName("fkt_rMutatieIndiv_7", provider) + ", " + pmd.getFieldName("fkt_rIndividueel2", provider) + ", " + pmd.getFieldName("fkt_rToerekeningKorting", provider) + ", " + pmd.getFieldName("fkt_rBedrag", provider) + ", " + pmd.getFieldName("fkt_rFoutcode", provider) + ", " + pmd.getFieldName("fkt_rMutatieIndiv_2", provider) + ", " + pmd.getFieldName("fkt_rPrestatie", provider) + ", " + pmd.getFieldName("fkt_rHernummeringsHulp", provider) + ", " + pmd.getFieldName("fkt_rKostendrager", provider) + ", " + pmd.getFieldName("fkt_rMutatieIndiv_4", provider) + ", " + pmd.getFieldName("fkt_rAfwAdministratie", provider) + ", " + pmd.getFieldName("fkt_rBoekjaarTot", provider) + ", " + pmd.getFieldName("fkt_rIndividueel5", provider) + ", " + pmd.getFieldName("fkt_rMutatieIndiv_5", provider) + ", " + pmd.getFieldName("fkt_rPrijsPer", provider) + ", " + pmd.getFieldName("fkt_rDatum", provider) + ", " + pmd.getFieldName("termijnkode", provider) + ", " + pmd.getFieldName("fkt_rSoortRegel", provider) + ", " + pmd.getFieldName("fkt_rReserveStatus2", provider) + ", " + pmd.getFieldName("CMS_PRSHoofdproject", provider) + ", " + pmd.getFieldName("fkt_rOmschrijvingKoppel", provider) + ", " + pmd.getFieldName("fkt_rTekstregelJ_n", provider) + ", " + pmd.getFieldName("fkt_rBTWToerekeningAtr", provider) + ", " + pmd.getFieldName("fkt_rG-rekeningJ_n", provider) + ", " + pmd.getFieldName("fkt_rBtwBedrag", provider) + ", " + pmd.getFieldName("fkt_rGewijzigdJ_n", provider) + ", " + pmd.getFieldName("fkt_rPeriodeT_m", provider) + ", " + pmd.getFieldName("fkt_rKombinatiekode", provider) + ", " + pmd.getFieldName("fkt_rFACMutatieIndicat", provider) + ", " + pmd.getFieldName("fkt_rKortingspercentage", provider) + ", " + pmd.getFieldName("fkt_rNummer", provider) + ", " + pmd.getFieldName("fkt_rAantal", provider) + ", " + pmd.getFieldName("fkt_rMutatieIndiv_8", provider) + ", " + pmd.getFieldName("fkt_rBTWPercentage", provider) + ", " + pmd.getFieldName("fkt_rOmschrijvingLang", provider) + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			// Placeholders 1 to 69 follow the column list of the INSERT text one for one.
			// Subnumber is 19, concept number 31 and line number 65.
			prep.setObject(1, fktRPeriodeverdeling, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(2, fktRKostenplaats, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(3, bouwsteencode, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(4, fktRMutatieIndiv3, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(5, fktRAktiviteit, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(6, fktROmschrijving2, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(7, fktRIndividueel1, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(8, new Integer(fktRAfwPeriode), mapping
					.getJDBCTypeFor("int"));
			prep.setObject(9, new Long(fktRBerekendBedrag), mapping
					.getJDBCTypeFor("long"));
			prep.setObject(10, new Integer(fktRAantalDecAantal), mapping
					.getJDBCTypeFor("int"));
			prep.setObject(11, fktRIndividueel3, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(12, fktRBoekjaarTM, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(13, fktRDossiernummer, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(14, new Long(fktRPrijs), mapping
					.getJDBCTypeFor("long"));
			prep.setObject(15, fktRStatusGecumuleerd, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(16, fktRArtikelnummer, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(17, fktRStatus, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(18, fktRKorrektiekodeDC, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(19, new Integer(fktRSubnummer), mapping
					.getJDBCTypeFor("int"));
			prep.setObject(20, cMSPRSMedewerker, mapping
					.getJDBCTypeFor("String"));
			prep
					.setObject(21, fktRRekening, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(22, new Long(fktRMutatieIndiv1),
					mapping.getJDBCTypeFor("long"));
			prep.setObject(23, new Integer(fktRPeriodeTot),
					mapping.getJDBCTypeFor("int"));
			prep.setObject(24, cMSPRSSubproject, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(25, fktRStatistiekkode3, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(26, fktRAfwBoekjaar, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(27, fktRIndividueel4, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(28, fktROmschrijving1, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(29, fktRStatusTermijnregel, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(30, cMSPRSWerksoort, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(31, fktConceptNummer, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(32, fktREenheid, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(33, fktRMutatieIndiv6, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(34, fktRFaktAfgedruktJN, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(35, fktRMutatieIndiv7, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(36, fktRIndividueel2, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(37, fktRToerekeningKorting, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(38, new Long(fktRBedrag),
					mapping.getJDBCTypeFor("long"));
			prep.setObject(39, fktRFoutcode, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(40, new Long(fktRMutatieIndiv2),
					mapping.getJDBCTypeFor("long"));
			prep.setObject(41, fktRPrestatie, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(42, new Integer(fktRHernummeringsHulp),
					mapping.getJDBCTypeFor("int"));
			prep.setObject(43, fktRKostendrager, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(44, fktRMutatieIndiv4, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(45, fktRAfwAdministratie, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(46, fktRBoekjaarTot, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(47, fktRIndividueel5, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(48, fktRMutatieIndiv5, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(49, new Integer(fktRPrijsPer), mapping
					.getJDBCTypeFor("int"));
			prep.setObject(50, new Integer(fktRDatum), mapping
					.getJDBCTypeFor("int"));
			prep.setObject(51, termijnkode, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(52, fktRSoortRegel, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(53, fktRReserveStatus2, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(54, cMSPRSHoofdproject, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(55, fktROmschrijvingKoppel, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(56, fktRTekstregelJN, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(57, fktRBTWToerekeningAtr, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(58, fktRGRekeningJN, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(59, new Long(fktRBtwBedrag),
					mapping.getJDBCTypeFor("long"));
			prep.setObject(60, fktRGewijzigdJN, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(61, new Integer(fktRPeriodeTM),
					mapping.getJDBCTypeFor("int"));
			prep.setObject(62, fktRKombinatiekode, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(63, fktRFACMutatieIndicat, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(64, fktRKortingspercentage, mapping
					.getJDBCTypeFor("BigDecimal"), 2);
			prep.setObject(65, fktRNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(66, new Long(fktRAantal),
					mapping.getJDBCTypeFor("long"));
			prep.setObject(67, fktRMutatieIndiv8, mapping
					.getJDBCTypeFor("String"));
			prep.setObject(68, fktRBTWPercentage, mapping
					.getJDBCTypeFor("BigDecimal"), 2);
			prep.setObject(69, fktROmschrijvingLang, mapping
					.getJDBCTypeFor("String"));
			prep.executeUpdate();
			// Refreshes currentDBImage after the insert. The transaction snapshot taken before the
			// insert is kept, because the non-forced call does not overwrite an existing one.
			updateDBImage();
			dirty = false;
			// Registers this instance with the persistence manager's cache after the insert,
			// before the transaction registration below.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction
					&& !participatingInTransaction) {
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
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

	public void preSet() throws Exception {
		// Nothing is checked or recorded while a constructor fills the fields.
		if (underConstruction)
			return;
		validateProvider();
		// Only stored objects need the old key captured here. A new object gets its image in
		// insert, since no row exists yet to match.
		if (currentDBImage == null && stored)
			updateDBImage();
		// Marks the object dirty before the field changes. set(bean) relies on this to save even
		// when no individual setter finds a difference.
		dirty = true;
	}

	private void validateProvider() throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		// An AtomicDBTransaction that is set for this DBData but not started makes every change
		// fail with a plain Exception before any field is touched.
		if (provider instanceof AtomicDBTransaction && 
			!((AtomicDBTransaction) provider).isActive())
			throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
	}

	protected void updateTransactionImage() throws Exception 
	{
		updateTransactionImage(false);
	}

	/**
	 * Only acts when the provider is an AtomicDBTransaction. Without forse it snapshots once, when
	 * transactionImage is null, so the state at first touch survives later writes. commit passes
	 * true to move the snapshot to the committed state.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if ((transactionImage == null || forse)
				&& provider instanceof AtomicDBTransaction) {
			if (transactionImage == null)
				transactionImage = new TransactionImage();
			if (transactionImage.dbImage == null)
				transactionImage.dbImage = new DBImage();
			// Reads currentDBImage, which the callers (updateDBImage, delete and commit after a
			// write) have created before reaching here.
			transactionImage.dbImage.fktRSubnummer = currentDBImage.fktRSubnummer;
			transactionImage.dbImage.fktConceptNummer = currentDBImage.fktConceptNummer;
			transactionImage.dbImage.fktRNummer = currentDBImage.fktRNummer;
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	public void rollback(boolean includeBOFields) throws Exception{
		// The relation cache is emptied on every rollback, even when there is no snapshot to
		// restore.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a snapshot, which is always the case outside an AtomicDBTransaction, only the
		// cache and updateDefered are reset.
		if (transactionImage == null)
			return;
		// The image returns to the transaction-start key, so the next UPDATE looks for the row as
		// it stood before the transaction.
		currentDBImage.fktRSubnummer = transactionImage.dbImage.fktRSubnummer;
		currentDBImage.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
		currentDBImage.fktRNummer = transactionImage.dbImage.fktRNummer;
		// Only the three key fields go back. Every other column keeps its in-memory value. update
		// passes true, so after a failed UPDATE the key fields match the restored image again.
		if (includeBOFields) {
			fktRSubnummer = transactionImage.dbImage.fktRSubnummer;
			fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
			fktRNummer = transactionImage.dbImage.fktRNummer;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object whose insert was rolled back is taken out of the cache, so no later lookup
		// returns an instance that has no row.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object is taken out of the cache. Otherwise the snapshot is forced forward, so
		// a later rollback returns to this committed key and flag state instead of an earlier one.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		participatingInTransaction = false;
		updateDefered = false;
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public int getDBId() {
		return dbd.getDBId();
	}

	public DBData getDBData() {
		return this.dbd;
	}

	/**
	 * Returns true when the save is left to the transaction. It is always false when deferral is
	 * switched off in DBConfig or the provider is not an AtomicDBTransaction, and the caller then
	 * saves immediately.
	 */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates)
			return false;
		// Registers at most once until save, commit or rollback clears updateDefered. Repeated
		// field changes in one transaction therefore do not register again.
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
		// Checks for the key, not the value, so a relation cached as null still counts as cached.
		return relationalCache == null ? false : relationalCache
				.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// With relation caching switched off, the object passes straight through and nothing is
		// kept.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// An ArrayListImpl is fixated before it is stored in the cache.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	/**
	 * Returns the cached relation, leaving out business objects that have
	 * been deleted in the meantime.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return ((BusinessObject_Impl) o).isDeleted() ? null : o;
		if (o instanceof ArrayListImpl) {
			// Works on a base copy, so the cached list keeps its entries. After a removal, x--
			// makes the loop test the same index again: with [a, b deleted, c], b is removed at
			// index 1 and c, now at index 1, is checked next.
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			for (int x = 0; x < list.size(); x++)
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			return list;
		}
		// Values that are neither a business object nor a list, null included, are returned as
		// stored.
		return o;
	}

	public void clearCachedRelation(String relation) {
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/** Primary key values as last written to the database. */
	private static final class DBImage implements Serializable {
		/**
		 * Only the key columns are kept, because they are the only values used to find the row
		 * (the WHERE clause) or to undo a key change on rollback.
		 */
		private int fktRSubnummer;
		private String fktConceptNummer;
		private String fktRNummer;
	}

	/**
	 * Snapshot that rollback restores: the key image plus the stored and deleted flags at
	 * transaction start or at the last commit.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}

}
