package nl.quarara.esp.servlet;

import java.io.InputStream;
import java.util.jar.Manifest;

import javax.servlet.http.HttpSession;

import nl.quarara.jeelog.Log;
import nl.quarara.vegas.SettingsStore;

/**
 * Gives code without a DataObject at hand the HTTP session of the current request thread. ESP
 * binds the session at the start of every request. Without a session (a background job) the
 * getters answer null.
 */
public abstract class ESPSessionContext
{
  public static final String SETTINGS_STORE = "esp_settings_store";

  private static final ThreadLocal session = new ThreadLocal();
  private static Manifest manifest;

  public static void setSession(HttpSession httpSession)
  {
    session.set(httpSession);
  }

  public static HttpSession getSession()
  {
    return (HttpSession)session.get();
  }

  public static String getSessionId()
  {
    HttpSession s = getSession();
    return s == null ? null : s.getId();
  }

  public static Object getSessionAttribute(String key)
  {
    HttpSession s = getSession();
    return s == null ? null : s.getAttribute(key);
  }

  public static void setSessionAttribute(String key, Object value)
  {
    HttpSession s = getSession();
    if (s == null)
      return;
    if (value == null)
      s.removeAttribute(key);
    else
      s.setAttribute(key, value);
  }

  public static void removeSessionAttribute(String key)
  {
    HttpSession s = getSession();
    if (s != null)
      s.removeAttribute(key);
  }

  public static Configuration getConfiguration()
  {
    return (Configuration)getSessionAttribute("esp_config");
  }

  /**
   * The store of the user's own settings (screens, charts, table choices), set at login.
   */
  public static SettingsStore getSettingsStore()
  {
    return (SettingsStore)getSessionAttribute(SETTINGS_STORE);
  }

  public static void setSettingStore(SettingsStore store)
  {
    setSessionAttribute(SETTINGS_STORE, store);
  }

  /**
   * A phone or tablet, told by the User-Agent that ESP keeps in the session.
   */
  public static boolean isMobileDevice()
  {
    String userAgent = (String)getSessionAttribute("User-Agent");
    return userAgent != null && userAgent.matches("(?s).*(Mobile|Android|iPhone|iPad|iPod).*");
  }

  /**
   * A main attribute of the web application's META-INF/MANIFEST.MF, or null.
   */
  public static String getManifestProperty(String name)
  {
    HttpSession s = getSession();
    if (manifest == null && s != null)
    {
      try
      {
        InputStream in = s.getServletContext().getResourceAsStream("/META-INF/MANIFEST.MF");
        manifest = in == null ? new Manifest() : new Manifest(in);
        if (in != null)
          in.close();
      }
      catch (Exception e)
      {
        Log.error(e);
        manifest = new Manifest();
      }
    }
    return manifest == null ? null : manifest.getMainAttributes().getValue(name);
  }
}
