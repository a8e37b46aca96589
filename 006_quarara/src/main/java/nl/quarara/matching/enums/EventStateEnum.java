/*
 * Labels the three event states 0, 1 and 2, caching one translated list per locale; getValue takes
 * the int state and turns it into its decimal string before matching names.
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
 * Enum class for EventState
 */
public abstract class EventStateEnum extends EnumHelper {

  public final static int CREATED               = 0;
  public final static int READY_FOR_PROCESSING  = 1;
  public final static int PROCESSED             = 2;

  /**
   * One list per locale string; the map is only read or written inside the synchronized
   * getCollection.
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
    collection.add(new NameValuePair("" + CREATED, "EventState-created"));
    collection.add(new NameValuePair("" + READY_FOR_PROCESSING, "EventState-readyForProcessing"));
    collection.add(new NameValuePair("" + PROCESSED, "EventState-processed"));
    collection = translate(collection);
    map.put(key, collection);
    return collection;
  }

  /**
   * getValue(1) compares against "1" and returns the READY_FOR_PROCESSING pair's value; a state
   * outside 0 to 2 returns null.
   */
  public static String getValue(int name) {
    Iterator iterator = getCollection().iterator();
    while (iterator.hasNext()) {
      NameValuePair nvp = (NameValuePair)iterator.next();
      if (nvp.getName().equals("" + name))
        return nvp.getValue();
    }
    return null;
  }
}
