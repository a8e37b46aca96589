/*
 * Singleton adapter that shows a MySettingsPanel for the current user's approval settings,
 * together with stored viewer geometry. The constructor reads the settings for the logon user and
 * builds save and close buttons. It then initialises the panel from getRetrieveAPI, which reads
 * them again for the active user, and copies left, top, width and height from the session
 * SettingsStore into the panel. Saving runs the change API, then closes and resets each open
 * MainAdapter, reloads each OperationAreaDependentComponent, and writes the geometry back to the
 * same store.
 */
package nl.quarara.fms.approval.adapters;

import java.util.Vector;

import nl.quarara.esp.adapter.ActiveProcesses;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.fms.approval.screens.budgethouder.MySettingsPanel;
import nl.quarara.fms.common.api.ApproveUserSettings;
import nl.quarara.fms.common.api.ApproveUserSettingsFactory;
import nl.quarara.fms.common.api.ChangeApproveUserSettings;
import nl.quarara.fms.common.api.ChangeApproveUserSettingsFactory;
import nl.quarara.fms.common.api.FMSAPI;
import nl.quarara.fms.common.api.FMSAPIFOUTRUBRIEK;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.interfaces.OperationAreaDependentComponent;
import nl.quarara.fms.common.uiobjects.FMSAPIScreenPanel;
import nl.quarara.fms.common.util.ViewerSizeAndPosition;
import nl.quarara.vegas.SettingsStore;

public class UserSettingsAdapter extends FMSApproveAdapter
{
	FMSAPIScreenPanel fca30001;

	SettingsStore     store;

	public UserSettingsAdapter(DataObject d) throws Exception
	{
		super(d);

		setSingleton(true);

		// This instance is queried for the logon user id and handed to the panel constructor.
		// getRetrieveAPI queries separately with the active user id.
		ApproveUserSettings api = ApproveUserSettingsFactory.getInstance();
		api.setGebruiker(FMSConnectionHelper.getLogonUserId());
		api.invoke();

		store = ESPSessionContext.getSettingsStore();

		FloatBar buttonBar = new FloatBar();

		Action saveAction = new Action("save", this, "destroyAndResumePreviousActiveProcess")
		{
			@Override
			public boolean execute(DataObject object) throws Exception
			{
				// fca30001 is read inside execute, which runs only after the constructor has
				// assigned it.
				change(getChangeAPI(), fca30001, null);

				ActiveProcesses process = object.getActiveProcesses();

				Vector v = process.elements();	
				for (int i = 0; i < v.size(); i++)
				{
					// The open main screen is reset; as its back action does, the invoice shown is
					// released first.
					if (v.get(i) instanceof MainAdapter)
					{
						((MainAdapter) v.get(i)).close();
						((MainAdapter) v.get(i)).createOrResetMainScreenFCA31001();
					}
					// This is a separate check, so a process that is both a MainAdapter and an
					// OperationAreaDependentComponent is reset and then reloaded.
					if (v.get(i) instanceof OperationAreaDependentComponent)
						((OperationAreaDependentComponent) v.get(i)).reload();
				}

				// Store viewer sizes and position
				ViewerSizeAndPosition viewerSizeAndPosition  = new ViewerSizeAndPosition();
				// The four panel values are written back through ViewerSizeAndPosition to the
				// store kept from construction.
				viewerSizeAndPosition.setLeft(fca30001.getValue("left"));
				viewerSizeAndPosition.setTop(fca30001.getValue("top"));
				viewerSizeAndPosition.setWidth(fca30001.getValue("width"));
				viewerSizeAndPosition.setHeight(fca30001.getValue("height"));
				viewerSizeAndPosition.update(store);

				return false;
			}
		}.setDefault(true).setIcon("disk.png");

		buttonBar.addAction(saveAction);
		buttonBar.addAction(getCloseAction().setIcon("cancel.png"));

		// saveAction goes both into the button bar and as its own argument to the panel.
		fca30001 = new MySettingsPanel("logon", null, null, api, buttonBar, saveAction);
		
		initializeScreen(getRetrieveAPI(), fca30001);

		// Restore viewer sizes and position
		ViewerSizeAndPosition viewerSizeAndPosition  = new ViewerSizeAndPosition();
		// Restoring comes after initializeScreen, so the stored geometry is placed on the
		// already-initialised panel.
		viewerSizeAndPosition.readValues(store);
		fca30001.setValue("left", viewerSizeAndPosition.getLeft());
		fca30001.setValue("top", viewerSizeAndPosition.getTop());
		fca30001.setValue("width", viewerSizeAndPosition.getWidth());
		fca30001.setValue("height", viewerSizeAndPosition.getHeight());
	}

	public FMSAPI getRetrieveAPI() throws Exception
	{
		ApproveUserSettings api = ApproveUserSettingsFactory.getInstance();
		api.setGebruiker(FMSConnectionHelper.getActiveUserId());
		api.invoke();
		return api;
	}

	public FMSAPIFOUTRUBRIEK getChangeAPI() throws Exception
	{
		// Returned with only the user set and without being invoked.
		ChangeApproveUserSettings api = ChangeApproveUserSettingsFactory.getInstance();
		api.setGebruiker(FMSConnectionHelper.getActiveUserId());
		return api;
	}

	public DataObject main(DataObject dataObject) throws Exception
	{
		// The panel built in the constructor is reused on every call rather than rebuilt.
		clearScreen(true, false);
		dataObject.addUIObject(fca30001);
		return dataObject;
	}

	protected String getAdapterName()
	{
		return "my-settings";
	}

	/**
	 * Overridden to do nothing.
	 */
	@Override
	public void close() throws Exception
	{
	}
}
