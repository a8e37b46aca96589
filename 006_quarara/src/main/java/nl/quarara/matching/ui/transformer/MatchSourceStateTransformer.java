/*
 * Converts an Integer match-source state into the MatchSourceStateEnum display value for its
 * decimal string, so 1 is looked up as "1"; null gives an empty string.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.enums.MatchSourceStateEnum;

public class MatchSourceStateTransformer implements Transformer {

  private static final long serialVersionUID = -7711629080534758729L;

  public Object transform(Object object) {

    if (object == null) {
      return "";
    }

    return MatchSourceStateEnum.getValue(""+((Integer)object).intValue());
  }
}
