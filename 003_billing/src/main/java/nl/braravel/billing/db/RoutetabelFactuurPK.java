/*
 * Serializable key of a RoutetabelFactuur: dataOmgeving, gebruiksgroep, conceptnummer and
 * volgnummerRoute, in the order RoutetabelFactuurManager.create takes them; routeCode is not part
 * of it.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

/**
 * equals and hashCode come from Object, so two keys holding the same four values are still
 * unequal.
 */
public class RoutetabelFactuurPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	dataOmgeving;
	private String	gebruiksgroep;
	private long	conceptnummer;
	private int	volgnummerRoute;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setDataOmgeving (String _dataOmgeving)
	{
		dataOmgeving = _dataOmgeving;
	}
	public void setGebruiksgroep (String _gebruiksgroep)
	{
		gebruiksgroep = _gebruiksgroep;
	}
	public void setConceptnummer (long _conceptnummer)
	{
		conceptnummer = _conceptnummer;
	}
	public void setVolgnummerRoute (int _volgnummerRoute)
	{
		volgnummerRoute = _volgnummerRoute;
	}
	public String getDataOmgeving ()
	{
		return (dataOmgeving);
	}
	public String getGebruiksgroep ()
	{
		return (gebruiksgroep);
	}
	public long getConceptnummer ()
	{
		return (conceptnummer);
	}
	public int getVolgnummerRoute ()
	{
		return (volgnummerRoute);
	}
}
