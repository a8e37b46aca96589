package nl.braravel.billing.util.transformers;

import java.sql.Timestamp;

import nl.braravel.billing.util.helpers.Formathelper;
import nl.quarara.esp.util.Transformer;

/**
 * Shows a moment as dd-MM-yyyy HH:mm:ss in a table column, a FAK date (CYYMMDD) as dd-MM-yyyy.
 */
public class DateAndTimeTransformer implements Transformer {

	private static final long serialVersionUID = 1L;

	public Object transform(final Object object) {
		if (object instanceof Timestamp) {
			return Formathelper.getFormattedTimestamp((Timestamp) object, false);
		}
		if (object instanceof Integer) {
			return Formathelper.getFormattedDate((Integer) object);
		}
		return object == null ? "" : object;
	}
}
