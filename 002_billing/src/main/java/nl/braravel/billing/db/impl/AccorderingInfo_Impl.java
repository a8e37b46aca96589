/*
 * Maps one accordering record, identified by five key columns, onto a database table whose table
 * and column names come from PersistenceMetaData for the current ConnectionProvider. Setters
 * change the in-memory fields and then go through preSet and autoUpdate, which either write at
 * once through save (an INSERT or UPDATE), hold the write while holdUpdate is set, or register the
 * object with an AtomicDBTransaction for a deferred write. A DBImage keeps the key values last
 * read or written, so an UPDATE can find the row even after key fields change. A TransactionImage
 * snapshots that image plus the stored and deleted flags, so rollback can restore them and commit
 * can refresh them. A per-object relational cache holds related objects and drops deleted ones
 * when they are read.
 */
package nl.braravel.billing.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.billing.db.AccorderingInfo;
import nl.braravel.billing.db.AccorderingInfoDataBean;
import nl.braravel.billing.db.AccorderingInfoPK;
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
 * Business object for one accordering row; it also acts as a transaction listener, and its
 * rollback and commit methods restore or refresh the snapshot it keeps.
 */
public class AccorderingInfo_Impl implements AccorderingInfo, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "billing";
	/**
	 * Shared metadata that turns logical field names such as "DataOmgeving" into the table and
	 * column names used by the current provider.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataAccorderingInfo.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object has been registered with the transaction for a later write;
	 * assureStorage skips its forced save while this is set, and save, commit and rollback clear
	 * it.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Lazily computed hash; zero means not yet computed, so it is fixed by the key values present
	 * on the first hashCode call.
	 */
	protected int hashCode;
	/**
	 * Related objects keyed by relation name; transient, so it is not carried through
	 * serialization.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot taken when the object first joins an AtomicDBTransaction; rollback restores from
	 * it, and it stays null for non-transactional providers.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as last read from or written to the database; update uses them in its WHERE
	 * clause so the row is still found after a key field changes in memory.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: DataOmgeving
	protected String dataOmgeving;
	// Fieldname: Gebruiksgroep
	protected String gebruiksgroep;
	// Fieldname: Conceptnummer
	protected long conceptnummer;
	// Fieldname: Soortinfo
	protected String soortinfo;
	// Fieldname: TimestampAccinfo
	protected java.sql.Timestamp timestampAccinfo;
	// Fieldname: Gebruikervan
	protected String gebruikervan;
	// Fieldname: Gebruikernaar
	protected String gebruikernaar;
	// Fieldname: Emailadres
	protected String emailadres;

	// Constructor for business logic
	protected AccorderingInfo_Impl() throws Exception {
		// Falls through to the DBData constructor using the default persistence settings for the
		// "billing" application.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected AccorderingInfo_Impl(DBData _dbd) throws Exception {
		// The DBData must be set before any field access, because getConnectionProvider resolves
		// the provider from it.
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected AccorderingInfo_Impl(DBData _dbd, String _dataOmgeving, long _conceptnummer, String _gebruiksgroep, String _soortinfo, java.sql.Timestamp _timestampAccinfo) throws Exception {
		// underConstruction is set for the setter calls so that preSet and autoUpdate return at
		// once; no transaction check, image capture or save happens while the key is being filled
		// in.
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setDataOmgeving(_dataOmgeving);
			this.setConceptnummer(_conceptnummer);
			this.setGebruiksgroep(_gebruiksgroep);
			this.setSoortinfo(_soortinfo);
			this.setTimestampAccinfo(_timestampAccinfo);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected AccorderingInfo_Impl(DBData _dbd, AccorderingInfoDataBean bean) throws Exception {
		// dbd is assigned before the class check so the object is fully bound even though the bean
		// type is checked first.
		dbd = _dbd;

		// An exact class-name match is required, so a subclass of AccorderingInfoDataBean is
		// rejected as well as any other bean type.
		if (!bean.getClass().getName().equals("nl.braravel.billing.db.AccorderingInfoDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate AccorderingInfo with " + bean.getClass().getName()
					+ "!! Use nl.braravel.billing.db.AccorderingInfoDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setGebruiksgroep(bean.getGebruiksgroep());
			this.setConceptnummer(bean.getConceptnummer());
			this.setSoortinfo(bean.getSoortinfo());
			this.setTimestampAccinfo(bean.getTimestampAccinfo());
			this.setGebruikervan(bean.getGebruikervan());
			this.setGebruikernaar(bean.getGebruikernaar());
			this.setEmailadres(bean.getEmailadres());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public AccorderingInfo_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// Fields are loaded straight from the current row of the result set, then the object is
		// marked stored so that later setters issue an UPDATE rather than an INSERT.
		dbd = _dbd;
		this.loadData(rs);
		stored = true;
	}

	/**
	 * Resets every field to its default, then reads each column by the name the metadata maps it
	 * to. The DB image is discarded and rebuilt only when a transaction snapshot already exists;
	 * otherwise preSet rebuilds it before the next change.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		dataOmgeving = (rs.getString(pmd.getFieldName("DataOmgeving", provider)));
		gebruiksgroep = (rs.getString(pmd.getFieldName("Gebruiksgroep", provider)));
		conceptnummer = (rs.getLong(pmd.getFieldName("Conceptnummer", provider)));
		soortinfo = (rs.getString(pmd.getFieldName("Soortinfo", provider)));
		timestampAccinfo = (rs.getTimestamp(pmd.getFieldName("TimestampAccinfo", provider)));
		gebruikervan = (rs.getString(pmd.getFieldName("Gebruikervan", provider)));
		gebruikernaar = (rs.getString(pmd.getFieldName("Gebruikernaar", provider)));
		emailadres = (rs.getString(pmd.getFieldName("emailadres", provider)));
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Strips surrounding whitespace and passes null through unchanged, so every string getter
	 * returns trimmed text.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	/**
	 * Looks the provider up on each call instead of caching it, so the provider in effect for this
	 * DBData at the moment of the call decides whether transactional handling applies.
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this AccorderingInfo
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Builds a new key object on every call from the trimmed getter values, so it matches the
		// stored row only as far as trimming is harmless.
		AccorderingInfoPK key = new AccorderingInfoPK();
		key.setDataOmgeving(this.getDataOmgeving());
		key.setConceptnummer(this.getConceptnummer());
		key.setGebruiksgroep(this.getGebruiksgroep());
		key.setSoortinfo(this.getSoortinfo());
		key.setTimestampAccinfo(this.getTimestampAccinfo());
		return key;
	}

	/**
	 * Returns the value of the DataOmgeving field.
	 * 
	 * @return the value
	 */
	public String getDataOmgeving() throws Exception {
		// Each key getter calls assureStorage first, so reading a key field of an object that is
		// neither stored nor deferred goes through autoUpdate and can insert the row.
		assureStorage();
		return trim(dataOmgeving);
	}

	/**
	 * Returns the value of the Gebruiksgroep field.
	 * 
	 * @return the value
	 */
	public String getGebruiksgroep() throws Exception {
		assureStorage();
		return trim(gebruiksgroep);
	}

	/**
	 * Returns the value of the Conceptnummer field.
	 * 
	 * @return the value
	 */
	public long getConceptnummer() throws Exception {
		assureStorage();
		return (conceptnummer);
	}

	/**
	 * Returns the value of the Soortinfo field.
	 * 
	 * @return the value
	 */
	public String getSoortinfo() throws Exception {
		assureStorage();
		return trim(soortinfo);
	}

	/**
	 * Returns the value of the TimestampAccinfo field.
	 * 
	 * @return the value
	 */
	public java.sql.Timestamp getTimestampAccinfo() throws Exception {
		assureStorage();
		return (timestampAccinfo);
	}

	/**
	 * Returns the value of the Gebruikervan field.
	 * 
	 * @return the value
	 */
	public String getGebruikervan() throws Exception {
		// Non-key getters skip assureStorage and only return the trimmed value.
		return trim(gebruikervan);
	}

	/**
	 * Returns the value of the Gebruikernaar field.
	 * 
	 * @return the value
	 */
	public String getGebruikernaar() throws Exception {
		return trim(gebruikernaar);
	}

	/**
	 * Returns the value of the Emailadres field.
	 * 
	 * @return the value
	 */
	public String getEmailadres() throws Exception {
		return trim(emailadres);
	}

	/**
	 * Sets the value of the DataOmgeving field.
	 */
	public void setDataOmgeving(String _dataOmgeving) throws Exception {
		// A null string is stored as an empty string, so this field never holds null after a
		// setter call.
		if (_dataOmgeving == null)
			_dataOmgeving = "";
		// Compares with the trimmed getter value: if the field holds "abc" and "abc " is passed,
		// they differ and the new value is stored, but passing "abc" when "abc  " is held counts
		// as unchanged and returns early.
		if (_dataOmgeving.equals(getDataOmgeving()))
			return;
		preSet();
		dataOmgeving = _dataOmgeving;
		autoUpdate();
	}

	/**
	 * Sets the value of the Gebruiksgroep field.
	 */
	public void setGebruiksgroep(String _gebruiksgroep) throws Exception {
		if (_gebruiksgroep == null)
			_gebruiksgroep = "";
		if (_gebruiksgroep.equals(getGebruiksgroep()))
			return;
		preSet();
		gebruiksgroep = _gebruiksgroep;
		autoUpdate();
	}

	/**
	 * Sets the value of the Conceptnummer field.
	 */
	public void setConceptnummer(long _conceptnummer) throws Exception {
		// The getter call here may trigger assureStorage; an equal value returns before preSet, so
		// the object is not marked dirty.
		if (_conceptnummer == getConceptnummer())
			return;
		preSet();
		conceptnummer = _conceptnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the Soortinfo field.
	 */
	public void setSoortinfo(String _soortinfo) throws Exception {
		if (_soortinfo == null)
			_soortinfo = "";
		if (_soortinfo.equals(getSoortinfo()))
			return;
		preSet();
		soortinfo = _soortinfo;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimestampAccinfo field.
	 */
	public void setTimestampAccinfo(java.sql.Timestamp _timestampAccinfo) throws Exception {
		// Unlike the string setters, null is kept as null, and two nulls count as equal.
		if (_timestampAccinfo == null ? getTimestampAccinfo() == null : _timestampAccinfo.equals(getTimestampAccinfo()))
			return;
		preSet();
		timestampAccinfo = _timestampAccinfo;
		autoUpdate();
	}

	/**
	 * Sets the value of the Gebruikervan field.
	 */
	public void setGebruikervan(String _gebruikervan) throws Exception {
		if (_gebruikervan == null)
			_gebruikervan = "";
		if (_gebruikervan.equals(getGebruikervan()))
			return;
		preSet();
		gebruikervan = _gebruikervan;
		autoUpdate();
	}

	/**
	 * Sets the value of the Gebruikernaar field.
	 */
	public void setGebruikernaar(String _gebruikernaar) throws Exception {
		if (_gebruikernaar == null)
			_gebruikernaar = "";
		if (_gebruikernaar.equals(getGebruikernaar()))
			return;
		preSet();
		gebruikernaar = _gebruikernaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the Emailadres field.
	 */
	public void setEmailadres(String _emailadres) throws Exception {
		if (_emailadres == null)
			_emailadres = "";
		if (_emailadres.equals(getEmailadres()))
			return;
		preSet();
		emailadres = _emailadres;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Defaults use empty strings, zero and a null timestamp, matching what the setters store
		// for null string input.
		dataOmgeving = ("");
		gebruiksgroep = ("");
		conceptnummer = (0);
		soortinfo = ("");
		timestampAccinfo = null;
		gebruikervan = ("");
		gebruikernaar = ("");
		emailadres = ("");

	}

	/**
	 * Copies only the five key fields into the image, since only they are needed to find the row
	 * again; then makes sure a transaction snapshot exists.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.dataOmgeving = dataOmgeving;
		currentDBImage.conceptnummer = conceptnummer;
		currentDBImage.gebruiksgroep = gebruiksgroep;
		currentDBImage.soortinfo = soortinfo;
		currentDBImage.timestampAccinfo = timestampAccinfo;
		updateTransactionImage();
	}

	/**
	 * Skipped while under construction and refused once deleted. Otherwise the object is marked
	 * dirty and saved at once unless the write is deferred to the transaction or held by
	 * holdUpdate.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("AccorderingInfo is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Forces a write of an object not yet stored and not deferred, temporarily clearing holdUpdate
	 * so the save runs even inside set; the earlier holdUpdate value is restored afterwards.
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
	 * Deleting twice is a no-op. An object never stored is only flagged, with no database call.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					// Before removal the object takes a snapshot and registers as a listener, so a
					// transaction rollback can bring back its stored state.
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			AccorderingInfoManager_Impl mgr = (AccorderingInfoManager_Impl) AccorderingInfoManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((AccorderingInfoPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	/**
	 * Pending changes are saved first so reloading does not silently drop them; the relation cache
	 * is cleared because related objects may have changed too.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			AccorderingInfoManager_Impl famHome = (AccorderingInfoManager_Impl) AccorderingInfoManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((AccorderingInfoPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			// A FinderException from the manager means no row was found for this key, reported as
			// deletion by another user.
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try {
					// A close failure is only logged so it cannot hide the outcome of loading.
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}

	}

	/**
	 * Any checked exception from the cache key is rethrown unchecked, because hashCode cannot
	 * declare one.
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
		// Reads the raw fields with trim rather than the getters, so no storage is triggered. For
		// DB id 3, keys "A", 42, "G", "S" and a null timestamp it yields
		// "2115771687_3|A|42|G|S|null".
		return "2115771687_" + dbd.getDBId() + "|" + trim(dataOmgeving) + "|" + conceptnummer + "|" + trim(gebruiksgroep) + "|" + trim(soortinfo) + "|" + timestampAccinfo;
	}

	public AccorderingInfoDataBean getDataBean() throws Exception {
		return getDataBean((AccorderingInfoDataBean) null);
	}

	public AccorderingInfoDataBean getAccorderingInfoDataBean() throws Exception {
		return getDataBean((AccorderingInfoDataBean) null);
	}

	/**
	 * Fills a new bean through the getters, so values arrive trimmed and key getters may trigger
	 * assureStorage first.
	 */
	private AccorderingInfoDataBean getDataBean(AccorderingInfoDataBean bean) throws Exception {
		if (bean == null)
			bean = new AccorderingInfoDataBean();
		bean.setDataOmgeving(this.getDataOmgeving());
		bean.setGebruiksgroep(this.getGebruiksgroep());
		bean.setConceptnummer(this.getConceptnummer());
		bean.setSoortinfo(this.getSoortinfo());
		bean.setTimestampAccinfo(this.getTimestampAccinfo());
		bean.setGebruikervan(this.getGebruikervan());
		bean.setGebruikernaar(this.getGebruikernaar());
		bean.setEmailadres(this.getEmailadres());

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
		// Equality uses the five key values, the exact runtime class and the DB id; non-key fields
		// play no part.
		try {
			if (object == null || !(object instanceof AccorderingInfo_Impl))
				return (false);
			AccorderingInfo_Impl bo = (AccorderingInfo_Impl) object;

			// Getters return trimmed text, so keys that differ only in surrounding whitespace
			// compare equal.
			if (bo.getDataOmgeving() == null) {
				if (this.getDataOmgeving() != null)
					return (false);
			} else {
				if (!bo.getDataOmgeving().equals(this.getDataOmgeving()))
					return (false);
			}
			if (bo.getConceptnummer() != this.getConceptnummer())
				return (false);
			if (bo.getGebruiksgroep() == null) {
				if (this.getGebruiksgroep() != null)
					return (false);
			} else {
				if (!bo.getGebruiksgroep().equals(this.getGebruiksgroep()))
					return (false);
			}
			if (bo.getSoortinfo() == null) {
				if (this.getSoortinfo() != null)
					return (false);
			} else {
				if (!bo.getSoortinfo().equals(this.getSoortinfo()))
					return (false);
			}
			if (bo.getTimestampAccinfo() == null) {
				if (this.getTimestampAccinfo() != null)
					return (false);
			} else {
				if (!bo.getTimestampAccinfo().equals(this.getTimestampAccinfo()))
					return (false);
			}

			// Checked after the key fields, so a subclass instance with equal keys is still
			// unequal.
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
	 * Alias of set that applies the whole bean at once.
	 */
	public void update(AccorderingInfoDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(AccorderingInfoDataBean bean) throws Exception {
		// Validates the transaction and captures the DB image once before any field changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// Holding updates stops each field setter from saving on its own, so the bean is
			// written with a single statement.
			holdUpdate = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setGebruiksgroep(bean.getGebruiksgroep());
			this.setConceptnummer(bean.getConceptnummer());
			this.setSoortinfo(bean.getSoortinfo());
			this.setTimestampAccinfo(bean.getTimestampAccinfo());
			this.setGebruikervan(bean.getGebruikervan());
			this.setGebruikernaar(bean.getGebruikernaar());
			this.setEmailadres(bean.getEmailadres());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// One autoUpdate after all fields are set writes or defers the combined change.
		autoUpdate();
	}

	/**
	 * Chooses INSERT for an object not yet stored and UPDATE only when there are unsaved changes,
	 * so saving a clean stored object issues no SQL.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "AccorderingInfo is deleted!");
		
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
	 * Writes all eight columns and finds the row by the key values in the DB image, not the
	 * in-memory ones, so changed key fields are moved to their new values in the same statement.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside a transaction the connection comes from the transaction for this object;
		// otherwise from the provider pool, and it is returned in the finally block.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// Read before any write; preSet fills it when a stored object is first changed.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.billing.db.AccorderingInfo.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// The statement is cached on the connection under a fixed name; the SQL is built only
			// the first time that name is missing.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ? , "
										+ pmd.getFieldName("Gebruiksgroep", provider) + " = ? , "
										+ pmd.getFieldName("Conceptnummer", provider) + " = ? , "
										+ pmd.getFieldName("Soortinfo", provider) + " = ? , "
										+ pmd.getFieldName("TimestampAccinfo", provider) + " = ? , "
										+ pmd.getFieldName("Gebruikervan", provider) + " = ? , "
										+ pmd.getFieldName("Gebruikernaar", provider) + " = ? , "
										+ pmd.getFieldName("emailadres", provider) + " = ?  WHERE "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ?  AND  "
										+ pmd.getFieldName("Conceptnummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("Gebruiksgroep", provider) + " = ?  AND  "
										+ pmd.getFieldName("Soortinfo", provider) + " = ?  AND  "
										+ pmd.getFieldName("TimestampAccinfo", provider) + " = ? ");

			// SET values take parameters 1 to 8, and the old key values take 9 to 13 in the same
			// order as the WHERE clause.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.conceptnummer), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.soortinfo, mapping.getJDBCTypeFor("String"));
			if (this.timestampAccinfo == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(parmIndex++, this.timestampAccinfo, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(parmIndex++, this.gebruikervan, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruikernaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.emailadres, mapping.getJDBCTypeFor("String"));

			prep.setObject(parmIndex++, image.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(image.conceptnummer), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, image.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.soortinfo, mapping.getJDBCTypeFor("String"));
			if (image.timestampAccinfo == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(parmIndex++, image.timestampAccinfo, mapping.getJDBCTypeFor("Timestamp"));

			int n = prep.executeUpdate();
			// No row matched the old key, so the image and key fields are reverted to the
			// transaction snapshot before the exception is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("AccorderingInfo modified by other user!", this);
			}
			
			// After a successful write the image tracks the new key, so the next UPDATE finds the
			// row by its current values.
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
			// JSQL exceptions propagate without logging; other failures are logged and then
			// rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Writes all eight columns as a new row and caches the object, rolling back the stored flag if
	 * the write fails.
	 */
	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Called before stored is set, so a first-time transaction snapshot records stored as
		// false and a rollback removes the inserted object from the cache again.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before execution and cleared in both catch blocks, so a failed insert leaves the
		// object unstored and a later save tries INSERT again.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.billing.db.AccorderingInfo.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.billing.db.AccorderingInfo.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("DataOmgeving", provider) + ", "
						+ pmd.getFieldName("Gebruiksgroep", provider) + ", "
						+ pmd.getFieldName("Conceptnummer", provider) + ", "
						+ pmd.getFieldName("Soortinfo", provider) + ", "
						+ pmd.getFieldName("TimestampAccinfo", provider) + ", "
						+ pmd.getFieldName("Gebruikervan", provider) + ", "
						+ pmd.getFieldName("Gebruikernaar", provider) + ", "
						+ pmd.getFieldName("emailadres", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, new Long(this.conceptnummer), mapping.getJDBCTypeFor("long"));
			prep.setObject(4, this.soortinfo, mapping.getJDBCTypeFor("String"));
			if (this.timestampAccinfo == null)
				prep.setNull(5, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(5, this.timestampAccinfo, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(6, this.gebruikervan, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.gebruikernaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, this.emailadres, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			// Refreshes the key image after the insert; an existing transaction snapshot is kept
			// unchanged, because it is replaced only when forced.
			updateDBImage();
			dirty = false;
			// Added to the persistence cache only after the insert succeeds.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown without logging; other errors are logged first.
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
	 * Called before every field change. It does nothing during construction, requires an active
	 * transaction when one is set, and captures the stored key values before the first change so
	 * update can still find the row.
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
	 * An AtomicDBTransaction provider that is not active rejects changes; other providers pass
	 * without checks.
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
	 * Replaces the snapshot only when none exists or when forced, and only for an
	 * AtomicDBTransaction provider; it copies currentDBImage, which must already be set.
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
				transactionImage.dbImage.conceptnummer = currentDBImage.conceptnummer;
				transactionImage.dbImage.gebruiksgroep = currentDBImage.gebruiksgroep;
				transactionImage.dbImage.soortinfo = currentDBImage.soortinfo;
				transactionImage.dbImage.timestampAccinfo = currentDBImage.timestampAccinfo;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Clears the relation cache, then, if a snapshot exists, resets the DB image and the stored
	 * and deleted flags from it. With includeBOFields the key fields revert as well, but non-key
	 * fields keep their in-memory values.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.dataOmgeving = transactionImage.dbImage.dataOmgeving;
		currentDBImage.conceptnummer = transactionImage.dbImage.conceptnummer;
		currentDBImage.gebruiksgroep = transactionImage.dbImage.gebruiksgroep;
		currentDBImage.soortinfo = transactionImage.dbImage.soortinfo;
		currentDBImage.timestampAccinfo = transactionImage.dbImage.timestampAccinfo;

		if (includeBOFields) {
			this.dataOmgeving = transactionImage.dbImage.dataOmgeving;
			this.conceptnummer = transactionImage.dbImage.conceptnummer;
			this.gebruiksgroep = transactionImage.dbImage.gebruiksgroep;
			this.soortinfo = transactionImage.dbImage.soortinfo;
			this.timestampAccinfo = transactionImage.dbImage.timestampAccinfo;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object that was not yet stored when the snapshot was taken leaves the cache, since
		// its insert is undone.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the cache; otherwise the snapshot is forcibly refreshed so a later
	 * rollback returns to this committed state.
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
	 * With deferred updates configured and an AtomicDBTransaction provider, the object registers
	 * itself once for a later write and reports true; in every other case it returns false and the
	 * caller saves at once.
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
	 * Uses containsKey, so a relation cached with a null value still counts as cached.
	 */
	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * Does nothing when relation caching is switched off and hands the object back either way;
	 * list wrappers are fixated before they are stored.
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
	 * Returns null for a deleted cached object and a copy of a cached list with its deleted
	 * members removed; other cached values come back as stored.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			// Decrementing x after a removal keeps the loop on the element that shifted down:
			// removing index 1 of [a, b, c] moves c to index 1, which is examined next.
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
	 * Key values as last synchronised with the database row.
	 */
	private static final class DBImage implements Serializable {
		private String dataOmgeving;
		private long conceptnummer;
		private String gebruiksgroep;
		private String soortinfo;
		private java.sql.Timestamp timestampAccinfo;
	}

	/**
	 * Transaction-start state: the key image plus the stored and deleted flags that rollback
	 * restores.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
