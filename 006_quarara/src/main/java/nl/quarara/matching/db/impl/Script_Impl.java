/*
 * Persists one Script row, keyed by applicationId, sourceId, type and id, with a description and a
 * command that is held as Java-serialized bytes of a String. Each setter normalizes its input and
 * calls preSet, which snapshots the last known database values into a DBImage. It then calls
 * autoUpdate, which marks the object dirty and calls save unless saving is deferred to the
 * transaction or held back. save inserts a new row, or runs an update whose WHERE clause matches
 * every old column value, so a row changed by someone else updates nothing and raises
 * UpdateException. Under an AtomicDBTransaction provider the object registers as a listener, and a
 * TransactionImage holds the state that rollback restores and commit replaces.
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
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptDataBean;
import nl.quarara.matching.db.ScriptPK;

import org.w3c.dom.DOMImplementation;

public class Script_Impl implements Script, BusinessObject_Impl, DBTransactionListener {
    private static final String APPLICATION = "mm";
    private final static PersistenceMetaData pmd = PersistenceMetaDataScript.getInstance();
    private static final AttributeAccessor generalAccessor = new AttributeAccessor();
    protected final static boolean verbose = Log.debug();
    protected final static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object is registered with the transaction for a deferred save; while it is
	 * set, assureStorage does not force a save and deferUpdate does not register again.
	 */
	protected boolean updateDefered;
    /**
     * While true, autoUpdate only marks the object dirty without saving; set(bean) uses it so that
     * several setter calls produce one save.
     */
    protected boolean holdUpdate;
    protected boolean dirty, stored, deleted, underConstruction, participatingInTransaction;
    /**
     * Lazily computed from getCacheKey; zero means not yet computed, so a key whose hash is really
     * zero is recomputed on every call.
     */
    protected int hashCode;
	/**
	 * Maps relation names to related objects or lists; transient, so it is not serialized with the
	 * object.
	 */
	protected transient HashMap relationalCache;
    private TransactionImage transactionImage;
    /**
     * Values last written to or read from the database; update() uses them in its WHERE clause to
     * detect changes by other users.
     */
    private DBImage currentDBImage;
    protected DBData dbd;
    protected String applicationId;
    protected String sourceId;
    protected String type;
    protected String id;
    protected String description;
    protected byte[] command;

    protected Script_Impl() throws Exception {
        this(DBData.getDefaultDBData(APPLICATION));
    }

    protected Script_Impl(DBData _dbd) throws Exception {
        dbd = _dbd;
        // Sets the string fields to "" so that the equality checks in the setters never compare
        // against null.
        initializeTheImplementationClass();
    }

    protected Script_Impl(DBData _dbd, String _applicationId, String _sourceId, String _type, String _id) throws Exception {
        dbd = _dbd;
        initializeTheImplementationClass();
        try {
            // underConstruction makes preSet and autoUpdate return at once, so filling in the key
            // does not save a half-built row; the finally block clears it even if a setter throws.
            underConstruction = true;
            setApplicationId(_applicationId);
            setSourceId(_sourceId);
            setType(_type);
            setId(_id);
        } finally {
            underConstruction = false;
        }
    }

    protected Script_Impl(DBData _dbd, ScriptDataBean bean) throws Exception {
        dbd = _dbd;
        // Requires the exact bean class by name, so a subclass of ScriptDataBean is rejected here.
        if (!bean.getClass().getName().equals("nl.quarara.matching.db.ScriptDataBean")) {
            throw new IllegalArgumentException("JSQL: Tried to instantiate Script with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.ScriptDataBean instead !");
        }
        initializeTheImplementationClass();
        try {
            underConstruction = true;
            setApplicationId(bean.getApplicationId());
            setSourceId(bean.getSourceId());
            setType(bean.getType());
            setId(bean.getId());
            setDescription(bean.getDescription());
            setCommand(bean.getCommand());
        } finally {
            underConstruction = false;
        }
    }

    public Script_Impl(DBData _dbd, ResultSet rs) throws Exception {
        dbd = _dbd;
        loadData(rs);
        // The row came from the database, so the object counts as stored and later setters go
        // through update() rather than insert().
        stored = true;
    }

    public void loadData(ResultSet rs) throws Exception {
        // Resets the string fields first; command is not reset here and is overwritten by the
        // column value on the next lines.
        initializeTheImplementationClass();
        ConnectionProvider provider = getConnectionProvider();
        applicationId = rs.getString(pmd.getFieldName("ApplicationId", provider));
        sourceId = rs.getString(pmd.getFieldName("SourceId", provider));
        type = rs.getString(pmd.getFieldName("Type", provider));
        id = rs.getString(pmd.getFieldName("Id", provider));
        description = rs.getString(pmd.getFieldName("Description", provider));
        command = rs.getBytes(pmd.getFieldName("Command", provider));
        // Dropping the image makes the next preSet take a fresh snapshot of the values just
        // loaded. If a transaction snapshot already exists, the image is rebuilt now;
        // updateTransactionImage then leaves the existing transaction snapshot unchanged because
        // it is not forced.
        currentDBImage=null;
        if (transactionImage != null)
            updateDBImage();
    }

  protected ConnectionProvider getConnectionProvider() throws Exception {
    return DBPersistenceManager.getConnectionProvider(dbd);
  }


    /**
     * Built through the getters, so calling this on an unstored object can insert it first through
     * assureStorage.
     */
    public Object getPrimaryKey() throws Exception {
        ScriptPK key = new ScriptPK();
        key.setApplicationId(getApplicationId());
        key.setSourceId(getSourceId());
        key.setType(getType());
        key.setId(getId());
        return key;
    }

    public String getApplicationId() throws Exception {
        // Each key getter calls assureStorage, so reading the key of an object that is not yet
        // stored and not deferred saves it to the database.
        assureStorage();
        return applicationId;
    }

    public String getSourceId() throws Exception {
        assureStorage();
        return sourceId;
    }

    public String getType() throws Exception {
        assureStorage();
        return type;
    }

    public String getId() throws Exception {
        assureStorage();
        return id;
    }

    /**
     * Unlike the key getters, this one does not call assureStorage.
     */
    public String getDescription() throws Exception {
        return description;
    }

    public String getCommand() throws Exception {
				// Deserializes the stored bytes back into a String; a null or empty array yields
				// null rather than an exception.
				String obj = null;
				if(command != null && command.length > 0){
					ByteArrayInputStream bis = new ByteArrayInputStream(command);
					ObjectInputStream in = new ObjectInputStream(bis);
					obj = (String)in.readObject();
					in.close();
				}
				return obj;
    }

    public void setApplicationId(String _applicationId) throws Exception {
        // Null becomes "" and an equal value returns early, so repeating the current value neither
        // marks the object dirty nor saves it. The comparison goes through the getter and so may
        // trigger assureStorage.
        if (_applicationId == null) _applicationId = "";
        if (_applicationId.equals(getApplicationId())) return;
        preSet();
        applicationId = _applicationId;
        autoUpdate();
    }

    public void setSourceId(String _sourceId) throws Exception {
        if (_sourceId == null) _sourceId = "";
        if (_sourceId.equals(getSourceId())) return;
        preSet();
        sourceId = _sourceId;
        autoUpdate();
    }

    public void setType(String _type) throws Exception {
        if (_type == null) _type = "";
        if (_type.equals(getType())) return;
        preSet();
        type = _type;
        autoUpdate();
    }

    public void setId(String _id) throws Exception {
        if (_id == null) _id = "";
        if (_id.equals(getId())) return;
        preSet();
        id = _id;
        autoUpdate();
    }

    public void setDescription(String _description) throws Exception {
        if (_description == null) _description = "";
        if (_description.equals(getDescription())) return;
        preSet();
        description = _description;
        autoUpdate();
    }

    public void setCommand(String _command) throws Exception {
        // Compares against the deserialized current command, so setting the same text again is a
        // no-op; null is equal only to null (or an empty byte array).
        if(_command == null ? getCommand() == null : _command.equals(getCommand())) return;
        preSet();
		if(_command == null) {
			command = null;
		} else {
			// Java-serializes the String into command; getCommand reverses this with
			// ObjectInputStream.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out;
			out = new ObjectOutputStream(bos);
			out.writeObject(_command);
			out.flush();

			out.close();
			command =  bos.toByteArray();
		}
        autoUpdate();
    }

    private void initializeTheImplementationClass() throws Exception {
        applicationId = "";
        sourceId = "";
        type = "";
        id = "";
        description = "";
    }

    protected void updateDBImage() throws Exception {
        // Copies the working fields into the database image; the command array is shared by
        // reference, not copied.
        if (currentDBImage == null)
            currentDBImage = new DBImage();
        currentDBImage.applicationId = applicationId;
        currentDBImage.sourceId = sourceId;
        currentDBImage.type = type;
        currentDBImage.id = id;
        currentDBImage.description = description;
        currentDBImage.command = command;
        // Creates the transaction snapshot only if none exists yet, so the first image taken in a
        // transaction becomes the rollback point.
        updateTransactionImage();
    }

    private void autoUpdate() throws Exception {
        // Changes made during construction are not saved; a deleted object refuses further
        // changes.
        if (underConstruction) return;
        if (deleted) throw new InvalidStateException("Script is deleted!");
        dirty = true;
        // Saves immediately only when the transaction has not taken over the save through
        // deferUpdate and no batch set is holding updates.
        if (!deferUpdate() && !holdUpdate) save();
    }

    public void assureStorage() throws Exception {
        // Forces the first save of a new object, temporarily lifting holdUpdate so that even a
        // batch set can insert the row before reading its key. The previous holdUpdate value is
        // restored afterwards.
        if ((!stored) && (!updateDefered)) {
            boolean pre = holdUpdate;
            holdUpdate = false;
            autoUpdate();
            holdUpdate = pre;
        }
    }

    public void delete() throws Exception {
        // Deleting twice is a no-op; an object that was never stored is only flagged as deleted.
        if (deleted) return;
        if (stored) {
            ConnectionProvider provider = getConnectionProvider();
            // Before removing the row inside a transaction, the object snapshots its state and
            // registers as a listener so that rollback can restore it as stored and not deleted.
            // The deferred flag is cleared because the delete is handled directly.
            if (!participatingInTransaction && provider instanceof AtomicDBTransaction) {
                if (currentDBImage == null)
                    updateDBImage();
                updateTransactionImage();
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
                updateDefered = false;
            }
            ScriptPK key = new ScriptPK();
            key.setApplicationId(getApplicationId());
            key.setSourceId(getSourceId());
            key.setType(getType());
            key.setId(getId());
            ((ScriptManager_Impl) ScriptManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
        }
        deleted = true;
    }

    public void refreshData() throws Exception {
        // Pending changes are written first so the reload does not silently discard them; the
        // relational cache is dropped because related objects may have changed too.
        save();
	    relationalCache=null;
        ResultSet rs = null;
        try {
            rs = ((ScriptManager_Impl) ScriptManager_Impl.getInstance(dbd)).getResultSet((ScriptPK) getPrimaryKey());
            loadData(rs);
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

    public int hashCode() {
        if (hashCode == 0)
            try {
                hashCode = getCacheKey().hashCode();
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }
        return hashCode;
    }

    /**
     * The text that the cache keys this object by, the same text that the manager looks it up with.
     */
    public String getCacheKey() {
        // Joins the database id and the four key fields with "|"; for database id 3 and keys "a",
        // "s", "t", "i" this gives the prefix followed by "3|a|s|t|i".
        return "561192398_" + dbd.getDBId() + "|" + applicationId + "|" + sourceId + "|" + type + "|" + id;
    }

    public ScriptDataBean getDataBean() throws Exception {
        return getDataBean(null);
    }

    public ScriptDataBean getScriptDataBean() throws Exception {
        return getDataBean(null);
    }

    /**
     * Fills a new bean through the getters, so the command comes back deserialized and the key
     * getters may trigger assureStorage.
     */
    private ScriptDataBean getDataBean(ScriptDataBean bean) throws Exception {
        if (bean == null)
            bean = new ScriptDataBean();
        bean.setApplicationId(getApplicationId());
        bean.setSourceId(getSourceId());
        bean.setType(getType());
        bean.setId(getId());
        bean.setDescription(getDescription());
        bean.setCommand(getCommand());
        return bean;
    }

    public boolean equals(Object object) {
        // Two objects are equal when all four key fields match, the runtime classes are identical
        // and both belong to the same database id; checked exceptions from the getters are
        // rethrown as RuntimeException.
        try {
            if ((object == null) || (!(object instanceof Script_Impl))) {
                return false;
            }
            Script_Impl bo = (Script_Impl) object;
            if (bo.getApplicationId() == null) {
                if (getApplicationId() != null)
                    return false;
            } else if (!bo.getApplicationId().equals(getApplicationId()))
                return false;
            if (bo.getSourceId() == null) {
                if (getSourceId() != null)
                    return false;
            } else if (!bo.getSourceId().equals(getSourceId()))
                return false;
            if (bo.getType() == null) {
                if (getType() != null)
                    return false;
            } else if (!bo.getType().equals(getType()))
                return false;
            if (bo.getId() == null) {
                if (getId() != null)
                    return false;
            } else if (!bo.getId().equals(getId()))
                return false;
            if (bo.getClass() != this.getClass())
                return false;
            if (bo.getDBId() == getDBId())
                return true;
            return false;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public void update(ScriptDataBean bean) throws Exception{
		set(bean);
	}

    public void set(ScriptDataBean bean) throws Exception {
        // preSet runs once for the whole batch; holdUpdate stops each setter from saving, and the
        // single autoUpdate after the finally block saves all changes together. The earlier
        // holdUpdate value is restored even if a setter throws.
        preSet();
        boolean pre = holdUpdate;
        try {
            holdUpdate = true;
            setApplicationId(bean.getApplicationId());
            setSourceId(bean.getSourceId());
            setType(bean.getType());
            setId(bean.getId());
            setDescription(bean.getDescription());
            setCommand(bean.getCommand());
        } catch (Exception e) {
            throw e;
        } finally {
            holdUpdate = pre;
        }
        autoUpdate();
    }

    public void save() throws Exception {
        // A new object is inserted; a stored object is updated only when dirty, so calling save on
        // a clean object does nothing but clear the deferred flag.
        if (deleted) throw new InvalidStateException(-1, "Script is deleted!");
        if (!stored) insert();
        else if (dirty) update();
        updateDefered = false;
    }

    private void update() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        DBConnection dbc;
        // Inside a transaction the connection comes from the transaction, so the update runs as
        // part of it.
        if (provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
        else
            dbc = provider.getConnection();
        DBImage image = currentDBImage;
        // The cached statement key ends in "0" or "1" because the SQL differs: a null old command
        // must be matched with IS NULL, which takes no parameter.
        StringBuffer key = new StringBuffer("nl.quarara.matching.db.Script.save");
        key.append(image.command == null ? "0" : "1");
        try {
            PreparedStatement prep = dbc.getPreparedStatement(key.toString());
            // The statement is built once per connection and key and reused afterwards. With an
            // old command of null it has 11 parameters (6 SET, 5 WHERE); otherwise it has 12.
            if (prep == null) prep = dbc.getPreparedStatement(key.toString(),
                    " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
                    + pmd.getFieldName("ApplicationId", provider) + " = ? , "
                    + pmd.getFieldName("SourceId", provider) + " = ? , "
                    + pmd.getFieldName("Type", provider) + " = ? , "
                    + pmd.getFieldName("Id", provider) + " = ? , "
                    + pmd.getFieldName("Description", provider) + " = ? , "
                    + pmd.getFieldName("Command", provider) + " = ? "
                    + " WHERE "
                    + pmd.getFieldName("ApplicationId", provider) + " = ? "
                    + " AND  " + pmd.getFieldName("SourceId", provider) + " = ? "
                    + " AND  " + pmd.getFieldName("Type", provider) + " = ? "
                    + " AND  " + pmd.getFieldName("Id", provider) + " = ? "
                    + " AND  " + pmd.getFieldName("Description", provider) + " = ? "
                    + " AND  " + pmd.getFieldName("Command", provider) + (image.command == null ? " IS NULL" : " = ?"));
            int parmIndex = 1;
            // The SET parameters take the current field values in column order.
            prep.setObject(parmIndex++, applicationId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, sourceId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, type, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, id, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, description, mapping.getJDBCTypeFor("String"));
            if(command == null){
	            prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
            } else {
	            prep.setObject(parmIndex++, command, mapping.getJDBCTypeFor("byte[]"));
            }
            // The WHERE parameters take the old values from the image; the command parameter is
            // bound only when the SQL has "= ?", so parameter indexes stay aligned with the chosen
            // statement.
            prep.setObject(parmIndex++, image.applicationId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.sourceId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.type, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.id, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.description, mapping.getJDBCTypeFor("String"));
            if (image.command != null)
                prep.setObject(parmIndex++, image.command, mapping.getJDBCTypeFor("byte[]"));
            int n = prep.executeUpdate();
            // Zero rows updated means the row no longer matches the old values, so another user
            // changed or deleted it. The state is rolled back, including the working fields,
            // before the exception is raised.
            if (n == 0) {
                rollback(true);
                throw new UpdateException("Script modified by other user!", this);
            }
            // After a successful update the image becomes the new old values used by the next
            // update's WHERE clause.
            updateDBImage();
            dirty = false;
            stored = true;
            if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        } catch (Exception e) {
            //Do not log transaction exceptions!!
            if (!(e instanceof JSQLException)) Log.error(e.getMessage());
            throw e;
        } finally {
            // The connection is returned whether the update succeeds or fails.
            provider.returnConnection(dbc);
        }
    }

    private void insert() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        // The image is taken before inserting so that it exists for a later update even though
        // insert reads no old values.
        updateDBImage();
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
        else
            dbc = provider.getConnection();
        // stored is set before executing so that nested getter calls cannot start a second insert;
        // both catch blocks set it back to false when the insert fails.
        stored = true;
        try {
            PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.Script.insert");
            if (prep == null) {
                prep = dbc.getPreparedStatement("nl.quarara.matching.db.Script.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
                        + pmd.getFieldName("ApplicationId", provider) + ", "
                        + pmd.getFieldName("SourceId", provider) + ", "
                        + pmd.getFieldName("Type", provider) + ", "
                        + pmd.getFieldName("Id", provider) + ", "
                        + pmd.getFieldName("Description", provider) + ", "
                        + pmd.getFieldName("Command", provider) + ") VALUES "
                        + "(?,?,?,?,?,?)");

            }
            prep.setObject(1, applicationId, mapping.getJDBCTypeFor("String"));
            prep.setObject(2, sourceId, mapping.getJDBCTypeFor("String"));
            prep.setObject(3, type, mapping.getJDBCTypeFor("String"));
            prep.setObject(4, id, mapping.getJDBCTypeFor("String"));
            prep.setObject(5, description, mapping.getJDBCTypeFor("String"));
            if(command == null){
	            prep.setNull(6, mapping.getJDBCTypeFor("byte[]"));
            } else {
	            prep.setObject(6, command, mapping.getJDBCTypeFor("byte[]"));
            }
			prep.executeUpdate();
            updateDBImage();
            dirty = false;
            // Register in the instance pool/cache
            DBPersistenceManager.cache(this);
            // Registers with the transaction once, so commit and rollback reach this object.
            if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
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


    public void preSet() throws Exception {
        // Skipped during construction. It checks that any transaction is active and, for a stored
        // object, takes the database image before the first change so that the WHERE clause sees
        // the old values.
        if (underConstruction) return;
        validateProvider();
        if (currentDBImage == null && stored)
            updateDBImage();
        dirty = true;
    }

    private void validateProvider() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        // Modifying an object while an inactive transaction is the provider fails here, before any
        // field changes.
        if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction) provider).isActive())
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
    }

    protected void updateTransactionImage() throws Exception {
        updateTransactionImage(false);
    }

    protected void updateTransactionImage(boolean forse) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        // Without force, only the first call in a transaction creates the snapshot; commit forces
        // it to move the rollback point to the committed state. With a provider that is not
        // transactional nothing is recorded.
        if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction) {
            if (transactionImage == null)
                transactionImage = new TransactionImage();
            if (transactionImage.dbImage == null)
                transactionImage.dbImage = new DBImage();
            transactionImage.dbImage.applicationId = currentDBImage.applicationId;
            transactionImage.dbImage.sourceId = currentDBImage.sourceId;
            transactionImage.dbImage.type = currentDBImage.type;
            transactionImage.dbImage.id = currentDBImage.id;
            transactionImage.dbImage.description = currentDBImage.description;
            transactionImage.dbImage.command = currentDBImage.command;
            transactionImage.stored = stored;
            transactionImage.deleted = deleted;
        }
    }

    public void rollback(boolean includeBOFields) throws Exception {
        // Cached relations are dropped on every rollback, even when there is no snapshot to
        // restore.
        if (relationalCache != null)
            relationalCache.clear();
        updateDefered = false;
        if (transactionImage == null) return;
        // The database image always reverts, so the next update matches the row as it was before
        // the transaction; the working fields revert only when includeBOFields is true.
        currentDBImage.applicationId = transactionImage.dbImage.applicationId;
        currentDBImage.sourceId = transactionImage.dbImage.sourceId;
        currentDBImage.type = transactionImage.dbImage.type;
        currentDBImage.id = transactionImage.dbImage.id;
        currentDBImage.description = transactionImage.dbImage.description;
        currentDBImage.command = transactionImage.dbImage.command;
        if (includeBOFields) {
            applicationId = transactionImage.dbImage.applicationId;
            sourceId = transactionImage.dbImage.sourceId;
            type = transactionImage.dbImage.type;
            id = transactionImage.dbImage.id;
            description = transactionImage.dbImage.description;
            command = transactionImage.dbImage.command;
        }
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;
        participatingInTransaction = false;
        // An object whose insert was rolled back is removed from the shared cache, so lookups no
        // longer find it.
        if (!stored)
            DBPersistenceManager.removeFromCache(this);
    }

    public void commit() throws Exception {
        // A committed delete leaves the cache; otherwise the current database image becomes the
        // new rollback snapshot.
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

	public boolean isDeleted(){
        return deleted;
    }

    public int getDBId() {
        return dbd.getDBId();
    }

	public DBData getDBData() {
        return dbd;
    }

	protected boolean deferUpdate() throws Exception {
		// With deferral disabled in the configuration every change saves at once; otherwise the
		// object registers once with an AtomicDBTransaction, which then takes over the save. With
		// a provider that is not transactional this returns false, so the save happens
		// immediately.
		if(!deferUpdates)return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			if(provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
        return relationalCache==null?false:relationalCache.containsKey(relation);
    }

	public Object addCachedRelationObject(String relation,Object object) {
		// When relation caching is disabled the object is returned but not stored; lists are
		// fixated before being cached.
		if(!cacheRelations)return object;
        if (relationalCache == null)
            relationalCache = new HashMap();
        if (object instanceof ArrayListImpl)
            ((ArrayListImpl)object).fixate();
        relationalCache.put(relation, object);
        return object;
    }

    protected Object getCachedRelationObject(String relation) {
        if (relationalCache == null)
            return null;
        Object o = relationalCache.get(relation);
        // Deleted objects are hidden: a single deleted object yields null. A list is filtered on a
        // copy of its base list, so the cached list itself is not changed.
        if (o instanceof BusinessObject_Impl)
            return ((BusinessObject_Impl)o).isDeleted()?null:o;
        else if(o instanceof ArrayListImpl) {
            ArrayList list = ((ArrayListImpl)o).getBaseCopy();
            for (int x = 0;x < list.size();x++) {
                if (((BusinessObject_Impl)list.get(x)).isDeleted()) {
					// The index steps back after a removal so the element that shifts into this
					// position is checked too; for [a, deleted b, c] removing b at 1 brings x back
					// to 1, which is now c.
					list.remove(x--);
                }
            }
			return list;
        } else
	        return o;
    }

    public void clearCachedRelation(String relation) {
        if (relationalCache!=null)
            relationalCache.remove(relation);
    }


    /**
     * Snapshot of the column values last known to be in the database.
     */
    private static final class DBImage implements Serializable {
        private String applicationId;
        private String sourceId;
        private String type;
        private String id;
        private String description;
        private byte[] command;
    }

    /**
     * State captured when the object joined a transaction, restored by rollback: the database
     * image plus the stored and deleted flags.
     */
    private static final class TransactionImage implements Serializable {
        private DBImage dbImage;
        boolean stored;
        boolean deleted;
    }
}
