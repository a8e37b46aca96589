/*
 * Two-part key of match source id and type that ExternalJobManager takes to find, find-or-create
 * or remove a job; both fields start at 0.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class ExternalJobPK implements Serializable
{
	private int matchSourceId;
	private int type;

	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}

	public void setType(int _type)
	{
		type = _type;
	}

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public int getType()
	{
		return type;
	}

    private static final long serialVersionUID = 1005991919185788344L;

}
