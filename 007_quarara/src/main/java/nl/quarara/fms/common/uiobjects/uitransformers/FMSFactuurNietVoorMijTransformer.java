package nl.quarara.fms.common.uiobjects.uitransformers;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.common.helpers.ConfirmHelper;

/**
 * Shows a cross for a route location that sent the invoice back as not meant for it (flag set);
 * nothing otherwise.
 */
public class FMSFactuurNietVoorMijTransformer implements Transformer {

	private static final long serialVersionUID = 1L;

	static FMSFactuurNietVoorMijTransformer instance;

	public Object transform(Object object) {
		if (object != null && ConfirmHelper.isConfirm(object.toString())) {
			return new Image("niet-voor-mij", "cross.png").setHeight("16").setAlignment("bottom");
		}
		return "";
	}

	public static Transformer getInstance() {
		if (instance == null) {
			instance = new FMSFactuurNietVoorMijTransformer();
		}
		return instance;
	}
}
