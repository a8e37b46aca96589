/*
 * Shows a screen for editing the database connection settings (system, user, password and
 * library), prefilled from AppDBConfigProperties when the adapter is built. show lays out the
 * header, the field group and the button bar, which carries an OK action bound to save and a
 * download action bound to download. save first checks the entered credentials with a login. Only
 * when that succeeds does it rewrite the stored URL, store the values, mark the settings valid and
 * log out again. The field objects are instance state, so save reads the values the user entered
 * on the screen that show built.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.jsql.DBConfigProperties;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.Constants;
import nl.quarara.matching.DBPropertiesHelper;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.session.StartStopServlet;

public class DBConfigAdapter extends Adapter {
	private static final long serialVersionUID = 8018562906171162772L;
	public static final String PAGE = DBConfigAdapter.class.getName();

	private FieldGroup fg = new FieldGroup();
	private Field system = new Field("Label.System");
	private Field userId = new Field("Label.User", "upper");
	private Field password = new Field("Label.Password", "password");
	private Field library = new Field("Label.Library", "upper");
	private FloatBar fb = new FloatBar();
	
	
	
	public DBConfigAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
		showTaskBar(false);
		
		system.setLength(10);
		system.setMandatory(true);
		system.setValue(AppDBConfigProperties.getSystem());
		fg.add(system);
		userId.setLength(10);
		userId.setMaxLength(10);
		userId.setMandatory(true);
		userId.setValue(AppDBConfigProperties.getUser());
		fg.add(userId);
		password.setLength(10);
		password.setMandatory(true);
		password.setValue(AppDBConfigProperties.getPassword());
		fg.add(password);
		library.setLength(10);
		library.setMaxLength(10);
		library.setMandatory(true);
		library.setValue(AppDBConfigProperties.getSchema());
		fg.add(library);
		
		// Validation is turned on only for the OK action, so the mandatory checks on the four
		// fields apply to save but not to download.
		Action save = new Action("Button.OK", this, "save");
		save.setDefault(true);
		save.setValidationEnabled(true);
		fb.addAction(save);
		Action download = new Action("Button.Download", this, "download");
		download.setIsDownloadAction(true);
		fb.addAction(download);
	}
	
	public DataObject show(DataObject dataObject) throws Exception {
		clearScreen(false, false, true);
		dataObject.addUIObject(new Header("Title.DBConfig", "screen_name"));
		dataObject.addUIObject(fg);
		dataObject.addUIObject(fb);
		return dataObject;
	}
	
	public DataObject save(DataObject dataObject) throws Exception {
		// login returns null on success and an error text otherwise; on failure the text is shown
		// and nothing is stored or logged out.
		LoginHelper loginHelper = new LoginHelper(system.getValue().trim(), userId.getValue().trim(), password.getValue().trim(), null);
		String message = loginHelper.login();
		if (message != null) {
			dataObject.addUIObject(new Message(message));
			return dataObject;
		}
		
		String url = AppDBConfigProperties.getURL();
		// Replaces the host after "as400:" up to the next ";" or the end of the URL. For example,
		// "jdbc:as400:OLD;naming=sql" with system "NEW" gives "jdbc:as400:NEW;naming=sql", since b
		// + 6 is just past the colon.
		int b = url.indexOf("as400:");
		if (b > -1) {
			int e = url.indexOf(";", b);
			if (e == -1)
				e = url.length();
			url = url.substring(0, b + 6) + system.getValue().trim() + url.substring(e);
		}
		// Same replacement for the "package library=" value, 16 characters long. The value is cut
		// at the next ";" after the key, or at the end of the URL when none follows.
		b = url.indexOf("package library=");
		if (b > -1) {
			int e = url.indexOf(";", b);
			if (e == -1)
				e = url.length();
			url = url.substring(0, b + 16) + library.getValue().trim() + url.substring(e);
		}
		try {
			AppDBConfigProperties.setURL(url);
			AppDBConfigProperties.setUser(userId.getValue().trim());
			AppDBConfigProperties.setPassword(password.getValue().trim());
			AppDBConfigProperties.setSchema(library.getValue().trim());
			
			StartStopServlet.settingsValid(true);
			
			// The reported path is where the class loader of DBConfigProperties finds
			// jsql_config.properties.
			dataObject.addUIObject(new Message(dataObject.translate("config_is_saved", dataObject.getLocale()) + ": " + DBConfigProperties.class.getClassLoader().getResource("jsql_config.properties").getPath()));
			
			// Assumes an HTTP request; any other DataObject type fails here with a
			// ClassCastException.
			Constants.setClassPath(((HttpDataObject) dataObject).getRequest());
		} finally {
			// Logout follows the class path update, so the session used to check the credentials is
			// closed last, also when one of the steps above throws.
			loginHelper.logout();
		}
		return dataObject;
	}
	
	public DataObject download(DataObject dataObject) throws Exception{		
		// Serves the current property list as plain text, offered for saving under the name
		// jsql_config.properties.
		BinaryObject bobj = new BinaryObject(DBPropertiesHelper.getBytes(DBPropertiesHelper.getPropertyList()), "text/plain", dataObject);
		bobj.openSaveAsDialog("jsql_config.properties");
        return bobj;
	}
}
