/*
 * Serializable bean for the six MatchDtaExt values, with setters for all of them, including those
 * MatchDtaExt only reads. The int starts at 0 and every string at an empty string, and setters
 * store values unchecked.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * Data class for MatchDtaExt objects. 
 */
public class MatchDtaExtDataBean  implements Serializable {
	
	protected int matchSourceId = 0;
	
	protected String applicationId = "";
	
	protected String sourceId = "";
	
	protected String aB = "";
	
	protected String legacyKey = "";
	
	protected String extendedValues = "";
	
	/**
	 * Fixed, so serialized beans read back across recompiles that keep the fields compatible.
	 */
	private static final long serialVersionUID = -1567526675491107746L;
	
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
	public String getAB()
	{
		return aB;
	}
	public String getLegacyKey()
	{
		return legacyKey;
	}
	public String getExtendedValues()
	{
		return extendedValues;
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
	/**
	 * Stores its argument in the field aB, the name that the AB constant in MatchDtaExt spells.
	 */
	public void setAB(String _AB)
	{
		aB = _AB;
	}
	public void setLegacyKey(String _legacyKey)
	{
		legacyKey = _legacyKey;
	}
	public void setExtendedValues(String _extendedValues)
	{
		extendedValues = _extendedValues;
	}
}
