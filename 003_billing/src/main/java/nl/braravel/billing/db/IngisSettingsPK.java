/*
 * Serializable pair of dataOmgeving and administratie strings that addresses one IngisSettings
 * record in the manager's PK-based methods. Both parts stay null until their setters are called.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class IngisSettingsPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	dataOmgeving;
	private String	administratie;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setDataOmgeving (String _dataOmgeving)
	{
		dataOmgeving = _dataOmgeving;
	}
	public void setAdministratie (String _administratie)
	{
		administratie = _administratie;
	}
	public String getDataOmgeving ()
	{
		return (dataOmgeving);
	}
	public String getAdministratie ()
	{
		return (administratie);
	}
}
