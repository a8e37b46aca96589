package nl.braravel.fak.verzorgingsgebied.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

/**
 * An interface to an instance object of 'HistorieFactuurregel'. From this interface it is possible to get and set all attributes declared in the database
 */
public interface HistorieFactuurregel extends BusinessObject
{

   // -----------------------------------------------------------------------------------------------
   // Name constants for the attributes of the type: HistorieFactuurregel
   String ADM_ADMINISTRATIE_NUMMER = "admAdministratieNummer";
   /**
    * These constants hold the attribute names of this type as strings, so each must match its
    * getter and setter name letter for letter, case included. Renaming a constant's value without
    * renaming the attribute breaks lookups by name. Together with admAdministratieNummer above,
    * hstFNummer ties the line to its invoice header. Neither one has a setter on this interface,
    * so the owning record fixes them and callers cannot change them here.
    */
   String HST_F_NUMMER = "hstFNummer";
   /**
    * The VAT amount is a long, like the other money fields. Any scale or fraction is not stated on
    * this interface.
    */
   String HST_RBTW_BEDRAG = "hstRBTWBedrag";
   String HST_RBTW_PERCENTAGE_ATR = "hstRBTWPercentageAtr";
   String HST_RBTW_TOEREKENING = "hstRBTWToerekening";
   /**
    * The quantity is a long. hstRAantalDecAantal is a separate int read next to it, so a change to
    * one of the pair should be checked against the other.
    */
   String HST_R_AANTAL = "hstRAantal";
   String HST_R_AANTAL_DEC_AANTAL = "hstRAantalDecAantal";
   String HST_R_AFW_ADMINISTRATIE = "hstRAfwAdministratie";
   String HST_R_AFW_BOEKJAAR = "hstRAfwBoekjaar";
   String HST_R_AFW_PERIODE = "hstRAfwPeriode";
   String HST_R_AKTIVITEIT = "hstRAktiviteit";
   String HST_R_ARTIKELNUMMER = "hstRArtikelnummer";
   String HST_R_BEDRAG = "hstRBedrag";
   String HST_R_BEREKEND_BEDRAG = "hstRBerekendBedrag";
   /**
    * The TM and Tot variants of the fiscal year and the period are separate attributes. Both kinds
    * must be set when a range is written, or the range stays half-filled.
    */
   String HST_R_BOEKJAAR_TM = "hstRBoekjaarTM";
   String HST_R_BOEKJAAR_TOT = "hstRBoekjaarTot";
   String HST_R_DATUM = "hstRDatum";
   String HST_R_DOSSIERNUMMER = "hstRDossiernummer";
   String HST_R_EENHEID = "hstREenheid";
   String HST_R_HOOFDPROJECT = "hstRHoofdproject";
   String HST_R_KORTINGSPERCENTAGE = "hstRKortingspercentage";
   String HST_R_KORT_BER_WIJZE = "hstRKortBerWijze";
   String HST_R_KOSTENDRAGER = "hstRKostendrager";
   String HST_R_KOSTENPLAATS = "hstRKostenplaats";
   String HST_R_MEDEWERKER = "hstRMedewerker";
   String HST_R_OMSCHRIJVING1 = "hstROmschrijving1";
   String HST_R_OMSCHRIJVING2 = "hstROmschrijving2";
   String HST_R_OMSCHRIJVING_LANG = "hstROmschrijvingLang";
   String HST_R_PERIODE_TM = "hstRPeriodeTM";
   String HST_R_PERIODE_TOT = "hstRPeriodeTot";
   String HST_R_PERIODEVERDELING = "hstRPeriodeverdeling";
   String HST_R_PRESTATIE = "hstRPrestatie";
   /**
    * The price is a long and hstRPrijsPer an int. Together they give the price per unit count, so
    * one is seldom meaningful without the other.
    */
   String HST_R_PRIJS = "hstRPrijs";
   String HST_R_PRIJS_PER = "hstRPrijsPer";
   String HST_R_REKENING = "hstRRekening";
   String HST_R_SUBPROJECT = "hstRSubproject";
   /**
    * Only this attribute name ends in Atr, while its setter's parameter name differs. The
    * attribute name here is what counts.
    */
   String HST_R_TERMIJNKODE_ATR = "hstRTermijnkodeAtr";
   String HST_R_TOEREKENING_KORTING = "hstRToerekeningKorting";
   String HST_R_INDIVIDUEEL1 = "hstRIndividueel1";
   String HST_R_INDIVIDUEEL2 = "hstRIndividueel2";
   String HST_R_INDIVIDUEEL3 = "hstRIndividueel3";
   String HST_R_INDIVIDUEEL4 = "hstRIndividueel4";
   String HST_R_INDIVIDUEEL5 = "hstRIndividueel5";
   String HST_R_OMSCHRIJVING_KOPP = "hstROmschrijvingKopp";
   String HST_R_KORREKTIEKODE_DC = "hstRKorrektiekodeDC";
   /**
    * Mutatie fields 1 and 2 are longs and fields 3 to 8 are Strings. A loop or copy over all eight
    * must keep the types apart.
    */
   String HST_R_MUTATIE_INDIV1 = "hstRMutatieIndiv1";
   String HST_R_MUTATIE_INDIV2 = "hstRMutatieIndiv2";
   String HST_R_MUTATIE_INDIV3 = "hstRMutatieIndiv3";
   String HST_R_MUTATIE_INDIV4 = "hstRMutatieIndiv4";
   String HST_R_MUTATIE_INDIV5 = "hstRMutatieIndiv5";
   String HST_R_MUTATIE_INDIV6 = "hstRMutatieIndiv6";
   String HST_R_MUTATIE_INDIV7 = "hstRMutatieIndiv7";
   String HST_R_MUTATIE_INDIV8 = "hstRMutatieIndiv8";
   String HST_RFAC_MUT_IND = "hstRFACMutInd";
   /**
    * The JN attributes are Strings and not booleans. Compare them as strings and expect whatever
    * values the database holds.
    */
   String HST_RG_REKENING_JN = "hstRGRekeningJN";
   String HST_R_WERKSOORT = "hstRWerksoort";
   String HST_R_SOORT_REGEL = "hstRSoortRegel";
   String HST_R_TEKSTREGEL_JN = "hstRTekstregelJN";
   String HST_R_STATISTIEK3 = "hstRStatistiek3";
   /**
    * This line number has a getter but no setter on this interface. It can be read but not
    * assigned through it.
    */
   String HST_R_RGL_NUMMER = "hstRRglNummer";

   // Relation to the owning HistorieFactuurkop
   String HISTORIE_FACTUURKOP = "historieFactuurkop";

   /**
    * Get the value of the attribute hstRBTWBedrag
    */
   public long getHstRBTWBedrag() throws Exception;

   /**
    * Get the value of the attribute hstRBTWToerekening
    */
   public String getHstRBTWToerekening() throws Exception;

   /**
    * Get the value of the attribute hstRAantal
    */
   public long getHstRAantal() throws Exception;

   /**
    * Get the value of the attribute hstRAantalDecAantal
    */
   public int getHstRAantalDecAantal() throws Exception;

   /**
    * Get the value of the attribute hstRAfwAdministratie
    */
   public String getHstRAfwAdministratie() throws Exception;

   /**
    * Get the value of the attribute hstRAfwBoekjaar
    */
   public String getHstRAfwBoekjaar() throws Exception;

   /**
    * Get the value of the attribute hstRAfwPeriode
    */
   public int getHstRAfwPeriode() throws Exception;

   /**
    * Get the value of the attribute hstRAktiviteit
    */
   public String getHstRAktiviteit() throws Exception;

   /**
    * Get the value of the attribute hstRArtikelnummer
    */
   public String getHstRArtikelnummer() throws Exception;

   /**
    * Get the value of the attribute hstRBedrag
    */
   public long getHstRBedrag() throws Exception;

   /**
    * Get the value of the attribute hstRBerekendBedrag
    */
   public long getHstRBerekendBedrag() throws Exception;

   /**
    * Get the value of the attribute hstRBoekjaarTM
    */
   public String getHstRBoekjaarTM() throws Exception;

   /**
    * Get the value of the attribute hstRBoekjaarTot
    */
   public String getHstRBoekjaarTot() throws Exception;

   /**
    * Get the value of the attribute hstRDatum
    */
   public int getHstRDatum() throws Exception;

   /**
    * Get the value of the attribute hstRDossiernummer
    */
   public String getHstRDossiernummer() throws Exception;

   /**
    * Get the value of the attribute hstREenheid
    */
   public String getHstREenheid() throws Exception;

   /**
    * Get the value of the attribute hstRHoofdproject
    */
   public String getHstRHoofdproject() throws Exception;

   /**
    * Get the value of the attribute hstRKortBerWijze
    */
   public String getHstRKortBerWijze() throws Exception;

   /**
    * Get the value of the attribute hstRKortingspercentage
    */
   public BigDecimal getHstRKortingspercentage() throws Exception;

   /**
    * Get the value of the attribute hstRKostendrager
    */
   public String getHstRKostendrager() throws Exception;

   /**
    * Get the value of the attribute hstRKostenplaats
    */
   public String getHstRKostenplaats() throws Exception;

   /**
    * Get the value of the attribute hstRMedewerker
    */
   public String getHstRMedewerker() throws Exception;

   /**
    * Get the value of the attribute hstROmschrijving1
    */
   public String getHstROmschrijving1() throws Exception;

   /**
    * Get the value of the attribute hstROmschrijving2
    */
   public String getHstROmschrijving2() throws Exception;

   /**
    * Get the value of the attribute hstROmschrijvingLang
    */
   public String getHstROmschrijvingLang() throws Exception;

   /**
    * Get the value of the attribute hstRPeriodeTM
    */
   public int getHstRPeriodeTM() throws Exception;

   /**
    * Get the value of the attribute hstRPeriodeTot
    */
   public int getHstRPeriodeTot() throws Exception;

   /**
    * Get the value of the attribute hstRPeriodeverdeling
    */
   public String getHstRPeriodeverdeling() throws Exception;

   /**
    * Get the value of the attribute hstRPrestatie
    */
   public String getHstRPrestatie() throws Exception;

   /**
    * Get the value of the attribute hstRPrijs
    */
   public long getHstRPrijs() throws Exception;

   /**
    * Get the value of the attribute hstRPrijsPer
    */
   public int getHstRPrijsPer() throws Exception;

   /**
    * Get the value of the attribute hstRRekening
    */
   public String getHstRRekening() throws Exception;

   /**
    * Get the value of the attribute hstRSubproject
    */
   public String getHstRSubproject() throws Exception;

   /**
    * Get the value of the attribute hstRTermijnkodeAtr
    */
   public String getHstRTermijnkodeAtr() throws Exception;

   /**
    * Get the value of the attribute hstRToerekeningKorting
    */
   public String getHstRToerekeningKorting() throws Exception;

   /**
    * Get the value of the attribute admAdministratieNummer
    */
   public String getAdmAdministratieNummer() throws Exception;

   /**
    * Get the value of the attribute hstFNummer
    */
   public String getHstFNummer() throws Exception;

   /**
    * Get the value of the attribute hstRIndividueel1
    */
   public String getHstRIndividueel1() throws Exception;

   /**
    * Get the value of the attribute hstRIndividueel2
    */
   public String getHstRIndividueel2() throws Exception;

   /**
    * Get the value of the attribute hstRIndividueel3
    */
   public String getHstRIndividueel3() throws Exception;

   /**
    * Get the value of the attribute hstRIndividueel4
    */
   public String getHstRIndividueel4() throws Exception;

   /**
    * Get the value of the attribute hstRIndividueel5
    */
   public String getHstRIndividueel5() throws Exception;

   /**
    * Get the value of the attribute HstROmschrijvingKopp
    */
   public String getHstROmschrijvingKopp() throws Exception;

   /**
    * Get the value of the attribute HstRBTWPercentageAtr
    */
   public BigDecimal getHstRBTWPercentageAtr() throws Exception;

   /**
    * Get the value of the attribute hstRKorrektiekodeDC
    */
   public String getHstRKorrektiekodeDC() throws Exception;

   /**
    * Get the value of the attribute hstRMutatieIndiv1
    */
   public long getHstRMutatieIndiv1() throws Exception;

   /**
    * Get the value of the attribute hstRMutatieIndiv2
    */
   public long getHstRMutatieIndiv2() throws Exception;

   /**
    * Get the value of the attribute hstRMutatieIndiv3
    */
   public String getHstRMutatieIndiv3() throws Exception;

   /**
    * Get the value of the attribute hstRMutatieIndiv4
    */
   public String getHstRMutatieIndiv4() throws Exception;

   /**
    * Get the value of the attribute hstRMutatieIndiv5
    */
   public String getHstRMutatieIndiv5() throws Exception;

   /**
    * Get the value of the attribute hstRMutatieIndiv6
    */
   public String getHstRMutatieIndiv6() throws Exception;

   /**
    * Get the value of the attribute hstRMutatieIndiv7
    */
   public String getHstRMutatieIndiv7() throws Exception;

   /**
    * Get the value of the attribute hstRMutatieIndiv8
    */
   public String getHstRMutatieIndiv8() throws Exception;

   /**
    * Get the value of the attribute hstRFACMutInd
    */
   public String getHstRFACMutInd() throws Exception;

   /**
    * Get the value of the attribute hstRGRekeningJN
    */
   public String getHstRGRekeningJN() throws Exception;

   /**
    * Get the value of the attribute hstRWerksoort
    */
   public String getHstRWerksoort() throws Exception;

   /**
    * Get the value of the attribute hstRSoortRegel
    */
   public String getHstRSoortRegel() throws Exception;

   /**
    * Get the value of the attribute hstRTekstregelJN
    */
   public String getHstRTekstregelJN() throws Exception;

   /**
    * Get the value of the attribute hstRStatistiek3
    */
   public String getHstRStatistiek3() throws Exception;

   /**
    * Get the value of the attribute hstRRglNummer
    */
   public String getHstRRglNummer() throws Exception;

   /**
    * Get all values of the type: HistorieFactuurregel as data bean
    */
	public HistorieFactuurregelDataBean getHistorieFactuurregelDataBean()
   throws Exception;

   /**
    * Get all values of this type
    */
	public HistorieFactuurregelDataBean getDataBean()
   throws Exception;

   /**
    * Get Relation: Get the owning HistorieFactuurkop
    */
   public HistorieFactuurkop getHistorieFactuurkop() throws Exception;

   /**
    * Get Relation: Get ownedbybusinessobject
    */
   public nl.quarara.jsql.BusinessObject ownedByBusinessObject() throws Exception;

   /**
    * Every setter throws the checked Exception, so callers must handle or declare it even for a
    * plain value.
    */
   public void setHstRBTWBedrag(long hstRBTWBedrag) throws Exception;

   public void setHstRBTWToerekening(String hstRBTWToerekening)
   throws Exception;

   public void setHstRAantal(long hstRAantal) throws Exception;

   /**
    * Set this together with hstRAantal, since the pair is read as one quantity.
    */
   public void setHstRAantalDecAantal(int hstRAantalDecAantal) throws Exception;

   public void setHstRAfwAdministratie(String hstRAfwAdministratie)
   throws Exception;

   public void setHstRAfwBoekjaar(String hstRAfwBoekjaar) throws Exception;

   public void setHstRAfwPeriode(int hstRAfwPeriode) throws Exception;

   public void setHstRAktiviteit(String hstRAktiviteit) throws Exception;

   public void setHstRArtikelnummer(String hstRArtikelnummer)
   throws Exception;

   public void setHstRBedrag(long hstRBedrag) throws Exception;

   public void setHstRBerekendBedrag(long hstRBerekendBedrag) throws Exception;

   public void setHstRBoekjaarTM(String hstRBoekjaarTM) throws Exception;

   public void setHstRBoekjaarTot(String hstRBoekjaarTot) throws Exception;

   /**
    * The date is an int and not a date type. Callers convert it, and 0 is a valid int that may
    * mean no date.
    */
   public void setHstRDatum(int hstRDatum) throws Exception;

   public void setHstRDossiernummer(String hstRDossiernummer)
   throws Exception;

   public void setHstREenheid(String hstREenheid) throws Exception;

   public void setHstRHoofdproject(String hstRHoofdproject) throws Exception;

   public void setHstRKortBerWijze(String hstRKortBerWijze) throws Exception;

   /**
    * The percentage is a BigDecimal, so null can be passed here, unlike the long and int fields.
    * Equality checks should use compareTo and not equals if scale may differ.
    */
   public void setHstRKortingspercentage(BigDecimal hstRKorting)
   throws Exception;

   public void setHstRKostendrager(String hstRKostendrager) throws Exception;

   public void setHstRKostenplaats(String hstRKostenplaats) throws Exception;

   public void setHstRMedewerker(String hstRMedewerker) throws Exception;

   public void setHstROmschrijving1(String hstROmschrijving1)
   throws Exception;

   public void setHstROmschrijving2(String hstROmschrijving2)
   throws Exception;

   public void setHstROmschrijvingLang(String hstROmschrijvingLang)
   throws Exception;

   public void setHstRPeriodeTM(int hstRPeriodeTM) throws Exception;

   public void setHstRPeriodeTot(int hstRPeriodeTot) throws Exception;

   public void setHstRPeriodeverdeling(String hstRPeriodeverdeling)
   throws Exception;

   public void setHstRPrestatie(String hstRPrestatie) throws Exception;

   /**
    * Keep this consistent with hstRPrijsPer, because the price is read per that unit.
    */
   public void setHstRPrijs(long hstRPrijs) throws Exception;

   public void setHstRPrijsPer(int hstRPrijsPer) throws Exception;

   public void setHstRRekening(String hstRRekening) throws Exception;

   public void setHstRSubproject(String hstRSubproject) throws Exception;

   public void setHstRTermijnkodeAtr(String hstRTermijnvanAtr)
   throws Exception;

   public void setHstRToerekeningKorting(String hstRToerekeningKorting)
   throws Exception;

   public void setHstRIndividueel1(String hstRIndividueel1) throws Exception;

   public void setHstRIndividueel2(String hstRIndividueel2) throws Exception;

   public void setHstRIndividueel3(String hstRIndividueel3) throws Exception;

   public void setHstRIndividueel4(String hstRIndividueel4) throws Exception;

   public void setHstRIndividueel5(String hstRIndividueel5) throws Exception;

   public void setHstROmschrijvingKopp(String hstROmschrijvingKopp)
   throws Exception;

   /**
    * The VAT percentage is a BigDecimal as well and also accepts null. Keep it in step with the
    * VAT amount set through setHstRBTWBedrag.
    */
   public void setHstRBTWPercentageAtr(BigDecimal percentageATR)
   throws Exception;

   public void setHstRKorrektiekodeDC(String hstRKorrektiekodeDC)
   throws Exception;

   public void setHstRMutatieIndiv1(long hstRMutatieIndiv1)
   throws Exception;

   public void setHstRMutatieIndiv2(long hstRMutatieIndiv2)
   throws Exception;

   public void setHstRMutatieIndiv3(String hstRMutatieIndiv3)
   throws Exception;

   public void setHstRMutatieIndiv4(String hstRMutatieIndiv4)
   throws Exception;

   public void setHstRMutatieIndiv5(String hstRMutatieIndiv5)
   throws Exception;

   public void setHstRMutatieIndiv6(String hstRMutatieIndiv6)
   throws Exception;

   public void setHstRMutatieIndiv7(String hstRMutatieIndiv7)
   throws Exception;

   public void setHstRMutatieIndiv8(String hstRMutatieIndiv8)
   throws Exception;

   public void setHstRFACMutInd(String hstRFACMutInd)
   throws Exception;

   public void setHstRGRekeningJN(String hstRGRekeningJN)
   throws Exception;

   public void setHstRWerksoort(String hstRWerksoort)
   throws Exception;

   public void setHstRSoortRegel(String hstRSoortRegel)
   throws Exception;

   public void setHstRTekstregelJN(String hstRTekstregelJN)
   throws Exception;

   /**
    * The setters end here. admAdministratieNummer, hstFNummer and hstRRglNummer are readable but
    * have no setters in this interface.
    */
   public void setHstRStatistiek3(String hstRStatistiek3)
   throws Exception;

   /**
    * Delete the object
    */
   public void delete() throws Exception;

   /**
    * Updates the values of this object with values of data bean
    */
   public void update(HistorieFactuurregelDataBean histRegelDataBean)
   throws Exception;

}
