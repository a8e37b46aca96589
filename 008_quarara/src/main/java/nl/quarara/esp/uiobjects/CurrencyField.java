package nl.quarara.esp.uiobjects;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

/**
 * A decimal field for an amount, with the number of decimals of the currency of a locale.
 */
public class CurrencyField extends DecimalField {
	private static final long serialVersionUID = -6046599651307014826L;

	public CurrencyField(String label, double value, String length, Locale locale) {
		super(label);
		setLengthAsString(length);
		int decimals = Currency.getInstance(locale).getDefaultFractionDigits();
		setMaxFractionDigits(decimals);
		setMinFractionDigits(decimals);
		setValue(new BigDecimal(String.valueOf(value)));
	}
}
