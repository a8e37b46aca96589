/*
 * Serializable holder for five values that together identify one record: an int source id plus
 * application, source, legacy key and source-field strings, each set and read through a plain
 * setter and getter.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class MatchDtaVerPK implements Serializable
{

	/**
	 * Stays 0, and the four strings stay null, until the matching setter is called; nothing is
	 * checked or converted on the way in.
	 */
	private int matchSourceId;

	private String applicationId;

	private String sourceId;

	private String legacyKey;

	private String sourceFieldId;

	public void setMatchSourceId( int _matchSourceId )
	{
		matchSourceId = _matchSourceId;
	}

	public void setApplicationId( String _applicationId )
	{
		applicationId = _applicationId;
	}

	public void setSourceId( String _sourceId )
	{
		sourceId = _sourceId;
	}

	public void setLegacyKey( String _legacyKey )
	{
		legacyKey = _legacyKey;
	}

	public void setSourceFieldId( String _sourceFieldId )
	{
		sourceFieldId = _sourceFieldId;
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

	public String getLegacyKey()
	{
		return legacyKey;
	}

	public String getSourceFieldId()
	{
		return sourceFieldId;
	}

}
