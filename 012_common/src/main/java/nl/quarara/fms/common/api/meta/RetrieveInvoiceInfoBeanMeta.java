/*
 * Describes the fifteen fields of an invoice info line as one static table of BeanFieldMeta
 * entries, plus a string constant for each field name. getBeanFieldMeta() returns the whole table
 * and getBeanFieldMeta(String) returns one entry by exact name. Both read the same static array
 * and the class has no instance fields, so every instance gives the same answers.
 */
package nl.quarara.fms.common.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The fields of an info line of an invoice.
 */
public class RetrieveInvoiceInfoBeanMeta implements BeanMeta, Serializable {
  /**
   * Each constant equals the name of the table entry at the same position. The table spells the
   * names out again as literals instead of using these constants, so a renamed field must be
   * changed in both places.
   */
  public static final String ADMINISTRATIE = "administratie";
  public static final String BATCHNUMMER = "batchnummer";
  public static final String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
  public static final String DOISOORTINFO = "dOISoortInfo";
  public static final String DOIDATUM = "dOIDatum";
  public static final String DOITIJD = "dOITijd";
  public static final String DOIGEBRUIKERVAN = "dOIGebruikerVan";
  public static final String GEBRVAN = "gEBRVAN";
  public static final String DOIGEBRUIKERNAAR = "dOIGebruikerNaar";
  public static final String GEBRNAAR = "gEBRNAAR";
  public static final String DOIEMAILADRES = "dOIEmailadres";
  public static final String DOIINFORMATIETEKST = "dOIInformatietekst";
  public static final String A2RRCI = "a2RRCI";
  public static final String ARACODEREDENAFKEUREN = "aRACodeRedenAfkeuren";
  public static final String ARAOMSCHRIJVINGAFKEUREN = "aRAOmschrijvingAfkeuren";

  /**
   * Kind and type always go together: every "text" entry carries String.class and every "amount"
   * entry BigDecimal.class. dOIDatum and dOITijd are amount entries as well.
   */
  static final BeanFieldMeta[] beanFieldMeta = new BeanFieldMeta[] {
    new BeanFieldMeta("administratie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("batchnummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("fKKPFaktuurStuknummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("dOISoortInfo", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("dOIDatum", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("dOITijd", "amount", BigDecimal.class, 6, 0, ""),
    new BeanFieldMeta("dOIGebruikerVan", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gEBRVAN", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("dOIGebruikerNaar", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gEBRNAAR", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("dOIEmailadres", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("dOIInformatietekst", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("a2RRCI", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("aRACodeRedenAfkeuren", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("aRAOmschrijvingAfkeuren", "text", String.class, 50, 0, "")
  };

  @Override
  public BeanFieldMeta[] getBeanFieldMeta() {
    // Returns the static array itself, not a copy, so writing into the returned array changes the
    // table for every caller.
    return beanFieldMeta;
  }

  /**
   * Returns null for a null name or a name with no matching entry.
   */
  @Override
  public BeanFieldMeta getBeanFieldMeta(String name) {
    if (name != null) {
      for (int i = 0; i < beanFieldMeta.length; i++) {
        // Exact, case-sensitive match by a linear scan: "batchnummer" finds the second entry,
        // while "Batchnummer" matches nothing and ends in null.
        if (name.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
    }
    return null;
  }
}
