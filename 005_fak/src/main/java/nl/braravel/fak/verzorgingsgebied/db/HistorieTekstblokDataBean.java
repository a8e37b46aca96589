/*
 * Serializable holder for the seven HistorieTekstblok columns, returned by
 * HistorieTekstblok.getDataBean and passed into its update. Each field has a getter and a setter
 * that store and return the value unchanged.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class HistorieTekstblokDataBean implements Serializable {

    /**
     * Strings start as an empty string and hstTRegelnummer as 0, so a fresh bean returns no null;
     * only a setter given null introduces one.
     */
    protected String hstTTekstblokkode = "";
    protected int hstTRegelnummer = 0;
    protected String hstTTekstRegel = "";
    protected String hstFGebruiksgroepAtr = "";
    protected String hstFDebiteurnummer = "";
    protected String admAdministratieNummer = "";
    protected String hstFNummer = "";

    public String getHstTTekstblokkode() {

    	return hstTTekstblokkode;
    }

    public int getHstTRegelnummer() {

    	return hstTRegelnummer;
    }

    public String getHstTTekstRegel() {

    	return hstTTekstRegel;
    }

    public String getHstFGebruiksgroepAtr() {

    	return hstFGebruiksgroepAtr;
    }

    public String getHstFDebiteurnummer() {

    	return hstFDebiteurnummer;
    }

    public String getAdmAdministratieNummer() {

    	return admAdministratieNummer;
    }

    public String getHstFNummer() {

    	return hstFNummer;
    }

    /**
     * Unlike HistorieTekstblok, the bean also has setters for hstTTekstblokkode,
     * admAdministratieNummer and hstFNummer, so a bean can carry new values for these fields.
     */
    public void setHstTTekstblokkode(String _hstTTekstblokkode) {

        this.hstTTekstblokkode = _hstTTekstblokkode;
    }

    public void setHstTRegelnummer(int _hstTRegelnummer) {

        this.hstTRegelnummer = _hstTRegelnummer;
    }

    public void setHstTTekstRegel(String _hstTTekstRegel) {

        this.hstTTekstRegel = _hstTTekstRegel;
    }

    public void setHstFGebruiksgroepAtr(String _hstFGebruiksgroepAtr) {

        this.hstFGebruiksgroepAtr = _hstFGebruiksgroepAtr;
    }

    public void setHstFDebiteurnummer(String _hstFDebiteurnummer) {

        this.hstFDebiteurnummer = _hstFDebiteurnummer;
    }

    public void setAdmAdministratieNummer(String _admAdministratieNummer) {

        this.admAdministratieNummer = _admAdministratieNummer;
    }

    public void setHstFNummer(String _hstFNummer) {

        this.hstFNummer = _hstFNummer;
    }

}
