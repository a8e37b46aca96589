/*
 * Represents one row of the Verzorgingsgebied table as a persistent object keyed by
 * verzorgingsgebiedNaam, and keeps its fields in step with the database. Each setter turns null
 * into "" and skips a value equal to the current one; otherwise preSet snapshots the key, the
 * field is assigned and autoUpdate marks the object dirty. autoUpdate then saves at once, defers
 * the write to an active AtomicDBTransaction, or holds it while set applies a whole bean. save
 * inserts an unstored object or updates a dirty stored one, and update finds the row by the key
 * kept in currentDBImage, so a key change is written against the old key. Inside an
 * AtomicDBTransaction the object registers as a listener, and commit or rollback move state
 * between currentDBImage and transactionImage.
 */
package nl.braravel.fak.algemeen.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.algemeen.db.Verzorgingsgebied;
import nl.braravel.fak.algemeen.db.VerzorgingsgebiedDataBean;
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

public class Verzorgingsgebied_Impl implements Verzorgingsgebied, BusinessObject_Impl, DBTransactionListener {

	/**
	 * The application name passed to DBData.getDefaultDBData by the no-argument constructor.
	 */
	private final static String APPLICATION = "algemeen";
	private static final PersistenceMetaData pmd = PersistenceMetaDataVerzorgingsgebied.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * When false, addCachedRelationObject stores nothing and relation lookups always miss.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Global switch read first by deferUpdate; when false, every autoUpdate outside holdUpdate
	 * saves immediately.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object is registered with the transaction through setDeferedForUpdate. While
	 * it is true, assureStorage does nothing; save, commit and rollback clear it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set by the constructors while they copy values in, so that preSet and autoUpdate return at
	 * once and no database write occurs.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Lazily computed from getCacheKey; 0 means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Relation name mapped to a cached object or list; it is cleared by refreshData and rollback.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key and of the stored and deleted flags, taken at the first write in a
	 * transaction and again on commit, which rollback restores; it is only created when the
	 * provider is an AtomicDBTransaction.
	 */
	private TransactionImage transactionImage;
	/**
	 * The key value the database row currently carries, used in the WHERE clause of update.
	 */
	private DBImage currentDBImage;
	/**
	 * Selects the database; the connection provider, the DB id and the cache key all derive from
	 * it.
	 */
	protected DBData dbd;

	// Fieldname: VerzGebiedBibliotheek
	protected String verzGebiedBibliotheek;
	// Fieldname: TimTijd
	protected int timTijd;
	// Fieldname: TimGebruiker
	protected String timGebruiker;
	// Fieldname: TimWerkstation
	protected String timWerkstation;
	// Fieldname: VerzGebiedCMSPRS
	protected String verzGebiedCMSPRS;
	// Fieldname: VerzGebiedTekst
	protected String verzGebiedTekst;
	// Fieldname: TimDatum
	protected int timDatum;
	// Fieldname: VerzorgingsgebiedNaam
	protected String verzorgingsgebiedNaam;
	// Fieldname: VerzGebied
	protected String verzGebied;

	// Constructor for business logic
	protected Verzorgingsgebied_Impl() throws Exception {
		// Uses the default DBData for the "algemeen" application.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected Verzorgingsgebied_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Only sets default values; no setter runs, so the database is not touched.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected Verzorgingsgebied_Impl(DBData _dbd, String _verzorgingsgebiedNaam) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// The flag must be set before the setter, because the setter's equality check calls
			// getVerzorgingsgebiedNaam. Its assureStorage would otherwise insert a row holding the
			// empty default key.
			underConstruction = true;
			this.setVerzorgingsgebiedNaam(_verzorgingsgebiedNaam);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected Verzorgingsgebied_Impl(DBData _dbd, VerzorgingsgebiedDataBean bean) throws Exception {
		dbd = _dbd;

		// Matches the exact class name, so a subclass of VerzorgingsgebiedDataBean is rejected.
		if (!bean.getClass().getName().equals("nl.braravel.fak.algemeen.db.VerzorgingsgebiedDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate Verzorgingsgebied with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.algemeen.db.VerzorgingsgebiedDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			// The flag suppresses writes while all nine values are copied, so the constructor
			// never saves.
			underConstruction = true;
			this.setVerzGebiedBibliotheek(bean.getVerzGebiedBibliotheek());
			this.setTimTijd(bean.getTimTijd());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setVerzGebiedCMSPRS(bean.getVerzGebiedCMSPRS());
			this.setVerzGebiedTekst(bean.getVerzGebiedTekst());
			this.setTimDatum(bean.getTimDatum());
			this.setVerzorgingsgebiedNaam(bean.getVerzorgingsgebiedNaam());
			this.setVerzGebied(bean.getVerzGebied());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public Verzorgingsgebied_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// Rows from a result set already exist, so stored is set to true; later getters then do
		// not insert, and save goes to update.
		this.loadData(rs);
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Resets all fields to defaults before reading the columns, each located by the column
		// name pmd resolves for the provider. getInt yields 0 for SQL NULL, and string fields may
		// become null.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		verzGebiedBibliotheek = (rs.getString(pmd.getFieldName("Verz_GebiedBibliotheek", provider)));
		timTijd = (rs.getInt(pmd.getFieldName("tim_Tijd", provider)));
		timGebruiker = (rs.getString(pmd.getFieldName("tim_Gebruiker", provider)));
		timWerkstation = (rs.getString(pmd.getFieldName("tim_Werkstation", provider)));
		verzGebiedCMSPRS = (rs.getString(pmd.getFieldName("Verz_GebiedCMS_PRS", provider)));
		verzGebiedTekst = (rs.getString(pmd.getFieldName("Verz_GebiedTekst", provider)));
		timDatum = (rs.getInt(pmd.getFieldName("tim_Datum", provider)));
		verzorgingsgebiedNaam = (rs.getString(pmd.getFieldName("VerzorgingsgebiedNaam", provider)));
		verzGebied = (rs.getString(pmd.getFieldName("Verz_Gebied", provider)));
		// Drops the image so that it is rebuilt from the freshly loaded key.
		currentDBImage = null;
		// The image is rebuilt immediately only when a transaction snapshot already exists.
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// A null value passes through unchanged, e.g. " Noord " becomes "Noord". Because getters
		// return trimmed text, a stored "A  " compares equal to a setter given "A", and no write
		// happens.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this Verzorgingsgebied
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Goes through the getter, so asking an unsaved object for its key can insert it.
		return getVerzorgingsgebiedNaam();
	}

	/**
	 * Returns the value of the VerzGebiedBibliotheek field.
	 * 
	 * @return the value
	 */
	public String getVerzGebiedBibliotheek() throws Exception {
		return trim(verzGebiedBibliotheek);
	}

	/**
	 * Returns the value of the TimTijd field.
	 * 
	 * @return the value
	 */
	public int getTimTijd() throws Exception {
		return (timTijd);
	}

	/**
	 * Returns the value of the TimGebruiker field.
	 * 
	 * @return the value
	 */
	public String getTimGebruiker() throws Exception {
		return trim(timGebruiker);
	}

	/**
	 * Returns the value of the TimWerkstation field.
	 * 
	 * @return the value
	 */
	public String getTimWerkstation() throws Exception {
		return trim(timWerkstation);
	}

	/**
	 * Returns the value of the VerzGebiedCMSPRS field.
	 * 
	 * @return the value
	 */
	public String getVerzGebiedCMSPRS() throws Exception {
		return trim(verzGebiedCMSPRS);
	}

	/**
	 * Returns the value of the VerzGebiedTekst field.
	 * 
	 * @return the value
	 */
	public String getVerzGebiedTekst() throws Exception {
		return trim(verzGebiedTekst);
	}

	/**
	 * Returns the value of the TimDatum field.
	 * 
	 * @return the value
	 */
	public int getTimDatum() throws Exception {
		return (timDatum);
	}

	/**
	 * Returns the value of the VerzorgingsgebiedNaam field.
	 * 
	 * @return the value
	 */
	public String getVerzorgingsgebiedNaam() throws Exception {
		// Reading the key of an unsaved object writes it first, unless a deferred update is
		// already pending.
		assureStorage();
		return trim(verzorgingsgebiedNaam);
	}

	/**
	 * Returns the value of the VerzGebied field.
	 * 
	 * @return the value
	 */
	public String getVerzGebied() throws Exception {
		return trim(verzGebied);
	}

	/**
	 * Sets the value of the VerzGebiedBibliotheek field.
	 */
	public void setVerzGebiedBibliotheek(String _verzGebiedBibliotheek) throws Exception {
		// Null becomes "", so the field and the bound parameters are never null after a set.
		if (_verzGebiedBibliotheek == null)
			_verzGebiedBibliotheek = "";
		// An unchanged value returns before preSet, so the object is neither marked dirty nor
		// saved.
		if (_verzGebiedBibliotheek.equals(getVerzGebiedBibliotheek()))
			return;
		// preSet runs before the assignment so that, on a stored object, the DB image can still
		// capture the old key.
		preSet();
		verzGebiedBibliotheek = _verzGebiedBibliotheek;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimTijd field.
	 */
	public void setTimTijd(int _timTijd) throws Exception {
		// The int setters have no null case; an equal value returns without a write.
		if (_timTijd == getTimTijd())
			return;
		preSet();
		timTijd = _timTijd;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimGebruiker field.
	 */
	public void setTimGebruiker(String _timGebruiker) throws Exception {
		if (_timGebruiker == null)
			_timGebruiker = "";
		if (_timGebruiker.equals(getTimGebruiker()))
			return;
		preSet();
		timGebruiker = _timGebruiker;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimWerkstation field.
	 */
	public void setTimWerkstation(String _timWerkstation) throws Exception {
		if (_timWerkstation == null)
			_timWerkstation = "";
		if (_timWerkstation.equals(getTimWerkstation()))
			return;
		preSet();
		timWerkstation = _timWerkstation;
		autoUpdate();
	}

	/**
	 * Sets the value of the VerzGebiedCMSPRS field.
	 */
	public void setVerzGebiedCMSPRS(String _verzGebiedCMSPRS) throws Exception {
		if (_verzGebiedCMSPRS == null)
			_verzGebiedCMSPRS = "";
		if (_verzGebiedCMSPRS.equals(getVerzGebiedCMSPRS()))
			return;
		preSet();
		verzGebiedCMSPRS = _verzGebiedCMSPRS;
		autoUpdate();
	}

	/**
	 * Sets the value of the VerzGebiedTekst field.
	 */
	public void setVerzGebiedTekst(String _verzGebiedTekst) throws Exception {
		if (_verzGebiedTekst == null)
			_verzGebiedTekst = "";
		if (_verzGebiedTekst.equals(getVerzGebiedTekst()))
			return;
		preSet();
		verzGebiedTekst = _verzGebiedTekst;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimDatum field.
	 */
	public void setTimDatum(int _timDatum) throws Exception {
		if (_timDatum == getTimDatum())
			return;
		preSet();
		timDatum = _timDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the VerzorgingsgebiedNaam field.
	 */
	public void setVerzorgingsgebiedNaam(String _verzorgingsgebiedNaam) throws Exception {
		if (_verzorgingsgebiedNaam == null)
			_verzorgingsgebiedNaam = "";
		// The getter here can itself insert the row under the old key. preSet then snapshots that
		// old key, which update uses to find the row.
		if (_verzorgingsgebiedNaam.equals(getVerzorgingsgebiedNaam()))
			return;
		preSet();
		verzorgingsgebiedNaam = _verzorgingsgebiedNaam;
		autoUpdate();
	}

	/**
	 * Sets the value of the VerzGebied field.
	 */
	public void setVerzGebied(String _verzGebied) throws Exception {
		if (_verzGebied == null)
			_verzGebied = "";
		if (_verzGebied.equals(getVerzGebied()))
			return;
		preSet();
		verzGebied = _verzGebied;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Strings start as "" and ints as 0; the constructors and loadData rely on these values
		// being reset.
		verzGebiedBibliotheek = ("");
		timTijd = (0);
		timGebruiker = ("");
		timWerkstation = ("");
		verzGebiedCMSPRS = ("");
		verzGebiedTekst = ("");
		timDatum = (0);
		verzorgingsgebiedNaam = ("");
		verzGebied = ("");

	}

	protected void updateDBImage() throws Exception {
		// Creates the image on first use, copies the current key into it, then makes sure a
		// transaction snapshot exists.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.verzorgingsgebiedNaam = verzorgingsgebiedNaam;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// The order matters: constructing does nothing, a deleted object throws, and otherwise the
		// object is marked dirty; only when the update is neither deferred nor held does save run.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("Verzorgingsgebied is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Clears holdUpdate for the duration of this call, so an unsaved object is inserted even
		// inside set, and then restores the previous value.
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		// A repeated delete does nothing. An unstored object only gets the flag, because it has no
		// row to remove.
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Under a transaction the images and the listener are set up before the delete, so
			// that rollback can restore stored and deleted.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			VerzorgingsgebiedManager_Impl mgr = (VerzorgingsgebiedManager_Impl) VerzorgingsgebiedManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getVerzorgingsgebiedNaam());
		}
		// Set even for unstored objects; from then on autoUpdate and save throw
		// InvalidStateException.
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are saved first so the reload does not discard them; the relation cache
		// is dropped because related objects may have changed.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			VerzorgingsgebiedManager_Impl famHome = (VerzorgingsgebiedManager_Impl) VerzorgingsgebiedManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getVerzorgingsgebiedNaam());
			loadData(rs);
		} catch (FinderException e) {
			// A missing row is reported as deleted by another user. The result set is closed in
			// finally, and a failure to close is only logged.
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
				// Computed once from the cache key; a checked failure is rethrown as a
				// RuntimeException because hashCode cannot throw checked exceptions.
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
		// Built from a fixed prefix, the DB id and the trimmed key, e.g. DB id 3 and key "Noord"
		// give "-843760781_3|Noord". It reads the field directly, so it never triggers storage.
		return "-843760781_" + dbd.getDBId() + "|" + trim(verzorgingsgebiedNaam);
	}

	public VerzorgingsgebiedDataBean getDataBean() throws Exception {
		return getDataBean((VerzorgingsgebiedDataBean) null);
	}

	public VerzorgingsgebiedDataBean getVerzorgingsgebiedDataBean() throws Exception {
		return getDataBean((VerzorgingsgebiedDataBean) null);
	}

	private VerzorgingsgebiedDataBean getDataBean(VerzorgingsgebiedDataBean bean) throws Exception {
		// Fills a new bean through the getters; reading the key can insert an unsaved object.
		if (bean == null)
			bean = new VerzorgingsgebiedDataBean();
		bean.setVerzGebiedBibliotheek(this.getVerzGebiedBibliotheek());
		bean.setTimTijd(this.getTimTijd());
		bean.setTimGebruiker(this.getTimGebruiker());
		bean.setTimWerkstation(this.getTimWerkstation());
		bean.setVerzGebiedCMSPRS(this.getVerzGebiedCMSPRS());
		bean.setVerzGebiedTekst(this.getVerzGebiedTekst());
		bean.setTimDatum(this.getTimDatum());
		bean.setVerzorgingsgebiedNaam(this.getVerzorgingsgebiedNaam());
		bean.setVerzGebied(this.getVerzGebied());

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
			// Objects are equal when their keys compare equal through the getters, which can
			// trigger storage, their classes are exactly the same, and their DB ids match.
			if (object == null || !(object instanceof Verzorgingsgebied_Impl))
				return (false);
			Verzorgingsgebied_Impl bo = (Verzorgingsgebied_Impl) object;

			if (bo.getVerzorgingsgebiedNaam() == null) {
				if (this.getVerzorgingsgebiedNaam() != null)
					return (false);
			} else {
				if (!bo.getVerzorgingsgebiedNaam().equals(this.getVerzorgingsgebiedNaam()))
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
 
	/**
	 * Same as set.
	 */
	public void update(VerzorgingsgebiedDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(VerzorgingsgebiedDataBean bean) throws Exception {
		// preSet runs once up front, and holdUpdate makes the nine setters mark the object dirty
		// without writing; the previous hold state is restored in finally. The single autoUpdate
		// afterwards then causes at most one save, although the key setter's getter may still
		// insert an unsaved object.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setVerzGebiedBibliotheek(bean.getVerzGebiedBibliotheek());
			this.setTimTijd(bean.getTimTijd());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setVerzGebiedCMSPRS(bean.getVerzGebiedCMSPRS());
			this.setVerzGebiedTekst(bean.getVerzGebiedTekst());
			this.setTimDatum(bean.getTimDatum());
			this.setVerzorgingsgebiedNaam(bean.getVerzorgingsgebiedNaam());
			this.setVerzGebied(bean.getVerzGebied());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}

	public void save() throws Exception {
		// A deleted object cannot be saved. An unstored object is inserted, a dirty stored one is
		// updated, and a clean stored one is left alone.
		if (deleted)
			throw new InvalidStateException(-1, "Verzorgingsgebied is deleted!");
		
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
		// Inside a transaction the connection comes from the transaction, so the statement joins
		// it.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.algemeen.db.Verzorgingsgebied.save");
		try {
			// The prepared statement is cached on the connection under this key and built only the
			// first time it is missing.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("Verz_GebiedBibliotheek", provider) + " = ? , "
										+ pmd.getFieldName("tim_Tijd", provider) + " = ? , "
										+ pmd.getFieldName("tim_Gebruiker", provider) + " = ? , "
										+ pmd.getFieldName("tim_Werkstation", provider) + " = ? , "
										+ pmd.getFieldName("Verz_GebiedCMS_PRS", provider) + " = ? , "
										+ pmd.getFieldName("Verz_GebiedTekst", provider) + " = ? , "
										+ pmd.getFieldName("tim_Datum", provider) + " = ? , "
										+ pmd.getFieldName("VerzorgingsgebiedNaam", provider) + " = ? , "
										+ pmd.getFieldName("Verz_Gebied", provider) + " = ?  WHERE "
										+ pmd.getFieldName("VerzorgingsgebiedNaam", provider) + " = ? ");

			// Parameter order must match the SET list: nine field values, then the old key for
			// WHERE.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.verzGebiedBibliotheek, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.verzGebiedCMSPRS, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.verzGebiedTekst, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.verzorgingsgebiedNaam, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.verzGebied, mapping.getJDBCTypeFor("String"));

			// The old key from the DB image locates the row, so changing verzorgingsgebiedNaam
			// renames the existing row instead of missing it.
			prep.setObject(parmIndex++, image.verzorgingsgebiedNaam, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// Zero rows means the row's key changed or the row is gone. rollback(true) restores
			// the key and image from the snapshot before UpdateException is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("Verzorgingsgebied modified by other user!", this);
			}
			
			// After a successful update the image takes the new key, and the object joins the
			// transaction as a listener only once.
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
			// JSQL exceptions are rethrown without logging; other exceptions are logged first. The
			// connection is returned in every case.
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
		
		// Taking the image before the write also takes the transaction snapshot while stored is
		// still false, so a rollback returns the object to unstored and removes it from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Marked stored before executing; both catch blocks reset it to false when the insert
		// fails.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.algemeen.db.Verzorgingsgebied.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.algemeen.db.Verzorgingsgebied.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("Verz_GebiedBibliotheek", provider) + ", "
						+ pmd.getFieldName("tim_Tijd", provider) + ", "
						+ pmd.getFieldName("tim_Gebruiker", provider) + ", "
						+ pmd.getFieldName("tim_Werkstation", provider) + ", "
						+ pmd.getFieldName("Verz_GebiedCMS_PRS", provider) + ", "
						+ pmd.getFieldName("Verz_GebiedTekst", provider) + ", "
						+ pmd.getFieldName("tim_Datum", provider) + ", "
						+ pmd.getFieldName("VerzorgingsgebiedNaam", provider) + ", "
						+ pmd.getFieldName("Verz_Gebied", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?)");
			}

			// The parameter numbers must match the column order of the INSERT text.
			prep.setObject(1, this.verzGebiedBibliotheek, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(3, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.verzGebiedCMSPRS, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.verzGebiedTekst, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(8, this.verzorgingsgebiedNaam, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, this.verzGebied, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// The object is put in the cache only after the insert succeeded.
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
		// Does nothing during construction. It checks for an active transaction, takes the DB
		// image on the first change of a stored object so the old key is kept, and marks the
		// object dirty.
		if (underConstruction)
			return;
		validateProvider();
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		// A transaction that is set but not active blocks any change; non-transactional providers
		// always pass.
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
		// Snapshots only once per transaction unless forced, as commit does, and only under an
		// AtomicDBTransaction. It copies the key from currentDBImage, which must already exist.
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.verzorgingsgebiedNaam = currentDBImage.verzorgingsgebiedNaam;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Clears relations and the deferral first. Without a snapshot nothing more is restored;
		// with one, the image key and the stored and deleted flags revert, and includeBOFields
		// also resets the key field, but not the other fields.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.verzorgingsgebiedNaam = transactionImage.dbImage.verzorgingsgebiedNaam;

		if (includeBOFields) {
			this.verzorgingsgebiedNaam = transactionImage.dbImage.verzorgingsgebiedNaam;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the cache; otherwise the current state becomes the new snapshot
		// for the next transaction.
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
		// With deferral off, or outside an AtomicDBTransaction, this returns false and the caller
		// saves at once. The first deferral registers the object with the transaction, and later
		// calls just return true.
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
		// Lists are fixated before storing. The object is returned either way, so callers can
		// return it whether or not caching is on.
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
		// Deleted objects are hidden. For lists, a base copy is filtered, and the x-- after each
		// removal rechecks the shifted slot, e.g. [A(deleted), B] removes A and then checks B at
		// index 0.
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
	 * Holds only the key value the database row carries.
	 */
	private static final class DBImage implements Serializable {
		private String verzorgingsgebiedNaam;
	}

	/**
	 * Snapshot restored by rollback: the key image plus the stored and deleted flags.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
