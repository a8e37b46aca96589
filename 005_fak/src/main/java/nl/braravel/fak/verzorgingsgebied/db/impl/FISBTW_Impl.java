/*
 * Keeps one table row as a persistent object: nine column values loaded from a JDBC ResultSet and
 * written back through cached prepared INSERT or UPDATE statements. Every setter passes through
 * preSet and autoUpdate. These mark the object dirty and then save at once, hand the object to an
 * AtomicDBTransaction for a deferred update, or wait while holdUpdate is set. A DBImage keeps the
 * key values last written to the database, so an UPDATE still finds its row after key fields
 * change. A TransactionImage snapshots that image plus the stored and deleted flags, so the
 * transaction's rollback and commit callbacks can restore or advance them.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.FISBTW;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWPK;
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

/**
 * Implements the transaction listener so an AtomicDBTransaction can call commit and rollback on it
 * once insert, update or delete has registered it through addListener.
 */
public class FISBTW_Impl implements FISBTW, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Supplies the table and column names for each ConnectionProvider, so the SQL text and the
	 * ResultSet lookups follow that provider's naming.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataFISBTW.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once from DBConfig; when false, deferUpdate returns false and each change is saved at
	 * once unless holdUpdate is set.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object has been handed to the transaction through setDeferedForUpdate; save,
	 * commit and rollback clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Cached result of hashCode; zero means it has not been computed yet.
	 */
	protected int hashCode;
	/**
	 * Created lazily by addCachedRelationObject; being transient, it is not serialized with the
	 * object.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Created only under an AtomicDBTransaction provider; holds the state that rollback returns
	 * to.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as they stand in the database; null until the first write or the first change to
	 * a stored object, and reset to null by loadData.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: Berekeningswijze
	protected String berekeningswijze;
	// Fieldname: FISBedrijf
	protected int fISBedrijf;
	// Fieldname: Btw
	protected String btw;
	// Fieldname: FISVestiging
	protected int fISVestiging;
	// Fieldname: Toerekening
	protected String toerekening;
	// Fieldname: FISBoekjaar
	protected int fISBoekjaar;
	// Fieldname: FISPercentageRekenen
	protected BigDecimal fISPercentageRekenen;
	// Fieldname: RekeningBTW
	protected String rekeningBTW;
	// Fieldname: Verrekeningswijze
	protected String verrekeningswijze;

	// Constructor for business logic
	protected FISBTW_Impl() throws Exception {
		// Uses the default DBData registered for the application name.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected FISBTW_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Fields get their defaults and stored stays false, so the first save performs an INSERT.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected FISBTW_Impl(DBData _dbd, int _fISBedrijf, int _fISVestiging, int _fISBoekjaar, String _toerekening) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// The key getters that each setter compares against call assureStorage, and preSet
			// requires an active transaction; underConstruction makes both return at once, so
			// filling in the key neither saves a half-built row nor checks the transaction.
			underConstruction = true;
			this.setFISBedrijf(_fISBedrijf);
			this.setFISVestiging(_fISVestiging);
			this.setFISBoekjaar(_fISBoekjaar);
			this.setToerekening(_toerekening);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected FISBTW_Impl(DBData _dbd, FISBTWDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares exact class names, so a subclass of FISBTWDataBean is rejected as well as
		// unrelated types.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.FISBTWDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate FISBTW with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.FISBTWDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setBerekeningswijze(bean.getBerekeningswijze());
			this.setFISBedrijf(bean.getFISBedrijf());
			this.setBtw(bean.getBtw());
			this.setFISVestiging(bean.getFISVestiging());
			this.setToerekening(bean.getToerekening());
			this.setFISBoekjaar(bean.getFISBoekjaar());
			this.setFISPercentageRekenen(bean.getFISPercentageRekenen());
			this.setRekeningBTW(bean.getRekeningBTW());
			this.setVerrekeningswijze(bean.getVerrekeningswijze());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public FISBTW_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// Marking the object stored makes later changes UPDATE the existing row instead of
		// inserting; currentDBImage is still null, so the first preSet captures the loaded key.
		this.loadData(rs);
		stored = true;
	}

	/**
	 * Resets every field to its default and then overwrites each one from the current row, looking
	 * columns up by the provider's names; the caller must already have positioned the cursor. A
	 * SQL NULL yields a null String or BigDecimal and 0 for an int, unlike the setters, which
	 * replace null with "" or 0.00.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		berekeningswijze = (rs.getString(pmd.getFieldName("Berekeningswijze", provider)));
		fISBedrijf = (rs.getInt(pmd.getFieldName("FISBedrijf", provider)));
		btw = (rs.getString(pmd.getFieldName("Btw", provider)));
		fISVestiging = (rs.getInt(pmd.getFieldName("FISVestiging", provider)));
		toerekening = (rs.getString(pmd.getFieldName("Toerekening", provider)));
		fISBoekjaar = (rs.getInt(pmd.getFieldName("FISBoekjaar", provider)));
		fISPercentageRekenen = (rs.getBigDecimal(pmd.getFieldName("FISPercentageRekenen", provider)));
		rekeningBTW = (rs.getString(pmd.getFieldName("RekeningBTW", provider)));
		verrekeningswijze = (rs.getString(pmd.getFieldName("Verrekeningswijze", provider)));
		// Drops the previous key snapshot so the next preSet or write rebuilds it from the freshly
		// loaded values.
		currentDBImage = null;
	}

	/**
	 * Null passes through unchanged; otherwise surrounding whitespace is stripped, e.g. " AB  "
	 * becomes "AB".
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this FISBTW
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built through the getters, so on an unsaved object the key getters' assureStorage may
		// insert the row first.
		FISBTWPK key = new FISBTWPK();
		key.setFISBedrijf(this.getFISBedrijf());
		key.setFISVestiging(this.getFISVestiging());
		key.setFISBoekjaar(this.getFISBoekjaar());
		key.setToerekening(this.getToerekening());
		return key;
	}

	/**
	 * Returns the value of the Berekeningswijze field.
	 * 
	 * @return the value
	 */
	public String getBerekeningswijze() throws Exception {
		return trim(berekeningswijze);
	}

	/**
	 * Returns the value of the FISBedrijf field.
	 * 
	 * @return the value
	 */
	public int getFISBedrijf() throws Exception {
		// assureStorage makes reading a key of an unsaved, non-deferred object save it first, even
		// under holdUpdate; for an object deleted before it was stored, this throws
		// InvalidStateException. Non-key getters skip this and have no side effect.
		assureStorage();
		return (fISBedrijf);
	}

	/**
	 * Returns the value of the Btw field.
	 * 
	 * @return the value
	 */
	public String getBtw() throws Exception {
		return trim(btw);
	}

	/**
	 * Returns the value of the FISVestiging field.
	 * 
	 * @return the value
	 */
	public int getFISVestiging() throws Exception {
		assureStorage();
		return (fISVestiging);
	}

	/**
	 * Returns the value of the Toerekening field.
	 * 
	 * @return the value
	 */
	public String getToerekening() throws Exception {
		assureStorage();
		return trim(toerekening);
	}

	/**
	 * Returns the value of the FISBoekjaar field.
	 * 
	 * @return the value
	 */
	public int getFISBoekjaar() throws Exception {
		assureStorage();
		return (fISBoekjaar);
	}

	/**
	 * Returns the value of the FISPercentageRekenen field.
	 * 
	 * @return the value
	 */
	public BigDecimal getFISPercentageRekenen() throws Exception {
		// Returns the field untrimmed; it can be null after loadData reads a NULL column.
		return (fISPercentageRekenen);
	}

	/**
	 * Returns the value of the RekeningBTW field.
	 * 
	 * @return the value
	 */
	public String getRekeningBTW() throws Exception {
		return trim(rekeningBTW);
	}

	/**
	 * Returns the value of the Verrekeningswijze field.
	 * 
	 * @return the value
	 */
	public String getVerrekeningswijze() throws Exception {
		return trim(verrekeningswijze);
	}

	/**
	 * Sets the value of the Berekeningswijze field.
	 */
	public void setBerekeningswijze(String _berekeningswijze) throws Exception {
		// Null becomes "", and a value equal to the trimmed current value returns without marking
		// dirty. Example: if the field holds "AB " and "AB" is passed, the getter yields "AB", so
		// no change is recorded and the padded value stays.
		if (_berekeningswijze == null)
			_berekeningswijze = "";
		if (_berekeningswijze.equals(getBerekeningswijze()))
			return;
		// preSet runs before the assignment so a stored object's DB image captures the old values
		// first.
		preSet();
		berekeningswijze = _berekeningswijze;
		autoUpdate();
	}

	/**
	 * Sets the value of the FISBedrijf field.
	 */
	public void setFISBedrijf(int _fISBedrijf) throws Exception {
		// Outside construction, the comparison's assureStorage may insert a new object with its
		// old key first; the new key is then written by an UPDATE whose WHERE clause uses the
		// image holding the old key.
		if (_fISBedrijf == getFISBedrijf())
			return;
		preSet();
		fISBedrijf = _fISBedrijf;
		autoUpdate();
	}

	/**
	 * Sets the value of the Btw field.
	 */
	public void setBtw(String _btw) throws Exception {
		if (_btw == null)
			_btw = "";
		if (_btw.equals(getBtw()))
			return;
		preSet();
		btw = _btw;
		autoUpdate();
	}

	/**
	 * Sets the value of the FISVestiging field.
	 */
	public void setFISVestiging(int _fISVestiging) throws Exception {
		if (_fISVestiging == getFISVestiging())
			return;
		preSet();
		fISVestiging = _fISVestiging;
		autoUpdate();
	}

	/**
	 * Sets the value of the Toerekening field.
	 */
	public void setToerekening(String _toerekening) throws Exception {
		if (_toerekening == null)
			_toerekening = "";
		if (_toerekening.equals(getToerekening()))
			return;
		preSet();
		toerekening = _toerekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the FISBoekjaar field.
	 */
	public void setFISBoekjaar(int _fISBoekjaar) throws Exception {
		if (_fISBoekjaar == getFISBoekjaar())
			return;
		preSet();
		fISBoekjaar = _fISBoekjaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the FISPercentageRekenen field.
	 */
	public void setFISPercentageRekenen(BigDecimal _fISPercentageRekenen) throws Exception {
		// Null becomes 0.00 at scale 2. BigDecimal.equals also compares scale, so passing 1.5 when
		// the field holds 1.50 counts as a change and triggers a write.
		if (_fISPercentageRekenen == null)
			_fISPercentageRekenen = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_fISPercentageRekenen.equals(getFISPercentageRekenen()))
			return;
		preSet();
		fISPercentageRekenen = _fISPercentageRekenen;
		autoUpdate();
	}

	/**
	 * Sets the value of the RekeningBTW field.
	 */
	public void setRekeningBTW(String _rekeningBTW) throws Exception {
		if (_rekeningBTW == null)
			_rekeningBTW = "";
		if (_rekeningBTW.equals(getRekeningBTW()))
			return;
		preSet();
		rekeningBTW = _rekeningBTW;
		autoUpdate();
	}

	/**
	 * Sets the value of the Verrekeningswijze field.
	 */
	public void setVerrekeningswijze(String _verrekeningswijze) throws Exception {
		if (_verrekeningswijze == null)
			_verrekeningswijze = "";
		if (_verrekeningswijze.equals(getVerrekeningswijze()))
			return;
		preSet();
		verrekeningswijze = _verrekeningswijze;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// These are the same defaults the setters substitute for null, so a new object and one
		// filled from a bean with nulls hold equal values.
		berekeningswijze = ("");
		fISBedrijf = (0);
		btw = ("");
		fISVestiging = (0);
		toerekening = ("");
		fISBoekjaar = (0);
		fISPercentageRekenen = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		rekeningBTW = ("");
		verrekeningswijze = ("");

	}

	/**
	 * Copies only the four key fields, since only the UPDATE's WHERE clause reads the image;
	 * updateTransactionImage then seeds the transaction snapshot if none exists yet.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.fISBedrijf = fISBedrijf;
		currentDBImage.fISVestiging = fISVestiging;
		currentDBImage.fISBoekjaar = fISBoekjaar;
		currentDBImage.toerekening = toerekening;
		updateTransactionImage();
	}

	/**
	 * deferUpdate is evaluated before holdUpdate is checked, so under a deferring transaction the
	 * object is registered even while updates are held; otherwise it saves at once unless held.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("FISBTW is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Temporarily clears holdUpdate so an unsaved, non-deferred object is written even inside set,
	 * then restores the previous flag.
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
	 * Repeated calls do nothing. A stored object first joins the transaction with a snapshot, so a
	 * rollback can undo the deletion, and then the manager removes the row by key. An unstored
	 * object is only flagged. Afterwards setters and save throw InvalidStateException.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					// The snapshot is copied from currentDBImage, so the image has to exist before
					// updateTransactionImage reads it.
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			FISBTWManager_Impl mgr = (FISBTWManager_Impl) FISBTWManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((FISBTWPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	/**
	 * Saves pending changes first, which throws if the object is deleted, then drops cached
	 * relations and reloads all fields by primary key. A FinderException from the manager is
	 * reported as DeletedException; a failure while closing the ResultSet is only logged.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			FISBTWManager_Impl famHome = (FISBTWManager_Impl) FISBTWManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((FISBTWPK) this.getPrimaryKey());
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
	 * Computed once from getCacheKey and kept afterwards; any exception is rethrown as a
	 * RuntimeException with the same message, since hashCode cannot throw checked exceptions.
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
		// Reads the fields directly rather than through the getters, so it never triggers
		// assureStorage; only toerekening is trimmed. Example: DB id 3 with keys 10, 2, 7 and "X "
		// gives the prefix followed by "3|10|2|7|X".
		return "1004221366_" + dbd.getDBId() + "|" + fISBedrijf + "|" + fISVestiging + "|" + fISBoekjaar + "|" + trim(toerekening);
	}

	public FISBTWDataBean getDataBean() throws Exception {
		return getDataBean((FISBTWDataBean) null);
	}

	public FISBTWDataBean getFISBTWDataBean() throws Exception {
		return getDataBean((FISBTWDataBean) null);
	}

	/**
	 * Copies through the getters, so strings arrive trimmed and the key getters may save an
	 * unsaved object first.
	 */
	private FISBTWDataBean getDataBean(FISBTWDataBean bean) throws Exception {
		if (bean == null)
			bean = new FISBTWDataBean();
		bean.setBerekeningswijze(this.getBerekeningswijze());
		bean.setFISBedrijf(this.getFISBedrijf());
		bean.setBtw(this.getBtw());
		bean.setFISVestiging(this.getFISVestiging());
		bean.setToerekening(this.getToerekening());
		bean.setFISBoekjaar(this.getFISBoekjaar());
		bean.setFISPercentageRekenen(this.getFISPercentageRekenen());
		bean.setRekeningBTW(this.getRekeningBTW());
		bean.setVerrekeningswijze(this.getVerrekeningswijze());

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
		// Compares the key values through the getters, which trim and may save unsaved objects,
		// then requires the same runtime class and the same DB id. Keys "X" and "X " therefore
		// match.
		try {
			if (object == null || !(object instanceof FISBTW_Impl))
				return (false);
			FISBTW_Impl bo = (FISBTW_Impl) object;

			if (bo.getFISBedrijf() != this.getFISBedrijf())
				return (false);
			if (bo.getFISVestiging() != this.getFISVestiging())
				return (false);
			if (bo.getFISBoekjaar() != this.getFISBoekjaar())
				return (false);
			if (bo.getToerekening() == null) {
				if (this.getToerekening() != null)
					return (false);
			} else {
				if (!bo.getToerekening().equals(this.getToerekening()))
					return (false);
			}

			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(FISBTWDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(FISBTWDataBean bean) throws Exception {
		// preSet runs once up front to check the transaction and capture the old key. holdUpdate
		// then suppresses the per-field saves and is restored in finally even on failure, and the
		// single autoUpdate at the end writes once. Changing three fields therefore gives one
		// UPDATE instead of three.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setBerekeningswijze(bean.getBerekeningswijze());
			this.setFISBedrijf(bean.getFISBedrijf());
			this.setBtw(bean.getBtw());
			this.setFISVestiging(bean.getFISVestiging());
			this.setToerekening(bean.getToerekening());
			this.setFISBoekjaar(bean.getFISBoekjaar());
			this.setFISPercentageRekenen(bean.getFISPercentageRekenen());
			this.setRekeningBTW(bean.getRekeningBTW());
			this.setVerrekeningswijze(bean.getVerrekeningswijze());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}

	/**
	 * Inserts when the object was never stored, updates only when dirty, and otherwise writes
	 * nothing; a successful call always clears updateDefered.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "FISBTW is deleted!");
		
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		updateDefered = false;
	}

	/**
	 * Under a transaction, the connection comes from getConnectionForUpdate(this) so the write
	 * joins that transaction; the prepared statement is cached on the connection under the key
	 * string and built on first use.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.FISBTW.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("Berekeningswijze", provider) + " = ? , "
										+ pmd.getFieldName("FISBedrijf", provider) + " = ? , "
										+ pmd.getFieldName("Btw", provider) + " = ? , "
										+ pmd.getFieldName("FISVestiging", provider) + " = ? , "
										+ pmd.getFieldName("Toerekening", provider) + " = ? , "
										+ pmd.getFieldName("FISBoekjaar", provider) + " = ? , "
										+ pmd.getFieldName("FISPercentageRekenen", provider) + " = ? , "
										+ pmd.getFieldName("RekeningBTW", provider) + " = ? , "
										+ pmd.getFieldName("Verrekeningswijze", provider) + " = ?  WHERE "
										+ pmd.getFieldName("FISBedrijf", provider) + " = ?  AND  "
										+ pmd.getFieldName("FISVestiging", provider) + " = ?  AND  "
										+ pmd.getFieldName("FISBoekjaar", provider) + " = ?  AND  "
										+ pmd.getFieldName("Toerekening", provider) + " = ? ");

			// The nine SET values come from the current fields, then the four WHERE values from
			// the image. For example, if FISBedrijf changed from 10 to 11, SET writes 11 while
			// WHERE still matches the row with 10.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.berekeningswijze, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fISBedrijf), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.btw, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fISVestiging), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.toerekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.fISBoekjaar), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.fISPercentageRekenen, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.rekeningBTW, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.verrekeningswijze, mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++, new Integer(image.fISBedrijf), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(image.fISVestiging), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(image.fISBoekjaar), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.toerekening, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No row matched the old key. rollback(true) restores the image and the key fields
			// from the transaction snapshot before the exception; without a snapshot it only
			// clears the relation cache.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("FISBTW modified by other user!", this);
			}
			
			// Refreshing the image to the new key values makes the next UPDATE target the row as
			// it now stands.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// Registers only once, so commit and rollback each reach this object a single time.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQLExceptions are rethrown without logging and others are logged first; the
			// connection is returned in either case.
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
		
		// The image and transaction snapshot are taken while stored is still false, so a rollback
		// marks the object unstored again and removes it from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before the statement runs; both catch blocks reset it to false when the insert
		// fails.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.FISBTW.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.FISBTW.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("Berekeningswijze", provider) + ", "
						+ pmd.getFieldName("FISBedrijf", provider) + ", "
						+ pmd.getFieldName("Btw", provider) + ", "
						+ pmd.getFieldName("FISVestiging", provider) + ", "
						+ pmd.getFieldName("Toerekening", provider) + ", "
						+ pmd.getFieldName("FISBoekjaar", provider) + ", "
						+ pmd.getFieldName("FISPercentageRekenen", provider) + ", "
						+ pmd.getFieldName("RekeningBTW", provider) + ", "
						+ pmd.getFieldName("Verrekeningswijze", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, this.berekeningswijze, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, new Integer(this.fISBedrijf), mapping.getJDBCTypeFor("int"));
			prep.setObject(3, this.btw, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, new Integer(this.fISVestiging), mapping.getJDBCTypeFor("int"));
			prep.setObject(5, this.toerekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, new Integer(this.fISBoekjaar), mapping.getJDBCTypeFor("int"));
			prep.setObject(7, this.fISPercentageRekenen, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(8, this.rekeningBTW, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, this.verrekeningswijze, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Cached under getCacheKey only after the INSERT has succeeded.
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
	 * Returns at once during construction. Otherwise it requires an active transaction when the
	 * provider is one, and captures a stored object's key before its first change. An unstored
	 * object gets its image at insert time instead.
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
	 * Providers that are not an AtomicDBTransaction pass without a check.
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
	 * The snapshot is written only when none exists, unless forse is true, as commit passes.
	 * Providers that are not transactions never get a snapshot, so rollback has nothing to
	 * restore. currentDBImage must be set before this runs.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.fISBedrijf = currentDBImage.fISBedrijf;
				transactionImage.dbImage.fISVestiging = currentDBImage.fISVestiging;
				transactionImage.dbImage.fISBoekjaar = currentDBImage.fISBoekjaar;
				transactionImage.dbImage.toerekening = currentDBImage.toerekening;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Called by the transaction and by update when no row matched. Only the four key fields, the
	 * image and the stored and deleted flags are restored; other fields keep their current values.
	 * The object leaves the transaction, and one that ends up unstored is removed from the cache.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.fISBedrijf = transactionImage.dbImage.fISBedrijf;
		currentDBImage.fISVestiging = transactionImage.dbImage.fISVestiging;
		currentDBImage.fISBoekjaar = transactionImage.dbImage.fISBoekjaar;
		currentDBImage.toerekening = transactionImage.dbImage.toerekening;

		if (includeBOFields) {
			this.fISBedrijf = transactionImage.dbImage.fISBedrijf;
			this.fISVestiging = transactionImage.dbImage.fISVestiging;
			this.fISBoekjaar = transactionImage.dbImage.fISBoekjaar;
			this.toerekening = transactionImage.dbImage.toerekening;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the cache. Otherwise the forced snapshot makes the committed state
	 * the one a later rollback returns to. Clearing participatingInTransaction makes the next
	 * write register again.
	 */
	public void commit() throws Exception {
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

	/**
	 * Defers only when configured and the provider is an AtomicDBTransaction; it registers once
	 * and then returns true until save, commit or rollback clears the flag.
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

	/**
	 * Checks key presence, so a relation cached with a null value still counts as cached.
	 */
	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * With relation caching disabled the object is returned without being stored; lists are
	 * fixated before they are kept.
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
	 * A cached single object is returned only while not deleted. A cached list is returned as a
	 * base copy with deleted entries removed, and each element is cast to BusinessObject_Impl.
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
	 * The key column values as last written to the database.
	 */
	private static final class DBImage implements Serializable {
		private int fISBedrijf;
		private int fISVestiging;
		private int fISBoekjaar;
		private String toerekening;
	}

	/**
	 * The state saved when the object first joined a transaction or was last committed, which
	 * rollback restores.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
