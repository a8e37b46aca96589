/*
 * Two-part key of an authorisation record, a user code plus a verzorgingsgebied name, passed to
 * the manager's find and remove methods.
 */
package nl.braravel.fak.algemeen.db;

import java.io.Serializable;

public class AutorisatieVerzorgingsgebiedPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	gebruikersCode;
	/**
	 * Both fields start as null until set, unlike the empty-string defaults in the data beans.
	 */
	private String	verzorgingsgebiedNaam;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setGebruikersCode (String _gebruikersCode)
	{
		gebruikersCode = _gebruikersCode;
	}
	public void setVerzorgingsgebiedNaam (String _verzorgingsgebiedNaam)
	{
		verzorgingsgebiedNaam = _verzorgingsgebiedNaam;
	}
	public String getGebruikersCode ()
	{
		return (gebruikersCode);
	}
	public String getVerzorgingsgebiedNaam ()
	{
		return (verzorgingsgebiedNaam);
	}
}
