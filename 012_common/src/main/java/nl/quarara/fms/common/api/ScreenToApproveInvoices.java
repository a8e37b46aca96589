/*
 * Declares a getter and a setter for each field of the screen program, and every accessor may
 * throw Exception. It extends FMSSCHERMAPI and has no indexed getters, so the fields describe one
 * invoice at a time. It shares the relation, address, location, amount and error fields with
 * ScreenApprovedInvoices. It adds the batch and route sequence numbers, the forwarding, waiting
 * and rejection fields and the user name, and it lacks the approval date range and RelStamkode.
 * The two types are unrelated, so code written for one does not accept the other.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Screen program behind the invoices to approve (program EKNVXFR).
 */
public interface ScreenToApproveInvoices extends FMSSCHERMAPI {
  public String getStuurcodeActie() throws Exception;
  public void setStuurcodeActie(String pValue) throws Exception;
  /**
   * FKRTFactuurDoorgestuurd comes right after the control code and before the user, a position
   * that ScreenApprovedInvoices has no counterpart for.
   */
  public String getFKRTFactuurDoorgestuurd() throws Exception;
  public void setFKRTFactuurDoorgestuurd(String pValue) throws Exception;
  public String getGebruiker() throws Exception;
  public void setGebruiker(String pValue) throws Exception;
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public String getRelatie() throws Exception;
  public void setRelatie(String pValue) throws Exception;
  /**
   * Batchnummer, FKKPFaktuurStuknummer and FKRTVolgnrRoute are BigDecimals.
   */
  public BigDecimal getBatchnummer() throws Exception;
  public void setBatchnummer(BigDecimal pValue) throws Exception;
  public BigDecimal getFKKPFaktuurStuknummer() throws Exception;
  public void setFKKPFaktuurStuknummer(BigDecimal pValue) throws Exception;
  public BigDecimal getFKRTVolgnrRoute() throws Exception;
  public void setFKRTVolgnrRoute(BigDecimal pValue) throws Exception;
  public String getIMGDocumentID() throws Exception;
  public void setIMGDocumentID(String pValue) throws Exception;
  /**
   * DoorstuurInfoAanwezig and CoderingenAanwezig are Strings, not booleans, so callers compare
   * their text.
   */
  public String getDoorstuurInfoAanwezig() throws Exception;
  public void setDoorstuurInfoAanwezig(String pValue) throws Exception;
  public String getCoderingenAanwezig() throws Exception;
  public void setCoderingenAanwezig(String pValue) throws Exception;
  public String getValuta() throws Exception;
  public void setValuta(String pValue) throws Exception;
  /**
   * NaamWoonplaats is a single String next to the separate Naam1 to Naam3 and Woonplaats fields
   * further down; the interface does not tie them together.
   */
  public String getNaamWoonplaats() throws Exception;
  public void setNaamWoonplaats(String pValue) throws Exception;
  /**
   * The FKRT waiting and rejection codes are plain Strings with no list of allowed values in the
   * interface.
   */
  public String getFKRTFaktuurWachtenOp() throws Exception;
  public void setFKRTFaktuurWachtenOp(String pValue) throws Exception;
  public String getFKRTCodeRedenAfkeuren() throws Exception;
  public void setFKRTCodeRedenAfkeuren(String pValue) throws Exception;
  /**
   * GebruikerNaam is present here but not in ScreenApprovedInvoices.
   */
  public String getGebruikerNaam() throws Exception;
  public void setGebruikerNaam(String pValue) throws Exception;
  public String getAdministratieNaam() throws Exception;
  public void setAdministratieNaam(String pValue) throws Exception;
  public String getNaam1() throws Exception;
  public void setNaam1(String pValue) throws Exception;
  public String getNaam2() throws Exception;
  public void setNaam2(String pValue) throws Exception;
  public String getNaam3() throws Exception;
  public void setNaam3(String pValue) throws Exception;
  public String getPostkode() throws Exception;
  public void setPostkode(String pValue) throws Exception;
  public String getWoonplaats() throws Exception;
  public void setWoonplaats(String pValue) throws Exception;
  public String getTelefoon() throws Exception;
  public void setTelefoon(String pValue) throws Exception;
  public String getNaamVorigeLocatie() throws Exception;
  public void setNaamVorigeLocatie(String pValue) throws Exception;
  public String getNaamVolgendeLocatie() throws Exception;
  public void setNaamVolgendeLocatie(String pValue) throws Exception;
  public BigDecimal getFKKPFaktuurdatum() throws Exception;
  public void setFKKPFaktuurdatum(BigDecimal pValue) throws Exception;
  /**
   * Saldo is a BigDecimal while BedragOpgemaakt is a String, with AantalDecimalenBedrag kept as a
   * separate number.
   */
  public BigDecimal getSaldo() throws Exception;
  public void setSaldo(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDecimalenBedrag() throws Exception;
  public void setAantalDecimalenBedrag(BigDecimal pValue) throws Exception;
  public String getBedragOpgemaakt() throws Exception;
  public void setBedragOpgemaakt(String pValue) throws Exception;
  public String getOpenstaandePostJN() throws Exception;
  public void setOpenstaandePostJN(String pValue) throws Exception;
  /**
   * Foutkode and Foutveld close the list, the same as in ScreenApprovedInvoices.
   */
  public String getFoutkode() throws Exception;
  public void setFoutkode(String pValue) throws Exception;
  public String getFoutveld() throws Exception;
  public void setFoutveld(String pValue) throws Exception;
}
