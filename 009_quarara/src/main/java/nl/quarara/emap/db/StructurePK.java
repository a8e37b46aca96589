/*
 * Holds the three-part key of a Structure as plain mutable fields with setters and getters. Until
 * they are set, actionId and sequence are 0 and type is null.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Composite key for Structure.
 */
public class StructurePK implements Serializable
{
	private static final long serialVersionUID = 1L;

  private long actionId;
  private long sequence;
  private String type;
  
	public void setActionId(long _actionId)
	{
		actionId = _actionId;
	}
	public void setSequence(long _sequence)
	{
		sequence = _sequence;
	}
	public void setType(String _type)
	{
		type = _type;
	}

	public long getActionId()
	{
		return actionId;
	}
	public long getSequence()
	{
		return sequence;
	}
	public String getType()
	{
		return type;
	}
}
