/*
 * Holds the six Filter values in plain fields, so a filter line can be serialized and passed
 * around apart from any database. Its getters and setters mirror those of Filter one to one.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Serializable copy of a Filter row.
 */
public class FilterDataBean implements Serializable
{
  /**
   * Numbers start at 0 and strings at the empty string, so a new bean gives no null until a setter
   * stores one.
   */
  protected long actionId = 0;
  protected long sequence = 0;
  protected String actionIncludeExclude = "";
  protected String field = "";
  protected String operatorField = "";
  protected String valueField = "";

  private static final long serialVersionUID = 1L;

  public FilterDataBean()
  {
  }
  
  public long getActionId()
  {
    return actionId;
  }
  public long getSequence()
  {
    return sequence;
  }
  public String getActionIncludeExclude()
  {
    return actionIncludeExclude;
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
  public void setSequence(long _sequence)
  {
    sequence = _sequence;
  }
  /**
   * Setters store the given reference as it is, null included, with no checks.
   */
  public void setActionIncludeExclude(String _actionIncludeExclude)
  {
    actionIncludeExclude = _actionIncludeExclude;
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
