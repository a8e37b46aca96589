package nl.quarara.fms.common.helpers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import nl.quarara.esp.servlet.ESPTranslationContext;

/**
 * An amount of an administration in a currency as the user reads it: grouped, two decimals, in the
 * locale of the session.
 */
public class AmountHelper {

	public static String getFormattedAmount(String administratie, String valuta, BigDecimal amount) {
		if (amount == null) {
			return "";
		}
		Locale locale = ESPTranslationContext.getLocale();
		DecimalFormat format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(locale == null ? Locale.getDefault() : locale));
		return format.format(amount);
	}
}
