package nl.braravel.billing.dbhelpers;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.RoutetabelFactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;

public class RoutetabelFactuurHelper {

	/**
	 * Removes the approval steps of the invoice.
	 */
	public static void verwijderRouteStappen(Factuur factuur) throws Exception {
		RoutetabelFactuurManagerFactory.getInstance().generalDelete(
				"dataOmgeving='" + BillingConnectionHelper.getFAKSessionBean().getDataOmgeving().replace("'", "''") + "' AND gebruiksgroep='"
						+ factuur.getFktGebruiksgroepcode().replace("'", "''") + "' AND conceptnummer='" + factuur.getFktConceptNummer().replace("'", "''") + "'");
	}
}
