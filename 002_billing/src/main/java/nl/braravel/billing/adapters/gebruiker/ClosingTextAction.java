/*
 * Action that hands the transfer object and the adapter's current active invoice to
 * executeSluittekstAction and returns that call's result.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;

class ClosingTextAction extends Action
{
	private static final long serialVersionUID = 1154864013045478667L;

	final ConceptFacturenAdapter$3 panel;

	public boolean execute(DataObject transferObject) throws Exception
	{
		// The active invoice is read when the action runs, not when it is built.
		return panel.adapter.executeSluittekstAction(transferObject, panel.adapter.getActiveInvoice());
	}

	ClosingTextAction(ConceptFacturenAdapter$3 panel, String name)
	{
		super(name);
		this.panel = panel;
	}
}
