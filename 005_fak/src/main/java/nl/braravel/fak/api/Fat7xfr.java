/*
 * Declares a FAK program call whose only own field is the String Batchnummer, set and read through
 * one get/set pair.
 */
package nl.braravel.fak.api;

public interface Fat7xfr extends FAKAPI {

	String getBatchnummer() throws Exception;

	void setBatchnummer(String _Batchnummer) throws Exception;

}
