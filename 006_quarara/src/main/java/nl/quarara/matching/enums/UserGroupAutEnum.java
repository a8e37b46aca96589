/*
 * Maps screen button authorisation codes to labels for the current locale. The codes are strings,
 * so the constants serve directly as pair names; getCollection builds the code/key pairs on the
 * first request for a locale, runs them through the inherited translate and caches the result in a
 * static map, and getValue searches that cached list by code.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class UserGroupAutEnum extends EnumHelper {
    public static final String BTN_SCR01_EDITA = "BTN_SCR01_EDITA";
    public static final String BTN_SCR01_EDITB = "BTN_SCR01_EDITB";
    public static final String BTN_SCR01_PROCS = "BTN_SCR01_PROCS";
    public static final String BTN_SCR01_MATCH = "BTN_SCR01_MATCH";
    public static final String BTN_SCR01_EXECT = "BTN_SCR01_EXECT";
    public static final String BTN_SCR01_PRINT = "BTN_SCR01_PRINT";
    public static final String BTN_SCR01_REPRT = "BTN_SCR01_REPRT";
    public static final String BTN_SCR01_STATS = "BTN_SCR01_STATS";
    public static final String BTN_SCR01_REVAL = "BTN_SCR01_REVAL";
    public static final String BTN_SCR01_RFRSH = "BTN_SCR01_RFRSH";

    /**
     * One translated list per locale string, filled lazily by getCollection and never cleared.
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
        // getValue compares names with equals, so each name here must spell its constant exactly.
        list.add(new NameValuePair("BTN_SCR01_EDITA", "Label.editPrimary"));
        list.add(new NameValuePair("BTN_SCR01_EDITB", "Label.editSecundary"));
        // Some label keys are shared with other enums here, e.g. "Button.Process" and
        // "Label.AutMatching" also appear in ProcessEnum.
        list.add(new NameValuePair("BTN_SCR01_PROCS", "Button.Process"));
        list.add(new NameValuePair("BTN_SCR01_MATCH", "Label.ManMatching"));
        list.add(new NameValuePair("BTN_SCR01_EXECT", "Label.AutMatching"));
        list.add(new NameValuePair("BTN_SCR01_PRINT", "Label.PrintProposal"));
        list.add(new NameValuePair("BTN_SCR01_REPRT", "Label.Reports"));
        list.add(new NameValuePair("BTN_SCR01_REVAL", "Label.Revalue"));
        list.add(new NameValuePair("BTN_SCR01_RFRSH", "Button.Refresh"));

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
            // A lookup walks up to nine entries; a code without an entry returns null.
            if (nvp.getName().equals(name)) {
                return nvp.getValue();
            }
        }
        return null;
    }
}
