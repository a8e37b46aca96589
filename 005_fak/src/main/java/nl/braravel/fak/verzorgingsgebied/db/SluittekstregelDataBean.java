/*
 * Holds one Sluittekstregel record as a serializable bean of two Strings starting as "" and an int
 * starting at 0. The setters store values unchecked, null included, and unlike the interface the
 * bean lets the key fields be set.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class SluittekstregelDataBean implements Serializable {

    protected String sluittekstRegeltekst = "";
    protected int sluittekstRegelnummer = 0;
    protected String fktConceptNummer = "";

    public String getSluittekstRegeltekst() {

    	return sluittekstRegeltekst;
    }

    public int getSluittekstRegelnummer() {

    	return sluittekstRegelnummer;
    }

    public String getFktConceptNummer() {

    	return fktConceptNummer;
    }

    public void setSluittekstRegeltekst(String _sluittekstRegeltekst) {

        this.sluittekstRegeltekst = _sluittekstRegeltekst;
    }

    public void setSluittekstRegelnummer(int _sluittekstRegelnummer) {

        this.sluittekstRegelnummer = _sluittekstRegelnummer;
    }

    public void setFktConceptNummer(String _fktConceptNummer) {

        this.fktConceptNummer = _fktConceptNummer;
    }

}
