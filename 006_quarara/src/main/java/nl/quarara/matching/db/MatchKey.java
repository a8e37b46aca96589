/*
 * Business-object contract for a matched pair of legacy keys under one match source, carrying
 * matched amounts (also an F variant), accepted price and rate, quantity, price, a timestamp and
 * an int state. Values go out through the data bean and back through update, delete removes the
 * record, and getObjectA and getObjectB use a MatchSource to fetch the MatchDtaHor for each side.
 */
package nl.quarara.matching.db;

import java.math.BigDecimal;
import java.sql.Timestamp;

import nl.quarara.jsql.BusinessObject;

public interface MatchKey extends BusinessObject
{

	/**
	 * Each constant holds the property name of the getter below it with get dropped and the first
	 * letter lowered, e.g. getAmtMatchedF gives "amtMatchedF".
	 */
	static final String MATCH_SOURCE_ID = "matchSourceId";

	static final String LEGACY_KEYA = "legacyKeyA";

	static final String LEGACY_KEYB = "legacyKeyB";

	static final String AMT_MATCHED = "amtMatched";

	static final String AMT_MATCHEDF = "amtMatchedF";

	static final String AMT_ACCEPTED_PRICE = "amtAcceptedPrice";

	static final String AMT_ACCEPTED_RATE = "amtAcceptedRate";

	static final String QUANTITY = "quantity";

	static final String PRICE = "price";

	static final String TIMESTAMP = "timestamp";

	static final String STATE = "state";

	/**
	 * Only matchSourceId, legacyKeyA and legacyKeyB lack setters; they are the three values
	 * MatchKeyPK carries.
	 */
	public abstract int getMatchSourceId() throws Exception;

	public abstract String getLegacyKeyA() throws Exception;

	public abstract String getLegacyKeyB() throws Exception;

	/**
	 * Money and quantity columns are BigDecimal to keep exact decimal values; state is a plain int
	 * whose codes are not defined here.
	 */
	public abstract BigDecimal getAmtMatched() throws Exception;

	public abstract BigDecimal getAmtMatchedF() throws Exception;

	public abstract BigDecimal getAmtAcceptedPrice() throws Exception;

	public abstract BigDecimal getAmtAcceptedRate() throws Exception;

	public abstract BigDecimal getQuantity() throws Exception;

	public abstract BigDecimal getPrice() throws Exception;

	public abstract Timestamp getTimestamp() throws Exception;

	public abstract int getState() throws Exception;

	public abstract void setAmtMatched( BigDecimal _amtMatched ) throws Exception;

	public abstract void setAmtMatchedF( BigDecimal _amtMatchedF ) throws Exception;

	public abstract void setAmtAcceptedPrice( BigDecimal _amtAcceptedPrice ) throws Exception;

	public abstract void setAmtAcceptedRate( BigDecimal _amtAcceptedRate ) throws Exception;

	public abstract void setQuantity( BigDecimal _quantity ) throws Exception;

	public abstract void setPrice( BigDecimal _price ) throws Exception;

	public abstract void setTimestamp( Timestamp _timestamp ) throws Exception;

	public abstract void setState( int _state ) throws Exception;

	public abstract MatchKeyDataBean getDataBean() throws Exception;

	public abstract MatchKeyDataBean getMatchKeyDataBean() throws Exception;

	public abstract void delete() throws Exception;

	public abstract void update( MatchKeyDataBean dataBean ) throws Exception;

	public abstract MatchDtaHor getObjectA( MatchSource source ) throws Exception;

	public abstract MatchDtaHor getObjectB( MatchSource source ) throws Exception;

}
