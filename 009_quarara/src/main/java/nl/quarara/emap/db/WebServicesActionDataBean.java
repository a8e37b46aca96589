/*
 * Carries the four fields of a web services action in a serializable bean, the type
 * WebServicesActionManager.create and add and WebServicesAction.update accept.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Serializable copy of a WebServicesAction row.
 */
public class WebServicesActionDataBean implements Serializable
{
  /**
   * The id, token and key start at 0 and the user id starts as an empty string. The setters store
   * any value given without checks.
   */
  protected long webServicesActionId = 0;
  protected long webServicesToken = 0;
  protected long webServicesKey = 0;
  protected String webServicesUserId = "";

  private static final long serialVersionUID = 1L;

  public WebServicesActionDataBean()
  {
  }
  
  public long getWebServicesActionId()
  {
    return webServicesActionId;
  }
  public long getWebServicesToken()
  {
    return webServicesToken;
  }
  public long getWebServicesKey()
  {
    return webServicesKey;
  }
  public String getWebServicesUserId()
  {
    return webServicesUserId;
  }
  public void setWebServicesActionId(long _webServicesActionId)
  {
    webServicesActionId = _webServicesActionId;
  }
  public void setWebServicesToken(long _webServicesToken)
  {
    webServicesToken = _webServicesToken;
  }
  public void setWebServicesKey(long _webServicesKey)
  {
    webServicesKey = _webServicesKey;
  }
  public void setWebServicesUserId(String _webServicesUserId)
  {
    webServicesUserId = _webServicesUserId;
  }
 }
