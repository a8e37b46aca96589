/*
 * Declares getter and setter pairs on top of FMSAPI for one record that starts with Boekjaar and
 * Kostenplaats. It holds Strings for codes, names and settings, and BigDecimal for the reference
 * counter and the maintenance date and time. Every accessor declares throws Exception, so even a
 * read must sit in a try block or in a method that rethrows.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface RetrieveCostCentre extends FMSAPI {
	String getBoekjaar() throws Exception;
	void setBoekjaar(String value) throws Exception;

	String getKostenplaats() throws Exception;
	void setKostenplaats(String value) throws Exception;

	String getKostenplaatsNaam() throws Exception;
	void setKostenplaatsNaam(String value) throws Exception;

	String getKostenplaatsNaamVerkort() throws Exception;
	void setKostenplaatsNaamVerkort(String value) throws Exception;

	String getKplAantallenTellen() throws Exception;
	void setKplAantallenTellen(String value) throws Exception;

	String getKplSelektieaanduiding() throws Exception;
	void setKplSelektieaanduiding(String value) throws Exception;

	String getKostenplaatsBlokkeren() throws Exception;
	void setKostenplaatsBlokkeren(String value) throws Exception;

	String getKplVerdichtingsnummer() throws Exception;
	void setKplVerdichtingsnummer(String value) throws Exception;

	String getKostenplaatsGeboekt() throws Exception;
	void setKostenplaatsGeboekt(String value) throws Exception;

	/**
	 * KplReferentieteller is the only BigDecimal before the shared maintenance four.
	 * RetrieveCostUnit has the same shape under the Kdr prefix, so a change made to one leaves the
	 * two out of step unless it is repeated in the other.
	 */
	BigDecimal getKplReferentieteller() throws Exception;
	void setKplReferentieteller(BigDecimal value) throws Exception;

	String getGebruikerOnderhoud() throws Exception;
	void setGebruikerOnderhoud(String value) throws Exception;

	String getWerkstationOnderhoud() throws Exception;
	void setWerkstationOnderhoud(String value) throws Exception;

	BigDecimal getDatumOnderhoud() throws Exception;
	void setDatumOnderhoud(BigDecimal value) throws Exception;

	BigDecimal getTijdstipOnderhoud() throws Exception;
	void setTijdstipOnderhoud(BigDecimal value) throws Exception;
}
