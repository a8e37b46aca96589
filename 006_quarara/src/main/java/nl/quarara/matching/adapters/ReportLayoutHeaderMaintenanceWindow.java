/*
 * Builds a window for maintaining report layout headers of one match source and one report type. A
 * table backed by the passed manager lists only the headers that match both. A maintenance panel
 * pairs that table with a layout header editor made for the same source and type, and opens edits
 * in separate windows. A back button on the panel's main bar closes the window.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.db.ReportLayoutHeaderManager;
import nl.quarara.matching.enums.ReportTypeEnum;

public class ReportLayoutHeaderMaintenanceWindow extends Window {
	private static final long serialVersionUID = -3703140492469326505L;
	private MaintenancePanel maintenancePanel;
	private DefaultEditor editor;
	private ReportLayoutHeaderManager mgr;
	private MatchSource matchSource;
	private int reportType;

	public ReportLayoutHeaderMaintenanceWindow(ReportLayoutHeaderManager mgr, MatchSource matchSource, int reportType)
			throws Exception {
		this.mgr = mgr;
		this.matchSource = matchSource;
		this.reportType = reportType;
		// initialize runs before the label is set. The label joins the report type's display value
		// and the localized plural layout label with " - ".
		initialize();
		setLabel(ReportTypeEnum.getValue(matchSource, reportType) + " - " + LanguageHelper.getString("Label.layouts"));
		setHelpId("WindowReportLayouts");
	}

	private void initialize() throws Exception {
		ODBTable table = new ODBTable(mgr, Constants.NUMBEROFTABLEROWS);
		// Both ids are numbers, so they are appended unquoted. The filter keeps the listing to the
		// same source and type that the editor receives.
		table.setFilter("matchSourceId" + "=" + matchSource.getMatchSourceId() + " AND "
				+ "type" + "=" + reportType, null);
		table.setName("ReportLayoutHeaderAdapter");
		table.setColumnNames(new String[] { "layout", "description" });
		table.setColumnLabels(new String[] { "Label.layout", "Label.description" });
		// Only admin users may edit column labels; this relies on an MMUser stored under the
		// session attribute "MMUser".
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSizes(new short[] { 100, 300 });
		table.setDisplayTransformers(new Transformer[] { null, null });
		table.setMultipleSelectable();
		table.addDownloadCSVContextAction("Label.layouts");
		table.addDownloadPDFContextAction("Label.layouts");

		editor = new ReportLayoutHeaderEditor(mgr, matchSource, reportType);
		maintenancePanel = new MaintenancePanel(ReportLayoutHeader.class, "Label.layout", "Label.layouts", table, editor, null);
		maintenancePanel.setUseWindows(true);
		maintenancePanel.setShowHeaders(false);
		maintenancePanel.addActionForMainButtonBar(new Action("back") {
			private static final long serialVersionUID = -8987584825533444494L;

			public boolean execute(DataObject dataObject) throws Exception {
				// Uses the outer instance to close this whole window rather than the panel.
				ReportLayoutHeaderMaintenanceWindow.this.closeWindow(dataObject);
				return true;
			}
		}.setIcon("arrow_left.png"));

		addUIObject(maintenancePanel);
	}
}
