/*
 * Builds an information screen that lists application, system and user details, plus extra rows
 * from subclasses and from every installed suite application. The constructor collects label/value
 * pairs into three lists once. The add*Info methods let subclasses append to those lists before
 * about renders them. about clears the screen and adds, in order, a header, the logo, one field
 * group per list, the extra and per-application rows grouped by their first column, and finally a
 * float bar that ends with a default close action. Subclasses supply the user and application
 * details through the abstract getters.
 */
package nl.quarara.esp.adapter;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLDecoder;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.servlet.ESP;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.LinkAction;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.TaskBar;
import nl.quarara.vegas.suite.Application;
import nl.quarara.vegas.suite.Suite;

public abstract class AboutAdapter extends Adapter
{

  public static final String MAIN = "about";
  public static final String PAGE = AboutAdapter.class.getName();

  public static final String DESCRIPTION = "esp-process-about";
  public static final String DESCRIPTION_SHORT = "esp-process-about-short";
  /**
   * Bytes per megabyte (1,048,576), the divisor for every memory figure shown on the screen.
   */
  private static final BigDecimal MB = new BigDecimal(1024*1024);

  /**
   * Each list holds String[2] entries of {language key of the label, value}, and addInfoGroup
   * reads them in insertion order.
   */
  private ArrayList applicationInfo;
  private ArrayList systemInfo;
  private ArrayList userInfo;
  /**
   * Collects the actions given through addAction; about appends the close action after them.
   */
  private FloatBar floatBar = new FloatBar();

  public AboutAdapter(DataObject _dataObject) throws Exception
  {
    super(_dataObject);

    // Hide the task bar unless the build was made by a known owner
    validateESPVersion(_dataObject);

    // Every value is read once, here, so the screen shows the figures as they were when the
    // adapter was constructed and not when about runs.
    applicationInfo = new ArrayList();
    applicationInfo.add(new String[]{"esp-label-application", getApplicationName()});
    applicationInfo.add(new String[]{"esp-label-version", getApplicationVersion()});
    applicationInfo.add(new String[]{"esp-label-jda-version", getJDAVersion()});

    systemInfo = new ArrayList();
    systemInfo.add(new String[]{"esp-label-application-server", getApplicationServer()});
    systemInfo.add(new String[]{"esp-label-java-version", getJavaVersion()});
    systemInfo.add(new String[]{"esp-label-java-vendor", getJavaVendor()});
    systemInfo.add(new String[]{"esp-label-os-name", getOSName()});
    systemInfo.add(new String[]{"esp-label-os-version", getOSVersion()});
    systemInfo.add(new String[]{"esp-label-browser-version", getBrowserVersion()});
    systemInfo.add(new String[]{"esp-label-heap-init", getHeapInit()});
    systemInfo.add(new String[]{"esp-label-heap-max", getHeapMax()});
    systemInfo.add(new String[]{"esp-label-free-memory", getFreeMemory()});
    systemInfo.add(new String[]{"esp-label-path-to-web-app", getPathToWebApp()});

    userInfo = new ArrayList();
    String user = getUserId();
    // The user row is added only for a non-blank id. For example, id "u1" with description "Desk"
    // shows "u1 (Desk)", while a blank id leaves locale and skin as the only user rows.
    if (user != null && user.trim().length() > 0)
    {
      user = user + " (" + getUserDescription() + ")";
      userInfo.add(new String[]{"esp-label-user", user});
    }
    userInfo.add(new String[]{"esp-label-locale", getLocaleAsString()});
    userInfo.add(new String[]{"esp-label-skin", getSkin()});
  }

  private void validateESPVersion(DataObject object) throws Exception
  {
    TaskBar taskbar = object.getScreen().getTaskBar();
    String author = ESPSessionContext.getManifestProperty("Built-By");
    if (!ESP.owner.contains(author))
    {
      taskbar.setHidden(true);
    }
  }

  /**
   * @param label key of the language item that contains the label of the field
   * @param value message in the application information box
   */
  public void addApplicationInfo(String label, String value)
  {
    // Rows added after construction appear after the built-in ones, because about reads the lists
    // only when it runs.
    applicationInfo.add(new String[]{label, value});
  }

  /**
   * @param label key of the language item that contains the label of the field
   * @param value message in the application information box
   */
  public void addSystemInfo(String label, String value)
  {
    systemInfo.add(new String[]{label, value});
  }

  /**
   * @param label key of the language item that contains the label of the field
   * @param value message in the application information box
   */
  public void addUserInfo(String label, String value)
  {
    userInfo.add(new String[]{label, value});
  }

  public DataObject about(DataObject object) throws Exception
  {
    System.gc();

    clearScreen(true, false);
    object.addUIObject(new Header("esp-header-info", "screen_name", null));

    object.addUIObject(getLogo());
    // The three lists become three field groups in this order, and an empty list still adds its
    // group.
    addInfoGroup(object, new FieldGroup("esp-label-application"), applicationInfo);
    addInfoGroup(object, new FieldGroup("esp-label-system"), systemInfo);
    addInfoGroup(object, new FieldGroup("esp-label-user"), userInfo);
    // Extra rows from a subclass come before the rows of the installed applications, and both are
    // grouped by addInfo.
    addInfo(object, getExtraInfo());

    // Add all the application info from all the Apps.
    nl.quarara.vegas.suite.Application[] applications = nl.quarara.vegas.suite.Suite.getInstalledApplications();
    for (int i = 0; i < applications.length; i++)
    {
      addInfo(object, applications[i].getApplicationInfo());
    }

    // Add the closeAction to the floatbar and add it to the webpage.
    floatBar.addActionAsLast(getCloseAction().setDefault(true));
    object.addUIObject(floatBar);

    //Return the object to ESP.
    return object;
  }

  private String getJDAVersion() throws Exception
  {
    // Joins two manifest entries as "X (Y)", with the JDA_Version value first and the Built-On
    // value in parentheses.
    return ESPSessionContext.getManifestProperty("JDA_Version")
        + " (" + ESPSessionContext.getManifestProperty("Built-On") + ")";
  }

  private String getPathToWebApp() throws Exception
  {
    return ((HttpDataObject) dataObject).getRequest().getSession().getServletContext().getRealPath("/");
  }

  private String getFreeMemory()
  {
    // Converts bytes to whole megabytes, rounding up. For example, 1,572,864 bytes divided by
    // 1,048,576 is 1.5, which becomes "2 MB".
    return new BigDecimal(Runtime.getRuntime().freeMemory()).divide(MB, 0, BigDecimal.ROUND_UP).toString() + " MB";
  }

  private String getHeapInit()
  {
    // Returns the raw property text with no MB conversion, or null when the property is not set.
    return System.getProperty("os400.gc.heap.size.init");
  }

  private String getHeapMax()
  {
    // The property only decides whether a value is given. The value itself comes from the
    // runtime's max memory, rounded up to whole MB, and without the property the row gets null.
    if (System.getProperty("os400.gc.heap.size.max") != null)
    {
      return new BigDecimal(Runtime.getRuntime().maxMemory()).divide(MB, 0, BigDecimal.ROUND_UP).toString() + " MB";
    }
    else
    {
      return null;
    }
  }

  public void addAction(Action action)
  {
    floatBar.addAction(action);
  }

  public void addInfoGroup(DataObject object, FieldGroup fieldGroup, ArrayList infoList)
  {
    // Each entry must be a String[] with at least two items: the label key, then the value.
    Iterator it = infoList.iterator();
    while (it.hasNext())
    {
      String info[] = (String[]) it.next();
      String key = info[0];
      String value = info[1];
      fieldGroup.add(new OutputField(key, "text", value, "50"));
    }
    object.addUIObject(fieldGroup);
  }

  private void addInfo(DataObject object, String[][] info)
  {
    if (info == null)
    {
      return;
    }

    // Rows are grouped by consecutive runs of the same group label. For example,
    // {A,x,1},{A,y,2},{B,z,null},{B,w,3} gives group A with fields x and y, then group B with only
    // w.
    String currentFieldGroupLabel = null;
    FieldGroup group = null;
    for (int i = 0; i < info.length; i++)
    {
      // Rows with fewer than three columns, or with a null value, are skipped and do not start a
      // group.
      if (info[i].length >= 3 && info[i][2] != null)
      {
        String fieldGroupLabel = info[i][0];
        String fieldLabel = info[i][1];
        String value = info[i][2];

        // A change of label flushes the group built so far and starts a new one. A label that
        // reappears after a different label therefore starts a second group.
        if (!equal(fieldGroupLabel, currentFieldGroupLabel))
        {
          object.addUIObject(group);
          group = new FieldGroup(fieldGroupLabel);
          currentFieldGroupLabel = fieldGroupLabel;
        }
        group.add(new OutputField(fieldLabel, "text", value, "50"));
      }
    }
    // Flushes the last group; when no row qualified, group is still null and nothing is added.
    if (group != null)
    {
      object.addUIObject(group);
    }
  }

  private static boolean equal(String a, String b)
  {
    // Two nulls count as equal, so consecutive rows with a null group label share one group.
    if (a == null)
    {
      return b == null;
    }
    return a.equals(b);
  }

  protected String[][] getExtraInfo()
  {
    // An array with zero rows, so addInfo adds nothing unless a subclass overrides this with
    // {group label, field label, value} rows.
    return new String[0][3];
  }

  private Image getLogo()
  {

    Image logo = new Image("Acme");
    logo.setSource("pantheon_logo_169x64.jpg");
    logo.setAlignment("center");
    // Attaches a link action so the centered logo opens the external site given here.
    logo.addAction(new LinkAction("Acme", "https://www.acme.example/"));
    return logo;
  }

  protected abstract String getUserDescription();

  protected abstract String getUserId();

  protected abstract String getApplicationVersion();

  protected abstract String getApplicationName();

  protected String getApplicationServer()
  {
    // Only an HTTP data object offers a servlet context to ask for server info; any other kind
    // yields an empty string.
    if (dataObject instanceof HttpDataObject)
    {
      return ((HttpDataObject) dataObject).getContext().getServerInfo();
    }
    else
    {
      return "";
    }
  }

  protected String getApplicationVersionDate() throws Exception
  {
    // Strips the package, so "nl.quarara.esp.servlet.ESP" becomes "ESP" and the resource is looked
    // up as "ESP.class" relative to that class.
    String className = ESP.class.getName();
    if (className.lastIndexOf(".") >= 0)
    {
      className = className.substring(className.lastIndexOf(".") + 1);
    }

    URL url = ESP.class.getResource(className + ".class");
    // The URL path is decoded as UTF-8 so that escapes such as %20 turn back into spaces before
    // the path is used as a file.
    File file = new File(java.net.URLDecoder.decode(url.getFile(), "UTF-8"));

    // Determine class modification date;
    Date date = new java.sql.Date(file.lastModified());
    // Both parts come from the same timestamp; their toString forms are yyyy-mm-dd and hh:mm:ss,
    // joined with a space.
    Time time = new java.sql.Time(file.lastModified());

    return date.toString() + " " + time.toString();
  }

  protected String getJavaVersion()
  {
    return System.getProperty("java.version");
  }

  protected String getJavaVendor()
  {
    return System.getProperty("java.vendor");
  }

  protected String getOSName()
  {
    return System.getProperty("os.name");
  }

  protected String getOSVersion()
  {
    return System.getProperty("os.version");
  }

  protected String getBrowserVersion() throws Exception
  {
    return (String) ESPSessionContext.getSessionAttribute("User-Agent");
  }

  protected String getLocaleAsString()
  {
    return getLocale().toString();
  }

  private String getSkin()
  {
    // Translates the skin name stored in the session and puts its first letter in upper case.
    return ESPTranslationContext.getTranslationHelper().translateFirstToUpper((String) ESPSessionContext.getSessionAttribute("esp_skin"));
  }

  /*
   * (non-Javadoc)
   *
   * @see nl.quarara.esp.adapter.Adapter#getDescription()
   */
  public String getDescription()
  {
    return DESCRIPTION;
  }

  /*
   * (non-Javadoc)
   *
   * @see nl.quarara.esp.adapter.Adapter#getShortDescription()
   */
  public String getShortDescription()
  {
    return DESCRIPTION_SHORT;
  }

  /*
   * (non-Javadoc)
   *
   * @see nl.quarara.esp.adapter.Adapter#getDefaultAction()
   */
  public String getDefaultAction()
  {
    // Names about as the action to run by default, which matches the method of that name.
    return MAIN;
  }

}
