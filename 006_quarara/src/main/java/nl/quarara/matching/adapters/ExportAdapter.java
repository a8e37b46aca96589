/*
 * Export runs in three requests. show lists the match sources of dbData that the session user may
 * see, with create, edit, delete and details switched off. exportForm takes the selected source
 * and builds an ExportPanel for it. export turns that panel into text with ExportHelper and
 * returns it as a file. exportPanel is kept in a field between requests, so export needs an
 * earlier exportForm.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.matching.Constants;
import nl.quarara.matching.ExportHelper;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManager;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.query.MMQuery;
import nl.quarara.matching.ui.GeneralHelper;

/**
 * Exports the configuration of one match source as a system file ("MM-SYSTEMFILE"), which the
 * user downloads; the import screen reads it back.
 */
public class ExportAdapter extends ProjectProcessAwareAdapter
{
	private static final long serialVersionUID = 1L;
	public static final String PAGE = ExportAdapter.class.getName();

	private ODBTable table;
	private MaintenancePanel maintenancePanel;
	private ExportPanel exportPanel;

	private Action exportForm = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE))
		.setMethod("exportForm").setIcon("tick.png");
	private Action export = new Action("Button.Download").setAdapter(getProcessAdapterPageName(PAGE))
		.setMethod("export").setIcon("database_upload.png");

	public ExportAdapter(ESPProcess process, DataObject dataObject) throws Exception
	{
		super(process, dataObject);
		// The export method returns a BinaryObject rather than a screen, so its action is marked
		// as a download.
		export.setIsDownloadAction(true);
	}

	public DataObject show(DataObject dataObject) throws Exception
	{
		if (!initialized)
		{
			MatchSourceManager manager = MatchSourceManagerFactory.getInstance(dbData);
			// The query uses the "MMUser" session attribute as it stands on the first show. The
			// table built from it is kept for all later calls.
			MMQuery query = new MMQuery((MMUser) dataObject.getSessionAttribute("MMUser"), manager, dbData);
			table = new ODBTable(manager, query, Constants.NUMBEROFTABLEROWS);
			table.setName(ExportAdapter.class.getSimpleName());
			// The query also serves as the table's counter.
			table.setCounter(query);
			table.setColumnNames(new String[] { "descriptionA", "descriptionB" });
			table.setColumnLabels(new String[] { "Label.sourceA", "Label.sourceB" });
			table.setColumnSizes(new short[] { 200, 200 });
			table.setSelectable(true);
			// exportForm is offered both in the table menu and, through the main button bar,
			// beside finish.
			TableHelper.createMenu(table, null, new Action[] { exportForm });
			maintenancePanel = new MaintenancePanel(MatchSource.class, "Label.MatchSource", "Label.MatchSources", table,
					new MatchSourceEditor(manager, dbData), null);
			maintenancePanel.setCreateEnabled(false);
			maintenancePanel.setDeleteEnabled(false);
			maintenancePanel.setEditEnabled(false);
			maintenancePanel.setDetailsEnabled(false);
			maintenancePanel.setShowHeaders(false);
			maintenancePanel.addActionForMainButtonBar(exportForm);
			maintenancePanel.addActionForMainButtonBar(finish);
			initialized = true;
		}
		// Reloaded on every show, so sources changed since the last visit are listed.
		table.reload();
		clearScreen(true, false);
		dataObject.addUIObject(new Header("Title.ExportSystemFile", "screen_name"));
		dataObject.addUIObject(maintenancePanel);
		return dataObject;
	}

	/**
	 * The data types to export for the chosen match source.
	 */
	public DataObject exportForm(DataObject dataObject) throws Exception
	{
		MatchSource matchSource = (MatchSource) GeneralHelper.getSelectedItem(table, dataObject);
		// Without a selected row, the user gets "no_matchsource_selected" and the list stays as it
		// is.
		if (matchSource == null)
		{
			throw new UserMessageException("no_matchsource_selected");
		}
		// Deselects the row, so the list shows no selection when back returns to it.
		table.unSelect(matchSource);
		// A new panel each time replaces the one from an earlier selection.
		exportPanel = new ExportPanel(matchSource);
		clearScreen(true, false);
		dataObject.addUIObject(new Header("Title.ExportSystemFile", "screen_name"));
		dataObject.addUIObject(exportPanel);
		FloatBar fb = new FloatBar();
		fb.addAction(export);
		fb.addAction(back);
		dataObject.addUIObject(fb);
		return dataObject;
	}

	public DataObject export(DataObject dataObject) throws Exception
	{
		String data = new ExportHelper().export(exportPanel);
		// Encoded as UTF-8, which read in ImportAdapter also uses to decode the file.
		BinaryObject binaryObject = new BinaryObject(data.getBytes("UTF-8"), "text/plain", dataObject);
		// The file name carries the match source id: id 7 gives "MM-SYSTEMFILE_7.txt".
		binaryObject.openSaveAsDialog("MM-SYSTEMFILE_" + exportPanel.getMatchSource().getMatchSourceId() + ".txt");
		return binaryObject;
	}
}
