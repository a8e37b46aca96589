/*
 * Holds the hstR-prefixed properties together with admAdministratieNummer and hstFNummer as a
 * mutable Serializable bean, with one plain getter and setter per field. The setters store values
 * with no checks and the class computes nothing. So hstRPrijs, hstRAantal, hstRBedrag,
 * hstRBerekendBedrag and hstRBTWBedrag stay independent numbers that the caller must keep
 * consistent. Defaults are "" for strings, 0 for ints and longs, and 0.00 at scale 2 for the two
 * BigDecimals.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Fields are protected, so subclasses can bypass the setters and write them directly.
 */
public class HistorieFactuurregelDataBean implements Serializable {

    /**
     * hstRBoekjaarTM and hstRBoekjaarTot are Strings, while hstRPeriodeTM and hstRPeriodeTot are
     * ints, so the two pairs cannot be compared the same way.
     */
    protected String hstRBoekjaarTM = "";
    /**
     * 0.00 at scale 2, like hstRKortingspercentage, so equals against BigDecimal.ZERO is false
     * even though compareTo gives 0. The setter keeps the caller's scale, so new BigDecimal("21")
     * is stored with scale 0.
     */
    protected BigDecimal hstRBTWPercentageAtr = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String hstRWerksoort = "";
    /**
     * hstRPrijs, hstRBedrag, hstRAantal, hstRBTWBedrag and hstRBerekendBedrag are longs with no
     * stored scale; the bean multiplies or totals none of them.
     */
    protected long hstRPrijs = 0;
    /**
     * An int kept next to the long hstRAantal; the class does not apply it to that value.
     */
    protected int hstRAantalDecAantal = 0;
    protected String hstRPeriodeverdeling = "";
    protected String hstRIndividueel1 = "";
    protected String hstROmschrijvingKopp = "";
    protected long hstRBedrag = 0;
    protected int hstRPeriodeTM = 0;
    protected String hstROmschrijving1 = "";
    protected String hstRGRekeningJN = "";
    protected int hstRPrijsPer = 0;
    protected String hstRIndividueel4 = "";
    protected String hstRMutatieIndiv8 = "";
    /**
     * hstRMutatieIndiv1 and hstRMutatieIndiv2 are longs, while hstRMutatieIndiv3 to 8 are Strings,
     * so the numbered group does not share one type.
     */
    protected long hstRMutatieIndiv1 = 0;
    protected String hstRMutatieIndiv5 = "";
    protected long hstRMutatieIndiv2 = 0;
    /**
     * An int, not a date type; any int passes, and 0 is the default.
     */
    protected int hstRDatum = 0;
    protected String hstRIndividueel2 = "";
    protected String hstRSubproject = "";
    protected String hstRKortBerWijze = "";
    protected String hstRBoekjaarTot = "";
    protected String hstRKostendrager = "";
    /**
     * Kept as a String, so "2" and "02" are different values.
     */
    protected String hstRRglNummer = "";
    protected String hstRFACMutInd = "";
    protected String hstRBTWToerekening = "";
    protected BigDecimal hstRKortingspercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String hstRPrestatie = "";
    protected String hstRRekening = "";
    /**
     * hstRAfwPeriode is an int, while hstRAfwAdministratie and hstRAfwBoekjaar are Strings; all
     * three are set independently.
     */
    protected int hstRAfwPeriode = 0;
    protected String hstRSoortRegel = "";
    protected String hstRStatistiek3 = "";
    protected String hstREenheid = "";
    protected String hstRIndividueel3 = "";
    protected String hstRHoofdproject = "";
    protected String hstRIndividueel5 = "";
    protected String hstRMedewerker = "";
    protected String hstRTermijnkodeAtr = "";
    protected String hstRDossiernummer = "";
    protected long hstRAantal = 0;
    protected String hstRKorrektiekodeDC = "";
    protected long hstRBTWBedrag = 0;
    /**
     * hstFNummer and admAdministratieNummer have the same names as the two HistorieFactuurkopPK
     * fields, but nothing in this bean ties them to a HistorieFactuurkop.
     */
    protected String hstFNummer = "";
    protected int hstRPeriodeTot = 0;
    protected String hstROmschrijving2 = "";
    protected String hstRAfwAdministratie = "";
    protected String hstRMutatieIndiv4 = "";
    protected String hstRAktiviteit = "";
    protected String admAdministratieNummer = "";
    protected String hstRToerekeningKorting = "";
    protected String hstRMutatieIndiv7 = "";
    protected long hstRBerekendBedrag = 0;
    protected String hstRAfwBoekjaar = "";
    protected String hstRArtikelnummer = "";
    protected String hstRMutatieIndiv3 = "";
    protected String hstRKostenplaats = "";
    /**
     * hstRTekstregelJN and hstRGRekeningJN are free Strings; any value, length or null is
     * accepted.
     */
    protected String hstRTekstregelJN = "";
    protected String hstRMutatieIndiv6 = "";
    /**
     * Kept apart from hstROmschrijving1, hstROmschrijving2 and hstROmschrijvingKopp; the bean
     * neither joins nor trims any of them.
     */
    protected String hstROmschrijvingLang = "";

    public String getHstRBoekjaarTM() {

    	return hstRBoekjaarTM;
    }

    /**
     * Returns the immutable BigDecimal itself; callers cannot change the bean through it.
     */
    public BigDecimal getHstRBTWPercentageAtr() {

    	return hstRBTWPercentageAtr;
    }

    public String getHstRWerksoort() {

    	return hstRWerksoort;
    }

    public long getHstRPrijs() {

    	return hstRPrijs;
    }

    public int getHstRAantalDecAantal() {

    	return hstRAantalDecAantal;
    }

    public String getHstRPeriodeverdeling() {

    	return hstRPeriodeverdeling;
    }

    public String getHstRIndividueel1() {

    	return hstRIndividueel1;
    }

    public String getHstROmschrijvingKopp() {

    	return hstROmschrijvingKopp;
    }

    /**
     * Returns the long as last set; it is not recomputed from hstRPrijs and hstRAantal.
     */
    public long getHstRBedrag() {

    	return hstRBedrag;
    }

    public int getHstRPeriodeTM() {

    	return hstRPeriodeTM;
    }

    public String getHstROmschrijving1() {

    	return hstROmschrijving1;
    }

    public String getHstRGRekeningJN() {

    	return hstRGRekeningJN;
    }

    public int getHstRPrijsPer() {

    	return hstRPrijsPer;
    }

    public String getHstRIndividueel4() {

    	return hstRIndividueel4;
    }

    public String getHstRMutatieIndiv8() {

    	return hstRMutatieIndiv8;
    }

    public long getHstRMutatieIndiv1() {

    	return hstRMutatieIndiv1;
    }

    public String getHstRMutatieIndiv5() {

    	return hstRMutatieIndiv5;
    }

    public long getHstRMutatieIndiv2() {

    	return hstRMutatieIndiv2;
    }

    public int getHstRDatum() {

    	return hstRDatum;
    }

    public String getHstRIndividueel2() {

    	return hstRIndividueel2;
    }

    public String getHstRSubproject() {

    	return hstRSubproject;
    }

    public String getHstRKortBerWijze() {

    	return hstRKortBerWijze;
    }

    public String getHstRBoekjaarTot() {

    	return hstRBoekjaarTot;
    }

    public String getHstRKostendrager() {

    	return hstRKostendrager;
    }

    public String getHstRRglNummer() {

    	return hstRRglNummer;
    }

    public String getHstRFACMutInd() {

    	return hstRFACMutInd;
    }

    public String getHstRBTWToerekening() {

    	return hstRBTWToerekening;
    }

    public BigDecimal getHstRKortingspercentage() {

    	return hstRKortingspercentage;
    }

    public String getHstRPrestatie() {

    	return hstRPrestatie;
    }

    public String getHstRRekening() {

    	return hstRRekening;
    }

    public int getHstRAfwPeriode() {

    	return hstRAfwPeriode;
    }

    public String getHstRSoortRegel() {

    	return hstRSoortRegel;
    }

    public String getHstRStatistiek3() {

    	return hstRStatistiek3;
    }

    public String getHstREenheid() {

    	return hstREenheid;
    }

    public String getHstRIndividueel3() {

    	return hstRIndividueel3;
    }

    public String getHstRHoofdproject() {

    	return hstRHoofdproject;
    }

    public String getHstRIndividueel5() {

    	return hstRIndividueel5;
    }

    public String getHstRMedewerker() {

    	return hstRMedewerker;
    }

    public String getHstRTermijnkodeAtr() {

    	return hstRTermijnkodeAtr;
    }

    public String getHstRDossiernummer() {

    	return hstRDossiernummer;
    }

    public long getHstRAantal() {

    	return hstRAantal;
    }

    public String getHstRKorrektiekodeDC() {

    	return hstRKorrektiekodeDC;
    }

    public long getHstRBTWBedrag() {

    	return hstRBTWBedrag;
    }

    public String getHstFNummer() {

    	return hstFNummer;
    }

    public int getHstRPeriodeTot() {

    	return hstRPeriodeTot;
    }

    public String getHstROmschrijving2() {

    	return hstROmschrijving2;
    }

    public String getHstRAfwAdministratie() {

    	return hstRAfwAdministratie;
    }

    public String getHstRMutatieIndiv4() {

    	return hstRMutatieIndiv4;
    }

    public String getHstRAktiviteit() {

    	return hstRAktiviteit;
    }

    public String getAdmAdministratieNummer() {

    	return admAdministratieNummer;
    }

    public String getHstRToerekeningKorting() {

    	return hstRToerekeningKorting;
    }

    public String getHstRMutatieIndiv7() {

    	return hstRMutatieIndiv7;
    }

    /**
     * Returns only what setHstRBerekendBedrag stored; nothing is calculated on read.
     */
    public long getHstRBerekendBedrag() {

    	return hstRBerekendBedrag;
    }

    public String getHstRAfwBoekjaar() {

    	return hstRAfwBoekjaar;
    }

    public String getHstRArtikelnummer() {

    	return hstRArtikelnummer;
    }

    public String getHstRMutatieIndiv3() {

    	return hstRMutatieIndiv3;
    }

    public String getHstRKostenplaats() {

    	return hstRKostenplaats;
    }

    public String getHstRTekstregelJN() {

    	return hstRTekstregelJN;
    }

    public String getHstRMutatieIndiv6() {

    	return hstRMutatieIndiv6;
    }

    public String getHstROmschrijvingLang() {

    	return hstROmschrijvingLang;
    }

    /**
     * Setters assign the argument directly; passing null to a String setter replaces the ""
     * default with null.
     */
    public void setHstRBoekjaarTM(String _hstRBoekjaarTM) {

        this.hstRBoekjaarTM = _hstRBoekjaarTM;
    }

    /**
     * No rescaling and no range check, so -5 or 250 is kept as given.
     */
    public void setHstRBTWPercentageAtr(BigDecimal _hstRBTWPercentageAtr) {

        this.hstRBTWPercentageAtr = _hstRBTWPercentageAtr;
    }

    public void setHstRWerksoort(String _hstRWerksoort) {

        this.hstRWerksoort = _hstRWerksoort;
    }

    /**
     * Stores any long, including negatives; the bean does no arithmetic that could overflow.
     */
    public void setHstRPrijs(long _hstRPrijs) {

        this.hstRPrijs = _hstRPrijs;
    }

    /**
     * Does not rescale or alter hstRAantal.
     */
    public void setHstRAantalDecAantal(int _hstRAantalDecAantal) {

        this.hstRAantalDecAantal = _hstRAantalDecAantal;
    }

    public void setHstRPeriodeverdeling(String _hstRPeriodeverdeling) {

        this.hstRPeriodeverdeling = _hstRPeriodeverdeling;
    }

    public void setHstRIndividueel1(String _hstRIndividueel1) {

        this.hstRIndividueel1 = _hstRIndividueel1;
    }

    public void setHstROmschrijvingKopp(String _hstROmschrijvingKopp) {

        this.hstROmschrijvingKopp = _hstROmschrijvingKopp;
    }

    public void setHstRBedrag(long _hstRBedrag) {

        this.hstRBedrag = _hstRBedrag;
    }

    /**
     * No range check and no comparison with hstRPeriodeTot.
     */
    public void setHstRPeriodeTM(int _hstRPeriodeTM) {

        this.hstRPeriodeTM = _hstRPeriodeTM;
    }

    public void setHstROmschrijving1(String _hstROmschrijving1) {

        this.hstROmschrijving1 = _hstROmschrijving1;
    }

    public void setHstRGRekeningJN(String _hstRGRekeningJN) {

        this.hstRGRekeningJN = _hstRGRekeningJN;
    }

    public void setHstRPrijsPer(int _hstRPrijsPer) {

        this.hstRPrijsPer = _hstRPrijsPer;
    }

    public void setHstRIndividueel4(String _hstRIndividueel4) {

        this.hstRIndividueel4 = _hstRIndividueel4;
    }

    public void setHstRMutatieIndiv8(String _hstRMutatieIndiv8) {

        this.hstRMutatieIndiv8 = _hstRMutatieIndiv8;
    }

    public void setHstRMutatieIndiv1(long _hstRMutatieIndiv1) {

        this.hstRMutatieIndiv1 = _hstRMutatieIndiv1;
    }

    public void setHstRMutatieIndiv5(String _hstRMutatieIndiv5) {

        this.hstRMutatieIndiv5 = _hstRMutatieIndiv5;
    }

    public void setHstRMutatieIndiv2(long _hstRMutatieIndiv2) {

        this.hstRMutatieIndiv2 = _hstRMutatieIndiv2;
    }

    /**
     * Accepts any int; 0 restores the default and a negative value is stored unchanged.
     */
    public void setHstRDatum(int _hstRDatum) {

        this.hstRDatum = _hstRDatum;
    }

    public void setHstRIndividueel2(String _hstRIndividueel2) {

        this.hstRIndividueel2 = _hstRIndividueel2;
    }

    public void setHstRSubproject(String _hstRSubproject) {

        this.hstRSubproject = _hstRSubproject;
    }

    public void setHstRKortBerWijze(String _hstRKortBerWijze) {

        this.hstRKortBerWijze = _hstRKortBerWijze;
    }

    public void setHstRBoekjaarTot(String _hstRBoekjaarTot) {

        this.hstRBoekjaarTot = _hstRBoekjaarTot;
    }

    public void setHstRKostendrager(String _hstRKostendrager) {

        this.hstRKostendrager = _hstRKostendrager;
    }

    /**
     * Accepts any String; no uniqueness among beans sharing a hstFNummer is checked here.
     */
    public void setHstRRglNummer(String _hstRRglNummer) {

        this.hstRRglNummer = _hstRRglNummer;
    }

    public void setHstRFACMutInd(String _hstRFACMutInd) {

        this.hstRFACMutInd = _hstRFACMutInd;
    }

    public void setHstRBTWToerekening(String _hstRBTWToerekening) {

        this.hstRBTWToerekening = _hstRBTWToerekening;
    }

    /**
     * Does not recompute hstRBedrag or hstRBerekendBedrag; those keep their old values until set.
     */
    public void setHstRKortingspercentage(BigDecimal _hstRKortingspercentage) {

        this.hstRKortingspercentage = _hstRKortingspercentage;
    }

    public void setHstRPrestatie(String _hstRPrestatie) {

        this.hstRPrestatie = _hstRPrestatie;
    }

    public void setHstRRekening(String _hstRRekening) {

        this.hstRRekening = _hstRRekening;
    }

    public void setHstRAfwPeriode(int _hstRAfwPeriode) {

        this.hstRAfwPeriode = _hstRAfwPeriode;
    }

    public void setHstRSoortRegel(String _hstRSoortRegel) {

        this.hstRSoortRegel = _hstRSoortRegel;
    }

    public void setHstRStatistiek3(String _hstRStatistiek3) {

        this.hstRStatistiek3 = _hstRStatistiek3;
    }

    public void setHstREenheid(String _hstREenheid) {

        this.hstREenheid = _hstREenheid;
    }

    public void setHstRIndividueel3(String _hstRIndividueel3) {

        this.hstRIndividueel3 = _hstRIndividueel3;
    }

    public void setHstRHoofdproject(String _hstRHoofdproject) {

        this.hstRHoofdproject = _hstRHoofdproject;
    }

    public void setHstRIndividueel5(String _hstRIndividueel5) {

        this.hstRIndividueel5 = _hstRIndividueel5;
    }

    public void setHstRMedewerker(String _hstRMedewerker) {

        this.hstRMedewerker = _hstRMedewerker;
    }

    public void setHstRTermijnkodeAtr(String _hstRTermijnkodeAtr) {

        this.hstRTermijnkodeAtr = _hstRTermijnkodeAtr;
    }

    public void setHstRDossiernummer(String _hstRDossiernummer) {

        this.hstRDossiernummer = _hstRDossiernummer;
    }

    /**
     * Changing hstRAantal leaves hstRBedrag, hstRBerekendBedrag and hstRBTWBedrag untouched.
     */
    public void setHstRAantal(long _hstRAantal) {

        this.hstRAantal = _hstRAantal;
    }

    public void setHstRKorrektiekodeDC(String _hstRKorrektiekodeDC) {

        this.hstRKorrektiekodeDC = _hstRKorrektiekodeDC;
    }

    /**
     * Not derived from hstRBTWPercentageAtr; the bean keeps no link between the two, so a caller
     * changing either must update the other.
     */
    public void setHstRBTWBedrag(long _hstRBTWBedrag) {

        this.hstRBTWBedrag = _hstRBTWBedrag;
    }

    /**
     * Changes only this bean; no HistorieFactuurkopPK or HistorieFactuurkopDataBean with the same
     * hstFNummer is updated.
     */
    public void setHstFNummer(String _hstFNummer) {

        this.hstFNummer = _hstFNummer;
    }

    public void setHstRPeriodeTot(int _hstRPeriodeTot) {

        this.hstRPeriodeTot = _hstRPeriodeTot;
    }

    public void setHstROmschrijving2(String _hstROmschrijving2) {

        this.hstROmschrijving2 = _hstROmschrijving2;
    }

    /**
     * Independent of admAdministratieNummer; setting one does not change the other.
     */
    public void setHstRAfwAdministratie(String _hstRAfwAdministratie) {

        this.hstRAfwAdministratie = _hstRAfwAdministratie;
    }

    public void setHstRMutatieIndiv4(String _hstRMutatieIndiv4) {

        this.hstRMutatieIndiv4 = _hstRMutatieIndiv4;
    }

    public void setHstRAktiviteit(String _hstRAktiviteit) {

        this.hstRAktiviteit = _hstRAktiviteit;
    }

    /**
     * Like setHstFNummer, this changes only this bean's copy.
     */
    public void setAdmAdministratieNummer(String _admAdministratieNummer) {

        this.admAdministratieNummer = _admAdministratieNummer;
    }

    public void setHstRToerekeningKorting(String _hstRToerekeningKorting) {

        this.hstRToerekeningKorting = _hstRToerekeningKorting;
    }

    public void setHstRMutatieIndiv7(String _hstRMutatieIndiv7) {

        this.hstRMutatieIndiv7 = _hstRMutatieIndiv7;
    }

    /**
     * Whatever the caller passes becomes what getHstRBerekendBedrag returns. For example, if it is
     * set to 100 while hstRPrijs is 10 and hstRAantal is 3, it still returns 100.
     */
    public void setHstRBerekendBedrag(long _hstRBerekendBedrag) {

        this.hstRBerekendBedrag = _hstRBerekendBedrag;
    }

    public void setHstRAfwBoekjaar(String _hstRAfwBoekjaar) {

        this.hstRAfwBoekjaar = _hstRAfwBoekjaar;
    }

    public void setHstRArtikelnummer(String _hstRArtikelnummer) {

        this.hstRArtikelnummer = _hstRArtikelnummer;
    }

    public void setHstRMutatieIndiv3(String _hstRMutatieIndiv3) {

        this.hstRMutatieIndiv3 = _hstRMutatieIndiv3;
    }

    public void setHstRKostenplaats(String _hstRKostenplaats) {

        this.hstRKostenplaats = _hstRKostenplaats;
    }

    public void setHstRTekstregelJN(String _hstRTekstregelJN) {

        this.hstRTekstregelJN = _hstRTekstregelJN;
    }

    public void setHstRMutatieIndiv6(String _hstRMutatieIndiv6) {

        this.hstRMutatieIndiv6 = _hstRMutatieIndiv6;
    }

    /**
     * Like the other setters, it applies no length limit, so a long text is stored in full.
     */
    public void setHstROmschrijvingLang(String _hstROmschrijvingLang) {

        this.hstROmschrijvingLang = _hstROmschrijvingLang;
    }

}
