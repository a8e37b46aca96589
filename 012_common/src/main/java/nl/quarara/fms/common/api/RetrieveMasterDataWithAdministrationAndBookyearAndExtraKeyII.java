/*
 * Declares the same request fields as the first master data lookup: OrgineleGebruiker,
 * Administratie, Boekjaar, APIGegevenssoort, filter fields, EersteRecord and the record counts.
 * Here the key is KEYCode10lang, and each row returns only Code10lang and CodeOmschrijving.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads master data with a ten position code (for example routes, users and operation areas) of an
 * administration, from a key or a filter.
 */
public interface RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII extends FMSAPI {
  public String getOrgineleGebruiker() throws Exception;
  public void setOrgineleGebruiker(String pValue) throws Exception;
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public String getBoekjaar() throws Exception;
  public void setBoekjaar(String pValue) throws Exception;
  public String getAPIGegevenssoort() throws Exception;
  public void setAPIGegevenssoort(String pValue) throws Exception;
  public String getFilter() throws Exception;
  public void setFilter(String pValue) throws Exception;
  public String getFilterRubrieknummer() throws Exception;
  public void setFilterRubrieknummer(String pValue) throws Exception;
  public String getEersteRecord() throws Exception;
  public void setEersteRecord(String pValue) throws Exception;
  public BigDecimal getAantalRecords() throws Exception;
  public void setAantalRecords(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalGevondenRecords() throws Exception;
  public void setAantalGevondenRecords(BigDecimal pValue) throws Exception;
  /**
   * KEYCode10lang is the only key input. Rows return Code10lang in the same form, so a row's value
   * can be set here to position a following read.
   */
  public String getKEYCode10lang() throws Exception;
  public void setKEYCode10lang(String pValue) throws Exception;
  /**
   * These two indexed getters take row index i. Use AantalGevondenRecords to limit i.
   */
  public String getCode10lang(int i) throws Exception;
  public String getCodeOmschrijving(int i) throws Exception;
}
