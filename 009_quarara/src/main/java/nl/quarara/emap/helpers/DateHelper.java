/*
 * Normalises entered date strings to six-digit ddMMyy text, or yyMMdd through convertToYYMMDD, and
 * checks them strictly. convertToDDMMYY sends dash or slash forms through convertYYYYMMDD and pads
 * or shortens separator-free forms before validateDDMMYY checks them. Rejected input raises
 * EMappingException with the localized "ongeldig_datumformaat" text followed by the value.
 * getExportDateStatement separately builds an SQL date condition from an action's day count.
 */
package nl.quarara.emap.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

import nl.quarara.emap.EMappingException;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.esp.language.LanguageHelper;

public class DateHelper {
	
	/**
	 * The token convertToDDMMYY compares with, ignoring case, though it uses its own literal
	 * there.
	 */
	public static final String CURRENT = "*DATE";
	
	
	/**
	 * Reorders the ddMMyy result, so "25122023" becomes "251223" and then "231225". Results
	 * shorter than 6 characters, such as "" or "0", are returned unchanged.
	 */
	public static String convertToYYMMDD(String sValue) throws EMappingException {
        sValue = DateHelper.convertToDDMMYY(sValue);
        if (sValue.length() < 6) {
            return sValue;
        }

        return new StringBuilder()
                .append(sValue.substring(4, 6))
                .append(sValue.substring(2, 4))
                .append(sValue.substring(0, 2))
                .toString();
    }

    /**
     * Accepted examples are "1-2-2023" (separators at 1 and 3 give dd "01", mm "02", yyyy "2023",
     * then "2023-02-01", which returns "010223"), "2023-02-01" (year first), "10223" (padded to
     * "010223"), "1022023" ("0"+"102"+"23") and "01022023" ("0102"+"23").
     */
    public static String convertToDDMMYY(String sValue) throws EMappingException {
        sValue = sValue.trim();

        int length = sValue.length();

        // These placeholder values are returned without any validation.
        if (length == 0 || sValue.equals("0") || sValue.equals("000000")) {
            return sValue;
        }

        // If value is *DATE, the current date is used, formatted as ddMMyyyy
        if (sValue.toUpperCase().equals("*DATE")) {
            // Builds ddMMyyyy, which is 8 characters and is later shortened to ddMMyy by the
            // length-8 branch.
            Calendar cal = Calendar.getInstance();
            StringBuffer sb = new StringBuffer();
            int day = cal.get(Calendar.DAY_OF_MONTH);
            if (day < 10) {
                sb.append("0");
            }
            sb.append(day);
            int month = cal.get(Calendar.MONTH) + 1;
            if (month < 10) {
                sb.append("0");
            }
            sb.append(month);
            sb.append(cal.get(Calendar.YEAR));
            sValue = sb.toString();
            length = sValue.length();
        }

        // only values of 5 to 10 characters are accepted
        if ((length > 10) || (length < 5)) {
            throw new EMappingException(LanguageHelper
                    .getString("ongeldig_datumformaat")
                    + ": '" + sValue + "'");
        }
        // Dashes take priority; slashes are only searched for when there is no dash.
        int firstSeparator = sValue.indexOf('-');
        int lastSeparator = sValue.lastIndexOf('-');

        if (firstSeparator == -1) {
            firstSeparator = sValue.indexOf('/');
            lastSeparator = sValue.lastIndexOf('/');
        }

        if (((firstSeparator == -1) && (lastSeparator > 0)) ||
                ((lastSeparator == -1) && (firstSeparator > 0))) {
            throw new EMappingException(LanguageHelper
                    .getString("ongeldig_datumformaat")
                    + ": '" + sValue + "'");
        }

        if ((firstSeparator != -1) &&
                (lastSeparator != -1)) {
            // Year-first form is recognised by a separator at index 4 and at most 4 characters
            // after the last separator; "2023-02-01" gives 10-7=3.
            if ((firstSeparator == 4) && (length - lastSeparator < 5)) {
                return DateHelper.convertYYYYMMDD(sValue);
            } else {
                String dd = sValue.substring(0, firstSeparator);
                if (firstSeparator == 1) {
                    dd = '0' + dd;
                }
                String mm = sValue.substring(firstSeparator + 1, lastSeparator);
                // Adjacent separators mean a one-digit month, which is padded the same way as the
                // one-digit day above.
                if (lastSeparator - firstSeparator == 2) {
                    mm = '0' + mm;
                }
                String yyyy = sValue.substring(lastSeparator + 1, length);
                sValue = yyyy + '-' + mm + '-' + dd;
                return DateHelper.convertYYYYMMDD(sValue);
            }
        }

        // Lengths 6, 9 and 10 pass through unchanged, and validateDDMMYY rejects anything that is
        // not 5 or 6 characters.
        if (length == 5) {
            sValue = '0' + sValue;
        } else if (length == 7) {
            sValue = '0' + sValue.substring(0, 3) + sValue.substring(5, 7);
        } else if (length == 8) {
            sValue = sValue.substring(0, 4) + sValue.substring(6, 8);
        }

        DateHelper.validateDDMMYY(sValue);

        return sValue;
    }

    /**
     * Needs at least 8 characters and a strict yyyy-MM-dd parse, so "2023-02-30" is rejected; the
     * output keeps only two year digits.
     */
    private static String convertYYYYMMDD(String sValue) throws EMappingException {
        sValue = sValue.trim();
        int length = sValue.length();
        if (length < 8) {
            throw new EMappingException(LanguageHelper
                    .getString("ongeldig_datumformaat")
                    + ": '" + sValue + "'");
        }

        // A new formatter is created per call, so no instance is shared between threads.
        SimpleDateFormat dateformat = new SimpleDateFormat();
        dateformat.applyPattern("yyyy-MM-dd");
        Date date = null;
        try {
            dateformat.setLenient(false);
            date = dateformat.parse(sValue);
        } catch (ParseException pe) {
            throw new EMappingException(LanguageHelper
                    .getString("ongeldig_datumformaat")
                    + ": '" + sValue + "'");
        }
        dateformat.applyPattern("ddMMyy");
        return dateformat.format(date);
    }

    /**
     * Only checks; the parsed date is discarded. Non-lenient parsing rejects impossible days or
     * months such as "320123".
     */
    private static void validateDDMMYY(String sValue) throws EMappingException {
        int length = sValue.trim().length();
        if ((length < 5) || (length > 6)) {
            throw new EMappingException(LanguageHelper
                    .getString("ongeldig_datumformaat")
                    + ": '" + sValue + "'");
        }

        SimpleDateFormat dateformat = new SimpleDateFormat();
        dateformat.applyPattern("ddMMyy");

        try {
            dateformat.setLenient(false);
            dateformat.parse(sValue);
        } catch (ParseException pe) {
            throw new EMappingException(LanguageHelper
                    .getString("ongeldig_datumformaat")
                    + ": '" + sValue + "'");
        }
    }
    
    /** When the action's number of days is 0, an empty string will be returned. Otherwise
     *  that number of days will be subtracted from the current date and used as a select
     *  time restrictor argument.
     * 
     * @param actionId id of the action data
     * @param where true to start the restriction with WHERE, otherwise with AND
     * @param field the date field to restrict on
     * @return the restriction, or an empty string
     * @throws Exception
     */
    public static String getExportDateStatement(long actionId, boolean where, String field) throws Exception {
		String date = "";
		StringBuilder dateStatement = new StringBuilder();
 		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
		// The action is loaded only to read its day count.
		ActionData actionData = ActionDataManagerFactory.getInstance().findByPrimaryKey(actionId);
		if (actionData.getNumberOfDays() != 0) {
			long numberOfDays = actionData.getNumberOfDays();
			// The cutoff date is written as yyyyMMdd and then its first "20" becomes "1", so
			// 20240305 turns into "1240305".
			date = LocalDate.now().minusDays(numberOfDays).format(formatter).toString().replaceFirst("20", "1");
			if (where) {
				dateStatement.append(" WHERE ");
			} else {
				dateStatement.append(" AND ");
			}
			// Strict greater-than, so rows on the cutoff date itself are excluded; the field and
			// date are compared as text.
			dateStatement.append(field + " > '" + date + "'");
			return dateStatement.toString();
		} else {
			return "";
		}
	}

}
