/*
 * Lays out the template choice screen in the order the objects are added: a screen header, the
 * invoice header from addInvoiceHeader, a bordered panel holding the caller's template table, and
 * the caller's button bar. Choosing a template is handled by the table and buttons passed in.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;

/**
 * The input templates (invoersjablonen) that can code an invoice, to choose one.
 */
public class SelectSjabloonPanel extends ApproveScreenPanel {

	private static final long serialVersionUID = 1L;

	public SelectSjabloonPanel(FloatBar buttonBar, RetrieveInvoiceBean invoice, CollectionTable sjabloonTable) throws Exception {
		super(new DummyBeanMeta());
		addUIObject(new Header("select-sjabloon", "screen_name"));
		addInvoiceHeader(invoice, 700);
		Panel panel = new Panel();
		panel.setForceBorder(true);
		panel.addUIObject(sjabloonTable);
		addUIObject(panel);
		addUIObject(buttonBar);
	}
}
