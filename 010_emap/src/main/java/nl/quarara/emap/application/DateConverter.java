package nl.quarara.emap.application;

/**
 * The date conversion of the mappings (date formats as "ddmmyy", "eeyy-mm-dd", "cyymmdd"): that of
 * the ESP field conversions, nl.quarara.esp.util.DateConverter; a date that does not fit its
 * format is an IllegalArgumentException.
 */
public class DateConverter {

	public static String convert(String fromPattern, String toPattern, String value) {
		try {
			return nl.quarara.esp.util.DateConverter.convert(fromPattern, toPattern, value);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}
}
