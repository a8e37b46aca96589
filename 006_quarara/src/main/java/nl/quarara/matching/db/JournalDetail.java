/*
 * Interface for one detail line of a journal, identified by match source id, journal id and
 * dissection, none of which has a setter. The account, amount, event type and five dimension
 * strings each have a setter, or can be changed together through update with a
 * JournalDetailDataBean.
 */
package nl.quarara.matching.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

public interface JournalDetail extends BusinessObject
{
	public static final String MATCH_SOURCE_ID = "matchSourceId";
	/**
	 * The journal id is a long, the same type as Journal's id.
	 */
	public static final String JOURNAL_ID = "journalId";
	public static final String DISSECTION = "dissection";
	public static final String ACCOUNT_ID = "accountId";
	public static final String ACCOUNT_TYPE = "accountType";
	/**
	 * ACCOUNT_DESC, AMOUNT_DEBIT and AMOUNT_CREDIT name no getter in this interface and no field
	 * in JournalDetailDataBean, unlike the other constants.
	 */
	public static final String ACCOUNT_DESC = "accountDescription";
	public static final String AMOUNT = "amount";
	public static final String AMOUNT_DEBIT = "amountDebit";
	public static final String AMOUNT_CREDIT = "amountCredit";
	public static final String EVENT_TYPE = "eventType";
	public static final String DIM1 = "dim1";
	public static final String DIM2 = "dim2";
	public static final String DIM3 = "dim3";
	public static final String DIM4 = "dim4";
	public static final String DIM5 = "dim5";

	int getMatchSourceId() throws Exception;

	long getJournalId() throws Exception;

	/**
	 * Dissection is the third key part, passed to JournalDetailManager.create along with the match
	 * source id and journal id.
	 */
	int getDissection() throws Exception;

	String getAccountId() throws Exception;

	int getAccountType() throws Exception;

	BigDecimal getAmount() throws Exception;

	int getEventType() throws Exception;

	String getDim1() throws Exception;

	String getDim2() throws Exception;

	String getDim3() throws Exception;

	String getDim4() throws Exception;

	String getDim5() throws Exception;

	void setAccountId(String accountId) throws Exception;

	void setAccountType(int accountType) throws Exception;

	void setAmount(BigDecimal amount) throws Exception;

	void setEventType(int eventType) throws Exception;

	void setDim1(String dim1) throws Exception;

	void setDim2(String dim2) throws Exception;

	void setDim3(String dim3) throws Exception;

	void setDim4(String dim4) throws Exception;

	void setDim5(String dim5) throws Exception;

	JournalDetailDataBean getDataBean() throws Exception;

	JournalDetailDataBean getJournalDetailDataBean() throws Exception;

	void delete() throws Exception;

	void update(JournalDetailDataBean dataBean) throws Exception;

	/**
	 * JournalDetailDataBean has no state field, so this value is not carried by the bean.
	 */
	int getState() throws Exception;
}
