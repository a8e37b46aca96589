/*
 * Holds a name with a changeable value, and turns a collection of such pairs into a two-column
 * string array.
 */
package nl.quarara.fms.div.beans;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public class NameValuePair implements Serializable
{
    private static final long serialVersionUID = 6886458747356479659L;
    public static final String NAME = "name";
    public static final String VALUE = "value";
    /**
     * The labels are in the same order as the columns written by getStringArray: name first, then
     * value.
     */
    public static final String[] NAMES = {NAME, VALUE};
    private String name;
    private String value;
    public NameValuePair(String name, String value)
    {
        this.name = name;
        this.value = value;
    }
    public String getName()
    {
        return name;
    }
    public String getValue()
    {
        return value;
    }
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Row i holds the i-th pair in iteration order, with the name in column 0 and the value in
     * column 1. Each element must be a NameValuePair or the cast throws ClassCastException. An
     * empty collection gives an array of length zero.
     */
    public static String[][] getStringArray(Collection collection)
    {
        String[][] pairs = new String[collection.size()][2];
        Iterator iterator = collection.iterator();
        int i = 0;
        while (iterator.hasNext())
        {
            NameValuePair pair = (NameValuePair)iterator.next();
            pairs[i][0] = pair.getName();
            pairs[i][1] = pair.getValue();
            i++;
        }
        return pairs;
    }
}
