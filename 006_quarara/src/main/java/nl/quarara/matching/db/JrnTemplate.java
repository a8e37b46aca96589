/*
 * Declares a template keyed by match source and event type. It holds five account roles, debit,
 * credit, accept, accept price and accept rate, each as an account string plus five dimension
 * strings. That gives 30 editable strings besides the two key values, which have getters only. A
 * caller can also move values through a JrnTemplateDataBean with getDataBean and update, or
 * through String arrays chosen by an int index with getValues and setValues. Every method declares
 * throws Exception, so each call must catch or rethrow it.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface JrnTemplate extends BusinessObject {
	/**
	 * Each constant's value is its getter's name without get and with the first letter lowered,
	 * e.g. getAccountAcceptRateDim5 gives accountAcceptRateDim5; this pattern holds for all 32
	 * constants.
	 */
	public final static String MATCH_SOURCE_ID = "matchSourceId";
	public final static String EVENT_TYPE = "eventType";
	/**
	 * Debit role: the account followed by its five dimension names, the same six-part shape that
	 * the other four roles repeat.
	 */
	public final static String ACCOUNT_DEBIT = "accountDebit";
	public final static String ACCOUNT_DEBIT_DIM1 = "accountDebitDim1";
	public final static String ACCOUNT_DEBIT_DIM2 = "accountDebitDim2";
	public final static String ACCOUNT_DEBIT_DIM3 = "accountDebitDim3";
	public final static String ACCOUNT_DEBIT_DIM4 = "accountDebitDim4";
	public final static String ACCOUNT_DEBIT_DIM5 = "accountDebitDim5";
	/**
	 * Credit role, with the same six-part layout as debit.
	 */
	public final static String ACCOUNT_CREDIT = "accountCredit";
	public final static String ACCOUNT_CREDIT_DIM1 = "accountCreditDim1";
	public final static String ACCOUNT_CREDIT_DIM2 = "accountCreditDim2";
	public final static String ACCOUNT_CREDIT_DIM3 = "accountCreditDim3";
	public final static String ACCOUNT_CREDIT_DIM4 = "accountCreditDim4";
	public final static String ACCOUNT_CREDIT_DIM5 = "accountCreditDim5";
	/**
	 * Accept role, again an account plus five dimensions.
	 */
	public final static String ACCOUNT_ACCEPT = "accountAccept";
	public final static String ACCOUNT_ACCEPT_DIM1 = "accountAcceptDim1";
	public final static String ACCOUNT_ACCEPT_DIM2 = "accountAcceptDim2";
	public final static String ACCOUNT_ACCEPT_DIM3 = "accountAcceptDim3";
	public final static String ACCOUNT_ACCEPT_DIM4 = "accountAcceptDim4";
	public final static String ACCOUNT_ACCEPT_DIM5 = "accountAcceptDim5";
	/**
	 * Accept price role; its names insert Price between Accept and the dimension number, e.g.
	 * accountAcceptPriceDim2, so they stay distinct from the plain accept role's names.
	 */
	public final static String ACCOUNT_ACCEPT_PRICE = "accountAcceptPrice";
	public final static String ACCOUNT_ACCEPT_PRICE_DIM1 = "accountAcceptPriceDim1";
	public final static String ACCOUNT_ACCEPT_PRICE_DIM2 = "accountAcceptPriceDim2";
	public final static String ACCOUNT_ACCEPT_PRICE_DIM3 = "accountAcceptPriceDim3";
	public final static String ACCOUNT_ACCEPT_PRICE_DIM4 = "accountAcceptPriceDim4";
	public final static String ACCOUNT_ACCEPT_PRICE_DIM5 = "accountAcceptPriceDim5";
	/**
	 * Accept rate role, the last of the five, built the same way with Rate, e.g.
	 * accountAcceptRateDim1.
	 */
	public final static String ACCOUNT_ACCEPT_RATE = "accountAcceptRate";
	public final static String ACCOUNT_ACCEPT_RATE_DIM1 = "accountAcceptRateDim1";
	public final static String ACCOUNT_ACCEPT_RATE_DIM2 = "accountAcceptRateDim2";
	public final static String ACCOUNT_ACCEPT_RATE_DIM3 = "accountAcceptRateDim3";
	public final static String ACCOUNT_ACCEPT_RATE_DIM4 = "accountAcceptRateDim4";
	public final static String ACCOUNT_ACCEPT_RATE_DIM5 = "accountAcceptRateDim5";
	/**
	 * The two key values come back as int; all other getters return String.
	 */
	public int getMatchSourceId() throws Exception;
	public int getEventType() throws Exception;
	public String getAccountDebit() throws Exception;
	public String getAccountDebitDim1() throws Exception;
	public String getAccountDebitDim2() throws Exception;
	public String getAccountDebitDim3() throws Exception;
	public String getAccountDebitDim4() throws Exception;
	public String getAccountDebitDim5() throws Exception;
	public String getAccountCredit() throws Exception;
	public String getAccountCreditDim1() throws Exception;
	public String getAccountCreditDim2() throws Exception;
	public String getAccountCreditDim3() throws Exception;
	public String getAccountCreditDim4() throws Exception;
	public String getAccountCreditDim5() throws Exception;
	public String getAccountAccept() throws Exception;
	public String getAccountAcceptDim1() throws Exception;
	public String getAccountAcceptDim2() throws Exception;
	public String getAccountAcceptDim3() throws Exception;
	public String getAccountAcceptDim4() throws Exception;
	public String getAccountAcceptDim5() throws Exception;
	public String getAccountAcceptPrice() throws Exception;
	public String getAccountAcceptPriceDim1() throws Exception;
	public String getAccountAcceptPriceDim2() throws Exception;
	public String getAccountAcceptPriceDim3() throws Exception;
	public String getAccountAcceptPriceDim4() throws Exception;
	public String getAccountAcceptPriceDim5() throws Exception;
	public String getAccountAcceptRate() throws Exception;
	public String getAccountAcceptRateDim1() throws Exception;
	public String getAccountAcceptRateDim2() throws Exception;
	public String getAccountAcceptRateDim3() throws Exception;
	public String getAccountAcceptRateDim4() throws Exception;
	public String getAccountAcceptRateDim5() throws Exception;
	/**
	 * Setters cover only the 30 role strings, so matchSourceId and eventType cannot be changed
	 * through this interface.
	 */
	public void setAccountDebit(String accountDebit) throws Exception;
	public void setAccountDebitDim1(String accountDebitDim1) throws Exception;
	public void setAccountDebitDim2(String accountDebitDim2) throws Exception;
	public void setAccountDebitDim3(String accountDebitDim3) throws Exception;
	public void setAccountDebitDim4(String accountDebitDim4) throws Exception;
	public void setAccountDebitDim5(String accountDebitDim5) throws Exception;
	public void setAccountCredit(String accountCredit) throws Exception;
	public void setAccountCreditDim1(String accountCreditDim1) throws Exception;
	public void setAccountCreditDim2(String accountCreditDim2) throws Exception;
	public void setAccountCreditDim3(String accountCreditDim3) throws Exception;
	public void setAccountCreditDim4(String accountCreditDim4) throws Exception;
	public void setAccountCreditDim5(String accountCreditDim5) throws Exception;
	public void setAccountAccept(String accountAccept) throws Exception;
	public void setAccountAcceptDim1(String accountAcceptDim1) throws Exception;
	public void setAccountAcceptDim2(String accountAcceptDim2) throws Exception;
	public void setAccountAcceptDim3(String accountAcceptDim3) throws Exception;
	public void setAccountAcceptDim4(String accountAcceptDim4) throws Exception;
	public void setAccountAcceptDim5(String accountAcceptDim5) throws Exception;
	public void setAccountAcceptPrice(String accountAcceptPrice) throws Exception;
	public void setAccountAcceptPriceDim1(String accountAcceptPriceDim1) throws Exception;
	public void setAccountAcceptPriceDim2(String accountAcceptPriceDim2) throws Exception;
	public void setAccountAcceptPriceDim3(String accountAcceptPriceDim3) throws Exception;
	public void setAccountAcceptPriceDim4(String accountAcceptPriceDim4) throws Exception;
	public void setAccountAcceptPriceDim5(String accountAcceptPriceDim5) throws Exception;
	public void setAccountAcceptRate(String accountAcceptRate) throws Exception;
	public void setAccountAcceptRateDim1(String accountAcceptRateDim1) throws Exception;
	public void setAccountAcceptRateDim2(String accountAcceptRateDim2) throws Exception;
	public void setAccountAcceptRateDim3(String accountAcceptRateDim3) throws Exception;
	public void setAccountAcceptRateDim4(String accountAcceptRateDim4) throws Exception;
	public void setAccountAcceptRateDim5(String accountAcceptRateDim5) throws Exception;
	/**
	 * Gives the template's values as a JrnTemplateDataBean, the type that update also accepts, so
	 * a caller can read one, change fields and pass it back.
	 */
	public JrnTemplateDataBean getDataBean() throws Exception;
	/**
	 * Has the same return type as getDataBean, so either result can feed update.
	 */
	public JrnTemplateDataBean getJrnTemplateDataBean() throws Exception;
	public void delete() throws Exception;
	public void update(JrnTemplateDataBean dat) throws Exception;
	/**
	 * Reads values as a String array chosen by idx; the valid indices and the array's order are
	 * fixed by the implementing class, so check that class before relying on a position.
	 */
	public String[] getValues(int idx) throws Exception;
	/**
	 * Counterpart of getValues for the same idx, taking the array as beachtemplate; read the
	 * implementing class for the expected length before passing one in.
	 */
	public void setValues(int idx, String[] beachtemplate) throws Exception;
	/**
	 * Returns only a boolean; what counts as having accounts is decided by the implementing class.
	 */
	public boolean hasAccounts() throws Exception;
}
