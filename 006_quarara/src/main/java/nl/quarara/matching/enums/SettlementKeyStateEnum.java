/*
 * Maps settlement key state codes 0 to 2 to labels for the current locale; getCollection builds
 * the pairs, passes them through the inherited translate and caches the outcome per locale, while
 * getValue scans the cached list for a string code.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class SettlementKeyStateEnum extends EnumHelper {
	public final static int ALLOCATED = 0;
	public final static int APPROVED = 1;
	public final static int CLOSED = 2;

	private static Map<String, List<NameValuePair>> map = new HashMap<String, List<NameValuePair>>();

	public static synchronized List getCollection() {
		// get the current locale
		String locale = UserContext.getLocale().toString();

		// Returning the cached list hands every caller the same instance for this locale.
		List list = map.get(locale);
		if(list != null) {
			return list;
		}

		// create the list of untranslated keys
		list = new ArrayList();
		list.add(new NameValuePair("0", "SettlementKeyState-allocated"));
		list.add(new NameValuePair("1", "SettlementKeyState-approved"));
		list.add(new NameValuePair("2", "SettlementKeyState-closed"));

		// translate the values
		list = translate(list);

		// save the translated array for later use
		map.put(locale, list);

		return list;
	}

	public static String getValue(String name) {
		Iterator iterator = getCollection().iterator();
		while(iterator.hasNext()) {
			NameValuePair nvp = (NameValuePair)iterator.next();
			// The int constants must be turned into text first, e.g. "2" for CLOSED.
			if(nvp.getName().equals(name)) {
				return nvp.getValue();
			}
		}
		return null;
	}
}
