/*
 * Fills a combo box with the invoice templates of the session's data environment, keyed by each
 * template's index and labelled with its name, with "0" as the default value. addOption only
 * passes an option on to the base class when its value parses as an integer and the template
 * manager finds it by that key. Otherwise the exception is logged at debug level and the box
 * returns itself unchanged.
 */
package nl.braravel.billing.uiobjects.combobox.gebruiksgroep;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.FactuurTemplate;
import nl.braravel.billing.db.FactuurTemplateManagerFactory;
import nl.braravel.billing.dbhelpers.FactuurTemplateHelper;
import nl.braravel.billing.uiobjects.BillingComboBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Option;
import nl.quarara.jeelog.Log;

public class FactuurTemplateComboBox extends BillingComboBox{

    public FactuurTemplateComboBox(String key) throws Exception {
        super(key, getOptionValuePair(), "0");
        setWidth("260");
    }

    private static String[][] getOptionValuePair() throws Exception{
        Object[] coll = FactuurTemplateHelper.getFactuurTemplates(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()).toArray();
        if(coll != null && coll.length > 0){
            String[][] array = new String[coll.length][2];

            for (int j=0; j < coll.length ;j++) {
                FactuurTemplate factuurTemplate = (FactuurTemplate)coll[j];
                // The index becomes the option value as text, e.g. index 7 gives "7", which
                // addOption parses back with Integer.parseInt.
                array[j][0] = String.valueOf(factuurTemplate.getIndex());
                array[j][1] = factuurTemplate.getNaam();
            }
            return array;
        }
        // With no templates the builder returns null, not an empty array, and no "0" row is added
        // here.
        return null;
    }

    public ComboBox addOption(Option option,boolean setFiresEvent) {
        try{
            // only add the option if the template exists
            FactuurTemplateManagerFactory.getInstance().findByPrimaryKey(Integer.parseInt(option.getValue()));
            return super.addOption(option, setFiresEvent);
        }catch (Exception e){
            Log.debug(e.getMessage());
        }
        return this;
    }
}
