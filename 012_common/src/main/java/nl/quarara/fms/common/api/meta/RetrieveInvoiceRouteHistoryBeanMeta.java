/*
 * Describes the twelve fields of one location in the route history of an invoice as one static
 * table of BeanFieldMeta entries, with a name constant for each field. The whole table comes from
 * getBeanFieldMeta(), and one entry by exact name from getBeanFieldMeta(String). The route fields
 * here carry the hSRT prefix, so a route-table name such as fKRTVolgnrRoute finds nothing in this
 * table.
 */
package nl.quarara.fms.common.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The fields of a location of the route history of an invoice.
 */
public class RetrieveInvoiceRouteHistoryBeanMeta implements BeanMeta, Serializable {
  /**
   * Same names in the same order as the table below, which repeats them as literals.
   */
  public static final String ADMINISTRATIE = "administratie";
  public static final String BATCHNUMMER = "batchnummer";
  public static final String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
  public static final String HSRTVOLGNRROUTE = "hSRTVolgnrRoute";
  public static final String GEBRGEBRUIKER = "gEBRGebruiker";
  public static final String GEBRUIKERNAAM = "gebruikerNaam";
  public static final String HSRTINDICATIELOCATIE = "hSRTIndicatieLocatie";
  public static final String HSRTVOLGNRONTVANGST = "hSRTVolgnrOntvangst";
  public static final String HSRTDATUMONTVANGEN = "hSRTDatumOntvangen";
  public static final String HSRTDATUMAFGEHANDELD = "hSRTDatumAfgehandeld";
  public static final String HSRTTIJDAFGEHANDELD = "hSRTTijdAfgehandeld";
  public static final String HSRTGEBRGEACCORDEERD = "hSRTGebrGeaccordeerd";

  /**
   * gebruikerNaam sits sixth here, right after gEBRGebruiker, while the route table has it near
   * the end. Positions therefore differ between tables and only names can be shared.
   */
  static final BeanFieldMeta[] beanFieldMeta = new BeanFieldMeta[] {
    new BeanFieldMeta("administratie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("batchnummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("fKKPFaktuurStuknummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("hSRTVolgnrRoute", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("gEBRGebruiker", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gebruikerNaam", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("hSRTIndicatieLocatie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("hSRTVolgnrOntvangst", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("hSRTDatumOntvangen", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("hSRTDatumAfgehandeld", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("hSRTTijdAfgehandeld", "amount", BigDecimal.class, 6, 0, ""),
    new BeanFieldMeta("hSRTGebrGeaccordeerd", "text", String.class, 10, 0, "")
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
        // The match is case-sensitive: "HSRTVolgnrRoute" returns null, and only "hSRTVolgnrRoute"
        // finds the fourth entry.
        if (name.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
    }
    return null;
  }
}
