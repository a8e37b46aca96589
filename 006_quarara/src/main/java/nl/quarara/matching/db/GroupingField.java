/*
 * Interface for a grouping field identified by match source, application, source, source field and
 * type. It has getters only, and changes go through update with a GroupingFieldDataBean.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface GroupingField extends BusinessObject
{
	/**
	 * Each constant's value equals the name of the matching GroupingFieldDataBean field.
	 */
	public static final String MATCH_SOURCE_ID = "matchSourceId";
	public static final String APPLICATION_ID = "applicationId";
	public static final String SOURCE_ID = "sourceId";
	public static final String SOURCE_FIELD_ID = "sourceFieldId";
	public static final String TYPE = "type";

	int getMatchSourceId() throws Exception;

	String getApplicationId() throws Exception;

	String getSourceId() throws Exception;

	String getSourceFieldId() throws Exception;

	String getType() throws Exception;

	GroupingFieldDataBean getDataBean() throws Exception;

	GroupingFieldDataBean getGroupingFieldDataBean() throws Exception;

	void delete() throws Exception;

	void update(GroupingFieldDataBean dataBean) throws Exception;
}
