/*
 * Action that passes the historical invoice bound at construction to the adapter's regenerate-PDF
 * handler through the panel and returns the handler's result.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;

class RegenerateInvoicePdfAction extends Action
{
	final HistorieFactuurkop historischeFactuur;
	final HistorischeFacturenMaintenancePanel panel;

	/**
	 * Overrides executeNow rather than execute, and uses the invoice fixed at creation rather than
	 * the panel's active object.
	 */
	public boolean executeNow(DataObject transferObject) throws Exception
	{
		return panel.adapter.executeRegenerateInvoicePDFAction(transferObject, historischeFactuur);
	}

	RegenerateInvoicePdfAction(HistorischeFacturenMaintenancePanel panel, String name, HistorieFactuurkop factuurkop)
	{
		super(name);
		this.panel = panel;
		historischeFactuur = factuurkop;
	}
}
