/*
 * Turns a Boolean cell value into a centred tick image when it is true, and into an empty string
 * when it is false or null.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;

public class BooleanTransformer implements Transformer {

	private static final long serialVersionUID = 8469987874585980467L;

	public Object transform(Object object) {

		// if true, display an image
		if (object != null && ((Boolean) object).booleanValue()) {
			// Input that is not a Boolean fails the cast above with ClassCastException.
			Image img = new Image("");
			img.setSource("tick.png");
			img.setAlignment("center");
			return img;
		}

		// otherwise display nothing
		return "";
	}
}
