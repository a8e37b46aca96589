package nl.quarara.vegas.suite;

import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSessionListener;

import nl.quarara.esp.servlet.ESPEventListener;
import nl.quarara.esp.uiobjects.UIObject;

/**
 * An application of the suite. Each one is installed at start with Suite.addInstalledApplication;
 * Suite hands it the context and session events, its text paths and its ESP event listener.
 */
public interface Application
{
  public Object createApplicationSettings() throws Exception;

  public Object createApplicationSubSettings(String key) throws Exception;

  public String getApplicationIcon();

  /**
   * Rows of {group label, field label, value} for the About screen.
   */
  public String[][] getApplicationInfo();

  public String getApplicationLabel();

  public String getApplicationName();

  public Database getDatabase();

  public ESPEventListener getESPEventListener();

  public HttpSessionListener getHttpSessionListener();

  public Module[] getModules();

  public ServletContextListener getServletContextListener();

  public UIObject getSettingMaintenenanceUIComponent(Object applicationSetting) throws Exception;

  public UIObject getSubSettingMaintenenanceUIComponent(String key, Object applicationSubsetting) throws Exception;

  public String[][] getSubSettingsKeyLabelIconArray();

  /**
   * The base paths of the application's texts (see LanguageHelper.addBasePaths).
   */
  public String getTextCodePaths();

  public boolean hasApplicationSettings() throws Exception;
}
