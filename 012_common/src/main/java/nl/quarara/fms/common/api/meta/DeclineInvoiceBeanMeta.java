package nl.quarara.fms.common.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The fields of the screen that rejects an invoice.
 */
public class DeclineInvoiceBeanMeta implements BeanMeta, Serializable {
  public static final String STUURCODEACTIE = "stuurcodeActie";
  public static final String GEBRUIKER = "gebruiker";
  public static final String ADMINISTRATIE = "administratie";
  public static final String BATCHNUMMER = "batchnummer";
  public static final String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
  public static final String FKRTVOLGNRROUTE = "fKRTVolgnrRoute";
  public static final String ARACODEREDENAFKEUREN = "aRACodeRedenAfkeuren";
  public static final String AIRINFORMATIETEKST = "aIRInformatieTekst";
  public static final String RELATIE = "relatie";
  public static final String NAAMWOONPLAATS = "naamWoonplaats";
  public static final String FOUTKODE = "foutkode";
  public static final String FOUTVELD = "foutveld";

  static final BeanFieldMeta[] beanFieldMeta = new BeanFieldMeta[] {
    new BeanFieldMeta("stuurcodeActie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gebruiker", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("administratie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("batchnummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("fKKPFaktuurStuknummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("fKRTVolgnrRoute", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("aRACodeRedenAfkeuren", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("aIRInformatieTekst", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("relatie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("naamWoonplaats", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("foutkode", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("foutveld", "text", String.class, 10, 0, "")
  };

  @Override
  public BeanFieldMeta[] getBeanFieldMeta() {
    return beanFieldMeta;
  }

  /**
   * Returns null for a null name or a name with no matching entry.
   */
  @Override
  public BeanFieldMeta getBeanFieldMeta(String name) {
    if (name != null) {
      for (int i = 0; i < beanFieldMeta.length; i++) {
        if (name.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
    }
    return null;
  }
}
