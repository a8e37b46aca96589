package nl.quarara.matching.ui.transformer;

import java.text.DateFormat;
import java.util.Date;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.language.UserContext;

public class DateTimeTransformer implements Transformer {

	private static final long serialVersionUID = 1L;

	/**
	 * Shows a date (or timestamp) as short date and time in the user's locale; null shows as blank.
	 */
	public Object transform(Object object) {
		if (object == null) {
			return "";
		}
		return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, UserContext.getLocale()).format((Date) object);
	}
}
