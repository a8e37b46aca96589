/*
 * Holds one submitted-job row in memory and writes changes back to the database. Each setter
 * returns early when the value is unchanged. Otherwise preSet checks the transaction and snapshots
 * the row, the field is assigned, and autoUpdate saves at once, defers the write to the running
 * transaction, or holds it while set applies a whole bean. save inserts a row that is not yet
 * stored and updates a stored row that is dirty. update matches the row on every column of
 * currentDBImage, so a row changed elsewhere affects zero rows and raises UpdateException. Under
 * an AtomicDBTransaction provider, transactionImage keeps the state that commit moves forward and
 * rollback restores, and two string fields are kept as Java-serialized byte arrays that are
 * decoded on each read.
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
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.db.SubmittedJobDataBean;

import org.w3c.dom.DOMImplementation;

public class SubmittedJob_Impl implements SubmittedJob, BusinessObject_Impl, DBTransactionListener{

	/**
	 * Name passed to DBData.getDefaultDBData by the no-argument constructor.
	 */
	private static final String APPLICATION = "mm";

	/**
	 * Shared by all instances; gives the table name and, for a logical attribute such as
	 * "JobNumber", the column name under a given provider, and is used to build every statement
	 * and read every result column.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataSubmittedJob.getInstance();
	private static final AttributeAccessor    generalAccessor   = new AttributeAccessor();


	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

	/**
	 * With this true, autoUpdate saves immediately whenever the write is neither deferred nor
	 * held.
	 */
	protected static final boolean autoUpdate = true;
	/**
	 * Read once at class load; when false, addCachedRelationObject stores nothing.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * When true and the provider is an AtomicDBTransaction, changes are registered with the
	 * transaction instead of being saved at once.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

	/**
	 * True once this object has been registered through setDeferedForUpdate; save, commit,
	 * rollback and delete clear it, and while it is set assureStorage does not insert.
	 */
	protected boolean updateDefered;
	/**
	 * Set by set() so that each setter marks the object dirty without saving; assureStorage clears
	 * it for its own call and then restores it.
	 */
	protected boolean holdUpdate;
	/**
	 * save issues an UPDATE for a stored row only while this is true; it is cleared after a
	 * successful insert or update.
	 */
	protected boolean dirty;

	/**
	 * True once the row exists, either loaded from a ResultSet or inserted; insert sets it before
	 * executing and resets it on failure, and rollback restores it from transactionImage.
	 */
	protected boolean stored;
	protected boolean deleted;
	/**
	 * While constructors copy initial values this is true, so preSet and autoUpdate return at once
	 * and nothing is validated or written.
	 */
	protected boolean underConstruction;
	/**
	 * Ensures addListener is called at most once per transaction; commit and rollback clear it.
	 */
	protected boolean participatingInTransaction;
	/**
	 * Zero means not yet computed.
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;

	/**
	 * Values at transaction start or last commit, plus the stored and deleted flags; stays null
	 * outside an AtomicDBTransaction provider, in which case rollback only clears caches.
	 */
	private TransactionImage transactionImage;
	/**
	 * The values the database row is believed to hold, used as the WHERE values of update;
	 * loadData nulls it and preSet rebuilds it before the first change.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	protected long jobNumber;
	protected int matchSourceId;
	protected int type;
	/**
	 * Java-serialized String bytes; null or zero length reads back as null.
	 */
	protected byte[] parameters;
	protected byte[] runSchedule;
	protected Timestamp runTime;
	protected String userId;
	protected String locale;
	protected boolean blocked;

	protected SubmittedJob_Impl() throws Exception {
		// Uses the default DBData registered for APPLICATION.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	protected SubmittedJob_Impl(DBData _dbd) throws Exception {
		dbd = _dbd;
		// Sets userId to "" and locale to "nl_NL", the same values the setters substitute for
		// null.
		initializeTheImplementationClass();
	}

	protected SubmittedJob_Impl(DBData _dbd, long _jobNumber) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// setJobNumber calls getJobNumber, which reaches autoUpdate through assureStorage;
			// with this flag set that returns at once, so constructing never inserts.
			underConstruction = true;
			this.setJobNumber(_jobNumber);
		} finally {
			underConstruction=false;
		}
	}

	protected SubmittedJob_Impl(DBData _dbd, SubmittedJobDataBean bean) throws Exception {
		dbd = _dbd;
		// Compares exact class names, so a subclass of SubmittedJobDataBean is rejected.
		if (!bean.getClass().getName().equals("nl.quarara.matching.db.SubmittedJobDataBean"))
			throw new IllegalArgumentException(
			"JSQL: Tried to instantiate SubmittedJob with "+bean.getClass().getName()+"!! Use nl.quarara.matching.db.SubmittedJobDataBean instead !");

		initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setJobNumber(bean.getJobNumber());
			this.setMatchSourceId(bean.getMatchSourceId());
			this.setType(bean.getType());
			this.setParameters(bean.getParameters());
			this.setRunSchedule(bean.getRunSchedule());
			this.setRunTime(bean.getRunTime());
			this.setUserId(bean.getUserId());
			this.setLocale(bean.getLocale());
			this.setBlocked(bean.getBlocked());
		} finally {
			underConstruction=false;
		}
	}

	/**
	 * The row already exists, so it is marked stored and fields are assigned directly without
	 * validation or saving.
	 */
	public SubmittedJob_Impl(DBData _dbd, ResultSet rs) throws Exception {
		this.dbd = _dbd;
		loadData(rs);
		this.stored = true;
	}

	public void loadData(ResultSet rs) throws Exception{

		// Defaults are reset first, then each field is read from the current row of rs under the
		// column name the provider maps it to.
		initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();

		this.jobNumber = rs.getLong(pmd.getFieldName("JobNumber",provider));
		this.matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId",provider));
		this.type = rs.getInt(pmd.getFieldName("Type",provider));
		this.parameters = rs.getBytes(pmd.getFieldName("Parameters",provider));
		this.runSchedule = rs.getBytes(pmd.getFieldName("RunSchedule",provider));
		this.runTime = rs.getTimestamp(pmd.getFieldName("RunTime",provider));
		this.userId = rs.getString(pmd.getFieldName("UserId",provider));
		this.locale = rs.getString(pmd.getFieldName("Locale",provider));
		this.blocked = rs.getBoolean(pmd.getFieldName("Blocked",provider));

		// Nulling the image makes the next preSet snapshot the loaded values. Inside a transaction
		// the image is rebuilt now, and updateTransactionImage leaves an existing snapshot
		// unchanged because it is neither null nor forced.
		currentDBImage = null;
		if(transactionImage != null)
			updateDBImage();
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(this.dbd);
	}

	public Object getPrimaryKey() throws Exception {
		// Goes through getJobNumber, so it can trigger the first save.
		return new Long(getJobNumber());
	}

	public long getJobNumber() throws Exception {
		// For an object that is neither stored nor deferred, this reaches autoUpdate, which
		// inserts the row or defers it to the transaction unless construction is under way.
		assureStorage();
		return this.jobNumber;
	}

	public int getMatchSourceId() throws Exception {
		return this.matchSourceId;
	}

	public int getType() throws Exception {
		return this.type;
	}

	/**
	 * Deserializes on every call; a stored object that is not a String makes the cast throw
	 * ClassCastException.
	 */
	public String getParameters() throws Exception {

		String obj = null;

		if(this.parameters != null && this.parameters.length > 0)
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(this.parameters);
			ObjectInputStream in = new ObjectInputStream(bis);
			obj = (String)in.readObject();
			in.close();
		}

		return obj;
	}

	/**
	 * Decoded the same way as getParameters.
	 */
	public String getRunSchedule() throws Exception {

		String obj = null;

		if(this.runSchedule != null && this.runSchedule.length > 0)
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(this.runSchedule);
			ObjectInputStream in = new ObjectInputStream(bis);
			obj = (String)in.readObject();
			in.close();
		}

		return obj;
	}

	public Timestamp getRunTime() throws Exception {
		return this.runTime;
	}

	public String getUserId() throws Exception {
		return this.userId;
	}

	public String getLocale() throws Exception {
		return this.locale;
	}

	public boolean getBlocked() throws Exception {
		return this.blocked;
	}

	/**
	 * Returning on an equal value keeps the object clean; otherwise preSet, then the assignment,
	 * then autoUpdate, which may save at once.
	 */
	public void setJobNumber(long _jobNumber) throws Exception {
		if(_jobNumber == getJobNumber()) return;
		preSet();
		this.jobNumber = _jobNumber;
		autoUpdate();
	}

	public void setMatchSourceId(int _matchSourceId) throws Exception {
		if(_matchSourceId == getMatchSourceId()) return;
		preSet();
		this.matchSourceId = _matchSourceId;
		autoUpdate();
	}

	public void setType(int _type) throws Exception {
		if(_type == getType()) return;
		preSet();
		this.type = _type;
		autoUpdate();
	}

	public void setParameters(String _parameters) throws Exception {
		// Compares decoded strings rather than bytes, so an equal value is never rewritten.
		if (_parameters == null ? getParameters() == null : _parameters.equals(getParameters())) return;
		preSet();

		if (_parameters == null) this.parameters = null; else
		{
			// Writes the String as a full serialization stream, header included, which is the form
			// getParameters reads back.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(_parameters);
			out.flush();
			out.close();
			this.parameters = bos.toByteArray();
		}

		autoUpdate();
	}

	public void setRunSchedule(String _runSchedule) throws Exception {
		if (_runSchedule == null ? getRunSchedule() == null : _runSchedule.equals(getRunSchedule())) return;
		preSet();

		if (_runSchedule == null) this.runSchedule = null; else
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(_runSchedule);
			out.flush();
			out.close();
			this.runSchedule = bos.toByteArray();
		}

		autoUpdate();
	}

	public void setRunTime(Timestamp _runTime) throws Exception {
		if (_runTime == null ? getRunTime() == null : _runTime.equals(getRunTime())) return;
		preSet();
		this.runTime = _runTime;
		autoUpdate();
	}

	public void setUserId(String _userId) throws Exception {
		// Null is stored as "", so setUserId(null) on an object whose userId is "" changes
		// nothing.
		if (_userId == null) _userId = "";
		if (_userId.equals(getUserId())) return;
		preSet();
		this.userId = _userId;
		autoUpdate();
	}

	public void setLocale(String _locale) throws Exception {
		// Null is replaced by "nl_NL", matching the default from initializeTheImplementationClass.
		if (_locale == null) _locale = "nl_NL";
		if (_locale.equals(getLocale())) return;
		preSet();
		this.locale = _locale;
		autoUpdate();
	}

	public void setBlocked(boolean _blocked) throws Exception {
		if(_blocked == getBlocked()) return;
		preSet();
		this.blocked = _blocked;
		autoUpdate();
	}


	/**
	 * parameters, runSchedule and runTime are not touched: they are null in a new object and
	 * overwritten from the row in loadData.
	 */
	private void initializeTheImplementationClass() throws Exception {
		this.jobNumber = 0L;
		this.matchSourceId = 0;
		this.type = 0;
		this.userId = "";
		this.locale = "nl_NL";
		this.blocked = false;
	}

	/**
	 * Copies references, so the image shares byte arrays with the fields; the setters replace
	 * arrays instead of changing them in place.
	 */
	protected void updateDBImage() throws Exception {

		if(this.currentDBImage == null)
			this.currentDBImage = new DBImage();

		this.currentDBImage.jobNumber = this.jobNumber;
		this.currentDBImage.matchSourceId = this.matchSourceId;
		this.currentDBImage.type = this.type;
		this.currentDBImage.parameters = this.parameters;
		this.currentDBImage.runSchedule = this.runSchedule;
		this.currentDBImage.runTime = this.runTime;
		this.currentDBImage.userId = this.userId;
		this.currentDBImage.locale = this.locale;
		this.currentDBImage.blocked = this.blocked;

		// Only creates the transaction snapshot the first time; later calls leave it as is.
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// Order matters: construction is checked before deletion, so constructors never throw
		// InvalidStateException.
		if(this.underConstruction) return;
		if(this.deleted) throw new InvalidStateException("SubmittedJob is deleted!");
		this.dirty = true;
		if (!deferUpdate()){
			if (autoUpdate && (!this.holdUpdate)){
				save();
			}
		}
	}

	/**
	 * Forces a first write of a new object even while holdUpdate is set, restoring the previous
	 * hold afterwards.
	 */
	public void assureStorage() throws Exception{
		if (this.stored || updateDefered) return;
		boolean pre = this.holdUpdate;
		this.holdUpdate = false;
		autoUpdate();
		this.holdUpdate = pre;
	}


	/**
	 * An unstored object is only flagged deleted; a stored one first joins the transaction and
	 * then has its row removed through the manager by job number.
	 */
	public void delete() throws Exception{
		if(this.deleted) return;
		if(stored){
			ConnectionProvider provider = getConnectionProvider();

			if(!participatingInTransaction && provider instanceof AtomicDBTransaction){
				// The snapshot, taken while deleted is still false, lets rollback bring back the
				// undeleted, stored state.
				if(currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}

			((SubmittedJobManager_Impl)SubmittedJobManager_Impl.getInstance(dbd)).removeByPrimaryKey(getJobNumber());
		}
		// From here on setters and save throw InvalidStateException.
		this.deleted = true;
	}

	/**
	 * Pending changes are written first so the reload does not drop them; the relation cache is
	 * cleared because related objects may have changed.
	 */
	public void refreshData() throws Exception{
		save();
		this.relationalCache = null;
		ResultSet rs = null;
		try{
			rs = ((SubmittedJobManager_Impl)SubmittedJobManager_Impl.getInstance(dbd)).getResultSet((Long)getPrimaryKey());
			loadData(rs);
		}catch(FinderException fe){
			// A missing row is reported as DeletedException.
			throw new DeletedException("Deleted by other user");
		}finally{
			if(rs!=null){
				try{
					rs.close();
				}catch(Exception e){
					Log.error(e.getMessage());
				}
			}
		}
	}

	/**
	 * Computed once and cached, from the database id and the job number. For example, dbId 3 and
	 * jobNumber 42 hash the string "507777925_3|42". A later key change does not alter it.
	 */
	public int hashCode(){
		if(this.hashCode == 0){
			try{
				this.hashCode = getCacheKey().hashCode();
			}catch(Exception e){
				// hashCode cannot declare checked exceptions, so any failure is rethrown
				// unchecked.
				throw new RuntimeException(e.getMessage());
			}
		}
		return this.hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		return "507777925_"+dbd.getDBId()+ "|" +this.jobNumber;
	}

	/**
	 * Both accessors return a freshly filled bean.
	 */
	public SubmittedJobDataBean getDataBean() throws Exception {
		return getDataBean(null);
	}

	public SubmittedJobDataBean getSubmittedJobDataBean() throws Exception {
		return getDataBean(null);
	}

	/**
	 * Reads through the getters, so the first save may happen here and the two serialized fields
	 * come back as strings.
	 */
	private SubmittedJobDataBean getDataBean(SubmittedJobDataBean bean) throws Exception {
		if(bean == null) bean = new SubmittedJobDataBean();
		bean.setJobNumber(getJobNumber());
		bean.setMatchSourceId(getMatchSourceId());
		bean.setType(getType());
		bean.setParameters(getParameters());
		bean.setRunSchedule(getRunSchedule());
		bean.setRunTime(getRunTime());
		bean.setUserId(getUserId());
		bean.setLocale(getLocale());
		bean.setBlocked(getBlocked());
		return bean;
	}

	/**
	 * Equal when job number, exact class and database id all match; getJobNumber may save either
	 * object first.
	 */
	public boolean equals(Object object){
		try{
			if(object == null || !(object instanceof SubmittedJob_Impl)) return false;
			SubmittedJob_Impl bo = (SubmittedJob_Impl)object;
			if(bo.getJobNumber() != getJobNumber()) return false;
			if(bo.getClass() != this.getClass()) return false;
			if(bo.getDBId() == this.getDBId()) return true;
			return false;
		}catch(Exception e){
			throw new RuntimeException(e.getMessage());
		}
	}

	public void update(SubmittedJobDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * preSet runs even if nothing changes, so an inactive transaction fails here. Holding updates
	 * makes each setter only mark the object dirty, and the single autoUpdate afterwards writes
	 * all changes in one save.
	 */
	public void set(SubmittedJobDataBean bean) throws Exception {
		preSet();
		boolean pre = this.holdUpdate;
		try{
			this.holdUpdate = true;

			this.setJobNumber(bean.getJobNumber());
			this.setMatchSourceId(bean.getMatchSourceId());
			this.setType(bean.getType());
			this.setParameters(bean.getParameters());
			this.setRunSchedule(bean.getRunSchedule());
			this.setRunTime(bean.getRunTime());
			this.setUserId(bean.getUserId());
			this.setLocale(bean.getLocale());
			this.setBlocked(bean.getBlocked());
		}catch(Exception e){
			throw e;
		}finally{
			// Restores the previous hold on success and on failure, so nested use keeps the outer
			// hold.
			this.holdUpdate = pre;
		}
		autoUpdate();
	}

	public void save() throws Exception {
		// Checked before choosing between insert and update.
		if (this.deleted) throw new InvalidStateException(-1, "SubmittedJob is deleted!");

		if(!this.stored) {
			insert();
		}else if(this.dirty) {
			update();
		}
		// Cleared after writing so that the next change registers with the transaction again.
		updateDefered = false;
	}

	/**
	 * Uses the transaction's update connection when there is one, sets the current field values,
	 * and matches the old row through the image.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;

		if(provider instanceof AtomicDBTransaction){
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		}else{
			dbc = provider.getConnection();
		}

		DBImage image = this.currentDBImage;

		// The WHERE clause uses IS NULL for null image columns, so the SQL text varies; three
		// flags give eight cached statements. For example parameters set, runSchedule null and
		// runTime set give suffix "101".
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.SubmittedJob.save");
		key
			.append(image.parameters == null ? "0" : "1")
			.append(image.runSchedule == null ? "0" : "1")
			.append(image.runTime == null ? "0" : "1");

		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());

			if(prep == null){
				prep = dbc.getPreparedStatement(key.toString()," UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+" SET " +
						pmd.getFieldName("JobNumber",provider)+" = ? , "+pmd.getFieldName("MatchSourceId",provider)+" = ? , "+pmd.getFieldName("Type",provider)+" = ? , "+pmd.getFieldName("Parameters",provider)+" = ? , "+pmd.getFieldName("RunSchedule",provider)+" = ? , "+pmd.getFieldName("RunTime",provider)+" = ? , "+pmd.getFieldName("UserId",provider)+" = ? , "+pmd.getFieldName("Locale",provider)+" = ? , "+pmd.getFieldName("Blocked",provider)+" = ? " +
						" WHERE " +
						pmd.getFieldName("JobNumber",provider)+" = ? "+" AND  "+pmd.getFieldName("MatchSourceId",provider)+" = ? "+" AND  "+pmd.getFieldName("Type",provider)+" = ? "+" AND  "+pmd.getFieldName("Parameters",provider)+(image.parameters == null ? " IS NULL" : " = ?")+" AND  "+pmd.getFieldName("RunSchedule",provider)+(image.runSchedule == null ? " IS NULL" : " = ?")+" AND  "+pmd.getFieldName("RunTime",provider)+(image.runTime == null ? " IS NULL" : " = ?")+" AND  "+pmd.getFieldName("UserId",provider)+" = ? "+" AND  "+pmd.getFieldName("Locale",provider)+" = ? "+" AND  "+pmd.getFieldName("Blocked",provider)+" = ? ");
			}

			// Parameters 1 to 9 are the new values; from 10 on come the image values, skipping
			// null nullable columns. All three null gives 15 parameters, none null gives 18.
			int parmIndex = 1;

			prep.setObject(parmIndex++, new Long(this.jobNumber),mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(this.matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.type),mapping.getJDBCTypeFor("int"));
			if( this.parameters == null){
				prep.setNull(parmIndex++,mapping.getJDBCTypeFor("byte[]"));
			}else{
				prep.setObject(parmIndex++, this.parameters,mapping.getJDBCTypeFor("byte[]"));
			}

			if( this.runSchedule == null){
				prep.setNull(parmIndex++,mapping.getJDBCTypeFor("byte[]"));
			}else{
				prep.setObject(parmIndex++, this.runSchedule,mapping.getJDBCTypeFor("byte[]"));
			}

			if( this.runTime == null){
				prep.setNull(parmIndex++,mapping.getJDBCTypeFor("Timestamp"));
			}else{
				prep.setObject(parmIndex++, this.runTime,mapping.getJDBCTypeFor("Timestamp"));
			}

			prep.setObject(parmIndex++, this.userId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.locale,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(this.blocked),mapping.getJDBCTypeFor("boolean"));

			prep.setObject(parmIndex++, new Long(image.jobNumber),mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(image.matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(image.type),mapping.getJDBCTypeFor("int"));
			if (image.parameters != null) {prep.setObject(parmIndex++, image.parameters,mapping.getJDBCTypeFor("byte[]"));
			}

			if (image.runSchedule != null) {prep.setObject(parmIndex++, image.runSchedule,mapping.getJDBCTypeFor("byte[]"));
			}

			if (image.runTime != null) {prep.setObject(parmIndex++, image.runTime,mapping.getJDBCTypeFor("Timestamp"));
			}

			prep.setObject(parmIndex++, image.userId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.locale,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(image.blocked),mapping.getJDBCTypeFor("boolean"));

			int n = prep.executeUpdate();

			// Zero rows means the row was changed or removed elsewhere since the image was taken;
			// rollback(true) restores fields and image from the transaction snapshot before the
			// exception.
			if (n == 0){
				this.rollback(true);
				throw new UpdateException("SubmittedJob modified by other user!",this);
			}

			// The image now holds the written values, so the next update matches them.
			updateDBImage();
			this.dirty = false;
			this.stored = true;

			// Registers for commit and rollback only after a successful write.
			if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}

		} catch(Exception e){
			// JSQL exceptions are rethrown without logging; others are logged first.
			if(!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally{
			// The connection goes back on every path, success or failure.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();


		// Taken while stored is still false, so a first transaction snapshot records the object as
		// not stored and a later rollback drops it from the cache.
		updateDBImage();
		DBConnection dbc;
		if(provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		}else {
			dbc = provider.getConnection();
		}

		// Set before executing so listeners see a stored object; both catch blocks reset it.
		this.stored = true;
		try{
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.SubmittedJob.insert");

			if(prep == null){
				prep = dbc.getPreparedStatement("nl.quarara.matching.db.SubmittedJob.insert","INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "+pmd.getFieldName("JobNumber",provider)+", "+pmd.getFieldName("MatchSourceId",provider)+", "+pmd.getFieldName("Type",provider)+", "+pmd.getFieldName("Parameters",provider)+", "+pmd.getFieldName("RunSchedule",provider)+", "+pmd.getFieldName("RunTime",provider)+", "+pmd.getFieldName("UserId",provider)+", "+pmd.getFieldName("Locale",provider)+", "+pmd.getFieldName("Blocked",provider)+") VALUES (?,?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, new Long(this.jobNumber),mapping.getJDBCTypeFor("long"));
			prep.setObject(2, new Integer(this.matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(3, new Integer(this.type),mapping.getJDBCTypeFor("int"));
			if( this.parameters == null){
				prep.setNull(4,mapping.getJDBCTypeFor("byte[]"));
			}else{
				prep.setObject(4, this.parameters,mapping.getJDBCTypeFor("byte[]"));
			}

			if( this.runSchedule == null){
				prep.setNull(5,mapping.getJDBCTypeFor("byte[]"));
			}else{
				prep.setObject(5, this.runSchedule,mapping.getJDBCTypeFor("byte[]"));
			}

			if( this.runTime == null){
				prep.setNull(6,mapping.getJDBCTypeFor("Timestamp"));
			}else{
				prep.setObject(6, this.runTime,mapping.getJDBCTypeFor("Timestamp"));
			}

			prep.setObject(7, this.userId,mapping.getJDBCTypeFor("String"));
			prep.setObject(8, this.locale,mapping.getJDBCTypeFor("String"));
			prep.setObject(9, new Boolean(this.blocked),mapping.getJDBCTypeFor("boolean"));

			prep.executeUpdate();

			updateDBImage();
			this.dirty = false;

			// Cached under getCacheKey only after the INSERT succeeded.
			DBPersistenceManager.cache(this);

			if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}

		}catch(CreateException e){
			stored = false;
			throw e;
		}catch(Exception e){
			stored = false;
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}


	public void preSet() throws Exception{
		// Constructors skip validation and dirtying.
		if(this.underConstruction) return;

		validateProvider();

		// Snapshot before the field changes, so the image holds the row's values for the WHERE
		// clause; unstored objects are snapshotted by insert.
		if(this.currentDBImage == null && this.stored) updateDBImage();

		this.dirty = true;
	}

	/**
	 * Throws when a transaction provider is set but not started.
	 */
	private void validateProvider() throws Exception{
		ConnectionProvider provider = getConnectionProvider();

		if(provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive()){
			throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception{
		updateTransactionImage(false);
	}

	/**
	 * Only acts under an AtomicDBTransaction provider. With forse false it creates the snapshot
	 * once; commit passes true to move it to the committed state. currentDBImage must be non-null.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception{
		ConnectionProvider provider = getConnectionProvider();

		if((this.transactionImage == null || forse) && provider instanceof AtomicDBTransaction) {

			if(transactionImage == null) transactionImage = new TransactionImage();
			if(transactionImage.dbImage == null) transactionImage.dbImage = new DBImage();

			transactionImage.dbImage.jobNumber = this.currentDBImage.jobNumber;
			transactionImage.dbImage.matchSourceId = this.currentDBImage.matchSourceId;
			transactionImage.dbImage.type = this.currentDBImage.type;
			transactionImage.dbImage.parameters = this.currentDBImage.parameters;
			transactionImage.dbImage.runSchedule = this.currentDBImage.runSchedule;
			transactionImage.dbImage.runTime = this.currentDBImage.runTime;
			transactionImage.dbImage.userId = this.currentDBImage.userId;
			transactionImage.dbImage.locale = this.currentDBImage.locale;
			transactionImage.dbImage.blocked = this.currentDBImage.blocked;

			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	/**
	 * Clears the relation cache and deferral, then restores the image, and with includeBOFields
	 * also the fields, from the snapshot.
	 */
	public void rollback(boolean includeBOFields) throws Exception{
		if (relationalCache != null) relationalCache.clear();

		updateDefered = false;

		if(transactionImage == null) return;

		this.currentDBImage.jobNumber = transactionImage.dbImage.jobNumber;
		this.currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
		this.currentDBImage.type = transactionImage.dbImage.type;
		this.currentDBImage.parameters = transactionImage.dbImage.parameters;
		this.currentDBImage.runSchedule = transactionImage.dbImage.runSchedule;
		this.currentDBImage.runTime = transactionImage.dbImage.runTime;
		this.currentDBImage.userId = transactionImage.dbImage.userId;
		this.currentDBImage.locale = transactionImage.dbImage.locale;
		this.currentDBImage.blocked = transactionImage.dbImage.blocked;

		// With false only the image is restored, so fields keep their unsaved values while the
		// image again matches the database.
		if(includeBOFields){
			this.jobNumber = transactionImage.dbImage.jobNumber;
			this.matchSourceId = transactionImage.dbImage.matchSourceId;
			this.type = transactionImage.dbImage.type;
			this.parameters = transactionImage.dbImage.parameters;
			this.runSchedule = transactionImage.dbImage.runSchedule;
			this.runTime = transactionImage.dbImage.runTime;
			this.userId = transactionImage.dbImage.userId;
			this.locale = transactionImage.dbImage.locale;
			this.blocked = transactionImage.dbImage.blocked;
		}

		this.stored = transactionImage.stored;
		this.deleted = transactionImage.deleted;

		participatingInTransaction = false;

		// An object inserted inside the rolled-back transaction ends up not stored and leaves the
		// cache.
		if(!stored) DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception{
		// A deleted object leaves the cache; any other has its snapshot moved to the committed
		// values.
		if (this.deleted) {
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
		return this.deleted;
	}

	public int getDBId(){
		return this.dbd.getDBId();
	}

	public DBData getDBData(){
		return this.dbd;
	}

	/**
	 * Registers with the transaction at most once until updateDefered is cleared; returns false
	 * outside a transaction provider, so the caller saves at once.
	 */
	protected boolean deferUpdate() throws Exception{
		if (!deferUpdates) return false;
		if (!updateDefered){
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction){
				((AtomicDBTransaction)provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation){
		// containsKey reports a relation cached even when its value is null.
		return (relationalCache == null) ? false : relationalCache.containsKey(relation);
	}

	/**
	 * Returns the object whether or not it is stored; an ArrayListImpl is fixated before being
	 * cached.
	 */
	public Object addCachedRelationObject(String relation, Object object){
		if (!cacheRelations) return object;
		if (relationalCache == null) relationalCache = new HashMap();
		if(object instanceof ArrayListImpl) ((ArrayListImpl)object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	/**
	 * Deleted objects are filtered out: a single one gives null, and a list is returned as the
	 * result of getBaseCopy with deleted elements removed.
	 */
	protected Object getCachedRelationObject(String relation){
		if (relationalCache == null) return null;
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl){
			return ((BusinessObject_Impl)o).isDeleted() ? null : o;
		}else if (o instanceof ArrayListImpl) {
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();
			for (int x = 0; x < list.size();x++)
				if (((BusinessObject_Impl)list.get(x)).isDeleted()) list.remove(x--);
			return list;
		}
		return o;
	}

	public void clearCachedRelation(String relation){
		if (relationalCache != null) relationalCache.remove(relation);
	}


	/**
	 * One value per column, in the stored form.
	 */
	private static final class DBImage implements Serializable {
		private long jobNumber;
		private int matchSourceId;
		private int type;
		private byte[] parameters;
		private byte[] runSchedule;
		private Timestamp runTime;
		private String userId;
		private String locale;
		private boolean blocked;
	}

	/**
	 * The image plus the flags that rollback restores and commit moves forward.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
