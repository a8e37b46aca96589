/*
 * Carries one matching record's field values as plain serializable state: every field has a getter
 * that returns it and a setter that stores the argument as given, with no checks, copies or
 * rounding. Defaults let a new bean be read without null checks for most fields: strings start
 * empty, numbers at zero, flags false and decimals at 0.00000 (rate at 0.000000000), but both
 * Timestamps start null. The fields are protected, so subclasses can read and write them without
 * using the setters. Its fields match the MatchDtaHor interface, whose getDataBean,
 * getMatchDtaHorDataBean and update methods pass this type.
 */
package nl.quarara.matching.db;

import java.math.BigDecimal;

public class MatchDtaHorDataBean
    implements java.io.Serializable
{
	/**
	 * Starts at 0, and the strings below start as empty strings and not null, so a new bean can be
	 * read without null checks; a setter can still store null later.
	 */
	protected int matchSourceId = 0;

	protected String applicationId = "";

	protected String sourceId = "";

	protected String aB = "";

	/**
	 * legacyKey is one of the four fields MatchDtaExtPK also holds, but here it has a public
	 * setter like every other field.
	 */
	protected String legacyKey = "";

	protected String groupKey = "";

	/**
	 * value01 to value15 all start empty and differ only in name.
	 */
	protected String value01 = "";

	protected String value02 = "";

	protected String value03 = "";

	protected String value04 = "";

	protected String value05 = "";

	protected String value06 = "";

	protected String value07 = "";

	protected String value08 = "";

	protected String value09 = "";

	protected String value10 = "";

	protected String value11 = "";

	protected String value12 = "";

	protected String value13 = "";

	protected String value14 = "";

	protected String value15 = "";

	protected String documentId = "";

	/**
	 * new BigDecimal("0.00") has scale 2; setScale(5, ROUND_HALF_EVEN) only widens it to 0.00000,
	 * so the rounding mode never changes a digit. BigDecimal.equals also compares scale, so this
	 * default is not equal to BigDecimal.ZERO, although compareTo returns 0.
	 */
	protected java.math.BigDecimal amtToMatch = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	/**
	 * Each decimal field gets its own instance; as BigDecimal is immutable, sharing one would not
	 * let a change to one field show up in another.
	 */
	protected java.math.BigDecimal amtToMatchF = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal amtMatched = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal amtMatchedF = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal amtSettled = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal amtSettledF = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal amtMatchable = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal amtMatchableF = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal amtAccepted = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal amtAcceptedF = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	/**
	 * Starts at scale 5 like the other amounts, even though its name refers to a price.
	 */
	protected java.math.BigDecimal amtAcceptedPrice = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal amtAcceptedRate = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal amtWrittenOff = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal amtWrittenOffF = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	/**
	 * Quantities use the same scale-5 zero as the amounts.
	 */
	protected java.math.BigDecimal qtyToMatch = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal qtyMatched = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal qtyMatchable = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal qtySettled = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	protected java.math.BigDecimal price = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

	/**
	 * Only rate is widened to scale 9, so 0.00 becomes 0.000000000. The setter does not rescale,
	 * so this scale lasts only until setRate stores a value with some other scale.
	 */
	protected java.math.BigDecimal rate = new BigDecimal("0.00").setScale(9,BigDecimal.ROUND_HALF_EVEN);

	protected String currency = "";

	/**
	 * A long starting at 0, as do journal2 and journal3; each journal state is an int starting at
	 * 0.
	 */
	protected long journal1 = 0;

	protected int journal1State = 0;

	protected long journal2 = 0;

	protected int journal2State = 0;

	protected boolean extendedValues = false;

	/**
	 * With no initializer, creationTime and processTime stay null until set. Timestamp is mutable
	 * and both the getter and the setter hand over the same instance, so a caller that calls
	 * setTime on it also changes this bean.
	 */
	protected java.sql.Timestamp creationTime;

	protected java.sql.Timestamp processTime;

	/**
	 * The boolean fields changed, note, extendedValues and currencyChanged all start false.
	 */
	protected boolean changed = false;

	protected boolean note = false;

	protected int state = 0;

	protected boolean currencyChanged = false;

	/**
	 * Declared before journal3, unlike the other two pairs; default serialization matches fields
	 * by name, not by order, so this order does not affect stored forms.
	 */
	protected int journal3State = 0;

	protected long journal3 = 0;

	/**
	 * Scale-5 zero like the amounts.
	 */
	protected java.math.BigDecimal amountReValue = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);


    /**
     * Get matchSourceId
     */
    
	public int getMatchSourceId()
	{
		// Each getter returns the stored value or reference itself; Strings and BigDecimals are
		// immutable, so a caller cannot change the bean through them.
		return matchSourceId;
	}

	
    /**
     * Get applicationId
     */
    
	public String getApplicationId()
	{
		return applicationId;
	}

	
    /**
     * Get sourceId
     */
    
	public String getSourceId()
	{
		return sourceId;
	}

	
    /**
     * Get aB
     */
    
	public String getAB()
	{
		return aB;
	}

	
    /**
     * Get legacyKey
     */
    
	public String getLegacyKey()
	{
		// Returns an empty string until setLegacyKey is called, unlike MatchDtaExtPK, which
		// returns null in that case.
		return legacyKey;
	}

	
    /**
     * Get groupKey
     */
    
	public String getGroupKey()
	{
		return groupKey;
	}

	
    /**
     * Get value01
     */
    
	public String getValue01()
	{
		return value01;
	}

	
    /**
     * Get value02
     */
    
	public String getValue02()
	{
		return value02;
	}

	
    /**
     * Get value03
     */
    
	public String getValue03()
	{
		return value03;
	}

	
    /**
     * Get value04
     */
    
	public String getValue04()
	{
		return value04;
	}

	
    /**
     * Get value05
     */
    
	public String getValue05()
	{
		return value05;
	}

	
    /**
     * Get value06
     */
    
	public String getValue06()
	{
		return value06;
	}

	
    /**
     * Get value07
     */
    
	public String getValue07()
	{
		return value07;
	}

	
    /**
     * Get value08
     */
    
	public String getValue08()
	{
		return value08;
	}

	
    /**
     * Get value09
     */
    
	public String getValue09()
	{
		return value09;
	}

	
    /**
     * Get value10
     */
    
	public String getValue10()
	{
		return value10;
	}

	
    /**
     * Get value11
     */
    
	public String getValue11()
	{
		return value11;
	}

	
    /**
     * Get value12
     */
    
	public String getValue12()
	{
		return value12;
	}

	
    /**
     * Get value13
     */
    
	public String getValue13()
	{
		return value13;
	}

	
    /**
     * Get value14
     */
    
	public String getValue14()
	{
		return value14;
	}

	
    /**
     * Get value15
     */
    
	public String getValue15()
	{
		return value15;
	}

	
    /**
     * Get documentId
     */
    
	public String getDocumentId()
	{
		return documentId;
	}

	
    /**
     * Get amtToMatch
     */
    
	public java.math.BigDecimal getAmtToMatch()
	{
		// Returns whatever scale was stored last: 0.00000 by default, but 12.5 with scale 1 after
		// setAmtToMatch(new BigDecimal("12.5")).
		return amtToMatch;
	}

	
    /**
     * Get amtToMatchF
     */
    
	public java.math.BigDecimal getAmtToMatchF()
	{
		return amtToMatchF;
	}

	
    /**
     * Get amtMatched
     */
    
	public java.math.BigDecimal getAmtMatched()
	{
		return amtMatched;
	}

	
    /**
     * Get amtMatchedF
     */
    
	public java.math.BigDecimal getAmtMatchedF()
	{
		return amtMatchedF;
	}

	
    /**
     * Get amtSettled
     */
    
	public java.math.BigDecimal getAmtSettled()
	{
		return amtSettled;
	}

	
    /**
     * Get amtSettledF
     */
    
	public java.math.BigDecimal getAmtSettledF()
	{
		return amtSettledF;
	}

	
    /**
     * Get amtMatchable
     */
    
	public java.math.BigDecimal getAmtMatchable()
	{
		return amtMatchable;
	}

	
    /**
     * Get amtMatchableF
     */
    
	public java.math.BigDecimal getAmtMatchableF()
	{
		return amtMatchableF;
	}

	
    /**
     * Get amtAccepted
     */
    
	public java.math.BigDecimal getAmtAccepted()
	{
		return amtAccepted;
	}

	
    /**
     * Get amtAcceptedF
     */
    
	public java.math.BigDecimal getAmtAcceptedF()
	{
		return amtAcceptedF;
	}

	
    /**
     * Get amtAcceptedPrice
     */
    
	public java.math.BigDecimal getAmtAcceptedPrice()
	{
		return amtAcceptedPrice;
	}

	
    /**
     * Get amtAcceptedRate
     */
    
	public java.math.BigDecimal getAmtAcceptedRate()
	{
		return amtAcceptedRate;
	}

	
    /**
     * Get amtWrittenOff
     */
    
	public java.math.BigDecimal getAmtWrittenOff()
	{
		return amtWrittenOff;
	}

	
    /**
     * Get amtWrittenOffF
     */
    
	public java.math.BigDecimal getAmtWrittenOffF()
	{
		return amtWrittenOffF;
	}

	
    /**
     * Get qtyToMatch
     */
    
	public java.math.BigDecimal getQtyToMatch()
	{
		return qtyToMatch;
	}

	
    /**
     * Get qtyMatched
     */
    
	public java.math.BigDecimal getQtyMatched()
	{
		return qtyMatched;
	}

	
    /**
     * Get qtyMatchable
     */
    
	public java.math.BigDecimal getQtyMatchable()
	{
		return qtyMatchable;
	}

	
    /**
     * Get qtySettled
     */
    
	public java.math.BigDecimal getQtySettled()
	{
		return qtySettled;
	}

	
    /**
     * Get price
     */
    
	public java.math.BigDecimal getPrice()
	{
		return price;
	}

	
    /**
     * Get rate
     */
    
	public java.math.BigDecimal getRate()
	{
		// Returns scale 9 only while the default is still in place.
		return rate;
	}

	
    /**
     * Get currency
     */
    
	public String getCurrency()
	{
		return currency;
	}

	
    /**
     * Get journal1
     */
    
	public long getJournal1()
	{
		return journal1;
	}

	
    /**
     * Get journal1State
     */
    
	public int getJournal1State()
	{
		return journal1State;
	}

	
    /**
     * Get journal2
     */
    
	public long getJournal2()
	{
		return journal2;
	}

	
    /**
     * Get journal2State
     */
    
	public int getJournal2State()
	{
		return journal2State;
	}

	
    /**
     * Get extendedValues
     */
    
	public boolean getExtendedValues()
	{
		// false until setExtendedValues(true) is called.
		return extendedValues;
	}

	
    /**
     * Get creationTime
     */
    
	public java.sql.Timestamp getCreationTime()
	{
		// null until setCreationTime stores a value.
		return creationTime;
	}

	
    /**
     * Get processTime
     */
    
	public java.sql.Timestamp getProcessTime()
	{
		// null until setProcessTime stores a value, in the same way as creationTime.
		return processTime;
	}

	
    /**
     * Get changed
     */
    
	public boolean getChanged()
	{
		return changed;
	}

	
    /**
     * Get note
     */
    
	public boolean getNote()
	{
		return note;
	}

	
    /**
     * Get state
     */
    
	public int getState()
	{
		return state;
	}

	
    /**
     * Get currencyChanged
     */
    
	public boolean getCurrencyChanged()
	{
		return currencyChanged;
	}

	
    /**
     * Get journal3State
     */
    
	public int getJournal3State()
	{
		return journal3State;
	}

	
    /**
     * Get journal3
     */
    
	public long getJournal3()
	{
		return journal3;
	}

	
    /**
     * Get amountReValue
     */
    
	public java.math.BigDecimal getAmountReValue()
	{
		return amountReValue;
	}

    /**
     * Set matchSourceId
     */
    
	public void setMatchSourceId(int _matchSourceId)
	{
		// Setters assign the argument and do nothing else; passing null to a String or BigDecimal
		// setter replaces the non-null default, and later reads then return null.
		matchSourceId = _matchSourceId;
	}

	
    /**
     * Set applicationId
     */
    
	public void setApplicationId(String _applicationId)
	{
		applicationId = _applicationId;
	}

	
    /**
     * Set sourceId
     */
    
	public void setSourceId(String _sourceId)
	{
		sourceId = _sourceId;
	}

	
    /**
     * Set aB
     */
    
	public void setAB(String _aB)
	{
		aB = _aB;
	}

	
    /**
     * Set legacyKey
     */
    
	public void setLegacyKey(String _legacyKey)
	{
		// No check ties this value to the other three fields that MatchDtaExtPK also holds.
		legacyKey = _legacyKey;
	}

	
    /**
     * Set groupKey
     */
    
	public void setGroupKey(String _groupKey)
	{
		groupKey = _groupKey;
	}

	
    /**
     * Set value01
     */
    
	public void setValue01(String _value01)
	{
		value01 = _value01;
	}

	
    /**
     * Set value02
     */
    
	public void setValue02(String _value02)
	{
		value02 = _value02;
	}

	
    /**
     * Set value03
     */
    
	public void setValue03(String _value03)
	{
		value03 = _value03;
	}

	
    /**
     * Set value04
     */
    
	public void setValue04(String _value04)
	{
		value04 = _value04;
	}

	
    /**
     * Set value05
     */
    
	public void setValue05(String _value05)
	{
		value05 = _value05;
	}

	
    /**
     * Set value06
     */
    
	public void setValue06(String _value06)
	{
		value06 = _value06;
	}

	
    /**
     * Set value07
     */
    
	public void setValue07(String _value07)
	{
		value07 = _value07;
	}

	
    /**
     * Set value08
     */
    
	public void setValue08(String _value08)
	{
		value08 = _value08;
	}

	
    /**
     * Set value09
     */
    
	public void setValue09(String _value09)
	{
		value09 = _value09;
	}

	
    /**
     * Set value10
     */
    
	public void setValue10(String _value10)
	{
		value10 = _value10;
	}

	
    /**
     * Set value11
     */
    
	public void setValue11(String _value11)
	{
		value11 = _value11;
	}

	
    /**
     * Set value12
     */
    
	public void setValue12(String _value12)
	{
		value12 = _value12;
	}

	
    /**
     * Set value13
     */
    
	public void setValue13(String _value13)
	{
		value13 = _value13;
	}

	
    /**
     * Set value14
     */
    
	public void setValue14(String _value14)
	{
		value14 = _value14;
	}

	
    /**
     * Set value15
     */
    
	public void setValue15(String _value15)
	{
		value15 = _value15;
	}

	
    /**
     * Set documentId
     */
    
	public void setDocumentId(String _documentId)
	{
		documentId = _documentId;
	}

	
    /**
     * Set amtToMatch
     */
    
	public void setAmtToMatch(java.math.BigDecimal _amtToMatch)
	{
		// Keeps the argument's own scale: setAmtToMatch(new BigDecimal("7")) leaves scale 0, and
		// equals against 7.00000 then returns false, while compareTo returns 0.
		amtToMatch = _amtToMatch;
	}

	
    /**
     * Set amtToMatchF
     */
    
	public void setAmtToMatchF(java.math.BigDecimal _amtToMatchF)
	{
		amtToMatchF = _amtToMatchF;
	}

	
    /**
     * Set amtMatched
     */
    
	public void setAmtMatched(java.math.BigDecimal _amtMatched)
	{
		amtMatched = _amtMatched;
	}

	
    /**
     * Set amtMatchedF
     */
    
	public void setAmtMatchedF(java.math.BigDecimal _amtMatchedF)
	{
		amtMatchedF = _amtMatchedF;
	}

	
    /**
     * Set amtSettled
     */
    
	public void setAmtSettled(java.math.BigDecimal _amtSettled)
	{
		amtSettled = _amtSettled;
	}

	
    /**
     * Set amtSettledF
     */
    
	public void setAmtSettledF(java.math.BigDecimal _amtSettledF)
	{
		amtSettledF = _amtSettledF;
	}

	
    /**
     * Set amtMatchable
     */
    
	public void setAmtMatchable(java.math.BigDecimal _amtMatchable)
	{
		amtMatchable = _amtMatchable;
	}

	
    /**
     * Set amtMatchableF
     */
    
	public void setAmtMatchableF(java.math.BigDecimal _amtMatchableF)
	{
		amtMatchableF = _amtMatchableF;
	}

	
    /**
     * Set amtAccepted
     */
    
	public void setAmtAccepted(java.math.BigDecimal _amtAccepted)
	{
		amtAccepted = _amtAccepted;
	}

	
    /**
     * Set amtAcceptedF
     */
    
	public void setAmtAcceptedF(java.math.BigDecimal _amtAcceptedF)
	{
		amtAcceptedF = _amtAcceptedF;
	}

	
    /**
     * Set amtAcceptedPrice
     */
    
	public void setAmtAcceptedPrice(java.math.BigDecimal _amtAcceptedPrice)
	{
		amtAcceptedPrice = _amtAcceptedPrice;
	}

	
    /**
     * Set amtAcceptedRate
     */
    
	public void setAmtAcceptedRate(java.math.BigDecimal _amtAcceptedRate)
	{
		amtAcceptedRate = _amtAcceptedRate;
	}

	
    /**
     * Set amtWrittenOff
     */
    
	public void setAmtWrittenOff(java.math.BigDecimal _amtWrittenOff)
	{
		amtWrittenOff = _amtWrittenOff;
	}

	
    /**
     * Set amtWrittenOffF
     */
    
	public void setAmtWrittenOffF(java.math.BigDecimal _amtWrittenOffF)
	{
		amtWrittenOffF = _amtWrittenOffF;
	}

	
    /**
     * Set qtyToMatch
     */
    
	public void setQtyToMatch(java.math.BigDecimal _qtyToMatch)
	{
		qtyToMatch = _qtyToMatch;
	}

	
    /**
     * Set qtyMatched
     */
    
	public void setQtyMatched(java.math.BigDecimal _qtyMatched)
	{
		qtyMatched = _qtyMatched;
	}

	
    /**
     * Set qtyMatchable
     */
    
	public void setQtyMatchable(java.math.BigDecimal _qtyMatchable)
	{
		qtyMatchable = _qtyMatchable;
	}

	
    /**
     * Set qtySettled
     */
    
	public void setQtySettled(java.math.BigDecimal _qtySettled)
	{
		qtySettled = _qtySettled;
	}

	
    /**
     * Set price
     */
    
	public void setPrice(java.math.BigDecimal _price)
	{
		price = _price;
	}

	
    /**
     * Set rate
     */
    
	public void setRate(java.math.BigDecimal _rate)
	{
		// Keeps the given scale as is, so setRate(new BigDecimal("1.1")) stores scale 1 where the
		// default had 9.
		rate = _rate;
	}

	
    /**
     * Set currency
     */
    
	public void setCurrency(String _currency)
	{
		currency = _currency;
	}

	
    /**
     * Set journal1
     */
    
	public void setJournal1(long _journal1)
	{
		journal1 = _journal1;
	}

	
    /**
     * Set journal1State
     */
    
	public void setJournal1State(int _journal1State)
	{
		journal1State = _journal1State;
	}

	
    /**
     * Set journal2
     */
    
	public void setJournal2(long _journal2)
	{
		journal2 = _journal2;
	}

	
    /**
     * Set journal2State
     */
    
	public void setJournal2State(int _journal2State)
	{
		journal2State = _journal2State;
	}

	
    /**
     * Set extendedValues
     */
    
	public void setExtendedValues(boolean _extendedValues)
	{
		extendedValues = _extendedValues;
	}

	
    /**
     * Set creationTime
     */
    
	public void setCreationTime(java.sql.Timestamp _creationTime)
	{
		// Stores the caller's instance itself, so later changes made to that Timestamp by the
		// caller show up in this bean.
		creationTime = _creationTime;
	}

	
    /**
     * Set processTime
     */
    
	public void setProcessTime(java.sql.Timestamp _processTime)
	{
		// Like setCreationTime, keeps the caller's instance and accepts null.
		processTime = _processTime;
	}

	
    /**
     * Set changed
     */
    
	public void setChanged(boolean _changed)
	{
		changed = _changed;
	}

	
    /**
     * Set note
     */
    
	public void setNote(boolean _note)
	{
		note = _note;
	}

	
    /**
     * Set state
     */
    
	public void setState(int _state)
	{
		state = _state;
	}

	
    /**
     * Set currencyChanged
     */
    
	public void setCurrencyChanged(boolean _currencyChanged)
	{
		currencyChanged = _currencyChanged;
	}

	
    /**
     * Set journal3State
     */
    
	public void setJournal3State(int _journal3State)
	{
		journal3State = _journal3State;
	}

	
    /**
     * Set journal3
     */
    
	public void setJournal3(long _journal3)
	{
		journal3 = _journal3;
	}

	
    /**
     * Set amountReValue
     */
    
	public void setAmountReValue(java.math.BigDecimal _amountReValue)
	{
		// Stores the value as given, without widening it to the default scale of 5.
		amountReValue = _amountReValue;
	}

    /**
     * A fixed serialVersionUID keeps serialized beans readable after recompiling; changing it
     * makes earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7307006680443453054L;
}
