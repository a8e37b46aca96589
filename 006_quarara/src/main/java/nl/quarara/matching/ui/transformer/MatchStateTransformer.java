/*
 * Converts an Integer match state into the MatchStateEnum display value for its decimal string
 * form, such as 4 becoming "4"; null is shown as an empty string.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.enums.MatchStateEnum;

public class MatchStateTransformer implements Transformer {

  private static final long serialVersionUID = 2578127052012458995L;

  public Object transform(Object object) {

    if (object == null) {
      return "";
    }

    return MatchStateEnum.getValue(""+((Integer)object).intValue());
  }
}
