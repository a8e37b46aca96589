package nl.quarara.fms.common.uiobjects.uitransformers;

import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.util.Transformer;

/**
 * Shows the FMS indication of an invoice route location as the text of label code "invoice-location-" + code; a code without text is shown as it is.
 */
public class FMSInvoiceLocationTransformer implements Transformer {

	private static final long serialVersionUID = 1L;

	static final String PREFIX = "invoice-location-";

	static FMSInvoiceLocationTransformer instance;

	public Object transform(Object object) {
		if (object == null || object.toString().trim().length() == 0) {
			return "";
		}
		String code = PREFIX + object.toString().trim();
		String text = ESPTranslationContext.getTranslationHelper().translate(code);
		if (text == null || text.equals(code)) {
			return object.toString().trim();
		}
		return text;
	}

	public static Transformer getInstance() {
		if (instance == null) {
			instance = new FMSInvoiceLocationTransformer();
		}
		return instance;
	}
}
