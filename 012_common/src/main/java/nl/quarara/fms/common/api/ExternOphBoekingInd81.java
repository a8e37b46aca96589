/*
 * Declares the fields of one host program call as getter and setter pairs. invoke and
 * getReturnCode from FMSAPI are its only call methods. Boekjaar is a String while Systeemstuk is a
 * BigDecimal.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Fetches a booking by indicator 81 for an external application (program EKCMXFR).
 */
public interface ExternOphBoekingInd81 extends FMSAPI {
  /**
   * __unnamed_1 and __unnamed_2 open and close the field list and are declared exactly like the
   * named fields.
   */
  public String get__unnamed_1() throws Exception;
  public void set__unnamed_1(String pValue) throws Exception;
  public String getBoekjaar() throws Exception;
  public void setBoekjaar(String pValue) throws Exception;
  public BigDecimal getSysteemstuk() throws Exception;
  public void setSysteemstuk(BigDecimal pValue) throws Exception;
  /**
   * BoekingIndividueel1 and 2 are BigDecimal, 3 to 8 are String, so check each accessor's type
   * when mapping these fields.
   */
  public BigDecimal getBoekingIndividueel1() throws Exception;
  public void setBoekingIndividueel1(BigDecimal pValue) throws Exception;
  public BigDecimal getBoekingIndividueel2() throws Exception;
  public void setBoekingIndividueel2(BigDecimal pValue) throws Exception;
  public String getBoekingIndividueel3() throws Exception;
  public void setBoekingIndividueel3(String pValue) throws Exception;
  public String getBoekingIndividueel4() throws Exception;
  public void setBoekingIndividueel4(String pValue) throws Exception;
  public String getBoekingIndividueel5() throws Exception;
  public void setBoekingIndividueel5(String pValue) throws Exception;
  public String getBoekingIndividueel6() throws Exception;
  public void setBoekingIndividueel6(String pValue) throws Exception;
  public String getBoekingIndividueel7() throws Exception;
  public void setBoekingIndividueel7(String pValue) throws Exception;
  public String getBoekingIndividueel8() throws Exception;
  public void setBoekingIndividueel8(String pValue) throws Exception;
  public String get__unnamed_2() throws Exception;
  public void set__unnamed_2(String pValue) throws Exception;
}
