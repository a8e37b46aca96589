/*
 * Formats an Integer as plain digits with no grouping separators or decimals, and shows both null
 * and zero as an empty string.
 */
package nl.quarara.matching.ui.transformer;

import java.text.DecimalFormat;

import nl.quarara.esp.util.Transformer;

public class NumberTransformer implements Transformer {
  private static final long serialVersionUID = 6172239160781969416L;
  private DecimalFormat format;

  public NumberTransformer() {
    // The pattern has no comma, so 1234567 prints as "1234567" rather than with thousands
    // separators.
    format = new DecimalFormat("##############0");
  }

  public Object transform(Object object) {
    Integer i = (Integer)object;

    if (i == null || i.intValue() == 0) {
      return "";
    }

    return format.format(i); 
  }
}
