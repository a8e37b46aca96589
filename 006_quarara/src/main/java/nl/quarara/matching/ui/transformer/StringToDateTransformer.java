/*
 * Parses an eight-character yyyyMMdd string into a Date, returning null for null input or for any
 * other trimmed length.
 */
package nl.quarara.matching.ui.transformer;

import java.util.Calendar;

import nl.quarara.esp.util.Transformer;

public class StringToDateTransformer implements Transformer {

	private static final long serialVersionUID = 5954675508207924686L;

	public Object transform(Object object) {

		String s = (String)object;
		
		if (object == null || s.trim().length() != 8) {
			return null;
		}
		else {
			// The calendar starts at the current moment, so the result keeps the current time of
			// day; an out-of-range month or day rolls over under the default lenient calendar.
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR , Integer.parseInt(s.substring(0, 4)));
			cal.set(Calendar.MONTH, Integer.parseInt(s.substring(4, 6))-1);
			cal.set(Calendar.DATE, Integer.parseInt(s.substring(6)));
			return cal.getTime();
		}	
	}
}
