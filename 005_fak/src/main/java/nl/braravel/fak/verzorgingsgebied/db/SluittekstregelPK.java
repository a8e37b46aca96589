/*
 * Carries the two key parts of a Sluittekstregel, filled through the setters after the default
 * constructor. Until set, fktConceptNummer is null and sluittekstRegelnummer is 0, so an unset
 * number cannot be told apart from an explicit 0.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class SluittekstregelPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	fktConceptNummer;
	private int	sluittekstRegelnummer;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setFktConceptNummer (String _fktConceptNummer)
	{
		fktConceptNummer = _fktConceptNummer;
	}
	public void setSluittekstRegelnummer (int _sluittekstRegelnummer)
	{
		sluittekstRegelnummer = _sluittekstRegelnummer;
	}
	public String getFktConceptNummer ()
	{
		return (fktConceptNummer);
	}
	public int getSluittekstRegelnummer ()
	{
		return (sluittekstRegelnummer);
	}
}
