/*
 * Describes the thirty-two fields behind the screen of an invoice to approve as one static table
 * of BeanFieldMeta entries, with a string constant for each field name. getBeanFieldMeta() returns
 * the whole table and getBeanFieldMeta(String) finds one entry by exact name in it. The table
 * mixes invoice keys with names, address texts, amounts and error fields. Every call reads the
 * same static array and the class has no instance state.
 */
package nl.quarara.fms.common.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The fields of the screen of an invoice to approve.
 */
public class ScreenToApproveInvoicesBeanMeta implements BeanMeta, Serializable {
  /**
   * The constants match the table entries one to one and in the same order. Because the table
   * repeats the literals, a change of name must be made in both lists.
   */
  public static final String STUURCODEACTIE = "stuurcodeActie";
  public static final String FKRTFACTUURDOORGESTUURD = "fKRTFactuurDoorgestuurd";
  public static final String GEBRUIKER = "gebruiker";
  public static final String ADMINISTRATIE = "administratie";
  public static final String RELATIE = "relatie";
  public static final String BATCHNUMMER = "batchnummer";
  public static final String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
  public static final String FKRTVOLGNRROUTE = "fKRTVolgnrRoute";
  public static final String IMGDOCUMENTID = "iMGDocumentID";
  public static final String DOORSTUURINFOAANWEZIG = "doorstuurInfoAanwezig";
  public static final String CODERINGENAANWEZIG = "coderingenAanwezig";
  public static final String VALUTA = "valuta";
  public static final String NAAMWOONPLAATS = "naamWoonplaats";
  public static final String FKRTFAKTUURWACHTENOP = "fKRTFaktuurWachtenOp";
  public static final String FKRTCODEREDENAFKEUREN = "fKRTCodeRedenAfkeuren";
  public static final String GEBRUIKERNAAM = "gebruikerNaam";
  public static final String ADMINISTRATIENAAM = "administratieNaam";
  public static final String NAAM1 = "naam1";
  public static final String NAAM2 = "naam2";
  public static final String NAAM3 = "naam3";
  public static final String POSTKODE = "postkode";
  public static final String WOONPLAATS = "woonplaats";
  public static final String TELEFOON = "telefoon";
  public static final String NAAMVORIGELOCATIE = "naamVorigeLocatie";
  public static final String NAAMVOLGENDELOCATIE = "naamVolgendeLocatie";
  public static final String FKKPFAKTUURDATUM = "fKKPFaktuurdatum";
  /**
   * saldo and aantalDecimalenBedrag are the only entries with 15 and 2 as their fourth and fifth
   * arguments; every other entry has 0 as its fifth.
   */
  public static final String SALDO = "saldo";
  public static final String AANTALDECIMALENBEDRAG = "aantalDecimalenBedrag";
  public static final String BEDRAGOPGEMAAKT = "bedragOpgemaakt";
  /**
   * openstaandePostJN is the only entry whose fourth argument is 1.
   */
  public static final String OPENSTAANDEPOSTJN = "openstaandePostJN";
  public static final String FOUTKODE = "foutkode";
  public static final String FOUTVELD = "foutveld";

  /**
   * The first entry is stuurcodeActie, not administratie as in the three invoice tables, so the
   * shared fields administratie, batchnummer and fKKPFaktuurStuknummer sit at positions four, six
   * and seven here. Five entries are "amount" with BigDecimal.class, fKKPFaktuurdatum among them,
   * and the rest are "text" with String.class.
   */
  static final BeanFieldMeta[] beanFieldMeta = new BeanFieldMeta[] {
    new BeanFieldMeta("stuurcodeActie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTFactuurDoorgestuurd", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gebruiker", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("administratie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("relatie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("batchnummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("fKKPFaktuurStuknummer", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("fKRTVolgnrRoute", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("iMGDocumentID", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("doorstuurInfoAanwezig", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("coderingenAanwezig", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("valuta", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("naamWoonplaats", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("fKRTFaktuurWachtenOp", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("fKRTCodeRedenAfkeuren", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gebruikerNaam", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("administratieNaam", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("naam1", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("naam2", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("naam3", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("postkode", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("woonplaats", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("telefoon", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("naamVorigeLocatie", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("naamVolgendeLocatie", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("fKKPFaktuurdatum", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("saldo", "amount", BigDecimal.class, 15, 2, ""),
    new BeanFieldMeta("aantalDecimalenBedrag", "amount", BigDecimal.class, 15, 2, ""),
    new BeanFieldMeta("bedragOpgemaakt", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("openstaandePostJN", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("foutkode", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("foutveld", "text", String.class, 10, 0, "")
  };

  @Override
  public BeanFieldMeta[] getBeanFieldMeta() {
    // Returns the shared static array, not a copy, so writing into it alters the table seen by
    // every caller and by the name lookup.
    return beanFieldMeta;
  }

  /**
   * Returns null for a null name or a name with no matching entry.
   */
  @Override
  public BeanFieldMeta getBeanFieldMeta(String name) {
    if (name != null) {
      for (int i = 0; i < beanFieldMeta.length; i++) {
        // A linear, case-sensitive scan that stops at the first equal name. For example, "saldo"
        // returns the twenty-seventh entry, while "Saldo" or a name from another table returns
        // null.
        if (name.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
    }
    return null;
  }
}
