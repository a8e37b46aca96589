/*
 * Carries the eight name-and-address values as a serializable bean, the form NAWManager accepts in
 * create and add and NAW returns from getDataBean. Getters return the fields and setters assign
 * them without checks.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class NAWDataBean implements Serializable {

    /**
     * Every field starts as "" rather than null, so an unused address line reads as empty text.
     */
    protected String nawPostcode = "";
    protected String nawRegel2 = "";
    protected String nawRegel4 = "";
    protected String nawRegel3 = "";
    /**
     * fktConceptNummer and nawSoortVG are the two values of NAWPK. The bean can set them, while
     * the NAW interface cannot.
     */
    protected String fktConceptNummer = "";
    protected String nawRegel5 = "";
    protected String nawRegel1 = "";
    protected String nawSoortVG = "";

    public String getNawPostcode() {

    	return nawPostcode;
    }

    public String getNawRegel2() {

    	return nawRegel2;
    }

    public String getNawRegel4() {

    	return nawRegel4;
    }

    public String getNawRegel3() {

    	return nawRegel3;
    }

    public String getFktConceptNummer() {

    	return fktConceptNummer;
    }

    public String getNawRegel5() {

    	return nawRegel5;
    }

    public String getNawRegel1() {

    	return nawRegel1;
    }

    public String getNawSoortVG() {

    	return nawSoortVG;
    }

    public void setNawPostcode(String _nawPostcode) {

        this.nawPostcode = _nawPostcode;
    }

    public void setNawRegel2(String _nawRegel2) {

        this.nawRegel2 = _nawRegel2;
    }

    public void setNawRegel4(String _nawRegel4) {

        this.nawRegel4 = _nawRegel4;
    }

    public void setNawRegel3(String _nawRegel3) {

        this.nawRegel3 = _nawRegel3;
    }

    /**
     * Assigns the value as passed, including null, with no check against the key already stored
     * for a record.
     */
    public void setFktConceptNummer(String _fktConceptNummer) {

        this.fktConceptNummer = _fktConceptNummer;
    }

    public void setNawRegel5(String _nawRegel5) {

        this.nawRegel5 = _nawRegel5;
    }

    public void setNawRegel1(String _nawRegel1) {

        this.nawRegel1 = _nawRegel1;
    }

    public void setNawSoortVG(String _nawSoortVG) {

        this.nawSoortVG = _nawSoortVG;
    }

}
