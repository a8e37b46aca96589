package nl.quarara.fms.common.uiobjects;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.fms.common.adapters.LogoutAdapter;
import nl.quarara.fms.common.api.FMSConnectionHelper;

/**
 * Logoff of the FMS applications: the FMS session ends; a session that came in by single
 * sign-on goes to the logout page, any other to the login screen.
 */
public class LogoffAction extends nl.quarara.esp.uiobjects.LogoffAction {

	private static final long serialVersionUID = 1L;

	public boolean execute(DataObject dataObject) throws Exception {
		dataObject.setApplicationIdentifyingString("");
		FMSConnectionHelper.clearConnectionData();
		ActiveUsers.removeUser(dataObject);
		if (dataObject.getSessionAttribute("SingleSigOn") != null) {
			dataObject.addUIObject(new RedirectAction(LogoutAdapter.PAGE, "logout"));
			return true;
		}
		return false;
	}
}
