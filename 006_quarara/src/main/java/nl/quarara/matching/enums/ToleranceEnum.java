/*
 * Maps tolerance symbol codes to labels for the current locale; getCollection builds the pairs,
 * passes them through the inherited translate and caches the result per locale, and getValue looks
 * a symbol up in that list.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class ToleranceEnum extends EnumHelper {
  public final static String EMPTY = "_";
  public final static String EQUAL = "=";
  public final static String AMOUNT = "$";
  public final static String PERC = "%";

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
		// The list holds two entries, named by the EQUAL ("=") and PERC ("%") symbols, in that
		// order.
		list.add(new NameValuePair("=", "Label.tolerance-none"));
		list.add(new NameValuePair("%", "Label.tolerance-perc"));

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
			// The symbol is matched as an exact string, so "=" finds the first pair.
			if(nvp.getName().equals(name)) {
				return nvp.getValue();
			}
		}
		return null;
	}
}
