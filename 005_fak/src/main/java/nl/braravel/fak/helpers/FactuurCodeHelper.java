package nl.braravel.fak.helpers;

import com.ibm.as400.access.AS400;

import java.util.ArrayList;

import nl.quarara.fms.common.api.RetrieveFactuurCode;
import nl.quarara.fms.common.api.RetrieveFactuurCodeFactory;
import nl.quarara.fms.common.apihelpers.FMSAlgemeenReferenceFieldHelper;
import nl.quarara.fms.common.beans.NumberNameBean;

/**
 * The invoice codes of the financial package (FMS): the kind of invoice, which holds the defaults
 * of an invoice (descriptions of the dimensions, blocking of collection and reminders).
 */
public class FactuurCodeHelper {

	/**
	 * The FMS master data kind of the invoice codes.
	 */
	public static final String GEGEVENSSOORT_FACTUURCODE = "FC";

	/**
	 * The invoice code as FMS has it (program EKRQXFR); its fields are blank when the code is
	 * unknown.
	 */
	public static RetrieveFactuurCode retrieveFactuurCode(AS400 connection, String factuurCode) throws Exception {
		RetrieveFactuurCode api = RetrieveFactuurCodeFactory.getInstance(connection);
		api.setFaktuurkode(factuurCode == null ? "" : factuurCode.trim());
		api.invoke();
		return api;
	}

	/**
	 * The next invoice codes (number and name) of the administration, for a reference field.
	 */
	public static ArrayList getNextCollection(AS400 connection, String administratie, NumberNameBean previous, String filter, String filterField,
			boolean position, int max) throws Exception {
		return FMSAlgemeenReferenceFieldHelper.getNextCollection(connection, "", administratie, "", GEGEVENSSOORT_FACTUURCODE, previous, filter,
				filterField, position, max);
	}

	/**
	 * Whether the code is an invoice code of the administration.
	 */
	public static boolean isValid(AS400 connection, String administratie, String code, String boekjaar, String eersteRecord) throws Exception {
		if (code == null || code.trim().length() == 0) {
			return false;
		}
		return FMSAlgemeenReferenceFieldHelper.getCodeName("", connection, administratie, boekjaar, GEGEVENSSOORT_FACTUURCODE, code.trim(),
				"3".equals(eersteRecord)).length() > 0;
	}
}
