/*
 * Serializable value carrier for the columns of a MatchKey, passed to MatchKey.update and to
 * MatchKeyManager.create and add; all fields are protected and start with defaults, so a fresh
 * bean holds no null values.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class MatchKeyDataBean implements Serializable
{

	protected int matchSourceId = 0;

	protected String legacyKeyA = "";

	protected String legacyKeyB = "";

	/**
	 * new BigDecimal("0.00") has scale 2; setScale(5, ROUND_HALF_EVEN) only pads it to 0.00000, so
	 * no rounding happens and each default is zero with five decimals.
	 */
	protected BigDecimal amtMatched = new BigDecimal( "0.00" ).setScale( 5, BigDecimal.ROUND_HALF_EVEN );

	protected BigDecimal amtMatchedF = new BigDecimal( "0.00" ).setScale( 5, BigDecimal.ROUND_HALF_EVEN );

	protected BigDecimal amtAcceptedPrice = new BigDecimal( "0.00" ).setScale( 5, BigDecimal.ROUND_HALF_EVEN );

	protected BigDecimal amtAcceptedRate = new BigDecimal( "0.00" ).setScale( 5, BigDecimal.ROUND_HALF_EVEN );

	protected BigDecimal quantity = new BigDecimal( "0.00" ).setScale( 5, BigDecimal.ROUND_HALF_EVEN );

	protected BigDecimal price = new BigDecimal( "0.00" ).setScale( 5, BigDecimal.ROUND_HALF_EVEN );

	/**
	 * The default is a fixed literal parsed by Timestamp.valueOf, not the current time, so a bean
	 * left untouched always carries that same constant.
	 */
	protected java.sql.Timestamp timestamp = Timestamp.valueOf( "2010-01-01 00:00:00" );

	protected int state = 0;

	/**
	 * A fixed serialVersionUID ties serialized beans to this class layout.
	 */
	private static final long serialVersionUID = 8886195472590968271L;

	public MatchKeyDataBean()
	{
	}

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public String getLegacyKeyA()
	{
		return legacyKeyA;
	}

	public String getLegacyKeyB()
	{
		return legacyKeyB;
	}

	public BigDecimal getAmtMatched()
	{
		return amtMatched;
	}

	public BigDecimal getAmtMatchedF()
	{
		return amtMatchedF;
	}

	public BigDecimal getAmtAcceptedPrice()
	{
		return amtAcceptedPrice;
	}

	public BigDecimal getAmtAcceptedRate()
	{
		return amtAcceptedRate;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public java.sql.Timestamp getTimestamp()
	{
		return timestamp;
	}

	public int getState()
	{
		return state;
	}

	public void setMatchSourceId( int _matchSourceId )
	{
		matchSourceId = _matchSourceId;
	}

	public void setLegacyKeyA( String _legacyKeyA )
	{
		legacyKeyA = _legacyKeyA;
	}

	public void setLegacyKeyB( String _legacyKeyB )
	{
		legacyKeyB = _legacyKeyB;
	}

	/**
	 * Setters keep the value as given, with no rescaling to five decimals and no null check; since
	 * BigDecimal.equals compares scale, a set value of 0.0 is not equal to the default 0.00000,
	 * although compareTo returns 0.
	 */
	public void setAmtMatched( BigDecimal _amtMatched )
	{
		amtMatched = _amtMatched;
	}

	public void setAmtMatchedF( BigDecimal _amtMatchedF )
	{
		amtMatchedF = _amtMatchedF;
	}

	public void setAmtAcceptedPrice( BigDecimal _amtAcceptedPrice )
	{
		amtAcceptedPrice = _amtAcceptedPrice;
	}

	public void setAmtAcceptedRate( BigDecimal _amtAcceptedRate )
	{
		amtAcceptedRate = _amtAcceptedRate;
	}

	public void setQuantity( BigDecimal _quantity )
	{
		quantity = _quantity;
	}

	public void setPrice( BigDecimal _price )
	{
		price = _price;
	}

	public void setTimestamp( java.sql.Timestamp _timestamp )
	{
		timestamp = _timestamp;
	}

	public void setState( int _state )
	{
		state = _state;
	}

}
