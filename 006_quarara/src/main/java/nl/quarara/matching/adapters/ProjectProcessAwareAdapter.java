/*
 * Base for adapters running inside a ProjectProcess. At construction it decides whether the user
 * arrived from an outside system, which a client cookie marks, and sets up the database connection
 * and exit behaviour to match. The constructor runs initialize. That method reads the active
 * DBData from the session and consumes the cookie. When no connection exists yet, it switches the
 * session to the environment the cookie names through activateEnvironment. Subclasses implement
 * show and share dbData, the initialized flag (cleared by reset) and the cancel, back and finish
 * actions. Leaving goes through finish, which either redirects to the configured default page or
 * destroys the adapter and returns to the main process.
 */
package nl.quarara.matching.adapters;

import javax.servlet.http.Cookie;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.BrowserWindow;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.UserSettings;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.EnvironmentBO;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.session.StartStopServlet;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.MenuBarHelper;

public abstract class ProjectProcessAwareAdapter extends ProcessAwareAdapter {
	private static final long serialVersionUID = -8333514075122682818L;

	protected static final String ACTION_FINISH = "finish";
	protected static final String ACTION_CANCEL = "cancel";
	public static final String START_ACTION = "show";
	public static final String RESET_ACTION = "reset";

	private String adapterName = this.getClass().getName();
	protected boolean isFirstInitialize = true;
	/**
	 * Subclasses set this once their screen is built; reset clears it so the next show rebuilds
	 * the screen.
	 */
	protected boolean initialized = false;
	protected boolean invokedExternally = false;
	
	protected DBData dbData = null;

	/**
	 * Field initializers, including cancel, back and finish, run before this body, so initialize
	 * may replace finish without it being overwritten; fields declared in subclasses are not yet
	 * initialized while initialize runs.
	 */
	public ProjectProcessAwareAdapter(ESPProcess process, DataObject dataObject) throws Exception {
		super(process,dataObject);

		// Check if this adapter is called from an external system, if so put new database connection in session context
		initialize(dataObject);
	}

	private void initialize(DataObject dataObject) throws Exception {
		showSideBar(false);
		dbData = (DBData)dataObject.getSessionAttribute("ActiveDBData");
		Cookie cookie = dataObject.getCookieFromClient("mm_cookie");
		// First check cookie
		invokedExternally = cookie != null;
		// The cookie counts only for this request. Its value is kept in the session under a fixed
		// key, and the client copy is deleted by sending a same-named cookie with max age zero, so
		// later requests are treated as internal.
		if (invokedExternally) {
			// Store cookie value in dataobject
			dataObject.setSessionAttribute("#@#MM_COOKIE_VALUE#@#", cookie.getValue());
			// If external then reset this cookie in the client
			Cookie cookieToRemove = new Cookie("mm_cookie", "");
			cookieToRemove.setMaxAge(0);
			dataObject.setCookieInClient(cookieToRemove);
			
			// An existing session connection is reused; otherwise the part of the cookie value
			// before the first slash selects the environment, e.g. a value LIB1/x looks up LIB1.
			if (dbData == null) {
				String userId = (String) dataObject.getSessionAttribute("User-Id");
				String dtaLib = cookie.getValue().split("/")[0];
				Environment environment = (Environment)EnvironmentBO.get(dtaLib)[0];
				if (environment == null) {
					throw new UserMessageException(LanguageHelper.getString("wrong_parameter") + ": " + cookie.getValue());
				}
				activateEnvironment(dataObject, environment, userId);
				// activateEnvironment stores the new DBData only in the session, because its local
				// variable shadows this field, so the field is read back here.
				dbData = (DBData)dataObject.getSessionAttribute("ActiveDBData");
			}
			// Create new Finish button when called by an external system
			finish = new Action("Button.Exit") {
				private static final long serialVersionUID = 1L;
				
				public boolean execute(DataObject dataObject) throws Exception {
					dataObject.setSessionAttribute("#@#BRANCH_ACTION#@#","#@#BRANCH_ACTION_LOGOFF#@#");
					dataObject.addUIObject(new RedirectAction(ProjectProcessAwareAdapter.this.getProcessAdapterPageName(ExternalAdapter.PAGE),"show"));
					return true;
				} 
			};
		} else {
			// Dropping the stored value keeps one left from an earlier external call from carrying
			// over into this internal one.
			dataObject.removeSessionAttribute("#@#MM_COOKIE_VALUE#@#");
		}
	}

	/**
	 * Both accessors assume the owning process is a ProjectProcess; any other process type makes
	 * the cast throw ClassCastException.
	 */
	public void setProcessAttribute(String key, Object value) throws Exception {
		((ProjectProcess)(this.getProcess())).setAttribute(key, value);
	}
	
	public Object getProcessAttribute(String key) throws Exception {
		return ((ProjectProcess)(this.getProcess())).getAttribute(key);
	}

	/**
	 * Clearing initialized lets a subclass show, such as RecoveryAdapter's, rebuild its screen
	 * from scratch.
	 */
	public DataObject reset(DataObject dataObject) throws Exception {
		initialized = false;
		return show(dataObject);
	}

	public abstract DataObject show(DataObject dataObject) throws Exception;

	/**
	 * These actions target this adapter's own page name within its process; cancel and back reopen
	 * it with START_ACTION, and finish calls the finish method unless initialize has replaced it.
	 */
	protected Action cancel = new Action("Button.Cancel").setAdapter(getProcessAdapterPageName(adapterName)).setMethod(START_ACTION).setIcon("cancel.png");
	protected Action back = new Action("Button.Back").setAdapter(getProcessAdapterPageName(adapterName)).setMethod(START_ACTION).setIcon("arrow_left.png");
	protected Action finish = new Action("Button.Exit").setAdapter(getProcessAdapterPageName(adapterName)).setMethod(ACTION_FINISH);

	public DataObject finish(DataObject dataObject) throws Exception {
		// close browser window if opened
		BrowserWindow browserWindow = (BrowserWindow) dataObject.getSessionAttribute("BROWSER_WINDOW");
		if (browserWindow != null) {
			browserWindow.close();
		}
		ESPProcess process = this.getProcess();
		// A MatchProcess is kept alive and the user is sent to the configured default page and
		// action; for every other process this adapter is destroyed and control returns to the
		// main process.
		if (process instanceof MatchProcess) {
			Configuration conf = dataObject.getConfiguration();
			dataObject.addUIObject(new RedirectAction(conf.getDefaultPage(), conf.getDefaultAction()));
			return dataObject;
		}
		process.destroyAdapter(dataObject);
		return showMainPage(dataObject);
	}
	
	@Override
	public DataObject showMainPage(DataObject dataObject) throws Exception {
		// The main process id comes from the session; a missing, blank or no longer active id
		// falls back to a redirect to the configured default page and action.
		String id = (String)dataObject.getSessionAttribute("MainEspProcessId");
		if (id != null && id.trim().length() > 0) {
			Adapter main = dataObject.getActiveProcesses().getActiveProcessById(id);
			if (main != null) {
				return main.resume(dataObject);
			}
		}
		Configuration conf = dataObject.getConfiguration();
		dataObject.addUIObject(new RedirectAction(conf.getDefaultPage(), conf.getDefaultAction()));
		return dataObject;
	}
	
	protected boolean activateEnvironment(DataObject dataObject, Environment newEnv, String userId) throws Exception {
		// Steps run in order: other processes are killed, the environment's DBData and user
		// settings are installed, then the login is replaced.
		killProcesses(dataObject);
		DBData dbData = EnvironmentBO.getDBData(newEnv.getMMDtaLib());
		dataObject.setSessionAttribute("ActiveDBData", dbData);
		// No menu bar is set for external callers; otherwise it is built from the LoginHelper
		// still in the session, before that helper is replaced below.
		setMenuBar(dataObject, invokedExternally ? null : MenuBarHelper.getMenuBar((LoginHelper)dataObject.getSessionAttribute(LoginHelper.LOGINHELPER),dataObject));
		ESPSessionContext.setSettingStore(new UserSettings("mm", userId, newEnv.getMMDtaLib()));
		LoginHelper loginHelper = (LoginHelper) getSessionAttribute(LoginHelper.LOGINHELPER);
		String fetchParm = (String) getSessionAttribute("_@_FETCHPARM_@_");
		if (fetchParm != null) {
			// Log out from Financials before logging in to another environment
			GeneralHelper.logoutFromFinancials(loginHelper, fetchParm);
			dataObject.removeSessionAttribute("_@_FETCHPARM_@_");
		}
		// The password must be read before logout. The new LoginHelper logs in with the same user
		// and password against the new connection's schema and the HTTP session id, so dataObject
		// must be an HttpDataObject.
		String pswd = loginHelper.getPassword();
		loginHelper.logout();
		String sessionId = ((HttpDataObject)dataObject).getRequest().getSession().getId();
		loginHelper = new LoginHelper(sessionId, StartStopServlet.getSystem(), userId, pswd, dbData.getSchema()); 
		loginHelper.login();
		setSessionAttribute(LoginHelper.LOGINHELPER, loginHelper);
		// Example: user u1 in environment library LIB1 yields u1/LIB1.
		dataObject.setApplicationIdentifyingString(userId + "/" + newEnv.getMMDtaLib());
		return true;
	}
}
