/*
 * Carries one record's values as plain mutable fields, each with a getter and setter and no logic
 * between them. Text fields start as the empty string, whole-number fields as 0 (int or long), and
 * the three BigDecimal fields as zero with scale 2. Setters store whatever they receive without
 * validation, trimming or rescaling, so the bean holds exactly what the caller last set. No setter
 * reads or changes another field, so they can be called in any order. The class is Serializable,
 * so every field takes part in Java serialization of an instance.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java derives the stream version from the class shape;
 * adding, removing or retyping a field makes instances serialized before the change fail to
 * deserialize into the new class.
 */
public class FactuurDataBean implements Serializable {

    /**
     * Held as long, and its setter takes long, so values above Integer.MAX_VALUE (2147483647) fit
     * here but would not fit int fields such as fktFaktuurnummer.
     */
    protected long fktBedragGRekeningInt = 0;
    /**
     * Starts as 0.00: the string already has two decimals, so setScale(2, ROUND_HALF_EVEN) keeps
     * scale 2 and no rounding takes place. The rounding mode only matters for this initializer;
     * values passed to setFktFaktPerc2GRek keep whatever scale they carry.
     */
    protected BigDecimal fktFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    /**
     * String fields start as "" rather than null, so a fresh bean returns empty strings from its
     * getters; a setter called with null replaces that, and the matching getter then returns null.
     */
    protected String fktKombinatiekode = "";
    protected String fktReserveStatus = "";
    protected String periodegroepCode = "";
    protected String cMSPRSHoofdproject = "";
    protected long fktFinMutBedrag = 0;
    protected String fktBTWSoort = "";
    protected String fktValuta = "";
    /**
     * int, so setFktFaktuurnummer accepts only values from -2147483648 to 2147483647; a caller
     * holding a larger long must narrow it before the call.
     */
    protected int fktFaktuurnummer = 0;
    protected String fktRekening = "";
    protected int fktKrediettermijn = 0;
    protected String fktBlokkeringskode = "";
    /**
     * fktBoekjaar is a String here while FISBTWDataBean keeps fISBoekjaar as int, so code moving a
     * value between the two beans must convert, for example Integer.parseInt("42") gives 42 and
     * non-numeric text throws NumberFormatException.
     */
    protected String fktBoekjaar = "";
    protected String fktAccRouteCode = "";
    protected long fktBedragGRekening = 0;
    protected long fktBedrag = 0;
    protected String fktBankkodeGRekening = "";
    protected String fktConceptNummer = "";
    protected String fktKorrektiekodeDC = "";
    protected String fktVerzendcode = "";
    protected String fktFaktConcptAfgedrukt = "";
    protected String fktReferentieOmschr = "";
    protected String fktVerzamelenJN = "";
    protected String fktTermijnfaktuurJN = "";
    protected int fktAfwGRekRelBGVN = 0;
    protected String fktElFactAfdrukken = "";
    protected String standaardSluittxtCode = "";
    /**
     * Stored as int, so text such as "0012" parsed before the call arrives as 12 and the getter
     * returns 12; any leading zeros are not kept by this field.
     */
    protected int fktBurgerservicenr = 0;
    protected String fktBankkode = "";
    protected int fktAantalBTWRegels = 0;
    protected String fktVerzamelfaktuurJN = "";
    protected String cMSPRSSubproject = "";
    protected long fktGoederenBedrag = 0;
    protected String fktToerBetalingskort = "";
    /**
     * fktDatum, fktVervalDatum, fktKoersdatum, timDatum and timTijd are plain ints that default to
     * 0; no format or range is enforced, so an unset field cannot be told apart from one set to 0.
     */
    protected int fktDatum = 0;
    protected String fktExternFactuurnummer = "";
    protected String fktBedragInclBTWJN = "";
    protected int fktVervalDatum = 0;
    protected String cMSPRSWerksoort = "";
    protected String fktDebiteurnummer = "";
    protected String fktHistorieBewarenJN = "";
    protected String fktBlokkeerAanmaning = "";
    protected int fktAfwRelBGVolgnr = 0;
    protected String fktCodeAfdrukken = "";
    protected int fktKoersdatum = 0;
    protected String fktHerkomst = "";
    protected int fktPeriode = 0;
    protected String fktFoutcode = "";
    protected String cMSPRSMedewerker = "";
    protected String fktGeselekteerdVRun = "";
    /**
     * Same zero-with-scale-2 default as fktFaktPerc2GRek. BigDecimal.equals compares scale, so a
     * caller that sets new BigDecimal("0") holds a value that is not equal() to the default 0.00,
     * although compareTo reports 0 for the pair.
     */
    protected BigDecimal fktBetalingskortPerct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String fktKostenplaats = "";
    protected String fktStatusFactuur = "";
    protected String fktPrestatie = "";
    protected String fktKostendrager = "";
    protected String fktFaktuurWijzigbaar = "";
    /**
     * The bean does not derive this from fktBedrag, fktGoederenBedrag or any other field; the
     * setter stores whatever total the caller supplies.
     */
    protected long fktTotaalFaktuurBedrag = 0;
    protected int fktHoogsteFaktuurregel = 0;
    protected String fktVerzendomschrijving = "";
    protected String fktPostcode = "";
    protected String fktBlokkeerAutoBet = "";
    protected String fktStatistiekkode3 = "";
    protected String fktStamkode = "";
    protected String fktAktiviteit = "";
    protected String fktFactuurcode = "";
    /**
     * Third BigDecimal field with the same default. BigDecimal is immutable, so handing the stored
     * reference out through the getter cannot let a caller change the value; only
     * setFktPercentageGRekening replaces it.
     */
    protected BigDecimal fktPercentageGRekening = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String fktToerekeningFaktKort = "";
    /**
     * timWerkstation, timGebruiker, timDatum and timTijd are filled only through their setters
     * like every other field; nothing in the bean sets them by itself when another field changes.
     */
    protected String timWerkstation = "";
    protected String fktIndicatieBijlage = "";
    protected int timDatum = 0;
    protected String fktRedeCrediteren = "";
    protected String timGebruiker = "";
    protected String fktMethodeVerstuurd = "";
    protected int timTijd = 0;
    protected int fktBankVolgnrIncasso = 0;
    protected String fktPreNotificatie = "";
    protected String fktMandaatID = "";
    protected String fktStatusAccorderen = "";
    protected String fktHuidigeLocatie = "";
    /**
     * Fields are protected, so subclasses and other classes in
     * nl.braravel.fak.verzorgingsgebied.db can read and write them directly, bypassing the
     * setters.
     */
    protected String fktGebruiksgroepcode = "";

    /**
     * Getters return the field as it is, with no copying or defaulting; for String fields that
     * means "" until set, or null if a setter stored null.
     */
    public long getFktBedragGRekeningInt() {

    	return fktBedragGRekeningInt;
    }

    /**
     * Returns the same BigDecimal instance the field holds, at whatever scale was last set, which
     * is 2 for the default.
     */
    public BigDecimal getFktFaktPerc2GRek() {

    	return fktFaktPerc2GRek;
    }

    public String getFktKombinatiekode() {

    	return fktKombinatiekode;
    }

    public String getFktReserveStatus() {

    	return fktReserveStatus;
    }

    public String getPeriodegroepCode() {

    	return periodegroepCode;
    }

    public String getCMSPRSHoofdproject() {

    	return cMSPRSHoofdproject;
    }

    public long getFktFinMutBedrag() {

    	return fktFinMutBedrag;
    }

    public String getFktBTWSoort() {

    	return fktBTWSoort;
    }

    public String getFktValuta() {

    	return fktValuta;
    }

    public int getFktFaktuurnummer() {

    	return fktFaktuurnummer;
    }

    public String getFktRekening() {

    	return fktRekening;
    }

    public int getFktKrediettermijn() {

    	return fktKrediettermijn;
    }

    public String getFktBlokkeringskode() {

    	return fktBlokkeringskode;
    }

    /**
     * Returns the text as stored; nothing checks that it is numeric or that it agrees with any int
     * year-like field elsewhere.
     */
    public String getFktBoekjaar() {

    	return fktBoekjaar;
    }

    public String getFktAccRouteCode() {

    	return fktAccRouteCode;
    }

    public long getFktBedragGRekening() {

    	return fktBedragGRekening;
    }

    public long getFktBedrag() {

    	return fktBedrag;
    }

    public String getFktBankkodeGRekening() {

    	return fktBankkodeGRekening;
    }

    public String getFktConceptNummer() {

    	return fktConceptNummer;
    }

    public String getFktKorrektiekodeDC() {

    	return fktKorrektiekodeDC;
    }

    public String getFktVerzendcode() {

    	return fktVerzendcode;
    }

    public String getFktFaktConcptAfgedrukt() {

    	return fktFaktConcptAfgedrukt;
    }

    public String getFktReferentieOmschr() {

    	return fktReferentieOmschr;
    }

    public String getFktVerzamelenJN() {

    	return fktVerzamelenJN;
    }

    public String getFktTermijnfaktuurJN() {

    	return fktTermijnfaktuurJN;
    }

    public int getFktAfwGRekRelBGVN() {

    	return fktAfwGRekRelBGVN;
    }

    public String getFktElFactAfdrukken() {

    	return fktElFactAfdrukken;
    }

    public String getStandaardSluittxtCode() {

    	return standaardSluittxtCode;
    }

    /**
     * Returns the int as stored, so a caller that formats it as text gets no padding, for example
     * 12 becomes "12".
     */
    public int getFktBurgerservicenr() {

    	return fktBurgerservicenr;
    }

    public String getFktBankkode() {

    	return fktBankkode;
    }

    public int getFktAantalBTWRegels() {

    	return fktAantalBTWRegels;
    }

    public String getFktVerzamelfaktuurJN() {

    	return fktVerzamelfaktuurJN;
    }

    public String getCMSPRSSubproject() {

    	return cMSPRSSubproject;
    }

    public long getFktGoederenBedrag() {

    	return fktGoederenBedrag;
    }

    public String getFktToerBetalingskort() {

    	return fktToerBetalingskort;
    }

    /**
     * Returns the raw int; any reading of it as a calendar value is left to the caller, as this
     * class applies no conversion.
     */
    public int getFktDatum() {

    	return fktDatum;
    }

    public String getFktExternFactuurnummer() {

    	return fktExternFactuurnummer;
    }

    public String getFktBedragInclBTWJN() {

    	return fktBedragInclBTWJN;
    }

    public int getFktVervalDatum() {

    	return fktVervalDatum;
    }

    public String getCMSPRSWerksoort() {

    	return cMSPRSWerksoort;
    }

    public String getFktDebiteurnummer() {

    	return fktDebiteurnummer;
    }

    public String getFktHistorieBewarenJN() {

    	return fktHistorieBewarenJN;
    }

    public String getFktBlokkeerAanmaning() {

    	return fktBlokkeerAanmaning;
    }

    public int getFktAfwRelBGVolgnr() {

    	return fktAfwRelBGVolgnr;
    }

    public String getFktCodeAfdrukken() {

    	return fktCodeAfdrukken;
    }

    public int getFktKoersdatum() {

    	return fktKoersdatum;
    }

    public String getFktHerkomst() {

    	return fktHerkomst;
    }

    public int getFktPeriode() {

    	return fktPeriode;
    }

    public String getFktFoutcode() {

    	return fktFoutcode;
    }

    public String getCMSPRSMedewerker() {

    	return cMSPRSMedewerker;
    }

    public String getFktGeselekteerdVRun() {

    	return fktGeselekteerdVRun;
    }

    /**
     * When testing this value for zero, compareTo gives the same answer for 0.00 and 0, whereas
     * equals separates them by scale.
     */
    public BigDecimal getFktBetalingskortPerct() {

    	return fktBetalingskortPerct;
    }

    public String getFktKostenplaats() {

    	return fktKostenplaats;
    }

    public String getFktStatusFactuur() {

    	return fktStatusFactuur;
    }

    public String getFktPrestatie() {

    	return fktPrestatie;
    }

    public String getFktKostendrager() {

    	return fktKostendrager;
    }

    public String getFktFaktuurWijzigbaar() {

    	return fktFaktuurWijzigbaar;
    }

    /**
     * Returns the long last set by setFktTotaalFaktuurBedrag, or 0; it is not recomputed from the
     * other long fields on read.
     */
    public long getFktTotaalFaktuurBedrag() {

    	return fktTotaalFaktuurBedrag;
    }

    public int getFktHoogsteFaktuurregel() {

    	return fktHoogsteFaktuurregel;
    }

    public String getFktVerzendomschrijving() {

    	return fktVerzendomschrijving;
    }

    public String getFktPostcode() {

    	return fktPostcode;
    }

    public String getFktBlokkeerAutoBet() {

    	return fktBlokkeerAutoBet;
    }

    public String getFktStatistiekkode3() {

    	return fktStatistiekkode3;
    }

    public String getFktStamkode() {

    	return fktStamkode;
    }

    public String getFktAktiviteit() {

    	return fktAktiviteit;
    }

    public String getFktFactuurcode() {

    	return fktFactuurcode;
    }

    public BigDecimal getFktPercentageGRekening() {

    	return fktPercentageGRekening;
    }

    public String getFktToerekeningFaktKort() {

    	return fktToerekeningFaktKort;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public String getFktIndicatieBijlage() {

    	return fktIndicatieBijlage;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public String getFktRedeCrediteren() {

    	return fktRedeCrediteren;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getFktMethodeVerstuurd() {

    	return fktMethodeVerstuurd;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public int getFktBankVolgnrIncasso() {

    	return fktBankVolgnrIncasso;
    }

    public String getFktPreNotificatie() {

    	return fktPreNotificatie;
    }

    public String getFktMandaatID() {

    	return fktMandaatID;
    }

    public String getFktStatusAccorderen() {

    	return fktStatusAccorderen;
    }

    public String getFktHuidigeLocatie() {

    	return fktHuidigeLocatie;
    }

    public String getFktGebruiksgroepcode() {

    	return fktGebruiksgroepcode;
    }

    /**
     * Setters assign the argument directly: no null check, no range check, no trimming, and no
     * other field changes as a side effect.
     */
    public void setFktBedragGRekeningInt(long _fktBedragGRekeningInt) {

        this.fktBedragGRekeningInt = _fktBedragGRekeningInt;
    }

    /**
     * Stores the passed BigDecimal without calling setScale, so new BigDecimal("7.125") stays at
     * scale 3 instead of becoming 7.12 as ROUND_HALF_EVEN at scale 2 would give.
     */
    public void setFktFaktPerc2GRek(BigDecimal _fktFaktPerc2GRek) {

        this.fktFaktPerc2GRek = _fktFaktPerc2GRek;
    }

    public void setFktKombinatiekode(String _fktKombinatiekode) {

        this.fktKombinatiekode = _fktKombinatiekode;
    }

    public void setFktReserveStatus(String _fktReserveStatus) {

        this.fktReserveStatus = _fktReserveStatus;
    }

    public void setPeriodegroepCode(String _periodegroepCode) {

        this.periodegroepCode = _periodegroepCode;
    }

    public void setCMSPRSHoofdproject(String _cMSPRSHoofdproject) {

        this.cMSPRSHoofdproject = _cMSPRSHoofdproject;
    }

    public void setFktFinMutBedrag(long _fktFinMutBedrag) {

        this.fktFinMutBedrag = _fktFinMutBedrag;
    }

    public void setFktBTWSoort(String _fktBTWSoort) {

        this.fktBTWSoort = _fktBTWSoort;
    }

    public void setFktValuta(String _fktValuta) {

        this.fktValuta = _fktValuta;
    }

    public void setFktFaktuurnummer(int _fktFaktuurnummer) {

        this.fktFaktuurnummer = _fktFaktuurnummer;
    }

    public void setFktRekening(String _fktRekening) {

        this.fktRekening = _fktRekening;
    }

    public void setFktKrediettermijn(int _fktKrediettermijn) {

        this.fktKrediettermijn = _fktKrediettermijn;
    }

    public void setFktBlokkeringskode(String _fktBlokkeringskode) {

        this.fktBlokkeringskode = _fktBlokkeringskode;
    }

    /**
     * Accepts any String, including non-numeric text and null; no check ties it to the int
     * fISBoekjaar kept by FISBTWDataBean.
     */
    public void setFktBoekjaar(String _fktBoekjaar) {

        this.fktBoekjaar = _fktBoekjaar;
    }

    public void setFktAccRouteCode(String _fktAccRouteCode) {

        this.fktAccRouteCode = _fktAccRouteCode;
    }

    public void setFktBedragGRekening(long _fktBedragGRekening) {

        this.fktBedragGRekening = _fktBedragGRekening;
    }

    public void setFktBedrag(long _fktBedrag) {

        this.fktBedrag = _fktBedrag;
    }

    public void setFktBankkodeGRekening(String _fktBankkodeGRekening) {

        this.fktBankkodeGRekening = _fktBankkodeGRekening;
    }

    public void setFktConceptNummer(String _fktConceptNummer) {

        this.fktConceptNummer = _fktConceptNummer;
    }

    public void setFktKorrektiekodeDC(String _fktKorrektiekodeDC) {

        this.fktKorrektiekodeDC = _fktKorrektiekodeDC;
    }

    public void setFktVerzendcode(String _fktVerzendcode) {

        this.fktVerzendcode = _fktVerzendcode;
    }

    public void setFktFaktConcptAfgedrukt(String _fktFaktConcptAfgedrukt) {

        this.fktFaktConcptAfgedrukt = _fktFaktConcptAfgedrukt;
    }

    public void setFktReferentieOmschr(String _fktReferentieOmschr) {

        this.fktReferentieOmschr = _fktReferentieOmschr;
    }

    public void setFktVerzamelenJN(String _fktVerzamelenJN) {

        this.fktVerzamelenJN = _fktVerzamelenJN;
    }

    public void setFktTermijnfaktuurJN(String _fktTermijnfaktuurJN) {

        this.fktTermijnfaktuurJN = _fktTermijnfaktuurJN;
    }

    public void setFktAfwGRekRelBGVN(int _fktAfwGRekRelBGVN) {

        this.fktAfwGRekRelBGVN = _fktAfwGRekRelBGVN;
    }

    public void setFktElFactAfdrukken(String _fktElFactAfdrukken) {

        this.fktElFactAfdrukken = _fktElFactAfdrukken;
    }

    public void setStandaardSluittxtCode(String _standaardSluittxtCode) {

        this.standaardSluittxtCode = _standaardSluittxtCode;
    }

    /**
     * Takes int, so a wider number can only be passed after an explicit narrowing cast, which
     * keeps the low 32 bits; for example (int) 4294967308L becomes 12.
     */
    public void setFktBurgerservicenr(int _fktBurgerservicenr) {

        this.fktBurgerservicenr = _fktBurgerservicenr;
    }

    public void setFktBankkode(String _fktBankkode) {

        this.fktBankkode = _fktBankkode;
    }

    public void setFktAantalBTWRegels(int _fktAantalBTWRegels) {

        this.fktAantalBTWRegels = _fktAantalBTWRegels;
    }

    public void setFktVerzamelfaktuurJN(String _fktVerzamelfaktuurJN) {

        this.fktVerzamelfaktuurJN = _fktVerzamelfaktuurJN;
    }

    public void setCMSPRSSubproject(String _cMSPRSSubproject) {

        this.cMSPRSSubproject = _cMSPRSSubproject;
    }

    public void setFktGoederenBedrag(long _fktGoederenBedrag) {

        this.fktGoederenBedrag = _fktGoederenBedrag;
    }

    public void setFktToerBetalingskort(String _fktToerBetalingskort) {

        this.fktToerBetalingskort = _fktToerBetalingskort;
    }

    /**
     * Stores the value independently of fktVervalDatum; no ordering between the two ints is
     * enforced, and negatives and 0 are accepted.
     */
    public void setFktDatum(int _fktDatum) {

        this.fktDatum = _fktDatum;
    }

    public void setFktExternFactuurnummer(String _fktExternFactuurnummer) {

        this.fktExternFactuurnummer = _fktExternFactuurnummer;
    }

    public void setFktBedragInclBTWJN(String _fktBedragInclBTWJN) {

        this.fktBedragInclBTWJN = _fktBedragInclBTWJN;
    }

    public void setFktVervalDatum(int _fktVervalDatum) {

        this.fktVervalDatum = _fktVervalDatum;
    }

    public void setCMSPRSWerksoort(String _cMSPRSWerksoort) {

        this.cMSPRSWerksoort = _cMSPRSWerksoort;
    }

    public void setFktDebiteurnummer(String _fktDebiteurnummer) {

        this.fktDebiteurnummer = _fktDebiteurnummer;
    }

    public void setFktHistorieBewarenJN(String _fktHistorieBewarenJN) {

        this.fktHistorieBewarenJN = _fktHistorieBewarenJN;
    }

    public void setFktBlokkeerAanmaning(String _fktBlokkeerAanmaning) {

        this.fktBlokkeerAanmaning = _fktBlokkeerAanmaning;
    }

    public void setFktAfwRelBGVolgnr(int _fktAfwRelBGVolgnr) {

        this.fktAfwRelBGVolgnr = _fktAfwRelBGVolgnr;
    }

    public void setFktCodeAfdrukken(String _fktCodeAfdrukken) {

        this.fktCodeAfdrukken = _fktCodeAfdrukken;
    }

    public void setFktKoersdatum(int _fktKoersdatum) {

        this.fktKoersdatum = _fktKoersdatum;
    }

    public void setFktHerkomst(String _fktHerkomst) {

        this.fktHerkomst = _fktHerkomst;
    }

    public void setFktPeriode(int _fktPeriode) {

        this.fktPeriode = _fktPeriode;
    }

    public void setFktFoutcode(String _fktFoutcode) {

        this.fktFoutcode = _fktFoutcode;
    }

    public void setCMSPRSMedewerker(String _cMSPRSMedewerker) {

        this.cMSPRSMedewerker = _cMSPRSMedewerker;
    }

    public void setFktGeselekteerdVRun(String _fktGeselekteerdVRun) {

        this.fktGeselekteerdVRun = _fktGeselekteerdVRun;
    }

    /**
     * Stores the reference passed in, which may be null; getFktBetalingskortPerct then returns
     * null, and a caller invoking compareTo on the result would get a NullPointerException.
     */
    public void setFktBetalingskortPerct(BigDecimal _fktBetalingskortPerct) {

        this.fktBetalingskortPerct = _fktBetalingskortPerct;
    }

    public void setFktKostenplaats(String _fktKostenplaats) {

        this.fktKostenplaats = _fktKostenplaats;
    }

    public void setFktStatusFactuur(String _fktStatusFactuur) {

        this.fktStatusFactuur = _fktStatusFactuur;
    }

    public void setFktPrestatie(String _fktPrestatie) {

        this.fktPrestatie = _fktPrestatie;
    }

    public void setFktKostendrager(String _fktKostendrager) {

        this.fktKostendrager = _fktKostendrager;
    }

    public void setFktFaktuurWijzigbaar(String _fktFaktuurWijzigbaar) {

        this.fktFaktuurWijzigbaar = _fktFaktuurWijzigbaar;
    }

    /**
     * Setting this does not adjust fktBedrag, fktGoederenBedrag or any other field, and setting
     * those does not update this one.
     */
    public void setFktTotaalFaktuurBedrag(long _fktTotaalFaktuurBedrag) {

        this.fktTotaalFaktuurBedrag = _fktTotaalFaktuurBedrag;
    }

    public void setFktHoogsteFaktuurregel(int _fktHoogsteFaktuurregel) {

        this.fktHoogsteFaktuurregel = _fktHoogsteFaktuurregel;
    }

    public void setFktVerzendomschrijving(String _fktVerzendomschrijving) {

        this.fktVerzendomschrijving = _fktVerzendomschrijving;
    }

    public void setFktPostcode(String _fktPostcode) {

        this.fktPostcode = _fktPostcode;
    }

    public void setFktBlokkeerAutoBet(String _fktBlokkeerAutoBet) {

        this.fktBlokkeerAutoBet = _fktBlokkeerAutoBet;
    }

    public void setFktStatistiekkode3(String _fktStatistiekkode3) {

        this.fktStatistiekkode3 = _fktStatistiekkode3;
    }

    public void setFktStamkode(String _fktStamkode) {

        this.fktStamkode = _fktStamkode;
    }

    public void setFktAktiviteit(String _fktAktiviteit) {

        this.fktAktiviteit = _fktAktiviteit;
    }

    public void setFktFactuurcode(String _fktFactuurcode) {

        this.fktFactuurcode = _fktFactuurcode;
    }

    /**
     * Replaces the default 0.00 with the given value at the given scale, so new BigDecimal("21")
     * is stored with scale 0.
     */
    public void setFktPercentageGRekening(BigDecimal _fktPercentageGRekening) {

        this.fktPercentageGRekening = _fktPercentageGRekening;
    }

    public void setFktToerekeningFaktKort(String _fktToerekeningFaktKort) {

        this.fktToerekeningFaktKort = _fktToerekeningFaktKort;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setFktIndicatieBijlage(String _fktIndicatieBijlage) {

        this.fktIndicatieBijlage = _fktIndicatieBijlage;
    }

    /**
     * timDatum and timTijd are set separately; the bean neither combines them nor checks either
     * for range.
     */
    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setFktRedeCrediteren(String _fktRedeCrediteren) {

        this.fktRedeCrediteren = _fktRedeCrediteren;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setFktMethodeVerstuurd(String _fktMethodeVerstuurd) {

        this.fktMethodeVerstuurd = _fktMethodeVerstuurd;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setFktBankVolgnrIncasso(int _fktBankVolgnrIncasso) {

        this.fktBankVolgnrIncasso = _fktBankVolgnrIncasso;
    }

    public void setFktPreNotificatie(String _fktPreNotificatie) {

        this.fktPreNotificatie = _fktPreNotificatie;
    }

    public void setFktMandaatID(String _fktMandaatID) {

        this.fktMandaatID = _fktMandaatID;
    }

    public void setFktStatusAccorderen(String _fktStatusAccorderen) {

        this.fktStatusAccorderen = _fktStatusAccorderen;
    }

    public void setFktHuidigeLocatie(String _fktHuidigeLocatie) {

        this.fktHuidigeLocatie = _fktHuidigeLocatie;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained and each needs its own
     * statement.
     */
    public void setFktGebruiksgroepcode(String _fktGebruiksgroepcode) {

        this.fktGebruiksgroepcode = _fktGebruiksgroepcode;
    }

}
