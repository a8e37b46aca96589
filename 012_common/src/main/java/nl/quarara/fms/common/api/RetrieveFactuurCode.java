/*
 * Declares, as an FMSAPI subtype, fifteen properties, each a getter and a setter that take and
 * return the same type. Every method declares throws Exception, so a caller must catch or
 * propagate a checked Exception even for a plain read.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface RetrieveFactuurCode extends FMSAPI {
  /**
   * __unnamed_1 is a String pair like the others, and the same name recurs in the three
   * invoer-sjabloon interfaces.
   */
  public String get__unnamed_1() throws Exception;
  public void set__unnamed_1(String pValue) throws Exception;
  /**
   * Faktuurkode, FaktuursoortNaam and FaktBlokkeringskode also appear in RetrieveInvoice as
   * indexed String getters with no setter.
   */
  public String getFaktuurkode() throws Exception;
  public void setFaktuurkode(String pValue) throws Exception;
  public String getFaktuursoortNaam() throws Exception;
  public void setFaktuursoortNaam(String pValue) throws Exception;
  public String getUitgaandeFactuur() throws Exception;
  public void setUitgaandeFactuur(String pValue) throws Exception;
  public String getFaktOmschrijvingKpl() throws Exception;
  public void setFaktOmschrijvingKpl(String pValue) throws Exception;
  public String getFaktOmschrijvingKdr() throws Exception;
  public void setFaktOmschrijvingKdr(String pValue) throws Exception;
  public String getFaktOmschrijvingAkt() throws Exception;
  public void setFaktOmschrijvingAkt(String pValue) throws Exception;
  public String getFaktOmschrijvingPrt() throws Exception;
  public void setFaktOmschrijvingPrt(String pValue) throws Exception;
  public String getFaktBlokkeerBetInkas() throws Exception;
  public void setFaktBlokkeerBetInkas(String pValue) throws Exception;
  public String getFaktBlokkeerAanmJN() throws Exception;
  public void setFaktBlokkeerAanmJN(String pValue) throws Exception;
  public String getFaktBlokkeringskode() throws Exception;
  public void setFaktBlokkeringskode(String pValue) throws Exception;
  public String getGebruikerOnderhoud() throws Exception;
  public void setGebruikerOnderhoud(String pValue) throws Exception;
  public String getWerkstationOnderhoud() throws Exception;
  public void setWerkstationOnderhoud(String pValue) throws Exception;
  /**
   * DatumOnderhoud and TijdstipOnderhoud are the only BigDecimal properties here, so values for
   * them must be built as BigDecimal, not passed as int or String.
   */
  public BigDecimal getDatumOnderhoud() throws Exception;
  public void setDatumOnderhoud(BigDecimal pValue) throws Exception;
  public BigDecimal getTijdstipOnderhoud() throws Exception;
  public void setTijdstipOnderhoud(BigDecimal pValue) throws Exception;
}
