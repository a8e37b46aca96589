/*
 * Declares the parameters for reading the route locations of one invoice. ADMINISTRKEY,
 * FAKTUURNUMMER and STUURCODE are set as input. AANTALRECORDS can be both set and read. Indexed
 * getters return one route row per index, with sequence numbers, received and handled dates, and
 * forward, reject and wait indicators with their reason codes. Every member declares Exception.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Retrieves the route locations of an invoice (program EKCRXFR).
 */
public interface RetrieveInvoiceRoute extends FMSAPI {
  /**
   * These three setters are the only selection inputs. A route row carries its own Administratie,
   * Batchnummer and FKKPFaktuurStuknummer, so it can be matched back to the invoice.
   */
  public String getADMINISTRKEY() throws Exception;
  public void setADMINISTRKEY(String pValue) throws Exception;
  public BigDecimal getFAKTUURNUMMER() throws Exception;
  public void setFAKTUURNUMMER(BigDecimal pValue) throws Exception;
  public String getSTUURCODE() throws Exception;
  public void setSTUURCODE(String pValue) throws Exception;
  /**
   * Use the AANTALRECORDS count to limit i in the row getters below. The interface sets no bound
   * of its own.
   */
  public BigDecimal getAANTALRECORDS() throws Exception;
  public void setAANTALRECORDS(BigDecimal pValue) throws Exception;
  public String getAdministratie(int i) throws Exception;
  public BigDecimal getBatchnummer(int i) throws Exception;
  public BigDecimal getFKKPFaktuurStuknummer(int i) throws Exception;
  /**
   * FKRTVolgnrRoute and FKRTVolgnrOntvangst are two separate numbers per row, both BigDecimal. Do
   * not read one in place of the other when ordering rows.
   */
  public BigDecimal getFKRTVolgnrRoute(int i) throws Exception;
  public String getGEBRGebruiker(int i) throws Exception;
  public String getFKRTIndicatieLocatie(int i) throws Exception;
  /**
   * Dates and the handled time come back as BigDecimal rather than date types, so callers must
   * convert them.
   */
  public BigDecimal getFKRTDatumOntvangen(int i) throws Exception;
  public BigDecimal getFKRTDatumAfgehandeld(int i) throws Exception;
  public BigDecimal getFKRTTijdAfgehandeld(int i) throws Exception;
  public BigDecimal getFKRTVolgnrOntvangst(int i) throws Exception;
  public String getFKRTFactuurDoorgestuurd(int i) throws Exception;
  public String getFKRTGebrDoorgestuurd(int i) throws Exception;
  public BigDecimal getFKRTDatumDoorgestuurd(int i) throws Exception;
  /**
   * The rejection fields come in pairs. FKRTFactuurAfgekeurd goes with FKRTCodeRedenAfkeuren, and
   * FKRTFaktuurWachtenOp goes with FKRTCodeRedenWachtOp. Read a reason code together with the
   * indicator it belongs to.
   */
  public String getFKRTFactuurAfgekeurd(int i) throws Exception;
  public String getFKRTCodeRedenAfkeuren(int i) throws Exception;
  public String getFKRTFaktuurWachtenOp(int i) throws Exception;
  public String getFKRTCodeRedenWachtOp(int i) throws Exception;
  public String getFKRTGebrGeaccordeerd(int i) throws Exception;
  public String getFKRTGroepscode(int i) throws Exception;
  public String getFKRTRelatieEnOf(int i) throws Exception;
  public String getFKRTVolledigGecodeerd(int i) throws Exception;
  public String getFKRTLocatieAfgekeurd(int i) throws Exception;
  /**
   * FKRTReserve4 to FKRTReserve7 are String getters with no other use in the code shown.
   */
  public String getFKRTReserve4(int i) throws Exception;
  public String getFKRTReserve5(int i) throws Exception;
  public String getFKRTReserve6(int i) throws Exception;
  public String getFKRTReserve7(int i) throws Exception;
  public String getGebruikerNaam(int i) throws Exception;
  public String getGEBRAKK(int i) throws Exception;
  public String getGEBRAF(int i) throws Exception;
}
