/*
 * Carries the four editable columns of one Termijn row as a serializable value object. It holds no
 * objId, so a bean alone does not identify a row. All fields default to the empty string, and
 * setters store whatever they are given, null included.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class TermijnDataBean implements Serializable {

    protected String termOmschrijving = "";
    protected String timWerkstation = "";
    protected String timGebruiker = "";
    protected String termijnkode = "";

    public String getTermOmschrijving() {

    	return termOmschrijving;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getTermijnkode() {

    	return termijnkode;
    }

    public void setTermOmschrijving(String _termOmschrijving) {

        this.termOmschrijving = _termOmschrijving;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setTermijnkode(String _termijnkode) {

        this.termijnkode = _termijnkode;
    }

}
