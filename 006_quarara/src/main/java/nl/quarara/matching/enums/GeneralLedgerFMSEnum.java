/*
 * Pairs eight field names, INDIV1 to INDIV8, with the API_IND codes and caches the translated list
 * per locale; getValue maps a field name to its code.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class GeneralLedgerFMSEnum extends EnumHelper {

  public final static String API_IND1 = "EMIndividueel1";
  public final static String API_IND2 = "EMIndividueel2";
  public final static String API_IND3 = "EMIndividueel3";
  public final static String API_IND4 = "EMIndividueel4";
  public final static String API_IND5 = "EMIndividueel5";
  public final static String API_IND6 = "EMIndividueel6";
  public final static String API_IND7 = "EMIndividueel7";
  public final static String API_IND8 = "EMIndividueel8";

  /**
   * This cache is separate from the one in GeneralLedgerEnum, so the shared names INDIV1 to INDIV3
   * resolve to this class's codes when looked up here.
   */
  private static Map<String, List<NameValuePair>> map = new HashMap<>(2);

  /**
   * Class-level synchronization guards map; the first call for a locale builds and stores the
   * list, and later calls return it unchanged.
   */
  public synchronized static List getCollection() {

    String key = UserContext.getLocale().toString();
    // Has the collection already been created for this Enum?
    List collection = (List) map.get(key);
    if (collection != null) {
      return collection;
    }
    //create the list
    collection = new ArrayList();
    collection.add(new NameValuePair("INDIV1", API_IND1));
    collection.add(new NameValuePair("INDIV2", API_IND2));
    collection.add(new NameValuePair("INDIV3", API_IND3));
    collection.add(new NameValuePair("INDIV4", API_IND4));
    collection.add(new NameValuePair("INDIV5", API_IND5));
    collection.add(new NameValuePair("INDIV6", API_IND6));
    collection.add(new NameValuePair("INDIV7", API_IND7));
    collection.add(new NameValuePair("INDIV8", API_IND8));
    collection = translate(collection);
    map.put(key, collection);
    return collection;
  }

  /**
   * getValue("INDIV5") returns the pair built with API_IND5 after translate; "INDIV9" matches
   * nothing and returns null.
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
