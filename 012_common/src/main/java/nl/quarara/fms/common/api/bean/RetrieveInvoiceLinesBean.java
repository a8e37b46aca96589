/*
 * Copies a single invoice line from a RetrieveInvoiceLines object into a detached, serializable
 * holder. The constructor takes no row index: it calls each of the api's no-argument getters once
 * and stores the 71 returned values. The bean therefore reflects whatever record the api object
 * holds at that moment, and it keeps no reference to the api afterwards. The rest of the class is
 * plain getter and setter access to those copies, plus 71 string constants, one per field, each
 * spelled exactly like the field it names.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceLines;

/**
 * One line of an invoice as a RetrieveInvoiceLines call left it.
 */
public class RetrieveInvoiceLinesBean implements Serializable {

	/**
	 * Pinned at 1L, so Java serialization treats streams written before and after a field change
	 * as the same class. An added field reads back as null from an older stream and a removed one
	 * is skipped, but changing a field between String and BigDecimal makes older streams fail to
	 * read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant holds the exact field name with a lower-case first letter, not the JavaBeans
	 * property name of the getter. java.beans.Introspector keeps a name unchanged when its first
	 * two letters are capitals, so getFKRGBedrag yields the property FKRGBedrag while this
	 * constant reads fKRGBedrag, and getVPBKVerplichting yields VPBKVerplichting against
	 * vPBKVerplichting. Lookups by these strings line up with field names, and for the names with
	 * a capitalised prefix they do not line up with introspected property names.
	 */
	public final static String BATCHNUMMER = "batchnummer";
	public final static String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
	public final static String FKRGFAKTUURREGEL = "fKRGFaktuurregel";
	public final static String FKRGOMSCHRIJVING = "fKRGOmschrijving";
	public final static String FKRGBEDRAG = "fKRGBedrag";
	public final static String FKRGAANTAL = "fKRGAantal";
	public final static String FKRGPRIJS = "fKRGPrijs";
	public final static String FKRGBEREKENDBEDRAG = "fKRGBerekendBedrag";
	public final static String FKRGBEREKENDBEDRBASIS = "fKRGBerekendBedrBasis";
	public final static String FKRGBTWBEDRAG = "fKRGBTWBedrag";
	public final static String FKRGADMAFBFAKTUUR = "fKRGAdmAfbFaktuur";
	public final static String FKRGBOEKJAARFAKT = "fKRGBoekjaarFAKT";
	public final static String FKRGBOEKINGSPERIODEFAKT = "fKRGBoekingsperiodeFAKT";
	public final static String FKRGPERIODEVERDFAKT = "fKRGPeriodeverdFAKT";
	public final static String FKRGBKJRVERDTMFAKT = "fKRGBkjrVerdTMFAKT";
	public final static String FKRGPERVERDTMFAKT = "fKRGPerVerdTMFAKT";
	/**
	 * These five constants carry no prefix, so the constant, the field name and the property name
	 * derived from getRekening, getKostenplaats, getKostendrager, getPrestatie or getAktiviteit
	 * all agree.
	 */
	public final static String REKENING = "rekening";
	public final static String KOSTENPLAATS = "kostenplaats";
	public final static String KOSTENDRAGER = "kostendrager";
	public final static String PRESTATIE = "prestatie";
	public final static String AKTIVITEIT = "aktiviteit";
	public final static String FKRGKOMBINATIEFAKT = "fKRGKombinatieFAKT";
	public final static String FKRGTOEREKKORTINGFAKT = "fKRGToerekKortingFAKT";
	public final static String FKRGTOEREKBTWFAKT = "fKRGToerekBTWFAKT";
	public final static String CRDTCREDIET = "cRDTCrediet";
	public final static String FKRGOMREKENEENHEID = "fKRGOmrekeneenheid";
	public final static String FKRGSTUKNUMMER = "fKRGStuknummer";
	public final static String FKRGBOEKDATUM = "fKRGBoekdatum";
	public final static String FKRGINTERNARTIKELNUMMER = "fKRGInternArtikelnummer";
	public final static String FKRGEXTERNARTIKELNUMMER = "fKRGExternArtikelnummer";
	public final static String FKRGADMVPLRSV = "fKRGAdmVPLRSV";
	public final static String FKRGBOEKJAARVPLRSV = "fKRGBoekjaarVPLRSV";
	public final static String PERIODEAFBOEKING = "periodeAfboeking";
	public final static String FKRGPERIODEVERDVPLRSV = "fKRGPeriodeverdVPLRSV";
	public final static String FKRGBKJRVERDTMVPRS = "fKRGBkjrVerdTMVPRS";
	public final static String FKRGPERVERDTMVPRS = "fKRGPerVerdTmVPRS";
	public final static String VPBKVERPLICHTING = "vPBKVerplichting";
	public final static String RESERVERING = "reservering";
	public final static String FKRGVPLRSVAFGEWERKT = "fKRGVPLRSVAfgewerkt";
	public final static String FKRGAFWIJKENDEADMINISTR = "fKRGAfwijkendeAdministr";
	public final static String FKRGMUTATIEIND1 = "fKRGMutatieInd1";
	public final static String FKRGMUTATIEIND2 = "fKRGMutatieInd2";
	public final static String FKRGMUTATIEIND3 = "fKRGMutatieInd3";
	public final static String FKRGMUTATIEIND4 = "fKRGMutatieInd4";
	public final static String FKRGMUTATIEIND5 = "fKRGMutatieInd5";
	public final static String FKRGMUTATIEIND6 = "fKRGMutatieInd6";
	public final static String FKRGMUTATIEIND7 = "fKRGMutatieInd7";
	public final static String FKRGMUTATIEIND8 = "fKRGMutatieInd8";
	public final static String FKRGGEBRUIKERSCODE1 = "fKRGGebruikerscode1";
	public final static String FKRGGEBRUIKERSCODE2 = "fKRGGebruikerscode2";
	public final static String FKRGGEBRUIKERSCODE3 = "fKRGGebruikerscode3";
	public final static String FKRGKORREKTIEKODEDC = "fKRGKorrektiekodeDC";
	public final static String FKRGGEKOPPELDMETVAAMUT = "fKRGGekoppeldMetVAAMUT";
	public final static String FKRGFACMUTATIEINDICATIE = "fKRGFACMutatieindicatie";
	public final static String FKRGFMVOLGNUMMER = "fKRGFMVolgnummer";
	public final static String FKRGFOUTKODE = "fKRGFoutkode";
	public final static String FKRGFOUTVELD = "fKRGFoutveld";
	public final static String FKRGAFWIJKENDTOERBEDR = "fKRGAfwijkendToerBedr";
	public final static String FKRGBEDRAGGRONDSLAG = "fKRGBedragGrondslag";
	public final static String FKRGNIETTERUGVBEDRAG = "fKRGNietTerugvBedrag";
	public final static String FKRGBTWPERECNTAGE = "fKRGBTWPerecntage";
	public final static String GEBRUIKERONDERHOUD = "gebruikerOnderhoud";
	public final static String WERKSTATIONONDERHOUD = "werkstationOnderhoud";
	public final static String DATUMONDERHOUD = "datumOnderhoud";
	public final static String TIJDSTIPONDERHOUD = "tijdstipOnderhoud";
	public final static String FKRGCMSPRSHOOFDPROJECT = "fKRGCMSPRSHoofdproject";
	public final static String FKRGCMSPRSSUBPROJECT = "fKRGCMSPRSSubproject";
	public final static String FKRGCMSPRSWERKSOORT = "fKRGCMSPRSWerksoort";
	public final static String FKRGCMSPRSMEDEWERKER = "fKRGCMSPRSMedewerker";
	/**
	 * FOUTKODE and FOUTVELD name their own fields, distinct from FKRGFOUTKODE and FKRGFOUTVELD; a
	 * lookup by one constant never reaches the other pair's value.
	 */
	public final static String FOUTKODE = "foutkode";
	public final static String FOUTVELD = "foutveld";

	/**
	 * batchnummer and fKKPFaktuurStuknummer are kept as BigDecimal, as the api returns them. A
	 * caller needing a long has to convert, for example with longValueExact, which throws
	 * ArithmeticException if the value has a fractional part or lies outside the long range.
	 */
	private BigDecimal batchnummer;
	private BigDecimal fKKPFaktuurStuknummer;
	private BigDecimal fKRGFaktuurregel;
	private String fKRGOmschrijving;
	/**
	 * fKRGBedrag, fKRGAantal and fKRGPrijs keep the scale the api gave them. BigDecimal.equals
	 * counts scale, so 12.5 and 12.50 are unequal by equals while compareTo returns 0; comparisons
	 * across beans or calls should use compareTo or signum.
	 */
	private BigDecimal fKRGBedrag;
	private BigDecimal fKRGAantal;
	private BigDecimal fKRGPrijs;
	/**
	 * Stored as returned. The bean computes nothing, so fKRGBerekendBedrag is not derived here
	 * from fKRGAantal and fKRGPrijs, and nothing checks it against their product.
	 */
	private BigDecimal fKRGBerekendBedrag;
	private BigDecimal fKRGBerekendBedrBasis;
	private BigDecimal fKRGBTWBedrag;
	private String fKRGAdmAfbFaktuur;
	/**
	 * fKRGBoekjaarFAKT is a String while fKRGBoekingsperiodeFAKT beside it is a BigDecimal, and
	 * the same split holds for fKRGBkjrVerdTMFAKT and fKRGPerVerdTMFAKT. Sorting on both together
	 * needs one side converted first, since Strings compare character by character and "10" sorts
	 * before "9".
	 */
	private String fKRGBoekjaarFAKT;
	private BigDecimal fKRGBoekingsperiodeFAKT;
	private String fKRGPeriodeverdFAKT;
	private String fKRGBkjrVerdTMFAKT;
	private BigDecimal fKRGPerVerdTMFAKT;
	private String rekening;
	private String kostenplaats;
	private String kostendrager;
	private String prestatie;
	private String aktiviteit;
	private String fKRGKombinatieFAKT;
	private String fKRGToerekKortingFAKT;
	private String fKRGToerekBTWFAKT;
	private String cRDTCrediet;
	private String fKRGOmrekeneenheid;
	private String fKRGStuknummer;
	/**
	 * Kept as the number the api returned, with no conversion to a date type; its digit layout is
	 * set by the api, not by this class.
	 */
	private BigDecimal fKRGBoekdatum;
	private String fKRGInternArtikelnummer;
	private String fKRGExternArtikelnummer;
	private String fKRGAdmVPLRSV;
	private String fKRGBoekjaarVPLRSV;
	/**
	 * The only field of this group without the fKRG prefix, yet it follows the same split as
	 * above: a BigDecimal next to the String fKRGBoekjaarVPLRSV.
	 */
	private BigDecimal periodeAfboeking;
	private String fKRGPeriodeverdVPLRSV;
	private String fKRGBkjrVerdTMVPRS;
	private BigDecimal fKRGPerVerdTmVPRS;
	private BigDecimal vPBKVerplichting;
	private BigDecimal reservering;
	private String fKRGVPLRSVAfgewerkt;
	private String fKRGAfwijkendeAdministr;
	/**
	 * The eight mutation indicators have two types. fKRGMutatieInd1 and fKRGMutatieInd2 are
	 * BigDecimal, while fKRGMutatieInd3 through fKRGMutatieInd8 are String, so code handling them
	 * by number must check the type of each slot.
	 */
	private BigDecimal fKRGMutatieInd1;
	private BigDecimal fKRGMutatieInd2;
	private String fKRGMutatieInd3;
	private String fKRGMutatieInd4;
	private String fKRGMutatieInd5;
	private String fKRGMutatieInd6;
	private String fKRGMutatieInd7;
	private String fKRGMutatieInd8;
	private String fKRGGebruikerscode1;
	private String fKRGGebruikerscode2;
	private String fKRGGebruikerscode3;
	private String fKRGKorrektiekodeDC;
	private String fKRGGekoppeldMetVAAMUT;
	private String fKRGFACMutatieindicatie;
	private BigDecimal fKRGFMVolgnummer;
	private String fKRGFoutkode;
	private String fKRGFoutveld;
	private BigDecimal fKRGAfwijkendToerBedr;
	private BigDecimal fKRGBedragGrondslag;
	private BigDecimal fKRGNietTerugvBedrag;
	/**
	 * Held exactly as returned. The bean neither scales it nor relates it to fKRGBTWBedrag,
	 * fKRGBedragGrondslag or fKRGNietTerugvBedrag.
	 */
	private BigDecimal fKRGBTWPerecntage;
	/**
	 * The four onderhoud fields are copied like the rest and change only through their own
	 * setters. The bean does not update them when another setter changes a value.
	 */
	private String gebruikerOnderhoud;
	private String werkstationOnderhoud;
	private BigDecimal datumOnderhoud;
	private BigDecimal tijdstipOnderhoud;
	private String fKRGCMSPRSHoofdproject;
	private String fKRGCMSPRSSubproject;
	private String fKRGCMSPRSWerksoort;
	private String fKRGCMSPRSMedewerker;
	/**
	 * Filled from getFoutkode and getFoutveld, separate getters from those behind fKRGFoutkode and
	 * fKRGFoutveld. The two pairs are independent values, and nothing here keeps them in step.
	 */
	private String foutkode;
	private String foutveld;

	/**
	 * Reads all 71 values from api in declaration order, one getter call each, and keeps the
	 * returned references. A getter that throws ends construction with that exception and no bean,
	 * and a null api fails with NullPointerException on the first call. The getters take no index,
	 * so two beans built from the same api state hold the same values; separate lines need the api
	 * to hold a different record between constructions.
	 */
	public RetrieveInvoiceLinesBean(RetrieveInvoiceLines api) throws Exception {
		batchnummer = api.getBatchnummer();
		fKKPFaktuurStuknummer = api.getFKKPFaktuurStuknummer();
		fKRGFaktuurregel = api.getFKRGFaktuurregel();
		fKRGOmschrijving = api.getFKRGOmschrijving();
		fKRGBedrag = api.getFKRGBedrag();
		fKRGAantal = api.getFKRGAantal();
		fKRGPrijs = api.getFKRGPrijs();
		fKRGBerekendBedrag = api.getFKRGBerekendBedrag();
		fKRGBerekendBedrBasis = api.getFKRGBerekendBedrBasis();
		fKRGBTWBedrag = api.getFKRGBTWBedrag();
		fKRGAdmAfbFaktuur = api.getFKRGAdmAfbFaktuur();
		fKRGBoekjaarFAKT = api.getFKRGBoekjaarFAKT();
		fKRGBoekingsperiodeFAKT = api.getFKRGBoekingsperiodeFAKT();
		fKRGPeriodeverdFAKT = api.getFKRGPeriodeverdFAKT();
		fKRGBkjrVerdTMFAKT = api.getFKRGBkjrVerdTMFAKT();
		fKRGPerVerdTMFAKT = api.getFKRGPerVerdTMFAKT();
		rekening = api.getRekening();
		kostenplaats = api.getKostenplaats();
		kostendrager = api.getKostendrager();
		prestatie = api.getPrestatie();
		aktiviteit = api.getAktiviteit();
		fKRGKombinatieFAKT = api.getFKRGKombinatieFAKT();
		fKRGToerekKortingFAKT = api.getFKRGToerekKortingFAKT();
		fKRGToerekBTWFAKT = api.getFKRGToerekBTWFAKT();
		cRDTCrediet = api.getCRDTCrediet();
		fKRGOmrekeneenheid = api.getFKRGOmrekeneenheid();
		fKRGStuknummer = api.getFKRGStuknummer();
		fKRGBoekdatum = api.getFKRGBoekdatum();
		fKRGInternArtikelnummer = api.getFKRGInternArtikelnummer();
		fKRGExternArtikelnummer = api.getFKRGExternArtikelnummer();
		fKRGAdmVPLRSV = api.getFKRGAdmVPLRSV();
		fKRGBoekjaarVPLRSV = api.getFKRGBoekjaarVPLRSV();
		periodeAfboeking = api.getPeriodeAfboeking();
		fKRGPeriodeverdVPLRSV = api.getFKRGPeriodeverdVPLRSV();
		fKRGBkjrVerdTMVPRS = api.getFKRGBkjrVerdTMVPRS();
		fKRGPerVerdTmVPRS = api.getFKRGPerVerdTmVPRS();
		vPBKVerplichting = api.getVPBKVerplichting();
		reservering = api.getReservering();
		fKRGVPLRSVAfgewerkt = api.getFKRGVPLRSVAfgewerkt();
		fKRGAfwijkendeAdministr = api.getFKRGAfwijkendeAdministr();
		fKRGMutatieInd1 = api.getFKRGMutatieInd1();
		fKRGMutatieInd2 = api.getFKRGMutatieInd2();
		fKRGMutatieInd3 = api.getFKRGMutatieInd3();
		fKRGMutatieInd4 = api.getFKRGMutatieInd4();
		fKRGMutatieInd5 = api.getFKRGMutatieInd5();
		fKRGMutatieInd6 = api.getFKRGMutatieInd6();
		fKRGMutatieInd7 = api.getFKRGMutatieInd7();
		fKRGMutatieInd8 = api.getFKRGMutatieInd8();
		fKRGGebruikerscode1 = api.getFKRGGebruikerscode1();
		fKRGGebruikerscode2 = api.getFKRGGebruikerscode2();
		fKRGGebruikerscode3 = api.getFKRGGebruikerscode3();
		fKRGKorrektiekodeDC = api.getFKRGKorrektiekodeDC();
		fKRGGekoppeldMetVAAMUT = api.getFKRGGekoppeldMetVAAMUT();
		fKRGFACMutatieindicatie = api.getFKRGFACMutatieindicatie();
		fKRGFMVolgnummer = api.getFKRGFMVolgnummer();
		fKRGFoutkode = api.getFKRGFoutkode();
		fKRGFoutveld = api.getFKRGFoutveld();
		fKRGAfwijkendToerBedr = api.getFKRGAfwijkendToerBedr();
		fKRGBedragGrondslag = api.getFKRGBedragGrondslag();
		fKRGNietTerugvBedrag = api.getFKRGNietTerugvBedrag();
		fKRGBTWPerecntage = api.getFKRGBTWPerecntage();
		gebruikerOnderhoud = api.getGebruikerOnderhoud();
		werkstationOnderhoud = api.getWerkstationOnderhoud();
		datumOnderhoud = api.getDatumOnderhoud();
		tijdstipOnderhoud = api.getTijdstipOnderhoud();
		fKRGCMSPRSHoofdproject = api.getFKRGCMSPRSHoofdproject();
		fKRGCMSPRSSubproject = api.getFKRGCMSPRSSubproject();
		fKRGCMSPRSWerksoort = api.getFKRGCMSPRSWerksoort();
		fKRGCMSPRSMedewerker = api.getFKRGCMSPRSMedewerker();
		// These are the last two reads, so an exception from either discards the 69 values already
		// read, because the half-filled bean is never returned.
		foutkode = api.getFoutkode();
		foutveld = api.getFoutveld();
	}

	/**
	 * Returns the stored reference. It is null when the api returned null or a setter stored null.
	 */
	public BigDecimal getBatchnummer() {
		return batchnummer;
	}

	/**
	 * Like every setter in the class, stores the argument unchanged with no null or range check,
	 * and writes nothing back to the RetrieveInvoiceLines object the bean was built from.
	 */
	public void setBatchnummer(BigDecimal batchnummer) {
		this.batchnummer = batchnummer;
	}

	public BigDecimal getFKKPFaktuurStuknummer() {
		return fKKPFaktuurStuknummer;
	}

	public void setFKKPFaktuurStuknummer(BigDecimal fKKPFaktuurStuknummer) {
		this.fKKPFaktuurStuknummer = fKKPFaktuurStuknummer;
	}

	public BigDecimal getFKRGFaktuurregel() {
		return fKRGFaktuurregel;
	}

	public void setFKRGFaktuurregel(BigDecimal fKRGFaktuurregel) {
		this.fKRGFaktuurregel = fKRGFaktuurregel;
	}

	public String getFKRGOmschrijving() {
		return fKRGOmschrijving;
	}

	public void setFKRGOmschrijving(String fKRGOmschrijving) {
		this.fKRGOmschrijving = fKRGOmschrijving;
	}

	public BigDecimal getFKRGBedrag() {
		return fKRGBedrag;
	}

	public void setFKRGBedrag(BigDecimal fKRGBedrag) {
		this.fKRGBedrag = fKRGBedrag;
	}

	public BigDecimal getFKRGAantal() {
		return fKRGAantal;
	}

	public void setFKRGAantal(BigDecimal fKRGAantal) {
		this.fKRGAantal = fKRGAantal;
	}

	public BigDecimal getFKRGPrijs() {
		return fKRGPrijs;
	}

	public void setFKRGPrijs(BigDecimal fKRGPrijs) {
		this.fKRGPrijs = fKRGPrijs;
	}

	public BigDecimal getFKRGBerekendBedrag() {
		return fKRGBerekendBedrag;
	}

	/**
	 * Overwriting this value leaves fKRGBedrag, fKRGAantal, fKRGPrijs and fKRGBTWBedrag as they
	 * were. Keeping them consistent after an edit is up to the caller.
	 */
	public void setFKRGBerekendBedrag(BigDecimal fKRGBerekendBedrag) {
		this.fKRGBerekendBedrag = fKRGBerekendBedrag;
	}

	public BigDecimal getFKRGBerekendBedrBasis() {
		return fKRGBerekendBedrBasis;
	}

	public void setFKRGBerekendBedrBasis(BigDecimal fKRGBerekendBedrBasis) {
		this.fKRGBerekendBedrBasis = fKRGBerekendBedrBasis;
	}

	public BigDecimal getFKRGBTWBedrag() {
		return fKRGBTWBedrag;
	}

	public void setFKRGBTWBedrag(BigDecimal fKRGBTWBedrag) {
		this.fKRGBTWBedrag = fKRGBTWBedrag;
	}

	public String getFKRGAdmAfbFaktuur() {
		return fKRGAdmAfbFaktuur;
	}

	public void setFKRGAdmAfbFaktuur(String fKRGAdmAfbFaktuur) {
		this.fKRGAdmAfbFaktuur = fKRGAdmAfbFaktuur;
	}

	public String getFKRGBoekjaarFAKT() {
		return fKRGBoekjaarFAKT;
	}

	public void setFKRGBoekjaarFAKT(String fKRGBoekjaarFAKT) {
		this.fKRGBoekjaarFAKT = fKRGBoekjaarFAKT;
	}

	public BigDecimal getFKRGBoekingsperiodeFAKT() {
		return fKRGBoekingsperiodeFAKT;
	}

	public void setFKRGBoekingsperiodeFAKT(BigDecimal fKRGBoekingsperiodeFAKT) {
		this.fKRGBoekingsperiodeFAKT = fKRGBoekingsperiodeFAKT;
	}

	public String getFKRGPeriodeverdFAKT() {
		return fKRGPeriodeverdFAKT;
	}

	public void setFKRGPeriodeverdFAKT(String fKRGPeriodeverdFAKT) {
		this.fKRGPeriodeverdFAKT = fKRGPeriodeverdFAKT;
	}

	public String getFKRGBkjrVerdTMFAKT() {
		return fKRGBkjrVerdTMFAKT;
	}

	public void setFKRGBkjrVerdTMFAKT(String fKRGBkjrVerdTMFAKT) {
		this.fKRGBkjrVerdTMFAKT = fKRGBkjrVerdTMFAKT;
	}

	public BigDecimal getFKRGPerVerdTMFAKT() {
		return fKRGPerVerdTMFAKT;
	}

	public void setFKRGPerVerdTMFAKT(BigDecimal fKRGPerVerdTMFAKT) {
		this.fKRGPerVerdTMFAKT = fKRGPerVerdTMFAKT;
	}

	public String getRekening() {
		return rekening;
	}

	public void setRekening(String rekening) {
		this.rekening = rekening;
	}

	public String getKostenplaats() {
		return kostenplaats;
	}

	public void setKostenplaats(String kostenplaats) {
		this.kostenplaats = kostenplaats;
	}

	public String getKostendrager() {
		return kostendrager;
	}

	public void setKostendrager(String kostendrager) {
		this.kostendrager = kostendrager;
	}

	public String getPrestatie() {
		return prestatie;
	}

	public void setPrestatie(String prestatie) {
		this.prestatie = prestatie;
	}

	public String getAktiviteit() {
		return aktiviteit;
	}

	public void setAktiviteit(String aktiviteit) {
		this.aktiviteit = aktiviteit;
	}

	public String getFKRGKombinatieFAKT() {
		return fKRGKombinatieFAKT;
	}

	public void setFKRGKombinatieFAKT(String fKRGKombinatieFAKT) {
		this.fKRGKombinatieFAKT = fKRGKombinatieFAKT;
	}

	public String getFKRGToerekKortingFAKT() {
		return fKRGToerekKortingFAKT;
	}

	public void setFKRGToerekKortingFAKT(String fKRGToerekKortingFAKT) {
		this.fKRGToerekKortingFAKT = fKRGToerekKortingFAKT;
	}

	public String getFKRGToerekBTWFAKT() {
		return fKRGToerekBTWFAKT;
	}

	public void setFKRGToerekBTWFAKT(String fKRGToerekBTWFAKT) {
		this.fKRGToerekBTWFAKT = fKRGToerekBTWFAKT;
	}

	/**
	 * Introspection exposes this getter as the property CRDTCrediet, not cRDTCrediet, because the
	 * name after get starts with two capitals.
	 */
	public String getCRDTCrediet() {
		return cRDTCrediet;
	}

	public void setCRDTCrediet(String cRDTCrediet) {
		this.cRDTCrediet = cRDTCrediet;
	}

	public String getFKRGOmrekeneenheid() {
		return fKRGOmrekeneenheid;
	}

	public void setFKRGOmrekeneenheid(String fKRGOmrekeneenheid) {
		this.fKRGOmrekeneenheid = fKRGOmrekeneenheid;
	}

	public String getFKRGStuknummer() {
		return fKRGStuknummer;
	}

	public void setFKRGStuknummer(String fKRGStuknummer) {
		this.fKRGStuknummer = fKRGStuknummer;
	}

	public BigDecimal getFKRGBoekdatum() {
		return fKRGBoekdatum;
	}

	public void setFKRGBoekdatum(BigDecimal fKRGBoekdatum) {
		this.fKRGBoekdatum = fKRGBoekdatum;
	}

	public String getFKRGInternArtikelnummer() {
		return fKRGInternArtikelnummer;
	}

	public void setFKRGInternArtikelnummer(String fKRGInternArtikelnummer) {
		this.fKRGInternArtikelnummer = fKRGInternArtikelnummer;
	}

	public String getFKRGExternArtikelnummer() {
		return fKRGExternArtikelnummer;
	}

	public void setFKRGExternArtikelnummer(String fKRGExternArtikelnummer) {
		this.fKRGExternArtikelnummer = fKRGExternArtikelnummer;
	}

	public String getFKRGAdmVPLRSV() {
		return fKRGAdmVPLRSV;
	}

	public void setFKRGAdmVPLRSV(String fKRGAdmVPLRSV) {
		this.fKRGAdmVPLRSV = fKRGAdmVPLRSV;
	}

	public String getFKRGBoekjaarVPLRSV() {
		return fKRGBoekjaarVPLRSV;
	}

	public void setFKRGBoekjaarVPLRSV(String fKRGBoekjaarVPLRSV) {
		this.fKRGBoekjaarVPLRSV = fKRGBoekjaarVPLRSV;
	}

	public BigDecimal getPeriodeAfboeking() {
		return periodeAfboeking;
	}

	public void setPeriodeAfboeking(BigDecimal periodeAfboeking) {
		this.periodeAfboeking = periodeAfboeking;
	}

	public String getFKRGPeriodeverdVPLRSV() {
		return fKRGPeriodeverdVPLRSV;
	}

	public void setFKRGPeriodeverdVPLRSV(String fKRGPeriodeverdVPLRSV) {
		this.fKRGPeriodeverdVPLRSV = fKRGPeriodeverdVPLRSV;
	}

	public String getFKRGBkjrVerdTMVPRS() {
		return fKRGBkjrVerdTMVPRS;
	}

	public void setFKRGBkjrVerdTMVPRS(String fKRGBkjrVerdTMVPRS) {
		this.fKRGBkjrVerdTMVPRS = fKRGBkjrVerdTMVPRS;
	}

	public BigDecimal getFKRGPerVerdTmVPRS() {
		return fKRGPerVerdTmVPRS;
	}

	public void setFKRGPerVerdTmVPRS(BigDecimal fKRGPerVerdTmVPRS) {
		this.fKRGPerVerdTmVPRS = fKRGPerVerdTmVPRS;
	}

	public BigDecimal getVPBKVerplichting() {
		return vPBKVerplichting;
	}

	public void setVPBKVerplichting(BigDecimal vPBKVerplichting) {
		this.vPBKVerplichting = vPBKVerplichting;
	}

	public BigDecimal getReservering() {
		return reservering;
	}

	public void setReservering(BigDecimal reservering) {
		this.reservering = reservering;
	}

	public String getFKRGVPLRSVAfgewerkt() {
		return fKRGVPLRSVAfgewerkt;
	}

	public void setFKRGVPLRSVAfgewerkt(String fKRGVPLRSVAfgewerkt) {
		this.fKRGVPLRSVAfgewerkt = fKRGVPLRSVAfgewerkt;
	}

	public String getFKRGAfwijkendeAdministr() {
		return fKRGAfwijkendeAdministr;
	}

	public void setFKRGAfwijkendeAdministr(String fKRGAfwijkendeAdministr) {
		this.fKRGAfwijkendeAdministr = fKRGAfwijkendeAdministr;
	}

	public BigDecimal getFKRGMutatieInd1() {
		return fKRGMutatieInd1;
	}

	public void setFKRGMutatieInd1(BigDecimal fKRGMutatieInd1) {
		this.fKRGMutatieInd1 = fKRGMutatieInd1;
	}

	public BigDecimal getFKRGMutatieInd2() {
		return fKRGMutatieInd2;
	}

	public void setFKRGMutatieInd2(BigDecimal fKRGMutatieInd2) {
		this.fKRGMutatieInd2 = fKRGMutatieInd2;
	}

	public String getFKRGMutatieInd3() {
		return fKRGMutatieInd3;
	}

	public void setFKRGMutatieInd3(String fKRGMutatieInd3) {
		this.fKRGMutatieInd3 = fKRGMutatieInd3;
	}

	public String getFKRGMutatieInd4() {
		return fKRGMutatieInd4;
	}

	public void setFKRGMutatieInd4(String fKRGMutatieInd4) {
		this.fKRGMutatieInd4 = fKRGMutatieInd4;
	}

	public String getFKRGMutatieInd5() {
		return fKRGMutatieInd5;
	}

	public void setFKRGMutatieInd5(String fKRGMutatieInd5) {
		this.fKRGMutatieInd5 = fKRGMutatieInd5;
	}

	public String getFKRGMutatieInd6() {
		return fKRGMutatieInd6;
	}

	public void setFKRGMutatieInd6(String fKRGMutatieInd6) {
		this.fKRGMutatieInd6 = fKRGMutatieInd6;
	}

	public String getFKRGMutatieInd7() {
		return fKRGMutatieInd7;
	}

	public void setFKRGMutatieInd7(String fKRGMutatieInd7) {
		this.fKRGMutatieInd7 = fKRGMutatieInd7;
	}

	public String getFKRGMutatieInd8() {
		return fKRGMutatieInd8;
	}

	public void setFKRGMutatieInd8(String fKRGMutatieInd8) {
		this.fKRGMutatieInd8 = fKRGMutatieInd8;
	}

	public String getFKRGGebruikerscode1() {
		return fKRGGebruikerscode1;
	}

	public void setFKRGGebruikerscode1(String fKRGGebruikerscode1) {
		this.fKRGGebruikerscode1 = fKRGGebruikerscode1;
	}

	public String getFKRGGebruikerscode2() {
		return fKRGGebruikerscode2;
	}

	public void setFKRGGebruikerscode2(String fKRGGebruikerscode2) {
		this.fKRGGebruikerscode2 = fKRGGebruikerscode2;
	}

	public String getFKRGGebruikerscode3() {
		return fKRGGebruikerscode3;
	}

	public void setFKRGGebruikerscode3(String fKRGGebruikerscode3) {
		this.fKRGGebruikerscode3 = fKRGGebruikerscode3;
	}

	public String getFKRGKorrektiekodeDC() {
		return fKRGKorrektiekodeDC;
	}

	public void setFKRGKorrektiekodeDC(String fKRGKorrektiekodeDC) {
		this.fKRGKorrektiekodeDC = fKRGKorrektiekodeDC;
	}

	public String getFKRGGekoppeldMetVAAMUT() {
		return fKRGGekoppeldMetVAAMUT;
	}

	public void setFKRGGekoppeldMetVAAMUT(String fKRGGekoppeldMetVAAMUT) {
		this.fKRGGekoppeldMetVAAMUT = fKRGGekoppeldMetVAAMUT;
	}

	public String getFKRGFACMutatieindicatie() {
		return fKRGFACMutatieindicatie;
	}

	public void setFKRGFACMutatieindicatie(String fKRGFACMutatieindicatie) {
		this.fKRGFACMutatieindicatie = fKRGFACMutatieindicatie;
	}

	public BigDecimal getFKRGFMVolgnummer() {
		return fKRGFMVolgnummer;
	}

	public void setFKRGFMVolgnummer(BigDecimal fKRGFMVolgnummer) {
		this.fKRGFMVolgnummer = fKRGFMVolgnummer;
	}

	public String getFKRGFoutkode() {
		return fKRGFoutkode;
	}

	public void setFKRGFoutkode(String fKRGFoutkode) {
		this.fKRGFoutkode = fKRGFoutkode;
	}

	public String getFKRGFoutveld() {
		return fKRGFoutveld;
	}

	public void setFKRGFoutveld(String fKRGFoutveld) {
		this.fKRGFoutveld = fKRGFoutveld;
	}

	public BigDecimal getFKRGAfwijkendToerBedr() {
		return fKRGAfwijkendToerBedr;
	}

	public void setFKRGAfwijkendToerBedr(BigDecimal fKRGAfwijkendToerBedr) {
		this.fKRGAfwijkendToerBedr = fKRGAfwijkendToerBedr;
	}

	public BigDecimal getFKRGBedragGrondslag() {
		return fKRGBedragGrondslag;
	}

	public void setFKRGBedragGrondslag(BigDecimal fKRGBedragGrondslag) {
		this.fKRGBedragGrondslag = fKRGBedragGrondslag;
	}

	public BigDecimal getFKRGNietTerugvBedrag() {
		return fKRGNietTerugvBedrag;
	}

	public void setFKRGNietTerugvBedrag(BigDecimal fKRGNietTerugvBedrag) {
		this.fKRGNietTerugvBedrag = fKRGNietTerugvBedrag;
	}

	/**
	 * Returns the percentage field unscaled. Under introspection its property name is
	 * FKRGBTWPerecntage, while the constant FKRGBTWPERECNTAGE holds fKRGBTWPerecntage.
	 */
	public BigDecimal getFKRGBTWPerecntage() {
		return fKRGBTWPerecntage;
	}

	public void setFKRGBTWPerecntage(BigDecimal fKRGBTWPerecntage) {
		this.fKRGBTWPerecntage = fKRGBTWPerecntage;
	}

	public String getGebruikerOnderhoud() {
		return gebruikerOnderhoud;
	}

	public void setGebruikerOnderhoud(String gebruikerOnderhoud) {
		this.gebruikerOnderhoud = gebruikerOnderhoud;
	}

	public String getWerkstationOnderhoud() {
		return werkstationOnderhoud;
	}

	public void setWerkstationOnderhoud(String werkstationOnderhoud) {
		this.werkstationOnderhoud = werkstationOnderhoud;
	}

	public BigDecimal getDatumOnderhoud() {
		return datumOnderhoud;
	}

	public void setDatumOnderhoud(BigDecimal datumOnderhoud) {
		this.datumOnderhoud = datumOnderhoud;
	}

	public BigDecimal getTijdstipOnderhoud() {
		return tijdstipOnderhoud;
	}

	public void setTijdstipOnderhoud(BigDecimal tijdstipOnderhoud) {
		this.tijdstipOnderhoud = tijdstipOnderhoud;
	}

	public String getFKRGCMSPRSHoofdproject() {
		return fKRGCMSPRSHoofdproject;
	}

	public void setFKRGCMSPRSHoofdproject(String fKRGCMSPRSHoofdproject) {
		this.fKRGCMSPRSHoofdproject = fKRGCMSPRSHoofdproject;
	}

	public String getFKRGCMSPRSSubproject() {
		return fKRGCMSPRSSubproject;
	}

	public void setFKRGCMSPRSSubproject(String fKRGCMSPRSSubproject) {
		this.fKRGCMSPRSSubproject = fKRGCMSPRSSubproject;
	}

	public String getFKRGCMSPRSWerksoort() {
		return fKRGCMSPRSWerksoort;
	}

	public void setFKRGCMSPRSWerksoort(String fKRGCMSPRSWerksoort) {
		this.fKRGCMSPRSWerksoort = fKRGCMSPRSWerksoort;
	}

	public String getFKRGCMSPRSMedewerker() {
		return fKRGCMSPRSMedewerker;
	}

	public void setFKRGCMSPRSMedewerker(String fKRGCMSPRSMedewerker) {
		this.fKRGCMSPRSMedewerker = fKRGCMSPRSMedewerker;
	}

	/**
	 * Introspection gives the property foutkode here, matching the constant FOUTKODE, whereas
	 * getFKRGFoutkode gives FKRGFoutkode.
	 */
	public String getFoutkode() {
		return foutkode;
	}

	public void setFoutkode(String foutkode) {
		this.foutkode = foutkode;
	}

	public String getFoutveld() {
		return foutveld;
	}

	/**
	 * Setting foutveld leaves fKRGFoutveld and both foutkode fields unchanged, so clearing the
	 * error data of a line means calling all four setters.
	 */
	public void setFoutveld(String foutveld) {
		this.foutveld = foutveld;
	}
}
