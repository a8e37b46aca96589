/*
 * Holds the two String key parts that GebruiksgroepBoekjaarManager's findOrCreate,
 * findByPrimaryKey and removeByPrimaryKey take; both stay null until their setters run.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class GebruiksgroepBoekjaarPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	gebruiksgroepcode;
	private String	gbrGBoekjaar;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setGebruiksgroepcode (String _gebruiksgroepcode)
	{
		gebruiksgroepcode = _gebruiksgroepcode;
	}
	public void setGbrGBoekjaar (String _gbrGBoekjaar)
	{
		gbrGBoekjaar = _gbrGBoekjaar;
	}
	public String getGebruiksgroepcode ()
	{
		return (gebruiksgroepcode);
	}
	public String getGbrGBoekjaar ()
	{
		return (gbrGBoekjaar);
	}
}
