package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads the operation areas with their data library, all of them or (AlleenGeautoriseerd "J")
 * those the user is authorised for.
 */
public interface RetrieveOperationArea extends FMSAPI {
  public String getGebruiker() throws Exception;
  public void setGebruiker(String pValue) throws Exception;
  public String getAlleenGeautoriseerd() throws Exception;
  public void setAlleenGeautoriseerd(String pValue) throws Exception;
  public BigDecimal getAantalRecordsOpgehaald() throws Exception;
  public void setAantalRecordsOpgehaald(BigDecimal pValue) throws Exception;
  public String getVerzorgingsgebied(int i) throws Exception;
  public String getVerzorgingsgebiedNaam(int i) throws Exception;
  public String getVerzGebBibliotheekNaam(int i) throws Exception;
}
