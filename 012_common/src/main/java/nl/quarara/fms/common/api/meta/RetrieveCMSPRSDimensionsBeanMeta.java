/*
 * Describes the fields of a record that carries CMSPRS codes, with paging values such as a
 * first-record flag and record counts. It does this through a shared static table plus one string
 * constant per field name. Callers read the table whole or look up one entry by exact,
 * case-sensitive name. There is no instance state and no call order.
 */
package nl.quarara.fms.common.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

public class RetrieveCMSPRSDimensionsBeanMeta implements BeanMeta, Serializable {
  public static final String ADMINISTRATIE = "administratie";
  public static final String KEYCMSPRS = "kEYCMSPRS";
  public static final String KEYCMSPRSHOOFDPROJECT = "kEYCMSPRSHoofdproject";
  public static final String APIGEGEVENSSOORT = "aPIGegevenssoort";
  public static final String FILTER = "filter";
  public static final String FILTERRUBRIEKNUMMER = "filterRubrieknummer";
  public static final String EERSTERECORD = "eersteRecord";
  public static final String AANTALRECORDS = "aantalRecords";
  public static final String AANTALGEVONDENRECORDS = "aantalGevondenRecords";
  public static final String CODECMSPRS = "codeCMSPRS";
  public static final String CODEOMSCHRIJVING = "codeOmschrijving";
  public static final String CMSPRSHOOFDPROJECT = "cMSPRSHoofdproject";
  public static final String CMSPRSRETURNCODE = "cMSPRSReturnCode";
  public static final String VERVANGENDEGEBRUIKER = "vervangendeGebruiker";
  /**
   * 14 entries, in the same order as the constants. Only aantalRecords and aantalGevondenRecords
   * are "amount" entries typed BigDecimal; all the others are "text" entries typed String. The
   * names are repeated literals, so they must stay in step with the constants above.
   */
  static final BeanFieldMeta[] beanFieldMeta = new BeanFieldMeta[] {
    new BeanFieldMeta("administratie", "text", String.class, 5, 0, ""),
    new BeanFieldMeta("kEYCMSPRS", "text", String.class, 14, 0, ""),
    new BeanFieldMeta("kEYCMSPRSHoofdproject", "text", String.class, 14, 0, ""),
    new BeanFieldMeta("aPIGegevenssoort", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("filter", "text", String.class, 30, 0, ""),
    new BeanFieldMeta("filterRubrieknummer", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("eersteRecord", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("aantalRecords", "amount", BigDecimal.class, 5, 0, ""),
    new BeanFieldMeta("aantalGevondenRecords", "amount", BigDecimal.class, 5, 0, ""),
    new BeanFieldMeta("codeCMSPRS", "text", String.class, 14, 0, ""),
    new BeanFieldMeta("codeOmschrijving", "text", String.class, 30, 0, ""),
    new BeanFieldMeta("cMSPRSHoofdproject", "text", String.class, 14, 0, ""),
    new BeanFieldMeta("cMSPRSReturnCode", "text", String.class, 7, 0, ""),
    new BeanFieldMeta("vervangendeGebruiker", "text", String.class, 10, 0, "")
  };

  /**
   * Returns the shared static array directly, so changes made by a caller affect every user of
   * this class.
   */
  @Override
  public BeanFieldMeta[] getBeanFieldMeta() {
    return beanFieldMeta;
  }

  @Override
  public BeanFieldMeta getBeanFieldMeta(String name) {
    // A null name, or a name with no exact match, returns null. For example, "codeCMSPRS" matches
    // the tenth entry, while "codecmsprs" gives null.
    if (beanFieldMeta != null && name != null) {
      for (int i = 0; i < beanFieldMeta.length; i++) {
        if (name.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
      return null;
    } else {
      return null;
    }
  }
}
