/*
 * Shows a layout picker for one match source and report type, next to a pencil image that opens
 * the maintenance window. Both get one layout header manager, taken from the factory for the
 * source's database data, so the picker and the window work on the same headers. getSelectedLayout
 * gives callers the header the picker resolved.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.db.ReportLayoutHeaderManager;
import nl.quarara.matching.db.ReportLayoutHeaderManagerFactory;

public class ReportLayoutHeaderPanel extends Panel {
	private static final long serialVersionUID = 1L;
	private MatchSource matchSource;
	private int reportType;
	private ReportLayoutHeaderReferenceField layout;
	private ReportLayoutHeaderMaintenanceWindow window;
	private ReportLayoutHeaderManager mgr;

	public ReportLayoutHeaderPanel(MatchSource matchSource, int reportType) throws Exception {
		super();
		this.matchSource = matchSource;
		this.reportType = reportType;
		// The manager must exist before initialize, which passes it to both the field and the
		// window.
		mgr = ReportLayoutHeaderManagerFactory.getInstance(matchSource.getDBData());
		initialize();
	}

	private void initialize() throws Exception {
		layout = new ReportLayoutHeaderReferenceField(mgr, matchSource, reportType, LanguageHelper
				.getString("Label.layout"));

		Image maintenanceImg = new Image("");
		maintenanceImg.setSource("pencil.png");
		maintenanceImg.setAlignment("center");
		maintenanceImg.setTooltip(LanguageHelper.getString("Label.maintain"));
		maintenanceImg.addAction(new Action() {
			private static final long serialVersionUID = -1419204415368851851L;

			public boolean execute(DataObject data) throws Exception {
				// Each click builds a fresh maintenance window and replaces the stored reference;
				// adding it to the request's data object shows it.
				window = new ReportLayoutHeaderMaintenanceWindow(mgr, matchSource, reportType);
				data.addUIObject(window);
				return true;
			}
		});

		ESPGridLayout grid = new ESPGridLayout();
		grid.add(layout, 0, 0);
		grid.add(maintenanceImg, 0, 1);
		addUIObject(grid);
	}

	/**
	 * Returns null when the field is empty or its last entered key was not found, because the
	 * field's change listener clears the selection in both cases.
	 */
	public ReportLayoutHeader getSelectedLayout() throws Exception {
		return (ReportLayoutHeader) layout.getSelectedObject();
	}
}
