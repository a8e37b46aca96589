/*
 * Holds the values of one record as a mutable, serializable bean of fifty-eight String, int, long
 * and BigDecimal fields, each with a plain getter and setter and nothing else. Three fields are
 * BigDecimal and start at 0.00 with scale 2; the others start at "" or 0. periodegroepCode and the
 * four tim fields share names and types with PeriodegroepDebiteurenRegDataBean, so their values
 * can be copied between the two beans without conversion.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Java serialization can write the whole bean, since String, int, long and BigDecimal are all
 * serializable. The fields are protected and not final, so subclasses and same-package classes can
 * change them directly, skipping the setters.
 */
public class StandaardFactuurDataBean implements Serializable {

    /**
     * String fields start as the empty string and numeric fields at 0, so a bean that has not been
     * filled never answers null; a setter given null is the only way to get one.
     */
    protected String stdFPrestatie = "";
    /**
     * Four fields are long: stdFTotaalFaktuurBdr, stdFBedragGRekening, stdFGoederenBedrag and
     * stdFFinMutBedrag. The bean neither adds them up nor checks one against another, so a total
     * set here need not equal any sum of the others.
     */
    protected long stdFTotaalFaktuurBdr = 0;
    protected int timTijd = 0;
    /**
     * stdFVervalDatum, stdFDatum, stdFKoersdatum and stdFKrediettermijn are plain ints; the bean
     * derives none of them from the others and accepts any int, negative included.
     */
    protected int stdFVervalDatum = 0;
    protected String stdFStatistiek3 = "";
    protected long stdFBedragGRekening = 0;
    protected int stdFKrediettermijn = 0;
    /**
     * The string "0.00" already has scale 2, so setScale(2, ROUND_HALF_EVEN) returns an equal 0.00
     * and rounds nothing; the rounding mode would matter only if the scale were lowered.
     */
    protected BigDecimal stdFBetalingskortPct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected int stdFAfwGRekRelBGVN = 0;
    protected String timGebruiker = "";
    protected String stdFKombinatiekode = "";
    protected String stdFHistorieBewarenJN = "";
    protected String stdFVerzendcode = "";
    protected String stdFMedewerker = "";
    protected String stdFBankkode = "";
    protected String stdFToerBetalingskort = "";
    protected String stdFHerkomst = "";
    /**
     * Starts at 0.00 with scale 2, in the same way as stdFBetalingskortPct; the two are
     * independent values.
     */
    protected BigDecimal stdFFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String stdFToerekeningFakKrt = "";
    protected String stdFBoekjaar = "";
    protected String stdFElFactuurAfdr = "";
    /**
     * An int that the bean neither raises nor checks; it holds whatever was last set, not a
     * maximum that the bean tracks.
     */
    protected int stdFHoogsteFaktuurRgl = 0;
    /**
     * The third BigDecimal field, with the same 0.00 start; no code here links it to
     * stdFBedragGRekening or computes one from the other.
     */
    protected BigDecimal stdFPctGRekening = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String stdFAktiviteit = "";
    protected String stdFBlokkeerAanmaning = "";
    protected String stdFNummer = "";
    protected int stdFAfwRelBGVolgnr = 0;
    protected String timWerkstation = "";
    protected String stdFFactuurcode = "";
    /**
     * stdFPeriode is an int while stdFBoekjaar above is a String, so they compare differently: as
     * text "9" sorts after "10", but as ints 9 comes before 10.
     */
    protected int stdFPeriode = 0;
    protected String stdFBedragInclBTWJn = "";
    protected String stdFExternFactNummer = "";
    protected String stdFTermijnfaktuurJN = "";
    protected String stdFReferentieOmschr = "";
    protected String stdFRekening = "";
    protected long stdFGoederenBedrag = 0;
    protected String stdFKorrektiekodeDC = "";
    protected int timDatum = 0;
    protected String stdFVerzendomschrijving = "";
    protected String stdFKostendrager = "";
    protected long stdFFinMutBedrag = 0;
    protected int stdFDatum = 0;
    protected String stdFBlokkeringskode = "";
    protected String stdFKostenplaats = "";
    /**
     * Has the same name as the single String key that PeriodegroepManager uses and as the field in
     * PeriodegroepDebiteurenRegDataBean; the bean does not check that such a group exists.
     */
    protected String periodegroepCode = "";
    protected String stdFValuta = "";
    protected String stdFHoofdproject = "";
    protected String stdFBtwSoort = "";
    protected String stdFStamkode = "";
    protected String stdFDebiteurnummer = "";
    /**
     * Held as an int, so leading zeros are lost: the text "012345678" read with Integer.parseInt
     * is stored as 12345678, and values above 2147483647 do not fit.
     */
    protected int stdFBurgerservicenr = 0;
    protected int stdFKoersdatum = 0;
    /**
     * Like the other fields ending in JN or Jn, this is a free String; nothing here limits it to
     * particular values.
     */
    protected String stdFVerzamelenJN = "";
    protected String stdFBlokkeerAutoBet = "";
    protected String standaardSluittxtCode = "";
    protected String stdFBankkodeGRekening = "";
    protected String stdFWerksoort = "";
    protected String stdFSubproject = "";

    /**
     * Each getter returns its field directly, without copying. For the BigDecimal fields,
     * BigDecimal is immutable, so a caller cannot change the bean's value through the returned
     * reference.
     */
    public String getStdFPrestatie() {

    	return stdFPrestatie;
    }

    public long getStdFTotaalFaktuurBdr() {

    	return stdFTotaalFaktuurBdr;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public int getStdFVervalDatum() {

    	return stdFVervalDatum;
    }

    public String getStdFStatistiek3() {

    	return stdFStatistiek3;
    }

    public long getStdFBedragGRekening() {

    	return stdFBedragGRekening;
    }

    public int getStdFKrediettermijn() {

    	return stdFKrediettermijn;
    }

    public BigDecimal getStdFBetalingskortPct() {

    	return stdFBetalingskortPct;
    }

    public int getStdFAfwGRekRelBGVN() {

    	return stdFAfwGRekRelBGVN;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getStdFKombinatiekode() {

    	return stdFKombinatiekode;
    }

    public String getStdFHistorieBewarenJN() {

    	return stdFHistorieBewarenJN;
    }

    public String getStdFVerzendcode() {

    	return stdFVerzendcode;
    }

    public String getStdFMedewerker() {

    	return stdFMedewerker;
    }

    public String getStdFBankkode() {

    	return stdFBankkode;
    }

    public String getStdFToerBetalingskort() {

    	return stdFToerBetalingskort;
    }

    public String getStdFHerkomst() {

    	return stdFHerkomst;
    }

    public BigDecimal getStdFFaktPerc2GRek() {

    	return stdFFaktPerc2GRek;
    }

    public String getStdFToerekeningFakKrt() {

    	return stdFToerekeningFakKrt;
    }

    public String getStdFBoekjaar() {

    	return stdFBoekjaar;
    }

    public String getStdFElFactuurAfdr() {

    	return stdFElFactuurAfdr;
    }

    public int getStdFHoogsteFaktuurRgl() {

    	return stdFHoogsteFaktuurRgl;
    }

    public BigDecimal getStdFPctGRekening() {

    	return stdFPctGRekening;
    }

    public String getStdFAktiviteit() {

    	return stdFAktiviteit;
    }

    public String getStdFBlokkeerAanmaning() {

    	return stdFBlokkeerAanmaning;
    }

    public String getStdFNummer() {

    	return stdFNummer;
    }

    public int getStdFAfwRelBGVolgnr() {

    	return stdFAfwRelBGVolgnr;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public String getStdFFactuurcode() {

    	return stdFFactuurcode;
    }

    public int getStdFPeriode() {

    	return stdFPeriode;
    }

    public String getStdFBedragInclBTWJn() {

    	return stdFBedragInclBTWJn;
    }

    public String getStdFExternFactNummer() {

    	return stdFExternFactNummer;
    }

    public String getStdFTermijnfaktuurJN() {

    	return stdFTermijnfaktuurJN;
    }

    public String getStdFReferentieOmschr() {

    	return stdFReferentieOmschr;
    }

    public String getStdFRekening() {

    	return stdFRekening;
    }

    public long getStdFGoederenBedrag() {

    	return stdFGoederenBedrag;
    }

    public String getStdFKorrektiekodeDC() {

    	return stdFKorrektiekodeDC;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public String getStdFVerzendomschrijving() {

    	return stdFVerzendomschrijving;
    }

    public String getStdFKostendrager() {

    	return stdFKostendrager;
    }

    public long getStdFFinMutBedrag() {

    	return stdFFinMutBedrag;
    }

    public int getStdFDatum() {

    	return stdFDatum;
    }

    public String getStdFBlokkeringskode() {

    	return stdFBlokkeringskode;
    }

    public String getStdFKostenplaats() {

    	return stdFKostenplaats;
    }

    public String getPeriodegroepCode() {

    	return periodegroepCode;
    }

    public String getStdFValuta() {

    	return stdFValuta;
    }

    public String getStdFHoofdproject() {

    	return stdFHoofdproject;
    }

    public String getStdFBtwSoort() {

    	return stdFBtwSoort;
    }

    public String getStdFStamkode() {

    	return stdFStamkode;
    }

    public String getStdFDebiteurnummer() {

    	return stdFDebiteurnummer;
    }

    public int getStdFBurgerservicenr() {

    	return stdFBurgerservicenr;
    }

    public int getStdFKoersdatum() {

    	return stdFKoersdatum;
    }

    public String getStdFVerzamelenJN() {

    	return stdFVerzamelenJN;
    }

    public String getStdFBlokkeerAutoBet() {

    	return stdFBlokkeerAutoBet;
    }

    public String getStandaardSluittxtCode() {

    	return standaardSluittxtCode;
    }

    public String getStdFBankkodeGRekening() {

    	return stdFBankkodeGRekening;
    }

    public String getStdFWerksoort() {

    	return stdFWerksoort;
    }

    public String getStdFSubproject() {

    	return stdFSubproject;
    }

    /**
     * Each setter assigns its argument with no check and touches no other field, so setting one
     * long amount leaves the other amounts as they were.
     */
    public void setStdFPrestatie(String _stdFPrestatie) {

        this.stdFPrestatie = _stdFPrestatie;
    }

    public void setStdFTotaalFaktuurBdr(long _stdFTotaalFaktuurBdr) {

        this.stdFTotaalFaktuurBdr = _stdFTotaalFaktuurBdr;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setStdFVervalDatum(int _stdFVervalDatum) {

        this.stdFVervalDatum = _stdFVervalDatum;
    }

    public void setStdFStatistiek3(String _stdFStatistiek3) {

        this.stdFStatistiek3 = _stdFStatistiek3;
    }

    public void setStdFBedragGRekening(long _stdFBedragGRekening) {

        this.stdFBedragGRekening = _stdFBedragGRekening;
    }

    public void setStdFKrediettermijn(int _stdFKrediettermijn) {

        this.stdFKrediettermijn = _stdFKrediettermijn;
    }

    /**
     * The value is stored with its own scale, not rescaled to 2: passing new BigDecimal("12.345")
     * keeps scale 3. BigDecimal.equals counts scale, so 0.00 and a later-set 0 are unequal, while
     * compareTo finds them equal.
     */
    public void setStdFBetalingskortPct(BigDecimal _stdFBetalingskortPct) {

        this.stdFBetalingskortPct = _stdFBetalingskortPct;
    }

    public void setStdFAfwGRekRelBGVN(int _stdFAfwGRekRelBGVN) {

        this.stdFAfwGRekRelBGVN = _stdFAfwGRekRelBGVN;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setStdFKombinatiekode(String _stdFKombinatiekode) {

        this.stdFKombinatiekode = _stdFKombinatiekode;
    }

    public void setStdFHistorieBewarenJN(String _stdFHistorieBewarenJN) {

        this.stdFHistorieBewarenJN = _stdFHistorieBewarenJN;
    }

    public void setStdFVerzendcode(String _stdFVerzendcode) {

        this.stdFVerzendcode = _stdFVerzendcode;
    }

    public void setStdFMedewerker(String _stdFMedewerker) {

        this.stdFMedewerker = _stdFMedewerker;
    }

    public void setStdFBankkode(String _stdFBankkode) {

        this.stdFBankkode = _stdFBankkode;
    }

    public void setStdFToerBetalingskort(String _stdFToerBetalingskort) {

        this.stdFToerBetalingskort = _stdFToerBetalingskort;
    }

    public void setStdFHerkomst(String _stdFHerkomst) {

        this.stdFHerkomst = _stdFHerkomst;
    }

    /**
     * Works like setStdFBetalingskortPct: there is no rescaling, and null is accepted and later
     * returned by the getter.
     */
    public void setStdFFaktPerc2GRek(BigDecimal _stdFFaktPerc2GRek) {

        this.stdFFaktPerc2GRek = _stdFFaktPerc2GRek;
    }

    public void setStdFToerekeningFakKrt(String _stdFToerekeningFakKrt) {

        this.stdFToerekeningFakKrt = _stdFToerekeningFakKrt;
    }

    public void setStdFBoekjaar(String _stdFBoekjaar) {

        this.stdFBoekjaar = _stdFBoekjaar;
    }

    public void setStdFElFactuurAfdr(String _stdFElFactuurAfdr) {

        this.stdFElFactuurAfdr = _stdFElFactuurAfdr;
    }

    public void setStdFHoogsteFaktuurRgl(int _stdFHoogsteFaktuurRgl) {

        this.stdFHoogsteFaktuurRgl = _stdFHoogsteFaktuurRgl;
    }

    public void setStdFPctGRekening(BigDecimal _stdFPctGRekening) {

        this.stdFPctGRekening = _stdFPctGRekening;
    }

    public void setStdFAktiviteit(String _stdFAktiviteit) {

        this.stdFAktiviteit = _stdFAktiviteit;
    }

    public void setStdFBlokkeerAanmaning(String _stdFBlokkeerAanmaning) {

        this.stdFBlokkeerAanmaning = _stdFBlokkeerAanmaning;
    }

    public void setStdFNummer(String _stdFNummer) {

        this.stdFNummer = _stdFNummer;
    }

    public void setStdFAfwRelBGVolgnr(int _stdFAfwRelBGVolgnr) {

        this.stdFAfwRelBGVolgnr = _stdFAfwRelBGVolgnr;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setStdFFactuurcode(String _stdFFactuurcode) {

        this.stdFFactuurcode = _stdFFactuurcode;
    }

    public void setStdFPeriode(int _stdFPeriode) {

        this.stdFPeriode = _stdFPeriode;
    }

    public void setStdFBedragInclBTWJn(String _stdFBedragInclBTWJn) {

        this.stdFBedragInclBTWJn = _stdFBedragInclBTWJn;
    }

    public void setStdFExternFactNummer(String _stdFExternFactNummer) {

        this.stdFExternFactNummer = _stdFExternFactNummer;
    }

    public void setStdFTermijnfaktuurJN(String _stdFTermijnfaktuurJN) {

        this.stdFTermijnfaktuurJN = _stdFTermijnfaktuurJN;
    }

    public void setStdFReferentieOmschr(String _stdFReferentieOmschr) {

        this.stdFReferentieOmschr = _stdFReferentieOmschr;
    }

    public void setStdFRekening(String _stdFRekening) {

        this.stdFRekening = _stdFRekening;
    }

    public void setStdFGoederenBedrag(long _stdFGoederenBedrag) {

        this.stdFGoederenBedrag = _stdFGoederenBedrag;
    }

    public void setStdFKorrektiekodeDC(String _stdFKorrektiekodeDC) {

        this.stdFKorrektiekodeDC = _stdFKorrektiekodeDC;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setStdFVerzendomschrijving(String _stdFVerzendomschrijving) {

        this.stdFVerzendomschrijving = _stdFVerzendomschrijving;
    }

    public void setStdFKostendrager(String _stdFKostendrager) {

        this.stdFKostendrager = _stdFKostendrager;
    }

    public void setStdFFinMutBedrag(long _stdFFinMutBedrag) {

        this.stdFFinMutBedrag = _stdFFinMutBedrag;
    }

    public void setStdFDatum(int _stdFDatum) {

        this.stdFDatum = _stdFDatum;
    }

    public void setStdFBlokkeringskode(String _stdFBlokkeringskode) {

        this.stdFBlokkeringskode = _stdFBlokkeringskode;
    }

    public void setStdFKostenplaats(String _stdFKostenplaats) {

        this.stdFKostenplaats = _stdFKostenplaats;
    }

    /**
     * Stored as given; the bean does not consult PeriodegroepManager, so a code with no
     * Periodegroep record is accepted.
     */
    public void setPeriodegroepCode(String _periodegroepCode) {

        this.periodegroepCode = _periodegroepCode;
    }

    public void setStdFValuta(String _stdFValuta) {

        this.stdFValuta = _stdFValuta;
    }

    public void setStdFHoofdproject(String _stdFHoofdproject) {

        this.stdFHoofdproject = _stdFHoofdproject;
    }

    public void setStdFBtwSoort(String _stdFBtwSoort) {

        this.stdFBtwSoort = _stdFBtwSoort;
    }

    public void setStdFStamkode(String _stdFStamkode) {

        this.stdFStamkode = _stdFStamkode;
    }

    public void setStdFDebiteurnummer(String _stdFDebiteurnummer) {

        this.stdFDebiteurnummer = _stdFDebiteurnummer;
    }

    /**
     * Takes an int, so a longer number must be narrowed by the caller first; (int) 3000000000L
     * would store -1294967296.
     */
    public void setStdFBurgerservicenr(int _stdFBurgerservicenr) {

        this.stdFBurgerservicenr = _stdFBurgerservicenr;
    }

    public void setStdFKoersdatum(int _stdFKoersdatum) {

        this.stdFKoersdatum = _stdFKoersdatum;
    }

    public void setStdFVerzamelenJN(String _stdFVerzamelenJN) {

        this.stdFVerzamelenJN = _stdFVerzamelenJN;
    }

    public void setStdFBlokkeerAutoBet(String _stdFBlokkeerAutoBet) {

        this.stdFBlokkeerAutoBet = _stdFBlokkeerAutoBet;
    }

    /**
     * Stored as given, with no check of its value or length.
     */
    public void setStandaardSluittxtCode(String _standaardSluittxtCode) {

        this.standaardSluittxtCode = _standaardSluittxtCode;
    }

    public void setStdFBankkodeGRekening(String _stdFBankkodeGRekening) {

        this.stdFBankkodeGRekening = _stdFBankkodeGRekening;
    }

    public void setStdFWerksoort(String _stdFWerksoort) {

        this.stdFWerksoort = _stdFWerksoort;
    }

    /**
     * Like all the others, the last setter returns void, so setters cannot be chained.
     */
    public void setStdFSubproject(String _stdFSubproject) {

        this.stdFSubproject = _stdFSubproject;
    }

}
