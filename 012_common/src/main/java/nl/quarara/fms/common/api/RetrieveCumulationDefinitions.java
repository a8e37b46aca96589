/*
 * Declares getter and setter pairs on top of FMSAPI for one definition record under a Boekjaar. It
 * holds five numbered Stamkode slots, a name, several String settings, one BigDecimal sequence
 * number and the shared maintenance fields. Every accessor declares throws Exception, so callers
 * must handle a checked exception on each call. The interface fixes no rule that ties the numbered
 * slots to one another.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface RetrieveCumulationDefinitions extends FMSAPI {
	String getBoekjaar() throws Exception;
	void setBoekjaar(String value) throws Exception;

	String getCumulatief() throws Exception;
	void setCumulatief(String value) throws Exception;

	/**
	 * D1Stamkode through D5Stamkode form a numbered series of five String slots. Code that walks
	 * them must call each getter by name, because the interface offers no indexed access.
	 */
	String getD1Stamkode() throws Exception;
	void setD1Stamkode(String value) throws Exception;

	String getD2Stamkode() throws Exception;
	void setD2Stamkode(String value) throws Exception;

	String getD3Stamkode() throws Exception;
	void setD3Stamkode(String value) throws Exception;

	String getD4Stamkode() throws Exception;
	void setD4Stamkode(String value) throws Exception;

	String getD5Stamkode() throws Exception;
	void setD5Stamkode(String value) throws Exception;

	String getKumulatiefDefinitieNaam() throws Exception;
	void setKumulatiefDefinitieNaam(String value) throws Exception;

	/**
	 * BedragenDCJN, AantallenKumulerenJN and AantallenDCJN are Strings, so no allowed set of
	 * values is enforced here. Compare them with equals, not ==.
	 */
	String getBedragenDCJN() throws Exception;
	void setBedragenDCJN(String value) throws Exception;

	String getAantallenKumulerenJN() throws Exception;
	void setAantallenKumulerenJN(String value) throws Exception;

	String getAantallenDCJN() throws Exception;
	void setAantallenDCJN(String value) throws Exception;

	String getHistorie() throws Exception;
	void setHistorie(String value) throws Exception;

	/**
	 * The BegripLeegOvernemen series is numbered 2 through 5, four entries against the five
	 * Stamkode slots. Its accessor names begin with an underscore after get or set, so callers
	 * must use them exactly as written.
	 */
	String get_2eBegripLeegOvernemen() throws Exception;
	void set_2eBegripLeegOvernemen(String value) throws Exception;

	String get_3eBegripLeegOvernemen() throws Exception;
	void set_3eBegripLeegOvernemen(String value) throws Exception;

	String get_4eBegripLeegOvernemen() throws Exception;
	void set_4eBegripLeegOvernemen(String value) throws Exception;

	String get_5eBegripLeegOvernemen() throws Exception;
	void set_5eBegripLeegOvernemen(String value) throws Exception;

	/**
	 * LaatsteKumulatiefvolg is the only BigDecimal before the maintenance fields. Use
	 * longValueExact to get a primitive, since it throws on a fraction where longValue would drop
	 * it.
	 */
	BigDecimal getLaatsteKumulatiefvolg() throws Exception;
	void setLaatsteKumulatiefvolg(BigDecimal value) throws Exception;

	String getOpnieuwOpbouwen() throws Exception;
	void setOpnieuwOpbouwen(String value) throws Exception;

	String getHistVerslag() throws Exception;
	void setHistVerslag(String value) throws Exception;

	String getHistVerslagBegroot() throws Exception;
	void setHistVerslagBegroot(String value) throws Exception;

	String getGebruikerOnderhoud() throws Exception;
	void setGebruikerOnderhoud(String value) throws Exception;

	String getWerkstationOnderhoud() throws Exception;
	void setWerkstationOnderhoud(String value) throws Exception;

	BigDecimal getDatumOnderhoud() throws Exception;
	void setDatumOnderhoud(BigDecimal value) throws Exception;

	BigDecimal getTijdstipOnderhoud() throws Exception;
	void setTijdstipOnderhoud(BigDecimal value) throws Exception;
}
