package nl.quarara.matching.db;

import java.util.Collection;

import nl.quarara.jsql.BusinessObject;

/**
 * This Interface represents the ReportLayoutHeader Business Entity
 */
public interface ReportLayoutHeader extends BusinessObject {
	/**
	 * Property keys for the header. matchSourceId, type and layout form the key shared with the
	 * detail rows.
	 */
	public static final String MATCH_SOURCE_ID = "matchSourceId";
	public static final String TYPE = "type";
	public static final String LAYOUT = "layout";
	public static final String DESCRIPTION = "description";
	public static final String LANDSCAPE = "landscape";
	public static final String PRINT_TOTAL = "printTotal";

	/**
	 * This method retrieves the value of the matchSourceId property in the ReportLayoutHeader table.
	 */
	int getMatchSourceId() throws Exception;

	/**
	 * This method retrieves the value of the type property in the ReportLayoutHeader table.
	 */
	int getType() throws Exception;

	/**
	 * This method retrieves the value of the layout property in the ReportLayoutHeader table.
	 */
	String getLayout() throws Exception;

	/**
	 * This method retrieves the value of the description property in the ReportLayoutHeader table.
	 */
	String getDescription() throws Exception;

	/**
	 * This method retrieves the value of the landscape property in the ReportLayoutHeader table.
	 */
	boolean getLandscape() throws Exception;

	/**
	 * This method retrieves the value of the printTotal property in the ReportLayoutHeader table.
	 */
	boolean getPrintTotal() throws Exception;

	/**
	 * This method sets the value of the description property in the ReportLayoutHeader table.
	 */
	void setDescription(String description) throws Exception;

	/**
	 * This method sets the value of the landscape property in the ReportLayoutHeader table.
	 */
	void setLandscape(boolean landscape) throws Exception;

	/**
	 * This method sets the value of the printTotal property in the ReportLayoutHeader table.
	 */
	void setPrintTotal(boolean printTotal) throws Exception;

	/**
	 * This method returns all information of the current ReportLayoutHeader in a ReportLayoutHeaderDataBean
	 */
	ReportLayoutHeaderDataBean getDataBean() throws Exception;

	/**
	 * This method returns all information of the current ReportLayoutHeader in a ReportLayoutHeaderDataBean
	 */
	ReportLayoutHeaderDataBean getReportLayoutHeaderDataBean() throws Exception;

	/**
	 * This method delete the current ReportLayoutHeader in the ReportLayoutHeader table
	 */
	void delete() throws Exception;

	/**
	 * This method changes the current ReportLayoutHeader in the ReportLayoutHeader table by the information from the
	 * ReportLayoutHeaderDataBean
	 */
	void update(ReportLayoutHeaderDataBean dataBean) throws Exception;

	/**
	 * 
	 * @return Collection of ReportLayoutDetail objects connected to this object.
	 * @throws Exception
	 */
	Collection<ReportLayoutDetail> getReportLayoutDetails() throws Exception;

	/**
	 * Builds the ordering for the given match source from this layout's details.
	 */
	String getOrdering(MatchSource aMatchSource, boolean ascending) throws Exception;

	/**
	 * Returns the number of description fields in this layout.
	 */
	int getNrOfDescriptionFields() throws Exception;
}
