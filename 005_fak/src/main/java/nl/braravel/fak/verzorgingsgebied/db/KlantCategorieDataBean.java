/*
 * Carries the nine customer-category values as a serializable bean, the form that
 * KlantCategorieManager accepts in create and add and that KlantCategorie returns from
 * getDataBean. It only stores values: getters return the fields and setters assign them without
 * any check.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class KlantCategorieDataBean implements Serializable {

    /**
     * String fields start as "" rather than null, so a fresh bean returns empty text from every
     * String getter until a setter is passed null.
     */
    protected String katToerekeningRelKort = "";
    protected String periodegroepCode = "";
    /**
     * The two int fields start at 0, which is also what a bean reports when these values were
     * never set.
     */
    protected int timDatum = 0;
    protected String katToerekeningKredBep = "";
    protected String timGebruiker = "";
    protected String katVerzamelenJN = "";
    protected String kategorie = "";
    /**
     * Fields are protected, so subclasses can read and assign them directly without the setters.
     */
    protected int timTijd = 0;
    protected String timWerkstation = "";

    public String getKatToerekeningRelKort() {

    	return katToerekeningRelKort;
    }

    public String getPeriodegroepCode() {

    	return periodegroepCode;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public String getKatToerekeningKredBep() {

    	return katToerekeningKredBep;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getKatVerzamelenJN() {

    	return katVerzamelenJN;
    }

    public String getKategorie() {

    	return kategorie;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public void setKatToerekeningRelKort(String _katToerekeningRelKort) {

        this.katToerekeningRelKort = _katToerekeningRelKort;
    }

    public void setPeriodegroepCode(String _periodegroepCode) {

        this.periodegroepCode = _periodegroepCode;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setKatToerekeningKredBep(String _katToerekeningKredBep) {

        this.katToerekeningKredBep = _katToerekeningKredBep;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setKatVerzamelenJN(String _katVerzamelenJN) {

        this.katVerzamelenJN = _katVerzamelenJN;
    }

    /**
     * Unlike the KlantCategorie interface, the bean has a setter for kategorie, so the key value
     * can be filled in before passing the bean to create or add.
     */
    public void setKategorie(String _kategorie) {

        this.kategorie = _kategorie;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

}
