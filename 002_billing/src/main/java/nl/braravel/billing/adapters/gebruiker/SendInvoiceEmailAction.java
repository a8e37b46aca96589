/*
 * Action that hands the historical invoice bound at construction to the adapter's mail handler.
 * The panel adds it under the name send-invoice-email or resend-invoice.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;

class SendInvoiceEmailAction extends Action
{
	final HistorieFactuurkop historischeFactuur;
	final HistorischeFacturenMaintenancePanel panel;

	public boolean execute(DataObject transferObject) throws Exception
	{
		// The action instance itself is passed along with the transfer object and invoice.
		return panel.adapter.executeMailAction(this, transferObject, historischeFactuur);
	}

	SendInvoiceEmailAction(HistorischeFacturenMaintenancePanel panel, String name, HistorieFactuurkop factuurkop)
	{
		super(name);
		this.panel = panel;
		historischeFactuur = factuurkop;
	}
}
