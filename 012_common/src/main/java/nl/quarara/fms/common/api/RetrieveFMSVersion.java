/*
 * Declares getter and setter pairs on top of FMSAPI. The values mostly come as a String Bibl
 * paired with a BigDecimal Locatie: one pair each for Programma, AlgBest and Runtime, then five
 * numbered Entry pairs. A String release number and a BigDecimal date close the set. Every
 * accessor declares throws Exception.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface RetrieveFMSVersion extends FMSAPI {
	String getVersieIndicatie() throws Exception;
	void setVersieIndicatie(String value) throws Exception;

	String getVersieProgrammaBibl() throws Exception;
	void setVersieProgrammaBibl(String value) throws Exception;

	/**
	 * Each Bibl getter sits beside a Locatie getter of type BigDecimal, so a caller that needs
	 * both must read them separately and keep them matched by prefix.
	 */
	BigDecimal getVersieProgrammaLocatie() throws Exception;
	void setVersieProgrammaLocatie(BigDecimal value) throws Exception;

	String getVersieAlgBestBibl() throws Exception;
	void setVersieAlgBestBibl(String value) throws Exception;

	BigDecimal getVersieAlgBestLocatie() throws Exception;
	void setVersieAlgBestLocatie(BigDecimal value) throws Exception;

	String getVersieRuntimeBibl() throws Exception;
	void setVersieRuntimeBibl(String value) throws Exception;

	BigDecimal getVersieRuntimeLocatie() throws Exception;
	void setVersieRuntimeLocatie(BigDecimal value) throws Exception;

	/**
	 * Entry1 to Entry5 repeat one Bibl and Locatie shape. Code that handles all five must call
	 * each numbered accessor by name, because the interface offers no indexed access.
	 */
	String getVersieEntry1Bibl() throws Exception;
	void setVersieEntry1Bibl(String value) throws Exception;

	BigDecimal getVersieEntry1Locatie() throws Exception;
	void setVersieEntry1Locatie(BigDecimal value) throws Exception;

	String getVersieEntry2Bibl() throws Exception;
	void setVersieEntry2Bibl(String value) throws Exception;

	BigDecimal getVersieEntry2Locatie() throws Exception;
	void setVersieEntry2Locatie(BigDecimal value) throws Exception;

	String getVersieEntry3Bibl() throws Exception;
	void setVersieEntry3Bibl(String value) throws Exception;

	BigDecimal getVersieEntry3Locatie() throws Exception;
	void setVersieEntry3Locatie(BigDecimal value) throws Exception;

	String getVersieEntry4Bibl() throws Exception;
	void setVersieEntry4Bibl(String value) throws Exception;

	BigDecimal getVersieEntry4Locatie() throws Exception;
	void setVersieEntry4Locatie(BigDecimal value) throws Exception;

	String getVersieEntry5Bibl() throws Exception;
	void setVersieEntry5Bibl(String value) throws Exception;

	BigDecimal getVersieEntry5Locatie() throws Exception;
	void setVersieEntry5Locatie(BigDecimal value) throws Exception;

	/**
	 * VersieReleasenummer is a String, so it sorts and compares as text, not by number: under
	 * compareTo, "10" comes before "9".
	 */
	String getVersieReleasenummer() throws Exception;
	void setVersieReleasenummer(String value) throws Exception;

	/**
	 * VersieDatumBijgewerkt is a BigDecimal, not a date type, so any conversion to a date is left
	 * to the caller.
	 */
	BigDecimal getVersieDatumBijgewerkt() throws Exception;
	void setVersieDatumBijgewerkt(BigDecimal value) throws Exception;
}
