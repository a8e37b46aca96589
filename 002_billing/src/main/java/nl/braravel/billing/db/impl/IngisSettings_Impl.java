/*
 * Holds one settings row, identified by the pair dataOmgeving and administratie, and keeps it in
 * step with its database table through the jsql framework. An instance is filled in one of three
 * ways: from defaults, from a data bean, or from a ResultSet. After that, each setter normalizes
 * null to "", skips unchanged values, and calls preSet and then autoUpdate. Those two either write
 * at once through save or leave the write to an AtomicDBTransaction. save inserts an unstored
 * object and updates a dirty stored one, locating the old row by the key held in currentDBImage.
 * Inside a transaction the object registers as a listener, and rollback or commit use a
 * TransactionImage snapshot of the key and the stored/deleted flags.
 */
package nl.braravel.billing.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.billing.db.IngisSettings;
import nl.braravel.billing.db.IngisSettingsDataBean;
import nl.braravel.billing.db.IngisSettingsPK;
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

public class IngisSettings_Impl implements IngisSettings, BusinessObject_Impl, DBTransactionListener {

	private static final String APPLICATION = "billing";
	/**
	 * Maps logical attribute names such as "DataOmgeving" to the table and column names of the
	 * current provider; every SQL text and ResultSet read below goes through it.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataIngisSettings.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();

	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * When false, addCachedRelationObject hands objects back without storing them, so
	 * isCachedRelation never becomes true.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * When false, deferUpdate always answers false and every change is written as soon as
	 * autoUpdate runs (unless holdUpdate is set).
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

	/**
	 * True once this object is registered with the transaction for a later write; save, rollback
	 * and commit clear it, and assureStorage treats it like stored.
	 */
	protected boolean updateDefered;
	/**
	 * While true, autoUpdate marks the object dirty but does not call save; set() raises it so
	 * that a whole bean is written with one statement.
	 */
	protected boolean holdUpdate;
	protected boolean dirty;
	/**
	 * True when the row exists in the database; insert sets it before executing and resets it to
	 * false if the insert fails.
	 */
	protected boolean stored;
	protected boolean deleted;
	/**
	 * While true, preSet and autoUpdate return at once, so constructors can fill fields through
	 * the setters without any database access.
	 */
	protected boolean underConstruction;
	/**
	 * True while this object is registered as a listener of the current AtomicDBTransaction, which
	 * keeps it from being added twice.
	 */
	protected boolean participatingInTransaction;
	/**
	 * Zero means not yet computed; hashCode fills it from the cache key on first use.
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key and flags as they stood when the transaction first touched this object,
	 * restored by rollback.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key as last read from or written to the database; update uses it in the WHERE clause, so the
	 * key fields themselves can change and still find the old row.
	 */
	private DBImage currentDBImage;

	protected DBData dbd;
	protected String dataOmgeving;
	protected String administratie;
	protected String testURL;
	protected String prodURL;
	protected String bank1;
	protected String bank2;
	protected boolean useInvoiceBankcode;
	protected String naam1Ref;
	protected String naam2Ref;
	protected String naam3Ref;
	protected String naam4Ref;
	protected String naam5Ref;
	protected String straatRef;
	protected String huisnummerRef;
	protected String afdelingRef;
	protected String landRef;
	protected String userNameTest;
	protected String passwordTest;
	protected String userNameProd;
	protected String passwordProd;
	protected String purchaseOrdernumberPrefix;

	/**
	 * Uses the default DBData of the "billing" application.
	 */
	protected IngisSettings_Impl() throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	}

	protected IngisSettings_Impl(DBData _dbd) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
	}

    /**
     * Sets only the key. The key getters inside the setters call assureStorage, but its autoUpdate
     * returns at once while underConstruction is set, so nothing is written here.
     */
    protected IngisSettings_Impl(DBData _dbd, String _dataOmgeving, String _administratie) throws Exception {
          dbd = _dbd;
          initializeTheImplementationClass();
          try{
              underConstruction = true;
              this.setDataOmgeving(_dataOmgeving);
              this.setAdministratie(_administratie);
          }finally{
              underConstruction = false;
          }
    }

	protected IngisSettings_Impl(DBData _dbd, IngisSettingsDataBean bean) throws Exception {
		dbd = _dbd;
		// The name must match exactly, so a subclass of the data bean is refused as well.
		if (!bean.getClass().getName().equals("nl.braravel.billing.db.IngisSettingsDataBean")) {
			throw new IllegalArgumentException("JSQL: Tried to instantiate IngisSettings with " + bean.getClass().getName() + "!! Use nl.braravel.billing.db.IngisSettingsDataBean instead !");
		}
		// Reset to defaults before copying, so a null bean value ends up as "" through the setter
		// rather than leaving a stale value.
		initializeTheImplementationClass();
		try{
			underConstruction = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setAdministratie(bean.getAdministratie());
			this.setTestURL(bean.getTestURL());
			this.setProdURL(bean.getProdURL());
			this.setBank1(bean.getBank1());
			this.setBank2(bean.getBank2());
			this.setUseInvoiceBankcode(bean.getUseInvoiceBankcode());
			this.setNaam1Ref(bean.getNaam1Ref());
			this.setNaam2Ref(bean.getNaam2Ref());
			this.setNaam3Ref(bean.getNaam3Ref());
			this.setNaam4Ref(bean.getNaam4Ref());
			this.setNaam5Ref(bean.getNaam5Ref());
			this.setStraatRef(bean.getStraatRef());
			this.setHuisnummerRef(bean.getHuisnummerRef());
			this.setAfdelingRef(bean.getAfdelingRef());
			this.setLandRef(bean.getLandRef());
			this.setUserNameTest(bean.getUserNameTest());
			this.setPasswordTest(bean.getPasswordTest());
			this.setUserNameProd(bean.getUserNameProd());
			this.setPasswordProd(bean.getPasswordProd());
			this.setPurchaseOrdernumberPrefix(bean.getPurchaseOrdernumberPrefix());
		}finally{
			underConstruction = false;
		}
	}

	/**
	 * Marks the object stored because the row came from the database; loadData assigns fields
	 * directly, so no underConstruction guard is needed.
	 */
	public IngisSettings_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		loadData(rs);
		stored = true;
	}

	/**
	 * Reads the current row of rs, which the caller must already have positioned. Defaults are set
	 * first, then each column is read by its mapped name. Clearing currentDBImage makes the next
	 * snapshot come from the freshly loaded key. If a transaction snapshot exists, updateDBImage
	 * rebuilds currentDBImage now, but leaves transactionImage as it is, because a non-forced
	 * update only fills it when null.
	 */
	public void loadData(ResultSet rs) throws Exception{
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();

		dataOmgeving = rs.getString(pmd.getFieldName("DataOmgeving",provider));
		administratie = rs.getString(pmd.getFieldName("Administratie",provider));
		testURL = rs.getString(pmd.getFieldName("TestURL",provider));
		prodURL = rs.getString(pmd.getFieldName("ProdURL",provider));
		bank1 = rs.getString(pmd.getFieldName("Bank1",provider));
		bank2 = rs.getString(pmd.getFieldName("Bank2",provider));
		useInvoiceBankcode =rs.getBoolean(pmd.getFieldName("useInvoiceBankcode",provider));
		naam1Ref = rs.getString(pmd.getFieldName("Naam1Ref",provider));
		naam2Ref = rs.getString(pmd.getFieldName("Naam2Ref",provider));
		naam3Ref = rs.getString(pmd.getFieldName("Naam3Ref",provider));
		naam4Ref = rs.getString(pmd.getFieldName("Naam4Ref",provider));
		naam5Ref = rs.getString(pmd.getFieldName("Naam5Ref",provider));
		straatRef = rs.getString(pmd.getFieldName("StraatRef",provider));
		huisnummerRef = rs.getString(pmd.getFieldName("HuisnummerRef",provider));
		afdelingRef = rs.getString(pmd.getFieldName("AfdelingRef",provider));
		landRef = rs.getString(pmd.getFieldName("LandRef",provider));
		userNameTest = rs.getString(pmd.getFieldName("userNameTest",provider));
		passwordTest = rs.getString(pmd.getFieldName("passwordTest",provider));
		userNameProd = rs.getString(pmd.getFieldName("userNameProd",provider));
		passwordProd = rs.getString(pmd.getFieldName("passwordProd",provider));
		purchaseOrdernumberPrefix = rs.getString(pmd.getFieldName("purchaseOrdernumberPrefix",provider));
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Null-safe trim used by every String getter, so callers never see surrounding spaces stored
	 * in the database.
	 */
	private String trim(String in) {
		return (in == null ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Built from the trimmed key getters, which may first insert an unsaved object through
	 * assureStorage.
	 */
	public Object getPrimaryKey() throws Exception {
		IngisSettingsPK key = new IngisSettingsPK();
		key.setDataOmgeving(getDataOmgeving());
		key.setAdministratie(getAdministratie());
		return key;
	}

	/**
	 * Reading a key field of an unsaved, non-deferred object forces it to be stored. assureStorage
	 * clears holdUpdate for that call, so this holds even inside set(). Only the two key getters
	 * do this.
	 */
	public String getDataOmgeving() throws Exception{
		assureStorage();
		return trim(dataOmgeving);
	}

	public String getAdministratie() throws Exception{
		assureStorage();
		return trim(administratie);
	}

	public String getTestURL() throws Exception{
		return trim(testURL);
	}

	public String getProdURL() throws Exception{
		return trim(prodURL);
	}

	public String getBank1() throws Exception{
		return trim(bank1);
	}

	public String getBank2() throws Exception{
		return trim(bank2);
	}

	/**
	 * Not trimmed and not guarded by assureStorage, like the other non-key getters.
	 */
	public boolean getUseInvoiceBankcode() throws Exception{
		return useInvoiceBankcode;
	}

	public String getNaam1Ref() throws Exception{
		return trim(naam1Ref);
	}

	public String getNaam2Ref() throws Exception{
		return trim(naam2Ref);
	}

	public String getNaam3Ref() throws Exception{
		return trim(naam3Ref);
	}

	public String getNaam4Ref() throws Exception{
		return trim(naam4Ref);
	}

	public String getNaam5Ref() throws Exception{
		return trim(naam5Ref);
	}

	public String getStraatRef() throws Exception{
		return trim(straatRef);
	}

	public String getHuisnummerRef() throws Exception{
		return trim(huisnummerRef);
	}

	public String getAfdelingRef() throws Exception{
		return trim(afdelingRef);
	}

	public String getLandRef() throws Exception{
		return trim(landRef);
	}

	public String getUserNameTest() throws Exception{
		return trim(userNameTest);
	}

	public String getPasswordTest() throws Exception{
		return trim(passwordTest);
	}

	public String getUserNameProd() throws Exception{
		return trim(userNameProd);
	}

	public String getPasswordProd() throws Exception{
		return trim(passwordProd);
	}

	public String getPurchaseOrdernumberPrefix() throws Exception{
		return trim(purchaseOrdernumberPrefix);
	}

	/**
	 * Every String setter follows this pattern. Null becomes "", and the value is compared against
	 * the trimmed current value. For example, stored "abc " and new "abc" compare equal, so the
	 * method returns and the field stays "abc ". preSet must run before the assignment so that
	 * currentDBImage captures the old key; update then still finds the row after a key change.
	 */
	public void setDataOmgeving(String _dataOmgeving) throws Exception{
		if (_dataOmgeving == null) {
			_dataOmgeving = "";
		}
		if (_dataOmgeving.equals(this.getDataOmgeving())) {
			return;
		}
		preSet();
		this.dataOmgeving = _dataOmgeving;
		autoUpdate();
	}

	public void setAdministratie(String _administratie) throws Exception{
		if (_administratie == null) {
			_administratie = "";
		}
		if (_administratie.equals(this.getAdministratie())) {
			return;
		}
		preSet();
		this.administratie = _administratie;
		autoUpdate();
	}

	public void setTestURL(String _testURL) throws Exception{
		if (_testURL == null) {
			_testURL = "";
		}
		if (_testURL.equals(this.getTestURL())) {
			return;
		}
		preSet();
		this.testURL = _testURL;
		autoUpdate();
	}

	public void setProdURL(String _prodURL) throws Exception{
		if (_prodURL == null) {
			_prodURL = "";
		}
		if (_prodURL.equals(this.getProdURL())) {
			return;
		}
		preSet();
		this.prodURL = _prodURL;
		autoUpdate();
	}

	public void setBank1(String _bank1) throws Exception{
		if (_bank1 == null) {
			_bank1 = "";
		}
		if (_bank1.equals(this.getBank1())) {
			return;
		}
		preSet();
		this.bank1 = _bank1;
		autoUpdate();
	}

	public void setBank2(String _bank2) throws Exception{
		if (_bank2 == null) {
			_bank2 = "";
		}
		if (_bank2.equals(this.getBank2())) {
			return;
		}
		preSet();
		this.bank2 = _bank2;
		autoUpdate();
	}

	/**
	 * Same pattern as the String setters, without null handling since the value is primitive.
	 */
	public void setUseInvoiceBankcode(boolean _useInvoiceBankcode) throws Exception{
		if (_useInvoiceBankcode == this.getUseInvoiceBankcode()) {
			return;
		}
		preSet();
		this.useInvoiceBankcode = _useInvoiceBankcode;
		autoUpdate();
	}

	public void setNaam1Ref(String _naam1Ref) throws Exception{
		if (_naam1Ref == null) {
			_naam1Ref = "";
		}
		if (_naam1Ref.equals(this.getNaam1Ref())) {
			return;
		}
		preSet();
		this.naam1Ref = _naam1Ref;
		autoUpdate();
	}

	public void setNaam2Ref(String _naam2Ref) throws Exception{
		if (_naam2Ref == null) {
			_naam2Ref = "";
		}
		if (_naam2Ref.equals(this.getNaam2Ref())) {
			return;
		}
		preSet();
		this.naam2Ref = _naam2Ref;
		autoUpdate();
	}

	public void setNaam3Ref(String _naam3Ref) throws Exception{
		if (_naam3Ref == null) {
			_naam3Ref = "";
		}
		if (_naam3Ref.equals(this.getNaam3Ref())) {
			return;
		}
		preSet();
		this.naam3Ref = _naam3Ref;
		autoUpdate();
	}

	public void setNaam4Ref(String _naam4Ref) throws Exception{
		if (_naam4Ref == null) {
			_naam4Ref = "";
		}
		if (_naam4Ref.equals(this.getNaam4Ref())) {
			return;
		}
		preSet();
		this.naam4Ref = _naam4Ref;
		autoUpdate();
	}

	public void setNaam5Ref(String _naam5Ref) throws Exception{
		if (_naam5Ref == null) {
			_naam5Ref = "";
		}
		if (_naam5Ref.equals(this.getNaam5Ref())) {
			return;
		}
		preSet();
		this.naam5Ref = _naam5Ref;
		autoUpdate();
	}

	public void setStraatRef(String _straatRef) throws Exception{
		if (_straatRef == null) {
			_straatRef = "";
		}
		if (_straatRef.equals(this.getStraatRef())) {
			return;
		}
		preSet();
		this.straatRef = _straatRef;
		autoUpdate();
	}

	public void setHuisnummerRef(String _huisnummerRef) throws Exception{
		if (_huisnummerRef == null) {
			_huisnummerRef = "";
		}
		if (_huisnummerRef.equals(this.getHuisnummerRef())) {
			return;
		}
		preSet();
		this.huisnummerRef = _huisnummerRef;
		autoUpdate();
	}

	public void setAfdelingRef(String _afdelingRef) throws Exception{
		if (_afdelingRef == null) {
			_afdelingRef = "";
		}
		if (_afdelingRef.equals(this.getAfdelingRef())) {
			return;
		}
		preSet();
		this.afdelingRef = _afdelingRef;
		autoUpdate();
	}

	public void setLandRef(String _landRef) throws Exception{
		if (_landRef == null) {
			_landRef = "";
		}
		if (_landRef.equals(this.getLandRef())) {
			return;
		}
		preSet();
		this.landRef = _landRef;
		autoUpdate();
	}

	public void setUserNameTest(String _userNameTest) throws Exception{
		if (_userNameTest == null) {
			_userNameTest = "";
		}
		if (_userNameTest.equals(this.getUserNameTest())) {
			return;
		}
		preSet();
		this.userNameTest = _userNameTest;
		autoUpdate();
	}

	public void setPasswordTest(String _passwordTest) throws Exception{
		if (_passwordTest == null) {
			_passwordTest = "";
		}
		if (_passwordTest.equals(this.getPasswordTest())) {
			return;
		}
		preSet();
		this.passwordTest = _passwordTest;
		autoUpdate();
	}

	public void setUserNameProd(String _userNameProd) throws Exception{
		if (_userNameProd == null) {
			_userNameProd = "";
		}
		if (_userNameProd.equals(this.getUserNameProd())) {
			return;
		}
		preSet();
		this.userNameProd = _userNameProd;
		autoUpdate();
	}

	public void setPasswordProd(String _passwordProd) throws Exception{
		if (_passwordProd == null) {
			_passwordProd = "";
		}
		if (_passwordProd.equals(this.getPasswordProd())) {
			return;
		}
		preSet();
		this.passwordProd = _passwordProd;
		autoUpdate();
	}

	public void setPurchaseOrdernumberPrefix(String _purchaseOrdernumberPrefix) throws Exception{
		if (_purchaseOrdernumberPrefix == null) {
			_purchaseOrdernumberPrefix = "";
		}
		if (_purchaseOrdernumberPrefix.equals(this.getPurchaseOrdernumberPrefix())) {
			return;
		}
		preSet();
		this.purchaseOrdernumberPrefix = _purchaseOrdernumberPrefix;
		autoUpdate();
	}

	/**
	 * Puts every attribute at "" or false; used by constructors and by loadData before reading a
	 * row.
	 */
	private void initializeTheImplementationClass() throws Exception {
		dataOmgeving = "";
		administratie = "";
		testURL = "";
		prodURL = "";
		bank1 = "";
		bank2 = "";
		useInvoiceBankcode = false;
		naam1Ref = "";
		naam2Ref = "";
		naam3Ref = "";
		naam4Ref = "";
		naam5Ref = "";
		straatRef = "";
		huisnummerRef = "";
		afdelingRef = "";
		landRef = "";
		userNameTest = "";
		passwordTest = "";
		userNameProd = "";
		passwordProd = "";
		purchaseOrdernumberPrefix = "";
	}

	/**
	 * Copies only the two key fields, which is all that update and rollback need from the image.
	 * It then takes the transaction snapshot if none exists yet.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null) {
			currentDBImage = new DBImage();
		}
		currentDBImage.dataOmgeving = this.dataOmgeving;
		currentDBImage.administratie = this.administratie;
		updateTransactionImage();
	}

	/**
	 * Order matters. During construction nothing happens, and a deleted object refuses changes.
	 * Otherwise the object is marked dirty; then either the transaction takes over the write
	 * (deferUpdate) or, unless set() is holding updates, save writes it now.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction) {
			return;
		}
		if (deleted) {
			throw new InvalidStateException("IngisSettings is deleted!");
		}
		dirty = true;
		if (!deferUpdate()) {
			if (!holdUpdate) {
				save();
			}
		}
	}

	/**
	 * Makes sure an unsaved object gets a row before its key is used. holdUpdate is lowered for
	 * the call so save is not suppressed, and its previous value is put back afterwards.
	 */
	public void assureStorage() throws Exception {
		if (stored || updateDefered) {
			return;
		}
		boolean pre = holdUpdate;
		holdUpdate = false;
		autoUpdate();
		holdUpdate = pre;
	}

	/**
	 * Deleting twice does nothing, and an unsaved object only gets the flag. For a stored object
	 * inside a transaction, the images are taken and the object is registered before the row is
	 * removed. The snapshot therefore records stored=true and deleted=false, which rollback can
	 * restore. The row is removed by the manager using the trimmed key.
	 */
	public void delete() throws Exception {
		if (deleted) {
			return;
		}
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction && provider instanceof AtomicDBTransaction) {
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}
			IngisSettingsPK key = new IngisSettingsPK();
			key.setDataOmgeving(getDataOmgeving());
			key.setAdministratie(getAdministratie());
			((IngisSettingsManager_Impl)IngisSettingsManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
		}
		deleted = true;
	}

	/**
	 * Pending changes are saved first so the reload does not discard them, and cached relations
	 * are dropped. A FinderException from the lookup by primary key becomes DeletedException,
	 * meaning the row is gone. The ResultSet is always closed, and a failure to close is only
	 * logged.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try{
			rs =((IngisSettingsManager_Impl)IngisSettingsManager_Impl.getInstance(dbd)).getResultSet((IngisSettingsPK)getPrimaryKey());
			loadData(rs);
		}catch(FinderException e){
			throw new DeletedException("Deleted by other user");
		}finally{
			if(rs != null){
				try{ rs.close();}catch(Exception e){Log.error(e.getMessage());}
			}
		}
	}

	/**
	 * Computed once from the cache key, so a later key change does not alter the value. A computed
	 * hash of exactly 0 is recomputed on each call.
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
		// Example: with DB id 3, dataOmgeving " A " and administratie "B", the text is the fixed
		// prefix followed by "3|A|B".
		return "-1363323625_"+dbd.getDBId()+ "|" +trim(dataOmgeving)+ "|" +trim(administratie);
	}

	public IngisSettingsDataBean getDataBean() throws Exception {
		return getDataBean(null);
	}

	public IngisSettingsDataBean getIngisSettingsDataBean() throws Exception {
		return getDataBean(null);
	}

	/**
	 * Fills a new bean through the getters, so String values come out trimmed and the key getters
	 * may first store an unsaved object.
	 */
	private IngisSettingsDataBean getDataBean(IngisSettingsDataBean bean) throws Exception {
		if (bean == null) {
			bean = new IngisSettingsDataBean();
		}
		bean.setDataOmgeving( getDataOmgeving());
		bean.setAdministratie( getAdministratie());
		bean.setTestURL( getTestURL());
		bean.setProdURL( getProdURL());
		bean.setBank1( getBank1());
		bean.setBank2( getBank2());
		bean.setUseInvoiceBankcode( getUseInvoiceBankcode());
		bean.setNaam1Ref( getNaam1Ref());
		bean.setNaam2Ref( getNaam2Ref());
		bean.setNaam3Ref( getNaam3Ref());
		bean.setNaam4Ref( getNaam4Ref());
		bean.setNaam5Ref( getNaam5Ref());
		bean.setStraatRef( getStraatRef());
		bean.setHuisnummerRef( getHuisnummerRef());
		bean.setAfdelingRef( getAfdelingRef());
		bean.setLandRef( getLandRef());
		bean.setUserNameTest( getUserNameTest());
		bean.setPasswordTest( getPasswordTest());
		bean.setUserNameProd( getUserNameProd());
		bean.setPasswordProd( getPasswordProd());
		bean.setPurchaseOrdernumberPrefix( getPurchaseOrdernumberPrefix());
		return bean;
	}

	/**
	 * Two objects are equal when their trimmed keys match, their runtime classes are identical and
	 * they come from the same DB id. Checked exceptions from the getters are rethrown as
	 * RuntimeException, because equals cannot declare them.
	 */
	public boolean equals(Object object) {
		try {
			if (object == null || !(object instanceof IngisSettings_Impl)) {
				return false;
			}
			IngisSettings_Impl bo = (IngisSettings_Impl)object;
			 if (bo.getDataOmgeving() == null) {
				if (this.getDataOmgeving() != null) {
					return false;
				}
			} else if (!bo.getDataOmgeving().equals(this.getDataOmgeving())) {
				return false;
			}
			 if (bo.getAdministratie() == null) {
				if (this.getAdministratie() != null) {
					return false;
				}
			} else if (!bo.getAdministratie().equals(this.getAdministratie())) {
				return false;
			}
			if (bo.getClass() != this.getClass()) {
				return false;
			}
			if (bo.getDBId() == this.getDBId()) {
				return true;
			}
			return false;
		} catch(Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public void update(IngisSettingsDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * preSet runs once up front to check the transaction and snapshot the old key. holdUpdate is
	 * then raised, so each setter marks the object dirty without saving. The previous holdUpdate
	 * is restored even when a setter throws, in which case nothing more is written. Finally, one
	 * autoUpdate writes all changed fields at once.
	 */
	public void set(IngisSettingsDataBean bean) throws Exception {
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
		this.setDataOmgeving( bean.getDataOmgeving());
		this.setAdministratie( bean.getAdministratie());
		this.setTestURL( bean.getTestURL());
		this.setProdURL( bean.getProdURL());
		this.setBank1( bean.getBank1());
		this.setBank2( bean.getBank2());
		this.setUseInvoiceBankcode( bean.getUseInvoiceBankcode());
		this.setNaam1Ref( bean.getNaam1Ref());
		this.setNaam2Ref( bean.getNaam2Ref());
		this.setNaam3Ref( bean.getNaam3Ref());
		this.setNaam4Ref( bean.getNaam4Ref());
		this.setNaam5Ref( bean.getNaam5Ref());
		this.setStraatRef( bean.getStraatRef());
		this.setHuisnummerRef( bean.getHuisnummerRef());
		this.setAfdelingRef( bean.getAfdelingRef());
		this.setLandRef( bean.getLandRef());
		this.setUserNameTest( bean.getUserNameTest());
		this.setPasswordTest( bean.getPasswordTest());
		this.setUserNameProd( bean.getUserNameProd());
		this.setPasswordProd( bean.getPasswordProd());
		this.setPurchaseOrdernumberPrefix( bean.getPurchaseOrdernumberPrefix());
		}catch(Exception e) {
			throw e;
		}finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}

	/**
	 * An unsaved object is inserted whether or not it is dirty; a stored one is updated only when
	 * dirty. A clean stored object is left untouched.
	 */
	public void save() throws Exception {
		if (deleted) {
			throw new InvalidStateException(-1,"IngisSettings is deleted!");
		}
		if (!stored) {
			insert();
		} else if (dirty) {
			update();
		}
		updateDefered = false;
	}

	/**
	 * Inside an AtomicDBTransaction the connection comes from the transaction, so the statement
	 * joins it. The prepared statement is cached per connection under a fixed key and built only
	 * the first time. It sets all 21 columns and matches the row by the old key held in image,
	 * giving 23 parameters in the order below.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		} else {
			dbc = provider.getConnection();
		}
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.billing.db.IngisSettings.save");
		try{
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null) {
				prep = dbc.getPreparedStatement(key.toString()," UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+
				" SET "+pmd.getFieldName("DataOmgeving",provider)+" = ? , "+pmd.getFieldName("Administratie",provider)+" = ? , "+pmd.getFieldName("TestURL",provider)+" = ? , "+pmd.getFieldName("ProdURL",provider)+" = ? , "+pmd.getFieldName("Bank1",provider)+" = ? , "+pmd.getFieldName("Bank2",provider)+" = ? , "+pmd.getFieldName("useInvoiceBankcode",provider)+" = ? , "+pmd.getFieldName("Naam1Ref",provider)+" = ? , "+pmd.getFieldName("Naam2Ref",provider)+" = ? , "+pmd.getFieldName("Naam3Ref",provider)+" = ? , "+pmd.getFieldName("Naam4Ref",provider)+" = ? , "+pmd.getFieldName("Naam5Ref",provider)+" = ? , "+pmd.getFieldName("StraatRef",provider)+" = ? , "+pmd.getFieldName("HuisnummerRef",provider)+" = ? , "+pmd.getFieldName("AfdelingRef",provider)+" = ? , "+pmd.getFieldName("LandRef",provider)+" = ? , "+pmd.getFieldName("userNameTest",provider)+" = ? , "+pmd.getFieldName("passwordTest",provider)+" = ? , "+pmd.getFieldName("userNameProd",provider)+" = ? , "+pmd.getFieldName("passwordProd",provider)+" = ? , "+pmd.getFieldName("purchaseOrdernumberPrefix",provider)+" = ?  WHERE "+pmd.getFieldName("DataOmgeving",provider)+" = ?  AND  "+pmd.getFieldName("Administratie",provider)+" = ? ");
			}
			int parmIndex = 1;
		prep.setObject(parmIndex++,this.dataOmgeving,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.administratie,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.testURL,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.prodURL,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.bank1,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.bank2,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,new Boolean(this.useInvoiceBankcode),mapping.getJDBCTypeFor("boolean"));
		prep.setObject(parmIndex++,this.naam1Ref,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.naam2Ref,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.naam3Ref,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.naam4Ref,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.naam5Ref,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.straatRef,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.huisnummerRef,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.afdelingRef,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.landRef,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.userNameTest,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.passwordTest,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.userNameProd,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.passwordProd,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,this.purchaseOrdernumberPrefix,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,image.dataOmgeving,mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++,image.administratie,mapping.getJDBCTypeFor("String"));
		int n = prep.executeUpdate();
		// No row matched the old key, so the row was changed or removed elsewhere. rollback(true)
		// restores the snapshotted key into both the image and the fields before the error is
		// thrown.
		if(n == 0){
			rollback(true);
			throw new UpdateException("IngisSettings modified by other user!",this);
		}
		// The image now follows the newly written key, so the next update matches the row as it is
		// now.
		updateDBImage();
		dirty = false;
		stored = true;
		if(provider instanceof AtomicDBTransaction){
			if(!participatingInTransaction){
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}
		}catch(Exception e){
			// JSQL exceptions are rethrown without logging; other exceptions are logged first. The
			// connection is returned in every case.
			if(!(e instanceof JSQLException)){
				Log.error(e.getMessage());
			}
			throw e;
		}finally{
			provider.returnConnection(dbc);
		}
	}

	/**
	 * updateDBImage runs before stored is set, so a first transaction snapshot records
	 * stored=false; rollback can then drop the object back to unsaved and out of the cache. stored
	 * is raised before executing and reset to false on any failure. The object enters the
	 * persistence cache only after the row is written.
	 */
	private void insert() throws Exception{
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		} else {
			dbc = provider.getConnection();
		}
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.billing.db.IngisSettings.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.billing.db.IngisSettings.insert","INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "+pmd.getFieldName("DataOmgeving",provider)+", "+pmd.getFieldName("Administratie",provider)+", "+pmd.getFieldName("TestURL",provider)+", "+pmd.getFieldName("ProdURL",provider)+", "+pmd.getFieldName("Bank1",provider)+", "+pmd.getFieldName("Bank2",provider)+", "+pmd.getFieldName("useInvoiceBankcode",provider)+", "+pmd.getFieldName("Naam1Ref",provider)+", "+pmd.getFieldName("Naam2Ref",provider)+", "+pmd.getFieldName("Naam3Ref",provider)+", "+pmd.getFieldName("Naam4Ref",provider)+", "+pmd.getFieldName("Naam5Ref",provider)+", "+pmd.getFieldName("StraatRef",provider)+", "+pmd.getFieldName("HuisnummerRef",provider)+", "+pmd.getFieldName("AfdelingRef",provider)+", "+pmd.getFieldName("LandRef",provider)+", "+pmd.getFieldName("userNameTest",provider)+", "+pmd.getFieldName("passwordTest",provider)+", "+pmd.getFieldName("userNameProd",provider)+", "+pmd.getFieldName("passwordProd",provider)+", "+pmd.getFieldName("purchaseOrdernumberPrefix",provider)+") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}
			prep.setObject(1,this.dataOmgeving,mapping.getJDBCTypeFor("String"));
			prep.setObject(2,this.administratie,mapping.getJDBCTypeFor("String"));
			prep.setObject(3,this.testURL,mapping.getJDBCTypeFor("String"));
			prep.setObject(4,this.prodURL,mapping.getJDBCTypeFor("String"));
			prep.setObject(5,this.bank1,mapping.getJDBCTypeFor("String"));
			prep.setObject(6,this.bank2,mapping.getJDBCTypeFor("String"));
			prep.setObject(7,new Boolean(this.useInvoiceBankcode),mapping.getJDBCTypeFor("boolean"));
			prep.setObject(8,this.naam1Ref,mapping.getJDBCTypeFor("String"));
			prep.setObject(9,this.naam2Ref,mapping.getJDBCTypeFor("String"));
			prep.setObject(10,this.naam3Ref,mapping.getJDBCTypeFor("String"));
			prep.setObject(11,this.naam4Ref,mapping.getJDBCTypeFor("String"));
			prep.setObject(12,this.naam5Ref,mapping.getJDBCTypeFor("String"));
			prep.setObject(13,this.straatRef,mapping.getJDBCTypeFor("String"));
			prep.setObject(14,this.huisnummerRef,mapping.getJDBCTypeFor("String"));
			prep.setObject(15,this.afdelingRef,mapping.getJDBCTypeFor("String"));
			prep.setObject(16,this.landRef,mapping.getJDBCTypeFor("String"));
			prep.setObject(17,this.userNameTest,mapping.getJDBCTypeFor("String"));
			prep.setObject(18,this.passwordTest,mapping.getJDBCTypeFor("String"));
			prep.setObject(19,this.userNameProd,mapping.getJDBCTypeFor("String"));
			prep.setObject(20,this.passwordProd,mapping.getJDBCTypeFor("String"));
			prep.setObject(21,this.purchaseOrdernumberPrefix,mapping.getJDBCTypeFor("String"));
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			DBPersistenceManager.cache(this);
			if(provider instanceof AtomicDBTransaction){
				if(!participatingInTransaction){
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		}catch(CreateException e){
			stored = false;
			throw e;
		}catch(Exception e){
			stored = false;
			Log.error(e.getMessage());
			throw e;
		}finally{
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Skipped during construction. Otherwise it fails if a transaction is set but not started. The
	 * first change to a stored object snapshots its current key before any field is overwritten,
	 * and the object is marked dirty.
	 */
	public void preSet() throws Exception {
		if (underConstruction) {
			return;
		}
		validateProvider();
		if (currentDBImage == null && stored) {
			updateDBImage();
		}
		dirty = true;
	}

	/**
	 * Only an AtomicDBTransaction provider is checked; other providers are accepted as they are.
	 */
	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction)provider).isActive()) {
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
			}
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Applies only when the provider is an AtomicDBTransaction. Without force, the snapshot is
	 * filled once, when still null, so it keeps the state from the start of the transaction.
	 * commit passes true to move the snapshot to the committed state. currentDBImage must already
	 * be set.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction) {
			if (transactionImage == null) {
				transactionImage = new TransactionImage();
			}
			if (transactionImage.dbImage == null) {
				transactionImage.dbImage = new DBImage();
			}
			transactionImage.dbImage.dataOmgeving = currentDBImage.dataOmgeving;
			transactionImage.dbImage.administratie = currentDBImage.administratie;
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	/**
	 * Cached relations are dropped and any deferred write is forgotten. Without a snapshot nothing
	 * else changes. Only the key and the stored/deleted flags are restored; other attributes keep
	 * their in-memory values. includeBOFields also puts the old key back into the fields, which
	 * update uses after a conflict. An object that ends up unsaved is removed from the persistence
	 * cache.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null) {
			relationalCache.clear();
		}
		updateDefered = false;
		if (transactionImage == null) {
			return;
		}
		currentDBImage.dataOmgeving = transactionImage.dbImage.dataOmgeving;
		currentDBImage.administratie = transactionImage.dbImage.administratie;
		if (includeBOFields) {
			this.dataOmgeving = transactionImage.dbImage.dataOmgeving;
			this.administratie = transactionImage.dbImage.administratie;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if(!stored){
			DBPersistenceManager.removeFromCache(this);
		}
	}

	/**
	 * A deleted object leaves the persistence cache. Otherwise the snapshot is forced to the
	 * committed state, so a later rollback returns to this point rather than to an older one.
	 */
	public void commit() throws Exception {
		if(deleted){
			DBPersistenceManager.removeFromCache(this);
		}else{
			updateTransactionImage(true);
		}
		participatingInTransaction = false;
		updateDefered = false;
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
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
	 * Registers with the transaction at most once and then answers true. With a non-transactional
	 * provider, updateDefered stays false and autoUpdate saves immediately.
	 */
	protected boolean deferUpdate() throws Exception{
		if (!deferUpdates) {
			return false;
		}
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction)provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * The object is returned unchanged whether or not it was cached. Lists are fixated before
	 * being stored.
	 */
	public Object addCachedRelationObject(String relation, Object object) {
		if (!cacheRelations) {
			return object;
		}
		if (relationalCache == null) {
			relationalCache = new HashMap();
		}
		if (object instanceof ArrayListImpl) {
			((ArrayListImpl)object).fixate();
		}
		relationalCache.put(relation,object);
		return object;
	}

	/**
	 * A cached single object that has since been deleted reads as null. A cached list comes back
	 * as a base copy with deleted members removed. For example, [a, deleted b, c] yields [a, c];
	 * the x-- makes the element that shifted into slot x be checked too.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null) {
			return null;
		}
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl) {
			return ((BusinessObject_Impl)o).isDeleted() ? null:o;
		} else if (o instanceof ArrayListImpl) {
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();
			for (int x=0;x<list.size();x++) {
				if (((BusinessObject_Impl)list.get(x)).isDeleted()) {
					list.remove(x--);
				}
			}
			return list;
		}
		return o;
	}

	public void clearCachedRelation(String relation) {
		if (relationalCache != null) {
			relationalCache.remove(relation);
		}
	}

	/**
	 * Holds only the two key fields, as last known to be in the database.
	 */
	private static final class DBImage implements Serializable{
		private String dataOmgeving;
		private String administratie;
	}

	/**
	 * Snapshot taken when the transaction first touches the object: the key plus the stored and
	 * deleted flags that rollback puts back.
	 */
	private static final class TransactionImage implements Serializable{
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
