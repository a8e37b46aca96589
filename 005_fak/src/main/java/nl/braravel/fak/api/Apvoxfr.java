/*
 * Declares a FAK program call with three String fields, each a get/set pair, beside the invoke and
 * return-code methods it inherits from FAKAPI.
 */
package nl.braravel.fak.api;

public interface Apvoxfr extends FAKAPI {

	String getAdmAdministratieNummer() throws Exception;

	void setAdmAdministratieNummer(String _AdmAdministratieNummer) throws Exception;

	String getHstFOorsprConceptnr() throws Exception;

	void setHstFOorsprConceptnr(String _HstFOorsprConceptnr) throws Exception;

	String getHstFNummer() throws Exception;

	void setHstFNummer(String _HstFNummer) throws Exception;

}
