/*
 * Keeps one database row of user button data (match source id, label, script id, usage and a
 * tooltip held as serialized bytes) in memory and writes each change back to that row. Setters
 * skip equal values, call preSet to snapshot the row's last known state into currentDBImage,
 * change the field, then call autoUpdate, which either holds or defers the write or calls save,
 * which inserts an unstored object or updates a dirty one. The UPDATE matches every column against
 * currentDBImage, so a row changed elsewhere hits zero rows and raises UpdateException. When the
 * connection provider is an AtomicDBTransaction, the object registers as a listener and keeps a
 * TransactionImage as its rollback point, which rollback restores and commit refreshes. A
 * per-object relational cache holds related objects by relation name.
 */
package nl.quarara.matching.db.impl;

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
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.db.UserButtonDefinition;
import nl.quarara.matching.db.UserButtonDefinitionDataBean;

import org.w3c.dom.DOMImplementation;

public class UserButtonDefinition_Impl
    implements UserButtonDefinition, BusinessObject_Impl, DBTransactionListener
{
    /**
     * Application name used by the no-argument constructor to pick the default DBData.
     */
    private static final String APPLICATION = "mm";

    /**
     * Maps logical attribute names such as "objId" or "Tooltip" to the table and column names of a
     * given provider; every SQL string and result-set read goes through it.
     */
    private static final PersistenceMetaData pmd = PersistenceMetaDataUserButtonDefinition.getInstance();

    private static final AttributeAccessor generalAccessor = new AttributeAccessor();

    protected static final boolean verbose = Log.debug();

    protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

    protected static final boolean autoUpdate = true;

    /**
     * When false, addCachedRelationObject returns its argument without storing it, so no relation
     * is ever cached.
     */
    protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();

    /**
     * Read only by deferUpdate; when false, a change is written at once unless holdUpdate is set.
     */
    protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

    /**
     * True once this object has registered with the transaction through setDeferedForUpdate; it
     * also stops assureStorage from writing, and save, commit, rollback and delete clear it.
     */
    protected boolean updateDefered = false;

    /**
     * Set by set(bean) so each setter only marks the object dirty and one save runs at the end.
     */
    protected boolean holdUpdate = false;

    /**
     * Set by preSet and autoUpdate; save issues an UPDATE only while this is true, and a
     * successful write clears it.
     */
    protected boolean dirty = false;

    /**
     * True when the row exists (loaded or inserted); it decides between insert and update and is
     * restored from the transaction image on rollback.
     */
    protected boolean stored = false;

    protected boolean deleted = false;

    /**
     * While true, preSet and autoUpdate return at once, so setters called from a constructor only
     * assign fields.
     */
    protected boolean underConstruction = false;

    /**
     * Keeps the object from registering as a transaction listener twice; commit and rollback clear
     * it.
     */
    protected boolean participatingInTransaction = false;

    /**
     * Zero means the hash has not been computed yet.
     */
    protected int hashCode = 0;

    /**
     * Relation name to cached object or list; rollback clears it and refreshData drops it.
     */
    protected transient HashMap relationalCache = null;

    /**
     * Column values plus stored and deleted as they were when this object first took part in the
     * current transaction; it is only ever created when the provider is an AtomicDBTransaction.
     */
    private TransactionImage transactionImage;

    /**
     * Column values last known to be in the database row, used as the WHERE values of update; it
     * stays null until the object is loaded inside a transaction, written, or first changed while
     * stored.
     */
    private DBImage currentDBImage;

    protected DBData dbd;

    protected long objId;

    protected int matchSourceId;

    protected String label;

    protected String scriptId;

    protected int usage;

    /**
     * The tooltip String as Java-serialized bytes; getTooltip and setTooltip convert in each
     * direction.
     */
    protected byte[] tooltip;

    protected UserButtonDefinition_Impl() throws Exception
    {
        this(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Creates a new, unsaved object: fields get their defaults and the exact class draws a new id.
     */
    protected UserButtonDefinition_Impl(final DBData _dbd) throws Exception
    {
        this.dbd = _dbd;
        initializeTheImplementationClass();
        try
        {
            underConstruction = true;
            // A subclass skips this, so its objId stays 0 from initializeTheImplementationClass.
            if (getClass() == nl.quarara.matching.db.impl.UserButtonDefinition_Impl.class)
            {
                objId = DBObjectIDGenerator.getNewID("nl.quarara.matching.db.UserButtonDefinition", getConnectionProvider());
            }
        }
        finally
        {
            // Cleared in finally so a failing id generator does not leave the object ignoring
            // later changes.
            underConstruction = false;
        }
    }

    /**
     * Creates a new, unsaved object holding the bean's values; nothing is written until a later
     * change or save.
     */
    protected UserButtonDefinition_Impl(final DBData _dbd, final UserButtonDefinitionDataBean bean) throws Exception
    {
        this.dbd = _dbd;
        // The name must match exactly, so a subclass of the data bean is rejected with
        // IllegalArgumentException.
        if (!bean.getClass().getName().equals("nl.quarara.matching.db.UserButtonDefinitionDataBean"))
        {
            throw new IllegalArgumentException("JSQL: Tried to instantiate UserButtonDefinition with " + bean.getClass().getName()
                + "!! Use nl.quarara.matching.db.UserButtonDefinitionDataBean instead !");
        }
        initializeTheImplementationClass();
        if (getClass() == nl.quarara.matching.db.impl.UserButtonDefinition_Impl.class)
        {
            objId = DBObjectIDGenerator.getNewID("nl.quarara.matching.db.UserButtonDefinition", getConnectionProvider());
        }
        try
        {
            // The setters below still normalise values (null label or script id becomes "", the
            // tooltip is serialized) but neither snapshot nor save while this flag is set.
            underConstruction = true;
            setMatchSourceId(bean.getMatchSourceId());
            setLabel(bean.getLabel());
            setScriptId(bean.getScriptId());
            setUsage(bean.getUsage());
            setTooltip(bean.getTooltip());
        }
        finally
        {
            underConstruction = false;
        }
    }

    /**
     * Builds the object from a row already in the database, so it counts as stored; the result set
     * must be positioned on that row.
     */
    public UserButtonDefinition_Impl(final DBData _dbd, final ResultSet rs) throws Exception
    {
        this.dbd = _dbd;
        loadData(rs);
        stored = true;
    }

    /**
     * Resets the fields, then reads every column by the name the metadata gives for this provider.
     */
    public void loadData(final ResultSet rs) throws Exception
    {
        initializeTheImplementationClass();
        final ConnectionProvider provider = getConnectionProvider();
        objId = rs.getLong(pmd.getFieldName("objId", provider));
        matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
        label = rs.getString(pmd.getFieldName("Label", provider));
        scriptId = rs.getString(pmd.getFieldName("ScriptId", provider));
        usage = rs.getInt(pmd.getFieldName("Usage", provider));
        tooltip = rs.getBytes(pmd.getFieldName("Tooltip", provider));

        // Dropping the image lets the next preSet snapshot the freshly loaded values; inside a
        // transaction the image is rebuilt at once, and the existing transaction image is left as
        // the rollback point.
        currentDBImage = null;
        if (transactionImage != null)
            updateDBImage();
    }

    /**
     * Resolved from dbd on every call; whether it is an AtomicDBTransaction changes how writes,
     * deletes and snapshots behave throughout.
     */
    protected ConnectionProvider getConnectionProvider() throws Exception
    {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public Object getPrimaryKey() throws Exception
    {
        return new Long(getObjId());
    }

    @Override
    public long getObjId() throws Exception
    {
        // Asking for the id writes an unstored object first, unless its write is deferred, so the
        // id names a row that exists.
        assureStorage();
        return objId;
    }

    @Override
    public int getMatchSourceId() throws Exception
    {
        return matchSourceId;
    }

    @Override
    public String getLabel() throws Exception
    {
        return label;
    }

    @Override
    public String getScriptId() throws Exception
    {
        return scriptId;
    }

    @Override
    public int getUsage() throws Exception
    {
        return usage;
    }

    /**
     * Deserializes the stored bytes; null or an empty array gives null.
     */
    @Override
    public String getTooltip() throws Exception
    {
        String obj = null;
        if (tooltip != null && tooltip.length > 0)
        {
            final java.io.ByteArrayInputStream bis = new java.io.ByteArrayInputStream(tooltip);
            final java.io.ObjectInputStream in = new java.io.ObjectInputStream(bis);
            obj = (String) in.readObject();
            in.close();
        }
        return obj;
    }

    @Override
    public void setMatchSourceId(final int _matchSourceId) throws Exception
    {
        // An equal value returns early, so nothing is marked dirty and no write happens.
        if (_matchSourceId == getMatchSourceId())
        {
            return;
        }
        preSet();
        matchSourceId = _matchSourceId;
        autoUpdate();
    }

    @Override
    public void setLabel(String _label) throws Exception
    {
        // Null is kept as "", so setLabel(null) on a label of "" is a no-op.
        if (_label == null)
        {
            _label = "";
        }
        if (_label.equals(getLabel()))
        {
            return;
        }
        preSet();
        label = _label;
        autoUpdate();
    }

    @Override
    public void setScriptId(String _scriptId) throws Exception
    {
        if (_scriptId == null)
        {
            _scriptId = "";
        }
        if (_scriptId.equals(getScriptId()))
        {
            return;
        }
        preSet();
        scriptId = _scriptId;
        autoUpdate();
    }

    @Override
    public void setUsage(final int _usage) throws Exception
    {
        if (_usage == getUsage())
        {
            return;
        }
        preSet();
        usage = _usage;
        autoUpdate();
    }

    @Override
    public void setTooltip(final String _tooltip) throws Exception
    {
        // Compares the decoded strings; both null counts as equal.
        if (_tooltip == null ? getTooltip() == null : _tooltip.equals(getTooltip()))
        {
            return;
        }
        preSet();
        if (_tooltip == null)
        {
            tooltip = null;
        }
        else
        {
            // Serializes the String with ObjectOutputStream; getTooltip reverses this.
            final java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            final java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bos);
            out.writeObject(_tooltip);
            out.flush();
            out.close();
            tooltip = bos.toByteArray();
        }
        autoUpdate();
    }

    /**
     * Defaults for a fresh or reloaded object; the tooltip bytes are not reset here.
     */
    private void initializeTheImplementationClass() throws Exception
    {
        objId = 0;
        matchSourceId = 0;
        label = "";
        scriptId = "";
        usage = 0;
    }

    /**
     * Updates the internal DBImage, directly after a database storage action.
     */
    protected void updateDBImage() throws Exception
    {
        if (currentDBImage == null)
        {
            currentDBImage = new DBImage();
        }
        currentDBImage.objId = objId;
        currentDBImage.matchSourceId = matchSourceId;
        currentDBImage.label = label;
        currentDBImage.scriptId = scriptId;
        currentDBImage.usage = usage;
        currentDBImage.tooltip = tooltip;

        // Without force, this fills the transaction image only when none exists yet, so the first
        // snapshot in a transaction stays the rollback point.
        updateTransactionImage();
    }

    /**
     * Steps run in order: skip during construction, throw if deleted, mark dirty, stop if deferred
     * or held, otherwise save. For example, with deferUpdates false, setLabel("A") on a stored
     * object snapshots the row in preSet, sets the label and runs one UPDATE here.
     */
    private void autoUpdate() throws Exception
    {
        if (underConstruction)
        {
            return;
        }
        if (deleted)
        {
            throw new InvalidStateException("UserButtonDefinition is deleted!");
        }
        dirty = true;
        if (deferUpdate() || holdUpdate)
        {
            return;
        }
        save();
    }

    /**
     * This method asserts the BusinessObject is persistent.
     * If not it stores itself using an update or insert.
     */
    public void assureStorage() throws Exception
    {
        // holdUpdate is cleared only for this call so a held change still gets stored, then the
        // caller's value is restored; with a deferring transaction autoUpdate defers instead of
        // writing.
        if (!stored && !updateDefered)
        {
            final boolean pre = holdUpdate;
            holdUpdate = false;
            autoUpdate();
            holdUpdate = pre;
        }
    }

    /**
     * An unstored object is only marked deleted; a stored one first joins the transaction with a
     * snapshot so rollback can bring it back, then the manager removes the row by key.
     */
    @Override
    public void delete() throws Exception
    {
        if (deleted)
        {
            return;
        }
        if (stored)
        {
            final ConnectionProvider provider = getConnectionProvider();
            if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
            {
                if (currentDBImage == null)
                    updateDBImage();
                // Creates the rollback point only if this object has none yet in the transaction.
                updateTransactionImage();
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
                updateDefered = false;
            }
            ((UserButtonDefinitionManager_Impl) UserButtonDefinitionManager_Impl.getInstance(dbd)).removeByPrimaryKey(getObjId());
        }
        deleted = true;
    }

    @Override
    public void refreshData() throws Exception
    {
        // Pending changes are written first, so refreshing a deleted object throws from save.
        save();
        relationalCache = null;
        ResultSet rs = null;
        try
        {
            rs = ((UserButtonDefinitionManager_Impl) UserButtonDefinitionManager_Impl.getInstance(dbd)).getResultSet((Long) getPrimaryKey());
            loadData(rs);
        }
        catch (final FinderException e)
        {
            // A FinderException means the row no longer exists, reported as DeletedException.
            throw new DeletedException("Deleted by other user");
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (final Exception e)
                {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Computed once from getCacheKey and kept; a later change of objId does not change it.
     */
    @Override
    public int hashCode()
    {
        if (hashCode == 0)
        {
            try
            {
                hashCode = getCacheKey().hashCode();
            }
            catch (final Exception e)
            {
                throw new RuntimeException(e.getMessage());
            }
        }
        return hashCode;
    }

    /**
     * The text that the cache keys this object by, the same text that the manager looks it up with.
     */
    public String getCacheKey()
    {
        // Prefix, database id and object id: dbId 3 and objId 42 give "-1838127149_3|42".
        return "-1838127149_" + dbd.getDBId() + "|" + objId;
    }

    @Override
    public UserButtonDefinitionDataBean getDataBean() throws Exception
    {
        return getDataBean(null);
    }

    @Override
    public UserButtonDefinitionDataBean getUserButtonDefinitionDataBean() throws Exception
    {
        return getDataBean(null);
    }

    /**
     * Fills the given bean or a new one; the tooltip is passed decoded as a String.
     */
    private UserButtonDefinitionDataBean getDataBean(UserButtonDefinitionDataBean bean) throws Exception
    {
        if (bean == null)
        {
            bean = new UserButtonDefinitionDataBean();
        }
        bean.setMatchSourceId(getMatchSourceId());
        bean.setLabel(getLabel());
        bean.setScriptId(getScriptId());
        bean.setUsage(getUsage());
        bean.setTooltip(getTooltip());
        return bean;
    }

    @Override
    public boolean equals(final Object object)
    {
        try
        {
            // Equal means same objId, exact same class and same database id; each getObjId call
            // can insert an unstored object.
            if (object == null || (!(object instanceof UserButtonDefinition_Impl)))
                return false;

            final UserButtonDefinition_Impl bo = (UserButtonDefinition_Impl) object;
            if (bo.getObjId() != getObjId())
                return false;
            else if (bo.getClass() != getClass())
                return false;
            else if (bo.getDBId() == getDBId())
                return true;
            else
                return false;
        }
        catch (final Exception e)
        {
            // Checked exceptions from getObjId are wrapped so equals keeps its signature.
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void update(final UserButtonDefinitionDataBean bean) throws Exception
    {
        set(bean);
    }

    /**
     * Snapshots once, holds writes so each setter only marks the object dirty, restores the
     * caller's hold flag even if a setter throws, then saves once. A bean that changes label and
     * usage gives one UPDATE instead of two.
     */
    public void set(final UserButtonDefinitionDataBean bean) throws Exception
    {
        preSet();
        final boolean pre = holdUpdate;
        try
        {
            holdUpdate = true;
            setMatchSourceId(bean.getMatchSourceId());
            setLabel(bean.getLabel());
            setScriptId(bean.getScriptId());
            setUsage(bean.getUsage());
            setTooltip(bean.getTooltip());
        }
        catch (final Exception e)
        {
            throw e;
        }
        finally
        {
            holdUpdate = pre;
        }
        autoUpdate();
    }

    /**
     * Inserts when not stored, updates when dirty, otherwise writes nothing; in each case the
     * deferred flag is cleared.
     */
    public void save() throws Exception
    {
        if (deleted)
        {
            throw new InvalidStateException(-1, "UserButtonDefinition is deleted!");
        }
        if (!stored)
        {
            insert();
        }
        else if (dirty)
        {
            update();
        }
        updateDefered = false;
    }

    private void update() throws Exception
    {
        // get a connection from the Pool
        final ConnectionProvider provider = getConnectionProvider();
        final DBMapping mapping = provider.getDBMapping();
        DBConnection dbc = null;
        // A transaction hands out the connection it binds to this object; otherwise one comes from
        // the pool.
        if (provider instanceof AtomicDBTransaction)
        {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
        }
        else
        {
            dbc = provider.getConnection();
        }
        final DBImage image = currentDBImage;
        // The SQL differs when the old tooltip is null (IS NULL instead of = ?), so each form is
        // cached under its own key: "...save0" with 11 parameters or "...save1" with 12.
        final StringBuffer key = new StringBuffer("nl.quarara.matching.db.UserButtonDefinition.save");
        key.append((image.tooltip == null) ? "0" : "1");
        try
        {
            // obtain a prepared statement to update the record, or generate one if this is the first time this method is called
            PreparedStatement prep = dbc.getPreparedStatement(key.toString());
            // Prepared statements are cached on the connection under the key and built only when
            // none is found.
            if (prep == null)
            {
                prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("objId", provider) + " = ? , " + pmd.getFieldName("MatchSourceId", provider) + " = ? , "
                    + pmd.getFieldName("Label", provider) + " = ? , " + pmd.getFieldName("ScriptId", provider) + " = ? , " + pmd.getFieldName("Usage", provider) + " = ? , " + pmd.getFieldName("Tooltip", provider) + " = ?  WHERE "
                    + pmd.getFieldName("objId", provider) + " = ?  AND  " + pmd.getFieldName("MatchSourceId", provider) + " = ?  AND  " + pmd.getFieldName("Label", provider) + " = ?  AND  " + pmd.getFieldName("ScriptId", provider) + " = ?  AND  "
                    + pmd.getFieldName("Usage", provider) + " = ?  AND  " + pmd.getFieldName("Tooltip", provider) + ((image.tooltip == null) ? " IS NULL" : " = ?"));
            }
            // assign SET values to prepared statement
            int parmIndex = 1;
            // SET parameters 1 to 6 take the current field values in column order.
            prep.setObject(parmIndex++, new Long(objId), mapping.getJDBCTypeFor("long"));
            prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, label, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, scriptId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(usage), mapping.getJDBCTypeFor("int"));
            if (tooltip == null)
            {
                prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
            }
            else
            {
                prep.setObject(parmIndex++, tooltip, mapping.getJDBCTypeFor("byte[]"));
            }
            // assign WHERE values to the prepared statement
            prep.setObject(parmIndex++, new Long(image.objId), mapping.getJDBCTypeFor("long"));
            prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, image.label, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.scriptId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(image.usage), mapping.getJDBCTypeFor("int"));
            if (image.tooltip != null)
            {
                prep.setObject(parmIndex++, image.tooltip, mapping.getJDBCTypeFor("byte[]"));
            }
            final int n = prep.executeUpdate();
            // Zero rows means the row changed or vanished; rollback(true) puts fields and image
            // back to the transaction snapshot before the exception is thrown.
            if (n == 0)
            {
                rollback(true);
                throw new UpdateException("UserButtonDefinition modified by other user!", this);
            }
            // The image now holds the written values, so the next update matches this row.
            updateDBImage();
            dirty = false;
            stored = true;
            // Registers once so the transaction can call commit or rollback on this object.
            if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
            {
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        }
        catch (final Exception e)
        {
            // JSQL exceptions pass through unlogged; others are logged and rethrown.
            if (!(e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            // The connection is handed back on success and on failure.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Writes a new row with all six columns; on any exception stored goes back to false so a later
     * save tries the insert again.
     */
    private void insert() throws Exception
    {
        // get a connection from the Pool
        final ConnectionProvider provider = getConnectionProvider();
        final DBMapping mapping = provider.getDBMapping();
        // Taken before stored is set, so a first transaction snapshot records stored as false and
        // a rollback removes the object from the cache again.
        updateDBImage();
        DBConnection dbc = null;
        if (provider instanceof AtomicDBTransaction)
        {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
        }
        else
        {
            dbc = provider.getConnection();
        }
        stored = true;
        try
        {
            // obtain a prepared statement to insert the record, or generate one if first time this method is called
            PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.UserButtonDefinition.insert");
            if (prep == null)
            {
                prep = dbc.getPreparedStatement("nl.quarara.matching.db.UserButtonDefinition.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("objId", provider) + ", " + pmd.getFieldName("MatchSourceId", provider)
                    + ", " + pmd.getFieldName("Label", provider) + ", " + pmd.getFieldName("ScriptId", provider) + ", " + pmd.getFieldName("Usage", provider) + ", " + pmd.getFieldName("Tooltip", provider) + ") VALUES (?,?,?,?,?,?)");
            }
            // assign values to prepared statement
            prep.setObject(1, new Long(objId), mapping.getJDBCTypeFor("long"));
            prep.setObject(2, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(3, label, mapping.getJDBCTypeFor("String"));
            prep.setObject(4, scriptId, mapping.getJDBCTypeFor("String"));
            prep.setObject(5, new Integer(usage), mapping.getJDBCTypeFor("int"));
            if (tooltip == null)
            {
                prep.setNull(6, mapping.getJDBCTypeFor("byte[]"));
            }
            else
            {
                prep.setObject(6, tooltip, mapping.getJDBCTypeFor("byte[]"));
            }
            prep.executeUpdate();
            // Refreshes the image to the inserted values so a following update matches the new
            // row.
            updateDBImage();
            dirty = false;
            // Cached under getCacheKey only after the row exists.
            DBPersistenceManager.cache(this);
            if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
            {
                ((AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        }
        catch (final CreateException e)
        {
            // CreateException is rethrown without logging; the stored flag is reset in both
            // handlers.
            stored = false;
            throw e;
        }
        catch (final Exception e)
        {
            stored = false;
            Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Checks the transaction first, then takes the DB image on the first change of a stored object
     * so update's WHERE uses the pre-change values; later changes leave that image alone until a
     * write refreshes it.
     */
    public void preSet() throws Exception
    {
        if (underConstruction)
        {
            return;
        }
        validateProvider();

        if (currentDBImage == null && stored)
        {
            updateDBImage();
        }
        dirty = true;
    }

    private void validateProvider() throws Exception
    {
        final ConnectionProvider provider = getConnectionProvider();
        // Throws a plain Exception when a transaction is set but not started.
        if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction) provider).isActive())
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
    }

    protected void updateTransactionImage() throws Exception
    {
        updateTransactionImage(false);
    }

    /**
     * With forse false only a missing snapshot is created; with true (from commit) the existing
     * one is overwritten. Either way it needs currentDBImage to be set and acts only for an
     * AtomicDBTransaction.
     */
    protected void updateTransactionImage(final boolean forse) throws Exception
    {
        final ConnectionProvider provider = getConnectionProvider();
        if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction)
        {
            if (transactionImage == null)
            {
                transactionImage = new TransactionImage();
            }
            if (transactionImage.dbImage == null)
            {
                transactionImage.dbImage = new DBImage();
            }
            transactionImage.dbImage.objId = currentDBImage.objId;
            transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
            transactionImage.dbImage.label = currentDBImage.label;
            transactionImage.dbImage.scriptId = currentDBImage.scriptId;
            transactionImage.dbImage.usage = currentDBImage.usage;
            transactionImage.dbImage.tooltip = currentDBImage.tooltip;
            transactionImage.stored = stored;
            transactionImage.deleted = deleted;
        }
    }

    /**
     * Without a transaction image only the relation cache and the deferred flag are reset. With
     * one, the DB image, stored and deleted return to the snapshot; includeBOFields also resets
     * the fields, otherwise in-memory edits survive. An object that ends up unstored leaves the
     * persistence cache.
     */
    public void rollback(final boolean includeBOFields) throws Exception
    {
        if (relationalCache != null)
        {
            relationalCache.clear();
        }
        updateDefered = false;
        if (transactionImage == null)
        {
            return;
        }
        currentDBImage.objId = transactionImage.dbImage.objId;
        currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
        currentDBImage.label = transactionImage.dbImage.label;
        currentDBImage.scriptId = transactionImage.dbImage.scriptId;
        currentDBImage.usage = transactionImage.dbImage.usage;
        currentDBImage.tooltip = transactionImage.dbImage.tooltip;
        if (includeBOFields)
        {
            objId = transactionImage.dbImage.objId;
            matchSourceId = transactionImage.dbImage.matchSourceId;
            label = transactionImage.dbImage.label;
            scriptId = transactionImage.dbImage.scriptId;
            usage = transactionImage.dbImage.usage;
            tooltip = transactionImage.dbImage.tooltip;
        }
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;
        participatingInTransaction = false;
        if (!stored)
        {
            DBPersistenceManager.removeFromCache(this);
        }
    }

    /**
     * A deleted object leaves the cache; otherwise the snapshot is overwritten with the committed
     * state, making it the rollback point for the next transaction.
     */
    public void commit() throws Exception
    {
        if (deleted)
            DBPersistenceManager.removeFromCache(this);
        else
            updateTransactionImage(true);
        participatingInTransaction = false;
        updateDefered = false;
    }

    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }

    @Override
    public boolean isDeleted()
    {
        return deleted;
    }

    public int getDBId()
    {
        return dbd.getDBId();
    }

    @Override
    public DBData getDBData()
    {
        return dbd;
    }

    /**
     * Defers only when deferUpdates is on and the provider is an AtomicDBTransaction; registration
     * happens once, and any other provider returns false so the change is saved at once.
     */
    protected boolean deferUpdate() throws Exception
    {
        if (!deferUpdates)
        {
            return false;
        }
        if (!updateDefered)
        {
            final ConnectionProvider provider = getConnectionProvider();
            if (provider instanceof AtomicDBTransaction)
            {
                ((AtomicDBTransaction) provider).setDeferedForUpdate(this);
                updateDefered = true;
            }
        }
        return updateDefered;
    }

    protected boolean isCachedRelation(final String relation)
    {
        // containsKey is used, so a relation stored with a null value still counts as cached.
        return (relationalCache == null) ? false : relationalCache.containsKey(relation);
    }

    /**
     * Returns the object given either way; lists are fixated before they are stored.
     */
    public Object addCachedRelationObject(final String relation, final Object object)
    {
        if (!cacheRelations)
        {
            return object;
        }
        if (relationalCache == null)
        {
            relationalCache = new HashMap();
        }
        if (object instanceof ArrayListImpl)
        {
            ((ArrayListImpl) object).fixate();
        }
        relationalCache.put(relation, object);
        return object;
    }

    protected Object getCachedRelationObject(final String relation)
    {
        if (relationalCache == null)
            return null;
        final Object o = relationalCache.get(relation);
        // A cached object that has since been deleted reads as null.
        if (o instanceof BusinessObject_Impl)
        {
            return (((BusinessObject_Impl) o).isDeleted()) ? null : o;
        }
        else if (o instanceof ArrayListImpl)
        {
            // Works on a copy, so the cached list keeps its deleted elements. The x-- undoes the
            // index shift after a removal: for [a, b(deleted), c], removing b at x=1 resets x to
            // 0, and the next pass checks c at index 1.
            final ArrayList list = ((ArrayListImpl) o).getBaseCopy();
            for (int x = 0; x < list.size(); x++)
            {
                if (((BusinessObject_Impl) list.get(x)).isDeleted())
                {
                    list.remove(x--);
                }
            }
            return list;
        }
        else
        {
            return o;
        }
    }

    public void clearCachedRelation(final String relation)
    {
        if (relationalCache != null)
        {
            relationalCache.remove(relation);
        }
    }

    /**
     * Column values as last known in the database row.
     */
    private final static class DBImage implements java.io.Serializable
    {
        private long objId;

        private int matchSourceId;

        private String label;

        private String scriptId;

        private int usage;

        private byte[] tooltip;
    }

    /**
     * Rollback point for one transaction: the row values plus the stored and deleted flags.
     */
    private final static class TransactionImage implements java.io.Serializable
    {
        private DBImage dbImage;

        boolean stored;

        boolean deleted;
    }

}
