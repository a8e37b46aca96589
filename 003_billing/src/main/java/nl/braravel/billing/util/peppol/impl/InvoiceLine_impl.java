package nl.braravel.billing.util.peppol.impl;

import java.math.BigDecimal;

import nl.braravel.billing.dbhelpers.HistorischeFactuurregelHelper;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;

import peppol.bis.invoice3.domain.BaseQuantity;
import peppol.bis.invoice3.domain.InvoiceLine;
import peppol.bis.invoice3.domain.InvoicedQuantity;
import peppol.bis.invoice3.domain.Item;
import peppol.bis.invoice3.domain.LineExtensionAmount;
import peppol.bis.invoice3.domain.Price;
import peppol.bis.invoice3.domain.PriceAmount;

/**
 * 
 * opmerkingen 
 * bij factuurregels zonder bedragen is prijs 0 in het xml bestand
 * 
 *
 */
public class InvoiceLine_impl 
{
	private HistorieFactuurregel factuurRegel;
	private String currency;
	private boolean inclusiefBTW;

	public InvoiceLine_impl(HistorieFactuurregel factuurRegel , String currency , boolean inclusiefBTW)
	{
		this.factuurRegel = factuurRegel;
		this.currency = currency;
		this.inclusiefBTW = inclusiefBTW;
	}
	
	/**
	 * roundingAmount, in cents, is added to the line amount so that line totals can be corrected
	 * to match the invoice total.
	 */
	public InvoiceLine getInvoiceLine(long roundingAmount) throws Exception
	{ 
		if ("#".equals(factuurRegel.getHstRSoortRegel())) {
		}
		
		long bedragExBTW   = HistorischeFactuurregelHelper.getBedragExBTW(factuurRegel, inclusiefBTW) + roundingAmount;
		// Quantity and price-per are scaled by 100, and zero becomes 100 (one unit). The quantity
		// keeps its decimals to the hundredth. Example: quantity 3 and per 1 give 300 and 100, and
		// 250 with 2 decimals (two and a half) gives 250.
		long aantal = BigDecimal.valueOf(factuurRegel.getHstRAantal(), factuurRegel.getHstRAantalDecAantal()).movePointRight(2).longValue();
		if (aantal == 0) aantal = 100;
		long pricePer = factuurRegel.getHstRPrijsPer() == 0 ? new Long(100) : factuurRegel.getHstRPrijsPer()*100;
		long regelKorting =0;
		
		// The discount is the gross amount minus the calculated amount; without a gross amount it
		// is derived as units times unit price.
		if (factuurRegel.getHstRBedrag() != 0)
			regelKorting = (factuurRegel.getHstRBedrag() - factuurRegel.getHstRBerekendBedrag());	
		else		
			regelKorting = (aantal * factuurRegel.getHstRPrijs() / pricePer ) - factuurRegel.getHstRBerekendBedrag();
		
		//prijs totaal met negatief teken , de peppol moet een positief prijs bevatten
		// het aantal homt aan het einde van de procedure negatief
		BigDecimal prijsTotaal = factuurRegel.getHstRPrijs()==0 ? BigDecimal.valueOf(bedragExBTW+regelKorting).divide(new BigDecimal(100)) : BigDecimal.valueOf( (bedragExBTW+regelKorting) *1000*pricePer/aantal ).divide(new BigDecimal(100000));   
		
		// Lines without an amount, such as text lines, get price, quantity and amount 0.
		if (factuurRegel.getHstRBerekendBedrag()==0)
		{
			prijsTotaal = BigDecimal.ZERO;
			aantal = 0;
			bedragExBTW = 0;
		}
		else 
		{
			// Only the quantity carries the sign for negative lines; the price is written with
			// abs().
			if( bedragExBTW < 0)
					aantal = aantal *-1;
		}

		InvoiceLine invoiceLine = new InvoiceLine(factuurRegel.getHstRRglNummer()
				,new InvoicedQuantity(Formathelper.getXSDDecimal(aantal)  , "ZZ")
				,new LineExtensionAmount(Formathelper.getXSDDecimal(bedragExBTW) , currency)
				,new Item(HistorischeFactuurregelHelper.getDescription(factuurRegel),new ClassifiedTaxCategory_impl(factuurRegel).geClassifiedTaxCategory())
				,new Price(new PriceAmount(prijsTotaal.abs().toString() , currency))	 
				.withBaseQuantity(new BaseQuantity(Formathelper.getXSDDecimal(pricePer))));
		
		// A line allowance is added only for a positive discount percentage, with charge false.
		if (factuurRegel.getHstRKortingspercentage().compareTo(BigDecimal.ZERO) > 0)
			invoiceLine.withAllowanceCharge(new AllowanceCharge_impl(regelKorting, false , this.currency).getInvoiceLineAllowanceCharge());
			
		if ("#".equals(factuurRegel.getHstRSoortRegel())) {
			invoiceLine.withNote(HistorischeFactuurregelHelper.getHistorieTekstblokAsString(factuurRegel));
		}
		
		return invoiceLine;
	}
}
