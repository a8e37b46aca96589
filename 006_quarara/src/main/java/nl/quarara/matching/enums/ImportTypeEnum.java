/*
 * Names thirteen import types twice, as int codes 0 to 12 and as upper-case string keys, and
 * labels the int codes per locale. getCollection builds the label list from the int codes only,
 * passes it through translate and caches it under the locale string. getValue takes an int code
 * and matches its decimal form.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class ImportTypeEnum extends EnumHelper {

  /**
   * Each int code has a string twin below, named with a leading underscore; the two sets are
   * independent constants, and nothing here converts one into the other.
   */
  public final static int APPLIC                = 0;
  public final static int APPSET                = 1;
  public final static int JRNACCOUNT            = 2;
  public final static int JRNTMPLATE            = 3;
  public final static int GROUPFLD              = 4;
  public final static int MATCHFLD              = 5;
  public final static int MATCHSRC              = 6;
  public final static int SCRIPT                = 7;
  public final static int SOURCE                = 8;
  public final static int SOURCEFLD             = 9;
  public final static int TOLERANCE             = 10;
  public final static int USERBTNDEF            = 11;
  public final static int USERSETTINGS          = 12;

  /**
   * These string keys do not appear in the label list, so getValue cannot look them up; it accepts
   * only the int codes.
   */
  public final static String _APPLIC            = "APPLIC";
  public final static String _APPSET            = "APPSET";
  public final static String _JRNACCOUNT        = "JRNACCOUNT";
  public final static String _JRNTMPLATE        = "JRNTMPLATE";
  public final static String _GROUPFLD          = "GROUPFLD";
  public final static String _MATCHFLD          = "MATCHFLD";
  public final static String _MATCHSRC          = "MATCHSRC";
  public final static String _SCRIPT            = "SCRIPT";
  public final static String _SOURCE            = "SOURCE";
  public final static String _SOURCEFLD         = "SOURCEFLD";
  public final static String _TOLERANCE         = "TOLERANCE";
  public final static String _USERBTNDEF        = "USERBTNDEF";
  public final static String _USERSETTINGS      = "USERSETTINGS";


  /**
   * Cache of translated label lists, one per locale string, accessed only under the class lock.
   */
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
    // The trailing numbers echo each constant's int value; APPSET takes a Title key while the
    // other twelve take Label keys.
    collection.add(new NameValuePair(""+APPLIC,"Label.Applications"));                  // 0
    collection.add(new NameValuePair(""+APPSET,"Title.ApplSettings"));                 // 1
    collection.add(new NameValuePair(""+JRNACCOUNT,"Label.jrnAccounts"));              // 2
    collection.add(new NameValuePair(""+JRNTMPLATE,"Label.jrnTemplates"));             // 3
    collection.add(new NameValuePair(""+GROUPFLD,"Label.GroupingFields"));             // 4
    collection.add(new NameValuePair(""+MATCHFLD,"Label.matchFields"));                // 5
    collection.add(new NameValuePair(""+MATCHSRC,"Label.MatchSource"));                // 6
    collection.add(new NameValuePair(""+SCRIPT,"Label.scripts"));                      // 7
    collection.add(new NameValuePair(""+SOURCE,"Label.sources"));                      // 8
    collection.add(new NameValuePair(""+SOURCEFLD,"Label.sourceFields"));              // 9
    collection.add(new NameValuePair(""+TOLERANCE,"Label.tolerances"));                // 10
    collection.add(new NameValuePair(""+USERBTNDEF,"Label.userButtons"));              // 11
    collection.add(new NameValuePair(""+USERSETTINGS,"Label.userSettings"));           // 12
    // What translate returns replaces the built list before caching, so later callers see that
    // result.
    collection = translate(collection);
    map.put(key,collection);
    return collection;
   }

   /**
    * getValue(10) compares against "10" and returns the TOLERANCE pair's value; 13 or a negative
    * code returns null.
    */
   public static String getValue(int name) {
      Iterator iterator = getCollection().iterator();
      while(iterator.hasNext()) {
        NameValuePair nvp = (NameValuePair)iterator.next();
        if(nvp.getName().equals(""+name))
          return nvp.getValue();
      }
      return null;
  }
}
