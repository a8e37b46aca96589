/*
 * Converts an Integer event type into the display value that EventTypeEnum gives for its decimal
 * string form, so 3 looks up "3"; null shows as empty.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.enums.EventTypeEnum;

public class EventTypeTransformer implements Transformer {

  private static final long serialVersionUID = -3434331353520058975L;

  public Object transform(Object object) {

    if (object == null) {
      return "";
    }

    return EventTypeEnum.getValue(""+((Integer)object).intValue());
  }
}
