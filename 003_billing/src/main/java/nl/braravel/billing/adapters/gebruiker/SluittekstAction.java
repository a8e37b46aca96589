/*
 * Delegates the closing-text action to the adapter for the invoice that is active when the action
 * runs, and returns the adapter's result.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;

class SluittekstAction extends Action {
	private static final long serialVersionUID = 1154864013045478667L;
	final ConceptFacturenEditor panel;
	
	SluittekstAction(final ConceptFacturenEditor panel, String name) {
		super(name);
		this.panel = panel;
	}

	public boolean execute(DataObject dataObject) throws Exception {
		return panel.adapter.executeSluittekstAction(dataObject, panel.adapter.getActiveInvoice());
		
	}
}
