/*
 * Maps one database row (two key columns, fktConceptNummer and nawSoortVG, plus six other text
 * columns) onto a business object that writes itself back as it is changed. Each setter goes
 * through preSet and autoUpdate, which either saves at once (insert if not yet stored, otherwise
 * update) or, with deferred updates on, leaves the save to the AtomicDBTransaction. The DBImage
 * records the key values the row has in the database, so an update can find the row even after its
 * key fields change. The TransactionImage is a snapshot that rollback restores and commit renews.
 * Relations can be cached per name, with deleted objects filtered out on read.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.NAW;
import nl.braravel.fak.verzorgingsgebied.db.NAWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.NAWPK;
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

public class NAW_Impl implements NAW, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Supplies the table name and column names for each field per connection provider; every SQL
	 * string and result set lookup below goes through it.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataNAW.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	/**
	 * Fixed to true and not read in this class; saving is driven by the autoUpdate method instead.
	 */
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object has been handed to the transaction with setDeferedForUpdate; save,
	 * commit and rollback clear it again.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so constructors can fill fields through
	 * the setters without touching the database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Zero means not yet computed; hashCode fills it on first use.
	 */
	protected int hashCode;
	/**
	 * Maps a relation name to a cached object or list; transient, so it is not kept when the
	 * object is serialized.
	 */
	protected transient HashMap relationalCache;
	private TransactionImage transactionImage;
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: NawPostcode
	protected String nawPostcode;
	// Fieldname: NawRegel2
	protected String nawRegel2;
	// Fieldname: NawRegel4
	protected String nawRegel4;
	// Fieldname: NawRegel3
	protected String nawRegel3;
	// Fieldname: FktConceptNummer
	protected String fktConceptNummer;
	// Fieldname: NawRegel5
	protected String nawRegel5;
	// Fieldname: NawRegel1
	protected String nawRegel1;
	// Fieldname: NawSoortVG
	protected String nawSoortVG;

	// Constructor for business logic
	protected NAW_Impl() throws Exception {
		// Uses the default persistence data registered for the application name
		// "verzorgingsgebied".
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected NAW_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// All eight fields start as empty strings, not null.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected NAW_Impl(DBData _dbd, String _fktConceptNummer, String _nawSoortVG) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Guards the setters so they only fill fields: no dirty flag, no save, and no
			// transaction check.
			underConstruction = true;
			this.setFktConceptNummer(_fktConceptNummer);
			this.setNawSoortVG(_nawSoortVG);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected NAW_Impl(DBData _dbd, NAWDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so a subclass of NAWDataBean is rejected as well.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.NAWDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate NAW with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.NAWDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setNawPostcode(bean.getNawPostcode());
			this.setNawRegel2(bean.getNawRegel2());
			this.setNawRegel4(bean.getNawRegel4());
			this.setNawRegel3(bean.getNawRegel3());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setNawRegel5(bean.getNawRegel5());
			this.setNawRegel1(bean.getNawRegel1());
			this.setNawSoortVG(bean.getNawSoortVG());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public NAW_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// The stored flag is only set after loadData succeeds; if a column read throws, the object
		// is never marked as stored.
		dbd = _dbd;
		this.loadData(rs);
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		nawPostcode = (rs.getString(pmd.getFieldName("nawPostcode", provider)));
		// rs.getString can return null, so fields loaded here may be null, unlike values set
		// through the setters, which turn null into "".
		nawRegel2 = (rs.getString(pmd.getFieldName("nawRegel2", provider)));
		nawRegel4 = (rs.getString(pmd.getFieldName("nawRegel4", provider)));
		nawRegel3 = (rs.getString(pmd.getFieldName("nawRegel3", provider)));
		fktConceptNummer = (rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
		nawRegel5 = (rs.getString(pmd.getFieldName("nawRegel5", provider)));
		nawRegel1 = (rs.getString(pmd.getFieldName("nawRegel1", provider)));
		// The metadata name for this field is nawSoortV_g, not nawSoortVG; insert and update use
		// the same name.
		nawSoortVG = (rs.getString(pmd.getFieldName("nawSoortV_g", provider)));
		// Dropping the image makes preSet take a fresh key snapshot before the next change.
		currentDBImage = null;
		// Only an object that already has a transaction snapshot gets its images refreshed here,
		// as happens on refreshData.
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Null passes through unchanged; values are kept untrimmed and only trimmed on the way
		// out.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this NAW
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// The key is built through the getters, so on an object not yet stored this can trigger an
		// insert through assureStorage.
		NAWPK key = new NAWPK();
		key.setFktConceptNummer(this.getFktConceptNummer());
		key.setNawSoortVG(this.getNawSoortVG());
		return key;
	}

	/**
	 * Returns the value of the NawPostcode field.
	 * 
	 * @return the value
	 */
	public String getNawPostcode() throws Exception {
		// Returns the trimmed value, so a stored "1234 AB " reads as "1234 AB".
		return trim(nawPostcode);
	}

	/**
	 * Returns the value of the NawRegel2 field.
	 * 
	 * @return the value
	 */
	public String getNawRegel2() throws Exception {
		return trim(nawRegel2);
	}

	/**
	 * Returns the value of the NawRegel4 field.
	 * 
	 * @return the value
	 */
	public String getNawRegel4() throws Exception {
		return trim(nawRegel4);
	}

	/**
	 * Returns the value of the NawRegel3 field.
	 * 
	 * @return the value
	 */
	public String getNawRegel3() throws Exception {
		return trim(nawRegel3);
	}

	/**
	 * Returns the value of the FktConceptNummer field.
	 * 
	 * @return the value
	 */
	public String getFktConceptNummer() throws Exception {
		// Reading a key field on an object that is not stored and not deferred runs autoUpdate,
		// which may insert the row right now.
		assureStorage();
		return trim(fktConceptNummer);
	}

	/**
	 * Returns the value of the NawRegel5 field.
	 * 
	 * @return the value
	 */
	public String getNawRegel5() throws Exception {
		return trim(nawRegel5);
	}

	/**
	 * Returns the value of the NawRegel1 field.
	 * 
	 * @return the value
	 */
	public String getNawRegel1() throws Exception {
		return trim(nawRegel1);
	}

	/**
	 * Returns the value of the NawSoortVG field.
	 * 
	 * @return the value
	 */
	public String getNawSoortVG() throws Exception {
		assureStorage();
		return trim(nawSoortVG);
	}

	/**
	 * Sets the value of the NawPostcode field.
	 */
	public void setNawPostcode(String _nawPostcode) throws Exception {
		if (_nawPostcode == null)
			_nawPostcode = "";
		// Compares with the trimmed current value: setting " x" when "x" is stored counts as a
		// change, while setting "x" over a stored "x " does not.
		if (_nawPostcode.equals(getNawPostcode()))
			return;
		// preSet must come before the assignment so the DBImage still holds the old values.
		preSet();
		nawPostcode = _nawPostcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the NawRegel2 field.
	 */
	public void setNawRegel2(String _nawRegel2) throws Exception {
		if (_nawRegel2 == null)
			_nawRegel2 = "";
		if (_nawRegel2.equals(getNawRegel2()))
			return;
		preSet();
		nawRegel2 = _nawRegel2;
		autoUpdate();
	}

	/**
	 * Sets the value of the NawRegel4 field.
	 */
	public void setNawRegel4(String _nawRegel4) throws Exception {
		if (_nawRegel4 == null)
			_nawRegel4 = "";
		if (_nawRegel4.equals(getNawRegel4()))
			return;
		preSet();
		nawRegel4 = _nawRegel4;
		autoUpdate();
	}

	/**
	 * Sets the value of the NawRegel3 field.
	 */
	public void setNawRegel3(String _nawRegel3) throws Exception {
		if (_nawRegel3 == null)
			_nawRegel3 = "";
		if (_nawRegel3.equals(getNawRegel3()))
			return;
		preSet();
		nawRegel3 = _nawRegel3;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktConceptNummer field.
	 */
	public void setFktConceptNummer(String _fktConceptNummer) throws Exception {
		if (_fktConceptNummer == null)
			_fktConceptNummer = "";
		// This calls getFktConceptNummer and so assureStorage; outside construction, changing a
		// key of an unstored object can insert it first.
		if (_fktConceptNummer.equals(getFktConceptNummer()))
			return;
		preSet();
		fktConceptNummer = _fktConceptNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the NawRegel5 field.
	 */
	public void setNawRegel5(String _nawRegel5) throws Exception {
		if (_nawRegel5 == null)
			_nawRegel5 = "";
		if (_nawRegel5.equals(getNawRegel5()))
			return;
		preSet();
		nawRegel5 = _nawRegel5;
		autoUpdate();
	}

	/**
	 * Sets the value of the NawRegel1 field.
	 */
	public void setNawRegel1(String _nawRegel1) throws Exception {
		if (_nawRegel1 == null)
			_nawRegel1 = "";
		if (_nawRegel1.equals(getNawRegel1()))
			return;
		preSet();
		nawRegel1 = _nawRegel1;
		autoUpdate();
	}

	/**
	 * Sets the value of the NawSoortVG field.
	 */
	public void setNawSoortVG(String _nawSoortVG) throws Exception {
		if (_nawSoortVG == null)
			_nawSoortVG = "";
		if (_nawSoortVG.equals(getNawSoortVG()))
			return;
		preSet();
		nawSoortVG = _nawSoortVG;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		nawPostcode = ("");
		nawRegel2 = ("");
		nawRegel4 = ("");
		nawRegel3 = ("");
		fktConceptNummer = ("");
		nawRegel5 = ("");
		nawRegel1 = ("");
		nawSoortVG = ("");

	}

	protected void updateDBImage() throws Exception {
		// Created lazily; only the two key fields are tracked, because only they are needed to
		// find the row in the WHERE clause.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.fktConceptNummer = fktConceptNummer;
		currentDBImage.nawSoortVG = nawSoortVG;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		// Changing a deleted object fails here, after the field has already been assigned by the
		// setter.
		if (deleted)
			throw new InvalidStateException("NAW is deleted!");
		dirty = true;
		// No save happens when the transaction takes the update or while holdUpdate is set, as it
		// is during set(bean); the object stays dirty.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Applies only to objects not yet written and not queued with the transaction. It clears
		// holdUpdate just for this call and then puts it back, so even inside set(bean) this can
		// save.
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
		// An unstored object has no row, so it is only flagged as deleted.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Registers with the transaction before the row is removed, so a rollback can bring
			// back stored=true and deleted=false from the snapshot.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			NAWManager_Impl mgr = (NAWManager_Impl) NAWManager_Impl.getInstance(dbd);
			// The key is read through the getters; stored is true here, so assureStorage does
			// nothing.
			mgr.removeByPrimaryKey((NAWPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first, so reloading does not throw them away.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			NAWManager_Impl famHome = (NAWManager_Impl) NAWManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((NAWPK) this.getPrimaryKey());
			// loadData resets all fields to the database values and rebuilds the images.
			loadData(rs);
		} catch (FinderException e) {
			// No row found for the current key means the row has gone from the database since this
			// object was loaded.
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
		// Computed once from the cache key; a later change to the key fields does not change the
		// stored hash. A hash that happens to be 0 is recomputed on every call.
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
		// Reads the fields directly rather than through the getters, so it never triggers a save.
		// Example: DB id 3 with keys "A1 " and "X" gives the prefix, then "3|A1|X".
		return "42715459_" + dbd.getDBId() + "|" + trim(fktConceptNummer) + "|" + trim(nawSoortVG);
	}

	public NAWDataBean getDataBean() throws Exception {
		return getDataBean((NAWDataBean) null);
	}

	public NAWDataBean getNAWDataBean() throws Exception {
		return getDataBean((NAWDataBean) null);
	}

	/**
	 * The getters trim every value and may trigger assureStorage through the two key getters.
	 */
	private NAWDataBean getDataBean(NAWDataBean bean) throws Exception {
		if (bean == null)
			bean = new NAWDataBean();
		bean.setNawPostcode(this.getNawPostcode());
		bean.setNawRegel2(this.getNawRegel2());
		bean.setNawRegel4(this.getNawRegel4());
		bean.setNawRegel3(this.getNawRegel3());
		bean.setFktConceptNummer(this.getFktConceptNummer());
		bean.setNawRegel5(this.getNawRegel5());
		bean.setNawRegel1(this.getNawRegel1());
		bean.setNawSoortVG(this.getNawSoortVG());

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
			// Null-safe on the key values, although through the setters they hold "" rather than
			// null. Reading them through the getters can save an unstored object.
			if (object == null || !(object instanceof NAW_Impl))
				return (false);
			NAW_Impl bo = (NAW_Impl) object;

			if (bo.getFktConceptNummer() == null) {
				if (this.getFktConceptNummer() != null)
					return (false);
			} else {
				if (!bo.getFktConceptNummer().equals(this.getFktConceptNummer()))
					return (false);
			}
			if (bo.getNawSoortVG() == null) {
				if (this.getNawSoortVG() != null)
					return (false);
			} else {
				if (!bo.getNawSoortVG().equals(this.getNawSoortVG()))
					return (false);
			}

			// Checked after the keys, so objects of a subclass with the same key are still
			// unequal.
			if (bo.getClass() != this.getClass())
				return (false);
			// Objects with the same key from different databases are not equal.
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(NAWDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(NAWDataBean bean) throws Exception {
		// One preSet for the whole bean, so the key snapshot is taken before any field changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// The individual setters only mark the object dirty; the single autoUpdate after the
			// finally block writes all eight fields together.
			holdUpdate = true;
			this.setNawPostcode(bean.getNawPostcode());
			this.setNawRegel2(bean.getNawRegel2());
			this.setNawRegel4(bean.getNawRegel4());
			this.setNawRegel3(bean.getNawRegel3());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setNawRegel5(bean.getNawRegel5());
			this.setNawRegel1(bean.getNawRegel1());
			this.setNawSoortVG(bean.getNawSoortVG());
		} catch (Exception e) {
			throw e;
		} finally {
			// Restores the previous value even if a setter throws, so a failed set leaves
			// holdUpdate as it was.
			holdUpdate = pre;
		}
		autoUpdate();
	}

	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "NAW is deleted!");
		
		// An unstored object is always inserted, while a stored one is only updated when dirty.
		// The updateDefered flag is cleared either way, so the transaction will not save it again.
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
		// Inside an AtomicDBTransaction the connection comes from the transaction; otherwise it is
		// taken from the provider and handed back in the finally block.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The image holds the key values as they are in the database, so the WHERE clause finds
		// the row even after a key change. Example: loaded with ("A","X"), then fktConceptNummer
		// set to "B", gives SET ... fktConceptNummer = 'B' ... WHERE fktConceptNummer = 'A' AND
		// nawSoortV_g = 'X'.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.NAW.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// The statement is built once per connection and reused by name on later calls.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("nawPostcode", provider) + " = ? , "
										+ pmd.getFieldName("nawRegel2", provider) + " = ? , "
										+ pmd.getFieldName("nawRegel4", provider) + " = ? , "
										+ pmd.getFieldName("nawRegel3", provider) + " = ? , "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ? , "
										+ pmd.getFieldName("nawRegel5", provider) + " = ? , "
										+ pmd.getFieldName("nawRegel1", provider) + " = ? , "
										+ pmd.getFieldName("nawSoortV_g", provider) + " = ?  WHERE "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("nawSoortV_g", provider) + " = ? ");

			// There are ten parameters: the eight new values in SET order, then the two old key
			// values for WHERE.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.nawPostcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.nawRegel2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.nawRegel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.nawRegel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.nawRegel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.nawRegel1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.nawSoortVG, mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++, image.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.nawSoortVG, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No row matched the old key, so the row was changed or removed elsewhere.
			// rollback(true) resets the image and the key fields to the transaction snapshot
			// before the error is raised.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("NAW modified by other user!", this);
			}
			
			// Records the newly written keys as the database state, for the next update's WHERE
			// clause.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The object is registered with the transaction at most once, so commit or rollback
			// reach it.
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
		
		// Snapshots the keys before writing; inside a transaction this also creates the first
		// TransactionImage, which still shows stored=false.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// The object is marked as stored before the statement runs, and the catch blocks put it
		// back to false if the insert fails.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.NAW.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.NAW.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("nawPostcode", provider) + ", "
						+ pmd.getFieldName("nawRegel2", provider) + ", "
						+ pmd.getFieldName("nawRegel4", provider) + ", "
						+ pmd.getFieldName("nawRegel3", provider) + ", "
						+ pmd.getFieldName("fktConceptNummer", provider) + ", "
						+ pmd.getFieldName("nawRegel5", provider) + ", "
						+ pmd.getFieldName("nawRegel1", provider) + ", "
						+ pmd.getFieldName("nawSoortV_g", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, this.nawPostcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.nawRegel2, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.nawRegel4, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.nawRegel3, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.nawRegel5, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.nawRegel1, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, this.nawSoortVG, mapping.getJDBCTypeFor("String"));
			
			// The row count is not checked here, unlike in update.
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successful insert puts the object into the persistence manager's cache;
			// rollback takes it out again if the snapshot says it was not stored.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// A CreateException is rethrown without logging; other failures are logged first.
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
		// Inside a transaction that is not active, changes are refused before any field is
		// touched.
		validateProvider();
		// The first change to a stored object takes the key snapshot that update needs for its
		// WHERE clause.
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
	 * Without forse, the snapshot is only taken once, at the first change inside a transaction;
	 * commit passes true to renew it. Outside an AtomicDBTransaction nothing is recorded. It reads
	 * currentDBImage, so that image must exist by then.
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
				transactionImage.dbImage.nawSoortVG = currentDBImage.nawSoortVG;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations may hold objects from the undone work, so they are dropped.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a snapshot there is nothing to restore; only the cache and the deferred flag are
		// reset.
		if (transactionImage == null)
			return;
		currentDBImage.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
		currentDBImage.nawSoortVG = transactionImage.dbImage.nawSoortVG;

		// Only the key fields are restored; the six other fields keep their changed values.
		if (includeBOFields) {
			this.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
			this.nawSoortVG = transactionImage.dbImage.nawSoortVG;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object whose insert is undone leaves the persistence manager's cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the cache; any other object takes its current state as the new
		// rollback snapshot.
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
		// With deferred updates off in DBConfig, every change saves at once.
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			// Outside an AtomicDBTransaction nothing can take the update, so this returns false
			// and autoUpdate saves directly.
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
		// With relation caching off, the object is passed back but not kept.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// A list is fixated before it is stored in the cache.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A cached object that has since been deleted reads as null, as though nothing were
		// cached.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Works on a copy, so the cached list itself keeps its deleted entries.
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
	 * Key values as last written to or loaded from the database.
	 */
	private static final class DBImage implements Serializable {
		private String fktConceptNummer;
		private String nawSoortVG;
	}

	/**
	 * The state taken at the start of a transaction or at the last commit, which rollback returns
	 * to.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
