/*
 * Maps one HistorieSluittekstregel row to a Java object and keeps the two in step. An object gets
 * its data in one of three ways: loadData reads it from a ResultSet, a constructor takes key
 * values, or a constructor takes a data bean. Each later setter calls preSet, which records the
 * row's current key in a DB image, then assigns the field and calls autoUpdate, which saves at
 * once by insert or keyed update unless the save is held or deferred to the transaction. Under an
 * AtomicDBTransaction provider the object registers as a transaction listener and keeps a
 * transaction image as its rollback point, and commit or rollback reset its flags and images from
 * it. A per-object map caches related objects by relation name.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregelPK;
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

public class HistorieSluittekstregel_Impl implements HistorieSluittekstregel, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	private static final PersistenceMetaData pmd = PersistenceMetaDataHistorieSluittekstregel.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Set once the transaction has been asked to save this object later; while true, autoUpdate
	 * skips saving and assureStorage does not force a write. Save, commit and rollback clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * True only while a constructor copies values in; autoUpdate and preSet return early then, so
	 * building an object neither validates the transaction nor writes to the database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Cached result of hashCode; 0 means not computed yet.
	 */
	protected int hashCode;
	/**
	 * Related objects keyed by relation name, created lazily by addCachedRelationObject and not
	 * serialized because it is transient.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the DB image and the stored and deleted flags from when the current transaction
	 * first touched this object; rollback restores from it and commit refreshes it. Only created
	 * under an AtomicDBTransaction provider.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as the row has them in the database; update matches on these in its WHERE clause,
	 * so a changed key field rewrites the existing row instead of missing it.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: HstFNummer
	protected String hstFNummer;
	// Fieldname: AdmAdministratieNummer
	protected String admAdministratieNummer;
	// Fieldname: HstSSluittxtRglTekst
	protected String hstSSluittxtRglTekst;
	// Fieldname: HstSSluittxtRglnr
	protected int hstSSluittxtRglnr;

	// Constructor for business logic
	protected HistorieSluittekstregel_Impl() throws Exception {
		// Uses the default DBData registered for the application named above.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected HistorieSluittekstregel_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected HistorieSluittekstregel_Impl(DBData _dbd, String _admAdministratieNummer, String _hstFNummer, int _hstSSluittxtRglnr) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Raised after the defaults are set, so these setters neither save nor mark dirty;
			// finally clears it even when a setter throws. The object stays unstored, so a later
			// read of a text key field goes through assureStorage, which saves it or defers the
			// save to the transaction.
			underConstruction = true;
			this.setAdmAdministratieNummer(_admAdministratieNummer);
			this.setHstFNummer(_hstFNummer);
			this.setHstSSluittxtRglnr(_hstSSluittxtRglnr);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected HistorieSluittekstregel_Impl(DBData _dbd, HistorieSluittekstregelDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so a subclass of the data bean is also rejected with
		// IllegalArgumentException.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregelDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate HistorieSluittekstregel with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregelDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			// Copies all four fields, the non-key text included, under the same no-save rule as
			// the key constructor.
			underConstruction = true;
			this.setHstFNummer(bean.getHstFNummer());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstSSluittxtRglTekst(bean.getHstSSluittxtRglTekst());
			this.setHstSSluittxtRglnr(bean.getHstSSluittxtRglnr());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public HistorieSluittekstregel_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		this.loadData(rs);
		// The row already exists, so stored is raised after loading and the first save runs an
		// update rather than an insert.
		stored = true;
	}

	/**
	 * Reads the row rs is currently positioned on, which the caller must have chosen, translating
	 * each logical column name to the provider's real column name through the metadata.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		hstFNummer = (rs.getString(pmd.getFieldName("hst_fNummer", provider)));
		admAdministratieNummer = (rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
		hstSSluittxtRglTekst = (rs.getString(pmd.getFieldName("hst_sSluittxtRglTekst", provider)));
		hstSSluittxtRglnr = (rs.getInt(pmd.getFieldName("hst_sSluittxtRglnr", provider)));
		// The old image no longer describes the row just read; it is rebuilt here only when a
		// transaction image exists, otherwise preSet rebuilds it before the next change.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Passes null through and trims other text; every text getter returns values through this,
	 * while the fields keep the untrimmed text that was set or read.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this HistorieSluittekstregel
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		HistorieSluittekstregelPK key = new HistorieSluittekstregelPK();
		key.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		key.setHstFNummer(this.getHstFNummer());
		key.setHstSSluittxtRglnr(this.getHstSSluittxtRglnr());
		return key;
	}

	/**
	 * Returns the value of the HstFNummer field.
	 * 
	 * @return the value
	 */
	public String getHstFNummer() throws Exception {
		// Reading a text key field first makes sure the object is saved, since the key identifies
		// its row; the non-key getters and the int key getter skip this.
		assureStorage();
		return trim(hstFNummer);
	}

	/**
	 * Returns the value of the AdmAdministratieNummer field.
	 * 
	 * @return the value
	 */
	public String getAdmAdministratieNummer() throws Exception {
		assureStorage();
		return trim(admAdministratieNummer);
	}

	/**
	 * Returns the value of the HstSSluittxtRglTekst field.
	 * 
	 * @return the value
	 */
	public String getHstSSluittxtRglTekst() throws Exception {
		return trim(hstSSluittxtRglTekst);
	}

	/**
	 * Returns the value of the HstSSluittxtRglnr field.
	 * 
	 * @return the value
	 */
	public int getHstSSluittxtRglnr() throws Exception {
		return (hstSSluittxtRglnr);
	}

	/**
	 * Sets the value of the HstFNummer field.
	 */
	public void setHstFNummer(String _hstFNummer) throws Exception {
		// Null becomes an empty string. The comparison uses the trimmed getter value, so with a
		// stored "F7  " setting "F7" changes nothing while setting "F7 " does. The getter call may
		// itself save an unstored object. preSet must run before the assignment so the image still
		// holds the old key.
		if (_hstFNummer == null)
			_hstFNummer = "";
		if (_hstFNummer.equals(getHstFNummer()))
			return;
		preSet();
		hstFNummer = _hstFNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmAdministratieNummer field.
	 */
	public void setAdmAdministratieNummer(String _admAdministratieNummer) throws Exception {
		if (_admAdministratieNummer == null)
			_admAdministratieNummer = "";
		if (_admAdministratieNummer.equals(getAdmAdministratieNummer()))
			return;
		preSet();
		admAdministratieNummer = _admAdministratieNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstSSluittxtRglTekst field.
	 */
	public void setHstSSluittxtRglTekst(String _hstSSluittxtRglTekst) throws Exception {
		if (_hstSSluittxtRglTekst == null)
			_hstSSluittxtRglTekst = "";
		if (_hstSSluittxtRglTekst.equals(getHstSSluittxtRglTekst()))
			return;
		preSet();
		hstSSluittxtRglTekst = _hstSSluittxtRglTekst;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstSSluittxtRglnr field.
	 */
	public void setHstSSluittxtRglnr(int _hstSSluittxtRglnr) throws Exception {
		// An equal number returns early without marking dirty or saving.
		if (_hstSSluittxtRglnr == getHstSSluittxtRglnr())
			return;
		preSet();
		hstSSluittxtRglnr = _hstSSluittxtRglnr;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Text fields start as empty strings and the number as 0; loadData later overwrites them
		// with the row's values.
		hstFNummer = ("");
		admAdministratieNummer = ("");
		hstSSluittxtRglTekst = ("");
		hstSSluittxtRglnr = (0);

	}

	/**
	 * Copies only the three key fields, which are all update needs to find the row, then seeds the
	 * transaction image if none exists yet.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.admAdministratieNummer = admAdministratieNummer;
		currentDBImage.hstFNummer = hstFNummer;
		currentDBImage.hstSSluittxtRglnr = hstSSluittxtRglnr;
		updateTransactionImage();
	}

	/**
	 * Every change ends here. It returns during construction, refuses a deleted object, and marks
	 * the object dirty. It saves at once unless the save is deferred or holdUpdate is on;
	 * deferUpdate is evaluated first, so it can register a deferred save even while holdUpdate is
	 * on.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("HistorieSluittekstregel is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Writes an unstored, not yet deferred object now by lifting holdUpdate for one autoUpdate
	 * call and then restoring it, so key reads inside set(bean) still see a persisted object.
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
	 * A second delete does nothing, and an object that was never stored is only flagged.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Under a transaction the images are captured and the object becomes a listener before
			// the row is removed, so a rollback can restore the stored and deleted flags.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			HistorieSluittekstregelManager_Impl mgr = (HistorieSluittekstregelManager_Impl) HistorieSluittekstregelManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((HistorieSluittekstregelPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	/**
	 * Writes pending changes first, throwing if deleted, and drops cached relations. It then
	 * rereads the row by primary key; a FinderException means the row is gone and surfaces as
	 * DeletedException. The result set is closed in finally, and a failure to close is only
	 * logged.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			HistorieSluittekstregelManager_Impl famHome = (HistorieSluittekstregelManager_Impl) HistorieSluittekstregelManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((HistorieSluittekstregelPK) this.getPrimaryKey());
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

	/**
	 * Computed once from getCacheKey and cached; a key whose hash is 0 is recomputed on every
	 * call. Any exception is rethrown unchecked with only its message.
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
		return "1409193925_" + dbd.getDBId() + "|" + trim(admAdministratieNummer) + "|" + trim(hstFNummer) + "|" + hstSSluittxtRglnr;
	}

	public HistorieSluittekstregelDataBean getDataBean() throws Exception {
		return getDataBean((HistorieSluittekstregelDataBean) null);
	}

	public HistorieSluittekstregelDataBean getHistorieSluittekstregelDataBean() throws Exception {
		return getDataBean((HistorieSluittekstregelDataBean) null);
	}

	/**
	 * Fills a new bean through the getters, so text arrives trimmed and an unsaved object may be
	 * saved by the key getters.
	 */
	private HistorieSluittekstregelDataBean getDataBean(HistorieSluittekstregelDataBean bean) throws Exception {
		if (bean == null)
			bean = new HistorieSluittekstregelDataBean();
		bean.setHstFNummer(this.getHstFNummer());
		bean.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		bean.setHstSSluittxtRglTekst(this.getHstSSluittxtRglTekst());
		bean.setHstSSluittxtRglnr(this.getHstSSluittxtRglnr());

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
		// Equal when the trimmed key values match, the classes are identical and the database ids
		// match. The key getters can save an unstored object as a side effect, and any exception
		// becomes a RuntimeException.
		try {
			if (object == null || !(object instanceof HistorieSluittekstregel_Impl))
				return (false);
			HistorieSluittekstregel_Impl bo = (HistorieSluittekstregel_Impl) object;

			if (bo.getAdmAdministratieNummer() == null) {
				if (this.getAdmAdministratieNummer() != null)
					return (false);
			} else {
				if (!bo.getAdmAdministratieNummer().equals(this.getAdmAdministratieNummer()))
					return (false);
			}
			if (bo.getHstFNummer() == null) {
				if (this.getHstFNummer() != null)
					return (false);
			} else {
				if (!bo.getHstFNummer().equals(this.getHstFNummer()))
					return (false);
			}
			if (bo.getHstSSluittxtRglnr() != this.getHstSSluittxtRglnr())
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
 
	public void update(HistorieSluittekstregelDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(HistorieSluittekstregelDataBean bean) throws Exception {
		// preSet runs once before any field changes, so an inactive transaction stops the whole
		// update. Because it already marks the object dirty, the closing autoUpdate saves even
		// when the bean matched every field.
		preSet();
		boolean pre = holdUpdate;
		try {
			// Suppresses the per-field saves so the four changes reach the database in the single
			// save after the loop; finally restores the previous value even if a setter fails.
			holdUpdate = true;
			this.setHstFNummer(bean.getHstFNummer());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstSSluittxtRglTekst(bean.getHstSSluittxtRglTekst());
			this.setHstSSluittxtRglnr(bean.getHstSSluittxtRglnr());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}

	/**
	 * Inserts when not stored, runs the keyed update only when dirty, and otherwise writes
	 * nothing; success clears the deferred flag so later changes can be deferred again.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "HistorieSluittekstregel is deleted!");
		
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
		// Inside an atomic transaction the connection comes from the transaction so the statement
		// joins it; finally returns the connection either way.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregel.save");
		try {
			// The prepared statement is cached on the connection under this key and only built on
			// first use.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ? , "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_sSluittxtRglTekst", provider) + " = ? , "
										+ pmd.getFieldName("hst_sSluittxtRglnr", provider) + " = ?  WHERE "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_sSluittxtRglnr", provider) + " = ? ");

			// Parameters 1 to 4 carry the new values of all columns; 5 to 7 match the row by the
			// key in the image, which preSet captured before any key change.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstSSluittxtRglTekst, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.hstSSluittxtRglnr), mapping.getJDBCTypeFor("int"));

			prep.setObject(parmIndex++, image.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(image.hstSSluittxtRglnr), mapping.getJDBCTypeFor("int"));

			int n = prep.executeUpdate();
			// No row matched the old key, so it was changed or removed elsewhere: the image and
			// key fields go back to the transaction snapshot and an UpdateException follows.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("HistorieSluittekstregel modified by other user!", this);
			}
			
			// The image now takes the new key, so the next update matches the row as it is.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The first write in a transaction registers the object as listener so commit and
			// rollback reach it.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQLException types such as UpdateException are rethrown without logging.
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
		
		// A new object has no image until now; seeding it here under a transaction records
		// stored=false as the rollback point, so a rollback drops the object from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Raised before the statement runs and reset in both catch blocks, so a failed insert
		// leaves the object unstored and a later save tries the insert again.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregel.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregel.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("hst_fNummer", provider) + ", "
						+ pmd.getFieldName("adm_AdministratieNummer", provider) + ", "
						+ pmd.getFieldName("hst_sSluittxtRglTekst", provider) + ", "
						+ pmd.getFieldName("hst_sSluittxtRglnr", provider)
						+ ") VALUES (?,?,?,?)");
			}

			prep.setObject(1, this.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.hstSSluittxtRglTekst, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, new Integer(this.hstSSluittxtRglnr), mapping.getJDBCTypeFor("int"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Newly inserted objects enter the persistence manager's cache here.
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
	 * Runs before a field changes. It fails when the transaction is inactive, and for a stored row
	 * with no image yet it snapshots the current key so update can still find the row after a key
	 * change. It then marks the object dirty.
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

	/**
	 * Only an AtomicDBTransaction provider is checked; any other provider passes.
	 */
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
	 * Without force the snapshot is made once, so the first state seen in a transaction stays the
	 * rollback point; commit forces it to the committed state. currentDBImage must already exist,
	 * and non-transactional providers get no snapshot.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.admAdministratieNummer = currentDBImage.admAdministratieNummer;
				transactionImage.dbImage.hstFNummer = currentDBImage.hstFNummer;
				transactionImage.dbImage.hstSSluittxtRglnr = currentDBImage.hstSSluittxtRglnr;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Clears cached relations and the deferred flag; without a transaction image nothing else is
	 * restored.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
		currentDBImage.hstFNummer = transactionImage.dbImage.hstFNummer;
		currentDBImage.hstSSluittxtRglnr = transactionImage.dbImage.hstSSluittxtRglnr;

		// Restores the key fields too; the text field keeps its current value because the snapshot
		// does not hold it.
		if (includeBOFields) {
			this.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
			this.hstFNummer = transactionImage.dbImage.hstFNummer;
			this.hstSSluittxtRglnr = transactionImage.dbImage.hstSSluittxtRglnr;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object that was unstored at the snapshot leaves the cache, undoing the entry insert
		// made.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the cache; otherwise the current image becomes the new rollback
	 * point. Clearing the flags makes the next transaction register the object again.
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
	 * Only with deferUpdates configured and an AtomicDBTransaction provider does it register the
	 * object once via setDeferedForUpdate, after which it keeps returning true until save, commit
	 * or rollback clears the flag; otherwise autoUpdate saves immediately.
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
	 * With relation caching off the object is returned without being cached; lists are fixated
	 * before they are stored.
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
	 * A cached object that has since been deleted reads as null. For lists a copy is returned
	 * without deleted entries; x-- after a removal re-checks that index, so in [a, deleted b, c] b
	 * is removed and c is then examined at index 1.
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
	 * Key columns only, since the text column is not needed to locate the row.
	 */
	private static final class DBImage implements Serializable {
		private String admAdministratieNummer;
		private String hstFNummer;
		private int hstSSluittxtRglnr;
	}

	/**
	 * Rollback point: the key image plus the stored and deleted flags at that moment.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
