/*
 * Serializable value holder with one field per DefinitiefFactuurnummer property. A fresh bean
 * holds "" for both key strings and 0 for fktFaktuurnummer.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class DefinitiefFactuurnummerDataBean implements Serializable {

    protected String fktConceptNummer = "";
    protected String gebruiksgroepcode = "";
    protected int fktFaktuurnummer = 0;

    public String getFktConceptNummer() {

    	return fktConceptNummer;
    }

    public String getGebruiksgroepcode() {

    	return gebruiksgroepcode;
    }

    public int getFktFaktuurnummer() {

    	return fktFaktuurnummer;
    }

    public void setFktConceptNummer(String _fktConceptNummer) {

        this.fktConceptNummer = _fktConceptNummer;
    }

    public void setGebruiksgroepcode(String _gebruiksgroepcode) {

        this.gebruiksgroepcode = _gebruiksgroepcode;
    }

    /**
     * Unlike the business object, the bean also has setters for both key parts, and none of its
     * setters checks its argument.
     */
    public void setFktFaktuurnummer(int _fktFaktuurnummer) {

        this.fktFaktuurnummer = _fktFaktuurnummer;
    }

}
