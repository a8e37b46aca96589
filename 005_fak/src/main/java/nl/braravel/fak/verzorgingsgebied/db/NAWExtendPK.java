/*
 * Holds the three-part String key that NAWExtendManager uses to find, find-or-create and remove
 * extended invoice-address records, as a serializable bean with plain setters and getters.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class NAWExtendPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	gebruiksgroepcode;
	private String	fktConceptNummer;
	/**
	 * Each part starts as null until its setter is called.
	 */
	private String	nawSoortVG;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setGebruiksgroepcode (String _gebruiksgroepcode)
	{
		gebruiksgroepcode = _gebruiksgroepcode;
	}
	public void setFktConceptNummer (String _fktConceptNummer)
	{
		fktConceptNummer = _fktConceptNummer;
	}
	public void setNawSoortVG (String _nawSoortVG)
	{
		nawSoortVG = _nawSoortVG;
	}
	public String getGebruiksgroepcode ()
	{
		return (gebruiksgroepcode);
	}
	public String getFktConceptNummer ()
	{
		return (fktConceptNummer);
	}
	public String getNawSoortVG ()
	{
		return (nawSoortVG);
	}
}
