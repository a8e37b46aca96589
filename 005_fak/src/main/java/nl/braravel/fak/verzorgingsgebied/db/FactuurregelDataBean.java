/*
 * Carries the values that FactuurregelManager.create and add accept for a Factuurregel, as plain
 * mutable fields with one getter and one setter each. Every String starts as "", every int and
 * long as 0, and both BigDecimal fields as 0.00 with scale 2, so a fresh bean returns no null
 * until a setter stores one. Getters and setters only read and assign; nothing checks ranges,
 * lengths, scale or null. The fields fktConceptNummer, fktRNummer and fktRSubnummer have the same
 * names and types as FactuurregelPK and the three-argument FactuurregelManager.create, so a key
 * can be copied from a filled bean field by field.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implementing Serializable lets a filled bean be written with Java object serialization; that
 * keeps working only while every field type stays serializable, which holds for the String,
 * primitive and BigDecimal fields used here.
 */
public class FactuurregelDataBean implements Serializable {

    /**
     * Like every String field below, this starts as the empty string, not null, so a caller can
     * call methods such as length() or equals() on a fresh bean's value without a null guard.
     */
    protected String fktRPeriodeverdeling = "";
    protected String fktRKostenplaats = "";
    protected String bouwsteencode = "";
    protected String fktRMutatieIndiv3 = "";
    protected String fktRAktiviteit = "";
    protected String fktROmschrijving2 = "";
    protected String fktRIndividueel1 = "";
    /**
     * int fields such as this one start at 0, so the bean cannot tell a value that was never set
     * from one deliberately set to 0; a caller needing that distinction has to track it
     * separately.
     */
    protected int fktRAfwPeriode = 0;
    /**
     * Declared long, so values above the int limit of 2,147,483,647 fit here; its default is 0L.
     */
    protected long fktRBerekendBedrag = 0;
    /**
     * An int independent of the long fields; the bean does not use it to scale or convert any
     * other value.
     */
    protected int fktRAantalDecAantal = 0;
    protected String fktRIndividueel3 = "";
    protected String fktRBoekjaarTM = "";
    protected String fktRDossiernummer = "";
    /**
     * Stored as a long, so each value is an exact whole number with no floating-point rounding.
     */
    protected long fktRPrijs = 0;
    protected String fktRStatusGecumuleerd = "";
    protected String fktRArtikelnummer = "";
    protected String fktRStatus = "";
    protected String fktRKorrektiekodeDC = "";
    /**
     * One of the three key parts: an int here and in FactuurregelPK, while the other two parts are
     * Strings, so all three values copy across to the PK setters without conversion.
     */
    protected int fktRSubnummer = 0;
    protected String cMSPRSMedewerker = "";
    protected String fktRRekening = "";
    protected long fktRMutatieIndiv1 = 0;
    protected int fktRPeriodeTot = 0;
    protected String cMSPRSSubproject = "";
    protected String fktRStatistiekkode3 = "";
    protected String fktRAfwBoekjaar = "";
    protected String fktRIndividueel4 = "";
    protected String fktROmschrijving1 = "";
    protected String fktRStatusTermijnregel = "";
    protected String cMSPRSWerksoort = "";
    /**
     * Key part shared with FactuurregelPK and with the single String key of FactuurManager; the
     * bean itself does not check that it is non-empty.
     */
    protected String fktConceptNummer = "";
    protected String fktREenheid = "";
    protected String fktRMutatieIndiv6 = "";
    protected String fktRFaktAfgedruktJN = "";
    protected String fktRMutatieIndiv7 = "";
    protected String fktRIndividueel2 = "";
    protected String fktRToerekeningKorting = "";
    protected long fktRBedrag = 0;
    protected String fktRFoutcode = "";
    protected long fktRMutatieIndiv2 = 0;
    protected String fktRPrestatie = "";
    protected int fktRHernummeringsHulp = 0;
    protected String fktRKostendrager = "";
    protected String fktRMutatieIndiv4 = "";
    protected String fktRAfwAdministratie = "";
    protected String fktRBoekjaarTot = "";
    protected String fktRIndividueel5 = "";
    protected String fktRMutatieIndiv5 = "";
    protected int fktRPrijsPer = 0;
    /**
     * Held as an int rather than a date type, defaulting to 0.
     */
    protected int fktRDatum = 0;
    protected String termijnkode = "";
    protected String fktRSoortRegel = "";
    protected String fktRReserveStatus2 = "";
    protected String cMSPRSHoofdproject = "";
    protected String fktROmschrijvingKoppel = "";
    /**
     * A String, not a boolean: any text can be stored, and the default "" is just an empty value,
     * not one of the values a caller may test for.
     */
    protected String fktRTekstregelJN = "";
    protected String fktRBTWToerekeningAtr = "";
    protected String fktRGRekeningJN = "";
    protected long fktRBtwBedrag = 0;
    protected String fktRGewijzigdJN = "";
    protected int fktRPeriodeTM = 0;
    protected String fktRKombinatiekode = "";
    protected String fktRFACMutatieIndicat = "";
    /**
     * new BigDecimal("0.00") already has scale 2, so setScale(2, ROUND_HALF_EVEN) changes nothing
     * and no rounding occurs; the default is 0.00, not 0. The rounding mode would matter only for
     * more digits: "0.125" would become 0.12, since half-even rounds the tie to the even digit 2.
     */
    protected BigDecimal fktRKortingspercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    /**
     * Second key part, a String both here and in FactuurregelPK; its default "" differs from the
     * PK's default of null.
     */
    protected String fktRNummer = "";
    /**
     * Held as a long with default 0; fktRAantalDecAantal is a separate int, and nothing in the
     * bean links the two.
     */
    protected long fktRAantal = 0;
    protected String fktRMutatieIndiv8 = "";
    /**
     * Gets its own 0.00 instance with scale 2, built the same way as fktRKortingspercentage, so
     * the same default rules apply.
     */
    protected BigDecimal fktRBTWPercentage = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String fktROmschrijvingLang = "";

    /**
     * Getters return the field directly with no copy or default substitution, so a null stored
     * earlier comes back as null.
     */
    public String getFktRPeriodeverdeling() {

    	return fktRPeriodeverdeling;
    }

    public String getFktRKostenplaats() {

    	return fktRKostenplaats;
    }

    public String getBouwsteencode() {

    	return bouwsteencode;
    }

    public String getFktRMutatieIndiv3() {

    	return fktRMutatieIndiv3;
    }

    public String getFktRAktiviteit() {

    	return fktRAktiviteit;
    }

    public String getFktROmschrijving2() {

    	return fktROmschrijving2;
    }

    public String getFktRIndividueel1() {

    	return fktRIndividueel1;
    }

    public int getFktRAfwPeriode() {

    	return fktRAfwPeriode;
    }

    /**
     * Returns only what a setter last stored, or 0; the bean computes nothing itself.
     */
    public long getFktRBerekendBedrag() {

    	return fktRBerekendBedrag;
    }

    public int getFktRAantalDecAantal() {

    	return fktRAantalDecAantal;
    }

    public String getFktRIndividueel3() {

    	return fktRIndividueel3;
    }

    public String getFktRBoekjaarTM() {

    	return fktRBoekjaarTM;
    }

    public String getFktRDossiernummer() {

    	return fktRDossiernummer;
    }

    public long getFktRPrijs() {

    	return fktRPrijs;
    }

    public String getFktRStatusGecumuleerd() {

    	return fktRStatusGecumuleerd;
    }

    public String getFktRArtikelnummer() {

    	return fktRArtikelnummer;
    }

    public String getFktRStatus() {

    	return fktRStatus;
    }

    public String getFktRKorrektiekodeDC() {

    	return fktRKorrektiekodeDC;
    }

    public int getFktRSubnummer() {

    	// Returns 0 on a fresh bean, the same as FactuurregelPK's default for this key part.
    	return fktRSubnummer;
    }

    public String getCMSPRSMedewerker() {

    	return cMSPRSMedewerker;
    }

    public String getFktRRekening() {

    	return fktRRekening;
    }

    public long getFktRMutatieIndiv1() {

    	return fktRMutatieIndiv1;
    }

    public int getFktRPeriodeTot() {

    	return fktRPeriodeTot;
    }

    public String getCMSPRSSubproject() {

    	return cMSPRSSubproject;
    }

    public String getFktRStatistiekkode3() {

    	return fktRStatistiekkode3;
    }

    public String getFktRAfwBoekjaar() {

    	return fktRAfwBoekjaar;
    }

    public String getFktRIndividueel4() {

    	return fktRIndividueel4;
    }

    public String getFktROmschrijving1() {

    	return fktROmschrijving1;
    }

    public String getFktRStatusTermijnregel() {

    	return fktRStatusTermijnregel;
    }

    public String getCMSPRSWerksoort() {

    	return cMSPRSWerksoort;
    }

    /**
     * Returns "" on a fresh bean, so a FactuurregelPK filled from an untouched bean gets an empty
     * first key part.
     */
    public String getFktConceptNummer() {

    	return fktConceptNummer;
    }

    public String getFktREenheid() {

    	return fktREenheid;
    }

    public String getFktRMutatieIndiv6() {

    	return fktRMutatieIndiv6;
    }

    public String getFktRFaktAfgedruktJN() {

    	return fktRFaktAfgedruktJN;
    }

    public String getFktRMutatieIndiv7() {

    	return fktRMutatieIndiv7;
    }

    public String getFktRIndividueel2() {

    	return fktRIndividueel2;
    }

    public String getFktRToerekeningKorting() {

    	return fktRToerekeningKorting;
    }

    public long getFktRBedrag() {

    	return fktRBedrag;
    }

    public String getFktRFoutcode() {

    	return fktRFoutcode;
    }

    public long getFktRMutatieIndiv2() {

    	return fktRMutatieIndiv2;
    }

    public String getFktRPrestatie() {

    	return fktRPrestatie;
    }

    public int getFktRHernummeringsHulp() {

    	return fktRHernummeringsHulp;
    }

    public String getFktRKostendrager() {

    	return fktRKostendrager;
    }

    public String getFktRMutatieIndiv4() {

    	return fktRMutatieIndiv4;
    }

    public String getFktRAfwAdministratie() {

    	return fktRAfwAdministratie;
    }

    public String getFktRBoekjaarTot() {

    	return fktRBoekjaarTot;
    }

    public String getFktRIndividueel5() {

    	return fktRIndividueel5;
    }

    public String getFktRMutatieIndiv5() {

    	return fktRMutatieIndiv5;
    }

    public int getFktRPrijsPer() {

    	return fktRPrijsPer;
    }

    public int getFktRDatum() {

    	return fktRDatum;
    }

    public String getTermijnkode() {

    	return termijnkode;
    }

    public String getFktRSoortRegel() {

    	return fktRSoortRegel;
    }

    public String getFktRReserveStatus2() {

    	return fktRReserveStatus2;
    }

    public String getCMSPRSHoofdproject() {

    	return cMSPRSHoofdproject;
    }

    public String getFktROmschrijvingKoppel() {

    	return fktROmschrijvingKoppel;
    }

    public String getFktRTekstregelJN() {

    	return fktRTekstregelJN;
    }

    public String getFktRBTWToerekeningAtr() {

    	return fktRBTWToerekeningAtr;
    }

    public String getFktRGRekeningJN() {

    	return fktRGRekeningJN;
    }

    public long getFktRBtwBedrag() {

    	return fktRBtwBedrag;
    }

    public String getFktRGewijzigdJN() {

    	return fktRGewijzigdJN;
    }

    public int getFktRPeriodeTM() {

    	return fktRPeriodeTM;
    }

    public String getFktRKombinatiekode() {

    	return fktRKombinatiekode;
    }

    public String getFktRFACMutatieIndicat() {

    	return fktRFACMutatieIndicat;
    }

    /**
     * Returns the stored reference itself; BigDecimal is immutable, so a caller cannot alter the
     * bean's value through it, but a null stored by the setter comes back as null.
     */
    public BigDecimal getFktRKortingspercentage() {

    	return fktRKortingspercentage;
    }

    public String getFktRNummer() {

    	// Returns "" on a fresh bean, where a fresh FactuurregelPK would return null.
    	return fktRNummer;
    }

    public long getFktRAantal() {

    	return fktRAantal;
    }

    public String getFktRMutatieIndiv8() {

    	return fktRMutatieIndiv8;
    }

    public BigDecimal getFktRBTWPercentage() {

    	// Behaves like getFktRKortingspercentage: it returns the stored reference, which is null
    	// if a setter stored null.
    	return fktRBTWPercentage;
    }

    public String getFktROmschrijvingLang() {

    	return fktROmschrijvingLang;
    }

    /**
     * Like every setter here, stores the argument as given with no check, so passing null replaces
     * the "" default and later getter calls return null.
     */
    public void setFktRPeriodeverdeling(String _fktRPeriodeverdeling) {

        this.fktRPeriodeverdeling = _fktRPeriodeverdeling;
    }

    public void setFktRKostenplaats(String _fktRKostenplaats) {

        this.fktRKostenplaats = _fktRKostenplaats;
    }

    public void setBouwsteencode(String _bouwsteencode) {

        this.bouwsteencode = _bouwsteencode;
    }

    public void setFktRMutatieIndiv3(String _fktRMutatieIndiv3) {

        this.fktRMutatieIndiv3 = _fktRMutatieIndiv3;
    }

    public void setFktRAktiviteit(String _fktRAktiviteit) {

        this.fktRAktiviteit = _fktRAktiviteit;
    }

    public void setFktROmschrijving2(String _fktROmschrijving2) {

        this.fktROmschrijving2 = _fktROmschrijving2;
    }

    public void setFktRIndividueel1(String _fktRIndividueel1) {

        this.fktRIndividueel1 = _fktRIndividueel1;
    }

    public void setFktRAfwPeriode(int _fktRAfwPeriode) {

        this.fktRAfwPeriode = _fktRAfwPeriode;
    }

    /**
     * Accepts any long, including negatives; nothing keeps it consistent with the other long
     * fields of this bean.
     */
    public void setFktRBerekendBedrag(long _fktRBerekendBedrag) {

        this.fktRBerekendBedrag = _fktRBerekendBedrag;
    }

    public void setFktRAantalDecAantal(int _fktRAantalDecAantal) {

        this.fktRAantalDecAantal = _fktRAantalDecAantal;
    }

    public void setFktRIndividueel3(String _fktRIndividueel3) {

        this.fktRIndividueel3 = _fktRIndividueel3;
    }

    public void setFktRBoekjaarTM(String _fktRBoekjaarTM) {

        this.fktRBoekjaarTM = _fktRBoekjaarTM;
    }

    public void setFktRDossiernummer(String _fktRDossiernummer) {

        this.fktRDossiernummer = _fktRDossiernummer;
    }

    public void setFktRPrijs(long _fktRPrijs) {

        this.fktRPrijs = _fktRPrijs;
    }

    public void setFktRStatusGecumuleerd(String _fktRStatusGecumuleerd) {

        this.fktRStatusGecumuleerd = _fktRStatusGecumuleerd;
    }

    public void setFktRArtikelnummer(String _fktRArtikelnummer) {

        this.fktRArtikelnummer = _fktRArtikelnummer;
    }

    public void setFktRStatus(String _fktRStatus) {

        this.fktRStatus = _fktRStatus;
    }

    public void setFktRKorrektiekodeDC(String _fktRKorrektiekodeDC) {

        this.fktRKorrektiekodeDC = _fktRKorrektiekodeDC;
    }

    /**
     * Accepts any int, 0 and negatives included; no range check is made on this key part.
     */
    public void setFktRSubnummer(int _fktRSubnummer) {

        this.fktRSubnummer = _fktRSubnummer;
    }

    public void setCMSPRSMedewerker(String _cMSPRSMedewerker) {

        this.cMSPRSMedewerker = _cMSPRSMedewerker;
    }

    public void setFktRRekening(String _fktRRekening) {

        this.fktRRekening = _fktRRekening;
    }

    public void setFktRMutatieIndiv1(long _fktRMutatieIndiv1) {

        this.fktRMutatieIndiv1 = _fktRMutatieIndiv1;
    }

    public void setFktRPeriodeTot(int _fktRPeriodeTot) {

        this.fktRPeriodeTot = _fktRPeriodeTot;
    }

    public void setCMSPRSSubproject(String _cMSPRSSubproject) {

        this.cMSPRSSubproject = _cMSPRSSubproject;
    }

    public void setFktRStatistiekkode3(String _fktRStatistiekkode3) {

        this.fktRStatistiekkode3 = _fktRStatistiekkode3;
    }

    public void setFktRAfwBoekjaar(String _fktRAfwBoekjaar) {

        this.fktRAfwBoekjaar = _fktRAfwBoekjaar;
    }

    public void setFktRIndividueel4(String _fktRIndividueel4) {

        this.fktRIndividueel4 = _fktRIndividueel4;
    }

    public void setFktROmschrijving1(String _fktROmschrijving1) {

        this.fktROmschrijving1 = _fktROmschrijving1;
    }

    public void setFktRStatusTermijnregel(String _fktRStatusTermijnregel) {

        this.fktRStatusTermijnregel = _fktRStatusTermijnregel;
    }

    public void setCMSPRSWerksoort(String _cMSPRSWerksoort) {

        this.cMSPRSWerksoort = _cMSPRSWerksoort;
    }

    /**
     * Changing this after a key has been copied into a FactuurregelPK does not update that PK,
     * because the two objects hold separate fields.
     */
    public void setFktConceptNummer(String _fktConceptNummer) {

        this.fktConceptNummer = _fktConceptNummer;
    }

    public void setFktREenheid(String _fktREenheid) {

        this.fktREenheid = _fktREenheid;
    }

    public void setFktRMutatieIndiv6(String _fktRMutatieIndiv6) {

        this.fktRMutatieIndiv6 = _fktRMutatieIndiv6;
    }

    public void setFktRFaktAfgedruktJN(String _fktRFaktAfgedruktJN) {

        this.fktRFaktAfgedruktJN = _fktRFaktAfgedruktJN;
    }

    public void setFktRMutatieIndiv7(String _fktRMutatieIndiv7) {

        this.fktRMutatieIndiv7 = _fktRMutatieIndiv7;
    }

    public void setFktRIndividueel2(String _fktRIndividueel2) {

        this.fktRIndividueel2 = _fktRIndividueel2;
    }

    public void setFktRToerekeningKorting(String _fktRToerekeningKorting) {

        this.fktRToerekeningKorting = _fktRToerekeningKorting;
    }

    public void setFktRBedrag(long _fktRBedrag) {

        this.fktRBedrag = _fktRBedrag;
    }

    public void setFktRFoutcode(String _fktRFoutcode) {

        this.fktRFoutcode = _fktRFoutcode;
    }

    public void setFktRMutatieIndiv2(long _fktRMutatieIndiv2) {

        this.fktRMutatieIndiv2 = _fktRMutatieIndiv2;
    }

    public void setFktRPrestatie(String _fktRPrestatie) {

        this.fktRPrestatie = _fktRPrestatie;
    }

    public void setFktRHernummeringsHulp(int _fktRHernummeringsHulp) {

        this.fktRHernummeringsHulp = _fktRHernummeringsHulp;
    }

    public void setFktRKostendrager(String _fktRKostendrager) {

        this.fktRKostendrager = _fktRKostendrager;
    }

    public void setFktRMutatieIndiv4(String _fktRMutatieIndiv4) {

        this.fktRMutatieIndiv4 = _fktRMutatieIndiv4;
    }

    public void setFktRAfwAdministratie(String _fktRAfwAdministratie) {

        this.fktRAfwAdministratie = _fktRAfwAdministratie;
    }

    public void setFktRBoekjaarTot(String _fktRBoekjaarTot) {

        this.fktRBoekjaarTot = _fktRBoekjaarTot;
    }

    public void setFktRIndividueel5(String _fktRIndividueel5) {

        this.fktRIndividueel5 = _fktRIndividueel5;
    }

    public void setFktRMutatieIndiv5(String _fktRMutatieIndiv5) {

        this.fktRMutatieIndiv5 = _fktRMutatieIndiv5;
    }

    public void setFktRPrijsPer(int _fktRPrijsPer) {

        this.fktRPrijsPer = _fktRPrijsPer;
    }

    /**
     * Stored as a plain int; the bean applies no date format or validity check to it.
     */
    public void setFktRDatum(int _fktRDatum) {

        this.fktRDatum = _fktRDatum;
    }

    public void setTermijnkode(String _termijnkode) {

        this.termijnkode = _termijnkode;
    }

    public void setFktRSoortRegel(String _fktRSoortRegel) {

        this.fktRSoortRegel = _fktRSoortRegel;
    }

    public void setFktRReserveStatus2(String _fktRReserveStatus2) {

        this.fktRReserveStatus2 = _fktRReserveStatus2;
    }

    public void setCMSPRSHoofdproject(String _cMSPRSHoofdproject) {

        this.cMSPRSHoofdproject = _cMSPRSHoofdproject;
    }

    public void setFktROmschrijvingKoppel(String _fktROmschrijvingKoppel) {

        this.fktROmschrijvingKoppel = _fktROmschrijvingKoppel;
    }

    public void setFktRTekstregelJN(String _fktRTekstregelJN) {

        this.fktRTekstregelJN = _fktRTekstregelJN;
    }

    public void setFktRBTWToerekeningAtr(String _fktRBTWToerekeningAtr) {

        this.fktRBTWToerekeningAtr = _fktRBTWToerekeningAtr;
    }

    public void setFktRGRekeningJN(String _fktRGRekeningJN) {

        this.fktRGRekeningJN = _fktRGRekeningJN;
    }

    public void setFktRBtwBedrag(long _fktRBtwBedrag) {

        this.fktRBtwBedrag = _fktRBtwBedrag;
    }

    public void setFktRGewijzigdJN(String _fktRGewijzigdJN) {

        this.fktRGewijzigdJN = _fktRGewijzigdJN;
    }

    public void setFktRPeriodeTM(int _fktRPeriodeTM) {

        this.fktRPeriodeTM = _fktRPeriodeTM;
    }

    public void setFktRKombinatiekode(String _fktRKombinatiekode) {

        this.fktRKombinatiekode = _fktRKombinatiekode;
    }

    public void setFktRFACMutatieIndicat(String _fktRFACMutatieIndicat) {

        this.fktRFACMutatieIndicat = _fktRFACMutatieIndicat;
    }

    /**
     * The scale is not re-applied here: storing new BigDecimal("5.125") keeps scale 3, and storing
     * 5.1 keeps scale 1, which BigDecimal.equals treats as different from 5.10 while compareTo
     * treats the two as equal.
     */
    public void setFktRKortingspercentage(BigDecimal _fktRKortingspercentage) {

        this.fktRKortingspercentage = _fktRKortingspercentage;
    }

    /**
     * Stores the second key part as given; both "" and null are accepted.
     */
    public void setFktRNummer(String _fktRNummer) {

        this.fktRNummer = _fktRNummer;
    }

    public void setFktRAantal(long _fktRAantal) {

        this.fktRAantal = _fktRAantal;
    }

    public void setFktRMutatieIndiv8(String _fktRMutatieIndiv8) {

        this.fktRMutatieIndiv8 = _fktRMutatieIndiv8;
    }

    /**
     * Works like setFktRKortingspercentage: there is no rescaling, and null is accepted.
     */
    public void setFktRBTWPercentage(BigDecimal _fktRBTWPercentage) {

        this.fktRBTWPercentage = _fktRBTWPercentage;
    }

    public void setFktROmschrijvingLang(String _fktROmschrijvingLang) {

        this.fktROmschrijvingLang = _fktROmschrijvingLang;
    }

}
