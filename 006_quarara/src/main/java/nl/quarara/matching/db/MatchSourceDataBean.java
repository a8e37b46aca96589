/*
 * Holds one match source configuration as plain serializable fields, the value type returned by
 * MatchSource.getDataBean and passed to MatchSource.update. Each getter returns its field directly
 * and each setter assigns it with no check, so null, negative or out-of-range values are stored as
 * given. Defaults give a fresh instance empty strings apart from stdCurrency, false flags except
 * matchOnAmount, zero ints except cCDATE, and null timestamps. Unlike MatchSource, the bean lets
 * the id be set and declares no checked exceptions.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Relies on default serialization with no readObject or writeObject, which writes every field; all
 * fields are primitives, Strings or Timestamps, and each of those types is serializable.
 */
public class MatchSourceDataBean implements Serializable {
	/**
	 * A bean whose id was never set reads 0, the same as one explicitly given 0.
	 */
	protected int		matchSourceId				= 0;
	protected String 	applicationA				= "";
	protected String 	sourceA						= "";
	protected String	applicationB				= "";
	protected String	sourceB						= "";
	protected String	description					= "";
	protected int		state						= 0;
	protected String	stateInfo					= "";
	/**
	 * The only boolean field that defaults to true.
	 */
	protected boolean	matchOnAmount				= true;
	protected boolean	matchOnPrice				= false;
	protected boolean	matchOnQuantity				= false;
	protected boolean	useDetailMatching			= false;
	protected boolean	useQtyPrice					= false;
	protected boolean	autoApprove					= false;
	protected boolean	confirmApprove				= false;
	/**
	 * The three timestamps have no initializer, so they stay null until a setter supplies one;
	 * every other object field starts non-null.
	 */
	protected Timestamp	lastRunMatch;
	protected Timestamp	lastRunPre;
	protected Timestamp	lastRunPost;
	protected String	scriptA1In					= "";
	protected String	scriptA2In					= "";
	protected boolean	schedAIn					= false;
	protected String	scriptAOut					= "";
	protected boolean	schedAOut					= false;
	protected String	scriptB1In					= "";
	protected String 	scriptB2In					= "";
	protected boolean  	schedBIn					= false;
	protected String 	scriptBOut					= "";
	protected boolean	schedBOut					= false;
	/**
	 * Defaults to "EUR"; setStdCurrency replaces it with whatever is passed, including null.
	 */
	protected String 	stdCurrency					= "EUR";
	protected boolean	currencyChange				= false;
	/**
	 * Decimal counts start at 0 and carry no bounds, so a negative value passed to a setter is
	 * stored unchanged.
	 */
	protected int		decimalsRate				= 0;
	protected int		decimalsQuantity			= 0;
	protected int		decimalsPrice				= 0;
	protected String	fetchMethod					= "";
	/**
	 * Fifteen string slots for side A and fifteen for side B follow, all starting empty.
	 */
	protected String 	field01A					= "";
	protected String 	field02A					= "";
	protected String 	field03A					= "";
	protected String 	field04A					= "";
	protected String 	field05A					= "";
	protected String 	field06A					= "";
	protected String 	field07A					= "";
	protected String 	field08A					= "";
	protected String 	field09A					= "";
	protected String 	field10A					= "";
	protected String 	field11A					= "";
	protected String 	field12A					= "";
	protected String 	field13A					= "";
	protected String 	field14A					= "";
	protected String 	field15A					= "";
	protected String 	field01B					= "";
	protected String 	field02B					= "";
	protected String 	field03B					= "";
	protected String 	field04B					= "";
	protected String 	field05B					= "";
	protected String 	field06B					= "";
	protected String 	field07B					= "";
	protected String 	field08B					= "";
	protected String 	field09B					= "";
	protected String 	field10B					= "";
	protected String 	field11B					= "";
	protected String 	field12B					= "";
	protected String 	field13B					= "";
	protected String 	field14B					= "";
	protected String 	field15B					= "";
	/**
	 * Defaults to 99, the only int field with a non-zero default.
	 */
	protected int		cCDATE						= 99;
	protected String 	fORMAT						= "";
	protected int		journal						= 0;
	protected String 	journal1					= "";
	protected int		table						= 0;
	protected String 	functionaris				= "";

	/**
	 * Getters return fields with no copying or defaulting, so a String field set to null reads
	 * back as null rather than the initial empty string.
	 */
	public int getMatchSourceId() {
		return matchSourceId;
	}
	public String getApplicationA() {
		return applicationA;
	}
	public String getSourceA() {
		return sourceA;
	}
	public String getApplicationB() {
		return applicationB;
	}
	public String getSourceB() {
		return sourceB;
	}
	public String getDescription() {
		return description;
	}
	public int getState() {
		return state;
	}
	public String getStateInfo() {
		return stateInfo;
	}
	public boolean getMatchOnAmount() {
		return matchOnAmount;
	}
	public boolean getMatchOnPrice() {
		return matchOnPrice;
	}
	public boolean getMatchOnQuantity() {
		return matchOnQuantity;
	}
	public boolean getUseDetailMatching() {
		return useDetailMatching;
	}
	public boolean getUseQtyPrice() {
		return useQtyPrice;
	}
	public boolean getAutoApprove() {
		return autoApprove;
	}
	public boolean getConfirmApprove() {
		return confirmApprove;
	}
	/**
	 * Returns the stored Timestamp object itself; because Timestamp is mutable, changing the
	 * returned value also changes this bean, and the same holds for the other two timestamp
	 * getters.
	 */
	public Timestamp getLastRunMatch() {
		return lastRunMatch;
	}
	public Timestamp getLastRunPre() {
		return lastRunPre;
	}
	public Timestamp getLastRunPost() {
		return lastRunPost;
	}
	public String getScriptA1In() {
		return scriptA1In;
	}
	public String getScriptA2In() {
		return scriptA2In;
	}
	public boolean getSchedAIn() {
		return schedAIn;
	}
	public String getScriptAOut() {
		return scriptAOut;
	}
	public boolean getSchedAOut() {
		return schedAOut;
	}
	public String getScriptB1In() {
		return scriptB1In;
	}
	public String getScriptB2In() {
		return scriptB2In;
	}
	public boolean getSchedBIn() {
		return schedBIn;
	}
	public String getScriptBOut() {
		return scriptBOut;
	}
	public boolean getSchedBOut() {
		return schedBOut;
	}
	public String getStdCurrency() {
		return stdCurrency;
	}
	public boolean getCurrencyChange() {
		return currencyChange;
	}
	public int getDecimalsRate() {
		return decimalsRate;
	}
	public int getDecimalsQuantity() {
		return decimalsQuantity;
	}
	public int getDecimalsPrice() {
		return decimalsPrice;
	}
	public String getFetchMethod() {
		return fetchMethod;
	}
	public String getField01A() {
		return field01A;
	}
	public String getField02A() {
		return field02A;
	}
	public String getField03A() {
		return field03A;
	}
	public String getField04A() {
		return field04A;
	}
	public String getField05A() {
		return field05A;
	}
	public String getField06A() {
		return field06A;
	}
	public String getField07A() {
		return field07A;
	}
	public String getField08A() {
		return field08A;
	}
	public String getField09A() {
		return field09A;
	}
	public String getField10A() {
		return field10A;
	}
	public String getField11A() {
		return field11A;
	}
	public String getField12A() {
		return field12A;
	}
	public String getField13A() {
		return field13A;
	}
	public String getField14A() {
		return field14A;
	}
	public String getField15A() {
		return field15A;
	}
	public String getField01B() {
		return field01B;
	}
	public String getField02B() {
		return field02B;
	}
	public String getField03B() {
		return field03B;
	}
	public String getField04B() {
		return field04B;
	}
	public String getField05B() {
		return field05B;
	}
	public String getField06B() {
		return field06B;
	}
	public String getField07B() {
		return field07B;
	}
	public String getField08B() {
		return field08B;
	}
	public String getField09B() {
		return field09B;
	}
	public String getField10B() {
		return field10B;
	}
	public String getField11B() {
		return field11B;
	}
	public String getField12B() {
		return field12B;
	}
	public String getField13B() {
		return field13B;
	}
	public String getField14B() {
		return field14B;
	}
	public String getField15B() {
		return field15B;
	}
	public int getCCDATE() {
		return cCDATE;
	}
	public String getFORMAT() {
		return fORMAT;
	}
	public int getJournal() {
		return journal;
	}
	public String getJournal1() {
		return journal1;
	}
	public int getTable() {
		return table;
	}
	public String getFunctionaris() {
		return functionaris;
	}
	/**
	 * The bean declares an id setter, which MatchSource does not.
	 */
	public void setMatchSourceId(int _matchSourceId) {
		matchSourceId = _matchSourceId;
	}
	public void setApplicationA(String _applicationA) {
		applicationA = _applicationA;
	}
	public void setSourceA(String _sourceA) {
		sourceA = _sourceA;
	}
	public void setApplicationB(String _applicationB) {
		applicationB = _applicationB;
	}
	public void setSourceB(String _sourceB) {
		sourceB = _sourceB;
	}
	public void setDescription(String _description) {
		description = _description;
	}
	public void setState(int _state) {
		state = _state;
	}
	public void setStateInfo(String _stateInfo) {
		stateInfo = _stateInfo;
	}
	public void setMatchOnAmount(boolean _matchOnAmount) {
		matchOnAmount = _matchOnAmount;
	}
	public void setMatchOnPrice(boolean _matchOnPrice) {
		matchOnPrice = _matchOnPrice;
	}
	public void setMatchOnQuantity(boolean _matchOnQuantity) {
		matchOnQuantity = _matchOnQuantity;
	}
	public void setUseDetailMatching(boolean _useDetailMatching) {
		useDetailMatching = _useDetailMatching;
	}
	public void setUseQtyPrice(boolean _useQtyPrice) {
		useQtyPrice = _useQtyPrice;
	}
	public void setAutoApprove(boolean _autoApprove) {
		autoApprove = _autoApprove;
	}
	public void setConfirmApprove(boolean _confirmApprove) {
		confirmApprove = _confirmApprove;
	}
	/**
	 * Stores the given reference without a copy, so later changes to the caller's Timestamp show
	 * up in this bean.
	 */
	public void setLastRunMatch(Timestamp _lastRunMatch) {
		lastRunMatch = _lastRunMatch;
	}
	public void setLastRunPre(Timestamp _lastRunPre) {
		lastRunPre = _lastRunPre;
	}
	public void setLastRunPost(Timestamp _lastRunPost) {
		lastRunPost = _lastRunPost;
	}
	public void setScriptA1In(String _scriptA1In) {
		scriptA1In = _scriptA1In;
	}
	public void setScriptA2In(String _scriptA2In) {
		scriptA2In = _scriptA2In;
	}
	public void setSchedAIn(boolean _schedAIn) {
		schedAIn = _schedAIn;
	}
	public void setScriptAOut(String _scriptAOut) {
		scriptAOut = _scriptAOut;
	}
	public void setSchedAOut(boolean _schedAOut) {
		schedAOut = _schedAOut;
	}
	public void setScriptB1In(String _scriptB1In) {
		scriptB1In = _scriptB1In;
	}
	public void setScriptB2In(String _scriptB2In) {
		scriptB2In = _scriptB2In;
	}
	public void setSchedBIn(boolean _schedBIn) {
		schedBIn = _schedBIn;
	}
	public void setScriptBOut(String _scriptBOut) {
		scriptBOut = _scriptBOut;
	}
	public void setSchedBOut(boolean _schedBOut) {
		schedBOut = _schedBOut;
	}
	public void setStdCurrency(String _stdCurrency) {
		stdCurrency = _stdCurrency;
	}
	public void setCurrencyChange(boolean _currencyChange) {
		currencyChange = _currencyChange;
	}
	public void setDecimalsRate(int _decimalsRate) {
		decimalsRate = _decimalsRate;
	}
	public void setDecimalsQuantity(int _decimalsQuantity) {
		decimalsQuantity = _decimalsQuantity;
	}
	public void setDecimalsPrice(int _decimalsPrice) {
		decimalsPrice = _decimalsPrice;
	}
	public void setFetchMethod(String _fetchMethod) {
		fetchMethod = _fetchMethod;
	}
	public void setField01A(String _field01A) {
		field01A = _field01A;
	}
	public void setField02A(String _field02A) {
		field02A = _field02A;
	}
	public void setField03A(String _field03A) {
		field03A = _field03A;
	}
	public void setField04A(String _field04A) {
		field04A = _field04A;
	}
	public void setField05A(String _field05A) {
		field05A = _field05A;
	}
	public void setField06A(String _field06A) {
		field06A = _field06A;
	}
	public void setField07A(String _field07A) {
		field07A = _field07A;
	}
	public void setField08A(String _field08A) {
		field08A = _field08A;
	}
	public void setField09A(String _field09A) {
		field09A = _field09A;
	}
	public void setField10A(String _field10A) {
		field10A = _field10A;
	}
	public void setField11A(String _field11A) {
		field11A = _field11A;
	}
	public void setField12A(String _field12A) {
		field12A = _field12A;
	}
	public void setField13A(String _field13A) {
		field13A = _field13A;
	}
	public void setField14A(String _field14A) {
		field14A = _field14A;
	}
	public void setField15A(String _field15A) {
		field15A = _field15A;
	}
	public void setField01B(String _field01B) {
		field01B = _field01B;
	}
	public void setField02B(String _field02B) {
		field02B = _field02B;
	}
	public void setField03B(String _field03B) {
		field03B = _field03B;
	}
	public void setField04B(String _field04B) {
		field04B = _field04B;
	}
	public void setField05B(String _field05B) {
		field05B = _field05B;
	}
	public void setField06B(String _field06B) {
		field06B = _field06B;
	}
	public void setField07B(String _field07B) {
		field07B = _field07B;
	}
	public void setField08B(String _field08B) {
		field08B = _field08B;
	}
	public void setField09B(String _field09B) {
		field09B = _field09B;
	}
	public void setField10B(String _field10B) {
		field10B = _field10B;
	}
	public void setField11B(String _field11B) {
		field11B = _field11B;
	}
	public void setField12B(String _field12B) {
		field12B = _field12B;
	}
	public void setField13B(String _field13B) {
		field13B = _field13B;
	}
	public void setField14B(String _field14B) {
		field14B = _field14B;
	}
	public void setField15B(String _field15B) {
		field15B = _field15B;
	}
	/**
	 * Replaces the default of 99 with any int, without a range check.
	 */
	public void setCCDATE(int _cCDATE) {
		cCDATE = _cCDATE;
	}
	public void setFORMAT(String _fORMAT) {
		fORMAT = _fORMAT;
	}
	public void setJournal(int _journal) {
		journal = _journal;
	}
	public void setJournal1(String _journal1) {
		journal1 = _journal1;
	}
	public void setTable(int _table) {
		table = _table;
	}
	public void setFunctionaris(String _functionaris) {
		functionaris = _functionaris;
	}

	/**
	 * Fixes the serial version id, so streams written by this class stay readable after compatible
	 * field changes only while this number is unchanged; changing it makes older serialized beans
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7180998174718598094L;

}
