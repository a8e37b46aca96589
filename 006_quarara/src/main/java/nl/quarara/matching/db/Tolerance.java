/*
 * Describes one tolerance record, read and changed through getters, setters and a data bean, and
 * stored through ToleranceManager. A record is identified by match source id, source field, value
 * and currency. These are the fields of TolerancePK and the arguments of ToleranceManager.create,
 * and this interface gives them getters but no setters. Four numbered slots each hold a
 * comparator, positive and negative amounts and positive and negative whole percentages. Changes
 * go through the slot setters one field at a time or through update with a whole
 * ToleranceDataBean, and delete removes the record.
 */
package nl.quarara.matching.db;

public interface Tolerance extends nl.quarara.jsql.BusinessObject {

	/**
	 * Each constant's text matches a field name in ToleranceDataBean, e.g. "comparator1" for
	 * comparator1, so a property can be named without repeating the literal.
	 */
	public final static java.lang.String COMPARATOR1 = "comparator1";

	public final static java.lang.String COMPARATOR2 = "comparator2";

	public final static java.lang.String COMPARATOR3 = "comparator3";

	public final static java.lang.String COMPARATOR4 = "comparator4";

	public final static java.lang.String CURRENCY = "currency";

	/**
	 * With SOURCE_FIELDA, VALUE and CURRENCY this names one of the key properties, which have
	 * getters below but no setters.
	 */
	public final static java.lang.String MATCH_SOURCE_ID = "matchSourceId";

	public final static java.lang.String SOURCE_FIELDA = "sourceFieldA";

	/**
	 * Amount constants come in NEG and POS sets numbered 1 to 4, matching the BigDecimal getters
	 * and setters.
	 */
	public final static java.lang.String TOLERANCE_AMOUNT_NEG1 = "toleranceAmountNeg1";

	public final static java.lang.String TOLERANCE_AMOUNT_NEG2 = "toleranceAmountNeg2";

	public final static java.lang.String TOLERANCE_AMOUNT_NEG3 = "toleranceAmountNeg3";

	public final static java.lang.String TOLERANCE_AMOUNT_NEG4 = "toleranceAmountNeg4";

	public final static java.lang.String TOLERANCE_AMOUNT_POS1 = "toleranceAmountPos1";

	public final static java.lang.String TOLERANCE_AMOUNT_POS2 = "toleranceAmountPos2";

	public final static java.lang.String TOLERANCE_AMOUNT_POS3 = "toleranceAmountPos3";

	public final static java.lang.String TOLERANCE_AMOUNT_POS4 = "toleranceAmountPos4";

	/**
	 * Percentage constants follow the same numbering and match the int percentage properties.
	 */
	public final static java.lang.String TOLERANCE_PERC_NEG1 = "tolerancePercNeg1";

	public final static java.lang.String TOLERANCE_PERC_NEG2 = "tolerancePercNeg2";

	public final static java.lang.String TOLERANCE_PERC_NEG3 = "tolerancePercNeg3";

	public final static java.lang.String TOLERANCE_PERC_NEG4 = "tolerancePercNeg4";

	public final static java.lang.String TOLERANCE_PERC_POS1 = "tolerancePercPos1";

	public final static java.lang.String TOLERANCE_PERC_POS2 = "tolerancePercPos2";

	public final static java.lang.String TOLERANCE_PERC_POS3 = "tolerancePercPos3";

	public final static java.lang.String TOLERANCE_PERC_POS4 = "tolerancePercPos4";

	public final static java.lang.String VALUE = "value";

	  /**
	   * Unlike the other constants, "formattedDescription" has no matching field in
	   * ToleranceDataBean; its text matches getFormattedDescription.
	   */
	  public final static java.lang.String FORMATTED_DESCRIPTION = "formattedDescription";

	  /**
	   * Key getters: these four values identify the record and cannot be changed through this
	   * interface.
	   */
	  public int getMatchSourceId() throws Exception;

	public java.lang.String getSourceFieldA() throws Exception;

	public java.lang.String getValue() throws Exception;

	public java.lang.String getCurrency() throws Exception;

	/**
	 * Comparator n belongs to slot n; ToleranceDataBean starts each one at "=".
	 */
	public java.lang.String getComparator1() throws Exception;

	public java.lang.String getComparator2() throws Exception;

	public java.lang.String getComparator3() throws Exception;

	public java.lang.String getComparator4() throws Exception;

	/**
	 * Amounts are BigDecimal, so they hold exact decimal values rather than binary fractions.
	 */
	public java.math.BigDecimal getToleranceAmountPos1() throws Exception;

	public java.math.BigDecimal getToleranceAmountPos2() throws Exception;

	public java.math.BigDecimal getToleranceAmountPos3() throws Exception;

	public java.math.BigDecimal getToleranceAmountPos4() throws Exception;

	public java.math.BigDecimal getToleranceAmountNeg1() throws Exception;

	public java.math.BigDecimal getToleranceAmountNeg2() throws Exception;

	public java.math.BigDecimal getToleranceAmountNeg3() throws Exception;

	public java.math.BigDecimal getToleranceAmountNeg4() throws Exception;

	/**
	 * Percentages are int, so only whole numbers fit; 2.5 cannot be stored.
	 */
	public int getTolerancePercPos1() throws Exception;

	public int getTolerancePercPos2() throws Exception;

	public int getTolerancePercPos3() throws Exception;

	public int getTolerancePercPos4() throws Exception;

	public int getTolerancePercNeg1() throws Exception;

	public int getTolerancePercNeg2() throws Exception;

	public int getTolerancePercNeg3() throws Exception;

	public int getTolerancePercNeg4() throws Exception;

	/**
	 * Setters cover only the per-slot values, never the key.
	 */
	public void setComparator1(java.lang.String comparator1) throws Exception;

	public void setComparator2(java.lang.String comparator2) throws Exception;

	public void setComparator3(java.lang.String comparator3) throws Exception;

	public void setComparator4(java.lang.String comparator4) throws Exception;

	public void setToleranceAmountPos1(java.math.BigDecimal toleranceAmountPos1) throws Exception;

	public void setToleranceAmountPos2(java.math.BigDecimal toleranceAmountPos2) throws Exception;

	public void setToleranceAmountPos3(java.math.BigDecimal toleranceAmountPos3) throws Exception;

	public void setToleranceAmountPos4(java.math.BigDecimal toleranceAmountPos4) throws Exception;

	public void setToleranceAmountNeg1(java.math.BigDecimal toleranceAmountNeg1) throws Exception;

	public void setToleranceAmountNeg2(java.math.BigDecimal toleranceAmountNeg2) throws Exception;

	public void setToleranceAmountNeg3(java.math.BigDecimal toleranceAmountNeg3) throws Exception;

	public void setToleranceAmountNeg4(java.math.BigDecimal toleranceAmountNeg4) throws Exception;

	public void setTolerancePercPos1(int tolerancePercPos1) throws Exception;

	public void setTolerancePercPos2(int tolerancePercPos2) throws Exception;

	public void setTolerancePercPos3(int tolerancePercPos3) throws Exception;

	public void setTolerancePercPos4(int tolerancePercPos4) throws Exception;

	public void setTolerancePercNeg1(int tolerancePercNeg1) throws Exception;

	public void setTolerancePercNeg2(int tolerancePercNeg2) throws Exception;

	public void setTolerancePercNeg3(int tolerancePercNeg3) throws Exception;

	public void setTolerancePercNeg4(int tolerancePercNeg4) throws Exception;

	/**
	 * Returns the record's fields as a ToleranceDataBean, the same type that update accepts.
	 */
	public nl.quarara.matching.db.ToleranceDataBean getDataBean() throws Exception;

	public nl.quarara.matching.db.ToleranceDataBean getToleranceDataBean() throws Exception;

	public void delete() throws Exception;

	/**
	 * Replaces the changeable fields from a whole bean in one call instead of one slot setter per
	 * field.
	 */
	public void update(nl.quarara.matching.db.ToleranceDataBean dataBean) throws Exception;

  /**
   * Takes a MatchSource, so the text can draw on the match source as well as this record's fields.
   */
  public java.lang.String getFormattedDescription(MatchSource src) throws Exception;
	
}
