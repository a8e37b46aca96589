/*
 * Runs the application's login page, and falls back to a database configuration form when the
 * stored settings are not valid. main first logs out any earlier login held in the session, then
 * tries an automatic login when an mm_cookie is present, and otherwise hands over to the base
 * class login flow. isValidUser does the actual login: it keeps a LoginHelper in the session,
 * changes an expired password through the AS400 class when the extra fields are shown, checks the
 * license, loads the MMUser and fills the session attributes. save checks the entered credentials,
 * rewrites the stored connection settings and runs main again, and newLogin clears the session and
 * redirects back to main.
 */
package nl.quarara.matching.adapters;

import com.ibm.as400.access.AS400;

import javax.servlet.http.Cookie;

import nl.quarara.api.fis.FcalstfAdapter;
import nl.quarara.api.util.LicenseChecker;
import nl.quarara.esp.adapter.AbstractLoginAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.LoginPanel;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBConfigProperties;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.AppUserSettings;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.ProjectLicenseChecker;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserManagerFactory;
import nl.quarara.matching.language.UserContext;
import nl.quarara.matching.session.StartStopServlet;

public class LoginAdapter extends AbstractLoginAdapter {

	private static final long serialVersionUID = 9185843897184169489L;
	public static final String NEW_LOGIN = "newLogin";

	/**
	 * Set by isValidUser and stored in the session under "MMUser".
	 */
	private MMUser mmUser;

	/**
	 * Fields of the configuration form; initShowProperties replaces fg and fb on each call, so
	 * fields are not added twice.
	 */
	private FieldGroup fg = new FieldGroup();
	private Field system = new Field("Label.System");
	private Field userId = new Field("login","text");
	private Field password = new Field("password","password");
	private Field library = new Field("Label.Library","upper");
	private FloatBar fb = new FloatBar();
	/**
	 * Hidden until a login reports an expired password; while visible, isValidUser treats the next
	 * submit as a password change.
	 */
	private Field changePasswordField_1=new Field("Nieuw wachtwoord","password");
	private Field changePasswordField_2=new Field("Herhaal wachtwoord", "password");

	public LoginAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
		UserContext.setLocale(ESPUserContext.getLocale());
		// Cleared here; after a successful login isValidUser sets it to user id, "/" and schema.
		dataObject.setApplicationIdentifyingString(null);
		showTaskBar(false);
		LoginPanel panel = getLoginPanel();
		panel.setHeader("Loginpage");		
		changePasswordField_1.setHidden(true);
		changePasswordField_2.setHidden(true);
		panel.addField(changePasswordField_1);
		panel.addField(changePasswordField_2);
	}

	@Override
	public DataObject main(DataObject dataObject) throws Exception {
		// The context name is taken from the request before the settings are checked.
		StartStopServlet.setContextName(((HttpDataObject)this.dataObject).getRequest());

		// Invalid settings show the configuration form instead of the login page.
		if (!StartStopServlet.settingsValid(false)) {
			return initShowProperties(dataObject);
		}

		killOtherProcesses();

		// Any earlier login in this session is logged out and removed so isValidUser builds a new
		// helper; logout errors are ignored because the helper is discarded either way.
		LoginHelper loginHelper = (LoginHelper)getSessionAttribute(LoginHelper.LOGINHELPER);
		if (loginHelper != null) {
			try {
				loginHelper.logout();
			} catch (Exception e) {
				// ignore exception
			}
			setSessionAttribute(LoginHelper.LOGINHELPER,null);
		}

		// With the cookie, login uses the database user and password held by StartStopServlet, not
		// typed values, and succeeds only if the panel message code afterwards is
		// msg-login-welcome; otherwise the normal login page follows.
		Cookie cookie = dataObject.getCookieFromClient("mm_cookie");
		dataObject.removeSessionAttribute("#@#MM_COOKIE_VALUE#@#");
		if (cookie != null) {
			String userId = StartStopServlet.getDatabaseUser();
			String passWd = StartStopServlet.getDatabasePassword();
			getUserField().setValue(userId);
			getPasswordField().setValue(passWd);
			isValidUser(userId);
			if (getLoginPanel().getMessage().getLanguageCode().equals("msg-login-welcome")) {
				completeLogin(userId);
				logonCompleted();
				return dataObject;
			}
		}

		return super.main(dataObject);
	}

	/**
	 * Removes the attributes a login leaves in the session; newLogin calls it before redirecting.
	 */
	public void removeSessionAttributes(DataObject dataObject) throws Exception {
		dataObject.removeSessionAttribute("ActiveDBData");
		dataObject.removeSessionAttribute(LoginHelper.LOGINHELPER);
		dataObject.removeSessionAttribute("_@_FETCHPARM_@_");
		dataObject.removeSessionAttribute("MESSAGE_FROM_LOGIN");
	}

	protected boolean isValidUser(String userId) throws Exception {
		Field passwordField = getPasswordField();

		String sessionId = ((HttpDataObject)dataObject).getRequest().getSession().getId();
		LoginHelper loginHelper = (LoginHelper)getSessionAttribute(LoginHelper.LOGINHELPER);

		// New user/password?
		if (loginHelper == null) {
			// Visible change fields mean the previous attempt reported an expired password; both
			// entries are compared after trimming, and a mismatch marks both invalid and aborts
			// with a user message.
			if (passwordField != null && changePasswordField_1 != null && changePasswordField_2 != null) {
				if (!changePasswordField_1.isHidden() || !changePasswordField_2.isHidden()) {
					changePasswordField_1.removeInvalidTag();
					changePasswordField_2.removeInvalidTag();
					if (!changePasswordField_1.getValue().trim().equals(changePasswordField_2.getValue().trim())) {
						changePasswordField_1.setInvalidTag();
						changePasswordField_2.setInvalidTag();
						throw new UserMessageException(translate("msg-passwords-not-equal"));
					}
					// Connects as the user to the configured system and changes the current
					// password to the new one; any failure becomes a user message, and services
					// are disconnected in finally in both cases.
					AS400 system = null;
					try {
						system = new AS400(AppDBConfigProperties.getSystem(),userId);
						system.setGuiAvailable(false);
						system.changePassword(passwordField.getValue().trim(),changePasswordField_1.getValue().trim());
					} catch (Exception e) {
						throw new UserMessageException(e.getMessage());
					} finally {
						if (system != null) {
							system.disconnectAllServices();
						}
					}
					// The new password becomes the password the LoginHelper below logs in with.
					passwordField.setValue(changePasswordField_1.getValue().trim());
				}
			}
			// A helper is created only when the session has none, and stored before login is
			// attempted.
			loginHelper = new LoginHelper(sessionId,StartStopServlet.getSystem(),getUserField().getValue().trim(),passwordField.getValue().trim(),null);
			setSessionAttribute(LoginHelper.LOGINHELPER,loginHelper);
		}

		// login returns null on success and a message otherwise.
		String message = loginHelper.login();
		if (message != null) {  // Login failed?
			// On expiry the change fields are revealed and focused, so the next submit takes the
			// password change branch.
			if (loginHelper.isPasswordExpired()) {
				changePasswordField_1.setHidden(false);
				changePasswordField_2.setHidden(false);
				changePasswordField_1.requestFocus(true);
			}
			try {
				// The helper leaves the session before logout, so the next attempt builds a fresh
				// one; logout errors are ignored.
				setSessionAttribute(LoginHelper.LOGINHELPER,null);
				loginHelper.logout();
			} catch (Exception e) {
				// ignore exception
			}
			getLoginPanel().setMessage(message);
			return false;
		}

		// Valid license?
		ProjectLicenseChecker licenseChecker = new ProjectLicenseChecker(loginHelper.getAs400());
		// The license is checked over the helper's system connection; a failing result blocks
		// login, while a passing one may still carry a message shown later.
		LicenseChecker.Result check = licenseChecker.validateLicense();
		message = check.getMessage();
		if (check.isNOTOk()) {
			getLoginPanel().setMessage(message);
			return false;
		}

		try {
			// The user must also be found by MMUserManagerFactory; a FinderException logs out and
			// reports the wrong user.
			mmUser = MMUserManagerFactory.getInstance().findByPrimaryKey(userId);
		} catch (FinderException e){
			mmUser = null;
			setSessionAttribute(LoginHelper.LOGINHELPER,null);
			loginHelper.logout();
			getLoginPanel().setMessage("Error.Wrong_user");
			return false;
		}
		Constants.setClassPath(((HttpDataObject)dataObject).getRequest());

		// Set user-dependent settings
		ESPSessionContext.setSettingStore(new AppUserSettings(getUserField().getValue().trim(),null));
		ActiveUsers.addUser(getUserField().getValue(),loginHelper.getUserDescription(),dataObject);
		// For user USR1 and schema MMLIB the identifying string is "USR1/MMLIB".
		dataObject.setApplicationIdentifyingString(getUserField().getValue().trim() + "/" + DBData.getDefaultDBData("mm").getSchema() );
		setSessionAttribute("User-Id",getUserField().getValue().trim());
		setSessionAttribute("MMUser",mmUser);
		setSessionAttribute(LoginHelper.LICENSECHECKER,licenseChecker);
		// A non-empty license message is kept as an alert under MESSAGE_FROM_LOGIN, which
		// removeSessionAttributes clears.
		if (message.length() > 0) {
			setSessionAttribute("MESSAGE_FROM_LOGIN",new Message(message,"alert"));
		}
		return true;
	}

	public DataObject newLogin(DataObject dataObject) throws Exception {
		// Stops running processes and drops the user from the active list before closing the
		// session's login.
		dataObject.killAllProcesses();
		ActiveUsers.removeUser(dataObject);
		LoginHelper loginHelper = (LoginHelper)dataObject.getSessionAttribute(LoginHelper.LOGINHELPER);
		if (loginHelper != null) {
			try {
				// Errors in this call and in logout are ignored, so the session attributes are
				// always cleared and the redirect sent.
				FcalstfAdapter sfstk = new FcalstfAdapter(loginHelper.getAs400());
				sfstk.setPI_STK("close");
				sfstk.execute();
			} catch (Exception e) {
				// ignore exception
			}
			try {
				loginHelper.logout();
			} catch (Exception e) {
				// ignore exception
			}
		}
		removeSessionAttributes(dataObject);
		// Redirecting to main shows the login page again.
		dataObject.addUIObject(new RedirectAction(this,"main"));
		return dataObject;
	}

	protected void customize(LoginPanel panel) throws Exception {
		// User ids are entered in upper case, and both user and password are required.
		getUserField().setType("upper");
		getUserField().setMandatory(true);
		getPasswordField().setMandatory(true);
		panel.setVersionInfo("2025.01.0001");
	}

	protected void completeLogin(String userId) throws Exception {
		// No extra actions
	}

	protected boolean isValidUserPasswordCombination(String userId,String password) throws Exception {
		// No extra validation
		return true;
	}

	/**
	 * Reloads the properties files and prefills the form with the current configuration values.
	 */
	public DataObject initShowProperties(DataObject dataObject) throws Exception {
		StartStopServlet.setContextName(((HttpDataObject)dataObject).getRequest());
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
		password.setValue(AppDBConfigProperties.getPassword());
		fg.add(password);
		library.setLength(10);
		library.setMaxLength(10);
		library.setMandatory(true);
		library.setValue(AppDBConfigProperties.getSchema());
		fg.add(library);
		Action ok = new Action("Button.OK",this,"save");
		ok.setDefault(true);
		// Validation makes the mandatory system and library fields required before save runs.
		ok.setValidationEnabled(true);
		fb.addAction(ok);
		return showProperties(dataObject);
	}

	public DataObject showProperties(DataObject dataObject) throws Exception {
		clearScreen(false, false, true);
		dataObject.addUIObject(new Header("Title.DBConfig","screen_name"));
		dataObject.addUIObject(fg);
		dataObject.addUIObject(fb);
		return dataObject;
	}

	public DataObject save(DataObject dataObject) throws Exception {
		// The credentials are tested before anything is written; on failure the message is shown
		// and the form stays.
		LoginHelper loginHelper = new LoginHelper(system.getValue().trim(),
												  userId.getValue().trim(),
												  password.getValue().trim(),
												  null);
		String message = loginHelper.login();
		if (message != null) {
			dataObject.addUIObject(new Message(message));
			return dataObject;
		}

		// The host after "as400:" and the library after "package library=" are each replaced up to
		// the next ';' or the end; index+6 and index+16 are those prefixes' lengths, so
		// "jdbc:as400:OLD;package library=X;" with system NEW and library LIB becomes
		// "jdbc:as400:NEW;package library=LIB;".
		try {
			String URL = AppDBConfigProperties.getURL();
			int index = URL.indexOf("as400:");
			if (index > -1) {
				int end = URL.indexOf(";",index);
				if (end == -1) {
					end = URL.length();
				}
				URL = URL.substring(0,index + 6) + system.getValue().trim() + URL.substring(end);
			}
			index = URL.indexOf("package library=");
			if (index > -1) {
				int end = URL.indexOf(";",index);
				if (end == -1) {
					end = URL.length();
				}
				URL = URL.substring(0,index + 16) + library.getValue().trim() + URL.substring(end);
			}
			AppDBConfigProperties.setURL(URL);
			AppDBConfigProperties.setUser(userId.getValue().trim());
			AppDBConfigProperties.setPassword(password.getValue().trim());
			AppDBConfigProperties.setSchema(library.getValue().trim());
			// The settings are checked again, with argument true, once the new values are stored.
			StartStopServlet.settingsValid(true);
			// The saved message includes the path of jsql_config.properties found through the
			// DBConfigProperties class loader.
			dataObject.addUIObject(new Message(dataObject.translate("config_is_saved",dataObject.getLocale()) + ": " 
										+ DBConfigProperties.class.getClassLoader().getResource("jsql_config.properties").getPath()));
			Constants.setClassPath(((HttpDataObject)dataObject).getRequest());
		} finally {
			// The test login is closed even if saving throws.
			loginHelper.logout();
		}
		// main runs again, and with valid settings it now goes on to the login page.
		return main(dataObject);
	}

}
