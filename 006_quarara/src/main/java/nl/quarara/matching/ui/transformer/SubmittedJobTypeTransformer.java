/*
 * Converts an Integer job type into its display value through SubmittedJobTypeEnum, passing the
 * Integer itself; null gives an empty string, so the cell stays blank.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.enums.SubmittedJobTypeEnum;

public class SubmittedJobTypeTransformer implements Transformer {

  private static final long serialVersionUID = 167743733597192886L;

  public Object transform(Object object) {

    if (object == null) {
      return "";
    }

    return SubmittedJobTypeEnum.getValue((Integer)object);
  }
}
