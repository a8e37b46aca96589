/*
 * Labels the two grouping-field kinds, codes "M" and "S", with a translated list cached per
 * locale; getValue maps a code to its label.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class GroupingFieldTypeEnum extends EnumHelper {

  public final static String MATCH  = "M";
  public final static String SETTLE = "S";

  /**
   * Keyed by locale string; only touched inside the synchronized getCollection.
   */
  private static Map<String, List<NameValuePair>>map     = new HashMap<>(2);

  /**
   * The locale is read from UserContext on every call, so a change in that locale selects or
   * builds another list.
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
    collection.add(new NameValuePair(MATCH, "GroupingFieldType_Match"));
    collection.add(new NameValuePair(SETTLE, "GroupingFieldType_Settle"));
    collection = translate(collection);
    map.put(key, collection);
    return collection;
  }

  /**
   * getValue("S") returns the SETTLE pair's value; any other string returns null after both
   * entries are scanned.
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
