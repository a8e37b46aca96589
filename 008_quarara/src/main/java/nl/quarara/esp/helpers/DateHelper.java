package nl.quarara.esp.helpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.StringTokenizer;

import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.jeelog.Log;

/**
 * some common date functions.
 */
public class DateHelper {
	/** set the zero date **/
	public static Date zeroDate = Date.valueOf("1940-01-01");
	
	/** set the zero time **/ 
	public static Time zeroTime = new Time(0);
	
	/** Kalender met de standaard timezone */
	private static Calendar calendar = Calendar.getInstance();
	
	/** Formatter voor het geven van datums in het GEEN locale formaat */
	private static SimpleDateFormat ddMMjjjjDateFormat = new SimpleDateFormat("dd-MM-yyyy");
	
	/**
	 * Het vaste tijd formatter
	 */
	private static DateFormat defaultTimeFormat; 
	private static String zeroTimeText;
	
	static {
		// zet de datums verwerking op het vaste format 1 Januari 1940.
		calendar.set(1940,Calendar.JANUARY,1,0,0,0);
		// This block overrides both field initializers: zeroDate and zeroTime become midnight on 1
		// January 1940 in the default time zone, and zeroTimeText holds that time as text in the default
		// time format.
		long time = calendar.getTime().getTime();
		zeroDate = new Date(time);
		zeroTime = new Time(time);
		defaultTimeFormat = DateFormat.getTimeInstance();
		zeroTimeText = defaultTimeFormat.format(zeroTime);
	}
	

	/**
	 *  get the SQL date from a String.
	 */
	public static Date getDMJToSQLDate(String ddmmjjjj) {
		String jjjjmmdd = transfromDMJToJMD(ddmmjjjj);
		Date dateTo = null;
		if(jjjjmmdd!=null) {
			try {
				// A string that Date.valueOf rejects is logged and gives null, just like a null
				// from the transform.
				dateTo = Date.valueOf(jjjjmmdd);
			} catch (Exception e) {
				Log.error(e);
			}
		}
		return dateTo;
	}
	
	public static String getDDMMJJJJFormat(java.util.Date date){
		synchronized (ddMMjjjjDateFormat) {
			return ddMMjjjjDateFormat.format(date);
		}
	}
	
	/**
	 *  transform a String with format dd-mm-yyyy to a String with a yyyy-mm-dd format.
	 *  the separator is "-"
	 */
	public static String transfromDMJToJMD(String ddmmjjjj) {
		String jjjjmmdd = null;
		try {
			StringTokenizer st = new StringTokenizer(ddmmjjjj,"-");
			String day = st.nextToken();
			String month = st.nextToken();
			String year = st.nextToken();
			// Only the year length is checked; day and month are taken as they are, so "1-2-2020"
			// becomes "2020-2-1". Extra tokens are ignored, and a missing token is logged and
			// gives null.
			if(year.length()!=4) { // het jaar moet altijd 4 cijfers hebben
				return null;
			}
			jjjjmmdd = year+"-"+month+"-"+day;
		} catch (Exception e) {
			Log.error(e);
		}
		return jjjjmmdd;
	}
	
	/**
	 * Geef een datum terug conform het juiste locale format.
	 * @param date datum te formatteren
	 * @param locale output locale
	 * @return String met geformatteerde datum
	 */
	public static String getDate(java.util.Date date, Locale locale) {
		if (isZero(date)) return "";
		return getDateFormatter(locale).format(date);
	}
	
	/**
	 * Geef een datum terug volgens de gegeven formatter.
	 * @param date datum te formatteren
	 * @param df te gebruiken formatter
	 * @return String met geformatteerde datum
	 */
	public static String getDate(java.util.Date date, DateFormat df) {
		if (isZero(date)) return "";
		return df.format(date);
	}
	
	/**
	 * Geef een tijd terug conform het juiste locale format.
	 * @param time tijd te formatteren
	 * @param locale output locale
	 * @return String met geformatteerde tijd
	 */
	public static String getTime(Time time, Locale locale) {
		if (isZero(time)) return "";
		return getTimeFormatter(locale).format(time);
	}

	/**
	 * Geef een tijd terug volgens de gegeven formatter.
	 * @param time tijd te formatteren
	 * @param df te gebruiken formatter
	 * @return String met geformatteerde tijd
	 */
	public static String getTime(Time time, DateFormat df) {
		if (isZero(time)) return "";
		return df.format(time);
	}
	
	/**
	 * Controleer of de datum nul is.
	 */
	public static boolean isZero(java.util.Date date) {
		// Null and any date up to and including 1940-01-01 00:00 count as zero, so the getDate
		// methods return "" for them.
		return date==null || date.compareTo(zeroDate)<=0;
	}
	
	/**
	 * Controleer of de tijd nul is. (00:00:00) 
	 */
	public static boolean isZero(Time time) {
		// Times are compared by their formatted text in the default locale, so the date part is
		// ignored and any time that prints as midnight counts as zero.
		if (time==null) return true;
		synchronized (defaultTimeFormat) {
			return defaultTimeFormat.format(time).equals(zeroTimeText);
		}
	}
	
	/**
	 * Geef een dateformatter voor de gegeven locale.
	 * @param l de locale
	 * @return de dateformatter
	 */
	
	public static DateFormat getDateFormatter(Locale l) {
		return DateFormat.getDateInstance(DateFormat.MEDIUM, l);
	}

	public static DateFormat getDateFormatter() {
		return DateFormat.getDateInstance();
	}
	
	/**
	 * Geef een timeformatter voor de gegeven locale.
	 * @param l de locale
	 * @return de timeformatter
	 */
	
	public static DateFormat getTimeFormatter(Locale l) {
		return DateFormat.getTimeInstance(DateFormat.MEDIUM, l);
	}

	public static DateFormat getTimeFormatter() {
		return DateFormat.getTimeInstance();
	}
	
	/**
	 * Makes sure that the content of a date field
	 *       is within a certain range. If the date is too low it changes  it
	 *       to the lowest value allowed (=lowestDate). Likewise, the date  is
	 *       changed to highestDate if the value was higher.
	 * @param  bean The bean to inspect
	 * @param  lowestDate The lowest accepted date
	 * @param  highestDate The highest accepted date
	 * @return The bean after inspection (and modification)
	 */
	public static Object forceDateFieldsInDateRange(Object bean,
	                                                java.util.Date lowestDate,
	                                                java.util.Date highestDate) {
		// With both bounds null the bean is returned untouched. Only public fields that hold a
		// java.util.Date value are clamped; null fields are skipped.
		if (lowestDate != null || highestDate != null) {
			Field[] fields = bean.getClass().getFields();
			for (int x = 0; x < fields.length; x++) {
				try {
					Object object = fields[x].get(bean);
					if (object instanceof java.util.Date) {
						java.util.Date date = (java.util.Date) object;
						if (lowestDate != null && date.compareTo(lowestDate) < 0) {
							fields[x].set(bean, fields[x].getType() == Date.class ? new Date(lowestDate.getTime()) : lowestDate);
						}
						if (highestDate != null && date.compareTo(highestDate) > 0) {
							fields[x].set(bean, fields[x].getType() == Date.class ? new Date(highestDate.getTime()) : highestDate);
						}
					}
				}
				catch (Exception e) {
					Log.error(e);
				}
			}
			// process get[XCYZ]() and set[XCYZ](..) as well
			// This code only filters date(java.sql.Date) getters
			Method[] methods = bean.getClass().getMethods();
			for (int x = 0; x < methods.length; x++) {
				try {
					Method m = methods[x];
					String name = m.getName();
					// Only no-argument getters returning java.sql.Date that have a matching setter
					// taking java.sql.Date are handled; a null value from the getter throws and is
					// logged, leaving that property as it was.
					if (name.startsWith("get") && methods[x].getReturnType().getName().equals(Date.class.getName()) && m.getParameterTypes().length == 0) {
						// Ok, we have a getter, lets see if we have a setter
						Method setter = null;
						try {
							setter = bean.getClass().getMethod("set" + name.substring(3), new Class[] {
								Date.class
							});
						}
						catch (Exception e) {
							// Without a matching setter the getter is skipped.
							System.out.println(e.getMessage());
						}
						if (setter != null) {
							java.util.Date date = (java.util.Date) m.invoke(bean);
							if (lowestDate != null && date.compareTo(lowestDate) < 0) {
								setter.invoke(bean, new Object[] {
									new Date(lowestDate.getTime())
								});
							}
							if (highestDate != null && date.compareTo(highestDate) > 0) {
								setter.invoke(bean, new Object[] {
									new Date(highestDate.getTime())
								});
							}
						}
					}
				}
				catch (Exception e) {
					Log.error(e);
				}
			}
		}
		return bean;
	}
	
	/**
	 * Geef de huidige datum terug in de locale van de gebruiker.
	 * 
	 * @return de huidige datum
	 */
	public static String getDate() {
		return format(Calendar.getInstance().getTime());
	}

	
	/**
	 * This will give a date back in the short format of the user's locale.
	 * 
	 * @param d date
	 * @return date
	 */
	public static String format(java.util.Date d) {
			// SHORT style in the locale of the current user, unlike getDate(Date, Locale), which
			// uses MEDIUM.
			return DateFormat.getDateInstance(DateFormat.SHORT, ESPUserContext.getLocale()).format(d);
	}

	public static String getTime() {
		StringBuffer sb = new StringBuffer();
		Calendar cal = Calendar.getInstance();
		// Builds 24-hour HH:mm:ss with zero padding, e.g. 9:05:03 gives "09:05:03".
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		if (hour < 10) {
			sb.append("0");
		}
		sb.append(hour);
		sb.append(':');
		int minute = cal.get(Calendar.MINUTE);
		if (minute < 10) {
			sb.append("0");
		}
		sb.append(minute);
		sb.append(':');
		int second = cal.get(Calendar.SECOND);
		
		if (second < 10) {
			sb.append("0");
		}
		sb.append(second);
		return sb.toString();
	}
	
}
