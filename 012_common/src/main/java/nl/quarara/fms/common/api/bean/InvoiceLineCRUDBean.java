/*
 * Holds a detached copy of one invoice coding line. The constructor reads every value from an
 * InvoiceLineCRUD object through its getters and stores it in a field of the same name, and after
 * that the bean never touches that object again. Callers then read or overwrite values through
 * plain getter and setter pairs. These pairs do not validate, convert or recompute anything, so
 * amounts, codes, names and error slots change only when their own setter is called. The String
 * constants spell out the field names for code that addresses fields by name. The class is
 * Serializable, so a filled bean can be written out and read back as a whole.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.InvoiceLineCRUD;

/**
 * One coding line of an invoice as an InvoiceLineCRUD call left it.
 */
public class InvoiceLineCRUDBean implements Serializable {

	/**
	 * Fixed at 1, so the serialized form claims compatibility however the fields change. Every
	 * field is a String or a BigDecimal, and both are serializable, so a whole bean can be written
	 * out. Adding a field only leaves it null when older data is read back. Changing a field
	 * between String and BigDecimal while keeping this value makes reading older data fail, so a
	 * change of field type and a change of this number belong together.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant's value is the exact spelling of the field it is named after, including the
	 * lower-case first letter, so constants and fields must be renamed together. Nothing in this
	 * class reads the constants. A mismatch would therefore never show up here, only in code that
	 * looks fields up by these strings.
	 */
	public final static String ADMINISTRATIE = "administratie";
	public final static String BATCHNUMMER = "batchnummer";
	/**
	 * The field name and the JavaBeans property name differ here. The getter is
	 * getFKKPFaktuurStuknummer, and java.beans.Introspector keeps a name whose first two letters
	 * are capitals unchanged, so it reports the property as FKKPFaktuurStuknummer while this
	 * constant holds fKKPFaktuurStuknummer. The same split applies to every fKRG, cRDT, vPBK, aPI,
	 * mSG and bTW entry, and code that matches these strings against introspected names has to
	 * allow for it.
	 */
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
	 * A single leading capital, as in getRekening, is lowered by the Introspector. For this
	 * constant and the others built from one plain word, the field name and the bean property name
	 * therefore coincide, rekening in both cases.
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
	public final static String FKRGBTWPERCENTAGE = "fKRGBTWPercentage";
	public final static String FKRGCMSPRSHOOFDPROJECT = "fKRGCMSPRSHoofdproject";
	public final static String FKRGCMSPRSSUBPROJECT = "fKRGCMSPRSSubproject";
	public final static String FKRGCMSPRSWERKSOORT = "fKRGCMSPRSWerksoort";
	public final static String FKRGCMSPRSMEDEWERKER = "fKRGCMSPRSMedewerker";
	public final static String GEBRUIKERONDERHOUD = "gebruikerOnderhoud";
	public final static String WERKSTATIONONDERHOUD = "werkstationOnderhoud";
	public final static String DATUMONDERHOUD = "datumOnderhoud";
	public final static String TIJDSTIPONDERHOUD = "tijdstipOnderhoud";
	public final static String FKRGMMORDERID = "fKRGMMOrderID";
	public final static String APIACTIECODE = "aPIActieCode";
	public final static String SOORTCONTROLEUITVOEREN = "soortControleUitvoeren";
	public final static String EERSTEKEERBCFOPHALEN = "eersteKeerBCFOphalen";
	/**
	 * getDim1 has a capital D followed by a lower-case letter, so the Introspector reports dim1,
	 * which equals this value. The same holds for DIM2 to DIM5.
	 */
	public final static String DIM1 = "dim1";
	public final static String DIM2 = "dim2";
	public final static String DIM3 = "dim3";
	public final static String DIM4 = "dim4";
	public final static String DIM5 = "dim5";
	public final static String TOEREKENING = "toerekening";
	public final static String AFWIJKENDTOEREKBEDRAG = "afwijkendToerekBedrag";
	public final static String BEDRAGGRONDSLAG = "bedragGrondslag";
	public final static String BTWBEDRAGUITVOERVELD = "bTWBedragUitvoerveld";
	/**
	 * Worked case for the numbered short names: getT1 starts with T followed by the digit 1, which
	 * is not a capital, so the Introspector lowers the T and reports t1, matching this value
	 * exactly. T2 to T9 resolve the same way.
	 */
	public final static String T1 = "t1";
	public final static String T2 = "t2";
	public final static String T3 = "t3";
	public final static String T4 = "t4";
	public final static String T5 = "t5";
	public final static String T6 = "t6";
	public final static String T7 = "t7";
	public final static String T8 = "t8";
	public final static String T9 = "t9";
	public final static String CORRECTIEAANWEZIG = "correctieAanwezig";
	public final static String CORRECTIEBOEKING = "correctieBoeking";
	public final static String SYSTEEMSTUKCORRECTIE = "systeemstukCorrectie";
	public final static String SYSTEEMSTUK = "systeemstuk";
	public final static String SYSTEEMSTUKCORRECTIE1 = "systeemstukCorrectie1";
	public final static String SYSTEEMSTUK1 = "systeemstuk1";
	public final static String SYSTEEMSTUKCORRECTIE2 = "systeemstukCorrectie2";
	public final static String SYSTEEMSTUK2 = "systeemstuk2";
	public final static String SYSTEEMSTUKCORRECTIE3 = "systeemstukCorrectie3";
	public final static String SYSTEEMSTUK3 = "systeemstuk3";
	public final static String SYSTEEMSTUKCORRECTIE4 = "systeemstukCorrectie4";
	public final static String SYSTEEMSTUK4 = "systeemstuk4";
	public final static String BOEKINGREKENINGNAAM = "boekingRekeningNaam";
	public final static String BOEKINGREKNAAMVERK = "boekingRekNaamVerk";
	public final static String BOEKINGKPLNAAM = "boekingKplNaam";
	public final static String BOEKINGKPLNAAMVERK = "boekingKplNaamVerk";
	public final static String BOEKINGKDRNAAM = "boekingKdrNaam";
	public final static String BOEKINGKDRNAAMVERK = "boekingKdrNaamVerk";
	public final static String BOEKINGAKTIVITEITNAAM = "boekingAktiviteitNaam";
	public final static String BOEKINGAKTNAAMVERK = "boekingAktNaamVerk";
	public final static String BOEKINGPRESTATIENAAM = "boekingPrestatieNaam";
	public final static String BOEKINGPRTNAAMVERK = "boekingPrtNaamVerk";
	public final static String KOMBINATIENAAM = "kombinatieNaam";
	public final static String GEBRUIKERNAAM = "gebruikerNaam";
	/**
	 * The constants from FOUTKODE1 to SCHERMRUBRIEKFOUT5 form five groups of three, one group per
	 * numbered field triple. AANTALFOUTEN, FOUTVELD and FOUTKODE stand apart from these groups.
	 * The constants only name fields and express no link between a group and the count.
	 */
	public final static String FOUTKODE1 = "foutkode1";
	public final static String MSGFOUTKODE1 = "mSGFoutkode1";
	public final static String SCHERMRUBRIEKFOUT1 = "schermrubriekFout1";
	public final static String FOUTKODE2 = "foutkode2";
	public final static String MSGFOUTKODE2 = "mSGFoutkode2";
	public final static String SCHERMRUBRIEKFOUT2 = "schermrubriekFout2";
	public final static String FOUTKODE3 = "foutkode3";
	public final static String MSGFOUTKODE3 = "mSGFoutkode3";
	public final static String SCHERMRUBRIEKFOUT3 = "schermrubriekFout3";
	public final static String FOUTKODE4 = "foutkode4";
	public final static String MSGFOUTKODE4 = "mSGFoutkode4";
	public final static String SCHERMRUBRIEKFOUT4 = "schermrubriekFout4";
	public final static String FOUTKODE5 = "foutkode5";
	public final static String MSGFOUTKODE5 = "mSGFoutkode5";
	public final static String SCHERMRUBRIEKFOUT5 = "schermrubriekFout5";
	public final static String AANTALFOUTEN = "aantalFouten";
	public final static String ORGINELEGEBRUIKER = "orgineleGebruiker";
	public final static String FKRGSTATUSGEACCORDEERD = "fKRGStatusGeaccordeerd";
	public final static String FKRGOAPRESERVE1 = "fKRGOAPReserve1";
	public final static String FKRGOAPRESERVE2 = "fKRGOAPReserve2";
	public final static String FKRGOAPRESERVE3 = "fKRGOAPReserve3";
	public final static String FKRGOAPRESERVE4 = "fKRGOAPReserve4";
	public final static String FKRGOAPRESERVE5 = "fKRGOAPReserve5";
	public final static String FKRGOAPRESERVE6 = "fKRGOAPReserve6";
	public final static String FKRGOAPRESERVE7 = "fKRGOAPReserve7";
	public final static String FOUTVELD = "foutveld";
	public final static String FOUTKODE = "foutkode";

	/**
	 * The fields mirror the InvoiceLineCRUD getters one to one and keep the type each getter
	 * returns: text as String, numbers as BigDecimal. The constructor assigns them directly, so
	 * each field's type must stay assignable from its getter's return type, or the class stops
	 * compiling.
	 */
	private String administratie;
	/**
	 * Numbers are held as BigDecimal, so no value read from the api is rounded on the way in.
	 * BigDecimal.equals also compares scale: new BigDecimal("7") and new BigDecimal("7.0") are
	 * unequal by equals, while compareTo returns 0. This matters whenever batchnummer or any other
	 * numeric field is compared.
	 */
	private BigDecimal batchnummer;
	private BigDecimal fKKPFaktuurStuknummer;
	private BigDecimal fKRGFaktuurregel;
	private String fKRGOmschrijving;
	private BigDecimal fKRGBedrag;
	private BigDecimal fKRGAantal;
	private BigDecimal fKRGPrijs;
	private BigDecimal fKRGBerekendBedrag;
	private BigDecimal fKRGBerekendBedrBasis;
	private BigDecimal fKRGBTWBedrag;
	private String fKRGAdmAfbFaktuur;
	/**
	 * fKRGBoekjaarFAKT is a String, while the neighbouring fKRGBoekingsperiodeFAKT is a
	 * BigDecimal. The split follows the getter types, and the class offers no conversion, so code
	 * that combines the two has to convert one side itself.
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
	 * fKRGBoekdatum is a number rather than a date type, like datumOnderhoud and tijdstipOnderhoud
	 * further down. The bean passes it on unchanged and never parses or formats it.
	 */
	private BigDecimal fKRGBoekdatum;
	private String fKRGInternArtikelnummer;
	private String fKRGExternArtikelnummer;
	private String fKRGAdmVPLRSV;
	private String fKRGBoekjaarVPLRSV;
	private BigDecimal periodeAfboeking;
	private String fKRGPeriodeverdVPLRSV;
	private String fKRGBkjrVerdTMVPRS;
	private BigDecimal fKRGPerVerdTmVPRS;
	private BigDecimal vPBKVerplichting;
	private BigDecimal reservering;
	private String fKRGVPLRSVAfgewerkt;
	private String fKRGAfwijkendeAdministr;
	/**
	 * Only fKRGMutatieInd1 and fKRGMutatieInd2 are BigDecimal; fKRGMutatieInd3 to fKRGMutatieInd8
	 * are String. The eight numbered fields therefore cannot be filled or read as one uniform
	 * group without handling both types.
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
	/**
	 * fKRGFoutkode and fKRGFoutveld are separate from the foutkode and foutveld fields at the end
	 * of the class and from the five numbered foutkode fields. The bean never copies one into
	 * another, so each keeps exactly what its own getter returned or what its setter last
	 * received.
	 */
	private String fKRGFoutkode;
	private String fKRGFoutveld;
	private BigDecimal fKRGAfwijkendToerBedr;
	private BigDecimal fKRGBedragGrondslag;
	private BigDecimal fKRGNietTerugvBedrag;
	private BigDecimal fKRGBTWPercentage;
	private String fKRGCMSPRSHoofdproject;
	private String fKRGCMSPRSSubproject;
	private String fKRGCMSPRSWerksoort;
	private String fKRGCMSPRSMedewerker;
	private String gebruikerOnderhoud;
	private String werkstationOnderhoud;
	private BigDecimal datumOnderhoud;
	private BigDecimal tijdstipOnderhoud;
	private String fKRGMMOrderID;
	private String aPIActieCode;
	private String soortControleUitvoeren;
	private String eersteKeerBCFOphalen;
	/**
	 * dim1 to dim5, like t1 to t9 below, are all String and are copied and exposed in the same way
	 * as the named fields.
	 */
	private String dim1;
	private String dim2;
	private String dim3;
	private String dim4;
	private String dim5;
	private String toerekening;
	private BigDecimal afwijkendToerekBedrag;
	private BigDecimal bedragGrondslag;
	private String bTWBedragUitvoerveld;
	private String t1;
	private String t2;
	private String t3;
	private String t4;
	private String t5;
	private String t6;
	private String t7;
	private String t8;
	private String t9;
	private String correctieAanwezig;
	private String correctieBoeking;
	/**
	 * The systeemstuk fields come in five pairs, all BigDecimal: systeemstukCorrectie with
	 * systeemstuk, then the same pair suffixed 1 to 4. The bean treats each field on its own and
	 * keeps no rule that both halves of a pair are filled together.
	 */
	private BigDecimal systeemstukCorrectie;
	private BigDecimal systeemstuk;
	private BigDecimal systeemstukCorrectie1;
	private BigDecimal systeemstuk1;
	private BigDecimal systeemstukCorrectie2;
	private BigDecimal systeemstuk2;
	private BigDecimal systeemstukCorrectie3;
	private BigDecimal systeemstuk3;
	private BigDecimal systeemstukCorrectie4;
	private BigDecimal systeemstuk4;
	/**
	 * The name fields come in five pairs, a full name and a Verk variant, followed by
	 * kombinatieNaam and gebruikerNaam. They are stored values, not lookups. Setting rekening
	 * later leaves boekingRekeningNaam as it was, so a caller that changes a code and also shows
	 * its name must set both.
	 */
	private String boekingRekeningNaam;
	private String boekingRekNaamVerk;
	private String boekingKplNaam;
	private String boekingKplNaamVerk;
	private String boekingKdrNaam;
	private String boekingKdrNaamVerk;
	private String boekingAktiviteitNaam;
	private String boekingAktNaamVerk;
	private String boekingPrestatieNaam;
	private String boekingPrtNaamVerk;
	private String kombinatieNaam;
	private String gebruikerNaam;
	/**
	 * Five numbered triples of foutkode, mSGFoutkode and schermrubriekFout follow, with
	 * aantalFouten after them. aantalFouten is only a stored number. Filling or clearing a triple
	 * through the setters does not change it, so the count and the triples can disagree after
	 * edits.
	 */
	private String foutkode1;
	private String mSGFoutkode1;
	private String schermrubriekFout1;
	private String foutkode2;
	private String mSGFoutkode2;
	private String schermrubriekFout2;
	private String foutkode3;
	private String mSGFoutkode3;
	private String schermrubriekFout3;
	private String foutkode4;
	private String mSGFoutkode4;
	private String schermrubriekFout4;
	private String foutkode5;
	private String mSGFoutkode5;
	private String schermrubriekFout5;
	private BigDecimal aantalFouten;
	private String orgineleGebruiker;
	private String fKRGStatusGeaccordeerd;
	private String fKRGOAPReserve1;
	private String fKRGOAPReserve2;
	private String fKRGOAPReserve3;
	private String fKRGOAPReserve4;
	private String fKRGOAPReserve5;
	/**
	 * fKRGOAPReserve6 and fKRGOAPReserve7 are BigDecimal, while fKRGOAPReserve1 to fKRGOAPReserve5
	 * are String. This again follows the types the matching getters return.
	 */
	private BigDecimal fKRGOAPReserve6;
	private BigDecimal fKRGOAPReserve7;
	private String foutveld;
	private String foutkode;

	/**
	 * Builds the bean in one pass. Each field is assigned from its matching getter exactly once,
	 * in the order the fields are declared, and nothing is transformed on the way. The declared
	 * Exception lets any exception from a getter pass straight to the caller, in which case no
	 * bean is returned, so a caller never receives one filled only partway. This is the only
	 * constructor, so every bean starts as a copy of some InvoiceLineCRUD and there is no way to
	 * create an empty one.
	 */
	public InvoiceLineCRUDBean(InvoiceLineCRUD api) throws Exception {
		// A null api fails here with a NullPointerException on the very first getter call, before
		// any field is filled.
		administratie = api.getAdministratie();
		// Fields receive whatever references the getters return, null included; nothing is
		// defaulted. String and BigDecimal are immutable, so after construction a value held here
		// can change only through this bean's own setters, whatever later happens to the api
		// object.
		batchnummer = api.getBatchnummer();
		fKKPFaktuurStuknummer = api.getFKKPFaktuurStuknummer();
		fKRGFaktuurregel = api.getFKRGFaktuurregel();
		fKRGOmschrijving = api.getFKRGOmschrijving();
		fKRGBedrag = api.getFKRGBedrag();
		fKRGAantal = api.getFKRGAantal();
		fKRGPrijs = api.getFKRGPrijs();
		// Values that look related are taken over as stored, not computed. If the api reports
		// fKRGAantal 3, fKRGPrijs 10.00 and fKRGBerekendBedrag 29.50, the bean holds exactly those
		// three values.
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
		// periodeAfboeking is a BigDecimal, unlike the String fKRGBoekjaarVPLRSV just above. The
		// assignment compiles only while each field's type matches its getter.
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
		fKRGBTWPercentage = api.getFKRGBTWPercentage();
		fKRGCMSPRSHoofdproject = api.getFKRGCMSPRSHoofdproject();
		fKRGCMSPRSSubproject = api.getFKRGCMSPRSSubproject();
		fKRGCMSPRSWerksoort = api.getFKRGCMSPRSWerksoort();
		fKRGCMSPRSMedewerker = api.getFKRGCMSPRSMedewerker();
		gebruikerOnderhoud = api.getGebruikerOnderhoud();
		werkstationOnderhoud = api.getWerkstationOnderhoud();
		datumOnderhoud = api.getDatumOnderhoud();
		tijdstipOnderhoud = api.getTijdstipOnderhoud();
		fKRGMMOrderID = api.getFKRGMMOrderID();
		// aPIActieCode is copied like any other field. The bean attaches no meaning to its value
		// and takes no action based on it.
		aPIActieCode = api.getAPIActieCode();
		soortControleUitvoeren = api.getSoortControleUitvoeren();
		eersteKeerBCFOphalen = api.getEersteKeerBCFOphalen();
		dim1 = api.getDim1();
		dim2 = api.getDim2();
		dim3 = api.getDim3();
		dim4 = api.getDim4();
		dim5 = api.getDim5();
		toerekening = api.getToerekening();
		afwijkendToerekBedrag = api.getAfwijkendToerekBedrag();
		bedragGrondslag = api.getBedragGrondslag();
		bTWBedragUitvoerveld = api.getBTWBedragUitvoerveld();
		t1 = api.getT1();
		t2 = api.getT2();
		t3 = api.getT3();
		t4 = api.getT4();
		t5 = api.getT5();
		t6 = api.getT6();
		t7 = api.getT7();
		t8 = api.getT8();
		t9 = api.getT9();
		correctieAanwezig = api.getCorrectieAanwezig();
		correctieBoeking = api.getCorrectieBoeking();
		systeemstukCorrectie = api.getSysteemstukCorrectie();
		systeemstuk = api.getSysteemstuk();
		systeemstukCorrectie1 = api.getSysteemstukCorrectie1();
		systeemstuk1 = api.getSysteemstuk1();
		systeemstukCorrectie2 = api.getSysteemstukCorrectie2();
		systeemstuk2 = api.getSysteemstuk2();
		systeemstukCorrectie3 = api.getSysteemstukCorrectie3();
		systeemstuk3 = api.getSysteemstuk3();
		systeemstukCorrectie4 = api.getSysteemstukCorrectie4();
		systeemstuk4 = api.getSysteemstuk4();
		boekingRekeningNaam = api.getBoekingRekeningNaam();
		boekingRekNaamVerk = api.getBoekingRekNaamVerk();
		boekingKplNaam = api.getBoekingKplNaam();
		boekingKplNaamVerk = api.getBoekingKplNaamVerk();
		boekingKdrNaam = api.getBoekingKdrNaam();
		boekingKdrNaamVerk = api.getBoekingKdrNaamVerk();
		boekingAktiviteitNaam = api.getBoekingAktiviteitNaam();
		boekingAktNaamVerk = api.getBoekingAktNaamVerk();
		boekingPrestatieNaam = api.getBoekingPrestatieNaam();
		boekingPrtNaamVerk = api.getBoekingPrtNaamVerk();
		kombinatieNaam = api.getKombinatieNaam();
		gebruikerNaam = api.getGebruikerNaam();
		// The five numbered triples are copied slot by slot in declaration order. A slot the api
		// leaves empty arrives as whatever its getters return, so empty slots may be null rather
		// than blank.
		foutkode1 = api.getFoutkode1();
		mSGFoutkode1 = api.getMSGFoutkode1();
		schermrubriekFout1 = api.getSchermrubriekFout1();
		foutkode2 = api.getFoutkode2();
		mSGFoutkode2 = api.getMSGFoutkode2();
		schermrubriekFout2 = api.getSchermrubriekFout2();
		foutkode3 = api.getFoutkode3();
		mSGFoutkode3 = api.getMSGFoutkode3();
		schermrubriekFout3 = api.getSchermrubriekFout3();
		foutkode4 = api.getFoutkode4();
		mSGFoutkode4 = api.getMSGFoutkode4();
		schermrubriekFout4 = api.getSchermrubriekFout4();
		foutkode5 = api.getFoutkode5();
		mSGFoutkode5 = api.getMSGFoutkode5();
		schermrubriekFout5 = api.getSchermrubriekFout5();
		// aantalFouten comes from its own getter, not from counting the triples above. If the api
		// reports 2 while three triples hold codes, the bean keeps 2.
		aantalFouten = api.getAantalFouten();
		orgineleGebruiker = api.getOrgineleGebruiker();
		fKRGStatusGeaccordeerd = api.getFKRGStatusGeaccordeerd();
		fKRGOAPReserve1 = api.getFKRGOAPReserve1();
		fKRGOAPReserve2 = api.getFKRGOAPReserve2();
		fKRGOAPReserve3 = api.getFKRGOAPReserve3();
		fKRGOAPReserve4 = api.getFKRGOAPReserve4();
		fKRGOAPReserve5 = api.getFKRGOAPReserve5();
		fKRGOAPReserve6 = api.getFKRGOAPReserve6();
		fKRGOAPReserve7 = api.getFKRGOAPReserve7();
		foutveld = api.getFoutveld();
		// This is the last assignment. The bean stores no reference to api, so once the
		// constructor returns, the api object can be released or reused without affecting this
		// bean.
		foutkode = api.getFoutkode();
	}

	/**
	 * Getters return the stored reference without copying it. That is enough here, because neither
	 * a String nor a BigDecimal can be modified through the returned reference.
	 */
	public String getAdministratie() {
		return administratie;
	}

	/**
	 * Setters store the argument as given, with no null check, trimming, length limit or scale
	 * adjustment, so passing null clears the value and the next getter returns null. The fields
	 * are not volatile and no method synchronizes, so a bean changed on one thread and read on
	 * another needs coordination outside this class.
	 */
	public void setAdministratie(String administratie) {
		this.administratie = administratie;
	}

	public BigDecimal getBatchnummer() {
		return batchnummer;
	}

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

	/**
	 * The amount keeps the scale it arrived with. A value set as new BigDecimal("12.5") comes back
	 * as 12.5, not 12.50, because neither the setter nor the constructor calls setScale.
	 */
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
	 * Setting fKRGBerekendBedrag does not touch fKRGAantal, fKRGPrijs or fKRGBedrag, and setting
	 * any of those leaves this field alone. The bean stores these values side by side and computes
	 * none of them.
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

	/**
	 * fKRGBTWBedrag and fKRGBTWPercentage are independent as well. Changing the percentage through
	 * its setter, say from 21 to 9, leaves this amount at whatever it already held.
	 */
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

	/**
	 * Changing rekening does not clear or refresh boekingRekeningNaam or boekingRekNaamVerk. Those
	 * are separate fields with their own setters.
	 */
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
	 * The getter for the field cRDTCrediet is named getCRDTCrediet. Because it has two leading
	 * capitals, the Introspector treats the property as CRDTCrediet, which differs from the
	 * CRDTCREDIET constant's value.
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

	/**
	 * Any BigDecimal is accepted, including negative or fractional values, because the setter
	 * checks nothing. The value is stored as a plain number and is never interpreted as a date by
	 * this class.
	 */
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

	/**
	 * fKRGMutatieInd1 takes a BigDecimal, while fKRGMutatieInd3 below takes a String. Callers
	 * setting several of these fields must pass the type that each setter declares.
	 */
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

	public BigDecimal getFKRGBTWPercentage() {
		return fKRGBTWPercentage;
	}

	public void setFKRGBTWPercentage(BigDecimal fKRGBTWPercentage) {
		this.fKRGBTWPercentage = fKRGBTWPercentage;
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

	public String getFKRGMMOrderID() {
		return fKRGMMOrderID;
	}

	public void setFKRGMMOrderID(String fKRGMMOrderID) {
		this.fKRGMMOrderID = fKRGMMOrderID;
	}

	/**
	 * Returns the action code exactly as copied from the api or as last set. The bean itself never
	 * reads it.
	 */
	public String getAPIActieCode() {
		return aPIActieCode;
	}

	public void setAPIActieCode(String aPIActieCode) {
		this.aPIActieCode = aPIActieCode;
	}

	public String getSoortControleUitvoeren() {
		return soortControleUitvoeren;
	}

	public void setSoortControleUitvoeren(String soortControleUitvoeren) {
		this.soortControleUitvoeren = soortControleUitvoeren;
	}

	public String getEersteKeerBCFOphalen() {
		return eersteKeerBCFOphalen;
	}

	public void setEersteKeerBCFOphalen(String eersteKeerBCFOphalen) {
		this.eersteKeerBCFOphalen = eersteKeerBCFOphalen;
	}

	public String getDim1() {
		return dim1;
	}

	public void setDim1(String dim1) {
		this.dim1 = dim1;
	}

	public String getDim2() {
		return dim2;
	}

	public void setDim2(String dim2) {
		this.dim2 = dim2;
	}

	public String getDim3() {
		return dim3;
	}

	public void setDim3(String dim3) {
		this.dim3 = dim3;
	}

	public String getDim4() {
		return dim4;
	}

	public void setDim4(String dim4) {
		this.dim4 = dim4;
	}

	public String getDim5() {
		return dim5;
	}

	public void setDim5(String dim5) {
		this.dim5 = dim5;
	}

	public String getToerekening() {
		return toerekening;
	}

	public void setToerekening(String toerekening) {
		this.toerekening = toerekening;
	}

	public BigDecimal getAfwijkendToerekBedrag() {
		return afwijkendToerekBedrag;
	}

	public void setAfwijkendToerekBedrag(BigDecimal afwijkendToerekBedrag) {
		this.afwijkendToerekBedrag = afwijkendToerekBedrag;
	}

	public BigDecimal getBedragGrondslag() {
		return bedragGrondslag;
	}

	public void setBedragGrondslag(BigDecimal bedragGrondslag) {
		this.bedragGrondslag = bedragGrondslag;
	}

	public String getBTWBedragUitvoerveld() {
		return bTWBedragUitvoerveld;
	}

	public void setBTWBedragUitvoerveld(String bTWBedragUitvoerveld) {
		this.bTWBedragUitvoerveld = bTWBedragUitvoerveld;
	}

	/**
	 * t1 follows the same plain getter and setter pattern as every other field. For getT1 the
	 * introspected property name is t1, equal to the T1 constant.
	 */
	public String getT1() {
		return t1;
	}

	public void setT1(String t1) {
		this.t1 = t1;
	}

	public String getT2() {
		return t2;
	}

	public void setT2(String t2) {
		this.t2 = t2;
	}

	public String getT3() {
		return t3;
	}

	public void setT3(String t3) {
		this.t3 = t3;
	}

	public String getT4() {
		return t4;
	}

	public void setT4(String t4) {
		this.t4 = t4;
	}

	public String getT5() {
		return t5;
	}

	public void setT5(String t5) {
		this.t5 = t5;
	}

	public String getT6() {
		return t6;
	}

	public void setT6(String t6) {
		this.t6 = t6;
	}

	public String getT7() {
		return t7;
	}

	public void setT7(String t7) {
		this.t7 = t7;
	}

	public String getT8() {
		return t8;
	}

	public void setT8(String t8) {
		this.t8 = t8;
	}

	public String getT9() {
		return t9;
	}

	public void setT9(String t9) {
		this.t9 = t9;
	}

	public String getCorrectieAanwezig() {
		return correctieAanwezig;
	}

	public void setCorrectieAanwezig(String correctieAanwezig) {
		this.correctieAanwezig = correctieAanwezig;
	}

	public String getCorrectieBoeking() {
		return correctieBoeking;
	}

	public void setCorrectieBoeking(String correctieBoeking) {
		this.correctieBoeking = correctieBoeking;
	}

	public BigDecimal getSysteemstukCorrectie() {
		return systeemstukCorrectie;
	}

	/**
	 * Setting one half of a systeemstuk pair leaves the other half unchanged. Keeping the two
	 * consistent is up to the caller.
	 */
	public void setSysteemstukCorrectie(BigDecimal systeemstukCorrectie) {
		this.systeemstukCorrectie = systeemstukCorrectie;
	}

	public BigDecimal getSysteemstuk() {
		return systeemstuk;
	}

	public void setSysteemstuk(BigDecimal systeemstuk) {
		this.systeemstuk = systeemstuk;
	}

	public BigDecimal getSysteemstukCorrectie1() {
		return systeemstukCorrectie1;
	}

	public void setSysteemstukCorrectie1(BigDecimal systeemstukCorrectie1) {
		this.systeemstukCorrectie1 = systeemstukCorrectie1;
	}

	public BigDecimal getSysteemstuk1() {
		return systeemstuk1;
	}

	public void setSysteemstuk1(BigDecimal systeemstuk1) {
		this.systeemstuk1 = systeemstuk1;
	}

	public BigDecimal getSysteemstukCorrectie2() {
		return systeemstukCorrectie2;
	}

	public void setSysteemstukCorrectie2(BigDecimal systeemstukCorrectie2) {
		this.systeemstukCorrectie2 = systeemstukCorrectie2;
	}

	public BigDecimal getSysteemstuk2() {
		return systeemstuk2;
	}

	public void setSysteemstuk2(BigDecimal systeemstuk2) {
		this.systeemstuk2 = systeemstuk2;
	}

	public BigDecimal getSysteemstukCorrectie3() {
		return systeemstukCorrectie3;
	}

	public void setSysteemstukCorrectie3(BigDecimal systeemstukCorrectie3) {
		this.systeemstukCorrectie3 = systeemstukCorrectie3;
	}

	public BigDecimal getSysteemstuk3() {
		return systeemstuk3;
	}

	public void setSysteemstuk3(BigDecimal systeemstuk3) {
		this.systeemstuk3 = systeemstuk3;
	}

	public BigDecimal getSysteemstukCorrectie4() {
		return systeemstukCorrectie4;
	}

	public void setSysteemstukCorrectie4(BigDecimal systeemstukCorrectie4) {
		this.systeemstukCorrectie4 = systeemstukCorrectie4;
	}

	public BigDecimal getSysteemstuk4() {
		return systeemstuk4;
	}

	public void setSysteemstuk4(BigDecimal systeemstuk4) {
		this.systeemstuk4 = systeemstuk4;
	}

	public String getBoekingRekeningNaam() {
		return boekingRekeningNaam;
	}

	/**
	 * Stored independently of rekening. Writing a name here does not check that it belongs to the
	 * current rekening value.
	 */
	public void setBoekingRekeningNaam(String boekingRekeningNaam) {
		this.boekingRekeningNaam = boekingRekeningNaam;
	}

	public String getBoekingRekNaamVerk() {
		return boekingRekNaamVerk;
	}

	public void setBoekingRekNaamVerk(String boekingRekNaamVerk) {
		this.boekingRekNaamVerk = boekingRekNaamVerk;
	}

	public String getBoekingKplNaam() {
		return boekingKplNaam;
	}

	public void setBoekingKplNaam(String boekingKplNaam) {
		this.boekingKplNaam = boekingKplNaam;
	}

	public String getBoekingKplNaamVerk() {
		return boekingKplNaamVerk;
	}

	public void setBoekingKplNaamVerk(String boekingKplNaamVerk) {
		this.boekingKplNaamVerk = boekingKplNaamVerk;
	}

	public String getBoekingKdrNaam() {
		return boekingKdrNaam;
	}

	public void setBoekingKdrNaam(String boekingKdrNaam) {
		this.boekingKdrNaam = boekingKdrNaam;
	}

	public String getBoekingKdrNaamVerk() {
		return boekingKdrNaamVerk;
	}

	public void setBoekingKdrNaamVerk(String boekingKdrNaamVerk) {
		this.boekingKdrNaamVerk = boekingKdrNaamVerk;
	}

	public String getBoekingAktiviteitNaam() {
		return boekingAktiviteitNaam;
	}

	public void setBoekingAktiviteitNaam(String boekingAktiviteitNaam) {
		this.boekingAktiviteitNaam = boekingAktiviteitNaam;
	}

	public String getBoekingAktNaamVerk() {
		return boekingAktNaamVerk;
	}

	public void setBoekingAktNaamVerk(String boekingAktNaamVerk) {
		this.boekingAktNaamVerk = boekingAktNaamVerk;
	}

	public String getBoekingPrestatieNaam() {
		return boekingPrestatieNaam;
	}

	public void setBoekingPrestatieNaam(String boekingPrestatieNaam) {
		this.boekingPrestatieNaam = boekingPrestatieNaam;
	}

	public String getBoekingPrtNaamVerk() {
		return boekingPrtNaamVerk;
	}

	public void setBoekingPrtNaamVerk(String boekingPrtNaamVerk) {
		this.boekingPrtNaamVerk = boekingPrtNaamVerk;
	}

	public String getKombinatieNaam() {
		return kombinatieNaam;
	}

	public void setKombinatieNaam(String kombinatieNaam) {
		this.kombinatieNaam = kombinatieNaam;
	}

	public String getGebruikerNaam() {
		return gebruikerNaam;
	}

	public void setGebruikerNaam(String gebruikerNaam) {
		this.gebruikerNaam = gebruikerNaam;
	}

	public String getFoutkode1() {
		return foutkode1;
	}

	/**
	 * Writing a code into foutkode1 leaves mSGFoutkode1, schermrubriekFout1 and aantalFouten as
	 * they were. A caller that records an entry in this slot has to set all three fields and
	 * update the count itself, for example raising aantalFouten from 0 to 1 for the first slot.
	 */
	public void setFoutkode1(String foutkode1) {
		this.foutkode1 = foutkode1;
	}

	public String getMSGFoutkode1() {
		return mSGFoutkode1;
	}

	public void setMSGFoutkode1(String mSGFoutkode1) {
		this.mSGFoutkode1 = mSGFoutkode1;
	}

	public String getSchermrubriekFout1() {
		return schermrubriekFout1;
	}

	public void setSchermrubriekFout1(String schermrubriekFout1) {
		this.schermrubriekFout1 = schermrubriekFout1;
	}

	public String getFoutkode2() {
		return foutkode2;
	}

	public void setFoutkode2(String foutkode2) {
		this.foutkode2 = foutkode2;
	}

	public String getMSGFoutkode2() {
		return mSGFoutkode2;
	}

	public void setMSGFoutkode2(String mSGFoutkode2) {
		this.mSGFoutkode2 = mSGFoutkode2;
	}

	public String getSchermrubriekFout2() {
		return schermrubriekFout2;
	}

	public void setSchermrubriekFout2(String schermrubriekFout2) {
		this.schermrubriekFout2 = schermrubriekFout2;
	}

	public String getFoutkode3() {
		return foutkode3;
	}

	public void setFoutkode3(String foutkode3) {
		this.foutkode3 = foutkode3;
	}

	public String getMSGFoutkode3() {
		return mSGFoutkode3;
	}

	public void setMSGFoutkode3(String mSGFoutkode3) {
		this.mSGFoutkode3 = mSGFoutkode3;
	}

	public String getSchermrubriekFout3() {
		return schermrubriekFout3;
	}

	public void setSchermrubriekFout3(String schermrubriekFout3) {
		this.schermrubriekFout3 = schermrubriekFout3;
	}

	public String getFoutkode4() {
		return foutkode4;
	}

	public void setFoutkode4(String foutkode4) {
		this.foutkode4 = foutkode4;
	}

	public String getMSGFoutkode4() {
		return mSGFoutkode4;
	}

	public void setMSGFoutkode4(String mSGFoutkode4) {
		this.mSGFoutkode4 = mSGFoutkode4;
	}

	public String getSchermrubriekFout4() {
		return schermrubriekFout4;
	}

	public void setSchermrubriekFout4(String schermrubriekFout4) {
		this.schermrubriekFout4 = schermrubriekFout4;
	}

	public String getFoutkode5() {
		return foutkode5;
	}

	public void setFoutkode5(String foutkode5) {
		this.foutkode5 = foutkode5;
	}

	public String getMSGFoutkode5() {
		return mSGFoutkode5;
	}

	public void setMSGFoutkode5(String mSGFoutkode5) {
		this.mSGFoutkode5 = mSGFoutkode5;
	}

	public String getSchermrubriekFout5() {
		return schermrubriekFout5;
	}

	public void setSchermrubriekFout5(String schermrubriekFout5) {
		this.schermrubriekFout5 = schermrubriekFout5;
	}

	public BigDecimal getAantalFouten() {
		return aantalFouten;
	}

	/**
	 * Accepts any BigDecimal, including values above five, the number of triples this bean holds,
	 * or below zero. Nothing reconciles the count with the triples in either direction.
	 */
	public void setAantalFouten(BigDecimal aantalFouten) {
		this.aantalFouten = aantalFouten;
	}

	public String getOrgineleGebruiker() {
		return orgineleGebruiker;
	}

	public void setOrgineleGebruiker(String orgineleGebruiker) {
		this.orgineleGebruiker = orgineleGebruiker;
	}

	public String getFKRGStatusGeaccordeerd() {
		return fKRGStatusGeaccordeerd;
	}

	public void setFKRGStatusGeaccordeerd(String fKRGStatusGeaccordeerd) {
		this.fKRGStatusGeaccordeerd = fKRGStatusGeaccordeerd;
	}

	public String getFKRGOAPReserve1() {
		return fKRGOAPReserve1;
	}

	public void setFKRGOAPReserve1(String fKRGOAPReserve1) {
		this.fKRGOAPReserve1 = fKRGOAPReserve1;
	}

	public String getFKRGOAPReserve2() {
		return fKRGOAPReserve2;
	}

	public void setFKRGOAPReserve2(String fKRGOAPReserve2) {
		this.fKRGOAPReserve2 = fKRGOAPReserve2;
	}

	public String getFKRGOAPReserve3() {
		return fKRGOAPReserve3;
	}

	public void setFKRGOAPReserve3(String fKRGOAPReserve3) {
		this.fKRGOAPReserve3 = fKRGOAPReserve3;
	}

	public String getFKRGOAPReserve4() {
		return fKRGOAPReserve4;
	}

	public void setFKRGOAPReserve4(String fKRGOAPReserve4) {
		this.fKRGOAPReserve4 = fKRGOAPReserve4;
	}

	public String getFKRGOAPReserve5() {
		return fKRGOAPReserve5;
	}

	public void setFKRGOAPReserve5(String fKRGOAPReserve5) {
		this.fKRGOAPReserve5 = fKRGOAPReserve5;
	}

	public BigDecimal getFKRGOAPReserve6() {
		return fKRGOAPReserve6;
	}

	/**
	 * Takes a BigDecimal, unlike the String setters for fKRGOAPReserve1 to fKRGOAPReserve5,
	 * because the field follows its getter type.
	 */
	public void setFKRGOAPReserve6(BigDecimal fKRGOAPReserve6) {
		this.fKRGOAPReserve6 = fKRGOAPReserve6;
	}

	public BigDecimal getFKRGOAPReserve7() {
		return fKRGOAPReserve7;
	}

	public void setFKRGOAPReserve7(BigDecimal fKRGOAPReserve7) {
		this.fKRGOAPReserve7 = fKRGOAPReserve7;
	}

	public String getFoutveld() {
		return foutveld;
	}

	public void setFoutveld(String foutveld) {
		this.foutveld = foutveld;
	}

	/**
	 * The class declares no equals, hashCode or toString. Two beans built from the same api
	 * therefore compare unequal with equals and print only their class name and hash code, so
	 * comparing contents means going through the getters field by field.
	 */
	public String getFoutkode() {
		return foutkode;
	}

	/**
	 * This is the last setter. Like the others, it overwrites the field without touching
	 * fKRGFoutkode or the numbered foutkode fields.
	 */
	public void setFoutkode(String foutkode) {
		this.foutkode = foutkode;
	}
}
