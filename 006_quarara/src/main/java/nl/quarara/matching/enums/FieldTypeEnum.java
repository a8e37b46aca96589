/*
 * Gives locale-dependent labels for five one-letter field-type codes, built once per locale via
 * translate and cached in map; getValue finds a label by its code.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

/**
 * Covers the raw List additions below, which would otherwise warn as unchecked.
 */
@SuppressWarnings("unchecked")
public abstract class FieldTypeEnum extends EnumHelper {
    
    public final static String ALFA = "A";
    public final static String NUM = "N";
    public final static String DATE = "D";
    /**
     * DECIMAL is "M", not "D", which DATE holds; codes must stay distinct because getValue stops
     * at the first matching name.
     */
    public final static String DECIMAL = "M";
    public final static String BOOLEAN = "B";
    
    private static Map<String, List<NameValuePair>> map = new HashMap<>(2);
    
    public synchronized static List getCollection() {
      String key = UserContext.getLocale().toString();
      // Has the collection already been created for this Enum?
        List collection = map.get(key);
        
        if (collection != null) {
            return collection;
        }

        //create the list
        collection = new ArrayList();
        
        collection.add(new NameValuePair(ALFA, "Label.type_alfa"));
        collection.add(new NameValuePair(NUM, "Label.type_num"));
        collection.add(new NameValuePair(DATE, "Label.type_date"));
        collection.add(new NameValuePair(DECIMAL, "Label.type_dec"));
        collection.add(new NameValuePair(BOOLEAN, "Label.type_boolean"));

        collection = translate(collection);
        
        map.put(key, collection);
        
        return collection;
    }

    /**
     * getValue("N") returns NUM's label after translate; any code not among the five returns null
     * once the whole list is scanned.
     */
    public static String getValue(String name) {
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
