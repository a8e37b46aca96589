/*
 * Turns "1" into a tick image with text code posted and CSS class img16pxrow, and any other value,
 * null included, into an empty string. getInstance lazily creates one shared instance and reuses
 * it.
 */
package nl.quarara.fms.approval.screens.uitransformers;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;

public class BookedTransformer implements Transformer {
  private static final long serialVersionUID = 1L;
  static BookedTransformer instance;

  @Override
  public Object transform(final Object object) {
    if ("1".equals(object)) {
      return new Image("posted", "tick.png").setCSSClass("img16pxrow");
    }
    return "";
  }

  public static Transformer getInstance() {
    if (instance == null) {
      instance = new BookedTransformer();
    }

    return instance;
  }
}
