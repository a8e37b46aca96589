/*
 * Maps user button type codes 0 to 3 to labels for the current locale: getCollection builds the
 * pairs on the first call for a locale, passes them through the inherited translate and caches the
 * result, and getValue scans the cached list for a string code.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class UserButtonTypeEnum extends EnumHelper {
	public final static int SOURCE_A_ALL = 0;
	public final static int SOURCE_A_SINGLE = 1;
	public final static int SOURCE_B_ALL = 2;
	public final static int SOURCE_B_SINGLE = 3;

	private static Map<String, List<NameValuePair>> map = new HashMap<String, List<NameValuePair>>();

	public static synchronized List getCollection(){
		// get the current locale
		String locale = UserContext.getLocale().toString();

		List list = map.get(locale);
		if(list != null) {
			return list;
		}

		// create the list of untranslated keys
		list = new ArrayList();
		// Codes pair source A or B with all or single, matching the constants above; e.g.
		// SOURCE_B_ALL is "2".
		list.add(new NameValuePair("0", "UsrBtnTyp-A-All"));
		list.add(new NameValuePair("1", "UsrBtnTyp-A-Single"));
		list.add(new NameValuePair("2", "UsrBtnTyp-B-All"));
		list.add(new NameValuePair("3", "UsrBtnTyp-B-Single"));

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
			// No pair for the name leaves the loop and yields null.
			if(nvp.getName().equals(name)) {
				return nvp.getValue();
			}
		}
		return null;
	}
}
