/*
 * Persists one recovery record, keyed by five fields, as a mutable object that writes itself to
 * its table through JDBC prepared statements. Each setter calls preSet, assigns the field and then
 * calls autoUpdate, which saves at once unless updates are held or deferred to the current
 * AtomicDBTransaction; save inserts an unstored object and updates a stored, dirty one.
 * currentDBImage holds the column values last known to be in the database and feeds the update's
 * WHERE clause, so a row changed elsewhere makes the update match nothing. transactionImage is a
 * snapshot taken once per transaction; rollback copies it back and commit refreshes it.
 */
package nl.quarara.matching.db.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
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
import nl.quarara.matching.db.MMRecovery;
import nl.quarara.matching.db.MMRecoveryDataBean;
import nl.quarara.matching.db.MMRecoveryPK;

import org.w3c.dom.DOMImplementation;

public class MMRecovery_Impl implements MMRecovery, BusinessObject_Impl , DBTransactionListener {

	
	private static final String APPLICATION="mm";
	/**
	 * Maps logical attribute names such as "MatchSourceId" to the table and column names of a
	 * given provider, so the SQL below follows whichever provider getConnectionProvider returns.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataMMRecovery.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation=DBConfig.getDOMImplementation();
	
	protected static final boolean autoUpdate=true;
	/**
	 * With cacheRelations off, addCachedRelationObject stores nothing; with deferUpdates on,
	 * autoUpdate can hand the save to the transaction instead of writing immediately.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	 
	/**
	 * updateDefered marks a save pending with the transaction, holdUpdate lets setters assign
	 * without saving (used by set), dirty marks unsaved changes, stored marks that a row exists,
	 * underConstruction makes preSet and autoUpdate return at once, and participatingInTransaction
	 * marks registration as a listener on the current transaction.
	 */
	protected boolean updateDefered,holdUpdate,dirty,stored,deleted,underConstruction,participatingInTransaction;
	/**
	 * Lazily filled by hashCode; 0 means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Relation name to related object or list; cleared by refreshData and rollback.
	 */
	protected transient HashMap relationalCache;
 	
 	/**
 	 * Per-transaction snapshot of the database image plus the stored and deleted flags, restored
 	 * by rollback.
 	 */
 	private TransactionImage transactionImage;
	/**
	 * Null until preSet on a stored object, an insert, or loadData with an existing snapshot fills
	 * it; update builds its WHERE clause from it, which is why preSet captures it before the first
	 * change.
	 */
	private DBImage currentDBImage;

	
	protected DBData dbd;
	
	protected int matchSourceId;
	protected String applicationId;
	protected String sourceId;
	protected int type;
	protected Timestamp creationDate;
	protected Timestamp recoverDate;
	protected String description;
	protected String version;
	protected long nrOfRecords;
	/**
	 * Holds the Java-serialized form of the byte array: setData writes it through
	 * ObjectOutputStream and getData reads it back, while loadData and the SQL move this
	 * serialized form unchanged.
	 */
	protected byte[] data;

	// ---------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------
	
	protected MMRecovery_Impl()throws Exception{
		// Uses the default DBData for the "mm" application.
		this( DBData.getDefaultDBData(APPLICATION) );
	}
	
	protected MMRecovery_Impl(DBData _dbd)throws Exception{

		dbd = _dbd;
		// Fields get their defaults only; nothing is written and stored stays false.
		initializeTheImplementationClass();
		
	}
	
	protected MMRecovery_Impl(DBData _dbd,
			int _matchSourceId,String _applicationId,String _sourceId,int _type,Timestamp _creationDate)throws Exception{
		dbd = _dbd;
		initializeTheImplementationClass();
		
		// Because underConstruction makes preSet and autoUpdate return early, these setters only
		// assign values: nothing is validated against the transaction or saved, and the object
		// stays unstored until a save or a key getter's assureStorage inserts it.
		try{ underConstruction = true;
		
			setMatchSourceId(_matchSourceId);setApplicationId(_applicationId);setSourceId(_sourceId);setType(_type);setCreationDate(_creationDate);

		}finally{
			underConstruction = false;
		}
		
	}

	protected MMRecovery_Impl(DBData _dbd ,MMRecoveryDataBean bean)throws Exception{

		dbd=_dbd;

		// Compares the exact class name, so a subclass of the bean is rejected too.
		if(!bean.getClass().getName().equals("nl.quarara.matching.db.MMRecoveryDataBean") ){
			throw new IllegalArgumentException("JSQL: Tried to instantiate MMRecovery with "+bean.getClass().getName()
				+"!! Use nl.quarara.matching.db.MMRecoveryDataBean instead !");
		}
		initializeTheImplementationClass();

		try{ underConstruction = true;
		
			setMatchSourceId(bean.getMatchSourceId());setApplicationId(bean.getApplicationId());setSourceId(bean.getSourceId());
			setType(bean.getType());setCreationDate(bean.getCreationDate());setRecoverDate(bean.getRecoverDate());
			setDescription(bean.getDescription());setVersion(bean.getVersion());setNrOfRecords(bean.getNrOfRecords());
			setData(bean.getData());

		}finally{
			underConstruction = false;
		}
	}

	
	public MMRecovery_Impl(DBData _dbd,ResultSet rs)throws Exception{

		dbd=_dbd;
		
		loadData(rs);
		
		// The row came from the database, so the object counts as stored and a later save issues
		// an update, not an insert.
		stored=true;

	}
	
	/* (non-Javadoc)
	 * @see nl.quarara.jsql.BusinessObject_Impl#loadData(java.sql.ResultSet)
	 */
	public void loadData(ResultSet rs)throws Exception{
		// Resets defaults, then overwrites each field from the column pmd names for the current
		// provider. Clearing currentDBImage makes the next preSet snapshot these fresh values;
		// when a transaction snapshot already exists the image is rebuilt at once, so update and
		// rollback agree with the row just read.
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();
		
		matchSourceId=rs.getInt(pmd.getFieldName("MatchSourceId", provider));
		applicationId = rs.getString(pmd.getFieldName("ApplicationId", provider));
		sourceId = rs.getString(pmd.getFieldName("SourceId", provider));
		type = rs.getInt(pmd.getFieldName("Type", provider));
		creationDate = rs.getTimestamp(pmd.getFieldName("CreationDate", provider));
		recoverDate = rs.getTimestamp(pmd.getFieldName("RecoverDate", provider));
		description = rs.getString(pmd.getFieldName("Description", provider));
		version = rs.getString(pmd.getFieldName("Version", provider));
		nrOfRecords = rs.getLong(pmd.getFieldName("NrOfRecords", provider));
		data = rs.getBytes(pmd.getFieldName("Data", provider));
		
		currentDBImage = null;	
		if(transactionImage != null)
			updateDBImage();
	}
	
	protected ConnectionProvider getConnectionProvider()throws Exception{
		return DBPersistenceManager.getConnectionProvider(dbd); 
	}


	// ---------------------------------------------------------------------
	// General methods
	// ---------------------------------------------------------------------

	public Object getPrimaryKey()throws Exception{
		// Built from the five key getters; each may insert an unstored object through
		// assureStorage, so taking the key can write to the database.
		MMRecoveryPK key = new MMRecoveryPK();
		key.setMatchSourceId(getMatchSourceId());

		key.setApplicationId(getApplicationId());

		key.setSourceId(getSourceId());

		key.setType(getType());

		key.setCreationDate(getCreationDate());


		return key;
	}
	
	// ---------------------------------------------------------------------
	// General get methods
	// ---------------------------------------------------------------------

	public int getMatchSourceId()throws Exception{
		// Only the five key getters call assureStorage, so reading a key field of a new object may
		// insert it; the other getters just return the field.
		assureStorage();
		return matchSourceId;
	}

	public String getApplicationId()throws Exception{
		assureStorage();
		return applicationId;
	}

	public String getSourceId()throws Exception{
		assureStorage();
		return sourceId;
	}

	public int getType()throws Exception{
		assureStorage();
		return type;
	}

	public Timestamp getCreationDate()throws Exception{
		assureStorage();
		return creationDate;
	}

	public Timestamp getRecoverDate()throws Exception{
		return recoverDate;
	}
	
	public String getDescription()throws Exception{
		return description;
	}
	
	public String getVersion()throws Exception{
		return version;
	}
	
	public long getNrOfRecords()throws Exception{
		return nrOfRecords;
	}
	
	public byte [] getData()throws Exception{
		byte[] obj = null;
		// Null or empty stored bytes give null; otherwise the bytes are the single serialized
		// byte[] that setData wrote, read back with readObject.
		if (data !=null && data.length> 0) {
			ByteArrayInputStream bis = new ByteArrayInputStream(data);

			// Construct the ObjectInputStream object
			ObjectInputStream in = new ObjectInputStream(bis);

			// Read the object
			obj = (byte[])in.readObject();
			
			in.close();
		}
		return obj;
	}
	
	// ---------------------------------------------------------------------
	// General set methods
	// ---------------------------------------------------------------------

	public void setMatchSourceId(int _matchSourceId)throws Exception{
		// Every setter follows the same order: return if equal to the current value, preSet to
		// validate and snapshot, assign, then autoUpdate to mark dirty and possibly save. The
		// comparison goes through the getter and so through assureStorage.
		if(_matchSourceId== getMatchSourceId()) {
			return;
		}
		preSet();
		
		matchSourceId=_matchSourceId;

		autoUpdate();
	}

	public void setApplicationId(String _applicationId)throws Exception{
		// A null string becomes the empty string, so a null argument against an empty current
		// value is treated as no change.
		if(_applicationId == null) {
			_applicationId = "";
		}
		if(_applicationId.equals( getApplicationId()) ) {
			return;
		}
		preSet();

		applicationId=_applicationId;

		autoUpdate();
	}

	public void setSourceId(String _sourceId)throws Exception{
		if(_sourceId == null) {
			_sourceId = "";
		}
		if(_sourceId.equals( getSourceId()) ) {
			return;
		}
		preSet();

		sourceId=_sourceId;

		autoUpdate();
	}

	public void setType(int _type)throws Exception{
		if(_type== getType()) {
			return;
		}
		preSet();
		
		type=_type;

		autoUpdate();
	}

	public void setCreationDate(Timestamp _creationDate)throws Exception{
		// A null timestamp becomes the same fixed default that initializeTheImplementationClass
		// uses.
		if(_creationDate == null) {
			_creationDate = Timestamp.valueOf("2001-01-01 00:00:00");
		}
		if(_creationDate.equals( getCreationDate()) ) {
			return;
		}
		preSet();

		creationDate=_creationDate;

		autoUpdate();
	}
	
	public void setRecoverDate(Timestamp _recoverDate)throws Exception{
		if(_recoverDate == null) {
			_recoverDate = Timestamp.valueOf("2001-01-01 00:00:00");
		}
		if(_recoverDate.equals( getRecoverDate()) ) {
			return;
		}
		preSet();
		
		recoverDate=_recoverDate;
		
		autoUpdate();
	}
	
	public void setDescription(String _description)throws Exception{
		if(_description == null) {
			_description = "";
		}
		if(_description.equals( getDescription()) ) {
			return;
		}
		preSet();
		
		description=_description;
		
		autoUpdate();
	}
	
	public void setVersion(String _version)throws Exception{
		if(_version == null) {
			_version = "";
		}
		if(_version.equals( getVersion()) ) {
			return;
		}
		preSet();
		
		version=_version;
		
		autoUpdate();
	}
	
	public void setNrOfRecords(long _nrOfRecords)throws Exception{
		if(_nrOfRecords== getNrOfRecords()) {
			return;
		}
		preSet();
		
		nrOfRecords=_nrOfRecords;
		
		autoUpdate();
	}
	
	public void setData(byte[] _data)throws Exception{
		if( (_data ==null ? getData()==null : _data.equals( getData() )) ){
			return;
		}
		preSet();
	
		// Null clears the column; otherwise the whole array is serialized as one object so getData
		// can read it back with readObject.
		if (_data == null) {
			data = null;
		} else {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(_data);
			out.flush();
			out.close();
			data=bos.toByteArray();
		}
		autoUpdate();
	}

	/**
	 * Defaults for every column except data, which keeps whatever it held; constructors and
	 * loadData call this before filling fields.
	 */
	private void initializeTheImplementationClass()throws Exception{

		matchSourceId = 0;
		applicationId = "";
		sourceId = "";
		type = 0;
		creationDate = Timestamp.valueOf("2001-01-01 00:00:00");
		recoverDate = Timestamp.valueOf("2001-01-01 00:00:00");
		description = "";
		version = "";
		nrOfRecords = 0;

	}
	/**
	 * Copies the live fields into the image, creating it on first use, then lets
	 * updateTransactionImage take the per-transaction snapshot if none exists yet. Called after a
	 * successful insert or update so the image matches the row.
	 */
	protected void updateDBImage()throws Exception{
		if(currentDBImage == null) {
			currentDBImage = new DBImage();
		}
		currentDBImage.matchSourceId = matchSourceId;
		currentDBImage.applicationId = applicationId;
		currentDBImage.sourceId = sourceId;
		currentDBImage.type = type;
		currentDBImage.creationDate = creationDate;
		currentDBImage.recoverDate = recoverDate;
		currentDBImage.description = description;
		currentDBImage.version = version;
		currentDBImage.nrOfRecords = nrOfRecords;
		currentDBImage.data = data;
	
		updateTransactionImage();
	}
	
	/**
	 * checks
	 * checks if the object is under construction and whether it is deleted
	 * if all ok then make object dirty and do lazy update
	 */
	private void autoUpdate()throws Exception{
	
		// Changes made during construction are never saved and a deleted object refuses changes.
		// deferUpdate is evaluated before holdUpdate, so with deferral on even a held change
		// registers the object with the transaction.
		if(underConstruction){ 
			return;
		}

		if(deleted){
			throw new InvalidStateException("MMRecovery is deleted!");
		}		

		dirty = true;
		
		if( !deferUpdate() && ( !holdUpdate )  ){ 
			save();
		}
	
	}

	public void assureStorage()throws Exception{
		// Forces one save of a new object even inside set by clearing holdUpdate for the call and
		// restoring it; skipped once a row exists or a deferred save is pending.
		if(!stored && !updateDefered ){
			boolean pre=holdUpdate;
			holdUpdate=false;
			autoUpdate();
			holdUpdate=pre;			
		}
	}

	
	public void delete()throws Exception{
		if(deleted){
			return;
		}

		// An unstored object has no row, so it is only flagged as deleted.
		if(stored){
			ConnectionProvider provider = getConnectionProvider();
			
			// Before removing the row, snapshots the state and joins the transaction, so a
			// rollback restores stored true and deleted false from the snapshot taken here.
			if( (!participatingInTransaction) && ( provider instanceof AtomicDBTransaction ) )  {
				if(currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction=true;
				updateDefered = false;
			}
			
			// Same five key fields as getPrimaryKey; the manager removes the matching row.
			MMRecoveryPK key = new MMRecoveryPK();
			key.setMatchSourceId(getMatchSourceId());

			key.setApplicationId(getApplicationId());

			key.setSourceId(getSourceId());

			key.setType(getType());

			key.setCreationDate(getCreationDate());

			((MMRecoveryManager_Impl)MMRecoveryManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);

		}
		// After this, every setter and save throws InvalidStateException.
		deleted = true;
	}

	public void refreshData()throws Exception{
		// Writes pending changes first, inserting a new object, so the reread row reflects them;
		// throws if the object is deleted.
		save();
		
		relationalCache = null;

		ResultSet rs = null;

		try{		
			// FinderException means the row is gone and is reported as DeletedException; the
			// result set is closed in any case and close errors are only logged.
			rs = ((MMRecoveryManager_Impl) MMRecoveryManager_Impl.getInstance(dbd)).getResultSet((MMRecoveryPK) getPrimaryKey());
		
			loadData(rs);

		}catch(FinderException e){
			throw new DeletedException("Deleted by other user");
		}finally {
			if(rs != null) try {rs.close();}
			catch (Exception e) {Log.error(e.getMessage());}
		}	
	
	}
	public int hashCode(){
		// Computed once from getCacheKey and then kept even if key fields change; a key whose hash
		// is 0 is recomputed on each call. Checked exceptions become RuntimeException because
		// hashCode cannot declare them.
		if(hashCode==0){
				try{
					hashCode=getCacheKey().hashCode();
				}catch(Exception e){throw new RuntimeException(e.getMessage());}
			}
			return hashCode;
		}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Joins the DB id and the five key fields with "|", so objects for the same row in the
		// same database share a key; it reads fields directly and, unlike getPrimaryKey, never
		// triggers an insert.
		return "1985774776_"+dbd.getDBId()+ "|" +matchSourceId+ "|" +applicationId+ "|" +sourceId+ "|" +type+ "|" +creationDate;
	}


		/**
		 *  Returns an MMRecoveryDataBean based on this implemenation
		 */
		public MMRecoveryDataBean getDataBean()throws Exception{
			return getDataBean(null);
		}


		/**
		 *  Returns an MMRecoveryDataBean based on this implemenation
		 */
		public MMRecoveryDataBean getMMRecoveryDataBean()throws Exception{
			return getDataBean(null);
		}

		/**
		 * Copies every field through the getters into a new bean, so data arrives as the
		 * deserialized array, and the key getters may insert an unstored object first.
		 */
		private MMRecoveryDataBean getDataBean(MMRecoveryDataBean bean)throws Exception{
			if(bean == null) {
				bean=new MMRecoveryDataBean();
			}

			bean.setMatchSourceId(getMatchSourceId());

			bean.setApplicationId(getApplicationId());

			bean.setSourceId(getSourceId());

			bean.setType(getType());

			bean.setCreationDate(getCreationDate());

			bean.setRecoverDate(getRecoverDate());

			bean.setDescription(getDescription());
			
			bean.setVersion(getVersion());

			bean.setNrOfRecords(getNrOfRecords());

			bean.setData(getData());


			return bean;
		}

		public boolean equals(Object object){
			try{
				// Equal when the five key fields, the runtime class and the DB id match; other
				// columns are ignored, so an object with an unsaved description change still
				// equals another loaded from the same row. Getter exceptions become
				// RuntimeException.
				if(object==null || !(object instanceof MMRecovery_Impl) ) {
					return false;
				}

				MMRecovery_Impl bo = (MMRecovery_Impl)object;

				if(bo.getMatchSourceId() != getMatchSourceId()) {
					return false;
				}

				if( bo.getApplicationId() == null ) {
					if( getApplicationId() != null ) return false;
				} else {	
					if( !bo.getApplicationId().equals(getApplicationId()) ) {
						return false;
					}
				}	

				if( bo.getSourceId() == null ) {
					if( getSourceId() != null ) return false;
				} else {	
					if( !bo.getSourceId().equals(getSourceId()) ) {
						return false;
					}
				}	

				if(bo.getType() != getType()) {
					return false;
				}

				if( bo.getCreationDate() == null ) {
					if( getCreationDate() != null ) return false;
				} else {	
					if( !bo.getCreationDate().equals(getCreationDate()) ) {
						return false;
					}
				}	


				if(bo.getClass() != this.getClass()){return false;}

				if(bo.getDBId()==getDBId()) {
					return true;
				} else{
					return false;
				}
			}catch(Exception e){ throw new RuntimeException(e.getMessage());}
		}

		/**
		 * Updates this BusinessObject_Impl with data from the bean
		 */ 
		public void update(MMRecoveryDataBean bean)throws Exception{
			set(bean);
		}

		/**
		 * Updates this BusinessObject_Impl with data from the bean
		 */ 
		public void set(MMRecoveryDataBean bean)throws Exception{

			// preSet runs once for the bean, then holdUpdate keeps the ten setters from saving one
			// by one; the old holdUpdate comes back in finally even when a setter throws, and the
			// single autoUpdate afterwards writes everything, e.g. one UPDATE for a changed
			// description and version instead of two.
			preSet();
			boolean pre=holdUpdate;
			
			try{
				holdUpdate=true;
				setMatchSourceId(bean.getMatchSourceId());

				setApplicationId(bean.getApplicationId());

				setSourceId(bean.getSourceId());

				setType(bean.getType());

				setCreationDate(bean.getCreationDate());

				setRecoverDate(bean.getRecoverDate());
				
				setDescription(bean.getDescription());
			
				setVersion(bean.getVersion());
				
				setNrOfRecords(bean.getNrOfRecords());

				setData(bean.getData());


			}catch(Exception e){
				throw e;
			}finally{
				holdUpdate=pre;
			}
			
			autoUpdate();

		}
				
		public void save()throws Exception{
	
			// A stored object that is not dirty writes nothing; after any save the deferral flag
			// is cleared so the next change can defer again.
			if(deleted){
				throw new InvalidStateException(-1,"MMRecovery is deleted!");
			}
			
			if( !stored ){
					insert();					
			} else if(dirty){ 
					update();

			}	
			updateDefered = false;
		}
		
		private void update()throws Exception{
			// Inside a transaction the connection is tied to this object by the transaction;
			// otherwise it comes from the provider. It is returned in finally.
			ConnectionProvider provider = getConnectionProvider();
			DBMapping mapping = provider.getDBMapping();
			
			DBConnection dbc ;
			if( provider instanceof AtomicDBTransaction ){
				dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
			} else {
				dbc = provider.getConnection();		
			}
			// The state last read from or written to the database, matched by the WHERE clause.
			final DBImage image = currentDBImage;
			
			// The statement is cached per connection under a key ending in 0 or 1, because a null
			// Data image needs IS NULL, which changes both the SQL text and the parameter count.
			StringBuffer key = new StringBuffer("nl.quarara.matching.db.MMRecovery.save");
			key.append( image.data == null ? "0" : "1");

			try{
				
				/* generate update statement */
				
				PreparedStatement prep = dbc.getPreparedStatement(key.toString());
				
				// Built only when the connection has nothing cached under the key. SET lists all
				// ten columns and WHERE all ten old values, so the update succeeds only if the row
				// still holds exactly the values last seen.
				if(prep ==null ){
					
					StringBuffer updateStatement = new StringBuffer(" UPDATE ").append(provider.getPrefix())
				.append(pmd.getTableName(provider)).append(" SET ")
				.append(pmd.getFieldName("MatchSourceId", provider)).append(" = ? , ")

				.append(pmd.getFieldName("ApplicationId", provider)).append(" = ? , ")

				.append(pmd.getFieldName("SourceId", provider)).append(" = ? , ")

				.append(pmd.getFieldName("Type", provider)).append(" = ? , ")

				.append(pmd.getFieldName("CreationDate", provider)).append(" = ? , ")
				
				.append(pmd.getFieldName("RecoverDate", provider)).append(" = ? , ")
				
				.append(pmd.getFieldName("Description", provider)).append(" = ? , ")
				
				.append(pmd.getFieldName("Version", provider)).append(" = ? , ")
				
				.append(pmd.getFieldName("NrOfRecords", provider)).append(" = ? , ")
				
				.append(pmd.getFieldName("Data", provider)).append(" = ? ")

				.append(" WHERE ")
				.append(pmd.getFieldName("MatchSourceId", provider)).append(" = ? ")
				.append(" AND  ")
				
				.append(pmd.getFieldName("ApplicationId", provider)).append(" = ? ")
				.append(" AND  ")
				
				.append(pmd.getFieldName("SourceId", provider)).append(" = ? ")
				.append(" AND  ")
				
				.append(pmd.getFieldName("Type", provider)).append(" = ? ")
				.append(" AND  ")
				
				.append(pmd.getFieldName("CreationDate", provider)).append(" = ? ")
				.append(" AND  ")
				
				.append(pmd.getFieldName("RecoverDate", provider)).append(" = ? ")
				.append(" AND  ")
				
				.append(pmd.getFieldName("Description", provider)).append(" = ? ")
				.append(" AND  ")
				
				.append(pmd.getFieldName("Version", provider)).append(" = ? ")
				.append(" AND  ")
				
				.append(pmd.getFieldName("NrOfRecords", provider)).append(" = ? ")
				
				.append(" AND  ")
				.append(pmd.getFieldName("Data", provider)).append(image.data == null ? " IS NULL" : " = ?");
			

					prep = dbc.getPreparedStatement(key.toString(),updateStatement.toString());
				}


				// Positions 1 to 10 take the new values and 11 onward the image; with image.data
				// null the WHERE uses IS NULL without a slot, so 19 parameters are bound instead
				// of 20.
				int parmIndex=1;

				prep.setObject(parmIndex++, new Integer (matchSourceId)  ,mapping.getJDBCTypeFor("int"));

				prep.setObject(parmIndex++, applicationId  ,mapping.getJDBCTypeFor("String"));

				prep.setObject(parmIndex++, sourceId  ,mapping.getJDBCTypeFor("String"));

				prep.setObject(parmIndex++, new Integer (type)  ,mapping.getJDBCTypeFor("int"));

				prep.setObject(parmIndex++, creationDate  ,mapping.getJDBCTypeFor("Timestamp"));

				prep.setObject(parmIndex++, recoverDate  ,mapping.getJDBCTypeFor("Timestamp"));
				
				prep.setObject(parmIndex++, description  ,mapping.getJDBCTypeFor("String"));
				
				prep.setObject(parmIndex++, version  ,mapping.getJDBCTypeFor("String"));
				
				prep.setObject(parmIndex++, new Long (nrOfRecords)  ,mapping.getJDBCTypeFor("long"));
				
				if(data == null) {
					prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
				} else {
					prep.setObject(parmIndex++, data  ,mapping.getJDBCTypeFor("byte[]"));
				}

				/* add the stored image to the where clause */

				prep.setObject(parmIndex++, new Integer (image.matchSourceId)  ,mapping.getJDBCTypeFor("int"));

				prep.setObject(parmIndex++, image.applicationId  ,mapping.getJDBCTypeFor("String"));

				prep.setObject(parmIndex++, image.sourceId  ,mapping.getJDBCTypeFor("String"));

				prep.setObject(parmIndex++, new Integer (image.type)  ,mapping.getJDBCTypeFor("int"));

				prep.setObject(parmIndex++, image.creationDate  ,mapping.getJDBCTypeFor("Timestamp"));

				prep.setObject(parmIndex++, image.recoverDate  ,mapping.getJDBCTypeFor("Timestamp"));
				
				prep.setObject(parmIndex++, image.description  ,mapping.getJDBCTypeFor("String"));
				
				prep.setObject(parmIndex++, image.version  ,mapping.getJDBCTypeFor("String"));
				
				prep.setObject(parmIndex++, new Long (image.nrOfRecords)  ,mapping.getJDBCTypeFor("long"));
				
				// Bound only when the WHERE clause ends in "= ?".
				if(image.data != null ) {
					prep.setObject(parmIndex++, image.data  ,mapping.getJDBCTypeFor("byte[]"));
				}
				
				/* execute statement */
				
				int n = prep.executeUpdate();
				
				// Zero rows means the row changed or vanished since the image was taken; a full
				// rollback restores fields and flags from the transaction snapshot before the
				// exception, and without a snapshot rollback returns early, leaving the new values
				// in place.
				if(n==0) {
					rollback(true);//do complete rollback
					throw new UpdateException("MMRecovery modified by other user!",this);
				}
		
				// The written values become the image the next update matches against; the object
				// joins the transaction once.
				updateDBImage();
				
				dirty = false;
				stored = true;
				
				if( (provider instanceof AtomicDBTransaction) && (!participatingInTransaction) ){
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction=true;
				}

			}catch(Exception e){
				// JSQLException, such as the UpdateException above, is rethrown unlogged; others
				// are logged first.
				if(!(e instanceof JSQLException)) {
					Log.error(e.getMessage());
				}
				throw e;
			}finally {
				provider.returnConnection(dbc);
			}
 	         
		}

		private void insert()throws Exception{
			 
			ConnectionProvider provider = getConnectionProvider();
			DBMapping mapping = provider.getDBMapping();
			
		
			// Taken before the insert: if this is the transaction's first image, the snapshot
			// records stored as false, so a rollback marks the object unstored and drops it from
			// the cache.
			updateDBImage();
			DBConnection dbc;			
			if( provider instanceof AtomicDBTransaction ){
				dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
			} else {
				dbc = provider.getConnection();		
			}
			
			stored = true; /* marked as stored before the insert; reset when the insert fails */
			try{
				
				/* generate insert statement */

				PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.MMRecovery.insert");
						
				// One cached INSERT naming all ten columns in the same order as the parameters
				// bound below.
				if(prep ==null ){
					StringBuffer insertStatement = new StringBuffer("INSERT INTO ").append(provider.getPrefix())
					.append(pmd.getTableName(provider)).append(" ( ")
				
					.append(pmd.getFieldName("MatchSourceId", provider)).append(", ")

					.append(pmd.getFieldName("ApplicationId", provider)).append(", ")

					.append(pmd.getFieldName("SourceId", provider)).append(", ")

					.append(pmd.getFieldName("Type", provider)).append(", ")

					.append(pmd.getFieldName("CreationDate", provider)).append(", ")
					
					.append(pmd.getFieldName("RecoverDate", provider)).append(", ")
					
					.append(pmd.getFieldName("Description", provider)).append(", ")
					
					.append(pmd.getFieldName("Version", provider)).append(", ")

					.append(pmd.getFieldName("NrOfRecords", provider)).append(", ")
					
					.append(pmd.getFieldName("Data", provider)).append(") VALUES (?,?,?,?,?,?,?,?,?,?)");
			
					prep = dbc.getPreparedStatement("nl.quarara.matching.db.MMRecovery.insert",insertStatement.toString());

				}
				
				/* add setValues to insertStatement */
				
				prep.setObject(1, new Integer (matchSourceId)  ,mapping.getJDBCTypeFor("int"));

				prep.setObject(2, applicationId  ,mapping.getJDBCTypeFor("String"));

				prep.setObject(3, sourceId  ,mapping.getJDBCTypeFor("String"));

				prep.setObject(4, new Integer (type)  ,mapping.getJDBCTypeFor("int"));

				prep.setObject(5, creationDate  ,mapping.getJDBCTypeFor("Timestamp"));

				prep.setObject(6, recoverDate  ,mapping.getJDBCTypeFor("Timestamp"));
				
				prep.setObject(7, description  ,mapping.getJDBCTypeFor("String"));
				
				prep.setObject(8, version  ,mapping.getJDBCTypeFor("String"));
				
				prep.setObject(9, new Long (nrOfRecords)  ,mapping.getJDBCTypeFor("long"));
				
				if(data == null) {
					prep.setNull(10, mapping.getJDBCTypeFor("byte[]"));
				} else {
					prep.setObject(10, data  ,mapping.getJDBCTypeFor("byte[]"));
				}

				/* execute insert */
				
				prep.executeUpdate();
				
				/* update currentDBImage */

				updateDBImage();
				// The inserted values are now the image; the object is then cached in the
				// persistence manager and joins the transaction once.
				dirty = false;
				 

				DBPersistenceManager.cache(this);
				
				if( (provider instanceof AtomicDBTransaction) && (!participatingInTransaction) ){
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction=true;
				}
				
				}catch(CreateException e){
					// Both failure paths reset stored so a later save tries the insert again; only
					// errors other than CreateException are logged.
					stored = false;
					throw e;
				}catch(Exception e){
					stored = false;
					Log.error(e.getMessage());
					throw e;
				}finally{
					provider.returnConnection(dbc);
				}
			}

		public void preSet()throws Exception{
			if(underConstruction){ 
				return;
			}
		/* check that a set transaction is active */
			validateProvider();

			//Updating DBImage
			//if DBImage null, make image first

			if(currentDBImage == null && stored){
				// The image is captured before the first change to a stored object so it still
				// holds the database values the update's WHERE clause needs; unstored objects get
				// theirs at insert.
				updateDBImage();
			}

			//This method is entered every time the object is about to change.
			
				dirty = true;
			
			
		}

		private void validateProvider()throws Exception{

		//	Get and validate current connectionprovider

			//current ConnectionProvider check
			ConnectionProvider provider = getConnectionProvider();
			// A transactional provider must be active; a plain provider passes.
			if( (provider instanceof AtomicDBTransaction) && (!((AtomicDBTransaction)provider).isActive())){
				throw new Exception("Current transaction set but not active! "
				    +"Start transaction before modifying BusinessObjects!");
			}

		}

		protected void updateTransactionImage()throws Exception{
			updateTransactionImage(false);
			
		}
			
		protected void updateTransactionImage(boolean forse)throws Exception{
			ConnectionProvider provider = getConnectionProvider();
			
			// Runs only under a transactional provider and, unless forced, only once, so the
			// snapshot keeps the state from before the first change in the transaction. Copies
			// currentDBImage field by field, which must already exist, plus the stored and deleted
			// flags.
			if( ( transactionImage == null || forse ) && ( provider instanceof AtomicDBTransaction ) ){
				
				if(transactionImage==null) {
					transactionImage = new TransactionImage();
				}
				if(transactionImage.dbImage==null) {
					transactionImage.dbImage=new DBImage();
				}
					
				transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
				transactionImage.dbImage.applicationId = currentDBImage.applicationId;
				transactionImage.dbImage.sourceId = currentDBImage.sourceId;
				transactionImage.dbImage.type = currentDBImage.type;
				transactionImage.dbImage.creationDate = currentDBImage.creationDate;
				transactionImage.dbImage.recoverDate = currentDBImage.recoverDate;
				transactionImage.dbImage.description = currentDBImage.description;
				transactionImage.dbImage.version = currentDBImage.version;
				transactionImage.dbImage.nrOfRecords = currentDBImage.nrOfRecords;
				transactionImage.dbImage.data = currentDBImage.data;
					
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
				
			}
		}

		public void rollback(boolean includeBOFields)throws Exception{

			// The relation cache and deferral are reset even when there is no snapshot.
			if(relationalCache!=null) {
				relationalCache.clear();
			}
			
			
			updateDefered = false;
			
			if( transactionImage == null ){
				return;
			}
			
			// The image returns to the snapshot so the next update compares against the row as it
			// was before the transaction; includeBOFields also reverts the live fields, otherwise
			// unsaved values are kept.
			currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
			currentDBImage.applicationId = transactionImage.dbImage.applicationId;
			currentDBImage.sourceId = transactionImage.dbImage.sourceId;
			currentDBImage.type = transactionImage.dbImage.type;
			currentDBImage.creationDate = transactionImage.dbImage.creationDate;
			currentDBImage.recoverDate = transactionImage.dbImage.recoverDate;
			currentDBImage.description = transactionImage.dbImage.description;
			currentDBImage.version = transactionImage.dbImage.version;
			currentDBImage.nrOfRecords = transactionImage.dbImage.nrOfRecords;
			currentDBImage.data = transactionImage.dbImage.data;
		
			if(includeBOFields){
				matchSourceId = transactionImage.dbImage.matchSourceId;
				applicationId = transactionImage.dbImage.applicationId;
				sourceId = transactionImage.dbImage.sourceId;
				type = transactionImage.dbImage.type;
				creationDate = transactionImage.dbImage.creationDate;
				recoverDate = transactionImage.dbImage.recoverDate;
				description = transactionImage.dbImage.description;
				version = transactionImage.dbImage.version;
				nrOfRecords = transactionImage.dbImage.nrOfRecords;
				data = transactionImage.dbImage.data;
			}
	
			// A rolled-back insert leaves the object unstored and out of the cache; a rolled-back
			// delete makes it live again.
			stored = transactionImage.stored;
			deleted = transactionImage.deleted;
		
			participatingInTransaction = false;
			
			if(!stored){
				DBPersistenceManager.removeFromCache(this); 		
			}

		}
		
		public void commit()throws Exception{
			//since we just committed, a new transaction image should be taken
			
			if(deleted){
				// A committed delete leaves the cache; otherwise the forced snapshot becomes the
				// committed state the next transaction rolls back to.
				DBPersistenceManager.removeFromCache(this); 
			} else {
				updateTransactionImage(true);
			}
			
			participatingInTransaction = false;
			updateDefered = false;
			
		}
		
		public PersistenceMetaData getPersistenceMetaData(){
	
			return pmd;
	
		}
	
		public boolean isDeleted(){
			return deleted;
		}

		public int getDBId(){
			return dbd.getDBId();
		}
		
		
		public DBData getDBData(){
			return dbd;
		}
		
		
		protected boolean deferUpdate()throws Exception{
			// False when deferral is off or the provider is not transactional; otherwise the
			// object registers with the transaction once and true is returned until save, commit
			// or rollback clears updateDefered.
			if(!deferUpdates) {
				return false;
			}
			
			if(!updateDefered){
				ConnectionProvider provider = getConnectionProvider(); 	
				if( provider instanceof AtomicDBTransaction ){
					((AtomicDBTransaction)provider).setDeferedForUpdate(this);
					updateDefered = true;
				}	
			}
			return updateDefered;
		}
		
		protected boolean isCachedRelation(String relation){
			return (relationalCache==null ? false:relationalCache.containsKey(relation));
		}
		
		public Object addCachedRelationObject(String relation,Object object){
			// With relation caching off the object is returned unstored; lists are fixated before
			// they are cached.
			if(!cacheRelations) {
				return object;
			}
			if(relationalCache == null) {
				relationalCache = new HashMap();
			}
			if(object instanceof ArrayListImpl){
				((ArrayListImpl)object).fixate();
			}
			relationalCache.put(relation,object);
		return object;
		}
	
		protected Object getCachedRelationObject(String relation){
			if(relationalCache == null) {
				return null;
			}
			Object o = relationalCache.get(relation);
			// Deleted objects are filtered out: a single one reads as null and a list comes back
			// as a base copy without deleted members. x-- rechecks the slot the next element moved
			// into: for [A, B deleted, C], x=1 removes B, drops to 0, then checks C at 1.
			if(o instanceof BusinessObject_Impl){
				return ((BusinessObject_Impl)o).isDeleted()?null:o;
			} else if(o instanceof ArrayListImpl){
				ArrayList list = ((ArrayListImpl)o).getBaseCopy();
				for(int x=0;x<list.size();x++){
					if(((BusinessObject_Impl)list.get(x)).isDeleted()){
						list.remove(x--);							
					}
				}
				return list;
			}
			return o;
		}
		
		public void clearCachedRelation(String relation){
			if(relationalCache != null) {
				relationalCache.remove(relation);
			}
		}
		
		
		/**
		 * Column values of one row; currentDBImage and the snapshot each own an instance copied
		 * field by field, while the data array itself is shared by reference.
		 */
		private static final class DBImage implements Serializable{

			private int matchSourceId;
			private String applicationId;
			private String sourceId;
			private int type;
			private Timestamp creationDate;
			private Timestamp recoverDate;
			private String description;
			private String version;
			private long nrOfRecords;
			private byte[] data;
		}
		/**
		 * Database image plus the stored and deleted flags as they stood when the transaction
		 * snapshot was taken.
		 */
		private static final class TransactionImage implements Serializable{
			private DBImage dbImage;
			boolean stored;
			boolean deleted;
			
		}
	}
