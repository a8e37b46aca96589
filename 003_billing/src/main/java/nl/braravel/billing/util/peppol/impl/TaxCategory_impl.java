/*
 * Builds a document-level VAT tax category from a percentage: "Z" for zero, "S" otherwise.
 */
package nl.braravel.billing.util.peppol.impl;

import java.math.BigDecimal;

import nl.braravel.billing.util.helpers.Formathelper;

import peppol.bis.invoice3.domain.TaxCategory;
import peppol.bis.invoice3.domain.TaxScheme;

public class TaxCategory_impl 
{
	private boolean charge ;
	private BigDecimal percent;
	private BigDecimal ZERO = new BigDecimal("0.00");

	public TaxCategory_impl( BigDecimal percent)
	{
		this.percent = percent;
	}

	public TaxCategory getTaxCategory() throws Exception
	{
		String id = "S";
		// BigDecimal.equals also compares scale, so only a zero with scale 2, such as 0.00,
		// selects "Z". A value of 0 or 0.0 gives "S".
		if (percent.equals(ZERO))
			id = "Z";
		
		TaxCategory taxCategory = new TaxCategory(id,new TaxScheme("VAT")).withPercent(Formathelper.getXSDDecimal(percent));
		return taxCategory;
	}
}
