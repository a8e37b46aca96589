/*
 * Carries the VAT figures for one budget and VAT code between callers, through a setter and a
 * getter for each field. No constructor is declared, so every field starts as null until its
 * setter is called.
 */
package nl.quarara.fms.common.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class BCFDataBean implements Serializable {
	/**
	 * The percentage is the only numeric field, so arithmetic on the amounts below needs them
	 * parsed from their string form first.
	 */
	private BigDecimal percentage;
	/**
	 * Each amount is kept as a string, so its formatting and parsing are left to the code that
	 * sets and reads it.
	 */
	private String vatAmount;
	private String budget;
	private String vatCode;
	private String alternativeVatAmount;
	private String baseAmount;
	private String amountNotReturnable;
	private String amount;

	
	public String getAlternativeVatAmount() {
		return alternativeVatAmount;
	}
	public void setAlternativeVatAmount(String alternativeVatAmount) {
		this.alternativeVatAmount = alternativeVatAmount;
	}
	public String getAmountNotReturnable() {
		return amountNotReturnable;
	}
	public void setAmountNotReturnable(String amountNotReturnable) {
		this.amountNotReturnable = amountNotReturnable;
	}
	public String getBaseAmount() {
		return baseAmount;
	}
	public void setBaseAmount(String baseAmount) {
		this.baseAmount = baseAmount;
	}
	public String getBudget() {
		return budget;
	}
	public void setBudget(String budget) {
		this.budget = budget;
	}
	public BigDecimal getPercentage() {
		return percentage;
	}
	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}
	public String getVatAmount() {
		return vatAmount;
	}
	public void setVatAmount(String vatAmount) {
		this.vatAmount = vatAmount;
	}
	public String getVatCode() {
		return vatCode;
	}
	public void setVatCode(String vatCode) {
		this.vatCode = vatCode;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getAmount() {
		return amount;
	}
}
