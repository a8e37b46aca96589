/*
 * Holds one correction booking copied from row i of a RetrieveInvoiceLineCorrections result: the
 * text columns as String, and boekingBedrag and the two datum fields as BigDecimal. The
 * constructor pulls all eleven columns for that index and keeps no link to the api. After that,
 * getters and setters give plain access and the constants carry each field's name.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceLineCorrections;

/**
 * One correction booking of a coding line, as row i of a RetrieveInvoiceLineCorrections call returned it.
 */
public class RetrieveInvoiceLineCorrectionsBean implements Serializable {

	/**
	 * Fixed at 1L, so adding a field keeps older serialized beans readable, with the new field
	 * null. Changing a field between String and BigDecimal does not.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every constant equals its field name. Each getter name has a lower-case second letter after
	 * get, so java.beans.Introspector derives the same names here; for example, getBoekingValuta
	 * gives boekingValuta and getAdministratie gives administratie.
	 */
	public final static String ADMINISTRATIE = "administratie";
	public final static String BOEKINGREKENING = "boekingRekening";
	public final static String BOEKINGKOSTENPLAATS = "boekingKostenplaats";
	public final static String BOEKINGKOSTENDRAGER = "boekingKostendrager";
	public final static String BOEKINGAKTIVITEIT = "boekingAktiviteit";
	public final static String BOEKINGPRESTATIE = "boekingPrestatie";
	public final static String BOEKINGOMSCHRIJVING = "boekingOmschrijving";
	public final static String BOEKINGBEDRAG = "boekingBedrag";
	public final static String BOEKINGVALUTA = "boekingValuta";
	public final static String BOEKINGBOEKDATUM = "boekingBoekdatum";
	public final static String BOEKINGVALUTADATUM = "boekingValutadatum";

	private String administratie;
	private String boekingRekening;
	private String boekingKostenplaats;
	private String boekingKostendrager;
	private String boekingAktiviteit;
	private String boekingPrestatie;
	private String boekingOmschrijving;
	/**
	 * Kept with the scale the api returned. BigDecimal.equals compares scale too, so 100.0 and
	 * 100.00 are unequal by equals while compareTo returns 0; matching or summing bookings should
	 * use compareTo and add. boekingValuta is a separate String and is not applied to the value
	 * here.
	 */
	private BigDecimal boekingBedrag;
	private String boekingValuta;
	/**
	 * Both datum fields stay plain numbers with no conversion to a date type.
	 */
	private BigDecimal boekingBoekdatum;
	private BigDecimal boekingValutadatum;

	/**
	 * Reads the eleven columns of row i in declaration order with the same index. A getter that
	 * throws, for an index the api rejects or for any other reason, ends construction with no
	 * bean, and a null api fails on the first call.
	 */
	public RetrieveInvoiceLineCorrectionsBean(RetrieveInvoiceLineCorrections api, int i) throws Exception {
		administratie = api.getAdministratie(i);
		boekingRekening = api.getBoekingRekening(i);
		boekingKostenplaats = api.getBoekingKostenplaats(i);
		boekingKostendrager = api.getBoekingKostendrager(i);
		boekingAktiviteit = api.getBoekingAktiviteit(i);
		boekingPrestatie = api.getBoekingPrestatie(i);
		boekingOmschrijving = api.getBoekingOmschrijving(i);
		boekingBedrag = api.getBoekingBedrag(i);
		boekingValuta = api.getBoekingValuta(i);
		boekingBoekdatum = api.getBoekingBoekdatum(i);
		boekingValutadatum = api.getBoekingValutadatum(i);
	}

	public String getAdministratie() {
		return administratie;
	}

	/**
	 * Stores the argument unchanged with no null check, like the other setters, and nothing links
	 * it back to the api or to the other fields.
	 */
	public void setAdministratie(String administratie) {
		this.administratie = administratie;
	}

	public String getBoekingRekening() {
		return boekingRekening;
	}

	public void setBoekingRekening(String boekingRekening) {
		this.boekingRekening = boekingRekening;
	}

	public String getBoekingKostenplaats() {
		return boekingKostenplaats;
	}

	public void setBoekingKostenplaats(String boekingKostenplaats) {
		this.boekingKostenplaats = boekingKostenplaats;
	}

	public String getBoekingKostendrager() {
		return boekingKostendrager;
	}

	public void setBoekingKostendrager(String boekingKostendrager) {
		this.boekingKostendrager = boekingKostendrager;
	}

	public String getBoekingAktiviteit() {
		return boekingAktiviteit;
	}

	public void setBoekingAktiviteit(String boekingAktiviteit) {
		this.boekingAktiviteit = boekingAktiviteit;
	}

	public String getBoekingPrestatie() {
		return boekingPrestatie;
	}

	public void setBoekingPrestatie(String boekingPrestatie) {
		this.boekingPrestatie = boekingPrestatie;
	}

	public String getBoekingOmschrijving() {
		return boekingOmschrijving;
	}

	public void setBoekingOmschrijving(String boekingOmschrijving) {
		this.boekingOmschrijving = boekingOmschrijving;
	}

	public BigDecimal getBoekingBedrag() {
		return boekingBedrag;
	}

	public void setBoekingBedrag(BigDecimal boekingBedrag) {
		this.boekingBedrag = boekingBedrag;
	}

	public String getBoekingValuta() {
		return boekingValuta;
	}

	public void setBoekingValuta(String boekingValuta) {
		this.boekingValuta = boekingValuta;
	}

	public BigDecimal getBoekingBoekdatum() {
		return boekingBoekdatum;
	}

	public void setBoekingBoekdatum(BigDecimal boekingBoekdatum) {
		this.boekingBoekdatum = boekingBoekdatum;
	}

	public BigDecimal getBoekingValutadatum() {
		return boekingValutadatum;
	}

	public void setBoekingValutadatum(BigDecimal boekingValutadatum) {
		this.boekingValutadatum = boekingValutadatum;
	}
}
