package nl.quarara.fms.approval.screens.budgethouder;

import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.approval.screens.budgethouder.DummyBeanMeta;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;

/**
 * The routes of the administration of an invoice, to choose another route for it (or one to add).
 */
public class OtherInvoiceRoutePanel extends ApproveScreenPanel {

	private static final long serialVersionUID = 1L;

	public OtherInvoiceRoutePanel(FloatBar buttonBar, RetrieveInvoiceBean invoice, CollectionTable routeTable) throws Exception {
		super(new DummyBeanMeta());
		addInvoiceHeader(invoice, 700);
		Panel panel = new Panel();
		panel.setForceBorder(true);
		panel.addUIObject(routeTable);
		addUIObject(panel);
		addUIObject(buttonBar);
	}
}
