package nl.quarara.fms.approval.keytransformers;

import java.math.BigDecimal;

import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.helpers.NumberHelper;

/**
 * Sort key of an amount column: the amount as a number, read in the session's notation
 * (FMSConnectionHelper.getAmountPunctuation), else in the one FMS formats it in (BedragOpgemaakt,
 * 1.234,56), so that amounts sort by value and not as text; text that is no amount has no key
 * (null): it sorts first, and a search for it gets the column's message.
 */
public class FMSAmountKeyTransformer implements Transformer {

	private static final long serialVersionUID = 1L;

	static FMSAmountKeyTransformer instance;

	public Object transform(Object object) {
		if (object instanceof BigDecimal) {
			return object;
		}
		if (object == null) {
			return new BigDecimal(0);
		}
		String text = object.toString().trim();
		if (text.length() == 0) {
			return new BigDecimal(0);
		}
		try {
			return NumberHelper.parse(text, FMSConnectionHelper.getAmountPunctuation());
		} catch (RuntimeException e) {
			try {
				return NumberHelper.parse(text, ",.");
			} catch (RuntimeException notAnAmount) {
				return null;
			}
		}
	}

	public static Transformer getInstance() {
		if (instance == null) {
			instance = new FMSAmountKeyTransformer();
		}
		return instance;
	}
}
