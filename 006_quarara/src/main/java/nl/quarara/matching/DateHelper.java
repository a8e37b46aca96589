/*
 * Converts between Date values and several fixed text layouts of day, month and year, and gives
 * the current date or time as text. The methods are independent static helpers with no shared
 * state. Each one that works on a calendar builds a new Calendar from Calendar.getInstance, so it
 * uses the default time zone. The locale from UserContext is used only by format. Most converters
 * return "" or null for null or empty input, while malformed digits make Integer.parseInt throw.
 */
package nl.quarara.matching;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import nl.quarara.matching.language.UserContext;

/*    Date handling

*/

public abstract class DateHelper
{
    /**
     * Today's date, rendered through format, so it follows the user's locale rather than a fixed
     * layout.
     */
    public static String getDate() {
        return DateHelper.format(Calendar.getInstance().getTime());
    }

    /**
     * A new short-style formatter is built on each call with the locale returned by UserContext,
     * so the same date can print differently for different users.
     */
    public static String format(Date date) {
        return DateFormat.getDateInstance(DateFormat.SHORT, UserContext.getLocale()).format(date);
    }

    /**
     * Parses hyphen-separated day-month-year, e.g. "5-3-2024" gives 5 March 2024; an empty string
     * returns null, and a string lacking two hyphens or holding non-digits throws.
     */
    public static Date getDate(String date) {
        if (date.length() == 0) return null;
        // The calendar starts at the current moment, so hours, minutes, seconds and milliseconds
        // of the result are those of the call.
        Calendar cal = Calendar.getInstance();

        int i = date.indexOf('-');
        int day = Integer.parseInt(date.substring(0, i));
        // Values are not range-checked here; the default lenient Calendar rolls "31-2-2023" over
        // to 3 March 2023.
        cal.set(Calendar.DATE, day);

        int j = date.indexOf('-', i + 1);
        int month = Integer.parseInt(date.substring(i + 1, j));
        // Calendar months count from zero, so month 3 is stored as 2.
        cal.set(Calendar.MONTH, month - 1);

        int year = Integer.parseInt(date.substring(j + 1));
        cal.set(Calendar.YEAR, year);

        return cal.getTime();
    }

    /**
     * Current time on the 24-hour clock, each part padded to two digits, e.g. 9:05:03 becomes
     * "09:05:03"; all three parts come from one Calendar read.
     */
    public static String getTime() {
        StringBuffer sb = new StringBuffer();
        Calendar cal = Calendar.getInstance();

        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if (hour < 10) sb.append("0");
        sb.append(hour);
        sb.append(':');

        int minute = cal.get(Calendar.MINUTE);
        if (minute < 10) sb.append("0");
        sb.append(minute);
        sb.append(':');

        int second = cal.get(Calendar.SECOND);
        if (second < 10) sb.append("0");
        sb.append(second);

        return sb.toString();
    }

    /**
     * Example: 50324 is below 100000, so it is padded to "050324", giving dag "05", mnd "03" and
     * "24". With eeuw "1" this yields 20240305, otherwise 19240305. A date of 0 returns 0.
     */
    public static int convertDateDDMMYYtoYYYYMMDD(int date, String eeuw) throws Exception
    {
       if (date == 0) return 0;

       String d = (date < 100000) ? ("0" + date) : ("" + date);
       String dag = d.substring(0,2);
       String mnd = d.substring(2,4);
       // Any eeuw other than "1" selects the 1900s.
       String year = (eeuw.equals("1")) ? "20" + d.substring(4) : "19" + d.substring(4);

       return Integer.parseInt(year + mnd + dag);
    }

     /**
      * "20240305" becomes "05-03-2024"; input whose trimmed length is not 8 is returned unchanged.
      */
     public static String convertDateYYYYMMDDtoDDMMYYYY(String date) throws Exception
     {
        if (date.trim().length() != 8) return date;
        return date.substring(6) + "-" +
               date.substring(4,6) + "-" +
               date.substring(0,4);
     }

     /**
      * Two-digit day and month with the full year, e.g. "05-03-2024"; null gives "".
      */
     public static String convertDatetoDDMMYYYY( Date date) throws Exception {
       if (date == null) return "" ;
       int d , m , y;

       Calendar tmpCal = Calendar.getInstance() ;
       tmpCal.setTime(date);

       d = tmpCal.get(Calendar.DAY_OF_MONTH) ;
       m = tmpCal.get(Calendar.MONTH) + 1 ;
       y = tmpCal.get(Calendar.YEAR) ;

       return    (d < 10 ? "0" : "") + d + "-" + (m < 10 ? "0" : "") + m + "-" + y;
     }

     /**
      * Compact year-month-day with zero padding, e.g. 5 March 2024 gives "20240305"; null gives
      * "".
      */
     public static String convertDateToStringYYYYMMDD( Date date) throws Exception {
       if (date == null) return "" ;
       int d , m , y;

       StringBuffer sb = new StringBuffer();
       Calendar tmpCal = Calendar.getInstance() ;
       tmpCal.setTime(date);

       y = tmpCal.get(Calendar.YEAR) ;
       m = tmpCal.get(Calendar.MONTH) + 1 ;
       d = tmpCal.get(Calendar.DAY_OF_MONTH) ;

       sb.append( y );
       sb.append(m < 10 ? "0" : "" ) ;
       sb.append( m );
       sb.append(d < 10 ? "0" : "" ) ;
       sb.append( d );
       return sb.toString();
     }


     /**
      * Reads the trimmed text as yyyyMMdd. Null, or a trimmed length other than 8, returns null.
      * The time of day comes from the current moment.
      */
     public static Date convertStringYYYYMMDDtoDate( String date) throws Exception
     {
        if (date != null && date.trim().length() == 8)
        {
           date = date.trim();
           Calendar tmpCal = Calendar.getInstance();

           tmpCal.set(Calendar.YEAR, Integer.parseInt(date.substring(0,4)));
           tmpCal.set(Calendar.MONTH, Integer.parseInt(date.substring(4,6)) -1);
           tmpCal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.substring(6)));
           return tmpCal.getTime();

        }
        return null;
     }

     /**
      * Day, month and the year minus its first two characters, e.g. 5 March 2024 gives "050324".
      */
     public static String convertDateToStringDDMMYY( Date date) throws Exception {
       if (date == null) return "" ;
       int d , m , y;

       StringBuffer sb = new StringBuffer();
       Calendar tmpCal = Calendar.getInstance() ;
       tmpCal.setTime(date);

       y = tmpCal.get(Calendar.YEAR) ;
       m = tmpCal.get(Calendar.MONTH) + 1 ;
       d = tmpCal.get(Calendar.DAY_OF_MONTH) ;

       sb.append(d < 10 ? "0" : "" ) ;
       sb.append( d );
       sb.append(m < 10 ? "0" : "" ) ;
       sb.append( m );
       sb.append( String.valueOf(y).substring(2) );
       return sb.toString();
     }

    /**
     * Month and two-digit year, e.g. March 2024 gives "0324"; null gives "".
     */
    public static String getPeriodMMYY( Date date) throws Exception {
       if (date == null) return "" ;
       int m , y;

       StringBuffer sb = new StringBuffer();
       Calendar tmpCal = Calendar.getInstance() ;
       tmpCal.setTime(date);

       y = tmpCal.get(Calendar.YEAR) ;
       m = tmpCal.get(Calendar.MONTH) + 1 ;

       sb.append(m < 10 ? "0" : "" ) ;
       sb.append( m );
       sb.append( String.valueOf(y).substring(2) );
       return sb.toString();
     }



}
