/*
 * Carries the column values of one Tekstblok row as a serializable value object with unchecked
 * getters and setters. TekstblokManager.create and add accept it, and Tekstblok.getDataBean
 * returns it. Strings default to the empty string and regelnummer to 0.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class TekstblokDataBean implements Serializable {

    protected String fktDebiteurnummer = "";
    protected String tekstblokkode = "";
    /**
     * regelnummer, gebruiksgroepcode, fktConceptNummer and tekstblokkode are the four values
     * TekstblokPK carries. A bean built without setting them holds empty strings and 0 for the
     * key.
     */
    protected int regelnummer = 0;
    protected String tekstRegel = "";
    protected String fktConceptNummer = "";
    protected String gebruiksgroepcode = "";

    public String getFktDebiteurnummer() {

    	return fktDebiteurnummer;
    }

    public String getTekstblokkode() {

    	return tekstblokkode;
    }

    public int getRegelnummer() {

    	return regelnummer;
    }

    public String getTekstRegel() {

    	return tekstRegel;
    }

    public String getFktConceptNummer() {

    	return fktConceptNummer;
    }

    public String getGebruiksgroepcode() {

    	return gebruiksgroepcode;
    }

    /**
     * Setters store the argument as given, so null or any length of text is accepted here.
     */
    public void setFktDebiteurnummer(String _fktDebiteurnummer) {

        this.fktDebiteurnummer = _fktDebiteurnummer;
    }

    public void setTekstblokkode(String _tekstblokkode) {

        this.tekstblokkode = _tekstblokkode;
    }

    public void setRegelnummer(int _regelnummer) {

        this.regelnummer = _regelnummer;
    }

    public void setTekstRegel(String _tekstRegel) {

        this.tekstRegel = _tekstRegel;
    }

    public void setFktConceptNummer(String _fktConceptNummer) {

        this.fktConceptNummer = _fktConceptNummer;
    }

    public void setGebruiksgroepcode(String _gebruiksgroepcode) {

        this.gebruiksgroepcode = _gebruiksgroepcode;
    }

}
