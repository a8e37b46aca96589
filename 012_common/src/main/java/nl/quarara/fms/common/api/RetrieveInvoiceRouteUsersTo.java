package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads the users an invoice was forwarded to, page by page: STUURCODE "Read" for the first page,
 * "Next" for the following ones, until the program answers "Close".
 */
public interface RetrieveInvoiceRouteUsersTo extends FMSAPI {
  public String getADMINISTRKEY() throws Exception;
  public void setADMINISTRKEY(String pValue) throws Exception;
  public BigDecimal getFAKTUURNUMMER() throws Exception;
  public void setFAKTUURNUMMER(BigDecimal pValue) throws Exception;
  public String getSTUURCODE() throws Exception;
  public void setSTUURCODE(String pValue) throws Exception;
  public BigDecimal getAANTALRECORDS() throws Exception;
  public void setAANTALRECORDS(BigDecimal pValue) throws Exception;
  public String getFKDSGebrDoorgestuurd(int i) throws Exception;
  public String getGebruikerNaam(int i) throws Exception;
  public String getFKDSDoorgestuurd(int i) throws Exception;
  public BigDecimal getFKDSDatumDoorgestuurd(int i) throws Exception;
  public String getVervangendeGebruiker(int i) throws Exception;
  public String getDOIGebruikerVan(int i) throws Exception;
  public BigDecimal getDOIDatum(int i) throws Exception;
  public String getDOIDoorstuurInfo(int i) throws Exception;
  public String getDOIInformatietekst(int i) throws Exception;
}
