/*
 * Maps one row of the MatchDtaHor table onto a mutable business object that writes itself back
 * through the jsql persistence layer. Each setter skips unchanged values, lets preSet snapshot the
 * stored row into a DBImage, assigns the field and then calls autoUpdate, which saves at once
 * unless updates are held by set(bean) or deferred to the transaction. save inserts an unstored
 * row or issues an optimistic UPDATE whose WHERE clause compares every column with the DBImage, so
 * a row changed elsewhere makes the update fail. Under an AtomicDBTransaction the object registers
 * as a listener and keeps a TransactionImage of the last committed state, which commit refreshes
 * and rollback restores. Matching helpers derive side, sign and approval from the columns, and a
 * per-instance map caches related objects.
 */
package nl.quarara.matching.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.FreeQuery;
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
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.db.MatchDtaExt;
import nl.quarara.matching.db.MatchDtaExtManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorDataBean;
import nl.quarara.matching.db.MatchDtaHorPK;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.oap.OapHelper;

import org.w3c.dom.DOMImplementation;

/**
 * Registers itself with an AtomicDBTransaction through addListener after insert, update or delete,
 * and provides commit and rollback for that listener role.
 */
public class MatchDtaHor_Impl implements MatchDtaHor, BusinessObject_Impl, DBTransactionListener {

	// Application for this BusinessObject
	private final static String APPLICATION = "mm";

	//Handler for PersistenceMetaData
	private final static PersistenceMetaData pmd = PersistenceMetaDataMatchDtaHor
			.getInstance();
	
	private final static AttributeAccessor generalAccessor = new AttributeAccessor();
	
	protected final static boolean verbose = Log.debug();
	
	protected final static DOMImplementation domImplementation = DBConfig.getDOMImplementation(); 
	
	protected final static boolean autoUpdate = true;
	
	/**
	 * Read once at class load from DBConfig; when false, addCachedRelationObject returns its
	 * argument without storing it, so isCachedRelation stays false for every key.
	 */
	protected final static boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once at class load; when true and the provider is an AtomicDBTransaction, deferUpdate
	 * hands the instance to the transaction instead of letting autoUpdate save at once.
	 */
	protected final static boolean deferUpdates = DBConfig.getDeferUpdates();
	
	// Update defered until commit when DBTransactionListener interface is used
	protected boolean updateDefered;

	// Flag for JSQL to know if JDBC update must be done or not
	protected boolean holdUpdate;

	// Flag to indicate business object should be updated at the database
	protected boolean dirty;

	// Flag to indicate business object is stored at the database
	protected boolean stored;

	// Flag to indicate business object is deleted
	protected boolean deleted;

	// Flag to indicate business object is under construction
	protected boolean underConstruction;

	// Flag indicating business object is stored at database but 
	// not yet committed  
	protected boolean participatingInTransaction;

	// Additional relational data that might need to be cached
	// with simple Key-Value strategy.
	protected transient HashMap relationalCache;	
	
	// latest valid DBImage as stored in the db
	private TransactionImage transactionImage;
	
	// supposed valid DBImage as stored in the db,
	// used while storing in the db
	private DBImage currentDBImage;
	
	/**
	 * Selects the database: the ConnectionProvider is resolved from it on every call, and it also
	 * feeds the cache key, the DB id and the manager used for deletes and reloads.
	 */
	protected DBData dbd;
 
	protected int matchSourceId;

	protected String applicationId;

	protected String sourceId;

	/**
	 * Compared with "A" by isPrimary; unlike the key columns, its getter never forces storage.
	 */
	protected String aB;

	protected String legacyKey;

	protected String groupKey;

	protected String value01;

	protected String value02;

	protected String value03;

	protected String value04;

	protected String value05;

	protected String value06;

	protected String value07;

	protected String value08;

	protected String value09;

	protected String value10;

	protected String value11;

	protected String value12;

	protected String value13;

	protected String value14;

	protected String value15;

	protected String documentId;

	protected BigDecimal amtToMatch;

	protected BigDecimal amtToMatchF;

	protected BigDecimal amtMatched;

	protected BigDecimal amtMatchedF;

	protected BigDecimal amtSettled;

	protected BigDecimal amtSettledF;

	protected BigDecimal amtMatchable;

	protected BigDecimal amtMatchableF;

	protected BigDecimal amtAccepted;

	protected BigDecimal amtAcceptedF;

	protected BigDecimal amtAcceptedPrice;

	protected BigDecimal amtAcceptedRate;

	protected BigDecimal amtWrittenOff;

	protected BigDecimal amtWrittenOffF;

	protected BigDecimal qtyToMatch;

	protected BigDecimal qtyMatched;

	protected BigDecimal qtyMatchable;

	protected BigDecimal qtySettled;

	protected BigDecimal price;

	/**
	 * The only numeric column defaulted and bound with scale 9 instead of 5.
	 */
	protected BigDecimal rate;

	protected String currency;

	protected long journal1;

	protected int journal1State;

	protected long journal2;

	protected int journal2State;

	protected boolean extendedValues;

	/**
	 * CreationTime and ProcessTime are the only columns that initialization and their setters
	 * leave null, which is why update builds IS NULL variants of its WHERE clause for them.
	 */
	protected Timestamp creationTime;

	protected Timestamp processTime;

	protected boolean changed;

	protected boolean note;

	/**
	 * isApproveable treats the value 99 as blocking approval.
	 */
	protected int state;

	protected boolean currencyChanged;

	protected int journal3State;

	protected long journal3;

	protected BigDecimal amountReValue;

	/**
	 * Looked up once by getMatchDtaTotal and then reused; it is not part of the DB images or the
	 * data bean.
	 */
	private MatchDtaTotal matchDtaTotal;
	
	/**
	 * Default constructor
	 * 
	 * @exception Exception
	 */
	protected MatchDtaHor_Impl() throws Exception {
		// Uses the default DBData of application "mm"; all columns start at their defaults and the
		// instance is neither stored nor dirty.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Construct instance with DBData
	 * 
	 * @exception Exception
	 */
	protected MatchDtaHor_Impl(DBData _dbd) throws Exception {
		dbd = _dbd;
		// Fills the columns with defaults (empty strings, zero amounts, false, 0) so getters do
		// not return the Java null defaults for String and BigDecimal fields.
		initializeTheImplementationClass();
	}

	/**
	 * Construct instance with the primary key values
	 * 
	 * @exception Exception
	 */
	protected MatchDtaHor_Impl(DBData _dbd, int _matchSourceId, String _applicationId, String _sourceId, String _legacyKey) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// Makes preSet and autoUpdate return at once while the key is assigned, so no
			// transaction check, snapshot or insert happens; the key getters' assureStorage also
			// ends in autoUpdate's early exit.
			underConstruction = true;
			setMatchSourceId(_matchSourceId);
			setApplicationId(_applicationId);
			setSourceId(_sourceId);
			setLegacyKey(_legacyKey);
		} finally {
			// Cleared in finally so the instance behaves normally afterwards even when a setter
			// threw; the first later write or key read then inserts it.
			underConstruction = false;
		}
	}

	/**
	 * Construct instance from a DataBean.
	 * 
	 * @exception Exception
	 */
	protected MatchDtaHor_Impl(DBData _dbd, MatchDtaHorDataBean bean) throws Exception {
		dbd = _dbd;
		// Compares the exact class name, so a subclass of MatchDtaHorDataBean is rejected with
		// IllegalArgumentException even though it fits the parameter type.
		if(!bean.getClass().getName().equals("nl.quarara.matching.db.MatchDtaHorDataBean")){
			throw new IllegalArgumentException("JSQL: Tried to instantiate MatchDtaHor with "
					+ bean.getClass().getName() + "!! Use nl.quarara.matching.db.MatchDtaHorDataBean instead !");
		}
		// Defaults are set before copying, so a bean value equal to the default makes its setter
		// return early without change.
		initializeTheImplementationClass();
		try {
			// Every setter below exits preSet and autoUpdate immediately, so the copied values
			// stay in memory; null strings still become "" and null amounts 0.00000 through the
			// setters' own normalization.
			underConstruction = true;

			setMatchSourceId(bean.getMatchSourceId());
			setApplicationId(bean.getApplicationId());
			setSourceId(bean.getSourceId());
			setAB(bean.getAB());
			setLegacyKey(bean.getLegacyKey());
			setGroupKey(bean.getGroupKey());
			setValue01(bean.getValue01());
			setValue02(bean.getValue02());
			setValue03(bean.getValue03());
			setValue04(bean.getValue04());
			setValue05(bean.getValue05());
			setValue06(bean.getValue06());
			setValue07(bean.getValue07());
			setValue08(bean.getValue08());
			setValue09(bean.getValue09());
			setValue10(bean.getValue10());
			setValue11(bean.getValue11());
			setValue12(bean.getValue12());
			setValue13(bean.getValue13());
			setValue14(bean.getValue14());
			setValue15(bean.getValue15());
			setDocumentId(bean.getDocumentId());
			setAmtToMatch(bean.getAmtToMatch());
			setAmtToMatchF(bean.getAmtToMatchF());
			setAmtMatched(bean.getAmtMatched());
			setAmtMatchedF(bean.getAmtMatchedF());
			setAmtSettled(bean.getAmtSettled());
			setAmtSettledF(bean.getAmtSettledF());
			setAmtMatchable(bean.getAmtMatchable());
			setAmtMatchableF(bean.getAmtMatchableF());
			setAmtAccepted(bean.getAmtAccepted());
			setAmtAcceptedF(bean.getAmtAcceptedF());
			setAmtAcceptedPrice(bean.getAmtAcceptedPrice());
			setAmtAcceptedRate(bean.getAmtAcceptedRate());
			setAmtWrittenOff(bean.getAmtWrittenOff());
			setAmtWrittenOffF(bean.getAmtWrittenOffF());
			setQtyToMatch(bean.getQtyToMatch());
			setQtyMatched(bean.getQtyMatched());
			setQtyMatchable(bean.getQtyMatchable());
			setQtySettled(bean.getQtySettled());
			setPrice(bean.getPrice());
			setRate(bean.getRate());
			setCurrency(bean.getCurrency());
			setJournal1(bean.getJournal1());
			setJournal1State(bean.getJournal1State());
			setJournal2(bean.getJournal2());
			setJournal2State(bean.getJournal2State());
			setExtendedValues(bean.getExtendedValues());
			setCreationTime(bean.getCreationTime());
			setProcessTime(bean.getProcessTime());
			setChanged(bean.getChanged());
			setNote(bean.getNote());
			setState(bean.getState());
			setCurrencyChanged(bean.getCurrencyChanged());
			setJournal3State(bean.getJournal3State());
			setJournal3(bean.getJournal3());
			setAmountReValue(bean.getAmountReValue());
		} finally {
			underConstruction = false;
		}
	}

	/**
	 * Constructor with DBData and initialized ResultSet.
	 * 
	 * @param _dbd
	 * @param rs
	 * @exception Exception
	 */
	public MatchDtaHor_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// Reads the current row, so rs must already be positioned on it; loadData resets every
		// column to its default before overwriting each one from the row.
		this.loadData(rs);
		// Marked stored only after all columns load, so later setters take the UPDATE path; the DB
		// image is then captured by preSet on the first change.
		stored = true;
	}

	/**
	 * Column names are resolved through the PersistenceMetaData for the current provider and read
	 * by name, so the order of columns in the query does not matter.
	 */
	public void loadData(ResultSet rs) throws Exception {
		// Resets the fields first; CreationTime and ProcessTime are not reset there but are read
		// below anyway.
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();
		// Per JDBC, getInt and getLong give 0 and getBoolean false for SQL NULL, while getString
		// and getBigDecimal give null, which bypasses the setters' null normalization.
		matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId",provider));
		applicationId = rs.getString(pmd.getFieldName("ApplicationId",provider));
		sourceId = rs.getString(pmd.getFieldName("SourceId",provider));
		aB = rs.getString(pmd.getFieldName("AB",provider));
		legacyKey = rs.getString(pmd.getFieldName("LegacyKey",provider));
		groupKey = rs.getString(pmd.getFieldName("GroupKey",provider));
		value01 = rs.getString(pmd.getFieldName("Value01",provider));
		value02 = rs.getString(pmd.getFieldName("Value02",provider));
		value03 = rs.getString(pmd.getFieldName("Value03",provider));
		value04 = rs.getString(pmd.getFieldName("Value04",provider));
		value05 = rs.getString(pmd.getFieldName("Value05",provider));
		value06 = rs.getString(pmd.getFieldName("Value06",provider));
		value07 = rs.getString(pmd.getFieldName("Value07",provider));
		value08 = rs.getString(pmd.getFieldName("Value08",provider));
		value09 = rs.getString(pmd.getFieldName("Value09",provider));
		value10 = rs.getString(pmd.getFieldName("Value10",provider));
		value11 = rs.getString(pmd.getFieldName("Value11",provider));
		value12 = rs.getString(pmd.getFieldName("Value12",provider));
		value13 = rs.getString(pmd.getFieldName("Value13",provider));
		value14 = rs.getString(pmd.getFieldName("Value14",provider));
		value15 = rs.getString(pmd.getFieldName("Value15",provider));
		documentId = rs.getString(pmd.getFieldName("DocumentId",provider));
		amtToMatch = rs.getBigDecimal(pmd.getFieldName("AmtToMatch",provider));
		amtToMatchF = rs.getBigDecimal(pmd.getFieldName("AmtToMatchF",provider));
		amtMatched = rs.getBigDecimal(pmd.getFieldName("AmtMatched",provider));
		amtMatchedF = rs.getBigDecimal(pmd.getFieldName("AmtMatchedF",provider));
		amtSettled = rs.getBigDecimal(pmd.getFieldName("AmtSettled",provider));
		amtSettledF = rs.getBigDecimal(pmd.getFieldName("AmtSettledF",provider));
		amtMatchable = rs.getBigDecimal(pmd.getFieldName("AmtMatchable",provider));
		amtMatchableF = rs.getBigDecimal(pmd.getFieldName("AmtMatchableF",provider));
		amtAccepted = rs.getBigDecimal(pmd.getFieldName("AmtAccepted",provider));
		amtAcceptedF = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedF",provider));
		amtAcceptedPrice = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedPrice",provider));
		amtAcceptedRate = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedRate",provider));
		amtWrittenOff = rs.getBigDecimal(pmd.getFieldName("AmtWrittenOff",provider));
		amtWrittenOffF = rs.getBigDecimal(pmd.getFieldName("AmtWrittenOffF",provider));
		qtyToMatch = rs.getBigDecimal(pmd.getFieldName("QtyToMatch",provider));
		qtyMatched = rs.getBigDecimal(pmd.getFieldName("QtyMatched",provider));
		qtyMatchable = rs.getBigDecimal(pmd.getFieldName("QtyMatchable",provider));
		qtySettled = rs.getBigDecimal(pmd.getFieldName("QtySettled",provider));
		price = rs.getBigDecimal(pmd.getFieldName("Price",provider));
		rate = rs.getBigDecimal(pmd.getFieldName("Rate",provider));
		currency = rs.getString(pmd.getFieldName("Currency",provider));
		journal1 = rs.getLong(pmd.getFieldName("Journal1",provider));
		journal1State = rs.getInt(pmd.getFieldName("Journal1State",provider));
		journal2 = rs.getLong(pmd.getFieldName("Journal2",provider));
		journal2State = rs.getInt(pmd.getFieldName("Journal2State",provider));
		extendedValues = rs.getBoolean(pmd.getFieldName("ExtendedValues",provider));
		creationTime = rs.getTimestamp(pmd.getFieldName("CreationTime",provider));
		processTime = rs.getTimestamp(pmd.getFieldName("ProcessTime",provider));
		changed = rs.getBoolean(pmd.getFieldName("Changed",provider));
		note = rs.getBoolean(pmd.getFieldName("Note",provider));
		state = rs.getInt(pmd.getFieldName("State",provider));
		currencyChanged = rs.getBoolean(pmd.getFieldName("CurrencyChanged",provider));
		journal3State = rs.getInt(pmd.getFieldName("Journal3State",provider));
		journal3 = rs.getLong(pmd.getFieldName("Journal3",provider));
		amountReValue = rs.getBigDecimal(pmd.getFieldName("AmountReValue",provider));

		// DBImage is not up_to_date!
		currentDBImage = null;
		// Inside a transaction the snapshot is rebuilt at once, so rollback still has a non-null
		// currentDBImage to restore into; otherwise it stays null until preSet captures it before
		// the next change.
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Get ConnectionProvider
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception {
		// Resolved on every call from dbd rather than stored, so each read, write and check uses
		// whatever DBPersistenceManager returns at that moment.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Get primarykey object for identifying this BusinessObject.
	 * 
	 * @return Serializable PrimaryKey
	 * @exception Exception
	 */
	public Object getPrimaryKey() throws Exception {
		// The key is built from the four getters for matchSourceId, applicationId, sourceId and
		// legacyKey, so on an unstored instance this can insert the row first through
		// assureStorage.
		MatchDtaHorPK key = new MatchDtaHorPK();
		key.setMatchSourceId(getMatchSourceId());
		key.setApplicationId(getApplicationId());
		key.setSourceId(getSourceId());
		key.setLegacyKey(getLegacyKey());
		return key;
	}

	/**
	 * Get column MatchSourceId
	 * 
	 * @return int MatchSourceId
	 * @exception Exception
	 */
	public int getMatchSourceId() throws Exception {
		// Key getters call assureStorage: on an instance that is neither stored nor deferred,
		// reading the key saves it first, unless it is under construction.
		assureStorage();
		return matchSourceId;
	}

	/**
	 * Get column ApplicationId
	 * 
	 * @return String ApplicationId
	 * @exception Exception
	 */
	public String getApplicationId() throws Exception {
		assureStorage();
		return applicationId;
	}

	/**
	 * Get column SourceId
	 * 
	 * @return String SourceId
	 * @exception Exception
	 */
	public String getSourceId() throws Exception {
		assureStorage();
		return sourceId;
	}

	/**
	 * Get column AB
	 * 
	 * @return String AB
	 * @exception Exception
	 */
	public String getAB() throws Exception {
		// No assureStorage here, since AB is not a key column, so reading it never triggers a
		// save.
		return aB;
	}

	/**
	 * Get column LegacyKey
	 * 
	 * @return String LegacyKey
	 * @exception Exception
	 */
	public String getLegacyKey() throws Exception {
		assureStorage();
		return legacyKey;
	}

	/**
	 * Get column GroupKey
	 * 
	 * @return String GroupKey
	 * @exception Exception
	 */
	public String getGroupKey() throws Exception {
		// Non-key getters return the field directly and have no side effects.
		return groupKey;
	}

	/**
	 * Get column Value01
	 * 
	 * @return String Value01
	 * @exception Exception
	 */
	public String getValue01() throws Exception {
		return value01;
	}

	/**
	 * Get column Value02
	 * 
	 * @return String Value02
	 * @exception Exception
	 */
	public String getValue02() throws Exception {
		return value02;
	}

	/**
	 * Get column Value03
	 * 
	 * @return String Value03
	 * @exception Exception
	 */
	public String getValue03() throws Exception {
		return value03;
	}

	/**
	 * Get column Value04
	 * 
	 * @return String Value04
	 * @exception Exception
	 */
	public String getValue04() throws Exception {
		return value04;
	}

	/**
	 * Get column Value05
	 * 
	 * @return String Value05
	 * @exception Exception
	 */
	public String getValue05() throws Exception {
		return value05;
	}

	/**
	 * Get column Value06
	 * 
	 * @return String Value06
	 * @exception Exception
	 */
	public String getValue06() throws Exception {
		return value06;
	}

	/**
	 * Get column Value07
	 * 
	 * @return String Value07
	 * @exception Exception
	 */
	public String getValue07() throws Exception {
		return value07;
	}

	/**
	 * Get column Value08
	 * 
	 * @return String Value08
	 * @exception Exception
	 */
	public String getValue08() throws Exception {
		return value08;
	}

	/**
	 * Get column Value09
	 * 
	 * @return String Value09
	 * @exception Exception
	 */
	public String getValue09() throws Exception {
		return value09;
	}

	/**
	 * Get column Value10
	 * 
	 * @return String Value10
	 * @exception Exception
	 */
	public String getValue10() throws Exception {
		return value10;
	}

	/**
	 * Get column Value11
	 * 
	 * @return String Value11
	 * @exception Exception
	 */
	public String getValue11() throws Exception {
		return value11;
	}

	/**
	 * Get column Value12
	 * 
	 * @return String Value12
	 * @exception Exception
	 */
	public String getValue12() throws Exception {
		return value12;
	}

	/**
	 * Get column Value13
	 * 
	 * @return String Value13
	 * @exception Exception
	 */
	public String getValue13() throws Exception {
		return value13;
	}

	/**
	 * Get column Value14
	 * 
	 * @return String Value14
	 * @exception Exception
	 */
	public String getValue14() throws Exception {
		return value14;
	}

	/**
	 * Get column Value15
	 * 
	 * @return String Value15
	 * @exception Exception
	 */
	public String getValue15() throws Exception {
		return value15;
	}

	/**
	 * Get column DocumentId
	 * 
	 * @return String DocumentId
	 * @exception Exception
	 */
	public String getDocumentId() throws Exception {
		return documentId;
	}

	/**
	 * Get column AmtToMatch
	 * 
	 * @return BigDecimal AmtToMatch
	 * @exception Exception
	 */
	public BigDecimal getAmtToMatch() throws Exception {
		return amtToMatch;
	}

	/**
	 * Get column AmtToMatchF
	 * 
	 * @return BigDecimal AmtToMatchF
	 * @exception Exception
	 */
	public BigDecimal getAmtToMatchF() throws Exception {
		return amtToMatchF;
	}

	/**
	 * Get column AmtMatched
	 * 
	 * @return BigDecimal AmtMatched
	 * @exception Exception
	 */
	public BigDecimal getAmtMatched() throws Exception {
		return amtMatched;
	}

	/**
	 * Get column AmtMatchedF
	 * 
	 * @return BigDecimal AmtMatchedF
	 * @exception Exception
	 */
	public BigDecimal getAmtMatchedF() throws Exception {
		return amtMatchedF;
	}

	/**
	 * Get column AmtSettled
	 * 
	 * @return BigDecimal AmtSettled
	 * @exception Exception
	 */
	public BigDecimal getAmtSettled() throws Exception {
		return amtSettled;
	}

	/**
	 * Get column AmtSettledF
	 * 
	 * @return BigDecimal AmtSettledF
	 * @exception Exception
	 */
	public BigDecimal getAmtSettledF() throws Exception {
		return amtSettledF;
	}

	/**
	 * Get column AmtMatchable
	 * 
	 * @return BigDecimal AmtMatchable
	 * @exception Exception
	 */
	public BigDecimal getAmtMatchable() throws Exception {
		return amtMatchable;
	}

	/**
	 * Get column AmtMatchableF
	 * 
	 * @return BigDecimal AmtMatchableF
	 * @exception Exception
	 */
	public BigDecimal getAmtMatchableF() throws Exception {
		return amtMatchableF;
	}

	/**
	 * Get column AmtAccepted
	 * 
	 * @return BigDecimal AmtAccepted
	 * @exception Exception
	 */
	public BigDecimal getAmtAccepted() throws Exception {
		return amtAccepted;
	}

	/**
	 * Get column AmtAcceptedF
	 * 
	 * @return BigDecimal AmtAcceptedF
	 * @exception Exception
	 */
	public BigDecimal getAmtAcceptedF() throws Exception {
		return amtAcceptedF;
	}

	/**
	 * Get column AmtAcceptedPrice
	 * 
	 * @return BigDecimal AmtAcceptedPrice
	 * @exception Exception
	 */
	public BigDecimal getAmtAcceptedPrice() throws Exception {
		return amtAcceptedPrice;
	}

	/**
	 * Get column AmtAcceptedRate
	 * 
	 * @return BigDecimal AmtAcceptedRate
	 * @exception Exception
	 */
	public BigDecimal getAmtAcceptedRate() throws Exception {
		return amtAcceptedRate;
	}

	/**
	 * Get column AmtWrittenOff
	 * 
	 * @return BigDecimal AmtWrittenOff
	 * @exception Exception
	 */
	public BigDecimal getAmtWrittenOff() throws Exception {
		return amtWrittenOff;
	}

	/**
	 * Get column AmtWrittenOffF
	 * 
	 * @return BigDecimal AmtWrittenOffF
	 * @exception Exception
	 */
	public BigDecimal getAmtWrittenOffF() throws Exception {
		return amtWrittenOffF;
	}

	/**
	 * Get column QtyToMatch
	 * 
	 * @return BigDecimal QtyToMatch
	 * @exception Exception
	 */
	public BigDecimal getQtyToMatch() throws Exception {
		return qtyToMatch;
	}

	/**
	 * Get column QtyMatched
	 * 
	 * @return BigDecimal QtyMatched
	 * @exception Exception
	 */
	public BigDecimal getQtyMatched() throws Exception {
		return qtyMatched;
	}

	/**
	 * Get column QtyMatchable
	 * 
	 * @return BigDecimal QtyMatchable
	 * @exception Exception
	 */
	public BigDecimal getQtyMatchable() throws Exception {
		return qtyMatchable;
	}

	/**
	 * Get column QtySettled
	 * 
	 * @return BigDecimal QtySettled
	 * @exception Exception
	 */
	public BigDecimal getQtySettled() throws Exception {
		return qtySettled;
	}

	/**
	 * Get column Price
	 * 
	 * @return BigDecimal Price
	 * @exception Exception
	 */
	public BigDecimal getPrice() throws Exception {
		return price;
	}

	/**
	 * Get column Rate
	 * 
	 * @return BigDecimal Rate
	 * @exception Exception
	 */
	public BigDecimal getRate() throws Exception {
		return rate;
	}

	/**
	 * Get column Currency
	 * 
	 * @return String Currency
	 * @exception Exception
	 */
	public String getCurrency() throws Exception {
		return currency;
	}

	/**
	 * Get column Journal1
	 * 
	 * @return long Journal1
	 * @exception Exception
	 */
	public long getJournal1() throws Exception {
		return journal1;
	}

	/**
	 * Get column Journal1State
	 * 
	 * @return int Journal1State
	 * @exception Exception
	 */
	public int getJournal1State() throws Exception {
		return journal1State;
	}

	/**
	 * Get column Journal2
	 * 
	 * @return long Journal2
	 * @exception Exception
	 */
	public long getJournal2() throws Exception {
		return journal2;
	}

	/**
	 * Get column Journal2State
	 * 
	 * @return int Journal2State
	 * @exception Exception
	 */
	public int getJournal2State() throws Exception {
		return journal2State;
	}

	/**
	 * Get column ExtendedValues
	 * 
	 * @return boolean ExtendedValues
	 * @exception Exception
	 */
	public boolean getExtendedValues() throws Exception {
		return extendedValues;
	}

	/**
	 * Get column CreationTime
	 * 
	 * @return Timestamp CreationTime
	 * @exception Exception
	 */
	public Timestamp getCreationTime() throws Exception {
		return creationTime;
	}

	/**
	 * Get column ProcessTime
	 * 
	 * @return Timestamp ProcessTime
	 * @exception Exception
	 */
	public Timestamp getProcessTime() throws Exception {
		return processTime;
	}

	/**
	 * Get column Changed
	 * 
	 * @return boolean Changed
	 * @exception Exception
	 */
	public boolean getChanged() throws Exception {
		return changed;
	}

	/**
	 * Get column Note
	 * 
	 * @return boolean Note
	 * @exception Exception
	 */
	public boolean getNote() throws Exception {
		return note;
	}

	/**
	 * Get column State
	 * 
	 * @return int State
	 * @exception Exception
	 */
	public int getState() throws Exception {
		return state;
	}

	/**
	 * Get column CurrencyChanged
	 * 
	 * @return boolean CurrencyChanged
	 * @exception Exception
	 */
	public boolean getCurrencyChanged() throws Exception {
		return currencyChanged;
	}

	/**
	 * Get column Journal3State
	 * 
	 * @return int Journal3State
	 * @exception Exception
	 */
	public int getJournal3State() throws Exception {
		return journal3State;
	}

	/**
	 * Get column Journal3
	 * 
	 * @return long Journal3
	 * @exception Exception
	 */
	public long getJournal3() throws Exception {
		return journal3;
	}

	/**
	 * Get column AmountReValue
	 * 
	 * @return BigDecimal AmountReValue
	 * @exception Exception
	 */
	public BigDecimal getAmountReValue() throws Exception {
		return amountReValue;
	}

	/**
	 * Set column MatchSourceId
	 * 
	 * @exception Exception
	 */
	public void setMatchSourceId(int _matchSourceId) throws Exception {
		// For key columns the comparison goes through assureStorage, so setting a key on an
		// unstored instance may insert the row before the new value is assigned; the autoUpdate
		// below then updates that row.
		if (_matchSourceId == getMatchSourceId()) {
			return;
		}

		// preSet must run before the assignment: it snapshots the stored values into the DB image
		// on the first change, and update uses that snapshot in its WHERE clause; assigning first
		// would record the new value and the UPDATE would match no row.
		preSet();
		matchSourceId = _matchSourceId;

		// Saves immediately unless held or deferred, so three separate setter calls on a stored
		// row run three UPDATE statements, while set(bean) batches them into one.
		autoUpdate();
	}

	/**
	 * Set column ApplicationId
	 * 
	 * @exception Exception
	 */
	public void setApplicationId(String _applicationId) throws Exception {
		// Null is stored as the empty string, so this column cannot be set to SQL NULL here;
		// setApplicationId(null) on a value that is already "" returns without marking the
		// instance dirty.
		if (_applicationId == null) {
			_applicationId = "";
		}
		if (_applicationId.equals(getApplicationId())) {
			return;
		}

		preSet();
		applicationId = _applicationId;

		autoUpdate();
	}

	/**
	 * Set column SourceId
	 * 
	 * @exception Exception
	 */
	public void setSourceId(String _sourceId) throws Exception {
		if (_sourceId == null) {
			_sourceId = "";
		}
		if (_sourceId.equals(getSourceId())) {
			return;
		}

		preSet();
		sourceId = _sourceId;

		autoUpdate();
	}

	/**
	 * Set column AB
	 * 
	 * @exception Exception
	 */
	public void setAB(String _ab) throws Exception {
		// Because null becomes "", isPrimary later compares "" with "A" and returns false instead
		// of failing.
		if (_ab == null) {
			_ab = "";
		}
		if (_ab.equals(getAB())) {
			return;
		}

		preSet();
		aB = _ab;

		autoUpdate();
	}

	/**
	 * Set column LegacyKey
	 * 
	 * @exception Exception
	 */
	public void setLegacyKey(String _legacyKey) throws Exception {
		// Changing LegacyKey on a stored row changes the primary key: the UPDATE locates the row
		// by the old key kept in the DB image and writes the new one.
		if (_legacyKey == null) {
			_legacyKey = "";
		}
		if (_legacyKey.equals(getLegacyKey())) {
			return;
		}

		preSet();
		legacyKey = _legacyKey;

		autoUpdate();
	}

	/**
	 * Set column GroupKey
	 * 
	 * @exception Exception
	 */
	public void setGroupKey(String _groupKey) throws Exception {
		// Non-key string setters compare with a plain getter, so no storage is forced before the
		// change is detected.
		if (_groupKey == null) {
			_groupKey = "";
		}
		if (_groupKey.equals(getGroupKey())) {
			return;
		}

		preSet();
		groupKey = _groupKey;

		autoUpdate();
	}

	/**
	 * Set column Value01
	 * 
	 * @exception Exception
	 */
	public void setValue01(String _value01) throws Exception {
		// Value01 to Value15 follow one pattern: null becomes "", an equal value returns early,
		// otherwise preSet, assignment and autoUpdate.
		if (_value01 == null) {
			_value01 = "";
		}
		if (_value01.equals(getValue01())) {
			return;
		}

		preSet();
		value01 = _value01;

		autoUpdate();
	}

	/**
	 * Set column Value02
	 * 
	 * @exception Exception
	 */
	public void setValue02(String _value02) throws Exception {
		if (_value02 == null) {
			_value02 = "";
		}
		if (_value02.equals(getValue02())) {
			return;
		}

		preSet();
		value02 = _value02;

		autoUpdate();
	}

	/**
	 * Set column Value03
	 * 
	 * @exception Exception
	 */
	public void setValue03(String _value03) throws Exception {
		if (_value03 == null) {
			_value03 = "";
		}
		if (_value03.equals(getValue03())) {
			return;
		}

		preSet();
		value03 = _value03;

		autoUpdate();
	}

	/**
	 * Set column Value04
	 * 
	 * @exception Exception
	 */
	public void setValue04(String _value04) throws Exception {
		if (_value04 == null) {
			_value04 = "";
		}
		if (_value04.equals(getValue04())) {
			return;
		}

		preSet();
		value04 = _value04;

		autoUpdate();
	}

	/**
	 * Set column Value05
	 * 
	 * @exception Exception
	 */
	public void setValue05(String _value05) throws Exception {
		if (_value05 == null) {
			_value05 = "";
		}
		if (_value05.equals(getValue05())) {
			return;
		}

		preSet();
		value05 = _value05;

		autoUpdate();
	}

	/**
	 * Set column Value06
	 * 
	 * @exception Exception
	 */
	public void setValue06(String _value06) throws Exception {
		if (_value06 == null) {
			_value06 = "";
		}
		if (_value06.equals(getValue06())) {
			return;
		}

		preSet();
		value06 = _value06;

		autoUpdate();
	}

	/**
	 * Set column Value07
	 * 
	 * @exception Exception
	 */
	public void setValue07(String _value07) throws Exception {
		if (_value07 == null) {
			_value07 = "";
		}
		if (_value07.equals(getValue07())) {
			return;
		}

		preSet();
		value07 = _value07;

		autoUpdate();
	}

	/**
	 * Set column Value08
	 * 
	 * @exception Exception
	 */
	public void setValue08(String _value08) throws Exception {
		if (_value08 == null) {
			_value08 = "";
		}
		if (_value08.equals(getValue08())) {
			return;
		}

		preSet();
		value08 = _value08;

		autoUpdate();
	}

	/**
	 * Set column Value09
	 * 
	 * @exception Exception
	 */
	public void setValue09(String _value09) throws Exception {
		if (_value09 == null) {
			_value09 = "";
		}
		if (_value09.equals(getValue09())) {
			return;
		}

		preSet();
		value09 = _value09;

		autoUpdate();
	}

	/**
	 * Set column Value10
	 * 
	 * @exception Exception
	 */
	public void setValue10(String _value10) throws Exception {
		if (_value10 == null) {
			_value10 = "";
		}
		if (_value10.equals(getValue10())) {
			return;
		}

		preSet();
		value10 = _value10;

		autoUpdate();
	}

	/**
	 * Set column Value11
	 * 
	 * @exception Exception
	 */
	public void setValue11(String _value11) throws Exception {
		if (_value11 == null) {
			_value11 = "";
		}
		if (_value11.equals(getValue11())) {
			return;
		}

		preSet();
		value11 = _value11;

		autoUpdate();
	}

	/**
	 * Set column Value12
	 * 
	 * @exception Exception
	 */
	public void setValue12(String _value12) throws Exception {
		if (_value12 == null) {
			_value12 = "";
		}
		if (_value12.equals(getValue12())) {
			return;
		}

		preSet();
		value12 = _value12;

		autoUpdate();
	}

	/**
	 * Set column Value13
	 * 
	 * @exception Exception
	 */
	public void setValue13(String _value13) throws Exception {
		if (_value13 == null) {
			_value13 = "";
		}
		if (_value13.equals(getValue13())) {
			return;
		}

		preSet();
		value13 = _value13;

		autoUpdate();
	}

	/**
	 * Set column Value14
	 * 
	 * @exception Exception
	 */
	public void setValue14(String _value14) throws Exception {
		if (_value14 == null) {
			_value14 = "";
		}
		if (_value14.equals(getValue14())) {
			return;
		}

		preSet();
		value14 = _value14;

		autoUpdate();
	}

	/**
	 * Set column Value15
	 * 
	 * @exception Exception
	 */
	public void setValue15(String _value15) throws Exception {
		if (_value15 == null) {
			_value15 = "";
		}
		if (_value15.equals(getValue15())) {
			return;
		}

		preSet();
		value15 = _value15;

		autoUpdate();
	}

	/**
	 * Set column DocumentId
	 * 
	 * @exception Exception
	 */
	public void setDocumentId(String _documentId) throws Exception {
		if (_documentId == null) {
			_documentId = "";
		}
		if (_documentId.equals(getDocumentId())) {
			return;
		}

		preSet();
		documentId = _documentId;

		autoUpdate();
	}

	/**
	 * Set column AmtToMatch
	 * 
	 * @exception Exception
	 */
	public void setAmtToMatch(BigDecimal _amtToMatch) throws Exception {
		// Null becomes zero at scale 5, that is 0.00000; BigDecimal.equals also compares scale, so
		// passing 10.5 while the field holds 10.50000 counts as a change and marks the row dirty.
		if (_amtToMatch == null) {
			_amtToMatch = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtToMatch.equals(getAmtToMatch())) {
			return;
		}

		preSet();
		amtToMatch = _amtToMatch;

		autoUpdate();
	}

	/**
	 * Set column AmtToMatchF
	 * 
	 * @exception Exception
	 */
	public void setAmtToMatchF(BigDecimal _amtToMatchF) throws Exception {
		if (_amtToMatchF == null) {
			_amtToMatchF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtToMatchF.equals(getAmtToMatchF())) {
			return;
		}

		preSet();
		amtToMatchF = _amtToMatchF;

		autoUpdate();
	}

	/**
	 * Set column AmtMatched
	 * 
	 * @exception Exception
	 */
	public void setAmtMatched(BigDecimal _amtMatched) throws Exception {
		if (_amtMatched == null) {
			_amtMatched = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtMatched.equals(getAmtMatched())) {
			return;
		}

		preSet();
		amtMatched = _amtMatched;

		autoUpdate();
	}

	/**
	 * Set column AmtMatchedF
	 * 
	 * @exception Exception
	 */
	public void setAmtMatchedF(BigDecimal _amtMatchedF) throws Exception {
		if (_amtMatchedF == null) {
			_amtMatchedF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtMatchedF.equals(getAmtMatchedF())) {
			return;
		}

		preSet();
		amtMatchedF = _amtMatchedF;

		autoUpdate();
	}

	/**
	 * Set column AmtSettled
	 * 
	 * @exception Exception
	 */
	public void setAmtSettled(BigDecimal _amtSettled) throws Exception {
		if (_amtSettled == null) {
			_amtSettled = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtSettled.equals(getAmtSettled())) {
			return;
		}

		preSet();
		amtSettled = _amtSettled;

		autoUpdate();
	}

	/**
	 * Set column AmtSettledF
	 * 
	 * @exception Exception
	 */
	public void setAmtSettledF(BigDecimal _amtSettledF) throws Exception {
		if (_amtSettledF == null) {
			_amtSettledF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtSettledF.equals(getAmtSettledF())) {
			return;
		}

		preSet();
		amtSettledF = _amtSettledF;

		autoUpdate();
	}

	/**
	 * Set column AmtMatchable
	 * 
	 * @exception Exception
	 */
	public void setAmtMatchable(BigDecimal _amtMatchable) throws Exception {
		if (_amtMatchable == null) {
			_amtMatchable = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtMatchable.equals(getAmtMatchable())) {
			return;
		}

		preSet();
		amtMatchable = _amtMatchable;

		autoUpdate();
	}

	/**
	 * Set column AmtMatchableF
	 * 
	 * @exception Exception
	 */
	public void setAmtMatchableF(BigDecimal _amtMatchableF) throws Exception {
		if (_amtMatchableF == null) {
			_amtMatchableF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtMatchableF.equals(getAmtMatchableF())) {
			return;
		}

		preSet();
		amtMatchableF = _amtMatchableF;

		autoUpdate();
	}

	/**
	 * Set column AmtAccepted
	 * 
	 * @exception Exception
	 */
	public void setAmtAccepted(BigDecimal _amtAccepted) throws Exception {
		if (_amtAccepted == null) {
			_amtAccepted = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtAccepted.equals(getAmtAccepted())) {
			return;
		}

		preSet();
		amtAccepted = _amtAccepted;

		autoUpdate();
	}

	/**
	 * Set column AmtAcceptedF
	 * 
	 * @exception Exception
	 */
	public void setAmtAcceptedF(BigDecimal _amtAcceptedF) throws Exception {
		if (_amtAcceptedF == null) {
			_amtAcceptedF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtAcceptedF.equals(getAmtAcceptedF())) {
			return;
		}

		preSet();
		amtAcceptedF = _amtAcceptedF;

		autoUpdate();
	}

	/**
	 * Set column AmtAcceptedPrice
	 * 
	 * @exception Exception
	 */
	public void setAmtAcceptedPrice(BigDecimal _amtAcceptedPrice) throws Exception {
		if (_amtAcceptedPrice == null) {
			_amtAcceptedPrice = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtAcceptedPrice.equals(getAmtAcceptedPrice())) {
			return;
		}

		preSet();
		amtAcceptedPrice = _amtAcceptedPrice;

		autoUpdate();
	}

	/**
	 * Set column AmtAcceptedRate
	 * 
	 * @exception Exception
	 */
	public void setAmtAcceptedRate(BigDecimal _amtAcceptedRate) throws Exception {
		if (_amtAcceptedRate == null) {
			_amtAcceptedRate = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtAcceptedRate.equals(getAmtAcceptedRate())) {
			return;
		}

		preSet();
		amtAcceptedRate = _amtAcceptedRate;

		autoUpdate();
	}

	/**
	 * Set column AmtWrittenOff
	 * 
	 * @exception Exception
	 */
	public void setAmtWrittenOff(BigDecimal _amtWrittenOff) throws Exception {
		if (_amtWrittenOff == null) {
			_amtWrittenOff = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtWrittenOff.equals(getAmtWrittenOff())) {
			return;
		}

		preSet();
		amtWrittenOff = _amtWrittenOff;

		autoUpdate();
	}

	/**
	 * Set column AmtWrittenOffF
	 * 
	 * @exception Exception
	 */
	public void setAmtWrittenOffF(BigDecimal _amtWrittenOffF) throws Exception {
		if (_amtWrittenOffF == null) {
			_amtWrittenOffF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amtWrittenOffF.equals(getAmtWrittenOffF())) {
			return;
		}

		preSet();
		amtWrittenOffF = _amtWrittenOffF;

		autoUpdate();
	}

	/**
	 * Set column QtyToMatch
	 * 
	 * @exception Exception
	 */
	public void setQtyToMatch(BigDecimal _qtyToMatch) throws Exception {
		if (_qtyToMatch == null) {
			_qtyToMatch = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_qtyToMatch.equals(getQtyToMatch())) {
			return;
		}

		preSet();
		qtyToMatch = _qtyToMatch;

		autoUpdate();
	}

	/**
	 * Set column QtyMatched
	 * 
	 * @exception Exception
	 */
	public void setQtyMatched(BigDecimal _qtyMatched) throws Exception {
		if (_qtyMatched == null) {
			_qtyMatched = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_qtyMatched.equals(getQtyMatched())) {
			return;
		}

		preSet();
		qtyMatched = _qtyMatched;

		autoUpdate();
	}

	/**
	 * Set column QtyMatchable
	 * 
	 * @exception Exception
	 */
	public void setQtyMatchable(BigDecimal _qtyMatchable) throws Exception {
		if (_qtyMatchable == null) {
			_qtyMatchable = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_qtyMatchable.equals(getQtyMatchable())) {
			return;
		}

		preSet();
		qtyMatchable = _qtyMatchable;

		autoUpdate();
	}

	/**
	 * Set column QtySettled
	 * 
	 * @exception Exception
	 */
	public void setQtySettled(BigDecimal _qtySettled) throws Exception {
		if (_qtySettled == null) {
			_qtySettled = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_qtySettled.equals(getQtySettled())) {
			return;
		}

		preSet();
		qtySettled = _qtySettled;

		autoUpdate();
	}

	/**
	 * Set column Price
	 * 
	 * @exception Exception
	 */
	public void setPrice(BigDecimal _price) throws Exception {
		if (_price == null) {
			_price = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_price.equals(getPrice())) {
			return;
		}

		preSet();
		price = _price;

		autoUpdate();
	}

	/**
	 * Set column Rate
	 * 
	 * @exception Exception
	 */
	public void setRate(BigDecimal _rate) throws Exception {
		// Rate defaults to scale 9, 0.000000000, matching the scale used when it is bound in
		// insert and update; the other amounts use scale 5.
		if (_rate == null) {
			_rate = new java.math.BigDecimal("0.00").setScale(9, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_rate.equals(getRate())) {
			return;
		}

		preSet();
		rate = _rate;

		autoUpdate();
	}

	/**
	 * Set column Currency
	 * 
	 * @exception Exception
	 */
	public void setCurrency(String _currency) throws Exception {
		if (_currency == null) {
			_currency = "";
		}
		if (_currency.equals(getCurrency())) {
			return;
		}

		preSet();
		currency = _currency;

		autoUpdate();
	}

	/**
	 * Set column Journal1
	 * 
	 * @exception Exception
	 */
	public void setJournal1(long _journal1) throws Exception {
		// Primitive columns need no null handling; the == test against the getter skips unchanged
		// values.
		if (_journal1 == getJournal1()) {
			return;
		}

		preSet();
		journal1 = _journal1;

		autoUpdate();
	}

	/**
	 * Set column Journal1State
	 * 
	 * @exception Exception
	 */
	public void setJournal1State(int _journal1State) throws Exception {
		if (_journal1State == getJournal1State()) {
			return;
		}

		preSet();
		journal1State = _journal1State;

		autoUpdate();
	}

	/**
	 * Set column Journal2
	 * 
	 * @exception Exception
	 */
	public void setJournal2(long _journal2) throws Exception {
		if (_journal2 == getJournal2()) {
			return;
		}

		preSet();
		journal2 = _journal2;

		autoUpdate();
	}

	/**
	 * Set column Journal2State
	 * 
	 * @exception Exception
	 */
	public void setJournal2State(int _journal2State) throws Exception {
		if (_journal2State == getJournal2State()) {
			return;
		}

		preSet();
		journal2State = _journal2State;

		autoUpdate();
	}

	/**
	 * Set column ExtendedValues
	 * 
	 * @exception Exception
	 */
	public void setExtendedValues(boolean _extendedValues) throws Exception {
		if (_extendedValues == getExtendedValues()) {
			return;
		}

		preSet();
		extendedValues = _extendedValues;

		autoUpdate();
	}

	/**
	 * Set column CreationTime
	 * 
	 * @exception Exception
	 */
	public void setCreationTime(Timestamp _creationTime) throws Exception {
		// Timestamps may stay null: two nulls count as equal and return early, null against a
		// value counts as a change, and two values are compared with Timestamp.equals, which
		// includes nanoseconds.
		if ((_creationTime == null) ? getCreationTime() == null : _creationTime.equals(getCreationTime())) {
			return;
		}

		preSet();
		creationTime = _creationTime;

		autoUpdate();
	}

	/**
	 * Set column ProcessTime
	 * 
	 * @exception Exception
	 */
	public void setProcessTime(Timestamp _processTime) throws Exception {
		if ((_processTime == null) ? getProcessTime() == null : _processTime.equals(getProcessTime())) {
			return;
		}

		preSet();
		processTime = _processTime;

		autoUpdate();
	}

	/**
	 * Set column Changed
	 * 
	 * @exception Exception
	 */
	public void setChanged(boolean _changed) throws Exception {
		if (_changed == getChanged()) {
			return;
		}

		preSet();
		changed = _changed;

		autoUpdate();
	}

	/**
	 * Set column Note
	 * 
	 * @exception Exception
	 */
	public void setNote(boolean _note) throws Exception {
		if (_note == getNote()) {
			return;
		}

		preSet();
		note = _note;

		autoUpdate();
	}

	/**
	 * Set column State
	 * 
	 * @exception Exception
	 */
	public void setState(int _state) throws Exception {
		// No range is enforced; 99 is the value isApproveable rejects.
		if (_state == getState()) {
			return;
		}

		preSet();
		state = _state;

		autoUpdate();
	}

	/**
	 * Set column CurrencyChanged
	 * 
	 * @exception Exception
	 */
	public void setCurrencyChanged(boolean _currencyChanged) throws Exception {
		if (_currencyChanged == getCurrencyChanged()) {
			return;
		}

		preSet();
		currencyChanged = _currencyChanged;

		autoUpdate();
	}

	/**
	 * Set column Journal3State
	 * 
	 * @exception Exception
	 */
	public void setJournal3State(int _journal3State) throws Exception {
		if (_journal3State == getJournal3State()) {
			return;
		}

		preSet();
		journal3State = _journal3State;

		autoUpdate();
	}

	/**
	 * Set column Journal3
	 * 
	 * @exception Exception
	 */
	public void setJournal3(long _journal3) throws Exception {
		if (_journal3 == getJournal3()) {
			return;
		}

		preSet();
		journal3 = _journal3;

		autoUpdate();
	}

	/**
	 * Set column AmountReValue
	 * 
	 * @exception Exception
	 */
	public void setAmountReValue(BigDecimal _amountReValue) throws Exception {
		// Same null-to-0.00000 rule as the other scale-5 amounts.
		if (_amountReValue == null) {
			_amountReValue = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		}
		if (_amountReValue.equals(getAmountReValue())) {
			return;
		}

		preSet();
		amountReValue = _amountReValue;

		autoUpdate();
	}

	/**
	 * Initialize the instance
	 * 
	 * @exception Exception
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Sets in-memory defaults only; flags, DB images, CreationTime and ProcessTime are
		// untouched, so the two timestamps remain null on a fresh instance.
		matchSourceId = 0;
		applicationId = "";
		sourceId = "";
		aB = "";
		legacyKey = "";
		groupKey = "";
		value01 = "";
		value02 = "";
		value03 = "";
		value04 = "";
		value05 = "";
		value06 = "";
		value07 = "";
		value08 = "";
		value09 = "";
		value10 = "";
		value11 = "";
		value12 = "";
		value13 = "";
		value14 = "";
		value15 = "";
		documentId = "";
		// "0.00" rescaled to 5 decimals gives 0.00000, the same value the setters produce for
		// null, so setting null on a fresh instance changes nothing.
		amtToMatch = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtToMatchF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtMatched = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtMatchedF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtSettled = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtSettledF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtMatchable = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtMatchableF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtAccepted = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtAcceptedF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtAcceptedPrice = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtAcceptedRate = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtWrittenOff = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		amtWrittenOffF = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		qtyToMatch = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		qtyMatched = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		qtyMatchable = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		qtySettled = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		price = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
		rate = new java.math.BigDecimal("0.00").setScale(9, java.math.BigDecimal.ROUND_HALF_EVEN);
		currency = "";
		journal1 = 0;
		journal1State = 0;
		journal2 = 0;
		journal2State = 0;
		extendedValues = false;
		changed = false;
		note = false;
		state = 0;
		currencyChanged = false;
		journal3State = 0;
		journal3 = 0;
		amountReValue = new java.math.BigDecimal("0.00").setScale(5, java.math.BigDecimal.ROUND_HALF_EVEN);
	}

	/**
	 * Update the DBImage of this instance
	 */
	protected void updateDBImage() throws Exception {
		// Allocated once and then reused; transactionImage keeps its own DBImage whose fields are
		// copied one by one, so the two snapshots are separate objects.
		if(currentDBImage == null){
			currentDBImage = new DBImage();
		}

		// Copies the current column values; Strings and BigDecimals are immutable, so sharing them
		// with the fields is enough to hold their values.
		currentDBImage.matchSourceId = matchSourceId;
		currentDBImage.applicationId = applicationId;
		currentDBImage.sourceId = sourceId;
		currentDBImage.ab = aB;
		currentDBImage.legacyKey = legacyKey;
		currentDBImage.groupKey = groupKey;
		currentDBImage.value01 = value01;
		currentDBImage.value02 = value02;
		currentDBImage.value03 = value03;
		currentDBImage.value04 = value04;
		currentDBImage.value05 = value05;
		currentDBImage.value06 = value06;
		currentDBImage.value07 = value07;
		currentDBImage.value08 = value08;
		currentDBImage.value09 = value09;
		currentDBImage.value10 = value10;
		currentDBImage.value11 = value11;
		currentDBImage.value12 = value12;
		currentDBImage.value13 = value13;
		currentDBImage.value14 = value14;
		currentDBImage.value15 = value15;
		currentDBImage.documentId = documentId;
		currentDBImage.amtToMatch = amtToMatch;
		currentDBImage.amtToMatchF = amtToMatchF;
		currentDBImage.amtMatched = amtMatched;
		currentDBImage.amtMatchedF = amtMatchedF;
		currentDBImage.amtSettled = amtSettled;
		currentDBImage.amtSettledF = amtSettledF;
		currentDBImage.amtMatchable = amtMatchable;
		currentDBImage.amtMatchableF = amtMatchableF;
		currentDBImage.amtAccepted = amtAccepted;
		currentDBImage.amtAcceptedF = amtAcceptedF;
		currentDBImage.amtAcceptedPrice = amtAcceptedPrice;
		currentDBImage.amtAcceptedRate = amtAcceptedRate;
		currentDBImage.amtWrittenOff = amtWrittenOff;
		currentDBImage.amtWrittenOffF = amtWrittenOffF;
		currentDBImage.qtyToMatch = qtyToMatch;
		currentDBImage.qtyMatched = qtyMatched;
		currentDBImage.qtyMatchable = qtyMatchable;
		currentDBImage.qtySettled = qtySettled;
		currentDBImage.price = price;
		currentDBImage.rate = rate;
		currentDBImage.currency = currency;
		currentDBImage.journal1 = journal1;
		currentDBImage.journal1State = journal1State;
		currentDBImage.journal2 = journal2;
		currentDBImage.journal2State = journal2State;
		currentDBImage.extendedValues = extendedValues;
		currentDBImage.creationTime = creationTime;
		currentDBImage.processTime = processTime;
		currentDBImage.changed = changed;
		currentDBImage.note = note;
		currentDBImage.state = state;
		currentDBImage.currencyChanged = currencyChanged;
		currentDBImage.journal3State = journal3State;
		currentDBImage.journal3 = journal3;
		currentDBImage.amountReValue = amountReValue;

		// Creates the transaction snapshot from this image when none exists yet and the provider
		// is an AtomicDBTransaction; an existing snapshot is left as it is.
		updateTransactionImage();
	}

	/**
	 * Automatic update in the datastore
	 * 
	 * @exception Exception
	 */
	private void autoUpdate() throws Exception {
		// Set by the constructors while copying initial values, so no save is attempted during
		// construction.
		if (underConstruction) {
			return;
		}
		
		// Any change to a deleted instance fails with InvalidStateException instead of writing the
		// row again.
		if (deleted) {
			throw new InvalidStateException("MatchDtaHor is deleted!");
		}

		// Marked dirty before deciding whether to save, so a held or deferred change is still
		// written by the next save.
		dirty = true;
		// deferUpdate is evaluated first and may register the instance with the transaction as a
		// side effect; within this class holdUpdate is raised only by set(bean).
		if(!deferUpdate() && !holdUpdate) {
			save();
		}
	}

	/**
	 * Guarantee this instance is stored
	 * 
	 * @exception Exception
	 */
	public void assureStorage() throws Exception {
		// Already stored, or registered to be written at commit, means nothing to do; otherwise
		// the instance is saved now so its key exists in the database.
		if (stored || updateDefered) {
			return;
		}
		// holdUpdate is cleared for this one call so a key read during set(bean) still inserts an
		// unstored instance, then the previous value is put back.
		boolean pre = holdUpdate;
		holdUpdate = false;
		
		autoUpdate();
		
		holdUpdate = pre;
	}

	/**
	 * Delete
	 * 
	 * @exception Exception
	 */
	public void delete() throws Exception {
		// Deleting twice is a no-op.
		if (deleted) {
			return;
		}

		// An instance never stored only gets the deleted flag, since there is no row to remove.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Joins the transaction before the row is removed so the snapshot taken now records
			// stored true and deleted false; a rollback then brings the instance back as live and
			// stored.
			if (!participatingInTransaction
					&& provider instanceof AtomicDBTransaction) {
				// updateTransactionImage reads currentDBImage, so it is built first when neither
				// preSet nor loadData created it.
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
				// Clears the deferred flag so assureStorage and deferUpdate no longer treat the
				// instance as awaiting a commit-time save.
				updateDefered = false;			
			}
        
			// The key getters return directly here because stored is true.
			MatchDtaHorPK key = new MatchDtaHorPK();
			key.setMatchSourceId(getMatchSourceId());
			key.setApplicationId(getApplicationId());
			key.setSourceId(getSourceId());
			key.setLegacyKey(getLegacyKey());

			((MatchDtaHorManager_Impl) MatchDtaHorManager_Impl.getInstance(dbd)).removeByPrimaryKey(
					key);
		}

		// Set only after removal, so a failing removeByPrimaryKey leaves the instance undeleted;
		// from here on setters and save throw.
		deleted = true;
	}

	/**
	 * Refresh the instance
	 * 
	 * @exception Exception
	 */
	public void refreshData() throws Exception {
		// Flushes pending changes first; on a deleted instance this throws InvalidStateException
		// before any reload.
		save();
		// Cached related objects may not match the reloaded row, so they are dropped.
		relationalCache = null;
		ResultSet rs = null;
		
		try {
			// Fetches the row again by primary key through the manager for the same DBData.
			rs = ((MatchDtaHorManager_Impl) MatchDtaHorManager_Impl
					.getInstance(dbd))
					.getResultSet((MatchDtaHorPK) getPrimaryKey());

			// Overwrites every column with the database values and rebuilds the DB image only
			// inside a transaction.
			loadData(rs);
		} catch (FinderException e) {
			// A row no longer found by its key is reported as DeletedException; the finder's
			// message is not kept.
			throw new DeletedException("Deleted by other user");
		} finally {
			// Close failures are only logged so they cannot replace the result or an exception
			// already in flight.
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
	 * Get hashcode
	 */
	protected int hashCode = 0;
	
	/**
	 * Computed from the cache key on the first call and then reused; because 0 means not yet
	 * computed, a key whose hash is 0 is recomputed on each call.
	 */
	public int hashCode() {
		if (hashCode == 0) {
			try {
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				// Only the message is carried over; the cause is not chained.
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Reads the fields directly, so unlike the key getters it never triggers storage; with DB
		// id 3, matchSourceId 12, applicationId "AP", sourceId "S1" and legacyKey "K9" the result
		// is 189100988_3|12|AP|S1|K9.
		return String.valueOf(189100988) + "_"
					+ dbd.getDBId() + "|" + matchSourceId
							+ "|" + applicationId + "|" + sourceId + "|" + legacyKey;
	}
	
	/**
	 * Get Databean equivalent of this BO
	 */
	public MatchDtaHorDataBean getDataBean() throws Exception {
		// Returns a new bean on each call; changing the bean does not change this object until it
		// is passed to set or update.
		return getDataBean(null);
	}

	/**
	 * Get Databean equivalent of this BO
	 */
	public MatchDtaHorDataBean getMatchDtaHorDataBean() throws Exception {
		return getDataBean(null);
	}

	/**
	 * Get Databean equivalent of this BO
	 */
	private MatchDtaHorDataBean getDataBean(MatchDtaHorDataBean bean) throws Exception {
		// A passed-in bean would be filled in place; both public callers pass null and so get a
		// fresh bean.
		if(bean == null){
			bean = new MatchDtaHorDataBean();
		}
		
		// Key values go through the getters, which may save an unstored instance first.
		bean.setMatchSourceId(getMatchSourceId());
		bean.setApplicationId(getApplicationId());
		bean.setSourceId(getSourceId());
		bean.setAB(getAB());
		bean.setLegacyKey(getLegacyKey());
		bean.setGroupKey(getGroupKey());
		bean.setValue01(getValue01());
		bean.setValue02(getValue02());
		bean.setValue03(getValue03());
		bean.setValue04(getValue04());
		bean.setValue05(getValue05());
		bean.setValue06(getValue06());
		bean.setValue07(getValue07());
		bean.setValue08(getValue08());
		bean.setValue09(getValue09());
		bean.setValue10(getValue10());
		bean.setValue11(getValue11());
		bean.setValue12(getValue12());
		bean.setValue13(getValue13());
		bean.setValue14(getValue14());
		bean.setValue15(getValue15());
		bean.setDocumentId(getDocumentId());
		bean.setAmtToMatch(getAmtToMatch());
		bean.setAmtToMatchF(getAmtToMatchF());
		bean.setAmtMatched(getAmtMatched());
		bean.setAmtMatchedF(getAmtMatchedF());
		bean.setAmtSettled(getAmtSettled());
		bean.setAmtSettledF(getAmtSettledF());
		bean.setAmtMatchable(getAmtMatchable());
		bean.setAmtMatchableF(getAmtMatchableF());
		bean.setAmtAccepted(getAmtAccepted());
		bean.setAmtAcceptedF(getAmtAcceptedF());
		bean.setAmtAcceptedPrice(getAmtAcceptedPrice());
		bean.setAmtAcceptedRate(getAmtAcceptedRate());
		bean.setAmtWrittenOff(getAmtWrittenOff());
		bean.setAmtWrittenOffF(getAmtWrittenOffF());
		bean.setQtyToMatch(getQtyToMatch());
		bean.setQtyMatched(getQtyMatched());
		bean.setQtyMatchable(getQtyMatchable());
		bean.setQtySettled(getQtySettled());
		bean.setPrice(getPrice());
		bean.setRate(getRate());
		bean.setCurrency(getCurrency());
		bean.setJournal1(getJournal1());
		bean.setJournal1State(getJournal1State());
		bean.setJournal2(getJournal2());
		bean.setJournal2State(getJournal2State());
		bean.setExtendedValues(getExtendedValues());
		bean.setCreationTime(getCreationTime());
		bean.setProcessTime(getProcessTime());
		bean.setChanged(getChanged());
		bean.setNote(getNote());
		bean.setState(getState());
		bean.setCurrencyChanged(getCurrencyChanged());
		bean.setJournal3State(getJournal3State());
		bean.setJournal3(getJournal3());
		bean.setAmountReValue(getAmountReValue());
		
		return bean;
	}

	/*
	 * Instances are equal when the primary keys, the exact class
	 * and the database id are equal.
	 */
	public boolean equals(Object object) {
		try {
			// instanceof admits subclasses at this point; the exact-class test comes after the key
			// comparison.
			if(object == null || !(object instanceof MatchDtaHor_Impl)){
   			    return false;
			}
			// Primary key columns are compared through getters, so comparing an unstored instance
			// can insert it.
			MatchDtaHor_Impl bo = (MatchDtaHor_Impl) object;
			
			// check primary key
			if(bo.getMatchSourceId() != getMatchSourceId()){
				return false;
			}

			// Two nulls are equal; otherwise strings are compared with equals, so "K9" and "K9 "
			// differ.
			if(bo.getApplicationId() == null) {
				if (getApplicationId() != null)
					return false;
			} else if (!bo.getApplicationId().equals(getApplicationId()))
				return false;			

			if(bo.getSourceId() == null) {
				if (getSourceId() != null)
					return false;
			} else if (!bo.getSourceId().equals(getSourceId()))
				return false;			

			if(bo.getLegacyKey() == null) {
				if (getLegacyKey() != null)
					return false;
			} else if (!bo.getLegacyKey().equals(getLegacyKey()))
				return false;			
			
			// exact the same class?
			if(bo.getClass() != getClass())
				return false;
			
			// Same key and class in different databases are still different objects.
			if (bo.getDBId() != getDBId())
				return false;
			
			return true;
		} catch (Exception e) {
		    // Checked exceptions from the getters surface as RuntimeException carrying only the
		    // message.
		    throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Update and store the businessobject with the dataBean
	 */
	public void update(MatchDtaHorDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Set and store the businessobject with the dataBean
	 */
	public void set(MatchDtaHorDataBean bean) throws Exception {
		// Runs the active-transaction check and captures the DB image once, before any field
		// changes, so the batched UPDATE compares against the values stored before this call.
		preSet();
		boolean pre = holdUpdate;
		try {
			// With holdUpdate set, each setter's autoUpdate marks the instance dirty without
			// saving, so 57 column assignments become at most one write.
			holdUpdate = true;

			setMatchSourceId(bean.getMatchSourceId());
			setApplicationId(bean.getApplicationId());
			setSourceId(bean.getSourceId());
			setAB(bean.getAB());
			setLegacyKey(bean.getLegacyKey());
			setGroupKey(bean.getGroupKey());
			setValue01(bean.getValue01());
			setValue02(bean.getValue02());
			setValue03(bean.getValue03());
			setValue04(bean.getValue04());
			setValue05(bean.getValue05());
			setValue06(bean.getValue06());
			setValue07(bean.getValue07());
			setValue08(bean.getValue08());
			setValue09(bean.getValue09());
			setValue10(bean.getValue10());
			setValue11(bean.getValue11());
			setValue12(bean.getValue12());
			setValue13(bean.getValue13());
			setValue14(bean.getValue14());
			setValue15(bean.getValue15());
			setDocumentId(bean.getDocumentId());
			setAmtToMatch(bean.getAmtToMatch());
			setAmtToMatchF(bean.getAmtToMatchF());
			setAmtMatched(bean.getAmtMatched());
			setAmtMatchedF(bean.getAmtMatchedF());
			setAmtSettled(bean.getAmtSettled());
			setAmtSettledF(bean.getAmtSettledF());
			setAmtMatchable(bean.getAmtMatchable());
			setAmtMatchableF(bean.getAmtMatchableF());
			setAmtAccepted(bean.getAmtAccepted());
			setAmtAcceptedF(bean.getAmtAcceptedF());
			setAmtAcceptedPrice(bean.getAmtAcceptedPrice());
			setAmtAcceptedRate(bean.getAmtAcceptedRate());
			setAmtWrittenOff(bean.getAmtWrittenOff());
			setAmtWrittenOffF(bean.getAmtWrittenOffF());
			setQtyToMatch(bean.getQtyToMatch());
			setQtyMatched(bean.getQtyMatched());
			setQtyMatchable(bean.getQtyMatchable());
			setQtySettled(bean.getQtySettled());
			setPrice(bean.getPrice());
			setRate(bean.getRate());
			setCurrency(bean.getCurrency());
			setJournal1(bean.getJournal1());
			setJournal1State(bean.getJournal1State());
			setJournal2(bean.getJournal2());
			setJournal2State(bean.getJournal2State());
			setExtendedValues(bean.getExtendedValues());
			setCreationTime(bean.getCreationTime());
			setProcessTime(bean.getProcessTime());
			setChanged(bean.getChanged());
			setNote(bean.getNote());
			setState(bean.getState());
			setCurrencyChanged(bean.getCurrencyChanged());
			setJournal3State(bean.getJournal3State());
			setJournal3(bean.getJournal3());
			setAmountReValue(bean.getAmountReValue());
		} catch (Exception e) {
			throw e;
		} finally {
			// Restored in finally so a failing setter cannot leave later single-field changes
			// held.
			holdUpdate = pre;
		}
		// One save for the whole bean unless deferred; since preSet already marked the instance
		// dirty, a stored row gets its UPDATE even when no column differed.
		autoUpdate();
	}

	/**
	 * Save the current state of this instance to the datastore. Inserts when
	 * not yet stored, otherwise updates when dirty.
	 * 
	 * @exception Exception
	 */
	public void save() throws Exception {
		// A deleted instance cannot be written.
		if (deleted) {
			throw new InvalidStateException(-1, "MatchDtaHor is deleted!");
		}

		// Unstored means INSERT, stored and dirty means UPDATE, stored and clean runs no SQL.
		if (!stored) {
			insert();
		} else if (dirty) {
			update();
		}
		
		// Cleared after a successful write so the next change can be deferred again; a failing
		// insert or update leaves the flag as it was.
		updateDefered = false;
	}

	/**
	 * Sets all 57 columns from the fields and matches the row on all 57 values held in the DB
	 * image, so a change to any column made elsewhere makes the statement match no row.
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;

		// Inside a transaction the connection comes from the transaction for this object, so the
		// write joins it; otherwise a connection comes straight from the provider.
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider)
					.getConnectionForUpdate(this);
		} else {
			dbc = provider.getConnection();
		}
		
		// The snapshot of the row as last read or written; preSet creates it before the first
		// change of a stored instance.
		DBImage image = currentDBImage;
		
		// build key
		StringBuffer key = new StringBuffer();
		// The SQL text depends on which image timestamps are null, so the key carries one flag
		// each: creationTime set and processTime null gives
		// nl.quarara.matching.db.MatchDtaHor.save10, and each of the four variants is prepared
		// separately.
		key.append("nl.quarara.matching.db.MatchDtaHor");
		key.append(".save");
		
		key.append(image.creationTime == null ? "0" : "1");
		key.append(image.processTime == null ? "0" : "1");
		try {
			// Looks up a statement already prepared under this key on the connection; only when
			// that returns null is the SQL built and passed along with the key.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());

			if(prep == null){
				prep = dbc.getPreparedStatement(key.toString(),
				" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
					+ pmd.getFieldName("MatchSourceId",provider) + " = ? , "
					+ pmd.getFieldName("ApplicationId",provider) + " = ? , "
					+ pmd.getFieldName("SourceId",provider) + " = ? , "
					+ pmd.getFieldName("AB",provider) + " = ? , "
					+ pmd.getFieldName("LegacyKey",provider) + " = ? , "
					+ pmd.getFieldName("GroupKey",provider) + " = ? , "
					+ pmd.getFieldName("Value01",provider) + " = ? , "
					+ pmd.getFieldName("Value02",provider) + " = ? , "
					+ pmd.getFieldName("Value03",provider) + " = ? , "
					+ pmd.getFieldName("Value04",provider) + " = ? , "
					+ pmd.getFieldName("Value05",provider) + " = ? , "
					+ pmd.getFieldName("Value06",provider) + " = ? , "
					+ pmd.getFieldName("Value07",provider) + " = ? , "
					+ pmd.getFieldName("Value08",provider) + " = ? , "
					+ pmd.getFieldName("Value09",provider) + " = ? , "
					+ pmd.getFieldName("Value10",provider) + " = ? , "
					+ pmd.getFieldName("Value11",provider) + " = ? , "
					+ pmd.getFieldName("Value12",provider) + " = ? , "
					+ pmd.getFieldName("Value13",provider) + " = ? , "
					+ pmd.getFieldName("Value14",provider) + " = ? , "
					+ pmd.getFieldName("Value15",provider) + " = ? , "
					+ pmd.getFieldName("DocumentId",provider) + " = ? , "
					+ pmd.getFieldName("AmtToMatch",provider) + " = ? , "
					+ pmd.getFieldName("AmtToMatchF",provider) + " = ? , "
					+ pmd.getFieldName("AmtMatched",provider) + " = ? , "
					+ pmd.getFieldName("AmtMatchedF",provider) + " = ? , "
					+ pmd.getFieldName("AmtSettled",provider) + " = ? , "
					+ pmd.getFieldName("AmtSettledF",provider) + " = ? , "
					+ pmd.getFieldName("AmtMatchable",provider) + " = ? , "
					+ pmd.getFieldName("AmtMatchableF",provider) + " = ? , "
					+ pmd.getFieldName("AmtAccepted",provider) + " = ? , "
					+ pmd.getFieldName("AmtAcceptedF",provider) + " = ? , "
					+ pmd.getFieldName("AmtAcceptedPrice",provider) + " = ? , "
					+ pmd.getFieldName("AmtAcceptedRate",provider) + " = ? , "
					+ pmd.getFieldName("AmtWrittenOff",provider) + " = ? , "
					+ pmd.getFieldName("AmtWrittenOffF",provider) + " = ? , "
					+ pmd.getFieldName("QtyToMatch",provider) + " = ? , "
					+ pmd.getFieldName("QtyMatched",provider) + " = ? , "
					+ pmd.getFieldName("QtyMatchable",provider) + " = ? , "
					+ pmd.getFieldName("QtySettled",provider) + " = ? , "
					+ pmd.getFieldName("Price",provider) + " = ? , "
					+ pmd.getFieldName("Rate",provider) + " = ? , "
					+ pmd.getFieldName("Currency",provider) + " = ? , "
					+ pmd.getFieldName("Journal1",provider) + " = ? , "
					+ pmd.getFieldName("Journal1State",provider) + " = ? , "
					+ pmd.getFieldName("Journal2",provider) + " = ? , "
					+ pmd.getFieldName("Journal2State",provider) + " = ? , "
					+ pmd.getFieldName("ExtendedValues",provider) + " = ? , "
					+ pmd.getFieldName("CreationTime",provider) + " = ? , "
					+ pmd.getFieldName("ProcessTime",provider) + " = ? , "
					+ pmd.getFieldName("Changed",provider) + " = ? , "
					+ pmd.getFieldName("Note",provider) + " = ? , "
					+ pmd.getFieldName("State",provider) + " = ? , "
					+ pmd.getFieldName("CurrencyChanged",provider) + " = ? , "
					+ pmd.getFieldName("Journal3State",provider) + " = ? , "
					+ pmd.getFieldName("Journal3",provider) + " = ? , "
					+ pmd.getFieldName("AmountReValue",provider) + " = ? "
					
					+ " WHERE " + pmd.getFieldName("MatchSourceId",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("ApplicationId",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("SourceId",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AB",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("LegacyKey",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("GroupKey",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value01",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value02",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value03",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value04",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value05",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value06",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value07",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value08",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value09",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value10",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value11",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value12",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value13",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value14",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Value15",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("DocumentId",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtToMatch",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtToMatchF",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtMatched",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtMatchedF",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtSettled",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtSettledF",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtMatchable",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtMatchableF",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtAccepted",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtAcceptedF",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtAcceptedPrice",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtAcceptedRate",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtWrittenOff",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmtWrittenOffF",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("QtyToMatch",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("QtyMatched",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("QtyMatchable",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("QtySettled",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Price",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Rate",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Currency",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Journal1",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Journal1State",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Journal2",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Journal2State",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("ExtendedValues",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("CreationTime",provider) + (image.creationTime == null ? " IS NULL" : " = ?") + " AND " 
					+ pmd.getFieldName("ProcessTime",provider) + (image.processTime == null ? " IS NULL" : " = ?") + " AND " 
					+ pmd.getFieldName("Changed",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Note",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("State",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("CurrencyChanged",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Journal3State",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("Journal3",provider) + " = ? " + " AND " 
					+ pmd.getFieldName("AmountReValue",provider) + " = ? "

				);
			}

			// Placeholders are numbered in one run: 57 SET values from the fields, then the WHERE
			// values from the image, one fewer for each null image timestamp; with both null there
			// are 55, so 112 in total.
			int parmIndex = 1;

			prep.setObject(parmIndex++,new Integer(matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,applicationId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,sourceId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,aB,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,legacyKey,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,groupKey,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value01,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value02,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value03,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value04,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value05,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value06,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value07,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value08,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value09,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value10,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value11,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value12,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value13,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value14,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,value15,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,documentId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,amtToMatch,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtToMatchF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtMatched,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtMatchedF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtSettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtSettledF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtMatchable,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtMatchableF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtAccepted,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtAcceptedF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtAcceptedPrice,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtAcceptedRate,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtWrittenOff,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtWrittenOffF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,qtyToMatch,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,qtyMatched,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,qtyMatchable,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,qtySettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,price,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,rate,mapping.getJDBCTypeFor("BigDecimal"),9);
			prep.setObject(parmIndex++,currency,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,new Long(journal1),mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++,new Integer(journal1State),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,new Long(journal2),mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++,new Integer(journal2State),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,new Boolean(extendedValues),mapping.getJDBCTypeFor("boolean"));
			// In the SET part a null timestamp is bound as SQL NULL so the column can be cleared.
			if(creationTime == null){
				prep.setNull(parmIndex++,mapping.getJDBCTypeFor("Timestamp"));
			} else {
				prep.setObject(parmIndex++,creationTime,mapping.getJDBCTypeFor("Timestamp"));
			}
			if(processTime == null){
				prep.setNull(parmIndex++,mapping.getJDBCTypeFor("Timestamp"));
			} else {
				prep.setObject(parmIndex++,processTime,mapping.getJDBCTypeFor("Timestamp"));
			}
			prep.setObject(parmIndex++,new Boolean(changed),mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++,new Boolean(note),mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++,new Integer(state),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,new Boolean(currencyChanged),mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++,new Integer(journal3State),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,new Long(journal3),mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++,amountReValue,mapping.getJDBCTypeFor("BigDecimal"),5);

			// From here the image values fill the WHERE clause, in the same column order as the
			// SQL text.
			prep.setObject(parmIndex++,new Integer(image.matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,image.applicationId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.sourceId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.ab,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.legacyKey,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.groupKey,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value01,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value02,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value03,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value04,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value05,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value06,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value07,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value08,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value09,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value10,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value11,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value12,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value13,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value14,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.value15,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.documentId,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.amtToMatch,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtToMatchF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtMatched,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtMatchedF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtSettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtSettledF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtMatchable,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtMatchableF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtAccepted,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtAcceptedF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtAcceptedPrice,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtAcceptedRate,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtWrittenOff,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtWrittenOffF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.qtyToMatch,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.qtyMatched,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.qtyMatchable,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.qtySettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.price,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.rate,mapping.getJDBCTypeFor("BigDecimal"),9);
			prep.setObject(parmIndex++,image.currency,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,new Long(image.journal1),mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++,new Integer(image.journal1State),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,new Long(image.journal2),mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++,new Integer(image.journal2State),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,new Boolean(image.extendedValues),mapping.getJDBCTypeFor("boolean"));
			// No value is bound for a null image timestamp because that position reads IS NULL in
			// the SQL; binding one would shift every later parameter.
			if(image.creationTime != null){
				prep.setObject(parmIndex++,image.creationTime,mapping.getJDBCTypeFor("Timestamp"));
			}
			if(image.processTime != null){
				prep.setObject(parmIndex++,image.processTime,mapping.getJDBCTypeFor("Timestamp"));
			}
			prep.setObject(parmIndex++,new Boolean(image.changed),mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++,new Boolean(image.note),mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++,new Integer(image.state),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,new Boolean(image.currencyChanged),mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++,new Integer(image.journal3State),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,new Long(image.journal3),mapping.getJDBCTypeFor("long"));
			prep.setObject(parmIndex++,image.amountReValue,mapping.getJDBCTypeFor("BigDecimal"),5);

			// Number of rows the UPDATE changed.
			int n = prep.executeUpdate();
			
			// Zero rows means the stored row no longer equals the image, having been changed or
			// removed elsewhere; rollback(true) restores fields and image from the transaction
			// snapshot, when there is one, before UpdateException is thrown.
			if (n == 0) {
				rollback(true);
				throw new nl.quarara.jsql.exception.UpdateException(
						"MatchDtaHor modified by other user!", this);
			}

			// The written values become the image for the next optimistic check.
			updateDBImage();
			dirty = false;
			stored = true;
	
			// Registers once per transaction; the flag stops a second addListener on later updates
			// and is cleared by commit and rollback.
			if (provider instanceof AtomicDBTransaction
					&& !participatingInTransaction) {
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
			}
		} catch (Exception e) {
			// JSQL exceptions such as the UpdateException above are rethrown without logging;
			// other failures are logged first.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		} finally {
			// The connection is returned to the provider on success and on failure.
			provider.returnConnection(dbc);
		}
	}
	
	/**
	 * Writes all 57 columns with one INSERT and makes the instance stored, cached and, inside a
	 * transaction, a listener.
	 */
	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// Taken while stored is still false: when this creates the transaction snapshot it records
		// stored false, so a rollback marks the instance unstored and removes it from the cache.
		updateDBImage();
		DBConnection dbc;
		
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider)
					.getConnectionForUpdate(this);
		} else {
			dbc = provider.getConnection();
		}

		// Set before executing and reset to false in both catch blocks when the insert fails.
		stored = true;
		try {

			// There is only one INSERT text, so a fixed key is enough to find it on this
			// connection.
			PreparedStatement prep = dbc
					.getPreparedStatement("nl.quarara.matching.db.MatchDtaHor.insert");

			if (prep == null) {
				prep = dbc
						.getPreparedStatement(
								"nl.quarara.matching.db.MatchDtaHor.insert",
								"INSERT INTO "
										+ provider.getPrefix()
										+ pmd.getTableName(provider)
										+ " ( "
										+ pmd.getFieldName("MatchSourceId",provider) + ", "
										+ pmd.getFieldName("ApplicationId",provider) + ", "
										+ pmd.getFieldName("SourceId",provider) + ", "
										+ pmd.getFieldName("AB",provider) + ", "
										+ pmd.getFieldName("LegacyKey",provider) + ", "
										+ pmd.getFieldName("GroupKey",provider) + ", "
										+ pmd.getFieldName("Value01",provider) + ", "
										+ pmd.getFieldName("Value02",provider) + ", "
										+ pmd.getFieldName("Value03",provider) + ", "
										+ pmd.getFieldName("Value04",provider) + ", "
										+ pmd.getFieldName("Value05",provider) + ", "
										+ pmd.getFieldName("Value06",provider) + ", "
										+ pmd.getFieldName("Value07",provider) + ", "
										+ pmd.getFieldName("Value08",provider) + ", "
										+ pmd.getFieldName("Value09",provider) + ", "
										+ pmd.getFieldName("Value10",provider) + ", "
										+ pmd.getFieldName("Value11",provider) + ", "
										+ pmd.getFieldName("Value12",provider) + ", "
										+ pmd.getFieldName("Value13",provider) + ", "
										+ pmd.getFieldName("Value14",provider) + ", "
										+ pmd.getFieldName("Value15",provider) + ", "
										+ pmd.getFieldName("DocumentId",provider) + ", "
										+ pmd.getFieldName("AmtToMatch",provider) + ", "
										+ pmd.getFieldName("AmtToMatchF",provider) + ", "
										+ pmd.getFieldName("AmtMatched",provider) + ", "
										+ pmd.getFieldName("AmtMatchedF",provider) + ", "
										+ pmd.getFieldName("AmtSettled",provider) + ", "
										+ pmd.getFieldName("AmtSettledF",provider) + ", "
										+ pmd.getFieldName("AmtMatchable",provider) + ", "
										+ pmd.getFieldName("AmtMatchableF",provider) + ", "
										+ pmd.getFieldName("AmtAccepted",provider) + ", "
										+ pmd.getFieldName("AmtAcceptedF",provider) + ", "
										+ pmd.getFieldName("AmtAcceptedPrice",provider) + ", "
										+ pmd.getFieldName("AmtAcceptedRate",provider) + ", "
										+ pmd.getFieldName("AmtWrittenOff",provider) + ", "
										+ pmd.getFieldName("AmtWrittenOffF",provider) + ", "
										+ pmd.getFieldName("QtyToMatch",provider) + ", "
										+ pmd.getFieldName("QtyMatched",provider) + ", "
										+ pmd.getFieldName("QtyMatchable",provider) + ", "
										+ pmd.getFieldName("QtySettled",provider) + ", "
										+ pmd.getFieldName("Price",provider) + ", "
										+ pmd.getFieldName("Rate",provider) + ", "
										+ pmd.getFieldName("Currency",provider) + ", "
										+ pmd.getFieldName("Journal1",provider) + ", "
										+ pmd.getFieldName("Journal1State",provider) + ", "
										+ pmd.getFieldName("Journal2",provider) + ", "
										+ pmd.getFieldName("Journal2State",provider) + ", "
										+ pmd.getFieldName("ExtendedValues",provider) + ", "
										+ pmd.getFieldName("CreationTime",provider) + ", "
										+ pmd.getFieldName("ProcessTime",provider) + ", "
										+ pmd.getFieldName("Changed",provider) + ", "
										+ pmd.getFieldName("Note",provider) + ", "
										+ pmd.getFieldName("State",provider) + ", "
										+ pmd.getFieldName("CurrencyChanged",provider) + ", "
										+ pmd.getFieldName("Journal3State",provider) + ", "
										+ pmd.getFieldName("Journal3",provider) + ", "
										+ pmd.getFieldName("AmountReValue",provider)
										+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// Indexes 1 to 57 follow the INSERT column list exactly; adding a column means
			// extending the list, the placeholder count and this numbering together.
			prep.setObject(1,new Integer(matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(2,applicationId,mapping.getJDBCTypeFor("String"));
			prep.setObject(3,sourceId,mapping.getJDBCTypeFor("String"));
			prep.setObject(4,aB,mapping.getJDBCTypeFor("String"));
			prep.setObject(5,legacyKey,mapping.getJDBCTypeFor("String"));
			prep.setObject(6,groupKey,mapping.getJDBCTypeFor("String"));
			prep.setObject(7,value01,mapping.getJDBCTypeFor("String"));
			prep.setObject(8,value02,mapping.getJDBCTypeFor("String"));
			prep.setObject(9,value03,mapping.getJDBCTypeFor("String"));
			prep.setObject(10,value04,mapping.getJDBCTypeFor("String"));
			prep.setObject(11,value05,mapping.getJDBCTypeFor("String"));
			prep.setObject(12,value06,mapping.getJDBCTypeFor("String"));
			prep.setObject(13,value07,mapping.getJDBCTypeFor("String"));
			prep.setObject(14,value08,mapping.getJDBCTypeFor("String"));
			prep.setObject(15,value09,mapping.getJDBCTypeFor("String"));
			prep.setObject(16,value10,mapping.getJDBCTypeFor("String"));
			prep.setObject(17,value11,mapping.getJDBCTypeFor("String"));
			prep.setObject(18,value12,mapping.getJDBCTypeFor("String"));
			prep.setObject(19,value13,mapping.getJDBCTypeFor("String"));
			prep.setObject(20,value14,mapping.getJDBCTypeFor("String"));
			prep.setObject(21,value15,mapping.getJDBCTypeFor("String"));
			prep.setObject(22,documentId,mapping.getJDBCTypeFor("String"));
			prep.setObject(23,amtToMatch,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(24,amtToMatchF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(25,amtMatched,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(26,amtMatchedF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(27,amtSettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(28,amtSettledF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(29,amtMatchable,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(30,amtMatchableF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(31,amtAccepted,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(32,amtAcceptedF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(33,amtAcceptedPrice,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(34,amtAcceptedRate,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(35,amtWrittenOff,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(36,amtWrittenOffF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(37,qtyToMatch,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(38,qtyMatched,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(39,qtyMatchable,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(40,qtySettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(41,price,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(42,rate,mapping.getJDBCTypeFor("BigDecimal"),9);
			prep.setObject(43,currency,mapping.getJDBCTypeFor("String"));
			prep.setObject(44,new Long(journal1),mapping.getJDBCTypeFor("long"));
			prep.setObject(45,new Integer(journal1State),mapping.getJDBCTypeFor("int"));
			prep.setObject(46,new Long(journal2),mapping.getJDBCTypeFor("long"));
			prep.setObject(47,new Integer(journal2State),mapping.getJDBCTypeFor("int"));
			prep.setObject(48,new Boolean(extendedValues),mapping.getJDBCTypeFor("boolean"));
			// The two timestamps are the only parameters bound as SQL NULL when absent.
			if(creationTime == null){
				prep.setNull(49,mapping.getJDBCTypeFor("Timestamp"));
			} else {
				prep.setObject(49,creationTime,mapping.getJDBCTypeFor("Timestamp"));
			}
			if(processTime == null){
				prep.setNull(50,mapping.getJDBCTypeFor("Timestamp"));
			} else {
				prep.setObject(50,processTime,mapping.getJDBCTypeFor("Timestamp"));
			}
			prep.setObject(51,new Boolean(changed),mapping.getJDBCTypeFor("boolean"));
			prep.setObject(52,new Boolean(note),mapping.getJDBCTypeFor("boolean"));
			prep.setObject(53,new Integer(state),mapping.getJDBCTypeFor("int"));
			prep.setObject(54,new Boolean(currencyChanged),mapping.getJDBCTypeFor("boolean"));
			prep.setObject(55,new Integer(journal3State),mapping.getJDBCTypeFor("int"));
			prep.setObject(56,new Long(journal3),mapping.getJDBCTypeFor("long"));
			prep.setObject(57,amountReValue,mapping.getJDBCTypeFor("BigDecimal"),5);


			// Any failure here surfaces as an exception and is handled below.
			prep.executeUpdate();
		
			// Refreshes the image with the inserted values; a transaction snapshot made before the
			// insert is kept unchanged.
			updateDBImage();
			dirty = false;
			
			// Put into the shared cache only after the row exists.
			DBPersistenceManager.cache(this);
	
			if (provider instanceof AtomicDBTransaction
					&& !participatingInTransaction) {
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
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
	 * Prepare a modification: validates the provider, captures the DBImage
	 * of a stored instance when missing and marks the instance dirty.
	 */
	public void preSet() throws Exception {
		// During construction there is no provider check and no snapshot.
		if (underConstruction) {
			return;
		}
		// Fails before any field changes when the provider is a transaction that is not active.
		validateProvider();
		// Only a stored row needs a snapshot, because an unstored one is inserted and no WHERE
		// clause uses its image.
		if (currentDBImage == null && stored) {
			updateDBImage();
		}
		// Dirty is set before the assignment, so even a held change is saved later.
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		
		// Providers that are not an AtomicDBTransaction pass without checks.
		if (provider instanceof AtomicDBTransaction){
			if (!((AtomicDBTransaction) provider).isActive()){
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
			}
		}
	}	

	/**
	 * Recreate up_to_date DBImage
	 */
	protected void updateTransactionImage() throws Exception {
		// Non-forced form: creates the snapshot only when none exists.
		updateTransactionImage(false);
	}


	/**
	 * Recreate up_to_date DBImage if not yet available or when forced
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		
		// Does nothing outside an AtomicDBTransaction; inside one it copies when there is no
		// snapshot yet or when forse is true, as commit passes.
		if ((transactionImage == null || forse)
				&& provider instanceof AtomicDBTransaction) {
			// The snapshot objects are reused across forced refreshes; only their contents are
			// replaced.
			if (transactionImage == null) {
				transactionImage = new TransactionImage();
			}

			if (transactionImage.dbImage == null) {
				transactionImage.dbImage = new DBImage();
			}

			// Copies from the DB image, that is the last written or read values, not the in-memory
			// fields.
			transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
			transactionImage.dbImage.applicationId = currentDBImage.applicationId;
			transactionImage.dbImage.sourceId = currentDBImage.sourceId;
			transactionImage.dbImage.ab = currentDBImage.ab;
			transactionImage.dbImage.legacyKey = currentDBImage.legacyKey;
			transactionImage.dbImage.groupKey = currentDBImage.groupKey;
			transactionImage.dbImage.value01 = currentDBImage.value01;
			transactionImage.dbImage.value02 = currentDBImage.value02;
			transactionImage.dbImage.value03 = currentDBImage.value03;
			transactionImage.dbImage.value04 = currentDBImage.value04;
			transactionImage.dbImage.value05 = currentDBImage.value05;
			transactionImage.dbImage.value06 = currentDBImage.value06;
			transactionImage.dbImage.value07 = currentDBImage.value07;
			transactionImage.dbImage.value08 = currentDBImage.value08;
			transactionImage.dbImage.value09 = currentDBImage.value09;
			transactionImage.dbImage.value10 = currentDBImage.value10;
			transactionImage.dbImage.value11 = currentDBImage.value11;
			transactionImage.dbImage.value12 = currentDBImage.value12;
			transactionImage.dbImage.value13 = currentDBImage.value13;
			transactionImage.dbImage.value14 = currentDBImage.value14;
			transactionImage.dbImage.value15 = currentDBImage.value15;
			transactionImage.dbImage.documentId = currentDBImage.documentId;
			transactionImage.dbImage.amtToMatch = currentDBImage.amtToMatch;
			transactionImage.dbImage.amtToMatchF = currentDBImage.amtToMatchF;
			transactionImage.dbImage.amtMatched = currentDBImage.amtMatched;
			transactionImage.dbImage.amtMatchedF = currentDBImage.amtMatchedF;
			transactionImage.dbImage.amtSettled = currentDBImage.amtSettled;
			transactionImage.dbImage.amtSettledF = currentDBImage.amtSettledF;
			transactionImage.dbImage.amtMatchable = currentDBImage.amtMatchable;
			transactionImage.dbImage.amtMatchableF = currentDBImage.amtMatchableF;
			transactionImage.dbImage.amtAccepted = currentDBImage.amtAccepted;
			transactionImage.dbImage.amtAcceptedF = currentDBImage.amtAcceptedF;
			transactionImage.dbImage.amtAcceptedPrice = currentDBImage.amtAcceptedPrice;
			transactionImage.dbImage.amtAcceptedRate = currentDBImage.amtAcceptedRate;
			transactionImage.dbImage.amtWrittenOff = currentDBImage.amtWrittenOff;
			transactionImage.dbImage.amtWrittenOffF = currentDBImage.amtWrittenOffF;
			transactionImage.dbImage.qtyToMatch = currentDBImage.qtyToMatch;
			transactionImage.dbImage.qtyMatched = currentDBImage.qtyMatched;
			transactionImage.dbImage.qtyMatchable = currentDBImage.qtyMatchable;
			transactionImage.dbImage.qtySettled = currentDBImage.qtySettled;
			transactionImage.dbImage.price = currentDBImage.price;
			transactionImage.dbImage.rate = currentDBImage.rate;
			transactionImage.dbImage.currency = currentDBImage.currency;
			transactionImage.dbImage.journal1 = currentDBImage.journal1;
			transactionImage.dbImage.journal1State = currentDBImage.journal1State;
			transactionImage.dbImage.journal2 = currentDBImage.journal2;
			transactionImage.dbImage.journal2State = currentDBImage.journal2State;
			transactionImage.dbImage.extendedValues = currentDBImage.extendedValues;
			transactionImage.dbImage.creationTime = currentDBImage.creationTime;
			transactionImage.dbImage.processTime = currentDBImage.processTime;
			transactionImage.dbImage.changed = currentDBImage.changed;
			transactionImage.dbImage.note = currentDBImage.note;
			transactionImage.dbImage.state = currentDBImage.state;
			transactionImage.dbImage.currencyChanged = currentDBImage.currencyChanged;
			transactionImage.dbImage.journal3State = currentDBImage.journal3State;
			transactionImage.dbImage.journal3 = currentDBImage.journal3;
			transactionImage.dbImage.amountReValue = currentDBImage.amountReValue;
    
			// The flags are captured with the columns so rollback can undo an insert or a delete.
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	/**
	 * JSQL implementation to resynchronize rolled back database to
	 * BusinessObject.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		// Cached related objects may reflect the undone work, so they are cleared.
		if (relationalCache!=null){
			relationalCache.clear();
		}
		
		// Any deferred write of this transaction is abandoned.
		updateDefered = false;
		
		// An instance that never joined a transaction has nothing to restore.
		if (transactionImage == null) {
			return;
		}

		// Brings the image back to the row as it was when the snapshot was taken, so the next
		// optimistic UPDATE matches the database again.
		currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
		currentDBImage.applicationId = transactionImage.dbImage.applicationId;
		currentDBImage.sourceId = transactionImage.dbImage.sourceId;
		currentDBImage.ab = transactionImage.dbImage.ab;
		currentDBImage.legacyKey = transactionImage.dbImage.legacyKey;
		currentDBImage.groupKey = transactionImage.dbImage.groupKey;
		currentDBImage.value01 = transactionImage.dbImage.value01;
		currentDBImage.value02 = transactionImage.dbImage.value02;
		currentDBImage.value03 = transactionImage.dbImage.value03;
		currentDBImage.value04 = transactionImage.dbImage.value04;
		currentDBImage.value05 = transactionImage.dbImage.value05;
		currentDBImage.value06 = transactionImage.dbImage.value06;
		currentDBImage.value07 = transactionImage.dbImage.value07;
		currentDBImage.value08 = transactionImage.dbImage.value08;
		currentDBImage.value09 = transactionImage.dbImage.value09;
		currentDBImage.value10 = transactionImage.dbImage.value10;
		currentDBImage.value11 = transactionImage.dbImage.value11;
		currentDBImage.value12 = transactionImage.dbImage.value12;
		currentDBImage.value13 = transactionImage.dbImage.value13;
		currentDBImage.value14 = transactionImage.dbImage.value14;
		currentDBImage.value15 = transactionImage.dbImage.value15;
		currentDBImage.documentId = transactionImage.dbImage.documentId;
		currentDBImage.amtToMatch = transactionImage.dbImage.amtToMatch;
		currentDBImage.amtToMatchF = transactionImage.dbImage.amtToMatchF;
		currentDBImage.amtMatched = transactionImage.dbImage.amtMatched;
		currentDBImage.amtMatchedF = transactionImage.dbImage.amtMatchedF;
		currentDBImage.amtSettled = transactionImage.dbImage.amtSettled;
		currentDBImage.amtSettledF = transactionImage.dbImage.amtSettledF;
		currentDBImage.amtMatchable = transactionImage.dbImage.amtMatchable;
		currentDBImage.amtMatchableF = transactionImage.dbImage.amtMatchableF;
		currentDBImage.amtAccepted = transactionImage.dbImage.amtAccepted;
		currentDBImage.amtAcceptedF = transactionImage.dbImage.amtAcceptedF;
		currentDBImage.amtAcceptedPrice = transactionImage.dbImage.amtAcceptedPrice;
		currentDBImage.amtAcceptedRate = transactionImage.dbImage.amtAcceptedRate;
		currentDBImage.amtWrittenOff = transactionImage.dbImage.amtWrittenOff;
		currentDBImage.amtWrittenOffF = transactionImage.dbImage.amtWrittenOffF;
		currentDBImage.qtyToMatch = transactionImage.dbImage.qtyToMatch;
		currentDBImage.qtyMatched = transactionImage.dbImage.qtyMatched;
		currentDBImage.qtyMatchable = transactionImage.dbImage.qtyMatchable;
		currentDBImage.qtySettled = transactionImage.dbImage.qtySettled;
		currentDBImage.price = transactionImage.dbImage.price;
		currentDBImage.rate = transactionImage.dbImage.rate;
		currentDBImage.currency = transactionImage.dbImage.currency;
		currentDBImage.journal1 = transactionImage.dbImage.journal1;
		currentDBImage.journal1State = transactionImage.dbImage.journal1State;
		currentDBImage.journal2 = transactionImage.dbImage.journal2;
		currentDBImage.journal2State = transactionImage.dbImage.journal2State;
		currentDBImage.extendedValues = transactionImage.dbImage.extendedValues;
		currentDBImage.creationTime = transactionImage.dbImage.creationTime;
		currentDBImage.processTime = transactionImage.dbImage.processTime;
		currentDBImage.changed = transactionImage.dbImage.changed;
		currentDBImage.note = transactionImage.dbImage.note;
		currentDBImage.state = transactionImage.dbImage.state;
		currentDBImage.currencyChanged = transactionImage.dbImage.currencyChanged;
		currentDBImage.journal3State = transactionImage.dbImage.journal3State;
		currentDBImage.journal3 = transactionImage.dbImage.journal3;
		currentDBImage.amountReValue = transactionImage.dbImage.amountReValue;

		// With true the in-memory columns are also reset to those values, discarding unsaved
		// edits; update's conflict path passes true, and with false only the image changes.
		if (includeBOFields) {
			matchSourceId = transactionImage.dbImage.matchSourceId;
			applicationId = transactionImage.dbImage.applicationId;
			sourceId = transactionImage.dbImage.sourceId;
			aB = transactionImage.dbImage.ab;
			legacyKey = transactionImage.dbImage.legacyKey;
			groupKey = transactionImage.dbImage.groupKey;
			value01 = transactionImage.dbImage.value01;
			value02 = transactionImage.dbImage.value02;
			value03 = transactionImage.dbImage.value03;
			value04 = transactionImage.dbImage.value04;
			value05 = transactionImage.dbImage.value05;
			value06 = transactionImage.dbImage.value06;
			value07 = transactionImage.dbImage.value07;
			value08 = transactionImage.dbImage.value08;
			value09 = transactionImage.dbImage.value09;
			value10 = transactionImage.dbImage.value10;
			value11 = transactionImage.dbImage.value11;
			value12 = transactionImage.dbImage.value12;
			value13 = transactionImage.dbImage.value13;
			value14 = transactionImage.dbImage.value14;
			value15 = transactionImage.dbImage.value15;
			documentId = transactionImage.dbImage.documentId;
			amtToMatch = transactionImage.dbImage.amtToMatch;
			amtToMatchF = transactionImage.dbImage.amtToMatchF;
			amtMatched = transactionImage.dbImage.amtMatched;
			amtMatchedF = transactionImage.dbImage.amtMatchedF;
			amtSettled = transactionImage.dbImage.amtSettled;
			amtSettledF = transactionImage.dbImage.amtSettledF;
			amtMatchable = transactionImage.dbImage.amtMatchable;
			amtMatchableF = transactionImage.dbImage.amtMatchableF;
			amtAccepted = transactionImage.dbImage.amtAccepted;
			amtAcceptedF = transactionImage.dbImage.amtAcceptedF;
			amtAcceptedPrice = transactionImage.dbImage.amtAcceptedPrice;
			amtAcceptedRate = transactionImage.dbImage.amtAcceptedRate;
			amtWrittenOff = transactionImage.dbImage.amtWrittenOff;
			amtWrittenOffF = transactionImage.dbImage.amtWrittenOffF;
			qtyToMatch = transactionImage.dbImage.qtyToMatch;
			qtyMatched = transactionImage.dbImage.qtyMatched;
			qtyMatchable = transactionImage.dbImage.qtyMatchable;
			qtySettled = transactionImage.dbImage.qtySettled;
			price = transactionImage.dbImage.price;
			rate = transactionImage.dbImage.rate;
			currency = transactionImage.dbImage.currency;
			journal1 = transactionImage.dbImage.journal1;
			journal1State = transactionImage.dbImage.journal1State;
			journal2 = transactionImage.dbImage.journal2;
			journal2State = transactionImage.dbImage.journal2State;
			extendedValues = transactionImage.dbImage.extendedValues;
			creationTime = transactionImage.dbImage.creationTime;
			processTime = transactionImage.dbImage.processTime;
			changed = transactionImage.dbImage.changed;
			note = transactionImage.dbImage.note;
			state = transactionImage.dbImage.state;
			currencyChanged = transactionImage.dbImage.currencyChanged;
			journal3State = transactionImage.dbImage.journal3State;
			journal3 = transactionImage.dbImage.journal3;
			amountReValue = transactionImage.dbImage.amountReValue;
		}

		// After a rolled-back insert stored becomes false; after a rolled-back delete deleted
		// becomes false.
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		// The next write has to register with a transaction again.
		participatingInTransaction = false;

		// A row that no longer exists after the rollback is removed from the shared cache.
		if (!stored) {
			DBPersistenceManager.removeFromCache(this);
		}
	}

	/**
	 * JSQL implementation to indicate changes above can be committed
	 */
	public void commit() throws Exception {
		// A committed delete leaves the cache; otherwise the committed image becomes the new
		// snapshot, forced because one already exists.
		if(deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		
		// The next transaction must register this instance again.
		participatingInTransaction = false;
		updateDefered = false;
	}

	/**
	 * Get the PersistenceMetaData of this BusinessObject
	 */
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	
	/**
	 * Check if instance is marked as deleted
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * Get unique Id that identifies the Database for this BO.
	 * The PrimaryKey alone does not identify the database.
	 * 
	 * @return
	 */
	public int getDBId() {
		// Combined with the primary key by equals and getCacheKey to tell rows of different
		// databases apart.
		return dbd.getDBId();
	}

	/**
	 * Return current DBData object
	 * 
	 * @return DBData
	 */
	public DBData getDBData() {
		return dbd;
	}
	
	/**
	 * Defer the update until commit when deferring is configured and the
	 * provider is a transaction.
	 * 
	 * @exception Exception
	 */	
	protected boolean deferUpdate() throws Exception {
		// Deferring is off unless configured.
		if(!deferUpdates) {
			return false;
		}

		// Registers with the transaction only once; later calls return the stored flag.
		if (!updateDefered) {
			// retrieve from provider.
			ConnectionProvider provider = getConnectionProvider();
			
			// Without an AtomicDBTransaction nothing is deferred and autoUpdate saves at once.
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction)provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}  	
	
    protected boolean isCachedRelation(String relation) {
    	// Reports whether a key was stored, even when its value is null or a deleted object.
    	return relationalCache == null ? false : relationalCache.containsKey(relation);
    }

    /**
     * Returns the same object in every case so callers can cache and return it in one expression.
     */
    public Object addCachedRelationObject(String relation, Object object){
    	if(!cacheRelations) {
    		return object;
    	}
    	
    	// Created on first use; rollback clears it and refreshData drops it.
    	if(relationalCache == null){
    		relationalCache = new HashMap();
    	}
    	
    	// fixate ArrayLists before caching
    	if(object instanceof ArrayListImpl) {
    		((ArrayListImpl)object).fixate();
    	}
    	
    	// add object to cache
    	relationalCache.put(relation, object);

    	return object;
    }
    
    /**
     * Returns null both for a missing key and for a deleted cached object; isCachedRelation tells
     * these cases apart.
     */
    protected Object getCachedRelationObject(String relation) {
    	if(relationalCache == null){
    		return null;
    	}
    	
    	Object o = relationalCache.get(relation);
    	if(o instanceof BusinessObject_Impl) {
    		return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    	} else if (o instanceof ArrayListImpl) {
    		// Works on a copy so the cached list keeps its entries; deleted objects are only
    		// filtered from what is returned.
    		ArrayList list = ((ArrayListImpl)o).getBaseCopy();
    		for (int x=0;x<list.size();x++) {
    			if(((BusinessObject_Impl)list.get(x)).isDeleted()) {
    				// x-- makes the loop re-examine the index the next element moved into: for
    				// [deleted a, b], a is removed at 0 and b, now at 0, is checked next.
    				list.remove(x--);
    			}
    		}
    		return list;
    	}
    	// Other types are returned as stored.
    	return o;
    } 
    
    public  void clearCachedRelation(String relation)
    {
        if(relationalCache != null)
            relationalCache.remove(relation);
    }

	/**
	 * Inner class that describes the current persistent state of the BO in
	 * the database.
	 */
	private final static class DBImage implements Serializable {
		/**
		 * Fields mirror the outer columns one to one; ab holds the value of aB.
		 */
		private int matchSourceId;

		private String applicationId;

		private String sourceId;

		private String ab;

		private String legacyKey;

		private String groupKey;

		private String value01;

		private String value02;

		private String value03;

		private String value04;

		private String value05;

		private String value06;

		private String value07;

		private String value08;

		private String value09;

		private String value10;

		private String value11;

		private String value12;

		private String value13;

		private String value14;

		private String value15;

		private String documentId;

		private BigDecimal amtToMatch;

		private BigDecimal amtToMatchF;

		private BigDecimal amtMatched;

		private BigDecimal amtMatchedF;

		private BigDecimal amtSettled;

		private BigDecimal amtSettledF;

		private BigDecimal amtMatchable;

		private BigDecimal amtMatchableF;

		private BigDecimal amtAccepted;

		private BigDecimal amtAcceptedF;

		private BigDecimal amtAcceptedPrice;

		private BigDecimal amtAcceptedRate;

		private BigDecimal amtWrittenOff;

		private BigDecimal amtWrittenOffF;

		private BigDecimal qtyToMatch;

		private BigDecimal qtyMatched;

		private BigDecimal qtyMatchable;

		private BigDecimal qtySettled;

		private BigDecimal price;

		private BigDecimal rate;

		private String currency;

		private long journal1;

		private int journal1State;

		private long journal2;

		private int journal2State;

		private boolean extendedValues;

		private Timestamp creationTime;

		private Timestamp processTime;

		private boolean changed;

		private boolean note;

		private int state;

		private boolean currencyChanged;

		private int journal3State;

		private long journal3;

		private BigDecimal amountReValue;
	}

	/**
	 * Inner class that describes the DBImage of the Entity 
	 * as it was/should be stored in the database.
	 */
	private final static class TransactionImage implements Serializable {
		/**
		 * The image of the row as it was when the instance joined the transaction or at its last
		 * commit.
		 */
		private DBImage dbImage;
		
		/**
		 * Restored into the outer stored and deleted flags by rollback.
		 */
		boolean stored;
		boolean deleted;
	}

	/**
	 * Get the MatchDtaTotal for this instance; created on first use,
	 * refreshed on later calls.
	 */
	public MatchDtaTotal getMatchDtaTotal(MatchSource matchSource) throws Exception {
		// Later calls reload the cached total from the database instead of looking it up again;
		// the matchSource argument is then not used.
		if (matchDtaTotal != null) {
			matchDtaTotal.refreshData();
		} else {
			// The side passed along comes from AB: true for "A".
			matchDtaTotal = MatchDtaTotalBO.findOrCreateFor(matchSource, this, isPrimary());
		}
		return matchDtaTotal;
	}

	/**
	 * Get the extended values stored in MatchDtaExt for this instance
	 */
	public String getExtendedValuesAsString() throws Exception {
		// Builds literal SQL rather than bound parameters; the three string keys are quoted
		// through escapeQuotes, and matchSourceId is an int that needs no quoting.
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT extendedValues FROM MatchDtaExt WHERE ");
		sb.append("matchSourceId=" + getMatchSourceId() + " AND ");
		// A value such as AB'C ends up in the text as 'AB''C'; the key getters may save an
		// unstored instance first.
		sb.append("applicationId='" + escapeQuotes(getApplicationId()) + "' AND ");
		sb.append("sourceId='" + escapeQuotes(getSourceId()) + "' AND ");
		sb.append("legacyKey='" + escapeQuotes(getLegacyKey()) + "'");
		FreeQuery query = QueryFactory.createFreeQuery((MatchDtaExtManager_Impl) MatchDtaExtManagerFactory.getInstance(dbd),
				sb.toString());
		// Only the first matching record is used; with none the result is the empty string.
		MatchDtaExt rec = (MatchDtaExt) query.getFirstObject();
		return rec == null ? "" : rec.getExtendedValues();
	}

	// Double single quotes so a value cannot end the SQL string literal
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Primary side when AB is "A"
	 */
	public boolean isPrimary() throws Exception {
		// Exact, case-sensitive match: "a" or "B" give false.
		return getAB().equals("A");
	}

	/**
	 * Approveable when the OAP state is neither "1" nor "2", nothing is
	 * left to match and the state is not 99.
	 */
	public boolean isApproveable() throws Exception {
		// OAP states "1" and "2" block approval outright.
		String status = OapHelper.getOapState(this);
		if (!status.equals("1") && !status.equals("2")) {
			// doubleValue ignores scale, so 0.00000 and 0 both count as nothing left to match
			// while 0.00001 does not; state 99 also blocks approval.
			if (getAmtMatchableF().doubleValue() == 0.0 && getState() != 99) {
				return true;
			}
			return false;
		}
		return false;
	}

	public boolean isDebit() throws Exception {
		// Zero counts as debit: 0.00000 gives true here and false from isCredit, while -5.00000
		// gives false here and true there.
		return getAmtToMatchF().signum() >= 0;
	}

	public boolean isCredit() throws Exception {
		return getAmtToMatchF().signum() < 0;
	}

	
	/**
	 * Default toString returns MatchSourceId and LegacyKey
	 */
	public String toString() {
		try {
			// With matchSourceId 12 and legacyKey "K9  " this gives MsId=12, Key=K9; reading the
			// key may save an unstored instance, and if that fails Object.toString is returned.
			return "MsId=" + getMatchSourceId() + ", Key="
					+ getLegacyKey().trim();
		} catch (Exception e) {
			return super.toString();
		}
	}

}
