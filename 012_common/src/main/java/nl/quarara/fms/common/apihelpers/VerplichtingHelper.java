/*
 * Reads one page of the commitments of a relation from FMS through the RetrieveLiability API and
 * turns each record found into a CodeNumberNameBean. A call either continues after the commitment
 * number of the last row shown (previous) or starts a new list with the position flag and the
 * filter, and max caps the rows asked for.
 */
package nl.quarara.fms.common.apihelpers;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveLiability;
import nl.quarara.fms.common.api.RetrieveLiabilityFactory;
import nl.quarara.fms.common.beans.CodeNumberNameBean;

/**
 * The commitments (verplichtingen) of a relation in FMS, page by page.
 */
public class VerplichtingHelper {

	/**
	 * Rows as master code, commitment number, description, committed amount, open amount and order
	 * form number.
	 */
	public static ArrayList getNextCollection(String stamkode, String relation, CodeNumberNameBean previous, String filter, String filterField, boolean position,
			int max) throws Exception {
		RetrieveLiability api = RetrieveLiabilityFactory.getInstance();
		api.setAdministratie(FMSConnectionHelper.getAdministration());
		api.setRelStamkode(stamkode);
		api.setRelatie(relation);
		api.setAantalRecords(new BigDecimal(max));
		// A following page starts after the number of previous, so that number must parse after
		// trimming: " 42 " gives 42, while other text throws NumberFormatException.
		if (previous != null) {
			api.setEersteRecord("");
			api.setVPBKVerplichting(new BigDecimal(previous.getNumber().trim()));
		} else {
			api.setEersteRecord(position ? "1" : "");
			api.setFilter(filter == null ? "" : filter);
			api.setFilterRubrieknummer(filterField == null ? "" : filterField);
		}
		api.invoke();
		ArrayList collection = new ArrayList();
		// The count is read after invoke, and zero records found give an empty list.
		for (int i = 0; i < api.getAantalGevondenRecords().intValue(); i++) {
			collection.add(new CodeNumberNameBean(stamkode, String.valueOf(api.getVerplichtingNummer(i)), api.getVerplichtingOmschrijving(i),
					String.valueOf(api.getVerplichtingBedrag(i)), String.valueOf(api.getVerplichtingOpenstaand(i)), String.valueOf(api.getVerplichtingBonnummer(i))));
		}
		return collection;
	}
}
