/*
 * Carries the two-part key, stdFNummer and stdFrNummer, that StandaardFactuurregelManager uses to
 * find, find-or-create and remove lines; both fields are null until set.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class StandaardFactuurregelPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	stdFNummer;
	private String	stdFrNummer;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setStdFNummer (String _stdFNummer)
	{
		stdFNummer = _stdFNummer;
	}
	public void setStdFrNummer (String _stdFrNummer)
	{
		stdFrNummer = _stdFrNummer;
	}
	public String getStdFNummer ()
	{
		return (stdFNummer);
	}
	public String getStdFrNummer ()
	{
		return (stdFrNummer);
	}
}
