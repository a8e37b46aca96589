/*
 * Maps one table row, keyed by a match source id and a type and carrying a parameters text, to an
 * object that writes itself back to the database. Setters call preSet, which checks for an active
 * transaction and snapshots the last known row into a DB image. They then call autoUpdate, which
 * calls save unless the object is under construction, held or deferred. save inserts the first
 * time and afterwards runs an update whose WHERE clause compares against that image. With an
 * atomic transaction provider, the object registers as a listener and keeps a transaction image
 * that rollback restores and commit refreshes.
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
import nl.quarara.matching.db.ExternalJob;
import nl.quarara.matching.db.ExternalJobDataBean;
import nl.quarara.matching.db.ExternalJobPK;

import org.w3c.dom.DOMImplementation;

public class ExternalJob_Impl implements ExternalJob, BusinessObject_Impl, DBTransactionListener
{
    /**
     * Application name handed to DBData to pick the default database when the no-argument
     * constructor is used.
     */
    private static final String APPLICATION = "mm";
    /**
     * Shared metadata that turns logical names such as "MatchSourceId" into the table and column
     * names for a given connection provider.
     */
    private static final PersistenceMetaData pmd = PersistenceMetaDataExternalJob.getInstance();
    private static final AttributeAccessor generalAccessor = new AttributeAccessor();
    protected static final boolean verbose = Log.debug();
    protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    /**
     * Always true, so autoUpdate saves on each change unless the save is deferred or held.
     */
    protected static final boolean autoUpdate = true;
    protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
    /**
     * Read once at class load; when true and the provider is an atomic transaction, saves are
     * queued on the transaction instead of run at once.
     */
    protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
   
    /**
     * True once the transaction has been asked to save this object later; save, commit and
     * rollback clear it.
     */
    protected boolean updateDefered;
    /**
     * While true, autoUpdate marks the object dirty without saving; set uses it so all bean fields
     * are applied with a single save.
     */
    protected boolean holdUpdate;
    /**
     * Set by preSet and autoUpdate; for a row that already exists, save runs update only when this
     * is true.
     */
    protected boolean dirty;
    /**
     * True once a row exists, either loaded from a result set or inserted; save uses it to choose
     * between insert and update.
     */
    protected boolean stored;

    protected boolean deleted;
    /**
     * Lets the constructors run the setters as plain assignments, because preSet and autoUpdate
     * return at once while it is set.
     */
    protected boolean underConstruction;
    /**
     * True while registered as a listener on the current atomic transaction, so the object is
     * added only once.
     */
    protected boolean participatingInTransaction;
    /**
     * Zero means the hash has not been computed yet.
     */
    protected int hashCode;
    /**
     * Transient, so it is dropped on serialization and rebuilt lazily by addCachedRelationObject.
     */
    protected transient HashMap relationalCache;
    /**
     * Values and flags as they were when the transaction first touched this object; rollback
     * copies them back.
     */
    private TransactionImage transactionImage;
    /**
     * Values last known to be in the row, used by update's WHERE clause; null until preSet, insert
     * or loadData inside a transaction fills it.
     */
    private DBImage currentDBImage;

// Fields
    protected DBData dbd;
    protected int matchSourceId;
    protected int type;
    protected String parameters;

    protected ExternalJob_Impl() throws Exception
    {
        this(DBData.getDefaultDBData(APPLICATION));
    }

// Constructors for use in manager implementations

    protected ExternalJob_Impl(DBData _dbd) throws Exception
    {
        dbd = _dbd;
        // Resets the fields to 0, 0 and empty text before anything else.
        initializeTheImplementationClass();
    }

    protected ExternalJob_Impl(DBData _dbd, int _matchSourceId, int _type) throws Exception
    {
        dbd = _dbd;
        initializeTheImplementationClass();
        try
        {
            // The setters only assign here, so the object stays unstored and nothing is written
            // until save or a later change.
            underConstruction = true;
            setMatchSourceId(_matchSourceId);
            setType(_type);
        }
        finally
        {
            underConstruction = false;
        }
    }

    protected ExternalJob_Impl(DBData _dbd, ExternalJobDataBean bean)
        throws Exception
    {
        dbd = _dbd;
        // Accepts only that exact class, not a subclass; any other bean throws
        // IllegalArgumentException before fields are touched.
        if(!bean.getClass().getName().equals("nl.quarara.matching.db.ExternalJobDataBean"))
            throw new IllegalArgumentException("JSQL: Tried to instantiate ExternalJob with " + bean.getClass().getName() + "!! Use " + "nl.quarara.matching.db.ExternalJobDataBean" + " instead !");
        initializeTheImplementationClass();
        try
        {
            underConstruction = true;
            setMatchSourceId(bean.getMatchSourceId());
            setType(bean.getType());
            // A null parameters value in the bean becomes empty text.
            setParameters(bean.getParameters());
        }
        finally
        {
            underConstruction = false;
        }
    }

// Constructors for use in Manager for instance creation

    public ExternalJob_Impl(DBData _dbd, ResultSet rs) throws Exception
    {
        // The row is marked stored only after loadData has read every column without error.
        dbd = _dbd;
        loadData(rs);
        stored = true;
    }

    /**
     * Reads the row rs is positioned on, without moving it; column names are resolved through the
     * metadata for the current provider.
     */
    public void loadData(ResultSet rs) throws Exception
    {
        initializeTheImplementationClass();
        ConnectionProvider provider = getConnectionProvider();
        matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
        type = rs.getInt(pmd.getFieldName("Type", provider));
        parameters = rs.getString(pmd.getFieldName("Parameters", provider));
        // Dropping the image makes the next preSet snapshot the freshly loaded values.
        currentDBImage = null;
        // Inside a transaction the loaded values become the DB image at once, while an existing
        // transaction image keeps its start values because updateTransactionImage without force
        // only fills an empty one.
        if(transactionImage != null)
            updateDBImage();
    }

// ConnectionProvider support

    protected ConnectionProvider getConnectionProvider()
        throws Exception
    {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

// Primary key

    public Object getPrimaryKey() throws Exception
    {
        // A new key object each call; reading the key fields can save an unsaved object first.
        ExternalJobPK pk = new ExternalJobPK();
        pk.setMatchSourceId(getMatchSourceId());
        pk.setType(getType());
        return pk;
    }

// Public getter methods

    public int getMatchSourceId() throws Exception
    {
        // Reading a key field of a new, unsaved object saves it first unless a save is already
        // deferred.
        assureStorage();
        return matchSourceId;
    }

    public int getType() throws Exception
    {
        assureStorage();
        return type;
    }

    public String getParameters() throws Exception
    {
        return parameters;
    }

// Public setter methods

    public void setMatchSourceId(int _matchSourceId) throws Exception
    {
        // The comparison reads through the getter, so it can itself trigger a save; an equal value
        // leaves the object untouched and not dirty.
        if(_matchSourceId == getMatchSourceId())
            return;
        preSet();
        matchSourceId = _matchSourceId;
        autoUpdate();
    }

    public void setType(int _type) throws Exception
    {
        if(_type == getType())
            return;
        preSet();
        type = _type;
        autoUpdate();
    }

    public void setParameters(String _parameters) throws Exception
    {
        // Null is stored as empty text, so setting null when the parameters are already empty
        // changes nothing.
        if(_parameters == null)
            _parameters = "";
        if(_parameters.equals(getParameters()))
            return;
        preSet();
        parameters = _parameters;
        autoUpdate();
    }

    private void initializeTheImplementationClass() throws Exception
    {
        matchSourceId = 0;
        type = 0;
        parameters = "";
    }

    protected void updateDBImage() throws Exception
    {
        if(currentDBImage == null)
            currentDBImage = new DBImage();
        currentDBImage.matchSourceId = matchSourceId;
        currentDBImage.type = type;
        currentDBImage.parameters = parameters;
        // Without force this only fills the transaction image when none exists, so it keeps the
        // state seen at the first change in a transaction.
        updateTransactionImage();
    }

    private void autoUpdate() throws Exception
    {
        if(underConstruction)
            return;
        if(deleted)
            throw new InvalidStateException("ExternalJob is deleted!");
        dirty = true;
        // With deferUpdates on and an atomic provider, deferUpdate queues the object and returns
        // true, so the change waits for the transaction; otherwise save runs right away.
        if(autoUpdate && !deferUpdate() && !holdUpdate)
            save();
    }

    public void assureStorage() throws Exception
    {
        // Saves only an object never written and not queued; holdUpdate is cleared around the call
        // so this works even inside set, then restored.
        if(!stored && !updateDefered)
        {
            boolean pre = holdUpdate;
            holdUpdate = false;
            autoUpdate();
            holdUpdate = pre;
        }
    }

// Miscellaneous methods

    public void delete() throws Exception
    {
        // A second delete does nothing; an object never stored is only flagged, with no SQL.
        if(deleted)
            return;
        if(stored)
        {
            ConnectionProvider provider = getConnectionProvider();
            // Before the row goes, the current values and flags are put into the transaction
            // image, so a rollback can bring back a stored object.
            if(!participatingInTransaction && (provider instanceof AtomicDBTransaction))
            {
                if(currentDBImage == null)
                    updateDBImage();
                updateTransactionImage();
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction = true;
                updateDefered = false;
            }
            // Removing the row is left to the manager, found by the two key fields.
            ExternalJobPK pk = new ExternalJobPK();
            pk.setMatchSourceId(getMatchSourceId());
            pk.setType(getType());
            ((ExternalJobManager_Impl)ExternalJobManager_Impl.getInstance(dbd)).removeByPrimaryKey(pk);
        }
        // From here on, save and autoUpdate throw InvalidStateException.
        deleted = true;
    }

    public void refreshData() throws Exception
    {
        // Pending changes are written before reloading so they are not lost, and the relation
        // cache is emptied so related objects are fetched again.
        save();
        relationalCache = null;
        ResultSet rs = null;
        try
        {
            rs = ((ExternalJobManager_Impl)ExternalJobManager_Impl.getInstance(dbd)).getResultSet((ExternalJobPK)getPrimaryKey());
            loadData(rs);
        }
        catch(FinderException e)
        {
            // A row that can no longer be found is reported as deleted elsewhere.
            throw new DeletedException("Deleted by other user");
        }
        finally
        {
            // A failure while closing is only logged, so it does not replace the outcome of
            // loadData.
            if(rs != null)
                try
                {
                    rs.close();
                } catch(Exception e)
                {
                    Log.error(e.getMessage());
                }
        }
    }

// equals & hashCode

    public int hashCode()
    {
        // Computed once from the cache key and kept; a computed value of zero is recomputed on
        // each call.
        if(hashCode == 0)
            try
            {
                hashCode = getCacheKey().hashCode();
            }
            catch(Exception e)
            {
                throw new RuntimeException(e.getMessage());
            }
        return hashCode;
    }

    /**
     * The text that the cache keys this object by, the same text that the manager looks it up with.
     */
    public String getCacheKey()
    {
        // Example: database id 3, match source 12 and type 4 give the fixed prefix followed by
        // "3|12|4".
        return "2115929295_" + dbd.getDBId() + "|" + matchSourceId + "|" + type;
    }

// DataBean

    public ExternalJobDataBean getDataBean() throws Exception
    {
        return getDataBean(null);
    }

    public ExternalJobDataBean getExternalJobDataBean() throws Exception
    {
        return getDataBean(null);
    }


    private ExternalJobDataBean getDataBean(ExternalJobDataBean bean) throws Exception
    {
        // A new bean is filled when none is passed in.
        if(bean == null)
            bean = new ExternalJobDataBean();
        bean.setMatchSourceId(getMatchSourceId());
        bean.setType(getType());
        bean.setParameters(getParameters());
        return bean;
    }

// Equal when key fields, class and database id match
    public boolean equals(Object object)
    {
        try
        {
            // Compares the key fields first, then the exact class, then the database id; any
            // exception from the getters is rethrown as a RuntimeException.
            if(object == null)
                return false;
            if(!(object instanceof ExternalJob_Impl))
                return false;
            ExternalJob_Impl bo = (ExternalJob_Impl) object;
            if(bo.getMatchSourceId() != getMatchSourceId())
                return false;
            if(bo.getType() != getType())
                return false;
            if(bo.getClass() != this.getClass())
                return false;
            if(bo.getDBId() == getDBId())
                return true;
            else 
                return false;
        }
        catch(Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    public void update(ExternalJobDataBean bean) throws Exception
    {
        set(bean);
    }

// Generic setter methods

    public void set(ExternalJobDataBean bean) throws Exception
    {
        // preSet runs once, holdUpdate keeps each setter from saving, and the final autoUpdate
        // writes all three fields in one statement, e.g. one UPDATE rather than three when every
        // field changes.
        preSet();
        boolean pre = holdUpdate;
        try
        {
            holdUpdate = true;
            setMatchSourceId(bean.getMatchSourceId());
            setType(bean.getType());
            setParameters(bean.getParameters());
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
            // Restores the caller's hold flag rather than clearing it, so an outer hold stays in
            // force.
            holdUpdate = pre;   
        }
        autoUpdate();
    }

// Persistence methods

    public void save() throws Exception
    {
        if(deleted)
            throw new InvalidStateException(-1, "ExternalJob is deleted!");
        if(!stored)
            insert();
        else
        if(dirty)
            update();
        // Clearing the flag lets the next change be queued on the transaction again.
        updateDefered = false;
    }

// Update

    private void update() throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        DBConnection dbc;
        // Inside an atomic transaction the connection comes from the transaction, tied to this
        // object.
        if(provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
        else
         dbc = provider.getConnection();        
        DBImage image = currentDBImage;

        // The statement is cached on the connection under this key and its SQL is built only when
        // the cache has none.
        StringBuffer key = new StringBuffer("nl.quarara.matching.db.ExternalJob.save");
        try
        {
            PreparedStatement prep = dbc.getPreparedStatement(key.toString());
            // The WHERE clause matches all three columns as last known, so a row changed by
            // someone else matches nothing.
            if(prep == null)
                prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("MatchSourceId", provider) + " = ? , " + pmd.getFieldName("Type", provider) + " = ? , " + pmd.getFieldName("Parameters", provider) + " = ?  WHERE " + pmd.getFieldName("MatchSourceId", provider) + " = ?  AND  " + pmd.getFieldName("Type", provider) + " = ?  AND  " + pmd.getFieldName("Parameters", provider) + " = ? " );

            int parmIndex = 1;
            prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Integer(type), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, parameters, mapping.getJDBCTypeFor("String"));
            // Parameters 4 to 6 come from the DB image, not from the current fields.
            prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Integer(image.type), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, image.parameters, mapping.getJDBCTypeFor("String"));
            int n = prep.executeUpdate();
            // Zero rows means the row changed or vanished; fields and image are reset to the
            // transaction image before the error is raised.
            if(n == 0)
            {
                rollback(true);
                throw new UpdateException("ExternalJob modified by other user!", this);
            }
            // The values just written become the new last known row.
            updateDBImage();
            dirty = false;
            stored = true;
            if((provider instanceof AtomicDBTransaction) && !participatingInTransaction)
            {
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction = true;
            }
        }
        catch(Exception e)
        {
            // Library exceptions pass through unlogged; others are logged first, and all are
            // rethrown.
            if(!(e instanceof JSQLException))
                Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            // The connection is returned on success and on failure.
            provider.returnConnection(dbc);
        }
    }

// Insert

    private void insert() throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        // Records the values about to be written, and inside a transaction starts the transaction
        // image from them.
        updateDBImage();
        DBConnection dbc;
        if(provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
        else
         dbc = provider.getConnection();      
        // Set before executing and reset to false in both catch blocks, so a failed insert leaves
        // the object unstored.
        stored = true;
        try
        {
            PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.ExternalJob.insert");
            if(prep == null)
                prep = dbc.getPreparedStatement("nl.quarara.matching.db.ExternalJob.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("MatchSourceId", provider) + ", " + pmd.getFieldName("Type", provider) + ", " + pmd.getFieldName("Parameters", provider) + ") VALUES (?,?,?)");
            prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(2, new Integer(type), mapping.getJDBCTypeFor("int"));
            prep.setObject(3, parameters, mapping.getJDBCTypeFor("String"));
            prep.executeUpdate();
            updateDBImage();
            dirty = false;
            // Only a successfully inserted object goes into the shared cache, under getCacheKey.
            DBPersistenceManager.cache(this);
            if((provider instanceof AtomicDBTransaction) && !participatingInTransaction)
            {
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction = true;
            }
        }
        catch(CreateException e)
        {
            stored = false;
            throw e;
        }
        catch(Exception e)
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

// Pre setter

    public void preSet() throws Exception
    {
        if(underConstruction)
            return;
        // Throws when a transaction is set but not active, before any field is changed.
        validateProvider();
        // The first change to a stored object snapshots the row values still held in the fields;
        // update later finds the row by them.
        if(currentDBImage == null && stored)
            updateDBImage();
        dirty = true;
    }

    private void validateProvider() throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        if((provider instanceof AtomicDBTransaction) && !((AtomicDBTransaction)provider).isActive())
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
    }

// Transaction functionality

    protected void updateTransactionImage() throws Exception
    {
        updateTransactionImage(false);
    }

    /**
     * With forse true an existing transaction image is overwritten, which commit uses to make the
     * committed state the new start; currentDBImage must already be set, and only atomic providers
     * are affected.
     */
    protected void updateTransactionImage(boolean forse) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        if((transactionImage == null || forse) && (provider instanceof AtomicDBTransaction))
        {
            if(transactionImage == null)
                transactionImage = new TransactionImage();
            if(transactionImage.dbImage == null)
                transactionImage.dbImage = new DBImage();
            transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
            transactionImage.dbImage.type = currentDBImage.type;
            transactionImage.dbImage.parameters = currentDBImage.parameters;
            transactionImage.stored = stored;
            transactionImage.deleted = deleted;
        }
    }

    public void rollback(boolean includeBOFields) throws Exception
    {
        if(relationalCache != null)
            relationalCache.clear();
        // The relation cache and the deferral are cleared even when there is nothing to restore.
        updateDefered = false;
        if(transactionImage == null)
            return;
        currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
        currentDBImage.type = transactionImage.dbImage.type;
        currentDBImage.parameters = transactionImage.dbImage.parameters;
        // With true the visible field values go back as well; with false only the DB image and the
        // flags are restored.
        if(includeBOFields)
        {
            matchSourceId = transactionImage.dbImage.matchSourceId;
            type = transactionImage.dbImage.type;
            parameters = transactionImage.dbImage.parameters;
        }
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;
        participatingInTransaction = false;
        // An object not stored at the start of the transaction is removed from the shared cache.
        if(!stored)
            DBPersistenceManager.removeFromCache(this);
    }

    public void commit() throws Exception
    {
        // A committed delete drops the object from the cache; otherwise the current DB image
        // becomes the transaction image.
        if(deleted)
            DBPersistenceManager.removeFromCache(this);
        else
            updateTransactionImage(true);
        participatingInTransaction = false;
        updateDefered = false;
    }

// PersistenceMetaData

    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }

// Delete status

    public boolean isDeleted()
    {
        return deleted;
    }

// Identity methods

    public int getDBId()
    {
        return dbd.getDBId();
    }

    public DBData getDBData()
    {
        return dbd;
    }

    protected boolean deferUpdate() throws Exception
    {
        // A provider that is not an atomic transaction never defers; otherwise the object is
        // queued once and stays deferred until save, commit or rollback.
        if(!deferUpdates)
            return false;
        if(!updateDefered)
        {
            ConnectionProvider provider = getConnectionProvider();
            if(provider instanceof AtomicDBTransaction)
            {
                ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
                updateDefered = true;
            }
        }
        return updateDefered;
    }

    protected boolean isCachedRelation(String relation)
    {
        return relationalCache == null ? false : relationalCache.containsKey(relation);
    }

    public Object addCachedRelationObject(String relation, Object object)
    {
        // With relation caching off the object is returned without being kept.
        if(!cacheRelations)
            return object;
        if(relationalCache == null)
            relationalCache = new HashMap();
        if(object instanceof ArrayListImpl)
            ((ArrayListImpl)object).fixate();
        relationalCache.put(relation, object);
        return object;
    }

    protected Object getCachedRelationObject(String relation)
    {
        if(relationalCache == null)
            return null;
        Object o = relationalCache.get(relation);
        // A cached single object that has been deleted reads as absent.
        if(o instanceof BusinessObject_Impl)
            return ((BusinessObject_Impl)o).isDeleted() ? null : o;
        if(o instanceof ArrayListImpl)
        {
            // Deleted entries are dropped from the list given by getBaseCopy; x-- rechecks the
            // index an entry shifted into, e.g. for [a, deleted b, c] b is removed at 1 and c is
            // checked next at 1.
            ArrayList list = ((ArrayListImpl)o).getBaseCopy();
            for(int x = 0; x < list.size(); x++)
                if(((BusinessObject_Impl)list.get(x)).isDeleted())
                    list.remove(x--);

            return list;
        } else
        {
            // Any other value is returned as it is, including null when the relation was never
            // cached.
            return o;
        }
    }

    public void clearCachedRelation(String relation)
    {
        if(relationalCache != null)
            relationalCache.remove(relation);
    }

    /**
     * State as it was when the object joined the transaction: row values plus the stored and
     * deleted flags.
     */
    private static final class TransactionImage implements Serializable
    {

        private DBImage dbImage;
        boolean stored;
        boolean deleted;

        private TransactionImage()
        {
        }
    }

    /**
     * Row values as last written to or read from the database.
     */
    private static final class DBImage implements Serializable
    {

        private int matchSourceId;
        private int type;
        private String parameters;

        private DBImage()
        {
        }
    }

}
