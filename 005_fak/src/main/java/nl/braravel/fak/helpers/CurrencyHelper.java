package nl.braravel.fak.helpers;

import com.ibm.as400.access.AS400;

/**
 * The sign of a currency as the invoice documents print it (an HTML character reference).
 */
public class CurrencyHelper extends nl.braravel.billing.util.helpers.CurrencyHelper {

	private static final long serialVersionUID = 1L;

	/**
	 * @param valuta The ISO code of the currency (e.g. EUR); an unknown code is returned as it is,
	 *            a blank one gives ""
	 */
	public String getCurrencySign(AS400 connection, String valuta) throws Exception {
		if (valuta == null || valuta.trim().length() == 0) {
			return "";
		}
		return getCurrencySign(valuta.trim());
	}
}
