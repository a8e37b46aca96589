/*
 * Holds, as a serializable value object, the twelve values that a RetrieveInvoiceRouteHistory
 * object reports for one row index. The constructor reads each value once through the api's
 * indexed getters and stores the results in private fields. The bean keeps no reference to the
 * api, so it can outlive it. Every field has a plain getter and setter, and the public string
 * constants spell each field's name.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceRouteHistory;

/**
 * One location of the route history of an invoice, as row i of a RetrieveInvoiceRouteHistory call returned it.
 */
public class RetrieveInvoiceRouteHistoryBean implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats instances written before and after a field change
	 * as one class version. An added field is tolerated when old data is read, but a changed field
	 * type makes reading old data fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant equals the name of its field letter for letter, including the lower-case first
	 * letter in names such as hSRTVolgnrRoute, so renaming a field means changing its constant
	 * too.
	 */
	public final static String ADMINISTRATIE = "administratie";
	public final static String BATCHNUMMER = "batchnummer";
	public final static String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
	public final static String HSRTVOLGNRROUTE = "hSRTVolgnrRoute";
	public final static String GEBRGEBRUIKER = "gEBRGebruiker";
	public final static String GEBRUIKERNAAM = "gebruikerNaam";
	public final static String HSRTINDICATIELOCATIE = "hSRTIndicatieLocatie";
	public final static String HSRTVOLGNRONTVANGST = "hSRTVolgnrOntvangst";
	public final static String HSRTDATUMONTVANGEN = "hSRTDatumOntvangen";
	public final static String HSRTDATUMAFGEHANDELD = "hSRTDatumAfgehandeld";
	public final static String HSRTTIJDAFGEHANDELD = "hSRTTijdAfgehandeld";
	public final static String HSRTGEBRGEACCORDEERD = "hSRTGebrGeaccordeerd";

	private String administratie;
	/**
	 * Numeric values, dates and times among them, are held as BigDecimal. Compare them with
	 * compareTo, because BigDecimal.equals also compares scale and treats 1.0 and 1.00 as
	 * different.
	 */
	private BigDecimal batchnummer;
	private BigDecimal fKKPFaktuurStuknummer;
	private BigDecimal hSRTVolgnrRoute;
	private String gEBRGebruiker;
	private String gebruikerNaam;
	private String hSRTIndicatieLocatie;
	private BigDecimal hSRTVolgnrOntvangst;
	private BigDecimal hSRTDatumOntvangen;
	private BigDecimal hSRTDatumAfgehandeld;
	private BigDecimal hSRTTijdAfgehandeld;
	private String hSRTGebrGeaccordeerd;

	/**
	 * Reads row i through the twelve indexed getters in field order. i is passed on unchecked, so
	 * what an index outside the result does is up to the api. An exception from any getter leaves
	 * the constructor and no bean is created.
	 */
	public RetrieveInvoiceRouteHistoryBean(RetrieveInvoiceRouteHistory api, int i) throws Exception {
		administratie = api.getAdministratie(i);
		batchnummer = api.getBatchnummer(i);
		fKKPFaktuurStuknummer = api.getFKKPFaktuurStuknummer(i);
		hSRTVolgnrRoute = api.getHSRTVolgnrRoute(i);
		gEBRGebruiker = api.getGEBRGebruiker(i);
		gebruikerNaam = api.getGebruikerNaam(i);
		hSRTIndicatieLocatie = api.getHSRTIndicatieLocatie(i);
		hSRTVolgnrOntvangst = api.getHSRTVolgnrOntvangst(i);
		hSRTDatumOntvangen = api.getHSRTDatumOntvangen(i);
		hSRTDatumAfgehandeld = api.getHSRTDatumAfgehandeld(i);
		hSRTTijdAfgehandeld = api.getHSRTTijdAfgehandeld(i);
		hSRTGebrGeaccordeerd = api.getHSRTGebrGeaccordeerd(i);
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

	public BigDecimal getHSRTVolgnrRoute() {
		return hSRTVolgnrRoute;
	}

	public void setHSRTVolgnrRoute(BigDecimal hSRTVolgnrRoute) {
		this.hSRTVolgnrRoute = hSRTVolgnrRoute;
	}

	public String getGEBRGebruiker() {
		return gEBRGebruiker;
	}

	public void setGEBRGebruiker(String gEBRGebruiker) {
		this.gEBRGebruiker = gEBRGebruiker;
	}

	public String getGebruikerNaam() {
		return gebruikerNaam;
	}

	public void setGebruikerNaam(String gebruikerNaam) {
		this.gebruikerNaam = gebruikerNaam;
	}

	public String getHSRTIndicatieLocatie() {
		return hSRTIndicatieLocatie;
	}

	public void setHSRTIndicatieLocatie(String hSRTIndicatieLocatie) {
		this.hSRTIndicatieLocatie = hSRTIndicatieLocatie;
	}

	public BigDecimal getHSRTVolgnrOntvangst() {
		return hSRTVolgnrOntvangst;
	}

	public void setHSRTVolgnrOntvangst(BigDecimal hSRTVolgnrOntvangst) {
		this.hSRTVolgnrOntvangst = hSRTVolgnrOntvangst;
	}

	/**
	 * Returns the value as the api gave it; no conversion to a date type takes place here.
	 */
	public BigDecimal getHSRTDatumOntvangen() {
		return hSRTDatumOntvangen;
	}

	public void setHSRTDatumOntvangen(BigDecimal hSRTDatumOntvangen) {
		this.hSRTDatumOntvangen = hSRTDatumOntvangen;
	}

	public BigDecimal getHSRTDatumAfgehandeld() {
		return hSRTDatumAfgehandeld;
	}

	public void setHSRTDatumAfgehandeld(BigDecimal hSRTDatumAfgehandeld) {
		this.hSRTDatumAfgehandeld = hSRTDatumAfgehandeld;
	}

	public BigDecimal getHSRTTijdAfgehandeld() {
		return hSRTTijdAfgehandeld;
	}

	public void setHSRTTijdAfgehandeld(BigDecimal hSRTTijdAfgehandeld) {
		this.hSRTTijdAfgehandeld = hSRTTijdAfgehandeld;
	}

	public String getHSRTGebrGeaccordeerd() {
		return hSRTGebrGeaccordeerd;
	}

	/**
	 * Stores the argument without any check, as every setter here does, so null is accepted and a
	 * later getter returns it.
	 */
	public void setHSRTGebrGeaccordeerd(String hSRTGebrGeaccordeerd) {
		this.hSRTGebrGeaccordeerd = hSRTGebrGeaccordeerd;
	}
}
