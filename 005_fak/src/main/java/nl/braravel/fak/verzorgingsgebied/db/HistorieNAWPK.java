/*
 * Serializable three-part key, admAdministratieNummer, hstFNummer and hstNSoortVGF, that
 * HistorieNAWManager takes to find, find-or-create or remove a HistorieNAW.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

/**
 * Unset parts stay null, and equality is Object identity because equals and hashCode are not
 * overridden.
 */
public class HistorieNAWPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	admAdministratieNummer;
	private String	hstFNummer;
	private String	hstNSoortVGF;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setAdmAdministratieNummer (String _admAdministratieNummer)
	{
		admAdministratieNummer = _admAdministratieNummer;
	}
	public void setHstFNummer (String _hstFNummer)
	{
		hstFNummer = _hstFNummer;
	}
	public void setHstNSoortVGF (String _hstNSoortVGF)
	{
		hstNSoortVGF = _hstNSoortVGF;
	}
	public String getAdmAdministratieNummer ()
	{
		return (admAdministratieNummer);
	}
	public String getHstFNummer ()
	{
		return (hstFNummer);
	}
	public String getHstNSoortVGF ()
	{
		return (hstNSoortVGF);
	}
}
