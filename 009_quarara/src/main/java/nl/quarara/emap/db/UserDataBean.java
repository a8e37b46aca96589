/*
 * Carries the four user fields in a serializable bean, the type UserManager.create and add and
 * User.update accept.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Serializable copy of a User row.
 */
public class UserDataBean implements Serializable
{
  /**
   * Both strings start empty rather than null and both flags start false. The setters store any
   * value given, null included.
   */
  protected String userId = "";
  protected boolean admin = false;
  protected String userGrpID = "";
  protected boolean webServices = false;

  private static final long serialVersionUID = 1L;

  public UserDataBean()
  {
  }
  
  public String getUserId()
  {
    return userId;
  }
  public boolean getAdmin()
  {
    return admin;
  }
  public String getUserGrpID()
  {
    return userGrpID;
  }
  public boolean getWebServices()
  {
    return webServices;
  }
  public void setUserId(String _userId)
  {
    userId = _userId;
  }
  public void setAdmin(boolean _admin)
  {
    admin = _admin;
  }
  public void setUserGrpID(String _userGrpID)
  {
    userGrpID = _userGrpID;
  }
  public void setWebServices(boolean _webServices)
  {
    webServices = _webServices;
  }
 }
