/*
 * Copies the first selected standard invoice from the table passed in into the concept-invoice
 * screen, using the same copy method and arguments as the concept copy. After a copy it closes the
 * window. With nothing selected it adds a message and leaves the window open.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.uiobjects.BillingODBTable;
import nl.braravel.billing.uiobjects.BillingWindow;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Message;

class CopyStandaardFactuurAction extends Action {
    private static final long serialVersionUID   = -8387686662158906681L;
    final BillingODBTable standaardFactuurTable;
    final BillingWindow window;
    final ConceptFacturenEditor screen;

    CopyStandaardFactuurAction(ConceptFacturenEditor screen, String label, final BillingODBTable standaardFactuurTable,
            final BillingWindow window) {
        super(label);
        this.screen = screen;
        this.standaardFactuurTable = standaardFactuurTable;
        this.window = window;
    }

    @Override
    public boolean execute(final DataObject dataobject) throws Exception {
        try {
            // With an empty selection, get(0) throws IndexOutOfBoundsException. A selected object
            // that is not a StandaardFactuur fails the cast instead, and this catch does not
            // handle that.
            final StandaardFactuur standaardFactuur = (StandaardFactuur) standaardFactuurTable.getSelectedObjects().get(0);
            screen.updateScreenAfterSelectingCopy(standaardFactuur, "N", "");
        } catch (IndexOutOfBoundsException e) {
            window.add(new Message("msg-er-is-niets-geselecteerd"));
            // Returning true without closing lets the user pick a row and try again.
            return true;
        }
        return window.closeWindow(dataobject);
    }
}
