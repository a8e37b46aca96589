/*
 * Declares the approval settings under the key APRSleutel as paired String getters and setters,
 * each of which may throw Exception. ApproveSettingsFactory supplies the implementation, a new
 * ApproveSettingsAdapter on each call. The interface extends FMSAPI, whereas ApproveInvoice
 * extends FMSSCHERMAPI.
 */
package nl.quarara.fms.common.api;

/**
 * The general approval settings of FMS (key APRSleutel) as they apply to a user.
 */
public interface ApproveSettings extends FMSAPI {
  /**
   * Every field is a String, the key included.
   */
  public String getAPRSleutel() throws Exception;
  public void setAPRSleutel(String pValue) throws Exception;
  public String getGebruiker() throws Exception;
  public void setGebruiker(String pValue) throws Exception;
  public String getAPRFacturenCodToestaan() throws Exception;
  public void setAPRFacturenCodToestaan(String pValue) throws Exception;
  public String getAPRFactuurimageAfb() throws Exception;
  public void setAPRFactuurimageAfb(String pValue) throws Exception;
  public String getAPREigenMailinstAanp() throws Exception;
  public void setAPREigenMailinstAanp(String pValue) throws Exception;
  public String getAPRAfwezigheidOpgeven() throws Exception;
  public void setAPRAfwezigheidOpgeven(String pValue) throws Exception;
  public String getAPRSchermnummerCoderen() throws Exception;
  public void setAPRSchermnummerCoderen(String pValue) throws Exception;
}
