/*
 * Holds the seven SelectionData values in plain fields for serialization and transfer; each
 * accessor reads or writes its field directly, with no checks.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Serializable copy of a SelectionData row.
 */
public class SelectionDataDataBean implements Serializable
{
  protected long actionId = 0;
  /**
   * An int, matching SelectionDataPK, so values above Integer.MAX_VALUE cannot be held.
   */
  protected int sequence = 0;
  /**
   * Strings start as the empty string and take whatever a setter passes, null included.
   */
  protected String selectionAndOr = "";
  protected String field = "";
  protected String operatorField = "";
  protected String valueField1 = "";
  protected String valueField2 = "";

  private static final long serialVersionUID = 1L;

  public SelectionDataDataBean()
  {
  }
  
  public long getActionId()
  {
    return actionId;
  }
  public int getSequence()
  {
    return sequence;
  }
  public String getSelectionAndOr()
  {
    return selectionAndOr;
  }
  public String getField()
  {
    return field;
  }
  public String getOperatorField()
  {
    return operatorField;
  }
  public String getValueField1()
  {
    return valueField1;
  }
  public String getValueField2()
  {
    return valueField2;
  }
  public void setActionId(long _actionId)
  {
    actionId = _actionId;
  }
  public void setSequence(int _sequence)
  {
    sequence = _sequence;
  }
  public void setSelectionAndOr(String _selectionAndOr)
  {
    selectionAndOr = _selectionAndOr;
  }
  public void setField(String _field)
  {
    field = _field;
  }
  public void setOperatorField(String _operatorField)
  {
    operatorField = _operatorField;
  }
  public void setValueField1(String _valueField1)
  {
    valueField1 = _valueField1;
  }
  public void setValueField2(String _valueField2)
  {
    valueField2 = _valueField2;
  }
 }
