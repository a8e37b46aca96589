package nl.quarara.fms.common.apihelpers;

import nl.quarara.fms.common.api.RetrieveColumnCode;
import nl.quarara.fms.common.api.RetrieveColumnCodeFactory;

/**
 * The descriptions of the column codes of the budget overview.
 */
public class ColumnCodeHelper {

	/**
	 * "" for a blank code, else the description FMS gives, or the code itself when FMS has none.
	 */
	public static String getColumnCodeDescription(String columnCode) throws Exception {
		if (columnCode == null || columnCode.trim().length() == 0) {
			return "";
		}
		RetrieveColumnCode api = RetrieveColumnCodeFactory.getInstance();
		api.setKLDFKolomKode(columnCode.trim());
		api.invoke();
		String description = api.getKLDFOmschrijving();
		return description == null || description.trim().length() == 0 ? columnCode.trim() : description.trim();
	}
}
