/*
 * Describes a persisted field definition within a source, identified by application id, source id
 * and id. It holds a description and a short description, a type name, a length, a decimal count,
 * and a return flag with a return field name. Every part except the three identifying ones has a
 * setter. The whole record can be copied to, or updated from, a SourceFieldDataBean.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface SourceField extends BusinessObject
{
	public static final String	APPLICATION_ID = "applicationId";
	public static final String	DECIMALS = "decimals";
	public static final String	DESCRIPTION = "description";
	public static final String	DESCRIPTION_SHORT = "descriptionShort";
	public static final String	ID = "id";
	public static final String	LENGTH = "length";
	public static final String	RETURN_FIELD = "returnField";
	public static final String	RETURN_VALUE = "returnValue";
	public static final String	SOURCE_ID = "sourceId";
	public static final String	TYPE = "type";
	/**
	 * Methods
	 */
	java.lang.String getApplicationId () throws Exception;
	java.lang.String getSourceId () throws Exception;
	java.lang.String getId () throws Exception;
	java.lang.String getDescription () throws Exception;
	java.lang.String getDescriptionShort () throws Exception;
	java.lang.String getType () throws Exception;
	/**
	 * Length and decimals are ints and default to 0 in SourceFieldDataBean.
	 */
	int getLength () throws Exception;
	int getDecimals () throws Exception;
	boolean getReturnValue () throws Exception;
	java.lang.String getReturnField () throws Exception;
	void setDescription (java.lang.String description) throws Exception;
	void setDescriptionShort (java.lang.String descriptionShort) throws Exception;
	void setType (java.lang.String type) throws Exception;
	void setLength (int length) throws Exception;
	void setDecimals (int decimals) throws Exception;
	void setReturnValue (boolean returnValue) throws Exception;
	void setReturnField (java.lang.String returnField) throws Exception;
	SourceFieldDataBean getDataBean () throws Exception;
	SourceFieldDataBean getSourceFieldDataBean () throws Exception;
	void delete () throws Exception;
	void update (SourceFieldDataBean dataBean) throws Exception;
	/**
	 * Both checks take a MatchSource and answer for this field in the context of that source.
	 * Their rules are not defined in this interface.
	 */
	boolean hasDescription (MatchSource matchSource) throws Exception;
	boolean isCrednr (MatchSource matchSource) throws Exception;
}
