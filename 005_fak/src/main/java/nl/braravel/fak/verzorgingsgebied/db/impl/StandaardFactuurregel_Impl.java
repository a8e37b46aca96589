/*
 * Maps one table row, keyed by the pair stdFNummer and stdFrNummer, onto an object that holds
 * sixty column values in fields and writes them back through generated INSERT and UPDATE
 * statements. Each setter skips an unchanged value. Otherwise it calls preSet to check the
 * transaction and take a key snapshot, assigns the field, and calls autoUpdate, which saves at
 * once unless construction, a bulk set or a deferred transaction holds the write back. DBImage
 * keeps the key as the database last saw it, so an UPDATE still finds the row after the key fields
 * change. TransactionImage keeps that key plus the stored and deleted flags from when the object
 * joined an AtomicDBTransaction, so the rollback and commit callbacks can restore or advance that
 * state. Objects come from the constructors or from a ResultSet via loadData, and refreshData
 * reloads them; reading a key field of an unsaved object triggers its insert.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;

import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelPK;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.exception.DeletedException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.PersistenceMetaData;

import org.w3c.dom.DOMImplementation;

/**
 * Acting as a DBTransactionListener is what lets an AtomicDBTransaction call commit and rollback
 * on this object once it has been added with addListener.
 */
public class StandaardFactuurregel_Impl implements StandaardFactuurregel, nl.quarara.jsql.BusinessObject_Impl, nl.quarara.jsql.DBTransactionListener
{
	// Constants
	private static final String APPLICATION = "verzorgingsgebied";

	// Statics
	private static final PersistenceMetaData pmd;
	private static final AttributeAccessor generalAccessor;
	protected static final boolean verbose;
	protected static final DOMImplementation domImplementation;
	protected static final boolean autoUpdate = true;
	/**
	 * When false, addCachedRelationObject hands objects back without storing them, so
	 * relationalCache stays null.
	 */
	protected static final boolean cacheRelations;
	/**
	 * When true and the provider is an AtomicDBTransaction, deferUpdate registers the object with
	 * the transaction instead of letting each change save immediately.
	 */
	protected static final boolean deferUpdates;

	// DB and Persistence
	protected boolean updateDefered, holdUpdate, dirty, stored, deleted;
	/**
	 * True only while a constructor copies its initial values; preSet and autoUpdate both return
	 * at once while it is set, so building an object neither touches the database nor checks a
	 * transaction.
	 */
	protected boolean underConstruction;
	/**
	 * True from the moment an AtomicDBTransaction has this object as listener until commit or
	 * rollback clears it; it keeps addListener from being called a second time within the same
	 * transaction.
	 */
	protected boolean participatingInTransaction;
	/**
	 * Cached result of hashCode; zero means not computed yet.
	 */
	protected int hashCode;
	/**
	 * Maps a relation name to a related object or list; transient, so Java serialisation drops it,
	 * and refreshData and rollback clear it.
	 */
	protected transient java.util.HashMap relationalCache;
	/**
	 * Created by updateTransactionImage only when the provider is an AtomicDBTransaction; while it
	 * is null, rollback restores nothing beyond clearing the relation cache.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as the database holds them; null until a save, a stored object's first change, a
	 * delete that enlists it, or a loadData with a pending transaction image creates it.
	 */
	private DBImage currentDBImage;
	/**
	 * Selects the database; it is passed to DBPersistenceManager for the connection provider and
	 * to the manager for lookups and deletes, and its id is part of equals and the cache key.
	 */
	protected nl.quarara.jsql.DBData dbd;

	// Attributes
	protected String stdFrGRekeningJN; 
	/**
	 * One field per column, set to empty strings, zero or 0.00 by initializeTheImplementationClass
	 * and overwritten from the ResultSet by loadData; stdFNummer together with stdFrNummer forms
	 * the key.
	 */
	protected String stdFrNummer; 
	protected String stdFrIndividueel4; 
	protected String stdFrMutatieIndiv7; 
	protected int timDatum; 
	protected long stdFrAantal; 
	protected String stdFrMutatieIndiv6; 
	protected String stdFrMutatieIndiv8; 
	protected String stdFrPeriodeverdeling; 
	protected String termijnkode; 
	protected String stdFrFACMutInd; 
	protected int stdFrAantalDecAantal; 
	protected String stdFrEenheid; 
	protected String stdFrOmschrijving2; 
	protected String stdFrBoekjaarTot; 
	protected int stdFrPeriodeTM; 
	protected String stdFrIndividueel1; 
	protected String stdFrMutatieIndiv4; 
	protected String stdFrKostenplaats; 
	protected String timGebruiker; 
	protected String stdFrSubproject; 
	protected int stdFrAfwPeriode; 
	protected String stdFrToerekeningBTW; 
	protected String stdFrInvoerVerplicht; 
	protected int stdFrPrijsPer; 
	protected String stdFrMutatieIndiv3; 
	protected String stdFrMutatieIndiv5; 
	protected String stdFrAfwBoekjaar; 
	protected String bouwsteencode; 
	protected long stdFrMutatieIndiv1; 
	protected int stdFrPeriodeTot; 
	protected String stdFrIndividueel3; 
	protected String stdFrBoekjaarTM; 
	protected int timTijd; 
	protected String stdFrWerksoort; 
	protected String stdFrAktiviteit; 
	protected String stdFrAfwAdministratie; 
	protected String stdFrSoortRegel; 
	protected String stdFrMedewerker; 
	protected int stdFrDatum; 
	protected long stdFrBedrag; 
	protected String stdFrOmschrijvingKopp; 
	protected String stdFNummer; 
	protected String stdFrKombinatiekode; 
	protected long stdFrMutatieIndiv2; 
	protected String stdFrIndividueel2; 
	protected long stdFrPrijs; 
	protected String stdFrToerekeningKort; 
	protected String stdFrPrestatie; 
	protected String stdFrArtikelnummer; 
	protected String stdFrKostendrager; 
	protected String stdFrKorrektiekodeDC; 
	protected String timWerkstation; 
	protected String stdFrRekening; 
	protected String stdFrDossiernummer; 
	protected String stdFrIndividueel5; 
	protected String stdFrHoofdproject; 
	/**
	 * The defaults and both write paths use scale 2, but loadData stores whatever the driver
	 * returns, which is null for a NULL column.
	 */
	protected java.math.BigDecimal stdFrKortingspercentage; 
	protected String stdFrStatistiek3; 
	protected String stdFrOmschrijving1; 

	// Static initialize()
	static { 
		// Supplies the table and column names per provider; every statement and every ResultSet
		// read maps its logical column names through it.
		pmd = PersistenceMetaDataStandaardFactuurregel.getInstance();
		generalAccessor = new AttributeAccessor();
		// These switches are read once when the class loads, as the fields are static final, so
		// they stay fixed for the life of the class.
		verbose = nl.quarara.jeelog.Log.debug();
		domImplementation = nl.quarara.jsql.DBConfig.getDOMImplementation();
		cacheRelations = nl.quarara.jsql.DBConfig.getCacheObjectRelations();
		deferUpdates = nl.quarara.jsql.DBConfig.getDeferUpdates();
	}

	/**
	 * Builds an empty, unstored object for the default database of this application; nothing is
	 * written until a setter or a key getter triggers a save.
	 */
	protected StandaardFactuurregel_Impl()
		throws Exception
	{
		// Create an empty BusinessObject
		this(nl.quarara.jsql.DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Same as the no-argument form but for a given database; dbd is assigned first because every
	 * later step asks getConnectionProvider for it.
	 */
	protected StandaardFactuurregel_Impl(nl.quarara.jsql.DBData _dbd)
		throws Exception
	{
		// Create an empty BusinessObject
		dbd = _dbd;
		initializeTheImplementationClass();
	}

	/**
	 * Creates an unstored object with only the two key fields filled in; a null key argument
	 * leaves that key as an empty string.
	 */
	protected StandaardFactuurregel_Impl(nl.quarara.jsql.DBData _dbd, String _stdFNummer, String _stdFrNummer)
		throws Exception
	{
		//	Create new Transferobject for new record in database...
		dbd = _dbd;
		initializeTheImplementationClass();
		try
		{
			// With this flag set, each setter's preSet and autoUpdate return at once and
			// assureStorage in the key getters cannot insert, so values are only assigned in
			// memory; the finally clears the flag even if a setter throws.
			underConstruction = true;
			setStdFNummer(_stdFNummer);
			setStdFrNummer(_stdFrNummer);
		}
		finally { underConstruction = false; }
	}

	/**
	 * Copies every column of a data bean into a new, unstored object; the first insert happens
	 * later, when something triggers a save.
	 */
	protected StandaardFactuurregel_Impl(nl.quarara.jsql.DBData _dbd, StandaardFactuurregelDataBean bean)
		throws Exception
	{
		//	Create new Transferobject for new record in database...
		dbd = _dbd;

		// The exact class name is compared, so even a subclass of the data bean is rejected with
		// IllegalArgumentException before any field is touched; a null bean fails here with
		// NullPointerException.
		if (!(bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelDataBean")))
			throw new IllegalArgumentException(("JSQL: Tried to instantiate StandaardFactuurregel with " + bean.getClass().getName() + "!! Use nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelDataBean instead !"));
		initializeTheImplementationClass();
		try
		{
			// The setters turn null strings into empty strings and a null percentage into 0.00, so
			// bean nulls never reach the fields; under this flag none of them writes or checks the
			// transaction.
			underConstruction = true;
			setStdFrGRekeningJN(bean.getStdFrGRekeningJN());
			setStdFrNummer(bean.getStdFrNummer());
			setStdFrIndividueel4(bean.getStdFrIndividueel4());
			setStdFrMutatieIndiv7(bean.getStdFrMutatieIndiv7());
			setTimDatum(bean.getTimDatum());
			setStdFrAantal(bean.getStdFrAantal());
			setStdFrMutatieIndiv6(bean.getStdFrMutatieIndiv6());
			setStdFrMutatieIndiv8(bean.getStdFrMutatieIndiv8());
			setStdFrPeriodeverdeling(bean.getStdFrPeriodeverdeling());
			setTermijnkode(bean.getTermijnkode());
			setStdFrFACMutInd(bean.getStdFrFACMutInd());
			setStdFrAantalDecAantal(bean.getStdFrAantalDecAantal());
			setStdFrEenheid(bean.getStdFrEenheid());
			setStdFrOmschrijving2(bean.getStdFrOmschrijving2());
			setStdFrBoekjaarTot(bean.getStdFrBoekjaarTot());
			setStdFrPeriodeTM(bean.getStdFrPeriodeTM());
			setStdFrIndividueel1(bean.getStdFrIndividueel1());
			setStdFrMutatieIndiv4(bean.getStdFrMutatieIndiv4());
			setStdFrKostenplaats(bean.getStdFrKostenplaats());
			setTimGebruiker(bean.getTimGebruiker());
			setStdFrSubproject(bean.getStdFrSubproject());
			setStdFrAfwPeriode(bean.getStdFrAfwPeriode());
			setStdFrToerekeningBTW(bean.getStdFrToerekeningBTW());
			setStdFrInvoerVerplicht(bean.getStdFrInvoerVerplicht());
			setStdFrPrijsPer(bean.getStdFrPrijsPer());
			setStdFrMutatieIndiv3(bean.getStdFrMutatieIndiv3());
			setStdFrMutatieIndiv5(bean.getStdFrMutatieIndiv5());
			setStdFrAfwBoekjaar(bean.getStdFrAfwBoekjaar());
			setBouwsteencode(bean.getBouwsteencode());
			setStdFrMutatieIndiv1(bean.getStdFrMutatieIndiv1());
			setStdFrPeriodeTot(bean.getStdFrPeriodeTot());
			setStdFrIndividueel3(bean.getStdFrIndividueel3());
			setStdFrBoekjaarTM(bean.getStdFrBoekjaarTM());
			setTimTijd(bean.getTimTijd());
			setStdFrWerksoort(bean.getStdFrWerksoort());
			setStdFrAktiviteit(bean.getStdFrAktiviteit());
			setStdFrAfwAdministratie(bean.getStdFrAfwAdministratie());
			setStdFrSoortRegel(bean.getStdFrSoortRegel());
			setStdFrMedewerker(bean.getStdFrMedewerker());
			setStdFrDatum(bean.getStdFrDatum());
			setStdFrBedrag(bean.getStdFrBedrag());
			setStdFrOmschrijvingKopp(bean.getStdFrOmschrijvingKopp());
			setStdFNummer(bean.getStdFNummer());
			setStdFrKombinatiekode(bean.getStdFrKombinatiekode());
			setStdFrMutatieIndiv2(bean.getStdFrMutatieIndiv2());
			setStdFrIndividueel2(bean.getStdFrIndividueel2());
			setStdFrPrijs(bean.getStdFrPrijs());
			setStdFrToerekeningKort(bean.getStdFrToerekeningKort());
			setStdFrPrestatie(bean.getStdFrPrestatie());
			setStdFrArtikelnummer(bean.getStdFrArtikelnummer());
			setStdFrKostendrager(bean.getStdFrKostendrager());
			setStdFrKorrektiekodeDC(bean.getStdFrKorrektiekodeDC());
			setTimWerkstation(bean.getTimWerkstation());
			setStdFrRekening(bean.getStdFrRekening());
			setStdFrDossiernummer(bean.getStdFrDossiernummer());
			setStdFrIndividueel5(bean.getStdFrIndividueel5());
			setStdFrHoofdproject(bean.getStdFrHoofdproject());
			setStdFrKortingspercentage(bean.getStdFrKortingspercentage());
			setStdFrStatistiek3(bean.getStdFrStatistiek3());
			setStdFrOmschrijving1(bean.getStdFrOmschrijving1());
			
		}
		finally { underConstruction = false; }
	}

	/**
	 * Wraps a row that already exists: loadData reads the ResultSet's current row, so the cursor
	 * must already be on it.
	 */
	public StandaardFactuurregel_Impl(nl.quarara.jsql.DBData _dbd, java.sql.ResultSet rs)
		throws Exception
	{
		dbd = _dbd;
		loadData(rs);
		// Marks the row as existing, so later saves go through update, and the first change makes
		// preSet copy the loaded key into currentDBImage for the WHERE clause.
		stored = true;
	}

	/**
	 * Reads one row by column name, looking each logical name up in pmd for the current provider.
	 * Integer and long columns come back as 0 when SQL NULL, as JDBC getInt and getLong do, while
	 * string and decimal columns may become null.
	 */
	public void loadData(java.sql.ResultSet rs)
		throws Exception
	{
		// Resets every field to its default before reading, the same start state the constructors
		// use.
		initializeTheImplementationClass();
		// Fetched once and reused for all sixty column lookups below.
		ConnectionProvider provider = getConnectionProvider();
		stdFrGRekeningJN = rs.getString(pmd.getFieldName("std_frG-rekeningJ_n", provider));
		stdFrNummer = rs.getString(pmd.getFieldName("std_frNummer", provider));
		stdFrIndividueel4 = rs.getString(pmd.getFieldName("std_frIndividueel4", provider));
		stdFrMutatieIndiv7 = rs.getString(pmd.getFieldName("std_frMutatieIndiv_7", provider));
		timDatum = rs.getInt(pmd.getFieldName("tim_Datum", provider));
		stdFrAantal = rs.getLong(pmd.getFieldName("std_frAantal", provider));
		stdFrMutatieIndiv6 = rs.getString(pmd.getFieldName("std_frMutatieIndiv_6", provider));
		stdFrMutatieIndiv8 = rs.getString(pmd.getFieldName("std_frMutatieIndiv_8", provider));
		stdFrPeriodeverdeling = rs.getString(pmd.getFieldName("std_frPeriodeverdeling", provider));
		termijnkode = rs.getString(pmd.getFieldName("termijnkode", provider));
		stdFrFACMutInd = rs.getString(pmd.getFieldName("std_frFACMutInd", provider));
		stdFrAantalDecAantal = rs.getInt(pmd.getFieldName("std_frAantalDec_Aantal", provider));
		stdFrEenheid = rs.getString(pmd.getFieldName("std_frEenheid", provider));
		stdFrOmschrijving2 = rs.getString(pmd.getFieldName("std_frOmschrijving2", provider));
		stdFrBoekjaarTot = rs.getString(pmd.getFieldName("std_frBoekjaarTot", provider));
		stdFrPeriodeTM = rs.getInt(pmd.getFieldName("std_frPeriodeT_m", provider));
		stdFrIndividueel1 = rs.getString(pmd.getFieldName("std_frIndividueel1", provider));
		stdFrMutatieIndiv4 = rs.getString(pmd.getFieldName("std_frMutatieIndiv_4", provider));
		stdFrKostenplaats = rs.getString(pmd.getFieldName("std_frKostenplaats", provider));
		timGebruiker = rs.getString(pmd.getFieldName("tim_Gebruiker", provider));
		stdFrSubproject = rs.getString(pmd.getFieldName("std_frSubproject", provider));
		stdFrAfwPeriode = rs.getInt(pmd.getFieldName("std_frAfw_Periode", provider));
		stdFrToerekeningBTW = rs.getString(pmd.getFieldName("std_frToerekeningBTW", provider));
		stdFrInvoerVerplicht = rs.getString(pmd.getFieldName("std_frInvoerVerplicht", provider));
		stdFrPrijsPer = rs.getInt(pmd.getFieldName("std_frPrijsPer", provider));
		stdFrMutatieIndiv3 = rs.getString(pmd.getFieldName("std_frMutatieIndiv_3", provider));
		stdFrMutatieIndiv5 = rs.getString(pmd.getFieldName("std_frMutatieIndiv_5", provider));
		stdFrAfwBoekjaar = rs.getString(pmd.getFieldName("std_frAfw_Boekjaar", provider));
		bouwsteencode = rs.getString(pmd.getFieldName("bouwsteencode", provider));
		stdFrMutatieIndiv1 = rs.getLong(pmd.getFieldName("std_frMutatieIndiv_1", provider));
		stdFrPeriodeTot = rs.getInt(pmd.getFieldName("std_frPeriodeTot", provider));
		stdFrIndividueel3 = rs.getString(pmd.getFieldName("std_frIndividueel3", provider));
		stdFrBoekjaarTM = rs.getString(pmd.getFieldName("std_frBoekjaarT_m", provider));
		timTijd = rs.getInt(pmd.getFieldName("tim_Tijd", provider));
		stdFrWerksoort = rs.getString(pmd.getFieldName("std_frWerksoort", provider));
		stdFrAktiviteit = rs.getString(pmd.getFieldName("std_frAktiviteit", provider));
		stdFrAfwAdministratie = rs.getString(pmd.getFieldName("std_frAfw_Administratie", provider));
		stdFrSoortRegel = rs.getString(pmd.getFieldName("std_frSoortRegel", provider));
		stdFrMedewerker = rs.getString(pmd.getFieldName("std_frMedewerker", provider));
		stdFrDatum = rs.getInt(pmd.getFieldName("std_frDatum", provider));
		stdFrBedrag = rs.getLong(pmd.getFieldName("std_frBedrag", provider));
		stdFrOmschrijvingKopp = rs.getString(pmd.getFieldName("std_frOmschrijvingKopp_", provider));
		stdFNummer = rs.getString(pmd.getFieldName("std_fNummer", provider));
		stdFrKombinatiekode = rs.getString(pmd.getFieldName("std_frKombinatiekode", provider));
		stdFrMutatieIndiv2 = rs.getLong(pmd.getFieldName("std_frMutatieIndiv_2", provider));
		stdFrIndividueel2 = rs.getString(pmd.getFieldName("std_frIndividueel2", provider));
		stdFrPrijs = rs.getLong(pmd.getFieldName("std_frPrijs", provider));
		stdFrToerekeningKort = rs.getString(pmd.getFieldName("std_frToerekeningKort_", provider));
		stdFrPrestatie = rs.getString(pmd.getFieldName("std_frPrestatie", provider));
		stdFrArtikelnummer = rs.getString(pmd.getFieldName("std_frArtikelnummer", provider));
		stdFrKostendrager = rs.getString(pmd.getFieldName("std_frKostendrager", provider));
		stdFrKorrektiekodeDC = rs.getString(pmd.getFieldName("std_frKorrektiekodeD_C", provider));
		timWerkstation = rs.getString(pmd.getFieldName("tim_Werkstation", provider));
		stdFrRekening = rs.getString(pmd.getFieldName("std_frRekening", provider));
		stdFrDossiernummer = rs.getString(pmd.getFieldName("std_frDossiernummer", provider));
		stdFrIndividueel5 = rs.getString(pmd.getFieldName("std_frIndividueel5", provider));
		stdFrHoofdproject = rs.getString(pmd.getFieldName("std_frHoofdproject", provider));
		stdFrKortingspercentage = rs.getBigDecimal(pmd.getFieldName("std_frKortingspercentage", provider));
		stdFrStatistiek3 = rs.getString(pmd.getFieldName("std_frStatistiek3", provider));
		stdFrOmschrijving1 = rs.getString(pmd.getFieldName("std_frOmschrijving1", provider));
		
		// Reset image of DBRecord
		currentDBImage = null;
		// The loaded key may differ from the one held before, so the old image is discarded; when
		// a transaction image exists, updateDBImage rebuilds currentDBImage from the new key,
		// while the non-forced updateTransactionImage leaves the existing snapshot as it is.
		if (transactionImage != null)
			updateDBImage();
	}
	// Trim String
	private String trim(String in)
	{
		// Null passes through unchanged; otherwise leading and trailing whitespace is cut, so ' A1
		// ' becomes 'A1'.
		return in == null ? in : in.trim();	 
	}


	/**
	 * Looked up on every call, so each operation uses whatever provider DBPersistenceManager
	 * returns for dbd at that moment; several methods branch on whether it is an
	 * AtomicDBTransaction.
	 */
	protected ConnectionProvider getConnectionProvider()
		throws Exception
	{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Builds a fresh key from the trimmed key getters; because those call assureStorage, asking an
	 * unsaved object for its key can insert it.
	 */
	public Object getPrimaryKey()
		throws Exception
	{
		StandaardFactuurregelPK key = new StandaardFactuurregelPK();
		key.setStdFNummer(getStdFNummer());
		key.setStdFrNummer(getStdFrNummer());
		return key;
	}

	//	Getters
	public String getStdFrGRekeningJN()
		throws Exception
	{
		// String getters trim on read; the field itself may still hold the padded value that
		// loadData read.
		return trim(stdFrGRekeningJN); 
	}

	public String getStdFrNummer()
		throws Exception
	{
		// For an unstored object with no deferred update, this runs autoUpdate with holdUpdate
		// cleared, which inserts the row unless updates are deferred; a deleted object that was
		// never stored throws InvalidStateException here.
		assureStorage();
		return trim(stdFrNummer); 
	}

	public String getStdFrIndividueel4()
		throws Exception
	{
		return trim(stdFrIndividueel4); 
	}

	public String getStdFrMutatieIndiv7()
		throws Exception
	{
		return trim(stdFrMutatieIndiv7); 
	}

	public int getTimDatum()
		throws Exception
	{
		// Numeric getters return the field as it is, with no storage check.
		return timDatum; 
	}

	public long getStdFrAantal()
		throws Exception
	{
		return stdFrAantal; 
	}

	public String getStdFrMutatieIndiv6()
		throws Exception
	{
		return trim(stdFrMutatieIndiv6); 
	}

	public String getStdFrMutatieIndiv8()
		throws Exception
	{
		return trim(stdFrMutatieIndiv8); 
	}

	public String getStdFrPeriodeverdeling()
		throws Exception
	{
		return trim(stdFrPeriodeverdeling); 
	}

	public String getTermijnkode()
		throws Exception
	{
		return trim(termijnkode); 
	}

	public String getStdFrFACMutInd()
		throws Exception
	{
		return trim(stdFrFACMutInd); 
	}

	public int getStdFrAantalDecAantal()
		throws Exception
	{
		return stdFrAantalDecAantal; 
	}

	public String getStdFrEenheid()
		throws Exception
	{
		return trim(stdFrEenheid); 
	}

	public String getStdFrOmschrijving2()
		throws Exception
	{
		return trim(stdFrOmschrijving2); 
	}

	public String getStdFrBoekjaarTot()
		throws Exception
	{
		return trim(stdFrBoekjaarTot); 
	}

	public int getStdFrPeriodeTM()
		throws Exception
	{
		return stdFrPeriodeTM; 
	}

	public String getStdFrIndividueel1()
		throws Exception
	{
		return trim(stdFrIndividueel1); 
	}

	public String getStdFrMutatieIndiv4()
		throws Exception
	{
		return trim(stdFrMutatieIndiv4); 
	}

	public String getStdFrKostenplaats()
		throws Exception
	{
		return trim(stdFrKostenplaats); 
	}

	public String getTimGebruiker()
		throws Exception
	{
		return trim(timGebruiker); 
	}

	public String getStdFrSubproject()
		throws Exception
	{
		return trim(stdFrSubproject); 
	}

	public int getStdFrAfwPeriode()
		throws Exception
	{
		return stdFrAfwPeriode; 
	}

	public String getStdFrToerekeningBTW()
		throws Exception
	{
		return trim(stdFrToerekeningBTW); 
	}

	public String getStdFrInvoerVerplicht()
		throws Exception
	{
		return trim(stdFrInvoerVerplicht); 
	}

	public int getStdFrPrijsPer()
		throws Exception
	{
		return stdFrPrijsPer; 
	}

	public String getStdFrMutatieIndiv3()
		throws Exception
	{
		return trim(stdFrMutatieIndiv3); 
	}

	public String getStdFrMutatieIndiv5()
		throws Exception
	{
		return trim(stdFrMutatieIndiv5); 
	}

	public String getStdFrAfwBoekjaar()
		throws Exception
	{
		return trim(stdFrAfwBoekjaar); 
	}

	public String getBouwsteencode()
		throws Exception
	{
		return trim(bouwsteencode); 
	}

	public long getStdFrMutatieIndiv1()
		throws Exception
	{
		return stdFrMutatieIndiv1; 
	}

	public int getStdFrPeriodeTot()
		throws Exception
	{
		return stdFrPeriodeTot; 
	}

	public String getStdFrIndividueel3()
		throws Exception
	{
		return trim(stdFrIndividueel3); 
	}

	public String getStdFrBoekjaarTM()
		throws Exception
	{
		return trim(stdFrBoekjaarTM); 
	}

	public int getTimTijd()
		throws Exception
	{
		return timTijd; 
	}

	public String getStdFrWerksoort()
		throws Exception
	{
		return trim(stdFrWerksoort); 
	}

	public String getStdFrAktiviteit()
		throws Exception
	{
		return trim(stdFrAktiviteit); 
	}

	public String getStdFrAfwAdministratie()
		throws Exception
	{
		return trim(stdFrAfwAdministratie); 
	}

	public String getStdFrSoortRegel()
		throws Exception
	{
		return trim(stdFrSoortRegel); 
	}

	public String getStdFrMedewerker()
		throws Exception
	{
		return trim(stdFrMedewerker); 
	}

	public int getStdFrDatum()
		throws Exception
	{
		return stdFrDatum; 
	}

	public long getStdFrBedrag()
		throws Exception
	{
		return stdFrBedrag; 
	}

	public String getStdFrOmschrijvingKopp()
		throws Exception
	{
		return trim(stdFrOmschrijvingKopp); 
	}

	public String getStdFNummer()
		throws Exception
	{
		// Same storage check as getStdFrNummer, so either key getter can cause an insert.
		assureStorage();
		return trim(stdFNummer); 
	}

	public String getStdFrKombinatiekode()
		throws Exception
	{
		return trim(stdFrKombinatiekode); 
	}

	public long getStdFrMutatieIndiv2()
		throws Exception
	{
		return stdFrMutatieIndiv2; 
	}

	public String getStdFrIndividueel2()
		throws Exception
	{
		return trim(stdFrIndividueel2); 
	}

	public long getStdFrPrijs()
		throws Exception
	{
		return stdFrPrijs; 
	}

	public String getStdFrToerekeningKort()
		throws Exception
	{
		return trim(stdFrToerekeningKort); 
	}

	public String getStdFrPrestatie()
		throws Exception
	{
		return trim(stdFrPrestatie); 
	}

	public String getStdFrArtikelnummer()
		throws Exception
	{
		return trim(stdFrArtikelnummer); 
	}

	public String getStdFrKostendrager()
		throws Exception
	{
		return trim(stdFrKostendrager); 
	}

	public String getStdFrKorrektiekodeDC()
		throws Exception
	{
		return trim(stdFrKorrektiekodeDC); 
	}

	public String getTimWerkstation()
		throws Exception
	{
		return trim(timWerkstation); 
	}

	public String getStdFrRekening()
		throws Exception
	{
		return trim(stdFrRekening); 
	}

	public String getStdFrDossiernummer()
		throws Exception
	{
		return trim(stdFrDossiernummer); 
	}

	public String getStdFrIndividueel5()
		throws Exception
	{
		return trim(stdFrIndividueel5); 
	}

	public String getStdFrHoofdproject()
		throws Exception
	{
		return trim(stdFrHoofdproject); 
	}

	public java.math.BigDecimal getStdFrKortingspercentage()
		throws Exception
	{
		// Returned without any default: null when loadData read a NULL column.
		return stdFrKortingspercentage; 
	}

	public String getStdFrStatistiek3()
		throws Exception
	{
		return trim(stdFrStatistiek3); 
	}

	public String getStdFrOmschrijving1()
		throws Exception
	{
		return trim(stdFrOmschrijving1); 
	}

	//	Setters
	public void setStdFrGRekeningJN(String _stdFrGRekeningJN)
		throws Exception
	{
		// Null becomes an empty string, so setting null on a field that holds '' does nothing.
		if (_stdFrGRekeningJN == null)
			_stdFrGRekeningJN = "";
		// Compared with the trimmed getter, so 'AB' against a stored 'AB  ' counts as unchanged
		// and the padding stays, while 'AB ' against 'AB' is a change and gets written.
		if (_stdFrGRekeningJN.equals(getStdFrGRekeningJN()))
			return;
		// preSet runs before the assignment so that, for a stored object, the key image is taken
		// while the old values are still in place.
		preSet();
		this.stdFrGRekeningJN = _stdFrGRekeningJN; 
		// Saves at once unless the object is under construction, inside set, or deferred to a
		// transaction.
		autoUpdate();
	}

	public void setStdFrNummer(String _stdFrNummer)
		throws Exception
	{
		if (_stdFrNummer == null)
			_stdFrNummer = "";
		// The comparison calls getStdFrNummer, which may first insert an unsaved object under its
		// old key; the save after the assignment then updates that row, using the old key from the
		// image in the WHERE clause.
		if (_stdFrNummer.equals(getStdFrNummer()))
			return;
		preSet();
		this.stdFrNummer = _stdFrNummer; 
		autoUpdate();
	}

	public void setStdFrIndividueel4(String _stdFrIndividueel4)
		throws Exception
	{
		if (_stdFrIndividueel4 == null)
			_stdFrIndividueel4 = "";
		if (_stdFrIndividueel4.equals(getStdFrIndividueel4()))
			return;
		preSet();
		this.stdFrIndividueel4 = _stdFrIndividueel4; 
		autoUpdate();
	}

	public void setStdFrMutatieIndiv7(String _stdFrMutatieIndiv7)
		throws Exception
	{
		if (_stdFrMutatieIndiv7 == null)
			_stdFrMutatieIndiv7 = "";
		if (_stdFrMutatieIndiv7.equals(getStdFrMutatieIndiv7()))
			return;
		preSet();
		this.stdFrMutatieIndiv7 = _stdFrMutatieIndiv7; 
		autoUpdate();
	}

	public void setTimDatum(int _timDatum)
		throws Exception
	{
		// Primitive fields compare by value; an equal value returns before preSet, so no
		// transaction check happens either.
		if (_timDatum == getTimDatum())
			return;
		preSet();
		this.timDatum = _timDatum; 
		autoUpdate();
	}

	public void setStdFrAantal(long _stdFrAantal)
		throws Exception
	{
		if (_stdFrAantal == getStdFrAantal())
			return;
		preSet();
		this.stdFrAantal = _stdFrAantal; 
		autoUpdate();
	}

	public void setStdFrMutatieIndiv6(String _stdFrMutatieIndiv6)
		throws Exception
	{
		if (_stdFrMutatieIndiv6 == null)
			_stdFrMutatieIndiv6 = "";
		if (_stdFrMutatieIndiv6.equals(getStdFrMutatieIndiv6()))
			return;
		preSet();
		this.stdFrMutatieIndiv6 = _stdFrMutatieIndiv6; 
		autoUpdate();
	}

	public void setStdFrMutatieIndiv8(String _stdFrMutatieIndiv8)
		throws Exception
	{
		if (_stdFrMutatieIndiv8 == null)
			_stdFrMutatieIndiv8 = "";
		if (_stdFrMutatieIndiv8.equals(getStdFrMutatieIndiv8()))
			return;
		preSet();
		this.stdFrMutatieIndiv8 = _stdFrMutatieIndiv8; 
		autoUpdate();
	}

	public void setStdFrPeriodeverdeling(String _stdFrPeriodeverdeling)
		throws Exception
	{
		if (_stdFrPeriodeverdeling == null)
			_stdFrPeriodeverdeling = "";
		if (_stdFrPeriodeverdeling.equals(getStdFrPeriodeverdeling()))
			return;
		preSet();
		this.stdFrPeriodeverdeling = _stdFrPeriodeverdeling; 
		autoUpdate();
	}

	public void setTermijnkode(String _termijnkode)
		throws Exception
	{
		if (_termijnkode == null)
			_termijnkode = "";
		if (_termijnkode.equals(getTermijnkode()))
			return;
		preSet();
		this.termijnkode = _termijnkode; 
		autoUpdate();
	}

	public void setStdFrFACMutInd(String _stdFrFACMutInd)
		throws Exception
	{
		if (_stdFrFACMutInd == null)
			_stdFrFACMutInd = "";
		if (_stdFrFACMutInd.equals(getStdFrFACMutInd()))
			return;
		preSet();
		this.stdFrFACMutInd = _stdFrFACMutInd; 
		autoUpdate();
	}

	public void setStdFrAantalDecAantal(int _stdFrAantalDecAantal)
		throws Exception
	{
		if (_stdFrAantalDecAantal == getStdFrAantalDecAantal())
			return;
		preSet();
		this.stdFrAantalDecAantal = _stdFrAantalDecAantal; 
		autoUpdate();
	}

	public void setStdFrEenheid(String _stdFrEenheid)
		throws Exception
	{
		if (_stdFrEenheid == null)
			_stdFrEenheid = "";
		if (_stdFrEenheid.equals(getStdFrEenheid()))
			return;
		preSet();
		this.stdFrEenheid = _stdFrEenheid; 
		autoUpdate();
	}

	public void setStdFrOmschrijving2(String _stdFrOmschrijving2)
		throws Exception
	{
		if (_stdFrOmschrijving2 == null)
			_stdFrOmschrijving2 = "";
		if (_stdFrOmschrijving2.equals(getStdFrOmschrijving2()))
			return;
		preSet();
		this.stdFrOmschrijving2 = _stdFrOmschrijving2; 
		autoUpdate();
	}

	public void setStdFrBoekjaarTot(String _stdFrBoekjaarTot)
		throws Exception
	{
		if (_stdFrBoekjaarTot == null)
			_stdFrBoekjaarTot = "";
		if (_stdFrBoekjaarTot.equals(getStdFrBoekjaarTot()))
			return;
		preSet();
		this.stdFrBoekjaarTot = _stdFrBoekjaarTot; 
		autoUpdate();
	}

	public void setStdFrPeriodeTM(int _stdFrPeriodeTM)
		throws Exception
	{
		if (_stdFrPeriodeTM == getStdFrPeriodeTM())
			return;
		preSet();
		this.stdFrPeriodeTM = _stdFrPeriodeTM; 
		autoUpdate();
	}

	public void setStdFrIndividueel1(String _stdFrIndividueel1)
		throws Exception
	{
		if (_stdFrIndividueel1 == null)
			_stdFrIndividueel1 = "";
		if (_stdFrIndividueel1.equals(getStdFrIndividueel1()))
			return;
		preSet();
		this.stdFrIndividueel1 = _stdFrIndividueel1; 
		autoUpdate();
	}

	public void setStdFrMutatieIndiv4(String _stdFrMutatieIndiv4)
		throws Exception
	{
		if (_stdFrMutatieIndiv4 == null)
			_stdFrMutatieIndiv4 = "";
		if (_stdFrMutatieIndiv4.equals(getStdFrMutatieIndiv4()))
			return;
		preSet();
		this.stdFrMutatieIndiv4 = _stdFrMutatieIndiv4; 
		autoUpdate();
	}

	public void setStdFrKostenplaats(String _stdFrKostenplaats)
		throws Exception
	{
		if (_stdFrKostenplaats == null)
			_stdFrKostenplaats = "";
		if (_stdFrKostenplaats.equals(getStdFrKostenplaats()))
			return;
		preSet();
		this.stdFrKostenplaats = _stdFrKostenplaats; 
		autoUpdate();
	}

	public void setTimGebruiker(String _timGebruiker)
		throws Exception
	{
		if (_timGebruiker == null)
			_timGebruiker = "";
		if (_timGebruiker.equals(getTimGebruiker()))
			return;
		preSet();
		this.timGebruiker = _timGebruiker; 
		autoUpdate();
	}

	public void setStdFrSubproject(String _stdFrSubproject)
		throws Exception
	{
		if (_stdFrSubproject == null)
			_stdFrSubproject = "";
		if (_stdFrSubproject.equals(getStdFrSubproject()))
			return;
		preSet();
		this.stdFrSubproject = _stdFrSubproject; 
		autoUpdate();
	}

	public void setStdFrAfwPeriode(int _stdFrAfwPeriode)
		throws Exception
	{
		if (_stdFrAfwPeriode == getStdFrAfwPeriode())
			return;
		preSet();
		this.stdFrAfwPeriode = _stdFrAfwPeriode; 
		autoUpdate();
	}

	public void setStdFrToerekeningBTW(String _stdFrToerekeningBTW)
		throws Exception
	{
		if (_stdFrToerekeningBTW == null)
			_stdFrToerekeningBTW = "";
		if (_stdFrToerekeningBTW.equals(getStdFrToerekeningBTW()))
			return;
		preSet();
		this.stdFrToerekeningBTW = _stdFrToerekeningBTW; 
		autoUpdate();
	}

	public void setStdFrInvoerVerplicht(String _stdFrInvoerVerplicht)
		throws Exception
	{
		if (_stdFrInvoerVerplicht == null)
			_stdFrInvoerVerplicht = "";
		if (_stdFrInvoerVerplicht.equals(getStdFrInvoerVerplicht()))
			return;
		preSet();
		this.stdFrInvoerVerplicht = _stdFrInvoerVerplicht; 
		autoUpdate();
	}

	public void setStdFrPrijsPer(int _stdFrPrijsPer)
		throws Exception
	{
		if (_stdFrPrijsPer == getStdFrPrijsPer())
			return;
		preSet();
		this.stdFrPrijsPer = _stdFrPrijsPer; 
		autoUpdate();
	}

	public void setStdFrMutatieIndiv3(String _stdFrMutatieIndiv3)
		throws Exception
	{
		if (_stdFrMutatieIndiv3 == null)
			_stdFrMutatieIndiv3 = "";
		if (_stdFrMutatieIndiv3.equals(getStdFrMutatieIndiv3()))
			return;
		preSet();
		this.stdFrMutatieIndiv3 = _stdFrMutatieIndiv3; 
		autoUpdate();
	}

	public void setStdFrMutatieIndiv5(String _stdFrMutatieIndiv5)
		throws Exception
	{
		if (_stdFrMutatieIndiv5 == null)
			_stdFrMutatieIndiv5 = "";
		if (_stdFrMutatieIndiv5.equals(getStdFrMutatieIndiv5()))
			return;
		preSet();
		this.stdFrMutatieIndiv5 = _stdFrMutatieIndiv5; 
		autoUpdate();
	}

	public void setStdFrAfwBoekjaar(String _stdFrAfwBoekjaar)
		throws Exception
	{
		if (_stdFrAfwBoekjaar == null)
			_stdFrAfwBoekjaar = "";
		if (_stdFrAfwBoekjaar.equals(getStdFrAfwBoekjaar()))
			return;
		preSet();
		this.stdFrAfwBoekjaar = _stdFrAfwBoekjaar; 
		autoUpdate();
	}

	public void setBouwsteencode(String _bouwsteencode)
		throws Exception
	{
		if (_bouwsteencode == null)
			_bouwsteencode = "";
		if (_bouwsteencode.equals(getBouwsteencode()))
			return;
		preSet();
		this.bouwsteencode = _bouwsteencode; 
		autoUpdate();
	}

	public void setStdFrMutatieIndiv1(long _stdFrMutatieIndiv1)
		throws Exception
	{
		// Longs compare exactly and any value is accepted; it is bound as a long on insert and
		// update.
		if (_stdFrMutatieIndiv1 == getStdFrMutatieIndiv1())
			return;
		preSet();
		this.stdFrMutatieIndiv1 = _stdFrMutatieIndiv1; 
		autoUpdate();
	}

	public void setStdFrPeriodeTot(int _stdFrPeriodeTot)
		throws Exception
	{
		if (_stdFrPeriodeTot == getStdFrPeriodeTot())
			return;
		preSet();
		this.stdFrPeriodeTot = _stdFrPeriodeTot; 
		autoUpdate();
	}

	public void setStdFrIndividueel3(String _stdFrIndividueel3)
		throws Exception
	{
		if (_stdFrIndividueel3 == null)
			_stdFrIndividueel3 = "";
		if (_stdFrIndividueel3.equals(getStdFrIndividueel3()))
			return;
		preSet();
		this.stdFrIndividueel3 = _stdFrIndividueel3; 
		autoUpdate();
	}

	public void setStdFrBoekjaarTM(String _stdFrBoekjaarTM)
		throws Exception
	{
		if (_stdFrBoekjaarTM == null)
			_stdFrBoekjaarTM = "";
		if (_stdFrBoekjaarTM.equals(getStdFrBoekjaarTM()))
			return;
		preSet();
		this.stdFrBoekjaarTM = _stdFrBoekjaarTM; 
		autoUpdate();
	}

	public void setTimTijd(int _timTijd)
		throws Exception
	{
		if (_timTijd == getTimTijd())
			return;
		preSet();
		this.timTijd = _timTijd; 
		autoUpdate();
	}

	public void setStdFrWerksoort(String _stdFrWerksoort)
		throws Exception
	{
		if (_stdFrWerksoort == null)
			_stdFrWerksoort = "";
		if (_stdFrWerksoort.equals(getStdFrWerksoort()))
			return;
		preSet();
		this.stdFrWerksoort = _stdFrWerksoort; 
		autoUpdate();
	}

	public void setStdFrAktiviteit(String _stdFrAktiviteit)
		throws Exception
	{
		if (_stdFrAktiviteit == null)
			_stdFrAktiviteit = "";
		if (_stdFrAktiviteit.equals(getStdFrAktiviteit()))
			return;
		preSet();
		this.stdFrAktiviteit = _stdFrAktiviteit; 
		autoUpdate();
	}

	public void setStdFrAfwAdministratie(String _stdFrAfwAdministratie)
		throws Exception
	{
		if (_stdFrAfwAdministratie == null)
			_stdFrAfwAdministratie = "";
		if (_stdFrAfwAdministratie.equals(getStdFrAfwAdministratie()))
			return;
		preSet();
		this.stdFrAfwAdministratie = _stdFrAfwAdministratie; 
		autoUpdate();
	}

	public void setStdFrSoortRegel(String _stdFrSoortRegel)
		throws Exception
	{
		if (_stdFrSoortRegel == null)
			_stdFrSoortRegel = "";
		if (_stdFrSoortRegel.equals(getStdFrSoortRegel()))
			return;
		preSet();
		this.stdFrSoortRegel = _stdFrSoortRegel; 
		autoUpdate();
	}

	public void setStdFrMedewerker(String _stdFrMedewerker)
		throws Exception
	{
		if (_stdFrMedewerker == null)
			_stdFrMedewerker = "";
		if (_stdFrMedewerker.equals(getStdFrMedewerker()))
			return;
		preSet();
		this.stdFrMedewerker = _stdFrMedewerker; 
		autoUpdate();
	}

	public void setStdFrDatum(int _stdFrDatum)
		throws Exception
	{
		if (_stdFrDatum == getStdFrDatum())
			return;
		preSet();
		this.stdFrDatum = _stdFrDatum; 
		autoUpdate();
	}

	public void setStdFrBedrag(long _stdFrBedrag)
		throws Exception
	{
		if (_stdFrBedrag == getStdFrBedrag())
			return;
		preSet();
		this.stdFrBedrag = _stdFrBedrag; 
		autoUpdate();
	}

	public void setStdFrOmschrijvingKopp(String _stdFrOmschrijvingKopp)
		throws Exception
	{
		if (_stdFrOmschrijvingKopp == null)
			_stdFrOmschrijvingKopp = "";
		if (_stdFrOmschrijvingKopp.equals(getStdFrOmschrijvingKopp()))
			return;
		preSet();
		this.stdFrOmschrijvingKopp = _stdFrOmschrijvingKopp; 
		autoUpdate();
	}

	public void setStdFNummer(String _stdFNummer)
		throws Exception
	{
		if (_stdFNummer == null)
			_stdFNummer = "";
		// As in setStdFrNummer, the getter used in the comparison may insert an unsaved object
		// under the old key before the new one is assigned.
		if (_stdFNummer.equals(getStdFNummer()))
			return;
		preSet();
		this.stdFNummer = _stdFNummer; 
		autoUpdate();
	}

	public void setStdFrKombinatiekode(String _stdFrKombinatiekode)
		throws Exception
	{
		if (_stdFrKombinatiekode == null)
			_stdFrKombinatiekode = "";
		if (_stdFrKombinatiekode.equals(getStdFrKombinatiekode()))
			return;
		preSet();
		this.stdFrKombinatiekode = _stdFrKombinatiekode; 
		autoUpdate();
	}

	public void setStdFrMutatieIndiv2(long _stdFrMutatieIndiv2)
		throws Exception
	{
		if (_stdFrMutatieIndiv2 == getStdFrMutatieIndiv2())
			return;
		preSet();
		this.stdFrMutatieIndiv2 = _stdFrMutatieIndiv2; 
		autoUpdate();
	}

	public void setStdFrIndividueel2(String _stdFrIndividueel2)
		throws Exception
	{
		if (_stdFrIndividueel2 == null)
			_stdFrIndividueel2 = "";
		if (_stdFrIndividueel2.equals(getStdFrIndividueel2()))
			return;
		preSet();
		this.stdFrIndividueel2 = _stdFrIndividueel2; 
		autoUpdate();
	}

	public void setStdFrPrijs(long _stdFrPrijs)
		throws Exception
	{
		if (_stdFrPrijs == getStdFrPrijs())
			return;
		preSet();
		this.stdFrPrijs = _stdFrPrijs; 
		autoUpdate();
	}

	public void setStdFrToerekeningKort(String _stdFrToerekeningKort)
		throws Exception
	{
		if (_stdFrToerekeningKort == null)
			_stdFrToerekeningKort = "";
		if (_stdFrToerekeningKort.equals(getStdFrToerekeningKort()))
			return;
		preSet();
		this.stdFrToerekeningKort = _stdFrToerekeningKort; 
		autoUpdate();
	}

	public void setStdFrPrestatie(String _stdFrPrestatie)
		throws Exception
	{
		if (_stdFrPrestatie == null)
			_stdFrPrestatie = "";
		if (_stdFrPrestatie.equals(getStdFrPrestatie()))
			return;
		preSet();
		this.stdFrPrestatie = _stdFrPrestatie; 
		autoUpdate();
	}

	public void setStdFrArtikelnummer(String _stdFrArtikelnummer)
		throws Exception
	{
		if (_stdFrArtikelnummer == null)
			_stdFrArtikelnummer = "";
		if (_stdFrArtikelnummer.equals(getStdFrArtikelnummer()))
			return;
		preSet();
		this.stdFrArtikelnummer = _stdFrArtikelnummer; 
		autoUpdate();
	}

	public void setStdFrKostendrager(String _stdFrKostendrager)
		throws Exception
	{
		if (_stdFrKostendrager == null)
			_stdFrKostendrager = "";
		if (_stdFrKostendrager.equals(getStdFrKostendrager()))
			return;
		preSet();
		this.stdFrKostendrager = _stdFrKostendrager; 
		autoUpdate();
	}

	public void setStdFrKorrektiekodeDC(String _stdFrKorrektiekodeDC)
		throws Exception
	{
		if (_stdFrKorrektiekodeDC == null)
			_stdFrKorrektiekodeDC = "";
		if (_stdFrKorrektiekodeDC.equals(getStdFrKorrektiekodeDC()))
			return;
		preSet();
		this.stdFrKorrektiekodeDC = _stdFrKorrektiekodeDC; 
		autoUpdate();
	}

	public void setTimWerkstation(String _timWerkstation)
		throws Exception
	{
		if (_timWerkstation == null)
			_timWerkstation = "";
		if (_timWerkstation.equals(getTimWerkstation()))
			return;
		preSet();
		this.timWerkstation = _timWerkstation; 
		autoUpdate();
	}

	public void setStdFrRekening(String _stdFrRekening)
		throws Exception
	{
		if (_stdFrRekening == null)
			_stdFrRekening = "";
		if (_stdFrRekening.equals(getStdFrRekening()))
			return;
		preSet();
		this.stdFrRekening = _stdFrRekening; 
		autoUpdate();
	}

	public void setStdFrDossiernummer(String _stdFrDossiernummer)
		throws Exception
	{
		if (_stdFrDossiernummer == null)
			_stdFrDossiernummer = "";
		if (_stdFrDossiernummer.equals(getStdFrDossiernummer()))
			return;
		preSet();
		this.stdFrDossiernummer = _stdFrDossiernummer; 
		autoUpdate();
	}

	public void setStdFrIndividueel5(String _stdFrIndividueel5)
		throws Exception
	{
		if (_stdFrIndividueel5 == null)
			_stdFrIndividueel5 = "";
		if (_stdFrIndividueel5.equals(getStdFrIndividueel5()))
			return;
		preSet();
		this.stdFrIndividueel5 = _stdFrIndividueel5; 
		autoUpdate();
	}

	public void setStdFrHoofdproject(String _stdFrHoofdproject)
		throws Exception
	{
		if (_stdFrHoofdproject == null)
			_stdFrHoofdproject = "";
		if (_stdFrHoofdproject.equals(getStdFrHoofdproject()))
			return;
		preSet();
		this.stdFrHoofdproject = _stdFrHoofdproject; 
		autoUpdate();
	}

	public void setStdFrKortingspercentage(java.math.BigDecimal _stdFrKortingspercentage)
		throws Exception
	{
		// A null percentage becomes 0.00 with scale 2, the same default
		// initializeTheImplementationClass uses.
		if (_stdFrKortingspercentage == null)
			_stdFrKortingspercentage = new java.math.BigDecimal("0.00").setScale(2, 6);
		// BigDecimal.equals also compares scale, so 5.0 against a stored 5.00 counts as a change
		// and is written; a field loaded as NULL never equals the non-null argument, so it is
		// replaced.
		if (_stdFrKortingspercentage.equals(getStdFrKortingspercentage()))
			return;
		preSet();
		this.stdFrKortingspercentage = _stdFrKortingspercentage; 
		autoUpdate();
	}

	public void setStdFrStatistiek3(String _stdFrStatistiek3)
		throws Exception
	{
		if (_stdFrStatistiek3 == null)
			_stdFrStatistiek3 = "";
		if (_stdFrStatistiek3.equals(getStdFrStatistiek3()))
			return;
		preSet();
		this.stdFrStatistiek3 = _stdFrStatistiek3; 
		autoUpdate();
	}

	public void setStdFrOmschrijving1(String _stdFrOmschrijving1)
		throws Exception
	{
		if (_stdFrOmschrijving1 == null)
			_stdFrOmschrijving1 = "";
		if (_stdFrOmschrijving1.equals(getStdFrOmschrijving1()))
			return;
		preSet();
		this.stdFrOmschrijving1 = _stdFrOmschrijving1; 
		autoUpdate();
	}

	/**
	 * Puts every field at its default: empty strings, zero, and 0.00 with scale 2 for the
	 * percentage. Every construction path reaches it, the ResultSet one through loadData, and the
	 * setters compare against these values, so setting '' or 0 on a fresh object does nothing.
	 */
	private void initializeTheImplementationClass()
		throws Exception
	{		stdFrGRekeningJN = ""; 
		 stdFrNummer = ""; 
		 stdFrIndividueel4 = ""; 
		 stdFrMutatieIndiv7 = ""; 
		 timDatum = 0; 
		 stdFrAantal = 0L; 
		 stdFrMutatieIndiv6 = ""; 
		 stdFrMutatieIndiv8 = ""; 
		 stdFrPeriodeverdeling = ""; 
		 termijnkode = ""; 
		 stdFrFACMutInd = ""; 
		 stdFrAantalDecAantal = 0; 
		 stdFrEenheid = ""; 
		 stdFrOmschrijving2 = ""; 
		 stdFrBoekjaarTot = ""; 
		 stdFrPeriodeTM = 0; 
		 stdFrIndividueel1 = ""; 
		 stdFrMutatieIndiv4 = ""; 
		 stdFrKostenplaats = ""; 
		 timGebruiker = ""; 
		 stdFrSubproject = ""; 
		 stdFrAfwPeriode = 0; 
		 stdFrToerekeningBTW = ""; 
		 stdFrInvoerVerplicht = ""; 
		 stdFrPrijsPer = 0; 
		 stdFrMutatieIndiv3 = ""; 
		 stdFrMutatieIndiv5 = ""; 
		 stdFrAfwBoekjaar = ""; 
		 bouwsteencode = ""; 
		 stdFrMutatieIndiv1 = 0L; 
		 stdFrPeriodeTot = 0; 
		 stdFrIndividueel3 = ""; 
		 stdFrBoekjaarTM = ""; 
		 timTijd = 0; 
		 stdFrWerksoort = ""; 
		 stdFrAktiviteit = ""; 
		 stdFrAfwAdministratie = ""; 
		 stdFrSoortRegel = ""; 
		 stdFrMedewerker = ""; 
		 stdFrDatum = 0; 
		 stdFrBedrag = 0L; 
		 stdFrOmschrijvingKopp = ""; 
		 stdFNummer = ""; 
		 stdFrKombinatiekode = ""; 
		 stdFrMutatieIndiv2 = 0L; 
		 stdFrIndividueel2 = ""; 
		 stdFrPrijs = 0L; 
		 stdFrToerekeningKort = ""; 
		 stdFrPrestatie = ""; 
		 stdFrArtikelnummer = ""; 
		 stdFrKostendrager = ""; 
		 stdFrKorrektiekodeDC = ""; 
		 timWerkstation = ""; 
		 stdFrRekening = ""; 
		 stdFrDossiernummer = ""; 
		 stdFrIndividueel5 = ""; 
		 stdFrHoofdproject = ""; 
		 stdFrKortingspercentage = new java.math.BigDecimal("0.00").setScale(2, 6); 
		 stdFrStatistiek3 = ""; 
		 stdFrOmschrijving1 = ""; 
		 
	};

	/**
	 * Holds only the two key values as the row was last read or written; update binds them in its
	 * WHERE clause, so changing a key field still finds the old row.
	 */
	final private static class DBImage implements java.io.Serializable
	{
		// Key fields
		private String stdFrNummer; 
		private String stdFNummer; 
		
	}

	/**
	 * Snapshot of the key image and the stored and deleted flags, taken when the object first
	 * joins an AtomicDBTransaction and refreshed by commit; rollback copies it back.
	 */
	final private static class TransactionImage implements java.io.Serializable
	{
		// Available field in transaction version
		private DBImage dbImage;

		// Control info field
		boolean stored;
		boolean deleted;

	}

	/**
	 * Records the in-memory key as the database's key, creating the image on first use, then lets
	 * updateTransactionImage take a first snapshot if the object is in a transaction. It runs
	 * before an insert, after each successful insert and update, on the first change to a stored
	 * object, and from loadData and delete when needed.
	 */
	protected void updateDBImage()
		throws Exception
	{
		// Copy key fields to DBImage
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.stdFrNummer = stdFrNummer;
		currentDBImage.stdFNummer = stdFNummer;
		// Update transactionversion image
		updateTransactionImage();
	}

	private void autoUpdate()
		throws Exception
	{
		/*
		This method controls when object data is written to persistent datastorage
		*/

		if (underConstruction)
			return;

		// Any change to a deleted object is refused with InvalidStateException; the construction
		// check comes first, so constructors are never affected.
		if (deleted)
			throw new InvalidStateException("StandaardFactuurregel is deleted!");

		// Set even when the write is held back, so that a later save knows an update is due.
		dirty = true;
		// deferUpdate is evaluated first on every call and may register the object with the
		// transaction; only when it returns false and nothing is held does save insert or update
		// right away.
		if (!deferUpdate() && !holdUpdate)
			save();
	}

	/**
	 * Makes sure an unsaved object has its row before its key is used.
	 */
	public void assureStorage()
		throws Exception
	{
		if ((!stored) && (!updateDefered))
		{
			// holdUpdate is cleared only around this one call and then restored, so even inside
			// set, reading a key field inserts an unsaved object unless the update is deferred.
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
		}
	}

	/**
	 * Deleting an object that was never stored only marks it deleted; a stored object is first
	 * enlisted in an active AtomicDBTransaction, then its row is removed through the manager by
	 * primary key.
	 */
	public void delete()
		throws Exception
	{
		// Object already deleted. Nothing to do.
		if (deleted)
			return;

		// Object was written to persister; remove its record.
		if (stored)
		{
			ConnectionProvider provider = getConnectionProvider();
			// Joining before the delete lets a first snapshot record stored as true and deleted as
			// false, so rolling back the transaction restores the object to its state before the
			// delete.
			if (!participatingInTransaction && (provider instanceof AtomicDBTransaction))
			{
				// If the object is about to participate in a transaction that is not already registered as a listener,
				// then add the object to transactionlisteners.
				if (currentDBImage == null)
					updateDBImage();
				// updateTransactionImage copies its keys from currentDBImage, which is why the
				// image is created just before this call when missing.
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}
			// The key comes from the getters; assureStorage does nothing here because the object
			// is stored.
			StandaardFactuurregelPK key = new StandaardFactuurregelPK();
			key.setStdFNummer(getStdFNummer());
			key.setStdFrNummer(getStdFrNummer());
			((StandaardFactuurregelManager_Impl)StandaardFactuurregelManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
		}
		// Mark object as deleted.
		deleted = true;
	}

	/**
	 * Writes pending changes, then reloads every field from the database by primary key after
	 * dropping the relation cache. A FinderException from the lookup is reported as
	 * DeletedException, and because save throws for a deleted object, refreshing one fails before
	 * any lookup.
	 */
	public void refreshData()
		throws Exception
	{
		save();
		relationalCache = null;
		java.sql.ResultSet rs = null;
		try
		{
			rs = ((StandaardFactuurregelManager_Impl)StandaardFactuurregelManager_Impl.getInstance(dbd)).getResultSet((StandaardFactuurregelPK)getPrimaryKey());
			loadData(rs);
		}
		catch (nl.quarara.jsql.exception.FinderException e) { throw new DeletedException("Deleted by other user"); }
		finally
		{
			// The ResultSet is closed whether or not loading succeeded; a close error is only
			// logged so it cannot replace an exception already in flight.
			if (rs != null)
				try { rs.close(); }
				catch (Exception e) { nl.quarara.jeelog.Log.error(e.getMessage()); }
		}
	}

	/**
	 * Computed on the first call from getCacheKey and kept, so a key changed later does not change
	 * the hash; a key whose hash is exactly 0 is recomputed on every call, and any failure becomes
	 * a RuntimeException carrying only the message.
	 */
	public int hashCode()
	{
		if (this.hashCode == 0)
			try { this.hashCode = getCacheKey().hashCode(); }
			catch (Exception e) { throw new RuntimeException(e.getMessage()); }
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey()
	{
		// Example: dbId 3 with stdFNummer 'F1 ' and stdFrNummer '7' gives '1999566268_3|F1|7'. The
		// fields are read directly, so unlike the key getters this never triggers an insert.
		return "1999566268_" + dbd.getDBId() + "|" + trim(stdFNummer) + "|" + trim(stdFrNummer);
	}

	/**
	 * Returns a new bean filled through the getters, so strings arrive trimmed and an unsaved
	 * object may be inserted by the key getters.
	 */
	public StandaardFactuurregelDataBean getDataBean()
		throws Exception
	{
		return getDataBean(null);
	}

	/**
	 * Same result as getDataBean under a type-specific name.
	 */
	public StandaardFactuurregelDataBean getStandaardFactuurregelDataBean()
		throws Exception
	{
		return getDataBean(null);
	}

	private StandaardFactuurregelDataBean getDataBean(StandaardFactuurregelDataBean bean)
		throws Exception
	{
		// Both callers pass null, so a fresh bean is always built.
		if (bean == null)
			bean = new StandaardFactuurregelDataBean();
		bean.setStdFrGRekeningJN(getStdFrGRekeningJN());  
		bean.setStdFrNummer(getStdFrNummer());  
		bean.setStdFrIndividueel4(getStdFrIndividueel4());  
		bean.setStdFrMutatieIndiv7(getStdFrMutatieIndiv7());  
		bean.setTimDatum(getTimDatum());  
		bean.setStdFrAantal(getStdFrAantal());  
		bean.setStdFrMutatieIndiv6(getStdFrMutatieIndiv6());  
		bean.setStdFrMutatieIndiv8(getStdFrMutatieIndiv8());  
		bean.setStdFrPeriodeverdeling(getStdFrPeriodeverdeling());  
		bean.setTermijnkode(getTermijnkode());  
		bean.setStdFrFACMutInd(getStdFrFACMutInd());  
		bean.setStdFrAantalDecAantal(getStdFrAantalDecAantal());  
		bean.setStdFrEenheid(getStdFrEenheid());  
		bean.setStdFrOmschrijving2(getStdFrOmschrijving2());  
		bean.setStdFrBoekjaarTot(getStdFrBoekjaarTot());  
		bean.setStdFrPeriodeTM(getStdFrPeriodeTM());  
		bean.setStdFrIndividueel1(getStdFrIndividueel1());  
		bean.setStdFrMutatieIndiv4(getStdFrMutatieIndiv4());  
		bean.setStdFrKostenplaats(getStdFrKostenplaats());  
		bean.setTimGebruiker(getTimGebruiker());  
		bean.setStdFrSubproject(getStdFrSubproject());  
		bean.setStdFrAfwPeriode(getStdFrAfwPeriode());  
		bean.setStdFrToerekeningBTW(getStdFrToerekeningBTW());  
		bean.setStdFrInvoerVerplicht(getStdFrInvoerVerplicht());  
		bean.setStdFrPrijsPer(getStdFrPrijsPer());  
		bean.setStdFrMutatieIndiv3(getStdFrMutatieIndiv3());  
		bean.setStdFrMutatieIndiv5(getStdFrMutatieIndiv5());  
		bean.setStdFrAfwBoekjaar(getStdFrAfwBoekjaar());  
		bean.setBouwsteencode(getBouwsteencode());  
		bean.setStdFrMutatieIndiv1(getStdFrMutatieIndiv1());  
		bean.setStdFrPeriodeTot(getStdFrPeriodeTot());  
		bean.setStdFrIndividueel3(getStdFrIndividueel3());  
		bean.setStdFrBoekjaarTM(getStdFrBoekjaarTM());  
		bean.setTimTijd(getTimTijd());  
		bean.setStdFrWerksoort(getStdFrWerksoort());  
		bean.setStdFrAktiviteit(getStdFrAktiviteit());  
		bean.setStdFrAfwAdministratie(getStdFrAfwAdministratie());  
		bean.setStdFrSoortRegel(getStdFrSoortRegel());  
		bean.setStdFrMedewerker(getStdFrMedewerker());  
		bean.setStdFrDatum(getStdFrDatum());  
		bean.setStdFrBedrag(getStdFrBedrag());  
		bean.setStdFrOmschrijvingKopp(getStdFrOmschrijvingKopp());  
		bean.setStdFNummer(getStdFNummer());  
		bean.setStdFrKombinatiekode(getStdFrKombinatiekode());  
		bean.setStdFrMutatieIndiv2(getStdFrMutatieIndiv2());  
		bean.setStdFrIndividueel2(getStdFrIndividueel2());  
		bean.setStdFrPrijs(getStdFrPrijs());  
		bean.setStdFrToerekeningKort(getStdFrToerekeningKort());  
		bean.setStdFrPrestatie(getStdFrPrestatie());  
		bean.setStdFrArtikelnummer(getStdFrArtikelnummer());  
		bean.setStdFrKostendrager(getStdFrKostendrager());  
		bean.setStdFrKorrektiekodeDC(getStdFrKorrektiekodeDC());  
		bean.setTimWerkstation(getTimWerkstation());  
		bean.setStdFrRekening(getStdFrRekening());  
		bean.setStdFrDossiernummer(getStdFrDossiernummer());  
		bean.setStdFrIndividueel5(getStdFrIndividueel5());  
		bean.setStdFrHoofdproject(getStdFrHoofdproject());  
		bean.setStdFrKortingspercentage(getStdFrKortingspercentage());  
		bean.setStdFrStatistiek3(getStdFrStatistiek3());  
		bean.setStdFrOmschrijving1(getStdFrOmschrijving1());  
		
		return bean;
	}

	/**
	 * Two objects are equal when both keys match, their runtime classes are identical and their
	 * database ids are the same. The keys are compared first through the getters, so comparing can
	 * insert an unsaved object; any exception is rethrown as a RuntimeException.
	 */
	public boolean equals(Object object)
	{
		try
		{
			if ((object == null) || (!(object instanceof StandaardFactuurregel_Impl)))
				return false;
			StandaardFactuurregel_Impl bo = (StandaardFactuurregel_Impl)object;
			// The getters trim but still return null when loadData read a NULL key column, hence
			// the null branches.
			if (bo.getStdFNummer() == null)
			{
				if (getStdFNummer() != null)
				return false;
			}
			else if (!bo.getStdFNummer().equals(getStdFNummer()))
					return false;
			if (bo.getStdFrNummer() == null)
			{
				if (getStdFrNummer() != null)
				return false;
			}
			else if (!bo.getStdFrNummer().equals(getStdFrNummer()))
					return false;
			// instanceof above lets subclasses through; this exact class check then rejects them.
			if (bo.getClass() != this.getClass())
				return false;
			if (bo.getDBId() == this.getDBId())
				return true;
			else
				return false;
		}
		catch (Exception e) { throw new RuntimeException(e.getMessage()); }
	}

	/**
	 * Same as set under another name.
	 */
	public void update(StandaardFactuurregelDataBean bean)
		throws Exception
	{
		set(bean);
	}

	/**
	 * Copies all bean values and writes once at the end instead of once per field.
	 */
	public void set(StandaardFactuurregelDataBean bean)
		throws Exception
	{
		// Runs once before anything else, so the transaction check and the key snapshot happen
		// even if every value is unchanged; it also marks the object dirty, so the closing
		// autoUpdate issues an UPDATE for a stored object even then.
		preSet();
		boolean pre = holdUpdate;
		try
		{
			// With holdUpdate set, each setter's autoUpdate marks the object dirty but does not
			// save; the key getters can still insert an unsaved object through assureStorage.
			holdUpdate = true;
			setStdFrGRekeningJN(bean.getStdFrGRekeningJN());
			setStdFrNummer(bean.getStdFrNummer());
			setStdFrIndividueel4(bean.getStdFrIndividueel4());
			setStdFrMutatieIndiv7(bean.getStdFrMutatieIndiv7());
			setTimDatum(bean.getTimDatum());
			setStdFrAantal(bean.getStdFrAantal());
			setStdFrMutatieIndiv6(bean.getStdFrMutatieIndiv6());
			setStdFrMutatieIndiv8(bean.getStdFrMutatieIndiv8());
			setStdFrPeriodeverdeling(bean.getStdFrPeriodeverdeling());
			setTermijnkode(bean.getTermijnkode());
			setStdFrFACMutInd(bean.getStdFrFACMutInd());
			setStdFrAantalDecAantal(bean.getStdFrAantalDecAantal());
			setStdFrEenheid(bean.getStdFrEenheid());
			setStdFrOmschrijving2(bean.getStdFrOmschrijving2());
			setStdFrBoekjaarTot(bean.getStdFrBoekjaarTot());
			setStdFrPeriodeTM(bean.getStdFrPeriodeTM());
			setStdFrIndividueel1(bean.getStdFrIndividueel1());
			setStdFrMutatieIndiv4(bean.getStdFrMutatieIndiv4());
			setStdFrKostenplaats(bean.getStdFrKostenplaats());
			setTimGebruiker(bean.getTimGebruiker());
			setStdFrSubproject(bean.getStdFrSubproject());
			setStdFrAfwPeriode(bean.getStdFrAfwPeriode());
			setStdFrToerekeningBTW(bean.getStdFrToerekeningBTW());
			setStdFrInvoerVerplicht(bean.getStdFrInvoerVerplicht());
			setStdFrPrijsPer(bean.getStdFrPrijsPer());
			setStdFrMutatieIndiv3(bean.getStdFrMutatieIndiv3());
			setStdFrMutatieIndiv5(bean.getStdFrMutatieIndiv5());
			setStdFrAfwBoekjaar(bean.getStdFrAfwBoekjaar());
			setBouwsteencode(bean.getBouwsteencode());
			setStdFrMutatieIndiv1(bean.getStdFrMutatieIndiv1());
			setStdFrPeriodeTot(bean.getStdFrPeriodeTot());
			setStdFrIndividueel3(bean.getStdFrIndividueel3());
			setStdFrBoekjaarTM(bean.getStdFrBoekjaarTM());
			setTimTijd(bean.getTimTijd());
			setStdFrWerksoort(bean.getStdFrWerksoort());
			setStdFrAktiviteit(bean.getStdFrAktiviteit());
			setStdFrAfwAdministratie(bean.getStdFrAfwAdministratie());
			setStdFrSoortRegel(bean.getStdFrSoortRegel());
			setStdFrMedewerker(bean.getStdFrMedewerker());
			setStdFrDatum(bean.getStdFrDatum());
			setStdFrBedrag(bean.getStdFrBedrag());
			setStdFrOmschrijvingKopp(bean.getStdFrOmschrijvingKopp());
			setStdFNummer(bean.getStdFNummer());
			setStdFrKombinatiekode(bean.getStdFrKombinatiekode());
			setStdFrMutatieIndiv2(bean.getStdFrMutatieIndiv2());
			setStdFrIndividueel2(bean.getStdFrIndividueel2());
			setStdFrPrijs(bean.getStdFrPrijs());
			setStdFrToerekeningKort(bean.getStdFrToerekeningKort());
			setStdFrPrestatie(bean.getStdFrPrestatie());
			setStdFrArtikelnummer(bean.getStdFrArtikelnummer());
			setStdFrKostendrager(bean.getStdFrKostendrager());
			setStdFrKorrektiekodeDC(bean.getStdFrKorrektiekodeDC());
			setTimWerkstation(bean.getTimWerkstation());
			setStdFrRekening(bean.getStdFrRekening());
			setStdFrDossiernummer(bean.getStdFrDossiernummer());
			setStdFrIndividueel5(bean.getStdFrIndividueel5());
			setStdFrHoofdproject(bean.getStdFrHoofdproject());
			setStdFrKortingspercentage(bean.getStdFrKortingspercentage());
			setStdFrStatistiek3(bean.getStdFrStatistiek3());
			setStdFrOmschrijving1(bean.getStdFrOmschrijving1());
			
		}
		catch (Exception e) { throw e; }
		finally
		{
			// Restores the caller's value, so an outer hold stays in force; if a setter failed, no
			// final save runs, yet the fields set before it keep their new values.
			holdUpdate = pre;
		}
		// The single save for the whole bean, unless it is deferred or an outer caller holds
		// updates.
		autoUpdate();
	}

	/**
	 * Inserts a new object, updates a stored one with pending changes, and does nothing for a
	 * stored clean one; each normal return clears the deferred flag.
	 */
	public void save()
		throws Exception
	{
		if (deleted)
			throw new InvalidStateException(-1, "StandaardFactuurregel is deleted!");

		// Write data to datastorage when nercecearry
		if (!stored)
			insert();
		else if (dirty)
			update();

		updateDefered = false;
	}

	/**
	 * Writes all sixty columns, both key columns included, to the row whose key matches
	 * currentDBImage. The prepared statement is looked up on the connection under a fixed name and
	 * its SQL is built only when that lookup returns null.
	 */
	private void update()
		throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		// Inside an AtomicDBTransaction the connection comes from the transaction for this object;
		// otherwise it comes from the provider directly.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		// The old key as the database knows it; the SET list carries the new key, so a key change
		// rewrites the row found under the old one.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel.save");
		try
		{
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
					prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " 
							 + pmd.getFieldName("std_frG-rekeningJ_n", provider) + " = ? , "
							 + pmd.getFieldName("std_frNummer", provider) + " = ? , "
							 + pmd.getFieldName("std_frIndividueel4", provider) + " = ? , "
							 + pmd.getFieldName("std_frMutatieIndiv_7", provider) + " = ? , "
							 + pmd.getFieldName("tim_Datum", provider) + " = ? , "
							 + pmd.getFieldName("std_frAantal", provider) + " = ? , "
							 + pmd.getFieldName("std_frMutatieIndiv_6", provider) + " = ? , "
							 + pmd.getFieldName("std_frMutatieIndiv_8", provider) + " = ? , "
							 + pmd.getFieldName("std_frPeriodeverdeling", provider) + " = ? , "
							 + pmd.getFieldName("termijnkode", provider) + " = ? , "
							 + pmd.getFieldName("std_frFACMutInd", provider) + " = ? , "
							 + pmd.getFieldName("std_frAantalDec_Aantal", provider) + " = ? , "
							 + pmd.getFieldName("std_frEenheid", provider) + " = ? , "
							 + pmd.getFieldName("std_frOmschrijving2", provider) + " = ? , "
							 + pmd.getFieldName("std_frBoekjaarTot", provider) + " = ? , "
							 + pmd.getFieldName("std_frPeriodeT_m", provider) + " = ? , "
							 + pmd.getFieldName("std_frIndividueel1", provider) + " = ? , "
							 + pmd.getFieldName("std_frMutatieIndiv_4", provider) + " = ? , "
							 + pmd.getFieldName("std_frKostenplaats", provider) + " = ? , "
							 + pmd.getFieldName("tim_Gebruiker", provider) + " = ? , "
							 + pmd.getFieldName("std_frSubproject", provider) + " = ? , "
							 + pmd.getFieldName("std_frAfw_Periode", provider) + " = ? , "
							 + pmd.getFieldName("std_frToerekeningBTW", provider) + " = ? , "
							 + pmd.getFieldName("std_frInvoerVerplicht", provider) + " = ? , "
							 + pmd.getFieldName("std_frPrijsPer", provider) + " = ? , "
							 + pmd.getFieldName("std_frMutatieIndiv_3", provider) + " = ? , "
							 + pmd.getFieldName("std_frMutatieIndiv_5", provider) + " = ? , "
							 + pmd.getFieldName("std_frAfw_Boekjaar", provider) + " = ? , "
							 + pmd.getFieldName("bouwsteencode", provider) + " = ? , "
							 + pmd.getFieldName("std_frMutatieIndiv_1", provider) + " = ? , "
							 + pmd.getFieldName("std_frPeriodeTot", provider) + " = ? , "
							 + pmd.getFieldName("std_frIndividueel3", provider) + " = ? , "
							 + pmd.getFieldName("std_frBoekjaarT_m", provider) + " = ? , "
							 + pmd.getFieldName("tim_Tijd", provider) + " = ? , "
							 + pmd.getFieldName("std_frWerksoort", provider) + " = ? , "
							 + pmd.getFieldName("std_frAktiviteit", provider) + " = ? , "
							 + pmd.getFieldName("std_frAfw_Administratie", provider) + " = ? , "
							 + pmd.getFieldName("std_frSoortRegel", provider) + " = ? , "
							 + pmd.getFieldName("std_frMedewerker", provider) + " = ? , "
							 + pmd.getFieldName("std_frDatum", provider) + " = ? , "
							 + pmd.getFieldName("std_frBedrag", provider) + " = ? , "
							 + pmd.getFieldName("std_frOmschrijvingKopp_", provider) + " = ? , "
							 + pmd.getFieldName("std_fNummer", provider) + " = ? , "
							 + pmd.getFieldName("std_frKombinatiekode", provider) + " = ? , "
							 + pmd.getFieldName("std_frMutatieIndiv_2", provider) + " = ? , "
							 + pmd.getFieldName("std_frIndividueel2", provider) + " = ? , "
							 + pmd.getFieldName("std_frPrijs", provider) + " = ? , "
							 + pmd.getFieldName("std_frToerekeningKort_", provider) + " = ? , "
							 + pmd.getFieldName("std_frPrestatie", provider) + " = ? , "
							 + pmd.getFieldName("std_frArtikelnummer", provider) + " = ? , "
							 + pmd.getFieldName("std_frKostendrager", provider) + " = ? , "
							 + pmd.getFieldName("std_frKorrektiekodeD_C", provider) + " = ? , "
							 + pmd.getFieldName("tim_Werkstation", provider) + " = ? , "
							 + pmd.getFieldName("std_frRekening", provider) + " = ? , "
							 + pmd.getFieldName("std_frDossiernummer", provider) + " = ? , "
							 + pmd.getFieldName("std_frIndividueel5", provider) + " = ? , "
							 + pmd.getFieldName("std_frHoofdproject", provider) + " = ? , "
							 + pmd.getFieldName("std_frKortingspercentage", provider) + " = ? , "
							 + pmd.getFieldName("std_frStatistiek3", provider) + " = ? , "
							 + pmd.getFieldName("std_frOmschrijving1", provider) + " = ?  "
							 + "WHERE " + pmd.getFieldName("std_frNummer", provider) + " = ?  "
							 + "AND  " + pmd.getFieldName("std_fNummer", provider) + " = ? ");
			// Parameters bind in SET list order, sixty values, then the two WHERE keys at
			// positions 61 and 62; adding a column means changing the SQL, both binding lists and
			// loadData together.
			int parmIndex = 1;
			prep.setObject(parmIndex++, stdFrGRekeningJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrIndividueel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrMutatieIndiv7, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Long(stdFrAantal), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, stdFrMutatieIndiv6, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrMutatieIndiv8, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrPeriodeverdeling, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, termijnkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrFACMutInd, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(stdFrAantalDecAantal), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, stdFrEenheid, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrOmschrijving2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrBoekjaarTot, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(stdFrPeriodeTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, stdFrIndividueel1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrMutatieIndiv4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrSubproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(stdFrAfwPeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, stdFrToerekeningBTW, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrInvoerVerplicht, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(stdFrPrijsPer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, stdFrMutatieIndiv3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrMutatieIndiv5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrAfwBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, bouwsteencode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(stdFrMutatieIndiv1), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(stdFrPeriodeTot), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, stdFrIndividueel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrBoekjaarTM, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, stdFrWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrAfwAdministratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrSoortRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(stdFrDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Long(stdFrBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, stdFrOmschrijvingKopp, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrKombinatiekode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(stdFrMutatieIndiv2), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, stdFrIndividueel2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(stdFrPrijs), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, stdFrToerekeningKort, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrArtikelnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrDossiernummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrIndividueel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrHoofdproject, mapping.getJDBCTypeFor("String"));
			// The percentage is bound with scale 2, matching its default.
			prep.setObject(parmIndex++, stdFrKortingspercentage, mapping.getJDBCTypeFor("BigDecimal"), 2);
			prep.setObject(parmIndex++, stdFrStatistiek3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, stdFrOmschrijving1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.stdFrNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.stdFNummer, mapping.getJDBCTypeFor("String"));
			int n = prep.executeUpdate();
			// No row carries the old key any more, so nothing was changed; rollback(true) restores
			// the key fields and flags from the transaction image, if there is one, before
			// UpdateException is thrown.
			if (n == 0)
			{
				rollback(true);
				throw new UpdateException("StandaardFactuurregel modified by other user!", this);
			}
			// Only after a successful write does the image take the new key, dirty get cleared and
			// the object join the transaction as listener.
			updateDBImage();
			dirty = false;
			stored = true;
			if (provider instanceof AtomicDBTransaction)
			{
				if (!participatingInTransaction)
				{
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		}
		catch (Exception e)
		{
			// JSQL exceptions, such as the UpdateException above, are passed on unlogged; any
			// other exception is logged and then rethrown.
			if (!(e instanceof nl.quarara.jsql.exception.JSQLException))
				nl.quarara.jeelog.Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			// The connection is handed back on every path.
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Inserts all sixty columns as a new row, then registers the object in DBPersistenceManager's
	 * cache and, inside an AtomicDBTransaction, as a transaction listener.
	 */
	private void insert()
		throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		// The image takes the key before the write, so a first snapshot is made while stored is
		// still false; rolling back the surrounding transaction then marks the object unstored and
		// removes it from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc  = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		else
			dbc  = provider.getConnection();
		// Marked stored before the statement runs; both catch blocks set it back to false if the
		// insert fails.
		stored = true;
		try
		{
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel.insert");
			if (prep == null)
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider)
				+ " ( " + pmd.getFieldName("std_frG-rekeningJ_n", provider)
				+ ", " + pmd.getFieldName("std_frNummer", provider)
				+ ", " + pmd.getFieldName("std_frIndividueel4", provider)
				+ ", " + pmd.getFieldName("std_frMutatieIndiv_7", provider)
				+ ", " + pmd.getFieldName("tim_Datum", provider)
				+ ", " + pmd.getFieldName("std_frAantal", provider)
				+ ", " + pmd.getFieldName("std_frMutatieIndiv_6", provider)
				+ ", " + pmd.getFieldName("std_frMutatieIndiv_8", provider)
				+ ", " + pmd.getFieldName("std_frPeriodeverdeling", provider)
				+ ", " + pmd.getFieldName("termijnkode", provider)
				+ ", " + pmd.getFieldName("std_frFACMutInd", provider)
				+ ", " + pmd.getFieldName("std_frAantalDec_Aantal", provider)
				+ ", " + pmd.getFieldName("std_frEenheid", provider)
				+ ", " + pmd.getFieldName("std_frOmschrijving2", provider)
				+ ", " + pmd.getFieldName("std_frBoekjaarTot", provider)
				+ ", " + pmd.getFieldName("std_frPeriodeT_m", provider)
				+ ", " + pmd.getFieldName("std_frIndividueel1", provider)
				+ ", " + pmd.getFieldName("std_frMutatieIndiv_4", provider)
				+ ", " + pmd.getFieldName("std_frKostenplaats", provider)
				+ ", " + pmd.getFieldName("tim_Gebruiker", provider)
				+ ", " + pmd.getFieldName("std_frSubproject", provider)
				+ ", " + pmd.getFieldName("std_frAfw_Periode", provider)
				+ ", " + pmd.getFieldName("std_frToerekeningBTW", provider)
				+ ", " + pmd.getFieldName("std_frInvoerVerplicht", provider)
				+ ", " + pmd.getFieldName("std_frPrijsPer", provider)
				+ ", " + pmd.getFieldName("std_frMutatieIndiv_3", provider)
				+ ", " + pmd.getFieldName("std_frMutatieIndiv_5", provider)
				+ ", " + pmd.getFieldName("std_frAfw_Boekjaar", provider)
				+ ", " + pmd.getFieldName("bouwsteencode", provider)
				+ ", " + pmd.getFieldName("std_frMutatieIndiv_1", provider)
				+ ", " + pmd.getFieldName("std_frPeriodeTot", provider)
				+ ", " + pmd.getFieldName("std_frIndividueel3", provider)
				+ ", " + pmd.getFieldName("std_frBoekjaarT_m", provider)
				+ ", " + pmd.getFieldName("tim_Tijd", provider)
				+ ", " + pmd.getFieldName("std_frWerksoort", provider)
				+ ", " + pmd.getFieldName("std_frAktiviteit", provider)
				+ ", " + pmd.getFieldName("std_frAfw_Administratie", provider)
				+ ", " + pmd.getFieldName("std_frSoortRegel", provider)
				+ ", " + pmd.getFieldName("std_frMedewerker", provider)
				+ ", " + pmd.getFieldName("std_frDatum", provider)
				+ ", " + pmd.getFieldName("std_frBedrag", provider)
				+ ", " + pmd.getFieldName("std_frOmschrijvingKopp_", provider)
				+ ", " + pmd.getFieldName("std_fNummer", provider)
				+ ", " + pmd.getFieldName("std_frKombinatiekode", provider)
				+ ", " + pmd.getFieldName("std_frMutatieIndiv_2", provider)
				+ ", " + pmd.getFieldName("std_frIndividueel2", provider)
				+ ", " + pmd.getFieldName("std_frPrijs", provider)
				+ ", " + pmd.getFieldName("std_frToerekeningKort_", provider)
				+ ", " + pmd.getFieldName("std_frPrestatie", provider)
				+ ", " + pmd.getFieldName("std_frArtikelnummer", provider)
				+ ", " + pmd.getFieldName("std_frKostendrager", provider)
				+ ", " + pmd.getFieldName("std_frKorrektiekodeD_C", provider)
				+ ", " + pmd.getFieldName("tim_Werkstation", provider)
				+ ", " + pmd.getFieldName("std_frRekening", provider)
				+ ", " + pmd.getFieldName("std_frDossiernummer", provider)
				+ ", " + pmd.getFieldName("std_frIndividueel5", provider)
				+ ", " + pmd.getFieldName("std_frHoofdproject", provider)
				+ ", " + pmd.getFieldName("std_frKortingspercentage", provider)
				+ ", " + pmd.getFieldName("std_frStatistiek3", provider)
				+ ", " + pmd.getFieldName("std_frOmschrijving1", provider)
				+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			// Positions 1 to 60 follow the column list above, and the VALUES clause has exactly
			// sixty placeholders.
			prep.setObject(1, stdFrGRekeningJN, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, stdFrNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, stdFrIndividueel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, stdFrMutatieIndiv7, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, new Integer(timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(6, new Long(stdFrAantal), mapping.getJDBCTypeFor("long"));
			prep.setObject(7, stdFrMutatieIndiv6, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, stdFrMutatieIndiv8, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, stdFrPeriodeverdeling, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, termijnkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, stdFrFACMutInd, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, new Integer(stdFrAantalDecAantal), mapping.getJDBCTypeFor("int"));
			prep.setObject(13, stdFrEenheid, mapping.getJDBCTypeFor("String"));
			prep.setObject(14, stdFrOmschrijving2, mapping.getJDBCTypeFor("String"));
			prep.setObject(15, stdFrBoekjaarTot, mapping.getJDBCTypeFor("String"));
			prep.setObject(16, new Integer(stdFrPeriodeTM), mapping.getJDBCTypeFor("int"));
			prep.setObject(17, stdFrIndividueel1, mapping.getJDBCTypeFor("String"));
			prep.setObject(18, stdFrMutatieIndiv4, mapping.getJDBCTypeFor("String"));
			prep.setObject(19, stdFrKostenplaats, mapping.getJDBCTypeFor("String"));
			prep.setObject(20, timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, stdFrSubproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(22, new Integer(stdFrAfwPeriode), mapping.getJDBCTypeFor("int"));
			prep.setObject(23, stdFrToerekeningBTW, mapping.getJDBCTypeFor("String"));
			prep.setObject(24, stdFrInvoerVerplicht, mapping.getJDBCTypeFor("String"));
			prep.setObject(25, new Integer(stdFrPrijsPer), mapping.getJDBCTypeFor("int"));
			prep.setObject(26, stdFrMutatieIndiv3, mapping.getJDBCTypeFor("String"));
			prep.setObject(27, stdFrMutatieIndiv5, mapping.getJDBCTypeFor("String"));
			prep.setObject(28, stdFrAfwBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(29, bouwsteencode, mapping.getJDBCTypeFor("String"));
			prep.setObject(30, new Long(stdFrMutatieIndiv1), mapping.getJDBCTypeFor("long"));
			prep.setObject(31, new Integer(stdFrPeriodeTot), mapping.getJDBCTypeFor("int"));
			prep.setObject(32, stdFrIndividueel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(33, stdFrBoekjaarTM, mapping.getJDBCTypeFor("String"));
			prep.setObject(34, new Integer(timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(35, stdFrWerksoort, mapping.getJDBCTypeFor("String"));
			prep.setObject(36, stdFrAktiviteit, mapping.getJDBCTypeFor("String"));
			prep.setObject(37, stdFrAfwAdministratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(38, stdFrSoortRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(39, stdFrMedewerker, mapping.getJDBCTypeFor("String"));
			prep.setObject(40, new Integer(stdFrDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(41, new Long(stdFrBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(42, stdFrOmschrijvingKopp, mapping.getJDBCTypeFor("String"));
			prep.setObject(43, stdFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(44, stdFrKombinatiekode, mapping.getJDBCTypeFor("String"));
			prep.setObject(45, new Long(stdFrMutatieIndiv2), mapping.getJDBCTypeFor("long"));
			prep.setObject(46, stdFrIndividueel2, mapping.getJDBCTypeFor("String"));
			prep.setObject(47, new Long(stdFrPrijs), mapping.getJDBCTypeFor("long"));
			prep.setObject(48, stdFrToerekeningKort, mapping.getJDBCTypeFor("String"));
			prep.setObject(49, stdFrPrestatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(50, stdFrArtikelnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(51, stdFrKostendrager, mapping.getJDBCTypeFor("String"));
			prep.setObject(52, stdFrKorrektiekodeDC, mapping.getJDBCTypeFor("String"));
			prep.setObject(53, timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(54, stdFrRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(55, stdFrDossiernummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(56, stdFrIndividueel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(57, stdFrHoofdproject, mapping.getJDBCTypeFor("String"));
			prep.setObject(58, stdFrKortingspercentage, mapping.getJDBCTypeFor("BigDecimal"), 2);
			prep.setObject(59, stdFrStatistiek3, mapping.getJDBCTypeFor("String"));
			prep.setObject(60, stdFrOmschrijving1, mapping.getJDBCTypeFor("String"));
			
			// The update count is not inspected; only an exception marks the insert as failed.
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successful insert puts the object into the persistence cache.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction)
			{
				if (!participatingInTransaction)
				{
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		}
		catch (nl.quarara.jsql.exception.CreateException e)
		{ 
			// A CreateException is passed on unlogged, any other failure is logged first; either
			// way stored is reset, so a later save tries the insert again.
			stored = false;
			throw e; 
		}
		catch (Exception e)
		{
			stored = false;
			nl.quarara.jeelog.Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
	}

	public void preSet()
		throws Exception
	{
		/*
		This method is called when changes has been made to the objects datamembers.
		It takes care of backup and other necessary administration required for databasestorage.
		*/

		if (underConstruction)
			return;

		// Check if a valid transaction is de facto running if applicapble
		validateProvider();

		// If not already updated and object is retrived from datastorage an DBImage will be created
		// as a basis for future recordlock check.
		if (currentDBImage == null && stored)
			updateDBImage();
		// Set here as well as in autoUpdate, so a call to set counts as a change even when no
		// setter assigns anything.
		dirty = true;
	}

	private void validateProvider()
		throws Exception
	{
		// Make sure, if a transactionobjekt is set, that a transaction is in progggress.
		ConnectionProvider provider = getConnectionProvider();
		// Only an AtomicDBTransaction is checked, so with any other provider every change is
		// allowed; the exception thrown here aborts the setter before the field is assigned.
		if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
			throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!" );
	}

	protected void updateTransactionImage()
		throws Exception
	{
		updateTransactionImage(false);
	}

	/**
	 * Without force the snapshot is taken only once, the first time the object is seen inside an
	 * AtomicDBTransaction; commit forces a fresh one so the next rollback returns to the committed
	 * state. The keys are copied from currentDBImage, so that image must exist when this runs.
	 */
	protected void updateTransactionImage(boolean forse)
		throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		if ((transactionImage == null || forse) && (provider instanceof AtomicDBTransaction))
		{
			if (transactionImage == null)
				transactionImage = new TransactionImage();
			if (transactionImage.dbImage == null)
				transactionImage.dbImage = new DBImage();
			transactionImage.dbImage.stdFrNummer = currentDBImage.stdFrNummer;
			transactionImage.dbImage.stdFNummer = currentDBImage.stdFNummer;
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	/**
	 * Called by the transaction and by update when no row matched. It clears the relation cache
	 * and the deferred flag, then, if a snapshot exists, restores the key image, the stored and
	 * deleted flags and, when includeBOFields is true, the two key fields; other columns keep
	 * their in-memory values and dirty is left as it is.
	 */
	public void rollback(boolean includeBOFields)
		throws Exception
	{
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;

		if (transactionImage == null)
			return;

		currentDBImage.stdFrNummer = transactionImage.dbImage.stdFrNummer;
		currentDBImage.stdFNummer = transactionImage.dbImage.stdFNummer;
		if (includeBOFields)
		{
			stdFrNummer = transactionImage.dbImage.stdFrNummer;
			stdFNummer = transactionImage.dbImage.stdFNummer;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		// Leaving the transaction lets the next change or delete enlist the object again.
		participatingInTransaction = false;

		// An object whose insert is undone is removed from the persistence cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * Called by the transaction on success: a deleted object is dropped from the cache, any other
	 * gets a forced snapshot, so a later rollback returns to this committed key and these flags.
	 */
	public void commit()
		throws Exception
	{
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		participatingInTransaction = false;
		updateDefered = false;
	}

	/* implementation specific methods */
	public nl.quarara.jsql.sql.PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}	

	public boolean isDeleted()
	{
		return deleted;
	}	

	/**
	 * Compared by equals and included in the cache key.
	 */
	public int getDBId()
	{
		return dbd.getDBId();
	}	

	public nl.quarara.jsql.DBData getDBData()
	{
		return dbd;
	}	

	/**
	 * True means the write waits for the transaction, which happens only when the global switch is
	 * on and the provider is an AtomicDBTransaction. Registration through setDeferedForUpdate
	 * happens once, and updateDefered stays true until save, delete, rollback or commit clears it.
	 */
	protected boolean deferUpdate()
		throws Exception
	{
		if (!deferUpdates)
			return false;
		
		if (!updateDefered)
		{
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction)
			{
				((AtomicDBTransaction)provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}	

	protected boolean isCachedRelation(String relation)
	{
		// Tests presence only, so a relation stored with a null value still counts as cached.
		return (relationalCache == null) ? false : relationalCache.containsKey(relation);
	}	

	/**
	 * Stores the related object under its relation name and returns it unchanged, so a caller can
	 * cache and use it in one expression; with relation caching off nothing is stored, and jsql
	 * lists are fixated before being stored.
	 */
	public Object addCachedRelationObject(String relation, Object object)
	{
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new java.util.HashMap<>();
		if (object instanceof nl.quarara.jsql.impl.ArrayListImpl)
			((nl.quarara.jsql.impl.ArrayListImpl)object).fixate();
		relationalCache.put(relation, object);
		return object;
	}	

	protected Object getCachedRelationObject(String relation)
	{
		if (relationalCache == null)
			return null;

		Object o = relationalCache.get(relation);

		// Check for deleted entities and remove if necessery
		if (o instanceof nl.quarara.jsql.BusinessObject_Impl)
			return ((nl.quarara.jsql.BusinessObject_Impl)o).isDeleted() ? null : o;
		else if (o instanceof nl.quarara.jsql.impl.ArrayListImpl)
		{
			// Deleted entries are removed from the list that getBaseCopy returns, and that list,
			// not the cached object, is what the caller gets.
			java.util.ArrayList list = ((nl.quarara.jsql.impl.ArrayListImpl)o).getBaseCopy();
			for (int x = 0; x < list.size(); x++)
			{
				// x-- after a removal rechecks the same index, which now holds the next entry: for
				// [a, b, c] with b deleted, x=1 removes b and drops to 0, then the loop moves to 1
				// and checks c.
				if (((nl.quarara.jsql.BusinessObject_Impl)list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		}
		// A deleted single business object was turned into null above; anything else, including
		// null for an unknown relation, is returned as stored.
		return o;
	}	

	/**
	 * Forgets one relation, after which isCachedRelation reports false for it.
	 */
	public void clearCachedRelation(String relation)
	{
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

}
