/*
 * An action that copies the first selected concept invoice into the editor screen through
 * updateScreenAfterSelectingCopy. After a copy it closes the window; with nothing selected it
 * shows a message and keeps the window open.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.uiobjects.BillingWindow;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Message;

class CopyConceptFactuurAction extends Action {
    private static final long serialVersionUID   = -6909461321043057849L;
    final BillingWindow window;
    final ConceptFacturenEditor screen;

    CopyConceptFactuurAction(final ConceptFacturenEditor screen, final String label, final BillingWindow window) {
        super(label);
        this.screen = screen;
        this.window = window;
    }

    @Override
    public boolean execute(final DataObject dataobject) throws Exception {
        try {
            // Only the first selected invoice is used. An empty selection makes get(0) throw
            // IndexOutOfBoundsException, which is caught below.
            final Factuur conceptFactuur = (Factuur) screen.adapter.conceptFactuurODBTable.getSelectedObjects().get(0);
            screen.updateScreenAfterSelectingCopy(conceptFactuur, "N", "");
        } catch (IndexOutOfBoundsException e) {
            window.add(new Message("msg-er-is-niets-geselecteerd"));
            // Returns true without closing the window, so the user can still make a selection.
            return true;
        }
        return window.closeWindow(dataobject);
    }
}
