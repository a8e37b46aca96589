/*
 * Extends the FAKAPI call contract with get and set accessors for two string program parameters.
 */
package nl.braravel.fak.api;

public interface Favlxfr extends FAKAPI {

	String getAdmAdministratieNummer() throws Exception;

	void setAdmAdministratieNummer(String _AdmAdministratieNummer) throws Exception;

	String getHstFNummer() throws Exception;

	void setHstFNummer(String _HstFNummer) throws Exception;

}
