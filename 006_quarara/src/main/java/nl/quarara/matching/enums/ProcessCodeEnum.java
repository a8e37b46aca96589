package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class ProcessCodeEnum extends EnumHelper {
	public final static int INFO = 0;
	public final static int JOURNALIZE = 1;

  /**
   * Shared pair instances are added to every list this class builds, including the uncached
   * overload.
   */
  private final static NameValuePair _INFO = new NameValuePair("0", "ProcessCode-Info");
  private final static NameValuePair _JOURNALIZE = new NameValuePair("1", "ProcessCode-Journalize");

	private static Map<String, List<NameValuePair>> map = new HashMap<String, List<NameValuePair>>();

	public static synchronized List getCollection() {
		// get the current locale
		String locale = UserContext.getLocale().toString();

		List list = map.get(locale);
		if (list != null) {
			return list;
		}

		// create the list of untranslated keys
		list = new ArrayList();
		list.add(_INFO);
		list.add(_JOURNALIZE);

		// translate the values
		list = translate(list);

		// save the translated array for later use
		map.put(locale, list);

		return list;
	}

	/**
	 * eventType is not read; every call builds and translates a fresh list without touching the
	 * per-locale cache.
	 */
	public static synchronized List<NameValuePair> getCollection(int eventType) {
		// create the list of untranslated keys (not cached)
		List<NameValuePair> list = new ArrayList();
		list.add(_INFO);
		list.add(_JOURNALIZE);

		// translate the values
		list = translate(list);

		return list;
	}


	/**
	 * Looks only in the cached list of getCollection(), not in the overload; a name other than "0"
	 * or "1" returns null.
	 */
	public static String getValue(String name)  {
		Iterator iterator = getCollection().iterator();
		while (iterator.hasNext()) {
			NameValuePair nvp = (NameValuePair) iterator.next();
			if (nvp.getName().equals(name)) {
				return nvp.getValue();
			}
		}
		return null;
	}
}
