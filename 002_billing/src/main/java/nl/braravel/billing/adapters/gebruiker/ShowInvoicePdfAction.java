/*
 * Download action that asks the adapter's PDF handler to show the PDF of the historical invoice
 * bound at construction.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;

class ShowInvoicePdfAction extends Action
{
	final HistorieFactuurkop historischeFactuur;
	final HistorischeFacturenMaintenancePanel panel;

	public boolean executeNow(DataObject transferObject) throws Exception
	{
		// The invoice is wrapped in a one-element array. The superclass also receives the adapter
		// and a method name, which the panel sets to downloadInvoices.
		return panel.adapter.executeShowInvoicePDFAction(this, transferObject, new Object[]{historischeFactuur});
	}

	ShowInvoicePdfAction(HistorischeFacturenMaintenancePanel panel, String name, Adapter adapter, String methodName, HistorieFactuurkop factuurkop)
	{
		super(name, adapter, methodName);
		this.panel = panel;
		historischeFactuur = factuurkop;
	}
}
