/*
 * Turns "1" into a right arrow with text code relayed and "2" into a left arrow with text code
 * respond. Both images carry the name arrow and the CSS class img16pxrow. Any other value gives an
 * empty string. getInstance lazily creates one shared instance and reuses it.
 */
package nl.quarara.fms.approval.screens.uitransformers;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;

public class ForwardTransformer implements Transformer {

  private static final long serialVersionUID = 1L;
  static ForwardTransformer instance;

  @Override
  public Object transform(final Object object) {
    if ("1".equals(object)) {
      Image image = new Image("relayed", "arrow_right.png").setCSSClass("img16pxrow");
      image.setName("arrow");
      return image;
    } else if ("2".equals(object)) {
      Image image = new Image("respond", "arrow_left.png").setCSSClass("img16pxrow");
      image.setName("arrow");
      return image;
    }
    return "";
  }

  public static Transformer getInstance() {
    if (instance == null) {
      instance = new ForwardTransformer();
    }
    return instance;
  }
}
