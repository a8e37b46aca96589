/*
 * Describes a user button definition identified by a long objId, which has only a getter. The
 * match source id, label, script id, usage and tooltip can each be set, or all replaced through
 * update with a UserButtonDefinitionDataBean. Unlike in Tolerance, the match source id here is not
 * part of the key and can change.
 */
package nl.quarara.matching.db;

public interface UserButtonDefinition extends nl.quarara.jsql.BusinessObject {

	public final static java.lang.String LABEL = "label";

	public final static java.lang.String MATCH_SOURCE_ID = "matchSourceId";

	public final static java.lang.String OBJ_ID = "objId";

	public final static java.lang.String SCRIPT_ID = "scriptId";

	public final static java.lang.String USAGE = "usage";

    public final static java.lang.String TOOLTIP = "tooltip";

	/**
	 * UserButtonDefinitionDataBean has no objId field, so the bean returned by getDataBean does
	 * not carry the id.
	 */
	public long getObjId() throws Exception;

	public int getMatchSourceId() throws Exception;

	public java.lang.String getLabel() throws Exception;

	public java.lang.String getScriptId() throws Exception;

	public int getUsage() throws Exception;

    public java.lang.String getTooltip() throws Exception;

	public void setMatchSourceId(int matchSourceId) throws Exception;

	public void setLabel(java.lang.String label) throws Exception;

	public void setScriptId(java.lang.String scriptId) throws Exception;

	public void setUsage(int usage) throws Exception;

    public void setTooltip(java.lang.String tooltip) throws Exception;

	public nl.quarara.matching.db.UserButtonDefinitionDataBean getDataBean() throws Exception;

	public nl.quarara.matching.db.UserButtonDefinitionDataBean getUserButtonDefinitionDataBean() throws Exception;

	public void delete() throws Exception;

	public void update(nl.quarara.matching.db.UserButtonDefinitionDataBean dataBean) throws Exception;

}
