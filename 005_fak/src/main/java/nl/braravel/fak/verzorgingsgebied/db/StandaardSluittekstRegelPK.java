/*
 * Holds the two-part key for StandaardSluittekstRegel lookups as a mutable serializable pair of
 * code and rglnr.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class StandaardSluittekstRegelPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	standaardSluittxtCode;
	/**
	 * Neither field has an initializer, so an unset key has a null code and rglnr 0. equals and
	 * hashCode are not overridden, so two keys with equal values compare unequal.
	 */
	private int	standaardSluittxtRglnr;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setStandaardSluittxtCode (String _standaardSluittxtCode)
	{
		standaardSluittxtCode = _standaardSluittxtCode;
	}
	public void setStandaardSluittxtRglnr (int _standaardSluittxtRglnr)
	{
		standaardSluittxtRglnr = _standaardSluittxtRglnr;
	}
	public String getStandaardSluittxtCode ()
	{
		return (standaardSluittxtCode);
	}
	public int getStandaardSluittxtRglnr ()
	{
		return (standaardSluittxtRglnr);
	}
}
