/*
 * Carries the twelve extended invoice-address values as a serializable bean, the form
 * NAWExtendManager accepts in create and add and NAWExtend returns from getDataBean. Getters
 * return the fields and setters assign them as given, with no checks or conversions.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class NAWExtendDataBean implements Serializable {

    /**
     * The only int field; it starts at 0, so a bean with no house number set cannot be told apart
     * from one set to 0.
     */
    protected int faktuurAdresHuisnr = 0;
    /**
     * All String fields start as "" instead of null, so callers can concatenate or compare them on
     * a fresh bean without a null check.
     */
    protected String faktuurAdresNaam2 = "";
    protected String faktuurAdresNaam1 = "";
    protected String faktuurAdresStraat = "";
    protected String faktuurAdresWoonplaats = "";
    protected String faktuurAdresPostkode = "";
    /**
     * fktConceptNummer, gebruiksgroepcode and nawSoortVG are the three NAWExtendPK values. The
     * bean can set them, while the NAWExtend interface cannot.
     */
    protected String fktConceptNummer = "";
    protected String gebruiksgroepcode = "";
    protected String faktuurAdresNaam3 = "";
    /**
     * Held as text because an addition is not a number. It stays separate from the int house
     * number above.
     */
    protected String faktuurAdresHuisnrToev = "";
    protected String nawSoortVG = "";
    protected String faktuurAdresLand = "";

    public int getFaktuurAdresHuisnr() {

    	return faktuurAdresHuisnr;
    }

    public String getFaktuurAdresNaam2() {

    	return faktuurAdresNaam2;
    }

    public String getFaktuurAdresNaam1() {

    	return faktuurAdresNaam1;
    }

    public String getFaktuurAdresStraat() {

    	return faktuurAdresStraat;
    }

    public String getFaktuurAdresWoonplaats() {

    	return faktuurAdresWoonplaats;
    }

    public String getFaktuurAdresPostkode() {

    	return faktuurAdresPostkode;
    }

    public String getFktConceptNummer() {

    	return fktConceptNummer;
    }

    public String getGebruiksgroepcode() {

    	return gebruiksgroepcode;
    }

    public String getFaktuurAdresNaam3() {

    	return faktuurAdresNaam3;
    }

    public String getFaktuurAdresHuisnrToev() {

    	return faktuurAdresHuisnrToev;
    }

    public String getNawSoortVG() {

    	return nawSoortVG;
    }

    public String getFaktuurAdresLand() {

    	return faktuurAdresLand;
    }

    /**
     * Stores any int as given, including 0 or a negative number, without range checks.
     */
    public void setFaktuurAdresHuisnr(int _faktuurAdresHuisnr) {

        this.faktuurAdresHuisnr = _faktuurAdresHuisnr;
    }

    public void setFaktuurAdresNaam2(String _faktuurAdresNaam2) {

        this.faktuurAdresNaam2 = _faktuurAdresNaam2;
    }

    public void setFaktuurAdresNaam1(String _faktuurAdresNaam1) {

        this.faktuurAdresNaam1 = _faktuurAdresNaam1;
    }

    public void setFaktuurAdresStraat(String _faktuurAdresStraat) {

        this.faktuurAdresStraat = _faktuurAdresStraat;
    }

    public void setFaktuurAdresWoonplaats(String _faktuurAdresWoonplaats) {

        this.faktuurAdresWoonplaats = _faktuurAdresWoonplaats;
    }

    public void setFaktuurAdresPostkode(String _faktuurAdresPostkode) {

        this.faktuurAdresPostkode = _faktuurAdresPostkode;
    }

    public void setFktConceptNummer(String _fktConceptNummer) {

        this.fktConceptNummer = _fktConceptNummer;
    }

    public void setGebruiksgroepcode(String _gebruiksgroepcode) {

        this.gebruiksgroepcode = _gebruiksgroepcode;
    }

    public void setFaktuurAdresNaam3(String _faktuurAdresNaam3) {

        this.faktuurAdresNaam3 = _faktuurAdresNaam3;
    }

    public void setFaktuurAdresHuisnrToev(String _faktuurAdresHuisnrToev) {

        this.faktuurAdresHuisnrToev = _faktuurAdresHuisnrToev;
    }

    public void setNawSoortVG(String _nawSoortVG) {

        // Like every setter here, this accepts null and so overwrites the "" default, after which
        // the getter returns null.
        this.nawSoortVG = _nawSoortVG;
    }

    public void setFaktuurAdresLand(String _faktuurAdresLand) {

        this.faktuurAdresLand = _faktuurAdresLand;
    }

}
