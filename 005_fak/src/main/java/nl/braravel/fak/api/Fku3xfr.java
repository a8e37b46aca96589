/*
 * Declares get and set pairs for three String fields, each accessor free to throw any Exception;
 * FktConceptNummer also appears in Fkznxfr.
 */
package nl.braravel.fak.api;

public interface Fku3xfr extends FAKAPI {

	String getFktConceptNummer() throws Exception;

	void setFktConceptNummer(String _FktConceptNummer) throws Exception;

	String getWRKVerzamelTekstovern() throws Exception;

	void setWRKVerzamelTekstovern(String _WRKVerzamelTekstovern) throws Exception;

	String getHerkomst() throws Exception;

	void setHerkomst(String _Herkomst) throws Exception;

}
