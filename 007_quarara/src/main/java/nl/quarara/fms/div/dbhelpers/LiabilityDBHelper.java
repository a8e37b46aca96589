/*
 * Keeps a liability and its child rows consistent: it sums line amounts into the liability total,
 * reloads a liability by its key, copies liabilities under freshly numbered keys, and deletes a
 * liability together with its children. Copying and deleting work as a pair. When any step of a
 * copy throws, the partly created copy is removed through deleteLiability and the exception is
 * rethrown. Deletes go through SQL condition strings built by createFilter.
 */
package nl.quarara.fms.div.dbhelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.apihelpers.LiabilityHelper;
import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.LiabilityDataBean;
import nl.quarara.fms.common.db.LiabilityExtraInfo;
import nl.quarara.fms.common.db.LiabilityExtraInfoDataBean;
import nl.quarara.fms.common.db.LiabilityExtraInfoManagerFactory;
import nl.quarara.fms.common.db.LiabilityLine;
import nl.quarara.fms.common.db.LiabilityLineDataBean;
import nl.quarara.fms.common.db.LiabilityLineExtraInfo;
import nl.quarara.fms.common.db.LiabilityLineExtraInfoDataBean;
import nl.quarara.fms.common.db.LiabilityLineExtraInfoManagerFactory;
import nl.quarara.fms.common.db.LiabilityLineManager;
import nl.quarara.fms.common.db.LiabilityLineManagerFactory;
import nl.quarara.fms.common.db.LiabilityManagerFactory;
import nl.quarara.fms.common.db.LiabilityPK;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingManagerFactory;
import nl.quarara.fms.common.helpers.FMSDateAndTimeHelper;

public class LiabilityDBHelper
{

    /**
     * Stores the total of all stored lines, as getLinesAmount computes it with no changed line.
     * The total is a sum of long values, so longValue drops no fraction.
     */
    public static void recalculateLiabilityAmount(Liability liability) throws Exception {
        liability.setAmount(getLinesAmount(liability, null).longValue());
    }

    /**
     * The sum of the lines as recalculateLiabilityAmount makes it, with the given line (not stored
     * yet) in place of the stored line of its number, or added when no stored line has it.
     */
    public static BigDecimal getLinesAmount(Liability liability, LiabilityLineDataBean changedLine) throws Exception {
        Collection lines = liability.getLinesCollection(null);
        BigDecimal amount = changedLine == null ? new BigDecimal(0) : getLineAmount(changedLine);
        Iterator iter = lines.iterator();
        while (iter.hasNext()) {
            LiabilityLineDataBean liabilityLine = ((LiabilityLine) iter.next()).getLiabilityLineDataBean();
            if (changedLine == null || liabilityLine.getLineNumber() != changedLine.getLineNumber()) {
                amount = amount.add(getLineAmount(liabilityLine));
            }
        }
        return amount;
    }

    /**
     * Takes the first non-zero value of budget, amount, and quantity times price, in that order.
     * The product is truncated by longValue, and a line where all three are zero counts as 0.
     * Example: budget 0 and amount 1500 give 1500.
     */
    private static BigDecimal getLineAmount(LiabilityLineDataBean liabilityLine) {
        long a = liabilityLine.getBudget();
        if (a == 0) {
            a = liabilityLine.getAmount();
        } 
        if (a == 0) {
            a = LiabilityHelper.getQuantityTimesPrice(liabilityLine.getQuantity(), liabilityLine.getPrice()).longValue();
        }
        return new BigDecimal(a);
    }

    /**
     * Loads the liability again by its administration, bookyear and liability number. A null
     * argument gives null.
     */
    public static Liability getNewFromDataBase(Liability liability) throws Exception {
        if (liability == null) {
            return null;
        }
        LiabilityPK pk = new LiabilityPK();
        pk.setAdministration(liability.getAdministration());
        pk.setBookyear(liability.getBookyear());
        pk.setLiabilityNumber(liability.getLiabilityNumber());
        return LiabilityManagerFactory.getInstance().findByPrimaryKey(pk);
    }

    /**
     * Copies each liability in list order. If one copy fails, the copies already made are deleted
     * before the exception is rethrown. The copy that failed removes its own partial rows inside
     * copyLiability.
     */
    public static void copyLiabilities(ArrayList selectedLiabilities) throws Exception {
        ArrayList newLiabilities = new ArrayList(selectedLiabilities.size());
        try {
            Iterator iter = selectedLiabilities.iterator();
            while (iter.hasNext()) {
                newLiabilities.add(copyLiability((Liability) iter.next()));
            }
        }
        catch (Exception e) {
            if (newLiabilities != null) {
                deleteLiabilities(newLiabilities);
            }
            throw e;
       }
    }

    /**
     * The new liability takes the original's data bean with history "0", the next liability number
     * from the administration's setting, the active user and today's date. Its order form number
     * is the next one only when AddOrderFormNumber is "1", and 0 otherwise.
     */
    public static Liability copyLiability(Liability originalLiability) throws Exception {
        Liability newLiability = null;
        try {
            LiabilityDataBean liabilityBean = originalLiability.getLiabilityDataBean();
            liabilityBean.setHistory("0");
            Setting setting = SettingManagerFactory.getInstance().findByPrimaryKey(originalLiability.getAdministration());
            // The counter on the setting is raised by one and the new value becomes the copy's
            // number; a stored 41 makes the copy 42.
            int number = setting.getLiabilityNumber() + 1;
            setting.setLiabilityNumber(number);
            liabilityBean.setLiabilityNumber(number);
            liabilityBean.setUserId(FMSConnectionHelper.getActiveUserId());
            liabilityBean.setDate(FMSDateAndTimeHelper.getFMSDateForDB(new Date()));
            if ("1".equals(setting.getAddOrderFormNumber())) {
                int orderFormNumber = setting.getOrderFormNumber() + 1;
                setting.setOrderFormNumber(orderFormNumber);
                liabilityBean.setOrderFormNumber(orderFormNumber);
            }
            else {
                liabilityBean.setOrderFormNumber(0);
            }
            // The liability row is created before its lines and extra info, which are keyed by its
            // number. newLiability stays null until here, so a failure before this point leaves
            // nothing for the catch block to delete.
            newLiability = LiabilityManagerFactory.getInstance().create(liabilityBean);
            Collection originalLines = originalLiability.getLinesCollection(null);
            LiabilityLineManager lineManager = LiabilityLineManagerFactory.getInstance();
            Iterator iter = originalLines.iterator();
            while (iter.hasNext()) {
                LiabilityLine originalLiabilityLine = (LiabilityLine)iter.next();
                LiabilityLineDataBean liabilityLineBean = originalLiabilityLine.getLiabilityLineDataBean();
                // Each line keeps its other fields and only moves to the new liability number.
                // Line extra info is copied only when its text has non-whitespace content; the
                // same holds for the liability's own extra info below.
                liabilityLineBean.setLiabilityNumber(newLiability.getLiabilityNumber());
                lineManager.create(liabilityLineBean);
                LiabilityLineExtraInfo originalExtraLineInformation = originalLiabilityLine.getExtraInformation();
                if (originalExtraLineInformation != null && originalExtraLineInformation.getText() != null && originalExtraLineInformation.getText().trim().length() > 0) {
                    LiabilityLineExtraInfoDataBean extraLineInfoDataBean = originalExtraLineInformation.getLiabilityLineExtraInfoDataBean();
                    extraLineInfoDataBean.setLiabilityNumber(newLiability.getLiabilityNumber());
                    LiabilityLineExtraInfoManagerFactory.getInstance().create(extraLineInfoDataBean);
                }
            }
            LiabilityExtraInfo originalExtraInfo = originalLiability.getExtraInformation();
            if (originalExtraInfo != null && originalExtraInfo.getText() != null && originalExtraInfo.getText().trim().length() > 0) {
                LiabilityExtraInfoDataBean extraInfoDataBean = originalExtraInfo.getLiabilityExtraInfoDataBean();
                extraInfoDataBean.setLiabilityNumber(newLiability.getLiabilityNumber());
                LiabilityExtraInfoManagerFactory.getInstance().create(extraInfoDataBean);
            }
            return newLiability;
        }
        catch (Exception e) {
            if (newLiability != null) {
                deleteLiability(newLiability);
            }
            throw e;
        }
    }

    public static void deleteLiabilities(ArrayList liabilities) throws Exception {
        Iterator iter = liabilities.iterator();
        while (iter.hasNext()) {
            deleteLiability((Liability) iter.next());
        }
    }

    /**
     * Removes the line extra info, then the lines, then the liability extra info that match this
     * liability's administration, bookyear and number. Only after that is the liability row itself
     * deleted, so child rows go before their parent.
     */
    public static void deleteLiability(Liability liability) throws Exception {
        StringBuffer buffer = new StringBuffer();
        LiabilityLineExtraInfoManagerFactory.getInstance().generalDelete(createFilter(buffer, 
                            "administration", liability.getAdministration(),
                            "bookyear", liability.getBookyear(),
                            "liabilityNumber", liability.getLiabilityNumber()));

        LiabilityLineManagerFactory.getInstance().generalDelete(createFilter(buffer, 
                            "administration", liability.getAdministration(),
                            "bookyear", liability.getBookyear(),
                            "liabilityNumber", liability.getLiabilityNumber()));

        LiabilityExtraInfoManagerFactory.getInstance().generalDelete(createFilter(buffer, 
                            "administration", liability.getAdministration(),
                            "bookyear", liability.getBookyear(),
                            "liabilityNumber", liability.getLiabilityNumber()));

        liability.delete();
    }

    /**
     * Builds a condition such as administration = 'X' AND bookyear = 'Y' AND liabilityNumber = 42,
     * with the number unquoted. The shared buffer is cleared first so it can be reused for each
     * filter.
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
