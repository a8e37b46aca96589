/*
 * Declares the parameters for reading the correction bookings of one coding line of an invoice.
 * Setters fix the line through FKRGAfwijkendeAdministr, Batchnummer, FKKPFaktuurStuknummer,
 * FKRGFaktuurregel and FKRGBoekjaarFAKT. Indexed getters then return one booking column per row.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads the correction bookings of one coding line of an invoice.
 */
public interface RetrieveInvoiceLineCorrections extends FMSAPI {
  public String getFKRGAfwijkendeAdministr() throws Exception;
  public void setFKRGAfwijkendeAdministr(String pValue) throws Exception;
  public BigDecimal getBatchnummer() throws Exception;
  public void setBatchnummer(BigDecimal pValue) throws Exception;
  public BigDecimal getFKKPFaktuurStuknummer() throws Exception;
  public void setFKKPFaktuurStuknummer(BigDecimal pValue) throws Exception;
  public BigDecimal getFKRGFaktuurregel() throws Exception;
  public void setFKRGFaktuurregel(BigDecimal pValue) throws Exception;
  public String getFKRGBoekjaarFAKT() throws Exception;
  public void setFKRGBoekjaarFAKT(String pValue) throws Exception;
  /**
   * AantalRecordsOpgehaald is the only count on this interface. Use it to limit i in the row
   * getters below.
   */
  public BigDecimal getAantalRecordsOpgehaald() throws Exception;
  public void setAantalRecordsOpgehaald(BigDecimal pValue) throws Exception;
  public String getAdministratie(int i) throws Exception;
  public String getBoekingRekening(int i) throws Exception;
  public String getBoekingKostenplaats(int i) throws Exception;
  public String getBoekingKostendrager(int i) throws Exception;
  public String getBoekingAktiviteit(int i) throws Exception;
  public String getBoekingPrestatie(int i) throws Exception;
  public String getBoekingOmschrijving(int i) throws Exception;
  /**
   * The amount is returned as a BigDecimal, which keeps the decimal scale exact. The two date
   * getters below also return BigDecimal rather than a date type, so callers must convert them.
   */
  public BigDecimal getBoekingBedrag(int i) throws Exception;
  public String getBoekingValuta(int i) throws Exception;
  public BigDecimal getBoekingBoekdatum(int i) throws Exception;
  public BigDecimal getBoekingValutadatum(int i) throws Exception;
}
