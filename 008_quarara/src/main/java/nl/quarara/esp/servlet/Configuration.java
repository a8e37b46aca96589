/*
 * Holds the settings of one ESP configuration. ConfigFactory fills it through the package-private
 * set, mapLocale, addExternalPage and addPage, and the rest of the application reads it through
 * the getters. Field initializers give the defaults used when an element is absent. The renderer
 * and the event listener are created by reflection from configured class names, the listener only
 * once and then cached. The servlet context and the listener are transient, so after
 * deserialization getURL falls back to webAppURL and the listener is built again on first use.
 */
package nl.quarara.esp.servlet;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;

import nl.quarara.esp.filter.Filter;
import nl.quarara.esp.renderer.Renderer;
import nl.quarara.esp.uiobjects.Screen;

/**
 * One ESP configuration (esp_cid): the application it belongs to, its login and start page, the
 * renderer, the event listener factory, the text paths and the page template. ConfigFactory reads
 * it from WEB-INF/esp/&lt;id&gt;.xml; ESPConversation keeps it in the session as "esp_config".
 */
public class Configuration implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final String MAIN_PAGE = "main";

  private String id;
  private String applicationName;
  private String loginPage;
  private String loginAction = "main";
  private String defaultPage;
  private String defaultAction = "main";
  private String rendererClassName = "nl.quarara.esp.renderer.AjaxRenderer";
  private String eventListenerFactoryClassName;
  private String menuBarClassName;
  private String textPaths;
  private String cssPath = "esp/css";
  private String imageBase = "autoimage";
  private String javaScriptFilePath;
  private String helpPrefix;
  private boolean helpEnabled;
  /**
   * Stays 0 when max-upload-size is not configured.
   */
  private int maxUploadSize;
  private boolean secureConnections;
  private String webAppURL;
  private String proxyHost;
  private String proxyPort;
  private String proxyUser;
  private String proxyPassword;
  /**
   * Turned on only through proxy-user in set.
   */
  private boolean useProxyAutorisation;
  /**
   * Keys are full locale strings such as nl_BE or a bare language such as nl; values are locale
   * strings that getMappedLocale splits at the underscore.
   */
  private Map localeMap = new HashMap();
  /**
   * Each entry is {page, action}; a null action admits every action of that page.
   */
  private ArrayList externalPages = new ArrayList();
  /**
   * Maps a page name to its Page; a second page with the same name replaces the first.
   */
  private Map pages = new HashMap();
  /**
   * Null after deserialization, which getURL allows for.
   */
  private transient ServletContext context;
  private transient ESPEventListener eventListener;

  /**
   * A page template: its address, the insert tags (type and tag) and filters.
   */
  static class Page implements Serializable
  {
    private static final long serialVersionUID = 1L;
    String url;
    boolean useProxy;
    ArrayList inserts = new ArrayList();
    ArrayList filters = new ArrayList();
  }

  public Configuration(String id, ServletContext context, String webAppURL)
  {
    this.id = id;
    this.context = context;
    this.webAppURL = webAppURL;
  }

  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getApplicationName()
  {
    return applicationName;
  }

  public String getLoginPage()
  {
    return loginPage;
  }

  public String getLoginAction()
  {
    return loginAction;
  }

  public String getDefaultPage()
  {
    return defaultPage;
  }

  public String getDefaultAction()
  {
    return defaultAction;
  }

  /**
   * The class of the menu bar of the application (Adapter.getSharedMenuBar), or null.
   */
  public String getMenuBarClassName()
  {
    return menuBarClassName;
  }

  public String getTextPaths()
  {
    return textPaths;
  }

  public String getCssPath()
  {
    return cssPath;
  }

  public String getImageBase()
  {
    return imageBase;
  }

  public String getJavaScriptFilePath()
  {
    return javaScriptFilePath;
  }

  public boolean helpEnabled()
  {
    return helpEnabled;
  }

  public String getHelpPrefix()
  {
    return helpPrefix;
  }

  public String getWebAppURL()
  {
    return webAppURL;
  }

  public int getMaxUploadSize()
  {
    return maxUploadSize;
  }

  public boolean isSecureConnections()
  {
    return secureConnections;
  }

  /**
   * The locale the texts are shown in for a browser locale: a mapping of the configuration for
   * the full locale or its language, else the language alone.
   */
  public Locale getMappedLocale(Locale locale)
  {
    if (locale == null)
      return null;
    // Example: for nl_BE the key nl_BE is tried first, then nl, and a mapping to en_GB yields the
    // Locale en, GB. Without any mapping, fr_FR becomes plain fr, so the country is dropped.
    String mapped = (String)localeMap.get(locale.toString());
    if (mapped == null)
      mapped = (String)localeMap.get(locale.getLanguage());
    if (mapped == null)
      return new Locale(locale.getLanguage());
    String[] parts = mapped.split("_");
    // Parts after the second are ignored.
    return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
  }

  /**
   * Whether a request may go straight to this page and action after login, rather than to the
   * start page.
   */
  public boolean isExternalAccessible(String page, String action)
  {
    for (int i = 0; i < externalPages.size(); i++)
    {
      String[] external = (String[])externalPages.get(i);
      // An entry matches when its page equals page and its action is null or equals action; the
      // first match wins.
      if (external[0].equals(page) && (external[1] == null || external[1].equals(action)))
        return true;
    }
    return false;
  }

  /*
   * Page templates (see PageHelper)
   */
  public String getPageURL(String pageName)
  {
    Page page = (Page)pages.get(pageName);
    return page == null ? null : page.url;
  }

  /**
   * The address of a template: an absolute URL as it is, a path of the web application
   * through the servlet context.
   */
  public URL getURL(String urlString)
  {
    if (urlString == null)
      return null;
    try
    {
      if (urlString.indexOf("://") > 0)
        return new URL(urlString);
      // esp/page.html becomes /esp/page.html, the form the servlet context needs.
      String path = urlString.startsWith("/") ? urlString : "/" + urlString;
      // getResource returns null when the web application has no resource at that path.
      if (context != null)
        return context.getResource(path);
      // Reached when the context is null, as after deserialization, so the address is webAppURL
      // followed by the path.
      return new URL(webAppURL + path);
    }
    catch (MalformedURLException e)
    {
      // A malformed address gives null, the same as an unknown one.
      return null;
    }
  }

  public String[][] getInserts(String pageName)
  {
    Page page = (Page)pages.get(pageName);
    // An unknown page name gives an empty array rather than null, and getFilters does the same.
    if (page == null)
      return new String[0][];
    return (String[][])page.inserts.toArray(new String[page.inserts.size()][]);
  }

  public Filter[] getFilters(String pageName)
  {
    Page page = (Page)pages.get(pageName);
    if (page == null)
      return new Filter[0];
    return (Filter[])page.filters.toArray(new Filter[page.filters.size()]);
  }

  public String getUseProxy(String pageName)
  {
    Page page = (Page)pages.get(pageName);
    // Returns the text true or false; an unknown page gives false.
    return String.valueOf(page != null && page.useProxy);
  }

  public String getProxyHost()
  {
    return proxyHost;
  }

  public String getProxyPort()
  {
    return proxyPort;
  }

  public String getUseProxyAutorisation()
  {
    return String.valueOf(useProxyAutorisation);
  }

  public String getProxyUser()
  {
    return proxyUser;
  }

  public String getProxyPassword()
  {
    return proxyPassword;
  }

  /**
   * A new renderer of the configured class for the screen.
   */
  public Renderer createRenderer(Screen screen) throws Exception
  {
    // The class is loaded and initialized through this class's loader on every call, so each call
    // returns a new renderer. It needs a public constructor taking (Configuration, Screen), and
    // any reflection failure is thrown as it is.
    Class rendererClass = Class.forName(rendererClassName, true, Configuration.class.getClassLoader());
    return (Renderer)rendererClass.getConstructor(new Class[] { Configuration.class, Screen.class }).newInstance(new Object[] { this, screen });
  }

  /**
   * The listener of the configured factory, or null.
   */
  public ESPEventListener getESPEventListener() throws Exception
  {
    // The factory needs a public no-argument constructor and is used only while no listener is
    // cached; without a configured factory, null is returned every time.
    if (eventListener == null && eventListenerFactoryClassName != null)
    {
      Class factoryClass = Class.forName(eventListenerFactoryClassName, true, Configuration.class.getClassLoader());
      eventListener = ((ESPEventListenerFactory)factoryClass.getConstructor(new Class[0]).newInstance(new Object[0])).createESPEventListener();
    }
    return eventListener;
  }

  /*
   * Set by ConfigFactory
   */
  void set(String name, String value)
  {
    // Each known element name sets one field, so a repeated element keeps its last value. An
    // unknown name throws IllegalArgumentException, and max-upload-size must parse as an int or
    // NumberFormatException is thrown.
    if ("application".equals(name)) applicationName = value;
    else if ("login-page".equals(name)) loginPage = value;
    else if ("login-action".equals(name)) loginAction = value;
    else if ("default-page".equals(name)) defaultPage = value;
    else if ("default-action".equals(name)) defaultAction = value;
    else if ("renderer".equals(name)) rendererClassName = value;
    else if ("event-listener-factory".equals(name)) eventListenerFactoryClassName = value;
    else if ("text-paths".equals(name)) textPaths = value;
    else if ("menu-bar".equals(name)) menuBarClassName = value;
    else if ("css-path".equals(name)) cssPath = value;
    else if ("image-base".equals(name)) imageBase = value;
    else if ("javascript".equals(name)) javaScriptFilePath = value;
    else if ("max-upload-size".equals(name)) maxUploadSize = Integer.parseInt(value);
    else if ("secure-connections".equals(name)) secureConnections = Boolean.valueOf(value).booleanValue();
    else if ("help-prefix".equals(name))
    {
      helpPrefix = value;
      // Help is enabled by the mere presence of help-prefix, even with an empty value.
      helpEnabled = true;
    }
    else if ("proxy-host".equals(name)) proxyHost = value;
    else if ("proxy-port".equals(name)) proxyPort = value;
    else if ("proxy-user".equals(name))
    {
      proxyUser = value;
      // Proxy authorisation is turned on by proxy-user alone, whether or not proxy-password is
      // set.
      useProxyAutorisation = true;
    }
    else if ("proxy-password".equals(name)) proxyPassword = value;
    else
      throw new IllegalArgumentException("Unknown ESP configuration element: " + name);
  }

  void mapLocale(String from, String to)
  {
    // A later mapping for the same from replaces the earlier one.
    localeMap.put(from, to);
  }

  void addExternalPage(String page, String action)
  {
    // Duplicates are kept; isExternalAccessible stops at the first match.
    externalPages.add(new String[] { page, action });
  }

  Page addPage(String name, String url, boolean useProxy)
  {
    Page page = new Page();
    page.url = url;
    page.useProxy = useProxy;
    pages.put(name, page);
    return page;
  }

  boolean hasPage(String name)
  {
    // ConfigFactory uses this to add the default main page only when the file defines none.
    return pages.containsKey(name);
  }
}
