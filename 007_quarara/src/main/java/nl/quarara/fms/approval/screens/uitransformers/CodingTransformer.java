/*
 * Any String becomes an icon: "N" gives a pencil image for still-to-be-coded, and every other
 * string, empty included, gives a tick for completely-coded. Non-strings and null yield a single
 * space rather than an empty string. getInstance lazily shares one instance.
 */
package nl.quarara.fms.approval.screens.uitransformers;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;

public class CodingTransformer implements Transformer {

  private static final long serialVersionUID = 1L;
  static CodingTransformer instance;

  @Override
  public Object transform(final Object object) {
    if (object instanceof String) {
      if ("N".equals(object)) {
        return new Image("still-to-be-coded", "pencil_add.png").setCSSClass("img16pxrow");
      }
      return new Image("completely-coded", "tick.png").setCSSClass("img16pxrow");
    } 
    return " ";
  }

  public static Transformer getInstance() {
    if (instance == null) {
      instance = new CodingTransformer();
    }
    return instance;
  }
}
