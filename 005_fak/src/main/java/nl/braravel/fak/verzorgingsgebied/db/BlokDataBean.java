/*
 * Serializable holder for the seven Blok columns, passed to BlokManager.create and add and
 * returned by Blok.getDataBean. Unlike Blok, it has a setter for blokcode.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class BlokDataBean implements Serializable {

    /**
     * String fields start as empty strings and int fields as 0, so a new bean holds no nulls until
     * a setter stores one; setters do not check for null.
     */
    protected String timWerkstation = "";
    protected int timDatum = 0;
    protected String timGebruiker = "";
    protected String blokcode = "";
    protected int timTijd = 0;
    protected String blokOmschrijving = "";
    /**
     * Plain int field; nothing here ties it to a real count of rows.
     */
    protected int blokAantalRegels = 0;

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getBlokcode() {

    	return blokcode;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getBlokOmschrijving() {

    	return blokOmschrijving;
    }

    public int getBlokAantalRegels() {

    	return blokAantalRegels;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    /**
     * This setter is the only way in the Java code shown to set the key, because Blok has no
     * setBlokcode.
     */
    public void setBlokcode(String _blokcode) {

        this.blokcode = _blokcode;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setBlokOmschrijving(String _blokOmschrijving) {

        this.blokOmschrijving = _blokOmschrijving;
    }

    public void setBlokAantalRegels(int _blokAantalRegels) {

        this.blokAantalRegels = _blokAantalRegels;
    }

}
