package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.util.Transformer;

/**
 * Transform sorting order from Strings "A" or "D" to the full words.
 */
public class SortingOrderTransformer implements Transformer {

  private static final long serialVersionUID = 4275041390371563483L;

  public Object transform(Object object) {

    String sortingOrder = (String)object;

    // Only an exact "D" means descending; null, "A" and anything else show ascending.
    if (object != null && sortingOrder.equals("D")) {
      return LanguageHelper.getString("Label.sorting-descending");
    }

    return LanguageHelper.getString("Label.sorting-ascending");
    
  }
}
