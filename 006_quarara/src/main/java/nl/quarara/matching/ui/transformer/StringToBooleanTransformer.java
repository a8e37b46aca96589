/*
 * Parses a string into a Boolean that is true only when its trimmed text equals "true", ignoring
 * case; null gives false.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;

public class StringToBooleanTransformer implements Transformer {

	private static final long serialVersionUID = 2061572276385134071L;

	public Object transform(Object object) {

		if (object == null) {
			return new Boolean(false);
		}
		else {
			return new Boolean(((String)object).trim());
		}	
	}
}
