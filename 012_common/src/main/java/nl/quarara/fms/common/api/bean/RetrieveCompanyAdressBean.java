/*
 * Copies the address of a company from a RetrieveCompanyAdress call into a serializable bean.
 * Unlike the row-based beans, the constructor takes no index: every getter is called without
 * arguments, so one api result gives exactly one bean. All values are read once, in declaration
 * order, and the api is not kept. The setters then replace fields one by one with no checks or
 * cross-field rules.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveCompanyAdress;

/**
 * The address of a company as a RetrieveCompanyAdress call returned it.
 */
public class RetrieveCompanyAdressBean implements Serializable {

	/**
	 * A fixed UID lets older serialized addresses load after fields are added or removed, with new
	 * fields coming back null. Changing a field's type still breaks reading the old form.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The value of each constant is its field's name in the field's own casing. For example, NAW
	 * holds "nAW" while the getter is getNAW, so a lookup by these strings must go by field name.
	 */
	public final static String NAW = "nAW";
	public final static String NAAM1 = "naam1";
	public final static String NAAM2 = "naam2";
	public final static String NAAM3 = "naam3";
	public final static String ADRESTYPE = "adresType";
	public final static String LAND = "land";
	public final static String ZOEKNAAM = "zoeknaam";
	public final static String STATUSNAW = "statusNAW";
	public final static String STRAAT = "straat";
	public final static String HUISNUMMER = "huisnummer";
	public final static String TOEVOEGINGHUISNUMMER = "toevoegingHuisnummer";
	public final static String POSTKODE = "postkode";
	public final static String WOONPLAATS = "woonplaats";
	public final static String TELEFOON = "telefoon";
	public final static String TELEX = "telex";
	public final static String FAX = "fax";
	public final static String VIDITEL = "viditel";
	public final static String PROVINCIE = "provincie";

	/**
	 * The nAW field and huisnummer are numeric. Every other part of the address is a String held
	 * exactly as the api returns it.
	 */
	private BigDecimal nAW;
	private String naam1;
	private String naam2;
	private String naam3;
	private String adresType;
	private String land;
	private String zoeknaam;
	private String statusNAW;
	private String straat;
	/**
	 * The house number is a BigDecimal while its suffix is kept in a separate String. An address
	 * such as number 12 with suffix A spans both fields, and changing one setter does not touch
	 * the other.
	 */
	private BigDecimal huisnummer;
	private String toevoegingHuisnummer;
	private String postkode;
	private String woonplaats;
	private String telefoon;
	private String telex;
	private String fax;
	private String viditel;
	private String provincie;

	/**
	 * If any getter throws, the exception propagates and no bean is built. All eighteen fields are
	 * filled only when every call succeeds.
	 */
	public RetrieveCompanyAdressBean(RetrieveCompanyAdress api) throws Exception {
		// There is no row index here, unlike the other beans, which take an i and read row i.
		nAW = api.getNAW();
		naam1 = api.getNaam1();
		naam2 = api.getNaam2();
		naam3 = api.getNaam3();
		adresType = api.getAdresType();
		land = api.getLand();
		zoeknaam = api.getZoeknaam();
		statusNAW = api.getStatusNAW();
		straat = api.getStraat();
		huisnummer = api.getHuisnummer();
		toevoegingHuisnummer = api.getToevoegingHuisnummer();
		postkode = api.getPostkode();
		woonplaats = api.getWoonplaats();
		telefoon = api.getTelefoon();
		telex = api.getTelex();
		fax = api.getFax();
		viditel = api.getViditel();
		provincie = api.getProvincie();
	}

	/**
	 * The value may be null. When comparing two values, use compareTo rather than equals, because
	 * equals treats 5 and 5.0 as different.
	 */
	public BigDecimal getNAW() {
		return nAW;
	}

	public void setNAW(BigDecimal nAW) {
		this.nAW = nAW;
	}

	public String getNaam1() {
		return naam1;
	}

	public void setNaam1(String naam1) {
		this.naam1 = naam1;
	}

	public String getNaam2() {
		return naam2;
	}

	public void setNaam2(String naam2) {
		this.naam2 = naam2;
	}

	public String getNaam3() {
		return naam3;
	}

	public void setNaam3(String naam3) {
		this.naam3 = naam3;
	}

	public String getAdresType() {
		return adresType;
	}

	public void setAdresType(String adresType) {
		this.adresType = adresType;
	}

	public String getLand() {
		return land;
	}

	public void setLand(String land) {
		this.land = land;
	}

	public String getZoeknaam() {
		return zoeknaam;
	}

	public void setZoeknaam(String zoeknaam) {
		this.zoeknaam = zoeknaam;
	}

	public String getStatusNAW() {
		return statusNAW;
	}

	public void setStatusNAW(String statusNAW) {
		this.statusNAW = statusNAW;
	}

	public String getStraat() {
		return straat;
	}

	public void setStraat(String straat) {
		this.straat = straat;
	}

	/**
	 * The house number is returned as stored. Formatting it for display, such as dropping a scale
	 * like 12.0, is left to the caller.
	 */
	public BigDecimal getHuisnummer() {
		return huisnummer;
	}

	public void setHuisnummer(BigDecimal huisnummer) {
		this.huisnummer = huisnummer;
	}

	public String getToevoegingHuisnummer() {
		return toevoegingHuisnummer;
	}

	public void setToevoegingHuisnummer(String toevoegingHuisnummer) {
		this.toevoegingHuisnummer = toevoegingHuisnummer;
	}

	public String getPostkode() {
		return postkode;
	}

	public void setPostkode(String postkode) {
		this.postkode = postkode;
	}

	public String getWoonplaats() {
		return woonplaats;
	}

	public void setWoonplaats(String woonplaats) {
		this.woonplaats = woonplaats;
	}

	public String getTelefoon() {
		return telefoon;
	}

	public void setTelefoon(String telefoon) {
		this.telefoon = telefoon;
	}

	public String getTelex() {
		return telex;
	}

	public void setTelex(String telex) {
		this.telex = telex;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getViditel() {
		return viditel;
	}

	public void setViditel(String viditel) {
		this.viditel = viditel;
	}

	public String getProvincie() {
		return provincie;
	}

	/**
	 * Like every setter in this bean, it stores the value as given, including null, and changes no
	 * other field.
	 */
	public void setProvincie(String provincie) {
		this.provincie = provincie;
	}
}
