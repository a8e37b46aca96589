package nl.quarara.esp.autoimage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * Makes the images the AutoImageServlet serves from their file name alone:
 * "&lt;width&gt;x&lt;height&gt;[_&lt;rrggbb&gt;].&lt;png|gif|jpg&gt;" (each side at most 999) gives a plain block of
 * that size and colour (transparent without a colour, white for jpg); any other name gives a 1x1 transparent image
 * (a spacer or placeholder) in the format of its extension.
 */
public class AutoImageGenerator {

	public static byte[] generate(String filename) throws Exception {
		String name = filename.substring(filename.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		String format = dot < 0 ? "png" : name.substring(dot + 1).toLowerCase();
		if(dot >= 0) {
			name = name.substring(0, dot);
		}
		if("jpeg".equals(format)) {
			format = "jpg";
		}
		if(!"png".equals(format) && !"gif".equals(format) && !"jpg".equals(format)) {
			format = "png";
		}

		int width = 1;
		int height = 1;
		Color color = null;
		if(name.matches("\\d{1,3}x\\d{1,3}(_[0-9a-fA-F]{6})?")) {
			int x = name.indexOf('x');
			int underscore = name.indexOf('_');
			width = Integer.parseInt(name.substring(0, x));
			height = Integer.parseInt(name.substring(x + 1, underscore < 0 ? name.length() : underscore));
			if(underscore > 0) {
				color = new Color(Integer.parseInt(name.substring(underscore + 1), 16));
			}
		}
		width = Math.max(1, width);
		height = Math.max(1, height);

		boolean opaque = "jpg".equals(format);
		BufferedImage image = new BufferedImage(width, height, opaque ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
		if(color != null || opaque) {
			Graphics2D graphics = image.createGraphics();
			graphics.setColor(color == null ? Color.WHITE : color);
			graphics.fillRect(0, 0, width, height);
			graphics.dispose();
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg".equals(format) ? "jpeg" : format, out);
		return out.toByteArray();
	}
}
