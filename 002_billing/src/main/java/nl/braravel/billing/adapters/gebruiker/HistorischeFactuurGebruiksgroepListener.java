/*
 * When the usage group in a combo box changes, it filters the adapter's history-invoice table on
 * that group, reloads the table and puts it into the window in place of the first table found
 * there.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.uiobjects.BillingWindow;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.UIObject;

class HistorischeFactuurGebruiksgroepListener implements EventListener {
    final BillingWindow window;
    final ConceptFacturenEditor screen;

    HistorischeFactuurGebruiksgroepListener(ConceptFacturenEditor screen, BillingWindow window) {
        this.screen = screen;
        this.window = window;
    }

    public void event(UIObject object, String type) throws Exception {
        ComboBox comboBox = (ComboBox) object;
        String gebruiksgroepCode = comboBox.getSelectedOptionValue();
        // Single quotes are doubled so the code stays inside the SQL string literal. A null
        // selection is concatenated as the text null.
        String filterCode = gebruiksgroepCode != null ? gebruiksgroepCode.replace("'", "''") : null;
        screen.adapter.historischeFactuurODBTable.setFilter("hstFGebruiksgroepAtr='" + filterCode + "'", null);
        screen.adapter.historischeFactuurODBTable.reload();

        // Replaces the first ODBTable found in the window. If the window holds no table, get(0)
        // throws IndexOutOfBoundsException.
        window.replaceUIObject((UIObject) window.getUIObjects(ODBTable.class, true).get(0),
            screen.adapter.historischeFactuurODBTable);
    }
}
