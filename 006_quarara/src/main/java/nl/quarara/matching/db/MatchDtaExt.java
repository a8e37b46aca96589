/*
 * Declares a business object with six properties. Match source id, application id, source id and
 * legacy key have only getters, while AB and extendedValues also have setters. The whole record is
 * read as a MatchDtaExtDataBean and written back with update, or removed with delete.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Interface for the business object class.
 */
public interface MatchDtaExt extends BusinessObject {

	/**
	 * The value is aB, the name of the bean field behind getAB and setAB.
	 */
	String AB = "aB";

	String APPLICATION_ID = "applicationId";

	String EXTENDED_VALUES = "extendedValues";

	String LEGACY_KEY = "legacyKey";

	String MATCH_SOURCE_ID = "matchSourceId";

	String SOURCE_ID = "sourceId";

	public int getMatchSourceId() throws Exception;

	public String getApplicationId() throws Exception;

	public String getSourceId() throws Exception;

	public String getAB() throws Exception;

	public String getLegacyKey() throws Exception;

	public String getExtendedValues() throws Exception;

	public void setAB(String _newAB) throws Exception;

	public void setExtendedValues(String _newExtendedValues) throws Exception;

	public MatchDtaExtDataBean getDataBean() throws Exception;

	/**
	 * Returns the DataBean for this object.
	 *
	 * @return the DataBean.
	 */
	public MatchDtaExtDataBean getMatchDtaExtDataBean() throws Exception;

	public void delete() throws Exception;

	public void update(MatchDtaExtDataBean dataBean) throws Exception;
}
