/*
 * Takes a snapshot of one approved-invoice row from a RetrieveApprovedInvoiceAllInOne result and
 * stores it as a serializable value holder. The constructor is the only place that talks to the
 * api: it calls one getter per field with the row index, and afterwards the bean holds no link
 * back to the api. The setters can then overwrite any field freely. Building a list of beans needs
 * one constructor call per index, and all of them share the same active-user value because that
 * getter takes no index. No field is checked or converted on the way in, so nulls and odd values
 * pass through as the api gives them.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveApprovedInvoiceAllInOne;

/**
 * One approved invoice, as row i of a RetrieveApprovedInvoiceAllInOne call returned it.
 */
public class RetrieveApprovedInvoiceAllInOneBean implements Serializable {

	/**
	 * A fixed UID keeps old serialized beans readable after fields are added or removed: missing
	 * fields come back null and unknown ones are skipped. Changing a field's type still makes
	 * reading the old form fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant's value is the exact name of the matching field, with the field's own casing,
	 * for example "fKKPFaktuurbedrag". The getter name differs from it, as in
	 * getFKKPFaktuurbedrag, so a lookup that uses these strings must go by field name and not by
	 * getter name. When a field is added, renamed or removed, its constant must be changed with
	 * it.
	 */
	public final static String ACTIEVEGEBRUIKER = "actieveGebruiker";
	public final static String ADMINISTRATIE = "administratie";
	public final static String BATCHNUMMER = "batchnummer";
	public final static String BOEKJAAR = "boekjaar";
	public final static String FKKPBOEKINGSPERIODE = "fKKPBoekingsperiode";
	public final static String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
	public final static String RELSTAMKODE = "relStamkode";
	public final static String RELATIE = "relatie";
	public final static String NAAMWOONPLAATS = "naamWoonplaats";
	public final static String FKKPOMSCHRIJVING = "fKKPOmschrijving";
	public final static String IMGDOCUMENTID = "iMGDocumentID";
	public final static String FKKPFAKTUURDATUM = "fKKPFaktuurdatum";
	public final static String FKKPVERVALDATUM = "fKKPVervaldatum";
	public final static String FKRTDATUMONTVANGEN = "fKRTDatumOntvangen";
	public final static String FKRTDATUMAFGEHANDELD = "fKRTDatumAfgehandeld";
	public final static String RTTBROUTECODE = "rTTBRouteCode";
	public final static String FKKPOPDRACHTBONNUMMER = "fKKPOpdrachtbonnummer";
	public final static String VALUTA = "valuta";
	public final static String FKKPFAKTUURBEDRAG = "fKKPFaktuurbedrag";
	public final static String FKKPTEVERANTWBEDRAG = "fKKPTeVerantwBedrag";
	public final static String FKKPREEDSVERANTWBEDRAG = "fKKPReedsVerantwBedrag";
	public final static String FKKPREEDSVERANTWBTW = "fKKPReedsVerantwBTW";
	public final static String FKKPLAATSTEFAKTUURRGL = "fKKPLaatsteFaktuurrgl";
	public final static String FKKPVERWERKINGSSTATUS = "fKKPVerwerkingsstatus";
	public final static String FKKPEXTERNFAKTUURNUMMER = "fKKPExternFaktuurnummer";
	public final static String FKKPBETALINGSKENMERK = "fKKPBetalingskenmerk";
	public final static String INDFAKTFOHISTFAKT = "indFaktFOHistFakt";
	public final static String DOORSTUURINFOAANWEZIG = "doorstuurInfoAanwezig";
	public final static String VOLLEDIGGECODEERDJN = "volledigGecodeerdJN";
	public final static String CODERINGENAANWEZIG = "coderingenAanwezig";
	public final static String BEDRAGOPGEMAAKT = "bedragOpgemaakt";
	public final static String KOSTENPLAATS = "kostenplaats";
	public final static String KOSTENDRAGER = "kostendrager";
	public final static String AKTIVITEIT = "aktiviteit";
	public final static String PRESTATIE = "prestatie";

	/**
	 * This is the only field that does not depend on the row, because the constructor fills it
	 * from an api getter that takes no index.
	 */
	private String actieveGebruiker;
	private String administratie;
	/**
	 * Numbers, amounts and the date-like values are held as BigDecimal. The other fields are held
	 * as String, as the api returns them, with no parsing.
	 */
	private BigDecimal batchnummer;
	private String boekjaar;
	private BigDecimal fKKPBoekingsperiode;
	private BigDecimal fKKPFaktuurStuknummer;
	private String relStamkode;
	private String relatie;
	private String naamWoonplaats;
	private String fKKPOmschrijving;
	private String iMGDocumentID;
	/**
	 * The two dates and the two FKRT dates are numeric here, not date objects. A caller that needs
	 * a date must convert the value itself, and no format is enforced by this class.
	 */
	private BigDecimal fKKPFaktuurdatum;
	private BigDecimal fKKPVervaldatum;
	private BigDecimal fKRTDatumOntvangen;
	private BigDecimal fKRTDatumAfgehandeld;
	private String rTTBRouteCode;
	private BigDecimal fKKPOpdrachtbonnummer;
	private String valuta;
	/**
	 * BigDecimal equality depends on scale: new BigDecimal("5.0").equals(new BigDecimal("5.00"))
	 * is false, while compareTo returns 0. Amounts read back from different rows or from a setter
	 * should therefore be compared with compareTo.
	 */
	private BigDecimal fKKPFaktuurbedrag;
	private BigDecimal fKKPTeVerantwBedrag;
	private BigDecimal fKKPReedsVerantwBedrag;
	private BigDecimal fKKPReedsVerantwBTW;
	private BigDecimal fKKPLaatsteFaktuurrgl;
	private String fKKPVerwerkingsstatus;
	private String fKKPExternFaktuurnummer;
	private String fKKPBetalingskenmerk;
	/**
	 * From here to the end the fields are Strings taken as they come, including the flag-like ones
	 * whose names end in JN or Aanwezig. Any test of their values belongs to the caller.
	 */
	private String indFaktFOHistFakt;
	private String doorstuurInfoAanwezig;
	private String volledigGecodeerdJN;
	private String coderingenAanwezig;
	private String bedragOpgemaakt;
	private String kostenplaats;
	private String kostendrager;
	private String aktiviteit;
	private String prestatie;

	/**
	 * Every field is filled from row i, in declaration order. If one getter throws, the exception
	 * propagates and no bean is created, so a partly filled bean is never visible. The api
	 * reference is not stored.
	 */
	public RetrieveApprovedInvoiceAllInOneBean(RetrieveApprovedInvoiceAllInOne api, int i) throws Exception {
		// This getter is called without i, so for a loop over rows 0..n-1 every bean gets the same
		// value.
		actieveGebruiker = api.getActieveGebruiker();
		// From here on, each read uses the same i, so all fields describe a single row as long as
		// the api does not change between the calls.
		administratie = api.getAdministratie(i);
		batchnummer = api.getBatchnummer(i);
		boekjaar = api.getBoekjaar(i);
		fKKPBoekingsperiode = api.getFKKPBoekingsperiode(i);
		fKKPFaktuurStuknummer = api.getFKKPFaktuurStuknummer(i);
		relStamkode = api.getRelStamkode(i);
		relatie = api.getRelatie(i);
		naamWoonplaats = api.getNaamWoonplaats(i);
		fKKPOmschrijving = api.getFKKPOmschrijving(i);
		iMGDocumentID = api.getIMGDocumentID(i);
		fKKPFaktuurdatum = api.getFKKPFaktuurdatum(i);
		fKKPVervaldatum = api.getFKKPVervaldatum(i);
		fKRTDatumOntvangen = api.getFKRTDatumOntvangen(i);
		fKRTDatumAfgehandeld = api.getFKRTDatumAfgehandeld(i);
		rTTBRouteCode = api.getRTTBRouteCode(i);
		fKKPOpdrachtbonnummer = api.getFKKPOpdrachtbonnummer(i);
		valuta = api.getValuta(i);
		fKKPFaktuurbedrag = api.getFKKPFaktuurbedrag(i);
		fKKPTeVerantwBedrag = api.getFKKPTeVerantwBedrag(i);
		fKKPReedsVerantwBedrag = api.getFKKPReedsVerantwBedrag(i);
		fKKPReedsVerantwBTW = api.getFKKPReedsVerantwBTW(i);
		fKKPLaatsteFaktuurrgl = api.getFKKPLaatsteFaktuurrgl(i);
		fKKPVerwerkingsstatus = api.getFKKPVerwerkingsstatus(i);
		fKKPExternFaktuurnummer = api.getFKKPExternFaktuurnummer(i);
		fKKPBetalingskenmerk = api.getFKKPBetalingskenmerk(i);
		indFaktFOHistFakt = api.getIndFaktFOHistFakt(i);
		doorstuurInfoAanwezig = api.getDoorstuurInfoAanwezig(i);
		volledigGecodeerdJN = api.getVolledigGecodeerdJN(i);
		coderingenAanwezig = api.getCoderingenAanwezig(i);
		bedragOpgemaakt = api.getBedragOpgemaakt(i);
		kostenplaats = api.getKostenplaats(i);
		kostendrager = api.getKostendrager(i);
		aktiviteit = api.getAktiviteit(i);
		// This is the last field read. A new field needs a line here, plus a field, a constant and
		// accessors, or it stays null after construction.
		prestatie = api.getPrestatie(i);
	}

	/**
	 * The getters return the stored reference. String and BigDecimal are immutable, so handing
	 * them out cannot change the bean.
	 */
	public String getActieveGebruiker() {
		return actieveGebruiker;
	}

	public void setActieveGebruiker(String actieveGebruiker) {
		this.actieveGebruiker = actieveGebruiker;
	}

	public String getAdministratie() {
		return administratie;
	}

	public void setAdministratie(String administratie) {
		this.administratie = administratie;
	}

	/**
	 * Like the other BigDecimal getters, this returns null if the api gave null or a setter stored
	 * null. Callers doing arithmetic must check for null first.
	 */
	public BigDecimal getBatchnummer() {
		return batchnummer;
	}

	public void setBatchnummer(BigDecimal batchnummer) {
		this.batchnummer = batchnummer;
	}

	public String getBoekjaar() {
		return boekjaar;
	}

	public void setBoekjaar(String boekjaar) {
		this.boekjaar = boekjaar;
	}

	/**
	 * The getter name capitalises the leading f of the field, so bean tools that derive property
	 * names from getters would see "FKKPBoekingsperiode". That name differs from the
	 * FKKPBOEKINGSPERIODE constant's value.
	 */
	public BigDecimal getFKKPBoekingsperiode() {
		return fKKPBoekingsperiode;
	}

	public void setFKKPBoekingsperiode(BigDecimal fKKPBoekingsperiode) {
		this.fKKPBoekingsperiode = fKKPBoekingsperiode;
	}

	public BigDecimal getFKKPFaktuurStuknummer() {
		return fKKPFaktuurStuknummer;
	}

	public void setFKKPFaktuurStuknummer(BigDecimal fKKPFaktuurStuknummer) {
		this.fKKPFaktuurStuknummer = fKKPFaktuurStuknummer;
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

	public String getFKKPOmschrijving() {
		return fKKPOmschrijving;
	}

	public void setFKKPOmschrijving(String fKKPOmschrijving) {
		this.fKKPOmschrijving = fKKPOmschrijving;
	}

	public String getIMGDocumentID() {
		return iMGDocumentID;
	}

	public void setIMGDocumentID(String iMGDocumentID) {
		this.iMGDocumentID = iMGDocumentID;
	}

	/**
	 * The date value is returned exactly as the api gave it. Sorting rows by it only makes sense
	 * if every row uses the same numeric layout.
	 */
	public BigDecimal getFKKPFaktuurdatum() {
		return fKKPFaktuurdatum;
	}

	public void setFKKPFaktuurdatum(BigDecimal fKKPFaktuurdatum) {
		this.fKKPFaktuurdatum = fKKPFaktuurdatum;
	}

	/**
	 * Same as the invoice date: it is numeric, has no conversion, and may be null.
	 */
	public BigDecimal getFKKPVervaldatum() {
		return fKKPVervaldatum;
	}

	public void setFKKPVervaldatum(BigDecimal fKKPVervaldatum) {
		this.fKKPVervaldatum = fKKPVervaldatum;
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

	public String getRTTBRouteCode() {
		return rTTBRouteCode;
	}

	public void setRTTBRouteCode(String rTTBRouteCode) {
		this.rTTBRouteCode = rTTBRouteCode;
	}

	public BigDecimal getFKKPOpdrachtbonnummer() {
		return fKKPOpdrachtbonnummer;
	}

	public void setFKKPOpdrachtbonnummer(BigDecimal fKKPOpdrachtbonnummer) {
		this.fKKPOpdrachtbonnummer = fKKPOpdrachtbonnummer;
	}

	public String getValuta() {
		return valuta;
	}

	public void setValuta(String valuta) {
		this.valuta = valuta;
	}

	/**
	 * The invoice amount is never derived from the other amount fields. Changing it through the
	 * setter does not update fKKPTeVerantwBedrag or the already-accounted fields.
	 */
	public BigDecimal getFKKPFaktuurbedrag() {
		return fKKPFaktuurbedrag;
	}

	public void setFKKPFaktuurbedrag(BigDecimal fKKPFaktuurbedrag) {
		this.fKKPFaktuurbedrag = fKKPFaktuurbedrag;
	}

	/**
	 * Each amount field is independent of the others, and no sum or difference is enforced between
	 * them in this class.
	 */
	public BigDecimal getFKKPTeVerantwBedrag() {
		return fKKPTeVerantwBedrag;
	}

	public void setFKKPTeVerantwBedrag(BigDecimal fKKPTeVerantwBedrag) {
		this.fKKPTeVerantwBedrag = fKKPTeVerantwBedrag;
	}

	public BigDecimal getFKKPReedsVerantwBedrag() {
		return fKKPReedsVerantwBedrag;
	}

	public void setFKKPReedsVerantwBedrag(BigDecimal fKKPReedsVerantwBedrag) {
		this.fKKPReedsVerantwBedrag = fKKPReedsVerantwBedrag;
	}

	/**
	 * The BTW figure is stored apart from fKKPReedsVerantwBedrag, so the two can disagree after a
	 * setter call.
	 */
	public BigDecimal getFKKPReedsVerantwBTW() {
		return fKKPReedsVerantwBTW;
	}

	public void setFKKPReedsVerantwBTW(BigDecimal fKKPReedsVerantwBTW) {
		this.fKKPReedsVerantwBTW = fKKPReedsVerantwBTW;
	}

	/**
	 * The value is numeric even though it reads as a line reference. It is stored and returned
	 * as-is.
	 */
	public BigDecimal getFKKPLaatsteFaktuurrgl() {
		return fKKPLaatsteFaktuurrgl;
	}

	public void setFKKPLaatsteFaktuurrgl(BigDecimal fKKPLaatsteFaktuurrgl) {
		this.fKKPLaatsteFaktuurrgl = fKKPLaatsteFaktuurrgl;
	}

	/**
	 * The status is a free String, and no set of allowed values is checked here.
	 */
	public String getFKKPVerwerkingsstatus() {
		return fKKPVerwerkingsstatus;
	}

	public void setFKKPVerwerkingsstatus(String fKKPVerwerkingsstatus) {
		this.fKKPVerwerkingsstatus = fKKPVerwerkingsstatus;
	}

	public String getFKKPExternFaktuurnummer() {
		return fKKPExternFaktuurnummer;
	}

	public void setFKKPExternFaktuurnummer(String fKKPExternFaktuurnummer) {
		this.fKKPExternFaktuurnummer = fKKPExternFaktuurnummer;
	}

	public String getFKKPBetalingskenmerk() {
		return fKKPBetalingskenmerk;
	}

	public void setFKKPBetalingskenmerk(String fKKPBetalingskenmerk) {
		this.fKKPBetalingskenmerk = fKKPBetalingskenmerk;
	}

	public String getIndFaktFOHistFakt() {
		return indFaktFOHistFakt;
	}

	public void setIndFaktFOHistFakt(String indFaktFOHistFakt) {
		this.indFaktFOHistFakt = indFaktFOHistFakt;
	}

	public String getDoorstuurInfoAanwezig() {
		return doorstuurInfoAanwezig;
	}

	public void setDoorstuurInfoAanwezig(String doorstuurInfoAanwezig) {
		this.doorstuurInfoAanwezig = doorstuurInfoAanwezig;
	}

	/**
	 * The flag is a String, not a boolean. A comparison against an expected value must allow for
	 * null.
	 */
	public String getVolledigGecodeerdJN() {
		return volledigGecodeerdJN;
	}

	public void setVolledigGecodeerdJN(String volledigGecodeerdJN) {
		this.volledigGecodeerdJN = volledigGecodeerdJN;
	}

	public String getCoderingenAanwezig() {
		return coderingenAanwezig;
	}

	public void setCoderingenAanwezig(String coderingenAanwezig) {
		this.coderingenAanwezig = coderingenAanwezig;
	}

	public String getBedragOpgemaakt() {
		return bedragOpgemaakt;
	}

	public void setBedragOpgemaakt(String bedragOpgemaakt) {
		this.bedragOpgemaakt = bedragOpgemaakt;
	}

	/**
	 * The kostenplaats, kostendrager, aktiviteit and prestatie Strings are copied from the row as
	 * separate fields, with no link between them enforced.
	 */
	public String getKostenplaats() {
		return kostenplaats;
	}

	public void setKostenplaats(String kostenplaats) {
		this.kostenplaats = kostenplaats;
	}

	public String getKostendrager() {
		return kostendrager;
	}

	public void setKostendrager(String kostendrager) {
		this.kostendrager = kostendrager;
	}

	public String getAktiviteit() {
		return aktiviteit;
	}

	public void setAktiviteit(String aktiviteit) {
		this.aktiviteit = aktiviteit;
	}

	public String getPrestatie() {
		return prestatie;
	}

	/**
	 * Like every setter here, it accepts null and any content, and it has no effect on the other
	 * fields.
	 */
	public void setPrestatie(String prestatie) {
		this.prestatie = prestatie;
	}
}
