package nl.braravel.billing.util.transformers;

import java.util.Date;

import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.util.helpers.GeneralHelper;
import nl.quarara.esp.util.KeyedTransformer;

/**
 * Turns a value searched or filtered in a list of concept or historic invoices, as the list shows
 * it, into the form FAK keeps it in the column (the key): a date into its CYYMMDD number, an amount
 * into cents, the number of an invoice into its nine digits. Other values pass unchanged.
 */
public class FactuurKeyTransformer implements KeyedTransformer {

	private static final long serialVersionUID = 1L;

	public Object transform(Object object, Object key) {
		String text = String.valueOf(object).trim();
		if (object instanceof Date) {
			return Integer.valueOf(Formathelper.toCyymmdd((Date) object));
		}
		if (GeneralHelper.isBedragVeld((String) key) || HistorischeFactuurHelper.isBedragVeld((String) key)) {
			return Long.valueOf(Formathelper.getUnFormattedAmount(text));
		}
		if (("fktConceptNummer".equals(key) || "hstFNummer".equals(key)) && text.matches("\\d+")) {
			return Formathelper.getFormattedNumber("000000000", Long.parseLong(text));
		}
		return object;
	}
}
