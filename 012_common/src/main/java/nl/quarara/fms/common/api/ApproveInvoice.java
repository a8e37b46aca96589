/*
 * Declares the parameters of the invoice approval call as paired getters and setters, each of
 * which may throw Exception. ApproveInvoiceFactory supplies the implementation, a new
 * EkerxfrAdapter on each call. The two number fields are BigDecimal, and all other fields are
 * String.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Approves an invoice at the user's route location (program EKERXFR).
 */
public interface ApproveInvoice extends FMSSCHERMAPI {
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public BigDecimal getBatchnummer() throws Exception;
  public void setBatchnummer(BigDecimal pValue) throws Exception;
  public BigDecimal getFKKPFaktuurStuknummer() throws Exception;
  public void setFKKPFaktuurStuknummer(BigDecimal pValue) throws Exception;
  /**
   * __unnamed_1 and __unnamed_2 belong to the interface like every other field, so every
   * implementation has to provide these accessors too.
   */
  public String get__unnamed_1() throws Exception;
  public void set__unnamed_1(String pValue) throws Exception;
  public String getGEBRGebruiker() throws Exception;
  public void setGEBRGebruiker(String pValue) throws Exception;
  public String get__unnamed_2() throws Exception;
  public void set__unnamed_2(String pValue) throws Exception;
  public String getFoutkode() throws Exception;
  public void setFoutkode(String pValue) throws Exception;
  public String getFoutveld() throws Exception;
  public void setFoutveld(String pValue) throws Exception;
}
