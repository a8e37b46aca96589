/*
 * Authenticates users against the AS/400 system from the database settings, checks the license and
 * active sessions, and builds the menu. When those settings are invalid it shows a settings form
 * instead. main sends the user to initShowProperties when StartStopServlet rejects the settings,
 * and save writes the form back and restarts through newLogin. isValidUser does all credential
 * checks, because isValidUserPasswordCombination accepts anything. It also stores the binding
 * field and the session attribute "as400", which completeLogin, getAs400 and getUserDescription
 * later read. The change-password fields stay hidden until an expired password reveals them.
 */
package nl.quarara.emap.adapters;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.ObjectDescription;

import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

import nl.quarara.api.util.LicenseChecker;
import nl.quarara.emap.AS400Binding;
import nl.quarara.emap.AppDBConfigProperties;
import nl.quarara.emap.EMappingConstants;
import nl.quarara.emap.EMappingDBConfigProperties;
import nl.quarara.emap.EMappingLicenseChecker;
import nl.quarara.emap.helpers.UserHelper;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.session.SessionHelper;
import nl.quarara.emap.session.StartStopServlet;
import nl.quarara.emap.uiobjects.SharedMenuBar;
import nl.quarara.emap.utility.DirectoryCleaner;
import nl.quarara.esp.adapter.AbstractLoginAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.esp.session.SessionInfo;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.LoginPanel;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.UserSettings;
import nl.quarara.util.AS400Enhanced;
import nl.quarara.util.authorisation.MenuOptionChecker;

/**
 * Login extends AbstractLoginAdapter with authentication of the user against the AS/400 system
 * and a check of the license.
 */
public class Login extends AbstractLoginAdapter {

  private static final long serialVersionUID = 3425038120398839048L;

  /**
   * completeLogin compares the trimmed, upper-cased user with this value. That user skips the
   * check that forbids a direct login while start is active.
   */
  public static final String ADMIN = "APPSYSBEH";
  /**
   * Only its value is used, shown as version info on the login panel.
   */
  private OutputField version = new OutputField("version", "text", "2025.01.000", 12);
  /**
   * fg and fb hold the settings form. initShowProperties replaces both with fresh instances on
   * each call so fields and actions are not added twice.
   */
  private FieldGroup fg = new FieldGroup();
  /**
   * These fields back the settings form. initShowProperties fills them from AppDBConfigProperties
   * and save reads them back, so both must run on the same Login instance.
   */
  private Field system = new Field("Label.System");
  private Field userId = new Field("login", "text");
  private Field password = new Field("password", "password", "PASSWRD", "");
  private Field changePasswordField_1 = new Field("Nieuw wachtwoord", "password");
  private Field changePasswordField_2 = new Field("Herhaal wachtwoord", "password");
  private Field library = new Field("Label.Library", "upper");
  private FloatBar fb = new FloatBar();
  /**
   * Null until isValidUser authenticates a user. completeLogin reads its username in the single
   * sign-on branch.
   */
  private AS400Binding binding = null;

  /**
   * Constructor which sets the version number in the LoginPanel.
   * @param _do DataObject
   * @throws Exception
   */
  public Login(DataObject _do) throws Exception {
    super(_do);
    showTaskBar(false);
    _do.setApplicationIdentifyingString("");
    LoginPanel loginPanel = getLoginPanel();
    loginPanel.setHeader("Loginpage");
    loginPanel.setVersionInfo(version.getValue());
    // Kept hidden until isValidUser gets an expired-password error. While either field is visible,
    // the next login attempt changes the password before authenticating.
    changePasswordField_1.setHidden(true);
    changePasswordField_2.setHidden(true);
    loginPanel.addField(changePasswordField_1);
    loginPanel.addField(changePasswordField_2);
  }

  /**
   * Kill other processes in the current application and remove the current session from the
   * ActiveUsers. Restart the Login on main..
   * @param _do DataObject
   * @return DataObject result of Login
   * @throws Exception
   */
  public DataObject newLogin(DataObject _do) throws Exception {
    // The current session is removed from ActiveUsers before main runs, because isValidUser
    // rejects a user id that already has a listed session.
    killOtherProcesses();
    ActiveUsers.removeUser(_do);
    return main(_do);
  }

  /**
   * Shows the database configuration screen when the settings are not valid, otherwise
   * continues with the regular login.
   * @param _do DataObject
   * @throws Exception
   */
  @Override
  public DataObject main(DataObject _do) throws Exception {
    // The context name is taken from the current request before the settings are checked.
    StartStopServlet.setContextName(((HttpDataObject)dataObject).getRequest());
    if (!StartStopServlet.settingsValid(false)) {
      return initShowProperties(_do);

    }
    return super.main(_do);
  }

  /**
   * Validates the entered user and password against the AS/400 system.
   * When the change password fields are visible, the password is changed first; they are shown
   * when the password of the user has expired.
   * After a successful authentication the license, the number of active users and the
   * registration of the user are checked.
   */
  protected boolean isValidUser(String _userId) throws Exception {
    Field passwordField = getPasswordField();
    boolean invalid = false;
    // Both fields are checked before throwing, so each empty one gets its invalid tag in the same
    // round trip.
    if (getUserField().getValue().trim().length() == 0) {
      invalid = true;
      getUserField().setInvalidTag();
    }
    if (getPasswordField().getValue().trim().length() == 0) {
      invalid = true;
      getPasswordField().setInvalidTag();
    }
    if (invalid) {
      throw new UserErrorMessage(translate("msg-data-incomplete"));
    }
    if (_userId == null || _userId.trim().length() == 0) {
      return false;
    }
    // The upper-cased id is used for the AS/400 calls, the binding and the duplicate-session
    // check. The registration check further down still uses the raw _userId.
    String userId = _userId.trim().toUpperCase();
    if (passwordField != null) {
      if (changePasswordField_1 != null && changePasswordField_2 != null) {
        if (!changePasswordField_1.isHidden() || !changePasswordField_2.isHidden()) {
          changePasswordField_1.removeInvalidTag();
          changePasswordField_2.removeInvalidTag();
          // A mismatch between the trimmed entries is rejected before any connection to the system
          // is made.
          if (!changePasswordField_1.getValue().trim().equals(changePasswordField_2.getValue().trim())) {
            changePasswordField_1.setInvalidTag();
            changePasswordField_2.setInvalidTag();
            throw new UserMessageException(translate("msg-passwords-not-equal"));
          }
          
          AS400 as400 = null; 
          // Signs in as the user to change the entered old password to the new one. Any failure is
          // shown as a user message, and the connection is disconnected in every case.
          try {
            as400 = new AS400(EMappingDBConfigProperties.getSystem(), userId);
            as400.setGuiAvailable(false);
            as400.changePassword(passwordField.getValue().trim(), changePasswordField_1.getValue().trim());
          } catch (Exception e) {
            throw new UserMessageException(e.getMessage());
          }
          finally {
            if (as400!=null) {
              as400.disconnectAllServices();
            }
          }
          // From here on, the new password is the one that is authenticated and stored in the
          // binding.
          passwordField.setValue(changePasswordField_1.getValue().trim());
        }
      }
      
    
      String password = passwordField.getValue();
      boolean validUser = false;
      try {
        if (EMappingDBConfigProperties.getSystem() != null) {
          if (isValidUserProfile(EMappingDBConfigProperties.getSystem(), userId, password)) {
            validUser = true;
          } else {
            validUser = false;
          }
        } else {
          validUser = isValidUserProfile(EMappingDBConfigProperties.getSystem(), userId, password);
        }
      } catch (UnknownHostException e) {
        throw new Exception(translate("tmp-system-not-found", e.getMessage(), false));
      } catch (AS400SecurityException e) {
        // return code 7: the password has expired
        if (AS400SecurityException.PASSWORD_EXPIRED == e.getReturnCode()) {
          changePasswordField_1.setHidden(false);
          changePasswordField_2.setHidden(false);
          changePasswordField_1.requestFocus(true);
          throw new UserMessageException(translate("msg-password-expired"));
        }
        throw e;
      }
      if (validUser) {
        // The binding is put in the session before login so code such as JobLogAdapter and
        // About.jobLog can get it from SessionHelper. The resulting connection is kept under
        // "as400" for getAs400.
        binding = new AS400Binding(EMappingConstants.getInstance());
        AS400Enhanced as400 = null;
        binding.setAS400Name(EMappingDBConfigProperties.getSystem());
        binding.setUsername(userId);
        binding.setPassword(password);
        SessionHelper.setAS400Binding(binding, dataObject);
        as400 = binding.login();
        setSessionAttribute("as400", as400);
        EMappingLicenseChecker checker = new EMappingLicenseChecker(as400);
        LicenseChecker.Result checkLicenseResult = checker.validateLicense();
        String message = checkLicenseResult.getMessage();
        int daysUntilExpiration = checkLicenseResult.getDaysBeforeExpiration();
        // A null message means no license warning. With a message, zero days left rejects the
        // login after logging out. Otherwise the translated message plus the day count, for
        // example ": 14" for 14 days, is kept in the session attribute MESSAGE.
        if (message != null) {
          Log.debug("message: " + message);
          if (daysUntilExpiration == 0) {
            binding.logout();
            getLoginPanel().setMessage(message);
            return false;
          }
          Log.debug("daysUntilExpiration: " + daysUntilExpiration);
          message = translate(message) + ": " + daysUntilExpiration;
          setSessionAttribute("MESSAGE", message);
        }
        int maxUsers = checkLicenseResult.getMaxUsers();
        Log.debug("maxUsers: " + maxUsers);
        List sessions = ActiveUsers.getSessions(dataObject);
        // Any listed session whose user id equals the upper-cased user rejects the login.
        for (Iterator iterator = sessions.iterator(); iterator.hasNext();) {
          SessionInfo sessionInfo = (SessionInfo)iterator.next();
          if (sessionInfo.getUserId().equals(binding.getUsername())) {
            message = "user_already_logged_in";
            binding.logout();
            getLoginPanel().setMessage(message);
            return false;
          }
        }
        // A maxUsers of 0 means no limit. Otherwise the login is refused once the listed sessions
        // reach maxUsers: with 5 allowed, 4 existing sessions pass and 5 are refused.
        if (maxUsers != 0 && sessions.size() > maxUsers - 1) {
          message = translate("max_users_exceeded") + ": " + maxUsers;
          binding.logout();
          getLoginPanel().setMessage(message);
          return false;
        }
        // The registration check is skipped for the user equal to getAplsysbeh. The outer
        // comparison uses the raw input, and the case-insensitive test inside it also exempts
        // other spellings of that user.
        if (!EMappingConstants.getAplsysbeh().equals(_userId)) {       
          boolean registratedUser = UserHelper.isRegistred(_userId);
          if (_userId.equalsIgnoreCase(EMappingConstants.getAplsysbeh())) {
            registratedUser = true;
          }
          if (!registratedUser) {
            binding.logout();
            getLoginPanel().setMessage("Not_registered");
            return false;
          }         
        }
        // Once every check passes, the user is listed as active and the directory cleaner runs.
        // The binding is logged out, and the per-user settings store and session identity use the
        // trimmed user field.
        ActiveUsers.addUser(getUserField().getValue(), binding.getDescription(), dataObject);
        DirectoryCleaner.clean();
        binding.logout();
        
        ESPSessionContext.setSettingStore(new UserSettings("emap", getUserField().getValue().trim(), ""));
        dataObject.setApplicationIdentifyingString("eMapping: " + getUserField().getValue().trim());
        dataObject.setSessionAttribute("LogInUser", getUserField().getValue().trim());
        return true;
      }
    }
    return false;
  }

  /**
   * Opens a separate connection with GUI prompts disabled and the translation locale set, then
   * authenticates and disconnects. Exceptions from authenticate reach isValidUser, which handles
   * unknown hosts and expired passwords.
   */
  private boolean isValidUserProfile(String system, String userId, String password) throws Exception {
    AS400 as400 = new AS400(system);
    as400.setGuiAvailable(false);
    as400.setLocale(ESPTranslationContext.getLocale());
    boolean valid = as400.authenticate(userId, password);
    as400.disconnectAllServices();
    return valid;
  }

  /**
   * When this method is called a user and password are passed.
   * <p>This implementation accepts every combination; the user is validated in isValidUser.</p>
   * @param user String
   * @param password String
   * @return boolean always true
   * @throws Exception
   */
  protected boolean isValidUserPasswordCombination(String user, String password) throws Exception {
    return true;
  }
  
  /**
   * With a single sign-on session attribute and a non-blank start data library, MenuOptionChecker
   * filters the shared menu for the logged-in user using the database credentials; otherwise the
   * full shared menu is set. Any failure here, including a binding still null, becomes the
   * Cannot_Retrieve_Menuoptions message.
   */
  protected void completeLogin(String user) throws Exception {
	ApplicationProperty ap = ApplicationProperty.getInstance();
    try {
      MenuBar menubar = new SharedMenuBar(dataObject);
      if (dataObject.getSessionAttribute("SingleSigOn")!=null && !ap.getStartDatalib().trim().equals("")) {
        MenuOptionChecker checker = new MenuOptionChecker(EMappingDBConfigProperties.getSystem(), EMappingDBConfigProperties.getUser(), EMappingDBConfigProperties.getPassword());
        setMenuBar(dataObject, checker.getUserOptions(menubar, binding.getUsername(), ap.getStartDatalib(), "EMAP", ap.getStartExtra()));
      }
      else {
        setMenuBar(dataObject, menubar);
      }
    }
    catch (Exception e) {
      throw new UserMessageException(translate("Cannot_Retrieve_Menuoptions"));
    }
    // Apart from the ADMIN user, a login without single sign-on is refused while the start
    // property is active.
    String userTrim = user.trim().toUpperCase();
    if (ADMIN.equals(userTrim)) {
      return;
    } 
    if (dataObject.getSessionAttribute("SingleSigOn")==null && ap.isStartActive()) {
      throw new UserMessageException(translate("msg-use-start"));
    }
  }
  
  public DataObject initShowProperties(DataObject _do) throws Exception {
    // The properties files are copied before any value is read from AppDBConfigProperties.
    StartStopServlet.copyPropertiesFiles();
    fg = new FieldGroup();
    fb = new FloatBar();
    system.setLength(10);
    system.setMandatory(true);
    system.setValue(AppDBConfigProperties.getSystem());
    fg.add(system);
    userId.setType("upper");
    userId.setLength(10);
    userId.setMaxLength(10);
    userId.setValue(AppDBConfigProperties.getUser());
    fg.add(userId);
    password.setLength(10);
    // The password is shown blank, and save keeps the stored password while it stays blank.
    password.setValue("");
    fg.add(password);
    changePasswordField_1.setLength(10);
    changePasswordField_2.setLength(10);
    fg.add(changePasswordField_1);
    changePasswordField_1.setHidden(true);
    fg.add(changePasswordField_2);
    changePasswordField_2.setHidden(true);
    library.setLength(10);
    library.setMaxLength(10);
    library.setMandatory(true);
    library.setValue(AppDBConfigProperties.getSchema());
    fg.add(library);
    Action save = new Action("Button.OK", this, "save");
    save.setDefault(true);
    save.setValidationEnabled(true);
    fb.addAction(save);
    return showProperties(_do);
  }
  
  /**
   * Shows whatever fg and fb currently hold, so it relies on initShowProperties having built them.
   */
  public DataObject showProperties(DataObject _do) throws Exception {
    clearScreen(false, false, true);
    _do.addUIObject(new Header("Title.DBConfig", "screen_name"));
    _do.addUIObject(fg);
    _do.addUIObject(fb);
    return _do;
  }
  
  /**
   * Reads the text description of the message queue named after the user in library QUSRSYS, using
   * the session connection. result[0] holds the description, or "" on failure; result[1] holds the
   * error message, otherwise null.
   */
  public String[] getUserDescription(String user) throws Exception {
    String[] result = new String[2];
    String description = "";
    try {
      ObjectDescription userProfile = new ObjectDescription(getAs400(), "QUSRSYS", user.trim(), "MSGQ");
      description = (String)userProfile.getValue(ObjectDescription.TEXT_DESCRIPTION);
    }
    catch (Exception e) {
      result[1] = e.getMessage();
    }
    result[0] = description;
    return result;
  }

  /**
   * Returns the connection stored by isValidUser. When none is in the session, only a debug line
   * is logged and null is returned.
   */
  public AS400Enhanced getAs400() {
    AS400Enhanced as400 = (AS400Enhanced)dataObject.getSessionAttribute("as400");
    if (as400 == null) {
      Log.debug("connection_lost");
    }
    return as400;
  }
  
  /**
   * Rewrites the JDBC URL in place. The text after "as400:" up to the next semicolon or the end
   * becomes the system: "jdbc:as400:OLD;naming=sql" with system NEW gives
   * "jdbc:as400:NEW;naming=sql". The value after "package library=" is replaced by the library the
   * same way, and a URL without these markers keeps those parts.
   */
  public DataObject save(DataObject _do) throws Exception {
    String url = AppDBConfigProperties.getURL();
    int b = url.indexOf("as400:");
    if (b > -1) {
      int e = url.indexOf(";", b);
      if (e == -1) {
        e = url.length();
      }
      url = url.substring(0, b + 6) + system.getValue().trim() + url.substring(e);
    }
    b = url.indexOf("package library=");
    if (b > -1) {
      int e = url.indexOf(";", b);
      if (e == -1) {
        e = url.length();
      }
      url = url.substring(0, b + 16) + library.getValue().trim() + url.substring(e);
    }
    AppDBConfigProperties.setURL(url);
    AppDBConfigProperties.setUser(userId.getValue().trim());
    // A blank password leaves the stored one in place.
    String newPassword = password.getValue() == null ? "" : password.getValue().trim();
    if (newPassword.length() > 0) {
      AppDBConfigProperties.setPassword(newPassword);
    }
    AppDBConfigProperties.setSchema(library.getValue().trim());
    // Ends in newLogin, whose call to main checks the settings again and decides between the login
    // and this form.
    StartStopServlet.settingsValid(true);
    return newLogin(_do);
  }


}
