/*
 * Holds metadata for sixteen text properties as one static BeanFieldMeta table, readable whole
 * through getBeanFieldMeta() or one entry at a time by name. All entries are String with 0 digits
 * and an empty default, with lengths from 1 to 10. The constants keep the exact property names,
 * such as "cONCNR", which the table and name lookups share.
 */
package nl.braravel.fak.api.meta;

public class Fakc695bilBeanMeta implements BeanMeta, java.io.Serializable {

  public static final String CONCNR = "cONCNR";
  public static final String FKTDF = "fKTDF";
  public static final String BKJR = "bKJR";
  public static final String PER = "pER";
  public static final String FMSVG = "fMSVG";
  public static final String FMSADM = "fMSADM";
  public static final String FAKVG = "fAKVG";
  public static final String FAKGG = "fAKGG";
  public static final String FAKBJ = "fAKBJ";
  public static final String CUM = "cUM";
  public static final String RUNNR = "rUNNR";
  public static final String DEFNR = "dEFNR";
  public static final String BATCHNR = "bATCHNR";
  public static final String VOLGNR = "vOLGNR";
  public static final String TRANSNR = "tRANSNR";
  public static final String LAATSTE = "lAATSTE";

  /**
   * Because the table is static, it is built once with the class and is not part of an instance's
   * serialized state.
   */
  static final BeanFieldMeta[] beanFieldMeta = {
    new BeanFieldMeta(CONCNR, "text", String.class, 9, 0, ""),
    new BeanFieldMeta(FKTDF, "text", String.class, 7, 0, ""),
    new BeanFieldMeta(BKJR, "text", String.class, 4, 0, ""),
    new BeanFieldMeta(PER, "text", String.class, 2, 0, ""),
    new BeanFieldMeta(FMSVG, "text", String.class, 3, 0, ""),
    new BeanFieldMeta(FMSADM, "text", String.class, 5, 0, ""),
    new BeanFieldMeta(FAKVG, "text", String.class, 3, 0, ""),
    new BeanFieldMeta(FAKGG, "text", String.class, 10, 0, ""),
    new BeanFieldMeta(FAKBJ, "text", String.class, 4, 0, ""),
    new BeanFieldMeta(CUM, "text", String.class, 1, 0, ""),
    new BeanFieldMeta(RUNNR, "text", String.class, 5, 0, ""),
    new BeanFieldMeta(DEFNR, "text", String.class, 9, 0, ""),
    new BeanFieldMeta(BATCHNR, "text", String.class, 5, 0, ""),
    new BeanFieldMeta(VOLGNR, "text", String.class, 5, 0, ""),
    new BeanFieldMeta(TRANSNR, "text", String.class, 5, 0, ""),
    new BeanFieldMeta(LAATSTE, "text", String.class, 1, 0, ""),
  };

  /**
   * Returns the field metadata of the class described.
   */
  public BeanFieldMeta[] getBeanFieldMeta() {
    // Callers get the shared array, so writing into it changes the metadata for everyone.
    return beanFieldMeta;
  }

  /**
   * Returns the metadata of a field.
   * @param beanFieldName
   */
  public BeanFieldMeta getBeanFieldMeta(String beanFieldName) {
    // Both a null name and an unknown name yield null, so callers must check the result.
    if (beanFieldMeta != null && beanFieldName != null) {
      for (int i = 0; i < beanFieldMeta.length; i++) {
        // The match is case-sensitive: "cONCNR" matches the first entry, but "CONCNR" does not.
        if (beanFieldName.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
      return null;
    }
    return null;
  }

}
