/*
 * Supplies field metadata for three text properties, admAdministratieNummer, hstFOorsprConceptnr
 * and hstFNummer, held in one static table that getBeanFieldMeta returns whole or searches by
 * name.
 */
package nl.braravel.fak.api.meta;

public class ApvoxfrBeanMeta implements BeanMeta, java.io.Serializable {

  public static final String ADMADMINISTRATIENUMMER = "admAdministratieNummer";
  public static final String HSTFOORSPRCONCEPTNR = "hstFOorsprConceptnr";
  public static final String HSTFNUMMER = "hstFNummer";

  /**
   * Lengths are 5, 9 and 9 with 0 digits, and the array order is the order callers see.
   */
  static final BeanFieldMeta[] beanFieldMeta = {
    new BeanFieldMeta(ADMADMINISTRATIENUMMER, "text", String.class, 5, 0, ""),
    new BeanFieldMeta(HSTFOORSPRCONCEPTNR, "text", String.class, 9, 0, ""),
    new BeanFieldMeta(HSTFNUMMER, "text", String.class, 9, 0, ""),
  };

  /**
   * Returns the field metadata of the class described.
   */
  public BeanFieldMeta[] getBeanFieldMeta() {
    // The same array object is returned to every caller.
    return beanFieldMeta;
  }

  /**
   * Returns the metadata of a field.
   * @param beanFieldName
   */
  public BeanFieldMeta getBeanFieldMeta(String beanFieldName) {
    // A null name, or a name not in the table, gives null.
    if (beanFieldMeta != null && beanFieldName != null) {
      for (int i = 0; i < beanFieldMeta.length; i++) {
        // Names are compared with equals, so case must match.
        if (beanFieldName.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
      return null;
    }
    return null;
  }

}
