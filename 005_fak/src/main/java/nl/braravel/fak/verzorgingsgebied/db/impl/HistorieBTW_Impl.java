/*
 * Persists one BTW history row, keyed by administration number, invoice number and BTW allocation,
 * through JDBC prepared statements built from persistence metadata. Each setter compares the new
 * value, calls preSet to check the transaction and snapshot the stored key, assigns the value,
 * then calls autoUpdate. autoUpdate either saves at once, defers the write to the active
 * AtomicDBTransaction, or skips it while holdUpdate is set. save inserts a new row or updates a
 * dirty one, finding it by the key snapshot in currentDBImage so key changes can be written.
 * commit and rollback advance or restore a transaction image of key values and the stored and
 * deleted flags.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTWPK;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject;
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

public class HistorieBTW_Impl implements HistorieBTW, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Maps logical column names such as hst_bBedrag to the table and column names used by each
	 * provider.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataHistorieBTW.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * Read once at class load; when false, addCachedRelationObject keeps nothing and every
	 * relation lookup goes back to the manager.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Set once this object is registered with the transaction for a deferred write; cleared by
	 * save, commit and rollback, and it makes assureStorage skip the forced write.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * True only while a constructor fills fields, so preSet and autoUpdate return without touching
	 * the database or the dirty flag.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Zero means not yet computed; hashCode fills it on first use.
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;
	/**
	 * Key values and stored/deleted flags as they were when the transaction first touched this
	 * object; rollback restores from it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values of the row as it currently exists in the database; update uses them in its WHERE
	 * clause so a changed key still finds the old row.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: HstBNettoRegelBedrag
	protected long hstBNettoRegelBedrag;
	// Fieldname: HstBBedrag
	protected long hstBBedrag;
	// Fieldname: HstBGoedBedrExclBTW
	protected long hstBGoedBedrExclBTW;
	// Fieldname: HstBBTWPercentage
	protected BigDecimal hstBBTWPercentage;
	// Fieldname: AdmAdministratieNummer
	protected String admAdministratieNummer;
	// Fieldname: HstFNummer
	protected String hstFNummer;
	// Fieldname: HstBBTWToerekening
	protected String hstBBTWToerekening;
	// Fieldname: HstBBTWGronslag
	protected long hstBBTWGronslag;

	// Constructor for business logic
	protected HistorieBTW_Impl() throws Exception {
		// Uses the default persistence settings registered for this application.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected HistorieBTW_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected HistorieBTW_Impl(DBData _dbd, String _admAdministratieNummer, String _hstFNummer, String _hstBBTWToerekening) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Suppresses the database writes the key setters would otherwise trigger, and finally
			// guarantees the flag is cleared even if a setter throws.
			underConstruction = true;
			this.setAdmAdministratieNummer(_admAdministratieNummer);
			this.setHstFNummer(_hstFNummer);
			this.setHstBBTWToerekening(_hstBBTWToerekening);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected HistorieBTW_Impl(DBData _dbd, HistorieBTWDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so a subclass of the data bean is rejected as well as an
		// unrelated class.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.HistorieBTWDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate HistorieBTW with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.HistorieBTWDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setHstBNettoRegelBedrag(bean.getHstBNettoRegelBedrag());
			this.setHstBBedrag(bean.getHstBBedrag());
			this.setHstBGoedBedrExclBTW(bean.getHstBGoedBedrExclBTW());
			this.setHstBBTWPercentage(bean.getHstBBTWPercentage());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstFNummer(bean.getHstFNummer());
			this.setHstBBTWToerekening(bean.getHstBBTWToerekening());
			this.setHstBBTWGronslag(bean.getHstBBTWGronslag());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public HistorieBTW_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// The row came from the database, so the object is marked stored only after its fields and
		// images are loaded.
		this.loadData(rs);
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Resets every field to its default first, so any column not read below keeps a known
		// value.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		hstBNettoRegelBedrag = (rs.getLong(pmd.getFieldName("hst_bNettoRegelBedrag", provider)));
		hstBBedrag = (rs.getLong(pmd.getFieldName("hst_bBedrag", provider)));
		hstBGoedBedrExclBTW = (rs.getLong(pmd.getFieldName("hst_bGoed_bedr_exclBTW", provider)));
		hstBBTWPercentage = (rs.getBigDecimal(pmd.getFieldName("hst_bBTWPercentage", provider)));
		admAdministratieNummer = (rs.getString(pmd.getFieldName("adm_AdministratieNummer", provider)));
		hstFNummer = (rs.getString(pmd.getFieldName("hst_fNummer", provider)));
		hstBBTWToerekening = (rs.getString(pmd.getFieldName("hst_bBTWToerekening", provider)));
		hstBBTWGronslag = (rs.getLong(pmd.getFieldName("hst_bBTWGronslag", provider)));
		// Dropping the key snapshot makes the next updateDBImage rebuild it from the freshly
		// loaded values; that only happens here when a transaction image already exists.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Null passes through unchanged instead of throwing.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this HistorieBTW
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built through the getters, so for an unsaved object assureStorage may insert the row
		// before the key is returned.
		HistorieBTWPK key = new HistorieBTWPK();
		key.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		key.setHstFNummer(this.getHstFNummer());
		key.setHstBBTWToerekening(this.getHstBBTWToerekening());
		return key;
	}

	/**
	 * Returns the value of the HstBNettoRegelBedrag field.
	 * 
	 * @return the value
	 */
	public long getHstBNettoRegelBedrag() throws Exception {
		return (hstBNettoRegelBedrag);
	}

	/**
	 * Returns the value of the HstBBedrag field.
	 * 
	 * @return the value
	 */
	public long getHstBBedrag() throws Exception {
		return (hstBBedrag);
	}

	/**
	 * Returns the value of the HstBGoedBedrExclBTW field.
	 * 
	 * @return the value
	 */
	public long getHstBGoedBedrExclBTW() throws Exception {
		return (hstBGoedBedrExclBTW);
	}

	/**
	 * Returns the value of the HstBBTWPercentage field.
	 * 
	 * @return the value
	 */
	public BigDecimal getHstBBTWPercentage() throws Exception {
		return (hstBBTWPercentage);
	}

	/**
	 * Returns the value of the AdmAdministratieNummer field.
	 * 
	 * @return the value
	 */
	public String getAdmAdministratieNummer() throws Exception {
		// Reading a key field first makes sure a new object is written (or scheduled), so callers
		// never use a key that has no row behind it.
		assureStorage();
		return trim(admAdministratieNummer);
	}

	/**
	 * Returns the value of the HstFNummer field.
	 * 
	 * @return the value
	 */
	public String getHstFNummer() throws Exception {
		assureStorage();
		return trim(hstFNummer);
	}

	/**
	 * Returns the value of the HstBBTWToerekening field.
	 * 
	 * @return the value
	 */
	public String getHstBBTWToerekening() throws Exception {
		assureStorage();
		return trim(hstBBTWToerekening);
	}

	/**
	 * Returns the value of the HstBBTWGronslag field.
	 * 
	 * @return the value
	 */
	public long getHstBBTWGronslag() throws Exception {
		return (hstBBTWGronslag);
	}

	/* Related Objects */
	public HistorieFactuurkop getHistorieFactuurkop() throws Exception {
		// A cached parent is returned only if it has not been deleted since; otherwise
		// getCachedRelationObject yields null.
		if (isCachedRelation("historieFactuurkop"))
			return (HistorieFactuurkop) getCachedRelationObject("historieFactuurkop");
		try {
			// The parent key uses two of this row's three key fields, administration number and
			// invoice number.
			nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK key = new nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK();
			key.setAdmAdministratieNummer(getAdmAdministratieNummer());
			key.setHstFNummer(getHstFNummer());
			return (HistorieFactuurkop) addCachedRelationObject("historieFactuurkop", ((HistorieFactuurkopManager_Impl) HistorieFactuurkopManager_Impl.getInstance(dbd)).findByPrimaryKey(key));
		} catch (FinderException fe) {
			// A missing parent is returned as null and is not cached, so the next call queries
			// again.
			return null;
		}
	}

	public BusinessObject ownedByBusinessObject() throws Exception {
		BusinessObject owningBusinessObject = null;
		if ((owningBusinessObject = getHistorieFactuurkop()) != null)
			return owningBusinessObject;
		return owningBusinessObject;
	}

	/**
	 * Sets the value of the HstBNettoRegelBedrag field.
	 */
	public void setHstBNettoRegelBedrag(long _hstBNettoRegelBedrag) throws Exception {
		// An unchanged value returns early, so no transaction check, dirty flag or write happens.
		if (_hstBNettoRegelBedrag == getHstBNettoRegelBedrag())
			return;
		preSet();
		hstBNettoRegelBedrag = _hstBNettoRegelBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstBBedrag field.
	 */
	public void setHstBBedrag(long _hstBBedrag) throws Exception {
		if (_hstBBedrag == getHstBBedrag())
			return;
		preSet();
		hstBBedrag = _hstBBedrag;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstBGoedBedrExclBTW field.
	 */
	public void setHstBGoedBedrExclBTW(long _hstBGoedBedrExclBTW) throws Exception {
		if (_hstBGoedBedrExclBTW == getHstBGoedBedrExclBTW())
			return;
		preSet();
		hstBGoedBedrExclBTW = _hstBGoedBedrExclBTW;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstBBTWPercentage field.
	 */
	public void setHstBBTWPercentage(BigDecimal _hstBBTWPercentage) throws Exception {
		// Null is stored as zero with scale 2; because BigDecimal.equals also compares scale,
		// setting 0.0 when 0.00 is held counts as a change and triggers a write.
		if (_hstBBTWPercentage == null)
			_hstBBTWPercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_hstBBTWPercentage.equals(getHstBBTWPercentage()))
			return;
		preSet();
		hstBBTWPercentage = _hstBBTWPercentage;
		autoUpdate();
	}

	/**
	 * Sets the value of the AdmAdministratieNummer field.
	 */
	public void setAdmAdministratieNummer(String _admAdministratieNummer) throws Exception {
		// Null key values become the empty string, so the key fields are never null after a setter
		// runs.
		if (_admAdministratieNummer == null)
			_admAdministratieNummer = "";
		// The comparison uses the trimmed getter, so "A1 " against a stored "A1" counts as equal
		// and nothing is written.
		if (_admAdministratieNummer.equals(getAdmAdministratieNummer()))
			return;
		preSet();
		admAdministratieNummer = _admAdministratieNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstFNummer field.
	 */
	public void setHstFNummer(String _hstFNummer) throws Exception {
		if (_hstFNummer == null)
			_hstFNummer = "";
		if (_hstFNummer.equals(getHstFNummer()))
			return;
		preSet();
		hstFNummer = _hstFNummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstBBTWToerekening field.
	 */
	public void setHstBBTWToerekening(String _hstBBTWToerekening) throws Exception {
		if (_hstBBTWToerekening == null)
			_hstBBTWToerekening = "";
		if (_hstBBTWToerekening.equals(getHstBBTWToerekening()))
			return;
		preSet();
		hstBBTWToerekening = _hstBBTWToerekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the HstBBTWGronslag field.
	 */
	public void setHstBBTWGronslag(long _hstBBTWGronslag) throws Exception {
		if (_hstBBTWGronslag == getHstBBTWGronslag())
			return;
		preSet();
		hstBBTWGronslag = _hstBBTWGronslag;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Percentage starts at 0.00 with scale 2 and strings at empty, matching what the setters
		// store for null input.
		hstBNettoRegelBedrag = (0);
		hstBBedrag = (0);
		hstBGoedBedrExclBTW = (0);
		hstBBTWPercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		admAdministratieNummer = ("");
		hstFNummer = ("");
		hstBBTWToerekening = ("");
		hstBBTWGronslag = (0);

	}

	protected void updateDBImage() throws Exception {
		// Only key values are snapshotted; the first snapshot in a transaction is then copied into
		// the transaction image.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.admAdministratieNummer = admAdministratieNummer;
		currentDBImage.hstFNummer = hstFNummer;
		currentDBImage.hstBBTWToerekening = hstBBTWToerekening;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// Constructors fill fields through the setters, and this return keeps those calls from
		// marking the object dirty or saving it.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("HistorieBTW is deleted!");
		// Dirty is set before the write decision so a deferred or held write still knows there is
		// work to save.
		dirty = true;
		// Writes happen at once only when the update is not deferred to a transaction and no batch
		// set() is holding updates.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Forces one autoUpdate with holdUpdate lifted, so a new object is inserted or scheduled
		// even inside set(); the previous hold value is restored afterwards.
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		// A second delete is a no-op.
		if (deleted)
			return;
		// An object never stored has no row, so it is only flagged deleted.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Joins the transaction before removing the row, snapshotting the key and flags so a
			// rollback can bring the object back.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			HistorieBTWManager_Impl mgr = (HistorieBTWManager_Impl) HistorieBTWManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((HistorieBTWPK) this.getPrimaryKey());
		}
		// From here save and any setter that reaches autoUpdate throw InvalidStateException.
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written first; otherwise the reload below would discard them.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			HistorieBTWManager_Impl famHome = (HistorieBTWManager_Impl) HistorieBTWManager_Impl.getInstance(dbd);
			// Looks the row up by the current key; if it is gone, the FinderException is reported
			// as deletion by another user.
			rs = famHome.getResultSet((HistorieBTWPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			// A failure while closing the result set is only logged, so it cannot hide the outcome
			// of the reload.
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
		// The value is fixed at the first call, so later key changes do not change it; a key whose
		// hash is zero is recomputed on every call.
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
		// Fixed prefix, database id and the three trimmed key fields joined by bars; DB id 3 with
		// keys "A1 ", "F9", "H" gives "-2138012829_3|A1|F9|H".
		return "-2138012829_" + dbd.getDBId() + "|" + trim(admAdministratieNummer) + "|" + trim(hstFNummer) + "|" + trim(hstBBTWToerekening);
	}

	public HistorieBTWDataBean getDataBean() throws Exception {
		return getDataBean((HistorieBTWDataBean) null);
	}

	public HistorieBTWDataBean getHistorieBTWDataBean() throws Exception {
		return getDataBean((HistorieBTWDataBean) null);
	}

	/**
	 * Fills the given bean or a new one; the key getters may first write an unsaved object.
	 */
	private HistorieBTWDataBean getDataBean(HistorieBTWDataBean bean) throws Exception {
		if (bean == null)
			bean = new HistorieBTWDataBean();
		bean.setHstBNettoRegelBedrag(this.getHstBNettoRegelBedrag());
		bean.setHstBBedrag(this.getHstBBedrag());
		bean.setHstBGoedBedrExclBTW(this.getHstBGoedBedrExclBTW());
		bean.setHstBBTWPercentage(this.getHstBBTWPercentage());
		bean.setAdmAdministratieNummer(this.getAdmAdministratieNummer());
		bean.setHstFNummer(this.getHstFNummer());
		bean.setHstBBTWToerekening(this.getHstBBTWToerekening());
		bean.setHstBBTWGronslag(this.getHstBBTWGronslag());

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
			// Returns false for null or any other type before reading fields.
			if (object == null || !(object instanceof HistorieBTW_Impl))
				return (false);
			HistorieBTW_Impl bo = (HistorieBTW_Impl) object;

			// Getters return trimmed values, so keys that differ only in padding compare equal;
			// the getters may also store an unsaved object.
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
			if (bo.getHstBBTWToerekening() == null) {
				if (this.getHstBBTWToerekening() != null)
					return (false);
			} else {
				if (!bo.getHstBBTWToerekening().equals(this.getHstBBTWToerekening()))
					return (false);
			}

			// Both objects must also have exactly the same class and the same database id.
			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			// Checked exceptions from the getters are rethrown unchecked because equals cannot
			// declare them.
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(HistorieBTWDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(HistorieBTWDataBean bean) throws Exception {
		// preSet runs even when the bean matches every field, so the object is marked dirty and a
		// stored row is written again.
		preSet();
		boolean pre = holdUpdate;
		try {
			// Holding updates lets each setter change its field without its own write; the single
			// autoUpdate below writes all changes together.
			holdUpdate = true;
			this.setHstBNettoRegelBedrag(bean.getHstBNettoRegelBedrag());
			this.setHstBBedrag(bean.getHstBBedrag());
			this.setHstBGoedBedrExclBTW(bean.getHstBGoedBedrExclBTW());
			this.setHstBBTWPercentage(bean.getHstBBTWPercentage());
			this.setAdmAdministratieNummer(bean.getAdmAdministratieNummer());
			this.setHstFNummer(bean.getHstFNummer());
			this.setHstBBTWToerekening(bean.getHstBBTWToerekening());
			this.setHstBBTWGronslag(bean.getHstBBTWGronslag());
		} catch (Exception e) {
			throw e;
		} finally {
			// The previous hold value is restored even if a setter throws, so an outer set() keeps
			// its own hold.
			holdUpdate = pre;
		}
		autoUpdate();
	}

	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "HistorieBTW is deleted!");
		
		// A new object is inserted; a stored one is updated only when dirty, so a clean save is
		// free.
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
		// Inside a transaction the transaction supplies the connection, so the update joins its
		// unit of work.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		// The statement is cached on the connection under this name and built only the first time.
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.HistorieBTW.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("hst_bNettoRegelBedrag", provider) + " = ? , "
										+ pmd.getFieldName("hst_bBedrag", provider) + " = ? , "
										+ pmd.getFieldName("hst_bGoed_bedr_exclBTW", provider) + " = ? , "
										+ pmd.getFieldName("hst_bBTWPercentage", provider) + " = ? , "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ? , "
										+ pmd.getFieldName("hst_bBTWToerekening", provider) + " = ? , "
										+ pmd.getFieldName("hst_bBTWGronslag", provider) + " = ?  WHERE "
										+ pmd.getFieldName("adm_AdministratieNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_fNummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("hst_bBTWToerekening", provider) + " = ? ");

			// Eight SET values come first, then the three WHERE values taken from the database
			// image, for eleven parameters in total.
			int parmIndex = 1;

			prep.setObject(parmIndex++, new Long(this.hstBNettoRegelBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.hstBBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, new Long(this.hstBGoedBedrExclBTW), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.hstBBTWPercentage, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(parmIndex++, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.hstBBTWToerekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.hstBBTWGronslag), mapping.getJDBCTypeFor("long"));

			prep.setObject(parmIndex++, image.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.hstBBTWToerekening, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No row matched the old key, so another user changed or removed it; key fields revert
			// to the transaction image before the exception.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("HistorieBTW modified by other user!", this);
			}
			
			// The key snapshot moves to the values just written, so the next update finds the row
			// by its new key.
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
			// Framework exceptions pass through unlogged; any other failure is logged before
			// rethrowing.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection is always handed back, whether the update succeeded or failed.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Taken while stored is still false, so the first transaction image records the object as
		// unsaved and a rollback undoes the insert.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Marked stored before executing, so any assureStorage call made during the insert does
		// not start a second insert.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieBTW.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.HistorieBTW.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("hst_bNettoRegelBedrag", provider) + ", "
						+ pmd.getFieldName("hst_bBedrag", provider) + ", "
						+ pmd.getFieldName("hst_bGoed_bedr_exclBTW", provider) + ", "
						+ pmd.getFieldName("hst_bBTWPercentage", provider) + ", "
						+ pmd.getFieldName("adm_AdministratieNummer", provider) + ", "
						+ pmd.getFieldName("hst_fNummer", provider) + ", "
						+ pmd.getFieldName("hst_bBTWToerekening", provider) + ", "
						+ pmd.getFieldName("hst_bBTWGronslag", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, new Long(this.hstBNettoRegelBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(2, new Long(this.hstBBedrag), mapping.getJDBCTypeFor("long"));
			prep.setObject(3, new Long(this.hstBGoedBedrExclBTW), mapping.getJDBCTypeFor("long"));
			prep.setObject(4, this.hstBBTWPercentage, mapping.getJDBCTypeFor("BigDecimal"));
			prep.setObject(5, this.admAdministratieNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.hstFNummer, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.hstBBTWToerekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, new Long(this.hstBBTWGronslag), mapping.getJDBCTypeFor("long"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// The object enters the persistence cache only after the insert succeeds.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// On any failure stored goes back to false so a later save retries the insert;
			// creation errors pass through unlogged.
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
		// Construction skips the transaction check and snapshot.
		if (underConstruction)
			return;
		validateProvider();
		// The first change to a stored object snapshots its current key so update can still find
		// the row if a key field changes.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			// A transaction that is set but not active rejects modifications instead of writing
			// outside it.
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Acts only under an AtomicDBTransaction; without force only the first call fills the image,
	 * so it keeps the state from the start of the transaction.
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
				transactionImage.dbImage.hstBBTWToerekening = currentDBImage.hstBBTWToerekening;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations may hold objects from the rolled-back work, so they are dropped.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a transaction image there is nothing to restore.
		if (transactionImage == null)
			return;
		currentDBImage.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
		currentDBImage.hstFNummer = transactionImage.dbImage.hstFNummer;
		currentDBImage.hstBBTWToerekening = transactionImage.dbImage.hstBBTWToerekening;

		// Only key fields are restored into the object; non-key values keep their current
		// contents.
		if (includeBOFields) {
			this.admAdministratieNummer = transactionImage.dbImage.admAdministratieNummer;
			this.hstFNummer = transactionImage.dbImage.hstFNummer;
			this.hstBBTWToerekening = transactionImage.dbImage.hstBBTWToerekening;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object whose insert was rolled back leaves the persistence cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the cache; otherwise the forced image update makes the committed
		// key and flags the new rollback point.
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
		// Deferral happens only when configured and a transaction provider is active; otherwise
		// this returns false and autoUpdate saves at once.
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
		// With relation caching off the object is returned uncached, so isCachedRelation stays
		// false.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// Lists are fixated before caching.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A deleted cached object is reported as null instead of being returned.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Deleted entries are removed from a copy; x-- rechecks the same index after a
			// removal, so for [a, deleted b, deleted c, d] the result is [a, d].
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
	 * Key values of the row as stored in the database.
	 */
	private static final class DBImage implements Serializable {
		private String admAdministratieNummer;
		private String hstFNummer;
		private String hstBBTWToerekening;
	}

	/**
	 * The database image plus the stored and deleted flags at the point rollback returns to.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
