/*
 * Five-part key for a grouping field, holding the same values as GroupingFieldDataBean, which
 * GroupingFieldManager takes for its find, find-or-create and remove methods.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class GroupingFieldPK implements Serializable
{
	private int matchSourceId;
	private String applicationId;
	private String sourceId;
	private String sourceFieldId;
	/**
	 * No defaults are set here, so the strings stay null and matchSourceId stays 0 until set. In
	 * the bean, by contrast, the strings start empty and type starts as "M".
	 */
	private String type;

	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}

	public void setApplicationId(String _applicationId)
	{
		applicationId = _applicationId;
	}

	public void setSourceId(String _sourceId)
	{
		sourceId = _sourceId;
	}

	public void setSourceFieldId(String _sourceFieldId)
	{
		sourceFieldId = _sourceFieldId;
	}

	public void setType(String _type)
	{
		type = _type;
	}

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public String getApplicationId()
	{
		return applicationId;
	}

	public String getSourceId()
	{
		return sourceId;
	}

	public String getSourceFieldId()
	{
		return sourceFieldId;
	}

	public String getType()
	{
		return type;
	}

    private static final long serialVersionUID = 435173520571884822L;

}
