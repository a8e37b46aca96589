/*
 * Maps one row of a database table to an object whose fields are written back through a
 * ConnectionProvider obtained for its DBData. Each setter runs preSet, assigns the field, then
 * calls autoUpdate, which marks the object dirty and usually calls save; save inserts a row that
 * is not yet stored and updates one that is stored and dirty. currentDBImage holds the values last
 * read or written and supplies the WHERE values of every update, so a row changed by someone else
 * matches nothing and raises UpdateException. Under an AtomicDBTransaction the object registers as
 * listener and keeps a TransactionImage of its starting state, which commit refreshes and rollback
 * restores. A per-object map caches related objects and filters out deleted ones when they are
 * read back.
 */
package nl.quarara.matching.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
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
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.db.MatchChg;
import nl.quarara.matching.db.MatchChgDataBean;
import nl.quarara.matching.db.MatchChgPK;

import org.w3c.dom.DOMImplementation;

/**
 * <BR>
 * Implementation class for table MatchChg
 * <BR>
 */
public class MatchChg_Impl implements MatchChg, BusinessObject_Impl, DBTransactionListener {

    private static final String APPLICATION = "mm";
    /**
     * Supplies the table name and the physical column name for each logical field name, per
     * provider; used when reading rows and when building the SQL text.
     */
    private static final PersistenceMetaData pmd = PersistenceMetaDataMatchChg.getInstance();
    private static final AttributeAccessor generalAccessor = new AttributeAccessor();
    protected static final boolean verbose = Log.debug();
    protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    /**
     * Constant checked by autoUpdate; because it is true, every change that is neither held nor
     * deferred is saved at once.
     */
    protected static final boolean autoUpdate = true;
    /**
     * When false, addCachedRelationObject stores nothing, so relation lookups always miss.
     */
    protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
    /**
     * When true, deferUpdate lets a transaction provider take this object and save it later
     * instead of writing on every change.
     */
    protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
    /**
     * True once this object has been handed to the transaction through setDeferedForUpdate; save,
     * commit and rollback clear it so it can be handed over again.
     */
    protected boolean updateDefered;
    /**
     * While true, setters still mark the object dirty but autoUpdate does not save; set uses it to
     * turn many field changes into one write.
     */
    protected boolean holdUpdate;
    /**
     * Set by preSet and autoUpdate and cleared after a successful insert or update; save issues an
     * UPDATE for a stored object only while it is true.
     */
    protected boolean dirty;
    /**
     * True once the row exists in the database, either loaded from a ResultSet or inserted; save
     * uses it to choose between insert and update.
     */
    protected boolean stored;
    protected boolean deleted;
    /**
     * While true, preSet and autoUpdate return at once, so the constructors can fill fields
     * without validating the transaction or touching the database.
     */
    protected boolean underConstruction;
    /**
     * True once this object is registered as listener on the current AtomicDBTransaction, so it is
     * added only once; commit and rollback reset it.
     */
    protected boolean participatingInTransaction;
    /**
     * Zero means the hash has not been computed yet; see hashCode.
     */
    protected int hashCode;
    /**
     * Relation name to cached related object or list; transient, so it is not serialized, and
     * refreshData drops it.
     */
    protected transient HashMap relationalCache;
    /**
     * Row values plus the stored and deleted flags at the start of a transaction; this is the
     * state rollback returns to.
     */
    private TransactionImage transactionImage;
    /**
     * Values as last read from or written to the row; update binds them in its WHERE clause so
     * that it only hits a row nobody has changed since.
     */
    private DBImage currentDBImage;
    protected DBData dbd;
    /**
     * These fields mirror the table columns; matchSourceId, applicationID, sourceId, legacyKey and
     * timestamp together form the key built by getPrimaryKey.
     */
    protected int matchSourceId;
    protected String applicationID;
    protected String sourceId;
    protected String legacyKey;
    protected String creditor;
    protected BigDecimal amtToMatch;
    protected BigDecimal amtToMatchF;
    protected String currency;
    protected BigDecimal rate;
    protected Timestamp timestamp;
    protected String user;

    /**
     * This constructor uses the DBData.getDefaultDBData(DB_ID) to retrieve the database data
     *
     * @throws Exception
     *
     */
    protected MatchChg_Impl() throws Exception {
        // Uses the default DBData registered for the application code held in APPLICATION.
        this(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * @param _dbd DBData object to be used for transactions
     * @throws Exception
     *
     */
    protected MatchChg_Impl(DBData _dbd) throws Exception {
        l:
        {
            dbd = _dbd;
            // Only the field defaults are set here; the object is not stored, so a later key
            // getter or change can insert it through assureStorage or autoUpdate.
            initializeTheImplementationClass();
        }
    }

    /**
     * @param _dbd DBData object to be used for transactions
     * @param _matchSourceId
     * @param _applicationID
     * @param _sourceId
     * @param _legacyKey
     * @param _timestamp
     * @throws Exception
     *
     */
    protected MatchChg_Impl(DBData _dbd, int _matchSourceId, String _applicationID, String _sourceId, String _legacyKey, Timestamp _timestamp) throws Exception {
        l:
        {
            dbd = _dbd;
            initializeTheImplementationClass();
            try {
                // With underConstruction set, the setters skip preSet and autoUpdate, so assigning
                // the key writes nothing; a null string becomes "" and a null timestamp stays
                // null.
                underConstruction = true;
                setMatchSourceId(_matchSourceId);
                setApplicationID(_applicationID);
                setSourceId(_sourceId);
                setLegacyKey(_legacyKey);
                setTimestamp(_timestamp);
            } finally {
                // Cleared in finally so a failing setter cannot leave the object permanently
                // exempt from validation and saving.
                underConstruction = false;
            }
        }
    }

    /**
     * @param _dbd DBData object to be used for transactions
     * @param bean The dataBean to initialise the all fields
     * @throws Exception
     *
     */
    protected MatchChg_Impl(DBData _dbd, MatchChgDataBean bean) throws Exception {
        l:
        {
            dbd = _dbd;
            // Compares the exact class name, so a subclass of MatchChgDataBean is rejected just
            // like an unrelated type.
            if (!(bean.getClass().getName()).equals("nl.quarara.matching.db.MatchChgDataBean")) {
                throw new java.lang.IllegalArgumentException("JSQL: Tried to instantiate MatchChg with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.MatchChgDataBean instead !");
            }
            initializeTheImplementationClass();
            try {
                // Every field of the bean is copied without saving; the object stays unstored
                // until the first save, key getter or later change.
                underConstruction = true;

                setMatchSourceId(bean.getMatchSourceId());
                setApplicationID(bean.getApplicationID());
                setSourceId(bean.getSourceId());
                setLegacyKey(bean.getLegacyKey());
                setCreditor(bean.getCreditor());
                setAmtToMatch(bean.getAmtToMatch());
                setAmtToMatchF(bean.getAmtToMatchF());
                setCurrency(bean.getCurrency());
                setRate(bean.getRate());
                setTimestamp(bean.getTimestamp());
                setUser(bean.getUser());
            } finally {
                underConstruction = false;
            }
        }
    }

    /**
     * Wraps a row already in the database: loadData fills every field and the object is then
     * marked stored, so its next change runs an UPDATE rather than an INSERT; currentDBImage stays
     * null until preSet first needs it.
     */
    public MatchChg_Impl(DBData _dbd, ResultSet rs) throws Exception {
        l:
        {
            dbd = _dbd;
            loadData(rs);
            stored = true;
        }
    }

    /**
     * This method retrieves the results that are specified in the ResultSet.
     *
     * @throws Exception
     */
    public void loadData(ResultSet rs) throws Exception {
        // Fields are reset to defaults first and then overwritten from the current row of rs,
        // which the caller must already have positioned.
        initializeTheImplementationClass();
        l:
        {
            ConnectionProvider provider = getConnectionProvider();
            // Column names come from pmd for this provider, so the same code reads tables whose
            // physical column names differ per database.
            matchSourceId = rs.getInt(pmd.getFieldName("MatchSource Id", provider));
            applicationID = rs.getString(pmd.getFieldName("ApplicationID", provider));
            sourceId = rs.getString(pmd.getFieldName("SourceId", provider));
            legacyKey = rs.getString(pmd.getFieldName("LegacyKey", provider));
            creditor = rs.getString(pmd.getFieldName("Creditor", provider));
            amtToMatch = rs.getBigDecimal(pmd.getFieldName("AmtToMatch", provider));
            amtToMatchF = rs.getBigDecimal(pmd.getFieldName("AmtToMatchF", provider));
            currency = rs.getString(pmd.getFieldName("Currency", provider));
            rate = rs.getBigDecimal(pmd.getFieldName("Rate", provider));
            timestamp = rs.getTimestamp(pmd.getFieldName("Timestamp", provider));
            user = rs.getString(pmd.getFieldName("User", provider));
            // The old image is discarded; if a transaction image already exists the image is
            // rebuilt from the fresh values at once, otherwise preSet builds it on the first
            // change.
            currentDBImage = null;
            if (transactionImage != null)
                updateDBImage();
        }
    }

    protected ConnectionProvider getConnectionProvider() throws Exception {
        // Looked up on every call rather than kept, so each operation uses whatever provider
        // DBPersistenceManager returns for dbd at that moment.
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * The key is built through the getters, which call assureStorage, so asking an unsaved object
     * for its key can insert its row first.
     */
    public Object getPrimaryKey() throws Exception {
        MatchChgPK key = new MatchChgPK();

        key.setMatchSourceId(getMatchSourceId());
        key.setApplicationID(getApplicationID());
        key.setSourceId(getSourceId());
        key.setLegacyKey(getLegacyKey());
        key.setTimestamp(getTimestamp());
        return key;
    }

    /**
     * @return matchSourceId
     */
    public int getMatchSourceId() throws Exception {
        // Key getters call assureStorage before returning; the non-key getters further down return
        // their field directly and never trigger a save.
        assureStorage();
        return matchSourceId;
    }

    /**
     * @return applicationID
     */
    public String getApplicationID() throws Exception {
        assureStorage();
        return applicationID;
    }

    /**
     * @return sourceId
     */
    public String getSourceId() throws Exception {
        assureStorage();
        return sourceId;
    }

    /**
     * @return legacyKey
     */
    public String getLegacyKey() throws Exception {
        assureStorage();
        return legacyKey;
    }

    /**
     * @return creditor
     */
    public String getCreditor() throws Exception {
        return creditor;
    }

    /**
     * @return amtToMatch
     */
    public BigDecimal getAmtToMatch() throws Exception {
        return amtToMatch;
    }

    /**
     * @return amtToMatchF
     */
    public BigDecimal getAmtToMatchF() throws Exception {
        return amtToMatchF;
    }

    /**
     * @return currency
     */
    public String getCurrency() throws Exception {
        return currency;
    }

    /**
     * @return rate
     */
    public BigDecimal getRate() throws Exception {
        return rate;
    }

    /**
     * @return timestamp
     */
    public Timestamp getTimestamp() throws Exception {
        assureStorage();
        return timestamp;
    }

    /**
     * @return user
     */
    public String getUser() throws Exception {
        return user;
    }

    /**
     * @param _matchSourceId The matchSourceId to set
     */
    public void setMatchSourceId(int _matchSourceId) throws Exception {
        // Every setter follows one pattern: return if the value is unchanged, preSet to check the
        // transaction and capture the old row, assign, then autoUpdate to mark dirty and possibly
        // save. The comparison goes through the getter, which for key fields can insert an unsaved
        // object.
        if (_matchSourceId == getMatchSourceId()) {
            return;
        }
        preSet();
        matchSourceId = _matchSourceId;
        autoUpdate();
    }

    /**
     * @param _applicationID The applicationID to set
     */
    public void setApplicationID(String _applicationID) throws Exception {
        // A null string is turned into "", so a setter never writes a text column as null.
        if (_applicationID == null) {
            _applicationID = "";
        }
        if (_applicationID.equals(getApplicationID())) {
            return;
        }
        preSet();
        applicationID = _applicationID;
        autoUpdate();
    }

    /**
     * @param _sourceId The sourceId to set
     */
    public void setSourceId(String _sourceId) throws Exception {
        if (_sourceId == null) {
            _sourceId = "";
        }
        if (_sourceId.equals(getSourceId())) {
            return;
        }
        preSet();
        sourceId = _sourceId;
        autoUpdate();
    }

    /**
     * @param _legacyKey The legacyKey to set
     */
    public void setLegacyKey(String _legacyKey) throws Exception {
        if (_legacyKey == null) {
            _legacyKey = "";
        }
        if (_legacyKey.equals(getLegacyKey())) {
            return;
        }
        preSet();
        legacyKey = _legacyKey;
        autoUpdate();
    }

    /**
     * @param _creditor The creditor to set
     */
    public void setCreditor(String _creditor) throws Exception {
        if (_creditor == null) {
            _creditor = "";
        }
        if (_creditor.equals(getCreditor())) {
            return;
        }
        preSet();
        creditor = _creditor;
        autoUpdate();
    }

    /**
     * @param _amtToMatch The amtToMatch to set
     */
    public void setAmtToMatch(BigDecimal _amtToMatch) throws Exception {
        if (_amtToMatch == null) {
            _amtToMatch = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
        }
        // BigDecimal.equals also compares scale, so 1.5 against a stored 1.50000 counts as a
        // change and causes a save; a null argument becomes 0.00000 with scale 5.
        if (_amtToMatch.equals(getAmtToMatch())) {
            return;
        }
        preSet();
        amtToMatch = _amtToMatch;
        autoUpdate();
    }

    /**
     * @param _amtToMatchF The amtToMatchF to set
     */
    public void setAmtToMatchF(BigDecimal _amtToMatchF) throws Exception {
        if (_amtToMatchF == null) {
            _amtToMatchF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
        }
        if (_amtToMatchF.equals(getAmtToMatchF())) {
            return;
        }
        preSet();
        amtToMatchF = _amtToMatchF;
        autoUpdate();
    }

    /**
     * @param _currency The currency to set
     */
    public void setCurrency(String _currency) throws Exception {
        if (_currency == null) {
            _currency = "";
        }
        if (_currency.equals(getCurrency())) {
            return;
        }
        preSet();
        currency = _currency;
        autoUpdate();
    }

    /**
     * @param _rate The rate to set
     */
    public void setRate(BigDecimal _rate) throws Exception {
        if (_rate == null) {
            // Rate defaults to zero with scale 9, the same scale used when rate is bound in insert
            // and update.
            _rate = new BigDecimal("0.00").setScale(9, BigDecimal.ROUND_HALF_EVEN);
        }
        if (_rate.equals(getRate())) {
            return;
        }
        preSet();
        rate = _rate;
        autoUpdate();
    }

    /**
     * @param _timestamp The timestamp to set
     */
    public void setTimestamp(Timestamp _timestamp) throws Exception {
        // Timestamp is the only field that can stay null through its setter; two nulls count as
        // unchanged and nothing is saved.
        if (_timestamp == null ? getTimestamp() == null : _timestamp.equals(getTimestamp())) {
            return;
        }
        preSet();
        timestamp = _timestamp;
        autoUpdate();
    }

    /**
     * @param _user The user to set
     */
    public void setUser(String _user) throws Exception {
        if (_user == null) {
            _user = "";
        }
        if (_user.equals(getUser())) {
            return;
        }
        preSet();
        user = _user;
        autoUpdate();
    }

    /**
     * Sets every field except timestamp to its default: 0, "" or zero with the scale used when
     * binding, which is 5 for the two amounts and 9 for rate.
     */
    private void initializeTheImplementationClass() throws Exception {
        l:
        {
            matchSourceId = 0;
            applicationID = "";
            sourceId = "";
            legacyKey = "";
            creditor = "";
            amtToMatch = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
            amtToMatchF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
            currency = "";
            rate = new BigDecimal("0.00").setScale(9, BigDecimal.ROUND_HALF_EVEN);
            user = "";
        }
    }

    /**
     * Updates the current DBImage to the current values of the objects.
     *
     * @throws Exception
     */
    protected void updateDBImage() throws Exception {
        l:
        {
            // Created lazily; after that the same image object has its fields overwritten in
            // place.
            if (currentDBImage == null) {
                currentDBImage = new DBImage();
            }
            currentDBImage.matchSourceId = matchSourceId;
            currentDBImage.applicationID = applicationID;
            currentDBImage.sourceId = sourceId;
            currentDBImage.legacyKey = legacyKey;
            currentDBImage.creditor = creditor;
            currentDBImage.amtToMatch = amtToMatch;
            currentDBImage.amtToMatchF = amtToMatchF;
            currentDBImage.currency = currency;
            currentDBImage.rate = rate;
            currentDBImage.timestamp = this.timestamp;
            currentDBImage.user = user;
        }
        // Only the first call in a transaction fills the transaction image, because
        // updateTransactionImage without force returns as soon as one exists.
        updateTransactionImage();
    }

    private void autoUpdate() throws Exception {
        // Constructors bypass this method entirely; a deleted object refuses any further change
        // with InvalidStateException.
        if (underConstruction) return;
        if (deleted) {
            throw new InvalidStateException("MatchChg is deleted!");
        }
        dirty = true;
        // deferUpdate is evaluated first, so the object is handed to the transaction for deferred
        // saving even while holdUpdate is on.
        if (!deferUpdate() && !holdUpdate) {
            if (autoUpdate) {
                save();
            }
        }
    }

    /**
     * Checks if this instance has been retrieved from storage and if not assures that it will be retrieved before usage.
     * Use when attributes need to be retrieved from db!
     *
     * @throws Exception
     */
    public void assureStorage() throws Exception {
        l:
        {
            // An unstored object that the transaction has not taken for deferred saving goes
            // through autoUpdate with holdUpdate cleared, so it is saved at once; the previous
            // hold state is put back afterwards.
            if (!stored) {
                if (!updateDefered) {
                    boolean pre = holdUpdate;
                    holdUpdate = false;
                    autoUpdate();
                    holdUpdate = pre;
                }
            }
        }
    }

    /**
     * Deletes this instance from persistent storage
     *
     * @throws Exception
     */
    public void delete() throws Exception {
        // Deleting a second time does nothing.
        if (deleted) {
            return;
        }
        // An object that was never stored only gets the deleted flag; no SQL is run for it.
        if (stored) {
            l:
            {
                ConnectionProvider provider = getConnectionProvider();
                // On the first transactional action, the images are captured and the object
                // registers as listener, so a rollback can restore its values and its stored and
                // deleted flags.
                if (!participatingInTransaction && provider instanceof AtomicDBTransaction) {
                    if (currentDBImage == null)
                        updateDBImage();
                    updateTransactionImage();
                    ((AtomicDBTransaction) provider).addListener(this);
                    participatingInTransaction = true;
                    updateDefered = false;
                }
                // The key is read through the getters; stored is true here, so assureStorage does
                // nothing.
                MatchChgPK key = new MatchChgPK();
                key.setMatchSourceId(getMatchSourceId());
                key.setApplicationID(getApplicationID());
                key.setSourceId(getSourceId());
                key.setLegacyKey(getLegacyKey());
                key.setTimestamp(getTimestamp());
                ((MatchChgManager_Impl) MatchChgManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
            }
        }
        // Set after the row removal; from here on save and every changing setter throw
        // InvalidStateException.
        deleted = true;
    }

    /**
     * Updates the data in this instance with the datastorage, if there is unsaved data it will be saved.
     *
     * @throws Exception
     */
    public void refreshData() throws Exception {
        // Pending changes are written first so reloading cannot discard them; save also throws if
        // the object is deleted.
        save();
        relationalCache = null;
        ResultSet rs = null;
        try {
            // A FinderException from the manager means the row no longer exists and is reported as
            // DeletedException.
            rs = ((MatchChgManager_Impl) MatchChgManager_Impl.getInstance(dbd)).getResultSet((MatchChgPK) this.getPrimaryKey());
            loadData(rs);
        } catch (nl.quarara.jsql.exception.FinderException e) {
            throw new DeletedException("Deleted by other user");
        } finally {
            // The result set is closed even when loading fails; a failure to close is only logged,
            // so it cannot replace the exception that is already propagating.
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    public int hashCode() {
        // Computed once from the cache key and then kept even if a key field changes later; a key
        // whose hash happens to be 0 is recomputed on every call. Any exception is rethrown as
        // RuntimeException with its message.
        if (hashCode == 0) {
            try {
                hashCode = getCacheKey().hashCode();
            } catch (Exception e) {
                throw new java.lang.RuntimeException(e.getMessage());
            }
        }
        return hashCode;
    }

    /**
     * The text that the cache keys this object by, the same text that the manager looks it up with.
     */
    public String getCacheKey() {
        // Joins the database id and the five key fields with "|" after a fixed prefix; for DB id
        // 3, matchSourceId 7, keys "A", "S", "K" and a null timestamp the text after the prefix is
        // "3|7|A|S|K|null". Fields are read directly, so no assureStorage is triggered.
        return "-1155517216_" + dbd.getDBId() + "|" + matchSourceId + "|" + applicationID + "|" + sourceId + "|" + legacyKey + "|" + timestamp;
    }

    /**
     * This method returns an nl.quarara.matching.db.MatchChgDataBean with the data in this class
     *
     * @return MatchChgDataBean
     * @throws Exception
     */
    public MatchChgDataBean getDataBean() throws Exception {
        return getDataBean(null);
    }

    /**
     * This method returns an nl.quarara.matching.db.MatchChgDataBean with the data in this class
     *
     * @return MatchChgDataBean
     * @throws Exception
     */
    public MatchChgDataBean getMatchChgDataBean() throws Exception {
        return getDataBean(null);
    }

    /**
     * Every field passes through its getter, so for an unstored object the key getters go through
     * assureStorage and may insert the row before the bean is filled.
     */
    private MatchChgDataBean getDataBean(MatchChgDataBean bean) throws Exception {
        if (bean == null) {
            bean = new MatchChgDataBean();
        }
        bean.setMatchSourceId(getMatchSourceId());
        bean.setApplicationID(getApplicationID());
        bean.setSourceId(getSourceId());
        bean.setLegacyKey(getLegacyKey());
        bean.setCreditor(getCreditor());
        bean.setAmtToMatch(getAmtToMatch());
        bean.setAmtToMatchF(getAmtToMatchF());
        bean.setCurrency(getCurrency());
        bean.setRate(getRate());
        bean.setTimestamp(getTimestamp());
        bean.setUser(getUser());
        return bean;
    }

    public boolean equals(Object object) {
        try {
            // Equality covers the five key fields, the exact runtime class and the database id;
            // creditor, the amounts, currency, rate and user are ignored.
            if (object == null || !(object instanceof MatchChg_Impl)) {
                return false;
            }
            MatchChg_Impl bo = (MatchChg_Impl) object;
            if (bo.getMatchSourceId() != getMatchSourceId()) {
                return false;
            }
            // The null checks matter because loadData can set key strings to null from a SQL NULL,
            // which the setters never do.
            if (bo.getApplicationID() == null) {
                if (getApplicationID() != null) {
                    return false;
                }
            } else if (!bo.getApplicationID().equals(getApplicationID())) {
                return false;
            }
            if (bo.getSourceId() == null) {
                if (getSourceId() != null) {
                    return false;
                }
            } else if (!bo.getSourceId().equals(getSourceId())) {
                return false;
            }
            if (bo.getLegacyKey() == null) {
                if (getLegacyKey() != null) {
                    return false;
                }
            } else if (!bo.getLegacyKey().equals(getLegacyKey())) {
                return false;
            }
            if (bo.getTimestamp() == null) {
                if (getTimestamp() != null) {
                    return false;
                }
            } else if (!bo.getTimestamp().equals(getTimestamp())) {
                return false;
            }
            // The instanceof test above admits subclasses; this check requires both objects to
            // have the same runtime class.
            if (bo.getClass() != this.getClass()) {
                return false;
            }
            if (bo.getDBId() == getDBId()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            // Getter exceptions are wrapped because equals cannot declare checked exceptions.
            throw new java.lang.RuntimeException(e.getMessage());
        }
    }

    public void update(MatchChgDataBean bean) throws Exception {
        set(bean);
    }

    /**
     * preSet first checks the transaction and captures the old row; holdUpdate then stops each
     * setter from saving, and the single autoUpdate after the finally block writes all changes in
     * one statement.
     */
    public void set(MatchChgDataBean bean) throws Exception {
        preSet();
        boolean pre = holdUpdate;
        try {
            holdUpdate = true;
            // On an unstored object the key getters inside these setters can still insert the row,
            // because assureStorage clears holdUpdate for its own call.
            setMatchSourceId(bean.getMatchSourceId());
            setApplicationID(bean.getApplicationID());
            setSourceId(bean.getSourceId());
            setLegacyKey(bean.getLegacyKey());
            setCreditor(bean.getCreditor());
            setAmtToMatch(bean.getAmtToMatch());
            setAmtToMatchF(bean.getAmtToMatchF());
            setCurrency(bean.getCurrency());
            setRate(bean.getRate());
            setTimestamp(bean.getTimestamp());
            setUser(bean.getUser());
        } catch (Exception e) {
            throw e;
        } finally {
            // The caller's hold state is restored even if a setter throws, so a nested set cannot
            // release an outer hold.
            holdUpdate = pre;
        }
        autoUpdate();
    }

    /**
     * Commits the instance to dataStore
     *
     * @throws Exception
     */
    public void save() throws Exception {
        // A deleted object cannot be saved; an unstored object is inserted even when not dirty, a
        // stored one is updated only when dirty, and a stored clean object writes nothing.
        if (deleted) {
            throw new InvalidStateException(-1, "MatchChg is deleted!");
        }
        if (!stored) {
            insert();
        } else if (dirty) {
            update();
        }
        // Cleared after writing so that a later change can register for deferred saving again.
        updateDefered = false;
    }

    private void update() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        DBConnection dbc;
        if (provider instanceof nl.quarara.jsql.AtomicDBTransaction) {
            // Inside a transaction the connection is requested from the transaction for this
            // object, otherwise from the provider; either way it is given back in the finally
            // block.
            dbc = ((nl.quarara.jsql.AtomicDBTransaction) provider).getConnectionForUpdate(this);
        } else {
            dbc = provider.getConnection();
        }
        // The image holds the values last read or written; preSet creates it before any stored
        // object becomes dirty, which every setter and set run first.
        DBImage image = currentDBImage;
        // Two statements are cached under separate keys because a null old timestamp needs IS NULL
        // in the WHERE clause and takes one parameter fewer: 22 parameters with a timestamp, 21
        // without.
        StringBuffer key = new StringBuffer("nl.quarara.matching.db.MatchChg.save");
        key.append(image.timestamp == null ? "0" : "1");
        try {
            PreparedStatement prep = dbc.getPreparedStatement(key.toString());
            // The SQL text is built only when the connection has no prepared statement cached
            // under this key yet.
            if (prep == null) {
                prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("MatchSource Id", provider) + " = ? , " + pmd.getFieldName("ApplicationID", provider) + " = ? , " + pmd.getFieldName("SourceId", provider) + " = ? , " + pmd.getFieldName("LegacyKey", provider) + " = ? , " + pmd.getFieldName("Creditor", provider) + " = ? , " + pmd.getFieldName("AmtToMatch", provider) + " = ? , " + pmd.getFieldName("AmtToMatchF", provider) + " = ? , " + pmd.getFieldName("Currency", provider) + " = ? , " + pmd.getFieldName("Rate", provider) + " = ? , " + pmd.getFieldName("Timestamp", provider) + " = ? , " + pmd.getFieldName("User", provider) + " = ?  WHERE " + pmd.getFieldName("MatchSource Id", provider) + " = ?  AND  " + pmd.getFieldName("ApplicationID", provider) + " = ?  AND  " + pmd.getFieldName("SourceId", provider) + " = ?  AND  " + pmd.getFieldName("LegacyKey", provider) + " = ?  AND  " + pmd.getFieldName("Creditor", provider) + " = ?  AND  " + pmd.getFieldName("AmtToMatch", provider) + " = ?  AND  " + pmd.getFieldName("AmtToMatchF", provider) + " = ?  AND  " + pmd.getFieldName("Currency", provider) + " = ?  AND  " + pmd.getFieldName("Rate", provider) + " = ?  AND  " + pmd.getFieldName("Timestamp", provider) + (image.timestamp == null ? " IS NULL" : " = ?") + " AND  " + pmd.getFieldName("User", provider) + " = ? ");
            }
            // Parameters 1 to 11 are the new values in SET order; the rest are the old values from
            // the image, compared against every column, so the row matches only if no column
            // changed since it was read.
            int parmIndex = 1;
            prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, applicationID, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, sourceId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, legacyKey, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, creditor, mapping.getJDBCTypeFor("String"));
            // Amounts are bound with scale 5 and rate with scale 9, matching the defaults set in
            // initializeTheImplementationClass.
            prep.setObject(parmIndex++, amtToMatch, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(parmIndex++, amtToMatchF, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(parmIndex++, currency, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, rate, mapping.getJDBCTypeFor("BigDecimal"), 9);
            if (timestamp == null) {
                prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
            } else {
                prep.setObject(parmIndex++, timestamp, mapping.getJDBCTypeFor("Timestamp"));
            }
            prep.setObject(parmIndex++, user, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, image.applicationID, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.sourceId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.legacyKey, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.creditor, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.amtToMatch, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(parmIndex++, image.amtToMatchF, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(parmIndex++, image.currency, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.rate, mapping.getJDBCTypeFor("BigDecimal"), 9);
            // With a null old timestamp no parameter is bound here, matching the IS NULL form
            // chosen when the SQL was built.
            if (image.timestamp != null) {
                prep.setObject(parmIndex++, image.timestamp, mapping.getJDBCTypeFor("Timestamp"));
            }
            prep.setObject(parmIndex++, image.user, mapping.getJDBCTypeFor("String"));
            int rowCount;
            l:
            {
                rowCount = prep.executeUpdate();
                // No matching row means the row was changed or removed since it was read;
                // rollback(true) resets fields and image to the transaction snapshot, when one
                // exists, before UpdateException is thrown.
                if (rowCount == 0) {
                    rollback(true);
                    throw new UpdateException("MatchChg modified by other user!", this);
                }
            }
            l:
            {
                // The new values become the image, so the next update matches the row just
                // written.
                updateDBImage();
                dirty = false;
                stored = true;
                if (provider instanceof nl.quarara.jsql.AtomicDBTransaction && !participatingInTransaction) {
                    ((nl.quarara.jsql.AtomicDBTransaction) provider).addListener(this);
                    participatingInTransaction = true;
                }
            }
        } catch (Exception e) {
            // JSQL exceptions such as UpdateException pass through without logging; any other
            // exception is logged before being rethrown.
            if (!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    private void insert() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        // The image is taken before stored is set, so the first transaction snapshot records
        // stored as false and a rollback later takes this object out of the cache again.
        updateDBImage();
        DBConnection dbc;
        if (provider instanceof nl.quarara.jsql.AtomicDBTransaction) {
            dbc = ((nl.quarara.jsql.AtomicDBTransaction) provider).getConnectionForUpdate(this);
        } else {
            dbc = provider.getConnection();
        }
        // Marked stored before the write so that assureStorage, reached through the key getters,
        // cannot start a second insert; both catch blocks set it back to false on failure.
        stored = true;
        try {
            PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.MatchChg.insert");
            if (prep == null) {
                // The column order here fixes parameter numbers 1 to 11 bound below.
                prep = dbc.getPreparedStatement("nl.quarara.matching.db.MatchChg.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("MatchSource Id", provider) + ", " + pmd.getFieldName("ApplicationID", provider) + ", " + pmd.getFieldName("SourceId", provider) + ", " + pmd.getFieldName("LegacyKey", provider) + ", " + pmd.getFieldName("Creditor", provider) + ", " + pmd.getFieldName("AmtToMatch", provider) + ", " + pmd.getFieldName("AmtToMatchF", provider) + ", " + pmd.getFieldName("Currency", provider) + ", " + pmd.getFieldName("Rate", provider) + ", " + pmd.getFieldName("Timestamp", provider) + ", " + pmd.getFieldName("User", provider) + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)");
            }
            prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(2, applicationID, mapping.getJDBCTypeFor("String"));
            prep.setObject(3, sourceId, mapping.getJDBCTypeFor("String"));
            prep.setObject(4, legacyKey, mapping.getJDBCTypeFor("String"));
            prep.setObject(5, creditor, mapping.getJDBCTypeFor("String"));
            prep.setObject(6, amtToMatch, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(7, amtToMatchF, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(8, currency, mapping.getJDBCTypeFor("String"));
            prep.setObject(9, rate, mapping.getJDBCTypeFor("BigDecimal"), 9);
            if (timestamp == null) {
                prep.setNull(10, mapping.getJDBCTypeFor("Timestamp"));
            } else {
                prep.setObject(10, timestamp, mapping.getJDBCTypeFor("Timestamp"));
            }
            prep.setObject(11, user, mapping.getJDBCTypeFor("String"));
            prep.executeUpdate();
            l:
            {
                // After the write the image is refreshed, the object is put in the persistence
                // manager's cache and, inside a transaction, registered once as listener.
                updateDBImage();
                dirty = false;
                DBPersistenceManager.cache(this);
                if (provider instanceof nl.quarara.jsql.AtomicDBTransaction && !participatingInTransaction) {
                    ((nl.quarara.jsql.AtomicDBTransaction) provider).addListener(this);
                    participatingInTransaction = true;
                }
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

    public void preSet() throws Exception {
        // Constructors skip this step entirely.
        if (underConstruction) return;
        validateProvider();
        // A stored object without an image gets one from the current fields, which still equal the
        // row values because this runs before any field is assigned.
        if (currentDBImage == null && stored) {
            updateDBImage();
        }
        // Setting dirty here also means a set call whose setters all return early still counts as
        // a change and leads to an UPDATE.
        dirty = true;
    }

    /**
     * Throws if a transaction is set on the provider but is not active
     */
    private void validateProvider() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        // Changes are refused while the provider is a transaction that is not active.
        if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction) provider).isActive()) {
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
        }
    }

    protected void updateTransactionImage() throws Exception {
        updateTransactionImage(false);
    }

    /**
     * Without forse the snapshot is taken only once, from the first image in a transaction; commit
     * passes true so the committed state becomes the new rollback point. Nothing is recorded
     * outside an AtomicDBTransaction, and currentDBImage must already exist.
     */
    protected void updateTransactionImage(boolean forse) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        if (transactionImage == null || forse) {
            if (provider instanceof AtomicDBTransaction) {
                if (transactionImage == null) {
                    transactionImage = new TransactionImage();
                }
                if (transactionImage.dbImage == null) {
                    transactionImage.dbImage = new DBImage();
                }
                transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
                transactionImage.dbImage.applicationID = currentDBImage.applicationID;
                transactionImage.dbImage.sourceId = currentDBImage.sourceId;
                transactionImage.dbImage.legacyKey = currentDBImage.legacyKey;
                transactionImage.dbImage.creditor = currentDBImage.creditor;
                transactionImage.dbImage.amtToMatch = currentDBImage.amtToMatch;
                transactionImage.dbImage.amtToMatchF = currentDBImage.amtToMatchF;
                transactionImage.dbImage.currency = currentDBImage.currency;
                transactionImage.dbImage.rate = currentDBImage.rate;
                transactionImage.dbImage.timestamp = currentDBImage.timestamp;
                transactionImage.dbImage.user = currentDBImage.user;
                transactionImage.stored = stored;
                transactionImage.deleted = deleted;
            }
        }
    }

    public void rollback(boolean includeBOFields) throws Exception {
        // The relation cache is cleared and deferral dropped even when no snapshot exists; without
        // a transaction image nothing else changes.
        if (relationalCache != null) {
            relationalCache.clear();
        }
        updateDefered = false;
        if (transactionImage == null) return;
        // The image always returns to the snapshot, so the next update matches the row as it was
        // before the transaction; the object's own fields are reset only when includeBOFields is
        // true.
        currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
        currentDBImage.applicationID = transactionImage.dbImage.applicationID;
        currentDBImage.sourceId = transactionImage.dbImage.sourceId;
        currentDBImage.legacyKey = transactionImage.dbImage.legacyKey;
        currentDBImage.creditor = transactionImage.dbImage.creditor;
        currentDBImage.amtToMatch = transactionImage.dbImage.amtToMatch;
        currentDBImage.amtToMatchF = transactionImage.dbImage.amtToMatchF;
        currentDBImage.currency = transactionImage.dbImage.currency;
        currentDBImage.rate = transactionImage.dbImage.rate;
        currentDBImage.timestamp = transactionImage.dbImage.timestamp;
        currentDBImage.user = transactionImage.dbImage.user;
        if (includeBOFields) {
            matchSourceId = transactionImage.dbImage.matchSourceId;
            applicationID = transactionImage.dbImage.applicationID;
            sourceId = transactionImage.dbImage.sourceId;
            legacyKey = transactionImage.dbImage.legacyKey;
            creditor = transactionImage.dbImage.creditor;
            amtToMatch = transactionImage.dbImage.amtToMatch;
            amtToMatchF = transactionImage.dbImage.amtToMatchF;
            currency = transactionImage.dbImage.currency;
            rate = transactionImage.dbImage.rate;
            timestamp = transactionImage.dbImage.timestamp;
            user = transactionImage.dbImage.user;
        }
        // Restoring stored as false for a row inserted in this transaction makes the next save
        // insert it again, and the object leaves the cache.
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;

        participatingInTransaction = false;
        if (!stored) {
            DBPersistenceManager.removeFromCache(this);
        }
    }

    public void commit() throws Exception {
        // A deleted object leaves the cache; any other one refreshes its snapshot from the current
        // image, so a later rollback returns to the committed values.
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

    public int getDBId() {
        return dbd.getDBId();
    }

    public DBData getDBData() {
        return dbd;
    }

    protected boolean deferUpdate() throws Exception {
        // Returns false when deferring is switched off or the provider is not a transaction.
        // Otherwise the object is handed over once, and every later call returns true until save,
        // commit or rollback clears updateDefered.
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
     * Returns true is relation is loaded in relationalCache
     */
    protected boolean isCachedRelation(String relation) {
        // Also false whenever relation caching is off, because only addCachedRelationObject
        // creates the map.
        if (relationalCache == null) {
            return false;
        } else {
            return relationalCache.containsKey(relation);
        }
    }

    public Object addCachedRelationObject(String relation, Object object) {
        // The object is returned unchanged so callers can cache and use it in one expression;
        // ArrayListImpl lists are fixated before being stored.
        if (!cacheRelations) {
            return object;
        }
        if (relationalCache == null) {
            relationalCache = new HashMap();
        }
        if (object instanceof nl.quarara.jsql.impl.ArrayListImpl) {
            ((nl.quarara.jsql.impl.ArrayListImpl) object).fixate();
        }
        relationalCache.put(relation, object);
        return object;
    }

    protected Object getCachedRelationObject(String relation) {
        if (relationalCache == null) {
            return null;
        }
        // A deleted cached object reads as null. For a cached ArrayListImpl the base copy is
        // filtered: with [A, B deleted, C deleted], B is removed at index 1, x steps back and
        // advances to 1 again, C now sits there and is removed, leaving [A].
        Object cached = relationalCache.get(relation);
        if (cached instanceof BusinessObject_Impl) {
            return ((BusinessObject_Impl) cached).isDeleted() ? null : cached;
        } else if (cached instanceof nl.quarara.jsql.impl.ArrayListImpl) {
            ArrayList list = ((nl.quarara.jsql.impl.ArrayListImpl) cached).getBaseCopy();
            for (int x = 0; x < list.size(); x++) {
                if (((BusinessObject_Impl) list.get(x)).isDeleted()) {
                    // step back, the next element has shifted into this index
                    list.remove(x--);
                }
            }
            return list;
        } else {
            return cached;
        }
    }

    public void clearCachedRelation(String relation) {
        // After removal isCachedRelation reports false for this relation until it is added again.
        if (relationalCache != null) {
            relationalCache.remove(relation);
        }
    }

    /**
     * Holds one full set of row values; used both as currentDBImage and inside TransactionImage.
     */
    private static final class DBImage implements Serializable {

        private int matchSourceId;
        private String applicationID;
        private String sourceId;
        private String legacyKey;
        private String creditor;
        private BigDecimal amtToMatch;
        private BigDecimal amtToMatchF;
        private String currency;
        private BigDecimal rate;
        private Timestamp timestamp;
        private String user;
    }

    /**
     * Row values plus the stored and deleted flags as they were when the snapshot was taken;
     * rollback copies all of them back.
     */
    private static final class TransactionImage implements Serializable {

        private DBImage dbImage;
        boolean stored;
        boolean deleted;
    }
}
