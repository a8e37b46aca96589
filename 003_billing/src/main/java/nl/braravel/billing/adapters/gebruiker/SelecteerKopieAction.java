/*
 * Confirms which historical invoice to copy. The first selected row of the adapter's historical
 * invoice table is passed to the editor, together with the crediting choice and the reason. The
 * selection window then closes. With nothing selected, a message is shown and the window stays
 * open.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.uiobjects.BillingWindow;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.Message;

class SelecteerKopieAction extends Action {
	private static final long serialVersionUID = -592388954313222941L;
	final ComboBox crediteren;
	final Field redeCrediteren;
	final BillingWindow window;
	final ConceptFacturenEditor panel;

	SelecteerKopieAction(final ConceptFacturenEditor panel, String name, final ComboBox crediteren, final Field redeCrediteren, final BillingWindow window) {
		super(name);
		this.panel = panel;
		this.crediteren = crediteren;
		this.redeCrediteren = redeCrediteren;
		this.window = window;
	}

	public boolean execute(DataObject dataObject) throws Exception {
		try {
			// Only the first selected object is used. An empty selection makes get(0) throw
			// IndexOutOfBoundsException, which is caught below.
			HistorieFactuurkop gefactureerdeFactuurSelectie = (HistorieFactuurkop)panel.adapter.historischeFactuurODBTable.getSelectedObjects().get(0);
			// When the window has no reason field, an empty string is passed as the reason.
			panel.updateScreenAfterSelectingCopy(gefactureerdeFactuurSelectie, crediteren.getSelectedOptionValue(), redeCrediteren == null ? "" : redeCrediteren.getValue());
		} catch (IndexOutOfBoundsException nergeensVoorGeselecteerd) {
			window.add(new Message("msg-er-is-niets-geselecteerd"));
			// Returning true without closing leaves the window up, so the user can still pick a
			// row.
			return true;
		}
		return window.closeWindow(dataObject);
	}
}
