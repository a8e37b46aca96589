/*
 * Manages MatchKey rows that link an A-side record to a B-side record within one match source,
 * keyed by source id plus the two legacy keys. Lookups use the key manager's primary-key finder
 * and turn a not-found into null; findOrCreate falls back to create, which stores the link, writes
 * events, and sets both records to ALLOCATED before recalculating them. delete reverses that, then
 * sets each record to OPEN or ALLOCATED depending on whether any other MatchKey or SettlementKey
 * row still references it. The remaining methods build SQL text from a record's source id and
 * legacy key to query links or bulk-update their state column between the values 0, 1 and 2.
 */
package nl.quarara.matching.boadapters;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchKeyDataBean;
import nl.quarara.matching.db.MatchKeyManagerFactory;
import nl.quarara.matching.db.MatchKeyPK;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SettlementKeyManagerFactory;
import nl.quarara.matching.db.impl.MatchKeyManager_Impl;
import nl.quarara.matching.db.impl.SettlementKeyManager_Impl;
import nl.quarara.matching.enums.MatchKeyStateEnum;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.oap.OapHelper;

/**
 * All members are static, so callers use the class without an instance.
 */
public abstract class MatchKeyBO extends BOAdapter {
    /**
     * Marker stored in legacyKeyB for the single accept row of an A key; getAcceptRecordFor and
     * setAmountAccept find that row through it, so a real B legacy key equal to this text would
     * collide with it.
     */
    public static String ACCEPTA_KEY = "#@#_ACCEPTA_KEY_#@#";
    /**
     * Source id and DBData are taken from the A record only; the B record contributes just its
     * legacy key.
     */
    public static MatchKey get(MatchDtaHor matchDtaHorA, MatchDtaHor matchDtaHorB) throws Exception {
        return get(matchDtaHorA.getMatchSourceId(), matchDtaHorA.getLegacyKey(), matchDtaHorB.getLegacyKey(), matchDtaHorA.getDBData());
    }

    /**
     * A FinderException, raised when no row has this three-part key, becomes a null return, so
     * callers must null-check; any other exception still propagates.
     */
    public static MatchKey get(int matchSourceId, String legacyKeyA, String legacyKeyB, DBData dbData) throws Exception {
        try {
            MatchKeyPK key = new MatchKeyPK();
            key.setMatchSourceId(matchSourceId);
            key.setLegacyKeyA(legacyKeyA);
            key.setLegacyKeyB(legacyKeyB);
            return MatchKeyManagerFactory.getInstance(dbData).findByPrimaryKey(key);
        } catch (FinderException e) {
            return null;
        }
    }

    /**
     * Same lookup as get, with ACCEPTA_KEY in place of a B key, returning the accept row of
     * legacyKeyA or null.
     */
    public static MatchKey getAcceptRecordFor(int matchSourceId, String legacyKeyA, DBData dbData) throws Exception {
        try {
            MatchKeyPK key = new MatchKeyPK();
            key.setMatchSourceId(matchSourceId);
            key.setLegacyKeyA(legacyKeyA);
            key.setLegacyKeyB(ACCEPTA_KEY);
            return MatchKeyManagerFactory.getInstance(dbData).findByPrimaryKey(key);
        } catch (FinderException e) {
            return null;
        }
    }

    /**
     * The lookup uses the records in the order given; only when that row is absent does it fall
     * through to creating one.
     */
    public static MatchKey findOrCreate(MatchSource matchSource, MatchDtaHor matchDtaHorA, MatchDtaHor matchDtaHorB, boolean manual) throws Exception {
        try {
            MatchKeyPK key = new MatchKeyPK();
            key.setMatchSourceId(matchDtaHorA.getMatchSourceId());
            key.setLegacyKeyA(matchDtaHorA.getLegacyKey());
            key.setLegacyKeyB(matchDtaHorB.getLegacyKey());
            return MatchKeyManagerFactory.getInstance(matchDtaHorA.getDBData()).findByPrimaryKey(key);
        } catch (FinderException e) {
            // When the caller passed the records swapped (first is side B, second is side A), an
            // automatic run creates the row with them swapped back, so legacyKeyA holds the A-side
            // key; a manual run instead prints the stack trace and stops with a user message.
            if (matchDtaHorA.getAB().equals("B") && matchDtaHorB.getAB().equals("A")) {
                if (manual) {
                    e.printStackTrace();
                    throw new UserMessageException(">>> ALARM melding " +
                            "1400129: " +
                            "- zie logfile");
                }
                return create(matchSource, matchDtaHorB, matchDtaHorA, manual);
            } else {
                return create(matchSource, matchDtaHorA, matchDtaHorB, manual);
            }
        }
    }

    /**
     * Refuses the pair when either record is at PREPARED_FOR_CLOSE or any higher state value;
     * otherwise the whole matchable amount of B, in both plain and F form, is linked in one step.
     */
    public static MatchKey create(MatchSource matchSource, MatchDtaHor matchDtaHorA, MatchDtaHor matchDtaHorB, boolean manual) throws Exception {
        BigDecimal amtMatchableB = matchDtaHorB.getAmtMatchable();
        BigDecimal amtMatchableBF = matchDtaHorB.getAmtMatchableF();
        if (matchDtaHorA.getState() >= MatchStateEnum.PREPARED_FOR_CLOSE || matchDtaHorB.getState() >= MatchStateEnum.PREPARED_FOR_CLOSE) {
            throw new UserMessageException("cannot_be_allocated");
        } else {
            EventBO eventBO = matchSource.getEventBO();
            // Price difference is computed for B's matchable quantity at A's price against B's
            // price, in A's currency; the rate difference uses B's F amount with both rates and
            // currencies.
            BigDecimal amtAcceptedPriceF = MatchDtaHorBO.calculateAmtAcceptPrice(matchDtaHorB.getQtyMatchable(), matchDtaHorA.getPrice(), matchDtaHorB.getPrice(), matchSource, matchDtaHorA.getCurrency());
            BigDecimal amtAcceptedRate = MatchDtaHorBO.calculateAmtAcceptRate(matchSource, amtMatchableBF, matchDtaHorA.getRate(), matchDtaHorA.getCurrency(), matchDtaHorB.getRate(), matchDtaHorB.getCurrency());
            BigDecimal amtMatched = amtMatchableB;
            BigDecimal amtMatchedF = amtMatchableBF;
            MatchKeyDataBean bean = new MatchKeyDataBean();
            bean.setMatchSourceId(matchDtaHorA.getMatchSourceId());
            bean.setLegacyKeyA(matchDtaHorA.getLegacyKey());
            bean.setLegacyKeyB(matchDtaHorB.getLegacyKey());
            bean.setAmtMatched(amtMatched);
            bean.setAmtMatchedF(amtMatchedF);
            bean.setAmtAcceptedPrice(amtAcceptedPriceF);
            bean.setAmtAcceptedRate(amtAcceptedRate);
            bean.setQuantity(matchDtaHorB.getQtyMatchable());
            bean.setPrice(matchDtaHorB.getPrice());
            // Stamped with the current time; getMatchedRecordsFor orders links newest first on
            // this column.
            bean.setTimestamp(new Timestamp(System.currentTimeMillis()));
            bean.setState(MatchKeyStateEnum.ALLOCATED);
            MatchKey matchKey = null;
            try {
                matchKey = MatchKeyManagerFactory.getInstance(matchDtaHorA.getDBData()).create(bean);
                // Event type 3 for a manual match, 2 otherwise, carrying the matched amounts just
                // stored.
                eventBO.create(matchKey, (manual ? 3 : 2), amtMatched, amtMatchedF);

                // Comparing via doubleValue treats zero at any scale, such as 0.00, as zero, so no
                // event is written for it.
                if (amtAcceptedPriceF.doubleValue() != 0)  {
                    // The F amount is converted with A's rate: 10.00 at rate 1.5 gives 15.000 as
                    // the plain amount.
                    BigDecimal amtAcceptedPrice = amtAcceptedPriceF.multiply(matchDtaHorA.getRate());
                    eventBO.create(matchKey, 14, amtAcceptedPrice, amtAcceptedPriceF);
                }
                if (amtAcceptedRate.doubleValue() != 0)  {
                    // The rate difference has no separate F value, so the same amount is passed
                    // for both.
                    eventBO.create(matchKey, 15, amtAcceptedRate, amtAcceptedRate);
                }
                // Each state is set before its recalculate call, so recalculate receives the
                // record already in ALLOCATED.
                matchDtaHorA.setState(MatchStateEnum.ALLOCATED);
                matchDtaHorA = MatchDtaHorBO.recalculate(matchDtaHorA, matchSource);
                matchDtaHorB.setState(MatchStateEnum.ALLOCATED);
                matchDtaHorB = MatchDtaHorBO.recalculate(matchDtaHorB, matchSource);
            } catch (Exception e) {
                // A duplicate key insert (SQL0803) is turned into a user message, every other
                // failure is rethrown unchanged.
                if (isDuplicateKey(e)) {
                    throw new UserMessageException("duplicate_key");
                }
                throw e;
            }
            return matchKey;
        }
    }

    /**
     * The key is fetched through findOrCreate, so when no row exists for the pair, one is created,
     * with its events and ALLOCATED states, before it is validated and deleted.
     */
    public static void delete(MatchDtaHor matchDtaHorA, MatchDtaHor matchDtaHorB, MatchSource matchSource, boolean manual) throws Exception {
        MatchKey matchKey = findOrCreate(matchSource, matchDtaHorA, matchDtaHorB, manual);
        validateForDelete(matchDtaHorA, matchDtaHorB, matchKey, matchSource);
        // The row is removed before isAllocated runs below, so those checks see only the records'
        // other links.
        matchKey.delete();
        matchDtaHorA.setAmtAcceptedF(ZERO);
        matchDtaHorA.setAmtAccepted(ZERO);
        matchDtaHorB.setAmtAcceptedF(ZERO);
        matchDtaHorB.setAmtAccepted(ZERO);
        matchDtaHorB.setAmtWrittenOffF(ZERO);
        matchDtaHorB.setAmtWrittenOff(ZERO);
        // Event type 8 for a manual delete, 7 otherwise, with the amounts read from the key object
        // that was just deleted.
        matchSource.getEventBO().create(matchKey, (manual ? 8 : 7), matchKey.getAmtMatched(), matchKey.getAmtMatchedF());
        matchDtaHorA = MatchDtaHorBO.recalculate(matchDtaHorA, matchSource);
        // After recalculation, a record with no remaining MatchKey or SettlementKey row returns to
        // OPEN; one still linked elsewhere stays ALLOCATED.
        if (!isAllocated(matchDtaHorA)) {
            matchDtaHorA.setState(MatchStateEnum.OPEN);
        } else {
            matchDtaHorA.setState(MatchStateEnum.ALLOCATED);
        }
        matchDtaHorB = MatchDtaHorBO.recalculate(matchDtaHorB, matchSource);
        if (!isAllocated(matchDtaHorB)) {
            matchDtaHorB.setState(MatchStateEnum.OPEN);
        } else {
            matchDtaHorB.setState(MatchStateEnum.ALLOCATED);
        }
    }

    /**
     * Only the A record's state and the key's state are examined; the B record is not checked. It
     * returns normally when no branch throws.
     */
    public static void validateForDelete(MatchDtaHor matchDtaHorA, MatchDtaHor matchDtaHorB, MatchKey matchKey, MatchSource matchSource) throws Exception {
        if ((matchDtaHorA.getState() >= MatchStateEnum.APPROVED && matchDtaHorA.getState() != MatchStateEnum.OAP) || matchKey.getState() >= 50) {
            throw new UserMessageException("cannot_be_executed_wrong_state");
        } else if ((matchDtaHorA.getState() == MatchStateEnum.OAP) && OapHelper.isOapPending(matchDtaHorA)) {
            throw new UserMessageException("cannot_be_executed_wrong_state");
        } else if (matchDtaHorA.getState() == MatchStateEnum.APPROVED && matchDtaHorA.getAmtMatchable().doubleValue() == 0) {
            throw new UserMessageException("line_cannot_be_deleted_events_journalized");
        }
    }

    /**
     * A primary record is matched on legacyKeyA and any other record on legacyKeyB, and the
     * opposite key must be non-empty; rows come back newest first.
     */
    public static Collection<?> getMatchedRecordsFor(MatchDtaHor matchDtaHor) throws Exception {
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM MatchKey");
        sb.append(" WHERE matchSourceId = " + matchDtaHor.getMatchSourceId());
        if (matchDtaHor.isPrimary()) {
            sb.append(" AND legacyKeyA = '" + escapeSql(matchDtaHor.getLegacyKey()) + "'");
            sb.append(" AND legacyKeyB<>''");
        } else {
            sb.append(" AND legacyKeyB = '" + escapeSql(matchDtaHor.getLegacyKey()) + "'");
            sb.append(" AND legacyKeyA<>''");
        }
        sb.append(" ORDER BY timestamp descending");
        FreeQuery query = QueryFactory.createFreeQuery((MatchKeyManager_Impl) MatchKeyManagerFactory.getInstance(matchDtaHor.getDBData()), sb.toString());
        return query.getCollection();
    }

    /**
     * Uses the same filter but looks for any link still below state 2, which close sets; it
     * returns true when none exist, including when the record has no links at all.
     */
    public static boolean allMatchedRecordsProcessed(MatchDtaHor matchDtaHor) throws Exception {
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM MatchKey");
        sb.append(" WHERE matchSourceId = " + matchDtaHor.getMatchSourceId());
        if (matchDtaHor.isPrimary()) {
            sb.append(" AND legacyKeyA = '" + escapeSql(matchDtaHor.getLegacyKey()) + "'");
            sb.append(" AND legacyKeyB<>''");
        } else {
            sb.append(" AND legacyKeyB = '" + escapeSql(matchDtaHor.getLegacyKey()) + "'");
            sb.append(" AND legacyKeyA<>''");
        }
        sb.append(" AND state<2");
        FreeQuery query = QueryFactory.createFreeQuery((MatchKeyManager_Impl) MatchKeyManagerFactory.getInstance(matchDtaHor.getDBData()), sb.toString());
        return (query.getFirstObject() == null);
    }

    /**
     * Every existing link of the secondary record is removed as a manual delete, and each former
     * primary is collected; then one manual link to primaryRecordTO is created. If the secondary
     * had no links, the list is empty and only the create runs.
     */
    public static ArrayList<MatchDtaHor> moveTo(MatchDtaHor primaryRecordTO, MatchDtaHor secundaryRecord, MatchSource matchSource) throws Exception {
        MatchDtaHor primaryRecordFROM = null;
        ArrayList<MatchDtaHor> modifiedRecords = new ArrayList<MatchDtaHor>();
        // The collection comes from MatchDtaHorBO, and each element is cast to MatchDtaHor.
        Iterator<?> iter = MatchDtaHorBO.getMatchedRecordsFor(matchSource, secundaryRecord).iterator();
        while (iter.hasNext()) {
            primaryRecordFROM = (MatchDtaHor) iter.next();
            delete(primaryRecordFROM, secundaryRecord, matchSource, true);
            modifiedRecords.add(primaryRecordFROM);
        }
        // This calls create directly rather than findOrCreate, so an existing row for this pair
        // goes through create's duplicate-key handling.
        create(matchSource, primaryRecordTO, secundaryRecord, true);
        return modifiedRecords;
    }

    /**
     * Checks MatchKey on either side first, then SettlementKey on either A column; each query is
     * limited to one row because only existence matters.
     */
    public static boolean isAllocated(MatchDtaHor matchDtaHor) throws Exception {
        FreeQuery freeQuery = QueryFactory.createFreeQuery((MatchKeyManager_Impl) MatchKeyManagerFactory.getInstance(matchDtaHor.getDBData()));
        freeQuery.setQuery("SELECT * FROM MatchKey WHERE matchSourceId=" + matchDtaHor.getMatchSourceId() +
                " AND (" + "legacyKeyA" + " ='" + escapeSql(matchDtaHor.getLegacyKey()) + "'" +
                " OR " + "legacyKeyB" + " ='" + escapeSql(matchDtaHor.getLegacyKey()) + "')");
        freeQuery.setMaxObjects(1);
        if (freeQuery.getFirstObject() != null) {
            return true;
        } else {
            freeQuery = QueryFactory.createFreeQuery((SettlementKeyManager_Impl) SettlementKeyManagerFactory.getInstance(matchDtaHor.getDBData()));
            freeQuery.setQuery("SELECT * FROM SettlementKey WHERE matchSourceId=" + matchDtaHor.getMatchSourceId() +
                    " AND (" + "legacyKeyA1" + " ='" + escapeSql(matchDtaHor.getLegacyKey()) + "'" +
                    " OR " + "legacyKeyA2" + " ='" + escapeSql(matchDtaHor.getLegacyKey()) + "')");
            freeQuery.setMaxObjects(1);
            return freeQuery.getFirstObject() != null;
        }
    }

    /**
     * Reuses the accept row of the primary record, or obtains one through the manager's
     * findOrCreate and gives it a fixed timestamp instead of the current time. The amounts
     * overwrite the stored ones rather than adding to them: calling with 5 and then 3 leaves 3.
     */
    public static void setAmountAccept(MatchDtaHor primaryRecord, BigDecimal amount, BigDecimal amountF) throws Exception {
        MatchKey matchKey = getAcceptRecordFor(primaryRecord.getMatchSourceId(), primaryRecord.getLegacyKey(), primaryRecord.getDBData());
        if (matchKey == null) {
            MatchKeyPK key = new MatchKeyPK();
            key.setMatchSourceId(primaryRecord.getMatchSourceId());
            key.setLegacyKeyA(primaryRecord.getLegacyKey());
            key.setLegacyKeyB(ACCEPTA_KEY);
            matchKey = MatchKeyManagerFactory.getInstance(primaryRecord.getDBData()).findOrCreate(key);
            matchKey.setTimestamp(java.sql.Timestamp.valueOf("2099-12-31 00:00:00.000000000"));
        }
        matchKey.setAmtMatched(amount);
        matchKey.setAmtMatchedF(amountF);
    }

    /**
     * Moves the record's links from state 0 to 1 in one update, matching on legacyKeyA only; rows
     * in other states are untouched, so a second call changes nothing.
     */
    public static void approve(MatchSource matchSource, MatchDtaHor primaryRecord) throws Exception {
        StringBuffer sb = new StringBuffer();
        sb.append("matchSourceId=" + primaryRecord.getMatchSourceId() + " AND ");
        sb.append("legacyKeyA='" + escapeSql(primaryRecord.getLegacyKey()) + "' AND ");
        sb.append("state=0");
        MatchKeyManagerFactory.getInstance(primaryRecord.getDBData()).generalUpdate("state=1", sb.toString());
    }

    /**
     * Reverse of approve: moves links in state 1 back to 0, again matching on legacyKeyA only.
     */
    public static void disApprove(MatchSource matchSource, MatchDtaHor primaryRecord) throws Exception {
        StringBuffer sb = new StringBuffer();
        sb.append("matchSourceId=" + primaryRecord.getMatchSourceId() + " AND ");
        sb.append("legacyKeyA='" + escapeSql(primaryRecord.getLegacyKey()) + "' AND ");
        sb.append("state=1");
        MatchKeyManagerFactory.getInstance(primaryRecord.getDBData()).generalUpdate("state=0", sb.toString());
    }

    /**
     * Returns true when no link of the record is still in state 0; a record without links also
     * counts as ready. The side is chosen by isPrimary.
     */
    public static boolean isReadyForPrepare(MatchDtaHor matchDtaHor) throws Exception {
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM MatchKey");
        sb.append(" WHERE matchSourceId = " + matchDtaHor.getMatchSourceId());
        sb.append(" AND " + (matchDtaHor.isPrimary() ? "legacyKeyA" : "legacyKeyB") + " = '" + escapeSql(matchDtaHor.getLegacyKey()) + "'");
        sb.append(" AND state<1");
        FreeQuery query = QueryFactory.createFreeQuery((MatchKeyManager_Impl) MatchKeyManagerFactory.getInstance(matchDtaHor.getDBData()), sb.toString());
        query.setMaxObjects(1);
        return (query.getFirstObject() == null);
    }

    /**
     * Moves links from state 1 to 2, choosing legacyKeyA or legacyKeyB by isPrimary, unlike
     * approve and disApprove.
     */
    public static void close(MatchDtaHor matchDtaHor) throws Exception {
        StringBuffer sb = new StringBuffer();
        sb.append("matchSourceId=" + matchDtaHor.getMatchSourceId() + " AND ");
        sb.append((matchDtaHor.isPrimary() ? "legacyKeyA" : "legacyKeyB") +
                "='" + escapeSql(matchDtaHor.getLegacyKey()) + "' AND ");
        sb.append("state=1");
        MatchKeyManagerFactory.getInstance(matchDtaHor.getDBData()).generalUpdate("state=2", sb.toString());
    }

    /**
     * Issues the same update as disApprove, state 1 back to 0, with the condition built by
     * fillBuffer.
     */
    public static void changeStateWhenSendToOap(MatchSource matchSource, MatchDtaHor primaryRecord) throws Exception {
        StringBuffer sb = fillBuffer(primaryRecord, 1);
        MatchKeyManagerFactory.getInstance(primaryRecord.getDBData()).generalUpdate("state=0", sb.toString());
    }

    /**
     * Builds the WHERE text for legacyKeyA and the given state: source 7, key AB'1 and state 1
     * give matchSourceId=7 AND legacyKeyA='AB''1' AND state=1.
     */
    private static StringBuffer fillBuffer(MatchDtaHor matchDtaHor, int state) throws Exception {
        StringBuffer sb = new StringBuffer();
        sb.append("matchSourceId=" + matchDtaHor.getMatchSourceId() + " AND ");
        sb.append("legacyKeyA='" + escapeSql(matchDtaHor.getLegacyKey()) + "' AND ");
        sb.append("state=" + state);
        return sb;
    }

    /**
     * Doubles single quotes so a value can be placed safely inside a quoted SQL string literal.
     */
    private static String escapeSql(String value) {
        // A null key passes through as null, and string concatenation then writes the text null
        // between the quotes.
        return value == null ? null : value.replace("'", "''");
    }
}
