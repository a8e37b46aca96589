/*
 * Declares forty-three getter and setter pairs on FMSAPI, thirteen BigDecimal and thirty String,
 * each method throwing Exception. The first four pairs match the first four of
 * RetrieveInvoerSjablonen in name and type. Every later pair carries the ISR prefix. The interface
 * sets no order for calling the setters, and no method reads or writes more than one property.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface RetrieveInvoerSjabloonRegels extends FMSAPI {
  /**
   * These four pairs match RetrieveInvoerSjablonen exactly, so the shared values can be copied
   * across with a getter and the matching setter of the other interface.
   */
  public String get__unnamed_1() throws Exception;
  public void set__unnamed_1(String pValue) throws Exception;
  public String getISStamcode() throws Exception;
  public void setISStamcode(String pValue) throws Exception;
  public String getISInvoersjabloonCode() throws Exception;
  public void setISInvoersjabloonCode(String pValue) throws Exception;
  public BigDecimal getISInvoersjabloonVolgnr() throws Exception;
  public void setISInvoersjabloonVolgnr(BigDecimal pValue) throws Exception;
  /**
   * ISRInvSjabloonRglVnr and ISRRegelVolgnummerNw are BigDecimal, like ISInvoersjabloonVolgnr
   * above, giving three numeric properties in a row.
   */
  public BigDecimal getISRInvSjabloonRglVnr() throws Exception;
  public void setISRInvSjabloonRglVnr(BigDecimal pValue) throws Exception;
  public BigDecimal getISRRegelVolgnummerNw() throws Exception;
  public void setISRRegelVolgnummerNw(BigDecimal pValue) throws Exception;
  /**
   * ISRAantal and ISRBedrag are separate BigDecimal values, and no method in this interface
   * combines them with ISRPrijs.
   */
  public BigDecimal getISRAantal() throws Exception;
  public void setISRAantal(BigDecimal pValue) throws Exception;
  public BigDecimal getISRBedrag() throws Exception;
  public void setISRBedrag(BigDecimal pValue) throws Exception;
  public String getISROmschrijving() throws Exception;
  public void setISROmschrijving(String pValue) throws Exception;
  public String getISRStuknummer() throws Exception;
  public void setISRStuknummer(String pValue) throws Exception;
  public String getISRCorrectiecodeDC() throws Exception;
  public void setISRCorrectiecodeDC(String pValue) throws Exception;
  public String getISRValuta() throws Exception;
  public void setISRValuta(String pValue) throws Exception;
  /**
   * ISRBedragVreemdGeld is BigDecimal while ISRValuta is String, and nothing in these signatures
   * links the two, so each is set on its own.
   */
  public BigDecimal getISRBedragVreemdGeld() throws Exception;
  public void setISRBedragVreemdGeld(BigDecimal pValue) throws Exception;
  public String getISRAfwAdministratie() throws Exception;
  public void setISRAfwAdministratie(String pValue) throws Exception;
  /**
   * ISRRekening through ISRPrestatie are five String pairs, followed by two BigDecimal pairs,
   * ISRVerplichting and ISRReservering.
   */
  public String getISRRekening() throws Exception;
  public void setISRRekening(String pValue) throws Exception;
  public String getISRKostenplaats() throws Exception;
  public void setISRKostenplaats(String pValue) throws Exception;
  public String getISRKostendrager() throws Exception;
  public void setISRKostendrager(String pValue) throws Exception;
  public String getISRActiviteit() throws Exception;
  public void setISRActiviteit(String pValue) throws Exception;
  public String getISRPrestatie() throws Exception;
  public void setISRPrestatie(String pValue) throws Exception;
  public BigDecimal getISRVerplichting() throws Exception;
  public void setISRVerplichting(BigDecimal pValue) throws Exception;
  public BigDecimal getISRReservering() throws Exception;
  public void setISRReservering(BigDecimal pValue) throws Exception;
  /**
   * ISRMutIndividueel1 and 2 are BigDecimal while 3 to 8 are String, so code that handles all
   * eight numbered properties cannot treat them with one type.
   */
  public BigDecimal getISRMutIndividueel1() throws Exception;
  public void setISRMutIndividueel1(BigDecimal pValue) throws Exception;
  public BigDecimal getISRMutIndividueel2() throws Exception;
  public void setISRMutIndividueel2(BigDecimal pValue) throws Exception;
  public String getISRMutIndividueel3() throws Exception;
  public void setISRMutIndividueel3(String pValue) throws Exception;
  public String getISRMutIndividueel4() throws Exception;
  public void setISRMutIndividueel4(String pValue) throws Exception;
  public String getISRMutIndividueel5() throws Exception;
  public void setISRMutIndividueel5(String pValue) throws Exception;
  public String getISRMutIndividueel6() throws Exception;
  public void setISRMutIndividueel6(String pValue) throws Exception;
  public String getISRMutIndividueel7() throws Exception;
  public void setISRMutIndividueel7(String pValue) throws Exception;
  public String getISRMutIndividueel8() throws Exception;
  public void setISRMutIndividueel8(String pValue) throws Exception;
  public String getISRToerekening() throws Exception;
  public void setISRToerekening(String pValue) throws Exception;
  public BigDecimal getISRPrijs() throws Exception;
  public void setISRPrijs(BigDecimal pValue) throws Exception;
  public String getISRInternArtikelnummer() throws Exception;
  public void setISRInternArtikelnummer(String pValue) throws Exception;
  public String getISRExternArtikelnummer() throws Exception;
  public void setISRExternArtikelnummer(String pValue) throws Exception;
  /**
   * The four ISRCMSPRS properties are all String pairs.
   */
  public String getISRCMSPRSMedewerker() throws Exception;
  public void setISRCMSPRSMedewerker(String pValue) throws Exception;
  public String getISRCMSPRSHoofdproject() throws Exception;
  public void setISRCMSPRSHoofdproject(String pValue) throws Exception;
  public String getISRCMSPRSSubproject() throws Exception;
  public void setISRCMSPRSSubproject(String pValue) throws Exception;
  public String getISRCMSPRSWerksoort() throws Exception;
  public void setISRCMSPRSWerksoort(String pValue) throws Exception;
  public String getISRKombinatie() throws Exception;
  public void setISRKombinatie(String pValue) throws Exception;
  public String getISRCrediet() throws Exception;
  public void setISRCrediet(String pValue) throws Exception;
  /**
   * The four Onderhoud pairs keep the pattern of RetrieveFactuurCode, String, String, BigDecimal
   * and BigDecimal, here under the ISR prefix.
   */
  public String getISRGebruikerOnderhoud() throws Exception;
  public void setISRGebruikerOnderhoud(String pValue) throws Exception;
  public String getISRWerkstationOnderhoud() throws Exception;
  public void setISRWerkstationOnderhoud(String pValue) throws Exception;
  public BigDecimal getISRDatumOnderhoud() throws Exception;
  public void setISRDatumOnderhoud(BigDecimal pValue) throws Exception;
  public BigDecimal getISRTijdstipOnderhoud() throws Exception;
  public void setISRTijdstipOnderhoud(BigDecimal pValue) throws Exception;
}
