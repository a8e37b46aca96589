/*
 * Builds PEPPOL allowance or charge elements with a fixed reason text from one amount, a charge
 * flag and a currency. The invoice-level form also carries a tax category built from the given VAT
 * history row's percentage. The line-level form has no tax category.
 */
package nl.braravel.billing.util.peppol.impl;

import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;

import peppol.bis.invoice3.domain.Amount;
import peppol.bis.invoice3.domain.InvoiceAllowanceCharge;
import peppol.bis.invoice3.domain.InvoiceLineAllowanceCharge;

public class AllowanceCharge_impl

{
	private boolean charge ;
	private String currency= "" ;
	/**
	 * Kept as a long and formatted by Formathelper.getXSDDecimal, and the same value feeds both
	 * the invoice and the line form.
	 */
	private long korting;
	private final String FACTUURKORTING = "Factuur Korting";
	private final String REGELKORTING = "Regel Korting";

	public AllowanceCharge_impl(long korting ,boolean charge , String currency )
	{
		this.korting = korting;
		this.charge = charge;
		this.currency = currency;
	}
	
	public InvoiceAllowanceCharge getInvoiceAllowanceCharge(HistorieBTW btw) throws Exception
	{
		String chargeReason= FACTUURKORTING ; 
		InvoiceAllowanceCharge invoiceAllowanceCharge = new InvoiceAllowanceCharge

		(charge, new Amount(Formathelper.getXSDDecimal(korting) , currency) ,new TaxCategory_impl(btw.getHstBBTWPercentage()).getTaxCategory() )
				.withAllowanceChargeReason(chargeReason);

		return invoiceAllowanceCharge;
	}
	
	/**
	 * The reason is always "Regel Korting". InvoiceLine_impl calls this with charge false, only
	 * for lines that have a positive discount percentage.
	 */
	public InvoiceLineAllowanceCharge getInvoiceLineAllowanceCharge() throws Exception 
	{
		String chargeReason= REGELKORTING ; 

		InvoiceLineAllowanceCharge invoiceAllowanceCharge = new InvoiceLineAllowanceCharge
		
		(charge, new Amount(Formathelper.getXSDDecimal(korting) , currency) )
				.withAllowanceChargeReason(chargeReason);
		return invoiceAllowanceCharge;				
	}
}
