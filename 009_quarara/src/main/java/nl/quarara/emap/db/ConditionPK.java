/*
 * Holds the four key parts of a Condition for findOrCreate, findByPrimaryKey and
 * removeByPrimaryKey; each starts at 0 and is set one by one.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Composite key for Condition.
 */
public class ConditionPK implements Serializable
{
	private static final long serialVersionUID = 1L;

  /**
   * Set all four before a lookup; a part left unset stays 0 and is used as 0.
   */
  private long actionId;
  private long mappingId;
  private long levelId;
  private int sequence;
  
	public void setActionId(long _actionId)
	{
		actionId = _actionId;
	}
	public void setMappingId(long _mappingId)
	{
		mappingId = _mappingId;
	}
	public void setLevelId(long _levelId)
	{
		levelId = _levelId;
	}
	public void setSequence(int _sequence)
	{
		sequence = _sequence;
	}

	public long getActionId()
	{
		return actionId;
	}
	public long getMappingId()
	{
		return mappingId;
	}
	public long getLevelId()
	{
		return levelId;
	}
	public int getSequence()
	{
		return sequence;
	}
}
