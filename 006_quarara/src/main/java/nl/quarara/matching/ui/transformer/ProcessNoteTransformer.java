/*
 * Shows a non-blank process note as a centred information icon whose tooltip carries the full note
 * text; null or whitespace-only notes show as an empty string.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;

public class ProcessNoteTransformer implements Transformer {

  private static final long serialVersionUID = -7982108293312023476L;

  public Object transform(Object object) {

    if (object == null || ((String)object).trim().length() == 0) {
      return "";
    }

    Image img = new Image("");
    img.setSource("information.png");
    img.setAlignment("center");

    // A failure while setting the tooltip is ignored, and the icon is returned without it.
    try {
      img.setTooltip((String)object);
    }
    catch(Exception e) {
      // nothing
    }

    return img;
  }
}
