/*
 * Produces an invoice in the "UBL23" format whose customer party carries an extra party
 * identification, and rebuilds the invoice so that this party is used.
 */
package nl.braravel.billing.util.peppol;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.util.peppol.impl.Party_impl;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;

import peppol.bis.invoice3.domain.ID;
import peppol.bis.invoice3.domain.Party;
import peppol.bis.invoice3.domain.PartyIdentification;

/**
 * Invoice
 * 
 */
public class SIUBL20e extends Peppol {


	/**
	 * SIUBL
	 * 
	 * @param factuur
	 * @param dataOmgeving
	 * 
	 * @throws Exception
	 */
	public SIUBL20e(HistorieFactuurkop factuur, BillingConnection connection, String dataOmgeving) throws Exception {
		super("UBL23", factuur, connection, dataOmgeving);
		editInvoice();
	}


	public SIUBL20e(HistorieFactuurkop factuur) throws Exception {
		super("UBL23", factuur);
		editInvoice();
	}

	
	public void editInvoice() throws Exception {
		// Customer party with an extra party identification
		Party_impl party = new Party_impl();
		Party customerParty = party.getCustomerParty(connection, factuur);
		// Replaces the customer party built in the constructor with a freshly loaded one that
		// carries a fixed identifier. createInvoice() then rebuilds the document with it, while
		// the tax and monetary totals from construction are reused.
		setAccountingCustomerParty(customerParty.withPartyIdentification(new PartyIdentification(new ID("XXXXXXXX"))));
		createInvoice();

	}
}
