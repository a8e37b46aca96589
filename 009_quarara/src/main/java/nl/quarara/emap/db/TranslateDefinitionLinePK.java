/*
 * Holds the two-part key of a translation line, the parent definition id and an int sequence, as
 * mutable fields. Both are 0 until they are set.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Composite key for TranslateDefinitionLine.
 */
public class TranslateDefinitionLinePK implements Serializable
{
	private static final long serialVersionUID = 1L;

  private long translateDefinitionId;
  private int sequence;
  
	public void setTranslateDefinitionId(long _translateDefinitionId)
	{
		translateDefinitionId = _translateDefinitionId;
	}
	public void setSequence(int _sequence)
	{
		sequence = _sequence;
	}

	public long getTranslateDefinitionId()
	{
		return translateDefinitionId;
	}
	public int getSequence()
	{
		return sequence;
	}
}
