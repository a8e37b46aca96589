/*
 * Holds a detached copy of one template line. The constructor calls each getter of a
 * RetrieveInvoerSjabloonRegels instance once and stores the result in a private field of the same
 * name. After that the bean never refers to the api object again. Getters and setters work only on
 * these fields, and nothing written through a setter reaches the api. Each field also has a public
 * String constant whose value is the field name. Values are kept exactly as returned, as String or
 * BigDecimal and null included, with no conversion, trimming or validation.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoerSjabloonRegels;

/**
 * One line of an input template as a RetrieveInvoerSjabloonRegels call returned it.
 */
public class RetrieveInvoerSjabloonRegelsBean implements Serializable {

	/**
	 * All fields are String or BigDecimal, both serializable, and the api object is not kept, so
	 * serializing the bean writes only these values. If the UID stays at 1 after a field is added,
	 * streams written earlier still load and leave the new field null. Changing the type of an
	 * existing field makes those streams fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each value equals its private field name character for character, for example ISSTAMCODE is
	 * iSStamcode. Every getter here starts with two capitals, as getISStamcode does, and
	 * java.beans.Introspector keeps such a name unchanged. It therefore reports the property as
	 * ISStamcode, so these constants match the field names but not the Introspector property
	 * names.
	 */
	public final static String ISSTAMCODE = "iSStamcode";
	public final static String ISINVOERSJABLOONCODE = "iSInvoersjabloonCode";
	public final static String ISINVOERSJABLOONVOLGNR = "iSInvoersjabloonVolgnr";
	public final static String ISRINVSJABLOONRGLVNR = "iSRInvSjabloonRglVnr";
	public final static String ISRREGELVOLGNUMMERNW = "iSRRegelVolgnummerNw";
	public final static String ISRAANTAL = "iSRAantal";
	public final static String ISRBEDRAG = "iSRBedrag";
	public final static String ISROMSCHRIJVING = "iSROmschrijving";
	public final static String ISRSTUKNUMMER = "iSRStuknummer";
	public final static String ISRCORRECTIECODEDC = "iSRCorrectiecodeDC";
	public final static String ISRVALUTA = "iSRValuta";
	public final static String ISRBEDRAGVREEMDGELD = "iSRBedragVreemdGeld";
	public final static String ISRAFWADMINISTRATIE = "iSRAfwAdministratie";
	public final static String ISRREKENING = "iSRRekening";
	public final static String ISRKOSTENPLAATS = "iSRKostenplaats";
	public final static String ISRKOSTENDRAGER = "iSRKostendrager";
	public final static String ISRACTIVITEIT = "iSRActiviteit";
	public final static String ISRPRESTATIE = "iSRPrestatie";
	public final static String ISRVERPLICHTING = "iSRVerplichting";
	public final static String ISRRESERVERING = "iSRReservering";
	public final static String ISRMUTINDIVIDUEEL1 = "iSRMutIndividueel1";
	public final static String ISRMUTINDIVIDUEEL2 = "iSRMutIndividueel2";
	public final static String ISRMUTINDIVIDUEEL3 = "iSRMutIndividueel3";
	public final static String ISRMUTINDIVIDUEEL4 = "iSRMutIndividueel4";
	public final static String ISRMUTINDIVIDUEEL5 = "iSRMutIndividueel5";
	public final static String ISRMUTINDIVIDUEEL6 = "iSRMutIndividueel6";
	public final static String ISRMUTINDIVIDUEEL7 = "iSRMutIndividueel7";
	public final static String ISRMUTINDIVIDUEEL8 = "iSRMutIndividueel8";
	public final static String ISRTOEREKENING = "iSRToerekening";
	public final static String ISRPRIJS = "iSRPrijs";
	public final static String ISRINTERNARTIKELNUMMER = "iSRInternArtikelnummer";
	public final static String ISREXTERNARTIKELNUMMER = "iSRExternArtikelnummer";
	public final static String ISRCMSPRSMEDEWERKER = "iSRCMSPRSMedewerker";
	public final static String ISRCMSPRSHOOFDPROJECT = "iSRCMSPRSHoofdproject";
	public final static String ISRCMSPRSSUBPROJECT = "iSRCMSPRSSubproject";
	public final static String ISRCMSPRSWERKSOORT = "iSRCMSPRSWerksoort";
	public final static String ISRKOMBINATIE = "iSRKombinatie";
	public final static String ISRCREDIET = "iSRCrediet";
	public final static String ISRGEBRUIKERONDERHOUD = "iSRGebruikerOnderhoud";
	public final static String ISRWERKSTATIONONDERHOUD = "iSRWerkstationOnderhoud";
	public final static String ISRDATUMONDERHOUD = "iSRDatumOnderhoud";
	public final static String ISRTIJDSTIPONDERHOUD = "iSRTijdstipOnderhoud";

	/**
	 * Numbers are BigDecimal and keep the scale they arrived with. Under equals, 5 and 5.00 are
	 * different, while compareTo returns 0 for them. Keep this in mind before using any of these
	 * values as a map key or comparing them.
	 */
	private String iSStamcode;
	private String iSInvoersjabloonCode;
	private BigDecimal iSInvoersjabloonVolgnr;
	private BigDecimal iSRInvSjabloonRglVnr;
	private BigDecimal iSRRegelVolgnummerNw;
	private BigDecimal iSRAantal;
	private BigDecimal iSRBedrag;
	private String iSROmschrijving;
	private String iSRStuknummer;
	private String iSRCorrectiecodeDC;
	private String iSRValuta;
	private BigDecimal iSRBedragVreemdGeld;
	private String iSRAfwAdministratie;
	private String iSRRekening;
	private String iSRKostenplaats;
	private String iSRKostendrager;
	private String iSRActiviteit;
	private String iSRPrestatie;
	private BigDecimal iSRVerplichting;
	private BigDecimal iSRReservering;
	/**
	 * The first two individual slots are BigDecimal and slots 3 to 8 are String, so code that
	 * loops over the numbered slots cannot treat them as one type.
	 */
	private BigDecimal iSRMutIndividueel1;
	private BigDecimal iSRMutIndividueel2;
	private String iSRMutIndividueel3;
	private String iSRMutIndividueel4;
	private String iSRMutIndividueel5;
	private String iSRMutIndividueel6;
	private String iSRMutIndividueel7;
	private String iSRMutIndividueel8;
	private String iSRToerekening;
	private BigDecimal iSRPrijs;
	private String iSRInternArtikelnummer;
	private String iSRExternArtikelnummer;
	private String iSRCMSPRSMedewerker;
	private String iSRCMSPRSHoofdproject;
	private String iSRCMSPRSSubproject;
	private String iSRCMSPRSWerksoort;
	private String iSRKombinatie;
	private String iSRCrediet;
	private String iSRGebruikerOnderhoud;
	private String iSRWerkstationOnderhoud;
	private BigDecimal iSRDatumOnderhoud;
	/**
	 * iSRDatumOnderhoud and iSRTijdstipOnderhoud are plain numbers, not date types. The class
	 * defines no equals or hashCode, so two beans built from the same api line are different
	 * objects to equals and to hash-based collections.
	 */
	private BigDecimal iSRTijdstipOnderhoud;

	/**
	 * Copies every getter result into its field and does not keep api, so later calls on api do
	 * not change this bean. Because String and BigDecimal are immutable, the copied values cannot
	 * be changed from outside either. Exception is declared and never caught here: if any getter
	 * throws, construction stops at that call and the caller gets no bean. A null api fails at the
	 * first call with a NullPointerException.
	 */
	public RetrieveInvoerSjabloonRegelsBean(RetrieveInvoerSjabloonRegels api) throws Exception {
		// The order of these assignments does not matter. Each one reads its own getter, and none
		// reads a field set earlier in the constructor.
		iSStamcode = api.getISStamcode();
		iSInvoersjabloonCode = api.getISInvoersjabloonCode();
		iSInvoersjabloonVolgnr = api.getISInvoersjabloonVolgnr();
		iSRInvSjabloonRglVnr = api.getISRInvSjabloonRglVnr();
		iSRRegelVolgnummerNw = api.getISRRegelVolgnummerNw();
		iSRAantal = api.getISRAantal();
		iSRBedrag = api.getISRBedrag();
		iSROmschrijving = api.getISROmschrijving();
		iSRStuknummer = api.getISRStuknummer();
		// iSRCorrectiecodeDC is copied as text, and the bean neither checks nor interprets its
		// value.
		iSRCorrectiecodeDC = api.getISRCorrectiecodeDC();
		iSRValuta = api.getISRValuta();
		iSRBedragVreemdGeld = api.getISRBedragVreemdGeld();
		iSRAfwAdministratie = api.getISRAfwAdministratie();
		iSRRekening = api.getISRRekening();
		iSRKostenplaats = api.getISRKostenplaats();
		iSRKostendrager = api.getISRKostendrager();
		iSRActiviteit = api.getISRActiviteit();
		iSRPrestatie = api.getISRPrestatie();
		iSRVerplichting = api.getISRVerplichting();
		iSRReservering = api.getISRReservering();
		iSRMutIndividueel1 = api.getISRMutIndividueel1();
		iSRMutIndividueel2 = api.getISRMutIndividueel2();
		iSRMutIndividueel3 = api.getISRMutIndividueel3();
		iSRMutIndividueel4 = api.getISRMutIndividueel4();
		iSRMutIndividueel5 = api.getISRMutIndividueel5();
		iSRMutIndividueel6 = api.getISRMutIndividueel6();
		iSRMutIndividueel7 = api.getISRMutIndividueel7();
		iSRMutIndividueel8 = api.getISRMutIndividueel8();
		iSRToerekening = api.getISRToerekening();
		iSRPrijs = api.getISRPrijs();
		iSRInternArtikelnummer = api.getISRInternArtikelnummer();
		iSRExternArtikelnummer = api.getISRExternArtikelnummer();
		iSRCMSPRSMedewerker = api.getISRCMSPRSMedewerker();
		iSRCMSPRSHoofdproject = api.getISRCMSPRSHoofdproject();
		iSRCMSPRSSubproject = api.getISRCMSPRSSubproject();
		iSRCMSPRSWerksoort = api.getISRCMSPRSWerksoort();
		iSRKombinatie = api.getISRKombinatie();
		iSRCrediet = api.getISRCrediet();
		iSRGebruikerOnderhoud = api.getISRGebruikerOnderhoud();
		iSRWerkstationOnderhoud = api.getISRWerkstationOnderhoud();
		iSRDatumOnderhoud = api.getISRDatumOnderhoud();
		iSRTijdstipOnderhoud = api.getISRTijdstipOnderhoud();
	}

	/**
	 * Returns the stored reference as is, so a null from the api comes back as null. Since String
	 * cannot be modified, the only way to change the bean's value is the setter.
	 */
	public String getISStamcode() {
		return iSStamcode;
	}

	/**
	 * Setters assign without any check: null, empty or overlong text is accepted. The change stays
	 * in this bean and is not passed to the api.
	 */
	public void setISStamcode(String iSStamcode) {
		this.iSStamcode = iSStamcode;
	}

	public String getISInvoersjabloonCode() {
		return iSInvoersjabloonCode;
	}

	public void setISInvoersjabloonCode(String iSInvoersjabloonCode) {
		this.iSInvoersjabloonCode = iSInvoersjabloonCode;
	}

	public BigDecimal getISInvoersjabloonVolgnr() {
		return iSInvoersjabloonVolgnr;
	}

	public void setISInvoersjabloonVolgnr(BigDecimal iSInvoersjabloonVolgnr) {
		this.iSInvoersjabloonVolgnr = iSInvoersjabloonVolgnr;
	}

	/**
	 * iSRInvSjabloonRglVnr and iSRRegelVolgnummerNw are two separate numbers from two getters.
	 * Setting one never updates the other.
	 */
	public BigDecimal getISRInvSjabloonRglVnr() {
		return iSRInvSjabloonRglVnr;
	}

	public void setISRInvSjabloonRglVnr(BigDecimal iSRInvSjabloonRglVnr) {
		this.iSRInvSjabloonRglVnr = iSRInvSjabloonRglVnr;
	}

	public BigDecimal getISRRegelVolgnummerNw() {
		return iSRRegelVolgnummerNw;
	}

	public void setISRRegelVolgnummerNw(BigDecimal iSRRegelVolgnummerNw) {
		this.iSRRegelVolgnummerNw = iSRRegelVolgnummerNw;
	}

	/**
	 * iSRAantal, iSRPrijs and iSRBedrag are each copied on their own, and the bean never computes
	 * one from the others. After a setter changes one of them, the other two keep their old
	 * values.
	 */
	public BigDecimal getISRAantal() {
		return iSRAantal;
	}

	public void setISRAantal(BigDecimal iSRAantal) {
		this.iSRAantal = iSRAantal;
	}

	public BigDecimal getISRBedrag() {
		return iSRBedrag;
	}

	public void setISRBedrag(BigDecimal iSRBedrag) {
		this.iSRBedrag = iSRBedrag;
	}

	public String getISROmschrijving() {
		return iSROmschrijving;
	}

	public void setISROmschrijving(String iSROmschrijving) {
		this.iSROmschrijving = iSROmschrijving;
	}

	public String getISRStuknummer() {
		return iSRStuknummer;
	}

	public void setISRStuknummer(String iSRStuknummer) {
		this.iSRStuknummer = iSRStuknummer;
	}

	public String getISRCorrectiecodeDC() {
		return iSRCorrectiecodeDC;
	}

	public void setISRCorrectiecodeDC(String iSRCorrectiecodeDC) {
		this.iSRCorrectiecodeDC = iSRCorrectiecodeDC;
	}

	public String getISRValuta() {
		return iSRValuta;
	}

	public void setISRValuta(String iSRValuta) {
		this.iSRValuta = iSRValuta;
	}

	/**
	 * iSRBedragVreemdGeld is stored apart from iSRBedrag and iSRValuta. The bean does no currency
	 * arithmetic, so changing one of them leaves the others unchanged.
	 */
	public BigDecimal getISRBedragVreemdGeld() {
		return iSRBedragVreemdGeld;
	}

	public void setISRBedragVreemdGeld(BigDecimal iSRBedragVreemdGeld) {
		this.iSRBedragVreemdGeld = iSRBedragVreemdGeld;
	}

	public String getISRAfwAdministratie() {
		return iSRAfwAdministratie;
	}

	public void setISRAfwAdministratie(String iSRAfwAdministratie) {
		this.iSRAfwAdministratie = iSRAfwAdministratie;
	}

	public String getISRRekening() {
		return iSRRekening;
	}

	public void setISRRekening(String iSRRekening) {
		this.iSRRekening = iSRRekening;
	}

	public String getISRKostenplaats() {
		return iSRKostenplaats;
	}

	public void setISRKostenplaats(String iSRKostenplaats) {
		this.iSRKostenplaats = iSRKostenplaats;
	}

	public String getISRKostendrager() {
		return iSRKostendrager;
	}

	public void setISRKostendrager(String iSRKostendrager) {
		this.iSRKostendrager = iSRKostendrager;
	}

	public String getISRActiviteit() {
		return iSRActiviteit;
	}

	public void setISRActiviteit(String iSRActiviteit) {
		this.iSRActiviteit = iSRActiviteit;
	}

	public String getISRPrestatie() {
		return iSRPrestatie;
	}

	public void setISRPrestatie(String iSRPrestatie) {
		this.iSRPrestatie = iSRPrestatie;
	}

	public BigDecimal getISRVerplichting() {
		return iSRVerplichting;
	}

	public void setISRVerplichting(BigDecimal iSRVerplichting) {
		this.iSRVerplichting = iSRVerplichting;
	}

	public BigDecimal getISRReservering() {
		return iSRReservering;
	}

	public void setISRReservering(BigDecimal iSRReservering) {
		this.iSRReservering = iSRReservering;
	}

	public BigDecimal getISRMutIndividueel1() {
		return iSRMutIndividueel1;
	}

	public void setISRMutIndividueel1(BigDecimal iSRMutIndividueel1) {
		this.iSRMutIndividueel1 = iSRMutIndividueel1;
	}

	public BigDecimal getISRMutIndividueel2() {
		return iSRMutIndividueel2;
	}

	public void setISRMutIndividueel2(BigDecimal iSRMutIndividueel2) {
		this.iSRMutIndividueel2 = iSRMutIndividueel2;
	}

	public String getISRMutIndividueel3() {
		return iSRMutIndividueel3;
	}

	public void setISRMutIndividueel3(String iSRMutIndividueel3) {
		this.iSRMutIndividueel3 = iSRMutIndividueel3;
	}

	public String getISRMutIndividueel4() {
		return iSRMutIndividueel4;
	}

	public void setISRMutIndividueel4(String iSRMutIndividueel4) {
		this.iSRMutIndividueel4 = iSRMutIndividueel4;
	}

	public String getISRMutIndividueel5() {
		return iSRMutIndividueel5;
	}

	public void setISRMutIndividueel5(String iSRMutIndividueel5) {
		this.iSRMutIndividueel5 = iSRMutIndividueel5;
	}

	public String getISRMutIndividueel6() {
		return iSRMutIndividueel6;
	}

	public void setISRMutIndividueel6(String iSRMutIndividueel6) {
		this.iSRMutIndividueel6 = iSRMutIndividueel6;
	}

	public String getISRMutIndividueel7() {
		return iSRMutIndividueel7;
	}

	public void setISRMutIndividueel7(String iSRMutIndividueel7) {
		this.iSRMutIndividueel7 = iSRMutIndividueel7;
	}

	public String getISRMutIndividueel8() {
		return iSRMutIndividueel8;
	}

	public void setISRMutIndividueel8(String iSRMutIndividueel8) {
		this.iSRMutIndividueel8 = iSRMutIndividueel8;
	}

	public String getISRToerekening() {
		return iSRToerekening;
	}

	public void setISRToerekening(String iSRToerekening) {
		this.iSRToerekening = iSRToerekening;
	}

	public BigDecimal getISRPrijs() {
		return iSRPrijs;
	}

	public void setISRPrijs(BigDecimal iSRPrijs) {
		this.iSRPrijs = iSRPrijs;
	}

	public String getISRInternArtikelnummer() {
		return iSRInternArtikelnummer;
	}

	public void setISRInternArtikelnummer(String iSRInternArtikelnummer) {
		this.iSRInternArtikelnummer = iSRInternArtikelnummer;
	}

	public String getISRExternArtikelnummer() {
		return iSRExternArtikelnummer;
	}

	public void setISRExternArtikelnummer(String iSRExternArtikelnummer) {
		this.iSRExternArtikelnummer = iSRExternArtikelnummer;
	}

	public String getISRCMSPRSMedewerker() {
		return iSRCMSPRSMedewerker;
	}

	public void setISRCMSPRSMedewerker(String iSRCMSPRSMedewerker) {
		this.iSRCMSPRSMedewerker = iSRCMSPRSMedewerker;
	}

	public String getISRCMSPRSHoofdproject() {
		return iSRCMSPRSHoofdproject;
	}

	public void setISRCMSPRSHoofdproject(String iSRCMSPRSHoofdproject) {
		this.iSRCMSPRSHoofdproject = iSRCMSPRSHoofdproject;
	}

	public String getISRCMSPRSSubproject() {
		return iSRCMSPRSSubproject;
	}

	public void setISRCMSPRSSubproject(String iSRCMSPRSSubproject) {
		this.iSRCMSPRSSubproject = iSRCMSPRSSubproject;
	}

	public String getISRCMSPRSWerksoort() {
		return iSRCMSPRSWerksoort;
	}

	public void setISRCMSPRSWerksoort(String iSRCMSPRSWerksoort) {
		this.iSRCMSPRSWerksoort = iSRCMSPRSWerksoort;
	}

	public String getISRKombinatie() {
		return iSRKombinatie;
	}

	public void setISRKombinatie(String iSRKombinatie) {
		this.iSRKombinatie = iSRKombinatie;
	}

	public String getISRCrediet() {
		return iSRCrediet;
	}

	public void setISRCrediet(String iSRCrediet) {
		this.iSRCrediet = iSRCrediet;
	}

	public String getISRGebruikerOnderhoud() {
		return iSRGebruikerOnderhoud;
	}

	public void setISRGebruikerOnderhoud(String iSRGebruikerOnderhoud) {
		this.iSRGebruikerOnderhoud = iSRGebruikerOnderhoud;
	}

	public String getISRWerkstationOnderhoud() {
		return iSRWerkstationOnderhoud;
	}

	public void setISRWerkstationOnderhoud(String iSRWerkstationOnderhoud) {
		this.iSRWerkstationOnderhoud = iSRWerkstationOnderhoud;
	}

	/**
	 * The date and the time come from separate getters and stay separate BigDecimals. Code that
	 * needs a single point in time must combine the two itself.
	 */
	public BigDecimal getISRDatumOnderhoud() {
		return iSRDatumOnderhoud;
	}

	public void setISRDatumOnderhoud(BigDecimal iSRDatumOnderhoud) {
		this.iSRDatumOnderhoud = iSRDatumOnderhoud;
	}

	public BigDecimal getISRTijdstipOnderhoud() {
		return iSRTijdstipOnderhoud;
	}

	/**
	 * The value is replaced only in this bean. If the bean is serialized afterwards, the stream
	 * carries the new value.
	 */
	public void setISRTijdstipOnderhoud(BigDecimal iSRTijdstipOnderhoud) {
		this.iSRTijdstipOnderhoud = iSRTijdstipOnderhoud;
	}
}
