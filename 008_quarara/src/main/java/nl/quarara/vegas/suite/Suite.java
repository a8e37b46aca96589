/*
 * Keeps process-wide registries of installed applications and suite event listeners, and passes
 * servlet-container events on to them. Applications come in through addInstalledApplication. The
 * application array, and the ESP event and HTTP session listener arrays derived from it, are built
 * lazily and discarded whenever another application is added. contextInitialized applies logging
 * and proxy settings when Settings.available() is true, then hands each application its text-code
 * paths and context event, then fires the contextInitialized suite listeners. Settings are loaded
 * once on demand and kept until reloadSettings drops them, and proxy configuration writes JVM-wide
 * system properties.
 */
package nl.quarara.vegas.suite;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPEventListener;
import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.jeelog.Log;
import nl.quarara.suite.beans.DatabaseConnectionSettings;
import nl.quarara.suite.beans.DatabaseMainSettings;
import nl.quarara.suite.beans.EmailSettings;
import nl.quarara.suite.beans.LogSettings;
import nl.quarara.suite.beans.Proxy;
import nl.quarara.suite.beans.ProxySettings;
import nl.quarara.suite.beans.Settings;

public class Suite
{

  /**
   * Applications in installation order; the same application added twice is kept twice.
   */
  static final ArrayList installedApplicationList = new ArrayList();
  /**
   * Maps an event type name to an ArrayList of SuiteEventListener in registration order.
   */
  static final HashMap suiteListeners = new HashMap();
  /**
   * Array copy of installedApplicationList; null until first needed and again after each addition.
   */
  static Application[] installedApplications;
  /**
   * Only non-null listeners gathered from the applications; rebuilt on first use after each
   * addition, like espEventListeners below.
   */
  static HttpSessionListener[] httpSessionListeners;
  static ESPEventListener[] espEventListeners;
  /**
   * Loaded lazily by getSettings; null means not loaded yet, or dropped by reloadSettings.
   */
  static Settings settings;
  /**
   * Snapshot of the proxy-related system properties taken before this class first changes any of
   * them, used to restore the JVM's own values.
   */
  static Hashtable initialProxySettings;

  public static Application[] getInstalledApplications()
  {
    // The array is built once and handed to every caller until addInstalledApplication resets it,
    // so callers share one instance and must not modify it.
    if (installedApplications == null)
    {
      installedApplications = (Application[])installedApplicationList.toArray(new Application[installedApplicationList.size()]);
    }

    return installedApplications;
  }

  public static Application getInstalledApplication(String applicationName)
  {
    Application[] installedApplication = getInstalledApplications();

    for (int i = 0; i < installedApplication.length; i++)
    {
      // Calling equals on the argument means a null applicationName throws NullPointerException,
      // while an application whose name is null never matches; the first match in installation
      // order wins.
      if (applicationName.equals(installedApplication[i].getApplicationName()))
      {
        return installedApplication[i];
      }
    }

    return null;
  }

  public static void addInstalledApplication(Application application)
  {
    if (application == null)
    {
      return;
    }

    // Clearing the three caches makes the next getter rebuild them, so the new application and its
    // listeners are included.
    installedApplicationList.add(application);
    installedApplications = null;
    httpSessionListeners = null;
    espEventListeners = null;
  }

  static ESPEventListener[] getESPEventListeners()
  {
    // Applications whose getESPEventListener returns null are left out, so this array can be
    // shorter than the application list; getHttpSessionListeners follows the same rule.
    if (espEventListeners == null)
    {
      Application[] application = getInstalledApplications();
      ArrayList list = new ArrayList(application.length);

      for (int i = 0; i < application.length; i++)
      {
        ESPEventListener listener = application[i].getESPEventListener();

        if (listener != null)
        {
          list.add(application[i].getESPEventListener());
        }
      }

      espEventListeners = (ESPEventListener[])list.toArray(new ESPEventListener[list.size()]);
    }

    return espEventListeners;
  }

  static HttpSessionListener[] getHttpSessionListeners()
  {
    if (httpSessionListeners == null)
    {
      Application[] application = getInstalledApplications();
      ArrayList list = new ArrayList(application.length);

      for (int i = 0; i < application.length; i++)
      {
        HttpSessionListener listener = application[i].getHttpSessionListener();

        if (listener != null)
        {
          list.add(application[i].getHttpSessionListener());
        }
      }

      httpSessionListeners = (HttpSessionListener[])list.toArray(new HttpSessionListener[list.size()]);
    }

    return httpSessionListeners;
  }

  public static void contextInitialized(ServletContextEvent servletContextEvent)
  {
    // Logging and proxy are configured only when settings exist; application initialisation below
    // still runs without them.
    if (Settings.available())
    {
      configurateLogging();
      configurateProxy();
    }

    Application[] application = getInstalledApplications();

    for (int i = 0; i < application.length; i++)
    {
      contextInitialized(application[i], servletContextEvent);
    }

    // Suite listeners run only after every application's ServletContextListener has returned.
    invokeSuiteListeners("contextInitialized");
  }

  private static void contextInitialized(Application application, ServletContextEvent servletContextEvent)
  {
    // The text-code paths are registered before the application's own listener is called.
    LanguageHelper.addBasePaths(application.getTextCodePaths());
    ServletContextListener servletContextListener = application.getServletContextListener();

    if (servletContextListener != null)
    {
      servletContextListener.contextInitialized(servletContextEvent);
    }
  }

  /**
   * On shutdown only the application listeners are notified, in installation order; no suite
   * listeners fire and the proxy system properties are left as set.
   */
  public static void contextDestroyed(ServletContextEvent servletContextEvent)
  {
    Application[] application = getInstalledApplications();

    for (int i = 0; i < application.length; i++)
    {
      contextDestroyed(application[i], servletContextEvent);
    }
  }

  private static void contextDestroyed(Application application, ServletContextEvent servletContextEvent)
  {
    ServletContextListener servletContextListener = application.getServletContextListener();

    if (servletContextListener != null)
    {
      servletContextListener.contextDestroyed(servletContextEvent);
    }
  }

  public static void sessionDestroyed(HttpSessionEvent httpSessionEvent)
  {
    HttpSession session = httpSessionEvent.getSession();

    // The session is removed from ActiveUsers before any application listener sees the event.
    ActiveUsers.removeSession(session);

    HttpSessionListener[] listeners = getHttpSessionListeners();

    for (int i = 0; i < listeners.length; i++)
    {
      listeners[i].sessionDestroyed(httpSessionEvent);
    }

    if (Log.debug())
    {
      Log.debug("session destroyed: " + session.getId());
    }
  }

  public static void sessionCreated(HttpSessionEvent httpSessionEvent)
  {
    HttpSession session = httpSessionEvent.getSession();

    HttpSessionListener[] listeners = getHttpSessionListeners();

    for (int i = 0; i < listeners.length; i++)
    {
      listeners[i].sessionCreated(httpSessionEvent);
    }

    if (Log.debug())
    {
      Log.debug("session created: " + session.getId());
    }
  }

  public static void onInitRequest(HttpServletRequest httpRequest, HttpServletResponse httpResponse)
  {
    ESPEventListener[] listeners = getESPEventListeners();

    // Listeners run in installation order; an exception from one propagates and the later ones are
    // not called, and the same holds for onExitRequest and onException.
    for (int i = 0; i < listeners.length; i++)
    {
      listeners[i].onInitRequest(httpRequest, httpResponse);
    }
  }

  public static void onExitRequest(HttpServletRequest httpRequest, HttpServletResponse httpResponse)
  {
    ESPEventListener[] listeners = getESPEventListeners();

    for (int i = 0; i < listeners.length; i++)
    {
      listeners[i].onExitRequest(httpRequest, httpResponse);
    }
  }

  public static void onException(HttpServletRequest httpRequest, HttpServletResponse httpResponse)
  {
    ESPEventListener[] listeners = getESPEventListeners();

    for (int i = 0; i < listeners.length; i++)
    {
      listeners[i].onException(httpRequest, httpResponse);
    }
  }

  /*
   * Settings
   */
  public static boolean hasEmailSettings()
  {
    // Each settings accessor goes through getSettings, which loads on first use, so any of them
    // can throw a RuntimeException when loading fails.
    return getSettings().hasEmailSettings();
  }

  public static EmailSettings getEmailSettings()
  {
    return getSettings().getEmailSettings();
  }

  public static boolean hasLogSettings()
  {
    return getSettings().hasLogSettings();
  }

  public static LogSettings getLogSettings()
  {
    return getSettings().getLogSettings();
  }

  public static boolean hasProxySettings()
  {
    return getSettings().hasProxySettings();
  }

  public static ProxySettings getProxySettings()
  {
    return getSettings().getProxySettings();
  }

  public static DatabaseMainSettings getDatabaseMainSettings()
  {
    return getSettings().getDatabaseMainSettings();
  }

  public static Map getApplicationSettings()
  {
    return getSettings().getApplicationSettings();
  }

  public static DatabaseConnectionSettings getDatabaseConnectionSettings(String applicationName)
  {
    return getSettings().getDatabaseConnectionSettings(applicationName);
  }

  public static Object getApplicationSettings(String applicationName)
  {
    return getSettings().getApplicationSettings(applicationName);
  }

  public static Object getApplicationSubSettings(String applicationName, String settingName)
  {
    return getSettings().getApplicationSubSettings(applicationName, settingName);
  }

  public static void reloadSettings()
  {
    // Dropping the cached settings makes the getters used below load fresh ones through
    // Settings.load.
    settings = null;
    configurateLogging();
    configurateProxy();
    // Listeners for "settingsReloaded" run after logging and proxy have already been reconfigured
    // from the new settings.
    invokeSuiteListeners("settingsReloaded");
  }

  private static Settings getSettings()
  {
    try
    {
      if (settings == null)
      {
        settings = Settings.load();
      }
    }
    catch (Exception e)
    {
      // A failed load leaves settings null, so the next call tries again; the checked exception is
      // wrapped in a RuntimeException.
      throw new RuntimeException(e);
    }

    return settings;
  }

  private static Settings hashSettings()
  {
    try
    {
      if (settings == null)
      {
        settings = Settings.load();
      }
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }

    return settings;
  }

  private static void configurateLogging()
  {
    if (hasLogSettings())
    {
      LogSettings logSettings = getLogSettings();

      // hasLogSettings can be true while the LogSettings is null; in that case Log is left
      // unchanged.
      if (logSettings == null)
      {
        return;
      }

      Properties properties = new Properties();
      properties.setProperty("InfoLevel", logSettings.getInfoLevel());
      properties.setProperty("PrintErrorStackTrace", logSettings.getPrintErrorStackTrace());
      properties.setProperty("Wait", "");

      String lineDefinition = logSettings.getLineDefinition();

      // A missing or blank line definition falls back to a pattern with message type, timestamp
      // and message.
      if (lineDefinition == null || lineDefinition.trim().length() == 0)
      {
        lineDefinition = "[%{MESSAGETYPE}%\t] [%{TIMESTAMP}%] - %{MESSAGE}%";
      }

      properties.setProperty("LineDefinition", lineDefinition);
      properties.setProperty("IncludePathList", logSettings.getIncludePathList());
      properties.setProperty("ExcludePathList", logSettings.getExcludePathList());
      properties.setProperty("IncludeThreadLocalList", logSettings.getIncludeThreadLocalList());
      properties.setProperty("ExcludeThreadLocalList", logSettings.getExcludeThreadLocalList());
      Log.setProperties(properties);
    }
  }

  private static void configurateProxy()
  {
    // The snapshot is taken once, on the first call and before any proxy key is cleared, so later
    // resets restore the JVM's starting values rather than values written here.
    if (initialProxySettings == null)
    {
      loadProxySettings();
    }

    if (hasProxySettings())
    {
      ProxySettings proxySettings = getProxySettings();

      // Using system settings means clearing the current proxy keys and putting back the snapshot.
      if (proxySettings.getUseSystemSettings())
      {
        resetProxySettings();
      }
      else
      {
        boolean useProxy = proxySettings.getUseProxy();
        boolean useSame = proxySettings.getUseSameProxyForAllProtocals();

        // Every key containing "proxy" or "Proxy" is removed first, so no value from an earlier
        // configuration survives into the new one.
        clearProxySettings();

        if (useSame)
        {
          // With one proxy for every protocol, the ProxySettings itself serves as the Proxy for
          // each prefix: "proxy" gives keys such as proxySet and proxyHost, and "http.proxy" gives
          // http.proxyHost.
          setProperties(proxySettings, "proxy", useProxy);
          setProperties(proxySettings, "http.proxy", useProxy);
          setProperties(proxySettings, "https.proxy", useProxy);
          setProperties(proxySettings, "ftp.proxy", useProxy);
          setProperties(proxySettings, "socks.proxy", useProxy);
        }
        else
        {
          // Otherwise each protocol takes its own Proxy, and the plain "proxy" prefix is filled
          // from the HTTP one.
          setProperties(proxySettings.getHttp(), "proxy", useProxy);
          setProperties(proxySettings.getHttp(), "http.proxy", useProxy);
          setProperties(proxySettings.getHttps(), "https.proxy", useProxy);
          setProperties(proxySettings.getFtp(), "ftp.proxy", useProxy);
          setProperties(proxySettings.getSocks(), "socks.proxy", useProxy);
        }
      }
    }
  }

  private static void setProperties(Proxy proxy, String prefix, boolean proxySet)
  {
    // Example: prefix "http.proxy", server "host" and port "8080" with proxySet true set
    // http.proxySet=true, http.proxyHost=host and http.proxyPort=8080. With proxySet false only
    // the Set key is written and the Proxy is never read, so it may be null then.
    System.setProperty(prefix + "Set", String.valueOf(proxySet));

    if (proxySet)
    {
      if (proxy.getServer() != null)
      {
        System.setProperty(prefix + "Host", proxy.getServer());
      }

      if (proxy.getPort() != null)
      {
        System.setProperty(prefix + "Port", proxy.getPort());
      }

      if (proxy.getUser() != null)
      {
        System.setProperty(prefix + "User", proxy.getUser());
      }

      if (proxy.getPassword() != null)
      {
        System.setProperty(prefix + "Password", proxy.getPassword());
      }
    }
  }

  private static void loadProxySettings()
  {
    initialProxySettings = new Hashtable();

    Enumeration keys = System.getProperties().keys();

    while (keys.hasMoreElements())
    {
      String key = (String)keys.nextElement();

      // Testing both spellings captures keys such as http.proxyHost as well as socksProxyHost.
      if (key.indexOf("proxy") >= 0 || key.indexOf("Proxy") >= 0)
      {
        initialProxySettings.put(key, System.getProperty(key));
      }
    }
  }

  private static void clearProxySettings()
  {
    // The keys are copied into a list first, so properties are cleared without changing the key
    // set while it is being iterated.
    ArrayList keys = new ArrayList(System.getProperties().keySet());

    for (int i = 0; i < keys.size(); i++)
    {
      String key = (String)keys.get(i);

      if (key.indexOf("proxy") >= 0 || key.indexOf("Proxy") >= 0)
      {
        System.clearProperty(key);
      }
    }
  }

  private static void resetProxySettings()
  {
    clearProxySettings();
    // putAll writes the snapshot back into the live system properties.
    System.getProperties().putAll(initialProxySettings);
  }

  public static void addContextInitializedListener(SuiteEventListener suiteEventListener)
  {
    addSuiteListeners("contextInitialized", suiteEventListener);
  }

  public static void addSettingsReloadedListener(SuiteEventListener suiteEventListener)
  {
    addSuiteListeners("settingsReloaded", suiteEventListener);
  }

  public static void addSaveSettingsListener(SuiteEventListener suiteEventListener)
  {
    addSuiteListeners("saveSettings", suiteEventListener);
  }

  public static void addSettingsSavedListener(SuiteEventListener suiteEventListener)
  {
    addSuiteListeners("settingsSaved", suiteEventListener);
  }

  public static void invokeSuiteListeners(String eventType)
  {
    // An event type with no listeners gets an empty list stored, so the map gains an entry for
    // each distinct name invoked. Listeners run in registration order, and one that throws stops
    // the rest. Within this class only "contextInitialized" and "settingsReloaded" are fired; the
    // other names reach their listeners only when some caller passes them here.
    ArrayList list = (ArrayList)suiteListeners.get(eventType);

    if (list == null)
    {
      list = new ArrayList(8);
      suiteListeners.put(eventType, list);
    }

    for (int i = 0; i < list.size(); i++)
    {
      SuiteEventListener suiteEventListener = (SuiteEventListener)list.get(i);

      suiteEventListener.onEvent(eventType);
    }
  }

  private static void addSuiteListeners(String eventType, SuiteEventListener suiteEventListener)
  {
    ArrayList list = (ArrayList)suiteListeners.get(eventType);

    // The list is created lazily as in invokeSuiteListeners; a listener added twice is called
    // twice per event.
    if (list == null)
    {
      list = new ArrayList(8);
      suiteListeners.put(eventType, list);
    }

    list.add(suiteEventListener);
  }
}
