package nl.braravel.billing.dbhelpers;

import java.util.Collection;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.RoutetabelDataBean;
import nl.braravel.billing.db.RoutetabelManagerFactory;
import nl.quarara.jsql.QueryFactory;

public class RoutetabelHelper {

	private static String escape(String value) {
		return value == null ? "" : value.replace("'", "''");
	}

	/**
	 * The approval routes of the data environment.
	 */
	public static Collection getRouteTabellen() throws Exception {
		return RoutetabelManagerFactory.getInstance().getCollection(QueryFactory.create(
				"dataOmgeving='" + escape(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()) + "'", "routeCode"));
	}

	/**
	 * True when the data environment has a route with this code for the usage group.
	 */
	public static boolean bestaatAl(RoutetabelDataBean routetabel) throws Exception {
		return RoutetabelManagerFactory.getInstance().getCollection(QueryFactory.create(
				"dataOmgeving='" + escape(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()) + "' AND routeCode='"
						+ escape(routetabel.getRouteCode()) + "' AND gebruiksgroep='" + escape(routetabel.getGebruiksgroep()) + "'")).size() > 0;
	}
}
