package nl.quarara.fms.common.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The fields of the screens that forward an invoice or put it on hold.
 */
public class ForwardInvoiceBeanMeta implements BeanMeta, Serializable {
  public static final String STUURCODEACTIE = "stuurcodeActie";
  public static final String DOIGEBRUIKERVAN = "dOIGebruikerVan";
  public static final String DOIGEBRUIKERNAAR = "dOIGebruikerNaar";
  public static final String ADMINISTRATIE = "administratie";
  public static final String RELATIE = "relatie";
  public static final String NAAMWOONPLAATS = "naamWoonplaats";
  public static final String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
  public static final String FKRTVOLGNRROUTE = "fKRTVolgnrRoute";
  public static final String BATCHNUMMER = "batchnummer";
  public static final String DOISOORTINFO = "dOISoortInfo";
  public static final String FKRTFACTUURDOORGESTUURD = "fKRTFactuurDoorgestuurd";
  public static final String FKRTCODEREDENWACHTOP = "fKRTCodeRedenWachtOp";
  public static final String DOIINFORMATIETEKST = "dOIInformatietekst";
  public static final String DOIEMAILADRES = "dOIEmailadres";
  public static final String DOIDATUM = "dOIDatum";
  public static final String DOITIJD = "dOITijd";
  public static final String FOUTKODE = "foutkode";
  public static final String FOUTVELD = "foutveld";
  public static final String VOLGENDEGEBRDOORGEST = "volgendeGebrDoorgest";
  public static final String FKDSGEBRDOORGESTUURD = "fKDSGebrDoorgestuurd";

  static final BeanFieldMeta[] beanFieldMeta = new BeanFieldMeta[] {
    new BeanFieldMeta("stuurcodeActie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("dOIGebruikerVan", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("dOIGebruikerNaar", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("administratie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("relatie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("naamWoonplaats", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("fKKPFaktuurStuknummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("fKRTVolgnrRoute", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("batchnummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("dOISoortInfo", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTFactuurDoorgestuurd", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTCodeRedenWachtOp", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("dOIInformatietekst", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("dOIEmailadres", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("dOIDatum", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("dOITijd", "amount", BigDecimal.class, 6, 0, ""),
    new BeanFieldMeta("foutkode", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("foutveld", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("volgendeGebrDoorgest", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKDSGebrDoorgestuurd", "text", String.class, 10, 0, "")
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
