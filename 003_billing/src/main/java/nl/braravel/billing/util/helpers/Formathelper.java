package nl.braravel.billing.util.helpers;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses the values of FAK. FAK keeps a date as the number CYYMMDD (C is the century:
 * 0 for 19xx, 1 for 20xx; 1240131 is 31 January 2024), a time as HHMMSS and an amount as a number
 * of cents. The screens show a date as dd-MM-yyyy and an amount as 1.234,56; the XML formats want
 * yyyy-MM-dd and 1234.56.
 */
public class Formathelper {

	private static final String SCREEN_DATE = "dd-MM-yyyy";

	private static DecimalFormatSymbols dutch() {
		return new DecimalFormatSymbols(new Locale("nl", "NL"));
	}

	/**
	 * The CYYMMDD number of a date entered as dd-MM-yyyy, as text ("0" for no date).
	 */
	public static String ddmmccyyTocddmmyy(String date) throws Exception {
		if (date == null || date.trim().length() == 0) {
			return "0";
		}
		return String.valueOf(toCyymmdd(getDateFromString(date.trim())));
	}

	/**
	 * A date entered as dd-MM-yyyy in the form the FAK programs take it: CYYMMDD.
	 */
	public static String getDateDBFormatted(String date) throws Exception {
		return ddmmccyyTocddmmyy(date);
	}

	public static Date getDateFromString(String date) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat(SCREEN_DATE);
		format.setLenient(false);
		return format.parse(date.trim());
	}

	public static int toCyymmdd(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		return (year - 1900) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
	}

	private static Date fromCyymmdd(int cyymmdd) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(cyymmdd / 10000 + 1900, (cyymmdd / 100) % 100 - 1, cyymmdd % 100);
		return calendar.getTime();
	}

	/**
	 * The screen form dd-MM-yyyy of a CYYMMDD date; "" for 0.
	 */
	public static String getFormattedDate(Integer cyymmdd) {
		if (cyymmdd == null || cyymmdd.intValue() == 0) {
			return "";
		}
		return new SimpleDateFormat(SCREEN_DATE).format(fromCyymmdd(cyymmdd.intValue()));
	}

	/**
	 * The screen form of a CYYMMDD date given as text.
	 */
	public static String getFormattedDate(String cyymmdd) {
		if (cyymmdd == null || cyymmdd.trim().length() == 0 || "null".equals(cyymmdd.trim())) {
			return "";
		}
		return getFormattedDate(Integer.valueOf(cyymmdd.trim()));
	}

	public static String getFormattedDate(Date date) {
		return date == null ? "" : new SimpleDateFormat(SCREEN_DATE).format(date);
	}

	public static String getFormattedDate(Timestamp timestamp) {
		return getFormattedDate((Date) timestamp);
	}

	/**
	 * The moment as dd-MM-yyyy HH:mm:ss, with milliseconds when asked.
	 */
	public static String getFormattedTimestamp(Timestamp timestamp, boolean withMilliseconds) {
		if (timestamp == null) {
			return "";
		}
		return new SimpleDateFormat(withMilliseconds ? "dd-MM-yyyy HH:mm:ss.SSS" : "dd-MM-yyyy HH:mm:ss").format(timestamp);
	}

	public static String getToday() {
		return getFormattedDate(new Date());
	}

	public static int getTodayAsInteger() {
		return toCyymmdd(new Date());
	}

	/**
	 * The time of day as HHMMSS.
	 */
	public static int getFormattedTime() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.HOUR_OF_DAY) * 10000 + calendar.get(Calendar.MINUTE) * 100 + calendar.get(Calendar.SECOND);
	}

	/**
	 * The date in XML form, yyyy-MM-dd, of a CYYMMDD date.
	 */
	public static String getXSDDate(int cyymmdd) {
		if (cyymmdd == 0) {
			return "";
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(fromCyymmdd(cyymmdd));
	}

	/**
	 * The number with the pattern, e.g. ("000000000", 42) gives "000000042".
	 */
	public static String getFormattedNumber(String pattern, int number) {
		return new DecimalFormat(pattern).format(number);
	}

	public static String getFormattedNumber(String pattern, long number) {
		return new DecimalFormat(pattern).format(number);
	}

	/**
	 * The text right-aligned in a field of the length, e.g. ("42", 5) gives "   42".
	 */
	public static String getRightAlignedValue(String value, int length) {
		String text = value == null ? "" : value.trim();
		StringBuffer buffer = new StringBuffer();
		for (int i = text.length(); i < length; i++) {
			buffer.append(' ');
		}
		return buffer.append(text).toString();
	}

	public static String trimLeadingZeroes(String value) {
		if (value == null) {
			return null;
		}
		String text = value.trim();
		int i = 0;
		while (i < text.length() - 1 && text.charAt(i) == '0') {
			i++;
		}
		return text.substring(i);
	}

	/**
	 * "Name <address>" when there is a name to show, else the address.
	 */
	public static String getEmailAddress(String address, String displayAs) {
		if (address == null || address.trim().length() == 0) {
			return null;
		}
		if (displayAs == null || displayAs.trim().length() == 0) {
			return address.trim();
		}
		return displayAs.trim() + " <" + address.trim() + ">";
	}

	/**
	 * An amount in cents on the screen: 123456 gives "1.234,56".
	 */
	public static String getFormattedAmount(Long cents) {
		if (cents == null) {
			return "";
		}
		return getFormattedAmount(BigDecimal.valueOf(cents.longValue(), 2));
	}

	/**
	 * As {@link #getFormattedAmount(Long)}; the connection is not needed (the amounts are formatted
	 * the Dutch way).
	 */
	public static String getFormattedAmount(AS400 connection, Long cents) {
		return getFormattedAmount(cents);
	}

	public static String getFormattedAmount(BigDecimal amount) {
		if (amount == null) {
			return "";
		}
		return new DecimalFormat("#,##0.00", dutch()).format(amount);
	}

	/**
	 * The cents of an amount as entered or as FAK writes it as text: "1.234,56", "1234,56",
	 * "1234.56", "-12,00" or "12,00-".
	 */
	public static long getUnFormattedAmount(String amount) {
		if (amount == null) {
			return 0L;
		}
		String text = amount.trim();
		if (text.length() == 0) {
			return 0L;
		}
		boolean negative = text.startsWith("-") || text.endsWith("-");
		text = text.replace("-", "").replace("+", "").trim();
		int comma = text.lastIndexOf(',');
		int point = text.lastIndexOf('.');
		int separator = Math.max(comma, point);
		String whole = text;
		String fraction = "";
		if (separator >= 0 && (comma > point || text.length() - separator - 1 <= 2)) {
			whole = text.substring(0, separator);
			fraction = text.substring(separator + 1);
		}
		whole = whole.replace(".", "").replace(",", "");
		if (whole.length() == 0) {
			whole = "0";
		}
		fraction = (fraction + "00").substring(0, 2);
		// an amount beyond a long throws instead of turning into another number
		long cents = Math.addExact(Math.multiplyExact(Long.parseLong(whole), 100L), Long.parseLong(fraction));
		return negative ? -cents : cents;
	}

	public static long getLongFromAlpabeticAmount(String amount) {
		return getUnFormattedAmount(amount);
	}

	/**
	 * An amount in cents in XML form: 123456 gives "1234.56".
	 */
	public static String getXSDDecimal(long cents) {
		return BigDecimal.valueOf(cents, 2).toPlainString();
	}

	public static String getXSDDecimal(int cents) {
		return getXSDDecimal((long) cents);
	}

	public static String getXSDDecimal(Long cents) {
		return cents == null ? "0.00" : getXSDDecimal(cents.longValue());
	}

	/**
	 * A decimal such as a percentage in XML form, two decimals.
	 */
	public static String getXSDDecimal(BigDecimal value) {
		return value == null ? "0.00" : value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * An amount written as text ("1.234,56") in XML form.
	 */
	public static String getXSDDecimal(String amount) {
		return getXSDDecimal(getUnFormattedAmount(amount));
	}

	/**
	 * An amount given as text in XML form: as an amount written by FAK ("1.234,56") when
	 * alphabetic, else as a number of cents ("123456").
	 */
	public static String getXSDDecimal(String amount, boolean alphabetic) {
		if (alphabetic) {
			return getXSDDecimal(amount);
		}
		return getXSDDecimal(amount == null || amount.trim().length() == 0 ? 0L : Long.parseLong(amount.trim()));
	}

	public static String getXSDDecimal(Object value) {
		if (value instanceof BigDecimal) {
			return getXSDDecimal((BigDecimal) value);
		}
		if (value instanceof Number) {
			return getXSDDecimal(((Number) value).longValue());
		}
		return getXSDDecimal(value == null ? null : String.valueOf(value));
	}
}
