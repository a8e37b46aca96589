/*
 * Represents one user-group row with three columns (an id key, a description and a byte column
 * holding a Java-serialized String) as a persistent object. Setters call preSet, change a field
 * and then autoUpdate, which saves at once unless the object is being constructed, inside a
 * batched set(), or deferred to the transaction. save inserts new rows and otherwise runs an
 * optimistic UPDATE whose WHERE clause matches the last known database values held in
 * currentDBImage. With an AtomicDBTransaction provider the object registers as a listener and
 * keeps a TransactionImage snapshot, which rollback restores and commit refreshes. A per-object
 * map also caches related objects and lists.
 */
package nl.quarara.matching.db.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import nl.quarara.matching.db.MMUserGroup;
import nl.quarara.matching.db.MMUserGroupDataBean;

import org.w3c.dom.DOMImplementation;

public class MMUserGroup_Impl implements MMUserGroup, BusinessObject_Impl, DBTransactionListener {

    private static final String APPLICATION = "mm";

    /**
     * Resolves the logical attribute names "Id", "Description" and "AutEnvironment" and the table
     * name to the real SQL names for each provider.
     */
    private static final PersistenceMetaData pmd = PersistenceMetaDataMMUserGroup.getInstance();

    private static final AttributeAccessor generalAccessor = new AttributeAccessor();

    protected static final boolean verbose = Log.debug();

    protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

    protected static final boolean autoUpdate = true;

    protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();

    protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

    /**
     * True while the object is registered with the transaction for a later save; save, commit,
     * rollback and a transactional delete clear it.
     */
    protected boolean updateDefered;

    /**
     * While true, autoUpdate marks the object dirty but does not save; set() uses it to group
     * three setter calls into one save.
     */
    protected boolean holdUpdate;

    protected boolean dirty;

    /**
     * True once the row is believed to exist in the database; insert sets it before the SQL runs
     * and resets it if the insert fails.
     */
    protected boolean stored;

    protected boolean deleted;

    /**
     * While true, preSet and autoUpdate return at once, so constructors can fill fields without
     * touching the database.
     */
    protected boolean underConstruction;

    protected boolean participatingInTransaction;

    /**
     * Zero means not yet computed; hashCode() fills it lazily and keeps it after that.
     */
    protected int hashCode;

    protected transient HashMap relationalCache;

    /**
     * Snapshot taken when the object joins a transaction; rollback restores from it and commit
     * re-takes it.
     */
    private TransactionImage transactionImage;

    /**
     * Field values as last written to or read from the database; update() uses them in its WHERE
     * clause to detect changes by other users.
     */
    private DBImage currentDBImage;

    protected DBData dbd;

    protected String id;

    protected String description;

    /**
     * Holds the ObjectOutputStream form of a String, not the String itself; getAutEnvironment and
     * setAutEnvironment convert between the two.
     */
    protected byte[] autEnvironment;

    protected MMUserGroup_Impl() throws Exception {
        this(DBData.getDefaultDBData(APPLICATION));
    }

    protected MMUserGroup_Impl(DBData _dbd) throws Exception {
        dbd = _dbd;
        initializeTheImplementationClass();
    }

    protected MMUserGroup_Impl(DBData _dbd, String _id) throws Exception {
        dbd = _dbd;
        initializeTheImplementationClass();
        try {
            // Because setId calls getId, which calls assureStorage and so autoUpdate, this flag
            // keeps construction from inserting the row.
            underConstruction = true;
            setId(_id); // Primary key
        } finally {
            underConstruction = false;
        }
    }

    protected MMUserGroup_Impl(DBData _dbd, MMUserGroupDataBean bean) throws Exception {
        dbd = _dbd;
        // Requires the exact bean class, so any subclass of the bean is rejected as well.
        if (!bean.getClass().getName().equals("nl.quarara.matching.db.MMUserGroupDataBean")) {
            throw new IllegalArgumentException("JSQL: Tried to instantiate MMUserGroup with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.MMUserGroupDataBean instead !");
        }
        initializeTheImplementationClass();
        try {
            underConstruction = true;
            setId(bean.getId()); // Primary key
            setDescription(bean.getDescription());
            setAutEnvironment(bean.getAutEnvironment());
        } finally {
            underConstruction = false;
        }
    }

    /**
     * Builds from a row that already exists, so stored is true and the first save runs an UPDATE
     * rather than an INSERT.
     */
    public MMUserGroup_Impl(DBData _dbd, ResultSet rs) throws Exception {
        dbd = _dbd;
        loadData(rs);
        stored = true;
    }

    public void loadData(ResultSet rs) throws Exception {
        initializeTheImplementationClass();
        ConnectionProvider provider = getConnectionProvider();
        id = rs.getString(pmd.getFieldName("Id", provider));
        description = rs.getString(pmd.getFieldName("Description", provider));
        autEnvironment = rs.getBytes(pmd.getFieldName("AutEnvironment", provider));
        // Dropping the image means the next preSet snapshots the freshly loaded values; inside a
        // transaction the snapshot is taken at once.
        currentDBImage = null;
        if (transactionImage != null)
            updateDBImage();
    }

    protected ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public Object getPrimaryKey() throws Exception {
        return getId();
    }

    @Override
    public String getId() throws Exception {
        // Reading the id of an unsaved object can insert it as a side effect, unless its save is
        // already deferred.
        assureStorage();
        return id;
    }

    @Override
    public String getDescription() throws Exception {
        return description;
    }

    @Override
    public String getAutEnvironment() throws Exception {
        // Null or empty bytes give null; otherwise one object is read back and cast to String.
        String obj = null;
        if (autEnvironment != null && autEnvironment.length > 0) {
            ByteArrayInputStream bis = new ByteArrayInputStream(autEnvironment);
            ObjectInputStream in = new ObjectInputStream(bis);
            obj = (String) in.readObject();
            in.close();
        }
        return obj;
    }

    public void setId(String _id) throws Exception {
        // *** Encode value ***
        if (_id == null) {
            // Null is stored as "", so setId(null) on a new object equals the initial "" and
            // changes nothing.
            _id = "";
        }

        // *** Check for changed value ***
        if (_id.equals(getId())) {
            return;
        }

        // *** Set through low level call ***
        preSet();
        id = _id;

        // *** Autoupdate ***
        autoUpdate();

    }

    @Override
    public void setDescription(String _description) throws Exception {
        // *** Encode value ***
        if (_description == null) {
            _description = "";
        }

        // *** Check for changed value ***
        if (_description.equals(getDescription())) {
            return;
        }

        // *** Set through low level call ***
        preSet();
        description = _description;

        // *** Autoupdate ***
        autoUpdate();

    }

    @Override
    public void setAutEnvironment(String _autEnvironment) throws Exception {
        // *** Check for changed value ***
        if (_autEnvironment == null ? getAutEnvironment() == null : _autEnvironment.equals(getAutEnvironment())) {
            return;
        }

        // *** Set through low level call ***
        preSet();
        if (_autEnvironment == null) {
            autEnvironment = null;
        } else {
            // Serializing yields header bytes plus the string, so getAutEnvironment reads back an
            // equal String.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(_autEnvironment);
            out.flush();
            out.close();
            autEnvironment = bos.toByteArray();
        }

        // *** Autoupdate ***
        autoUpdate();

    }

    private void initializeTheImplementationClass() throws Exception {
        // Initialize members with their default value
        id = "";
        description = "";

    }

    protected void updateDBImage() throws Exception {
        // Copies all three fields into the image and then, if no transaction snapshot exists yet,
        // takes one from this image.
        if (currentDBImage == null) {
            currentDBImage = new DBImage();
        }
        currentDBImage.id = id;
        currentDBImage.description = description;
        currentDBImage.autEnvironment = autEnvironment;
        updateTransactionImage();
    }

    private void autoUpdate() throws Exception {
        // Constructors set field values without marking the object dirty or saving it.
        if (underConstruction) {
            return;
        }

        // *** Only allow changes to 'active' objects ***
        if (deleted) {
            throw new InvalidStateException("MMUserGroup is deleted!");
        }

        dirty = true;

        // *** Update immediately if needed ***
        if (autoUpdate && !deferUpdate() && !holdUpdate) {
            save();
        }
    }

    public void assureStorage() throws Exception {
        // If the object is not stored in the database either update immediately or defer update
        if (!stored && !updateDefered) {
            boolean pre = holdUpdate;
            holdUpdate = false;
            autoUpdate();
            holdUpdate = pre;
            return;
        }
    }

    @Override
    public void delete() throws Exception {
        if (deleted) {
            return;
        }

        // An object never stored is only flagged deleted; no SQL runs.
        if (stored) {
            ConnectionProvider provider = getConnectionProvider();
            if (!participatingInTransaction) {
                // Snapshotting before removal records stored as true and deleted as false, so a
                // rollback brings the object back.
                if (provider instanceof AtomicDBTransaction) {
                    if (currentDBImage == null)
                        updateDBImage();
                    updateTransactionImage();
                    ((AtomicDBTransaction) provider).addListener(this);
                    participatingInTransaction = true;
                    updateDefered = false;
                }
            }
            ((MMUserGroupManager_Impl) MMUserGroupManager_Impl.getInstance(dbd)).removeByPrimaryKey(getId());
        }
        deleted = true;
    }

    @Override
    public void refreshData() throws Exception {
        // Flush cached relations
        save();
        relationalCache = null;

        // Now refresh data
        ResultSet rs = null;
        try {
            rs = ((MMUserGroupManager_Impl) MMUserGroupManager_Impl.getInstance(dbd)).getResultSet((String) getPrimaryKey());
            loadData(rs);
        } catch (FinderException e) {
            throw new DeletedException("Deleted by other user");
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {
                    Log.error(e.getMessage());
                }
            }

        }
    }

    @Override
    public int hashCode() {
        // Derived from the cache key; a later id change does not alter the cached value.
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
        // Joins a fixed prefix, the database id and the id, e.g. database 3 and id "g1" give
        // "749494449_3|g1".
        return "749494449_" + dbd.getDBId() + "|" + id;
    }

    @Override
    public MMUserGroupDataBean getDataBean() throws Exception {
        return getDataBean(null);
    }

    @Override
    public MMUserGroupDataBean getMMUserGroupDataBean() throws Exception {
        return getDataBean(null);
    }

    private MMUserGroupDataBean getDataBean(MMUserGroupDataBean bean) throws Exception {
        // getId may store an unsaved object while the bean is filled.
        if (bean == null) {
            bean = new MMUserGroupDataBean();
        }
        bean.setId(getId());
        bean.setDescription(getDescription());
        bean.setAutEnvironment(getAutEnvironment());
        return bean;
    }

    @Override
    public boolean equals(Object object) {
        try {
            // Make sure that the object passed in is a valid object
            if (object == null || !(object instanceof MMUserGroup_Impl)) {
                return false;
            }
            MMUserGroup_Impl bo = (MMUserGroup_Impl) object;
            // First Attribute
            if (bo.getId() == null) {
                if (this.getId() != null) {
                    return false;
                }
            } else if (!bo.getId().equals(this.getId())) {
                return false;
            }
            if (bo.getClass() != this.getClass()) {
                return false;
            }
            if (bo.getDBId() != this.getDBId()) {
                return false;
            }

            return true;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void update(MMUserGroupDataBean bean) throws Exception {
        set(bean);
    }

    public void set(MMUserGroupDataBean bean) throws Exception {
        // preSet runs once for the batch; with holdUpdate set, each setter only marks dirty, and
        // the single autoUpdate after the finally saves once.
        preSet();
        boolean pre = holdUpdate;
        try {
            holdUpdate = true;

            // setId calls getId, and assureStorage clears holdUpdate for that call, so an unsaved
            // object can still be inserted here.
            setId(bean.getId());
            setDescription(bean.getDescription());
            setAutEnvironment(bean.getAutEnvironment());

        } catch (Exception e) {
            throw e;
        } finally {
            holdUpdate = pre;
        }

        autoUpdate();
    }

    public void save() throws Exception {
        if (deleted) {
            throw new InvalidStateException(-1, "MMUserGroup is deleted!");
        }

        // Unsaved objects are inserted, stored dirty ones updated, and clean stored ones left
        // alone.
        if (!stored) {
            insert();
        } else if (dirty) {
            update();
        }
        updateDefered = false;
    }

    private void update() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
        } else {
            dbc = provider.getConnection();
        }
        PreparedStatement prep;
        // Relies on preSet or loadData having set the image; its values become the WHERE
        // conditions.
        DBImage image = currentDBImage;

        // The statement key ends in "1" or "0" because a null old value needs "IS NULL" with no
        // parameter: "save0" binds five parameters, "save1" binds six.
        StringBuffer key = new StringBuffer("nl.quarara.matching.db.MMUserGroup.save");
        key.append(image.autEnvironment == null ? "0" : "1");
        try {
            prep = dbc.getPreparedStatement(key.toString());
            if (prep == null) {

                // Not cached, insert new stmnt now
                prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("Id", provider) + " = ? , " + pmd.getFieldName("Description", provider) + " = ? , " + pmd.getFieldName("AutEnvironment", provider) + " = ? "
                        + " WHERE " + pmd.getFieldName("Id", provider) + " = ? " + " AND  " + pmd.getFieldName("Description", provider) + " = ? " + " AND  " + pmd.getFieldName("AutEnvironment", provider) + (image.autEnvironment == null ? " IS NULL" : " = ?"));
            }

            // Parameters go in order: the three new values for SET, then the old image values for
            // WHERE.
            int parmIndex = 1;

            // Set query parameters
            prep.setObject(parmIndex++, id, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, description, mapping.getJDBCTypeFor("String"));
            if (autEnvironment == null) {
                prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
            } else {
                prep.setObject(parmIndex++, autEnvironment, mapping.getJDBCTypeFor("byte[]"));
            }

            // Set where parameters
            prep.setObject(parmIndex++, image.id, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.description, mapping.getJDBCTypeFor("String"));
            if (image.autEnvironment != null) {
                prep.setObject(parmIndex++, image.autEnvironment, mapping.getJDBCTypeFor("byte[]"));
            }

            int n = prep.executeUpdate();
            // Zero rows means the row no longer matches the old values; fields are restored from
            // the transaction image and the update fails.
            if (n == 0) {
                rollback(true);
                throw new UpdateException("MMUserGroup modified by other user!", this);
            }

            // Refreshing the image makes the next update compare against the values just written.
            updateDBImage();
            dirty = false;
            stored = true;

            // Registration lets the transaction call commit or rollback on this object later.
            if (provider instanceof AtomicDBTransaction) {
                if (!participatingInTransaction) {
                    ((AtomicDBTransaction) provider).addListener(this);
                    participatingInTransaction = true;
                }
            }
        } catch (Exception e) {
            // Only non-JSQL exceptions are logged; every exception is rethrown.
            if (!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            // The connection goes back to the provider on success and on failure.
            provider.returnConnection(dbc);
        }
    }

    private void insert() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        // Taken while stored is still false, so a transaction snapshot records an unsaved object
        // and a rollback later drops it from the cache.
        updateDBImage();
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
        } else {
            dbc = provider.getConnection();
        }
        PreparedStatement prep;
        // Set before the SQL runs; both catch blocks reset it so a failed insert leaves the object
        // unsaved.
        stored = true;
        try {
            prep = dbc.getPreparedStatement("nl.quarara.matching.db.MMUserGroup.insert");
            if (prep == null) {

                // Not cached, insert new stmnt now
                prep = dbc.getPreparedStatement("nl.quarara.matching.db.MMUserGroup.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("Id", provider) + ", " + pmd.getFieldName("Description", provider) + ", " + pmd.getFieldName("AutEnvironment", provider) + ") VALUES (?,?,?)");
            }

            // Set query parameters
            prep.setObject(1, id, mapping.getJDBCTypeFor("String"));
            prep.setObject(2, description, mapping.getJDBCTypeFor("String"));
            if (autEnvironment == null) {
                prep.setNull(3, mapping.getJDBCTypeFor("byte[]"));
            } else {
                prep.setObject(3, autEnvironment, mapping.getJDBCTypeFor("byte[]"));
            }

            prep.executeUpdate();
            updateDBImage();
            dirty = false;

            // The object enters the shared cache only after its row was written.
            DBPersistenceManager.cache(this);

            if (provider instanceof AtomicDBTransaction) {
                if (!participatingInTransaction) {
                    ((AtomicDBTransaction) provider).addListener(this);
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
        // Try to assure to have provider (transaction) set
        if (underConstruction) {
            return;
        }
        validateProvider();
        // The old values are captured only once, before the first change to a stored object.
        if (currentDBImage == null && stored) {
            updateDBImage();
        }
        dirty = true;
    }

    private void validateProvider() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        if (provider instanceof AtomicDBTransaction) {
            // With a transactional provider, changes are refused unless its transaction is active.
            if (!((AtomicDBTransaction) provider).isActive()) {
                throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
            }
        }
    }

    protected void updateTransactionImage() throws Exception {
        updateTransactionImage(false);
    }

    protected void updateTransactionImage(boolean forse) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        // Without forse a snapshot is taken only once; commit passes true so the next rollback
        // returns to the committed state. Non-transactional providers never get a snapshot.
        if (transactionImage == null || forse) {
            if (provider instanceof AtomicDBTransaction) {
                if (transactionImage == null) {
                    transactionImage = new TransactionImage();
                }
                if (transactionImage.dbImage == null) {
                    transactionImage.dbImage = new DBImage();
                }
                transactionImage.dbImage.id = currentDBImage.id;
                transactionImage.dbImage.description = currentDBImage.description;
                transactionImage.dbImage.autEnvironment = currentDBImage.autEnvironment;
                transactionImage.stored = stored;
                transactionImage.deleted = deleted;
            }
        }
    }

    // Implement DBTransactionListener interface
    public void rollback(boolean includeBOFields) throws Exception {
        // Cached relations may hold uncommitted state, so they are dropped on every rollback.
        if (relationalCache != null) {
            relationalCache.clear();
        }
        updateDefered = false;

        // If not involved in transaction, restore related is sufficient
        if (transactionImage == null) {
            return;
        }

        // Resore current values from transaction image
        currentDBImage.id = transactionImage.dbImage.id;
        currentDBImage.description = transactionImage.dbImage.description;
        currentDBImage.autEnvironment = transactionImage.dbImage.autEnvironment;

        // Did the listener rollback its changes on behalve of a synchronization
        if (includeBOFields) {
            id = transactionImage.dbImage.id;
            description = transactionImage.dbImage.description;
            autEnvironment = transactionImage.dbImage.autEnvironment;
        }
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;
        participatingInTransaction = false;
        // An object whose insert was rolled back must not stay in the shared cache.
        if (!stored) {
            DBPersistenceManager.removeFromCache(this);
        }
    }

    // Implement DBTransactionListener interface
    public void commit() throws Exception {
        // A committed delete leaves the cache; otherwise the snapshot is refreshed to the
        // committed values.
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

    protected boolean deferUpdate() throws Exception {
        // When deferral is configured and the provider is transactional, the object registers once
        // and returns true so autoUpdate skips the save; otherwise it returns false and saving is
        // immediate.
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

    protected boolean isCachedRelation(String relation) {
        // Cached relations live in memory only and are not transactional.
        return relationalCache == null ? false : relationalCache.containsKey(relation);
    }

    public Object addCachedRelationObject(String relation, Object object) {
        // NON Transactional
        if (!cacheRelations) {
            return object;
        }
        if (relationalCache == null) {
            relationalCache = new HashMap();
        }
        // Lists are fixated before they are cached.
        if (object instanceof ArrayListImpl) {
            ((ArrayListImpl) object).fixate();
        }
        relationalCache.put(relation, object);
        return object;
    }

    protected Object getCachedRelationObject(String relation) {
        // NON Transactional
        if (relationalCache == null) {
            return null;
        }
        Object o = relationalCache.get(relation);
        if (o instanceof BusinessObject_Impl) {
            // Maybe deleted (Other transaction OR within current tansaction)
            return ((BusinessObject_Impl) o).isDeleted() ? null : o;
        }
        if (o instanceof ArrayListImpl) {
            // For ArrayLists we return a copy
            // We also clean deleted entries
            ArrayList list = ((ArrayListImpl) o).getBaseCopy();
            for (int x = 0; x < list.size(); x++) {
                if (((BusinessObject_Impl) list.get(x)).isDeleted()) {
                    // x is stepped back so the element shifted into the removed slot is checked
                    // too.
                    list.remove(x--);
                }
            }
            return list;
        }
        return o;
    }

    public void clearCachedRelation(String relation) {
        if (relationalCache != null) {
            relationalCache.remove(relation);
        }
    }

    /**
     * Column values as known in the database, used for optimistic checks and restoring on
     * rollback.
     */
    private final static class DBImage implements Serializable {

        private String id;

        private String description;

        private byte[] autEnvironment;
    }

    /**
     * State at the start of transaction participation: the column values plus the stored and
     * deleted flags.
     */
    private final static class TransactionImage implements Serializable {

        private DBImage dbImage;

        boolean stored;

        boolean deleted;
    }

}
