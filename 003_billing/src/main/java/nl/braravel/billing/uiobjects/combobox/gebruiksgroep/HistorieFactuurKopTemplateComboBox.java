/*
 * Fills a 260-wide combo box with the invoice templates of the session's data environment, using
 * each template's index as text for the value and its name as the label, with "0" as the default.
 * addOption is not overridden here, so options go straight to the BillingComboBox behaviour.
 */
package nl.braravel.billing.uiobjects.combobox.gebruiksgroep;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.FactuurTemplate;
import nl.braravel.billing.dbhelpers.FactuurTemplateHelper;
import nl.braravel.billing.uiobjects.BillingComboBox;

/**
 * Toont alle factuurtemplates, zonder controle per optie.
 */
public class HistorieFactuurKopTemplateComboBox extends BillingComboBox{

    public HistorieFactuurKopTemplateComboBox(String key) throws Exception {
        super(key, getOptionValuePair(), "0");
        setWidth("260");
    }

    private static String[][] getOptionValuePair() throws Exception{
        Object[] coll = FactuurTemplateHelper.getFactuurTemplates(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()).toArray();

        // An empty template list makes the builder return null rather than an empty array.
        if(coll != null && coll.length > 0){
            String[][] array = new String[coll.length][2];

            for (int j=0; j < coll.length ;j++) {
                FactuurTemplate factuurTemplate = (FactuurTemplate)coll[j];
                // Index 7, for example, becomes the option value "7".
                array[j][0] = String.valueOf(factuurTemplate.getIndex());
                array[j][1] = factuurTemplate.getNaam();
            }
            return array;
        }
        return null;
    }
}
