/*
 * Turns the current values of a RetrieveLiability object into a serializable snapshot of sixteen
 * fields. Unlike the row-based beans, the constructor calls getters that take no index. One bean
 * therefore reflects the single set of values the api holds when the bean is built. After that,
 * the fields change only through the setters, and the constants give each field's name as a
 * string.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveLiability;

/**
 * One commitment as a RetrieveLiability call returned it.
 */
public class RetrieveLiabilityBean implements Serializable {

	/**
	 * Fixed at 1. Java serialization then accepts added or removed fields in older data but
	 * rejects a field whose type changed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant's value equals its field name exactly, for example VPBKVERPLICHTING holds
	 * vPBKVerplichting, so a field rename needs the constant renamed too.
	 */
	public final static String VPBKVERPLICHTING = "vPBKVerplichting";
	public final static String ADMINISTRATIE = "administratie";
	public final static String BOEKJAAR = "boekjaar";
	public final static String RELSTAMKODE = "relStamkode";
	public final static String RELATIE = "relatie";
	public final static String NAAMWOONPLAATS = "naamWoonplaats";
	public final static String OMSCHRIJVING = "omschrijving";
	public final static String DATUM = "datum";
	public final static String BEDRAGVERPLICHT = "bedragVerplicht";
	public final static String BEDRAGOPENSTAAND = "bedragOpenstaand";
	public final static String BONNUMMER = "bonnummer";
	public final static String FILTER = "filter";
	public final static String FILTERRUBRIEKNUMMER = "filterRubrieknummer";
	public final static String EERSTERECORD = "eersteRecord";
	public final static String AANTALRECORDS = "aantalRecords";
	public final static String AANTALGEVONDENRECORDS = "aantalGevondenRecords";

	/**
	 * The amounts, datum, bonnummer and the counts are BigDecimal. Compare them with compareTo,
	 * since equals treats 10.0 and 10.00 as unequal.
	 */
	private BigDecimal vPBKVerplichting;
	private String administratie;
	private String boekjaar;
	private String relStamkode;
	private String relatie;
	private String naamWoonplaats;
	private String omschrijving;
	private BigDecimal datum;
	private BigDecimal bedragVerplicht;
	private BigDecimal bedragOpenstaand;
	private BigDecimal bonnummer;
	/**
	 * filter, filterRubrieknummer, eersteRecord, aantalRecords and aantalGevondenRecords are read
	 * from the same api object as the record values, so the bean carries them side by side.
	 */
	private String filter;
	private String filterRubrieknummer;
	private String eersteRecord;
	private BigDecimal aantalRecords;
	private BigDecimal aantalGevondenRecords;

	/**
	 * Reads all sixteen values in field order, and an exception from any getter propagates so no
	 * bean is created. Two calls on the same api give two beans, each with its own fields holding
	 * the values current at its call.
	 */
	public RetrieveLiabilityBean(RetrieveLiability api) throws Exception {
		vPBKVerplichting = api.getVPBKVerplichting();
		administratie = api.getAdministratie();
		boekjaar = api.getBoekjaar();
		relStamkode = api.getRelStamkode();
		relatie = api.getRelatie();
		naamWoonplaats = api.getNaamWoonplaats();
		omschrijving = api.getOmschrijving();
		datum = api.getDatum();
		bedragVerplicht = api.getBedragVerplicht();
		bedragOpenstaand = api.getBedragOpenstaand();
		bonnummer = api.getBonnummer();
		filter = api.getFilter();
		filterRubrieknummer = api.getFilterRubrieknummer();
		eersteRecord = api.getEersteRecord();
		aantalRecords = api.getAantalRecords();
		aantalGevondenRecords = api.getAantalGevondenRecords();
	}

	public BigDecimal getVPBKVerplichting() {
		return vPBKVerplichting;
	}

	public void setVPBKVerplichting(BigDecimal vPBKVerplichting) {
		this.vPBKVerplichting = vPBKVerplichting;
	}

	public String getAdministratie() {
		return administratie;
	}

	public void setAdministratie(String administratie) {
		this.administratie = administratie;
	}

	public String getBoekjaar() {
		return boekjaar;
	}

	public void setBoekjaar(String boekjaar) {
		this.boekjaar = boekjaar;
	}

	public String getRelStamkode() {
		return relStamkode;
	}

	public void setRelStamkode(String relStamkode) {
		this.relStamkode = relStamkode;
	}

	public String getRelatie() {
		return relatie;
	}

	public void setRelatie(String relatie) {
		this.relatie = relatie;
	}

	public String getNaamWoonplaats() {
		return naamWoonplaats;
	}

	public void setNaamWoonplaats(String naamWoonplaats) {
		this.naamWoonplaats = naamWoonplaats;
	}

	public String getOmschrijving() {
		return omschrijving;
	}

	public void setOmschrijving(String omschrijving) {
		this.omschrijving = omschrijving;
	}

	public BigDecimal getDatum() {
		return datum;
	}

	public void setDatum(BigDecimal datum) {
		this.datum = datum;
	}

	public BigDecimal getBedragVerplicht() {
		return bedragVerplicht;
	}

	public void setBedragVerplicht(BigDecimal bedragVerplicht) {
		this.bedragVerplicht = bedragVerplicht;
	}

	/**
	 * Held separately from bedragVerplicht. The bean derives neither from the other, so setting
	 * one leaves the other unchanged.
	 */
	public BigDecimal getBedragOpenstaand() {
		return bedragOpenstaand;
	}

	public void setBedragOpenstaand(BigDecimal bedragOpenstaand) {
		this.bedragOpenstaand = bedragOpenstaand;
	}

	public BigDecimal getBonnummer() {
		return bonnummer;
	}

	public void setBonnummer(BigDecimal bonnummer) {
		this.bonnummer = bonnummer;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public String getFilterRubrieknummer() {
		return filterRubrieknummer;
	}

	public void setFilterRubrieknummer(String filterRubrieknummer) {
		this.filterRubrieknummer = filterRubrieknummer;
	}

	public String getEersteRecord() {
		return eersteRecord;
	}

	public void setEersteRecord(String eersteRecord) {
		this.eersteRecord = eersteRecord;
	}

	public BigDecimal getAantalRecords() {
		return aantalRecords;
	}

	public void setAantalRecords(BigDecimal aantalRecords) {
		this.aantalRecords = aantalRecords;
	}

	public BigDecimal getAantalGevondenRecords() {
		return aantalGevondenRecords;
	}

	/**
	 * No check links this count to aantalRecords; each setter assigns its own field only.
	 */
	public void setAantalGevondenRecords(BigDecimal aantalGevondenRecords) {
		this.aantalGevondenRecords = aantalGevondenRecords;
	}
}
