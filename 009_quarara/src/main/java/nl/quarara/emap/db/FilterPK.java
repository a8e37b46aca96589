/*
 * Holds the action id and long sequence that key a Filter; both start at 0, and since no equals or
 * hashCode is defined, two keys with the same values are different map keys.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Composite key for Filter.
 */
public class FilterPK implements Serializable
{
	private static final long serialVersionUID = 1L;

  private long actionId;
  private long sequence;
  
	public void setActionId(long _actionId)
	{
		actionId = _actionId;
	}
	public void setSequence(long _sequence)
	{
		sequence = _sequence;
	}

	public long getActionId()
	{
		return actionId;
	}
	public long getSequence()
	{
		return sequence;
	}
}
