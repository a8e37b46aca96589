package nl.quarara.fms.common.api;

/**
 * Switches the FMS user of the connection (program EKSCXFR).
 */
public interface FMSSwitchUser extends FMSAPI {
  public String getGebruiker() throws Exception;
  public void setGebruiker(String pValue) throws Exception;
  public String getWachtwoordSU() throws Exception;
  public void setWachtwoordSU(String pValue) throws Exception;
}
