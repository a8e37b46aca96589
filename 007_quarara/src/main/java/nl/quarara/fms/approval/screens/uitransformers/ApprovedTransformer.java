/*
 * Turns the value "1" into a 16-pixel, bottom-aligned tick image with text code approved, and any
 * other value, null included, into an empty string. getInstance lazily creates one shared instance
 * and reuses it.
 */
package nl.quarara.fms.approval.screens.uitransformers;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;

public class ApprovedTransformer implements Transformer {
  private static final long serialVersionUID = 1L;
  static ApprovedTransformer instance;

  @Override
  public Object transform(final Object object) {
    if ("1".equals(object)) {
      return new Image("approved", "tick.png").setHeight("16").setAlignment("bottom");
    }
    return "";
  }

  public static Transformer getInstance() {
    if (instance == null) {
      instance = new ApprovedTransformer();
    }

    return instance;
  }
}
