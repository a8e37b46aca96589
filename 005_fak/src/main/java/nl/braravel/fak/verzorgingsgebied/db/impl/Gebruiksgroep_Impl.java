/*
 * Maps one row of a table to a persistent business object, identified by its Gebruiksgroepcode
 * string, with 44 column fields held as String or int. Instances start from defaults, a key, a
 * data bean or a JDBC result set; each setter ignores unchanged values, marks the object dirty
 * and, unless held, deferred or under construction, calls save, which inserts a new row or updates
 * the row matched by the key kept in a DBImage. When the connection provider is an
 * AtomicDBTransaction, the object joins it as a listener and keeps a TransactionImage of key,
 * stored and deleted flags, which commit advances and rollback restores. A per-object relation
 * cache filters out deleted objects on read.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean;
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

public class Gebruiksgroep_Impl implements Gebruiksgroep, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Application name handed to DBData.getDefaultDBData by the no-argument constructor to pick
	 * the default persistence settings.
	 */
	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Shared metadata that turns the logical column names used below into the table and column
	 * names of a given provider; loadData, update and insert all resolve names through it, so a
	 * logical name here must match the metadata exactly.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataGebruiksgroep.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * When false, addCachedRelationObject hands objects back without storing them, so relation
	 * lookups never hit the cache.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once from DBConfig; only when true does deferUpdate try to hand writes to the active
	 * transaction instead of saving at once.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True while this object is registered with the transaction for a deferred write; save,
	 * rollback and commit clear it, and assureStorage will not force an insert while it is set.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set only during the key and bean constructors so preSet and autoUpdate return at once and
	 * copying initial values never touches the database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Lazily computed hash of the cache key; 0 means not yet computed, so a key that hashes to 0
	 * is simply recomputed on each call.
	 */
	protected int hashCode;
	/**
	 * Relation name to cached related object or list; created on first add and transient, so it is
	 * not serialized with the object.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of key, stored and deleted state taken when first registered with a transaction (or
	 * advanced on commit); rollback restores from it. Stays null outside an AtomicDBTransaction.
	 */
	private TransactionImage transactionImage;
	/**
	 * The key as it is in the database, used in the WHERE clause of update; it is refreshed after
	 * each successful write, so changing the key field alone still targets the old row.
	 */
	private DBImage currentDBImage;
	/**
	 * Persistence settings of the database this object belongs to; the provider, DB id and cache
	 * key are all derived from it.
	 */
	protected DBData dbd;

	// Fieldname: GbrGrpOmschrijving
	protected String gbrGrpOmschrijving;
	// Fieldname: TimDatum
	protected int timDatum;
	// Fieldname: GbrGrpIndiv2Omschr
	protected String gbrGrpIndiv2Omschr;
	// Fieldname: GebrGrpAantInvSessie
	protected int gebrGrpAantInvSessie;
	// Fieldname: StandVerzendadrestype
	protected String standVerzendadrestype;
	// Fieldname: KoppelingCMSPRSJN
	protected String koppelingCMSPRSJN;
	// Fieldname: TimGebruiker
	protected String timGebruiker;
	// Fieldname: GbrGrpIndiv2InGebr
	protected String gbrGrpIndiv2InGebr;
	// Fieldname: GbrGrpIndiv3Omschr
	protected String gbrGrpIndiv3Omschr;
	// Fieldname: GebrGrpVolgordeAfdruk
	protected String gebrGrpVolgordeAfdruk;
	// Fieldname: GebrGrpHistOvzNJM
	protected String gebrGrpHistOvzNJM;
	// Fieldname: GbrGrpLaatstUitgConc
	protected int gbrGrpLaatstUitgConc;
	// Fieldname: GbrGrpIndiv4Omschr
	protected String gbrGrpIndiv4Omschr;
	// Fieldname: GbrGrpIndiv1InGebr
	protected String gbrGrpIndiv1InGebr;
	// Fieldname: GbrGrpFaktuurVan
	protected int gbrGrpFaktuurVan;
	// Fieldname: GebrGrpStatusVerwerk
	protected String gebrGrpStatusVerwerk;
	// Fieldname: GebrGrpFmDefVerwFkt
	protected String gebrGrpFmDefVerwFkt;
	// Fieldname: AdmAdministratieNummer
	protected String admAdministratieNummer;
	// Fieldname: TimTijd
	protected int timTijd;
	// Fieldname: GbrGrpIndiv5InGebr
	protected String gbrGrpIndiv5InGebr;
	// Fieldname: GebrGrpAantVerwerk
	protected int gebrGrpAantVerwerk;
	// Fieldname: GebrGrpFormsnoFaktuur
	protected String gebrGrpFormsnoFaktuur;
	// Fieldname: TimWerkstation
	protected String timWerkstation;
	// Fieldname: GbrGrpConceptTM
	protected int gbrGrpConceptTM;
	// Fieldname: Gebruiksgroepcode
	protected String gebruiksgroepcode;
	// Fieldname: GbrGrpIndiv1Omschr
	protected String gbrGrpIndiv1Omschr;
	// Fieldname: GbrGrpConceptVan
	protected int gbrGrpConceptVan;
	// Fieldname: GbrGrpFaktuurTM
	protected int gbrGrpFaktuurTM;
	// Fieldname: GebrGrpFaktuurkode
	protected String gebrGrpFaktuurkode;
	// Fieldname: GebrGrpNaarBankkode
	protected String gebrGrpNaarBankkode;
	// Fieldname: GbrGrpIndiv3InGebr
	protected String gbrGrpIndiv3InGebr;
	// Fieldname: GbrGrpIndiv5Omschr
	protected String gbrGrpIndiv5Omschr;
	// Fieldname: GebrGrpExternGeauth
	protected String gebrGrpExternGeauth;
	// Fieldname: GbrGrpIndiv4InGebr
	protected String gbrGrpIndiv4InGebr;
	// Fieldname: StandGoederenadrestype
	protected String standGoederenadrestype;
	// Fieldname: GbrGrpLaatstUitgFakt
	protected int gbrGrpLaatstUitgFakt;
	// Fieldname: Reserve1Nbr3
	protected int reserve1Nbr3;
	// Fieldname: GbrGrpIndexMailtemp
	protected int gbrGrpIndexMailtemp;
	// Fieldname: Reserve2Nbr3
	protected int reserve2Nbr3;
	// Fieldname: GbrGrpIndexBriefpap
	protected int gbrGrpIndexBriefpap;
	// Fieldname: GbrGrpIndexFactTemp
	protected int gbrGrpIndexFactTemp;
	// Fieldname: GbrGrpRouteCode
	protected String gbrGrpRouteCode;
	// Fieldname: GbrGrpAutNumConc
	protected String gbrGrpAutNumConc;
	// Fieldname: GbrGrpAutoNumDef
	protected String gbrGrpAutoNumDef;

	// Constructor for business logic
	protected Gebruiksgroep_Impl() throws Exception {
		// Uses the default persistence settings of the application; leaves the object unstored
		// with all fields at their defaults.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected Gebruiksgroep_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Sets every String field to "" and every int to 0 so no getter starts from null.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected Gebruiksgroep_Impl(DBData _dbd, String _gebruiksgroepcode) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Set before the key setter so that its preSet and autoUpdate calls return early; the
			// object stays unstored and nothing is written until the first save or key read.
			underConstruction = true;
			this.setGebruiksgroepcode(_gebruiksgroepcode);
		} finally {
			// Cleared in finally so a failing setter cannot leave the object permanently muted.
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected Gebruiksgroep_Impl(DBData _dbd, GebruiksgroepDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so even a subclass of GebruiksgroepDataBean is rejected
		// with IllegalArgumentException before any field is touched.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate Gebruiksgroep with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			// All field copies below run with autoUpdate suppressed, so this constructor does one
			// in-memory copy and no database write.
			underConstruction = true;
			this.setGbrGrpOmschrijving(bean.getGbrGrpOmschrijving());
			this.setTimDatum(bean.getTimDatum());
			this.setGbrGrpIndiv2Omschr(bean.getGbrGrpIndiv2Omschr());
			this.setGebrGrpAantInvSessie(bean.getGebrGrpAantInvSessie());
			this.setStandVerzendadrestype(bean.getStandVerzendadrestype());
			this.setKoppelingCMSPRSJN(bean.getKoppelingCMSPRSJN());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setGbrGrpIndiv2InGebr(bean.getGbrGrpIndiv2InGebr());
			this.setGbrGrpIndiv3Omschr(bean.getGbrGrpIndiv3Omschr());
			this.setGebrGrpVolgordeAfdruk(bean.getGebrGrpVolgordeAfdruk());
			this.setGebrGrpHistOvzNJM(bean.getGebrGrpHistOvzNJM());
			this.setGbrGrpLaatstUitgConc(bean.getGbrGrpLaatstUitgConc());
			this.setGbrGrpIndiv4Omschr(bean.getGbrGrpIndiv4Omschr());
			this.setGbrGrpIndiv1InGebr(bean.getGbrGrpIndiv1InGebr());
			this.setGbrGrpFaktuurVan(bean.getGbrGrpFaktuurVan());
			this.setGebrGrpStatusVerwerk(bean.getGebrGrpStatusVerwerk());
			this.setGebrGrpFmDefVerwFkt(bean.getGebrGrpFmDefVerwFkt());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setTimTijd(bean.getTimTijd());
			this.setGbrGrpIndiv5InGebr(bean.getGbrGrpIndiv5InGebr());
			this.setGebrGrpAantVerwerk(bean.getGebrGrpAantVerwerk());
			this.setGebrGrpFormsnoFaktuur(bean.getGebrGrpFormsnoFaktuur());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setGbrGrpConceptTM(bean.getGbrGrpConceptTM());
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setGbrGrpIndiv1Omschr(bean.getGbrGrpIndiv1Omschr());
			this.setGbrGrpConceptVan(bean.getGbrGrpConceptVan());
			this.setGbrGrpFaktuurTM(bean.getGbrGrpFaktuurTM());
			this.setGebrGrpFaktuurkode(bean.getGebrGrpFaktuurkode());
			this.setGebrGrpNaarBankkode(bean.getGebrGrpNaarBankkode());
			this.setGbrGrpIndiv3InGebr(bean.getGbrGrpIndiv3InGebr());
			this.setGbrGrpIndiv5Omschr(bean.getGbrGrpIndiv5Omschr());
			this.setGebrGrpExternGeauth(bean.getGebrGrpExternGeauth());
			this.setGbrGrpIndiv4InGebr(bean.getGbrGrpIndiv4InGebr());
			this.setStandGoederenadrestype(bean.getStandGoederenadrestype());
			this.setGbrGrpLaatstUitgFakt(bean.getGbrGrpLaatstUitgFakt());
			this.setReserve1Nbr3(bean.getReserve1Nbr3());
			this.setGbrGrpIndexMailtemp(bean.getGbrGrpIndexMailtemp());
			this.setReserve2Nbr3(bean.getReserve2Nbr3());
			this.setGbrGrpIndexBriefpap(bean.getGbrGrpIndexBriefpap());
			this.setGbrGrpIndexFactTemp(bean.getGbrGrpIndexFactTemp());
			this.setGbrGrpRouteCode(bean.getGbrGrpRouteCode());
			this.setGbrGrpAutNumConc(bean.getGbrGrpAutNumConc());
			this.setGbrGrpAutoNumDef(bean.getGbrGrpAutoNumDef());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public Gebruiksgroep_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// Fills every field from the current row of the result set; the caller must already have
		// positioned rs on a row.
		this.loadData(rs);
		// Marked stored only after loading succeeds, because the row already exists; later setters
		// therefore issue an UPDATE, not an INSERT.
		stored = true;
	}

	/**
	 * Resets to defaults, then overwrites every column from the result set. Used by the result-set
	 * constructor and by refreshData; any unsaved field changes are lost.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		// The provider decides the physical column names, so the same object can load from
		// databases with different naming.
		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		gbrGrpOmschrijving = (rs.getString(pmd.getFieldName("gbr_grp_Omschrijving", provider)));
		timDatum = (rs.getInt(pmd.getFieldName("tim_Datum", provider)));
		gbrGrpIndiv2Omschr = (rs.getString(pmd.getFieldName("gbr_grp_Indiv_2Omschr_", provider)));
		gebrGrpAantInvSessie = (rs.getInt(pmd.getFieldName("gebr_grp_AantInv_sessie", provider)));
		standVerzendadrestype = (rs.getString(pmd.getFieldName("Stand_Verzendadrestype", provider)));
		koppelingCMSPRSJN = (rs.getString(pmd.getFieldName("KoppelingCMS_PRSJ_N", provider)));
		timGebruiker = (rs.getString(pmd.getFieldName("tim_Gebruiker", provider)));
		gbrGrpIndiv2InGebr = (rs.getString(pmd.getFieldName("gbr_grp_Indiv_2InGebr", provider)));
		gbrGrpIndiv3Omschr = (rs.getString(pmd.getFieldName("gbr_grp_Indiv_3Omschr_", provider)));
		gebrGrpVolgordeAfdruk = (rs.getString(pmd.getFieldName("gebr_grp_VolgordeAfdruk", provider)));
		gebrGrpHistOvzNJM = (rs.getString(pmd.getFieldName("gebr_grp_Hist_ovzN_j_m", provider)));
		gbrGrpLaatstUitgConc = (rs.getInt(pmd.getFieldName("gbr_grp_LaatstUitg_conc", provider)));
		gbrGrpIndiv4Omschr = (rs.getString(pmd.getFieldName("gbr_grp_Indiv_4Omschr_", provider)));
		gbrGrpIndiv1InGebr = (rs.getString(pmd.getFieldName("gbr_grp_Indiv_1InGebr", provider)));
		gbrGrpFaktuurVan = (rs.getInt(pmd.getFieldName("gbr_grp_Faktuur_Van", provider)));
		gebrGrpStatusVerwerk = (rs.getString(pmd.getFieldName("gebr_grp_StatusVerwerk_", provider)));
		gebrGrpFmDefVerwFkt = (rs.getString(pmd.getFieldName("gebr_grp_FmDefVerwFkt", provider)));
		admAdministratieNummer = (rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
		timTijd = (rs.getInt(pmd.getFieldName("tim_Tijd", provider)));
		gbrGrpIndiv5InGebr = (rs.getString(pmd.getFieldName("gbr_grp_Indiv_5InGebr", provider)));
		gebrGrpAantVerwerk = (rs.getInt(pmd.getFieldName("gebr_grp_AantVerwerk_", provider)));
		gebrGrpFormsnoFaktuur = (rs.getString(pmd.getFieldName("gebr_grp_FormsnoFaktuur", provider)));
		timWerkstation = (rs.getString(pmd.getFieldName("tim_Werkstation", provider)));
		gbrGrpConceptTM = (rs.getInt(pmd.getFieldName("gbr_grp_Concept_T_m", provider)));
		gebruiksgroepcode = (rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)));
		gbrGrpIndiv1Omschr = (rs.getString(pmd.getFieldName("gbr_grp_Indiv_1Omschr_", provider)));
		gbrGrpConceptVan = (rs.getInt(pmd.getFieldName("gbr_grp_Concept_Van", provider)));
		gbrGrpFaktuurTM = (rs.getInt(pmd.getFieldName("gbr_grp_Faktuur_T_m", provider)));
		gebrGrpFaktuurkode = (rs.getString(pmd.getFieldName("gebr_grp_Faktuurkode", provider)));
		gebrGrpNaarBankkode = (rs.getString(pmd.getFieldName("gebr_grp_NaarBankkode", provider)));
		gbrGrpIndiv3InGebr = (rs.getString(pmd.getFieldName("gbr_grp_Indiv_3InGebr", provider)));
		gbrGrpIndiv5Omschr = (rs.getString(pmd.getFieldName("gbr_grp_Indiv_5Omschr_", provider)));
		gebrGrpExternGeauth = (rs.getString(pmd.getFieldName("gebr_grp_ExternGeauth_", provider)));
		gbrGrpIndiv4InGebr = (rs.getString(pmd.getFieldName("gbr_grp_Indiv_4InGebr", provider)));
		standGoederenadrestype = (rs.getString(pmd.getFieldName("Stand_Goederenadrestype", provider)));
		gbrGrpLaatstUitgFakt = (rs.getInt(pmd.getFieldName("gbr_grp_LaatstUitg_fakt", provider)));
		reserve1Nbr3 = (rs.getInt(pmd.getFieldName("Reserve1Nbr3", provider)));
		gbrGrpIndexMailtemp = (rs.getInt(pmd.getFieldName("gbr_grp_IndexMailtemp_", provider)));
		reserve2Nbr3 = (rs.getInt(pmd.getFieldName("Reserve2Nbr3", provider)));
		gbrGrpIndexBriefpap = (rs.getInt(pmd.getFieldName("gbr_grp_IndexBriefpap_", provider)));
		gbrGrpIndexFactTemp = (rs.getInt(pmd.getFieldName("gbr_grp_IndexFact_temp_", provider)));
		gbrGrpRouteCode = (rs.getString(pmd.getFieldName("gbr_grp_RouteCode", provider)));
		gbrGrpAutNumConc = (rs.getString(pmd.getFieldName("gbrGrpAutNumConc", provider)));
		gbrGrpAutoNumDef = (rs.getString(pmd.getFieldName("gbrGrpAutoNumDef", provider)));
		// Dropped so the next preSet recaptures the key from the freshly loaded row rather than a
		// stale one.
		currentDBImage = null;
		// Only inside a transaction snapshot is the image rebuilt right away, keeping both images
		// consistent with the loaded key.
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Null-safe: null passes through unchanged, so getters can return null only when loadData
	 * stored a SQL NULL.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	/**
	 * Looked up on each call, so whether a transaction is active is decided at the moment of each
	 * read or write, not at construction.
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this Gebruiksgroep
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Goes through getGebruiksgroepcode, so asking an unstored object for its key can insert
		// it first.
		return getGebruiksgroepcode();
	}

	/**
	 * Returns the value of the GbrGrpOmschrijving field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpOmschrijving() throws Exception {
		// Stored text may carry padding from fixed-width columns; for example a stored value "ABC
		// " is returned as "ABC".
		return trim(gbrGrpOmschrijving);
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
	 * Returns the value of the GbrGrpIndiv2Omschr field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpIndiv2Omschr() throws Exception {
		return trim(gbrGrpIndiv2Omschr);
	}

	/**
	 * Returns the value of the GebrGrpAantInvSessie field.
	 * 
	 * @return the value
	 */
	public int getGebrGrpAantInvSessie() throws Exception {
		return (gebrGrpAantInvSessie);
	}

	/**
	 * Returns the value of the StandVerzendadrestype field.
	 * 
	 * @return the value
	 */
	public String getStandVerzendadrestype() throws Exception {
		return trim(standVerzendadrestype);
	}

	/**
	 * Returns the value of the KoppelingCMSPRSJN field.
	 * 
	 * @return the value
	 */
	public String getKoppelingCMSPRSJN() throws Exception {
		return trim(koppelingCMSPRSJN);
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
	 * Returns the value of the GbrGrpIndiv2InGebr field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpIndiv2InGebr() throws Exception {
		return trim(gbrGrpIndiv2InGebr);
	}

	/**
	 * Returns the value of the GbrGrpIndiv3Omschr field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpIndiv3Omschr() throws Exception {
		return trim(gbrGrpIndiv3Omschr);
	}

	/**
	 * Returns the value of the GebrGrpVolgordeAfdruk field.
	 * 
	 * @return the value
	 */
	public String getGebrGrpVolgordeAfdruk() throws Exception {
		return trim(gebrGrpVolgordeAfdruk);
	}

	/**
	 * Returns the value of the GebrGrpHistOvzNJM field.
	 * 
	 * @return the value
	 */
	public String getGebrGrpHistOvzNJM() throws Exception {
		return trim(gebrGrpHistOvzNJM);
	}

	/**
	 * Returns the value of the GbrGrpLaatstUitgConc field.
	 * 
	 * @return the value
	 */
	public int getGbrGrpLaatstUitgConc() throws Exception {
		return (gbrGrpLaatstUitgConc);
	}

	/**
	 * Returns the value of the GbrGrpIndiv4Omschr field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpIndiv4Omschr() throws Exception {
		return trim(gbrGrpIndiv4Omschr);
	}

	/**
	 * Returns the value of the GbrGrpIndiv1InGebr field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpIndiv1InGebr() throws Exception {
		return trim(gbrGrpIndiv1InGebr);
	}

	/**
	 * Returns the value of the GbrGrpFaktuurVan field.
	 * 
	 * @return the value
	 */
	public int getGbrGrpFaktuurVan() throws Exception {
		return (gbrGrpFaktuurVan);
	}

	/**
	 * Returns the value of the GebrGrpStatusVerwerk field.
	 * 
	 * @return the value
	 */
	public String getGebrGrpStatusVerwerk() throws Exception {
		return trim(gebrGrpStatusVerwerk);
	}

	/**
	 * Returns the value of the GebrGrpFmDefVerwFkt field.
	 * 
	 * @return the value
	 */
	public String getGebrGrpFmDefVerwFkt() throws Exception {
		return trim(gebrGrpFmDefVerwFkt);
	}

	/**
	 * Returns the value of the AdmAdministratieNummer field.
	 * 
	 * @return the value
	 */
	public String getAdmAdministratieNummer() throws Exception {
		return trim(admAdministratieNummer);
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
	 * Returns the value of the GbrGrpIndiv5InGebr field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpIndiv5InGebr() throws Exception {
		return trim(gbrGrpIndiv5InGebr);
	}

	/**
	 * Returns the value of the GebrGrpAantVerwerk field.
	 * 
	 * @return the value
	 */
	public int getGebrGrpAantVerwerk() throws Exception {
		return (gebrGrpAantVerwerk);
	}

	/**
	 * Returns the value of the GebrGrpFormsnoFaktuur field.
	 * 
	 * @return the value
	 */
	public String getGebrGrpFormsnoFaktuur() throws Exception {
		return trim(gebrGrpFormsnoFaktuur);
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
	 * Returns the value of the GbrGrpConceptTM field.
	 * 
	 * @return the value
	 */
	public int getGbrGrpConceptTM() throws Exception {
		return (gbrGrpConceptTM);
	}

	/**
	 * Returns the value of the Gebruiksgroepcode field.
	 * 
	 * @return the value
	 */
	public String getGebruiksgroepcode() throws Exception {
		// Forces an insert first when the object is neither stored nor scheduled for a deferred
		// write, so the key returned belongs to an existing row.
		assureStorage();
		return trim(gebruiksgroepcode);
	}

	/**
	 * Returns the value of the GbrGrpIndiv1Omschr field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpIndiv1Omschr() throws Exception {
		return trim(gbrGrpIndiv1Omschr);
	}

	/**
	 * Returns the value of the GbrGrpConceptVan field.
	 * 
	 * @return the value
	 */
	public int getGbrGrpConceptVan() throws Exception {
		return (gbrGrpConceptVan);
	}

	/**
	 * Returns the value of the GbrGrpFaktuurTM field.
	 * 
	 * @return the value
	 */
	public int getGbrGrpFaktuurTM() throws Exception {
		return (gbrGrpFaktuurTM);
	}

	/**
	 * Returns the value of the GebrGrpFaktuurkode field.
	 * 
	 * @return the value
	 */
	public String getGebrGrpFaktuurkode() throws Exception {
		return trim(gebrGrpFaktuurkode);
	}

	/**
	 * Returns the value of the GebrGrpNaarBankkode field.
	 * 
	 * @return the value
	 */
	public String getGebrGrpNaarBankkode() throws Exception {
		return trim(gebrGrpNaarBankkode);
	}

	/**
	 * Returns the value of the GbrGrpIndiv3InGebr field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpIndiv3InGebr() throws Exception {
		return trim(gbrGrpIndiv3InGebr);
	}

	/**
	 * Returns the value of the GbrGrpIndiv5Omschr field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpIndiv5Omschr() throws Exception {
		return trim(gbrGrpIndiv5Omschr);
	}

	/**
	 * Returns the value of the GebrGrpExternGeauth field.
	 * 
	 * @return the value
	 */
	public String getGebrGrpExternGeauth() throws Exception {
		return trim(gebrGrpExternGeauth);
	}

	/**
	 * Returns the value of the GbrGrpIndiv4InGebr field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpIndiv4InGebr() throws Exception {
		return trim(gbrGrpIndiv4InGebr);
	}

	/**
	 * Returns the value of the StandGoederenadrestype field.
	 * 
	 * @return the value
	 */
	public String getStandGoederenadrestype() throws Exception {
		return trim(standGoederenadrestype);
	}

	/**
	 * Returns the value of the GbrGrpLaatstUitgFakt field.
	 * 
	 * @return the value
	 */
	public int getGbrGrpLaatstUitgFakt() throws Exception {
		return (gbrGrpLaatstUitgFakt);
	}

	/**
	 * Returns the value of the Reserve1Nbr3 field.
	 * 
	 * @return the value
	 */
	public int getReserve1Nbr3() throws Exception {
		return (reserve1Nbr3);
	}

	/**
	 * Returns the value of the GbrGrpIndexMailtemp field.
	 * 
	 * @return the value
	 */
	public int getGbrGrpIndexMailtemp() throws Exception {
		return (gbrGrpIndexMailtemp);
	}

	/**
	 * Returns the value of the Reserve2Nbr3 field.
	 * 
	 * @return the value
	 */
	public int getReserve2Nbr3() throws Exception {
		return (reserve2Nbr3);
	}

	/**
	 * Returns the value of the GbrGrpIndexBriefpap field.
	 * 
	 * @return the value
	 */
	public int getGbrGrpIndexBriefpap() throws Exception {
		return (gbrGrpIndexBriefpap);
	}

	/**
	 * Returns the value of the GbrGrpIndexFactTemp field.
	 * 
	 * @return the value
	 */
	public int getGbrGrpIndexFactTemp() throws Exception {
		return (gbrGrpIndexFactTemp);
	}

	/**
	 * Returns the value of the GbrGrpRouteCode field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpRouteCode() throws Exception {
		return trim(gbrGrpRouteCode);
	}

	/**
	 * Returns the value of the GbrGrpAutNumConc field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpAutNumConc() throws Exception {
		return trim(gbrGrpAutNumConc);
	}

	/**
	 * Returns the value of the GbrGrpAutoNumDef field.
	 * 
	 * @return the value
	 */
	public String getGbrGrpAutoNumDef() throws Exception {
		return trim(gbrGrpAutoNumDef);
	}

	/**
	 * Sets the value of the GbrGrpOmschrijving field.
	 */
	public void setGbrGrpOmschrijving(String _gbrGrpOmschrijving) throws Exception {
		// Null becomes "" and the new value is compared with the trimmed current value. For
		// example, with "ABC   " loaded, setting "ABC" matches and returns without marking
		// anything dirty, while setting "ABD" goes on to preSet.
		if (_gbrGrpOmschrijving == null)
			_gbrGrpOmschrijving = "";
		if (_gbrGrpOmschrijving.equals(getGbrGrpOmschrijving()))
			return;
		// preSet must run before the assignment so a stored object records its current database
		// key before any field changes.
		preSet();
		gbrGrpOmschrijving = _gbrGrpOmschrijving;
		// Writes immediately unless constructing, held by set(bean) or deferred to the
		// transaction.
		autoUpdate();
	}

	/**
	 * Sets the value of the TimDatum field.
	 */
	public void setTimDatum(int _timDatum) throws Exception {
		// Int setters compare directly; setting the same number is a no-op with no database
		// access.
		if (_timDatum == getTimDatum())
			return;
		preSet();
		timDatum = _timDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpIndiv2Omschr field.
	 */
	public void setGbrGrpIndiv2Omschr(String _gbrGrpIndiv2Omschr) throws Exception {
		if (_gbrGrpIndiv2Omschr == null)
			_gbrGrpIndiv2Omschr = "";
		if (_gbrGrpIndiv2Omschr.equals(getGbrGrpIndiv2Omschr()))
			return;
		preSet();
		gbrGrpIndiv2Omschr = _gbrGrpIndiv2Omschr;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrGrpAantInvSessie field.
	 */
	public void setGebrGrpAantInvSessie(int _gebrGrpAantInvSessie) throws Exception {
		if (_gebrGrpAantInvSessie == getGebrGrpAantInvSessie())
			return;
		preSet();
		gebrGrpAantInvSessie = _gebrGrpAantInvSessie;
		autoUpdate();
	}

	/**
	 * Sets the value of the StandVerzendadrestype field.
	 */
	public void setStandVerzendadrestype(String _standVerzendadrestype) throws Exception {
		if (_standVerzendadrestype == null)
			_standVerzendadrestype = "";
		if (_standVerzendadrestype.equals(getStandVerzendadrestype()))
			return;
		preSet();
		standVerzendadrestype = _standVerzendadrestype;
		autoUpdate();
	}

	/**
	 * Sets the value of the KoppelingCMSPRSJN field.
	 */
	public void setKoppelingCMSPRSJN(String _koppelingCMSPRSJN) throws Exception {
		if (_koppelingCMSPRSJN == null)
			_koppelingCMSPRSJN = "";
		if (_koppelingCMSPRSJN.equals(getKoppelingCMSPRSJN()))
			return;
		preSet();
		koppelingCMSPRSJN = _koppelingCMSPRSJN;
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
	 * Sets the value of the GbrGrpIndiv2InGebr field.
	 */
	public void setGbrGrpIndiv2InGebr(String _gbrGrpIndiv2InGebr) throws Exception {
		if (_gbrGrpIndiv2InGebr == null)
			_gbrGrpIndiv2InGebr = "";
		if (_gbrGrpIndiv2InGebr.equals(getGbrGrpIndiv2InGebr()))
			return;
		preSet();
		gbrGrpIndiv2InGebr = _gbrGrpIndiv2InGebr;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpIndiv3Omschr field.
	 */
	public void setGbrGrpIndiv3Omschr(String _gbrGrpIndiv3Omschr) throws Exception {
		if (_gbrGrpIndiv3Omschr == null)
			_gbrGrpIndiv3Omschr = "";
		if (_gbrGrpIndiv3Omschr.equals(getGbrGrpIndiv3Omschr()))
			return;
		preSet();
		gbrGrpIndiv3Omschr = _gbrGrpIndiv3Omschr;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrGrpVolgordeAfdruk field.
	 */
	public void setGebrGrpVolgordeAfdruk(String _gebrGrpVolgordeAfdruk) throws Exception {
		if (_gebrGrpVolgordeAfdruk == null)
			_gebrGrpVolgordeAfdruk = "";
		if (_gebrGrpVolgordeAfdruk.equals(getGebrGrpVolgordeAfdruk()))
			return;
		preSet();
		gebrGrpVolgordeAfdruk = _gebrGrpVolgordeAfdruk;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrGrpHistOvzNJM field.
	 */
	public void setGebrGrpHistOvzNJM(String _gebrGrpHistOvzNJM) throws Exception {
		if (_gebrGrpHistOvzNJM == null)
			_gebrGrpHistOvzNJM = "";
		if (_gebrGrpHistOvzNJM.equals(getGebrGrpHistOvzNJM()))
			return;
		preSet();
		gebrGrpHistOvzNJM = _gebrGrpHistOvzNJM;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpLaatstUitgConc field.
	 */
	public void setGbrGrpLaatstUitgConc(int _gbrGrpLaatstUitgConc) throws Exception {
		if (_gbrGrpLaatstUitgConc == getGbrGrpLaatstUitgConc())
			return;
		preSet();
		gbrGrpLaatstUitgConc = _gbrGrpLaatstUitgConc;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpIndiv4Omschr field.
	 */
	public void setGbrGrpIndiv4Omschr(String _gbrGrpIndiv4Omschr) throws Exception {
		if (_gbrGrpIndiv4Omschr == null)
			_gbrGrpIndiv4Omschr = "";
		if (_gbrGrpIndiv4Omschr.equals(getGbrGrpIndiv4Omschr()))
			return;
		preSet();
		gbrGrpIndiv4Omschr = _gbrGrpIndiv4Omschr;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpIndiv1InGebr field.
	 */
	public void setGbrGrpIndiv1InGebr(String _gbrGrpIndiv1InGebr) throws Exception {
		if (_gbrGrpIndiv1InGebr == null)
			_gbrGrpIndiv1InGebr = "";
		if (_gbrGrpIndiv1InGebr.equals(getGbrGrpIndiv1InGebr()))
			return;
		preSet();
		gbrGrpIndiv1InGebr = _gbrGrpIndiv1InGebr;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpFaktuurVan field.
	 */
	public void setGbrGrpFaktuurVan(int _gbrGrpFaktuurVan) throws Exception {
		if (_gbrGrpFaktuurVan == getGbrGrpFaktuurVan())
			return;
		preSet();
		gbrGrpFaktuurVan = _gbrGrpFaktuurVan;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrGrpStatusVerwerk field.
	 */
	public void setGebrGrpStatusVerwerk(String _gebrGrpStatusVerwerk) throws Exception {
		if (_gebrGrpStatusVerwerk == null)
			_gebrGrpStatusVerwerk = "";
		if (_gebrGrpStatusVerwerk.equals(getGebrGrpStatusVerwerk()))
			return;
		preSet();
		gebrGrpStatusVerwerk = _gebrGrpStatusVerwerk;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrGrpFmDefVerwFkt field.
	 */
	public void setGebrGrpFmDefVerwFkt(String _gebrGrpFmDefVerwFkt) throws Exception {
		if (_gebrGrpFmDefVerwFkt == null)
			_gebrGrpFmDefVerwFkt = "";
		if (_gebrGrpFmDefVerwFkt.equals(getGebrGrpFmDefVerwFkt()))
			return;
		preSet();
		gebrGrpFmDefVerwFkt = _gebrGrpFmDefVerwFkt;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmAdministratieNummer field.
	 */
	public void setAdmAdministratieNummer(String _admAdministratieNummer) throws Exception {
		if (_admAdministratieNummer == null)
			_admAdministratieNummer = "";
		if (_admAdministratieNummer.equals(getAdmAdministratieNummer()))
			return;
		preSet();
		admAdministratieNummer = _admAdministratieNummer;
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
	 * Sets the value of the GbrGrpIndiv5InGebr field.
	 */
	public void setGbrGrpIndiv5InGebr(String _gbrGrpIndiv5InGebr) throws Exception {
		if (_gbrGrpIndiv5InGebr == null)
			_gbrGrpIndiv5InGebr = "";
		if (_gbrGrpIndiv5InGebr.equals(getGbrGrpIndiv5InGebr()))
			return;
		preSet();
		gbrGrpIndiv5InGebr = _gbrGrpIndiv5InGebr;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrGrpAantVerwerk field.
	 */
	public void setGebrGrpAantVerwerk(int _gebrGrpAantVerwerk) throws Exception {
		if (_gebrGrpAantVerwerk == getGebrGrpAantVerwerk())
			return;
		preSet();
		gebrGrpAantVerwerk = _gebrGrpAantVerwerk;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrGrpFormsnoFaktuur field.
	 */
	public void setGebrGrpFormsnoFaktuur(String _gebrGrpFormsnoFaktuur) throws Exception {
		if (_gebrGrpFormsnoFaktuur == null)
			_gebrGrpFormsnoFaktuur = "";
		if (_gebrGrpFormsnoFaktuur.equals(getGebrGrpFormsnoFaktuur()))
			return;
		preSet();
		gebrGrpFormsnoFaktuur = _gebrGrpFormsnoFaktuur;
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
	 * Sets the value of the GbrGrpConceptTM field.
	 */
	public void setGbrGrpConceptTM(int _gbrGrpConceptTM) throws Exception {
		if (_gbrGrpConceptTM == getGbrGrpConceptTM())
			return;
		preSet();
		gbrGrpConceptTM = _gbrGrpConceptTM;
		autoUpdate();
	}

	/**
	 * Sets the value of the Gebruiksgroepcode field.
	 */
	public void setGebruiksgroepcode(String _gebruiksgroepcode) throws Exception {
		if (_gebruiksgroepcode == null)
			_gebruiksgroepcode = "";
		// The comparison reads the key through its getter, which on an unstored object can insert
		// the row before the new key is assigned.
		if (_gebruiksgroepcode.equals(getGebruiksgroepcode()))
			return;
		// For a stored object preSet copies the old key into the DB image; example: loaded key
		// "A", set "B", then update writes Gebruiksgroepcode = "B" WHERE Gebruiksgroepcode = "A".
		preSet();
		gebruiksgroepcode = _gebruiksgroepcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpIndiv1Omschr field.
	 */
	public void setGbrGrpIndiv1Omschr(String _gbrGrpIndiv1Omschr) throws Exception {
		if (_gbrGrpIndiv1Omschr == null)
			_gbrGrpIndiv1Omschr = "";
		if (_gbrGrpIndiv1Omschr.equals(getGbrGrpIndiv1Omschr()))
			return;
		preSet();
		gbrGrpIndiv1Omschr = _gbrGrpIndiv1Omschr;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpConceptVan field.
	 */
	public void setGbrGrpConceptVan(int _gbrGrpConceptVan) throws Exception {
		if (_gbrGrpConceptVan == getGbrGrpConceptVan())
			return;
		preSet();
		gbrGrpConceptVan = _gbrGrpConceptVan;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpFaktuurTM field.
	 */
	public void setGbrGrpFaktuurTM(int _gbrGrpFaktuurTM) throws Exception {
		if (_gbrGrpFaktuurTM == getGbrGrpFaktuurTM())
			return;
		preSet();
		gbrGrpFaktuurTM = _gbrGrpFaktuurTM;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrGrpFaktuurkode field.
	 */
	public void setGebrGrpFaktuurkode(String _gebrGrpFaktuurkode) throws Exception {
		if (_gebrGrpFaktuurkode == null)
			_gebrGrpFaktuurkode = "";
		if (_gebrGrpFaktuurkode.equals(getGebrGrpFaktuurkode()))
			return;
		preSet();
		gebrGrpFaktuurkode = _gebrGrpFaktuurkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrGrpNaarBankkode field.
	 */
	public void setGebrGrpNaarBankkode(String _gebrGrpNaarBankkode) throws Exception {
		if (_gebrGrpNaarBankkode == null)
			_gebrGrpNaarBankkode = "";
		if (_gebrGrpNaarBankkode.equals(getGebrGrpNaarBankkode()))
			return;
		preSet();
		gebrGrpNaarBankkode = _gebrGrpNaarBankkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpIndiv3InGebr field.
	 */
	public void setGbrGrpIndiv3InGebr(String _gbrGrpIndiv3InGebr) throws Exception {
		if (_gbrGrpIndiv3InGebr == null)
			_gbrGrpIndiv3InGebr = "";
		if (_gbrGrpIndiv3InGebr.equals(getGbrGrpIndiv3InGebr()))
			return;
		preSet();
		gbrGrpIndiv3InGebr = _gbrGrpIndiv3InGebr;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpIndiv5Omschr field.
	 */
	public void setGbrGrpIndiv5Omschr(String _gbrGrpIndiv5Omschr) throws Exception {
		if (_gbrGrpIndiv5Omschr == null)
			_gbrGrpIndiv5Omschr = "";
		if (_gbrGrpIndiv5Omschr.equals(getGbrGrpIndiv5Omschr()))
			return;
		preSet();
		gbrGrpIndiv5Omschr = _gbrGrpIndiv5Omschr;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebrGrpExternGeauth field.
	 */
	public void setGebrGrpExternGeauth(String _gebrGrpExternGeauth) throws Exception {
		if (_gebrGrpExternGeauth == null)
			_gebrGrpExternGeauth = "";
		if (_gebrGrpExternGeauth.equals(getGebrGrpExternGeauth()))
			return;
		preSet();
		gebrGrpExternGeauth = _gebrGrpExternGeauth;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpIndiv4InGebr field.
	 */
	public void setGbrGrpIndiv4InGebr(String _gbrGrpIndiv4InGebr) throws Exception {
		if (_gbrGrpIndiv4InGebr == null)
			_gbrGrpIndiv4InGebr = "";
		if (_gbrGrpIndiv4InGebr.equals(getGbrGrpIndiv4InGebr()))
			return;
		preSet();
		gbrGrpIndiv4InGebr = _gbrGrpIndiv4InGebr;
		autoUpdate();
	}

	/**
	 * Sets the value of the StandGoederenadrestype field.
	 */
	public void setStandGoederenadrestype(String _standGoederenadrestype) throws Exception {
		if (_standGoederenadrestype == null)
			_standGoederenadrestype = "";
		if (_standGoederenadrestype.equals(getStandGoederenadrestype()))
			return;
		preSet();
		standGoederenadrestype = _standGoederenadrestype;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpLaatstUitgFakt field.
	 */
	public void setGbrGrpLaatstUitgFakt(int _gbrGrpLaatstUitgFakt) throws Exception {
		if (_gbrGrpLaatstUitgFakt == getGbrGrpLaatstUitgFakt())
			return;
		preSet();
		gbrGrpLaatstUitgFakt = _gbrGrpLaatstUitgFakt;
		autoUpdate();
	}

	/**
	 * Sets the value of the Reserve1Nbr3 field.
	 */
	public void setReserve1Nbr3(int _reserve1Nbr3) throws Exception {
		if (_reserve1Nbr3 == getReserve1Nbr3())
			return;
		preSet();
		reserve1Nbr3 = _reserve1Nbr3;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpIndexMailtemp field.
	 */
	public void setGbrGrpIndexMailtemp(int _gbrGrpIndexMailtemp) throws Exception {
		if (_gbrGrpIndexMailtemp == getGbrGrpIndexMailtemp())
			return;
		preSet();
		gbrGrpIndexMailtemp = _gbrGrpIndexMailtemp;
		autoUpdate();
	}

	/**
	 * Sets the value of the Reserve2Nbr3 field.
	 */
	public void setReserve2Nbr3(int _reserve2Nbr3) throws Exception {
		if (_reserve2Nbr3 == getReserve2Nbr3())
			return;
		preSet();
		reserve2Nbr3 = _reserve2Nbr3;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpIndexBriefpap field.
	 */
	public void setGbrGrpIndexBriefpap(int _gbrGrpIndexBriefpap) throws Exception {
		if (_gbrGrpIndexBriefpap == getGbrGrpIndexBriefpap())
			return;
		preSet();
		gbrGrpIndexBriefpap = _gbrGrpIndexBriefpap;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpIndexFactTemp field.
	 */
	public void setGbrGrpIndexFactTemp(int _gbrGrpIndexFactTemp) throws Exception {
		if (_gbrGrpIndexFactTemp == getGbrGrpIndexFactTemp())
			return;
		preSet();
		gbrGrpIndexFactTemp = _gbrGrpIndexFactTemp;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpRouteCode field.
	 */
	public void setGbrGrpRouteCode(String _gbrGrpRouteCode) throws Exception {
		if (_gbrGrpRouteCode == null)
			_gbrGrpRouteCode = "";
		if (_gbrGrpRouteCode.equals(getGbrGrpRouteCode()))
			return;
		preSet();
		gbrGrpRouteCode = _gbrGrpRouteCode;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpAutNumConc field.
	 */
	public void setGbrGrpAutNumConc(String _gbrGrpAutNumConc) throws Exception {
		if (_gbrGrpAutNumConc == null)
			_gbrGrpAutNumConc = "";
		if (_gbrGrpAutNumConc.equals(getGbrGrpAutNumConc()))
			return;
		preSet();
		gbrGrpAutNumConc = _gbrGrpAutNumConc;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGrpAutoNumDef field.
	 */
	public void setGbrGrpAutoNumDef(String _gbrGrpAutoNumDef) throws Exception {
		if (_gbrGrpAutoNumDef == null)
			_gbrGrpAutoNumDef = "";
		if (_gbrGrpAutoNumDef.equals(getGbrGrpAutoNumDef()))
			return;
		preSet();
		gbrGrpAutoNumDef = _gbrGrpAutoNumDef;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Defaults that every constructor and loadData start from; keep this list in step with the
		// fields, loadData, update, insert and the bean copies when adding a column.
		gbrGrpOmschrijving = ("");
		timDatum = (0);
		gbrGrpIndiv2Omschr = ("");
		gebrGrpAantInvSessie = (0);
		standVerzendadrestype = ("");
		koppelingCMSPRSJN = ("");
		timGebruiker = ("");
		gbrGrpIndiv2InGebr = ("");
		gbrGrpIndiv3Omschr = ("");
		gebrGrpVolgordeAfdruk = ("");
		gebrGrpHistOvzNJM = ("");
		gbrGrpLaatstUitgConc = (0);
		gbrGrpIndiv4Omschr = ("");
		gbrGrpIndiv1InGebr = ("");
		gbrGrpFaktuurVan = (0);
		gebrGrpStatusVerwerk = ("");
		gebrGrpFmDefVerwFkt = ("");
		admAdministratieNummer = ("");
		timTijd = (0);
		gbrGrpIndiv5InGebr = ("");
		gebrGrpAantVerwerk = (0);
		gebrGrpFormsnoFaktuur = ("");
		timWerkstation = ("");
		gbrGrpConceptTM = (0);
		gebruiksgroepcode = ("");
		gbrGrpIndiv1Omschr = ("");
		gbrGrpConceptVan = (0);
		gbrGrpFaktuurTM = (0);
		gebrGrpFaktuurkode = ("");
		gebrGrpNaarBankkode = ("");
		gbrGrpIndiv3InGebr = ("");
		gbrGrpIndiv5Omschr = ("");
		gebrGrpExternGeauth = ("");
		gbrGrpIndiv4InGebr = ("");
		standGoederenadrestype = ("");
		gbrGrpLaatstUitgFakt = (0);
		reserve1Nbr3 = (0);
		gbrGrpIndexMailtemp = (0);
		reserve2Nbr3 = (0);
		gbrGrpIndexBriefpap = (0);
		gbrGrpIndexFactTemp = (0);
		gbrGrpRouteCode = ("");
		gbrGrpAutNumConc = ("");
		gbrGrpAutoNumDef = ("");

	}

	/**
	 * Creates the image on first use and copies the current key field into it, then seeds the
	 * transaction snapshot if none exists yet.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		// Only the key is imaged because the WHERE clause of update is the sole consumer.
		currentDBImage.gebruiksgroepcode = gebruiksgroepcode;
		// Without a forced flag this only fills the snapshot the first time, so later writes
		// inside the same transaction keep the key from the transaction start.
		updateTransactionImage();
	}

	/**
	 * Central write trigger called by every setter after assigning: does nothing while
	 * constructing, rejects deleted objects, marks dirty and then saves now, defers, or waits for
	 * a held batch to finish.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		// Any change to a deleted object fails with InvalidStateException instead of silently
		// recreating the row.
		if (deleted)
			throw new InvalidStateException("Gebruiksgroep is deleted!");
		dirty = true;
		// deferUpdate is asked first, so with deferral active the transaction performs the write
		// later even when holdUpdate is false.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Clears holdUpdate just for this call so a pending insert happens even in the middle of
	 * set(bean), then puts back the caller's setting.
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
	 * Idempotent: a second call returns at once. Only stored objects touch the database; an
	 * unstored one is just flagged deleted so later saves and setters fail.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Before removing the row inside a transaction, makes sure both images hold the
			// current key and joins as listener, so rollback can restore the stored state.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					// Joining the transaction here also cancels any pending deferred write, since
					// the row is about to be removed.
					updateDefered = false;
				}
			// The row is removed through the manager by primary key; the getter call cannot insert
			// here because the object is already stored.
			GebruiksgroepManager_Impl mgr = (GebruiksgroepManager_Impl) GebruiksgroepManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getGebruiksgroepcode());
		}
		// Set after the removal, so if the manager call throws the object is not marked deleted.
		deleted = true;
	}

	/**
	 * Writes pending changes, drops cached relations, then reloads every field from the database
	 * by key.
	 */
	public void refreshData() throws Exception {
		// Saving first keeps loadData from discarding unsaved field changes; it throws if the
		// object is already deleted.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			GebruiksgroepManager_Impl famHome = (GebruiksgroepManager_Impl) GebruiksgroepManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getGebruiksgroepcode());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			// The result set is always closed; a failure while closing is only logged so it cannot
			// hide the outcome of the reload.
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
	 * Based on the cache key, so objects that compare equal hash alike; checked exceptions from
	 * building the key are rethrown unchecked because hashCode cannot declare them.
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
		// Trimmed so padding does not split one row into two cache entries; for DB id 3 and key "
		// X " the text is the fixed numeric prefix, an underscore, 3, a bar and X.
		return "468229764_" + dbd.getDBId() + "|" + trim(gebruiksgroepcode);
	}

	/**
	 * Both public bean getters build a fresh bean; neither reuses one passed in.
	 */
	public GebruiksgroepDataBean getDataBean() throws Exception {
		return getDataBean((GebruiksgroepDataBean) null);
	}

	public GebruiksgroepDataBean getGebruiksgroepDataBean() throws Exception {
		return getDataBean((GebruiksgroepDataBean) null);
	}

	/**
	 * Fills the bean through the getters, so strings come back trimmed and reading the key may
	 * first insert an unstored object.
	 */
	private GebruiksgroepDataBean getDataBean(GebruiksgroepDataBean bean) throws Exception {
		if (bean == null)
			bean = new GebruiksgroepDataBean();
		bean.setGbrGrpOmschrijving(this.getGbrGrpOmschrijving());
		bean.setTimDatum(this.getTimDatum());
		bean.setGbrGrpIndiv2Omschr(this.getGbrGrpIndiv2Omschr());
		bean.setGebrGrpAantInvSessie(this.getGebrGrpAantInvSessie());
		bean.setStandVerzendadrestype(this.getStandVerzendadrestype());
		bean.setKoppelingCMSPRSJN(this.getKoppelingCMSPRSJN());
		bean.setTimGebruiker(this.getTimGebruiker());
		bean.setGbrGrpIndiv2InGebr(this.getGbrGrpIndiv2InGebr());
		bean.setGbrGrpIndiv3Omschr(this.getGbrGrpIndiv3Omschr());
		bean.setGebrGrpVolgordeAfdruk(this.getGebrGrpVolgordeAfdruk());
		bean.setGebrGrpHistOvzNJM(this.getGebrGrpHistOvzNJM());
		bean.setGbrGrpLaatstUitgConc(this.getGbrGrpLaatstUitgConc());
		bean.setGbrGrpIndiv4Omschr(this.getGbrGrpIndiv4Omschr());
		bean.setGbrGrpIndiv1InGebr(this.getGbrGrpIndiv1InGebr());
		bean.setGbrGrpFaktuurVan(this.getGbrGrpFaktuurVan());
		bean.setGebrGrpStatusVerwerk(this.getGebrGrpStatusVerwerk());
		bean.setGebrGrpFmDefVerwFkt(this.getGebrGrpFmDefVerwFkt());
		bean.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		bean.setTimTijd(this.getTimTijd());
		bean.setGbrGrpIndiv5InGebr(this.getGbrGrpIndiv5InGebr());
		bean.setGebrGrpAantVerwerk(this.getGebrGrpAantVerwerk());
		bean.setGebrGrpFormsnoFaktuur(this.getGebrGrpFormsnoFaktuur());
		bean.setTimWerkstation(this.getTimWerkstation());
		bean.setGbrGrpConceptTM(this.getGbrGrpConceptTM());
		// Copying the key calls getGebruiksgroepcode, which is where an unstored object can be
		// written.
		bean.setGebruiksgroepcode(this.getGebruiksgroepcode());
		bean.setGbrGrpIndiv1Omschr(this.getGbrGrpIndiv1Omschr());
		bean.setGbrGrpConceptVan(this.getGbrGrpConceptVan());
		bean.setGbrGrpFaktuurTM(this.getGbrGrpFaktuurTM());
		bean.setGebrGrpFaktuurkode(this.getGebrGrpFaktuurkode());
		bean.setGebrGrpNaarBankkode(this.getGebrGrpNaarBankkode());
		bean.setGbrGrpIndiv3InGebr(this.getGbrGrpIndiv3InGebr());
		bean.setGbrGrpIndiv5Omschr(this.getGbrGrpIndiv5Omschr());
		bean.setGebrGrpExternGeauth(this.getGebrGrpExternGeauth());
		bean.setGbrGrpIndiv4InGebr(this.getGbrGrpIndiv4InGebr());
		bean.setStandGoederenadrestype(this.getStandGoederenadrestype());
		bean.setGbrGrpLaatstUitgFakt(this.getGbrGrpLaatstUitgFakt());
		bean.setReserve1Nbr3(this.getReserve1Nbr3());
		bean.setGbrGrpIndexMailtemp(this.getGbrGrpIndexMailtemp());
		bean.setReserve2Nbr3(this.getReserve2Nbr3());
		bean.setGbrGrpIndexBriefpap(this.getGbrGrpIndexBriefpap());
		bean.setGbrGrpIndexFactTemp(this.getGbrGrpIndexFactTemp());
		bean.setGbrGrpRouteCode(this.getGbrGrpRouteCode());
		bean.setGbrGrpAutNumConc(this.getGbrGrpAutNumConc());
		bean.setGbrGrpAutoNumDef(this.getGbrGrpAutoNumDef());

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
		// Equality is checked in three steps: same trimmed key (through the getter, which may
		// insert), exactly the same class, then the same DB id. Checked exceptions are rethrown
		// unchecked because equals cannot declare them.
		try {
			if (object == null || !(object instanceof Gebruiksgroep_Impl))
				return (false);
			Gebruiksgroep_Impl bo = (Gebruiksgroep_Impl) object;

			// The key can be null only after loadData read a SQL NULL, since constructors and
			// setters store "" in place of null.
			if (bo.getGebruiksgroepcode() == null) {
				if (this.getGebruiksgroepcode() != null)
					return (false);
			} else {
				if (!bo.getGebruiksgroepcode().equals(this.getGebruiksgroepcode()))
					return (false);
			}

			// Class is compared exactly, so a subclass instance with the same key is not equal.
			if (bo.getClass() != this.getClass())
				return (false);
			// Rows with the same key in two databases are different objects.
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	/**
	 * Alias of set, kept for callers that use update naming.
	 */
	public void update(GebruiksgroepDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(GebruiksgroepDataBean bean) throws Exception {
		// Copies every bean value through the setters with holdUpdate on, so the whole bean
		// becomes one save instead of one per changed field; preSet runs once up front to capture
		// the current database key and check the transaction.
		preSet();
		boolean pre = holdUpdate;
		try {
			// While held, each changed setter only marks dirty; unchanged values return early and
			// cost nothing.
			holdUpdate = true;
			this.setGbrGrpOmschrijving(bean.getGbrGrpOmschrijving());
			this.setTimDatum(bean.getTimDatum());
			this.setGbrGrpIndiv2Omschr(bean.getGbrGrpIndiv2Omschr());
			this.setGebrGrpAantInvSessie(bean.getGebrGrpAantInvSessie());
			this.setStandVerzendadrestype(bean.getStandVerzendadrestype());
			this.setKoppelingCMSPRSJN(bean.getKoppelingCMSPRSJN());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setGbrGrpIndiv2InGebr(bean.getGbrGrpIndiv2InGebr());
			this.setGbrGrpIndiv3Omschr(bean.getGbrGrpIndiv3Omschr());
			this.setGebrGrpVolgordeAfdruk(bean.getGebrGrpVolgordeAfdruk());
			this.setGebrGrpHistOvzNJM(bean.getGebrGrpHistOvzNJM());
			this.setGbrGrpLaatstUitgConc(bean.getGbrGrpLaatstUitgConc());
			this.setGbrGrpIndiv4Omschr(bean.getGbrGrpIndiv4Omschr());
			this.setGbrGrpIndiv1InGebr(bean.getGbrGrpIndiv1InGebr());
			this.setGbrGrpFaktuurVan(bean.getGbrGrpFaktuurVan());
			this.setGebrGrpStatusVerwerk(bean.getGebrGrpStatusVerwerk());
			this.setGebrGrpFmDefVerwFkt(bean.getGebrGrpFmDefVerwFkt());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setTimTijd(bean.getTimTijd());
			this.setGbrGrpIndiv5InGebr(bean.getGbrGrpIndiv5InGebr());
			this.setGebrGrpAantVerwerk(bean.getGebrGrpAantVerwerk());
			this.setGebrGrpFormsnoFaktuur(bean.getGebrGrpFormsnoFaktuur());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setGbrGrpConceptTM(bean.getGbrGrpConceptTM());
			// If the object is not stored yet, the key read inside this setter goes through
			// assureStorage, which can insert the row with the fields copied so far; the remaining
			// fields then go out in the closing update.
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setGbrGrpIndiv1Omschr(bean.getGbrGrpIndiv1Omschr());
			this.setGbrGrpConceptVan(bean.getGbrGrpConceptVan());
			this.setGbrGrpFaktuurTM(bean.getGbrGrpFaktuurTM());
			this.setGebrGrpFaktuurkode(bean.getGebrGrpFaktuurkode());
			this.setGebrGrpNaarBankkode(bean.getGebrGrpNaarBankkode());
			this.setGbrGrpIndiv3InGebr(bean.getGbrGrpIndiv3InGebr());
			this.setGbrGrpIndiv5Omschr(bean.getGbrGrpIndiv5Omschr());
			this.setGebrGrpExternGeauth(bean.getGebrGrpExternGeauth());
			this.setGbrGrpIndiv4InGebr(bean.getGbrGrpIndiv4InGebr());
			this.setStandGoederenadrestype(bean.getStandGoederenadrestype());
			this.setGbrGrpLaatstUitgFakt(bean.getGbrGrpLaatstUitgFakt());
			this.setReserve1Nbr3(bean.getReserve1Nbr3());
			this.setGbrGrpIndexMailtemp(bean.getGbrGrpIndexMailtemp());
			this.setReserve2Nbr3(bean.getReserve2Nbr3());
			this.setGbrGrpIndexBriefpap(bean.getGbrGrpIndexBriefpap());
			this.setGbrGrpIndexFactTemp(bean.getGbrGrpIndexFactTemp());
			this.setGbrGrpRouteCode(bean.getGbrGrpRouteCode());
			this.setGbrGrpAutNumConc(bean.getGbrGrpAutNumConc());
			this.setGbrGrpAutoNumDef(bean.getGbrGrpAutoNumDef());
		} catch (Exception e) {
			throw e;
		} finally {
			// Restored in finally so an exception from any setter does not leave updates held.
			holdUpdate = pre;
		}
		// Single write for the whole bean; it honours deferral and the restored holdUpdate of the
		// caller.
		autoUpdate();
	}

	/**
	 * Dispatches to insert for a new object or update for a changed stored one; a stored object
	 * that is not dirty causes no SQL.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "Gebruiksgroep is deleted!");
		
		// Decided by the stored flag alone, which loadData, insert and rollback keep in line with
		// the database.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// A completed save satisfies any deferred write, so a later autoUpdate can register again.
		updateDefered = false;
	}

	/**
	 * Rewrites every column, including the key, of the row found by the key recorded in the DB
	 * image, and treats zero affected rows as a concurrent change.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside a transaction the connection comes from the transaction so the write joins its
		// unit of work; otherwise a plain connection is borrowed.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// Taken before the statement so the WHERE value is the database key, even if the key field
		// was just changed.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep.save");
		try {
			// The prepared statement is cached on the connection under this fixed name and built
			// only on first use, so the SQL text below is shared by all later updates.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("gbr_grp_Omschrijving", provider) + " = ? , "
										+ pmd.getFieldName("tim_Datum", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Indiv_2Omschr_", provider) + " = ? , "
										+ pmd.getFieldName("gebr_grp_AantInv_sessie", provider) + " = ? , "
										+ pmd.getFieldName("Stand_Verzendadrestype", provider) + " = ? , "
										+ pmd.getFieldName("KoppelingCMS_PRSJ_N", provider) + " = ? , "
										+ pmd.getFieldName("tim_Gebruiker", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Indiv_2InGebr", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Indiv_3Omschr_", provider) + " = ? , "
										+ pmd.getFieldName("gebr_grp_VolgordeAfdruk", provider) + " = ? , "
										+ pmd.getFieldName("gebr_grp_Hist_ovzN_j_m", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_LaatstUitg_conc", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Indiv_4Omschr_", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Indiv_1InGebr", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Faktuur_Van", provider) + " = ? , "
										+ pmd.getFieldName("gebr_grp_StatusVerwerk_", provider) + " = ? , "
										+ pmd.getFieldName("gebr_grp_FmDefVerwFkt", provider) + " = ? , "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ? , "
										+ pmd.getFieldName("tim_Tijd", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Indiv_5InGebr", provider) + " = ? , "
										+ pmd.getFieldName("gebr_grp_AantVerwerk_", provider) + " = ? , "
										+ pmd.getFieldName("gebr_grp_FormsnoFaktuur", provider) + " = ? , "
										+ pmd.getFieldName("tim_Werkstation", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Concept_T_m", provider) + " = ? , "
										+ pmd.getFieldName("Gebruiksgroepcode", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Indiv_1Omschr_", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Concept_Van", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Faktuur_T_m", provider) + " = ? , "
										+ pmd.getFieldName("gebr_grp_Faktuurkode", provider) + " = ? , "
										+ pmd.getFieldName("gebr_grp_NaarBankkode", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Indiv_3InGebr", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Indiv_5Omschr_", provider) + " = ? , "
										+ pmd.getFieldName("gebr_grp_ExternGeauth_", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_Indiv_4InGebr", provider) + " = ? , "
										+ pmd.getFieldName("Stand_Goederenadrestype", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_LaatstUitg_fakt", provider) + " = ? , "
										+ pmd.getFieldName("Reserve1Nbr3", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_IndexMailtemp_", provider) + " = ? , "
										+ pmd.getFieldName("Reserve2Nbr3", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_IndexBriefpap_", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_IndexFact_temp_", provider) + " = ? , "
										+ pmd.getFieldName("gbr_grp_RouteCode", provider) + " = ? , "
										+ pmd.getFieldName("gbrGrpAutNumConc", provider) + " = ? , "
										+ pmd.getFieldName("gbrGrpAutoNumDef", provider) + " = ?  WHERE "
										+ pmd.getFieldName("Gebruiksgroepcode", provider) + " = ? ");

			// The setObject order must match the SET list exactly: 44 column values, then the old
			// key for the WHERE clause as parameter 45.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.gbrGrpOmschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.gbrGrpIndiv2Omschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.gebrGrpAantInvSessie), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.standVerzendadrestype, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.koppelingCMSPRSJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGrpIndiv2InGebr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGrpIndiv3Omschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebrGrpVolgordeAfdruk, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebrGrpHistOvzNJM, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.gbrGrpLaatstUitgConc), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.gbrGrpIndiv4Omschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGrpIndiv1InGebr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.gbrGrpFaktuurVan), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.gebrGrpStatusVerwerk, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebrGrpFmDefVerwFkt, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.gbrGrpIndiv5InGebr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.gebrGrpAantVerwerk), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.gebrGrpFormsnoFaktuur, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.gbrGrpConceptTM), mapping.getJDBCTypeFor("int"));
			// The new key value is written like any other column, which is what makes key changes
			// possible.
			prep.setObject(parmIndex++, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGrpIndiv1Omschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.gbrGrpConceptVan), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.gbrGrpFaktuurTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.gebrGrpFaktuurkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebrGrpNaarBankkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGrpIndiv3InGebr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGrpIndiv5Omschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebrGrpExternGeauth, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGrpIndiv4InGebr, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.standGoederenadrestype, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.gbrGrpLaatstUitgFakt), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.reserve1Nbr3), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.gbrGrpIndexMailtemp), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.reserve2Nbr3), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.gbrGrpIndexBriefpap), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.gbrGrpIndexFactTemp), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.gbrGrpRouteCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGrpAutNumConc, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGrpAutoNumDef, mapping.getJDBCTypeFor("String"));

			// Example: image key "A", field key "B" gives SET ... Gebruiksgroepcode = 'B' ...
			// WHERE Gebruiksgroepcode = 'A'.
			prep.setObject(parmIndex++, image.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));

			// The affected-row count is the concurrency check; no version column is involved.
			int n = prep.executeUpdate();
			// Zero rows means no row holds the imaged key any more, so state is reverted to the
			// transaction snapshot, key field included, before UpdateException is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("Gebruiksgroep modified by other user!", this);
			}
			
			// Advances the image to the key just written so the next update targets the renamed
			// row.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// Joins the transaction once, so commit and rollback will be delivered to this object.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// Framework exceptions are passed on without logging, only others are logged before
			// rethrowing.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection goes back to the provider on every path.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Inserts all 44 columns as a new row, records the key in the DB image and puts the object in
	 * the shared cache.
	 */
	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Imaging before the insert means a snapshot taken now records the key being inserted.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Marked stored before the statement runs, so nested calls during the insert do not try to
		// insert again; every failure path below resets it so the next save retries the insert.
		stored = true;
		try {
			// Cached under a fixed name like the update statement; the 44 placeholders match the
			// column list and the setObject indexes 1 to 44.
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("gbr_grp_Omschrijving", provider) + ", "
						+ pmd.getFieldName("tim_Datum", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Indiv_2Omschr_", provider) + ", "
						+ pmd.getFieldName("gebr_grp_AantInv_sessie", provider) + ", "
						+ pmd.getFieldName("Stand_Verzendadrestype", provider) + ", "
						+ pmd.getFieldName("KoppelingCMS_PRSJ_N", provider) + ", "
						+ pmd.getFieldName("tim_Gebruiker", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Indiv_2InGebr", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Indiv_3Omschr_", provider) + ", "
						+ pmd.getFieldName("gebr_grp_VolgordeAfdruk", provider) + ", "
						+ pmd.getFieldName("gebr_grp_Hist_ovzN_j_m", provider) + ", "
						+ pmd.getFieldName("gbr_grp_LaatstUitg_conc", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Indiv_4Omschr_", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Indiv_1InGebr", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Faktuur_Van", provider) + ", "
						+ pmd.getFieldName("gebr_grp_StatusVerwerk_", provider) + ", "
						+ pmd.getFieldName("gebr_grp_FmDefVerwFkt", provider) + ", "
						+ pmd.getFieldName("adm_AdministratieNummer", provider) + ", "
						+ pmd.getFieldName("tim_Tijd", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Indiv_5InGebr", provider) + ", "
						+ pmd.getFieldName("gebr_grp_AantVerwerk_", provider) + ", "
						+ pmd.getFieldName("gebr_grp_FormsnoFaktuur", provider) + ", "
						+ pmd.getFieldName("tim_Werkstation", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Concept_T_m", provider) + ", "
						+ pmd.getFieldName("Gebruiksgroepcode", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Indiv_1Omschr_", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Concept_Van", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Faktuur_T_m", provider) + ", "
						+ pmd.getFieldName("gebr_grp_Faktuurkode", provider) + ", "
						+ pmd.getFieldName("gebr_grp_NaarBankkode", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Indiv_3InGebr", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Indiv_5Omschr_", provider) + ", "
						+ pmd.getFieldName("gebr_grp_ExternGeauth_", provider) + ", "
						+ pmd.getFieldName("gbr_grp_Indiv_4InGebr", provider) + ", "
						+ pmd.getFieldName("Stand_Goederenadrestype", provider) + ", "
						+ pmd.getFieldName("gbr_grp_LaatstUitg_fakt", provider) + ", "
						+ pmd.getFieldName("Reserve1Nbr3", provider) + ", "
						+ pmd.getFieldName("gbr_grp_IndexMailtemp_", provider) + ", "
						+ pmd.getFieldName("Reserve2Nbr3", provider) + ", "
						+ pmd.getFieldName("gbr_grp_IndexBriefpap_", provider) + ", "
						+ pmd.getFieldName("gbr_grp_IndexFact_temp_", provider) + ", "
						+ pmd.getFieldName("gbr_grp_RouteCode", provider) + ", "
						+ pmd.getFieldName("gbrGrpAutNumConc", provider) + ", "
						+ pmd.getFieldName("gbrGrpAutoNumDef", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, this.gbrGrpOmschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(3, this.gbrGrpIndiv2Omschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, new Integer(this.gebrGrpAantInvSessie), mapping.getJDBCTypeFor("int"));
			prep.setObject(5, this.standVerzendadrestype, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.koppelingCMSPRSJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, this.gbrGrpIndiv2InGebr, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, this.gbrGrpIndiv3Omschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, this.gebrGrpVolgordeAfdruk, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, this.gebrGrpHistOvzNJM, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, new Integer(this.gbrGrpLaatstUitgConc), mapping.getJDBCTypeFor("int"));
			prep.setObject(13, this.gbrGrpIndiv4Omschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(14, this.gbrGrpIndiv1InGebr, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, new Integer(this.gbrGrpFaktuurVan), mapping.getJDBCTypeFor("int"));
			prep.setObject(16, this.gebrGrpStatusVerwerk, mapping.getJDBCTypeFor("String"));
			prep.setObject(17, this.gebrGrpFmDefVerwFkt, mapping.getJDBCTypeFor("String"));
			prep.setObject(18, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(19, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(20, this.gbrGrpIndiv5InGebr, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, new Integer(this.gebrGrpAantVerwerk), mapping.getJDBCTypeFor("int"));
			prep.setObject(22, this.gebrGrpFormsnoFaktuur, mapping.getJDBCTypeFor("String"));
			prep.setObject(23, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(24, new Integer(this.gbrGrpConceptTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(25, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(26, this.gbrGrpIndiv1Omschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(27, new Integer(this.gbrGrpConceptVan), mapping.getJDBCTypeFor("int"));
			prep.setObject(28, new Integer(this.gbrGrpFaktuurTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(29, this.gebrGrpFaktuurkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(30, this.gebrGrpNaarBankkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(31, this.gbrGrpIndiv3InGebr, mapping.getJDBCTypeFor("String"));
			prep.setObject(32, this.gbrGrpIndiv5Omschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(33, this.gebrGrpExternGeauth, mapping.getJDBCTypeFor("String"));
			prep.setObject(34, this.gbrGrpIndiv4InGebr, mapping.getJDBCTypeFor("String"));
			prep.setObject(35, this.standGoederenadrestype, mapping.getJDBCTypeFor("String"));
			prep.setObject(36, new Integer(this.gbrGrpLaatstUitgFakt), mapping.getJDBCTypeFor("int"));
			prep.setObject(37, new Integer(this.reserve1Nbr3), mapping.getJDBCTypeFor("int"));
			prep.setObject(38, new Integer(this.gbrGrpIndexMailtemp), mapping.getJDBCTypeFor("int"));
			prep.setObject(39, new Integer(this.reserve2Nbr3), mapping.getJDBCTypeFor("int"));
			prep.setObject(40, new Integer(this.gbrGrpIndexBriefpap), mapping.getJDBCTypeFor("int"));
			prep.setObject(41, new Integer(this.gbrGrpIndexFactTemp), mapping.getJDBCTypeFor("int"));
			prep.setObject(42, this.gbrGrpRouteCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(43, this.gbrGrpAutNumConc, mapping.getJDBCTypeFor("String"));
			prep.setObject(44, this.gbrGrpAutoNumDef, mapping.getJDBCTypeFor("String"));
			
			// The row count is not checked; a failed insert surfaces only as an exception from the
			// driver or framework.
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Cached only after the row exists, so lookups by cache key never find an unstored
			// object through this path.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown without logging; all other failures are logged first.
			// Both leave the object unstored.
			stored = false;
			throw e;
		} catch (Exception e) {
			stored = false;
			Log.error(e.getMessage()); 
			throw e;
		} finally {
			// The connection is returned whether the insert succeeded or not.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Called before a field changes: checks that a set transaction is active, captures the
	 * database key of a stored object if not captured yet, and marks the object dirty.
	 */
	public void preSet() throws Exception {
		if (underConstruction)
			return;
		// Fails before any field changes, so a setter called outside an active transaction leaves
		// the object untouched.
		validateProvider();
		// Unstored objects need no image here because insert images the key itself.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	/**
	 * A provider without transaction support is always accepted; a transaction provider must be
	 * active or a plain Exception is thrown.
	 */
	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Builds or, when forced, overwrites the snapshot; with a provider outside a transaction
	 * nothing is recorded. It reads currentDBImage, so that image must already exist.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				// The snapshot objects are reused on a forced refresh and only created the first
				// time.
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				// The snapshot takes the key from the DB image, not from the field, so it holds
				// the last written key.
				transactionImage.dbImage.gebruiksgroepcode = currentDBImage.gebruiksgroepcode;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Restores the snapshot taken at transaction start: DB image key, optionally the key field,
	 * and the stored and deleted flags. Non-key fields keep their in-memory values.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a snapshot the object never joined a transaction, so only the cache and deferral
		// flag are reset.
		if (transactionImage == null)
			return;
		// Putting back the snapshot key makes the next update target the row as it was before the
		// rolled-back writes.
		currentDBImage.gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;

		// update passes true after a failed write so the key field matches the image again.
		if (includeBOFields) {
			this.gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;
		}
		// Example: an object inserted in the rolled-back transaction had stored false in its
		// snapshot, so it becomes unstored again and is removed from the shared cache below.
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the shared cache; otherwise the snapshot is forced to the committed
	 * state so a later rollback returns here. Both paths leave the transaction and clear deferral.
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
	 * Returns true only when deferral is configured and the current provider is a transaction that
	 * now holds this object for a later write; registration happens once until a save, commit or
	 * rollback clears the flag.
	 */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			// Outside a transaction the flag stays false, so autoUpdate falls through to an
			// immediate save.
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	/**
	 * Answers from the cache map alone; a cached value that is deleted still counts as present
	 * here.
	 */
	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * Returns the object passed in either way; lists of type ArrayListImpl are fixated before
	 * being stored, and a later add under the same name replaces the earlier entry.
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
	 * Deleted objects are hidden: a single deleted object yields null and lists yield a copy
	 * without deleted members, so the cached entry itself is never altered.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Works on a base copy so removing deleted entries does not change the cached list;
			// every element must be a BusinessObject_Impl for the cast below.
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			for (int x = 0; x < list.size(); x++) {
				// The index steps back after a removal so the element that slides into place is
				// checked; for [a, b deleted, c deleted, d] the result is [a, d].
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
	 * Holds only the key as last written, which is all the WHERE clause of update needs.
	 */
	private static final class DBImage implements Serializable {
		private String gebruiksgroepcode;
	}

	/**
	 * State at transaction start (key image, stored, deleted) that rollback copies back;
	 * serializable alongside the object.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
