package nl.quarara.matching.ui.transformer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.language.UserContext;

public class DecimalToAmountTransformer implements Transformer {

	private static final long serialVersionUID = 1L;
	private String pattern;
	private int decimals;

	public DecimalToAmountTransformer() {
		this(2);
	}

	/**
	 * Shows an amount with grouping and the given number of decimals (at most 9), with the
	 * separators of the locale of the user it shows the amount to.
	 */
	public DecimalToAmountTransformer(int decimals) {
		this.decimals = decimals;
		if (decimals == 0)
			pattern = "###,###,###,##0";
		else
			pattern = "###,###,###,##0." + "000000000".substring(0, decimals);
	}

	public Object transform(Object object) {
		// Null shows as blank; any Number (BigDecimal, Integer, ...) is formatted.
		if (object == null) {
			return "";
		}
		return new DecimalFormat(pattern, new DecimalFormatSymbols(UserContext.getLocale())).format(object);
	}
}
