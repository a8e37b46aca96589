/*
 * Serializable carrier for the seven fields of a financial batch, used with FinancialBatch and
 * FinancialBatchManager.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class FinancialBatchDataBean implements Serializable
{
	/**
	 * Every numeric field starts at 0 and the description at an empty string, so a new bean
	 * returns no null until setDescription(null) is called.
	 */
	protected long id = 0;
	protected String description = "";
	protected int state = 0;
	protected int matchSourceId = 0;
	protected int bookYear = 0;
	protected int bookPeriod = 0;
	/**
	 * Held as a long, unlike the int fields, matching getNrOfJournals in FinancialBatch.
	 */
	protected long nrOfJournals = 0;
    private static final long serialVersionUID = 5283806486867226080L;

	public long getId()
	{
		return id;
	}

	public String getDescription()
	{
		return description;
	}

	public int getState()
	{
		return state;
	}

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public int getBookYear()
	{
		return bookYear;
	}

	public int getBookPeriod()
	{
		return bookPeriod;
	}

	public long getNrOfJournals()
	{
		return nrOfJournals;
	}

	public void setId(long _id)
	{
		id = _id;
	}

	public void setDescription(String _description)
	{
		description = _description;
	}

	public void setState(int _state)
	{
		state = _state;
	}

	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}

	public void setBookYear(int _bookYear)
	{
		bookYear = _bookYear;
	}

	public void setBookPeriod(int _bookPeriod)
	{
		bookPeriod = _bookPeriod;
	}

	public void setNrOfJournals(long _nrOfJournals)
	{
		nrOfJournals = _nrOfJournals;
	}
}
