/*
 * Plain serializable carrier for an external job's match source id, type and parameter string,
 * passed to and from ExternalJob and ExternalJobManager.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class ExternalJobDataBean implements Serializable
{
	protected int matchSourceId = 0;
	protected int type = 0;
	/**
	 * Starts as an empty string, not null, so a fresh bean's parameters can be read without a null
	 * check.
	 */
	protected String parameters = "";
    private static final long serialVersionUID = -8176466680951928074L;

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public int getType()
	{
		return type;
	}

	public String getParameters()
	{
		return parameters;
	}

	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}

	public void setType(int _type)
	{
		type = _type;
	}

	public void setParameters(String _parameters)
	{
		parameters = _parameters;
	}
}
