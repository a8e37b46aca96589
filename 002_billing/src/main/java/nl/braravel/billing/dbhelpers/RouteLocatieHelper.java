/*
 * Looks up route locations for a route table within the session's data environment and user group,
 * and derives values from them. Both getRouteLocaties overloads end in one filtered query.
 * getLaatsteVolgnummer and getRouteLocatie scan that result by sequence number.
 * getRouteLocatieFieldKeySet lists the field names that are not excluded.
 */
package nl.braravel.billing.dbhelpers;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.RouteLocatie;
import nl.braravel.billing.db.RouteLocatieManagerFactory;
import nl.braravel.billing.db.Routetabel;
import nl.braravel.billing.db.RoutetabelFactuur;
import nl.braravel.billing.db.RoutetabelManagerFactory;
import nl.braravel.billing.db.RoutetabelPK;
import nl.braravel.billing.util.helpers.KeySetExcludeHelper;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.vegas.meta.AttributeMeta;

public class RouteLocatieHelper
{
	/**
	 * Public integer codes for callers; nothing in this class reads them.
	 */
	public static final int HUIDIGE_ACCORDEERDER = 1;
	public static final int NOG_NIET_ONTVANGEN = 0;
	public static final int GEACCORDEERD = 2;
	public static final int AFGEKEURD = 3;
	
	/**
	 * Collects the names of attributes that are plain fields (FieldMeta) and not in the
	 * RouteLocatie exclude set; other attribute kinds are skipped.
	 */
	public static HashSet getRouteLocatieFieldKeySet() throws Exception
	{
		HashSet keys = new HashSet();
		AttributeMeta[] meta = RouteLocatieManagerFactory.getInstance().getAttributes();
		for (int i = 0; i < meta.length; i++)
		{
			if (meta[i] instanceof nl.quarara.vegas.meta.FieldMeta)
			{
				if (!KeySetExcludeHelper.getRouteLocatieExcludeKeySet().contains((meta[i].getName())))
				{
					keys.add(meta[i].getName());
				}
			}
		}
		return keys;
	}
	
	/**
	 * Returns the next sequence number as text: the highest route sequence number plus 10, e.g.
	 * locations 10, 20 and 30 give "40", and a route with no locations gives "10".
	 */
	public static String getLaatsteVolgnummer(Routetabel routeTabel) throws Exception
	{
		Collection routeLocaties = getRouteLocaties(routeTabel);
		int hoogsteVolgnr = 0;
		for (Iterator iterator = routeLocaties.iterator(); iterator.hasNext();)
		{
			RouteLocatie routeLocatie = (RouteLocatie) iterator.next();
			if (routeLocatie.getVolgnummerRoute() > hoogsteVolgnr)
			{
				hoogsteVolgnr = routeLocatie.getVolgnummerRoute();
			}
		}
		hoogsteVolgnr = hoogsteVolgnr + 10;
		return Integer.toString(hoogsteVolgnr);
	}
	
	/**
	 * Builds the route table key from the session's data environment and user group plus the given
	 * code, loads that table and delegates to the other overload.
	 */
	public static Collection getRouteLocaties(String routeCode) throws Exception
	{
		RoutetabelPK key = new RoutetabelPK();
		key.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		key.setGebruiksgroep(BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode());
		key.setRouteCode(routeCode);
		return getRouteLocaties(RoutetabelManagerFactory.getInstance().findByPrimaryKey(key));
	}
	public static Collection getRouteLocaties(Routetabel routeTabel) throws Exception
	{
		String dataOmgeving = BillingConnectionHelper.getFAKSessionBean().getDataOmgeving();
		// Each value goes through escapeLiteral so an apostrophe cannot end the literal; the data
		// environment comes from the session, not from the route table.
		Collection routeLocaties = RouteLocatieManagerFactory.getInstance().getCollection(QueryFactory.create(
				"dataOmgeving='" + escapeLiteral(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()) + "' AND " + "routeCode"
						+ "='" + escapeLiteral(routeTabel.getRouteCode()) + "' AND " + "gebruiksgroep" + "='" + escapeLiteral(routeTabel.getGebruiksgroep()) + "'"));
		return routeLocaties;
	}
	
	/**
	 * Doubles single quotes for an SQL string literal, e.g. 's-Hertogenbosch becomes
	 * ''s-Hertogenbosch; a null becomes the text "null".
	 */
	private static String escapeLiteral(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Returns the first location of the invoice's route whose sequence number equals the
	 * invoice's, or null when none matches.
	 */
	public static RouteLocatie getRouteLocatie(RoutetabelFactuur routeTabelFactuur) throws Exception
	{
		Collection routeLocaties = getRouteLocaties(routeTabelFactuur.getRouteCode());
		for (Iterator iterator = routeLocaties.iterator(); iterator.hasNext();)
		{
			RouteLocatie routeLocatie = (RouteLocatie) iterator.next();
			if (routeLocatie.getVolgnummerRoute() == routeTabelFactuur.getVolgnummerRoute())
			{
				return routeLocatie;
			}
		}
		return null;
	}
}
