/*
 * Describes a persisted source record identified by application id and id. Its single and multiple
 * descriptions can be set one at a time or replaced through update with a SourceDataBean.
 * getDescriptionLong has no setter and no matching field in SourceDataBean, so it cannot be set
 * through the bean.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface Source extends BusinessObject
{
	public static final String	APPLICATION_ID = "applicationId";
	public static final String	DESCRIPTION_MULTIPLE = "descriptionMultiple";
	public static final String	DESCRIPTION_SINGLE = "descriptionSingle";
	public static final String	ID = "id";
	public static final String	DESCRIPTION_LONG = "descriptionLong";
	/**
	 * Methods
	 */
	java.lang.String getApplicationId () throws Exception;
	java.lang.String getId () throws Exception;
	java.lang.String getDescriptionSingle () throws Exception;
	java.lang.String getDescriptionMultiple () throws Exception;
	void setDescriptionSingle (java.lang.String descriptionSingle) throws Exception;
	void setDescriptionMultiple (java.lang.String descriptionMultiple) throws Exception;
	SourceDataBean getDataBean () throws Exception;
	SourceDataBean getSourceDataBean () throws Exception;
	void delete () throws Exception;
	void update (SourceDataBean dataBean) throws Exception;
	java.lang.String getDescriptionLong () throws Exception;
}
