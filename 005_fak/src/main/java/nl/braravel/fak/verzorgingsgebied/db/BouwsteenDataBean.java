/*
 * Serializable value object with one protected field per Bouwsteen column, each with a plain
 * getter and setter. Getters and setters appear in the same order as the fields, and no method
 * validates, converts or links values. String fields start as empty strings, while int and long
 * fields start at 0. It shares bouwsteencode with BloktekstDataBean, and timWerkstation, timDatum,
 * timGebruiker and timTijd, with the same types, with the Blok and Bloktekst beans.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

/**
 * Being Serializable with no custom serialization code, every field is written and read as is.
 */
public class BouwsteenDataBean implements Serializable {

    /**
     * The field names keep their mixed spellings, and each getter and setter name is built from
     * the field name with its first letter capitalized.
     */
    protected String bwstBouwsteenOmschr = "";
    protected String bwstKorrektiekodeDC = "";
    protected String bwstSubproject = "";
    /**
     * One of four tim* fields whose names and types match those in BlokDataBean and
     * BloktekstDataBean.
     */
    protected String timWerkstation = "";
    protected String bwstIndividueel5 = "";
    /**
     * Same field name and type as in BloktekstDataBean.
     */
    protected String bouwsteencode = "";
    protected String bwstHoofdproject = "";
    /**
     * A long, while bwstAantalDecAantal is an int; the two are stored independently and never
     * combined here.
     */
    protected long bwstAantal = 0;
    protected String bwstMutIndividueel8 = "";
    /**
     * The only field besides the tim* fields and bouwsteencode without the bwst prefix.
     */
    protected String termijnkode = "";
    /**
     * Held as a long like bwstAantal and bwstBedrag; no method computes one from the others.
     */
    protected long bwstPrijs = 0;
    protected String bwstKostenplaats = "";
    /**
     * Held as an int, defaulting to 0.
     */
    protected int bwstAantalDecAantal = 0;
    protected String bwstIndividueel1 = "";
    /**
     * An int, like bTWReferentieTeller in BTWGegevensDataBean.
     */
    protected int bwstReferentieTeller = 0;
    protected String bwstAfwBoekjaar = "";
    protected String bwstMutIndividueel6 = "";
    protected String bwstAfwAdministratie = "";
    protected String bwstPrestatie = "";
    protected String bwstBTWToerekeningAtr = "";
    /**
     * Period fields such as this one and bwstPeriodeTM are ints, while the boekjaar fields are
     * Strings.
     */
    protected int bwstPeriodeTot = 0;
    protected String bwstOmschrijving1 = "";
    protected String bwstPeriodeverdeling = "";
    /**
     * A String, unlike the int period fields next to it.
     */
    protected String bwstBoekjaarTM = "";
    protected String bwstWerksoort = "";
    protected int bwstPeriodeTM = 0;
    protected String bwstInvoerVerplicht = "";
    protected String bwstRekening = "";
    protected String bwstMutIndividueel7 = "";
    protected String bwstDossiernummer = "";
    protected String bwstKombinatiekode = "";
    /**
     * Held as an int, separate from the long bwstPrijs.
     */
    protected int bwstPrijsPer = 0;
    protected String bwstOmschrijving2 = "";
    protected String bwstKostendrager = "";
    /**
     * bwstMutIndividueel1 and bwstMutIndividueel2 are longs, while bwstMutIndividueel3 to 8 are
     * Strings, so code that treats the series alike must use different types.
     */
    protected long bwstMutIndividueel1 = 0;
    protected String bwstIndividueel2 = "";
    /**
     * An int, while the related bwstAfwBoekjaar and bwstAfwAdministratie are Strings.
     */
    protected int bwstAfwPeriode = 0;
    protected String bwstEenheid = "";
    protected String bwstFACMutInd = "";
    /**
     * The field starts with a lower-case b, but its getter and setter are getBWSTGRekeningJN and
     * setBWSTGRekeningJN. Under the JavaBeans rule a name whose first two letters are capitals is
     * not decapitalized, so the property is seen as BWSTGRekeningJN while the field is
     * bWSTGRekeningJN, and renaming either one changes what name-based mapping finds.
     */
    protected String bWSTGRekeningJN = "";
    protected int timTijd = 0;
    protected String bwstMutIndividueel4 = "";
    /**
     * timDatum and timTijd are ints, the same as in the Blok and Bloktekst beans.
     */
    protected int timDatum = 0;
    protected String bwstToerekeningKorting = "";
    protected String bwstMutIndividueel3 = "";
    protected String bwstSoortRegel = "";
    protected String bwstBoekjaarTot = "";
    protected String bwstMedewerker = "";
    protected String bwstIndividueel3 = "";
    protected long bwstMutIndividueel2 = 0;
    protected String bwstAktiviteit = "";
    protected String bwstStatistiek3 = "";
    protected String bwstOmschrijvingKopp = "";
    protected String bwstArtikelnummer = "";
    /**
     * An int, like timDatum, and separate from it.
     */
    protected int bwstDatum = 0;
    protected String timGebruiker = "";
    protected String bwstIndividueel4 = "";
    protected String bwstMutIndividueel5 = "";
    /**
     * The last field and a long; like every other field, it has no link to the rest of the bean.
     */
    protected long bwstBedrag = 0;

    /**
     * Returns the field directly. Because of the defaults, a getter returns null only after null
     * has been stored through a setter or written straight to the protected field.
     */
    public String getBwstBouwsteenOmschr() {

    	return bwstBouwsteenOmschr;
    }

    public String getBwstKorrektiekodeDC() {

    	return bwstKorrektiekodeDC;
    }

    public String getBwstSubproject() {

    	return bwstSubproject;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public String getBwstIndividueel5() {

    	return bwstIndividueel5;
    }

    public String getBouwsteencode() {

    	return bouwsteencode;
    }

    public String getBwstHoofdproject() {

    	return bwstHoofdproject;
    }

    /**
     * Returns a long, so callers that store it in an int must narrow it themselves.
     */
    public long getBwstAantal() {

    	return bwstAantal;
    }

    public String getBwstMutIndividueel8() {

    	return bwstMutIndividueel8;
    }

    public String getTermijnkode() {

    	return termijnkode;
    }

    public long getBwstPrijs() {

    	return bwstPrijs;
    }

    public String getBwstKostenplaats() {

    	return bwstKostenplaats;
    }

    /**
     * Returned separately from bwstAantal; no scaling is applied here.
     */
    public int getBwstAantalDecAantal() {

    	return bwstAantalDecAantal;
    }

    public String getBwstIndividueel1() {

    	return bwstIndividueel1;
    }

    public int getBwstReferentieTeller() {

    	return bwstReferentieTeller;
    }

    public String getBwstAfwBoekjaar() {

    	return bwstAfwBoekjaar;
    }

    public String getBwstMutIndividueel6() {

    	return bwstMutIndividueel6;
    }

    public String getBwstAfwAdministratie() {

    	return bwstAfwAdministratie;
    }

    public String getBwstPrestatie() {

    	return bwstPrestatie;
    }

    public String getBwstBTWToerekeningAtr() {

    	return bwstBTWToerekeningAtr;
    }

    public int getBwstPeriodeTot() {

    	return bwstPeriodeTot;
    }

    public String getBwstOmschrijving1() {

    	return bwstOmschrijving1;
    }

    public String getBwstPeriodeverdeling() {

    	return bwstPeriodeverdeling;
    }

    public String getBwstBoekjaarTM() {

    	return bwstBoekjaarTM;
    }

    public String getBwstWerksoort() {

    	return bwstWerksoort;
    }

    public int getBwstPeriodeTM() {

    	return bwstPeriodeTM;
    }

    public String getBwstInvoerVerplicht() {

    	return bwstInvoerVerplicht;
    }

    public String getBwstRekening() {

    	return bwstRekening;
    }

    public String getBwstMutIndividueel7() {

    	return bwstMutIndividueel7;
    }

    public String getBwstDossiernummer() {

    	return bwstDossiernummer;
    }

    public String getBwstKombinatiekode() {

    	return bwstKombinatiekode;
    }

    public int getBwstPrijsPer() {

    	return bwstPrijsPer;
    }

    public String getBwstOmschrijving2() {

    	return bwstOmschrijving2;
    }

    public String getBwstKostendrager() {

    	return bwstKostendrager;
    }

    /**
     * Returns a long, while getBwstMutIndividueel3 to 8 return Strings.
     */
    public long getBwstMutIndividueel1() {

    	return bwstMutIndividueel1;
    }

    public String getBwstIndividueel2() {

    	return bwstIndividueel2;
    }

    public int getBwstAfwPeriode() {

    	return bwstAfwPeriode;
    }

    public String getBwstEenheid() {

    	return bwstEenheid;
    }

    public String getBwstFACMutInd() {

    	return bwstFACMutInd;
    }

    /**
     * Spelled with capitals, unlike its field bWSTGRekeningJN, and this spelling decides the
     * property name.
     */
    public String getBWSTGRekeningJN() {

    	return bWSTGRekeningJN;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getBwstMutIndividueel4() {

    	return bwstMutIndividueel4;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public String getBwstToerekeningKorting() {

    	return bwstToerekeningKorting;
    }

    public String getBwstMutIndividueel3() {

    	return bwstMutIndividueel3;
    }

    public String getBwstSoortRegel() {

    	return bwstSoortRegel;
    }

    public String getBwstBoekjaarTot() {

    	return bwstBoekjaarTot;
    }

    public String getBwstMedewerker() {

    	return bwstMedewerker;
    }

    public String getBwstIndividueel3() {

    	return bwstIndividueel3;
    }

    public long getBwstMutIndividueel2() {

    	return bwstMutIndividueel2;
    }

    public String getBwstAktiviteit() {

    	return bwstAktiviteit;
    }

    public String getBwstStatistiek3() {

    	return bwstStatistiek3;
    }

    public String getBwstOmschrijvingKopp() {

    	return bwstOmschrijvingKopp;
    }

    public String getBwstArtikelnummer() {

    	return bwstArtikelnummer;
    }

    public int getBwstDatum() {

    	return bwstDatum;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getBwstIndividueel4() {

    	return bwstIndividueel4;
    }

    public String getBwstMutIndividueel5() {

    	return bwstMutIndividueel5;
    }

    /**
     * The last getter, returning the long bedrag with no rounding or check.
     */
    public long getBwstBedrag() {

    	return bwstBedrag;
    }

    /**
     * Setters overwrite the field with the argument as given, including null, empty or negative
     * values, and return nothing.
     */
    public void setBwstBouwsteenOmschr(String _bwstBouwsteenOmschr) {

        this.bwstBouwsteenOmschr = _bwstBouwsteenOmschr;
    }

    public void setBwstKorrektiekodeDC(String _bwstKorrektiekodeDC) {

        this.bwstKorrektiekodeDC = _bwstKorrektiekodeDC;
    }

    public void setBwstSubproject(String _bwstSubproject) {

        this.bwstSubproject = _bwstSubproject;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setBwstIndividueel5(String _bwstIndividueel5) {

        this.bwstIndividueel5 = _bwstIndividueel5;
    }

    public void setBouwsteencode(String _bouwsteencode) {

        this.bouwsteencode = _bouwsteencode;
    }

    public void setBwstHoofdproject(String _bwstHoofdproject) {

        this.bwstHoofdproject = _bwstHoofdproject;
    }

    /**
     * Takes a long, so any long value is accepted without a range check.
     */
    public void setBwstAantal(long _bwstAantal) {

        this.bwstAantal = _bwstAantal;
    }

    public void setBwstMutIndividueel8(String _bwstMutIndividueel8) {

        this.bwstMutIndividueel8 = _bwstMutIndividueel8;
    }

    public void setTermijnkode(String _termijnkode) {

        this.termijnkode = _termijnkode;
    }

    public void setBwstPrijs(long _bwstPrijs) {

        this.bwstPrijs = _bwstPrijs;
    }

    public void setBwstKostenplaats(String _bwstKostenplaats) {

        this.bwstKostenplaats = _bwstKostenplaats;
    }

    public void setBwstAantalDecAantal(int _bwstAantalDecAantal) {

        this.bwstAantalDecAantal = _bwstAantalDecAantal;
    }

    public void setBwstIndividueel1(String _bwstIndividueel1) {

        this.bwstIndividueel1 = _bwstIndividueel1;
    }

    public void setBwstReferentieTeller(int _bwstReferentieTeller) {

        this.bwstReferentieTeller = _bwstReferentieTeller;
    }

    public void setBwstAfwBoekjaar(String _bwstAfwBoekjaar) {

        this.bwstAfwBoekjaar = _bwstAfwBoekjaar;
    }

    public void setBwstMutIndividueel6(String _bwstMutIndividueel6) {

        this.bwstMutIndividueel6 = _bwstMutIndividueel6;
    }

    public void setBwstAfwAdministratie(String _bwstAfwAdministratie) {

        this.bwstAfwAdministratie = _bwstAfwAdministratie;
    }

    public void setBwstPrestatie(String _bwstPrestatie) {

        this.bwstPrestatie = _bwstPrestatie;
    }

    public void setBwstBTWToerekeningAtr(String _bwstBTWToerekeningAtr) {

        this.bwstBTWToerekeningAtr = _bwstBTWToerekeningAtr;
    }

    public void setBwstPeriodeTot(int _bwstPeriodeTot) {

        this.bwstPeriodeTot = _bwstPeriodeTot;
    }

    public void setBwstOmschrijving1(String _bwstOmschrijving1) {

        this.bwstOmschrijving1 = _bwstOmschrijving1;
    }

    public void setBwstPeriodeverdeling(String _bwstPeriodeverdeling) {

        this.bwstPeriodeverdeling = _bwstPeriodeverdeling;
    }

    public void setBwstBoekjaarTM(String _bwstBoekjaarTM) {

        this.bwstBoekjaarTM = _bwstBoekjaarTM;
    }

    public void setBwstWerksoort(String _bwstWerksoort) {

        this.bwstWerksoort = _bwstWerksoort;
    }

    public void setBwstPeriodeTM(int _bwstPeriodeTM) {

        this.bwstPeriodeTM = _bwstPeriodeTM;
    }

    public void setBwstInvoerVerplicht(String _bwstInvoerVerplicht) {

        this.bwstInvoerVerplicht = _bwstInvoerVerplicht;
    }

    public void setBwstRekening(String _bwstRekening) {

        this.bwstRekening = _bwstRekening;
    }

    public void setBwstMutIndividueel7(String _bwstMutIndividueel7) {

        this.bwstMutIndividueel7 = _bwstMutIndividueel7;
    }

    public void setBwstDossiernummer(String _bwstDossiernummer) {

        this.bwstDossiernummer = _bwstDossiernummer;
    }

    public void setBwstKombinatiekode(String _bwstKombinatiekode) {

        this.bwstKombinatiekode = _bwstKombinatiekode;
    }

    public void setBwstPrijsPer(int _bwstPrijsPer) {

        this.bwstPrijsPer = _bwstPrijsPer;
    }

    public void setBwstOmschrijving2(String _bwstOmschrijving2) {

        this.bwstOmschrijving2 = _bwstOmschrijving2;
    }

    public void setBwstKostendrager(String _bwstKostendrager) {

        this.bwstKostendrager = _bwstKostendrager;
    }

    /**
     * Takes a long; the later MutIndividueel setters from 3 on take Strings.
     */
    public void setBwstMutIndividueel1(long _bwstMutIndividueel1) {

        this.bwstMutIndividueel1 = _bwstMutIndividueel1;
    }

    public void setBwstIndividueel2(String _bwstIndividueel2) {

        this.bwstIndividueel2 = _bwstIndividueel2;
    }

    public void setBwstAfwPeriode(int _bwstAfwPeriode) {

        this.bwstAfwPeriode = _bwstAfwPeriode;
    }

    public void setBwstEenheid(String _bwstEenheid) {

        this.bwstEenheid = _bwstEenheid;
    }

    public void setBwstFACMutInd(String _bwstFACMutInd) {

        this.bwstFACMutInd = _bwstFACMutInd;
    }

    /**
     * Must keep this capitalized spelling to match getBWSTGRekeningJN, or the two would no longer
     * form one property.
     */
    public void setBWSTGRekeningJN(String _bWSTGRekeningJN) {

        this.bWSTGRekeningJN = _bWSTGRekeningJN;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setBwstMutIndividueel4(String _bwstMutIndividueel4) {

        this.bwstMutIndividueel4 = _bwstMutIndividueel4;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setBwstToerekeningKorting(String _bwstToerekeningKorting) {

        this.bwstToerekeningKorting = _bwstToerekeningKorting;
    }

    public void setBwstMutIndividueel3(String _bwstMutIndividueel3) {

        this.bwstMutIndividueel3 = _bwstMutIndividueel3;
    }

    public void setBwstSoortRegel(String _bwstSoortRegel) {

        this.bwstSoortRegel = _bwstSoortRegel;
    }

    public void setBwstBoekjaarTot(String _bwstBoekjaarTot) {

        this.bwstBoekjaarTot = _bwstBoekjaarTot;
    }

    public void setBwstMedewerker(String _bwstMedewerker) {

        this.bwstMedewerker = _bwstMedewerker;
    }

    public void setBwstIndividueel3(String _bwstIndividueel3) {

        this.bwstIndividueel3 = _bwstIndividueel3;
    }

    public void setBwstMutIndividueel2(long _bwstMutIndividueel2) {

        this.bwstMutIndividueel2 = _bwstMutIndividueel2;
    }

    public void setBwstAktiviteit(String _bwstAktiviteit) {

        this.bwstAktiviteit = _bwstAktiviteit;
    }

    public void setBwstStatistiek3(String _bwstStatistiek3) {

        this.bwstStatistiek3 = _bwstStatistiek3;
    }

    public void setBwstOmschrijvingKopp(String _bwstOmschrijvingKopp) {

        this.bwstOmschrijvingKopp = _bwstOmschrijvingKopp;
    }

    public void setBwstArtikelnummer(String _bwstArtikelnummer) {

        this.bwstArtikelnummer = _bwstArtikelnummer;
    }

    public void setBwstDatum(int _bwstDatum) {

        this.bwstDatum = _bwstDatum;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setBwstIndividueel4(String _bwstIndividueel4) {

        this.bwstIndividueel4 = _bwstIndividueel4;
    }

    public void setBwstMutIndividueel5(String _bwstMutIndividueel5) {

        this.bwstMutIndividueel5 = _bwstMutIndividueel5;
    }

    /**
     * The last setter; like the rest, it leaves every other field unchanged.
     */
    public void setBwstBedrag(long _bwstBedrag) {

        this.bwstBedrag = _bwstBedrag;
    }

}
