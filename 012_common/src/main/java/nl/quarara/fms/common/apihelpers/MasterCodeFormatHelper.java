package nl.quarara.fms.common.apihelpers;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.as400.adapter.Eko9xfrAdapter;

/**
 * Lays a value out the way FMS stores a code of a master code (for example right aligned with
 * leading zeros), through program EKO9XFR.
 */
public class MasterCodeFormatHelper {

	public static String getFormattedMasterCode(String masterCode, String value) throws Exception {
		if (value == null || value.trim().length() == 0) {
			return "";
		}
		Eko9xfrAdapter api = new Eko9xfrAdapter(FMSConnectionHelper.getAS400Connection());
		api.setStamkode(masterCode);
		api.setUPDimensieInvoer(value);
		api.invoke(null);
		String formatted = api.getUPDimensieUitvoer();
		return formatted == null || formatted.trim().length() == 0 ? value : formatted;
	}
}
