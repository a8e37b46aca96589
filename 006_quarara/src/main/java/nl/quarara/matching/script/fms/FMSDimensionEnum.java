/*
 * Defines the numeric codes of FMS dimensions and provides lists that pair each code with a
 * translated label. getCollection builds the ten code and label pairs, translates them through
 * EnumHelper.translate and caches the result per locale in a static map. getValue looks up a label
 * by code in that cached list.
 */
package nl.quarara.matching.script.fms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class FMSDimensionEnum extends EnumHelper {

	/**
	 * Administration and daybook use negative codes, the ledger dimensions use 0 to 4 and the
	 * relation types use 10 to 12; each pair stores its code as a decimal string.
	 */
	public static final int ADMINISTRATION	= -2;
	public static final int DAYBOOK			= -1;
	public static final int MAINACCOUNT		= 0;
	public static final int COSTCENTRE		= 1;
	public static final int COSTUNIT		= 2;
	public static final int ACTIVITY		= 3;
	public static final int ACHIEVEMENT		= 4;
	public static final int DEBTOR			= 10;
	public static final int CREDITOR		= 11;
	public static final int RELATION		= 12;

	// vertaalde lijsten per locale
	private static Map<String,List<NameValuePair>> map = new HashMap<String,List<NameValuePair>>(2);

	/**
	 * Synchronized on the class, so two threads cannot build the list for the same locale at once.
	 * Each locale is built once, keyed by its toString, and every caller then receives that same
	 * cached list.
	 */
	public synchronized static List getCollection() {

		String locale = UserContext.getLocale().toString();
		List list = map.get(locale);
		if (list != null) {
			return list;
		}
		list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair("" + ADMINISTRATION	, "ADMINISTRATION"));
		list.add(new NameValuePair("" + DAYBOOK			, "DAYBOOK"));
		list.add(new NameValuePair("" + MAINACCOUNT		, "MAINACCOUNT"));
		list.add(new NameValuePair("" + COSTCENTRE		, "COSTCENTRE"));
		list.add(new NameValuePair("" + COSTUNIT		, "COSTUNIT"));
		list.add(new NameValuePair("" + ACTIVITY		, "ACTIVITY"));
		list.add(new NameValuePair("" + ACHIEVEMENT		, "ACHIEVEMENT"));
		list.add(new NameValuePair("" + DEBTOR			, "DEBTOR"));
		list.add(new NameValuePair("" + CREDITOR		, "CREDITOR"));
		list.add(new NameValuePair("" + RELATION		, "RELATION"));
		list = translate(list);
		
		map.put(locale,list);
		return list;
	}

    /**
     * Scans the list for the code's decimal string, e.g. 11 gives "11" and returns the translated
     * CREDITOR label. An unknown code returns null.
     */
    public static String getValue(int code) {
        for(Iterator<?> it = getCollection().iterator(); it.hasNext();) {
            NameValuePair nvp = (NameValuePair) it.next();
            if (nvp.getName().equals(""+code)){
                return nvp.getValue();
            }
        }
        return null;
    }
    
}
