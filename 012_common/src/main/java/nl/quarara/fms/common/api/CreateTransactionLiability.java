/*
 * Declares a record contract on top of FMSAPI for VPTR fields, made only of getter and setter
 * pairs that each declare throws Exception. It shares Administratie, Batchnummer and
 * VPTRTransaktieVolgnr with CreateMutationLiability, with identical signatures, so one
 * implementing class can serve both with a single method per shared accessor. The interface holds
 * no state and fixes no call order, and every field is either a String or a BigDecimal.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface CreateTransactionLiability extends FMSAPI
{
  public abstract String getAdministratie() throws Exception;
  public abstract void setAdministratie(String administratie) throws Exception;
  
  public abstract BigDecimal getBatchnummer()  throws Exception;
  public abstract void setBatchnummer(BigDecimal batchnummer) throws Exception;
  
  /**
   * Under equals a transaction number of 5 and one of 5.00 are unequal, but compareTo finds them
   * equal, which matters when matching this value against the copy in CreateMutationLiability.
   */
  public abstract BigDecimal getVPTRTransaktieVolgnr() throws Exception;
  public abstract void setVPTRTransaktieVolgnr(BigDecimal vPTRTransaktieVolgnr) throws Exception;
  
  public abstract String getVPTRBoekjaar() throws Exception;
  public abstract void setVPTRBoekjaar(String vPTRBoekjaar) throws Exception;
  
  public abstract String getVPTRRekening() throws Exception;
  public abstract void setVPTRRekening(String vPTRRekening) throws Exception;
  
  /**
   * This getter is spelled Kosteplaats, without the n used by the Kostenplaats accessors
   * elsewhere, so reflection or name-based mapping must use this exact name.
   */
  public abstract String getVPTRKosteplaats() throws Exception;
  public abstract void setVPTRKosteplaats(String vPTRKosteplaats) throws Exception;
  
  public abstract String getVPTRKostendrager() throws Exception;
  public abstract void setVPTRKostendrager(String vPTRKostendrager) throws Exception;
  
  public abstract String getVPTRAktiviteit() throws Exception;
  public abstract void setVPTRAktiviteit(String vPTRAktiviteit) throws Exception;
  
  public abstract String getVPTRPrestatie() throws Exception;
  public abstract void setVPTRPrestatie(String vPTRPrestatie) throws Exception;
  
  public abstract BigDecimal getVPTRPeriode() throws Exception;
  public abstract void setVPTRPeriode(BigDecimal vPTRPeriode) throws Exception;
  
  public abstract String getVPTRPeriodeverdeling() throws Exception;
  public abstract void setVPTRPeriodeverdeling(String vPTRPeriodeverdeling) throws Exception;
  
  public abstract BigDecimal getVPTRPeriodeTM() throws Exception;
  public abstract void setVPTRPeriodeTM(BigDecimal vPTRPeriodeTM) throws Exception;
  
  /**
   * VPTRBoekjaar and VPTRBoekjaarRSV are String, while VPTRBoekjaarTM, VPTRBoekjaarTMRSV and
   * VPTRBoekjaarBetaling are BigDecimal, so moving a value between these fields needs a
   * conversion.
   */
  public abstract BigDecimal getVPTRBoekjaarTM() throws Exception;
  public abstract void setVPTRBoekjaarTM(BigDecimal vPTRBoekjaarTM) throws Exception;
  
  public abstract String getVPTRKombinatie() throws Exception;
  public abstract void setVPTRKombinatie(String vPTRKombinatie) throws Exception;
  
  public abstract String getVPTRCrediet() throws Exception;
  public abstract void setVPTRCrediet(String vPTRCrediet) throws Exception;
  
  public abstract String getVPTRRelStamkode() throws Exception;
  public abstract void setVPTRRelStamkode(String vPTRRelStamkode) throws Exception;
  
  public abstract String getVPTRRelatie() throws Exception;
  public abstract void setVPTRRelatie(String vPTRRelatie) throws Exception;
  
  public abstract String getVPTROmrekeneenheid() throws Exception;
  public abstract void setVPTROmrekeneenheid(String vPTROmrekeneenheid) throws Exception;
  
  public abstract String getVPTRBoekjaarRSV() throws Exception;
  public abstract void setVPTRBoekjaarRSV(String vPTRBoekjaarRSV) throws Exception;
  
  public abstract String getVPTRPeriodeverdelingRSV() throws Exception;
  public abstract void setVPTRPeriodeverdelingRSV(String vPTRPeriodeverdelingRSV) throws Exception;
  
  public abstract BigDecimal getVPTRPeriodeRSV() throws Exception;
  public abstract void setVPTRPeriodeRSV(BigDecimal vPTRPeriodeRSV) throws Exception;
  
  /**
   * PeriodeTMRSV and BoekjaarTMRSV put TM before RSV and are both BigDecimal, whereas
   * CreateMutationLiability puts RSV first and types its Boekjaar variant as String.
   */
  public abstract BigDecimal getVPTRPeriodeTMRSV() throws Exception;
  public abstract void setVPTRPeriodeTMRSV(BigDecimal vPTRPeriodeTMRSV) throws Exception;
  
  public abstract BigDecimal getVPTRBoekjaarTMRSV() throws Exception;
  public abstract void setVPTRBoekjaarTMRSV(BigDecimal vPTRBoekjaarTMRSV) throws Exception;
  
  public abstract String getVPTROmschrijving() throws Exception;
  public abstract void setVPTROmschrijving(String vPTROmschrijving) throws Exception;
  
  public abstract String getVPTRStuknummer() throws Exception;
  public abstract void setVPTRStuknummer(String vPTRStuknummer) throws Exception;
  
  /**
   * VPTRBoekdatum, VPTRValutadatum and VPTRVerwachteDatGereed are BigDecimal, so the interface
   * enforces no date format or range.
   */
  public abstract BigDecimal getVPTRBoekdatum() throws Exception;
  public abstract void setVPTRBoekdatum(BigDecimal vPTRBoekdatum) throws Exception;
  
  public abstract BigDecimal getVPTRBoekjaarBetaling() throws Exception;
  public abstract void setVPTRBoekjaarBetaling(BigDecimal vPTRBoekjaarBetaling) throws Exception;
  
  public abstract BigDecimal getVPTRPeriodeBetaling() throws Exception;
  public abstract void setVPTRPeriodeBetaling(BigDecimal vPTRPeriodeBetaling) throws Exception;
  
  public abstract String getVPTRValuta() throws Exception;
  public abstract void setVPTRValuta(String vPTRValuta) throws Exception;
  
  public abstract BigDecimal getVPTRValutadatum() throws Exception;
  public abstract void setVPTRValutadatum(BigDecimal vPTRValutadatum) throws Exception;
  
  /**
   * VPTRKoers keeps whatever scale the caller supplies, so 1.0850 has scale 4 and differs under
   * equals from 1.085.
   */
  public abstract BigDecimal getVPTRKoers() throws Exception;
  public abstract void setVPTRKoers(BigDecimal vPTRKoers) throws Exception;
  
  public abstract String getVPTRAfgedekt() throws Exception;
  public abstract void setVPTRAfgedekt(String vPTRAfgedekt) throws Exception;
  
  public abstract String getVPTROpdrachtbonMaken() throws Exception;
  public abstract void setVPTROpdrachtbonMaken(String vPTROpdrachtbonMaken) throws Exception;
  
  /**
   * getVPTROpdrachtbonnummer uses a lower-case b, unlike getVPMUOpdrachtBonnummer, and is a
   * BigDecimal beside the String VPTROpdrachtbonMaken.
   */
  public abstract BigDecimal getVPTROpdrachtbonnummer() throws Exception;
  public abstract void setVPTROpdrachtbonnummer(BigDecimal vPTROpdrachtbonnummer) throws Exception;
  
  public abstract BigDecimal getVPTRVerwachteDatGereed() throws Exception;
  public abstract void setVPTRVerwachteDatGereed(BigDecimal vPTRVerwachteDatGereed) throws Exception;
}
