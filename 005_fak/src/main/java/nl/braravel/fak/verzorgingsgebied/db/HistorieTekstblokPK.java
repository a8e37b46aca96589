/*
 * Holds the four-part key that HistorieTekstblokManager uses to find, find-or-create and remove
 * history text-block records, as a serializable bean with plain setters and getters.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class HistorieTekstblokPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	admAdministratieNummer;
	private String	hstFNummer;
	private String	hstTTekstblokkode;
	/**
	 * Unlike the three String parts, which start as null, this is a primitive int, so an unset
	 * line number reads as 0.
	 */
	private int	hstTRegelnummer;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setAdmAdministratieNummer (String _admAdministratieNummer)
	{
		admAdministratieNummer = _admAdministratieNummer;
	}
	public void setHstFNummer (String _hstFNummer)
	{
		hstFNummer = _hstFNummer;
	}
	public void setHstTTekstblokkode (String _hstTTekstblokkode)
	{
		hstTTekstblokkode = _hstTTekstblokkode;
	}
	public void setHstTRegelnummer (int _hstTRegelnummer)
	{
		hstTRegelnummer = _hstTRegelnummer;
	}
	public String getAdmAdministratieNummer ()
	{
		return (admAdministratieNummer);
	}
	public String getHstFNummer ()
	{
		return (hstFNummer);
	}
	public String getHstTTekstblokkode ()
	{
		return (hstTTekstblokkode);
	}
	public int getHstTRegelnummer ()
	{
		return (hstTRegelnummer);
	}
}
