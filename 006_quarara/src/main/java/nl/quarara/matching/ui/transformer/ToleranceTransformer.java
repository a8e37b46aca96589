/*
 * Maps a tolerance code String to its ToleranceEnum display value; null and the underscore code
 * "_" are both shown as an empty string before any lookup.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.enums.ToleranceEnum;

public class ToleranceTransformer implements Transformer {

  private static final long serialVersionUID = -5306766386641671751L;

  public Object transform(Object object) {

    if (object == null || ((String)object).equals("_")) {
      return "";
    }

    return ToleranceEnum.getValue((String)object);
  }
}
