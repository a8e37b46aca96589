package nl.braravel.fak.helpers;

import com.ibm.as400.access.AS400;

import nl.quarara.fms.common.api.as400.adapter.Eko9xfrAdapter;

/**
 * Puts a dimension value (a debtor, creditor or relation number) in the form the financial
 * package keeps it, through its formatting program EKO9XFR.
 */
public class AlignDimensionsHelper {

	public static String opmakenDimensie(AS400 connection, String stamcode, String waarde) throws Exception {
		if (waarde == null || waarde.trim().length() == 0) {
			return "";
		}
		Eko9xfrAdapter api = new Eko9xfrAdapter(connection);
		api.setStamkode(stamcode);
		api.setUPDimensieInvoer(waarde);
		api.invoke();
		String opgemaakt = api.getUPDimensieUitvoer();
		return opgemaakt == null || opgemaakt.trim().length() == 0 ? waarde : opgemaakt;
	}
}
