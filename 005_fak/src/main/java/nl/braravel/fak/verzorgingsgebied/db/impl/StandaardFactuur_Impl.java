/*
 * Maps one row of a database table onto a business object whose 58 fields mirror the row's
 * columns, and writes changes back through prepared INSERT and UPDATE statements built from the
 * persistence metadata in pmd. Each setter normalises its input, skips values that do not change,
 * and then runs preSet and autoUpdate: preSet snapshots the stored primary key and marks the
 * object dirty, and autoUpdate either saves at once, defers the save to the active
 * AtomicDBTransaction, or holds it while holdUpdate is set. save chooses between insert and update
 * using the stored and dirty flags, and update finds the row by the key held in currentDBImage
 * rather than the key field, so the key itself can be changed. When the provider is an
 * AtomicDBTransaction the object registers as a transaction listener, and commit and rollback use
 * transactionImage to keep or restore the key and the stored and deleted flags. A per-object map
 * caches related objects, and lookups filter out any that have since been deleted.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurDataBean;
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
 * Acts as the persistent implementation of StandaardFactuur, as a BusinessObject_Impl that the
 * persistence manager can cache, and as a DBTransactionListener so that an AtomicDBTransaction can
 * call commit and rollback on it.
 */
public class StandaardFactuur_Impl implements StandaardFactuur, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Used only by the no-argument constructor to look up the default DBData, which picks the
	 * database this object talks to.
	 */
	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Shared metadata that turns logical column names such as "std_fNummer" into the provider's
	 * real column and table names; loadData, update and insert all resolve names through it, so a
	 * column renamed in one place must be renamed in all three.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataStandaardFactuur.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * Read once when the class loads, so changing the configuration afterwards does not turn
	 * relation caching on or off for objects of this class.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Also fixed at class load; when false, deferUpdate always returns false and every unheld
	 * change is saved immediately.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True while this object is registered with the transaction for a deferred save; save, commit
	 * and rollback clear it, and while it is set assureStorage does not force an insert.
	 */
	protected boolean updateDefered;
	/**
	 * Raised by set(bean) so that each field setter only marks the object dirty, and lowered
	 * briefly by assureStorage so that an unstored object can still be inserted.
	 */
	protected boolean holdUpdate; // when true, no updates are performed on the database
	/**
	 * Set by preSet and autoUpdate and cleared after a successful insert or update; save sends an
	 * UPDATE for a stored object only while this is true.
	 */
	protected boolean dirty; // states the the object has uncommitted or unstored data
	/**
	 * Set before the INSERT runs and reset to false if it fails, so a failed insert is retried as
	 * an insert on the next save.
	 */
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so the constructors can fill fields
	 * through the setters without touching the database or the transaction.
	 */
	protected boolean underConstruction;
	/**
	 * Guards against adding this object to the same AtomicDBTransaction as a listener more than
	 * once; commit and rollback reset it so the next transaction registers it again.
	 */
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Zero means not yet computed; hashCode fills it from the cache key on first use.
	 */
	protected int hashCode;
	/**
	 * Transient, so cached related objects are not serialized with the object; refreshData and
	 * rollback empty it.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the primary key and of the stored and deleted flags as they stood when the
	 * transaction began or last committed; rollback restores from it, and it stays null when the
	 * provider is not an AtomicDBTransaction.
	 */
	private TransactionImage transactionImage;
	/**
	 * Holds the primary key as it currently stands in the database; update binds it in the WHERE
	 * clause so that a changed key still finds the old row.
	 */
	private DBImage currentDBImage;
	/**
	 * Identifies the database; it selects the connection provider, the manager instance, the DB id
	 * used in equals and the cache key.
	 */
	protected DBData dbd;

	// Fieldname: StdFPrestatie
	protected String stdFPrestatie;
	// Fieldname: StdFTotaalFaktuurBdr
	protected long stdFTotaalFaktuurBdr;
	// Fieldname: TimTijd
	protected int timTijd;
	// Fieldname: StdFVervalDatum
	protected int stdFVervalDatum;
	// Fieldname: StdFStatistiek3
	protected String stdFStatistiek3;
	// Fieldname: StdFBedragGRekening
	protected long stdFBedragGRekening;
	// Fieldname: StdFKrediettermijn
	protected int stdFKrediettermijn;
	// Fieldname: StdFBetalingskortPct
	protected BigDecimal stdFBetalingskortPct;
	// Fieldname: StdFAfwGRekRelBGVN
	protected int stdFAfwGRekRelBGVN;
	// Fieldname: TimGebruiker
	protected String timGebruiker;
	// Fieldname: StdFKombinatiekode
	protected String stdFKombinatiekode;
	// Fieldname: StdFHistorieBewarenJN
	protected String stdFHistorieBewarenJN;
	// Fieldname: StdFVerzendcode
	protected String stdFVerzendcode;
	// Fieldname: StdFMedewerker
	protected String stdFMedewerker;
	// Fieldname: StdFBankkode
	protected String stdFBankkode;
	// Fieldname: StdFToerBetalingskort
	protected String stdFToerBetalingskort;
	// Fieldname: StdFHerkomst
	protected String stdFHerkomst;
	// Fieldname: StdFFaktPerc2GRek
	protected BigDecimal stdFFaktPerc2GRek;
	// Fieldname: StdFToerekeningFakKrt
	protected String stdFToerekeningFakKrt;
	// Fieldname: StdFBoekjaar
	protected String stdFBoekjaar;
	// Fieldname: StdFElFactuurAfdr
	protected String stdFElFactuurAfdr;
	// Fieldname: StdFHoogsteFaktuurRgl
	protected int stdFHoogsteFaktuurRgl;
	// Fieldname: StdFPctGRekening
	protected BigDecimal stdFPctGRekening;
	// Fieldname: StdFAktiviteit
	protected String stdFAktiviteit;
	// Fieldname: StdFBlokkeerAanmaning
	protected String stdFBlokkeerAanmaning;
	// Fieldname: StdFNummer
	protected String stdFNummer;
	// Fieldname: StdFAfwRelBGVolgnr
	protected int stdFAfwRelBGVolgnr;
	// Fieldname: TimWerkstation
	protected String timWerkstation;
	// Fieldname: StdFFactuurcode
	protected String stdFFactuurcode;
	// Fieldname: StdFPeriode
	protected int stdFPeriode;
	// Fieldname: StdFBedragInclBTWJn
	protected String stdFBedragInclBTWJn;
	// Fieldname: StdFExternFactNummer
	protected String stdFExternFactNummer;
	// Fieldname: StdFTermijnfaktuurJN
	protected String stdFTermijnfaktuurJN;
	// Fieldname: StdFReferentieOmschr
	protected String stdFReferentieOmschr;
	// Fieldname: StdFRekening
	protected String stdFRekening;
	// Fieldname: StdFGoederenBedrag
	protected long stdFGoederenBedrag;
	// Fieldname: StdFKorrektiekodeDC
	protected String stdFKorrektiekodeDC;
	// Fieldname: TimDatum
	protected int timDatum;
	// Fieldname: StdFVerzendomschrijving
	protected String stdFVerzendomschrijving;
	// Fieldname: StdFKostendrager
	protected String stdFKostendrager;
	// Fieldname: StdFFinMutBedrag
	protected long stdFFinMutBedrag;
	// Fieldname: StdFDatum
	protected int stdFDatum;
	// Fieldname: StdFBlokkeringskode
	protected String stdFBlokkeringskode;
	// Fieldname: StdFKostenplaats
	protected String stdFKostenplaats;
	// Fieldname: PeriodegroepCode
	protected String periodegroepCode;
	// Fieldname: StdFValuta
	protected String stdFValuta;
	// Fieldname: StdFHoofdproject
	protected String stdFHoofdproject;
	// Fieldname: StdFBtwSoort
	protected String stdFBtwSoort;
	// Fieldname: StdFStamkode
	protected String stdFStamkode;
	// Fieldname: StdFDebiteurnummer
	protected String stdFDebiteurnummer;
	// Fieldname: StdFBurgerservicenr
	protected int stdFBurgerservicenr;
	// Fieldname: StdFKoersdatum
	protected int stdFKoersdatum;
	// Fieldname: StdFVerzamelenJN
	protected String stdFVerzamelenJN;
	// Fieldname: StdFBlokkeerAutoBet
	protected String stdFBlokkeerAutoBet;
	// Fieldname: StandaardSluittxtCode
	protected String standaardSluittxtCode;
	// Fieldname: StdFBankkodeGRekening
	protected String stdFBankkodeGRekening;
	// Fieldname: StdFWerksoort
	protected String stdFWerksoort;
	// Fieldname: StdFSubproject
	protected String stdFSubproject;

	// Constructor for business logic
	protected StandaardFactuur_Impl() throws Exception {
		// Delegates with the default DBData of the application, so the object is bound to that
		// database and starts with the field defaults and no stored row.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected StandaardFactuur_Impl(DBData _dbd) throws Exception {
		// Must be assigned before initialization because getConnectionProvider and every later
		// database call read dbd.
		this.dbd = _dbd;
		// Fills every field with its empty default: empty strings, zero numbers and BigDecimal
		// 0.00. No row is read or written, and stored stays false.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected StandaardFactuur_Impl(DBData _dbd, String _stdFNummer) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		// underConstruction keeps setStdFNummer from validating the transaction or saving; the
		// finally block clears it even when the setter throws, so later changes do auto-save.
		try {
			underConstruction = true;
			// A null key becomes the empty string inside the setter; the object is not stored yet,
			// so the first later save inserts it.
			this.setStdFNummer(_stdFNummer);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected StandaardFactuur_Impl(DBData _dbd, StandaardFactuurDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so a subclass of the data bean is rejected with
		// IllegalArgumentException even though it would pass an instanceof test.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate StandaardFactuur with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurDataBean instead !");
		// Runs after the class check, so a rejected bean leaves the fields unset.
		this.initializeTheImplementationClass();
		try {
			// Every setter below runs with underConstruction set, so the bean's values are copied
			// in without dirtying the object or writing to the database; null strings become empty
			// and null BigDecimals become 0.00.
			underConstruction = true;
			this.setStdFPrestatie(bean.getStdFPrestatie());
			this.setStdFTotaalFaktuurBdr(bean.getStdFTotaalFaktuurBdr());
			this.setTimTijd(bean.getTimTijd());
			this.setStdFVervalDatum(bean.getStdFVervalDatum());
			this.setStdFStatistiek3(bean.getStdFStatistiek3());
			this.setStdFBedragGRekening(bean.getStdFBedragGRekening());
			this.setStdFKrediettermijn(bean.getStdFKrediettermijn());
			this.setStdFBetalingskortPct(bean.getStdFBetalingskortPct());
			this.setStdFAfwGRekRelBGVN(bean.getStdFAfwGRekRelBGVN());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setStdFKombinatiekode(bean.getStdFKombinatiekode());
			this.setStdFHistorieBewarenJN(bean.getStdFHistorieBewarenJN());
			this.setStdFVerzendcode(bean.getStdFVerzendcode());
			this.setStdFMedewerker(bean.getStdFMedewerker());
			this.setStdFBankkode(bean.getStdFBankkode());
			this.setStdFToerBetalingskort(bean.getStdFToerBetalingskort());
			this.setStdFHerkomst(bean.getStdFHerkomst());
			this.setStdFFaktPerc2GRek(bean.getStdFFaktPerc2GRek());
			this.setStdFToerekeningFakKrt(bean.getStdFToerekeningFakKrt());
			this.setStdFBoekjaar(bean.getStdFBoekjaar());
			this.setStdFElFactuurAfdr(bean.getStdFElFactuurAfdr());
			this.setStdFHoogsteFaktuurRgl(bean.getStdFHoogsteFaktuurRgl());
			this.setStdFPctGRekening(bean.getStdFPctGRekening());
			this.setStdFAktiviteit(bean.getStdFAktiviteit());
			this.setStdFBlokkeerAanmaning(bean.getStdFBlokkeerAanmaning());
			// The key setter calls getStdFNummer, which calls assureStorage; that reaches
			// autoUpdate, which returns at once here because underConstruction is still set.
			this.setStdFNummer(bean.getStdFNummer());
			this.setStdFAfwRelBGVolgnr(bean.getStdFAfwRelBGVolgnr());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setStdFFactuurcode(bean.getStdFFactuurcode());
			this.setStdFPeriode(bean.getStdFPeriode());
			this.setStdFBedragInclBTWJn(bean.getStdFBedragInclBTWJn());
			this.setStdFExternFactNummer(bean.getStdFExternFactNummer());
			this.setStdFTermijnfaktuurJN(bean.getStdFTermijnfaktuurJN());
			this.setStdFReferentieOmschr(bean.getStdFReferentieOmschr());
			this.setStdFRekening(bean.getStdFRekening());
			this.setStdFGoederenBedrag(bean.getStdFGoederenBedrag());
			this.setStdFKorrektiekodeDC(bean.getStdFKorrektiekodeDC());
			this.setTimDatum(bean.getTimDatum());
			this.setStdFVerzendomschrijving(bean.getStdFVerzendomschrijving());
			this.setStdFKostendrager(bean.getStdFKostendrager());
			this.setStdFFinMutBedrag(bean.getStdFFinMutBedrag());
			this.setStdFDatum(bean.getStdFDatum());
			this.setStdFBlokkeringskode(bean.getStdFBlokkeringskode());
			this.setStdFKostenplaats(bean.getStdFKostenplaats());
			this.setPeriodegroepCode(bean.getPeriodegroepCode());
			this.setStdFValuta(bean.getStdFValuta());
			this.setStdFHoofdproject(bean.getStdFHoofdproject());
			this.setStdFBtwSoort(bean.getStdFBtwSoort());
			this.setStdFStamkode(bean.getStdFStamkode());
			this.setStdFDebiteurnummer(bean.getStdFDebiteurnummer());
			this.setStdFBurgerservicenr(bean.getStdFBurgerservicenr());
			this.setStdFKoersdatum(bean.getStdFKoersdatum());
			this.setStdFVerzamelenJN(bean.getStdFVerzamelenJN());
			this.setStdFBlokkeerAutoBet(bean.getStdFBlokkeerAutoBet());
			this.setStandaardSluittxtCode(bean.getStandaardSluittxtCode());
			this.setStdFBankkodeGRekening(bean.getStdFBankkodeGRekening());
			this.setStdFWerksoort(bean.getStdFWerksoort());
			this.setStdFSubproject(bean.getStdFSubproject());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public StandaardFactuur_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// Used by the persistence manager to build objects straight from a query result; rs must
		// already be positioned on a row.
		dbd = _dbd;
		this.loadData(rs);
		// Marked stored only after every column has loaded, so a read failure leaves an object
		// that would be inserted rather than updated.
		stored = true;
	}

	/**
	 * Rereads every column from the current row of rs; refreshData also calls it on an existing
	 * object to overwrite its fields with the database values.
	 */
	public void loadData(ResultSet rs) throws Exception {
		// Resets all fields first, so any column that the ResultSet cannot read leaves an
		// exception rather than mixing old and new values.
		this.initializeTheImplementationClass();

		// Fetched once and reused for every column lookup below, since column names can differ per
		// provider.
		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		stdFPrestatie = (rs.getString(pmd.getFieldName("std_fPrestatie", provider)));
		// getLong and getInt return 0 for a NULL column, so NULL and zero cannot be told apart
		// after loading.
		stdFTotaalFaktuurBdr = (rs.getLong(pmd.getFieldName("std_fTotaalFaktuurBdr_", provider)));
		timTijd = (rs.getInt(pmd.getFieldName("tim_Tijd", provider)));
		stdFVervalDatum = (rs.getInt(pmd.getFieldName("std_fVervalDatum", provider)));
		stdFStatistiek3 = (rs.getString(pmd.getFieldName("std_fStatistiek3", provider)));
		stdFBedragGRekening = (rs.getLong(pmd.getFieldName("std_fBedragG-rekening", provider)));
		stdFKrediettermijn = (rs.getInt(pmd.getFieldName("std_fKrediettermijn", provider)));
		// getBigDecimal keeps the scale the database returns, which matters because the setters
		// compare BigDecimals with equals, and that comparison is sensitive to scale.
		stdFBetalingskortPct = (rs.getBigDecimal(pmd.getFieldName("std_fBetalingskort_Pct", provider)));
		stdFAfwGRekRelBGVN = (rs.getInt(pmd.getFieldName("std_fAfw_G-rek_relBGVN", provider)));
		timGebruiker = (rs.getString(pmd.getFieldName("tim_Gebruiker", provider)));
		stdFKombinatiekode = (rs.getString(pmd.getFieldName("std_fKombinatiekode", provider)));
		stdFHistorieBewarenJN = (rs.getString(pmd.getFieldName("std_fHistorieBewarenJ_N", provider)));
		stdFVerzendcode = (rs.getString(pmd.getFieldName("std_fVerzendcode", provider)));
		stdFMedewerker = (rs.getString(pmd.getFieldName("std_fMedewerker", provider)));
		stdFBankkode = (rs.getString(pmd.getFieldName("std_fBankkode", provider)));
		stdFToerBetalingskort = (rs.getString(pmd.getFieldName("std_fToer_Betalingskort", provider)));
		stdFHerkomst = (rs.getString(pmd.getFieldName("std_fHerkomst", provider)));
		stdFFaktPerc2GRek = (rs.getBigDecimal(pmd.getFieldName("std_fFakt_Perc_2G-rek", provider)));
		stdFToerekeningFakKrt = (rs.getString(pmd.getFieldName("std_fToerekeningFak_krt", provider)));
		stdFBoekjaar = (rs.getString(pmd.getFieldName("std_fBoekjaar", provider)));
		stdFElFactuurAfdr = (rs.getString(pmd.getFieldName("std_fEl_factuurAfdr_", provider)));
		stdFHoogsteFaktuurRgl = (rs.getInt(pmd.getFieldName("std_fHoogsteFaktuurRgl", provider)));
		stdFPctGRekening = (rs.getBigDecimal(pmd.getFieldName("std_fPct_G-rekening", provider)));
		stdFAktiviteit = (rs.getString(pmd.getFieldName("std_fAktiviteit", provider)));
		stdFBlokkeerAanmaning = (rs.getString(pmd.getFieldName("std_fBlokkeerAanmaning", provider)));
		// The primary key column; currentDBImage is cleared below so the next updateDBImage
		// captures this freshly loaded key.
		stdFNummer = (rs.getString(pmd.getFieldName("std_fNummer", provider)));
		stdFAfwRelBGVolgnr = (rs.getInt(pmd.getFieldName("std_fAfw_Rel_BGVolgnr", provider)));
		timWerkstation = (rs.getString(pmd.getFieldName("tim_Werkstation", provider)));
		stdFFactuurcode = (rs.getString(pmd.getFieldName("std_fFactuurcode", provider)));
		stdFPeriode = (rs.getInt(pmd.getFieldName("std_fPeriode", provider)));
		stdFBedragInclBTWJn = (rs.getString(pmd.getFieldName("std_fBedragIncl_BTWJn", provider)));
		stdFExternFactNummer = (rs.getString(pmd.getFieldName("std_fExternFact_nummer", provider)));
		stdFTermijnfaktuurJN = (rs.getString(pmd.getFieldName("std_fTermijnfaktuurJ_n", provider)));
		stdFReferentieOmschr = (rs.getString(pmd.getFieldName("std_fReferentieOmschr_", provider)));
		stdFRekening = (rs.getString(pmd.getFieldName("std_fRekening", provider)));
		stdFGoederenBedrag = (rs.getLong(pmd.getFieldName("std_fGoederenBedrag", provider)));
		stdFKorrektiekodeDC = (rs.getString(pmd.getFieldName("std_fKorrektiekodeD_C", provider)));
		timDatum = (rs.getInt(pmd.getFieldName("tim_Datum", provider)));
		stdFVerzendomschrijving = (rs.getString(pmd.getFieldName("std_fVerzendomschrijving", provider)));
		stdFKostendrager = (rs.getString(pmd.getFieldName("std_fKostendrager", provider)));
		stdFFinMutBedrag = (rs.getLong(pmd.getFieldName("std_fFin_mut_Bedrag", provider)));
		stdFDatum = (rs.getInt(pmd.getFieldName("std_fDatum", provider)));
		stdFBlokkeringskode = (rs.getString(pmd.getFieldName("std_fBlokkeringskode", provider)));
		stdFKostenplaats = (rs.getString(pmd.getFieldName("std_fKostenplaats", provider)));
		periodegroepCode = (rs.getString(pmd.getFieldName("periodegroepCode", provider)));
		stdFValuta = (rs.getString(pmd.getFieldName("std_fValuta", provider)));
		stdFHoofdproject = (rs.getString(pmd.getFieldName("std_fHoofdproject", provider)));
		stdFBtwSoort = (rs.getString(pmd.getFieldName("std_fBtwSoort", provider)));
		stdFStamkode = (rs.getString(pmd.getFieldName("std_fStamkode", provider)));
		stdFDebiteurnummer = (rs.getString(pmd.getFieldName("std_fDebiteurnummer", provider)));
		stdFBurgerservicenr = (rs.getInt(pmd.getFieldName("std_fBurgerservicenr_", provider)));
		stdFKoersdatum = (rs.getInt(pmd.getFieldName("std_fKoersdatum", provider)));
		stdFVerzamelenJN = (rs.getString(pmd.getFieldName("std_fVerzamelenJ_n", provider)));
		stdFBlokkeerAutoBet = (rs.getString(pmd.getFieldName("std_fBlokkeerAuto_bet", provider)));
		standaardSluittxtCode = (rs.getString(pmd.getFieldName("standaardSluittxtCode", provider)));
		stdFBankkodeGRekening = (rs.getString(pmd.getFieldName("std_fBankkodeG-rekening", provider)));
		stdFWerksoort = (rs.getString(pmd.getFieldName("std_fWerksoort", provider)));
		stdFSubproject = (rs.getString(pmd.getFieldName("std_fSubproject", provider)));
		// Drops the previous snapshot of the database key, which may belong to values that were
		// just replaced.
		currentDBImage = null;
		// An image is rebuilt only when the object already takes part in a transaction; otherwise
		// preSet creates it lazily on the first change.
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Null passes through unchanged, so getters of fields loaded from NULL columns return null
		// rather than an empty string.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		// Looked up on every call rather than stored, so the object follows whatever provider,
		// such as an active transaction, the manager returns for dbd at that moment.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this StandaardFactuur
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Goes through getStdFNummer, so asking an unstored object for its key may insert it first
		// via assureStorage.
		return getStdFNummer();
	}

	/**
	 * Returns the value of the StdFPrestatie field.
	 * 
	 * @return the value
	 */
	public String getStdFPrestatie() throws Exception {
		// Returns the trimmed value, so a column padded to "AB   " reads as "AB"; setters compare
		// against this trimmed form.
		return trim(stdFPrestatie);
	}

	/**
	 * Returns the value of the StdFTotaalFaktuurBdr field.
	 * 
	 * @return the value
	 */
	public long getStdFTotaalFaktuurBdr() throws Exception {
		// Numeric getters return the field unchanged; a value read from a NULL column shows up as
		// 0.
		return (stdFTotaalFaktuurBdr);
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
	 * Returns the value of the StdFVervalDatum field.
	 * 
	 * @return the value
	 */
	public int getStdFVervalDatum() throws Exception {
		return (stdFVervalDatum);
	}

	/**
	 * Returns the value of the StdFStatistiek3 field.
	 * 
	 * @return the value
	 */
	public String getStdFStatistiek3() throws Exception {
		return trim(stdFStatistiek3);
	}

	/**
	 * Returns the value of the StdFBedragGRekening field.
	 * 
	 * @return the value
	 */
	public long getStdFBedragGRekening() throws Exception {
		return (stdFBedragGRekening);
	}

	/**
	 * Returns the value of the StdFKrediettermijn field.
	 * 
	 * @return the value
	 */
	public int getStdFKrediettermijn() throws Exception {
		return (stdFKrediettermijn);
	}

	/**
	 * Returns the value of the StdFBetalingskortPct field.
	 * 
	 * @return the value
	 */
	public BigDecimal getStdFBetalingskortPct() throws Exception {
		// Returns the stored BigDecimal object itself with its scale, for example 0.00 after
		// initialization.
		return (stdFBetalingskortPct);
	}

	/**
	 * Returns the value of the StdFAfwGRekRelBGVN field.
	 * 
	 * @return the value
	 */
	public int getStdFAfwGRekRelBGVN() throws Exception {
		return (stdFAfwGRekRelBGVN);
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
	 * Returns the value of the StdFKombinatiekode field.
	 * 
	 * @return the value
	 */
	public String getStdFKombinatiekode() throws Exception {
		return trim(stdFKombinatiekode);
	}

	/**
	 * Returns the value of the StdFHistorieBewarenJN field.
	 * 
	 * @return the value
	 */
	public String getStdFHistorieBewarenJN() throws Exception {
		return trim(stdFHistorieBewarenJN);
	}

	/**
	 * Returns the value of the StdFVerzendcode field.
	 * 
	 * @return the value
	 */
	public String getStdFVerzendcode() throws Exception {
		return trim(stdFVerzendcode);
	}

	/**
	 * Returns the value of the StdFMedewerker field.
	 * 
	 * @return the value
	 */
	public String getStdFMedewerker() throws Exception {
		return trim(stdFMedewerker);
	}

	/**
	 * Returns the value of the StdFBankkode field.
	 * 
	 * @return the value
	 */
	public String getStdFBankkode() throws Exception {
		return trim(stdFBankkode);
	}

	/**
	 * Returns the value of the StdFToerBetalingskort field.
	 * 
	 * @return the value
	 */
	public String getStdFToerBetalingskort() throws Exception {
		return trim(stdFToerBetalingskort);
	}

	/**
	 * Returns the value of the StdFHerkomst field.
	 * 
	 * @return the value
	 */
	public String getStdFHerkomst() throws Exception {
		return trim(stdFHerkomst);
	}

	/**
	 * Returns the value of the StdFFaktPerc2GRek field.
	 * 
	 * @return the value
	 */
	public BigDecimal getStdFFaktPerc2GRek() throws Exception {
		return (stdFFaktPerc2GRek);
	}

	/**
	 * Returns the value of the StdFToerekeningFakKrt field.
	 * 
	 * @return the value
	 */
	public String getStdFToerekeningFakKrt() throws Exception {
		return trim(stdFToerekeningFakKrt);
	}

	/**
	 * Returns the value of the StdFBoekjaar field.
	 * 
	 * @return the value
	 */
	public String getStdFBoekjaar() throws Exception {
		return trim(stdFBoekjaar);
	}

	/**
	 * Returns the value of the StdFElFactuurAfdr field.
	 * 
	 * @return the value
	 */
	public String getStdFElFactuurAfdr() throws Exception {
		return trim(stdFElFactuurAfdr);
	}

	/**
	 * Returns the value of the StdFHoogsteFaktuurRgl field.
	 * 
	 * @return the value
	 */
	public int getStdFHoogsteFaktuurRgl() throws Exception {
		return (stdFHoogsteFaktuurRgl);
	}

	/**
	 * Returns the value of the StdFPctGRekening field.
	 * 
	 * @return the value
	 */
	public BigDecimal getStdFPctGRekening() throws Exception {
		return (stdFPctGRekening);
	}

	/**
	 * Returns the value of the StdFAktiviteit field.
	 * 
	 * @return the value
	 */
	public String getStdFAktiviteit() throws Exception {
		return trim(stdFAktiviteit);
	}

	/**
	 * Returns the value of the StdFBlokkeerAanmaning field.
	 * 
	 * @return the value
	 */
	public String getStdFBlokkeerAanmaning() throws Exception {
		return trim(stdFBlokkeerAanmaning);
	}

	/**
	 * Returns the value of the StdFNummer field.
	 * 
	 * @return the value
	 */
	public String getStdFNummer() throws Exception {
		// Makes sure an unstored object is inserted or scheduled for insertion before its key is
		// handed out, so callers such as equals, delete and the cache key always see a key that
		// exists or will exist in the database.
		assureStorage();
		return trim(stdFNummer);
	}

	/**
	 * Returns the value of the StdFAfwRelBGVolgnr field.
	 * 
	 * @return the value
	 */
	public int getStdFAfwRelBGVolgnr() throws Exception {
		return (stdFAfwRelBGVolgnr);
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
	 * Returns the value of the StdFFactuurcode field.
	 * 
	 * @return the value
	 */
	public String getStdFFactuurcode() throws Exception {
		return trim(stdFFactuurcode);
	}

	/**
	 * Returns the value of the StdFPeriode field.
	 * 
	 * @return the value
	 */
	public int getStdFPeriode() throws Exception {
		return (stdFPeriode);
	}

	/**
	 * Returns the value of the StdFBedragInclBTWJn field.
	 * 
	 * @return the value
	 */
	public String getStdFBedragInclBTWJn() throws Exception {
		return trim(stdFBedragInclBTWJn);
	}

	/**
	 * Returns the value of the StdFExternFactNummer field.
	 * 
	 * @return the value
	 */
	public String getStdFExternFactNummer() throws Exception {
		return trim(stdFExternFactNummer);
	}

	/**
	 * Returns the value of the StdFTermijnfaktuurJN field.
	 * 
	 * @return the value
	 */
	public String getStdFTermijnfaktuurJN() throws Exception {
		return trim(stdFTermijnfaktuurJN);
	}

	/**
	 * Returns the value of the StdFReferentieOmschr field.
	 * 
	 * @return the value
	 */
	public String getStdFReferentieOmschr() throws Exception {
		return trim(stdFReferentieOmschr);
	}

	/**
	 * Returns the value of the StdFRekening field.
	 * 
	 * @return the value
	 */
	public String getStdFRekening() throws Exception {
		return trim(stdFRekening);
	}

	/**
	 * Returns the value of the StdFGoederenBedrag field.
	 * 
	 * @return the value
	 */
	public long getStdFGoederenBedrag() throws Exception {
		return (stdFGoederenBedrag);
	}

	/**
	 * Returns the value of the StdFKorrektiekodeDC field.
	 * 
	 * @return the value
	 */
	public String getStdFKorrektiekodeDC() throws Exception {
		return trim(stdFKorrektiekodeDC);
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
	 * Returns the value of the StdFVerzendomschrijving field.
	 * 
	 * @return the value
	 */
	public String getStdFVerzendomschrijving() throws Exception {
		return trim(stdFVerzendomschrijving);
	}

	/**
	 * Returns the value of the StdFKostendrager field.
	 * 
	 * @return the value
	 */
	public String getStdFKostendrager() throws Exception {
		return trim(stdFKostendrager);
	}

	/**
	 * Returns the value of the StdFFinMutBedrag field.
	 * 
	 * @return the value
	 */
	public long getStdFFinMutBedrag() throws Exception {
		return (stdFFinMutBedrag);
	}

	/**
	 * Returns the value of the StdFDatum field.
	 * 
	 * @return the value
	 */
	public int getStdFDatum() throws Exception {
		return (stdFDatum);
	}

	/**
	 * Returns the value of the StdFBlokkeringskode field.
	 * 
	 * @return the value
	 */
	public String getStdFBlokkeringskode() throws Exception {
		return trim(stdFBlokkeringskode);
	}

	/**
	 * Returns the value of the StdFKostenplaats field.
	 * 
	 * @return the value
	 */
	public String getStdFKostenplaats() throws Exception {
		return trim(stdFKostenplaats);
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
	 * Returns the value of the StdFValuta field.
	 * 
	 * @return the value
	 */
	public String getStdFValuta() throws Exception {
		return trim(stdFValuta);
	}

	/**
	 * Returns the value of the StdFHoofdproject field.
	 * 
	 * @return the value
	 */
	public String getStdFHoofdproject() throws Exception {
		return trim(stdFHoofdproject);
	}

	/**
	 * Returns the value of the StdFBtwSoort field.
	 * 
	 * @return the value
	 */
	public String getStdFBtwSoort() throws Exception {
		return trim(stdFBtwSoort);
	}

	/**
	 * Returns the value of the StdFStamkode field.
	 * 
	 * @return the value
	 */
	public String getStdFStamkode() throws Exception {
		return trim(stdFStamkode);
	}

	/**
	 * Returns the value of the StdFDebiteurnummer field.
	 * 
	 * @return the value
	 */
	public String getStdFDebiteurnummer() throws Exception {
		return trim(stdFDebiteurnummer);
	}

	/**
	 * Returns the value of the StdFBurgerservicenr field.
	 * 
	 * @return the value
	 */
	public int getStdFBurgerservicenr() throws Exception {
		return (stdFBurgerservicenr);
	}

	/**
	 * Returns the value of the StdFKoersdatum field.
	 * 
	 * @return the value
	 */
	public int getStdFKoersdatum() throws Exception {
		return (stdFKoersdatum);
	}

	/**
	 * Returns the value of the StdFVerzamelenJN field.
	 * 
	 * @return the value
	 */
	public String getStdFVerzamelenJN() throws Exception {
		return trim(stdFVerzamelenJN);
	}

	/**
	 * Returns the value of the StdFBlokkeerAutoBet field.
	 * 
	 * @return the value
	 */
	public String getStdFBlokkeerAutoBet() throws Exception {
		return trim(stdFBlokkeerAutoBet);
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
	 * Returns the value of the StdFBankkodeGRekening field.
	 * 
	 * @return the value
	 */
	public String getStdFBankkodeGRekening() throws Exception {
		return trim(stdFBankkodeGRekening);
	}

	/**
	 * Returns the value of the StdFWerksoort field.
	 * 
	 * @return the value
	 */
	public String getStdFWerksoort() throws Exception {
		return trim(stdFWerksoort);
	}

	/**
	 * Returns the value of the StdFSubproject field.
	 * 
	 * @return the value
	 */
	public String getStdFSubproject() throws Exception {
		return trim(stdFSubproject);
	}

	/**
	 * Sets the value of the StdFPrestatie field.
	 */
	public void setStdFPrestatie(String _stdFPrestatie) throws Exception {
		// Null is stored as the empty string, so clearing a field through this setter never writes
		// NULL.
		if (_stdFPrestatie == null)
			_stdFPrestatie = "";
		// Compares with the trimmed current value: if the field holds "X  " from the database,
		// setting "X" counts as no change and returns here, but setting "X " counts as a change
		// and is stored untrimmed.
		if (_stdFPrestatie.equals(getStdFPrestatie()))
			return;
		// Must run before the assignment so preSet can snapshot the database key while it still
		// holds the old value.
		preSet();
		stdFPrestatie = _stdFPrestatie;
		// Saves now, defers to the transaction, or only marks dirty, depending on
		// underConstruction, holdUpdate and deferUpdates.
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFTotaalFaktuurBdr field.
	 */
	public void setStdFTotaalFaktuurBdr(long _stdFTotaalFaktuurBdr) throws Exception {
		// Primitive fields compare by value, so setting the same number again neither dirties the
		// object nor writes to the database.
		if (_stdFTotaalFaktuurBdr == getStdFTotaalFaktuurBdr())
			return;
		preSet();
		stdFTotaalFaktuurBdr = _stdFTotaalFaktuurBdr;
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
	 * Sets the value of the StdFVervalDatum field.
	 */
	public void setStdFVervalDatum(int _stdFVervalDatum) throws Exception {
		if (_stdFVervalDatum == getStdFVervalDatum())
			return;
		preSet();
		stdFVervalDatum = _stdFVervalDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFStatistiek3 field.
	 */
	public void setStdFStatistiek3(String _stdFStatistiek3) throws Exception {
		if (_stdFStatistiek3 == null)
			_stdFStatistiek3 = "";
		if (_stdFStatistiek3.equals(getStdFStatistiek3()))
			return;
		preSet();
		stdFStatistiek3 = _stdFStatistiek3;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFBedragGRekening field.
	 */
	public void setStdFBedragGRekening(long _stdFBedragGRekening) throws Exception {
		if (_stdFBedragGRekening == getStdFBedragGRekening())
			return;
		preSet();
		stdFBedragGRekening = _stdFBedragGRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFKrediettermijn field.
	 */
	public void setStdFKrediettermijn(int _stdFKrediettermijn) throws Exception {
		if (_stdFKrediettermijn == getStdFKrediettermijn())
			return;
		preSet();
		stdFKrediettermijn = _stdFKrediettermijn;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFBetalingskortPct field.
	 */
	public void setStdFBetalingskortPct(BigDecimal _stdFBetalingskortPct) throws Exception {
		// Null becomes 0.00 with scale 2, the same default that initialization uses.
		if (_stdFBetalingskortPct == null)
			_stdFBetalingskortPct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		// BigDecimal.equals also compares scale: if the field holds 5.00, setting 5.0 counts as a
		// change and causes a write, while 5.00 does not.
		if (_stdFBetalingskortPct.equals(getStdFBetalingskortPct()))
			return;
		preSet();
		stdFBetalingskortPct = _stdFBetalingskortPct;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFAfwGRekRelBGVN field.
	 */
	public void setStdFAfwGRekRelBGVN(int _stdFAfwGRekRelBGVN) throws Exception {
		if (_stdFAfwGRekRelBGVN == getStdFAfwGRekRelBGVN())
			return;
		preSet();
		stdFAfwGRekRelBGVN = _stdFAfwGRekRelBGVN;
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
	 * Sets the value of the StdFKombinatiekode field.
	 */
	public void setStdFKombinatiekode(String _stdFKombinatiekode) throws Exception {
		if (_stdFKombinatiekode == null)
			_stdFKombinatiekode = "";
		if (_stdFKombinatiekode.equals(getStdFKombinatiekode()))
			return;
		preSet();
		stdFKombinatiekode = _stdFKombinatiekode;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFHistorieBewarenJN field.
	 */
	public void setStdFHistorieBewarenJN(String _stdFHistorieBewarenJN) throws Exception {
		if (_stdFHistorieBewarenJN == null)
			_stdFHistorieBewarenJN = "";
		if (_stdFHistorieBewarenJN.equals(getStdFHistorieBewarenJN()))
			return;
		preSet();
		stdFHistorieBewarenJN = _stdFHistorieBewarenJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFVerzendcode field.
	 */
	public void setStdFVerzendcode(String _stdFVerzendcode) throws Exception {
		if (_stdFVerzendcode == null)
			_stdFVerzendcode = "";
		if (_stdFVerzendcode.equals(getStdFVerzendcode()))
			return;
		preSet();
		stdFVerzendcode = _stdFVerzendcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFMedewerker field.
	 */
	public void setStdFMedewerker(String _stdFMedewerker) throws Exception {
		if (_stdFMedewerker == null)
			_stdFMedewerker = "";
		if (_stdFMedewerker.equals(getStdFMedewerker()))
			return;
		preSet();
		stdFMedewerker = _stdFMedewerker;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFBankkode field.
	 */
	public void setStdFBankkode(String _stdFBankkode) throws Exception {
		if (_stdFBankkode == null)
			_stdFBankkode = "";
		if (_stdFBankkode.equals(getStdFBankkode()))
			return;
		preSet();
		stdFBankkode = _stdFBankkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFToerBetalingskort field.
	 */
	public void setStdFToerBetalingskort(String _stdFToerBetalingskort) throws Exception {
		if (_stdFToerBetalingskort == null)
			_stdFToerBetalingskort = "";
		if (_stdFToerBetalingskort.equals(getStdFToerBetalingskort()))
			return;
		preSet();
		stdFToerBetalingskort = _stdFToerBetalingskort;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFHerkomst field.
	 */
	public void setStdFHerkomst(String _stdFHerkomst) throws Exception {
		if (_stdFHerkomst == null)
			_stdFHerkomst = "";
		if (_stdFHerkomst.equals(getStdFHerkomst()))
			return;
		preSet();
		stdFHerkomst = _stdFHerkomst;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFFaktPerc2GRek field.
	 */
	public void setStdFFaktPerc2GRek(BigDecimal _stdFFaktPerc2GRek) throws Exception {
		if (_stdFFaktPerc2GRek == null)
			_stdFFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_stdFFaktPerc2GRek.equals(getStdFFaktPerc2GRek()))
			return;
		preSet();
		stdFFaktPerc2GRek = _stdFFaktPerc2GRek;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFToerekeningFakKrt field.
	 */
	public void setStdFToerekeningFakKrt(String _stdFToerekeningFakKrt) throws Exception {
		if (_stdFToerekeningFakKrt == null)
			_stdFToerekeningFakKrt = "";
		if (_stdFToerekeningFakKrt.equals(getStdFToerekeningFakKrt()))
			return;
		preSet();
		stdFToerekeningFakKrt = _stdFToerekeningFakKrt;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFBoekjaar field.
	 */
	public void setStdFBoekjaar(String _stdFBoekjaar) throws Exception {
		if (_stdFBoekjaar == null)
			_stdFBoekjaar = "";
		if (_stdFBoekjaar.equals(getStdFBoekjaar()))
			return;
		preSet();
		stdFBoekjaar = _stdFBoekjaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFElFactuurAfdr field.
	 */
	public void setStdFElFactuurAfdr(String _stdFElFactuurAfdr) throws Exception {
		if (_stdFElFactuurAfdr == null)
			_stdFElFactuurAfdr = "";
		if (_stdFElFactuurAfdr.equals(getStdFElFactuurAfdr()))
			return;
		preSet();
		stdFElFactuurAfdr = _stdFElFactuurAfdr;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFHoogsteFaktuurRgl field.
	 */
	public void setStdFHoogsteFaktuurRgl(int _stdFHoogsteFaktuurRgl) throws Exception {
		if (_stdFHoogsteFaktuurRgl == getStdFHoogsteFaktuurRgl())
			return;
		preSet();
		stdFHoogsteFaktuurRgl = _stdFHoogsteFaktuurRgl;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFPctGRekening field.
	 */
	public void setStdFPctGRekening(BigDecimal _stdFPctGRekening) throws Exception {
		if (_stdFPctGRekening == null)
			_stdFPctGRekening = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_stdFPctGRekening.equals(getStdFPctGRekening()))
			return;
		preSet();
		stdFPctGRekening = _stdFPctGRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFAktiviteit field.
	 */
	public void setStdFAktiviteit(String _stdFAktiviteit) throws Exception {
		if (_stdFAktiviteit == null)
			_stdFAktiviteit = "";
		if (_stdFAktiviteit.equals(getStdFAktiviteit()))
			return;
		preSet();
		stdFAktiviteit = _stdFAktiviteit;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFBlokkeerAanmaning field.
	 */
	public void setStdFBlokkeerAanmaning(String _stdFBlokkeerAanmaning) throws Exception {
		if (_stdFBlokkeerAanmaning == null)
			_stdFBlokkeerAanmaning = "";
		if (_stdFBlokkeerAanmaning.equals(getStdFBlokkeerAanmaning()))
			return;
		preSet();
		stdFBlokkeerAanmaning = _stdFBlokkeerAanmaning;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFNummer field.
	 */
	public void setStdFNummer(String _stdFNummer) throws Exception {
		// Changing the key is allowed; the UPDATE finds the row through the old key kept in
		// currentDBImage and writes the new value into the key column.
		if (_stdFNummer == null)
			_stdFNummer = "";
		// getStdFNummer runs assureStorage, so for an unstored object outside construction this
		// comparison can insert the row under the old key before the new one is set.
		if (_stdFNummer.equals(getStdFNummer()))
			return;
		// Snapshots the current database key into currentDBImage when the object is stored, which
		// is what lets update locate the row after the key changes.
		preSet();
		stdFNummer = _stdFNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFAfwRelBGVolgnr field.
	 */
	public void setStdFAfwRelBGVolgnr(int _stdFAfwRelBGVolgnr) throws Exception {
		if (_stdFAfwRelBGVolgnr == getStdFAfwRelBGVolgnr())
			return;
		preSet();
		stdFAfwRelBGVolgnr = _stdFAfwRelBGVolgnr;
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
	 * Sets the value of the StdFFactuurcode field.
	 */
	public void setStdFFactuurcode(String _stdFFactuurcode) throws Exception {
		if (_stdFFactuurcode == null)
			_stdFFactuurcode = "";
		if (_stdFFactuurcode.equals(getStdFFactuurcode()))
			return;
		preSet();
		stdFFactuurcode = _stdFFactuurcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFPeriode field.
	 */
	public void setStdFPeriode(int _stdFPeriode) throws Exception {
		if (_stdFPeriode == getStdFPeriode())
			return;
		preSet();
		stdFPeriode = _stdFPeriode;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFBedragInclBTWJn field.
	 */
	public void setStdFBedragInclBTWJn(String _stdFBedragInclBTWJn) throws Exception {
		if (_stdFBedragInclBTWJn == null)
			_stdFBedragInclBTWJn = "";
		if (_stdFBedragInclBTWJn.equals(getStdFBedragInclBTWJn()))
			return;
		preSet();
		stdFBedragInclBTWJn = _stdFBedragInclBTWJn;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFExternFactNummer field.
	 */
	public void setStdFExternFactNummer(String _stdFExternFactNummer) throws Exception {
		if (_stdFExternFactNummer == null)
			_stdFExternFactNummer = "";
		if (_stdFExternFactNummer.equals(getStdFExternFactNummer()))
			return;
		preSet();
		stdFExternFactNummer = _stdFExternFactNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFTermijnfaktuurJN field.
	 */
	public void setStdFTermijnfaktuurJN(String _stdFTermijnfaktuurJN) throws Exception {
		if (_stdFTermijnfaktuurJN == null)
			_stdFTermijnfaktuurJN = "";
		if (_stdFTermijnfaktuurJN.equals(getStdFTermijnfaktuurJN()))
			return;
		preSet();
		stdFTermijnfaktuurJN = _stdFTermijnfaktuurJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFReferentieOmschr field.
	 */
	public void setStdFReferentieOmschr(String _stdFReferentieOmschr) throws Exception {
		if (_stdFReferentieOmschr == null)
			_stdFReferentieOmschr = "";
		if (_stdFReferentieOmschr.equals(getStdFReferentieOmschr()))
			return;
		preSet();
		stdFReferentieOmschr = _stdFReferentieOmschr;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFRekening field.
	 */
	public void setStdFRekening(String _stdFRekening) throws Exception {
		if (_stdFRekening == null)
			_stdFRekening = "";
		if (_stdFRekening.equals(getStdFRekening()))
			return;
		preSet();
		stdFRekening = _stdFRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFGoederenBedrag field.
	 */
	public void setStdFGoederenBedrag(long _stdFGoederenBedrag) throws Exception {
		if (_stdFGoederenBedrag == getStdFGoederenBedrag())
			return;
		preSet();
		stdFGoederenBedrag = _stdFGoederenBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFKorrektiekodeDC field.
	 */
	public void setStdFKorrektiekodeDC(String _stdFKorrektiekodeDC) throws Exception {
		if (_stdFKorrektiekodeDC == null)
			_stdFKorrektiekodeDC = "";
		if (_stdFKorrektiekodeDC.equals(getStdFKorrektiekodeDC()))
			return;
		preSet();
		stdFKorrektiekodeDC = _stdFKorrektiekodeDC;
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
	 * Sets the value of the StdFVerzendomschrijving field.
	 */
	public void setStdFVerzendomschrijving(String _stdFVerzendomschrijving) throws Exception {
		if (_stdFVerzendomschrijving == null)
			_stdFVerzendomschrijving = "";
		if (_stdFVerzendomschrijving.equals(getStdFVerzendomschrijving()))
			return;
		preSet();
		stdFVerzendomschrijving = _stdFVerzendomschrijving;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFKostendrager field.
	 */
	public void setStdFKostendrager(String _stdFKostendrager) throws Exception {
		if (_stdFKostendrager == null)
			_stdFKostendrager = "";
		if (_stdFKostendrager.equals(getStdFKostendrager()))
			return;
		preSet();
		stdFKostendrager = _stdFKostendrager;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFFinMutBedrag field.
	 */
	public void setStdFFinMutBedrag(long _stdFFinMutBedrag) throws Exception {
		if (_stdFFinMutBedrag == getStdFFinMutBedrag())
			return;
		preSet();
		stdFFinMutBedrag = _stdFFinMutBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFDatum field.
	 */
	public void setStdFDatum(int _stdFDatum) throws Exception {
		if (_stdFDatum == getStdFDatum())
			return;
		preSet();
		stdFDatum = _stdFDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFBlokkeringskode field.
	 */
	public void setStdFBlokkeringskode(String _stdFBlokkeringskode) throws Exception {
		if (_stdFBlokkeringskode == null)
			_stdFBlokkeringskode = "";
		if (_stdFBlokkeringskode.equals(getStdFBlokkeringskode()))
			return;
		preSet();
		stdFBlokkeringskode = _stdFBlokkeringskode;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFKostenplaats field.
	 */
	public void setStdFKostenplaats(String _stdFKostenplaats) throws Exception {
		if (_stdFKostenplaats == null)
			_stdFKostenplaats = "";
		if (_stdFKostenplaats.equals(getStdFKostenplaats()))
			return;
		preSet();
		stdFKostenplaats = _stdFKostenplaats;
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
	 * Sets the value of the StdFValuta field.
	 */
	public void setStdFValuta(String _stdFValuta) throws Exception {
		if (_stdFValuta == null)
			_stdFValuta = "";
		if (_stdFValuta.equals(getStdFValuta()))
			return;
		preSet();
		stdFValuta = _stdFValuta;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFHoofdproject field.
	 */
	public void setStdFHoofdproject(String _stdFHoofdproject) throws Exception {
		if (_stdFHoofdproject == null)
			_stdFHoofdproject = "";
		if (_stdFHoofdproject.equals(getStdFHoofdproject()))
			return;
		preSet();
		stdFHoofdproject = _stdFHoofdproject;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFBtwSoort field.
	 */
	public void setStdFBtwSoort(String _stdFBtwSoort) throws Exception {
		if (_stdFBtwSoort == null)
			_stdFBtwSoort = "";
		if (_stdFBtwSoort.equals(getStdFBtwSoort()))
			return;
		preSet();
		stdFBtwSoort = _stdFBtwSoort;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFStamkode field.
	 */
	public void setStdFStamkode(String _stdFStamkode) throws Exception {
		if (_stdFStamkode == null)
			_stdFStamkode = "";
		if (_stdFStamkode.equals(getStdFStamkode()))
			return;
		preSet();
		stdFStamkode = _stdFStamkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFDebiteurnummer field.
	 */
	public void setStdFDebiteurnummer(String _stdFDebiteurnummer) throws Exception {
		if (_stdFDebiteurnummer == null)
			_stdFDebiteurnummer = "";
		if (_stdFDebiteurnummer.equals(getStdFDebiteurnummer()))
			return;
		preSet();
		stdFDebiteurnummer = _stdFDebiteurnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFBurgerservicenr field.
	 */
	public void setStdFBurgerservicenr(int _stdFBurgerservicenr) throws Exception {
		if (_stdFBurgerservicenr == getStdFBurgerservicenr())
			return;
		preSet();
		stdFBurgerservicenr = _stdFBurgerservicenr;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFKoersdatum field.
	 */
	public void setStdFKoersdatum(int _stdFKoersdatum) throws Exception {
		if (_stdFKoersdatum == getStdFKoersdatum())
			return;
		preSet();
		stdFKoersdatum = _stdFKoersdatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFVerzamelenJN field.
	 */
	public void setStdFVerzamelenJN(String _stdFVerzamelenJN) throws Exception {
		if (_stdFVerzamelenJN == null)
			_stdFVerzamelenJN = "";
		if (_stdFVerzamelenJN.equals(getStdFVerzamelenJN()))
			return;
		preSet();
		stdFVerzamelenJN = _stdFVerzamelenJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFBlokkeerAutoBet field.
	 */
	public void setStdFBlokkeerAutoBet(String _stdFBlokkeerAutoBet) throws Exception {
		if (_stdFBlokkeerAutoBet == null)
			_stdFBlokkeerAutoBet = "";
		if (_stdFBlokkeerAutoBet.equals(getStdFBlokkeerAutoBet()))
			return;
		preSet();
		stdFBlokkeerAutoBet = _stdFBlokkeerAutoBet;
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
	 * Sets the value of the StdFBankkodeGRekening field.
	 */
	public void setStdFBankkodeGRekening(String _stdFBankkodeGRekening) throws Exception {
		if (_stdFBankkodeGRekening == null)
			_stdFBankkodeGRekening = "";
		if (_stdFBankkodeGRekening.equals(getStdFBankkodeGRekening()))
			return;
		preSet();
		stdFBankkodeGRekening = _stdFBankkodeGRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFWerksoort field.
	 */
	public void setStdFWerksoort(String _stdFWerksoort) throws Exception {
		if (_stdFWerksoort == null)
			_stdFWerksoort = "";
		if (_stdFWerksoort.equals(getStdFWerksoort()))
			return;
		preSet();
		stdFWerksoort = _stdFWerksoort;
		autoUpdate();
	}

	/**
	 * Sets the value of the StdFSubproject field.
	 */
	public void setStdFSubproject(String _stdFSubproject) throws Exception {
		if (_stdFSubproject == null)
			_stdFSubproject = "";
		if (_stdFSubproject.equals(getStdFSubproject()))
			return;
		preSet();
		stdFSubproject = _stdFSubproject;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Sets every field to its empty default; all three constructors that take no ResultSet and
		// loadData rely on this so no field is left null.
		stdFPrestatie = ("");
		stdFTotaalFaktuurBdr = (0);
		timTijd = (0);
		stdFVervalDatum = (0);
		stdFStatistiek3 = ("");
		stdFBedragGRekening = (0);
		stdFKrediettermijn = (0);
		// Scale 2 matches what the BigDecimal setters substitute for null, so a default field and
		// a null argument compare equal and cause no write.
		stdFBetalingskortPct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		stdFAfwGRekRelBGVN = (0);
		timGebruiker = ("");
		stdFKombinatiekode = ("");
		stdFHistorieBewarenJN = ("");
		stdFVerzendcode = ("");
		stdFMedewerker = ("");
		stdFBankkode = ("");
		stdFToerBetalingskort = ("");
		stdFHerkomst = ("");
		stdFFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		stdFToerekeningFakKrt = ("");
		stdFBoekjaar = ("");
		stdFElFactuurAfdr = ("");
		stdFHoogsteFaktuurRgl = (0);
		stdFPctGRekening = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		stdFAktiviteit = ("");
		stdFBlokkeerAanmaning = ("");
		// The key starts empty, so an object built without a key would be inserted with an empty
		// primary key.
		stdFNummer = ("");
		stdFAfwRelBGVolgnr = (0);
		timWerkstation = ("");
		stdFFactuurcode = ("");
		stdFPeriode = (0);
		stdFBedragInclBTWJn = ("");
		stdFExternFactNummer = ("");
		stdFTermijnfaktuurJN = ("");
		stdFReferentieOmschr = ("");
		stdFRekening = ("");
		stdFGoederenBedrag = (0);
		stdFKorrektiekodeDC = ("");
		timDatum = (0);
		stdFVerzendomschrijving = ("");
		stdFKostendrager = ("");
		stdFFinMutBedrag = (0);
		stdFDatum = (0);
		stdFBlokkeringskode = ("");
		stdFKostenplaats = ("");
		periodegroepCode = ("");
		stdFValuta = ("");
		stdFHoofdproject = ("");
		stdFBtwSoort = ("");
		stdFStamkode = ("");
		stdFDebiteurnummer = ("");
		stdFBurgerservicenr = (0);
		stdFKoersdatum = (0);
		stdFVerzamelenJN = ("");
		stdFBlokkeerAutoBet = ("");
		standaardSluittxtCode = ("");
		stdFBankkodeGRekening = ("");
		stdFWerksoort = ("");
		stdFSubproject = ("");

	}

	protected void updateDBImage() throws Exception {
		// Creates the snapshot lazily on first need, for example at the first change to a stored
		// object.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		// Records the key as it is now in memory; after a successful insert or update this equals
		// the database row's key.
		currentDBImage.stdFNummer = stdFNummer;
		// Also records the transaction snapshot the first time it is needed, so rollback has a
		// state to return to.
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// Lets constructors copy values without saving and without the deleted check below.
		if (underConstruction)
			return;
		// Any change to a deleted object fails here, after the field has already been assigned by
		// the calling setter.
		if (deleted)
			throw new InvalidStateException("StandaardFactuur is deleted!");
		dirty = true;
		// Saves only when the update is not deferred to the transaction and no batch, such as
		// set(bean), is holding updates; otherwise the object stays dirty for a later save.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Acts only for an object that is neither stored nor already queued for a deferred save; a
		// stored object passes through untouched.
		if (!stored && !updateDefered) {
			// holdUpdate is lowered just for this call so the insert happens even inside
			// set(bean), then put back; the deferred path can still postpone it.
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		// Deleting twice is a no-op.
		if (deleted)
			return;
		// An unstored object has no row, so it is only flagged deleted below without any database
		// call.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Registers the object with the transaction before the row is removed, so a rollback
			// can restore the stored and deleted flags and the key.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					// Builds the images if no change has created them yet, giving rollback a
					// snapshot to return to.
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					// The row is removed immediately by the manager below, so a pending deferred
					// save no longer applies.
					updateDefered = false;
				}
			// The manager removes the row by the trimmed key; if this throws, deleted stays false
			// and the object can still be used.
			StandaardFactuurManager_Impl mgr = (StandaardFactuurManager_Impl) StandaardFactuurManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getStdFNummer());
		}
		// From here save throws InvalidStateException, and any setter that changes a value throws
		// it through autoUpdate.
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Writes pending changes first, so a refresh never silently discards edits; on a deleted
		// object this throws before anything is reread.
		save();
		// Relations may no longer match the reloaded row, so they are reloaded lazily on next
		// access.
		relationalCache = null;
		ResultSet rs = null;
		try {
			StandaardFactuurManager_Impl famHome = (StandaardFactuurManager_Impl) StandaardFactuurManager_Impl.getInstance(dbd);
			// Looks the row up by the current trimmed key, which after save matches the database
			// key.
			rs = famHome.getResultSet(this.getStdFNummer());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			// Closing failures are only logged so they cannot hide the result or the exception
			// from the load.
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
		// Computed once and kept, so it reflects the key at first use; a computed hash of 0 is
		// simply recomputed on each call.
		if (hashCode == 0) {
			try {
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				// hashCode cannot throw checked exceptions, so failures are wrapped in a
				// RuntimeException carrying only the message.
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Combines the fixed prefix, the DB id and the trimmed key, so the same key in two
		// databases gets two entries; for DB id 3 and key "F001  " the text ends in "3|F001".
		return "-23077085_" + dbd.getDBId() + "|" + trim(stdFNummer);
	}

	public StandaardFactuurDataBean getDataBean() throws Exception {
		// The cast picks the private overload; a fresh bean is created and filled from the trimmed
		// getters.
		return getDataBean((StandaardFactuurDataBean) null);
	}

	public StandaardFactuurDataBean getStandaardFactuurDataBean() throws Exception {
		return getDataBean((StandaardFactuurDataBean) null);
	}

	private StandaardFactuurDataBean getDataBean(StandaardFactuurDataBean bean) throws Exception {
		// Passing an existing bean reuses and overwrites it; passing null creates a new one.
		if (bean == null)
			bean = new StandaardFactuurDataBean();
		// Values come through the getters, so strings arrive trimmed and any value from a NULL
		// column stays null in the bean.
		bean.setStdFPrestatie(this.getStdFPrestatie());
		bean.setStdFTotaalFaktuurBdr(this.getStdFTotaalFaktuurBdr());
		bean.setTimTijd(this.getTimTijd());
		bean.setStdFVervalDatum(this.getStdFVervalDatum());
		bean.setStdFStatistiek3(this.getStdFStatistiek3());
		bean.setStdFBedragGRekening(this.getStdFBedragGRekening());
		bean.setStdFKrediettermijn(this.getStdFKrediettermijn());
		bean.setStdFBetalingskortPct(this.getStdFBetalingskortPct());
		bean.setStdFAfwGRekRelBGVN(this.getStdFAfwGRekRelBGVN());
		bean.setTimGebruiker(this.getTimGebruiker());
		bean.setStdFKombinatiekode(this.getStdFKombinatiekode());
		bean.setStdFHistorieBewarenJN(this.getStdFHistorieBewarenJN());
		bean.setStdFVerzendcode(this.getStdFVerzendcode());
		bean.setStdFMedewerker(this.getStdFMedewerker());
		bean.setStdFBankkode(this.getStdFBankkode());
		bean.setStdFToerBetalingskort(this.getStdFToerBetalingskort());
		bean.setStdFHerkomst(this.getStdFHerkomst());
		bean.setStdFFaktPerc2GRek(this.getStdFFaktPerc2GRek());
		bean.setStdFToerekeningFakKrt(this.getStdFToerekeningFakKrt());
		bean.setStdFBoekjaar(this.getStdFBoekjaar());
		bean.setStdFElFactuurAfdr(this.getStdFElFactuurAfdr());
		bean.setStdFHoogsteFaktuurRgl(this.getStdFHoogsteFaktuurRgl());
		bean.setStdFPctGRekening(this.getStdFPctGRekening());
		bean.setStdFAktiviteit(this.getStdFAktiviteit());
		bean.setStdFBlokkeerAanmaning(this.getStdFBlokkeerAanmaning());
		// getStdFNummer runs assureStorage, so exporting an unstored object can insert it as a
		// side effect.
		bean.setStdFNummer(this.getStdFNummer());
		bean.setStdFAfwRelBGVolgnr(this.getStdFAfwRelBGVolgnr());
		bean.setTimWerkstation(this.getTimWerkstation());
		bean.setStdFFactuurcode(this.getStdFFactuurcode());
		bean.setStdFPeriode(this.getStdFPeriode());
		bean.setStdFBedragInclBTWJn(this.getStdFBedragInclBTWJn());
		bean.setStdFExternFactNummer(this.getStdFExternFactNummer());
		bean.setStdFTermijnfaktuurJN(this.getStdFTermijnfaktuurJN());
		bean.setStdFReferentieOmschr(this.getStdFReferentieOmschr());
		bean.setStdFRekening(this.getStdFRekening());
		bean.setStdFGoederenBedrag(this.getStdFGoederenBedrag());
		bean.setStdFKorrektiekodeDC(this.getStdFKorrektiekodeDC());
		bean.setTimDatum(this.getTimDatum());
		bean.setStdFVerzendomschrijving(this.getStdFVerzendomschrijving());
		bean.setStdFKostendrager(this.getStdFKostendrager());
		bean.setStdFFinMutBedrag(this.getStdFFinMutBedrag());
		bean.setStdFDatum(this.getStdFDatum());
		bean.setStdFBlokkeringskode(this.getStdFBlokkeringskode());
		bean.setStdFKostenplaats(this.getStdFKostenplaats());
		bean.setPeriodegroepCode(this.getPeriodegroepCode());
		bean.setStdFValuta(this.getStdFValuta());
		bean.setStdFHoofdproject(this.getStdFHoofdproject());
		bean.setStdFBtwSoort(this.getStdFBtwSoort());
		bean.setStdFStamkode(this.getStdFStamkode());
		bean.setStdFDebiteurnummer(this.getStdFDebiteurnummer());
		bean.setStdFBurgerservicenr(this.getStdFBurgerservicenr());
		bean.setStdFKoersdatum(this.getStdFKoersdatum());
		bean.setStdFVerzamelenJN(this.getStdFVerzamelenJN());
		bean.setStdFBlokkeerAutoBet(this.getStdFBlokkeerAutoBet());
		bean.setStandaardSluittxtCode(this.getStandaardSluittxtCode());
		bean.setStdFBankkodeGRekening(this.getStdFBankkodeGRekening());
		bean.setStdFWerksoort(this.getStdFWerksoort());
		bean.setStdFSubproject(this.getStdFSubproject());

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
			// Objects of another type, and null, are never equal to this one.
			if (object == null || !(object instanceof StandaardFactuur_Impl))
				return (false);
			StandaardFactuur_Impl bo = (StandaardFactuur_Impl) object;

			// Compares trimmed keys through the getters, so "F1" and "F1  " count as the same key;
			// each getter may also trigger storage of an unstored object.
			if (bo.getStdFNummer() == null) {
				if (this.getStdFNummer() != null)
					return (false);
			} else {
				if (!bo.getStdFNummer().equals(this.getStdFNummer()))
					return (false);
			}

			// The exact runtime class must match, so a subclass instance with the same key is not
			// equal.
			if (bo.getClass() != this.getClass())
				return (false);
			// Equal keys in different databases are different objects; this matches the DB id
			// inside getCacheKey.
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// Exceptions from the getters, for example a failed implicit insert, surface as
			// RuntimeException because equals cannot declare checked ones.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	/**
	 * Same as set(bean): copies every value from the bean and saves at most once at the end.
	 */
	public void update(StandaardFactuurDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(StandaardFactuurDataBean bean) throws Exception {
		// Called once up front so the transaction check and the key snapshot happen before any
		// field changes; the per-field preSet calls then find the snapshot already taken.
		preSet();
		// The previous hold is remembered so a caller that was already holding updates keeps
		// holding them after this call.
		boolean pre = holdUpdate;
		try {
			// Each setter below only assigns and marks dirty, so 58 changed fields produce one
			// write instead of up to 58.
			holdUpdate = true;
			this.setStdFPrestatie(bean.getStdFPrestatie());
			this.setStdFTotaalFaktuurBdr(bean.getStdFTotaalFaktuurBdr());
			this.setTimTijd(bean.getTimTijd());
			this.setStdFVervalDatum(bean.getStdFVervalDatum());
			this.setStdFStatistiek3(bean.getStdFStatistiek3());
			this.setStdFBedragGRekening(bean.getStdFBedragGRekening());
			this.setStdFKrediettermijn(bean.getStdFKrediettermijn());
			this.setStdFBetalingskortPct(bean.getStdFBetalingskortPct());
			this.setStdFAfwGRekRelBGVN(bean.getStdFAfwGRekRelBGVN());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setStdFKombinatiekode(bean.getStdFKombinatiekode());
			this.setStdFHistorieBewarenJN(bean.getStdFHistorieBewarenJN());
			this.setStdFVerzendcode(bean.getStdFVerzendcode());
			this.setStdFMedewerker(bean.getStdFMedewerker());
			this.setStdFBankkode(bean.getStdFBankkode());
			this.setStdFToerBetalingskort(bean.getStdFToerBetalingskort());
			this.setStdFHerkomst(bean.getStdFHerkomst());
			this.setStdFFaktPerc2GRek(bean.getStdFFaktPerc2GRek());
			this.setStdFToerekeningFakKrt(bean.getStdFToerekeningFakKrt());
			this.setStdFBoekjaar(bean.getStdFBoekjaar());
			this.setStdFElFactuurAfdr(bean.getStdFElFactuurAfdr());
			this.setStdFHoogsteFaktuurRgl(bean.getStdFHoogsteFaktuurRgl());
			this.setStdFPctGRekening(bean.getStdFPctGRekening());
			this.setStdFAktiviteit(bean.getStdFAktiviteit());
			this.setStdFBlokkeerAanmaning(bean.getStdFBlokkeerAanmaning());
			// Changing the key here is safe for the UPDATE because currentDBImage still holds the
			// old key from the preSet above.
			this.setStdFNummer(bean.getStdFNummer());
			this.setStdFAfwRelBGVolgnr(bean.getStdFAfwRelBGVolgnr());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setStdFFactuurcode(bean.getStdFFactuurcode());
			this.setStdFPeriode(bean.getStdFPeriode());
			this.setStdFBedragInclBTWJn(bean.getStdFBedragInclBTWJn());
			this.setStdFExternFactNummer(bean.getStdFExternFactNummer());
			this.setStdFTermijnfaktuurJN(bean.getStdFTermijnfaktuurJN());
			this.setStdFReferentieOmschr(bean.getStdFReferentieOmschr());
			this.setStdFRekening(bean.getStdFRekening());
			this.setStdFGoederenBedrag(bean.getStdFGoederenBedrag());
			this.setStdFKorrektiekodeDC(bean.getStdFKorrektiekodeDC());
			this.setTimDatum(bean.getTimDatum());
			this.setStdFVerzendomschrijving(bean.getStdFVerzendomschrijving());
			this.setStdFKostendrager(bean.getStdFKostendrager());
			this.setStdFFinMutBedrag(bean.getStdFFinMutBedrag());
			this.setStdFDatum(bean.getStdFDatum());
			this.setStdFBlokkeringskode(bean.getStdFBlokkeringskode());
			this.setStdFKostenplaats(bean.getStdFKostenplaats());
			this.setPeriodegroepCode(bean.getPeriodegroepCode());
			this.setStdFValuta(bean.getStdFValuta());
			this.setStdFHoofdproject(bean.getStdFHoofdproject());
			this.setStdFBtwSoort(bean.getStdFBtwSoort());
			this.setStdFStamkode(bean.getStdFStamkode());
			this.setStdFDebiteurnummer(bean.getStdFDebiteurnummer());
			this.setStdFBurgerservicenr(bean.getStdFBurgerservicenr());
			this.setStdFKoersdatum(bean.getStdFKoersdatum());
			this.setStdFVerzamelenJN(bean.getStdFVerzamelenJN());
			this.setStdFBlokkeerAutoBet(bean.getStdFBlokkeerAutoBet());
			this.setStandaardSluittxtCode(bean.getStandaardSluittxtCode());
			this.setStdFBankkodeGRekening(bean.getStdFBankkodeGRekening());
			this.setStdFWerksoort(bean.getStdFWerksoort());
			this.setStdFSubproject(bean.getStdFSubproject());
		} catch (Exception e) {
			throw e;
		} finally {
			// Restored in finally so a failing setter cannot leave updates held for good.
			holdUpdate = pre;
		}
		// Runs the single save for the whole batch, unless it is deferred or the caller is holding
		// updates; on a deleted object it throws.
		autoUpdate();
	}

	public void save() throws Exception {
		// A deleted object can no longer be written; the row would not exist or is about to be
		// removed.
		if (deleted)
			throw new InvalidStateException(-1, "StandaardFactuur is deleted!");
		
		// Never-stored objects are inserted; stored objects are updated only if something changed,
		// and a stored clean object causes no SQL at all.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Any deferred save is now done, so the flag is cleared even when no SQL ran.
		updateDefered = false;
	}

	private void update() throws Exception {
		// Inside a transaction the connection comes from it, so the UPDATE belongs to that
		// transaction; otherwise a pooled connection is used and returned in finally.
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// Taken before the statement runs; it holds the database key from before any key change
		// and is bound in the WHERE clause.
		DBImage image = currentDBImage;
		// The statement is cached on the connection under this key and built only the first time,
		// so its column order must stay in step with the bindings below.
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("std_fPrestatie", provider) + " = ? , "
										+ pmd.getFieldName("std_fTotaalFaktuurBdr_", provider) + " = ? , "
										+ pmd.getFieldName("tim_Tijd", provider) + " = ? , "
										+ pmd.getFieldName("std_fVervalDatum", provider) + " = ? , "
										+ pmd.getFieldName("std_fStatistiek3", provider) + " = ? , "
										+ pmd.getFieldName("std_fBedragG-rekening", provider) + " = ? , "
										+ pmd.getFieldName("std_fKrediettermijn", provider) + " = ? , "
										+ pmd.getFieldName("std_fBetalingskort_Pct", provider) + " = ? , "
										+ pmd.getFieldName("std_fAfw_G-rek_relBGVN", provider) + " = ? , "
										+ pmd.getFieldName("tim_Gebruiker", provider) + " = ? , "
										+ pmd.getFieldName("std_fKombinatiekode", provider) + " = ? , "
										+ pmd.getFieldName("std_fHistorieBewarenJ_N", provider) + " = ? , "
										+ pmd.getFieldName("std_fVerzendcode", provider) + " = ? , "
										+ pmd.getFieldName("std_fMedewerker", provider) + " = ? , "
										+ pmd.getFieldName("std_fBankkode", provider) + " = ? , "
										+ pmd.getFieldName("std_fToer_Betalingskort", provider) + " = ? , "
										+ pmd.getFieldName("std_fHerkomst", provider) + " = ? , "
										+ pmd.getFieldName("std_fFakt_Perc_2G-rek", provider) + " = ? , "
										+ pmd.getFieldName("std_fToerekeningFak_krt", provider) + " = ? , "
										+ pmd.getFieldName("std_fBoekjaar", provider) + " = ? , "
										+ pmd.getFieldName("std_fEl_factuurAfdr_", provider) + " = ? , "
										+ pmd.getFieldName("std_fHoogsteFaktuurRgl", provider) + " = ? , "
										+ pmd.getFieldName("std_fPct_G-rekening", provider) + " = ? , "
										+ pmd.getFieldName("std_fAktiviteit", provider) + " = ? , "
										+ pmd.getFieldName("std_fBlokkeerAanmaning", provider) + " = ? , "
										+ pmd.getFieldName("std_fNummer", provider) + " = ? , "
										+ pmd.getFieldName("std_fAfw_Rel_BGVolgnr", provider) + " = ? , "
										+ pmd.getFieldName("tim_Werkstation", provider) + " = ? , "
										+ pmd.getFieldName("std_fFactuurcode", provider) + " = ? , "
										+ pmd.getFieldName("std_fPeriode", provider) + " = ? , "
										+ pmd.getFieldName("std_fBedragIncl_BTWJn", provider) + " = ? , "
										+ pmd.getFieldName("std_fExternFact_nummer", provider) + " = ? , "
										+ pmd.getFieldName("std_fTermijnfaktuurJ_n", provider) + " = ? , "
										+ pmd.getFieldName("std_fReferentieOmschr_", provider) + " = ? , "
										+ pmd.getFieldName("std_fRekening", provider) + " = ? , "
										+ pmd.getFieldName("std_fGoederenBedrag", provider) + " = ? , "
										+ pmd.getFieldName("std_fKorrektiekodeD_C", provider) + " = ? , "
										+ pmd.getFieldName("tim_Datum", provider) + " = ? , "
										+ pmd.getFieldName("std_fVerzendomschrijving", provider) + " = ? , "
										+ pmd.getFieldName("std_fKostendrager", provider) + " = ? , "
										+ pmd.getFieldName("std_fFin_mut_Bedrag", provider) + " = ? , "
										+ pmd.getFieldName("std_fDatum", provider) + " = ? , "
										+ pmd.getFieldName("std_fBlokkeringskode", provider) + " = ? , "
										+ pmd.getFieldName("std_fKostenplaats", provider) + " = ? , "
										+ pmd.getFieldName("periodegroepCode", provider) + " = ? , "
										+ pmd.getFieldName("std_fValuta", provider) + " = ? , "
										+ pmd.getFieldName("std_fHoofdproject", provider) + " = ? , "
										+ pmd.getFieldName("std_fBtwSoort", provider) + " = ? , "
										+ pmd.getFieldName("std_fStamkode", provider) + " = ? , "
										+ pmd.getFieldName("std_fDebiteurnummer", provider) + " = ? , "
										+ pmd.getFieldName("std_fBurgerservicenr_", provider) + " = ? , "
										+ pmd.getFieldName("std_fKoersdatum", provider) + " = ? , "
										+ pmd.getFieldName("std_fVerzamelenJ_n", provider) + " = ? , "
										+ pmd.getFieldName("std_fBlokkeerAuto_bet", provider) + " = ? , "
										+ pmd.getFieldName("standaardSluittxtCode", provider) + " = ? , "
										+ pmd.getFieldName("std_fBankkodeG-rekening", provider) + " = ? , "
										+ pmd.getFieldName("std_fWerksoort", provider) + " = ? , "
										+ pmd.getFieldName("std_fSubproject", provider) + " = ?  WHERE "
										+ pmd.getFieldName("std_fNummer", provider) + " = ? ");

			// Parameters are numbered from 1 in JDBC; the 58 SET values come first, then the WHERE
			// key as parameter 59.
			int parmIndex = 1;

			// Each value is bound with the JDBC type that the provider's mapping gives for its
			// Java type, so the same code works with differently typed columns.
			prep.setObject(parmIndex++, this.stdFPrestatie, mapping.getJDBCTypeFor("String"));
			// Primitive fields are boxed for setObject; for NULL-loaded columns they write back 0,
			// not NULL.
			prep.setObject(parmIndex++, new Long(this.stdFTotaalFaktuurBdr), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.stdFVervalDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.stdFStatistiek3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.stdFBedragGRekening), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(this.stdFKrediettermijn), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.stdFBetalingskortPct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, new Integer(this.stdFAfwGRekRelBGVN), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFKombinatiekode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFHistorieBewarenJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFVerzendcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFBankkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFToerBetalingskort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFHerkomst, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFFaktPerc2GRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.stdFToerekeningFakKrt, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFElFactuurAfdr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.stdFHoogsteFaktuurRgl), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.stdFPctGRekening, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.stdFAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFBlokkeerAanmaning, mapping.getJDBCTypeFor("String"));
			// The new key value goes into the SET list; if the key changed, the row found by the
			// old key is renamed.
			prep.setObject(parmIndex++, this.stdFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.stdFAfwRelBGVolgnr), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFFactuurcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.stdFPeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.stdFBedragInclBTWJn, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFExternFactNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFTermijnfaktuurJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFReferentieOmschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.stdFGoederenBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.stdFKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.stdFVerzendomschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.stdFFinMutBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(this.stdFDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.stdFBlokkeringskode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.periodegroepCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFValuta, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFHoofdproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFBtwSoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.stdFBurgerservicenr), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.stdFKoersdatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.stdFVerzamelenJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFBlokkeerAutoBet, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.standaardSluittxtCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFBankkodeGRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.stdFSubproject, mapping.getJDBCTypeFor("String"));

			// The old key from the image selects the row; for a key changed from "A" to "B" the
			// statement sets the key column to "B" where it equals "A".
			prep.setObject(parmIndex++, image.stdFNummer, mapping.getJDBCTypeFor("String"));

			// Zero rows means no row held the old key, for example because it was removed or
			// rekeyed elsewhere.
			int n = prep.executeUpdate();
			if (n == 0) {
				// Restores the image and the in-memory key from the transaction snapshot before
				// throwing, so a retry targets the original row; without a transaction snapshot
				// nothing is restored.
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("StandaardFactuur modified by other user!", this);
			}
			
			// The row now carries the current key, so the image is moved forward to match.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// Registers once per transaction so commit or rollback will reach this object.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// Persistence-layer exceptions pass through without logging; any other error is logged
			// before it is rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection is handed back on every path, success or failure.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Taken while stored is still false, so a transaction snapshot records the object as
		// unstored and a rollback takes it back out of the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before the INSERT runs and reset by both catch blocks, so the flag is true only
		// after a successful insert.
		stored = true;
		try {
			// Reuses the statement cached on the connection; the column list and the 58
			// placeholders are built only on first use.
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("std_fPrestatie", provider) + ", "
						+ pmd.getFieldName("std_fTotaalFaktuurBdr_", provider) + ", "
						+ pmd.getFieldName("tim_Tijd", provider) + ", "
						+ pmd.getFieldName("std_fVervalDatum", provider) + ", "
						+ pmd.getFieldName("std_fStatistiek3", provider) + ", "
						+ pmd.getFieldName("std_fBedragG-rekening", provider) + ", "
						+ pmd.getFieldName("std_fKrediettermijn", provider) + ", "
						+ pmd.getFieldName("std_fBetalingskort_Pct", provider) + ", "
						+ pmd.getFieldName("std_fAfw_G-rek_relBGVN", provider) + ", "
						+ pmd.getFieldName("tim_Gebruiker", provider) + ", "
						+ pmd.getFieldName("std_fKombinatiekode", provider) + ", "
						+ pmd.getFieldName("std_fHistorieBewarenJ_N", provider) + ", "
						+ pmd.getFieldName("std_fVerzendcode", provider) + ", "
						+ pmd.getFieldName("std_fMedewerker", provider) + ", "
						+ pmd.getFieldName("std_fBankkode", provider) + ", "
						+ pmd.getFieldName("std_fToer_Betalingskort", provider) + ", "
						+ pmd.getFieldName("std_fHerkomst", provider) + ", "
						+ pmd.getFieldName("std_fFakt_Perc_2G-rek", provider) + ", "
						+ pmd.getFieldName("std_fToerekeningFak_krt", provider) + ", "
						+ pmd.getFieldName("std_fBoekjaar", provider) + ", "
						+ pmd.getFieldName("std_fEl_factuurAfdr_", provider) + ", "
						+ pmd.getFieldName("std_fHoogsteFaktuurRgl", provider) + ", "
						+ pmd.getFieldName("std_fPct_G-rekening", provider) + ", "
						+ pmd.getFieldName("std_fAktiviteit", provider) + ", "
						+ pmd.getFieldName("std_fBlokkeerAanmaning", provider) + ", "
						+ pmd.getFieldName("std_fNummer", provider) + ", "
						+ pmd.getFieldName("std_fAfw_Rel_BGVolgnr", provider) + ", "
						+ pmd.getFieldName("tim_Werkstation", provider) + ", "
						+ pmd.getFieldName("std_fFactuurcode", provider) + ", "
						+ pmd.getFieldName("std_fPeriode", provider) + ", "
						+ pmd.getFieldName("std_fBedragIncl_BTWJn", provider) + ", "
						+ pmd.getFieldName("std_fExternFact_nummer", provider) + ", "
						+ pmd.getFieldName("std_fTermijnfaktuurJ_n", provider) + ", "
						+ pmd.getFieldName("std_fReferentieOmschr_", provider) + ", "
						+ pmd.getFieldName("std_fRekening", provider) + ", "
						+ pmd.getFieldName("std_fGoederenBedrag", provider) + ", "
						+ pmd.getFieldName("std_fKorrektiekodeD_C", provider) + ", "
						+ pmd.getFieldName("tim_Datum", provider) + ", "
						+ pmd.getFieldName("std_fVerzendomschrijving", provider) + ", "
						+ pmd.getFieldName("std_fKostendrager", provider) + ", "
						+ pmd.getFieldName("std_fFin_mut_Bedrag", provider) + ", "
						+ pmd.getFieldName("std_fDatum", provider) + ", "
						+ pmd.getFieldName("std_fBlokkeringskode", provider) + ", "
						+ pmd.getFieldName("std_fKostenplaats", provider) + ", "
						+ pmd.getFieldName("periodegroepCode", provider) + ", "
						+ pmd.getFieldName("std_fValuta", provider) + ", "
						+ pmd.getFieldName("std_fHoofdproject", provider) + ", "
						+ pmd.getFieldName("std_fBtwSoort", provider) + ", "
						+ pmd.getFieldName("std_fStamkode", provider) + ", "
						+ pmd.getFieldName("std_fDebiteurnummer", provider) + ", "
						+ pmd.getFieldName("std_fBurgerservicenr_", provider) + ", "
						+ pmd.getFieldName("std_fKoersdatum", provider) + ", "
						+ pmd.getFieldName("std_fVerzamelenJ_n", provider) + ", "
						+ pmd.getFieldName("std_fBlokkeerAuto_bet", provider) + ", "
						+ pmd.getFieldName("standaardSluittxtCode", provider) + ", "
						+ pmd.getFieldName("std_fBankkodeG-rekening", provider) + ", "
						+ pmd.getFieldName("std_fWerksoort", provider) + ", "
						+ pmd.getFieldName("std_fSubproject", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// Positions are fixed from 1 to 58 and must follow the column order of the INSERT text
			// above.
			prep.setObject(1, this.stdFPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, new Long(this.stdFTotaalFaktuurBdr), mapping.getJDBCTypeFor("long"));
			prep.setObject(3, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(4, new Integer(this.stdFVervalDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(5, this.stdFStatistiek3, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, new Long(this.stdFBedragGRekening), mapping.getJDBCTypeFor("long"));
			prep.setObject(7, new Integer(this.stdFKrediettermijn), mapping.getJDBCTypeFor("int"));
			prep.setObject(8, this.stdFBetalingskortPct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(9, new Integer(this.stdFAfwGRekRelBGVN), mapping.getJDBCTypeFor("int"));
			prep.setObject(10, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, this.stdFKombinatiekode, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, this.stdFHistorieBewarenJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(13, this.stdFVerzendcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(14, this.stdFMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, this.stdFBankkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(16, this.stdFToerBetalingskort, mapping.getJDBCTypeFor("String"));
			prep.setObject(17, this.stdFHerkomst, mapping.getJDBCTypeFor("String"));
			prep.setObject(18, this.stdFFaktPerc2GRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(19, this.stdFToerekeningFakKrt, mapping.getJDBCTypeFor("String"));
			prep.setObject(20, this.stdFBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, this.stdFElFactuurAfdr, mapping.getJDBCTypeFor("String"));
			prep.setObject(22, new Integer(this.stdFHoogsteFaktuurRgl), mapping.getJDBCTypeFor("int"));
			prep.setObject(23, this.stdFPctGRekening, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(24, this.stdFAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(25, this.stdFBlokkeerAanmaning, mapping.getJDBCTypeFor("String"));
			// Position 26 is the key column, the same column that update matches in its WHERE
			// clause.
			prep.setObject(26, this.stdFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(27, new Integer(this.stdFAfwRelBGVolgnr), mapping.getJDBCTypeFor("int"));
			prep.setObject(28, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(29, this.stdFFactuurcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(30, new Integer(this.stdFPeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(31, this.stdFBedragInclBTWJn, mapping.getJDBCTypeFor("String"));
			prep.setObject(32, this.stdFExternFactNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(33, this.stdFTermijnfaktuurJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(34, this.stdFReferentieOmschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(35, this.stdFRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(36, new Long(this.stdFGoederenBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(37, this.stdFKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(38, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(39, this.stdFVerzendomschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(40, this.stdFKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(41, new Long(this.stdFFinMutBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(42, new Integer(this.stdFDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(43, this.stdFBlokkeringskode, mapping.getJDBCTypeFor("String"));
			prep.setObject(44, this.stdFKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(45, this.periodegroepCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(46, this.stdFValuta, mapping.getJDBCTypeFor("String"));
			prep.setObject(47, this.stdFHoofdproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(48, this.stdFBtwSoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(49, this.stdFStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(50, this.stdFDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(51, new Integer(this.stdFBurgerservicenr), mapping.getJDBCTypeFor("int"));
			prep.setObject(52, new Integer(this.stdFKoersdatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(53, this.stdFVerzamelenJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(54, this.stdFBlokkeerAutoBet, mapping.getJDBCTypeFor("String"));
			prep.setObject(55, this.standaardSluittxtCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(56, this.stdFBankkodeGRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(57, this.stdFWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(58, this.stdFSubproject, mapping.getJDBCTypeFor("String"));
			
			// Unlike update, the row count is not checked; a failing insert, for example a
			// duplicate key, surfaces as an exception instead.
			prep.executeUpdate();
			// Records the inserted key so a later update finds the row.
			updateDBImage();
			dirty = false;
			// Only successfully inserted objects enter the shared cache, under the text from
			// getCacheKey.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// A CreateException is rethrown without logging, while other exceptions are logged;
			// both leave the object unstored so the next save inserts again.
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
		// Constructors fill fields without any transaction checks.
		if (underConstruction)
			return;
		// Fails before the field changes if a transaction is set but not active, so a setter never
		// modifies the object outside a running transaction.
		validateProvider();
		// The snapshot is taken only for stored objects and only once, capturing the key before
		// the first change; unstored objects get theirs in insert.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		// A plain connection provider needs no check; only an AtomicDBTransaction must be active.
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		// Non-forced form: creates the snapshot only if none exists, so it keeps the state from
		// the start of the transaction.
		updateTransactionImage(false);
	}

	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Forcing, as commit does, overwrites the snapshot with the just-committed state so the
		// next rollback goes back to it.
		if (transactionImage == null || forse) {
			// Outside an AtomicDBTransaction no snapshot is kept, and rollback then restores
			// nothing.
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				// Copies the key from currentDBImage, which must already exist; updateDBImage
				// creates it before calling here.
				transactionImage.dbImage.stdFNummer = currentDBImage.stdFNummer;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations may refer to objects whose changes were undone, so all of them are
		// dropped.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// With no snapshot there is nothing to restore beyond clearing the cache and the deferred
		// flag.
		if (transactionImage == null)
			return;
		// Puts the database image back to the key at transaction start, so the next UPDATE again
		// targets the original row.
		currentDBImage.stdFNummer = transactionImage.dbImage.stdFNummer;

		// Only the key field is restored; the other column fields keep their in-memory values.
		if (includeBOFields) {
			this.stdFNummer = transactionImage.dbImage.stdFNummer;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object inserted within the rolled-back transaction no longer has a row, so it is
		// removed from the shared cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the cache for good; otherwise the committed state becomes the
		// new rollback point.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		// Cleared so the object registers again as a listener in the next transaction.
		participatingInTransaction = false;
		updateDefered = false;
	}

	public PersistenceMetaData getPersistenceMetaData() {
		// Returns the shared metadata instance common to all objects of this class.
		return (pmd);
	}

	public boolean isDeleted() {
		return deleted;
	}

	public int getDBId() {
		// Used by equals and matches the DB id inside the cache key.
		return dbd.getDBId();
	}

	public DBData getDBData() {
		return dbd;
	}

	protected boolean deferUpdate() throws Exception {
		// With deferral switched off in the configuration every change is written immediately.
		if (!deferUpdates)
			return false;
		// Registers with the transaction only once; later calls just report that a save is already
		// queued.
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			// Without an AtomicDBTransaction the flag stays false and autoUpdate saves right away.
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		// Separates a relation that is cached with a null value from one that was never cached,
		// which getCachedRelationObject cannot do.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// With relation caching off the object is returned unchanged and nothing is stored.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// Lists are fixated before caching; lookups later read them through getBaseCopy.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		// Returns the same object so callers can cache and return in one expression.
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		// Null means either no cache or no entry for this relation.
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A cached single object that has since been deleted is reported as absent, so the caller
		// reloads the relation.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Filters the list from getBaseCopy rather than the cached entry; for [a, b, c] with b
			// deleted it returns [a, c].
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			for (int x = 0; x < list.size(); x++) {
				// x is stepped back after each removal so the element that moves into the freed
				// position is also checked.
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		} else
			return o;
	}

	public void clearCachedRelation(String relation) {
		// Forces the next access to this relation to reload it; does nothing when no cache exists.
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * Holds only the primary key, the single value that update needs to find the row; the other
	 * columns are not tracked.
	 */
	private static final class DBImage implements Serializable {
		private String stdFNummer;
	}

	/**
	 * Rollback point: the database key plus the stored and deleted flags from the start of the
	 * transaction or the last commit.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
