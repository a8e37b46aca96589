package nl.braravel.billing.util.transformers;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;

/**
 * Shows a yes-value (true, "J" or "1") as an image in a table column, and nothing else.
 */
public class ImageTransFormer implements Transformer {

	private static final long serialVersionUID = 1L;

	private String label;
	private String icon;

	public ImageTransFormer(String icon) {
		this("", icon);
	}

	public ImageTransFormer(String label, String icon) {
		this.label = label;
		this.icon = icon;
	}

	public Object transform(final Object object) {
		boolean yes = Boolean.TRUE.equals(object) || "J".equals(object) || "1".equals(object)
				|| (object instanceof String && "J".equals(((String) object).trim()));
		if (!yes) {
			return "";
		}
		Image image = new Image(label, icon);
		image.setCSSClass("img16pxrow");
		return image;
	}
}
