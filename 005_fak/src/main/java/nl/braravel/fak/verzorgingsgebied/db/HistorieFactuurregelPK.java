/*
 * Serializable three-part String key for a HistorieFactuurregel, taken by
 * HistorieFactuurregelManager in findOrCreate, findByPrimaryKey and removeByPrimaryKey.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

/**
 * Unset parts stay null, and because equals and hashCode are not overridden, two keys with equal
 * parts compare equal only when they are the same instance.
 */
public class HistorieFactuurregelPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	admAdministratieNummer;
	private String	hstFNummer;
	private String	hstRRglNummer;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setAdmAdministratieNummer (String _admAdministratieNummer)
	{
		admAdministratieNummer = _admAdministratieNummer;
	}
	public void setHstFNummer (String _hstFNummer)
	{
		hstFNummer = _hstFNummer;
	}
	public void setHstRRglNummer (String _hstRRglNummer)
	{
		hstRRglNummer = _hstRRglNummer;
	}
	public String getAdmAdministratieNummer ()
	{
		return (admAdministratieNummer);
	}
	public String getHstFNummer ()
	{
		return (hstFNummer);
	}
	public String getHstRRglNummer ()
	{
		return (hstRRglNummer);
	}
}
