/*
 * Holds every value of one StandaardFactuurregel as a plain field with one getter and one setter,
 * so a whole record can be filled and passed in one object to StandaardFactuurregelManager.create
 * or add. Each String starts as an empty string, each int and long as zero and the BigDecimal as
 * 0.00. A fresh bean therefore returns no null until a setter stores one. No method checks, trims,
 * converts or derives anything: each setter stores exactly what it receives and each getter
 * returns it unchanged.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable works because every field is a String, a primitive or a BigDecimal, all of which
 * serialize; no serialVersionUID is declared, so Java serialization computes one from the class
 * shape, and a stream written before a field is added or removed will not read back afterwards.
 */
public class StandaardFactuurregelDataBean implements Serializable {

    /**
     * Fields are protected, so subclasses and other classes in this package can read and write
     * them directly without the accessors; the accessors add no logic, so the result is the same
     * either way.
     */
    protected String stdFrGRekeningJN = "";
    protected String stdFrNummer = "";
    protected String stdFrIndividueel4 = "";
    protected String stdFrMutatieIndiv7 = "";
    /**
     * The int fields, such as timDatum, timTijd and stdFrDatum, hold 32-bit values, so nothing
     * above 2147483647 fits; because the default is 0, an unset field cannot be told apart from
     * one explicitly set to 0.
     */
    protected int timDatum = 0;
    /**
     * stdFrAantal, stdFrBedrag, stdFrPrijs, stdFrMutatieIndiv1 and stdFrMutatieIndiv2 are long, so
     * they hold whole numbers only; this bean applies no scaling or rounding to them.
     */
    protected long stdFrAantal = 0;
    protected String stdFrMutatieIndiv6 = "";
    protected String stdFrMutatieIndiv8 = "";
    protected String stdFrPeriodeverdeling = "";
    protected String termijnkode = "";
    protected String stdFrFACMutInd = "";
    protected int stdFrAantalDecAantal = 0;
    protected String stdFrEenheid = "";
    protected String stdFrOmschrijving2 = "";
    protected String stdFrBoekjaarTot = "";
    protected int stdFrPeriodeTM = 0;
    protected String stdFrIndividueel1 = "";
    protected String stdFrMutatieIndiv4 = "";
    protected String stdFrKostenplaats = "";
    protected String timGebruiker = "";
    protected String stdFrSubproject = "";
    protected int stdFrAfwPeriode = 0;
    protected String stdFrToerekeningBTW = "";
    protected String stdFrInvoerVerplicht = "";
    protected int stdFrPrijsPer = 0;
    protected String stdFrMutatieIndiv3 = "";
    protected String stdFrMutatieIndiv5 = "";
    protected String stdFrAfwBoekjaar = "";
    protected String bouwsteencode = "";
    /**
     * stdFrMutatieIndiv1 and stdFrMutatieIndiv2 are long while stdFrMutatieIndiv3 to
     * stdFrMutatieIndiv8 are String, so code that copies these fields as a group must handle the
     * first two separately.
     */
    protected long stdFrMutatieIndiv1 = 0;
    protected int stdFrPeriodeTot = 0;
    protected String stdFrIndividueel3 = "";
    protected String stdFrBoekjaarTM = "";
    protected int timTijd = 0;
    protected String stdFrWerksoort = "";
    protected String stdFrAktiviteit = "";
    protected String stdFrAfwAdministratie = "";
    protected String stdFrSoortRegel = "";
    protected String stdFrMedewerker = "";
    protected int stdFrDatum = 0;
    protected long stdFrBedrag = 0;
    protected String stdFrOmschrijvingKopp = "";
    /**
     * Together with stdFrNummer, this field uses the same two names as StandaardFactuurregelPK and
     * as the two-argument StandaardFactuurregelManager.create; the bean itself does not require
     * either one to be filled.
     */
    protected String stdFNummer = "";
    protected String stdFrKombinatiekode = "";
    protected long stdFrMutatieIndiv2 = 0;
    protected String stdFrIndividueel2 = "";
    protected long stdFrPrijs = 0;
    protected String stdFrToerekeningKort = "";
    protected String stdFrPrestatie = "";
    protected String stdFrArtikelnummer = "";
    protected String stdFrKostendrager = "";
    protected String stdFrKorrektiekodeDC = "";
    protected String timWerkstation = "";
    protected String stdFrRekening = "";
    protected String stdFrDossiernummer = "";
    protected String stdFrIndividueel5 = "";
    protected String stdFrHoofdproject = "";
    /**
     * Starts as zero with scale 2: new BigDecimal("0.00") already has scale 2, so setScale(2,
     * ROUND_HALF_EVEN) returns an equal value and the rounding mode never comes into play here.
     */
    protected BigDecimal stdFrKortingspercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String stdFrStatistiek3 = "";
    protected String stdFrOmschrijving1 = "";

    /**
     * Each getter returns the field exactly as stored; after a setter has stored null, the getter
     * returns null and not the empty-string default.
     */
    public String getStdFrGRekeningJN() {

    	return stdFrGRekeningJN;
    }

    public String getStdFrNummer() {

    	return stdFrNummer;
    }

    public String getStdFrIndividueel4() {

    	return stdFrIndividueel4;
    }

    public String getStdFrMutatieIndiv7() {

    	return stdFrMutatieIndiv7;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    /**
     * Returned as a primitive, so there is no null state; an unset value and an explicit 0 both
     * read as 0.
     */
    public long getStdFrAantal() {

    	return stdFrAantal;
    }

    public String getStdFrMutatieIndiv6() {

    	return stdFrMutatieIndiv6;
    }

    public String getStdFrMutatieIndiv8() {

    	return stdFrMutatieIndiv8;
    }

    public String getStdFrPeriodeverdeling() {

    	return stdFrPeriodeverdeling;
    }

    public String getTermijnkode() {

    	return termijnkode;
    }

    public String getStdFrFACMutInd() {

    	return stdFrFACMutInd;
    }

    /**
     * This int is kept apart from stdFrAantal; no method here combines the two, so any link
     * between them is up to the caller.
     */
    public int getStdFrAantalDecAantal() {

    	return stdFrAantalDecAantal;
    }

    public String getStdFrEenheid() {

    	return stdFrEenheid;
    }

    public String getStdFrOmschrijving2() {

    	return stdFrOmschrijving2;
    }

    public String getStdFrBoekjaarTot() {

    	return stdFrBoekjaarTot;
    }

    public int getStdFrPeriodeTM() {

    	return stdFrPeriodeTM;
    }

    public String getStdFrIndividueel1() {

    	return stdFrIndividueel1;
    }

    public String getStdFrMutatieIndiv4() {

    	return stdFrMutatieIndiv4;
    }

    public String getStdFrKostenplaats() {

    	return stdFrKostenplaats;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getStdFrSubproject() {

    	return stdFrSubproject;
    }

    public int getStdFrAfwPeriode() {

    	return stdFrAfwPeriode;
    }

    public String getStdFrToerekeningBTW() {

    	return stdFrToerekeningBTW;
    }

    public String getStdFrInvoerVerplicht() {

    	return stdFrInvoerVerplicht;
    }

    public int getStdFrPrijsPer() {

    	return stdFrPrijsPer;
    }

    public String getStdFrMutatieIndiv3() {

    	return stdFrMutatieIndiv3;
    }

    public String getStdFrMutatieIndiv5() {

    	return stdFrMutatieIndiv5;
    }

    public String getStdFrAfwBoekjaar() {

    	return stdFrAfwBoekjaar;
    }

    public String getBouwsteencode() {

    	return bouwsteencode;
    }

    public long getStdFrMutatieIndiv1() {

    	return stdFrMutatieIndiv1;
    }

    public int getStdFrPeriodeTot() {

    	return stdFrPeriodeTot;
    }

    public String getStdFrIndividueel3() {

    	return stdFrIndividueel3;
    }

    public String getStdFrBoekjaarTM() {

    	return stdFrBoekjaarTM;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getStdFrWerksoort() {

    	return stdFrWerksoort;
    }

    public String getStdFrAktiviteit() {

    	return stdFrAktiviteit;
    }

    public String getStdFrAfwAdministratie() {

    	return stdFrAfwAdministratie;
    }

    public String getStdFrSoortRegel() {

    	return stdFrSoortRegel;
    }

    public String getStdFrMedewerker() {

    	return stdFrMedewerker;
    }

    public int getStdFrDatum() {

    	return stdFrDatum;
    }

    public long getStdFrBedrag() {

    	return stdFrBedrag;
    }

    public String getStdFrOmschrijvingKopp() {

    	return stdFrOmschrijvingKopp;
    }

    public String getStdFNummer() {

    	return stdFNummer;
    }

    public String getStdFrKombinatiekode() {

    	return stdFrKombinatiekode;
    }

    public long getStdFrMutatieIndiv2() {

    	return stdFrMutatieIndiv2;
    }

    public String getStdFrIndividueel2() {

    	return stdFrIndividueel2;
    }

    public long getStdFrPrijs() {

    	return stdFrPrijs;
    }

    public String getStdFrToerekeningKort() {

    	return stdFrToerekeningKort;
    }

    public String getStdFrPrestatie() {

    	return stdFrPrestatie;
    }

    public String getStdFrArtikelnummer() {

    	return stdFrArtikelnummer;
    }

    public String getStdFrKostendrager() {

    	return stdFrKostendrager;
    }

    public String getStdFrKorrektiekodeDC() {

    	return stdFrKorrektiekodeDC;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public String getStdFrRekening() {

    	return stdFrRekening;
    }

    public String getStdFrDossiernummer() {

    	return stdFrDossiernummer;
    }

    public String getStdFrIndividueel5() {

    	return stdFrIndividueel5;
    }

    public String getStdFrHoofdproject() {

    	return stdFrHoofdproject;
    }

    /**
     * Returns the stored BigDecimal object itself; BigDecimal is immutable, so callers cannot
     * change the bean through it, but its scale is whatever the last setter passed.
     */
    public BigDecimal getStdFrKortingspercentage() {

    	return stdFrKortingspercentage;
    }

    public String getStdFrStatistiek3() {

    	return stdFrStatistiek3;
    }

    public String getStdFrOmschrijving1() {

    	return stdFrOmschrijving1;
    }

    /**
     * Setters assign without any check; passing null replaces the empty-string default with null,
     * and later getters return that null.
     */
    public void setStdFrGRekeningJN(String _stdFrGRekeningJN) {

        this.stdFrGRekeningJN = _stdFrGRekeningJN;
    }

    public void setStdFrNummer(String _stdFrNummer) {

        this.stdFrNummer = _stdFrNummer;
    }

    public void setStdFrIndividueel4(String _stdFrIndividueel4) {

        this.stdFrIndividueel4 = _stdFrIndividueel4;
    }

    public void setStdFrMutatieIndiv7(String _stdFrMutatieIndiv7) {

        this.stdFrMutatieIndiv7 = _stdFrMutatieIndiv7;
    }

    /**
     * Accepts any int, including negative values; no range or format is checked.
     */
    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setStdFrAantal(long _stdFrAantal) {

        this.stdFrAantal = _stdFrAantal;
    }

    public void setStdFrMutatieIndiv6(String _stdFrMutatieIndiv6) {

        this.stdFrMutatieIndiv6 = _stdFrMutatieIndiv6;
    }

    public void setStdFrMutatieIndiv8(String _stdFrMutatieIndiv8) {

        this.stdFrMutatieIndiv8 = _stdFrMutatieIndiv8;
    }

    public void setStdFrPeriodeverdeling(String _stdFrPeriodeverdeling) {

        this.stdFrPeriodeverdeling = _stdFrPeriodeverdeling;
    }

    public void setTermijnkode(String _termijnkode) {

        this.termijnkode = _termijnkode;
    }

    public void setStdFrFACMutInd(String _stdFrFACMutInd) {

        this.stdFrFACMutInd = _stdFrFACMutInd;
    }

    public void setStdFrAantalDecAantal(int _stdFrAantalDecAantal) {

        this.stdFrAantalDecAantal = _stdFrAantalDecAantal;
    }

    public void setStdFrEenheid(String _stdFrEenheid) {

        this.stdFrEenheid = _stdFrEenheid;
    }

    public void setStdFrOmschrijving2(String _stdFrOmschrijving2) {

        this.stdFrOmschrijving2 = _stdFrOmschrijving2;
    }

    public void setStdFrBoekjaarTot(String _stdFrBoekjaarTot) {

        this.stdFrBoekjaarTot = _stdFrBoekjaarTot;
    }

    public void setStdFrPeriodeTM(int _stdFrPeriodeTM) {

        this.stdFrPeriodeTM = _stdFrPeriodeTM;
    }

    public void setStdFrIndividueel1(String _stdFrIndividueel1) {

        this.stdFrIndividueel1 = _stdFrIndividueel1;
    }

    public void setStdFrMutatieIndiv4(String _stdFrMutatieIndiv4) {

        this.stdFrMutatieIndiv4 = _stdFrMutatieIndiv4;
    }

    public void setStdFrKostenplaats(String _stdFrKostenplaats) {

        this.stdFrKostenplaats = _stdFrKostenplaats;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setStdFrSubproject(String _stdFrSubproject) {

        this.stdFrSubproject = _stdFrSubproject;
    }

    public void setStdFrAfwPeriode(int _stdFrAfwPeriode) {

        this.stdFrAfwPeriode = _stdFrAfwPeriode;
    }

    public void setStdFrToerekeningBTW(String _stdFrToerekeningBTW) {

        this.stdFrToerekeningBTW = _stdFrToerekeningBTW;
    }

    public void setStdFrInvoerVerplicht(String _stdFrInvoerVerplicht) {

        this.stdFrInvoerVerplicht = _stdFrInvoerVerplicht;
    }

    public void setStdFrPrijsPer(int _stdFrPrijsPer) {

        this.stdFrPrijsPer = _stdFrPrijsPer;
    }

    public void setStdFrMutatieIndiv3(String _stdFrMutatieIndiv3) {

        this.stdFrMutatieIndiv3 = _stdFrMutatieIndiv3;
    }

    public void setStdFrMutatieIndiv5(String _stdFrMutatieIndiv5) {

        this.stdFrMutatieIndiv5 = _stdFrMutatieIndiv5;
    }

    public void setStdFrAfwBoekjaar(String _stdFrAfwBoekjaar) {

        this.stdFrAfwBoekjaar = _stdFrAfwBoekjaar;
    }

    public void setBouwsteencode(String _bouwsteencode) {

        this.bouwsteencode = _bouwsteencode;
    }

    public void setStdFrMutatieIndiv1(long _stdFrMutatieIndiv1) {

        this.stdFrMutatieIndiv1 = _stdFrMutatieIndiv1;
    }

    public void setStdFrPeriodeTot(int _stdFrPeriodeTot) {

        this.stdFrPeriodeTot = _stdFrPeriodeTot;
    }

    public void setStdFrIndividueel3(String _stdFrIndividueel3) {

        this.stdFrIndividueel3 = _stdFrIndividueel3;
    }

    public void setStdFrBoekjaarTM(String _stdFrBoekjaarTM) {

        this.stdFrBoekjaarTM = _stdFrBoekjaarTM;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setStdFrWerksoort(String _stdFrWerksoort) {

        this.stdFrWerksoort = _stdFrWerksoort;
    }

    public void setStdFrAktiviteit(String _stdFrAktiviteit) {

        this.stdFrAktiviteit = _stdFrAktiviteit;
    }

    public void setStdFrAfwAdministratie(String _stdFrAfwAdministratie) {

        this.stdFrAfwAdministratie = _stdFrAfwAdministratie;
    }

    public void setStdFrSoortRegel(String _stdFrSoortRegel) {

        this.stdFrSoortRegel = _stdFrSoortRegel;
    }

    public void setStdFrMedewerker(String _stdFrMedewerker) {

        this.stdFrMedewerker = _stdFrMedewerker;
    }

    /**
     * Like the other int setters, this stores the number as given, with no check that it forms a
     * valid date.
     */
    public void setStdFrDatum(int _stdFrDatum) {

        this.stdFrDatum = _stdFrDatum;
    }

    public void setStdFrBedrag(long _stdFrBedrag) {

        this.stdFrBedrag = _stdFrBedrag;
    }

    public void setStdFrOmschrijvingKopp(String _stdFrOmschrijvingKopp) {

        this.stdFrOmschrijvingKopp = _stdFrOmschrijvingKopp;
    }

    /**
     * Changing stdFNummer or stdFrNummer affects only this bean; which record the values address
     * is settled by the code that receives the bean, such as StandaardFactuurregelManager.add.
     */
    public void setStdFNummer(String _stdFNummer) {

        this.stdFNummer = _stdFNummer;
    }

    public void setStdFrKombinatiekode(String _stdFrKombinatiekode) {

        this.stdFrKombinatiekode = _stdFrKombinatiekode;
    }

    public void setStdFrMutatieIndiv2(long _stdFrMutatieIndiv2) {

        this.stdFrMutatieIndiv2 = _stdFrMutatieIndiv2;
    }

    public void setStdFrIndividueel2(String _stdFrIndividueel2) {

        this.stdFrIndividueel2 = _stdFrIndividueel2;
    }

    public void setStdFrPrijs(long _stdFrPrijs) {

        this.stdFrPrijs = _stdFrPrijs;
    }

    public void setStdFrToerekeningKort(String _stdFrToerekeningKort) {

        this.stdFrToerekeningKort = _stdFrToerekeningKort;
    }

    public void setStdFrPrestatie(String _stdFrPrestatie) {

        this.stdFrPrestatie = _stdFrPrestatie;
    }

    public void setStdFrArtikelnummer(String _stdFrArtikelnummer) {

        this.stdFrArtikelnummer = _stdFrArtikelnummer;
    }

    public void setStdFrKostendrager(String _stdFrKostendrager) {

        this.stdFrKostendrager = _stdFrKostendrager;
    }

    public void setStdFrKorrektiekodeDC(String _stdFrKorrektiekodeDC) {

        this.stdFrKorrektiekodeDC = _stdFrKorrektiekodeDC;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setStdFrRekening(String _stdFrRekening) {

        this.stdFrRekening = _stdFrRekening;
    }

    public void setStdFrDossiernummer(String _stdFrDossiernummer) {

        this.stdFrDossiernummer = _stdFrDossiernummer;
    }

    public void setStdFrIndividueel5(String _stdFrIndividueel5) {

        this.stdFrIndividueel5 = _stdFrIndividueel5;
    }

    public void setStdFrHoofdproject(String _stdFrHoofdproject) {

        this.stdFrHoofdproject = _stdFrHoofdproject;
    }

    /**
     * Stores the argument without rescaling: passing new BigDecimal("12.345") keeps 12.345 with
     * scale 3, and passing null makes getStdFrKortingspercentage return null. Only the default has
     * a fixed scale of 2.
     */
    public void setStdFrKortingspercentage(BigDecimal _stdFrKortingspercentage) {

        this.stdFrKortingspercentage = _stdFrKortingspercentage;
    }

    public void setStdFrStatistiek3(String _stdFrStatistiek3) {

        this.stdFrStatistiek3 = _stdFrStatistiek3;
    }

    /**
     * Like every setter in this bean, it returns void, so calls cannot be chained.
     */
    public void setStdFrOmschrijving1(String _stdFrOmschrijving1) {

        this.stdFrOmschrijving1 = _stdFrOmschrijving1;
    }

}
