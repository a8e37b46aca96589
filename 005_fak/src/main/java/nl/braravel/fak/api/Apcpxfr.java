/*
 * Declares get/set pairs for three values, FktBoekjaar and WrkMsgId as String and FktPeriode as
 * BigDecimal, which ApcpxfrAdapter maps onto the parameters of the APCPXFR program.
 */
package nl.braravel.fak.api;

import java.math.BigDecimal;

@SuppressWarnings("unused")
public interface Apcpxfr extends FAKAPI {

	String getFktBoekjaar() throws Exception;

	void setFktBoekjaar(String FktBoekjaar) throws Exception;

	BigDecimal getFktPeriode() throws Exception;

	void setFktPeriode(BigDecimal FktPeriode) throws Exception;

	String getWrkMsgId() throws Exception;

	void setWrkMsgId(String WrkMsgId) throws Exception;

}
