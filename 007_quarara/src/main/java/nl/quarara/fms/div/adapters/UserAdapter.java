/*
 * Builds a user-maintenance screen once and shows it on every request. The constructor combines
 * three parts into a single MaintenancePanel: a sortable, multi-select table over the user
 * manager, a search panel with a filter action, and a UserAdapterEditor. main then clears the
 * screen and attaches that same panel instance to the incoming data object.
 */
package nl.quarara.fms.div.adapters;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.dbhelpers.UserHelper;
import nl.quarara.fms.common.util.FmsDefaultEditor;
import nl.quarara.fms.div.uitransformers.UserRoleTransformer;

public class UserAdapter extends Adapter
{
	private static final long serialVersionUID = 1L;

	/**
	 * Created once in the constructor and reused by every call to main, so whatever state the
	 * panel holds carries over between visits.
	 */
	private MaintenancePanel userMaintenancePanel;

	public UserAdapter(DataObject _dataObject) throws Exception
	{
		super(_dataObject);
		setSingleton(true);

		ODBTable table = new ODBTable(UserHelper.getUserManager(), 12);
		table.setSortable(true);
		table.setMultipleSelect(true);
		table.setColumnNames(new String[]
			{ "userId", "role", "name", "department" });
		table.setColumnLabels(new String[]
			{ "user-id", "role", "name", "department" });
		// Only two transformers are given for four columns. The null leaves userId as is and the
		// second entry renders role through the role transformer; name and department get no
		// entry.
		table.setDisplayTransformers(new Transformer[]
			{ null, UserRoleTransformer.getInstance() });
		table.setColumnSizes(new short[]
			{ 110, 25, 565,200 });
		table.setName("userTable");
		// Searching and filtering cover userId, name and department, but not role. Plain searches
		// go to name by default.
		CommonTable.SearchPanel mainTopPanel = table.createSearch(new String[]
			{ "userId", "name", "department" });
		mainTopPanel.setDefaultSearchField("name");
		mainTopPanel.addAction(table.createFilterAction(new String[]
			{ "userId", "name", "department" }, null, 3));

		FmsDefaultEditor editor = new UserAdapterEditor();
		// The close action is given its own icon and handed to the panel together with the table,
		// search panel and editor.
		userMaintenancePanel = new MaintenancePanel(User.class, "user", "users", table, mainTopPanel, editor, getCloseAction().setIcon("cancel.png"));

	}

	public DataObject main(DataObject dataObject) throws Exception
	{
		clearScreen(true, false);
		// The same prebuilt panel is added after clearing, so each call shows the one screen the
		// constructor assembled.
		dataObject.addUIObject(userMaintenancePanel);
		return dataObject;
	}

}
