/*
 * Derives the VAT classification of one invoice line from its VAT percentage, always under the
 * "VAT" scheme. A zero percentage gives category "Z" with percent "0.00". Any other percentage
 * gives category "S" with the formatted percentage.
 */
package nl.braravel.billing.util.peppol.impl;

import java.math.BigDecimal;

import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;

import peppol.bis.invoice3.domain.ClassifiedTaxCategory;
import peppol.bis.invoice3.domain.TaxScheme;

public class ClassifiedTaxCategory_impl 
{
	private final HistorieFactuurregel factuurRegel;

	public ClassifiedTaxCategory_impl(HistorieFactuurregel factuurRegel)
	{
		this.factuurRegel = factuurRegel;
	}
	
	public ClassifiedTaxCategory geClassifiedTaxCategory() throws Exception
	{

		String cbcID ="S"; 
		String percentage = "00.00";
		
		// compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero here.
		if (factuurRegel.getHstRBTWPercentageAtr().compareTo(BigDecimal.ZERO) == 0)
		{
			cbcID = "Z";
			percentage="0.00";
		}
		else
		{
			cbcID = "S";
			percentage = Formathelper.getXSDDecimal(factuurRegel.getHstRBTWPercentageAtr());
		}
		
		ClassifiedTaxCategory classifiedTaxCategory = new ClassifiedTaxCategory
				
				(cbcID,new TaxScheme("VAT"))
				.withPercent(percentage);

		return classifiedTaxCategory;
	}

}
