/*
 * Holds the three-part key that FactuurregelManager's findOrCreate, findByPrimaryKey and
 * removeByPrimaryKey take. Unlike the data bean, both Strings start as null and the int as 0 until
 * set.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class FactuurregelPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	fktConceptNummer;
	private String	fktRNummer;
	private int	fktRSubnummer;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setFktConceptNummer (String _fktConceptNummer)
	{
		fktConceptNummer = _fktConceptNummer;
	}
	public void setFktRNummer (String _fktRNummer)
	{
		fktRNummer = _fktRNummer;
	}
	public void setFktRSubnummer (int _fktRSubnummer)
	{
		fktRSubnummer = _fktRSubnummer;
	}
	public String getFktConceptNummer ()
	{
		return (fktConceptNummer);
	}
	public String getFktRNummer ()
	{
		return (fktRNummer);
	}
	public int getFktRSubnummer ()
	{
		return (fktRSubnummer);
	}
}
