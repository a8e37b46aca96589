/*
 * Produces an invoice in the "NLCIUS" format and rebuilds it once through editInvoice, without
 * changing any parts.
 */
package nl.braravel.billing.util.peppol;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;

/**
 * Invoice
 * 
 */
public class SIUBL20 extends Peppol {

	/**
	 * SIUBL
	 * 
	 * @param factuur
	 * @param dataOmgeving
	 * 
	 * @throws Exception
	 */
	public SIUBL20(HistorieFactuurkop factuur, BillingConnection connection, String dataOmgeving) throws Exception {
		super("NLCIUS", factuur, connection, dataOmgeving);
		editInvoice();
	}

	public SIUBL20(HistorieFactuurkop factuur) throws Exception {
		super("NLCIUS", factuur);
		editInvoice();
	}


	public void editInvoice() throws Exception {
		createInvoice();
	}
}
