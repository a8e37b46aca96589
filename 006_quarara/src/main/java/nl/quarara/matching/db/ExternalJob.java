/*
 * Interface for an external job keyed by match source id and type, where setParameters is the only
 * setter and update takes a whole ExternalJobDataBean.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface ExternalJob extends BusinessObject
{
	/**
	 * Each constant's value equals the name of the matching ExternalJobDataBean field.
	 */
	public static final String MATCH_SOURCE_ID = "matchSourceId";
	public static final String TYPE = "type";
	public static final String PARAMETERS = "parameters";

	int getMatchSourceId() throws Exception;

	int getType() throws Exception;

	String getParameters() throws Exception;

	void setParameters(String parameters) throws Exception;

	ExternalJobDataBean getDataBean() throws Exception;

	ExternalJobDataBean getExternalJobDataBean() throws Exception;

	void delete() throws Exception;

	void update(ExternalJobDataBean dataBean) throws Exception;

}
