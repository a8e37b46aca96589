/*
 * Declares the Filter business object. An action id and a long sequence identify it: they are the
 * two values FilterPK holds and that FilterManager.create takes. The four strings carry the
 * include or exclude choice and the field, operator and value to test. Values leave as a
 * FilterDataBean through getDataBean and come back through update.
 */
package nl.quarara.emap.db;

import nl.quarara.jsql.BusinessObject;

/**
 * A filter of a mapping definition: records whose field meets it are included or excluded.
 */
public interface Filter extends BusinessObject
{
    /**
     * Each constant equals the name of the matching FilterDataBean field, letter for letter.
     */
    public static final String ACTION_ID = "actionId";
    public static final String SEQUENCE = "sequence";
    public static final String ACTION_INCLUDE_EXCLUDE = "actionIncludeExclude";
    public static final String FIELD = "field";
    public static final String OPERATOR_FIELD = "operatorField";
    public static final String VALUE_FIELD = "valueField";

  /**
   * Every accessor declares Exception, so even a plain getter call must catch the checked
   * exception or pass it on.
   */
  public long getActionId() throws Exception;
  public long getSequence() throws Exception;
  public String getActionIncludeExclude() throws Exception;
  public String getField() throws Exception;
  public String getOperatorField() throws Exception;
  public String getValueField() throws Exception;
  public void setActionId(long newValue) throws Exception;
  public void setSequence(long newValue) throws Exception;
  public void setActionIncludeExclude(String newValue) throws Exception;
  public void setField(String newValue) throws Exception;
  public void setOperatorField(String newValue) throws Exception;
  public void setValueField(String newValue) throws Exception;
  public FilterDataBean getDataBean() throws Exception;
  public FilterDataBean getFilterDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(FilterDataBean dataBean) throws Exception;
}
