package nl.quarara.esp.adapter;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.Vector;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.helpers.UIObjectRepresentitive;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPConversation;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.HelpContext;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.TaskBar;
import nl.quarara.esp.uiobjects.TaskBarAction;
import nl.quarara.esp.uiobjects.UIObject;

/**
 * Base of every page of an ESP application. ESP addresses an adapter by its page name
 * (<code>esp_page</code>) and calls the method named by <code>esp_action</code>, which has the form
 * <code>public DataObject method(DataObject)</code>. An adapter lives in the session as one of the
 * active processes until it is destroyed; each one has its own process id so the same page can be
 * open more than once.
 */
public abstract class Adapter implements Serializable
{
  private static final long serialVersionUID = 1L;

  /** Session key of the menu bar that adapters share (see setMenuBar). */
  public static final String MENU_BAR = "esp_menubar";

  protected DataObject dataObject;
  private int processId;
  private boolean singleton;
  private boolean taskBarShown = true;
  private boolean sideBarShown = true;

  public Adapter(DataObject dataObject)
  {
    this.dataObject = dataObject;
    processId = dataObject.getActiveProcesses().createProcessId();
  }

  /**
   * Creates the adapter of the given class name with its DataObject constructor.
   */
  public static Adapter getInstance(String className, DataObject dataObject) throws Exception
  {
    Class adapterClass = Class.forName(className, true, Adapter.class.getClassLoader());
    try
    {
      return (Adapter)adapterClass.getConstructor(new Class[] { DataObject.class }).newInstance(new Object[] { dataObject });
    }
    catch (InvocationTargetException e)
    {
      throw unwrap(e);
    }
  }

  /**
   * The key of an adapter in the active processes: its name, followed by the process id when one
   * is given.
   */
  public static String getESPProcessId(String adapterName, String processId)
  {
    if (processId == null || processId.length() == 0)
      return adapterName;
    return adapterName + UIObjectRepresentitive.PROCESS_ID_SEPERATOR + processId;
  }

  /**
   * The task bar: one entry for each active process that has a description.
   */
  public static TaskBar getTaskBar(DataObject dataObject)
  {
    TaskBar taskBar = new TaskBar();
    Vector processes = dataObject.getActiveProcesses().elements();
    for (int i = 0; i < processes.size(); i++)
    {
      Adapter adapter = (Adapter)processes.get(i);
      if (adapter.getShortDescription() != null)
        taskBar.addAction(new TaskBarAction(adapter));
    }
    return taskBar;
  }

  /**
   * The name this adapter is created under: its class name.
   */
  public String getAdapterClassName()
  {
    return getClass().getName();
  }

  /**
   * The esp_page value that reaches this very instance.
   */
  public String getPageName()
  {
    return getESPProcessId(getAdapterClassName(), String.valueOf(getProcessId()));
  }

  /**
   * The key of this adapter in the active processes; a singleton has one instance per session
   * and is kept under its name alone.
   */
  public String getESPProcessId()
  {
    return getESPProcessId(getAdapterClassName(), singleton ? null : String.valueOf(getProcessId()));
  }

  public int getProcessId()
  {
    return processId;
  }

  public boolean isSingleton()
  {
    return singleton;
  }

  public void setSingleton(boolean singleton)
  {
    this.singleton = singleton;
  }

  /**
   * ESP hands the adapter the DataObject of each request before it calls a method.
   */
  public void setDataObject(DataObject dataObject)
  {
    this.dataObject = dataObject;
  }

  /**
   * The method ESP calls when a request names this page without an action.
   */
  public String getDefaultAction()
  {
    return "main";
  }

  public DataObject main(DataObject dataObject) throws Exception
  {
    return showMainPage(dataObject);
  }

  /**
   * Shows the screen of this adapter; by default that of main.
   */
  public DataObject show(DataObject dataObject) throws Exception
  {
    return main(dataObject);
  }

  /**
   * Takes the content of a file that the user chose in a file selection window of this adapter;
   * by default it is ignored.
   */
  public DataObject update(byte[] bytes, DataObject dataObject) throws Exception
  {
    return dataObject;
  }

  /**
   * Shows this adapter again, through its default action.
   */
  public DataObject resume(DataObject dataObject) throws Exception
  {
    this.dataObject = dataObject;
    try
    {
      return (DataObject)getClass().getMethod(getDefaultAction(), new Class[] { DataObject.class }).invoke(this, new Object[] { dataObject });
    }
    catch (InvocationTargetException e)
    {
      throw unwrap(e);
    }
  }

  /**
   * Sends the user to the start page of the configuration.
   */
  public DataObject showMainPage(DataObject dataObject) throws Exception
  {
    Configuration conf = dataObject.getConfiguration();
    dataObject.addUIObject(new RedirectAction(conf.getDefaultPage(), conf.getDefaultAction()));
    return dataObject;
  }

  public DataObject finish(DataObject dataObject) throws Exception
  {
    destroyAdapter(dataObject);
    return showMainPage(dataObject);
  }

  /**
   * Ends this process and shows the one that was opened before it, or the start page.
   */
  public DataObject destroyAndResumePreviousActiveProcess(DataObject dataObject) throws Exception
  {
    destroyAdapter(dataObject);
    Vector processes = dataObject.getActiveProcesses().elements();
    for (int i = processes.size() - 1; i >= 0; i--)
    {
      Adapter previous = (Adapter)processes.get(i);
      if (previous.getShortDescription() != null)
        return previous.resume(dataObject);
    }
    return showMainPage(dataObject);
  }

  public void destroyAdapter(DataObject dataObject) throws Exception
  {
    dataObject.getActiveProcesses().removeActiveProcess(this);
  }

  /**
   * Destroys every active process except this one.
   */
  public void killProcesses(DataObject dataObject) throws Exception
  {
    Vector processes = new Vector(dataObject.getActiveProcesses().elements());
    for (int i = 0; i < processes.size(); i++)
    {
      Adapter adapter = (Adapter)processes.get(i);
      if (adapter != this)
        adapter.destroyAdapter(dataObject);
    }
  }

  public void killOtherProcesses() throws Exception
  {
    killProcesses(dataObject);
  }

  /**
   * Ends the login of the session: the next request gets the login page again.
   */
  public void logoffCompleted() throws Exception
  {
    new ESPConversation((HttpDataObject)dataObject).setAuthenticated(false);
    dataObject.removeSessionAttribute(MENU_BAR);
  }

  public Action getCloseAction()
  {
    return new Action("button-close", this, "finish");
  }

  /*
   * The screen
   */
  public void clearScreen()
  {
    clearScreen(true, false, true);
  }

  public void clearScreen(boolean shareMenuBar, boolean excludeButtonBars)
  {
    clearScreen(shareMenuBar, excludeButtonBars, true);
  }

  /**
   * Empties the screen for a new page of this adapter.
   *
   * @param shareMenuBar put the menu bar of the session on it
   * @param excludeButtonBars hide the task bar, whatever showTaskBar says
   * @param shareTaskBar put the task bar of the active processes on it (hidden after
   *          showTaskBar(false))
   */
  public void clearScreen(boolean shareMenuBar, boolean excludeButtonBars, boolean shareTaskBar)
  {
    dataObject.clearScreen();
    MenuBar menuBar = (MenuBar)dataObject.getSessionAttribute(MENU_BAR);
    if (shareMenuBar && menuBar != null)
      dataObject.addUIObject(menuBar);
    if (shareTaskBar)
    {
      TaskBar taskBar = getTaskBar(dataObject);
      taskBar.setHidden(!taskBarShown || excludeButtonBars);
      dataObject.addUIObject(taskBar);
    }
  }

  /**
   * Takes the help context off the screen, so the page offers no help of an earlier page.
   */
  public void resetHelpContext(DataObject dataObject)
  {
    dataObject.getScreen().removeUIObjects(HelpContext.class, false);
  }

  /**
   * Keeps the menu bar in the session, so each adapter's screen can show it; null removes it.
   */
  public void setMenuBar(DataObject dataObject, MenuBar menuBar)
  {
    dataObject.setSessionAttribute(MENU_BAR, menuBar);
  }

  /**
   * The menu bar of the session; without one yet, a new one of the class the configuration names
   * (menu-bar), kept as setMenuBar does. Null when the configuration names none.
   */
  public UIObject getSharedMenuBar() throws Exception
  {
    MenuBar menuBar = (MenuBar)dataObject.getSessionAttribute(MENU_BAR);
    if (menuBar == null)
    {
      String className = dataObject.getConfiguration().getMenuBarClassName();
      if (className == null)
        return null;
      menuBar = (MenuBar)Class.forName(className, true, Adapter.class.getClassLoader()).getConstructor(new Class[0]).newInstance(new Object[0]);
      setMenuBar(dataObject, menuBar);
    }
    return menuBar;
  }

  public void showTaskBar(boolean show)
  {
    taskBarShown = show;
  }

  public boolean isTaskBarShown()
  {
    return taskBarShown;
  }

  public void showSideBar(boolean show)
  {
    sideBarShown = show;
  }

  public boolean isSideBarShown()
  {
    return sideBarShown;
  }

  /*
   * Task bar entry
   */
  public String getDescription()
  {
    return null;
  }

  public String getShortDescription()
  {
    return null;
  }

  public String getProcessIconUrl()
  {
    return null;
  }

  /*
   * Session and language
   */
  public Object getSessionAttribute(String key)
  {
    return dataObject.getSessionAttribute(key);
  }

  public void setSessionAttribute(String key, Object value)
  {
    dataObject.setSessionAttribute(key, value);
  }

  public void removeSessionAttribute(String key)
  {
    dataObject.removeSessionAttribute(key);
  }

  public Locale getLocale()
  {
    return ESPUserContext.getLocale();
  }

  public String translate(String code)
  {
    return ESPTranslationContext.getTranslationHelper().translate(code);
  }

  public String translate(String code, Object parameter, boolean translateParameters)
  {
    return LanguageHelper.getString(code, parameter, getLocale(), translateParameters);
  }

  private static Exception unwrap(InvocationTargetException e)
  {
    Throwable cause = e.getTargetException();
    if (cause instanceof Exception)
      return (Exception)cause;
    throw (Error)cause;
  }
}
