/*
 * Maps match state codes to labels for the current locale. The codes are spaced (0, 10, 40, 50,
 * 70, 90, 99) rather than consecutive, and getCollection stores each as its decimal string name;
 * it builds and translates the seven pairs once per locale and caches them, and getValue searches
 * that cached list.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class MatchStateEnum extends EnumHelper {
    public final static int OPEN = 0;
    public final static int ALLOCATED = 10;
    public final static int PARTIAL_APPROVED = 40;
    public final static int APPROVED = 50;
    public final static int OAP = 70;
    public final static int PREPARED_FOR_CLOSE = 90;
    public final static int CLOSED = 99;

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
        // Names must equal String.valueOf of the constants above so that
        // getValue(String.valueOf(APPROVED)) finds "50".
        list.add(new NameValuePair("0", "MatchState-open"));
        list.add(new NameValuePair("10", "MatchState-allocated"));
        list.add(new NameValuePair("40", "MatchState-partialApproved"));
        list.add(new NameValuePair("50", "MatchState-approved"));
        list.add(new NameValuePair("70", "MatchState-oap"));
        list.add(new NameValuePair("90", "MatchState-preparedForClose"));
        list.add(new NameValuePair("99", "MatchState-closed"));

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
            // Lookup is linear over the seven entries; "050" or " 50" would not match "50" and
            // give null.
            if (nvp.getName().equals(name)) {
                return nvp.getValue();
            }
        }
        return null;
    }
}
