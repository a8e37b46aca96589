/*
 * Action that adds the adapter's closing-text window for the panel's active historical invoice to
 * the transfer object and returns true.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;

class ShowClosingTextAction extends Action
{

	ShowClosingTextAction(HistorischeFacturenMaintenancePanel panel, String name)
	{
		super(name);
		this.panel = panel;
	}

	public boolean execute(DataObject transferObject) throws Exception
	{
		// The active object is read when the action runs, unlike the email and PDF actions, which
		// bind their invoice when they are created.
		transferObject.addUIObject(panel.adapter.getAfbeeldenSluittekstWindow((HistorieFactuurkop)panel.getActiveObject()));
		return true;
	}

	final HistorischeFacturenMaintenancePanel panel;
}
