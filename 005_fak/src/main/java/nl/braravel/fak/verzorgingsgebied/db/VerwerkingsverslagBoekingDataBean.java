/*
 * Carries the column values of one VerwerkingsverslagBoeking row as a serializable value object.
 * VerwerkingsverslagBoeking.getDataBean returns it and update accepts it. It has a setter for
 * gebruikersCode, which the interface lacks, so a bean is where that value can be filled in.
 * Strings default to the empty string, ints and longs to 0, and setters store what they get
 * without checks.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class VerwerkingsverslagBoekingDataBean implements Serializable {

    /**
     * goederenBedragExclBTW and faktuurBedrag are Strings, while goedBedragExclBTWNo and
     * faktuurBedragNietOpg are longs. The bean does no conversion between text and number, so each
     * field must be set on its own.
     */
    protected String goederenBedragExclBTW = "";
    protected String gebruikersCode = "";
    /**
     * volgnummerVeld is an int defaulting to 0, and the bean does no uniqueness or ordering check
     * on it.
     */
    protected int volgnummerVeld = 0;
    protected String fktConceptNummer = "";
    protected String fktStamkode = "";
    protected int fktDatum = 0;
    protected String fktDebiteurnummer = "";
    protected long goedBedragExclBTWNo = 0;
    protected long faktuurBedragNietOpg = 0;
    protected String faktuurBedrag = "";
    protected String nawRegel5 = "";
    protected String nawRegel1 = "";

    public String getGoederenBedragExclBTW() {

    	return goederenBedragExclBTW;
    }

    public String getGebruikersCode() {

    	return gebruikersCode;
    }

    public int getVolgnummerVeld() {

    	return volgnummerVeld;
    }

    public String getFktConceptNummer() {

    	return fktConceptNummer;
    }

    public String getFktStamkode() {

    	return fktStamkode;
    }

    public int getFktDatum() {

    	return fktDatum;
    }

    public String getFktDebiteurnummer() {

    	return fktDebiteurnummer;
    }

    public long getGoedBedragExclBTWNo() {

    	return goedBedragExclBTWNo;
    }

    public long getFaktuurBedragNietOpg() {

    	return faktuurBedragNietOpg;
    }

    public String getFaktuurBedrag() {

    	return faktuurBedrag;
    }

    public String getNawRegel5() {

    	return nawRegel5;
    }

    public String getNawRegel1() {

    	return nawRegel1;
    }

    public void setGoederenBedragExclBTW(String _goederenBedragExclBTW) {

        this.goederenBedragExclBTW = _goederenBedragExclBTW;
    }

    /**
     * Sets the one field the interface offers no setter for; if this is never called, the empty
     * string stays in place.
     */
    public void setGebruikersCode(String _gebruikersCode) {

        this.gebruikersCode = _gebruikersCode;
    }

    public void setVolgnummerVeld(int _volgnummerVeld) {

        this.volgnummerVeld = _volgnummerVeld;
    }

    public void setFktConceptNummer(String _fktConceptNummer) {

        this.fktConceptNummer = _fktConceptNummer;
    }

    public void setFktStamkode(String _fktStamkode) {

        this.fktStamkode = _fktStamkode;
    }

    public void setFktDatum(int _fktDatum) {

        this.fktDatum = _fktDatum;
    }

    public void setFktDebiteurnummer(String _fktDebiteurnummer) {

        this.fktDebiteurnummer = _fktDebiteurnummer;
    }

    public void setGoedBedragExclBTWNo(long _goedBedragExclBTWNo) {

        this.goedBedragExclBTWNo = _goedBedragExclBTWNo;
    }

    public void setFaktuurBedragNietOpg(long _faktuurBedragNietOpg) {

        this.faktuurBedragNietOpg = _faktuurBedragNietOpg;
    }

    public void setFaktuurBedrag(String _faktuurBedrag) {

        this.faktuurBedrag = _faktuurBedrag;
    }

    public void setNawRegel5(String _nawRegel5) {

        this.nawRegel5 = _nawRegel5;
    }

    public void setNawRegel1(String _nawRegel1) {

        this.nawRegel1 = _nawRegel1;
    }

}
