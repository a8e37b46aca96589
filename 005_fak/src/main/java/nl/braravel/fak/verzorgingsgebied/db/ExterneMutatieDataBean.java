/*
 * Serializable value holder for the 70 eM properties of an ExterneMutatie, with one protected
 * field per property and a plain getter and setter for each. Fields start at "" for String, 0 for
 * int and long, and 0.00 at scale 2 for BigDecimal, so a fresh bean returns no nulls. Setters
 * store their argument as given, with no checks or conversion. There is no objId field, so the
 * bean carries only the eM properties.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The fields are protected, so subclasses can read and write them directly without going through
 * the setters.
 */
public class ExterneMutatieDataBean implements Serializable {

    /**
     * Field order matches the constant and getter order in ExterneMutatie, which lets the lists be
     * compared line by line.
     */
    protected long eMIndividueel2 = 0;
    /**
     * Strings default to "" rather than null, so a call such as getEMStuknummer().length() on a
     * fresh bean returns 0 instead of throwing.
     */
    protected String eMStuknummer = "";
    /**
     * int fields hold values up to 2147483647, and a caller holding a long must cast it to set an
     * int property.
     */
    protected int eMFaktAfwVervaldatum = 0;
    protected long eMAfwToerekBedrag = 0;
    protected long eMTellingKostendrager = 0;
    protected long eMAantal = 0;
    protected long eMTellingKostenplaats = 0;
    protected String eMIndividueel3 = "";
    protected String eMIndividueel5 = "";
    protected String eMBlokkeerAanmaning = "";
    protected int eMAfwGRekRelBGVN = 0;
    protected long eMTellingRekening = 0;
    protected String eMOmschrijving = "";
    protected String eMPeriodeverdeling = "";
    protected long eMTellingAktiviteit = 0;
    protected String eMDagboek = "";
    protected String eMBedragsteken = "";
    protected String eMRekening = "";
    protected String eMOmrekeneenheid = "";
    protected String eMPrestatie = "";
    protected String eMBoekjaarVerdelenTM = "";
    protected String eMAktiviteit = "";
    protected String eMBlokkeringskode = "";
    protected String eMRelatieStamkode = "";
    protected String eMToerekening = "";
    /**
     * new BigDecimal("0.00") already has scale 2, so this setScale leaves the value unchanged and
     * nothing is rounded. HALF_EVEN would only act on a longer literal: "0.125" would become 0.12.
     */
    protected BigDecimal eMFaktPerc1GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected int eMFaktNummer = 0;
    protected long eMTellingPrestatie = 0;
    protected String eMAfwToerekRekening = "";
    protected long eMToerekGrondslag = 0;
    protected long eMDagboektelling = 0;
    protected int eMBoekdatum = 0;
    protected String eMBoekjaar = "";
    protected long eMTellingBedrag = 0;
    protected long eMBedrag = 0;
    protected String eMKombinatie = "";
    /**
     * Same 0.00 default as eMFaktPerc1GRek. Each BigDecimal field gets its own instance, though
     * BigDecimal is immutable, so one shared instance would behave the same.
     */
    protected BigDecimal eMFaktPerc2GRek = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected String eMFaktuurkode = "";
    protected String eMKorrektiekodeDC = "";
    protected String eMAdministratie = "";
    /**
     * A read before any set gives 0.00, which looks the same as an explicit zero.
     */
    protected BigDecimal eMAfwijkendeKoers = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected int eMAfwRelBGVolgnr = 0;
    protected int eMAfwijkendePeriode = 0;
    protected int eMFaktDatum = 0;
    protected String eMIndividueel8 = "";
    protected int eMVolgnummer = 0;
    protected int eMPeriodeVerdelenTM = 0;
    protected String eMAfwAdministratie = "";
    protected String eMKostendrager = "";
    protected long eMTellingAantal = 0;
    protected String eMMutatieBlokkade = "";
    protected String eMIndividueel7 = "";
    /**
     * Long, while eMIndividueel3 to eMIndividueel8 are String; of the Individueel fields only 1
     * and 2 default to 0.
     */
    protected long eMIndividueel1 = 0;
    protected String eMFaktAanduidingExt = "";
    protected String eMIndividueel6 = "";
    protected String eMAfwijkendBoekjaar = "";
    protected long eMBedragVreemdGeld = 0;
    /**
     * Fourth and last BigDecimal field, with the same scale-2 zero default.
     */
    protected BigDecimal eMAfwToerekPerc = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
    protected int eMTransaktienummer = 0;
    protected String eMSchermnummer = "";
    protected String eMValuta = "";
    protected String eMKostenplaats = "";
    protected int eMBoekingsperiode = 0;
    protected String eMKoersverschil = "";
    protected String eMBankkode = "";
    protected int eMValutadatum = 0;
    protected String eMBlokkeerAutoBet = "";
    protected String eMIndividueel4 = "";
    protected String eMRelatie = "";
    /**
     * Last field. A new property needs a field here and a getter and setter below to stay in line
     * with ExterneMutatie.
     */
    protected String eMReserve = "";

    /**
     * Each getter returns its field directly. For String and BigDecimal the stored object itself
     * is returned, and both types are immutable, so callers cannot change the bean through it.
     */
    public long getEMIndividueel2() {

    	return eMIndividueel2;
    }

    public String getEMStuknummer() {

    	return eMStuknummer;
    }

    public int getEMFaktAfwVervaldatum() {

    	return eMFaktAfwVervaldatum;
    }

    public long getEMAfwToerekBedrag() {

    	return eMAfwToerekBedrag;
    }

    public long getEMTellingKostendrager() {

    	return eMTellingKostendrager;
    }

    public long getEMAantal() {

    	return eMAantal;
    }

    public long getEMTellingKostenplaats() {

    	return eMTellingKostenplaats;
    }

    public String getEMIndividueel3() {

    	return eMIndividueel3;
    }

    public String getEMIndividueel5() {

    	return eMIndividueel5;
    }

    public String getEMBlokkeerAanmaning() {

    	return eMBlokkeerAanmaning;
    }

    public int getEMAfwGRekRelBGVN() {

    	return eMAfwGRekRelBGVN;
    }

    public long getEMTellingRekening() {

    	return eMTellingRekening;
    }

    public String getEMOmschrijving() {

    	return eMOmschrijving;
    }

    public String getEMPeriodeverdeling() {

    	return eMPeriodeverdeling;
    }

    public long getEMTellingAktiviteit() {

    	return eMTellingAktiviteit;
    }

    public String getEMDagboek() {

    	return eMDagboek;
    }

    public String getEMBedragsteken() {

    	return eMBedragsteken;
    }

    public String getEMRekening() {

    	return eMRekening;
    }

    public String getEMOmrekeneenheid() {

    	return eMOmrekeneenheid;
    }

    public String getEMPrestatie() {

    	return eMPrestatie;
    }

    public String getEMBoekjaarVerdelenTM() {

    	return eMBoekjaarVerdelenTM;
    }

    public String getEMAktiviteit() {

    	return eMAktiviteit;
    }

    public String getEMBlokkeringskode() {

    	return eMBlokkeringskode;
    }

    public String getEMRelatieStamkode() {

    	return eMRelatieStamkode;
    }

    public String getEMToerekening() {

    	return eMToerekening;
    }

    /**
     * Returns the stored BigDecimal with the scale it was set with. After setEMFaktPerc1GRek(new
     * BigDecimal("12.5")) it returns 12.5 at scale 1, for which equals against 12.50 is false and
     * compareTo is 0.
     */
    public BigDecimal getEMFaktPerc1GRek() {

    	return eMFaktPerc1GRek;
    }

    public int getEMFaktNummer() {

    	return eMFaktNummer;
    }

    public long getEMTellingPrestatie() {

    	return eMTellingPrestatie;
    }

    public String getEMAfwToerekRekening() {

    	return eMAfwToerekRekening;
    }

    public long getEMToerekGrondslag() {

    	return eMToerekGrondslag;
    }

    public long getEMDagboektelling() {

    	return eMDagboektelling;
    }

    public int getEMBoekdatum() {

    	return eMBoekdatum;
    }

    public String getEMBoekjaar() {

    	return eMBoekjaar;
    }

    public long getEMTellingBedrag() {

    	return eMTellingBedrag;
    }

    public long getEMBedrag() {

    	return eMBedrag;
    }

    public String getEMKombinatie() {

    	return eMKombinatie;
    }

    public BigDecimal getEMFaktPerc2GRek() {

    	return eMFaktPerc2GRek;
    }

    public String getEMFaktuurkode() {

    	return eMFaktuurkode;
    }

    public String getEMKorrektiekodeDC() {

    	return eMKorrektiekodeDC;
    }

    public String getEMAdministratie() {

    	return eMAdministratie;
    }

    /**
     * Returns null if setEMAfwijkendeKoers was given null, because the 0.00 default covers only a
     * field that was never set.
     */
    public BigDecimal getEMAfwijkendeKoers() {

    	return eMAfwijkendeKoers;
    }

    public int getEMAfwRelBGVolgnr() {

    	return eMAfwRelBGVolgnr;
    }

    public int getEMAfwijkendePeriode() {

    	return eMAfwijkendePeriode;
    }

    public int getEMFaktDatum() {

    	return eMFaktDatum;
    }

    public String getEMIndividueel8() {

    	return eMIndividueel8;
    }

    public int getEMVolgnummer() {

    	return eMVolgnummer;
    }

    public int getEMPeriodeVerdelenTM() {

    	return eMPeriodeVerdelenTM;
    }

    public String getEMAfwAdministratie() {

    	return eMAfwAdministratie;
    }

    public String getEMKostendrager() {

    	return eMKostendrager;
    }

    public long getEMTellingAantal() {

    	return eMTellingAantal;
    }

    public String getEMMutatieBlokkade() {

    	return eMMutatieBlokkade;
    }

    public String getEMIndividueel7() {

    	return eMIndividueel7;
    }

    public long getEMIndividueel1() {

    	return eMIndividueel1;
    }

    public String getEMFaktAanduidingExt() {

    	return eMFaktAanduidingExt;
    }

    public String getEMIndividueel6() {

    	return eMIndividueel6;
    }

    public String getEMAfwijkendBoekjaar() {

    	return eMAfwijkendBoekjaar;
    }

    public long getEMBedragVreemdGeld() {

    	return eMBedragVreemdGeld;
    }

    public BigDecimal getEMAfwToerekPerc() {

    	return eMAfwToerekPerc;
    }

    public int getEMTransaktienummer() {

    	return eMTransaktienummer;
    }

    public String getEMSchermnummer() {

    	return eMSchermnummer;
    }

    public String getEMValuta() {

    	return eMValuta;
    }

    public String getEMKostenplaats() {

    	return eMKostenplaats;
    }

    public int getEMBoekingsperiode() {

    	return eMBoekingsperiode;
    }

    public String getEMKoersverschil() {

    	return eMKoersverschil;
    }

    public String getEMBankkode() {

    	return eMBankkode;
    }

    public int getEMValutadatum() {

    	return eMValutadatum;
    }

    public String getEMBlokkeerAutoBet() {

    	return eMBlokkeerAutoBet;
    }

    public String getEMIndividueel4() {

    	return eMIndividueel4;
    }

    public String getEMRelatie() {

    	return eMRelatie;
    }

    public String getEMReserve() {

    	return eMReserve;
    }

    /**
     * Setters start here in the getter order. Each assigns its argument straight to the field,
     * with no validation.
     */
    public void setEMIndividueel2(long _eMIndividueel2) {

        this.eMIndividueel2 = _eMIndividueel2;
    }

    /**
     * A null argument is stored as given and replaces the "" default, so later getEMStuknummer
     * calls return null.
     */
    public void setEMStuknummer(String _eMStuknummer) {

        this.eMStuknummer = _eMStuknummer;
    }

    /**
     * Any int is accepted, including 0 and negative numbers, because nothing checks the range.
     */
    public void setEMFaktAfwVervaldatum(int _eMFaktAfwVervaldatum) {

        this.eMFaktAfwVervaldatum = _eMFaktAfwVervaldatum;
    }

    public void setEMAfwToerekBedrag(long _eMAfwToerekBedrag) {

        this.eMAfwToerekBedrag = _eMAfwToerekBedrag;
    }

    public void setEMTellingKostendrager(long _eMTellingKostendrager) {

        this.eMTellingKostendrager = _eMTellingKostendrager;
    }

    public void setEMAantal(long _eMAantal) {

        this.eMAantal = _eMAantal;
    }

    public void setEMTellingKostenplaats(long _eMTellingKostenplaats) {

        this.eMTellingKostenplaats = _eMTellingKostenplaats;
    }

    public void setEMIndividueel3(String _eMIndividueel3) {

        this.eMIndividueel3 = _eMIndividueel3;
    }

    public void setEMIndividueel5(String _eMIndividueel5) {

        this.eMIndividueel5 = _eMIndividueel5;
    }

    public void setEMBlokkeerAanmaning(String _eMBlokkeerAanmaning) {

        this.eMBlokkeerAanmaning = _eMBlokkeerAanmaning;
    }

    public void setEMAfwGRekRelBGVN(int _eMAfwGRekRelBGVN) {

        this.eMAfwGRekRelBGVN = _eMAfwGRekRelBGVN;
    }

    public void setEMTellingRekening(long _eMTellingRekening) {

        this.eMTellingRekening = _eMTellingRekening;
    }

    public void setEMOmschrijving(String _eMOmschrijving) {

        this.eMOmschrijving = _eMOmschrijving;
    }

    public void setEMPeriodeverdeling(String _eMPeriodeverdeling) {

        this.eMPeriodeverdeling = _eMPeriodeverdeling;
    }

    public void setEMTellingAktiviteit(long _eMTellingAktiviteit) {

        this.eMTellingAktiviteit = _eMTellingAktiviteit;
    }

    public void setEMDagboek(String _eMDagboek) {

        this.eMDagboek = _eMDagboek;
    }

    public void setEMBedragsteken(String _eMBedragsteken) {

        this.eMBedragsteken = _eMBedragsteken;
    }

    public void setEMRekening(String _eMRekening) {

        this.eMRekening = _eMRekening;
    }

    public void setEMOmrekeneenheid(String _eMOmrekeneenheid) {

        this.eMOmrekeneenheid = _eMOmrekeneenheid;
    }

    public void setEMPrestatie(String _eMPrestatie) {

        this.eMPrestatie = _eMPrestatie;
    }

    public void setEMBoekjaarVerdelenTM(String _eMBoekjaarVerdelenTM) {

        this.eMBoekjaarVerdelenTM = _eMBoekjaarVerdelenTM;
    }

    public void setEMAktiviteit(String _eMAktiviteit) {

        this.eMAktiviteit = _eMAktiviteit;
    }

    public void setEMBlokkeringskode(String _eMBlokkeringskode) {

        this.eMBlokkeringskode = _eMBlokkeringskode;
    }

    public void setEMRelatieStamkode(String _eMRelatieStamkode) {

        this.eMRelatieStamkode = _eMRelatieStamkode;
    }

    public void setEMToerekening(String _eMToerekening) {

        this.eMToerekening = _eMToerekening;
    }

    /**
     * Stores the reference without calling setScale, so the scale is not forced to 2: new
     * BigDecimal("1.2345") keeps scale 4, unlike the scale-2 default.
     */
    public void setEMFaktPerc1GRek(BigDecimal _eMFaktPerc1GRek) {

        this.eMFaktPerc1GRek = _eMFaktPerc1GRek;
    }

    public void setEMFaktNummer(int _eMFaktNummer) {

        this.eMFaktNummer = _eMFaktNummer;
    }

    public void setEMTellingPrestatie(long _eMTellingPrestatie) {

        this.eMTellingPrestatie = _eMTellingPrestatie;
    }

    public void setEMAfwToerekRekening(String _eMAfwToerekRekening) {

        this.eMAfwToerekRekening = _eMAfwToerekRekening;
    }

    public void setEMToerekGrondslag(long _eMToerekGrondslag) {

        this.eMToerekGrondslag = _eMToerekGrondslag;
    }

    public void setEMDagboektelling(long _eMDagboektelling) {

        this.eMDagboektelling = _eMDagboektelling;
    }

    public void setEMBoekdatum(int _eMBoekdatum) {

        this.eMBoekdatum = _eMBoekdatum;
    }

    public void setEMBoekjaar(String _eMBoekjaar) {

        this.eMBoekjaar = _eMBoekjaar;
    }

    public void setEMTellingBedrag(long _eMTellingBedrag) {

        this.eMTellingBedrag = _eMTellingBedrag;
    }

    /**
     * A long, so values past the int range, up to 9223372036854775807, fit. No overflow can occur
     * here because the value is only stored.
     */
    public void setEMBedrag(long _eMBedrag) {

        this.eMBedrag = _eMBedrag;
    }

    public void setEMKombinatie(String _eMKombinatie) {

        this.eMKombinatie = _eMKombinatie;
    }

    public void setEMFaktPerc2GRek(BigDecimal _eMFaktPerc2GRek) {

        this.eMFaktPerc2GRek = _eMFaktPerc2GRek;
    }

    public void setEMFaktuurkode(String _eMFaktuurkode) {

        this.eMFaktuurkode = _eMFaktuurkode;
    }

    public void setEMKorrektiekodeDC(String _eMKorrektiekodeDC) {

        this.eMKorrektiekodeDC = _eMKorrektiekodeDC;
    }

    public void setEMAdministratie(String _eMAdministratie) {

        this.eMAdministratie = _eMAdministratie;
    }

    /**
     * As with the other BigDecimal setters, null is stored and comes back from
     * getEMAfwijkendeKoers.
     */
    public void setEMAfwijkendeKoers(BigDecimal _eMAfwijkendeKoers) {

        this.eMAfwijkendeKoers = _eMAfwijkendeKoers;
    }

    public void setEMAfwRelBGVolgnr(int _eMAfwRelBGVolgnr) {

        this.eMAfwRelBGVolgnr = _eMAfwRelBGVolgnr;
    }

    public void setEMAfwijkendePeriode(int _eMAfwijkendePeriode) {

        this.eMAfwijkendePeriode = _eMAfwijkendePeriode;
    }

    public void setEMFaktDatum(int _eMFaktDatum) {

        this.eMFaktDatum = _eMFaktDatum;
    }

    public void setEMIndividueel8(String _eMIndividueel8) {

        this.eMIndividueel8 = _eMIndividueel8;
    }

    public void setEMVolgnummer(int _eMVolgnummer) {

        this.eMVolgnummer = _eMVolgnummer;
    }

    public void setEMPeriodeVerdelenTM(int _eMPeriodeVerdelenTM) {

        this.eMPeriodeVerdelenTM = _eMPeriodeVerdelenTM;
    }

    public void setEMAfwAdministratie(String _eMAfwAdministratie) {

        this.eMAfwAdministratie = _eMAfwAdministratie;
    }

    public void setEMKostendrager(String _eMKostendrager) {

        this.eMKostendrager = _eMKostendrager;
    }

    public void setEMTellingAantal(long _eMTellingAantal) {

        this.eMTellingAantal = _eMTellingAantal;
    }

    public void setEMMutatieBlokkade(String _eMMutatieBlokkade) {

        this.eMMutatieBlokkade = _eMMutatieBlokkade;
    }

    public void setEMIndividueel7(String _eMIndividueel7) {

        this.eMIndividueel7 = _eMIndividueel7;
    }

    /**
     * Takes a long, while setEMIndividueel3 to setEMIndividueel8 take String.
     */
    public void setEMIndividueel1(long _eMIndividueel1) {

        this.eMIndividueel1 = _eMIndividueel1;
    }

    public void setEMFaktAanduidingExt(String _eMFaktAanduidingExt) {

        this.eMFaktAanduidingExt = _eMFaktAanduidingExt;
    }

    public void setEMIndividueel6(String _eMIndividueel6) {

        this.eMIndividueel6 = _eMIndividueel6;
    }

    public void setEMAfwijkendBoekjaar(String _eMAfwijkendBoekjaar) {

        this.eMAfwijkendBoekjaar = _eMAfwijkendBoekjaar;
    }

    public void setEMBedragVreemdGeld(long _eMBedragVreemdGeld) {

        this.eMBedragVreemdGeld = _eMBedragVreemdGeld;
    }

    /**
     * Last BigDecimal setter. Like setEMFaktPerc1GRek, it keeps the caller's scale and accepts
     * null.
     */
    public void setEMAfwToerekPerc(BigDecimal _eMAfwToerekPerc) {

        this.eMAfwToerekPerc = _eMAfwToerekPerc;
    }

    public void setEMTransaktienummer(int _eMTransaktienummer) {

        this.eMTransaktienummer = _eMTransaktienummer;
    }

    public void setEMSchermnummer(String _eMSchermnummer) {

        this.eMSchermnummer = _eMSchermnummer;
    }

    public void setEMValuta(String _eMValuta) {

        this.eMValuta = _eMValuta;
    }

    public void setEMKostenplaats(String _eMKostenplaats) {

        this.eMKostenplaats = _eMKostenplaats;
    }

    public void setEMBoekingsperiode(int _eMBoekingsperiode) {

        this.eMBoekingsperiode = _eMBoekingsperiode;
    }

    public void setEMKoersverschil(String _eMKoersverschil) {

        this.eMKoersverschil = _eMKoersverschil;
    }

    public void setEMBankkode(String _eMBankkode) {

        this.eMBankkode = _eMBankkode;
    }

    public void setEMValutadatum(int _eMValutadatum) {

        this.eMValutadatum = _eMValutadatum;
    }

    public void setEMBlokkeerAutoBet(String _eMBlokkeerAutoBet) {

        this.eMBlokkeerAutoBet = _eMBlokkeerAutoBet;
    }

    public void setEMIndividueel4(String _eMIndividueel4) {

        this.eMIndividueel4 = _eMIndividueel4;
    }

    public void setEMRelatie(String _eMRelatie) {

        this.eMRelatie = _eMRelatie;
    }

    /**
     * Last setter. The bean has no objId field or setter, so objId does not travel through this
     * class.
     */
    public void setEMReserve(String _eMReserve) {

        this.eMReserve = _eMReserve;
    }

}
