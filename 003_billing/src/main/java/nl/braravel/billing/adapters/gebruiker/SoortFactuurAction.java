/*
 * Opens a selection window on the adapter's create screen, chosen by the invoice template option:
 * "C" opens the concept window, "S" the standard window, and "H" the historical window.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;

class SoortFactuurAction extends Action {
	private static final long serialVersionUID = 1154864013045478667L;
	final ComboBox soortFactuurBox;
	final ConceptFacturenEditor panel;
	
	SoortFactuurAction(final ConceptFacturenEditor panel, String name, final ComboBox soortFactuurBox) {
		super(name);
		this.panel = panel;
		this.soortFactuurBox = soortFactuurBox;
	}

	public boolean execute(DataObject dataObject) throws Exception {
		String soortFactuurTemplate = soortFactuurBox.getSelectedOptionValue();
		// Any other option value, including null, adds no window but still returns true.
		if ("C".equals(soortFactuurTemplate)) {
			dataObject.addUIObject(panel.getSelecteerConceptFactuurWindow(panel.adapter.createFactuurScreen));
		} else if ("S".equals(soortFactuurTemplate)) {
			dataObject.addUIObject(panel.getSelecteerStandaardFactuurWindow(panel.adapter.createFactuurScreen));
		} else if ("H".equals(soortFactuurTemplate)) {
			dataObject.addUIObject(panel.getSelecteerHistorischeFactuurWindow(panel.adapter.createFactuurScreen));
		}
		
		// Return true because performing this event may have changed the screen content..
		return true;
	}
}
