package nl.quarara.esp.util;

import java.util.Date;

import nl.quarara.esp.helpers.DateHelper;
import nl.quarara.esp.servlet.ESPUserContext;

/**
 * Shows a date in the date format of the user's locale; an empty or zero date (up to 1940-01-01)
 * shows as "". Other values show as their text.
 */
public class DateTransformer implements Transformer {

	private static final long serialVersionUID = 1L;

	public Object transform(Object object) {
		if(object instanceof Date) {
			return DateHelper.getDate((Date)object, ESPUserContext.getLocale());
		}
		return object == null ? "" : String.valueOf(object);
	}
}
