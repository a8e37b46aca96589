/*
 * Implements Application with every method returning null or false, so an implementation can
 * extend it and override only what it needs. In Suite, an application that keeps these defaults
 * adds no ESP event or HTTP session listener, because null listeners are skipped. It also never
 * matches in getInstalledApplication unless getApplicationName is overridden.
 */
package nl.quarara.vegas.suite;

import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSessionListener;

import nl.quarara.esp.servlet.ESPEventListener;
import nl.quarara.esp.uiobjects.UIObject;

public class ApplicationAdapter implements Application
{
  @Override
public Object createApplicationSettings() throws Exception
  {
    return null;
  }

  @Override
public Object createApplicationSubSettings(String key) throws Exception
  {
    return null;
  }

  @Override
public String getApplicationIcon()
  {
    return null;
  }

  @Override
public String[][] getApplicationInfo()
  {
    return null;
  }

  @Override
public String getApplicationLabel()
  {
    return null;
  }

  @Override
public String getApplicationName()
  {
    return null;
  }

  @Override
public Database getDatabase()
  {
    return null;
  }

  @Override
public ESPEventListener getESPEventListener()
  {
    return null;
  }

  @Override
public HttpSessionListener getHttpSessionListener()
  {
    return null;
  }

  @Override
public Module[] getModules()
  {
    return null;
  }

  @Override
public ServletContextListener getServletContextListener()
  {
    return null;
  }

  @Override
public UIObject getSettingMaintenenanceUIComponent(Object applicationSetting)
	  throws Exception
  {
    return null;
  }

  @Override
public UIObject getSubSettingMaintenenanceUIComponent(String key, Object applicationSubsetting)
	  throws Exception
  {
    return null;
  }

  @Override
public String[][] getSubSettingsKeyLabelIconArray()
  {
    return null;
  }

  /**
   * Suite.contextInitialized passes this value straight to LanguageHelper.addBasePaths for each
   * installed application, so an application that keeps this default passes null there.
   */
  @Override
public String getTextCodePaths()
  {
    return null;
  }

  @Override
public boolean hasApplicationSettings() throws Exception
  {
    return false;
  }
}
