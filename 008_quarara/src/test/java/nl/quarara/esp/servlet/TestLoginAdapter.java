/*
 * Logs users into the test configuration. A non-empty user name with the password secret is
 * accepted. completeLogin then builds the menu of the test pages and points the setting store at
 * the user settings database. It also registers the user as active.
 */
package nl.quarara.esp.servlet;

import nl.quarara.esp.adapter.AbstractLoginAdapter;
import nl.quarara.esp.adapter.LogFileAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.session.ActiveUserAdapter;
import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Menu;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.jsql.UserSettings;

/**
 * The login page of the test configuration (esp_cid=esptest): the password "secret" lets any
 * user in.
 */
public class TestLoginAdapter extends AbstractLoginAdapter
{
  private static final long serialVersionUID = 1L;

  public TestLoginAdapter(DataObject dataObject)
  {
    super(dataObject);
  }

  protected boolean isValidUserPasswordCombination(String user, String password)
  {
    // The user name plays no part here; isValidUser is the check that rejects an empty name.
    return "secret".equals(password);
  }

  protected boolean isValidUser(String user)
  {
    return user.length() > 0;
  }

  protected void completeLogin(String user)
  {
    MenuBar menuBar = new MenuBar();
    Menu menu = new Menu("menu");
    menu.addMenuItem(new Action("test", TestAdapter.class, "main"));
    menu.addMenuItem(new Action("about", TestAboutAdapter.class, "about"));
    // This item names its adapter and method by strings instead of a class and method argument.
    menu.addMenuItem(new Action("Title.LogFiles").setAdapter(LogFileAdapter.class.getName()).setMethod("showWithClose"));
    menu.addMenuItem(ActiveUserAdapter.createNewActiveUserAdapterAction(false));
    menu.addMenuItem(new Action("settings", TestUserSettingsAdapter.class, "main"));
    menu.addMenuItem(new Action("problem", TestProblemAdapter.class, "main"));
    menuBar.addMenu(menu);
    setMenuBar(dataObject, menuBar);
    // Settings are kept per user in the same database that TestUserSettingsAdapter uses.
    ESPSessionContext.setSettingStore(new UserSettings(TestUserSettingsAdapter.DB, user));
    ActiveUsers.addUser(user, "Tester " + user, dataObject);
  }
}
