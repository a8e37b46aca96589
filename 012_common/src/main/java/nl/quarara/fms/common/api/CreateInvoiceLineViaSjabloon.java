/*
 * Declares a property contract on top of FMSAPI made only of getter and setter pairs: String for
 * the IS-prefixed codes and __unnamed_1, and BigDecimal for InvoersjabloonVolgnr, Batchnummer,
 * FKKPFaktuurStuknummer and AantalRecords. Every accessor declares throws Exception, so even a
 * plain read must sit in a try block or in a method that rethrows.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface CreateInvoiceLineViaSjabloon extends FMSAPI
{
  public abstract String getISAdministratie() throws Exception;
  public abstract void setISAdministratie(String iSAdministratie) throws Exception;
  
  public abstract String getISBoekjaar() throws Exception;
  public abstract void setISBoekjaar(String iSBoekjaar) throws Exception;
  
  public abstract String getISStamcode() throws Exception;
  public abstract void setISStamcode(String iSStamcode) throws Exception;
  
  public abstract String getISInvoersjabloonCode() throws Exception;
  public abstract void setISInvoersjabloonCode(String iSInvoersjabloonCode) throws Exception;
  
  public abstract BigDecimal getISInvoersjabloonVolgnr() throws Exception;
  public abstract void setISInvoersjabloonVolgnr(BigDecimal iSInvoersjabloonVolgnr) throws Exception;
  
  public abstract String get__unnamed_1() throws Exception;
  public abstract void set__unnamed_1(String unnamed1) throws Exception;
  
  /**
   * Batchnummer, FKKPFaktuurStuknummer and __unnamed_1 recur in CreateInvoiceLines with identical
   * signatures, so a value read here can be set there without conversion.
   */
  public abstract BigDecimal getBatchnummer() throws Exception;
  public abstract void setBatchnummer(BigDecimal batchnummer) throws Exception;
  
  public abstract BigDecimal getFKKPFaktuurStuknummer() throws Exception;
  public abstract void setFKKPFaktuurStuknummer(BigDecimal fKKPFaktuurStuknummer) throws Exception;
  
  public abstract BigDecimal getAantalRecords() throws Exception;
  public abstract void setAantalRecords(BigDecimal aantalRecords) throws Exception;
}
