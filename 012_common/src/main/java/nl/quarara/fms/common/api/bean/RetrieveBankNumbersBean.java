/*
 * Holds one row of a RetrieveBankNumbers result as a serializable bean. The constructor copies six
 * values for row i through the api getters and keeps no link to the api, so later use of the bean
 * does not touch the api. After that, the setters can change any field with no checks.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveBankNumbers;

/**
 * One bank account of a relation, as row i of a RetrieveBankNumbers call returned it.
 */
public class RetrieveBankNumbersBean implements Serializable {

	/**
	 * The UID is fixed, so a field added later deserializes as null from older streams rather than
	 * failing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The value of each constant equals its field name with the field's own casing. Any lookup by
	 * these strings must stay in step with renamed fields.
	 */
	public final static String AFWRELATIEBGVOLGNR = "afwRelatieBGVolgnr";
	public final static String RELATIEBGBANKNUMMER = "relatieBGBanknummer";
	public final static String RELATIEBGNAAMBANK = "relatieBGNaamBank";
	public final static String RELATIEBGPLAATSBANK = "relatieBGPlaatsBank";
	public final static String RELATIEBGPOSTGIRONUMMER = "relatieBGPostgironummer";
	public final static String RELATIEIBANNUMMER = "relatieIBANNummer";

	/**
	 * The sequence number is numeric. The account, bank and IBAN values are Strings, so leading
	 * zeros or spaces are kept exactly as the api returns them.
	 */
	private BigDecimal afwRelatieBGVolgnr;
	private String relatieBGBanknummer;
	private String relatieBGNaamBank;
	private String relatieBGPlaatsBank;
	private String relatieBGPostgironummer;
	private String relatieIBANNummer;

	/**
	 * The index i goes unchecked to each getter. An exception from any getter aborts construction,
	 * so no half-filled bean escapes.
	 */
	public RetrieveBankNumbersBean(RetrieveBankNumbers api, int i) throws Exception {
		afwRelatieBGVolgnr = api.getAfwRelatieBGVolgnr(i);
		relatieBGBanknummer = api.getRelatieBGBanknummer(i);
		relatieBGNaamBank = api.getRelatieBGNaamBank(i);
		relatieBGPlaatsBank = api.getRelatieBGPlaatsBank(i);
		relatieBGPostgironummer = api.getRelatieBGPostgironummer(i);
		relatieIBANNummer = api.getRelatieIBANNummer(i);
	}

	/**
	 * The value may be null. Compare two sequence numbers with compareTo, because equals also
	 * compares scale: 1 and 1.0 differ.
	 */
	public BigDecimal getAfwRelatieBGVolgnr() {
		return afwRelatieBGVolgnr;
	}

	public void setAfwRelatieBGVolgnr(BigDecimal afwRelatieBGVolgnr) {
		this.afwRelatieBGVolgnr = afwRelatieBGVolgnr;
	}

	public String getRelatieBGBanknummer() {
		return relatieBGBanknummer;
	}

	public void setRelatieBGBanknummer(String relatieBGBanknummer) {
		this.relatieBGBanknummer = relatieBGBanknummer;
	}

	public String getRelatieBGNaamBank() {
		return relatieBGNaamBank;
	}

	public void setRelatieBGNaamBank(String relatieBGNaamBank) {
		this.relatieBGNaamBank = relatieBGNaamBank;
	}

	public String getRelatieBGPlaatsBank() {
		return relatieBGPlaatsBank;
	}

	public void setRelatieBGPlaatsBank(String relatieBGPlaatsBank) {
		this.relatieBGPlaatsBank = relatieBGPlaatsBank;
	}

	public String getRelatieBGPostgironummer() {
		return relatieBGPostgironummer;
	}

	public void setRelatieBGPostgironummer(String relatieBGPostgironummer) {
		this.relatieBGPostgironummer = relatieBGPostgironummer;
	}

	/**
	 * The IBAN String is returned as stored, with no format or checksum test in this class.
	 */
	public String getRelatieIBANNummer() {
		return relatieIBANNummer;
	}

	public void setRelatieIBANNummer(String relatieIBANNummer) {
		this.relatieIBANNummer = relatieIBANNummer;
	}
}
