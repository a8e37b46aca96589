/*
 * Serializable composite key for a HistorieSluittekstregel: two Strings plus the int
 * hstSSluittxtRglnr.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class HistorieSluittekstregelPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	admAdministratieNummer;
	private String	hstFNummer;
	/**
	 * As an int, hstSSluittxtRglnr defaults to 0 rather than null, so a key whose setter was never
	 * called still holds a value in that part.
	 */
	private int	hstSSluittxtRglnr;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setAdmAdministratieNummer (String _admAdministratieNummer)
	{
		admAdministratieNummer = _admAdministratieNummer;
	}
	public void setHstFNummer (String _hstFNummer)
	{
		hstFNummer = _hstFNummer;
	}
	public void setHstSSluittxtRglnr (int _hstSSluittxtRglnr)
	{
		hstSSluittxtRglnr = _hstSSluittxtRglnr;
	}
	public String getAdmAdministratieNummer ()
	{
		return (admAdministratieNummer);
	}
	public String getHstFNummer ()
	{
		return (hstFNummer);
	}
	public int getHstSSluittxtRglnr ()
	{
		return (hstSSluittxtRglnr);
	}
}
