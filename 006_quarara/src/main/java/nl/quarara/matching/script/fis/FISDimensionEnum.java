/*
 * Maps numeric dimension codes to labels. getCollection builds pairs whose names are the codes as
 * text and whose values are the constant names. It passes them through translate and caches the
 * result per locale string. getValue searches that collection for a code.
 */
package nl.quarara.matching.script.fis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.language.UserContext;
import nl.quarara.util.NameValuePair;

/**
 * Helperclass for dimension-identifiers.
 */
public abstract class FISDimensionEnum extends EnumHelper 
{
	/**
	 * getCollection uses literal strings, not these constants, so any code added or changed here
	 * must also be changed there.
	 */
	public static final int ADMINISTRATION       = -3;
	public static final int BOOKYEAR             = -2;
	public static final int DAYBOOK              = -1;
	public static final int MAINACCOUNT          = 0;
	public static final int COSTCENTRE           = 1;
	public static final int COSTUNIT             = 2;
	public static final int STATISTIC1           = 3;
	public static final int STATISTIC2           = 4;
	public static final int STATISTIC3           = 5;
	public static final int DEBTOR               = 10;
	public static final int CREDITOR             = 11;

    /**
     * Keyed by locale text, filled once per locale, and shared by every later call.
     */
    private static Map<String, List<NameValuePair>> map = new HashMap<String, List<NameValuePair>>(2);
    
	/**
	 * Synchronized so that two first calls for the same locale cannot both build and store a list.
	 * Callers receive the cached list itself.
	 */
	public synchronized static List getCollection() 
	{
		String locale = UserContext.getLocale().toString();
		List list = map.get(locale);
		if (list != null)
			return list;

		list = new ArrayList();
		list.add(new NameValuePair("-3", "ADMINISTRATION"));
		list.add(new NameValuePair("-2", "BOOKYEAR"));
		list.add(new NameValuePair("-1", "DAYBOOK"));		
		list.add(new NameValuePair("0", "MAINACCOUNT"));		
		list.add(new NameValuePair("1", "COSTCENTRE"));
		list.add(new NameValuePair("2", "COSTUNIT"));
		list.add(new NameValuePair("3", "STATISTIC1"));
		list.add(new NameValuePair("4", "STATISTIC2"));
		list.add(new NameValuePair("5", "STATISTIC3"));
		list.add(new NameValuePair("10", "DEBTOR"));
		list.add(new NameValuePair("11", "CREDITOR"));

		list = translate(list);
		map.put(locale, list);
		return list;
	}

	public static String getValue(int code) 
	{
		Iterator<?> iterator = getCollection().iterator();
		while (iterator.hasNext()) 
		{
			NameValuePair pair = (NameValuePair)iterator.next();
			if (pair.getName().equals("" + code))
				return pair.getValue();
		}
		// A code with no pair of matching name, such as 7 with the names built above, gives null.
		return null;
	}	
}
