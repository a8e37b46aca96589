/*
 * Maps the one-letter script type codes to labels for the current locale. The constants are
 * strings and serve directly as pair names; getCollection builds and translates the five pairs
 * once per locale and caches them, and getValue finds one by code.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class ScriptTypeEnum extends EnumHelper {
  public final static String FILL = "F";
  public final static String FILL_2 = "G";
  public final static String PROCESS = "P";
  public final static String BUTTON = "B";
  public final static String SELECT = "S";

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
		// Each name equals one constant above (F, G, P, B, S), so getValue(FILL) finds the first
		// pair.
		list.add(new NameValuePair("F", "Label.scriptType_fill"));
		list.add(new NameValuePair("G", "Label.scriptType_fill2"));
		list.add(new NameValuePair("P", "Label.scriptType_proc"));
		list.add(new NameValuePair("B", "Label.scriptType_button"));
		list.add(new NameValuePair("S", "Label.scriptType_select"));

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
			// Case-sensitive: "f" does not match "F" and returns null.
			if(nvp.getName().equals(name)) {
				return nvp.getValue();
			}
		}
		return null;
	}
}
