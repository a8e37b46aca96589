/*
 * String and BigDecimal getter and setter pairs carry the administration, the keys, the data kind,
 * the filter, the first record and the record counts, while two indexed getters return one code
 * and one description per row.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads the CMS/PRS project dimensions (main projects, sub projects, kinds of work, employees) of
 * an administration, a block of codes with their descriptions at a time.
 */
public interface RetrieveCMSPRSDimensions extends FMSAPI {
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public String getKEYCMSPRS() throws Exception;
  public void setKEYCMSPRS(String pValue) throws Exception;
  public String getKEYCMSPRSHoofdproject() throws Exception;
  public void setKEYCMSPRSHoofdproject(String pValue) throws Exception;
  public String getAPIGegevenssoort() throws Exception;
  public void setAPIGegevenssoort(String pValue) throws Exception;
  public String getFilter() throws Exception;
  public void setFilter(String pValue) throws Exception;
  public String getFilterRubrieknummer() throws Exception;
  public void setFilterRubrieknummer(String pValue) throws Exception;
  /**
   * EersteRecord is a String, but AantalRecords and AantalGevondenRecords are BigDecimal, so the
   * position and the counts use different types.
   */
  public String getEersteRecord() throws Exception;
  public void setEersteRecord(String pValue) throws Exception;
  public BigDecimal getAantalRecords() throws Exception;
  public void setAantalRecords(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalGevondenRecords() throws Exception;
  public void setAantalGevondenRecords(BigDecimal pValue) throws Exception;
  /**
   * getCodeCMSPRS and getCodeOmschrijving have no setters and share the row index i, so one index
   * gives the code and the description of the same row.
   */
  public String getCodeCMSPRS(int i) throws Exception;
  public String getCodeOmschrijving(int i) throws Exception;
  public String getCMSPRSHoofdproject() throws Exception;
  public void setCMSPRSHoofdproject(String pValue) throws Exception;
  public String getCMSPRSReturnCode() throws Exception;
  public void setCMSPRSReturnCode(String pValue) throws Exception;
  public String getVervangendeGebruiker() throws Exception;
  public void setVervangendeGebruiker(String pValue) throws Exception;
}
