/*
 * Holds the values of one record as a mutable, serializable bean of sixty String, int and long
 * fields, each with a plain getter and setter and no other logic. PeriodegroepDebiteurenRegManager
 * accepts this bean in create and add, so a caller fills it through the setters and then hands it
 * over whole. Each method touches only its own field and nothing is validated, so the bean holds
 * whatever was last set.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

/**
 * Java serialization can write the whole bean because every field is a String, int or long. The
 * fields are protected and not final, so subclasses and classes in this package can change them
 * without going through the setters.
 */
public class PeriodegroepDebiteurenRegDataBean implements Serializable {

    /**
     * Every String field starts as the empty string rather than null, and every int and long field
     * starts at 0. A bean that has not been filled therefore answers "" or 0 from each getter
     * until a setter is given something else.
     */
    protected String fktRFACMutatieIndicat = "";
    protected String fktRKostendrager = "";
    /**
     * Held as an int, while fktRAantal further down is a long; the bean keeps the two independent
     * and derives neither from the other.
     */
    protected int fktRAantalDecAantal = 0;
    protected String termijnkode = "";
    protected String fktRRekening = "";
    /**
     * The Boekjaar bounds are Strings while the matching fktRPeriodeTM and fktRPeriodeTot are
     * ints, so the two pairs need different setters and compare differently: as text "9" sorts
     * after "10", but as ints 9 comes before 10.
     */
    protected String fktRBoekjaarTM = "";
    protected String bouwsteencodeAtr = "";
    protected String fktRSoortRegel = "";
    /**
     * Held as a plain int; the bean does no date conversion or range check, so any int, negative
     * included, is stored as given.
     */
    protected int fktRDatum = 0;
    protected String fktRBoekjaarTot = "";
    protected String fktRPrestatie = "";
    protected String gebruiksgroepcode = "";
    protected String fktRMutatieIndiv4 = "";
    protected String fktRMutatieIndiv6 = "";
    protected String fktRKostenplaats = "";
    protected String fktREenheid = "";
    protected String fktRToerekeningKorting = "";
    /**
     * Of the numbered MutatieIndiv fields, 1 and 2 are long while 3 to 8 are Strings, so code that
     * handles them by number cannot use one type for all of them.
     */
    protected long fktRMutatieIndiv2 = 0;
    /**
     * The four tim fields (two Strings and two ints) have the same names and types as in
     * StandaardFactuurDataBean, so their values can be copied across getter to setter without
     * conversion.
     */
    protected String timWerkstation = "";
    protected int fktRPeriodeTM = 0;
    protected String cMSPRSMedewerker = "";
    protected String fktRAktiviteit = "";
    protected String fktRMutatieIndiv8 = "";
    protected String fktRKombinatiekode = "";
    protected String timGebruiker = "";
    protected int timDatum = 0;
    protected String fktRStatistiekkode3 = "";
    protected String fktRIndividueel2 = "";
    protected String fktRBTWToerekeningAtr = "";
    /**
     * The manager interface keys these records by a long object id, which is not a field of this
     * bean; volgnummer is a separate int, so the bean itself holds no such id.
     */
    protected int volgnummer = 0;
    protected String cMSPRSHoofdproject = "";
    protected String debiteurnummerCDE = "";
    protected String fktRIndividueel4 = "";
    protected String fktROmschrijving2 = "";
    /**
     * Like fktRGRekeningJN, this field ending in JN is a free String; no code here limits it to
     * particular values.
     */
    protected String gewijzigdJN = "";
    protected String fktRIndividueel5 = "";
    protected String fktRAfwAdministratie = "";
    protected String fktRDossiernummer = "";
    protected String fktRGRekeningJN = "";
    protected String fktRAfwBoekjaar = "";
    protected String fktRPeriodeverdeling = "";
    protected String fktROmschrijving1 = "";
    protected String cMSPRSWerksoort = "";
    protected int fktRAfwPeriode = 0;
    protected String fktRMutatieIndiv5 = "";
    /**
     * periodegroepCode has the same name as the single String key of PeriodegroepManager, and
     * StandaardFactuurDataBean has a field of the same name and type.
     */
    protected String periodegroepCode = "";
    protected String fktRKorrektiekodeDC = "";
    protected String fktRIndividueel3 = "";
    protected int timTijd = 0;
    protected String fktRMutatieIndiv3 = "";
    protected int fktRPrijsPer = 0;
    protected long fktRMutatieIndiv1 = 0;
    protected String fktRArtikelnummer = "";
    protected int fktRPeriodeTot = 0;
    protected String fktRMutatieIndiv7 = "";
    /**
     * fktRBedrag, fktRPrijs and fktRAantal are longs while fktRPrijsPer is an int; the bean does
     * not multiply them or check them against each other, so it holds no computed total.
     */
    protected long fktRBedrag = 0;
    protected long fktRPrijs = 0;
    protected String fktRIndividueel1 = "";
    protected String cMSPRSSubproject = "";
    protected long fktRAantal = 0;

    /**
     * Each getter returns its field directly, with no copy and no fallback: a String getter hands
     * back the very instance last stored, and a numeric getter hands back the stored primitive.
     */
    public String getFktRFACMutatieIndicat() {

    	return fktRFACMutatieIndicat;
    }

    public String getFktRKostendrager() {

    	return fktRKostendrager;
    }

    public int getFktRAantalDecAantal() {

    	return fktRAantalDecAantal;
    }

    public String getTermijnkode() {

    	return termijnkode;
    }

    public String getFktRRekening() {

    	return fktRRekening;
    }

    public String getFktRBoekjaarTM() {

    	return fktRBoekjaarTM;
    }

    public String getBouwsteencodeAtr() {

    	return bouwsteencodeAtr;
    }

    public String getFktRSoortRegel() {

    	return fktRSoortRegel;
    }

    /**
     * Returns the int exactly as set. A 0 means only that no setter has run or that 0 was set; the
     * bean keeps no flag to tell these two cases apart.
     */
    public int getFktRDatum() {

    	return fktRDatum;
    }

    public String getFktRBoekjaarTot() {

    	return fktRBoekjaarTot;
    }

    public String getFktRPrestatie() {

    	return fktRPrestatie;
    }

    public String getGebruiksgroepcode() {

    	return gebruiksgroepcode;
    }

    public String getFktRMutatieIndiv4() {

    	return fktRMutatieIndiv4;
    }

    public String getFktRMutatieIndiv6() {

    	return fktRMutatieIndiv6;
    }

    public String getFktRKostenplaats() {

    	return fktRKostenplaats;
    }

    public String getFktREenheid() {

    	return fktREenheid;
    }

    public String getFktRToerekeningKorting() {

    	return fktRToerekeningKorting;
    }

    public long getFktRMutatieIndiv2() {

    	return fktRMutatieIndiv2;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public int getFktRPeriodeTM() {

    	return fktRPeriodeTM;
    }

    public String getCMSPRSMedewerker() {

    	return cMSPRSMedewerker;
    }

    public String getFktRAktiviteit() {

    	return fktRAktiviteit;
    }

    public String getFktRMutatieIndiv8() {

    	return fktRMutatieIndiv8;
    }

    public String getFktRKombinatiekode() {

    	return fktRKombinatiekode;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public String getFktRStatistiekkode3() {

    	return fktRStatistiekkode3;
    }

    public String getFktRIndividueel2() {

    	return fktRIndividueel2;
    }

    public String getFktRBTWToerekeningAtr() {

    	return fktRBTWToerekeningAtr;
    }

    public int getVolgnummer() {

    	return volgnummer;
    }

    public String getCMSPRSHoofdproject() {

    	return cMSPRSHoofdproject;
    }

    public String getDebiteurnummerCDE() {

    	return debiteurnummerCDE;
    }

    public String getFktRIndividueel4() {

    	return fktRIndividueel4;
    }

    public String getFktROmschrijving2() {

    	return fktROmschrijving2;
    }

    public String getGewijzigdJN() {

    	return gewijzigdJN;
    }

    public String getFktRIndividueel5() {

    	return fktRIndividueel5;
    }

    public String getFktRAfwAdministratie() {

    	return fktRAfwAdministratie;
    }

    public String getFktRDossiernummer() {

    	return fktRDossiernummer;
    }

    public String getFktRGRekeningJN() {

    	return fktRGRekeningJN;
    }

    public String getFktRAfwBoekjaar() {

    	return fktRAfwBoekjaar;
    }

    public String getFktRPeriodeverdeling() {

    	return fktRPeriodeverdeling;
    }

    public String getFktROmschrijving1() {

    	return fktROmschrijving1;
    }

    public String getCMSPRSWerksoort() {

    	return cMSPRSWerksoort;
    }

    public int getFktRAfwPeriode() {

    	return fktRAfwPeriode;
    }

    public String getFktRMutatieIndiv5() {

    	return fktRMutatieIndiv5;
    }

    public String getPeriodegroepCode() {

    	return periodegroepCode;
    }

    public String getFktRKorrektiekodeDC() {

    	return fktRKorrektiekodeDC;
    }

    public String getFktRIndividueel3() {

    	return fktRIndividueel3;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getFktRMutatieIndiv3() {

    	return fktRMutatieIndiv3;
    }

    public int getFktRPrijsPer() {

    	return fktRPrijsPer;
    }

    public long getFktRMutatieIndiv1() {

    	return fktRMutatieIndiv1;
    }

    public String getFktRArtikelnummer() {

    	return fktRArtikelnummer;
    }

    public int getFktRPeriodeTot() {

    	return fktRPeriodeTot;
    }

    public String getFktRMutatieIndiv7() {

    	return fktRMutatieIndiv7;
    }

    /**
     * Returns the long exactly as set; because it is a primitive, an absent value can only show as
     * 0.
     */
    public long getFktRBedrag() {

    	return fktRBedrag;
    }

    public long getFktRPrijs() {

    	return fktRPrijs;
    }

    public String getFktRIndividueel1() {

    	return fktRIndividueel1;
    }

    public String getCMSPRSSubproject() {

    	return cMSPRSSubproject;
    }

    public long getFktRAantal() {

    	return fktRAantal;
    }

    /**
     * Each setter assigns its argument with no null, length or range check and has no effect on
     * other fields. Passing null here replaces the "" default, and the getter then returns null.
     */
    public void setFktRFACMutatieIndicat(String _fktRFACMutatieIndicat) {

        this.fktRFACMutatieIndicat = _fktRFACMutatieIndicat;
    }

    public void setFktRKostendrager(String _fktRKostendrager) {

        this.fktRKostendrager = _fktRKostendrager;
    }

    /**
     * Int setters take only int arguments, so a long must be cast first, and the cast drops the
     * high bits: (int) 3000000000L stores -1294967296.
     */
    public void setFktRAantalDecAantal(int _fktRAantalDecAantal) {

        this.fktRAantalDecAantal = _fktRAantalDecAantal;
    }

    public void setTermijnkode(String _termijnkode) {

        this.termijnkode = _termijnkode;
    }

    public void setFktRRekening(String _fktRRekening) {

        this.fktRRekening = _fktRRekening;
    }

    public void setFktRBoekjaarTM(String _fktRBoekjaarTM) {

        this.fktRBoekjaarTM = _fktRBoekjaarTM;
    }

    public void setBouwsteencodeAtr(String _bouwsteencodeAtr) {

        this.bouwsteencodeAtr = _bouwsteencodeAtr;
    }

    public void setFktRSoortRegel(String _fktRSoortRegel) {

        this.fktRSoortRegel = _fktRSoortRegel;
    }

    public void setFktRDatum(int _fktRDatum) {

        this.fktRDatum = _fktRDatum;
    }

    public void setFktRBoekjaarTot(String _fktRBoekjaarTot) {

        this.fktRBoekjaarTot = _fktRBoekjaarTot;
    }

    public void setFktRPrestatie(String _fktRPrestatie) {

        this.fktRPrestatie = _fktRPrestatie;
    }

    public void setGebruiksgroepcode(String _gebruiksgroepcode) {

        this.gebruiksgroepcode = _gebruiksgroepcode;
    }

    public void setFktRMutatieIndiv4(String _fktRMutatieIndiv4) {

        this.fktRMutatieIndiv4 = _fktRMutatieIndiv4;
    }

    public void setFktRMutatieIndiv6(String _fktRMutatieIndiv6) {

        this.fktRMutatieIndiv6 = _fktRMutatieIndiv6;
    }

    public void setFktRKostenplaats(String _fktRKostenplaats) {

        this.fktRKostenplaats = _fktRKostenplaats;
    }

    public void setFktREenheid(String _fktREenheid) {

        this.fktREenheid = _fktREenheid;
    }

    public void setFktRToerekeningKorting(String _fktRToerekeningKorting) {

        this.fktRToerekeningKorting = _fktRToerekeningKorting;
    }

    /**
     * Takes a long, so any int argument widens without loss; unlike fktRMutatieIndiv3 to 8, this
     * field cannot hold text.
     */
    public void setFktRMutatieIndiv2(long _fktRMutatieIndiv2) {

        this.fktRMutatieIndiv2 = _fktRMutatieIndiv2;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setFktRPeriodeTM(int _fktRPeriodeTM) {

        this.fktRPeriodeTM = _fktRPeriodeTM;
    }

    public void setCMSPRSMedewerker(String _cMSPRSMedewerker) {

        this.cMSPRSMedewerker = _cMSPRSMedewerker;
    }

    public void setFktRAktiviteit(String _fktRAktiviteit) {

        this.fktRAktiviteit = _fktRAktiviteit;
    }

    public void setFktRMutatieIndiv8(String _fktRMutatieIndiv8) {

        this.fktRMutatieIndiv8 = _fktRMutatieIndiv8;
    }

    public void setFktRKombinatiekode(String _fktRKombinatiekode) {

        this.fktRKombinatiekode = _fktRKombinatiekode;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setFktRStatistiekkode3(String _fktRStatistiekkode3) {

        this.fktRStatistiekkode3 = _fktRStatistiekkode3;
    }

    public void setFktRIndividueel2(String _fktRIndividueel2) {

        this.fktRIndividueel2 = _fktRIndividueel2;
    }

    public void setFktRBTWToerekeningAtr(String _fktRBTWToerekeningAtr) {

        this.fktRBTWToerekeningAtr = _fktRBTWToerekeningAtr;
    }

    /**
     * volgnummer is stored as given; nothing here assigns or increments it, and duplicate values
     * across beans are not detected.
     */
    public void setVolgnummer(int _volgnummer) {

        this.volgnummer = _volgnummer;
    }

    public void setCMSPRSHoofdproject(String _cMSPRSHoofdproject) {

        this.cMSPRSHoofdproject = _cMSPRSHoofdproject;
    }

    public void setDebiteurnummerCDE(String _debiteurnummerCDE) {

        this.debiteurnummerCDE = _debiteurnummerCDE;
    }

    public void setFktRIndividueel4(String _fktRIndividueel4) {

        this.fktRIndividueel4 = _fktRIndividueel4;
    }

    public void setFktROmschrijving2(String _fktROmschrijving2) {

        this.fktROmschrijving2 = _fktROmschrijving2;
    }

    public void setGewijzigdJN(String _gewijzigdJN) {

        this.gewijzigdJN = _gewijzigdJN;
    }

    public void setFktRIndividueel5(String _fktRIndividueel5) {

        this.fktRIndividueel5 = _fktRIndividueel5;
    }

    public void setFktRAfwAdministratie(String _fktRAfwAdministratie) {

        this.fktRAfwAdministratie = _fktRAfwAdministratie;
    }

    public void setFktRDossiernummer(String _fktRDossiernummer) {

        this.fktRDossiernummer = _fktRDossiernummer;
    }

    public void setFktRGRekeningJN(String _fktRGRekeningJN) {

        this.fktRGRekeningJN = _fktRGRekeningJN;
    }

    public void setFktRAfwBoekjaar(String _fktRAfwBoekjaar) {

        this.fktRAfwBoekjaar = _fktRAfwBoekjaar;
    }

    public void setFktRPeriodeverdeling(String _fktRPeriodeverdeling) {

        this.fktRPeriodeverdeling = _fktRPeriodeverdeling;
    }

    public void setFktROmschrijving1(String _fktROmschrijving1) {

        this.fktROmschrijving1 = _fktROmschrijving1;
    }

    public void setCMSPRSWerksoort(String _cMSPRSWerksoort) {

        this.cMSPRSWerksoort = _cMSPRSWerksoort;
    }

    public void setFktRAfwPeriode(int _fktRAfwPeriode) {

        this.fktRAfwPeriode = _fktRAfwPeriode;
    }

    public void setFktRMutatieIndiv5(String _fktRMutatieIndiv5) {

        this.fktRMutatieIndiv5 = _fktRMutatieIndiv5;
    }

    /**
     * Stored as given, with no check against existing Periodegroep records; the bean does not
     * consult PeriodegroepManager.
     */
    public void setPeriodegroepCode(String _periodegroepCode) {

        this.periodegroepCode = _periodegroepCode;
    }

    public void setFktRKorrektiekodeDC(String _fktRKorrektiekodeDC) {

        this.fktRKorrektiekodeDC = _fktRKorrektiekodeDC;
    }

    public void setFktRIndividueel3(String _fktRIndividueel3) {

        this.fktRIndividueel3 = _fktRIndividueel3;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setFktRMutatieIndiv3(String _fktRMutatieIndiv3) {

        this.fktRMutatieIndiv3 = _fktRMutatieIndiv3;
    }

    public void setFktRPrijsPer(int _fktRPrijsPer) {

        this.fktRPrijsPer = _fktRPrijsPer;
    }

    public void setFktRMutatieIndiv1(long _fktRMutatieIndiv1) {

        this.fktRMutatieIndiv1 = _fktRMutatieIndiv1;
    }

    public void setFktRArtikelnummer(String _fktRArtikelnummer) {

        this.fktRArtikelnummer = _fktRArtikelnummer;
    }

    public void setFktRPeriodeTot(int _fktRPeriodeTot) {

        this.fktRPeriodeTot = _fktRPeriodeTot;
    }

    public void setFktRMutatieIndiv7(String _fktRMutatieIndiv7) {

        this.fktRMutatieIndiv7 = _fktRMutatieIndiv7;
    }

    /**
     * Stores the long as given; negative values are accepted, since the setter does no sign or
     * range check.
     */
    public void setFktRBedrag(long _fktRBedrag) {

        this.fktRBedrag = _fktRBedrag;
    }

    public void setFktRPrijs(long _fktRPrijs) {

        this.fktRPrijs = _fktRPrijs;
    }

    public void setFktRIndividueel1(String _fktRIndividueel1) {

        this.fktRIndividueel1 = _fktRIndividueel1;
    }

    public void setCMSPRSSubproject(String _cMSPRSSubproject) {

        this.cMSPRSSubproject = _cMSPRSSubproject;
    }

    /**
     * Like all the others, the last setter returns void, so calls cannot be chained and each must
     * be a separate statement.
     */
    public void setFktRAantal(long _fktRAantal) {

        this.fktRAantal = _fktRAantal;
    }

}
