package nl.quarara.fms.common.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as FMS stores them (yyyyMMdd) and as file names and screens show them.
 */
public class FMSDateAndTimeHelper {

	private static final String DB_PATTERN = "yyyyMMdd";

	public static String getFMSDateForDB(Date date) {
		return date == null ? "" : new SimpleDateFormat(DB_PATTERN).format(date);
	}

	/**
	 * The date of a stored FMS date, or null when it holds none.
	 */
	public static Date getDate(String dbDate) throws Exception {
		if (dbDate == null || dbDate.trim().length() == 0 || dbDate.trim().equals("0")) {
			return null;
		}
		return new SimpleDateFormat(DB_PATTERN).parse(dbDate.trim());
	}

	public static String getTodayDateFormatted() {
		return new SimpleDateFormat(DB_PATTERN).format(new Date());
	}

	public static String getTimeFormatted() {
		return new SimpleDateFormat("HHmmss").format(new Date());
	}
}
