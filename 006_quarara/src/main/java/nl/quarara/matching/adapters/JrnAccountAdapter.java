/*
 * Builds and shows a maintenance screen for JrnAccount records: a sortable, filterable table
 * backed by a JrnAccountManager, paired with a JrnAccountEditor for creating and changing entries.
 * The first call to show gets the manager and then builds the table, editor and panel once. Every
 * later call clears the screen and adds that same panel again. The Refresh menu action routes back
 * to show on this adapter's page.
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
import nl.quarara.matching.db.JrnAccount;
import nl.quarara.matching.db.JrnAccountManager;
import nl.quarara.matching.db.JrnAccountManagerFactory;
import nl.quarara.matching.db.MMUser;

public class JrnAccountAdapter extends ProjectProcessAwareAdapter
{
	private static final long serialVersionUID = 8250524372970236752L;

	public static final String PAGE = JrnAccountAdapter.class.getName();

	/**
	 * NAMES, LABELS, SIZES and SORTABLE are parallel arrays read by column index, so a new column
	 * needs an entry at the same position in all four.
	 */
	private static final String[] NAMES = new String[] { "id", "description" };
	private static final String[] LABELS = new String[] { "Label.id", "Label.description" };
	private static final short[] SIZES = new short[] { 60, 300 };
	private static final boolean[] SORTABLE = new boolean[] { true, true };

	private MaintenancePanel maintenancePanel;
	private DefaultEditor editor;
	private JrnAccountManager manager;

	private nl.quarara.esp.uiobjects.Action refresh = new nl.quarara.esp.uiobjects.Action("Button.Refresh")
			.setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("arrow_refresh.png");

	public JrnAccountAdapter(ESPProcess process, DataObject dataObject) throws Exception
	{
		super(process, dataObject);
	}

	@Override
	public DataObject show(DataObject dataObject) throws Exception
	{
		if (!initialized)
		{
			// The manager must exist before initialize runs, because the table, the editor and the
			// panel are all built on it.
			manager = JrnAccountManagerFactory.getInstance(dbData);

			initialize(dataObject);
		}

		// Clearing first stops the panel from being added twice on repeat calls; the panel reused
		// here is the one built on the first call.
		clearScreen(true, false);
		dataObject.addUIObject(maintenancePanel);

		return dataObject;
	}

	private void initialize(DataObject dataObject) throws Exception
	{
		ODBTable table = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
		table.setName("JrnAccountAdapter");
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		// Only admin users may edit the column labels.
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSortable(SORTABLE);
		table.setColumnSizes(SIZES);
		table.setMultipleSelectable();
		table.addDownloadCSVContextAction("Label.jrnAccounts");
		table.addDownloadPDFContextAction("Label.jrnAccounts");

		TableHelper.createMenu(table, new nl.quarara.esp.uiobjects.Action[] { refresh }, null);

		editor = new JrnAccountEditor(manager);
		maintenancePanel = new MaintenancePanel(JrnAccount.class, "Label.jrnAccount", "Label.jrnAccounts", table,
				editor, finish);
		maintenancePanel.setMainTopPanel(table.createSearchWithFilterPanel(NAMES, LABELS, NAMES, LABELS, true));
		maintenancePanel.setUseWindows(true);

		table.hideCreateFilterAction(((MMUser) dataObject.getSessionAttribute("MMUser")).getHideCreateFilter());

		// The flag is set last, so if any step above throws, the next show call gets the manager
		// again and rebuilds everything.
		initialized = true;
	}
}
