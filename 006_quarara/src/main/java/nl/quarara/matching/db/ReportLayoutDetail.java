package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

/**
 * This Interface represents the ReportLayoutDetail Business Entity
 */
public interface ReportLayoutDetail extends BusinessObject {
	/**
	 * These names are the property keys used for each column in queries.
	 */
	public static final String MATCH_SOURCE_ID = "matchSourceId";
	public static final String TYPE = "type";
	public static final String LAYOUT = "layout";
	public static final String AB = "aB";
	public static final String SOURCE_FIELD_ID = "sourceFieldId";
	public static final String SEQ_NR = "seqNr";
	public static final String SORTING_ORDER = "sortingOrder";
	public static final String WIDTH = "width";
	public static final String LEVEL_BREAK = "levelBreak";
	public static final String APPEND_DESCRIPTION = "appendDescription";
	public static final String WIDTH_DESCRIPTION = "widthDescription";

	/**
	 * This method retrieves the value of the matchSourceId property in the ReportLayoutDetail table.
	 */
	int getMatchSourceId() throws Exception;

	/**
	 * This method retrieves the value of the type property in the ReportLayoutDetail table.
	 */
	int getType() throws Exception;

	/**
	 * This method retrieves the value of the layout property in the ReportLayoutDetail table.
	 */
	String getLayout() throws Exception;

	/**
	 * This method retrieves the value of the aB property in the ReportLayoutDetail table.
	 */
	String getAB() throws Exception;

	/**
	 * This method retrieves the value of the sourceFieldId property in the ReportLayoutDetail table.
	 */
	String getSourceFieldId() throws Exception;

	/**
	 * This method retrieves the value of the seqNr property in the ReportLayoutDetail table.
	 */
	int getSeqNr() throws Exception;

	/**
	 * This method retrieves the value of the sortingOrder property in the ReportLayoutDetail table.
	 */
	String getSortingOrder() throws Exception;

	/**
	 * This method retrieves the value of the width property in the ReportLayoutDetail table.
	 */
	int getWidth() throws Exception;

	/**
	 * This method retrieves the value of the levelBreak property in the ReportLayoutDetail table.
	 */
	boolean getLevelBreak() throws Exception;

	/**
	 * This method retrieves the value of the appendDescription property in the ReportLayoutDetail table.
	 */
	boolean getAppendDescription() throws Exception;

	/**
	 * This method retrieves the value of the widthDescription property in the ReportLayoutDetail table.
	 */
	int getWidthDescription() throws Exception;

	/**
	 * This method sets the value of the seqNr property in the ReportLayoutDetail table.
	 */
	void setSeqNr(int seqNr) throws Exception;

	/**
	 * This method sets the value of the sortingOrder property in the ReportLayoutDetail table.
	 */
	void setSortingOrder(String sortingOrder) throws Exception;

	/**
	 * This method sets the value of the width property in the ReportLayoutDetail table.
	 */
	void setWidth(int width) throws Exception;

	/**
	 * This method sets the value of the levelBreak property in the ReportLayoutDetail table.
	 */
	void setLevelBreak(boolean levelBreak) throws Exception;

	/**
	 * This method sets the value of the appendDescription property in the ReportLayoutDetail table.
	 */
	void setAppendDescription(boolean appendDescription) throws Exception;

	/**
	 * This method sets the value of the widthDescription property in the ReportLayoutDetail table.
	 */
	void setWidthDescription(int widthDescription) throws Exception;

	/**
	 * This method returns all information of the current ReportLayoutDetail in a ReportLayoutDetailDataBean
	 */
	ReportLayoutDetailDataBean getDataBean() throws Exception;

	/**
	 * This method returns all information of the current ReportLayoutDetail in a ReportLayoutDetailDataBean
	 */
	ReportLayoutDetailDataBean getReportLayoutDetailDataBean() throws Exception;

	/**
	 * This method delete the current ReportLayoutDetail in the ReportLayoutDetail table
	 */
	void delete() throws Exception;

	/**
	 * This method changes the current ReportLayoutDetail in the ReportLayoutDetail table by the information from the
	 * ReportLayoutDetailDataBean
	 */
	void update(ReportLayoutDetailDataBean dataBean) throws Exception;

	/**
	 * Retrieves the SourceField this detail refers to within the given match source.
	 */
	SourceField retrieveSourceField(MatchSource aMatchSource) throws Exception;
}
