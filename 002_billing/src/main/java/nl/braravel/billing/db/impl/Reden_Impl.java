/*
 * Persists one reason record, keyed by DataOmgeving, SoortReden and CodeReden, with Omschrijving
 * as a non-key text. Each setter calls preSet to check the transaction and snapshot the stored
 * keys, then autoUpdate marks the object dirty and calls save unless the write is deferred or
 * held; save then runs insert or update through cached prepared statements. A DBImage holds the
 * key values as last written and supplies the UPDATE's WHERE clause, so keys can change and a lost
 * row is detected. A TransactionImage keeps the start-of-transaction state; under an
 * AtomicDBTransaction the object registers with addListener, and commit and rollback advance or
 * restore these images.
 */
package nl.braravel.billing.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.billing.db.Reden;
import nl.braravel.billing.db.RedenDataBean;
import nl.braravel.billing.db.RedenPK;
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

public class Reden_Impl implements Reden, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "billing";
	/**
	 * Maps logical field names to the column and table names of each provider; every SQL statement
	 * and ResultSet read here goes through it.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataReden.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * When true, autoUpdate hands the object to the active transaction through setDeferedForUpdate
	 * instead of writing at once.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Set once the object is registered for a deferred write; save, commit and rollback clear it,
	 * so deferUpdate registers at most once per cycle.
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
	 * Zero means not yet computed; hashCode fills it from getCacheKey on first use.
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;
	/**
	 * Key values and stored/deleted flags at the start of the current transaction; only created
	 * when the provider is an AtomicDBTransaction.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as the database row currently holds them; null until a load under a transaction,
	 * an insert, or the first preSet on a stored object.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: DataOmgeving
	protected String dataOmgeving;
	// Fieldname: SoortReden
	protected int soortReden;
	// Fieldname: CodeReden
	protected String codeReden;
	// Fieldname: Omschrijving
	protected String omschrijving;

	// Constructor for business logic
	protected Reden_Impl() throws Exception {
		// Uses the default persistence data of the billing application.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected Reden_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Sets the fields to empty strings and zero, so the setters' equality checks never see
		// null.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected Reden_Impl(DBData _dbd, String _dataOmgeving, int _soortReden, String _codeReden) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// The getter inside each setter calls assureStorage, whose autoUpdate also returns
			// early while this flag is set, so nothing is written here.
			underConstruction = true;
			this.setDataOmgeving(_dataOmgeving);
			this.setSoortReden(_soortReden);
			this.setCodeReden(_codeReden);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected Reden_Impl(DBData _dbd, RedenDataBean bean) throws Exception {
		dbd = _dbd;

		// The exact class-name test also rejects subclasses of RedenDataBean.
		if (!bean.getClass().getName().equals("nl.braravel.billing.db.RedenDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate Reden with " + bean.getClass().getName()
					+ "!! Use nl.braravel.billing.db.RedenDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setSoortReden(bean.getSoortReden());
			this.setCodeReden(bean.getCodeReden());
			this.setOmschrijving(bean.getOmschrijving());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public Reden_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// loadData resets and then reads the fields; stored is set afterwards so the object counts
		// as an existing row.
		this.loadData(rs);
		stored = true;
	}

	/**
	 * Reads the four columns from the row the ResultSet is positioned on, using the provider's
	 * column names.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		dataOmgeving = (rs.getString(pmd.getFieldName("DataOmgeving", provider)));
		soortReden = (rs.getInt(pmd.getFieldName("SoortReden", provider)));
		codeReden = (rs.getString(pmd.getFieldName("CodeReden", provider)));
		omschrijving = (rs.getString(pmd.getFieldName("Omschrijving", provider)));
		// The old image is discarded; it is rebuilt at once only inside a transaction, otherwise
		// preSet rebuilds it before the first change.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Null passes through unchanged.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this Reden
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built through the getters, so on an object not yet stored this can trigger an insert via
		// assureStorage.
		RedenPK key = new RedenPK();
		key.setDataOmgeving(this.getDataOmgeving());
		key.setSoortReden(this.getSoortReden());
		key.setCodeReden(this.getCodeReden());
		return key;
	}

	/**
	 * Returns the value of the DataOmgeving field.
	 * 
	 * @return the value
	 */
	public String getDataOmgeving() throws Exception {
		// Reading a key field of an unstored, non-deferred object forces a write attempt first.
		assureStorage();
		return trim(dataOmgeving);
	}

	/**
	 * Returns the value of the SoortReden field.
	 * 
	 * @return the value
	 */
	public int getSoortReden() throws Exception {
		assureStorage();
		return (soortReden);
	}

	/**
	 * Returns the value of the CodeReden field.
	 * 
	 * @return the value
	 */
	public String getCodeReden() throws Exception {
		assureStorage();
		return trim(codeReden);
	}

	/**
	 * Returns the value of the Omschrijving field.
	 * 
	 * @return the value
	 */
	public String getOmschrijving() throws Exception {
		return trim(omschrijving);
	}

	/**
	 * Sets the value of the DataOmgeving field.
	 */
	public void setDataOmgeving(String _dataOmgeving) throws Exception {
		// Null becomes the empty string, and an unchanged value returns before preSet, so setting
		// "A" on a field holding "A" writes nothing.
		if (_dataOmgeving == null)
			_dataOmgeving = "";
		if (_dataOmgeving.equals(getDataOmgeving()))
			return;
		preSet();
		dataOmgeving = _dataOmgeving;
		autoUpdate();
	}

	/**
	 * Sets the value of the SoortReden field.
	 */
	public void setSoortReden(int _soortReden) throws Exception {
		// Same early return as the string setters, compared by int value.
		if (_soortReden == getSoortReden())
			return;
		preSet();
		soortReden = _soortReden;
		autoUpdate();
	}

	/**
	 * Sets the value of the CodeReden field.
	 */
	public void setCodeReden(String _codeReden) throws Exception {
		if (_codeReden == null)
			_codeReden = "";
		if (_codeReden.equals(getCodeReden()))
			return;
		preSet();
		codeReden = _codeReden;
		autoUpdate();
	}

	/**
	 * Sets the value of the Omschrijving field.
	 */
	public void setOmschrijving(String _omschrijving) throws Exception {
		if (_omschrijving == null)
			_omschrijving = "";
		if (_omschrijving.equals(getOmschrijving()))
			return;
		preSet();
		omschrijving = _omschrijving;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Defaults used by every constructor and by loadData before the columns are read.
		dataOmgeving = ("");
		soortReden = (0);
		codeReden = ("");
		omschrijving = ("");

	}

	/**
	 * Copies only the three key fields, then lets updateTransactionImage create the transaction
	 * snapshot the first time.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.dataOmgeving = dataOmgeving;
		currentDBImage.soortReden = soortReden;
		currentDBImage.codeReden = codeReden;
		updateTransactionImage();
	}

	/**
	 * Order matters: construction is skipped before the deleted check, so constructors never throw
	 * here; a deleted object throws InvalidStateException.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("Reden is deleted!");
		dirty = true;
		// deferUpdate runs first, so a deferred object is registered with the transaction even
		// while holdUpdate is set.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Clears holdUpdate for this one call so an unstored object is written even inside set, then
	 * restores the previous value.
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
	 * An object never stored is only flagged deleted. For a stored one, joining the transaction
	 * first snapshots the images so rollback can restore the stored and deleted flags.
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
			// The row is removed by the manager, keyed on the current field values.
			RedenManager_Impl mgr = (RedenManager_Impl) RedenManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((RedenPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	/**
	 * Saves pending changes first so they are not overwritten, drops cached relations, then
	 * re-reads the row by primary key; a FinderException becomes DeletedException.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			RedenManager_Impl famHome = (RedenManager_Impl) RedenManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((RedenPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try {
					// Close failures are only logged, so they never mask the result or an earlier
					// exception.
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}

	}

	/**
	 * The value is cached on first call, so it reflects the key fields at that moment; a computed
	 * hash of zero is recomputed each call.
	 */
	public int hashCode() {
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
		// Joins the DB id and key fields with "|"; for DB id 3, "NL", 2 and "X" the text after the
		// fixed prefix is "3|NL|2|X". Reads the fields directly, so it never triggers a save.
		return "1147249534_" + dbd.getDBId() + "|" + trim(dataOmgeving) + "|" + soortReden + "|" + trim(codeReden);
	}

	public RedenDataBean getDataBean() throws Exception {
		return getDataBean((RedenDataBean) null);
	}

	public RedenDataBean getRedenDataBean() throws Exception {
		return getDataBean((RedenDataBean) null);
	}

	/**
	 * Copies through the getters, so an unstored object may be saved first.
	 */
	private RedenDataBean getDataBean(RedenDataBean bean) throws Exception {
		if (bean == null)
			bean = new RedenDataBean();
		bean.setDataOmgeving(this.getDataOmgeving());
		bean.setSoortReden(this.getSoortReden());
		bean.setCodeReden(this.getCodeReden());
		bean.setOmschrijving(this.getOmschrijving());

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
		// Equal means same class, same DB id and equal key values; Omschrijving is ignored. Getter
		// exceptions are rethrown unchecked.
		try {
			if (object == null || !(object instanceof Reden_Impl))
				return (false);
			Reden_Impl bo = (Reden_Impl) object;

			if (bo.getDataOmgeving() == null) {
				if (this.getDataOmgeving() != null)
					return (false);
			} else {
				if (!bo.getDataOmgeving().equals(this.getDataOmgeving()))
					return (false);
			}
			if (bo.getSoortReden() != this.getSoortReden())
				return (false);
			if (bo.getCodeReden() == null) {
				if (this.getCodeReden() != null)
					return (false);
			} else {
				if (!bo.getCodeReden().equals(this.getCodeReden()))
					return (false);
			}

			// The class is compared after the keys, so a subclass with the same keys is not equal.
			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(RedenDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(RedenDataBean bean) throws Exception {
		// Holding updates makes the four setters only assign, so the final autoUpdate writes all
		// changes in at most one statement; it runs even when no field changed.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setSoortReden(bean.getSoortReden());
			this.setCodeReden(bean.getCodeReden());
			this.setOmschrijving(bean.getOmschrijving());
		} catch (Exception e) {
			throw e;
		} finally {
			// The previous hold state is restored even if a setter throws.
			holdUpdate = pre;
		}
		autoUpdate();
	}

	/**
	 * Inserts an unstored object, updates a stored one only when dirty, and clears the deferred
	 * flag in both cases.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "Reden is deleted!");
		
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
		// Inside a transaction the connection comes from the transaction so the write joins it.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The old key values come from this image, which preSet fills before the first change to a
		// stored object.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.billing.db.Reden.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ? , "
										+ pmd.getFieldName("SoortReden", provider) + " = ? , "
										+ pmd.getFieldName("CodeReden", provider) + " = ? , "
										+ pmd.getFieldName("Omschrijving", provider) + " = ?  WHERE "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ?  AND  "
										+ pmd.getFieldName("SoortReden", provider) + " = ?  AND  "
										+ pmd.getFieldName("CodeReden", provider) + " = ? ");

			// The first four parameters are the new values; the last three match the row by the
			// key values it held before this change.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.soortReden), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.codeReden, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.omschrijving, mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++, image.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(image.soortReden), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.codeReden, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// Zero rows means no row holds the old keys any more; rollback(true) restores fields
			// and images from the transaction snapshot before throwing.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("Reden modified by other user!", this);
			}
			
			// The image now holds the new keys, so the next update's WHERE clause finds the same
			// row.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The object joins the transaction once, so commit and rollback reach it.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQLException subclasses are rethrown without logging; the connection is returned in
			// every case.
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
		
		// Creates the images before writing, so a later update has old keys to match on.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Stored is set before the statement runs and reset to false on any failure.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.billing.db.Reden.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.billing.db.Reden.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("DataOmgeving", provider) + ", "
						+ pmd.getFieldName("SoortReden", provider) + ", "
						+ pmd.getFieldName("CodeReden", provider) + ", "
						+ pmd.getFieldName("Omschrijving", provider)
						+ ") VALUES (?,?,?,?)");
			}

			prep.setObject(1, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, new Integer(this.soortReden), mapping.getJDBCTypeFor("int"));
			prep.setObject(3, this.codeReden, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.omschrijving, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successful insert puts the object in the persistence manager's cache.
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
	 * Fails if a transaction is set but inactive, and snapshots the keys of a stored object before
	 * its first change.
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
	 * Without forse the snapshot is created only once, keeping the start-of-transaction values;
	 * commit forces it to the current state. Nothing happens outside an AtomicDBTransaction.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.dataOmgeving = currentDBImage.dataOmgeving;
				transactionImage.dbImage.soortReden = currentDBImage.soortReden;
				transactionImage.dbImage.codeReden = currentDBImage.codeReden;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * With includeBOFields false only images and flags are restored; true also resets the key
	 * fields. The images hold no Omschrijving, so that field keeps its current value.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.dataOmgeving = transactionImage.dbImage.dataOmgeving;
		currentDBImage.soortReden = transactionImage.dbImage.soortReden;
		currentDBImage.codeReden = transactionImage.dbImage.codeReden;

		if (includeBOFields) {
			this.dataOmgeving = transactionImage.dbImage.dataOmgeving;
			this.soortReden = transactionImage.dbImage.soortReden;
			this.codeReden = transactionImage.dbImage.codeReden;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object that was not stored at transaction start leaves the cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the cache; otherwise the current state becomes the snapshot for the
	 * next transaction.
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
	 * Returns false when deferral is off or no AtomicDBTransaction is active, so the caller saves
	 * at once.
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
	 * A no-op when relation caching is off; lists are fixated before they are cached.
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
	 * Deleted objects are filtered out; a list is returned as a base copy with deleted entries
	 * removed, leaving the cached list unchanged.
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
				// Decrementing x after a removal keeps the next element from being skipped.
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
	 * Holds only the key fields, the values used to locate the row in an update.
	 */
	private static final class DBImage implements Serializable {
		private String dataOmgeving;
		private int soortReden;
		private String codeReden;
	}

	/**
	 * Adds the stored and deleted flags to the key snapshot, so rollback can restore them.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
