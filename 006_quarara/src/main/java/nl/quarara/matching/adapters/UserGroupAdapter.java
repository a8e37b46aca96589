/*
 * Shows the user group maintenance screen: a sortable, searchable table of group id and
 * description inside a MaintenancePanel that edits through UserGroupEditor. The table, editor and
 * panel are built once, on the first show, and reused afterwards; each show clears the screen and
 * adds the same panel again. Both initialisation steps read an "MMUser" session attribute, so a
 * logged-in user must be stored before the first show.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserGroup;
import nl.quarara.matching.db.MMUserGroupManager;
import nl.quarara.matching.db.MMUserGroupManagerFactory;

/**
 * userGroup maintenance adapter
 */
public class UserGroupAdapter extends ProjectProcessAwareAdapter
{
	private static final long serialVersionUID = 8337093705225060393L;

	public static final String PAGE = UserGroupAdapter.class.getName();

	/**
	 * NAMES, LABELS, SIZES and SORTABLE are parallel arrays indexed by column, so they must keep
	 * the same length and order.
	 */
	private static final String[] NAMES = new String[] 
		{
		"id",
		"description" };

	private static final String[] LABELS = new String[] 
		{ 
		"Label.id",
		"Label.description" };

	private static final short[] SIZES = new short[] 
		{ 
		60,
		300 };

	private static final boolean[] SORTABLE = new boolean[] 
		{ 
		true,
		true };

	private MaintenancePanel maintenancePanel;

	private DefaultEditor editor;

	private MMUserGroupManager manager = MMUserGroupManagerFactory.getInstance();

	/**
	 * Refresh calls show on this page again, which reuses the already built panel.
	 */
	private Action refresh = new Action("Button.Refresh").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("arrow_refresh.png");

	public UserGroupAdapter(ESPProcess process, DataObject dataObject) throws Exception
	{
		super(process, dataObject);
	}

	@Override
	public DataObject show(DataObject object) throws Exception
	{
		if (!initialized)
			initialize(object);

		// Clears the current screen before the panel is added, so it is not drawn on top of the
		// previous page.
		clearScreen(true, false);
		object.addUIObject(maintenancePanel);
		return object;
	}

	private void initialize(DataObject object) throws Exception
	{
		// Set up a table
		ODBTable table = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
		table.setName("MMUserGroupAdapter");
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		// Only admin users may edit column labels; here the user is read from ESPSessionContext,
		// while the filter setting below reads it from the DataObject.
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSortable(SORTABLE);
		table.setColumnSizes(SIZES);
		table.setMultipleSelectable();
		table.addDownloadCSVContextAction("Label.MMUserGroups");
		table.addDownloadPDFContextAction("Label.MMUserGroups");
		TableHelper.createMenu(table, new Action[] { refresh }, null);

		// Create Maintenance panel
		editor = new UserGroupEditor(manager, dbData);
		// finish comes from the superclass and is the panel's exit action; copy and windowed
		// editing are enabled on the next lines.
		maintenancePanel = new MaintenancePanel(MMUserGroup.class, "Label.UserGroup", "Label.UserGroups", table, editor, finish);
		maintenancePanel.setMainTopPanel(table.createSearchWithFilterPanel(NAMES, LABELS, NAMES, LABELS, true));
		maintenancePanel.setCopyEnabled(true);
		maintenancePanel.setUseWindows(true);

		// hide createFilter
		table.hideCreateFilterAction(((MMUser) object.getSessionAttribute("MMUser")).getHideCreateFilter());

		// Set last, so that a failure while building leaves the adapter uninitialised and the next
		// show tries again.
		initialized = true;
	}
}
