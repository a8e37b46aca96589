/*
 * Serializable value holder for one authorisation record, identified by a user code and a
 * verzorgingsgebied name, which AutorisatieVerzorgingsgebiedManager takes in its create and add
 * methods.
 */
package nl.braravel.fak.algemeen.db;

import java.io.Serializable;

public class AutorisatieVerzorgingsgebiedDataBean implements Serializable {

    /**
     * Each String field starts empty and each int at 0, so getters return no null unless a setter
     * was given null.
     */
    protected String verzorgingsgebiedNaam = "";
    protected String gebruikersCode = "";
    protected int timDatum = 0;
    protected String timGebruiker = "";
    protected int timTijd = 0;
    protected String timWerkstation = "";

    public String getVerzorgingsgebiedNaam() {

    	return verzorgingsgebiedNaam;
    }

    public String getGebruikersCode() {

    	return gebruikersCode;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    /**
     * Setters store the argument as given, with no trimming, length or null check.
     */
    public void setVerzorgingsgebiedNaam(String _verzorgingsgebiedNaam) {

        this.verzorgingsgebiedNaam = _verzorgingsgebiedNaam;
    }

    public void setGebruikersCode(String _gebruikersCode) {

        this.gebruikersCode = _gebruikersCode;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

}
