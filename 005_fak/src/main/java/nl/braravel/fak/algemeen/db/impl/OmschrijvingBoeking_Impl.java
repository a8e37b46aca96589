/*
 * Keeps one row of a six-column text table in memory and writes changes back through JDBC, keyed
 * by volgnummerOmschrijving. Each setter normalises the value and calls preSet, which snapshots
 * the stored key and marks the object dirty. It then calls autoUpdate, which saves at once unless
 * updates are held, deferred to the transaction, or the object is still being built. save inserts
 * a new object and updates a dirty stored one; update finds the row by the key kept in
 * currentDBImage, so the key itself can change. Under an AtomicDBTransaction the object registers
 * as listener, and commit or rollback move state between currentDBImage and transactionImage.
 */
package nl.braravel.fak.algemeen.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.algemeen.db.OmschrijvingBoeking;
import nl.braravel.fak.algemeen.db.OmschrijvingBoekingDataBean;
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

public class OmschrijvingBoeking_Impl implements OmschrijvingBoeking, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "algemeen";
	/**
	 * Table and column names are resolved through this metadata, so the SQL below follows whatever
	 * OR mapping the provider applies.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataOmschrijvingBoeking.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Set once the transaction has taken this object as deferred for update; while set, autoUpdate
	 * does not save and assureStorage does nothing. save, commit and rollback clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * True only inside the key and bean constructors, so the setters called there skip preSet and
	 * autoUpdate and nothing reaches the database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Filled lazily by hashCode; zero means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Per-relation results kept by addCachedRelationObject; transient so it is not serialised, and
	 * dropped by refreshData and rollback.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Rollback point, filled on the first image update inside a transaction and again on commit;
	 * rollback restores the key, stored and deleted from it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key as it is in the database row; update puts it in the WHERE clause, so it must still hold
	 * the old key when the key field changes. Null until preSet, insert, delete or a transactional
	 * loadData builds it.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: OmschrijvingRegel
	protected String omschrijvingRegel;
	// Fieldname: OmschrijvingKorting
	protected String omschrijvingKorting;
	// Fieldname: OmschrijvingBTW
	protected String omschrijvingBTW;
	// Fieldname: OmschrijvingDebiteur
	protected String omschrijvingDebiteur;
	// Fieldname: VolgnummerOmschrijving
	protected String volgnummerOmschrijving;
	// Fieldname: Omschrijving
	protected String omschrijving;

	// Constructor for business logic
	protected OmschrijvingBoeking_Impl() throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected OmschrijvingBoeking_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Sets all six fields to empty strings; stored stays false, so the first save inserts.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected OmschrijvingBoeking_Impl(DBData _dbd, String _volgnummerOmschrijving) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Suppresses preSet and autoUpdate while the key is assigned, so construction writes
			// nothing; the finally clears the flag even when the setter throws.
			underConstruction = true;
			this.setVolgnummerOmschrijving(_volgnummerOmschrijving);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected OmschrijvingBoeking_Impl(DBData _dbd, OmschrijvingBoekingDataBean bean) throws Exception {
		dbd = _dbd;

		// The class name must match exactly, so a subclass of the bean is rejected too.
		if (!bean.getClass().getName().equals("nl.braravel.fak.algemeen.db.OmschrijvingBoekingDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate OmschrijvingBoeking with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.algemeen.db.OmschrijvingBoekingDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setOmschrijvingRegel(bean.getOmschrijvingRegel());
			this.setOmschrijvingKorting(bean.getOmschrijvingKorting());
			this.setOmschrijvingBTW(bean.getOmschrijvingBTW());
			this.setOmschrijvingDebiteur(bean.getOmschrijvingDebiteur());
			this.setVolgnummerOmschrijving(bean.getVolgnummerOmschrijving());
			this.setOmschrijving(bean.getOmschrijving());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public OmschrijvingBoeking_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// stored is set after loading, so the object counts as an existing row and its next change
		// issues an UPDATE.
		this.loadData(rs);
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Fields are reset to empty first, but a column read as SQL NULL still leaves its field
		// null, and the getters then return null.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		omschrijvingRegel = (rs.getString(pmd.getFieldName("OmschrijvingRegel", provider)));
		omschrijvingKorting = (rs.getString(pmd.getFieldName("OmschrijvingKorting", provider)));
		omschrijvingBTW = (rs.getString(pmd.getFieldName("OmschrijvingBTW", provider)));
		omschrijvingDebiteur = (rs.getString(pmd.getFieldName("OmschrijvingDebiteur", provider)));
		volgnummerOmschrijving = (rs.getString(pmd.getFieldName("VolgnummerOmschrijving", provider)));
		omschrijving = (rs.getString(pmd.getFieldName("Omschrijving", provider)));
		// Drops the old key snapshot so preSet rebuilds it on the next change; inside a
		// transaction it is rebuilt at once from the key just read, while the existing
		// transactionImage is kept because the unforced update does not overwrite it.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Null-safe trim used by every getter and the cache key, so fields may hold spaces callers
	 * never see.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this OmschrijvingBoeking
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Goes through the getter, so asking for the key of an unstored object may save it first.
		return getVolgnummerOmschrijving();
	}

	/**
	 * Returns the value of the OmschrijvingRegel field.
	 * 
	 * @return the value
	 */
	public String getOmschrijvingRegel() throws Exception {
		return trim(omschrijvingRegel);
	}

	/**
	 * Returns the value of the OmschrijvingKorting field.
	 * 
	 * @return the value
	 */
	public String getOmschrijvingKorting() throws Exception {
		return trim(omschrijvingKorting);
	}

	/**
	 * Returns the value of the OmschrijvingBTW field.
	 * 
	 * @return the value
	 */
	public String getOmschrijvingBTW() throws Exception {
		return trim(omschrijvingBTW);
	}

	/**
	 * Returns the value of the OmschrijvingDebiteur field.
	 * 
	 * @return the value
	 */
	public String getOmschrijvingDebiteur() throws Exception {
		return trim(omschrijvingDebiteur);
	}

	/**
	 * Returns the value of the VolgnummerOmschrijving field.
	 * 
	 * @return the value
	 */
	public String getVolgnummerOmschrijving() throws Exception {
		// For an object neither stored nor deferred this runs autoUpdate with holdUpdate lifted,
		// so reading the key inserts the row first; during construction nothing happens, and on a
		// deleted object it throws InvalidStateException.
		assureStorage();
		return trim(volgnummerOmschrijving);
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
	 * Sets the value of the OmschrijvingRegel field.
	 */
	public void setOmschrijvingRegel(String _omschrijvingRegel) throws Exception {
		// Null becomes the empty string, and a value equal to the trimmed current value is
		// ignored: with the field holding "abc  ", setting "abc" returns early and the trailing
		// spaces remain.
		if (_omschrijvingRegel == null)
			_omschrijvingRegel = "";
		if (_omschrijvingRegel.equals(getOmschrijvingRegel()))
			return;
		// preSet must run before the assignment so currentDBImage still holds the pre-change key;
		// autoUpdate afterwards may write the row at once.
		preSet();
		omschrijvingRegel = _omschrijvingRegel;
		autoUpdate();
	}

	/**
	 * Sets the value of the OmschrijvingKorting field.
	 */
	public void setOmschrijvingKorting(String _omschrijvingKorting) throws Exception {
		if (_omschrijvingKorting == null)
			_omschrijvingKorting = "";
		if (_omschrijvingKorting.equals(getOmschrijvingKorting()))
			return;
		preSet();
		omschrijvingKorting = _omschrijvingKorting;
		autoUpdate();
	}

	/**
	 * Sets the value of the OmschrijvingBTW field.
	 */
	public void setOmschrijvingBTW(String _omschrijvingBTW) throws Exception {
		if (_omschrijvingBTW == null)
			_omschrijvingBTW = "";
		if (_omschrijvingBTW.equals(getOmschrijvingBTW()))
			return;
		preSet();
		omschrijvingBTW = _omschrijvingBTW;
		autoUpdate();
	}

	/**
	 * Sets the value of the OmschrijvingDebiteur field.
	 */
	public void setOmschrijvingDebiteur(String _omschrijvingDebiteur) throws Exception {
		if (_omschrijvingDebiteur == null)
			_omschrijvingDebiteur = "";
		if (_omschrijvingDebiteur.equals(getOmschrijvingDebiteur()))
			return;
		preSet();
		omschrijvingDebiteur = _omschrijvingDebiteur;
		autoUpdate();
	}

	/**
	 * Sets the value of the VolgnummerOmschrijving field.
	 */
	public void setVolgnummerOmschrijving(String _volgnummerOmschrijving) throws Exception {
		if (_volgnummerOmschrijving == null)
			_volgnummerOmschrijving = "";
		// This getter calls assureStorage, so for an unstored object outside construction the
		// comparison may first insert the row under the old key, after which the new key goes out
		// as an UPDATE.
		if (_volgnummerOmschrijving.equals(getVolgnummerOmschrijving()))
			return;
		preSet();
		volgnummerOmschrijving = _volgnummerOmschrijving;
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
		omschrijvingRegel = ("");
		omschrijvingKorting = ("");
		omschrijvingBTW = ("");
		omschrijvingDebiteur = ("");
		volgnummerOmschrijving = ("");
		omschrijving = ("");

	}

	protected void updateDBImage() throws Exception {
		// Only the key is snapshotted, since update needs nothing else to find the row;
		// updateTransactionImage then seeds the transaction image on its first use.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.volgnummerOmschrijving = volgnummerOmschrijving;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		// Checked before anything is marked, so a setter on a deleted object throws instead of
		// writing it back.
		if (deleted)
			throw new InvalidStateException("OmschrijvingBoeking is deleted!");
		dirty = true;
		// Saves immediately only when the transaction has not taken the update as deferred and no
		// bulk set holds updates; otherwise the object just stays dirty until save runs.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Only a new object that the transaction has not deferred is forced out; holdUpdate is
		// lifted for this one call so a surrounding set cannot postpone the insert, then restored.
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		// A second delete does nothing.
		if (deleted)
			return;
		// An unstored object only gets the deleted flag; no SQL is sent.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Before the row is removed, the object joins the transaction; if no transactionImage
			// exists yet one is made with the current stored and deleted state, so rollback can
			// restore the object.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			OmschrijvingBoekingManager_Impl mgr = (OmschrijvingBoekingManager_Impl) OmschrijvingBoekingManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getVolgnummerOmschrijving());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first, so the re-read row contains them instead of replacing
		// them.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			OmschrijvingBoekingManager_Impl famHome = (OmschrijvingBoekingManager_Impl) OmschrijvingBoekingManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getVolgnummerOmschrijving());
			loadData(rs);
		} catch (FinderException e) {
			// A FinderException means the row is no longer found under this key and is reported as
			// DeletedException.
			throw new DeletedException("Deleted by other user");
		} finally {
			// Close failures are only logged, so they never replace the outcome of the reload.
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
		// Computed once from the cache key and then kept even if the key changes later; a cache
		// key hashing to zero is recomputed on every call. Checked exceptions become
		// RuntimeException because hashCode cannot declare them.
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
		// Reads the field, not the getter, so it never triggers storage. Example: database id 2
		// and key " 15 " give "1191333215_2|15".
		return "1191333215_" + dbd.getDBId() + "|" + trim(volgnummerOmschrijving);
	}

	public OmschrijvingBoekingDataBean getDataBean() throws Exception {
		return getDataBean((OmschrijvingBoekingDataBean) null);
	}

	public OmschrijvingBoekingDataBean getOmschrijvingBoekingDataBean() throws Exception {
		return getDataBean((OmschrijvingBoekingDataBean) null);
	}

	/**
	 * Fills the bean through the getters, so values arrive trimmed, and reading the key may save
	 * an unstored object first.
	 */
	private OmschrijvingBoekingDataBean getDataBean(OmschrijvingBoekingDataBean bean) throws Exception {
		if (bean == null)
			bean = new OmschrijvingBoekingDataBean();
		bean.setOmschrijvingRegel(this.getOmschrijvingRegel());
		bean.setOmschrijvingKorting(this.getOmschrijvingKorting());
		bean.setOmschrijvingBTW(this.getOmschrijvingBTW());
		bean.setOmschrijvingDebiteur(this.getOmschrijvingDebiteur());
		bean.setVolgnummerOmschrijving(this.getVolgnummerOmschrijving());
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
		try {
			// Equality needs the same trimmed key, the exact same class and the same database id;
			// a null key equals only another null key.
			if (object == null || !(object instanceof OmschrijvingBoeking_Impl))
				return (false);
			OmschrijvingBoeking_Impl bo = (OmschrijvingBoeking_Impl) object;

			if (bo.getVolgnummerOmschrijving() == null) {
				if (this.getVolgnummerOmschrijving() != null)
					return (false);
			} else {
				if (!bo.getVolgnummerOmschrijving().equals(this.getVolgnummerOmschrijving()))
					return (false);
			}

			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// Exceptions from the key getters, which may reach the database, are rethrown
			// unchecked because equals cannot declare them.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(OmschrijvingBoekingDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(OmschrijvingBoekingDataBean bean) throws Exception {
		// preSet runs once for the whole bean, validating the transaction, snapshotting the key
		// and marking the object dirty before any field changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// Holding updates stops each of the six setters from saving on its own; the finally
			// restores the caller's setting even on failure.
			holdUpdate = true;
			this.setOmschrijvingRegel(bean.getOmschrijvingRegel());
			this.setOmschrijvingKorting(bean.getOmschrijvingKorting());
			this.setOmschrijvingBTW(bean.getOmschrijvingBTW());
			this.setOmschrijvingDebiteur(bean.getOmschrijvingDebiteur());
			this.setVolgnummerOmschrijving(bean.getVolgnummerOmschrijving());
			this.setOmschrijving(bean.getOmschrijving());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// A single autoUpdate then writes all fields in one statement; it runs even when no field
		// changed, since preSet has already set dirty.
		autoUpdate();
	}

	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "OmschrijvingBoeking is deleted!");
		
		// Only unstored objects are inserted and stored ones are written only when dirty, so
		// saving a clean stored object just clears updateDefered.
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
		// Inside a transaction the connection comes from the transaction so the UPDATE is part of
		// it; otherwise the provider supplies one.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.algemeen.db.OmschrijvingBoeking.save");
		try {
			// The statement is looked up on the connection by this key and built only when the
			// connection does not have it yet.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("OmschrijvingRegel", provider) + " = ? , "
										+ pmd.getFieldName("OmschrijvingKorting", provider) + " = ? , "
										+ pmd.getFieldName("OmschrijvingBTW", provider) + " = ? , "
										+ pmd.getFieldName("OmschrijvingDebiteur", provider) + " = ? , "
										+ pmd.getFieldName("VolgnummerOmschrijving", provider) + " = ? , "
										+ pmd.getFieldName("Omschrijving", provider) + " = ?  WHERE "
										+ pmd.getFieldName("VolgnummerOmschrijving", provider) + " = ? ");

			// The six new values are bound first, then the key from currentDBImage for the WHERE
			// clause. Example: key changed from "7" to "8" gives SET ... VolgnummerOmschrijving =
			// '8' WHERE VolgnummerOmschrijving = '7'.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.omschrijvingRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.omschrijvingKorting, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.omschrijvingBTW, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.omschrijvingDebiteur, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.volgnummerOmschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.omschrijving, mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++, image.volgnummerOmschrijving, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No row matched the old key; the image and key field are reset from the transaction
			// image before the UpdateException is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("OmschrijvingBoeking modified by other user!", this);
			}
			
			// The snapshot now holds the new key, so the next update finds the row under it.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// Registers with the transaction only once, so the transaction will call commit or
			// rollback on this object.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQL exceptions pass up unlogged; others are logged and rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection is returned to the provider on every path.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Under a transaction this also seeds transactionImage while stored is still false, so a
		// rollback treats the object as new and removes it from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before executing and reset to false in both catch blocks, so a failed insert leaves
		// the object new.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.algemeen.db.OmschrijvingBoeking.insert");
			if (prep == null) {
				// Columns are listed in the same order as the six parameters bound below.
				prep = dbc.getPreparedStatement("nl.braravel.fak.algemeen.db.OmschrijvingBoeking.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("OmschrijvingRegel", provider) + ", "
						+ pmd.getFieldName("OmschrijvingKorting", provider) + ", "
						+ pmd.getFieldName("OmschrijvingBTW", provider) + ", "
						+ pmd.getFieldName("OmschrijvingDebiteur", provider) + ", "
						+ pmd.getFieldName("VolgnummerOmschrijving", provider) + ", "
						+ pmd.getFieldName("Omschrijving", provider)
						+ ") VALUES (?,?,?,?,?,?)");
			}

			prep.setObject(1, this.omschrijvingRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.omschrijvingKorting, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.omschrijvingBTW, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.omschrijvingDebiteur, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.volgnummerOmschrijving, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.omschrijving, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successful insert puts the object into the persistence manager's cache.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown unlogged; any other failure is logged first.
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
		// Throws before any field changes when a transaction is set but not started.
		validateProvider();
		// The key is snapshotted only on the first change of a stored object, so later changes
		// keep the database's key for the WHERE clause.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			// Only an AtomicDBTransaction provider is checked; other providers always pass.
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Unforced, only the first call fills the image, and only under an AtomicDBTransaction;
		// commit forces a refresh. currentDBImage must not be null here.
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.volgnummerOmschrijving = currentDBImage.volgnummerOmschrijving;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations are dropped on every rollback, even when there is no transaction image
		// to restore.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		// Only the key is restored; with includeBOFields the key field too, while the other five
		// fields keep their in-memory values.
		currentDBImage.volgnummerOmschrijving = transactionImage.dbImage.volgnummerOmschrijving;

		if (includeBOFields) {
			this.volgnummerOmschrijving = transactionImage.dbImage.volgnummerOmschrijving;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object that was new at the rollback point leaves the persistence cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the cache; any other makes its current key, stored and deleted
		// state the new rollback point.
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
		// With deferral off in DBConfig, autoUpdate saves on every change.
		if (!deferUpdates)
			return false;
		// Outside an AtomicDBTransaction nothing is deferred and false is returned; inside one the
		// object is registered only once.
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
		// With relation caching disabled the object is returned without being kept.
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
		// A cached single object that has since been deleted reads as absent (null).
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Lists come back as a copy without deleted members; x-- keeps the index on the
			// element that moved into the removed slot.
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
	 * Key as last written to or read from the database.
	 */
	private static final class DBImage implements Serializable {
		private String volgnummerOmschrijving;
	}

	/**
	 * Rollback point: key and the stored and deleted flags at the first image update in a
	 * transaction or at the last commit.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
