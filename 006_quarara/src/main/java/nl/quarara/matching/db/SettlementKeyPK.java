/*
 * Holds the match source id and two legacy key strings that identify one settlement key, matching
 * the arguments of SettlementKeyManager.create, in a serializable bean filled through setters.
 * matchSourceId starts at 0 and the strings stay null until set.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class SettlementKeyPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private int	matchSourceId;
	private java.lang.String	legacyKeyA1;
	private java.lang.String	legacyKeyA2;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setMatchSourceId (int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}
	public void setLegacyKeyA1 (java.lang.String _legacyKeyA1)
	{
		legacyKeyA1 = _legacyKeyA1;
	}
	public void setLegacyKeyA2 (java.lang.String _legacyKeyA2)
	{
		legacyKeyA2 = _legacyKeyA2;
	}
	public int getMatchSourceId ()
	{
		return (matchSourceId);
	}
	public java.lang.String getLegacyKeyA1 ()
	{
		return (legacyKeyA1);
	}
	public java.lang.String getLegacyKeyA2 ()
	{
		return (legacyKeyA2);
	}
}
