/*
 * Declares the SelectionData business object, one selection line keyed by an action id and an int
 * sequence. Each line holds an and/or value, a field, an operator and two values. Values leave as
 * a SelectionDataDataBean through getDataBean and come back through update.
 */
package nl.quarara.emap.db;

import nl.quarara.jsql.BusinessObject;

/**
 * A selection line of an export definition: the records of the application are selected on the field.
 */
public interface SelectionData extends BusinessObject
{
    public static final String ACTION_ID = "actionId";
    public static final String SEQUENCE = "sequence";
    public static final String SELECTION_AND_OR = "selectionAndOr";
    public static final String FIELD = "field";
    public static final String OPERATOR_FIELD = "operatorField";
    /**
     * Constant values equal the SelectionDataDataBean field names, digit suffixes included.
     */
    public static final String VALUE_FIELD1 = "valueField1";
    public static final String VALUE_FIELD2 = "valueField2";

  public long getActionId() throws Exception;
  /**
   * The sequence is an int here, while Filter and Structure use long. The same int appears in
   * SelectionDataDataBean, SelectionDataPK and SelectionDataManager.create, so a change of width
   * must be made in all four.
   */
  public int getSequence() throws Exception;
  public String getSelectionAndOr() throws Exception;
  public String getField() throws Exception;
  public String getOperatorField() throws Exception;
  public String getValueField1() throws Exception;
  public String getValueField2() throws Exception;
  public void setActionId(long newValue) throws Exception;
  public void setSequence(int newValue) throws Exception;
  public void setSelectionAndOr(String newValue) throws Exception;
  public void setField(String newValue) throws Exception;
  public void setOperatorField(String newValue) throws Exception;
  public void setValueField1(String newValue) throws Exception;
  public void setValueField2(String newValue) throws Exception;
  public SelectionDataDataBean getDataBean() throws Exception;
  public SelectionDataDataBean getSelectionDataDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(SelectionDataDataBean dataBean) throws Exception;
}
