/*
 * Mutable two-string key for DefinitiefFactuurnummerManager lookups. Both fields start null, and
 * the class does not override equals or hashCode, so two keys with equal values are unequal under
 * equals.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class DefinitiefFactuurnummerPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	gebruiksgroepcode;
	private String	fktConceptNummer;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setGebruiksgroepcode (String _gebruiksgroepcode)
	{
		gebruiksgroepcode = _gebruiksgroepcode;
	}
	public void setFktConceptNummer (String _fktConceptNummer)
	{
		fktConceptNummer = _fktConceptNummer;
	}
	public String getGebruiksgroepcode ()
	{
		return (gebruiksgroepcode);
	}
	public String getFktConceptNummer ()
	{
		return (fktConceptNummer);
	}
}
