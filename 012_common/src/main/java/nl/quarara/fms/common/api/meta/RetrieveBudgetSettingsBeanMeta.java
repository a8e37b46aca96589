/*
 * Describes the fields of a budget-settings record as a static table, with a public string
 * constant for each field name. Callers either take the whole table or ask for one entry by name,
 * which is found by a linear, case-sensitive scan. All instances share the one array built at
 * class load. The class holds no per-instance data, so it needs no setup and no call order.
 */
package nl.quarara.fms.common.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

public class RetrieveBudgetSettingsBeanMeta implements BeanMeta, Serializable {
  /**
   * Each constant is its field name in upper case, for example DVIOVERNEMENKENMERK for
   * "dVIOvernemenKenmerk". The table below spells the names out again as literals, so a renamed
   * field must be changed both here and there, or lookups by the constant return null.
   */
  public static final String DVIINSTADMINISTRATIE = "dVIInstAdministratie";
  public static final String DVIINSTDIM1FMS = "dVIInstDim1FMS";
  public static final String DVIINSTDIM1DVI = "dVIInstDim1DVI";
  public static final String DVIINSTDIM1OMSCHR = "dVIInstDim1Omschr";
  public static final String DVIINSTDIM2FMS = "dVIInstDim2FMS";
  public static final String DVIINSTDIM2DVI = "dVIInstDim2DVI";
  public static final String DVIINSTDIM2OMSCHR = "dVIInstDim2Omschr";
  public static final String DVIINSTDIM3FMS = "dVIInstDim3FMS";
  public static final String DVIINSTDIM3DVI = "dVIInstDim3DVI";
  public static final String DVIINSTDIM3OMSCHR = "dVIInstDim3Omschr";
  public static final String DVIINSTDIM4FMS = "dVIInstDim4FMS";
  public static final String DVIINSTDIM4DVI = "dVIInstDim4DVI";
  public static final String DVIINSTDIM4OMSCHR = "dVIInstDim4Omschr";
  public static final String DVIINSTDIM5FMS = "dVIInstDim5FMS";
  public static final String DVIINSTDIM5DVI = "dVIInstDim5DVI";
  public static final String DVIINSTDIM5OMSCHR = "dVIInstDim5Omschr";
  public static final String DVIINSTDAGBOEK = "dVIInstDagboek";
  public static final String DVIINSTSCHERMNUMMER = "dVIInstSchermnummer";
  public static final String DVIINSTCREDNRVERPL = "dVIInstCrednrVerpl";
  public static final String DVIINSTBOEKINGSCOMB = "dVIInstBoekingscomb";
  public static final String DVIINSTBTW = "dVIInstBTW";
  public static final String DVIINSTBONNUMMER = "dVIInstBonnummer";
  public static final String DVIINSTBONNUMMERINVOER = "dVIInstBonnummerinvoer";
  public static final String DVIINSTVERPLICHTINGSNR = "dVIInstVerplichtingsnr";
  public static final String DVIINSTDIRECTDOORVERW = "dVIInstDirectDoorverw";
  public static final String DVIINSTDEFAULTAANTAL = "dVIInstDefaultAantal";
  public static final String DVIINSTOMSCHROVERNM = "dVIInstOmschrOvernm";
  public static final String DVIINSTKOLOMKODE01 = "dVIInstKolomKode01";
  public static final String DVIINSTKOLOMKODE02 = "dVIInstKolomKode02";
  public static final String DVIINSTKOLOMKODE03 = "dVIInstKolomKode03";
  public static final String DVIINSTKOLOMKODE04 = "dVIInstKolomKode04";
  public static final String DVIINSTKOLOMKODE05 = "dVIInstKolomKode05";
  public static final String DVIINSTKOLOMKODE06 = "dVIInstKolomKode06";
  public static final String DVIINSTKOLOMKODE07 = "dVIInstKolomKode07";
  public static final String DVIINSTKOLOMKODE08 = "dVIInstKolomKode08";
  public static final String DVIINSTPADOPDRACHTBON = "dVIInstPadOpdrachtbon";
  public static final String DVIINSTPADCUSTOMBON = "dVIInstPadCustomBon";
  public static final String DVIINSTRESERVE1 = "dVIInstReserve1";
  public static final String DVIINSTRESERVE2 = "dVIInstReserve2";
  public static final String DVIINSTRESERVE3 = "dVIInstReserve3";
  public static final String DVIINSTRESERVE4 = "dVIInstReserve4";
  public static final String DVIOVERNEMENKENMERK = "dVIOvernemenKenmerk";
  public static final String DVIINSTGEBRORDERBEV = "dVIInstGebrOrderbev";
  public static final String DVIINSTADRESTYPEAFL = "dVIInstAdrestypeAfl";
  /**
   * 44 entries, in the same order as the 44 constants. Only dVIInstBonnummer,
   * dVIInstVerplichtingsnr and dVIInstDefaultAantal are of kind "amount" and typed BigDecimal;
   * every other entry is of kind "text" and typed String. Since the array is static, it is not
   * part of a serialized instance; any instance read back uses the table already loaded in the
   * receiving JVM.
   */
  static final BeanFieldMeta[] beanFieldMeta = new BeanFieldMeta[] {
    new BeanFieldMeta("dVIInstAdministratie", "text", String.class, 5, 0, ""),
    new BeanFieldMeta("dVIInstDim1FMS", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstDim1DVI", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstDim1Omschr", "text", String.class, 30, 0, ""),
    new BeanFieldMeta("dVIInstDim2FMS", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstDim2DVI", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstDim2Omschr", "text", String.class, 30, 0, ""),
    new BeanFieldMeta("dVIInstDim3FMS", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstDim3DVI", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstDim3Omschr", "text", String.class, 30, 0, ""),
    new BeanFieldMeta("dVIInstDim4FMS", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstDim4DVI", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstDim4Omschr", "text", String.class, 30, 0, ""),
    new BeanFieldMeta("dVIInstDim5FMS", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstDim5DVI", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstDim5Omschr", "text", String.class, 30, 0, ""),
    new BeanFieldMeta("dVIInstDagboek", "text", String.class, 9, 0, ""),
    new BeanFieldMeta("dVIInstSchermnummer", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("dVIInstCrednrVerpl", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstBoekingscomb", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstBTW", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstBonnummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("dVIInstBonnummerinvoer", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstVerplichtingsnr", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("dVIInstDirectDoorverw", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstDefaultAantal", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("dVIInstOmschrOvernm", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstKolomKode01", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("dVIInstKolomKode02", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("dVIInstKolomKode03", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("dVIInstKolomKode04", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("dVIInstKolomKode05", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("dVIInstKolomKode06", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("dVIInstKolomKode07", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("dVIInstKolomKode08", "text", String.class, 2, 0, ""),
    new BeanFieldMeta("dVIInstPadOpdrachtbon", "text", String.class, 255, 0, ""),
    new BeanFieldMeta("dVIInstPadCustomBon", "text", String.class, 255, 0, ""),
    new BeanFieldMeta("dVIInstReserve1", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstReserve2", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstReserve3", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstReserve4", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIOvernemenKenmerk", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstGebrOrderbev", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("dVIInstAdrestypeAfl", "text", String.class, 2, 0, "")
  };

  /**
   * Returns the one static array, not a copy. Any change a caller makes to its slots is seen by
   * every instance and by later name lookups.
   */
  @Override
  public BeanFieldMeta[] getBeanFieldMeta() {
    // Callers get the entries in declaration order, so code that walks this array sees them in the
    // order listed above.
    return beanFieldMeta;
  }

  /**
   * Finds an entry by linear search: the cost grows with its position, and the last entry,
   * "dVIInstAdrestypeAfl", takes 44 comparisons.
   */
  @Override
  public BeanFieldMeta getBeanFieldMeta(String name) {
    // A null name returns null at once instead of scanning.
    if (beanFieldMeta != null && name != null) {
      // The loop stops at the first match. If two entries ever shared a name, the later one could
      // not be reached through this method.
      for (int i = 0; i < beanFieldMeta.length; i++) {
        // The comparison is case-sensitive, so "dVIInstBtw" does not find the entry "dVIInstBTW"
        // and the method returns null. Passing one of the constants avoids this.
        if (name.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
      // No entry matched. The result is null, the same as for a null argument, so callers must
      // check it before use.
      return null;
    } else {
      // The null-name path. It gives the same result as an unmatched name.
      return null;
    }
  }
}
