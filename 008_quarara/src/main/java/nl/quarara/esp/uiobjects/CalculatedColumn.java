package nl.quarara.esp.uiobjects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * An extra column of a chart computed from the totals of two columns of a group, or of one column
 * and a fixed value: column1 + - * / or % (percentage of) column2.
 */
public class CalculatedColumn implements Serializable {
	private static final long serialVersionUID = -1203557217768718427L;
	/** The name to give as column2 to compute with the fixed value. */
	public static final String FIXED_VALUE = "fixed_value";

	private String column1;
	private String operator;
	private String column2;
	private BigDecimal fixedValue;

	/**
	 * @param operator One of "+", "-", "*", "/" and "%"
	 * @param fixedValue The value used when column2 is "fixed_value"
	 */
	public CalculatedColumn(String column1, String operator, String column2, BigDecimal fixedValue) {
		this.column1 = column1;
		this.operator = operator;
		this.column2 = column2;
		this.fixedValue = fixedValue;
	}

	public String getColumn1() {
		return column1;
	}

	public String getColumn2() {
		return column2;
	}

	/**
	 * @param totals The totals of the group by column name
	 * @param select The condition that selects the group
	 * @return The computed value, null when a total is missing or a division is by zero
	 */
	public Object getValue(HashMap totals, String select) {
		BigDecimal a = toDecimal(totals.get(column1));
		BigDecimal b = FIXED_VALUE.equals(column2) ? fixedValue : toDecimal(totals.get(column2));
		if (a == null || b == null)
			return null;
		if ("+".equals(operator))
			return a.add(b);
		if ("-".equals(operator))
			return a.subtract(b);
		if ("*".equals(operator))
			return a.multiply(b);
		if (b.signum() == 0)
			return null;
		if ("%".equals(operator))
			return a.multiply(new BigDecimal(100)).divide(b, 2, BigDecimal.ROUND_HALF_UP);
		return a.divide(b, 2, BigDecimal.ROUND_HALF_UP);
	}

	private static BigDecimal toDecimal(Object value) {
		if (value == null)
			return null;
		if (value instanceof BigDecimal)
			return (BigDecimal) value;
		return new BigDecimal(String.valueOf(value));
	}
}
