/*
 * Declares the LevelBreak business object. Its five values are the action, mapping, level and
 * field id plus the field name, and all five also make up LevelBreakPK and the arguments of
 * LevelBreakManager.create. Values are copied out as a LevelBreakDataBean by getDataBean and
 * written back with update.
 */
package nl.quarara.emap.db;

import nl.quarara.jsql.BusinessObject;

/**
 * A level break of a record of a mapping definition: a new record starts when the value of the field changes.
 */
public interface LevelBreak extends BusinessObject
{
    /**
     * Each constant equals the name of the matching LevelBreakDataBean field exactly.
     */
    public static final String ACTION_ID = "actionId";
    public static final String MAPPING_ID = "mappingId";
    public static final String LEVEL_ID = "levelId";
    public static final String FIELD_ID = "fieldId";
    public static final String FIELD = "field";

  public long getActionId() throws Exception;
  public long getMappingId() throws Exception;
  public long getLevelId() throws Exception;
  public long getFieldId() throws Exception;
  public String getField() throws Exception;
  public void setActionId(long newValue) throws Exception;
  public void setMappingId(long newValue) throws Exception;
  public void setLevelId(long newValue) throws Exception;
  public void setFieldId(long newValue) throws Exception;
  public void setField(String newValue) throws Exception;
  public LevelBreakDataBean getDataBean() throws Exception;
  public LevelBreakDataBean getLevelBreakDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(LevelBreakDataBean dataBean) throws Exception;
}
