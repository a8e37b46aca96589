/*
 * Declares the parameters for the route history of an invoice. It has the same inputs as
 * RetrieveInvoiceRoute: ADMINISTRKEY, FAKTUURNUMMER, STUURCODE and AANTALRECORDS. Its rows carry
 * the HSRT fields and a user name, and they omit the forward and reject indicators.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads the route history of an approved invoice page by page: STUURCODE "Read" for the first
 * page, "Next" for the following ones, until the program answers "Close".
 */
public interface RetrieveInvoiceRouteHistory extends FMSAPI {
  /**
   * Setting STUURCODE before each call chooses the paging step. The same instance keeps
   * ADMINISTRKEY and FAKTUURNUMMER between pages.
   */
  public String getADMINISTRKEY() throws Exception;
  public void setADMINISTRKEY(String pValue) throws Exception;
  public BigDecimal getFAKTUURNUMMER() throws Exception;
  public void setFAKTUURNUMMER(BigDecimal pValue) throws Exception;
  public String getSTUURCODE() throws Exception;
  public void setSTUURCODE(String pValue) throws Exception;
  /**
   * Each page's row count is read back through getAANTALRECORDS. Use it to limit i on that page.
   */
  public BigDecimal getAANTALRECORDS() throws Exception;
  public void setAANTALRECORDS(BigDecimal pValue) throws Exception;
  public String getAdministratie(int i) throws Exception;
  public BigDecimal getBatchnummer(int i) throws Exception;
  public BigDecimal getFKKPFaktuurStuknummer(int i) throws Exception;
  public BigDecimal getHSRTVolgnrRoute(int i) throws Exception;
  public String getGEBRGebruiker(int i) throws Exception;
  public String getGebruikerNaam(int i) throws Exception;
  public String getHSRTIndicatieLocatie(int i) throws Exception;
  public BigDecimal getHSRTVolgnrOntvangst(int i) throws Exception;
  /**
   * The received date, handled date and handled time come back as BigDecimal, so callers must
   * convert them.
   */
  public BigDecimal getHSRTDatumOntvangen(int i) throws Exception;
  public BigDecimal getHSRTDatumAfgehandeld(int i) throws Exception;
  public BigDecimal getHSRTTijdAfgehandeld(int i) throws Exception;
  public String getHSRTGebrGeaccordeerd(int i) throws Exception;
}
