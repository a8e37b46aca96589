/*
 * Business logic for MatchDtaHor records, the rows that hold one record of the primary (A) or
 * secondary (B) side of a match source together with its amounts to match, matched, matchable,
 * accepted, settled and written off. Lookup and filter methods build SQL text, run it through
 * FreeQuery and return records or OR-lists of legacyKey conditions for the screens. State changes
 * (accept, approve, disapprove, write off, settle) first validate the record's state, then change
 * amounts or state and log an event through the match source's EventBO. recalculate rebuilds the
 * derived amounts from the sums of the MatchKey and SettlementKey rows and is called after every
 * change to those keys. The only shared state is a static one-entry cache of source field indexes,
 * guarded by the class lock.
 */
package nl.quarara.matching.boadapters;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.Constants;
import nl.quarara.matching.IBSDecimal;
import nl.quarara.matching.db.GroupingField;
import nl.quarara.matching.db.GroupingFieldManagerFactory;
import nl.quarara.matching.db.JournalDetailOverride;
import nl.quarara.matching.db.JournalDetailOverrideManager;
import nl.quarara.matching.db.JournalDetailOverrideManagerFactory;
import nl.quarara.matching.db.JournalDetailOverridePK;
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.JrnTemplateManagerFactory;
import nl.quarara.matching.db.JrnTemplatePK;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorDataBean;
import nl.quarara.matching.db.MatchDtaHorManager;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchDtaVer;
import nl.quarara.matching.db.MatchDtaVerManagerFactory;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchKeyManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.SettlementKey;
import nl.quarara.matching.db.SettlementKeyManagerFactory;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;
import nl.quarara.matching.db.impl.MatchDtaVerManager_Impl;
import nl.quarara.matching.db.impl.MatchKeyManager_Impl;
import nl.quarara.matching.db.impl.SettlementKeyManager_Impl;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.oap.OapHelper;
import nl.quarara.matching.ui.MatchDtaHorHelper;

/**
 * Every member is static, so all work is done through the class name and records are passed in and
 * changed in place.
 */
public abstract class MatchDtaHorBO extends BOAdapter
{
    /**
     * Returned by the matched and settled filter builders instead of an empty OR list, so their
     * callers always receive a complete condition to append.
     */
    private static String NOMATCH = "legacyKey='###'";

    public static final String EQUAL      = "=";
    public static final String NOT_EQUAL  = "!";

    /**
     * Together with matchSrc this forms a one-entry cache for getMatchingRecords: the
     * source-field-id to column-index maps for side A and side B of the last match source used.
     * The maps hold index strings that are parsed with Integer.parseInt, and they are read and
     * replaced only inside the class lock.
     */
    private static HashMap<?, ?> indexesA;
    private static HashMap<?, ?> indexesB;
    private static MatchSource   matchSrc;

    /**
     * Doubles each single quote so a value can sit inside a quoted SQL literal, for example O'Neil
     * becomes O''Neil. A null stays null, and string concatenation then writes the four letters
     * null between the quotes.
     */
    private static String sqlString(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Exact lookup on legacy key; delegates with the partial flag off.
     */
    public static MatchDtaHor get(int matchSourceId, String applicationId, String sourceId, String legacyKey, DBData dbData) throws Exception
    {
        return get(matchSourceId, applicationId, sourceId, legacyKey, false, dbData);
    }

    /**
     * Finds one record of the given match source, application and source. With legacyKeyisPartial
     * the key is used as a prefix through LIKE, so INV1 also finds INV10 or INV123, and only the
     * first row the query returns is used.
     */
    public static MatchDtaHor get(int matchSourceId, String applicationId, String sourceId, String legacyKey, boolean legacyKeyisPartial, DBData dbData) throws Exception
    {
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM MatchDtaHor");
        sb.append(" WHERE MSID = " + matchSourceId + " AND ");
        sb.append("  APPID = '" + sqlString(applicationId) + "' AND ");
        sb.append("  SOURCEID = '" + sqlString(sourceId) + "' AND ");
        if(legacyKeyisPartial)
            sb.append("  LEGACYKEY LIKE '" + sqlString(legacyKey) + "%'");
        else
            sb.append("  LEGACYKEY = '" + sqlString(legacyKey) + "'");
        // setMaxObjects(1) limits the fetch to a single row, and getFirstObject returns it.
        FreeQuery query = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(dbData), sb.toString());
        query.setMaxObjects(1);
        return (MatchDtaHor)query.getFirstObject();
    }

    /**
     * Looks only at match source and legacy key, without application or source, so the record
     * found can belong to either side.
     */
    public static MatchDtaHor get(int matchSourceId, String legacyKey, DBData dbData) throws Exception
    {
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM MatchDtaHor");
        sb.append(" WHERE MSID = " + matchSourceId + " AND ");
        sb.append("  LEGACYKEY = '" + sqlString(legacyKey) + "'");
        FreeQuery query = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(dbData), sb.toString());
        query.setMaxObjects(1);
        return (MatchDtaHor)query.getFirstObject();
    }

    /**
     * <pre>
     * Retrieve all record to be MATCHED, These are records on Primary side
     *  that have same values as records on secundary side.
     * </pre>
     */
    public static Collection <?> getRecordsToBeMatched(MatchSource matchSource, String filter, String order, boolean editOnly)
    throws Exception
    {
        // Selects side-A records of the match source for which at least one side-B record exists
        // that still has an unmatched amount and agrees on the configured match fields.
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM MatchDtaHor as M1");
        sb.append(" WHERE MSID = " + matchSource.getMatchSourceId() + " AND ");
        sb.append("       APPID = '" + matchSource.getApplicationA() + "' AND ");
        sb.append("       SOURCEID = '" + matchSource.getSourceA() + "' ");
        // With editOnly only records below state 90 are kept.
        if(editOnly)
            sb.append(" AND STATE < ").append(90);
        // select only records that have a match with another record
        sb.append(" AND EXISTS (SELECT * FROM ");
        // The subquery reads the side-B rows from the schema-qualified MATCHDTAH table under alias
        // M2, so the two aliases can be compared.
        sb.append(matchSource.getDBData().getSchema() + ".MATCHDTAH as M2 ");
        sb.append(" WHERE MSID = " + matchSource.getMatchSourceId() + " AND ");
        sb.append("APPID = '" + matchSource.getApplicationB() + "' AND ");
        sb.append("SOURCEID = '" + matchSource.getSourceB() + "' ");
        sb.append(" AND  AMTMTCHBLF <>0");
        // MatchFieldBO supplies the extra AND conditions that tie columns of M1 to columns of M2
        // for each match field.
        sb.append(MatchFieldBO.getMatchFieldString(matchSource,"M1","M2"));
        sb.append(")");
        // filter and order are appended as raw SQL text; callers pass them already formed.
        if (filter != null && filter.length() > 0)
            sb.append(" AND ").append(filter);
        if (order != null && order.length() > 0)
            sb.append(" ORDER BY ").append(order);
        FreeQuery query = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(matchSource.getDBData()), sb.toString());
        return query.getCollection();
    }

    /**
     * Selects records of one side, chosen by primary, whose RATE differs from 1 and whose state is
     * at most 10, with an optional raw filter and ordering.
     */
    public static Collection <?> getRecordsToBeRevalued(MatchSource matchSource, String filter, String order, boolean primary, boolean editOnly)
    throws Exception
    {
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM MatchDtaHor ");
        sb.append(" WHERE MSID = " + matchSource.getMatchSourceId() + " AND ");
        if(primary)
        {
        sb.append("       APPID = '" + matchSource.getApplicationA() + "' AND ");
        sb.append("       SOURCEID = '" + matchSource.getSourceA() + "' AND ");
        }
        else
        {
        sb.append("       APPID = '" + matchSource.getApplicationB() + "' AND ");
        sb.append("       SOURCEID = '" + matchSource.getSourceB() + "' AND ");
        }
        sb.append(" RATE <> 1 ");
        sb.append(" AND STATE <= ").append(10);
        if (filter != null && filter.length() > 0)
            sb.append(" AND ").append(filter);
        if (order != null && order.length() > 0)
            sb.append(" ORDER BY ").append(order);
        FreeQuery query = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(matchSource.getDBData()), sb.toString());
        return query.getCollection();
    }

    public static Collection <?> getMatchedRecordsFor(MatchSource matchSource, MatchDtaHor matchDtaHor)
    throws Exception
    {
        // Collects the records on the opposite side that are linked to matchDtaHor through match
        // keys, loading one record per key.
        int matchSourceId = matchSource.getMatchSourceId();
        boolean primary = matchDtaHor.isPrimary();
        String applicationId = primary ? matchSource.getApplicationB() : matchSource.getApplicationA();
        String sourceId = primary ? matchSource.getSourceB() : matchSource.getSourceA();
        String legacyKey = null;
        MatchKey matchkey = null;
        ArrayList<MatchDtaHor> result = new ArrayList<MatchDtaHor>();
        Iterator <?> iter = MatchKeyBO.getMatchedRecordsFor(matchDtaHor).iterator();
        while(iter.hasNext())
        {
            matchkey = (MatchKey)iter.next();
            // A primary record's counterpart is stored in legacyKeyB of the key; a secondary
            // record's counterpart is in legacyKeyA.
            legacyKey = primary ?  matchkey.getLegacyKeyB(): matchkey.getLegacyKeyA();
            result.add(MatchDtaHorBO.get(matchSourceId, applicationId,
                                         sourceId, legacyKey, matchDtaHor.getDBData()));
        }
        return result;
    }

    public static String getMatchedRecordsFilterFor(MatchSource matchSource, MatchDtaHor matchDtaHor)
    throws Exception
    {
        // Turns the counterparts of getMatchedRecordsFor into a filter such as legacyKey='K1' OR
        // legacyKey='K2', or NOMATCH when there are none.
        StringBuffer sb = new StringBuffer();
        Collection <?> col = getMatchedRecordsFor(matchSource, matchDtaHor);
        if(col.size() == 0) return NOMATCH;
        Iterator <?> iter = col.iterator();
        while(iter.hasNext())
        {
            MatchDtaHor record = (MatchDtaHor)iter.next();
            if(sb.length() > 0) sb.append(" OR ");
            sb.append("legacyKey='" + sqlString(record.getLegacyKey()) + "'");
        }
        return sb.toString();
    }

    public static Collection <?> getSettledRecordsFor(MatchDtaHor matchDtaHor) throws Exception
    {
        // Settlement partners stay on the record's own application and source, so those are taken
        // from the record itself.
        int matchSourceId = matchDtaHor.getMatchSourceId();
        String applicationId = matchDtaHor.getApplicationId();
        String sourceId = matchDtaHor.getSourceId();
        SettlementKey settlementkey = null;
        ArrayList<MatchDtaHor> result = new ArrayList<MatchDtaHor>();
        Iterator <?> iter = SettlementKeyBO.getSettledRecordsFor(matchDtaHor.getMatchSourceId(),
                                                                 matchDtaHor.getLegacyKey(),
                                                                 matchDtaHor.getDBData()).iterator();
        while(iter.hasNext())
        {
            settlementkey = (SettlementKey)iter.next();
            // A settlement key links two legacy keys A1 and A2; the partner is whichever of the
            // two is not the record's own key.
            result.add(MatchDtaHorBO.get(matchSourceId, applicationId, sourceId,
                                         matchDtaHor.getLegacyKey().equals(settlementkey.getLegacyKeyA1())
                                         ? settlementkey.getLegacyKeyA2() : settlementkey.getLegacyKeyA1(),
                                         matchDtaHor.getDBData()));
        }
        return result;
    }

    public static String getSettledRecordsFilterFor(MatchDtaHor matchDtaHor)
    throws Exception
    {
        // Same OR-list of legacy keys as the matched filter, built from the settlement partners,
        // with NOMATCH when there are none.
        StringBuffer sb = new StringBuffer();
        Collection <?> col = getSettledRecordsFor(matchDtaHor);
        if(col.size() == 0) return NOMATCH;
        Iterator <?> iter = col.iterator();
        while(iter.hasNext())
        {
            MatchDtaHor record = (MatchDtaHor)iter.next();
            if(sb.length() > 0) sb.append(" OR ");
            sb.append("legacyKey='" + sqlString(record.getLegacyKey()) + "'");
        }
        return sb.toString();
    }

    /**
     * <PRE>
     * Retrieve all records on Secundary side that have matching fields with
     *  the fields of the primary side record (matchDtaHor).
     * Fields C and D are also included.
     * </PRE>
     * @param matchDtaHor The input-record from primary side.
     */
    public static Collection <?> getMatchingRecords(MatchSource matchSource, MatchDtaHor matchDtaHor)
    throws Exception
    {
        MatchField matchField = null;
        String name = "VAL";
        HashMap<?, ?> indexesA;
        HashMap<?, ?> indexesB;
        // The cache is checked and refreshed under the class lock; when a different match source
        // comes in, both index maps are rebuilt and matchSrc is replaced.
        synchronized (MatchDtaHorBO.class)
        {
            if (!matchSource.equals(matchSrc))
            {
                MatchDtaHorBO.indexesA = MatchSourceBO.getSourceFieldIndexesFor(matchSource, true);
                MatchDtaHorBO.indexesB = MatchSourceBO.getSourceFieldIndexesFor(matchSource, false);
                matchSrc = matchSource;
            }
            // The maps are copied into locals before leaving the lock, so a concurrent call for
            // another match source cannot swap them halfway through this query.
            indexesA = MatchDtaHorBO.indexesA;
            indexesB = MatchDtaHorBO.indexesB;
        }
        String columnC = "";
        String columnD = "";

        // value holds the record's field values by column index; extendedValues is non-null only
        // when fuzzy alternatives exist and selects the fuzzy branch below.
        String[] value = MatchDtaHorHelper.getValues(matchDtaHor);
        String[] extendedValues = MatchDtaHorHelper.getExtendedValues(matchDtaHor);
        Iterator <?> iter = MatchFieldBO.findAll(matchSource, false).iterator();
        StringBuffer sb = new StringBuffer();
        // fetch only the fields of this particular matchSource
        sb.append("SELECT * FROM MatchDtaHor WHERE ");
        sb.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
        sb.append("applicationId='" + matchSource.getApplicationB() + "' AND ");
        sb.append("sourceId='" + matchSource.getSourceB() + "' AND ");
        // Candidates must have the same currency and a non-zero remaining matchable amount.
        sb.append("currency='" + sqlString(matchDtaHor.getCurrency()) + "' AND ");
        sb.append("amtMatchableF <> 0 ");
        while(iter.hasNext())
        {
            matchField = (MatchField)iter.next();
            String indexA$ = (String)indexesA.get(matchField.getSourceFieldA());
            String indexB$ = (String)indexesB.get(matchField.getSourceFieldB());
            String indexC$ = (String)indexesB.get(matchField.getSourceFieldC());
            String indexD$ = (String)indexesB.get(matchField.getSourceFieldD());
            // Match fields whose A or B source field is not configured for this match source add
            // no condition.
            if(indexA$ != null && indexB$ != null)
            {
                int indexA = Integer.parseInt(indexA$);
                String columnB = MatchDtaHorHelper.getColumnName(indexB$, name);
                columnC = MatchDtaHorHelper.getColumnName(indexC$, name);
                columnD = MatchDtaHorHelper.getColumnName(indexD$, name);
                // non-fuzzy find
                if(extendedValues == null)
                {
                    // Without fuzzy values the primary value may equal column B or, when
                    // configured, the alternative columns C or D; an empty column name leaves that
                    // alternative out.
                    sb.append(" AND (" + columnB + " = '" + sqlString(value[indexA]) + "'");
                    if(!columnC.trim().equals(""))
                        sb.append(" OR " + columnC + " = '" + sqlString(value[indexA]) + "'");
                    if(!columnD.trim().equals(""))
                        sb.append(" OR " + columnD + " = '" + sqlString(value[indexA]) + "'");
                    sb.append(")");
                    continue;
                }
                // with Fuzzy find
                String[] extendedValuesForField = MatchDtaHorHelper.getExtendedValuesFor(matchField.getSourceFieldA(), extendedValues);
                // In the fuzzy path only column B is compared, against the primary value and its
                // extended values; columns C and D are not used here.
                if(extendedValuesForField.length == 0)
                    sb.append(" AND " + columnB + " = '" + sqlString(value[indexA]) + "'");
                else
                {
                    // For extended values X and Y this yields AND (colB = 'v' OR colB = 'X' OR
                    // colB = 'Y'), the last value closing the parenthesis.
                    sb.append(" AND  (" + columnB + " = '" + sqlString(value[indexA]) + "' OR ");
                    for(int i = 0; i < extendedValuesForField.length; i++)
                    {
                        sb.append(columnB + " = '" + sqlString(extendedValuesForField[i]) + "'");
                        sb.append(i < extendedValuesForField.length - 1 ? " OR " : ")");
                    }
                }
            }
        }
        FreeQuery query = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(matchSource.getDBData()), sb.toString());
        return query.getCollection();
    }

    public static Collection <?> getMovingRecords(MatchSource matchSource, MatchDtaHor primaryRecord)
    throws Exception
    {
        // Finds side-B records in state 10 that agree with the primary record on every configured
        // match field and are not yet linked to it.
        MatchField matchField = null;
        // Index maps are fetched fresh on each call instead of using the static cache.
        HashMap<?, ?> indexesA = MatchSourceBO.getSourceFieldIndexesFor(matchSource, true);
        HashMap<?, ?> indexesB = MatchSourceBO.getSourceFieldIndexesFor(matchSource, false);
        String[] value = MatchDtaHorHelper.getValues(primaryRecord);
        String[] extendedValues = MatchDtaHorHelper.getExtendedValues(primaryRecord);

        Iterator <?> iter = MatchFieldBO.findAll(matchSource, false).iterator();
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM MatchDtaHor WHERE ");
        sb.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
        sb.append("applicationId='" + matchSource.getApplicationB() + "' AND ");
        sb.append("sourceId='" + matchSource.getSourceB() + "' AND ");
        sb.append("state=10");
        while(iter.hasNext())
        {
            matchField = (MatchField)iter.next();
            String indexA$ = (String)indexesA.get(matchField.getSourceFieldA());
            String indexB$ = (String)indexesB.get(matchField.getSourceFieldB());
            if(indexA$ != null && indexB$ != null)
            {
                int indexA = Integer.parseInt(indexA$);
                int indexB = Integer.parseInt(indexB$);
                // Column names take two-digit numbers: index 0 gives VAL01, index 8 gives VAL09
                // and index 9 gives VAL10.
                String columnB = (indexB < 9 ? "VAL0" : "VAL") + (indexB + 1);
                // MatchDtaHorHelper builds the condition for this field, taking the extended
                // values into account.
                sb.append(MatchDtaHorHelper.toString(matchSource, matchField, columnB, value[indexA], extendedValues));
            }
        }
        FreeQuery query = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(matchSource.getDBData()), sb.toString());
        Collection <?> collection = query.getCollection();
        ArrayList<MatchDtaHor> collectionToRemove = new ArrayList<MatchDtaHor>();
        // records that are already matched with the primary record are not offered again
        iter = collection.iterator();
        while(iter.hasNext())
        {
            MatchDtaHor secundaryRecord = (MatchDtaHor)iter.next();
            // A secondary record that already has a match key with the primary record is dropped
            // from the result.
            if(MatchKeyBO.get(primaryRecord, secundaryRecord) != null)
                collectionToRemove.add(secundaryRecord);
        }
        // Removal happens after the loop because removing from the collection while iterating it
        // with its iterator would make the iterator fail.
        collection.removeAll(collectionToRemove);
        return collection;
    }

    /**
     * <pre>
     * Builds a filter for the records on secundary side that match the
     *  primary record and still have an amount to match.
     * </pre>
     */
    public static String getFilterForProposeSecundaryRecord(MatchSource matchSource, MatchDtaHor primaryRecord)
    throws Exception
    {
        // Builds a filter over the matching records from getMatchingRecords; matchSourceId=-1 is
        // returned when there are none.
        Collection <?> col = getMatchingRecords(matchSource, primaryRecord);
        if(col.size() == 0) return "matchSourceId=-1";
        boolean first = true;
        MatchDtaHor rec = null;
        StringBuffer sb = new StringBuffer();
        sb.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
        sb.append("applicationId='" + matchSource.getApplicationB() + "' AND ");
        sb.append("sourceId='" + matchSource.getSourceB() + "' AND (");
        Iterator <?> iter = col.iterator();
        while(iter.hasNext())
        {
            rec = (MatchDtaHor)iter.next();
            // Only records with a non-zero matchable amount in foreign currency are put in the
            // OR-list.
            if(rec.getAmtMatchableF().doubleValue() != 0)
            {
                sb.append(first ? "" : " OR ");
                sb.append("legacyKey='" + sqlString(rec.getLegacyKey()) + "'");
                first = false;
            }
        }
        // If every record was skipped, a condition is placed inside the opened parenthesis so the
        // filter stays well-formed.
        if(first) sb.append("matchSourceId=-1");
        sb.append(")");
        return sb.toString();
    }

    public static String getFilterForMoveSecundaryRecord(MatchSource matchSource, MatchDtaHor primaryRecord)
    throws Exception
    {
        // Same filter shape as the propose variant but built from getMovingRecords and without an
        // amount check.
        Collection <?> col = getMovingRecords(matchSource, primaryRecord);
        if(col.size() == 0) return "matchSourceId=-1";
        boolean first = true;
        MatchDtaHor rec = null;
        StringBuffer sb = new StringBuffer();
        sb.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
        sb.append("applicationId='" + matchSource.getApplicationB() + "' AND ");
        sb.append("sourceId='" + matchSource.getSourceB() + "' AND (");
        Iterator <?> iter = col.iterator();
        while(iter.hasNext())
        {
            rec = (MatchDtaHor)iter.next();
            sb.append(first ? "" : " OR ");
            sb.append("legacyKey='" + sqlString(rec.getLegacyKey()) + "'");
            first = false;
        }
        if(first) sb.append("matchSourceId=-1");
        sb.append(")");
        return sb.toString();
    }

    /**
     * Reports whether the application and source have any record in the match source by fetching
     * at most one row.
     */
    public static boolean hasRecords(int matchSourceId, String applicationId, String sourceId, DBData dbData) throws Exception
    {
        FreeQuery freeQuery = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(dbData));
        freeQuery.setQuery("SELECT * FROM " + "MatchDtaHor" + " WHERE " + "matchSourceId" + "=" + matchSourceId + " AND " + "applicationId" + " ='" + sqlString(applicationId) + "' AND "
                + "sourceId" + " ='" + sqlString(sourceId) + "'");
        freeQuery.setMaxObjects(1);
        return freeQuery.getFirstObject() != null;
    }

    /**
     * True as soon as one matched counterpart still has a non-zero matchable amount in foreign
     * currency.
     */
    public static boolean hasMatchedRecordsToBeAllocated(MatchSource matchSource, MatchDtaHor matchDtaHor, boolean primary)
    throws Exception
    {
        Iterator <?> iter = getMatchedRecordsFor(matchSource, matchDtaHor).iterator();
        while(iter.hasNext())
            if(((MatchDtaHor)iter.next()).getAmtMatchableF().doubleValue() != 0) return true;
        return false;
    }

    public static void autoAccept(MatchSource matchSource, MatchDtaHor primaryRecord)
    throws Exception
    {
        try
        // errors are ignored; the record then simply stays unaccepted
        {
            // Auto-accept applies only to ALLOCATED records that still have a matchable amount or
            // an accepted price amount; validation, the tolerance lookup and the tolerance check
            // must all pass before accept runs.
            if(((primaryRecord.getAmtMatchableF().doubleValue() != 0) && (primaryRecord.getState() == MatchStateEnum.ALLOCATED)) ||
               ((primaryRecord.getAmtAcceptedPrice().doubleValue() != 0) && (primaryRecord.getState() == MatchStateEnum.ALLOCATED)))
            {
                validateForAccept(primaryRecord, false);
                Tolerance tolerance = ToleranceBO.getToleranceFor(matchSource, primaryRecord);
                if(allowDifference(matchSource, primaryRecord, tolerance))
                    accept(matchSource, primaryRecord, true);
            }
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Method accept. This method has two available objectives: 1: to set
     * AmtMatchable to zero, and take AmtMatchable as AmtAccepted. 2: to undo
     * an earlier accept when nothing is left to match.
     */
    public static void accept(MatchSource matchSource, MatchDtaHor matchDtaHor, boolean autoAccept)
    throws Exception
    {
        // Toggles between accepted and matchable: a record with something left to match is
        // accepted, and one with nothing left is un-accepted. Example: matchable 200 and accepted
        // 0 become accepted 200 and matchable 0; a second call on that record moves the 200 back.
        BigDecimal amtAccepted;
        BigDecimal amtAcceptedF;
        // Both the base and foreign matchable amounts must be zero for the un-accept branch;
        // otherwise the record is accepted.
        if(matchDtaHor.getAmtMatchableF().doubleValue() == 0 && matchDtaHor.getAmtMatchable().doubleValue() == 0)
        {
            validateForAccept(matchDtaHor, true);
            // reset to matchable (un-accept!)
            amtAccepted = matchDtaHor.getAmtAccepted();
            amtAcceptedF = matchDtaHor.getAmtAcceptedF();
            matchDtaHor.setAmtAccepted(ZERO);
            matchDtaHor.setAmtAcceptedF(ZERO);
            matchDtaHor.setAmtMatchable(amtAccepted);
            matchDtaHor.setAmtMatchableF(amtAcceptedF);
            // On un-accept the matchable quantity is restored as quantity to match minus quantity
            // matched.
            matchDtaHor.setQtyMatchable(matchDtaHor.getQtyToMatch().subtract(matchDtaHor.getQtyMatched()));
            // The un-accept event is logged with zero amounts, while the accept event carries the
            // amounts that were accepted.
            amtAccepted = ZERO;
            amtAcceptedF = ZERO;
        }
        else
        {
            validateForAccept(matchDtaHor, false);
            // Accept
            amtAccepted = matchDtaHor.getAmtMatchable();
            amtAcceptedF = matchDtaHor.getAmtMatchableF();
            matchDtaHor.setAmtAccepted(amtAccepted);
            matchDtaHor.setAmtAcceptedF(amtAcceptedF);
            matchDtaHor.setAmtMatchable(ZERO);
            matchDtaHor.setAmtMatchableF(ZERO);
            matchDtaHor.setQtyMatchable(ZERO);
        }
        boolean primary = matchDtaHor.isPrimary();
        // With detail matching the record's total is flagged as changed so it is recomputed.
        if(matchSource.useDetailMatching(primary)) matchDtaHor.getMatchDtaTotal(matchSource).setChanged(true);
        if(primary)
            matchSource.getEventBO().create(matchDtaHor, null, autoAccept ? 4 : 29, amtAccepted, amtAcceptedF);
        else
            matchSource.getEventBO().create(null, matchDtaHor, autoAccept ? 5 : 30, amtAccepted, amtAcceptedF);
    }

    private static void validateForAccept(MatchDtaHor matchDtaHor, boolean unAccept)
    throws Exception
    {
        // A pending OAP action blocks the change; only ALLOCATED, APPROVED and OAP records may be
        // accepted or un-accepted, and un-accept also needs a non-zero accepted foreign amount.
        OapHelper.throwMessageIfOapPending(matchDtaHor);
        if(    matchDtaHor.getState() == MatchStateEnum.ALLOCATED
            || matchDtaHor.getState() == MatchStateEnum.APPROVED
            || matchDtaHor.getState() == MatchStateEnum.OAP)
        {
            if(unAccept && matchDtaHor.getAmtAcceptedF().doubleValue() == 0)
                 throw new UserErrorMessage("cannot_be_accepted");
        }
        else throw new UserMessageException("cannot_be_executed_wrong_state");
    }

    /**
     * Approves the settlement of the record and the records settled with it.
     */
    public static void approveForSettle(MatchSource matchSource, MatchDtaHor primaryRecord)
    throws Exception
    {
        // Order: the settlement keys of the record first, then its match keys when it has a
        // matched amount, then the record itself, then each settled partner in the same way.
        SettlementKeyBO.approve(matchSource.getMatchSourceId(), primaryRecord.getLegacyKey(), primaryRecord.getDBData());
        if(primaryRecord.getAmtMatchedF().doubleValue() != 0)
            MatchKeyBO.approve(matchSource, primaryRecord);
        approve(matchSource, primaryRecord);
        Iterator <?> settled = getSettledRecordsFor(primaryRecord).iterator();
        while(settled.hasNext())
        {
            MatchDtaHor record = (MatchDtaHor)settled.next();
            if(record.getAmtMatchedF().doubleValue() != 0)
                MatchKeyBO.approve(matchSource, record);
            approve(matchSource, record);
        }
    }

    public static void approve(MatchSource matchSource, MatchDtaHor primaryRecord, boolean isAutoApprove) throws Exception
    {
        // validateForApprove throws on a wrong state or a settled record, but a failed tolerance
        // check only returns false, and then nothing is changed.
        if(validateForApprove(matchSource, primaryRecord, isAutoApprove))
        {
            MatchKeyBO.approve(matchSource, primaryRecord);
            approve(matchSource, primaryRecord);
            if(matchSource.useDetailMatching(true))
                primaryRecord.getMatchDtaTotal(matchSource).setChanged(true);
        }
    }

    public static void approve(MatchSource matchSource, MatchDtaHor primaryRecord)
    throws Exception
    {
        // Sets APPROVED and logs event 6 without any validation; callers validate first.
        primaryRecord.setState(MatchStateEnum.APPROVED);
        if(matchSource.useDetailMatching(true)) primaryRecord.getMatchDtaTotal(matchSource).setChanged(true);
        matchSource.getEventBO().create(primaryRecord, null, 6, ZERO, ZERO);
    }

    private static boolean validateForApprove(MatchSource matchSource, MatchDtaHor primaryRecord,
                                              boolean isAutoApprove)
    throws Exception
    {
        OapHelper.throwMessageIfOapPending(primaryRecord);
        // validate state
        int state = primaryRecord.getState();
        // Allowed states are ALLOCATED and OAP, and OPEN only when nothing is left to match in
        // foreign currency.
        if(!(state == MatchStateEnum.ALLOCATED || state == MatchStateEnum.OAP ||
             (state == MatchStateEnum.OPEN && primaryRecord.getAmtMatchableF().doubleValue() == 0)))
                  throw new UserMessageException(LanguageHelper.getString("cannot_be_executed_wrong_state"));
        // validate for settlement
        if(SettlementKeyBO.isSettled(primaryRecord.getMatchSourceId(),
                                     primaryRecord.getLegacyKey(),
                                     primaryRecord.getDBData()))
            throw new UserMessageException("cannot_be_disapproved");
        // tolerance checks: first on amount, then on price, then on quantity
        boolean errAmt = false;
        boolean errPrc = false;
        boolean errQty = false;
        // Tolerance checks run only for automatic approval, in the order amount, price, quantity;
        // each runs only while no earlier one has failed and only if the match source matches on
        // that aspect.
        if(isAutoApprove)
        {
            Tolerance tolerance = ToleranceBO.getToleranceFor(matchSource, primaryRecord);
            if(matchSource.getMatchOnAmount() && !errAmt && !errPrc && !errQty)
                errAmt = !allowDifferenceForAmount(primaryRecord.getAmtToMatchF(),
                                                   primaryRecord.getAmtToMatchF().subtract(primaryRecord.getAmtMatchedF()),
                                                   tolerance);
            if(matchSource.getMatchOnPrice() && !errAmt && !errPrc && !errQty)
                errPrc = !allowDifferenceForPrice(primaryRecord, matchSource, tolerance);
            if(matchSource.getMatchOnQuantity() && !errAmt && !errPrc && !errQty)
                errQty = !allowDifferenceForQuantity(primaryRecord.getQtyToMatch(), primaryRecord.getQtyMatchable(), tolerance);
        }
        return !(errAmt || errPrc || errQty);
    }

    /**
     * Method disApprove. This method disapproves the match keys of the
     * record and the record itself.
     */
    public static void disApprove(MatchSource matchSource, MatchDtaHor primaryRecord)
    throws Exception
    {
        // After the match keys are disapproved the record falls back to OPEN when nothing is
        // matched or settled, otherwise to ALLOCATED, and event 22 is logged.
        validateForDisApprove(primaryRecord);
        MatchKeyBO.disApprove(matchSource, primaryRecord);
        if(primaryRecord.getAmtMatchedF().doubleValue() == 0 &&
           primaryRecord.getAmtSettledF().doubleValue() == 0)
            primaryRecord.setState(MatchStateEnum.OPEN);
        else primaryRecord.setState(MatchStateEnum.ALLOCATED);
        matchSource.getEventBO().create(primaryRecord, null, 22, ZERO, ZERO);
        if(matchSource.useDetailMatching(true))
            primaryRecord.getMatchDtaTotal(matchSource).setChanged(true);
    }

    public static void disApproveForSettle(MatchSource matchSource, MatchDtaHor primaryRecord)
    throws Exception
    {
        // disapproving the settlement
        Iterator <?> settled = MatchDtaHorBO.getSettledRecordsFor(primaryRecord).iterator();
        while(settled.hasNext())
        {
            MatchDtaHor record = (MatchDtaHor)settled.next();
            disApprove(matchSource, record);
        }
        SettlementKeyBO.disApprove(matchSource.getMatchSourceId(),
                                   primaryRecord.getLegacyKey(),
                                   primaryRecord.getDBData());
        disApprove(matchSource, primaryRecord);
    }

    public static void validateForDisApprove(MatchDtaHor primaryRecord)
    throws Exception
    {
        // Only APPROVED and ALLOCATED records can be disapproved, and not while an OAP action is
        // pending.
        OapHelper.throwMessageIfOapPending(primaryRecord);
        // validate state
        if(!(primaryRecord.getState() == MatchStateEnum.APPROVED ||
             primaryRecord.getState() == MatchStateEnum.ALLOCATED))
            throw new UserMessageException("cannot_be_executed_wrong_state");
    }

    public static void create(DBData dbData, int matchSourceId, String applicationId, String sourceId,
                              String legacyKey, BigDecimal amountToMatch, BigDecimal amountToMatchF,
                              BigDecimal price, BigDecimal quantity, String docId)
    throws Exception
    {
        // The record is primary when its application and source equal side A of the match source;
        // this choice decides which field layout and which event type are used.
        Source source = (Source)SourceBO.get(applicationId, sourceId, dbData)[0];
        MatchSource matchSource = MatchSourceManagerFactory.getInstance(dbData).findByPrimaryKey(matchSourceId);
        boolean primary = source.getApplicationId().equals(matchSource.getApplicationA()) &&
                          source.getId().equals(matchSource.getSourceA());
        String[] sourceFieldIds = MatchSourceBO.getSourceFieldIdsFor(matchSource, primary);
        // Maps each source field id to its column position as a string, for example the third
        // configured field to "2".
        HashMap<String, String> columnNbrs = new HashMap<String, String>();
        for(int i = 0; i < sourceFieldIds.length; i++)
            columnNbrs.put(sourceFieldIds[i], "" + i);
        MatchDtaHor matchDtaHor = null;
        MatchDtaHorManager mgr = MatchDtaHorManagerFactory.getInstance(dbData);
        // When the record cannot be created, for instance because it already exists, the method
        // returns without changing anything.
        try
        { // create a new record
            matchDtaHor = mgr.create(matchSource.getMatchSourceId(), applicationId, sourceId, legacyKey);
        }
        catch(Exception e)
        {
            // record could not be created; nothing to do
            return;
        }
        String[] val = MatchDtaHorHelper.getValues(matchDtaHor);
        MatchDtaVer matchDtaVer = null;
        FreeQuery freeQuery = QueryFactory.createFreeQuery((MatchDtaVerManager_Impl)MatchDtaVerManagerFactory.getInstance(dbData));
        // The MatchDtaVer rows of the same application, source and legacy key hold one value per
        // source field and are copied into the matching column positions; fields not configured
        // for this side are skipped.
        freeQuery.setQuery("SELECT * FROM " + "MatchDtaVer" + " WHERE " + "applicationId" + " ='" + sqlString(applicationId) + "' AND "
                + "sourceId" + " ='" + sqlString(sourceId) + "' AND " + "legacyKey" + " ='" + sqlString(legacyKey) + "' ");
        Iterator <?> iter = freeQuery.getCollection().iterator();
        while(iter.hasNext())
        {
            matchDtaVer = (MatchDtaVer)iter.next();
            String sourceFieldId = matchDtaVer.getSourceFieldId();
            String columnForSourceField = columnNbrs.get(sourceFieldId);
            if(columnForSourceField != null)
            {
                val[Integer.parseInt(columnForSourceField)] = matchDtaVer.getValue();
            }
        }
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        MatchDtaHorHelper.setValues(matchDtaHor, val);
        matchDtaHor.setAmtToMatch(amountToMatch);
        matchDtaHor.setAmtToMatchF(amountToMatchF);
        // A new record starts with everything matchable: matchable amounts and quantity equal the
        // amounts and quantity to match.
        matchDtaHor.setAmtMatchable(amountToMatch);
        matchDtaHor.setAmtMatchableF(amountToMatchF);
        matchDtaHor.setQtyToMatch(quantity);
        matchDtaHor.setQtyMatchable(quantity);
        matchDtaHor.setPrice(price);
        matchDtaHor.setDocumentId(docId);
        matchDtaHor.setCreationTime(timestamp);
        if(primary)
            matchSource.getEventBO().create(matchDtaHor, null, 0, amountToMatch, amountToMatchF);
        else
            matchSource.getEventBO().create(null, matchDtaHor, 1, amountToMatch, amountToMatchF);
    }

    public static void updateProcessData(MatchSource matchSource, MatchDtaHor primaryRecord,
                                         MatchDtaHor secundaryRecord, BigDecimal amtMatched,
                                         BigDecimal amtMatchedF, BigDecimal quantity, BigDecimal price)
    throws Exception
    {
        // Updates the match key between the two records with new matched amounts, quantity and
        // price, logs an event for each component that changed and recalculates both records if
        // anything did.
        MatchKey matchKey = MatchKeyBO.get(primaryRecord, secundaryRecord);
        // The accepted price amount is quantity times the price difference, rounded to the
        // secondary record's currency decimals; it is then converted with the primary record's
        // rate and rounded half up to the standard currency's decimals.
        BigDecimal amtAcceptedPriceF = calculateAmtAcceptPrice(quantity, primaryRecord.getPrice(), price, matchSource, secundaryRecord.getCurrency());
        BigDecimal amtAcceptedPrice = amtAcceptedPriceF.multiply(primaryRecord.getRate()).setScale(matchSource.getDecimals(matchSource.getStdCurrency()), 4);
        BigDecimal amtAcceptedRate = calculateAmtAcceptRate(matchSource, amtMatchedF, primaryRecord.getRate(), primaryRecord.getCurrency(),
                                                          secundaryRecord.getRate(), secundaryRecord.getCurrency());
        EventBO eventBO = matchSource.getEventBO();
        boolean changed = false;
        // Quantity and price are compared and logged, as event types 12 and 13, only when the
        // match source uses quantity and price.
        if(matchSource.getUseQtyPrice())
        {
            if(quantity.compareTo(matchKey.getQuantity()) != 0)
            {
                eventBO.create(matchKey, 12, quantity, quantity);
                changed = true;
            }
            if(price.compareTo(matchKey.getPrice()) != 0)
            {
                eventBO.create(matchKey, 13, price, price);
                changed = true;
            }
        }
        if(amtMatched.compareTo(matchKey.getAmtMatched()) != 0 ||
           amtMatchedF.compareTo(matchKey.getAmtMatchedF()) != 0)
        {
            eventBO.create(matchKey, 10, amtMatched, amtMatchedF);
            changed = true;
        }
        // The key stores the foreign accepted price amount, so the comparison and the later setter
        // use the F value while the event also carries the converted amount.
        if(amtAcceptedPriceF.compareTo(matchKey.getAmtAcceptedPrice()) != 0)
        {
            eventBO.create(matchKey, 14, amtAcceptedPrice, amtAcceptedPriceF);
            changed = true;
        }
        if(amtAcceptedRate.compareTo(matchKey.getAmtAcceptedRate()) != 0)
        {
            eventBO.create(matchKey, 15, amtAcceptedRate, amtAcceptedRate);
            changed = true;
        }
        // When nothing differs the key and both records stay untouched; otherwise the key is
        // written, both records are recalculated from the new key totals and the primary record is
        // offered to autoAccept.
        if(changed)
        {
            matchKey.setAmtMatched(amtMatched);
            matchKey.setAmtMatchedF(amtMatchedF);
            matchKey.setAmtAcceptedPrice(amtAcceptedPriceF);
            matchKey.setAmtAcceptedRate(amtAcceptedRate);
            matchKey.setQuantity(quantity);
            matchKey.setPrice(price);
            primaryRecord = recalculate(primaryRecord, matchSource);
            secundaryRecord = recalculate(secundaryRecord, matchSource);
            autoAccept(matchSource, primaryRecord);
        }
    }

    public static void writeOff(MatchSource matchSource, MatchDtaHor matchDtaHor, BigDecimal amtWriteOffF, String[] account, String[] defaultAccount, boolean doApprove)
    throws Exception
    {
        try
        {
            BigDecimal amtWriteOff;
            // The base write-off amount is derived from the foreign one: zero stays zero, the full
            // matchable foreign amount takes the record's matchable base amount unchanged, and any
            // other amount is converted with the rate. Example: 100.00 at rate 1.2345 with two
            // standard decimals gives 123.45.
            if(amtWriteOffF.doubleValue() == 0)
                amtWriteOff = ZERO;
            else if(amtWriteOffF.doubleValue() == matchDtaHor.getAmtMatchableF().doubleValue())
                amtWriteOff = matchDtaHor.getAmtMatchable();
            else
                amtWriteOff = amtWriteOffF.multiply(matchDtaHor.getRate()).setScale(matchSource.getStdDecimals(), 4);

            // Validation runs after the amount is derived but before anything on the record is
            // changed.
            validateForWriteOff(matchSource, matchDtaHor);
            matchDtaHor.setAmtWrittenOff(amtWriteOff);
            matchDtaHor.setAmtWrittenOffF(amtWriteOffF);
            matchDtaHor = recalculate(matchDtaHor, matchSource);
            // After recalculation the record is OPEN only when matched, settled and written-off
            // foreign amounts are all zero, otherwise ALLOCATED.
            if(matchDtaHor.getAmtMatchedF().doubleValue() == 0 &&
               matchDtaHor.getAmtSettledF().doubleValue() == 0 &&
               matchDtaHor.getAmtWrittenOffF().doubleValue() == 0)
                matchDtaHor.setState(MatchStateEnum.OPEN);
            else
                matchDtaHor.setState(MatchStateEnum.ALLOCATED);

            // A zero write-off removes the account override of journal detail type 0; a non-zero
            // one stores the chosen account.
            if(amtWriteOffF.doubleValue() == 0)
                deleteAccountOverride(matchSource, matchDtaHor, 0);
            else
                writeAccountOverride (matchSource, matchDtaHor, 0, account, defaultAccount);

            boolean primary = matchDtaHor.isPrimary();
            if(matchSource.useDetailMatching(primary)) matchDtaHor.getMatchDtaTotal(matchSource).setChanged(true);
            if(primary)
            {
                matchSource.getEventBO().create(matchDtaHor, null, 18, amtWriteOff, amtWriteOffF);
                // A primary record goes through the validating approve; a secondary record is set
                // to APPROVED directly.
                if (doApprove)
                    approve(matchSource, matchDtaHor, false);
            }
            else
            {
                matchSource.getEventBO().create(null, matchDtaHor, 19, amtWriteOff, amtWriteOffF);
                if (doApprove)
                    approve(matchSource, matchDtaHor);
            }
        }
        catch(Exception e)
        {
            // Every failure is reported as one user message: the localized text with {0} replaced
            // by the legacy key, followed by the localized text of the original message.
            String message = LanguageHelper.getString("record_x_cannot_be_writtenOff");
            message = message.replaceFirst("\\{0}", matchDtaHor.getLegacyKey()) + LanguageHelper.getString(e.getMessage());
            throw new UserMessageException(message);
        }
    }

    private static void writeAccountOverride(MatchSource matchSource, MatchDtaHor matchDtaHor, int journalDetailType, String [] acc, String [] dfltAcc)
    throws Exception
    {
        // Both arrays hold the account followed by five dimensions; when all six equal the
        // defaults no override is kept and an existing one is deleted.
        if ((acc[0].equals(dfltAcc[0])) && (acc[1].equals(dfltAcc[1])) &&
            (acc[2].equals(dfltAcc[2])) && (acc[3].equals(dfltAcc[3])) &&
            (acc[4].equals(dfltAcc[4])) && (acc[5].equals(dfltAcc[5])))
           deleteAccountOverride(matchSource, matchDtaHor, journalDetailType);
        else
        {
            JournalDetailOverrideManager mgr = JournalDetailOverrideManagerFactory.getInstance(matchSource.getDBData());
            JournalDetailOverridePK key = new JournalDetailOverridePK();
            key.setMatchSourceId(matchSource.getMatchSourceId());
            // The override is keyed by match source, the record's journal2 id and the journal
            // detail type, and findOrCreate reuses an existing row for that key.
            key.setJournalId(matchDtaHor.getJournal2());
            key.setJournalDetailType(journalDetailType);
            JournalDetailOverride ovr = mgr.findOrCreate(key);
            ovr.setAccountId(acc[0]);
            ovr.setDim1(acc[1]);
            ovr.setDim2(acc[2]);
            ovr.setDim3(acc[3]);
            ovr.setDim4(acc[4]);
            ovr.setDim5(acc[5]);
        }
    }

    private static void deleteAccountOverride(MatchSource matchSource, MatchDtaHor matchDtaHor, int journalDetailType)
    throws Exception
    {
        // Deletes the override rows for the same key that writeAccountOverride uses.
        StringBuffer sb = new StringBuffer();
        sb.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
        sb.append("journalId=" + matchDtaHor.getJournal2() + " AND ");
        sb.append("journalDetailType=" + journalDetailType);
        JournalDetailOverrideManager mgr = JournalDetailOverrideManagerFactory.getInstance(matchSource.getDBData());
        mgr.generalDelete(sb.toString());
    }

    public static void validateForWriteOff(MatchSource matchSource, MatchDtaHor matchDtaHor)
    throws Exception
    {
        OapHelper.throwMessageIfOapPending(matchDtaHor);
        boolean primary = matchDtaHor.isPrimary();
        JrnTemplatePK key = new JrnTemplatePK();
        key.setMatchSourceId(matchDtaHor.getMatchSourceId());
        key.setEventType(primary ? 18 : 19);
        // A write-off needs a journal template for event type 18 (primary) or 19 (secondary) with
        // non-blank debit and credit accounts.
        JrnTemplate jrnTemplate = JrnTemplateManagerFactory.getInstance(matchDtaHor.getDBData()).findByPrimaryKey(key);
        if(jrnTemplate == null ||
           jrnTemplate.getAccountDebit().trim().length() == 0 ||
           jrnTemplate.getAccountCredit().trim().length() == 0)
            throw new UserMessageException("cannot_be_writtenOff_no_accounts_on_matchdefinition");
        // States above OAP cannot be written off, and there must be either something matchable or
        // an earlier write-off, which can be reset to zero.
        if(matchDtaHor.getState() > MatchStateEnum.OAP)
            throw new UserErrorMessage(LanguageHelper.getString("cannot_be_writtenOff_wrong_state"));
        // there must be an amount left to writeoff
        if(matchDtaHor.getAmtMatchableF().doubleValue() == 0 &&
           matchDtaHor.getAmtWrittenOffF().doubleValue() == 0)
            throw new UserErrorMessage(LanguageHelper.getString("cannot_be_writtenOff"));
        // For a secondary record every matched counterpart must already be CLOSED.
        if(!primary)
        { // all records that were allocated must be closed
            Iterator <?> iter = MatchDtaHorBO.getMatchedRecordsFor(matchSource, matchDtaHor).iterator();
            while(iter.hasNext())
                if(((MatchDtaHor)iter.next()).getState() != MatchStateEnum.CLOSED)
                    throw new UserErrorMessage(LanguageHelper.getString("cannot_be_writtenOff_nonclosed_records"));
        }
    }

    public static MatchDtaHor recalculate(MatchDtaHor matchDtaHor, MatchSource matchSource)
    throws Exception
    {
        boolean primary       = matchDtaHor.isPrimary();
        // Derives all matched, settled, matchable and accepted amounts of the record from the sums
        // over its match keys and settlement keys, writes them back in one update and returns the
        // same record. The record is refreshed first so the written-off and to-match amounts come
        // from its current data.
        matchDtaHor.refreshData();
        BigDecimal [] matchedData = getMatchedData(matchDtaHor);
        BigDecimal [] settledData = getSettledData(matchDtaHor);

        BigDecimal amtMatched      = matchedData[0];
        BigDecimal amtMatchedF     = matchedData[1];
        // Settlement keys carry their own accepted price and rate amounts, which are taken off the
        // matched totals.
        BigDecimal amtAcceptPrice  = matchedData[2].subtract(settledData[2]);
        BigDecimal amtAcceptRate   = matchedData[3].subtract(settledData[3]);
        BigDecimal amtSettled      = settledData[0];
        BigDecimal amtSettledF     = settledData[1];
        BigDecimal qtySettled      = settledData [4];
        BigDecimal qtyMatched      = matchedData [4];
        BigDecimal amtWrittenOffF  = matchDtaHor.getAmtWrittenOffF();
        BigDecimal amtMatchableF;
        // The accepted price amount counts only for primary records and moves matchable the other
        // way for credits. Example debit: to match 1000, matched 600, written off 50, accepted
        // price 10 gives 340; as a credit the 10 is added, giving 360.
        if(matchDtaHor.isDebit())
            amtMatchableF = matchDtaHor.getAmtToMatchF()
                                   .subtract(amtMatchedF)
                                   .subtract(amtWrittenOffF)
                                   .subtract(primary ? amtAcceptPrice : ZERO);
        else
            amtMatchableF = matchDtaHor.getAmtToMatchF()
                                   .subtract(amtMatchedF)
                                   .subtract(amtWrittenOffF)
                                   .add(primary ? amtAcceptPrice : ZERO);
        // with detailed matching the settled amounts are taken from the record itself
        if(matchSource.useDetailMatching(primary))
        {
            // With detail matching the settled amounts come from the record itself and the
            // SettlementKey sums are ignored.
            amtSettledF = matchDtaHor.getAmtSettledF();
            amtSettled  = matchDtaHor.getAmtSettled();
        }
        // Continuing the example, settled 40 leaves a matchable foreign amount of 300.
        amtMatchableF = amtMatchableF.subtract(amtSettledF);
        BigDecimal amtMatchable;
        BigDecimal qtyMatchable;
        // When nothing is left in foreign currency the base amount and quantity are forced to zero
        // instead of being derived, so rate rounding cannot leave a residue.
        if (amtMatchableF.doubleValue() == 0)
        {
            amtMatchable = ZERO;
            qtyMatchable = ZERO;
        }
        else
        {
            // Base amount is the foreign amount times the record's rate, rounded half up to the
            // standard decimals; for example 300 at rate 1.5 gives 450.
            amtMatchable = amtMatchableF.multiply(matchDtaHor.getRate()).setScale(matchSource.getStdDecimals(), 4);
            qtyMatchable = matchDtaHor.getQtyToMatch().subtract(qtyMatched).subtract(qtySettled);
        }
        MatchDtaHorDataBean beanHor = matchDtaHor.getMatchDtaHorDataBean();
        beanHor.setAmtAcceptedPrice(amtAcceptPrice);
        beanHor.setAmtAcceptedRate(amtAcceptRate);
        beanHor.setAmtMatched(amtMatched);
        beanHor.setAmtMatchedF(amtMatchedF);
        beanHor.setAmtMatchable(amtMatchable);
        beanHor.setAmtMatchableF(amtMatchableF);
        beanHor.setAmtSettled(amtSettled);
        beanHor.setAmtSettledF(amtSettledF);
        beanHor.setQtyMatched(qtyMatched);
        beanHor.setQtySettled(qtySettled);
        beanHor.setQtyMatchable(qtyMatchable);
        // a recalculation undoes an earlier accept
        if(beanHor.getAmtAcceptedF().doubleValue() != 0)
        {
            // The accept events logged on the record's side are reset to information.
            beanHor.setAmtAccepted(ZERO);
            beanHor.setAmtAcceptedF(ZERO);
            if(primary)
                EventBO.resetToInfo(beanHor.getMatchSourceId(), beanHor.getLegacyKey(), "", new int[]{4,29}, matchDtaHor.getDBData());
            else
                EventBO.resetToInfo(beanHor.getMatchSourceId(), "", beanHor.getLegacyKey(), new int[]{5,30}, matchDtaHor.getDBData());
        }
        // All derived fields are written through the data bean in a single update.
        matchDtaHor.update(beanHor);
        if(matchSource.useDetailMatching(primary)) matchDtaHor.getMatchDtaTotal(matchSource).setChanged(true);
        return matchDtaHor;
    }

    /**
     * @return sums over the match keys of the record: amount, amount F,
     * accepted price, accepted rate, quantity and the lowest state
     */
    private static BigDecimal[] getMatchedData(MatchDtaHor matchDtaHor)
    throws Exception
    {
        // Six slots: base amount, foreign amount, accepted price, accepted rate, quantity and the
        // lowest state, with ZERO when there are no keys.
        BigDecimal[] matchedData = { ZERO ,ZERO ,ZERO ,ZERO ,ZERO ,ZERO };
        StringBuffer sb = new StringBuffer();
        // Base and accepted amounts are rounded to five decimals per key before summing.
        sb.append("SELECT SUM(ROUND(amtMatched, 5)), SUM(amtMatchedF), SUM(ROUND(amtAcceptedPrice, 5)), SUM(ROUND(amtAcceptedRate, 5)), SUM(quantity), MIN(state) FROM MatchKey WHERE ");
        sb.append("matchSourceId=" + matchDtaHor.getMatchSourceId() + " AND ");
        // A primary record is found in legacyKeyA of its match keys, a secondary record in
        // legacyKeyB.
        if(matchDtaHor.isPrimary())
            sb.append("legacyKeyA='" + sqlString(matchDtaHor.getLegacyKey()) + "'");
        else
            sb.append("legacyKeyB='" + sqlString(matchDtaHor.getLegacyKey()) + "'");
        FreeQuery qry = QueryFactory.createFreeQuery((MatchKeyManager_Impl)MatchKeyManagerFactory.getInstance(matchDtaHor.getDBData()), sb.toString());
        Object[][] maxRslt = qry.getResultArray();
        // SUM over no rows yields null, and with a null first column all six slots are set to
        // ZERO.
        if(maxRslt.length > 0 && maxRslt[0].length > 0)
        {
            matchedData[0] = maxRslt[0][0] == null ? ZERO : (BigDecimal)maxRslt[0][0];
            matchedData[1] = maxRslt[0][0] == null ? ZERO : (BigDecimal)maxRslt[0][1];
            matchedData[2] = maxRslt[0][0] == null ? ZERO : (BigDecimal)maxRslt[0][2];
            matchedData[3] = maxRslt[0][0] == null ? ZERO : (BigDecimal)maxRslt[0][3];
            matchedData[4] = maxRslt[0][0] == null ? ZERO : (BigDecimal)maxRslt[0][4];
            matchedData[5] = maxRslt[0][0] == null ? ZERO : (BigDecimal)maxRslt[0][5];
        }
        return matchedData;
    }

    /**
     * @return sums over the settlement keys of the record: amount, amount F,
     * accepted price, accepted rate, quantity and the lowest state
     */
    private static BigDecimal[] getSettledData(MatchDtaHor matchDtaHor)
    throws Exception
    {
        matchDtaHor.isDebit();
        // Same six slots as getMatchedData, summed over the settlement keys.
        BigDecimal [] settledData  = { ZERO, ZERO, ZERO, ZERO, ZERO, ZERO };
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT SUM(ROUND(amtSettled, 2)), SUM(amtSettledF), SUM(amtAcceptedPrice), SUM(amtAcceptedRate), SUM(qtySettled), MIN(state) FROM SettlementKey WHERE ");
        sb.append("matchSourceId=" + matchDtaHor.getMatchSourceId() + " AND (");
        // A record may appear as either A1 or A2 of a settlement key, so both columns are
        // searched.
        sb.append("legacyKeyA1='" + sqlString(matchDtaHor.getLegacyKey()) + "' OR ");
        sb.append("legacyKeyA2='" + sqlString(matchDtaHor.getLegacyKey()) + "')");
        FreeQuery qry = QueryFactory.createFreeQuery((SettlementKeyManager_Impl)SettlementKeyManagerFactory.getInstance(matchDtaHor.getDBData()), sb.toString());
        Object[][] maxRslt = qry.getResultArray();
        if(maxRslt.length > 0 && maxRslt[0].length > 0)
        {
            settledData[0] = maxRslt[0][0] == null ? ZERO : (BigDecimal)maxRslt[0][0];
            settledData[1] = maxRslt[0][1] == null ? ZERO : (BigDecimal)maxRslt[0][1];
            settledData[2] = maxRslt[0][2] == null ? ZERO : (BigDecimal)maxRslt[0][2];
            settledData[3] = maxRslt[0][3] == null ? ZERO : (BigDecimal)maxRslt[0][3];
            settledData[4] = maxRslt[0][4] == null ? ZERO : (BigDecimal)maxRslt[0][4];
            settledData[5] = maxRslt[0][5] == null ? ZERO : (BigDecimal)maxRslt[0][5];
            // For the primary invoice of a settlement all sums are negated, which flips the sign
            // they take off the matchable amount in recalculate; the lowest state keeps its value.
            if(SettlementKeyBO.isPrimaryInvoice(matchDtaHor.getMatchSourceId(), matchDtaHor.getLegacyKey(), matchDtaHor.getDBData()))
            {
                settledData[0] = settledData[0].negate();
                settledData[1] = settledData[1].negate();
                settledData[2] = settledData[2].negate();
                settledData[3] = settledData[3].negate();
                settledData[4] = settledData[4].negate();
                settledData[5] = settledData[5];
            }
        }
        return settledData;
    }

    public static BigDecimal calculateAmtAcceptPrice(BigDecimal quantity, BigDecimal originalPrice,
                                                      BigDecimal price, MatchSource matchSource, String currency)
    throws Exception
    {
        // Example: quantity 10, original price 5.20 and price 5.00 give 10 × 0.20 = 2.00, rounded
        // half up to the currency's decimals; without accepted-price calculation on the match
        // source the result is ZERO.
        if(matchSource.doCalculateAcceptedPrice())
            return quantity.multiply(originalPrice.subtract(price))
                           .setScale(matchSource.getDecimals(currency), 4);
        return ZERO;
    }

    /**
     * Method calculateAmtAcceptRate
     * @param amtMatchedVV (Planned) Amount matched value from value matching
     */
    public static BigDecimal calculateAmtAcceptRate(MatchSource matchSource, BigDecimal amtMatchedVV,
                                                  BigDecimal rate, String currency, BigDecimal originalRate,
                                                  String originalCurrency)
    throws Exception
    {
        // A rate difference is booked only when calculation is on, both currencies are equal and
        // the two rates differ. Example: 1000 matched, rate 1.10 and original rate 1.12 give
        // −(1000 × 0.02) = −20.00.
        if(matchSource.doCalculateAcceptedRate() &&
           currency.equals(originalCurrency) &&
           rate.doubleValue() != originalRate.doubleValue())
            return amtMatchedVV.multiply(originalRate.subtract(rate))
                               .setScale(matchSource.getDecimals(currency), 4).negate();
        return ZERO;
    }

    /**
     * <PRE>
     * Returns whether or not the record is within the tolerances for
     * amount, quantity and price.
     * </PRE>
     */
    private static boolean allowDifference(MatchSource matchSource, MatchDtaHor matchDtaHor, Tolerance tolerance)
    throws Exception
    {
        // Checks amount, then quantity, then price, each only if the match source matches on it,
        // stopping at the first failure.
        boolean allow = true;
        if(allow && matchSource.getMatchOnAmount())
            allow = allowDifferenceForAmount(matchDtaHor.getAmtToMatchF(),
                                             matchDtaHor.getAmtMatchableF().add(matchDtaHor.getAmtAcceptedPrice()),
                                             tolerance);
        if(allow && matchSource.getMatchOnQuantity())
            allow = allowDifferenceForQuantity(matchDtaHor.getQtyToMatch(), matchDtaHor.getQtyMatchable(), tolerance);
        if(allow && matchSource.getMatchOnPrice())
            allow = allowDifferenceForPrice(matchDtaHor, matchSource, tolerance);
        return allow;
    }

    private static boolean allowDifferenceForAmount(BigDecimal amtToMatchF, BigDecimal amtMatchableF, Tolerance tolerance)
    throws Exception
    {
        // The sign of the remaining amount picks the positive or negative limits of tolerance set
        // 1; zero uses the negative set.
        if(amtMatchableF.signum() > 0) // POSITIVE
           return allowDifference(amtToMatchF, amtMatchableF,
                                  tolerance.getToleranceAmountPos1(), tolerance.getTolerancePercPos1());
        //NEGATIVE
        return allowDifference(amtToMatchF, amtMatchableF,
                               tolerance.getToleranceAmountNeg1(), tolerance.getTolerancePercNeg1());
    }

    private static boolean allowDifferenceForPrice(MatchDtaHor matchDtaHor, MatchSource matchSource, Tolerance tolerance)
    throws Exception
    {
        boolean allow = true;
        BigDecimal price1 = matchDtaHor.getPrice();
        BigDecimal price2 = null;
        MatchKey matchKey = null;
        Iterator <?> matchKeys = MatchKeyBO.getMatchedRecordsFor(matchDtaHor).iterator();
        // Each match key of the record is checked with the difference between the record's price
        // and the key's price against tolerance set 2; checking stops at the first failure, and a
        // record without keys passes.
        while(allow && matchKeys.hasNext())
        {
            matchKey = (MatchKey)matchKeys.next();
            price2 = price1.subtract(matchKey.getPrice());
            if(price2.signum() > 0) //POSITIVE
                allow = allowDifference(price1, price2,
                                        tolerance.getToleranceAmountPos2(), tolerance.getTolerancePercPos2());
            else // NEGATIVE
                allow = allowDifference(price1, price2,
                                        tolerance.getToleranceAmountNeg2(), tolerance.getTolerancePercNeg2());
        }
        return allow;
    }

    private static boolean allowDifferenceForQuantity(BigDecimal qtyToMatch, BigDecimal qtyMatchable, Tolerance tolerance)
    throws Exception
    {
        // Quantity uses tolerance set 3, with the positive set for a positive remaining quantity
        // and the negative set otherwise.
        if(qtyMatchable.signum() > 0) // POSITIVE
           return allowDifference(qtyToMatch, qtyMatchable,
                                  tolerance.getToleranceAmountPos3(), tolerance.getTolerancePercPos3());
        // NEGATIVE
        return allowDifference(qtyToMatch, qtyMatchable,
                               tolerance.getToleranceAmountNeg3(), tolerance.getTolerancePercNeg3());
    }

    /**
     * <PRE>
     * Description:
     *   Returns whether or not the two specified amounts differ max the
     *   specified tolerance
     * </PRE>
     * @return boolean true if the amounts differ max the specified tolerance,
     * else false
     */
    private static boolean allowDifference(BigDecimal toMatch, BigDecimal matchable,
                                           BigDecimal toleranceAmount, int tolerancePercentage)
    throws Exception
    {
        // Both values are compared as absolute amounts, so the sign only mattered for choosing the
        // tolerance set.
        toMatch   = toMatch.abs();
        matchable = matchable.abs();
        // A zero percentage makes the fixed amount the only limit: a remaining 15 against an
        // amount of 20 passes.
        if(tolerancePercentage == 0)
            return matchable.compareTo(toleranceAmount) <= 0;
        // The percentage limit is toMatch times the percentage divided by Constants.HUNDRED;
        // divide with mode 2 keeps toMatch's scale and rounds toward positive infinity.
        BigDecimal tmpAmount = toMatch.multiply(new BigDecimal(""+tolerancePercentage)).divide(Constants.HUNDRED, 2).abs();
        // The limit is the smaller of the percentage amount and the fixed amount: a percentage
        // amount of 30 with a fixed 20 becomes 20, so a remaining 25 fails.
        if(tmpAmount.compareTo(toleranceAmount) > 0) tmpAmount = toleranceAmount;
        return matchable.compareTo(tmpAmount) <= 0;
    }

    public static void SettleRecords(MatchSource matchSource, MatchDtaHor matchDtaHorA1, MatchDtaHor matchDtaHorA2)
    throws Exception
    {
        BigDecimal amtDiff;
        amtDiff = matchDtaHorA2.getAmtMatchableF().multiply(matchDtaHorA2.getRate().subtract(matchDtaHorA1.getRate())).setScale(2, RoundingMode.HALF_UP);
        // A1 takes A2's whole matchable foreign amount as settled and A2 records the same amount
        // negated; with A2 matchable 300, A1 settled grows by 300 and A2 settled becomes −300.
        matchDtaHorA1.setAmtSettledF(matchDtaHorA1.getAmtSettledF().add(matchDtaHorA2.getAmtMatchableF()));
        matchDtaHorA2.setAmtSettledF(matchDtaHorA2.getAmtMatchableF().negate());
        // recalculate then rebuilds both records; it reads these settled amounts from the record
        // only under detail matching, and otherwise uses the settlement key sums. Both records end
        // ALLOCATED.
        recalculate(matchDtaHorA1, matchSource);
        recalculate(matchDtaHorA2, matchSource);
        matchDtaHorA1.setState(MatchStateEnum.ALLOCATED);
        matchDtaHorA2.setState(MatchStateEnum.ALLOCATED);
    }

    public static void SettleRecordT(MatchDtaHor matchDtaHor, boolean first, BigDecimal acceptedRate)
    throws Exception
    {
        MatchDtaHorDataBean beanHor = matchDtaHor.getMatchDtaHorDataBean();
        // The accepted amount becomes the new matchable amount and the rest of the matchable
        // amount is added to settled. Example: matchable F 500, accepted F 100, settled F 0 give
        // settled F 400 and matchable F 100.
        beanHor.setAmtAcceptedRate(matchDtaHor.getAmtAcceptedRate().add(acceptedRate));
        beanHor.setAmtMatchable(matchDtaHor.getAmtAccepted());
        beanHor.setAmtMatchableF(matchDtaHor.getAmtAcceptedF());
        beanHor.setAmtSettledF(matchDtaHor.getAmtSettledF().add(matchDtaHor.getAmtMatchableF().subtract(matchDtaHor.getAmtAcceptedF())));
        // Only the first record keeps the added accepted rate amount and has it subtracted from
        // its base settled amount; for the other record the accepted rate is set back to its old
        // value and settled is the foreign amount times the rate.
        if(first)
        {
            beanHor.setAmtAcceptedRate(matchDtaHor.getAmtAcceptedRate().add(acceptedRate));
            beanHor.setAmtSettled(beanHor.getAmtSettledF().multiply(matchDtaHor.getRate()).subtract(acceptedRate));
        }
        else
        {
            beanHor.setAmtAcceptedRate(matchDtaHor.getAmtAcceptedRate());
            beanHor.setAmtSettled(beanHor.getAmtSettledF().multiply(matchDtaHor.getRate()));
        }
        // Matchable quantity is reduced by the bean's settled quantity; accepted amounts are
        // cleared and the record becomes ALLOCATED in one update.
        beanHor.setQtyMatchable(matchDtaHor.getQtyMatchable().subtract(beanHor.getQtySettled()));
        beanHor.setAmtAccepted(ZERO);
        beanHor.setAmtAcceptedF(ZERO);
        beanHor.setState(MatchStateEnum.ALLOCATED);
        matchDtaHor.update(beanHor);
    }

    public static void unSettleRecord(MatchDtaHor matchDtaHor)
    throws Exception
    {
        MatchDtaHorDataBean beanHor = matchDtaHor.getMatchDtaHorDataBean();
        // Moves the settled amounts back into matchable, for example matchable F 100 and settled F
        // 400 become 500 and 0, and clears settled quantity into matchable quantity.
        beanHor.setAmtMatchable(matchDtaHor.getAmtMatchable().add(matchDtaHor.getAmtSettled()));
        beanHor.setAmtMatchableF(matchDtaHor.getAmtMatchableF().add(matchDtaHor.getAmtSettledF()));
        beanHor.setAmtSettled(ZERO);
        beanHor.setAmtSettledF(ZERO);
        beanHor.setQtySettled(ZERO);
        beanHor.setQtyMatchable(matchDtaHor.getQtyMatchable().add(matchDtaHor.getQtySettled()));
        // The record returns to OPEN only when it has no matched amount; otherwise its state is
        // left as it was.
        if(matchDtaHor.getAmtMatched().doubleValue() == 0)
            beanHor.setState(MatchStateEnum.OPEN);
        matchDtaHor.update(beanHor);
    }

    public static String getPrimarySettledInvoice(MatchSource matchSource,
                                                  MatchDtaHor matchDtaHor)
    throws Exception
    {
        MatchDtaHor primaryRecord;
        SettlementKey key = SettlementKeyBO.getPrimaryInvoice(matchDtaHor.getMatchSourceId(), matchDtaHor.getLegacyKey(), matchDtaHor.getDBData());
        // Without a primary invoice settlement key the text "0" is returned.
        if(key == null)
            return "0";
        // The primary invoice is the record under legacyKeyA1 of that key, in the same application
        // and source, and its field named FACTNR is returned.
        primaryRecord = MatchDtaHorBO.get(matchDtaHor.getMatchSourceId(),
                                          matchDtaHor.getApplicationId(),
                                          matchDtaHor.getSourceId(),
                                          key.getLegacyKeyA1(),
                                          matchDtaHor.getDBData());
        // get the value
        return MatchDtaHorHelper.getValue(primaryRecord.getMatchDtaHorDataBean(), "FACTNR", primaryRecord.getDBData(), true);
    }

    public static String getSettlementGroupFields(MatchDtaHor matchDtaHor)
    throws Exception
    {
        // Builds an AND-list of equality conditions on the record's own values for each grouping
        // field of type S configured on the primary side.
        int matchSourceId = matchDtaHor.getMatchSourceId();
        Object obj;
        StringBuffer fieldsToCheck = new StringBuffer();
        int ix;
        String[] value = MatchDtaHorHelper.getValues(matchDtaHor);
        MatchSource matchSource = MatchSourceManagerFactory.getInstance(matchDtaHor.getDBData()).findByPrimaryKey(matchSourceId);
        HashMap<?, ?> indexes = MatchSourceBO.getSourceFieldIndexesFor(matchSource, true);
        GroupingField groupingField = null;
        ExecutableQuery query;
        // The grouping field query is marked cacheable.
        query = QueryFactory.create(GroupingField.class);
        query.setFilter("matchSourceId=" + matchSourceId + " AND " +
                        "type='" + "S" + "'");
        query.setCacheable(true);
        Iterator <?> groupingFields = GroupingFieldManagerFactory.getInstance(matchDtaHor.getDBData()).getCollection(query).iterator();
        while(groupingFields.hasNext())
        {
            groupingField = (GroupingField)groupingFields.next();
            obj = indexes.get(groupingField.getSourceFieldId());
            if(obj != null)
            {
                ix = Integer.parseInt((String)obj);
                if(fieldsToCheck.length() > 0) fieldsToCheck.append(" AND ");
                // Column numbers have two digits: index 2 gives value03, index 11 gives value12.
                fieldsToCheck.append((ix >= 9 ? "value" : "value0") + (ix + 1) + "='" + sqlString(value[ix]) + "'");
            }
        }
        return fieldsToCheck.toString();
    }

    public static void deleteMatchKey(MatchDtaHor primaryRecord, ArrayList<?> list, MatchSource matchSource)
    throws Exception
    {
        // Deletes the match key between the primary record and each listed secondary record,
        // recalculating each secondary record after its key is gone.
        MatchDtaHor secundaryRecord = null;
        Iterator <?> iter = list.iterator();
        // delete the matchKeys
        while(iter.hasNext())
        {
            secundaryRecord = (MatchDtaHor)iter.next();
            // The primary record is recalculated once after the loop, when all of its keys for the
            // list are deleted.
            MatchKeyBO.delete(primaryRecord, secundaryRecord, matchSource, true);
            recalculateAfterDelete(secundaryRecord, matchSource);
        }
        // recalculate primary record (only once!)
        recalculateAfterDelete(primaryRecord, matchSource);
    }

    public static void recalculateAfterDelete(MatchDtaHor matchDtaHor, MatchSource matchSource)
    throws Exception
    {
        // Accepted and written-off amounts are cleared before recalculate, so the new matchable
        // amount no longer subtracts them.
        matchDtaHor.setAmtAcceptedF(ZERO);
        matchDtaHor.setAmtAccepted(ZERO);
        matchDtaHor.setAmtWrittenOffF(ZERO);
        matchDtaHor.setAmtWrittenOff(ZERO);
        // when deleting a matchKey, the accepted and written-off amounts are reset;
        // calculating the new amtMatchable is best done with the help of recalculate
        matchDtaHor = recalculate(matchDtaHor, matchSource);
        // The state follows whether the record still has match keys according to MatchKeyBO:
        // ALLOCATED if so, otherwise OPEN.
        if(!MatchKeyBO.isAllocated(matchDtaHor))
            matchDtaHor.setState(MatchStateEnum.OPEN);
        else
            matchDtaHor.setState(MatchStateEnum.ALLOCATED);
    }

    /**
     * @return amount total to match for all not closed records of primary or secondary source
     */
    public static BigDecimal getTotalstoMatch(MatchSource matchSource, boolean primary)
    throws Exception
    {
        StringBuffer sb = new StringBuffer();
        // The sum covers all records of the side's application and source that are not in
        // state 99.
        sb.append("SELECT SUM(amtToMatch) FROM MatchDtaHor");
        sb.append(" WHERE matchSourceId = " + matchSource.getMatchSourceId());
        sb.append(" AND applicationId = '");
        if(primary) sb.append(matchSource.getApplicationA());
        else        sb.append(matchSource.getApplicationB());
        sb.append("' AND sourceId = '");
        if(primary) sb.append(matchSource.getSourceA());
        else        sb.append(matchSource.getSourceB());
        sb.append("' AND state < 99");
        FreeQuery freeQuery = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(matchSource.getDBData()), sb.toString());
        Object[][] maxRslt = freeQuery.getResultArray();
        // With no rows the SUM is null and ZERO is returned.
        BigDecimal sum = new BigDecimal(0);
        if(maxRslt.length > 0 && maxRslt[0].length > 0)
        {
            sum = maxRslt[0][0] == null ? ZERO : (BigDecimal)maxRslt[0][0];
        }
        return sum;
    }

    public static String[] getExtraInfo(MatchDtaHor matchDtaHor) throws Exception
    {
        // Produces the record's detail values: one per configured source field, then twelve
        // amounts formatted to two decimals, the legacy key and the process note of the create
        // event.
        List<String> list = new ArrayList<String>();
        MatchSource matchSource = MatchSourceBO.get(matchDtaHor.getMatchSourceId(), matchDtaHor.getDBData());
        SourceField[] sourceField = SourceFieldBO.get(matchSource, matchDtaHor.isPrimary());
        for(int i = 0; i < sourceField.length; i++)
        {
            // Null source field entries are skipped here and in getExtraHeaderInfo, so values and
            // labels keep the same positions.
            if(sourceField[i] != null)
            {
                list.add(MatchDtaHorHelper.getValue(matchDtaHor.getMatchDtaHorDataBean(), sourceField[i].getId(), matchDtaHor.getDBData(), matchDtaHor.isPrimary()));
            }
        }
        list.add(IBSDecimal.format(matchDtaHor.getAmtToMatchF(), 2, true));
        list.add(IBSDecimal.format(matchDtaHor.getAmtMatched(), 2, true));
        list.add(IBSDecimal.format(matchDtaHor.getAmtMatchedF(), 2, true));
        list.add(IBSDecimal.format(matchDtaHor.getAmtMatchableF(), 2, true));
        list.add(IBSDecimal.format(matchDtaHor.getAmtAccepted(), 2, true));
        list.add(IBSDecimal.format(matchDtaHor.getAmtAcceptedF(), 2, true));
        list.add(IBSDecimal.format(matchDtaHor.getAmtAcceptedPrice(), 2, true));
        list.add(IBSDecimal.format(matchDtaHor.getAmtAcceptedRate(), 2, true));
        list.add(IBSDecimal.format(matchDtaHor.getAmtSettled(), 2, true));
        list.add(IBSDecimal.format(matchDtaHor.getAmtSettledF(), 2, true));
        list.add(IBSDecimal.format(matchDtaHor.getAmtWrittenOff(), 2, true));
        list.add(IBSDecimal.format(matchDtaHor.getAmtWrittenOffF(), 2, true));
        list.add(matchDtaHor.getLegacyKey());
        String note = EventBO.getCreateEventFor(matchDtaHor,matchDtaHor.isPrimary()).getProcessNote();
        // The note is added only when present, so this array can be one element shorter than the
        // header list, which always ends with the process note label.
        if (note != null)
            list.add(note);
        return list.toArray(new String[list.size()]);
    }

    public static String[] getExtraHeaderInfo(MatchSource matchSource, boolean primary) throws Exception
    {
        // Labels in the same order as getExtraInfo: source field descriptions, the twelve amount
        // labels, the legacy key and the process note.
        List<String> list = new ArrayList<String>();
        SourceField[] sourceField = SourceFieldBO.get(matchSource, primary);
        int y = 0;
        for(int i = 0; i < sourceField.length; i++)
        {
            if(sourceField[i] != null)
            {
                list.add(sourceField[i].getDescription());
            }
        }
        list.add(LanguageHelper.getString("Label.amount"));
        list.add(LanguageHelper.getString("Label.amt-matchedB"));
        list.add(LanguageHelper.getString("Label.amt-matchedF"));
        list.add(LanguageHelper.getString("Label.amt-matchableB"));
        list.add(LanguageHelper.getString("Label.amt-acceptedB"));
        list.add(LanguageHelper.getString("Label.amt-acceptedF"));
        list.add(LanguageHelper.getString("Label.amt-acceptedPrice"));
        list.add(LanguageHelper.getString("Label.amt-acceptedRate"));
        list.add(LanguageHelper.getString("Label.amt-settledB"));
        list.add(LanguageHelper.getString("Label.amt-settledF"));
        list.add(LanguageHelper.getString("Label.amt-written-off-b"));
        list.add(LanguageHelper.getString("Label.amt-written-off-f"));
        list.add(LanguageHelper.getString("LegacyKey"));
        list.add(LanguageHelper.getString("Label.ProcessNote"));
        return list.toArray(new String[list.size()]);
    }
}
