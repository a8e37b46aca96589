/*
 * Persists one Sluittekstregel row, identified by FktConceptNummer and SluittekstRegelnummer, and
 * keeps the object's fields in step with its table. Setters go through preSet and autoUpdate.
 * These mark the object dirty and then call save unless it is under construction, an update is
 * held, or the save is deferred to a transaction. save inserts a row not yet stored and updates a
 * stored one, matching the row by the key values in currentDBImage, so a key change is written
 * against the old key. When the provider is an AtomicDBTransaction, the object registers as a
 * listener and keeps a TransactionImage so that commit and rollback can advance or restore the
 * key, stored and deleted state.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelPK;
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

import org.w3c.dom.DOMImplementation;

public class Sluittekstregel_Impl implements Sluittekstregel, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Supplies the table name and the provider-specific column names used in every SQL statement
	 * and in loadData.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataSluittekstregel.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Set once the save has been handed to the transaction through setDeferedForUpdate; save,
	 * commit, rollback and delete clear it again.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so constructors can fill fields without
	 * touching the database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Lazily computed hash; zero means it has not been computed yet.
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key, stored and deleted state taken when the object first joins an
	 * AtomicDBTransaction; rollback restores from it and commit refreshes it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as last written to or read from the database; update uses them in its WHERE
	 * clause.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: SluittekstRegeltekst
	protected String sluittekstRegeltekst;
	// Fieldname: SluittekstRegelnummer
	protected int sluittekstRegelnummer;
	// Fieldname: FktConceptNummer
	protected String fktConceptNummer;

	// Constructor for business logic
	protected Sluittekstregel_Impl() throws Exception {
		// Uses the default DBData for the APPLICATION constant.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected Sluittekstregel_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected Sluittekstregel_Impl(DBData _dbd, String _fktConceptNummer, int _sluittekstRegelnummer) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// The setters below compare against getters that call assureStorage; with this flag
			// set, autoUpdate returns early, so no insert happens here.
			underConstruction = true;
			this.setFktConceptNummer(_fktConceptNummer);
			this.setSluittekstRegelnummer(_sluittekstRegelnummer);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected Sluittekstregel_Impl(DBData _dbd, SluittekstregelDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so a subclass of the data bean is rejected even though it
		// would pass the parameter type.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.SluittekstregelDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate Sluittekstregel with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.SluittekstregelDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setSluittekstRegeltekst(bean.getSluittekstRegeltekst());
			this.setSluittekstRegelnummer(bean.getSluittekstRegelnummer());
			this.setFktConceptNummer(bean.getFktConceptNummer());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public Sluittekstregel_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		this.loadData(rs);
		// Marks the row as already present, so assureStorage in the getters never inserts it
		// again.
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Resets all fields to their defaults before reading the columns.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		sluittekstRegeltekst = (rs.getString(pmd.getFieldName("sluittekstRegeltekst", provider)));
		sluittekstRegelnummer = (rs.getInt(pmd.getFieldName("sluittekstRegelnummer", provider)));
		fktConceptNummer = (rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
		// The image is rebuilt right away only while a transaction snapshot exists; otherwise
		// preSet rebuilds it lazily before the first change.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// A null value passes through unchanged instead of failing.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this Sluittekstregel
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built through the getters, so asking for the key of a not yet stored object can trigger
		// its insert first.
		SluittekstregelPK key = new SluittekstregelPK();
		key.setFktConceptNummer(this.getFktConceptNummer());
		key.setSluittekstRegelnummer(this.getSluittekstRegelnummer());
		return key;
	}

	/**
	 * Returns the value of the SluittekstRegeltekst field.
	 * 
	 * @return the value
	 */
	public String getSluittekstRegeltekst() throws Exception {
		// Unlike the key getters, this one does not call assureStorage.
		return trim(sluittekstRegeltekst);
	}

	/**
	 * Returns the value of the SluittekstRegelnummer field.
	 * 
	 * @return the value
	 */
	public int getSluittekstRegelnummer() throws Exception {
		// assureStorage may insert a not yet stored object before the value is returned.
		assureStorage();
		return (sluittekstRegelnummer);
	}

	/**
	 * Returns the value of the FktConceptNummer field.
	 * 
	 * @return the value
	 */
	public String getFktConceptNummer() throws Exception {
		assureStorage();
		return trim(fktConceptNummer);
	}

	/**
	 * Sets the value of the SluittekstRegeltekst field.
	 */
	public void setSluittekstRegeltekst(String _sluittekstRegeltekst) throws Exception {
		if (_sluittekstRegeltekst == null)
			_sluittekstRegeltekst = "";
		// The new value is compared untrimmed against the trimmed current value; with "abc "
		// stored, setting "abc" is a no-op, while setting "abc " again counts as a change and is
		// written.
		if (_sluittekstRegeltekst.equals(getSluittekstRegeltekst()))
			return;
		preSet();
		sluittekstRegeltekst = _sluittekstRegeltekst;
		autoUpdate();
	}

	/**
	 * Sets the value of the SluittekstRegelnummer field.
	 */
	public void setSluittekstRegelnummer(int _sluittekstRegelnummer) throws Exception {
		// The getter here may insert an unstored object before the comparison is made.
		if (_sluittekstRegelnummer == getSluittekstRegelnummer())
			return;
		preSet();
		sluittekstRegelnummer = _sluittekstRegelnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktConceptNummer field.
	 */
	public void setFktConceptNummer(String _fktConceptNummer) throws Exception {
		// A null concept number is stored as an empty string, so the key never holds null through
		// this setter.
		if (_fktConceptNummer == null)
			_fktConceptNummer = "";
		if (_fktConceptNummer.equals(getFktConceptNummer()))
			return;
		preSet();
		fktConceptNummer = _fktConceptNummer;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		sluittekstRegeltekst = ("");
		sluittekstRegelnummer = (0);
		fktConceptNummer = ("");

	}

	/**
	 * Only the key columns are captured, because the image is used solely to find the row in the
	 * update's WHERE clause.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.fktConceptNummer = fktConceptNummer;
		currentDBImage.sluittekstRegelnummer = sluittekstRegelnummer;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		// Checked after the construction test, so a deleted object refuses any further change.
		if (deleted)
			throw new InvalidStateException("Sluittekstregel is deleted!");
		dirty = true;
		// Saves immediately only when the transaction did not take over the save and no caller
		// such as set is holding updates.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Clears holdUpdate for the duration of the call, so even inside set an unstored object is
		// inserted, then restores the caller's value.
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		if (deleted)
			return;
		// An object that was never stored is only flagged as deleted; no database call is made.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					// Registers with the transaction before removing the row, so the snapshot
					// still records deleted as false and a rollback can revive the object.
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			SluittekstregelManager_Impl mgr = (SluittekstregelManager_Impl) SluittekstregelManager_Impl.getInstance(dbd);
			// The actual row removal goes through the manager by primary key.
			mgr.removeByPrimaryKey((SluittekstregelPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Writes pending changes first, then drops cached relations and reloads every field from
		// the database.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			SluittekstregelManager_Impl famHome = (SluittekstregelManager_Impl) SluittekstregelManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((SluittekstregelPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			// A missing row is reported as deleted by someone else.
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					// A failure to close the result set is only logged, so it cannot hide the
					// result of the reload.
					Log.error(e.getMessage());
				}
			}
		}

	}

	public int hashCode() {
		// Computed once from the cache key; later key changes do not alter the stored hash.
		if (hashCode == 0) {
			try {
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		return "1175259494_" + dbd.getDBId() + "|" + trim(fktConceptNummer) + "|" + sluittekstRegelnummer;
	}

	public SluittekstregelDataBean getDataBean() throws Exception {
		return getDataBean((SluittekstregelDataBean) null);
	}

	public SluittekstregelDataBean getSluittekstregelDataBean() throws Exception {
		return getDataBean((SluittekstregelDataBean) null);
	}

	/**
	 * Fills the bean through the public getters, so an unstored object may be inserted first.
	 */
	private SluittekstregelDataBean getDataBean(SluittekstregelDataBean bean) throws Exception {
		if (bean == null)
			bean = new SluittekstregelDataBean();
		bean.setSluittekstRegeltekst(this.getSluittekstRegeltekst());
		bean.setSluittekstRegelnummer(this.getSluittekstRegelnummer());
		bean.setFktConceptNummer(this.getFktConceptNummer());

		return bean;
	}

	/**
	 * Compares two PO's. They are considered equal if all primary key values are equal !
	 * 
	 * @param object
	 *            Object to compare
	 * 
	 * @return The outcome of the comparison
	 */

	public boolean equals(Object object) {
		try {
			if (object == null || !(object instanceof Sluittekstregel_Impl))
				return (false);
			Sluittekstregel_Impl bo = (Sluittekstregel_Impl) object;

			// Null is possible here because loadData can read a null column value, and trim passes
			// null through.
			if (bo.getFktConceptNummer() == null) {
				if (this.getFktConceptNummer() != null)
					return (false);
			} else {
				if (!bo.getFktConceptNummer().equals(this.getFktConceptNummer()))
					return (false);
			}
			if (bo.getSluittekstRegelnummer() != this.getSluittekstRegelnummer())
				return (false);

			// Besides equal keys, both objects must have the exact same class and the same
			// database id.
			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// Checked exceptions from the getters are rethrown unchecked, since equals cannot
			// declare them.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(SluittekstregelDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(SluittekstregelDataBean bean) throws Exception {
		preSet();
		boolean pre = holdUpdate;
		try {
			// Holding updates keeps each setter from saving separately; the single autoUpdate
			// after the finally block saves all changes at once.
			holdUpdate = true;
			this.setSluittekstRegeltekst(bean.getSluittekstRegeltekst());
			this.setSluittekstRegelnummer(bean.getSluittekstRegelnummer());
			this.setFktConceptNummer(bean.getFktConceptNummer());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}

	public void save() throws Exception {
		// A deleted object can never be written again.
		if (deleted)
			throw new InvalidStateException(-1, "Sluittekstregel is deleted!");
		
		if (!stored) {
			insert();
		} else {
			// A stored object that is not dirty causes no database call.
			if (dirty) {
				update();
			}
		}
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside an AtomicDBTransaction, the connection comes from the transaction so the update
		// joins it.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// The prepared statement is cached on the connection under a fixed key and is built
			// only the first time.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("sluittekstRegeltekst", provider) + " = ? , "
										+ pmd.getFieldName("sluittekstRegelnummer", provider) + " = ? , "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ?  WHERE "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("sluittekstRegelnummer", provider) + " = ? ");

			int parmIndex = 1;

			prep.setObject(parmIndex++, this.sluittekstRegeltekst, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.sluittekstRegelnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));

			// The WHERE values come from the image, not the fields, so a changed key still matches
			// the old row.
			prep.setObject(parmIndex++, image.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(image.sluittekstRegelnummer), mapping.getJDBCTypeFor("int"));

			int n = prep.executeUpdate();
			// Zero affected rows means the row no longer has the old key; the key fields are reset
			// to the transaction snapshot and the change is reported as a conflict.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("Sluittekstregel modified by other user!", this);
			}
			
			// Moves the image to the new values so the next update matches the row as now written.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// Exceptions other than JSQLException are logged before being rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection is handed back to the provider on every path.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Taken before stored is set, so the first transaction snapshot records the object as not
		// stored and a rollback removes it from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before executing the statement and reset in both catch blocks if the insert fails.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("sluittekstRegeltekst", provider) + ", "
						+ pmd.getFieldName("sluittekstRegelnummer", provider) + ", "
						+ pmd.getFieldName("fktConceptNummer", provider)
						+ ") VALUES (?,?,?)");
			}

			prep.setObject(1, this.sluittekstRegeltekst, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, new Integer(this.sluittekstRegelnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(3, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// The object is added to the persistence manager's cache only after a successful
			// insert.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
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
	 * Fails when an AtomicDBTransaction is set but not active; for a stored object, it captures
	 * the database key before the first change so the update can still find the row.
	 */
	public void preSet() throws Exception {
		if (underConstruction)
			return;
		validateProvider();
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Acts only for an AtomicDBTransaction provider; the force flag lets commit overwrite an
	 * existing snapshot, while other calls only create the first one.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.fktConceptNummer = currentDBImage.fktConceptNummer;
				transactionImage.dbImage.sluittekstRegelnummer = currentDBImage.sluittekstRegelnummer;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * With includeBOFields, the key fields are also reset to the snapshot; the line text is never
	 * restored.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
		currentDBImage.sluittekstRegelnummer = transactionImage.dbImage.sluittekstRegelnummer;

		if (includeBOFields) {
			this.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
			this.sluittekstRegelnummer = transactionImage.dbImage.sluittekstRegelnummer;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object that was not stored when the snapshot was taken is dropped from the cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A committed delete leaves the cache; otherwise the snapshot moves forward to the
		// committed state.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		participatingInTransaction = false;
		updateDefered = false;
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return (pmd);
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
	 * Defers only when the configuration enables it and the provider is an AtomicDBTransaction,
	 * and registers with the transaction just once.
	 */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// When relation caching is switched off, the object is returned without being stored.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// Lists are fixated before they are cached.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Works on a base copy, so removing deleted entries leaves the cached list unchanged.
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
	 * Holds only the key columns; see updateDBImage.
	 */
	private static final class DBImage implements Serializable {
		private String fktConceptNummer;
		private int sluittekstRegelnummer;
	}

	/**
	 * Pairs the key image with the stored and deleted flags that rollback restores.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
