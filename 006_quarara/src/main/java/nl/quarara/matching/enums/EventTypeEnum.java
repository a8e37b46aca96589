/*
 * Defines 33 event-type codes, labels them per locale, and tells which of five account slots apply
 * to an event type. getCollection builds one NameValuePair per code, passes the list through
 * translate and caches it under the locale string. getValue scans that list by the code's decimal
 * string. getAccountVisibilityFor does not use the cache and works on the raw int code.
 */
package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class EventTypeEnum extends EnumHelper {

    /**
     * Codes are grouped by meaning, not numbered in order: 0 to 32 each occur exactly once, with
     * ACCEPT_A_MAN as 29 next to ACCEPT_A_AUT as 4. A new code therefore needs a number not
     * already taken, since getValue returns the first pair with a matching name.
     */
    public final static int CREATE_A              = 0;
    public final static int CREATE_B              = 1;
    public final static int ALLOC_AUT             = 2;
    public final static int ALLOC_MAN             = 3;
    public final static int ACCEPT_A_AUT          = 4;
    public final static int ACCEPT_A_MAN          = 29;
    public final static int ACCEPT_B_AUT          = 5;
    public final static int ACCEPT_B_MAN          = 30;
    public final static int ACCEPT_ROUNDING       = 28;
    public final static int APPROVE               = 6;
    public final static int DISAPPROVE            = 22;
    public final static int DEL_AUT               = 7;
    public final static int DEL_MAN               = 8;
    public final static int UPDATE_AMTTOMATCH     = 9;
    public final static int UPDATE_AMTMATCHED     = 10;
    public final static int UPDATE_MATCHFLD       = 11;
    public final static int UPDATE_QTY            = 12;
    public final static int UPDATE_PRICE          = 13;
    public final static int UPDATE_ACCEPT_PRICE   = 14;
    public final static int UPDATE_ACCEPT_PRICE_FOR_SETLLE  = 26;
    public final static int UPDATE_ACCEPT_RATE    = 15;
    public final static int UPDATE_ACCEPT_RATE_FOR_SETTLE   = 27;
    public final static int UPDATE_TOLERANCE      = 23;
    public final static int FULLMATCH_A           = 16;
    public final static int FULLMATCH_B           = 17;
    public final static int WRITEOFF_A            = 18;
    public final static int WRITEOFF_B            = 19;
    public final static int MOVE                  = 20;
    public final static int USERBUTTON            = 21;
    public final static int SETTLEMENT            = 24;
    public final static int DEL_SETTLEMENT        = 31;
    public final static int REVALUE               = 32;
    public final static int OAP                   = 25;

    /**
     * Cache of translated lists, one per locale string, shared by all callers of getCollection.
     */
    private static Map<String, List<NameValuePair>>map     = new HashMap<>(2);

    /**
     * Synchronized, so the check-then-put on map happens under the class lock; a locale's list is
     * stored once and reused afterwards.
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
       // Each of the 33 constants is added exactly once; this order, with REVALUE after OAP, is
       // the order handed to translate.
       collection.add(new NameValuePair(""+CREATE_A,"EventType-CreateA"));
       collection.add(new NameValuePair(""+CREATE_B,"EventType-CreateB"));
       collection.add(new NameValuePair(""+ALLOC_AUT,"EventType-Alloc-Aut"));
       collection.add(new NameValuePair(""+ALLOC_MAN,"EventType-Alloc-Man"));
       collection.add(new NameValuePair(""+ACCEPT_A_AUT,"EventType-AcceptA-Aut"));
       collection.add(new NameValuePair(""+ACCEPT_A_MAN,"EventType-AcceptA-Man"));
       collection.add(new NameValuePair(""+ACCEPT_B_AUT,"EventType-AcceptB-Aut"));
       collection.add(new NameValuePair(""+ACCEPT_B_MAN,"EventType-AcceptB-Man"));
       collection.add(new NameValuePair(""+ACCEPT_ROUNDING,"EventType-Accept-rounding"));
       collection.add(new NameValuePair(""+APPROVE,"EventType-Approve"));
       collection.add(new NameValuePair(""+DISAPPROVE,"EventType-Disapprove"));
       collection.add(new NameValuePair(""+DEL_AUT,"EventType-Del-Aut"));
       collection.add(new NameValuePair(""+DEL_MAN,"EventType-Del-Man"));
       collection.add(new NameValuePair(""+UPDATE_AMTTOMATCH,"EventType-UpdateAmtToMatch"));
       collection.add(new NameValuePair(""+UPDATE_AMTMATCHED,"EventType-UpdateAmtMatched"));
       collection.add(new NameValuePair(""+UPDATE_MATCHFLD,"EventType-UpdateMatchField"));
       collection.add(new NameValuePair(""+UPDATE_QTY,"EventType-UpdateQty"));
       collection.add(new NameValuePair(""+UPDATE_PRICE,"EventType-UpdatePrice"));
       collection.add(new NameValuePair(""+UPDATE_ACCEPT_PRICE,"EventType-UpdateAccPrice"));
       collection.add(new NameValuePair(""+UPDATE_ACCEPT_PRICE_FOR_SETLLE,"EventType-UpdateAccPriceSettle"));
       collection.add(new NameValuePair(""+UPDATE_ACCEPT_RATE,"EventType-UpdateAccRate"));
       collection.add(new NameValuePair(""+UPDATE_ACCEPT_RATE_FOR_SETTLE,"EventType-UpdateAccRateSettle"));
       collection.add(new NameValuePair(""+UPDATE_TOLERANCE,"EventType-UpdateTolerance"));
       collection.add(new NameValuePair(""+FULLMATCH_A,"EventType-FullMatchA"));
       collection.add(new NameValuePair(""+FULLMATCH_B,"EventType-FullMatchB"));
       collection.add(new NameValuePair(""+WRITEOFF_A,"EventType-WriteOffA"));
       collection.add(new NameValuePair(""+WRITEOFF_B,"EventType-WriteOffB"));
       collection.add(new NameValuePair(""+MOVE,"EventType-Move"));
       collection.add(new NameValuePair(""+USERBUTTON,"EventType-UserButton"));
       collection.add(new NameValuePair(""+SETTLEMENT,"EventType-Settled"));
       collection.add(new NameValuePair(""+DEL_SETTLEMENT,"EventType-Del-Settlement"));
       collection.add(new NameValuePair(""+OAP,"EventType-OAP"));
       collection.add(new NameValuePair(""+REVALUE,"EventType-Revalue"));
       // The list returned by translate, not the one built above, is what gets cached and
       // returned.
       collection = translate(collection);
       map.put(key,collection);
       return collection;
   }

   /**
    * Takes the code as a string: getValue("29") finds ACCEPT_A_MAN's pair, while a string matching
    * no code returns null.
    */
   public static String getValue(String name) {
       Iterator iterator = getCollection().iterator();
       while(iterator.hasNext()) {
       NameValuePair nvp = (NameValuePair)iterator.next();
       if(nvp.getName().equals(name))
           return nvp.getValue();
       }
       return null;
   }

   /**
    * Returns a new five-element array on every call, so a caller may change it without affecting
    * later results. Creation and write-off events, for either side, show the first two slots; both
    * allocation events show all five; every other code shows none.
    */
   public static boolean[] getAccountVisibilityFor(int eventType) {
   switch (eventType) {
       case CREATE_A:
          boolean[] visibilityA = {true,true,false,false,false} ;
          return visibilityA;
       case CREATE_B:
           boolean[] visibilityB = {true, true, false, false, false};
           return visibilityB;
       case ALLOC_AUT:
           boolean[] visibilityCNAUT = {true, true, true, true, true};
           return visibilityCNAUT;
       case ALLOC_MAN:
           boolean[] visibilityCNMAN = {true, true, true, true, true};
           return visibilityCNMAN;
       // The write-off cases give the same result as the create cases, e.g. code 18 yields {true,
       // true, false, false, false}.
       case WRITEOFF_A:
           boolean[] visibilityWOA = {true, true, false, false, false};
           return visibilityWOA;
       case WRITEOFF_B:
           boolean[] visibilityWOB = {true, true, false, false, false};
           return visibilityWOB;
       // The default also covers ints that are not event codes, e.g. getAccountVisibilityFor(99)
       // returns all false rather than failing.
       default:
           boolean[] visibilityAll = {false,false,false,false,false};
           return visibilityAll;
       }
   }
}
