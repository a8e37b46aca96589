/*
 * Turns one VAT history row into a PEPPOL tax subtotal with taxable amount, tax amount and tax
 * category. It can also produce an all-zero subtotal.
 */
package nl.braravel.billing.util.peppol.impl;

import java.math.BigDecimal;

import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;

import peppol.bis.invoice3.domain.TaxAmount;
import peppol.bis.invoice3.domain.TaxSubtotal;
import peppol.bis.invoice3.domain.TaxableAmount;

public class TaxSubTotal_impl 
{
	private HistorieBTW historieBTW;
	private boolean inclusiefBTW;
	private String currency;
	
	public TaxSubTotal_impl(HistorieBTW histBTW , String currency , boolean inclusief )
	{
		this.historieBTW = histBTW;
		this.currency = currency;
		this.inclusiefBTW = inclusief;
	}
	
	/**
	 * The "0.00" percentage matches TaxCategory_impl's scale-2 zero, so this subtotal gets
	 * category "Z".
	 */
	public TaxSubtotal getDefaultZeroTax() throws Exception
	{
		TaxSubtotal taxSubtotal = null;
		taxSubtotal=new TaxSubtotal(new TaxableAmount("0.00" , currency),new TaxAmount("0.00",currency),new TaxCategory_impl(new BigDecimal("0.00")).getTaxCategory());	
		return taxSubtotal;
	}
	
	public TaxSubtotal getTaxSubtotal() throws Exception
	{
		TaxSubtotal taxSubtotal = null;
		String taxableAmount;
		// With inclusive VAT, the tax amount is subtracted from the stored base. For example, base
		// 12100 and tax 2100 give a taxable amount of 10000 before formatting.
		if (inclusiefBTW)
			taxableAmount = Formathelper.getXSDDecimal((historieBTW.getHstBBTWGronslag() - historieBTW.getHstBBedrag()));
		else 
			taxableAmount = Formathelper.getXSDDecimal((historieBTW.getHstBBTWGronslag()));
		
		taxSubtotal=new TaxSubtotal(
				new TaxableAmount( taxableAmount   , currency)
				,new TaxAmount(Formathelper.getXSDDecimal(historieBTW.getHstBBedrag()), currency)
				,new TaxCategory_impl(historieBTW.getHstBBTWPercentage()).getTaxCategory());
		return taxSubtotal;

	}
}
