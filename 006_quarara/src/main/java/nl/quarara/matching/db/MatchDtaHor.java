/*
 * Declares the contract for one matching record: a typed getter for every field, setters for all
 * fields except matchSourceId, applicationId, sourceId and legacyKey (the same four that
 * MatchDtaExtPK holds), conversion to and from MatchDtaHorDataBean, delete, and a lookup of the
 * MatchDtaTotal for a given MatchSource. Every accessor is declared to throw Exception, so callers
 * must catch or pass it on even for a plain read. The string constants name the fields with the
 * same spelling as the data bean's fields, with exactly one constant for each of the bean's 57
 * fields. It also declares the boolean checks isPrimary, isApproveable, isDebit and isCredit.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

/*
 * MatchDtaHor.java
 */
public interface MatchDtaHor extends BusinessObject
{

    /**
     * Get matchSourceId
     */

    public int getMatchSourceId()
        throws Exception;

    /**
     * Get applicationId
     */

    public String getApplicationId()
        throws Exception;

    /**
     * Get sourceId
     */

    public String getSourceId()
        throws Exception;

    /**
     * Get aB
     */

    public String getAB()
        throws Exception;

    /**
     * Get legacyKey
     */

    public String getLegacyKey()
        throws Exception;

    /**
     * Get groupKey
     */

    public String getGroupKey()
        throws Exception;

    /**
     * Get value01
     */

    public String getValue01()
        throws Exception;

    /**
     * Get value02
     */

    public String getValue02()
        throws Exception;

    /**
     * Get value03
     */

    public String getValue03()
        throws Exception;

    /**
     * Get value04
     */

    public String getValue04()
        throws Exception;

    /**
     * Get value05
     */

    public String getValue05()
        throws Exception;

    /**
     * Get value06
     */

    public String getValue06()
        throws Exception;

    /**
     * Get value07
     */

    public String getValue07()
        throws Exception;

    /**
     * Get value08
     */

    public String getValue08()
        throws Exception;

    /**
     * Get value09
     */

    public String getValue09()
        throws Exception;

    /**
     * Get value10
     */

    public String getValue10()
        throws Exception;

    /**
     * Get value11
     */

    public String getValue11()
        throws Exception;

    /**
     * Get value12
     */

    public String getValue12()
        throws Exception;

    /**
     * Get value13
     */

    public String getValue13()
        throws Exception;

    /**
     * Get value14
     */

    public String getValue14()
        throws Exception;

    /**
     * Get value15
     */

    public String getValue15()
        throws Exception;

    /**
     * Get documentId
     */

    public String getDocumentId()
        throws Exception;

    /**
     * Get amtToMatch
     */

    public java.math.BigDecimal getAmtToMatch()
        throws Exception;

    /**
     * Get amtToMatchF
     */

    public java.math.BigDecimal getAmtToMatchF()
        throws Exception;

    /**
     * Get amtMatched
     */

    public java.math.BigDecimal getAmtMatched()
        throws Exception;

    /**
     * Get amtMatchedF
     */

    public java.math.BigDecimal getAmtMatchedF()
        throws Exception;

    /**
     * Get amtSettled
     */

    public java.math.BigDecimal getAmtSettled()
        throws Exception;

    /**
     * Get amtSettledF
     */

    public java.math.BigDecimal getAmtSettledF()
        throws Exception;

    /**
     * Get amtMatchable
     */

    public java.math.BigDecimal getAmtMatchable()
        throws Exception;

    /**
     * Get amtMatchableF
     */

    public java.math.BigDecimal getAmtMatchableF()
        throws Exception;

    /**
     * Get amtAccepted
     */

    public java.math.BigDecimal getAmtAccepted()
        throws Exception;

    /**
     * Get amtAcceptedF
     */

    public java.math.BigDecimal getAmtAcceptedF()
        throws Exception;

    /**
     * Get amtAcceptedPrice
     */

    public java.math.BigDecimal getAmtAcceptedPrice()
        throws Exception;

    /**
     * Get amtAcceptedRate
     */

    public java.math.BigDecimal getAmtAcceptedRate()
        throws Exception;

    /**
     * Get amtWrittenOff
     */

    public java.math.BigDecimal getAmtWrittenOff()
        throws Exception;

    /**
     * Get amtWrittenOffF
     */

    public java.math.BigDecimal getAmtWrittenOffF()
        throws Exception;

    /**
     * Get qtyToMatch
     */

    public java.math.BigDecimal getQtyToMatch()
        throws Exception;

    /**
     * Get qtyMatched
     */

    public java.math.BigDecimal getQtyMatched()
        throws Exception;

    /**
     * Get qtyMatchable
     */

    public java.math.BigDecimal getQtyMatchable()
        throws Exception;

    /**
     * Get qtySettled
     */

    public java.math.BigDecimal getQtySettled()
        throws Exception;

    /**
     * Get price
     */

    public java.math.BigDecimal getPrice()
        throws Exception;

    /**
     * Get rate
     */

    public java.math.BigDecimal getRate()
        throws Exception;

    /**
     * Get currency
     */

    public String getCurrency()
        throws Exception;

    /**
     * Get journal1
     */

    public long getJournal1()
        throws Exception;

    /**
     * Get journal1State
     */

    public int getJournal1State()
        throws Exception;

    /**
     * Get journal2
     */

    public long getJournal2()
        throws Exception;

    /**
     * Get journal2State
     */

    public int getJournal2State()
        throws Exception;

    /**
     * Get extendedValues
     */

    public boolean getExtendedValues()
        throws Exception;

    /**
     * Get creationTime
     */

    public java.sql.Timestamp getCreationTime()
        throws Exception;

    /**
     * Get processTime
     */

    public java.sql.Timestamp getProcessTime()
        throws Exception;

    /**
     * Get changed
     */

    public boolean getChanged()
        throws Exception;

    /**
     * Get note
     */

    public boolean getNote()
        throws Exception;

    /**
     * Get state
     */

    public int getState()
        throws Exception;

    /**
     * Get currencyChanged
     */

    public boolean getCurrencyChanged()
        throws Exception;

    /**
     * Get journal3State
     */

    public int getJournal3State()
        throws Exception;

    /**
     * Get journal3
     */

    public long getJournal3()
        throws Exception;

    /**
     * Get amountReValue
     */

    public java.math.BigDecimal getAmountReValue()
        throws Exception;

    /**
     * Set aB
     */

    public void setAB(String _aB)
        throws Exception;

    /**
     * Set groupKey
     */

    public void setGroupKey(String _groupKey)
        throws Exception;

    /**
     * Set value01
     */

    public void setValue01(String _value01)
        throws Exception;

    /**
     * Set value02
     */

    public void setValue02(String _value02)
        throws Exception;

    /**
     * Set value03
     */

    public void setValue03(String _value03)
        throws Exception;

    /**
     * Set value04
     */

    public void setValue04(String _value04)
        throws Exception;

    /**
     * Set value05
     */

    public void setValue05(String _value05)
        throws Exception;

    /**
     * Set value06
     */

    public void setValue06(String _value06)
        throws Exception;

    /**
     * Set value07
     */

    public void setValue07(String _value07)
        throws Exception;

    /**
     * Set value08
     */

    public void setValue08(String _value08)
        throws Exception;

    /**
     * Set value09
     */

    public void setValue09(String _value09)
        throws Exception;

    /**
     * Set value10
     */

    public void setValue10(String _value10)
        throws Exception;

    /**
     * Set value11
     */

    public void setValue11(String _value11)
        throws Exception;

    /**
     * Set value12
     */

    public void setValue12(String _value12)
        throws Exception;

    /**
     * Set value13
     */

    public void setValue13(String _value13)
        throws Exception;

    /**
     * Set value14
     */

    public void setValue14(String _value14)
        throws Exception;

    /**
     * Set value15
     */

    public void setValue15(String _value15)
        throws Exception;

    /**
     * Set documentId
     */

    public void setDocumentId(String _documentId)
        throws Exception;

    /**
     * Set amtToMatch
     */

    public void setAmtToMatch(java.math.BigDecimal _amtToMatch)
        throws Exception;

    /**
     * Set amtToMatchF
     */

    public void setAmtToMatchF(java.math.BigDecimal _amtToMatchF)
        throws Exception;

    /**
     * Set amtMatched
     */

    public void setAmtMatched(java.math.BigDecimal _amtMatched)
        throws Exception;

    /**
     * Set amtMatchedF
     */

    public void setAmtMatchedF(java.math.BigDecimal _amtMatchedF)
        throws Exception;

    /**
     * Set amtSettled
     */

    public void setAmtSettled(java.math.BigDecimal _amtSettled)
        throws Exception;

    /**
     * Set amtSettledF
     */

    public void setAmtSettledF(java.math.BigDecimal _amtSettledF)
        throws Exception;

    /**
     * Set amtMatchable
     */

    public void setAmtMatchable(java.math.BigDecimal _amtMatchable)
        throws Exception;

    /**
     * Set amtMatchableF
     */

    public void setAmtMatchableF(java.math.BigDecimal _amtMatchableF)
        throws Exception;

    /**
     * Set amtAccepted
     */

    public void setAmtAccepted(java.math.BigDecimal _amtAccepted)
        throws Exception;

    /**
     * Set amtAcceptedF
     */

    public void setAmtAcceptedF(java.math.BigDecimal _amtAcceptedF)
        throws Exception;

    /**
     * Set amtAcceptedPrice
     */

    public void setAmtAcceptedPrice(java.math.BigDecimal _amtAcceptedPrice)
        throws Exception;

    /**
     * Set amtAcceptedRate
     */

    public void setAmtAcceptedRate(java.math.BigDecimal _amtAcceptedRate)
        throws Exception;

    /**
     * Set amtWrittenOff
     */

    public void setAmtWrittenOff(java.math.BigDecimal _amtWrittenOff)
        throws Exception;

    /**
     * Set amtWrittenOffF
     */

    public void setAmtWrittenOffF(java.math.BigDecimal _amtWrittenOffF)
        throws Exception;

    /**
     * Set qtyToMatch
     */

    public void setQtyToMatch(java.math.BigDecimal _qtyToMatch)
        throws Exception;

    /**
     * Set qtyMatched
     */

    public void setQtyMatched(java.math.BigDecimal _qtyMatched)
        throws Exception;

    /**
     * Set qtyMatchable
     */

    public void setQtyMatchable(java.math.BigDecimal _qtyMatchable)
        throws Exception;

    /**
     * Set qtySettled
     */

    public void setQtySettled(java.math.BigDecimal _qtySettled)
        throws Exception;

    /**
     * Set price
     */

    public void setPrice(java.math.BigDecimal _price)
        throws Exception;

    /**
     * Set rate
     */

    public void setRate(java.math.BigDecimal _rate)
        throws Exception;

    /**
     * Set currency
     */

    public void setCurrency(String _currency)
        throws Exception;

    /**
     * Set journal1
     */

    public void setJournal1(long _journal1)
        throws Exception;

    /**
     * Set journal1State
     */

    public void setJournal1State(int _journal1State)
        throws Exception;

    /**
     * Set journal2
     */

    public void setJournal2(long _journal2)
        throws Exception;

    /**
     * Set journal2State
     */

    public void setJournal2State(int _journal2State)
        throws Exception;

    /**
     * Set extendedValues
     */

    public void setExtendedValues(boolean _extendedValues)
        throws Exception;

    /**
     * Set creationTime
     */

    public void setCreationTime(java.sql.Timestamp _creationTime)
        throws Exception;

    /**
     * Set processTime
     */

    public void setProcessTime(java.sql.Timestamp _processTime)
        throws Exception;

    /**
     * Set changed
     */

    public void setChanged(boolean _changed)
        throws Exception;

    /**
     * Set note
     */

    public void setNote(boolean _note)
        throws Exception;

    /**
     * Set state
     */

    public void setState(int _state)
        throws Exception;

    /**
     * Set currencyChanged
     */

    public void setCurrencyChanged(boolean _currencyChanged)
        throws Exception;

    /**
     * Set journal3State
     */

    public void setJournal3State(int _journal3State)
        throws Exception;

    /**
     * Set journal3
     */

    public void setJournal3(long _journal3)
        throws Exception;

    /**
     * Set amountReValue
     */

    public void setAmountReValue(java.math.BigDecimal _amountReValue)
        throws Exception;

    /**
     * Get data bean
     */
    public MatchDtaHorDataBean getDataBean()
        throws Exception;

    //filled DataBean
    public MatchDtaHorDataBean getMatchDtaHorDataBean()
        throws Exception;

    //delete this object
    public void delete()
        throws Exception;

    //update from DataBean
    public void update(MatchDtaHorDataBean dataBean)
        throws Exception;

    /**
     * Interface fields are implicitly public, static and final, so these strings are compile-time
     * constants that the compiler copies into each class using them; a changed value only reaches
     * that code once it is recompiled. The value "aB" keeps the lowercase a and uppercase B of the
     * data bean field aB behind getAB and setAB.
     */
    public String AB = "aB";

    /**
     * legacyKey has a getter but no setter on this interface; with MATCH_SOURCE_ID, APPLICATION_ID
     * and SOURCE_ID at the end it covers the four fields that MatchDtaExtPK also holds.
     */
    public String LEGACY_KEY = "legacyKey";

    /**
     * Unlike legacyKey, groupKey can be written through setGroupKey.
     */
    public String GROUP_KEY = "groupKey";

    /**
     * VALUE01 to VALUE15 name fifteen string fields of the same shape, each with its own getter
     * and setter and starting as an empty string in MatchDtaHorDataBean; the two-digit suffix
     * makes a text sort of the names follow numeric order, so value10 comes after value09.
     */
    public String VALUE01 = "value01";

    public String VALUE02 = "value02";

    public String VALUE03 = "value03";

    public String VALUE04 = "value04";

    public String VALUE05 = "value05";

    public String VALUE06 = "value06";

    public String VALUE07 = "value07";

    public String VALUE08 = "value08";

    public String VALUE09 = "value09";

    public String VALUE10 = "value10";

    public String VALUE11 = "value11";

    public String VALUE12 = "value12";

    public String VALUE13 = "value13";

    public String VALUE14 = "value14";

    /**
     * value15 is the last of these fields; there is no sixteenth field, getter or setter.
     */
    public String VALUE15 = "value15";

    /**
     * The amounts come in pairs in which a name ending in F follows its base name, as with
     * AMT_TO_MATCH and AMT_TO_MATCHF; the F is added without an underscore because the value
     * follows the camelCase field name amtToMatchF.
     */
    public String AMT_TO_MATCH = "amtToMatch";

    public String AMT_TO_MATCHF = "amtToMatchF";

    public String AMT_MATCHED = "amtMatched";

    public String AMT_MATCHEDF = "amtMatchedF";

    public String AMT_SETTLED = "amtSettled";

    public String AMT_SETTLEDF = "amtSettledF";
    
    public String AMT_MATCHABLE = "amtMatchable";
    
    public String AMT_MATCHABLEF = "amtMatchableF";

    public String AMT_ACCEPTED = "amtAccepted";
    
    public String AMT_ACCEPTEDF = "amtAcceptedF";

    /**
     * amtAcceptedPrice and amtAcceptedRate have no F partner, unlike amtAccepted; in the data bean
     * both start at 0.00000 with scale 5, while the separate rate field starts with scale 9.
     */
    public String AMT_ACCEPTED_PRICE = "amtAcceptedPrice";

    public String AMT_ACCEPTED_RATE = "amtAcceptedRate";

    public String AMT_WRITTEN_OFF = "amtWrittenOff";
    
    /**
     * The name ends in three Fs because the F suffix is added to OFF; its value is amtWrittenOffF.
     */
    public String AMT_WRITTEN_OFFF = "amtWrittenOffF";
    
    /**
     * Listed with the amounts here, although getAmountReValue and setAmountReValue are the last
     * accessors declared; the value spells out amount instead of using the amt prefix.
     */
    public String AMOUNT_RE_VALUE = "amountReValue";

    /**
     * The four quantities are BigDecimal like the amounts, not integer types, so they can hold
     * fractions; none of them has an F variant.
     */
    public String QTY_TO_MATCH = "qtyToMatch";

    public String QTY_MATCHED = "qtyMatched";

    public String QTY_MATCHABLE = "qtyMatchable";

    public String QTY_SETTLED = "qtySettled";

    public String PRICE = "price";

    /**
     * rate is the only decimal whose data bean default has scale 9, 0.000000000, where price and
     * all amounts and quantities use scale 5.
     */
    public String RATE = "rate";

    /**
     * currency is a string; the separate boolean CURRENCY_CHANGED below has its own getter and
     * setter, and in the data bean neither setter touches the other field.
     */
    public String CURRENCY = "currency";

    /**
     * Each journal number is a long and each journal state an int, in three numbered pairs; the
     * data bean starts all six at 0, so an unset journal reads as 0.
     */
    public String JOURNAL1 = "journal1";

    public String JOURNAL1_STATE = "journal1State";

    public String JOURNAL2 = "journal2";

    public String JOURNAL2_STATE = "journal2State";

    /**
     * Listed here in numeric order, while the accessors and data bean fields put journal3State
     * before journal3.
     */
    public String JOURNAL3 = "journal3";

    public String JOURNAL3_STATE = "journal3State";

    /**
     * extendedValues is a boolean; getExtendedValuesAsString, declared below, returns a string
     * form of it whose text this interface does not fix.
     */
    public String EXTENDED_VALUES = "extendedValues";

    public String DOCUMENT_ID = "documentId";

    /**
     * creationTime and processTime are java.sql.Timestamp fields and the only object fields the
     * data bean leaves null by default, so code reading them must allow for null before a value is
     * set.
     */
    public String CREATION_TIME = "creationTime";

    public String PROCESS_TIME = "processTime";

    /**
     * changed, note and currencyChanged are booleans that start false in the data bean.
     */
    public String CHANGED = "changed";

    public String NOTE = "note";

    /**
     * state is a single int starting at 0, separate from the three journal state fields.
     */
    public String STATE = "state";

    public String CURRENCY_CHANGED = "currencyChanged";

    /**
     * The last three constants, together with LEGACY_KEY, name the four fields that have getters
     * but no setters here, so they cannot be changed through this interface.
     */
    public String MATCH_SOURCE_ID = "matchSourceId";

    public String APPLICATION_ID = "applicationId";

    public String SOURCE_ID = "sourceId";

    
    /**
     * extended values as string
     */
    public String getExtendedValuesAsString()
        throws Exception;

    /**
     * primary
     */
    public boolean isPrimary()
        throws Exception;
    
    /**
     * approveable
     */
    public boolean isApproveable()
        throws Exception;
    
    /**
     * debit
     */
    public boolean isDebit()
        throws Exception;
    
    /**
     * credit
     */
    public boolean isCredit()
        throws Exception;

    /**
     * Declaring toString in an interface adds no duty for implementing classes, since the version
     * inherited from Object already satisfies it.
     */
    public String toString();

    /**
     * find total for the given match source
     */
    public MatchDtaTotal getMatchDtaTotal(MatchSource _matchSource)
        throws Exception;

}
