/*
 * Serializable plain holder for every property of a match total, with one protected field and a
 * public getter and setter for each. Fields start non-null: Strings are empty, ints are zero,
 * amounts and quantities are a zero BigDecimal of scale 5, changed is false and state is 0.
 * Getters return, and setters store, the given reference as it is, with no check, conversion or
 * rounding. The bean therefore carries whatever the caller last put in.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Fields are protected, so subclasses and classes in this package can read and write them
 * directly, bypassing the setters.
 */
public class MatchDtaTotalDataBean implements Serializable {
  /**
   * matchSourceId, aB and groupKey together form a total's key, the same three values
   * MatchDtaTotalPK carries. This bean has setters for them even though MatchDtaTotal does not.
   */
  protected int            matchSourceId  = 0  ;
  protected String         aB  = "";
  protected String         groupKey  = "";
  protected String         value01  = "";
  protected String         value02  = "";
  protected String         value03  = "";
  protected String         value04  = "";
  protected String         value05  = "";
  protected String         value06  = "";
  protected String         value07  = "";
  protected String         value08  = "";
  protected String         value09  = "";
  protected String         value10  = "";
  protected String         value11  = "";
  protected String         value12  = "";
  protected String         value13  = "";
  protected String         value14  = "";
  protected String         value15  = "";
  protected String         documentId  = "";
  /**
   * new BigDecimal("0.00") has scale 2, and setScale(5, ROUND_HALF_EVEN) pads it to 0.00000.
   * Widening the scale drops no digits, so the rounding mode never takes effect here. Each field
   * gets its own instance from its own expression.
   */
  protected BigDecimal     amtToMatch  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtToMatchF  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtMatched  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtMatchedF  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtSettled  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtSettledF  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtMatchable  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtMatchableF  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtAccepted  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtAcceptedF  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtAcceptedPrice  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtAcceptedRate  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtWrittenOff  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     amtWrittenOffF  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  /**
   * Quantities use the same scale-5 zero as the amounts, even though they are counts of units
   * rather than money.
   */
  protected BigDecimal     qtyToMatch  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     qtyMatched  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal     qtyMatchable  = (new BigDecimal("0.00")).setScale(5,BigDecimal.ROUND_HALF_EVEN);
  protected String         currency  = "";
  /**
   * changed starts false and state starts 0. No other setter in this bean changes either of them.
   */
  protected boolean        changed  = false ;
  protected int            state  = 0  ;
  /**
   * With serialVersionUID fixed, Java serialization keeps reading older serialized beans after
   * compatible field changes. Changing this number makes earlier serialized beans unreadable.
   */
  private static final long serialVersionUID = -604746477158108758L;
  
   /**
    * The no-argument constructor leaves every field at the defaults above.
    */
   public MatchDtaTotalDataBean() {
  }
  /**
   * Getters hand back the stored value directly. String and BigDecimal are immutable, so a caller
   * cannot alter the bean through a returned value.
   */
  public int getMatchSourceId() {
    return(matchSourceId);
  }
  public String getAB() {
    return(aB);
  }
  public String getGroupKey() {
    return(groupKey);
  }
  public String getValue01() {
    return(value01);
  }
  public String getValue02() {
    return(value02);
  }
  public String getValue03() {
    return(value03);
  }
  public String getValue04() {
    return(value04);
  }
  public String getValue05() {
    return(value05);
  }
  public String getValue06() {
    return(value06);
  }
  public String getValue07() {
    return(value07);
  }
  public String getValue08() {
    return(value08);
  }
  public String getValue09() {
    return(value09);
  }
  public String getValue10() {
    return(value10);
  }
  public String getValue11() {
    return(value11);
  }
  public String getValue12() {
    return(value12);
  }
  public String getValue13() {
    return(value13);
  }
  public String getValue14() {
    return(value14);
  }
  public String getValue15() {
    return(value15);
  }
  public String getDocumentId() {
    return(documentId);
  }
  /**
   * A returned amount keeps whatever scale was last stored: 0.00000 by default, or the scale of
   * the value given to the setter.
   */
  public BigDecimal getAmtToMatch() {
    return(amtToMatch);
  }
  public BigDecimal getAmtToMatchF() {
    return(amtToMatchF);
  }
  public BigDecimal getAmtMatched() {
    return(amtMatched);
  }
  public BigDecimal getAmtMatchedF() {
    return(amtMatchedF);
  }
  public BigDecimal getAmtSettled() {
    return(amtSettled);
  }
  public BigDecimal getAmtSettledF() {
    return(amtSettledF);
  }
  public BigDecimal getAmtMatchable() {
    return(amtMatchable);
  }
  public BigDecimal getAmtMatchableF() {
    return(amtMatchableF);
  }
  public BigDecimal getAmtAccepted() {
    return(amtAccepted);
  }
  public BigDecimal getAmtAcceptedF() {
    return(amtAcceptedF);
  }
  public BigDecimal getAmtAcceptedPrice() {
    return(amtAcceptedPrice);
  }
  public BigDecimal getAmtAcceptedRate() {
    return(amtAcceptedRate);
  }
  public BigDecimal getAmtWrittenOff() {
    return(amtWrittenOff);
  }
  public BigDecimal getAmtWrittenOffF() {
    return(amtWrittenOffF);
  }
  public BigDecimal getQtyToMatch() {
    return(qtyToMatch);
  }
  public BigDecimal getQtyMatched() {
    return(qtyMatched);
  }
  public BigDecimal getQtyMatchable() {
    return(qtyMatchable);
  }
  public String getCurrency() {
    return(currency);
  }
  public boolean getChanged() {
    return(changed);
  }
  public int getState() {
    return(state);
  }

  /**
   * Setters assign the argument as given. A null is accepted and later comes back from the getter
   * instead of the empty or zero default.
   */
  public void setMatchSourceId(int _matchSourceId) {
    matchSourceId = _matchSourceId;
  }
  public void setAB(String _aB) {
    aB = _aB;
  }
  public void setGroupKey(String _groupKey) {
    groupKey = _groupKey;
  }
  public void setValue01(String _value01) {
    value01 = _value01;
  }
  public void setValue02(String _value02) {
    value02 = _value02;
  }
  public void setValue03(String _value03) {
    value03 = _value03;
  }
  public void setValue04(String _value04) {
    value04 = _value04;
  }
  public void setValue05(String _value05) {
    value05 = _value05;
  }
  public void setValue06(String _value06) {
    value06 = _value06;
  }
  public void setValue07(String _value07) {
    value07 = _value07;
  }
  public void setValue08(String _value08) {
    value08 = _value08;
  }
  public void setValue09(String _value09) {
    value09 = _value09;
  }
  public void setValue10(String _value10) {
    value10 = _value10;
  }
  public void setValue11(String _value11) {
    value11 = _value11;
  }
  public void setValue12(String _value12) {
    value12 = _value12;
  }
  public void setValue13(String _value13) {
    value13 = _value13;
  }
  public void setValue14(String _value14) {
    value14 = _value14;
  }
  public void setValue15(String _value15) {
    value15 = _value15;
  }
  public void setDocumentId(String _documentId) {
    documentId = _documentId;
  }
  /**
   * No rescaling happens here. setAmtToMatch(new BigDecimal("1.5")) stores scale 1, so
   * getAmtToMatch returns 1.5, not 1.50000. equals against the scale-5 value 1.50000 is then
   * false, while compareTo returns 0.
   */
  public void setAmtToMatch(BigDecimal _amtToMatch) {
    amtToMatch = _amtToMatch;
  }
  public void setAmtToMatchF(BigDecimal _amtToMatchF) {
    amtToMatchF = _amtToMatchF;
  }
  public void setAmtMatched(BigDecimal _amtMatched) {
    amtMatched = _amtMatched;
  }
  public void setAmtMatchedF(BigDecimal _amtMatchedF) {
    amtMatchedF = _amtMatchedF;
  }
  public void setAmtSettled(BigDecimal _amtSettled) {
    amtSettled = _amtSettled;
  }
  public void setAmtSettledF(BigDecimal _amtSettledF) {
    amtSettledF = _amtSettledF;
  }
  public void setAmtMatchable(BigDecimal _amtMatchable) {
    amtMatchable = _amtMatchable;
  }
  public void setAmtMatchableF(BigDecimal _amtMatchableF) {
    amtMatchableF = _amtMatchableF;
  }
  public void setAmtAccepted(BigDecimal _amtAccepted) {
    amtAccepted = _amtAccepted;
  }
  public void setAmtAcceptedF(BigDecimal _amtAcceptedF) {
    amtAcceptedF = _amtAcceptedF;
  }
  public void setAmtAcceptedPrice(BigDecimal _amtAcceptedPrice) {
    amtAcceptedPrice = _amtAcceptedPrice;
  }
  public void setAmtAcceptedRate(BigDecimal _amtAcceptedRate) {
    amtAcceptedRate = _amtAcceptedRate;
  }
  public void setAmtWrittenOff(BigDecimal _amtWrittenOff) {
    amtWrittenOff = _amtWrittenOff;
  }
  public void setAmtWrittenOffF(BigDecimal _amtWrittenOffF) {
    amtWrittenOffF = _amtWrittenOffF;
  }
  public void setQtyToMatch(BigDecimal _qtyToMatch) {
    qtyToMatch = _qtyToMatch;
  }
  public void setQtyMatched(BigDecimal _qtyMatched) {
    qtyMatched = _qtyMatched;
  }
  public void setQtyMatchable(BigDecimal _qtyMatchable) {
    qtyMatchable = _qtyMatchable;
  }
  public void setCurrency(String _currency) {
    currency = _currency;
  }
  /**
   * setChanged only stores the flag; no other setter touches it.
   */
  public void setChanged(boolean _changed) {
    changed = _changed;
  }
  /**
   * state is a raw int stored with no range check.
   */
  public void setState(int _state) {
    state = _state;
  }
}
