/*
 * Copies the forty-eight values of one ApproveUserSettings instance into fields in the
 * constructor, so one user's approval settings can be held, changed and serialised without the API
 * object. The constructor is the only code that reads the API, and the bean keeps no reference to
 * it; getters and setters touch only the fields. Values are Strings except fourteen BigDecimals:
 * the ten absence dates, the start and end of the absence period, and the date and time of the
 * last email. Each public constant equals the name of one field.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.ApproveUserSettings;

/**
 * The approval settings of one user as an ApproveUserSettings call returned them.
 */
public class ApproveUserSettingsBean implements Serializable {

	/**
	 * Fixed at 1L, so adding a field keeps older serialised instances readable, with the new field
	 * left null; changing the UID makes them fail to deserialise.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * There are forty-eight constants for forty-eight fields, in the same order. Each constant
	 * spells its field name exactly, including the lower-case g, so a renamed field needs its
	 * constant changed too.
	 */
	public final static String GEBRUIKER = "gebruiker";
	public final static String GEBRUIKERNAAM = "gebruikerNaam";
	public final static String GBECODERENBIJDOORSTURN = "gBECoderenBijDoorsturn";
	public final static String GBEINFOBIJCODEREN = "gBEInfoBijCoderen";
	public final static String GBEAFWEZIGHEIDOPGEVEN = "gBEAfwezigheidOpgeven";
	public final static String GBEEMAILADRESAPPROVE = "gBEEmailadresApprove";
	public final static String GBEGRAFIEKEN = "gBEGrafieken";
	/**
	 * The reserve statuses are numbered 4 and 5 here, and 6 to 10 further down; none is numbered 1
	 * to 3.
	 */
	public final static String GBERESERVESTATUS4 = "gBEReservestatus4";
	public final static String GBERESERVESTATUS5 = "gBEReservestatus5";
	public final static String GBESOORTAPPROVEGEBR = "gBESoortApproveGebr";
	public final static String GBEVERZBIJNOGTEACC = "gBEVerzBijNogTeAcc";
	public final static String GBEVERZBIJAFGEKFACT = "gBEVerzBijAfgekFact";
	public final static String GBEEIGENMAILINSTAANP = "gBEEigenMailinstAanp";
	public final static String GBEFACTUURIMAGEAFB = "gBEFactuurimageAfb";
	/**
	 * There are seven MailSturen constants, one per weekday from Maandag to Zondag.
	 */
	public final static String GBEMAILSTURENMAANDAG = "gBEMailSturenMaandag";
	public final static String GBEMAILSTURENDINSDAG = "gBEMailSturenDinsdag";
	public final static String GBEMAILSTURENWOENSDAG = "gBEMailSturenWoensdag";
	public final static String GBEMAILSTURENDONDERDAG = "gBEMailSturenDonderdag";
	public final static String GBEMAILSTURENVRIJDAG = "gBEMailSturenVrijdag";
	public final static String GBEMAILSTURENZATERDAG = "gBEMailSturenZaterdag";
	public final static String GBEMAILSTURENZONDAG = "gBEMailSturenZondag";
	/**
	 * There are ten absence-date constants, padded to two digits from 01 to 10; the fields and
	 * accessors use the same padding.
	 */
	public final static String GBEDATUMAFWEZIG01 = "gBEDatumAfwezig01";
	public final static String GBEDATUMAFWEZIG02 = "gBEDatumAfwezig02";
	public final static String GBEDATUMAFWEZIG03 = "gBEDatumAfwezig03";
	public final static String GBEDATUMAFWEZIG04 = "gBEDatumAfwezig04";
	public final static String GBEDATUMAFWEZIG05 = "gBEDatumAfwezig05";
	public final static String GBEDATUMAFWEZIG06 = "gBEDatumAfwezig06";
	public final static String GBEDATUMAFWEZIG07 = "gBEDatumAfwezig07";
	public final static String GBEDATUMAFWEZIG08 = "gBEDatumAfwezig08";
	public final static String GBEDATUMAFWEZIG09 = "gBEDatumAfwezig09";
	public final static String GBEDATUMAFWEZIG10 = "gBEDatumAfwezig10";
	/**
	 * The absence period is a pair of names, Van for the start and TM for the end.
	 */
	public final static String GBEPERIODEAFWEZIGVAN = "gBEPeriodeAfwezigVan";
	public final static String GBEPERIODEAFWEZIGTM = "gBEPeriodeAfwezigTM";
	public final static String GBEFACTURENCODEREN = "gBEFacturenCoderen";
	public final static String GBESOORTCONTRCODEREN = "gBESoortContrCoderen";
	public final static String GBECODERINGENAANPASSEN = "gBECoderingenAanpassen";
	public final static String GBESCHERMNUMMERCODEREN = "gBESchermnummerCoderen";
	/**
	 * The date and time of the last email have separate constants, split by StandInstGebruiken and
	 * five reserve statuses.
	 */
	public final static String GBEDATUMLAATSTEEMAIL = "gBEDatumLaatsteEmail";
	public final static String GBESTANDINSTGEBRUIKEN = "gBEStandInstGebruiken";
	public final static String GBERESERVESTATUS6 = "gBEReservestatus6";
	public final static String GBERESERVESTATUS7 = "gBEReservestatus7";
	public final static String GBERESERVESTATUS8 = "gBEReservestatus8";
	public final static String GBERESERVESTATUS9 = "gBEReservestatus9";
	public final static String GBERESERVESTATUS10 = "gBEReservestatus10";
	public final static String GBETIJDLAATSTEEMAIL = "gBETijdLaatsteEmail";
	public final static String GBEADMINISTRATIE = "gBEAdministratie";
	public final static String GBEVERZORGINGSGEBIED = "gBEVerzorgingsgebied";
	public final static String GBEOAPVERVANGER = "gBEOAPVervanger";

	/**
	 * There is one field per API value, each typed as its ApproveUserSettings getter returns it,
	 * so the constructor assigns each value without conversion.
	 */
	private String gebruiker;
	private String gebruikerNaam;
	private String gBECoderenBijDoorsturn;
	private String gBEInfoBijCoderen;
	private String gBEAfwezigheidOpgeven;
	private String gBEEmailadresApprove;
	private String gBEGrafieken;
	private String gBEReservestatus4;
	private String gBEReservestatus5;
	private String gBESoortApproveGebr;
	private String gBEVerzBijNogTeAcc;
	private String gBEVerzBijAfgekFact;
	private String gBEEigenMailinstAanp;
	private String gBEFactuurimageAfb;
	private String gBEMailSturenMaandag;
	private String gBEMailSturenDinsdag;
	private String gBEMailSturenWoensdag;
	private String gBEMailSturenDonderdag;
	private String gBEMailSturenVrijdag;
	private String gBEMailSturenZaterdag;
	private String gBEMailSturenZondag;
	/**
	 * The ten absence dates and the period bounds are BigDecimals stored as returned; the bean
	 * does no date check or conversion.
	 */
	private BigDecimal gBEDatumAfwezig01;
	private BigDecimal gBEDatumAfwezig02;
	private BigDecimal gBEDatumAfwezig03;
	private BigDecimal gBEDatumAfwezig04;
	private BigDecimal gBEDatumAfwezig05;
	private BigDecimal gBEDatumAfwezig06;
	private BigDecimal gBEDatumAfwezig07;
	private BigDecimal gBEDatumAfwezig08;
	private BigDecimal gBEDatumAfwezig09;
	private BigDecimal gBEDatumAfwezig10;
	private BigDecimal gBEPeriodeAfwezigVan;
	private BigDecimal gBEPeriodeAfwezigTM;
	private String gBEFacturenCoderen;
	private String gBESoortContrCoderen;
	private String gBECoderingenAanpassen;
	private String gBESchermnummerCoderen;
	/**
	 * The date and time of the last email are two independent BigDecimals; nothing in the bean
	 * keeps them consistent with each other.
	 */
	private BigDecimal gBEDatumLaatsteEmail;
	private String gBEStandInstGebruiken;
	private String gBEReservestatus6;
	private String gBEReservestatus7;
	private String gBEReservestatus8;
	private String gBEReservestatus9;
	private String gBEReservestatus10;
	private BigDecimal gBETijdLaatsteEmail;
	private String gBEAdministratie;
	private String gBEVerzorgingsgebied;
	private String gBEOAPVervanger;

	/**
	 * Makes forty-eight reads, one per field, each through its like-named getter. If any getter
	 * throws, the Exception leaves the constructor and no bean is returned, so a caller never
	 * holds a half-filled bean.
	 */
	public ApproveUserSettingsBean(ApproveUserSettings api) throws Exception {
		// Each line pairs a field with its getter by name; a field left out here would stay null
		// after construction, since nothing else sets it.
		gebruiker = api.getGebruiker();
		gebruikerNaam = api.getGebruikerNaam();
		gBECoderenBijDoorsturn = api.getGBECoderenBijDoorsturn();
		gBEInfoBijCoderen = api.getGBEInfoBijCoderen();
		gBEAfwezigheidOpgeven = api.getGBEAfwezigheidOpgeven();
		gBEEmailadresApprove = api.getGBEEmailadresApprove();
		gBEGrafieken = api.getGBEGrafieken();
		gBEReservestatus4 = api.getGBEReservestatus4();
		gBEReservestatus5 = api.getGBEReservestatus5();
		gBESoortApproveGebr = api.getGBESoortApproveGebr();
		gBEVerzBijNogTeAcc = api.getGBEVerzBijNogTeAcc();
		gBEVerzBijAfgekFact = api.getGBEVerzBijAfgekFact();
		gBEEigenMailinstAanp = api.getGBEEigenMailinstAanp();
		gBEFactuurimageAfb = api.getGBEFactuurimageAfb();
		gBEMailSturenMaandag = api.getGBEMailSturenMaandag();
		gBEMailSturenDinsdag = api.getGBEMailSturenDinsdag();
		gBEMailSturenWoensdag = api.getGBEMailSturenWoensdag();
		gBEMailSturenDonderdag = api.getGBEMailSturenDonderdag();
		gBEMailSturenVrijdag = api.getGBEMailSturenVrijdag();
		gBEMailSturenZaterdag = api.getGBEMailSturenZaterdag();
		gBEMailSturenZondag = api.getGBEMailSturenZondag();
		// The ten absence dates are copied line by line because each has its own getter and field;
		// there is no array to loop over.
		gBEDatumAfwezig01 = api.getGBEDatumAfwezig01();
		gBEDatumAfwezig02 = api.getGBEDatumAfwezig02();
		gBEDatumAfwezig03 = api.getGBEDatumAfwezig03();
		gBEDatumAfwezig04 = api.getGBEDatumAfwezig04();
		gBEDatumAfwezig05 = api.getGBEDatumAfwezig05();
		gBEDatumAfwezig06 = api.getGBEDatumAfwezig06();
		gBEDatumAfwezig07 = api.getGBEDatumAfwezig07();
		gBEDatumAfwezig08 = api.getGBEDatumAfwezig08();
		gBEDatumAfwezig09 = api.getGBEDatumAfwezig09();
		gBEDatumAfwezig10 = api.getGBEDatumAfwezig10();
		// The period bounds are copied as two values; the bean does not check that Van comes
		// before TM.
		gBEPeriodeAfwezigVan = api.getGBEPeriodeAfwezigVan();
		gBEPeriodeAfwezigTM = api.getGBEPeriodeAfwezigTM();
		gBEFacturenCoderen = api.getGBEFacturenCoderen();
		gBESoortContrCoderen = api.getGBESoortContrCoderen();
		gBECoderingenAanpassen = api.getGBECoderingenAanpassen();
		gBESchermnummerCoderen = api.getGBESchermnummerCoderen();
		gBEDatumLaatsteEmail = api.getGBEDatumLaatsteEmail();
		gBEStandInstGebruiken = api.getGBEStandInstGebruiken();
		gBEReservestatus6 = api.getGBEReservestatus6();
		gBEReservestatus7 = api.getGBEReservestatus7();
		gBEReservestatus8 = api.getGBEReservestatus8();
		gBEReservestatus9 = api.getGBEReservestatus9();
		gBEReservestatus10 = api.getGBEReservestatus10();
		gBETijdLaatsteEmail = api.getGBETijdLaatsteEmail();
		gBEAdministratie = api.getGBEAdministratie();
		gBEVerzorgingsgebied = api.getGBEVerzorgingsgebied();
		gBEOAPVervanger = api.getGBEOAPVervanger();
	}

	/**
	 * These are plain accessors: each getter returns the stored reference and each setter replaces
	 * it, with no check for null, blank or range.
	 */
	public String getGebruiker() {
		return gebruiker;
	}

	/**
	 * Setters change only this bean; nothing here passes a value back to an ApproveUserSettings
	 * instance.
	 */
	public void setGebruiker(String gebruiker) {
		this.gebruiker = gebruiker;
	}

	public String getGebruikerNaam() {
		return gebruikerNaam;
	}

	public void setGebruikerNaam(String gebruikerNaam) {
		this.gebruikerNaam = gebruikerNaam;
	}

	public String getGBECoderenBijDoorsturn() {
		return gBECoderenBijDoorsturn;
	}

	public void setGBECoderenBijDoorsturn(String gBECoderenBijDoorsturn) {
		this.gBECoderenBijDoorsturn = gBECoderenBijDoorsturn;
	}

	public String getGBEInfoBijCoderen() {
		return gBEInfoBijCoderen;
	}

	public void setGBEInfoBijCoderen(String gBEInfoBijCoderen) {
		this.gBEInfoBijCoderen = gBEInfoBijCoderen;
	}

	public String getGBEAfwezigheidOpgeven() {
		return gBEAfwezigheidOpgeven;
	}

	public void setGBEAfwezigheidOpgeven(String gBEAfwezigheidOpgeven) {
		this.gBEAfwezigheidOpgeven = gBEAfwezigheidOpgeven;
	}

	public String getGBEEmailadresApprove() {
		return gBEEmailadresApprove;
	}

	public void setGBEEmailadresApprove(String gBEEmailadresApprove) {
		this.gBEEmailadresApprove = gBEEmailadresApprove;
	}

	public String getGBEGrafieken() {
		return gBEGrafieken;
	}

	public void setGBEGrafieken(String gBEGrafieken) {
		this.gBEGrafieken = gBEGrafieken;
	}

	/**
	 * The reserve statuses are copied and returned as Strings; the bean gives them no meaning of
	 * its own.
	 */
	public String getGBEReservestatus4() {
		return gBEReservestatus4;
	}

	public void setGBEReservestatus4(String gBEReservestatus4) {
		this.gBEReservestatus4 = gBEReservestatus4;
	}

	public String getGBEReservestatus5() {
		return gBEReservestatus5;
	}

	public void setGBEReservestatus5(String gBEReservestatus5) {
		this.gBEReservestatus5 = gBEReservestatus5;
	}

	public String getGBESoortApproveGebr() {
		return gBESoortApproveGebr;
	}

	public void setGBESoortApproveGebr(String gBESoortApproveGebr) {
		this.gBESoortApproveGebr = gBESoortApproveGebr;
	}

	public String getGBEVerzBijNogTeAcc() {
		return gBEVerzBijNogTeAcc;
	}

	public void setGBEVerzBijNogTeAcc(String gBEVerzBijNogTeAcc) {
		this.gBEVerzBijNogTeAcc = gBEVerzBijNogTeAcc;
	}

	public String getGBEVerzBijAfgekFact() {
		return gBEVerzBijAfgekFact;
	}

	public void setGBEVerzBijAfgekFact(String gBEVerzBijAfgekFact) {
		this.gBEVerzBijAfgekFact = gBEVerzBijAfgekFact;
	}

	public String getGBEEigenMailinstAanp() {
		return gBEEigenMailinstAanp;
	}

	public void setGBEEigenMailinstAanp(String gBEEigenMailinstAanp) {
		this.gBEEigenMailinstAanp = gBEEigenMailinstAanp;
	}

	public String getGBEFactuurimageAfb() {
		return gBEFactuurimageAfb;
	}

	public void setGBEFactuurimageAfb(String gBEFactuurimageAfb) {
		this.gBEFactuurimageAfb = gBEFactuurimageAfb;
	}

	/**
	 * Seven weekday pairs follow, Monday to Sunday, each backed by its own String field, so
	 * setting one day leaves the others as they were.
	 */
	public String getGBEMailSturenMaandag() {
		return gBEMailSturenMaandag;
	}

	public void setGBEMailSturenMaandag(String gBEMailSturenMaandag) {
		this.gBEMailSturenMaandag = gBEMailSturenMaandag;
	}

	public String getGBEMailSturenDinsdag() {
		return gBEMailSturenDinsdag;
	}

	public void setGBEMailSturenDinsdag(String gBEMailSturenDinsdag) {
		this.gBEMailSturenDinsdag = gBEMailSturenDinsdag;
	}

	public String getGBEMailSturenWoensdag() {
		return gBEMailSturenWoensdag;
	}

	public void setGBEMailSturenWoensdag(String gBEMailSturenWoensdag) {
		this.gBEMailSturenWoensdag = gBEMailSturenWoensdag;
	}

	public String getGBEMailSturenDonderdag() {
		return gBEMailSturenDonderdag;
	}

	public void setGBEMailSturenDonderdag(String gBEMailSturenDonderdag) {
		this.gBEMailSturenDonderdag = gBEMailSturenDonderdag;
	}

	public String getGBEMailSturenVrijdag() {
		return gBEMailSturenVrijdag;
	}

	public void setGBEMailSturenVrijdag(String gBEMailSturenVrijdag) {
		this.gBEMailSturenVrijdag = gBEMailSturenVrijdag;
	}

	public String getGBEMailSturenZaterdag() {
		return gBEMailSturenZaterdag;
	}

	public void setGBEMailSturenZaterdag(String gBEMailSturenZaterdag) {
		this.gBEMailSturenZaterdag = gBEMailSturenZaterdag;
	}

	public String getGBEMailSturenZondag() {
		return gBEMailSturenZondag;
	}

	public void setGBEMailSturenZondag(String gBEMailSturenZondag) {
		this.gBEMailSturenZondag = gBEMailSturenZondag;
	}

	/**
	 * The absence-date getters hand out the stored BigDecimal; because BigDecimal is immutable, a
	 * caller can't change the stored date through the returned object.
	 */
	public BigDecimal getGBEDatumAfwezig01() {
		return gBEDatumAfwezig01;
	}

	public void setGBEDatumAfwezig01(BigDecimal gBEDatumAfwezig01) {
		this.gBEDatumAfwezig01 = gBEDatumAfwezig01;
	}

	public BigDecimal getGBEDatumAfwezig02() {
		return gBEDatumAfwezig02;
	}

	public void setGBEDatumAfwezig02(BigDecimal gBEDatumAfwezig02) {
		this.gBEDatumAfwezig02 = gBEDatumAfwezig02;
	}

	public BigDecimal getGBEDatumAfwezig03() {
		return gBEDatumAfwezig03;
	}

	public void setGBEDatumAfwezig03(BigDecimal gBEDatumAfwezig03) {
		this.gBEDatumAfwezig03 = gBEDatumAfwezig03;
	}

	public BigDecimal getGBEDatumAfwezig04() {
		return gBEDatumAfwezig04;
	}

	public void setGBEDatumAfwezig04(BigDecimal gBEDatumAfwezig04) {
		this.gBEDatumAfwezig04 = gBEDatumAfwezig04;
	}

	public BigDecimal getGBEDatumAfwezig05() {
		return gBEDatumAfwezig05;
	}

	public void setGBEDatumAfwezig05(BigDecimal gBEDatumAfwezig05) {
		this.gBEDatumAfwezig05 = gBEDatumAfwezig05;
	}

	public BigDecimal getGBEDatumAfwezig06() {
		return gBEDatumAfwezig06;
	}

	public void setGBEDatumAfwezig06(BigDecimal gBEDatumAfwezig06) {
		this.gBEDatumAfwezig06 = gBEDatumAfwezig06;
	}

	public BigDecimal getGBEDatumAfwezig07() {
		return gBEDatumAfwezig07;
	}

	public void setGBEDatumAfwezig07(BigDecimal gBEDatumAfwezig07) {
		this.gBEDatumAfwezig07 = gBEDatumAfwezig07;
	}

	public BigDecimal getGBEDatumAfwezig08() {
		return gBEDatumAfwezig08;
	}

	public void setGBEDatumAfwezig08(BigDecimal gBEDatumAfwezig08) {
		this.gBEDatumAfwezig08 = gBEDatumAfwezig08;
	}

	public BigDecimal getGBEDatumAfwezig09() {
		return gBEDatumAfwezig09;
	}

	public void setGBEDatumAfwezig09(BigDecimal gBEDatumAfwezig09) {
		this.gBEDatumAfwezig09 = gBEDatumAfwezig09;
	}

	public BigDecimal getGBEDatumAfwezig10() {
		return gBEDatumAfwezig10;
	}

	public void setGBEDatumAfwezig10(BigDecimal gBEDatumAfwezig10) {
		this.gBEDatumAfwezig10 = gBEDatumAfwezig10;
	}

	/**
	 * Period start and end are set independently with no ordering check; for example, Van 20 and
	 * TM 10 are both stored as given.
	 */
	public BigDecimal getGBEPeriodeAfwezigVan() {
		return gBEPeriodeAfwezigVan;
	}

	public void setGBEPeriodeAfwezigVan(BigDecimal gBEPeriodeAfwezigVan) {
		this.gBEPeriodeAfwezigVan = gBEPeriodeAfwezigVan;
	}

	public BigDecimal getGBEPeriodeAfwezigTM() {
		return gBEPeriodeAfwezigTM;
	}

	public void setGBEPeriodeAfwezigTM(BigDecimal gBEPeriodeAfwezigTM) {
		this.gBEPeriodeAfwezigTM = gBEPeriodeAfwezigTM;
	}

	public String getGBEFacturenCoderen() {
		return gBEFacturenCoderen;
	}

	public void setGBEFacturenCoderen(String gBEFacturenCoderen) {
		this.gBEFacturenCoderen = gBEFacturenCoderen;
	}

	public String getGBESoortContrCoderen() {
		return gBESoortContrCoderen;
	}

	public void setGBESoortContrCoderen(String gBESoortContrCoderen) {
		this.gBESoortContrCoderen = gBESoortContrCoderen;
	}

	public String getGBECoderingenAanpassen() {
		return gBECoderingenAanpassen;
	}

	public void setGBECoderingenAanpassen(String gBECoderingenAanpassen) {
		this.gBECoderingenAanpassen = gBECoderingenAanpassen;
	}

	public String getGBESchermnummerCoderen() {
		return gBESchermnummerCoderen;
	}

	public void setGBESchermnummerCoderen(String gBESchermnummerCoderen) {
		this.gBESchermnummerCoderen = gBESchermnummerCoderen;
	}

	/**
	 * The date and time of the last email are kept in two BigDecimals; setting one leaves the
	 * other unchanged.
	 */
	public BigDecimal getGBEDatumLaatsteEmail() {
		return gBEDatumLaatsteEmail;
	}

	public void setGBEDatumLaatsteEmail(BigDecimal gBEDatumLaatsteEmail) {
		this.gBEDatumLaatsteEmail = gBEDatumLaatsteEmail;
	}

	public String getGBEStandInstGebruiken() {
		return gBEStandInstGebruiken;
	}

	public void setGBEStandInstGebruiken(String gBEStandInstGebruiken) {
		this.gBEStandInstGebruiken = gBEStandInstGebruiken;
	}

	/**
	 * Reservestatus6 to Reservestatus10 follow the same plain pattern as 4 and 5 above.
	 */
	public String getGBEReservestatus6() {
		return gBEReservestatus6;
	}

	public void setGBEReservestatus6(String gBEReservestatus6) {
		this.gBEReservestatus6 = gBEReservestatus6;
	}

	public String getGBEReservestatus7() {
		return gBEReservestatus7;
	}

	public void setGBEReservestatus7(String gBEReservestatus7) {
		this.gBEReservestatus7 = gBEReservestatus7;
	}

	public String getGBEReservestatus8() {
		return gBEReservestatus8;
	}

	public void setGBEReservestatus8(String gBEReservestatus8) {
		this.gBEReservestatus8 = gBEReservestatus8;
	}

	public String getGBEReservestatus9() {
		return gBEReservestatus9;
	}

	public void setGBEReservestatus9(String gBEReservestatus9) {
		this.gBEReservestatus9 = gBEReservestatus9;
	}

	public String getGBEReservestatus10() {
		return gBEReservestatus10;
	}

	public void setGBEReservestatus10(String gBEReservestatus10) {
		this.gBEReservestatus10 = gBEReservestatus10;
	}

	public BigDecimal getGBETijdLaatsteEmail() {
		return gBETijdLaatsteEmail;
	}

	public void setGBETijdLaatsteEmail(BigDecimal gBETijdLaatsteEmail) {
		this.gBETijdLaatsteEmail = gBETijdLaatsteEmail;
	}

	/**
	 * GBEAdministratie and GBEVerzorgingsgebied have the same names as two getters of
	 * RetrieveUserSettingsAll, but the bean is filled only from ApproveUserSettings.
	 */
	public String getGBEAdministratie() {
		return gBEAdministratie;
	}

	public void setGBEAdministratie(String gBEAdministratie) {
		this.gBEAdministratie = gBEAdministratie;
	}

	public String getGBEVerzorgingsgebied() {
		return gBEVerzorgingsgebied;
	}

	public void setGBEVerzorgingsgebied(String gBEVerzorgingsgebied) {
		this.gBEVerzorgingsgebied = gBEVerzorgingsgebied;
	}

	/**
	 * This is the last accessor pair. A new field needs a constant, a constructor line and a
	 * getter and setter like these to stay in step with the rest.
	 */
	public String getGBEOAPVervanger() {
		return gBEOAPVervanger;
	}

	public void setGBEOAPVervanger(String gBEOAPVervanger) {
		this.gBEOAPVervanger = gBEOAPVervanger;
	}
}
