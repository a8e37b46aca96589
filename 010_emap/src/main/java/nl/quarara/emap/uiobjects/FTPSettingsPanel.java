/*
 * Shows and collects the FTP settings of one ActionData. setValues copies the record into the six
 * inputs, and save writes the inputs back into a given ActionData. validateConnection first saves
 * into the held record and then lets FTPHelper sign on with it. The held record is the last
 * ActionData given to the constructor or to setValues.
 */
package nl.quarara.emap.uiobjects;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.ftp.FTPHelper;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Panel;

/**
 * The FTP settings of a mapping definition (tab "FTP_settings"): whether an import gets its files
 * and an export puts its file by FTP, the server, port, user, password and folder.
 */
public class FTPSettingsPanel extends Panel {

	private static final long serialVersionUID = 1L;

	private ActionData actionData;
	private CheckBox use = new CheckBox("FTP_gebruiken");
	private Field server = new Field("FTP_server");
	private Field port = new Field("FTP_poort");
	private Field user = new Field("FTP_gebruiker");
	private Field password = new Field("FTP_wachtwoord", "password");
	private Field directory = new Field("FTP_map");

	public FTPSettingsPanel(ActionData actionData, DataObject dataObject, String application) throws Exception {
		this.actionData = actionData;
		server.setLength(50);
		port.setLength(5);
		user.setLength(30);
		password.setLength(30);
		directory.setLength(50);
		FieldGroup group = new FieldGroup();
		group.add(use);
		group.add(server);
		group.add(port);
		group.add(user);
		group.add(password);
		group.add(directory);
		addUIObject(group);
	}

	public void setValues(ActionData actionData) throws Exception {
		this.actionData = actionData;
		use.setValue(actionData.getFTPUse());
		server.setValue(actionData.getFTPServer());
		// A port of 0 or less shows as an empty field; save turns an empty field back into 0, so
		// the two round-trip.
		port.setValue(actionData.getFTPPort() > 0 ? String.valueOf(actionData.getFTPPort()) : "");
		user.setValue(actionData.getFTPUser());
		password.setValue(actionData.getFTPPassword());
		directory.setValue(actionData.getFTPDirectory());
	}

	public ActionData save(ActionData actionData) throws Exception {
		// Writes the inputs into the passed record only; nothing here writes to the database.
		actionData.setFTPUse(use.getValueAsBoolean());
		actionData.setFTPServer(server.getValue().trim());
		// Surrounding spaces are dropped before parsing; a port that is not a number makes
		// Integer.parseInt throw NumberFormatException.
		actionData.setFTPPort(port.getValue().trim().length() == 0 ? 0 : Integer.parseInt(port.getValue().trim()));
		actionData.setFTPUser(user.getValue().trim());
		// The password alone is not trimmed, so spaces around it are kept.
		actionData.setFTPPassword(password.getValue());
		actionData.setFTPDirectory(directory.getValue().trim());
		return actionData;
	}

	/**
	 * Signs on to the server with the settings of the screen (not stored) and returns the outcome.
	 */
	public String validateConnection() throws Exception {
		// This save sits outside the try, so an exception from it, such as a port that is not a
		// number, leaves the method instead of becoming a failure text. It changes the held
		// ActionData in memory, so FTPHelper sees the settings as typed.
		save(actionData);
		FTPHelper helper = new FTPHelper(actionData);
		try {
			// Success returns a key. The failure texts are translated here and end with the
			// server's reply or the exception's message.
			if (helper.testConnection()) {
				return "FTP_verbinding_gelukt";
			}
			return ESPTranslationContext.getTranslationHelper().translate("FTP_verbinding_mislukt") + ": " + helper.getReplyString();
		} catch (Exception e) {
			return ESPTranslationContext.getTranslationHelper().translate("FTP_verbinding_mislukt") + ": " + e.getMessage();
		}
	}
}
