/*
 * Declares a flat view of one invoice line as getter and setter pairs, with no other behaviour and
 * no shared state. It extends FMSSCHERMAPI, whereas CreateInvoiceLineViaSjabloon,
 * CreateMutationLiability and CreateTransactionLiability extend FMSAPI. Every field is either a
 * String or a BigDecimal, with no primitive, date or enum types. The interface fixes no call order
 * among the setters. Because each accessor declares throws Exception, every property access must
 * be wrapped in a try block or in a method that rethrows.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface CreateInvoiceLines extends FMSSCHERMAPI
{
  /**
   * The plain getAdministratie here corresponds to getISAdministratie in
   * CreateInvoiceLineViaSjabloon, so code that copies between the two must map this pair by hand
   * rather than by name.
   */
  public abstract String getAdministratie()  throws Exception;
  public abstract void setAdministratie(String administratie)  throws Exception;
  
  public abstract BigDecimal getBatchnummer()  throws Exception;
  public abstract void setBatchnummer(BigDecimal batchnummer)  throws Exception;
  
  /**
   * FKKPFaktuurStuknummer is a BigDecimal, while FKRGStuknummer further down is a String, so the
   * two cannot be assigned to each other without a conversion.
   */
  public abstract BigDecimal getFKKPFaktuurStuknummer()  throws Exception;
  public abstract void setFKKPFaktuurStuknummer(BigDecimal fKKPFaktuurStuknummer)  throws Exception;
  
  /**
   * Under equals, BigDecimal compares scale as well as value, so 1 and 1.0 are unequal as
   * FKRGFaktuurregel values; compareTo treats them as equal.
   */
  public abstract BigDecimal getFKRGFaktuurregel()  throws Exception;
  public abstract void setFKRGFaktuurregel(BigDecimal fKRGFaktuurregel)   throws Exception;  
  
  public abstract String getFKRGOmschrijving() throws Exception;
  public abstract void setFKRGOmschrijving(String fKRGOmschrijving)   throws Exception;   
  
  /**
   * Bedrag, Aantal, Prijs, BerekendBedrag, BerekendBedrBasis and BTWBedrag are independent
   * BigDecimal properties, and nothing in this interface links one to another, so each must be set
   * on its own.
   */
  public abstract BigDecimal getFKRGBedrag()  throws Exception;
  public abstract void setFKRGBedrag(BigDecimal fKRGBedrag)  throws Exception;   
  
  public abstract BigDecimal getFKRGAantal() throws Exception;
  public abstract void setFKRGAantal(BigDecimal fKRGAantal)  throws Exception;   
  
  public abstract BigDecimal getFKRGPrijs() throws Exception;
  public abstract void setFKRGPrijs(BigDecimal fKRGPrijs)  throws Exception;   
 
  public abstract BigDecimal getFKRGBerekendBedrag() throws Exception;
  public abstract void setFKRGBerekendBedrag(BigDecimal fKRGBerekendBedrag)  throws Exception;   
  
  public abstract BigDecimal getFKRGBerekendBedrBasis() throws Exception;
  public abstract void setFKRGBerekendBedrBasis(BigDecimal fKRGBerekendBedrBasis)  throws Exception;   
  
  public abstract BigDecimal getFKRGBTWBedrag() throws Exception;
  public abstract void setFKRGBTWBedrag(BigDecimal fKRGBTWBedrag) throws Exception;   
  
  /**
   * The FAKT group mixes types: AdmAfbFaktuur, BoekjaarFAKT, PeriodeverdFAKT and BkjrVerdTMFAKT
   * are String, while BoekingsperiodeFAKT and PerVerdTMFAKT are BigDecimal.
   */
  public abstract String getFKRGAdmAfbFaktuur() throws Exception;
  public abstract void setFKRGAdmAfbFaktuur(String fKRGAdmAfbFaktuur) throws Exception;   
  
  public abstract String getFKRGBoekjaarFAKT() throws Exception;
  public abstract void setFKRGBoekjaarFAKT(String fKRGBoekjaarFAKT) throws Exception;   
  
  public abstract BigDecimal getFKRGBoekingsperiodeFAKT() throws Exception;
  public abstract void setFKRGBoekingsperiodeFAKT(BigDecimal fKRGBoekingsperiodeFAKT) throws Exception;   
  
  public abstract String getFKRGPeriodeverdFAKT() throws Exception;
  public abstract void setFKRGPeriodeverdFAKT(String fKRGPeriodeverdFAKT) throws Exception;   
  
  public abstract String getFKRGBkjrVerdTMFAKT() throws Exception;
  public abstract void setFKRGBkjrVerdTMFAKT(String fKRGBkjrVerdTMFAKT) throws Exception;   
  
  public abstract BigDecimal getFKRGPerVerdTMFAKT() throws Exception;
  public abstract void setFKRGPerVerdTMFAKT(BigDecimal fKRGPerVerdTMFAKT) throws Exception;   
  
  /**
   * These five ledger Strings have no FKRG prefix, unlike their neighbours.
   * CreateMutationLiability has the same five with a VPMU prefix, and CreateTransactionLiability
   * spells one of its counterparts getVPTRKosteplaats.
   */
  public abstract String getRekening() throws Exception;
  public abstract void setRekening(String rekening) throws Exception;   
  
  public abstract String getKostenplaats() throws Exception;
  public abstract void setKostenplaats(String kostenplaats) throws Exception;   
  
  public abstract String getKostendrager() throws Exception;
  public abstract void setKostendrager(String kostendrager) throws Exception;   
  
  public abstract String getPrestatie() throws Exception;
  public abstract void setPrestatie(String prestatie) throws Exception;   
  
  public abstract String getAktiviteit() throws Exception;
  public abstract void setAktiviteit(String aktiviteit) throws Exception;   
  
  /**
   * KombinatieFAKT, ToerekKortingFAKT and ToerekBTWFAKT are String, so they do not share a type
   * with the BigDecimal BTWBedrag or BTWPercentage.
   */
  public abstract String getFKRGKombinatieFAKT() throws Exception;
  public abstract void setFKRGKombinatieFAKT(String fKRGKombinatieFAKT) throws Exception;   
  
  public abstract String getFKRGToerekKortingFAKT() throws Exception;
  public abstract void setFKRGToerekKortingFAKT(String fKRGToerekKortingFAKT) throws Exception;   
  
  public abstract String getFKRGToerekBTWFAKT() throws Exception;
  public abstract void setFKRGToerekBTWFAKT(String fKRGToerekBTWFAKT) throws Exception;   
  
  public abstract String getCRDTCrediet() throws Exception;
  public abstract void setCRDTCrediet(String cRDTCrediet) throws Exception;   
  
  public abstract String getFKRGOmrekeneenheid() throws Exception;
  public abstract void setFKRGOmrekeneenheid(String fKRGOmrekeneenheid) throws Exception;   
  
  public abstract String getFKRGStuknummer() throws Exception;
  public abstract void setFKRGStuknummer(String fKRGStuknummer) throws Exception;   
  
  /**
   * FKRGBoekdatum is a BigDecimal rather than a date type, so no calendar format or range check is
   * enforced at this level.
   */
  public abstract BigDecimal getFKRGBoekdatum() throws Exception;
  public abstract void setFKRGBoekdatum(BigDecimal fKRGBoekdatum) throws Exception;   
  
  public abstract String getFKRGInternArtikelnummer() throws Exception;
  public abstract void setFKRGInternArtikelnummer(String fKRGInternArtikelnummer) throws Exception;   
  
  public abstract String getFKRGExternArtikelnummer() throws Exception;
  public abstract void setFKRGExternArtikelnummer(String fKRGExternArtikelnummer) throws Exception;   
  
  /**
   * In the VPLRSV group the suffixes differ: AdmVPLRSV, BoekjaarVPLRSV and PeriodeverdVPLRSV end
   * in VPLRSV, BkjrVerdTMVPRS ends in VPRS, and getFKRGPerVerdTmVPRS uses a lower-case m.
   * Name-based mapping must match these spellings exactly.
   */
  public abstract String getFKRGAdmVPLRSV() throws Exception;
  public abstract void setFKRGAdmVPLRSV(String fKRGAdmVPLRSV) throws Exception;   
  
  public abstract String getFKRGBoekjaarVPLRSV() throws Exception;
  public abstract void setFKRGBoekjaarVPLRSV(String fKRGBoekjaarVPLRSV) throws Exception;   
  
  /**
   * PeriodeAfboeking sits among the VPLRSV fields without an FKRG prefix, and its setter parameter
   * is named period.
   */
  public abstract BigDecimal getPeriodeAfboeking() throws Exception;
  public abstract void setPeriodeAfboeking(BigDecimal period) throws Exception;   
  
  public abstract String getFKRGPeriodeverdVPLRSV() throws Exception;
  public abstract void setFKRGPeriodeverdVPLRSV(String fKRGPeriodeverdVPLRSV) throws Exception;   
  
  public abstract String getFKRGBkjrVerdTMVPRS() throws Exception;
  public abstract void setFKRGBkjrVerdTMVPRS(String fKRGBkjrVerdTMVPRS) throws Exception;   
  
  public abstract BigDecimal getFKRGPerVerdTmVPRS() throws Exception;
  public abstract void setFKRGPerVerdTmVPRS(BigDecimal fKRGPerVerdTmVPRS) throws Exception;   
  
  /**
   * VPBKVerplichting and Reservering are BigDecimal, the same type as VPMUVerplichting and
   * VPMUReservering in CreateMutationLiability.
   */
  public abstract BigDecimal getVPBKVerplichting() throws Exception;
  public abstract void setVPBKVerplichting(BigDecimal vPBKVerplichting) throws Exception;   
 
  public abstract BigDecimal getReservering() throws Exception;
  public abstract void setReservering(BigDecimal reservering) throws Exception;   
  
  /**
   * This single String corresponds to two separate Strings in CreateMutationLiability,
   * VPMURSVAfgewerkt and VPMUVPLAfgewerkt.
   */
  public abstract String getFKRGVPLRSVAfgewerkt() throws Exception;
  public abstract void setFKRGVPLRSVAfgewerkt(String fKRGVPLRSVAfgewerkt) throws Exception;   
  
  public abstract String getFKRGAfwijkendeAdministr() throws Exception;
  public abstract void setFKRGAfwijkendeAdministr(String fKRGAfwijkendeAdministr) throws Exception;   
  
  /**
   * MutatieInd1 and MutatieInd2 are BigDecimal, while MutatieInd3 through MutatieInd8 are String.
   * CreateMutationLiability splits its VPMU indicators the same way, so code that treats all eight
   * alike cannot use a single type.
   */
  public abstract BigDecimal getFKRGMutatieInd1() throws Exception;
  public abstract void setFKRGMutatieInd1(BigDecimal fKRGMutatieInd1) throws Exception;   
  
  public abstract BigDecimal getFKRGMutatieInd2() throws Exception;
  public abstract void setFKRGMutatieInd2(BigDecimal fKRGMutatieInd2) throws Exception;   
  
  public abstract String getFKRGMutatieInd3() throws Exception;
  public abstract void setFKRGMutatieInd3(String fKRGMutatieInd3) throws Exception;   
  
  public abstract String getFKRGMutatieInd4() throws Exception;
  public abstract void setFKRGMutatieInd4(String fKRGMutatieInd4) throws Exception;   
  
  public abstract String getFKRGMutatieInd5() throws Exception;
  public abstract void setFKRGMutatieInd5(String fKRGMutatieInd5) throws Exception;   
  
  public abstract String getFKRGMutatieInd6() throws Exception;
  public abstract void setFKRGMutatieInd6(String fKRGMutatieInd6) throws Exception;   
  
  public abstract String getFKRGMutatieInd7() throws Exception;
  public abstract void setFKRGMutatieInd7(String fKRGMutatieInd7) throws Exception;   
  
  public abstract String getFKRGMutatieInd8() throws Exception;
  public abstract void setFKRGMutatieInd8(String fKRGMutatieInd8) throws Exception;   
  
  /**
   * The three Gebruikerscode fields are String, matching the VPMUGebruikerscode fields in
   * CreateMutationLiability.
   */
  public abstract String getFKRGGebruikerscode1() throws Exception;
  public abstract void setFKRGGebruikerscode1(String fKRGGebruikerscode1) throws Exception;   
  
  public abstract String getFKRGGebruikerscode2() throws Exception;
  public abstract void setFKRGGebruikerscode2(String fKRGGebruikerscode2) throws Exception;   
  
  public abstract String getFKRGGebruikerscode3() throws Exception;
  public abstract void setFKRGGebruikerscode3(String fKRGGebruikerscode3) throws Exception;   
  
  public abstract String getFKRGKorrektiekodeDC() throws Exception;
  public abstract void setFKRGKorrektiekodeDC(String fKRGKorrektiekodeDC) throws Exception;   
  
  public abstract String getFKRGGekoppeldMetVAAMUT() throws Exception;
  public abstract void setFKRGGekoppeldMetVAAMUT(String fKRGGekoppeldMetVAAMUT) throws Exception;   
  
  public abstract String getFKRGFACMutatieindicatie() throws Exception;
  public abstract void setFKRGFACMutatieindicatie(String fKRGFACMutatieindicatie) throws Exception;   
  
  /**
   * FMVolgnummer is numeric, but Foutkode and Foutveld that follow are String.
   */
  public abstract BigDecimal getFKRGFMVolgnummer() throws Exception;
  public abstract void setFKRGFMVolgnummer(BigDecimal fKRGFMVolgnummer) throws Exception;   
  
  public abstract String getFKRGFoutkode() throws Exception;
  public abstract void setFKRGFoutkode(String fKRGFoutkode) throws Exception;   
  
  public abstract String getFKRGFoutveld() throws Exception;
  public abstract void setFKRGFoutveld(String fKRGFoutveld) throws Exception;   
  
  /**
   * AfwijkendToerBedr, BedragGrondslag, NietTerugvBedrag and BTWPercentage are BigDecimal. A plain
   * divide on BigDecimal throws ArithmeticException when the quotient does not terminate, for
   * example 1 divided by 3, so any percentage arithmetic on these values needs a scale and a
   * RoundingMode or a MathContext.
   */
  public abstract BigDecimal getFKRGAfwijkendToerBedr() throws Exception;
  public abstract void setFKRGAfwijkendToerBedr(BigDecimal fKRGAfwijkendToerBedr) throws Exception;   
  
  public abstract BigDecimal getFKRGBedragGrondslag() throws Exception;
  public abstract void setFKRGBedragGrondslag(BigDecimal fKRGBedragGrondslag) throws Exception;   
  
  public abstract BigDecimal getFKRGNietTerugvBedrag() throws Exception;
  public abstract void setFKRGNietTerugvBedrag(BigDecimal fKRGNietTerugvBedrag) throws Exception;   
  
  public abstract BigDecimal getFKRGBTWPercentage() throws Exception;
  public abstract void setFKRGBTWPercentage(BigDecimal fKRGBTWPercentage) throws Exception;   
  
  /**
   * These four Onderhoud pairs, two String and two BigDecimal, appear with identical names and
   * types in CreateMutationLiability but not in CreateTransactionLiability.
   */
  public abstract String getGebruikerOnderhoud() throws Exception;
  public abstract void setGebruikerOnderhoud(String gebruikerOnderhoud) throws Exception;   
  
  public abstract String getWerkstationOnderhoud() throws Exception;
  public abstract void setWerkstationOnderhoud(String werkstationOnderhoud) throws Exception;   
  
  /**
   * DatumOnderhoud and TijdstipOnderhoud are BigDecimal, so no date or time format is enforced.
   */
  public abstract BigDecimal getDatumOnderhoud() throws Exception;
  public abstract void setDatumOnderhoud(BigDecimal datumOnderhoud) throws Exception;   
  
  public abstract BigDecimal getTijdstipOnderhoud() throws Exception;
  public abstract void setTijdstipOnderhoud(BigDecimal tijdstipOnderhoud) throws Exception;   
  
  /**
   * This pair has the same signature as in CreateInvoiceLineViaSjabloon, as do getBatchnummer and
   * getFKKPFaktuurStuknummer, so a class implementing both interfaces satisfies each of these with
   * one method.
   */
  public abstract String get__unnamed_1() throws Exception;
  public abstract void set__unnamed_1(String unnamed1) throws Exception;   
  
  /**
   * The four CMSPRS fields close the list and are all String.
   */
  public abstract String getFKRGCMSPRSHoofdproject() throws Exception;
  public abstract void setFKRGCMSPRSHoofdproject(String fKRGCMSPRSHoofdproject) throws Exception;   
  
  public abstract String getFKRGCMSPRSSubproject() throws Exception;
  public abstract void setFKRGCMSPRSSubproject(String fKRGCMSPRSSubproject) throws Exception;   
  
  public abstract String getFKRGCMSPRSWerksoort() throws Exception;
  public abstract void setFKRGCMSPRSWerksoort(String fKRGCMSPRSWerksoort) throws Exception;   
  
  public abstract String getFKRGCMSPRSMedewerker() throws Exception;
  public abstract void setFKRGCMSPRSMedewerker(String fKRGCMSPRSMedewerker) throws Exception;   
}
