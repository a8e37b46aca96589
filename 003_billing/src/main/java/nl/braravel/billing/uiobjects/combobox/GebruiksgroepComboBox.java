/*
 * Builds a combo box of the authorised user groups, with a leading "0" row that is also the
 * default selection. The static builder runs before the superclass constructor and turns the
 * helper's list into value/label rows, using each group's code as both value and label. Any option
 * added later through addOption is first looked up by its value in the group manager. If the
 * lookup throws, the option is skipped, the message is logged at debug level and the box is
 * returned unchanged.
 */
package nl.braravel.billing.uiobjects.combobox;

import java.util.ArrayList;
import java.util.Iterator;

import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.billing.uiobjects.BillingComboBox;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Option;
import nl.quarara.jeelog.Log;

public class GebruiksgroepComboBox extends BillingComboBox {

    public GebruiksgroepComboBox(String key) throws Exception {
        super(key, getOptionValuePair(), "0");
        setWidth("130");
    }

    private static String[][] getOptionValuePair() throws Exception{
        ArrayList coll = GebruiksgroepHelper.getGeautoriseerdeGebruiksgroepen();
        // A null list counts as size 0, so the array below still has room for the "0" row.
        int i = coll==null?0:coll.size();
        // One extra row for the "0" entry, so a null or empty list still yields a one-row array:
        // {"0", "&lt;geen&gt;"}.
        String[][] array = new String[i+1][2];
        array[0][0] = "0";
        array[0][1] = "&lt;geen&gt;";
        // j counts groups but writes at j+1, so row 0 keeps the "0" entry; for example, three
        // groups fill rows 1 to 3 of a four-row array.
        int j=0;
        if (coll != null) {
            for (Iterator iterator = coll.iterator(); iterator.hasNext();j++) {
                AutorisatieGebruiksgroepDataBean groep = (AutorisatieGebruiksgroepDataBean) iterator.next();
                array[j+1][0] = groep.getGebruiksgroepcode();
                array[j+1][1] = groep.getGebruiksgroepcode();
            }
        }
        return array;
    }

    public ComboBox addOption(Option option,boolean setFiresEvent) {
        try{
            // only add the option if the gebruiksgroep exists
            GebruiksgroepManagerFactory.getInstance().findByPrimaryKey(option.getValue());
            return super.addOption(option, setFiresEvent);
        }catch (Exception e){
            // This also catches an exception thrown by super.addOption itself.
            Log.debug(e.getMessage());
        }
        // Returning this on failure keeps the method's return usable for chained calls.
        return this;
    }
}
