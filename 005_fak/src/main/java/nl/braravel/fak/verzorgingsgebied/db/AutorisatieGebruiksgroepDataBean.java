/*
 * Holds one AutorisatieGebruiksgroep record as plain fields for AutorisatieGebruiksgroepManager's
 * create and add. gebruikersCode is the key those manager methods use, and gebruiksgroepcode is a
 * separate field, so each bean pairs one user code with one group code.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class AutorisatieGebruiksgroepDataBean implements Serializable {

    /**
     * Strings start empty and ints start at 0, so a fresh bean's getters return no null.
     */
    protected String timWerkstation = "";
    protected String gebruiksNaam = "";
    protected String gebruikersCode = "";
    protected int timDatum = 0;
    protected String gebruiksgroepcode = "";
    protected int timTijd = 0;
    protected String timGebruiker = "";

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public String getGebruiksNaam() {

    	return gebruiksNaam;
    }

    public String getGebruikersCode() {

    	return gebruikersCode;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public String getGebruiksgroepcode() {

    	return gebruiksgroepcode;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    /**
     * Setters keep whatever they receive, null included, with no checks.
     */
    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setGebruiksNaam(String _gebruiksNaam) {

        this.gebruiksNaam = _gebruiksNaam;
    }

    public void setGebruikersCode(String _gebruikersCode) {

        this.gebruikersCode = _gebruikersCode;
    }

    /**
     * Date and time are plain ints; any value is stored as given.
     */
    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setGebruiksgroepcode(String _gebruiksgroepcode) {

        this.gebruiksgroepcode = _gebruiksgroepcode;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

}
