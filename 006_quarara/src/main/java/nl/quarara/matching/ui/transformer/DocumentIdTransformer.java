/*
 * Shows a non-blank document id as a centred magnifier image with a DocumentAction bound to that
 * id, so the cell can open the document; null or blank ids show as an empty string.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.ui.DocumentAction;

public class DocumentIdTransformer implements Transformer {

  private static final long serialVersionUID = -1581294202843784016L;

  public Object transform(Object object) {

    String documentId = (String)object;

    if (object == null || documentId.trim().length() == 0) {
      return "";
    }

    Image image = new Image("Document");

    image.setSource("page_white_magnify.png");

    image.setAlignment("center");

    // If creating or adding the action throws, the exception is swallowed and the image is still
    // returned, only without the action.
    try {
      image.addAction(new DocumentAction(documentId));
    }
    catch(Exception e) {
      // nothing
    }

    return image;
  }
}
