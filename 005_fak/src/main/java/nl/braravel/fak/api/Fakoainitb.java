/*
 * Declares a FAK program call with four String fields as get/set pairs. Boekjaar is a String, as
 * FktBoekjaar is in Fausxfr and Fautxfr, so values copy either way without conversion.
 */
package nl.braravel.fak.api;

public interface Fakoainitb extends FAKAPI {

	String getVerzorgingsgebied() throws Exception;

	void setVerzorgingsgebied(String _Verzorgingsgebied) throws Exception;

	String getMember() throws Exception;

	void setMember(String _Member) throws Exception;

	String getBoekjaar() throws Exception;

	void setBoekjaar(String _Boekjaar) throws Exception;

	String getOptie() throws Exception;

	void setOptie(String _Optie) throws Exception;

}
