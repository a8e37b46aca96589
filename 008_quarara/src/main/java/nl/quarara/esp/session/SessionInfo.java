/*
 * One login as ActiveUsers records it: the session id that keys the entry, the trimmed user id,
 * description, application and remote address. Its values are set once and only read back, among
 * others as the columns of the active users table.
 */
package nl.quarara.esp.session;

import java.io.Serializable;
import java.util.Date;

/**
 * A logged in user: the session, the application (configuration) and when the user came in.
 */
public class SessionInfo implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String sessionId;
  private String userId;
  private String description;
  private String application;
  private String remoteAddress;
  private Date loginTime;

  SessionInfo(String sessionId, String userId, String description, String application, String remoteAddress)
  {
    this.sessionId = sessionId;
    this.userId = userId;
    this.description = description;
    this.application = application;
    this.remoteAddress = remoteAddress;
    // The moment of construction counts as the login time, since ActiveUsers.addUser builds the
    // entry at login.
    this.loginTime = new Date();
  }

  public String getSessionId()
  {
    return sessionId;
  }

  public String getUserId()
  {
    return userId;
  }

  public String getDescription()
  {
    return description;
  }

  public String getApplication()
  {
    return application;
  }

  public String getRemoteAddress()
  {
    return remoteAddress;
  }

  public Date getLoginTime()
  {
    return loginTime;
  }
}
