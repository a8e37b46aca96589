/*
 * Declares scalar fields, each with a getter and a setter, and per-record fields read by an int
 * index i, which have getters only. Through this interface, callers give the selection
 * (administration, master code, relation, NAW, address type, filter, filter rubric number, first
 * record, record count) through setters and read results back through the indexed getters. Every
 * accessor may throw Exception.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads relations (creditors and debtors) of an administration by master code, from a key or a
 * filter, or the addresses (AdresType) of a name and address record (NAW).
 */
public interface RetrieveRelation extends FMSAPI {
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public String getRelStamkode() throws Exception;
  public void setRelStamkode(String pValue) throws Exception;
  public String getRelatie() throws Exception;
  public void setRelatie(String pValue) throws Exception;
  public BigDecimal getNAW() throws Exception;
  public void setNAW(BigDecimal pValue) throws Exception;
  public String getAdresType() throws Exception;
  public void setAdresType(String pValue) throws Exception;
  public String getFilter() throws Exception;
  public void setFilter(String pValue) throws Exception;
  public String getFilterRubrieknummer() throws Exception;
  public void setFilterRubrieknummer(String pValue) throws Exception;
  public String getEersteRecord() throws Exception;
  public void setEersteRecord(String pValue) throws Exception;
  /**
   * AantalRecords and AantalGevondenRecords are separate fields, so the number asked for and the
   * number found can differ.
   */
  public BigDecimal getAantalRecords() throws Exception;
  public void setAantalRecords(BigDecimal pValue) throws Exception;
  /**
   * The indexed getters take an int while this count is a BigDecimal, so a loop bound needs a
   * conversion such as intValue().
   */
  public BigDecimal getAantalGevondenRecords() throws Exception;
  public void setAantalGevondenRecords(BigDecimal pValue) throws Exception;
  /**
   * From here down every getter takes an index and none has a setter, so the record list can't be
   * changed through this interface; the interface states no index base or range.
   */
  public BigDecimal getRelNAW(int i) throws Exception;
  public String getRelAdresType(int i) throws Exception;
  public String getRelRelStamkode(int i) throws Exception;
  public String getRelRelatie(int i) throws Exception;
  public String getRelNaam(int i) throws Exception;
  public String getRelSelectiecode(int i) throws Exception;
  public String getRelZoeknaam(int i) throws Exception;
  public String getRelNaam1(int i) throws Exception;
  public String getRelNaam2(int i) throws Exception;
  public String getRelNaam3(int i) throws Exception;
  public String getRelStraat(int i) throws Exception;
  /**
   * Huisnummer is numeric while its addition ToevoegingHuisnummer is a String, so the two must be
   * combined by the caller.
   */
  public BigDecimal getRelHuisnummer(int i) throws Exception;
  public String getRelToevoegingHuisnummer(int i) throws Exception;
  public String getRelPostkode(int i) throws Exception;
  public String getRelWoonplaats(int i) throws Exception;
  public String getRelEmailadres(int i) throws Exception;
  public BigDecimal getRelBurgerServiceNummer(int i) throws Exception;
  public String getRelKvkNummer(int i) throws Exception;
}
