/*
 * Declares the fields of one host program call as getter and setter pairs on top of invoke and
 * getReturnCode from FMSAPI. It has none of the message or field-description accessors that
 * FMSAPIFOUTRUBRIEK adds.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Retrieves the image document id of an invoice for an external application (program EKISXFR).
 */
public interface ExtOphIMGDocID extends FMSAPI {
  public String get__unnamed_1() throws Exception;
  public void set__unnamed_1(String pValue) throws Exception;
  public String getRelStamkode() throws Exception;
  public void setRelStamkode(String pValue) throws Exception;
  public String getRelatie() throws Exception;
  public void setRelatie(String pValue) throws Exception;
  /**
   * Faktuurnummer, IMGWorkpackageIDATR and IMGInstanceIDATR are BigDecimal, while the document id
   * and case id are String and pass as text.
   */
  public BigDecimal getFaktuurnummer() throws Exception;
  public void setFaktuurnummer(BigDecimal pValue) throws Exception;
  public String getIMGToepassingCode() throws Exception;
  public void setIMGToepassingCode(String pValue) throws Exception;
  public String getIMGDocumentID() throws Exception;
  public void setIMGDocumentID(String pValue) throws Exception;
  public BigDecimal getIMGWorkpackageIDATR() throws Exception;
  public void setIMGWorkpackageIDATR(BigDecimal pValue) throws Exception;
  public BigDecimal getIMGInstanceIDATR() throws Exception;
  public void setIMGInstanceIDATR(BigDecimal pValue) throws Exception;
  public String getIMGCaseID() throws Exception;
  public void setIMGCaseID(String pValue) throws Exception;
}
