/*
 * Persists one row of a script-output table as a business object: five string fields form the
 * primary key, and a sixth holds a String stored as Java-serialized bytes. Setters normalize their
 * input, mark the object dirty through preSet, then call autoUpdate, which either saves at once
 * (INSERT if never stored, UPDATE otherwise) or hands the save to an atomic transaction. Two
 * snapshots are kept. currentDBImage holds the values last written or read, and UPDATE matches the
 * row against it. transactionImage holds the state at the start of a transaction; rollback
 * restores it and commit refreshes it. A per-object cache of related objects is discarded by
 * rollback and refreshData.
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
import nl.quarara.matching.db.ScriptOutput;
import nl.quarara.matching.db.ScriptOutputDataBean;
import nl.quarara.matching.db.ScriptOutputPK;

import org.w3c.dom.DOMImplementation;

/**
 * <pre>
 * Class implementation for business object ScriptOutput
 * </pre>
 */
public class ScriptOutput_Impl
implements ScriptOutput, BusinessObject_Impl, DBTransactionListener
{
   private static final String APPLICATION = "mm";
   /**
    * Maps logical attribute names such as "ApplicationId" to table and column names for a given
    * connection provider; every SQL string and ResultSet lookup goes through it.
    */
   private static final PersistenceMetaData pmd = PersistenceMetaDataScriptOutput.getInstance();
   private static final AttributeAccessor generalAccessor = new AttributeAccessor();
   protected static final boolean verbose = Log.debug();
   protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

   /**
    * Constant true, so autoUpdate saves after each change unless deferral or holdUpdate stops it.
    */
   protected static final boolean autoUpdate = true;
   protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
   /**
    * When set, changes inside an atomic transaction are registered with the transaction instead of
    * being saved at once; see deferUpdate.
    */
   protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

   /**
    * True once this object is registered as deferred with the transaction; save, commit and
    * rollback reset it, and assureStorage skips its forced save while it holds.
    */
   protected boolean updateDefered;
   /**
    * Set by set(bean) so the six setters only mark the object dirty and a single save follows at
    * the end.
    */
   protected boolean holdUpdate;
   protected boolean dirty;
   /**
    * True once the row exists in the database, either loaded from a ResultSet or inserted; save
    * uses it to choose between INSERT and UPDATE.
    */
   protected boolean stored;
   protected boolean deleted;
   /**
    * While true, preSet and autoUpdate return at once, so constructors can fill fields without
    * touching the database or the transaction.
    */
   protected boolean underConstruction;
   /**
    * True after this object has added itself as a listener to the current AtomicDBTransaction,
    * which prevents registering twice; commit and rollback clear it.
    */
   protected boolean participatingInTransaction;

   /**
    * Filled lazily from getCacheKey; zero means not yet computed.
    */
   protected int hashCode;
   protected transient HashMap relationalCache;

   /**
    * Snapshot of the database values plus the stored and deleted flags, taken when the object
    * first meets an atomic transaction; rollback copies it back.
    */
   private TransactionImage transactionImage;
   /**
    * Values as last written to or read from the database; null until updateDBImage creates it, and
    * used as the WHERE values of the next UPDATE.
    */
   private DBImage currentDBImage;

   protected DBData dbd;
   protected String applicationId;
   protected String sourceId;
   protected String type;
   protected String id;
   protected String key;
   /**
    * Holds the Java serialization of the String value, not its text; getValue and setValue convert
    * between the two.
    */
   protected byte[] value;

   protected ScriptOutput_Impl()
   throws Exception
   {
      this(DBData.getDefaultDBData(APPLICATION));
   }

   protected ScriptOutput_Impl(DBData _dbd)
   throws Exception
   {
      this.dbd = _dbd;
      // Sets the key fields to "", so the setters' equals checks never meet null.
      initializeTheImplementationClass();
   }

   /**
    * Autosetter.
    * The fields must be setted through the setter methode
    * because this builds up the instances current DBImage.
    */
   protected ScriptOutput_Impl(
         DBData _dbd
         ,String _applicationId
         ,String _sourceId
         ,String _type
         ,String _id
         ,String _key)
   throws Exception
   {
      this.dbd = _dbd;
      initializeTheImplementationClass();
      try
      {
         // With this flag set, each setter skips preSet's transaction check and autoUpdate's save.
         // The row is therefore not written here; the first later getter call on the unstored
         // object reaches assureStorage and inserts it.
         underConstruction = true;
         // A null argument becomes "", which equals the initial "" and so changes nothing.
         setApplicationId(_applicationId);
         setSourceId(_sourceId);
         setType(_type);
         setId(_id);
         setKey(_key);
      }
      finally
      {
        // Reset in finally, so a failing setter cannot leave the object stuck in construction
        // mode.
        underConstruction = false;
      }
   }

   /**
    * Constructor taking ScriptOutputDataBean.
    * The fields must be setted through the setter methode
    * because this builds up the instances current DBImage.
    */
   protected ScriptOutput_Impl(
      DBData _dbd,
      ScriptOutputDataBean bean)
   throws Exception
   {
      this.dbd = _dbd;
      // Compares the exact class name, so subclasses of the bean are rejected as well.
      if(!bean.getClass().getName().equals("nl.quarara.matching.db.ScriptOutputDataBean"))
      {
         throw new IllegalArgumentException("JSQL: Tried to instantiate ScriptOutput with "
                                                    +bean.getClass().getName()+
                                                    "!! Use nl.quarara.matching.db.ScriptOutputDataBean instead !");
      }
      initializeTheImplementationClass();
      try
      {
         underConstruction = true;
         setApplicationId(bean.getApplicationId());
         setSourceId(bean.getSourceId());
         setType(bean.getType());
         setId(bean.getId());
         setKey(bean.getKey());
         // Unlike the key-only constructor, this one also copies the value, serializing it through
         // setValue.
         setValue(bean.getValue());
      }
      finally
      {
        underConstruction = false;
      }
   }
   /**
    * Constructor for internal use!
    * Autoloader.
    * @see nl.quarara.matching.db.impl.ScriptOutputManager_Impl
    */
   public ScriptOutput_Impl(DBData _dbd,ResultSet rs)
   throws Exception
   {
      dbd = _dbd;
      // loadData does not touch the database; marking stored afterwards makes later saves issue an
      // UPDATE for this row.
      loadData(rs);
      stored = true;
   }

   /**
    * Loads the fields from the data of the current row of ResultSet rs.
    */
   public void loadData(ResultSet rs)
   throws Exception
   {
      // The reset to "" is overwritten at once by the column values, which may be null when the
      // database holds NULL.
      initializeTheImplementationClass();
      ConnectionProvider provider = getConnectionProvider();
      applicationId = rs.getString(pmd.getFieldName("ApplicationId",provider));
      sourceId = rs.getString(pmd.getFieldName("SourceId",provider));
      type = rs.getString(pmd.getFieldName("Type",provider));
      id = rs.getString(pmd.getFieldName("Id",provider));
      key = rs.getString(pmd.getFieldName("Key",provider));
      value = rs.getBytes(pmd.getFieldName("Value",provider));
      // Clearing the image lets the next preSet snapshot these freshly loaded values as the row's
      // current state.
      currentDBImage = null;
      // Inside a transaction the image is rebuilt at once; updateTransactionImage only creates a
      // snapshot when none exists, so an existing transaction baseline is kept.
      if(transactionImage != null)
         updateDBImage();
   }

   protected ConnectionProvider getConnectionProvider()
      throws Exception
   {
      return DBPersistenceManager.getConnectionProvider(dbd);
   }
   /**
    * @see nl.quarara.jsql.BusinessObject_Impl#getPrimaryKey()
    */
   public Object getPrimaryKey()
   throws Exception
   {
      // Reads through the getters, so on an unstored object this can first insert the row via
      // assureStorage.
      ScriptOutputPK key = new ScriptOutputPK();
      key.setApplicationId(getApplicationId());
      key.setSourceId(getSourceId());
      key.setType(getType());
      key.setId(getId());
      key.setKey(getKey());
      return key;
   }

   public String getApplicationId()
   throws Exception
   {
      // On an unstored, undeferred object this first read forces an insert.
      assureStorage();
      return applicationId;
   }

   public String getSourceId()
   throws Exception
   {
      assureStorage();
      return sourceId;
   }

   public String getType()
   throws Exception
   {
      assureStorage();
      return type;
   }

   public String getId()
   throws Exception
   {
      assureStorage();
      return id;
   }

   public String getKey()
   throws Exception
   {
      assureStorage();
      return key;
   }

   @Override
 public String getValue()
   throws Exception
   {
      // Does not call assureStorage; null or empty bytes give null, otherwise one serialized
      // object is read and cast to String.
      String obj = null;
      if(value !=null && value.length>0)
      {
         ByteArrayInputStream bis = new ByteArrayInputStream(value);
         ObjectInputStream in = new ObjectInputStream(bis);
         obj = (String)in.readObject();
         in.close();
      }
      return obj;
   }

   public void setApplicationId(String _applicationId)
   throws Exception
   {
      // Key fields never hold null through the setters. Comparing against the current value first
      // keeps an unchanged assignment from dirtying or saving the object.
      if(_applicationId==null)
          _applicationId = "";
      if(_applicationId.equals(getApplicationId()))
          return;
      // preSet must run before the assignment so that a stored object's currentDBImage captures
      // the old value for the UPDATE's WHERE clause.
      preSet();
      applicationId = _applicationId;
      autoUpdate();
   }

   public void setSourceId(String _sourceId)
   throws Exception
   {
      // Same pattern as setApplicationId: null becomes "", an equal value is ignored, preSet
      // snapshots, then autoUpdate saves or defers.
      if(_sourceId==null)
          _sourceId = "";
      if(_sourceId.equals(getSourceId()))
          return;
      preSet();
      sourceId = _sourceId;
      autoUpdate();
   }

   public void setType(String _type)
   throws Exception
   {
      if(_type==null)
          _type = "";
      if(_type.equals(getType()))
          return;
      preSet();
      type = _type;
      autoUpdate();
   }

   public void setId(String _id)
   throws Exception
   {
      if(_id==null)
          _id = "";
      if(_id.equals(getId()))
          return;
      preSet();
      id = _id;
      autoUpdate();
   }

   public void setKey(String _key)
   throws Exception
   {
      if(_key==null)
          _key = "";
      if(_key.equals(getKey()))
          return;
      preSet();
      key = _key;
      autoUpdate();
   }

   @Override
 public void setValue(String _value)
   throws Exception
   {
      // Here null stays distinct from "", and the comparison is made on the deserialized text.
      // Example: stored bytes null and _value null leave the object untouched.
      if(_value==null?getValue()==null:_value.equals(getValue()))
          return;
      preSet();
      if(_value==null)
      {
         value = null;
      }
      else
      {
         // Serializes the String with ObjectOutputStream; getValue reverses this.
         ByteArrayOutputStream bos = new ByteArrayOutputStream();
         ObjectOutputStream out = new ObjectOutputStream(bos);
         out.writeObject(_value);
         out.flush();
         out.close();
         value = bos.toByteArray();
      }
      autoUpdate();
   }

   private void initializeTheImplementationClass()
   throws Exception
   {
      // Only the key fields are reset; the value keeps whatever it held, which is null for a new
      // object.
      applicationId = "";
      sourceId = "";
      type = "";
      id = "";
      key = "";
   }

   /**
    * Copies the six fields into currentDBImage, creating it on first use; the byte array is shared
    * by reference, which setValue tolerates because it assigns a new array instead of mutating the
    * old one.
    */
   protected void updateDBImage()
   throws Exception
   {
      if(currentDBImage==null)
      {
         currentDBImage = new DBImage();
      }
      currentDBImage.applicationId = applicationId;
      currentDBImage.sourceId = sourceId;
      currentDBImage.type = type;
      currentDBImage.id = id;
      currentDBImage.key = key;
      currentDBImage.value = value;
      // Also seeds the transaction snapshot when the provider is an atomic transaction and no
      // snapshot exists yet.
      updateTransactionImage();
   }

   private void autoUpdate()
   throws Exception
   {
      // Constructors set fields through the setters; returning here keeps them from saving.
      if(underConstruction)
         return;
      if(deleted)
         throw new InvalidStateException("ScriptOutput is deleted!");
      dirty = true;
      // deferUpdate() is evaluated first, so in a deferring transaction the object registers
      // itself even while holdUpdate is set.
      if(!deferUpdate() && !holdUpdate && autoUpdate)
      {
         save();
      }
   }

   /**
    * Forces an unstored object into the database before its fields are read, unless its save is
    * already deferred.
    */
   public void assureStorage()
   throws Exception
   {
      if(!stored && !updateDefered)
      {
         // holdUpdate is lifted for this one call. For example, during set(bean) on a new object
         // the first getter still inserts the row; the remaining setters then only mark it dirty
         // until the final autoUpdate updates it.
         boolean pre = holdUpdate;
         holdUpdate = false;
         autoUpdate();
         holdUpdate = pre;
      }
   }

   /**
    * @see nl.quarara.matching.db.ScriptOutput#delete()
    */
   public void delete()
   throws Exception
   {
      // Deleting twice is a no-op.
      if(deleted)
      {
         return;
      }
      // An unstored object is only flagged deleted; no SQL is issued.
      if(stored)
      {
         ConnectionProvider provider = getConnectionProvider();
         // Before removing the row inside an atomic transaction, snapshot it and register as
         // listener, so rollback can restore stored true and deleted false.
         if(!participatingInTransaction && provider instanceof AtomicDBTransaction)
         {
            if(currentDBImage == null)
               updateDBImage();
            updateTransactionImage();
            ((AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
            updateDefered = false;
         }
         // Removal is delegated to the manager, keyed by the five current key fields.
         ScriptOutputPK key = new ScriptOutputPK();
         key.setApplicationId(getApplicationId());
         key.setSourceId(getSourceId());
         key.setType(getType());
         key.setId(getId());
         key.setKey(getKey());
         ((ScriptOutputManager_Impl)ScriptOutputManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
      }
      deleted = true;
   }

   public void refreshData()
   throws Exception
   {
      save(); //must save since db representation is the state of last save. Current changes would be lost!
      // Related objects may be stale after reloading, so the cache is dropped.
      relationalCache = null;
      ResultSet rs = null;
      try
      {
         // Reads the row by primary key; loadData takes its values from the ResultSet's current
         // row.
         rs = ((ScriptOutputManager_Impl)ScriptOutputManager_Impl.getInstance(dbd)).getResultSet((ScriptOutputPK)getPrimaryKey());
         loadData(rs);
      }
      catch(FinderException e) //should not happen, but if so (deleted by other user)...
      {
         throw new DeletedException("Deleted by other user");
      }
      finally
      {
         if(rs!=null)
         {
            // A failure to close is logged, not thrown, so it cannot hide the result of the load.
            try{rs.close();}catch(Exception e){Log.error(e.getMessage());}
         }
      }
   }

   public int hashCode()
   {
      // Computed once and kept, so later changes to the key fields do not alter it; a computed
      // value of 0 is recomputed on each call.
      if(hashCode==0)
      {
         try
         {
            hashCode = getCacheKey().hashCode();
         }
         catch(Exception e)
         {
            // hashCode cannot throw checked exceptions, so failures are wrapped.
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
      // Reads the fields directly without assureStorage. For DB id 3 and key fields a, b, c, d, e
      // the result is the fixed prefix followed by "3|a|b|c|d|e".
      return "849547375_"+dbd.getDBId()+ "|" +
               applicationId+ "|" +
               sourceId+ "|" +
               type+ "|" +
               id+ "|" +
               key;
   }

   /**
    * @see nl.quarara.matching.db.ScriptOutput#getDataBean()
    */
   public ScriptOutputDataBean getDataBean()
   throws Exception
   {
      // Both public accessors delegate to the private builder with null, which creates a new bean.
      return (ScriptOutputDataBean)getDataBean(null);
   }
   /**
    * @see nl.quarara.matching.db.ScriptOutput#getScriptOutputDataBean()
    */
   public ScriptOutputDataBean getScriptOutputDataBean()
   throws Exception
   {
      return (ScriptOutputDataBean)getDataBean(null);
   }
   private ScriptOutputDataBean getDataBean(ScriptOutputDataBean bean)
   throws Exception
   {
      if(bean==null)
         bean = new nl.quarara.matching.db.ScriptOutputDataBean();
      // Reading through the getters can insert an unstored object first; the value is copied as
      // its deserialized text.
      bean.setApplicationId(getApplicationId());
      bean.setSourceId(getSourceId());
      bean.setType(getType());
      bean.setId(getId());
      bean.setKey(getKey());
      bean.setValue(getValue());
      return bean;
   }

   public boolean equals(Object object)
   {
      try
      {
         // Only the five key fields, the exact class and the database id are compared; the value
         // is not. The getters may trigger assureStorage on unsaved instances.
         if(object ==null || !(object instanceof ScriptOutput_Impl))
            return false;
         ScriptOutput_Impl bo = (ScriptOutput_Impl)object;
         if(bo.getApplicationId()==null)
         {
            if(getApplicationId()!=null)
               return false;
         }
         else if(!bo.getApplicationId().equals(getApplicationId()))
            return false;
         if(bo.getSourceId()==null)
         {
            if(getSourceId()!=null)
               return false;
         }
         else if(!bo.getSourceId().equals(getSourceId()))
            return false;
         if(bo.getType()==null)
         {
            if(getType()!=null)
               return false;
         }
         else if(!bo.getType().equals(getType()))
            return false;
         if(bo.getId()==null)
         {
            if(getId()!=null)
               return false;
         }
         else if(!bo.getId().equals(getId()))
            return false;
         if(bo.getKey()==null)
         {
            if(getKey()!=null)
               return false;
         }
         else if(!bo.getKey().equals(getKey()))
            return false;
         //Equality is restricted to instances of the same class.
         if(bo.getClass()!=getClass())
            return false;
         // Objects with equal keys from different databases are not equal.
         if(bo.getDBId()==getDBId())
            return true;
         return false;
      }
      catch(Exception e)
      {
         throw new RuntimeException(e.getMessage());
      }
   }

   /**
    * @see nl.quarara.matching.db.ScriptOutput#update(ScriptOutputDataBean)
    */
   public void update(ScriptOutputDataBean bean)
   throws Exception
   {
      set(bean);
   }
   /**
    * Sets all attributes based on Data Transfer Object.
    * @param bean for attribute values.
    */
   public void set(ScriptOutputDataBean bean)
   throws Exception
   {
      // Called once up front, so the transaction check runs even when no field ends up changing.
      preSet();
      boolean pre = holdUpdate;
      try
      {
         // Holding updates makes the six setters only mark the object dirty; the previous setting
         // is restored in finally so nested callers keep their own hold.
         holdUpdate = true;
         setApplicationId(bean.getApplicationId());
         setSourceId(bean.getSourceId());
         setType(bean.getType());
         setId(bean.getId());
         setKey(bean.getKey());
         setValue(bean.getValue());
      }
      catch(Exception e)
      {
         throw e;
      }
      finally
      {
         holdUpdate = pre;
      }
      // A single save or deferral for all fields, unless an outer caller still holds updates.
      autoUpdate();
   }

   public void save()
   throws Exception
   {
      if(deleted)
      {
         // A deleted object cannot be written again.
         throw new InvalidStateException(-1,"ScriptOutput is deleted!");
      }
      if(!stored)
      {
         insert();
      }
      else if(dirty)
      {
         update();
      }
      // Clearing the flag lets the next change register with the transaction again.
      updateDefered = false;
   }

   /**
    * Optimistic update: the WHERE clause matches every column against currentDBImage, so zero
    * affected rows means the row changed or vanished since the image was taken.
    */
   private void update()
   throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();
      DBMapping mapping = provider.getDBMapping();
      DBConnection dbc = null;
      // Inside an atomic transaction the connection comes from the transaction, so all writes
      // share it.
      if(provider instanceof AtomicDBTransaction)
         dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
      else
         dbc = provider.getConnection();
      DBImage image = currentDBImage;
      StringBuffer key = new StringBuffer("nl.quarara.matching.db.ScriptOutput.save");
      // Two statement variants are cached because the WHERE test on the value differs. Example: a
      // null image value gives key ending "0", "IS NULL" and 11 parameters; otherwise key ending
      // "1", "= ?" and 12 parameters.
      key.append(image.value==null?"0":"1");
      try
      {
         // The prepared statement is looked up by key first and built with its SQL only when none
         // is cached.
         PreparedStatement prep = (PreparedStatement)dbc.getPreparedStatement(key.toString());
         if(prep==null)
         {
            prep = (PreparedStatement)dbc.getPreparedStatement(key.toString()
                       ," UPDATE "
                       +provider.getPrefix()
                       +pmd.getTableName(provider)
                       +" SET "
                       +pmd.getFieldName("ApplicationId",provider)+" = ? , "
                       +pmd.getFieldName("SourceId",provider)+" = ? , "
                       +pmd.getFieldName("Type",provider)+" = ? , "
                       +pmd.getFieldName("Id",provider)+" = ? , "
                       +pmd.getFieldName("Key",provider)+" = ? , "
                       +pmd.getFieldName("Value",provider)+" = ? "
                       +" WHERE "
                       +pmd.getFieldName("ApplicationId",provider)+" = ? "
                       +" AND  "
                       +pmd.getFieldName("SourceId",provider)+" = ? "
                       +" AND  "
                       +pmd.getFieldName("Type",provider)+" = ? "
                       +" AND  "
                       +pmd.getFieldName("Id",provider)+" = ? "
                       +" AND  "
                       +pmd.getFieldName("Key",provider)+" = ? "
                       +" AND  "
                       +pmd.getFieldName("Value",provider)+(image.value==null?" IS NULL":" = ?"));
         }
         // Parameters follow the SQL order: the six SET values from the fields, then the WHERE
         // values from the image.
         int parmIndex = 1;
         prep.setObject(parmIndex++,applicationId,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++,sourceId,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++,type,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++,id,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++,key,mapping.getJDBCTypeFor("String"));
         if(value==null)
            prep.setNull(parmIndex++,mapping.getJDBCTypeFor("byte[]"));
         else
            prep.setObject(parmIndex++,value,mapping.getJDBCTypeFor("byte[]"));
         prep.setObject(parmIndex++,image.applicationId,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++,image.sourceId,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++,image.type,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++,image.id,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++,image.key,mapping.getJDBCTypeFor("String"));
         // Bound only in the "= ?" variant, matching the parameter count of the chosen statement.
         if(image.value!=null)
            prep.setObject(parmIndex++,image.value,mapping.getJDBCTypeFor("byte[]"));
         int n = prep.executeUpdate();
         if(n==0)
         {
            // Restores fields and image from the transaction snapshot, when one exists, before
            // reporting the conflict.
            rollback(true);
            throw new UpdateException("ScriptOutput modified by other user!",this);
         }
         // The new image becomes the WHERE baseline for the next update.
         updateDBImage();
         dirty = false;
         stored = true;
         if(provider instanceof AtomicDBTransaction && !participatingInTransaction)
         {
            ((AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
         }
      }
      catch(Exception e)
      {
         // JSQL exceptions are passed on without logging; others are logged, then rethrown.
         if(!(e instanceof JSQLException))
            Log.error(e.getMessage());
         throw e;
      }
      finally
      {
         // The connection is returned on both success and failure.
         provider.returnConnection(dbc);
      }
   }

   /**
    * Insert current ScriptOutput into database.
    */
   private void insert()
   throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();
      DBMapping mapping = provider.getDBMapping();
      // The image is taken before executing so the transaction snapshot, if created here, reflects
      // the values being inserted.
      updateDBImage();
      DBConnection dbc = null;
      if(provider instanceof AtomicDBTransaction)
         dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
      else
         dbc = provider.getConnection();
      // Set before the INSERT; both catch blocks reset it so a failed insert leaves the object
      // unstored.
      stored = true;
      try
      {
         PreparedStatement prep = (PreparedStatement)dbc.getPreparedStatement("nl.quarara.matching.db.ScriptOutput.insert");
         if(prep==null)
         {
            prep = (PreparedStatement)dbc.getPreparedStatement("nl.quarara.matching.db.ScriptOutput.insert"
                      ,"INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "
                      +pmd.getFieldName("ApplicationId",provider)+", "
                      +pmd.getFieldName("SourceId",provider)+", "
                      +pmd.getFieldName("Type",provider)+", "
                      +pmd.getFieldName("Id",provider)+", "
                      +pmd.getFieldName("Key",provider)+", "
                      +pmd.getFieldName("Value",provider)
                      +") VALUES (?,?,?,?,?,?)");
         }
         // Parameters 1 to 6 follow the column order of the INSERT.
         prep.setObject(1,applicationId,mapping.getJDBCTypeFor("String"));
         prep.setObject(2,sourceId,mapping.getJDBCTypeFor("String"));
         prep.setObject(3,type,mapping.getJDBCTypeFor("String"));
         prep.setObject(4,id,mapping.getJDBCTypeFor("String"));
         prep.setObject(5,key,mapping.getJDBCTypeFor("String"));
         if(value==null)
            prep.setNull(6,mapping.getJDBCTypeFor("byte[]"));
         else
            prep.setObject(6,value,mapping.getJDBCTypeFor("byte[]"));
         prep.executeUpdate();
         updateDBImage();
         dirty = false;
         // Registers the object in the persistence cache; rollback removes it again when stored
         // reverts to false.
         DBPersistenceManager.cache(this);
         if(provider instanceof AtomicDBTransaction && !participatingInTransaction)
         {
            ((AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
         }
      }
      catch(CreateException e)
      {
         // CreateException is rethrown without logging; other failures are logged first.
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

   /**
    * Called by setters before setting some field.
    */
   public void preSet()
   throws Exception
   {
      // Construction skips validation and snapshots; those fields are written by the first save.
      if(underConstruction)
         return;
      validateProvider();
      // Snapshots a loaded object's database state before its first change so the UPDATE's WHERE
      // values match the row.
      if(currentDBImage==null && stored)
         updateDBImage();
      dirty = true;
   }

   private void validateProvider() throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();
      // A transaction provider that is set but not started rejects any modification.
      if(provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
      {
         throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
      }
   }

   /**
    * One copy of the six column values, used both as the current database image and inside
    * TransactionImage.
    */
   private static final class DBImage implements Serializable
   {
      private String applicationId;
      private String sourceId;
      private String type;
      private String id;
      private String key;
      private byte[] value;
   }

   /**
    * @see nl.quarara.jsql.DBTransactionListener
    */
   protected void updateTransactionImage()
   throws Exception
   {
      updateTransactionImage(false);
   }
   protected void updateTransactionImage(boolean forse)
   throws Exception
   {
      // Acts only for atomic-transaction providers, and only when no snapshot exists or forse is
      // true; it reads currentDBImage, which must already exist.
      ConnectionProvider provider = getConnectionProvider();
      if((transactionImage == null || forse) && provider instanceof AtomicDBTransaction)
      {
         if(transactionImage == null)
            transactionImage = new TransactionImage();
         if(transactionImage.dbImage == null)
            transactionImage.dbImage = new DBImage();
         transactionImage.dbImage.applicationId = currentDBImage.applicationId;
         transactionImage.dbImage.sourceId = currentDBImage.sourceId;
         transactionImage.dbImage.type = currentDBImage.type;
         transactionImage.dbImage.id = currentDBImage.id;
         transactionImage.dbImage.key = currentDBImage.key;
         transactionImage.dbImage.value = currentDBImage.value;
         transactionImage.stored = stored;
         transactionImage.deleted = deleted;
      }
   }

   public void rollback(boolean includeBOFields)
   throws Exception
   {
      // Cached relations may reflect rolled-back changes, so they are cleared before anything
      // else.
      if(relationalCache!=null)
         relationalCache.clear();
      updateDefered = false;
      // Without a snapshot there is nothing to restore beyond the cleared flags.
      if(transactionImage==null)
         return;
      // Restoring the image makes the next UPDATE match the row as the database rollback left it.
      currentDBImage.applicationId = transactionImage.dbImage.applicationId;
      currentDBImage.sourceId = transactionImage.dbImage.sourceId;
      currentDBImage.type = transactionImage.dbImage.type;
      currentDBImage.id = transactionImage.dbImage.id;
      currentDBImage.key = transactionImage.dbImage.key;
      currentDBImage.value = transactionImage.dbImage.value;
      // With true the visible fields revert too; with false the in-memory edits stay while the
      // image reverts.
      if(includeBOFields)
      {
         applicationId = transactionImage.dbImage.applicationId;
         sourceId = transactionImage.dbImage.sourceId;
         type = transactionImage.dbImage.type;
         id = transactionImage.dbImage.id;
         key = transactionImage.dbImage.key;
         value = transactionImage.dbImage.value;
      }
      stored = transactionImage.stored;
      deleted = transactionImage.deleted;
      participatingInTransaction = false;
      // An object not stored at the start of the transaction had its insert undone, so it leaves
      // the persistence cache.
      if(!stored)
         DBPersistenceManager.removeFromCache(this);
   }

   public void commit()
   throws Exception
   {
      // Deleted objects leave the cache; otherwise a forced snapshot makes the committed state the
      // baseline for a later rollback.
      if(deleted)
         DBPersistenceManager.removeFromCache(this);
      else
         //forse update
         updateTransactionImage(true); //hold on since there has been a succesful commit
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

   /**
    * Baseline for rollback: the database image plus the stored and deleted flags at that point.
    */
   private static final class TransactionImage implements Serializable
   {
      private DBImage dbImage;
      boolean stored;
      boolean deleted;
   }

   public int getDBId()
   {
      return dbd.getDBId();
   }

   public DBData getDBData()
   {
      return dbd;
   }

   protected boolean deferUpdate()
   throws Exception
   {
      // Returns false when deferral is disabled or no atomic transaction exists, so autoUpdate
      // saves at once.
      if(!deferUpdates)
         return false;
      if(!updateDefered)
      {
         ConnectionProvider provider = getConnectionProvider();
         // Registers with the transaction only once; later calls just report the flag.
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
      // Reports only presence; a cached null or deleted entry still counts.
      return relationalCache==null?false:relationalCache.containsKey(relation);
   }

   public Object addCachedRelationObject(String relation, Object object)
   {
      // With relation caching disabled the object is returned unchanged and nothing is stored.
      if(!cacheRelations)
         return object;
      if(relationalCache==null)
      {
         relationalCache = new HashMap();
      }
      // Lists are fixated before being cached.
      if(object instanceof ArrayListImpl)
      {
         ((ArrayListImpl)object).fixate();
      }
      relationalCache.put(relation,object);
      return object;
   }

   protected Object getCachedRelationObject(String relation)
   {
      if(relationalCache==null)
         return null;
      Object o = relationalCache.get(relation);
      // A deleted cached object reads as null.
      if(o instanceof BusinessObject_Impl)
         return ((BusinessObject_Impl)o).isDeleted()?null:o;
      if(o instanceof ArrayListImpl)
      {
         // Deleted elements are removed from a copy. Example: [A, B deleted, C] removes index 1, x
         // drops back to 0, and the next pass checks C at index 1.
         ArrayList list = ((ArrayListImpl)o).getBaseCopy();
         for(int x=0;x<list.size();x++)
         {
            if(((BusinessObject_Impl)list.get(x)).isDeleted())
               list.remove(x--);
         }
         return list;
      }
      return o;
   }

   public void clearCachedRelation(String relation)
   {
      // Removes one relation so the next lookup misses.
      if(relationalCache!=null)
         relationalCache.remove(relation);
   }


}
