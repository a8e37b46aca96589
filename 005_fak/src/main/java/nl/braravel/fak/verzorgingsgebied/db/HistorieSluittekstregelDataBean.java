/*
 * Serializable holder of the four HistorieSluittekstregel columns, taken by
 * HistorieSluittekstregelManager in create and add and returned by getDataBean.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class HistorieSluittekstregelDataBean implements Serializable {

    /**
     * Strings default to an empty string and the line number to 0, so a new bean never yields
     * null.
     */
    protected String hstFNummer = "";
    protected String admAdministratieNummer = "";
    protected String hstSSluittxtRglTekst = "";
    protected int hstSSluittxtRglnr = 0;

    public String getHstFNummer() {

    	return hstFNummer;
    }

    public String getAdmAdministratieNummer() {

    	return admAdministratieNummer;
    }

    public String getHstSSluittxtRglTekst() {

    	return hstSSluittxtRglTekst;
    }

    public int getHstSSluittxtRglnr() {

    	return hstSSluittxtRglnr;
    }

    public void setHstFNummer(String _hstFNummer) {

        this.hstFNummer = _hstFNummer;
    }

    public void setAdmAdministratieNummer(String _admAdministratieNummer) {

        this.admAdministratieNummer = _admAdministratieNummer;
    }

    public void setHstSSluittxtRglTekst(String _hstSSluittxtRglTekst) {

        this.hstSSluittxtRglTekst = _hstSSluittxtRglTekst;
    }

    /**
     * hstSSluittxtRglnr is an int that is also part of HistorieSluittekstregelPK; it is stored
     * unchecked, so 0 or negative values pass through.
     */
    public void setHstSSluittxtRglnr(int _hstSSluittxtRglnr) {

        this.hstSSluittxtRglnr = _hstSSluittxtRglnr;
    }

}
