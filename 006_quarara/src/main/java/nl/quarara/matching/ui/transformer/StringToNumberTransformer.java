/*
 * Converts a non-blank digit string into a BigInteger of any size and returns an empty string for
 * null or blank input; invalid text throws NumberFormatException.
 */
package nl.quarara.matching.ui.transformer;

import java.math.BigInteger;

import nl.quarara.esp.util.Transformer;

public class StringToNumberTransformer implements Transformer {

	private static final long serialVersionUID = -1422054695670259174L;

	public Object transform(Object object) {

		String s = (String)object;
		
		if (object == null || s.trim().length() == 0) {
			return "";
		}
		else {
			return new BigInteger((String)object);
		}	
	}
}
