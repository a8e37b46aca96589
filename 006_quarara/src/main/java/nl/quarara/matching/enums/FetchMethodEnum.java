/*
 * Labels five fetch methods whose codes are the strings "0" to "4", caching a translated list per
 * locale and looking labels up by code string.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class FetchMethodEnum extends EnumHelper {

  /**
   * The codes are already strings, so callers pass them straight to getValue; there is only a
   * String overload, so an int argument does not compile.
   */
  public final static String FETCHMETHOD_STD = "0";
  public final static String FETCHMETHOD_FIS = "1";
  public final static String FETCHMETHOD_FMS = "2";
  public final static String FETCHMETHOD_SCRIPT = "3";
  public final static String FETCHMETHOD_NONE_FMS = "4";


  private static Map<String, List<NameValuePair>> map     = new HashMap<>(2);

  /**
   * Builds the list on first use for a locale under the class lock; later calls return the cached
   * list as is.
   */
  public synchronized static List getCollection() {

    String key = UserContext.getLocale().toString();
    // Has the collection already been created for this Enum?
    List collection = map.get(key);
    if (collection != null) {
      return collection;
    }
    //create the list
    collection = new ArrayList();
    collection.add(new NameValuePair(FETCHMETHOD_STD, "FetchMethod-Std"));
    collection.add(new NameValuePair(FETCHMETHOD_FIS,"FetchMethod-Fis"));
    collection.add(new NameValuePair(FETCHMETHOD_FMS,"FetchMethod-Fms"));
    collection.add(new NameValuePair(FETCHMETHOD_SCRIPT,"FetchMethod-Script"));
    collection.add(new NameValuePair(FETCHMETHOD_NONE_FMS,"FetchMethod-None-FMS"));
    collection = translate(collection);
    map.put(key, collection);
    return collection;
  }

  /**
   * getValue("3") returns the FETCHMETHOD_SCRIPT pair's value; "5" matches nothing and returns
   * null.
   */
  public static String getValue(String name) {
    Iterator iterator = getCollection().iterator();
    while (iterator.hasNext()) {
      NameValuePair nvp = (NameValuePair) iterator.next();
      if (nvp.getName().equals(name))
        return nvp.getValue();
    }
    return null;
  }
}
