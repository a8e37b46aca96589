/*
 * Holds the long action id and int sequence that key a SelectionData row; both start at 0, and
 * since no equals or hashCode is defined, keys compare by identity.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Composite key for SelectionData.
 */
public class SelectionDataPK implements Serializable
{
	private static final long serialVersionUID = 1L;

  private long actionId;
  private int sequence;
  
	public void setActionId(long _actionId)
	{
		actionId = _actionId;
	}
	public void setSequence(int _sequence)
	{
		sequence = _sequence;
	}

	public long getActionId()
	{
		return actionId;
	}
	public int getSequence()
	{
		return sequence;
	}
}
