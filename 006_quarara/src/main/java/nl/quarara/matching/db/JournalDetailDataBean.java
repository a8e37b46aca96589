/*
 * Serializable carrier for the twelve fields of a journal detail line. Its defaults let a fresh
 * bean be read without null checks.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.math.BigDecimal;

public class JournalDetailDataBean implements Serializable
{
	protected int matchSourceId = 0;
	/**
	 * The journalId, dissection and eventType fields start at -1 and the other numbers at 0, so
	 * these three read -1 until they are set.
	 */
	protected long journalId = -1;
	protected int dissection = -1;
	protected String accountId = "";
	protected int accountType = 0;
	/**
	 * Scale 5 with rounding mode 6 (ROUND_HALF_EVEN) turns 0.00 into 0.00000; raising the scale
	 * never needs rounding, so the mode has no effect on this value.
	 */
	protected BigDecimal amount = (new BigDecimal("0.00")).setScale(5, 6);
	protected int eventType = -1;
	protected String dim1 = "";
	protected String dim2 = "";
	protected String dim3 = "";
	protected String dim4 = "";
	protected String dim5 = "";
    private static final long serialVersionUID = -224506003437323991L;

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public long getJournalId()
	{
		return journalId;
	}

	public int getDissection()
	{
		return dissection;
	}

	public String getAccountId()
	{
		return accountId;
	}

	public int getAccountType()
	{
		return accountType;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public int getEventType()
	{
		return eventType;
	}

	public String getDim1()
	{
		return dim1;
	}

	public String getDim2()
	{
		return dim2;
	}

	public String getDim3()
	{
		return dim3;
	}

	public String getDim4()
	{
		return dim4;
	}

	public String getDim5()
	{
		return dim5;
	}

	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}

	public void setJournalId(long _journalId)
	{
		journalId = _journalId;
	}

	public void setDissection(int _dissection)
	{
		dissection = _dissection;
	}

	public void setAccountId(String _accountId)
	{
		accountId = _accountId;
	}

	public void setAccountType(int _accountType)
	{
		accountType = _accountType;
	}

	/**
	 * Stores the given value as is, with its own scale, so an amount set here need not have the
	 * 5-digit scale of the default.
	 */
	public void setAmount(BigDecimal _amount)
	{
		amount = _amount;
	}

	public void setEventType(int _eventType)
	{
		eventType = _eventType;
	}

	public void setDim1(String _dim1)
	{
		dim1 = _dim1;
	}

	public void setDim2(String _dim2)
	{
		dim2 = _dim2;
	}

	public void setDim3(String _dim3)
	{
		dim3 = _dim3;
	}

	public void setDim4(String _dim4)
	{
		dim4 = _dim4;
	}

	public void setDim5(String _dim5)
	{
		dim5 = _dim5;
	}
}
