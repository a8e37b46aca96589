/*
 * Replaces the one-letter codes G, A and S with a longer label. Any other value, whether a String
 * or not, is returned unchanged.
 */
package nl.braravel.billing.util.transformers;

import nl.quarara.esp.util.Transformer;

public class SecurityControleTransFormer implements Transformer 
{
	private static final long serialVersionUID = 1L;

	
	public Object transform(final Object object) 
	{
		if (object instanceof String)
		{
			final String securityControle = ((String)object);
				
			if ("G".equals(securityControle))
				return "Gebruiker";
			else
				if ("A".equals(securityControle))
					return "Applicatiebeheerder";

				else
					if ("S".equals(securityControle))
						return "Systeembeheerder";
		}
		// Unmatched strings, null and non-String objects all reach this line as they came in.
		return object;
	}

}
