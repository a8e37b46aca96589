/*
 * Maps a script-type code String directly to its ScriptTypeEnum display value, with no conversion;
 * null is shown as an empty string.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.enums.ScriptTypeEnum;

public class ScriptTypeTransformer implements Transformer {

  private static final long serialVersionUID = -7711629080534758729L;

  public Object transform(Object object) {

    if (object == null) {
      return "";
    }

    return ScriptTypeEnum.getValue((String)object);
  }
}
