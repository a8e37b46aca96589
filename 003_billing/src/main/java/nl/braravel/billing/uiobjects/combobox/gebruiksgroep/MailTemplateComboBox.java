/*
 * Fills a combo box with the mail templates of the session's data environment, keyed by each
 * template's index and labelled with its name, with "0" as the default. addOption first parses the
 * option value as an integer and looks the mail template up through its manager. Only when both
 * succeed is the option passed to the base class; any exception is logged at debug level and the
 * box is returned unchanged.
 */
package nl.braravel.billing.uiobjects.combobox.gebruiksgroep;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.MailTemplate;
import nl.braravel.billing.db.MailTemplateManagerFactory;
import nl.braravel.billing.dbhelpers.MailTemplateHelper;
import nl.braravel.billing.uiobjects.BillingComboBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Option;
import nl.quarara.jeelog.Log;

public class MailTemplateComboBox extends BillingComboBox{

    public MailTemplateComboBox(String key) throws Exception {
        super(key, getOptionValuePair(), "0");
        setWidth("260");
    }

    private static String[][] getOptionValuePair() throws Exception{
        Object[] coll = MailTemplateHelper.getMailTemplates(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()).toArray();
        if(coll != null && coll.length > 0){

            String[][] array = new String[coll.length][2];

            for (int j=0; j < coll.length ;j++) {
                MailTemplate mailTemplate = (MailTemplate)coll[j];
                // Storing the index as text, e.g. "12", lets addOption parse it back into the
                // integer primary key.
                array[j][0] = String.valueOf(mailTemplate.getIndex());
                array[j][1] = mailTemplate.getNaam();
            }

            return array;
        }

        // No templates gives null, not an empty array.
        return null;
    }

    public ComboBox addOption(Option option,boolean setFiresEvent) {
        try{
            // only add the option if the template exists
            MailTemplateManagerFactory.getInstance().findByPrimaryKey(Integer.parseInt(option.getValue()));
            return super.addOption(option, setFiresEvent);
        }catch (Exception e){
            Log.debug(e.getMessage());
        }
        return this;
    }
}
