package nl.quarara.fms.common.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The budget amounts of one set of dimensions in the eight columns of the settings.
 */
public class BudgetBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal[] amounts = new BigDecimal[8];

	public BudgetBean() {
		for (int i = 0; i < amounts.length; i++) {
			amounts[i] = new BigDecimal(0);
		}
	}

	/**
	 * Column 1 to 8.
	 */
	public void setAmount(int column, BigDecimal amount) {
		amounts[column - 1] = amount == null ? new BigDecimal(0) : amount;
	}

	public BigDecimal getAmount1() {
		return amounts[0];
	}

	public BigDecimal getAmount2() {
		return amounts[1];
	}

	public BigDecimal getAmount3() {
		return amounts[2];
	}

	public BigDecimal getAmount4() {
		return amounts[3];
	}

	public BigDecimal getAmount5() {
		return amounts[4];
	}

	public BigDecimal getAmount6() {
		return amounts[5];
	}

	public BigDecimal getAmount7() {
		return amounts[6];
	}

	public BigDecimal getAmount8() {
		return amounts[7];
	}
}
