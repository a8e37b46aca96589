/*
 * Carries the column values of one StandaardSluittekst row as a serializable value object that
 * StandaardSluittekstManager.create and add accept. Each field has a plain getter and setter that
 * do no validation. String fields start as the empty string and int fields as 0, so an unset bean
 * returns no null until a setter is passed null.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class StandaardSluittekstDataBean implements Serializable {

    protected String standaardSluittxtOmsch = "";
    /**
     * standaardSluittxtCode matches the single String that StandaardSluittekstManager's create,
     * findOrCreate, findByPrimaryKey and removeByPrimaryKey take as the key.
     */
    protected String standaardSluittxtCode = "";
    protected int standaardSluittxtReftel = 0;
    protected String timWerkstation = "";
    /**
     * timTijd and timDatum are plain ints with no range or format check here, so any int, negative
     * values included, is stored as given.
     */
    protected int timTijd = 0;
    protected String timGebruiker = "";
    protected int timDatum = 0;

    public String getStandaardSluittxtOmsch() {

    	return standaardSluittxtOmsch;
    }

    public String getStandaardSluittxtCode() {

    	return standaardSluittxtCode;
    }

    public int getStandaardSluittxtReftel() {

    	return standaardSluittxtReftel;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    /**
     * Stores the argument as given; passing null replaces the empty-string default, and the getter
     * then returns null.
     */
    public void setStandaardSluittxtOmsch(String _standaardSluittxtOmsch) {

        this.standaardSluittxtOmsch = _standaardSluittxtOmsch;
    }

    public void setStandaardSluittxtCode(String _standaardSluittxtCode) {

        this.standaardSluittxtCode = _standaardSluittxtCode;
    }

    public void setStandaardSluittxtReftel(int _standaardSluittxtReftel) {

        this.standaardSluittxtReftel = _standaardSluittxtReftel;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

}
