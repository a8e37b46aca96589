/*
 * Edits the billing application's part of the suite settings. main builds the panel once, around a
 * map: a copy of the suite's current settings for the application, or new settings from
 * createApplicationSettings when the suite has none. save writes that same map into the settings
 * file, makes the suite reload, and rebuilds the panel from the reloaded values.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.HashMap;
import java.util.Map;

import nl.braravel.billing.BillingApplication;
import nl.braravel.billing.adapters.BillingAdapter;
import nl.braravel.billing.interfaces.ApplicatiebeheerdersNiveau;
import nl.braravel.billing.uiobjects.BillingCloseAction;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.suite.beans.Settings;
import nl.quarara.vegas.suite.Suite;

/**
 * The settings of the billing application in the suite settings, on the settings panel of the
 * application (Application.getSettingMaintenenanceUIComponent); saving writes them into the suite
 * settings file and makes the suite read it again.
 */
public class ApplicationSettingsAdapter extends BillingAdapter implements ApplicatiebeheerdersNiveau {

	private static final long serialVersionUID = 1L;

	/**
	 * The settings on the screen (a copy of those of the suite until saved).
	 */
	private Map settings;

	public ApplicationSettingsAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		if (activePanel == null) {
			BillingApplication application = new BillingApplication();
			Map current = (Map) Suite.getApplicationSettings(application.getApplicationName());
			// The screen works on a map of its own, so the suite keeps its values until save.
			settings = current == null ? (Map) application.createApplicationSettings() : new HashMap(current);
			activePanel = new Panel();
			activePanel.addUIObject(new Header(getAdapterName(), "screen_name"));
			// save stores this same map, so the values this component edits are what gets written.
			activePanel.addUIObject(application.getSettingMaintenenanceUIComponent(settings));
			FloatBar floatBar = new FloatBar();
			// The third argument names the adapter method to run, here save; validation runs
			// first.
			floatBar.addAction(new Action("save", this, "save").setValidationEnabled(true).setIcon("disk.png").setDefault(true));
			floatBar.addAction(new BillingCloseAction(this));
			activePanel.addUIObject(floatBar);
		}
		dataObject.addUIObject(activePanel);
		return dataObject;
	}

	public DataObject save(DataObject dataObject) throws Exception {
		// Listeners hear of the save before the file is read. They hear of the reload only after
		// the suite has read the file again.
		Suite.invokeSuiteListeners("saveSettings");
		Settings suiteSettings = Settings.load();
		// Only the billing entry is replaced; the other applications' settings in the loaded file
		// stay as they are.
		suiteSettings.setApplicationSettings(BillingApplication.APPLICATION_NAME, settings);
		Settings.save(suiteSettings);
		Suite.reloadSettings();
		Suite.invokeSuiteListeners("settingsSaved");
		// Clearing the panel makes main rebuild it from the reloaded settings before the
		// confirmation is added.
		activePanel = null;
		main(dataObject);
		dataObject.addUIObject(new Message("msg-instellingen-opgeslagen", Message.TYPE_CONFIRM));
		return dataObject;
	}

	public void close() throws Exception {
		activePanel = null;
	}

	protected String getAdapterName() {
		return "adapter-application-settings";
	}
}
