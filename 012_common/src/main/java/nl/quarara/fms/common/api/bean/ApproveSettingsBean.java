/*
 * Copies the seven values of an ApproveSettings instance into fields in the constructor, so the
 * settings can be held, changed and serialised without the API object. The bean keeps no reference
 * to the API, and its getters and setters touch only the fields. Each public constant equals the
 * name of one field.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;

import nl.quarara.fms.common.api.ApproveSettings;

/**
 * The general approval settings as an ApproveSettings call returned them.
 */
public class ApproveSettingsBean implements Serializable {

	/**
	 * Stays 1L; changing it makes instances serialised before the change fail to deserialise.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant spells its field name exactly, including the lower-case a, so a renamed field
	 * needs its constant changed too.
	 */
	public final static String APRSLEUTEL = "aPRSleutel";
	public final static String GEBRUIKER = "gebruiker";
	public final static String APRFACTURENCODTOESTAAN = "aPRFacturenCodToestaan";
	public final static String APRFACTUURIMAGEAFB = "aPRFactuurimageAfb";
	public final static String APREIGENMAILINSTAANP = "aPREigenMailinstAanp";
	public final static String APRAFWEZIGHEIDOPGEVEN = "aPRAfwezigheidOpgeven";
	public final static String APRSCHERMNUMMERCODEREN = "aPRSchermnummerCoderen";

	private String aPRSleutel;
	private String gebruiker;
	private String aPRFacturenCodToestaan;
	private String aPRFactuurimageAfb;
	private String aPREigenMailinstAanp;
	private String aPRAfwezigheidOpgeven;
	private String aPRSchermnummerCoderen;

	/**
	 * Reads each value once through its like-named getter; if any getter throws, the Exception
	 * leaves the constructor and no bean is returned.
	 */
	public ApproveSettingsBean(ApproveSettings api) throws Exception {
		aPRSleutel = api.getAPRSleutel();
		gebruiker = api.getGebruiker();
		aPRFacturenCodToestaan = api.getAPRFacturenCodToestaan();
		aPRFactuurimageAfb = api.getAPRFactuurimageAfb();
		aPREigenMailinstAanp = api.getAPREigenMailinstAanp();
		aPRAfwezigheidOpgeven = api.getAPRAfwezigheidOpgeven();
		aPRSchermnummerCoderen = api.getAPRSchermnummerCoderen();
	}

	/**
	 * Plain accessors: getters return the stored String and setters replace it without checking
	 * for null or blank and without writing back to ApproveSettings.
	 */
	public String getAPRSleutel() {
		return aPRSleutel;
	}

	public void setAPRSleutel(String aPRSleutel) {
		this.aPRSleutel = aPRSleutel;
	}

	public String getGebruiker() {
		return gebruiker;
	}

	public void setGebruiker(String gebruiker) {
		this.gebruiker = gebruiker;
	}

	public String getAPRFacturenCodToestaan() {
		return aPRFacturenCodToestaan;
	}

	public void setAPRFacturenCodToestaan(String aPRFacturenCodToestaan) {
		this.aPRFacturenCodToestaan = aPRFacturenCodToestaan;
	}

	public String getAPRFactuurimageAfb() {
		return aPRFactuurimageAfb;
	}

	public void setAPRFactuurimageAfb(String aPRFactuurimageAfb) {
		this.aPRFactuurimageAfb = aPRFactuurimageAfb;
	}

	public String getAPREigenMailinstAanp() {
		return aPREigenMailinstAanp;
	}

	public void setAPREigenMailinstAanp(String aPREigenMailinstAanp) {
		this.aPREigenMailinstAanp = aPREigenMailinstAanp;
	}

	public String getAPRAfwezigheidOpgeven() {
		return aPRAfwezigheidOpgeven;
	}

	public void setAPRAfwezigheidOpgeven(String aPRAfwezigheidOpgeven) {
		this.aPRAfwezigheidOpgeven = aPRAfwezigheidOpgeven;
	}

	public String getAPRSchermnummerCoderen() {
		return aPRSchermnummerCoderen;
	}

	public void setAPRSchermnummerCoderen(String aPRSchermnummerCoderen) {
		this.aPRSchermnummerCoderen = aPRSchermnummerCoderen;
	}
}
