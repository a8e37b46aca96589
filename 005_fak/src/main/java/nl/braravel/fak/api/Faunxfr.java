/*
 * Declares three String fields of a FAK program call. WP0001 is a String here but a BigDecimal in
 * Ekggxfr, so copying it between the two needs conversion.
 */
package nl.braravel.fak.api;

public interface Faunxfr extends FAKAPI {

	String getWP0001() throws Exception;

	void setWP0001(String _WP0001) throws Exception;

	String getWP0002() throws Exception;

	void setWP0002(String _WP0002) throws Exception;

	String getWP0003() throws Exception;

	void setWP0003(String _WP0003) throws Exception;

}
