/*
 * Maps the codes "C" and "D" to the localized credit and debit labels from LanguageHelper; any
 * other value, null included, becomes an empty string.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.util.Transformer;

/**
 * Transform debit/credit from Strings "D" or "C" to the full words.
 */
public class DebitCreditTransformer implements Transformer {

  private static final long serialVersionUID = 3724793509106863825L;

  public Object transform(Object object) {

    String dc = (String)object;

    // The constant is the receiver of equals, so a null code reaches the final empty-string return
    // instead of throwing.
    if ("C".equals(dc)) {
      return LanguageHelper.getString("Label.credit");
    }
    else if ("D".equals(dc)) {
      return LanguageHelper.getString("Label.debit");
    }

    return "";
  }
}
