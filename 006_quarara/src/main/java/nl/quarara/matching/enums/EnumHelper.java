package nl.quarara.matching.enums;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.util.NameValuePair;

/**
 * Base of the enumerations: lists of code/label pairs (NameValuePair name = code, value = label).
 */
public abstract class EnumHelper {

    /**
     * A new list with the same codes and the labels translated; a label without a text stays as
     * it is.
     */
    protected static List translate(List collection) {
        List result = new ArrayList(collection.size());
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            NameValuePair nvp = (NameValuePair) iterator.next();
            result.add(new NameValuePair(nvp.getName(), LanguageHelper.getString(nvp.getValue())));
        }
        return result;
    }

    /**
     * A combo box with an option for each pair (label shown, code as value); with addEmpty an
     * empty option comes first, e.g. for a search field that selects all.
     */
    public static ComboBox createComboBox(String label, Collection collection, boolean addEmpty) {
        ComboBox comboBox = new ComboBox(label);
        if (addEmpty) {
            comboBox.addOption("", "");
        }
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            NameValuePair nvp = (NameValuePair) iterator.next();
            comboBox.addOption(nvp.getValue(), nvp.getName());
        }
        return comboBox;
    }
}
