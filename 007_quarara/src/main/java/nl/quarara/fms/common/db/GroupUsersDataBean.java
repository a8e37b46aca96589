/*
 * Holds the three values of a GroupUsers row as plain mutable strings, as returned by
 * GroupUsers.getDataBean and taken by update, create and add. Each field starts as the empty
 * string, so an unset value reads as empty, though a setter can still store null.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;

/**
 * Serializable copy of a GroupUsers row.
 */
public class GroupUsersDataBean implements Serializable
{
  protected String groepSleutel = "";
  protected String groupCode = "";
  protected String groupUser = "";

  private static final long serialVersionUID = 1L;

  public GroupUsersDataBean()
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
  public String getGroupUser()
  {
    return groupUser;
  }
  public void setGroepSleutel(String _groepSleutel)
  {
    groepSleutel = _groepSleutel;
  }
  public void setGroupCode(String _groupCode)
  {
    groupCode = _groupCode;
  }
  public void setGroupUser(String _groupUser)
  {
    groupUser = _groupUser;
  }
 }
