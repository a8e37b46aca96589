package nl.quarara.fms.common.beans;

import java.io.Serializable;

/**
 * The budget amounts of one set of dimensions in the eight columns of the settings, as text; a
 * column without a column code has none (null).
 */
public class BudgetBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String[] amounts = new String[8];

	public BudgetBean() {
	}

	/**
	 * Column 1 to 8.
	 */
	public void setAmount(int column, String amount) {
		amounts[column - 1] = amount;
	}

	public String getAmount1() {
		return amounts[0];
	}

	public String getAmount2() {
		return amounts[1];
	}

	public String getAmount3() {
		return amounts[2];
	}

	public String getAmount4() {
		return amounts[3];
	}

	public String getAmount5() {
		return amounts[4];
	}

	public String getAmount6() {
		return amounts[5];
	}

	public String getAmount7() {
		return amounts[6];
	}

	public String getAmount8() {
		return amounts[7];
	}
}
