/*
 * Action that adds a selection window for the adapter's create screen, chosen by the invoice-type
 * combo box: "C" gets the concept-invoice window, "S" the standard-invoice window and "H" the
 * historical-invoice window.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;

class InvoiceTypeAction extends Action
{
	private static final long	serialVersionUID	= 1154864013045478667L;

	final ComboBox soortFactuurBox;
	final ConceptFacturenAdapter$3 panel;

	public boolean execute(DataObject transferObject) throws Exception
	{
		if ("C".equals(soortFactuurBox.getSelectedOptionValue()))
			transferObject.addUIObject(panel.getSelecteerConceptFactuurWindow(panel.adapter.createFactuurScreen));
		else if ("S".equals(soortFactuurBox.getSelectedOptionValue()))
			transferObject.addUIObject(panel.getSelecteerStandaardFactuurWindow(panel.adapter.createFactuurScreen));
		else if ("H".equals(soortFactuurBox.getSelectedOptionValue()))
			transferObject.addUIObject(panel.getSelecteerHistorischeFactuurWindow(panel.adapter.createFactuurScreen));
		// Any other option, or none, adds no window and still returns true.
		return true;
	}

	InvoiceTypeAction(ConceptFacturenAdapter$3 panel, String name, ComboBox comboBox)
	{
		super(name);
		this.panel = panel;
		soortFactuurBox = comboBox;
	}

}
