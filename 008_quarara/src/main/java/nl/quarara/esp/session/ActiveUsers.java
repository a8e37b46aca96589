package nl.quarara.esp.session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPConversation;

/**
 * The users logged in to the suite, one entry per session; a login adds it, a logoff or the end of
 * the session removes it. While logins are blocked (a reorganisation runs) no one can log in.
 */
public abstract class ActiveUsers
{
  private static final Map sessions = new LinkedHashMap();
  private static boolean allLoginsBlocked;

  public static synchronized void addUser(String userId, String description, DataObject dataObject)
  {
    HttpDataObject httpDataObject = (HttpDataObject)dataObject;
    String sessionId = httpDataObject.getSessionUniqueString();
    sessions.put(sessionId, new SessionInfo(sessionId, userId == null ? null : userId.trim(), description, getApplication(dataObject),
        httpDataObject.getRemoteIpAddress()));
  }

  /**
   * The user of the data object's session logs off: his entry goes and the session is no longer
   * logged in (every log off of the applications comes here).
   */
  public static synchronized void removeUser(DataObject dataObject)
  {
    sessions.remove(((HttpDataObject)dataObject).getSessionUniqueString());
    new ESPConversation((HttpDataObject)dataObject).setAuthenticated(false);
  }

  public static synchronized void removeSession(HttpSession session)
  {
    sessions.remove(session.getId());
  }

  /**
   * The other sessions of the application of the data object's configuration (a login checks the
   * users present with it).
   */
  public static synchronized List getSessions(DataObject dataObject)
  {
    String own = ((HttpDataObject)dataObject).getSessionUniqueString();
    List list = getSessions(dataObject, false);
    for (Iterator it = list.iterator(); it.hasNext();)
      if (((SessionInfo)it.next()).getSessionId().equals(own))
        it.remove();
    return list;
  }

  /**
   * The sessions of all applications, or of the application of the data object's configuration.
   */
  public static synchronized List getSessions(DataObject dataObject, boolean allApplications)
  {
    String application = getApplication(dataObject);
    ArrayList list = new ArrayList();
    for (Iterator it = sessions.values().iterator(); it.hasNext();)
    {
      SessionInfo info = (SessionInfo)it.next();
      if (allApplications || equal(application, info.getApplication()))
        list.add(info);
    }
    return list;
  }

  public static synchronized void setAllLoginsBlocked(boolean blocked)
  {
    allLoginsBlocked = blocked;
  }

  public static synchronized boolean isAllLoginsBlocked()
  {
    return allLoginsBlocked;
  }

  private static String getApplication(DataObject dataObject)
  {
    Configuration configuration = dataObject.getConfiguration();
    if (configuration == null)
      return null;
    return configuration.getApplicationName() != null ? configuration.getApplicationName() : configuration.getId();
  }

  private static boolean equal(String a, String b)
  {
    return a == null ? b == null : a.equals(b);
  }
}
