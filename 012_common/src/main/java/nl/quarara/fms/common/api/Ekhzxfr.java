/*
 * Declares the fields of one host program call as getter and setter pairs, with invoke and
 * getReturnCode from FMSAPI. EkhzxfrFactory returns a new EkhzxfrAdapter for each request.
 */
package nl.quarara.fms.common.api;

/**
 * The bank data of a bank code of an administration (program EKHZXFR).
 */
public interface Ekhzxfr extends FMSAPI {
  /**
   * All eight fields are String, so this interface hands every value, numbers among them, to
   * callers as text.
   */
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public String getBankkode() throws Exception;
  public void setBankkode(String pValue) throws Exception;
  public String getBanknaam() throws Exception;
  public void setBanknaam(String pValue) throws Exception;
  public String getAdmBanknummer() throws Exception;
  public void setAdmBanknummer(String pValue) throws Exception;
  public String getBankGiroWoonplaats() throws Exception;
  public void setBankGiroWoonplaats(String pValue) throws Exception;
  public String getLand() throws Exception;
  public void setLand(String pValue) throws Exception;
  public String getAdmBGKIBANNummer() throws Exception;
  public void setAdmBGKIBANNummer(String pValue) throws Exception;
  public String getAdmBankClearingnr() throws Exception;
  public void setAdmBankClearingnr(String pValue) throws Exception;
}
