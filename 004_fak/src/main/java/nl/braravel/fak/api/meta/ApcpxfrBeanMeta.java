/*
 * Describes three bean properties, fktBoekjaar, fktPeriode and wrkMsgId, as a fixed table of
 * BeanFieldMeta entries that callers can read whole or search by name.
 */
package nl.braravel.fak.api.meta;

public class ApcpxfrBeanMeta implements BeanMeta, java.io.Serializable {

  public static final String FKTBOEKJAAR = "fktBoekjaar";
  public static final String FKTPERIODE = "fktPeriode";
  public static final String WRKMSGID = "wrkMsgId";

  /**
   * The table is static and shared by every instance. Each entry gives name, type key, class,
   * length, digits and an empty default, and fktPeriode is the only "amount" entry, a BigDecimal
   * of length 2.
   */
  static final BeanFieldMeta[] beanFieldMeta = {
    new BeanFieldMeta(FKTBOEKJAAR, "text", String.class, 4, 0, ""),
    new BeanFieldMeta(FKTPERIODE, "amount", java.math.BigDecimal.class, 2, 0, ""),
    new BeanFieldMeta(WRKMSGID, "text", String.class, 10, 0, ""),
  };

  /**
   * Returns the field metadata of the class described.
   */
  public BeanFieldMeta[] getBeanFieldMeta() {
    // Returns the shared array itself, so changes to it affect every caller.
    return beanFieldMeta;
  }

  /**
   * Returns the metadata of a field.
   * @param beanFieldName
   */
  public BeanFieldMeta getBeanFieldMeta(String beanFieldName) {
    // A null name returns null without searching.
    if (beanFieldMeta != null && beanFieldName != null) {
      for (int i = 0; i < beanFieldMeta.length; i++) {
        // The match is exact and case-sensitive: "fktPeriode" finds the second entry, while
        // "FKTPERIODE" returns null.
        if (beanFieldName.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
      return null;
    }
    return null;
  }

}
