/*
 * Shows a settings screen where the user edits the viewer's left, top, width and height, kept in a
 * per-user SettingsStore. The constructor reads the stored values into the panel once; the save
 * action first resets the main screen and reloads every operation-area-dependent adapter in the
 * active process list, then reads the four panel values back and writes them to the same store.
 * The adapter is a singleton and its close does nothing.
 */
package nl.quarara.fms.approval.adapters;

import java.util.Vector;

import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.fms.approval.screens.budgethouder.GeneralSettingsPanel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.interfaces.OperationAreaDependentComponent;
import nl.quarara.fms.common.uiobjects.FMSAPIScreenPanel;
import nl.quarara.fms.common.util.ViewerSizeAndPosition;
import nl.quarara.jsql.UserSettings;
import nl.quarara.vegas.SettingsStore;

public class GeneralSettingsAdapter extends FMSApproveAdapter {

	/**
	 * Assigned near the end of the constructor, after the save action is created; the action reads
	 * it only when executed, so that order works.
	 */
	FMSAPIScreenPanel generalUserSettingsPanel;
	SettingsStore store;

	public GeneralSettingsAdapter(final DataObject dataObject) throws Exception {
		super(dataObject);
		setSingleton(true);
		// Every read and write in this adapter goes through this one store, so values saved here
		// are the ones loaded the next time the adapter is built.
		store = new UserSettings(FMSConnectionHelper.getDBDataCommonLibrary(), "default");
		store.setContext("");

		FloatBar buttonBar = new FloatBar();

		buttonBar.addAction(new Action("save", this, "destroyAndResumePreviousActiveProcess") {
			@Override
			public boolean execute(DataObject object) throws Exception {
				// The open main screen is reset and every open OperationAreaDependentComponent is
				// reloaded before the viewer values are written.
				ActiveProcesses processes = object.getActiveProcesses();
				Vector adapters = processes.elements();
				for (int i = 0; i < adapters.size(); i++) {
					// The two checks are not exclusive: an adapter that is both a MainAdapter and
					// an OperationAreaDependentComponent is reset and then reloaded.
					if (adapters.get(i) instanceof MainAdapter) {
						// As its back action does, the invoice shown is released first.
						((MainAdapter) adapters.get(i)).close();
						((MainAdapter) adapters.get(i)).createOrResetMainScreenFCA31001();
					}
					if (adapters.get(i) instanceof OperationAreaDependentComponent) {
						((OperationAreaDependentComponent) adapters.get(i)).reload();
					}
				}

				ViewerSizeAndPosition viewerSizeAndPosition = new ViewerSizeAndPosition();
				viewerSizeAndPosition.setLeft(generalUserSettingsPanel.getValue("left"));
				viewerSizeAndPosition.setTop(generalUserSettingsPanel.getValue("top"));
				viewerSizeAndPosition.setWidth(generalUserSettingsPanel.getValue("width"));
				viewerSizeAndPosition.setHeight(generalUserSettingsPanel.getValue("height"));

				viewerSizeAndPosition.update(store);

				return false;
			}
		}.setDefault(true).setIcon("disk.png"));
		
		buttonBar.addAction(getCloseAction().setIcon("cancel.png"));

		generalUserSettingsPanel = new GeneralSettingsPanel(buttonBar);
		ViewerSizeAndPosition viewerSizeAndPosition = new ViewerSizeAndPosition();
		// Fills the panel from the stored values before it is shown, so save writes back the
		// unchanged values if the user edits nothing.
		viewerSizeAndPosition.readValues(store);
		generalUserSettingsPanel.setValue("left", viewerSizeAndPosition.getLeft());
		generalUserSettingsPanel.setValue("top", viewerSizeAndPosition.getTop());
		generalUserSettingsPanel.setValue("width", viewerSizeAndPosition.getWidth());
		generalUserSettingsPanel.setValue("height", viewerSizeAndPosition.getHeight());
	}

	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		dataObject.addUIObject(generalUserSettingsPanel);
		return dataObject;
	}

	protected String getAdapterName() {
		return "general-settings";
	}

	@Override
	public void close() throws Exception {
		// empty close methode to overwrite option to close
	}
}
