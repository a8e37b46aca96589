/*
 * Declares the fourteen parameter fields of one FAK program call as get/set pairs. Together with
 * invoke and getReturnCode from FAKAPI, these let a caller fill fields, run the call and read
 * fields back. Every accessor throws a checked Exception, so even a plain read must be caught or
 * passed on.
 */
package nl.braravel.fak.api;

import java.math.BigDecimal;

public interface Ekggxfr extends FAKAPI {

	String getP1IHCI() throws Exception;

	void setP1IHCI(String P1IHCI) throws Exception;

	String getP1R8TT() throws Exception;

	void setP1R8TT(String P1R8TT) throws Exception;

	String getP1R9TT() throws Exception;

	void setP1R9TT(String P1R9TT) throws Exception;

	String getP1SATT() throws Exception;

	void setP1SATT(String P1SATT) throws Exception;

	String getP1SBTT() throws Exception;

	void setP1SBTT(String P1SBTT) throws Exception;

	String getP1SCTT() throws Exception;

	void setP1SCTT(String P1SCTT) throws Exception;

	/**
	 * P1GCTM and WP0001 are the only BigDecimal fields here; the other twelve are Strings.
	 */
	BigDecimal getP1GCTM() throws Exception;

	void setP1GCTM(BigDecimal P1GCTM) throws Exception;

	String getP1GDTM() throws Exception;

	void setP1GDTM(String P1GDTM) throws Exception;

	String getP1QJCI() throws Exception;

	void setP1QJCI(String P1QJCI) throws Exception;

	String getP2U4TK() throws Exception;

	void setP2U4TK(String P2U4TK) throws Exception;

	String getP2URTS() throws Exception;

	void setP2URTS(String P2URTS) throws Exception;

	String getP2HTTT() throws Exception;

	void setP2HTTT(String P2HTTT) throws Exception;

	BigDecimal getWP0001() throws Exception;

	void setWP0001(BigDecimal WP0001) throws Exception;

	String getWP0002() throws Exception;

	void setWP0002(String WP0002) throws Exception;

}
