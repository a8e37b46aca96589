/*
 * Pairs eleven ledger field names with string codes and caches the translated list per locale.
 * Unlike most enums here, the constants are the values, not the names. getValue therefore takes a
 * field name and returns the code paired with it after translate.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class GeneralLedgerEnum extends EnumHelper {

  /**
   * These are the codes used as values in the list below; the list order differs from declaration
   * order and puts the IND codes before VOM and KEN.
   */
  public final static String API_OMS1          = "ZBOMS";
  public final static String API_OMS2          = "ZBOMS2";
  public final static String API_VOM1          = "ZBVOM1";
  public final static String API_VOM2          = "ZBVOM2";
  public final static String API_KEN1          = "ZBKEN1";
  public final static String API_KEN2          = "ZBKEN2";
  public final static String API_IND1          = "ZBIND1";
  public final static String API_IND2          = "ZBIND2";
  public final static String API_IND3          = "ZBIND3";
  public final static String API_STN           = "ZBSTN";
  public final static String API_DOSS          = "ZBDOSS";


  private static Map<String, List<NameValuePair>>map     = new HashMap<>(2);

  public synchronized static List getCollection() {
    String key = UserContext.getLocale().toString();
    // Has the collection already been created for this Enum?
    List collection = (List)map.get(key);
    if (collection != null) {
      return collection;
    }
    //create the list
    collection = new ArrayList();
    // The names are fixed literals, not constants, so a caller must pass exactly one of these
    // eleven strings to getValue.
    collection.add(new NameValuePair("OMSCHR1", API_OMS1));
    collection.add(new NameValuePair("OMSCHR2", API_OMS2));
    collection.add(new NameValuePair("INDIV1",  API_IND1));
    collection.add(new NameValuePair("INDIV2",  API_IND2));
    collection.add(new NameValuePair("INDIV3",  API_IND3));
    collection.add(new NameValuePair("STUKNR",  API_STN));
    collection.add(new NameValuePair("DOSSNR",  API_DOSS));
    collection.add(new NameValuePair("VVOMS1",  API_VOM1));
    collection.add(new NameValuePair("VVOMS2",  API_VOM2));
    collection.add(new NameValuePair("KENMRK1", API_KEN1));
    collection.add(new NameValuePair("KENMRK2", API_KEN2));
    collection = translate(collection);
    map.put(key, collection);
    return collection;
  }

  /**
   * getValue("STUKNR") returns the pair built with API_STN, as it stands after translate; passing
   * a code such as API_STN itself matches no name and returns null.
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
