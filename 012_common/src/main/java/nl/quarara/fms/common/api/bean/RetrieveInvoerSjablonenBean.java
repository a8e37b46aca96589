/*
 * Copies one input template from a RetrieveInvoerSjablonen call into a serializable bean. The
 * constructor calls twelve index-free getters once each, in declaration order, and keeps no
 * reference to the api, so one api result yields one bean. Only iSInvoersjabloonVolgnr is numeric;
 * the rest, including the JN flags and the five reserve status fields, are Strings taken as-is.
 * The setters overwrite single fields with no validation and no link between fields.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoerSjablonen;

/**
 * One input template (invoersjabloon) as a RetrieveInvoerSjablonen call returned it.
 */
public class RetrieveInvoerSjablonenBean implements Serializable {

	/**
	 * Because the UID is fixed, older serialized templates still load when fields are added, and
	 * the new fields read as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant's value is the exact field name, such as "iSStamcode". The getter is
	 * getISStamcode, so these strings match fields and not getter-derived names.
	 */
	public final static String ISSTAMCODE = "iSStamcode";
	public final static String ISINVOERSJABLOONCODE = "iSInvoersjabloonCode";
	public final static String ISINVOERSJABLOONVOLGNR = "iSInvoersjabloonVolgnr";
	public final static String ISOMSCHRIJVING = "iSOmschrijving";
	public final static String ISSCHERMNUMMER = "iSSchermnummer";
	public final static String ISDIRECTKIEZENJN = "iSDirectKiezenJN";
	public final static String ISBEDRAANTOVERNJN = "iSBedrAantOvernJN";
	public final static String ISRESERVESTATUS1 = "iSReservestatus1";
	public final static String ISRESERVESTATUS2 = "iSReservestatus2";
	public final static String ISRESERVESTATUS3 = "iSReservestatus3";
	public final static String ISRESERVESTATUS4 = "iSReservestatus4";
	public final static String ISRESERVESTATUS5 = "iSReservestatus5";

	/**
	 * The stamcode, template code and sequence number are stored as three separate fields. Nothing
	 * here ties them together or checks them for uniqueness.
	 */
	private String iSStamcode;
	private String iSInvoersjabloonCode;
	/**
	 * The sequence number is a BigDecimal. Two sequence numbers of 1 and 1.00 are not equal by
	 * equals, so order or compare them with compareTo.
	 */
	private BigDecimal iSInvoersjabloonVolgnr;
	private String iSOmschrijving;
	private String iSSchermnummer;
	/**
	 * Both JN fields are Strings, not booleans. A test against an expected value should be written
	 * so that null is handled.
	 */
	private String iSDirectKiezenJN;
	private String iSBedrAantOvernJN;
	private String iSReservestatus1;
	private String iSReservestatus2;
	private String iSReservestatus3;
	private String iSReservestatus4;
	private String iSReservestatus5;

	/**
	 * There is no row index: each getter is called without arguments. An exception from any of
	 * them propagates, so a bean only exists once all twelve fields have been read.
	 */
	public RetrieveInvoerSjablonenBean(RetrieveInvoerSjablonen api) throws Exception {
		iSStamcode = api.getISStamcode();
		iSInvoersjabloonCode = api.getISInvoersjabloonCode();
		iSInvoersjabloonVolgnr = api.getISInvoersjabloonVolgnr();
		iSOmschrijving = api.getISOmschrijving();
		iSSchermnummer = api.getISSchermnummer();
		iSDirectKiezenJN = api.getISDirectKiezenJN();
		iSBedrAantOvernJN = api.getISBedrAantOvernJN();
		iSReservestatus1 = api.getISReservestatus1();
		iSReservestatus2 = api.getISReservestatus2();
		iSReservestatus3 = api.getISReservestatus3();
		iSReservestatus4 = api.getISReservestatus4();
		iSReservestatus5 = api.getISReservestatus5();
	}

	public String getISStamcode() {
		return iSStamcode;
	}

	public void setISStamcode(String iSStamcode) {
		this.iSStamcode = iSStamcode;
	}

	public String getISInvoersjabloonCode() {
		return iSInvoersjabloonCode;
	}

	public void setISInvoersjabloonCode(String iSInvoersjabloonCode) {
		this.iSInvoersjabloonCode = iSInvoersjabloonCode;
	}

	/**
	 * The value may be null if the api returned null or a setter stored null.
	 */
	public BigDecimal getISInvoersjabloonVolgnr() {
		return iSInvoersjabloonVolgnr;
	}

	public void setISInvoersjabloonVolgnr(BigDecimal iSInvoersjabloonVolgnr) {
		this.iSInvoersjabloonVolgnr = iSInvoersjabloonVolgnr;
	}

	public String getISOmschrijving() {
		return iSOmschrijving;
	}

	public void setISOmschrijving(String iSOmschrijving) {
		this.iSOmschrijving = iSOmschrijving;
	}

	public String getISSchermnummer() {
		return iSSchermnummer;
	}

	public void setISSchermnummer(String iSSchermnummer) {
		this.iSSchermnummer = iSSchermnummer;
	}

	/**
	 * The flag is returned as stored; it is not interpreted or normalised here.
	 */
	public String getISDirectKiezenJN() {
		return iSDirectKiezenJN;
	}

	public void setISDirectKiezenJN(String iSDirectKiezenJN) {
		this.iSDirectKiezenJN = iSDirectKiezenJN;
	}

	public String getISBedrAantOvernJN() {
		return iSBedrAantOvernJN;
	}

	public void setISBedrAantOvernJN(String iSBedrAantOvernJN) {
		this.iSBedrAantOvernJN = iSBedrAantOvernJN;
	}

	/**
	 * The five reserve status fields are independent Strings, each filled by its own getter and
	 * changed only by its own setter.
	 */
	public String getISReservestatus1() {
		return iSReservestatus1;
	}

	public void setISReservestatus1(String iSReservestatus1) {
		this.iSReservestatus1 = iSReservestatus1;
	}

	public String getISReservestatus2() {
		return iSReservestatus2;
	}

	public void setISReservestatus2(String iSReservestatus2) {
		this.iSReservestatus2 = iSReservestatus2;
	}

	public String getISReservestatus3() {
		return iSReservestatus3;
	}

	public void setISReservestatus3(String iSReservestatus3) {
		this.iSReservestatus3 = iSReservestatus3;
	}

	public String getISReservestatus4() {
		return iSReservestatus4;
	}

	public void setISReservestatus4(String iSReservestatus4) {
		this.iSReservestatus4 = iSReservestatus4;
	}

	public String getISReservestatus5() {
		return iSReservestatus5;
	}

	/**
	 * As with every setter in this bean, any String, including null, is accepted, and no other
	 * field changes.
	 */
	public void setISReservestatus5(String iSReservestatus5) {
		this.iSReservestatus5 = iSReservestatus5;
	}
}
