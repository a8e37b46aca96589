/*
 * Describes a standard invoice line as a business object, extending BusinessObject with a named
 * property for each field and typed accessors for it. Callers read a field through its getter,
 * change it through its setter, or exchange every field at once as a StandaardFactuurregelDataBean
 * through getDataBean, getStandaardFactuurregelDataBean and update. delete comes from
 * BusinessObject and is declared again here. Every accessor declares the checked Exception, so
 * callers must catch it or pass it on. Amounts, counts and prices are typed as long and the
 * discount percentage as BigDecimal.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

/**
 * Business object interface for a standard invoice line.
 *
 */
@SuppressWarnings({"unused", "checkstyle:superclassesshouldnotbeasdeprecated", "checkstyle:interfaceistype"})
public interface StandaardFactuurregel extends BusinessObject {
    // Each constant holds a property name that matches an accessor name with its first letter
    // lowercased, such as "bouwsteencode" for getBouwsteencode. Renaming an accessor or a constant
    // value without the other breaks that match.
    String	BOUWSTEENCODE					= "bouwsteencode";
    // The case in the strings follows the accessors and not the constant names. STD_FR_FAC_MUT_IND
    // holds "stdFrFACMutInd" and STD_FR_PERIODE_TM holds "stdFrPeriodeTM", so a value cannot be
    // rebuilt from the constant name by a plain case change.
    String	STD_FR_G_REKENING_JN			= "stdFrGRekeningJN";
    String	STD_FR_NUMMER					= "stdFrNummer";
    // STD_F_NUMMER ("stdFNummer") and STD_FR_NUMMER ("stdFrNummer") differ by one letter and name
    // separate properties. Both have only getters in this interface, so neither can be set through
    // it.
    String	STD_F_NUMMER					= "stdFNummer";
    String	STD_FR_INDIVIDUEEL4				= "stdFrIndividueel4";
    String	STD_FR_MUTATIE_INDIV7			= "stdFrMutatieIndiv7";
    // TIM_DATUM, TIM_TIJD, TIM_GEBRUIKER and TIM_WERKSTATION, like BOUWSTEENCODE and TERMIJNKODE,
    // lack the stdFr prefix. A search for properties by that prefix misses them.
    String	TIM_DATUM						= "timDatum";
    String	STD_FR_AANTAL					= "stdFrAantal";
    String	STD_FR_MUTATIE_INDIV6			= "stdFrMutatieIndiv6";
    String	STD_FR_MUTATIE_INDIV8			= "stdFrMutatieIndiv8";
    String	STD_FR_PERIODEVERDELING			= "stdFrPeriodeverdeling";
    String	TERMIJNKODE						= "termijnkode";
    String	STD_FR_FAC_MUT_IND				= "stdFrFACMutInd";
    // Typed int, while STD_FR_AANTAL is long. The two are separate properties with separate
    // accessors.
    String	STD_FR_AANTAL_DEC_AANTAL		= "stdFrAantalDecAantal";
    String	STD_FR_EENHEID					= "stdFrEenheid";
    String	STD_FR_OMSCHRIJVING2			= "stdFrOmschrijving2";
    // Boekjaar bounds (Tot, TM and AfwBoekjaar) are typed String, while the matching period bounds
    // are int. Comparing years therefore uses string order and not numeric order.
    String	STD_FR_BOEKJAAR_TOT				= "stdFrBoekjaarTot";
    String	STD_FR_PERIODE_TM				= "stdFrPeriodeTM";
    String	STD_FR_INDIVIDUEEL1				= "stdFrIndividueel1";
    String	STD_FR_MUTATIE_INDIV4			= "stdFrMutatieIndiv4";
    String	STD_FR_KOSTENPLAATS				= "stdFrKostenplaats";
    String	TIM_GEBRUIKER					= "timGebruiker";
    String	STD_FR_SUBPROJECT				= "stdFrSubproject";
    String	STD_FR_AFW_PERIODE				= "stdFrAfwPeriode";
    String	STD_FR_TOEREKENING_BTW			= "stdFrToerekeningBTW";
    String	STD_FR_INVOER_VERPLICHT			= "stdFrInvoerVerplicht";
    String	STD_FR_PRIJS_PER				= "stdFrPrijsPer";
    String	STD_FR_MUTATIE_INDIV3			= "stdFrMutatieIndiv3";
    String	STD_FR_MUTATIE_INDIV5			= "stdFrMutatieIndiv5";
    String	STD_FR_AFW_BOEKJAAR				= "stdFrAfwBoekjaar";
    String	STD_FR_MUTATIE_INDIV1			= "stdFrMutatieIndiv1";
    String	STD_FR_PERIODE_TOT				= "stdFrPeriodeTot";
    String	STD_FR_INDIVIDUEEL3				= "stdFrIndividueel3";
    String	STD_FR_BOEKJAAR_TM				= "stdFrBoekjaarTM";
    String	TIM_TIJD						= "timTijd";
    String	STD_FR_WERKSOORT				= "stdFrWerksoort";
    String	STD_FR_AKTIVITEIT				= "stdFrAktiviteit";
    String	STD_FR_AFW_ADMINISTRATIE		= "stdFrAfwAdministratie";
    String	STD_FR_SOORT_REGEL				= "stdFrSoortRegel";
    String	STD_FR_MEDEWERKER				= "stdFrMedewerker";
    String	STD_FR_DATUM					= "stdFrDatum";
    String	STD_FR_BEDRAG					= "stdFrBedrag";
    String	STD_FR_OMSCHRIJVING_KOPP		= "stdFrOmschrijvingKopp";
    String	STD_FR_KOMBINATIEKODE			= "stdFrKombinatiekode";
    String	STD_FR_MUTATIE_INDIV2			= "stdFrMutatieIndiv2";
    String	STD_FR_INDIVIDUEEL2				= "stdFrIndividueel2";
    String	STD_FR_PRIJS					= "stdFrPrijs";
    String	STD_FR_TOEREKENING_KORT			= "stdFrToerekeningKort";
    String	STD_FR_PRESTATIE				= "stdFrPrestatie";
    String	STD_FR_ARTIKELNUMMER			= "stdFrArtikelnummer";
    String	STD_FR_KOSTENDRAGER				= "stdFrKostendrager";
    String	STD_FR_KORREKTIEKODE_DC			= "stdFrKorrektiekodeDC";
    String	TIM_WERKSTATION					= "timWerkstation";
    String	STD_FR_REKENING					= "stdFrRekening";
    String	STD_FR_DOSSIERNUMMER			= "stdFrDossiernummer";
    String	STD_FR_INDIVIDUEEL5				= "stdFrIndividueel5";
    String	STD_FR_HOOFDPROJECT				= "stdFrHoofdproject";
    String	STD_FR_KORTINGSPERCENTAGE		= "stdFrKortingspercentage";
    String	STD_FR_STATISTIEK3				= "stdFrStatistiek3";
    String	STD_FR_OMSCHRIJVING1			= "stdFrOmschrijving1";

    // Each setter takes the new value for one property and declares Exception. A failing write
    // surfaces as a checked exception and not as a return value.
    void setStdFrGRekeningJN(final String stdFrGRekeningJN) throws Exception;

    String getStdFrGRekeningJN() throws Exception;

    // This getter has no matching setter, so the line number is read-only through this interface.
    String getStdFrNummer() throws Exception;

    void setStdFrIndividueel4(final String stdFrIndividueel4) throws Exception;

    String getStdFrIndividueel4() throws Exception;

    void setStdFrMutatieIndiv7(final String stdFrMutatieIndiv7) throws Exception;

    String getStdFrMutatieIndiv7() throws Exception;

    // timDatum and timTijd are plain ints. Their meaning depends on how values are written, and
    // nothing here checks a range.
    void setTimDatum(final int timDatum) throws Exception;

    int getTimDatum() throws Exception;

    // Counts use long, so code that converts them to int can overflow on large values.
    void setStdFrAantal(final long stdFrAantal) throws Exception;

    long getStdFrAantal() throws Exception;

    void setStdFrMutatieIndiv6(final String stdFrMutatieIndiv6) throws Exception;

    String getStdFrMutatieIndiv6() throws Exception;

    void setStdFrMutatieIndiv8(final String stdFrMutatieIndiv8) throws Exception;

    String getStdFrMutatieIndiv8() throws Exception;

    void setStdFrPeriodeverdeling(final String stdFrPeriodeverdeling) throws Exception;

    String getStdFrPeriodeverdeling() throws Exception;

    void setTermijnkode(final String termijnkode) throws Exception;

    String getTermijnkode() throws Exception;

    void setStdFrFACMutInd(final String stdFrFACMutInd) throws Exception;

    String getStdFrFACMutInd() throws Exception;

    void setStdFrAantalDecAantal(final int stdFrAantalDecAantal) throws Exception;

    int getStdFrAantalDecAantal() throws Exception;

    void setStdFrEenheid(final String stdFrEenheid) throws Exception;

    String getStdFrEenheid() throws Exception;

    void setStdFrOmschrijving2(final String stdFrOmschrijving2) throws Exception;

    String getStdFrOmschrijving2() throws Exception;

    void setStdFrBoekjaarTot(final String stdFrBoekjaarTot) throws Exception;

    String getStdFrBoekjaarTot() throws Exception;

    // Period bounds are int, unlike the boekjaar bounds, which are String.
    void setStdFrPeriodeTM(final int stdFrPeriodeTM) throws Exception;

    int getStdFrPeriodeTM() throws Exception;

    void setStdFrIndividueel1(final String stdFrIndividueel1) throws Exception;

    String getStdFrIndividueel1() throws Exception;

    void setStdFrMutatieIndiv4(final String stdFrMutatieIndiv4) throws Exception;

    String getStdFrMutatieIndiv4() throws Exception;

    void setStdFrKostenplaats(final String stdFrKostenplaats) throws Exception;

    String getStdFrKostenplaats() throws Exception;

    void setTimGebruiker(final String timGebruiker) throws Exception;

    String getTimGebruiker() throws Exception;

    void setStdFrSubproject(final String stdFrSubproject) throws Exception;

    String getStdFrSubproject() throws Exception;

    // This int deviating period sits beside the String deviating boekjaar at setStdFrAfwBoekjaar,
    // so the two cannot be handled with one type.
    void setStdFrAfwPeriode(final int stdFrAfwPeriode) throws Exception;

    int getStdFrAfwPeriode() throws Exception;

    void setStdFrToerekeningBTW(final String stdFrToerekeningBTW) throws Exception;

    String getStdFrToerekeningBTW() throws Exception;

    void setStdFrInvoerVerplicht(final String stdFrInvoerVerplicht) throws Exception;

    String getStdFrInvoerVerplicht() throws Exception;

    void setStdFrPrijsPer(final int stdFrPrijsPer) throws Exception;

    int getStdFrPrijsPer() throws Exception;

    void setStdFrMutatieIndiv3(final String stdFrMutatieIndiv3) throws Exception;

    String getStdFrMutatieIndiv3() throws Exception;

    void setStdFrMutatieIndiv5(final String stdFrMutatieIndiv5) throws Exception;

    String getStdFrMutatieIndiv5() throws Exception;

    void setStdFrAfwBoekjaar(final String stdFrAfwBoekjaar) throws Exception;

    String getStdFrAfwBoekjaar() throws Exception;

    void setBouwsteencode(final String bouwsteencode) throws Exception;

    String getBouwsteencode() throws Exception;

    // MutatieIndiv1 and MutatieIndiv2 are long, while MutatieIndiv3 to 8 are String. The numbered
    // series does not share one type.
    void setStdFrMutatieIndiv1(final long stdFrMutatieIndiv1) throws Exception;

    long getStdFrMutatieIndiv1() throws Exception;

    void setStdFrPeriodeTot(final int stdFrPeriodeTot) throws Exception;

    int getStdFrPeriodeTot() throws Exception;

    void setStdFrIndividueel3(final String stdFrIndividueel3) throws Exception;

    String getStdFrIndividueel3() throws Exception;

    void setStdFrBoekjaarTM(final String stdFrBoekjaarTM) throws Exception;

    String getStdFrBoekjaarTM() throws Exception;

    void setTimTijd(final int timTijd) throws Exception;

    int getTimTijd() throws Exception;

    void setStdFrWerksoort(final String stdFrWerksoort) throws Exception;

    String getStdFrWerksoort() throws Exception;

    void setStdFrAktiviteit(final String stdFrAktiviteit) throws Exception;

    String getStdFrAktiviteit() throws Exception;

    void setStdFrAfwAdministratie(final String stdFrAfwAdministratie) throws Exception;

    String getStdFrAfwAdministratie() throws Exception;

    void setStdFrSoortRegel(final String stdFrSoortRegel) throws Exception;

    String getStdFrSoortRegel() throws Exception;

    void setStdFrMedewerker(final String stdFrMedewerker) throws Exception;

    String getStdFrMedewerker() throws Exception;

    void setStdFrDatum(final int stdFrDatum) throws Exception;

    int getStdFrDatum() throws Exception;

    // The amount is long, like the price at setStdFrPrijs. Only the discount percentage uses
    // BigDecimal.
    void setStdFrBedrag(final long stdFrBedrag) throws Exception;

    long getStdFrBedrag() throws Exception;

    void setStdFrOmschrijvingKopp(final String stdFrOmschrijvingKopp) throws Exception;

    String getStdFrOmschrijvingKopp() throws Exception;

    // This is a read-only invoice number, distinct from getStdFrNummer, with no setter in this
    // interface.
    String getStdFNummer() throws Exception;

    void setStdFrKombinatiekode(final String stdFrKombinatiekode) throws Exception;

    String getStdFrKombinatiekode() throws Exception;

    void setStdFrMutatieIndiv2(final long stdFrMutatieIndiv2) throws Exception;

    long getStdFrMutatieIndiv2() throws Exception;

    void setStdFrIndividueel2(final String stdFrIndividueel2) throws Exception;

    String getStdFrIndividueel2() throws Exception;

    void setStdFrPrijs(final long stdFrPrijs) throws Exception;

    long getStdFrPrijs() throws Exception;

    void setStdFrToerekeningKort(final String stdFrToerekeningKort) throws Exception;

    String getStdFrToerekeningKort() throws Exception;

    void setStdFrPrestatie(final String stdFrPrestatie) throws Exception;

    String getStdFrPrestatie() throws Exception;

    void setStdFrArtikelnummer(final String stdFrArtikelnummer) throws Exception;

    String getStdFrArtikelnummer() throws Exception;

    void setStdFrKostendrager(final String stdFrKostendrager) throws Exception;

    String getStdFrKostendrager() throws Exception;

    void setStdFrKorrektiekodeDC(final String stdFrKorrektiekodeDC) throws Exception;

    String getStdFrKorrektiekodeDC() throws Exception;

    void setTimWerkstation(final String timWerkstation) throws Exception;

    String getTimWerkstation() throws Exception;

    void setStdFrRekening(final String stdFrRekening) throws Exception;

    String getStdFrRekening() throws Exception;

    void setStdFrDossiernummer(final String stdFrDossiernummer) throws Exception;

    String getStdFrDossiernummer() throws Exception;

    void setStdFrIndividueel5(final String stdFrIndividueel5) throws Exception;

    String getStdFrIndividueel5() throws Exception;

    void setStdFrHoofdproject(final String stdFrHoofdproject) throws Exception;

    String getStdFrHoofdproject() throws Exception;

    // This is the only BigDecimal property. Callers pass a BigDecimal object and not a primitive,
    // so null is possible at the type level.
    void setStdFrKortingspercentage(final BigDecimal stdFrKortingspercentage) throws Exception;

    BigDecimal getStdFrKortingspercentage() throws Exception;

    void setStdFrStatistiek3(final String stdFrStatistiek3) throws Exception;

    String getStdFrStatistiek3() throws Exception;

    void setStdFrOmschrijving1(final String stdFrOmschrijving1) throws Exception;

    String getStdFrOmschrijving1() throws Exception;

    // Returns the fields as a StandaardFactuurregelDataBean. A second method with the same return
    // type follows.
    StandaardFactuurregelDataBean getDataBean() throws Exception;

    StandaardFactuurregelDataBean getStandaardFactuurregelDataBean() throws Exception;

    // Redeclares delete from BusinessObject, keeping the throws Exception contract.
    @Override
    void delete() throws Exception;

    // Takes a whole data bean, the type that getDataBean returns, so a caller can read a bean,
    // change it and pass it back.
    void update(final StandaardFactuurregelDataBean dataBean) throws Exception;
}
