/*
 * Maps six account-type codes to labels, with one list cached for each locale. getCollection
 * builds NameValuePair entries whose names are the decimal strings of the int constants. It passes
 * that list through the inherited translate and stores the result under the current locale's
 * string. getValue then scans that list for a matching name.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class AccountTypeEnum extends EnumHelper {

  public final static int ACCOUNT_DEBIT         = 1;
  public final static int ACCOUNT_CREDIT        = 2;
  public final static int ACCOUNT_ACCEPT        = 3;
  public final static int ACCOUNT_ACCEPT_PRICE  = 4;
  public final static int ACCOUNT_ACCEPT_QTY    = 5;
  public final static int ACCOUNT_ACCEPT_RATE   = 6;

  /**
   * Keyed by UserContext.getLocale().toString(); starts at capacity 2 and grows as more locales
   * appear.
   */
  private static Map<String, List<NameValuePair>>map     = new HashMap<>(2);

  /**
   * Synchronized on the class, so two threads asking for the same new locale put one list into
   * map; later calls return that cached list.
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
    collection.add(new NameValuePair(""+ACCOUNT_DEBIT, "AccountType-Debit"));
    collection.add(new NameValuePair(""+ACCOUNT_CREDIT, "AccountType-Credit"));
    collection.add(new NameValuePair(""+ACCOUNT_ACCEPT, "AccountType-Accept"));
    collection.add(new NameValuePair(""+ACCOUNT_ACCEPT_PRICE, "AccountType-Accept-Price"));
    collection.add(new NameValuePair(""+ACCOUNT_ACCEPT_QTY, "AccountType-Accept-Qty"));
    collection.add(new NameValuePair(""+ACCOUNT_ACCEPT_RATE, "AccountType-Accept-Rate"));
    collection = translate(collection);
    map.put(key, collection);
    return collection;
  }

  /**
   * A linear scan: getValue("4") matches the ACCOUNT_ACCEPT_PRICE pair and returns its value as it
   * stands after translate, while a name matching no pair returns null.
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
