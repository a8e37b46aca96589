package nl.braravel.billing.dbhelpers;

import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelDataBean;

public class StandaardFactuurregelHelper {

	/**
	 * A standard invoice line of kind "#" holds a text block.
	 */
	public static boolean isTekstblokRegel(StandaardFactuurregelDataBean factuurregel) throws Exception {
		return "#".equals(factuurregel.getStdFrSoortRegel() == null ? "" : factuurregel.getStdFrSoortRegel().trim());
	}
}
