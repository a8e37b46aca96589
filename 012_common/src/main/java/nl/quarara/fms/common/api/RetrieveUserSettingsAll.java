/*
 * Declares a getter and a setter for each user setting, all typed String, and every accessor may
 * throw Exception. The master-code part comes in two parallel groups of five, abbreviations
 * (Afkorting) and names (Naam), in the same order Rek, Kpl, Kdr, Akt, Prt, so the nth abbreviation
 * pairs with the nth name. No getter takes an index, so one instance describes one user.
 */
package nl.quarara.fms.common.api;

/**
 * All FMS settings of one user: name, approval and security flags, default administration and
 * operation area, and the abbreviations and names of the five master codes (account, cost centre,
 * cost unit, activity, performance).
 */
public interface RetrieveUserSettingsAll extends FMSAPI {
  public String getGebruiker() throws Exception;
  public void setGebruiker(String pValue) throws Exception;
  public String getGebruikerNaam() throws Exception;
  public void setGebruikerNaam(String pValue) throws Exception;
  public String getGebruikerApproveJN() throws Exception;
  public void setGebruikerApproveJN(String pValue) throws Exception;
  public String getGebrSecurityKontrole() throws Exception;
  public void setGebrSecurityKontrole(String pValue) throws Exception;
  /**
   * GBEAdministratie and GBEVerzorgingsgebied have the same names as two fields of
   * ApproveUserSettingsBean.
   */
  public String getGBEAdministratie() throws Exception;
  public void setGBEAdministratie(String pValue) throws Exception;
  public String getGBEVerzorgingsgebied() throws Exception;
  public void setGBEVerzorgingsgebied(String pValue) throws Exception;
  /**
   * The abbreviation group starts here; a new master code needs a matching entry in the name group
   * below, in the same position.
   */
  public String getRekStamkodeAfkorting() throws Exception;
  public void setRekStamkodeAfkorting(String pValue) throws Exception;
  public String getKplStamkodeAfkorting() throws Exception;
  public void setKplStamkodeAfkorting(String pValue) throws Exception;
  public String getKdrStamkodeAfkorting() throws Exception;
  public void setKdrStamkodeAfkorting(String pValue) throws Exception;
  public String getAktStamkodeAfkorting() throws Exception;
  public void setAktStamkodeAfkorting(String pValue) throws Exception;
  public String getPrtStamkodeAfkorting() throws Exception;
  public void setPrtStamkodeAfkorting(String pValue) throws Exception;
  /**
   * The names follow in the same order as the abbreviations above, Rek first and Prt last.
   */
  public String getRekStamkodeNaam() throws Exception;
  public void setRekStamkodeNaam(String pValue) throws Exception;
  public String getKplStamkodeNaam() throws Exception;
  public void setKplStamkodeNaam(String pValue) throws Exception;
  public String getKdrStamkodeNaam() throws Exception;
  public void setKdrStamkodeNaam(String pValue) throws Exception;
  public String getAktStamkodeNaam() throws Exception;
  public void setAktStamkodeNaam(String pValue) throws Exception;
  public String getPrtStamkodeNaam() throws Exception;
  public void setPrtStamkodeNaam(String pValue) throws Exception;
}
