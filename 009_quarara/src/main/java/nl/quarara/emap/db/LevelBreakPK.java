/*
 * Holds the five values that key a LevelBreak. The four long ids start at 0 and the field name at
 * null, since it has no initializer. No equals or hashCode is defined, so keys compare by
 * identity.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Composite key for LevelBreak.
 */
public class LevelBreakPK implements Serializable
{
	private static final long serialVersionUID = 1L;

  private long actionId;
  private long mappingId;
  private long levelId;
  private long fieldId;
  /**
   * Unlike the LevelBreakDataBean field of the same name, this starts as null rather than the
   * empty string.
   */
  private String field;
  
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
	public void setFieldId(long _fieldId)
	{
		fieldId = _fieldId;
	}
	public void setField(String _field)
	{
		field = _field;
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
	public long getFieldId()
	{
		return fieldId;
	}
	public String getField()
	{
		return field;
	}
}
