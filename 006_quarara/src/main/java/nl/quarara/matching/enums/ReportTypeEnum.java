package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

/**
 * Even-tens codes pair with source B and odd-tens codes with source A; the labels depend on the
 * match source as well as the locale.
 */
public abstract class ReportTypeEnum extends EnumHelper {
	public final static int REPORT_TYPE_10 = 10;
	public final static int REPORT_TYPE_20 = 20;
	public final static int REPORT_TYPE_30 = 30;
	public final static int REPORT_TYPE_40 = 40;
	public final static int REPORT_TYPE_50 = 50;
	public final static int REPORT_TYPE_60 = 60;

	private static Map<String, List<NameValuePair>> map = new HashMap<String, List<NameValuePair>>();

	/**
	 * The cache key joins locale and source id, e.g. "nl_NL/7", so each source gets its own list
	 * of labels.
	 */
	public static synchronized List getCollection(MatchSource matchSource) throws Exception {
		// get the current locale and matchSource; if it changes, the list has to be refreshed
// TODO this list will grow without bound, when matchSource changes (and locale changes not that often)
// TODO use separate Maps to prevent memory leak; or use a caching mechanism that possibly encompasses maps from more sources
		String locale = UserContext.getLocale().toString() + "/" + matchSource.getMatchSourceId();

		List list = map.get(locale);
		if(list != null) {
			return list;
		}

		// The leading space separates the translated label from the source description when they
		// are joined.
		String sourceA = " " + matchSource.getSourceAObject().getDescriptionMultiple();
		String sourceB = " " + matchSource.getSourceBObject().getDescriptionMultiple();

		// create the list of labels with the source descriptions
		list = new ArrayList();
		// The label is already resolved here and then passed through translate again, so the
		// source description ends up in the translated value.
		list.add(new NameValuePair("10", LanguageHelper.getString("ReportTypeEnum-10") + sourceA));
		list.add(new NameValuePair("20", LanguageHelper.getString("ReportTypeEnum-20") + sourceB));
		list.add(new NameValuePair("30", LanguageHelper.getString("ReportTypeEnum-30") + sourceA));
		list.add(new NameValuePair("40", LanguageHelper.getString("ReportTypeEnum-40") + sourceB));
		list.add(new NameValuePair("50", LanguageHelper.getString("ReportTypeEnum-50") + sourceA));
		list.add(new NameValuePair("60", LanguageHelper.getString("ReportTypeEnum-60") + sourceB));

		// translate the values
		list = translate(list);

		// save the translated array for later use
		map.put(locale, list);

		return list;
	}

	/**
	 * The same source must be passed as for the list; an int code with no match, such as 15,
	 * returns null.
	 */
	public static String getValue(MatchSource matchSource, int name) throws Exception {
		Iterator iterator = getCollection(matchSource).iterator();
		while(iterator.hasNext()) {
			NameValuePair nvp = (NameValuePair)iterator.next();
			if(nvp.getName().equals(name + "")) {
				return nvp.getValue();
			}
		}
		return null;
	}
}
