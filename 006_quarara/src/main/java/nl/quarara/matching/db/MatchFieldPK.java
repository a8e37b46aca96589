/*
 * Serializable key for a match field: matchSourceId with sourceFieldA and sourceFieldB, the values
 * MatchFieldManager.findByPrimaryKey, findOrCreate and removeByPrimaryKey take.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class MatchFieldPK implements Serializable
{

	/**
	 * Unset fields stay 0 and null; the key carries only what was set.
	 */
	private int matchSourceId;

	private String sourceFieldA;

	private String sourceFieldB;

	public void setMatchSourceId( int _matchSourceId )
	{
		matchSourceId = _matchSourceId;
	}

	public void setSourceFieldA( String _sourceFieldA )
	{
		sourceFieldA = _sourceFieldA;
	}

	public void setSourceFieldB( String _sourceFieldB )
	{
		sourceFieldB = _sourceFieldB;
	}

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public String getSourceFieldA()
	{
		return sourceFieldA;
	}

	public String getSourceFieldB()
	{
		return sourceFieldB;
	}

}
