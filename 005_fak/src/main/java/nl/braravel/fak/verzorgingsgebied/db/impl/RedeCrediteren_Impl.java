/*
 * Keeps one RedeCrediteren row in memory and writes each change to the database at once, unless
 * updates are held or deferred to a transaction. A setter calls preSet, which checks that the
 * transaction is active and records the stored key values in currentDBImage; it then changes the
 * field and calls autoUpdate, which ends in save. For a new object save runs an INSERT, otherwise
 * an UPDATE whose WHERE clause uses that recorded key, so a key change still finds the old row.
 * Inside an AtomicDBTransaction the object registers as listener and keeps a TransactionImage,
 * which rollback restores and commit replaces. Table and column names come from
 * PersistenceMetaDataRedeCrediteren.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.RedeCrediteren;
import nl.braravel.fak.verzorgingsgebied.db.RedeCrediterenDataBean;
import nl.braravel.fak.verzorgingsgebied.db.RedeCrediterenPK;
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

public class RedeCrediteren_Impl implements RedeCrediteren, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	private static final PersistenceMetaData pmd = PersistenceMetaDataRedeCrediteren.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Set once the save has been handed to the transaction; while set, assureStorage forces no
	 * save and deferUpdate does not register again.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Zero means not yet computed. The value is filled on the first hashCode call and kept even if
	 * the key fields change later.
	 */
	protected int hashCode;
	/**
	 * Related objects cached per relation name. The field is transient, so it is left out when the
	 * object is serialized.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot taken at the first write in a transaction; rollback restores keys and the stored
	 * and deleted flags from it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as they are in the database row. Stays null until the object is loaded, inserted
	 * or first changed after being stored.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: RcCodeTekst
	protected String rcCodeTekst;
	// Fieldname: Gebruiksgroepcode
	protected String gebruiksgroepcode;
	// Fieldname: RcTekst1
	protected String rcTekst1;
	// Fieldname: RcTekst2
	protected String rcTekst2;

	// Constructor for business logic
	protected RedeCrediteren_Impl() throws Exception {
		// All fields start as empty strings and the object is not stored, so the first key read or
		// change writes a row.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected RedeCrediteren_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected RedeCrediteren_Impl(DBData _dbd, String _gebruiksgroepcode, String _rcCodeTekst) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// While underConstruction is set, preSet and autoUpdate return at once, so setting the
			// key here neither checks the transaction nor writes a row.
			underConstruction = true;
			this.setGebruiksgroepcode(_gebruiksgroepcode);
			this.setRcCodeTekst(_rcCodeTekst);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected RedeCrediteren_Impl(DBData _dbd, RedeCrediterenDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so a subclass of the data bean is rejected.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.RedeCrediterenDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate RedeCrediteren with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.RedeCrediterenDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setRcCodeTekst(bean.getRcCodeTekst());
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setRcTekst1(bean.getRcTekst1());
			this.setRcTekst2(bean.getRcTekst2());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public RedeCrediteren_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		this.loadData(rs);
		// Marking it stored after loading makes the next change an UPDATE rather than an INSERT.
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Clears the fields, then reads each column by the name the metadata resolves for this
		// provider.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		rcCodeTekst = (rs.getString(pmd.getFieldName("rcCodeTekst", provider)));
		gebruiksgroepcode = (rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)));
		rcTekst1 = (rs.getString(pmd.getFieldName("rcTekst1", provider)));
		rcTekst2 = (rs.getString(pmd.getFieldName("rcTekst2", provider)));
		// Dropping the image lets the loaded keys become the WHERE values. With a transaction
		// snapshot present, the image is rebuilt at once and the snapshot itself is left
		// unchanged.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Keeps null as null, so a SQL NULL read by loadData still reaches equals as null.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this RedeCrediteren
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built through the getters, so the key values are trimmed, and for an object not yet
		// stored the first getter call may insert the row.
		RedeCrediterenPK key = new RedeCrediterenPK();
		key.setGebruiksgroepcode(this.getGebruiksgroepcode());
		key.setRcCodeTekst(this.getRcCodeTekst());
		return key;
	}

	/**
	 * Returns the value of the RcCodeTekst field.
	 * 
	 * @return the value
	 */
	public String getRcCodeTekst() throws Exception {
		// For an object that is neither stored nor deferred, reading a key runs autoUpdate with
		// holding switched off; a freshly built object is therefore inserted by its first call
		// here.
		assureStorage();
		return trim(rcCodeTekst);
	}

	/**
	 * Returns the value of the Gebruiksgroepcode field.
	 * 
	 * @return the value
	 */
	public String getGebruiksgroepcode() throws Exception {
		assureStorage();
		return trim(gebruiksgroepcode);
	}

	/**
	 * Returns the value of the RcTekst1 field.
	 * 
	 * @return the value
	 */
	public String getRcTekst1() throws Exception {
		// Unlike the key getters, this one does not call assureStorage.
		return trim(rcTekst1);
	}

	/**
	 * Returns the value of the RcTekst2 field.
	 * 
	 * @return the value
	 */
	public String getRcTekst2() throws Exception {
		return trim(rcTekst2);
	}

	/**
	 * Sets the value of the RcCodeTekst field.
	 */
	public void setRcCodeTekst(String _rcCodeTekst) throws Exception {
		// A null argument is stored as the empty string, matching the NOT NULL columns.
		if (_rcCodeTekst == null)
			_rcCodeTekst = "";
		// The comparison is against the trimmed value. If the field holds "AB " from the database,
		// setting "AB" writes nothing, while setting "AB " over "AB" does write.
		if (_rcCodeTekst.equals(getRcCodeTekst()))
			return;
		// preSet has to run before the assignment, so the DB image still holds the old key for the
		// UPDATE's WHERE clause.
		preSet();
		rcCodeTekst = _rcCodeTekst;
		autoUpdate();
	}

	/**
	 * Sets the value of the Gebruiksgroepcode field.
	 */
	public void setGebruiksgroepcode(String _gebruiksgroepcode) throws Exception {
		if (_gebruiksgroepcode == null)
			_gebruiksgroepcode = "";
		if (_gebruiksgroepcode.equals(getGebruiksgroepcode()))
			return;
		preSet();
		gebruiksgroepcode = _gebruiksgroepcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the RcTekst1 field.
	 */
	public void setRcTekst1(String _rcTekst1) throws Exception {
		if (_rcTekst1 == null)
			_rcTekst1 = "";
		if (_rcTekst1.equals(getRcTekst1()))
			return;
		preSet();
		rcTekst1 = _rcTekst1;
		autoUpdate();
	}

	/**
	 * Sets the value of the RcTekst2 field.
	 */
	public void setRcTekst2(String _rcTekst2) throws Exception {
		if (_rcTekst2 == null)
			_rcTekst2 = "";
		if (_rcTekst2.equals(getRcTekst2()))
			return;
		preSet();
		rcTekst2 = _rcTekst2;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		rcCodeTekst = ("");
		gebruiksgroepcode = ("");
		rcTekst1 = ("");
		rcTekst2 = ("");

	}

	/**
	 * Copies only the two key fields, since only they are used to find the row.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.gebruiksgroepcode = gebruiksgroepcode;
		currentDBImage.rcCodeTekst = rcCodeTekst;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("RedeCrediteren is deleted!");
		dirty = true;
		// When deferUpdate returns true, the transaction saves later. Otherwise the row is written
		// now unless holdUpdate is set, as it is during set(bean).
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Forces holdUpdate off for this single autoUpdate and then restores it, so even during
		// set(bean) an unstored object is inserted before its key is read.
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
		// An object that was never stored only gets the deleted flag; no SQL runs.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Joining the transaction before deleting records stored as true in the snapshot, so a
			// rollback brings the object back as stored.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			RedeCrediterenManager_Impl mgr = (RedeCrediterenManager_Impl) RedeCrediterenManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((RedeCrediterenPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first, because loadData would otherwise overwrite them with
		// the database values.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			RedeCrediterenManager_Impl famHome = (RedeCrediterenManager_Impl) RedeCrediterenManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((RedeCrediterenPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			// A row no longer found by its key is reported as deleted.
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					// A failure while closing is only logged, so it does not replace the result or
					// exception of the load.
					Log.error(e.getMessage());
				}
			}
		}

	}

	public int hashCode() {
		// A key whose hash really is zero is recomputed on each call, with the same result.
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
		// For example, DB id 2 with gebruiksgroepcode "G1 " and rcCodeTekst "R" gives the fixed
		// prefix followed by "2|G1|R". Because of trimming, padded and unpadded keys map to the
		// same entry.
		return "-1874468828_" + dbd.getDBId() + "|" + trim(gebruiksgroepcode) + "|" + trim(rcCodeTekst);
	}

	public RedeCrediterenDataBean getDataBean() throws Exception {
		return getDataBean((RedeCrediterenDataBean) null);
	}

	public RedeCrediterenDataBean getRedeCrediterenDataBean() throws Exception {
		return getDataBean((RedeCrediterenDataBean) null);
	}

	private RedeCrediterenDataBean getDataBean(RedeCrediterenDataBean bean) throws Exception {
		if (bean == null)
			bean = new RedeCrediterenDataBean();
		bean.setRcCodeTekst(this.getRcCodeTekst());
		bean.setGebruiksgroepcode(this.getGebruiksgroepcode());
		bean.setRcTekst1(this.getRcTekst1());
		bean.setRcTekst2(this.getRcTekst2());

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
			if (object == null || !(object instanceof RedeCrediteren_Impl))
				return (false);
			RedeCrediteren_Impl bo = (RedeCrediteren_Impl) object;

			// These null checks cover fields read as SQL NULL; values passed through the setters
			// are never null.
			if (bo.getGebruiksgroepcode() == null) {
				if (this.getGebruiksgroepcode() != null)
					return (false);
			} else {
				if (!bo.getGebruiksgroepcode().equals(this.getGebruiksgroepcode()))
					return (false);
			}
			if (bo.getRcCodeTekst() == null) {
				if (this.getRcCodeTekst() != null)
					return (false);
			} else {
				if (!bo.getRcCodeTekst().equals(this.getRcCodeTekst()))
					return (false);
			}

			// Equal keys are not enough: the class and the database id must also match, so the
			// same key in two databases gives two distinct objects.
			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(RedeCrediterenDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(RedeCrediterenDataBean bean) throws Exception {
		// preSet runs once here, and the setters run with holdUpdate on, so the four changes end
		// in a single write by the final autoUpdate instead of one write per field.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setRcCodeTekst(bean.getRcCodeTekst());
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setRcTekst1(bean.getRcTekst1());
			this.setRcTekst2(bean.getRcTekst2());
		} catch (Exception e) {
			throw e;
		} finally {
			// holdUpdate is restored even when a setter fails, keeping the setting of an enclosing
			// caller.
			holdUpdate = pre;
		}
		autoUpdate();
	}

	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "RedeCrediteren is deleted!");
		
		// A new object is inserted whether dirty or not; a stored object is updated only when
		// dirty.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Clearing the flag lets a later change register with the transaction again.
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside a transaction the connection is taken from the transaction, so the statement runs
		// as part of it.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		// The statement is cached on the connection under this key and built only on first use.
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.RedeCrediteren.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("rcCodeTekst", provider) + " = ? , "
										+ pmd.getFieldName("Gebruiksgroepcode", provider) + " = ? , "
										+ pmd.getFieldName("rcTekst1", provider) + " = ? , "
										+ pmd.getFieldName("rcTekst2", provider) + " = ?  WHERE "
										+ pmd.getFieldName("Gebruiksgroepcode", provider) + " = ?  AND  "
										+ pmd.getFieldName("rcCodeTekst", provider) + " = ? ");

			// Parameters 1 to 4 carry the new values of all four columns, and 5 and 6 carry the
			// old keys from the DB image, so a key change updates the row that still has the old
			// key.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.rcCodeTekst, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.rcTekst1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.rcTekst2, mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++, image.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.rcCodeTekst, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No row matched the old key. When a transaction snapshot exists, rollback(true) also
			// restores the key fields before the exception is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("RedeCrediteren modified by other user!", this);
			}
			
			// After success the image takes the new keys, so the next update searches by them.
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
			// JSQL exceptions pass through unlogged; any other exception is logged before being
			// rethrown.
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
		
		// The image is taken while stored is still false, so a transaction snapshot created here
		// records the object as not yet stored.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Marked stored before executing; both catch blocks reset the flag, so a failed insert is
		// tried again as an INSERT on the next save.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.RedeCrediteren.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.RedeCrediteren.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("rcCodeTekst", provider) + ", "
						+ pmd.getFieldName("Gebruiksgroepcode", provider) + ", "
						+ pmd.getFieldName("rcTekst1", provider) + ", "
						+ pmd.getFieldName("rcTekst2", provider)
						+ ") VALUES (?,?,?,?)");
			}

			prep.setObject(1, this.rcCodeTekst, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.rcTekst1, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.rcTekst2, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successful insert adds the object to the persistence manager's cache.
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
		validateProvider();
		// Only a stored object gets its image here, capturing the database keys before the setter
		// changes them.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			// Changes inside a transaction are refused until that transaction has been started.
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * forse rebuilds an existing snapshot. Outside an AtomicDBTransaction no snapshot is ever
	 * kept, and currentDBImage must already be set when one is built.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.gebruiksgroepcode = currentDBImage.gebruiksgroepcode;
				transactionImage.dbImage.rcCodeTekst = currentDBImage.rcCodeTekst;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a snapshot there is nothing to restore, so the images and the stored and deleted
		// flags keep their current values.
		if (transactionImage == null)
			return;
		currentDBImage.gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;
		currentDBImage.rcCodeTekst = transactionImage.dbImage.rcCodeTekst;

		// Only the key fields are restored; rcTekst1 and rcTekst2 keep their in-memory values.
		if (includeBOFields) {
			this.gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;
			this.rcCodeTekst = transactionImage.dbImage.rcCodeTekst;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// A rolled-back insert leaves the object unstored, so it is taken out of the cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A committed delete drops the object from the cache; otherwise the committed keys and
		// flags become the new rollback baseline.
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
		// With deferral switched off in DBConfig, every change is written at once.
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			// Outside an AtomicDBTransaction the flag stays false, and the change is written
			// straight away.
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		// Returns true even when the cached object has since been deleted; getCachedRelationObject
		// filters such objects out.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// With relation caching off, the object is returned without being stored.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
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
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			for (int x = 0; x < list.size(); x++) {
				// The x-- keeps the index on the element that moved into the freed slot. For
				// example, with [deleted A, B], A is removed and B, now at index 0, is still
				// checked.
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
	 * Holds only the key columns, which are the values the UPDATE's WHERE clause needs.
	 */
	private static final class DBImage implements Serializable {
		private String gebruiksgroepcode;
		private String rcCodeTekst;
	}

	/**
	 * Rollback baseline: the keys plus the stored and deleted flags as they were when the
	 * transaction first touched the object, or at the last commit.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
