/*
 * Declares the parameters for reading the notes of one invoice. Scalar getter and setter pairs
 * carry the selection: ADMINISTRKEY, FAKTUURNUMMER, SOORTINFO, STUURCODE and IndFaktFOHistFakt.
 * Getters that take an int return one column of one returned note row. Every member declares
 * Exception, so a caller must handle failure on each field access, not only on the call itself.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Retrieves the info (notes) of an invoice (program EKIFXFR).
 */
public interface RetrieveInvoiceInfo extends FMSAPI {
  public String getADMINISTRKEY() throws Exception;
  public void setADMINISTRKEY(String pValue) throws Exception;
  public BigDecimal getFAKTUURNUMMER() throws Exception;
  public void setFAKTUURNUMMER(BigDecimal pValue) throws Exception;
  public String getSOORTINFO() throws Exception;
  public void setSOORTINFO(String pValue) throws Exception;
  public String getSTUURCODE() throws Exception;
  public void setSTUURCODE(String pValue) throws Exception;
  public String getIndFaktFOHistFakt() throws Exception;
  public void setIndFaktFOHistFakt(String pValue) throws Exception;
  /**
   * Each getter from here down takes a row index i and has no setter. The interface sets no bounds
   * on i, so loop only as far as the count read back through getAANTALRECORDS.
   */
  public String getAdministratie(int i) throws Exception;
  public BigDecimal getBatchnummer(int i) throws Exception;
  public BigDecimal getFKKPFaktuurStuknummer(int i) throws Exception;
  public String getDOISoortInfo(int i) throws Exception;
  public BigDecimal getDOIDatum(int i) throws Exception;
  public BigDecimal getDOITijd(int i) throws Exception;
  public String getDOIGebruikerVan(int i) throws Exception;
  public String getGEBRVAN(int i) throws Exception;
  public String getDOIGebruikerNaar(int i) throws Exception;
  public String getGEBRNAAR(int i) throws Exception;
  public String getDOIEmailadres(int i) throws Exception;
  public String getDOIInformatietekst(int i) throws Exception;
  public String getA2RRCI(int i) throws Exception;
  public String getARACodeRedenAfkeuren(int i) throws Exception;
  public String getARAOmschrijvingAfkeuren(int i) throws Exception;
  /**
   * AANTALRECORDS is the only count on this interface, and it can be both set and read.
   */
  public BigDecimal getAANTALRECORDS() throws Exception;
  public void setAANTALRECORDS(BigDecimal pValue) throws Exception;
}
