/*
 * Holds one row of invoice data from a RetrieveInvoiceGrafieken result so that the row can be
 * passed around and serialized apart from the api object. The constructor fills every field in one
 * pass. It calls the api's getter for each column with the same row index, plus one getter that
 * takes no index, for the active user. After that the bean holds no reference to the api: getters
 * return the stored values and setters replace them in this bean only. Each field also has a
 * public string constant that spells its exact name, for code that refers to properties by string.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceGrafieken;

/**
 * One invoice selected in the management charts, as row i of a RetrieveInvoiceGrafieken call returned it.
 */
public class RetrieveInvoiceGrafiekenBean implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization keeps accepting streams written before fields were added
	 * or removed. A field absent from an older stream comes back null after deserialization, and a
	 * field no longer declared is skipped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * There are 97 constants, one for each instance field and in the same order. Each value is
	 * that field's name in the same case, e.g. ACTIEVEGEBRUIKER is "actieveGebruiker". Nothing in
	 * this class reads them, so renaming a field without editing its constant leaves a string that
	 * names no field.
	 */
	public final static String ACTIEVEGEBRUIKER = "actieveGebruiker";
	/**
	 * The value follows the field name kEYAdministratie, with a lower-case first letter and
	 * capitals after it, not the getter spelling getKEYAdministratie. Code that looks a property
	 * up by this string must use exactly this form.
	 */
	public final static String KEYADMINISTRATIE = "kEYAdministratie";
	public final static String KEYFACTUURNUMMER = "kEYFactuurnummer";
	public final static String FAKTDATUM = "faktDatum";
	/**
	 * FKRTDATUMONTVANGEN and FKKPDATUMONTVANGST further down name two different fields, each
	 * filled by its own api getter. Taking the wrong one gives a different column of the same row,
	 * not an error.
	 */
	public final static String FKRTDATUMONTVANGEN = "fKRTDatumOntvangen";
	public final static String FKKPVERVALDATUM = "fKKPVervaldatum";
	public final static String NAAMWOONPLAATS = "naamWoonplaats";
	public final static String VALUTANAAMVERKORT = "valutaNaamVerkort";
	public final static String VOLGENDELOCATIE = "volgendeLocatie";
	/**
	 * Differs from FKKPFACTUURDOORGESTUURD only in its prefix. The two strings name separate
	 * fields that are filled by separate api getters.
	 */
	public final static String FKRTFACTUURDOORGESTUURD = "fKRTFactuurDoorgestuurd";
	public final static String DOIGEBRUIKERNAAR = "dOIGebruikerNaar";
	public final static String NAAMDOORGESTUURDNAAR = "naamDoorgestuurdNaar";
	public final static String DOORSTUURINFOAANWEZIG = "doorstuurInfoAanwezig";
	public final static String CODERINGENAANWEZIG = "coderingenAanwezig";
	public final static String VOLLEDIGGECODEERDJN = "volledigGecodeerdJN";
	public final static String FKRTVOLGNRROUTE = "fKRTVolgnrRoute";
	public final static String IMGDOCUMENTID = "iMGDocumentID";
	public final static String DOIGEBRUIKERVAN = "dOIGebruikerVan";
	public final static String NAAMDOORGESTUURDVAN = "naamDoorgestuurdVan";
	/**
	 * Names a String field, unlike FKKPFAKTUURBEDRAG and FKKPFAKTUURBEDRAGBASIS, which name
	 * BigDecimal fields. Sorting by this key compares text, so "9" orders after "10".
	 */
	public final static String BEDRAGOPGEMAAKT = "bedragOpgemaakt";
	public final static String ADMINISTRATIE = "administratie";
	public final static String BATCHNUMMER = "batchnummer";
	public final static String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
	public final static String BOEKJAAR = "boekjaar";
	public final static String FKKPBOEKINGSPERIODE = "fKKPBoekingsperiode";
	public final static String RELSTAMKODE = "relStamkode";
	public final static String RELATIE = "relatie";
	public final static String FKKPOMSCHRIJVING = "fKKPOmschrijving";
	public final static String KOSTENPLAATS = "kostenplaats";
	public final static String KOSTENDRAGER = "kostendrager";
	public final static String AKTIVITEIT = "aktiviteit";
	public final static String PRESTATIE = "prestatie";
	public final static String FKKPBANKGIROGREKENING = "fKKPBankGiroGRekening";
	public final static String BANKKODE = "bankkode";
	public final static String VALUTA = "valuta";
	public final static String FKKPKOERS = "fKKPKoers";
	public final static String FKKPVALUTADATUM = "fKKPValutadatum";
	public final static String FKKPFAKTUURBEDRAG = "fKKPFaktuurbedrag";
	public final static String FKKPFAKTUURBEDRAGBASIS = "fKKPFaktuurbedragBasis";
	public final static String FKKPTEVERANTWBEDRAG = "fKKPTeVerantwBedrag";
	public final static String FKKPREEDSVERANTWBEDRAG = "fKKPReedsVerantwBedrag";
	public final static String FKKPTEVERANTWOORDENBTW = "fKKPTeVerantwoordenBTW";
	public final static String FKKPREEDSVERANTWBTW = "fKKPReedsVerantwBTW";
	public final static String FKKPTOEREKBETKORTING = "fKKPToerekBetKorting";
	public final static String FKKPTOEREKKREDIETBEP = "fKKPToerekKredietbep";
	public final static String FKKPPERC1GREKENING = "fKKPPerc1GRekening";
	public final static String FKKPPERC2GREKENING = "fKKPPerc2GRekening";
	public final static String FKKPBEDRAGGREKENING = "fKKPBedragGRekening";
	public final static String FKKPBANKGIRORELATIE = "fKKPBankGiroRelatie";
	public final static String FKKPDATUMONTVANGST = "fKKPDatumOntvangst";
	public final static String FKKPFAKTUURDATUM = "fKKPFaktuurdatum";
	public final static String FKKPOMLOOPDATUM = "fKKPOmloopdatum";
	/**
	 * Pairs with RTTBROUTEOMSCHRIJVING near the end of the list. The two name separate fields, and
	 * the constructor fills each from its own getter.
	 */
	public final static String RTTBROUTECODE = "rTTBRouteCode";
	public final static String FKKPHUIDIGELOCATIE = "fKKPHuidigeLocatie";
	public final static String FKKPVERWERKINGSSTATUS = "fKKPVerwerkingsstatus";
	public final static String FKKPFOGEJOURNALISEERD = "fKKPFOGejournaliseerd";
	public final static String FKKPGEFIATTEERD = "fKKPGefiatteerd";
	public final static String FAKTBLOKKERINGSKODE = "faktBlokkeringskode";
	public final static String FKKPBLOKKEERAUTOMBET = "fKKPBlokkeerAutomBet";
	public final static String FKKPEXTERNFAKTUURNUMMER = "fKKPExternFaktuurnummer";
	public final static String FKKPBETALINGSREFERENTIE = "fKKPBetalingsreferentie";
	public final static String FAKTUURKODE = "faktuurkode";
	public final static String FKKPCODEUITVOERING = "fKKPCodeUitvoering";
	public final static String FKKPOPDRACHTBONNUMMER = "fKKPOpdrachtbonnummer";
	/**
	 * Carries an fKFP prefix rather than fKKP, matching the field fKFPFMVolgnummer. A lookup
	 * spelled with fKKP here would name no field.
	 */
	public final static String FKFPFMVOLGNUMMER = "fKFPFMVolgnummer";
	public final static String FKKPFOUTCODE = "fKKPFoutcode";
	public final static String FKKPFAKTUURVERWIJDEREN = "fKKPFaktuurVerwijderen";
	public final static String FKKPLAATSTEFAKTUURRGL = "fKKPLaatsteFaktuurrgl";
	public final static String FKKPGEBRUIKERSCODE1 = "fKKPGebruikerscode1";
	public final static String FKKPGEBRUIKERSCODE2 = "fKKPGebruikerscode2";
	public final static String FKKPGEBRUIKERSCODE3 = "fKKPGebruikerscode3";
	public final static String FKKPFACTUURINBEWERKING = "fKKPFactuurInBewerking";
	public final static String FKKPFACTUURSITUATIE = "fKKPFactuurSituatie";
	public final static String FKKPKORREKTIEKODEDC = "fKKPKorrektiekodeDC";
	public final static String TERMIJNBETAANWEZIGBFO = "termijnbetAanwezigBFO";
	public final static String FKKPGEBLOKKNAROUTE = "fKKPGeblokkNaRoute";
	public final static String FKKPBETALINGSKENMERK = "fKKPBetalingskenmerk";
	public final static String FKKPFACTUURAFGEKEURD = "fKKPFactuurAfgekeurd";
	public final static String FKKPFACTUURDOORGESTUURD = "fKKPFactuurDoorgestuurd";
	public final static String FKKPWACHTENOP = "fKKPWachtenOp";
	public final static String FKKPRESERVESTATUS15 = "fKKPReserveStatus15";
	public final static String FAKTUURINFOAANWEZIGJN = "faktuurInfoAanwezigJN";
	public final static String WACHTENOPINFOAANWZJN = "wachtenOpInfoAanwzJN";
	public final static String FKRTCODEREDENWACHTOP = "fKRTCodeRedenWachtOp";
	public final static String NAAMHUIDIGELOCATIE = "naamHuidigeLocatie";
	public final static String DOIEMAILADRES = "dOIEmailadres";
	public final static String FKRTGROEPSCODE = "fKRTGroepscode";
	public final static String FKRTGRPSVOLGVOLGLOC = "fKRTGrpsvolgVolgLoc";
	public final static String NAAMVOLGENDELOCATIE = "naamVolgendeLocatie";
	public final static String ACCORDINFOAANWEZIGJN = "accordInfoAanwezigJN";
	public final static String FKRTFAKTUURWACHTENOP = "fKRTFaktuurWachtenOp";
	public final static String BEANTWOORDDOOR = "beantwoordDoor";
	public final static String VORIGELOCATIE = "vorigeLocatie";
	public final static String NAAMVORIGELOCATIE = "naamVorigeLocatie";
	public final static String FKRTGRPSVOLGVORIGLOC = "fKRTGrpsvolgVorigLoc";
	public final static String RTTBROUTEOMSCHRIJVING = "rTTBRouteOmschrijving";
	/**
	 * Last of the constants. A field added later needs both a constant here and an assignment in
	 * the constructor to be reachable by name and filled from the api.
	 */
	public final static String FAKTUURSOORTNAAM = "faktuursoortNaam";

	/**
	 * The only field not tied to the row index. The constructor reads it with no argument, so each
	 * bean gets whatever getActieveGebruiker returns when that bean is built, whatever i is.
	 */
	private String actieveGebruiker;
	private String kEYAdministratie;
	/**
	 * Kept as the BigDecimal the api returned, so no digits or scale are lost. Compare it with
	 * compareTo rather than equals, because equals also compares scale: 2.0 and 2.00 are not
	 * equal.
	 */
	private BigDecimal kEYFactuurnummer;
	/**
	 * This field and the other fields whose names contain datum are BigDecimal, not a date type.
	 * The bean stores the number as given and leaves any conversion or formatting to the caller.
	 */
	private BigDecimal faktDatum;
	private BigDecimal fKRTDatumOntvangen;
	private BigDecimal fKKPVervaldatum;
	private String naamWoonplaats;
	private String valutaNaamVerkort;
	/**
	 * Filled from getVolgendeLocatie, while naamVolgendeLocatie is filled separately from
	 * getNaamVolgendeLocatie. The bean never derives one from the other.
	 */
	private String volgendeLocatie;
	private String fKRTFactuurDoorgestuurd;
	private String dOIGebruikerNaar;
	private String naamDoorgestuurdNaar;
	private String doorstuurInfoAanwezig;
	private String coderingenAanwezig;
	private String volledigGecodeerdJN;
	private BigDecimal fKRTVolgnrRoute;
	private String iMGDocumentID;
	private String dOIGebruikerVan;
	private String naamDoorgestuurdVan;
	/**
	 * A String, unlike the BigDecimal amount fields such as fKKPFaktuurbedrag. The bean neither
	 * builds this text from those amounts nor checks that the two agree.
	 */
	private String bedragOpgemaakt;
	private String administratie;
	private BigDecimal batchnummer;
	private BigDecimal fKKPFaktuurStuknummer;
	/**
	 * A String, while fKKPBoekingsperiode beside it is BigDecimal. Code that combines the two has
	 * to handle both types.
	 */
	private String boekjaar;
	private BigDecimal fKKPBoekingsperiode;
	private String relStamkode;
	private String relatie;
	private String fKKPOmschrijving;
	private String kostenplaats;
	private String kostendrager;
	private String aktiviteit;
	private String prestatie;
	/**
	 * BigDecimal, while bankkode is a String. Both come straight from their own api getters, with
	 * no conversion between them.
	 */
	private BigDecimal fKKPBankGiroGRekening;
	private String bankkode;
	private String valuta;
	/**
	 * Stored with whatever scale the api supplied, and the bean never multiplies amounts by it.
	 * fKKPFaktuurbedrag and fKKPFaktuurbedragBasis are therefore two values read independently,
	 * not one computed from the other.
	 */
	private BigDecimal fKKPKoers;
	private BigDecimal fKKPValutadatum;
	private BigDecimal fKKPFaktuurbedrag;
	private BigDecimal fKKPFaktuurbedragBasis;
	/**
	 * The te- and reeds- amount and BTW fields are four independent BigDecimals. Nothing here adds
	 * them or checks one against another, and any of them is null if the api returns null.
	 */
	private BigDecimal fKKPTeVerantwBedrag;
	private BigDecimal fKKPReedsVerantwBedrag;
	private BigDecimal fKKPTeVerantwoordenBTW;
	private BigDecimal fKKPReedsVerantwBTW;
	/**
	 * String flags and codes like this one are stored without trimming or validation, so a value
	 * padded with spaces stays padded.
	 */
	private String fKKPToerekBetKorting;
	private String fKKPToerekKredietbep;
	/**
	 * The percentage fields are BigDecimal like the amounts, and the bean applies no scaling or
	 * range check to them.
	 */
	private BigDecimal fKKPPerc1GRekening;
	private BigDecimal fKKPPerc2GRekening;
	private BigDecimal fKKPBedragGRekening;
	private BigDecimal fKKPBankGiroRelatie;
	private BigDecimal fKKPDatumOntvangst;
	private BigDecimal fKKPFaktuurdatum;
	private BigDecimal fKKPOmloopdatum;
	/**
	 * Holds the code from getRTTBRouteCode. rTTBRouteOmschrijving is read by its own getter and is
	 * not looked up from this code.
	 */
	private String rTTBRouteCode;
	/**
	 * Holds the value from getFKKPHuidigeLocatie. naamHuidigeLocatie is a separate field read from
	 * its own getter, so the two can disagree if the api returns them that way.
	 */
	private String fKKPHuidigeLocatie;
	private String fKKPVerwerkingsstatus;
	private String fKKPFOGejournaliseerd;
	private String fKKPGefiatteerd;
	private String faktBlokkeringskode;
	private String fKKPBlokkeerAutomBet;
	private String fKKPExternFaktuurnummer;
	private String fKKPBetalingsreferentie;
	private String faktuurkode;
	private String fKKPCodeUitvoering;
	private BigDecimal fKKPOpdrachtbonnummer;
	/**
	 * Note the fKFP prefix, not fKKP. The field, the constant, the bean getter and the api getter
	 * all use the FKFP spelling.
	 */
	private BigDecimal fKFPFMVolgnummer;
	private String fKKPFoutcode;
	private String fKKPFaktuurVerwijderen;
	private BigDecimal fKKPLaatsteFaktuurrgl;
	private String fKKPGebruikerscode1;
	private String fKKPGebruikerscode2;
	private String fKKPGebruikerscode3;
	private String fKKPFactuurInBewerking;
	private String fKKPFactuurSituatie;
	private String fKKPKorrektiekodeDC;
	private String termijnbetAanwezigBFO;
	private String fKKPGeblokkNaRoute;
	private String fKKPBetalingskenmerk;
	private String fKKPFactuurAfgekeurd;
	/**
	 * Separate from fKRTFactuurDoorgestuurd above, although the names differ only in prefix. Each
	 * has its own api getter, constant and accessors.
	 */
	private String fKKPFactuurDoorgestuurd;
	private String fKKPWachtenOp;
	private String fKKPReserveStatus15;
	private String faktuurInfoAanwezigJN;
	private String wachtenOpInfoAanwzJN;
	private String fKRTCodeRedenWachtOp;
	private String naamHuidigeLocatie;
	private String dOIEmailadres;
	private String fKRTGroepscode;
	private String fKRTGrpsvolgVolgLoc;
	private String naamVolgendeLocatie;
	private String accordInfoAanwezigJN;
	private String fKRTFaktuurWachtenOp;
	private String beantwoordDoor;
	/**
	 * vorigeLocatie, naamVorigeLocatie and fKRTGrpsvolgVorigLoc mirror the three fields for
	 * volgendeLocatie. Each of the six is read independently, with no link kept between them.
	 */
	private String vorigeLocatie;
	private String naamVorigeLocatie;
	private String fKRTGrpsvolgVorigLoc;
	/**
	 * Last field, read from getRTTBRouteOmschrijving and not derived from rTTBRouteCode.
	 */
	private String rTTBRouteOmschrijving;
	private String faktuursoortNaam;

	/**
	 * Builds the bean in one pass. For each field it calls the matching api getter with row index
	 * i and stores the result unchanged, with no null check or conversion. Any exception from a
	 * getter propagates as declared, so no bean is returned and callers never get a half-filled
	 * instance. A null api fails with NullPointerException at the first call, and what an
	 * out-of-range i does depends on the api's getters.
	 */
	public RetrieveInvoiceGrafiekenBean(RetrieveInvoiceGrafieken api, int i) throws Exception {
		// Read once without an index. It is the one value not taken from row i.
		actieveGebruiker = api.getActieveGebruiker();
		// From here on, every getter receives the same i, so the remaining fields all describe one
		// row as the api reports it during this constructor. Later changes in the api are not seen
		// by the bean.
		kEYAdministratie = api.getKEYAdministratie(i);
		kEYFactuurnummer = api.getKEYFactuurnummer(i);
		faktDatum = api.getFaktDatum(i);
		fKRTDatumOntvangen = api.getFKRTDatumOntvangen(i);
		fKKPVervaldatum = api.getFKKPVervaldatum(i);
		naamWoonplaats = api.getNaamWoonplaats(i);
		valutaNaamVerkort = api.getValutaNaamVerkort(i);
		volgendeLocatie = api.getVolgendeLocatie(i);
		fKRTFactuurDoorgestuurd = api.getFKRTFactuurDoorgestuurd(i);
		dOIGebruikerNaar = api.getDOIGebruikerNaar(i);
		naamDoorgestuurdNaar = api.getNaamDoorgestuurdNaar(i);
		doorstuurInfoAanwezig = api.getDoorstuurInfoAanwezig(i);
		coderingenAanwezig = api.getCoderingenAanwezig(i);
		volledigGecodeerdJN = api.getVolledigGecodeerdJN(i);
		fKRTVolgnrRoute = api.getFKRTVolgnrRoute(i);
		iMGDocumentID = api.getIMGDocumentID(i);
		dOIGebruikerVan = api.getDOIGebruikerVan(i);
		naamDoorgestuurdVan = api.getNaamDoorgestuurdVan(i);
		// Stored as the api's String and not parsed into a number.
		bedragOpgemaakt = api.getBedragOpgemaakt(i);
		administratie = api.getAdministratie(i);
		batchnummer = api.getBatchnummer(i);
		fKKPFaktuurStuknummer = api.getFKKPFaktuurStuknummer(i);
		boekjaar = api.getBoekjaar(i);
		fKKPBoekingsperiode = api.getFKKPBoekingsperiode(i);
		relStamkode = api.getRelStamkode(i);
		relatie = api.getRelatie(i);
		fKKPOmschrijving = api.getFKKPOmschrijving(i);
		kostenplaats = api.getKostenplaats(i);
		kostendrager = api.getKostendrager(i);
		aktiviteit = api.getAktiviteit(i);
		prestatie = api.getPrestatie(i);
		fKKPBankGiroGRekening = api.getFKKPBankGiroGRekening(i);
		bankkode = api.getBankkode(i);
		valuta = api.getValuta(i);
		fKKPKoers = api.getFKKPKoers(i);
		fKKPValutadatum = api.getFKKPValutadatum(i);
		fKKPFaktuurbedrag = api.getFKKPFaktuurbedrag(i);
		fKKPFaktuurbedragBasis = api.getFKKPFaktuurbedragBasis(i);
		fKKPTeVerantwBedrag = api.getFKKPTeVerantwBedrag(i);
		fKKPReedsVerantwBedrag = api.getFKKPReedsVerantwBedrag(i);
		fKKPTeVerantwoordenBTW = api.getFKKPTeVerantwoordenBTW(i);
		fKKPReedsVerantwBTW = api.getFKKPReedsVerantwBTW(i);
		fKKPToerekBetKorting = api.getFKKPToerekBetKorting(i);
		fKKPToerekKredietbep = api.getFKKPToerekKredietbep(i);
		fKKPPerc1GRekening = api.getFKKPPerc1GRekening(i);
		fKKPPerc2GRekening = api.getFKKPPerc2GRekening(i);
		fKKPBedragGRekening = api.getFKKPBedragGRekening(i);
		fKKPBankGiroRelatie = api.getFKKPBankGiroRelatie(i);
		fKKPDatumOntvangst = api.getFKKPDatumOntvangst(i);
		fKKPFaktuurdatum = api.getFKKPFaktuurdatum(i);
		fKKPOmloopdatum = api.getFKKPOmloopdatum(i);
		rTTBRouteCode = api.getRTTBRouteCode(i);
		fKKPHuidigeLocatie = api.getFKKPHuidigeLocatie(i);
		fKKPVerwerkingsstatus = api.getFKKPVerwerkingsstatus(i);
		fKKPFOGejournaliseerd = api.getFKKPFOGejournaliseerd(i);
		fKKPGefiatteerd = api.getFKKPGefiatteerd(i);
		faktBlokkeringskode = api.getFaktBlokkeringskode(i);
		fKKPBlokkeerAutomBet = api.getFKKPBlokkeerAutomBet(i);
		fKKPExternFaktuurnummer = api.getFKKPExternFaktuurnummer(i);
		fKKPBetalingsreferentie = api.getFKKPBetalingsreferentie(i);
		faktuurkode = api.getFaktuurkode(i);
		fKKPCodeUitvoering = api.getFKKPCodeUitvoering(i);
		fKKPOpdrachtbonnummer = api.getFKKPOpdrachtbonnummer(i);
		fKFPFMVolgnummer = api.getFKFPFMVolgnummer(i);
		fKKPFoutcode = api.getFKKPFoutcode(i);
		fKKPFaktuurVerwijderen = api.getFKKPFaktuurVerwijderen(i);
		fKKPLaatsteFaktuurrgl = api.getFKKPLaatsteFaktuurrgl(i);
		fKKPGebruikerscode1 = api.getFKKPGebruikerscode1(i);
		fKKPGebruikerscode2 = api.getFKKPGebruikerscode2(i);
		fKKPGebruikerscode3 = api.getFKKPGebruikerscode3(i);
		fKKPFactuurInBewerking = api.getFKKPFactuurInBewerking(i);
		fKKPFactuurSituatie = api.getFKKPFactuurSituatie(i);
		fKKPKorrektiekodeDC = api.getFKKPKorrektiekodeDC(i);
		termijnbetAanwezigBFO = api.getTermijnbetAanwezigBFO(i);
		fKKPGeblokkNaRoute = api.getFKKPGeblokkNaRoute(i);
		fKKPBetalingskenmerk = api.getFKKPBetalingskenmerk(i);
		fKKPFactuurAfgekeurd = api.getFKKPFactuurAfgekeurd(i);
		fKKPFactuurDoorgestuurd = api.getFKKPFactuurDoorgestuurd(i);
		fKKPWachtenOp = api.getFKKPWachtenOp(i);
		fKKPReserveStatus15 = api.getFKKPReserveStatus15(i);
		faktuurInfoAanwezigJN = api.getFaktuurInfoAanwezigJN(i);
		wachtenOpInfoAanwzJN = api.getWachtenOpInfoAanwzJN(i);
		fKRTCodeRedenWachtOp = api.getFKRTCodeRedenWachtOp(i);
		naamHuidigeLocatie = api.getNaamHuidigeLocatie(i);
		dOIEmailadres = api.getDOIEmailadres(i);
		fKRTGroepscode = api.getFKRTGroepscode(i);
		fKRTGrpsvolgVolgLoc = api.getFKRTGrpsvolgVolgLoc(i);
		naamVolgendeLocatie = api.getNaamVolgendeLocatie(i);
		accordInfoAanwezigJN = api.getAccordInfoAanwezigJN(i);
		fKRTFaktuurWachtenOp = api.getFKRTFaktuurWachtenOp(i);
		beantwoordDoor = api.getBeantwoordDoor(i);
		vorigeLocatie = api.getVorigeLocatie(i);
		naamVorigeLocatie = api.getNaamVorigeLocatie(i);
		fKRTGrpsvolgVorigLoc = api.getFKRTGrpsvolgVorigLoc(i);
		rTTBRouteOmschrijving = api.getRTTBRouteOmschrijving(i);
		// Last of 97 assignments, one per field. A field added to the class but not assigned here
		// stays null after construction.
		faktuursoortNaam = api.getFaktuursoortNaam(i);
	}

	/**
	 * Returns the value read without an index in the constructor, or whatever setActieveGebruiker
	 * has stored since.
	 */
	public String getActieveGebruiker() {
		return actieveGebruiker;
	}

	/**
	 * Setters replace this bean's field only. The api the values came from is not written back.
	 */
	public void setActieveGebruiker(String actieveGebruiker) {
		this.actieveGebruiker = actieveGebruiker;
	}

	public String getKEYAdministratie() {
		return kEYAdministratie;
	}

	public void setKEYAdministratie(String kEYAdministratie) {
		this.kEYAdministratie = kEYAdministratie;
	}

	/**
	 * Returns the stored BigDecimal itself. BigDecimal is immutable, so callers can't change the
	 * bean's value through the returned reference.
	 */
	public BigDecimal getKEYFactuurnummer() {
		return kEYFactuurnummer;
	}

	public void setKEYFactuurnummer(BigDecimal kEYFactuurnummer) {
		this.kEYFactuurnummer = kEYFactuurnummer;
	}

	/**
	 * Returns the raw BigDecimal read from getFaktDatum(i), with no formatting applied.
	 */
	public BigDecimal getFaktDatum() {
		return faktDatum;
	}

	/**
	 * Accepts any BigDecimal, including null, and does not check it against the form the api
	 * returned.
	 */
	public void setFaktDatum(BigDecimal faktDatum) {
		this.faktDatum = faktDatum;
	}

	public BigDecimal getFKRTDatumOntvangen() {
		return fKRTDatumOntvangen;
	}

	public void setFKRTDatumOntvangen(BigDecimal fKRTDatumOntvangen) {
		this.fKRTDatumOntvangen = fKRTDatumOntvangen;
	}

	public BigDecimal getFKKPVervaldatum() {
		return fKKPVervaldatum;
	}

	public void setFKKPVervaldatum(BigDecimal fKKPVervaldatum) {
		this.fKKPVervaldatum = fKKPVervaldatum;
	}

	public String getNaamWoonplaats() {
		return naamWoonplaats;
	}

	public void setNaamWoonplaats(String naamWoonplaats) {
		this.naamWoonplaats = naamWoonplaats;
	}

	public String getValutaNaamVerkort() {
		return valutaNaamVerkort;
	}

	public void setValutaNaamVerkort(String valutaNaamVerkort) {
		this.valutaNaamVerkort = valutaNaamVerkort;
	}

	public String getVolgendeLocatie() {
		return volgendeLocatie;
	}

	public void setVolgendeLocatie(String volgendeLocatie) {
		this.volgendeLocatie = volgendeLocatie;
	}

	public String getFKRTFactuurDoorgestuurd() {
		return fKRTFactuurDoorgestuurd;
	}

	public void setFKRTFactuurDoorgestuurd(String fKRTFactuurDoorgestuurd) {
		this.fKRTFactuurDoorgestuurd = fKRTFactuurDoorgestuurd;
	}

	public String getDOIGebruikerNaar() {
		return dOIGebruikerNaar;
	}

	public void setDOIGebruikerNaar(String dOIGebruikerNaar) {
		this.dOIGebruikerNaar = dOIGebruikerNaar;
	}

	public String getNaamDoorgestuurdNaar() {
		return naamDoorgestuurdNaar;
	}

	public void setNaamDoorgestuurdNaar(String naamDoorgestuurdNaar) {
		this.naamDoorgestuurdNaar = naamDoorgestuurdNaar;
	}

	public String getDoorstuurInfoAanwezig() {
		return doorstuurInfoAanwezig;
	}

	public void setDoorstuurInfoAanwezig(String doorstuurInfoAanwezig) {
		this.doorstuurInfoAanwezig = doorstuurInfoAanwezig;
	}

	public String getCoderingenAanwezig() {
		return coderingenAanwezig;
	}

	public void setCoderingenAanwezig(String coderingenAanwezig) {
		this.coderingenAanwezig = coderingenAanwezig;
	}

	/**
	 * Fields ending in JN, like this one, are plain Strings, and the bean does not map them to
	 * boolean.
	 */
	public String getVolledigGecodeerdJN() {
		return volledigGecodeerdJN;
	}

	public void setVolledigGecodeerdJN(String volledigGecodeerdJN) {
		this.volledigGecodeerdJN = volledigGecodeerdJN;
	}

	public BigDecimal getFKRTVolgnrRoute() {
		return fKRTVolgnrRoute;
	}

	public void setFKRTVolgnrRoute(BigDecimal fKRTVolgnrRoute) {
		this.fKRTVolgnrRoute = fKRTVolgnrRoute;
	}

	public String getIMGDocumentID() {
		return iMGDocumentID;
	}

	public void setIMGDocumentID(String iMGDocumentID) {
		this.iMGDocumentID = iMGDocumentID;
	}

	public String getDOIGebruikerVan() {
		return dOIGebruikerVan;
	}

	public void setDOIGebruikerVan(String dOIGebruikerVan) {
		this.dOIGebruikerVan = dOIGebruikerVan;
	}

	public String getNaamDoorgestuurdVan() {
		return naamDoorgestuurdVan;
	}

	public void setNaamDoorgestuurdVan(String naamDoorgestuurdVan) {
		this.naamDoorgestuurdVan = naamDoorgestuurdVan;
	}

	/**
	 * Returns text. The BigDecimal amount fields have their own getters.
	 */
	public String getBedragOpgemaakt() {
		return bedragOpgemaakt;
	}

	public void setBedragOpgemaakt(String bedragOpgemaakt) {
		this.bedragOpgemaakt = bedragOpgemaakt;
	}

	public String getAdministratie() {
		return administratie;
	}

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

	/**
	 * Returns boekjaar as the api's String, not converted to a number.
	 */
	public String getBoekjaar() {
		return boekjaar;
	}

	public void setBoekjaar(String boekjaar) {
		this.boekjaar = boekjaar;
	}

	public BigDecimal getFKKPBoekingsperiode() {
		return fKKPBoekingsperiode;
	}

	public void setFKKPBoekingsperiode(BigDecimal fKKPBoekingsperiode) {
		this.fKKPBoekingsperiode = fKKPBoekingsperiode;
	}

	public String getRelStamkode() {
		return relStamkode;
	}

	public void setRelStamkode(String relStamkode) {
		this.relStamkode = relStamkode;
	}

	public String getRelatie() {
		return relatie;
	}

	public void setRelatie(String relatie) {
		this.relatie = relatie;
	}

	public String getFKKPOmschrijving() {
		return fKKPOmschrijving;
	}

	public void setFKKPOmschrijving(String fKKPOmschrijving) {
		this.fKKPOmschrijving = fKKPOmschrijving;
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

	public String getAktiviteit() {
		return aktiviteit;
	}

	public void setAktiviteit(String aktiviteit) {
		this.aktiviteit = aktiviteit;
	}

	public String getPrestatie() {
		return prestatie;
	}

	public void setPrestatie(String prestatie) {
		this.prestatie = prestatie;
	}

	public BigDecimal getFKKPBankGiroGRekening() {
		return fKKPBankGiroGRekening;
	}

	public void setFKKPBankGiroGRekening(BigDecimal fKKPBankGiroGRekening) {
		this.fKKPBankGiroGRekening = fKKPBankGiroGRekening;
	}

	public String getBankkode() {
		return bankkode;
	}

	public void setBankkode(String bankkode) {
		this.bankkode = bankkode;
	}

	public String getValuta() {
		return valuta;
	}

	public void setValuta(String valuta) {
		this.valuta = valuta;
	}

	/**
	 * Returns the stored scale unchanged, e.g. a value read as 1.50 keeps two decimal places when
	 * printed with toString.
	 */
	public BigDecimal getFKKPKoers() {
		return fKKPKoers;
	}

	public void setFKKPKoers(BigDecimal fKKPKoers) {
		this.fKKPKoers = fKKPKoers;
	}

	public BigDecimal getFKKPValutadatum() {
		return fKKPValutadatum;
	}

	public void setFKKPValutadatum(BigDecimal fKKPValutadatum) {
		this.fKKPValutadatum = fKKPValutadatum;
	}

	/**
	 * Returns the amount exactly as read, or null if the api gave null. Callers doing arithmetic
	 * must check for null first.
	 */
	public BigDecimal getFKKPFaktuurbedrag() {
		return fKKPFaktuurbedrag;
	}

	public void setFKKPFaktuurbedrag(BigDecimal fKKPFaktuurbedrag) {
		this.fKKPFaktuurbedrag = fKKPFaktuurbedrag;
	}

	public BigDecimal getFKKPFaktuurbedragBasis() {
		return fKKPFaktuurbedragBasis;
	}

	public void setFKKPFaktuurbedragBasis(BigDecimal fKKPFaktuurbedragBasis) {
		this.fKKPFaktuurbedragBasis = fKKPFaktuurbedragBasis;
	}

	public BigDecimal getFKKPTeVerantwBedrag() {
		return fKKPTeVerantwBedrag;
	}

	public void setFKKPTeVerantwBedrag(BigDecimal fKKPTeVerantwBedrag) {
		this.fKKPTeVerantwBedrag = fKKPTeVerantwBedrag;
	}

	public BigDecimal getFKKPReedsVerantwBedrag() {
		return fKKPReedsVerantwBedrag;
	}

	public void setFKKPReedsVerantwBedrag(BigDecimal fKKPReedsVerantwBedrag) {
		this.fKKPReedsVerantwBedrag = fKKPReedsVerantwBedrag;
	}

	public BigDecimal getFKKPTeVerantwoordenBTW() {
		return fKKPTeVerantwoordenBTW;
	}

	public void setFKKPTeVerantwoordenBTW(BigDecimal fKKPTeVerantwoordenBTW) {
		this.fKKPTeVerantwoordenBTW = fKKPTeVerantwoordenBTW;
	}

	public BigDecimal getFKKPReedsVerantwBTW() {
		return fKKPReedsVerantwBTW;
	}

	public void setFKKPReedsVerantwBTW(BigDecimal fKKPReedsVerantwBTW) {
		this.fKKPReedsVerantwBTW = fKKPReedsVerantwBTW;
	}

	public String getFKKPToerekBetKorting() {
		return fKKPToerekBetKorting;
	}

	public void setFKKPToerekBetKorting(String fKKPToerekBetKorting) {
		this.fKKPToerekBetKorting = fKKPToerekBetKorting;
	}

	public String getFKKPToerekKredietbep() {
		return fKKPToerekKredietbep;
	}

	public void setFKKPToerekKredietbep(String fKKPToerekKredietbep) {
		this.fKKPToerekKredietbep = fKKPToerekKredietbep;
	}

	/**
	 * Returns the BigDecimal unchanged. The bean does not divide it by 100 or otherwise rescale
	 * it.
	 */
	public BigDecimal getFKKPPerc1GRekening() {
		return fKKPPerc1GRekening;
	}

	public void setFKKPPerc1GRekening(BigDecimal fKKPPerc1GRekening) {
		this.fKKPPerc1GRekening = fKKPPerc1GRekening;
	}

	public BigDecimal getFKKPPerc2GRekening() {
		return fKKPPerc2GRekening;
	}

	public void setFKKPPerc2GRekening(BigDecimal fKKPPerc2GRekening) {
		this.fKKPPerc2GRekening = fKKPPerc2GRekening;
	}

	public BigDecimal getFKKPBedragGRekening() {
		return fKKPBedragGRekening;
	}

	public void setFKKPBedragGRekening(BigDecimal fKKPBedragGRekening) {
		this.fKKPBedragGRekening = fKKPBedragGRekening;
	}

	public BigDecimal getFKKPBankGiroRelatie() {
		return fKKPBankGiroRelatie;
	}

	public void setFKKPBankGiroRelatie(BigDecimal fKKPBankGiroRelatie) {
		this.fKKPBankGiroRelatie = fKKPBankGiroRelatie;
	}

	public BigDecimal getFKKPDatumOntvangst() {
		return fKKPDatumOntvangst;
	}

	public void setFKKPDatumOntvangst(BigDecimal fKKPDatumOntvangst) {
		this.fKKPDatumOntvangst = fKKPDatumOntvangst;
	}

	public BigDecimal getFKKPFaktuurdatum() {
		return fKKPFaktuurdatum;
	}

	public void setFKKPFaktuurdatum(BigDecimal fKKPFaktuurdatum) {
		this.fKKPFaktuurdatum = fKKPFaktuurdatum;
	}

	public BigDecimal getFKKPOmloopdatum() {
		return fKKPOmloopdatum;
	}

	public void setFKKPOmloopdatum(BigDecimal fKKPOmloopdatum) {
		this.fKKPOmloopdatum = fKKPOmloopdatum;
	}

	public String getRTTBRouteCode() {
		return rTTBRouteCode;
	}

	public void setRTTBRouteCode(String rTTBRouteCode) {
		this.rTTBRouteCode = rTTBRouteCode;
	}

	/**
	 * Returns the code only. The matching naam field has its own getter, getNaamHuidigeLocatie.
	 */
	public String getFKKPHuidigeLocatie() {
		return fKKPHuidigeLocatie;
	}

	public void setFKKPHuidigeLocatie(String fKKPHuidigeLocatie) {
		this.fKKPHuidigeLocatie = fKKPHuidigeLocatie;
	}

	public String getFKKPVerwerkingsstatus() {
		return fKKPVerwerkingsstatus;
	}

	public void setFKKPVerwerkingsstatus(String fKKPVerwerkingsstatus) {
		this.fKKPVerwerkingsstatus = fKKPVerwerkingsstatus;
	}

	public String getFKKPFOGejournaliseerd() {
		return fKKPFOGejournaliseerd;
	}

	public void setFKKPFOGejournaliseerd(String fKKPFOGejournaliseerd) {
		this.fKKPFOGejournaliseerd = fKKPFOGejournaliseerd;
	}

	public String getFKKPGefiatteerd() {
		return fKKPGefiatteerd;
	}

	public void setFKKPGefiatteerd(String fKKPGefiatteerd) {
		this.fKKPGefiatteerd = fKKPGefiatteerd;
	}

	public String getFaktBlokkeringskode() {
		return faktBlokkeringskode;
	}

	public void setFaktBlokkeringskode(String faktBlokkeringskode) {
		this.faktBlokkeringskode = faktBlokkeringskode;
	}

	public String getFKKPBlokkeerAutomBet() {
		return fKKPBlokkeerAutomBet;
	}

	public void setFKKPBlokkeerAutomBet(String fKKPBlokkeerAutomBet) {
		this.fKKPBlokkeerAutomBet = fKKPBlokkeerAutomBet;
	}

	public String getFKKPExternFaktuurnummer() {
		return fKKPExternFaktuurnummer;
	}

	public void setFKKPExternFaktuurnummer(String fKKPExternFaktuurnummer) {
		this.fKKPExternFaktuurnummer = fKKPExternFaktuurnummer;
	}

	public String getFKKPBetalingsreferentie() {
		return fKKPBetalingsreferentie;
	}

	public void setFKKPBetalingsreferentie(String fKKPBetalingsreferentie) {
		this.fKKPBetalingsreferentie = fKKPBetalingsreferentie;
	}

	/**
	 * Returned as read, with no lookup against any list of codes.
	 */
	public String getFaktuurkode() {
		return faktuurkode;
	}

	public void setFaktuurkode(String faktuurkode) {
		this.faktuurkode = faktuurkode;
	}

	public String getFKKPCodeUitvoering() {
		return fKKPCodeUitvoering;
	}

	public void setFKKPCodeUitvoering(String fKKPCodeUitvoering) {
		this.fKKPCodeUitvoering = fKKPCodeUitvoering;
	}

	public BigDecimal getFKKPOpdrachtbonnummer() {
		return fKKPOpdrachtbonnummer;
	}

	public void setFKKPOpdrachtbonnummer(BigDecimal fKKPOpdrachtbonnummer) {
		this.fKKPOpdrachtbonnummer = fKKPOpdrachtbonnummer;
	}

	/**
	 * Spelled with FKFP, like its field and constant.
	 */
	public BigDecimal getFKFPFMVolgnummer() {
		return fKFPFMVolgnummer;
	}

	public void setFKFPFMVolgnummer(BigDecimal fKFPFMVolgnummer) {
		this.fKFPFMVolgnummer = fKFPFMVolgnummer;
	}

	public String getFKKPFoutcode() {
		return fKKPFoutcode;
	}

	public void setFKKPFoutcode(String fKKPFoutcode) {
		this.fKKPFoutcode = fKKPFoutcode;
	}

	public String getFKKPFaktuurVerwijderen() {
		return fKKPFaktuurVerwijderen;
	}

	public void setFKKPFaktuurVerwijderen(String fKKPFaktuurVerwijderen) {
		this.fKKPFaktuurVerwijderen = fKKPFaktuurVerwijderen;
	}

	public BigDecimal getFKKPLaatsteFaktuurrgl() {
		return fKKPLaatsteFaktuurrgl;
	}

	public void setFKKPLaatsteFaktuurrgl(BigDecimal fKKPLaatsteFaktuurrgl) {
		this.fKKPLaatsteFaktuurrgl = fKKPLaatsteFaktuurrgl;
	}

	public String getFKKPGebruikerscode1() {
		return fKKPGebruikerscode1;
	}

	public void setFKKPGebruikerscode1(String fKKPGebruikerscode1) {
		this.fKKPGebruikerscode1 = fKKPGebruikerscode1;
	}

	public String getFKKPGebruikerscode2() {
		return fKKPGebruikerscode2;
	}

	public void setFKKPGebruikerscode2(String fKKPGebruikerscode2) {
		this.fKKPGebruikerscode2 = fKKPGebruikerscode2;
	}

	public String getFKKPGebruikerscode3() {
		return fKKPGebruikerscode3;
	}

	public void setFKKPGebruikerscode3(String fKKPGebruikerscode3) {
		this.fKKPGebruikerscode3 = fKKPGebruikerscode3;
	}

	/**
	 * Status Strings such as this one are returned as read, and the bean defines no allowed values
	 * for them.
	 */
	public String getFKKPFactuurInBewerking() {
		return fKKPFactuurInBewerking;
	}

	public void setFKKPFactuurInBewerking(String fKKPFactuurInBewerking) {
		this.fKKPFactuurInBewerking = fKKPFactuurInBewerking;
	}

	public String getFKKPFactuurSituatie() {
		return fKKPFactuurSituatie;
	}

	public void setFKKPFactuurSituatie(String fKKPFactuurSituatie) {
		this.fKKPFactuurSituatie = fKKPFactuurSituatie;
	}

	public String getFKKPKorrektiekodeDC() {
		return fKKPKorrektiekodeDC;
	}

	public void setFKKPKorrektiekodeDC(String fKKPKorrektiekodeDC) {
		this.fKKPKorrektiekodeDC = fKKPKorrektiekodeDC;
	}

	public String getTermijnbetAanwezigBFO() {
		return termijnbetAanwezigBFO;
	}

	public void setTermijnbetAanwezigBFO(String termijnbetAanwezigBFO) {
		this.termijnbetAanwezigBFO = termijnbetAanwezigBFO;
	}

	public String getFKKPGeblokkNaRoute() {
		return fKKPGeblokkNaRoute;
	}

	public void setFKKPGeblokkNaRoute(String fKKPGeblokkNaRoute) {
		this.fKKPGeblokkNaRoute = fKKPGeblokkNaRoute;
	}

	public String getFKKPBetalingskenmerk() {
		return fKKPBetalingskenmerk;
	}

	public void setFKKPBetalingskenmerk(String fKKPBetalingskenmerk) {
		this.fKKPBetalingskenmerk = fKKPBetalingskenmerk;
	}

	public String getFKKPFactuurAfgekeurd() {
		return fKKPFactuurAfgekeurd;
	}

	public void setFKKPFactuurAfgekeurd(String fKKPFactuurAfgekeurd) {
		this.fKKPFactuurAfgekeurd = fKKPFactuurAfgekeurd;
	}

	/**
	 * Returns fKKPFactuurDoorgestuurd, not fKRTFactuurDoorgestuurd, so check the prefix when
	 * choosing between the two.
	 */
	public String getFKKPFactuurDoorgestuurd() {
		return fKKPFactuurDoorgestuurd;
	}

	public void setFKKPFactuurDoorgestuurd(String fKKPFactuurDoorgestuurd) {
		this.fKKPFactuurDoorgestuurd = fKKPFactuurDoorgestuurd;
	}

	public String getFKKPWachtenOp() {
		return fKKPWachtenOp;
	}

	public void setFKKPWachtenOp(String fKKPWachtenOp) {
		this.fKKPWachtenOp = fKKPWachtenOp;
	}

	public String getFKKPReserveStatus15() {
		return fKKPReserveStatus15;
	}

	public void setFKKPReserveStatus15(String fKKPReserveStatus15) {
		this.fKKPReserveStatus15 = fKKPReserveStatus15;
	}

	public String getFaktuurInfoAanwezigJN() {
		return faktuurInfoAanwezigJN;
	}

	public void setFaktuurInfoAanwezigJN(String faktuurInfoAanwezigJN) {
		this.faktuurInfoAanwezigJN = faktuurInfoAanwezigJN;
	}

	public String getWachtenOpInfoAanwzJN() {
		return wachtenOpInfoAanwzJN;
	}

	public void setWachtenOpInfoAanwzJN(String wachtenOpInfoAanwzJN) {
		this.wachtenOpInfoAanwzJN = wachtenOpInfoAanwzJN;
	}

	public String getFKRTCodeRedenWachtOp() {
		return fKRTCodeRedenWachtOp;
	}

	public void setFKRTCodeRedenWachtOp(String fKRTCodeRedenWachtOp) {
		this.fKRTCodeRedenWachtOp = fKRTCodeRedenWachtOp;
	}

	public String getNaamHuidigeLocatie() {
		return naamHuidigeLocatie;
	}

	public void setNaamHuidigeLocatie(String naamHuidigeLocatie) {
		this.naamHuidigeLocatie = naamHuidigeLocatie;
	}

	/**
	 * Returned exactly as the api supplied it, with no format check in the bean.
	 */
	public String getDOIEmailadres() {
		return dOIEmailadres;
	}

	public void setDOIEmailadres(String dOIEmailadres) {
		this.dOIEmailadres = dOIEmailadres;
	}

	public String getFKRTGroepscode() {
		return fKRTGroepscode;
	}

	public void setFKRTGroepscode(String fKRTGroepscode) {
		this.fKRTGroepscode = fKRTGroepscode;
	}

	/**
	 * A String, whereas fKRTVolgnrRoute is a BigDecimal, so the two can't be compared without
	 * converting one of them.
	 */
	public String getFKRTGrpsvolgVolgLoc() {
		return fKRTGrpsvolgVolgLoc;
	}

	public void setFKRTGrpsvolgVolgLoc(String fKRTGrpsvolgVolgLoc) {
		this.fKRTGrpsvolgVolgLoc = fKRTGrpsvolgVolgLoc;
	}

	public String getNaamVolgendeLocatie() {
		return naamVolgendeLocatie;
	}

	public void setNaamVolgendeLocatie(String naamVolgendeLocatie) {
		this.naamVolgendeLocatie = naamVolgendeLocatie;
	}

	public String getAccordInfoAanwezigJN() {
		return accordInfoAanwezigJN;
	}

	public void setAccordInfoAanwezigJN(String accordInfoAanwezigJN) {
		this.accordInfoAanwezigJN = accordInfoAanwezigJN;
	}

	/**
	 * fKRTFaktuurWachtenOp and fKKPWachtenOp are separate fields, and this getter returns only the
	 * former.
	 */
	public String getFKRTFaktuurWachtenOp() {
		return fKRTFaktuurWachtenOp;
	}

	public void setFKRTFaktuurWachtenOp(String fKRTFaktuurWachtenOp) {
		this.fKRTFaktuurWachtenOp = fKRTFaktuurWachtenOp;
	}

	public String getBeantwoordDoor() {
		return beantwoordDoor;
	}

	public void setBeantwoordDoor(String beantwoordDoor) {
		this.beantwoordDoor = beantwoordDoor;
	}

	/**
	 * Returns vorigeLocatie. Its naam counterpart and its Grpsvolg field have their own getters.
	 */
	public String getVorigeLocatie() {
		return vorigeLocatie;
	}

	public void setVorigeLocatie(String vorigeLocatie) {
		this.vorigeLocatie = vorigeLocatie;
	}

	public String getNaamVorigeLocatie() {
		return naamVorigeLocatie;
	}

	public void setNaamVorigeLocatie(String naamVorigeLocatie) {
		this.naamVorigeLocatie = naamVorigeLocatie;
	}

	public String getFKRTGrpsvolgVorigLoc() {
		return fKRTGrpsvolgVorigLoc;
	}

	public void setFKRTGrpsvolgVorigLoc(String fKRTGrpsvolgVorigLoc) {
		this.fKRTGrpsvolgVorigLoc = fKRTGrpsvolgVorigLoc;
	}

	/**
	 * Returns the value read from getRTTBRouteOmschrijving(i). Changing rTTBRouteCode through its
	 * setter does not update it.
	 */
	public String getRTTBRouteOmschrijving() {
		return rTTBRouteOmschrijving;
	}

	public void setRTTBRouteOmschrijving(String rTTBRouteOmschrijving) {
		this.rTTBRouteOmschrijving = rTTBRouteOmschrijving;
	}

	public String getFaktuursoortNaam() {
		return faktuursoortNaam;
	}

	/**
	 * Like the other setters, it only replaces the field, so a bean edited this way no longer
	 * matches the api row it was built from.
	 */
	public void setFaktuursoortNaam(String faktuursoortNaam) {
		this.faktuursoortNaam = faktuursoortNaam;
	}
}
