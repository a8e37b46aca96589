/*
 * Shows a form with the old password, a new one and a repeat of it, and on save changes the
 * password on the host connection of the session. The three fields are kept on the adapter, so
 * save reads the values entered on the screen that main built. save first checks that new and
 * repeat match, then asks the host to change the password. Either failure marks the field
 * concerned and raises a user message, and only success finishes the adapter.
 */
package nl.quarara.fms.common.adapters;

import com.ibm.as400.access.AS400SecurityException;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.api.FMSConnectionHelper;

/**
 * Changes the host password of the logged on user.
 */
public class ChangePasswordAdapter extends Adapter {

	private static final long serialVersionUID = 1L;

	private Field oldPassword = new Field("password-old", Field.TYPE_PASSWORD);
	private Field newPassword = new Field("password-new", Field.TYPE_PASSWORD);
	private Field repeatPassword = new Field("password-repeat", Field.TYPE_PASSWORD);

	public ChangePasswordAdapter(DataObject dataObject) {
		super(dataObject);
		// All three are mandatory and are checked because the save action has validation enabled.
		oldPassword.setMandatory(true);
		newPassword.setMandatory(true);
		repeatPassword.setMandatory(true);
	}

	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		// Blanked on every open so a reopened screen shows nothing left from an earlier attempt.
		oldPassword.setValue("");
		newPassword.setValue("");
		repeatPassword.setValue("");
		dataObject.addUIObject(new Header("password", "screen_name"));
		Panel panel = new Panel();
		panel.setForceBorder(true);
		FieldGroup group = new FieldGroup(null, 200, -1);
		group.add(oldPassword);
		group.add(newPassword);
		group.add(repeatPassword);
		panel.addUIObject(group);
		dataObject.addUIObject(panel);
		FloatBar buttonBar = new FloatBar();
		Action save = new Action("save", this, "save");
		save.setValidationEnabled(true);
		save.setDefault(true);
		buttonBar.addAction(save.setIcon("disk.png"));
		buttonBar.addAction(getCloseAction().setIcon("cancel.png"));
		dataObject.addUIObject(buttonBar);
		return dataObject;
	}

	public DataObject save(DataObject dataObject) throws Exception {
		// Checked before any host call, so a mismatch never reaches the host; for example, new
		// "abc" with repeat "abd" marks the repeat field.
		if (!newPassword.getValue().equals(repeatPassword.getValue())) {
			repeatPassword.setInvalidTag();
			throw new UserMessageException("msg-passwords-not-equal");
		}
		try {
			FMSConnectionHelper.getAS400Connection().changePassword(oldPassword.getValue(), newPassword.getValue());
		} catch (AS400SecurityException e) {
			oldPassword.setInvalidTag();
			throw new UserMessageException("msg-password-not-changed");
		}
		return finish(dataObject);
	}

	public String getShortDescription() {
		return "password";
	}
}
