/*
 * Holds one stored source/journal pairing record of seventy column values and keeps it in step
 * with its database row. Values arrive from a row through loadData, from a bean through the bean
 * constructor or set, or one at a time through the setters. Every setter that changes a value goes
 * through preSet and then autoUpdate, which write the row at once through save. The write waits
 * only while set applies a whole bean or while an AtomicDBTransaction defers it. Two snapshots
 * drive persistence: currentDBImage is the last row state read or written and supplies the WHERE
 * values of the optimistic update, and transactionImage is the state at transaction start, which
 * rollback restores and commit moves forward. The rest of the class caches lookups of tolerances,
 * currencies, journal templates, grouping fields and derived flags, and clearTransientData
 * discards them.
 */
package nl.quarara.matching.db.impl;

import java.io.File;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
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
import nl.quarara.matching.Constants;
import nl.quarara.matching.FetchMethodBean;
import nl.quarara.matching.FetchMethodFISBean;
import nl.quarara.matching.FetchMethodFMSBean;
import nl.quarara.matching.FetchMethodScriptBean;
import nl.quarara.matching.FetchMethodStandardBean;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.boadapters.SourceBO;
import nl.quarara.matching.boadapters.ToleranceBO;
import nl.quarara.matching.db.Currency;
import nl.quarara.matching.db.CurrencyDataBean;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.GroupingField;
import nl.quarara.matching.db.GroupingFieldManagerFactory;
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.JrnTemplateManager;
import nl.quarara.matching.db.JrnTemplateManagerFactory;
import nl.quarara.matching.db.JrnTemplatePK;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceDataBean;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.script.fis.FISHelper;
import nl.quarara.quartz.SubmittedJobHelper;

import org.w3c.dom.DOMImplementation;

/**
 * Source/journal combination.
 */ 
public class MatchSource_Impl implements MatchSource, BusinessObject_Impl,DBTransactionListener {
	// ---------- Start of static code --------------------
	private static final String APPLICATION = "mm";
	/**
	 * Table and column names are not written into the SQL or the ResultSet reads. Each one is
	 * asked from this metadata with the current ConnectionProvider passed in, so the physical name
	 * is resolved for the provider in use at that moment.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataMatchSource.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();	
	
	protected static final boolean autoUpdate = true;
	/**
	 * Both switches are read from DBConfig once, when the class loads. A configuration change made
	 * after that does not reach instances of this class.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	
	/**
	 * updateDefered marks a write registered with the transaction through setDeferedForUpdate.
	 * holdUpdate stops the immediate save while set applies a bean. dirty marks values changed
	 * since the last write. stored means a row exists. underConstruction turns preSet and
	 * autoUpdate into no-ops while a constructor fills the fields.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate;
	protected boolean dirty;
	protected boolean stored;
	protected boolean deleted;
	protected boolean underConstruction;
	/**
	 * True once this object is registered as a listener of the current AtomicDBTransaction, so it
	 * is added only once. Commit and rollback clear it, and the next transaction registers the
	 * object again.
	 */
	protected boolean participatingInTransaction;
	/**
	 * Zero means the hash is not computed yet; see hashCode.
	 */
	protected int hashCode;
	/**
	 * Related objects cached by relation name. The map is transient, so serialization drops it,
	 * and it is rebuilt on demand through addCachedRelationObject.
	 */
	protected transient HashMap relationalCache;
	
	/**
	 * transactionImage is the rollback target taken at the first change inside a transaction.
	 * currentDBImage is the row state the database is taken to hold, and update binds it as its
	 * WHERE values. Both stay null until first needed.
	 */
	private TransactionImage transactionImage;
	private DBImage currentDBImage;
	
	/**
	 * Selects the database. Its id is part of the cache key, of equals and of hashCode, and every
	 * manager or helper lookup in this class passes it on.
	 */
	protected DBData dbd;

	/**
	 * Working values, one per table column. Getters return them as they stand, and each setter
	 * compares against them before it marks anything dirty.
	 */
	protected int matchSourceId;
	protected String applicationA;
	protected String sourceA;
	protected String applicationB;
	protected String sourceB;
	protected String description;
	protected int state;
	protected String stateInfo;
	protected boolean matchOnAmount;
	protected boolean matchOnPrice;
	protected boolean matchOnQuantity;
	protected boolean useDetailMatching;
	protected boolean useQtyPrice;
	protected boolean autoApprove;
	protected boolean confirmApprove;
	protected Timestamp lastRunMatch;
	protected Timestamp lastRunPre;
	protected Timestamp lastRunPost;
	protected String scriptA1In;
	protected String scriptA2In;
	protected boolean schedAIn;
	protected String scriptAOut;
	protected boolean schedAOut;
	protected String scriptB1In;
	protected String scriptB2In;
	protected boolean schedBIn;
	protected String scriptBOut;
	protected boolean schedBOut;
	protected String stdCurrency;
	protected boolean currencyChange;
	protected int decimalsRate;
	protected int decimalsQuantity;
	protected int decimalsPrice;
	protected String fetchMethod;
	protected String field01A;
	protected String field02A;
	protected String field03A;
	protected String field04A;
	protected String field05A;
	protected String field06A;
	protected String field07A;
	protected String field08A;
	protected String field09A;
	protected String field10A;
	protected String field11A;
	protected String field12A;
	protected String field13A;
	protected String field14A;
	protected String field15A;
	protected String field01B;
	protected String field02B;
	protected String field03B;
	protected String field04B;
	protected String field05B;
	protected String field06B;
	protected String field07B;
	protected String field08B;
	protected String field09B;
	protected String field10B;
	protected String field11B;
	protected String field12B;
	protected String field13B;
	protected String field14B;
	protected String field15B;
	protected int cCDATE;
	protected String fORMAT;
	protected int journal;
	protected String journal1;
	protected int table;
	protected String functionaris;

	/**
	 * Lazily filled lookup caches and derived flags. None of them follow later changes to the
	 * stored columns, so callers reset them with clearTransientData after such changes.
	 */
	private transient HashMap<String, Tolerance> tolerances;
	
	private transient HashMap<String, Currency> currencies;

	private transient HashMap<Integer, JrnTemplate> jrnTemplates;

	private transient Boolean calculateAcceptedPrice;

	private transient Boolean calculateAcceptedRate;

	private transient Boolean useDetailMatchingPrimary;
	
	private transient Boolean useDetailMatchingSecundary;

	private transient EventBO eventBO;

	/**
	 * Uses the default DBData of the application code held in APPLICATION.
	 */
	protected MatchSource_Impl()  throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	}
	
	/**
	 * Leaves a new, unstored object holding the defaults. Nothing is written until
	 * getMatchSourceId, save, or a setter called outside construction triggers the insert.
	 */
	protected MatchSource_Impl(DBData _dbd) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
	}		

	protected MatchSource_Impl(DBData _dbd, int _matchSourceId) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		// The underConstruction flag stops setMatchSourceId from validating a transaction or
		// saving. Without it, the getMatchSourceId call inside that setter would run assureStorage
		// and insert a row with id 0 before the new id is assigned.
		try{
			underConstruction = true;
			setMatchSourceId(_matchSourceId);
		}finally{
			underConstruction = false;
		}
	}		
	/** 
	 * Creates this object with the data of the given bean.
	 */
	protected MatchSource_Impl(DBData _dbd, MatchSourceDataBean bean) throws Exception {
		dbd = _dbd;
		// The exact class name is compared, so even a subclass of MatchSourceDataBean is rejected
		// with IllegalArgumentException before any field is touched.
		if (!bean.getClass().getName().equals("nl.quarara.matching.db.MatchSourceDataBean")){
			throw new IllegalArgumentException("JSQL: Tried to instantiate MatchSource with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.MatchSourceDataBean instead !");
		}
		initializeTheImplementationClass();
		// Values go through the setters, so null strings become empty and the currency is
		// upper-cased. underConstruction keeps each setter away from the database, and the finally
		// clears the flag even when a setter throws.
		try{
			underConstruction = true;
			setMatchSourceId(bean.getMatchSourceId());
			setApplicationA(bean.getApplicationA());
			setSourceA(bean.getSourceA());
			setApplicationB(bean.getApplicationB());
			setSourceB(bean.getSourceB());
			setDescription(bean.getDescription());
			setState(bean.getState());
			setStateInfo(bean.getStateInfo());
			setMatchOnAmount(bean.getMatchOnAmount());
			setMatchOnPrice(bean.getMatchOnPrice());
			setMatchOnQuantity(bean.getMatchOnQuantity());
			setUseDetailMatching(bean.getUseDetailMatching());
			setUseQtyPrice(bean.getUseQtyPrice());
			setAutoApprove(bean.getAutoApprove());
			setConfirmApprove(bean.getConfirmApprove());
			setLastRunMatch(bean.getLastRunMatch());
			setLastRunPre(bean.getLastRunPre());
			setLastRunPost(bean.getLastRunPost());
			setScriptA1In(bean.getScriptA1In());
			setScriptA2In(bean.getScriptA2In());
			setSchedAIn(bean.getSchedAIn());
			setScriptAOut(bean.getScriptAOut());
			setSchedAOut(bean.getSchedAOut());
			setScriptB1In(bean.getScriptB1In());
			setScriptB2In(bean.getScriptB2In());
			setSchedBIn(bean.getSchedBIn());
			setScriptBOut(bean.getScriptBOut());
			setSchedBOut(bean.getSchedBOut());
			setStdCurrency(bean.getStdCurrency());
			setCurrencyChange(bean.getCurrencyChange());
			setDecimalsRate(bean.getDecimalsRate());
			setDecimalsQuantity(bean.getDecimalsQuantity());
			setDecimalsPrice(bean.getDecimalsPrice());
			setFetchMethod(bean.getFetchMethod());
			setField01A(bean.getField01A());
			setField02A(bean.getField02A());
			setField03A(bean.getField03A());
			setField04A(bean.getField04A());
			setField05A(bean.getField05A());
			setField06A(bean.getField06A());
			setField07A(bean.getField07A());
			setField08A(bean.getField08A());
			setField09A(bean.getField09A());
			setField10A(bean.getField10A());
			setField11A(bean.getField11A());
			setField12A(bean.getField12A());
			setField13A(bean.getField13A());
			setField14A(bean.getField14A());
			setField15A(bean.getField15A());
			setField01B(bean.getField01B());
			setField02B(bean.getField02B());
			setField03B(bean.getField03B());
			setField04B(bean.getField04B());
			setField05B(bean.getField05B());
			setField06B(bean.getField06B());
			setField07B(bean.getField07B());
			setField08B(bean.getField08B());
			setField09B(bean.getField09B());
			setField10B(bean.getField10B());
			setField11B(bean.getField11B());
			setField12B(bean.getField12B());
			setField13B(bean.getField13B());
			setField14B(bean.getField14B());
			setField15B(bean.getField15B());
			setCCDATE(bean.getCCDATE());
			setFORMAT(bean.getFORMAT());
			setJournal(bean.getJournal());
			setJournal1(bean.getJournal1());
			setTable(bean.getTable());
			setFunctionaris(bean.getFunctionaris());
		}finally{
			underConstruction = false;
		}
	}
	
	/**
	 * Fills this object with data from the given resultset. 
	 */ 
	public MatchSource_Impl(DBData _dbd, ResultSet rs)throws Exception{
		// The object is marked stored because it mirrors an existing row. currentDBImage stays
		// null until the first change makes preSet take a snapshot.
		dbd = _dbd;
		loadData(rs);
		stored = true;
	}

	/**
	 * Resets every field to its default, then overwrites each one from the column that the
	 * metadata names. Values are assigned directly rather than through the setters, so a null
	 * string read from the row stays null here instead of becoming empty.
	 */
	public void loadData(ResultSet rs) throws Exception {
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();
		matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId",provider));		
		applicationA = rs.getString(pmd.getFieldName("Application_A",provider));		
		sourceA = rs.getString(pmd.getFieldName("Source_A",provider));		
		applicationB = rs.getString(pmd.getFieldName("Application_B",provider));		
		sourceB = rs.getString(pmd.getFieldName("Source_B",provider));		
		description = rs.getString(pmd.getFieldName("Description",provider));		
		state = rs.getInt(pmd.getFieldName("State",provider));		
		stateInfo = rs.getString(pmd.getFieldName("StateInfo",provider));		
		matchOnAmount = rs.getBoolean(pmd.getFieldName("MatchOnAmount",provider));		
		matchOnPrice = rs.getBoolean(pmd.getFieldName("MatchOnPrice",provider));		
		matchOnQuantity = rs.getBoolean(pmd.getFieldName("MatchOnQuantity",provider));		
		useDetailMatching = rs.getBoolean(pmd.getFieldName("UseDetailMatching",provider));		
		useQtyPrice = rs.getBoolean(pmd.getFieldName("UseQtyPrice",provider));		
		autoApprove = rs.getBoolean(pmd.getFieldName("AutoApprove",provider));		
		confirmApprove = rs.getBoolean(pmd.getFieldName("ConfirmApprove",provider));		
		lastRunMatch = rs.getTimestamp(pmd.getFieldName("LastRunMatch",provider));		
		lastRunPre = rs.getTimestamp(pmd.getFieldName("LastRunPre",provider));		
		lastRunPost = rs.getTimestamp(pmd.getFieldName("LastRunPost",provider));		
		scriptA1In = rs.getString(pmd.getFieldName("Script_A1_in",provider));		
		scriptA2In = rs.getString(pmd.getFieldName("Script_A2_in",provider));		
		schedAIn = rs.getBoolean(pmd.getFieldName("Sched_A_in",provider));		
		scriptAOut = rs.getString(pmd.getFieldName("Script_A_out",provider));		
		schedAOut = rs.getBoolean(pmd.getFieldName("Sched_A_out",provider));		
		scriptB1In = rs.getString(pmd.getFieldName("Script_B1_in",provider));		
		scriptB2In = rs.getString(pmd.getFieldName("Script_B2_in",provider));		
		schedBIn = rs.getBoolean(pmd.getFieldName("Sched_B_in",provider));		
		scriptBOut = rs.getString(pmd.getFieldName("Script_B_out",provider));		
		schedBOut = rs.getBoolean(pmd.getFieldName("Sched_B_out",provider));		
		stdCurrency = rs.getString(pmd.getFieldName("StdCurrency",provider));		
		currencyChange = rs.getBoolean(pmd.getFieldName("CurrencyChange",provider));		
		decimalsRate = rs.getInt(pmd.getFieldName("DecimalsRate",provider));		
		decimalsQuantity = rs.getInt(pmd.getFieldName("DecimalsQuantity",provider));		
		decimalsPrice = rs.getInt(pmd.getFieldName("DecimalsPrice",provider));		
		fetchMethod = rs.getString(pmd.getFieldName("FetchMethod",provider));		
		field01A = rs.getString(pmd.getFieldName("Field01_A",provider));		
		field02A = rs.getString(pmd.getFieldName("Field02_A",provider));		
		field03A = rs.getString(pmd.getFieldName("Field03_A",provider));		
		field04A = rs.getString(pmd.getFieldName("Field04_A",provider));		
		field05A = rs.getString(pmd.getFieldName("Field05_A",provider));		
		field06A = rs.getString(pmd.getFieldName("Field06_A",provider));		
		field07A = rs.getString(pmd.getFieldName("Field07_A",provider));		
		field08A = rs.getString(pmd.getFieldName("Field08_A",provider));		
		field09A = rs.getString(pmd.getFieldName("Field09_A",provider));		
		field10A = rs.getString(pmd.getFieldName("Field10_A",provider));		
		field11A = rs.getString(pmd.getFieldName("Field11_A",provider));		
		field12A = rs.getString(pmd.getFieldName("Field12_A",provider));		
		field13A = rs.getString(pmd.getFieldName("Field13_A",provider));		
		field14A = rs.getString(pmd.getFieldName("Field14_A",provider));		
		field15A = rs.getString(pmd.getFieldName("Field15_A",provider));		
		field01B = rs.getString(pmd.getFieldName("Field01_B",provider));		
		field02B = rs.getString(pmd.getFieldName("Field02_B",provider));		
		field03B = rs.getString(pmd.getFieldName("Field03_B",provider));		
		field04B = rs.getString(pmd.getFieldName("Field04_B",provider));		
		field05B = rs.getString(pmd.getFieldName("Field05_B",provider));		
		field06B = rs.getString(pmd.getFieldName("Field06_B",provider));		
		field07B = rs.getString(pmd.getFieldName("Field07_B",provider));		
		field08B = rs.getString(pmd.getFieldName("Field08_B",provider));		
		field09B = rs.getString(pmd.getFieldName("Field09_B",provider));		
		field10B = rs.getString(pmd.getFieldName("Field10_B",provider));		
		field11B = rs.getString(pmd.getFieldName("Field11_B",provider));		
		field12B = rs.getString(pmd.getFieldName("Field12_B",provider));		
		field13B = rs.getString(pmd.getFieldName("Field13_B",provider));		
		field14B = rs.getString(pmd.getFieldName("Field14_B",provider));		
		field15B = rs.getString(pmd.getFieldName("Field15_B",provider));		
		cCDATE = rs.getInt(pmd.getFieldName("CCDATE",provider));		
		fORMAT = rs.getString(pmd.getFieldName("FORMAT",provider));		
		journal = rs.getInt(pmd.getFieldName("Journal",provider));		
		journal1 = rs.getString(pmd.getFieldName("Journal1",provider));		
		table = rs.getInt(pmd.getFieldName("table",provider));		
		functionaris = rs.getString(pmd.getFieldName("Functionaris",provider));		
		// Dropping the image forces a new snapshot. If a transaction snapshot already exists, the
		// image is rebuilt at once from the reloaded values. updateTransactionImage then leaves
		// the older snapshot alone, because it copies only when none exists or when forced.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * The provider is looked up anew on each call rather than kept in a field. A setter, save or
	 * delete therefore always sees the provider that is current at that moment.
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}
	
	/**
	 * Goes through getMatchSourceId, so asking a new object for its key can insert it first.
	 */
	public Object getPrimaryKey() throws Exception {
		return new Integer(getMatchSourceId());
	}


	/**
		Match-Source-ID     
	 */	
	public int getMatchSourceId()throws Exception{
		// This is the only column getter that calls assureStorage. Reading the id of an object
		// that has no row yet inserts it, or registers a deferred write, so the id returned is the
		// one being stored. The other getters return their field without any database access.
		assureStorage();
		return matchSourceId;
	}
		
	/**
		Application A              (Mainframe)     
	 */	
	public String getApplicationA()throws Exception{
		// Like every column getter except getMatchSourceId, this returns the field with no
		// database access. After loadData it can be null when the column was null.
		return applicationA;
	}
		
	/**
		Source A              (Journal)       
	 */	
	public String getSourceA()throws Exception{
		return sourceA;
	}
		
	/**
		Application B              (Mainframe)     
	 */	
	public String getApplicationB()throws Exception{
		return applicationB;
	}
		
	/**
		Source B              (Journal)       
	 */	
	public String getSourceB()throws Exception{
		return sourceB;
	}
		
	/**
		Description                       
	 */	
	public String getDescription()throws Exception{
		return description;
	}
		
	/**
		Status                            
	 */	
	public int getState()throws Exception{
		return state;
	}
		
	/**
		StateInfo                         
	 */	
	public String getStateInfo()throws Exception{
		return stateInfo;
	}
		
	/**
		Matching op bedrag                
	 */	
	public boolean getMatchOnAmount()throws Exception{
		return matchOnAmount;
	}
		
	/**
		Matching op prijs                 
	 */	
	public boolean getMatchOnPrice()throws Exception{
		return matchOnPrice;
	}
		
	/**
		Matching op aantal                
	 */	
	public boolean getMatchOnQuantity()throws Exception{
		return matchOnQuantity;
	}
		
	/**
		Detail matching activeren          
	 */	
	public boolean getUseDetailMatching()throws Exception{
		return useDetailMatching;
	}
		
	/**
		Hoofdsoort waarderingen?           
	 */	
	public boolean getUseQtyPrice()throws Exception{
		return useQtyPrice;
	}
		
	/**
		Automatisch goedkeuren             
	 */	
	public boolean getAutoApprove()throws Exception{
		return autoApprove;
	}
		
	/**
		- Bevestigen                       
	 */	
	public boolean getConfirmApprove()throws Exception{
		return confirmApprove;
	}
		
	/**
		Last Run: Matching                
	 */	
	public Timestamp getLastRunMatch()throws Exception{
		return lastRunMatch;
	}
		
	/**
		Last Run: Pre-processing          
	 */	
	public Timestamp getLastRunPre()throws Exception{
		return lastRunPre;
	}
		
	/**
		Last Run: Post processing         
	 */	
	public Timestamp getLastRunPost()throws Exception{
		return lastRunPost;
	}
		
	/**
		Script A: Pre-Processing #1       
	 */	
	public String getScriptA1In()throws Exception{
		return scriptA1In;
	}
		
	/**
		Script A: Pre-Processing #2       
	 */	
	public String getScriptA2In()throws Exception{
		return scriptA2In;
	}
		
	/**
		Inlezen journaal zet matching op   
	 */	
	public boolean getSchedAIn()throws Exception{
		return schedAIn;
	}
		
	/**
		Script A: Post-Processing          
	 */	
	public String getScriptAOut()throws Exception{
		return scriptAOut;
	}
		
	/**
		Uitspelen zet matching op          
	 */	
	public boolean getSchedAOut()throws Exception{
		return schedAOut;
	}
		
	/**
		Script B: Pre-Processing #1        
	 */	
	public String getScriptB1In()throws Exception{
		return scriptB1In;
	}
		
	/**
		Script B: Pre-Processing #2        
	 */	
	public String getScriptB2In()throws Exception{
		return scriptB2In;
	}
		
	/**
		Inlezen journaal zet matching op   
	 */	
	public boolean getSchedBIn()throws Exception{
		return schedBIn;
	}
		
	/**
		Script B: Post-Processing          
	 */	
	public String getScriptBOut()throws Exception{
		return scriptBOut;
	}
		
	/**
		Uitspelen zet matching op          
	 */	
	public boolean getSchedBOut()throws Exception{
		return schedBOut;
	}
		
	/**
		Standaard valuta voor matching journal
	 */	
	public String getStdCurrency()throws Exception{
		return stdCurrency;
	}
		
	/**
		Wisselkoers ta 100 accept          
	 */	
	public boolean getCurrencyChange()throws Exception{
		return currencyChange;
	}
		
	/**
		Aantal decimalen koers             
	 */	
	public int getDecimalsRate()throws Exception{
		return decimalsRate;
	}
		
	/**
		Aantal decimalen aantal            
	 */	
	public int getDecimalsQuantity()throws Exception{
		return decimalsQuantity;
	}
		
	/**
		Aantal decimalen prijs             
	 */	
	public int getDecimalsPrice()throws Exception{
		return decimalsPrice;
	}
		
	/**
		Methode journaal-ophaling          
	 */	
	public String getFetchMethod()throws Exception{
		return fetchMethod;
	}
		
	/**
		Veldnaam #1 journal A             
	 */	
	public String getField01A()throws Exception{
		return field01A;
	}
		
	/**
		Veldnaam #2 journal A             
	 */	
	public String getField02A()throws Exception{
		return field02A;
	}
		
	/**
		Veldnaam #3 journal A             
	 */	
	public String getField03A()throws Exception{
		return field03A;
	}
		
	/**
		Veldnaam #4 journal A             
	 */	
	public String getField04A()throws Exception{
		return field04A;
	}
		
	/**
		Veldnaam #5 journal A             
	 */	
	public String getField05A()throws Exception{
		return field05A;
	}
		
	/**
		Veldnaam #6 journal A             
	 */	
	public String getField06A()throws Exception{
		return field06A;
	}
		
	/**
		Veldnaam #7 journal A             
	 */	
	public String getField07A()throws Exception{
		return field07A;
	}
		
	/**
		Veldnaam #8 journal A             
	 */	
	public String getField08A()throws Exception{
		return field08A;
	}
		
	/**
		Veldnaam #9 journal A             
	 */	
	public String getField09A()throws Exception{
		return field09A;
	}
		
	/**
		Veldnaam #10 journal A            
	 */	
	public String getField10A()throws Exception{
		return field10A;
	}
		
	/**
		Veldnaam #11 journal A            
	 */	
	public String getField11A()throws Exception{
		return field11A;
	}
		
	/**
		Veldnaam #12 journal A            
	 */	
	public String getField12A()throws Exception{
		return field12A;
	}
		
	/**
		Veldnaam #13 journal A            
	 */	
	public String getField13A()throws Exception{
		return field13A;
	}
		
	/**
		Veldnaam #14 journal A            
	 */	
	public String getField14A()throws Exception{
		return field14A;
	}
		
	/**
		Veldnaam #15 journal A            
	 */	
	public String getField15A()throws Exception{
		return field15A;
	}
		
	/**
		Veldnaam #1 journal B             
	 */	
	public String getField01B()throws Exception{
		return field01B;
	}
		
	/**
		Veldnaam #2 journal B             
	 */	
	public String getField02B()throws Exception{
		return field02B;
	}
		
	/**
		Veldnaam #3 journal B             
	 */	
	public String getField03B()throws Exception{
		return field03B;
	}
		
	/**
		Veldnaam #4 journal B             
	 */	
	public String getField04B()throws Exception{
		return field04B;
	}
		
	/**
		Veldnaam #5 journal B             
	 */	
	public String getField05B()throws Exception{
		return field05B;
	}
		
	/**
		Veldnaam #6 journal B             
	 */	
	public String getField06B()throws Exception{
		return field06B;
	}
		
	/**
		Veldnaam #7 journal B             
	 */	
	public String getField07B()throws Exception{
		return field07B;
	}
		
	/**
		Veldnaam #8 journal B             
	 */	
	public String getField08B()throws Exception{
		return field08B;
	}
		
	/**
		Veldnaam #9 journal B             
	 */	
	public String getField09B()throws Exception{
		return field09B;
	}
		
	/**
		Veldnaam #10 journal B            
	 */	
	public String getField10B()throws Exception{
		return field10B;
	}
		
	/**
		Veldnaam #11 journal B            
	 */	
	public String getField11B()throws Exception{
		return field11B;
	}
		
	/**
		Veldnaam #12 journal B            
	 */	
	public String getField12B()throws Exception{
		return field12B;
	}
		
	/**
		Veldnaam #13 journal B            
	 */	
	public String getField13B()throws Exception{
		return field13B;
	}
		
	/**
		Veldnaam #14 journal B            
	 */	
	public String getField14B()throws Exception{
		return field14B;
	}
		
	/**
		Veldnaam #15 journal B            
	 */	
	public String getField15B()throws Exception{
		return field15B;
	}
		
	/**
	 * Starts at 99, set in initializeTheImplementationClass.
	 */
	public int getCCDATE()throws Exception{
		return cCDATE;
	}
		
	/**
		Journaal-formaat (1 = legacy, 2=CC)
	 */	
	public String getFORMAT()throws Exception{
		return fORMAT;
	}
		
	/**
		Nhr.Journaal               
	 */	
	public int getJournal()throws Exception{
		return journal;
	}
		
	/**
		Journaal               
	 */	
	public String getJournal1()throws Exception{
		return journal1;
	}
		
	/**
		Nr.Des               
	 */	
	public int getTable()throws Exception{
		return table;
	}
		
	/**
		Functionaris               
	 */	
	public String getFunctionaris()throws Exception{
		return functionaris;
	}
	

	/**
	Set method for matchSourceId
     */
	public void setMatchSourceId(int _matchSourceId)throws Exception{
		// The comparison reads the current id through getMatchSourceId, which runs assureStorage.
		// Outside a constructor, changing the id of an unstored object therefore first inserts the
		// row under the old id and then updates that row to the new id, unless the transaction
		// defers the write.
		if (_matchSourceId == getMatchSourceId()){
			return;
		}
		preSet();
		this.matchSourceId = _matchSourceId;
		autoUpdate();
	}
		
	/**
	Set method for applicationA
     */
	public void setApplicationA(String _applicationA)throws Exception{
		// Null is kept as an empty string, so after this setter the field is never null. An equal
		// value returns before preSet, leaving dirty and both images unchanged.
		if (_applicationA == null) _applicationA = "";
		if (_applicationA.equals(getApplicationA())){
			return;
		}
		// preSet must run before the assignment. For a stored object this keeps the previous value
		// in the image, which the WHERE clause of update compares against.
		preSet();
		this.applicationA = _applicationA;
		// Writes straight away unless set holds the update or the transaction defers it; see
		// autoUpdate.
		autoUpdate();
	}
		
	/**
	Set method for sourceA
     */
	public void setSourceA(String _sourceA)throws Exception{
		if (_sourceA == null) _sourceA = "";
		if (_sourceA.equals(getSourceA())){
			return;
		}
		preSet();
		this.sourceA = _sourceA;
		autoUpdate();
	}
		
	/**
	Set method for applicationB
     */
	public void setApplicationB(String _applicationB)throws Exception{
		if (_applicationB == null) _applicationB = "";
		if (_applicationB.equals(getApplicationB())){
			return;
		}
		preSet();
		this.applicationB = _applicationB;
		autoUpdate();
	}
		
	/**
	Set method for sourceB
     */
	public void setSourceB(String _sourceB)throws Exception{
		if (_sourceB == null) _sourceB = "";
		if (_sourceB.equals(getSourceB())){
			return;
		}
		preSet();
		this.sourceB = _sourceB;
		autoUpdate();
	}
		
	/**
	Set method for description
     */
	public void setDescription(String _description)throws Exception{
		if (_description == null) _description = "";
		if (_description.equals(getDescription())){
			return;
		}
		preSet();
		this.description = _description;
		autoUpdate();
	}
		
	/**
	Set method for state
     */
	public void setState(int _state)throws Exception{
		// Number and boolean setters compare by value, so setting the same value again is a no-op
		// that never reaches preSet.
		if (_state == getState()){
			return;
		}
		preSet();
		this.state = _state;
		autoUpdate();
	}
		
	/**
	Set method for stateInfo
     */
	public void setStateInfo(String _stateInfo)throws Exception{
		if (_stateInfo == null) _stateInfo = "";
		if (_stateInfo.equals(getStateInfo())){
			return;
		}
		preSet();
		this.stateInfo = _stateInfo;
		autoUpdate();
	}
		
	/**
	Set method for matchOnAmount
     */
	public void setMatchOnAmount(boolean _matchOnAmount)throws Exception{
		if (_matchOnAmount == getMatchOnAmount()){
			return;
		}
		preSet();
		this.matchOnAmount = _matchOnAmount;
		autoUpdate();
	}
		
	/**
	Set method for matchOnPrice
     */
	public void setMatchOnPrice(boolean _matchOnPrice)throws Exception{
		if (_matchOnPrice == getMatchOnPrice()){
			return;
		}
		preSet();
		this.matchOnPrice = _matchOnPrice;
		autoUpdate();
	}
		
	/**
	Set method for matchOnQuantity
     */
	public void setMatchOnQuantity(boolean _matchOnQuantity)throws Exception{
		if (_matchOnQuantity == getMatchOnQuantity()){
			return;
		}
		preSet();
		this.matchOnQuantity = _matchOnQuantity;
		autoUpdate();
	}
		
	/**
	Set method for useDetailMatching
     */
	public void setUseDetailMatching(boolean _useDetailMatching)throws Exception{
		if (_useDetailMatching == getUseDetailMatching()){
			return;
		}
		preSet();
		this.useDetailMatching = _useDetailMatching;
		autoUpdate();
	}
		
	/**
	Set method for useQtyPrice
     */
	public void setUseQtyPrice(boolean _useQtyPrice)throws Exception{
		if (_useQtyPrice == getUseQtyPrice()){
			return;
		}
		preSet();
		this.useQtyPrice = _useQtyPrice;
		autoUpdate();
	}
		
	/**
	Set method for autoApprove
     */
	public void setAutoApprove(boolean _autoApprove)throws Exception{
		if (_autoApprove == getAutoApprove()){
			return;
		}
		preSet();
		this.autoApprove = _autoApprove;
		autoUpdate();
	}
		
	/**
	Set method for confirmApprove
     */
	public void setConfirmApprove(boolean _confirmApprove)throws Exception{
		if (_confirmApprove == getConfirmApprove()){
			return;
		}
		preSet();
		this.confirmApprove = _confirmApprove;
		autoUpdate();
	}
		
	/**
	Set method for lastRunMatch
     */
	public void setLastRunMatch(Timestamp _lastRunMatch)throws Exception{
		// The comparison handles null: two nulls count as equal. A null argument is kept as null
		// rather than replaced, so insert and update later bind SQL NULL for this column.
		if (_lastRunMatch == null ? getLastRunMatch() == null : _lastRunMatch.equals(getLastRunMatch())){
			return;
		}
		preSet();
		this.lastRunMatch = _lastRunMatch;
		autoUpdate();
	}
		
	/**
	Set method for lastRunPre
     */
	public void setLastRunPre(Timestamp _lastRunPre)throws Exception{
		if (_lastRunPre == null ? getLastRunPre() == null : _lastRunPre.equals(getLastRunPre())){
			return;
		}
		preSet();
		this.lastRunPre = _lastRunPre;
		autoUpdate();
	}
		
	/**
	Set method for lastRunPost
     */
	public void setLastRunPost(Timestamp _lastRunPost)throws Exception{
		if (_lastRunPost == null ? getLastRunPost() == null : _lastRunPost.equals(getLastRunPost())){
			return;
		}
		preSet();
		this.lastRunPost = _lastRunPost;
		autoUpdate();
	}
		
	/**
	Set method for scriptA1In
     */
	public void setScriptA1In(String _scriptA1In)throws Exception{
		if (_scriptA1In == null) _scriptA1In = "";
		if (_scriptA1In.equals(getScriptA1In())){
			return;
		}
		preSet();
		this.scriptA1In = _scriptA1In;
		autoUpdate();
	}
		
	/**
	Set method for scriptA2In
     */
	public void setScriptA2In(String _scriptA2In)throws Exception{
		if (_scriptA2In == null) _scriptA2In = "";
		if (_scriptA2In.equals(getScriptA2In())){
			return;
		}
		preSet();
		this.scriptA2In = _scriptA2In;
		autoUpdate();
	}
		
	/**
	Set method for schedAIn
     */
	public void setSchedAIn(boolean _schedAIn)throws Exception{
		if (_schedAIn == getSchedAIn()){
			return;
		}
		preSet();
		this.schedAIn = _schedAIn;
		autoUpdate();
	}
		
	/**
	Set method for scriptAOut
     */
	public void setScriptAOut(String _scriptAOut)throws Exception{
		if (_scriptAOut == null) _scriptAOut = "";
		if (_scriptAOut.equals(getScriptAOut())){
			return;
		}
		preSet();
		this.scriptAOut = _scriptAOut;
		autoUpdate();
	}
		
	/**
	Set method for schedAOut
     */
	public void setSchedAOut(boolean _schedAOut)throws Exception{
		if (_schedAOut == getSchedAOut()){
			return;
		}
		preSet();
		this.schedAOut = _schedAOut;
		autoUpdate();
	}
		
	/**
	Set method for scriptB1In
     */
	public void setScriptB1In(String _scriptB1In)throws Exception{
		if (_scriptB1In == null) _scriptB1In = "";
		if (_scriptB1In.equals(getScriptB1In())){
			return;
		}
		preSet();
		this.scriptB1In = _scriptB1In;
		autoUpdate();
	}
		
	/**
	Set method for scriptB2In
     */
	public void setScriptB2In(String _scriptB2In)throws Exception{
		if (_scriptB2In == null) _scriptB2In = "";
		if (_scriptB2In.equals(getScriptB2In())){
			return;
		}
		preSet();
		this.scriptB2In = _scriptB2In;
		autoUpdate();
	}
		
	/**
	Set method for schedBIn
     */
	public void setSchedBIn(boolean _schedBIn)throws Exception{
		if (_schedBIn == getSchedBIn()){
			return;
		}
		preSet();
		this.schedBIn = _schedBIn;
		autoUpdate();
	}
		
	/**
	Set method for scriptBOut
     */
	public void setScriptBOut(String _scriptBOut)throws Exception{
		if (_scriptBOut == null) _scriptBOut = "";
		if (_scriptBOut.equals(getScriptBOut())){
			return;
		}
		preSet();
		this.scriptBOut = _scriptBOut;
		autoUpdate();
	}
		
	/**
	Set method for schedBOut
     */
	public void setSchedBOut(boolean _schedBOut)throws Exception{
		if (_schedBOut == getSchedBOut()){
			return;
		}
		preSet();
		this.schedBOut = _schedBOut;
		autoUpdate();
	}
		
	/**
	Set method for stdCurrency
     */
	public void setStdCurrency(String _stdCurrency)throws Exception{
		// Upper-cases the value first and falls back to EUR on null. Passing "eur" to an object
		// that already holds "EUR" is therefore a no-op. Unlike the other string setters, an empty
		// string is kept as it is.
		if (_stdCurrency != null) _stdCurrency = _stdCurrency.toUpperCase();
		if (_stdCurrency == null) _stdCurrency = "EUR";
		if (_stdCurrency.equals(getStdCurrency())){
			return;
		}
		preSet();
		this.stdCurrency = _stdCurrency;
		autoUpdate();
	}
		
	/**
	Set method for currencyChange
     */
	public void setCurrencyChange(boolean _currencyChange)throws Exception{
		if (_currencyChange == getCurrencyChange()){
			return;
		}
		preSet();
		this.currencyChange = _currencyChange;
		autoUpdate();
	}
		
	/**
	Set method for decimalsRate
     */
	public void setDecimalsRate(int _decimalsRate)throws Exception{
		if (_decimalsRate == getDecimalsRate()){
			return;
		}
		preSet();
		this.decimalsRate = _decimalsRate;
		autoUpdate();
	}
		
	/**
	Set method for decimalsQuantity
     */
	public void setDecimalsQuantity(int _decimalsQuantity)throws Exception{
		if (_decimalsQuantity == getDecimalsQuantity()){
			return;
		}
		preSet();
		this.decimalsQuantity = _decimalsQuantity;
		autoUpdate();
	}
		
	/**
	Set method for decimalsPrice
     */
	public void setDecimalsPrice(int _decimalsPrice)throws Exception{
		if (_decimalsPrice == getDecimalsPrice()){
			return;
		}
		preSet();
		this.decimalsPrice = _decimalsPrice;
		autoUpdate();
	}
		
	/**
	Set method for fetchMethod
     */
	public void setFetchMethod(String _fetchMethod)throws Exception{
		// getCurrency and getFetchMethodBean later split this text on "/", and its first part
		// selects the kind of fetch. An empty string makes getFetchMethodBean return null.
		if (_fetchMethod == null) _fetchMethod = "";
		if (_fetchMethod.equals(getFetchMethod())){
			return;
		}
		preSet();
		this.fetchMethod = _fetchMethod;
		autoUpdate();
	}
		
	/**
	Set method for field01A
     */
	public void setField01A(String _field01A)throws Exception{
		if (_field01A == null) _field01A = "";
		if (_field01A.equals(getField01A())){
			return;
		}
		preSet();
		this.field01A = _field01A;
		autoUpdate();
	}
		
	/**
	Set method for field02A
     */
	public void setField02A(String _field02A)throws Exception{
		if (_field02A == null) _field02A = "";
		if (_field02A.equals(getField02A())){
			return;
		}
		preSet();
		this.field02A = _field02A;
		autoUpdate();
	}
		
	/**
	Set method for field03A
     */
	public void setField03A(String _field03A)throws Exception{
		if (_field03A == null) _field03A = "";
		if (_field03A.equals(getField03A())){
			return;
		}
		preSet();
		this.field03A = _field03A;
		autoUpdate();
	}
		
	/**
	Set method for field04A
     */
	public void setField04A(String _field04A)throws Exception{
		if (_field04A == null) _field04A = "";
		if (_field04A.equals(getField04A())){
			return;
		}
		preSet();
		this.field04A = _field04A;
		autoUpdate();
	}
		
	/**
	Set method for field05A
     */
	public void setField05A(String _field05A)throws Exception{
		if (_field05A == null) _field05A = "";
		if (_field05A.equals(getField05A())){
			return;
		}
		preSet();
		this.field05A = _field05A;
		autoUpdate();
	}
		
	/**
	Set method for field06A
     */
	public void setField06A(String _field06A)throws Exception{
		if (_field06A == null) _field06A = "";
		if (_field06A.equals(getField06A())){
			return;
		}
		preSet();
		this.field06A = _field06A;
		autoUpdate();
	}
		
	/**
	Set method for field07A
     */
	public void setField07A(String _field07A)throws Exception{
		if (_field07A == null) _field07A = "";
		if (_field07A.equals(getField07A())){
			return;
		}
		preSet();
		this.field07A = _field07A;
		autoUpdate();
	}
		
	/**
	Set method for field08A
     */
	public void setField08A(String _field08A)throws Exception{
		if (_field08A == null) _field08A = "";
		if (_field08A.equals(getField08A())){
			return;
		}
		preSet();
		this.field08A = _field08A;
		autoUpdate();
	}
		
	/**
	Set method for field09A
     */
	public void setField09A(String _field09A)throws Exception{
		if (_field09A == null) _field09A = "";
		if (_field09A.equals(getField09A())){
			return;
		}
		preSet();
		this.field09A = _field09A;
		autoUpdate();
	}
		
	/**
	Set method for field10A
     */
	public void setField10A(String _field10A)throws Exception{
		if (_field10A == null) _field10A = "";
		if (_field10A.equals(getField10A())){
			return;
		}
		preSet();
		this.field10A = _field10A;
		autoUpdate();
	}
		
	/**
	Set method for field11A
     */
	public void setField11A(String _field11A)throws Exception{
		if (_field11A == null) _field11A = "";
		if (_field11A.equals(getField11A())){
			return;
		}
		preSet();
		this.field11A = _field11A;
		autoUpdate();
	}
		
	/**
	Set method for field12A
     */
	public void setField12A(String _field12A)throws Exception{
		if (_field12A == null) _field12A = "";
		if (_field12A.equals(getField12A())){
			return;
		}
		preSet();
		this.field12A = _field12A;
		autoUpdate();
	}
		
	/**
	Set method for field13A
     */
	public void setField13A(String _field13A)throws Exception{
		if (_field13A == null) _field13A = "";
		if (_field13A.equals(getField13A())){
			return;
		}
		preSet();
		this.field13A = _field13A;
		autoUpdate();
	}
		
	/**
	Set method for field14A
     */
	public void setField14A(String _field14A)throws Exception{
		if (_field14A == null) _field14A = "";
		if (_field14A.equals(getField14A())){
			return;
		}
		preSet();
		this.field14A = _field14A;
		autoUpdate();
	}
		
	/**
	Set method for field15A
     */
	public void setField15A(String _field15A)throws Exception{
		if (_field15A == null) _field15A = "";
		if (_field15A.equals(getField15A())){
			return;
		}
		preSet();
		this.field15A = _field15A;
		autoUpdate();
	}
		
	/**
	Set method for field01B
     */
	public void setField01B(String _field01B)throws Exception{
		if (_field01B == null) _field01B = "";
		if (_field01B.equals(getField01B())){
			return;
		}
		preSet();
		this.field01B = _field01B;
		autoUpdate();
	}
		
	/**
	Set method for field02B
     */
	public void setField02B(String _field02B)throws Exception{
		if (_field02B == null) _field02B = "";
		if (_field02B.equals(getField02B())){
			return;
		}
		preSet();
		this.field02B = _field02B;
		autoUpdate();
	}
		
	/**
	Set method for field03B
     */
	public void setField03B(String _field03B)throws Exception{
		if (_field03B == null) _field03B = "";
		if (_field03B.equals(getField03B())){
			return;
		}
		preSet();
		this.field03B = _field03B;
		autoUpdate();
	}
		
	/**
	Set method for field04B
     */
	public void setField04B(String _field04B)throws Exception{
		if (_field04B == null) _field04B = "";
		if (_field04B.equals(getField04B())){
			return;
		}
		preSet();
		this.field04B = _field04B;
		autoUpdate();
	}
		
	/**
	Set method for field05B
     */
	public void setField05B(String _field05B)throws Exception{
		if (_field05B == null) _field05B = "";
		if (_field05B.equals(getField05B())){
			return;
		}
		preSet();
		this.field05B = _field05B;
		autoUpdate();
	}
		
	/**
	Set method for field06B
     */
	public void setField06B(String _field06B)throws Exception{
		if (_field06B == null) _field06B = "";
		if (_field06B.equals(getField06B())){
			return;
		}
		preSet();
		this.field06B = _field06B;
		autoUpdate();
	}
		
	/**
	Set method for field07B
     */
	public void setField07B(String _field07B)throws Exception{
		if (_field07B == null) _field07B = "";
		if (_field07B.equals(getField07B())){
			return;
		}
		preSet();
		this.field07B = _field07B;
		autoUpdate();
	}
		
	/**
	Set method for field08B
     */
	public void setField08B(String _field08B)throws Exception{
		if (_field08B == null) _field08B = "";
		if (_field08B.equals(getField08B())){
			return;
		}
		preSet();
		this.field08B = _field08B;
		autoUpdate();
	}
		
	/**
	Set method for field09B
     */
	public void setField09B(String _field09B)throws Exception{
		if (_field09B == null) _field09B = "";
		if (_field09B.equals(getField09B())){
			return;
		}
		preSet();
		this.field09B = _field09B;
		autoUpdate();
	}
		
	/**
	Set method for field10B
     */
	public void setField10B(String _field10B)throws Exception{
		if (_field10B == null) _field10B = "";
		if (_field10B.equals(getField10B())){
			return;
		}
		preSet();
		this.field10B = _field10B;
		autoUpdate();
	}
		
	/**
	Set method for field11B
     */
	public void setField11B(String _field11B)throws Exception{
		if (_field11B == null) _field11B = "";
		if (_field11B.equals(getField11B())){
			return;
		}
		preSet();
		this.field11B = _field11B;
		autoUpdate();
	}
		
	/**
	Set method for field12B
     */
	public void setField12B(String _field12B)throws Exception{
		if (_field12B == null) _field12B = "";
		if (_field12B.equals(getField12B())){
			return;
		}
		preSet();
		this.field12B = _field12B;
		autoUpdate();
	}
		
	/**
	Set method for field13B
     */
	public void setField13B(String _field13B)throws Exception{
		if (_field13B == null) _field13B = "";
		if (_field13B.equals(getField13B())){
			return;
		}
		preSet();
		this.field13B = _field13B;
		autoUpdate();
	}
		
	/**
	Set method for field14B
     */
	public void setField14B(String _field14B)throws Exception{
		if (_field14B == null) _field14B = "";
		if (_field14B.equals(getField14B())){
			return;
		}
		preSet();
		this.field14B = _field14B;
		autoUpdate();
	}
		
	/**
	Set method for field15B
     */
	public void setField15B(String _field15B)throws Exception{
		if (_field15B == null) _field15B = "";
		if (_field15B.equals(getField15B())){
			return;
		}
		preSet();
		this.field15B = _field15B;
		autoUpdate();
	}
		
	/**
	Set method for cCDATE
     */
	public void setCCDATE(int _cCDATE)throws Exception{
		if (_cCDATE == getCCDATE()){
			return;
		}
		preSet();
		this.cCDATE = _cCDATE;
		autoUpdate();
	}
		
	/**
	Set method for fORMAT
     */
	public void setFORMAT(String _fORMAT)throws Exception{
		if (_fORMAT == null) _fORMAT = "";
		if (_fORMAT.equals(getFORMAT())){
			return;
		}
		preSet();
		this.fORMAT = _fORMAT;
		autoUpdate();
	}
		
	/**
	Set method for journal
     */
	public void setJournal(int _journal)throws Exception{
		if (_journal == getJournal()){
			return;
		}
		preSet();
		this.journal = _journal;
		autoUpdate();
	}
		
	/**
	Set method for journal1
     */
	public void setJournal1(String _journal1)throws Exception{
		if (_journal1 == null) _journal1 = "";
		if (_journal1.equals(getJournal1())){
			return;
		}
		preSet();
		this.journal1 = _journal1;
		autoUpdate();
	}
		
	/**
	Set method for table
     */
	public void setTable(int _table)throws Exception{
		if (_table == getTable()){
			return;
		}
		preSet();
		this.table = _table;
		autoUpdate();
	}
		
	/**
	Set method for functionaris
     */
	public void setFunctionaris(String _functionaris)throws Exception{
		if (_functionaris == null) _functionaris = "";
		if (_functionaris.equals(getFunctionaris())){
			return;
		}
		preSet();
		this.functionaris = _functionaris;
		autoUpdate();
	}
		

	/**
	*  Sets all data fields of this object to their default values. 
	*/
	private void initializeTheImplementationClass() throws Exception{
		// Every constructor applies these defaults, and so does loadData before it reads a row.
		// Strings are empty and numbers zero, except that matchOnAmount is true, stdCurrency is
		// EUR and cCDATE is 99. The three lastRun timestamps are not reset here: a new object
		// starts with null, and loadData reads them from the row.
		matchSourceId = 0;
		applicationA = "";
		sourceA = "";
		applicationB = "";
		sourceB = "";
		description = "";
		state = 0;
		stateInfo = "";
		matchOnAmount = true;
		matchOnPrice = false;
		matchOnQuantity = false;
		useDetailMatching = false;
		useQtyPrice = false;
		autoApprove = false;
		confirmApprove = false;
		scriptA1In = "";
		scriptA2In = "";
		schedAIn = false;
		scriptAOut = "";
		schedAOut = false;
		scriptB1In = "";
		scriptB2In = "";
		schedBIn = false;
		scriptBOut = "";
		schedBOut = false;
		stdCurrency = "EUR";
		currencyChange = false;
		decimalsRate = 0;
		decimalsQuantity = 0;
		decimalsPrice = 0;
		fetchMethod = "";
		field01A = "";
		field02A = "";
		field03A = "";
		field04A = "";
		field05A = "";
		field06A = "";
		field07A = "";
		field08A = "";
		field09A = "";
		field10A = "";
		field11A = "";
		field12A = "";
		field13A = "";
		field14A = "";
		field15A = "";
		field01B = "";
		field02B = "";
		field03B = "";
		field04B = "";
		field05B = "";
		field06B = "";
		field07B = "";
		field08B = "";
		field09B = "";
		field10B = "";
		field11B = "";
		field12B = "";
		field13B = "";
		field14B = "";
		field15B = "";
		cCDATE = 99;
		fORMAT = "";
		journal = 0;
		journal1 = "";
		table = 0;
		functionaris = "";
	}
	
	/** 
	 * Copies the current field values into the database image.
	 * @exception java.lang.Exception 
	 */
	protected void updateDBImage() throws Exception{
		
		// The image is created on first use and then overwritten in place by later calls.
		if (currentDBImage == null){
			currentDBImage = new DBImage();
		}
		// Copies every column value, so the image equals what was just read or written. update
		// binds these values as its WHERE clause on the next save, so a field missing here would
		// make that row check compare stale data.
		currentDBImage.matchSourceId = matchSourceId;
		currentDBImage.applicationA = applicationA;
		currentDBImage.sourceA = sourceA;
		currentDBImage.applicationB = applicationB;
		currentDBImage.sourceB = sourceB;
		currentDBImage.description = description;
		currentDBImage.state = state;
		currentDBImage.stateInfo = stateInfo;
		currentDBImage.matchOnAmount = matchOnAmount;
		currentDBImage.matchOnPrice = matchOnPrice;
		currentDBImage.matchOnQuantity = matchOnQuantity;
		currentDBImage.useDetailMatching = useDetailMatching;
		currentDBImage.useQtyPrice = useQtyPrice;
		currentDBImage.autoApprove = autoApprove;
		currentDBImage.confirmApprove = confirmApprove;
		currentDBImage.lastRunMatch = lastRunMatch;
		currentDBImage.lastRunPre = lastRunPre;
		currentDBImage.lastRunPost = lastRunPost;
		currentDBImage.scriptA1In = scriptA1In;
		currentDBImage.scriptA2In = scriptA2In;
		currentDBImage.schedAIn = schedAIn;
		currentDBImage.scriptAOut = scriptAOut;
		currentDBImage.schedAOut = schedAOut;
		currentDBImage.scriptB1In = scriptB1In;
		currentDBImage.scriptB2In = scriptB2In;
		currentDBImage.schedBIn = schedBIn;
		currentDBImage.scriptBOut = scriptBOut;
		currentDBImage.schedBOut = schedBOut;
		currentDBImage.stdCurrency = stdCurrency;
		currentDBImage.currencyChange = currencyChange;
		currentDBImage.decimalsRate = decimalsRate;
		currentDBImage.decimalsQuantity = decimalsQuantity;
		currentDBImage.decimalsPrice = decimalsPrice;
		currentDBImage.fetchMethod = fetchMethod;
		currentDBImage.field01A = field01A;
		currentDBImage.field02A = field02A;
		currentDBImage.field03A = field03A;
		currentDBImage.field04A = field04A;
		currentDBImage.field05A = field05A;
		currentDBImage.field06A = field06A;
		currentDBImage.field07A = field07A;
		currentDBImage.field08A = field08A;
		currentDBImage.field09A = field09A;
		currentDBImage.field10A = field10A;
		currentDBImage.field11A = field11A;
		currentDBImage.field12A = field12A;
		currentDBImage.field13A = field13A;
		currentDBImage.field14A = field14A;
		currentDBImage.field15A = field15A;
		currentDBImage.field01B = field01B;
		currentDBImage.field02B = field02B;
		currentDBImage.field03B = field03B;
		currentDBImage.field04B = field04B;
		currentDBImage.field05B = field05B;
		currentDBImage.field06B = field06B;
		currentDBImage.field07B = field07B;
		currentDBImage.field08B = field08B;
		currentDBImage.field09B = field09B;
		currentDBImage.field10B = field10B;
		currentDBImage.field11B = field11B;
		currentDBImage.field12B = field12B;
		currentDBImage.field13B = field13B;
		currentDBImage.field14B = field14B;
		currentDBImage.field15B = field15B;
		currentDBImage.cCDATE = cCDATE;
		currentDBImage.fORMAT = fORMAT;
		currentDBImage.journal = journal;
		currentDBImage.journal1 = journal1;
		currentDBImage.table = table;
		currentDBImage.functionaris = functionaris;
		// Takes the transaction snapshot if this is the first image taken while an
		// AtomicDBTransaction is active. Later calls leave that snapshot untouched.
		updateTransactionImage();
	}
	
 	/**
 	 * Common tail of every changing setter and of set. During construction it does nothing, and on
 	 * a deleted object it throws InvalidStateException. Otherwise it marks the object dirty and
 	 * calls save, unless deferUpdate hands the write to the transaction or holdUpdate is set by
 	 * set(bean), which calls autoUpdate itself once all fields are applied.
 	 */
 	private void autoUpdate()throws Exception{
		if (underConstruction){
			return;
		}
		if (deleted){
			throw new InvalidStateException("MatchSource is deleted!");
		}
		dirty = true;
		if (!deferUpdate() && !holdUpdate){
				save();
		}
	}		

	/**
	*  Assures that this BusinessObject will be stored in the associated database, if auto-update is true.
	*  Called by Get methods, to execute the auto-update before retrieving any data.
	*/
	public void assureStorage() throws Exception{
		// Only a new object whose write is not yet deferred needs storing. holdUpdate is cleared
		// for the call so that the row is inserted before the id is read, even inside set(bean).
		// The previous value is put back afterwards.
		if (! stored && ! updateDefered){	
			boolean pre = holdUpdate;
			holdUpdate = false;	
			autoUpdate();
			holdUpdate = pre;
		}
	}	
	
	/** 
	*  Removes this object from the database. No need to call save afterwards.
	* 
	*  @exception java.lang.Exception 
	*/
	public void delete() throws Exception { 
		// A second delete does nothing.
		if (deleted){
			return;
		}
		// An object that was never stored only gets the deleted flag; no statement runs.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// The first delete inside a transaction takes the snapshot of the row before it goes.
			// It also registers this object, so rollback can restore stored and deleted from that
			// snapshot, and it clears updateDefered. updateTransactionImage is also called
			// directly, for the case where the image already existed and updateDBImage was
			// skipped.
			if (!participatingInTransaction && provider instanceof AtomicDBTransaction){
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}
			((MatchSourceManager_Impl)MatchSourceManager_Impl.getInstance(dbd)).removeByPrimaryKey(getMatchSourceId());
		}
		// Set even for objects that were never stored. From now on save and refreshData throw
		// InvalidStateException, and so does a changing setter, though only after it has assigned
		// the field.
		deleted = true;
	}
	
	/**
	 *  Reloads the data of this object from the database. 
	 * @exception java.lang.Exception 
	 */
	public void refreshData() throws Exception{
		// save runs first, so pending changes are written before the reload; on a deleted object
		// it throws and nothing is reloaded. The relation cache is dropped because related objects
		// may differ after the reload.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try{
			// Fetches the row again by primary key through the manager. A FinderException means
			// the row is gone and is turned into DeletedException. Closing the ResultSet in
			// finally only logs a failure, so that failure cannot replace the outcome of the load.
			rs = ((MatchSourceManager_Impl)MatchSourceManager_Impl.getInstance(dbd)).getResultSet((Integer)getPrimaryKey());
			loadData(rs);
		}catch (FinderException e){
			throw new DeletedException("Deleted by other user");
		}finally{
			if (rs != null){
				try{
					rs.close();
				}catch (Exception e){
					Log.error(e.getMessage());
				}
			}
		}
	}

	/** 
	 * The hashcode is computed once, from the database id and the primary key.
	*/ 
	public int hashCode(){
		// The hash is computed once and then fixed, even if the id changes later. A hash that
		// happens to be 0 is recomputed on every call. The string joins the DB id and the id
		// with a "|", so for example DB 1 with id 23 and DB 12 with id 3 give different texts.
		if (hashCode == 0){
			// Any runtime failure while building the key is rethrown as a RuntimeException that
			// carries only its message.
			try{
				hashCode = getCacheKey().hashCode();
			}catch (Exception e){
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// The key is the fixed prefix, then the database id, a "|" and the id; for example DB 1
		// with id 23 gives the prefix followed by "1|23". It reads the field rather than
		// getMatchSourceId, so building the key never triggers an insert.
		return "614556445_" + dbd.getDBId() + "|" + matchSourceId;
	}

	/** 
	* Returns the data from this BusinessObject as a new MatchSourceDataBean. 
	* @exception java.lang.Exception 
 	*/
	public MatchSourceDataBean getDataBean() throws Exception{
		// Both public variants pass null to the private helper, so each call returns a new bean.
		return getDataBean(null);
	}

	/**
	* Returns a new MatchSourceDataBean object, which gets a copy of the data of this BusinessObject.
	* @exception java.lang.Exception 
	*/
	public MatchSourceDataBean getMatchSourceDataBean() throws Exception{
		return getDataBean(null);
	}
	
	/**
	 * Reads through the getters, so on an unstored object the getMatchSourceId call inserts it
	 * first. A non-null bean argument is filled in place rather than replaced.
	 */
	private MatchSourceDataBean getDataBean(MatchSourceDataBean bean)throws Exception{
		if (bean == null){
			bean = new MatchSourceDataBean();
		}
		bean.setMatchSourceId(getMatchSourceId());
		bean.setApplicationA(getApplicationA());
		bean.setSourceA(getSourceA());
		bean.setApplicationB(getApplicationB());
		bean.setSourceB(getSourceB());
		bean.setDescription(getDescription());
		bean.setState(getState());
		bean.setStateInfo(getStateInfo());
		bean.setMatchOnAmount(getMatchOnAmount());
		bean.setMatchOnPrice(getMatchOnPrice());
		bean.setMatchOnQuantity(getMatchOnQuantity());
		bean.setUseDetailMatching(getUseDetailMatching());
		bean.setUseQtyPrice(getUseQtyPrice());
		bean.setAutoApprove(getAutoApprove());
		bean.setConfirmApprove(getConfirmApprove());
		bean.setLastRunMatch(getLastRunMatch());
		bean.setLastRunPre(getLastRunPre());
		bean.setLastRunPost(getLastRunPost());
		bean.setScriptA1In(getScriptA1In());
		bean.setScriptA2In(getScriptA2In());
		bean.setSchedAIn(getSchedAIn());
		bean.setScriptAOut(getScriptAOut());
		bean.setSchedAOut(getSchedAOut());
		bean.setScriptB1In(getScriptB1In());
		bean.setScriptB2In(getScriptB2In());
		bean.setSchedBIn(getSchedBIn());
		bean.setScriptBOut(getScriptBOut());
		bean.setSchedBOut(getSchedBOut());
		bean.setStdCurrency(getStdCurrency());
		bean.setCurrencyChange(getCurrencyChange());
		bean.setDecimalsRate(getDecimalsRate());
		bean.setDecimalsQuantity(getDecimalsQuantity());
		bean.setDecimalsPrice(getDecimalsPrice());
		bean.setFetchMethod(getFetchMethod());
		bean.setField01A(getField01A());
		bean.setField02A(getField02A());
		bean.setField03A(getField03A());
		bean.setField04A(getField04A());
		bean.setField05A(getField05A());
		bean.setField06A(getField06A());
		bean.setField07A(getField07A());
		bean.setField08A(getField08A());
		bean.setField09A(getField09A());
		bean.setField10A(getField10A());
		bean.setField11A(getField11A());
		bean.setField12A(getField12A());
		bean.setField13A(getField13A());
		bean.setField14A(getField14A());
		bean.setField15A(getField15A());
		bean.setField01B(getField01B());
		bean.setField02B(getField02B());
		bean.setField03B(getField03B());
		bean.setField04B(getField04B());
		bean.setField05B(getField05B());
		bean.setField06B(getField06B());
		bean.setField07B(getField07B());
		bean.setField08B(getField08B());
		bean.setField09B(getField09B());
		bean.setField10B(getField10B());
		bean.setField11B(getField11B());
		bean.setField12B(getField12B());
		bean.setField13B(getField13B());
		bean.setField14B(getField14B());
		bean.setField15B(getField15B());
		bean.setCCDATE(getCCDATE());
		bean.setFORMAT(getFORMAT());
		bean.setJournal(getJournal());
		bean.setJournal1(getJournal1());
		bean.setTable(getTable());
		bean.setFunctionaris(getFunctionaris());
		return bean;	
	}

	/** 
	* Objects are equal when they have the same primary key, class and database id. 
	*/ 
	public boolean equals(Object object){
		try{
			// Equality needs the same id, the exact same runtime class and the same database id;
			// getClass is compared, so a subclass instance never equals a base instance. Reading
			// the ids through getMatchSourceId can insert either object if it is not yet stored,
			// and any failure surfaces as a RuntimeException.
			if (object == null || !(object instanceof MatchSource_Impl)){
				return false;
			}
			MatchSource_Impl bo = (MatchSource_Impl)object;
			if (bo.getMatchSourceId() != getMatchSourceId()){
				return false;
			}
			if (bo.getClass() != this.getClass()){
				return false;
			}
			// Equal objects share database id and id, and with them the cache key that hashCode is
			// built from. Their hashes therefore match, provided each hash was first computed
			// after its id was final.
			if (bo.getDBId() == getDBId()){
				return true;
			}
			return false;
		}catch (Exception e){
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	* Updates all data fields of this BusinessObject
	* @param bean MatchSourceDataBean containing the new field values
	* @exception java.lang.Exception 
	*/
	public void update(MatchSourceDataBean bean)throws Exception{
		set(bean);
	}


	/**
	* Updates all data fields of this BusinessObject
	* @param bean MatchSourceDataBean containing the new field values
	* @exception java.lang.Exception 
	*/
	public void set(MatchSourceDataBean bean)throws Exception{
		// preSet runs once for the whole bean, checking the transaction and snapshotting the old
		// row before any field changes. With holdUpdate set, each setter below only assigns and
		// marks dirty; the previous hold returns in finally. For an unstored object the first
		// setter still inserts the row, because getMatchSourceId lifts the hold through
		// assureStorage.
		preSet();
		boolean pre = holdUpdate;
		try{
			holdUpdate = true;
			setMatchSourceId(bean.getMatchSourceId());
			setApplicationA(bean.getApplicationA());
			setSourceA(bean.getSourceA());
			setApplicationB(bean.getApplicationB());
			setSourceB(bean.getSourceB());
			setDescription(bean.getDescription());
			setState(bean.getState());
			setStateInfo(bean.getStateInfo());
			setMatchOnAmount(bean.getMatchOnAmount());
			setMatchOnPrice(bean.getMatchOnPrice());
			setMatchOnQuantity(bean.getMatchOnQuantity());
			setUseDetailMatching(bean.getUseDetailMatching());
			setUseQtyPrice(bean.getUseQtyPrice());
			setAutoApprove(bean.getAutoApprove());
			setConfirmApprove(bean.getConfirmApprove());
			setLastRunMatch(bean.getLastRunMatch());
			setLastRunPre(bean.getLastRunPre());
			setLastRunPost(bean.getLastRunPost());
			setScriptA1In(bean.getScriptA1In());
			setScriptA2In(bean.getScriptA2In());
			setSchedAIn(bean.getSchedAIn());
			setScriptAOut(bean.getScriptAOut());
			setSchedAOut(bean.getSchedAOut());
			setScriptB1In(bean.getScriptB1In());
			setScriptB2In(bean.getScriptB2In());
			setSchedBIn(bean.getSchedBIn());
			setScriptBOut(bean.getScriptBOut());
			setSchedBOut(bean.getSchedBOut());
			setStdCurrency(bean.getStdCurrency());
			setCurrencyChange(bean.getCurrencyChange());
			setDecimalsRate(bean.getDecimalsRate());
			setDecimalsQuantity(bean.getDecimalsQuantity());
			setDecimalsPrice(bean.getDecimalsPrice());
			setFetchMethod(bean.getFetchMethod());
			setField01A(bean.getField01A());
			setField02A(bean.getField02A());
			setField03A(bean.getField03A());
			setField04A(bean.getField04A());
			setField05A(bean.getField05A());
			setField06A(bean.getField06A());
			setField07A(bean.getField07A());
			setField08A(bean.getField08A());
			setField09A(bean.getField09A());
			setField10A(bean.getField10A());
			setField11A(bean.getField11A());
			setField12A(bean.getField12A());
			setField13A(bean.getField13A());
			setField14A(bean.getField14A());
			setField15A(bean.getField15A());
			setField01B(bean.getField01B());
			setField02B(bean.getField02B());
			setField03B(bean.getField03B());
			setField04B(bean.getField04B());
			setField05B(bean.getField05B());
			setField06B(bean.getField06B());
			setField07B(bean.getField07B());
			setField08B(bean.getField08B());
			setField09B(bean.getField09B());
			setField10B(bean.getField10B());
			setField11B(bean.getField11B());
			setField12B(bean.getField12B());
			setField13B(bean.getField13B());
			setField14B(bean.getField14B());
			setField15B(bean.getField15B());
			setCCDATE(bean.getCCDATE());
			setFORMAT(bean.getFORMAT());
			setJournal(bean.getJournal());
			setJournal1(bean.getJournal1());
			setTable(bean.getTable());
			setFunctionaris(bean.getFunctionaris());
		}catch (Exception e){
			throw e;
		}finally{
			holdUpdate = pre;
		}
		// Writes all changes with one statement. It runs even when no field changed: preSet
		// already set dirty, so a stored object still issues an update.
		autoUpdate();
	}

	/** 
	* inserts the changes in the current object to the database. 
	* only needed when auto-update is disabled.
	*/ 
	public void save() throws Exception {
		// State picks the statement: no row yet means insert, a changed stored object means
		// update, and a clean stored object writes nothing. updateDefered is cleared in every case
		// that does not throw, so the next change can register a deferred write again through
		// deferUpdate.
		if (deleted){
			throw new InvalidStateException(-1,"MatchSource is deleted!");
		}
		if (!stored){
			insert();
		}else{
			if (dirty){
				update();
			}
		}
		updateDefered = false;
		return;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		// Inside an AtomicDBTransaction the connection comes from the transaction for this object,
		// so the statement runs in that transaction; otherwise a plain connection is used. Either
		// way it is handed back in the finally below.
		if (provider instanceof AtomicDBTransaction){
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		}else {
			dbc = provider.getConnection();
		}
		// The WHERE values come from the image, which holds the values last read or written, not
		// from the fields being saved.
		DBImage image = currentDBImage;
		// The statement text depends on which image timestamps are null, because a null must be
		// matched with IS NULL rather than "= ?". Three 0/1 flags give each shape its own cached
		// statement, eight in all. For example, lastRunMatch null with the other two set gives a
		// key ending in "011".
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.MatchSource.save");
		key.append((image.lastRunMatch == null ? "0":"1"));
		key.append((image.lastRunPre == null ? "0":"1"));
		key.append((image.lastRunPost == null ? "0":"1"));

		try{
			PreparedStatement prep = (PreparedStatement)dbc.getPreparedStatement(key.toString());
			// The connection keeps prepared statements by key, so the SQL text is built and
			// prepared only on the first use of each key.
			if (prep == null){
				prep = (PreparedStatement)dbc.getPreparedStatement(key.toString(),
								" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) +" SET "
								+ pmd.getFieldName("MatchSourceId",provider) + " = ? , "
								+ pmd.getFieldName("Application_A",provider) + " = ? , "
								+ pmd.getFieldName("Source_A",provider) + " = ? , "
								+ pmd.getFieldName("Application_B",provider) + " = ? , "
								+ pmd.getFieldName("Source_B",provider) + " = ? , "
								+ pmd.getFieldName("Description",provider) + " = ? , "
								+ pmd.getFieldName("State",provider) + " = ? , "
								+ pmd.getFieldName("StateInfo",provider) + " = ? , "
								+ pmd.getFieldName("MatchOnAmount",provider) + " = ? , "
								+ pmd.getFieldName("MatchOnPrice",provider) + " = ? , "
								+ pmd.getFieldName("MatchOnQuantity",provider) + " = ? , "
								+ pmd.getFieldName("UseDetailMatching",provider) + " = ? , "
								+ pmd.getFieldName("UseQtyPrice",provider) + " = ? , "
								+ pmd.getFieldName("AutoApprove",provider) + " = ? , "
								+ pmd.getFieldName("ConfirmApprove",provider) + " = ? , "
								+ pmd.getFieldName("LastRunMatch",provider) + " = ? , "
								+ pmd.getFieldName("LastRunPre",provider) + " = ? , "
								+ pmd.getFieldName("LastRunPost",provider) + " = ? , "
								+ pmd.getFieldName("Script_A1_in",provider) + " = ? , "
								+ pmd.getFieldName("Script_A2_in",provider) + " = ? , "
								+ pmd.getFieldName("Sched_A_in",provider) + " = ? , "
								+ pmd.getFieldName("Script_A_out",provider) + " = ? , "
								+ pmd.getFieldName("Sched_A_out",provider) + " = ? , "
								+ pmd.getFieldName("Script_B1_in",provider) + " = ? , "
								+ pmd.getFieldName("Script_B2_in",provider) + " = ? , "
								+ pmd.getFieldName("Sched_B_in",provider) + " = ? , "
								+ pmd.getFieldName("Script_B_out",provider) + " = ? , "
								+ pmd.getFieldName("Sched_B_out",provider) + " = ? , "
								+ pmd.getFieldName("StdCurrency",provider) + " = ? , "
								+ pmd.getFieldName("CurrencyChange",provider) + " = ? , "
								+ pmd.getFieldName("DecimalsRate",provider) + " = ? , "
								+ pmd.getFieldName("DecimalsQuantity",provider) + " = ? , "
								+ pmd.getFieldName("DecimalsPrice",provider) + " = ? , "
								+ pmd.getFieldName("FetchMethod",provider) + " = ? , "
								+ pmd.getFieldName("Field01_A",provider) + " = ? , "
								+ pmd.getFieldName("Field02_A",provider) + " = ? , "
								+ pmd.getFieldName("Field03_A",provider) + " = ? , "
								+ pmd.getFieldName("Field04_A",provider) + " = ? , "
								+ pmd.getFieldName("Field05_A",provider) + " = ? , "
								+ pmd.getFieldName("Field06_A",provider) + " = ? , "
								+ pmd.getFieldName("Field07_A",provider) + " = ? , "
								+ pmd.getFieldName("Field08_A",provider) + " = ? , "
								+ pmd.getFieldName("Field09_A",provider) + " = ? , "
								+ pmd.getFieldName("Field10_A",provider) + " = ? , "
								+ pmd.getFieldName("Field11_A",provider) + " = ? , "
								+ pmd.getFieldName("Field12_A",provider) + " = ? , "
								+ pmd.getFieldName("Field13_A",provider) + " = ? , "
								+ pmd.getFieldName("Field14_A",provider) + " = ? , "
								+ pmd.getFieldName("Field15_A",provider) + " = ? , "
								+ pmd.getFieldName("Field01_B",provider) + " = ? , "
								+ pmd.getFieldName("Field02_B",provider) + " = ? , "
								+ pmd.getFieldName("Field03_B",provider) + " = ? , "
								+ pmd.getFieldName("Field04_B",provider) + " = ? , "
								+ pmd.getFieldName("Field05_B",provider) + " = ? , "
								+ pmd.getFieldName("Field06_B",provider) + " = ? , "
								+ pmd.getFieldName("Field07_B",provider) + " = ? , "
								+ pmd.getFieldName("Field08_B",provider) + " = ? , "
								+ pmd.getFieldName("Field09_B",provider) + " = ? , "
								+ pmd.getFieldName("Field10_B",provider) + " = ? , "
								+ pmd.getFieldName("Field11_B",provider) + " = ? , "
								+ pmd.getFieldName("Field12_B",provider) + " = ? , "
								+ pmd.getFieldName("Field13_B",provider) + " = ? , "
								+ pmd.getFieldName("Field14_B",provider) + " = ? , "
								+ pmd.getFieldName("Field15_B",provider) + " = ? , "
								+ pmd.getFieldName("CCDATE",provider) + " = ? , "
								+ pmd.getFieldName("FORMAT",provider) + " = ? , "
								+ pmd.getFieldName("Journal",provider) + " = ? , "
								+ pmd.getFieldName("Journal1",provider) + " = ? , "
								+ pmd.getFieldName("table",provider) + " = ? , "
								+ pmd.getFieldName("Functionaris",provider) + " = ?  WHERE " 
								+ pmd.getFieldName("MatchSourceId",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Application_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Source_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Application_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Source_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Description",provider) + " = ?  AND  " 
								+ pmd.getFieldName("State",provider) + " = ?  AND  " 
								+ pmd.getFieldName("StateInfo",provider) + " = ?  AND  " 
								+ pmd.getFieldName("MatchOnAmount",provider) + " = ?  AND  " 
								+ pmd.getFieldName("MatchOnPrice",provider) + " = ?  AND  " 
								+ pmd.getFieldName("MatchOnQuantity",provider) + " = ?  AND  " 
								+ pmd.getFieldName("UseDetailMatching",provider) + " = ?  AND  " 
								+ pmd.getFieldName("UseQtyPrice",provider) + " = ?  AND  " 
								+ pmd.getFieldName("AutoApprove",provider) + " = ?  AND  " 
								+ pmd.getFieldName("ConfirmApprove",provider) + " = ?  AND  " 
								+ pmd.getFieldName("LastRunMatch",provider) + (image.lastRunMatch == null ? " IS NULL" : " = ?") + " AND  " 
								+ pmd.getFieldName("LastRunPre",provider) + (image.lastRunPre == null ? " IS NULL" : " = ?") + " AND  " 
								+ pmd.getFieldName("LastRunPost",provider) + (image.lastRunPost == null ? " IS NULL" : " = ?") + " AND  " 
								+ pmd.getFieldName("Script_A1_in",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Script_A2_in",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Sched_A_in",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Script_A_out",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Sched_A_out",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Script_B1_in",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Script_B2_in",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Sched_B_in",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Script_B_out",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Sched_B_out",provider) + " = ?  AND  " 
								+ pmd.getFieldName("StdCurrency",provider) + " = ?  AND  " 
								+ pmd.getFieldName("CurrencyChange",provider) + " = ?  AND  " 
								+ pmd.getFieldName("DecimalsRate",provider) + " = ?  AND  " 
								+ pmd.getFieldName("DecimalsQuantity",provider) + " = ?  AND  " 
								+ pmd.getFieldName("DecimalsPrice",provider) + " = ?  AND  " 
								+ pmd.getFieldName("FetchMethod",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field01_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field02_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field03_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field04_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field05_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field06_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field07_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field08_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field09_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field10_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field11_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field12_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field13_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field14_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field15_A",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field01_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field02_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field03_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field04_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field05_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field06_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field07_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field08_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field09_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field10_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field11_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field12_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field13_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field14_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Field15_B",provider) + " = ?  AND  " 
								+ pmd.getFieldName("CCDATE",provider) + " = ?  AND  " 
								+ pmd.getFieldName("FORMAT",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Journal",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Journal1",provider) + " = ?  AND  " 
								+ pmd.getFieldName("table",provider) + " = ?  AND  " 
								+ pmd.getFieldName("Functionaris",provider) + " = ? ");
			}
			// The bind order must follow the SQL text exactly: first the 70 SET values from the
			// current fields, then the WHERE values from the image. Null SET timestamps are bound
			// with setNull. Null image timestamps are skipped because their condition has no
			// placeholder, so a statement takes between 137 and 140 parameters.
			int parmIndex = 1;
			prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, applicationA, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, sourceA, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, applicationB, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, sourceB, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, description, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(state), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, stateInfo, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(matchOnAmount), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(matchOnPrice), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(matchOnQuantity), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(useDetailMatching), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(useQtyPrice), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(autoApprove), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(confirmApprove), mapping.getJDBCTypeFor("boolean"));
			// setNull with the mapped Timestamp type writes SQL NULL when the timestamp was
			// cleared in memory.
			if (lastRunMatch == null){
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
			}else{
				prep.setObject(parmIndex++, lastRunMatch, mapping.getJDBCTypeFor("Timestamp"));
			}
			if (lastRunPre == null){
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
			}else{
				prep.setObject(parmIndex++, lastRunPre, mapping.getJDBCTypeFor("Timestamp"));
			}
			if (lastRunPost == null){
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
			}else{
				prep.setObject(parmIndex++, lastRunPost, mapping.getJDBCTypeFor("Timestamp"));
			}
			prep.setObject(parmIndex++, scriptA1In, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, scriptA2In, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(schedAIn), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, scriptAOut, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(schedAOut), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, scriptB1In, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, scriptB2In, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(schedBIn), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, scriptBOut, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(schedBOut), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, stdCurrency, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(currencyChange), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Integer(decimalsRate), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(decimalsQuantity), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(decimalsPrice), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, fetchMethod, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field01A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field02A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field03A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field04A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field05A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field06A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field07A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field08A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field09A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field10A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field11A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field12A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field13A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field14A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field15A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field01B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field02B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field03B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field04B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field05B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field06B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field07B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field08B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field09B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field10B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field11B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field12B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field13B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field14B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, field15B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(cCDATE), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, fORMAT, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(journal), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, journal1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(table), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, functionaris, mapping.getJDBCTypeFor("String"));
			// From here the image values fill the WHERE placeholders, so a row that anyone changed
			// since this object last read or wrote it no longer matches.
			prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.applicationA, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.sourceA, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.applicationB, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.sourceB, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.description, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(image.state), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.stateInfo, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(image.matchOnAmount), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(image.matchOnPrice), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(image.matchOnQuantity), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(image.useDetailMatching), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(image.useQtyPrice), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(image.autoApprove), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(image.confirmApprove), mapping.getJDBCTypeFor("boolean"));
			// Only non-null image timestamps get a value, matching the " = ?" chosen for them in
			// the SQL text.
			if (image.lastRunMatch != null){
				prep.setObject(parmIndex++, image.lastRunMatch, mapping.getJDBCTypeFor("Timestamp"));
			}
			if (image.lastRunPre != null){
				prep.setObject(parmIndex++, image.lastRunPre, mapping.getJDBCTypeFor("Timestamp"));
			}
			if (image.lastRunPost != null){
				prep.setObject(parmIndex++, image.lastRunPost, mapping.getJDBCTypeFor("Timestamp"));
			}
			prep.setObject(parmIndex++, image.scriptA1In, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.scriptA2In, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(image.schedAIn), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, image.scriptAOut, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(image.schedAOut), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, image.scriptB1In, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.scriptB2In, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(image.schedBIn), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, image.scriptBOut, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(image.schedBOut), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, image.stdCurrency, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(image.currencyChange), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Integer(image.decimalsRate), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(image.decimalsQuantity), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, new Integer(image.decimalsPrice), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.fetchMethod, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field01A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field02A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field03A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field04A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field05A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field06A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field07A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field08A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field09A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field10A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field11A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field12A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field13A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field14A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field15A, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field01B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field02B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field03B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field04B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field05B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field06B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field07B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field08B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field09B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field10B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field11B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field12B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field13B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field14B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.field15B, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(image.cCDATE), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.fORMAT, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(image.journal), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.journal1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(image.table), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.functionaris, mapping.getJDBCTypeFor("String"));
	
			
			// Every column is compared, so zero rows updated means the row was changed or removed
			// elsewhere. The object then rolls back to its transaction snapshot, working fields
			// included, and throws UpdateException. Without a transaction snapshot, rollback only
			// clears the relation cache and the deferred flag, and the fields keep the new values.
			int n = prep.executeUpdate();
			if (n == 0){
				rollback(true);
				throw new UpdateException("MatchSource modified by other user!",this);
			}
			// On success the image takes the values just written, so the next update compares
			// against them.
			updateDBImage();
			dirty = false;
			stored = true;
			// Registers once per transaction so that commit and rollback reach this object.
			if (provider instanceof AtomicDBTransaction && ! participatingInTransaction){
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}catch (Exception e){
			// JSQLException and its subclasses are rethrown without logging. Any other failure is
			// logged first and then rethrown unchanged.
			if (!( e instanceof JSQLException)){
				Log.error(e.getMessage());
			}	
			throw e;
		}finally{
			provider.returnConnection(dbc);
		}
	}
/** Inserts this object in the database */
	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		// The image is taken before the insert, and with it the transaction snapshot, while stored
		// is still false. A rollback of the enclosing transaction therefore returns the object to
		// the unstored state and removes it from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction){
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		}else {
			dbc = provider.getConnection();
		}
		// stored is raised before the statement runs, so any call back into getMatchSourceId
		// during the insert sees a stored object and does not start a second insert. Both catch
		// branches lower it again on failure.
		stored = true;
		try{
			// Uses the same keyed cache of prepared statements as update. The insert has only one
			// shape, so a single key is enough.
			PreparedStatement prep = (PreparedStatement)dbc.getPreparedStatement("nl.quarara.matching.db.MatchSource.insert");
			if (prep == null){
				prep = (PreparedStatement)dbc.getPreparedStatement("nl.quarara.matching.db.MatchSource.insert","INSERT INTO "
				 + provider.getPrefix() + pmd.getTableName(provider)+ " ( "
				+ pmd.getFieldName("MatchSourceId",provider) + ", "
				+ pmd.getFieldName("Application_A",provider) + ", "
				+ pmd.getFieldName("Source_A",provider) + ", "
				+ pmd.getFieldName("Application_B",provider) + ", "
				+ pmd.getFieldName("Source_B",provider) + ", "
				+ pmd.getFieldName("Description",provider) + ", "
				+ pmd.getFieldName("State",provider) + ", "
				+ pmd.getFieldName("StateInfo",provider) + ", "
				+ pmd.getFieldName("MatchOnAmount",provider) + ", "
				+ pmd.getFieldName("MatchOnPrice",provider) + ", "
				+ pmd.getFieldName("MatchOnQuantity",provider) + ", "
				+ pmd.getFieldName("UseDetailMatching",provider) + ", "
				+ pmd.getFieldName("UseQtyPrice",provider) + ", "
				+ pmd.getFieldName("AutoApprove",provider) + ", "
				+ pmd.getFieldName("ConfirmApprove",provider) + ", "
				+ pmd.getFieldName("LastRunMatch",provider) + ", "
				+ pmd.getFieldName("LastRunPre",provider) + ", "
				+ pmd.getFieldName("LastRunPost",provider) + ", "
				+ pmd.getFieldName("Script_A1_in",provider) + ", "
				+ pmd.getFieldName("Script_A2_in",provider) + ", "
				+ pmd.getFieldName("Sched_A_in",provider) + ", "
				+ pmd.getFieldName("Script_A_out",provider) + ", "
				+ pmd.getFieldName("Sched_A_out",provider) + ", "
				+ pmd.getFieldName("Script_B1_in",provider) + ", "
				+ pmd.getFieldName("Script_B2_in",provider) + ", "
				+ pmd.getFieldName("Sched_B_in",provider) + ", "
				+ pmd.getFieldName("Script_B_out",provider) + ", "
				+ pmd.getFieldName("Sched_B_out",provider) + ", "
				+ pmd.getFieldName("StdCurrency",provider) + ", "
				+ pmd.getFieldName("CurrencyChange",provider) + ", "
				+ pmd.getFieldName("DecimalsRate",provider) + ", "
				+ pmd.getFieldName("DecimalsQuantity",provider) + ", "
				+ pmd.getFieldName("DecimalsPrice",provider) + ", "
				+ pmd.getFieldName("FetchMethod",provider) + ", "
				+ pmd.getFieldName("Field01_A",provider) + ", "
				+ pmd.getFieldName("Field02_A",provider) + ", "
				+ pmd.getFieldName("Field03_A",provider) + ", "
				+ pmd.getFieldName("Field04_A",provider) + ", "
				+ pmd.getFieldName("Field05_A",provider) + ", "
				+ pmd.getFieldName("Field06_A",provider) + ", "
				+ pmd.getFieldName("Field07_A",provider) + ", "
				+ pmd.getFieldName("Field08_A",provider) + ", "
				+ pmd.getFieldName("Field09_A",provider) + ", "
				+ pmd.getFieldName("Field10_A",provider) + ", "
				+ pmd.getFieldName("Field11_A",provider) + ", "
				+ pmd.getFieldName("Field12_A",provider) + ", "
				+ pmd.getFieldName("Field13_A",provider) + ", "
				+ pmd.getFieldName("Field14_A",provider) + ", "
				+ pmd.getFieldName("Field15_A",provider) + ", "
				+ pmd.getFieldName("Field01_B",provider) + ", "
				+ pmd.getFieldName("Field02_B",provider) + ", "
				+ pmd.getFieldName("Field03_B",provider) + ", "
				+ pmd.getFieldName("Field04_B",provider) + ", "
				+ pmd.getFieldName("Field05_B",provider) + ", "
				+ pmd.getFieldName("Field06_B",provider) + ", "
				+ pmd.getFieldName("Field07_B",provider) + ", "
				+ pmd.getFieldName("Field08_B",provider) + ", "
				+ pmd.getFieldName("Field09_B",provider) + ", "
				+ pmd.getFieldName("Field10_B",provider) + ", "
				+ pmd.getFieldName("Field11_B",provider) + ", "
				+ pmd.getFieldName("Field12_B",provider) + ", "
				+ pmd.getFieldName("Field13_B",provider) + ", "
				+ pmd.getFieldName("Field14_B",provider) + ", "
				+ pmd.getFieldName("Field15_B",provider) + ", "
				+ pmd.getFieldName("CCDATE",provider) + ", "
				+ pmd.getFieldName("FORMAT",provider) + ", "
				+ pmd.getFieldName("Journal",provider) + ", "
				+ pmd.getFieldName("Journal1",provider) + ", "
				+ pmd.getFieldName("table",provider) + ", "
				+ pmd.getFieldName("Functionaris",provider) 					   
				+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}
			// Positions 1 to 70 follow the column list above one to one. Adding a column means
			// changing that list, the placeholder text and this numbering together.
			prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject(2, applicationA, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, sourceA, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, applicationB, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, sourceB, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, description, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, new Integer(state), mapping.getJDBCTypeFor("int"));
			prep.setObject(8, stateInfo, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, new Boolean(matchOnAmount), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(10, new Boolean(matchOnPrice), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(11, new Boolean(matchOnQuantity), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(12, new Boolean(useDetailMatching), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(13, new Boolean(useQtyPrice), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(14, new Boolean(autoApprove), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(15, new Boolean(confirmApprove), mapping.getJDBCTypeFor("boolean"));
			if (lastRunMatch == null){
				prep.setNull(16, mapping.getJDBCTypeFor("Timestamp"));
			}else{
				prep.setObject(16, lastRunMatch, mapping.getJDBCTypeFor("Timestamp"));
			}
			if (lastRunPre == null){
				prep.setNull(17, mapping.getJDBCTypeFor("Timestamp"));
			}else{
				prep.setObject(17, lastRunPre, mapping.getJDBCTypeFor("Timestamp"));
			}
			if (lastRunPost == null){
				prep.setNull(18, mapping.getJDBCTypeFor("Timestamp"));
			}else{
				prep.setObject(18, lastRunPost, mapping.getJDBCTypeFor("Timestamp"));
			}
			prep.setObject(19, scriptA1In, mapping.getJDBCTypeFor("String"));
			prep.setObject(20, scriptA2In, mapping.getJDBCTypeFor("String"));
			prep.setObject(21, new Boolean(schedAIn), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(22, scriptAOut, mapping.getJDBCTypeFor("String"));
			prep.setObject(23, new Boolean(schedAOut), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(24, scriptB1In, mapping.getJDBCTypeFor("String"));
			prep.setObject(25, scriptB2In, mapping.getJDBCTypeFor("String"));
			prep.setObject(26, new Boolean(schedBIn), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(27, scriptBOut, mapping.getJDBCTypeFor("String"));
			prep.setObject(28, new Boolean(schedBOut), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(29, stdCurrency, mapping.getJDBCTypeFor("String"));
			prep.setObject(30, new Boolean(currencyChange), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(31, new Integer(decimalsRate), mapping.getJDBCTypeFor("int"));
			prep.setObject(32, new Integer(decimalsQuantity), mapping.getJDBCTypeFor("int"));
			prep.setObject(33, new Integer(decimalsPrice), mapping.getJDBCTypeFor("int"));
			prep.setObject(34, fetchMethod, mapping.getJDBCTypeFor("String"));
			prep.setObject(35, field01A, mapping.getJDBCTypeFor("String"));
			prep.setObject(36, field02A, mapping.getJDBCTypeFor("String"));
			prep.setObject(37, field03A, mapping.getJDBCTypeFor("String"));
			prep.setObject(38, field04A, mapping.getJDBCTypeFor("String"));
			prep.setObject(39, field05A, mapping.getJDBCTypeFor("String"));
			prep.setObject(40, field06A, mapping.getJDBCTypeFor("String"));
			prep.setObject(41, field07A, mapping.getJDBCTypeFor("String"));
			prep.setObject(42, field08A, mapping.getJDBCTypeFor("String"));
			prep.setObject(43, field09A, mapping.getJDBCTypeFor("String"));
			prep.setObject(44, field10A, mapping.getJDBCTypeFor("String"));
			prep.setObject(45, field11A, mapping.getJDBCTypeFor("String"));
			prep.setObject(46, field12A, mapping.getJDBCTypeFor("String"));
			prep.setObject(47, field13A, mapping.getJDBCTypeFor("String"));
			prep.setObject(48, field14A, mapping.getJDBCTypeFor("String"));
			prep.setObject(49, field15A, mapping.getJDBCTypeFor("String"));
			prep.setObject(50, field01B, mapping.getJDBCTypeFor("String"));
			prep.setObject(51, field02B, mapping.getJDBCTypeFor("String"));
			prep.setObject(52, field03B, mapping.getJDBCTypeFor("String"));
			prep.setObject(53, field04B, mapping.getJDBCTypeFor("String"));
			prep.setObject(54, field05B, mapping.getJDBCTypeFor("String"));
			prep.setObject(55, field06B, mapping.getJDBCTypeFor("String"));
			prep.setObject(56, field07B, mapping.getJDBCTypeFor("String"));
			prep.setObject(57, field08B, mapping.getJDBCTypeFor("String"));
			prep.setObject(58, field09B, mapping.getJDBCTypeFor("String"));
			prep.setObject(59, field10B, mapping.getJDBCTypeFor("String"));
			prep.setObject(60, field11B, mapping.getJDBCTypeFor("String"));
			prep.setObject(61, field12B, mapping.getJDBCTypeFor("String"));
			prep.setObject(62, field13B, mapping.getJDBCTypeFor("String"));
			prep.setObject(63, field14B, mapping.getJDBCTypeFor("String"));
			prep.setObject(64, field15B, mapping.getJDBCTypeFor("String"));
			prep.setObject(65, new Integer(cCDATE), mapping.getJDBCTypeFor("int"));
			prep.setObject(66, fORMAT, mapping.getJDBCTypeFor("String"));
			prep.setObject(67, new Integer(journal), mapping.getJDBCTypeFor("int"));
			prep.setObject(68, journal1, mapping.getJDBCTypeFor("String"));
			prep.setObject(69, new Integer(table), mapping.getJDBCTypeFor("int"));
			prep.setObject(70, functionaris, mapping.getJDBCTypeFor("String"));

			prep.executeUpdate();
			// After the insert, the image matches the row, dirty is cleared and the object is
			// handed to the persistence cache.
			updateDBImage();
			dirty = false;
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction && ! participatingInTransaction){
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}catch (CreateException e){
			// A CreateException is rethrown without logging, while any other failure is logged
			// first. Both branches reset stored, so a later save tries the insert again.
			stored = false; 
			throw e ;
		}catch (Exception e){
			stored = false;
			Log.error(e.getMessage());
			throw e;
		}finally{
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Runs before each change. It checks that any bound transaction is active, copies the row
	 * values into the image if the object is stored and has none yet, and marks the object dirty.
	 * An unstored object gets no image here; insert takes it instead.
	 */
	public void preSet() throws Exception{
		if (underConstruction){
			return;
		}
		validateProvider();
		if (currentDBImage == null && stored){
			updateDBImage();
		}
		dirty = true;
	}
	
	/**
	 * A provider that is an AtomicDBTransaction must be active. Changing an object while its
	 * transaction is set but not started throws a plain Exception before any field changes.
	 * Outside a transaction nothing is checked.
	 */
	private void validateProvider() throws Exception{
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction){
			if (!((AtomicDBTransaction) provider).isActive()){
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
			}
		}
	}

	protected void updateTransactionImage() throws Exception{
		updateTransactionImage(false);
	}
	
	/**
	 * Takes the rollback snapshot: the current image plus the stored and deleted flags. Only the
	 * first call in a transaction copies; later calls do nothing unless forse is true, which
	 * commit passes to move the baseline to the committed state. Outside an AtomicDBTransaction no
	 * snapshot is made, and callers must build currentDBImage first because it is read here.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception{
		ConnectionProvider provider = getConnectionProvider();
		if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction){
			// Both holders are created on first use, and later forced snapshots overwrite them in
			// place.
			if (transactionImage == null){
				transactionImage = new TransactionImage();
			}
			if (transactionImage.dbImage == null){
				transactionImage.dbImage = new DBImage();
			}
			transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
			transactionImage.dbImage.applicationA = currentDBImage.applicationA;
			transactionImage.dbImage.sourceA = currentDBImage.sourceA;
			transactionImage.dbImage.applicationB = currentDBImage.applicationB;
			transactionImage.dbImage.sourceB = currentDBImage.sourceB;
			transactionImage.dbImage.description = currentDBImage.description;
			transactionImage.dbImage.state = currentDBImage.state;
			transactionImage.dbImage.stateInfo = currentDBImage.stateInfo;
			transactionImage.dbImage.matchOnAmount = currentDBImage.matchOnAmount;
			transactionImage.dbImage.matchOnPrice = currentDBImage.matchOnPrice;
			transactionImage.dbImage.matchOnQuantity = currentDBImage.matchOnQuantity;
			transactionImage.dbImage.useDetailMatching = currentDBImage.useDetailMatching;
			transactionImage.dbImage.useQtyPrice = currentDBImage.useQtyPrice;
			transactionImage.dbImage.autoApprove = currentDBImage.autoApprove;
			transactionImage.dbImage.confirmApprove = currentDBImage.confirmApprove;
			transactionImage.dbImage.lastRunMatch = currentDBImage.lastRunMatch;
			transactionImage.dbImage.lastRunPre = currentDBImage.lastRunPre;
			transactionImage.dbImage.lastRunPost = currentDBImage.lastRunPost;
			transactionImage.dbImage.scriptA1In = currentDBImage.scriptA1In;
			transactionImage.dbImage.scriptA2In = currentDBImage.scriptA2In;
			transactionImage.dbImage.schedAIn = currentDBImage.schedAIn;
			transactionImage.dbImage.scriptAOut = currentDBImage.scriptAOut;
			transactionImage.dbImage.schedAOut = currentDBImage.schedAOut;
			transactionImage.dbImage.scriptB1In = currentDBImage.scriptB1In;
			transactionImage.dbImage.scriptB2In = currentDBImage.scriptB2In;
			transactionImage.dbImage.schedBIn = currentDBImage.schedBIn;
			transactionImage.dbImage.scriptBOut = currentDBImage.scriptBOut;
			transactionImage.dbImage.schedBOut = currentDBImage.schedBOut;
			transactionImage.dbImage.stdCurrency = currentDBImage.stdCurrency;
			transactionImage.dbImage.currencyChange = currentDBImage.currencyChange;
			transactionImage.dbImage.decimalsRate = currentDBImage.decimalsRate;
			transactionImage.dbImage.decimalsQuantity = currentDBImage.decimalsQuantity;
			transactionImage.dbImage.decimalsPrice = currentDBImage.decimalsPrice;
			transactionImage.dbImage.fetchMethod = currentDBImage.fetchMethod;
			transactionImage.dbImage.field01A = currentDBImage.field01A;
			transactionImage.dbImage.field02A = currentDBImage.field02A;
			transactionImage.dbImage.field03A = currentDBImage.field03A;
			transactionImage.dbImage.field04A = currentDBImage.field04A;
			transactionImage.dbImage.field05A = currentDBImage.field05A;
			transactionImage.dbImage.field06A = currentDBImage.field06A;
			transactionImage.dbImage.field07A = currentDBImage.field07A;
			transactionImage.dbImage.field08A = currentDBImage.field08A;
			transactionImage.dbImage.field09A = currentDBImage.field09A;
			transactionImage.dbImage.field10A = currentDBImage.field10A;
			transactionImage.dbImage.field11A = currentDBImage.field11A;
			transactionImage.dbImage.field12A = currentDBImage.field12A;
			transactionImage.dbImage.field13A = currentDBImage.field13A;
			transactionImage.dbImage.field14A = currentDBImage.field14A;
			transactionImage.dbImage.field15A = currentDBImage.field15A;
			transactionImage.dbImage.field01B = currentDBImage.field01B;
			transactionImage.dbImage.field02B = currentDBImage.field02B;
			transactionImage.dbImage.field03B = currentDBImage.field03B;
			transactionImage.dbImage.field04B = currentDBImage.field04B;
			transactionImage.dbImage.field05B = currentDBImage.field05B;
			transactionImage.dbImage.field06B = currentDBImage.field06B;
			transactionImage.dbImage.field07B = currentDBImage.field07B;
			transactionImage.dbImage.field08B = currentDBImage.field08B;
			transactionImage.dbImage.field09B = currentDBImage.field09B;
			transactionImage.dbImage.field10B = currentDBImage.field10B;
			transactionImage.dbImage.field11B = currentDBImage.field11B;
			transactionImage.dbImage.field12B = currentDBImage.field12B;
			transactionImage.dbImage.field13B = currentDBImage.field13B;
			transactionImage.dbImage.field14B = currentDBImage.field14B;
			transactionImage.dbImage.field15B = currentDBImage.field15B;
			transactionImage.dbImage.cCDATE = currentDBImage.cCDATE;
			transactionImage.dbImage.fORMAT = currentDBImage.fORMAT;
			transactionImage.dbImage.journal = currentDBImage.journal;
			transactionImage.dbImage.journal1 = currentDBImage.journal1;
			transactionImage.dbImage.table = currentDBImage.table;
			transactionImage.dbImage.functionaris = currentDBImage.functionaris;
			// Keeping stored and deleted lets rollback undo an insert or a delete made inside the
			// transaction, not only changed values.
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	/*************************
	/*	BUSINESS OBJECT INTERFACE
	/*************************/

	public void rollback(boolean includeBOFields) throws Exception{
		// Related objects fetched during the transaction may not fit the restored values, so the
		// relation cache is always emptied.
		if (relationalCache != null){
			relationalCache.clear();
		}
		updateDefered=false;
		// Without a snapshot there is nothing to restore. That is the case outside an
		// AtomicDBTransaction and before the first change inside one.
		if (transactionImage == null){
			return;
		}
		
		// The image is always restored. The next update then compares against the row as it was at
		// transaction start, which is the state the database returns to when it rolls back.
		currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
		currentDBImage.applicationA = transactionImage.dbImage.applicationA;
		currentDBImage.sourceA = transactionImage.dbImage.sourceA;
		currentDBImage.applicationB = transactionImage.dbImage.applicationB;
		currentDBImage.sourceB = transactionImage.dbImage.sourceB;
		currentDBImage.description = transactionImage.dbImage.description;
		currentDBImage.state = transactionImage.dbImage.state;
		currentDBImage.stateInfo = transactionImage.dbImage.stateInfo;
		currentDBImage.matchOnAmount = transactionImage.dbImage.matchOnAmount;
		currentDBImage.matchOnPrice = transactionImage.dbImage.matchOnPrice;
		currentDBImage.matchOnQuantity = transactionImage.dbImage.matchOnQuantity;
		currentDBImage.useDetailMatching = transactionImage.dbImage.useDetailMatching;
		currentDBImage.useQtyPrice = transactionImage.dbImage.useQtyPrice;
		currentDBImage.autoApprove = transactionImage.dbImage.autoApprove;
		currentDBImage.confirmApprove = transactionImage.dbImage.confirmApprove;
		currentDBImage.lastRunMatch = transactionImage.dbImage.lastRunMatch;
		currentDBImage.lastRunPre = transactionImage.dbImage.lastRunPre;
		currentDBImage.lastRunPost = transactionImage.dbImage.lastRunPost;
		currentDBImage.scriptA1In = transactionImage.dbImage.scriptA1In;
		currentDBImage.scriptA2In = transactionImage.dbImage.scriptA2In;
		currentDBImage.schedAIn = transactionImage.dbImage.schedAIn;
		currentDBImage.scriptAOut = transactionImage.dbImage.scriptAOut;
		currentDBImage.schedAOut = transactionImage.dbImage.schedAOut;
		currentDBImage.scriptB1In = transactionImage.dbImage.scriptB1In;
		currentDBImage.scriptB2In = transactionImage.dbImage.scriptB2In;
		currentDBImage.schedBIn = transactionImage.dbImage.schedBIn;
		currentDBImage.scriptBOut = transactionImage.dbImage.scriptBOut;
		currentDBImage.schedBOut = transactionImage.dbImage.schedBOut;
		currentDBImage.stdCurrency = transactionImage.dbImage.stdCurrency;
		currentDBImage.currencyChange = transactionImage.dbImage.currencyChange;
		currentDBImage.decimalsRate = transactionImage.dbImage.decimalsRate;
		currentDBImage.decimalsQuantity = transactionImage.dbImage.decimalsQuantity;
		currentDBImage.decimalsPrice = transactionImage.dbImage.decimalsPrice;
		currentDBImage.fetchMethod = transactionImage.dbImage.fetchMethod;
		currentDBImage.field01A = transactionImage.dbImage.field01A;
		currentDBImage.field02A = transactionImage.dbImage.field02A;
		currentDBImage.field03A = transactionImage.dbImage.field03A;
		currentDBImage.field04A = transactionImage.dbImage.field04A;
		currentDBImage.field05A = transactionImage.dbImage.field05A;
		currentDBImage.field06A = transactionImage.dbImage.field06A;
		currentDBImage.field07A = transactionImage.dbImage.field07A;
		currentDBImage.field08A = transactionImage.dbImage.field08A;
		currentDBImage.field09A = transactionImage.dbImage.field09A;
		currentDBImage.field10A = transactionImage.dbImage.field10A;
		currentDBImage.field11A = transactionImage.dbImage.field11A;
		currentDBImage.field12A = transactionImage.dbImage.field12A;
		currentDBImage.field13A = transactionImage.dbImage.field13A;
		currentDBImage.field14A = transactionImage.dbImage.field14A;
		currentDBImage.field15A = transactionImage.dbImage.field15A;
		currentDBImage.field01B = transactionImage.dbImage.field01B;
		currentDBImage.field02B = transactionImage.dbImage.field02B;
		currentDBImage.field03B = transactionImage.dbImage.field03B;
		currentDBImage.field04B = transactionImage.dbImage.field04B;
		currentDBImage.field05B = transactionImage.dbImage.field05B;
		currentDBImage.field06B = transactionImage.dbImage.field06B;
		currentDBImage.field07B = transactionImage.dbImage.field07B;
		currentDBImage.field08B = transactionImage.dbImage.field08B;
		currentDBImage.field09B = transactionImage.dbImage.field09B;
		currentDBImage.field10B = transactionImage.dbImage.field10B;
		currentDBImage.field11B = transactionImage.dbImage.field11B;
		currentDBImage.field12B = transactionImage.dbImage.field12B;
		currentDBImage.field13B = transactionImage.dbImage.field13B;
		currentDBImage.field14B = transactionImage.dbImage.field14B;
		currentDBImage.field15B = transactionImage.dbImage.field15B;
		currentDBImage.cCDATE = transactionImage.dbImage.cCDATE;
		currentDBImage.fORMAT = transactionImage.dbImage.fORMAT;
		currentDBImage.journal = transactionImage.dbImage.journal;
		currentDBImage.journal1 = transactionImage.dbImage.journal1;
		currentDBImage.table = transactionImage.dbImage.table;
		currentDBImage.functionaris = transactionImage.dbImage.functionaris;
		// With includeBOFields true the working fields are reset too, discarding the in-memory
		// changes. With false they keep their values and only the image goes back.
		if (includeBOFields){
			matchSourceId = transactionImage.dbImage.matchSourceId;
			applicationA = transactionImage.dbImage.applicationA;
			sourceA = transactionImage.dbImage.sourceA;
			applicationB = transactionImage.dbImage.applicationB;
			sourceB = transactionImage.dbImage.sourceB;
			description = transactionImage.dbImage.description;
			state = transactionImage.dbImage.state;
			stateInfo = transactionImage.dbImage.stateInfo;
			matchOnAmount = transactionImage.dbImage.matchOnAmount;
			matchOnPrice = transactionImage.dbImage.matchOnPrice;
			matchOnQuantity = transactionImage.dbImage.matchOnQuantity;
			useDetailMatching = transactionImage.dbImage.useDetailMatching;
			useQtyPrice = transactionImage.dbImage.useQtyPrice;
			autoApprove = transactionImage.dbImage.autoApprove;
			confirmApprove = transactionImage.dbImage.confirmApprove;
			lastRunMatch = transactionImage.dbImage.lastRunMatch;
			lastRunPre = transactionImage.dbImage.lastRunPre;
			lastRunPost = transactionImage.dbImage.lastRunPost;
			scriptA1In = transactionImage.dbImage.scriptA1In;
			scriptA2In = transactionImage.dbImage.scriptA2In;
			schedAIn = transactionImage.dbImage.schedAIn;
			scriptAOut = transactionImage.dbImage.scriptAOut;
			schedAOut = transactionImage.dbImage.schedAOut;
			scriptB1In = transactionImage.dbImage.scriptB1In;
			scriptB2In = transactionImage.dbImage.scriptB2In;
			schedBIn = transactionImage.dbImage.schedBIn;
			scriptBOut = transactionImage.dbImage.scriptBOut;
			schedBOut = transactionImage.dbImage.schedBOut;
			stdCurrency = transactionImage.dbImage.stdCurrency;
			currencyChange = transactionImage.dbImage.currencyChange;
			decimalsRate = transactionImage.dbImage.decimalsRate;
			decimalsQuantity = transactionImage.dbImage.decimalsQuantity;
			decimalsPrice = transactionImage.dbImage.decimalsPrice;
			fetchMethod = transactionImage.dbImage.fetchMethod;
			field01A = transactionImage.dbImage.field01A;
			field02A = transactionImage.dbImage.field02A;
			field03A = transactionImage.dbImage.field03A;
			field04A = transactionImage.dbImage.field04A;
			field05A = transactionImage.dbImage.field05A;
			field06A = transactionImage.dbImage.field06A;
			field07A = transactionImage.dbImage.field07A;
			field08A = transactionImage.dbImage.field08A;
			field09A = transactionImage.dbImage.field09A;
			field10A = transactionImage.dbImage.field10A;
			field11A = transactionImage.dbImage.field11A;
			field12A = transactionImage.dbImage.field12A;
			field13A = transactionImage.dbImage.field13A;
			field14A = transactionImage.dbImage.field14A;
			field15A = transactionImage.dbImage.field15A;
			field01B = transactionImage.dbImage.field01B;
			field02B = transactionImage.dbImage.field02B;
			field03B = transactionImage.dbImage.field03B;
			field04B = transactionImage.dbImage.field04B;
			field05B = transactionImage.dbImage.field05B;
			field06B = transactionImage.dbImage.field06B;
			field07B = transactionImage.dbImage.field07B;
			field08B = transactionImage.dbImage.field08B;
			field09B = transactionImage.dbImage.field09B;
			field10B = transactionImage.dbImage.field10B;
			field11B = transactionImage.dbImage.field11B;
			field12B = transactionImage.dbImage.field12B;
			field13B = transactionImage.dbImage.field13B;
			field14B = transactionImage.dbImage.field14B;
			field15B = transactionImage.dbImage.field15B;
			cCDATE = transactionImage.dbImage.cCDATE;
			fORMAT = transactionImage.dbImage.fORMAT;
			journal = transactionImage.dbImage.journal;
			journal1 = transactionImage.dbImage.journal1;
			table = transactionImage.dbImage.table;
			functionaris = transactionImage.dbImage.functionaris;
		}

		// Restores stored and deleted as they were at transaction start. An object inserted in the
		// transaction becomes unstored again and leaves the cache, and an object deleted in it
		// becomes live again.
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		// Cleared so that the next transaction registers this object again.
		participatingInTransaction = false;

		if (!stored){
			DBPersistenceManager.removeFromCache(this);
		}
	}
	
	public void commit() throws Exception{
		// A deleted object leaves the cache at commit. Any other object makes its current image
		// the new rollback baseline through a forced snapshot.
		if ( deleted ){
			DBPersistenceManager.removeFromCache(this);
		}else{
			updateTransactionImage(true);
		}
		
		participatingInTransaction = false;
		updateDefered=false;
	}		

	public PersistenceMetaData getPersistenceMetaData(){
		return pmd;
	}
	
	public boolean isDeleted(){
		return deleted;
	}

	public int getDBId(){
		return dbd.getDBId();
	}
	
	public DBData getDBData() {
		return dbd;
	}
		
	
	
	/**
	 * Updates are defered until a transaction is committed. This results in one update statement
	 * for all changes during a transaction.
	 * Returns true when updates are defered, false if not.
	 * If no transaction is set, return false.
	 * @return
	 * @throws Exception
	 */
	protected boolean deferUpdate() throws Exception{
		// Deferring needs the DBConfig switch and an AtomicDBTransaction provider. The first call
		// registers this object through setDeferedForUpdate, and later calls report true until
		// save, delete, commit or rollback clears the flag. Without a transaction it returns
		// false, so the change is saved at once.
		if (!deferUpdates){
			return false;
		}
		if (!updateDefered){
			ConnectionProvider provider = getConnectionProvider();				
			if (provider instanceof AtomicDBTransaction){
				((AtomicDBTransaction)provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}	
		
	protected boolean isCachedRelation(String relation){
		// A relation cached with a null value still counts as cached here, unlike one that was
		// never loaded.
		return relationalCache == null? false:relationalCache.containsKey(relation);
	}
	
	public Object addCachedRelationObject(String relation, Object object){
		// With relation caching switched off, nothing is stored and the object comes back
		// unchanged, so callers can always use the return value.
		if (!cacheRelations){
			return object;
		}
		if (relationalCache == null){
			relationalCache = new HashMap();
		}
		if (object instanceof ArrayListImpl){
			((ArrayListImpl)object).fixate();
		}
		relationalCache.put(relation, object);
		return object;
	}
	
	protected Object getCachedRelationObject(String relation){
		if (relationalCache == null){
			return null;
		}
		// Deleted objects are filtered out on each read rather than at delete time. A single
		// deleted object reads as null, and a list comes back as the ArrayList from getBaseCopy
		// with its deleted members removed.
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl){
			return (((BusinessObject_Impl)o).isDeleted() ? null : o);
		}
		if (o instanceof ArrayListImpl){
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();
			for (int x=0;x<list.size();x++){
				if (((BusinessObject_Impl)list.get(x)).isDeleted()){
					// Stepping x back after a removal makes the loop check the element that moved
					// into the freed slot. For [a, b, c] with b deleted, b is removed at index 1,
					// x returns to 0 and then 1, so c is still checked.
					list.remove(x--);
				}
			}
			return list;
		}
		return o;
	}
	
	/**
	 * Removing the entry makes the next read miss, so the caller fetches the relation again.
	 */
	public void clearCachedRelation(String relation){
		if (relationalCache != null){
			relationalCache.remove(relation);
		}
	}		
	
	/**
	 * Field-for-field copy of one row as this class last knew it. It serves as currentDBImage and
	 * as the snapshot inside TransactionImage, and it is Serializable, as is TransactionImage.
	 */
	private static  final class DBImage implements Serializable{
		private int matchSourceId;
		private String applicationA;
		private String sourceA;
		private String applicationB;
		private String sourceB;
		private String description;
		private int state;
		private String stateInfo;
		private boolean matchOnAmount;
		private boolean matchOnPrice;
		private boolean matchOnQuantity;
		private boolean useDetailMatching;
		private boolean useQtyPrice;
		private boolean autoApprove;
		private boolean confirmApprove;
		private Timestamp lastRunMatch;
		private Timestamp lastRunPre;
		private Timestamp lastRunPost;
		private String scriptA1In;
		private String scriptA2In;
		private boolean schedAIn;
		private String scriptAOut;
		private boolean schedAOut;
		private String scriptB1In;
		private String scriptB2In;
		private boolean schedBIn;
		private String scriptBOut;
		private boolean schedBOut;
		private String stdCurrency;
		private boolean currencyChange;
		private int decimalsRate;
		private int decimalsQuantity;
		private int decimalsPrice;
		private String fetchMethod;
		private String field01A;
		private String field02A;
		private String field03A;
		private String field04A;
		private String field05A;
		private String field06A;
		private String field07A;
		private String field08A;
		private String field09A;
		private String field10A;
		private String field11A;
		private String field12A;
		private String field13A;
		private String field14A;
		private String field15A;
		private String field01B;
		private String field02B;
		private String field03B;
		private String field04B;
		private String field05B;
		private String field06B;
		private String field07B;
		private String field08B;
		private String field09B;
		private String field10B;
		private String field11B;
		private String field12B;
		private String field13B;
		private String field14B;
		private String field15B;
		private int cCDATE;
		private String fORMAT;
		private int journal;
		private String journal1;
		private int table;
		private String functionaris;
	}
	
	/**
	 * The rollback snapshot: the row values plus whether the row existed and whether it was
	 * deleted when the transaction began.
	 */
	private static final class TransactionImage implements Serializable{
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
	
	public String getDescriptionA() throws Exception {
		// Uses the first element that SourceBO.get returns for the A application and source; a
		// null element gives an empty description. getDescriptionB does the same for the B side.
		Source source = (Source)SourceBO.get(getApplicationA(), getSourceA(),dbd)[0];
		if(source != null){
			return source.getDescriptionLong();
		} else {
			return "";
		}
	}

	public String getDescriptionB() throws Exception {
		Source source = (Source)SourceBO.get(getApplicationB(), getSourceB(),dbd)[0];
		if(source != null){
			return source.getDescriptionLong();
		} else {
			return "";
		}
	}

	public Source getSourceAObject() throws Exception {
		return (Source)SourceBO.get(getApplicationA(), getSourceA(),dbd)[0];
	}

	public Source getSourceBObject() throws Exception {
		return (Source)SourceBO.get(getApplicationB(), getSourceB(),dbd)[0];
	}

	public Tolerance getDefaultTolerance(String currency) throws Exception {
		return getDefaultToleranceFromHashMap(currency);
	}

	/**
	 * Results are cached per currency code for the life of the object, null results included,
	 * because containsKey rather than a null check decides whether to look up. The lookup passes
	 * the id, the fixed "*DEFAULT" and "0" arguments, the currency and true. clearTransientData
	 * empties the cache.
	 */
	private Tolerance getDefaultToleranceFromHashMap(String currency) throws Exception {
		if (tolerances == null) {
			tolerances = new HashMap<String, Tolerance>();
		}
		
		Tolerance tolerance = null;
		if (tolerances.containsKey(currency)) {
			tolerance = tolerances.get(currency);
		} else {
			tolerance = ToleranceBO.get(getMatchSourceId(),"*DEFAULT","0", currency,true,dbd);
			tolerances.put(currency, tolerance);
		}
		
		return tolerance;
	}
	
	/**
	 * Each ISO code is looked up once and then kept. When the lookup throws for any reason, a
	 * currency record is created and cached instead, so callers get a currency unless creating it
	 * fails as well.
	 */
	public Currency getCurrency(String isoCode) throws Exception {
		if (currencies == null) {
			currencies = new HashMap<String, Currency>();
		}
		
		Currency currency = null;
		if (currencies.containsKey(isoCode)) {
			currency = currencies.get(isoCode);
		} else {
			try {
				currency = CurrencyManagerFactory.getInstance(getDBData()).findByPrimaryKey(isoCode);
			} catch (Exception e) {
				// Unknown currency: create it, from FIS when that is the fetch method
				CurrencyDataBean bean = null;
				// The fetch method is split on "/". When its first part is "1", FISHelper builds
				// the new currency from parts 2, 3 and 4, and the last two are parsed as integers,
				// so such a fetch method needs at least five parts. For example "1/X/LIB/10/20"
				// passes the library "LIB" with 10 and 20.
				String[] parm = getFetchMethod().split("/");
				if (parm[0].equals("1")) {
					String fisDtaLib = parm[2];
					int pmbedr = Integer.parseInt(parm[3]);
					int pmvest = Integer.parseInt(parm[4]);
					bean = FISHelper.getCurrencyDataBean(getDBData(), fisDtaLib, pmbedr, pmvest, isoCode);
				} else {
					// Any other fetch method creates a bare currency with two decimals and an
					// empty description.
					bean = new CurrencyDataBean();
					bean.setIsoCode(isoCode);
					bean.setDecimals(2);
					bean.setDescription("");
				}
				
				// A created currency is cached like a found one, so creation happens at most once
				// per code for each object.
				currency = CurrencyManagerFactory.getInstance(getDBData()).create(bean);
			}

			currencies.put(isoCode, currency);
		}
		
		return currency;
	}
	
	public int getDecimals(
			String isoCode)
	throws Exception {
		// Falls back to 2 decimals whenever looking up or creating the currency throws; the
		// exception is swallowed.
		int dec = 2;
		try { dec = getCurrency(isoCode).getDecimals(); } catch (Exception e) {}
		return dec;
	}
	
	public int getStdDecimals(
	)
	throws Exception {
		// Decimals of the standard currency, which is EUR unless it was set otherwise.
		return getDecimals(getStdCurrency());
	}
	
	public Date getNextRun()
			throws Exception {
		// Looks the scheduled job up by this id and the fixed value 10, then asks the helper for
		// that job's next run time.
		SubmittedJob submittedJob = SubmittedJobHelper.getJob(dbd, getMatchSourceId(), 10);
		return SubmittedJobHelper.getNextRun(submittedJob);
	}

	public void setReportFolder(String reportFolder) throws Exception {
		// Stores the folder as an application setting under the key RPT_FLR for this id, with
		// empty strings for the two middle arguments. It then creates the directory and any
		// missing parents, without checking the result of mkdirs.
		ApplicationSettingBO.setValue(getMatchSourceId(), "", "", "RPT_FLR", reportFolder, getDBData());
		File f = new File(reportFolder);
		f.mkdirs();
	}

	public String getReportFolder() throws Exception {
		String reportFolder = ApplicationSettingBO.getValue(getMatchSourceId(), "", "", "RPT_FLR", getDBData());
		// When no setting is stored, the file separator constant is returned in place of a folder.
		return (reportFolder == null ? Constants.FILESEPARATOR : reportFolder);
	}

	public FetchMethodBean getFetchMethodBean() throws Exception {
		// Only the part before the first "/" selects the bean: "0" standard, "1" FIS, "2" FMS and
		// "3" script, each built with this object. Anything else, an empty fetch method included,
		// gives null, which callers must handle.
		String fetchMethod = getFetchMethod().split("/")[0];
		if (fetchMethod.equals("1")) {
			return new FetchMethodFISBean(this);
		} else if (fetchMethod.equals("2")) {
			return new FetchMethodFMSBean(this);
		} else if (fetchMethod.equals("3")) {
			return new FetchMethodScriptBean(this);
		} else if (fetchMethod.equals("0")) {
			return new FetchMethodStandardBean(this);
		} else {
			return null;
		}
	}

	public Collection<?> getGroupingFields(boolean primary, String groupingFieldType) throws Exception {
		// Builds the text of a query filter that matches this id, the A or B application and
		// source depending on primary, and the grouping type. String values go through
		// escapeLiteral because they sit between single quotes.
		StringBuffer filter = new StringBuffer();
		filter.append("matchSourceId").append("=").append(getMatchSourceId()).append(" AND ");
		filter.append("applicationId").append("=").append("'").append(escapeLiteral(primary ? getApplicationA() : getApplicationB())).append("' AND ");
		filter.append("sourceId").append("=").append("'").append(escapeLiteral(primary ? getSourceA() : getSourceB())).append("' AND ");
		filter.append("type").append("=").append("'").append(escapeLiteral(groupingFieldType)).append("'");

		ExecutableQuery query = QueryFactory.create(GroupingField.class, filter.toString());
		return GroupingFieldManagerFactory.getInstance(dbd).getCollection(query);
	}

	private static String escapeLiteral(String value) {
		// Doubles each single quote so the value stays one SQL string literal; for example AB'C
		// becomes AB''C. A null value becomes the text "null" through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}

	public String[] getGroupingFieldIds(boolean primary, String groupingFieldType) throws Exception {
		Collection<?> groupingFields = getGroupingFields(primary, groupingFieldType);

		// The array is sized from the collection and filled in its iteration order, with each
		// source field id trimmed.
		String[] result = new String[groupingFields.size()];

		Iterator<?> iter = groupingFields.iterator();
		int i = 0;

		while(iter.hasNext()) {
			result[i++] = ((GroupingField)iter.next()).getSourceFieldId().trim();
		}

		return result;
	}

	/**
	 * Computed once per side and cached. Detail matching applies to a side only when the stored
	 * flag is on and that side has at least one grouping field of type "M". setUseDetailMatching
	 * does not reset these caches; clearTransientData does.
	 */
	public boolean useDetailMatching(boolean primary) throws Exception {
		boolean useDetailMatching;
		if (primary){
			if ((useDetailMatchingPrimary == null)){
				
				// The && short-circuits, so no grouping query runs while the flag is off.
				useDetailMatching = getUseDetailMatching() && getGroupingFields(primary, "M").size() > 0;
				useDetailMatchingPrimary = new Boolean(useDetailMatching);
			} else {
				useDetailMatching = useDetailMatchingPrimary;
			}
		} else {
			if ((useDetailMatchingSecundary == null)){
				
				useDetailMatching = getUseDetailMatching() && getGroupingFields(primary, "M").size() > 0;
				useDetailMatchingSecundary = new Boolean(useDetailMatching);
			} else {
				useDetailMatching = useDetailMatchingSecundary;
			}
		}

		return useDetailMatching;
	}

	public boolean doCalculateAcceptedPrice() throws Exception {
		// The price and rate flags are computed together on the first call of either method and
		// stay cached until clearTransientData.
		if (calculateAcceptedPrice == null){
			setCalculateAcceptedPriceAndRate();
		}
		return calculateAcceptedPrice;
	}

	public boolean doCalculateAcceptedRate() throws Exception {
		if (calculateAcceptedRate == null){
			setCalculateAcceptedPriceAndRate();
		}
		return calculateAcceptedRate;
	}

	private void setCalculateAcceptedPriceAndRate() throws Exception {
		// Reads the journal templates for event types 2 and 3. The accepted price is calculated
		// only when at least one of them has a non-blank accept-price account and detail matching
		// is on; the rate needs only a non-blank accept-rate account on either. For example, a
		// blank price account on type 2 and "4000" on type 3 gives false with detail matching off
		// and true with it on.
		JrnTemplate jrnTemplate1 = getJrnTemplateFor(2);
		JrnTemplate jrnTemplate2 = getJrnTemplateFor(3);
		boolean account1P = jrnTemplate1 != null && jrnTemplate1.getAccountAcceptPrice().trim().length() > 0;
		boolean account2P = jrnTemplate2 != null && jrnTemplate2.getAccountAcceptPrice().trim().length() > 0;
		boolean account1R = jrnTemplate1 != null && jrnTemplate1.getAccountAcceptRate().trim().length() > 0;
		boolean account2R = jrnTemplate2 != null && jrnTemplate2.getAccountAcceptRate().trim().length() > 0;
		
		calculateAcceptedPrice = new Boolean((account1P || account2P) && getUseDetailMatching());
		boolean z = account1R || account2R;
		calculateAcceptedRate = new Boolean(z);
	}
	
	public JrnTemplate getJrnTemplateFor(int eventType) throws Exception{
		// The cache is sized from the number of event types in EventTypeEnum and filled on demand.
		if (jrnTemplates == null) {
			jrnTemplates = new HashMap<Integer, JrnTemplate>(EventTypeEnum.getCollection().size());
		}

		// The key uses the matchSourceId field directly, so unlike getMatchSourceId this lookup
		// never triggers an insert. findOrCreate supplies the template when none is cached.
		JrnTemplate jrnTemplate = jrnTemplates.get(eventType);

		if(jrnTemplate == null) {
			JrnTemplateManager mgr = JrnTemplateManagerFactory.getInstance(dbd);
			JrnTemplatePK key = new JrnTemplatePK();
			key.setMatchSourceId(matchSourceId);
			key.setEventType(eventType);
			jrnTemplate = mgr.findOrCreate(key);
			jrnTemplates.put(eventType, jrnTemplate);
		}

		return jrnTemplate;
	}

	public EventBO getEventBO() throws Exception {
		// One EventBO per object, created with this object on first use and kept until
		// clearTransientData.
		if (eventBO == null){
			eventBO = new EventBO(this);
		}
		return eventBO;
	}

	/**
	 * Drops every lazily filled cache and derived flag, so the next call recomputes it from the
	 * current values and database. The relation cache and the row images are left as they are.
	 */
	public void clearTransientData() throws Exception {
		calculateAcceptedPrice = null;
		calculateAcceptedRate = null;
		useDetailMatchingPrimary = null;
		useDetailMatchingSecundary = null;
		jrnTemplates = null;
		currencies = null;
		tolerances = null;
		eventBO = null;
	}

	public String toString() {
		// Joins the id, application A, source A, application B and source B with "/". The id is
		// read through getMatchSourceId, so calling this on an unstored object can insert it, and
		// any failure gives an empty string.
		try {
			return getMatchSourceId() +
					"/" + getApplicationA() +
					"/" + getSourceA() +
					"/" + getApplicationB() +
					"/" + getSourceB();
		} catch (Exception e) {
			return "";
		}
	}

}
