/*
 * Finds the book year and period for today when it is built, and the getters return those stored
 * values. The values come from the FAGPPT row of the source's table whose date range contains
 * today, or else from the calendar year and month.
 */
package nl.quarara.matching.fis.api;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import nl.quarara.matching.DateHelper;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.ui.GeneralHelper;

public class Fagppt extends FisApi {
	private int bookYear;
	private int period;

	public Fagppt(MatchSource source) throws Exception {
		super(source);
		fetchData(source.getTable());
	}
	
	public void fetchData(int tabel) throws Exception {
		// Today is built as a YYYYMMDD number, so the BETWEEN test on PTBDAT and PTEDAT works only
		// if those columns use the same numeric form.
		BigDecimal date = new BigDecimal(DateHelper.convertDateToStringYYYYMMDD(new Date()));
		StringBuffer sb = new StringBuffer();

		sb.append("SELECT PTBJR, PTPER");
		sb.append("  FROM " + fisdtalib + ".FAGPPT");
		sb.append(" WHERE PTTAB = " + tabel);
		sb.append("   AND " + date);
		sb.append(" BETWEEN PTBDAT AND PTEDAT");

		Object[][] obj = GeneralHelper.executeQuery(sb.toString(), matchSource.getDBData());

		// Only a single matching row is used; no rows or overlapping ranges fall back to the
		// calendar. intValueExact throws if a value has a fraction.
		if (obj.length == 1) {
			bookYear = ((BigDecimal) obj[0][0]).intValueExact();
			period = ((BigDecimal) obj[0][1]).intValueExact();
		} else {
			Calendar tmpCal = Calendar.getInstance();
			tmpCal.setTimeInMillis(System.currentTimeMillis());

			bookYear = Integer.valueOf(tmpCal.get(Calendar.YEAR));
			// Calendar months start at 0, so one is added to give periods 1 to 12.
			period = Integer.valueOf(tmpCal.get(Calendar.MONTH) + 1);
		}
	}

	public int getBookYear() {
		return bookYear;
	}

	public int getPeriod() {
		return period;
	}
}
