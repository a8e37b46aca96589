/*
 * A persistent business object holding an object id and three text attributes, mapped to one
 * database table row through the jsql persistence metadata. Setters turn null into an empty string
 * and skip unchanged values. Otherwise they call preSet, which checks the transaction and
 * snapshots the stored id, and then autoUpdate, which saves at once, holds the save during set, or
 * defers it to an AtomicDBTransaction. save inserts a new object or runs an UPDATE keyed on the
 * last persisted id kept in a DBImage. Under an AtomicDBTransaction the object registers as
 * listener and keeps a TransactionImage so rollback can restore the id and the stored and deleted
 * flags, while commit refreshes that snapshot.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;

import nl.quarara.jsql.BusinessObject_Impl;

/**
 * Besides the generated interface it implements the jsql business-object and transaction-listener
 * contracts, which is how a transaction calls back commit and rollback on this object.
 */
public class GebruiksgroepExtend_Impl
	implements nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtend, nl.quarara.jsql.BusinessObject_Impl, nl.quarara.jsql.DBTransactionListener{

   /**
    * Static data
   */
   private static final String APPLICATION = "verzorgingsgebied";
   
   /**
    * Supplies the table name and column names per connection provider; every SELECT column read,
    * INSERT and UPDATE in this class builds its names through it.
    */
   private static final nl.quarara.jsql.sql.PersistenceMetaData pmd  = PersistenceMetaDataGebruiksgroepExtend.getInstance();
   
   private static final nl.quarara.jsql.sql.AttributeAccessor generalAccessor = new nl.quarara.jsql.sql.AttributeAccessor();
 
   protected final static boolean verbose = nl.quarara.jeelog.Log.debug();
    
   protected final static org.w3c.dom.DOMImplementation domImplementation = nl.quarara.jsql.DBConfig.getDOMImplementation();  
   
   protected final static boolean autoUpdate = true;
   
   /**
    * Read once at class load; when false, addCachedRelationObject returns the object without
    * storing it, so the relation cache stays empty.
    */
   protected final static boolean cacheRelations = nl.quarara.jsql.DBConfig.getCacheObjectRelations();
   
   /**
    * Read once at class load; when true and the provider is an AtomicDBTransaction, changes are
    * handed to the transaction instead of being saved at once (see deferUpdate).
    */
   protected final static boolean deferUpdates = nl.quarara.jsql.DBConfig.getDeferUpdates();
   
   /**
    * True once the object is registered with the transaction as deferred; save, commit and
    * rollback clear it, and while set assureStorage does not force a save.
    */
   protected boolean updateDefered;
   /**
    * While true, autoUpdate marks the object dirty but does not save; set raises it so a
    * multi-attribute change ends in one save, and assureStorage lowers it to force one.
    */
   protected boolean 	holdUpdate;
   protected boolean 	dirty;  
   /**
    * True when the row is known to exist in the database; save chooses UPDATE when true and INSERT
    * when false.
    */
   protected boolean	stored;   
   protected boolean 	deleted;   
   /**
    * Raised by the constructors while they fill fields, so preSet and autoUpdate return at once
    * and nothing is marked dirty or saved.
    */
   protected boolean underConstruction; 
   /**
    * True after the object registered itself as listener of the current AtomicDBTransaction; it
    * prevents a second registration and is cleared by commit and rollback.
    */
   protected boolean participatingInTransaction;  
   
   /**
    * Filled lazily by hashCode; zero means not yet computed.
    */
   protected int hashCode;
   
   /**
    * Maps relation names to cached related objects or lists; transient, so it is not serialized,
    * and refreshData and rollback discard its contents.
    */
   protected transient java.util.HashMap relationalCache;
 
   
   /**
    * Snapshot of the persisted id and the stored and deleted flags, taken when the object first
    * joins a transaction and restored by rollback.
    */
   private TransactionImage transactionImage;
   /**
    * Holds the objId as last written to or read from the database; update binds it in the WHERE
    * clause, so a changed objId still targets the old row.
    */
   private DBImage 			currentDBImage;
   
   
   /**
    * Identifies the database namespace; the connection provider, the manager instance and the
    * cache key are all derived from it.
    */
   protected nl.quarara.jsql.DBData dbd;
   

   
   /**
    * Specific attributes
   */
   protected long objId			;
protected String gebruiksgroepJobq			;
protected String gebruiksgroepcode			;
protected String gebruiksgroepJobqLaatst			;
	

   
   /**
    * Default constructor for general namespace
	* @throws Exception 
    */
   protected GebruiksgroepExtend_Impl()
   																											throws Exception
   {
      // Delegates with the default DBData for the application name defined above.
      this(
          nl.quarara.jsql.DBData.getDefaultDBData(APPLICATION)
      );
   }
   
   /**
    * Default constructor for specific namespace
    * @throws Exception 
    */
   protected GebruiksgroepExtend_Impl(nl.quarara.jsql.DBData _dbd)
                                                                        															throws Exception
   {
      // dbd must be set before anything else, because getConnectionProvider looks the provider up
      // from it.
      dbd = _dbd;
		
      initializeTheImplementationClass();
      try {
          underConstruction = true;
				
         // Only a direct instance draws a new id here; for a subclass objId stays at the 0 set by
         // initializeTheImplementationClass.
         if(getClass() == GebruiksgroepExtend_Impl.class)
         {
            // The id comes from the generator for this entity name over the current provider;
            // stored is still false, so the first save will INSERT.
            objId = (nl.quarara.jsql.sql.DBObjectIDGenerator.getNewID("nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtend",getConnectionProvider()));
         }

		  } finally { underConstruction=false; }		
   }
   
   /**
    * Constructor from a DataBean
    * @throws Exception 
    */
   protected GebruiksgroepExtend_Impl(nl.quarara.jsql.DBData _dbd,nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendDataBean bean )
   																								         									throws Exception
  	{
     		
      dbd = _dbd;
       
      // The check compares exact class names, so a subclass of the data bean is rejected as well
      // as any unrelated class.
      if(!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendDataBean"))
         throw new IllegalArgumentException("JSQL: Tried to instantiate GebruiksgroepExtend with " + bean.getClass().getName() + "!! Use " + "nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendDataBean" +  " instead !");
      
      initializeTheImplementationClass();
   
		// As in the default constructor, a new id is drawn only for a direct instance.
		if(getClass() == GebruiksgroepExtend_Impl.class) {
			objId = (nl.quarara.jsql.sql.DBObjectIDGenerator.getNewID("nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtend",getConnectionProvider()));
		}
      
		try {
			// With underConstruction raised, the setters below only normalize and assign: preSet
			// and autoUpdate return at once, so the object is neither dirty nor saved; null bean
			// values end up as empty strings.
			underConstruction = true;
				
			setGebruiksgroepJobq(bean.getGebruiksgroepJobq());
			setGebruiksgroepcode(bean.getGebruiksgroepcode());
			setGebruiksgroepJobqLaatst(bean.getGebruiksgroepJobqLaatst());

		} finally { underConstruction=false; }
	}
	   
   /**
    * Constructor from a ResultSet
    * @throws Exception 
   */
   public GebruiksgroepExtend_Impl(nl.quarara.jsql.DBData _dbd,java.sql.ResultSet rs)
                                                                    													throws Exception
   {
      dbd = _dbd;
	  // Reads the row the ResultSet cursor currently points at, so the caller must have positioned
	  // it.
	  loadData(rs);
	  // Marks the row as existing so later saves run UPDATE rather than INSERT; dirty stays false.
	  stored = true;
   }
   
   /**
    * Loads the attributes from the current row of a ResultSet
   * @throws Exception 
   */
   public void loadData(java.sql.ResultSet rs )
                                                                         													throws Exception
   {
      // Resets every attribute to its default before the column values overwrite them.
      initializeTheImplementationClass();
           
      nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
               
      // Column names are resolved per provider through the metadata, so the same code reads
      // whatever physical names the mapping assigns.
      this.objId = (rs.getLong(pmd.getFieldName("objId", provider)));
this.gebruiksgroepJobq = (rs.getString(pmd.getFieldName("GebruiksgroepJobq", provider)));
this.gebruiksgroepcode = (rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)));
this.gebruiksgroepJobqLaatst = (rs.getString(pmd.getFieldName("GebruiksgroepJobqLaatst", provider)));
	   // An existing DB image takes the freshly loaded objId; otherwise the next preSet or update snapshots it.
	   if(currentDBImage != null) currentDBImage.objId = objId;
}
  
  
   /**
    * Trim from blanks and null
    */    
   private String trim(String in)
   {
      // Null passes through unchanged; since setters store "" for null, a null can only reach the
      // getters from a database value loaded as null.
      return (in == null? in : in.trim());
   }   
   
   
   /**
    * Retrieve the current nl.quarara.jsql.sql.ConnectionProvider from the DBPersistenceManager
    * @throws Exception 
    */
   protected nl.quarara.jsql.sql.ConnectionProvider getConnectionProvider()
                                                                                  														 	throws Exception
   {
	  // Looked up again on every call, so the provider or transaction active at call time is the
	  // one used.
	  return nl.quarara.jsql.DBPersistenceManager.getConnectionProvider(dbd);
   }

   /**
    * Returns the primary or attribute key 
    * @throws Exception 
    */
   public Object getPrimaryKey()
											throws Exception
   { return (Object) new Long(getObjId()); }
 

   
      /**
    * Object id
   * @throws Exception 
   */
   @Override
   public long getObjId()
                                                                   														throws Exception
   {
      // Reading the id first forces an unsaved object to be inserted, unless the save is deferred,
      // so the returned id normally refers to an existing row.
      assureStorage();
      return this.objId;
   }

   
      /**
    * gebruiksgroepJobq
   * @throws Exception 
   */
   @Override
   public String getGebruiksgroepJobq()
                                                                   														throws Exception
   {
      // Getters trim, so a stored "AB  " is returned as "AB".
      return trim(this.gebruiksgroepJobq			);
   }

   
      /**
    * gebruiksgroepcode
   * @throws Exception 
   */
   @Override
   public String getGebruiksgroepcode()
                                                                   														throws Exception
   {
      return trim(this.gebruiksgroepcode			);
   }

   
      /**
    * gebruiksgroepJobqLaatst
   * @throws Exception 
   */
   @Override
   public String getGebruiksgroepJobqLaatst()
                                                                   														throws Exception
   {
      return trim(this.gebruiksgroepJobqLaatst			);
   }

   
	  /**
       * gebruiksgroepJobq
      * @throws Exception 
   * @param _gebruiksgroepJobq
      */
   @Override
   public void setGebruiksgroepJobq(String _gebruiksgroepJobq)
												throws Exception
   {
      // Null is stored as "", so setting null on an empty attribute changes nothing.
      if (_gebruiksgroepJobq == null) _gebruiksgroepJobq = "";
      // The comparison uses the trimmed getter: with the field holding "AB", setting "AB " differs
      // and proceeds, while with "AB " stored, setting "AB" counts as equal and returns early.
      if(_gebruiksgroepJobq.equals(getGebruiksgroepJobq())) return;
      
      
      // preSet runs before the assignment so the snapshot and the transaction check happen while
      // the old value is still in place; afterwards autoUpdate may save at once.
      preSet();
      this.gebruiksgroepJobq			= _gebruiksgroepJobq;
      autoUpdate();
   }
      
	  /**
       * gebruiksgroepcode
      * @throws Exception 
   * @param _gebruiksgroepcode
      */
   @Override
   public void setGebruiksgroepcode(String _gebruiksgroepcode)
												throws Exception
   {
      if (_gebruiksgroepcode == null) _gebruiksgroepcode = "";
      // Same normalization and unchanged-value check as the other setters.
      if(_gebruiksgroepcode.equals(getGebruiksgroepcode())) return;
      
      
      preSet();
      this.gebruiksgroepcode			= _gebruiksgroepcode;
      autoUpdate();
   }
      
	  /**
       * gebruiksgroepJobqLaatst
      * @throws Exception 
   * @param _gebruiksgroepJobqLaatst
      */
   @Override
   public void setGebruiksgroepJobqLaatst(String _gebruiksgroepJobqLaatst)
												throws Exception
   {
      if (_gebruiksgroepJobqLaatst == null) _gebruiksgroepJobqLaatst = "";
      // Same normalization and unchanged-value check as the other setters.
      if(_gebruiksgroepJobqLaatst.equals(getGebruiksgroepJobqLaatst())) return;
      
      
      preSet();
      this.gebruiksgroepJobqLaatst			= _gebruiksgroepJobqLaatst;
      autoUpdate();
   }
      

 	  /**
    * Initialize all attributes
    */
   private void initializeTheImplementationClass()
   																													throws Exception
   {
      // Defaults are id 0 and empty strings, not null.
      this.objId = 0;
this.gebruiksgroepJobq = "";
this.gebruiksgroepcode = "";
this.gebruiksgroepJobqLaatst = "";
	}


   /**
    * Creates the image on first use and copies the current objId into it, then takes a transaction
    * snapshot if none exists yet.
    */
   protected void updateDBImage()
   																													throws Exception
   {
      if(currentDBImage == null)
         currentDBImage = new DBImage();
         
      currentDBImage.objId = objId;
	   updateTransactionImage();
   }
   
    /**
	* Changes can be send to the database
    */
   private void autoUpdate()
   																													throws Exception
   {
      // Internal assignments by the constructors never trigger saves or the deleted check.
      if(underConstruction) return; //changes are made internally: no autoupdate !
      
 		// Any change to a deleted object is rejected here.
 		if( deleted )  
	  		throw new nl.quarara.jsql.exception.InvalidStateException("GebruiksgroepExtend is deleted!");
      
      dirty = true;
  	  // When the change is deferred to the transaction nothing is written now; otherwise it is
  	  // saved unless set is holding updates.
  	  if ( !deferUpdate() ) {
        if ( !holdUpdate ) 
        	save();
  	  }
   }
 
   
   /**
    * Forces an insert of an object that is not stored yet, lowering holdUpdate for the call and
    * then putting back its previous value; deferred objects are left alone, and for an unstored
    * deleted object autoUpdate throws InvalidStateException.
    */
   public void assureStorage()
                                                              														 														throws Exception
   {
  	if (!stored && !updateDefered) {
  		boolean pre = holdUpdate;
  		holdUpdate = false;
     	autoUpdate();
     	holdUpdate = pre;
  	}
   }

   
   @Override
   public void delete()
   																													throws Exception
   {
      // A second delete is a no-op.
      if ( deleted ) return;
      
      if ( stored ) {
          
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();

        // Inside a transaction the object snapshots its state and registers as listener before the
        // row is removed, so a rollback can bring back stored true and deleted false; an object
        // that was never stored is only flagged.
        if ( !participatingInTransaction && provider instanceof nl.quarara.jsql.AtomicDBTransaction ) {
              if(currentDBImage == null)
                    updateDBImage();
              updateTransactionImage();
              ((nl.quarara.jsql.AtomicDBTransaction)provider).addListener( this );
              participatingInTransaction = true;
              updateDefered = false;
        } 
        ((GebruiksgroepExtendManager_Impl)
        		GebruiksgroepExtendManager_Impl.getInstance(dbd))
          	.removeByPrimaryKey(getObjId());
      }

      // Set even for objects never stored; after this, save and the setters throw.
      deleted = true;
   }

   
   /**
    * Writes pending changes first, drops cached relations, then reloads all attributes from the
    * manager's result set for the primary key; a FinderException means the row is gone and is
    * reported as DeletedException.
    */
   public void refreshData()
   																						throws Exception
   {
       save();
       relationalCache = null;
       java.sql.ResultSet rs = null;
       try {
          rs = ((GebruiksgroepExtendManager_Impl) GebruiksgroepExtendManager_Impl.getInstance(dbd)).getResultSet((Long)getPrimaryKey());
          loadData(rs);
       }
       catch(nl.quarara.jsql.exception.FinderException foe) {
          throw(new nl.quarara.jsql.exception.DeletedException("Deleted by other user"));
       }
       finally{
          if(rs!= null){
            // A failure to close is logged, not rethrown.
            try{rs.close();}
            catch(Exception e1){nl.quarara.jeelog.Log.error(e1.getMessage());}
          }
       }
 
   }
   
   
   @Override
   public int hashCode()
   {
      // Computed once from getCacheKey and then kept; a key whose hash happens to be 0 is
      // recomputed on each call.
      if(hashCode == 0) {
         try{
            hashCode = getCacheKey().hashCode();
         }
         catch(Exception e)
         {
            throw new RuntimeException(e.getMessage());
         }
            
      }
      return this.hashCode;
   }

   /**
    * The text that the cache keys this object by, the same text that the manager looks it up with.
    */
   public String getCacheKey()
   {
      // The key joins a fixed prefix, the database id and the objId, so database id 3 and objId 42
      // give the prefix followed by "3|42".
      return "1774212798_" + 
               this.dbd.getDBId() + "|" + this.objId;
   }
   

   @Override
   public nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendDataBean getDataBean()
                                                                                        throws Exception
   {
      return getDataBean(null);
   }
   
   	@Override
   	public nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendDataBean getGebruiksgroepExtendDataBean()
                                                                                        		throws Exception
	{
		return getDataBean(null);
	}
   
   
   /**
    * Fills a new bean when none is given; values come through the getters, so they are trimmed,
    * and the objId is not copied into the bean.
    */
   private nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendDataBean getDataBean(nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendDataBean bean)
                                                                                              throws Exception
   {
      if(bean == null){
         bean = new nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendDataBean();
      }
                     
      bean.setGebruiksgroepJobq(getGebruiksgroepJobq());
      bean.setGebruiksgroepcode(getGebruiksgroepcode());
      bean.setGebruiksgroepJobqLaatst(getGebruiksgroepJobqLaatst());

      return bean;
   }
   

   @Override
   public boolean equals(Object object)
   {
      try {
         // Equality requires the same objId, the same runtime class and the same database id;
         // getObjId may insert either object, and a checked exception becomes a RuntimeException.
         if(object == null || !(object instanceof GebruiksgroepExtend_Impl)) return false;
         
         GebruiksgroepExtend_Impl bo = (GebruiksgroepExtend_Impl)object;
         
         if(bo.getObjId() != this.getObjId())
            return false;
            
         if(bo.getClass() != this.getClass())
            return false;
         
         if(!(bo.getDBId() == this.getDBId())) {
            return false;
         } 

         return true;
      
         } catch(Exception e) { throw new RuntimeException(e.getMessage()); }
   }

   
   @Override
   public void update(nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendDataBean bean)
   																									throws Exception
   {
	  set(bean);
   }


   public void set(nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtendDataBean bean)
   																									throws Exception
   {
   		// preSet runs once up front so the transaction check and snapshot happen before any field
   		// changes; since autoUpdate also marks dirty, a stored object is updated even when no
   		// attribute changed.
   		preSet();
      
      boolean pre = holdUpdate;
      
      // holdUpdate stops each setter from saving on its own, so the three assignments are written
      // together by the final autoUpdate.
      try {
         holdUpdate = true;
      
         
         setGebruiksgroepJobq(bean.getGebruiksgroepJobq());
         setGebruiksgroepcode(bean.getGebruiksgroepcode());
         setGebruiksgroepJobqLaatst(bean.getGebruiksgroepJobqLaatst());

      } catch ( Exception e ) { 
         throw e;
      } finally { 
         // Restores the previous value rather than false, so an outer holder keeps its hold.
         holdUpdate = pre; 
      }
   
      autoUpdate();
   }

   
   @Override
   public void save()
   																													throws Exception
   {
      if(deleted)
         throw new nl.quarara.jsql.exception.InvalidStateException(-1, "GebruiksgroepExtend is deleted!");
         
      // Never-stored objects are inserted, dirty stored ones updated, and a clean stored object
      // writes nothing; the deferred flag is cleared in every case.
      if ( !stored ) {
         insert();
      } else if ( dirty ) {
	 	 update();
      }   
      updateDefered = false;
   }
   

   private void update()
   																													throws Exception
   {
        
	  nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
      nl.quarara.jsql.sql.DBMapping mapping = provider.getDBMapping();
      nl.quarara.jsql.sql.DBConnection dbc;
      // Inside a transaction the connection comes from the transaction for this object, so the
      // write joins it.
      if (provider instanceof nl.quarara.jsql.AtomicDBTransaction )
        	dbc = ( (nl.quarara.jsql.AtomicDBTransaction) provider ).getConnectionForUpdate( this );
      else
        	dbc = provider.getConnection();
     
      DBImage image = currentDBImage;
      
      // The prepared statement is cached on the connection under this key; it is built only when
      // the connection returns none for it.
      StringBuffer key = new StringBuffer();
      key.append("nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtend");
      key.append(".save");
		     
      try {
         java.sql.PreparedStatement prep = dbc.getPreparedStatement(key.toString());

		 if(prep == null) {
            prep = dbc.getPreparedStatement(key.toString(),
               " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) +
 					" SET "  + 
 					pmd.getFieldName("objId", provider) + " = ? " + ", " +
pmd.getFieldName("GebruiksgroepJobq", provider) + " = ? " + ", " +
pmd.getFieldName("Gebruiksgroepcode", provider) + " = ? " + ", " +
pmd.getFieldName("GebruiksgroepJobqLaatst", provider) + " = ? " + " WHERE " +
 					pmd.getFieldName("objId", provider) + " = ? "
 			);
	      }

         int parmIndex = 1;
         // Parameters follow the SQL order: the current id, the three strings, then image.objId
         // for the WHERE; if the id changed from 5 to 7, 7 is bound in SET and 5 in WHERE.
         prep.setObject(parmIndex++, new Long(this.objId),mapping.getJDBCTypeFor("long"));
prep.setObject(parmIndex++, this.gebruiksgroepJobq			 ,mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, this.gebruiksgroepcode			 ,mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, this.gebruiksgroepJobqLaatst			 ,mapping.getJDBCTypeFor("String"));

            prep.setObject(parmIndex++, new Long(image.objId),mapping.getJDBCTypeFor("long"));
    
         int n = prep.executeUpdate();
         // Zero rows means the row was removed or its id changed elsewhere; the transaction
         // snapshot is restored, including objId, before UpdateException is thrown.
         if ( n == 0 ) {
         	rollback(true);
            throw new nl.quarara.jsql.exception.UpdateException("GebruiksgroepExtend modified by other user!",this);
         }
         // After success the image takes the current id, so the next update targets the row as it
         // now is.
         updateDBImage();

         dirty = false;
         stored = true;
             
         // Registers once with the transaction so it will receive commit or rollback.
         if( provider instanceof nl.quarara.jsql.AtomicDBTransaction && !participatingInTransaction ) {
            ((nl.quarara.jsql.AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
         } 
      } catch ( Exception e ) {
         // jsql exceptions are rethrown without logging; any other exception is logged first.
         if(!(e instanceof nl.quarara.jsql.exception.JSQLException))
            nl.quarara.jeelog.Log.error(e.getMessage());
         throw e;
      } finally {
         // The connection is returned whether the update succeeded or failed.
         provider.returnConnection( dbc );
      }
   } 

   
   private void insert()
   																													throws Exception
   {
      nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
      nl.quarara.jsql.sql.DBMapping mapping = provider.getDBMapping();      
        
      
      // The snapshot is taken while stored is still false, so a later rollback marks the object
      // unstored and removes it from the cache.
      updateDBImage();
      nl.quarara.jsql.sql.DBConnection dbc;
	  if (provider instanceof nl.quarara.jsql.AtomicDBTransaction )
       dbc = ( (nl.quarara.jsql.AtomicDBTransaction) provider ).getConnectionForUpdate( this );
	  else
       dbc = provider.getConnection();
      
      // Set before executing and reset in both catch blocks, so a failed insert is retried as an
      // insert on the next save.
      stored = true;
      try {
         java.sql.PreparedStatement prep = dbc.getPreparedStatement
            ("nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtend.insert");

		 if(prep == null) {
            prep = dbc.getPreparedStatement
            ("nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepExtend.insert",
      			"INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " +
 					pmd.getFieldName("objId", provider) + ", " +
pmd.getFieldName("GebruiksgroepJobq", provider) + ", " +
pmd.getFieldName("Gebruiksgroepcode", provider) + ", " +
pmd.getFieldName("GebruiksgroepJobqLaatst", provider) +
					") VALUES ("+
					"?,"+
					"?,"+
					"?,"+
					"?)"
 			);
         }
               
         // Parameters in the same order as the column list above.
         prep.setObject(1, new Long(this.objId),mapping.getJDBCTypeFor("long"));
prep.setObject(2, this.gebruiksgroepJobq			 ,mapping.getJDBCTypeFor("String"));
prep.setObject(3, this.gebruiksgroepcode			 ,mapping.getJDBCTypeFor("String"));
prep.setObject(4, this.gebruiksgroepJobqLaatst			 ,mapping.getJDBCTypeFor("String"));

         
         prep.executeUpdate();

         updateDBImage();
		 dirty = false; 

	     // The object enters the persistence cache only after a successful insert, under
	     // getCacheKey.
	     nl.quarara.jsql.DBPersistenceManager.cache(this);

         if( provider instanceof nl.quarara.jsql.AtomicDBTransaction && !participatingInTransaction ) {
            ((nl.quarara.jsql.AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
         } 
      } catch ( nl.quarara.jsql.exception.CreateException ce ) {
         stored = false;
         throw ce;
      } catch ( Exception e ) {
         stored = false;
         nl.quarara.jeelog.Log.error(e.getMessage());
         throw e;
      }   
      finally {
          provider.returnConnection( dbc );
      }
   }


    @Override
    public void preSet()
                                                                            throws Exception
    {
        // Internal assignments by the constructors skip validation and snapshots.
        if(underConstruction) return; //changes are made internally: no autoupdate !        
    
        // Throws when the provider is an AtomicDBTransaction that is not active, before any field
        // changes.
        validateProvider();

	    // The first change to a stored object snapshots its persisted id for the UPDATE's WHERE
	    // clause.
	    if(currentDBImage == null && stored) {
    		updateDBImage();
        }
	    
        dirty = true;
    }

    private void validateProvider()
                                                                            throws Exception
    {
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        if ( provider instanceof nl.quarara.jsql.AtomicDBTransaction && 
             !( (nl.quarara.jsql.AtomicDBTransaction) provider ).isActive() )
             throw new Exception("Current" +  " transaction set but not active! Start transaction before modifying BusinessObjects!");
    }


    protected void updateTransactionImage()
    																								throws Exception
    {
       updateTransactionImage(false);
    }
      
    /**
     * Acts only under an AtomicDBTransaction: without force it snapshots once, with force, as from
     * commit, it overwrites the snapshot; it copies the id from currentDBImage, which the insert,
     * update and delete paths create before registering the listener.
     */
    protected void updateTransactionImage(boolean forse)
    																								throws Exception
    {
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        if ( (transactionImage == null || forse) &&
             provider instanceof nl.quarara.jsql.AtomicDBTransaction ) {
             
             if(transactionImage == null)
                 transactionImage = new TransactionImage();

             if(transactionImage.dbImage == null)
             	transactionImage.dbImage = new DBImage();
             
             transactionImage.dbImage.objId  = currentDBImage.objId ;

             transactionImage.stored = stored;
             transactionImage.deleted = deleted;
        }
    }

    /**
     * Clears cached relations and the deferral flag; without a snapshot nothing else changes,
     * otherwise the image id, optionally objId, and the stored and deleted flags are restored, and
     * the attribute strings keep their current values.
     */
    public void rollback( boolean includeBOFields )
                                                                        throws Exception
    {
        if( relationalCache != null )
            relationalCache.clear();
            
        updateDefered = false;
            
        if( transactionImage == null ) 
            return;

       currentDBImage.objId = transactionImage.dbImage.objId ;
       
		if(includeBOFields){
            this.objId = transactionImage.dbImage.objId ;
		}
        this.stored = transactionImage.stored;
        this.deleted = transactionImage.deleted;
        this.participatingInTransaction = false; 
                     
        // An object that was not stored at snapshot time is dropped from the persistence cache.
        if(!stored)
           nl.quarara.jsql.DBPersistenceManager.removeFromCache(this);
    }

       
    /**
     * Deleted objects leave the persistence cache; others take a forced fresh snapshot as the
     * baseline for the next transaction.
     */
    public void commit()
                                                                            throws Exception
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


    @Override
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
     * Returns false when deferral is off in the configuration; with an AtomicDBTransaction it
     * registers the object once and returns true, and with any other provider it returns false so
     * the save happens at once.
     */
    protected boolean deferUpdate()
    																								throws Exception
    {
   	   if( !deferUpdates ) 
  		   return false;
  			
  	   if(!updateDefered) {
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
         if ( provider instanceof nl.quarara.jsql.AtomicDBTransaction ) {
             ( (nl.quarara.jsql.AtomicDBTransaction) provider ).setDeferedForUpdate( this );
             updateDefered = true;
         }
  	   }
  		  
      return updateDefered;
    }  


   protected boolean isCachedRelation(String relation)
   {
      if( relationalCache == null )
         return false;
      
      return relationalCache.containsKey(relation);
   }
   
   @Override
   public Object addCachedRelationObject(String relation,Object object)
   {
      if(!cacheRelations)
         return object;
         
      if( relationalCache == null )
         relationalCache = new HashMap();
      
      // Lists are fixated before being cached.
      if(object instanceof nl.quarara.jsql.impl.ArrayListImpl) 
          ((nl.quarara.jsql.impl.ArrayListImpl)object).fixate();
      
      relationalCache.put(relation,object);
      return object;
   }
   
   /**
    * A cached object that has since been deleted reads as null; a cached list is returned as a
    * copy with deleted entries removed, and other values are returned unchanged.
    */
   protected Object getCachedRelationObject(String relation)
   {
      if( relationalCache == null )
         return null;

      Object o = relationalCache.get(relation);
         
      if(o instanceof BusinessObject_Impl)
         return ((BusinessObject_Impl)o).isDeleted()?null:o;
      else if(o instanceof nl.quarara.jsql.impl.ArrayListImpl) {
         java.util.ArrayList list = ((nl.quarara.jsql.impl.ArrayListImpl)o).getBaseCopy();
         // x-- keeps the index on the element shifted into place: for [A, B deleted, C], removing
         // B at index 1 puts C at index 1, which is checked next.
         for(int x=0;x<list.size();x++)
            if(((BusinessObject_Impl)list.get(x)).isDeleted())
               list.remove(x--);
       
         return list;
      } else
         return o;
   }
   
   @Override
   public void clearCachedRelation(String relation)
   {
      if( relationalCache != null )
         relationalCache.remove(relation);
   }
   
   
   /**
    * Holds only the persisted id, the value the UPDATE WHERE clause needs.
    */
   private final static class DBImage implements java.io.Serializable{
   
      
	  /**
	   * Object id
	  */
	  private long objId;
	}
 	/**
 	 * Snapshot taken at transaction entry: the persisted id plus the stored and deleted flags that
 	 * rollback restores.
 	 */
 	private final static class TransactionImage implements java.io.Serializable{
      private DBImage dbImage;
      boolean stored;
      boolean deleted;
   }
   
}
