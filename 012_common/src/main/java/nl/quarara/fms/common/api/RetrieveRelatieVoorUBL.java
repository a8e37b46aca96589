/*
 * Declares a getter and a setter for each field of the relation lookup, and every accessor may
 * throw Exception, so a caller must catch or declare it. All fields are String except
 * AantalGevondenRecords, a BigDecimal. No getter takes an index, so the fields describe one
 * relation rather than a list, unlike RetrieveRelation.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Retrieves the relation data needed for a UBL invoice (program EKULXFR).
 */
public interface RetrieveRelatieVoorUBL extends FMSAPI {
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public String getRelStamkode() throws Exception;
  public void setRelStamkode(String pValue) throws Exception;
  /**
   * The __unnamed_ fields keep their numbered names as they stand and have full getter and setter
   * pairs like the named ones.
   */
  public String get__unnamed_1() throws Exception;
  public void set__unnamed_1(String pValue) throws Exception;
  public String getRelatie() throws Exception;
  public void setRelatie(String pValue) throws Exception;
  public String get__unnamed_2() throws Exception;
  public void set__unnamed_2(String pValue) throws Exception;
  public String getRelBTWNummer() throws Exception;
  public void setRelBTWNummer(String pValue) throws Exception;
  public String get__unnamed_3() throws Exception;
  public void set__unnamed_3(String pValue) throws Exception;
  public String getKVKDossiernr() throws Exception;
  public void setKVKDossiernr(String pValue) throws Exception;
  public String get__unnamed_4() throws Exception;
  public void set__unnamed_4(String pValue) throws Exception;
  public String getRelatieIBANNummer() throws Exception;
  public void setRelatieIBANNummer(String pValue) throws Exception;
  public BigDecimal getAantalGevondenRecords() throws Exception;
  public void setAantalGevondenRecords(BigDecimal pValue) throws Exception;
}
