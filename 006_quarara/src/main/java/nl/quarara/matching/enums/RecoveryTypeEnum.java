/*
 * Maps recovery type codes 0 to 3 (MMOUT, XMLOUT, FINBATCH, APPROVED) to labels for the current
 * locale. getCollection builds the four pairs, passes them through the inherited translate and
 * caches the result per locale string; getValue takes the code as a string and scans that list.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class RecoveryTypeEnum extends EnumHelper {
    public final static int MMOUT = 0;
    public final static int XMLOUT = 1;
    public final static int FINBATCH = 2;
    public final static int APPROVED = 3;

    /**
     * Per-class cache shared by all threads; access goes through the static synchronized
     * getCollection, which locks on this class.
     */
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
        list.add(new NameValuePair("0", "RecoveryType-mmOut"));
        list.add(new NameValuePair("1", "RecoveryType-xmlOut"));
        list.add(new NameValuePair("2", "RecoveryType-finBatch"));
        list.add(new NameValuePair("3", "RecoveryType-approved"));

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
            // The caller converts the int constant itself, e.g. "2" for FINBATCH; no match returns
            // null.
            if (nvp.getName().equals(name)) {
                return nvp.getValue();
            }
        }
        return null;
    }
}
