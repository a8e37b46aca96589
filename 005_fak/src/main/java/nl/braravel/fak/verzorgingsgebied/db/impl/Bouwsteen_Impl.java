/*
 * Maps one database row, identified by its bouwsteencode key, onto a business object with 59
 * column fields and keeps the two in step. Setters turn null into an empty string and skip values
 * equal to the current one. Otherwise preSet records the old key and marks the object dirty, and
 * autoUpdate writes at once, waits for a batch to end, or hands the write to the active
 * AtomicDBTransaction. save chooses between an INSERT for a new object and an UPDATE whose WHERE
 * clause uses the key last written to or read from the database. As a transaction listener, the
 * object keeps a snapshot of key, stored and deleted state that rollback restores and commit
 * advances.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import nl.braravel.fak.verzorgingsgebied.db.Bouwsteen;
import nl.braravel.fak.verzorgingsgebied.db.BouwsteenDataBean;
import nl.quarara.jsql.AtomicDBTransaction;

/**
 * Objects come from three sources: a ResultSet row, which starts them as stored, or a key or a
 * data bean, which start them unstored so the first save inserts them. The JSQL interfaces let the
 * persistence manager cache the object and let an AtomicDBTransaction call back on rollback and
 * commit.
 */
public class Bouwsteen_Impl implements Bouwsteen, nl.quarara.jsql.BusinessObject_Impl, nl.quarara.jsql.DBTransactionListener {
	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument constructor to pick
	 * the database.
	 */
	private static final String APPLICATION = "verzorgingsgebied";
	/**
	 * Resolves logical column names such as "bwst_Bedrag" and the table name for a given provider,
	 * so the SQL text and the ResultSet lookups use whatever names that provider maps them to.
	 */
	private static final nl.quarara.jsql.sql.PersistenceMetaData pmd = PersistenceMetaDataBouwsteen.getInstance();
	private static final nl.quarara.jsql.sql.AttributeAccessor generalAccessor = new nl.quarara.jsql.sql.AttributeAccessor();
	
	protected static final boolean verbose = nl.quarara.jeelog.Log.debug();
	protected static final org.w3c.dom.DOMImplementation domImplementation = nl.quarara.jsql.DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate	= true;
	/**
	 * When false, addCachedRelationObject hands objects back without storing them, so
	 * isCachedRelation stays false and every lookup goes back to the database.
	 */
	protected static final boolean cacheRelations = nl.quarara.jsql.DBConfig.getCacheObjectRelations();
	/**
	 * Global switch read by deferUpdate: when on and the provider is an AtomicDBTransaction,
	 * changes are handed to the transaction instead of being written by each setter.
	 */
	protected static final boolean deferUpdates = nl.quarara.jsql.DBConfig.getDeferUpdates();
	
	/**
	 * True once this object has been registered with the transaction through setDeferedForUpdate;
	 * it stops repeat registration and makes autoUpdate and assureStorage skip their own writes.
	 * save, rollback, commit and delete clear it.
	 */
	protected boolean updateDefered;
	
	/**
	 * Set by set(bean) while it copies many fields, so the setters inside it only change memory
	 * and one save runs at the end; assureStorage overrides it for its own call.
	 */
	protected boolean holdUpdate;
	/**
	 * True when memory differs from the row; save issues an UPDATE for a stored object only while
	 * this is set, and insert and update clear it after a successful write.
	 */
	protected boolean dirty;
	/**
	 * True when a row for this object exists in the database; it chooses INSERT or UPDATE in save,
	 * and rollback restores it from the transaction snapshot.
	 */
	protected boolean stored;
	protected boolean deleted;
	/**
	 * Set by the key and bean constructors while they call setters, so preSet and autoUpdate
	 * return at once and building an object neither checks the transaction nor writes to the
	 * database.
	 */
	protected boolean underConstruction;
	/**
	 * True after this object has added itself as a listener to the current AtomicDBTransaction, so
	 * update, insert and delete register it only once per transaction; rollback and commit reset
	 * it.
	 */
	protected boolean participatingInTransaction;
	/**
	 * Cache for hashCode; zero means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Maps relation names to objects or lists already fetched for this row; transient, so it is
	 * not serialized with the object, and rollback and refreshData empty it.
	 */
	protected transient java.util.HashMap relationalCache;
	
	/**
	 * Snapshot of key, stored and deleted as they stood when this object first took part in the
	 * current transaction; rollback restores from it and commit overwrites it with the committed
	 * state.
	 */
	private TransactionImage transactionImage;
	/**
	 * Holds the key as the database currently has it, which the UPDATE's WHERE clause uses so a
	 * row whose key is being changed is still found under its old key.
	 */
	private DBImage currentDBImage;
	
	/**
	 * Database descriptor that picks the connection provider and supplies the id used in the cache
	 * key and in equals.
	 */
	protected nl.quarara.jsql.DBData dbd;
	/**
	 * The 59 column fields start as "" or 0, are filled in the same order by loadData, the bean
	 * constructor, set and getDataBean, and are bound in that order by insert and update; adding a
	 * column means changing each of those lists in step. String fields can hold SQL NULL read by
	 * loadData, while every setter stores "" instead of null.
	 */
	protected String bwstBouwsteenOmschr;
	protected String bwstKorrektiekodeDC;
	protected String bwstSubproject;
	protected String timWerkstation;
	protected String bwstIndividueel5;
	protected String bouwsteencode;
	protected String bwstHoofdproject;
	protected long bwstAantal;
	protected String bwstMutIndividueel8;
	protected String termijnkode;
	protected long bwstPrijs;
	protected String bwstKostenplaats;
	protected int bwstAantalDecAantal;
	protected String bwstIndividueel1;
	protected int bwstReferentieTeller;
	protected String bwstAfwBoekjaar;
	protected String bwstMutIndividueel6;
	protected String bwstAfwAdministratie;
	protected String bwstPrestatie;
	protected String bwstBTWToerekeningAtr;
	protected int bwstPeriodeTot;
	protected String bwstOmschrijving1;
	protected String bwstPeriodeverdeling;
	protected String bwstBoekjaarTM;
	protected String bwstWerksoort;
	protected int bwstPeriodeTM;
	protected String bwstInvoerVerplicht;
	protected String bwstRekening;
	protected String bwstMutIndividueel7;
	protected String bwstDossiernummer;
	protected String bwstKombinatiekode;
	protected int bwstPrijsPer;
	protected String bwstOmschrijving2;
	protected String bwstKostendrager;
	protected long bwstMutIndividueel1;
	protected String bwstIndividueel2;
	protected int bwstAfwPeriode;
	protected String bwstEenheid;
	protected String bwstFACMutInd;
	protected String bWSTGRekeningJN;
	protected int timTijd;
	protected String bwstMutIndividueel4;
	protected int timDatum;
	protected String bwstToerekeningKorting;
	protected String bwstMutIndividueel3;
	protected String bwstSoortRegel;
	protected String bwstBoekjaarTot;
	protected String bwstMedewerker;
	protected String bwstIndividueel3;
	protected long bwstMutIndividueel2;
	protected String bwstAktiviteit;
	protected String bwstStatistiek3;
	protected String bwstOmschrijvingKopp;
	protected String bwstArtikelnummer;
	protected int bwstDatum;
	protected String timGebruiker;
	protected String bwstIndividueel4;
	protected String bwstMutIndividueel5;
	protected long bwstBedrag;

	/**
	 * Uses the default DBData of the application, then resets every field to "" or 0; the object
	 * is unstored and not dirty.
	 */
	protected Bouwsteen_Impl() throws Exception {
		this(nl.quarara.jsql.DBData.getDefaultDBData(APPLICATION));
	}
	/**
	 * Creates an empty unstored object on the given database; nothing is written until a setter,
	 * save or assureStorage triggers it.
	 */
	protected Bouwsteen_Impl(nl.quarara.jsql.DBData _dbd) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
	}
	/**
	 * Sets only the key. Because underConstruction is true, preSet and autoUpdate do nothing, so
	 * the object stays unstored and clean until something saves it.
	 */
	protected Bouwsteen_Impl(nl.quarara.jsql.DBData _dbd, String _bouwsteencode) throws Exception {
		this.dbd = _dbd;
		initializeTheImplementationClass();
		// The finally block makes sure underConstruction is cleared even when the setter throws,
		// otherwise later setters would never save.
		try {
			underConstruction = true;
			setBouwsteencode(_bouwsteencode);
		} finally {
			underConstruction = false;
		}
	}
	/**
	 * Copies every field of the bean without touching the database; the first later save inserts
	 * the row.
	 */
	protected Bouwsteen_Impl(nl.quarara.jsql.DBData _dbd, BouwsteenDataBean bean) throws Exception {
		dbd = _dbd;
		// Compares exact class names, so a subclass of BouwsteenDataBean is rejected with
		// IllegalArgumentException before any field is reset.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.BouwsteenDataBean"))
				throw new IllegalArgumentException("JSQL: Tried to instantiate Bouwsteen with " + bean.getClass().getName() + "!! Use nl.braravel.fak.verzorgingsgebied.db.BouwsteenDataBean instead !");

		initializeTheImplementationClass();
		try {
			underConstruction = true;
			setBwstBouwsteenOmschr(bean.getBwstBouwsteenOmschr());
			setBwstKorrektiekodeDC(bean.getBwstKorrektiekodeDC());
			setBwstSubproject(bean.getBwstSubproject());
			setTimWerkstation(bean.getTimWerkstation());
			setBwstIndividueel5(bean.getBwstIndividueel5());
			// getBouwsteencode is called inside this setter and runs assureStorage, but under
			// construction autoUpdate returns at once, so no insert happens here.
			setBouwsteencode(bean.getBouwsteencode());
			setBwstHoofdproject(bean.getBwstHoofdproject());
			setBwstAantal(bean.getBwstAantal());
			setBwstMutIndividueel8(bean.getBwstMutIndividueel8());
			setTermijnkode(bean.getTermijnkode());
			setBwstPrijs(bean.getBwstPrijs());
			setBwstKostenplaats(bean.getBwstKostenplaats());
			setBwstAantalDecAantal(bean.getBwstAantalDecAantal());
			setBwstIndividueel1(bean.getBwstIndividueel1());
			setBwstReferentieTeller(bean.getBwstReferentieTeller());
			setBwstAfwBoekjaar(bean.getBwstAfwBoekjaar());
			setBwstMutIndividueel6(bean.getBwstMutIndividueel6());
			setBwstAfwAdministratie(bean.getBwstAfwAdministratie());
			setBwstPrestatie(bean.getBwstPrestatie());
			setBwstBTWToerekeningAtr(bean.getBwstBTWToerekeningAtr());
			setBwstPeriodeTot(bean.getBwstPeriodeTot());
			setBwstOmschrijving1(bean.getBwstOmschrijving1());
			setBwstPeriodeverdeling(bean.getBwstPeriodeverdeling());
			setBwstBoekjaarTM(bean.getBwstBoekjaarTM());
			setBwstWerksoort(bean.getBwstWerksoort());
			setBwstPeriodeTM(bean.getBwstPeriodeTM());
			setBwstInvoerVerplicht(bean.getBwstInvoerVerplicht());
			setBwstRekening(bean.getBwstRekening());
			setBwstMutIndividueel7(bean.getBwstMutIndividueel7());
			setBwstDossiernummer(bean.getBwstDossiernummer());
			setBwstKombinatiekode(bean.getBwstKombinatiekode());
			setBwstPrijsPer(bean.getBwstPrijsPer());
			setBwstOmschrijving2(bean.getBwstOmschrijving2());
			setBwstKostendrager(bean.getBwstKostendrager());
			setBwstMutIndividueel1(bean.getBwstMutIndividueel1());
			setBwstIndividueel2(bean.getBwstIndividueel2());
			setBwstAfwPeriode(bean.getBwstAfwPeriode());
			setBwstEenheid(bean.getBwstEenheid());
			setBwstFACMutInd(bean.getBwstFACMutInd());
			setBWSTGRekeningJN(bean.getBWSTGRekeningJN());
			setTimTijd(bean.getTimTijd());
			setBwstMutIndividueel4(bean.getBwstMutIndividueel4());
			setTimDatum(bean.getTimDatum());
			setBwstToerekeningKorting(bean.getBwstToerekeningKorting());
			setBwstMutIndividueel3(bean.getBwstMutIndividueel3());
			setBwstSoortRegel(bean.getBwstSoortRegel());
			setBwstBoekjaarTot(bean.getBwstBoekjaarTot());
			setBwstMedewerker(bean.getBwstMedewerker());
			setBwstIndividueel3(bean.getBwstIndividueel3());
			setBwstMutIndividueel2(bean.getBwstMutIndividueel2());
			setBwstAktiviteit(bean.getBwstAktiviteit());
			setBwstStatistiek3(bean.getBwstStatistiek3());
			setBwstOmschrijvingKopp(bean.getBwstOmschrijvingKopp());
			setBwstArtikelnummer(bean.getBwstArtikelnummer());
			setBwstDatum(bean.getBwstDatum());
			setTimGebruiker(bean.getTimGebruiker());
			setBwstIndividueel4(bean.getBwstIndividueel4());
			setBwstMutIndividueel5(bean.getBwstMutIndividueel5());
			setBwstBedrag(bean.getBwstBedrag());
		} finally {
			underConstruction = false;
		}
	}
	/**
	 * Builds an object for a row already read from the database; stored is set only after loadData
	 * succeeds, so a failed read never yields a stored object.
	 */
	public Bouwsteen_Impl(nl.quarara.jsql.DBData _dbd, java.sql.ResultSet rs) throws Exception {
		dbd = _dbd;
		loadData(rs);
		stored = true;
	}

	/**
	 * Resets all fields, then reads each column by the name the provider maps it to. JDBC getLong
	 * and getInt give 0 for SQL NULL, and getString gives null. The database key image is dropped,
	 * so the next preSet or delete rebuilds it from the loaded key.
	 */
	public void loadData(java.sql.ResultSet rs) throws Exception {
		initializeTheImplementationClass();
		nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
		
		bwstBouwsteenOmschr = (java.lang.String)rs.getString(pmd.getFieldName("bwst_BouwsteenOmschr_",provider));
		bwstKorrektiekodeDC = (java.lang.String)rs.getString(pmd.getFieldName("bwst_KorrektiekodeD_C",provider));
		bwstSubproject = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Subproject",provider));
		timWerkstation = (java.lang.String)rs.getString(pmd.getFieldName("tim_Werkstation",provider));
		bwstIndividueel5 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Individueel5",provider));
		bouwsteencode = (java.lang.String)rs.getString(pmd.getFieldName("bouwsteencode",provider));
		bwstHoofdproject = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Hoofdproject",provider));
		bwstAantal = (long)rs.getLong(pmd.getFieldName("bwst_Aantal",provider));
		bwstMutIndividueel8 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Mut_Individueel8",provider));
		termijnkode = (java.lang.String)rs.getString(pmd.getFieldName("termijnkode",provider));
		bwstPrijs = (long)rs.getLong(pmd.getFieldName("bwst_Prijs",provider));
		bwstKostenplaats = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Kostenplaats",provider));
		bwstAantalDecAantal = (int)rs.getInt(pmd.getFieldName("bwst_AantalDec_Aantal",provider));
		bwstIndividueel1 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Individueel1",provider));
		bwstReferentieTeller = (int)rs.getInt(pmd.getFieldName("bwst_ReferentieTeller",provider));
		bwstAfwBoekjaar = (java.lang.String)rs.getString(pmd.getFieldName("bwst_AfwBoekjaar",provider));
		bwstMutIndividueel6 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Mut_Individueel6",provider));
		bwstAfwAdministratie = (java.lang.String)rs.getString(pmd.getFieldName("bwst_AfwAdministratie",provider));
		bwstPrestatie = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Prestatie",provider));
		bwstBTWToerekeningAtr = (java.lang.String)rs.getString(pmd.getFieldName("bwst_BTWToerekeningAtr",provider));
		bwstPeriodeTot = (int)rs.getInt(pmd.getFieldName("bwst_PeriodeTot",provider));
		bwstOmschrijving1 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Omschrijving1",provider));
		bwstPeriodeverdeling = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Periodeverdeling",provider));
		bwstBoekjaarTM = (java.lang.String)rs.getString(pmd.getFieldName("bwst_BoekjaarT_m",provider));
		bwstWerksoort = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Werksoort",provider));
		bwstPeriodeTM = (int)rs.getInt(pmd.getFieldName("bwst_PeriodeT_m",provider));
		bwstInvoerVerplicht = (java.lang.String)rs.getString(pmd.getFieldName("bwst_InvoerVerplicht",provider));
		bwstRekening = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Rekening",provider));
		bwstMutIndividueel7 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Mut_Individueel7",provider));
		bwstDossiernummer = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Dossiernummer",provider));
		bwstKombinatiekode = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Kombinatiekode",provider));
		bwstPrijsPer = (int)rs.getInt(pmd.getFieldName("bwst_PrijsPer",provider));
		bwstOmschrijving2 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Omschrijving2",provider));
		bwstKostendrager = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Kostendrager",provider));
		bwstMutIndividueel1 = (long)rs.getLong(pmd.getFieldName("bwst_Mut_Individueel1",provider));
		bwstIndividueel2 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Individueel2",provider));
		bwstAfwPeriode = (int)rs.getInt(pmd.getFieldName("bwst_AfwPeriode",provider));
		bwstEenheid = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Eenheid",provider));
		bwstFACMutInd = (java.lang.String)rs.getString(pmd.getFieldName("bwst_FACMut_Ind_",provider));
		bWSTGRekeningJN = (java.lang.String)rs.getString(pmd.getFieldName("BWST_G-rekeningJ_N",provider));
		timTijd = (int)rs.getInt(pmd.getFieldName("tim_Tijd",provider));
		bwstMutIndividueel4 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Mut_Individueel4",provider));
		timDatum = (int)rs.getInt(pmd.getFieldName("tim_Datum",provider));
		bwstToerekeningKorting = (java.lang.String)rs.getString(pmd.getFieldName("bwst_ToerekeningKorting",provider));
		bwstMutIndividueel3 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Mut_Individueel3",provider));
		bwstSoortRegel = (java.lang.String)rs.getString(pmd.getFieldName("bwst_SoortRegel",provider));
		bwstBoekjaarTot = (java.lang.String)rs.getString(pmd.getFieldName("bwst_BoekjaarTot",provider));
		bwstMedewerker = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Medewerker",provider));
		bwstIndividueel3 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Individueel3",provider));
		bwstMutIndividueel2 = (long)rs.getLong(pmd.getFieldName("bwst_Mut_Individueel2",provider));
		bwstAktiviteit = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Aktiviteit",provider));
		bwstStatistiek3 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Statistiek3",provider));
		bwstOmschrijvingKopp = (java.lang.String)rs.getString(pmd.getFieldName("bwst_OmschrijvingKopp",provider));
		bwstArtikelnummer = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Artikelnummer",provider));
		bwstDatum = (int)rs.getInt(pmd.getFieldName("bwst_Datum",provider));
		timGebruiker = (java.lang.String)rs.getString(pmd.getFieldName("tim_Gebruiker",provider));
		bwstIndividueel4 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Individueel4",provider));
		bwstMutIndividueel5 = (java.lang.String)rs.getString(pmd.getFieldName("bwst_Mut_Individueel5",provider));
		bwstBedrag = (long)rs.getLong(pmd.getFieldName("bwst_Bedrag",provider));
		currentDBImage = null;
		// Inside a transaction the current key image is rebuilt at once; the existing transaction
		// snapshot is left as is, because updateTransactionImage only fills it when empty.
		if (transactionImage != null)
			updateDBImage();
	}
	/**
	 * Null passes through, so a column read as SQL NULL still reads back as null from its getter.
	 */
	private String trim(String in) {
		return (in == null) ? in : in.trim();
	}
	/**
	 * Asks the persistence manager which provider serves this DBData; when it is an
	 * AtomicDBTransaction, writes go through the transaction and this object joins it as listener.
	 */
	protected nl.quarara.jsql.sql.ConnectionProvider getConnectionProvider() throws Exception {
		return nl.quarara.jsql.DBPersistenceManager.getConnectionProvider(dbd);
	}
	/**
	 * Returns the trimmed key, and like getBouwsteencode it may insert an unstored object first.
	 */
	public Object getPrimaryKey() throws Exception {
		return getBouwsteencode();
	}
	/**
	 * String getters return the field trimmed, so padding from fixed-width columns is hidden: a
	 * stored "AB  " reads as "AB".
	 */
	public java.lang.String getBwstBouwsteenOmschr() throws Exception {
		return trim(bwstBouwsteenOmschr);
	}
	public java.lang.String getBwstKorrektiekodeDC() throws Exception {
		return trim(bwstKorrektiekodeDC);
	}
	public java.lang.String getBwstSubproject() throws Exception {
		return trim(bwstSubproject);
	}
	public java.lang.String getTimWerkstation() throws Exception {
		return trim(timWerkstation);
	}
	public java.lang.String getBwstIndividueel5() throws Exception {
		return trim(bwstIndividueel5);
	}
	/**
	 * Reading the key runs assureStorage first, so on an unstored object outside construction and
	 * deferral this call inserts the row. equals, getPrimaryKey, getDataBean and setBouwsteencode
	 * all go through here.
	 */
	public java.lang.String getBouwsteencode() throws Exception {
		assureStorage();
		return trim(bouwsteencode);
	}
	public java.lang.String getBwstHoofdproject() throws Exception {
		return trim(bwstHoofdproject);
	}
	/**
	 * Numeric getters return the field as is; a SQL NULL column reads as 0.
	 */
	public long getBwstAantal() throws Exception {
		return bwstAantal;
	}
	public java.lang.String getBwstMutIndividueel8() throws Exception {
		return trim(bwstMutIndividueel8);
	}
	public java.lang.String getTermijnkode() throws Exception {
		return trim(termijnkode);
	}
	public long getBwstPrijs() throws Exception {
		return bwstPrijs;
	}
	public java.lang.String getBwstKostenplaats() throws Exception {
		return trim(bwstKostenplaats);
	}
	public int getBwstAantalDecAantal() throws Exception {
		return bwstAantalDecAantal;
	}
	public java.lang.String getBwstIndividueel1() throws Exception {
		return trim(bwstIndividueel1);
	}
	public int getBwstReferentieTeller() throws Exception {
		return bwstReferentieTeller;
	}
	public java.lang.String getBwstAfwBoekjaar() throws Exception {
		return trim(bwstAfwBoekjaar);
	}
	public java.lang.String getBwstMutIndividueel6() throws Exception {
		return trim(bwstMutIndividueel6);
	}
	public java.lang.String getBwstAfwAdministratie() throws Exception {
		return trim(bwstAfwAdministratie);
	}
	public java.lang.String getBwstPrestatie() throws Exception {
		return trim(bwstPrestatie);
	}
	public java.lang.String getBwstBTWToerekeningAtr() throws Exception {
		return trim(bwstBTWToerekeningAtr);
	}
	public int getBwstPeriodeTot() throws Exception {
		return bwstPeriodeTot;
	}
	public java.lang.String getBwstOmschrijving1() throws Exception {
		return trim(bwstOmschrijving1);
	}
	public java.lang.String getBwstPeriodeverdeling() throws Exception {
		return trim(bwstPeriodeverdeling);
	}
	public java.lang.String getBwstBoekjaarTM() throws Exception {
		return trim(bwstBoekjaarTM);
	}
	public java.lang.String getBwstWerksoort() throws Exception {
		return trim(bwstWerksoort);
	}
	public int getBwstPeriodeTM() throws Exception {
		return bwstPeriodeTM;
	}
	public java.lang.String getBwstInvoerVerplicht() throws Exception {
		return trim(bwstInvoerVerplicht);
	}
	public java.lang.String getBwstRekening() throws Exception {
		return trim(bwstRekening);
	}
	public java.lang.String getBwstMutIndividueel7() throws Exception {
		return trim(bwstMutIndividueel7);
	}
	public java.lang.String getBwstDossiernummer() throws Exception {
		return trim(bwstDossiernummer);
	}
	public java.lang.String getBwstKombinatiekode() throws Exception {
		return trim(bwstKombinatiekode);
	}
	public int getBwstPrijsPer() throws Exception {
		return bwstPrijsPer;
	}
	public java.lang.String getBwstOmschrijving2() throws Exception {
		return trim(bwstOmschrijving2);
	}
	public java.lang.String getBwstKostendrager() throws Exception {
		return trim(bwstKostendrager);
	}
	public long getBwstMutIndividueel1() throws Exception {
		return bwstMutIndividueel1;
	}
	public java.lang.String getBwstIndividueel2() throws Exception {
		return trim(bwstIndividueel2);
	}
	public int getBwstAfwPeriode() throws Exception {
		return bwstAfwPeriode;
	}
	public java.lang.String getBwstEenheid() throws Exception {
		return trim(bwstEenheid);
	}
	public java.lang.String getBwstFACMutInd() throws Exception {
		return trim(bwstFACMutInd);
	}
	public java.lang.String getBWSTGRekeningJN() throws Exception {
		return trim(bWSTGRekeningJN);
	}
	public int getTimTijd() throws Exception {
		return timTijd;
	}
	public java.lang.String getBwstMutIndividueel4() throws Exception {
		return trim(bwstMutIndividueel4);
	}
	public int getTimDatum() throws Exception {
		return timDatum;
	}
	public java.lang.String getBwstToerekeningKorting() throws Exception {
		return trim(bwstToerekeningKorting);
	}
	public java.lang.String getBwstMutIndividueel3() throws Exception {
		return trim(bwstMutIndividueel3);
	}
	public java.lang.String getBwstSoortRegel() throws Exception {
		return trim(bwstSoortRegel);
	}
	public java.lang.String getBwstBoekjaarTot() throws Exception {
		return trim(bwstBoekjaarTot);
	}
	public java.lang.String getBwstMedewerker() throws Exception {
		return trim(bwstMedewerker);
	}
	public java.lang.String getBwstIndividueel3() throws Exception {
		return trim(bwstIndividueel3);
	}
	public long getBwstMutIndividueel2() throws Exception {
		return bwstMutIndividueel2;
	}
	public java.lang.String getBwstAktiviteit() throws Exception {
		return trim(bwstAktiviteit);
	}
	public java.lang.String getBwstStatistiek3() throws Exception {
		return trim(bwstStatistiek3);
	}
	public java.lang.String getBwstOmschrijvingKopp() throws Exception {
		return trim(bwstOmschrijvingKopp);
	}
	public java.lang.String getBwstArtikelnummer() throws Exception {
		return trim(bwstArtikelnummer);
	}
	public int getBwstDatum() throws Exception {
		return bwstDatum;
	}
	public java.lang.String getTimGebruiker() throws Exception {
		return trim(timGebruiker);
	}
	public java.lang.String getBwstIndividueel4() throws Exception {
		return trim(bwstIndividueel4);
	}
	public java.lang.String getBwstMutIndividueel5() throws Exception {
		return trim(bwstMutIndividueel5);
	}
	public long getBwstBedrag() throws Exception {
		return bwstBedrag;
	}
	/**
	 * String setters store "" for null, compare the new value with the trimmed getter, and return
	 * when equal. With a stored "AB  ", setting "AB" changes nothing, but setting "AB " marks the
	 * object dirty and writes the untrimmed value. preSet must run before the assignment so the
	 * old key is captured first.
	 */
	public void setBwstBouwsteenOmschr(java.lang.String _bwstBouwsteenOmschr) throws Exception {
		if (_bwstBouwsteenOmschr == null) 
				_bwstBouwsteenOmschr = "";
		if (_bwstBouwsteenOmschr.equals(getBwstBouwsteenOmschr()))
			return;
		preSet();
		bwstBouwsteenOmschr = _bwstBouwsteenOmschr;
		autoUpdate();
	}
	public void setBwstKorrektiekodeDC(java.lang.String _bwstKorrektiekodeDC) throws Exception {
		if (_bwstKorrektiekodeDC == null) 
				_bwstKorrektiekodeDC = "";
		if (_bwstKorrektiekodeDC.equals(getBwstKorrektiekodeDC()))
			return;
		preSet();
		bwstKorrektiekodeDC = _bwstKorrektiekodeDC;
		autoUpdate();
	}
	public void setBwstSubproject(java.lang.String _bwstSubproject) throws Exception {
		if (_bwstSubproject == null) 
				_bwstSubproject = "";
		if (_bwstSubproject.equals(getBwstSubproject()))
			return;
		preSet();
		bwstSubproject = _bwstSubproject;
		autoUpdate();
	}
	public void setTimWerkstation(java.lang.String _timWerkstation) throws Exception {
		if (_timWerkstation == null) 
				_timWerkstation = "";
		if (_timWerkstation.equals(getTimWerkstation()))
			return;
		preSet();
		timWerkstation = _timWerkstation;
		autoUpdate();
	}
	public void setBwstIndividueel5(java.lang.String _bwstIndividueel5) throws Exception {
		if (_bwstIndividueel5 == null) 
				_bwstIndividueel5 = "";
		if (_bwstIndividueel5.equals(getBwstIndividueel5()))
			return;
		preSet();
		bwstIndividueel5 = _bwstIndividueel5;
		autoUpdate();
	}
	/**
	 * Changing the key takes the same path, and the old key stays in currentDBImage so the UPDATE
	 * finds the existing row. The equality check calls getBouwsteencode, which may insert an
	 * unstored object before the new key is assigned.
	 */
	public void setBouwsteencode(java.lang.String _bouwsteencode) throws Exception {
		if (_bouwsteencode == null) 
				_bouwsteencode = "";
		if (_bouwsteencode.equals(getBouwsteencode()))
			return;
		preSet();
		bouwsteencode = _bouwsteencode;
		autoUpdate();
	}
	public void setBwstHoofdproject(java.lang.String _bwstHoofdproject) throws Exception {
		if (_bwstHoofdproject == null) 
				_bwstHoofdproject = "";
		if (_bwstHoofdproject.equals(getBwstHoofdproject()))
			return;
		preSet();
		bwstHoofdproject = _bwstHoofdproject;
		autoUpdate();
	}
	/**
	 * Numeric setters compare with == and skip equal values; any other value goes through preSet
	 * and autoUpdate like the string setters.
	 */
	public void setBwstAantal(long _bwstAantal) throws Exception {
		if (_bwstAantal == getBwstAantal())
			return;
		preSet();
		bwstAantal = _bwstAantal;
		autoUpdate();
	}
	public void setBwstMutIndividueel8(java.lang.String _bwstMutIndividueel8) throws Exception {
		if (_bwstMutIndividueel8 == null) 
				_bwstMutIndividueel8 = "";
		if (_bwstMutIndividueel8.equals(getBwstMutIndividueel8()))
			return;
		preSet();
		bwstMutIndividueel8 = _bwstMutIndividueel8;
		autoUpdate();
	}
	public void setTermijnkode(java.lang.String _termijnkode) throws Exception {
		if (_termijnkode == null) 
				_termijnkode = "";
		if (_termijnkode.equals(getTermijnkode()))
			return;
		preSet();
		termijnkode = _termijnkode;
		autoUpdate();
	}
	public void setBwstPrijs(long _bwstPrijs) throws Exception {
		if (_bwstPrijs == getBwstPrijs())
			return;
		preSet();
		bwstPrijs = _bwstPrijs;
		autoUpdate();
	}
	public void setBwstKostenplaats(java.lang.String _bwstKostenplaats) throws Exception {
		if (_bwstKostenplaats == null) 
				_bwstKostenplaats = "";
		if (_bwstKostenplaats.equals(getBwstKostenplaats()))
			return;
		preSet();
		bwstKostenplaats = _bwstKostenplaats;
		autoUpdate();
	}
	public void setBwstAantalDecAantal(int _bwstAantalDecAantal) throws Exception {
		if (_bwstAantalDecAantal == getBwstAantalDecAantal())
			return;
		preSet();
		bwstAantalDecAantal = _bwstAantalDecAantal;
		autoUpdate();
	}
	public void setBwstIndividueel1(java.lang.String _bwstIndividueel1) throws Exception {
		if (_bwstIndividueel1 == null) 
				_bwstIndividueel1 = "";
		if (_bwstIndividueel1.equals(getBwstIndividueel1()))
			return;
		preSet();
		bwstIndividueel1 = _bwstIndividueel1;
		autoUpdate();
	}
	public void setBwstReferentieTeller(int _bwstReferentieTeller) throws Exception {
		if (_bwstReferentieTeller == getBwstReferentieTeller())
			return;
		preSet();
		bwstReferentieTeller = _bwstReferentieTeller;
		autoUpdate();
	}
	public void setBwstAfwBoekjaar(java.lang.String _bwstAfwBoekjaar) throws Exception {
		if (_bwstAfwBoekjaar == null) 
				_bwstAfwBoekjaar = "";
		if (_bwstAfwBoekjaar.equals(getBwstAfwBoekjaar()))
			return;
		preSet();
		bwstAfwBoekjaar = _bwstAfwBoekjaar;
		autoUpdate();
	}
	public void setBwstMutIndividueel6(java.lang.String _bwstMutIndividueel6) throws Exception {
		if (_bwstMutIndividueel6 == null) 
				_bwstMutIndividueel6 = "";
		if (_bwstMutIndividueel6.equals(getBwstMutIndividueel6()))
			return;
		preSet();
		bwstMutIndividueel6 = _bwstMutIndividueel6;
		autoUpdate();
	}
	public void setBwstAfwAdministratie(java.lang.String _bwstAfwAdministratie) throws Exception {
		if (_bwstAfwAdministratie == null) 
				_bwstAfwAdministratie = "";
		if (_bwstAfwAdministratie.equals(getBwstAfwAdministratie()))
			return;
		preSet();
		bwstAfwAdministratie = _bwstAfwAdministratie;
		autoUpdate();
	}
	public void setBwstPrestatie(java.lang.String _bwstPrestatie) throws Exception {
		if (_bwstPrestatie == null) 
				_bwstPrestatie = "";
		if (_bwstPrestatie.equals(getBwstPrestatie()))
			return;
		preSet();
		bwstPrestatie = _bwstPrestatie;
		autoUpdate();
	}
	public void setBwstBTWToerekeningAtr(java.lang.String _bwstBTWToerekeningAtr) throws Exception {
		if (_bwstBTWToerekeningAtr == null) 
				_bwstBTWToerekeningAtr = "";
		if (_bwstBTWToerekeningAtr.equals(getBwstBTWToerekeningAtr()))
			return;
		preSet();
		bwstBTWToerekeningAtr = _bwstBTWToerekeningAtr;
		autoUpdate();
	}
	public void setBwstPeriodeTot(int _bwstPeriodeTot) throws Exception {
		if (_bwstPeriodeTot == getBwstPeriodeTot())
			return;
		preSet();
		bwstPeriodeTot = _bwstPeriodeTot;
		autoUpdate();
	}
	public void setBwstOmschrijving1(java.lang.String _bwstOmschrijving1) throws Exception {
		if (_bwstOmschrijving1 == null) 
				_bwstOmschrijving1 = "";
		if (_bwstOmschrijving1.equals(getBwstOmschrijving1()))
			return;
		preSet();
		bwstOmschrijving1 = _bwstOmschrijving1;
		autoUpdate();
	}
	public void setBwstPeriodeverdeling(java.lang.String _bwstPeriodeverdeling) throws Exception {
		if (_bwstPeriodeverdeling == null) 
				_bwstPeriodeverdeling = "";
		if (_bwstPeriodeverdeling.equals(getBwstPeriodeverdeling()))
			return;
		preSet();
		bwstPeriodeverdeling = _bwstPeriodeverdeling;
		autoUpdate();
	}
	public void setBwstBoekjaarTM(java.lang.String _bwstBoekjaarTM) throws Exception {
		if (_bwstBoekjaarTM == null) 
				_bwstBoekjaarTM = "";
		if (_bwstBoekjaarTM.equals(getBwstBoekjaarTM()))
			return;
		preSet();
		bwstBoekjaarTM = _bwstBoekjaarTM;
		autoUpdate();
	}
	public void setBwstWerksoort(java.lang.String _bwstWerksoort) throws Exception {
		if (_bwstWerksoort == null) 
				_bwstWerksoort = "";
		if (_bwstWerksoort.equals(getBwstWerksoort()))
			return;
		preSet();
		bwstWerksoort = _bwstWerksoort;
		autoUpdate();
	}
	public void setBwstPeriodeTM(int _bwstPeriodeTM) throws Exception {
		if (_bwstPeriodeTM == getBwstPeriodeTM())
			return;
		preSet();
		bwstPeriodeTM = _bwstPeriodeTM;
		autoUpdate();
	}
	public void setBwstInvoerVerplicht(java.lang.String _bwstInvoerVerplicht) throws Exception {
		if (_bwstInvoerVerplicht == null) 
				_bwstInvoerVerplicht = "";
		if (_bwstInvoerVerplicht.equals(getBwstInvoerVerplicht()))
			return;
		preSet();
		bwstInvoerVerplicht = _bwstInvoerVerplicht;
		autoUpdate();
	}
	public void setBwstRekening(java.lang.String _bwstRekening) throws Exception {
		if (_bwstRekening == null) 
				_bwstRekening = "";
		if (_bwstRekening.equals(getBwstRekening()))
			return;
		preSet();
		bwstRekening = _bwstRekening;
		autoUpdate();
	}
	public void setBwstMutIndividueel7(java.lang.String _bwstMutIndividueel7) throws Exception {
		if (_bwstMutIndividueel7 == null) 
				_bwstMutIndividueel7 = "";
		if (_bwstMutIndividueel7.equals(getBwstMutIndividueel7()))
			return;
		preSet();
		bwstMutIndividueel7 = _bwstMutIndividueel7;
		autoUpdate();
	}
	public void setBwstDossiernummer(java.lang.String _bwstDossiernummer) throws Exception {
		if (_bwstDossiernummer == null) 
				_bwstDossiernummer = "";
		if (_bwstDossiernummer.equals(getBwstDossiernummer()))
			return;
		preSet();
		bwstDossiernummer = _bwstDossiernummer;
		autoUpdate();
	}
	public void setBwstKombinatiekode(java.lang.String _bwstKombinatiekode) throws Exception {
		if (_bwstKombinatiekode == null) 
				_bwstKombinatiekode = "";
		if (_bwstKombinatiekode.equals(getBwstKombinatiekode()))
			return;
		preSet();
		bwstKombinatiekode = _bwstKombinatiekode;
		autoUpdate();
	}
	public void setBwstPrijsPer(int _bwstPrijsPer) throws Exception {
		if (_bwstPrijsPer == getBwstPrijsPer())
			return;
		preSet();
		bwstPrijsPer = _bwstPrijsPer;
		autoUpdate();
	}
	public void setBwstOmschrijving2(java.lang.String _bwstOmschrijving2) throws Exception {
		if (_bwstOmschrijving2 == null) 
				_bwstOmschrijving2 = "";
		if (_bwstOmschrijving2.equals(getBwstOmschrijving2()))
			return;
		preSet();
		bwstOmschrijving2 = _bwstOmschrijving2;
		autoUpdate();
	}
	public void setBwstKostendrager(java.lang.String _bwstKostendrager) throws Exception {
		if (_bwstKostendrager == null) 
				_bwstKostendrager = "";
		if (_bwstKostendrager.equals(getBwstKostendrager()))
			return;
		preSet();
		bwstKostendrager = _bwstKostendrager;
		autoUpdate();
	}
	public void setBwstMutIndividueel1(long _bwstMutIndividueel1) throws Exception {
		if (_bwstMutIndividueel1 == getBwstMutIndividueel1())
			return;
		preSet();
		bwstMutIndividueel1 = _bwstMutIndividueel1;
		autoUpdate();
	}
	public void setBwstIndividueel2(java.lang.String _bwstIndividueel2) throws Exception {
		if (_bwstIndividueel2 == null) 
				_bwstIndividueel2 = "";
		if (_bwstIndividueel2.equals(getBwstIndividueel2()))
			return;
		preSet();
		bwstIndividueel2 = _bwstIndividueel2;
		autoUpdate();
	}
	public void setBwstAfwPeriode(int _bwstAfwPeriode) throws Exception {
		if (_bwstAfwPeriode == getBwstAfwPeriode())
			return;
		preSet();
		bwstAfwPeriode = _bwstAfwPeriode;
		autoUpdate();
	}
	public void setBwstEenheid(java.lang.String _bwstEenheid) throws Exception {
		if (_bwstEenheid == null) 
				_bwstEenheid = "";
		if (_bwstEenheid.equals(getBwstEenheid()))
			return;
		preSet();
		bwstEenheid = _bwstEenheid;
		autoUpdate();
	}
	public void setBwstFACMutInd(java.lang.String _bwstFACMutInd) throws Exception {
		if (_bwstFACMutInd == null) 
				_bwstFACMutInd = "";
		if (_bwstFACMutInd.equals(getBwstFACMutInd()))
			return;
		preSet();
		bwstFACMutInd = _bwstFACMutInd;
		autoUpdate();
	}
	public void setBWSTGRekeningJN(java.lang.String _bWSTGRekeningJN) throws Exception {
		if (_bWSTGRekeningJN == null) 
				_bWSTGRekeningJN = "";
		if (_bWSTGRekeningJN.equals(getBWSTGRekeningJN()))
			return;
		preSet();
		bWSTGRekeningJN = _bWSTGRekeningJN;
		autoUpdate();
	}
	public void setTimTijd(int _timTijd) throws Exception {
		if (_timTijd == getTimTijd())
			return;
		preSet();
		timTijd = _timTijd;
		autoUpdate();
	}
	public void setBwstMutIndividueel4(java.lang.String _bwstMutIndividueel4) throws Exception {
		if (_bwstMutIndividueel4 == null) 
				_bwstMutIndividueel4 = "";
		if (_bwstMutIndividueel4.equals(getBwstMutIndividueel4()))
			return;
		preSet();
		bwstMutIndividueel4 = _bwstMutIndividueel4;
		autoUpdate();
	}
	public void setTimDatum(int _timDatum) throws Exception {
		if (_timDatum == getTimDatum())
			return;
		preSet();
		timDatum = _timDatum;
		autoUpdate();
	}
	public void setBwstToerekeningKorting(java.lang.String _bwstToerekeningKorting) throws Exception {
		if (_bwstToerekeningKorting == null) 
				_bwstToerekeningKorting = "";
		if (_bwstToerekeningKorting.equals(getBwstToerekeningKorting()))
			return;
		preSet();
		bwstToerekeningKorting = _bwstToerekeningKorting;
		autoUpdate();
	}
	public void setBwstMutIndividueel3(java.lang.String _bwstMutIndividueel3) throws Exception {
		if (_bwstMutIndividueel3 == null) 
				_bwstMutIndividueel3 = "";
		if (_bwstMutIndividueel3.equals(getBwstMutIndividueel3()))
			return;
		preSet();
		bwstMutIndividueel3 = _bwstMutIndividueel3;
		autoUpdate();
	}
	public void setBwstSoortRegel(java.lang.String _bwstSoortRegel) throws Exception {
		if (_bwstSoortRegel == null) 
				_bwstSoortRegel = "";
		if (_bwstSoortRegel.equals(getBwstSoortRegel()))
			return;
		preSet();
		bwstSoortRegel = _bwstSoortRegel;
		autoUpdate();
	}
	public void setBwstBoekjaarTot(java.lang.String _bwstBoekjaarTot) throws Exception {
		if (_bwstBoekjaarTot == null) 
				_bwstBoekjaarTot = "";
		if (_bwstBoekjaarTot.equals(getBwstBoekjaarTot()))
			return;
		preSet();
		bwstBoekjaarTot = _bwstBoekjaarTot;
		autoUpdate();
	}
	public void setBwstMedewerker(java.lang.String _bwstMedewerker) throws Exception {
		if (_bwstMedewerker == null) 
				_bwstMedewerker = "";
		if (_bwstMedewerker.equals(getBwstMedewerker()))
			return;
		preSet();
		bwstMedewerker = _bwstMedewerker;
		autoUpdate();
	}
	public void setBwstIndividueel3(java.lang.String _bwstIndividueel3) throws Exception {
		if (_bwstIndividueel3 == null) 
				_bwstIndividueel3 = "";
		if (_bwstIndividueel3.equals(getBwstIndividueel3()))
			return;
		preSet();
		bwstIndividueel3 = _bwstIndividueel3;
		autoUpdate();
	}
	public void setBwstMutIndividueel2(long _bwstMutIndividueel2) throws Exception {
		if (_bwstMutIndividueel2 == getBwstMutIndividueel2())
			return;
		preSet();
		bwstMutIndividueel2 = _bwstMutIndividueel2;
		autoUpdate();
	}
	public void setBwstAktiviteit(java.lang.String _bwstAktiviteit) throws Exception {
		if (_bwstAktiviteit == null) 
				_bwstAktiviteit = "";
		if (_bwstAktiviteit.equals(getBwstAktiviteit()))
			return;
		preSet();
		bwstAktiviteit = _bwstAktiviteit;
		autoUpdate();
	}
	public void setBwstStatistiek3(java.lang.String _bwstStatistiek3) throws Exception {
		if (_bwstStatistiek3 == null) 
				_bwstStatistiek3 = "";
		if (_bwstStatistiek3.equals(getBwstStatistiek3()))
			return;
		preSet();
		bwstStatistiek3 = _bwstStatistiek3;
		autoUpdate();
	}
	public void setBwstOmschrijvingKopp(java.lang.String _bwstOmschrijvingKopp) throws Exception {
		if (_bwstOmschrijvingKopp == null) 
				_bwstOmschrijvingKopp = "";
		if (_bwstOmschrijvingKopp.equals(getBwstOmschrijvingKopp()))
			return;
		preSet();
		bwstOmschrijvingKopp = _bwstOmschrijvingKopp;
		autoUpdate();
	}
	public void setBwstArtikelnummer(java.lang.String _bwstArtikelnummer) throws Exception {
		if (_bwstArtikelnummer == null) 
				_bwstArtikelnummer = "";
		if (_bwstArtikelnummer.equals(getBwstArtikelnummer()))
			return;
		preSet();
		bwstArtikelnummer = _bwstArtikelnummer;
		autoUpdate();
	}
	public void setBwstDatum(int _bwstDatum) throws Exception {
		if (_bwstDatum == getBwstDatum())
			return;
		preSet();
		bwstDatum = _bwstDatum;
		autoUpdate();
	}
	public void setTimGebruiker(java.lang.String _timGebruiker) throws Exception {
		if (_timGebruiker == null) 
				_timGebruiker = "";
		if (_timGebruiker.equals(getTimGebruiker()))
			return;
		preSet();
		timGebruiker = _timGebruiker;
		autoUpdate();
	}
	public void setBwstIndividueel4(java.lang.String _bwstIndividueel4) throws Exception {
		if (_bwstIndividueel4 == null) 
				_bwstIndividueel4 = "";
		if (_bwstIndividueel4.equals(getBwstIndividueel4()))
			return;
		preSet();
		bwstIndividueel4 = _bwstIndividueel4;
		autoUpdate();
	}
	public void setBwstMutIndividueel5(java.lang.String _bwstMutIndividueel5) throws Exception {
		if (_bwstMutIndividueel5 == null) 
				_bwstMutIndividueel5 = "";
		if (_bwstMutIndividueel5.equals(getBwstMutIndividueel5()))
			return;
		preSet();
		bwstMutIndividueel5 = _bwstMutIndividueel5;
		autoUpdate();
	}
	public void setBwstBedrag(long _bwstBedrag) throws Exception {
		if (_bwstBedrag == getBwstBedrag())
			return;
		preSet();
		bwstBedrag = _bwstBedrag;
		autoUpdate();
	}
	/**
	 * Gives every column its default, "" for text and 0 for numbers, so a new object or a reload
	 * starts with no values left over from before.
	 */
	private void initializeTheImplementationClass() throws Exception {
		bwstBouwsteenOmschr = "";
		bwstKorrektiekodeDC = "";
		bwstSubproject = "";
		timWerkstation = "";
		bwstIndividueel5 = "";
		bouwsteencode = "";
		bwstHoofdproject = "";
		bwstAantal = 0;
		bwstMutIndividueel8 = "";
		termijnkode = "";
		bwstPrijs = 0;
		bwstKostenplaats = "";
		bwstAantalDecAantal = 0;
		bwstIndividueel1 = "";
		bwstReferentieTeller = 0;
		bwstAfwBoekjaar = "";
		bwstMutIndividueel6 = "";
		bwstAfwAdministratie = "";
		bwstPrestatie = "";
		bwstBTWToerekeningAtr = "";
		bwstPeriodeTot = 0;
		bwstOmschrijving1 = "";
		bwstPeriodeverdeling = "";
		bwstBoekjaarTM = "";
		bwstWerksoort = "";
		bwstPeriodeTM = 0;
		bwstInvoerVerplicht = "";
		bwstRekening = "";
		bwstMutIndividueel7 = "";
		bwstDossiernummer = "";
		bwstKombinatiekode = "";
		bwstPrijsPer = 0;
		bwstOmschrijving2 = "";
		bwstKostendrager = "";
		bwstMutIndividueel1 = 0;
		bwstIndividueel2 = "";
		bwstAfwPeriode = 0;
		bwstEenheid = "";
		bwstFACMutInd = "";
		bWSTGRekeningJN = "";
		timTijd = 0;
		bwstMutIndividueel4 = "";
		timDatum = 0;
		bwstToerekeningKorting = "";
		bwstMutIndividueel3 = "";
		bwstSoortRegel = "";
		bwstBoekjaarTot = "";
		bwstMedewerker = "";
		bwstIndividueel3 = "";
		bwstMutIndividueel2 = 0;
		bwstAktiviteit = "";
		bwstStatistiek3 = "";
		bwstOmschrijvingKopp = "";
		bwstArtikelnummer = "";
		bwstDatum = 0;
		timGebruiker = "";
		bwstIndividueel4 = "";
		bwstMutIndividueel5 = "";
		bwstBedrag = 0;
	}
	/**
	 * Copies the in-memory key into the database image, then lets updateTransactionImage take a
	 * first snapshot if none exists. Callers run it right after a row is read or written, or just
	 * before a change, so the image holds the key the database has.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.bouwsteencode = bouwsteencode;
		
		updateTransactionImage();
	}
	/**
	 * Decides what happens after a field changes. Construction writes nothing; a deleted object
	 * throws InvalidStateException. Otherwise the object is marked dirty and is either left to the
	 * transaction, kept in memory while holdUpdate is set, or saved at once.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction) 
			return;
		if (deleted)
			throw new nl.quarara.jsql.exception.InvalidStateException("Bouwsteen is deleted!");
        dirty = true;
		if (deferUpdate())
			return;
		if (!holdUpdate)
			save();
	}
	/**
	 * Writes a new object at once when no deferred write is pending, ignoring holdUpdate for this
	 * single call and then restoring it. It does nothing for stored objects, and autoUpdate throws
	 * if the object is deleted.
	 */
	public void assureStorage() throws Exception {
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate(); 
			holdUpdate = pre;
		}
	}
	/**
	 * A second call returns at once. An unstored object is only marked deleted; a stored one first
	 * joins a transaction so rollback can bring back its stored and deleted state, then the
	 * manager removes the row by key.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
			// Joining here is needed because a delete may be this object's first action in the
			// transaction; without the listener and the snapshot, rollback would never reach it.
			// Clearing updateDefered drops any pending deferred write for the object.
			if (!participatingInTransaction && provider instanceof nl.quarara.jsql.AtomicDBTransaction) {
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((nl.quarara.jsql.AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}
			((BouwsteenManager_Impl)BouwsteenManager_Impl.getInstance(dbd)).removeByPrimaryKey(getBouwsteencode());
		}
		deleted = true;
	}
	/**
	 * Writes pending changes first, which throws for a deleted object, then reads the row again by
	 * its trimmed key. A FinderException means the row is gone and becomes DeletedException; the
	 * ResultSet is closed in every case, and an error on close is only logged.
	 */
	public void refreshData() throws Exception {
		save();
		// Cached relations are dropped because they may no longer match the row that is about to
		// be reloaded.
		relationalCache = null;
		java.sql.ResultSet rs = null;
		try {
			rs = ((BouwsteenManager_Impl)BouwsteenManager_Impl.getInstance(dbd)).getResultSet((String)getPrimaryKey());
			loadData(rs);
		} catch(nl.quarara.jsql.exception.FinderException e) {
			throw new nl.quarara.jsql.exception.DeletedException("Deleted by other user");
		} finally {
			if (rs != null)
				try {
					rs.close();
				} catch (Exception e) {
					nl.quarara.jeelog.Log.error(e.getMessage());
				}
		}
	}
	/**
	 * Computed once from the cache key and then kept, so the hash stays the same even if the key
	 * changes later. A hash that happens to be 0 is computed again on each call.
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
		// Builds the key from a fixed prefix, the database id and the trimmed bouwsteencode:
		// database 3 with key "AB  " gives the prefix followed by "3|AB". Because the key is
		// trimmed, padded and unpadded keys map to the same entry.
		return "115989597_" + dbd.getDBId() + "|" + trim(bouwsteencode);
	}
	/**
	 * Both public bean getters build a fresh bean through the private overload.
	 */
	public BouwsteenDataBean getDataBean() throws Exception  {
		return getDataBean(null);
	}
	public BouwsteenDataBean getBouwsteenDataBean() throws Exception  {
		return getDataBean(null);
	}
	/**
	 * Fills the bean through the getters, so strings come out trimmed, and reading the key may
	 * insert an unstored object.
	 */
	private BouwsteenDataBean getDataBean(BouwsteenDataBean bean) throws Exception {
		if (bean == null)
			bean = new BouwsteenDataBean ();
		
		bean.setBwstBouwsteenOmschr(getBwstBouwsteenOmschr());
		bean.setBwstKorrektiekodeDC(getBwstKorrektiekodeDC());
		bean.setBwstSubproject(getBwstSubproject());
		bean.setTimWerkstation(getTimWerkstation());
		bean.setBwstIndividueel5(getBwstIndividueel5());
		bean.setBouwsteencode(getBouwsteencode());
		bean.setBwstHoofdproject(getBwstHoofdproject());
		bean.setBwstAantal(getBwstAantal());
		bean.setBwstMutIndividueel8(getBwstMutIndividueel8());
		bean.setTermijnkode(getTermijnkode());
		bean.setBwstPrijs(getBwstPrijs());
		bean.setBwstKostenplaats(getBwstKostenplaats());
		bean.setBwstAantalDecAantal(getBwstAantalDecAantal());
		bean.setBwstIndividueel1(getBwstIndividueel1());
		bean.setBwstReferentieTeller(getBwstReferentieTeller());
		bean.setBwstAfwBoekjaar(getBwstAfwBoekjaar());
		bean.setBwstMutIndividueel6(getBwstMutIndividueel6());
		bean.setBwstAfwAdministratie(getBwstAfwAdministratie());
		bean.setBwstPrestatie(getBwstPrestatie());
		bean.setBwstBTWToerekeningAtr(getBwstBTWToerekeningAtr());
		bean.setBwstPeriodeTot(getBwstPeriodeTot());
		bean.setBwstOmschrijving1(getBwstOmschrijving1());
		bean.setBwstPeriodeverdeling(getBwstPeriodeverdeling());
		bean.setBwstBoekjaarTM(getBwstBoekjaarTM());
		bean.setBwstWerksoort(getBwstWerksoort());
		bean.setBwstPeriodeTM(getBwstPeriodeTM());
		bean.setBwstInvoerVerplicht(getBwstInvoerVerplicht());
		bean.setBwstRekening(getBwstRekening());
		bean.setBwstMutIndividueel7(getBwstMutIndividueel7());
		bean.setBwstDossiernummer(getBwstDossiernummer());
		bean.setBwstKombinatiekode(getBwstKombinatiekode());
		bean.setBwstPrijsPer(getBwstPrijsPer());
		bean.setBwstOmschrijving2(getBwstOmschrijving2());
		bean.setBwstKostendrager(getBwstKostendrager());
		bean.setBwstMutIndividueel1(getBwstMutIndividueel1());
		bean.setBwstIndividueel2(getBwstIndividueel2());
		bean.setBwstAfwPeriode(getBwstAfwPeriode());
		bean.setBwstEenheid(getBwstEenheid());
		bean.setBwstFACMutInd(getBwstFACMutInd());
		bean.setBWSTGRekeningJN(getBWSTGRekeningJN());
		bean.setTimTijd(getTimTijd());
		bean.setBwstMutIndividueel4(getBwstMutIndividueel4());
		bean.setTimDatum(getTimDatum());
		bean.setBwstToerekeningKorting(getBwstToerekeningKorting());
		bean.setBwstMutIndividueel3(getBwstMutIndividueel3());
		bean.setBwstSoortRegel(getBwstSoortRegel());
		bean.setBwstBoekjaarTot(getBwstBoekjaarTot());
		bean.setBwstMedewerker(getBwstMedewerker());
		bean.setBwstIndividueel3(getBwstIndividueel3());
		bean.setBwstMutIndividueel2(getBwstMutIndividueel2());
		bean.setBwstAktiviteit(getBwstAktiviteit());
		bean.setBwstStatistiek3(getBwstStatistiek3());
		bean.setBwstOmschrijvingKopp(getBwstOmschrijvingKopp());
		bean.setBwstArtikelnummer(getBwstArtikelnummer());
		bean.setBwstDatum(getBwstDatum());
		bean.setTimGebruiker(getTimGebruiker());
		bean.setBwstIndividueel4(getBwstIndividueel4());
		bean.setBwstMutIndividueel5(getBwstMutIndividueel5());
		bean.setBwstBedrag(getBwstBedrag());
			
		return bean;
	}
	/**
	 * Two objects are equal when their trimmed keys, exact classes and database ids match. Reading
	 * the keys may insert either object if it is unstored, and any failure is rethrown as
	 * RuntimeException.
	 */
	public boolean equals(Object object) {
		try {
			if (object == null || !(object instanceof Bouwsteen_Impl)) {
				return false;
			}
        	Bouwsteen_Impl bo = (Bouwsteen_Impl) object;
			if (bo.getBouwsteencode() == null) {
				if (getBouwsteencode() != null)
					return false;
			} else if (!bo.getBouwsteencode().equals(getBouwsteencode()))
				return false;
			if (bo.getClass() != this.getClass())
				return false;
			if (bo.getDBId() != getDBId())
				return false;
			return true;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	public void update(BouwsteenDataBean bean) throws Exception {
			set(bean);
	}
	/**
	 * Applies a whole bean as one change: preSet runs once, holdUpdate stops each setter from
	 * saving, and the single autoUpdate after the finally block writes everything together. If the
	 * caller already had holdUpdate set, the restored flag keeps that final autoUpdate from
	 * saving.
	 */
	public void set(BouwsteenDataBean bean) throws Exception {
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			setBwstBouwsteenOmschr(bean.getBwstBouwsteenOmschr());
			setBwstKorrektiekodeDC(bean.getBwstKorrektiekodeDC());
			setBwstSubproject(bean.getBwstSubproject());
			setTimWerkstation(bean.getTimWerkstation());
			setBwstIndividueel5(bean.getBwstIndividueel5());
			// On an unstored object, setBouwsteencode reads the key through assureStorage, which
			// ignores holdUpdate; the row is then inserted here with only the fields copied so
			// far, and the rest go out in the final save.
			setBouwsteencode(bean.getBouwsteencode());
			setBwstHoofdproject(bean.getBwstHoofdproject());
			setBwstAantal(bean.getBwstAantal());
			setBwstMutIndividueel8(bean.getBwstMutIndividueel8());
			setTermijnkode(bean.getTermijnkode());
			setBwstPrijs(bean.getBwstPrijs());
			setBwstKostenplaats(bean.getBwstKostenplaats());
			setBwstAantalDecAantal(bean.getBwstAantalDecAantal());
			setBwstIndividueel1(bean.getBwstIndividueel1());
			setBwstReferentieTeller(bean.getBwstReferentieTeller());
			setBwstAfwBoekjaar(bean.getBwstAfwBoekjaar());
			setBwstMutIndividueel6(bean.getBwstMutIndividueel6());
			setBwstAfwAdministratie(bean.getBwstAfwAdministratie());
			setBwstPrestatie(bean.getBwstPrestatie());
			setBwstBTWToerekeningAtr(bean.getBwstBTWToerekeningAtr());
			setBwstPeriodeTot(bean.getBwstPeriodeTot());
			setBwstOmschrijving1(bean.getBwstOmschrijving1());
			setBwstPeriodeverdeling(bean.getBwstPeriodeverdeling());
			setBwstBoekjaarTM(bean.getBwstBoekjaarTM());
			setBwstWerksoort(bean.getBwstWerksoort());
			setBwstPeriodeTM(bean.getBwstPeriodeTM());
			setBwstInvoerVerplicht(bean.getBwstInvoerVerplicht());
			setBwstRekening(bean.getBwstRekening());
			setBwstMutIndividueel7(bean.getBwstMutIndividueel7());
			setBwstDossiernummer(bean.getBwstDossiernummer());
			setBwstKombinatiekode(bean.getBwstKombinatiekode());
			setBwstPrijsPer(bean.getBwstPrijsPer());
			setBwstOmschrijving2(bean.getBwstOmschrijving2());
			setBwstKostendrager(bean.getBwstKostendrager());
			setBwstMutIndividueel1(bean.getBwstMutIndividueel1());
			setBwstIndividueel2(bean.getBwstIndividueel2());
			setBwstAfwPeriode(bean.getBwstAfwPeriode());
			setBwstEenheid(bean.getBwstEenheid());
			setBwstFACMutInd(bean.getBwstFACMutInd());
			setBWSTGRekeningJN(bean.getBWSTGRekeningJN());
			setTimTijd(bean.getTimTijd());
			setBwstMutIndividueel4(bean.getBwstMutIndividueel4());
			setTimDatum(bean.getTimDatum());
			setBwstToerekeningKorting(bean.getBwstToerekeningKorting());
			setBwstMutIndividueel3(bean.getBwstMutIndividueel3());
			setBwstSoortRegel(bean.getBwstSoortRegel());
			setBwstBoekjaarTot(bean.getBwstBoekjaarTot());
			setBwstMedewerker(bean.getBwstMedewerker());
			setBwstIndividueel3(bean.getBwstIndividueel3());
			setBwstMutIndividueel2(bean.getBwstMutIndividueel2());
			setBwstAktiviteit(bean.getBwstAktiviteit());
			setBwstStatistiek3(bean.getBwstStatistiek3());
			setBwstOmschrijvingKopp(bean.getBwstOmschrijvingKopp());
			setBwstArtikelnummer(bean.getBwstArtikelnummer());
			setBwstDatum(bean.getBwstDatum());
			setTimGebruiker(bean.getTimGebruiker());
			setBwstIndividueel4(bean.getBwstIndividueel4());
			setBwstMutIndividueel5(bean.getBwstMutIndividueel5());
			setBwstBedrag(bean.getBwstBedrag());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}
	/**
	 * Chooses the write: a new object is inserted, a stored and dirty one is updated, and a stored
	 * clean one needs nothing. updateDefered is cleared only when no exception is thrown.
	 */
	public void save() throws Exception {
		if (deleted) 
				throw new nl.quarara.jsql.exception.InvalidStateException(-1, "Bouwsteen is deleted!");
		if (!stored) {
			insert();
		} else if (dirty) {
			update();
		}
		updateDefered = false;
	}
/**
 * Writes all 59 columns with a WHERE on the key the database last held, so a changed key is
 * renamed in place. Inside an AtomicDBTransaction the connection comes from the transaction for
 * this object; otherwise it comes from the provider's pool and is returned in finally.
 */
private void update() throws Exception {
	nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
	nl.quarara.jsql.sql.DBMapping mapping = provider.getDBMapping();
	nl.quarara.jsql.sql.DBConnection dbc;
	if (provider instanceof AtomicDBTransaction) {
		dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
	} else 
		dbc = provider.getConnection();
	// Taken from currentDBImage, which preSet fills before the first change of a stored object;
	// this is why preSet has to run before each field assignment.
	DBImage image = currentDBImage;
	// The connection caches prepared statements under this name; when none exists yet, the
	// two-argument call prepares the UPDATE built from the provider's table prefix and mapped
	// column names.
	StringBuffer key = new StringBuffer("" + "nl.braravel.fak.verzorgingsgebied.db.Bouwsteen" + ".save");
	try {	
		java.sql.PreparedStatement prep = dbc.getPreparedStatement(key.toString());
		if (prep == null) { 
			prep = dbc.getPreparedStatement(key.toString(),
				" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " 
	 + pmd.getFieldName("bwst_BouwsteenOmschr_",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_KorrektiekodeD_C",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Subproject",provider)
	 + " = ? , " 
	 + pmd.getFieldName("tim_Werkstation",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Individueel5",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bouwsteencode",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Hoofdproject",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Aantal",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Mut_Individueel8",provider)
	 + " = ? , " 
	 + pmd.getFieldName("termijnkode",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Prijs",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Kostenplaats",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_AantalDec_Aantal",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Individueel1",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_ReferentieTeller",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_AfwBoekjaar",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Mut_Individueel6",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_AfwAdministratie",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Prestatie",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_BTWToerekeningAtr",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_PeriodeTot",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Omschrijving1",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Periodeverdeling",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_BoekjaarT_m",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Werksoort",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_PeriodeT_m",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_InvoerVerplicht",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Rekening",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Mut_Individueel7",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Dossiernummer",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Kombinatiekode",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_PrijsPer",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Omschrijving2",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Kostendrager",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Mut_Individueel1",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Individueel2",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_AfwPeriode",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Eenheid",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_FACMut_Ind_",provider)
	 + " = ? , " 
	 + pmd.getFieldName("BWST_G-rekeningJ_N",provider)
	 + " = ? , " 
	 + pmd.getFieldName("tim_Tijd",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Mut_Individueel4",provider)
	 + " = ? , " 
	 + pmd.getFieldName("tim_Datum",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_ToerekeningKorting",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Mut_Individueel3",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_SoortRegel",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_BoekjaarTot",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Medewerker",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Individueel3",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Mut_Individueel2",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Aktiviteit",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Statistiek3",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_OmschrijvingKopp",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Artikelnummer",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Datum",provider)
	 + " = ? , " 
	 + pmd.getFieldName("tim_Gebruiker",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Individueel4",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Mut_Individueel5",provider)
	 + " = ? , " 
	 + pmd.getFieldName("bwst_Bedrag",provider)
	 + " = ?  WHERE "
	 + pmd.getFieldName("bouwsteencode",provider)
				 + " = ? "
										);
		}
		// Parameters are bound in the same order as the SET list, then the old key at position 60;
		// Java types go through the provider's mapping to JDBC types, which also lets null strings
		// be bound.
		int parmIndex = 1;
		prep.setObject(parmIndex ++, bwstBouwsteenOmschr, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstSubproject, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, timWerkstation, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstIndividueel5, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bouwsteencode, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstHoofdproject, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Long(bwstAantal), mapping.getJDBCTypeFor("long"));
		prep.setObject(parmIndex ++, bwstMutIndividueel8, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, termijnkode, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Long(bwstPrijs), mapping.getJDBCTypeFor("long"));
		prep.setObject(parmIndex ++, bwstKostenplaats, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Integer(bwstAantalDecAantal), mapping.getJDBCTypeFor("int"));
		prep.setObject(parmIndex ++, bwstIndividueel1, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Integer(bwstReferentieTeller), mapping.getJDBCTypeFor("int"));
		prep.setObject(parmIndex ++, bwstAfwBoekjaar, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstMutIndividueel6, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstAfwAdministratie, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstPrestatie, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstBTWToerekeningAtr, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Integer(bwstPeriodeTot), mapping.getJDBCTypeFor("int"));
		prep.setObject(parmIndex ++, bwstOmschrijving1, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstPeriodeverdeling, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstBoekjaarTM, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstWerksoort, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Integer(bwstPeriodeTM), mapping.getJDBCTypeFor("int"));
		prep.setObject(parmIndex ++, bwstInvoerVerplicht, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstRekening, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstMutIndividueel7, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstDossiernummer, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstKombinatiekode, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Integer(bwstPrijsPer), mapping.getJDBCTypeFor("int"));
		prep.setObject(parmIndex ++, bwstOmschrijving2, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstKostendrager, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Long(bwstMutIndividueel1), mapping.getJDBCTypeFor("long"));
		prep.setObject(parmIndex ++, bwstIndividueel2, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Integer(bwstAfwPeriode), mapping.getJDBCTypeFor("int"));
		prep.setObject(parmIndex ++, bwstEenheid, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstFACMutInd, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bWSTGRekeningJN, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Integer(timTijd), mapping.getJDBCTypeFor("int"));
		prep.setObject(parmIndex ++, bwstMutIndividueel4, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Integer(timDatum), mapping.getJDBCTypeFor("int"));
		prep.setObject(parmIndex ++, bwstToerekeningKorting, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstMutIndividueel3, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstSoortRegel, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstBoekjaarTot, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstMedewerker, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstIndividueel3, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Long(bwstMutIndividueel2), mapping.getJDBCTypeFor("long"));
		prep.setObject(parmIndex ++, bwstAktiviteit, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstStatistiek3, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstOmschrijvingKopp, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstArtikelnummer, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Integer(bwstDatum), mapping.getJDBCTypeFor("int"));
		prep.setObject(parmIndex ++, timGebruiker, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstIndividueel4, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, bwstMutIndividueel5, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex ++, new Long(bwstBedrag), mapping.getJDBCTypeFor("long"));
		prep.setObject(parmIndex ++, image.bouwsteencode, mapping.getJDBCTypeFor("String"));
		// A count of 0 means no row still has the old key. Rollback then restores the key from the
		// snapshot, and UpdateException reports that the row was changed elsewhere.
		int n = prep.executeUpdate();
		if (n == 0) {
			rollback(true);
			throw new nl.quarara.jsql.exception.UpdateException("Bouwsteen modified by other user!", this);
		}
		// After a successful update the image takes the new key, so the next update searches for
		// the row under its current key.
		updateDBImage();
		dirty = false;
		stored = true;
		// The first write in a transaction adds this object as listener so the transaction can
		// call rollback or commit on it.
		if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
			((AtomicDBTransaction)provider).addListener(this);
			participatingInTransaction = true;
		}
	} catch(Exception e) {
		// Framework exceptions such as UpdateException are rethrown without logging; any other
		// error is logged and then rethrown.
		if (!(e instanceof nl.quarara.jsql.exception.JSQLException))
			nl.quarara.jeelog.Log.error(e.getMessage());
		throw e;
	} finally {
		provider.returnConnection(dbc);
	}
}
/**
 * Takes the database image before writing, so inside a transaction the first snapshot records the
 * new key and stored = false, which rollback later uses to drop the object from the cache.
 */
private void insert() throws Exception {
	nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
	nl.quarara.jsql.sql.DBMapping mapping = provider.getDBMapping();
	updateDBImage();
	nl.quarara.jsql.sql.DBConnection dbc;
	if (provider instanceof AtomicDBTransaction) {
		dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
	} else dbc = provider.getConnection();
	// stored is set before the statement runs and reset to false in both catch blocks, so a failed
	// insert leaves the object unstored and a later save tries the INSERT again.
	stored = true;
	try {
		// Uses the same statement cache as update, under the name ending in ".insert"; the VALUES
		// list has one placeholder for each of the 59 columns.
		java.sql.PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Bouwsteen" + ".insert");
		if (prep == null) { 
			prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Bouwsteen" + ".insert",
				"INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " " +
						"( " 
					 + pmd.getFieldName("bwst_BouwsteenOmschr_",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_KorrektiekodeD_C",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Subproject",provider)
					 + ", " 
					 + pmd.getFieldName("tim_Werkstation",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Individueel5",provider)
					 + ", " 
					 + pmd.getFieldName("bouwsteencode",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Hoofdproject",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Aantal",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Mut_Individueel8",provider)
					 + ", " 
					 + pmd.getFieldName("termijnkode",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Prijs",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Kostenplaats",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_AantalDec_Aantal",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Individueel1",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_ReferentieTeller",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_AfwBoekjaar",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Mut_Individueel6",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_AfwAdministratie",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Prestatie",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_BTWToerekeningAtr",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_PeriodeTot",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Omschrijving1",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Periodeverdeling",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_BoekjaarT_m",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Werksoort",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_PeriodeT_m",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_InvoerVerplicht",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Rekening",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Mut_Individueel7",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Dossiernummer",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Kombinatiekode",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_PrijsPer",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Omschrijving2",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Kostendrager",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Mut_Individueel1",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Individueel2",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_AfwPeriode",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Eenheid",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_FACMut_Ind_",provider)
					 + ", " 
					 + pmd.getFieldName("BWST_G-rekeningJ_N",provider)
					 + ", " 
					 + pmd.getFieldName("tim_Tijd",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Mut_Individueel4",provider)
					 + ", " 
					 + pmd.getFieldName("tim_Datum",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_ToerekeningKorting",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Mut_Individueel3",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_SoortRegel",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_BoekjaarTot",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Medewerker",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Individueel3",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Mut_Individueel2",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Aktiviteit",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Statistiek3",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_OmschrijvingKopp",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Artikelnummer",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Datum",provider)
					 + ", " 
					 + pmd.getFieldName("tim_Gebruiker",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Individueel4",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Mut_Individueel5",provider)
					 + ", " 
					 + pmd.getFieldName("bwst_Bedrag",provider)
					 + ") " +
						"VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        }
	
			// Positions 1 to 59 must follow the column list above; a column added to one list but
			// not the other shifts every later value.
			prep.setObject(1, bwstBouwsteenOmschr, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, bwstKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, bwstSubproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, bwstIndividueel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, bouwsteencode, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, bwstHoofdproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, new Long(bwstAantal), mapping.getJDBCTypeFor("long"));
			prep.setObject(9, bwstMutIndividueel8, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, termijnkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, new Long(bwstPrijs), mapping.getJDBCTypeFor("long"));
			prep.setObject(12, bwstKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(13, new Integer(bwstAantalDecAantal), mapping.getJDBCTypeFor("int"));
			prep.setObject(14, bwstIndividueel1, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, new Integer(bwstReferentieTeller), mapping.getJDBCTypeFor("int"));
			prep.setObject(16, bwstAfwBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(17, bwstMutIndividueel6, mapping.getJDBCTypeFor("String"));
			prep.setObject(18, bwstAfwAdministratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(19, bwstPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(20, bwstBTWToerekeningAtr, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, new Integer(bwstPeriodeTot), mapping.getJDBCTypeFor("int"));
			prep.setObject(22, bwstOmschrijving1, mapping.getJDBCTypeFor("String"));
			prep.setObject(23, bwstPeriodeverdeling, mapping.getJDBCTypeFor("String"));
			prep.setObject(24, bwstBoekjaarTM, mapping.getJDBCTypeFor("String"));
			prep.setObject(25, bwstWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(26, new Integer(bwstPeriodeTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(27, bwstInvoerVerplicht, mapping.getJDBCTypeFor("String"));
			prep.setObject(28, bwstRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(29, bwstMutIndividueel7, mapping.getJDBCTypeFor("String"));
			prep.setObject(30, bwstDossiernummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(31, bwstKombinatiekode, mapping.getJDBCTypeFor("String"));
			prep.setObject(32, new Integer(bwstPrijsPer), mapping.getJDBCTypeFor("int"));
			prep.setObject(33, bwstOmschrijving2, mapping.getJDBCTypeFor("String"));
			prep.setObject(34, bwstKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(35, new Long(bwstMutIndividueel1), mapping.getJDBCTypeFor("long"));
			prep.setObject(36, bwstIndividueel2, mapping.getJDBCTypeFor("String"));
			prep.setObject(37, new Integer(bwstAfwPeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(38, bwstEenheid, mapping.getJDBCTypeFor("String"));
			prep.setObject(39, bwstFACMutInd, mapping.getJDBCTypeFor("String"));
			prep.setObject(40, bWSTGRekeningJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(41, new Integer(timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(42, bwstMutIndividueel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(43, new Integer(timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(44, bwstToerekeningKorting, mapping.getJDBCTypeFor("String"));
			prep.setObject(45, bwstMutIndividueel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(46, bwstSoortRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(47, bwstBoekjaarTot, mapping.getJDBCTypeFor("String"));
			prep.setObject(48, bwstMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(49, bwstIndividueel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(50, new Long(bwstMutIndividueel2), mapping.getJDBCTypeFor("long"));
			prep.setObject(51, bwstAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(52, bwstStatistiek3, mapping.getJDBCTypeFor("String"));
			prep.setObject(53, bwstOmschrijvingKopp, mapping.getJDBCTypeFor("String"));
			prep.setObject(54, bwstArtikelnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(55, new Integer(bwstDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(56, timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(57, bwstIndividueel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(58, bwstMutIndividueel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(59, new Long(bwstBedrag), mapping.getJDBCTypeFor("long"));
		prep.executeUpdate();
		// After the write the image is refreshed, the object is put in the persistence manager's
		// cache under getCacheKey, and it joins the transaction as a listener if it has not
		// already.
		updateDBImage();
		dirty = false;
		nl.quarara.jsql.DBPersistenceManager.cache(this);
		if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
			((AtomicDBTransaction)provider).addListener(this);
			participatingInTransaction = true;
		}
	} catch(nl.quarara.jsql.exception.CreateException e) {
		stored = false;
		throw e;
	} catch(Exception e) {
		stored = false;
		nl.quarara.jeelog.Log.error(e.getMessage());
		throw e;
	} finally {
		provider.returnConnection(dbc);
	}
}
/**
 * Runs before each change. Outside construction it checks that any transaction is active, and if
 * the object is stored but has no key image, it records the current key before the caller
 * overwrites it.
 */
public void preSet() throws Exception {
		if (underConstruction)
			return;
		validateProvider();
		if (currentDBImage == null && stored)
			updateDBImage(); 
		dirty = true;
	}
	/**
	 * Throws a plain Exception when the provider is an AtomicDBTransaction that has not been
	 * started; other providers are accepted as they are.
	 */
	private void validateProvider() throws Exception {
		nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof nl.quarara.jsql.AtomicDBTransaction)
			if (!((nl.quarara.jsql.AtomicDBTransaction)provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
	}
	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}
	/**
	 * Only acts for an AtomicDBTransaction provider. Without force it takes a snapshot only when
	 * none exists, so the first change in a transaction sets the rollback point; commit forces it
	 * to record the committed state. currentDBImage must be set before the call.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
		if ((transactionImage == null || forse) && provider instanceof nl.quarara.jsql.AtomicDBTransaction) {
			if (transactionImage == null)
				transactionImage = new TransactionImage();
			if (transactionImage.dbImage == null)
				transactionImage.dbImage = new DBImage();
			transactionImage.dbImage.bouwsteencode = currentDBImage.bouwsteencode;
			
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}
	/**
	 * With no snapshot only the relation cache and the deferred flag are cleared. Otherwise the
	 * database key image, stored and deleted go back to the snapshot; with includeBOFields the
	 * in-memory key does too, while the other columns keep their in-memory values. An object whose
	 * insert was undone is removed from the cache.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
			
		currentDBImage.bouwsteencode = transactionImage.dbImage.bouwsteencode;
		
		if (includeBOFields) {
			bouwsteencode = transactionImage.dbImage.bouwsteencode;
		}
		
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			nl.quarara.jsql.DBPersistenceManager.removeFromCache(this);
	}
	/**
	 * A deleted object leaves the cache; any other object makes its current key and state the new
	 * rollback point. Either way it stops being a listener of the finished transaction.
	 */
	public void commit() throws Exception {
		if (deleted) {
			nl.quarara.jsql.DBPersistenceManager.removeFromCache(this);
		} else
			updateTransactionImage(true);
		participatingInTransaction = false;
		updateDefered = false;
	}
	public nl.quarara.jsql.sql.PersistenceMetaData getPersistenceMetaData() {	return pmd; }
	
	public boolean isDeleted() { return deleted; }
	
	public int getDBId() { return dbd.getDBId(); }
	public nl.quarara.jsql.DBData getDBData() { return dbd; }
	/**
	 * Returns false when deferral is off or no AtomicDBTransaction is in use, so autoUpdate writes
	 * itself. The first call inside a transaction registers this object with setDeferedForUpdate;
	 * later calls return true without registering again.
	 */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof nl.quarara.jsql.AtomicDBTransaction) {
				((nl.quarara.jsql.AtomicDBTransaction)provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}
	/**
	 * Tells whether a relation name has an entry, even if the cached value is null or deleted.
	 */
	protected boolean isCachedRelation(String relation) {
		return (relationalCache == null) ? false : relationalCache.containsKey(relation);
	}	
	/**
	 * When relation caching is off, the object is returned without being stored. A list is fixated
	 * before it is cached, and the caller gets the same object back.
	 */
	public Object addCachedRelationObject(String relation, Object object) {
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new java.util.HashMap();
		if (object instanceof nl.quarara.jsql.impl.ArrayListImpl)
			((nl.quarara.jsql.impl.ArrayListImpl)object).fixate();
		relationalCache.put(relation,object);
		return object;
	}
	/**
	 * A cached object that has since been deleted reads as null. A cached list is returned as a
	 * base copy without its deleted members: for [A deleted, B], A is removed at x = 0, x drops to
	 * -1 and rises back to 0, so B is still checked.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = (Object)relationalCache.get(relation);
		if (o instanceof nl.quarara.jsql.BusinessObject_Impl)
			return ((nl.quarara.jsql.BusinessObject_Impl)o).isDeleted() ? null : o;
		else if (o instanceof nl.quarara.jsql.impl.ArrayListImpl) {
			java.util.ArrayList list = ((nl.quarara.jsql.impl.ArrayListImpl)o).getBaseCopy();
			for (int x = 0; x < list.size(); x ++)
				if (((nl.quarara.jsql.BusinessObject_Impl)list.get(x)).isDeleted())
					list.remove(x--);
			return list;
		} else
			return o;
	}
	/**
	 * Drops a single relation so the next lookup fetches it again; it does nothing when the cache
	 * has never been created.
	 */
	public void clearCachedRelation(String relation) {
		if (relationalCache != null)
			relationalCache.remove(relation);
	}
	/**
	 * The key as the database holds it, kept apart from the field so a changed key can still be
	 * matched in the WHERE clause.
	 */
	private static final class DBImage implements java.io.Serializable {
		private String bouwsteencode;
}
	/**
	 * Transaction snapshot of the database key image and the stored and deleted flags, taken when
	 * the object enters a transaction and refreshed on commit.
	 */
	private static final class TransactionImage  implements java.io.Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
		}
}
