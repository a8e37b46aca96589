/*
 * Serializable key of a RouteLocatie: the three strings and the int that
 * RouteLocatieManager.create takes, in that same order, each with a plain setter and getter.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

/**
 * equals and hashCode are inherited from Object, so two key objects holding equal values are still
 * not equal.
 */
public class RouteLocatiePK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	dataOmgeving;
	private String	routeCode;
	private String	gebruiksgroep;
	private int	volgnummerRoute;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setDataOmgeving (String _dataOmgeving)
	{
		dataOmgeving = _dataOmgeving;
	}
	public void setRouteCode (String _routeCode)
	{
		routeCode = _routeCode;
	}
	public void setGebruiksgroep (String _gebruiksgroep)
	{
		gebruiksgroep = _gebruiksgroep;
	}
	public void setVolgnummerRoute (int _volgnummerRoute)
	{
		volgnummerRoute = _volgnummerRoute;
	}
	public String getDataOmgeving ()
	{
		return (dataOmgeving);
	}
	public String getRouteCode ()
	{
		return (routeCode);
	}
	public String getGebruiksgroep ()
	{
		return (gebruiksgroep);
	}
	public int getVolgnummerRoute ()
	{
		return (volgnummerRoute);
	}
}
