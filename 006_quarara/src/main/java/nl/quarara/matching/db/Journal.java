/*
 * Interface for a journal identified by a long id. The id and match source id have no setters
 * while the other fields do, and update takes a whole JournalDataBean.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface Journal extends BusinessObject
{
	public static final String ID = "id";
	public static final String BATCH_ID = "batchId";
	public static final String BOOK_YEAR = "bookYear";
	public static final String BOOK_PERIOD = "bookPeriod";
	public static final String NOTE = "note";
	public static final String MATCH_SOURCE_ID = "matchSourceId";
	public static final String STATE = "state";

	int getMatchSourceId() throws Exception;

	long getId() throws Exception;

	/**
	 * Held as a long, the same type as FinancialBatch's id.
	 */
	long getBatchId() throws Exception;

	int getBookYear() throws Exception;

	int getBookPeriod() throws Exception;

	String getNote() throws Exception;

	int getState() throws Exception;

	void setBatchId(long batchId) throws Exception;

	void setBookYear(int bookYear) throws Exception;

	void setBookPeriod(int bookPeriod) throws Exception;

	void setNote(String note) throws Exception;

	void setState(int state) throws Exception;

	JournalDataBean getDataBean() throws Exception;

	JournalDataBean getJournalDataBean() throws Exception;

	void delete() throws Exception;

	void update(JournalDataBean dataBean) throws Exception;

	/**
	 * JournalDataBean has no field for this value, so it is not part of the bean returned by
	 * getDataBean.
	 */
	void setTransientData(String transientData) throws Exception;

	String getTransientData() throws Exception;
}
