package nl.quarara.fms.common.uiobjects.uitransformers;

import java.math.BigDecimal;

import nl.quarara.esp.util.Transformer;

/**
 * Shows an FMS date (yyyyMMdd, CYYMMDD with century digit 0 for 19xx and 1 for 20xx, or
 * yyyy-MM-dd) as dd-MM-yyyy and an FMS time (HHmmss) as HH:mm:ss. Zero or blank shows nothing.
 */
public class FMSDateAndTimeTransformer implements Transformer {

	private static final long serialVersionUID = 1L;

	static FMSDateAndTimeTransformer instance;

	public Object transform(Object object) {
		if (object == null) {
			return "";
		}
		String text = object instanceof BigDecimal ? ((BigDecimal) object).toPlainString() : object.toString().trim();
		if (text.length() == 0 || isZero(text)) {
			return "";
		}
		if (text.length() <= 6 && isDigits(text)) {
			return getFormattedTime(text);
		}
		return getFormattedDateFromDB10Pos(text);
	}

	private static boolean isDigits(String text) {
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i))) {
				return false;
			}
		}
		return text.length() > 0;
	}

	private static boolean isZero(String text) {
		return isDigits(text) && Long.parseLong(text) == 0;
	}

	/**
	 * @param date an FMS date as text: yyyyMMdd, CYYMMDD or yyyy-MM-dd (10 positions)
	 * @return the date as dd-MM-yyyy, "" for zero or blank; other text is returned as it is
	 */
	public static String getFormattedDateFromDB10Pos(String date) {
		if (date == null) {
			return "";
		}
		String text = date.trim();
		if (text.length() == 0 || isZero(text)) {
			return "";
		}
		if (text.length() == 10 && text.charAt(4) == '-' && text.charAt(7) == '-') {
			return text.substring(8, 10) + "-" + text.substring(5, 7) + "-" + text.substring(0, 4);
		}
		if (isDigits(text) && text.length() == 8) {
			return text.substring(6, 8) + "-" + text.substring(4, 6) + "-" + text.substring(0, 4);
		}
		if (isDigits(text) && (text.length() == 7 || text.length() == 6)) {
			String padded = text.length() == 6 ? "0" + text : text;
			String century = padded.charAt(0) == '0' ? "19" : "20";
			return padded.substring(5, 7) + "-" + padded.substring(3, 5) + "-" + century + padded.substring(1, 3);
		}
		return text;
	}

	/**
	 * @param date a date as shown (dd-MM-yyyy)
	 * @return the date as FMS stores it (yyyyMMdd), "0" for blank; other text is returned as it is
	 */
	public static String getFormattedDateToDB(String date) {
		if (date == null || date.trim().length() == 0) {
			return "0";
		}
		String text = date.trim();
		if (text.length() == 10 && text.charAt(2) == '-' && text.charAt(5) == '-') {
			return text.substring(6, 10) + text.substring(3, 5) + text.substring(0, 2);
		}
		return text;
	}

	/**
	 * @param time an FMS time as text (HHmmss, leading zeros may be missing)
	 * @return the time as HH:mm:ss, "" for blank
	 */
	public static String getFormattedTime(String time) {
		if (time == null || time.trim().length() == 0) {
			return "";
		}
		String text = time.trim();
		if (!isDigits(text) || text.length() > 6) {
			return text;
		}
		while (text.length() < 6) {
			text = "0" + text;
		}
		return text.substring(0, 2) + ":" + text.substring(2, 4) + ":" + text.substring(4, 6);
	}

	public static Transformer getInstance() {
		if (instance == null) {
			instance = new FMSDateAndTimeTransformer();
		}
		return instance;
	}
}
