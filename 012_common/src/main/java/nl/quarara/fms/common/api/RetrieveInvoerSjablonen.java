/*
 * Declares thirteen getter and setter pairs on FMSAPI, one BigDecimal and twelve String, with
 * every method throwing Exception. Its first four properties reappear with the same names and
 * types at the start of RetrieveInvoerSjabloonRegels, so a value read from one fits the other's
 * setter without conversion.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface RetrieveInvoerSjablonen extends FMSAPI {
  public String get__unnamed_1() throws Exception;
  public void set__unnamed_1(String pValue) throws Exception;
  public String getISStamcode() throws Exception;
  public void setISStamcode(String pValue) throws Exception;
  public String getISInvoersjabloonCode() throws Exception;
  public void setISInvoersjabloonCode(String pValue) throws Exception;
  /**
   * ISInvoersjabloonVolgnr is the only BigDecimal here; an int must be wrapped, for example with
   * BigDecimal.valueOf(1), before it is set.
   */
  public BigDecimal getISInvoersjabloonVolgnr() throws Exception;
  public void setISInvoersjabloonVolgnr(BigDecimal pValue) throws Exception;
  public String getISOmschrijving() throws Exception;
  public void setISOmschrijving(String pValue) throws Exception;
  public String getISSchermnummer() throws Exception;
  public void setISSchermnummer(String pValue) throws Exception;
  public String getISDirectKiezenJN() throws Exception;
  public void setISDirectKiezenJN(String pValue) throws Exception;
  public String getISBedrAantOvernJN() throws Exception;
  public void setISBedrAantOvernJN(String pValue) throws Exception;
  /**
   * ISReservestatus1 to ISReservestatus5 are five separate String pairs rather than one indexed
   * property, so each is read and written by its own name.
   */
  public String getISReservestatus1() throws Exception;
  public void setISReservestatus1(String pValue) throws Exception;
  public String getISReservestatus2() throws Exception;
  public void setISReservestatus2(String pValue) throws Exception;
  public String getISReservestatus3() throws Exception;
  public void setISReservestatus3(String pValue) throws Exception;
  public String getISReservestatus4() throws Exception;
  public void setISReservestatus4(String pValue) throws Exception;
  public String getISReservestatus5() throws Exception;
  public void setISReservestatus5(String pValue) throws Exception;
}
