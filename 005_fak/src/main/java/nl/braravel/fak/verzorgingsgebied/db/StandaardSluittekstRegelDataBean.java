/*
 * Carries the column values of one StandaardSluittekstRegel row as a serializable value object.
 * StandaardSluittekstRegelManager.create and add accept it, and
 * StandaardSluittekstRegel.getDataBean and update work with it. Unlike the interface, the bean has
 * a setter for every field, including the two key fields, so a complete row can be filled in here.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class StandaardSluittekstRegelDataBean implements Serializable {

    protected String timGebruiker = "";
    protected int timDatum = 0;
    protected int timTijd = 0;
    protected String standaardSluittxtTekst = "";
    protected String timWerkstation = "";
    /**
     * Together with standaardSluittxtCode, this field matches the two fields of
     * StandaardSluittekstRegelPK and the two arguments of the manager's create(String, int). If
     * never set, the pair stays as 0 and the empty string.
     */
    protected int standaardSluittxtRglnr = 0;
    protected String standaardSluittxtCode = "";

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getStandaardSluittxtTekst() {

    	return standaardSluittxtTekst;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public int getStandaardSluittxtRglnr() {

    	return standaardSluittxtRglnr;
    }

    public String getStandaardSluittxtCode() {

    	return standaardSluittxtCode;
    }

    /**
     * Setters store the argument unchanged; passing null replaces the empty-string default with
     * null.
     */
    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setStandaardSluittxtTekst(String _standaardSluittxtTekst) {

        this.standaardSluittxtTekst = _standaardSluittxtTekst;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setStandaardSluittxtRglnr(int _standaardSluittxtRglnr) {

        this.standaardSluittxtRglnr = _standaardSluittxtRglnr;
    }

    public void setStandaardSluittxtCode(String _standaardSluittxtCode) {

        this.standaardSluittxtCode = _standaardSluittxtCode;
    }

}
