/*
 * A table of historical invoices. Its rows are built exactly as in the base billing table, with no
 * extra styling.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.uiobjects.BillingODBTable;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.vegas.persistence.Manager;

class HistorischeFactuurODBTable extends BillingODBTable {
    final ConceptFacturenEditor screen;

    HistorischeFactuurODBTable(ConceptFacturenEditor screen, Manager manager, ObjectDataReader objectdatareader) throws Exception {
        super(manager, objectdatareader);
        this.screen = screen;
    }

    @Override
    protected TableRow createTableRow(Object object) throws Exception {
        // Rows are built by the base table and returned unchanged.
        TableRow tablerow = super.createTableRow(object);

        return tablerow;
    }
}
