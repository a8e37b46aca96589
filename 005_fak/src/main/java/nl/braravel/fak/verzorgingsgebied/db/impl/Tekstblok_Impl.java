/*
 * Maps one row of a text-block table to an object whose setters write straight through to the
 * database. The row is keyed by group code, concept number, block code and line number. Each
 * change passes through preSet, which snapshots the stored key values into a database image, and
 * then autoUpdate, which saves at once, holds back while a bean is applied, or defers to an active
 * transaction. save inserts a new object or runs a keyed UPDATE whose WHERE clause uses the image,
 * so key changes can be written. As a transaction listener the object keeps a second snapshot that
 * commit refreshes and rollback restores.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.Tekstblok;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokPK;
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

public class Tekstblok_Impl implements Tekstblok, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Table and column names are resolved through this shared metadata with the current provider,
	 * rather than written literally into the SQL.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataTekstblok.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Set once the object is registered with the active transaction for a later save; while set,
	 * autoUpdate does not save and assureStorage does nothing. save, commit and rollback clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so constructors can fill fields without
	 * validating the provider, marking dirty or saving.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Cached hash value; 0 means it has not been computed yet.
	 */
	protected int hashCode;
	/**
	 * Relation results keyed by relation name, created on the first add and dropped by
	 * refreshData.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Image plus stored and deleted flags, taken when the object first joins a transaction and
	 * refreshed on commit; rollback restores from it. It is only filled when the provider is an
	 * AtomicDBTransaction.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key column values as last written or read; update puts them in its WHERE clause. loadData
	 * nulls it, and the next preSet on a stored object, save or delete sets it again.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: FktDebiteurnummer
	protected String fktDebiteurnummer;
	// Fieldname: Tekstblokkode
	protected String tekstblokkode;
	// Fieldname: Regelnummer
	protected int regelnummer;
	// Fieldname: TekstRegel
	protected String tekstRegel;
	// Fieldname: FktConceptNummer
	protected String fktConceptNummer;
	// Fieldname: Gebruiksgroepcode
	protected String gebruiksgroepcode;

	// Constructor for business logic
	protected Tekstblok_Impl() throws Exception {
		// Uses the default persistence data registered for this application name.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected Tekstblok_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected Tekstblok_Impl(DBData _dbd, String _gebruiksgroepcode, String _fktConceptNummer, String _tekstblokkode, int _regelnummer) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Set before the setters so none of them validates the provider, marks dirty or saves,
			// and the assureStorage calls in their key getters return without inserting. The
			// finally restores it even if a setter throws.
			underConstruction = true;
			this.setGebruiksgroepcode(_gebruiksgroepcode);
			this.setFktConceptNummer(_fktConceptNummer);
			this.setTekstblokkode(_tekstblokkode);
			this.setRegelnummer(_regelnummer);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected Tekstblok_Impl(DBData _dbd, TekstblokDataBean bean) throws Exception {
		dbd = _dbd;

		// Compared by exact class name, so a subclass of the bean is rejected too; the check runs
		// before the fields are reset.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate Tekstblok with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setFktDebiteurnummer(bean.getFktDebiteurnummer());
			this.setTekstblokkode(bean.getTekstblokkode());
			this.setRegelnummer(bean.getRegelnummer());
			this.setTekstRegel(bean.getTekstRegel());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public Tekstblok_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// loadData resets the fields and clears the database image, so the first later change
		// snapshots the key from these loaded values.
		this.loadData(rs);
		// Marking it stored keeps assureStorage in the key getters from inserting a row that
		// already exists.
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		fktDebiteurnummer = (rs.getString(pmd.getFieldName("fktDebiteurnummer", provider)));
		tekstblokkode = (rs.getString(pmd.getFieldName("Tekstblokkode", provider)));
		regelnummer = (rs.getInt(pmd.getFieldName("Regelnummer", provider)));
		tekstRegel = (rs.getString(pmd.getFieldName("TekstRegel", provider)));
		fktConceptNummer = (rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
		gebruiksgroepcode = (rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)));
		// The old image may describe an outdated key, so it is dropped and preSet snapshots again
		// from these values.
		currentDBImage = null;
	}

	private String trim(String in) {
		// Passes null through; otherwise strips surrounding whitespace, so a value read as "AB  "
		// is returned and compared as "AB".
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		// Looked up from the persistence data on each call rather than kept in a field.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this Tekstblok
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built through the key getters, so on an unstored object outside construction this can
		// insert the row first; each call returns a new key object.
		TekstblokPK key = new TekstblokPK();
		key.setGebruiksgroepcode(this.getGebruiksgroepcode());
		key.setFktConceptNummer(this.getFktConceptNummer());
		key.setTekstblokkode(this.getTekstblokkode());
		key.setRegelnummer(this.getRegelnummer());
		return key;
	}

	/**
	 * Returns the value of the FktDebiteurnummer field.
	 * 
	 * @return the value
	 */
	public String getFktDebiteurnummer() throws Exception {
		return trim(fktDebiteurnummer);
	}

	/**
	 * Returns the value of the Tekstblokkode field.
	 * 
	 * @return the value
	 */
	public String getTekstblokkode() throws Exception {
		// Reading a string key field first makes sure a new object has been saved, unless its save
		// is deferred to a transaction.
		assureStorage();
		return trim(tekstblokkode);
	}

	/**
	 * Returns the value of the Regelnummer field.
	 * 
	 * @return the value
	 */
	public int getRegelnummer() throws Exception {
		// Unlike the string key fields, this getter does not call assureStorage.
		return (regelnummer);
	}

	/**
	 * Returns the value of the TekstRegel field.
	 * 
	 * @return the value
	 */
	public String getTekstRegel() throws Exception {
		return trim(tekstRegel);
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
	 * Returns the value of the Gebruiksgroepcode field.
	 * 
	 * @return the value
	 */
	public String getGebruiksgroepcode() throws Exception {
		assureStorage();
		return trim(gebruiksgroepcode);
	}

	/**
	 * Sets the value of the FktDebiteurnummer field.
	 */
	public void setFktDebiteurnummer(String _fktDebiteurnummer) throws Exception {
		// Null is stored as an empty string. The comparison uses the trimmed current value: with
		// "AB  " loaded, setting "AB" returns here with nothing changed, while "AB " goes on and
		// writes.
		if (_fktDebiteurnummer == null)
			_fktDebiteurnummer = "";
		if (_fktDebiteurnummer.equals(getFktDebiteurnummer()))
			return;
		// preSet must run before the field changes so the database image still holds the old key.
		preSet();
		fktDebiteurnummer = _fktDebiteurnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the Tekstblokkode field.
	 */
	public void setTekstblokkode(String _tekstblokkode) throws Exception {
		if (_tekstblokkode == null)
			_tekstblokkode = "";
		// getTekstblokkode runs assureStorage, so outside construction an unstored object is saved
		// before this comparison.
		if (_tekstblokkode.equals(getTekstblokkode()))
			return;
		preSet();
		tekstblokkode = _tekstblokkode;
		autoUpdate();
	}

	/**
	 * Sets the value of the Regelnummer field.
	 */
	public void setRegelnummer(int _regelnummer) throws Exception {
		// Setting the same number neither marks the object dirty nor saves.
		if (_regelnummer == getRegelnummer())
			return;
		preSet();
		regelnummer = _regelnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the TekstRegel field.
	 */
	public void setTekstRegel(String _tekstRegel) throws Exception {
		if (_tekstRegel == null)
			_tekstRegel = "";
		if (_tekstRegel.equals(getTekstRegel()))
			return;
		preSet();
		tekstRegel = _tekstRegel;
		autoUpdate();
	}

	/**
	 * Sets the value of the FktConceptNummer field.
	 */
	public void setFktConceptNummer(String _fktConceptNummer) throws Exception {
		if (_fktConceptNummer == null)
			_fktConceptNummer = "";
		if (_fktConceptNummer.equals(getFktConceptNummer()))
			return;
		preSet();
		fktConceptNummer = _fktConceptNummer;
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
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Fields start as empty strings and 0 rather than null, matching what the setters store
		// for null.
		fktDebiteurnummer = ("");
		tekstblokkode = ("");
		regelnummer = (0);
		tekstRegel = ("");
		fktConceptNummer = ("");
		gebruiksgroepcode = ("");

	}

	/**
	 * Copies only the four key fields, since the image is used to locate the row; it then gives
	 * the transaction image its first snapshot if none exists.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.tekstblokkode = tekstblokkode;
		currentDBImage.fktConceptNummer = fktConceptNummer;
		currentDBImage.gebruiksgroepcode = gebruiksgroepcode;
		currentDBImage.regelnummer = regelnummer;
		updateTransactionImage();
	}

	/**
	 * The construction check comes before the deleted check, so constructors never throw here.
	 * dirty is set before deciding whether to save now, defer to the transaction, or hold while
	 * set(bean) applies several fields.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("Tekstblok is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Only acts on an unstored object without a deferred save. holdUpdate is lowered for the
		// call and then restored, so a held-back set(bean) does not stop the insert.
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
		// An unstored object has no row, so it is only flagged deleted.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Joins the transaction before the row is removed and makes sure a snapshot exists for
			// a later rollback.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			// The key comes from the current field values through the getters, not from the
			// database image.
			TekstblokPK key = new TekstblokPK();
			key.setGebruiksgroepcode(this.getGebruiksgroepcode());
			key.setFktConceptNummer(this.getFktConceptNummer());
			key.setTekstblokkode(this.getTekstblokkode());
			key.setRegelnummer(this.getRegelnummer());
			TekstblokManager_Impl mgr = (TekstblokManager_Impl) TekstblokManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(key);
		}
		// Set only after removal succeeds; if removeByPrimaryKey throws, the object stays
		// undeleted.
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first so reloading does not discard them; on a deleted
		// object this throws.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			TekstblokManager_Impl famHome = (TekstblokManager_Impl) TekstblokManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((TekstblokPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			// Close errors are logged and swallowed so they do not hide the outcome of the load.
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
		// The value is fixed at the first call, so changing key fields afterwards does not change
		// the hash.
		if (hashCode == 0) {
			try {
				// Example: database id 3, group "A", concept "B", code "C", line 1 hashes the string
				// "1294088960_3|A|B|C|1".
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
		// Reads the fields directly rather than through the getters, so building the key never
		// triggers a save; the database id keeps equal keys in different databases apart.
		return "1294088960_" + dbd.getDBId() + "|" + trim(gebruiksgroepcode) + "|" + trim(fktConceptNummer) + "|" + trim(tekstblokkode) + "|" + regelnummer;
	}

	public TekstblokDataBean getDataBean() throws Exception {
		return getDataBean((TekstblokDataBean) null);
	}

	public TekstblokDataBean getTekstblokDataBean() throws Exception {
		return getDataBean((TekstblokDataBean) null);
	}

	/**
	 * Fills the given bean, or a new one when null, and both public methods pass null. It goes
	 * through the getters, so on an unstored object this can insert it first.
	 */
	private TekstblokDataBean getDataBean(TekstblokDataBean bean) throws Exception {
		if (bean == null)
			bean = new TekstblokDataBean();
		bean.setFktDebiteurnummer(this.getFktDebiteurnummer());
		bean.setTekstblokkode(this.getTekstblokkode());
		bean.setRegelnummer(this.getRegelnummer());
		bean.setTekstRegel(this.getTekstRegel());
		bean.setFktConceptNummer(this.getFktConceptNummer());
		bean.setGebruiksgroepcode(this.getGebruiksgroepcode());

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
		// Equal when the four key fields, the exact class and the database id match; a checked
		// exception is rethrown as RuntimeException.
		try {
			// instanceof also admits subclasses; the exact class check further down decides.
			if (object == null || !(object instanceof Tekstblok_Impl))
				return (false);
			Tekstblok_Impl bo = (Tekstblok_Impl) object;

			// The string key getters call assureStorage, so comparing unstored objects outside
			// construction may insert them.
			if (bo.getGebruiksgroepcode() == null) {
				if (this.getGebruiksgroepcode() != null)
					return (false);
			} else {
				if (!bo.getGebruiksgroepcode().equals(this.getGebruiksgroepcode()))
					return (false);
			}
			if (bo.getFktConceptNummer() == null) {
				if (this.getFktConceptNummer() != null)
					return (false);
			} else {
				if (!bo.getFktConceptNummer().equals(this.getFktConceptNummer()))
					return (false);
			}
			if (bo.getTekstblokkode() == null) {
				if (this.getTekstblokkode() != null)
					return (false);
			} else {
				if (!bo.getTekstblokkode().equals(this.getTekstblokkode()))
					return (false);
			}
			if (bo.getRegelnummer() != this.getRegelnummer())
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
 
	public void update(TekstblokDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(TekstblokDataBean bean) throws Exception {
		// preSet is called once up front so the image holds the key from before any bean field is
		// applied.
		preSet();
		boolean pre = holdUpdate;
		try {
			// With holdUpdate set, each setter marks dirty but does not save, and the single
			// autoUpdate below writes all fields in one statement.
			holdUpdate = true;
			this.setFktDebiteurnummer(bean.getFktDebiteurnummer());
			this.setTekstblokkode(bean.getTekstblokkode());
			this.setRegelnummer(bean.getRegelnummer());
			this.setTekstRegel(bean.getTekstRegel());
			this.setFktConceptNummer(bean.getFktConceptNummer());
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
		} catch (Exception e) {
			throw e;
		} finally {
			// Restored in finally so a failing setter does not leave later changes held back.
			holdUpdate = pre;
		}
		// Runs even when every field matched, so a stored object is marked dirty and updated
		// anyway.
		autoUpdate();
	}

	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "Tekstblok is deleted!");
		
		// A new object is inserted whatever its dirty flag; a stored one is only updated when
		// dirty.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Clearing this lets the next change register with the transaction again.
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside a transaction the connection is requested from the transaction for this object;
		// otherwise it is taken from the provider. Either way it is returned in finally.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		// Prepared statements are cached on the connection under this name and built only the
		// first time.
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.Tekstblok.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc
						.getPreparedStatement(
								key.toString(),
								" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("fktDebiteurnummer", provider) + " = ? , "
										+ pmd.getFieldName("Tekstblokkode", provider) + " = ? , " + pmd.getFieldName("Regelnummer", provider) + " = ? , "
										+ pmd.getFieldName("TekstRegel", provider) + " = ? , " + pmd.getFieldName("fktConceptNummer", provider) + " = ? , "
										+ pmd.getFieldName("Gebruiksgroepcode", provider) + " = ?  WHERE " + pmd.getFieldName("Tekstblokkode", provider) + " = ?  AND  "
										+ pmd.getFieldName("fktConceptNummer", provider) + " = ?  AND  " + pmd.getFieldName("Gebruiksgroepcode", provider) + " = ?  AND  "
										+ pmd.getFieldName("Regelnummer", provider) + " = ? ");


			int parmIndex = 1;

			prep.setObject(parmIndex++, this.fktDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.tekstblokkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.regelnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.tekstRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++, image.tekstblokkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(image.regelnummer), mapping.getJDBCTypeFor("int"));

			int n = prep.executeUpdate();
			// No row matched the old key, so the row was changed or removed elsewhere.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("Tekstblok modified by other user!", this);
			}
			
			// The new key becomes the image so the next update finds the row under it.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// Registering once lets the transaction call commit or rollback on this object.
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
		
		// The image is taken before stored is set. A first transaction snapshot made here
		// therefore records stored as false, and a rollback drops the object from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Marked stored before executing and reset on any failure below.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Tekstblok.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Tekstblok.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("fktDebiteurnummer", provider) + ", " + pmd.getFieldName("Tekstblokkode", provider) + ", " + pmd.getFieldName("Regelnummer", provider) + ", "
						+ pmd.getFieldName("TekstRegel", provider) + ", " + pmd.getFieldName("fktConceptNummer", provider) + ", " + pmd.getFieldName("Gebruiksgroepcode", provider)
						+ ") VALUES (?,?,?,?,?,?)");
			}

			prep.setObject(1, this.fktDebiteurnummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.tekstblokkode, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, new Integer(this.regelnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(4, this.tekstRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.fktConceptNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successfully inserted object enters the shared cache.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown without logging; other failures are logged first.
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
		// Only a stored object has a row to snapshot; a new object gets its image at insert.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			// Changing an object is refused while its provider is a transaction that is not
			// active.
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Without forse, only the first call writes the snapshot, so it keeps the state from when the
	 * object joined. It reads currentDBImage, which callers set up beforehand, and does nothing
	 * when the provider is not an AtomicDBTransaction.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.tekstblokkode = currentDBImage.tekstblokkode;
				transactionImage.dbImage.fktConceptNummer = currentDBImage.fktConceptNummer;
				transactionImage.dbImage.gebruiksgroepcode = currentDBImage.gebruiksgroepcode;
				transactionImage.dbImage.regelnummer = currentDBImage.regelnummer;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations may describe the discarded state.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// No snapshot means the object never joined a transaction, so there is nothing to restore.
		if (transactionImage == null)
			return;
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.tekstblokkode = transactionImage.dbImage.tekstblokkode;
		currentDBImage.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
		currentDBImage.gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;
		currentDBImage.regelnummer = transactionImage.dbImage.regelnummer;

		// Only the key fields are restored; the non-key fields keep their changed values.
		if (includeBOFields) {
			this.tekstblokkode = transactionImage.dbImage.tekstblokkode;
			this.fktConceptNummer = transactionImage.dbImage.fktConceptNummer;
			this.gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;
			this.regelnummer = transactionImage.dbImage.regelnummer;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object inserted in the rolled-back transaction becomes unstored again and leaves the
		// shared cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the cache; otherwise the snapshot is forced to the committed
		// state so a later rollback returns here.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else {
			if (currentDBImage == null)
				updateDBImage();
			updateTransactionImage(true);
		}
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
		// With the global setting off, every change is saved at once.
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			// Deferral only happens under a transaction provider; without one this returns false
			// and autoUpdate saves now.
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
		// With relation caching disabled the object is returned but not kept.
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
		// A cached object deleted since then is reported as absent.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Works on a copy and drops deleted entries; x-- makes the next check look at the
			// element that moved into the removed slot. Example: for [a, deleted b, c], b is
			// removed at x = 1, then x returns to 1 and checks c.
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
	 * Key values as the row holds them; the WHERE clause of update is filled from these.
	 */
	private static final class DBImage implements Serializable {
		private String tekstblokkode;
		private String fktConceptNummer;
		private String gebruiksgroepcode;
		private int regelnummer;
	}

	/**
	 * State to roll back to: the image plus the stored and deleted flags from the last snapshot.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
