/*
 * Serializable holder for one tolerance record's fields, passed to ToleranceManager.create, add
 * and Tolerance.update and returned by Tolerance.getDataBean. It starts with non-null defaults:
 * empty key texts, "=" for each comparator, zero amounts at scale 5 and zero percentages. Getters
 * return the stored values as they are. Setters store what they receive with no checks, scaling or
 * null handling, so a caller can replace a default with null or with a differently scaled amount.
 */
package nl.quarara.matching.db;

import java.math.BigDecimal;

public class ToleranceDataBean implements java.io.Serializable {

	/**
	 * The four key fields match those of TolerancePK and the arguments of ToleranceManager.create.
	 */
	protected int		matchSourceId			= 0;
  
	protected String	sourceFieldA			= "";

	protected String	value					= "";

	protected String	currency				= "";

	/**
	 * Comparators start as "=" rather than the empty text used for the key strings.
	 */
	protected String	comparator1				= "=";

	protected String	comparator2				= "=";

	protected String	comparator3				= "=";
	
	protected String	comparator4				= "=";


	/**
	 * "0.00" is raised to scale 5, giving 0.00000; because the scale only grows, no digit is
	 * dropped and HALF_EVEN never has to round. The setters do not rescale, so after
	 * setToleranceAmountPos1(new BigDecimal("1.5")) the field has scale 1, and equals against
	 * 1.50000 is false while compareTo returns 0.
	 */
	protected BigDecimal	toleranceAmountPos1 	= new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
	protected BigDecimal	toleranceAmountPos2 	= new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
	protected BigDecimal	toleranceAmountPos3 	= new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
	protected BigDecimal	toleranceAmountPos4 	= new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);

	protected BigDecimal	toleranceAmountNeg1 	= new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
	protected BigDecimal	toleranceAmountNeg2 	= new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
	protected BigDecimal	toleranceAmountNeg3 	= new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
	protected BigDecimal	toleranceAmountNeg4 	= new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);

	/**
	 * Percentages start at 0; nothing here bounds them or ties their sign to the Pos or Neg name.
	 */
	protected int			tolerancePercPos1		= 0;
	protected int			tolerancePercPos2		= 0;
	protected int			tolerancePercPos3		= 0;
	protected int			tolerancePercPos4		= 0;

	protected int			tolerancePercNeg1		= 0;
	protected int			tolerancePercNeg2		= 0;
	protected int			tolerancePercNeg3		= 0;
	protected int			tolerancePercNeg4		= 0;

	/**
	 * A fixed serial id keeps the serialized form independent of a computed class hash; it must
	 * stay unchanged for earlier serialized beans to read back.
	 */
	private static final long serialVersionUID = -8509920421953989669L;

	/**
	 * Leaves every field at its declared default.
	 */
	public ToleranceDataBean() {
		super();
	}

  
	public int getMatchSourceId() {
		return matchSourceId;
	}

  
	public String getSourceFieldA() {
		return sourceFieldA;
	}

  
	public String getValue() {
		return value;
	}

  
	public String getCurrency() {
		return currency;
	}
	
	public String getComparator1() {
		return comparator1;
	}
	public String getComparator2() {
		return comparator2;
	}
	public String getComparator3() {
    return comparator3;
  }
	public String getComparator4() {
    return comparator4;
  }

	/**
	 * BigDecimal is immutable, so returning the stored reference does not let a caller change the
	 * bean's amount.
	 */
	public BigDecimal getToleranceAmountPos1() {
		return toleranceAmountPos1;
	}
	public BigDecimal getToleranceAmountPos2() {
		return toleranceAmountPos2;
	}
	public BigDecimal getToleranceAmountPos3() {
		return toleranceAmountPos3;
	}
	public BigDecimal getToleranceAmountPos4() {
		return toleranceAmountPos4;
	}

	public BigDecimal getToleranceAmountNeg1() {
		return toleranceAmountNeg1;
	}
	public BigDecimal getToleranceAmountNeg2() {
		return toleranceAmountNeg2;
	}
	public BigDecimal getToleranceAmountNeg3() {
		return toleranceAmountNeg3;
	}
	public BigDecimal getToleranceAmountNeg4() {
		return toleranceAmountNeg4;
	}

	public int getTolerancePercPos1() {
		return tolerancePercPos1;
	}
	public int getTolerancePercPos2() {
		return tolerancePercPos2;
	}
	public int getTolerancePercPos3() {
		return tolerancePercPos3;
	}
	public int getTolerancePercPos4() {
		return tolerancePercPos4;
	}

	public int getTolerancePercNeg1() {
		return tolerancePercNeg1;
	}
	public int getTolerancePercNeg2() {
		return tolerancePercNeg2;
	}
	public int getTolerancePercNeg3() {
		return tolerancePercNeg3;
	}
	public int getTolerancePercNeg4() {
		return tolerancePercNeg4;
	}

	/**
	 * Setters take values as given; passing null for a String replaces its non-null default.
	 */
	public void setMatchSourceId(int _matchSourceId) {
		matchSourceId = _matchSourceId;
	}

	public void setSourceFieldA(String _sourceFieldA) {
		sourceFieldA = _sourceFieldA;
	}

	public void setValue(String _value) {
		value = _value;
	}

	public void setCurrency(String _currency) {
		currency = _currency;
	}

	public void setComparator1(String _comparator1) {
		comparator1 = _comparator1;
	}

	public void setComparator2(String _comparator2) {
		comparator2 = _comparator2;
	}

	public void setComparator3(String _comparator3) {
		comparator3 = _comparator3;
	}

	public void setComparator4(String _comparator4) {
    comparator4 = _comparator4;
  }

	/**
	 * The new amount keeps the scale it arrives with and is not brought to the scale 5 of the
	 * defaults.
	 */
	public void setToleranceAmountPos1(BigDecimal _toleranceAmountPos1) {
		toleranceAmountPos1 = _toleranceAmountPos1;
	}
	public void setToleranceAmountPos2(BigDecimal _toleranceAmountPos2) {
		toleranceAmountPos2 = _toleranceAmountPos2;
	}
	public void setToleranceAmountPos3(BigDecimal _toleranceAmountPos3) {
		toleranceAmountPos3 = _toleranceAmountPos3;
	}
	public void setToleranceAmountPos4(BigDecimal _toleranceAmountPos4) {
		toleranceAmountPos4 = _toleranceAmountPos4;
	}

	public void setToleranceAmountNeg1(BigDecimal _toleranceAmountNeg1) {
		toleranceAmountNeg1 = _toleranceAmountNeg1;
	}
	public void setToleranceAmountNeg2(BigDecimal _toleranceAmountNeg2) {
		toleranceAmountNeg2 = _toleranceAmountNeg2;
	}
	public void setToleranceAmountNeg3(BigDecimal _toleranceAmountNeg3) {
		toleranceAmountNeg3 = _toleranceAmountNeg3;
	}
	public void setToleranceAmountNeg4(BigDecimal _toleranceAmountNeg4) {
		toleranceAmountNeg4 = _toleranceAmountNeg4;
	}

	/**
	 * Any int is accepted, including negatives and values above 100.
	 */
	public void setTolerancePercPos1(int _tolerancePercPos1) {
		tolerancePercPos1 = _tolerancePercPos1;
	}
	public void setTolerancePercPos2(int _tolerancePercPos2) {
		tolerancePercPos2 = _tolerancePercPos2;
	}
	public void setTolerancePercPos3(int _tolerancePercPos3) {
		tolerancePercPos3 = _tolerancePercPos3;
	}
	public void setTolerancePercPos4(int _tolerancePercPos4) {
		tolerancePercPos4 = _tolerancePercPos4;
	}

	public void setTolerancePercNeg1(int _tolerancePercNeg1) {
		tolerancePercNeg1 = _tolerancePercNeg1;
	}
	public void setTolerancePercNeg2(int _tolerancePercNeg2) {
		tolerancePercNeg2 = _tolerancePercNeg2;
	}
	public void setTolerancePercNeg3(int _tolerancePercNeg3) {
		tolerancePercNeg3 = _tolerancePercNeg3;
	}
	public void setTolerancePercNeg4(int _tolerancePercNeg4) {
		tolerancePercNeg4 = _tolerancePercNeg4;
	}
	
	
}
