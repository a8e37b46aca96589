/*
 * Maps one row of a database table to a Java object with a three-part key (an int and two
 * strings), thirty text columns and thirteen decimal columns, and keeps that row in step with the
 * database. Each setter normalises its argument, ignores an unchanged value, lets preSet check the
 * transaction and keep the pre-change image, and then lets autoUpdate save at once or leave the
 * row dirty while updates are held or deferred. save inserts a new row or runs an optimistic
 * UPDATE whose WHERE clause matches every column against currentDBImage, so a row changed
 * elsewhere updates nothing and raises UpdateException. Inside an AtomicDBTransaction the object
 * registers as a listener and keeps a TransactionImage, which commit retakes and rollback copies
 * back. A per-object relation cache holds related objects and lists and filters out deleted ones
 * when read.
 */
package nl.quarara.matching.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.exception.CreateException;
import nl.quarara.jsql.exception.DeletedException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.db.MMOut;
import nl.quarara.matching.db.MMOutDataBean;
import nl.quarara.matching.db.MMOutPK;

import org.w3c.dom.DOMImplementation;

/**
 * Implements the MMOut interface together with the persistence and transaction-listener contracts.
 * It registers itself with addListener(this) in insert, update and delete so that an
 * AtomicDBTransaction can call back into it.
 */
public class MMOut_Impl implements MMOut, BusinessObject_Impl, DBTransactionListener {

    /**
     * Application name passed to DBData.getDefaultDBData by the no-argument constructor to choose
     * the database.
     */
    private static final String APPLICATION = "mm";
    /**
     * Shared metadata that turns logical column names such as "Value01" into the table and column
     * names for the current ConnectionProvider. Every SQL string and every ResultSet read in this
     * class goes through it, so a renamed column is handled there and not here.
     */
    private static final PersistenceMetaData pmd = PersistenceMetaDataMMOut.getInstance();
    private static final AttributeAccessor generalAccessor = new AttributeAccessor();
    protected static final boolean verbose = Log.debug();
    protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    protected static final boolean autoUpdate = true;
    /**
     * When false, addCachedRelationObject returns its argument without storing it, so every
     * relation lookup misses and related data is fetched again each time.
     */
    protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
    /**
     * When false, deferUpdate always returns false, so every change made outside a hold is written
     * straight away.
     */
    protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

    /**
     * True once this object has registered with an AtomicDBTransaction to be written later.
     * assureStorage then skips its forced insert, and save, commit and rollback clear it again.
     */
    protected boolean updateDefered;
    /**
     * While true, autoUpdate only marks the row dirty and does not save. set() raises it around
     * its batch of setters, and assureStorage lowers it for exactly one forced save.
     */
    protected boolean holdUpdate;
    /**
     * Set by preSet and autoUpdate when a value changes. save only issues an UPDATE for a stored
     * row while this is true, and a successful insert or update clears it.
     */
    protected boolean dirty;
    /**
     * True when a row for this object is taken to exist: set by the ResultSet constructor and by
     * insert, cleared again when an insert fails, and restored by rollback from the transaction
     * snapshot.
     */
    protected boolean stored;
    /**
     * Once true, autoUpdate and save throw InvalidStateException and delete returns at once; only
     * rollback can set it back from the snapshot.
     */
    protected boolean deleted;
    /**
     * Raised by the constructors while they fill the fields, so preSet and autoUpdate return at
     * once and no database work starts before the object is complete.
     */
    protected boolean underConstruction;
    /**
     * Stops the object from registering with the same AtomicDBTransaction twice. commit and
     * rollback reset it so the next write in a new transaction registers again.
     */
    protected boolean participatingInTransaction;
    protected int hashCode;
    /**
     * Map from role name to a related object or ArrayListImpl. It is transient, so a serialized
     * copy arrives without it, and it is created only when the first relation is cached.
     */
    protected transient HashMap relationalCache;

    /**
     * Snapshot of the column values plus the stored and deleted flags, taken at the first image
     * update inside an AtomicDBTransaction. rollback restores from it and commit retakes it.
     */
    private TransactionImage transactionImage;
    /**
     * Column values as last read from or written to the database. update binds them in its WHERE
     * clause, so they must keep the pre-change values until the UPDATE has succeeded.
     */
    private DBImage currentDBImage;

    /**
     * First key part. Being an int it has no null form; it starts at 0.
     */
    protected int matchSourceId;

    /**
     * Second and third key parts. The setters turn null into the empty string, but loadData
     * assigns whatever the ResultSet returns.
     */
    protected String legacyKey1;

    protected String legacyKey2;

    /**
     * Thirty text columns with no rules beyond the shared setter pattern of null to empty string
     * and skip when equal.
     */
    protected String value01;

    protected String value02;

    protected String value03;

    protected String value04;

    protected String value05;

    protected String value06;

    protected String value07;

    protected String value08;

    protected String value09;

    protected String value10;

    protected String value11;

    protected String value12;

    protected String value13;

    protected String value14;

    protected String value15;

    protected String value16;

    protected String value17;

    protected String value18;

    protected String value19;

    protected String value20;

    protected String value21;

    protected String value22;

    protected String value23;

    protected String value24;

    protected String value25;

    protected String value26;

    protected String value27;

    protected String value28;

    protected String value29;

    protected String value30;

    /**
     * Thirteen decimal columns. The setters turn null into zero at scale 5, and insert and update
     * bind each with scale 5.
     */
    protected BigDecimal amtMatched;

    protected BigDecimal amtMatchedF;

    protected BigDecimal qtyMatched;

    protected BigDecimal amtAccepted1;

    protected BigDecimal amtAccepted1F;

    protected BigDecimal amtAccepted2;

    protected BigDecimal amtAccepted2F;

    protected BigDecimal amtAcceptedPrice;

    protected BigDecimal amtAcceptedRate;

    protected BigDecimal amtWriteOff1;

    protected BigDecimal amtWriteOff1F;

    protected BigDecimal amtWriteOff2;

    protected BigDecimal amtWriteOff2F;

    /**
     * Uses the default DBData for the application. All fields start at their defaults and no row
     * exists until a key getter or a change triggers save.
     */
    protected MMOut_Impl() throws Exception {
        this(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Only resets the fields. stored stays false, so the first key getter or the first change
     * inserts the row, unless updates are deferred or held.
     */
    protected MMOut_Impl(DBData _dbd) throws Exception {
        dbd = _dbd;
        initializeTheImplementationClass();
    }

    /**
     * Sets only the key. underConstruction is raised around the setters so neither preSet nor
     * autoUpdate touches the database, and it is lowered in finally even if a setter throws.
     */
    protected MMOut_Impl(DBData _dbd, int _matchSourceId, String _legacyKey1, String _legacyKey2) throws Exception {
        dbd = _dbd;
        initializeTheImplementationClass();
        try {
            underConstruction = true;

            setMatchSourceId(_matchSourceId);
            setLegacyKey1(_legacyKey1);
            setLegacyKey2(_legacyKey2);
        } finally {
            underConstruction = false;
        }
    }

    protected MMOut_Impl(DBData _dbd, MMOutDataBean dataBean) throws Exception {
        dbd = _dbd;
        // The exact class name is compared, so a subclass of MMOutDataBean is rejected with
        // IllegalArgumentException before any field is filled.
        if (!dataBean.getClass().getName().equals("nl.quarara.matching.db.MMOutDataBean")) {
            throw new IllegalArgumentException("JSQL: Tried to instantiate MMOut with " + dataBean.getClass().getName() + "!! Use nl.quarara.matching.db.MMOutDataBean instead !");
        }

        // Every bean value passes through its setter, so nulls get the same empty-string and zero
        // defaults as later changes, while underConstruction keeps these calls from saving.
        initializeTheImplementationClass();
        try {
            underConstruction = true;
            setMatchSourceId(dataBean.getMatchSourceId());
            setLegacyKey1(dataBean.getLegacyKey1());
            setLegacyKey2(dataBean.getLegacyKey2());
            setValue01(dataBean.getValue01());
            setValue02(dataBean.getValue02());
            setValue03(dataBean.getValue03());
            setValue04(dataBean.getValue04());
            setValue05(dataBean.getValue05());
            setValue06(dataBean.getValue06());
            setValue07(dataBean.getValue07());
            setValue08(dataBean.getValue08());
            setValue09(dataBean.getValue09());
            setValue10(dataBean.getValue10());
            setValue11(dataBean.getValue11());
            setValue12(dataBean.getValue12());
            setValue13(dataBean.getValue13());
            setValue14(dataBean.getValue14());
            setValue15(dataBean.getValue15());
            setValue16(dataBean.getValue16());
            setValue17(dataBean.getValue17());
            setValue18(dataBean.getValue18());
            setValue19(dataBean.getValue19());
            setValue20(dataBean.getValue20());
            setValue21(dataBean.getValue21());
            setValue22(dataBean.getValue22());
            setValue23(dataBean.getValue23());
            setValue24(dataBean.getValue24());
            setValue25(dataBean.getValue25());
            setValue26(dataBean.getValue26());
            setValue27(dataBean.getValue27());
            setValue28(dataBean.getValue28());
            setValue29(dataBean.getValue29());
            setValue30(dataBean.getValue30());
            setAmtMatched(dataBean.getAmtMatched());
            setAmtMatchedF(dataBean.getAmtMatchedF());
            setQtyMatched(dataBean.getQtyMatched());
            setAmtAccepted1(dataBean.getAmtAccepted1());
            setAmtAccepted1F(dataBean.getAmtAccepted1F());
            setAmtAccepted2(dataBean.getAmtAccepted2());
            setAmtAccepted2F(dataBean.getAmtAccepted2F());
            setAmtAcceptedPrice(dataBean.getAmtAcceptedPrice());
            setAmtAcceptedRate(dataBean.getAmtAcceptedRate());
            setAmtWriteOff1(dataBean.getAmtWriteOff1());
            setAmtWriteOff1F(dataBean.getAmtWriteOff1F());
            setAmtWriteOff2(dataBean.getAmtWriteOff2());
            setAmtWriteOff2F(dataBean.getAmtWriteOff2F());
        } finally {
            underConstruction = false;
        }
    }

    /**
     * Builds an object for a row that already exists: loadData fills the fields from the current
     * ResultSet position, and stored is set so the first change leads to UPDATE rather than
     * INSERT.
     */
    public MMOut_Impl(DBData _dbd, ResultSet rs) throws Exception {
        dbd = _dbd;
        loadData(rs);
        stored = true;
    }

    /**
     * Resets every field first, so nothing from an earlier state survives a reload, then reads
     * each column by the name pmd gives for this provider. A column missing from the ResultSet
     * makes the JDBC get call throw. refreshData and the ResultSet constructor both come through
     * here.
     */
    public void loadData(ResultSet rs) throws Exception {
        initializeTheImplementationClass();
        ConnectionProvider provider = getConnectionProvider();
        // Fields are assigned directly, not through setters, so the null rules do not apply: JDBC
        // getInt gives 0 for a NULL column while getString and getBigDecimal give null.
        matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
        legacyKey1 = rs.getString(pmd.getFieldName("LegacyKey1", provider));
        legacyKey2 = rs.getString(pmd.getFieldName("LegacyKey2", provider));
        value01 = rs.getString(pmd.getFieldName("Value01", provider));
        value02 = rs.getString(pmd.getFieldName("Value02", provider));
        value03 = rs.getString(pmd.getFieldName("Value03", provider));
        value04 = rs.getString(pmd.getFieldName("Value04", provider));
        value05 = rs.getString(pmd.getFieldName("Value05", provider));
        value06 = rs.getString(pmd.getFieldName("Value06", provider));
        value07 = rs.getString(pmd.getFieldName("Value07", provider));
        value08 = rs.getString(pmd.getFieldName("Value08", provider));
        value09 = rs.getString(pmd.getFieldName("Value09", provider));
        value10 = rs.getString(pmd.getFieldName("Value10", provider));
        value11 = rs.getString(pmd.getFieldName("Value11", provider));
        value12 = rs.getString(pmd.getFieldName("Value12", provider));
        value13 = rs.getString(pmd.getFieldName("Value13", provider));
        value14 = rs.getString(pmd.getFieldName("Value14", provider));
        value15 = rs.getString(pmd.getFieldName("Value15", provider));
        value16 = rs.getString(pmd.getFieldName("Value16", provider));
        value17 = rs.getString(pmd.getFieldName("Value17", provider));
        value18 = rs.getString(pmd.getFieldName("Value18", provider));
        value19 = rs.getString(pmd.getFieldName("Value19", provider));
        value20 = rs.getString(pmd.getFieldName("Value20", provider));
        value21 = rs.getString(pmd.getFieldName("Value21", provider));
        value22 = rs.getString(pmd.getFieldName("Value22", provider));
        value23 = rs.getString(pmd.getFieldName("Value23", provider));
        value24 = rs.getString(pmd.getFieldName("Value24", provider));
        value25 = rs.getString(pmd.getFieldName("Value25", provider));
        value26 = rs.getString(pmd.getFieldName("Value26", provider));
        value27 = rs.getString(pmd.getFieldName("Value27", provider));
        value28 = rs.getString(pmd.getFieldName("Value28", provider));
        value29 = rs.getString(pmd.getFieldName("Value29", provider));
        value30 = rs.getString(pmd.getFieldName("Value30", provider));
        amtMatched = rs.getBigDecimal(pmd.getFieldName("AmtMatched", provider));
        amtMatchedF = rs.getBigDecimal(pmd.getFieldName("AmtMatchedF", provider));
        qtyMatched = rs.getBigDecimal(pmd.getFieldName("QtyMatched", provider));
        amtAccepted1 = rs.getBigDecimal(pmd.getFieldName("AmtAccepted1", provider));
        amtAccepted1F = rs.getBigDecimal(pmd.getFieldName("AmtAccepted1F", provider));
        amtAccepted2 = rs.getBigDecimal(pmd.getFieldName("AmtAccepted2", provider));
        amtAccepted2F = rs.getBigDecimal(pmd.getFieldName("AmtAccepted2F", provider));
        amtAcceptedPrice = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedPrice", provider));
        amtAcceptedRate = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedRate", provider));
        amtWriteOff1 = rs.getBigDecimal(pmd.getFieldName("AmtWriteOff1", provider));
        amtWriteOff1F = rs.getBigDecimal(pmd.getFieldName("AmtWriteOff1F", provider));
        amtWriteOff2 = rs.getBigDecimal(pmd.getFieldName("AmtWriteOff2", provider));
        amtWriteOff2F = rs.getBigDecimal(pmd.getFieldName("AmtWriteOff2F", provider));
        // The image is dropped so it matches the reloaded values. If a transaction snapshot exists
        // the image is rebuilt at once; updateTransactionImage leaves that existing snapshot as it
        // was, because it is neither missing nor forced.
        currentDBImage = null;
        if (transactionImage != null)
            updateDBImage();
    }

    /**
     * Asked for afresh on every call rather than kept in a field; each database path,
     * validateProvider and deferUpdate call it again.
     */
    protected ConnectionProvider getConnectionProvider() throws Exception {
        return nl.quarara.jsql.DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * Builds a new MMOutPK from the key getters. Because those getters go through assureStorage,
     * asking an unstored object for its key can insert it first.
     */
    public Object getPrimaryKey() throws Exception {
        MMOutPK r_pk = new MMOutPK();
        r_pk.setMatchSourceId(getMatchSourceId());
        r_pk.setLegacyKey1(getLegacyKey1());
        r_pk.setLegacyKey2(getLegacyKey2());
        return r_pk;
    }

    /**
     * Key getters call assureStorage first: for an object that is neither stored nor deferred,
     * reading the key forces an insert so the key refers to a real row. During construction this
     * does nothing because autoUpdate returns early.
     */
    public int getMatchSourceId() throws Exception {
        assureStorage();
        return matchSourceId;
    }

    public String getLegacyKey1() throws Exception {
        assureStorage();
        return legacyKey1;
    }

    public String getLegacyKey2() throws Exception {
        assureStorage();
        return legacyKey2;
    }

    /**
     * Non-key getters return the field directly with no storage check; the same holds for every
     * value and amount getter below.
     */
    public String getValue01() throws Exception {
        return value01;
    }

    public String getValue02() throws Exception {
        return value02;
    }

    public String getValue03() throws Exception {
        return value03;
    }

    public String getValue04() throws Exception {
        return value04;
    }

    public String getValue05() throws Exception {
        return value05;
    }

    public String getValue06() throws Exception {
        return value06;
    }

    public String getValue07() throws Exception {
        return value07;
    }

    public String getValue08() throws Exception {
        return value08;
    }

    public String getValue09() throws Exception {
        return value09;
    }

    public String getValue10() throws Exception {
        return value10;
    }

    public String getValue11() throws Exception {
        return value11;
    }

    public String getValue12() throws Exception {
        return value12;
    }

    public String getValue13() throws Exception {
        return value13;
    }

    public String getValue14() throws Exception {
        return value14;
    }

    public String getValue15() throws Exception {
        return value15;
    }

    public String getValue16() throws Exception {
        return value16;
    }

    public String getValue17() throws Exception {
        return value17;
    }

    public String getValue18() throws Exception {
        return value18;
    }

    public String getValue19() throws Exception {
        return value19;
    }

    public String getValue20() throws Exception {
        return value20;
    }

    public String getValue21() throws Exception {
        return value21;
    }

    public String getValue22() throws Exception {
        return value22;
    }

    public String getValue23() throws Exception {
        return value23;
    }

    public String getValue24() throws Exception {
        return value24;
    }

    public String getValue25() throws Exception {
        return value25;
    }

    public String getValue26() throws Exception {
        return value26;
    }

    public String getValue27() throws Exception {
        return value27;
    }

    public String getValue28() throws Exception {
        return value28;
    }

    public String getValue29() throws Exception {
        return value29;
    }

    public String getValue30() throws Exception {
        return value30;
    }

    /**
     * Amounts come back as held: a value read from the database keeps the scale the ResultSet gave
     * it, while defaults and nulls set through setters have scale 5.
     */
    public BigDecimal getAmtMatched() throws Exception {
        return amtMatched;
    }

    public BigDecimal getAmtMatchedF() throws Exception {
        return amtMatchedF;
    }

    public BigDecimal getQtyMatched() throws Exception {
        return qtyMatched;
    }

    public BigDecimal getAmtAccepted1() throws Exception {
        return amtAccepted1;
    }

    public BigDecimal getAmtAccepted1F() throws Exception {
        return amtAccepted1F;
    }

    public BigDecimal getAmtAccepted2() throws Exception {
        return amtAccepted2;
    }

    public BigDecimal getAmtAccepted2F() throws Exception {
        return amtAccepted2F;
    }

    public BigDecimal getAmtAcceptedPrice() throws Exception {
        return amtAcceptedPrice;
    }

    public BigDecimal getAmtAcceptedRate() throws Exception {
        return amtAcceptedRate;
    }

    public BigDecimal getAmtWriteOff1() throws Exception {
        return amtWriteOff1;
    }

    public BigDecimal getAmtWriteOff1F() throws Exception {
        return amtWriteOff1F;
    }

    public BigDecimal getAmtWriteOff2() throws Exception {
        return amtWriteOff2;
    }

    public BigDecimal getAmtWriteOff2F() throws Exception {
        return amtWriteOff2F;
    }

    /**
     * There is no null case for the int key. The comparison goes through getMatchSourceId, which
     * may insert an unstored object first. A changed key is written by update, whose SET list
     * includes the key columns while its WHERE clause uses the old ones; the cached hashCode is
     * not recomputed.
     */
    public void setMatchSourceId(int _matchSourceId) throws Exception {
        if (((_matchSourceId) == this.getMatchSourceId())) {
            return;
        }
        preSet();

        this.matchSourceId = _matchSourceId;
        autoUpdate();
    }

    /**
     * Null becomes the empty string, then an equal value returns before preSet so nothing is
     * marked dirty. Otherwise preSet runs before the assignment and autoUpdate after it. That
     * order matters: assigning first would let preSet copy the new value into the image that
     * update's WHERE clause uses to find the row.
     */
    public void setLegacyKey1(String _legacyKey1) throws Exception {
        if (_legacyKey1 == null) {
            _legacyKey1 = "";
        }
        // String.equals is used, not ==, so another String object with the same text counts as
        // unchanged and causes no write.
        if (_legacyKey1.equals(this.getLegacyKey1())) {
            return;
        }
        preSet();

        this.legacyKey1 = _legacyKey1;
        autoUpdate();
    }

    public void setLegacyKey2(String _legacyKey2) throws Exception {
        if (_legacyKey2 == null) {
            _legacyKey2 = "";
        }
        if (_legacyKey2.equals(this.getLegacyKey2())) {
            return;
        }
        preSet();

        this.legacyKey2 = _legacyKey2;
        autoUpdate();
    }

    /**
     * Same pattern as the key setters but with no storage check in the getter. Null and "" both
     * end up as "", so this setter can never write a NULL.
     */
    public void setValue01(String _value01) throws Exception {
        if (_value01 == null) {
            _value01 = "";
        }
        if (_value01.equals(this.getValue01())) {
            return;
        }
        preSet();

        this.value01 = _value01;
        autoUpdate();
    }

    /**
     * Each value setter from here to setValue30 repeats this null-to-empty, skip-if-equal, preSet,
     * assign, autoUpdate sequence for its own column.
     */
    public void setValue02(String _value02) throws Exception {
        if (_value02 == null) {
            _value02 = "";
        }
        if (_value02.equals(this.getValue02())) {
            return;
        }
        preSet();

        this.value02 = _value02;
        autoUpdate();
    }

    public void setValue03(String _value03) throws Exception {
        if (_value03 == null) {
            _value03 = "";
        }
        if (_value03.equals(this.getValue03())) {
            return;
        }
        preSet();

        this.value03 = _value03;
        autoUpdate();
    }

    public void setValue04(String _value04) throws Exception {
        if (_value04 == null) {
            _value04 = "";
        }
        if (_value04.equals(this.getValue04())) {
            return;
        }
        preSet();

        this.value04 = _value04;
        autoUpdate();
    }

    public void setValue05(String _value05) throws Exception {
        if (_value05 == null) {
            _value05 = "";
        }
        if (_value05.equals(this.getValue05())) {
            return;
        }
        preSet();

        this.value05 = _value05;
        autoUpdate();
    }

    public void setValue06(String _value06) throws Exception {
        if (_value06 == null) {
            _value06 = "";
        }
        if (_value06.equals(this.getValue06())) {
            return;
        }
        preSet();

        this.value06 = _value06;
        autoUpdate();
    }

    public void setValue07(String _value07) throws Exception {
        if (_value07 == null) {
            _value07 = "";
        }
        if (_value07.equals(this.getValue07())) {
            return;
        }
        preSet();

        this.value07 = _value07;
        autoUpdate();
    }

    public void setValue08(String _value08) throws Exception {
        if (_value08 == null) {
            _value08 = "";
        }
        if (_value08.equals(this.getValue08())) {
            return;
        }
        preSet();

        this.value08 = _value08;
        autoUpdate();
    }

    public void setValue09(String _value09) throws Exception {
        if (_value09 == null) {
            _value09 = "";
        }
        if (_value09.equals(this.getValue09())) {
            return;
        }
        preSet();

        this.value09 = _value09;
        autoUpdate();
    }

    public void setValue10(String _value10) throws Exception {
        if (_value10 == null) {
            _value10 = "";
        }
        if (_value10.equals(this.getValue10())) {
            return;
        }
        preSet();

        this.value10 = _value10;
        autoUpdate();
    }

    public void setValue11(String _value11) throws Exception {
        if (_value11 == null) {
            _value11 = "";
        }
        if (_value11.equals(this.getValue11())) {
            return;
        }
        preSet();

        this.value11 = _value11;
        autoUpdate();
    }

    public void setValue12(String _value12) throws Exception {
        if (_value12 == null) {
            _value12 = "";
        }
        if (_value12.equals(this.getValue12())) {
            return;
        }
        preSet();

        this.value12 = _value12;
        autoUpdate();
    }

    public void setValue13(String _value13) throws Exception {
        if (_value13 == null) {
            _value13 = "";
        }
        if (_value13.equals(this.getValue13())) {
            return;
        }
        preSet();

        this.value13 = _value13;
        autoUpdate();
    }

    public void setValue14(String _value14) throws Exception {
        if (_value14 == null) {
            _value14 = "";
        }
        if (_value14.equals(this.getValue14())) {
            return;
        }
        preSet();

        this.value14 = _value14;
        autoUpdate();
    }

    public void setValue15(String _value15) throws Exception {
        if (_value15 == null) {
            _value15 = "";
        }
        if (_value15.equals(this.getValue15())) {
            return;
        }
        preSet();

        this.value15 = _value15;
        autoUpdate();
    }

    public void setValue16(String _value16) throws Exception {
        if (_value16 == null) {
            _value16 = "";
        }
        if (_value16.equals(this.getValue16())) {
            return;
        }
        preSet();

        this.value16 = _value16;
        autoUpdate();
    }

    public void setValue17(String _value17) throws Exception {
        if (_value17 == null) {
            _value17 = "";
        }
        if (_value17.equals(this.getValue17())) {
            return;
        }
        preSet();

        this.value17 = _value17;
        autoUpdate();
    }

    public void setValue18(String _value18) throws Exception {
        if (_value18 == null) {
            _value18 = "";
        }
        if (_value18.equals(this.getValue18())) {
            return;
        }
        preSet();

        this.value18 = _value18;
        autoUpdate();
    }

    public void setValue19(String _value19) throws Exception {
        if (_value19 == null) {
            _value19 = "";
        }
        if (_value19.equals(this.getValue19())) {
            return;
        }
        preSet();

        this.value19 = _value19;
        autoUpdate();
    }

    public void setValue20(String _value20) throws Exception {
        if (_value20 == null) {
            _value20 = "";
        }
        if (_value20.equals(this.getValue20())) {
            return;
        }
        preSet();

        this.value20 = _value20;
        autoUpdate();
    }

    public void setValue21(String _value21) throws Exception {
        if (_value21 == null) {
            _value21 = "";
        }
        if (_value21.equals(this.getValue21())) {
            return;
        }
        preSet();

        this.value21 = _value21;
        autoUpdate();
    }

    public void setValue22(String _value22) throws Exception {
        if (_value22 == null) {
            _value22 = "";
        }
        if (_value22.equals(this.getValue22())) {
            return;
        }
        preSet();

        this.value22 = _value22;
        autoUpdate();
    }

    public void setValue23(String _value23) throws Exception {
        if (_value23 == null) {
            _value23 = "";
        }
        if (_value23.equals(this.getValue23())) {
            return;
        }
        preSet();

        this.value23 = _value23;
        autoUpdate();
    }

    public void setValue24(String _value24) throws Exception {
        if (_value24 == null) {
            _value24 = "";
        }
        if (_value24.equals(this.getValue24())) {
            return;
        }
        preSet();

        this.value24 = _value24;
        autoUpdate();
    }

    public void setValue25(String _value25) throws Exception {
        if (_value25 == null) {
            _value25 = "";
        }
        if (_value25.equals(this.getValue25())) {
            return;
        }
        preSet();

        this.value25 = _value25;
        autoUpdate();
    }

    public void setValue26(String _value26) throws Exception {
        if (_value26 == null) {
            _value26 = "";
        }
        if (_value26.equals(this.getValue26())) {
            return;
        }
        preSet();

        this.value26 = _value26;
        autoUpdate();
    }

    public void setValue27(String _value27) throws Exception {
        if (_value27 == null) {
            _value27 = "";
        }
        if (_value27.equals(this.getValue27())) {
            return;
        }
        preSet();

        this.value27 = _value27;
        autoUpdate();
    }

    public void setValue28(String _value28) throws Exception {
        if (_value28 == null) {
            _value28 = "";
        }
        if (_value28.equals(this.getValue28())) {
            return;
        }
        preSet();

        this.value28 = _value28;
        autoUpdate();
    }

    public void setValue29(String _value29) throws Exception {
        if (_value29 == null) {
            _value29 = "";
        }
        if (_value29.equals(this.getValue29())) {
            return;
        }
        preSet();

        this.value29 = _value29;
        autoUpdate();
    }

    /**
     * Last text setter; the decimal setters after it use zero at scale 5 instead of the empty
     * string.
     */
    public void setValue30(String _value30) throws Exception {
        if (_value30 == null) {
            _value30 = "";
        }
        if (_value30.equals(this.getValue30())) {
            return;
        }
        preSet();

        this.value30 = _value30;
        autoUpdate();
    }

    /**
     * Null becomes zero at scale 5. BigDecimal.equals also compares scale, so a field holding 1.50
     * (scale 2) and an argument 1.50000 (scale 5) count as different: the setter marks the row
     * dirty and saves although the numbers are equal.
     */
    public void setAmtMatched(BigDecimal _amtMatched) throws Exception {
        if (_amtMatched == null) {
            // new BigDecimal("0.00") has scale 2; setScale(5, ...) gives 0.00000. Zero needs no
            // rounding, so the rounding-mode argument has no effect on the result.
            _amtMatched = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtMatched.equals(this.getAmtMatched())) {
            return;
        }
        preSet();

        this.amtMatched = _amtMatched;
        autoUpdate();
    }

    public void setAmtMatchedF(BigDecimal _amtMatchedF) throws Exception {
        if (_amtMatchedF == null) {
            _amtMatchedF = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtMatchedF.equals(this.getAmtMatchedF())) {
            return;
        }
        preSet();

        this.amtMatchedF = _amtMatchedF;
        autoUpdate();
    }

    /**
     * Quantity setter; the same null and scale rules apply as for the amount setters around it.
     */
    public void setQtyMatched(BigDecimal _qtyMatched) throws Exception {
        if (_qtyMatched == null) {
            _qtyMatched = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_qtyMatched.equals(this.getQtyMatched())) {
            return;
        }
        preSet();

        this.qtyMatched = _qtyMatched;
        autoUpdate();
    }

    public void setAmtAccepted1(BigDecimal _amtAccepted1) throws Exception {
        if (_amtAccepted1 == null) {
            _amtAccepted1 = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtAccepted1.equals(this.getAmtAccepted1())) {
            return;
        }
        preSet();

        this.amtAccepted1 = _amtAccepted1;
        autoUpdate();
    }

    public void setAmtAccepted1F(BigDecimal _amtAccepted1F) throws Exception {
        if (_amtAccepted1F == null) {
            _amtAccepted1F = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtAccepted1F.equals(this.getAmtAccepted1F())) {
            return;
        }
        preSet();

        this.amtAccepted1F = _amtAccepted1F;
        autoUpdate();
    }

    public void setAmtAccepted2(BigDecimal _amtAccepted2) throws Exception {
        if (_amtAccepted2 == null) {
            _amtAccepted2 = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtAccepted2.equals(this.getAmtAccepted2())) {
            return;
        }
        preSet();

        this.amtAccepted2 = _amtAccepted2;
        autoUpdate();
    }

    public void setAmtAccepted2F(BigDecimal _amtAccepted2F) throws Exception {
        if (_amtAccepted2F == null) {
            _amtAccepted2F = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtAccepted2F.equals(this.getAmtAccepted2F())) {
            return;
        }
        preSet();

        this.amtAccepted2F = _amtAccepted2F;
        autoUpdate();
    }

    public void setAmtAcceptedPrice(BigDecimal _amtAcceptedPrice) throws Exception {
        if (_amtAcceptedPrice == null) {
            _amtAcceptedPrice = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtAcceptedPrice.equals(this.getAmtAcceptedPrice())) {
            return;
        }
        preSet();

        this.amtAcceptedPrice = _amtAcceptedPrice;
        autoUpdate();
    }

    public void setAmtAcceptedRate(BigDecimal _amtAcceptedRate) throws Exception {
        if (_amtAcceptedRate == null) {
            _amtAcceptedRate = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtAcceptedRate.equals(this.getAmtAcceptedRate())) {
            return;
        }
        preSet();

        this.amtAcceptedRate = _amtAcceptedRate;
        autoUpdate();
    }

    /**
     * Write-off setters follow the same rule: null stored as 0.00000, an equal value of equal
     * scale ignored.
     */
    public void setAmtWriteOff1(BigDecimal _amtWriteOff1) throws Exception {
        if (_amtWriteOff1 == null) {
            _amtWriteOff1 = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtWriteOff1.equals(this.getAmtWriteOff1())) {
            return;
        }
        preSet();

        this.amtWriteOff1 = _amtWriteOff1;
        autoUpdate();
    }

    public void setAmtWriteOff1F(BigDecimal _amtWriteOff1F) throws Exception {
        if (_amtWriteOff1F == null) {
            _amtWriteOff1F = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtWriteOff1F.equals(this.getAmtWriteOff1F())) {
            return;
        }
        preSet();

        this.amtWriteOff1F = _amtWriteOff1F;
        autoUpdate();
    }

    public void setAmtWriteOff2(BigDecimal _amtWriteOff2) throws Exception {
        if (_amtWriteOff2 == null) {
            _amtWriteOff2 = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtWriteOff2.equals(this.getAmtWriteOff2())) {
            return;
        }
        preSet();

        this.amtWriteOff2 = _amtWriteOff2;
        autoUpdate();
    }

    public void setAmtWriteOff2F(BigDecimal _amtWriteOff2F) throws Exception {
        if (_amtWriteOff2F == null) {
            _amtWriteOff2F = new BigDecimal("0.00").setScale(5, 6);
        }
        if (_amtWriteOff2F.equals(this.getAmtWriteOff2F())) {
            return;
        }
        preSet();

        this.amtWriteOff2F = _amtWriteOff2F;
        autoUpdate();
    }

    /**
     * Puts every field at its default: 0 for the int, empty strings, and zero at scale 5 for the
     * decimals. It is reached from every constructor and from loadData, before any value is read
     * or set.
     */
    private void initializeTheImplementationClass() throws Exception {
        // Initialiseren  
        this.matchSourceId = (int) 0;

        // Empty string, the same value the setters store for null, so a new object and a
        // setter-cleared field compare equal.
        this.legacyKey1 = "";

        this.legacyKey2 = "";

        this.value01 = "";

        this.value02 = "";

        this.value03 = "";

        this.value04 = "";

        this.value05 = "";

        this.value06 = "";

        this.value07 = "";

        this.value08 = "";

        this.value09 = "";

        this.value10 = "";

        this.value11 = "";

        this.value12 = "";

        this.value13 = "";

        this.value14 = "";

        this.value15 = "";

        this.value16 = "";

        this.value17 = "";

        this.value18 = "";

        this.value19 = "";

        this.value20 = "";

        this.value21 = "";

        this.value22 = "";

        this.value23 = "";

        this.value24 = "";

        this.value25 = "";

        this.value26 = "";

        this.value27 = "";

        this.value28 = "";

        this.value29 = "";

        this.value30 = "";

        // Zero at scale 5 matches the setter default exactly, scale included, so setting null on a
        // fresh object is seen as no change.
        this.amtMatched = new BigDecimal("0.00").setScale(5, 6);

        this.amtMatchedF = new BigDecimal("0.00").setScale(5, 6);

        this.qtyMatched = new BigDecimal("0.00").setScale(5, 6);

        this.amtAccepted1 = new BigDecimal("0.00").setScale(5, 6);

        this.amtAccepted1F = new BigDecimal("0.00").setScale(5, 6);

        this.amtAccepted2 = new BigDecimal("0.00").setScale(5, 6);

        this.amtAccepted2F = new BigDecimal("0.00").setScale(5, 6);

        this.amtAcceptedPrice = new BigDecimal("0.00").setScale(5, 6);

        this.amtAcceptedRate = new BigDecimal("0.00").setScale(5, 6);

        this.amtWriteOff1 = new BigDecimal("0.00").setScale(5, 6);

        this.amtWriteOff1F = new BigDecimal("0.00").setScale(5, 6);

        this.amtWriteOff2 = new BigDecimal("0.00").setScale(5, 6);

        this.amtWriteOff2F = new BigDecimal("0.00").setScale(5, 6);
    }

    /**
     * Copies the live fields into currentDBImage, creating it on first use. Strings and
     * BigDecimals are immutable, so sharing references is enough: later setters assign new objects
     * and the image keeps the old ones.
     */
    protected void updateDBImage() throws Exception {
        if (currentDBImage == null) {
            currentDBImage = new DBImage();
        }

        currentDBImage.matchSourceId = matchSourceId;

        currentDBImage.legacyKey1 = legacyKey1;

        currentDBImage.legacyKey2 = legacyKey2;

        currentDBImage.value01 = value01;

        currentDBImage.value02 = value02;

        currentDBImage.value03 = value03;

        currentDBImage.value04 = value04;

        currentDBImage.value05 = value05;

        currentDBImage.value06 = value06;

        currentDBImage.value07 = value07;

        currentDBImage.value08 = value08;

        currentDBImage.value09 = value09;

        currentDBImage.value10 = value10;

        currentDBImage.value11 = value11;

        currentDBImage.value12 = value12;

        currentDBImage.value13 = value13;

        currentDBImage.value14 = value14;

        currentDBImage.value15 = value15;

        currentDBImage.value16 = value16;

        currentDBImage.value17 = value17;

        currentDBImage.value18 = value18;

        currentDBImage.value19 = value19;

        currentDBImage.value20 = value20;

        currentDBImage.value21 = value21;

        currentDBImage.value22 = value22;

        currentDBImage.value23 = value23;

        currentDBImage.value24 = value24;

        currentDBImage.value25 = value25;

        currentDBImage.value26 = value26;

        currentDBImage.value27 = value27;

        currentDBImage.value28 = value28;

        currentDBImage.value29 = value29;

        currentDBImage.value30 = value30;

        currentDBImage.amtMatched = amtMatched;

        currentDBImage.amtMatchedF = amtMatchedF;

        currentDBImage.qtyMatched = qtyMatched;

        currentDBImage.amtAccepted1 = amtAccepted1;

        currentDBImage.amtAccepted1F = amtAccepted1F;

        currentDBImage.amtAccepted2 = amtAccepted2;

        currentDBImage.amtAccepted2F = amtAccepted2F;

        currentDBImage.amtAcceptedPrice = amtAcceptedPrice;

        currentDBImage.amtAcceptedRate = amtAcceptedRate;

        currentDBImage.amtWriteOff1 = amtWriteOff1;

        currentDBImage.amtWriteOff1F = amtWriteOff1F;

        currentDBImage.amtWriteOff2 = amtWriteOff2;

        currentDBImage.amtWriteOff2F = amtWriteOff2F;

        // Only takes effect the first time inside an AtomicDBTransaction; later calls leave the
        // transaction snapshot unchanged.
        updateTransactionImage();
    }

    /**
     * Runs after each change. It does nothing during construction, refuses changes to a deleted
     * object and marks the row dirty. It saves at once unless deferUpdate registered the object
     * for a later write or a hold is active, in which case the change stays in memory until a
     * later save.
     */
    private void autoUpdate() throws Exception {
        if (underConstruction) {
            return;
        }
        if (deleted) {
            throw new InvalidStateException("MMOut is deleted!");
        }

        dirty = true;

        // deferUpdate is always evaluated first and has a side effect: with deferral on and an
        // AtomicDBTransaction present it registers this object, even when holdUpdate would have
        // stopped the save anyway.
        if (!deferUpdate() && !holdUpdate) {
            save();
        }
    }

    /**
     * Makes sure a row exists. When the object is neither stored nor deferred it lowers holdUpdate
     * for one autoUpdate call, so the insert happens even in the middle of set(). If deferUpdate
     * registers the object instead, updateDefered turns true and later calls skip this.
     */
    public void assureStorage() throws Exception {
        if (!stored && !updateDefered) {
            // The caller's hold value is kept and put back, so a surrounding set() still holds its
            // remaining setters after the forced save.
            boolean pre = holdUpdate;
            holdUpdate = false;
            autoUpdate();
            holdUpdate = pre;
        }
    }

    /**
     * Returns at once if already deleted. An unstored object is only flagged. A stored one first
     * joins an active AtomicDBTransaction so a rollback can bring it back, then asks the manager
     * to remove the row by primary key.
     */
    public void delete() throws Exception {

        if (deleted) {
            return;
        }

        if (stored) {
            ConnectionProvider provider = getConnectionProvider();

            if (!participatingInTransaction && provider instanceof AtomicDBTransaction) {
                // An object loaded but never changed has no image yet; it is built here because
                // updateTransactionImage reads it.
                if (currentDBImage == null)
                    updateDBImage();
                // When no snapshot exists yet, this records stored true and deleted false, so a
                // rollback after the delete restores a live, stored object.
                updateTransactionImage();
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
                updateDefered = false;
            }

            // The key is read through the getters; stored is true on this path, so assureStorage
            // does nothing.
            MMOutPK r_pk = new MMOutPK();
            r_pk.setMatchSourceId(getMatchSourceId());
            r_pk.setLegacyKey1(getLegacyKey1());
            r_pk.setLegacyKey2(getLegacyKey2());

            ((MMOutManager_Impl) MMOutManager_Impl.getInstance(dbd)).removeByPrimaryKey(r_pk);
        }

        // Set even for a row that was never stored, so later changes and saves throw instead of
        // inserting it.
        deleted = true;
    }

    /**
     * Saves pending changes first, so a deleted object throws InvalidStateException and a dirty
     * one is written before being overwritten by the reload. Then the relation cache is dropped
     * and the row is read again by its key through loadData.
     */
    public void refreshData() throws Exception {
        save();

        relationalCache = null;
        ResultSet rs = null;
        try {
            rs = ((MMOutManager_Impl) MMOutManager_Impl.getInstance(dbd)).getResultSet((MMOutPK) getPrimaryKey());
            loadData(rs);
        } catch (FinderException e) {
            // A failed lookup by the manager is reported as the row having been deleted by another
            // user.
            throw new DeletedException("Deleted by other user");
        } finally {
            // The ResultSet is closed even when loading fails; an error from close is only logged,
            // so it does not replace an exception already on its way out.
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * The hash is computed once and cached, with zero meaning not yet computed. It is built from a
     * fixed prefix, the database id and the key. For example, database id 3, source 7 and keys "A"
     * and "B" give the hash of "1258799179_3|7|A|B". It is not recomputed if the key fields change
     * later.
     */
    public int hashCode() {
        if (hashCode == 0) {
            try {
                hashCode = getCacheKey().hashCode();
            } catch (Exception e) {
                // Any failure, such as a null dbd, is rethrown unchecked with only its message
                // kept, because hashCode cannot declare exceptions.
                throw new RuntimeException(e.getMessage());
            }
        }
        return hashCode;
    }

    /**
     * The text that the cache keys this object by, the same text that the manager looks it up with.
     */
    public String getCacheKey() {
        // Fields are read directly rather than through the getters, so building the key never
        // triggers assureStorage. The prefix is fixed text and the parts are joined with "|".
        return "1258799179_" + dbd.getDBId() + "|" + matchSourceId + "|" + legacyKey1 + "|" + legacyKey2;
    }

    /**
     * Both public forms return a fresh bean filled from this object's current, possibly unsaved,
     * values.
     */
    public MMOutDataBean getDataBean() throws Exception {
        return getDataBean(null);
    }

    public MMOutDataBean getMMOutDataBean() throws Exception {
        return getDataBean(null);
    }

    /**
     * Fills the given bean or a new one. The key values pass through the getters, so producing a
     * bean from an unstored object can insert it first.
     */
    private MMOutDataBean getDataBean(MMOutDataBean dataBean) throws Exception {
        if (dataBean == null) {
            dataBean = new MMOutDataBean();
        }
        dataBean.setMatchSourceId(getMatchSourceId());
        dataBean.setLegacyKey1(getLegacyKey1());
        dataBean.setLegacyKey2(getLegacyKey2());
        dataBean.setValue01(getValue01());
        dataBean.setValue02(getValue02());
        dataBean.setValue03(getValue03());
        dataBean.setValue04(getValue04());
        dataBean.setValue05(getValue05());
        dataBean.setValue06(getValue06());
        dataBean.setValue07(getValue07());
        dataBean.setValue08(getValue08());
        dataBean.setValue09(getValue09());
        dataBean.setValue10(getValue10());
        dataBean.setValue11(getValue11());
        dataBean.setValue12(getValue12());
        dataBean.setValue13(getValue13());
        dataBean.setValue14(getValue14());
        dataBean.setValue15(getValue15());
        dataBean.setValue16(getValue16());
        dataBean.setValue17(getValue17());
        dataBean.setValue18(getValue18());
        dataBean.setValue19(getValue19());
        dataBean.setValue20(getValue20());
        dataBean.setValue21(getValue21());
        dataBean.setValue22(getValue22());
        dataBean.setValue23(getValue23());
        dataBean.setValue24(getValue24());
        dataBean.setValue25(getValue25());
        dataBean.setValue26(getValue26());
        dataBean.setValue27(getValue27());
        dataBean.setValue28(getValue28());
        dataBean.setValue29(getValue29());
        dataBean.setValue30(getValue30());
        dataBean.setAmtMatched(getAmtMatched());
        dataBean.setAmtMatchedF(getAmtMatchedF());
        dataBean.setQtyMatched(getQtyMatched());
        dataBean.setAmtAccepted1(getAmtAccepted1());
        dataBean.setAmtAccepted1F(getAmtAccepted1F());
        dataBean.setAmtAccepted2(getAmtAccepted2());
        dataBean.setAmtAccepted2F(getAmtAccepted2F());
        dataBean.setAmtAcceptedPrice(getAmtAcceptedPrice());
        dataBean.setAmtAcceptedRate(getAmtAcceptedRate());
        dataBean.setAmtWriteOff1(getAmtWriteOff1());
        dataBean.setAmtWriteOff1F(getAmtWriteOff1F());
        dataBean.setAmtWriteOff2(getAmtWriteOff2());
        dataBean.setAmtWriteOff2F(getAmtWriteOff2F());
        return dataBean;
    }

    /**
     * Two objects are equal when all three key parts match, their classes are identical and they
     * come from the same database id, which matches the parts hashCode is built from. Keys are
     * read through the getters, so comparing an unstored object can insert it; any failure becomes
     * RuntimeException because equals cannot throw checked exceptions.
     */
    public boolean equals(Object object) {
        try {
            if (object == null || !(object instanceof MMOut_Impl)) {
                return false;
            }
            MMOut_Impl bo = (MMOut_Impl) object;
            if (bo.getMatchSourceId() != this.getMatchSourceId()) {
                return false;
            }
            if (bo.getLegacyKey1() == null) {
                if (this.getLegacyKey1() != null) {
                    return false;
                }
            } else if (!bo.getLegacyKey1().equals(this.getLegacyKey1())) {
                return false;
            }
            if (bo.getLegacyKey2() == null) {
                if (this.getLegacyKey2() != null) {
                    return false;
                }
            } else if (!bo.getLegacyKey2().equals(this.getLegacyKey2())) {
                return false;
            }
            // Exact class comparison, so an instance of a subclass is never equal to a plain
            // instance even with the same key.
            if (((Object) bo).getClass() != ((Object) this).getClass()) {
                return false;
            }
            // Objects with the same key from different databases are not equal, for example source
            // 7 with keys "A","B" in database 3 and in database 4.
            if (bo.getDBId() == this.getDBId()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Same as set(bean).
     */
    public void update(MMOutDataBean bean) throws Exception {
        set(bean);
    }

    /**
     * Applies a whole bean as one change: preSet captures the old image once, holdUpdate keeps
     * each setter from saving on its own, and a single autoUpdate at the end writes everything
     * together. If a setter throws, the final autoUpdate does not run and the fields already set
     * stay changed in memory.
     */
    public void set(MMOutDataBean bean) throws Exception {

        // preSet runs before the hold so an inactive transaction is refused before any field
        // changes.
        preSet();
        boolean pre = holdUpdate;
        try {
            holdUpdate = true;

            // setMatchSourceId reads getMatchSourceId, whose assureStorage lowers the hold, so an
            // unstored, undeferred object is inserted here with its old values before the rest of
            // the bean is applied and then updated at the end.
            setMatchSourceId(bean.getMatchSourceId());
            setLegacyKey1(bean.getLegacyKey1());
            setLegacyKey2(bean.getLegacyKey2());
            setValue01(bean.getValue01());
            setValue02(bean.getValue02());
            setValue03(bean.getValue03());
            setValue04(bean.getValue04());
            setValue05(bean.getValue05());
            setValue06(bean.getValue06());
            setValue07(bean.getValue07());
            setValue08(bean.getValue08());
            setValue09(bean.getValue09());
            setValue10(bean.getValue10());
            setValue11(bean.getValue11());
            setValue12(bean.getValue12());
            setValue13(bean.getValue13());
            setValue14(bean.getValue14());
            setValue15(bean.getValue15());
            setValue16(bean.getValue16());
            setValue17(bean.getValue17());
            setValue18(bean.getValue18());
            setValue19(bean.getValue19());
            setValue20(bean.getValue20());
            setValue21(bean.getValue21());
            setValue22(bean.getValue22());
            setValue23(bean.getValue23());
            setValue24(bean.getValue24());
            setValue25(bean.getValue25());
            setValue26(bean.getValue26());
            setValue27(bean.getValue27());
            setValue28(bean.getValue28());
            setValue29(bean.getValue29());
            setValue30(bean.getValue30());
            setAmtMatched(bean.getAmtMatched());
            setAmtMatchedF(bean.getAmtMatchedF());
            setQtyMatched(bean.getQtyMatched());
            setAmtAccepted1(bean.getAmtAccepted1());
            setAmtAccepted1F(bean.getAmtAccepted1F());
            setAmtAccepted2(bean.getAmtAccepted2());
            setAmtAccepted2F(bean.getAmtAccepted2F());
            setAmtAcceptedPrice(bean.getAmtAcceptedPrice());
            setAmtAcceptedRate(bean.getAmtAcceptedRate());
            setAmtWriteOff1(bean.getAmtWriteOff1());
            setAmtWriteOff1F(bean.getAmtWriteOff1F());
            setAmtWriteOff2(bean.getAmtWriteOff2());
            setAmtWriteOff2F(bean.getAmtWriteOff2F());
        } catch (Exception e) {
            throw e;
        } finally {
            // The caller's hold value is restored in finally, so a set() nested inside another
            // hold does not end that outer hold.
            holdUpdate = pre;
        }
        // Runs after the hold is restored, so the batch is saved now unless an outer hold or
        // deferral keeps it in memory; on a deleted object this throws even if no value changed.
        autoUpdate();
    }

    /**
     * Chooses the statement: INSERT when no row exists, UPDATE only for a stored and dirty row,
     * nothing for a clean stored row. Any exception from insert or update passes through
     * unchanged.
     */
    public void save() throws Exception {
        if (deleted) {
            throw new InvalidStateException(-1, "MMOut is deleted!");
        }

        if (!stored) {
            insert();
        } else if (dirty) {
            update();
        }
        // Cleared after the write, so the next change may register with the transaction for
        // deferral again.
        updateDefered = false;
    }

    /**
     * Optimistic UPDATE: SET binds the 46 live fields and WHERE binds the 46 values in
     * currentDBImage, 92 parameters in all, so the row changes only if every column still holds
     * the value this object last saw.
     */
    private void update() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction) {
            // Inside an AtomicDBTransaction the connection comes from the transaction, so the
            // UPDATE becomes part of it; otherwise the provider hands out a connection, which
            // finally returns.
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
        } else {
            dbc = provider.getConnection();
        }
        // The image still holds the values from before the changes; preSet built it for a stored
        // row before the first field was assigned.
        DBImage image = currentDBImage;

        // Name under which the prepared statement is kept on the connection. The SQL text is built
        // only when the connection has no statement for this name yet; afterwards the kept
        // statement is reused as is.
        StringBuffer key = new StringBuffer("nl.quarara.matching.db.MMOut.save");
        try {

            PreparedStatement prep = dbc.getPreparedStatement(key.toString());
            if (prep == null) {
                prep
                    = dbc.getPreparedStatement(key.toString(),
                        " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("MatchSourceId", provider) + " = ? , " + pmd.getFieldName("LegacyKey1", provider) + " = ? , " + pmd.getFieldName("LegacyKey2", provider) + " = ? , " + pmd.getFieldName("Value01", provider) + " = ? , " + pmd.getFieldName("Value02", provider) + " = ? , " + pmd.getFieldName("Value03", provider) + " = ? , " + pmd.getFieldName("Value04", provider) + " = ? , " + pmd.getFieldName("Value05", provider) + " = ? , " + pmd.getFieldName("Value06", provider) + " = ? , " + pmd.getFieldName("Value07", provider) + " = ? , " + pmd.getFieldName("Value08", provider) + " = ? , " + pmd.getFieldName("Value09", provider) + " = ? , " + pmd.getFieldName("Value10", provider) + " = ? , " + pmd.getFieldName("Value11", provider) + " = ? , " + pmd.getFieldName("Value12", provider) + " = ? , " + pmd.getFieldName("Value13", provider) + " = ? , " + pmd.getFieldName("Value14", provider) + " = ? , " + pmd.getFieldName("Value15", provider) + " = ? , " + pmd.getFieldName("Value16", provider) + " = ? , " + pmd.getFieldName("Value17", provider) + " = ? , " + pmd.getFieldName("Value18", provider) + " = ? , " + pmd.getFieldName("Value19", provider) + " = ? , " + pmd.getFieldName("Value20", provider) + " = ? , " + pmd.getFieldName("Value21", provider) + " = ? , " + pmd.getFieldName("Value22", provider) + " = ? , " + pmd.getFieldName("Value23", provider) + " = ? , " + pmd.getFieldName("Value24", provider) + " = ? , " + pmd.getFieldName("Value25", provider) + " = ? , " + pmd.getFieldName("Value26", provider) + " = ? , " + pmd.getFieldName("Value27", provider) + " = ? , " + pmd.getFieldName("Value28", provider) + " = ? , " + pmd.getFieldName("Value29", provider) + " = ? , " + pmd.getFieldName("Value30", provider) + " = ? , " + pmd.getFieldName("AmtMatched", provider) + " = ? , " + pmd.getFieldName("AmtMatchedF", provider) + " = ? , " + pmd.getFieldName("QtyMatched", provider) + " = ? , "
                        + pmd.getFieldName("AmtAccepted1", provider) + " = ? , " + pmd.getFieldName("AmtAccepted1F", provider) + " = ? , " + pmd.getFieldName("AmtAccepted2", provider) + " = ? , " + pmd.getFieldName("AmtAccepted2F", provider) + " = ? , " + pmd.getFieldName("AmtAcceptedPrice", provider) + " = ? , " + pmd.getFieldName("AmtAcceptedRate", provider) + " = ? , " + pmd.getFieldName("AmtWriteOff1", provider) + " = ? , " + pmd.getFieldName("AmtWriteOff1F", provider) + " = ? , " + pmd.getFieldName("AmtWriteOff2", provider) + " = ? , " + pmd.getFieldName("AmtWriteOff2F", provider) + " = ?  WHERE " + pmd.getFieldName("MatchSourceId", provider) + " = ?  AND  " + pmd.getFieldName("LegacyKey1", provider) + " = ?  AND  " + pmd.getFieldName("LegacyKey2", provider) + " = ?  AND  " + pmd.getFieldName("Value01", provider) + " = ?  AND  " + pmd.getFieldName("Value02", provider) + " = ?  AND  " + pmd.getFieldName("Value03", provider) + " = ?  AND  " + pmd.getFieldName("Value04", provider) + " = ?  AND  " + pmd.getFieldName("Value05", provider) + " = ?  AND  " + pmd.getFieldName("Value06", provider) + " = ?  AND  " + pmd.getFieldName("Value07", provider) + " = ?  AND  " + pmd.getFieldName("Value08", provider) + " = ?  AND  " + pmd.getFieldName("Value09", provider) + " = ?  AND  " + pmd.getFieldName("Value10", provider) + " = ?  AND  " + pmd.getFieldName("Value11", provider) + " = ?  AND  " + pmd.getFieldName("Value12", provider) + " = ?  AND  " + pmd.getFieldName("Value13", provider) + " = ?  AND  " + pmd.getFieldName("Value14", provider) + " = ?  AND  " + pmd.getFieldName("Value15", provider) + " = ?  AND  " + pmd.getFieldName("Value16", provider) + " = ?  AND  " + pmd.getFieldName("Value17", provider) + " = ?  AND  " + pmd.getFieldName("Value18", provider) + " = ?  AND  " + pmd.getFieldName("Value19", provider) + " = ?  AND  " + pmd.getFieldName("Value20", provider) + " = ?  AND  " + pmd.getFieldName("Value21", provider) + " = ?  AND  " + pmd.getFieldName("Value22", provider) + " = ?  AND  " + pmd.getFieldName("Value23", provider) + " = ?  AND  " + pmd.getFieldName("Value24", provider) + " = ?  AND  " + pmd.getFieldName("Value25", provider) + " = ?  AND  " + pmd.getFieldName("Value26", provider) + " = ?  AND  " + pmd.getFieldName("Value27", provider) + " = ?  AND  " + pmd.getFieldName("Value28", provider) + " = ?  AND  " + pmd.getFieldName("Value29", provider) + " = ?  AND  " + pmd.getFieldName("Value30", provider) + " = ?  AND  " + pmd.getFieldName("AmtMatched", provider) + " = ?  AND  " + pmd.getFieldName("AmtMatchedF", provider) + " = ?  AND  " + pmd.getFieldName("QtyMatched", provider) + " = ?  AND  " + pmd.getFieldName("AmtAccepted1", provider) + " = ?  AND  " + pmd.getFieldName("AmtAccepted1F", provider) + " = ?  AND  " + pmd.getFieldName("AmtAccepted2", provider) + " = ?  AND  " + pmd.getFieldName("AmtAccepted2F", provider) + " = ?  AND  " + pmd.getFieldName("AmtAcceptedPrice", provider) + " = ?  AND  " + pmd.getFieldName("AmtAcceptedRate", provider) + " = ?  AND  " + pmd.getFieldName("AmtWriteOff1", provider) + " = ?  AND  " + pmd.getFieldName("AmtWriteOff1F", provider) + " = ?  AND  " + pmd.getFieldName("AmtWriteOff2", provider) + " = ?  AND  " + pmd.getFieldName("AmtWriteOff2F", provider) + " = ? ");
            }
            // Parameters are bound in the exact column order of the SQL text: SET columns at
            // positions 1 to 46, WHERE columns at 47 to 92. Adding a column means adding it to
            // both lists and both binding runs at matching positions.
            int parmIndex = 1;
            // The JDBC type comes from the provider's DBMapping for the Java type name, so each
            // database gets its own mapping for "int", "String" and "BigDecimal".
            prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));

            prep.setObject(parmIndex++, legacyKey1, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, legacyKey2, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value01, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value02, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value03, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value04, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value05, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value06, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value07, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value08, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value09, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value10, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value11, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value12, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value13, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value14, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value15, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value16, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value17, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value18, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value19, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value20, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value21, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value22, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value23, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value24, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value25, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value26, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value27, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value28, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value29, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, value30, mapping.getJDBCTypeFor("String"));

            // The trailing 5 is the scale argument of setObject, the same scale the setters give
            // to default amounts.
            prep.setObject(parmIndex++, amtMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, amtMatchedF, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, qtyMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, amtAccepted1, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, amtAccepted1F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, amtAccepted2, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, amtAccepted2F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, amtAcceptedPrice, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, amtAcceptedRate, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, amtWriteOff1, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, amtWriteOff1F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, amtWriteOff2, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, amtWriteOff2F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            // From here the values come from the old image and fill the WHERE clause that detects
            // changes made by others.
            prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));

            prep.setObject(parmIndex++, image.legacyKey1, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.legacyKey2, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value01, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value02, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value03, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value04, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value05, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value06, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value07, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value08, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value09, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value10, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value11, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value12, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value13, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value14, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value15, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value16, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value17, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value18, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value19, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value20, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value21, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value22, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value23, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value24, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value25, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value26, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value27, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value28, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value29, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.value30, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.amtMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.amtMatchedF, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.qtyMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.amtAccepted1, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.amtAccepted1F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.amtAccepted2, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.amtAccepted2F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.amtAcceptedPrice, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.amtAcceptedRate, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.amtWriteOff1, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.amtWriteOff1F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.amtWriteOff2, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(parmIndex++, image.amtWriteOff2F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            // Zero rows means the row was changed or removed since this object last saw it.
            // Example: this object read Value01 "A", another user changed it to "B", so WHERE
            // Value01 = 'A' matches nothing and n is 0. rollback(true) then resets image, fields
            // and flags from the snapshot if one exists, and UpdateException reports the conflict.
            int n = prep.executeUpdate();
            if (n == 0) {
                rollback(true);
                throw new UpdateException("MMOut modified by other user!", this);
            }

            // After success the image moves to the written values, so the next UPDATE compares
            // against them.
            updateDBImage();

            dirty = false;
            stored = true;

            // Registers for the transaction callbacks once per transaction.
            if ((provider instanceof AtomicDBTransaction) && !participatingInTransaction) {
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        } catch (Exception e) {
            // JSQL exceptions pass on without logging; any other exception is logged with its
            // message and rethrown unchanged.
            if (!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            // The connection goes back to the provider on success and failure alike.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Writes all 46 columns as a new row, then puts the object in the DBPersistenceManager cache
     * and registers it with the transaction. Any exception resets stored to false, so the object
     * can be inserted again by a later save.
     */
    private void insert() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();


        // Taken before stored is set, so inside an AtomicDBTransaction the first snapshot records
        // stored false. A rollback then restores stored false and removes the object from the
        // cache.
        updateDBImage();
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
        } else {
            dbc = provider.getConnection();
        }

        // Set before the statement so key getters reached during the insert see the object as
        // stored, and assureStorage does not start a second insert.
        stored = true;
        try {
            // Kept on the connection under this fixed name; the INSERT text is built only when
            // none is kept yet.
            PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.MMOut.insert");

            if (prep == null) {
                prep
                    = dbc.getPreparedStatement("nl.quarara.matching.db.MMOut.insert",
                        "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("MatchSourceId", provider) + ", " + pmd.getFieldName("LegacyKey1", provider) + ", " + pmd.getFieldName("LegacyKey2", provider) + ", " + pmd.getFieldName("Value01", provider) + ", " + pmd.getFieldName("Value02", provider) + ", " + pmd.getFieldName("Value03", provider) + ", " + pmd.getFieldName("Value04", provider) + ", " + pmd.getFieldName("Value05", provider) + ", " + pmd.getFieldName("Value06", provider) + ", " + pmd.getFieldName("Value07", provider) + ", " + pmd.getFieldName("Value08", provider) + ", " + pmd.getFieldName("Value09", provider) + ", " + pmd.getFieldName("Value10", provider) + ", " + pmd.getFieldName("Value11", provider) + ", " + pmd.getFieldName("Value12", provider) + ", " + pmd.getFieldName("Value13", provider) + ", " + pmd.getFieldName("Value14", provider) + ", " + pmd.getFieldName("Value15", provider) + ", " + pmd.getFieldName("Value16", provider) + ", " + pmd.getFieldName("Value17", provider) + ", " + pmd.getFieldName("Value18", provider) + ", " + pmd.getFieldName("Value19", provider) + ", " + pmd.getFieldName("Value20", provider) + ", " + pmd.getFieldName("Value21", provider) + ", " + pmd.getFieldName("Value22", provider) + ", " + pmd.getFieldName("Value23", provider) + ", " + pmd.getFieldName("Value24", provider) + ", " + pmd.getFieldName("Value25", provider) + ", " + pmd.getFieldName("Value26", provider) + ", " + pmd.getFieldName("Value27", provider) + ", " + pmd.getFieldName("Value28", provider) + ", " + pmd.getFieldName("Value29", provider) + ", " + pmd.getFieldName("Value30", provider) + ", " + pmd.getFieldName("AmtMatched", provider) + ", " + pmd.getFieldName("AmtMatchedF", provider) + ", " + pmd.getFieldName("QtyMatched", provider) + ", " + pmd.getFieldName("AmtAccepted1", provider) + ", " + pmd.getFieldName("AmtAccepted1F", provider) + ", " + pmd.getFieldName("AmtAccepted2", provider) + ", " + pmd.getFieldName("AmtAccepted2F", provider) + ", " + pmd.getFieldName("AmtAcceptedPrice", provider) + ", " + pmd.getFieldName("AmtAcceptedRate", provider) + ", " + pmd.getFieldName("AmtWriteOff1", provider) + ", " + pmd.getFieldName("AmtWriteOff1F", provider) + ", " + pmd.getFieldName("AmtWriteOff2", provider) + ", " + pmd.getFieldName("AmtWriteOff2F", provider) + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            }

            // Positions 1 to 46 follow the column list of the INSERT text, and the VALUES list has
            // one placeholder per column; all three must change together.
            prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));

            prep.setObject(2, legacyKey1, mapping.getJDBCTypeFor("String"));

            prep.setObject(3, legacyKey2, mapping.getJDBCTypeFor("String"));

            prep.setObject(4, value01, mapping.getJDBCTypeFor("String"));

            prep.setObject(5, value02, mapping.getJDBCTypeFor("String"));

            prep.setObject(6, value03, mapping.getJDBCTypeFor("String"));

            prep.setObject(7, value04, mapping.getJDBCTypeFor("String"));

            prep.setObject(8, value05, mapping.getJDBCTypeFor("String"));

            prep.setObject(9, value06, mapping.getJDBCTypeFor("String"));

            prep.setObject(10, value07, mapping.getJDBCTypeFor("String"));

            prep.setObject(11, value08, mapping.getJDBCTypeFor("String"));

            prep.setObject(12, value09, mapping.getJDBCTypeFor("String"));

            prep.setObject(13, value10, mapping.getJDBCTypeFor("String"));

            prep.setObject(14, value11, mapping.getJDBCTypeFor("String"));

            prep.setObject(15, value12, mapping.getJDBCTypeFor("String"));

            prep.setObject(16, value13, mapping.getJDBCTypeFor("String"));

            prep.setObject(17, value14, mapping.getJDBCTypeFor("String"));

            prep.setObject(18, value15, mapping.getJDBCTypeFor("String"));

            prep.setObject(19, value16, mapping.getJDBCTypeFor("String"));

            prep.setObject(20, value17, mapping.getJDBCTypeFor("String"));

            prep.setObject(21, value18, mapping.getJDBCTypeFor("String"));

            prep.setObject(22, value19, mapping.getJDBCTypeFor("String"));

            prep.setObject(23, value20, mapping.getJDBCTypeFor("String"));

            prep.setObject(24, value21, mapping.getJDBCTypeFor("String"));

            prep.setObject(25, value22, mapping.getJDBCTypeFor("String"));

            prep.setObject(26, value23, mapping.getJDBCTypeFor("String"));

            prep.setObject(27, value24, mapping.getJDBCTypeFor("String"));

            prep.setObject(28, value25, mapping.getJDBCTypeFor("String"));

            prep.setObject(29, value26, mapping.getJDBCTypeFor("String"));

            prep.setObject(30, value27, mapping.getJDBCTypeFor("String"));

            prep.setObject(31, value28, mapping.getJDBCTypeFor("String"));

            prep.setObject(32, value29, mapping.getJDBCTypeFor("String"));

            prep.setObject(33, value30, mapping.getJDBCTypeFor("String"));

            prep.setObject(34, amtMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(35, amtMatchedF, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(36, qtyMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(37, amtAccepted1, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(38, amtAccepted1F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(39, amtAccepted2, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(40, amtAccepted2F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(41, amtAcceptedPrice, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(42, amtAcceptedRate, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(43, amtWriteOff1, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(44, amtWriteOff1F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(45, amtWriteOff2, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.setObject(46, amtWriteOff2F, mapping.getJDBCTypeFor("BigDecimal"), 5);

            prep.executeUpdate();

            // Refreshes the image after the write; a transaction snapshot that already exists is
            // left as it was.
            updateDBImage();

            dirty = false;

            // The object enters the cache only after the row has been written.
            DBPersistenceManager.cache(this);

            if ((provider instanceof AtomicDBTransaction) && !participatingInTransaction) {
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        } catch (CreateException e) {
            stored = false;
            throw e;
        } catch (Exception e) {
            stored = false;
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Runs before each field change outside construction. It refuses changes while the current
     * transaction is not active, and for a stored object with no image yet it copies the fields
     * into currentDBImage now, while they still hold the database values, so update can find the
     * row.
     */
    public void preSet() throws Exception {
        if (underConstruction) {
            return;
        }

        validateProvider();

        // An unstored object needs no image yet: insert takes one itself before writing.
        if (currentDBImage == null && stored) {
            updateDBImage();
        }
        // Marking dirty here as well as in autoUpdate keeps a held or deferred change from being
        // lost by the next save.
        dirty = true;
    }

    /**
     * Throws a plain Exception when the provider is an AtomicDBTransaction that is not active;
     * with any other provider changes are allowed at any time.
     */
    private void validateProvider() throws Exception {
        ConnectionProvider provider = getConnectionProvider();

        if ((provider instanceof AtomicDBTransaction) && !((AtomicDBTransaction) provider).isActive()) {
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
        }
    }

    /**
     * The unforced form only fills the snapshot when none exists yet.
     */
    protected void updateTransactionImage() throws Exception {
        updateTransactionImage(false);
    }

    /**
     * Copies currentDBImage and the stored and deleted flags into transactionImage when none
     * exists yet or when forced by commit; with a provider that is not an AtomicDBTransaction it
     * does nothing. currentDBImage is read without a null check, so it must be set before this
     * runs.
     */
    protected void updateTransactionImage(boolean forse) throws Exception {
        ConnectionProvider provider = getConnectionProvider();

        if ((transactionImage == null || forse) && (provider instanceof AtomicDBTransaction)) {
            if (transactionImage == null) {
                transactionImage = new TransactionImage();
            }

            // The image holder is made once and then overwritten in place on later forced calls.
            if (transactionImage.dbImage == null) {
                transactionImage.dbImage = new DBImage();
            }

            transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;

            transactionImage.dbImage.legacyKey1 = currentDBImage.legacyKey1;

            transactionImage.dbImage.legacyKey2 = currentDBImage.legacyKey2;

            transactionImage.dbImage.value01 = currentDBImage.value01;

            transactionImage.dbImage.value02 = currentDBImage.value02;

            transactionImage.dbImage.value03 = currentDBImage.value03;

            transactionImage.dbImage.value04 = currentDBImage.value04;

            transactionImage.dbImage.value05 = currentDBImage.value05;

            transactionImage.dbImage.value06 = currentDBImage.value06;

            transactionImage.dbImage.value07 = currentDBImage.value07;

            transactionImage.dbImage.value08 = currentDBImage.value08;

            transactionImage.dbImage.value09 = currentDBImage.value09;

            transactionImage.dbImage.value10 = currentDBImage.value10;

            transactionImage.dbImage.value11 = currentDBImage.value11;

            transactionImage.dbImage.value12 = currentDBImage.value12;

            transactionImage.dbImage.value13 = currentDBImage.value13;

            transactionImage.dbImage.value14 = currentDBImage.value14;

            transactionImage.dbImage.value15 = currentDBImage.value15;

            transactionImage.dbImage.value16 = currentDBImage.value16;

            transactionImage.dbImage.value17 = currentDBImage.value17;

            transactionImage.dbImage.value18 = currentDBImage.value18;

            transactionImage.dbImage.value19 = currentDBImage.value19;

            transactionImage.dbImage.value20 = currentDBImage.value20;

            transactionImage.dbImage.value21 = currentDBImage.value21;

            transactionImage.dbImage.value22 = currentDBImage.value22;

            transactionImage.dbImage.value23 = currentDBImage.value23;

            transactionImage.dbImage.value24 = currentDBImage.value24;

            transactionImage.dbImage.value25 = currentDBImage.value25;

            transactionImage.dbImage.value26 = currentDBImage.value26;

            transactionImage.dbImage.value27 = currentDBImage.value27;

            transactionImage.dbImage.value28 = currentDBImage.value28;

            transactionImage.dbImage.value29 = currentDBImage.value29;

            transactionImage.dbImage.value30 = currentDBImage.value30;

            transactionImage.dbImage.amtMatched = currentDBImage.amtMatched;

            transactionImage.dbImage.amtMatchedF = currentDBImage.amtMatchedF;

            transactionImage.dbImage.qtyMatched = currentDBImage.qtyMatched;

            transactionImage.dbImage.amtAccepted1 = currentDBImage.amtAccepted1;

            transactionImage.dbImage.amtAccepted1F = currentDBImage.amtAccepted1F;

            transactionImage.dbImage.amtAccepted2 = currentDBImage.amtAccepted2;

            transactionImage.dbImage.amtAccepted2F = currentDBImage.amtAccepted2F;

            transactionImage.dbImage.amtAcceptedPrice = currentDBImage.amtAcceptedPrice;

            transactionImage.dbImage.amtAcceptedRate = currentDBImage.amtAcceptedRate;

            transactionImage.dbImage.amtWriteOff1 = currentDBImage.amtWriteOff1;

            transactionImage.dbImage.amtWriteOff1F = currentDBImage.amtWriteOff1F;

            transactionImage.dbImage.amtWriteOff2 = currentDBImage.amtWriteOff2;

            transactionImage.dbImage.amtWriteOff2F = currentDBImage.amtWriteOff2F;

            // The flags are kept with the values so rollback can undo an insert (stored back to
            // false) or a delete (deleted back to false).
            transactionImage.stored = stored;

            transactionImage.deleted = deleted;
        }
    }

    /**
     * Resets this object to the transaction snapshot. The relation cache is emptied and the
     * deferred flag cleared in every case; without a snapshot, which is the case when the provider
     * is not an AtomicDBTransaction, nothing else changes. The image is always restored, the live
     * fields only when includeBOFields is true.
     */
    public void rollback(boolean includeBOFields) throws Exception {

        // Cleared before the snapshot check, so even an object without a snapshot loses its cached
        // relations.
        if (relationalCache != null) {
            relationalCache.clear();
        }

        updateDefered = false;

        if (transactionImage == null) {
            return;
        }

        currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;

        currentDBImage.legacyKey1 = transactionImage.dbImage.legacyKey1;

        currentDBImage.legacyKey2 = transactionImage.dbImage.legacyKey2;

        currentDBImage.value01 = transactionImage.dbImage.value01;

        currentDBImage.value02 = transactionImage.dbImage.value02;

        currentDBImage.value03 = transactionImage.dbImage.value03;

        currentDBImage.value04 = transactionImage.dbImage.value04;

        currentDBImage.value05 = transactionImage.dbImage.value05;

        currentDBImage.value06 = transactionImage.dbImage.value06;

        currentDBImage.value07 = transactionImage.dbImage.value07;

        currentDBImage.value08 = transactionImage.dbImage.value08;

        currentDBImage.value09 = transactionImage.dbImage.value09;

        currentDBImage.value10 = transactionImage.dbImage.value10;

        currentDBImage.value11 = transactionImage.dbImage.value11;

        currentDBImage.value12 = transactionImage.dbImage.value12;

        currentDBImage.value13 = transactionImage.dbImage.value13;

        currentDBImage.value14 = transactionImage.dbImage.value14;

        currentDBImage.value15 = transactionImage.dbImage.value15;

        currentDBImage.value16 = transactionImage.dbImage.value16;

        currentDBImage.value17 = transactionImage.dbImage.value17;

        currentDBImage.value18 = transactionImage.dbImage.value18;

        currentDBImage.value19 = transactionImage.dbImage.value19;

        currentDBImage.value20 = transactionImage.dbImage.value20;

        currentDBImage.value21 = transactionImage.dbImage.value21;

        currentDBImage.value22 = transactionImage.dbImage.value22;

        currentDBImage.value23 = transactionImage.dbImage.value23;

        currentDBImage.value24 = transactionImage.dbImage.value24;

        currentDBImage.value25 = transactionImage.dbImage.value25;

        currentDBImage.value26 = transactionImage.dbImage.value26;

        currentDBImage.value27 = transactionImage.dbImage.value27;

        currentDBImage.value28 = transactionImage.dbImage.value28;

        currentDBImage.value29 = transactionImage.dbImage.value29;

        currentDBImage.value30 = transactionImage.dbImage.value30;

        currentDBImage.amtMatched = transactionImage.dbImage.amtMatched;

        currentDBImage.amtMatchedF = transactionImage.dbImage.amtMatchedF;

        currentDBImage.qtyMatched = transactionImage.dbImage.qtyMatched;

        currentDBImage.amtAccepted1 = transactionImage.dbImage.amtAccepted1;

        currentDBImage.amtAccepted1F = transactionImage.dbImage.amtAccepted1F;

        currentDBImage.amtAccepted2 = transactionImage.dbImage.amtAccepted2;

        currentDBImage.amtAccepted2F = transactionImage.dbImage.amtAccepted2F;

        currentDBImage.amtAcceptedPrice = transactionImage.dbImage.amtAcceptedPrice;

        currentDBImage.amtAcceptedRate = transactionImage.dbImage.amtAcceptedRate;

        currentDBImage.amtWriteOff1 = transactionImage.dbImage.amtWriteOff1;

        currentDBImage.amtWriteOff1F = transactionImage.dbImage.amtWriteOff1F;

        currentDBImage.amtWriteOff2 = transactionImage.dbImage.amtWriteOff2;

        currentDBImage.amtWriteOff2F = transactionImage.dbImage.amtWriteOff2F;

        // Without this flag the fields keep their unsaved values while the image returns to the
        // snapshot, so a later UPDATE compares against the snapshot values.
        if (includeBOFields) {
            matchSourceId = transactionImage.dbImage.matchSourceId;

            legacyKey1 = transactionImage.dbImage.legacyKey1;

            legacyKey2 = transactionImage.dbImage.legacyKey2;

            value01 = transactionImage.dbImage.value01;

            value02 = transactionImage.dbImage.value02;

            value03 = transactionImage.dbImage.value03;

            value04 = transactionImage.dbImage.value04;

            value05 = transactionImage.dbImage.value05;

            value06 = transactionImage.dbImage.value06;

            value07 = transactionImage.dbImage.value07;

            value08 = transactionImage.dbImage.value08;

            value09 = transactionImage.dbImage.value09;

            value10 = transactionImage.dbImage.value10;

            value11 = transactionImage.dbImage.value11;

            value12 = transactionImage.dbImage.value12;

            value13 = transactionImage.dbImage.value13;

            value14 = transactionImage.dbImage.value14;

            value15 = transactionImage.dbImage.value15;

            value16 = transactionImage.dbImage.value16;

            value17 = transactionImage.dbImage.value17;

            value18 = transactionImage.dbImage.value18;

            value19 = transactionImage.dbImage.value19;

            value20 = transactionImage.dbImage.value20;

            value21 = transactionImage.dbImage.value21;

            value22 = transactionImage.dbImage.value22;

            value23 = transactionImage.dbImage.value23;

            value24 = transactionImage.dbImage.value24;

            value25 = transactionImage.dbImage.value25;

            value26 = transactionImage.dbImage.value26;

            value27 = transactionImage.dbImage.value27;

            value28 = transactionImage.dbImage.value28;

            value29 = transactionImage.dbImage.value29;

            value30 = transactionImage.dbImage.value30;

            amtMatched = transactionImage.dbImage.amtMatched;

            amtMatchedF = transactionImage.dbImage.amtMatchedF;

            qtyMatched = transactionImage.dbImage.qtyMatched;

            amtAccepted1 = transactionImage.dbImage.amtAccepted1;

            amtAccepted1F = transactionImage.dbImage.amtAccepted1F;

            amtAccepted2 = transactionImage.dbImage.amtAccepted2;

            amtAccepted2F = transactionImage.dbImage.amtAccepted2F;

            amtAcceptedPrice = transactionImage.dbImage.amtAcceptedPrice;

            amtAcceptedRate = transactionImage.dbImage.amtAcceptedRate;

            amtWriteOff1 = transactionImage.dbImage.amtWriteOff1;

            amtWriteOff1F = transactionImage.dbImage.amtWriteOff1F;

            amtWriteOff2 = transactionImage.dbImage.amtWriteOff2;

            amtWriteOff2F = transactionImage.dbImage.amtWriteOff2F;
        }
        // Restoring the flags undoes inserts and deletes made during the transaction; an object
        // inserted in it gets stored false back and leaves the cache below.
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;

        // The transaction is over for this object; the next write registers again.
        participatingInTransaction = false;

        if (!stored) {
            DBPersistenceManager.removeFromCache(this);
        }
    }

    /**
     * A deleted object leaves the cache. Any other object has its snapshot forced to the current
     * image and flags, so a later rollback goes back only as far as this committed state.
     */
    public void commit() throws Exception {
        if (deleted) {
            DBPersistenceManager.removeFromCache(this);
        } else {
            updateTransactionImage(true);
        }

        participatingInTransaction = false;
        updateDefered = false;
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Read from dbd, so equals compares objects by database as well as by key.
     */
    public int getDBId() {
        return dbd.getDBId();
    }

    /**
     * One value per column, used both for the last known database state and, inside
     * TransactionImage, for the snapshot. The private fields are reachable from the outer class,
     * as Java allows for nested classes.
     */
    private static final class DBImage implements Serializable {

        private int matchSourceId;
        private String legacyKey1;
        private String legacyKey2;
        private String value01;
        private String value02;
        private String value03;
        private String value04;
        private String value05;
        private String value06;
        private String value07;
        private String value08;
        private String value09;
        private String value10;
        private String value11;
        private String value12;
        private String value13;
        private String value14;
        private String value15;
        private String value16;
        private String value17;
        private String value18;
        private String value19;
        private String value20;
        private String value21;
        private String value22;
        private String value23;
        private String value24;
        private String value25;
        private String value26;
        private String value27;
        private String value28;
        private String value29;
        private String value30;
        private BigDecimal amtMatched;
        private BigDecimal amtMatchedF;
        private BigDecimal qtyMatched;
        private BigDecimal amtAccepted1;
        private BigDecimal amtAccepted1F;
        private BigDecimal amtAccepted2;
        private BigDecimal amtAccepted2F;
        private BigDecimal amtAcceptedPrice;
        private BigDecimal amtAcceptedRate;
        private BigDecimal amtWriteOff1;
        private BigDecimal amtWriteOff1F;
        private BigDecimal amtWriteOff2;
        private BigDecimal amtWriteOff2F;
    }

    /**
     * Snapshot for rollback: the column values plus the stored and deleted flags at the time it
     * was taken.
     */
    private static final class TransactionImage implements Serializable {

        private DBImage dbImage;

        boolean stored;
        boolean deleted;
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * Set first by every constructor; each database call, the cache key and the DB id comparison
     * read it.
     */
    protected DBData dbd;

    /**
     * Tells autoUpdate whether a change should wait. With deferral off in DBConfig it is always
     * false. Otherwise the first call inside an AtomicDBTransaction registers the object with
     * setDeferedForUpdate and sets updateDefered, and later calls return true without registering
     * again; with a non-atomic provider it returns false and the change is saved at once.
     */
    protected boolean deferUpdate() throws Exception {
        if (!deferUpdates) {
            return false;
        }

        if (!updateDefered) {
            ConnectionProvider provider = getConnectionProvider();
            if (provider instanceof AtomicDBTransaction) {
                ((AtomicDBTransaction) provider).setDeferedForUpdate(this);
                updateDefered = true;
            }
        }
        return updateDefered;
    }

    /**
     *
     * @return true if a pre fetch of the relation is done
     */
    protected boolean isCachedRelation(String role_name) {
        // A role stored with a null value still counts as cached, because containsKey is used
        // rather than get.
        return relationalCache == null
            ? false
            : relationalCache.containsKey(role_name);
    }

    /**
     * Add a ArrayList or BusinessObject type to the relation cache
     */
    public Object addCachedRelationObject(String role_name, Object object) {
        // Lists are fixated before storing. The argument is returned whether or not it was cached,
        // so a caller can store and return a relation in one expression.
        if (cacheRelations) {
            if (relationalCache == null) {
                relationalCache = new HashMap<>();
            }
            if (object instanceof ArrayListImpl) {
                ((ArrayListImpl) object).fixate();
            }
            relationalCache.put(role_name, object);
        }
        return object;
    }

    /**
     * Returns null when nothing is cached or the cached object is deleted. A cached list comes
     * back as the copy from getBaseCopy with deleted entries removed, so callers get a plain
     * ArrayList and not the stored ArrayListImpl.
     */
    protected Object getCachedRelationObject(String role_name) {
        if (relationalCache == null) {
            return null;
        }

        Object cached = relationalCache.get(role_name);

        if (cached instanceof BusinessObject_Impl) {
            return ((BusinessObject_Impl) cached).isDeleted()
                ? null
                : cached;
        }

        if (cached instanceof ArrayListImpl) {
            ArrayList list = ((ArrayListImpl) cached).getBaseCopy();

            // x-- makes the loop check the same index again after a removal, because the next
            // element has moved into it; with [live, del, del, live], removing index 1 moves the
            // second del to index 1, which is then checked and removed too.
            for (int x = 0; x < list.size(); x++) { // filter deleted objects...
                // Every element must be a BusinessObject_Impl, or this cast throws
                // ClassCastException.
                if (((BusinessObject_Impl) list.get(x)).isDeleted()) {
                    list.remove(x--);
                }
            }
            return list;
        }

        // Anything that is neither a business object nor an ArrayListImpl is returned as stored.
        return cached;
    }

    /** Clears a ArrayListImpl or BusinessObject type from the relation cache
     */
    public void clearCachedRelation(String name) {
        if (relationalCache != null) {
            relationalCache.remove(name);
        }
    }
}
