/*
 * Deletes liability lines one at a time. For each line it first removes the line's extra info
 * through an SQL condition on administration, bookyear, liability number and line number, then
 * deletes the line itself.
 */
package nl.quarara.fms.div.dbhelpers;

import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.fms.common.db.LiabilityLine;
import nl.quarara.fms.common.db.LiabilityLineExtraInfoManagerFactory;

public class LiabilityLineHelper
{

    public static void deleteLiabilityLines(ArrayList liabilityLines) throws Exception {
        Iterator iter = liabilityLines.iterator();
        while (iter.hasNext()) {
            deleteLiabilityLine((LiabilityLine) iter.next());
        }
    }

    /**
     * The line number condition is added after createFilter returns, for example administration =
     * 'X' AND bookyear = 'Y' AND liabilityNumber = 42 AND lineNumber = 3.
     */
    public static void deleteLiabilityLine(LiabilityLine liabilityLine) throws Exception {
        StringBuffer buffer = new StringBuffer();
        LiabilityLineExtraInfoManagerFactory.getInstance().generalDelete(createFilter(buffer, 
                            "administration", liabilityLine.getAdministration(),
                            "bookyear", liabilityLine.getBookyear(),
                            "liabilityNumber", liabilityLine.getLiabilityNumber()) + " AND lineNumber = " + liabilityLine.getLineNumber());

        liabilityLine.delete();
    }

    /**
     * Clears the reused buffer, doubles single quotes in the two text values, and writes the
     * number without quotes.
     */
    private static String createFilter(StringBuffer buffer, String ADMIN, String admin, String BOOKYEAR, String bookyear, String NUMBER, int number) {
        buffer.setLength(0);
        buffer.append(ADMIN);
        buffer.append(" = '");
        // quotes in values are doubled so they stay inside the SQL literal
        buffer.append(admin == null ? null : admin.replace("'", "''"));
        buffer.append("' AND ");
        buffer.append(BOOKYEAR);
        buffer.append(" = '");
        buffer.append(bookyear == null ? null : bookyear.replace("'", "''"));
        buffer.append("' AND ");
        buffer.append(NUMBER);
        buffer.append(" = ");
        buffer.append(number);
        return buffer.toString();
    }

}
