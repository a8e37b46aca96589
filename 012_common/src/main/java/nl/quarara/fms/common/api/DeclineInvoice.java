/*
 * Declares the parameters of the invoice rejection call as getter and setter pairs, with the call
 * methods coming from FMSSCHERMAPI, its only supertype. DeclineInvoiceFactory implements it with a
 * new EkptxfrAdapter for each request, on the session connection or on a given one.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Rejects an invoice (program EKPTXFR).
 */
public interface DeclineInvoice extends FMSSCHERMAPI {
  public String getStuurcodeActie() throws Exception;
  public void setStuurcodeActie(String pValue) throws Exception;
  public String getGebruiker() throws Exception;
  public void setGebruiker(String pValue) throws Exception;
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  /**
   * Administratie, Batchnummer and FKKPFaktuurStuknummer form the same triple that FMSConnection
   * keys an invoice in use by.
   */
  public BigDecimal getBatchnummer() throws Exception;
  public void setBatchnummer(BigDecimal pValue) throws Exception;
  public BigDecimal getFKKPFaktuurStuknummer() throws Exception;
  public void setFKKPFaktuurStuknummer(BigDecimal pValue) throws Exception;
  public BigDecimal getFKRTVolgnrRoute() throws Exception;
  public void setFKRTVolgnrRoute(BigDecimal pValue) throws Exception;
  public String getARACodeRedenAfkeuren() throws Exception;
  public void setARACodeRedenAfkeuren(String pValue) throws Exception;
  public String getAIRInformatieTekst() throws Exception;
  public void setAIRInformatieTekst(String pValue) throws Exception;
  public String getRelatie() throws Exception;
  public void setRelatie(String pValue) throws Exception;
  public String getNaamWoonplaats() throws Exception;
  public void setNaamWoonplaats(String pValue) throws Exception;
  /**
   * Foutkode and Foutveld have setters too, so the interface alone does not show which fields are
   * results.
   */
  public String getFoutkode() throws Exception;
  public void setFoutkode(String pValue) throws Exception;
  public String getFoutveld() throws Exception;
  public void setFoutveld(String pValue) throws Exception;
}
