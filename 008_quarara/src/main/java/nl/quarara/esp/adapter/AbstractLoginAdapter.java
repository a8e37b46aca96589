package nl.quarara.esp.adapter;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.renderer.AjaxRenderer;
import nl.quarara.esp.renderer.JavaScriptInstructionSet;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPConversation;
import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.LoginPanel;

/**
 * The login page of an application (the login-page of its ESP configuration). The application
 * checks the user: isValidUserPasswordCombination, then isValidUser; a check that fails sets the
 * message of the login panel or throws a user message, both shown on the same screen. After a
 * good login completeLogin runs and the session is authenticated; the page then goes to the page
 * that was asked for before the login, or the start page.
 */
public abstract class AbstractLoginAdapter extends Adapter
{
  private static final long serialVersionUID = 1L;

  public static final String WELCOME = "msg-login-welcome";

  private Field userField;
  private Field passwordField;
  private LoginPanel loginPanel;

  public AbstractLoginAdapter(DataObject dataObject)
  {
    super(dataObject);
    setSingleton(true);
    userField = new Field("user", "text");
    userField.setMandatory(true);
    passwordField = new Field("password", "password");
    passwordField.setMandatory(true);
    Action login = new Action("button-login", this, "login");
    login.setDefault(true);
    login.setValidationEnabled(true);
    loginPanel = new LoginPanel(userField, passwordField, login);
    loginPanel.setMessage(WELCOME);
  }

  public LoginPanel getLoginPanel()
  {
    return loginPanel;
  }

  public Field getUserField()
  {
    return userField;
  }

  public Field getPasswordField()
  {
    return passwordField;
  }

  /**
   * The login screen.
   */
  public DataObject main(DataObject dataObject) throws Exception
  {
    clearScreen(false, true, false);
    dataObject.addUIObject(loginPanel);
    customize(loginPanel);
    return dataObject;
  }

  /**
   * Checks the user and password that were posted; see the class comment.
   */
  public DataObject login(DataObject dataObject) throws Exception
  {
    if (ActiveUsers.isAllLoginsBlocked())
    {
      loginPanel.setMessage("msg-logins-blocked");
      return dataObject;
    }
    loginPanel.setMessage(WELCOME);
    String user = userField.getValue() == null ? "" : userField.getValue().trim();
    String password = passwordField.getValue() == null ? "" : passwordField.getValue();
    if (!isValidUserPasswordCombination(user, password) || !isValidUser(user))
    {
      if (WELCOME.equals(loginPanel.getMessage().getLanguageCode()))
        loginPanel.setMessage("msg-login-failed");
      return dataObject;
    }
    completeLogin(user);
    logonCompleted();
    return dataObject;
  }

  /**
   * Logs the user off (the logoff action of the menus comes here) and shows the login screen.
   */
  public DataObject newLogin(DataObject dataObject) throws Exception
  {
    killOtherProcesses();
    ActiveUsers.removeUser(dataObject);
    logoffCompleted();
    loginPanel.setMessage(WELCOME);
    return main(dataObject);
  }

  /**
   * Marks the session logged in and sends the page to the page asked for before the login, or to
   * the start page of the configuration.
   */
  protected void logonCompleted() throws Exception
  {
    ESPConversation conversation = new ESPConversation((HttpDataObject)dataObject);
    conversation.setAuthenticated(true);
    String target = conversation.getPreLoginRequest();
    conversation.setPreLoginRequest(null);
    if (target == null)
    {
      Configuration configuration = dataObject.getConfiguration();
      target = "controller?esp_page=" + configuration.getDefaultPage() + "&esp_action=" + configuration.getDefaultAction() + "&esp_cid="
          + configuration.getId();
    }
    JavaScriptInstructionSet.addInstruction("espNavigate(" + AjaxRenderer.quote(target) + ");");
  }

  /**
   * Lets the application change the login panel before it is shown.
   */
  protected void customize(LoginPanel loginPanel) throws Exception
  {
  }

  protected abstract boolean isValidUserPasswordCombination(String user, String password) throws Exception;

  protected abstract boolean isValidUser(String user) throws Exception;

  protected abstract void completeLogin(String user) throws Exception;
}
