/*
 * Maps four date-pattern strings to upper-case labels, building the list once per locale through
 * translate and caching it in map; getValue looks a pattern up by name.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class DateFormatEnum extends EnumHelper {

  public final static String DDMMYY         = "ddMMyy";
  public final static String DDMMYYYY       = "ddMMyyyy";
  public final static String YYYYMMDD       = "yyyyMMdd";
  public final static String YYMMDD         = "yyMMdd";

  private static Map<String, List<NameValuePair>>map     = new HashMap<>(2);

  /**
   * The pattern strings themselves are the names, so no int-to-string conversion is needed as in
   * the numeric enums.
   */
  public synchronized static List getCollection() {
    String key = UserContext.getLocale().toString();
    // Has the collection already been created for this Enum?
    List collection = (List)map.get(key);
    if (collection != null) {
      return collection;
    }
    //create the list
    collection = new ArrayList();
    collection.add(new NameValuePair(DDMMYY, "DDMMYY"));
    collection.add(new NameValuePair(DDMMYYYY, "DDMMYYYY"));
    collection.add(new NameValuePair(YYYYMMDD, "YYYYMMDD"));
    collection.add(new NameValuePair(YYMMDD, "YYMMDD"));
    collection = translate(collection);
    map.put(key, collection);
    return collection;
  }

  /**
   * getValue("yyyyMMdd") returns the third pair's value; the upper-case strings are values, not
   * names, so they are not lookup keys.
   */
  public static String getValue(String name) {
    Iterator iterator = getCollection().iterator();
    while (iterator.hasNext()) {
      NameValuePair nvp = (NameValuePair)iterator.next();
      if (nvp.getName().equals(name))
        return nvp.getValue();
    }
    return null;
  }
}
