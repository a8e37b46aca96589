/*
 * Holds the eight Condition properties as plain fields defaulting to 0 and empty strings, for
 * passing to ConditionManager.create or add and to Condition.update; no setter checks its value.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Serializable copy of a Condition row.
 */
public class ConditionDataBean implements Serializable
{
  /**
   * actionId, mappingId, levelId and sequence are the same four parts as ConditionPK and
   * create(long, long, long, int); the bean does not check them.
   */
  protected long actionId = 0;
  protected long mappingId = 0;
  protected long levelId = 0;
  protected int sequence = 0;
  protected String conditionIncludeExclude = "";
  protected String field = "";
  protected String operatorField = "";
  protected String valueField = "";

  /**
   * Fixed at 1; fields missing from an older serialized form come back as null or 0, not as the ""
   * initializers.
   */
  private static final long serialVersionUID = 1L;

  public ConditionDataBean()
  {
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
  public String getConditionIncludeExclude()
  {
    return conditionIncludeExclude;
  }
  public String getField()
  {
    return field;
  }
  public String getOperatorField()
  {
    return operatorField;
  }
  public String getValueField()
  {
    return valueField;
  }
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
  public void setConditionIncludeExclude(String _conditionIncludeExclude)
  {
    conditionIncludeExclude = _conditionIncludeExclude;
  }
  public void setField(String _field)
  {
    field = _field;
  }
  public void setOperatorField(String _operatorField)
  {
    operatorField = _operatorField;
  }
  public void setValueField(String _valueField)
  {
    valueField = _valueField;
  }
 }
