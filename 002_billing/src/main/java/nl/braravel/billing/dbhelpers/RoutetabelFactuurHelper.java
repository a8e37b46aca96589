/*
 * Deletes the approval-route steps stored for one concept invoice, found by the session's data
 * environment, the invoice's usage group code and its concept number.
 */
package nl.braravel.billing.dbhelpers;

import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.RoutetabelFactuur;
import nl.braravel.billing.db.RoutetabelFactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;

public class RoutetabelFactuurHelper {

	/**
	 * Removes the approval steps of the invoice.
	 */
	public static void verwijderRouteStappen(Factuur factuur) throws Exception {
		// All three fields must match, so steps with the same concept number in another data
		// environment or usage group stay in place.
		Collection stappen = RoutetabelFactuurManagerFactory.getInstance().getCollection(QueryHelper.create(
				"dataOmgeving == value0 && gebruiksgroep == value1 && conceptnummer == value2", null,
				new Object[] { BillingConnectionHelper.getFAKSessionBean().getDataOmgeving(), factuur.getFktGebruiksgroepcode(), factuur.getFktConceptNummer() }));
		// Each step deletes itself as it is read; an invoice without steps gives an empty
		// collection and nothing happens.
		for (Iterator iterator = stappen.iterator(); iterator.hasNext();) {
			((RoutetabelFactuur) iterator.next()).delete();
		}
	}
}
