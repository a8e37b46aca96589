/*
 * Keeps one journal-detail row in memory as a persistent object with a three-part key (match
 * source, journal, dissection) and nine further columns, and writes changes back through generated
 * SQL. Each setter ignores an unchanged value; otherwise preSet captures the last database image
 * and autoUpdate saves at once, unless construction, a held batch or a deferred transaction
 * postpones the save. save chooses between an insert and an optimistically locked update whose
 * WHERE clause repeats every column of the last known database image. Under an AtomicDBTransaction
 * provider, a transaction image snapshots that state so that commit can advance it and rollback
 * can restore it.
 */
package nl.quarara.matching.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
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
import nl.quarara.matching.db.JournalDetailDataBean;
import nl.quarara.matching.db.JournalDetailPK;
import nl.quarara.matching.db.JournalManagerFactory;
import nl.quarara.matching.db.JournalPK;

public class JournalDetail_Impl implements nl.quarara.matching.db.JournalDetail, nl.quarara.jsql.BusinessObject_Impl,
		DBTransactionListener {
	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument constructor.
	 */
	private final static String APPLICATION = "mm";
	private static final PersistenceMetaData pmd = PersistenceMetaDataJournalDetail.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final org.w3c.dom.DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected final static boolean autoUpdate = true;
	protected final static boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected final static boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object is registered with the transaction for a later save; while it is set,
	 * assureStorage does not force an insert and deferUpdate reports that saving is postponed.
	 */
	protected boolean updateDefered;
	/**
	 * When true, autoUpdate marks the object dirty but does not save; set uses it so that several
	 * setter calls end in one save.
	 */
	protected boolean holdUpdate;
	/**
	 * Set by preSet and autoUpdate, and cleared after a successful insert or update; save only
	 * runs the UPDATE on a stored object while this is true.
	 */
	protected boolean dirty;
	/**
	 * True once the row is known to exist in the database, either read from a ResultSet or
	 * inserted; save uses it to choose between insert and update.
	 */
	protected boolean stored;
	protected boolean deleted;
	/**
	 * While true, preSet and autoUpdate return at once, so constructors can fill fields without
	 * touching the database or the transaction.
	 */
	protected boolean underConstruction;
	/**
	 * Guards against registering this object with the same AtomicDBTransaction more than once;
	 * commit and rollback reset it.
	 */
	protected boolean participatingInTransaction;
	/**
	 * Lazily computed hash; 0 means it has not been computed yet.
	 */
	protected int hashCode = 0;
	protected transient HashMap relationalCache = null;
	/**
	 * Snapshot of the database state and of the stored/deleted flags, taken when the object first
	 * joins a transaction-backed provider and again on commit; rollback copies it back.
	 */
	private TransactionImage transactionImage;
	/**
	 * Column values as last written to or read from the database; update binds them in its WHERE
	 * clause, so they must be taken before the fields change.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;
	protected int matchSourceId;
	protected long journalId;
	protected int dissection;
	protected String accountId;
	protected int accountType;
	protected BigDecimal amount;
	protected int eventType;
	protected String dim1;
	protected String dim2;
	protected String dim3;
	protected String dim4;
	protected String dim5;

	/**
	 * Uses the default DBData of the application named above.
	 */
	protected JournalDetail_Impl() throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	}

	protected JournalDetail_Impl(DBData _dbd) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
	}

	/**
	 * Fills only the three key columns; the other columns keep the defaults from
	 * initializeTheImplementationClass.
	 */
	protected JournalDetail_Impl(DBData _dbd, int _matchSourceId, long _journalId, int _dissection) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Setters call preSet and autoUpdate, and the key setters call getters that reach
			// assureStorage; with this flag set, all of them skip database and transaction work,
			// so nothing is inserted half-built.
			underConstruction = true;
			setMatchSourceId(_matchSourceId);
			setJournalId(_journalId);
			setDissection(_dissection);
		} finally {
			underConstruction = false;
		}
	}

	protected JournalDetail_Impl(DBData _dbd, JournalDetailDataBean bean) throws Exception {
		dbd = _dbd;
		// Compares the exact class name, so a subclass of JournalDetailDataBean is rejected as
		// well.
		if (!bean.getClass().getName().equals("nl.quarara.matching.db.JournalDetailDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate JournalDetail with " + bean.getClass().getName()
					+ "!! Use nl.quarara.matching.db.JournalDetailDataBean instead !");
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			setMatchSourceId(bean.getMatchSourceId());
			setJournalId(bean.getJournalId());
			setDissection(bean.getDissection());
			setAccountId(bean.getAccountId());
			setAccountType(bean.getAccountType());
			setAmount(bean.getAmount());
			setEventType(bean.getEventType());
			setDim1(bean.getDim1());
			setDim2(bean.getDim2());
			setDim3(bean.getDim3());
			setDim4(bean.getDim4());
			setDim5(bean.getDim5());
		} finally {
			underConstruction = false;
		}
	}

	/**
	 * Builds an object for a row that already exists, so stored is set after loading and the first
	 * save runs an UPDATE rather than an INSERT.
	 */
	public JournalDetail_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		loadData(rs);
		stored = true;
	}

	/**
	 * Resets every field to its default and then reads each column by the name that the metadata
	 * maps for the current provider. The database image is dropped; it is rebuilt here only when a
	 * transaction image already exists, and otherwise preSet rebuilds it before the next change.
	 */
	public void loadData(ResultSet rs) throws Exception {
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();
		matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
		journalId = rs.getLong(pmd.getFieldName("JournalId", provider));
		dissection = rs.getInt(pmd.getFieldName("Dissection", provider));
		accountId = rs.getString(pmd.getFieldName("AccountId", provider));
		accountType = rs.getInt(pmd.getFieldName("AccountType", provider));
		amount = rs.getBigDecimal(pmd.getFieldName("Amount", provider));
		eventType = rs.getInt(pmd.getFieldName("EventType", provider));
		dim1 = rs.getString(pmd.getFieldName("Dim1", provider));
		dim2 = rs.getString(pmd.getFieldName("Dim2", provider));
		dim3 = rs.getString(pmd.getFieldName("Dim3", provider));
		dim4 = rs.getString(pmd.getFieldName("Dim4", provider));
		dim5 = rs.getString(pmd.getFieldName("Dim5", provider));
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Goes through the key getters, so on an object that is not yet stored and not deferred,
	 * building the key can insert the row first.
	 */
	public Object getPrimaryKey() throws Exception {
		JournalDetailPK key = new JournalDetailPK();
		key.setMatchSourceId(getMatchSourceId());
		key.setJournalId(getJournalId());
		key.setDissection(getDissection());
		return key;
	}

	public int getMatchSourceId() throws Exception {
		// Reading a key column of an unsaved object first tries to store it, so that the key
		// returned belongs to an existing row; the other getters do not.
		assureStorage();
		return matchSourceId;
	}

	public long getJournalId() throws Exception {
		assureStorage();
		return journalId;
	}

	public int getDissection() throws Exception {
		assureStorage();
		return dissection;
	}

	public String getAccountId() throws Exception {
		return accountId;
	}

	public int getAccountType() throws Exception {
		return accountType;
	}

	public java.math.BigDecimal getAmount() throws Exception {
		return amount;
	}

	public int getEventType() throws Exception {
		return eventType;
	}

	public String getDim1() throws Exception {
		return dim1;
	}

	public String getDim2() throws Exception {
		return dim2;
	}

	public String getDim3() throws Exception {
		return dim3;
	}

	public String getDim4() throws Exception {
		return dim4;
	}

	public String getDim5() throws Exception {
		return dim5;
	}

	/**
	 * The getter runs before preSet, so an unsaved object is inserted with its old key value
	 * before the new value is applied and saved as an update.
	 */
	public void setMatchSourceId(int _matchSourceId) throws Exception {
		// Same value no update - do not change order of calls;
		if (_matchSourceId == getMatchSourceId())
			return;
		preSet();
		matchSourceId = _matchSourceId;
		autoUpdate();
	}

	public void setJournalId(long _journalId) throws Exception {
		// Same value no update - do not change order of calls;
		if (_journalId == getJournalId())
			return;
		preSet();
		journalId = _journalId;
		autoUpdate();
	}

	public void setDissection(int _dissection) throws Exception {
		// Same value no update - do not change order of calls;
		if (_dissection == getDissection())
			return;
		preSet();
		dissection = _dissection;
		autoUpdate();
	}

	public void setAccountId(String _accountId) throws Exception {
		// Null is stored as an empty string; the same rule holds for the dim setters, so these
		// columns never hold null after a set.
		if (_accountId == null)
			_accountId = "";
		if (_accountId.equals(getAccountId()))
			return;
		preSet();
		accountId = _accountId;
		autoUpdate();
	}

	public void setAccountType(int _accountType) throws Exception {
		if (_accountType == getAccountType())
			return;
		preSet();
		accountType = _accountType;
		autoUpdate();
	}

	public void setAmount(java.math.BigDecimal _amount) throws Exception {
		// Null becomes zero at scale 5. BigDecimal.equals also compares scale, so passing 1.5 when
		// 1.50000 is held counts as a change and leads to a save.
		if (_amount == null) {
			_amount = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amount.equals(getAmount()))
			return;
		preSet();
		amount = _amount;
		autoUpdate();
	}

	public void setEventType(int _eventType) throws Exception {
		if (_eventType == getEventType())
			return;
		preSet();
		eventType = _eventType;
		autoUpdate();
	}

	public void setDim1(String _dim1) throws Exception {
		if (_dim1 == null)
			_dim1 = "";
		if (_dim1.equals(getDim1()))
			return;
		preSet();
		dim1 = _dim1;
		autoUpdate();
	}

	public void setDim2(String _dim2) throws Exception {
		if (_dim2 == null)
			_dim2 = "";
		if (_dim2.equals(getDim2()))
			return;
		preSet();
		dim2 = _dim2;
		autoUpdate();
	}

	public void setDim3(String _dim3) throws Exception {
		if (_dim3 == null)
			_dim3 = "";
		if (_dim3.equals(getDim3()))
			return;
		preSet();
		dim3 = _dim3;
		autoUpdate();
	}

	public void setDim4(String _dim4) throws Exception {
		if (_dim4 == null)
			_dim4 = "";
		if (_dim4.equals(getDim4()))
			return;
		preSet();
		dim4 = _dim4;
		autoUpdate();
	}

	public void setDim5(String _dim5) throws Exception {
		if (_dim5 == null)
			_dim5 = "";
		if (_dim5.equals(getDim5()))
			return;
		preSet();
		dim5 = _dim5;
		autoUpdate();
	}

	/**
	 * Defaults for a new object: -1 for journalId, dissection and eventType, 0 for the other ints,
	 * empty strings, and an amount of zero at scale 5.
	 */
	private void initializeTheImplementationClass() throws Exception {
		matchSourceId = 0;
		journalId = -1;
		dissection = -1;
		accountId = "";
		accountType = 0;
		amount = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		;
		eventType = -1;
		dim1 = "";
		dim2 = "";
		dim3 = "";
		dim4 = "";
		dim5 = "";
	}

	/**
	 * Copies the current fields into the database image, creating it if needed, and then lets
	 * updateTransactionImage take its first snapshot if none exists yet.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.matchSourceId = matchSourceId;
		currentDBImage.journalId = journalId;
		currentDBImage.dissection = dissection;
		currentDBImage.accountId = accountId;
		currentDBImage.accountType = accountType;
		currentDBImage.amount = amount;
		currentDBImage.eventType = eventType;
		currentDBImage.dim1 = dim1;
		currentDBImage.dim2 = dim2;
		currentDBImage.dim3 = dim3;
		currentDBImage.dim4 = dim4;
		currentDBImage.dim5 = dim5;
		updateTransactionImage();
	}

	/**
	 * Central save trigger after a field changes. It does nothing while under construction and
	 * refuses deleted objects. Otherwise it marks the object dirty and saves at once, unless
	 * deferUpdate registers it with the transaction for later or holdUpdate is batching changes.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("JournalDetail is deleted!");
		dirty = true;
		if ((!deferUpdate()) && (!holdUpdate))
			save();
	}

	public void assureStorage() throws Exception {
		// Only an object that was never stored and is not waiting for a deferred save is forced to
		// the database here.
		if (!stored && !updateDefered)
			// During constructs autoUpdates are off, but still there is a request to store
			// the object.
			// Set holdUpdate to false here.
		{
			// The previous holdUpdate value is restored afterwards, so a batch running in set
			// stays on hold for its later setter calls.
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
		}
	}

	/**
	 * Deleting an object that was never stored only sets the deleted flag; no SQL runs. Deleting
	 * twice is a no-op.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Before the row is removed inside a transaction, the images are captured and the
			// object is registered, so a rollback can restore the stored, not-deleted state.
			if (!participatingInTransaction && provider instanceof AtomicDBTransaction) {
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
				// As update() could be called before remove, undo all defered updates.
				updateDefered = false;
			}
			JournalDetailPK key = new JournalDetailPK();
			key.setMatchSourceId(getMatchSourceId());
			key.setJournalId(getJournalId());
			key.setDissection(getDissection());
			((JournalDetailManager_Impl) JournalDetailManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
		}
		deleted = true;
	}

	/**
	 * Flushes pending changes first, which throws if the object is deleted, then drops cached
	 * relations and reloads every column by primary key. A missing row becomes a DeletedException,
	 * and the ResultSet is closed even on failure, with a close error only logged.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			rs = ((JournalDetailManager_Impl) JournalDetailManager_Impl.getInstance(dbd))
					.getResultSet((JournalDetailPK) getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}
	}

	public int hashCode() {
		// The value is kept after the first call, so later changes to the key fields do not alter
		// it.
		if (hashCode == 0)
			try {
				// Example: DB id 2, matchSourceId 7, journalId 15, dissection 1 hash the string
				// "1008781317_2|7|15|1"; each part follows a "|".
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				// hashCode cannot throw checked exceptions, so failures are rethrown unchecked
				// with the message only.
				throw new RuntimeException(e.getMessage());
			}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Built from the DB id and the three key fields; two objects on different databases with
		// the same key get different texts.
		return 1008781317 + "_" + dbd.getDBId() + "|" + matchSourceId + "|" + journalId + "|" + dissection;
	}

	public nl.quarara.matching.db.JournalDetailDataBean getDataBean() throws Exception {
		return getDataBean(null);
	}

	public nl.quarara.matching.db.JournalDetailDataBean getJournalDetailDataBean() throws Exception {
		return getDataBean(null);
	}

	/**
	 * Copies every column through the getters; the key getters may store an unsaved object first.
	 */
	private JournalDetailDataBean getDataBean(JournalDetailDataBean bean) throws Exception {
		if (bean == null)
			bean = new JournalDetailDataBean();
		bean.setMatchSourceId(getMatchSourceId());
		bean.setJournalId(getJournalId());
		bean.setDissection(getDissection());
		bean.setAccountId(getAccountId());
		bean.setAccountType(getAccountType());
		bean.setAmount(getAmount());
		bean.setEventType(getEventType());
		bean.setDim1(getDim1());
		bean.setDim2(getDim2());
		bean.setDim3(getDim3());
		bean.setDim4(getDim4());
		bean.setDim5(getDim5());
		return bean;
	}

	/**
	 * Matches on the three key columns, the exact runtime class and the DB id; the other columns
	 * are not compared. The key getters can insert an unsaved object, and any failure is rethrown
	 * unchecked.
	 */
	public boolean equals(Object object) {
		try {
			if ((object == null) || (!(object instanceof JournalDetail_Impl)))
				return false;
			JournalDetail_Impl bo = (JournalDetail_Impl) object;
			if (bo.getMatchSourceId() != getMatchSourceId())
				return false;
			if (bo.getJournalId() != getJournalId())
				return false;
			if (bo.getDissection() != getDissection())
				return false;
			if (bo.getClass() != this.getClass())
				return false;
			if (bo.getDBId() == getDBId())
				return true;
			return false;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void update(nl.quarara.matching.db.JournalDetailDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * preSet runs first so the transaction is checked and the old database image is captured
	 * before any field changes. holdUpdate stops the twelve setters from saving one by one; its
	 * earlier value is restored in finally, and a single autoUpdate then saves all the changes
	 * together.
	 */
	public void set(JournalDetailDataBean bean) throws Exception {
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			setMatchSourceId(bean.getMatchSourceId());
			setJournalId(bean.getJournalId());
			setDissection(bean.getDissection());
			setAccountId(bean.getAccountId());
			setAccountType(bean.getAccountType());
			setAmount(bean.getAmount());
			setEventType(bean.getEventType());
			setDim1(bean.getDim1());
			setDim2(bean.getDim2());
			setDim3(bean.getDim3());
			setDim4(bean.getDim4());
			setDim5(bean.getDim5());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}

	/**
	 * A stored object that is not dirty is not written. The deferred flag is cleared whenever save
	 * returns normally.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "JournalDetail is deleted!");
		if (!stored)
			insert();
		else if (dirty)
			update();
		updateDefered = false;
	}

	/**
	 * Writes all twelve columns. The WHERE clause requires every column to still equal the last
	 * known database image, so a row changed elsewhere matches nothing.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		// Inside a transaction the connection comes from the transaction, which is given this
		// object.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.JournalDetail.save");
		try {
			// The statement is cached on the connection under this key, and the SQL text is built
			// only when the cache has none.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null) {
				// Set afterimage
				// Set key image
				prep = dbc.getPreparedStatement(key.toString(),
						" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
								+ pmd.getFieldName("MatchSourceId", provider) + " = ? , "
								+ pmd.getFieldName("JournalId", provider) + " = ? , "
								+ pmd.getFieldName("Dissection", provider) + " = ? , "
								+ pmd.getFieldName("AccountId", provider) + " = ? , "
								+ pmd.getFieldName("AccountType", provider) + " = ? , "
								+ pmd.getFieldName("Amount", provider) + " = ? , "
								+ pmd.getFieldName("EventType", provider) + " = ? , "
								+ pmd.getFieldName("Dim1", provider) + " = ? , "
								+ pmd.getFieldName("Dim2", provider) + " = ? , "
								+ pmd.getFieldName("Dim3", provider) + " = ? , "
								+ pmd.getFieldName("Dim4", provider) + " = ? , "
								+ pmd.getFieldName("Dim5", provider) + " = ?  WHERE "
								+ pmd.getFieldName("MatchSourceId", provider) + " = ?  AND  "
								+ pmd.getFieldName("JournalId", provider) + " = ?  AND  "
								+ pmd.getFieldName("Dissection", provider) + " = ?  AND  "
								+ pmd.getFieldName("AccountId", provider) + " = ?  AND  "
								+ pmd.getFieldName("AccountType", provider) + " = ?  AND  "
								+ pmd.getFieldName("Amount", provider) + " = ?  AND  "
								+ pmd.getFieldName("EventType", provider) + " = ?  AND  "
								+ pmd.getFieldName("Dim1", provider) + " = ?  AND  "
								+ pmd.getFieldName("Dim2", provider) + " = ?  AND  "
								+ pmd.getFieldName("Dim3", provider) + " = ?  AND  "
								+ pmd.getFieldName("Dim4", provider) + " = ?  AND  "
								+ pmd.getFieldName("Dim5", provider) + " = ? ");
			}
			// Parameters 1 to 12 are the new values and 13 to 24 the image values for the WHERE
			// clause; both blocks must keep the column order of the SQL text.
			int parmIndex = 1;
			// New values
			prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Long(journalId), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(dissection), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, accountId, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(accountType), mapping.getJDBCTypeFor("int"));
			// Amount is bound with scale 5, matching the scale the setters and defaults use.
			prep.setObject(parmIndex++, amount, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, new Integer(eventType), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, dim1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, dim2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, dim3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, dim4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, dim5, mapping.getJDBCTypeFor("String"));
			// Image with optimistic locking
			prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Long(image.journalId), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Integer(image.dissection), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.accountId, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(image.accountType), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.amount, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(parmIndex++, new Integer(image.eventType), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.dim1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.dim2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.dim3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.dim4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.dim5, mapping.getJDBCTypeFor("String"));
			int n = prep.executeUpdate();
			// No row matched, so the row was changed or removed since it was read; the object is
			// rolled back to its transaction image, fields included, before the exception is
			// raised.
			if (n == 0) {
				rollback(true);
				throw new UpdateException("JournalDetail modified by other user!", this);
			}
			// The written values become the new lock image for the next update.
			updateDBImage();
			dirty = false;
			stored = true;
			if (provider instanceof AtomicDBTransaction && (!participatingInTransaction)) {
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
			}
		} catch (Exception e) {
			// JSQL exceptions such as the UpdateException above are rethrown without logging;
			// others are logged first.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection is handed back on success and on failure.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		// The image is taken while stored is still false, so the first transaction snapshot
		// records an unstored object and a rollback removes it from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		// Marked stored before the INSERT runs; both catch blocks reset it, so a failed insert
		// leaves the object unstored.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.JournalDetail.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.quarara.matching.db.JournalDetail.insert", "INSERT INTO "
						+ provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("MatchSourceId", provider) + ", " + pmd.getFieldName("JournalId", provider)
						+ ", " + pmd.getFieldName("Dissection", provider) + ", "
						+ pmd.getFieldName("AccountId", provider) + ", " + pmd.getFieldName("AccountType", provider)
						+ ", " + pmd.getFieldName("Amount", provider) + ", " + pmd.getFieldName("EventType", provider)
						+ ", " + pmd.getFieldName("Dim1", provider) + ", " + pmd.getFieldName("Dim2", provider) + ", "
						+ pmd.getFieldName("Dim3", provider) + ", " + pmd.getFieldName("Dim4", provider) + ", "
						+ pmd.getFieldName("Dim5", provider) + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
			}
			prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject(2, new Long(journalId), mapping.getJDBCTypeFor("long"));
			prep.setObject(3, new Integer(dissection), mapping.getJDBCTypeFor("int"));
			prep.setObject(4, accountId, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, new Integer(accountType), mapping.getJDBCTypeFor("int"));
			prep.setObject(6, amount, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject(7, new Integer(eventType), mapping.getJDBCTypeFor("int"));
			prep.setObject(8, dim1, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, dim2, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, dim3, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, dim4, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, dim5, mapping.getJDBCTypeFor("String"));
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// The object is added to the persistence cache only after the INSERT succeeded.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction && (!participatingInTransaction)) {
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
			}
		} catch (CreateException e) {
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
	 * Must run before a field changes: it rejects changes outside an active transaction and, for a
	 * stored object without an image, records the old values that update will lock on.
	 */
	public void preSet() throws Exception {
		if (underConstruction)
			return;
		validateProvider();
		if (currentDBImage == null && stored) {
			updateDBImage();
		}
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// A transaction-backed provider whose transaction is not active rejects every change;
		// other providers are not checked.
		if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction) provider).isActive()) {
			throw new Exception(
					"Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Copies the current database image and the stored/deleted flags into the snapshot. It needs
	 * currentDBImage to exist and does nothing for providers that are not an AtomicDBTransaction.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Update transactionImage only when none exists yet or when forced (on commit).
		if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction) {
			if (transactionImage == null)
				transactionImage = new TransactionImage();
			if (transactionImage.dbImage == null) {
				// first store
				transactionImage.dbImage = new DBImage();
			}
			transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
			transactionImage.dbImage.journalId = currentDBImage.journalId;
			transactionImage.dbImage.dissection = currentDBImage.dissection;
			transactionImage.dbImage.accountId = currentDBImage.accountId;
			transactionImage.dbImage.accountType = currentDBImage.accountType;
			transactionImage.dbImage.amount = currentDBImage.amount;
			transactionImage.dbImage.eventType = currentDBImage.eventType;
			transactionImage.dbImage.dim1 = currentDBImage.dim1;
			transactionImage.dbImage.dim2 = currentDBImage.dim2;
			transactionImage.dbImage.dim3 = currentDBImage.dim3;
			transactionImage.dbImage.dim4 = currentDBImage.dim4;
			transactionImage.dbImage.dim5 = currentDBImage.dim5;
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	/**
	 * Restores the database image, and the fields when includeBOFields is true, from the
	 * transaction snapshot and leaves the transaction. If the snapshot says the row was never
	 * stored, the object is removed from the cache. Without a snapshot, only the relation cache
	 * and deferred flag are reset.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		// Undo defered updates
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
		currentDBImage.journalId = transactionImage.dbImage.journalId;
		currentDBImage.dissection = transactionImage.dbImage.dissection;
		currentDBImage.accountId = transactionImage.dbImage.accountId;
		currentDBImage.accountType = transactionImage.dbImage.accountType;
		currentDBImage.amount = transactionImage.dbImage.amount;
		currentDBImage.eventType = transactionImage.dbImage.eventType;
		currentDBImage.dim1 = transactionImage.dbImage.dim1;
		currentDBImage.dim2 = transactionImage.dbImage.dim2;
		currentDBImage.dim3 = transactionImage.dbImage.dim3;
		currentDBImage.dim4 = transactionImage.dbImage.dim4;
		currentDBImage.dim5 = transactionImage.dbImage.dim5;
		if (includeBOFields) {
			matchSourceId = transactionImage.dbImage.matchSourceId;
			journalId = transactionImage.dbImage.journalId;
			dissection = transactionImage.dbImage.dissection;
			accountId = transactionImage.dbImage.accountId;
			accountType = transactionImage.dbImage.accountType;
			amount = transactionImage.dbImage.amount;
			eventType = transactionImage.dbImage.eventType;
			dim1 = transactionImage.dbImage.dim1;
			dim2 = transactionImage.dbImage.dim2;
			dim3 = transactionImage.dbImage.dim3;
			dim4 = transactionImage.dbImage.dim4;
			dim5 = transactionImage.dbImage.dim5;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the cache; otherwise the snapshot is forced to the current database
	 * image, so a later rollback returns to the committed state rather than the start of the
	 * transaction.
	 */
	public void commit() throws Exception {
		if (deleted) {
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
		return deleted;
	}

	public int getDBId() {
		return dbd.getDBId();
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Returns false when deferred updates are disabled in DBConfig, and also for providers that
	 * are not an AtomicDBTransaction, so autoUpdate saves at once. Otherwise the object is
	 * registered with the transaction only on the first change, and later changes just see the
	 * flag set.
	 */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates)
			return false;
		// Post updates to the database only if updateDefered is *not* true.
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	/**
	 * Checks only that the key is present; a cached value that is deleted still counts.
	 */
	protected boolean isCachedRelation(String relation) {
		return (relationalCache == null ? false : relationalCache.containsKey(relation));
	}

	/**
	 * With relation caching disabled, the object is returned unchanged and nothing is stored.
	 */
	public Object addCachedRelationObject(String relation, Object object) {
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// Make sure changes to ArrayList cached relation objects won't have any affects on the objects
		// hold by relationalCache
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	/**
	 * A cached single object that is deleted is reported as absent. For a cached list, a copy is
	 * returned with deleted members removed; the backing list stays as stored.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl) {
			// Return object only when not deleted
			return (((BusinessObject_Impl) o).isDeleted() ? null : o);
		}
		if (o instanceof ArrayListImpl) {
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			for (int x = 0; x < list.size(); x++) {
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		} else
			return o;
	}

	public void clearCachedRelation(String relation) {
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * Column values as held in the database, used as the optimistic lock image and as the
	 * transaction snapshot.
	 */
	private final static class DBImage implements Serializable {
		private int matchSourceId;
		private long journalId;
		private int dissection;
		private String accountId;
		private int accountType;
		private BigDecimal amount;
		private int eventType;
		private String dim1;
		private String dim2;
		private String dim3;
		private String dim4;
		private String dim5;
	}

	/**
	 * Pairs the snapshot image with the stored and deleted flags at the time it was taken, so
	 * rollback can also undo an insert or delete.
	 */
	private final static class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}

	/**
	 * Looks up the journal whose key is this row's match source and journal id and returns its
	 * state; any failure, including a missing journal, yields 0. It reads the fields directly, so
	 * it never triggers storage.
	 */
	public int getState() throws Exception {

		try {
			JournalPK key = new JournalPK();
			key.setMatchSourceId(matchSourceId);
			key.setId(journalId);
			return JournalManagerFactory.getInstance(getDBData()).findByPrimaryKey(key).getState();
		} catch (Exception e) {
			return 0;
		}
	}
}
