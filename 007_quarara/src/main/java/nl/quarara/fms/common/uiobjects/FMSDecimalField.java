package nl.quarara.fms.common.uiobjects;

import java.math.BigDecimal;
import java.math.BigInteger;

import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.fms.common.api.FMSFormatter;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * Decimal input bound to a stored whole number with an implied number of decimals. The conversion
 * between the two is left to the FMSFormatter.
 */
public abstract class FMSDecimalField  extends DecimalField {

	FMSFormatter fmsFormatter;
	
	/**
	 *	The specific field for a specific FMS formatted number (with assumed number of decimals).
	 * @param fieldMeta the field meta - the field length could be set to fieldMeta.getFieldLength() - fmsFormatter.getDecimals()
	 * @param fmsFormatter the {@code FMSFormatter} defining the format and number of decimals for the value in this field.
	 */
	public FMSDecimalField(FieldMeta fieldMeta, FMSFormatter fmsFormatter) {
		super(fieldMeta);
		this.fmsFormatter =fmsFormatter;
		// The decimals come out of the field length. For example, length 9 with 2 decimals allows
		// 7 integer digits and exactly 2 fraction digits.
		setMaxIntegerDigits(fieldMeta.getFieldLength() - fmsFormatter.getDecimals());
		setMaxFractionDigits(fmsFormatter.getDecimals());
		setMinFractionDigits(fmsFormatter.getDecimals());
		setNullable(true);
	}

	/**
	 * The boxed overloads pass through longValue. A BigDecimal fraction is dropped, and a null
	 * argument throws NullPointerException.
	 */
	public void setValue(BigDecimal value) {
		setValue(value.longValue());
	}

	public void setValue(BigInteger value) {
		setValue(value.longValue());
	}

	public void setValue(Integer value) {
		setValue(value.longValue());
	}

	public void setValue(Long value) {
		setValue(value.longValue());
	}

	public void setValue(Short value) {
		setValue(value.longValue());
	}

	public void setValue(long value) {
		super.setValue(fmsFormatter.format(new Long(value)));
	}

	/**
	 * Parses the displayed text back into the stored whole number through the formatter.
	 */
	public long getLongValue() throws Exception{
		return fmsFormatter.parse(getValue());
	}

	/**
	 * Returns the value as a long.
	 * @return the value as a long
	 * @throws Exception if this value is not an {@code long}.
	 */
	public Long getLong() throws Exception{
		return new Long(getLongValue());
	}
	
	@SuppressWarnings("boxing")

	/**
	 * Returns the value as a {@code BigInteger}. The number of decimals is ignored.
	 * @return the value as a BigInteger
	 * @throws Exception if this value is not an {@code BigInteger}.
	 */
	public BigInteger getBigInteger() throws Exception{
		// Same number as getLongValue, with no scale applied.
		return new BigInteger(String.valueOf(getLongValue()));
	}

	/**
	 * Returns the value as a {@code BigDecimal}. The number of decimals is ignored.
	 */
	@SuppressWarnings("boxing")
	
	public BigDecimal getBigDecimal() throws Exception{
		return new BigDecimal(String.valueOf(getLongValue()));
	}

	/**
	 * Returns the value as a {@code BigDecimal} taking into consideration the real value in the db/dataobject
	 * @return {@code BigDecimal}
	 * @throws Exception if this value is not an {@code BigDecimal}.
	 */
	@SuppressWarnings("boxing")
	public BigDecimal getDisplayValue() throws Exception {
		// Unlike getBigDecimal, this lets the formatter turn the displayed text into a decimal
		// value.
		return fmsFormatter.getDisplayValue(getValue());
	}

	/**
	 * validate checks the value as shown against the digits and decimals this field allows.
	 */
	protected BigDecimal getShownValue() throws Exception {
		return getDisplayValue();
	}
	
	/**
	 * Sets the value as a {@code BigDecimal} taking into consideration the real value in the db/dataobject
	 * @param bigDecimal
	 */
	@SuppressWarnings("boxing")
	public void setDisplayValue(BigDecimal bigDecimal) throws Exception {
		setValue(fmsFormatter.formatDisplayValue(bigDecimal));
	}
 	
	
}
