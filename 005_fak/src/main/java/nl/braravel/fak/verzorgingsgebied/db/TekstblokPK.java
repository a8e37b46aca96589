/*
 * Holds the four-part key used by TekstblokManager lookups as a mutable serializable value with
 * one getter and setter per part.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class TekstblokPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	gebruiksgroepcode;
	private String	fktConceptNummer;
	private String	tekstblokkode;
	/**
	 * The String parts start as null and regelnummer as 0 until set. equals and hashCode are not
	 * overridden, so keys with the same four values are still distinct objects to collections and
	 * comparisons.
	 */
	private int	regelnummer;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setGebruiksgroepcode (String _gebruiksgroepcode)
	{
		gebruiksgroepcode = _gebruiksgroepcode;
	}
	public void setFktConceptNummer (String _fktConceptNummer)
	{
		fktConceptNummer = _fktConceptNummer;
	}
	public void setTekstblokkode (String _tekstblokkode)
	{
		tekstblokkode = _tekstblokkode;
	}
	public void setRegelnummer (int _regelnummer)
	{
		regelnummer = _regelnummer;
	}
	public String getGebruiksgroepcode ()
	{
		return (gebruiksgroepcode);
	}
	public String getFktConceptNummer ()
	{
		return (fktConceptNummer);
	}
	public String getTekstblokkode ()
	{
		return (tekstblokkode);
	}
	public int getRegelnummer ()
	{
		return (regelnummer);
	}
}
