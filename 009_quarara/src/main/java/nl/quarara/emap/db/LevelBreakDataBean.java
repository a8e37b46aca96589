/*
 * Plain serializable holder for the five LevelBreak values; each getter and setter reads or writes
 * its field directly, with no checks.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Serializable copy of a LevelBreak row.
 */
public class LevelBreakDataBean implements Serializable
{
  /**
   * The ids default to 0 and the field name to the empty string, so a fresh bean never returns
   * null.
   */
  protected long actionId = 0;
  protected long mappingId = 0;
  protected long levelId = 0;
  protected long fieldId = 0;
  protected String field = "";

  private static final long serialVersionUID = 1L;

  public LevelBreakDataBean()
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
  public long getFieldId()
  {
    return fieldId;
  }
  public String getField()
  {
    return field;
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
  public void setFieldId(long _fieldId)
  {
    fieldId = _fieldId;
  }
  /**
   * Stores whatever reference is passed, null included.
   */
  public void setField(String _field)
  {
    field = _field;
  }
 }
