/*
 * Produces an invoice in the "PEPPOL_BIS3" format, then rebuilds it once through editInvoice.
 */
package nl.braravel.billing.util.peppol;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;

/**
 * Invoice
 *
 */
public class PeppolBIS3 extends Peppol {


    /**
     * PeppolBIS3
     *
     * @param factuur
     * @param dataOmgeving
     *
     * @throws Exception
     */
    public PeppolBIS3(HistorieFactuurkop factuur, BillingConnection connection, String dataOmgeving) throws Exception {
        super("PEPPOL_BIS3", factuur, connection, dataOmgeving);
        editInvoice();
    }

    public PeppolBIS3(HistorieFactuurkop factuur) throws Exception {
        super("PEPPOL_BIS3", factuur);
        editInvoice();
    }

    /**
     * Calls createInvoice(), which replaces the invoice built by the constructor with one built
     * from the same stored parties and totals.
     */
    public void editInvoice()  throws Exception {
    	createInvoice();
    }
}
