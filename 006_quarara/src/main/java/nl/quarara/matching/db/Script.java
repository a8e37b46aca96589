/*
 * Describes a persisted script record identified by application id, source id, type and id.
 * Description and command are the only fields with setters. The record can be copied out as a
 * ScriptDataBean, deleted, or updated from a bean.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface Script extends BusinessObject
{
	public static final String	APPLICATION_ID = "applicationId";
	public static final String	DESCRIPTION = "description";
	public static final String	ID = "id";
	public static final String	SOURCE_ID = "sourceId";
	public static final String	TYPE = "type";
	public static final String	COMMAND = "command";
	/**
	 * Methods
	 */
	java.lang.String getApplicationId () throws Exception;
	java.lang.String getSourceId () throws Exception;
	java.lang.String getType () throws Exception;
	java.lang.String getId () throws Exception;
	java.lang.String getDescription () throws Exception;
	java.lang.String getCommand () throws Exception;
	void setDescription (java.lang.String description) throws Exception;
	void setCommand (java.lang.String command) throws Exception;
	ScriptDataBean getDataBean () throws Exception;
	ScriptDataBean getScriptDataBean () throws Exception;
	void delete () throws Exception;
	void update (ScriptDataBean dataBean) throws Exception;
}
