/*
 * Serializable holder of five session strings; every field starts empty and every setter turns
 * null into an empty string, so no getter returns null.
 */
package nl.braravel.billing.session;

import java.io.Serializable;

/**
 * What a billing session works in: the data environment (verzorgingsgebied), the administration,
 * the usage group, the user and the FAK version of the host.
 */
public class BillingSessionBean implements Serializable {

	/**
	 * A fixed serialVersionUID lets stored or sent sessions still deserialize after changes that
	 * keep the field layout compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String dataOmgeving = "";
	private String administratieCode = "";
	private String gebruiksgroepCode = "";
	private String gebruikersCode = "";
	/**
	 * Because the first two letters are capitals, JavaBeans introspection names this property
	 * FAKVersion, not fAKVersion.
	 */
	private String FAKVersion = "";

	public String getDataOmgeving() {
		return dataOmgeving;
	}

	public void setDataOmgeving(String dataOmgeving) {
		// For example, setDataOmgeving(null) stores "", so getDataOmgeving().length() gives 0
		// instead of throwing.
		this.dataOmgeving = dataOmgeving == null ? "" : dataOmgeving;
	}

	public String getAdministratieCode() {
		return administratieCode;
	}

	public void setAdministratieCode(String administratieCode) {
		this.administratieCode = administratieCode == null ? "" : administratieCode;
	}

	public String getGebruiksgroepCode() {
		return gebruiksgroepCode;
	}

	public void setGebruiksgroepCode(String gebruiksgroepCode) {
		this.gebruiksgroepCode = gebruiksgroepCode == null ? "" : gebruiksgroepCode;
	}

	public String getGebruikersCode() {
		return gebruikersCode;
	}

	public void setGebruikersCode(String gebruikersCode) {
		this.gebruikersCode = gebruikersCode == null ? "" : gebruikersCode;
	}

	public String getFAKVersion() {
		return FAKVersion;
	}

	public void setFAKVersion(String version) {
		FAKVersion = version == null ? "" : version;
	}
}
