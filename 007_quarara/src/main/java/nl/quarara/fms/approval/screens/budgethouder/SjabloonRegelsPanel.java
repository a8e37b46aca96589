/*
 * Builds an approval panel for one input template (sjabloon) and its route locations. The
 * constructor keeps the template code and description, adds a header row for the template table,
 * and then calls buildScreen. buildScreen puts the route table and button bar, both supplied by
 * the caller, under a "Route locaties" header. updateBean passes straight through to the
 * superclass.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveInvoerSjablonenBean;
import nl.quarara.fms.common.api.meta.RetrieveInvoiceRouteBeanMeta;

public class SjabloonRegelsPanel extends ApproveScreenPanel {

	Panel headerPanel;
	static final String INVOICENUMBER = "invoiceNumber";
	static final String RELATION = "relation";
	String factNr;
	String relationName, routeCode, routeName, credNr, credNaam, amount, currency, administration;
	long amount1, amount2;
	Field toBeJustifiedAmount;

	public SjabloonRegelsPanel(FloatBar buttonBar, RetrieveInvoerSjablonenBean sjabloon, CollectionTable routeCollection) throws Exception {
		super(new RetrieveInvoiceRouteBeanMeta());
		routeCode = sjabloon.getISInvoersjabloonCode();
		routeName = sjabloon.getISOmschrijving();
		// The header gets the template's stamcode, code, sequence number as text and description.
		// intValue() is called on the sequence number, so a null number throws here.
		addSjabloonregelsTableHeader(sjabloon.getISStamcode(), sjabloon.getISInvoersjabloonCode(), Integer.toString(sjabloon.getISInvoersjabloonVolgnr().intValue()), sjabloon.getISOmschrijving(), 600);

		buildScreen(buttonBar, routeCollection);

	}

	private void buildScreen(FloatBar buttonBar, CollectionTable routeCollection) throws Exception {
		addUIObject(new Header("Route locaties", "screen_name"));
		// The bordered inner panel groups the route table with its buttons. The outer panel, with
		// its border off, is what this panel actually holds.
		Panel panel = (new Panel()).setForceBorder(true);
		panel.addUIObject(routeCollection);
		panel.addUIObject(buttonBar);
		Panel panelAlg = (new Panel()).setForceBorder(false);
		panelAlg.addUIObject(panel);
		this.addUIObject(panelAlg);
	}

	/*
	 * Hook for updating.
	 */
	@Override
	public void updateBean(Object object) throws Exception {
		super.updateBean(object);
	}

}
