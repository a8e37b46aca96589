package nl.quarara.matching.ui;

import java.sql.Timestamp;
import java.util.Calendar;

import nl.quarara.esp.util.KeyedTransformer;

public class EventKeyedTransformer implements KeyedTransformer {
    private static final long serialVersionUID = 3758102645916722194L;

    public Object transform(Object object, Object key) {
	// Expects "year-month-day" with two hyphens; the parts may be padded or not. The result is
	// midnight in the default time zone as a Timestamp string. Without a hyphen, indexOf gives -1
	// and substring throws.
	if (key.equals("date")) {
	    String string = (String) object;
	    Calendar cal = Calendar.getInstance();
	    int i = string.indexOf("-");
	    int year = Integer.parseInt(string.substring(0, i));
	    int j = string.indexOf("-", i + 1);
	    int month = Integer.parseInt(string.substring(i + 1, j));
	    int day = Integer.parseInt(string.substring(j + 1));
	    cal.set(Calendar.YEAR, year);
	    // Calendar months are zero-based.
	    cal.set(Calendar.MONTH, month - 1);
	    cal.set(Calendar.DAY_OF_MONTH, day);
	    cal.set(Calendar.HOUR_OF_DAY, 0);
	    cal.set(Calendar.MINUTE, 0);
	    cal.set(Calendar.SECOND, 0);
	    cal.set(Calendar.MILLISECOND, 0);
	    Timestamp timestamp = new Timestamp(cal.getTimeInMillis());
	    return timestamp.toString();
	} else {

	    // Here the key must be a String, or the cast fails.
	    if (object instanceof String && ((String) key).indexOf("amount") >= 0) {
		String amt = (String) object;

		// Examples: "1.234,5" gives "1234.5", "1,234.5" gives "1234.5", "12" gives "12.00".
		int i1 = amt.lastIndexOf(".");
		int i2 = amt.lastIndexOf(",");
		// Geen . en geen , dan alleen de decimalen er aan
		if (i1 < 0 && i2 < 0) {
		    amt = amt + ".00";
		} else {
		    if (i1 > i2) {
			// Als een punt achteraan komt dan zijn komma's duizendtallen aanwijzingen
			amt = amt.replaceAll("\\,", "");
		    } else {
			// Als er geen punt is, dan alleen komma's vervangen door een punt
			if (i1 < 0) {
			    amt = amt.replaceAll("\\,", "\\.");
			} else {
			    // Alle punten (duizendtallen) verwijderen, en alle komma's vervangen door een punt
			    amt = amt.replaceAll("\\.", "");
			    amt = amt.replaceAll("\\,", "\\.");
			}
		    }
		}

		return amt;
	    }
	    return object;
	}
    }
}
