/*
 * Keeps one tolerance row in memory and writes changes back: four key columns, four comparator
 * strings, and four slots of positive and negative amounts and percentages. Each setter compares,
 * calls preSet to snapshot the last written values into currentDBImage, assigns, then autoUpdate
 * saves at once unless construction, a set(bean) hold or transaction deferral applies. save
 * inserts an unstored row or runs an UPDATE whose WHERE clause matches every column of that
 * snapshot, so zero affected rows rolls back and throws UpdateException. Under an
 * AtomicDBTransaction, transactionImage keeps the pre-transaction state that commit refreshes and
 * rollback restores; getFormattedDescription renders localized text.
 */
package nl.quarara.matching.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.esp.language.LanguageHelper;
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
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.db.ToleranceDataBean;
import nl.quarara.matching.db.TolerancePK;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;

import org.w3c.dom.DOMImplementation;

/**
 * Registers itself through addListener when its provider is an AtomicDBTransaction and it writes
 * or deletes; participatingInTransaction limits that to one registration per transaction, and
 * commit or rollback clear the flag again.
 */
public class Tolerance_Impl
	implements Tolerance, BusinessObject_Impl, DBTransactionListener
{
	/**
	 * Application name handed to DBData.getDefaultDBData by the no-argument constructor.
	 */
	private static final String                    APPLICATION = "mm";
	/**
	 * Shared mapper from the logical column names used below, such as "SourceField_A", to the
	 * physical column and table names for a given provider.
	 */
	private static final PersistenceMetaData       pmd             = PersistenceMetaDataTolerance.getInstance();
	private static final AttributeAccessor         generalAccessor = new AttributeAccessor();
	protected static final boolean                 verbose                    = Log.debug();
	protected static final DOMImplementation       domImplementation          = DBConfig.getDOMImplementation();
	/**
	 * Constant switch read by autoUpdate; with it true a change is saved immediately whenever
	 * holdUpdate is false and no deferral applies.
	 */
	protected static final boolean                 autoUpdate                 = true;
	/**
	 * When false, addCachedRelationObject returns its argument without storing it, so
	 * relationalCache stays null and every lookup misses.
	 */
	protected static final boolean cacheRelations   = DBConfig.getCacheObjectRelations();
	/**
	 * When false, deferUpdate returns false at once and changes are never handed to the
	 * transaction for later saving.
	 */
	protected static final boolean deferUpdates    = DBConfig.getDeferUpdates();

	/**
	 * True after deferUpdate has registered this object with the transaction; while set,
	 * autoUpdate skips saving and assureStorage does nothing. save, commit and rollback clear it.
	 */
	protected boolean          updateDefered     = false;
	/**
	 * Set by set(bean) so the individual setters only change fields and one save happens at the
	 * end; assureStorage lifts it briefly.
	 */
	protected boolean          holdUpdate        = false;
	/**
	 * Marks unsaved field changes; save issues an UPDATE for a stored object only when this is
	 * true, and a successful insert or update clears it.
	 */
	protected boolean          dirty             = false;
	/**
	 * True once a row exists for this object, after loading from a ResultSet or a successful
	 * insert. While false, reading a key field through its getter triggers an insert.
	 */
	protected boolean          stored;
	/**
	 * Once true, autoUpdate and save throw InvalidStateException; only rollback can turn it back
	 * to false.
	 */
	protected boolean          deleted           = false;
	/**
	 * Set by the value-taking constructors around their setter calls so that preSet and autoUpdate
	 * return early and nothing is written during construction.
	 */
	protected boolean          underConstruction = false;
	/**
	 * Prevents a second addListener call while this object already takes part in the running
	 * transaction.
	 */
	protected boolean          participatingInTransaction = false;
	/**
	 * Lazily computed hash of getCacheKey; 0 means not yet computed.
	 */
	protected int              hashCode;
	/**
	 * Per-object cache of related objects keyed by relation name, created on first use; transient,
	 * so it is not part of serialized state.
	 */
	protected transient HashMap     relationalCache;
	
	/**
	 * Snapshot taken the first time within a transaction that the written state is recorded;
	 * rollback restores from it and commit overwrites it. Stays null when the provider is not an
	 * AtomicDBTransaction.
	 */
	private TransactionImage  transactionImage;
	/**
	 * Column values as last read from or written to the database; update binds them in its WHERE
	 * clause, so it must still hold the old values when a new update runs.
	 */
	private DBImage           currentDBImage;
	/**
	 * Selects the database: used to look up the connection provider and the manager instance, and
	 * supplies the id used in getCacheKey and equals.
	 */
	protected DBData dbd;

	/**
	 * These four fields form the primary key returned by getPrimaryKey and the cache key; their
	 * getters call assureStorage, the other getters do not.
	 */
	protected int              matchSourceId;
	protected String           sourceFieldA;
	protected String           value;
	protected String           currency;
	/**
	 * Comparator codes read by format: "=" renders as no tolerance, "$" as absolute limits, "%" as
	 * percentage limits; null is stored as "=".
	 */
	protected String           comparator1;
	protected String           comparator2;
	protected String           comparator3;
	protected String           comparator4;
	/**
	 * Slot numbers line up across comparators, amounts and percentages; getFormattedDescription
	 * uses slot 1 for the (detail) amount, 2 for price, 3 for quantity and 4 for total amount.
	 */
	protected BigDecimal       toleranceAmountPos1;
	protected BigDecimal       toleranceAmountPos2;
	protected BigDecimal       toleranceAmountPos3;
	protected BigDecimal       toleranceAmountPos4;
	protected BigDecimal       toleranceAmountNeg1;
	protected BigDecimal       toleranceAmountNeg2;
	protected BigDecimal       toleranceAmountNeg3;
	protected BigDecimal       toleranceAmountNeg4;
	/**
	 * Whole-number percentages; format prints them followed by "%".
	 */
	protected int              tolerancePercPos1;
	protected int              tolerancePercPos2;
	protected int              tolerancePercPos3;
	protected int              tolerancePercPos4;
	protected int              tolerancePercNeg1;
	protected int              tolerancePercNeg2;
	protected int              tolerancePercNeg3;
	protected int              tolerancePercNeg4;

	/**
	 * Constructor
	 */
	protected Tolerance_Impl() throws Exception{
		// Delegates with the default DBData for APPLICATION; the object starts unstored with
		// default field values.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Constructor
	 */
	protected Tolerance_Impl(DBData _dbd) throws Exception{
		dbd = _dbd;
		// Leaves every field at its default and stored false, so the first read of a key field
		// through its getter, with no deferral, inserts a row holding these defaults.
		this.initializeTheImplementationClass();
	}

	/**
	 * Constructor
	 */
	protected Tolerance_Impl(DBData _dbd, int _matchSourceId, String _sourceFieldA, String _value, String _currency)
	throws Exception
	{
		dbd = _dbd;
		this.initializeTheImplementationClass();
		try
		{
			// With this set the setters skip provider validation and saving but still normalize
			// null arguments, e.g. a null currency becomes the empty string.
			underConstruction = true;
			this.setMatchSourceId(_matchSourceId);
			this.setSourceFieldA(_sourceFieldA);
			this.setValue(_value);
			this.setCurrency(_currency);
		}
		finally
		{
			// Cleared in finally so a failing setter cannot leave the object permanently unable to
			// save.
			underConstruction = false;
		}
	}
	
	/**
	 * Constructor
	 */
	protected Tolerance_Impl(DBData _dbd, ToleranceDataBean bean) throws Exception {
		dbd = _dbd;
		// Compares exact class names, so a subclass of ToleranceDataBean is rejected just like any
		// other type.
		if(!bean.getClass().getName().equals("nl.quarara.matching.db.ToleranceDataBean")) {
		    throw new IllegalArgumentException("JSQL: Tried to instantiate Tolerance with " + bean.getClass().getName() + "!! Use nl.quarara.matching.db.ToleranceDataBean instead !");
		}
		this.initializeTheImplementationClass();

		try {
			// Every field goes through its setter so null bean values get the same defaults as
			// initializeTheImplementationClass: "" for strings, "=" for comparators, 0.00000 for
			// amounts.
			underConstruction = true;
			this.setMatchSourceId(bean.getMatchSourceId());
			this.setSourceFieldA(bean.getSourceFieldA());
			this.setValue(bean.getValue());
			this.setCurrency(bean.getCurrency());
			this.setComparator1(bean.getComparator1());
			this.setComparator2(bean.getComparator2());
			this.setComparator3(bean.getComparator3());
			this.setComparator4(bean.getComparator4());
			this.setToleranceAmountPos1(bean.getToleranceAmountPos1());
			this.setToleranceAmountPos2(bean.getToleranceAmountPos2());
			this.setToleranceAmountPos3(bean.getToleranceAmountPos3());
			this.setToleranceAmountPos4(bean.getToleranceAmountPos4());
			this.setToleranceAmountNeg1(bean.getToleranceAmountNeg1());
			this.setToleranceAmountNeg2(bean.getToleranceAmountNeg2());
			this.setToleranceAmountNeg3(bean.getToleranceAmountNeg3());
			this.setToleranceAmountNeg4(bean.getToleranceAmountNeg4());
			this.setTolerancePercPos1(bean.getTolerancePercPos1());
			this.setTolerancePercPos2(bean.getTolerancePercPos2());
			this.setTolerancePercPos3(bean.getTolerancePercPos3());
			this.setTolerancePercPos4(bean.getTolerancePercPos4());
			this.setTolerancePercNeg1(bean.getTolerancePercNeg1());
			this.setTolerancePercNeg2(bean.getTolerancePercNeg2());
			this.setTolerancePercNeg3(bean.getTolerancePercNeg3());
			this.setTolerancePercNeg4(bean.getTolerancePercNeg4());
		} finally {
			underConstruction = false;
		}
	}


	/**
	 * Constructor
	 */
	public Tolerance_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// The row already exists, so stored is set after loadData; currentDBImage stays null until
		// the first preSet snapshots it.
		dbd = _dbd;
		this.loadData(rs);
		stored = true;
	}

	/**
	 * Resets all fields to defaults, then reads each column by its provider-specific name. Per
	 * JDBC, SQL NULL comes back as null for strings and BigDecimals and as 0 for ints, without the
	 * setters' null replacements.
	 */
	public void loadData(ResultSet rs) throws Exception{
		this.initializeTheImplementationClass();
		ConnectionProvider provider = this.getConnectionProvider();
		// Columns are looked up by name through pmd, so the column order of the query that
		// produced rs does not matter.
		matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId",provider));
		sourceFieldA = rs.getString(pmd.getFieldName("SourceField_A",provider));
		value = rs.getString(pmd.getFieldName("Value",provider));
		currency = rs.getString(pmd.getFieldName("Currency",provider));
		comparator1 = rs.getString(pmd.getFieldName("Comparator1",provider));
		comparator2 = rs.getString(pmd.getFieldName("Comparator2",provider));
		comparator3 = rs.getString(pmd.getFieldName("Comparator3",provider));
		comparator4 = rs.getString(pmd.getFieldName("Comparator4",provider));
		toleranceAmountPos1 = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountPos1",provider));
		toleranceAmountPos2 = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountPos2",provider));
		toleranceAmountPos3 = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountPos3",provider));
		toleranceAmountPos4 = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountPos4",provider));
		toleranceAmountNeg1 = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountNeg1",provider));
		toleranceAmountNeg2 = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountNeg2",provider));
		toleranceAmountNeg3 = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountNeg3",provider));
		toleranceAmountNeg4 = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountNeg4",provider));
		tolerancePercPos1 = rs.getInt(pmd.getFieldName("TolerancePercPos1",provider));
		tolerancePercPos2 = rs.getInt(pmd.getFieldName("TolerancePercPos2",provider));
		tolerancePercPos3 = rs.getInt(pmd.getFieldName("TolerancePercPos3",provider));
		tolerancePercPos4 = rs.getInt(pmd.getFieldName("TolerancePercPos4",provider));
		tolerancePercNeg1 = rs.getInt(pmd.getFieldName("TolerancePercNeg1",provider));
		tolerancePercNeg2 = rs.getInt(pmd.getFieldName("TolerancePercNeg2",provider));
		tolerancePercNeg3 = rs.getInt(pmd.getFieldName("TolerancePercNeg3",provider));
		tolerancePercNeg4 = rs.getInt(pmd.getFieldName("TolerancePercNeg4",provider));
		// Dropping the old image makes the freshly loaded values the new baseline. When a
		// transaction snapshot exists the image is rebuilt at once, and updateTransactionImage
		// then leaves that snapshot as it is because it is neither null nor forced.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		// Looked up from dbd on every call; this object keeps no provider reference, so whether
		// transaction handling applies is decided per operation.
		ConnectionProvider cp = DBPersistenceManager.getConnectionProvider(dbd);
		return cp;
	}

	/**
	 * @return Object
	 * @exception java.lang.Exception
	 */
	public Object getPrimaryKey() throws Exception {
		// Built through the key getters, so on an unstored object this call can itself trigger the
		// insert via assureStorage.
		TolerancePK key = new TolerancePK();
																											  key.setMatchSourceId(getMatchSourceId());
																											  key.setSourceFieldA(getSourceFieldA());
																											  key.setValue(getValue());
																											  key.setCurrency(getCurrency());
		return key;
	}

	/**
	 * @return int
	 * @exception java.lang.Exception
	 */
	public int getMatchSourceId() throws Exception{
		// Makes an unstored object save itself first, unless it is under construction or its
		// update is deferred, so key reads return values that already have a row.
		assureStorage();
		return matchSourceId;
	}

	/**
	 * @return  String
	 * @exception java.lang.Exception
	 */
	public String getSourceFieldA() throws Exception{
		assureStorage();
		return sourceFieldA;
	}

	/**
	 * @return  String
	 * @exception java.lang.Exception
	 */
	public String getValue() throws Exception{
		assureStorage();
		return value;
	}

	/**
	 * @return  String
	 * @exception java.lang.Exception
	 */
	public String getCurrency() throws Exception{
		assureStorage();
		return currency;
	}

	/**
	 * @return  String
	 * @exception java.lang.Exception
	 */
	public String getComparator1() throws Exception{
		// Non-key getters return the field directly and never trigger a save.
		return comparator1;
	}

	/**
	 * @return  String
	 * @exception java.lang.Exception
	 */
	public String getComparator2() throws Exception{
		return comparator2;
	}

	/**
	 * @return  String
	 * @exception java.lang.Exception
	 */
	public String getComparator3() throws Exception{
		return comparator3;
	}

	/**
	 * @return  String
	 * @exception java.lang.Exception
	 */
	public String getComparator4() throws Exception{
		return comparator4;
	}

	/**
	 * @return  BigDecimal
	 * @exception java.lang.Exception
	 */
	public BigDecimal getToleranceAmountPos1() throws Exception {
		return toleranceAmountPos1;
	}

	/**
	 * @return  BigDecimal
	 * @exception java.lang.Exception
	 */
	public BigDecimal getToleranceAmountPos2() throws Exception {
		return toleranceAmountPos2;
	}

	/**
	 * @return  BigDecimal
	 * @exception java.lang.Exception
	 */
	public BigDecimal getToleranceAmountPos3() throws Exception {
		return toleranceAmountPos3;
	}

	/**
	 * @return  BigDecimal
	 * @exception java.lang.Exception
	 */
	public BigDecimal getToleranceAmountPos4() throws Exception {
		return toleranceAmountPos4;
	}

	/**
	 * @return  BigDecimal
	 * @exception java.lang.Exception
	 */
	public BigDecimal getToleranceAmountNeg1() throws Exception {
		return toleranceAmountNeg1;
	}

	/**
	 * @return  BigDecimal
	 * @exception java.lang.Exception
	 */
	public BigDecimal getToleranceAmountNeg2() throws Exception {
		return toleranceAmountNeg2;
	}

	/**
	 * @return  BigDecimal
	 * @exception java.lang.Exception
	 */
	public BigDecimal getToleranceAmountNeg3() throws Exception {
		return toleranceAmountNeg3;
	}

	/**
	 * @return  BigDecimal
	 * @exception java.lang.Exception
	 */
	public BigDecimal getToleranceAmountNeg4() throws Exception {
		return toleranceAmountNeg4;
	}

	/**
	 * @return  int
	 * @exception java.lang.Exception
	 */
	public int getTolerancePercPos1() throws Exception {
		return tolerancePercPos1;
	}

	/**
	 * @return  int
	 * @exception java.lang.Exception
	 */
	public int getTolerancePercPos2() throws Exception {
		return tolerancePercPos2;
	}

	/**
	 * @return  int
	 * @exception java.lang.Exception
	 */
	public int getTolerancePercPos3() throws Exception {
		return tolerancePercPos3;
	}

	/**
	 * @return  int
	 * @exception java.lang.Exception
	 */
	public int getTolerancePercPos4() throws Exception {
		return tolerancePercPos4;
	}

	/**
	 * @return  int
	 * @exception java.lang.Exception
	 */
	public int getTolerancePercNeg1() throws Exception {
		return tolerancePercNeg1;
	}

	/**
	 * @return  int
	 * @exception java.lang.Exception
	 */
	public int getTolerancePercNeg2() throws Exception {
		return tolerancePercNeg2;
	}

	/**
	 * @return  int
	 * @exception java.lang.Exception
	 */
	public int getTolerancePercNeg3() throws Exception {
		return tolerancePercNeg3;
	}

	/**
	 * @return  int
	 * @exception java.lang.Exception
	 */
	public int getTolerancePercNeg4() throws Exception {
		return tolerancePercNeg4;
	}

	/**
	 * @param _matchSourceId - the new matchSourceId
	 * @exception java.lang.Exception
	 */
	public void setMatchSourceId(int _matchSourceId) throws Exception{
		// An equal value returns before preSet, so it neither marks the object dirty nor saves. On
		// an unstored object outside construction, with deferral off, the getter here first
		// inserts the row with the old id; preSet, the assignment and autoUpdate then issue an
		// UPDATE from the old to the new id.
		if (_matchSourceId == this.getMatchSourceId()) return;
		// preSet must run before the assignment so the image used in the UPDATE's WHERE clause
		// still holds the old value.
		this.preSet();
		matchSourceId = _matchSourceId;
		autoUpdate();
	}

	/**
	 * @param _sourceFieldA - the new sourceFieldA
	 * @exception java.lang.Exception
	 */
	public void setSourceFieldA(String _sourceFieldA) throws Exception{
		// Null is stored as the empty string, the default, so setting null on a default object
		// counts as no change.
		if (_sourceFieldA == null) _sourceFieldA = "";
		if (_sourceFieldA.equals(this.getSourceFieldA())) return;
		this.preSet();
		sourceFieldA = _sourceFieldA;
		autoUpdate();
	}

	/**
	 * @param _value - the new value
	 * @exception java.lang.Exception
	 */
	public void setValue(String _value) throws Exception{
		if (_value == null) _value = "";
		if (_value.equals(this.getValue())) return;
		this.preSet();
		value = _value;
		autoUpdate();
	}

	/**
	 * @param _currency - the new currency
	 * @exception java.lang.Exception
	 */
	public void setCurrency(String _currency) throws Exception{
		if (_currency == null) _currency = "";
		if (_currency.equals(this.getCurrency())) return;
		this.preSet();
		currency = _currency;
		autoUpdate();
	}

	/**
	 * @param _comparator1 - the new comparator1
	 * @exception java.lang.Exception
	 */
	public void setComparator1(String _comparator1) throws Exception{
		// Null becomes "=", the comparator that format renders as no tolerance.
		if (_comparator1 == null) _comparator1 = "=";
		if (_comparator1.equals(this.getComparator1())) return;
		this.preSet();
		comparator1 = _comparator1;
		autoUpdate();
	}

	/**
	 * @param _comparator2 - the new comparator2
	 * @exception java.lang.Exception
	 */
	public void setComparator2(String _comparator2) throws Exception{
		if (_comparator2 == null) _comparator2 = "=";
		if (_comparator2.equals(this.getComparator2())) return;
		this.preSet();
		comparator2 = _comparator2;
		autoUpdate();
	}

	/**
	 * @param _comparator3 - the new comparator3
	 * @exception java.lang.Exception
	 */
	public void setComparator3(String _comparator3) throws Exception{
		if (_comparator3 == null) _comparator3 = "=";
		if (_comparator3.equals(this.getComparator3())) return;
		this.preSet();
		comparator3 = _comparator3;
		autoUpdate();
	}

	/**
	 * @param _comparator4 - the new comparator4
	 * @exception java.lang.Exception
	 */
	public void setComparator4(String _comparator4) throws Exception{
		if (_comparator4 == null) _comparator4 = "=";
		if (_comparator4.equals(this.getComparator4())) return;
		this.preSet();
		comparator4 = _comparator4;
		autoUpdate();
	}

	/**
	 * @param _toleranceAmountPos1 - the new toleranceAmountPos1
	 * @exception java.lang.Exception
	 */
	public void setToleranceAmountPos1(BigDecimal _toleranceAmountPos1) throws Exception{
		// Null becomes zero at scale 5. BigDecimal.equals also compares scale, so passing new
		// BigDecimal("0.00") to a field holding 0.00000 counts as a change and marks the object
		// dirty, while passing null does not.
		if (_toleranceAmountPos1 == null) _toleranceAmountPos1 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		if (_toleranceAmountPos1.equals(this.getToleranceAmountPos1())) return;
		this.preSet();
		toleranceAmountPos1 = _toleranceAmountPos1;
		autoUpdate();
	}

	/**
	 * @param _toleranceAmountPos2 - the new toleranceAmountPos2
	 * @exception java.lang.Exception
	 */
	public void setToleranceAmountPos2(BigDecimal _toleranceAmountPos2) throws Exception{
		if (_toleranceAmountPos2 == null) _toleranceAmountPos2 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		if (_toleranceAmountPos2.equals(this.getToleranceAmountPos2())) return;
		this.preSet();
		toleranceAmountPos2 = _toleranceAmountPos2;
		autoUpdate();
	}

	/**
	 * @param _toleranceAmountPos3 - the new toleranceAmountPos3
	 * @exception java.lang.Exception
	 */
	public void setToleranceAmountPos3(BigDecimal _toleranceAmountPos3) throws Exception{
		if (_toleranceAmountPos3 == null) _toleranceAmountPos3 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		if (_toleranceAmountPos3.equals(this.getToleranceAmountPos3())) return;
		this.preSet();
		toleranceAmountPos3 = _toleranceAmountPos3;
		autoUpdate();
	}

	/**
	 * @param _toleranceAmountPos4 - the new toleranceAmountPos4
	 * @exception java.lang.Exception
	 */
	public void setToleranceAmountPos4(BigDecimal _toleranceAmountPos4) throws Exception{
		if (_toleranceAmountPos4 == null) _toleranceAmountPos4 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		if (_toleranceAmountPos4.equals(this.getToleranceAmountPos4())) return;
		this.preSet();
		toleranceAmountPos4 = _toleranceAmountPos4;
		autoUpdate();
	}

	/**
	 * @param _toleranceAmountNeg1 - the new toleranceAmountNeg1
	 * @exception java.lang.Exception
	 */
	public void setToleranceAmountNeg1(BigDecimal _toleranceAmountNeg1) throws Exception{
		if (_toleranceAmountNeg1 == null) _toleranceAmountNeg1 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		if (_toleranceAmountNeg1.equals(this.getToleranceAmountNeg1())) return;
		this.preSet();
		toleranceAmountNeg1 = _toleranceAmountNeg1;
		autoUpdate();
	}

	/**
	 * @param _toleranceAmountNeg2 - the new toleranceAmountNeg2
	 * @exception java.lang.Exception
	 */
	public void setToleranceAmountNeg2(BigDecimal _toleranceAmountNeg2) throws Exception{
		if (_toleranceAmountNeg2 == null) _toleranceAmountNeg2 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		if (_toleranceAmountNeg2.equals(this.getToleranceAmountNeg2())) return;
		this.preSet();
		toleranceAmountNeg2 = _toleranceAmountNeg2;
		autoUpdate();
	}

	/**
	 * @param _toleranceAmountNeg3 - the new toleranceAmountNeg3
	 * @exception java.lang.Exception
	 */
	public void setToleranceAmountNeg3(BigDecimal _toleranceAmountNeg3) throws Exception{
		if (_toleranceAmountNeg3 == null) _toleranceAmountNeg3 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		if (_toleranceAmountNeg3.equals(this.getToleranceAmountNeg3())) return;
		this.preSet();
		toleranceAmountNeg3 = _toleranceAmountNeg3;
		autoUpdate();
	}

	/**
	 * @param _toleranceAmountNeg4 - the new toleranceAmountNeg4
	 * @exception java.lang.Exception
	 */
	public void setToleranceAmountNeg4(BigDecimal _toleranceAmountNeg4) throws Exception{
		if (_toleranceAmountNeg4 == null) _toleranceAmountNeg4 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		if (_toleranceAmountNeg4.equals(this.getToleranceAmountNeg4())) return;
		this.preSet();
		toleranceAmountNeg4 = _toleranceAmountNeg4;
		autoUpdate();
	}

	/**
	 * @param _tolerancePercPos1 - the new tolerancePercPos1
	 * @exception java.lang.Exception
	 */
	public void setTolerancePercPos1(int _tolerancePercPos1) throws Exception{
		// Plain int comparison; there is no null case and any value, negative included, is
		// accepted.
		if (_tolerancePercPos1 == this.getTolerancePercPos1()) return;
		this.preSet();
		tolerancePercPos1 = _tolerancePercPos1;
		autoUpdate();
	}

	/**
	 * @param _tolerancePercPos2 - the new tolerancePercPos2
	 * @exception java.lang.Exception
	 */
	public void setTolerancePercPos2(int _tolerancePercPos2) throws Exception{
		if (_tolerancePercPos2 == this.getTolerancePercPos2()) return;
		this.preSet();
		tolerancePercPos2 = _tolerancePercPos2;
		autoUpdate();
	}

	/**
	 * @param _tolerancePercPos3 - the new tolerancePercPos3
	 * @exception java.lang.Exception
	 */
	public void setTolerancePercPos3(int _tolerancePercPos3) throws Exception{
		if (_tolerancePercPos3 == this.getTolerancePercPos3()) return;
		this.preSet();
		tolerancePercPos3 = _tolerancePercPos3;
		autoUpdate();
	}

	/**
	 * @param _tolerancePercPos4 - the new tolerancePercPos4
	 * @exception java.lang.Exception
	 */
	public void setTolerancePercPos4(int _tolerancePercPos4) throws Exception{
		if (_tolerancePercPos4 == this.getTolerancePercPos4()) return;
		this.preSet();
		tolerancePercPos4 = _tolerancePercPos4;
		autoUpdate();
	}

	/**
	 * @param _tolerancePercNeg1 - the new tolerancePercNeg1
	 * @exception java.lang.Exception
	 */
	public void setTolerancePercNeg1(int _tolerancePercNeg1) throws Exception{
		if (_tolerancePercNeg1 == this.getTolerancePercNeg1()) return;
		this.preSet();
		tolerancePercNeg1 = _tolerancePercNeg1;
		autoUpdate();
	}

	/**
	 * @param _tolerancePercNeg2 - the new tolerancePercNeg2
	 * @exception java.lang.Exception
	 */
	public void setTolerancePercNeg2(int _tolerancePercNeg2) throws Exception{
		if (_tolerancePercNeg2 == this.getTolerancePercNeg2()) return;
		this.preSet();
		tolerancePercNeg2 = _tolerancePercNeg2;
		autoUpdate();
	}

	/**
	 * @param _tolerancePercNeg3 - the new tolerancePercNeg3
	 * @exception java.lang.Exception
	 */
	public void setTolerancePercNeg3(int _tolerancePercNeg3) throws Exception{
		if (_tolerancePercNeg3 == this.getTolerancePercNeg3()) return;
		this.preSet();
		tolerancePercNeg3 = _tolerancePercNeg3;
		autoUpdate();
	}

	/**
	 * @param _tolerancePercNeg4 - the new tolerancePercNeg4
	 * @exception java.lang.Exception
	 */
	public void setTolerancePercNeg4(int _tolerancePercNeg4) throws Exception{
		if (_tolerancePercNeg4 == this.getTolerancePercNeg4()) return;
		this.preSet();
		tolerancePercNeg4 = _tolerancePercNeg4;
		autoUpdate();
	}


  /**
   * Sets every field to its default value.
   */
	private void initializeTheImplementationClass() throws Exception{
		// These defaults are the values the setters substitute for null, so a new object and one
		// filled from an all-null bean hold identical fields. State flags such as stored and dirty
		// are left as they are.
		matchSourceId = 0;
		sourceFieldA = "";
		value = "";
		currency = "";
		comparator1 = "=";
		comparator2 = "=";
		comparator3 = "=";
		comparator4 = "=";
		// Zero with scale 5, the same scale used when binding amounts to the statements below.
		toleranceAmountPos1 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		toleranceAmountPos2 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		toleranceAmountPos3 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		toleranceAmountPos4 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		toleranceAmountNeg1 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		toleranceAmountNeg2 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		toleranceAmountNeg3 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		toleranceAmountNeg4 = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
		tolerancePercPos1 = 0;
		tolerancePercPos2 = 0;
		tolerancePercPos3 = 0;
		tolerancePercPos4 = 0;
		tolerancePercNeg1 = 0;
		tolerancePercNeg2 = 0;
		tolerancePercNeg3 = 0;
		tolerancePercNeg4 = 0;
	}

	protected void updateDBImage() throws Exception{
	    // Copies the live fields into currentDBImage, creating it on first use, then lets
	    // updateTransactionImage take the transaction snapshot if none exists yet. Called after
	    // each successful write, so the next UPDATE's WHERE clause matches the row as now stored.
	    if(currentDBImage == null) currentDBImage = new DBImage();
		currentDBImage.matchSourceId = matchSourceId;
		currentDBImage.sourceFieldA = sourceFieldA;
		currentDBImage.value = value;
		currentDBImage.currency = currency;
		currentDBImage.comparator1 = comparator1;
		currentDBImage.comparator2 = comparator2;
		currentDBImage.comparator3 = comparator3;
		currentDBImage.comparator4 = comparator4;
		currentDBImage.toleranceAmountPos1 = toleranceAmountPos1;
		currentDBImage.toleranceAmountPos2 = toleranceAmountPos2;
		currentDBImage.toleranceAmountPos3 = toleranceAmountPos3;
		currentDBImage.toleranceAmountPos4 = toleranceAmountPos4;
		currentDBImage.toleranceAmountNeg1 = toleranceAmountNeg1;
		currentDBImage.toleranceAmountNeg2 = toleranceAmountNeg2;
		currentDBImage.toleranceAmountNeg3 = toleranceAmountNeg3;
		currentDBImage.toleranceAmountNeg4 = toleranceAmountNeg4;
		currentDBImage.tolerancePercPos1 = tolerancePercPos1;
		currentDBImage.tolerancePercPos2 = tolerancePercPos2;
		currentDBImage.tolerancePercPos3 = tolerancePercPos3;
		currentDBImage.tolerancePercPos4 = tolerancePercPos4;
		currentDBImage.tolerancePercNeg1 = tolerancePercNeg1;
		currentDBImage.tolerancePercNeg2 = tolerancePercNeg2;
		currentDBImage.tolerancePercNeg3 = tolerancePercNeg3;
		currentDBImage.tolerancePercNeg4 = tolerancePercNeg4;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception{
		// Order matters: construction skips everything, a deleted object throws, then the change
		// is marked dirty before choosing between deferral, holding and an immediate save.
		if (underConstruction) return;
		if(deleted) throw new InvalidStateException("Tolerance is deleted!");
		dirty = true;
		// A deferred object is left for the transaction to save; see deferUpdate.
		if (deferUpdate()) return;
		if (!holdUpdate && autoUpdate) save();
	}

	public void assureStorage() throws Exception{
		// Only an unstored, non-deferred object is saved here. holdUpdate is cleared temporarily
		// so that even inside set(bean) the first key read inserts the row, and the caller's hold
		// is put back afterwards.
		if (!stored && !updateDefered){
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
		}
	}

	public void delete() throws Exception{
                // A second delete is a no-op.
                if (deleted) return;
		// An unstored object has no row, so it is only flagged deleted without any database call.
		if (stored){
		    ConnectionProvider provider = getConnectionProvider();
			// Inside a transaction the images are taken while deleted is still false, so rollback
			// can bring the object back, and the object registers for the transaction's outcome.
			if (!participatingInTransaction && provider instanceof AtomicDBTransaction){
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}
			// Built through the getters like getPrimaryKey; the manager removes the row by this
			// key.
			TolerancePK key = new TolerancePK();
																																key.setMatchSourceId(getMatchSourceId());
																																key.setSourceFieldA(getSourceFieldA());
																																key.setValue(getValue());
																																key.setCurrency(getCurrency());
			((ToleranceManager_Impl)ToleranceManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
		}
		// Flagged only after the removal returned; if it throws, the object stays undeleted.
		deleted = true;
	}

	public void refreshData() throws Exception{
		// Pending changes are saved first, which also throws for a deleted object, so the reload
		// does not silently discard them.
		save();
		// Related objects may not match the reloaded row, so the whole relation cache is dropped.
		relationalCache = null;
		ResultSet rs = null;
		try{
			// The manager looks the row up by primary key and loadData copies it into the fields;
			// a missing row surfaces as DeletedException.
			rs = ((ToleranceManager_Impl)ToleranceManager_Impl.getInstance(dbd)).getResultSet(
						      (TolerancePK) this.getPrimaryKey());
			this.loadData(rs);
		}
		catch(FinderException e){
			throw new DeletedException("Deleted by other user");
		}
		finally{
			// A failure to close the ResultSet is only logged so it cannot replace the result or
			// the original exception.
			if (rs != null){
				try{
					rs.close();
				}
				catch(Exception e){
					Log.error(e.getMessage());
				}
			}
		}
	}

	public int hashCode(){
		// 0 counts as not yet computed, so a key hashing to 0 is recomputed on each call;
		// otherwise the first value is kept even if key fields change later.
		if (hashCode==0){
			try{
				hashCode = getCacheKey().hashCode();
			}
			catch(Exception e){
				// hashCode cannot throw checked exceptions, so a failure is wrapped in a
				// RuntimeException carrying only its message.
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Reads the fields directly rather than through getters, so it never triggers a save. For
		// example DB id 3, match source 7, source field "A", value "B" and currency "EUR" give
		// "-1041735638_3|7|A|B|EUR".
		return "-1041735638_"+this.getDBData().getDBId()+ "|" +matchSourceId+ "|" +sourceFieldA+ "|" +value+ "|" +currency;
	}

	/**
	 * @see nl.quarara.matching.db.Tolerance#getDataBean()
	 */
	public ToleranceDataBean getDataBean() throws Exception {
		// Same result as getToleranceDataBean; both fill a newly created bean.
		return getDataBean(null);
	}

	/**
	 * @see nl.quarara.matching.db.Tolerance#getToleranceDataBean()
	 */
	public ToleranceDataBean getToleranceDataBean() throws Exception {
		return getDataBean(null);
	}

	private ToleranceDataBean getDataBean(ToleranceDataBean bean)
		throws Exception {
		// A null argument gets a new bean. The key getters run assureStorage, so exporting an
		// unstored object can insert its row first.
		if(bean == null) bean = new ToleranceDataBean();
		bean.setMatchSourceId(this.getMatchSourceId());
		bean.setSourceFieldA(this.getSourceFieldA());
		bean.setValue(this.getValue());
		bean.setCurrency(this.getCurrency());
		bean.setComparator1(this.getComparator1());
		bean.setComparator2(this.getComparator2());
		bean.setComparator3(this.getComparator3());
		bean.setComparator4(this.getComparator4());
		bean.setToleranceAmountPos1(this.getToleranceAmountPos1());
		bean.setToleranceAmountPos2(this.getToleranceAmountPos2());
		bean.setToleranceAmountPos3(this.getToleranceAmountPos3());
		bean.setToleranceAmountPos4(this.getToleranceAmountPos4());
		bean.setToleranceAmountNeg1(this.getToleranceAmountNeg1());
		bean.setToleranceAmountNeg2(this.getToleranceAmountNeg2());
		bean.setToleranceAmountNeg3(this.getToleranceAmountNeg3());
		bean.setToleranceAmountNeg4(this.getToleranceAmountNeg4());
		bean.setTolerancePercPos1(this.getTolerancePercPos1());
		bean.setTolerancePercPos2(this.getTolerancePercPos2());
		bean.setTolerancePercPos3(this.getTolerancePercPos3());
		bean.setTolerancePercPos4(this.getTolerancePercPos4());
		bean.setTolerancePercNeg1(this.getTolerancePercNeg1());
		bean.setTolerancePercNeg2(this.getTolerancePercNeg2());
		bean.setTolerancePercNeg3(this.getTolerancePercNeg3());
		bean.setTolerancePercNeg4(this.getTolerancePercNeg4());
		return bean;
	}

	/**
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals(Object object){
		try{
			// Key fields are compared through the getters, so either object may be saved as a side
			// effect; then the runtime class must match and both must share a database id. Objects
			// differing only in non-key fields are equal.
			if (object==null) return false;
			if (!(object instanceof Tolerance_Impl)) return false;
			Tolerance_Impl bo= (Tolerance_Impl) object;
			if(bo.getMatchSourceId() != this.getMatchSourceId()) return false;
			if (bo.getSourceFieldA() == null){
				if (this.getSourceFieldA() != null) return false;
			}
			else if (!bo.getSourceFieldA().equals(this.getSourceFieldA())) return false;
			if (bo.getValue() == null){
				if (this.getValue() != null) return false;
			}
			else if (!bo.getValue().equals(this.getValue())) return false;
			if (bo.getCurrency() == null){
				if (this.getCurrency() != null) return false;
			}
			else if (!bo.getCurrency().equals(this.getCurrency())) return false;
			// Checked after the keys; an instance of a subclass never equals a Tolerance_Impl.
			if (bo.getClass() != this.getClass()) return false;
			if (bo.getDBId() == this.getDBId()) return true;
		}catch(Exception e){
			// Checked exceptions from the getters are turned into RuntimeException with the
			// message only, as equals cannot declare them.
			throw new RuntimeException(e.getMessage());
		}
		return false;
	}

	/**
	 * @see nl.quarara.matching.db.Tolerance#update(ToleranceDataBean)
	 */
	public void update(ToleranceDataBean bean) throws Exception {
		// Same as set(bean).
		this.set(bean);
	}

	public void set(ToleranceDataBean bean) throws Exception {
		// One preSet for the whole batch validates the provider and takes the pre-change image
		// once.
		this.preSet();
		boolean pre = holdUpdate;
		try{
			// With holdUpdate true each setter only assigns and marks dirty; the previous value is
			// put back in finally so an outer hold stays in force.
			holdUpdate = true;
			this.setMatchSourceId(bean.getMatchSourceId());
			this.setSourceFieldA(bean.getSourceFieldA());
			this.setValue(bean.getValue());
			this.setCurrency(bean.getCurrency());
			this.setComparator1(bean.getComparator1());
			this.setComparator2(bean.getComparator2());
			this.setComparator3(bean.getComparator3());
			this.setComparator4(bean.getComparator4());
			this.setToleranceAmountPos1(bean.getToleranceAmountPos1());
			this.setToleranceAmountPos2(bean.getToleranceAmountPos2());
			this.setToleranceAmountPos3(bean.getToleranceAmountPos3());
			this.setToleranceAmountPos4(bean.getToleranceAmountPos4());
			this.setToleranceAmountNeg1(bean.getToleranceAmountNeg1());
			this.setToleranceAmountNeg2(bean.getToleranceAmountNeg2());
			this.setToleranceAmountNeg3(bean.getToleranceAmountNeg3());
			this.setToleranceAmountNeg4(bean.getToleranceAmountNeg4());
			this.setTolerancePercPos1(bean.getTolerancePercPos1());
			this.setTolerancePercPos2(bean.getTolerancePercPos2());
			this.setTolerancePercPos3(bean.getTolerancePercPos3());
			this.setTolerancePercPos4(bean.getTolerancePercPos4());
			this.setTolerancePercNeg1(bean.getTolerancePercNeg1());
			this.setTolerancePercNeg2(bean.getTolerancePercNeg2());
			this.setTolerancePercNeg3(bean.getTolerancePercNeg3());
			this.setTolerancePercNeg4(bean.getTolerancePercNeg4());
		} catch(Exception e) {
			throw e;
		} finally{
			holdUpdate = pre;
		}
		// A single save for all changes, unless the caller already held updates or deferral
		// applies; not reached when a setter throws.
		autoUpdate();
	}

	/**
	 * forces an update on database
	 */
	public void save() throws Exception{
		// A deleted object cannot be saved. An unstored object is inserted; a stored one is
		// updated only when dirty, so saving an unchanged stored object makes no database call.
		if(deleted) throw new InvalidStateException(-1, "Tolerance is deleted!");
		if (!stored) insert();
		else if (dirty) update();
		// After an explicit save nothing is left pending for the transaction.
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = this.getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		// Inside a transaction the connection comes from the transaction for this object,
		// otherwise a plain connection is taken; either way it is returned in finally.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		// Pre-change values recorded by preSet or by the last write; they fill the WHERE clause.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.Tolerance.save");
		try{
			// The statement is cached on the connection under this key and built only on first
			// use, so the column names resolved then stay in effect for that connection.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep==null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE "
									    + provider.getPrefix() + pmd.getTableName(provider)
									    + " SET " + pmd.getFieldName("MatchSourceId", provider) +
									    " = ? , "
									    + pmd.getFieldName("SourceField_A", provider) +
									    " = ? , "
									    + pmd.getFieldName("Value", provider) +
									    " = ? , "
									    + pmd.getFieldName("Currency", provider) +
									    " = ? , "
									    + pmd.getFieldName("Comparator1", provider) +
									    " = ? , "
									    + pmd.getFieldName("Comparator2", provider) +
									    " = ? , "
									    + pmd.getFieldName("Comparator3", provider) +
									    " = ? , "
									    + pmd.getFieldName("Comparator4", provider) +
									    " = ? , "
									    + pmd.getFieldName("ToleranceAmountPos1", provider) +
									    " = ? , "
									    + pmd.getFieldName("ToleranceAmountPos2", provider) +
									    " = ? , "
									    + pmd.getFieldName("ToleranceAmountPos3", provider) +
									    " = ? , "
									    + pmd.getFieldName("ToleranceAmountPos4", provider) +
									    " = ? , "
									    + pmd.getFieldName("ToleranceAmountNeg1", provider) +
									    " = ? , "
									    + pmd.getFieldName("ToleranceAmountNeg2", provider) +
									    " = ? , "
									    + pmd.getFieldName("ToleranceAmountNeg3", provider) +
									    " = ? , "
									    + pmd.getFieldName("ToleranceAmountNeg4", provider) +
									    " = ? , "
									    + pmd.getFieldName("TolerancePercPos1", provider) +
									    " = ? , "
									    + pmd.getFieldName("TolerancePercPos2", provider) +
									    " = ? , "
									    + pmd.getFieldName("TolerancePercPos3", provider) +
									    " = ? , "
									    + pmd.getFieldName("TolerancePercPos4", provider) +
									    " = ? , "
									    + pmd.getFieldName("TolerancePercNeg1", provider) +
									    " = ? , "
									    + pmd.getFieldName("TolerancePercNeg2", provider) +
									    " = ? , "
									    + pmd.getFieldName("TolerancePercNeg3", provider) +
									    " = ? , "
									    + pmd.getFieldName("TolerancePercNeg4", provider) +
									    " = ?  WHERE "   + pmd.getFieldName("MatchSourceId", provider) +
									    " = ?  AND  "   + pmd.getFieldName("SourceField_A", provider) +
									    " = ?  AND  "   + pmd.getFieldName("Value", provider) +
									    " = ?  AND  "   + pmd.getFieldName("Currency", provider) +
									    " = ?  AND  "   + pmd.getFieldName("Comparator1", provider) +
									    " = ?  AND  "   + pmd.getFieldName("Comparator2", provider) +
									    " = ?  AND  "   + pmd.getFieldName("Comparator3", provider) +
									    " = ?  AND  "   + pmd.getFieldName("Comparator4", provider) +
									    " = ?  AND  "   + pmd.getFieldName("ToleranceAmountPos1", provider) +
									    " = ?  AND  "   + pmd.getFieldName("ToleranceAmountPos2", provider) +
									    " = ?  AND  "   + pmd.getFieldName("ToleranceAmountPos3", provider) +
									    " = ?  AND  "   + pmd.getFieldName("ToleranceAmountPos4", provider) +
									    " = ?  AND  "   + pmd.getFieldName("ToleranceAmountNeg1", provider) +
									    " = ?  AND  "   + pmd.getFieldName("ToleranceAmountNeg2", provider) +
									    " = ?  AND  "   + pmd.getFieldName("ToleranceAmountNeg3", provider) +
									    " = ?  AND  "   + pmd.getFieldName("ToleranceAmountNeg4", provider) +
									    " = ?  AND  "   + pmd.getFieldName("TolerancePercPos1", provider) +
									    " = ?  AND  "   + pmd.getFieldName("TolerancePercPos2", provider) +
									    " = ?  AND  "   + pmd.getFieldName("TolerancePercPos3", provider) +
									    " = ?  AND  "   + pmd.getFieldName("TolerancePercPos4", provider) +
									    " = ?  AND  "   + pmd.getFieldName("TolerancePercNeg1", provider) +
									    " = ?  AND  "   + pmd.getFieldName("TolerancePercNeg2", provider) +
									    " = ?  AND  "   + pmd.getFieldName("TolerancePercNeg3", provider) +
									    " = ?  AND  "   + pmd.getFieldName("TolerancePercNeg4", provider) +
									    " = ? ");
			// 24 SET parameters from the live fields followed by 24 WHERE parameters from the
			// image, 48 in all, in the same column order as the SQL text; reordering one list
			// without the other binds values to the wrong columns.
			int parmIndex=1;
			prep.setObject (parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, sourceFieldA, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, value, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, currency, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, comparator1, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, comparator2, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, comparator3, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, comparator4, mapping.getJDBCTypeFor("String"));
			// Amounts are bound with scale 5, the scale of their defaults.
			prep.setObject (parmIndex++, toleranceAmountPos1, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, toleranceAmountPos2, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, toleranceAmountPos3, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, toleranceAmountPos4, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, toleranceAmountNeg1, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, toleranceAmountNeg2, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, toleranceAmountNeg3, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, toleranceAmountNeg4, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, new Integer(tolerancePercPos1), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(tolerancePercPos2), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(tolerancePercPos3), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(tolerancePercPos4), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(tolerancePercNeg1), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(tolerancePercNeg2), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(tolerancePercNeg3), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(tolerancePercNeg4), mapping.getJDBCTypeFor("int"));
			// From here on the WHERE values: every column, not only the key, must still equal the
			// image for the row to match.
			prep.setObject (parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, image.sourceFieldA, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, image.value, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, image.currency, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, image.comparator1, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, image.comparator2, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, image.comparator3, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, image.comparator4, mapping.getJDBCTypeFor("String"));
			prep.setObject (parmIndex++, image.toleranceAmountPos1, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, image.toleranceAmountPos2, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, image.toleranceAmountPos3, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, image.toleranceAmountPos4, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, image.toleranceAmountNeg1, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, image.toleranceAmountNeg2, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, image.toleranceAmountNeg3, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, image.toleranceAmountNeg4, mapping.getJDBCTypeFor("BigDecimal"), 5);
			prep.setObject (parmIndex++, new Integer(image.tolerancePercPos1), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(image.tolerancePercPos2), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(image.tolerancePercPos3), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(image.tolerancePercPos4), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(image.tolerancePercNeg1), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(image.tolerancePercNeg2), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(image.tolerancePercNeg3), mapping.getJDBCTypeFor("int"));
			prep.setObject (parmIndex++, new Integer(image.tolerancePercNeg4), mapping.getJDBCTypeFor("int"));
			int n = prep.executeUpdate();
			// No matching row means the row changed or vanished since the image was taken.
			// rollback(true) then restores both the image and the live fields from the transaction
			// snapshot when one exists, before UpdateException is thrown.
			if (n==0){
				rollback(true);
				throw new UpdateException("Tolerance modified by other user!", this);
			}
			// The new values become the image so the next update matches the row as it is now.
			this.updateDBImage();
			dirty = false;
			stored = true;
			// Registers with the transaction the first time this object writes within it.
			if (provider instanceof AtomicDBTransaction && !participatingInTransaction){
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}
		catch(Exception e){
			// JSQL exceptions such as UpdateException are rethrown without logging; others are
			// logged first.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		}
		finally{
			// The connection goes back to the provider on success and on failure.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
        ConnectionProvider provider = this.getConnectionProvider();
	DBMapping mapping = provider.getDBMapping();
	// Taken before the insert: inside a transaction this also creates the transaction snapshot
	// with stored still false, so a rollback later marks the object unstored and removes it from
	// the cache.
	updateDBImage();
	DBConnection dbc;
	if (provider instanceof AtomicDBTransaction)
	    dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
	else
	    dbc = provider.getConnection();
	stored=true;					//reset to false when the insert fails
		try{
				PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.Tolerance.insert");
				if (prep==null)
																																				prep = dbc.getPreparedStatement(
																																					"nl.quarara.matching.db.Tolerance.insert"
																																					,"INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider)
																																					+ " ( "
																																					+ pmd.getFieldName("MatchSourceId", provider) + ", "
																																					+ pmd.getFieldName("SourceField_A", provider) + ", "
																																					+ pmd.getFieldName("Value", provider) + ", "
																																					+ pmd.getFieldName("Currency", provider) + ", "
																																					+ pmd.getFieldName("Comparator1", provider) + ", "
																																					+ pmd.getFieldName("Comparator2", provider) + ", "
																																					+ pmd.getFieldName("Comparator3", provider) + ", "
																																					+ pmd.getFieldName("Comparator4", provider) + ", "
																																					+ pmd.getFieldName("ToleranceAmountPos1", provider) + ", "
																																					+ pmd.getFieldName("ToleranceAmountPos2", provider) + ", "
																																					+ pmd.getFieldName("ToleranceAmountPos3", provider) + ", "
																																					+ pmd.getFieldName("ToleranceAmountPos4", provider) + ", "
																																					+ pmd.getFieldName("ToleranceAmountNeg1", provider) + ", "
																																					+ pmd.getFieldName("ToleranceAmountNeg2", provider) + ", "
																																					+ pmd.getFieldName("ToleranceAmountNeg3", provider) + ", "
																																					+ pmd.getFieldName("ToleranceAmountNeg4", provider) + ", "
																																					+ pmd.getFieldName("TolerancePercPos1", provider) + ", "
																																					+ pmd.getFieldName("TolerancePercPos2", provider) + ", "
																																					+ pmd.getFieldName("TolerancePercPos3", provider) + ", "
																																					+ pmd.getFieldName("TolerancePercPos4", provider) + ", "
																																					+ pmd.getFieldName("TolerancePercNeg1", provider) + ", "
																																					+ pmd.getFieldName("TolerancePercNeg2", provider) + ", "
																																					+ pmd.getFieldName("TolerancePercNeg3", provider) + ", "
																																					+ pmd.getFieldName("TolerancePercNeg4", provider) + ") "
																																					+ "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
													// 24 parameters, one per column in the order listed
													// in the INSERT text.
													int parmIndex=1;
													prep.setObject (parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
													prep.setObject (parmIndex++, sourceFieldA, mapping.getJDBCTypeFor("String"));
													prep.setObject (parmIndex++, value, mapping.getJDBCTypeFor("String"));
													prep.setObject (parmIndex++, currency, mapping.getJDBCTypeFor("String"));
													prep.setObject (parmIndex++, comparator1, mapping.getJDBCTypeFor("String"));
													prep.setObject (parmIndex++, comparator2, mapping.getJDBCTypeFor("String"));
													prep.setObject (parmIndex++, comparator3, mapping.getJDBCTypeFor("String"));
													prep.setObject (parmIndex++, comparator4, mapping.getJDBCTypeFor("String"));
													prep.setObject (parmIndex++, toleranceAmountPos1, mapping.getJDBCTypeFor("BigDecimal"), 5);
													prep.setObject (parmIndex++, toleranceAmountPos2, mapping.getJDBCTypeFor("BigDecimal"), 5);
													prep.setObject (parmIndex++, toleranceAmountPos3, mapping.getJDBCTypeFor("BigDecimal"), 5);
													prep.setObject (parmIndex++, toleranceAmountPos4, mapping.getJDBCTypeFor("BigDecimal"), 5);
													prep.setObject (parmIndex++, toleranceAmountNeg1, mapping.getJDBCTypeFor("BigDecimal"), 5);
													prep.setObject (parmIndex++, toleranceAmountNeg2, mapping.getJDBCTypeFor("BigDecimal"), 5);
													prep.setObject (parmIndex++, toleranceAmountNeg3, mapping.getJDBCTypeFor("BigDecimal"), 5);
													prep.setObject (parmIndex++, toleranceAmountNeg4, mapping.getJDBCTypeFor("BigDecimal"), 5);
													prep.setObject (parmIndex++, new Integer(tolerancePercPos1), mapping.getJDBCTypeFor("int"));
													prep.setObject (parmIndex++, new Integer(tolerancePercPos2), mapping.getJDBCTypeFor("int"));
													prep.setObject (parmIndex++, new Integer(tolerancePercPos3), mapping.getJDBCTypeFor("int"));
													prep.setObject (parmIndex++, new Integer(tolerancePercPos4), mapping.getJDBCTypeFor("int"));
													prep.setObject (parmIndex++, new Integer(tolerancePercNeg1), mapping.getJDBCTypeFor("int"));
													prep.setObject (parmIndex++, new Integer(tolerancePercNeg2), mapping.getJDBCTypeFor("int"));
													prep.setObject (parmIndex++, new Integer(tolerancePercNeg3), mapping.getJDBCTypeFor("int"));
													prep.setObject (parmIndex++, new Integer(tolerancePercNeg4), mapping.getJDBCTypeFor("int"));
			// Once the row exists the image is refreshed, dirty cleared and the object handed to
			// DBPersistenceManager's cache.
			prep.executeUpdate();
			this.updateDBImage();
			dirty = false;
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction && !participatingInTransaction){
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}catch(CreateException e){
			stored = false;
			throw e;
		}catch(Exception e){
			stored = false;
			Log.error(e.getMessage());
			throw e;
		}
		finally{
			provider.returnConnection(dbc);
		}
	}

	public void preSet() throws Exception{
		// During construction there is nothing to validate or snapshot.
		if (underConstruction) return;
		// Throws before any state change when the provider is a transaction that has not been
		// started.
		this.validateProvider();
		// Only a stored object has database values to remember; taking the image here, before the
		// setter assigns, is what lets update find the old row.
		if (currentDBImage==null && stored){
			this.updateDBImage();
		}
		// Set even if the setter later throws, so the next save of a stored object still runs its
		// UPDATE.
		dirty = true;
	}

	private void validateProvider() throws Exception{
		ConnectionProvider provider = this.getConnectionProvider();
		// Providers that are not an AtomicDBTransaction always pass; an AtomicDBTransaction must
		// be active before any field changes.
		if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
		{
			throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception{
		// Unforced form: takes a snapshot only when none exists yet.
		updateTransactionImage(false);
	}

	protected void updateTransactionImage(boolean forse) throws Exception{
                ConnectionProvider provider = getConnectionProvider();
		// Copies from currentDBImage, which must already be set. Outside an AtomicDBTransaction no
		// snapshot is taken, which leaves rollback with nothing to restore.
		if ((this.transactionImage == null || forse) && provider instanceof AtomicDBTransaction){
			if (this.transactionImage == null)
			    this.transactionImage = new TransactionImage();
                        if(this.transactionImage.dbImage == null)
                            this.transactionImage.dbImage = new DBImage();
			transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
			transactionImage.dbImage.sourceFieldA = currentDBImage.sourceFieldA;
			transactionImage.dbImage.value = currentDBImage.value;
			transactionImage.dbImage.currency = currentDBImage.currency;
			transactionImage.dbImage.comparator1 = currentDBImage.comparator1;
			transactionImage.dbImage.comparator2 = currentDBImage.comparator2;
			transactionImage.dbImage.comparator3 = currentDBImage.comparator3;
			transactionImage.dbImage.comparator4 = currentDBImage.comparator4;
			transactionImage.dbImage.toleranceAmountPos1 = currentDBImage.toleranceAmountPos1;
			transactionImage.dbImage.toleranceAmountPos2 = currentDBImage.toleranceAmountPos2;
			transactionImage.dbImage.toleranceAmountPos3 = currentDBImage.toleranceAmountPos3;
			transactionImage.dbImage.toleranceAmountPos4 = currentDBImage.toleranceAmountPos4;
			transactionImage.dbImage.toleranceAmountNeg1 = currentDBImage.toleranceAmountNeg1;
			transactionImage.dbImage.toleranceAmountNeg2 = currentDBImage.toleranceAmountNeg2;
			transactionImage.dbImage.toleranceAmountNeg3 = currentDBImage.toleranceAmountNeg3;
			transactionImage.dbImage.toleranceAmountNeg4 = currentDBImage.toleranceAmountNeg4;
			transactionImage.dbImage.tolerancePercPos1 = currentDBImage.tolerancePercPos1;
			transactionImage.dbImage.tolerancePercPos2 = currentDBImage.tolerancePercPos2;
			transactionImage.dbImage.tolerancePercPos3 = currentDBImage.tolerancePercPos3;
			transactionImage.dbImage.tolerancePercPos4 = currentDBImage.tolerancePercPos4;
			transactionImage.dbImage.tolerancePercNeg1 = currentDBImage.tolerancePercNeg1;
			transactionImage.dbImage.tolerancePercNeg2 = currentDBImage.tolerancePercNeg2;
			transactionImage.dbImage.tolerancePercNeg3 = currentDBImage.tolerancePercNeg3;
			transactionImage.dbImage.tolerancePercNeg4 = currentDBImage.tolerancePercNeg4;
			// The flags are recorded as they are at snapshot time, e.g. deleted is false when
			// delete takes the snapshot.
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	public void rollback(boolean includeBOFields) throws Exception{
		// Runs even without a snapshot: the relation cache is emptied and any deferral is
		// forgotten.
		if (relationalCache != null) relationalCache.clear();
		updateDefered = false;
		if (transactionImage==null) return;
		// Restores the image to the pre-transaction values so a later update matches the row as
		// the rolled-back database holds it.
		this.currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
		this.currentDBImage.sourceFieldA = transactionImage.dbImage.sourceFieldA;
		this.currentDBImage.value = transactionImage.dbImage.value;
		this.currentDBImage.currency = transactionImage.dbImage.currency;
		this.currentDBImage.comparator1 = transactionImage.dbImage.comparator1;
		this.currentDBImage.comparator2 = transactionImage.dbImage.comparator2;
		this.currentDBImage.comparator3 = transactionImage.dbImage.comparator3;
		this.currentDBImage.comparator4 = transactionImage.dbImage.comparator4;
		this.currentDBImage.toleranceAmountPos1 = transactionImage.dbImage.toleranceAmountPos1;
		this.currentDBImage.toleranceAmountPos2 = transactionImage.dbImage.toleranceAmountPos2;
		this.currentDBImage.toleranceAmountPos3 = transactionImage.dbImage.toleranceAmountPos3;
		this.currentDBImage.toleranceAmountPos4 = transactionImage.dbImage.toleranceAmountPos4;
		this.currentDBImage.toleranceAmountNeg1 = transactionImage.dbImage.toleranceAmountNeg1;
		this.currentDBImage.toleranceAmountNeg2 = transactionImage.dbImage.toleranceAmountNeg2;
		this.currentDBImage.toleranceAmountNeg3 = transactionImage.dbImage.toleranceAmountNeg3;
		this.currentDBImage.toleranceAmountNeg4 = transactionImage.dbImage.toleranceAmountNeg4;
		this.currentDBImage.tolerancePercPos1 = transactionImage.dbImage.tolerancePercPos1;
		this.currentDBImage.tolerancePercPos2 = transactionImage.dbImage.tolerancePercPos2;
		this.currentDBImage.tolerancePercPos3 = transactionImage.dbImage.tolerancePercPos3;
		this.currentDBImage.tolerancePercPos4 = transactionImage.dbImage.tolerancePercPos4;
		this.currentDBImage.tolerancePercNeg1 = transactionImage.dbImage.tolerancePercNeg1;
		this.currentDBImage.tolerancePercNeg2 = transactionImage.dbImage.tolerancePercNeg2;
		this.currentDBImage.tolerancePercNeg3 = transactionImage.dbImage.tolerancePercNeg3;
		this.currentDBImage.tolerancePercNeg4 = transactionImage.dbImage.tolerancePercNeg4;
		// With includeBOFields the visible fields are reset too; update passes true after an
		// UPDATE matched no row.
		if(includeBOFields){
							  this.matchSourceId = transactionImage.dbImage.matchSourceId;
							  this.sourceFieldA = transactionImage.dbImage.sourceFieldA;
							  this.value = transactionImage.dbImage.value;
							  this.currency = transactionImage.dbImage.currency;
							  this.comparator1 = transactionImage.dbImage.comparator1;
							  this.comparator2 = transactionImage.dbImage.comparator2;
							  this.comparator3 = transactionImage.dbImage.comparator3;
							  this.comparator4 = transactionImage.dbImage.comparator4;
							  this.toleranceAmountPos1 = transactionImage.dbImage.toleranceAmountPos1;
							  this.toleranceAmountPos2 = transactionImage.dbImage.toleranceAmountPos2;
							  this.toleranceAmountPos3 = transactionImage.dbImage.toleranceAmountPos3;
							  this.toleranceAmountPos4 = transactionImage.dbImage.toleranceAmountPos4;
							  this.toleranceAmountNeg1 = transactionImage.dbImage.toleranceAmountNeg1;
							  this.toleranceAmountNeg2 = transactionImage.dbImage.toleranceAmountNeg2;
							  this.toleranceAmountNeg3 = transactionImage.dbImage.toleranceAmountNeg3;
							  this.toleranceAmountNeg4 = transactionImage.dbImage.toleranceAmountNeg4;
							  this.tolerancePercPos1 = transactionImage.dbImage.tolerancePercPos1;
							  this.tolerancePercPos2 = transactionImage.dbImage.tolerancePercPos2;
							  this.tolerancePercPos3 = transactionImage.dbImage.tolerancePercPos3;
							  this.tolerancePercPos4 = transactionImage.dbImage.tolerancePercPos4;
							  this.tolerancePercNeg1 = transactionImage.dbImage.tolerancePercNeg1;
							  this.tolerancePercNeg2 = transactionImage.dbImage.tolerancePercNeg2;
							  this.tolerancePercNeg3 = transactionImage.dbImage.tolerancePercNeg3;
							  this.tolerancePercNeg4 = transactionImage.dbImage.tolerancePercNeg4;
		}
		// An object inserted in this transaction comes back unstored and leaves the cache; one
		// deleted in it comes back undeleted. The snapshot itself is kept and still describes the
		// restored state.
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		this.participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception{
		// A committed delete removes the object from the cache; otherwise the forced snapshot
		// makes the committed values the baseline for the next rollback.
		if (deleted){
			DBPersistenceManager.removeFromCache(this);
		}
		else{
		  this.updateTransactionImage(true);
		}
		// Leaving the transaction lets the object register again in the next one.
		this.participatingInTransaction = false;
		updateDefered = false;
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	public boolean isDeleted(){
		return deleted;
	}

	/**
	 * equals relies on this to treat objects from different databases as unequal.
	 */
	public int getDBId(){
		return dbd.getDBId();
	}

	 public DBData getDBData() {
	 	return dbd;
	 }

	protected boolean deferUpdate() throws Exception{
		// With deferUpdates on and a provider that is not an AtomicDBTransaction nothing is
		// registered and false is returned, so autoUpdate saves at once; with an
		// AtomicDBTransaction the object registers once and later changes return true until save,
		// commit or rollback clears updateDefered.
		if (!deferUpdates) return false;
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
		return relationalCache==null? false:relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation,Object object){
		// Lists are fixated before caching; the argument is returned either way so a caller can
		// cache and use it in one expression.
		if (!cacheRelations) return object;
		if (relationalCache==null)
			relationalCache = new HashMap();
		if (object instanceof ArrayListImpl)
		  ((ArrayListImpl)object).fixate();
		relationalCache.put(relation,object);
		return object;
	}

	protected Object getCachedRelationObject(String relation)
	{
		// No cache yet means every relation reads as absent.
		if (relationalCache==null) return null;
		Object o = relationalCache.get(relation);
		// A cached business object that has since been deleted reads as null.
		if (o instanceof BusinessObject_Impl)
			return ((BusinessObject_Impl)o).isDeleted()? null:o;
		else if (o instanceof ArrayListImpl)
		{
			// Works on a base copy so filtering leaves the cached list unchanged; every element
			// must be a BusinessObject_Impl or the cast fails.
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();
			// x-- after a removal keeps the next element from being skipped: in [a, b, c] with b
			// and c deleted, removing b at x=1 sets x back to 0, the loop moves to 1 and checks c.
			for(int x=0;x<list.size(); x++)
				if (((BusinessObject_Impl)list.get(x)).isDeleted())
					list.remove(x--);
			return list;
		}
		else return o;
	}

	public void clearCachedRelation(String relation){
		// Removing a relation that was never cached does nothing.
		if (relationalCache != null) relationalCache.remove(relation);
	}

	/**
	 * One value per column, the same 24 as the business fields; holds the last written state and,
	 * inside TransactionImage, the pre-transaction state.
	 */
	private final static class DBImage implements Serializable{
		private  int            matchSourceId;
		private  String         sourceFieldA;
		private  String         value;
		private  String         currency;
		private  String         comparator1;
		private  String         comparator2;
		private  String         comparator3;
		private  String         comparator4;
		private  BigDecimal     toleranceAmountPos1;
		private  BigDecimal     toleranceAmountPos2;
		private  BigDecimal     toleranceAmountPos3;
		private  BigDecimal     toleranceAmountPos4;
		private  BigDecimal     toleranceAmountNeg1;
		private  BigDecimal     toleranceAmountNeg2;
		private  BigDecimal     toleranceAmountNeg3;
		private  BigDecimal     toleranceAmountNeg4;
		private  int            tolerancePercPos1;
		private  int            tolerancePercPos2;
		private  int            tolerancePercPos3;
		private  int            tolerancePercPos4;
		private  int            tolerancePercNeg1;
		private  int            tolerancePercNeg2;
		private  int            tolerancePercNeg3;
		private  int            tolerancePercNeg4;
	}

	/**
	 * Pre-transaction column values together with the stored and deleted flags as they were when
	 * the snapshot was taken.
	 */
	private final static class TransactionImage implements Serializable{
		private DBImage          dbImage;
		boolean stored;
		boolean deleted;
	}

	/**
	 * Form a string containing a description of the tolerance.
	 * 
	 * @param matchSource The matchsource that the tolerance is in context of
	 * @return A string giving a formatted description of the tolerance
	 * @throws Exception
	 */
	public String getFormattedDescription( MatchSource matchSource ) throws Exception {
		// Amounts use the decimals configured for this tolerance's currency, quantity and price
		// their own decimals; getCurrency may save an unstored object first.
		DecimalToAmountTransformer amtTransformer = new DecimalToAmountTransformer(matchSource.getDecimals(getCurrency()));
		DecimalToAmountTransformer qtyTransformer = new DecimalToAmountTransformer(matchSource.getDecimalsQuantity());
		DecimalToAmountTransformer prcTransformer = new DecimalToAmountTransformer(matchSource.getDecimalsPrice());
		StringBuffer sb = new StringBuffer();
		// With detail matching, up to four lines: detail amount (slot 1) and total amount (slot 4)
		// both depend on matching on amount, price uses slot 2 and quantity slot 3. Without it
		// only slot 1 is shown, as the amount line.
		if( matchSource.getUseDetailMatching() ) {
			if (matchSource.getMatchOnAmount())
				sb.append(format("Label.detAmount",comparator1,toleranceAmountPos1,tolerancePercPos1,toleranceAmountNeg1,tolerancePercNeg1,amtTransformer));
			if (matchSource.getMatchOnAmount())
				sb.append(format("Label.totAmount",comparator4,toleranceAmountPos4,tolerancePercPos4,toleranceAmountNeg4,tolerancePercNeg4,amtTransformer));
			if (matchSource.getMatchOnPrice()) 
				sb.append(format("Label.price",comparator2,toleranceAmountPos2,tolerancePercPos2,toleranceAmountNeg2,tolerancePercNeg2,prcTransformer));
			if (matchSource.getMatchOnQuantity())
				sb.append(format("Label.quantity",comparator3,toleranceAmountPos3,tolerancePercPos3,toleranceAmountNeg3,tolerancePercNeg3,qtyTransformer));
		} else {
			sb.append(format("Label.amount",comparator1,toleranceAmountPos1,tolerancePercPos1,toleranceAmountNeg1,tolerancePercNeg1,amtTransformer));
		}
		// Empty when detail matching is on but none of the three match flags is set.
		return sb.toString();
	}

	/**
	 * @param type
	 * @param comparator
	 * @param amountPos
	 * @param percentagePos
	 * @param amountNeg
	 * @param percentageNeg
	 * @param amtTransformer
	 * @return one formatted description line
	 * @throws Exception
	 */
	private String format( String type, String comparator, BigDecimal amountPos, int percentagePos, BigDecimal amountNeg, int percentageNeg, DecimalToAmountTransformer amtTransformer) throws Exception {
		StringBuffer sb = new StringBuffer();
		// Each line starts with "***", the localized label and ": ", e.g. "***", the text of
		// Label.price, then ": ".
		sb.append("***");
		sb.append(LanguageHelper.getString(type));
		sb.append(": ");
		// Comparator "=" prints only the no-tolerance text; a comparator other than "=", "$" or
		// "%" prints nothing after the label.
		if (comparator.equals("=")){
			sb.append(LanguageHelper.getString("Label.tolerance-none").toLowerCase());
		} else if (comparator.equals("$")){
			sb.append(LanguageHelper.getString("Label.upperLimit").toLowerCase());
			sb.append("=");
			sb.append(amtTransformer.transform(amountPos));
			sb.append(", ");
			sb.append(LanguageHelper.getString("Label.lowerLimit").toLowerCase());
			sb.append("=");
			sb.append(amtTransformer.transform(amountNeg));
		} else if (comparator.equals("%")) {
			sb.append(LanguageHelper.getString("Label.upperLimit").toLowerCase());
			sb.append("=");
			sb.append(percentagePos);
			sb.append("% (max.");
			sb.append(amtTransformer.transform(amountPos));
			sb.append("), ");
			sb.append(LanguageHelper.getString("Label.lowerLimit").toLowerCase());
			sb.append("=");
			sb.append(percentageNeg);
			sb.append("% (max.");
			sb.append(amtTransformer.transform(amountNeg));
			sb.append(")");
		}
		// Every line ends with Constants.EOL, so getFormattedDescription can join lines by plain
		// appending.
		sb.append(Constants.EOL);
		return sb.toString();
	}
}
