package nl.braravel.fak.helpers;

import com.ibm.as400.access.AS400;

import java.util.ArrayList;

import nl.quarara.fms.common.apihelpers.FMSAlgemeenReferenceFieldHelper;
import nl.quarara.fms.common.beans.NumberNameBean;

/**
 * The bank codes of the financial package (FMS): the bank accounts of an administration an invoice
 * can name for payment.
 */
public class BankCodeHelper {

	/**
	 * The FMS master data kind of the bank codes.
	 */
	public static final String GEGEVENSSOORT_BANKCODE = "BK";

	/**
	 * The next bank codes (number and name) of the administration, for a reference field.
	 */
	public static ArrayList getNextCollection(AS400 connection, String administratie, NumberNameBean previous, String filter, String filterField,
			boolean position, int max) throws Exception {
		return FMSAlgemeenReferenceFieldHelper.getNextCollection(connection, "", administratie, "", GEGEVENSSOORT_BANKCODE, previous, filter,
				filterField, position, max);
	}

	/**
	 * Whether the code is a bank code of the administration.
	 */
	public static boolean isValid(AS400 connection, String administratie, String code, String boekjaar, String eersteRecord) throws Exception {
		if (code == null || code.trim().length() == 0) {
			return false;
		}
		return FMSAlgemeenReferenceFieldHelper.getCodeName("", connection, administratie, boekjaar, GEGEVENSSOORT_BANKCODE, code.trim(),
				"3".equals(eersteRecord)).length() > 0;
	}
}
