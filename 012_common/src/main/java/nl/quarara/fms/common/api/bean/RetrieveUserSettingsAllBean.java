/*
 * Gathers the sixteen string values a RetrieveUserSettingsAll object holds into one serializable
 * snapshot. The constructor calls getters that take no index, so a bean reflects the api's values
 * at the moment it is built. After that, the bean keeps no reference to the api. Fields change
 * only through the setters, and the public constants give each field's name as a string.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;

import nl.quarara.fms.common.api.RetrieveUserSettingsAll;

/**
 * All FMS settings of one user as a RetrieveUserSettingsAll call returned them.
 */
public class RetrieveUserSettingsAllBean implements Serializable {

	/**
	 * Fixed at 1. Since every field is a String, adding or removing fields keeps older serialized
	 * data readable, while changing a field's type would not.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each value equals its field name exactly, for example GBEADMINISTRATIE holds
	 * gBEAdministratie, so rename the constant along with its field.
	 */
	public final static String GEBRUIKER = "gebruiker";
	public final static String GEBRUIKERNAAM = "gebruikerNaam";
	public final static String GEBRUIKERAPPROVEJN = "gebruikerApproveJN";
	public final static String GEBRSECURITYKONTROLE = "gebrSecurityKontrole";
	public final static String GBEADMINISTRATIE = "gBEAdministratie";
	public final static String GBEVERZORGINGSGEBIED = "gBEVerzorgingsgebied";
	public final static String REKSTAMKODEAFKORTING = "rekStamkodeAfkorting";
	public final static String KPLSTAMKODEAFKORTING = "kplStamkodeAfkorting";
	public final static String KDRSTAMKODEAFKORTING = "kdrStamkodeAfkorting";
	public final static String AKTSTAMKODEAFKORTING = "aktStamkodeAfkorting";
	public final static String PRTSTAMKODEAFKORTING = "prtStamkodeAfkorting";
	public final static String REKSTAMKODENAAM = "rekStamkodeNaam";
	public final static String KPLSTAMKODENAAM = "kplStamkodeNaam";
	public final static String KDRSTAMKODENAAM = "kdrStamkodeNaam";
	public final static String AKTSTAMKODENAAM = "aktStamkodeNaam";
	public final static String PRTSTAMKODENAAM = "prtStamkodeNaam";

	/**
	 * All sixteen fields are String, so the class needs no numeric handling, and null is held as
	 * given.
	 */
	private String gebruiker;
	private String gebruikerNaam;
	private String gebruikerApproveJN;
	private String gebrSecurityKontrole;
	private String gBEAdministratie;
	private String gBEVerzorgingsgebied;
	/**
	 * The five StamkodeAfkorting fields and the five StamkodeNaam fields share the prefixes rek,
	 * kpl, kdr, akt and prt. The bean keeps them as separate values and links none of them.
	 */
	private String rekStamkodeAfkorting;
	private String kplStamkodeAfkorting;
	private String kdrStamkodeAfkorting;
	private String aktStamkodeAfkorting;
	private String prtStamkodeAfkorting;
	private String rekStamkodeNaam;
	private String kplStamkodeNaam;
	private String kdrStamkodeNaam;
	private String aktStamkodeNaam;
	private String prtStamkodeNaam;

	/**
	 * Reads the sixteen values in field order without an index. An exception from any getter
	 * propagates and no bean is created.
	 */
	public RetrieveUserSettingsAllBean(RetrieveUserSettingsAll api) throws Exception {
		gebruiker = api.getGebruiker();
		gebruikerNaam = api.getGebruikerNaam();
		gebruikerApproveJN = api.getGebruikerApproveJN();
		gebrSecurityKontrole = api.getGebrSecurityKontrole();
		gBEAdministratie = api.getGBEAdministratie();
		gBEVerzorgingsgebied = api.getGBEVerzorgingsgebied();
		rekStamkodeAfkorting = api.getRekStamkodeAfkorting();
		kplStamkodeAfkorting = api.getKplStamkodeAfkorting();
		kdrStamkodeAfkorting = api.getKdrStamkodeAfkorting();
		aktStamkodeAfkorting = api.getAktStamkodeAfkorting();
		prtStamkodeAfkorting = api.getPrtStamkodeAfkorting();
		rekStamkodeNaam = api.getRekStamkodeNaam();
		kplStamkodeNaam = api.getKplStamkodeNaam();
		kdrStamkodeNaam = api.getKdrStamkodeNaam();
		aktStamkodeNaam = api.getAktStamkodeNaam();
		prtStamkodeNaam = api.getPrtStamkodeNaam();
	}

	public String getGebruiker() {
		return gebruiker;
	}

	/**
	 * Changes only this field; gebruikerNaam is not updated to match.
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

	/**
	 * Returned as the api supplied it; this class does not interpret the value.
	 */
	public String getGebruikerApproveJN() {
		return gebruikerApproveJN;
	}

	public void setGebruikerApproveJN(String gebruikerApproveJN) {
		this.gebruikerApproveJN = gebruikerApproveJN;
	}

	public String getGebrSecurityKontrole() {
		return gebrSecurityKontrole;
	}

	public void setGebrSecurityKontrole(String gebrSecurityKontrole) {
		this.gebrSecurityKontrole = gebrSecurityKontrole;
	}

	/**
	 * Returned unchanged. The bean holds a single gBEAdministratie value and a single
	 * gBEVerzorgingsgebied value, not lists.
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

	public String getRekStamkodeAfkorting() {
		return rekStamkodeAfkorting;
	}

	/**
	 * Setting an abbreviation leaves the field with the same prefix and Naam untouched, so callers
	 * keep the two consistent themselves.
	 */
	public void setRekStamkodeAfkorting(String rekStamkodeAfkorting) {
		this.rekStamkodeAfkorting = rekStamkodeAfkorting;
	}

	public String getKplStamkodeAfkorting() {
		return kplStamkodeAfkorting;
	}

	public void setKplStamkodeAfkorting(String kplStamkodeAfkorting) {
		this.kplStamkodeAfkorting = kplStamkodeAfkorting;
	}

	public String getKdrStamkodeAfkorting() {
		return kdrStamkodeAfkorting;
	}

	public void setKdrStamkodeAfkorting(String kdrStamkodeAfkorting) {
		this.kdrStamkodeAfkorting = kdrStamkodeAfkorting;
	}

	public String getAktStamkodeAfkorting() {
		return aktStamkodeAfkorting;
	}

	public void setAktStamkodeAfkorting(String aktStamkodeAfkorting) {
		this.aktStamkodeAfkorting = aktStamkodeAfkorting;
	}

	public String getPrtStamkodeAfkorting() {
		return prtStamkodeAfkorting;
	}

	public void setPrtStamkodeAfkorting(String prtStamkodeAfkorting) {
		this.prtStamkodeAfkorting = prtStamkodeAfkorting;
	}

	public String getRekStamkodeNaam() {
		return rekStamkodeNaam;
	}

	public void setRekStamkodeNaam(String rekStamkodeNaam) {
		this.rekStamkodeNaam = rekStamkodeNaam;
	}

	public String getKplStamkodeNaam() {
		return kplStamkodeNaam;
	}

	public void setKplStamkodeNaam(String kplStamkodeNaam) {
		this.kplStamkodeNaam = kplStamkodeNaam;
	}

	public String getKdrStamkodeNaam() {
		return kdrStamkodeNaam;
	}

	public void setKdrStamkodeNaam(String kdrStamkodeNaam) {
		this.kdrStamkodeNaam = kdrStamkodeNaam;
	}

	public String getAktStamkodeNaam() {
		return aktStamkodeNaam;
	}

	public void setAktStamkodeNaam(String aktStamkodeNaam) {
		this.aktStamkodeNaam = aktStamkodeNaam;
	}

	public String getPrtStamkodeNaam() {
		return prtStamkodeNaam;
	}

	/**
	 * Last of the plain setters; like the rest, it assigns without any check.
	 */
	public void setPrtStamkodeNaam(String prtStamkodeNaam) {
		this.prtStamkodeNaam = prtStamkodeNaam;
	}
}
