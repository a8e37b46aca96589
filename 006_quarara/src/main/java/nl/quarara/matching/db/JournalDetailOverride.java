/*
 * Declares one journal detail override, keyed by match source, journal and detail type, which
 * carries an account and five dimension strings. The three key parts have getters only, so they
 * are fixed once the object exists, while accountId and dim1 to dim5 can be set. A caller can read
 * a JournalDetailOverrideDataBean, edit it and pass it back through update, or remove the object
 * with delete.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface JournalDetailOverride extends BusinessObject {
	/**
	 * Each constant's value is its getter's name without get and with the first letter lowered,
	 * e.g. getDim3 gives dim3.
	 */
	public final static String MATCH_SOURCE_ID = "matchSourceId";
	public final static String JOURNAL_ID = "journalId";
	public final static String JOURNAL_DETAIL_TYPE = "journalDetailType";
	public final static String ACCOUNT_ID = "accountId";
	public final static String DIM1 = "dim1";
	public final static String DIM2 = "dim2";
	public final static String DIM3 = "dim3";
	public final static String DIM4 = "dim4";
	public final static String DIM5 = "dim5";
	public int getMatchSourceId() throws Exception;
	public long getJournalId() throws Exception;
	public int getJournalDetailType() throws Exception;
	public String getAccountId() throws Exception;
	public String getDim1() throws Exception;
	public String getDim2() throws Exception;
	public String getDim3() throws Exception;
	public String getDim4() throws Exception;
	public String getDim5() throws Exception;
	public void setAccountId(String accountId) throws Exception;
	public void setDim1(String dim1) throws Exception;
	public void setDim2(String dim2) throws Exception;
	public void setDim3(String dim3) throws Exception;
	public void setDim4(String dim4) throws Exception;
	public void setDim5(String dim5) throws Exception;
	public JournalDetailOverrideDataBean getDataBean() throws Exception;
	public JournalDetailOverrideDataBean getJournalDetailOverrideDataBean() throws Exception;
	public void delete() throws Exception;
	public void update(JournalDetailOverrideDataBean dat) throws Exception;
}
