/*
 * Converts an Integer process code into the ProcessCodeEnum display value for its decimal string,
 * so 7 is looked up as "7"; null shows as an empty string.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.enums.ProcessCodeEnum;

public class ProcessCodeTransformer implements Transformer {

  private static final long serialVersionUID = -7982108293312023476L;

  public Object transform(Object object) {

    if (object == null) {
      return "";
    }

    return ProcessCodeEnum.getValue(""+((Integer)object).intValue());
  }
}
