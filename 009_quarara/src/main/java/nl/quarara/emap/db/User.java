/*
 * Declares a user record keyed by a string userId, with an admin flag, a user group id and a web
 * services flag. Every accessor may throw. The record returns its data as a UserDataBean, deletes
 * itself, or updates from such a bean.
 */
package nl.quarara.emap.db;

import nl.quarara.jsql.BusinessObject;

/**
 * A user of e-mapping: administrator or not, user group, and access to the web services.
 */
public interface User extends BusinessObject
{
    /**
     * USER_GRP_ID is spelled "userGrpID", with the capital ID that the accessor names use.
     */
    public static final String USER_ID = "userId";
    public static final String ADMIN = "admin";
    public static final String USER_GRP_ID = "userGrpID";
    public static final String WEB_SERVICES = "webServices";

  public String getUserId() throws Exception;
  public boolean getAdmin() throws Exception;
  public String getUserGrpID() throws Exception;
  public boolean getWebServices() throws Exception;
  public void setUserId(String newValue) throws Exception;
  public void setAdmin(boolean newValue) throws Exception;
  public void setUserGrpID(String newValue) throws Exception;
  public void setWebServices(boolean newValue) throws Exception;
  public UserDataBean getDataBean() throws Exception;
  public UserDataBean getUserDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(UserDataBean dataBean) throws Exception;
}
