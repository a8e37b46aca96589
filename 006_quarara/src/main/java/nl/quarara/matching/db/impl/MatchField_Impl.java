/*
 * Keeps one match-field row in memory as a persistent object, keyed by the match source id and the
 * A and B source field names, and writes changes to a database table through a ConnectionProvider.
 * Setters turn null strings into empty ones. They call preSet to snapshot the last-known row into
 * currentDBImage, then autoUpdate, which saves at once unless updates are held, deferred or the
 * object is still being built. save inserts an unstored object or runs an optimistic UPDATE whose
 * WHERE clause matches every column of that snapshot, so a row changed by someone else makes it
 * fail. When the provider is an AtomicDBTransaction, the object registers as a listener and keeps
 * a TransactionImage so rollback and commit can restore or advance its state. It also caches
 * related objects by name and looks up SourceField and MatchSource objects to build descriptions.
 */
package nl.quarara.matching.db.impl;

import java.io.Serializable;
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
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchFieldDataBean;
import nl.quarara.matching.db.MatchFieldPK;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;

import org.w3c.dom.DOMImplementation;

/**
 * Persistence state lives in the boolean flags plus two snapshots: currentDBImage (the row as last
 * written or read) and transactionImage (the row as it stood when the current transaction first
 * touched this object).
 */
public class MatchField_Impl implements MatchField, BusinessObject_Impl, DBTransactionListener {
    /**
     * Application name passed to DBData.getDefaultDBData by the no-argument constructor.
     */
    private static final String APPLICATION = "mm";

    private static final PersistenceMetaData pmd = PersistenceMetaDataMatchField.getInstance();
    private static final AttributeAccessor generalAccessor = new AttributeAccessor();

    protected static final boolean verbose = nl.quarara.jeelog.Log.debug();
    protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    /**
     * Compile-time true; autoUpdate itself is governed by underConstruction, holdUpdate and
     * deferUpdate, not by this constant.
     */
    protected static final boolean autoUpdate = true;
    protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
    /**
     * Read once per class load from DBConfig; when false, deferUpdate always returns false and
     * every change is saved immediately unless held.
     */
    protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

    /**
     * Set once this object has been handed to the transaction via setDeferedForUpdate; save,
     * commit and rollback clear it, and while it is set assureStorage does not force an insert.
     */
    protected boolean updateDefered;
    /**
     * Set by set(bean) so each setter only marks dirty and one autoUpdate at the end writes all
     * changes together.
     */
    protected boolean holdUpdate;
    /**
     * Marks unsaved changes; save runs an UPDATE on a stored object only when this is true.
     */
    protected boolean dirty;
    /**
     * True once the row exists in the database; selects INSERT versus UPDATE in save and whether
     * delete touches the table.
     */
    protected boolean stored;
    protected boolean deleted;
    /**
     * While true, preSet and autoUpdate return at once, so constructors can assign values without
     * touching the database.
     */
    protected boolean underConstruction;
    /**
     * Guards against adding this object as a transaction listener more than once; commit and
     * rollback reset it.
     */
    protected boolean participatingInTransaction;
    /**
     * Memoized hash; 0 means not yet computed.
     */
    protected int hashCode;

    /**
     * Relation name to cached object; transient, so it is dropped on serialization and rebuilt on
     * demand.
     */
    protected transient HashMap relationalCache;
    /**
     * Rollback baseline; only created when the provider is an AtomicDBTransaction.
     */
    private TransactionImage transactionImage;
    /**
     * Values the row had at the last read or write; update uses them in its WHERE clause to detect
     * concurrent changes.
     */
    private DBImage currentDBImage;
    protected DBData dbd;

    protected int matchSourceId;
    protected String sourceFieldA;
    protected String sourceFieldB;
    protected String sourceFieldC;
    protected String sourceFieldD;
    protected int seqNr;
    protected String translationA;
    protected String selectionScriptA;
    protected String translationB;
    protected String selectionScriptB;
    protected String manualMatchComparator;
    /**
     * Lazily loaded by the getDescriptionX() methods and reused afterwards.
     */
    protected MatchSource matchSource;

    /**
     * Uses the default DBData for the "mm" application.
     */
    protected MatchField_Impl() throws Exception {
        this(DBData.getDefaultDBData(APPLICATION));
    }

    protected MatchField_Impl(DBData _dbd) throws Exception {
        dbd = _dbd;
        initializeTheImplementationClass();
    }

    /**
     * Builds an unsaved object with just the key fields set; it reaches the database later through
     * a save or a key getter's assureStorage.
     */
    protected MatchField_Impl(DBData _dbd, int _matchSourceId, String _sourceFieldA, String _sourceFieldB) throws Exception {
        dbd = _dbd;
        initializeTheImplementationClass();
        try {
            // Without this flag each setter's preSet and autoUpdate would validate the provider
            // and try to save a half-built object.
            underConstruction = true;
            setMatchSourceId(_matchSourceId);
            setSourceFieldA(_sourceFieldA);
            setSourceFieldB(_sourceFieldB);
        } finally {
            underConstruction = false;
        }

    }

    /**
     * Copies every field from a data bean without saving; the object stays unstored until a later
     * write.
     */
    protected MatchField_Impl(DBData _dbd, MatchFieldDataBean bean) throws Exception {
        dbd = _dbd;
        // Compares the exact class name, so subclasses of MatchFieldDataBean are rejected as well.
        if (!bean.getClass().getName().equals("nl.quarara.matching.db.MatchFieldDataBean")) {
            throw new IllegalArgumentException("JSQL: Tried to instantiate MatchField with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.MatchFieldDataBean instead !");
        }
        initializeTheImplementationClass();
        try {
            underConstruction = true;
            setMatchSourceId(bean.getMatchSourceId());
            setSourceFieldA(bean.getSourceFieldA());
            setSourceFieldB(bean.getSourceFieldB());
            setSourceFieldC(bean.getSourceFieldC());
            setSourceFieldD(bean.getSourceFieldD());
            setSeqNr(bean.getSeqNr());
            setTranslationA(bean.getTranslationA());
            setSelectionScriptA(bean.getSelectionScriptA());
            setTranslationB(bean.getTranslationB());
            setSelectionScriptB(bean.getSelectionScriptB());
            setManualMatchComparator(bean.getManualMatchComparator());
        } finally {
            underConstruction = false;
        }

    }

    /**
     * Wraps a row already positioned in a ResultSet; marking it stored means the next save runs an
     * UPDATE, not an INSERT.
     */
    public MatchField_Impl(DBData _dbd, ResultSet rs) throws Exception {
        dbd = _dbd;
        this.loadData(rs);
        stored = true;
    }

    /**
     * Resets all fields to defaults, then reads each column by the name PersistenceMetaData maps
     * for the current provider.
     */
    public void loadData(ResultSet rs) throws Exception {
        // Clears any previous values first, so a column the reads below do not fill keeps its
        // default instead of a stale value.
        initializeTheImplementationClass();
        ConnectionProvider provider = getConnectionProvider();
        matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
        sourceFieldA = rs.getString(pmd.getFieldName("SourceField_A", provider));
        sourceFieldB = rs.getString(pmd.getFieldName("SourceField_B", provider));
        sourceFieldC = rs.getString(pmd.getFieldName(" SourceField_C", provider));
        sourceFieldD = rs.getString(pmd.getFieldName(" SourceField_D", provider));
        seqNr = rs.getInt(pmd.getFieldName("SeqNr", provider));
        translationA = rs.getString(pmd.getFieldName("Translation_A", provider));
        selectionScriptA = rs.getString(pmd.getFieldName("SelectionScript_A", provider));
        translationB = rs.getString(pmd.getFieldName("Translation_B", provider));
        selectionScriptB = rs.getString(pmd.getFieldName("SelectionScript_B", provider));
        manualMatchComparator = rs.getString(pmd.getFieldName("ManualMatchComparator", provider));
        // Drops the old snapshot; preSet rebuilds it from these loaded values before the next
        // change.
        currentDBImage = null;
        // Inside a transaction the snapshot is taken now; updateTransactionImage(false) leaves the
        // existing transactionImage untouched, so the rollback baseline stays as it was.
        if (transactionImage != null)
            updateDBImage();
    }

    protected ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

	/**
	 * The key getters call assureStorage, so asking an unstored, non-deferred object for its key
	 * can insert it.
	 */
	public Object getPrimaryKey() throws Exception {
        MatchFieldPK key = new MatchFieldPK();
        key.setMatchSourceId(getMatchSourceId());
        key.setSourceFieldA(getSourceFieldA());
        key.setSourceFieldB(getSourceFieldB());
        return key;
    }

    /**
     * Key getters call assureStorage first, so reading any key field of a new object may persist
     * it; the non-key getters below return their field directly.
     */
    @Override
	public int getMatchSourceId() throws Exception {
        assureStorage();
        return matchSourceId;
    }

    @Override
	public String getSourceFieldA() throws Exception {
        assureStorage();
        return sourceFieldA;
    }

    @Override
	public String getSourceFieldB() throws Exception {
        assureStorage();
        return sourceFieldB;
    }

    @Override
	public String getSourceFieldC() throws Exception {
        return sourceFieldC;
    }

    @Override
	public String getSourceFieldD() throws Exception {
        return sourceFieldD;
    }

    @Override
	public int getSeqNr() throws Exception {
        return seqNr;
    }

    @Override
	public String getTranslationA() throws Exception {
        return translationA;
    }

    @Override
	public String getSelectionScriptA() throws Exception {
        return selectionScriptA;
    }

    @Override
	public String getTranslationB() throws Exception {
        return translationB;
    }

    @Override
	public String getSelectionScriptB() throws Exception {
        return selectionScriptB;
    }

    @Override
	public String getManualMatchComparator() throws Exception {
        return manualMatchComparator;
    }

    /**
     * Each setter follows the same pattern: return early on no change, preSet to snapshot and
     * validate, assign, then autoUpdate to save or defer.
     */
    public void setMatchSourceId(int _matchSourceId) throws Exception {
        // The getter call here runs assureStorage; during construction autoUpdate returns at once,
        // so nothing is written.
        if (_matchSourceId == getMatchSourceId()) return;
        preSet();
        matchSourceId = _matchSourceId;
        this.autoUpdate();
    }

    public void setSourceFieldA(String _sourceFieldA) throws Exception {
        // Null becomes "", so string fields are never null after a setter and null and "" count as
        // the same value.
        if (_sourceFieldA == null) _sourceFieldA = "";
        // An unchanged value returns before preSet, so it neither marks the object dirty nor needs
        // an active transaction.
        if (_sourceFieldA.equals(getSourceFieldA())) return;
        preSet();
        sourceFieldA = _sourceFieldA;
        this.autoUpdate();
    }

    public void setSourceFieldB(String _sourceFieldB) throws Exception {
        if (_sourceFieldB == null) _sourceFieldB = "";
        if (_sourceFieldB.equals(getSourceFieldB())) return;
        preSet();
        sourceFieldB = _sourceFieldB;
        this.autoUpdate();
    }

    @Override
	public void setSourceFieldC(String _sourceFieldC) throws Exception {
        if (_sourceFieldC == null) _sourceFieldC = "";
        if (_sourceFieldC.equals(getSourceFieldC())) return;
        preSet();
        sourceFieldC = _sourceFieldC;
        this.autoUpdate();
    }

    @Override
	public void setSourceFieldD(String _sourceFieldD) throws Exception {
        if (_sourceFieldD == null) _sourceFieldD = "";
        if (_sourceFieldD.equals(getSourceFieldD())) return;
        preSet();
        sourceFieldD = _sourceFieldD;
        this.autoUpdate();
    }

    @Override
	public void setSeqNr(int _seqNr) throws Exception {
        if (_seqNr == getSeqNr()) return;
        preSet();
        seqNr = _seqNr;
        this.autoUpdate();
    }

    @Override
	public void setTranslationA(String _translationA) throws Exception {
        if (_translationA == null) _translationA = "";
        if (_translationA.equals(getTranslationA())) return;
        preSet();
        translationA = _translationA;
        this.autoUpdate();
    }

    @Override
	public void setSelectionScriptA(String _selectionScriptA) throws Exception {
        if (_selectionScriptA == null) _selectionScriptA = "";
        if (_selectionScriptA.equals(getSelectionScriptA())) return;
        preSet();
        selectionScriptA = _selectionScriptA;
        this.autoUpdate();
    }

    @Override
	public void setTranslationB(String _translationB) throws Exception {
        if (_translationB == null) _translationB = "";
        if (_translationB.equals(getTranslationB())) return;
        preSet();
        translationB = _translationB;
        this.autoUpdate();
    }

    @Override
	public void setSelectionScriptB(String _selectionScriptB) throws Exception {
        if (_selectionScriptB == null) _selectionScriptB = "";
        if (_selectionScriptB.equals(getSelectionScriptB())) return;
        preSet();
        selectionScriptB = _selectionScriptB;
        this.autoUpdate();
    }

    @Override
	public void setManualMatchComparator(String _manualMatchComparator) throws Exception {
        if (_manualMatchComparator == null) _manualMatchComparator = "";
        if (_manualMatchComparator.equals(getManualMatchComparator())) return;
        preSet();
        manualMatchComparator = _manualMatchComparator;
        this.autoUpdate();
    }

    /**
     * Defaults: 0 for ints and "" for strings; every constructor path and loadData start from
     * these.
     */
    private void initializeTheImplementationClass() throws Exception {
        matchSourceId = 0;
        sourceFieldA = "";
        sourceFieldB = "";
        sourceFieldC = "";
        sourceFieldD = "";
        seqNr = 0;
        translationA = "";
        selectionScriptA = "";
        translationB = "";
        selectionScriptB = "";
        manualMatchComparator = "";
    }

    /**
     * Copies the live field values into currentDBImage, creating it on first use, then seeds the
     * transaction snapshot if one is not yet taken.
     */
    protected void updateDBImage() throws Exception {
        if (currentDBImage == null) currentDBImage = new DBImage();
        currentDBImage.matchSourceId = matchSourceId;
        currentDBImage.sourceFieldA = sourceFieldA;
        currentDBImage.sourceFieldB = sourceFieldB;
        currentDBImage.sourceFieldC = sourceFieldC;
        currentDBImage.sourceFieldD = sourceFieldD;
        currentDBImage.seqNr = seqNr;
        currentDBImage.translationA = translationA;
        currentDBImage.selectionScriptA = selectionScriptA;
        currentDBImage.translationB = translationB;
        currentDBImage.selectionScriptB = selectionScriptB;
        currentDBImage.manualMatchComparator = manualMatchComparator;
        this.updateTransactionImage();
    }

    /**
     * Central write trigger called after every change.
     */
    private void autoUpdate() throws Exception {
        // Lets constructors assign fields without writes or deleted checks.
        if (underConstruction) return;
        // Changing a deleted object is refused here, after the field itself has already been
        // assigned by the caller.
        if (deleted) throw new InvalidStateException("MatchField is deleted!");
        dirty = true;
        // deferUpdate is evaluated first, so with deferred updates on, the object is registered
        // with the transaction even while updates are held.
        if (!deferUpdate() && !holdUpdate) save();
    }

    /**
     * Forces an unstored object to be written, unless it is already deferred to the transaction;
     * key getters call this.
     */
    public void assureStorage() throws Exception {
        if (!stored && !updateDefered) {
            boolean pre = holdUpdate;
            // holdUpdate is cleared just for this call so the insert happens even inside
            // set(bean), then restored. For an unstored object inside set(), this can insert the
            // row before the rest of the bean is applied.
            holdUpdate = false;
            this.autoUpdate();
            holdUpdate = pre;
        }
    }

    /**
     * A stored row is removed through the manager by primary key; an unstored object is only
     * flagged deleted.
     */
    @Override
	public void delete() throws Exception {
        if (deleted) return;
        // Only a stored object has a row to remove.
        if (stored) {
            ConnectionProvider provider = getConnectionProvider();
            // Joins the transaction before removing, with a snapshot whose stored flag is still
            // true, so a rollback can restore the object as stored and not deleted.
            if (!participatingInTransaction && provider instanceof nl.quarara.jsql.AtomicDBTransaction) {
                if (currentDBImage == null)
                    updateDBImage();
                updateTransactionImage();
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
                updateDefered = false;
            }
            // Builds the key from the live fields, which equal the row's key unless a key field
            // was changed without saving.
            MatchFieldPK key = new MatchFieldPK();
            key.setMatchSourceId(getMatchSourceId());
            key.setSourceFieldA(getSourceFieldA());
            key.setSourceFieldB(getSourceFieldB());
            ((MatchFieldManager_Impl) MatchFieldManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
        }
        // Set even for unstored objects, so later setters and save throw InvalidStateException.
        deleted = true;
    }

    /**
     * Writes pending changes first, then reloads every field from the database by primary key.
     */
    @Override
	public void refreshData() throws Exception {
        // Without this save, local changes would be lost when loadData overwrites the fields.
        this.save();
        // Related objects may be stale after a reload, so the whole relation cache is dropped.
        relationalCache = null;
        ResultSet rs = null;
        try {
            rs = ((MatchFieldManager_Impl) MatchFieldManager_Impl.getInstance(dbd)).getResultSet((MatchFieldPK) this.getPrimaryKey());
            this.loadData(rs);
        } catch (FinderException e) {
            throw new DeletedException("Deleted by other user");
        } finally {
            if (rs != null)
                try {
                    rs.close();
                } catch (Exception e) {
                    Log.error(e.getMessage());
                }
        }
    }

    /**
     * Computed once from getCacheKey, so objects equal by key and DBId share a hash; later key
     * changes do not update the stored value.
     */
    @Override
	public int hashCode() {
        // A hash that happens to be 0 is recomputed on each call, which gives the same result.
        if (hashCode == 0) {
            try {
                hashCode = getCacheKey().hashCode();
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }
        }
        return hashCode;
    }

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Example: DBId 3, matchSourceId 7, A "x", B "y" gives "1947286968_3|7|x|y". Fields are
		// read directly, so no insert is triggered.
		return "1947286968_" + dbd.getDBId() + "|" +
                                      matchSourceId + "|" +
                                      sourceFieldA + "|" +
                                      sourceFieldB;
	}

    @Override
	public MatchFieldDataBean getDataBean() throws Exception {
        return getDataBean(null);
    }

    @Override
	public MatchFieldDataBean getMatchFieldDataBean() throws Exception {
        return getDataBean(null);
    }

    /**
     * Fills the given bean, or a new one when null, from the getters; the key getters may persist
     * an unstored object.
     */
    private MatchFieldDataBean getDataBean(MatchFieldDataBean bean) throws Exception {
        if (bean == null) bean = new MatchFieldDataBean();
        bean.setMatchSourceId(getMatchSourceId());
        bean.setSourceFieldA(getSourceFieldA());
        bean.setSourceFieldB(getSourceFieldB());
        bean.setSourceFieldC(getSourceFieldC());
        bean.setSourceFieldD(getSourceFieldD());
        bean.setSeqNr(getSeqNr());
        bean.setTranslationA(getTranslationA());
        bean.setSelectionScriptA(getSelectionScriptA());
        bean.setTranslationB(getTranslationB());
        bean.setSelectionScriptB(getSelectionScriptB());
        bean.setManualMatchComparator(getManualMatchComparator());
        return bean;
    }

    /**
     * Equal when key fields, runtime class and DBId all match; getter exceptions are rethrown as
     * RuntimeException because equals cannot throw checked exceptions.
     */
    @Override
	public boolean equals(Object object) {
        try {
            if (object == null || !(object instanceof MatchField_Impl)) return false;
            MatchField_Impl bo = (MatchField_Impl) object;
            if (bo.getMatchSourceId() != this.getMatchSourceId()) return false;
            if (bo.getSourceFieldA() == null) {
                if (this.getSourceFieldA() != null) return false;
            } else {
                if (!bo.getSourceFieldA().equals(getSourceFieldA())) return false;
            }
            if (bo.getSourceFieldB() == null) {
                if (this.getSourceFieldB() != null) return false;
            } else {
                if (!bo.getSourceFieldB().equals(getSourceFieldB())) return false;
            }

            // Checked after the field comparisons, so a subclass instance with the same key is
            // still not equal.
            if (bo.getClass() != this.getClass()) return false;
            return bo.getDBId() == this.getDBId();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
	public void update(MatchFieldDataBean bean) throws Exception {
        this.set(bean);
    }

    /**
     * Applies every bean field with holdUpdate set, then saves at most once through the final
     * autoUpdate.
     */
    public void set(MatchFieldDataBean bean) throws Exception {
        this.preSet();
        // The previous value is restored in finally, so a nested set or an exception does not
        // leave updates held.
        boolean pre = holdUpdate;
        try {
            // Setters still mark dirty and run preSet, but autoUpdate skips save until the end of
            // this method.
            holdUpdate = true;
            setMatchSourceId(bean.getMatchSourceId());
            setSourceFieldA(bean.getSourceFieldA());
            setSourceFieldB(bean.getSourceFieldB());
            setSourceFieldC(bean.getSourceFieldC());
            setSourceFieldD(bean.getSourceFieldD());
            setSeqNr(bean.getSeqNr());
            setTranslationA(bean.getTranslationA());
            setSelectionScriptA(bean.getSelectionScriptA());
            setTranslationB(bean.getTranslationB());
            setSelectionScriptB(bean.getSelectionScriptB());
            setManualMatchComparator(bean.getManualMatchComparator());
        } catch (Exception e) {
            throw e;
        } finally {
            holdUpdate = pre;
        }
        // Runs after holdUpdate is restored, so one save covers all changed fields unless updates
        // are still held by an outer caller or deferred.
        this.autoUpdate();
    }

    /**
     * Inserts when unstored, updates when stored and dirty, otherwise writes nothing; either way
     * the deferred flag is cleared.
     */
    public void save() throws Exception {
        if (deleted) throw new InvalidStateException(-1, "MatchField is deleted!");
        if (!stored) {
            insert();
        } else if (dirty) {
            update();
        }
        // Cleared so the next change registers with the transaction again if updates are deferred.
        updateDefered = false;
    }

    /**
     * Optimistic update: new values in SET, last-known values from currentDBImage in WHERE, so any
     * concurrent change to any column leaves zero rows matched.
     */
    private void update() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        DBConnection dbc;
        // Inside a transaction the connection comes from the transaction, so the statement runs
        // within it.
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
        } else {
            dbc = provider.getConnection();
        }
        // Snapshot from preSet or the last write; it holds the values the row should still have in
        // the database.
        DBImage image = currentDBImage;
        StringBuffer key = new StringBuffer("nl.quarara.matching.db.MatchField.save");
        try {
            PreparedStatement prep = dbc.getPreparedStatement(key.toString());
            // The prepared statement is cached on the connection under the key string and built
            // only on first use.
            if (prep == null) {
                prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) +
                                                              " SET " + pmd.getFieldName("MatchSourceId", provider) + " = ? , " +
                                                              pmd.getFieldName("SourceField_A", provider) + " = ? , " +
                                                              pmd.getFieldName("SourceField_B", provider) + " = ? , " +
                                                              pmd.getFieldName(" SourceField_C", provider) + " = ? , " +
                                                              pmd.getFieldName(" SourceField_D", provider) + " = ? , " +
                                                              pmd.getFieldName("SeqNr", provider) + " = ? , " +
                                                              pmd.getFieldName("Translation_A", provider) + " = ? , " +
                                                              pmd.getFieldName("SelectionScript_A", provider) + " = ? , " +
                                                              pmd.getFieldName("Translation_B", provider) + " = ? , " +
                                                              pmd.getFieldName("SelectionScript_B", provider) + " = ? , " +
                                                              pmd.getFieldName("ManualMatchComparator", provider) + " = ?  " +
                                                              "WHERE " + pmd.getFieldName("MatchSourceId", provider) + " = ?  AND  " +
                                                              pmd.getFieldName("SourceField_A", provider) + " = ?  AND  " +
                                                              pmd.getFieldName("SourceField_B", provider) + " = ?  AND  " +
                                                              pmd.getFieldName(" SourceField_C", provider) + " = ?  AND  " +
                                                              pmd.getFieldName(" SourceField_D", provider) + " = ?  AND  " +
                                                              pmd.getFieldName("SeqNr", provider) + " = ?  AND  " +
                                                              pmd.getFieldName("Translation_A", provider) + " = ?  AND  " +
                                                              pmd.getFieldName("SelectionScript_A", provider) + " = ?  AND  " +
                                                              pmd.getFieldName("Translation_B", provider) + " = ?  AND  " +
                                                              pmd.getFieldName("SelectionScript_B", provider) + " = ?  AND  " +
                                                              pmd.getFieldName("ManualMatchComparator", provider) + " = ? ");
            }
            // Parameters 1 to 11 are the SET values and 12 to 22 the WHERE values, in the column
            // order of the SQL text.
            int parmIndex = 1;
            prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, sourceFieldA, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, sourceFieldB, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, sourceFieldC, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, sourceFieldD, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(seqNr), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, translationA, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, selectionScriptA, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, translationB, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, selectionScriptB, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, manualMatchComparator, mapping.getJDBCTypeFor("String"));
            // Example: seqNr changed from 1 to 2 binds 2 at position 6 and 1 at position 17; if
            // another user had set it to 5, no row matches.
            prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, image.sourceFieldA, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.sourceFieldB, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.sourceFieldC, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.sourceFieldD, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(image.seqNr), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, image.translationA, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.selectionScriptA, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.translationB, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.selectionScriptB, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.manualMatchComparator, mapping.getJDBCTypeFor("String"));
            // Number of rows changed; 0 means the WHERE values no longer match the table.
            int n = prep.executeUpdate();
            // On a conflict the fields are reset from the transaction snapshot, if any, before the
            // exception is thrown.
            if (n == 0) {
                rollback(true);
                throw new UpdateException("MatchField modified by other user!", this);
            }
            // The written values become the new baseline for the next update's WHERE clause.
            this.updateDBImage();
            dirty = false;
            stored = true;
            // Registers once, so the transaction can later call commit or rollback on this object.
            if (provider instanceof nl.quarara.jsql.AtomicDBTransaction && !participatingInTransaction) {
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        } catch (Exception e) {
            // JSQL exceptions are rethrown without logging; anything else is logged first.
            if (!(e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        } finally {
            // The connection is always handed back, on success or failure.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Inserts all eleven columns, then caches this object in DBPersistenceManager and joins any
     * active transaction.
     */
    private void insert() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        // Taken while stored is still false, so a first transaction snapshot records the object as
        // unstored and a rollback removes it from the cache.
        updateDBImage();
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
        } else {
            dbc = provider.getConnection();
        }
        // Set before executing; both catch blocks set it back to false if the insert fails.
        stored = true;
        try {
            // Cached on the connection under its own key, separate from the update statement.
            PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.MatchField.insert");
            if (prep == null) {
                prep = dbc.getPreparedStatement("nl.quarara.matching.db.MatchField.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) +
                                                                                        " ( " + pmd.getFieldName("MatchSourceId", provider) + ", " +
                                                                                        pmd.getFieldName("SourceField_A", provider) + ", " +
                                                                                        pmd.getFieldName("SourceField_B", provider) + ", " +
                                                                                        pmd.getFieldName(" SourceField_C", provider) + ", " +
                                                                                        pmd.getFieldName(" SourceField_D", provider) + ", " +
                                                                                        pmd.getFieldName("SeqNr", provider) + ", " +
                                                                                        pmd.getFieldName("Translation_A", provider) + ", " +
                                                                                        pmd.getFieldName("SelectionScript_A", provider) + ", " +
                                                                                        pmd.getFieldName("Translation_B", provider) + ", " +
                                                                                        pmd.getFieldName("SelectionScript_B", provider) + ", " +
                                                                                        pmd.getFieldName("ManualMatchComparator", provider) + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)");
            }
            // Positions 1 to 11 must follow the column order in the INSERT text above.
            prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(2, sourceFieldA, mapping.getJDBCTypeFor("String"));
            prep.setObject(3, sourceFieldB, mapping.getJDBCTypeFor("String"));
            prep.setObject(4, sourceFieldC, mapping.getJDBCTypeFor("String"));
            prep.setObject(5, sourceFieldD, mapping.getJDBCTypeFor("String"));
            prep.setObject(6, new Integer(seqNr), mapping.getJDBCTypeFor("int"));
            prep.setObject(7, translationA, mapping.getJDBCTypeFor("String"));
            prep.setObject(8, selectionScriptA, mapping.getJDBCTypeFor("String"));
            prep.setObject(9, translationB, mapping.getJDBCTypeFor("String"));
            prep.setObject(10, selectionScriptB, mapping.getJDBCTypeFor("String"));
            prep.setObject(11, manualMatchComparator, mapping.getJDBCTypeFor("String"));
            prep.executeUpdate();
            this.updateDBImage();
            dirty = false;
            // Only a successful insert reaches this line, so a failed insert does not put the
            // object in the cache.
            DBPersistenceManager.cache(this);
            if (provider instanceof nl.quarara.jsql.AtomicDBTransaction && !participatingInTransaction) {
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        } catch (CreateException e) {
            // CreateException is rethrown without logging; other exceptions are logged and
            // rethrown after the same reset.
            stored = false;
            throw e;
        } catch (Exception e) {
            stored = false;
            nl.quarara.jeelog.Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Prepares for a field change: checks the transaction is active and, for a stored object,
     * snapshots the row before the first change.
     */
    public void preSet() throws Exception {
        if (underConstruction) return;
        validateProvider();
        // The snapshot must hold the pre-change values, because update matches the row on them.
        if (currentDBImage == null && stored) updateDBImage();
        dirty = true;
    }

    /**
     * Changing an object while its provider is an inactive AtomicDBTransaction throws instead of
     * modifying it.
     */
    private void validateProvider() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        if (provider instanceof nl.quarara.jsql.AtomicDBTransaction && !((AtomicDBTransaction) provider).isActive()) {
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
        }
    }

    /**
     * Takes the rollback snapshot only if none exists yet.
     */
    protected void updateTransactionImage() throws Exception {
        this.updateTransactionImage(false);
    }

    /**
     * With forse true the snapshot is always overwritten from currentDBImage; without it only the
     * first call in a transaction copies. Requires currentDBImage to be non-null.
     */
    protected void updateTransactionImage(boolean forse) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        // Does nothing outside an AtomicDBTransaction, so transactionImage stays null there.
        if ((transactionImage == null || forse) && provider instanceof nl.quarara.jsql.AtomicDBTransaction) {
            if (transactionImage == null) transactionImage = new TransactionImage();
            if (transactionImage.dbImage == null) transactionImage.dbImage = new DBImage();
            transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
            transactionImage.dbImage.sourceFieldA = currentDBImage.sourceFieldA;
            transactionImage.dbImage.sourceFieldB = currentDBImage.sourceFieldB;
            transactionImage.dbImage.sourceFieldC = currentDBImage.sourceFieldC;
            transactionImage.dbImage.sourceFieldD = currentDBImage.sourceFieldD;
            transactionImage.dbImage.seqNr = currentDBImage.seqNr;
            transactionImage.dbImage.translationA = currentDBImage.translationA;
            transactionImage.dbImage.selectionScriptA = currentDBImage.selectionScriptA;
            transactionImage.dbImage.translationB = currentDBImage.translationB;
            transactionImage.dbImage.selectionScriptB = currentDBImage.selectionScriptB;
            transactionImage.dbImage.manualMatchComparator = currentDBImage.manualMatchComparator;
            transactionImage.stored = stored;
            transactionImage.deleted = deleted;
        }
    }

    /**
     * Called by the transaction on rollback and by update on a conflict; restores the DB snapshot
     * and, when includeBOFields is true, the live fields too.
     */
    public void rollback(boolean includeBOFields) throws Exception {
        if (relationalCache != null) relationalCache.clear();
        updateDefered = false;
        // Without a snapshot only the relation cache and deferred flag are reset.
        if (transactionImage == null) return;
        currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
        currentDBImage.sourceFieldA = transactionImage.dbImage.sourceFieldA;
        currentDBImage.sourceFieldB = transactionImage.dbImage.sourceFieldB;
        currentDBImage.sourceFieldC = transactionImage.dbImage.sourceFieldC;
        currentDBImage.sourceFieldD = transactionImage.dbImage.sourceFieldD;
        currentDBImage.seqNr = transactionImage.dbImage.seqNr;
        currentDBImage.translationA = transactionImage.dbImage.translationA;
        currentDBImage.selectionScriptA = transactionImage.dbImage.selectionScriptA;
        currentDBImage.translationB = transactionImage.dbImage.translationB;
        currentDBImage.selectionScriptB = transactionImage.dbImage.selectionScriptB;
        currentDBImage.manualMatchComparator = transactionImage.dbImage.manualMatchComparator;
        // False keeps local edits in the fields while the baseline returns to the pre-transaction
        // row.
        if (includeBOFields) {
            matchSourceId = transactionImage.dbImage.matchSourceId;
            sourceFieldA = transactionImage.dbImage.sourceFieldA;
            sourceFieldB = transactionImage.dbImage.sourceFieldB;
            sourceFieldC = transactionImage.dbImage.sourceFieldC;
            sourceFieldD = transactionImage.dbImage.sourceFieldD;
            seqNr = transactionImage.dbImage.seqNr;
            translationA = transactionImage.dbImage.translationA;
            selectionScriptA = transactionImage.dbImage.selectionScriptA;
            translationB = transactionImage.dbImage.translationB;
            selectionScriptB = transactionImage.dbImage.selectionScriptB;
            manualMatchComparator = transactionImage.dbImage.manualMatchComparator;
        }
        // An object first inserted in this transaction reverts to unstored and is removed from the
        // cache below.
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;
        participatingInTransaction = false;
        // Keeps the cache from returning an object whose insert was rolled back.
        if (!stored) nl.quarara.jsql.DBPersistenceManager.removeFromCache(this);
    }

    /**
     * On commit a deleted object leaves the cache; otherwise the current row becomes the new
     * rollback baseline.
     */
    public void commit() throws Exception {
        if (deleted) {
            nl.quarara.jsql.DBPersistenceManager.removeFromCache(this);
        } else {
            // Forced, because the existing transactionImage would otherwise keep the old
            // pre-transaction values.
            this.updateTransactionImage(true);
        }
        participatingInTransaction = false;
        updateDefered = false;
    }

	public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    @Override
	public boolean isDeleted() {
        return deleted;
    }

    public int getDBId() {
        return dbd.getDBId();
    }

    @Override
	public DBData getDBData() {
        return dbd;
    }

    /**
     * Returns true when this object's write is left to the transaction; registration with the
     * transaction happens once per cycle.
     */
    protected boolean deferUpdate() throws Exception {
        if (!deferUpdates) return false;
        if (!updateDefered) {
            ConnectionProvider provider = getConnectionProvider();
            // Only an AtomicDBTransaction can defer; with any other provider this returns false
            // and autoUpdate saves immediately.
            if (provider instanceof nl.quarara.jsql.AtomicDBTransaction) {
                ((AtomicDBTransaction) provider).setDeferedForUpdate(this);
                updateDefered = true;
            }
        }
        return updateDefered;
    }

    /**
     * False when nothing has been cached yet.
     */
    @SuppressWarnings("unchecked")
	protected boolean isCachedRelation(String relation) {
        return relationalCache == null ? false : relationalCache.containsKey(relation);
    }

    /**
     * With relation caching off the object is returned without storing it, so lookups always miss.
     */
    @SuppressWarnings("unchecked")
	public Object addCachedRelationObject(String relation, Object object) {
        if (!cacheRelations) return object;
        if (relationalCache == null) relationalCache = new HashMap<String, Object>();
        // Lists are fixated before caching; the getter always hands out a filtered copy of them.
        if (object instanceof ArrayListImpl) ((ArrayListImpl) object).fixate();
        relationalCache.put(relation, object);
        return object;
    }

    /**
     * Filters out deleted objects: a deleted single object gives null, and a list comes back as a
     * copy without deleted entries.
     */
    @SuppressWarnings("unchecked")
	protected Object getCachedRelationObject(String relation) {
        if (relationalCache == null) return null;
        Object o = relationalCache.get(relation);

        // Only objects for which isDeleted() is false are returned from the cache.
        if (o instanceof BusinessObject_Impl) {
            return ((BusinessObject_Impl) o).isDeleted() ? null : o;
        } else if (o instanceof nl.quarara.jsql.impl.ArrayListImpl) {
            // Works on a copy, so removing deleted entries leaves the cached list intact.
            ArrayList list = ((ArrayListImpl) o).getBaseCopy();
            for (int x = 0; x < list.size(); x++) {
                // x-- re-checks the slot after a removal; for [a, b(deleted), c], b is removed at
                // x=1, x drops to 0 and then rises to 1, so c is checked.
                if (((BusinessObject_Impl) list.get(x)).isDeleted()) list.remove(x--);
            }
            return list;
        }
        return o;
    }

    /**
     * Forces the next lookup of this relation to load it again.
     */
    public void clearCachedRelation(String relation) {
        if (relationalCache != null) relationalCache.remove(relation);
    }

    /**
     * Plain copy of all eleven column values; used both as the optimistic-lock baseline and inside
     * the transaction snapshot.
     */
    private static final class DBImage implements Serializable {
        private int matchSourceId;
        private String sourceFieldA;
        private String sourceFieldB;
        private String sourceFieldC;
        private String sourceFieldD;
        private int seqNr;
        private String translationA;
        private String selectionScriptA;
        private String translationB;
        private String selectionScriptB;
        private String manualMatchComparator;
    }

    /**
     * Pairs the pre-transaction row with the stored and deleted flags it had then, so rollback can
     * restore all three.
     */
    private static final class TransactionImage implements Serializable {
        private DBImage dbImage;
        boolean stored;
        boolean deleted;
    }

    /**
     * Resolves field A within source A of the given MatchSource and returns the first element of
     * the array that SourceFieldBO.get returns.
     */
    @Override
    public SourceField getSourceFieldObjectA(MatchSource matchSource) throws Exception {
        return (SourceField) SourceFieldBO.get(matchSource.getApplicationA(), matchSource.getSourceA(), getSourceFieldA(), dbd)[0];
    }

    @Override
    public SourceField getSourceFieldObjectB(MatchSource matchSource) throws Exception {
        return (SourceField) SourceFieldBO.get(matchSource.getApplicationB(), matchSource.getSourceB(), getSourceFieldB(), dbd)[0];
    }

    /**
     * Fields C and D are looked up in the B side's application and source.
     */
    public SourceField getSourceFieldObjectC(MatchSource matchSource) throws Exception {
        return (SourceField) SourceFieldBO.get(matchSource.getApplicationB(), matchSource.getSourceB(), getSourceFieldC(), dbd)[0];
    }

    public SourceField getSourceFieldObjectD(MatchSource matchSource) throws Exception {
        return (SourceField) SourceFieldBO.get(matchSource.getApplicationB(), matchSource.getSourceB(), getSourceFieldD(), dbd)[0];
    }

    /**
     * The MatchSource is loaded once from the matchSourceId field, which does not trigger
     * assureStorage, and reused by all four description getters.
     */
    @Override
    public String getDescriptionA() throws Exception {
        if (this.matchSource == null) {
            // Loaded only when missing, so a later change of matchSourceId does not refresh this
            // cached source.
            this.matchSource = MatchSourceBO.get(this.matchSourceId, this.getDBData());
        }
        return this.getDescriptionA(this.matchSource);
    }

    @Override
    public String getDescriptionB() throws Exception {
        if (this.matchSource == null) {
            this.matchSource = MatchSourceBO.get(this.matchSourceId, this.getDBData());
        }
        return this.getDescriptionB(this.matchSource);
    }

    @Override
    public String getDescriptionC() throws Exception {
        if (this.matchSource == null) {
            this.matchSource = MatchSourceBO.get(this.matchSourceId, this.getDBData());
        }
        return this.getDescriptionC(this.matchSource);
    }

    @Override
    public String getDescriptionD() throws Exception {
        if (this.matchSource == null) {
            this.matchSource = MatchSourceBO.get(this.matchSourceId, this.getDBData());
        }
        return this.getDescriptionD(this.matchSource);
    }

    /**
     * Returns the SourceField description, or "" when no SourceField is found.
     */
    @Override
    public String getDescriptionA(MatchSource matchSource) throws Exception {
        SourceField sourceField = this.getSourceFieldObjectA(matchSource);
        if (sourceField != null) {
            return sourceField.getDescription();
        }
        // An empty string rather than null, so callers can print or concatenate the result
        // directly.
        return "";
    }

    @Override
    public String getDescriptionB(MatchSource matchSource) throws Exception {
        SourceField sourceField = this.getSourceFieldObjectB(matchSource);
        if (sourceField != null) {
            return sourceField.getDescription();
        }
        return "";
    }

    @Override
    public String getDescriptionC(MatchSource matchSource) throws Exception {
        SourceField sourceField = this.getSourceFieldObjectC(matchSource);
        if (sourceField != null) {
            return sourceField.getDescription();
        }
        return "";
    }

    @Override
    public String getDescriptionD(MatchSource matchSource) throws Exception {
        SourceField sourceField = this.getSourceFieldObjectD(matchSource);
        if (sourceField != null) {
            return sourceField.getDescription();
        }
        return "";
    }
}
