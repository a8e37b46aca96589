/*
 * Keeps one source field record in memory, reads it from a JDBC ResultSet and writes it back
 * through a ConnectionProvider with a prepared INSERT or UPDATE. Each setter normalises its input,
 * snapshots the last known database values through preSet, assigns the field and then calls
 * autoUpdate, which saves at once unless the update is held or deferred. Under an
 * AtomicDBTransaction the object registers itself as a listener and keeps a transaction image, so
 * that commit and rollback can later fix or restore its persisted state. The flags stored, dirty,
 * deleted, updateDefered, holdUpdate and underConstruction decide which of these steps run.
 */
package nl.quarara.matching.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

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
import nl.quarara.matching.boadapters.MatchFieldBO;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldDataBean;
import nl.quarara.matching.db.SourceFieldPK;

import org.w3c.dom.DOMImplementation;

/**
 * Instances are compared and hashed by application id, source id, id and database id, so two loads
 * of the same row count as equal.
 */
public class SourceField_Impl implements SourceField, BusinessObject_Impl, DBTransactionListener {
    private final static String APPLICATION = "mm";
    /**
     * One shared metadata object maps the logical attribute names used here, such as
     * "ApplicationId", to the table and column names of the current provider.
     */
    private final static PersistenceMetaData pmd = PersistenceMetaDataSourceField.getInstance();
    private final static AttributeAccessor generalAccessor = new AttributeAccessor();
    protected final static boolean verbose = Log.debug();
    protected final static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    /**
     * If set true, instance will be updated after each modification.
     */
    protected final static boolean autoUpdate = true;
    /**
     * Performance tip: Relational objects cache
     */
    protected final static boolean cacheRelations = DBConfig.getCacheObjectRelations();
    /**
     * Performance tip: Defer update until end of transaction
     */
    protected final static boolean deferUpdates = DBConfig.getDeferUpdates();
    /**
     * True once the object has been handed to the transaction for a later save; save, commit and
     * rollback clear it.
     */
    protected boolean updateDefered;
    /**
     * While true, autoUpdate only marks the object dirty. set(bean) uses it so that many field
     * changes end in a single save.
     */
    protected boolean holdUpdate;
    /**
     * Set by every effective change; update only runs for a stored object while this is true.
     */
    protected boolean dirty;
    /**
     * True when the row is known to exist in the database; it decides between insert and update in
     * save.
     */
    protected boolean stored;
    protected boolean deleted;
    /**
     * While true, preSet and autoUpdate return at once, so constructors can fill fields without
     * touching the database.
     */
    protected boolean underConstruction;
    /**
     * Guards against registering this object with the same transaction more than once.
     */
    protected boolean participatingInTransaction;
    /**
     * Zero means the hash has not been computed yet; the first call to hashCode fills it.
     */
    protected int hashCode;
    /**
     * Transient map of cached related objects by role name; it is created lazily and cleared on
     * refresh and rollback.
     */
    protected transient HashMap relationalCache;
    /**
     * Snapshot of the persisted values and flags taken when the object first joins a transaction;
     * rollback restores from it and commit moves it forward.
     */
    private TransactionImage transactionImage;
    /**
     * Values as last read from or written to the row; update uses them in its WHERE clause to
     * detect changes by others.
     */
    private DBImage currentDBImage;
    protected DBData dbd;
    protected String applicationId;
    protected String sourceId;
    protected String id;
    protected String description;
    protected String descriptionShort;
    protected String type;
    protected int length;
    protected int decimals;
    protected boolean returnValue;
    protected String returnField;

    /**
     * Uses the default database data for the application code "mm".
     */
    protected SourceField_Impl() throws Exception {
        this(DBData.getDefaultDBData(APPLICATION));
    }

    protected SourceField_Impl(DBData _dbd) throws Exception {
        dbd = _dbd;
        initializeTheImplementationClass();
    }

    /**
     * Sets only the key fields; with underConstruction on, nothing is written yet, and stored
     * stays false until a later save.
     */
    protected SourceField_Impl(DBData _dbd, String _applicationId, String _sourceId, String _id) throws Exception {
        dbd = _dbd;
        initializeTheImplementationClass();
        try {
            underConstruction = true;
            setApplicationId(_applicationId);
            setSourceId(_sourceId);
            setId(_id);
        } finally {
            underConstruction = false;
        }
    }

    /**
     * Copies every field of the bean into a new, not yet stored object without any database work.
     */
    protected SourceField_Impl(DBData _dbd, SourceFieldDataBean bean) throws Exception {
        dbd = _dbd;
        // The exact class name is compared, so a subclass of the data bean is rejected as well.
        if (!bean.getClass().getName().equals("nl.quarara.matching.db.SourceFieldDataBean"))
            throw new IllegalArgumentException("JSQL: Tried to instantiate SourceField with " + bean.getClass().getName() + "!! Use " + "nl.quarara.matching.db.SourceFieldDataBean" + " instead !");
        initializeTheImplementationClass();
        try {
            underConstruction = true;
            setApplicationId(bean.getApplicationId());
            setSourceId(bean.getSourceId());
            setId(bean.getId());
            setDescription(bean.getDescription());
            setDescriptionShort(bean.getDescriptionShort());
            setType(bean.getType());
            setLength(bean.getLength());
            setDecimals(bean.getDecimals());
            setReturnValue(bean.getReturnValue());
            setReturnField(bean.getReturnField());
        } finally {
            underConstruction = false;
        }
    }

    /**
     * The object comes from a query, so it is marked stored; currentDBImage stays null until the
     * first change snapshots it in preSet.
     */
    public SourceField_Impl(DBData _dbd, ResultSet rs) throws Exception {
        dbd = _dbd;
        loadData(rs);
        stored = true;
    }

    /**
     * Resets all fields to defaults first, then reads each column by the name that the metadata
     * gives for this provider. getString may return null here, unlike the setters, which turn null
     * into an empty string.
     */
    public void loadData(ResultSet rs) throws Exception {
        initializeTheImplementationClass();
        ConnectionProvider provider = getConnectionProvider();
        applicationId = rs.getString(pmd.getFieldName("ApplicationId", provider));
        sourceId = rs.getString(pmd.getFieldName("SourceId", provider));
        id = rs.getString(pmd.getFieldName("Id", provider));
        description = rs.getString(pmd.getFieldName("Description", provider));
        descriptionShort = rs.getString(pmd.getFieldName("DescriptionShort", provider));
        type = rs.getString(pmd.getFieldName("Type", provider));
        length = rs.getInt(pmd.getFieldName("Length", provider));
        decimals = rs.getInt(pmd.getFieldName("Decimals", provider));
        returnValue = rs.getBoolean(pmd.getFieldName("ReturnValue", provider));
        returnField = rs.getString(pmd.getFieldName("ReturnField", provider));
        // Drops the old image so it cannot describe values that no longer match the row.
        currentDBImage = null;
        // Only rebuilt when a transaction image exists; updateDBImage leaves that existing
        // transaction image unchanged.
        if (transactionImage != null)
            updateDBImage();
    }

    protected ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * Built through the key getters, so asking for the key of an unsaved object may first insert
     * it.
     */
    public Object getPrimaryKey() throws Exception {
        SourceFieldPK key = new SourceFieldPK();
        key.setApplicationId(getApplicationId());
        key.setSourceId(getSourceId());
        key.setId(getId());
        return key;
    }

    /**
     * The key getters call assureStorage, so reading a key of a new object can write the row. The
     * other getters return the field directly.
     */
    public String getApplicationId() throws Exception {
        assureStorage();
        return applicationId;
    }

    public String getSourceId() throws Exception {
        assureStorage();
        return sourceId;
    }

    public String getId() throws Exception {
        assureStorage();
        return id;
    }

    public String getDescription() throws Exception {
        return description;
    }

    public String getDescriptionShort() throws Exception {
        return descriptionShort;
    }

    public String getType() throws Exception {
        return type;
    }

    public int getLength() throws Exception {
        return length;
    }

    public int getDecimals() throws Exception {
        return decimals;
    }

    public boolean getReturnValue() throws Exception {
        return returnValue;
    }

    public String getReturnField() throws Exception {
        return returnField;
    }

    /**
     * Null becomes an empty string, and an equal value returns before preSet, so unchanged values
     * never mark the object dirty or start a save.
     */
    public void setApplicationId(String _applicationId) throws Exception {
        if (_applicationId == null) {
            _applicationId = "";
        }
        // Comparing through the getter can itself trigger assureStorage and insert a new object
        // before the change is applied.
        if (_applicationId.equals(getApplicationId()))
            return;
        // preSet must run before the assignment so that the image keeps the old database value for
        // the optimistic WHERE clause of update.
        preSet();
        applicationId = _applicationId;
        autoUpdate();
    }

    public void setSourceId(String _sourceId) throws Exception {
        if (_sourceId == null) {
            _sourceId = "";
        }
        if (_sourceId.equals(getSourceId()))
            return;
        preSet();
        sourceId = _sourceId;
        autoUpdate();
    }

    public void setId(String _id) throws Exception {
        if (_id == null) {
            _id = "";
        }
        if (_id.equals(getId()))
            return;
        preSet();
        id = _id;
        autoUpdate();
    }

    public void setDescription(String _description) throws Exception {
        if (_description == null) {
            _description = "";
        }
        if (_description.equals(getDescription()))
            return;
        preSet();
        description = _description;
        autoUpdate();
    }

    public void setDescriptionShort(String _descriptionShort) throws Exception {
        if (_descriptionShort == null) {
            _descriptionShort = "";
        }
        if (_descriptionShort.equals(getDescriptionShort()))
            return;
        preSet();
        descriptionShort = _descriptionShort;
        autoUpdate();
    }

    public void setType(String _type) throws Exception {
        if (_type == null) {
            _type = "";
        }
        if (_type.equals(getType()))
            return;
        preSet();
        type = _type;
        autoUpdate();
    }

    /**
     * Numeric and boolean setters follow the same steps as the string ones, without the null
     * handling.
     */
    public void setLength(int _length) throws Exception {
        if (_length == getLength())
            return;
        preSet();
        length = _length;
        autoUpdate();
    }

    public void setDecimals(int _decimals) throws Exception {
        if (_decimals == getDecimals())
            return;
        preSet();
        decimals = _decimals;
        autoUpdate();
    }

    public void setReturnValue(boolean _returnValue) throws Exception {
        if (_returnValue == getReturnValue())
            return;
        preSet();
        returnValue = _returnValue;
        autoUpdate();
    }

    public void setReturnField(String _returnField) throws Exception {
        if (_returnField == null) {
            _returnField = "";
        }
        if (_returnField.equals(getReturnField()))
            return;
        preSet();
        returnField = _returnField;
        autoUpdate();
    }

    /**
     * Every field starts empty or zero, so no field is null after construction unless loadData
     * reads a null column.
     */
    private void initializeTheImplementationClass() throws Exception {
        applicationId = "";
        sourceId = "";
        id = "";
        description = "";
        descriptionShort = "";
        type = "";
        length = 0;
        decimals = 0;
        returnValue = false;
        returnField = "";
    }

    /**
     * Copies the current fields into the image, creating it on first use, then gives the
     * transaction image a first snapshot if none exists yet.
     */
    protected void updateDBImage() throws Exception {
        if (currentDBImage == null)
            currentDBImage = new DBImage();
        currentDBImage.applicationId = applicationId;
        currentDBImage.sourceId = sourceId;
        currentDBImage.id = id;
        currentDBImage.description = description;
        currentDBImage.descriptionShort = descriptionShort;
        currentDBImage.type = type;
        currentDBImage.length = length;
        currentDBImage.decimals = decimals;
        currentDBImage.returnValue = returnValue;
        currentDBImage.returnField = returnField;
        updateTransactionImage();
    }

    /**
     * Order matters: construction skips everything, a deleted object throws, and only then is the
     * object marked dirty and possibly saved.
     */
    private void autoUpdate() throws Exception {
        if (underConstruction)
            return;
        if (deleted)
            throw new InvalidStateException("SourceField is deleted!");
        dirty = true;
        // A deferred or held update leaves the write to the transaction or to the caller that set
        // holdUpdate.
        if (deferUpdate() || holdUpdate)
            return;
        save();
    }

    /**
     * Returns at once for stored or deferred objects. Otherwise it forces a save even when
     * holdUpdate is set, and restores that flag afterwards. A new object that was deleted before
     * saving throws here.
     */
    public void assureStorage() throws Exception {
        if (stored || updateDefered)
            return;
        boolean pre = holdUpdate;
        holdUpdate = false;
        autoUpdate();
        holdUpdate = pre;
    }

    /**
     * Calling delete twice has no further effect; an object that was never stored is only flagged
     * as deleted.
     */
    public void delete() throws Exception {
        if (deleted)
            return;
        if (stored) {
            ConnectionProvider provider = getConnectionProvider();
            // Joins the transaction before removing the row, so that rollback can restore the
            // stored state and undo the delete.
            if (!participatingInTransaction && provider instanceof AtomicDBTransaction) {
                if (currentDBImage == null)
                    updateDBImage();
                updateTransactionImage();
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
                updateDefered = false;
            }
            // The key is rebuilt from the key getters and the manager removes the row by that key.
            SourceFieldPK key = new SourceFieldPK();
            key.setApplicationId(getApplicationId());
            key.setSourceId(getSourceId());
            key.setId(getId());
            ((SourceFieldManager_Impl) SourceFieldManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
        }
        deleted = true;
    }

    /**
     * Pending changes are saved first, so a deleted object throws here, and an update conflict
     * surfaces before the reload.
     */
    public void refreshData() throws Exception {
        save();
        relationalCache = null;
        ResultSet rs = null;
        try {
            rs = ((SourceFieldManager_Impl) SourceFieldManager_Impl.getInstance(dbd)).getResultSet((SourceFieldPK) getPrimaryKey());
            loadData(rs);
        } catch (FinderException e) {
            // A missing row is reported as deleted by someone else.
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

    /**
     * Computed once from the cache key and then kept in the field, so later key changes do not
     * change the hash.
     */
    public int hashCode() {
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
        // Fixed prefix, then the database id and the three key fields separated by "|"; for
        // database id 3 and keys FIS, INKFACT, X the text ends in "3|FIS|INKFACT|X". It reads the
        // fields directly, with no assureStorage.
        return "-1134002564_" + dbd.getDBId() + "|" + applicationId + "|" + sourceId + "|" + id;
    }

    public SourceFieldDataBean getDataBean() throws Exception {
        return (SourceFieldDataBean) getDataBean(null);
    }
    public SourceFieldDataBean getSourceFieldDataBean() throws Exception {
        return (SourceFieldDataBean) getDataBean(null);
    }

    /**
     * Fills the given bean, or a new one when it is null, through the getters, so the key getters
     * may save an unsaved object.
     */
    private SourceFieldDataBean getDataBean(SourceFieldDataBean bean) throws Exception {
        if (bean == null)
            bean = new SourceFieldDataBean();
        bean.setApplicationId(getApplicationId());
        bean.setSourceId(getSourceId());
        bean.setId(getId());
        bean.setDescription(getDescription());
        bean.setDescriptionShort(getDescriptionShort());
        bean.setType(getType());
        bean.setLength(getLength());
        bean.setDecimals(getDecimals());
        bean.setReturnValue(getReturnValue());
        bean.setReturnField(getReturnField());

        return bean;
    }

    /**
     * Checked exceptions from the getters are rethrown unchecked, since equals cannot declare
     * them.
     */
    public boolean equals(Object object) {
        try {
            if (object == null)
                return false;
            if (!(object instanceof SourceField_Impl)) {
                return false;
            }

            SourceField_Impl bo = (SourceField_Impl) object;
            // The null branches matter only for values loaded as null from the ResultSet; the
            // setters never store null.
            if (bo.getApplicationId() == null) {
                if (this.getApplicationId() != null)
                    return false; // two different db objects
            } else if (!bo.getApplicationId().equals(this.getApplicationId()))
                return false; // two different db objects
            if (bo.getSourceId() == null) {
                if (this.getSourceId() != null)
                    return false; // two different db objects
            } else if (!bo.getSourceId().equals(this.getSourceId()))
                return false; // two different db objects
            if (bo.getId() == null) {
                if (this.getId() != null)
                    return false; // two different db objects
            } else if (!bo.getId().equals(this.getId()))
                return false; // two different db objects
            // Same class and same key values are still not enough: both objects must also come
            // from the same database id.
            if (bo.getClass() != this.getClass())
                return false;
            // The BOs are of the same class
            // The BOs are members of the same db.
            // So the BOs are equal only if the primary key attributes are equal.
            if (bo.getDBId() == this.getDBId())
                return true;
            else
                return false;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public void update(SourceFieldDataBean bean) throws Exception {
        set(bean);
    }

    /**
     * preSet runs once up front, so an inactive transaction fails before any field is changed.
     */
    public void set(SourceFieldDataBean bean) throws Exception {
        preSet();
        boolean pre = holdUpdate;
        try {
            // Holding updates stops each setter from saving on its own; the previous hold value is
            // restored even if a setter throws.
            holdUpdate = true;
            setApplicationId(bean.getApplicationId());
            setSourceId(bean.getSourceId());
            setId(bean.getId());
            setDescription(bean.getDescription());
            setDescriptionShort(bean.getDescriptionShort());
            setType(bean.getType());
            setLength(bean.getLength());
            setDecimals(bean.getDecimals());
            setReturnValue(bean.getReturnValue());
            setReturnField(bean.getReturnField());

        } catch (Exception e) {
            throw e;
        } finally {
            holdUpdate = pre;
        }
        // One autoUpdate covers all field changes; if none of the values differed, it still marks
        // the object dirty and may save.
        autoUpdate();
    }

    /**
     * Chooses insert for a new object and update only for a changed stored one, then clears the
     * deferred flag either way.
     */
    public void save() throws Exception {
        if (deleted)
            throw new InvalidStateException(-1, "SourceField is deleted!");
        if (!stored) {
            insert();
        } else if (dirty) {
            update();
        }
        updateDefered = false;
    }

    /**
     * Writes all ten columns but only where every column still matches the image, which is an
     * optimistic check that no other user changed the row.
     */
    private void update() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        DBConnection dbc=null;
        
			// Inside a transaction the connection comes from the transaction for this object;
			// otherwise a plain connection is used. Either way it is returned in finally.
			if (provider instanceof AtomicDBTransaction)
				dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
			else
				dbc = provider.getConnection();

        // The image holds the values from before this change, captured by preSet.
        DBImage image = currentDBImage;
        StringBuffer key = new StringBuffer("nl.quarara.matching.db.SourceField.save");

		try {
				PreparedStatement prep = dbc.getPreparedStatement(key.toString());
            
            // The statement is cached on the connection under a fixed key and only built the first
            // time it is missing.
            if (prep == null)
                prep = dbc.getPreparedStatement(key.toString(), " " + "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " " + "SET " + pmd.getFieldName("ApplicationId", provider) + " = ? , "
                        + pmd.getFieldName("SourceId", provider) + " = ? , " + pmd.getFieldName("Id", provider) + " = ? , " + pmd.getFieldName("Description", provider) + " = ? , "
                        + pmd.getFieldName("DescriptionShort", provider) + " = ? , " + pmd.getFieldName("Type", provider) + " = ? , " + pmd.getFieldName("Length", provider) + " = ? , "
                        + pmd.getFieldName("Decimals", provider) + " = ? , " + pmd.getFieldName("ReturnValue", provider) + " = ? , " + pmd.getFieldName("ReturnField", provider) + " = ? " + " WHERE "
                        + pmd.getFieldName("ApplicationId", provider) + " = ? " + " AND " + " " + pmd.getFieldName("SourceId", provider) + " = ? " + " AND " + " " + pmd.getFieldName("Id", provider)
                        + " = ? " + " AND " + " " + pmd.getFieldName("Description", provider) + " = ? " + " AND " + " " + pmd.getFieldName("DescriptionShort", provider) + " = ? " + " AND " + " "
                        + pmd.getFieldName("Type", provider) + " = ? " + " AND " + " " + pmd.getFieldName("Length", provider) + " = ? " + " AND " + " " + pmd.getFieldName("Decimals", provider)
                        + " = ? " + " AND " + " " + pmd.getFieldName("ReturnValue", provider) + " = ? " + " AND " + " " + pmd.getFieldName("ReturnField", provider) + " = ? ");
            // Parameters 1 to 10 are the new values in SET order, and 11 to 20 are the old image
            // values in WHERE order; both orders must match the SQL text.
            int parmIndex = 1;
            prep.setObject(parmIndex++, applicationId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, sourceId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, id, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, description, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, descriptionShort, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, type, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(length), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Integer(decimals), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Boolean(returnValue), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(parmIndex++, returnField, mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, image.applicationId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.sourceId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.id, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.description, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.descriptionShort, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.type, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(image.length), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Integer(image.decimals), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Boolean(image.returnValue), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(parmIndex++, image.returnField, mapping.getJDBCTypeFor("String"));
            // Zero changed rows means at least one column no longer matches the image.
            int n = prep.executeUpdate();
            if (n == 0) {
                // Restores the fields and the image from the transaction image before throwing, so
                // the object again shows its state at the start of the transaction.
                rollback(true); // reload initial data (data changed by other user!)
                throw new UpdateException("SourceField modified by other user!", this);
            }
            // The image now holds the values just written, so the next update compares against
            // them.
            updateDBImage();
            dirty = false;
            stored = true;
            // Registers only once, so commit or rollback of the transaction reaches this object.
            if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        } catch (Exception e) {
            // Library exceptions are passed on without logging; all other errors are logged, then
            // rethrown.
            if (!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Writes all ten columns as a new row; stored is set before execution and reset to false on
     * any failure.
     */
    private void insert() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        // Run while stored is still false, so a first transaction image records stored false, and
        // rollback then takes the object out of the cache.
        updateDBImage();
        DBConnection dbc=null;
        
            
			if (provider instanceof AtomicDBTransaction)
				dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
			else
				dbc = provider.getConnection();
        // Set before the write so that calls made during the insert see the object as stored; the
        // catch blocks undo it.
        stored = true;
		try {
				PreparedStatement prep = dbc.getPreparedStatement( "nl.quarara.matching.db.SourceField.insert");
    
            // Cached on the connection under its own key, like the update statement, and built
            // only when missing.
            if (prep == null)
                prep = dbc.getPreparedStatement("nl.quarara.matching.db.SourceField.insert","INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " " + "( " + pmd.getFieldName("ApplicationId", provider) + ", "
            		+ pmd.getFieldName("SourceId", provider)	+ ", " + pmd.getFieldName("Id", provider)+ ", " + pmd.getFieldName("Description", provider)+ ", " + pmd.getFieldName("DescriptionShort", provider)+ ", " 
            		+ pmd.getFieldName("Type", provider)+ ", " + pmd.getFieldName("Length", provider)+ ", " + pmd.getFieldName("Decimals", provider)+ ", " 
            		+ pmd.getFieldName("ReturnValue", provider)+ ", " + pmd.getFieldName("ReturnField", provider) + ") " + "VALUES (?,?,?,?,?,?,?,?,?,?)");
    
            // Parameter positions 1 to 10 follow the column list in the INSERT text.
            prep.setObject(1, applicationId, mapping.getJDBCTypeFor("String"));
            prep.setObject(2, sourceId, mapping.getJDBCTypeFor("String"));
            prep.setObject(3, id, mapping.getJDBCTypeFor("String"));
            prep.setObject(4, description, mapping.getJDBCTypeFor("String"));
            prep.setObject(5, descriptionShort, mapping.getJDBCTypeFor("String"));
            prep.setObject(6, type, mapping.getJDBCTypeFor("String"));
            prep.setObject(7, new Integer(length), mapping.getJDBCTypeFor("int"));
            prep.setObject(8, new Integer(decimals), mapping.getJDBCTypeFor("int"));
            prep.setObject(9, new Boolean(returnValue), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(10, returnField, mapping.getJDBCTypeFor("String"));
            prep.executeUpdate();
            // Refreshes the image after the write; the transaction image keeps its first snapshot.
            updateDBImage();
            dirty = false;
            // Only a successfully inserted object is put into the shared cache.
            DBPersistenceManager.cache(this); // put this instance of BO in cache
            if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        } catch (CreateException e) {
            // A failed create is rethrown without logging.
            stored = false;
            throw e;
        } catch (Exception e) {
            // Other failures are logged before being rethrown.
            stored = false;
            Log.error(e.getMessage());
            throw e;
        } finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Throws when a transaction is set but inactive, takes the first image of a stored object
     * before its values change, and marks the object dirty.
     */
    public void preSet() throws Exception {
        if (underConstruction)
            return;
        validateProvider();
        // For an object loaded from a ResultSet this is where the image first gets filled.
        if (currentDBImage == null && stored)
            updateDBImage();
        dirty = true;
    }

    /**
     * Checks is current transaction is active.
     */
    private void validateProvider() throws Exception {
        // Only an AtomicDBTransaction provider is checked; other providers are always accepted.
        ConnectionProvider provider = getConnectionProvider();
        if (provider instanceof AtomicDBTransaction) {
            if (!((AtomicDBTransaction) provider).isActive()) {
                throw new Exception("Current transaction set but not active! " + "Start transaction before modifying BusinessObjects!");
            }
        }
    }

    protected void updateTransactionImage() throws Exception {
        updateTransactionImage(false);
    }

    /**
     * Copies the current image and flags into the transaction image, but only under an
     * AtomicDBTransaction, and only the first time unless forse is true. It needs currentDBImage
     * to be set already.
     */
    protected void updateTransactionImage(boolean forse) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction) {
            if (transactionImage == null) {
                transactionImage = new TransactionImage();
            }
            if (transactionImage.dbImage == null)
                transactionImage.dbImage = new DBImage();
            transactionImage.dbImage.applicationId = currentDBImage.applicationId;
            transactionImage.dbImage.sourceId = currentDBImage.sourceId;
            transactionImage.dbImage.id = currentDBImage.id;
            transactionImage.dbImage.description = currentDBImage.description;
            transactionImage.dbImage.descriptionShort = currentDBImage.descriptionShort;
            transactionImage.dbImage.type = currentDBImage.type;
            transactionImage.dbImage.length = currentDBImage.length;
            transactionImage.dbImage.decimals = currentDBImage.decimals;
            transactionImage.dbImage.returnValue = currentDBImage.returnValue;
            transactionImage.dbImage.returnField = currentDBImage.returnField;

            // The flags are saved with the values, so rollback can also undo an insert or a
            // delete.
            transactionImage.stored = stored;
            transactionImage.deleted = deleted;
        }
    }

    /**
     * Related object caches and the deferred flag are always cleared; everything else is restored
     * only when a transaction image exists.
     */
    public void rollback(boolean includeBOFields) throws Exception {
        if (relationalCache != null)
            relationalCache.clear();
        updateDefered = false;
        // In general after rollback BO instances remains alive. So, it should be refreshed.
        if (transactionImage == null) {
            // Without a transaction image there is nothing to restore.
            return;
        }
        // The image always goes back to the transaction snapshot, so later updates compare against
        // the values from the start of the transaction.
        currentDBImage.applicationId = transactionImage.dbImage.applicationId;
        currentDBImage.sourceId = transactionImage.dbImage.sourceId;
        currentDBImage.id = transactionImage.dbImage.id;
        currentDBImage.description = transactionImage.dbImage.description;
        currentDBImage.descriptionShort = transactionImage.dbImage.descriptionShort;
        currentDBImage.type = transactionImage.dbImage.type;
        currentDBImage.length = transactionImage.dbImage.length;
        currentDBImage.decimals = transactionImage.dbImage.decimals;
        currentDBImage.returnValue = transactionImage.dbImage.returnValue;
        currentDBImage.returnField = transactionImage.dbImage.returnField;
        // With true the visible fields are reset too, as update does after a conflict; otherwise
        // the in-memory changes remain.
        if (includeBOFields) {
            applicationId = transactionImage.dbImage.applicationId;
            sourceId = transactionImage.dbImage.sourceId;
            id = transactionImage.dbImage.id;
            description = transactionImage.dbImage.description;
            descriptionShort = transactionImage.dbImage.descriptionShort;
            type = transactionImage.dbImage.type;
            length = transactionImage.dbImage.length;
            decimals = transactionImage.dbImage.decimals;
            returnValue = transactionImage.dbImage.returnValue;
            returnField = transactionImage.dbImage.returnField;
        }
        // After restoring the flags the object leaves the transaction, so it registers again when
        // next used in one.
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;
        participatingInTransaction = false;
        // An object that did not exist at the start of the transaction must not stay in the cache.
        if (!stored)
            DBPersistenceManager.removeFromCache(this);
    }

    /**
     * A committed delete leaves the cache. Otherwise the transaction image is forced to the
     * current image, so a later rollback goes back to this committed state.
     */
    public void commit() throws Exception {
        if (deleted)
            DBPersistenceManager.removeFromCache(this);
        else
            updateTransactionImage(true);
        participatingInTransaction = false;
        updateDefered = false;
    }

    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }

    /**
     * Returns <tt>true</tt> if this BO instance is deleted.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public int getDBId() {
        return dbd.getDBId();
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * Returns false when deferred updates are off in the configuration. Otherwise the first call
     * under an AtomicDBTransaction registers the object for a later save; without such a
     * transaction it stays false and the caller saves at once.
     */
    protected boolean deferUpdate() throws Exception {
        if (!deferUpdates)
            return false;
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
     * Returns <tt>true</tt> if relation for a given role is already cached .
     * Valid roles for SourceField are:
     * <ul>
     * </ul>
     */
    protected boolean isCachedRelation(String relation) {
        // True even when the cached value is null, because only the key is tested.
        return relationalCache == null ? false : relationalCache.containsKey(relation);
    }

    /**
     * When relation caching is off the object is passed back without being stored. Lists are
     * fixated before they go into the cache.
     */
    public Object addCachedRelationObject(String relation, Object object) {
        if (!cacheRelations)
            return object;
        if (relationalCache == null)
            relationalCache = new HashMap();
        if (object instanceof ArrayListImpl)
            ((ArrayListImpl) object).fixate();
        relationalCache.put(relation, object);
        return object;
    }

    /**
     * Returns cashed relation objects. Gives appropriate view (cached object
     * or copy of the list) to the caller. Valid roles for SourceField are:
     * <ul>
     * </ul>
     */
    protected Object getCachedRelationObject(String relation) {
        // Deleted objects are hidden: a single deleted object gives null, and lists come back as a
        // copy with their deleted members removed.
        if (relationalCache == null)
            return null;
        Object o = (Object) relationalCache.get(relation);
        if (o instanceof BusinessObject_Impl) {
            return ((BusinessObject_Impl) o).isDeleted() ? null : o;
        } else if (o instanceof ArrayListImpl) {
            // Works on a copy, so the cached list itself keeps its entries.
            ArrayList list = ((ArrayListImpl) o).getBaseCopy();
            for (int x = 0; x < list.size(); x++) {
                // The index steps back after a removal so the element that moved into that slot is
                // checked too. For a, deleted b, c: removing b at 1 brings x back to 0, and the
                // next pass checks c at 1.
                if (((BusinessObject_Impl) list.get(x)).isDeleted())
                    list.remove(x--);
            }
            return list;
        }
        return o;
    }

    public void clearCachedRelation(String relation) {
        if (relationalCache != null)
            relationalCache.remove(relation);
    }

    /**
     * Snapshot of the ten column values as stored in the row; update binds them as the WHERE
     * values.
     */
    private final static class DBImage implements Serializable {
        private String applicationId;
        private String sourceId;
        private String id;
        private String description;
        private String descriptionShort;
        private String type;
        private int length;
        private int decimals;
        private boolean returnValue;
        private String returnField;
    }

    /**
     * State when the object joined the current transaction: the row values plus the stored and
     * deleted flags.
     */
    private final static class TransactionImage implements Serializable {
        private DBImage dbImage;
        boolean stored;
        boolean deleted;
    }

    /**
     * Gives the same answer as isCrednr for the given match source.
     */
    public boolean hasDescription(MatchSource matchSource) throws Exception {
    	return isCrednr(matchSource);
    }

    /**
     * Checks whether this field, or outside FIS/INKFACT the field A matched to it, is CREDNR.
     */
    public boolean isCrednr(MatchSource matchSource) throws Exception {
    	// Stays null when no match field points at this id, and then the result is false.
    	String idToCheck = null;
    	// Only the pair application "FIS" with source "INKFACT" checks its own id; any other pair
    	// looks up the match fields.
    	if(!applicationId.equals("FIS") || !sourceId.equals("INKFACT"))
    	{
    		// The first match field whose B side equals this id gives the id to check, taken from
    		// its A side; later matches are ignored.
    		Iterator<?> matchFields = MatchFieldBO.findAll(matchSource, false).iterator();
    		while (matchFields.hasNext()) {
                MatchField matchField = (MatchField) matchFields.next();
                if (matchField.getSourceFieldB().equals(id)) {
                	idToCheck = matchField.getSourceFieldA();
                	break;
                }
            }
    	}
    	else
    	{
    		idToCheck = id;
    	}
        // Written as a constant comparison so a null idToCheck simply gives false.
        return "CREDNR".equals(idToCheck);
    }
}
