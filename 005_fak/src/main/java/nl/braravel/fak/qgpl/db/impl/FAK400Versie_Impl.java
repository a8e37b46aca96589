/*
 * Persistent object for one FAK400Versie row of application key "qgpl", holding a generated long
 * objId and thirteen data fields, written through prepared INSERT and UPDATE statements whose
 * table and column names come from PersistenceMetaDataFAK400Versie. Every setter ignores an equal
 * value, calls preSet to check the transaction and mark the object dirty, then calls autoUpdate.
 * autoUpdate saves at once unless the object is under construction, updates are held, or the
 * update is deferred to an AtomicDBTransaction. Inside such a transaction the object joins as
 * listener: transactionImage keeps the key and stored and deleted flags for rollback, while
 * currentDBImage keeps the key the UPDATE's WHERE matches.
 */
package nl.braravel.fak.qgpl.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.qgpl.db.FAK400Versie;
import nl.braravel.fak.qgpl.db.FAK400VersieDataBean;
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
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;

import org.w3c.dom.DOMImplementation;

public class FAK400Versie_Impl implements FAK400Versie, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Application key whose default DBData the no-argument constructor uses.
	 */
	private final static String APPLICATION = "qgpl";
	private static final PersistenceMetaData pmd = PersistenceMetaDataFAK400Versie.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once from DBConfig; when true, deferUpdate hands changes to the active
	 * AtomicDBTransaction instead of saving on every setter call.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True while registered with the transaction as deferred; save, commit and rollback clear it,
	 * and assureStorage does not insert while it is set.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set only while the bean constructor copies values, so preSet and autoUpdate return at once
	 * and nothing is written field by field.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Lazily computed from getCacheKey; 0 means not yet computed.
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;
	/**
	 * State as of the start of the transaction or the last commit; only filled when the provider
	 * is an AtomicDBTransaction.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key of the row as it stands in the database; null until updateDBImage first runs, and
	 * loadData drops it.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: ObjId
	protected long objId;
	// Fieldname: VersieAlgVerzBibl
	protected String versieAlgVerzBibl;
	// Fieldname: VersiePTFLocatie
	protected int versiePTFLocatie;
	// Fieldname: VersiePTFBibl
	protected String versiePTFBibl;
	// Fieldname: VersieProgrammaLocatie
	protected int versieProgrammaLocatie;
	// Fieldname: VersieRuntimeLocatie
	protected int versieRuntimeLocatie;
	// Fieldname: VersieProgrammaBibl
	protected String versieProgrammaBibl;
	// Fieldname: VersieEnrty1Locatie
	protected int versieEnrty1Locatie;
	// Fieldname: VersieIndicatie
	protected String versieIndicatie;
	// Fieldname: VersieAlgVerzLocatie
	protected int versieAlgVerzLocatie;
	// Fieldname: VersieRuntimeBibl
	protected String versieRuntimeBibl;
	// Fieldname: VersieAlgBestBibl
	protected String versieAlgBestBibl;
	// Fieldname: VersieEntry1Bibl
	protected String versieEntry1Bibl;
	// Fieldname: VersieAlgBestLocatie
	protected int versieAlgBestLocatie;

	// Constructor for business logic
	protected FAK400Versie_Impl() throws Exception {
		// Binds the object to the default database of the qgpl key for its whole life.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected FAK400Versie_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
		// Only an instance of exactly this class draws a new objId here; a subclass instance keeps
		// objId 0 from initializeTheImplementationClass unless it sets the key itself.
		if (getClass() == nl.braravel.fak.qgpl.db.impl.FAK400Versie_Impl.class)
			objId = DBObjectIDGenerator.getNewID("nl.braravel.fak.qgpl.db.FAK400Versie", getConnectionProvider());
	}

	// Constructor with corresponding Data Bean
	protected FAK400Versie_Impl(DBData _dbd, FAK400VersieDataBean bean) throws Exception {
		dbd = _dbd;

		// The class name is compared exactly, so a subclass of FAK400VersieDataBean is refused
		// with IllegalArgumentException as well.
		if (!bean.getClass().getName().equals("nl.braravel.fak.qgpl.db.FAK400VersieDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate FAK400Versie with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.qgpl.db.FAK400VersieDataBean instead !");
		this.initializeTheImplementationClass();
		if (getClass() == nl.braravel.fak.qgpl.db.impl.FAK400Versie_Impl.class)
			objId = DBObjectIDGenerator.getNewID("nl.braravel.fak.qgpl.db.FAK400Versie", getConnectionProvider());
		try {
			// With underConstruction set, the setters below only store values, so the new object
			// is neither dirty nor stored and is first inserted by the next save, by a changing
			// setter, or by anything that calls getObjId.
			underConstruction = true;
			this.setVersieAlgVerzBibl(bean.getVersieAlgVerzBibl());
			this.setVersiePTFLocatie(bean.getVersiePTFLocatie());
			this.setVersiePTFBibl(bean.getVersiePTFBibl());
			this.setVersieProgrammaLocatie(bean.getVersieProgrammaLocatie());
			this.setVersieRuntimeLocatie(bean.getVersieRuntimeLocatie());
			this.setVersieProgrammaBibl(bean.getVersieProgrammaBibl());
			this.setVersieEnrty1Locatie(bean.getVersieEnrty1Locatie());
			this.setVersieIndicatie(bean.getVersieIndicatie());
			this.setVersieAlgVerzLocatie(bean.getVersieAlgVerzLocatie());
			this.setVersieRuntimeBibl(bean.getVersieRuntimeBibl());
			this.setVersieAlgBestBibl(bean.getVersieAlgBestBibl());
			this.setVersieEntry1Bibl(bean.getVersieEntry1Bibl());
			this.setVersieAlgBestLocatie(bean.getVersieAlgBestLocatie());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public FAK400Versie_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// The object is marked stored after loading, so later changes go out as UPDATE; the key
		// comes from the row, not from the generator.
		dbd = _dbd;
		this.loadData(rs);
		stored = true;
	}

	/**
	 * Resets every field to its default, then reads each column under the name pmd maps for the
	 * provider; text stays untrimmed as read. The DB image is dropped and rebuilt only when a
	 * transaction image exists; otherwise preSet rebuilds it before the next change.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		objId = (rs.getLong(pmd.getFieldName("objId", provider)));
		// The names passed to pmd are column keys, some differing from the Java names
		// (VersieAlg_verz_Bibl for versieAlgVerzBibl); insert and update use the same keys.
		versieAlgVerzBibl = (rs.getString(pmd.getFieldName("VersieAlg_verz_Bibl", provider)));
		versiePTFLocatie = (rs.getInt(pmd.getFieldName("VersiePTFLocatie", provider)));
		versiePTFBibl = (rs.getString(pmd.getFieldName("VersiePTFBibl", provider)));
		versieProgrammaLocatie = (rs.getInt(pmd.getFieldName("VersieProgrammaLocatie", provider)));
		versieRuntimeLocatie = (rs.getInt(pmd.getFieldName("VersieRuntimeLocatie", provider)));
		versieProgrammaBibl = (rs.getString(pmd.getFieldName("VersieProgrammaBibl", provider)));
		versieEnrty1Locatie = (rs.getInt(pmd.getFieldName("VersieEnrty1Locatie", provider)));
		versieIndicatie = (rs.getString(pmd.getFieldName("VersieIndicatie", provider)));
		versieAlgVerzLocatie = (rs.getInt(pmd.getFieldName("VersieAlg_verz_Locatie", provider)));
		versieRuntimeBibl = (rs.getString(pmd.getFieldName("VersieRuntimeBibl", provider)));
		versieAlgBestBibl = (rs.getString(pmd.getFieldName("VersieAlg_best_Bibl", provider)));
		versieEntry1Bibl = (rs.getString(pmd.getFieldName("VersieEntry1Bibl", provider)));
		versieAlgBestLocatie = (rs.getInt(pmd.getFieldName("VersieAlg_bestLocatie", provider)));
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Keeps null as null, so a text column read as SQL NULL reaches callers as null rather than
	 * "".
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this FAK400Versie
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Goes through getObjId, so asking for the key of an unstored object saves it, or
		// registers it as deferred, first.
		return new Long(getObjId());
	}

	/**
	 * Returns the value of the ObjId field.
	 * 
	 * @return the value
	 */
	public long getObjId() throws Exception {
		// An unstored object is saved before its key is handed out, so the key refers to a row; a
		// deleted object that was never stored throws InvalidStateException here.
		assureStorage();
		return (objId);
	}

	/**
	 * Returns the value of the VersieAlgVerzBibl field.
	 * 
	 * @return the value
	 */
	public String getVersieAlgVerzBibl() throws Exception {
		// Text getters return the stored value trimmed; int getters return it as is.
		return trim(versieAlgVerzBibl);
	}

	/**
	 * Returns the value of the VersiePTFLocatie field.
	 * 
	 * @return the value
	 */
	public int getVersiePTFLocatie() throws Exception {
		return (versiePTFLocatie);
	}

	/**
	 * Returns the value of the VersiePTFBibl field.
	 * 
	 * @return the value
	 */
	public String getVersiePTFBibl() throws Exception {
		return trim(versiePTFBibl);
	}

	/**
	 * Returns the value of the VersieProgrammaLocatie field.
	 * 
	 * @return the value
	 */
	public int getVersieProgrammaLocatie() throws Exception {
		return (versieProgrammaLocatie);
	}

	/**
	 * Returns the value of the VersieRuntimeLocatie field.
	 * 
	 * @return the value
	 */
	public int getVersieRuntimeLocatie() throws Exception {
		return (versieRuntimeLocatie);
	}

	/**
	 * Returns the value of the VersieProgrammaBibl field.
	 * 
	 * @return the value
	 */
	public String getVersieProgrammaBibl() throws Exception {
		return trim(versieProgrammaBibl);
	}

	/**
	 * Returns the value of the VersieEnrty1Locatie field.
	 * 
	 * @return the value
	 */
	public int getVersieEnrty1Locatie() throws Exception {
		return (versieEnrty1Locatie);
	}

	/**
	 * Returns the value of the VersieIndicatie field.
	 * 
	 * @return the value
	 */
	public String getVersieIndicatie() throws Exception {
		return trim(versieIndicatie);
	}

	/**
	 * Returns the value of the VersieAlgVerzLocatie field.
	 * 
	 * @return the value
	 */
	public int getVersieAlgVerzLocatie() throws Exception {
		return (versieAlgVerzLocatie);
	}

	/**
	 * Returns the value of the VersieRuntimeBibl field.
	 * 
	 * @return the value
	 */
	public String getVersieRuntimeBibl() throws Exception {
		return trim(versieRuntimeBibl);
	}

	/**
	 * Returns the value of the VersieAlgBestBibl field.
	 * 
	 * @return the value
	 */
	public String getVersieAlgBestBibl() throws Exception {
		return trim(versieAlgBestBibl);
	}

	/**
	 * Returns the value of the VersieEntry1Bibl field.
	 * 
	 * @return the value
	 */
	public String getVersieEntry1Bibl() throws Exception {
		return trim(versieEntry1Bibl);
	}

	/**
	 * Returns the value of the VersieAlgBestLocatie field.
	 * 
	 * @return the value
	 */
	public int getVersieAlgBestLocatie() throws Exception {
		return (versieAlgBestLocatie);
	}

	/**
	 * Sets the value of the VersieAlgVerzBibl field.
	 */
	public void setVersieAlgVerzBibl(String _versieAlgVerzBibl) throws Exception {
		// null is stored as "", and the comparison is with the trimmed current value. So for a
		// stored "ABC  " a call with "ABC" writes nothing, while " ABC" counts as a change.
		if (_versieAlgVerzBibl == null)
			_versieAlgVerzBibl = "";
		if (_versieAlgVerzBibl.equals(getVersieAlgVerzBibl()))
			return;
		// preSet runs before the assignment, so a stored object's DB image still holds the old
		// state, and an inactive transaction throws with the field left unchanged.
		preSet();
		versieAlgVerzBibl = _versieAlgVerzBibl;
		// Without hold or deferral this writes one full-row UPDATE per changed field; set groups
		// several fields into one write.
		autoUpdate();
	}

	/**
	 * Sets the value of the VersiePTFLocatie field.
	 */
	public void setVersiePTFLocatie(int _versiePTFLocatie) throws Exception {
		// An equal int returns early, leaving the object clean and unwritten.
		if (_versiePTFLocatie == getVersiePTFLocatie())
			return;
		preSet();
		versiePTFLocatie = _versiePTFLocatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the VersiePTFBibl field.
	 */
	public void setVersiePTFBibl(String _versiePTFBibl) throws Exception {
		if (_versiePTFBibl == null)
			_versiePTFBibl = "";
		if (_versiePTFBibl.equals(getVersiePTFBibl()))
			return;
		preSet();
		versiePTFBibl = _versiePTFBibl;
		autoUpdate();
	}

	/**
	 * Sets the value of the VersieProgrammaLocatie field.
	 */
	public void setVersieProgrammaLocatie(int _versieProgrammaLocatie) throws Exception {
		if (_versieProgrammaLocatie == getVersieProgrammaLocatie())
			return;
		preSet();
		versieProgrammaLocatie = _versieProgrammaLocatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the VersieRuntimeLocatie field.
	 */
	public void setVersieRuntimeLocatie(int _versieRuntimeLocatie) throws Exception {
		if (_versieRuntimeLocatie == getVersieRuntimeLocatie())
			return;
		preSet();
		versieRuntimeLocatie = _versieRuntimeLocatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the VersieProgrammaBibl field.
	 */
	public void setVersieProgrammaBibl(String _versieProgrammaBibl) throws Exception {
		if (_versieProgrammaBibl == null)
			_versieProgrammaBibl = "";
		if (_versieProgrammaBibl.equals(getVersieProgrammaBibl()))
			return;
		preSet();
		versieProgrammaBibl = _versieProgrammaBibl;
		autoUpdate();
	}

	/**
	 * Sets the value of the VersieEnrty1Locatie field.
	 */
	public void setVersieEnrty1Locatie(int _versieEnrty1Locatie) throws Exception {
		if (_versieEnrty1Locatie == getVersieEnrty1Locatie())
			return;
		preSet();
		versieEnrty1Locatie = _versieEnrty1Locatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the VersieIndicatie field.
	 */
	public void setVersieIndicatie(String _versieIndicatie) throws Exception {
		if (_versieIndicatie == null)
			_versieIndicatie = "";
		if (_versieIndicatie.equals(getVersieIndicatie()))
			return;
		preSet();
		versieIndicatie = _versieIndicatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the VersieAlgVerzLocatie field.
	 */
	public void setVersieAlgVerzLocatie(int _versieAlgVerzLocatie) throws Exception {
		if (_versieAlgVerzLocatie == getVersieAlgVerzLocatie())
			return;
		preSet();
		versieAlgVerzLocatie = _versieAlgVerzLocatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the VersieRuntimeBibl field.
	 */
	public void setVersieRuntimeBibl(String _versieRuntimeBibl) throws Exception {
		if (_versieRuntimeBibl == null)
			_versieRuntimeBibl = "";
		if (_versieRuntimeBibl.equals(getVersieRuntimeBibl()))
			return;
		preSet();
		versieRuntimeBibl = _versieRuntimeBibl;
		autoUpdate();
	}

	/**
	 * Sets the value of the VersieAlgBestBibl field.
	 */
	public void setVersieAlgBestBibl(String _versieAlgBestBibl) throws Exception {
		if (_versieAlgBestBibl == null)
			_versieAlgBestBibl = "";
		if (_versieAlgBestBibl.equals(getVersieAlgBestBibl()))
			return;
		preSet();
		versieAlgBestBibl = _versieAlgBestBibl;
		autoUpdate();
	}

	/**
	 * Sets the value of the VersieEntry1Bibl field.
	 */
	public void setVersieEntry1Bibl(String _versieEntry1Bibl) throws Exception {
		if (_versieEntry1Bibl == null)
			_versieEntry1Bibl = "";
		if (_versieEntry1Bibl.equals(getVersieEntry1Bibl()))
			return;
		preSet();
		versieEntry1Bibl = _versieEntry1Bibl;
		autoUpdate();
	}

	/**
	 * Sets the value of the VersieAlgBestLocatie field.
	 */
	public void setVersieAlgBestLocatie(int _versieAlgBestLocatie) throws Exception {
		if (_versieAlgBestLocatie == getVersieAlgBestLocatie())
			return;
		preSet();
		versieAlgBestLocatie = _versieAlgBestLocatie;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Used by every constructor and by loadData, so a reload starts from defaults; the objId
		// of 0 is then replaced by the generator or the row.
		objId = (0);
		versieAlgVerzBibl = ("");
		versiePTFLocatie = (0);
		versiePTFBibl = ("");
		versieProgrammaLocatie = (0);
		versieRuntimeLocatie = (0);
		versieProgrammaBibl = ("");
		versieEnrty1Locatie = (0);
		versieIndicatie = ("");
		versieAlgVerzLocatie = (0);
		versieRuntimeBibl = ("");
		versieAlgBestBibl = ("");
		versieEntry1Bibl = ("");
		versieAlgBestLocatie = (0);

	}

	/**
	 * Records objId as the key the row has in the database, then lets updateTransactionImage
	 * create the transaction image if none exists yet.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.objId = objId;
		updateTransactionImage();
	}

	/**
	 * The order matters: a call during construction does nothing, a deleted object throws
	 * InvalidStateException, and otherwise the object is marked dirty and saved unless deferred or
	 * held.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("FAK400Versie is deleted!");
		dirty = true;
		// deferUpdate is asked first, so with deferral on the object registers with the
		// transaction even while holdUpdate is set.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * For an object neither stored nor deferred, holdUpdate is lifted just for this call so the
	 * row is written even in the middle of set. A stored or deferred object is left alone.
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
	 * A second delete does nothing. An unstored object is only flagged; after that, save and every
	 * changing setter throw InvalidStateException.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
		// For a stored object inside an AtomicDBTransaction it has not yet joined, it snapshots
		// its image and registers as listener before the row is removed by key, so a rollback can
		// restore the stored and deleted flags.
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
			FAK400VersieManager_Impl mgr = (FAK400VersieManager_Impl) FAK400VersieManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getObjId());
		}
		deleted = true;
	}

	/**
	 * Pending changes are saved first, inserting an unstored object and throwing if it is deleted.
	 * Cached relations are then dropped and every field is reloaded from the row found by key. A
	 * missing row surfaces as DeletedException, and errors on closing the result set are only
	 * logged.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			FAK400VersieManager_Impl famHome = (FAK400VersieManager_Impl) FAK400VersieManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getObjId());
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
	 * Computed from getCacheKey on first use and kept; a failure there becomes a RuntimeException.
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
		// Joins a fixed prefix for this type, the DBData id and objId; for DB id 3 and objId 42 it
		// ends in "_3|42". It reads objId directly, so unlike getObjId it never triggers a save.
		return "-622678361_" + dbd.getDBId() + "|" + objId;
	}

	public FAK400VersieDataBean getDataBean() throws Exception {
		return getDataBean((FAK400VersieDataBean) null);
	}

	public FAK400VersieDataBean getFAK400VersieDataBean() throws Exception {
		return getDataBean((FAK400VersieDataBean) null);
	}

	/**
	 * Fills the bean from the trimmed getters, so text comes out without surrounding spaces and
	 * objId is left out.
	 */
	private FAK400VersieDataBean getDataBean(FAK400VersieDataBean bean) throws Exception {
		if (bean == null)
			bean = new FAK400VersieDataBean();
		bean.setVersieAlgVerzBibl(this.getVersieAlgVerzBibl());
		bean.setVersiePTFLocatie(this.getVersiePTFLocatie());
		bean.setVersiePTFBibl(this.getVersiePTFBibl());
		bean.setVersieProgrammaLocatie(this.getVersieProgrammaLocatie());
		bean.setVersieRuntimeLocatie(this.getVersieRuntimeLocatie());
		bean.setVersieProgrammaBibl(this.getVersieProgrammaBibl());
		bean.setVersieEnrty1Locatie(this.getVersieEnrty1Locatie());
		bean.setVersieIndicatie(this.getVersieIndicatie());
		bean.setVersieAlgVerzLocatie(this.getVersieAlgVerzLocatie());
		bean.setVersieRuntimeBibl(this.getVersieRuntimeBibl());
		bean.setVersieAlgBestBibl(this.getVersieAlgBestBibl());
		bean.setVersieEntry1Bibl(this.getVersieEntry1Bibl());
		bean.setVersieAlgBestLocatie(this.getVersieAlgBestLocatie());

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
		// Objects are equal when key, exact class and DBData id all match. Because getObjId is
		// called on both objects, comparing an unstored object stores it first, and a storage
		// failure becomes a RuntimeException.
		try {
			if (object == null || !(object instanceof FAK400Versie_Impl))
				return (false);
			FAK400Versie_Impl bo = (FAK400Versie_Impl) object;

			if (bo.getObjId() != this.getObjId())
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
 
	public void update(FAK400VersieDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(FAK400VersieDataBean bean) throws Exception {
		// preSet marks the object dirty up front. holdUpdate then keeps each setter from saving,
		// and the single autoUpdate after the finally writes all changes in one statement. As a
		// result, even a bean equal to the current values causes one UPDATE, or an INSERT for an
		// unstored object.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setVersieAlgVerzBibl(bean.getVersieAlgVerzBibl());
			this.setVersiePTFLocatie(bean.getVersiePTFLocatie());
			this.setVersiePTFBibl(bean.getVersiePTFBibl());
			this.setVersieProgrammaLocatie(bean.getVersieProgrammaLocatie());
			this.setVersieRuntimeLocatie(bean.getVersieRuntimeLocatie());
			this.setVersieProgrammaBibl(bean.getVersieProgrammaBibl());
			this.setVersieEnrty1Locatie(bean.getVersieEnrty1Locatie());
			this.setVersieIndicatie(bean.getVersieIndicatie());
			this.setVersieAlgVerzLocatie(bean.getVersieAlgVerzLocatie());
			this.setVersieRuntimeBibl(bean.getVersieRuntimeBibl());
			this.setVersieAlgBestBibl(bean.getVersieAlgBestBibl());
			this.setVersieEntry1Bibl(bean.getVersieEntry1Bibl());
			this.setVersieAlgBestLocatie(bean.getVersieAlgBestLocatie());
		} catch (Exception e) {
			throw e;
		} finally {
			// The caller's holdUpdate value is restored even when a setter throws, so nesting set
			// inside a held section keeps the outer hold.
			holdUpdate = pre;
		}
		autoUpdate();
	}

	/**
	 * An unstored object gets an INSERT, a dirty stored one an UPDATE, and a clean stored one
	 * nothing; in every case the deferral ends.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "FAK400Versie is deleted!");
		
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
		// Inside an AtomicDBTransaction the transaction's own connection is used, so the statement
		// belongs to that transaction; otherwise the provider supplies one. Either way the
		// connection goes back in finally.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.qgpl.db.FAK400Versie.save");
		try {
			// The statement is cached on the connection under this key and built from the
			// provider's prefix and column mapping only when the lookup misses.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("objId", provider) + " = ? , "
										+ pmd.getFieldName("VersieAlg_verz_Bibl", provider) + " = ? , "
										+ pmd.getFieldName("VersiePTFLocatie", provider) + " = ? , "
										+ pmd.getFieldName("VersiePTFBibl", provider) + " = ? , "
										+ pmd.getFieldName("VersieProgrammaLocatie", provider) + " = ? , "
										+ pmd.getFieldName("VersieRuntimeLocatie", provider) + " = ? , "
										+ pmd.getFieldName("VersieProgrammaBibl", provider) + " = ? , "
										+ pmd.getFieldName("VersieEnrty1Locatie", provider) + " = ? , "
										+ pmd.getFieldName("VersieIndicatie", provider) + " = ? , "
										+ pmd.getFieldName("VersieAlg_verz_Locatie", provider) + " = ? , "
										+ pmd.getFieldName("VersieRuntimeBibl", provider) + " = ? , "
										+ pmd.getFieldName("VersieAlg_best_Bibl", provider) + " = ? , "
										+ pmd.getFieldName("VersieEntry1Bibl", provider) + " = ? , "
										+ pmd.getFieldName("VersieAlg_bestLocatie", provider) + " = ?  WHERE "
										+ pmd.getFieldName("objId", provider) + " = ? ");

			int parmIndex = 1;

			// Parameters 1 to 14 set every column, objId included, so the whole row is rewritten.
			// Parameter 15 is the key from currentDBImage, the one the row was last read or
			// written with.
			prep.setObject(parmIndex++, new Long(this.objId), mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++, this.versieAlgVerzBibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.versiePTFLocatie), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.versiePTFBibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.versieProgrammaLocatie), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(this.versieRuntimeLocatie), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.versieProgrammaBibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.versieEnrty1Locatie), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.versieIndicatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.versieAlgVerzLocatie), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.versieRuntimeBibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.versieAlgBestBibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.versieEntry1Bibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.versieAlgBestLocatie), mapping.getJDBCTypeFor("int"));

			prep.setObject(parmIndex++, new Long(image.objId), mapping.getJDBCTypeFor("long"));

			int n = prep.executeUpdate();
			// When no row matched the key, the object is rolled back to its transaction image,
			// objId included, and an UpdateException is thrown, leaving the object dirty.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("FAK400Versie modified by other user!", this);
			}
			
			// After a successful update the image takes the current key, dirty clears, and the
			// object joins the transaction once so that commit or rollback reaches it.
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
			// JSQL exceptions are rethrown without logging; any other is logged and then rethrown.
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
		
		// The image is taken before the INSERT, so the transaction image of a new object holds its
		// key. stored is set before the statement runs and reset to false on any failure, so the
		// next save tries the INSERT again.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.qgpl.db.FAK400Versie.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.qgpl.db.FAK400Versie.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("objId", provider) + ", "
						+ pmd.getFieldName("VersieAlg_verz_Bibl", provider) + ", "
						+ pmd.getFieldName("VersiePTFLocatie", provider) + ", "
						+ pmd.getFieldName("VersiePTFBibl", provider) + ", "
						+ pmd.getFieldName("VersieProgrammaLocatie", provider) + ", "
						+ pmd.getFieldName("VersieRuntimeLocatie", provider) + ", "
						+ pmd.getFieldName("VersieProgrammaBibl", provider) + ", "
						+ pmd.getFieldName("VersieEnrty1Locatie", provider) + ", "
						+ pmd.getFieldName("VersieIndicatie", provider) + ", "
						+ pmd.getFieldName("VersieAlg_verz_Locatie", provider) + ", "
						+ pmd.getFieldName("VersieRuntimeBibl", provider) + ", "
						+ pmd.getFieldName("VersieAlg_best_Bibl", provider) + ", "
						+ pmd.getFieldName("VersieEntry1Bibl", provider) + ", "
						+ pmd.getFieldName("VersieAlg_bestLocatie", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// Positions 1 to 14 follow the column order in the INSERT text above, so adding a
			// column means changing both.
			prep.setObject(1, new Long(this.objId), mapping.getJDBCTypeFor("long"));
			prep.setObject(2, this.versieAlgVerzBibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, new Integer(this.versiePTFLocatie), mapping.getJDBCTypeFor("int"));
			prep.setObject(4, this.versiePTFBibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, new Integer(this.versieProgrammaLocatie), mapping.getJDBCTypeFor("int"));
			prep.setObject(6, new Integer(this.versieRuntimeLocatie), mapping.getJDBCTypeFor("int"));
			prep.setObject(7, this.versieProgrammaBibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, new Integer(this.versieEnrty1Locatie), mapping.getJDBCTypeFor("int"));
			prep.setObject(9, this.versieIndicatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, new Integer(this.versieAlgVerzLocatie), mapping.getJDBCTypeFor("int"));
			prep.setObject(11, this.versieRuntimeBibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, this.versieAlgBestBibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(13, this.versieEntry1Bibl, mapping.getJDBCTypeFor("String"));
			prep.setObject(14, new Integer(this.versieAlgBestLocatie), mapping.getJDBCTypeFor("int"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successfully inserted object enters the persistence cache; rollback removes
			// it again when the transaction image says it was not stored.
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
	 * Skipped during construction. Otherwise it throws if the provider is an inactive
	 * AtomicDBTransaction, takes the DB image of a stored object that has none, and marks the
	 * object dirty before any write, so a failed write leaves it dirty for the next save.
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
	 * Without forse, only the first call creates the image, so it keeps the state from the start
	 * of the transaction; commit passes true to move it to the committed state. Outside an
	 * AtomicDBTransaction nothing is kept.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.objId = currentDBImage.objId;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Clears cached relations and the deferral, then, when a transaction image exists, restores
	 * the image key and the stored and deleted flags, plus objId when includeBOFields is set. The
	 * data fields keep their changed values. An object that was not stored at image time also
	 * leaves the cache.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.objId = transactionImage.dbImage.objId;

		if (includeBOFields) {
			this.objId = transactionImage.dbImage.objId;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the cache; any other has its transaction image moved to the current
	 * state, so a later rollback returns here. In both cases the object leaves the transaction.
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
	 * Returns false whenever DBConfig disables deferral. Otherwise the first call inside an
	 * AtomicDBTransaction registers the object as deferred, and later calls report true until
	 * save, commit or rollback clear the flag. Outside a transaction nothing is deferred.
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
	 * Nothing is stored when relation caching is off, but the object is still returned; an
	 * ArrayListImpl has fixate called on it before it is cached.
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
	 * Deleted objects are filtered on read: a single deleted object gives null, and a list comes
	 * back as a base copy without deleted entries. For [a, deleted b, c], removing b at index 1
	 * steps the index back, so c at the new index 1 is still checked.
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
	 * Holds only the key, which is all the UPDATE's WHERE and rollback read from it.
	 */
	private static final class DBImage implements Serializable {
		private long objId;
	}

	/**
	 * Committed state: the key image plus the stored and deleted flags that rollback restores.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
