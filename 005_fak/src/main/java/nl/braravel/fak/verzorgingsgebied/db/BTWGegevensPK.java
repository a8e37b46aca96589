/*
 * Composite key of three strings that identifies a BTWGegevens row, passed to findOrCreate,
 * findByPrimaryKey and removeByPrimaryKey on BTWGegevensManager.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class BTWGegevensPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	fktConceptNummer;
	/**
	 * None of the three fields has an initializer, so each stays null until its setter is called.
	 */
	private String	fktRSoortRegel;
	private String	bTWToerekening;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setFktConceptNummer (String _fktConceptNummer)
	{
		fktConceptNummer = _fktConceptNummer;
	}
	public void setFktRSoortRegel (String _fktRSoortRegel)
	{
		fktRSoortRegel = _fktRSoortRegel;
	}
	public void setBTWToerekening (String _bTWToerekening)
	{
		bTWToerekening = _bTWToerekening;
	}
	public String getFktConceptNummer ()
	{
		return (fktConceptNummer);
	}
	public String getFktRSoortRegel ()
	{
		return (fktRSoortRegel);
	}
	public String getBTWToerekening ()
	{
		return (bTWToerekening);
	}
}
