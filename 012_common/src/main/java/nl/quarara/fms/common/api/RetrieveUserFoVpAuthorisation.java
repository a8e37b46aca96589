package nl.quarara.fms.common.api;

/**
 * Reads how far a user may change the route of an invoice in an administration
 * (GEBRMachtigingRouteloc, a level number).
 */
public interface RetrieveUserFoVpAuthorisation extends FMSAPI {
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public String getGEBRGebruiker() throws Exception;
  public void setGEBRGebruiker(String pValue) throws Exception;
  public String getGEBRMachtigingRouteloc() throws Exception;
  public void setGEBRMachtigingRouteloc(String pValue) throws Exception;
}
