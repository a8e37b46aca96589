/*
 * Reads and writes long texts stored as rows of at most 255 characters, each row numbered by a
 * type within a block of ten. The OrderHeader methods use 210–219, OrderFooter 220–229,
 * DefaultEmail 230 onward, OrderBevestigingHeader 310–319 and OrderBevestigingFooter 320–329. Each
 * getter selects its block and joins the row texts. Each setter deletes its block first and then
 * writes the new text chunk by chunk, so a shorter new text leaves no old chunks behind. The
 * overloads that take a flag choose between the order block and the OrderBevestiging block.
 */
package nl.quarara.fms.div.dbhelpers;

import java.util.Collection;
import java.util.Iterator;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.TextsAndSettings;
import nl.quarara.fms.common.db.TextsAndSettingsManager;
import nl.quarara.fms.common.db.TextsAndSettingsManagerFactory;
import nl.quarara.jsql.QueryFactory;

public class TextsAndSettingsHelper
{
    /**
     * Range clauses appended to the column name "type"; the leading space keeps the name and
     * BETWEEN apart.
     */
    private static final String BETWEEN_220_AND_229 = " BETWEEN 220 AND 229 ";
    private static final String BETWEEN_320_AND_329 = " BETWEEN 320 AND 329 ";
    private static final String BETWEEN_210_AND_219 = " BETWEEN 210 AND 219 ";
    private static final String BETWEEN_310_AND_319 = " BETWEEN 310 AND 319 ";

    /**
     * Looks up the manager for the current connection's common data library on every call.
     */
    private static TextsAndSettingsManager getTextsAndSettingsManager() {
        return TextsAndSettingsManagerFactory.getInstance(FMSConnectionHelper.getDBDataCommonLibrary());
    }

    public static String getOrderHeaderText() throws Exception {
        // Joins the texts of types 210 to 219 in the order the collection yields them; when there
        // are no rows the result is an empty string.
        Collection col = getTextsAndSettingsManager().getCollection(QueryFactory.create("type" + BETWEEN_210_AND_219, "type"));
        StringBuffer buffer = new StringBuffer();
        Iterator iter = col.iterator();
        while (iter.hasNext()) {
            buffer.append(((TextsAndSettings)iter.next()).getText());
        }
        return buffer.toString();
    }

    public static void setOrderHeaderText(String text) throws Exception {
        TextsAndSettingsManager manager = getTextsAndSettingsManager();
        manager.generalDelete("type" + BETWEEN_210_AND_219);
        int maxLength = 255;
                int x = 0;
                // Chunk i covers characters 255*i up to 255*(i+1) or the end of the text, and gets
                // type 210 + i. A 600-character text gives 210 (0–255), 211 (255–510) and 212
                // (510–600). An empty text writes no rows, and a null text throws
                // NullPointerException after the delete has already run.
                for (int i = 0; maxLength*i < text.length(); i++) {
                    System.out.println(210 + i);
                    manager.create(210 + i).setText(text.substring(maxLength*i,  Math.min(maxLength*(i+1), text.length())));
                }
    }

    public static String getOrderFooterText() throws Exception {
        Collection col = getTextsAndSettingsManager().getCollection(QueryFactory.create("type" + BETWEEN_220_AND_229, "type"));
        StringBuffer buffer = new StringBuffer();
        Iterator iter = col.iterator();
        while (iter.hasNext()) {
            buffer.append(((TextsAndSettings)iter.next()).getText());
        }
        return buffer.toString();
    }

    public static void setOrderFooterText(String text) throws Exception {
        TextsAndSettingsManager manager = getTextsAndSettingsManager();
        // Same chunking as setOrderHeaderText, with types starting at 220.
        manager.generalDelete("type" + BETWEEN_220_AND_229);
        int maxLength = 255;
        int x = 0;
        for (int i = 0; maxLength*i < text.length(); i++) {
            manager.create(220 + i).setText(text.substring(255*i,  Math.min(255*(i+1), text.length())));
        }
    }

    public static String getDefaultEmailText() throws Exception {
        Collection col = getTextsAndSettingsManager().getCollection(QueryFactory.create("type BETWEEN 230 AND 239 ", "type"));
        StringBuffer buffer = new StringBuffer();
        Iterator iter = col.iterator();
        while (iter.hasNext()) {
            buffer.append(((TextsAndSettings)iter.next()).getText());
        }
        return buffer.toString();
    }

    public static void setDefaultEmailText(String emailText) throws Exception {
        TextsAndSettingsManager manager = getTextsAndSettingsManager();
        // Clears types 230 through 240, then writes chunks from type 230 upward.
        manager.generalDelete("type BETWEEN 230 AND 240 ");
        
        int x = 0;
        for (int i = 0; 255*i < emailText.length(); i++) {
            manager.create(230 + i).setText(emailText.substring(255*i,  Math.min(255*(i+1), emailText.length())));
        }
    }

    public static String getOrderBevestigingHeaderText() throws Exception {
        Collection col = getTextsAndSettingsManager().getCollection(QueryFactory.create("type" + BETWEEN_310_AND_319, "type"));
        StringBuffer buffer = new StringBuffer();
        Iterator iter = col.iterator();
        while (iter.hasNext()) {
            buffer.append(((TextsAndSettings)iter.next()).getText());
        }
        return buffer.toString();
    }

    public static String getOrderBevestigingFooterText() throws Exception {
        Collection col = getTextsAndSettingsManager().getCollection(QueryFactory.create("type" + BETWEEN_320_AND_329, "type"));
        StringBuffer buffer = new StringBuffer();
        Iterator iter = col.iterator();
        while (iter.hasNext()) {
            buffer.append(((TextsAndSettings)iter.next()).getText());
        }
        return buffer.toString();
    }

    /**
     * Same chunking, with types starting at 310.
     */
    public static void setOrderBevestigingHeaderText(String text) throws Exception {
        TextsAndSettingsManager manager = getTextsAndSettingsManager();
        manager.generalDelete("type" + BETWEEN_310_AND_319);
        int maxLength = 255;
                int x = 0;
                for (int i = 0; maxLength*i < text.length(); i++) {
                    System.out.println(310 + i);
                    manager.create(310 + i).setText(text.substring(maxLength*i,  Math.min(maxLength*(i+1), text.length())));
                }
    }

    /**
     * Same chunking, with types starting at 320.
     */
    public static void setOrderBevestigingFooterText(String text) throws Exception {
        TextsAndSettingsManager manager = getTextsAndSettingsManager();
        manager.generalDelete("type" + BETWEEN_320_AND_329);
        int maxLength = 255;
                int x = 0;
                for (int i = 0; maxLength*i < text.length(); i++) {
                    manager.create(320 + i).setText(text.substring(maxLength*i,  Math.min(maxLength*(i+1), text.length())));
                }

    }

    /**
     * A flag of "1" selects the OrderBevestiging block 310–319; any other value, null included,
     * selects 210–219.
     */
    public static String getOrderHeaderText(String gebruikOrderBevestiging) throws Exception {
         String textAndSettingsRange = "";
        if ("1".equalsIgnoreCase(gebruikOrderBevestiging)) {
            textAndSettingsRange = BETWEEN_310_AND_319;
        }
        else {
            textAndSettingsRange = BETWEEN_210_AND_219;
        }
        Collection col = getTextsAndSettingsManager().getCollection(QueryFactory.create("type" + textAndSettingsRange, "type"));
        StringBuffer buffer = new StringBuffer();
        Iterator iter = col.iterator();
        while (iter.hasNext()) {
            buffer.append(((TextsAndSettings)iter.next()).getText());
        }
        return buffer.toString();

    }

    /**
     * A flag of "1" selects 320–329; any other value, null included, selects 220–229.
     */
    public static String getOrderFooterText(String gebruikOrderBevestiging) throws Exception {
         String textAndSettingsRange = "";
        if ("1".equalsIgnoreCase(gebruikOrderBevestiging)) {
            textAndSettingsRange = BETWEEN_320_AND_329;
        }
        else {
            textAndSettingsRange = BETWEEN_220_AND_229;
        }
        Collection col = getTextsAndSettingsManager().getCollection(QueryFactory.create("type" + textAndSettingsRange, "type"));
        StringBuffer buffer = new StringBuffer();
        Iterator iter = col.iterator();
        while (iter.hasNext()) {
            buffer.append(((TextsAndSettings)iter.next()).getText());
        }
        return buffer.toString();

    }


}
