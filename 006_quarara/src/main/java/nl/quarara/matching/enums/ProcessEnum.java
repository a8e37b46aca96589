/*
 * Maps process codes 1 to 3 to labels for the current locale: getCollection builds the pairs once
 * per locale, passes them through the inherited translate and caches the result, and getValue
 * looks a code up in it.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class ProcessEnum extends EnumHelper {
  public final static int MATCHING = 1;
  public final static int PROCESS = 2;
  public final static int REVALUE = 3;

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
		// Codes start at 1 here, so getValue(0) finds no pair and returns null.
		list.add(new NameValuePair("1", "Label.AutMatching"));
		list.add(new NameValuePair("2", "Button.Process"));
		list.add(new NameValuePair("3", "Label.Revalue"));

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
			// name + "" turns REVALUE (3) into "3" to compare with the string names.
			if(nvp.getName().equals(name + "")) {
				return nvp.getValue();
			}
		}
		return null;
	}
}
