/*
 * Carries every property of a HistorieFactuurkop as a mutable Serializable bean, the type
 * HistorieFactuurkopManager.create and add accept. Each field has one getter that returns it as is
 * and one setter that overwrites it. There is no validation, conversion or cross-field logic, so
 * consistency between related values is up to the caller. Strings default to empty, numbers to
 * zero, BigDecimals to 0.00 at scale 2, and the two date and time fields to null.
 * admAdministratieNummer and hstFNummer are the values HistorieFactuurkopPK holds.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Fields are protected, so a subclass in any package can read and write them directly, bypassing
 * the setters.
 */
public class HistorieFactuurkopDataBean implements Serializable {

    /**
     * Six BigDecimal fields each get their own 0.00 at scale 2, and setScale leaves that value
     * unchanged. Later setters keep whatever scale they are given, so 5 and 5.00 may both appear;
     * these are not equal under equals, though compareTo returns 0.
     */
    protected BigDecimal hstFKredBeperkPerct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    /**
     * String fields start as "", so a new bean never returns null from them; only an explicit null
     * passed to a setter makes one null.
     */
    protected String hstFCMSPRSSubproj = "";
    protected String hstFRekening = "";
    /**
     * Held as an int, so leading zeros are not kept and nothing above 2147483647 fits.
     */
    protected int hstFBurgerservicenr = 0;
    protected String hstFFaktuurKortingOpg = "";
    protected BigDecimal hstFRelatiekortPerct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String hstFPeriodekode = "";
    /**
     * Amount fields are longs starting at 0, with no scale of their own; this class never derives
     * one amount from another.
     */
    protected long hstFBedrag = 0;
    protected String hstFDebiteurnummer = "";
    protected String hstFCodeValutaGeboekt = "";
    protected String hstFBlokkeringskode = "";
    protected String hstFBlokkeerAanmaning = "";
    protected String hstFKorrektiekodeDC = "";
    protected String hstFCMSPRSMedewerker = "";
    protected String hstFPostcode = "";
    protected String hstFBoekjaar = "";
    protected String eFFactuurTypeA = "";
    protected String hstFFaktuurkortBerWyz = "";
    /**
     * An int with default 0, so an unset value and an explicit 0 look the same.
     */
    protected int hstFKrediettermijn = 0;
    protected String eFEmailAdresA = "";
    protected String hstFHerkomst = "";
    protected String hstFVerzendomschrijving = "";
    protected int hstFAfwGRekRelBGVN = 0;
    protected String hstFExtFactuurnummer = "";
    protected String hstFRelatiekortBerWyz = "";
    protected String hstFGoederenBedragOpg = "";
    /**
     * hstFKoersdatum, hstFDatum and hstFVervalDatum are plain ints, unlike the java.util.Date
     * field below. The class neither parses nor checks them, and 0 marks both unset and a stored
     * zero.
     */
    protected int hstFKoersdatum = 0;
    protected String hstFFactuurcode = "";
    /**
     * Together with admAdministratieNummer below, this is one of the two values
     * HistorieFactuurkopPK holds.
     */
    protected String hstFNummer = "";
    protected int hstFAfwRelBGVolgnr = 0;
    protected int hstFDatum = 0;
    protected String hstFAktiviteit = "";
    protected String hstFStamkode = "";
    protected BigDecimal hstFFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String hstFBankkode = "";
    /**
     * Kept as a String, whereas HistorieBTWDataBean holds hstBGoedBedrExclBTW as a long, so moving
     * a value between them needs a conversion.
     */
    protected String hstFGoedBedrExclBTW = "";
    protected String hstFCMSPRSWerksoort = "";
    protected int hstFVervalDatum = 0;
    protected String hstFVerzamelenJN = "";
    protected String eFMethodeVerstuurdA = "";
    protected String hstFStatistiek3 = "";
    protected String hstFReferentieOmschr = "";
    protected String hstFFaktuurkortingToer = "";
    protected String hstFBtwSoort = "";
    protected String hstFCMSPRSHoofdproj = "";
    protected String hstFVerzamelfaktuurJN = "";
    protected BigDecimal hstFPercentageGRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String hstFKostenplaats = "";
    protected BigDecimal hstFBetalingskortPct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String eFEmailAdresBccA = "";
    protected String hstFBedragInclBtwJn = "";
    protected String hstFPrestatie = "";
    protected String hstFAccRouteCode = "";
    protected long hstFTotaalFaktuurBedr = 0;
    protected int hstFPeriode = 0;
    /**
     * A field of the same name also appears in HistorieBTWDataBean and
     * HistorieFactuurregelDataBean; nothing here keeps those copies equal.
     */
    protected String admAdministratieNummer = "";
    protected String hstFBankkodeGRekening = "";
    protected String hstFGebruiksgroepAtr = "";
    protected String hstFKredBeperkBerWyz = "";
    protected String hstFKostendrager = "";
    protected long hstFGoederenBedrag = 0;
    protected long hstFBedragGRekening = 0;
    protected String hstFDebiteurnaam = "";
    protected String hstFKredietBeperkOpg = "";
    protected String hstFValuta = "";
    protected BigDecimal hstFFaktuurkortPct = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String hstFBlokkeerAutoBet = "";
    protected String hstFRelatieKortingOpg = "";
    protected long hstFFinMutBedrag = 0;
    protected String hstFToerBetalingskort = "";
    protected String eFEmailAdresCcA = "";
    /**
     * timTijd and timDatum are ints, and timWerkstation and timGebruiker are strings. None is
     * filled automatically, so they hold 0 or "" until set.
     */
    protected int timTijd = 0;
    protected int timDatum = 0;
    protected int hstFRunnummer = 0;
    protected String timWerkstation = "";
    protected String timGebruiker = "";
    /**
     * hstFElectrVerstuurd and hstFMethodeVerstuurd are stored apart from eFMethodeVerstuurdA;
     * setting one leaves the others unchanged.
     */
    protected String hstFElectrVerstuurd = "";
    protected String hstFMethodeVerstuurd = "";
    protected String hstFOorsprConceptnr = "";
    protected String hstFIndicatieBijlage = "";
    protected String hstFRedeCrediteren = "";
    protected int hstFBankVolgnrIncas = 0;
    protected String hstFMandaatID = "";
    protected String hstFPreNotificatie = "";
    protected String eFEMailVerstJNA = "";
    /**
     * Unlike the rest, this field and eFTijdEMailVerstA start as null, so callers must check them
     * before use. java.sql.Time is also a java.util.Date subclass.
     */
    protected java.util.Date eFDatumEMailVerstA = null;
    protected java.sql.Time eFTijdEMailVerstA = null;
    protected String eFEmailAdresB = "";
    /**
     * Not counted from eFEmailAdresCcA; the setter stores any int, including negatives, with no
     * link to the address fields.
     */
    protected int eFAantalCCEMails = 0;

    /**
     * BigDecimal is immutable, so handing out the field itself lets no caller alter the stored
     * value.
     */
    public BigDecimal getHstFKredBeperkPerct() {

    	return hstFKredBeperkPerct;
    }

    public String getHstFCMSPRSSubproj() {

    	return hstFCMSPRSSubproj;
    }

    public String getHstFRekening() {

    	return hstFRekening;
    }

    public int getHstFBurgerservicenr() {

    	return hstFBurgerservicenr;
    }

    public String getHstFFaktuurKortingOpg() {

    	return hstFFaktuurKortingOpg;
    }

    public BigDecimal getHstFRelatiekortPerct() {

    	return hstFRelatiekortPerct;
    }

    public String getHstFPeriodekode() {

    	return hstFPeriodekode;
    }

    /**
     * Returns the raw long as stored; any rounding or scaling happens outside this class.
     */
    public long getHstFBedrag() {

    	return hstFBedrag;
    }

    public String getHstFDebiteurnummer() {

    	return hstFDebiteurnummer;
    }

    public String getHstFCodeValutaGeboekt() {

    	return hstFCodeValutaGeboekt;
    }

    public String getHstFBlokkeringskode() {

    	return hstFBlokkeringskode;
    }

    public String getHstFBlokkeerAanmaning() {

    	return hstFBlokkeerAanmaning;
    }

    public String getHstFKorrektiekodeDC() {

    	return hstFKorrektiekodeDC;
    }

    public String getHstFCMSPRSMedewerker() {

    	return hstFCMSPRSMedewerker;
    }

    public String getHstFPostcode() {

    	return hstFPostcode;
    }

    public String getHstFBoekjaar() {

    	return hstFBoekjaar;
    }

    public String getEFFactuurTypeA() {

    	return eFFactuurTypeA;
    }

    public String getHstFFaktuurkortBerWyz() {

    	return hstFFaktuurkortBerWyz;
    }

    public int getHstFKrediettermijn() {

    	return hstFKrediettermijn;
    }

    public String getEFEmailAdresA() {

    	return eFEmailAdresA;
    }

    public String getHstFHerkomst() {

    	return hstFHerkomst;
    }

    public String getHstFVerzendomschrijving() {

    	return hstFVerzendomschrijving;
    }

    public int getHstFAfwGRekRelBGVN() {

    	return hstFAfwGRekRelBGVN;
    }

    public String getHstFExtFactuurnummer() {

    	return hstFExtFactuurnummer;
    }

    public String getHstFRelatiekortBerWyz() {

    	return hstFRelatiekortBerWyz;
    }

    public String getHstFGoederenBedragOpg() {

    	return hstFGoederenBedragOpg;
    }

    public int getHstFKoersdatum() {

    	return hstFKoersdatum;
    }

    public String getHstFFactuurcode() {

    	return hstFFactuurcode;
    }

    /**
     * Returns "" until setHstFNummer runs, and an empty value is not rejected here or in
     * HistorieFactuurkopPK.
     */
    public String getHstFNummer() {

    	return hstFNummer;
    }

    public int getHstFAfwRelBGVolgnr() {

    	return hstFAfwRelBGVolgnr;
    }

    public int getHstFDatum() {

    	return hstFDatum;
    }

    public String getHstFAktiviteit() {

    	return hstFAktiviteit;
    }

    public String getHstFStamkode() {

    	return hstFStamkode;
    }

    public BigDecimal getHstFFaktPerc2GRek() {

    	return hstFFaktPerc2GRek;
    }

    public String getHstFBankkode() {

    	return hstFBankkode;
    }

    public String getHstFGoedBedrExclBTW() {

    	return hstFGoedBedrExclBTW;
    }

    public String getHstFCMSPRSWerksoort() {

    	return hstFCMSPRSWerksoort;
    }

    public int getHstFVervalDatum() {

    	return hstFVervalDatum;
    }

    public String getHstFVerzamelenJN() {

    	return hstFVerzamelenJN;
    }

    public String getEFMethodeVerstuurdA() {

    	return eFMethodeVerstuurdA;
    }

    public String getHstFStatistiek3() {

    	return hstFStatistiek3;
    }

    public String getHstFReferentieOmschr() {

    	return hstFReferentieOmschr;
    }

    public String getHstFFaktuurkortingToer() {

    	return hstFFaktuurkortingToer;
    }

    public String getHstFBtwSoort() {

    	return hstFBtwSoort;
    }

    public String getHstFCMSPRSHoofdproj() {

    	return hstFCMSPRSHoofdproj;
    }

    public String getHstFVerzamelfaktuurJN() {

    	return hstFVerzamelfaktuurJN;
    }

    public BigDecimal getHstFPercentageGRek() {

    	return hstFPercentageGRek;
    }

    public String getHstFKostenplaats() {

    	return hstFKostenplaats;
    }

    public BigDecimal getHstFBetalingskortPct() {

    	return hstFBetalingskortPct;
    }

    public String getEFEmailAdresBccA() {

    	return eFEmailAdresBccA;
    }

    public String getHstFBedragInclBtwJn() {

    	return hstFBedragInclBtwJn;
    }

    public String getHstFPrestatie() {

    	return hstFPrestatie;
    }

    public String getHstFAccRouteCode() {

    	return hstFAccRouteCode;
    }

    /**
     * Returns the total exactly as last set, even after other amounts have changed.
     */
    public long getHstFTotaalFaktuurBedr() {

    	return hstFTotaalFaktuurBedr;
    }

    public int getHstFPeriode() {

    	return hstFPeriode;
    }

    public String getAdmAdministratieNummer() {

    	return admAdministratieNummer;
    }

    public String getHstFBankkodeGRekening() {

    	return hstFBankkodeGRekening;
    }

    public String getHstFGebruiksgroepAtr() {

    	return hstFGebruiksgroepAtr;
    }

    public String getHstFKredBeperkBerWyz() {

    	return hstFKredBeperkBerWyz;
    }

    public String getHstFKostendrager() {

    	return hstFKostendrager;
    }

    public long getHstFGoederenBedrag() {

    	return hstFGoederenBedrag;
    }

    public long getHstFBedragGRekening() {

    	return hstFBedragGRekening;
    }

    public String getHstFDebiteurnaam() {

    	return hstFDebiteurnaam;
    }

    public String getHstFKredietBeperkOpg() {

    	return hstFKredietBeperkOpg;
    }

    public String getHstFValuta() {

    	return hstFValuta;
    }

    public BigDecimal getHstFFaktuurkortPct() {

    	return hstFFaktuurkortPct;
    }

    public String getHstFBlokkeerAutoBet() {

    	return hstFBlokkeerAutoBet;
    }

    public String getHstFRelatieKortingOpg() {

    	return hstFRelatieKortingOpg;
    }

    public long getHstFFinMutBedrag() {

    	return hstFFinMutBedrag;
    }

    public String getHstFToerBetalingskort() {

    	return hstFToerBetalingskort;
    }

    /**
     * Returns the string as stored, with no splitting or format check, whatever eFAantalCCEMails
     * says.
     */
    public String getEFEmailAdresCcA() {

    	return eFEmailAdresCcA;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public int getHstFRunnummer() {

    	return hstFRunnummer;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getHstFElectrVerstuurd() {

    	return hstFElectrVerstuurd;
    }

    public String getHstFMethodeVerstuurd() {

    	return hstFMethodeVerstuurd;
    }

    public String getHstFOorsprConceptnr() {

    	return hstFOorsprConceptnr;
    }

    public String getHstFIndicatieBijlage() {

    	return hstFIndicatieBijlage;
    }

    public String getHstFRedeCrediteren() {

    	return hstFRedeCrediteren;
    }

    public int getHstFBankVolgnrIncas() {

    	return hstFBankVolgnrIncas;
    }

    public String getHstFMandaatID() {

    	return hstFMandaatID;
    }

    public String getHstFPreNotificatie() {

    	return hstFPreNotificatie;
    }

    public String getEFEMailVerstJNA() {

    	return eFEMailVerstJNA;
    }

    /**
     * Returns the stored Date reference itself, so a caller calling setTime on it also changes
     * this bean's value.
     */
    public java.util.Date getEFDatumEMailVerstA() {

    	return eFDatumEMailVerstA;
    }

    /**
     * Shares the reference in the same way as the date getter, and may return null.
     */
    public java.sql.Time getEFTijdEMailVerstA() {

    	return eFTijdEMailVerstA;
    }

    public String getEFEmailAdresB() {

    	return eFEmailAdresB;
    }

    public int getEFAantalCCEMails() {

    	return eFAantalCCEMails;
    }

    /**
     * Setters assign directly. A null here makes the getter return null, and arithmetic on that
     * result then throws NullPointerException.
     */
    public void setHstFKredBeperkPerct(BigDecimal _hstFKredBeperkPerct) {

        this.hstFKredBeperkPerct = _hstFKredBeperkPerct;
    }

    public void setHstFCMSPRSSubproj(String _hstFCMSPRSSubproj) {

        this.hstFCMSPRSSubproj = _hstFCMSPRSSubproj;
    }

    public void setHstFRekening(String _hstFRekening) {

        this.hstFRekening = _hstFRekening;
    }

    /**
     * Any int is accepted, including 0 and negatives; nothing checks its length.
     */
    public void setHstFBurgerservicenr(int _hstFBurgerservicenr) {

        this.hstFBurgerservicenr = _hstFBurgerservicenr;
    }

    public void setHstFFaktuurKortingOpg(String _hstFFaktuurKortingOpg) {

        this.hstFFaktuurKortingOpg = _hstFFaktuurKortingOpg;
    }

    public void setHstFRelatiekortPerct(BigDecimal _hstFRelatiekortPerct) {

        this.hstFRelatiekortPerct = _hstFRelatiekortPerct;
    }

    public void setHstFPeriodekode(String _hstFPeriodekode) {

        this.hstFPeriodekode = _hstFPeriodekode;
    }

    /**
     * Stores the long as given, with no overflow guard or sign check, so negative amounts pass
     * through.
     */
    public void setHstFBedrag(long _hstFBedrag) {

        this.hstFBedrag = _hstFBedrag;
    }

    public void setHstFDebiteurnummer(String _hstFDebiteurnummer) {

        this.hstFDebiteurnummer = _hstFDebiteurnummer;
    }

    public void setHstFCodeValutaGeboekt(String _hstFCodeValutaGeboekt) {

        this.hstFCodeValutaGeboekt = _hstFCodeValutaGeboekt;
    }

    public void setHstFBlokkeringskode(String _hstFBlokkeringskode) {

        this.hstFBlokkeringskode = _hstFBlokkeringskode;
    }

    public void setHstFBlokkeerAanmaning(String _hstFBlokkeerAanmaning) {

        this.hstFBlokkeerAanmaning = _hstFBlokkeerAanmaning;
    }

    public void setHstFKorrektiekodeDC(String _hstFKorrektiekodeDC) {

        this.hstFKorrektiekodeDC = _hstFKorrektiekodeDC;
    }

    public void setHstFCMSPRSMedewerker(String _hstFCMSPRSMedewerker) {

        this.hstFCMSPRSMedewerker = _hstFCMSPRSMedewerker;
    }

    public void setHstFPostcode(String _hstFPostcode) {

        this.hstFPostcode = _hstFPostcode;
    }

    public void setHstFBoekjaar(String _hstFBoekjaar) {

        this.hstFBoekjaar = _hstFBoekjaar;
    }

    public void setEFFactuurTypeA(String _eFFactuurTypeA) {

        this.eFFactuurTypeA = _eFFactuurTypeA;
    }

    public void setHstFFaktuurkortBerWyz(String _hstFFaktuurkortBerWyz) {

        this.hstFFaktuurkortBerWyz = _hstFFaktuurkortBerWyz;
    }

    public void setHstFKrediettermijn(int _hstFKrediettermijn) {

        this.hstFKrediettermijn = _hstFKrediettermijn;
    }

    public void setEFEmailAdresA(String _eFEmailAdresA) {

        this.eFEmailAdresA = _eFEmailAdresA;
    }

    public void setHstFHerkomst(String _hstFHerkomst) {

        this.hstFHerkomst = _hstFHerkomst;
    }

    public void setHstFVerzendomschrijving(String _hstFVerzendomschrijving) {

        this.hstFVerzendomschrijving = _hstFVerzendomschrijving;
    }

    public void setHstFAfwGRekRelBGVN(int _hstFAfwGRekRelBGVN) {

        this.hstFAfwGRekRelBGVN = _hstFAfwGRekRelBGVN;
    }

    public void setHstFExtFactuurnummer(String _hstFExtFactuurnummer) {

        this.hstFExtFactuurnummer = _hstFExtFactuurnummer;
    }

    public void setHstFRelatiekortBerWyz(String _hstFRelatiekortBerWyz) {

        this.hstFRelatiekortBerWyz = _hstFRelatiekortBerWyz;
    }

    public void setHstFGoederenBedragOpg(String _hstFGoederenBedragOpg) {

        this.hstFGoederenBedragOpg = _hstFGoederenBedragOpg;
    }

    public void setHstFKoersdatum(int _hstFKoersdatum) {

        this.hstFKoersdatum = _hstFKoersdatum;
    }

    public void setHstFFactuurcode(String _hstFFactuurcode) {

        this.hstFFactuurcode = _hstFFactuurcode;
    }

    /**
     * Changes only this bean; a HistorieFactuurkopPK holds its own hstFNummer and is not updated
     * by this call.
     */
    public void setHstFNummer(String _hstFNummer) {

        this.hstFNummer = _hstFNummer;
    }

    public void setHstFAfwRelBGVolgnr(int _hstFAfwRelBGVolgnr) {

        this.hstFAfwRelBGVolgnr = _hstFAfwRelBGVolgnr;
    }

    public void setHstFDatum(int _hstFDatum) {

        this.hstFDatum = _hstFDatum;
    }

    public void setHstFAktiviteit(String _hstFAktiviteit) {

        this.hstFAktiviteit = _hstFAktiviteit;
    }

    public void setHstFStamkode(String _hstFStamkode) {

        this.hstFStamkode = _hstFStamkode;
    }

    public void setHstFFaktPerc2GRek(BigDecimal _hstFFaktPerc2GRek) {

        this.hstFFaktPerc2GRek = _hstFFaktPerc2GRek;
    }

    public void setHstFBankkode(String _hstFBankkode) {

        this.hstFBankkode = _hstFBankkode;
    }

    /**
     * Takes a String, so the caller must format numeric input first.
     */
    public void setHstFGoedBedrExclBTW(String _hstFGoedBedrExclBTW) {

        this.hstFGoedBedrExclBTW = _hstFGoedBedrExclBTW;
    }

    public void setHstFCMSPRSWerksoort(String _hstFCMSPRSWerksoort) {

        this.hstFCMSPRSWerksoort = _hstFCMSPRSWerksoort;
    }

    public void setHstFVervalDatum(int _hstFVervalDatum) {

        this.hstFVervalDatum = _hstFVervalDatum;
    }

    /**
     * Accepts any string, including one longer than a character or null; no allowed set of values
     * is enforced here.
     */
    public void setHstFVerzamelenJN(String _hstFVerzamelenJN) {

        this.hstFVerzamelenJN = _hstFVerzamelenJN;
    }

    public void setEFMethodeVerstuurdA(String _eFMethodeVerstuurdA) {

        this.eFMethodeVerstuurdA = _eFMethodeVerstuurdA;
    }

    public void setHstFStatistiek3(String _hstFStatistiek3) {

        this.hstFStatistiek3 = _hstFStatistiek3;
    }

    public void setHstFReferentieOmschr(String _hstFReferentieOmschr) {

        this.hstFReferentieOmschr = _hstFReferentieOmschr;
    }

    public void setHstFFaktuurkortingToer(String _hstFFaktuurkortingToer) {

        this.hstFFaktuurkortingToer = _hstFFaktuurkortingToer;
    }

    public void setHstFBtwSoort(String _hstFBtwSoort) {

        this.hstFBtwSoort = _hstFBtwSoort;
    }

    public void setHstFCMSPRSHoofdproj(String _hstFCMSPRSHoofdproj) {

        this.hstFCMSPRSHoofdproj = _hstFCMSPRSHoofdproj;
    }

    public void setHstFVerzamelfaktuurJN(String _hstFVerzamelfaktuurJN) {

        this.hstFVerzamelfaktuurJN = _hstFVerzamelfaktuurJN;
    }

    /**
     * A value above 100 or below 0 is stored as is; for example, new BigDecimal("150") keeps scale
     * 0 and value 150.
     */
    public void setHstFPercentageGRek(BigDecimal _hstFPercentageGRek) {

        this.hstFPercentageGRek = _hstFPercentageGRek;
    }

    public void setHstFKostenplaats(String _hstFKostenplaats) {

        this.hstFKostenplaats = _hstFKostenplaats;
    }

    public void setHstFBetalingskortPct(BigDecimal _hstFBetalingskortPct) {

        this.hstFBetalingskortPct = _hstFBetalingskortPct;
    }

    public void setEFEmailAdresBccA(String _eFEmailAdresBccA) {

        this.eFEmailAdresBccA = _eFEmailAdresBccA;
    }

    public void setHstFBedragInclBtwJn(String _hstFBedragInclBtwJn) {

        this.hstFBedragInclBtwJn = _hstFBedragInclBtwJn;
    }

    public void setHstFPrestatie(String _hstFPrestatie) {

        this.hstFPrestatie = _hstFPrestatie;
    }

    public void setHstFAccRouteCode(String _hstFAccRouteCode) {

        this.hstFAccRouteCode = _hstFAccRouteCode;
    }

    /**
     * Overwrites the total with no recalculation; keeping it in step with hstFBedrag,
     * hstFGoederenBedrag and hstFFinMutBedrag is up to the caller.
     */
    public void setHstFTotaalFaktuurBedr(long _hstFTotaalFaktuurBedr) {

        this.hstFTotaalFaktuurBedr = _hstFTotaalFaktuurBedr;
    }

    public void setHstFPeriode(int _hstFPeriode) {

        this.hstFPeriode = _hstFPeriode;
    }

    /**
     * Like setHstFNummer, this changes only this bean's copy.
     */
    public void setAdmAdministratieNummer(String _admAdministratieNummer) {

        this.admAdministratieNummer = _admAdministratieNummer;
    }

    public void setHstFBankkodeGRekening(String _hstFBankkodeGRekening) {

        this.hstFBankkodeGRekening = _hstFBankkodeGRekening;
    }

    public void setHstFGebruiksgroepAtr(String _hstFGebruiksgroepAtr) {

        this.hstFGebruiksgroepAtr = _hstFGebruiksgroepAtr;
    }

    public void setHstFKredBeperkBerWyz(String _hstFKredBeperkBerWyz) {

        this.hstFKredBeperkBerWyz = _hstFKredBeperkBerWyz;
    }

    public void setHstFKostendrager(String _hstFKostendrager) {

        this.hstFKostendrager = _hstFKostendrager;
    }

    public void setHstFGoederenBedrag(long _hstFGoederenBedrag) {

        this.hstFGoederenBedrag = _hstFGoederenBedrag;
    }

    /**
     * Not compared with hstFTotaalFaktuurBedr, and the bean does not derive it from
     * hstFPercentageGRek.
     */
    public void setHstFBedragGRekening(long _hstFBedragGRekening) {

        this.hstFBedragGRekening = _hstFBedragGRekening;
    }

    public void setHstFDebiteurnaam(String _hstFDebiteurnaam) {

        this.hstFDebiteurnaam = _hstFDebiteurnaam;
    }

    public void setHstFKredietBeperkOpg(String _hstFKredietBeperkOpg) {

        this.hstFKredietBeperkOpg = _hstFKredietBeperkOpg;
    }

    /**
     * Free text, not checked against hstFCodeValutaGeboekt or any code list.
     */
    public void setHstFValuta(String _hstFValuta) {

        this.hstFValuta = _hstFValuta;
    }

    public void setHstFFaktuurkortPct(BigDecimal _hstFFaktuurkortPct) {

        this.hstFFaktuurkortPct = _hstFFaktuurkortPct;
    }

    public void setHstFBlokkeerAutoBet(String _hstFBlokkeerAutoBet) {

        this.hstFBlokkeerAutoBet = _hstFBlokkeerAutoBet;
    }

    public void setHstFRelatieKortingOpg(String _hstFRelatieKortingOpg) {

        this.hstFRelatieKortingOpg = _hstFRelatieKortingOpg;
    }

    public void setHstFFinMutBedrag(long _hstFFinMutBedrag) {

        this.hstFFinMutBedrag = _hstFFinMutBedrag;
    }

    public void setHstFToerBetalingskort(String _hstFToerBetalingskort) {

        this.hstFToerBetalingskort = _hstFToerBetalingskort;
    }

    public void setEFEmailAdresCcA(String _eFEmailAdresCcA) {

        this.eFEmailAdresCcA = _eFEmailAdresCcA;
    }

    /**
     * Accepts any int, with no range check.
     */
    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    /**
     * Accepts any int and has no increment logic; nothing here stops two beans from getting the
     * same number.
     */
    public void setHstFRunnummer(int _hstFRunnummer) {

        this.hstFRunnummer = _hstFRunnummer;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setHstFElectrVerstuurd(String _hstFElectrVerstuurd) {

        this.hstFElectrVerstuurd = _hstFElectrVerstuurd;
    }

    public void setHstFMethodeVerstuurd(String _hstFMethodeVerstuurd) {

        this.hstFMethodeVerstuurd = _hstFMethodeVerstuurd;
    }

    public void setHstFOorsprConceptnr(String _hstFOorsprConceptnr) {

        this.hstFOorsprConceptnr = _hstFOorsprConceptnr;
    }

    public void setHstFIndicatieBijlage(String _hstFIndicatieBijlage) {

        this.hstFIndicatieBijlage = _hstFIndicatieBijlage;
    }

    public void setHstFRedeCrediteren(String _hstFRedeCrediteren) {

        this.hstFRedeCrediteren = _hstFRedeCrediteren;
    }

    public void setHstFBankVolgnrIncas(int _hstFBankVolgnrIncas) {

        this.hstFBankVolgnrIncas = _hstFBankVolgnrIncas;
    }

    public void setHstFMandaatID(String _hstFMandaatID) {

        this.hstFMandaatID = _hstFMandaatID;
    }

    public void setHstFPreNotificatie(String _hstFPreNotificatie) {

        this.hstFPreNotificatie = _hstFPreNotificatie;
    }

    public void setEFEMailVerstJNA(String _eFEMailVerstJNA) {

        this.eFEMailVerstJNA = _eFEMailVerstJNA;
    }

    /**
     * Stores the caller's Date reference, not a copy, so later changes the caller makes to that
     * object show up here. Null is allowed and restores the default.
     */
    public void setEFDatumEMailVerstA(java.util.Date _eFDatumEMailVerstA) {

        this.eFDatumEMailVerstA = _eFDatumEMailVerstA;
    }

    /**
     * Shares the reference in the same way as the date setter, here for a java.sql.Time.
     */
    public void setEFTijdEMailVerstA(java.sql.Time _eFTijdEMailVerstA) {

        this.eFTijdEMailVerstA = _eFTijdEMailVerstA;
    }

    /**
     * Independent of eFEmailAdresA; the A and B fields are stored separately and neither is
     * derived from the other.
     */
    public void setEFEmailAdresB(String _eFEmailAdresB) {

        this.eFEmailAdresB = _eFEmailAdresB;
    }

    /**
     * Stores the count without comparing it to the CC address field; 0 is also the default.
     */
    public void setEFAantalCCEMails(int _eFAantalCCEMails) {

        this.eFAantalCCEMails = _eFAantalCCEMails;
    }

}
