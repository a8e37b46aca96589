/*
 * Maps journal state codes to labels for the current locale: getCollection builds code/key pairs,
 * runs them through the inherited translate and caches the result per locale, and getValue scans
 * that list.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class JournalStateEnum extends EnumHelper {
	
	public final static int CREATED = 0; 
	public final static int READY_FOR_PROCESS = 1; 
	public final static int PROCESSED = 2; 

	/**
	 * One list per locale string, never evicted; guarded by the static synchronized getCollection.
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
		list.add(new NameValuePair("0", "JournalState-created"));
		list.add(new NameValuePair("1", "JournalState-readyForProcess"));
		list.add(new NameValuePair("2", "JournalState-processed"));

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
			// name + "" turns PROCESSED (2) into "2" to match the string names; unknown codes fall
			// through to null.
			if(nvp.getName().equals(name + "")) {
				return nvp.getValue();
			}
		}
		return null;
	}
}
