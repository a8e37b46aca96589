/*
 * Carries one settlement key record's fields as a serializable bean, the type taken by
 * SettlementKey.update and SettlementKeyManager.create and returned by getDataBean. Every field
 * has a non-null starting value, so a fresh bean returns no null until a setter stores one.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class SettlementKeyDataBean  implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	protected int	matchSourceId = 0;
	protected java.lang.String	legacyKeyA1 = "";
	protected java.lang.String	legacyKeyA2 = "";
	/**
	 * new BigDecimal("0.00") has scale 2, and setScale(5, ROUND_HALF_EVEN) pads it to 0.00000. No
	 * digits are dropped, so the rounding mode never takes effect here.
	 */
	protected java.math.BigDecimal	amtSettled = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
	protected java.math.BigDecimal	amtSettledF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
	protected java.math.BigDecimal	amtAcceptedPrice = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
	protected java.math.BigDecimal	amtAcceptedRate = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
	protected java.math.BigDecimal	qtySettled = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
	/**
	 * Timestamp.valueOf parses the JDBC escape form, so this default is a fixed instant read in
	 * the JVM's default time zone, not the current time.
	 */
	protected java.sql.Timestamp	timestamp = java.sql.Timestamp.valueOf("2010-01-01 00:00:00");
	/**
	 * State defaults to 0, as does matchSourceId.
	 */
	protected int	state = 0;
	private static final long serialVersionUID = -3117684047420300083L;
	// ----- CREATE GETTERS AND SETTERS -----
	public int getMatchSourceId ()
	{
		return (matchSourceId);
	}
	public java.lang.String getLegacyKeyA1 ()
	{
		return (legacyKeyA1);
	}
	public java.lang.String getLegacyKeyA2 ()
	{
		return (legacyKeyA2);
	}
	public java.math.BigDecimal getAmtSettled ()
	{
		return (amtSettled);
	}
	public java.math.BigDecimal getAmtSettledF ()
	{
		return (amtSettledF);
	}
	public java.math.BigDecimal getAmtAcceptedPrice ()
	{
		return (amtAcceptedPrice);
	}
	public java.math.BigDecimal getAmtAcceptedRate ()
	{
		return (amtAcceptedRate);
	}
	public java.math.BigDecimal getQtySettled ()
	{
		return (qtySettled);
	}
	public java.sql.Timestamp getTimestamp ()
	{
		return (timestamp);
	}
	public int getState ()
	{
		return (state);
	}
	public void setMatchSourceId (int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}
	public void setLegacyKeyA1 (java.lang.String _legacyKeyA1)
	{
		legacyKeyA1 = _legacyKeyA1;
	}
	public void setLegacyKeyA2 (java.lang.String _legacyKeyA2)
	{
		legacyKeyA2 = _legacyKeyA2;
	}
	/**
	 * The setters store the given reference as is, with no rescaling, so a value set here may
	 * carry a scale other than 5. For example, new BigDecimal("1.5") keeps scale 1.
	 */
	public void setAmtSettled (java.math.BigDecimal _amtSettled)
	{
		amtSettled = _amtSettled;
	}
	public void setAmtSettledF (java.math.BigDecimal _amtSettledF)
	{
		amtSettledF = _amtSettledF;
	}
	public void setAmtAcceptedPrice (java.math.BigDecimal _amtAcceptedPrice)
	{
		amtAcceptedPrice = _amtAcceptedPrice;
	}
	public void setAmtAcceptedRate (java.math.BigDecimal _amtAcceptedRate)
	{
		amtAcceptedRate = _amtAcceptedRate;
	}
	public void setQtySettled (java.math.BigDecimal _qtySettled)
	{
		qtySettled = _qtySettled;
	}
	public void setTimestamp (java.sql.Timestamp _timestamp)
	{
		timestamp = _timestamp;
	}
	public void setState (int _state)
	{
		state = _state;
	}
}
