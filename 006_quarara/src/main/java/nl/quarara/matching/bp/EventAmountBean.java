/*
 * Holds the amounts booked on an event as nullable BigDecimal fields with plain getters and
 * setters, and derives one closing amount from all of them. The end amount is computed on demand
 * from the nine stored fields, so the class is only consistent once every field has been set.
 */
package nl.quarara.matching.bp;

import java.io.Serializable;
import java.math.BigDecimal;

public class EventAmountBean implements Serializable {
	private static final long serialVersionUID = -3121457485369033501L;

	private BigDecimal beginAmount;

	private BigDecimal createAmountDebit;

	private BigDecimal createAmountCredit;

	private BigDecimal automaticMatchAmount;

	private BigDecimal manualMatchAmount;

	private BigDecimal acceptedAmount;

	private BigDecimal updateAcceptedPrice;

	private BigDecimal updateAcceptedRate;

	private BigDecimal amountWrittenOff;

	public BigDecimal getBeginAmount() {
		return beginAmount;
	}

	public void setBeginAmount(BigDecimal beginAmount) {
		this.beginAmount = beginAmount;
	}

	public BigDecimal getCreateAmountDebit() {
		return createAmountDebit;
	}

	public void setCreateAmountDebit(BigDecimal createAmountDebit) {
		this.createAmountDebit = createAmountDebit;
	}

	public BigDecimal getCreateAmountCredit() {
		return createAmountCredit;
	}

	public void setCreateAmountCredit(BigDecimal createAmountCredit) {
		this.createAmountCredit = createAmountCredit;
	}

	public BigDecimal getAutomaticMatchAmount() {
		return automaticMatchAmount;
	}

	public void setAutomaticMatchAmount(BigDecimal automaticMatchAmount) {
		this.automaticMatchAmount = automaticMatchAmount;
	}

	public BigDecimal getManualMatchAmount() {
		return manualMatchAmount;
	}

	public void setManualMatchAmount(BigDecimal manualMatchAmount) {
		this.manualMatchAmount = manualMatchAmount;
	}

	public BigDecimal getAcceptedAmount() {
		return acceptedAmount;
	}

	public void setAcceptedAmount(BigDecimal acceptedAmount) {
		this.acceptedAmount = acceptedAmount;
	}

	public BigDecimal getUpdateAcceptedPrice() {
		return updateAcceptedPrice;
	}

	public void setUpdateAcceptedPrice(BigDecimal updateAcceptedPrice) {
		this.updateAcceptedPrice = updateAcceptedPrice;
	}

	public BigDecimal getUpdateAcceptedRate() {
		return updateAcceptedRate;
	}

	public void setUpdateAcceptedRate(BigDecimal updateAcceptedRate) {
		this.updateAcceptedRate = updateAcceptedRate;
	}

	public BigDecimal getAmountWrittenOff() {
		return amountWrittenOff;
	}

	public void setAmountWrittenOff(BigDecimal amountWrittenOff) {
		this.amountWrittenOff = amountWrittenOff;
	}

	/**
	 * Adds the begin amount and both created amounts, then subtracts the two match amounts, the
	 * accepted amount, both accepted updates and the written-off amount. Debit and credit are both
	 * added, so any sign difference must already be in the values. Example: begin 100, credit 50,
	 * debit 20, automatic match 30, all others 0, gives 100 + 50 + 20 - 30 = 140. A null in any
	 * field throws a NullPointerException.
	 */
	public BigDecimal getEndAmount() {
		return beginAmount.add(createAmountCredit).add(createAmountDebit).subtract(automaticMatchAmount).subtract(manualMatchAmount).subtract(acceptedAmount).subtract(updateAcceptedPrice).subtract(updateAcceptedRate).subtract(amountWrittenOff);
	}
}
