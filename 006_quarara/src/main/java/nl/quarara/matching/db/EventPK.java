/*
 * Mutable, serializable holder for the four values of an event key: a match source number, two
 * string keys and a timestamp, each set and read through plain accessors.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.sql.Timestamp;

public class EventPK implements Serializable
{
	/**
	 * No defaults are assigned, so this stays 0 and the strings and timestamp stay null until
	 * their setters are called.
	 */
	private int matchSourceId;
	private String legacyKeyA;
	private String legacyKeyB;
	private Timestamp timestamp;

	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}

	public void setLegacyKeyA(String _legacyKeyA)
	{
		legacyKeyA = _legacyKeyA;
	}

	public void setLegacyKeyB(String _legacyKeyB)
	{
		legacyKeyB = _legacyKeyB;
	}

	public void setTimestamp(Timestamp _timestamp)
	{
		timestamp = _timestamp;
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

	public Timestamp getTimestamp()
	{
		return timestamp;
	}

}
