/*
 * Describes a persisted script output entry made of five string key parts (application id, source
 * id, type, id and key) plus a value. The value is the only field with a setter. The entry can be
 * copied out as a ScriptOutputDataBean, deleted, or updated from a bean.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface ScriptOutput extends BusinessObject
{
	public static final String	APPLICATION_ID = "applicationId";
	public static final String	ID = "id";
	public static final String	KEY = "key";
	public static final String	SOURCE_ID = "sourceId";
	public static final String	TYPE = "type";
	/**
	 * Methods
	 */
	java.lang.String getApplicationId () throws Exception;
	java.lang.String getSourceId () throws Exception;
	java.lang.String getType () throws Exception;
	java.lang.String getId () throws Exception;
	java.lang.String getKey () throws Exception;
	java.lang.String getValue () throws Exception;
	void setValue (java.lang.String value) throws Exception;
	ScriptOutputDataBean getDataBean () throws Exception;
	ScriptOutputDataBean getScriptOutputDataBean () throws Exception;
	void delete () throws Exception;
	void update (ScriptOutputDataBean dataBean) throws Exception;
}
