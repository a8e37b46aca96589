package nl.braravel.billing.uiobjects;

import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.Editor;

/**
 * The maintenance screen of the billing screens: a table with search, and the screens to show,
 * create, change, copy and delete its objects.
 */
public class BillingMaintenancePanel extends MaintenancePanel {

	private static final long serialVersionUID = 1L;

	public BillingMaintenancePanel(Class type, String textCodeSingle, String textCodeMultiple, CommonTable table, UIObject mainTopPanel, Editor editor, Action closeAction) throws Exception {
		super(type, textCodeSingle, textCodeMultiple, table, mainTopPanel, editor, closeAction);
	}

	public BillingMaintenancePanel(Class type, String textCodeSingle, String textCodeMultiple, CommonTable table, Editor editor, Action closeAction) throws Exception {
		super(type, textCodeSingle, textCodeMultiple, table, editor, closeAction);
	}
}
