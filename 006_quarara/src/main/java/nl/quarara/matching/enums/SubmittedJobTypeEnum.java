/*
 * Maps submitted job type codes to labels for the current locale. The codes fall in groups (10 and
 * 20, 100 to 105, then 900); getCollection builds the nine code/key pairs on the first call for a
 * locale, passes them through the inherited translate and caches the result, and getValue converts
 * an int code to text and searches that list.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class SubmittedJobTypeEnum extends EnumHelper {
	public final static int IMPORT_SCRIPT = 10;
	public final static int EXPORT_SCRIPT = 20;

	public final static int TOBEMATCHEDREPORT = 100;
	public final static int TOBERECEIVEDREPORT = 101;

	public final static int TOBEMATCHEDDAILYREPORT = 102;
	public final static int TOBERECEIVEDDAILYREPORT = 103;

	public final static int PERIODREPORT_SOURCEA = 104;
	public final static int PERIODREPORT_SOURCEB = 105;

	public final static int REORGANIZE = 900;

	/**
	 * Cache keyed by the locale string; it only grows, one list per locale requested.
	 */
	private static Map<String, List<NameValuePair>> map = new HashMap<String, List<NameValuePair>>();

	public static synchronized List getCollection() {
		// get the current locale
		String locale = UserContext.getLocale().toString();

		List list = map.get(locale);
		if(list != null) {
			return list;
		}

		// create the list of untranslated keys
		list = new ArrayList();
		list.add(new NameValuePair("10", "JobType-importscript"));
		list.add(new NameValuePair("20", "JobType-exportscript"));

		// Names are the decimal text of the constants, so TOBEMATCHEDREPORT (100) is stored as
		// "100".
		list.add(new NameValuePair("100", "JobType-tobematched-report"));
		list.add(new NameValuePair("101", "JobType-tobereceived-report"));
		list.add(new NameValuePair("102", "JobType-tobematcheddaily-report"));
		list.add(new NameValuePair("103", "JobType-tobereceiveddaily-report"));

		list.add(new NameValuePair("104", "JobType-period-report-sourceA"));
		list.add(new NameValuePair("105", "JobType-period-report-sourceB"));

		list.add(new NameValuePair("900", "JobType-reorganize-DB"));

		// translate the values
		list = translate(list);

		// save the translated array for later use
		map.put(locale, list);

		return list;
	}

	public static String getValue(int name) {
		Iterator iterator = getCollection().iterator();
		while(iterator.hasNext()) {
			NameValuePair nvp = (NameValuePair)iterator.next();
			// An int with no pair, such as 30, falls through the loop and returns null.
			if(nvp.getName().equals(name + "")) {
				return nvp.getValue();
			}
		}
		return null;
	}
}
