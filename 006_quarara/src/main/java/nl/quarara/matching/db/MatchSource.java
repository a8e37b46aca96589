/*
 * Declares a stored matching configuration that pairs an application and source on side A with one
 * on side B. Alongside the pairing it holds match flags, script names with sched flags, currency
 * and decimal settings, and fifteen numbered field slots per side. Each stored value has a getter,
 * a string constant naming it and, apart from the id, a setter. The stored values travel as a
 * MatchSourceDataBean through getDataBean and update. A second group of methods, marked transient,
 * returns related objects such as sources, currencies, tolerances and grouping fields, with
 * clearTransientData declared alongside. Every method declares throws Exception, so callers must
 * catch or propagate it even for plain reads.
 */
package nl.quarara.matching.db;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;

import nl.quarara.jsql.BusinessObject;
import nl.quarara.matching.FetchMethodBean;
import nl.quarara.matching.boadapters.EventBO;

/**
 * Extends BusinessObject, so an implementation must satisfy that type's contract as well as every
 * accessor declared here.
 */
public interface MatchSource extends BusinessObject
{
	/**
	 * The id has a getter but no setter on this interface; setMatchSourceId exists only on
	 * MatchSourceDataBean, so an id can be assigned through the bean and not through this type.
	 */
	public int getMatchSourceId() throws Exception;
	public String getApplicationA() throws Exception;
	public String getSourceA() throws Exception;
	public String getApplicationB() throws Exception;
	public String getSourceB() throws Exception;
	public String getDescription() throws Exception;
	public int getState() throws Exception;
	public String getStateInfo() throws Exception;
	/**
	 * The three match flags are independent booleans; the bean defaults matchOnAmount to true and
	 * the price and quantity flags to false, so a fresh bean has only the amount flag set.
	 */
	public boolean getMatchOnAmount() throws Exception;
	public boolean getMatchOnPrice() throws Exception;
	public boolean getMatchOnQuantity() throws Exception;
	/**
	 * This stored flag is a separate method from useDetailMatching(boolean) in the transient
	 * group, which takes a multiplePerSide argument that this getter does not.
	 */
	public boolean getUseDetailMatching() throws Exception;
	public boolean getUseQtyPrice() throws Exception;
	public boolean getAutoApprove() throws Exception;
	public boolean getConfirmApprove() throws Exception;
	/**
	 * The three last-run values are java.sql.Timestamp, a subclass of java.util.Date, and the bean
	 * leaves them null until set, so readers must allow for null.
	 */
	public Timestamp getLastRunMatch() throws Exception;
	public Timestamp getLastRunPre() throws Exception;
	public Timestamp getLastRunPost() throws Exception;
	/**
	 * Side A has two inbound script slots sharing one SchedAIn flag and one outbound script with
	 * its own SchedAOut flag; the B group that follows has the same shape.
	 */
	public String getScriptA1In() throws Exception;
	public String getScriptA2In() throws Exception;
	public boolean getSchedAIn() throws Exception;
	public String getScriptAOut() throws Exception;
	public boolean getSchedAOut() throws Exception;
	public String getScriptB1In() throws Exception;
	public String getScriptB2In() throws Exception;
	public boolean getSchedBIn() throws Exception;
	public String getScriptBOut() throws Exception;
	public boolean getSchedBOut() throws Exception;
	/**
	 * The bean defaults the standard currency to "EUR"; getStdDecimals in the transient group
	 * takes no currency argument, while getDecimals(String) takes one.
	 */
	public String getStdCurrency() throws Exception;
	public boolean getCurrencyChange() throws Exception;
	/**
	 * Decimal counts for rate, quantity and price are plain ints that the bean defaults to 0, and
	 * its setters store them without a range check.
	 */
	public int getDecimalsRate() throws Exception;
	public int getDecimalsQuantity() throws Exception;
	public int getDecimalsPrice() throws Exception;
	/**
	 * The stored fetch method is a string with a setter and a constant, while getFetchMethodBean
	 * further down returns a typed FetchMethodBean and has neither.
	 */
	public String getFetchMethod() throws Exception;
	/**
	 * Fifteen numbered string slots for side A follow, then fifteen for side B, each with a setter
	 * and a FIELDnnA or FIELDnnB constant; adding a slot means extending all three lists here plus
	 * the bean's field, getter and setter.
	 */
	public String getField01A() throws Exception;
	public String getField02A() throws Exception;
	public String getField03A() throws Exception;
	public String getField04A() throws Exception;
	public String getField05A() throws Exception;
	public String getField06A() throws Exception;
	public String getField07A() throws Exception;
	public String getField08A() throws Exception;
	public String getField09A() throws Exception;
	public String getField10A() throws Exception;
	public String getField11A() throws Exception;
	public String getField12A() throws Exception;
	public String getField13A() throws Exception;
	public String getField14A() throws Exception;
	public String getField15A() throws Exception;
	public String getField01B() throws Exception;
	public String getField02B() throws Exception;
	public String getField03B() throws Exception;
	public String getField04B() throws Exception;
	public String getField05B() throws Exception;
	public String getField06B() throws Exception;
	public String getField07B() throws Exception;
	public String getField08B() throws Exception;
	public String getField09B() throws Exception;
	public String getField10B() throws Exception;
	public String getField11B() throws Exception;
	public String getField12B() throws Exception;
	public String getField13B() throws Exception;
	public String getField14B() throws Exception;
	public String getField15B() throws Exception;
	/**
	 * CCDATE is an int that the bean defaults to 99, unlike the other ints, which default to 0;
	 * FORMAT is a string that starts empty.
	 */
	public int getCCDATE() throws Exception;
	public String getFORMAT() throws Exception;
	public int getJournal() throws Exception;
	public String getJournal1() throws Exception;
	public int getTable() throws Exception;
	public String getFunctionaris() throws Exception;
	/**
	 * Setters mirror the getters one for one except for the id; each declares Exception, so a
	 * sequence of setter calls can stop partway with the earlier calls already made.
	 */
	public void setApplicationA (String applicationA) throws Exception;
	public void setSourceA (String sourceA) throws Exception;
	public void setApplicationB (String applicationB) throws Exception;
	public void setSourceB (String sourceB) throws Exception;
	public void setDescription (String description) throws Exception;
	public void setState (int state) throws Exception;
	public void setStateInfo (String stateInfo) throws Exception;
	public void setMatchOnAmount (boolean matchOnAmount) throws Exception;
	public void setMatchOnPrice (boolean matchOnPrice) throws Exception;
	public void setMatchOnQuantity (boolean matchOnQuantity) throws Exception;
	public void setUseDetailMatching (boolean useDetailMatching) throws Exception;
	public void setUseQtyPrice (boolean useQtyPrice) throws Exception;
	public void setAutoApprove (boolean autoApprove) throws Exception;
	public void setConfirmApprove (boolean confirmApprove) throws Exception;
	public void setLastRunMatch (Timestamp lastRunMatch) throws Exception;
	public void setLastRunPre (Timestamp lastRunPre) throws Exception;
	public void setLastRunPost (Timestamp lastRunPost) throws Exception;
	public void setScriptA1In (String scriptA1In) throws Exception;
	public void setScriptA2In (String scriptA2In) throws Exception;
	public void setSchedAIn (boolean schedAIn) throws Exception;
	public void setScriptAOut (String scriptAOut) throws Exception;
	public void setSchedAOut (boolean schedAOut) throws Exception;
	public void setScriptB1In (String scriptB1In) throws Exception;
	public void setScriptB2In (String scriptB2In) throws Exception;
	public void setSchedBIn (boolean schedBIn) throws Exception;
	public void setScriptBOut (String scriptBOut) throws Exception;
	public void setSchedBOut (boolean schedBOut) throws Exception;
	public void setStdCurrency (String stdCurrency) throws Exception;
	public void setCurrencyChange (boolean currencyChange) throws Exception;
	public void setDecimalsRate (int decimalsRate) throws Exception;
	public void setDecimalsQuantity (int decimalsQuantity) throws Exception;
	public void setDecimalsPrice (int decimalsPrice) throws Exception;
	public void setFetchMethod (String fetchMethod) throws Exception;
	public void setField01A (String field01A) throws Exception;
	public void setField02A (String field02A) throws Exception;
	public void setField03A (String field03A) throws Exception;
	public void setField04A (String field04A) throws Exception;
	public void setField05A (String field05A) throws Exception;
	public void setField06A (String field06A) throws Exception;
	public void setField07A (String field07A) throws Exception;
	public void setField08A (String field08A) throws Exception;
	public void setField09A (String field09A) throws Exception;
	public void setField10A (String field10A) throws Exception;
	public void setField11A (String field11A) throws Exception;
	public void setField12A (String field12A) throws Exception;
	public void setField13A (String field13A) throws Exception;
	public void setField14A (String field14A) throws Exception;
	public void setField15A (String field15A) throws Exception;
	public void setField01B (String field01B) throws Exception;
	public void setField02B (String field02B) throws Exception;
	public void setField03B (String field03B) throws Exception;
	public void setField04B (String field04B) throws Exception;
	public void setField05B (String field05B) throws Exception;
	public void setField06B (String field06B) throws Exception;
	public void setField07B (String field07B) throws Exception;
	public void setField08B (String field08B) throws Exception;
	public void setField09B (String field09B) throws Exception;
	public void setField10B (String field10B) throws Exception;
	public void setField11B (String field11B) throws Exception;
	public void setField12B (String field12B) throws Exception;
	public void setField13B (String field13B) throws Exception;
	public void setField14B (String field14B) throws Exception;
	public void setField15B (String field15B) throws Exception;
	public void setCCDATE (int cCDATE) throws Exception;
	public void setFORMAT (String fORMAT) throws Exception;
	public void setJournal (int journal) throws Exception;
	public void setJournal1 (String journal1) throws Exception;
	public void setTable (int table) throws Exception;
	public void setFunctionaris (String functionaris) throws Exception;
	/**
	 * Both methods return a MatchSourceDataBean with identical signatures; code should not assume
	 * that changing the returned bean changes this object, since update is the declared way to
	 * apply new values.
	 */
	public MatchSourceDataBean getDataBean() throws Exception;
	public MatchSourceDataBean getMatchSourceDataBean() throws Exception;
	public void delete() throws Exception;
	/**
	 * Takes a whole MatchSourceDataBean rather than a single value; starting from getDataBean and
	 * editing only the wanted fields gives a bean whose other fields keep their current values.
	 */
	public void update(MatchSourceDataBean newData) throws Exception;
	/**
	 * Each constant from here to FUNCTIONARIS spells the exact name of a field in
	 * MatchSourceDataBean, so renaming a bean field without changing its constant breaks that
	 * correspondence.
	 */
	public static final String MATCH_SOURCE_ID = "matchSourceId";
	public static final String APPLICATIONA = "applicationA";
	public static final String SOURCEA = "sourceA";
	public static final String APPLICATIONB = "applicationB";
	public static final String SOURCEB = "sourceB";
	public static final String DESCRIPTION = "description";
	public static final String STATE = "state";
	public static final String STATE_INFO = "stateInfo";
	public static final String MATCH_ON_AMOUNT = "matchOnAmount";
	public static final String MATCH_ON_PRICE = "matchOnPrice";
	public static final String MATCH_ON_QUANTITY = "matchOnQuantity";
	public static final String USE_DETAIL_MATCHING = "useDetailMatching";
	public static final String USE_QTY_PRICE = "useQtyPrice";
	public static final String AUTO_APPROVE = "autoApprove";
	public static final String CONFIRM_APPROVE = "confirmApprove";
	public static final String LAST_RUN_MATCH = "lastRunMatch";
	public static final String LAST_RUN_PRE = "lastRunPre";
	public static final String LAST_RUN_POST = "lastRunPost";
	public static final String SCRIPT_A1_IN = "scriptA1In";
	public static final String SCRIPT_A2_IN = "scriptA2In";
	public static final String SCHED_A_IN = "schedAIn";
	public static final String SCRIPT_A_OUT = "scriptAOut";
	public static final String SCHED_A_OUT = "schedAOut";
	public static final String SCRIPT_B1_IN = "scriptB1In";
	public static final String SCRIPT_B2_IN = "scriptB2In";
	public static final String SCHED_B_IN = "schedBIn";
	public static final String SCRIPT_B_OUT = "scriptBOut";
	public static final String SCHED_B_OUT = "schedBOut";
	public static final String STD_CURRENCY = "stdCurrency";
	public static final String CURRENCY_CHANGE = "currencyChange";
	public static final String DECIMALS_RATE = "decimalsRate";
	public static final String DECIMALS_QUANTITY = "decimalsQuantity";
	public static final String DECIMALS_PRICE = "decimalsPrice";
	public static final String FETCH_METHOD = "fetchMethod";
	public static final String FIELD01A = "field01A";
	public static final String FIELD02A = "field02A";
	public static final String FIELD03A = "field03A";
	public static final String FIELD04A = "field04A";
	public static final String FIELD05A = "field05A";
	public static final String FIELD06A = "field06A";
	public static final String FIELD07A = "field07A";
	public static final String FIELD08A = "field08A";
	public static final String FIELD09A = "field09A";
	public static final String FIELD10A = "field10A";
	public static final String FIELD11A = "field11A";
	public static final String FIELD12A = "field12A";
	public static final String FIELD13A = "field13A";
	public static final String FIELD14A = "field14A";
	public static final String FIELD15A = "field15A";
	public static final String FIELD01B = "field01B";
	public static final String FIELD02B = "field02B";
	public static final String FIELD03B = "field03B";
	public static final String FIELD04B = "field04B";
	public static final String FIELD05B = "field05B";
	public static final String FIELD06B = "field06B";
	public static final String FIELD07B = "field07B";
	public static final String FIELD08B = "field08B";
	public static final String FIELD09B = "field09B";
	public static final String FIELD10B = "field10B";
	public static final String FIELD11B = "field11B";
	public static final String FIELD12B = "field12B";
	public static final String FIELD13B = "field13B";
	public static final String FIELD14B = "field14B";
	public static final String FIELD15B = "field15B";
	/**
	 * These values keep the bean's field casing, cCDATE and fORMAT, rather than the upper-case
	 * getter names, so lookups by these keys must use them exactly as written.
	 */
	public static final String CCDATE = "cCDATE";
	public static final String FORMAT = "fORMAT";
	public static final String JOURNAL = "journal";
	public static final String JOURNAL1 = "journal1";
	public static final String TABLE = "table";
	public static final String FUNCTIONARIS = "functionaris";

	//
	// Pseudo element(s)
	//
	public static final String DESCRIPTIONA = "descriptionA";
	/**
	 * Unlike the constants above, DESCRIPTIONA and DESCRIPTIONB name no field in
	 * MatchSourceDataBean; they pair with getDescriptionA and getDescriptionB below, which have no
	 * setters.
	 */
	public static final String DESCRIPTIONB = "descriptionB";

	//
	// Next run transient value for scheduling
	//
	public static final String NEXT_RUN = "nextRun";

	//
	// Transient methods
	//
	public String getDescriptionA() throws Exception;
	/**
	 * Neither description has a setter, and the bean stores only the single description field.
	 */
	public String getDescriptionB() throws Exception;
	/**
	 * Return Source objects for each side, whereas getSourceA and getSourceB return plain strings.
	 */
	public Source getSourceAObject() throws Exception;
	public Source getSourceBObject() throws Exception;
	/**
	 * The tolerance, currency and decimals lookups all take a currency string as their key, while
	 * the stored stdCurrency holds the single standard code.
	 */
	public Tolerance getDefaultTolerance(String currency) throws Exception;
	public Currency getCurrency(String currency) throws Exception;
	public int getDecimals(String currency) throws Exception;
	public int getStdDecimals() throws Exception;
	/**
	 * Returns java.util.Date rather than Timestamp and pairs with the NEXT_RUN constant; it has no
	 * setter and no bean field.
	 */
	public Date getNextRun() throws Exception;
	/**
	 * The report folder is the only transient value with both a setter and a getter, and it has
	 * neither a constant nor a bean field.
	 */
	public void setReportFolder(String reportFolder) throws Exception;
	public String getReportFolder() throws Exception;
	public FetchMethodBean getFetchMethodBean() throws Exception;
	/**
	 * Both grouping methods take the same enabled and rowType arguments; one returns a Collection
	 * with a wildcard element type, the other an array of ids as strings.
	 */
	public Collection<?> getGroupingFields(boolean enabled, String rowType) throws Exception;
	public String[] getGroupingFieldIds(boolean enabled, String rowType) throws Exception;
	public boolean useDetailMatching(boolean multiplePerSide) throws Exception;
	/**
	 * Both calculate checks take no arguments and return booleans, and no stored field or constant
	 * on this interface carries either name.
	 */
	public boolean doCalculateAcceptedPrice() throws Exception;
	public boolean doCalculateAcceptedRate() throws Exception;
	/**
	 * Takes an int journal, the same type getJournal returns, whereas getJournal1 returns a
	 * string.
	 */
	public JrnTemplate getJrnTemplateFor(int journal) throws Exception;
	public EventBO getEventBO() throws Exception;

	//
	// Data clearance
	//
	public void clearTransientData() throws Exception;

	/**
	 * Redeclaring toString here does not force implementers to write one, because the public
	 * toString inherited from Object already satisfies it.
	 */
	public String toString();
}
