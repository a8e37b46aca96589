/*
 * Captures, in one serializable object, the nine values a RetrieveInvoiceRouteUsersTo object
 * reports for a given row index. The constructor pulls them once through the indexed getters, and
 * afterwards the bean keeps no reference to the api. Every field has a plain getter and setter,
 * and each public constant spells one field's name.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceRouteUsersTo;

/**
 * One user an invoice was forwarded to, as row i of a RetrieveInvoiceRouteUsersTo call returned it.
 */
public class RetrieveInvoiceRouteUsersToBean implements Serializable {

	/**
	 * Kept at 1, so reading instances serialized earlier breaks when a field's type changes, not
	 * when a field is added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constant values match the field names exactly, including casing such as
	 * fKDSGebrDoorgestuurd; keep them in step when a field is renamed.
	 */
	public final static String FKDSGEBRDOORGESTUURD = "fKDSGebrDoorgestuurd";
	public final static String GEBRUIKERNAAM = "gebruikerNaam";
	public final static String FKDSDOORGESTUURD = "fKDSDoorgestuurd";
	public final static String FKDSDATUMDOORGESTUURD = "fKDSDatumDoorgestuurd";
	public final static String VERVANGENDEGEBRUIKER = "vervangendeGebruiker";
	public final static String DOIGEBRUIKERVAN = "dOIGebruikerVan";
	public final static String DOIDATUM = "dOIDatum";
	public final static String DOIDOORSTUURINFO = "dOIDoorstuurInfo";
	public final static String DOIINFORMATIETEKST = "dOIInformatietekst";

	private String fKDSGebrDoorgestuurd;
	private String gebruikerNaam;
	private String fKDSDoorgestuurd;
	/**
	 * Only this field and dOIDatum are BigDecimal, the rest are String. Test BigDecimal values for
	 * equality with compareTo, since equals also weighs scale.
	 */
	private BigDecimal fKDSDatumDoorgestuurd;
	private String vervangendeGebruiker;
	private String dOIGebruikerVan;
	private BigDecimal dOIDatum;
	private String dOIDoorstuurInfo;
	private String dOIInformatietekst;

	/**
	 * Copies row i field by field in declaration order without checking i. If a getter throws, the
	 * exception propagates and no bean exists.
	 */
	public RetrieveInvoiceRouteUsersToBean(RetrieveInvoiceRouteUsersTo api, int i) throws Exception {
		fKDSGebrDoorgestuurd = api.getFKDSGebrDoorgestuurd(i);
		gebruikerNaam = api.getGebruikerNaam(i);
		fKDSDoorgestuurd = api.getFKDSDoorgestuurd(i);
		fKDSDatumDoorgestuurd = api.getFKDSDatumDoorgestuurd(i);
		vervangendeGebruiker = api.getVervangendeGebruiker(i);
		dOIGebruikerVan = api.getDOIGebruikerVan(i);
		dOIDatum = api.getDOIDatum(i);
		dOIDoorstuurInfo = api.getDOIDoorstuurInfo(i);
		dOIInformatietekst = api.getDOIInformatietekst(i);
	}

	public String getFKDSGebrDoorgestuurd() {
		return fKDSGebrDoorgestuurd;
	}

	public void setFKDSGebrDoorgestuurd(String fKDSGebrDoorgestuurd) {
		this.fKDSGebrDoorgestuurd = fKDSGebrDoorgestuurd;
	}

	public String getGebruikerNaam() {
		return gebruikerNaam;
	}

	public void setGebruikerNaam(String gebruikerNaam) {
		this.gebruikerNaam = gebruikerNaam;
	}

	public String getFKDSDoorgestuurd() {
		return fKDSDoorgestuurd;
	}

	public void setFKDSDoorgestuurd(String fKDSDoorgestuurd) {
		this.fKDSDoorgestuurd = fKDSDoorgestuurd;
	}

	public BigDecimal getFKDSDatumDoorgestuurd() {
		return fKDSDatumDoorgestuurd;
	}

	public void setFKDSDatumDoorgestuurd(BigDecimal fKDSDatumDoorgestuurd) {
		this.fKDSDatumDoorgestuurd = fKDSDatumDoorgestuurd;
	}

	public String getVervangendeGebruiker() {
		return vervangendeGebruiker;
	}

	public void setVervangendeGebruiker(String vervangendeGebruiker) {
		this.vervangendeGebruiker = vervangendeGebruiker;
	}

	public String getDOIGebruikerVan() {
		return dOIGebruikerVan;
	}

	public void setDOIGebruikerVan(String dOIGebruikerVan) {
		this.dOIGebruikerVan = dOIGebruikerVan;
	}

	/**
	 * Returned as the api supplied it; no date parsing happens in this class.
	 */
	public BigDecimal getDOIDatum() {
		return dOIDatum;
	}

	public void setDOIDatum(BigDecimal dOIDatum) {
		this.dOIDatum = dOIDatum;
	}

	public String getDOIDoorstuurInfo() {
		return dOIDoorstuurInfo;
	}

	public void setDOIDoorstuurInfo(String dOIDoorstuurInfo) {
		this.dOIDoorstuurInfo = dOIDoorstuurInfo;
	}

	public String getDOIInformatietekst() {
		return dOIInformatietekst;
	}

	/**
	 * Like all setters here, assigns without validation, so null passes through.
	 */
	public void setDOIInformatietekst(String dOIInformatietekst) {
		this.dOIInformatietekst = dOIInformatietekst;
	}
}
