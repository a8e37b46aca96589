/*
 * Serializable bean for the eleven MatchChg values, including the key values that MatchChg itself
 * exposes only through getters. Strings start empty, the amounts and rate start at zero with a
 * fixed scale, and the timestamp starts null. Setters store whatever they get, with no rescaling
 * or checks.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Data class for MatchChg objects.
 * Stores the last changes for a part of a MatchDta.
 */
@SuppressWarnings("serial")
public class MatchChgDataBean  implements Serializable {

	protected int matchSourceId = 0;

	protected String applicationID = "";

	protected String sourceId = "";

	protected String legacyKey = "";

	protected String creditor = "";

	/**
	 * new BigDecimal("0.00") has scale 2, and setScale(5) pads it to 0.00000 with no rounding
	 * needed. A value passed to setAmtToMatch keeps its own scale, so 12.5 stays at scale 1.
	 * BigDecimal.equals then treats 0.00000 and 0 as different, while compareTo calls them equal.
	 */
	protected BigDecimal amtToMatch = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);

	protected BigDecimal amtToMatchF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);

	protected String currency = "";

	/**
	 * The same zero as the amounts but at scale 9, giving 0.000000000.
	 */
	protected BigDecimal rate = new BigDecimal("0.00").setScale(9, BigDecimal.ROUND_HALF_EVEN);

	/**
	 * Has no default, so it is null until setTimestamp is called.
	 */
	protected Timestamp timestamp;

	protected String user = "";

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public String getApplicationID()
	{
		return applicationID;
	}

	public String getSourceId()
	{
		return sourceId;
	}

	public String getLegacyKey()
	{
		return legacyKey;
	}

	public String getCreditor()
	{
		return creditor;
	}

	public BigDecimal getAmtToMatch()
	{
		return amtToMatch;
	}

	public BigDecimal getAmtToMatchF()
	{
		return amtToMatchF;
	}

	public String getCurrency()
	{
		return currency;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Timestamp getTimestamp()
	{
		return timestamp;
	}

	public String getUser()
	{
		return user;
	}

	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}

	public void setApplicationID(String _applicationID)
	{
		applicationID = _applicationID;
	}

	public void setSourceId(String _sourceId)
	{
		sourceId = _sourceId;
	}

	public void setLegacyKey(String _legacyKey)
	{
		legacyKey = _legacyKey;
	}

	public void setCreditor(String _creditor)
	{
		creditor = _creditor;
	}

	public void setAmtToMatch(BigDecimal _amtToMatch)
	{
		amtToMatch = _amtToMatch;
	}

	public void setAmtToMatchF(BigDecimal _amtToMatchF)
	{
		amtToMatchF = _amtToMatchF;
	}

	public void setCurrency(String _currency)
	{
		currency = _currency;
	}

	public void setRate(BigDecimal _rate)
	{
		rate = _rate;
	}

	public void setTimestamp(Timestamp _timestamp)
	{
		timestamp = _timestamp;
	}

	public void setUser(String _user)
	{
		user = _user;
	}
}
