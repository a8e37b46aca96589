/*
 * Declares getter and setter pairs on top of FMSAPI for one record that starts with Boekjaar and
 * Kostendrager. It holds Strings for codes, names and settings, and BigDecimal for the reference
 * counter and the maintenance date and time. Every accessor declares throws Exception, so callers
 * must handle a checked exception on each get and set.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface RetrieveCostUnit extends FMSAPI {
	String getBoekjaar() throws Exception;
	void setBoekjaar(String value) throws Exception;

	String getKostendrager() throws Exception;
	void setKostendrager(String value) throws Exception;

	String getKostendragerNaam() throws Exception;
	void setKostendragerNaam(String value) throws Exception;

	String getKostendragerNaamVerkort() throws Exception;
	void setKostendragerNaamVerkort(String value) throws Exception;

	String getKdrAantallenTellen() throws Exception;
	void setKdrAantallenTellen(String value) throws Exception;

	String getKdrSelektieaanduiding() throws Exception;
	void setKdrSelektieaanduiding(String value) throws Exception;

	String getKostendragerBlokkeren() throws Exception;
	void setKostendragerBlokkeren(String value) throws Exception;

	String getKdrVerdichtingsnummer() throws Exception;
	void setKdrVerdichtingsnummer(String value) throws Exception;

	String getKostendragerGeboekt() throws Exception;
	void setKostendragerGeboekt(String value) throws Exception;

	/**
	 * KdrReferentieteller is the only BigDecimal before the shared maintenance four. It mirrors
	 * KplReferentieteller in RetrieveCostCentre, and property for property the two interfaces
	 * differ only in the Kdr and Kpl prefixes.
	 */
	BigDecimal getKdrReferentieteller() throws Exception;
	void setKdrReferentieteller(BigDecimal value) throws Exception;

	String getGebruikerOnderhoud() throws Exception;
	void setGebruikerOnderhoud(String value) throws Exception;

	String getWerkstationOnderhoud() throws Exception;
	void setWerkstationOnderhoud(String value) throws Exception;

	BigDecimal getDatumOnderhoud() throws Exception;
	void setDatumOnderhoud(BigDecimal value) throws Exception;

	BigDecimal getTijdstipOnderhoud() throws Exception;
	void setTijdstipOnderhoud(BigDecimal value) throws Exception;
}
