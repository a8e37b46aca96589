/*
 * Holds one user settings row in memory and keeps it in step with the database. Each setter calls
 * preSet, which captures the last-written column values in a DBImage, then assigns the value and
 * calls autoUpdate. autoUpdate saves at once unless set() is holding the save or the current
 * AtomicDBTransaction defers it. The table has no primary key, so update, delete and refreshData
 * find the row by comparing every column with that DBImage using IS NOT DISTINCT FROM; the image
 * must therefore hold the values as last read or written until a write succeeds. Inside an
 * AtomicDBTransaction the object registers as a listener and keeps a TransactionImage snapshot of
 * the image and its stored and deleted flags. Rollback restores that snapshot and commit renews
 * it.
 */
package nl.quarara.suite.db.impl;

import java.sql.ResultSet;

import nl.quarara.jsql.exception.DeletedException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.suite.db.UserSettingsTableDataBean;

/**
 * A row of JSQLUSRST. The row has no primary key: an update or delete finds it by all its columns
 * as they were last read or written (null columns included). userEdit is stored as the text
 * "true" or "false".
 */
public class UserSettingsTable_Impl implements nl.quarara.suite.db.UserSettingsTable, nl.quarara.jsql.BusinessObject_Impl, nl.quarara.jsql.DBTransactionListener
{

    /**
     * Shared metadata; every SQL column name comes from it through the provider's OR mapping.
     */
    private static final nl.quarara.jsql.sql.PersistenceMetaData pmd = nl.quarara.suite.db.impl.PersistenceMetaDataUserSettingsTable.getInstance();
    /**
     * Read once for the class; when false, addCachedRelationObject stores nothing.
     */
    protected static final boolean cacheRelations = nl.quarara.jsql.DBConfig.getCacheObjectRelations();
    /**
     * Read once for the class; when false, deferUpdate never defers and every change saves at
     * once.
     */
    protected static final boolean deferUpdates = nl.quarara.jsql.DBConfig.getDeferUpdates();
    /**
     * True once the object has registered with the transaction for a later save. save, commit,
     * rollback and delete clear it.
     */
    protected boolean updateDefered;
    /**
     * Set by set() while it copies a bean, so the individual setters do not save; assureStorage
     * clears it for its own save.
     */
    protected boolean holdUpdate;
    /**
     * The in-memory values differ from the stored row; save runs an update only when this is set.
     */
    protected boolean dirty;
    /**
     * True once the row exists in the database: after loading it, or from insert, which sets it
     * before its statement and resets it on failure.
     */
    protected boolean stored;
    /**
     * Once true, autoUpdate and save throw InvalidStateException and delete returns at once.
     */
    protected boolean deleted;
    /**
     * While true, preSet and autoUpdate return at once, so the bean constructor can fill fields
     * without saving.
     */
    protected boolean underConstruction;
    /**
     * True while registered as a listener of the current AtomicDBTransaction, so addListener is
     * called only once per transaction; commit and rollback clear it.
     */
    protected boolean participatingInTransaction;
    /**
     * Cached hash of getCacheKey, where 0 means not yet computed. update and rollback reset it
     * because the key columns may have changed.
     */
    protected int hashCode;
    /**
     * Relation objects cached on this row; the field is transient, refreshData drops it and
     * rollback clears it.
     */
    protected transient java.util.HashMap relationalCache;
    /**
     * Snapshot taken at the first image change inside a transaction; rollback restores from it.
     */
    private nl.quarara.suite.db.impl.UserSettingsTable_Impl.TransactionImage transactionImage;
    /**
     * Column values as last read or written. It is null until first needed, and preSet, delete and
     * refreshData build it on demand.
     */
    private nl.quarara.suite.db.impl.UserSettingsTable_Impl.DBImage currentDBImage;
    protected nl.quarara.jsql.DBData dbd;
    // attributes
    protected String user;
    protected String context;
    protected String function;
    protected String type;
    protected String key1;
    protected String key2;
    protected String key3;
    protected String value;
    protected int sequenceNumber;
    protected String userType;
    protected boolean userEdit;
    protected String extraInfo;

    /**
     * An empty row holding the column defaults; nothing is stored.
     */
    protected UserSettingsTable_Impl(nl.quarara.jsql.DBData _dbd) throws Exception
    {
        dbd = _dbd;
        initializeTheImplementationClass();
    }

    protected UserSettingsTable_Impl(nl.quarara.jsql.DBData _dbd, nl.quarara.suite.db.UserSettingsTableDataBean bean) throws Exception
    {
        dbd = _dbd;
        initializeTheImplementationClass();
        try
        {
            // The setters run with underConstruction set, so no preSet or save happens and dirty
            // stays false. The row is not in the database until assureStorage or save writes it.
            // Null bean values for user, value and userType still become empty strings.
            underConstruction = true;
            setUser(bean.getUser());
            setContext(bean.getContext());
            setFunction(bean.getFunction());
            setType(bean.getType());
            setKey1(bean.getKey1());
            setKey2(bean.getKey2());
            setKey3(bean.getKey3());
            setValue(bean.getValue());
            setSequenceNumber(bean.getSequenceNumber());
            setUserType(bean.getUserType());
            setUserEdit(bean.getUserEdit());
            setExtraInfo(bean.getExtraInfo());
        }
        finally
        {
            // Reset in finally, so a failing setter does not leave the object stuck in
            // construction.
            underConstruction = false;
        }
    }

    public UserSettingsTable_Impl(nl.quarara.jsql.DBData _dbd, java.sql.ResultSet rs) throws Exception
    {
        dbd = _dbd;
        // Loads the row at the current cursor position of rs, then marks it stored, since it came
        // from the database.
        loadData(rs);
        stored = true;
    }

    public void loadData(java.sql.ResultSet rs) throws Exception
    {
        // Resets every field to its default before the columns are read.
        initializeTheImplementationClass();
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        user = rs.getString(pmd.getFieldName("User", provider));
        context = rs.getString(pmd.getFieldName("Context", provider));
        function = rs.getString(pmd.getFieldName("Function", provider));
        type = rs.getString(pmd.getFieldName("Type", provider));
        key1 = rs.getString(pmd.getFieldName("Key1", provider));
        key2 = rs.getString(pmd.getFieldName("Key2", provider));
        key3 = rs.getString(pmd.getFieldName("Key3", provider));
        value = rs.getString(pmd.getFieldName("Value", provider));
        // getInt gives 0 for SQL NULL.
        sequenceNumber = rs.getInt(pmd.getFieldName("SequenceNumber", provider));
        userType = rs.getString(pmd.getFieldName("UserType", provider));
        // Only the exact text "true" gives true; any other text, or NULL, gives false.
        userEdit = "true".equals(rs.getString(pmd.getFieldName("UserEdit", provider)));
        extraInfo = rs.getString(pmd.getFieldName("ExtraInfo", provider));
        // The image is dropped, to be rebuilt later from the loaded values. Inside a transaction
        // it is rebuilt at once, and the existing snapshot stays as it was, because
        // updateTransactionImage without force only fills an empty snapshot.
        currentDBImage = null;
        if(transactionImage != null)
            updateDBImage();
    }

    protected nl.quarara.jsql.sql.ConnectionProvider getConnectionProvider() throws Exception
    {
        return nl.quarara.jsql.DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * The row has no key of its own; its identity is the hash of its key columns.
     */
    public Object getPrimaryKey() throws Exception
    {
        // Rows with equal key columns and sequence number give the same key; once update changes
        // those columns, the key changes too.
        return new Integer(hashCode());
    }

    public String getUser() throws Exception
    {
        return user;
    }

    public String getContext() throws Exception
    {
        return context;
    }

    public String getFunction() throws Exception
    {
        return function;
    }

    public String getType() throws Exception
    {
        return type;
    }

    public String getKey1() throws Exception
    {
        return key1;
    }

    public String getKey2() throws Exception
    {
        return key2;
    }

    public String getKey3() throws Exception
    {
        return key3;
    }

    public String getValue() throws Exception
    {
        return value;
    }

    public int getSequenceNumber() throws Exception
    {
        return sequenceNumber;
    }

    public String getUserType() throws Exception
    {
        return userType;
    }

    public boolean getUserEdit() throws Exception
    {
        return userEdit;
    }

    public String getExtraInfo() throws Exception
    {
        return extraInfo;
    }

    public void setUser(String _user) throws Exception
    {
        // Null is stored as an empty string.
        if(_user == null)
            _user = "";
        if(_user.equals(user))
            return;
        // preSet runs before the assignment, so an image not yet built still captures the old
        // value that the row is found by. An equal value returns earlier and causes no database
        // work.
        preSet();
        user = _user;
        autoUpdate();
    }

    public void setContext(String _context) throws Exception
    {
        // Null stays null: it matches the settings that hold for every context.
        if(_context == null ? context == null : _context.equals(context))
            return;
        preSet();
        context = _context;
        autoUpdate();
    }

    public void setFunction(String _function) throws Exception
    {
        // Null stays null: it matches the settings that hold for every function.
        if(_function == null ? function == null : _function.equals(function))
            return;
        preSet();
        function = _function;
        autoUpdate();
    }

    public void setType(String _type) throws Exception
    {
        // Null stays null: it matches the settings that hold for every type.
        if(_type == null ? type == null : _type.equals(type))
            return;
        preSet();
        type = _type;
        autoUpdate();
    }

    public void setKey1(String _key1) throws Exception
    {
        // Null stays null: it matches the settings that hold for every key1.
        if(_key1 == null ? key1 == null : _key1.equals(key1))
            return;
        preSet();
        key1 = _key1;
        autoUpdate();
    }

    public void setKey2(String _key2) throws Exception
    {
        // Null stays null: it matches the settings that hold for every key2.
        if(_key2 == null ? key2 == null : _key2.equals(key2))
            return;
        preSet();
        key2 = _key2;
        autoUpdate();
    }

    public void setKey3(String _key3) throws Exception
    {
        // Null stays null: it matches the settings that hold for every key3.
        if(_key3 == null ? key3 == null : _key3.equals(key3))
            return;
        preSet();
        key3 = _key3;
        autoUpdate();
    }

    public void setValue(String _value) throws Exception
    {
        // Null is stored as an empty string.
        if(_value == null)
            _value = "";
        if(_value.equals(value))
            return;
        preSet();
        value = _value;
        autoUpdate();
    }

    public void setSequenceNumber(int _sequenceNumber) throws Exception
    {
        if(_sequenceNumber == sequenceNumber)
            return;
        preSet();
        sequenceNumber = _sequenceNumber;
        autoUpdate();
    }

    public void setUserType(String _userType) throws Exception
    {
        // Null is stored as an empty string.
        if(_userType == null)
            _userType = "";
        if(_userType.equals(userType))
            return;
        preSet();
        userType = _userType;
        autoUpdate();
    }

    public void setUserEdit(boolean _userEdit) throws Exception
    {
        if(_userEdit == userEdit)
            return;
        preSet();
        userEdit = _userEdit;
        autoUpdate();
    }

    public void setExtraInfo(String _extraInfo) throws Exception
    {
        // Null stays null: the row has no extra information.
        if(_extraInfo == null ? extraInfo == null : _extraInfo.equals(extraInfo))
            return;
        preSet();
        extraInfo = _extraInfo;
        autoUpdate();
    }

    /**
     * The defaults match the table: empty text for the NOT NULL text columns, null for the
     * nullable ones, and 0 and false for the rest.
     */
    private void initializeTheImplementationClass() throws Exception
    {
        user = "";
        context = null;
        function = null;
        type = null;
        key1 = null;
        key2 = null;
        key3 = null;
        value = "";
        sequenceNumber = 0;
        userType = "";
        userEdit = false;
        extraInfo = null;
    }

    protected void updateDBImage() throws Exception
    {
        // Copies the current fields into the image. It is called when a change starts and after
        // each successful write, so the image reflects what the database holds.
        if(currentDBImage == null)
            currentDBImage = new nl.quarara.suite.db.impl.UserSettingsTable_Impl.DBImage();
        currentDBImage.user = user;
        currentDBImage.context = context;
        currentDBImage.function = function;
        currentDBImage.type = type;
        currentDBImage.key1 = key1;
        currentDBImage.key2 = key2;
        currentDBImage.key3 = key3;
        currentDBImage.value = value;
        currentDBImage.sequenceNumber = sequenceNumber;
        currentDBImage.userType = userType;
        currentDBImage.userEdit = userEdit;
        currentDBImage.extraInfo = extraInfo;
        // Inside a transaction this creates the snapshot only the first time.
        updateTransactionImage();
    }

    private void autoUpdate() throws Exception
    {
        // Construction fills fields without saving.
        if(underConstruction)
            return;
        if(deleted)
            throw new InvalidStateException("UserSettingsTable is deleted!");
        dirty = true;
        // Saves now unless the transaction defers the save or set() is holding it; deferUpdate
        // also registers the deferral.
        if(!deferUpdate() && !holdUpdate)
            save();
    }

    public void assureStorage() throws Exception
    {
        // Nothing to do if the row is already written or a save is pending with the transaction.
        if(stored || updateDefered)
            return;
        // holdUpdate is cleared only around autoUpdate, so the row is written even while a save is
        // being held, and the old value is put back afterwards.
        boolean pre = holdUpdate;
        holdUpdate = false;
        autoUpdate();
        holdUpdate = pre;
    }

    /**
     * Deletes the row as it was last read or written.
     */
    public void delete() throws Exception
    {
        // A second delete does nothing.
        if(deleted)
            return;
        if(stored)
        {
            nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
            // The first write in a transaction registers this object as a listener, and
            // updateDefered is cleared.
            if(!participatingInTransaction && (provider instanceof nl.quarara.jsql.AtomicDBTransaction))
            {
                ((nl.quarara.jsql.AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
                updateDefered = false;
            }
            // If no image exists yet, the current fields are used as the row to match.
            if(currentDBImage == null)
                updateDBImage();
            nl.quarara.jsql.sql.DBMapping mapping = provider.getDBMapping();
            nl.quarara.jsql.sql.DBConnection dbc;
            // Inside a transaction, the connection comes from the transaction for this object;
            // otherwise it comes from the provider.
            if(provider instanceof nl.quarara.jsql.AtomicDBTransaction)
                dbc = ((nl.quarara.jsql.AtomicDBTransaction) provider).getConnectionForUpdate(this);
            else
                dbc = provider.getConnection();
            try
            {
                // The prepared statement is cached on the connection under this key and is built
                // only on first use.
                java.sql.PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.suite.db.UserSettingsTable.delete");
                if(prep == null)
                {
                    prep = dbc.getPreparedStatement("nl.quarara.suite.db.UserSettingsTable.delete", " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + getImageCondition(provider));
                }
                // Binds the twelve image values to parameters 1 to 12.
                setImageParameters(prep, 1, mapping);
                // No matching row means the row was removed or changed by someone else since it
                // was read.
                if(prep.executeUpdate() == 0)
                    throw new DeletedException("Deleted by other user");
                nl.quarara.jsql.DBPersistenceManager.removeFromCache(this);
            }
            catch(Exception e)
            {
                // JSQL exceptions are rethrown without logging; other exceptions are logged first.
                if(!(e instanceof nl.quarara.jsql.exception.JSQLException))
                {
                    nl.quarara.jeelog.Log.error(e.getMessage());
                }
                throw e;
            }
            finally
            {
                provider.returnConnection(dbc);
            }
        }
        // Also reached for an object that was never stored, which is simply marked deleted.
        deleted = true;
    }

    /**
     * The condition that finds the row of the database image: every column equal to the image,
     * null equal to null.
     */
    private static String getImageCondition(nl.quarara.jsql.sql.ConnectionProvider provider)
    {
        // Twelve null-safe equality tests in column order. For example, "Context IS NOT DISTINCT
        // FROM ?" matches a NULL column with a null parameter, which "=" would not.
        // setImageParameters binds in the same order.
        return pmd.getFieldName("User", provider) + " IS NOT DISTINCT FROM ?" + " AND " + pmd.getFieldName("Context", provider) + " IS NOT DISTINCT FROM ?" + " AND " + pmd.getFieldName("Function", provider) + " IS NOT DISTINCT FROM ?" + " AND " + pmd.getFieldName("Type", provider) + " IS NOT DISTINCT FROM ?" + " AND " + pmd.getFieldName("Key1", provider) + " IS NOT DISTINCT FROM ?" + " AND " + pmd.getFieldName("Key2", provider) + " IS NOT DISTINCT FROM ?" + " AND " + pmd.getFieldName("Key3", provider) + " IS NOT DISTINCT FROM ?" + " AND " + pmd.getFieldName("Value", provider) + " IS NOT DISTINCT FROM ?" + " AND " + pmd.getFieldName("SequenceNumber", provider) + " IS NOT DISTINCT FROM ?" + " AND " + pmd.getFieldName("UserType", provider) + " IS NOT DISTINCT FROM ?" + " AND " + pmd.getFieldName("UserEdit", provider) + " IS NOT DISTINCT FROM ?" + " AND " + pmd.getFieldName("ExtraInfo", provider) + " IS NOT DISTINCT FROM ?";
    }

    private int setImageParameters(java.sql.PreparedStatement prep, int parmIndex, nl.quarara.jsql.sql.DBMapping mapping) throws Exception
    {
        // Needs currentDBImage to be set; each caller builds it first.
        nl.quarara.suite.db.impl.UserSettingsTable_Impl.DBImage image = currentDBImage;
        prep.setObject(parmIndex++, image.user, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, image.context, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, image.function, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, image.type, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, image.key1, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, image.key2, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, image.key3, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, image.value, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, new Integer(image.sequenceNumber), mapping.getJDBCTypeFor("int"));
        prep.setObject(parmIndex++, image.userType, mapping.getJDBCTypeFor("String"));
        // userEdit is bound as the text "true" or "false", the same form loadData reads back.
        prep.setObject(parmIndex++, String.valueOf(image.userEdit), mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, image.extraInfo, mapping.getJDBCTypeFor("String"));
        // Returns the next free index: starting at 1 gives 13, and starting at 13 gives 25.
        return parmIndex;
    }

    /**
     * Binds the current fields in the order of the UPDATE SET list and the INSERT column list.
     */
    private int setParameters(java.sql.PreparedStatement prep, int parmIndex, nl.quarara.jsql.sql.DBMapping mapping) throws Exception
    {
        prep.setObject(parmIndex++, user, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, context, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, function, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, type, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, key1, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, key2, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, key3, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, value, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, new Integer(sequenceNumber), mapping.getJDBCTypeFor("int"));
        prep.setObject(parmIndex++, userType, mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, String.valueOf(userEdit), mapping.getJDBCTypeFor("String"));
        prep.setObject(parmIndex++, extraInfo, mapping.getJDBCTypeFor("String"));
        return parmIndex;
    }

    /**
     * Pending changes are saved before reloading; a row that is gone is reported as deleted by
     * another user.
     */
    public void refreshData() throws Exception
    {
        // Saves first so pending changes survive the reload; this throws for a deleted object and
        // inserts one not yet stored.
        save();
        relationalCache = null;
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        // Uses a plain connection from the provider, not the transaction's update connection.
        nl.quarara.jsql.sql.DBConnection dbc = provider.getConnection();
        ResultSet rs = null;
        try
        {
            java.sql.PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.suite.db.UserSettingsTable.refresh");
            if(prep == null)
            {
                prep = dbc.getPreparedStatement("nl.quarara.suite.db.UserSettingsTable.refresh", " SELECT * FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + getImageCondition(provider));
            }
            // Binds the row as last written; the image is built here if it does not exist yet.
            if(currentDBImage == null)
                updateDBImage();
            setImageParameters(prep, 1, provider.getDBMapping());
            rs = prep.executeQuery();
            // If several rows match, only the first one is loaded.
            if(!rs.next())
                throw new DeletedException("Deleted by other user");
            // loadData resets every field and drops the image.
            loadData(rs);
        }
        finally
        {
            // A failure to close is logged, not thrown, so the connection is still returned.
            if(rs != null)
                try
                {
                    rs.close();
                }
                catch(Exception e)
                {
                    nl.quarara.jeelog.Log.error(e.getMessage());
                }
            provider.returnConnection(dbc);
        }
    }

    public int hashCode()
    {
        // Computed once from the key text; a key whose hash is 0 is recomputed on every call.
        // Setters do not reset it; only update and rollback with fields do.
        if(hashCode == 0)
            hashCode = getCacheKey().hashCode();
        return hashCode;
    }

    /**
     * The text that the cache keys this object by, the same text that the manager looks it up with.
     */
    public String getCacheKey()
    {
        // Null fields print as "null". For DB id 1, user "A", context null, function "F", type
        // "T", no keys and sequence 2, the key is
        // "UserSettingsTable_1|A|null|F|T|null|null|null|2".
        return "UserSettingsTable_" + dbd.getDBId() + "|" + user + "|" + context + "|" + function + "|" + type + "|" + key1 + "|" + key2 + "|" + key3 + "|" + sequenceNumber;
    }

    public nl.quarara.suite.db.UserSettingsTableDataBean getDataBean() throws Exception
    {
        return getDataBean(null);
    }

    public nl.quarara.suite.db.UserSettingsTableDataBean getUserSettingsTableDataBean() throws Exception
    {
        return getDataBean(null);
    }

    private nl.quarara.suite.db.UserSettingsTableDataBean getDataBean(nl.quarara.suite.db.UserSettingsTableDataBean bean) throws Exception
    {
        // Both public getters pass null, so each call fills a new bean.
        if(bean == null)
            bean = new UserSettingsTableDataBean();
        bean.setUser(getUser());
        bean.setContext(getContext());
        bean.setFunction(getFunction());
        bean.setType(getType());
        bean.setKey1(getKey1());
        bean.setKey2(getKey2());
        bean.setKey3(getKey3());
        bean.setValue(getValue());
        bean.setSequenceNumber(getSequenceNumber());
        bean.setUserType(getUserType());
        bean.setUserEdit(getUserEdit());
        bean.setExtraInfo(getExtraInfo());
        return bean;
    }

    /**
     * Equal means same key columns, sequence number, concrete class and database id.
     */
    public boolean equals(Object object)
    {
        // Requires the exact same class, so an instance of a subclass is never equal to this one.
        if(object == null || object.getClass() != getClass())
            return false;
        nl.quarara.suite.db.impl.UserSettingsTable_Impl bo = (nl.quarara.suite.db.impl.UserSettingsTable_Impl) object;
        // Compares the same fields that getCacheKey uses, so equal objects produce the same key
        // text.
        return bo.getDBId() == getDBId() && bo.sequenceNumber == sequenceNumber
            && (bo.user == null ? user == null : bo.user.equals(user))
            && (bo.context == null ? context == null : bo.context.equals(context))
            && (bo.function == null ? function == null : bo.function.equals(function))
            && (bo.type == null ? type == null : bo.type.equals(type))
            && (bo.key1 == null ? key1 == null : bo.key1.equals(key1))
            && (bo.key2 == null ? key2 == null : bo.key2.equals(key2))
            && (bo.key3 == null ? key3 == null : bo.key3.equals(key3))
            ;
    }

    public void update(nl.quarara.suite.db.UserSettingsTableDataBean bean) throws Exception
    {
        set(bean);
    }

    public void set(nl.quarara.suite.db.UserSettingsTableDataBean bean) throws Exception
    {
        // A single preSet up front captures the image before any field changes.
        preSet();
        boolean pre = holdUpdate;
        try
        {
            // Holding stops each setter from saving on its own; the single autoUpdate after the
            // finally block saves all the changes at once.
            holdUpdate = true;
            setUser(bean.getUser());
            setContext(bean.getContext());
            setFunction(bean.getFunction());
            setType(bean.getType());
            setKey1(bean.getKey1());
            setKey2(bean.getKey2());
            setKey3(bean.getKey3());
            setValue(bean.getValue());
            setSequenceNumber(bean.getSequenceNumber());
            setUserType(bean.getUserType());
            setUserEdit(bean.getUserEdit());
            setExtraInfo(bean.getExtraInfo());
        }
        finally
        {
            // Restored even when a setter throws.
            holdUpdate = pre;
        }
        // Called even when no field differed, so a stored object is marked dirty and updated
        // anyway.
        autoUpdate();
    }

    public void save() throws Exception
    {
        if(deleted)
            throw new InvalidStateException(-1, "UserSettingsTable is deleted!");
        // A new object is inserted; a stored one is updated only when dirty.
        if(!stored)
            insert();
        else
            if(dirty)
                update();
        // The pending deferred save has now run.
        updateDefered = false;
    }

    private void update() throws Exception
    {
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        nl.quarara.jsql.sql.DBMapping mapping = provider.getDBMapping();
        nl.quarara.jsql.sql.DBConnection dbc;
        if(provider instanceof nl.quarara.jsql.AtomicDBTransaction)
            dbc = ((nl.quarara.jsql.AtomicDBTransaction) provider).getConnectionForUpdate(this);
        else
            dbc = provider.getConnection();
        // Key under which the prepared UPDATE is cached on this connection.
        String key = "nl.quarara.suite.db.UserSettingsTable.save";
        try
        {
            java.sql.PreparedStatement prep = dbc.getPreparedStatement(key);
            if(prep == null)
            {
                prep = dbc.getPreparedStatement(key, " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("User", provider) + " = ?" + " , " + pmd.getFieldName("Context", provider) + " = ?" + " , " + pmd.getFieldName("Function", provider) + " = ?" + " , " + pmd.getFieldName("Type", provider) + " = ?" + " , " + pmd.getFieldName("Key1", provider) + " = ?" + " , " + pmd.getFieldName("Key2", provider) + " = ?" + " , " + pmd.getFieldName("Key3", provider) + " = ?" + " , " + pmd.getFieldName("Value", provider) + " = ?" + " , " + pmd.getFieldName("SequenceNumber", provider) + " = ?" + " , " + pmd.getFieldName("UserType", provider) + " = ?" + " , " + pmd.getFieldName("UserEdit", provider) + " = ?" + " , " + pmd.getFieldName("ExtraInfo", provider) + " = ?" + " WHERE " + getImageCondition(provider));
            }
            // The SET values take parameters 1 to 12 from the current fields, and the WHERE image
            // takes 13 to 24.
            int parmIndex = setParameters(prep, 1, mapping);
            setImageParameters(prep, parmIndex, mapping);
            int n = prep.executeUpdate();
            // No row matched the image because another user changed or removed it. Fields and
            // image go back to the transaction snapshot, if there is one, before the error is
            // thrown.
            if(n == 0)
            {
                rollback(true);
                throw new UpdateException("UserSettingsTable modified by other user!", this);
            }
            // The key columns may have changed, so the hash is recomputed on next use, and the
            // image now holds the written values for the next update.
            hashCode = 0;
            updateDBImage();
            dirty = false;
            stored = true;
            // Registers as a listener on the first write in this transaction.
            if((provider instanceof nl.quarara.jsql.AtomicDBTransaction) && !participatingInTransaction)
            {
                ((nl.quarara.jsql.AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        }
        catch(Exception e)
        {
            if(!(e instanceof nl.quarara.jsql.exception.JSQLException))
            {
                nl.quarara.jeelog.Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }
    }

    private void insert() throws Exception
    {
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        nl.quarara.jsql.sql.DBMapping mapping = provider.getDBMapping();
        // Built before stored is set, so a first transaction snapshot records stored as false and
        // a rollback treats the row as never inserted.
        updateDBImage();
        nl.quarara.jsql.sql.DBConnection dbc;
        if(provider instanceof nl.quarara.jsql.AtomicDBTransaction)
            dbc = ((nl.quarara.jsql.AtomicDBTransaction) provider).getConnectionForUpdate(this);
        else
            dbc = provider.getConnection();
        // Set before the statement runs; the catch block resets it if the insert fails.
        stored = true;
        try
        {
            java.sql.PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.suite.db.UserSettingsTable.insert");
            if(prep == null)
            {
                prep = dbc.getPreparedStatement("nl.quarara.suite.db.UserSettingsTable.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("User", provider) + ", " + pmd.getFieldName("Context", provider) + ", " + pmd.getFieldName("Function", provider) + ", " + pmd.getFieldName("Type", provider) + ", " + pmd.getFieldName("Key1", provider) + ", " + pmd.getFieldName("Key2", provider) + ", " + pmd.getFieldName("Key3", provider) + ", " + pmd.getFieldName("Value", provider) + ", " + pmd.getFieldName("SequenceNumber", provider) + ", " + pmd.getFieldName("UserType", provider) + ", " + pmd.getFieldName("UserEdit", provider) + ", " + pmd.getFieldName("ExtraInfo", provider) + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
            }
            setParameters(prep, 1, mapping);
            prep.executeUpdate();
            // The image is refreshed again to the values just written.
            updateDBImage();
            dirty = false;
            // The object enters the cache, keyed by getCacheKey.
            nl.quarara.jsql.DBPersistenceManager.cache(this);
            if((provider instanceof nl.quarara.jsql.AtomicDBTransaction) && !participatingInTransaction)
            {
                ((nl.quarara.jsql.AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        }
        catch(Exception e)
        {
            // Reset so that a later save tries the insert again.
            stored = false;
            nl.quarara.jeelog.Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }
    }

    public void preSet() throws Exception
    {
        // The bean constructor's setters skip the transaction check and the image capture.
        if(underConstruction)
            return;
        // A change is refused before any field changes if a transaction is set but not active.
        validateProvider();
        // On the first change after loading, the current and still unchanged fields are captured
        // as the row to match.
        if(currentDBImage == null && stored)
            updateDBImage();
        dirty = true;
    }

    private void validateProvider() throws Exception
    {
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        if((provider instanceof nl.quarara.jsql.AtomicDBTransaction) && !((nl.quarara.jsql.AtomicDBTransaction) provider).isActive())
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
    }

    protected void updateTransactionImage() throws Exception
    {
        updateTransactionImage(false);
    }

    protected void updateTransactionImage(boolean forse) throws Exception
    {
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        // Acts only for a transaction provider, and without force only when no snapshot exists
        // yet; commit forces it so the snapshot takes the committed state.
        if((transactionImage == null || forse) && (provider instanceof nl.quarara.jsql.AtomicDBTransaction))
        {
            if(transactionImage == null)
                transactionImage = new nl.quarara.suite.db.impl.UserSettingsTable_Impl.TransactionImage();
            if(transactionImage.dbImage == null)
                transactionImage.dbImage = new nl.quarara.suite.db.impl.UserSettingsTable_Impl.DBImage();
            // Needs currentDBImage to be set.
            transactionImage.dbImage.user = currentDBImage.user;
            transactionImage.dbImage.context = currentDBImage.context;
            transactionImage.dbImage.function = currentDBImage.function;
            transactionImage.dbImage.type = currentDBImage.type;
            transactionImage.dbImage.key1 = currentDBImage.key1;
            transactionImage.dbImage.key2 = currentDBImage.key2;
            transactionImage.dbImage.key3 = currentDBImage.key3;
            transactionImage.dbImage.value = currentDBImage.value;
            transactionImage.dbImage.sequenceNumber = currentDBImage.sequenceNumber;
            transactionImage.dbImage.userType = currentDBImage.userType;
            transactionImage.dbImage.userEdit = currentDBImage.userEdit;
            transactionImage.dbImage.extraInfo = currentDBImage.extraInfo;
            // The stored and deleted flags are saved with the values, so rollback restores them
            // too.
            transactionImage.stored = stored;
            transactionImage.deleted = deleted;
        }
    }

    public void rollback(boolean includeBOFields) throws Exception
    {
        // Every rollback drops the relation objects cached on this row.
        if(relationalCache != null)
            relationalCache.clear();
        updateDefered = false;
        // Without a snapshot, only the relation cache and the deferral flag are reset.
        if(transactionImage == null)
            return;
        // The image goes back to the snapshot, so the next update or delete matches the row as it
        // was when the snapshot was taken.
        currentDBImage.user = transactionImage.dbImage.user;
        currentDBImage.context = transactionImage.dbImage.context;
        currentDBImage.function = transactionImage.dbImage.function;
        currentDBImage.type = transactionImage.dbImage.type;
        currentDBImage.key1 = transactionImage.dbImage.key1;
        currentDBImage.key2 = transactionImage.dbImage.key2;
        currentDBImage.key3 = transactionImage.dbImage.key3;
        currentDBImage.value = transactionImage.dbImage.value;
        currentDBImage.sequenceNumber = transactionImage.dbImage.sequenceNumber;
        currentDBImage.userType = transactionImage.dbImage.userType;
        currentDBImage.userEdit = transactionImage.dbImage.userEdit;
        currentDBImage.extraInfo = transactionImage.dbImage.extraInfo;
        // With includeBOFields the unsaved in-memory values are discarded too; update does this
        // when a write matches no row.
        if(includeBOFields)
        {
            user = transactionImage.dbImage.user;
            context = transactionImage.dbImage.context;
            function = transactionImage.dbImage.function;
            type = transactionImage.dbImage.type;
            key1 = transactionImage.dbImage.key1;
            key2 = transactionImage.dbImage.key2;
            key3 = transactionImage.dbImage.key3;
            value = transactionImage.dbImage.value;
            sequenceNumber = transactionImage.dbImage.sequenceNumber;
            userType = transactionImage.dbImage.userType;
            userEdit = transactionImage.dbImage.userEdit;
            extraInfo = transactionImage.dbImage.extraInfo;
            hashCode = 0;
        }
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;
        participatingInTransaction = false;
        // A row inserted in the rolled-back transaction leaves the cache.
        if(!stored)
            nl.quarara.jsql.DBPersistenceManager.removeFromCache(this);
    }

    public void commit() throws Exception
    {
        // A committed delete removes the object from the cache; otherwise the snapshot is forced
        // to the committed values, so a later rollback returns to them.
        if(deleted)
            nl.quarara.jsql.DBPersistenceManager.removeFromCache(this);
        else
            updateTransactionImage(true);
        participatingInTransaction = false;
        updateDefered = false;
    }

    public nl.quarara.jsql.sql.PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }

    public boolean isDeleted()
    {
        return deleted;
    }

    public int getDBId()
    {
        return dbd.getDBId();
    }

    public nl.quarara.jsql.DBData getDBData()
    {
        return dbd;
    }

    protected boolean deferUpdate() throws Exception
    {
        // With deferral switched off in the configuration, every change saves at once.
        if(!deferUpdates)
            return false;
        if(!updateDefered)
        {
            nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
            // Outside a transaction nothing can take the deferred save, so false is returned and
            // autoUpdate saves immediately.
            if(provider instanceof nl.quarara.jsql.AtomicDBTransaction)
            {
                ((nl.quarara.jsql.AtomicDBTransaction) provider).setDeferedForUpdate(this);
                updateDefered = true;
            }
        }
        return updateDefered;
    }

    public Object addCachedRelationObject(String relation, Object object)
    {
        // Returns the object in either case, so callers can store and use it in one expression.
        if(!cacheRelations)
            return object;
        if(relationalCache == null)
            relationalCache = new java.util.HashMap();
        relationalCache.put(relation, object);
        return object;
    }

    public void clearCachedRelation(String relation)
    {
        if(relationalCache != null)
            relationalCache.remove(relation);
    }

    /**
     * Plain holder of the twelve column values; the outer class sets its fields directly.
     */
    private static final class DBImage implements java.io.Serializable
    {

        // attributes
        private String user;
        private String context;
        private String function;
        private String type;
        private String key1;
        private String key2;
        private String key3;
        private String value;
        private int sequenceNumber;
        private String userType;
        private boolean userEdit;
        private String extraInfo;

        private DBImage()
        {
        }
    }

    /**
     * Snapshot held during a transaction: a copy of the image plus the stored and deleted flags.
     */
    private static final class TransactionImage implements java.io.Serializable
    {

        private nl.quarara.suite.db.impl.UserSettingsTable_Impl.DBImage dbImage;
        boolean stored;
        boolean deleted;

        private TransactionImage()
        {
        }
    }
}
