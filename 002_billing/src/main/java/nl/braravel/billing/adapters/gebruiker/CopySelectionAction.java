/*
 * Action that takes the first selected row of the adapter's historical-invoice table and passes it
 * to the panel with the chosen crediting option and reason, then closes the window. If nothing is
 * selected, it shows a message instead and leaves the window open.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.uiobjects.BillingWindow;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.Message;

class CopySelectionAction extends Action
{
	private static final long	serialVersionUID	= -592388954313222941L;

	final ComboBox crediteren;
	final Field redeCrediteren;
	final BillingWindow window;
	final ConceptFacturenAdapter$3 panel;

	public boolean execute(DataObject transferObject) throws Exception
	{
		try
		{
			// get(0) throws IndexOutOfBoundsException on an empty selection, which the catch turns
			// into the nothing-selected message. When several rows are selected, only the first is
			// used.
			HistorieFactuurkop targetFactuurkop = ((HistorieFactuurkop)panel.adapter.historischeFactuurODBTable.getSelectedObjects().get(0));
			// A null reason field is passed as an empty string.
			panel.updateScreenAfterSelectingCopy(targetFactuurkop, crediteren.getSelectedOptionValue(), (redeCrediteren == null ? "" : redeCrediteren.getValue()));
		}
		catch (IndexOutOfBoundsException e)
		{
			// no row selected in the table
			window.add(new Message("msg-er-is-niets-geselecteerd"));
			// Returns true without closing, so the user can still pick a row.
			return true;
		}
		return window.closeWindow(transferObject);
	}

	CopySelectionAction(ConceptFacturenAdapter$3 panel, String name, ComboBox comboBox, Field field, BillingWindow billingwindow)
	{
		super(name);
		this.panel = panel;
		crediteren = comboBox;
		redeCrediteren = field;
		window = billingwindow;
	}
}
