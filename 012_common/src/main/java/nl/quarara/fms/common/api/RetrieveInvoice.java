/*
 * Declares a mixed contract on FMSAPI in which scalar getter and setter pairs surround a long run
 * of getters that each take an int position i. The scalar pairs can be written and read back. The
 * indexed values have no setters, so a caller only reads them, one position per call. The
 * interface does not state which positions are valid or whether i starts at zero. Every method
 * declares throws Exception, so even a single indexed read must be wrapped or its Exception
 * propagated.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface RetrieveInvoice extends FMSAPI {
  /**
   * The first eleven pairs, up to SoortOAPFakturen, are scalar and settable: nine use String, and
   * AantalRecordsOphalen and SleutelFactuurnummer use BigDecimal.
   */
  public String getActieveGebruiker() throws Exception;
  public void setActieveGebruiker(String pValue) throws Exception;
  public String getOrgineleGebruiker() throws Exception;
  public void setOrgineleGebruiker(String pValue) throws Exception;
  public String getGebruikerGoedkeuring() throws Exception;
  public void setGebruikerGoedkeuring(String pValue) throws Exception;
  public String getDoorgestuurdeFactJN() throws Exception;
  public void setDoorgestuurdeFactJN(String pValue) throws Exception;
  /**
   * AantalRecordsOphalen takes a BigDecimal, so a caller holding an int wraps it, for example
   * BigDecimal.valueOf(50).
   */
  public BigDecimal getAantalRecordsOphalen() throws Exception;
  public void setAantalRecordsOphalen(BigDecimal pValue) throws Exception;
  public String getEersteVolgendeAanroep() throws Exception;
  public void setEersteVolgendeAanroep(String pValue) throws Exception;
  /**
   * SleutelAdministratie and SleutelFactuurnummer have the same types, String and BigDecimal, as
   * the indexed getKEYAdministratie and getKEYFactuurnummer, so a value read at position i can be
   * passed straight to these setters.
   */
  public String getSleutelAdministratie() throws Exception;
  public void setSleutelAdministratie(String pValue) throws Exception;
  public BigDecimal getSleutelFactuurnummer() throws Exception;
  public void setSleutelFactuurnummer(BigDecimal pValue) throws Exception;
  public String getFilterenSTS() throws Exception;
  public void setFilterenSTS(String pValue) throws Exception;
  public String getFunktieSoort() throws Exception;
  public void setFunktieSoort(String pValue) throws Exception;
  public String getSoortOAPFakturen() throws Exception;
  public void setSoortOAPFakturen(String pValue) throws Exception;
  /**
   * From here through getFaktuursoortNaam, ninety-six getters each take an int i, and none of them
   * has a setter.
   */
  public String getKEYAdministratie(int i) throws Exception;
  public BigDecimal getKEYFactuurnummer(int i) throws Exception;
  /**
   * getFaktDatum, getFKRTDatumOntvangen and getFKKPVervaldatum return BigDecimal, so any
   * conversion of these values to another type is left to the caller.
   */
  public BigDecimal getFaktDatum(int i) throws Exception;
  public BigDecimal getFKRTDatumOntvangen(int i) throws Exception;
  public BigDecimal getFKKPVervaldatum(int i) throws Exception;
  public String getNaamWoonplaats(int i) throws Exception;
  public String getValutaNaamVerkort(int i) throws Exception;
  public String getVolgendeLocatie(int i) throws Exception;
  public String getFKRTFactuurDoorgestuurd(int i) throws Exception;
  public String getDOIGebruikerNaar(int i) throws Exception;
  public String getNaamDoorgestuurdNaar(int i) throws Exception;
  public String getDoorstuurInfoAanwezig(int i) throws Exception;
  public String getCoderingenAanwezig(int i) throws Exception;
  public String getVolledigGecodeerdJN(int i) throws Exception;
  public BigDecimal getFKRTVolgnrRoute(int i) throws Exception;
  public String getIMGDocumentID(int i) throws Exception;
  public String getDOIGebruikerVan(int i) throws Exception;
  public String getNaamDoorgestuurdVan(int i) throws Exception;
  /**
   * getBedragOpgemaakt returns a String, while getFKKPFaktuurbedrag and its neighbours return
   * BigDecimal, so only the latter can feed BigDecimal arithmetic directly.
   */
  public String getBedragOpgemaakt(int i) throws Exception;
  public String getAdministratie(int i) throws Exception;
  public BigDecimal getBatchnummer(int i) throws Exception;
  public BigDecimal getFKKPFaktuurStuknummer(int i) throws Exception;
  public String getBoekjaar(int i) throws Exception;
  public BigDecimal getFKKPBoekingsperiode(int i) throws Exception;
  public String getRelStamkode(int i) throws Exception;
  public String getRelatie(int i) throws Exception;
  public String getFKKPOmschrijving(int i) throws Exception;
  public String getKostenplaats(int i) throws Exception;
  public String getKostendrager(int i) throws Exception;
  public String getAktiviteit(int i) throws Exception;
  public String getPrestatie(int i) throws Exception;
  public BigDecimal getFKKPBankGiroGRekening(int i) throws Exception;
  public String getBankkode(int i) throws Exception;
  public String getValuta(int i) throws Exception;
  public BigDecimal getFKKPKoers(int i) throws Exception;
  public BigDecimal getFKKPValutadatum(int i) throws Exception;
  /**
   * The six getters from getFKKPFaktuurbedrag to getFKKPReedsVerantwBTW all return BigDecimal.
   * BigDecimal.equals also compares scale, so 1.0 and 1.00 differ, and compareTo is needed to
   * compare values alone.
   */
  public BigDecimal getFKKPFaktuurbedrag(int i) throws Exception;
  public BigDecimal getFKKPFaktuurbedragBasis(int i) throws Exception;
  public BigDecimal getFKKPTeVerantwBedrag(int i) throws Exception;
  public BigDecimal getFKKPReedsVerantwBedrag(int i) throws Exception;
  public BigDecimal getFKKPTeVerantwoordenBTW(int i) throws Exception;
  public BigDecimal getFKKPReedsVerantwBTW(int i) throws Exception;
  public String getFKKPToerekBetKorting(int i) throws Exception;
  public String getFKKPToerekKredietbep(int i) throws Exception;
  public BigDecimal getFKKPPerc1GRekening(int i) throws Exception;
  public BigDecimal getFKKPPerc2GRekening(int i) throws Exception;
  public BigDecimal getFKKPBedragGRekening(int i) throws Exception;
  public BigDecimal getFKKPBankGiroRelatie(int i) throws Exception;
  public BigDecimal getFKKPDatumOntvangst(int i) throws Exception;
  public BigDecimal getFKKPFaktuurdatum(int i) throws Exception;
  public BigDecimal getFKKPOmloopdatum(int i) throws Exception;
  public String getRTTBRouteCode(int i) throws Exception;
  public String getFKKPHuidigeLocatie(int i) throws Exception;
  public String getFKKPVerwerkingsstatus(int i) throws Exception;
  public String getFKKPFOGejournaliseerd(int i) throws Exception;
  public String getFKKPGefiatteerd(int i) throws Exception;
  /**
   * getFaktBlokkeringskode, getFaktuurkode and getFaktuursoortNaam return String at position i,
   * the same type their scalar namesakes have in RetrieveFactuurCode.
   */
  public String getFaktBlokkeringskode(int i) throws Exception;
  public String getFKKPBlokkeerAutomBet(int i) throws Exception;
  public String getFKKPExternFaktuurnummer(int i) throws Exception;
  public String getFKKPBetalingsreferentie(int i) throws Exception;
  public String getFaktuurkode(int i) throws Exception;
  public String getFKKPCodeUitvoering(int i) throws Exception;
  public BigDecimal getFKKPOpdrachtbonnummer(int i) throws Exception;
  public BigDecimal getFKFPFMVolgnummer(int i) throws Exception;
  public String getFKKPFoutcode(int i) throws Exception;
  public String getFKKPFaktuurVerwijderen(int i) throws Exception;
  public BigDecimal getFKKPLaatsteFaktuurrgl(int i) throws Exception;
  public String getFKKPGebruikerscode1(int i) throws Exception;
  public String getFKKPGebruikerscode2(int i) throws Exception;
  public String getFKKPGebruikerscode3(int i) throws Exception;
  public String getFKKPFactuurInBewerking(int i) throws Exception;
  public String getFKKPFactuurSituatie(int i) throws Exception;
  public String getFKKPKorrektiekodeDC(int i) throws Exception;
  public String getTermijnbetAanwezigBFO(int i) throws Exception;
  public String getFKKPGeblokkNaRoute(int i) throws Exception;
  public String getFKKPBetalingskenmerk(int i) throws Exception;
  public String getFKKPFactuurAfgekeurd(int i) throws Exception;
  public String getFKKPFactuurDoorgestuurd(int i) throws Exception;
  public String getFKKPWachtenOp(int i) throws Exception;
  public String getFKKPReserveStatus15(int i) throws Exception;
  public String getFaktuurInfoAanwezigJN(int i) throws Exception;
  public String getWachtenOpInfoAanwzJN(int i) throws Exception;
  public String getFKRTCodeRedenWachtOp(int i) throws Exception;
  public String getNaamHuidigeLocatie(int i) throws Exception;
  public String getDOIEmailadres(int i) throws Exception;
  public String getFKRTGroepscode(int i) throws Exception;
  public String getFKRTGrpsvolgVolgLoc(int i) throws Exception;
  public String getNaamVolgendeLocatie(int i) throws Exception;
  public String getAccordInfoAanwezigJN(int i) throws Exception;
  public String getFKRTFaktuurWachtenOp(int i) throws Exception;
  public String getBeantwoordDoor(int i) throws Exception;
  public String getVorigeLocatie(int i) throws Exception;
  public String getNaamVorigeLocatie(int i) throws Exception;
  public String getFKRTGrpsvolgVorigLoc(int i) throws Exception;
  public String getRTTBRouteOmschrijving(int i) throws Exception;
  /**
   * getFaktuursoortNaam is the last indexed getter; after it the interface returns to scalar
   * getter and setter pairs.
   */
  public String getFaktuursoortNaam(int i) throws Exception;
  /**
   * AantalRecordsOpgehaald is a single BigDecimal with both getter and setter, read without an
   * index, unlike the per-position values above.
   */
  public BigDecimal getAantalRecordsOpgehaald() throws Exception;
  public void setAantalRecordsOpgehaald(BigDecimal pValue) throws Exception;
  /**
   * The last nine pairs, NivoGrafieken through Dim5, are String except AantalDagenKolomVanaf and
   * AantalDagenKolomTM, which are BigDecimal.
   */
  public String getNivoGrafieken() throws Exception;
  public void setNivoGrafieken(String pValue) throws Exception;
  public String getGegevenssoortGrafieken() throws Exception;
  public void setGegevenssoortGrafieken(String pValue) throws Exception;
  public BigDecimal getAantalDagenKolomVanaf() throws Exception;
  public void setAantalDagenKolomVanaf(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDagenKolomTM() throws Exception;
  public void setAantalDagenKolomTM(BigDecimal pValue) throws Exception;
  public String getAdministratieGrafieken() throws Exception;
  public void setAdministratieGrafieken(String pValue) throws Exception;
  /**
   * Dim2 to Dim5 are four separate String pairs rather than one indexed property, so each is set
   * and read by its own name.
   */
  public String getDim2() throws Exception;
  public void setDim2(String pValue) throws Exception;
  public String getDim3() throws Exception;
  public void setDim3(String pValue) throws Exception;
  public String getDim4() throws Exception;
  public void setDim4(String pValue) throws Exception;
  public String getDim5() throws Exception;
  public void setDim5(String pValue) throws Exception;
}
