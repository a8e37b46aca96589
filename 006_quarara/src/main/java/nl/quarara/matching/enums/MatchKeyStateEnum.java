/*
 * Maps match key state codes (0 to 2) to labels for the current locale. getCollection builds the
 * code/key pairs on the first request for a locale, passes them through the inherited translate
 * and keeps the result in a static map; getValue walks that cached list.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class MatchKeyStateEnum extends EnumHelper {
    public final static int ALLOCATED = 0;
    public final static int APPROVED = 1;
    public final static int CLOSED = 2;

    private static Map<String, List<NameValuePair>> map = new HashMap<String, List<NameValuePair>>();

    public static synchronized List getCollection() {
        // get the current locale
        String locale = UserContext.getLocale().toString();

        // Later calls for the same locale return the cached list itself, so all callers share one
        // instance.
        List list = map.get(locale);
        if (list != null) {
            return list;
        }

        // create the list of untranslated keys
        list = new ArrayList();
        list.add(new NameValuePair("0", "MatchKeyState-allocated"));
        list.add(new NameValuePair("1", "MatchKeyState-approved"));
        list.add(new NameValuePair("2", "MatchKeyState-closed"));

        // translate the values
        list = translate(list);

        // save the translated array for later use
        map.put(locale, list);

        return list;
    }

    public static String getValue(String name) {
        Iterator iterator = getCollection().iterator();
        while (iterator.hasNext()) {
            NameValuePair nvp = (NameValuePair) iterator.next();
            // Exact string match: the caller must pass "1", not the int APPROVED; an unlisted name
            // returns null.
            if (nvp.getName().equals(name)) {
                return nvp.getValue();
            }
        }
        return null;
    }
}
