package nl.quarara.fms.common.uiobjects.uitransformers;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.common.helpers.ConfirmHelper;

/**
 * Shows a tick for an FMS flag that is set ("J", "Y" or "1"); nothing otherwise.
 */
public class FMSConfirmTransformer implements Transformer {

	private static final long serialVersionUID = 1L;

	static FMSConfirmTransformer instance;

	public Object transform(Object object) {
		if (object != null && ConfirmHelper.isConfirm(object.toString())) {
			return new Image("confirmed", "tick.png").setHeight("16").setAlignment("bottom");
		}
		return "";
	}

	public static Transformer getInstance() {
		if (instance == null) {
			instance = new FMSConfirmTransformer();
		}
		return instance;
	}
}
