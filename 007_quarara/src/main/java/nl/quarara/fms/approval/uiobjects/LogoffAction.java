/*
 * Runs cleanup at logoff: after the script and identifier steps it clears stored connection data
 * and removes the user from the active users. It returns true only when the session holds a
 * SingleSigOn attribute, after queuing a redirect to the logout page. Otherwise it returns false.
 */
package nl.quarara.fms.approval.uiobjects;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.fms.common.adapters.LogoutAdapter;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.util.JavaScriptInstructionSet;

public class LogoffAction extends nl.quarara.esp.uiobjects.LogoffAction {
  @Override
  public boolean execute(final DataObject dataObject) throws Exception {
    // avoid viewer windows to remain open
    JavaScriptInstructionSet.addInstruction("closeViewerWindowFinal();");

    // clear the ApplicationIdentifyingString on logoff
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
