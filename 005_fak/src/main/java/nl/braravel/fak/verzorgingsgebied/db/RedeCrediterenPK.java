/*
 * Carries the two String key parts of a RedeCrediteren, filled one by one through the setters;
 * with only the default constructor, both start as null, unlike the "" defaults of the data bean.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class RedeCrediterenPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	gebruiksgroepcode;
	private String	rcCodeTekst;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setGebruiksgroepcode (String _gebruiksgroepcode)
	{
		gebruiksgroepcode = _gebruiksgroepcode;
	}
	public void setRcCodeTekst (String _rcCodeTekst)
	{
		rcCodeTekst = _rcCodeTekst;
	}
	public String getGebruiksgroepcode ()
	{
		return (gebruiksgroepcode);
	}
	public String getRcCodeTekst ()
	{
		return (rcCodeTekst);
	}
}
