/*
 * Maps the idle and busy match source states (0 and 1) to labels for the current locale, building
 * and translating the pairs once per locale in getCollection and looking one up by its string code
 * in getValue.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class MatchSourceStateEnum extends EnumHelper {
	public final static int IDLE = 0;
	public final static int BUSY = 1;

	private static Map<String, List<NameValuePair>> map = new HashMap<String, List<NameValuePair>>();

	public static synchronized List getCollection() {
		// get the current locale
		String locale = UserContext.getLocale().toString();

		// A hit skips both building and translate, so the list for a locale stays fixed for the
		// life of the class.
		List list = map.get(locale);
		if(list != null) {
			return list;
		}

		// create the list of untranslated keys
		list = new ArrayList();
		list.add(new NameValuePair("0", "Label.idle"));
		list.add(new NameValuePair("1", "Label.busy"));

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
			if(nvp.getName().equals(name)) {
				return nvp.getValue();
			}
		}
		return null;
	}
}
