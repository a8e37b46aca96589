/*
 * Declares a condition row of a mapping definition. Its key is actionId, mappingId, levelId and
 * sequence, the same four parts that ConditionPK holds and ConditionManager.create takes, and it
 * also holds the include/exclude setting, field, operator and value. Every accessor throws
 * Exception, so callers must handle or declare it even for plain reads.
 */
package nl.quarara.emap.db;

import nl.quarara.jsql.BusinessObject;

/**
 * A condition of a record of a mapping definition: the record is written only when its fields meet the conditions.
 */
public interface Condition extends BusinessObject
{
    /**
     * Each constant is its property name with a lower-case first letter; for example ACTION_ID is
     * "actionId", matching getActionId.
     */
    public static final String ACTION_ID = "actionId";
    public static final String MAPPING_ID = "mappingId";
    public static final String LEVEL_ID = "levelId";
    public static final String SEQUENCE = "sequence";
    public static final String CONDITION_INCLUDE_EXCLUDE = "conditionIncludeExclude";
    public static final String FIELD = "field";
    public static final String OPERATOR_FIELD = "operatorField";
    public static final String VALUE_FIELD = "valueField";

  public long getActionId() throws Exception;
  public long getMappingId() throws Exception;
  public long getLevelId() throws Exception;
  public int getSequence() throws Exception;
  public String getConditionIncludeExclude() throws Exception;
  public String getField() throws Exception;
  public String getOperatorField() throws Exception;
  public String getValueField() throws Exception;
  public void setActionId(long newValue) throws Exception;
  public void setMappingId(long newValue) throws Exception;
  public void setLevelId(long newValue) throws Exception;
  public void setSequence(int newValue) throws Exception;
  public void setConditionIncludeExclude(String newValue) throws Exception;
  public void setField(String newValue) throws Exception;
  public void setOperatorField(String newValue) throws Exception;
  public void setValueField(String newValue) throws Exception;
  public ConditionDataBean getDataBean() throws Exception;
  public ConditionDataBean getConditionDataBean() throws Exception;
  public void delete() throws Exception;
  /**
   * Takes the bean form, the same type that getDataBean and getConditionDataBean return.
   */
  public void update(ConditionDataBean dataBean) throws Exception;
}
