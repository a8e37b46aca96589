/*
 * Holds one row of a two-column table (key tableId, text description) in memory and writes it back
 * as it changes. Setters turn null into an empty string and skip unchanged values. Otherwise they
 * call preSet to snapshot the last known database values, assign the field, then call autoUpdate.
 * That marks the object dirty and calls save unless construction, a held update or a deferred
 * transaction write stops it; save inserts an unstored object or updates a dirty one. An update
 * matches the row on the snapshot values, so a row changed elsewhere matches nothing and raises an
 * UpdateException. Under an AtomicDBTransaction provider the object registers as a listener, and
 * commit or rollback move values between the working snapshot and the transaction snapshot.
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
import nl.quarara.matching.db.Translation;
import nl.quarara.matching.db.TranslationDataBean;

import org.w3c.dom.DOMImplementation;

public class Translation_Impl implements Translation, BusinessObject_Impl, DBTransactionListener {
    private final static String APPLICATION="mm";
    /**
     * Maps the logical names "TableId" and "Description" to the table and column names that each
     * provider uses in the SQL below.
     */
    private final static PersistenceMetaData pmd = PersistenceMetaDataTranslation.getInstance();
    private final static AttributeAccessor generalAccessor = new AttributeAccessor();
    
    /**
     * These flags are read once, when the class loads, and are shared by every instance.
     */
    protected final static boolean verbose = Log.debug();
    protected final static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    protected final static boolean autoUpdate = true;
    protected final static boolean cacheRelations = DBConfig.getCacheObjectRelations();
    protected final static boolean deferUpdates = DBConfig.getDeferUpdates();
    
    protected boolean updateDefered; // Update is defered!
    protected boolean holdUpdate; // Do not autoupdate after set() (in context of set())
    protected boolean dirty; // preset has already been called
    protected boolean stored; // exists in the database
    protected boolean deleted; // object is deleted (or rolled back after insert)
    protected boolean underConstruction; // do not autoupdate (in context of constructor)
    protected boolean participatingInTransaction; // true if listener was registered for this transaction
    
    /**
     * Cached result of hashCode(); 0 means not yet computed, so a key whose hash is 0 is
     * recomputed on each call.
     */
    protected int hashCode;
    /**
     * Transient, so it is not serialized; maps a relation name to one related object or to a
     * fixated list.
     */
    protected transient HashMap relationalCache; // Relational cache
    
    /**
     * Created at the first snapshot under a transactional provider and replaced on each commit;
     * rollback copies it back.
     */
    private TransactionImage transactionImage; // used when commiting or rolling back
    /**
     * Holds the values the row had when last read or written; update() puts them in its WHERE
     * clause.
     */
    private DBImage currentDBImage; // used for update
            
    protected DBData dbd;
    
    protected String tableId;
    protected String description;
            
    /**
     * Uses the application's default DBData, so the object belongs to that database.
     */
    protected Translation_Impl() throws Exception {
        this(DBData.getDefaultDBData(APPLICATION));
    }
        
    protected Translation_Impl(DBData _dbd) throws Exception {
        dbd = _dbd;
        initializeTheImplementationClass();
    }
    
    protected Translation_Impl(DBData _dbd,
                final String _tableId
                ) throws Exception {
    
        dbd = _dbd;
        initializeTheImplementationClass();
        
        // underConstruction makes preSet and autoUpdate return at once, so building the object
        // writes no row; finally clears the flag even if the setter throws.
        try {
            underConstruction = true;
            
            setTableId(_tableId);
        } finally {
            underConstruction = false;
        }
    }
    
    
    protected Translation_Impl(DBData _dbd, TranslationDataBean bean) throws Exception {
        dbd = _dbd;
        // Compares the exact class name, so subclasses of the bean are rejected as well.
        if (!bean.getClass().getName().equals("nl.quarara.matching.db.TranslationDataBean")) {
            throw new IllegalArgumentException(
                "JSQL: Tried to instantiate Translation with " + 
                bean.getClass().getName() + "!! Use nl.quarara.matching.db.TranslationDataBean instead !");
        } 
        initializeTheImplementationClass();
        
        try {
            underConstruction = true;
            setTableId(bean.getTableId());
            setDescription(bean.getDescription());
        } finally {
            underConstruction = false;
        }
    }

    /**
     * Builds the object from the current row of an already positioned result set and marks it
     * stored without writing anything.
     */
    public Translation_Impl (DBData _dbd, ResultSet rs) throws Exception {
        dbd = _dbd;
        
        loadData(rs);        
        
        stored = true;
    }
    /**
     * Loads the fields from a result set; also used to refresh a business object.
     */
    public void loadData(final ResultSet rs) throws Exception {       
        initializeTheImplementationClass();
        
        ConnectionProvider provider = getConnectionProvider();
        // rs.getString returns null for SQL NULL, and unlike the setters this path keeps the null.
        this.tableId = rs.getString(pmd.getFieldName("TableId",provider));
        this.description = rs.getString(pmd.getFieldName("Description",provider));
        // The working image is rebuilt from the loaded values only when a transaction snapshot
        // exists. The non-forced snapshot call then leaves that snapshot untouched, so rollback
        // still returns to it. Otherwise the image stays null until preSet recreates it for a
        // stored object.
        currentDBImage = null;
        if (transactionImage != null)
            updateDBImage();
        
    }
    protected ConnectionProvider getConnectionProvider() throws Exception {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }
    
    public Object getPrimaryKey() throws Exception {
        // The key is tableId, so asking for it can insert an unstored object through
        // assureStorage.
        return getTableId();
    }
    
    public String getTableId() throws Exception  {
        // May insert an unstored object before its key is returned; see assureStorage.
        assureStorage();
        return this.tableId;
    }
    
    public String getDescription() throws Exception  {
        return this.description;
    }
    
    public void setTableId(String _tableId) throws Exception {
        
        // Null becomes an empty string, so the equals check below cannot fail on null.
        if( _tableId == null) {
            _tableId = ""; 
        }
        
        // Comparing through getTableId can save an unstored object first. An unchanged value
        // returns here without marking the object dirty.
        if (_tableId.equals(getTableId() ) ) return;
        
        preSet();
        this.tableId = _tableId;
        
        autoUpdate();
    }
    
    public void setDescription(String _description) throws Exception {
        
        if( _description == null) {
            _description = ""; 
        }
        
        if (_description.equals(getDescription() ) ) return;
        
        preSet();
        this.description = _description;
        autoUpdate();
    }
    
    private void initializeTheImplementationClass() throws Exception {
    
        
        this.tableId = "";
        this.description = "";
    }
    
    /**
     * Copies the current fields into the working image, then lets updateTransactionImage take a
     * first transaction snapshot if there is none.
     */
    protected void updateDBImage() throws Exception {
        if (currentDBImage == null) {
            currentDBImage = new DBImage();
        }

        currentDBImage.tableId = tableId;
        currentDBImage.description = description;

        updateTransactionImage();
    }
    
       
    private void autoUpdate() throws Exception {
        // During construction nothing is marked dirty or saved.
        if (underConstruction) return;
        
        if (deleted) {
            throw new InvalidStateException("Translation is deleted!");
        }
        
        // autoUpdate is constant true, so this branch always runs. Setting dirty here is what
        // makes save issue an UPDATE for a stored object.
        if (autoUpdate) {
            dirty=true;
            // The write waits when the transaction has taken this object for deferred update, or
            // when set() is holding updates until both fields are assigned.
            if (!deferUpdate() && !holdUpdate) {
                save();
            }
        }
    }
    
    /**
     * Gives an unstored object a row, or a pending deferred write, before its key is used.
     * holdUpdate is cleared for this one call, so the insert goes ahead even inside set(); the old
     * value is put back afterwards.
     */
    public void assureStorage() throws Exception {
        if (stored || updateDefered) return;
        
        boolean pre = holdUpdate;
        holdUpdate=false;
        autoUpdate();
        holdUpdate=pre;
    }
    //------------------- Public interface ------------------------------
    
    public void delete() throws Exception {
        // A second delete does nothing.
        if (deleted) return; // already deleted
        
        if (stored) {
            ConnectionProvider provider = getConnectionProvider();
            // Snapshots the row before deleting it and registers with the transaction once, so a
            // rollback can restore stored=true and deleted=false.
            if (!participatingInTransaction && (provider instanceof AtomicDBTransaction)) {
                if (currentDBImage == null)
                    updateDBImage();
                updateTransactionImage();
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction = true;
                updateDefered = false;
            }
            ((TranslationManager_Impl)TranslationManager_Impl.getInstance(dbd)).removeByPrimaryKey(getTableId());
        }
        
        // An unstored object is only flagged. From now on save and any changing setter throw
        // InvalidStateException.
        deleted = true;
    }
    
    public void refreshData() throws Exception {
        // save writes pending changes first, and throws if the object is deleted, so the reload
        // below does not drop local edits.
        save();
        this.relationalCache = null;
        
        ResultSet rs = null;
        try {
            rs = ((TranslationManager_Impl)TranslationManager_Impl.getInstance(dbd)).getResultSet((String)getPrimaryKey());
            
            loadData(rs);
        } catch (FinderException e) {
            throw new DeletedException("Deleted by other user");
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e1) {
                    Log.error(e1.getMessage());
                }
            }
        }
    }
    
    public int hashCode() {
        // Computed lazily from getCacheKey, which reads the field directly, so hashing never
        // triggers an insert. After the first nonzero result the value stays fixed.
        if (this.hashCode == 0) {
            try {
                this.hashCode = getCacheKey().hashCode();
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }
        }
        
        return this.hashCode;
    }

    /**
     * The text that the cache keys this object by, the same text that the manager looks it up with.
     */
    public String getCacheKey() {
        // With DB id 3 and tableId "abc" this gives the numeric prefix followed by "3|abc".
        return "1428377486_" + dbd.getDBId() + "|" + this.tableId;
    }
    public TranslationDataBean getDataBean() throws Exception {
        return this.getDataBean(null);
    }
    
    public TranslationDataBean getTranslationDataBean() throws Exception {
        return this.getDataBean(null);
    }
    /**
     * Both public callers pass null, so a new bean is always filled. The getTableId call here can
     * insert an unstored object.
     */
    private TranslationDataBean getDataBean(final TranslationDataBean bean) throws Exception {
        TranslationDataBean pbean = bean; 
        
        if (pbean == null) {
            pbean = new TranslationDataBean();
        }
        
        pbean.setTableId(getTableId());
        pbean.setDescription(getDescription());
        
        
        return pbean;
    }
    
    
    public boolean equals(final Object object) {
        try {
            
            if (object == null) return false;
            if (!(object instanceof Translation_Impl)) return false;

            Translation_Impl bo = (Translation_Impl)object;

            // The null branch covers a key loaded as SQL NULL.
            if (bo.getTableId() == null) { if (this.getTableId() != null) return false; }
            else if (!bo.getTableId().equals(this.getTableId())) return false;


              // Exact class comparison, so a subclass instance with the same key is not equal.
              if (bo.getClass() != this.getClass()) return false; 

            // The same key in a different database is a different object.
            if (bo.getDBId() == this.getDBId()) return true;
            else return false;

        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    
    public void update(final TranslationDataBean bean) throws Exception {
        set(bean);
    }
    public void set(final TranslationDataBean bean) throws Exception {
        // preSet runs once up front: it checks the transaction and snapshots the row before either
        // field changes.
        preSet();
        
        boolean pre = holdUpdate;
        try {
            // Holding updates stops each setter from saving on its own, so both fields go out in
            // the single autoUpdate after the finally. The old flag is restored even on failure.
            holdUpdate = true;

            setTableId(bean.getTableId());
            setDescription(bean.getDescription());
        } catch (Exception e) {
            throw e;
        } finally {
            holdUpdate = pre;
        }
        
        autoUpdate();
    }
     

    public void save() throws Exception  {
        if (deleted) {
            throw new InvalidStateException(-1, "Translation is deleted!");
        }
        
        // An unstored object is inserted whether dirty or not; a stored, clean object issues no
        // SQL.
        if (!stored) {
            insert();
        } else if (dirty) {
            update();
        }
        
        // Clears the deferral, so a later change can register for deferral again.
        updateDefered = false;
    }
    
    
    /**
     * Writes the new values with optimistic matching: the WHERE clause uses the image values, so
     * the row must still hold what this object last saw. For example, a row ("T1","old") edited to
     * "new" runs SET ...,"new" WHERE TableId='T1' AND Description='old'.
     */
    private void update() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        
        DBMapping mapping                  = provider.getDBMapping();
        DBConnection dbc = null;
        if (provider instanceof AtomicDBTransaction) {
            // A transactional provider hands out a connection tied to its transaction and to this
            // object.
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
        } else {
            dbc = provider.getConnection();
        }
        DBImage image = currentDBImage;
        StringBuffer key = null;
        
        try {
            key = new StringBuffer("nl.quarara.matching.db.Translation.save");
    
            
            // The prepared statement is cached on the connection under this key and is built only
            // when the cache returns null.
            PreparedStatement prep = dbc.getPreparedStatement(key.toString());
            if (prep == null) {
                prep = dbc.getPreparedStatement(   
                     key.toString(),
                    " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) +
                    " SET " +
                    pmd.getFieldName("TableId",provider) + " = ? , " +
                    pmd.getFieldName("Description",provider) + " = ? " +
                    " WHERE " +
                    pmd.getFieldName("TableId",provider) + " = ? " + " AND  " +
                    pmd.getFieldName("Description",provider) + " = ? "
                       );
            }
    
            // Parameters 1 and 2 are the new values; 3 and 4 are the old image values for the
            // WHERE clause.
            int parmIndex=1;
            prep.setObject(parmIndex++, tableId , mapping.getJDBCTypeFor("String") );
            prep.setObject(parmIndex++, description , mapping.getJDBCTypeFor("String") );

            prep.setObject(parmIndex++, image.tableId , mapping.getJDBCTypeFor("String") );
            prep.setObject(parmIndex++, image.description , mapping.getJDBCTypeFor("String") );

            int n = prep.executeUpdate();
            

            // No row matched, so the row was changed or removed elsewhere. rollback(true) resets
            // the fields to the transaction snapshot when there is one.
            if (n == 0) {
                rollback(true);
                throw new UpdateException("Translation modified by other user!",this);
            }           

            // The values just written become the image that the next update matches on.
            updateDBImage();
            dirty = false;
            stored = true;
            
            // Registers with the transaction only once, so commit or rollback is called back a
            // single time.
            if ((provider instanceof AtomicDBTransaction) && !participatingInTransaction) {
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction = true;
            }
        } catch (Exception e) {
            // JSQL exceptions are passed on without logging; others are logged first.
            if (!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        } finally {
            // The connection is returned whether the update succeeds or fails.
            provider.returnConnection(dbc);
        }        
        
    }
    
    private void insert() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping                  = provider.getDBMapping();

        // The snapshot is taken while stored is still false, so a transaction rollback restores
        // stored=false and drops the object from the cache.
        updateDBImage();
        DBConnection dbc = null;
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
        } else {
            dbc = provider.getConnection();
        }
        
        stored = true; // marked as stored before the insert, reset on failure
        try {
            PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.Translation.insert");
            if (prep == null) {
                prep = dbc.getPreparedStatement(   
                    "nl.quarara.matching.db.Translation.insert",
                    "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " " + "( "  + 
                    pmd.getFieldName("TableId",provider) + ", " + 
                    pmd.getFieldName("Description",provider) + ")" + " VALUES (?,?)"
                    );
            }

            prep.setObject(1,tableId , mapping.getJDBCTypeFor("String"));
            prep.setObject(2,description , mapping.getJDBCTypeFor("String"));

            prep.executeUpdate();

            updateDBImage();
            dirty = false;
    
            // Only an object whose insert succeeded is put in the object cache.
            DBPersistenceManager.cache(this);
            
            if ((provider instanceof AtomicDBTransaction) && !participatingInTransaction) {
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction = true;
            }

        } catch (CreateException e) {
            // Resets the early stored flag, so a later save tries the insert again.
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
     * Validates the transaction and snapshots the row values before a field changes, so update()
     * can match on them.
     */
    public void preSet() throws Exception {
        if (underConstruction) return;
        
        validateProvider();
        
        // Only a stored object gets an image here; an unstored one has no row to match.
        if (this.currentDBImage == null  && stored) {
            updateDBImage();
        }
        this.dirty=true;
    }
    private void validateProvider() throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        // A transactional provider that is not active refuses any change.
        if ((provider instanceof AtomicDBTransaction) && !((AtomicDBTransaction)provider).isActive()) {
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
        }
    }

    //---------------------------- DBTransactionListener implementation ------------------
    
    protected void updateTransactionImage() throws Exception {
        updateTransactionImage(false);
    }
    /**
     * forse=true, used by commit, overwrites an existing snapshot; otherwise only a first snapshot
     * is taken. Either way it needs currentDBImage to be set.
     */
    protected void updateTransactionImage(boolean forse) throws Exception {
        ConnectionProvider provider = getConnectionProvider();
        
        if (this.transactionImage == null || forse) { // path for transactional storage
            if ((provider instanceof AtomicDBTransaction)) {
                // provider has transaction listener interface - update transactionImage as well
                if (transactionImage == null) {
                    transactionImage = new TransactionImage();
                }
                if (transactionImage.dbImage == null) {
                    transactionImage.dbImage = new DBImage();
                }
                transactionImage.dbImage.tableId = currentDBImage.tableId;
                transactionImage.dbImage.description = currentDBImage.description;
                transactionImage.stored = stored;
                transactionImage.deleted = deleted;
            }            
        }
    }
    
    public void rollback(boolean includeBOFields) throws Exception {
        
        if (this.relationalCache != null) {
            this.relationalCache.clear();
        }
        
        updateDefered = false;
        
        // Without a snapshot only the relation cache and the deferral are reset.
        if (this.transactionImage == null) return; // do nothing if no previous transaction
        
        currentDBImage.tableId = transactionImage.dbImage.tableId;
        currentDBImage.description = transactionImage.dbImage.description;
            
        // true comes from a failed update and puts the fields back too. With false the edited
        // fields stay, and only the image and flags revert.
        if (includeBOFields) {
  
            this.tableId = this.transactionImage.dbImage.tableId;
            this.description = this.transactionImage.dbImage.description;
        }
        
        this.stored = this.transactionImage.stored;
        this.deleted = this.transactionImage.deleted;
        
        participatingInTransaction = false;

        if (!stored) { // remove objects from object cache if they have no physical persistent storage
                DBPersistenceManager.removeFromCache(this);
        }
    }
    
    public void commit() throws Exception {
        // A committed delete leaves the cache. Otherwise the current image becomes the new
        // baseline: after committing description "B", a later rollback restores "B".
        if (this.deleted) {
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
        return this.deleted;
    }
    
    public int getDBId() {
        return dbd.getDBId();
    }
    
    public DBData getDBData() {
        return dbd;
    }

    /**
     * Returns false when deferral is off in the configuration or the provider is not
     * transactional. Otherwise it registers this object once for a later write and returns true
     * until save, commit or rollback clears the flag.
     */
    protected boolean deferUpdate() throws Exception {
        if (!deferUpdates) {
            return false;
        }
        
        if (!updateDefered) {
            ConnectionProvider provider = getConnectionProvider();
            if ((provider instanceof AtomicDBTransaction)) {
                ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
                updateDefered = true;
            }
        }
        return updateDefered;
    }
    
    protected boolean isCachedRelation(String relation) {
        if (relationalCache == null) {
            return false;
        } else {
            return relationalCache.containsKey(relation);
        }
    }
    
    /**
     * With relation caching off, the object is returned but not stored. Lists are fixated before
     * they are cached.
     */
    public Object addCachedRelationObject(String relation, Object object) {
        if (!cacheRelations) {
            return object;
        }
        
        if (relationalCache == null) {
            relationalCache = new HashMap();
        }
        
        if (object instanceof ArrayListImpl) {
            ((ArrayListImpl)object).fixate();
        } 
        relationalCache.put(relation,object);
        
        return object;
    }
    
    /**
     * Never hands back deleted objects: a deleted single object gives null, and a cached list is
     * copied with its deleted entries removed.
     */
    protected Object getCachedRelationObject(String relation) {
        
        if (relationalCache == null) {
            return null;
        }
        
        Object o = relationalCache.get(relation);
        
        if (o instanceof BusinessObject_Impl) {
            return ((BusinessObject_Impl)o).isDeleted() ? null : o;
        } else  if (o instanceof ArrayListImpl) {
            ArrayList list = ((ArrayListImpl)o).getBaseCopy();
            
            for (int x = 0; x < list.size(); x++) {
                if (((BusinessObject_Impl)list.get(x)).isDeleted()) {
                    // x-- keeps the index on the element that moved into the removed slot: in [a,
                    // deleted b, c], removing at 1 makes x 0, and the loop's x++ then checks c at
                    // 1.
                    list.remove(x--);
                }
            }
            return list;
        }
        
        return o;
    }
    
    public void clearCachedRelation(String relation) {
        if (this.relationalCache != null) {
            this.relationalCache.remove(relation);
        }
    }
    /**
     * The column values last known for the row; used as the working image and inside the
     * transaction snapshot.
     */
    private final static class DBImage implements Serializable {
        private String tableId;
        private String description;
        
    }

    /**
     * The state to restore on rollback: row values plus the stored and deleted flags.
     */
    private final static class TransactionImage implements Serializable {
        private DBImage dbImage;
        boolean stored;
        boolean deleted;
    }
}
