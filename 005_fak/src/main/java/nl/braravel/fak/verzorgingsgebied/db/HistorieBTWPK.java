/*
 * Holds the three strings that HistorieBTWManager uses as a key in findByPrimaryKey, findOrCreate
 * and removeByPrimaryKey. Its fields start as null, unlike the empty-string defaults of
 * HistorieBTWDataBean, so any part left unset travels as null.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class HistorieBTWPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	admAdministratieNummer;
	private String	hstFNummer;
	private String	hstBBTWToerekening;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setAdmAdministratieNummer (String _admAdministratieNummer)
	{
		admAdministratieNummer = _admAdministratieNummer;
	}
	public void setHstFNummer (String _hstFNummer)
	{
		hstFNummer = _hstFNummer;
	}
	public void setHstBBTWToerekening (String _hstBBTWToerekening)
	{
		hstBBTWToerekening = _hstBBTWToerekening;
	}
	public String getAdmAdministratieNummer ()
	{
		return (admAdministratieNummer);
	}
	public String getHstFNummer ()
	{
		return (hstFNummer);
	}
	public String getHstBBTWToerekening ()
	{
		return (hstBBTWToerekening);
	}
}
