/*
 * Holds the three values of a Group row as plain mutable strings, as returned by Group.getDataBean
 * and taken by update, create and add. Each field starts as the empty string, so an unset value
 * reads as empty, though a setter can still store null.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;

/**
 * Serializable copy of a Group row.
 */
public class GroupDataBean implements Serializable
{
  protected String groepSleutel = "";
  protected String groupCode = "";
  protected String description = "";

  private static final long serialVersionUID = 1L;

  public GroupDataBean()
  {
  }
  
  public String getGroepSleutel()
  {
    return groepSleutel;
  }
  public String getGroupCode()
  {
    return groupCode;
  }
  public String getDescription()
  {
    return description;
  }
  public void setGroepSleutel(String _groepSleutel)
  {
    groepSleutel = _groepSleutel;
  }
  public void setGroupCode(String _groupCode)
  {
    groupCode = _groupCode;
  }
  public void setDescription(String _description)
  {
    description = _description;
  }
 }
