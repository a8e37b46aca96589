/*
 * Maps an Integer indicator to an image from FactuurHelper. The values 1, 2 and 3 each pick a
 * different image, and every other value gives an empty string.
 */
package nl.braravel.billing.util.transformers;

import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.quarara.esp.util.Transformer;

public class IndicatieLocatieTransFormer implements Transformer 
{
	private static final long serialVersionUID = 1L;
	public Object transform(final Object object) 
	{
		// A null input throws NullPointerException when it is unboxed, and a non-Integer input
		// throws ClassCastException.
		final int indicatie = ((Integer)object).intValue();
		switch (indicatie)
		{
		case  1:
			return FactuurHelper.getHuidigeLocatieFactuurImage();
		case  2:
			return FactuurHelper.getGeaccordeerdeFactuurImage();
		case  3:
			return FactuurHelper.getAfgekeurdeFactuurImage();
		default:
			return "";
		}
	}

}
