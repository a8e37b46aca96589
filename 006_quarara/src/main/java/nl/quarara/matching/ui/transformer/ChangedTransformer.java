/*
 * Marks a changed row by turning a true Boolean into a centred blue bullet image; false or null
 * gives an empty string, so the cell stays blank.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;

public class ChangedTransformer implements Transformer {

  private static final long serialVersionUID = -8784205458755591103L;

  public Object transform(Object object) {

    // if true, display an image
    if (object != null && ((Boolean)object).booleanValue()) {
      // Input that is not a Boolean fails the cast above with ClassCastException.
      Image img = new Image("");
      img.setSource("bullet_blue.png");
      img.setAlignment("center");
      return img;
    }

    // otherwise display nothing
    return "";
  }
}
