/*
 * Carries the fields of a Verzorgingsgebied record as a plain serializable value object. The data
 * includes its name, texts and the four tim stamp fields (date, time, user and workstation).
 * Managers accept it for create and add.
 */
package nl.braravel.fak.algemeen.db;

import java.io.Serializable;

public class VerzorgingsgebiedDataBean implements Serializable {

    protected String verzGebiedBibliotheek = "";
    /**
     * The two int fields start at 0 and the seven string fields at the empty string, so a new bean
     * returns no nulls; setters store whatever they are given, null included, with no trimming.
     */
    protected int timTijd = 0;
    protected String timGebruiker = "";
    protected String timWerkstation = "";
    protected String verzGebiedCMSPRS = "";
    protected String verzGebiedTekst = "";
    protected int timDatum = 0;
    /**
     * This is the value VerzorgingsgebiedManager takes as the key in create, findOrCreate,
     * findByPrimaryKey and removeByPrimaryKey.
     */
    protected String verzorgingsgebiedNaam = "";
    protected String verzGebied = "";

    public String getVerzGebiedBibliotheek() {

    	return verzGebiedBibliotheek;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public String getVerzGebiedCMSPRS() {

    	return verzGebiedCMSPRS;
    }

    public String getVerzGebiedTekst() {

    	return verzGebiedTekst;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public String getVerzorgingsgebiedNaam() {

    	return verzorgingsgebiedNaam;
    }

    public String getVerzGebied() {

    	return verzGebied;
    }

    public void setVerzGebiedBibliotheek(String _verzGebiedBibliotheek) {

        this.verzGebiedBibliotheek = _verzGebiedBibliotheek;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setVerzGebiedCMSPRS(String _verzGebiedCMSPRS) {

        this.verzGebiedCMSPRS = _verzGebiedCMSPRS;
    }

    public void setVerzGebiedTekst(String _verzGebiedTekst) {

        this.verzGebiedTekst = _verzGebiedTekst;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setVerzorgingsgebiedNaam(String _verzorgingsgebiedNaam) {

        this.verzorgingsgebiedNaam = _verzorgingsgebiedNaam;
    }

    public void setVerzGebied(String _verzGebied) {

        this.verzGebied = _verzGebied;
    }

}
