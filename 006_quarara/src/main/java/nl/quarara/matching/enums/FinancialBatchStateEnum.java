/*
 * Provides translated labels for the two batch states 0 and 1, cached per locale string; getValue
 * takes the state as an int and matches its decimal form.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class FinancialBatchStateEnum extends EnumHelper {

    public final static int CREATED                 = 0;
    public final static int PROCESSED               = 1;

    /**
     * One entry per locale seen; read and written only inside the synchronized getCollection.
     */
    private static Map<String, List<NameValuePair>>map     = new HashMap<>(2);

    public synchronized static List getCollection() {
      String key = UserContext.getLocale().toString();
      // Has the collection already been created for this Enum?
        List collection = map.get(key);
        if (collection != null) {
            return collection;
        }
        //create the list
        collection = new ArrayList();
        collection.add(new NameValuePair(""+CREATED,"BatchState-created"));
        collection.add(new NameValuePair(""+PROCESSED,"BatchState-processed"));
        collection = translate(collection);
        map.put(key,collection);
        return collection;
    }

    /**
     * name+"" turns the int into the same form used when the list was built, so getValue(1)
     * matches PROCESSED; any other int, such as 2, returns null.
     */
    public static String getValue(int name) {
        Iterator iterator = getCollection().iterator();
        while(iterator.hasNext()) {
        NameValuePair nvp = (NameValuePair)iterator.next();
        if(nvp.getName().equals(name+""))
            return nvp.getValue();
        }
        return null;
    }
}
