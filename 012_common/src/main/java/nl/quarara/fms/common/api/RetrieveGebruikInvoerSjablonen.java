/*
 * Declares six String getter and setter pairs on FMSAPI, each throwing Exception. ISStamcode,
 * ISInvoersjabloonCode and __unnamed_1 recur with the same type in RetrieveInvoerSjablonen and
 * RetrieveInvoerSjabloonRegels.
 */
package nl.quarara.fms.common.api;

public interface RetrieveGebruikInvoerSjablonen extends FMSAPI {
  public String getISAdministratie() throws Exception;
  public void setISAdministratie(String pValue) throws Exception;
  public String getISBoekjaar() throws Exception;
  public void setISBoekjaar(String pValue) throws Exception;
  public String getISStamcode() throws Exception;
  public void setISStamcode(String pValue) throws Exception;
  public String getISInvoersjabloonCode() throws Exception;
  public void setISInvoersjabloonCode(String pValue) throws Exception;
  public String get__unnamed_1() throws Exception;
  public void set__unnamed_1(String pValue) throws Exception;
  public String getInvSjabloonSelectAFB() throws Exception;
  public void setInvSjabloonSelectAFB(String pValue) throws Exception;
}
