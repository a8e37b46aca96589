package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.vegas.suite.Suite;

/**
 * Updates the running applications with their settings as they are stored now: the suite reads
 * its settings again and tells the applications.
 */
public class ApplicationUpdateAction extends Action {
	private static final long serialVersionUID = 3375806391302301593L;

	public ApplicationUpdateAction() {
		super("application-update");
		setConfirmationMessage("question-are-you-sure");
	}

	public boolean execute(DataObject object) throws Exception {
		Suite.reloadSettings();
		object.addUIObject(new Message("msg-application-updated", Message.TYPE_CONFIRM));
		return true;
	}
}
