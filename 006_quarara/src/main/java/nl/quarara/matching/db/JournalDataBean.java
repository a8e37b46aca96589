/*
 * Serializable carrier for the seven fields of a journal, passed to Journal.update and returned by
 * its data bean getters.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class JournalDataBean implements Serializable
{
	protected int matchSourceId = 0;
	/**
	 * Starts at -1 while every other numeric field starts at 0, so a bean whose id was never set
	 * reports -1.
	 */
	protected long id = -1;
	protected long batchId = 0;
	protected int bookYear = 0;
	protected int bookPeriod = 0;
	/**
	 * The note starts as an empty string, so getNote on a fresh bean returns "" rather than null.
	 */
	protected String note = "";
	protected int state = 0;
    private static final long serialVersionUID = 7099240827730786283L;

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public long getId()
	{
		return id;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public int getBookYear()
	{
		return bookYear;
	}

	public int getBookPeriod()
	{
		return bookPeriod;
	}

	public String getNote()
	{
		return note;
	}

	public int getState()
	{
		return state;
	}

	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}

	public void setId(long _id)
	{
		id = _id;
	}

	public void setBatchId(long _batchId)
	{
		batchId = _batchId;
	}

	public void setBookYear(int _bookYear)
	{
		bookYear = _bookYear;
	}

	public void setBookPeriod(int _bookPeriod)
	{
		bookPeriod = _bookPeriod;
	}

	public void setNote(String _note)
	{
		note = _note;
	}

	public void setState(int _state)
	{
		state = _state;
	}
}
