/*
 * Reads the closing text lines of one invoice, selected by its concept number and ordered on
 * sluittekstRegelnummer.
 */
package nl.braravel.billing.dbhelpers;

import java.util.Collection;

import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelManagerFactory;
import nl.quarara.jsql.QueryFactory;

public class SluittekstregelHelper {

	/**
	 * The closing text lines of the invoice in line order.
	 */
	public static Collection getSluittekstregelsCollection(Factuur factuur) throws Exception {
		// The third argument of fieldEquals names the field the lines are sorted on.
		return SluittekstregelManagerFactory.getInstance().getCollection(QueryHelper.fieldEquals(
				"fktConceptNummer", factuur.getFktConceptNummer(), "sluittekstRegelnummer"));
	}
}
