/*
 * Defines the five OAP state codes "1" to "5" and a list of name/value pairs for them, translated
 * per locale. getCollection builds the list for the current user's locale once, runs it through
 * translate and keeps it in a shared static map. getValue looks up a code in that list, so its
 * result follows the caller's locale.
 */
package nl.quarara.matching.oap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class OapStateEnum extends EnumHelper {

	public static final String OAP_STATE_FORWARDED = "1";
	public static final String OAP_STATE_PENDING = "2";
	public static final String OAP_STATE_APPROVED = "3";
	public static final String OAP_STATE_DISAPPROVED = "4";
	public static final String OAP_STATE_APPROVED_ALL = "5";
	
	/**
	 * Keyed by the locale's string form; the map grows past its initial capacity of 2 as locales
	 * appear, and entries are never removed.
	 */
	private static Map<String, List<NameValuePair>> map = new HashMap<String, List<NameValuePair>>(2);
	
	/**
	 * Synchronized so that callers sharing the static map do not build or insert the same locale
	 * at once; each caller receives the cached list itself.
	 */
	public static synchronized List getCollection() {
		String locale = UserContext.getLocale().toString();
		List list = map.get(locale);
		if (list != null) {
			return list;
		}
		list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(OAP_STATE_FORWARDED, OAP_STATE_FORWARDED));
		list.add(new NameValuePair(OAP_STATE_PENDING, OAP_STATE_PENDING));
		list.add(new NameValuePair(OAP_STATE_APPROVED, OAP_STATE_APPROVED));
		list.add(new NameValuePair(OAP_STATE_DISAPPROVED, OAP_STATE_DISAPPROVED));
		list.add(new NameValuePair(OAP_STATE_APPROVED_ALL, OAP_STATE_APPROVED_ALL));
		list = translate(list);
		map.put(locale,list);
		return list;
	}

	/**
	 * Linear search by name; getValue("3") returns the translated value of the pair named "3", and
	 * an unknown code returns null.
	 */
	public static String getValue(String code) {
		for (Iterator<?> iterator = getCollection().iterator(); iterator.hasNext();) {
			NameValuePair pair = (NameValuePair)iterator.next();
			if (pair.getName().equals(code)) {
				return pair.getValue();
			}
		}
		return null;
	}
}
