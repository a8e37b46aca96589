/*
 * Holds four values, an int matchSourceId and the strings applicationId, sourceId and legacyKey,
 * as a serializable holder with one setter and one getter each and no checks. It declares no
 * equals or hashCode, so two instances with the same four values count as equal only when they are
 * the same object.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class MatchDtaExtPK implements Serializable 
{
	/**
	 * Starts at 0, and the three strings start as null, until the setters run.
	 */
	private int matchSourceId;

	private String applicationId;

	private String sourceId;

	private String legacyKey;

    /**
     * Set matchSourceId
     */
    
	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}

	
    /**
     * Set applicationId
     */
    
	public void setApplicationId(String _applicationId)
	{
		applicationId = _applicationId;
	}

	
    /**
     * Set sourceId
     */
    
	public void setSourceId(String _sourceId)
	{
		sourceId = _sourceId;
	}

	
    /**
     * Set legacyKey
     */
    
	public void setLegacyKey(String _legacyKey)
	{
		legacyKey = _legacyKey;
	}

    /**
     * Get matchSourceId
     */
    
	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	
    /**
     * Get applicationId
     */
    
	public String getApplicationId()
	{
		return applicationId;
	}

	
    /**
     * Get sourceId
     */
    
	public String getSourceId()
	{
		return sourceId;
	}

	
    /**
     * Get legacyKey
     */
    
	public String getLegacyKey()
	{
		return legacyKey;
	}

}
