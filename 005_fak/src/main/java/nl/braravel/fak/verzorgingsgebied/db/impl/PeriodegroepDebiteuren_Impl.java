/*
 * A persistent record holding three text codes under a numeric object id, with change tracking
 * that writes itself to a database table through JDBC. Setters route through preSet and
 * autoUpdate, which either save at once, hold the write while a bean is applied, or register a
 * deferred write with an AtomicDBTransaction. insert and update build their SQL from
 * PersistenceMetaData column names and keep a DBImage of the last written key so an UPDATE can
 * find its row. Transaction listeners call commit or rollback, which use the TransactionImage
 * captured at first involvement to restore state or to set a new baseline.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteuren;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenDataBean;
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
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;

import org.w3c.dom.DOMImplementation;

public class PeriodegroepDebiteuren_Impl implements PeriodegroepDebiteuren, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	private static final PersistenceMetaData pmd = PersistenceMetaDataPeriodegroepDebiteuren.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True while this object is registered with the transaction as waiting for a deferred write;
	 * save, commit and rollback clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set while a constructor copies bean values, so preSet and autoUpdate do nothing and no write
	 * happens before construction ends.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Lazily computed hash of getCacheKey; zero means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Per-relation results kept by addCachedRelationObject; cleared by refreshData and rollback.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of key, stored and deleted taken when this object first joins an
	 * AtomicDBTransaction, used to undo changes on rollback.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key as last written to or read from the database; update uses it in its WHERE clause.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: ObjId
	protected long objId;
	// Fieldname: Gebruiksgroepcode
	protected String gebruiksgroepcode;
	// Fieldname: DebiteurnummerCDE
	protected String debiteurnummerCDE;
	// Fieldname: PeriodegroepCode
	protected String periodegroepCode;

	// Constructor for business logic
	protected PeriodegroepDebiteuren_Impl() throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected PeriodegroepDebiteuren_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
		// A new id is drawn only when the runtime class is exactly this class; a subclass instance
		// keeps the objId of 0 set by initializeTheImplementationClass.
		if (getClass() == nl.braravel.fak.verzorgingsgebied.db.impl.PeriodegroepDebiteuren_Impl.class)
			objId = DBObjectIDGenerator.getNewID("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteuren", getConnectionProvider());
	}

	// Constructor with corresponding Data Bean
	protected PeriodegroepDebiteuren_Impl(DBData _dbd, PeriodegroepDebiteurenDataBean bean) throws Exception {
		dbd = _dbd;

		// The bean's class must match by exact name, so a subclass of the bean is rejected here.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate PeriodegroepDebiteuren with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteurenDataBean instead !");
		this.initializeTheImplementationClass();
		if (getClass() == nl.braravel.fak.verzorgingsgebied.db.impl.PeriodegroepDebiteuren_Impl.class)
			objId = DBObjectIDGenerator.getNewID("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteuren", getConnectionProvider());
		try {
			// The setters see underConstruction and skip validation, dirty marking and saving, so
			// the new object is not written until later.
			underConstruction = true;
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setDebiteurnummerCDE(bean.getDebiteurnummerCDE());
			this.setPeriodegroepCode(bean.getPeriodegroepCode());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public PeriodegroepDebiteuren_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		this.loadData(rs);
		// Rows read from the database are already stored, so the first save on this object issues
		// an UPDATE, not an INSERT.
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Fields are reset to defaults first, then each is read by the column name that the
		// metadata gives for the current provider.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		objId = (rs.getLong(pmd.getFieldName("objId", provider)));
		gebruiksgroepcode = (rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)));
		debiteurnummerCDE = (rs.getString(pmd.getFieldName("DebiteurnummerCDE", provider)));
		periodegroepCode = (rs.getString(pmd.getFieldName("periodegroepCode", provider)));
		// Dropping the image makes the next preSet capture the freshly loaded key as the row to
		// update.
		currentDBImage = null;
	}

	/**
	 * Getters trim stored text on the way out, while the fields keep whatever was set or read.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this PeriodegroepDebiteuren
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		return new Long(getObjId());
	}

	/**
	 * Returns the value of the ObjId field.
	 * 
	 * @return the value
	 */
	public long getObjId() throws Exception {
		// Reading the id forces a save of an unstored, non-deferred object, so calling this method
		// (also through equals or delete) can issue an INSERT.
		assureStorage();
		return (objId);
	}

	/**
	 * Returns the value of the Gebruiksgroepcode field.
	 * 
	 * @return the value
	 */
	public String getGebruiksgroepcode() throws Exception {
		return trim(gebruiksgroepcode);
	}

	/**
	 * Returns the value of the DebiteurnummerCDE field.
	 * 
	 * @return the value
	 */
	public String getDebiteurnummerCDE() throws Exception {
		return trim(debiteurnummerCDE);
	}

	/**
	 * Returns the value of the PeriodegroepCode field.
	 * 
	 * @return the value
	 */
	public String getPeriodegroepCode() throws Exception {
		return trim(periodegroepCode);
	}

	/**
	 * Sets the value of the Gebruiksgroepcode field.
	 */
	public void setGebruiksgroepcode(String _gebruiksgroepcode) throws Exception {
		// Null is stored as an empty string; the new value is compared with the trimmed current
		// value, so setting "A1" over a stored "A1  " changes nothing and writes nothing.
		if (_gebruiksgroepcode == null)
			_gebruiksgroepcode = "";
		if (_gebruiksgroepcode.equals(getGebruiksgroepcode()))
			return;
		preSet();
		gebruiksgroepcode = _gebruiksgroepcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the DebiteurnummerCDE field.
	 */
	public void setDebiteurnummerCDE(String _debiteurnummerCDE) throws Exception {
		if (_debiteurnummerCDE == null)
			_debiteurnummerCDE = "";
		if (_debiteurnummerCDE.equals(getDebiteurnummerCDE()))
			return;
		preSet();
		debiteurnummerCDE = _debiteurnummerCDE;
		autoUpdate();
	}

	/**
	 * Sets the value of the PeriodegroepCode field.
	 */
	public void setPeriodegroepCode(String _periodegroepCode) throws Exception {
		if (_periodegroepCode == null)
			_periodegroepCode = "";
		if (_periodegroepCode.equals(getPeriodegroepCode()))
			return;
		preSet();
		periodegroepCode = _periodegroepCode;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Called by every constructor and by loadData, so a freshly made object has objId 0 and
		// empty strings until values are set or read.
		objId = (0);
		gebruiksgroepcode = ("");
		debiteurnummerCDE = ("");
		periodegroepCode = ("");

	}

	protected void updateDBImage() throws Exception {
		// Only the key is imaged, since it is the only value the UPDATE statement matches on.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.objId = objId;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// Order matters: a deleted object rejects changes before dirty is set, and a deferred
		// write takes precedence over an immediate save; holdUpdate suppresses only the immediate
		// save.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("PeriodegroepDebiteuren is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Temporarily clears holdUpdate so autoUpdate saves now even inside set(bean), then
		// restores it; if deferUpdate registers the object instead, nothing is written yet.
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
		// Only a stored object touches the database; an unstored one is just marked deleted so
		// later saves and changes throw.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// The image is captured before removal so a rollback can restore stored and deleted,
			// and the listener is registered so commit later evicts the object from the cache.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					// A pending deferred write is cancelled because the row is being removed.
					updateDefered = false;
				}
			PeriodegroepDebiteurenManager_Impl mgr = (PeriodegroepDebiteurenManager_Impl) PeriodegroepDebiteurenManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getObjId());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first, and save throws if the object is deleted; the
		// relation cache is cleared before reloading from the row.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			PeriodegroepDebiteurenManager_Impl famHome = (PeriodegroepDebiteurenManager_Impl) PeriodegroepDebiteurenManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getObjId());
			loadData(rs);
		} catch (FinderException e) {
			// A missing row is reported as deletion by another user.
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
		if (hashCode == 0) {
			try {
				// The hash comes from the same key the cache uses, so objects with equal database
				// id and objId hash alike; once computed it does not follow later objId changes.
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
		// The key is a fixed prefix, the database id, a bar and the object id; database id 3 and
		// objId 42 give "616965291_3|42".
		return "616965291_" + dbd.getDBId() + "|" + objId;
	}

	public PeriodegroepDebiteurenDataBean getDataBean() throws Exception {
		return getDataBean((PeriodegroepDebiteurenDataBean) null);
	}

	public PeriodegroepDebiteurenDataBean getPeriodegroepDebiteurenDataBean() throws Exception {
		return getDataBean((PeriodegroepDebiteurenDataBean) null);
	}

	/**
	 * A caller-supplied bean is filled in place; otherwise a new one is made, and values come
	 * through the trimming getters.
	 */
	private PeriodegroepDebiteurenDataBean getDataBean(PeriodegroepDebiteurenDataBean bean) throws Exception {
		if (bean == null)
			bean = new PeriodegroepDebiteurenDataBean();
		bean.setGebruiksgroepcode(this.getGebruiksgroepcode());
		bean.setDebiteurnummerCDE(this.getDebiteurnummerCDE());
		bean.setPeriodegroepCode(this.getPeriodegroepCode());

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
			// Equality needs the same objId, the same runtime class and the same database id;
			// because getObjId is used, comparing can trigger a save of either object.
			if (object == null || !(object instanceof PeriodegroepDebiteuren_Impl))
				return (false);
			PeriodegroepDebiteuren_Impl bo = (PeriodegroepDebiteuren_Impl) object;

			if (bo.getObjId() != this.getObjId())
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
 
	public void update(PeriodegroepDebiteurenDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(PeriodegroepDebiteurenDataBean bean) throws Exception {
		// Each field setter runs with holdUpdate set so none saves on its own; the single
		// autoUpdate afterwards writes all three changes in one statement, even when no value
		// changed, since preSet has already marked the object dirty.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setDebiteurnummerCDE(bean.getDebiteurnummerCDE());
			this.setPeriodegroepCode(bean.getPeriodegroepCode());
		} catch (Exception e) {
			// holdUpdate is restored in finally, so a failing setter does not leave later changes
			// held back.
			throw e;
		} finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}

	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "PeriodegroepDebiteuren is deleted!");
		
		// An unstored object is inserted; a stored one is updated only when dirty, so a clean save
		// issues no SQL.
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
		// Inside an AtomicDBTransaction the connection comes from the transaction so the write
		// joins it; otherwise a pooled connection is used and returned in finally.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteuren.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// The prepared statement is cached on the connection under this key and built only on
			// first use.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("objId", provider) + " = ? , "
										+ pmd.getFieldName("Gebruiksgroepcode", provider) + " = ? , "
										+ pmd.getFieldName("DebiteurnummerCDE", provider) + " = ? , "
										+ pmd.getFieldName("periodegroepCode", provider) + " = ?  WHERE "
										+ pmd.getFieldName("objId", provider) + " = ? ");

			int parmIndex = 1;

			prep.setObject(parmIndex++, new Long(this.objId), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.debiteurnummerCDE, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.periodegroepCode, mapping.getJDBCTypeFor("String"));

			// The WHERE parameter is the key from the last database image, not the current field,
			// so a changed objId still finds its old row.
			prep.setObject(parmIndex++, new Long(image.objId), mapping.getJDBCTypeFor("long"));

			int n = prep.executeUpdate();
			// No matched row means the row was removed or re-keyed elsewhere; state is rolled back
			// to the transaction image before the exception leaves.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("PeriodegroepDebiteuren modified by other user!", this);
			}
			
			// After a successful write the image tracks the new key, and the object joins the
			// transaction once so it receives commit or rollback.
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
			// Library exceptions pass through unlogged; others are logged and rethrown.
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
		
		// The image is set before the write so a later update has a key to match even if this one
		// is followed by changes in the same transaction.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// stored is set before the statement runs and reset to false in each catch, so a failed
		// INSERT leaves the object unstored and a later save retries the insert.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteuren.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDebiteuren.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("objId", provider) + ", "
						+ pmd.getFieldName("Gebruiksgroepcode", provider) + ", "
						+ pmd.getFieldName("DebiteurnummerCDE", provider) + ", "
						+ pmd.getFieldName("periodegroepCode", provider)
						+ ") VALUES (?,?,?,?)");
			}

			prep.setObject(1, new Long(this.objId), mapping.getJDBCTypeFor("long"));
			prep.setObject(2, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.debiteurnummerCDE, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.periodegroepCode, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// The object enters the persistence cache only after its row exists.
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

	public void preSet() throws Exception {
		if (underConstruction)
			return;
		// With an inactive transaction as provider, any change is refused before a field is
		// touched.
		validateProvider();
		// The first change to a stored object records its current key, which update will use to
		// locate the row.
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

	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Only the first call snapshots, so the image reflects the state at first involvement in
		// the transaction; forse, passed by commit, overwrites it with the committed state.
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				// The key last written to the database is preferred over the field, which may
				// already hold an uncommitted value.
				transactionImage.dbImage.objId = currentDBImage != null ? currentDBImage.objId : objId;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a transaction image there is nothing to restore, so only the caches and defer
		// flag are reset.
		if (transactionImage == null)
			return;
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.objId = transactionImage.dbImage.objId;

		// Only the key field is restored; the text fields keep their current values.
		if (includeBOFields) {
			this.objId = transactionImage.dbImage.objId;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object that was not stored when the transaction began leaves the persistence cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A committed deletion evicts the object; otherwise the committed state becomes the new
		// rollback baseline.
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

	protected boolean deferUpdate() throws Exception {
		// Deferral applies only when configured and the provider is an AtomicDBTransaction; the
		// object registers once and reports true until save, commit or rollback clears the flag.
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
		// With relation caching switched off the object is returned without being stored.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// A list is fixated before caching; readers receive a base copy rather than the cached
		// instance.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// Deleted objects are filtered out on read: a single deleted object yields null, and a
		// list copy has them removed, the index stepping back after each removal so no entry is
		// skipped.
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
	 * Key as last synchronised with the database.
	 */
	private static final class DBImage implements Serializable {
		private long objId;
	}

	/**
	 * State at the moment this object joined the current transaction: key image plus stored and
	 * deleted flags.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
