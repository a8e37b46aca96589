/*
 * Describes seventeen bean properties as a fixed static table of BeanFieldMeta, with lookup by
 * exact name. Fifteen entries are text held as String, and p1GCTM and wP0001 are "amount" entries
 * held as BigDecimal. The constants give each property name once, so the table and outside callers
 * share the same strings.
 */
package nl.braravel.fak.api.meta;

public class EkggxfrBeanMeta implements BeanMeta, java.io.Serializable {

  /**
   * Names beginning with "_$" are valid Java identifiers as written, and lookups must include
   * those characters.
   */
  public static final String _$ADMINISTRATIESTR = "_$AdministratieSTR";
  public static final String _$RELSTAMKODE = "_$RelStamkode";
  public static final String _$RELATIE1 = "_$Relatie1";
  public static final String P1IHCI = "p1IHCI";
  public static final String P1R8TT = "p1R8TT";
  public static final String P1R9TT = "p1R9TT";
  public static final String P1SATT = "p1SATT";
  public static final String P1SBTT = "p1SBTT";
  public static final String P1SCTT = "p1SCTT";
  public static final String P1GCTM = "p1GCTM";
  public static final String P1GDTM = "p1GDTM";
  public static final String P1QJCI = "p1QJCI";
  public static final String P2U4TK = "p2U4TK";
  public static final String P2URTS = "p2URTS";
  public static final String P2HTTT = "p2HTTT";
  public static final String WP0001 = "wP0001";
  public static final String WP0002 = "wP0002";

  /**
   * Entry order follows the constant declarations. Lengths range from 1 to 50, all with 0 digits
   * and an empty default.
   */
  static final BeanFieldMeta[] beanFieldMeta = {
    new BeanFieldMeta(_$ADMINISTRATIESTR, "text", String.class, 5, 0, ""),
    new BeanFieldMeta(_$RELSTAMKODE, "text", String.class, 2, 0, ""),
    new BeanFieldMeta(_$RELATIE1, "text", String.class, 9, 0, ""),
    new BeanFieldMeta(P1IHCI, "text", String.class, 10, 0, ""),
    new BeanFieldMeta(P1R8TT, "text", String.class, 1, 0, ""),
    new BeanFieldMeta(P1R9TT, "text", String.class, 1, 0, ""),
    new BeanFieldMeta(P1SATT, "text", String.class, 1, 0, ""),
    new BeanFieldMeta(P1SBTT, "text", String.class, 1, 0, ""),
    new BeanFieldMeta(P1SCTT, "text", String.class, 1, 0, ""),
    new BeanFieldMeta(P1GCTM, "amount", java.math.BigDecimal.class, 13, 0, ""),
    new BeanFieldMeta(P1GDTM, "text", String.class, 17, 0, ""),
    new BeanFieldMeta(P1QJCI, "text", String.class, 12, 0, ""),
    new BeanFieldMeta(P2U4TK, "text", String.class, 50, 0, ""),
    new BeanFieldMeta(P2URTS, "text", String.class, 1, 0, ""),
    new BeanFieldMeta(P2HTTT, "text", String.class, 1, 0, ""),
    new BeanFieldMeta(WP0001, "amount", java.math.BigDecimal.class, 5, 0, ""),
    new BeanFieldMeta(WP0002, "text", String.class, 10, 0, ""),
  };

  /**
   * Returns the field metadata of the class described.
   */
  public BeanFieldMeta[] getBeanFieldMeta() {
    // Returns the shared static array, not a copy.
    return beanFieldMeta;
  }

  /**
   * Returns the metadata of a field.
   * @param beanFieldName
   */
  public BeanFieldMeta getBeanFieldMeta(String beanFieldName) {
    // A linear scan over the 17 entries; a null name skips it and returns null.
    if (beanFieldMeta != null && beanFieldName != null) {
      for (int i = 0; i < beanFieldMeta.length; i++) {
        if (beanFieldName.equals(beanFieldMeta[i].getName())) {
          // The first match wins, and a misspelled or differently cased name falls through to
          // null.
          return beanFieldMeta[i];
        }
      }
      return null;
    }
    return null;
  }

}
