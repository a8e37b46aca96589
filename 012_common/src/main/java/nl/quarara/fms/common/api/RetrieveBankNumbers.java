/*
 * Pairs string getters and setters for Administratie, RelStamkode and Relatie with a BigDecimal
 * record count, and adds indexed getters that return one bank account field per row.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads the bank accounts of a relation in an administration.
 */
public interface RetrieveBankNumbers extends FMSAPI {
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public String getRelStamkode() throws Exception;
  public void setRelStamkode(String pValue) throws Exception;
  public String getRelatie() throws Exception;
  public void setRelatie(String pValue) throws Exception;
  public BigDecimal getAantalRecordsOpgehaald() throws Exception;
  public void setAantalRecordsOpgehaald(BigDecimal pValue) throws Exception;
  /**
   * The six indexed getters have no setters and all take the same row index i, so one index reads
   * one row across all six fields.
   */
  public BigDecimal getAfwRelatieBGVolgnr(int i) throws Exception;
  public String getRelatieBGBanknummer(int i) throws Exception;
  public String getRelatieBGNaamBank(int i) throws Exception;
  public String getRelatieBGPlaatsBank(int i) throws Exception;
  public String getRelatieBGPostgironummer(int i) throws Exception;
  public String getRelatieIBANNummer(int i) throws Exception;
}
