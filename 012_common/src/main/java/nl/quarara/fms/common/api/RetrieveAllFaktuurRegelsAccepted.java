/*
 * Every field is a getter and setter pair that throws Exception, so callers must handle or declare
 * it; three fields are BigDecimal numbers and the rest are strings.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Tells whether all lines of an invoice are accepted (program EKSDXFR).
 */
public interface RetrieveAllFaktuurRegelsAccepted extends FMSAPI {
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public BigDecimal getBatchnummer() throws Exception;
  public void setBatchnummer(BigDecimal pValue) throws Exception;
  public BigDecimal getFKKPFaktuurStuknummer() throws Exception;
  public void setFKKPFaktuurStuknummer(BigDecimal pValue) throws Exception;
  public BigDecimal getFKRGFaktuurregel() throws Exception;
  public void setFKRGFaktuurregel(BigDecimal pValue) throws Exception;
  public String getFKRGStatusGeaccordeerd() throws Exception;
  public void setFKRGStatusGeaccordeerd(String pValue) throws Exception;
  /**
   * The name of this pair is used as it stands; the field is reached only through get__unnamed_1
   * and set__unnamed_1.
   */
  public String get__unnamed_1() throws Exception;
  public void set__unnamed_1(String pValue) throws Exception;
}
