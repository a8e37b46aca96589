/*
 * Formats a BigDecimal or Long amount through Formathelper. Any other input, including null, gives
 * null.
 */
package nl.braravel.billing.util.transformers;

import java.math.BigDecimal;

import nl.braravel.billing.util.helpers.Formathelper;
import nl.quarara.esp.util.Transformer;

public class AmountTransFormer implements Transformer 
{
	private static final long serialVersionUID = 1L;


	/* (non-Javadoc)
	 * @see nl.quarara.esp.util.Transformer#transform(java.lang.Object)
	 */
	public Object transform(final Object object) 
	{
		try
		{
			if (object instanceof BigDecimal)
			{
				return  Formathelper.getFormattedAmount ((BigDecimal)object);
			}
			else
				if (object instanceof Long)
				  return Formathelper.getFormattedAmount((Long)object);
			return null;
		}
		catch (final Exception e)
		{
			// A formatting failure is printed and then reported as null, which is the same result
			// an unsupported type gets.
			e.printStackTrace();
			return null;
		}	
	}
}
