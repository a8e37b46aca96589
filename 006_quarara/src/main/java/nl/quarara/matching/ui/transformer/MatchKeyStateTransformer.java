/*
 * Converts an Integer match-key state into its display value by looking up its decimal string, so
 * 2 becomes "2", in MatchKeyStateEnum; null gives an empty string.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.enums.MatchKeyStateEnum;

public class MatchKeyStateTransformer implements Transformer {

  private static final long serialVersionUID = 8803533771289789390L;

  public Object transform(Object object) {

    if (object == null) {
      return "";
    }

    return MatchKeyStateEnum.getValue("" + ((Integer)object).intValue());
  }
}
