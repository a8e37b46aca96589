/*
 * Interface for a financial batch identified by a long id. The id has no setter, while the other
 * fields can be changed one at a time or together through update with a FinancialBatchDataBean.
 */
package nl.quarara.matching.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

public interface FinancialBatch extends BusinessObject
{
	public static final String ID = "id";
	public static final String DESCRIPTION = "description";
	public static final String STATE = "state";
	public static final String MATCH_SOURCE_ID = "matchSourceId";
	public static final String BOOK_YEAR = "bookYear";
	public static final String BOOK_PERIOD = "bookPeriod";
	public static final String NR_OF_JOURNALS = "nrOfJournals";

	long getId() throws Exception;

	String getDescription() throws Exception;

	int getState() throws Exception;

	int getMatchSourceId() throws Exception;

	int getBookYear() throws Exception;

	int getBookPeriod() throws Exception;
	
	long getNrOfJournals() throws Exception;

	void setDescription(String description) throws Exception;

	void setState(int state) throws Exception;

	void setMatchSourceId(int matchSourceId) throws Exception;

	void setBookYear(int bookYear) throws Exception;

	void setBookPeriod(int bookPeriod) throws Exception;

	void setNrOfJournals(long nrOfJournals) throws Exception;

	FinancialBatchDataBean getDataBean() throws Exception;

	FinancialBatchDataBean getFinancialBatchDataBean() throws Exception;

	void delete() throws Exception;

	void update(FinancialBatchDataBean dataBean) throws Exception;

	/**
	 * FinancialBatchDataBean has no debit or credit fields, so these totals are not carried by the
	 * bean and are read only from this object.
	 */
	BigDecimal getTotalDebit() throws Exception;

	BigDecimal getTotalCredit() throws Exception;
}
