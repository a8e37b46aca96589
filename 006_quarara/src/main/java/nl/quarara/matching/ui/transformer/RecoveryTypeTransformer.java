/*
 * Converts an Integer recovery type into the RecoveryTypeEnum display value for its decimal
 * string, such as 5 becoming "5"; null shows as an empty string.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.enums.RecoveryTypeEnum;

public class RecoveryTypeTransformer implements Transformer {

  private static final long serialVersionUID = 167743733597192886L;

  public Object transform(Object object) {

    if (object == null) {
      return "";
    }

    return RecoveryTypeEnum.getValue(""+((Integer)object).intValue());
  }
}
