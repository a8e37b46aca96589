/*
 * Serializable key for a match key record: matchSourceId with legacyKeyA and legacyKeyB, as taken
 * by MatchKeyManager.findByPrimaryKey, findOrCreate and removeByPrimaryKey.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class MatchKeyPK implements Serializable
{

	/**
	 * Fields stay 0 and null until set; the setters do no validation.
	 */
	private int matchSourceId;

	private String legacyKeyA;

	private String legacyKeyB;

	public void setMatchSourceId( int _matchSourceId )
	{
		matchSourceId = _matchSourceId;
	}

	public void setLegacyKeyA( String _legacyKeyA )
	{
		legacyKeyA = _legacyKeyA;
	}

	public void setLegacyKeyB( String _legacyKeyB )
	{
		legacyKeyB = _legacyKeyB;
	}

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public String getLegacyKeyA()
	{
		return legacyKeyA;
	}

	public String getLegacyKeyB()
	{
		return legacyKeyB;
	}

}
