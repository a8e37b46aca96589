/*
 * Represents one report layout header row, keyed by match source id, type and layout, and persists
 * it through the jsql framework. Each setter snapshots the last known database values and marks
 * the object dirty. It then saves at once, by an INSERT or by an optimistic UPDATE that matches
 * all six old column values, unless construction is running, updates are held, or an
 * AtomicDBTransaction provider defers them. Under such a provider the object registers as a
 * listener and keeps a transaction image, which commit advances and rollback restores. It also
 * caches related objects and queries its ReportLayoutDetail rows to count description fields and
 * build a sort ordering.
 */
package nl.quarara.matching.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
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
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutDetail;
import nl.quarara.matching.db.ReportLayoutDetailManagerFactory;
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.db.ReportLayoutHeaderDataBean;
import nl.quarara.matching.db.ReportLayoutHeaderPK;

import org.w3c.dom.DOMImplementation;

/**
 * Registers itself through addListener with an AtomicDBTransaction provider; commit and rollback
 * below move its images and flags to match how that transaction ended.
 */
public class ReportLayoutHeader_Impl implements ReportLayoutHeader,  BusinessObject_Impl, DBTransactionListener {

   private static final String APPLICATION = "mm";
   /**
    * Maps the logical attribute names used throughout (MatchSourceId, Type, Layout and so on) to
    * the table and column names of a given connection provider; every SQL string and every result
    * set read goes through it.
    */
   private static final PersistenceMetaData pmd = PersistenceMetaDataReportLayoutHeader.getInstance();
   private static final AttributeAccessor generalAccessor = new AttributeAccessor();
   protected static final boolean verbose = Log.debug();
   protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
   protected static final boolean autoUpdate = true;
   /**
    * Both settings are read once from DBConfig when the class loads: with cacheRelations off,
    * addCachedRelationObject stores nothing, and with deferUpdates off, deferUpdate always returns
    * false so each change saves immediately.
    */
   protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
   protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
    /**
     * Set once deferUpdate has handed this object to the transaction through setDeferedForUpdate;
     * while set, autoUpdate does not save and assureStorage does not force an insert. save, commit
     * and rollback clear it.
     */
    protected boolean updateDefered;
    /**
     * While true, autoUpdate marks the object dirty but skips the save, so set can apply several
     * setters and write once.
     */
    protected boolean holdUpdate;
    protected boolean dirty;
    /**
     * True once the row exists in the database, whether loaded or inserted; save uses it to choose
     * insert over update, and delete only issues a removal when it is set.
     */
    protected boolean stored;
    protected boolean deleted;
    /**
     * While true, preSet and autoUpdate return at once, so constructors can fill fields without
     * checking the transaction or writing to the database.
     */
    protected boolean underConstruction;
    protected boolean participatingInTransaction;
    /**
     * Lazily computed hash of the cache key; zero means it has not been computed yet.
     */
    protected int hashCode;
    protected transient HashMap relationalCache;
   /**
    * Snapshot of the database image and of the stored and deleted flags taken when this object
    * first joins an AtomicDBTransaction; rollback restores from it and commit moves it forward.
    */
   private TransactionImage transactionImage;
    /**
     * Column values as last read or written, used as the old values in the UPDATE's WHERE clause;
     * null until preSet, insert, delete or a transaction snapshot fills it.
     */
    private DBImage currentDBImage;

   protected DBData dbd;

   protected int matchSourceId;
   protected int type;
   protected String layout;
   protected String description;
   protected boolean landscape;
   protected boolean printTotal;
 
   /**
    * Uses the default DBData of the "mm" application.
    */
   protected ReportLayoutHeader_Impl() throws Exception {
      this(DBData.getDefaultDBData(APPLICATION));
   }

   protected ReportLayoutHeader_Impl(DBData _dbd) throws Exception {
      dbd = _dbd;
      this.initializeTheImplementationClass();
   }

   /**
    * Setters run with underConstruction set, so they neither validate the transaction nor save;
    * the finally block clears the flag even if a setter throws, so later changes persist normally.
    */
   protected ReportLayoutHeader_Impl(DBData _dbd,
      			 int _matchSourceId, 
      			 int _type, 
      			 String _layout ) throws Exception { 
      dbd = _dbd;
      this.initializeTheImplementationClass();
      try {
         underConstruction = true;
         this.setMatchSourceId( _matchSourceId );
         this.setType( _type );
         this.setLayout( _layout );
      } finally {
         underConstruction = false;
      }
   }

   /**
    * Only the exact ReportLayoutHeaderDataBean class is accepted; a subclass bean is rejected by
    * the name check before any field is set.
    */
   protected ReportLayoutHeader_Impl(DBData _dbd, ReportLayoutHeaderDataBean bean) throws Exception {
      dbd = _dbd;
      if (!bean.getClass().getName().equals("nl.quarara.matching.db.ReportLayoutHeaderDataBean")) {
         throw new IllegalArgumentException("JSQL: Tried to instantiate ReportLayoutHeader with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.ReportLayoutHeaderDataBean instead !");
      } // endif
      this.initializeTheImplementationClass();
      try {
         underConstruction = true;
         this.setMatchSourceId( bean.getMatchSourceId() );
         this.setType( bean.getType() );
         this.setLayout( bean.getLayout() );
         this.setDescription( bean.getDescription() );
         this.setLandscape( bean.getLandscape() );
         this.setPrintTotal( bean.getPrintTotal() );
      } finally {
         underConstruction = false;
      }
   }

   /**
    * Builds the object from the current row of an already positioned result set and marks it
    * stored, so its first save will be an UPDATE rather than an INSERT.
    */
   public ReportLayoutHeader_Impl(DBData _dbd, ResultSet rs) throws Exception {
      dbd = _dbd;
      this.loadData(rs);
      stored = true;
   }


   /**
    * Resets every field to its default before reading, so each column read here overwrites a known
    * value; the logical names are mapped to real column names for this object's provider.
    */
   public void loadData(ResultSet rs) throws Exception {
     this.initializeTheImplementationClass();
      ConnectionProvider provider = this.getConnectionProvider();
      matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId",provider) );
      type = rs.getInt(pmd.getFieldName("Type",provider) );
      layout = rs.getString(pmd.getFieldName("Layout",provider) );
      description = rs.getString(pmd.getFieldName("Description",provider) );
      landscape = rs.getBoolean(pmd.getFieldName("Landscape",provider) );
      printTotal = rs.getBoolean(pmd.getFieldName("PrintTotal",provider) );
      // The old database image is dropped because the fields now hold fresh column values; it is
      // rebuilt immediately only when a transaction image exists, since updateTransactionImage
      // copies from it.
      currentDBImage = null;
      if (transactionImage != null)
        updateDBImage();
   }


    protected ConnectionProvider getConnectionProvider() throws Exception {
      return DBPersistenceManager.getConnectionProvider(dbd);
    }


   /**
    * Builds the key from the three key getters, which on an unstored, undeferred object first save
    * it through assureStorage.
    */
   public Object getPrimaryKey() throws Exception {
      ReportLayoutHeaderPK key = new ReportLayoutHeaderPK();
      key.setMatchSourceId( this.getMatchSourceId() );
      key.setType( this.getType() );
      key.setLayout( this.getLayout() );
      return key;
   }

   /**
    * Each key getter calls assureStorage, so reading a key field of a new object inserts the row
    * unless updates are deferred or construction is running.
    */
   public int getMatchSourceId() throws Exception {
      this.assureStorage();
      return matchSourceId;
   }

   public int getType() throws Exception {
      this.assureStorage();
      return type;
   }

   public String getLayout() throws Exception {
      this.assureStorage();
      return layout;
   }

   /**
    * The non-key getters return the field directly and never trigger a save.
    */
   public String getDescription() throws Exception {
      return description;
   }

   public boolean getLandscape() throws Exception {
      return landscape;
   }

   public boolean getPrintTotal() throws Exception {
      return printTotal;
   }

   /**
    * Shared setter pattern: an unchanged value returns early with no write; otherwise preSet
    * snapshots the old image and checks the transaction, the field changes, and autoUpdate may
    * save immediately.
    */
   public void setMatchSourceId( int _matchSourceId) throws Exception {
      if ( _matchSourceId == this.getMatchSourceId() ) {
         return;
      } // endif
      this.preSet();
      matchSourceId = _matchSourceId;
      this.autoUpdate();
   }

   public void setType( int _type) throws Exception {
      if ( _type == this.getType() ) {
         return;
      } // endif
      this.preSet();
      type = _type;
      this.autoUpdate();
   }

   /**
    * Null is stored as an empty string, so a null layout never reaches the key, the cache key or
    * the SQL parameters.
    */
   public void setLayout( String _layout) throws Exception {
      if ( _layout == null ) {
         _layout = "";
      } // endif
      if ( _layout.equals(this.getLayout())) {
         return;
      } // endif
      this.preSet();
      layout = _layout;
      this.autoUpdate();
   }

   public void setDescription( String _description) throws Exception {
      if ( _description == null ) {
         _description = "";
      } // endif
      if ( _description.equals(this.getDescription())) {
         return;
      } // endif
      this.preSet();
      description = _description;
      this.autoUpdate();
   }

   public void setLandscape( boolean _landscape) throws Exception {
      if ( _landscape == this.getLandscape() ) {
         return;
      } // endif
      this.preSet();
      landscape = _landscape;
      this.autoUpdate();
   }

   public void setPrintTotal( boolean _printTotal) throws Exception {
      if ( _printTotal == this.getPrintTotal() ) {
         return;
      } // endif
      this.preSet();
      printTotal = _printTotal;
      this.autoUpdate();
   }

   /**
    * Defaults for a new or reloaded object; printTotal starts true while landscape starts false.
    */
   private void initializeTheImplementationClass() throws Exception  {
      matchSourceId = 0;
      type = 0;
      layout = "";
      description = "";
      landscape = false;
      printTotal = true;
   }


   /**
    * Copies the current field values into the database image, creating it on first use, then
    * offers that image to the transaction snapshot, which only takes it when no snapshot exists
    * yet.
    */
   protected void updateDBImage() throws Exception {
      if ( currentDBImage == null ) {
         currentDBImage = new DBImage();
      } // endif
      currentDBImage.matchSourceId = matchSourceId;
      currentDBImage.type = type;
      currentDBImage.layout = layout;
      currentDBImage.description = description;
      currentDBImage.landscape = landscape;
      currentDBImage.printTotal = printTotal;
      updateTransactionImage();
   }

   /**
    * Deleted objects reject any change with InvalidStateException. Otherwise the object is marked
    * dirty and saved only if the transaction does not defer it and no batch is holding updates.
    */
   private void autoUpdate() throws Exception {
      if ( underConstruction ) {
         return;
      } // endif
      if ( deleted ) {
         throw new InvalidStateException("ReportLayoutHeader is deleted!");
      } // endif
      dirty = true;
      if ( ! deferUpdate() ) {
         if ( ! holdUpdate ) {
            this.save();
         } // endif
      } // endif
   }

   /**
    * For an object not yet stored and not deferred, clears holdUpdate for the duration of the call
    * so autoUpdate inserts the row even inside a held batch. The previous hold value is restored
    * afterwards.
    */
   public void assureStorage() throws Exception {
      if ( !stored ) {
         if ( ! updateDefered ) {
            boolean pre = holdUpdate;
            holdUpdate = false;
            this.autoUpdate();
            holdUpdate = pre;
         } // endif
      } // endif
   }

   /**
    * A second call returns at once. An unstored object is only flagged deleted, with no SQL. For a
    * stored object, the first delete under a transaction snapshots the images and joins that
    * transaction so rollback can undo it; the manager then removes the row by primary key.
    */
   public void delete() throws Exception {
      if (deleted) {
         return;
      } // endif
      if (stored) {
         ConnectionProvider provider = this.getConnectionProvider();
         if(!participatingInTransaction
            && provider instanceof AtomicDBTransaction ) {
            if (currentDBImage == null)
                updateDBImage();
            updateTransactionImage();
            ((AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
            // The delete goes straight to the manager, so any deferral registered earlier is
            // dropped.
            updateDefered = false;
         } // endif
         ReportLayoutHeaderPK key = new ReportLayoutHeaderPK();
         key.setMatchSourceId( this.getMatchSourceId() );
         key.setType( this.getType() );
         key.setLayout( this.getLayout() );
         ((ReportLayoutHeaderManager_Impl)ReportLayoutHeaderManager_Impl.getInstance(dbd)).removeByPrimaryKey( key )  ;
      } // endif
      // Set after the removal, so if removeByPrimaryKey throws the object stays usable and not
      // deleted.
      deleted = true;
   }

   /**
    * Saves pending changes first, which throws on a deleted object. It then clears cached
    * relations and reloads every column from the row found by the current primary key.
    */
   public void refreshData() throws Exception {
      save();
      relationalCache = null;

      ResultSet rs = null;
      try {
         rs= ((ReportLayoutHeaderManager_Impl) ReportLayoutHeaderManager_Impl.getInstance(dbd)).getResultSet(  (ReportLayoutHeaderPK)this.getPrimaryKey() );
         loadData( rs );
      } catch( FinderException e ) {
         // No row under the current key means another session removed it; the FinderException is
         // turned into DeletedException.
         throw new DeletedException("Deleted by other user");
      } finally {
         if(rs!=null) {
            try { rs.close(); } catch (Exception e) { Log.error(e.getMessage()); }
         } // endif
      }
   }


   /**
    * Computed once from the cache key and then reused, so it does not follow later key changes. A
    * cache key whose hash is zero is recomputed on each call. Failures from getCacheKey surface as
    * RuntimeException carrying only the message.
    */
   public int hashCode() {
      if( hashCode == 0 ) {
          try {
              hashCode = getCacheKey().hashCode();
          } catch (Exception e) { throw new RuntimeException(e.getMessage()); }
      } // endif
      return hashCode;
   }  /* public int hashCode */

   /**
    * The text that the cache keys this object by, the same text that the manager looks it up with.
    */
   public String getCacheKey() {
      // Reads the fields directly rather than through the getters, so building the key never
      // triggers a save; for example dbId 3, matchSourceId 7, type 2 and layout A give
      // "-1321558482_3|7|2|A".
      return "-1321558482_" + this.getDBId() + "|" + matchSourceId + "|" + type + "|" + layout;
   }


   public ReportLayoutHeaderDataBean getDataBean() throws Exception {
      return this.getDataBean((ReportLayoutHeaderDataBean)null);
   }

   public ReportLayoutHeaderDataBean getReportLayoutHeaderDataBean() throws Exception {
      return this.getDataBean((ReportLayoutHeaderDataBean)null);
   }

   /**
    * Fills the given bean, or a new one when null, through the getters. For an unstored object,
    * reading the key fields can insert the row first.
    */
   private ReportLayoutHeaderDataBean getDataBean(ReportLayoutHeaderDataBean bean) throws Exception  {
      if ( bean == null ) {
         bean = new ReportLayoutHeaderDataBean();
      } // endif

      bean.setMatchSourceId( this.getMatchSourceId() );
      bean.setType( this.getType() );
      bean.setLayout( this.getLayout() );
      bean.setDescription( this.getDescription() );
      bean.setLandscape( this.getLandscape() );
      bean.setPrintTotal( this.getPrintTotal() );
      return bean;
   }

   /**
    * Equal only when both objects are this exact class with the same three key fields and the same
    * database id; the non-key fields are ignored. Any exception from the getters becomes a
    * RuntimeException.
    */
   public boolean equals(Object object) {
      try {
         if(object==null || !(object instanceof ReportLayoutHeader_Impl)) return false;

         ReportLayoutHeader_Impl bo = (ReportLayoutHeader_Impl)object;

         if ( bo.getMatchSourceId() != this.getMatchSourceId() ) return false;
         if ( bo.getType() != this.getType() ) return false;
         if ( bo.getLayout() == null ) {
            if ( this.getLayout() != null ) return false;
         } else {
            if ( !bo.getLayout().equals(this.getLayout()) ) return false;
         } // endif
         if ( bo.getClass() != this.getClass() ) return false;

         if( bo.getDBId() == this.getDBId() )
            return true;
         return false;
      } catch( Exception e ) { throw new RuntimeException( e.getMessage() ); }
   }

   public void update(ReportLayoutHeaderDataBean bean) throws Exception {
      this.set(bean);
   }

   /**
    * preSet runs once up front to validate the transaction and snapshot the old image. The six
    * setters then run with holdUpdate on, so none of them saves, and the final autoUpdate writes
    * all changes in one statement. The finally block restores the caller's hold flag even when a
    * setter fails.
    */
   public void set(ReportLayoutHeaderDataBean bean) throws Exception {
      this.preSet(); 
      boolean pre = holdUpdate;
      try {
         holdUpdate = true;
         this.setMatchSourceId( bean.getMatchSourceId() );
         this.setType( bean.getType() );
         this.setLayout( bean.getLayout() );
         this.setDescription( bean.getDescription() );
         this.setLandscape( bean.getLandscape() );
         this.setPrintTotal( bean.getPrintTotal() );
      } catch (Exception e) {
         throw e;
      } finally {
         holdUpdate = pre;
      } // endtry
      this.autoUpdate();
   }

   /**
    * Deleted objects throw InvalidStateException. A new object is inserted, and a stored one is
    * updated only when dirty, so saving an unchanged stored object runs no SQL. Any pending
    * deferral is cleared either way.
    */
   public void save() throws Exception {
      if ( deleted ) {
         throw new InvalidStateException(-1,"ReportLayoutHeader is deleted!");
      } // endif
      if ( !stored ) {
         insert();
      } else {
         if ( dirty ) {
           update();
         } // endif
      } // endif
      updateDefered = false;
   }

   /**
    * Writes the current field values with optimistic concurrency. A transaction provider supplies
    * its own connection for this object; otherwise a pooled connection is used and always returned
    * in the finally block.
    */
   private void update() throws Exception {
      ConnectionProvider provider = this.getConnectionProvider();
      DBMapping mapping = provider.getDBMapping();

      DBConnection con=null;
      if ( provider instanceof AtomicDBTransaction ) {
         con=((AtomicDBTransaction)provider).getConnectionForUpdate(this);
      } else {
         con=provider.getConnection();
      } // endif
      // The WHERE values come from this image, so preSet must have captured it before the fields
      // changed; if it were null, binding parameters 7 to 12 would fail.
      DBImage image = currentDBImage ;
      StringBuffer key = new StringBuffer("nl.quarara.matching.db.ReportLayoutHeader.save");
      PreparedStatement prep;
      StringBuffer statement;
      try {
         // The statement is prepared once per connection under this key and reused afterwards; it
         // is only built when the connection has no statement cached yet.
         prep=con.getPreparedStatement(key.toString());
         if ( prep == null ) {
            statement = new StringBuffer();
            statement.append(" UPDATE ");
            statement.append(provider.getPrefix());
            statement.append(pmd.getTableName(provider));
            statement.append(" SET ");
            statement.append(pmd.getFieldName("MatchSourceId",provider));
            statement.append(" = ? , ");
            statement.append(pmd.getFieldName("Type",provider));
            statement.append(" = ? , ");
            statement.append(pmd.getFieldName("Layout",provider));
            statement.append(" = ? , ");
            statement.append(pmd.getFieldName("Description",provider));
            statement.append(" = ? , ");
            statement.append(pmd.getFieldName("Landscape",provider));
            statement.append(" = ? , ");
            statement.append(pmd.getFieldName("PrintTotal",provider));
            statement.append(" = ? ");
            // Matching on all six old values, not just the key, makes the UPDATE touch no rows
            // when another session has changed any column since this object last read or wrote it.
            statement.append(" WHERE ");
            statement.append(pmd.getFieldName("MatchSourceId",provider));
            statement.append(" = ? ");
            statement.append(" AND  ");
            statement.append(pmd.getFieldName("Type",provider));
            statement.append(" = ? ");
            statement.append(" AND  ");
            statement.append(pmd.getFieldName("Layout",provider));
            statement.append(" = ? ");
            statement.append(" AND  ");
            statement.append(pmd.getFieldName("Description",provider));
            statement.append(" = ? ");
            statement.append(" AND  ");
            statement.append(pmd.getFieldName("Landscape",provider));
            statement.append(" = ? ");
            statement.append(" AND  ");
            statement.append(pmd.getFieldName("PrintTotal",provider));
            statement.append(" = ? ");
            prep=con.getPreparedStatement(key.toString(), statement.toString());
         } // endif
         int parmIndex=1;
         prep.setObject(parmIndex++, new Integer(matchSourceId),mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, new Integer(type),mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, layout,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, description,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, new Boolean(landscape),mapping.getJDBCTypeFor("boolean"));
         prep.setObject(parmIndex++, new Boolean(printTotal),mapping.getJDBCTypeFor("boolean"));
         // Parameters 1 to 6 carry the new values in SET order and 7 to 12 the old image values in
         // WHERE order; reordering either list breaks the binding.
         prep.setObject(parmIndex++, new Integer(image.matchSourceId),mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, new Integer(image.type),mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, image.layout,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.description,mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, new Boolean(image.landscape),mapping.getJDBCTypeFor("boolean"));
         prep.setObject(parmIndex++, new Boolean(image.printTotal),mapping.getJDBCTypeFor("boolean"));

         int n=prep.executeUpdate();
         // Zero rows updated means the row changed or vanished elsewhere: the fields are rolled
         // back to the transaction snapshot, when one exists, and UpdateException is thrown.
         if( n == 0 ) {
            this.rollback(true);
            throw new UpdateException("ReportLayoutHeader modified by other user!",this);
         } // endif
         updateDBImage();
         dirty = false;
         stored = true;
         // The first successful write inside a transaction registers this object as a listener
         // exactly once, guarded by participatingInTransaction.
         if(provider instanceof AtomicDBTransaction
            && ! participatingInTransaction) {
            ((AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
         } // endif

      } catch (Exception e) {
         // Framework exceptions are rethrown without logging; all other exceptions are logged and
         // then rethrown unchanged.
         if( ! (e instanceof JSQLException ) )
            Log.error(e.getMessage());
         throw e;
      } finally {
         provider.returnConnection(con);
      } // endtry
   }

   /**
    * Captures the database image before writing so a transaction snapshot exists even if the
    * insert later has to be rolled back, then inserts all six columns.
    */
   private void insert() throws Exception {
      ConnectionProvider provider = this.getConnectionProvider();
      DBMapping mapping = provider.getDBMapping();
      updateDBImage();
      DBConnection con=null;
      if ( provider instanceof AtomicDBTransaction ) {
         con=((AtomicDBTransaction)provider).getConnectionForUpdate(this);
      } else {
         con=provider.getConnection();
      } // endif

      PreparedStatement prep;
      StringBuffer statement;

      // Marked stored before the statement runs; both catch blocks reset it, so a failed insert
      // leaves the object unstored and the next save tries the insert again.
      stored = true;
      try {
         prep=con.getPreparedStatement("nl.quarara.matching.db.ReportLayoutHeader.insert");
         if ( prep == null ) {
            statement = new StringBuffer();
            statement.append("INSERT INTO ");
            statement.append(provider.getPrefix());
            statement.append(pmd.getTableName(provider));
            statement.append(" ( ");
            statement.append(pmd.getFieldName("MatchSourceId",provider));
            statement.append(", ");
            statement.append(pmd.getFieldName("Type",provider));
            statement.append(", ");
            statement.append(pmd.getFieldName("Layout",provider));
            statement.append(", ");
            statement.append(pmd.getFieldName("Description",provider));
            statement.append(", ");
            statement.append(pmd.getFieldName("Landscape",provider));
            statement.append(", ");
            statement.append(pmd.getFieldName("PrintTotal",provider));
            statement.append(") VALUES (?,?,?,?,?,?)");

            prep=con.getPreparedStatement("nl.quarara.matching.db.ReportLayoutHeader.insert", statement.toString());
         } // endif
         prep.setObject(1, new Integer(matchSourceId),mapping.getJDBCTypeFor("int"));
         prep.setObject(2, new Integer(type),mapping.getJDBCTypeFor("int"));
         prep.setObject(3, layout,mapping.getJDBCTypeFor("String"));
         prep.setObject(4, description,mapping.getJDBCTypeFor("String"));
         prep.setObject(5, new Boolean(landscape),mapping.getJDBCTypeFor("boolean"));
         prep.setObject(6, new Boolean(printTotal),mapping.getJDBCTypeFor("boolean"));

         prep.executeUpdate();

         // After a successful insert the image is refreshed, the object is clean, and it is put in
         // the persistence cache so lookups by key find this instance.
         updateDBImage();
         dirty = false;
         DBPersistenceManager.cache (this);

         if(provider instanceof AtomicDBTransaction
            && ! participatingInTransaction) {
            ((AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
         } // endif


      } catch ( CreateException e ) {
         // CreateException is rethrown without logging, while other exceptions below are logged
         // first.
         stored = false;
         throw e;
      } catch (Exception e) {
         stored = false;
         Log.error(e.getMessage());
         throw e;
      } finally {
         provider.returnConnection(con);
      } // endtry

   }

    /**
     * Called before each field change. It refuses to run when a transaction provider is inactive,
     * takes the old image of a stored object once so the UPDATE can match on it, and marks the
     * object dirty.
     */
    public void preSet() throws Exception {
        if ( underConstruction ) {
            return;
        } // endif

		this.validateProvider();
        if ( currentDBImage == null && stored ) {
            updateDBImage();
        } // endif

        dirty = true;
    } // endmethod

   /**
    * Only an AtomicDBTransaction provider is checked; other providers pass without any check.
    */
   private void validateProvider() throws Exception {
      ConnectionProvider provider = this.getConnectionProvider();
      if ( provider instanceof AtomicDBTransaction) {
         if (!(((AtomicDBTransaction)provider).isActive()) ) {
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
         } // endif
      } // endif
   }



    protected void updateTransactionImage() throws Exception {
        this.updateTransactionImage(false);
    }

    /**
     * Acts only under an AtomicDBTransaction provider. Without forse it snapshots only when no
     * transaction image exists, so later image updates leave the snapshot at its first values;
     * with forse, as in commit, the snapshot is overwritten. It requires currentDBImage to be
     * non-null, since it copies from it.
     */
    protected void updateTransactionImage(boolean forse) throws Exception {
        ConnectionProvider provider = this.getConnectionProvider();
        if ( ( transactionImage == null || forse ) && provider instanceof AtomicDBTransaction ) {
            if ( transactionImage == null ) {
                transactionImage = new TransactionImage();
            } // endif
            if ( transactionImage.dbImage == null ) {
                transactionImage.dbImage = new DBImage();
            } // endif
            transactionImage.dbImage.matchSourceId= currentDBImage.matchSourceId;
            transactionImage.dbImage.type= currentDBImage.type;
            transactionImage.dbImage.layout= currentDBImage.layout;
            transactionImage.dbImage.description= currentDBImage.description ;
            transactionImage.dbImage.landscape= currentDBImage.landscape;
            transactionImage.dbImage.printTotal= currentDBImage.printTotal;
            transactionImage.stored = stored;
            transactionImage.deleted = deleted;
        } // endif
    }

    /**
     * Clears cached relations and any deferral, then restores the database image, and when
     * includeBOFields is set also the field values, from the transaction snapshot. The stored and
     * deleted flags return to their snapshot values. update passes true so a failed optimistic
     * write also undoes the pending field changes.
     */
    public void rollback(boolean includeBOFields) throws Exception {
        if ( relationalCache != null ) {
            relationalCache.clear();
        }
        updateDefered = false;
        // if never set nothing has change
        if ( transactionImage == null ) {
            return;
        } // endif

        currentDBImage.matchSourceId= transactionImage.dbImage.matchSourceId;
        currentDBImage.type= transactionImage.dbImage.type;
        currentDBImage.layout= transactionImage.dbImage.layout;
        currentDBImage.description= transactionImage.dbImage.description ;
        currentDBImage.landscape= transactionImage.dbImage.landscape;
        currentDBImage.printTotal= transactionImage.dbImage.printTotal;

        if ( includeBOFields ) {
            matchSourceId= transactionImage.dbImage.matchSourceId;
            type= transactionImage.dbImage.type;
            layout= transactionImage.dbImage.layout;
            description= transactionImage.dbImage.description ;
            landscape= transactionImage.dbImage.landscape;
            printTotal= transactionImage.dbImage.printTotal;
        } // endif
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;
        participatingInTransaction = false;
        // An object that was unstored when the transaction began, such as one inserted within it,
        // leaves the cache because its row no longer exists.
        if ( ! stored )  {
            DBPersistenceManager.removeFromCache(this);
        } // endif
    }

    /**
     * A deleted object leaves the cache. Otherwise the snapshot is forced to the current database
     * image, so a later rollback returns to the committed state rather than the state before this
     * transaction. In both cases the object stops participating and is no longer deferred.
     */
    public void commit() throws Exception {
        if(deleted) {
            DBPersistenceManager.removeFromCache(this);
        } else {
            updateTransactionImage(true);
        } // endif
        participatingInTransaction = false;
        updateDefered = false;
    }
    public PersistenceMetaData getPersistenceMetaData() {
        return pmd;
    }
    public boolean isDeleted () {
        return deleted;
    }
    public int getDBId () {
        return dbd.getDBId();
    }

	public DBData getDBData() {
		return dbd;
	}
    /**
     * When deferral is configured and the provider is a transaction, the first call registers this
     * object with setDeferedForUpdate and later calls just report true. Without a transaction
     * provider it returns false, so autoUpdate saves at once.
     */
    protected boolean deferUpdate() throws Exception {
        if ( ! deferUpdates ) {
            return false;
        } // endif
        if ( ! updateDefered ) {
            ConnectionProvider provider = this.getConnectionProvider();
            if ( provider instanceof AtomicDBTransaction ) {
                ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
                updateDefered = true;
            }
        }
        return updateDefered;
    }

    /**
     * Reports whether a key is present, even when the stored value is null.
     */
    protected boolean isCachedRelation(String relation) {
        return relationalCache == null? false : relationalCache.containsKey(relation);
    }

    /**
     * Array lists are fixated before caching. The object is returned either way, so callers can
     * wrap a lookup with this call whether or not caching is enabled.
     */
    public Object addCachedRelationObject(String relation, Object object) {
        if (!cacheRelations ) {
            return object;
        }
        if (relationalCache == null) {
            relationalCache = new HashMap();
        }
        if (object instanceof ArrayListImpl) {
            ((ArrayListImpl)object).fixate();
        }
        relationalCache.put(relation, object);
        return object;
    }

    /**
     * A cached single object that has since been deleted reads as null. A cached list is returned
     * as a copy of its base list with deleted members removed, leaving the cached list itself
     * unchanged.
     */
    protected Object getCachedRelationObject(String relation) {
        if (relationalCache == null) {
            return null;
        }
        Object o = relationalCache.get(relation);
        if (o instanceof BusinessObject_Impl ) {
            return ((BusinessObject_Impl)o).isDeleted() ? null : o;
        } else if (o instanceof ArrayListImpl) {
            ArrayList list = ((ArrayListImpl)o).getBaseCopy();
            for (int x=0;x<list.size();x++) {
                if (((BusinessObject_Impl)list.get(x)).isDeleted()) {
                    // Decrementing x after a removal re-checks the element that moved into that
                    // slot; for [a, b deleted, c], b is removed at index 1 and c, now at 1, is
                    // checked next.
                    list.remove(x--);
                } // endif
            } // endfor
            return list;
        } // endif
        return o;
    }

    public void clearCachedRelation(String relation) {
        if (relationalCache != null) {
            relationalCache.remove(relation);
        }
    }


   /**
    * Column values as the database is believed to hold them; copied field by field because the
    * fields are private and the image is reused instead of replaced.
    */
   private final static class DBImage implements Serializable {
   

      private int matchSourceId;
      private int type;
      private String layout;
      private String description;
      private boolean landscape;
      private boolean printTotal;
   }


   /**
    * The first database image, stored flag and deleted flag seen in the current transaction, which
    * rollback restores.
    */
   private final static class TransactionImage implements Serializable {
      private DBImage dbImage;
      boolean stored;
      boolean deleted;
   }

   /**
    * Selects the detail rows whose three key columns equal this header's fields, read directly
    * without triggering a save, ordered by seqNr. For matchSourceId 5, type 1 and layout it's, the
    * filter is matchSourceId=5 AND type=1 AND layout='it''s'.
    */
   @Override
   public Collection<ReportLayoutDetail> getReportLayoutDetails() throws Exception {
	   StringBuilder filter = new StringBuilder();
	   filter.append("matchSourceId").append("=").append(this.matchSourceId).append(" AND ");
	   filter.append("type").append("=").append(this.type).append(" AND ");
	   filter.append("layout").append("='").append(quoteLiteral(this.layout)).append("'");
	   
       ExecutableQuery query = QueryFactory.create( 
               (ReportLayoutDetailManager_Impl)ReportLayoutDetailManagerFactory.getInstance(this.dbd), filter.toString());
       query.setOrdering("seqNr");
       
       return query.getCollection();
   }

	/**
	 * Builds an ordering clause from this layout's details in seqNr order, using the value field
	 * names that MatchSourceBO gives for the match source and the primary flag. Details whose
	 * source field has no mapped name are skipped.
	 */
	@Override
	public String getOrdering(MatchSource matchSource, boolean primary) throws Exception {
		
	   StringBuilder order = new StringBuilder();
		
       HashMap<String, String> valueFields = MatchSourceBO.getValueFieldNameFor(matchSource, primary);
       Collection<ReportLayoutDetail> detailsCollection = getReportLayoutDetails();
       Iterator<ReportLayoutDetail> details= detailsCollection.iterator();

       while (details.hasNext()) {
    	   ReportLayoutDetail detail = details.next();
    	   String orderingField = valueFields.get(detail.getSourceFieldId());
          if (orderingField != null) {
             if(order.length() > 0) {
                order.append(", ");
             } // endif
         	// A sorting order of exactly "D" sorts descending and any other value ascending; two
         	// mapped details, amount with D and date with A, yield "amount descending, date
         	// ascending".
         	order.append(orderingField).append(detail.getSortingOrder().equals("D") ? " descending" : " ascending");
          } // endif
       }
       
       // When no detail maps to a field, the result falls back to ordering on legacyKey, so it is
       // never empty.
       if (order.length() == 0) {
          order.append("legacyKey");
       } // endif
		
       return order.toString();
	} 
	
	/**
	 * Counts this header's details whose appendDescription column is 'true', using the same key
	 * filter as getReportLayoutDetails.
	 */
	@Override
	public int getNrOfDescriptionFields() throws Exception {
	   StringBuilder filter = new StringBuilder();
	   filter.append("matchSourceId").append("=").append(this.matchSourceId).append(" AND ");
	   filter.append("type").append("=").append(this.type).append(" AND ");
	   filter.append("layout").append("='").append(quoteLiteral(this.layout)).append("' AND ");
	   filter.append("appendDescription").append("='true'");
	   
       ExecutableQuery query = QueryFactory.create( 
               (ReportLayoutDetailManager_Impl)ReportLayoutDetailManagerFactory.getInstance(this.dbd), filter.toString());
	   
	   return query.getCollection().size();
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; null becomes an
	 * empty string.
	 */
	private static String quoteLiteral(String value) {
	   return value == null ? "" : value.replace("'", "''");
	}
}
