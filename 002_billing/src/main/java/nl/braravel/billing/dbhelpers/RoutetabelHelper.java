package nl.braravel.billing.dbhelpers;

import java.util.Collection;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.RoutetabelDataBean;
import nl.braravel.billing.db.RoutetabelManagerFactory;
import nl.quarara.jsql.QueryFactory;

public class RoutetabelHelper {


	/**
	 * The approval routes of the data environment.
	 */
	public static Collection getRouteTabellen() throws Exception {
		return RoutetabelManagerFactory.getInstance().getCollection(QueryHelper.fieldEquals(
				"dataOmgeving", BillingConnectionHelper.getFAKSessionBean().getDataOmgeving(), "routeCode"));
	}

	/**
	 * True when the data environment has a route with this code for the usage group.
	 */
	public static boolean bestaatAl(RoutetabelDataBean routetabel) throws Exception {
		return RoutetabelManagerFactory.getInstance().getCollection(QueryHelper.create(
				"dataOmgeving == value0 && routeCode == value1 && gebruiksgroep == value2", null,
				new Object[] { BillingConnectionHelper.getFAKSessionBean().getDataOmgeving(), routetabel.getRouteCode(), routetabel.getGebruiksgroep() })).size() > 0;
	}
}
