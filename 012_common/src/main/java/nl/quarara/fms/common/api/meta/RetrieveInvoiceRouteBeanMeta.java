/*
 * Describes the twenty-nine fields of a route location of an invoice as one static table of
 * BeanFieldMeta entries, with a string constant for each field name. getBeanFieldMeta() returns
 * the whole table and getBeanFieldMeta(String) finds one entry by name. Both read the one static
 * array and there is no instance state, so it makes no difference which instance is used. The
 * first three entries, administratie, batchnummer and fKKPFaktuurStuknummer, have the same kind,
 * type and arguments as the first three in the invoice info and route history tables.
 */
package nl.quarara.fms.common.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The fields of a route location of an invoice.
 */
public class RetrieveInvoiceRouteBeanMeta implements BeanMeta, Serializable {
  /**
   * The constants follow the table order one to one. The table repeats the names as literals, so a
   * name change has to be made in both lists.
   */
  public static final String ADMINISTRATIE = "administratie";
  public static final String BATCHNUMMER = "batchnummer";
  public static final String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
  public static final String FKRTVOLGNRROUTE = "fKRTVolgnrRoute";
  public static final String GEBRGEBRUIKER = "gEBRGebruiker";
  public static final String FKRTINDICATIELOCATIE = "fKRTIndicatieLocatie";
  public static final String FKRTDATUMONTVANGEN = "fKRTDatumOntvangen";
  public static final String FKRTDATUMAFGEHANDELD = "fKRTDatumAfgehandeld";
  public static final String FKRTTIJDAFGEHANDELD = "fKRTTijdAfgehandeld";
  public static final String FKRTVOLGNRONTVANGST = "fKRTVolgnrOntvangst";
  public static final String FKRTFACTUURDOORGESTUURD = "fKRTFactuurDoorgestuurd";
  public static final String FKRTGEBRDOORGESTUURD = "fKRTGebrDoorgestuurd";
  public static final String FKRTDATUMDOORGESTUURD = "fKRTDatumDoorgestuurd";
  public static final String FKRTFACTUURAFGEKEURD = "fKRTFactuurAfgekeurd";
  public static final String FKRTCODEREDENAFKEUREN = "fKRTCodeRedenAfkeuren";
  public static final String FKRTFAKTUURWACHTENOP = "fKRTFaktuurWachtenOp";
  public static final String FKRTCODEREDENWACHTOP = "fKRTCodeRedenWachtOp";
  public static final String FKRTGEBRGEACCORDEERD = "fKRTGebrGeaccordeerd";
  public static final String FKRTGROEPSCODE = "fKRTGroepscode";
  public static final String FKRTRELATIEENOF = "fKRTRelatieEnOf";
  public static final String FKRTVOLLEDIGGECODEERD = "fKRTVolledigGecodeerd";
  public static final String FKRTLOCATIEAFGEKEURD = "fKRTLocatieAfgekeurd";
  public static final String FKRTRESERVE4 = "fKRTReserve4";
  public static final String FKRTRESERVE5 = "fKRTReserve5";
  public static final String FKRTRESERVE6 = "fKRTReserve6";
  public static final String FKRTRESERVE7 = "fKRTReserve7";
  /**
   * gebruikerNaam, gEBRAKK and gEBRAF follow the route's own fKRT fields. gebruikerNaam is the
   * only text entry in this table whose fourth argument is 50 rather than 10.
   */
  public static final String GEBRUIKERNAAM = "gebruikerNaam";
  public static final String GEBRAKK = "gEBRAKK";
  public static final String GEBRAF = "gEBRAF";

  /**
   * Eight entries are "amount" with BigDecimal.class: batchnummer, fKKPFaktuurStuknummer, the two
   * sequence numbers fKRTVolgnrRoute and fKRTVolgnrOntvangst, and fKRTDatumOntvangen,
   * fKRTDatumAfgehandeld, fKRTTijdAfgehandeld and fKRTDatumDoorgestuurd. The other twenty-one,
   * including the four reserve fields, are "text" with String.class.
   */
  static final BeanFieldMeta[] beanFieldMeta = new BeanFieldMeta[] {
    new BeanFieldMeta("administratie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("batchnummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("fKKPFaktuurStuknummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("fKRTVolgnrRoute", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("gEBRGebruiker", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTIndicatieLocatie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTDatumOntvangen", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("fKRTDatumAfgehandeld", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("fKRTTijdAfgehandeld", "amount", BigDecimal.class, 6, 0, ""),
    new BeanFieldMeta("fKRTVolgnrOntvangst", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("fKRTFactuurDoorgestuurd", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTGebrDoorgestuurd", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTDatumDoorgestuurd", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("fKRTFactuurAfgekeurd", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTCodeRedenAfkeuren", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTFaktuurWachtenOp", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTCodeRedenWachtOp", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTGebrGeaccordeerd", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTGroepscode", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTRelatieEnOf", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTVolledigGecodeerd", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTLocatieAfgekeurd", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTReserve4", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTReserve5", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTReserve6", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTReserve7", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gebruikerNaam", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("gEBRAKK", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gEBRAF", "text", String.class, 10, 0, "")
  };

  @Override
  public BeanFieldMeta[] getBeanFieldMeta() {
    // Returns the same array on every call. Callers must treat it as read-only, because an element
    // replaced through it would be seen by every later lookup, including getBeanFieldMeta(String).
    return beanFieldMeta;
  }

  /**
   * Returns null for a null name or a name with no matching entry.
   */
  @Override
  public BeanFieldMeta getBeanFieldMeta(String name) {
    if (name != null) {
      for (int i = 0; i < beanFieldMeta.length; i++) {
        // The first entry whose name equals the argument wins. The names in this table are unique,
        // so at most one entry can match, and a miss costs all 29 comparisons before null is
        // returned.
        if (name.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
    }
    return null;
  }
}
