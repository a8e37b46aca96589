/*
 * Declares a FAK program call with five fields as get/set pairs: three BigDecimal fields and two
 * Strings.
 */
package nl.braravel.fak.api;

import java.math.BigDecimal;

public interface Fatzxfr extends FAKAPI {

	/**
	 * FktConceptNummer, FktTotaalFaktuurBedrag, FktFinMutBedrag, FktGoederenBedrag and
	 * StandaardSluittxtCode carry the same names and types in Fausxfr and Fautxfr, so each can be
	 * copied across directly.
	 */
	String getFktConceptNummer() throws Exception;

	void setFktConceptNummer(String _FktConceptNummer) throws Exception;

	BigDecimal getFktTotaalFaktuurBedrag() throws Exception;

	void setFktTotaalFaktuurBedrag(BigDecimal _FktTotaalFaktuurBedrag) throws Exception;

	BigDecimal getFktFinMutBedrag() throws Exception;

	void setFktFinMutBedrag(BigDecimal _FktFinMutBedrag) throws Exception;

	BigDecimal getFktGoederenBedrag() throws Exception;

	void setFktGoederenBedrag(BigDecimal _FktGoederenBedrag) throws Exception;

	String getStandaardSluittxtCode() throws Exception;

	void setStandaardSluittxtCode(String _StandaardSluittxtCode) throws Exception;

}
