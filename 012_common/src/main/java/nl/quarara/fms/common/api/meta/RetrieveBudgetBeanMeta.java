/*
 * Describes the fields of a budget-retrieval record as a fixed table that callers can read whole
 * or query by field name. Public string constants carry the same names as the table's entries. The
 * table is built once when the class loads, and every instance returns that same static array. The
 * class has no instance state, so it needs no setup and no call order.
 */
package nl.quarara.fms.common.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

public class RetrieveBudgetBeanMeta implements BeanMeta, Serializable {
  /**
   * Each constant's identifier is its field name in upper case, and each value matches one entry's
   * name in the table below. The table repeats the names as literals rather than using these
   * constants, so renaming a field means changing both places.
   */
  public static final String BOEKJAAR = "boekjaar";
  public static final String VALUTA = "valuta";
  public static final String CUMULATIEF = "cumulatief";
  public static final String D1VAN = "d1Van";
  public static final String D2VAN = "d2Van";
  public static final String D3VAN = "d3Van";
  public static final String D4VAN = "d4Van";
  public static final String D5VAN = "d5Van";
  public static final String D1TM = "d1TM";
  public static final String D2TM = "d2TM";
  public static final String D3TM = "d3TM";
  public static final String D4TM = "d4TM";
  public static final String D5TM = "d5TM";
  public static final String COL1PERIODEVANAF = "col1PeriodeVanaf";
  public static final String COL1PERIODETM = "col1PeriodeTM";
  public static final String COL1KLDFKOLOMKODE = "col1KLDFKolomKode";
  public static final String COL1SPECIALEBEREKENING = "col1SpecialeBerekening";
  public static final String COL1BOEKJAARSPC = "col1BoekjaarSpc";
  public static final String SELECTIEAANDUIDINGD1 = "selectieaanduidingD1";
  public static final String SELECTIEAANDUIDINGD2 = "selectieaanduidingD2";
  public static final String SELECTIEAANDUIDINGD3 = "selectieaanduidingD3";
  public static final String SELECTIEAANDUIDINGD4 = "selectieaanduidingD4";
  public static final String SELECTIEAANDUIDINGD5 = "selectieaanduidingD5";
  public static final String SELECTIEVERGELIJKINGD1 = "selectieVergelijkingD1";
  public static final String SELECTIEVERGELIJKINGD2 = "selectieVergelijkingD2";
  public static final String SELECTIEVERGELIJKINGD3 = "selectieVergelijkingD3";
  public static final String SELECTIEVERGELIJKINGD4 = "selectieVergelijkingD4";
  public static final String SELECTIEVERGELIJKINGD5 = "selectieVergelijkingD5";
  public static final String BEDRAG = "bedrag";
  public static final String AANTALDECIMALENFV = "aantalDecimalenFV";
  public static final String BEDRAGOPGEMAAKT = "bedragOpgemaakt";
  public static final String COL1JAARSCHIJF = "col1Jaarschijf";
  public static final String COL1VALUTAINBASISVV = "col1ValutaInBasisVv";
  /**
   * The 33 entries follow the order of the constants above, and lookups scan them in this order.
   * Every entry of kind "amount" is typed BigDecimal and every entry of kind "text" is typed
   * String. A new entry should keep that pairing and get a matching constant.
   */
  static final BeanFieldMeta[] beanFieldMeta = new BeanFieldMeta[] {
    new BeanFieldMeta("boekjaar", "text", String.class, 4, 0, ""),
    new BeanFieldMeta("valuta", "text", String.class, 4, 0, ""),
    new BeanFieldMeta("cumulatief", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("d1Van", "text", String.class, 9, 0, ""),
    new BeanFieldMeta("d2Van", "text", String.class, 9, 0, ""),
    new BeanFieldMeta("d3Van", "text", String.class, 9, 0, ""),
    new BeanFieldMeta("d4Van", "text", String.class, 9, 0, ""),
    new BeanFieldMeta("d5Van", "text", String.class, 9, 0, ""),
    new BeanFieldMeta("d1TM", "text", String.class, 9, 0, ""),
    new BeanFieldMeta("d2TM", "text", String.class, 9, 0, ""),
    new BeanFieldMeta("d3TM", "text", String.class, 9, 0, ""),
    new BeanFieldMeta("d4TM", "text", String.class, 9, 0, ""),
    new BeanFieldMeta("d5TM", "text", String.class, 9, 0, ""),
    new BeanFieldMeta("col1PeriodeVanaf", "amount", BigDecimal.class, 3, 0, ""),
    new BeanFieldMeta("col1PeriodeTM", "amount", BigDecimal.class, 3, 0, ""),
    new BeanFieldMeta("col1KLDFKolomKode", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("col1SpecialeBerekening", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("col1BoekjaarSpc", "text", String.class, 4, 0, ""),
    new BeanFieldMeta("selectieaanduidingD1", "text", String.class, 12, 0, ""),
    new BeanFieldMeta("selectieaanduidingD2", "text", String.class, 12, 0, ""),
    new BeanFieldMeta("selectieaanduidingD3", "text", String.class, 12, 0, ""),
    new BeanFieldMeta("selectieaanduidingD4", "text", String.class, 12, 0, ""),
    new BeanFieldMeta("selectieaanduidingD5", "text", String.class, 12, 0, ""),
    new BeanFieldMeta("selectieVergelijkingD1", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("selectieVergelijkingD2", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("selectieVergelijkingD3", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("selectieVergelijkingD4", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("selectieVergelijkingD5", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("bedrag", "amount", BigDecimal.class, 15, 0, ""),
    new BeanFieldMeta("aantalDecimalenFV", "amount", BigDecimal.class, 1, 0, ""),
    new BeanFieldMeta("bedragOpgemaakt", "text", String.class, 17, 0, ""),
    new BeanFieldMeta("col1Jaarschijf", "text", String.class, 4, 0, ""),
    new BeanFieldMeta("col1ValutaInBasisVv", "text", String.class, 1, 0, "")
  };

  /**
   * Hands out the shared static array itself, not a copy, so a caller that writes into it changes
   * the table for every instance and every later lookup.
   */
  @Override
  public BeanFieldMeta[] getBeanFieldMeta() {
    return beanFieldMeta;
  }

  /**
   * Returns the first entry whose name equals the argument. Matching is exact and case-sensitive:
   * "d1TM" is found, but "d1Tm" gives null.
   */
  @Override
  public BeanFieldMeta getBeanFieldMeta(String name) {
    // A null name skips the scan and returns null, so callers must check for null rather than
    // expect an exception.
    if (beanFieldMeta != null && name != null) {
      for (int i = 0; i < beanFieldMeta.length; i++) {
        // Equality is tested from the argument's side, so the argument is known to be non-null
        // here. For example, "bedrag" matches at index 28 after 28 failed comparisons.
        if (name.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
      // Reached when the name is non-null but matches no entry. Callers get the same null as for a
      // null name and cannot tell the two cases apart.
      return null;
    } else {
      return null;
    }
  }
}
