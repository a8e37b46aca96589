/*
 * Supplies the columns of a journal detail table, adding account descriptions and a debit/credit
 * split of each amount. The constructor splits the match source's fetch method on "/"; its first
 * part picks where descriptions come from: "1" an FIS helper, "2" an FMS helper after signing on
 * to financials, "3" a script with no lookup, anything else the local journal account manager.
 * Descriptions are cached per reader, and the journal id column relies on rows arriving grouped by
 * journal.
 */
package nl.quarara.matching.ui;

import java.math.BigDecimal;
import java.util.HashMap;

import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.JournalDetailDataBean;
import nl.quarara.matching.db.JrnAccountManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.script.fis.FISHelper;
import nl.quarara.matching.script.fms.FMSHelper;

public class JournalDetailDataReader extends CommonObjectDataReader {
    private static final long serialVersionUID = -3738271991310616312L;
    private BigDecimal ZERO = Constants.ZERO;
    private FISHelper fisHelper;
    private FMSHelper fmsHelper;
    private boolean isFis;
    private boolean isFms;
    private boolean isScript;
    /**
     * Keeps the last journal id shown across calls, so results depend on the order in which rows
     * are read.
     */
    private long previousJournalId = 0L;
    private String fisAdmin;
    private String fisBkjr;
    private DBData dbData;
    /**
     * Cache of descriptions by account id, including fallback "???" values, so each account is
     * looked up at most once per reader.
     */
    private HashMap<String, String> accountDescriptions = new HashMap<>();
    
    public JournalDetailDataReader(MatchSource matchSource, LoginHelper loginHelper) throws Exception {
        super(JournalDetailDataBean.class);
        dbData = matchSource.getDBData();

        String[] parm = matchSource.getFetchMethod().split("/");
        isFis = parm[0].equals("1");
        isFms = parm[0].equals("2");
        isScript = parm[0].equals("3");
        if (parm[0].trim().length() == 0) {
            parm[0] = "0";
        }

        if (isFis) {
            fisHelper = new FISHelper(loginHelper);
            // An FIS fetch method needs at least six parts; parts 3 and 4 form the administration
            // and part 5 is passed alongside it.
            fisAdmin = parm[3] + "/" + parm[4];
            fisBkjr = parm[5];
        } else if (isFms) {
            // FMS answers the codes of the administration the job signed on to, as the screens
            // of a match source sign on.
            GeneralHelper.loginToFinancials(matchSource.getFetchMethod(), loginHelper);
            fmsHelper = new FMSHelper(loginHelper);
        } else if (isScript) {
            //DUMMY ELSE, ABSOLUTELY NO CODING HERE.
        }
    }

    public Class<?> getType(String key) throws Exception {
        if (key.startsWith("accountDescription")) {
            return String.class;
        }
        if (key.startsWith("amountDebit") || key.startsWith("amountCredit")) {
            return BigDecimal.class;
        }
        return super.getType(key);
    }

    public Object getValue(Object object, String key) throws Exception {
        JournalDetailDataBean bean = (JournalDetailDataBean) object;
        BigDecimal amount = bean.getAmount();

        if (key.startsWith("journalId")) {
            // Only return the first record for a journal to prevent double display of the journal record.
            if (previousJournalId == bean.getJournalId()) {
                // Rows after the first with the same id get null; since the field starts at 0, a
                // first row with journal id 0 gets null too.
                return null;
            }
            previousJournalId = bean.getJournalId();
            return super.getValue(object, key);
        }

        if (key.startsWith("accountDescription")) {
            return getAccountDescription(bean.getAccountId());
        }

        if (key.startsWith("amountDebit")) {
            // Zero and positive amounts count as debits: 25 gives debit 25 and credit ZERO, while
            // -25 gives debit ZERO and credit -25, sign kept.
            return (amount.doubleValue() >= 0) ? amount : ZERO;
        }

        if (key.startsWith("amountCredit")) {
            return (amount.doubleValue() < 0) ? amount : ZERO;
        }

        return super.getValue(object, key);
    }

    private String getAccountDescription(String accountId) throws Exception {
        if (accountDescriptions.containsKey(accountId)) {
            return accountDescriptions.get(accountId);
        }

        // Returned when no source applies, as for scripts, or when the lookup throws.
        String description = "???";

        try {
            if (isFis) {
                description = fisHelper.getDescription(accountId, fisAdmin, fisBkjr, 0);
            } else if (isFms) {
                description = fmsHelper.getDescription(accountId, 0);
            } else if (!isScript) {
                description = JrnAccountManagerFactory.getInstance(dbData).findByPrimaryKey(accountId).getDescription();
            }
        } catch (Exception e) {
            // Ignore, and use the default description above
        }
        // Fallback results are cached too, so a failed lookup is not retried for the same account.
        accountDescriptions.put(accountId, description);
        return description;
    }
}
