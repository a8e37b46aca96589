/*
 * Serializable carrier for the five values of a grouping field, which are also the five parts of
 * GroupingFieldPK.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class GroupingFieldDataBean implements Serializable
{
	protected int matchSourceId = 0;
	protected String applicationId = "";
	protected String sourceId = "";
	protected String sourceFieldId = "";
	/**
	 * Unlike the other string fields, which start empty, type starts as "M", so a bean built
	 * without setType still has a non-empty type.
	 */
	protected String type = "M";
    private static final long serialVersionUID = -6990914550280674542L;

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
}
