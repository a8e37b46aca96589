/*
 * Converts an Integer journal state into its display value through JournalStateEnum, passing the
 * Integer itself rather than a string; null shows as an empty string.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.enums.JournalStateEnum;

public class JournalStateTransformer implements Transformer {

  private static final long serialVersionUID = -4952809641693049026L;

  public Object transform(Object object) {

    if (object == null) {
      return "";
    }

    return JournalStateEnum.getValue((Integer)object);
  }
}
