/*
 * Declares a FAK program call taking two String fields, FktConceptNummer and SoortVerwijdering, as
 * get/set pairs.
 */
package nl.braravel.fak.api;

public interface Fauqxfr extends FAKAPI {

	String getFktConceptNummer() throws Exception;

	void setFktConceptNummer(String _FktConceptNummer) throws Exception;

	String getSoortVerwijdering() throws Exception;

	void setSoortVerwijdering(String _SoortVerwijdering) throws Exception;

}
