/*
 * Serializable key of a Reden, holding the three values that create(String, int, String) takes, in
 * the same order.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

/**
 * equals and hashCode come from Object, so two keys compare by identity, not by their values.
 */
public class RedenPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	dataOmgeving;
	private int	soortReden;
	private String	codeReden;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setDataOmgeving (String _dataOmgeving)
	{
		dataOmgeving = _dataOmgeving;
	}
	public void setSoortReden (int _soortReden)
	{
		soortReden = _soortReden;
	}
	public void setCodeReden (String _codeReden)
	{
		codeReden = _codeReden;
	}
	public String getDataOmgeving ()
	{
		return (dataOmgeving);
	}
	public int getSoortReden ()
	{
		return (soortReden);
	}
	public String getCodeReden ()
	{
		return (codeReden);
	}
}
