/*
 * Holds the two-part String key, fktConceptNummer and nawSoortVG, that NAWManager uses to find,
 * find-or-create and remove records. Both parts start as null.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class NAWPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	fktConceptNummer;
	private String	nawSoortVG;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setFktConceptNummer (String _fktConceptNummer)
	{
		fktConceptNummer = _fktConceptNummer;
	}
	public void setNawSoortVG (String _nawSoortVG)
	{
		nawSoortVG = _nawSoortVG;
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
