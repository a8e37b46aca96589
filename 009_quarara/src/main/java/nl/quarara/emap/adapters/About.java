/*
 * Builds an information screen about the running application and serves the user's AS/400 job log
 * as a download. main clears the screen and then appends, in order: a header, a logo, version
 * fields, JVM and server details, JDBC settings, rows from getExtraInfo, info rows from each
 * installed application, and finally the float bar built in the constructor. The bar's jobLog
 * action calls back into jobLog by method name. jobLog reads the credentials from the session
 * binding and returns a binary object instead of a screen.
 */
package nl.quarara.emap.adapters;

import java.math.BigDecimal;
import java.sql.Driver;

import nl.quarara.emap.AS400Binding;
import nl.quarara.emap.AppDBConfigProperties;
import nl.quarara.emap.FixVersion;
import nl.quarara.emap.session.SessionHelper;
import nl.quarara.emap.session.StartStopServlet;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.LinkAction;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.util.AS400ConnectionManager;
import nl.quarara.vegas.suite.Application;
import nl.quarara.vegas.suite.Suite;

public class About extends Adapter {

  private static final long serialVersionUID = 7787850165711018082L;
  
  /**
   * Bytes per megabyte (1,048,576), the divisor for the heap and free memory figures. These round
   * up: 268,435,456 bytes shows as 256 MB, and one byte more shows as 257 MB.
   */
  private static final BigDecimal MB = new BigDecimal(1024*1024);
  /**
   * Created per instance and filled in the constructor, then appended as the last UI object in
   * main so its actions follow the information groups.
   */
  private FloatBar bar = new FloatBar();
  /**
   * Refers to this class and its jobLog method by name, so renaming that method breaks the button.
   * The constructor marks it as a download because jobLog returns a file rather than a screen.
   */
  private Action jobLog = new Action("jobLog").setAdapter(About.class.getName()).setMethod("jobLog").setIcon("page_white_gear.png");
  /**
   * Constructor of class <code>About</code>
   * 
   * @param _dataObject <code>DataObject</code>
   */
  public About(DataObject _dataObject) throws Exception {
    super(_dataObject);
    Action close = getCloseAction().setIcon("cancel.png");
    close.setDefault(true);
    bar.addAction(close);
    jobLog.setIsDownloadAction(true);
    bar.addAction(jobLog);
  }

  /**
   * @see nl.quarara.esp.adapter.Adapter#getLabel()
   */
  public String getLabel() {
    return "about";
  }

  /**
   * @see nl.quarara.esp.adapter.Adapter#main(nl.quarara.esp.dataobject.DataObject)
   */
  public DataObject main(DataObject _dataObject) throws Exception {
    clearScreen(true, false, true);
    _dataObject.setUIObject(new Header(getLabel(), "screen_name", null));
    
    Image logo = new Image("Pantheon");
    logo.setSource("pantheon_logo_169x64.jpg");
    logo.setAlignment("center");
    logo.addAction(new LinkAction("Pantheon", "https://www.vendor.example/diensten/ibm-i-diensten/fis-fms/"));
    _dataObject.addUIObject(logo);
    
    FieldGroup group = new FieldGroup("application");
    group.add(new OutputField("Label.Application", "text", "emap", 50));

    String vers = "2025.01.000";
    String fixVersion = FixVersion.getFixVersion();
    // The fix level is appended only when it is non-blank. For example, a fix version "3" gives
    // the base version followed by " FIX 3".
    if (fixVersion!=null && fixVersion.trim().length()>0) {
      vers = vers + " FIX " + fixVersion;
    }
    group.add(new OutputField("esp-label-jda-version", "text", getJDAVersion(), 50));
    group.add(new OutputField("version", "text", vers, 50));
    _dataObject.addUIObject(group);
    
    FieldGroup sysgrp = new FieldGroup("system");
    sysgrp.add(new OutputField("serverInfo", "text", ((HttpDataObject)_dataObject).getContext().getServerInfo(), 50));
    sysgrp.add(new OutputField("osName", "text", System.getProperty("os.name"), 50));
    sysgrp.add(new OutputField("osVersion", "text", System.getProperty("os.version"), 50));
    sysgrp.add(new OutputField("JavaVersion", "text", System.getProperty("java.version") + " " + System.getProperty("java.vm.info"), 250));
    sysgrp.add(new OutputField("JavaVendor", "text", System.getProperty("java.vendor"), 50));
    String property = System.getProperty("os400.gc.heap.size.init");
    if (null != property) {
      sysgrp.add(new OutputField("Label.HeapInit", "text", property, 50));
    }
    property = System.getProperty("os400.gc.heap.size.max");
    if (null == property) {
      property = new BigDecimal(Runtime.getRuntime().maxMemory()).divide(MB, 0, BigDecimal.ROUND_UP).toString() + " MB";
    }
    sysgrp.add(new OutputField("Label.HeapMax", "text", property, 50));
    // A collection is requested first so the free-memory figure is read after garbage is released,
    // although System.gc is only a hint to the JVM.
    System.gc();
    property = new BigDecimal(Runtime.getRuntime().freeMemory()).divide(MB, 0, BigDecimal.ROUND_UP).toString() + " MB";
    sysgrp.add(new OutputField("Label.FreeMemory", "text", property, 50));
    // Paths go through splitString so the 250-wide output field gets spaces where it can wrap
    // them.
    sysgrp.add(new OutputField("Label.LogRoot", "text", splitString(StartStopServlet.getLogRoot()), 250));
    String pathToWebApp = ((HttpDataObject)_dataObject).getRequest().getSession().getServletContext().getRealPath("/WEB-INF");
    sysgrp.add(new OutputField("Label.PathToWebApp", "text", splitString(pathToWebApp), 250));
    _dataObject.addUIObject(sysgrp);
    
    FieldGroup databaseGroup = new FieldGroup("Label.Database");
    String driver = AppDBConfigProperties.getJDBCDriver();
    // The configured driver class is loaded and instantiated by reflection only to read its
    // compliance flag and version. A missing or non-instantiable class makes main fail with that
    // exception.
    Driver driverClass = (Driver) Class.forName(driver).newInstance();
    String driverDescription = driver;
    driverDescription += driverClass.jdbcCompliant() ? " JDBC compliant, " : " NOT JDBC compliant, version ";
    driverDescription += driverClass.getMajorVersion() + "." + driverClass.getMinorVersion() + " ";
    databaseGroup.add(new OutputField("Label.JDBCDriver", "text", driverDescription, 50));
    databaseGroup.add(new OutputField("Label.DBURL", "text", AppDBConfigProperties.getURL(), 50));
    databaseGroup.add(new OutputField("Label.DBSchema", "text", AppDBConfigProperties.getSchema(), 50));
    databaseGroup.add(new OutputField("Label.DBUser", "text", AppDBConfigProperties.getUser(), 50));
    databaseGroup.add(new OutputField("Label.System", "text", AppDBConfigProperties.getSystem(), 50));
    _dataObject.addUIObject(databaseGroup);
    
    addInfo(_dataObject, getExtraInfo());

    Application[] applications = Suite.getInstalledApplications();
    for (int i = 0; i < applications.length; i++) {
    	addInfo(_dataObject, applications[i].getApplicationInfo());
    }
    _dataObject.addUIObject(bar);
    return _dataObject;
  }
  
  /**
   * Returns rows of {group label, field label, value}. This version returns none, so addInfo adds
   * nothing for it; a subclass can override it to add groups.
   */
  protected String[][] getExtraInfo() {
    return new String[0][3];
  }

  /**
   * Turns rows into field groups. A null array adds nothing, and rows with fewer than three
   * entries or a null value are skipped. A new group starts whenever the group label differs from
   * that of the previous kept row, so only consecutive rows are merged: (A,x,1),(A,y,2),(B,z,3)
   * gives group A with x and y, then group B with z, while labels A,B,A give three groups.
   */
  private void addInfo(DataObject _dataObject, String[][] info) {
    if (info == null) {
      return;
    }
    String currentFieldGroupLabel = null;
    FieldGroup group = null;
    for (int i = 0; i < info.length; i++) {
      if (info[i].length >= 3 && info[i][2] != null) {
        String fieldGroupLabel = info[i][0];
        String fieldLabel = info[i][1];
        String value = info[i][2];
        if (!equal(fieldGroupLabel, currentFieldGroupLabel)) {
          _dataObject.addUIObject(group);
          group = new FieldGroup(fieldGroupLabel);
          currentFieldGroupLabel = fieldGroupLabel;
        }
        group.add(new OutputField(fieldLabel, "text", value, "50"));
      }
    }
    if (group != null) {
      _dataObject.addUIObject(group);
    }
  }

  private static boolean equal(String a, String b) {
    if (a == null) {
      if (b == null) {
        return true;
      }
      else {
        return false;
      }
    }
    else {
      return a.equals(b);
    }
  }
  
  /**
   * Inserts a space after every 51 characters so long values can break. Strings of 50 characters
   * or fewer come back unchanged, and a null source throws NullPointerException. For a
   * 120-character path the count passes 50 at the 51st and 102nd characters, so spaces follow
   * those two.
   */
  private String splitString(String _source) throws Exception {
    if (_source.length() <= 50) {
      return _source;
    }
    StringBuffer sb = new StringBuffer();
    int count = 0;
    for (int i = 0; i < _source.length(); i++) {
      sb.append(_source.charAt(i));
      count++;
      if (count > 50) {
        sb.append(' ');
        count = 0;
      }
    }
    return sb.toString();
  }
  /**
   * Fetches the job logs for the system, user and password held in the session binding. They are
   * returned as a download named JobLog.csv with a spreadsheet MIME type, encoded by getBytes in
   * the platform default charset.
   */
  public DataObject jobLog(DataObject _do) throws Exception {
    AS400Binding binding = SessionHelper.getAS400Binding(_do);
    String result = AS400ConnectionManager.instance().getJobLogs(binding.getAS400Name(), binding.getUsername(), binding.getPassword());
    BinaryObject bobj = new BinaryObject(result.getBytes(), "application/vnd.ms-excel", _do);
    bobj.openSaveAsDialog("JobLog.csv");
    return bobj;
  }
  /**
   * @see nl.quarara.esp.adapter.Adapter#getProcessIconUrl()
   */
  public String getProcessIconUrl() {
    return "processIcons/info.gif";
  }

  /**
   * Formats the manifest's JDA_Version entry followed by its Built-On entry in parentheses.
   */
  private String getJDAVersion() throws Exception {
    return ESPSessionContext.getManifestProperty("JDA_Version")+" ("+ ESPSessionContext.getManifestProperty("Built-On")+")";
  }

}
