/*
 * Describes a persisted settlement key record identified by a match source id and two legacy key
 * strings. It holds two settled amounts, an accepted price and rate, a settled quantity, a
 * timestamp and an int state. The three identifying parts have no setters. Every other field can
 * be changed one at a time, or the record can be replaced through update with a
 * SettlementKeyDataBean.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface SettlementKey extends BusinessObject
{
	/**
	 * These constants spell the property names of the getters below as strings, so code can refer
	 * to a field by name without repeating a literal.
	 */
	public static final String	AMT_ACCEPTED_PRICE = "amtAcceptedPrice";
	public static final String	AMT_ACCEPTED_RATE = "amtAcceptedRate";
	public static final String	AMT_SETTLED = "amtSettled";
	public static final String	AMT_SETTLEDF = "amtSettledF";
	public static final String	LEGACY_KEY_A1 = "legacyKeyA1";
	public static final String	LEGACY_KEY_A2 = "legacyKeyA2";
	public static final String	MATCH_SOURCE_ID = "matchSourceId";
	public static final String	QTY_SETTLED = "qtySettled";
	public static final String	STATE = "state";
	public static final String	TIMESTAMP = "timestamp";
	/**
	 * Methods
	 */
	int getMatchSourceId () throws Exception;
	java.lang.String getLegacyKeyA1 () throws Exception;
	java.lang.String getLegacyKeyA2 () throws Exception;
	/**
	 * Amounts and quantity are BigDecimal. SettlementKeyDataBean starts each of them at zero with
	 * scale 5.
	 */
	java.math.BigDecimal getAmtSettled () throws Exception;
	java.math.BigDecimal getAmtSettledF () throws Exception;
	java.math.BigDecimal getAmtAcceptedPrice () throws Exception;
	java.math.BigDecimal getAmtAcceptedRate () throws Exception;
	java.math.BigDecimal getQtySettled () throws Exception;
	java.sql.Timestamp getTimestamp () throws Exception;
	int getState () throws Exception;
	void setAmtSettled (java.math.BigDecimal amtSettled) throws Exception;
	void setAmtSettledF (java.math.BigDecimal amtSettledF) throws Exception;
	void setAmtAcceptedPrice (java.math.BigDecimal amtAcceptedPrice) throws Exception;
	void setAmtAcceptedRate (java.math.BigDecimal amtAcceptedRate) throws Exception;
	void setQtySettled (java.math.BigDecimal qtySettled) throws Exception;
	void setTimestamp (java.sql.Timestamp timestamp) throws Exception;
	void setState (int state) throws Exception;
	SettlementKeyDataBean getDataBean () throws Exception;
	SettlementKeyDataBean getSettlementKeyDataBean () throws Exception;
	void delete () throws Exception;
	void update (SettlementKeyDataBean dataBean) throws Exception;
}
