/*
 * Declares a record contract on top of FMSAPI made only of getter and setter pairs for the VPMU
 * fields, led by Administratie, Batchnummer and VPTRTransaktieVolgnr. The methods carry no
 * modifiers, but as interface members they are implicitly public and abstract, just like the
 * explicitly modified ones in the other interfaces. The interface holds no state and fixes no call
 * order among the setters. Every field is a String or a BigDecimal, and each accessor declares
 * throws Exception.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface CreateMutationLiability extends FMSAPI
{
  String getAdministratie() throws Exception;
  void setAdministratie(String administratie) throws Exception;
  
  BigDecimal getBatchnummer() throws Exception;
  void setBatchnummer(BigDecimal batchnummer) throws Exception;
  
  /**
   * VPTRTransaktieVolgnr has the same name and BigDecimal type as in CreateTransactionLiability,
   * so a value can move between the two records without conversion. A class implementing both
   * needs only one pair of methods for it.
   */
  BigDecimal getVPTRTransaktieVolgnr() throws Exception;
  void setVPTRTransaktieVolgnr(BigDecimal vPTRTransaktieVolgnr) throws Exception;
  
  BigDecimal  getVPMUMutatieVolgnr() throws Exception;
  void setVPMUMutatieVolgnr(BigDecimal vPMUMutatieVolgnr) throws Exception;
  
  /**
   * VPMUReservering and VPMUVerplichting are BigDecimal, like their counterparts in
   * CreateInvoiceLines, while VPMUMutatieBlokkade and the Afgewerkt fields further down are
   * String.
   */
  BigDecimal  getVPMUReservering() throws Exception;
  void setVPMUReservering(BigDecimal vPMUReservering) throws Exception;
  
  BigDecimal  getVPMUVerplichting() throws Exception;
  void setVPMUVerplichting(BigDecimal vPMUVerplichting) throws Exception;
  
  String getVPMUBoekjaar() throws Exception;
  void setVPMUBoekjaar(String vPMUBoekjaar) throws Exception;
  
  /**
   * Rekening, Kostenplaats, Kostendrager, Aktiviteit and Prestatie are the VPMU forms of the five
   * unprefixed Strings in CreateInvoiceLines. The Kostenplaats counterpart in
   * CreateTransactionLiability is getVPTRKosteplaats, so name-based mapping to that interface must
   * use its exact spelling.
   */
  String getVPMURekening() throws Exception;
  void setVPMURekening(String vPMURekening) throws Exception;
  
  String getVPMUKostenplaats() throws Exception;
  void setVPMUKostenplaats(String vPMUKostenplaats) throws Exception;
  
  String getVPMUKostendrager() throws Exception;
  void setVPMUKostendrager(String vPMUKostendrager) throws Exception;
  
  String getVPMUAktiviteit() throws Exception;
  void setVPMUAktiviteit(String vPMUAktiviteit) throws Exception;
  
  String getVPMUPrestatie() throws Exception;
  void setVPMUPrestatie(String vPMUPrestatie) throws Exception;
  
  /**
   * VPMUPeriode and VPMUPeriodeTM are BigDecimal with the String VPMUPeriodeverdeling between
   * them. CreateTransactionLiability uses the same three types for its VPTR Periode fields.
   */
  BigDecimal  getVPMUPeriode() throws Exception;
  void setVPMUPeriode(BigDecimal vPMUPeriode) throws Exception;
  
  String getVPMUPeriodeverdeling() throws Exception;
  void setVPMUPeriodeverdeling(String vPMUPeriodeverdeling) throws Exception;
  
  BigDecimal  getVPMUPeriodeTM() throws Exception;
  void setVPMUPeriodeTM(BigDecimal vPMUPeriodeTM) throws Exception;
  
  /**
   * VPMUBoekjaarTM is a BigDecimal, while VPMUBoekjaar above is a String. Copying across needs a
   * conversion such as new BigDecimal of the string, which throws NumberFormatException on
   * non-numeric text.
   */
  BigDecimal  getVPMUBoekjaarTM() throws Exception;
  void setVPMUBoekjaarTM(BigDecimal vPMUBoekjaarTM) throws Exception;
  
  String getVPMUKombinatie() throws Exception;
  void setVPMUKombinatie(String vPMUKombinatie)throws Exception;
  
  String getVPMUToerekeningKorting() throws Exception;
  void setVPMUToerekeningKorting(String vPMUToerekeningKorting) throws Exception;
  
  String getVPMUBTWTarief() throws Exception;
  void setVPMUBTWTarief(String vPMUBTWTarief) throws Exception;
  
  String getVPMUCrediet() throws Exception;
  void setVPMUCrediet(String vPMUCrediet) throws Exception;
  
  String getVPMURelStamkode() throws Exception;
  void setVPMURelStamkode(String vPMURelStamkode) throws Exception;
  
  String getVPMURelatie() throws Exception;
  void setVPMURelatie(String vPMURelatie) throws Exception;
  
  String getVPMUMutatieBlokkade() throws Exception;
  void setVPMUMutatieBlokkade(String vPMUMutatieBlokkade) throws Exception;
  
  String getVPMUOmrekeneenheid() throws Exception;
  void setVPMUOmrekeneenheid(String vPMUOmrekeneenheid) throws Exception;
  
  /**
   * In this RSV group the suffix order is PeriodeRSVTM and BoekjaarRSVTM, and BoekjaarRSVTM is a
   * String. CreateTransactionLiability uses PeriodeTMRSV and BoekjaarTMRSV, both BigDecimal, so
   * neither the names nor all the types line up.
   */
  String getVPMUBoekjaarRSV() throws Exception;
  void setVPMUBoekjaarRSV(String vPMUBoekjaarRSV) throws Exception;
  
  String getVPMUPeriodeverdelingRSV() throws Exception;
  void setVPMUPeriodeverdelingRSV(String vPMUPeriodeverdelingRSV) throws Exception;
  
  BigDecimal getVPMUPeriodeRSV() throws Exception;
  void setVPMUPeriodeRSV(BigDecimal vPMUPeriodeRSV) throws Exception;
  
  BigDecimal getVPMUPeriodeRSVTM() throws Exception;
  void setVPMUPeriodeRSVTM(BigDecimal vPMUPeriodeRSVTM) throws Exception;
  
  String getVPMUBoekjaarRSVTM() throws Exception;
  void setVPMUBoekjaarRSVTM(String vPMUBoekjaarRSVTM) throws Exception;
  
  String getVPMURSVAfgewerkt() throws Exception;
  void setVPMURSVAfgewerkt(String vPMURSVAfgewerkt) throws Exception;
  
  String getVPMUMutatiecode() throws Exception;
  void setVPMUMutatiecode(String vPMUMutatiecode) throws Exception;
  
  String getVPMUOmschrijving() throws Exception;
  void setVPMUOmschrijving(String vPMUOmschrijving) throws Exception;
  
  String getVPMUStuknummer() throws Exception;
  void setVPMUStuknummer(String vPMUStuknummer) throws Exception;
  
  /**
   * VPMUBoekdatum, VPMUValutadatum and VPMUVerwachteDatGereed are all BigDecimal, so the interface
   * enforces no date format.
   */
  BigDecimal  getVPMUBoekdatum() throws Exception;
  void setVPMUBoekdatum(BigDecimal vPMUBoekdatum) throws Exception;
  
  /**
   * Aantal, Bedrag and Prijs are independent properties, and nothing here ties Bedrag to Aantal
   * times Prijs. If such a product is computed, BigDecimal multiply adds the scales: 2.5 times
   * 1.20 gives 3.000.
   */
  BigDecimal  getVPMUAantal() throws Exception;
  void setVPMUAantal(BigDecimal vPMUAantal) throws Exception;
  
  BigDecimal  getVPMUBedrag() throws Exception;
  void setVPMUBedrag(BigDecimal vPMUBedrag) throws Exception;
  
  BigDecimal  getVPMUPrijs() throws Exception;
  void setVPMUPrijs(BigDecimal vPMUPrijs) throws Exception;
  
  /**
   * Verplichtingsjaar is a BigDecimal, unlike the String VPMUBoekjaar.
   */
  BigDecimal  getVPMUVerplichtingsjaar() throws Exception;
  void setVPMUVerplichtingsjaar(BigDecimal vPMUVerplichtingsjaar)throws Exception;
  
  BigDecimal  getVPMUVerplichtingsperiode() throws Exception;
  void setVPMUVerplichtingsperiode(BigDecimal vPMUVerplichtingsperiode) throws Exception;
  
  /**
   * VPMUValuta is a String, while VPMUValutadatum and VPMUKoers are BigDecimal. A product with
   * Koers keeps full scale unless the caller rounds, for example with setScale and a RoundingMode.
   */
  String getVPMUValuta() throws Exception;
  void setVPMUValuta(String vPMUValuta)throws Exception;
  
  BigDecimal  getVPMUValutadatum() throws Exception;
  void setVPMUValutadatum(BigDecimal vPMUValutadatum) throws Exception;
  
  BigDecimal  getVPMUKoers() throws Exception;
  void setVPMUKoers(BigDecimal vPMUKoers) throws Exception;
  
  String getVPMUAfgedekt() throws Exception;
  void setVPMUAfgedekt(String vPMUAfgedekt) throws Exception;
  
  /**
   * OpdrachtbonMaken is a String and OpdrachtBonnummer is a BigDecimal. Note the capital B in
   * getVPMUOpdrachtBonnummer against getVPTROpdrachtbonnummer in CreateTransactionLiability.
   */
  String getVPMUOpdrachtbonMaken() throws Exception;
  void setVPMUOpdrachtbonMaken(String vPMUOpdrachtbonMaken) throws Exception;
  
  BigDecimal  getVPMUOpdrachtBonnummer() throws Exception;
  void setVPMUOpdrachtBonnummer(BigDecimal vPMUOpdrachtBonnummer) throws Exception;
  
  BigDecimal  getVPMUVerwachteDatGereed() throws Exception;
  void setVPMUVerwachteDatGereed(BigDecimal vPMUVerwachteDatGereed) throws Exception;
  
  /**
   * Both Artikelnummer fields are String, matching the FKRG Artikelnummer fields in
   * CreateInvoiceLines.
   */
  String getVPMUInternArtikelnummer() throws Exception;
  void setVPMUInternArtikelnummer(String vPMUInternArtikelnummer) throws Exception;
  
  String getVPMUExternArtikelnummer() throws Exception;
  void setVPMUExternArtikelnummer(String vPMUExternArtikelnummer) throws Exception;
  
  String getVPMUHerkomst() throws Exception;
  void setVPMUHerkomst(String vPMUHerkomst) throws Exception;
  
  String getVPMUExternGegeven() throws Exception;
  void setVPMUExternGegeven(String vPMUExternGegeven) throws Exception;
  
  String getVPMUAfboekenFO() throws Exception;
  void setVPMUAfboekenFO(String vPMUAfboekenFO) throws Exception;
  
  String getVPMUBeschermcode() throws Exception;
  void setVPMUBeschermcode(String vPMUBeschermcode) throws Exception;
  
  String getVPMUBeschermcodeMutatie() throws Exception;
  void setVPMUBeschermcodeMutatie(String vPMUBeschermcodeMutatie) throws Exception;
  
  String getVPMUGebruikUitnutting() throws Exception;
  void setVPMUGebruikUitnutting(String vPMUGebruikUitnutting) throws Exception;
  
  String getVPMUVPLAfgewerkt() throws Exception;
  void setVPMUVPLAfgewerkt(String vPMUVPLAfgewerkt) throws Exception;
  
  String getVPMUReservestatus3() throws Exception;
  void setVPMUReservestatus3(String vPMUReservestatus3) throws Exception;
  
  String getVPMUGebruikerscode1() throws Exception;
  void setVPMUGebruikerscode1(String vPMUGebruikerscode1) throws Exception;
  
  String getVPMUGebruikerscode2() throws Exception;
  void setVPMUGebruikerscode2(String vPMUGebruikerscode2) throws Exception;
  
  String getVPMUGebruikerscode3() throws Exception;
  void setVPMUGebruikerscode3(String vPMUGebruikerscode3) throws Exception;
  
  /**
   * MutatieInd1 and MutatieInd2 are BigDecimal, while MutatieInd3 through MutatieInd8 are String,
   * the same split as the FKRG indicators in CreateInvoiceLines.
   */
  BigDecimal getVPMUMutatieInd1() throws Exception;
  void setVPMUMutatieInd1(BigDecimal vPMUMutatieInd1) throws Exception;
  
  BigDecimal  getVPMUMutatieInd2() throws Exception;
  void setVPMUMutatieInd2(BigDecimal vPMUMutatieInd2) throws Exception;
  
  String getVPMUMutatieInd3() throws Exception;
  void setVPMUMutatieInd3(String vPMUMutatieInd3) throws Exception;
  
  String getVPMUMutatieInd4() throws Exception;
  void setVPMUMutatieInd4(String vPMUMutatieInd4) throws Exception;
  
  String getVPMUMutatieInd5() throws Exception;
  void setVPMUMutatieInd5(String vPMUMutatieInd5) throws Exception;
  
  String getVPMUMutatieInd6() throws Exception;
  void setVPMUMutatieInd6(String vPMUMutatieInd6) throws Exception;
  
  String getVPMUMutatieInd7() throws Exception;
  void setVPMUMutatieInd7(String vPMUMutatieInd7) throws Exception;
  
  String getVPMUMutatieInd8() throws Exception;
  void setVPMUMutatieInd8(String vPMUMutatieInd8) throws Exception;
  
  /**
   * These four Onderhoud pairs have exactly the signatures found in CreateInvoiceLines, so a class
   * implementing both interfaces provides each of them once.
   */
  String getGebruikerOnderhoud() throws Exception;
  void setGebruikerOnderhoud(String gebruikerOnderhoud) throws Exception;
  
  String getWerkstationOnderhoud() throws Exception;
  void setWerkstationOnderhoud(String werkstationOnderhoud) throws Exception;
  
  BigDecimal getDatumOnderhoud() throws Exception;
  void setDatumOnderhoud(BigDecimal datumOnderhoud) throws Exception;
  
  BigDecimal getTijdstipOnderhoud() throws Exception;
  void setTijdstipOnderhoud(BigDecimal tijdstipOnderhoud) throws Exception;
}
