/*
 * Declares a web services action record keyed by a long webServicesActionId, holding a long token,
 * a long key and a user id string. Every accessor may throw. The record returns its data as a
 * WebServicesActionDataBean, deletes itself, or updates itself from such a bean.
 */
package nl.quarara.emap.db;

import nl.quarara.jsql.BusinessObject;

/**
 * The handshake of a web-service call on a mapping definition: token, key and user.
 */
public interface WebServicesAction extends BusinessObject
{
    /**
     * These are the attribute names of the four fields. The token and key are longs, and the user
     * id is a string.
     */
    public static final String WEB_SERVICES_ACTION_ID = "webServicesActionId";
    public static final String WEB_SERVICES_TOKEN = "webServicesToken";
    public static final String WEB_SERVICES_KEY = "webServicesKey";
    public static final String WEB_SERVICES_USER_ID = "webServicesUserId";

  public long getWebServicesActionId() throws Exception;
  public long getWebServicesToken() throws Exception;
  public long getWebServicesKey() throws Exception;
  public String getWebServicesUserId() throws Exception;
  public void setWebServicesActionId(long newValue) throws Exception;
  public void setWebServicesToken(long newValue) throws Exception;
  public void setWebServicesKey(long newValue) throws Exception;
  public void setWebServicesUserId(String newValue) throws Exception;
  public WebServicesActionDataBean getDataBean() throws Exception;
  public WebServicesActionDataBean getWebServicesActionDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(WebServicesActionDataBean dataBean) throws Exception;
}
