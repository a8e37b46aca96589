/*
 * Maps one currency row (ISO code as key, description, decimals, a further text field) to an
 * object that writes itself back to the database whenever a setter changes a value. Setters go
 * through preSet, which checks the transaction and snapshots the last-known database values, and
 * then through autoUpdate, which saves at once unless the save is held back or deferred to a
 * transaction. save inserts new rows and updates stored ones with an optimistic check against that
 * snapshot. Under an AtomicDBTransaction the object registers as a listener and keeps a second
 * snapshot, so that commit and rollback can restore or confirm its state. A per-object map also
 * caches related objects by relation name.
 */
package nl.quarara.matching.db.impl;

import java.sql.ResultSet;

import nl.quarara.jsql.exception.DeletedException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.matching.db.CurrencyDataBean;

public class Currency_Impl implements nl.quarara.matching.db.Currency, nl.quarara.jsql.BusinessObject_Impl, nl.quarara.jsql.DBTransactionListener
{

    private static final String APPLICATION = "mm";
    private static final nl.quarara.jsql.sql.PersistenceMetaData pmd = nl.quarara.matching.db.impl.PersistenceMetaDataCurrency.getInstance();
    private static final nl.quarara.jsql.sql.AttributeAccessor generalAccessor = new nl.quarara.jsql.sql.AttributeAccessor();
    protected static final boolean verbose = nl.quarara.jeelog.Log.debug();
    protected static final org.w3c.dom.DOMImplementation domImplementation = nl.quarara.jsql.DBConfig.getDOMImplementation();
    protected static final boolean autoUpdate = true;
    protected static final boolean cacheRelations = nl.quarara.jsql.DBConfig.getCacheObjectRelations();
    protected static final boolean deferUpdates = nl.quarara.jsql.DBConfig.getDeferUpdates();
    /**
     * Set once the object has been handed to the transaction for a later save; while set,
     * autoUpdate and assureStorage do not write. Cleared by save, commit, rollback and delete.
     */
    protected boolean updateDefered;
    /**
     * While true, autoUpdate marks the object dirty but skips save, so set can apply all four
     * fields and write once.
     */
    protected boolean holdUpdate;
    protected boolean dirty;
    /**
     * True when the row is known to exist; insert sets it before executing and resets it if the
     * insert fails.
     */
    protected boolean stored;
    protected boolean deleted;
    /**
     * Suppresses preSet and autoUpdate while constructors fill fields, so building an object never
     * touches the database.
     */
    protected boolean underConstruction;
    /**
     * Guards against adding this object to the same transaction's listeners twice; commit and
     * rollback reset it.
     */
    protected boolean participatingInTransaction;
    /**
     * Zero means the hash has not been computed yet.
     */
    protected int hashCode;
    /**
     * Relation name to cached related object or list; transient, and cleared by rollback and
     * refreshData.
     */
    protected transient java.util.HashMap relationalCache;
    /**
     * Snapshot of database values and stored/deleted flags taken when the object first joins an
     * atomic transaction; rollback restores from it.
     */
    private nl.quarara.matching.db.impl.Currency_Impl.TransactionImage transactionImage;
    /**
     * Values the database row is believed to hold; the update statement's WHERE clause matches on
     * them.
     */
    private nl.quarara.matching.db.impl.Currency_Impl.DBImage currentDBImage;
    protected nl.quarara.jsql.DBData dbd;
    // attributes
    protected String isoCode;
    protected String description;
    protected int decimals;
    protected String currencyF;

    /**
     * Uses the default database data for the "mm" application.
     */
    protected Currency_Impl() throws Exception
    {
        this(nl.quarara.jsql.DBData.getDefaultDBData("mm"));
    }

    protected Currency_Impl(nl.quarara.jsql.DBData _dbd) throws Exception
    {
        dbd = _dbd;
        initializeTheImplementationClass();
    }

    /**
     * The key is set while underConstruction is true, so nothing is inserted here; the first later
     * change or getIsoCode call does that.
     */
    protected Currency_Impl(nl.quarara.jsql.DBData _dbd, String _isoCode) throws Exception
    {
        dbd = _dbd;
        initializeTheImplementationClass();
        try
        {
            underConstruction = true;
            setIsoCode(_isoCode);
        }
        finally
        {
            underConstruction = false;
        }
    }

    /**
     * The exact class name is compared, so subclasses of the bean are rejected as well.
     */
    protected Currency_Impl(nl.quarara.jsql.DBData _dbd, nl.quarara.matching.db.CurrencyDataBean bean) throws Exception
    {
        dbd = _dbd;
        if(!bean.getClass().getName().equals("nl.quarara.matching.db.CurrencyDataBean"))
            throw new IllegalArgumentException("JSQL: Tried to instantiate Currency with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.CurrencyDataBean instead !");
        initializeTheImplementationClass();
        try
        {
            underConstruction = true;
            setIsoCode(bean.getIsoCode());
            setDescription(bean.getDescription());
            setDecimals(bean.getDecimals());
            setCurrencyF(bean.getCurrencyF());
        }
        finally
        {
            underConstruction = false;
        }
    }

    /**
     * Builds an object from a row already read from the database, so it starts as stored and no
     * insert follows.
     */
    public Currency_Impl(nl.quarara.jsql.DBData _dbd, java.sql.ResultSet rs) throws Exception
    {
        dbd = _dbd;
        loadData(rs);
        stored = true;
    }

    /**
     * Reads the four columns of the current row, using the column names the metadata maps for this
     * connection provider.
     */
    public void loadData(java.sql.ResultSet rs) throws Exception
    {
        initializeTheImplementationClass();
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        isoCode = rs.getString(pmd.getFieldName("IsoCode", provider));
        description = rs.getString(pmd.getFieldName("Description", provider));
        decimals = rs.getInt(pmd.getFieldName("Decimals", provider));
        currencyF = rs.getString(pmd.getFieldName("CurrencyF", provider));
        // Dropping the image makes the next preSet snapshot the freshly loaded values; when a
        // transaction image exists, it is rebuilt at once so rollback still has one to restore
        // into.
        currentDBImage = null;
        if(transactionImage != null)
            updateDBImage();
    }

    protected nl.quarara.jsql.sql.ConnectionProvider getConnectionProvider() throws Exception
    {
        return nl.quarara.jsql.DBPersistenceManager.getConnectionProvider(dbd);
    }

    public Object getPrimaryKey() throws Exception
    {
        return getIsoCode();
    }

    /**
     * Calling this may save the object: assureStorage inserts a new, non-deferred object, so
     * getPrimaryKey, equals and getDataBean can all trigger an insert.
     */
    public String getIsoCode() throws Exception
    {
        assureStorage();
        return isoCode;
    }

    public String getDescription() throws Exception
    {
        return description;
    }

    public int getDecimals() throws Exception
    {
        return decimals;
    }

    public String getCurrencyF() throws Exception
    {
        return currencyF;
    }

    /**
     * Null becomes an empty string; an equal value returns early, so no dirty flag and no save
     * follow. The comparison goes through getIsoCode, which can insert an unsaved object under its
     * old key before the change.
     */
    public void setIsoCode(String _isoCode) throws Exception
    {
        if(_isoCode == null)
            _isoCode = "";
        if(_isoCode.equals(getIsoCode()))
            return;
        preSet();
        isoCode = _isoCode;
        autoUpdate();
    }

    public void setDescription(String _description) throws Exception
    {
        if(_description == null)
            _description = "";
        if(_description.equals(getDescription()))
            return;
        preSet();
        description = _description;
        autoUpdate();
    }

    /**
     * Here equality is an int comparison, so setting 2 on a fresh object (default 2) does nothing.
     */
    public void setDecimals(int _decimals) throws Exception
    {
        if(_decimals == getDecimals())
            return;
        preSet();
        decimals = _decimals;
        autoUpdate();
    }

    public void setCurrencyF(String _currencyF) throws Exception
    {
        if(_currencyF == null)
            _currencyF = "";
        if(_currencyF.equals(getCurrencyF()))
            return;
        preSet();
        currencyF = _currencyF;
        autoUpdate();
    }

    /**
     * Defaults for a new object; decimals starts at 2, the text fields as empty strings.
     */
    private void initializeTheImplementationClass() throws Exception
    {
        isoCode = "";
        description = "";
        decimals = 2;
        currencyF = "";
    }

    /**
     * Copies the current field values into the database image, then lets updateTransactionImage
     * take its first transaction snapshot if none exists yet.
     */
    protected void updateDBImage() throws Exception
    {
        if(currentDBImage == null)
            currentDBImage = new nl.quarara.matching.db.impl.Currency_Impl.DBImage();
        currentDBImage.isoCode = isoCode;
        currentDBImage.description = description;
        currentDBImage.decimals = decimals;
        currentDBImage.currencyF = currencyF;
        updateTransactionImage();
    }

    /**
     * Order matters: construction is ignored first, then a deleted object is refused, and only
     * then is dirty set and save attempted. A deferred or held update leaves the object dirty for
     * a later save.
     */
    private void autoUpdate() throws Exception
    {
        if(underConstruction)
            return;
        if(deleted)
            throw new InvalidStateException("Currency is deleted!");
        dirty = true;
        if(!deferUpdate() && !holdUpdate)
            save();
    }

    /**
     * Forces an immediate save attempt for a new object even while set() holds updates; holdUpdate
     * is restored afterwards. Deferral can still stop the write.
     */
    public void assureStorage() throws Exception
    {
        if(stored || updateDefered)
            return;
        boolean pre = holdUpdate;
        holdUpdate = false;
        autoUpdate();
        holdUpdate = pre;
    }

    /**
     * Under an atomic transaction, the object is snapshotted and registered before the row is
     * removed, so rollback can bring it back. Deleting an unsaved object only sets the flag.
     */
    public void delete() throws Exception
    {
        if(deleted)
            return;
        if(stored)
        {
            nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
            if(!participatingInTransaction && (provider instanceof nl.quarara.jsql.AtomicDBTransaction))
            {
                if(currentDBImage == null)
                    updateDBImage();
                updateTransactionImage();
                ((nl.quarara.jsql.AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
                updateDefered = false;
            }
            ((CurrencyManager_Impl) CurrencyManager_Impl.getInstance(dbd)).removeByPrimaryKey(getIsoCode());
        }
        deleted = true;
    }

    /**
     * Pending changes are saved first, so they are written rather than lost; a deleted object
     * makes save throw. The relation cache is dropped before reloading.
     */
    public void refreshData() throws Exception
    {
        save();
        relationalCache = null;
        ResultSet rs = null;
        try
        {
            rs = ((CurrencyManager_Impl) CurrencyManager_Impl.getInstance(dbd)).getResultSet((String) getPrimaryKey());
            loadData(rs);
        }
        catch(FinderException e)
        {
            // The manager could not find the row by key, so it is reported as removed by someone
            // else.
            throw new DeletedException("Deleted by other user");
        }
        finally
        {
            if(rs != null)
                try
                {
                    rs.close();
                }
                catch(Exception e)
                {
                	nl.quarara.jeelog.Log.error(e.getMessage());
                }
        }
    }

    /**
     * Computed lazily from getCacheKey and kept afterwards; a real hash of 0 is recomputed on each
     * call.
     */
    public int hashCode()
    {
        if(hashCode == 0)
            try
            {
                hashCode = getCacheKey().hashCode();
            }
            catch(Exception e)
            {
                // Only the message is kept when the exception is wrapped.
                throw new RuntimeException(e.getMessage());
            }
        return hashCode;
    }

    /**
     * The text that the cache keys this object by, the same text that the manager looks it up with.
     */
    public String getCacheKey()
    {
        // For database id 3 and code "EUR", this gives "-877000620_3|EUR".
        return "-877000620_" + dbd.getDBId() + "|" + isoCode;
    }

    public nl.quarara.matching.db.CurrencyDataBean getDataBean() throws Exception
    {
        return getDataBean(null);
    }

    public nl.quarara.matching.db.CurrencyDataBean getCurrencyDataBean() throws Exception
    {
        return getDataBean(null);
    }

    private nl.quarara.matching.db.CurrencyDataBean getDataBean(nl.quarara.matching.db.CurrencyDataBean bean) throws Exception
    {
        if(bean == null)
            bean = new CurrencyDataBean();
        bean.setIsoCode(getIsoCode());
        bean.setDescription(getDescription());
        bean.setDecimals(getDecimals());
        bean.setCurrencyF(getCurrencyF());
        return bean;
    }

    /**
     * Objects are equal when they have the same class, the same ISO code (null-safe) and the same
     * database id. getIsoCode may save either object as a side effect.
     */
    public boolean equals(Object object)
    {
        try
        {
            if(object == null || !(object instanceof nl.quarara.matching.db.impl.Currency_Impl))
                return false;
            nl.quarara.matching.db.impl.Currency_Impl bo = (nl.quarara.matching.db.impl.Currency_Impl) object;
            if(bo.getIsoCode() == null)
            {
                if(getIsoCode() != null)
                    return false;
            }
            else if(!bo.getIsoCode().equals(getIsoCode()))
                return false;
            if(object.getClass() != getClass())
                return false;
            if(bo.getDBId() == getDBId())
                return true;
        }
        catch(Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
        return false;
    }

    public void update(nl.quarara.matching.db.CurrencyDataBean bean) throws Exception
    {
        set(bean);
    }

    /**
     * preSet runs once for the batch; each setter then marks the object dirty without saving
     * because holdUpdate is true. The single autoUpdate after the finally block writes all changes
     * in one save, and holdUpdate is restored even if a setter throws.
     */
    public void set(nl.quarara.matching.db.CurrencyDataBean bean) throws Exception
    {
        preSet();
        boolean pre = holdUpdate;
        try
        {
            holdUpdate = true;
            setIsoCode(bean.getIsoCode());
            setDescription(bean.getDescription());
            setDecimals(bean.getDecimals());
            setCurrencyF(bean.getCurrencyF());
        }
        catch(Exception e)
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
     * Insert for new objects, update only for stored dirty ones; a clean stored object is not
     * written but still loses its deferred flag.
     */
    public void save() throws Exception
    {
        if(deleted)
            throw new InvalidStateException(-1, "Currency is deleted!");
        if(!stored)
            insert();
        else
            if(dirty)
                update();
        updateDefered = false;
    }

    /**
     * Optimistic update: the WHERE clause requires all four columns to still hold the image
     * values. If another user changed decimals from 2 to 3, no row matches, n is 0, and the object
     * is rolled back including its fields before UpdateException is thrown.
     */
    private void update() throws Exception
    {
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        nl.quarara.jsql.sql.DBMapping mapping = provider.getDBMapping();
        nl.quarara.jsql.sql.DBConnection dbc;
        if(provider instanceof nl.quarara.jsql.AtomicDBTransaction)
            dbc = ((nl.quarara.jsql.AtomicDBTransaction) provider).getConnectionForUpdate(this);
        else
            dbc = provider.getConnection();
        // The image is read before the statement runs; it must already exist, which preSet
        // guarantees for stored objects.
        nl.quarara.matching.db.impl.Currency_Impl.DBImage image = currentDBImage;
        StringBuffer key = new StringBuffer("nl.quarara.matching.db.Currency.save");
        try
        {
            // The statement is looked up by key on the connection and prepared from the SQL text
            // only when the lookup returns null.
            java.sql.PreparedStatement prep = dbc.getPreparedStatement(key.toString());
            if(prep == null)
            {
                prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("IsoCode", provider) + " = ? , " + pmd.getFieldName("Description", provider) + " = ? , " + pmd.getFieldName("Decimals", provider) + " = ? , " + pmd.getFieldName("CurrencyF", provider) + " = ?  WHERE " + pmd.getFieldName("IsoCode", provider) + " = ?  AND  " + pmd.getFieldName("Description", provider) + " = ?  AND  " + pmd.getFieldName("Decimals", provider) + " = ?  AND  " + pmd.getFieldName("CurrencyF", provider) + " = ? ");
            }
            int parmIndex = 1;
            // Parameters 1 to 4 are the new values for SET; 5 to 8 are the old image values for
            // WHERE.
            prep.setObject(parmIndex++, isoCode, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, description, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(decimals), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, currencyF, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.isoCode, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.description, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(image.decimals), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, image.currencyF, mapping.getJDBCTypeFor("String"));
            int n = prep.executeUpdate();
            if(n == 0)
            {
                rollback(true);
                throw new UpdateException("Currency modified by other user!", this);
            }
            // The image now matches the row, so the next update compares against these values.
            updateDBImage();
            dirty = false;
            stored = true;
            if((provider instanceof nl.quarara.jsql.AtomicDBTransaction) && !participatingInTransaction)
            {
                ((nl.quarara.jsql.AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        }
        catch(Exception e)
        {
            // JSQL exceptions are passed on unlogged; other failures are logged, then rethrown.
            if(!(e instanceof nl.quarara.jsql.exception.JSQLException))
            {
                nl.quarara.jeelog.Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            // The connection is returned on both success and failure.
            provider.returnConnection(dbc);
        }
    }

    /**
     * The image is filled before the insert; under an atomic transaction, this also creates the
     * first transaction snapshot while stored is still false, so rollback later marks the object
     * unsaved and removes it from the cache.
     */
    private void insert() throws Exception
    {
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        nl.quarara.jsql.sql.DBMapping mapping = provider.getDBMapping();
        updateDBImage();
        nl.quarara.jsql.sql.DBConnection dbc;
        if(provider instanceof nl.quarara.jsql.AtomicDBTransaction)
            dbc = ((nl.quarara.jsql.AtomicDBTransaction) provider).getConnectionForUpdate(this);
        else
            dbc = provider.getConnection();
        // Set before executing so nested calls see the object as stored; both catch blocks reset
        // it.
        stored = true;
        try
        {
            java.sql.PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.Currency.insert");
            if(prep == null)
            {
                prep = dbc.getPreparedStatement("nl.quarara.matching.db.Currency.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("IsoCode", provider) + ", " + pmd.getFieldName("Description", provider) + ", " + pmd.getFieldName("Decimals", provider) + ", " + pmd.getFieldName("CurrencyF", provider) + ") VALUES (?,?,?,?)");
            }
            prep.setObject(1, isoCode, mapping.getJDBCTypeFor("String"));
            prep.setObject(2, description, mapping.getJDBCTypeFor("String"));
            prep.setObject(3, new Integer(decimals), mapping.getJDBCTypeFor("int"));
            prep.setObject(4, currencyF, mapping.getJDBCTypeFor("String"));
            prep.executeUpdate();
            updateDBImage();
            dirty = false;
            // Only a successfully inserted object enters the persistence cache.
            nl.quarara.jsql.DBPersistenceManager.cache(this);
            if((provider instanceof nl.quarara.jsql.AtomicDBTransaction) && !participatingInTransaction)
            {
                ((nl.quarara.jsql.AtomicDBTransaction) provider).addListener(this);
                participatingInTransaction = true;
            }
        }
        catch(nl.quarara.jsql.exception.CreateException e)
        {
            stored = false;
            throw e;
        }
        catch(Exception e)
        {
            stored = false;
            nl.quarara.jeelog.Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Outside construction, this checks that any atomic transaction is active, snapshots the
     * database image on the first change to a stored object, and marks it dirty. Unsaved objects
     * get no image here because insert creates one.
     */
    public void preSet() throws Exception
    {
        if(underConstruction)
            return;
        validateProvider();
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

    /**
     * Acts only under an AtomicDBTransaction. Without forse, the snapshot is taken once and then
     * kept; forse refreshes it, as commit does. It reads currentDBImage, so that image must exist
     * first.
     */
    protected void updateTransactionImage(boolean forse) throws Exception
    {
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        if((transactionImage == null || forse) && (provider instanceof nl.quarara.jsql.AtomicDBTransaction))
        {
            if(transactionImage == null)
                transactionImage = new nl.quarara.matching.db.impl.Currency_Impl.TransactionImage();
            if(transactionImage.dbImage == null)
                transactionImage.dbImage = new nl.quarara.matching.db.impl.Currency_Impl.DBImage();
            transactionImage.dbImage.isoCode = currentDBImage.isoCode;
            transactionImage.dbImage.description = currentDBImage.description;
            transactionImage.dbImage.decimals = currentDBImage.decimals;
            transactionImage.dbImage.currencyF = currentDBImage.currencyF;
            transactionImage.stored = stored;
            transactionImage.deleted = deleted;
        }
    }

    /**
     * Without a transaction snapshot, only the relation cache and deferred flag are reset.
     * Otherwise the database image, and with includeBOFields also the visible fields, go back to
     * the snapshot along with the stored and deleted flags. An object that was never stored at
     * snapshot time leaves the cache.
     */
    public void rollback(boolean includeBOFields) throws Exception
    {
        if(relationalCache != null)
            relationalCache.clear();
        updateDefered = false;
        if(transactionImage == null)
            return;
        currentDBImage.isoCode = transactionImage.dbImage.isoCode;
        currentDBImage.description = transactionImage.dbImage.description;
        currentDBImage.decimals = transactionImage.dbImage.decimals;
        currentDBImage.currencyF = transactionImage.dbImage.currencyF;
        if(includeBOFields)
        {
            isoCode = transactionImage.dbImage.isoCode;
            description = transactionImage.dbImage.description;
            decimals = transactionImage.dbImage.decimals;
            currencyF = transactionImage.dbImage.currencyF;
        }
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;
        participatingInTransaction = false;
        if(!stored)
            nl.quarara.jsql.DBPersistenceManager.removeFromCache(this);
    }

    /**
     * A deleted object leaves the cache; any other object takes its committed state as the new
     * snapshot.
     */
    public void commit() throws Exception
    {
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

    /**
     * Returns false when deferring is switched off in the configuration or no atomic transaction
     * is in use. Otherwise the object registers with the transaction once and reports true until
     * save, commit or rollback clears the flag.
     */
    protected boolean deferUpdate() throws Exception
    {
        if(!deferUpdates)
            return false;
        if(!updateDefered)
        {
            nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
            if(provider instanceof nl.quarara.jsql.AtomicDBTransaction)
            {
                ((nl.quarara.jsql.AtomicDBTransaction) provider).setDeferedForUpdate(this);
                updateDefered = true;
            }
        }
        return updateDefered;
    }

    //relations support
    protected boolean isCachedRelation(String relation)
    {
        return relationalCache == null ? false : relationalCache.containsKey(relation);
    }

    /**
     * When relation caching is off, the object is returned uncached. Lists are fixated before
     * being stored.
     */
    public Object addCachedRelationObject(String relation, Object object)
    {
        if(!cacheRelations)
            return object;
        if(relationalCache == null)
            relationalCache = new java.util.HashMap();
        if(object instanceof nl.quarara.jsql.impl.ArrayListImpl)
            ((nl.quarara.jsql.impl.ArrayListImpl) object).fixate();
        relationalCache.put(relation, object);
        return object;
    }

    /**
     * A deleted single object yields null. A cached list comes back as a base copy with deleted
     * members removed; x-- re-checks the element that shifted into the removed slot.
     */
    protected Object getCachedRelationObject(String relation)
    {
        if(relationalCache == null)
            return null;
        Object o = relationalCache.get(relation);
        if(o instanceof nl.quarara.jsql.BusinessObject_Impl)
            return ((nl.quarara.jsql.BusinessObject_Impl) o).isDeleted() ? null : o;
        if(o instanceof nl.quarara.jsql.impl.ArrayListImpl)
        {
            java.util.ArrayList list = ((nl.quarara.jsql.impl.ArrayListImpl) o).getBaseCopy();
            for(int x = 0; x < list.size(); x++)
                if(((nl.quarara.jsql.BusinessObject_Impl) list.get(x)).isDeleted())
                    list.remove(x--);

            return list;
        }
        else
        {
            return o;
        }
    }

    public void clearCachedRelation(String relation)
    {
        if(relationalCache != null)
            relationalCache.remove(relation);
    }

    /**
     * Last-known column values of the row, used as the optimistic-check values in update.
     */
    private static final class DBImage implements java.io.Serializable
    {

        // attributes
        private String isoCode;
        private String description;
        private int decimals;
        private String currencyF;

        private DBImage()
        {
        }
    }

    /**
     * Database image plus stored and deleted flags as they were when the transaction snapshot was
     * taken.
     */
    private static final class TransactionImage implements java.io.Serializable
    {

        private nl.quarara.matching.db.impl.Currency_Impl.DBImage dbImage;
        boolean stored;
        boolean deleted;

        private TransactionImage()
        {
        }
    }
}
