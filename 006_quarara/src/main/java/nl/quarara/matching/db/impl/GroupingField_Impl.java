/*
 * Maps one row of a five-column table to a Java object whose five fields together form the primary
 * key, and writes changes back through the connection provider for its DBData. Each setter calls
 * preSet, which snapshots the last known database values into a DBImage before the first change.
 * It then calls autoUpdate, which saves at once, hands the save to an AtomicDBTransaction, or only
 * marks the object dirty while holdUpdate or underConstruction is set. save inserts unstored rows
 * and updates dirty stored ones, and update finds the old row by the snapshot values. Under an
 * AtomicDBTransaction the object registers as a listener and keeps a TransactionImage so that
 * rollback can restore its fields and flags, while commit refreshes that image.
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
import nl.quarara.matching.db.GroupingField;
import nl.quarara.matching.db.GroupingFieldDataBean;
import nl.quarara.matching.db.GroupingFieldPK;

import org.w3c.dom.DOMImplementation;

/**
 * 
 * This class represents a database persistent {@link GroupingField}. This class
 * is a light weight persistence class that represents one row in its table.
 */
public class GroupingField_Impl
    implements GroupingField, BusinessObject_Impl, DBTransactionListener
{

   /**
    * Application name passed to DBData.getDefaultDBData by the no-argument constructor.
    */
   private static final String APPLICATION = "mm";

   /**
    * Shared metadata that turns logical names such as "MatchSourceId" into provider-specific table
    * and column names; every SQL statement and ResultSet read goes through it.
    */
   private static final PersistenceMetaData pmd = PersistenceMetaDataGroupingField.getInstance();

   private static final AttributeAccessor generalAccessor = new AttributeAccessor();

   protected final static boolean verbose = Log.debug();

   protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

   protected static final boolean autoUpdate = true;

   /**
    * When false, addCachedRelationObject returns its argument without keeping it, so
    * getCachedRelationObject then finds nothing.
    */
   protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();

   /**
    * When true, deferUpdate registers this object with an AtomicDBTransaction instead of letting
    * autoUpdate save at once.
    */
   protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

   /**
    * Set once this object is registered with the transaction for a deferred save. While it is set,
    * assureStorage does not force an insert. save, commit and rollback clear it.
    */
   protected boolean updateDefered;

   /**
    * While true, autoUpdate marks the object dirty but skips the save; set uses it so that copying
    * five fields leads to a single save.
    */
   protected boolean holdUpdate;

   /**
    * True when the fields may differ from the last written row; save issues an UPDATE for a stored
    * object only when it is set.
    */
   protected boolean dirty;

   /**
    * True once the row exists in the database, whether loaded from a ResultSet or inserted; save
    * uses it to choose between INSERT and UPDATE.
    */
   protected boolean stored;

   /**
    * Once set, delete returns at once, and save and autoUpdate throw InvalidStateException.
    */
   protected boolean deleted;

   /**
    * True while a constructor copies the initial values, so preSet and autoUpdate return at once
    * and nothing is written or validated.
    */
   protected boolean underConstruction;

   /**
    * Prevents registering this object as a listener of the same AtomicDBTransaction more than
    * once; commit and rollback reset it.
    */
   protected boolean participatingInTransaction;

   /**
    * Computed lazily from getCacheKey. Zero means not yet computed, so a key that hashes to zero
    * is recomputed on each call. It is not reset when the key fields change later.
    */
   protected int hashCode;

   /**
    * Map from relation name to a related object or list. It is transient and so is not serialized;
    * rollback clears it and refreshData drops it.
    */
   protected transient java.util.HashMap relationalCache;

   /**
    * Database values plus the stored and deleted flags as of the first snapshot or the last
    * commit; it is created only under an AtomicDBTransaction provider.
    */
   private TransactionImage transactionImage;

   /**
    * Values the row is believed to hold in the database now, used as the WHERE clause of update.
    * Null means no snapshot yet, and loadData resets it to null.
    */
   private DBImage currentDBImage;

   /**
    * Selects the database: it supplies the connection provider, and its DB id goes into the cache
    * key and equals.
    */
   protected DBData dbd;

   /**
    * The five columns below are all copied into GroupingFieldPK, so any setter changes the key of
    * the row.
    */
   protected int matchSourceId;
   protected String applicationId;
   protected String sourceId;
   protected String sourceFieldId;
   protected String type;

   protected GroupingField_Impl() throws Exception
   {
      this(DBData.getDefaultDBData(APPLICATION));
   }

   /**
    * The object starts with defaults (0, empty strings, type "M") and is not stored.
    */
   protected GroupingField_Impl(DBData _dbd) throws Exception
   {
      dbd = _dbd;
      initializeTheImplementationClass();
   }

   protected GroupingField_Impl(DBData _dbd,int _matchSourceId,String _applicationId,String _sourceId,String _sourceFieldId,String _type) throws Exception
   {
      dbd = _dbd;
      initializeTheImplementationClass();
      try
      {
         // Set before the setters run so that their getter calls and autoUpdate neither insert nor
         // require an active transaction. The finally block clears it even if a setter throws.
         underConstruction = true;
         setMatchSourceId(_matchSourceId);
         setApplicationId(_applicationId);
         setSourceId(_sourceId);
         setSourceFieldId(_sourceFieldId);
         setType(_type);
      }
      finally
      {
         underConstruction = false;
      }
   }

   protected GroupingField_Impl(DBData _dbd,GroupingFieldDataBean bean) throws Exception
   {
      dbd = _dbd;
      // The exact class name is compared, so a subclass of the bean is rejected before any field
      // is set.
      if (!bean.getClass().getName().equals("nl.quarara.matching.db.GroupingFieldDataBean"))
      {
         throw new IllegalArgumentException("JSQL: Tried to instantiate GroupingField with " + bean.getClass().getName() +
           "!! Use nl.quarara.matching.db.GroupingFieldDataBean instead !");
      }
      initializeTheImplementationClass();
      try
      {
         underConstruction = true;
         setMatchSourceId(bean.getMatchSourceId());
         setApplicationId(bean.getApplicationId());
         setSourceId(bean.getSourceId());
         setSourceFieldId(bean.getSourceFieldId());
         setType(bean.getType());
      }
      finally
      {
         underConstruction = false;
      }
   }

   public GroupingField_Impl(DBData _dbd,ResultSet rs) throws Exception
   {
      dbd = _dbd;
      loadData(rs);
      // Set after loading so that later changes go through update rather than insert.
      stored = true;
   }

   public void loadData(ResultSet rs) throws Exception
   {

      // Fields go back to their defaults before the columns are read, so the object holds only the
      // values of this row.
      initializeTheImplementationClass();
      ConnectionProvider provider = getConnectionProvider();
      matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId",provider));
      applicationId = rs.getString(pmd.getFieldName("ApplicationId",provider));
      sourceId = rs.getString(pmd.getFieldName("SourceId",provider));
      sourceFieldId = rs.getString(pmd.getFieldName("SourceFieldId",provider));
      type = rs.getString(pmd.getFieldName("Type",provider));
      // Dropping the snapshot makes the next preSet take a fresh one from the values just loaded.
      currentDBImage = null;
      // With an existing transaction image, the current image is rebuilt here.
      // updateTransactionImage leaves the non-null transaction image as it was, so rollback still
      // returns to the earlier snapshot.
      if (transactionImage != null)
         updateDBImage();
   }

   protected ConnectionProvider getConnectionProvider() throws Exception
   {
      return DBPersistenceManager.getConnectionProvider(dbd);
   }

   /**
    * Reads through the getters, so on an unstored object it can trigger an insert through
    * assureStorage.
    */
   public Object getPrimaryKey() throws Exception
   {
      GroupingFieldPK key = new GroupingFieldPK();
      key.setMatchSourceId(getMatchSourceId());
      key.setApplicationId(getApplicationId());
      key.setSourceId(getSourceId());
      key.setSourceFieldId(getSourceFieldId());
      key.setType(getType());
      return key;
   }

   public int getMatchSourceId() throws Exception
   {
      // Every getter calls assureStorage first, so reading any field of a new object can insert
      // its row.
      assureStorage();
      return matchSourceId;

   }

   public String getApplicationId() throws Exception
   {
      assureStorage();
      return applicationId;

   }

   public String getSourceId() throws Exception
   {
      assureStorage();
      return sourceId;

   }

   public String getSourceFieldId() throws Exception
   {
      assureStorage();
      return sourceFieldId;

   }

   public String getType() throws Exception
   {
      assureStorage();
      return type;

   }

   public void setMatchSourceId(int _matchSourceId) throws Exception
   {
      // An equal value returns without preSet, so the object is not marked dirty and nothing is
      // saved.
      if (_matchSourceId == getMatchSourceId())
      {
         return;
      }
      preSet();
      matchSourceId = _matchSourceId;
      autoUpdate();
   }

   /**
    * The value is upper-cased first and null then becomes "". For example, "ab" is stored as "AB",
    * so setting "ab" on an object that holds "AB" does nothing.
    */
   public void setApplicationId(String _applicationId) throws Exception
   {
      if (_applicationId != null)
      {
         _applicationId = _applicationId.toUpperCase();
      }
      if (_applicationId == null)
      {
         _applicationId = "";
      }
      if (_applicationId.equals(getApplicationId()))
      {
         return;
      }
      preSet();
      applicationId = _applicationId;
      autoUpdate();
   }

   public void setSourceId(String _sourceId) throws Exception
   {
      // Null becomes "", so a setter never stores null in this column.
      if (_sourceId == null)
      {
         _sourceId = "";
      }
      if (_sourceId.equals(getSourceId()))
      {
         return;
      }
      preSet();
      sourceId = _sourceId;
      autoUpdate();
   }

   public void setSourceFieldId(String _sourceFieldId) throws Exception
   {
      if (_sourceFieldId == null)
      {
         _sourceFieldId = "";
      }
      if (_sourceFieldId.equals(getSourceFieldId()))
      {
         return;
      }
      preSet();
      sourceFieldId = _sourceFieldId;
      autoUpdate();
   }

   public void setType(String _type) throws Exception
   {
      // Null maps to "M", the same default that initializeTheImplementationClass uses.
      if (_type == null)
      {
         _type = "M";
      }
      if (_type.equals(getType()))
      {
         return;
      }
      preSet();
      type = _type;
      autoUpdate();
   }

   private void initializeTheImplementationClass() throws Exception
   {
      this.matchSourceId = 0;

      this.applicationId = "";

      this.sourceId = "";

      this.sourceFieldId = "";

      this.type = "M";

   }

   /**
    * Copies the live fields into the current image, then takes the first transaction snapshot from
    * it if none exists under an atomic provider.
    */
   protected void updateDBImage() throws Exception
   {
      if (currentDBImage == null)
      {
         currentDBImage = new DBImage();
      }
      this.currentDBImage.matchSourceId = this.matchSourceId;
      this.currentDBImage.applicationId = this.applicationId;
      this.currentDBImage.sourceId = this.sourceId;
      this.currentDBImage.sourceFieldId = this.sourceFieldId;
      this.currentDBImage.type = this.type;
      updateTransactionImage();
   }

   /**
    * underConstruction is checked before deleted, so constructors never throw here. Otherwise it
    * marks the object dirty and saves, unless the save is deferred or held.
    */
   private void autoUpdate() throws Exception
   {
      if (underConstruction)
      {
         return;
      }
      if (deleted)
      {
         throw new InvalidStateException("GroupingField is deleted!");
      }
      dirty = true;
      if (!deferUpdate() && !holdUpdate)
      {
         save();
      }

   }

   /**
    * For an unstored, non-deferred object it clears holdUpdate for the duration of autoUpdate so a
    * running set cannot suppress the insert, then restores the previous value.
    */
   public void assureStorage() throws Exception
   {
      if (!stored && !updateDefered)
      {
         boolean pre = holdUpdate;
         holdUpdate = false;
         autoUpdate();
         holdUpdate = pre;
      }
   }

   public void delete() throws Exception
   {
      if (deleted)
      {
         return;
      }
      // An unstored object has no row, so it is only flagged as deleted.
      if (stored)
      {
         ConnectionProvider provider = getConnectionProvider();
         // The images are captured before removal so that a rollback can restore the row state and
         // the stored flag.
         if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
         {
            if (currentDBImage == null)
               updateDBImage();
            updateTransactionImage();
            ((AtomicDBTransaction) provider).addListener(this);
            participatingInTransaction = true;
            // The row is removed directly here rather than by a deferred save.
            updateDefered = false;
         }
         GroupingFieldPK key = new GroupingFieldPK();
         key.setMatchSourceId(getMatchSourceId());
         key.setApplicationId(getApplicationId());
         key.setSourceId(getSourceId());
         key.setSourceFieldId(getSourceFieldId());
         key.setType(getType());
         ((GroupingFieldManager_Impl) GroupingFieldManager_Impl.getInstance(dbd))
           .removeByPrimaryKey(key);
      }
      // Reached only after removeByPrimaryKey returns, so a failed removal leaves the object not
      // deleted.
      deleted = true;

   }

   /**
    * Pending changes are saved first so the reload reads them back. If the lookup reports
    * FinderException, the row is gone and this surfaces as DeletedException.
    */
   public void refreshData() throws Exception
   {
      save();
      relationalCache = null;
      ResultSet rs = null;
      try
      {
         rs = ((GroupingFieldManager_Impl) GroupingFieldManager_Impl.getInstance(dbd))
           .getResultSet((GroupingFieldPK) getPrimaryKey());
         loadData(rs);
      }
      catch (FinderException e)
      {
         throw new DeletedException("Deleted by other user");
      }
      finally
      {
         // The ResultSet is always closed; a failure on close is logged rather than hiding the
         // result.
         if (rs != null)
         {
            try
            {
               rs.close();
            }
            catch (Exception e)
            {
               Log.error(e.getMessage());
            }
         }
      }

   }

   public int hashCode()
   {
      if (hashCode == 0)
      {
         try
         {
            // Depends on the DB id and all five fields. Two objects for the same row in the same
            // database therefore hash alike.
            hashCode = getCacheKey().hashCode();
         }
         catch (Exception e)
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
      return "-225749164_" + dbd.getDBId() + "|" + matchSourceId + "|" + applicationId + "|" + sourceId + "|" +
              sourceFieldId + "|" + type;
   }

   public GroupingFieldDataBean getDataBean() throws Exception
   {
      return getDataBean(null);
   }

   public GroupingFieldDataBean getGroupingFieldDataBean() throws Exception
   {
      return getDataBean(null);
   }

   /**
    * Fills the given bean, or a new one when null. Both public variants pass null, so callers
    * always get a fresh bean.
    */
   private GroupingFieldDataBean getDataBean(GroupingFieldDataBean bean) throws Exception
   {
      if (bean == null)
      {
         bean = new GroupingFieldDataBean();
      }

      bean.setMatchSourceId(getMatchSourceId());
      bean.setApplicationId(getApplicationId());
      bean.setSourceId(getSourceId());
      bean.setSourceFieldId(getSourceFieldId());
      bean.setType(getType());
      return bean;
   }

   /**
    * Compares the five fields through the getters, which can insert unstored objects, then the
    * exact runtime class, then the DB id. Checked exceptions are rethrown as RuntimeException.
    */
   public boolean equals(Object object)
   {
      try
      {
         if (object == null || !(object instanceof GroupingField_Impl))
         {
            return false;
         }
         GroupingField_Impl bo = (GroupingField_Impl) object;
           if (bo.getMatchSourceId() != (this.getMatchSourceId()))
           {
              return false;
           }
           // The setters never leave a field null, so the null branches apply only to nulls read
           // by loadData.
           if (bo.getApplicationId() == null)
           {
               if (this.getApplicationId() != null)
               {
                    return false;
               }
           }
           else
           {
               if (!bo.getApplicationId().equals(this.getApplicationId()))
               {
                    return false;
               }
           }
           if (bo.getSourceId() == null)
           {
               if (this.getSourceId() != null)
               {
                    return false;
               }
           }
           else
           {
               if (!bo.getSourceId().equals(this.getSourceId()))
               {
                    return false;
               }
           }
           if (bo.getSourceFieldId() == null)
           {
               if (this.getSourceFieldId() != null)
               {
                    return false;
               }
           }
           else
           {
               if (!bo.getSourceFieldId().equals(this.getSourceFieldId()))
               {
                    return false;
               }
           }
           if (bo.getType() == null)
           {
               if (this.getType() != null)
               {
                    return false;
               }
           }
           else
           {
               if (!bo.getType().equals(this.getType()))
               {
                    return false;
               }
           }
           if (bo.getClass() != this.getClass())
           {
               return false;
           }
         if (bo.getDBId() == this.getDBId())
         {
            return true;
         }
         return false;
      }
      catch (Exception e)
      {
         throw new RuntimeException(e.getMessage());
      }
   }

   public void update(GroupingFieldDataBean bean) throws Exception
   {
      set(bean);
   }

   public void set(GroupingFieldDataBean bean) throws Exception
   {
      // preSet runs first, so an inactive transaction fails before any field changes and the
      // snapshot still holds the values from before the change.
      preSet();
      boolean pre = holdUpdate;
      try
      {
         // The previous holdUpdate is restored in finally, so a set inside an outer hold does not
         // end that hold.
         holdUpdate = true;

         setMatchSourceId(bean.getMatchSourceId());
         setApplicationId(bean.getApplicationId());
         setSourceId(bean.getSourceId());
         setSourceFieldId(bean.getSourceFieldId());
         setType(bean.getType());
      }
      catch (Exception e)
      {
         throw e;
      }
      finally
      {
         holdUpdate = pre;
      }
      // A single save or deferral follows all five setters. It runs even when the bean equals the
      // current values, because autoUpdate always marks the object dirty.
      autoUpdate();

   }

   /**
    * Unstored objects are inserted, dirty stored objects are updated, and clean stored objects are
    * left alone. Each path that does not throw clears updateDefered.
    */
   public void save() throws Exception
   {
      if (deleted)
      {
         throw new InvalidStateException(-1, "GroupingField is deleted!");
      }
      if (!stored)
      {
         insert();
      }
      else
      {
         if (dirty)
         {

            update();
         }
      }
      updateDefered = false;
   }

   /**
    * The statement is cached on the connection under a fixed key. The SET clause gets the new
    * values and the WHERE clause gets the snapshot values.
    */
   private void update() throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();
      DBMapping mapping = provider.getDBMapping();
      DBConnection dbc;
      if (provider instanceof AtomicDBTransaction)
      {
         dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
      }
      else
      {
         dbc = provider.getConnection();
      }
      // preSet creates this image for a stored object before its first change, so it holds the
      // values from before that change.
      DBImage image = currentDBImage;
      StringBuffer key = new StringBuffer("nl.quarara.matching.db.GroupingField.save");
      try
      {
         PreparedStatement prep = dbc.getPreparedStatement(key.toString());
         if (prep == null)
         {
            prep = dbc.getPreparedStatement(key.toString(),
              " UPDATE " +
              provider.getPrefix() + pmd.getTableName(provider) + " SET " +
              pmd.getFieldName("MatchSourceId",provider) + " = ? , " +
              pmd.getFieldName("ApplicationId",provider) + " = ? , " +
              pmd.getFieldName("SourceId",provider) + " = ? , " +
              pmd.getFieldName("SourceFieldId",provider) + " = ? , " +
              pmd.getFieldName("Type",provider) + " = ? " +
              " WHERE " +
              pmd.getFieldName("MatchSourceId",provider) + " = ? " + " AND  " +
              pmd.getFieldName("ApplicationId",provider) + " = ? " + " AND  " +
              pmd.getFieldName("SourceId",provider) + " = ? " + " AND  " +
              pmd.getFieldName("SourceFieldId",provider) + " = ? " + " AND  " +
              pmd.getFieldName("Type",provider) + " = ? ");
         }
         int parmIndex = 1;
         prep.setObject(parmIndex++, new Integer(matchSourceId),mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, applicationId,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, sourceId,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, sourceFieldId,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, type,mapping.getJDBCTypeFor("String"));

         prep.setObject(parmIndex++, new Integer(image.matchSourceId),mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, image.applicationId,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.sourceId,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.sourceFieldId,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.type,mapping.getJDBCTypeFor("String"));
         // For example, after sourceId changes from "s" to "t", the SET clause binds "t" and the
         // WHERE clause binds "s". Zero affected rows means the row was changed or removed
         // elsewhere. rollback(true) then resets the fields to the transaction image before
         // UpdateException is thrown.
         int n = prep.executeUpdate();
         if (n == 0)
         {
            rollback(true);
            throw new UpdateException("GroupingField modified by other user!", this);
         }
         // The snapshot moves to the values just written, so the next update matches the row as it
         // now stands.
         updateDBImage();
         dirty = false;
         stored = true;
         if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
         {
            ((AtomicDBTransaction) provider).addListener(this);
            participatingInTransaction = true;
         }
      }
      catch (Exception e)
      {
         // JSQLException types are rethrown without logging; other failures are logged first.
         if (!(e instanceof JSQLException))
         {
            Log.error(e.getMessage());
         }
         throw e;
      }
      finally
      {
         // The connection goes back to the provider on success and on failure.
         provider.returnConnection(dbc);
      }

   }

   private void insert() throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();
      DBMapping mapping = provider.getDBMapping();
      // The snapshot is taken while stored is still false. A transaction image created here
      // therefore records the row as unstored, and rollback removes the object from the cache.
      updateDBImage();
      DBConnection dbc;
      if (provider instanceof AtomicDBTransaction)
      {
         dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
      }
      else
      {
         dbc = provider.getConnection();
      }
      // Set before the write and reset in both catch blocks, so a failed insert leaves the object
      // unstored and the next save tries the insert again.
      stored = true;
      try
      {
         PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.GroupingField.insert");
         if (prep == null)
         {
            prep = dbc.getPreparedStatement("nl.quarara.matching.db.GroupingField.insert",
              "INSERT INTO " +
              provider.getPrefix() + pmd.getTableName(provider) + " ( " +
              pmd.getFieldName("MatchSourceId",provider) + ", " +
              pmd.getFieldName("ApplicationId",provider) + ", " +
              pmd.getFieldName("SourceId",provider) + ", " +
              pmd.getFieldName("SourceFieldId",provider) + ", " +
              pmd.getFieldName("Type",provider) + ") VALUES (?,?,?,?,?)");
         }
         prep.setObject(1, new Integer(matchSourceId),mapping.getJDBCTypeFor("int"));
         prep.setObject(2, applicationId,mapping.getJDBCTypeFor("String"));
         prep.setObject(3, sourceId,mapping.getJDBCTypeFor("String"));
         prep.setObject(4, sourceFieldId,mapping.getJDBCTypeFor("String"));
         prep.setObject(5, type,mapping.getJDBCTypeFor("String"));
         prep.executeUpdate();
         updateDBImage();
         dirty = false;
         // The object is cached only after the INSERT has executed.
         DBPersistenceManager.cache(this);
         if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
         {
            ((AtomicDBTransaction) provider).addListener(this);
            participatingInTransaction = true;
         }
      }
      catch (CreateException e)
      {
         stored = false;
         throw e;
      }
      catch (Exception e)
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
    * Does nothing during construction. Otherwise it requires an active transaction, snapshots a
    * stored object's values before its first change so update can find the old row, and marks the
    * object dirty.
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
      ConnectionProvider provider = getConnectionProvider();
      // A provider that is not an AtomicDBTransaction passes without any check.
      if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction) provider).isActive())
      {
         throw new Exception(
                             "Current transaction set but not active! Start transaction before modifying BusinessObjects!");
      }
   }

   protected void updateTransactionImage() throws Exception
   {
      updateTransactionImage(false);
   }

   /**
    * Without forse, only the first snapshot is taken; commit forces a refresh so the next rollback
    * returns to the committed state. It reads currentDBImage, which must already be set.
    */
   protected void updateTransactionImage(boolean forse) throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();
      if ((transactionImage == null || forse) && (provider instanceof AtomicDBTransaction))
      {
         if (transactionImage == null)
         {
            transactionImage = new TransactionImage();
         }
         if (transactionImage.dbImage == null)
         {
            transactionImage.dbImage = new DBImage();
         }
         transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
         transactionImage.dbImage.applicationId = currentDBImage.applicationId;
         transactionImage.dbImage.sourceId = currentDBImage.sourceId;
         transactionImage.dbImage.sourceFieldId = currentDBImage.sourceFieldId;
         transactionImage.dbImage.type = currentDBImage.type;
         transactionImage.stored = stored;
         transactionImage.deleted = deleted;
      }
   }

   /**
    * Always clears the relation cache and deferral. With a transaction image it restores the
    * database snapshot, restores the fields only when includeBOFields is set, and restores the
    * flags. An object that was not stored at snapshot time is removed from the cache.
    */
   public void rollback(boolean includeBOFields) throws Exception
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
      currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
      currentDBImage.applicationId = transactionImage.dbImage.applicationId;
      currentDBImage.sourceId = transactionImage.dbImage.sourceId;
      currentDBImage.sourceFieldId = transactionImage.dbImage.sourceFieldId;
      currentDBImage.type = transactionImage.dbImage.type;
      if (includeBOFields)
      {
         matchSourceId = transactionImage.dbImage.matchSourceId;
         applicationId = transactionImage.dbImage.applicationId;
         sourceId = transactionImage.dbImage.sourceId;
         sourceFieldId = transactionImage.dbImage.sourceFieldId;
         type = transactionImage.dbImage.type;
      }
      stored = transactionImage.stored;
      deleted = transactionImage.deleted;
      participatingInTransaction = false;
      if (!stored)
      {
         DBPersistenceManager.removeFromCache(this);
      }
   }

   public void commit() throws Exception
   {
      // A deleted object leaves the cache; any other object resets its transaction image to the
      // committed values.
      if (deleted)
      {
         DBPersistenceManager.removeFromCache(this);
      }
      else
      {
         updateTransactionImage(true);
      }
      participatingInTransaction = false;
      updateDefered = false;
   }

   public PersistenceMetaData getPersistenceMetaData()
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

   public DBData getDBData()
   {
      return dbd;
   }

   /**
    * Returns false when deferral is off or the provider is not an AtomicDBTransaction, so
    * autoUpdate saves immediately. Registration happens only once per deferral.
    */
   protected boolean deferUpdate() throws Exception
   {
      if (!deferUpdates)
      {
         return false;
      }
      if (!updateDefered)
      {
         ConnectionProvider provider = getConnectionProvider();
         if (provider instanceof AtomicDBTransaction)
         {
            ((AtomicDBTransaction) provider).setDeferedForUpdate(this);
            updateDefered = true;
         }
      }
      return updateDefered;
   }

   protected boolean isCachedRelation(String relation)
   {
      // A relation counts as cached even when the cached value is null.
      return relationalCache == null ? false : relationalCache.containsKey(relation);
   }

   public Object addCachedRelationObject(String relation,Object object)
   {
      if (!cacheRelations)
      {
         return object;
      }
      if (relationalCache == null)
      {
         relationalCache = new java.util.HashMap();
      }
      // A list is fixated before it is cached.
      if (object instanceof ArrayListImpl)
      {
         ((ArrayListImpl) object).fixate();
      }
      relationalCache.put(relation, object);
      // The object is returned so a caller can cache and return it in one expression.
      return object;
   }

   protected Object getCachedRelationObject(String relation)
   {
      if (relationalCache == null)
      {
         return null;
      }
      Object o = relationalCache.get(relation);
      // A cached object that has since been deleted reads as null.
      if (o instanceof BusinessObject_Impl)
      {
         return ((BusinessObject_Impl) o).isDeleted() ? null : o;
      }
      if (o instanceof ArrayListImpl)
      {
         // Deleted entries are dropped from a copy so the cached list stays as it was. Each entry
         // is cast to BusinessObject_Impl.
         ArrayList list = ((ArrayListImpl) o).getBaseCopy();
         for (int x = 0; x < list.size(); x++)
         {
            if (((BusinessObject_Impl) list.get(x)).isDeleted())
            {
               // The decrement makes the loop check the element that moved into slot x. For [a, b,
               // c] with b deleted, b is removed at x=1, x drops to 0, and the loop checks c at
               // x=1.
               list.remove(x--);
            }
         }
         return list;
      }
      return o;
   }

   public void clearCachedRelation(String relation)
   {
      if (relationalCache != null)
      {
         relationalCache.remove(relation);
      }
   }

   /**
    * The five column values as last written to or read from the database.
    */
   private final static class DBImage
     implements Serializable
   {
      private int matchSourceId;
      private String applicationId;
      private String sourceId;
      private String sourceFieldId;
      private String type;

   }

   /**
    * Combines a DBImage with the stored and deleted flags so that rollback can restore the
    * persistence state as well as the values.
    */
   private final static class TransactionImage
     implements Serializable
   {
      private DBImage dbImage;

      boolean stored;

      boolean deleted;

   }

}
