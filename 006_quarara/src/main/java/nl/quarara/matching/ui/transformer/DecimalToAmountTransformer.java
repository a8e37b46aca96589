package nl.quarara.matching.ui.transformer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.language.UserContext;

public class DecimalToAmountTransformer implements Transformer {

	private static final long serialVersionUID = 1L;
	private DecimalFormat format;
	private int decimals;

	public DecimalToAmountTransformer() {
		this(2);
	}

	/**
	 * Shows an amount with grouping and the given number of decimals (at most 9), with the
	 * separators of the user's locale.
	 */
	public DecimalToAmountTransformer(int decimals) {
		this.decimals = decimals;
		if (decimals == 0)
			format = new DecimalFormat("###,###,###,##0");
		else
			format = new DecimalFormat("###,###,###,##0." + "000000000".substring(0, decimals));
		format.setDecimalFormatSymbols(new DecimalFormatSymbols(UserContext.getLocale()));
	}

	public Object transform(Object object) {
		// Null shows as blank; any Number (BigDecimal, Integer, ...) is formatted.
		if (object == null) {
			return "";
		}
		return format.format(object);
	}
}
