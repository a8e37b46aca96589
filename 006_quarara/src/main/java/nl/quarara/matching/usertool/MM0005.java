/*
 * Converts match data in every environment: one pass runs over the default "mm" connection and
 * then one pass over each Environment's data library. Each pass, per match source, fills empty AB
 * markers, builds missing group keys on MATCHDTAH rows, and moves state 90 to 99. It then gives
 * journals and journal details the match source id of their batch. The dbData and schema fields
 * hold the current pass's connection and are read by every helper, so processEnvironment must set
 * schema before calling them. Every step selects only rows that are not yet converted, so running
 * a pass again over the same library leaves converted rows alone.
 */
package nl.quarara.matching.usertool;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.FinancialBatchManagerFactory;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManager;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.impl.JournalDetail_Impl;
import nl.quarara.matching.db.impl.Journal_Impl;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;
import nl.quarara.matching.enums.JournalStateEnum;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.MatchDtaHorHelper;

/**
 * Opdracht voor conversie MultiMatching-DB (2012.02 -> 2014.01)
 *
 */
public class MM0005 implements UserTool {
    UserToolInvokeAdapter invokeAdapter;
    DBData dbData;
    String schema;

    @Override
    public void execute(String[] parameterValues) throws Exception {
        // The default connection is processed first, before the loop over environments replaces
        // dbData.
        dbData = DBData.getDefaultDBData("mm");
        processEnvironment();
        // Conversie per Environment:
        Iterator<?> iterator = EnvironmentManagerFactory.getInstance().getCollection(null).iterator();
        while (iterator.hasNext()) {
            // processEnvironment takes no argument; it works on whatever dbData holds at this
            // point.
            dbData = BOAdapter.getDBData(((Environment) iterator.next()).getMMDtaLib());
            processEnvironment();
        }
    }

    @SuppressWarnings("unchecked")
    private void processEnvironment() throws Exception {
        // Every SQL string in the helpers puts this schema in front of its table names.
        schema = dbData.getSchema();
        MatchSource matchSource = null;
        Iterator<?> iterator = MatchSourceManagerFactory.getInstance(dbData).getCollection(null).iterator();
        while (iterator.hasNext()) {
            matchSource = (MatchSource) iterator.next();
            processMatchSource(matchSource);
        }
        processJournals();
    }

    /**
     * AB must be filled first, because updateGroupKey selects rows by aB 'A' or 'B'; a row still
     * holding AB='' would get no group key.
     */
    private void processMatchSource(MatchSource matchSource) throws Exception {
        updateAB(matchSource);
        updateGroupKey(matchSource);
        updateState(matchSource);
    }

    private void updateAB(MatchSource matchSource) throws Exception {
        int msid = matchSource.getMatchSourceId();
        String appA = matchSource.getApplicationA();
        String appB = matchSource.getApplicationB();
        String srcA = matchSource.getSourceA();
        String srcB = matchSource.getSourceB();

        // All MATCHDTAT rows of the match source get 'A' no matter their application or source,
        // while the three tables below are split by APPID and SOURCEID.
        GeneralHelper.executeUpdate("UPDATE " + schema + ".MATCHDTAT SET AB='A' WHERE MSID=" + msid + " AND AB=''", dbData);

        // Rows matching the A side's application and source become 'A'. Rows that match neither
        // side keep AB=''.
        GeneralHelper.executeUpdate("UPDATE " + schema + ".MATCHDTAH SET AB='A' WHERE MSID=" + msid + " AND AB='' AND APPID='" + appA + "' AND SOURCEID='" + srcA + "'", dbData);
        GeneralHelper.executeUpdate("UPDATE " + schema + ".MATCHDTAV SET AB='A' WHERE MSID=" + msid + " AND AB='' AND APPID='" + appA + "' AND SOURCEID='" + srcA + "'", dbData);
        GeneralHelper.executeUpdate("UPDATE " + schema + ".MATCHDTAX SET AB='A' WHERE MSID=" + msid + " AND AB='' AND APPID='" + appA + "' AND SOURCEID='" + srcA + "'", dbData);

        // The B updates run after the A updates and also require AB=''. So if both sides name the
        // same application and source, those rows stay 'A'.
        GeneralHelper.executeUpdate("UPDATE " + schema + ".MATCHDTAH SET AB='B' WHERE MSID=" + msid + " AND AB='' AND APPID='" + appB + "' AND SOURCEID='" + srcB + "'", dbData);
        GeneralHelper.executeUpdate("UPDATE " + schema + ".MATCHDTAV SET AB='B' WHERE MSID=" + msid + " AND AB='' AND APPID='" + appB + "' AND SOURCEID='" + srcB + "'", dbData);
        GeneralHelper.executeUpdate("UPDATE " + schema + ".MATCHDTAX SET AB='B' WHERE MSID=" + msid + " AND AB='' AND APPID='" + appB + "' AND SOURCEID='" + srcB + "'", dbData);
    }

    private void updateGroupKey(MatchSource matchSource) throws Exception {
        // Each side gets group keys only when detail matching is on for that side. The two sides
        // are checked on their own.
        if (matchSource.useDetailMatching(true))
            updateGroupKey(matchSource, true);
        if (matchSource.useDetailMatching(false))
            updateGroupKey(matchSource, false);
    }

    private void updateGroupKey(MatchSource matchSource, boolean primary) throws Exception {
        // These are the trimmed names of the fifteen data fields for the chosen side, A or B.
        String fldNameVal01, fldNameVal02, fldNameVal03, fldNameVal04, fldNameVal05, fldNameVal06, fldNameVal07, fldNameVal08, fldNameVal09, fldNameVal10, fldNameVal11, fldNameVal12, fldNameVal13, fldNameVal14, fldNameVal15;

        if (primary) {
            fldNameVal01 = matchSource.getField01A().trim();
            fldNameVal02 = matchSource.getField02A().trim();
            fldNameVal03 = matchSource.getField03A().trim();
            fldNameVal04 = matchSource.getField04A().trim();
            fldNameVal05 = matchSource.getField05A().trim();
            fldNameVal06 = matchSource.getField06A().trim();
            fldNameVal07 = matchSource.getField07A().trim();
            fldNameVal08 = matchSource.getField08A().trim();
            fldNameVal09 = matchSource.getField09A().trim();
            fldNameVal10 = matchSource.getField10A().trim();
            fldNameVal11 = matchSource.getField11A().trim();
            fldNameVal12 = matchSource.getField12A().trim();
            fldNameVal13 = matchSource.getField13A().trim();
            fldNameVal14 = matchSource.getField14A().trim();
            fldNameVal15 = matchSource.getField15A().trim();
        } else {
            fldNameVal01 = matchSource.getField01B().trim();
            fldNameVal02 = matchSource.getField02B().trim();
            fldNameVal03 = matchSource.getField03B().trim();
            fldNameVal04 = matchSource.getField04B().trim();
            fldNameVal05 = matchSource.getField05B().trim();
            fldNameVal06 = matchSource.getField06B().trim();
            fldNameVal07 = matchSource.getField07B().trim();
            fldNameVal08 = matchSource.getField08B().trim();
            fldNameVal09 = matchSource.getField09B().trim();
            fldNameVal10 = matchSource.getField10B().trim();
            fldNameVal11 = matchSource.getField11B().trim();
            fldNameVal12 = matchSource.getField12B().trim();
            fldNameVal13 = matchSource.getField13B().trim();
            fldNameVal14 = matchSource.getField14B().trim();
            fldNameVal15 = matchSource.getField15B().trim();
        }
        List<String> groupingFieldId = Arrays.asList(matchSource.getGroupingFieldIds(primary, "M"));

        // isGroupFld[i] is true when the name of field i+1 appears in the grouping list. It lines
        // up by position with value[i] from MatchDtaHorHelper.getValues.
        boolean[] isGroupFld = new boolean[15];
        isGroupFld[0] = groupingFieldId.contains(fldNameVal01);
        isGroupFld[1] = groupingFieldId.contains(fldNameVal02);
        isGroupFld[2] = groupingFieldId.contains(fldNameVal03);
        isGroupFld[3] = groupingFieldId.contains(fldNameVal04);
        isGroupFld[4] = groupingFieldId.contains(fldNameVal05);
        isGroupFld[5] = groupingFieldId.contains(fldNameVal06);
        isGroupFld[6] = groupingFieldId.contains(fldNameVal07);
        isGroupFld[7] = groupingFieldId.contains(fldNameVal08);
        isGroupFld[8] = groupingFieldId.contains(fldNameVal09);
        isGroupFld[9] = groupingFieldId.contains(fldNameVal10);
        isGroupFld[10] = groupingFieldId.contains(fldNameVal11);
        isGroupFld[11] = groupingFieldId.contains(fldNameVal12);
        isGroupFld[12] = groupingFieldId.contains(fldNameVal13);
        isGroupFld[13] = groupingFieldId.contains(fldNameVal14);
        isGroupFld[14] = groupingFieldId.contains(fldNameVal15);

        // Only rows of this match source and side whose groupKey is still empty are selected, so
        // rows that already have a key are not touched.
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM " + schema + ".MATCHDTAH");
        sb.append(" WHERE matchSourceId=" + matchSource.getMatchSourceId());
        sb.append("   AND aB='" + (primary ? "A" : "B") + "'");
        sb.append("   AND groupKey=''");

        MatchDtaHorManager mgr = MatchDtaHorManagerFactory.getInstance(dbData);
        FreeQuery qry = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl) mgr, sb.toString());

        MatchDtaHor matchDtaHor = null;
        String[] value;
        StringBuffer sbGroupKey;
        String groupKey;
        Iterator<?> iter = qry.getCollection().iterator();
        while (iter.hasNext()) {
            matchDtaHor = (MatchDtaHor) iter.next();
            value = MatchDtaHorHelper.getValues(matchDtaHor);
            sbGroupKey = new StringBuffer();
            // The values of the grouping fields are joined with dots. For example, with fields 2
            // and 5 grouping and values "X" and "7", the buffer holds "X.7." and the trim below
            // makes it "X.7". With no grouping fields, the key is the empty string.
            for (int i = 0; i < 15; i++)
                if (isGroupFld[i])
                    sbGroupKey.append(value[i] + ".");
            groupKey = sbGroupKey.toString();
            if (groupKey.endsWith("."))
                groupKey = groupKey.substring(0, groupKey.length() - 1);
            matchDtaHor.setGroupKey(groupKey);
        }
    }

    /**
     * When no row of the match source has state 99 yet, every row with state 90 is set to 99. Once
     * any 99 row exists, later passes skip this update.
     */
    private void updateState(MatchSource matchSource) throws Exception {
        int msid = matchSource.getMatchSourceId();

        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM " + schema + ".MATCHDTAH");
        sb.append(" WHERE matchSourceId=" + msid);
        sb.append("   AND state=99");

        MatchDtaHorManager mgr = MatchDtaHorManagerFactory.getInstance(dbData);
        FreeQuery qry = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl) mgr, sb.toString());

        // getFirstObject returning null means the query found no row with state 99.
        if (qry.getFirstObject() == null)
            mgr.generalUpdate("state=99", "matchSourceId=" + msid + " AND " + "state" + "=" + 90);
    }

    /**
     * For each financial batch, the batch's match source id is copied onto journals and journal
     * details whose own id is 0. Nonzero ids are left as they are.
     */
    private void processJournals() throws Exception {
        int msid = 0;
        Journal journal = null;
        JournalDetail journalDetail = null;
        FinancialBatch batch = null;

        Iterator<?> batches = FinancialBatchManagerFactory.getInstance(dbData).getCollection(null).iterator();
        while (batches.hasNext()) {
            batch = (FinancialBatch) batches.next();
            msid = batch.getMatchSourceId();

            Iterator<?> journals = JournalBO.getJournalsFor(batch).iterator();
            while (journals.hasNext()) {
                journal = (Journal) journals.next();
                // The details of an unassigned journal are updated before the journal itself. The
                // setters are reached through the implementation classes.
                if (journal.getMatchSourceId() == 0) {
                    Iterator<?> journalDetails = JournalBO.getJournalDetailsFor(journal).iterator();
                    while (journalDetails.hasNext()) {
                        journalDetail = (JournalDetail) journalDetails.next();
                        if (journalDetail.getMatchSourceId() == 0) {
                            ((JournalDetail_Impl) journalDetail).setMatchSourceId(msid);
                        }
                    }
                    ((Journal_Impl) journal).setMatchSourceId(msid);
                }
                // This state change runs for every journal of the batch, whether or not its match
                // source id was just filled.
                if (journal.getState() == JournalStateEnum.READY_FOR_PROCESS) {
                    journal.setState(JournalStateEnum.PROCESSED);
                }
            }

            // Journal details fetched directly for the batch are also filled, which covers details
            // that were not reached through a journal above.
            Iterator<?> journalDetails = JournalBO.getJournalDetailsFor(batch).iterator();
            while (journalDetails.hasNext()) {
                journalDetail = (JournalDetail) journalDetails.next();
                if (journalDetail.getMatchSourceId() == 0)
                    ((JournalDetail_Impl) journalDetail).setMatchSourceId(msid);
            }
        }
    }

    public void setInvoker(UserToolInvokeAdapter invokeAdapter) throws Exception {
        this.invokeAdapter = invokeAdapter;
    }

    public FieldGroup getFieldGroup() throws Exception {
        // The tool takes no input fields, and execute never reads parameterValues.
        return null;
    }

    public String[] validate() throws Exception {
        return null;
    }

    public String[] getParameterDescriptions() throws Exception {
        return null;
    }

    public String getProgramDescription() throws Exception {
        return "Conversie MultiMatching-database van 2012.02 naar 2014.01";
    }

    public String getCompletionMessage() throws Exception {
        return "Conversie succesvol uitgevoerd!";
    }
}
