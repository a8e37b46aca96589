/*
 * Holds one Briefpapier row (Index, Naam, File) in memory and writes changes back through its
 * setters. A setter that changes a value calls preSet, stores the field, then calls autoUpdate.
 * autoUpdate marks the object dirty and saves at once unless the object is under construction,
 * saving is held, or the write is deferred to a transaction. save inserts an unstored object and
 * otherwise updates by the Index remembered in the DB image, so a changed Index moves the row to
 * the new key. Inside an AtomicDBTransaction the object registers as a listener and keeps a
 * transaction image that rollback restores and commit refreshes.
 */
package nl.braravel.billing.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.billing.db.Briefpapier;
import nl.braravel.billing.db.BriefpapierDataBean;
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

public class Briefpapier_Impl implements Briefpapier, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "billing";
	private static final PersistenceMetaData pmd = PersistenceMetaDataBriefpapier.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True while this object is registered with the transaction for a deferred write. save,
	 * rollback and commit clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set by the constructors around their setter calls so that preSet and autoUpdate return
	 * early.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Hash of the cache key, computed on first use. A value of 0 means it is not computed yet.
	 */
	protected int hashCode;
	/**
	 * Related objects keyed by relation name. It is transient and is cleared by rollback and
	 * refreshData.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Key, stored flag and deleted flag as of the first change in a transaction or the last
	 * commit. rollback restores from it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Index value the row currently has in the database, used as the WHERE key on update. It is
	 * null until preSet or a write captures it, and loadData resets it.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: Index
	protected int index;
	// Fieldname: Naam
	protected String naam;
	// Fieldname: File
	protected byte[] file;

	// Constructor for business logic
	protected Briefpapier_Impl() throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected Briefpapier_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected Briefpapier_Impl(DBData _dbd, int _index) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Set before setIndex so that assureStorage inside getIndex, preSet and autoUpdate all
			// return early. The row is written later by the caller's assureStorage.
			underConstruction = true;
			this.setIndex(_index);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected Briefpapier_Impl(DBData _dbd, BriefpapierDataBean bean) throws Exception {
		dbd = _dbd;

		// Only the exact BriefpapierDataBean class passes this name comparison; a subclass is
		// rejected.
		if (!bean.getClass().getName().equals("nl.braravel.billing.db.BriefpapierDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate Briefpapier with " + bean.getClass().getName()
					+ "!! Use nl.braravel.billing.db.BriefpapierDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setIndex(bean.getIndex());
			this.setNaam(bean.getNaam());
			this.setFile(bean.getFile());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public Briefpapier_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// The object is built from the current row and marked stored, so no insert follows and
		// dirty stays false.
		this.loadData(rs);
		stored = true;
	}

	/**
	 * Resets the fields to defaults and copies the three columns of the current row. It also
	 * clears the DB image, so the next preSet captures the freshly loaded Index.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		index = (rs.getInt(pmd.getFieldName("Index", provider)));
		naam = (rs.getString(pmd.getFieldName("Naam", provider)));
		file = (rs.getBytes(pmd.getFieldName("File", provider)));
		currentDBImage = null;
	}

	private String trim(String in) {
		// Null passes through unchanged.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this Briefpapier
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		return new Integer(getIndex());
	}

	/**
	 * Returns the value of the Index field.
	 * 
	 * @return the value
	 */
	public int getIndex() throws Exception {
		// Reading the Index forces storage. An unstored, non-deferred object is saved here, so
		// getPrimaryKey, equals and getDataBean can write to the database. An unstored deleted
		// object makes this throw InvalidStateException.
		assureStorage();
		return (index);
	}

	/**
	 * Returns the value of the Naam field.
	 * 
	 * @return the value
	 */
	public String getNaam() throws Exception {
		// Returned trimmed, while the field keeps the value exactly as set.
		return trim(naam);
	}

	/**
	 * Returns the value of the File field.
	 * 
	 * @return the value
	 */
	public byte[] getFile() throws Exception {
		// Returns the field's own array, not a copy.
		return (file);
	}

	/**
	 * Sets the value of the Index field.
	 */
	public void setIndex(int _index) throws Exception {
		// An equal value leads to no preSet, no dirty flag and no save.
		if (_index == getIndex())
			return;
		preSet();
		index = _index;
		autoUpdate();
	}

	/**
	 * Sets the value of the Naam field.
	 */
	public void setNaam(String _naam) throws Exception {
		// Null is stored as empty text. The comparison is against the trimmed current value: with
		// naam stored as 'a ', setNaam("a") returns without change, while setNaam("a ") marks the
		// object dirty and saves again.
		if (_naam == null)
			_naam = "";
		if (_naam.equals(getNaam()))
			return;
		preSet();
		naam = _naam;
		autoUpdate();
	}

	/**
	 * Sets the value of the File field.
	 */
	public void setFile(byte[] _file) throws Exception {
		// Arrays.equals compares contents, and two nulls count as equal.
		if (java.util.Arrays.equals(_file, getFile()))
			return;
		preSet();
		file = _file;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		index = (0);
		naam = ("");
		file = null;

	}

	/**
	 * Records the current Index as the database value. Through updateTransactionImage it seeds the
	 * transaction image the first time this happens in a transaction.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.index = index;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("Briefpapier is deleted!");
		dirty = true;
		// deferUpdate may register the object with the transaction and return true, in which case
		// the save happens later. Otherwise holdUpdate can still block the save, which set() uses
		// to batch its three setters into one write.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * holdUpdate is lifted for this one call so that a held object still gets its first insert,
	 * then the old value is put back.
	 */
	public void assureStorage() throws Exception {
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	/**
	 * For a stored object outside a transaction listener role, a snapshot is taken and the object
	 * joins the transaction first, so rollback can restore stored and not deleted. It then deletes
	 * by Index through the manager, which also drops the cache entry. An unstored object is only
	 * flagged as deleted.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			BriefpapierManager_Impl mgr = (BriefpapierManager_Impl) BriefpapierManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getIndex());
		}
		deleted = true;
	}

	/**
	 * Pending changes are written first, and save throws if the object is deleted. All fields are
	 * then reloaded from the row with the current Index, and a missing row becomes
	 * DeletedException.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			BriefpapierManager_Impl famHome = (BriefpapierManager_Impl) BriefpapierManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getIndex());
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
		// Computed once from getCacheKey and then kept, so a later Index change leaves the hash as
		// it was. A key whose hash is 0 is recomputed on every call.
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
		return "1961533013_" + dbd.getDBId() + "|" + index;
	}

	public BriefpapierDataBean getDataBean() throws Exception {
		return getDataBean((BriefpapierDataBean) null);
	}

	public BriefpapierDataBean getBriefpapierDataBean() throws Exception {
		return getDataBean((BriefpapierDataBean) null);
	}

	/**
	 * Uses getIndex, so producing a bean can first store an unstored object. Naam comes out
	 * trimmed, and File is the same array the object holds.
	 */
	private BriefpapierDataBean getDataBean(BriefpapierDataBean bean) throws Exception {
		if (bean == null)
			bean = new BriefpapierDataBean();
		bean.setIndex(this.getIndex());
		bean.setNaam(this.getNaam());
		bean.setFile(this.getFile());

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
		// Two objects are equal when they have the same runtime class, the same Index and the same
		// database id. getIndex on either side may first store that object, and any exception is
		// rethrown unchecked.
		try {
			if (object == null || !(object instanceof Briefpapier_Impl))
				return (false);
			Briefpapier_Impl bo = (Briefpapier_Impl) object;

			if (bo.getIndex() != this.getIndex())
				return (false);

			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(BriefpapierDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(BriefpapierDataBean bean) throws Exception {
		// preSet runs once up front. holdUpdate then stops the three setters from saving and is
		// restored even on failure, and the single autoUpdate at the end writes all changes in one
		// save. That autoUpdate marks the object dirty even when no field changed.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setIndex(bean.getIndex());
			this.setNaam(bean.getNaam());
			this.setFile(bean.getFile());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}

	/**
	 * Inserts when not yet stored and updates only when dirty. Either way, the deferred flag is
	 * cleared afterwards.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "Briefpapier is deleted!");
		
		if (!stored) {
			insert();
		} else {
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
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The WHERE value is the Index as last stored, so after setIndex(9) on a row stored with
		// Index 4, the statement updates row 4 to key 9.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.billing.db.Briefpapier.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("Index", provider) + " = ? , "
										+ pmd.getFieldName("Naam", provider) + " = ? , "
										+ pmd.getFieldName("File", provider) + " = ?  WHERE "
										+ pmd.getFieldName("Index", provider) + " = ? ");

			int parmIndex = 1;

			prep.setObject(parmIndex++, new Integer(this.index), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.naam, mapping.getJDBCTypeFor("String"));
			if (this.file == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
			else
				prep.setObject(parmIndex++, this.file, mapping.getJDBCTypeFor("byte[]"));

			prep.setObject(parmIndex++, new Integer(image.index), mapping.getJDBCTypeFor("int"));

			int n = prep.executeUpdate();
			// No row had the remembered Index, so the transaction state is restored, including the
			// Index field, before UpdateException is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("Briefpapier modified by other user!", this);
			}
			
			// After success the image takes the new Index, so later updates find the row under it.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// participatingInTransaction keeps the listener from being added twice until commit or
			// rollback clears it.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Taken before the insert. With a transaction provider it also seeds the transaction image
		// with stored still false, so a rollback later marks the object unstored and removes it
		// from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before the statement runs, and reset to false in both catch blocks when the insert
		// fails.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.billing.db.Briefpapier.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.billing.db.Briefpapier.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("Index", provider) + ", "
						+ pmd.getFieldName("Naam", provider) + ", "
						+ pmd.getFieldName("File", provider)
						+ ") VALUES (?,?,?)");
			}

			prep.setObject(1, new Integer(this.index), mapping.getJDBCTypeFor("int"));
			prep.setObject(2, this.naam, mapping.getJDBCTypeFor("String"));
			if (this.file == null)
				prep.setNull(3, mapping.getJDBCTypeFor("byte[]"));
			else
				prep.setObject(3, this.file, mapping.getJDBCTypeFor("byte[]"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successful insert puts the object into the shared cache, under getCacheKey.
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
	 * Before the first change to a stored object, the DB image captures its current Index, which
	 * update needs as the WHERE key. validateProvider throws when the provider is a transaction
	 * that has not been started.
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
	 * Without force, only the first call in a transaction writes the image, and commit passes true
	 * to make the committed state the new baseline. Outside an AtomicDBTransaction nothing is
	 * recorded, so rollback returns early.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				if (currentDBImage == null) {
					currentDBImage = new DBImage();
					currentDBImage.index = index;
				}
				transactionImage.dbImage.index = currentDBImage.index;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Restores the remembered Index and the stored and deleted flags from the transaction image.
	 * With includeBOFields the Index field is restored too; only Index is restored among the
	 * fields. An object that was not stored before the transaction is removed from the cache.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.index = transactionImage.dbImage.index;

		if (includeBOFields) {
			this.index = transactionImage.dbImage.index;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the cache. Otherwise the current state becomes the new transaction
	 * image.
	 */
	public void commit() throws Exception {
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
	 * When deferred updates are configured and the provider is a transaction, this registers the
	 * object once and returns true. Without a transaction it returns false, so autoUpdate saves at
	 * once.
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

	/**
	 * When relation caching is off, the object is only returned. Lists are fixated before being
	 * stored.
	 */
	public Object addCachedRelationObject(String relation, Object object) {
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	/**
	 * Deleted objects are filtered out. A single deleted object yields null, and a list comes back
	 * as a base copy with deleted entries removed. The x-- keeps the loop on the element that
	 * moved into the removed slot.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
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
	 * Holds only the key, because update matches the row by Index alone.
	 */
	private static final class DBImage implements Serializable {
		private int index;
	}

	/**
	 * Snapshot that rollback restores: the key in its DB image plus the stored and deleted flags.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
