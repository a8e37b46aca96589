package nl.quarara.fms.common.adapters;

import com.ibm.as400.access.AS400SecurityException;

import nl.quarara.esp.adapter.AbstractLoginAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.dbhelpers.UserHelper;
import nl.quarara.fms.common.util.ApplicationIdentifierHelper;
import nl.quarara.jsql.UserSettings;
import nl.quarara.jsql.exception.FinderException;

/**
 * Login of the FMS applications: the user signs on to the host with user and password (that
 * connection is the FMS session), must be a user of the application (isValidModuleUser) and
 * passes the checks of the application (validateCustomFields, e.g. the licence) before the login
 * completes.
 */
public abstract class LoginAdapter extends AbstractLoginAdapter {

	private static final long serialVersionUID = 1L;

	public LoginAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	/**
	 * Signs on to the host; a refused sign-on is a failed login.
	 */
	protected boolean isValidUserPasswordCombination(String user, String password) throws Exception {
		if (user.length() == 0 || password.length() == 0) {
			return false;
		}
		try {
			FMSConnectionHelper.setLogonUser(user, password);
		} catch (AS400SecurityException e) {
			FMSConnectionHelper.clearConnectionData();
			return false;
		}
		return true;
	}

	/**
	 * The user must be a user of the application and pass its checks; otherwise the sign-on is
	 * undone.
	 */
	protected boolean isValidUser(String user) throws Exception {
		try {
			if (!isValidModuleUser(user.toUpperCase())) {
				FMSConnectionHelper.clearConnectionData();
				getLoginPanel().setMessage("msg-user-not-authorized");
				return false;
			}
			validateCustomFields();
		} catch (Exception e) {
			FMSConnectionHelper.clearConnectionData();
			throw e;
		}
		return true;
	}

	/**
	 * @return whether the signed on user is a user of the application
	 */
	protected abstract boolean isValidModuleUser(String userId) throws Exception;

	/**
	 * Checks of the application after the user is known (e.g. licence, authorizations); a failed
	 * check throws a user message.
	 */
	protected void validateCustomFields() throws Exception {
	}

	/**
	 * @return the user of the application database that logs on, null when there is none
	 */
	protected User getUser() throws Exception {
		String userId = getUserField().getValue() == null ? "" : getUserField().getValue().trim().toUpperCase();
		try {
			return UserHelper.getUserManager().findByPrimaryKey(userId);
		} catch (FinderException e) {
			return null;
		}
	}

	/**
	 * The session works for the user: settings store, active users, menu bar and the name of
	 * the environment in the page.
	 */
	protected void completeLogin(String userName) throws Exception {
		String user = userName.trim().toUpperCase();
		ESPSessionContext.setSettingStore(new UserSettings(FMSConnectionHelper.getDBDataCommonLibrary(), user));
		ActiveUsers.addUser(user, FMSConnectionHelper.getLogonUserName(), dataObject);
		setMenuBar(dataObject, (MenuBar) getSharedMenuBar());
		ApplicationIdentifierHelper.setApplicationIdentifyingString(dataObject);
	}

	/**
	 * Logs off and shows the login screen again.
	 */
	public DataObject newLogin(DataObject dataObject) throws Exception {
		dataObject.killAllProcesses();
		ActiveUsers.removeUser(dataObject);
		FMSConnectionHelper.clearConnectionData();
		setMenuBar(dataObject, null);
		dataObject.setApplicationIdentifyingString(null);
		dataObject.addUIObject(new RedirectAction(this, "main"));
		return dataObject;
	}
}
