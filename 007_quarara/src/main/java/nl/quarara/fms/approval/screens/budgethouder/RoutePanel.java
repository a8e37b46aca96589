/*
 * Builds the screen for one route, top to bottom: a bordered header with a "route" label and the
 * route's code and description as read-only fields side by side, then a bordered panel holding the
 * given route details table, then the caller's button bar. The route bean is read once here, and a
 * null route leaves both fields empty.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean;

/**
 * The locations of one route (code and name above, its lines in the table).
 */
public class RoutePanel extends ApproveScreenPanel {

	private static final long serialVersionUID = 1L;

	public RoutePanel(FloatBar buttonBar, RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean route, CollectionTable routeDetailsTable)
			throws Exception {
		super(new DummyBeanMeta());
		Panel header = new Panel();
		header.setForceBorder(true);
		ESPGridLayout layout = new ESPGridLayout();
		// One width per grid column, in the order used below: column 0 for the label, 1 for the
		// code, 2 for the description.
		layout.setColumnWidths(new short[] { 120, 100, 300 });
		layout.add(new Label("route"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// A null route gives an empty string rather than a NullPointerException; 10 is passed as
		// the field size.
		layout.add(readOnly(discardLabel(new Field("route", Field.TYPE_TEXT, "route", route == null ? "" : route.getCode10lang(), 10))), 0, 1, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(readOnly(discardLabel(new Field("description", Field.TYPE_TEXT, "description", route == null ? "" : route.getCodeOmschrijving(), 40))),
				0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		header.addUIObject(layout);
		addUIObject(header);
		Panel panel = new Panel();
		panel.setForceBorder(true);
		// The caller builds and fills the table; this panel only places it.
		panel.addUIObject(routeDetailsTable);
		addUIObject(panel);
		addUIObject(buttonBar);
	}
}
