/*
 * Holds one row of a RetrieveInvoiceRoute result as a serializable object detached from the api.
 * The constructor pulls all 29 values for row index i through the api's indexed getters. From then
 * on, the getters and setters read and replace only these copied fields. The string constants
 * carry the field names exactly as spelled, mixed capitalisation included, for code that refers to
 * properties by name.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceRoute;

/**
 * One location of the route of an invoice, as row i of a RetrieveInvoiceRoute call returned it.
 */
public class RetrieveInvoiceRouteBean implements Serializable {

	/**
	 * Java serialization checks this number when it reads a bean back. If fields are added,
	 * removed or retyped in a way that breaks the stored form, this value should change; otherwise
	 * old and new forms still pass as compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant's text matches its field name character for character, including a lowercase
	 * first letter followed by capitals, as in fKRTVolgnrRoute. A lookup that goes by field name
	 * therefore finds it, and renaming a field without its constant breaks that lookup.
	 */
	public final static String ADMINISTRATIE = "administratie";
	public final static String BATCHNUMMER = "batchnummer";
	public final static String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
	public final static String FKRTVOLGNRROUTE = "fKRTVolgnrRoute";
	public final static String GEBRGEBRUIKER = "gEBRGebruiker";
	public final static String FKRTINDICATIELOCATIE = "fKRTIndicatieLocatie";
	public final static String FKRTDATUMONTVANGEN = "fKRTDatumOntvangen";
	public final static String FKRTDATUMAFGEHANDELD = "fKRTDatumAfgehandeld";
	public final static String FKRTTIJDAFGEHANDELD = "fKRTTijdAfgehandeld";
	public final static String FKRTVOLGNRONTVANGST = "fKRTVolgnrOntvangst";
	public final static String FKRTFACTUURDOORGESTUURD = "fKRTFactuurDoorgestuurd";
	public final static String FKRTGEBRDOORGESTUURD = "fKRTGebrDoorgestuurd";
	public final static String FKRTDATUMDOORGESTUURD = "fKRTDatumDoorgestuurd";
	public final static String FKRTFACTUURAFGEKEURD = "fKRTFactuurAfgekeurd";
	public final static String FKRTCODEREDENAFKEUREN = "fKRTCodeRedenAfkeuren";
	public final static String FKRTFAKTUURWACHTENOP = "fKRTFaktuurWachtenOp";
	public final static String FKRTCODEREDENWACHTOP = "fKRTCodeRedenWachtOp";
	public final static String FKRTGEBRGEACCORDEERD = "fKRTGebrGeaccordeerd";
	public final static String FKRTGROEPSCODE = "fKRTGroepscode";
	public final static String FKRTRELATIEENOF = "fKRTRelatieEnOf";
	public final static String FKRTVOLLEDIGGECODEERD = "fKRTVolledigGecodeerd";
	public final static String FKRTLOCATIEAFGEKEURD = "fKRTLocatieAfgekeurd";
	public final static String FKRTRESERVE4 = "fKRTReserve4";
	public final static String FKRTRESERVE5 = "fKRTReserve5";
	public final static String FKRTRESERVE6 = "fKRTReserve6";
	public final static String FKRTRESERVE7 = "fKRTReserve7";
	public final static String GEBRUIKERNAAM = "gebruikerNaam";
	public final static String GEBRAKK = "gEBRAKK";
	public final static String GEBRAF = "gEBRAF";

	/**
	 * The fields follow the same order as the constants and as the getter calls in the
	 * constructor, which keeps the three lists easy to compare when a column is added or removed.
	 */
	private String administratie;
	/**
	 * Numeric values such as batchnummer, the Volgnr values and the Datum and Tijd values are kept
	 * as BigDecimal exactly as the api returns them. Nothing here turns them into date or time
	 * types, so any formatting has to happen where they are read.
	 */
	private BigDecimal batchnummer;
	private BigDecimal fKKPFaktuurStuknummer;
	private BigDecimal fKRTVolgnrRoute;
	/**
	 * The remaining values are Strings stored as returned, null included. The bean does not trim,
	 * pad or check them.
	 */
	private String gEBRGebruiker;
	private String fKRTIndicatieLocatie;
	private BigDecimal fKRTDatumOntvangen;
	private BigDecimal fKRTDatumAfgehandeld;
	private BigDecimal fKRTTijdAfgehandeld;
	private BigDecimal fKRTVolgnrOntvangst;
	private String fKRTFactuurDoorgestuurd;
	private String fKRTGebrDoorgestuurd;
	private BigDecimal fKRTDatumDoorgestuurd;
	private String fKRTFactuurAfgekeurd;
	private String fKRTCodeRedenAfkeuren;
	private String fKRTFaktuurWachtenOp;
	private String fKRTCodeRedenWachtOp;
	private String fKRTGebrGeaccordeerd;
	private String fKRTGroepscode;
	private String fKRTRelatieEnOf;
	private String fKRTVolledigGecodeerd;
	private String fKRTLocatieAfgekeurd;
	/**
	 * fKRTReserve4 to fKRTReserve7 are read, stored and exposed exactly like every other value,
	 * with no special handling.
	 */
	private String fKRTReserve4;
	private String fKRTReserve5;
	private String fKRTReserve6;
	private String fKRTReserve7;
	private String gebruikerNaam;
	private String gEBRAKK;
	private String gEBRAF;

	/**
	 * Fills every field from row i by calling the api's 29 indexed getters, each with the same i,
	 * in field order. Nothing is validated or converted. A null api raises NullPointerException on
	 * the first call, null results are stored as null, and an exception from any getter leaves the
	 * constructor, so callers get either a fully read bean or none. The stored values are
	 * immutable Strings and BigDecimals, so later use of the bean does not depend on the api
	 * object.
	 */
	public RetrieveInvoiceRouteBean(RetrieveInvoiceRoute api, int i) throws Exception {
		administratie = api.getAdministratie(i);
		batchnummer = api.getBatchnummer(i);
		fKKPFaktuurStuknummer = api.getFKKPFaktuurStuknummer(i);
		fKRTVolgnrRoute = api.getFKRTVolgnrRoute(i);
		gEBRGebruiker = api.getGEBRGebruiker(i);
		fKRTIndicatieLocatie = api.getFKRTIndicatieLocatie(i);
		fKRTDatumOntvangen = api.getFKRTDatumOntvangen(i);
		fKRTDatumAfgehandeld = api.getFKRTDatumAfgehandeld(i);
		fKRTTijdAfgehandeld = api.getFKRTTijdAfgehandeld(i);
		fKRTVolgnrOntvangst = api.getFKRTVolgnrOntvangst(i);
		fKRTFactuurDoorgestuurd = api.getFKRTFactuurDoorgestuurd(i);
		fKRTGebrDoorgestuurd = api.getFKRTGebrDoorgestuurd(i);
		fKRTDatumDoorgestuurd = api.getFKRTDatumDoorgestuurd(i);
		fKRTFactuurAfgekeurd = api.getFKRTFactuurAfgekeurd(i);
		fKRTCodeRedenAfkeuren = api.getFKRTCodeRedenAfkeuren(i);
		fKRTFaktuurWachtenOp = api.getFKRTFaktuurWachtenOp(i);
		fKRTCodeRedenWachtOp = api.getFKRTCodeRedenWachtOp(i);
		fKRTGebrGeaccordeerd = api.getFKRTGebrGeaccordeerd(i);
		fKRTGroepscode = api.getFKRTGroepscode(i);
		fKRTRelatieEnOf = api.getFKRTRelatieEnOf(i);
		fKRTVolledigGecodeerd = api.getFKRTVolledigGecodeerd(i);
		fKRTLocatieAfgekeurd = api.getFKRTLocatieAfgekeurd(i);
		fKRTReserve4 = api.getFKRTReserve4(i);
		fKRTReserve5 = api.getFKRTReserve5(i);
		fKRTReserve6 = api.getFKRTReserve6(i);
		fKRTReserve7 = api.getFKRTReserve7(i);
		gebruikerNaam = api.getGebruikerNaam(i);
		gEBRAKK = api.getGEBRAKK(i);
		gEBRAF = api.getGEBRAF(i);
	}

	/**
	 * Getters hand back the stored reference. Because String and BigDecimal are immutable, no
	 * caller can change the bean's state through the returned value.
	 */
	public String getAdministratie() {
		return administratie;
	}

	/**
	 * Setters overwrite the value read at construction with no validation, and null is accepted.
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

	public BigDecimal getFKRTVolgnrRoute() {
		return fKRTVolgnrRoute;
	}

	public void setFKRTVolgnrRoute(BigDecimal fKRTVolgnrRoute) {
		this.fKRTVolgnrRoute = fKRTVolgnrRoute;
	}

	/**
	 * The accessor names capitalise the field's first letter, so field gEBRGebruiker is reached
	 * through getGEBRGebruiker and setGEBRGebruiker while the GEBRGEBRUIKER constant keeps the
	 * field's own spelling. A rename has to update the field, both accessors and the constant
	 * together.
	 */
	public String getGEBRGebruiker() {
		return gEBRGebruiker;
	}

	public void setGEBRGebruiker(String gEBRGebruiker) {
		this.gEBRGebruiker = gEBRGebruiker;
	}

	public String getFKRTIndicatieLocatie() {
		return fKRTIndicatieLocatie;
	}

	public void setFKRTIndicatieLocatie(String fKRTIndicatieLocatie) {
		this.fKRTIndicatieLocatie = fKRTIndicatieLocatie;
	}

	public BigDecimal getFKRTDatumOntvangen() {
		return fKRTDatumOntvangen;
	}

	public void setFKRTDatumOntvangen(BigDecimal fKRTDatumOntvangen) {
		this.fKRTDatumOntvangen = fKRTDatumOntvangen;
	}

	public BigDecimal getFKRTDatumAfgehandeld() {
		return fKRTDatumAfgehandeld;
	}

	public void setFKRTDatumAfgehandeld(BigDecimal fKRTDatumAfgehandeld) {
		this.fKRTDatumAfgehandeld = fKRTDatumAfgehandeld;
	}

	public BigDecimal getFKRTTijdAfgehandeld() {
		return fKRTTijdAfgehandeld;
	}

	public void setFKRTTijdAfgehandeld(BigDecimal fKRTTijdAfgehandeld) {
		this.fKRTTijdAfgehandeld = fKRTTijdAfgehandeld;
	}

	public BigDecimal getFKRTVolgnrOntvangst() {
		return fKRTVolgnrOntvangst;
	}

	public void setFKRTVolgnrOntvangst(BigDecimal fKRTVolgnrOntvangst) {
		this.fKRTVolgnrOntvangst = fKRTVolgnrOntvangst;
	}

	public String getFKRTFactuurDoorgestuurd() {
		return fKRTFactuurDoorgestuurd;
	}

	public void setFKRTFactuurDoorgestuurd(String fKRTFactuurDoorgestuurd) {
		this.fKRTFactuurDoorgestuurd = fKRTFactuurDoorgestuurd;
	}

	public String getFKRTGebrDoorgestuurd() {
		return fKRTGebrDoorgestuurd;
	}

	public void setFKRTGebrDoorgestuurd(String fKRTGebrDoorgestuurd) {
		this.fKRTGebrDoorgestuurd = fKRTGebrDoorgestuurd;
	}

	public BigDecimal getFKRTDatumDoorgestuurd() {
		return fKRTDatumDoorgestuurd;
	}

	public void setFKRTDatumDoorgestuurd(BigDecimal fKRTDatumDoorgestuurd) {
		this.fKRTDatumDoorgestuurd = fKRTDatumDoorgestuurd;
	}

	public String getFKRTFactuurAfgekeurd() {
		return fKRTFactuurAfgekeurd;
	}

	public void setFKRTFactuurAfgekeurd(String fKRTFactuurAfgekeurd) {
		this.fKRTFactuurAfgekeurd = fKRTFactuurAfgekeurd;
	}

	public String getFKRTCodeRedenAfkeuren() {
		return fKRTCodeRedenAfkeuren;
	}

	public void setFKRTCodeRedenAfkeuren(String fKRTCodeRedenAfkeuren) {
		this.fKRTCodeRedenAfkeuren = fKRTCodeRedenAfkeuren;
	}

	public String getFKRTFaktuurWachtenOp() {
		return fKRTFaktuurWachtenOp;
	}

	public void setFKRTFaktuurWachtenOp(String fKRTFaktuurWachtenOp) {
		this.fKRTFaktuurWachtenOp = fKRTFaktuurWachtenOp;
	}

	public String getFKRTCodeRedenWachtOp() {
		return fKRTCodeRedenWachtOp;
	}

	public void setFKRTCodeRedenWachtOp(String fKRTCodeRedenWachtOp) {
		this.fKRTCodeRedenWachtOp = fKRTCodeRedenWachtOp;
	}

	public String getFKRTGebrGeaccordeerd() {
		return fKRTGebrGeaccordeerd;
	}

	public void setFKRTGebrGeaccordeerd(String fKRTGebrGeaccordeerd) {
		this.fKRTGebrGeaccordeerd = fKRTGebrGeaccordeerd;
	}

	public String getFKRTGroepscode() {
		return fKRTGroepscode;
	}

	public void setFKRTGroepscode(String fKRTGroepscode) {
		this.fKRTGroepscode = fKRTGroepscode;
	}

	public String getFKRTRelatieEnOf() {
		return fKRTRelatieEnOf;
	}

	public void setFKRTRelatieEnOf(String fKRTRelatieEnOf) {
		this.fKRTRelatieEnOf = fKRTRelatieEnOf;
	}

	public String getFKRTVolledigGecodeerd() {
		return fKRTVolledigGecodeerd;
	}

	public void setFKRTVolledigGecodeerd(String fKRTVolledigGecodeerd) {
		this.fKRTVolledigGecodeerd = fKRTVolledigGecodeerd;
	}

	public String getFKRTLocatieAfgekeurd() {
		return fKRTLocatieAfgekeurd;
	}

	public void setFKRTLocatieAfgekeurd(String fKRTLocatieAfgekeurd) {
		this.fKRTLocatieAfgekeurd = fKRTLocatieAfgekeurd;
	}

	public String getFKRTReserve4() {
		return fKRTReserve4;
	}

	public void setFKRTReserve4(String fKRTReserve4) {
		this.fKRTReserve4 = fKRTReserve4;
	}

	public String getFKRTReserve5() {
		return fKRTReserve5;
	}

	public void setFKRTReserve5(String fKRTReserve5) {
		this.fKRTReserve5 = fKRTReserve5;
	}

	public String getFKRTReserve6() {
		return fKRTReserve6;
	}

	public void setFKRTReserve6(String fKRTReserve6) {
		this.fKRTReserve6 = fKRTReserve6;
	}

	public String getFKRTReserve7() {
		return fKRTReserve7;
	}

	public void setFKRTReserve7(String fKRTReserve7) {
		this.fKRTReserve7 = fKRTReserve7;
	}

	/**
	 * gebruikerNaam is filled by its own api getter in the constructor, like the other fields.
	 * Nothing in this bean derives it from gEBRGebruiker or keeps the two in step when either
	 * setter is used.
	 */
	public String getGebruikerNaam() {
		return gebruikerNaam;
	}

	public void setGebruikerNaam(String gebruikerNaam) {
		this.gebruikerNaam = gebruikerNaam;
	}

	public String getGEBRAKK() {
		return gEBRAKK;
	}

	public void setGEBRAKK(String gEBRAKK) {
		this.gEBRAKK = gEBRAKK;
	}

	/**
	 * gEBRAF is the last value the constructor reads. A new value added after it needs a constant,
	 * a field, a constructor line and a getter and setter in the same pattern.
	 */
	public String getGEBRAF() {
		return gEBRAF;
	}

	public void setGEBRAF(String gEBRAF) {
		this.gEBRAF = gEBRAF;
	}
}
