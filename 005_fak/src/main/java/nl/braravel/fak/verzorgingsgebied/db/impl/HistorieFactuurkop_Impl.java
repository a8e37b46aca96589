/*
 * Keeps one database row, keyed by admAdministratieNummer and hstFNummer, as an object whose
 * setters write changes back to the database. Rows come in through loadData from a ResultSet, or
 * through the constructors and setters. Every setter takes the same path: turn null into a
 * default, skip an unchanged value, call preSet to check the transaction and snapshot the stored
 * key, assign, then call autoUpdate, which calls save unless construction, holdUpdate or deferral
 * stops it. save chooses insert or update, and update finds the row by the key snapshot in
 * currentDBImage, so a key change is written as an UPDATE of the old row. Under an
 * AtomicDBTransaction the object registers itself as a listener and keeps a transactionImage,
 * which rollback and commit use to restore or advance the key and flags. Related
 * HistorieFactuurregel and HistorieBTW objects are found, linked and deleted through their
 * managers with a filter on the same two key values.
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

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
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
 * Each instance stands for one row and holds every column as a field, plus flags that say whether
 * the row exists in the database, has unsaved changes or has been deleted. When the connection
 * provider is an AtomicDBTransaction, the object passes itself to addListener and keeps two key
 * snapshots. currentDBImage is the key as the database row now has it. transactionImage is the key
 * and flags as they stood when the transaction first touched the object, or at its last commit.
 */
public class HistorieFactuurkop_Impl implements HistorieFactuurkop, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Application name that the no-argument constructor passes to DBData.getDefaultDBData to
	 * obtain the default DBData for this object.
	 */
	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Shared metadata that turns the logical column names used throughout this class, such as
	 * hst_fNummer, into the physical column and table names for a given ConnectionProvider.
	 * loadData, update and insert all go through it, so every name lookup below depends on the
	 * provider passed alongside.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataHistorieFactuurkop.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * Read once from DBConfig. When false, addCachedRelationObject returns the object without
	 * storing it, so getCachedRelationObject keeps answering null for every relation.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once from DBConfig. When false, deferUpdate answers false at once, and each setter call
	 * that changes a value writes to the database straight away unless holdUpdate is up.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Becomes true once deferUpdate has registered this object with an AtomicDBTransaction through
	 * setDeferedForUpdate. While it is true, autoUpdate does not save and assureStorage does
	 * nothing. save, commit, rollback and the transactional branch of delete lower it again.
	 */
	protected boolean updateDefered;
	/**
	 * set(bean) raises it while it copies all bean values, so each setter only marks the object
	 * dirty and one save follows at the end. assureStorage lowers it for its own autoUpdate call
	 * and then restores the previous value.
	 */
	protected boolean holdUpdate; // when true, no updates are performed on the database
	/**
	 * Raised by preSet and autoUpdate, lowered after a successful insert or update. For an object
	 * that is already stored, save only issues an UPDATE while this is true.
	 */
	protected boolean dirty; // states the the object has uncommitted or unstored data
	/**
	 * insert raises it before the INSERT runs and lowers it again if the statement fails. save
	 * uses it to choose between insert and update, and rollback restores it from the transaction
	 * snapshot.
	 */
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	/**
	 * Once true, autoUpdate and save throw InvalidStateException and delete returns at once.
	 * rollback may set it back from the transaction snapshot.
	 */
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so the key and bean constructors can fill
	 * fields through the ordinary setters without touching the database or the transaction.
	 */
	protected boolean underConstruction;
	/**
	 * Stops addListener from being called twice within one transaction. commit and rollback reset
	 * it, so the next transaction registers the object again on its first write or delete.
	 */
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Filled lazily by hashCode from getCacheKey. Zero means it has not been computed yet.
	 */
	protected int hashCode;
	/**
	 * Relation results stored per relation name by addCachedRelationObject. It is transient, so
	 * Java serialization skips it. refreshData discards it and rollback empties it.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key plus the stored and deleted flags, taken the first time the object is
	 * touched inside an AtomicDBTransaction and again at commit. rollback restores from it. It
	 * stays null when no transactional provider is in use.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as the database row currently holds them. update puts these in its WHERE clause,
	 * so a changed key still finds the old row. It is null until updateDBImage first runs, and
	 * loadData resets it to null.
	 */
	private DBImage currentDBImage;
	/**
	 * Persistence context for this object. It selects the connection provider and the manager
	 * instances, and supplies the database id used by getCacheKey and equals.
	 */
	protected DBData dbd;

	// Fieldname: HstFKredBeperkPerct
	protected BigDecimal hstFKredBeperkPerct;
	// Fieldname: HstFCMSPRSSubproj
	protected String hstFCMSPRSSubproj;
	// Fieldname: HstFRekening
	protected String hstFRekening;
	// Fieldname: HstFBurgerservicenr
	protected int hstFBurgerservicenr;
	// Fieldname: HstFFaktuurKortingOpg
	protected String hstFFaktuurKortingOpg;
	// Fieldname: HstFRelatiekortPerct
	protected BigDecimal hstFRelatiekortPerct;
	// Fieldname: HstFPeriodekode
	protected String hstFPeriodekode;
	// Fieldname: HstFBedrag
	protected long hstFBedrag;
	// Fieldname: HstFDebiteurnummer
	protected String hstFDebiteurnummer;
	// Fieldname: HstFCodeValutaGeboekt
	protected String hstFCodeValutaGeboekt;
	// Fieldname: HstFBlokkeringskode
	protected String hstFBlokkeringskode;
	// Fieldname: HstFBlokkeerAanmaning
	protected String hstFBlokkeerAanmaning;
	// Fieldname: HstFKorrektiekodeDC
	protected String hstFKorrektiekodeDC;
	// Fieldname: HstFCMSPRSMedewerker
	protected String hstFCMSPRSMedewerker;
	// Fieldname: HstFPostcode
	protected String hstFPostcode;
	// Fieldname: HstFBoekjaar
	protected String hstFBoekjaar;
	// Fieldname: EFFactuurTypeA
	protected String eFFactuurTypeA;
	// Fieldname: HstFFaktuurkortBerWyz
	protected String hstFFaktuurkortBerWyz;
	// Fieldname: HstFKrediettermijn
	protected int hstFKrediettermijn;
	// Fieldname: EFEmailAdresA
	protected String eFEmailAdresA;
	// Fieldname: HstFHerkomst
	protected String hstFHerkomst;
	// Fieldname: HstFVerzendomschrijving
	protected String hstFVerzendomschrijving;
	// Fieldname: HstFAfwGRekRelBGVN
	protected int hstFAfwGRekRelBGVN;
	// Fieldname: HstFExtFactuurnummer
	protected String hstFExtFactuurnummer;
	// Fieldname: HstFRelatiekortBerWyz
	protected String hstFRelatiekortBerWyz;
	// Fieldname: HstFGoederenBedragOpg
	protected String hstFGoederenBedragOpg;
	// Fieldname: HstFKoersdatum
	protected int hstFKoersdatum;
	// Fieldname: HstFFactuurcode
	protected String hstFFactuurcode;
	// Fieldname: HstFNummer
	protected String hstFNummer;
	// Fieldname: HstFAfwRelBGVolgnr
	protected int hstFAfwRelBGVolgnr;
	// Fieldname: HstFDatum
	protected int hstFDatum;
	// Fieldname: HstFAktiviteit
	protected String hstFAktiviteit;
	// Fieldname: HstFStamkode
	protected String hstFStamkode;
	// Fieldname: HstFFaktPerc2GRek
	protected BigDecimal hstFFaktPerc2GRek;
	// Fieldname: HstFBankkode
	protected String hstFBankkode;
	// Fieldname: HstFGoedBedrExclBTW
	protected String hstFGoedBedrExclBTW;
	// Fieldname: HstFCMSPRSWerksoort
	protected String hstFCMSPRSWerksoort;
	// Fieldname: HstFVervalDatum
	protected int hstFVervalDatum;
	// Fieldname: HstFVerzamelenJN
	protected String hstFVerzamelenJN;
	// Fieldname: EFMethodeVerstuurdA
	protected String eFMethodeVerstuurdA;
	// Fieldname: HstFStatistiek3
	protected String hstFStatistiek3;
	// Fieldname: HstFReferentieOmschr
	protected String hstFReferentieOmschr;
	// Fieldname: HstFFaktuurkortingToer
	protected String hstFFaktuurkortingToer;
	// Fieldname: HstFBtwSoort
	protected String hstFBtwSoort;
	// Fieldname: HstFCMSPRSHoofdproj
	protected String hstFCMSPRSHoofdproj;
	// Fieldname: HstFVerzamelfaktuurJN
	protected String hstFVerzamelfaktuurJN;
	// Fieldname: HstFPercentageGRek
	protected BigDecimal hstFPercentageGRek;
	// Fieldname: HstFKostenplaats
	protected String hstFKostenplaats;
	// Fieldname: HstFBetalingskortPct
	protected BigDecimal hstFBetalingskortPct;
	// Fieldname: EFEmailAdresBccA
	protected String eFEmailAdresBccA;
	// Fieldname: HstFBedragInclBtwJn
	protected String hstFBedragInclBtwJn;
	// Fieldname: HstFPrestatie
	protected String hstFPrestatie;
	// Fieldname: HstFAccRouteCode
	protected String hstFAccRouteCode;
	// Fieldname: HstFTotaalFaktuurBedr
	protected long hstFTotaalFaktuurBedr;
	// Fieldname: HstFPeriode
	protected int hstFPeriode;
	// Fieldname: AdmAdministratieNummer
	protected String admAdministratieNummer;
	// Fieldname: HstFBankkodeGRekening
	protected String hstFBankkodeGRekening;
	// Fieldname: HstFGebruiksgroepAtr
	protected String hstFGebruiksgroepAtr;
	// Fieldname: HstFKredBeperkBerWyz
	protected String hstFKredBeperkBerWyz;
	// Fieldname: HstFKostendrager
	protected String hstFKostendrager;
	// Fieldname: HstFGoederenBedrag
	protected long hstFGoederenBedrag;
	// Fieldname: HstFBedragGRekening
	protected long hstFBedragGRekening;
	// Fieldname: HstFDebiteurnaam
	protected String hstFDebiteurnaam;
	// Fieldname: HstFKredietBeperkOpg
	protected String hstFKredietBeperkOpg;
	// Fieldname: HstFValuta
	protected String hstFValuta;
	// Fieldname: HstFFaktuurkortPct
	protected BigDecimal hstFFaktuurkortPct;
	// Fieldname: HstFBlokkeerAutoBet
	protected String hstFBlokkeerAutoBet;
	// Fieldname: HstFRelatieKortingOpg
	protected String hstFRelatieKortingOpg;
	// Fieldname: HstFFinMutBedrag
	protected long hstFFinMutBedrag;
	// Fieldname: HstFToerBetalingskort
	protected String hstFToerBetalingskort;
	// Fieldname: EFEmailAdresCcA
	protected String eFEmailAdresCcA;
	// Fieldname: TimTijd
	protected int timTijd;
	// Fieldname: TimDatum
	protected int timDatum;
	// Fieldname: HstFRunnummer
	protected int hstFRunnummer;
	// Fieldname: TimWerkstation
	protected String timWerkstation;
	// Fieldname: TimGebruiker
	protected String timGebruiker;
	// Fieldname: HstFElectrVerstuurd
	protected String hstFElectrVerstuurd;
	// Fieldname: HstFMethodeVerstuurd
	protected String hstFMethodeVerstuurd;
	// Fieldname: HstFOorsprConceptnr
	protected String hstFOorsprConceptnr;
	// Fieldname: HstFIndicatieBijlage
	protected String hstFIndicatieBijlage;
	// Fieldname: HstFRedeCrediteren
	protected String hstFRedeCrediteren;
	// Fieldname: HstFBankVolgnrIncas
	protected int hstFBankVolgnrIncas;
	// Fieldname: HstFMandaatID
	protected String hstFMandaatID;
	// Fieldname: HstFPreNotificatie
	protected String hstFPreNotificatie;
	// Fieldname: EFEMailVerstJNA
	protected String eFEMailVerstJNA;
	// Fieldname: EFDatumEMailVerstA
	protected java.util.Date eFDatumEMailVerstA;
	// Fieldname: EFTijdEMailVerstA
	protected java.sql.Time eFTijdEMailVerstA;
	// Fieldname: EFEmailAdresB
	protected String eFEmailAdresB;
	// Fieldname: EFAantalCCEMails
	protected int eFAantalCCEMails;

	// Constructor for business logic
	protected HistorieFactuurkop_Impl() throws Exception {
		// Falls back to the default DBData for the application name declared above.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected HistorieFactuurkop_Impl(DBData _dbd) throws Exception {
		// dbd is set before initializeTheImplementationClass. No field here goes through a setter,
		// so nothing is written and the object starts unstored with default values.
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected HistorieFactuurkop_Impl(DBData _dbd, String _admAdministratieNummer, String _hstFNummer) throws Exception {
		// Only the two key fields are set here; every other field keeps its default. The object is
		// not stored until save, assureStorage, or a key getter called after construction, which
		// either inserts the row or registers a deferred save.
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// With the flag up, these setters only assign. A null key part becomes the empty
			// string, which equals the default already in place, so that setter returns before
			// assigning anything. The finally lowers the flag even if a setter throws.
			underConstruction = true;
			this.setAdmAdministratieNummer(_admAdministratieNummer);
			this.setHstFNummer(_hstFNummer);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected HistorieFactuurkop_Impl(DBData _dbd, HistorieFactuurkopDataBean bean) throws Exception {
		// dbd must be assigned first, because getConnectionProvider, getCacheKey and the managers
		// all read it.
		dbd = _dbd;

		// Compares the exact runtime class name, so a subclass of HistorieFactuurkopDataBean is
		// rejected as well as any unrelated type. A null bean fails here with a
		// NullPointerException before any field is set.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate HistorieFactuurkop with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopDataBean instead !");
		// Defaults are laid down first, so each setter below compares the bean value against a
		// known starting value. A bean value equal to that default leaves the field untouched.
		this.initializeTheImplementationClass();
		try {
			// While the flag is up, the setters below only assign. Null strings become the empty
			// string and null BigDecimal values become 0.00, so only the date and time fields can
			// end up null on this path.
			underConstruction = true;
			// Fields are copied in the same order used by set(bean) and getDataBean. Each copy
			// goes through the field's setter so the same null defaults apply.
			this.setHstFKredBeperkPerct(bean.getHstFKredBeperkPerct());
			this.setHstFCMSPRSSubproj(bean.getHstFCMSPRSSubproj());
			this.setHstFRekening(bean.getHstFRekening());
			this.setHstFBurgerservicenr(bean.getHstFBurgerservicenr());
			this.setHstFFaktuurKortingOpg(bean.getHstFFaktuurKortingOpg());
			this.setHstFRelatiekortPerct(bean.getHstFRelatiekortPerct());
			this.setHstFPeriodekode(bean.getHstFPeriodekode());
			this.setHstFBedrag(bean.getHstFBedrag());
			this.setHstFDebiteurnummer(bean.getHstFDebiteurnummer());
			this.setHstFCodeValutaGeboekt(bean.getHstFCodeValutaGeboekt());
			this.setHstFBlokkeringskode(bean.getHstFBlokkeringskode());
			this.setHstFBlokkeerAanmaning(bean.getHstFBlokkeerAanmaning());
			this.setHstFKorrektiekodeDC(bean.getHstFKorrektiekodeDC());
			this.setHstFCMSPRSMedewerker(bean.getHstFCMSPRSMedewerker());
			this.setHstFPostcode(bean.getHstFPostcode());
			this.setHstFBoekjaar(bean.getHstFBoekjaar());
			this.setEFFactuurTypeA(bean.getEFFactuurTypeA());
			this.setHstFFaktuurkortBerWyz(bean.getHstFFaktuurkortBerWyz());
			this.setHstFKrediettermijn(bean.getHstFKrediettermijn());
			this.setEFEmailAdresA(bean.getEFEmailAdresA());
			this.setHstFHerkomst(bean.getHstFHerkomst());
			this.setHstFVerzendomschrijving(bean.getHstFVerzendomschrijving());
			this.setHstFAfwGRekRelBGVN(bean.getHstFAfwGRekRelBGVN());
			this.setHstFExtFactuurnummer(bean.getHstFExtFactuurnummer());
			this.setHstFRelatiekortBerWyz(bean.getHstFRelatiekortBerWyz());
			this.setHstFGoederenBedragOpg(bean.getHstFGoederenBedragOpg());
			this.setHstFKoersdatum(bean.getHstFKoersdatum());
			this.setHstFFactuurcode(bean.getHstFFactuurcode());
			// The key parts are copied in the middle of the list like any other field. Their
			// getters call assureStorage, which has no effect here because autoUpdate returns
			// early during construction.
			this.setHstFNummer(bean.getHstFNummer());
			this.setHstFAfwRelBGVolgnr(bean.getHstFAfwRelBGVolgnr());
			this.setHstFDatum(bean.getHstFDatum());
			this.setHstFAktiviteit(bean.getHstFAktiviteit());
			this.setHstFStamkode(bean.getHstFStamkode());
			this.setHstFFaktPerc2GRek(bean.getHstFFaktPerc2GRek());
			this.setHstFBankkode(bean.getHstFBankkode());
			this.setHstFGoedBedrExclBTW(bean.getHstFGoedBedrExclBTW());
			this.setHstFCMSPRSWerksoort(bean.getHstFCMSPRSWerksoort());
			this.setHstFVervalDatum(bean.getHstFVervalDatum());
			this.setHstFVerzamelenJN(bean.getHstFVerzamelenJN());
			this.setEFMethodeVerstuurdA(bean.getEFMethodeVerstuurdA());
			this.setHstFStatistiek3(bean.getHstFStatistiek3());
			this.setHstFReferentieOmschr(bean.getHstFReferentieOmschr());
			this.setHstFFaktuurkortingToer(bean.getHstFFaktuurkortingToer());
			this.setHstFBtwSoort(bean.getHstFBtwSoort());
			this.setHstFCMSPRSHoofdproj(bean.getHstFCMSPRSHoofdproj());
			this.setHstFVerzamelfaktuurJN(bean.getHstFVerzamelfaktuurJN());
			this.setHstFPercentageGRek(bean.getHstFPercentageGRek());
			this.setHstFKostenplaats(bean.getHstFKostenplaats());
			this.setHstFBetalingskortPct(bean.getHstFBetalingskortPct());
			this.setEFEmailAdresBccA(bean.getEFEmailAdresBccA());
			this.setHstFBedragInclBtwJn(bean.getHstFBedragInclBtwJn());
			this.setHstFPrestatie(bean.getHstFPrestatie());
			this.setHstFAccRouteCode(bean.getHstFAccRouteCode());
			this.setHstFTotaalFaktuurBedr(bean.getHstFTotaalFaktuurBedr());
			this.setHstFPeriode(bean.getHstFPeriode());
			// Second key part. Its getter likewise reaches assureStorage without any effect while
			// the object is under construction.
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstFBankkodeGRekening(bean.getHstFBankkodeGRekening());
			this.setHstFGebruiksgroepAtr(bean.getHstFGebruiksgroepAtr());
			this.setHstFKredBeperkBerWyz(bean.getHstFKredBeperkBerWyz());
			this.setHstFKostendrager(bean.getHstFKostendrager());
			this.setHstFGoederenBedrag(bean.getHstFGoederenBedrag());
			this.setHstFBedragGRekening(bean.getHstFBedragGRekening());
			this.setHstFDebiteurnaam(bean.getHstFDebiteurnaam());
			this.setHstFKredietBeperkOpg(bean.getHstFKredietBeperkOpg());
			this.setHstFValuta(bean.getHstFValuta());
			this.setHstFFaktuurkortPct(bean.getHstFFaktuurkortPct());
			this.setHstFBlokkeerAutoBet(bean.getHstFBlokkeerAutoBet());
			this.setHstFRelatieKortingOpg(bean.getHstFRelatieKortingOpg());
			this.setHstFFinMutBedrag(bean.getHstFFinMutBedrag());
			this.setHstFToerBetalingskort(bean.getHstFToerBetalingskort());
			this.setEFEmailAdresCcA(bean.getEFEmailAdresCcA());
			this.setTimTijd(bean.getTimTijd());
			this.setTimDatum(bean.getTimDatum());
			this.setHstFRunnummer(bean.getHstFRunnummer());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setHstFElectrVerstuurd(bean.getHstFElectrVerstuurd());
			this.setHstFMethodeVerstuurd(bean.getHstFMethodeVerstuurd());
			this.setHstFOorsprConceptnr(bean.getHstFOorsprConceptnr());
			this.setHstFIndicatieBijlage(bean.getHstFIndicatieBijlage());
			this.setHstFRedeCrediteren(bean.getHstFRedeCrediteren());
			this.setHstFBankVolgnrIncas(bean.getHstFBankVolgnrIncas());
			this.setHstFMandaatID(bean.getHstFMandaatID());
			this.setHstFPreNotificatie(bean.getHstFPreNotificatie());
			this.setEFEMailVerstJNA(bean.getEFEMailVerstJNA());
			// Date and time are the only bean values passed through as null. Their setters accept
			// null and compare it null-safely.
			this.setEFDatumEMailVerstA(bean.getEFDatumEMailVerstA());
			this.setEFTijdEMailVerstA(bean.getEFTijdEMailVerstA());
			this.setEFEmailAdresB(bean.getEFEmailAdresB());
			this.setEFAantalCCEMails(bean.getEFAantalCCEMails());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public HistorieFactuurkop_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// Used for rows already read from the database. loadData copies the current row, then
		// stored is raised so a later save issues an UPDATE rather than an INSERT. The caller must
		// already have moved the cursor onto a row, since loadData only reads column values.
		dbd = _dbd;
		this.loadData(rs);
		stored = true;
	}

	/**
	 * Reads the current row of rs into every field, finding each column by the physical name pmd
	 * gives for this provider. Fields are assigned directly rather than through setters, so
	 * nothing is marked dirty or saved. Defaults are laid down first, but every field is then
	 * overwritten from the row.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		// Fetched once and reused for every column-name lookup below, since physical names can
		// differ per provider.
		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		hstFKredBeperkPerct = (rs.getBigDecimal(pmd.getFieldName("hst_fKred_beperkPerct_", provider)));
		// getString gives null for an SQL NULL, and trim passes null through, so the getter also
		// returns null in that case. Padded text is kept as read; only the getter trims it.
		hstFCMSPRSSubproj = (rs.getString(pmd.getFieldName("hst_fCMS_PRSSubproj", provider)));
		hstFRekening = (rs.getString(pmd.getFieldName("hst_fRekening", provider)));
		// getInt gives 0 for an SQL NULL, so a NULL column and a stored zero load as the same
		// value.
		hstFBurgerservicenr = (rs.getInt(pmd.getFieldName("hst_fBurgerservicenr", provider)));
		hstFFaktuurKortingOpg = (rs.getString(pmd.getFieldName("hst_fFaktuurKortingOpg", provider)));
		hstFRelatiekortPerct = (rs.getBigDecimal(pmd.getFieldName("hst_fRelatiekortPerct_", provider)));
		hstFPeriodekode = (rs.getString(pmd.getFieldName("hst_fPeriodekode", provider)));
		// long columns load through getLong, which also gives 0 for an SQL NULL.
		hstFBedrag = (rs.getLong(pmd.getFieldName("hst_fBedrag", provider)));
		hstFDebiteurnummer = (rs.getString(pmd.getFieldName("hst_fDebiteurnummer", provider)));
		hstFCodeValutaGeboekt = (rs.getString(pmd.getFieldName("hst_fCodeValutaGeboekt", provider)));
		hstFBlokkeringskode = (rs.getString(pmd.getFieldName("hst_fBlokkeringskode", provider)));
		hstFBlokkeerAanmaning = (rs.getString(pmd.getFieldName("hst_fBlokkeerAanmaning", provider)));
		hstFKorrektiekodeDC = (rs.getString(pmd.getFieldName("hst_fKorrektiekodeD_C", provider)));
		hstFCMSPRSMedewerker = (rs.getString(pmd.getFieldName("hst_fCMS_PRSMedewerker", provider)));
		hstFPostcode = (rs.getString(pmd.getFieldName("hst_fPostcode", provider)));
		hstFBoekjaar = (rs.getString(pmd.getFieldName("hst_fBoekjaar", provider)));
		eFFactuurTypeA = (rs.getString(pmd.getFieldName("EFFactuurTypeA", provider)));
		hstFFaktuurkortBerWyz = (rs.getString(pmd.getFieldName("hst_fFaktuurkortBer_wyz", provider)));
		hstFKrediettermijn = (rs.getInt(pmd.getFieldName("hst_fKrediettermijn", provider)));
		eFEmailAdresA = (rs.getString(pmd.getFieldName("EFEmailAdresA", provider)));
		hstFHerkomst = (rs.getString(pmd.getFieldName("hst_fHerkomst", provider)));
		hstFVerzendomschrijving = (rs.getString(pmd.getFieldName("hst_fVerzendomschrijving", provider)));
		hstFAfwGRekRelBGVN = (rs.getInt(pmd.getFieldName("hst_fAfw_G-rek_rel_BGVN", provider)));
		hstFExtFactuurnummer = (rs.getString(pmd.getFieldName("hst_fExt_factuurnummer", provider)));
		hstFRelatiekortBerWyz = (rs.getString(pmd.getFieldName("hst_fRelatiekortBer_wyz", provider)));
		hstFGoederenBedragOpg = (rs.getString(pmd.getFieldName("hst_fGoederenBedragOpg", provider)));
		hstFKoersdatum = (rs.getInt(pmd.getFieldName("hst_fKoersdatum", provider)));
		hstFFactuurcode = (rs.getString(pmd.getFieldName("hst_fFactuurcode", provider)));
		// One of the two key columns. Its untrimmed value goes into the field, while the getters,
		// getCacheKey and equals all work with trimmed text.
		hstFNummer = (rs.getString(pmd.getFieldName("hst_fNummer", provider)));
		hstFAfwRelBGVolgnr = (rs.getInt(pmd.getFieldName("hst_fAfw_rel_BGVolgnr_", provider)));
		hstFDatum = (rs.getInt(pmd.getFieldName("hst_fDatum", provider)));
		hstFAktiviteit = (rs.getString(pmd.getFieldName("hst_fAktiviteit", provider)));
		hstFStamkode = (rs.getString(pmd.getFieldName("hst_fStamkode", provider)));
		hstFFaktPerc2GRek = (rs.getBigDecimal(pmd.getFieldName("hst_fFakt_Perc_2G-rek", provider)));
		hstFBankkode = (rs.getString(pmd.getFieldName("hst_fBankkode", provider)));
		hstFGoedBedrExclBTW = (rs.getString(pmd.getFieldName("hst_fGoed_bedr_ExclBTW", provider)));
		hstFCMSPRSWerksoort = (rs.getString(pmd.getFieldName("hst_fCMS_PRSWerksoort", provider)));
		hstFVervalDatum = (rs.getInt(pmd.getFieldName("hst_fVervalDatum", provider)));
		hstFVerzamelenJN = (rs.getString(pmd.getFieldName("hst_fVerzamelenJ_n", provider)));
		eFMethodeVerstuurdA = (rs.getString(pmd.getFieldName("EFMethodeVerstuurdA", provider)));
		hstFStatistiek3 = (rs.getString(pmd.getFieldName("hst_fStatistiek3", provider)));
		hstFReferentieOmschr = (rs.getString(pmd.getFieldName("hst_fReferentieOmschr_", provider)));
		hstFFaktuurkortingToer = (rs.getString(pmd.getFieldName("hst_fFaktuurkortingToer", provider)));
		hstFBtwSoort = (rs.getString(pmd.getFieldName("hst_fBtwSoort", provider)));
		hstFCMSPRSHoofdproj = (rs.getString(pmd.getFieldName("hst_fCMS_PRSHoofdproj", provider)));
		hstFVerzamelfaktuurJN = (rs.getString(pmd.getFieldName("hst_fVerzamelfaktuurJ_n", provider)));
		hstFPercentageGRek = (rs.getBigDecimal(pmd.getFieldName("hst_fPercentageG-rek_", provider)));
		hstFKostenplaats = (rs.getString(pmd.getFieldName("hst_fKostenplaats", provider)));
		hstFBetalingskortPct = (rs.getBigDecimal(pmd.getFieldName("hst_fBetalingskort_Pct", provider)));
		eFEmailAdresBccA = (rs.getString(pmd.getFieldName("EFEmailAdresBccA", provider)));
		hstFBedragInclBtwJn = (rs.getString(pmd.getFieldName("hst_fBedragIncl_BtwJn", provider)));
		hstFPrestatie = (rs.getString(pmd.getFieldName("hst_fPrestatie", provider)));
		hstFAccRouteCode = (rs.getString(pmd.getFieldName("hst_fAcc_RouteCode", provider)));
		hstFTotaalFaktuurBedr = (rs.getLong(pmd.getFieldName("hst_fTotaalFaktuurBedr", provider)));
		hstFPeriode = (rs.getInt(pmd.getFieldName("hst_fPeriode", provider)));
		// The other key column, read the same way and likewise only trimmed when read back.
		admAdministratieNummer = (rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
		hstFBankkodeGRekening = (rs.getString(pmd.getFieldName("hst_fBankkodeG-rekening", provider)));
		hstFGebruiksgroepAtr = (rs.getString(pmd.getFieldName("hst_fGebruiksgroep_atr_", provider)));
		hstFKredBeperkBerWyz = (rs.getString(pmd.getFieldName("hst_fKred_beperkBer_wyz", provider)));
		hstFKostendrager = (rs.getString(pmd.getFieldName("hst_fKostendrager", provider)));
		hstFGoederenBedrag = (rs.getLong(pmd.getFieldName("hst_fGoederenBedrag", provider)));
		hstFBedragGRekening = (rs.getLong(pmd.getFieldName("hst_fBedragG-rekening", provider)));
		hstFDebiteurnaam = (rs.getString(pmd.getFieldName("hst_fDebiteurnaam", provider)));
		hstFKredietBeperkOpg = (rs.getString(pmd.getFieldName("hst_fKredietBeperk_Opg", provider)));
		hstFValuta = (rs.getString(pmd.getFieldName("hst_fValuta", provider)));
		hstFFaktuurkortPct = (rs.getBigDecimal(pmd.getFieldName("hst_fFaktuurkort_Pct_", provider)));
		hstFBlokkeerAutoBet = (rs.getString(pmd.getFieldName("hst_fBlokkeerAuto_bet_", provider)));
		hstFRelatieKortingOpg = (rs.getString(pmd.getFieldName("hst_fRelatieKortingOpg", provider)));
		hstFFinMutBedrag = (rs.getLong(pmd.getFieldName("hst_fFin_mut_bedrag", provider)));
		hstFToerBetalingskort = (rs.getString(pmd.getFieldName("hst_fToer_Betalingskort", provider)));
		eFEmailAdresCcA = (rs.getString(pmd.getFieldName("EFEmailAdresCcA", provider)));
		timTijd = (rs.getInt(pmd.getFieldName("tim_Tijd", provider)));
		timDatum = (rs.getInt(pmd.getFieldName("tim_Datum", provider)));
		hstFRunnummer = (rs.getInt(pmd.getFieldName("hst_fRunnummer", provider)));
		timWerkstation = (rs.getString(pmd.getFieldName("tim_Werkstation", provider)));
		timGebruiker = (rs.getString(pmd.getFieldName("tim_Gebruiker", provider)));
		hstFElectrVerstuurd = (rs.getString(pmd.getFieldName("hst_fElectr_Verstuurd", provider)));
		hstFMethodeVerstuurd = (rs.getString(pmd.getFieldName("hst_fMethodeVerstuurd", provider)));
		hstFOorsprConceptnr = (rs.getString(pmd.getFieldName("hst_fOorspr_Conceptnr", provider)));
		hstFIndicatieBijlage = (rs.getString(pmd.getFieldName("hst_fIndicatieBijlage", provider)));
		hstFRedeCrediteren = (rs.getString(pmd.getFieldName("hst_fRedeCrediteren", provider)));
		hstFBankVolgnrIncas = (rs.getInt(pmd.getFieldName("hst_fBankVolgnrIncas", provider)));
		hstFMandaatID = (rs.getString(pmd.getFieldName("hst_fMandaatID", provider)));
		hstFPreNotificatie = (rs.getString(pmd.getFieldName("hst_fPreNotificatie", provider)));
		eFEMailVerstJNA = (rs.getString(pmd.getFieldName("EFE-MailVerst_J_NA", provider)));
		// getDate yields a java.sql.Date, which is held in the java.util.Date field. An SQL NULL
		// stays null.
		eFDatumEMailVerstA = (rs.getDate(pmd.getFieldName("EFDatumE-MailVerst_A", provider)));
		// getTime gives null for an SQL NULL, the same value initializeTheImplementationClass uses
		// as the default.
		eFTijdEMailVerstA = (rs.getTime(pmd.getFieldName("EFTijdE-MailVerst_A", provider)));
		eFEmailAdresB = (rs.getString(pmd.getFieldName("EFEmailAdresB", provider)));
		eFAantalCCEMails = (rs.getInt(pmd.getFieldName("EFAantalCCEMails", provider)));
		// Dropping the old key snapshot makes the next preSet or updateDBImage rebuild it from the
		// key just loaded, so the next UPDATE targets this row.
		currentDBImage = null;
		// The key snapshot is rebuilt right away only when a transaction snapshot already exists.
		// The nested updateTransactionImage then leaves that snapshot unchanged, because it is
		// neither null nor forced.
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Null-safe trim used by every String getter and by getCacheKey: null stays null and "AB  "
	 * becomes "AB". Because setters compare against the trimmed getter value, setting "AB" on a
	 * field holding "AB  " counts as no change. Setting "AB  " on a field holding "AB" counts as a
	 * change and is saved with its padding.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	/**
	 * Resolved from dbd on every call. Whether the result is an AtomicDBTransaction decides, in
	 * preSet, delete, update, insert, deferUpdate and updateTransactionImage, whether the object
	 * joins a transaction.
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this HistorieFactuurkop
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Builds a new key object from the two key getters. The values are therefore trimmed, and
		// for an object not yet stored, outside construction, assureStorage may write the row
		// before the key is returned.
		HistorieFactuurkopPK key = new HistorieFactuurkopPK();
		key.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		key.setHstFNummer(this.getHstFNummer());
		return key;
	}

	/**
	 * Returns the value of the HstFKredBeperkPerct field.
	 * 
	 * @return the value
	 */
	public BigDecimal getHstFKredBeperkPerct() throws Exception {
		// Numeric and BigDecimal getters return the field as held, with no trimming. A BigDecimal
		// can be null here only when loadData read an SQL NULL.
		return (hstFKredBeperkPerct);
	}

	/**
	 * Returns the value of the HstFCMSPRSSubproj field.
	 * 
	 * @return the value
	 */
	public String getHstFCMSPRSSubproj() throws Exception {
		// String getters return the trimmed value, so leading and trailing spaces from the column
		// are hidden from callers and from the setters' change check.
		return trim(hstFCMSPRSSubproj);
	}

	/**
	 * Returns the value of the HstFRekening field.
	 * 
	 * @return the value
	 */
	public String getHstFRekening() throws Exception {
		return trim(hstFRekening);
	}

	/**
	 * Returns the value of the HstFBurgerservicenr field.
	 * 
	 * @return the value
	 */
	public int getHstFBurgerservicenr() throws Exception {
		// int getters return the raw field; after loadData an SQL NULL reads as 0.
		return (hstFBurgerservicenr);
	}

	/**
	 * Returns the value of the HstFFaktuurKortingOpg field.
	 * 
	 * @return the value
	 */
	public String getHstFFaktuurKortingOpg() throws Exception {
		return trim(hstFFaktuurKortingOpg);
	}

	/**
	 * Returns the value of the HstFRelatiekortPerct field.
	 * 
	 * @return the value
	 */
	public BigDecimal getHstFRelatiekortPerct() throws Exception {
		return (hstFRelatiekortPerct);
	}

	/**
	 * Returns the value of the HstFPeriodekode field.
	 * 
	 * @return the value
	 */
	public String getHstFPeriodekode() throws Exception {
		return trim(hstFPeriodekode);
	}

	/**
	 * Returns the value of the HstFBedrag field.
	 * 
	 * @return the value
	 */
	public long getHstFBedrag() throws Exception {
		// long amounts are returned as held; no scaling or rounding is done in this class.
		return (hstFBedrag);
	}

	/**
	 * Returns the value of the HstFDebiteurnummer field.
	 * 
	 * @return the value
	 */
	public String getHstFDebiteurnummer() throws Exception {
		return trim(hstFDebiteurnummer);
	}

	/**
	 * Returns the value of the HstFCodeValutaGeboekt field.
	 * 
	 * @return the value
	 */
	public String getHstFCodeValutaGeboekt() throws Exception {
		return trim(hstFCodeValutaGeboekt);
	}

	/**
	 * Returns the value of the HstFBlokkeringskode field.
	 * 
	 * @return the value
	 */
	public String getHstFBlokkeringskode() throws Exception {
		return trim(hstFBlokkeringskode);
	}

	/**
	 * Returns the value of the HstFBlokkeerAanmaning field.
	 * 
	 * @return the value
	 */
	public String getHstFBlokkeerAanmaning() throws Exception {
		return trim(hstFBlokkeerAanmaning);
	}

	/**
	 * Returns the value of the HstFKorrektiekodeDC field.
	 * 
	 * @return the value
	 */
	public String getHstFKorrektiekodeDC() throws Exception {
		return trim(hstFKorrektiekodeDC);
	}

	/**
	 * Returns the value of the HstFCMSPRSMedewerker field.
	 * 
	 * @return the value
	 */
	public String getHstFCMSPRSMedewerker() throws Exception {
		return trim(hstFCMSPRSMedewerker);
	}

	/**
	 * Returns the value of the HstFPostcode field.
	 * 
	 * @return the value
	 */
	public String getHstFPostcode() throws Exception {
		return trim(hstFPostcode);
	}

	/**
	 * Returns the value of the HstFBoekjaar field.
	 * 
	 * @return the value
	 */
	public String getHstFBoekjaar() throws Exception {
		return trim(hstFBoekjaar);
	}

	/**
	 * Returns the value of the EFFactuurTypeA field.
	 * 
	 * @return the value
	 */
	public String getEFFactuurTypeA() throws Exception {
		return trim(eFFactuurTypeA);
	}

	/**
	 * Returns the value of the HstFFaktuurkortBerWyz field.
	 * 
	 * @return the value
	 */
	public String getHstFFaktuurkortBerWyz() throws Exception {
		return trim(hstFFaktuurkortBerWyz);
	}

	/**
	 * Returns the value of the HstFKrediettermijn field.
	 * 
	 * @return the value
	 */
	public int getHstFKrediettermijn() throws Exception {
		return (hstFKrediettermijn);
	}

	/**
	 * Returns the value of the EFEmailAdresA field.
	 * 
	 * @return the value
	 */
	public String getEFEmailAdresA() throws Exception {
		return trim(eFEmailAdresA);
	}

	/**
	 * Returns the value of the HstFHerkomst field.
	 * 
	 * @return the value
	 */
	public String getHstFHerkomst() throws Exception {
		return trim(hstFHerkomst);
	}

	/**
	 * Returns the value of the HstFVerzendomschrijving field.
	 * 
	 * @return the value
	 */
	public String getHstFVerzendomschrijving() throws Exception {
		return trim(hstFVerzendomschrijving);
	}

	/**
	 * Returns the value of the HstFAfwGRekRelBGVN field.
	 * 
	 * @return the value
	 */
	public int getHstFAfwGRekRelBGVN() throws Exception {
		return (hstFAfwGRekRelBGVN);
	}

	/**
	 * Returns the value of the HstFExtFactuurnummer field.
	 * 
	 * @return the value
	 */
	public String getHstFExtFactuurnummer() throws Exception {
		return trim(hstFExtFactuurnummer);
	}

	/**
	 * Returns the value of the HstFRelatiekortBerWyz field.
	 * 
	 * @return the value
	 */
	public String getHstFRelatiekortBerWyz() throws Exception {
		return trim(hstFRelatiekortBerWyz);
	}

	/**
	 * Returns the value of the HstFGoederenBedragOpg field.
	 * 
	 * @return the value
	 */
	public String getHstFGoederenBedragOpg() throws Exception {
		return trim(hstFGoederenBedragOpg);
	}

	/**
	 * Returns the value of the HstFKoersdatum field.
	 * 
	 * @return the value
	 */
	public int getHstFKoersdatum() throws Exception {
		return (hstFKoersdatum);
	}

	/**
	 * Returns the value of the HstFFactuurcode field.
	 * 
	 * @return the value
	 */
	public String getHstFFactuurcode() throws Exception {
		return trim(hstFFactuurcode);
	}

	/**
	 * Returns the value of the HstFNummer field.
	 * 
	 * @return the value
	 */
	public String getHstFNummer() throws Exception {
		// Key getter. Before answering it calls assureStorage, so on an unstored, non-deferred
		// object outside construction this read writes the row with the key values the object
		// holds at that moment.
		assureStorage();
		return trim(hstFNummer);
	}

	/**
	 * Returns the value of the HstFAfwRelBGVolgnr field.
	 * 
	 * @return the value
	 */
	public int getHstFAfwRelBGVolgnr() throws Exception {
		return (hstFAfwRelBGVolgnr);
	}

	/**
	 * Returns the value of the HstFDatum field.
	 * 
	 * @return the value
	 */
	public int getHstFDatum() throws Exception {
		return (hstFDatum);
	}

	/**
	 * Returns the value of the HstFAktiviteit field.
	 * 
	 * @return the value
	 */
	public String getHstFAktiviteit() throws Exception {
		return trim(hstFAktiviteit);
	}

	/**
	 * Returns the value of the HstFStamkode field.
	 * 
	 * @return the value
	 */
	public String getHstFStamkode() throws Exception {
		return trim(hstFStamkode);
	}

	/**
	 * Returns the value of the HstFFaktPerc2GRek field.
	 * 
	 * @return the value
	 */
	public BigDecimal getHstFFaktPerc2GRek() throws Exception {
		return (hstFFaktPerc2GRek);
	}

	/**
	 * Returns the value of the HstFBankkode field.
	 * 
	 * @return the value
	 */
	public String getHstFBankkode() throws Exception {
		return trim(hstFBankkode);
	}

	/**
	 * Returns the value of the HstFGoedBedrExclBTW field.
	 * 
	 * @return the value
	 */
	public String getHstFGoedBedrExclBTW() throws Exception {
		return trim(hstFGoedBedrExclBTW);
	}

	/**
	 * Returns the value of the HstFCMSPRSWerksoort field.
	 * 
	 * @return the value
	 */
	public String getHstFCMSPRSWerksoort() throws Exception {
		return trim(hstFCMSPRSWerksoort);
	}

	/**
	 * Returns the value of the HstFVervalDatum field.
	 * 
	 * @return the value
	 */
	public int getHstFVervalDatum() throws Exception {
		return (hstFVervalDatum);
	}

	/**
	 * Returns the value of the HstFVerzamelenJN field.
	 * 
	 * @return the value
	 */
	public String getHstFVerzamelenJN() throws Exception {
		return trim(hstFVerzamelenJN);
	}

	/**
	 * Returns the value of the EFMethodeVerstuurdA field.
	 * 
	 * @return the value
	 */
	public String getEFMethodeVerstuurdA() throws Exception {
		return trim(eFMethodeVerstuurdA);
	}

	/**
	 * Returns the value of the HstFStatistiek3 field.
	 * 
	 * @return the value
	 */
	public String getHstFStatistiek3() throws Exception {
		return trim(hstFStatistiek3);
	}

	/**
	 * Returns the value of the HstFReferentieOmschr field.
	 * 
	 * @return the value
	 */
	public String getHstFReferentieOmschr() throws Exception {
		return trim(hstFReferentieOmschr);
	}

	/**
	 * Returns the value of the HstFFaktuurkortingToer field.
	 * 
	 * @return the value
	 */
	public String getHstFFaktuurkortingToer() throws Exception {
		return trim(hstFFaktuurkortingToer);
	}

	/**
	 * Returns the value of the HstFBtwSoort field.
	 * 
	 * @return the value
	 */
	public String getHstFBtwSoort() throws Exception {
		return trim(hstFBtwSoort);
	}

	/**
	 * Returns the value of the HstFCMSPRSHoofdproj field.
	 * 
	 * @return the value
	 */
	public String getHstFCMSPRSHoofdproj() throws Exception {
		return trim(hstFCMSPRSHoofdproj);
	}

	/**
	 * Returns the value of the HstFVerzamelfaktuurJN field.
	 * 
	 * @return the value
	 */
	public String getHstFVerzamelfaktuurJN() throws Exception {
		return trim(hstFVerzamelfaktuurJN);
	}

	/**
	 * Returns the value of the HstFPercentageGRek field.
	 * 
	 * @return the value
	 */
	public BigDecimal getHstFPercentageGRek() throws Exception {
		return (hstFPercentageGRek);
	}

	/**
	 * Returns the value of the HstFKostenplaats field.
	 * 
	 * @return the value
	 */
	public String getHstFKostenplaats() throws Exception {
		return trim(hstFKostenplaats);
	}

	/**
	 * Returns the value of the HstFBetalingskortPct field.
	 * 
	 * @return the value
	 */
	public BigDecimal getHstFBetalingskortPct() throws Exception {
		return (hstFBetalingskortPct);
	}

	/**
	 * Returns the value of the EFEmailAdresBccA field.
	 * 
	 * @return the value
	 */
	public String getEFEmailAdresBccA() throws Exception {
		return trim(eFEmailAdresBccA);
	}

	/**
	 * Returns the value of the HstFBedragInclBtwJn field.
	 * 
	 * @return the value
	 */
	public String getHstFBedragInclBtwJn() throws Exception {
		return trim(hstFBedragInclBtwJn);
	}

	/**
	 * Returns the value of the HstFPrestatie field.
	 * 
	 * @return the value
	 */
	public String getHstFPrestatie() throws Exception {
		return trim(hstFPrestatie);
	}

	/**
	 * Returns the value of the HstFAccRouteCode field.
	 * 
	 * @return the value
	 */
	public String getHstFAccRouteCode() throws Exception {
		return trim(hstFAccRouteCode);
	}

	/**
	 * Returns the value of the HstFTotaalFaktuurBedr field.
	 * 
	 * @return the value
	 */
	public long getHstFTotaalFaktuurBedr() throws Exception {
		return (hstFTotaalFaktuurBedr);
	}

	/**
	 * Returns the value of the HstFPeriode field.
	 * 
	 * @return the value
	 */
	public int getHstFPeriode() throws Exception {
		return (hstFPeriode);
	}

	/**
	 * Returns the value of the AdmAdministratieNummer field.
	 * 
	 * @return the value
	 */
	public String getAdmAdministratieNummer() throws Exception {
		// Same storage rule as getHstFNummer. Any caller of either key getter, including
		// getPrimaryKey, equals, getDataBean and the relation queries, can therefore cause an
		// INSERT on a new object.
		assureStorage();
		return trim(admAdministratieNummer);
	}

	/**
	 * Returns the value of the HstFBankkodeGRekening field.
	 * 
	 * @return the value
	 */
	public String getHstFBankkodeGRekening() throws Exception {
		return trim(hstFBankkodeGRekening);
	}

	/**
	 * Returns the value of the HstFGebruiksgroepAtr field.
	 * 
	 * @return the value
	 */
	public String getHstFGebruiksgroepAtr() throws Exception {
		return trim(hstFGebruiksgroepAtr);
	}

	/**
	 * Returns the value of the HstFKredBeperkBerWyz field.
	 * 
	 * @return the value
	 */
	public String getHstFKredBeperkBerWyz() throws Exception {
		return trim(hstFKredBeperkBerWyz);
	}

	/**
	 * Returns the value of the HstFKostendrager field.
	 * 
	 * @return the value
	 */
	public String getHstFKostendrager() throws Exception {
		return trim(hstFKostendrager);
	}

	/**
	 * Returns the value of the HstFGoederenBedrag field.
	 * 
	 * @return the value
	 */
	public long getHstFGoederenBedrag() throws Exception {
		return (hstFGoederenBedrag);
	}

	/**
	 * Returns the value of the HstFBedragGRekening field.
	 * 
	 * @return the value
	 */
	public long getHstFBedragGRekening() throws Exception {
		return (hstFBedragGRekening);
	}

	/**
	 * Returns the value of the HstFDebiteurnaam field.
	 * 
	 * @return the value
	 */
	public String getHstFDebiteurnaam() throws Exception {
		return trim(hstFDebiteurnaam);
	}

	/**
	 * Returns the value of the HstFKredietBeperkOpg field.
	 * 
	 * @return the value
	 */
	public String getHstFKredietBeperkOpg() throws Exception {
		return trim(hstFKredietBeperkOpg);
	}

	/**
	 * Returns the value of the HstFValuta field.
	 * 
	 * @return the value
	 */
	public String getHstFValuta() throws Exception {
		return trim(hstFValuta);
	}

	/**
	 * Returns the value of the HstFFaktuurkortPct field.
	 * 
	 * @return the value
	 */
	public BigDecimal getHstFFaktuurkortPct() throws Exception {
		return (hstFFaktuurkortPct);
	}

	/**
	 * Returns the value of the HstFBlokkeerAutoBet field.
	 * 
	 * @return the value
	 */
	public String getHstFBlokkeerAutoBet() throws Exception {
		return trim(hstFBlokkeerAutoBet);
	}

	/**
	 * Returns the value of the HstFRelatieKortingOpg field.
	 * 
	 * @return the value
	 */
	public String getHstFRelatieKortingOpg() throws Exception {
		return trim(hstFRelatieKortingOpg);
	}

	/**
	 * Returns the value of the HstFFinMutBedrag field.
	 * 
	 * @return the value
	 */
	public long getHstFFinMutBedrag() throws Exception {
		return (hstFFinMutBedrag);
	}

	/**
	 * Returns the value of the HstFToerBetalingskort field.
	 * 
	 * @return the value
	 */
	public String getHstFToerBetalingskort() throws Exception {
		return trim(hstFToerBetalingskort);
	}

	/**
	 * Returns the value of the EFEmailAdresCcA field.
	 * 
	 * @return the value
	 */
	public String getEFEmailAdresCcA() throws Exception {
		return trim(eFEmailAdresCcA);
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
	 * Returns the value of the TimDatum field.
	 * 
	 * @return the value
	 */
	public int getTimDatum() throws Exception {
		return (timDatum);
	}

	/**
	 * Returns the value of the HstFRunnummer field.
	 * 
	 * @return the value
	 */
	public int getHstFRunnummer() throws Exception {
		return (hstFRunnummer);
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
	 * Returns the value of the TimGebruiker field.
	 * 
	 * @return the value
	 */
	public String getTimGebruiker() throws Exception {
		return trim(timGebruiker);
	}

	/**
	 * Returns the value of the HstFElectrVerstuurd field.
	 * 
	 * @return the value
	 */
	public String getHstFElectrVerstuurd() throws Exception {
		return trim(hstFElectrVerstuurd);
	}

	/**
	 * Returns the value of the HstFMethodeVerstuurd field.
	 * 
	 * @return the value
	 */
	public String getHstFMethodeVerstuurd() throws Exception {
		return trim(hstFMethodeVerstuurd);
	}

	/**
	 * Returns the value of the HstFOorsprConceptnr field.
	 * 
	 * @return the value
	 */
	public String getHstFOorsprConceptnr() throws Exception {
		return trim(hstFOorsprConceptnr);
	}

	/**
	 * Returns the value of the HstFIndicatieBijlage field.
	 * 
	 * @return the value
	 */
	public String getHstFIndicatieBijlage() throws Exception {
		return trim(hstFIndicatieBijlage);
	}

	/**
	 * Returns the value of the HstFRedeCrediteren field.
	 * 
	 * @return the value
	 */
	public String getHstFRedeCrediteren() throws Exception {
		return trim(hstFRedeCrediteren);
	}

	/**
	 * Returns the value of the HstFBankVolgnrIncas field.
	 * 
	 * @return the value
	 */
	public int getHstFBankVolgnrIncas() throws Exception {
		return (hstFBankVolgnrIncas);
	}

	/**
	 * Returns the value of the HstFMandaatID field.
	 * 
	 * @return the value
	 */
	public String getHstFMandaatID() throws Exception {
		return trim(hstFMandaatID);
	}

	/**
	 * Returns the value of the HstFPreNotificatie field.
	 * 
	 * @return the value
	 */
	public String getHstFPreNotificatie() throws Exception {
		return trim(hstFPreNotificatie);
	}

	/**
	 * Returns the value of the EFEMailVerstJNA field.
	 * 
	 * @return the value
	 */
	public String getEFEMailVerstJNA() throws Exception {
		return trim(eFEMailVerstJNA);
	}

	/**
	 * Returns the value of the EFDatumEMailVerstA field.
	 * 
	 * @return the value
	 */
	public java.util.Date getEFDatumEMailVerstA() throws Exception {
		// Returns null when no date is set, since the default is null and the setter accepts null.
		return (eFDatumEMailVerstA);
	}

	/**
	 * Returns the value of the EFTijdEMailVerstA field.
	 * 
	 * @return the value
	 */
	public java.sql.Time getEFTijdEMailVerstA() throws Exception {
		// The time value may likewise be null, both by default and after loading an SQL NULL.
		return (eFTijdEMailVerstA);
	}

	/**
	 * Returns the value of the EFEmailAdresB field.
	 * 
	 * @return the value
	 */
	public String getEFEmailAdresB() throws Exception {
		return trim(eFEmailAdresB);
	}

	/**
	 * Returns the value of the EFAantalCCEMails field.
	 * 
	 * @return the value
	 */
	public int getEFAantalCCEMails() throws Exception {
		return (eFAantalCCEMails);
	}

	/* Related Objects: HistorieFactuurregel */
	private Query getHistorieFactuurregelQuery(Query query) throws Exception {
		// Builds a filter on both key values of this object for the related HistorieFactuurregel
		// rows. Any single quote inside a value is doubled so the quoted text stays closed: a
		// value O'1 becomes 'O''1'. Both values come through the key getters, so an unstored
		// object is stored first.
		Query relationQuery = QueryFactory.create("admAdministratieNummer='" + getAdmAdministratieNummer().replace("'", "''") + "'" + " AND " + "hstFNummer='" + getHstFNummer().replace("'", "''") + "'");
		// Only the maximum object count is taken from the caller's query. A null query leaves the
		// default set by QueryFactory.create.
		if (query != null)
			relationQuery.setMaxObjects(query.getMaxObjects());
		return relationQuery;
	}

	public HistorieFactuurregel getHistorieFactuurregelObject(Query query) throws Exception {
		// Asks the HistorieFactuurregel manager for the same dbd for the first object matching the
		// key filter.
		return HistorieFactuurregelManager_Impl.getInstance(dbd).getFirstObject(getHistorieFactuurregelQuery(query));
	}

	public Collection getHistorieFactuurregelCollection(Query query) throws Exception {
		// Returns every matching line, capped by the caller's maximum object count when a query
		// was given.
		return HistorieFactuurregelManager_Impl.getInstance(dbd).getCollection(getHistorieFactuurregelQuery(query));
	}

	public Document getHistorieFactuurregelDocument(Query query) throws Exception {
		// Same filter, with the result built by the manager as a DOM Document.
		return HistorieFactuurregelManager_Impl.getInstance(dbd).getDocument(getHistorieFactuurregelQuery(query));
	}

	public DocumentFragment getHistorieFactuurregelDocumentFragment(Query query) throws Exception {
		// Same filter, with the result built as a DocumentFragment.
		return HistorieFactuurregelManager_Impl.getInstance(dbd).getDocumentFragment(getHistorieFactuurregelQuery(query));
	}

	public ArrayList getHistorieFactuurregelDocumentFragmentArrayList(Query query) throws Exception {
		// Same filter, with the result built as a list of document fragments.
		return HistorieFactuurregelManager_Impl.getInstance(dbd).getDocumentFragmentArrayList(getHistorieFactuurregelQuery(query));
	}

	public void addHistorieFactuurregel(HistorieFactuurregel historiefactuurregel) throws Exception {
		// Links a line to this object by copying both key values into it, then calls its
		// assureStorage so a line that was never stored gets written. The cast accepts only
		// HistorieFactuurregel_Impl; any other implementation throws ClassCastException.
		HistorieFactuurregel_Impl impl = (HistorieFactuurregel_Impl) historiefactuurregel;
		impl.setAdmAdministratieNummer(getAdmAdministratieNummer());
		impl.setHstFNummer(getHstFNummer());
		impl.assureStorage();
	}

	public void addHistorieFactuurregel(Collection collection) throws Exception {
		// Applies the single add to each element in iteration order. An exception stops the loop,
		// and earlier elements stay linked.
		for (Iterator iterator = collection.iterator(); iterator.hasNext();)
			addHistorieFactuurregel((HistorieFactuurregel) iterator.next());
	}

	public void removeHistorieFactuurregel(HistorieFactuurregel historiefactuurregel) throws Exception {
		// Removing a line deletes it outright rather than only unlinking it from this object.
		historiefactuurregel.delete();
	}

	public void removeHistorieFactuurregel(Collection collection) throws Exception {
		// Deletes each element in turn; a failure stops the loop with the earlier deletions
		// already done.
		for (Iterator iterator = collection.iterator(); iterator.hasNext();)
			removeHistorieFactuurregel((HistorieFactuurregel) iterator.next());
	}

	/* Related Objects: HistorieBTW */
	private Query getHistorieBTWQuery(Query query) throws Exception {
		// Same key filter as for HistorieFactuurregel, with quotes doubled in the same way, here
		// applied to HistorieBTW rows.
		Query relationQuery = QueryFactory.create("admAdministratieNummer='" + getAdmAdministratieNummer().replace("'", "''") + "'" + " AND " + "hstFNummer='" + getHstFNummer().replace("'", "''") + "'");
		if (query != null)
			relationQuery.setMaxObjects(query.getMaxObjects());
		return relationQuery;
	}

	public HistorieBTW getHistorieBTWObject(Query query) throws Exception {
		// Asks the HistorieBTW manager for the first object matching the key filter.
		return HistorieBTWManager_Impl.getInstance(dbd).getFirstObject(getHistorieBTWQuery(query));
	}

	public Collection getHistorieBTWCollection(Query query) throws Exception {
		// All matching HistorieBTW objects, capped by the caller's maximum object count when
		// given.
		return HistorieBTWManager_Impl.getInstance(dbd).getCollection(getHistorieBTWQuery(query));
	}

	public Document getHistorieBTWDocument(Query query) throws Exception {
		return HistorieBTWManager_Impl.getInstance(dbd).getDocument(getHistorieBTWQuery(query));
	}

	public DocumentFragment getHistorieBTWDocumentFragment(Query query) throws Exception {
		return HistorieBTWManager_Impl.getInstance(dbd).getDocumentFragment(getHistorieBTWQuery(query));
	}

	public ArrayList getHistorieBTWDocumentFragmentArrayList(Query query) throws Exception {
		return HistorieBTWManager_Impl.getInstance(dbd).getDocumentFragmentArrayList(getHistorieBTWQuery(query));
	}

	public void addHistorieBTW(HistorieBTW historiebtw) throws Exception {
		// Links a HistorieBTW object by copying both key values into it and storing it if needed.
		// Only HistorieBTW_Impl is accepted by the cast.
		HistorieBTW_Impl impl = (HistorieBTW_Impl) historiebtw;
		impl.setAdmAdministratieNummer(getAdmAdministratieNummer());
		impl.setHstFNummer(getHstFNummer());
		impl.assureStorage();
	}

	public void addHistorieBTW(Collection collection) throws Exception {
		// Adds each element in iteration order; the first failure stops the loop.
		for (Iterator iterator = collection.iterator(); iterator.hasNext();)
			addHistorieBTW((HistorieBTW) iterator.next());
	}

	public void removeHistorieBTW(HistorieBTW historiebtw) throws Exception {
		// Removing deletes the HistorieBTW object itself.
		historiebtw.delete();
	}

	public void removeHistorieBTW(Collection collection) throws Exception {
		for (Iterator iterator = collection.iterator(); iterator.hasNext();)
			removeHistorieBTW((HistorieBTW) iterator.next());
	}

	/**
	 * Sets the value of the HstFKredBeperkPerct field.
	 */
	public void setHstFKredBeperkPerct(BigDecimal _hstFKredBeperkPerct) throws Exception {
		// BigDecimal setters replace null with 0.00 at scale 2, matching the default, so setting
		// null on a fresh object changes nothing. A non-null value is kept with whatever scale it
		// arrives with.
		if (_hstFKredBeperkPerct == null)
			_hstFKredBeperkPerct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		// BigDecimal.equals also compares scale. With 0.00 held, passing 0.0 or 0 counts as a
		// change and leads to preSet and a save, although the numeric value is the same.
		if (_hstFKredBeperkPerct.equals(getHstFKredBeperkPerct()))
			return;
		// preSet runs before the assignment so it can check that any current transaction is active
		// and snapshot the stored key. If it throws, the field keeps its old value.
		preSet();
		hstFKredBeperkPerct = _hstFKredBeperkPerct;
		// autoUpdate then marks the object dirty and writes it, unless construction, holdUpdate or
		// a deferral stops the write.
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFCMSPRSSubproj field.
	 */
	public void setHstFCMSPRSSubproj(String _hstFCMSPRSSubproj) throws Exception {
		// String setters turn null into the empty string and compare against the trimmed current
		// value, so a difference in padding alone is not a change.
		if (_hstFCMSPRSSubproj == null)
			_hstFCMSPRSSubproj = "";
		if (_hstFCMSPRSSubproj.equals(getHstFCMSPRSSubproj()))
			return;
		preSet();
		hstFCMSPRSSubproj = _hstFCMSPRSSubproj;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFRekening field.
	 */
	public void setHstFRekening(String _hstFRekening) throws Exception {
		if (_hstFRekening == null)
			_hstFRekening = "";
		if (_hstFRekening.equals(getHstFRekening()))
			return;
		preSet();
		hstFRekening = _hstFRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBurgerservicenr field.
	 */
	public void setHstFBurgerservicenr(int _hstFBurgerservicenr) throws Exception {
		// Primitive setters have no null case; only an exact value match skips the write.
		if (_hstFBurgerservicenr == getHstFBurgerservicenr())
			return;
		preSet();
		hstFBurgerservicenr = _hstFBurgerservicenr;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFFaktuurKortingOpg field.
	 */
	public void setHstFFaktuurKortingOpg(String _hstFFaktuurKortingOpg) throws Exception {
		if (_hstFFaktuurKortingOpg == null)
			_hstFFaktuurKortingOpg = "";
		if (_hstFFaktuurKortingOpg.equals(getHstFFaktuurKortingOpg()))
			return;
		preSet();
		hstFFaktuurKortingOpg = _hstFFaktuurKortingOpg;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFRelatiekortPerct field.
	 */
	public void setHstFRelatiekortPerct(BigDecimal _hstFRelatiekortPerct) throws Exception {
		if (_hstFRelatiekortPerct == null)
			_hstFRelatiekortPerct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_hstFRelatiekortPerct.equals(getHstFRelatiekortPerct()))
			return;
		preSet();
		hstFRelatiekortPerct = _hstFRelatiekortPerct;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFPeriodekode field.
	 */
	public void setHstFPeriodekode(String _hstFPeriodekode) throws Exception {
		if (_hstFPeriodekode == null)
			_hstFPeriodekode = "";
		if (_hstFPeriodekode.equals(getHstFPeriodekode()))
			return;
		preSet();
		hstFPeriodekode = _hstFPeriodekode;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBedrag field.
	 */
	public void setHstFBedrag(long _hstFBedrag) throws Exception {
		// The same rule applies to long amounts: 1250 replacing 1250 does nothing, while 1251 runs
		// preSet and autoUpdate.
		if (_hstFBedrag == getHstFBedrag())
			return;
		preSet();
		hstFBedrag = _hstFBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFDebiteurnummer field.
	 */
	public void setHstFDebiteurnummer(String _hstFDebiteurnummer) throws Exception {
		if (_hstFDebiteurnummer == null)
			_hstFDebiteurnummer = "";
		if (_hstFDebiteurnummer.equals(getHstFDebiteurnummer()))
			return;
		preSet();
		hstFDebiteurnummer = _hstFDebiteurnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFCodeValutaGeboekt field.
	 */
	public void setHstFCodeValutaGeboekt(String _hstFCodeValutaGeboekt) throws Exception {
		if (_hstFCodeValutaGeboekt == null)
			_hstFCodeValutaGeboekt = "";
		if (_hstFCodeValutaGeboekt.equals(getHstFCodeValutaGeboekt()))
			return;
		preSet();
		hstFCodeValutaGeboekt = _hstFCodeValutaGeboekt;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBlokkeringskode field.
	 */
	public void setHstFBlokkeringskode(String _hstFBlokkeringskode) throws Exception {
		if (_hstFBlokkeringskode == null)
			_hstFBlokkeringskode = "";
		if (_hstFBlokkeringskode.equals(getHstFBlokkeringskode()))
			return;
		preSet();
		hstFBlokkeringskode = _hstFBlokkeringskode;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBlokkeerAanmaning field.
	 */
	public void setHstFBlokkeerAanmaning(String _hstFBlokkeerAanmaning) throws Exception {
		if (_hstFBlokkeerAanmaning == null)
			_hstFBlokkeerAanmaning = "";
		if (_hstFBlokkeerAanmaning.equals(getHstFBlokkeerAanmaning()))
			return;
		preSet();
		hstFBlokkeerAanmaning = _hstFBlokkeerAanmaning;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFKorrektiekodeDC field.
	 */
	public void setHstFKorrektiekodeDC(String _hstFKorrektiekodeDC) throws Exception {
		if (_hstFKorrektiekodeDC == null)
			_hstFKorrektiekodeDC = "";
		if (_hstFKorrektiekodeDC.equals(getHstFKorrektiekodeDC()))
			return;
		preSet();
		hstFKorrektiekodeDC = _hstFKorrektiekodeDC;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFCMSPRSMedewerker field.
	 */
	public void setHstFCMSPRSMedewerker(String _hstFCMSPRSMedewerker) throws Exception {
		if (_hstFCMSPRSMedewerker == null)
			_hstFCMSPRSMedewerker = "";
		if (_hstFCMSPRSMedewerker.equals(getHstFCMSPRSMedewerker()))
			return;
		preSet();
		hstFCMSPRSMedewerker = _hstFCMSPRSMedewerker;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFPostcode field.
	 */
	public void setHstFPostcode(String _hstFPostcode) throws Exception {
		if (_hstFPostcode == null)
			_hstFPostcode = "";
		if (_hstFPostcode.equals(getHstFPostcode()))
			return;
		preSet();
		hstFPostcode = _hstFPostcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBoekjaar field.
	 */
	public void setHstFBoekjaar(String _hstFBoekjaar) throws Exception {
		if (_hstFBoekjaar == null)
			_hstFBoekjaar = "";
		if (_hstFBoekjaar.equals(getHstFBoekjaar()))
			return;
		preSet();
		hstFBoekjaar = _hstFBoekjaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the EFFactuurTypeA field.
	 */
	public void setEFFactuurTypeA(String _eFFactuurTypeA) throws Exception {
		if (_eFFactuurTypeA == null)
			_eFFactuurTypeA = "";
		if (_eFFactuurTypeA.equals(getEFFactuurTypeA()))
			return;
		preSet();
		eFFactuurTypeA = _eFFactuurTypeA;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFFaktuurkortBerWyz field.
	 */
	public void setHstFFaktuurkortBerWyz(String _hstFFaktuurkortBerWyz) throws Exception {
		if (_hstFFaktuurkortBerWyz == null)
			_hstFFaktuurkortBerWyz = "";
		if (_hstFFaktuurkortBerWyz.equals(getHstFFaktuurkortBerWyz()))
			return;
		preSet();
		hstFFaktuurkortBerWyz = _hstFFaktuurkortBerWyz;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFKrediettermijn field.
	 */
	public void setHstFKrediettermijn(int _hstFKrediettermijn) throws Exception {
		// An int change such as 30 to 45 is written at once through autoUpdate when nothing holds
		// or defers it.
		if (_hstFKrediettermijn == getHstFKrediettermijn())
			return;
		preSet();
		hstFKrediettermijn = _hstFKrediettermijn;
		autoUpdate();
	}

	/**
	 * Sets the value of the EFEmailAdresA field.
	 */
	public void setEFEmailAdresA(String _eFEmailAdresA) throws Exception {
		if (_eFEmailAdresA == null)
			_eFEmailAdresA = "";
		if (_eFEmailAdresA.equals(getEFEmailAdresA()))
			return;
		preSet();
		eFEmailAdresA = _eFEmailAdresA;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFHerkomst field.
	 */
	public void setHstFHerkomst(String _hstFHerkomst) throws Exception {
		if (_hstFHerkomst == null)
			_hstFHerkomst = "";
		if (_hstFHerkomst.equals(getHstFHerkomst()))
			return;
		preSet();
		hstFHerkomst = _hstFHerkomst;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFVerzendomschrijving field.
	 */
	public void setHstFVerzendomschrijving(String _hstFVerzendomschrijving) throws Exception {
		if (_hstFVerzendomschrijving == null)
			_hstFVerzendomschrijving = "";
		if (_hstFVerzendomschrijving.equals(getHstFVerzendomschrijving()))
			return;
		preSet();
		hstFVerzendomschrijving = _hstFVerzendomschrijving;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFAfwGRekRelBGVN field.
	 */
	public void setHstFAfwGRekRelBGVN(int _hstFAfwGRekRelBGVN) throws Exception {
		if (_hstFAfwGRekRelBGVN == getHstFAfwGRekRelBGVN())
			return;
		preSet();
		hstFAfwGRekRelBGVN = _hstFAfwGRekRelBGVN;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFExtFactuurnummer field.
	 */
	public void setHstFExtFactuurnummer(String _hstFExtFactuurnummer) throws Exception {
		if (_hstFExtFactuurnummer == null)
			_hstFExtFactuurnummer = "";
		if (_hstFExtFactuurnummer.equals(getHstFExtFactuurnummer()))
			return;
		preSet();
		hstFExtFactuurnummer = _hstFExtFactuurnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFRelatiekortBerWyz field.
	 */
	public void setHstFRelatiekortBerWyz(String _hstFRelatiekortBerWyz) throws Exception {
		if (_hstFRelatiekortBerWyz == null)
			_hstFRelatiekortBerWyz = "";
		if (_hstFRelatiekortBerWyz.equals(getHstFRelatiekortBerWyz()))
			return;
		preSet();
		hstFRelatiekortBerWyz = _hstFRelatiekortBerWyz;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFGoederenBedragOpg field.
	 */
	public void setHstFGoederenBedragOpg(String _hstFGoederenBedragOpg) throws Exception {
		if (_hstFGoederenBedragOpg == null)
			_hstFGoederenBedragOpg = "";
		if (_hstFGoederenBedragOpg.equals(getHstFGoederenBedragOpg()))
			return;
		preSet();
		hstFGoederenBedragOpg = _hstFGoederenBedragOpg;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFKoersdatum field.
	 */
	public void setHstFKoersdatum(int _hstFKoersdatum) throws Exception {
		if (_hstFKoersdatum == getHstFKoersdatum())
			return;
		preSet();
		hstFKoersdatum = _hstFKoersdatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFFactuurcode field.
	 */
	public void setHstFFactuurcode(String _hstFFactuurcode) throws Exception {
		if (_hstFFactuurcode == null)
			_hstFFactuurcode = "";
		if (_hstFFactuurcode.equals(getHstFFactuurcode()))
			return;
		preSet();
		hstFFactuurcode = _hstFFactuurcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFNummer field.
	 */
	public void setHstFNummer(String _hstFNummer) throws Exception {
		// Key setter. The getter in the comparison below calls assureStorage, so for an unstored,
		// non-deferred object outside construction the row is first inserted with the old key, and
		// the autoUpdate below then updates it to the new one.
		if (_hstFNummer == null)
			_hstFNummer = "";
		if (_hstFNummer.equals(getHstFNummer()))
			return;
		// For a stored object, preSet ensures currentDBImage holds the old key before it is
		// replaced. Example: a row (A, 1) changed to hstFNummer 2 runs UPDATE ... SET hst_fNummer
		// = 2 ... WHERE adm_AdministratieNummer = A AND hst_fNummer = 1, after which updateDBImage
		// records (A, 2).
		preSet();
		hstFNummer = _hstFNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFAfwRelBGVolgnr field.
	 */
	public void setHstFAfwRelBGVolgnr(int _hstFAfwRelBGVolgnr) throws Exception {
		if (_hstFAfwRelBGVolgnr == getHstFAfwRelBGVolgnr())
			return;
		preSet();
		hstFAfwRelBGVolgnr = _hstFAfwRelBGVolgnr;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFDatum field.
	 */
	public void setHstFDatum(int _hstFDatum) throws Exception {
		if (_hstFDatum == getHstFDatum())
			return;
		preSet();
		hstFDatum = _hstFDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFAktiviteit field.
	 */
	public void setHstFAktiviteit(String _hstFAktiviteit) throws Exception {
		if (_hstFAktiviteit == null)
			_hstFAktiviteit = "";
		if (_hstFAktiviteit.equals(getHstFAktiviteit()))
			return;
		preSet();
		hstFAktiviteit = _hstFAktiviteit;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFStamkode field.
	 */
	public void setHstFStamkode(String _hstFStamkode) throws Exception {
		if (_hstFStamkode == null)
			_hstFStamkode = "";
		if (_hstFStamkode.equals(getHstFStamkode()))
			return;
		preSet();
		hstFStamkode = _hstFStamkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFFaktPerc2GRek field.
	 */
	public void setHstFFaktPerc2GRek(BigDecimal _hstFFaktPerc2GRek) throws Exception {
		// Null again becomes 0.00, and the scale-sensitive equals applies, so 5.0 replacing 5.00
		// is saved as a change.
		if (_hstFFaktPerc2GRek == null)
			_hstFFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_hstFFaktPerc2GRek.equals(getHstFFaktPerc2GRek()))
			return;
		preSet();
		hstFFaktPerc2GRek = _hstFFaktPerc2GRek;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBankkode field.
	 */
	public void setHstFBankkode(String _hstFBankkode) throws Exception {
		if (_hstFBankkode == null)
			_hstFBankkode = "";
		if (_hstFBankkode.equals(getHstFBankkode()))
			return;
		preSet();
		hstFBankkode = _hstFBankkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFGoedBedrExclBTW field.
	 */
	public void setHstFGoedBedrExclBTW(String _hstFGoedBedrExclBTW) throws Exception {
		if (_hstFGoedBedrExclBTW == null)
			_hstFGoedBedrExclBTW = "";
		if (_hstFGoedBedrExclBTW.equals(getHstFGoedBedrExclBTW()))
			return;
		preSet();
		hstFGoedBedrExclBTW = _hstFGoedBedrExclBTW;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFCMSPRSWerksoort field.
	 */
	public void setHstFCMSPRSWerksoort(String _hstFCMSPRSWerksoort) throws Exception {
		if (_hstFCMSPRSWerksoort == null)
			_hstFCMSPRSWerksoort = "";
		if (_hstFCMSPRSWerksoort.equals(getHstFCMSPRSWerksoort()))
			return;
		preSet();
		hstFCMSPRSWerksoort = _hstFCMSPRSWerksoort;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFVervalDatum field.
	 */
	public void setHstFVervalDatum(int _hstFVervalDatum) throws Exception {
		if (_hstFVervalDatum == getHstFVervalDatum())
			return;
		preSet();
		hstFVervalDatum = _hstFVervalDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFVerzamelenJN field.
	 */
	public void setHstFVerzamelenJN(String _hstFVerzamelenJN) throws Exception {
		if (_hstFVerzamelenJN == null)
			_hstFVerzamelenJN = "";
		if (_hstFVerzamelenJN.equals(getHstFVerzamelenJN()))
			return;
		preSet();
		hstFVerzamelenJN = _hstFVerzamelenJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the EFMethodeVerstuurdA field.
	 */
	public void setEFMethodeVerstuurdA(String _eFMethodeVerstuurdA) throws Exception {
		if (_eFMethodeVerstuurdA == null)
			_eFMethodeVerstuurdA = "";
		if (_eFMethodeVerstuurdA.equals(getEFMethodeVerstuurdA()))
			return;
		preSet();
		eFMethodeVerstuurdA = _eFMethodeVerstuurdA;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFStatistiek3 field.
	 */
	public void setHstFStatistiek3(String _hstFStatistiek3) throws Exception {
		if (_hstFStatistiek3 == null)
			_hstFStatistiek3 = "";
		if (_hstFStatistiek3.equals(getHstFStatistiek3()))
			return;
		preSet();
		hstFStatistiek3 = _hstFStatistiek3;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFReferentieOmschr field.
	 */
	public void setHstFReferentieOmschr(String _hstFReferentieOmschr) throws Exception {
		if (_hstFReferentieOmschr == null)
			_hstFReferentieOmschr = "";
		if (_hstFReferentieOmschr.equals(getHstFReferentieOmschr()))
			return;
		preSet();
		hstFReferentieOmschr = _hstFReferentieOmschr;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFFaktuurkortingToer field.
	 */
	public void setHstFFaktuurkortingToer(String _hstFFaktuurkortingToer) throws Exception {
		if (_hstFFaktuurkortingToer == null)
			_hstFFaktuurkortingToer = "";
		if (_hstFFaktuurkortingToer.equals(getHstFFaktuurkortingToer()))
			return;
		preSet();
		hstFFaktuurkortingToer = _hstFFaktuurkortingToer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBtwSoort field.
	 */
	public void setHstFBtwSoort(String _hstFBtwSoort) throws Exception {
		if (_hstFBtwSoort == null)
			_hstFBtwSoort = "";
		if (_hstFBtwSoort.equals(getHstFBtwSoort()))
			return;
		preSet();
		hstFBtwSoort = _hstFBtwSoort;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFCMSPRSHoofdproj field.
	 */
	public void setHstFCMSPRSHoofdproj(String _hstFCMSPRSHoofdproj) throws Exception {
		if (_hstFCMSPRSHoofdproj == null)
			_hstFCMSPRSHoofdproj = "";
		if (_hstFCMSPRSHoofdproj.equals(getHstFCMSPRSHoofdproj()))
			return;
		preSet();
		hstFCMSPRSHoofdproj = _hstFCMSPRSHoofdproj;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFVerzamelfaktuurJN field.
	 */
	public void setHstFVerzamelfaktuurJN(String _hstFVerzamelfaktuurJN) throws Exception {
		if (_hstFVerzamelfaktuurJN == null)
			_hstFVerzamelfaktuurJN = "";
		if (_hstFVerzamelfaktuurJN.equals(getHstFVerzamelfaktuurJN()))
			return;
		preSet();
		hstFVerzamelfaktuurJN = _hstFVerzamelfaktuurJN;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFPercentageGRek field.
	 */
	public void setHstFPercentageGRek(BigDecimal _hstFPercentageGRek) throws Exception {
		if (_hstFPercentageGRek == null)
			_hstFPercentageGRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_hstFPercentageGRek.equals(getHstFPercentageGRek()))
			return;
		preSet();
		hstFPercentageGRek = _hstFPercentageGRek;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFKostenplaats field.
	 */
	public void setHstFKostenplaats(String _hstFKostenplaats) throws Exception {
		if (_hstFKostenplaats == null)
			_hstFKostenplaats = "";
		if (_hstFKostenplaats.equals(getHstFKostenplaats()))
			return;
		preSet();
		hstFKostenplaats = _hstFKostenplaats;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBetalingskortPct field.
	 */
	public void setHstFBetalingskortPct(BigDecimal _hstFBetalingskortPct) throws Exception {
		if (_hstFBetalingskortPct == null)
			_hstFBetalingskortPct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_hstFBetalingskortPct.equals(getHstFBetalingskortPct()))
			return;
		preSet();
		hstFBetalingskortPct = _hstFBetalingskortPct;
		autoUpdate();
	}

	/**
	 * Sets the value of the EFEmailAdresBccA field.
	 */
	public void setEFEmailAdresBccA(String _eFEmailAdresBccA) throws Exception {
		if (_eFEmailAdresBccA == null)
			_eFEmailAdresBccA = "";
		if (_eFEmailAdresBccA.equals(getEFEmailAdresBccA()))
			return;
		preSet();
		eFEmailAdresBccA = _eFEmailAdresBccA;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBedragInclBtwJn field.
	 */
	public void setHstFBedragInclBtwJn(String _hstFBedragInclBtwJn) throws Exception {
		if (_hstFBedragInclBtwJn == null)
			_hstFBedragInclBtwJn = "";
		if (_hstFBedragInclBtwJn.equals(getHstFBedragInclBtwJn()))
			return;
		preSet();
		hstFBedragInclBtwJn = _hstFBedragInclBtwJn;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFPrestatie field.
	 */
	public void setHstFPrestatie(String _hstFPrestatie) throws Exception {
		if (_hstFPrestatie == null)
			_hstFPrestatie = "";
		if (_hstFPrestatie.equals(getHstFPrestatie()))
			return;
		preSet();
		hstFPrestatie = _hstFPrestatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFAccRouteCode field.
	 */
	public void setHstFAccRouteCode(String _hstFAccRouteCode) throws Exception {
		if (_hstFAccRouteCode == null)
			_hstFAccRouteCode = "";
		if (_hstFAccRouteCode.equals(getHstFAccRouteCode()))
			return;
		preSet();
		hstFAccRouteCode = _hstFAccRouteCode;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFTotaalFaktuurBedr field.
	 */
	public void setHstFTotaalFaktuurBedr(long _hstFTotaalFaktuurBedr) throws Exception {
		// Only an exact long match skips the write; no tolerance or rounding is applied.
		if (_hstFTotaalFaktuurBedr == getHstFTotaalFaktuurBedr())
			return;
		preSet();
		hstFTotaalFaktuurBedr = _hstFTotaalFaktuurBedr;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFPeriode field.
	 */
	public void setHstFPeriode(int _hstFPeriode) throws Exception {
		if (_hstFPeriode == getHstFPeriode())
			return;
		preSet();
		hstFPeriode = _hstFPeriode;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmAdministratieNummer field.
	 */
	public void setAdmAdministratieNummer(String _admAdministratieNummer) throws Exception {
		// Second key setter, with the same behaviour as setHstFNummer. The stored row is found
		// through currentDBImage, not through the new value.
		if (_admAdministratieNummer == null)
			_admAdministratieNummer = "";
		if (_admAdministratieNummer.equals(getAdmAdministratieNummer()))
			return;
		preSet();
		admAdministratieNummer = _admAdministratieNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBankkodeGRekening field.
	 */
	public void setHstFBankkodeGRekening(String _hstFBankkodeGRekening) throws Exception {
		if (_hstFBankkodeGRekening == null)
			_hstFBankkodeGRekening = "";
		if (_hstFBankkodeGRekening.equals(getHstFBankkodeGRekening()))
			return;
		preSet();
		hstFBankkodeGRekening = _hstFBankkodeGRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFGebruiksgroepAtr field.
	 */
	public void setHstFGebruiksgroepAtr(String _hstFGebruiksgroepAtr) throws Exception {
		if (_hstFGebruiksgroepAtr == null)
			_hstFGebruiksgroepAtr = "";
		if (_hstFGebruiksgroepAtr.equals(getHstFGebruiksgroepAtr()))
			return;
		preSet();
		hstFGebruiksgroepAtr = _hstFGebruiksgroepAtr;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFKredBeperkBerWyz field.
	 */
	public void setHstFKredBeperkBerWyz(String _hstFKredBeperkBerWyz) throws Exception {
		if (_hstFKredBeperkBerWyz == null)
			_hstFKredBeperkBerWyz = "";
		if (_hstFKredBeperkBerWyz.equals(getHstFKredBeperkBerWyz()))
			return;
		preSet();
		hstFKredBeperkBerWyz = _hstFKredBeperkBerWyz;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFKostendrager field.
	 */
	public void setHstFKostendrager(String _hstFKostendrager) throws Exception {
		if (_hstFKostendrager == null)
			_hstFKostendrager = "";
		if (_hstFKostendrager.equals(getHstFKostendrager()))
			return;
		preSet();
		hstFKostendrager = _hstFKostendrager;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFGoederenBedrag field.
	 */
	public void setHstFGoederenBedrag(long _hstFGoederenBedrag) throws Exception {
		if (_hstFGoederenBedrag == getHstFGoederenBedrag())
			return;
		preSet();
		hstFGoederenBedrag = _hstFGoederenBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBedragGRekening field.
	 */
	public void setHstFBedragGRekening(long _hstFBedragGRekening) throws Exception {
		if (_hstFBedragGRekening == getHstFBedragGRekening())
			return;
		preSet();
		hstFBedragGRekening = _hstFBedragGRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFDebiteurnaam field.
	 */
	public void setHstFDebiteurnaam(String _hstFDebiteurnaam) throws Exception {
		if (_hstFDebiteurnaam == null)
			_hstFDebiteurnaam = "";
		if (_hstFDebiteurnaam.equals(getHstFDebiteurnaam()))
			return;
		preSet();
		hstFDebiteurnaam = _hstFDebiteurnaam;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFKredietBeperkOpg field.
	 */
	public void setHstFKredietBeperkOpg(String _hstFKredietBeperkOpg) throws Exception {
		if (_hstFKredietBeperkOpg == null)
			_hstFKredietBeperkOpg = "";
		if (_hstFKredietBeperkOpg.equals(getHstFKredietBeperkOpg()))
			return;
		preSet();
		hstFKredietBeperkOpg = _hstFKredietBeperkOpg;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFValuta field.
	 */
	public void setHstFValuta(String _hstFValuta) throws Exception {
		if (_hstFValuta == null)
			_hstFValuta = "";
		if (_hstFValuta.equals(getHstFValuta()))
			return;
		preSet();
		hstFValuta = _hstFValuta;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFFaktuurkortPct field.
	 */
	public void setHstFFaktuurkortPct(BigDecimal _hstFFaktuurkortPct) throws Exception {
		if (_hstFFaktuurkortPct == null)
			_hstFFaktuurkortPct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_hstFFaktuurkortPct.equals(getHstFFaktuurkortPct()))
			return;
		preSet();
		hstFFaktuurkortPct = _hstFFaktuurkortPct;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBlokkeerAutoBet field.
	 */
	public void setHstFBlokkeerAutoBet(String _hstFBlokkeerAutoBet) throws Exception {
		if (_hstFBlokkeerAutoBet == null)
			_hstFBlokkeerAutoBet = "";
		if (_hstFBlokkeerAutoBet.equals(getHstFBlokkeerAutoBet()))
			return;
		preSet();
		hstFBlokkeerAutoBet = _hstFBlokkeerAutoBet;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFRelatieKortingOpg field.
	 */
	public void setHstFRelatieKortingOpg(String _hstFRelatieKortingOpg) throws Exception {
		if (_hstFRelatieKortingOpg == null)
			_hstFRelatieKortingOpg = "";
		if (_hstFRelatieKortingOpg.equals(getHstFRelatieKortingOpg()))
			return;
		preSet();
		hstFRelatieKortingOpg = _hstFRelatieKortingOpg;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFFinMutBedrag field.
	 */
	public void setHstFFinMutBedrag(long _hstFFinMutBedrag) throws Exception {
		if (_hstFFinMutBedrag == getHstFFinMutBedrag())
			return;
		preSet();
		hstFFinMutBedrag = _hstFFinMutBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFToerBetalingskort field.
	 */
	public void setHstFToerBetalingskort(String _hstFToerBetalingskort) throws Exception {
		if (_hstFToerBetalingskort == null)
			_hstFToerBetalingskort = "";
		if (_hstFToerBetalingskort.equals(getHstFToerBetalingskort()))
			return;
		preSet();
		hstFToerBetalingskort = _hstFToerBetalingskort;
		autoUpdate();
	}

	/**
	 * Sets the value of the EFEmailAdresCcA field.
	 */
	public void setEFEmailAdresCcA(String _eFEmailAdresCcA) throws Exception {
		if (_eFEmailAdresCcA == null)
			_eFEmailAdresCcA = "";
		if (_eFEmailAdresCcA.equals(getEFEmailAdresCcA()))
			return;
		preSet();
		eFEmailAdresCcA = _eFEmailAdresCcA;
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
	 * Sets the value of the HstFRunnummer field.
	 */
	public void setHstFRunnummer(int _hstFRunnummer) throws Exception {
		if (_hstFRunnummer == getHstFRunnummer())
			return;
		preSet();
		hstFRunnummer = _hstFRunnummer;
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
	 * Sets the value of the HstFElectrVerstuurd field.
	 */
	public void setHstFElectrVerstuurd(String _hstFElectrVerstuurd) throws Exception {
		if (_hstFElectrVerstuurd == null)
			_hstFElectrVerstuurd = "";
		if (_hstFElectrVerstuurd.equals(getHstFElectrVerstuurd()))
			return;
		preSet();
		hstFElectrVerstuurd = _hstFElectrVerstuurd;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFMethodeVerstuurd field.
	 */
	public void setHstFMethodeVerstuurd(String _hstFMethodeVerstuurd) throws Exception {
		if (_hstFMethodeVerstuurd == null)
			_hstFMethodeVerstuurd = "";
		if (_hstFMethodeVerstuurd.equals(getHstFMethodeVerstuurd()))
			return;
		preSet();
		hstFMethodeVerstuurd = _hstFMethodeVerstuurd;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFOorsprConceptnr field.
	 */
	public void setHstFOorsprConceptnr(String _hstFOorsprConceptnr) throws Exception {
		if (_hstFOorsprConceptnr == null)
			_hstFOorsprConceptnr = "";
		if (_hstFOorsprConceptnr.equals(getHstFOorsprConceptnr()))
			return;
		preSet();
		hstFOorsprConceptnr = _hstFOorsprConceptnr;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFIndicatieBijlage field.
	 */
	public void setHstFIndicatieBijlage(String _hstFIndicatieBijlage) throws Exception {
		if (_hstFIndicatieBijlage == null)
			_hstFIndicatieBijlage = "";
		if (_hstFIndicatieBijlage.equals(getHstFIndicatieBijlage()))
			return;
		preSet();
		hstFIndicatieBijlage = _hstFIndicatieBijlage;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFRedeCrediteren field.
	 */
	public void setHstFRedeCrediteren(String _hstFRedeCrediteren) throws Exception {
		if (_hstFRedeCrediteren == null)
			_hstFRedeCrediteren = "";
		if (_hstFRedeCrediteren.equals(getHstFRedeCrediteren()))
			return;
		preSet();
		hstFRedeCrediteren = _hstFRedeCrediteren;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFBankVolgnrIncas field.
	 */
	public void setHstFBankVolgnrIncas(int _hstFBankVolgnrIncas) throws Exception {
		if (_hstFBankVolgnrIncas == getHstFBankVolgnrIncas())
			return;
		preSet();
		hstFBankVolgnrIncas = _hstFBankVolgnrIncas;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFMandaatID field.
	 */
	public void setHstFMandaatID(String _hstFMandaatID) throws Exception {
		if (_hstFMandaatID == null)
			_hstFMandaatID = "";
		if (_hstFMandaatID.equals(getHstFMandaatID()))
			return;
		preSet();
		hstFMandaatID = _hstFMandaatID;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFPreNotificatie field.
	 */
	public void setHstFPreNotificatie(String _hstFPreNotificatie) throws Exception {
		if (_hstFPreNotificatie == null)
			_hstFPreNotificatie = "";
		if (_hstFPreNotificatie.equals(getHstFPreNotificatie()))
			return;
		preSet();
		hstFPreNotificatie = _hstFPreNotificatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the EFEMailVerstJNA field.
	 */
	public void setEFEMailVerstJNA(String _eFEMailVerstJNA) throws Exception {
		if (_eFEMailVerstJNA == null)
			_eFEMailVerstJNA = "";
		if (_eFEMailVerstJNA.equals(getEFEMailVerstJNA()))
			return;
		preSet();
		eFEMailVerstJNA = _eFEMailVerstJNA;
		autoUpdate();
	}

	/**
	 * Sets the value of the EFDatumEMailVerstA field.
	 */
	public void setEFDatumEMailVerstA(java.util.Date _eFDatumEMailVerstA) throws Exception {
		// The date setter keeps null: two nulls count as equal, and null replacing a date counts
		// as a change. Date.equals compares millisecond values, so the same instant in another
		// Date object is not a change.
		if (_eFDatumEMailVerstA == null ? getEFDatumEMailVerstA() == null : _eFDatumEMailVerstA.equals(getEFDatumEMailVerstA()))
			return;
		preSet();
		eFDatumEMailVerstA = _eFDatumEMailVerstA;
		autoUpdate();
	}

	/**
	 * Sets the value of the EFTijdEMailVerstA field.
	 */
	public void setEFTijdEMailVerstA(java.sql.Time _eFTijdEMailVerstA) throws Exception {
		// Same null-safe comparison for the Time value.
		if (_eFTijdEMailVerstA == null ? getEFTijdEMailVerstA() == null : _eFTijdEMailVerstA.equals(getEFTijdEMailVerstA()))
			return;
		preSet();
		eFTijdEMailVerstA = _eFTijdEMailVerstA;
		autoUpdate();
	}

	/**
	 * Sets the value of the EFEmailAdresB field.
	 */
	public void setEFEmailAdresB(String _eFEmailAdresB) throws Exception {
		if (_eFEmailAdresB == null)
			_eFEmailAdresB = "";
		if (_eFEmailAdresB.equals(getEFEmailAdresB()))
			return;
		preSet();
		eFEmailAdresB = _eFEmailAdresB;
		autoUpdate();
	}

	/**
	 * Sets the value of the EFAantalCCEMails field.
	 */
	public void setEFAantalCCEMails(int _eFAantalCCEMails) throws Exception {
		if (_eFAantalCCEMails == getEFAantalCCEMails())
			return;
		preSet();
		eFAantalCCEMails = _eFAantalCCEMails;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Sets the starting values: 0.00 at scale 2 for each BigDecimal, the empty string for each
		// String, 0 for each number, and null for the date and time. These are the values the
		// setters use in place of null, so a bean full of nulls applied to a fresh object changes
		// nothing. loadData calls this too, before overwriting every field.
		hstFKredBeperkPerct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		hstFCMSPRSSubproj = ("");
		hstFRekening = ("");
		hstFBurgerservicenr = (0);
		hstFFaktuurKortingOpg = ("");
		hstFRelatiekortPerct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		hstFPeriodekode = ("");
		hstFBedrag = (0);
		hstFDebiteurnummer = ("");
		hstFCodeValutaGeboekt = ("");
		hstFBlokkeringskode = ("");
		hstFBlokkeerAanmaning = ("");
		hstFKorrektiekodeDC = ("");
		hstFCMSPRSMedewerker = ("");
		hstFPostcode = ("");
		hstFBoekjaar = ("");
		eFFactuurTypeA = ("");
		hstFFaktuurkortBerWyz = ("");
		hstFKrediettermijn = (0);
		eFEmailAdresA = ("");
		hstFHerkomst = ("");
		hstFVerzendomschrijving = ("");
		hstFAfwGRekRelBGVN = (0);
		hstFExtFactuurnummer = ("");
		hstFRelatiekortBerWyz = ("");
		hstFGoederenBedragOpg = ("");
		hstFKoersdatum = (0);
		hstFFactuurcode = ("");
		hstFNummer = ("");
		hstFAfwRelBGVolgnr = (0);
		hstFDatum = (0);
		hstFAktiviteit = ("");
		hstFStamkode = ("");
		hstFFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		hstFBankkode = ("");
		hstFGoedBedrExclBTW = ("");
		hstFCMSPRSWerksoort = ("");
		hstFVervalDatum = (0);
		hstFVerzamelenJN = ("");
		eFMethodeVerstuurdA = ("");
		hstFStatistiek3 = ("");
		hstFReferentieOmschr = ("");
		hstFFaktuurkortingToer = ("");
		hstFBtwSoort = ("");
		hstFCMSPRSHoofdproj = ("");
		hstFVerzamelfaktuurJN = ("");
		hstFPercentageGRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		hstFKostenplaats = ("");
		hstFBetalingskortPct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		eFEmailAdresBccA = ("");
		hstFBedragInclBtwJn = ("");
		hstFPrestatie = ("");
		hstFAccRouteCode = ("");
		hstFTotaalFaktuurBedr = (0);
		hstFPeriode = (0);
		admAdministratieNummer = ("");
		hstFBankkodeGRekening = ("");
		hstFGebruiksgroepAtr = ("");
		hstFKredBeperkBerWyz = ("");
		hstFKostendrager = ("");
		hstFGoederenBedrag = (0);
		hstFBedragGRekening = (0);
		hstFDebiteurnaam = ("");
		hstFKredietBeperkOpg = ("");
		hstFValuta = ("");
		hstFFaktuurkortPct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		hstFBlokkeerAutoBet = ("");
		hstFRelatieKortingOpg = ("");
		hstFFinMutBedrag = (0);
		hstFToerBetalingskort = ("");
		eFEmailAdresCcA = ("");
		timTijd = (0);
		timDatum = (0);
		hstFRunnummer = (0);
		timWerkstation = ("");
		timGebruiker = ("");
		hstFElectrVerstuurd = ("");
		hstFMethodeVerstuurd = ("");
		hstFOorsprConceptnr = ("");
		hstFIndicatieBijlage = ("");
		hstFRedeCrediteren = ("");
		hstFBankVolgnrIncas = (0);
		hstFMandaatID = ("");
		hstFPreNotificatie = ("");
		eFEMailVerstJNA = ("");
		// Date and time are the only fields left null by default.
		eFDatumEMailVerstA = null;
		eFTijdEMailVerstA = null;
		eFEmailAdresB = ("");
		eFAantalCCEMails = (0);

	}

	/**
	 * Copies only the two key fields into the key snapshot, creating it on first use, and then
	 * lets updateTransactionImage take a transaction snapshot if none exists yet. It runs after
	 * every successful insert or update, and from preSet for stored objects.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.admAdministratieNummer = admAdministratieNummer;
		currentDBImage.hstFNummer = hstFNummer;
		// Must come after the copy, because updateTransactionImage reads currentDBImage and would
		// fail if it were still null.
		updateTransactionImage();
	}

	/**
	 * Central write trigger after a field change. The construction check comes first, so
	 * constructors never reach the deleted check or the database. A deleted object then throws.
	 * Otherwise dirty is raised and the row is saved at once, unless a deferral has been
	 * registered with the transaction or holdUpdate is up.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("HistorieFactuurkop is deleted!");
		dirty = true;
		// deferUpdate is evaluated before holdUpdate is checked, so under set(bean) the object is
		// still registered for deferral on the first changed field.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Makes sure an unstored object is written, or registered for a deferred write. It lowers
	 * holdUpdate only for its own autoUpdate call and then restores it. A stored object, or one
	 * whose write is already deferred, is left alone, and under construction autoUpdate returns at
	 * once.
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
	 * Calling it twice is harmless. For a row that exists, it first joins any AtomicDBTransaction,
	 * then removes the row through the manager by primary key. For an object never stored, it only
	 * raises the deleted flag. The flag is raised only after the removal returns, so a failed
	 * removal leaves the object not deleted.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Registration comes before the removal, so any transaction snapshot taken here
			// records the object as stored and not deleted, and rollback can restore that state.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					// currentDBImage must exist before updateTransactionImage, which copies the
					// key from it.
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			HistorieFactuurkopManager_Impl mgr = (HistorieFactuurkopManager_Impl) HistorieFactuurkopManager_Impl.getInstance(dbd);
			// getPrimaryKey goes through the key getters; since the object is stored,
			// assureStorage does nothing there.
			mgr.removeByPrimaryKey((HistorieFactuurkopPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Writes any pending change, forgets cached relations, then reloads every field from the
		// row found by primary key. save throws on a deleted object, so a deleted object cannot be
		// refreshed.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			HistorieFactuurkopManager_Impl famHome = (HistorieFactuurkopManager_Impl) HistorieFactuurkopManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((HistorieFactuurkopPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			// A FinderException from the lookup is reported as DeletedException, with any earlier
			// in-memory changes already saved by the save above.
			throw new DeletedException("Deleted by other user");
		} finally {
			// The result set is closed in every case; a failure while closing is only logged, so
			// it does not replace an exception already in flight.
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
		// Computed once from getCacheKey and then reused, so it reflects the key as it was on the
		// first call. A computed value of 0 is recomputed on every call. Exceptions surface as
		// RuntimeException because hashCode cannot declare checked ones.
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
		// Joins a fixed prefix, the database id and the trimmed key values with '|'. Database id 3
		// and key (" 01", "F7 ") give the prefix followed by 3|01|F7. It reads the fields
		// directly, so unlike the key getters it never calls assureStorage.
		return "558367528_" + dbd.getDBId() + "|" + trim(admAdministratieNummer) + "|" + trim(hstFNummer);
	}

	public HistorieFactuurkopDataBean getDataBean() throws Exception {
		// Both public bean accessors build a new bean through the private overload below.
		return getDataBean((HistorieFactuurkopDataBean) null);
	}

	public HistorieFactuurkopDataBean getHistorieFactuurkopDataBean() throws Exception {
		return getDataBean((HistorieFactuurkopDataBean) null);
	}

	private HistorieFactuurkopDataBean getDataBean(HistorieFactuurkopDataBean bean) throws Exception {
		// Copies every field into the bean through this object's getters, so strings arrive
		// trimmed and the key getters may store an unstored object first. A bean passed in is
		// filled in place; null creates a new one.
		if (bean == null)
			bean = new HistorieFactuurkopDataBean();
		bean.setHstFKredBeperkPerct(this.getHstFKredBeperkPerct());
		bean.setHstFCMSPRSSubproj(this.getHstFCMSPRSSubproj());
		bean.setHstFRekening(this.getHstFRekening());
		bean.setHstFBurgerservicenr(this.getHstFBurgerservicenr());
		bean.setHstFFaktuurKortingOpg(this.getHstFFaktuurKortingOpg());
		bean.setHstFRelatiekortPerct(this.getHstFRelatiekortPerct());
		bean.setHstFPeriodekode(this.getHstFPeriodekode());
		bean.setHstFBedrag(this.getHstFBedrag());
		bean.setHstFDebiteurnummer(this.getHstFDebiteurnummer());
		bean.setHstFCodeValutaGeboekt(this.getHstFCodeValutaGeboekt());
		bean.setHstFBlokkeringskode(this.getHstFBlokkeringskode());
		bean.setHstFBlokkeerAanmaning(this.getHstFBlokkeerAanmaning());
		bean.setHstFKorrektiekodeDC(this.getHstFKorrektiekodeDC());
		bean.setHstFCMSPRSMedewerker(this.getHstFCMSPRSMedewerker());
		bean.setHstFPostcode(this.getHstFPostcode());
		bean.setHstFBoekjaar(this.getHstFBoekjaar());
		bean.setEFFactuurTypeA(this.getEFFactuurTypeA());
		bean.setHstFFaktuurkortBerWyz(this.getHstFFaktuurkortBerWyz());
		bean.setHstFKrediettermijn(this.getHstFKrediettermijn());
		bean.setEFEmailAdresA(this.getEFEmailAdresA());
		bean.setHstFHerkomst(this.getHstFHerkomst());
		bean.setHstFVerzendomschrijving(this.getHstFVerzendomschrijving());
		bean.setHstFAfwGRekRelBGVN(this.getHstFAfwGRekRelBGVN());
		bean.setHstFExtFactuurnummer(this.getHstFExtFactuurnummer());
		bean.setHstFRelatiekortBerWyz(this.getHstFRelatiekortBerWyz());
		bean.setHstFGoederenBedragOpg(this.getHstFGoederenBedragOpg());
		bean.setHstFKoersdatum(this.getHstFKoersdatum());
		bean.setHstFFactuurcode(this.getHstFFactuurcode());
		// The key fields are copied through getHstFNummer and getAdmAdministratieNummer, the two
		// calls that run assureStorage.
		bean.setHstFNummer(this.getHstFNummer());
		bean.setHstFAfwRelBGVolgnr(this.getHstFAfwRelBGVolgnr());
		bean.setHstFDatum(this.getHstFDatum());
		bean.setHstFAktiviteit(this.getHstFAktiviteit());
		bean.setHstFStamkode(this.getHstFStamkode());
		bean.setHstFFaktPerc2GRek(this.getHstFFaktPerc2GRek());
		bean.setHstFBankkode(this.getHstFBankkode());
		bean.setHstFGoedBedrExclBTW(this.getHstFGoedBedrExclBTW());
		bean.setHstFCMSPRSWerksoort(this.getHstFCMSPRSWerksoort());
		bean.setHstFVervalDatum(this.getHstFVervalDatum());
		bean.setHstFVerzamelenJN(this.getHstFVerzamelenJN());
		bean.setEFMethodeVerstuurdA(this.getEFMethodeVerstuurdA());
		bean.setHstFStatistiek3(this.getHstFStatistiek3());
		bean.setHstFReferentieOmschr(this.getHstFReferentieOmschr());
		bean.setHstFFaktuurkortingToer(this.getHstFFaktuurkortingToer());
		bean.setHstFBtwSoort(this.getHstFBtwSoort());
		bean.setHstFCMSPRSHoofdproj(this.getHstFCMSPRSHoofdproj());
		bean.setHstFVerzamelfaktuurJN(this.getHstFVerzamelfaktuurJN());
		bean.setHstFPercentageGRek(this.getHstFPercentageGRek());
		bean.setHstFKostenplaats(this.getHstFKostenplaats());
		bean.setHstFBetalingskortPct(this.getHstFBetalingskortPct());
		bean.setEFEmailAdresBccA(this.getEFEmailAdresBccA());
		bean.setHstFBedragInclBtwJn(this.getHstFBedragInclBtwJn());
		bean.setHstFPrestatie(this.getHstFPrestatie());
		bean.setHstFAccRouteCode(this.getHstFAccRouteCode());
		bean.setHstFTotaalFaktuurBedr(this.getHstFTotaalFaktuurBedr());
		bean.setHstFPeriode(this.getHstFPeriode());
		bean.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		bean.setHstFBankkodeGRekening(this.getHstFBankkodeGRekening());
		bean.setHstFGebruiksgroepAtr(this.getHstFGebruiksgroepAtr());
		bean.setHstFKredBeperkBerWyz(this.getHstFKredBeperkBerWyz());
		bean.setHstFKostendrager(this.getHstFKostendrager());
		bean.setHstFGoederenBedrag(this.getHstFGoederenBedrag());
		bean.setHstFBedragGRekening(this.getHstFBedragGRekening());
		bean.setHstFDebiteurnaam(this.getHstFDebiteurnaam());
		bean.setHstFKredietBeperkOpg(this.getHstFKredietBeperkOpg());
		bean.setHstFValuta(this.getHstFValuta());
		bean.setHstFFaktuurkortPct(this.getHstFFaktuurkortPct());
		bean.setHstFBlokkeerAutoBet(this.getHstFBlokkeerAutoBet());
		bean.setHstFRelatieKortingOpg(this.getHstFRelatieKortingOpg());
		bean.setHstFFinMutBedrag(this.getHstFFinMutBedrag());
		bean.setHstFToerBetalingskort(this.getHstFToerBetalingskort());
		bean.setEFEmailAdresCcA(this.getEFEmailAdresCcA());
		bean.setTimTijd(this.getTimTijd());
		bean.setTimDatum(this.getTimDatum());
		bean.setHstFRunnummer(this.getHstFRunnummer());
		bean.setTimWerkstation(this.getTimWerkstation());
		bean.setTimGebruiker(this.getTimGebruiker());
		bean.setHstFElectrVerstuurd(this.getHstFElectrVerstuurd());
		bean.setHstFMethodeVerstuurd(this.getHstFMethodeVerstuurd());
		bean.setHstFOorsprConceptnr(this.getHstFOorsprConceptnr());
		bean.setHstFIndicatieBijlage(this.getHstFIndicatieBijlage());
		bean.setHstFRedeCrediteren(this.getHstFRedeCrediteren());
		bean.setHstFBankVolgnrIncas(this.getHstFBankVolgnrIncas());
		bean.setHstFMandaatID(this.getHstFMandaatID());
		bean.setHstFPreNotificatie(this.getHstFPreNotificatie());
		bean.setEFEMailVerstJNA(this.getEFEMailVerstJNA());
		// Date and time may be passed on as null.
		bean.setEFDatumEMailVerstA(this.getEFDatumEMailVerstA());
		bean.setEFTijdEMailVerstA(this.getEFTijdEMailVerstA());
		bean.setEFEmailAdresB(this.getEFEmailAdresB());
		bean.setEFAantalCCEMails(this.getEFAantalCCEMails());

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
		// Two objects are equal when both key values match after trimming, their runtime classes
		// are identical and they share the same database id; other columns are ignored. The key
		// getters run assureStorage on both objects, and any exception is rethrown as a
		// RuntimeException carrying only its message.
		try {
			if (object == null || !(object instanceof HistorieFactuurkop_Impl))
				return (false);
			HistorieFactuurkop_Impl bo = (HistorieFactuurkop_Impl) object;

			// Null-safe comparison. The key getters return null only when the loaded column was
			// NULL, since the setters store the empty string in place of null.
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

			// Requires the exact class, so a subclass instance with the same key is not equal.
			if (bo.getClass() != this.getClass())
				return (false);
			// The same key in a different database still compares unequal.
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	/**
	 * Same as set(bean).
	 */
	public void update(HistorieFactuurkopDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(HistorieFactuurkopDataBean bean) throws Exception {
		// preSet runs once up front to validate the transaction and snapshot the stored key before
		// any field changes.
		preSet();
		// holdUpdate is raised for the whole copy, so each changed setter only marks the object
		// dirty. The previous value is restored in finally, and the single autoUpdate at the end
		// writes once. Five changed fields thus give one UPDATE instead of five.
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			// Copied in the same order as the bean constructor; unchanged values return early
			// inside their setters.
			this.setHstFKredBeperkPerct(bean.getHstFKredBeperkPerct());
			this.setHstFCMSPRSSubproj(bean.getHstFCMSPRSSubproj());
			this.setHstFRekening(bean.getHstFRekening());
			this.setHstFBurgerservicenr(bean.getHstFBurgerservicenr());
			this.setHstFFaktuurKortingOpg(bean.getHstFFaktuurKortingOpg());
			this.setHstFRelatiekortPerct(bean.getHstFRelatiekortPerct());
			this.setHstFPeriodekode(bean.getHstFPeriodekode());
			this.setHstFBedrag(bean.getHstFBedrag());
			this.setHstFDebiteurnummer(bean.getHstFDebiteurnummer());
			this.setHstFCodeValutaGeboekt(bean.getHstFCodeValutaGeboekt());
			this.setHstFBlokkeringskode(bean.getHstFBlokkeringskode());
			this.setHstFBlokkeerAanmaning(bean.getHstFBlokkeerAanmaning());
			this.setHstFKorrektiekodeDC(bean.getHstFKorrektiekodeDC());
			this.setHstFCMSPRSMedewerker(bean.getHstFCMSPRSMedewerker());
			this.setHstFPostcode(bean.getHstFPostcode());
			this.setHstFBoekjaar(bean.getHstFBoekjaar());
			this.setEFFactuurTypeA(bean.getEFFactuurTypeA());
			this.setHstFFaktuurkortBerWyz(bean.getHstFFaktuurkortBerWyz());
			this.setHstFKrediettermijn(bean.getHstFKrediettermijn());
			this.setEFEmailAdresA(bean.getEFEmailAdresA());
			this.setHstFHerkomst(bean.getHstFHerkomst());
			this.setHstFVerzendomschrijving(bean.getHstFVerzendomschrijving());
			this.setHstFAfwGRekRelBGVN(bean.getHstFAfwGRekRelBGVN());
			this.setHstFExtFactuurnummer(bean.getHstFExtFactuurnummer());
			this.setHstFRelatiekortBerWyz(bean.getHstFRelatiekortBerWyz());
			this.setHstFGoederenBedragOpg(bean.getHstFGoederenBedragOpg());
			this.setHstFKoersdatum(bean.getHstFKoersdatum());
			this.setHstFFactuurcode(bean.getHstFFactuurcode());
			// For an unstored, non-deferred object, this setter's getter call runs assureStorage,
			// which lowers holdUpdate for itself and inserts the row partway through the copy,
			// holding the values copied so far.
			this.setHstFNummer(bean.getHstFNummer());
			this.setHstFAfwRelBGVolgnr(bean.getHstFAfwRelBGVolgnr());
			this.setHstFDatum(bean.getHstFDatum());
			this.setHstFAktiviteit(bean.getHstFAktiviteit());
			this.setHstFStamkode(bean.getHstFStamkode());
			this.setHstFFaktPerc2GRek(bean.getHstFFaktPerc2GRek());
			this.setHstFBankkode(bean.getHstFBankkode());
			this.setHstFGoedBedrExclBTW(bean.getHstFGoedBedrExclBTW());
			this.setHstFCMSPRSWerksoort(bean.getHstFCMSPRSWerksoort());
			this.setHstFVervalDatum(bean.getHstFVervalDatum());
			this.setHstFVerzamelenJN(bean.getHstFVerzamelenJN());
			this.setEFMethodeVerstuurdA(bean.getEFMethodeVerstuurdA());
			this.setHstFStatistiek3(bean.getHstFStatistiek3());
			this.setHstFReferentieOmschr(bean.getHstFReferentieOmschr());
			this.setHstFFaktuurkortingToer(bean.getHstFFaktuurkortingToer());
			this.setHstFBtwSoort(bean.getHstFBtwSoort());
			this.setHstFCMSPRSHoofdproj(bean.getHstFCMSPRSHoofdproj());
			this.setHstFVerzamelfaktuurJN(bean.getHstFVerzamelfaktuurJN());
			this.setHstFPercentageGRek(bean.getHstFPercentageGRek());
			this.setHstFKostenplaats(bean.getHstFKostenplaats());
			this.setHstFBetalingskortPct(bean.getHstFBetalingskortPct());
			this.setEFEmailAdresBccA(bean.getEFEmailAdresBccA());
			this.setHstFBedragInclBtwJn(bean.getHstFBedragInclBtwJn());
			this.setHstFPrestatie(bean.getHstFPrestatie());
			this.setHstFAccRouteCode(bean.getHstFAccRouteCode());
			this.setHstFTotaalFaktuurBedr(bean.getHstFTotaalFaktuurBedr());
			this.setHstFPeriode(bean.getHstFPeriode());
			// Second key part, with the same assureStorage effect as above.
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstFBankkodeGRekening(bean.getHstFBankkodeGRekening());
			this.setHstFGebruiksgroepAtr(bean.getHstFGebruiksgroepAtr());
			this.setHstFKredBeperkBerWyz(bean.getHstFKredBeperkBerWyz());
			this.setHstFKostendrager(bean.getHstFKostendrager());
			this.setHstFGoederenBedrag(bean.getHstFGoederenBedrag());
			this.setHstFBedragGRekening(bean.getHstFBedragGRekening());
			this.setHstFDebiteurnaam(bean.getHstFDebiteurnaam());
			this.setHstFKredietBeperkOpg(bean.getHstFKredietBeperkOpg());
			this.setHstFValuta(bean.getHstFValuta());
			this.setHstFFaktuurkortPct(bean.getHstFFaktuurkortPct());
			this.setHstFBlokkeerAutoBet(bean.getHstFBlokkeerAutoBet());
			this.setHstFRelatieKortingOpg(bean.getHstFRelatieKortingOpg());
			this.setHstFFinMutBedrag(bean.getHstFFinMutBedrag());
			this.setHstFToerBetalingskort(bean.getHstFToerBetalingskort());
			this.setEFEmailAdresCcA(bean.getEFEmailAdresCcA());
			this.setTimTijd(bean.getTimTijd());
			this.setTimDatum(bean.getTimDatum());
			this.setHstFRunnummer(bean.getHstFRunnummer());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setHstFElectrVerstuurd(bean.getHstFElectrVerstuurd());
			this.setHstFMethodeVerstuurd(bean.getHstFMethodeVerstuurd());
			this.setHstFOorsprConceptnr(bean.getHstFOorsprConceptnr());
			this.setHstFIndicatieBijlage(bean.getHstFIndicatieBijlage());
			this.setHstFRedeCrediteren(bean.getHstFRedeCrediteren());
			this.setHstFBankVolgnrIncas(bean.getHstFBankVolgnrIncas());
			this.setHstFMandaatID(bean.getHstFMandaatID());
			this.setHstFPreNotificatie(bean.getHstFPreNotificatie());
			this.setEFEMailVerstJNA(bean.getEFEMailVerstJNA());
			// Null date and time are passed through unchanged.
			this.setEFDatumEMailVerstA(bean.getEFDatumEMailVerstA());
			this.setEFTijdEMailVerstA(bean.getEFTijdEMailVerstA());
			this.setEFEmailAdresB(bean.getEFEmailAdresB());
			this.setEFAantalCCEMails(bean.getEFAantalCCEMails());
		} catch (Exception e) {
			// Rethrown unchanged; the finally still restores holdUpdate, and the closing
			// autoUpdate is skipped.
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// Runs even when no field changed. Since preSet already raised dirty, a stored object
		// still gets an UPDATE of all columns, unless the write is deferred or holdUpdate was
		// already up before the call.
		autoUpdate();
	}

	/**
	 * Writes the object: INSERT when it is not stored, UPDATE when it is stored and dirty, nothing
	 * when it is stored and clean.
	 */
	public void save() throws Exception {
		// A deleted object cannot be saved; this is also what makes refreshData fail after delete.
		if (deleted)
			throw new InvalidStateException(-1, "HistorieFactuurkop is deleted!");
		
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Reached only when no exception was thrown, so a failed write leaves any deferral flag in
		// place.
		updateDefered = false;
	}

	private void update() throws Exception {
		// Writes every column of the row, key columns included, and finds the row by the key in
		// currentDBImage. Under an AtomicDBTransaction it uses the connection the transaction
		// hands out for this object, otherwise a plain connection. Either way the connection is
		// returned in finally.
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The WHERE values come from this snapshot, which preSet filled before the fields changed;
		// it must not be null here.
		DBImage image = currentDBImage;
		// Name under which the statement is cached on this connection. insert uses a different
		// name, so the two statements never collide.
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// The SQL is built only when the connection has no statement cached under that name,
			// using the table prefix and names from pmd for this provider. It has 89 SET
			// assignments followed by two WHERE parameters, 91 placeholders in all.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("hst_fKred_beperkPerct_", provider) + " = ? , "
										+ pmd.getFieldName("hst_fCMS_PRSSubproj", provider) + " = ? , "
										+ pmd.getFieldName("hst_fRekening", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBurgerservicenr", provider) + " = ? , "
										+ pmd.getFieldName("hst_fFaktuurKortingOpg", provider) + " = ? , "
										+ pmd.getFieldName("hst_fRelatiekortPerct_", provider) + " = ? , "
										+ pmd.getFieldName("hst_fPeriodekode", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBedrag", provider) + " = ? , "
										+ pmd.getFieldName("hst_fDebiteurnummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_fCodeValutaGeboekt", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBlokkeringskode", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBlokkeerAanmaning", provider) + " = ? , "
										+ pmd.getFieldName("hst_fKorrektiekodeD_C", provider) + " = ? , "
										+ pmd.getFieldName("hst_fCMS_PRSMedewerker", provider) + " = ? , "
										+ pmd.getFieldName("hst_fPostcode", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBoekjaar", provider) + " = ? , "
										+ pmd.getFieldName("EFFactuurTypeA", provider) + " = ? , "
										+ pmd.getFieldName("hst_fFaktuurkortBer_wyz", provider) + " = ? , "
										+ pmd.getFieldName("hst_fKrediettermijn", provider) + " = ? , "
										+ pmd.getFieldName("EFEmailAdresA", provider) + " = ? , "
										+ pmd.getFieldName("hst_fHerkomst", provider) + " = ? , "
										+ pmd.getFieldName("hst_fVerzendomschrijving", provider) + " = ? , "
										+ pmd.getFieldName("hst_fAfw_G-rek_rel_BGVN", provider) + " = ? , "
										+ pmd.getFieldName("hst_fExt_factuurnummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_fRelatiekortBer_wyz", provider) + " = ? , "
										+ pmd.getFieldName("hst_fGoederenBedragOpg", provider) + " = ? , "
										+ pmd.getFieldName("hst_fKoersdatum", provider) + " = ? , "
										+ pmd.getFieldName("hst_fFactuurcode", provider) + " = ? , "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_fAfw_rel_BGVolgnr_", provider) + " = ? , "
										+ pmd.getFieldName("hst_fDatum", provider) + " = ? , "
										+ pmd.getFieldName("hst_fAktiviteit", provider) + " = ? , "
										+ pmd.getFieldName("hst_fStamkode", provider) + " = ? , "
										+ pmd.getFieldName("hst_fFakt_Perc_2G-rek", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBankkode", provider) + " = ? , "
										+ pmd.getFieldName("hst_fGoed_bedr_ExclBTW", provider) + " = ? , "
										+ pmd.getFieldName("hst_fCMS_PRSWerksoort", provider) + " = ? , "
										+ pmd.getFieldName("hst_fVervalDatum", provider) + " = ? , "
										+ pmd.getFieldName("hst_fVerzamelenJ_n", provider) + " = ? , "
										+ pmd.getFieldName("EFMethodeVerstuurdA", provider) + " = ? , "
										+ pmd.getFieldName("hst_fStatistiek3", provider) + " = ? , "
										+ pmd.getFieldName("hst_fReferentieOmschr_", provider) + " = ? , "
										+ pmd.getFieldName("hst_fFaktuurkortingToer", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBtwSoort", provider) + " = ? , "
										+ pmd.getFieldName("hst_fCMS_PRSHoofdproj", provider) + " = ? , "
										+ pmd.getFieldName("hst_fVerzamelfaktuurJ_n", provider) + " = ? , "
										+ pmd.getFieldName("hst_fPercentageG-rek_", provider) + " = ? , "
										+ pmd.getFieldName("hst_fKostenplaats", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBetalingskort_Pct", provider) + " = ? , "
										+ pmd.getFieldName("EFEmailAdresBccA", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBedragIncl_BtwJn", provider) + " = ? , "
										+ pmd.getFieldName("hst_fPrestatie", provider) + " = ? , "
										+ pmd.getFieldName("hst_fAcc_RouteCode", provider) + " = ? , "
										+ pmd.getFieldName("hst_fTotaalFaktuurBedr", provider) + " = ? , "
										+ pmd.getFieldName("hst_fPeriode", provider) + " = ? , "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBankkodeG-rekening", provider) + " = ? , "
										+ pmd.getFieldName("hst_fGebruiksgroep_atr_", provider) + " = ? , "
										+ pmd.getFieldName("hst_fKred_beperkBer_wyz", provider) + " = ? , "
										+ pmd.getFieldName("hst_fKostendrager", provider) + " = ? , "
										+ pmd.getFieldName("hst_fGoederenBedrag", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBedragG-rekening", provider) + " = ? , "
										+ pmd.getFieldName("hst_fDebiteurnaam", provider) + " = ? , "
										+ pmd.getFieldName("hst_fKredietBeperk_Opg", provider) + " = ? , "
										+ pmd.getFieldName("hst_fValuta", provider) + " = ? , "
										+ pmd.getFieldName("hst_fFaktuurkort_Pct_", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBlokkeerAuto_bet_", provider) + " = ? , "
										+ pmd.getFieldName("hst_fRelatieKortingOpg", provider) + " = ? , "
										+ pmd.getFieldName("hst_fFin_mut_bedrag", provider) + " = ? , "
										+ pmd.getFieldName("hst_fToer_Betalingskort", provider) + " = ? , "
										+ pmd.getFieldName("EFEmailAdresCcA", provider) + " = ? , "
										+ pmd.getFieldName("tim_Tijd", provider) + " = ? , "
										+ pmd.getFieldName("tim_Datum", provider) + " = ? , "
										+ pmd.getFieldName("hst_fRunnummer", provider) + " = ? , "
										+ pmd.getFieldName("tim_Werkstation", provider) + " = ? , "
										+ pmd.getFieldName("tim_Gebruiker", provider) + " = ? , "
										+ pmd.getFieldName("hst_fElectr_Verstuurd", provider) + " = ? , "
										+ pmd.getFieldName("hst_fMethodeVerstuurd", provider) + " = ? , "
										+ pmd.getFieldName("hst_fOorspr_Conceptnr", provider) + " = ? , "
										+ pmd.getFieldName("hst_fIndicatieBijlage", provider) + " = ? , "
										+ pmd.getFieldName("hst_fRedeCrediteren", provider) + " = ? , "
										+ pmd.getFieldName("hst_fBankVolgnrIncas", provider) + " = ? , "
										+ pmd.getFieldName("hst_fMandaatID", provider) + " = ? , "
										+ pmd.getFieldName("hst_fPreNotificatie", provider) + " = ? , "
										+ pmd.getFieldName("EFE-MailVerst_J_NA", provider) + " = ? , "
										+ pmd.getFieldName("EFDatumE-MailVerst_A", provider) + " = ? , "
										+ pmd.getFieldName("EFTijdE-MailVerst_A", provider) + " = ? , "
										+ pmd.getFieldName("EFEmailAdresB", provider) + " = ? , "
										+ pmd.getFieldName("EFAantalCCEMails", provider) + " = ?  WHERE "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ? ");

			// Running index. Each setObject below must follow the order of the SET list exactly,
			// or values land in the wrong columns.
			int parmIndex = 1;

			// Each value is bound with the JDBC type the provider's DBMapping gives for its Java
			// type name.
			prep.setObject(parmIndex++, this.hstFKredBeperkPerct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.hstFCMSPRSSubproj, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFRekening, mapping.getJDBCTypeFor("String"));
			// Primitive fields are boxed before binding.
			prep.setObject(parmIndex++, new Integer(this.hstFBurgerservicenr), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstFFaktuurKortingOpg, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFRelatiekortPerct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.hstFPeriodekode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstFBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.hstFDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFCodeValutaGeboekt, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFBlokkeringskode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFBlokkeerAanmaning, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFCMSPRSMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFPostcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eFFactuurTypeA, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFFaktuurkortBerWyz, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstFKrediettermijn), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.eFEmailAdresA, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFHerkomst, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFVerzendomschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstFAfwGRekRelBGVN), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstFExtFactuurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFRelatiekortBerWyz, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFGoederenBedragOpg, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstFKoersdatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstFFactuurcode, mapping.getJDBCTypeFor("String"));
			// The key column in SET gets the current field value, which may differ from the
			// snapshot value used in the WHERE clause.
			prep.setObject(parmIndex++, this.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstFAfwRelBGVolgnr), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.hstFDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstFAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFFaktPerc2GRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.hstFBankkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFGoedBedrExclBTW, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFCMSPRSWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstFVervalDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstFVerzamelenJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eFMethodeVerstuurdA, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFStatistiek3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFReferentieOmschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFFaktuurkortingToer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFBtwSoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFCMSPRSHoofdproj, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFVerzamelfaktuurJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFPercentageGRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.hstFKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFBetalingskortPct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.eFEmailAdresBccA, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFBedragInclBtwJn, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFAccRouteCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstFTotaalFaktuurBedr), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(this.hstFPeriode), mapping.getJDBCTypeFor("int"));
			// The same applies to the other key column.
			prep.setObject(parmIndex++, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFBankkodeGRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFGebruiksgroepAtr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFKredBeperkBerWyz, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstFGoederenBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.hstFBedragGRekening), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.hstFDebiteurnaam, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFKredietBeperkOpg, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFValuta, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFFaktuurkortPct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.hstFBlokkeerAutoBet, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFRelatieKortingOpg, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstFFinMutBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.hstFToerBetalingskort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eFEmailAdresCcA, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.hstFRunnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFElectrVerstuurd, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFMethodeVerstuurd, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFOorsprConceptnr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFIndicatieBijlage, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFRedeCrediteren, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstFBankVolgnrIncas), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.hstFMandaatID, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFPreNotificatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eFEMailVerstJNA, mapping.getJDBCTypeFor("String"));
			// A non-null date is converted to java.sql.Date from its millisecond value. Null is
			// bound explicitly with setNull and the mapped Date type.
			if (this.eFDatumEMailVerstA == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, new java.sql.Date(this.eFDatumEMailVerstA.getTime()), mapping.getJDBCTypeFor("Date"));
			// Time is already a java.sql.Time and is bound as it is, or as NULL.
			if (this.eFTijdEMailVerstA == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Time"));
			else
				prep.setObject(parmIndex++, this.eFTijdEMailVerstA, mapping.getJDBCTypeFor("Time"));
			prep.setObject(parmIndex++, this.eFEmailAdresB, mapping.getJDBCTypeFor("String"));
			// Last SET value, at index 89.
			prep.setObject(parmIndex++, new Integer(this.eFAantalCCEMails), mapping.getJDBCTypeFor("int"));

			// WHERE parameters 90 and 91 come from the snapshot, so a key change made since the
			// last write still addresses the old row.
			prep.setObject(parmIndex++, image.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.hstFNummer, mapping.getJDBCTypeFor("String"));

			// Zero affected rows means no row carries the snapshot key any more.
			int n = prep.executeUpdate();
			if (n == 0) {
				// When a transaction snapshot exists, rollback(true) also resets the two key
				// fields, stored and deleted before the failure is reported. Without one it only
				// clears the relation cache and the deferral flag.
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("HistorieFactuurkop modified by other user!", this);
			}
			
			// After success the snapshot takes the key just written, so the next update targets
			// it.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The first write within a transaction registers the object as a listener, once.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// Exceptions of the JSQL hierarchy are rethrown without logging; others are logged
			// first.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		// Writes all 89 columns as a new row. stored is raised before the statement runs and
		// lowered again on any failure, so a retry attempts the INSERT again.
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// The key snapshot is taken while stored is still false, so a transaction snapshot created
		// by this call records the object as not stored. A later rollback then resets stored and
		// removes the object from the persistence cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		stored = true;
		try {
			// Cache name distinct from the one update uses.
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop.insert");
			if (prep == null) {
				// Built once per connection: the column list in the same order as the parameter
				// indices below, with one placeholder per column.
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("hst_fKred_beperkPerct_", provider) + ", "
						+ pmd.getFieldName("hst_fCMS_PRSSubproj", provider) + ", "
						+ pmd.getFieldName("hst_fRekening", provider) + ", "
						+ pmd.getFieldName("hst_fBurgerservicenr", provider) + ", "
						+ pmd.getFieldName("hst_fFaktuurKortingOpg", provider) + ", "
						+ pmd.getFieldName("hst_fRelatiekortPerct_", provider) + ", "
						+ pmd.getFieldName("hst_fPeriodekode", provider) + ", "
						+ pmd.getFieldName("hst_fBedrag", provider) + ", "
						+ pmd.getFieldName("hst_fDebiteurnummer", provider) + ", "
						+ pmd.getFieldName("hst_fCodeValutaGeboekt", provider) + ", "
						+ pmd.getFieldName("hst_fBlokkeringskode", provider) + ", "
						+ pmd.getFieldName("hst_fBlokkeerAanmaning", provider) + ", "
						+ pmd.getFieldName("hst_fKorrektiekodeD_C", provider) + ", "
						+ pmd.getFieldName("hst_fCMS_PRSMedewerker", provider) + ", "
						+ pmd.getFieldName("hst_fPostcode", provider) + ", "
						+ pmd.getFieldName("hst_fBoekjaar", provider) + ", "
						+ pmd.getFieldName("EFFactuurTypeA", provider) + ", "
						+ pmd.getFieldName("hst_fFaktuurkortBer_wyz", provider) + ", "
						+ pmd.getFieldName("hst_fKrediettermijn", provider) + ", "
						+ pmd.getFieldName("EFEmailAdresA", provider) + ", "
						+ pmd.getFieldName("hst_fHerkomst", provider) + ", "
						+ pmd.getFieldName("hst_fVerzendomschrijving", provider) + ", "
						+ pmd.getFieldName("hst_fAfw_G-rek_rel_BGVN", provider) + ", "
						+ pmd.getFieldName("hst_fExt_factuurnummer", provider) + ", "
						+ pmd.getFieldName("hst_fRelatiekortBer_wyz", provider) + ", "
						+ pmd.getFieldName("hst_fGoederenBedragOpg", provider) + ", "
						+ pmd.getFieldName("hst_fKoersdatum", provider) + ", "
						+ pmd.getFieldName("hst_fFactuurcode", provider) + ", "
						+ pmd.getFieldName("hst_fNummer", provider) + ", "
						+ pmd.getFieldName("hst_fAfw_rel_BGVolgnr_", provider) + ", "
						+ pmd.getFieldName("hst_fDatum", provider) + ", "
						+ pmd.getFieldName("hst_fAktiviteit", provider) + ", "
						+ pmd.getFieldName("hst_fStamkode", provider) + ", "
						+ pmd.getFieldName("hst_fFakt_Perc_2G-rek", provider) + ", "
						+ pmd.getFieldName("hst_fBankkode", provider) + ", "
						+ pmd.getFieldName("hst_fGoed_bedr_ExclBTW", provider) + ", "
						+ pmd.getFieldName("hst_fCMS_PRSWerksoort", provider) + ", "
						+ pmd.getFieldName("hst_fVervalDatum", provider) + ", "
						+ pmd.getFieldName("hst_fVerzamelenJ_n", provider) + ", "
						+ pmd.getFieldName("EFMethodeVerstuurdA", provider) + ", "
						+ pmd.getFieldName("hst_fStatistiek3", provider) + ", "
						+ pmd.getFieldName("hst_fReferentieOmschr_", provider) + ", "
						+ pmd.getFieldName("hst_fFaktuurkortingToer", provider) + ", "
						+ pmd.getFieldName("hst_fBtwSoort", provider) + ", "
						+ pmd.getFieldName("hst_fCMS_PRSHoofdproj", provider) + ", "
						+ pmd.getFieldName("hst_fVerzamelfaktuurJ_n", provider) + ", "
						+ pmd.getFieldName("hst_fPercentageG-rek_", provider) + ", "
						+ pmd.getFieldName("hst_fKostenplaats", provider) + ", "
						+ pmd.getFieldName("hst_fBetalingskort_Pct", provider) + ", "
						+ pmd.getFieldName("EFEmailAdresBccA", provider) + ", "
						+ pmd.getFieldName("hst_fBedragIncl_BtwJn", provider) + ", "
						+ pmd.getFieldName("hst_fPrestatie", provider) + ", "
						+ pmd.getFieldName("hst_fAcc_RouteCode", provider) + ", "
						+ pmd.getFieldName("hst_fTotaalFaktuurBedr", provider) + ", "
						+ pmd.getFieldName("hst_fPeriode", provider) + ", "
						+ pmd.getFieldName("adm_AdministratieNummer", provider) + ", "
						+ pmd.getFieldName("hst_fBankkodeG-rekening", provider) + ", "
						+ pmd.getFieldName("hst_fGebruiksgroep_atr_", provider) + ", "
						+ pmd.getFieldName("hst_fKred_beperkBer_wyz", provider) + ", "
						+ pmd.getFieldName("hst_fKostendrager", provider) + ", "
						+ pmd.getFieldName("hst_fGoederenBedrag", provider) + ", "
						+ pmd.getFieldName("hst_fBedragG-rekening", provider) + ", "
						+ pmd.getFieldName("hst_fDebiteurnaam", provider) + ", "
						+ pmd.getFieldName("hst_fKredietBeperk_Opg", provider) + ", "
						+ pmd.getFieldName("hst_fValuta", provider) + ", "
						+ pmd.getFieldName("hst_fFaktuurkort_Pct_", provider) + ", "
						+ pmd.getFieldName("hst_fBlokkeerAuto_bet_", provider) + ", "
						+ pmd.getFieldName("hst_fRelatieKortingOpg", provider) + ", "
						+ pmd.getFieldName("hst_fFin_mut_bedrag", provider) + ", "
						+ pmd.getFieldName("hst_fToer_Betalingskort", provider) + ", "
						+ pmd.getFieldName("EFEmailAdresCcA", provider) + ", "
						+ pmd.getFieldName("tim_Tijd", provider) + ", "
						+ pmd.getFieldName("tim_Datum", provider) + ", "
						+ pmd.getFieldName("hst_fRunnummer", provider) + ", "
						+ pmd.getFieldName("tim_Werkstation", provider) + ", "
						+ pmd.getFieldName("tim_Gebruiker", provider) + ", "
						+ pmd.getFieldName("hst_fElectr_Verstuurd", provider) + ", "
						+ pmd.getFieldName("hst_fMethodeVerstuurd", provider) + ", "
						+ pmd.getFieldName("hst_fOorspr_Conceptnr", provider) + ", "
						+ pmd.getFieldName("hst_fIndicatieBijlage", provider) + ", "
						+ pmd.getFieldName("hst_fRedeCrediteren", provider) + ", "
						+ pmd.getFieldName("hst_fBankVolgnrIncas", provider) + ", "
						+ pmd.getFieldName("hst_fMandaatID", provider) + ", "
						+ pmd.getFieldName("hst_fPreNotificatie", provider) + ", "
						+ pmd.getFieldName("EFE-MailVerst_J_NA", provider) + ", "
						+ pmd.getFieldName("EFDatumE-MailVerst_A", provider) + ", "
						+ pmd.getFieldName("EFTijdE-MailVerst_A", provider) + ", "
						+ pmd.getFieldName("EFEmailAdresB", provider) + ", "
						+ pmd.getFieldName("EFAantalCCEMails", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// Parameters are numbered explicitly here; index n must match the n-th column in the
			// list above.
			prep.setObject(1, this.hstFKredBeperkPerct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(2, this.hstFCMSPRSSubproj, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.hstFRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, new Integer(this.hstFBurgerservicenr), mapping.getJDBCTypeFor("int"));
			prep.setObject(5, this.hstFFaktuurKortingOpg, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.hstFRelatiekortPerct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(7, this.hstFPeriodekode, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, new Long(this.hstFBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(9, this.hstFDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, this.hstFCodeValutaGeboekt, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, this.hstFBlokkeringskode, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, this.hstFBlokkeerAanmaning, mapping.getJDBCTypeFor("String"));
			prep.setObject(13, this.hstFKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(14, this.hstFCMSPRSMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, this.hstFPostcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(16, this.hstFBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(17, this.eFFactuurTypeA, mapping.getJDBCTypeFor("String"));
			prep.setObject(18, this.hstFFaktuurkortBerWyz, mapping.getJDBCTypeFor("String"));
			prep.setObject(19, new Integer(this.hstFKrediettermijn), mapping.getJDBCTypeFor("int"));
			prep.setObject(20, this.eFEmailAdresA, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, this.hstFHerkomst, mapping.getJDBCTypeFor("String"));
			prep.setObject(22, this.hstFVerzendomschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(23, new Integer(this.hstFAfwGRekRelBGVN), mapping.getJDBCTypeFor("int"));
			prep.setObject(24, this.hstFExtFactuurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(25, this.hstFRelatiekortBerWyz, mapping.getJDBCTypeFor("String"));
			prep.setObject(26, this.hstFGoederenBedragOpg, mapping.getJDBCTypeFor("String"));
			prep.setObject(27, new Integer(this.hstFKoersdatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(28, this.hstFFactuurcode, mapping.getJDBCTypeFor("String"));
			// Key column at index 29.
			prep.setObject(29, this.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(30, new Integer(this.hstFAfwRelBGVolgnr), mapping.getJDBCTypeFor("int"));
			prep.setObject(31, new Integer(this.hstFDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(32, this.hstFAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(33, this.hstFStamkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(34, this.hstFFaktPerc2GRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(35, this.hstFBankkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(36, this.hstFGoedBedrExclBTW, mapping.getJDBCTypeFor("String"));
			prep.setObject(37, this.hstFCMSPRSWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(38, new Integer(this.hstFVervalDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(39, this.hstFVerzamelenJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(40, this.eFMethodeVerstuurdA, mapping.getJDBCTypeFor("String"));
			prep.setObject(41, this.hstFStatistiek3, mapping.getJDBCTypeFor("String"));
			prep.setObject(42, this.hstFReferentieOmschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(43, this.hstFFaktuurkortingToer, mapping.getJDBCTypeFor("String"));
			prep.setObject(44, this.hstFBtwSoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(45, this.hstFCMSPRSHoofdproj, mapping.getJDBCTypeFor("String"));
			prep.setObject(46, this.hstFVerzamelfaktuurJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(47, this.hstFPercentageGRek, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(48, this.hstFKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(49, this.hstFBetalingskortPct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(50, this.eFEmailAdresBccA, mapping.getJDBCTypeFor("String"));
			prep.setObject(51, this.hstFBedragInclBtwJn, mapping.getJDBCTypeFor("String"));
			prep.setObject(52, this.hstFPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(53, this.hstFAccRouteCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(54, new Long(this.hstFTotaalFaktuurBedr), mapping.getJDBCTypeFor("long"));
			prep.setObject(55, new Integer(this.hstFPeriode), mapping.getJDBCTypeFor("int"));
			// Other key column at index 56.
			prep.setObject(56, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(57, this.hstFBankkodeGRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(58, this.hstFGebruiksgroepAtr, mapping.getJDBCTypeFor("String"));
			prep.setObject(59, this.hstFKredBeperkBerWyz, mapping.getJDBCTypeFor("String"));
			prep.setObject(60, this.hstFKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(61, new Long(this.hstFGoederenBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(62, new Long(this.hstFBedragGRekening), mapping.getJDBCTypeFor("long"));
			prep.setObject(63, this.hstFDebiteurnaam, mapping.getJDBCTypeFor("String"));
			prep.setObject(64, this.hstFKredietBeperkOpg, mapping.getJDBCTypeFor("String"));
			prep.setObject(65, this.hstFValuta, mapping.getJDBCTypeFor("String"));
			prep.setObject(66, this.hstFFaktuurkortPct, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(67, this.hstFBlokkeerAutoBet, mapping.getJDBCTypeFor("String"));
			prep.setObject(68, this.hstFRelatieKortingOpg, mapping.getJDBCTypeFor("String"));
			prep.setObject(69, new Long(this.hstFFinMutBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(70, this.hstFToerBetalingskort, mapping.getJDBCTypeFor("String"));
			prep.setObject(71, this.eFEmailAdresCcA, mapping.getJDBCTypeFor("String"));
			prep.setObject(72, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(73, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(74, new Integer(this.hstFRunnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(75, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(76, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(77, this.hstFElectrVerstuurd, mapping.getJDBCTypeFor("String"));
			prep.setObject(78, this.hstFMethodeVerstuurd, mapping.getJDBCTypeFor("String"));
			prep.setObject(79, this.hstFOorsprConceptnr, mapping.getJDBCTypeFor("String"));
			prep.setObject(80, this.hstFIndicatieBijlage, mapping.getJDBCTypeFor("String"));
			prep.setObject(81, this.hstFRedeCrediteren, mapping.getJDBCTypeFor("String"));
			prep.setObject(82, new Integer(this.hstFBankVolgnrIncas), mapping.getJDBCTypeFor("int"));
			prep.setObject(83, this.hstFMandaatID, mapping.getJDBCTypeFor("String"));
			prep.setObject(84, this.hstFPreNotificatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(85, this.eFEMailVerstJNA, mapping.getJDBCTypeFor("String"));
			// Date and time get the same null handling as in update.
			if (this.eFDatumEMailVerstA == null)
				prep.setNull(86, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(86, new java.sql.Date(this.eFDatumEMailVerstA.getTime()), mapping.getJDBCTypeFor("Date"));
			if (this.eFTijdEMailVerstA == null)
				prep.setNull(87, mapping.getJDBCTypeFor("Time"));
			else
				prep.setObject(87, this.eFTijdEMailVerstA, mapping.getJDBCTypeFor("Time"));
			prep.setObject(88, this.eFEmailAdresB, mapping.getJDBCTypeFor("String"));
			prep.setObject(89, new Integer(this.eFAantalCCEMails), mapping.getJDBCTypeFor("int"));
			
			prep.executeUpdate();
			// Refreshes the key snapshot after the write and clears dirty.
			updateDBImage();
			dirty = false;
			// Only a successful insert puts the object into the persistence cache.
			DBPersistenceManager.cache(this);
			// Same once-per-transaction listener registration as in update.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is passed on without logging, while any other failure is logged;
			// both reset stored.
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
		// Guard run by every setter before it assigns. Outside construction it refuses to go on
		// when an AtomicDBTransaction is set but not active. It then takes the key snapshot for a
		// stored object that has none yet, and marks the object dirty. An unstored object gets no
		// snapshot here; insert takes it.
		if (underConstruction)
			return;
		validateProvider();
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		// Only a transactional provider is checked; a plain provider always passes.
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		// Non-forced variant: fills the transaction snapshot only if there is none yet.
		updateTransactionImage(false);
	}

	protected void updateTransactionImage(boolean forse) throws Exception {
		// Takes the transaction snapshot only under an AtomicDBTransaction, and only when none
		// exists or forse is true. It copies the key from currentDBImage, which must be set,
		// together with the stored and deleted flags. commit forces it, so after commit the
		// snapshot reflects the committed state and becomes the base for the next rollback.
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.admAdministratieNummer = currentDBImage.admAdministratieNummer;
				transactionImage.dbImage.hstFNummer = currentDBImage.hstFNummer;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Returns the object to its transaction snapshot. The relation cache is emptied and the
		// deferral flag cleared in every case. With a snapshot, the key snapshot, stored and
		// deleted are restored, and the object leaves the transaction.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		// currentDBImage is expected to exist whenever a transaction snapshot does, since the
		// snapshot is copied from it.
		currentDBImage.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
		currentDBImage.hstFNummer = transactionImage.dbImage.hstFNummer;

		// True also resets the two key fields; every other field keeps its in-memory value.
		if (includeBOFields) {
			this.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
			this.hstFNummer = transactionImage.dbImage.hstFNummer;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// Example: a row inserted in this transaction has a snapshot with stored false, so it is
		// taken out of the persistence cache here.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the persistence cache. Any other object gets its transaction
		// snapshot overwritten with the current key and flags.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		// Either way the object stops participating and any deferral is cleared, so its next
		// change registers again.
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
		// Database id of dbd; equals requires it to match.
		return dbd.getDBId();
	}

	public DBData getDBData() {
		return dbd;
	}

	protected boolean deferUpdate() throws Exception {
		// Decides whether autoUpdate may postpone the write. With deferral off in DBConfig it
		// answers false. Otherwise the first call under an AtomicDBTransaction registers the
		// object through setDeferedForUpdate and answers true, and later calls answer true without
		// registering again. With a plain provider it stays false, so writes happen immediately.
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
		// False when no relation has been cached yet.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// Stores a relation result under its name and returns the same object, so callers can
		// cache and return in one expression. With relation caching off, nothing is stored.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// ArrayListImpl results are fixated before they are stored.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		// Returns a cached relation with deleted objects filtered out. A single deleted object
		// gives null, and a list comes back without its deleted entries. Other values, and null
		// when nothing is cached, pass through.
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			for (int x = 0; x < list.size(); x++) {
				// x is stepped back after a removal so the element that moves into slot x is
				// checked too. For [deleted a, b], a is removed at x = 0, x drops to -1, the loop
				// raises it to 0, and b is checked. Every element is assumed to be a
				// BusinessObject_Impl.
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		} else
			return o;
	}

	public void clearCachedRelation(String relation) {
		// Forgets one relation, so isCachedRelation reports false for it afterwards.
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * Holds only the two key values, which update uses in its WHERE clause and rollback restores.
	 */
	private static final class DBImage implements Serializable {
		private String admAdministratieNummer;
		private String hstFNummer;
	}

	/**
	 * Key snapshot plus the stored and deleted flags, as of the object's first touch in a
	 * transaction or its last commit.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
