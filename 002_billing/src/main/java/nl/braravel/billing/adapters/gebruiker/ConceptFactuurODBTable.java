/*
 * A concept-invoice table that greys out each row whose invoice FactuurHelper reports as not
 * changeable. It leaves every other row as the base table builds it.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.uiobjects.BillingODBTable;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.vegas.persistence.Manager;

class ConceptFactuurODBTable extends BillingODBTable {
    final ConceptFacturenEditor screen;

    ConceptFactuurODBTable(ConceptFacturenEditor screen, Manager manager, ObjectDataReader objectdatareader) throws Exception {
        super(manager, objectdatareader);
        this.screen = screen;
    }

    @Override
    protected TableRow createTableRow(Object object) throws Exception {
        Factuur factuur = (Factuur) object;
        TableRow tablerow = super.createTableRow(object);

        // The style is decided per row when the row is built, so it reflects each invoice's state
        // at that moment.
        if (!FactuurHelper.isWijzigbaar(factuur)) {
            tablerow.setCSSClass("greytext");
        }
        return tablerow;
    }
}
