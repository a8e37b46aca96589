/*
 * Serializable value holder for one HistorieNAW record: the three key values that HistorieNAWPK
 * also holds (admAdministratieNummer, hstFNummer, hstNSoortVGF) plus the remaining columns, among
 * them five numbered hstNRegel fields and the int hstNHuisnummer. Each field has a getter and a
 * setter that store and return the value unchanged, and HistorieNAWManager takes the bean in
 * create and add.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class HistorieNAWDataBean implements Serializable {

    /**
     * Every String starts as an empty string and the one int as 0, so a new bean never returns
     * null; a field becomes null only when its setter is given null.
     */
    protected String hstNLand = "";
    protected String admAdministratieNummer = "";
    protected String hstNSoortVGF = "";
    protected String hstNStraat = "";
    protected String hstNPostcode = "";
    protected String hstNHuisnummerToev = "";
    protected String hstNProvincie = "";
    protected String hstNRegel3 = "";
    protected String hstNRegel4 = "";
    protected String hstNWoonplaats = "";
    protected String hstNRegel2 = "";
    protected String hstNRegel5 = "";
    /**
     * hstNHuisnummer is the only numeric field; it defaults to 0 and is kept apart from
     * hstNHuisnummerToev, which is a String.
     */
    protected int hstNHuisnummer = 0;
    protected String hstFNummer = "";
    protected String hstNRegel1 = "";

    public String getHstNLand() {

    	return hstNLand;
    }

    public String getAdmAdministratieNummer() {

    	return admAdministratieNummer;
    }

    public String getHstNSoortVGF() {

    	return hstNSoortVGF;
    }

    public String getHstNStraat() {

    	return hstNStraat;
    }

    public String getHstNPostcode() {

    	return hstNPostcode;
    }

    public String getHstNHuisnummerToev() {

    	return hstNHuisnummerToev;
    }

    public String getHstNProvincie() {

    	return hstNProvincie;
    }

    public String getHstNRegel3() {

    	return hstNRegel3;
    }

    public String getHstNRegel4() {

    	return hstNRegel4;
    }

    public String getHstNWoonplaats() {

    	return hstNWoonplaats;
    }

    public String getHstNRegel2() {

    	return hstNRegel2;
    }

    public String getHstNRegel5() {

    	return hstNRegel5;
    }

    public int getHstNHuisnummer() {

    	return hstNHuisnummer;
    }

    public String getHstFNummer() {

    	return hstFNummer;
    }

    public String getHstNRegel1() {

    	return hstNRegel1;
    }

    /**
     * Setters copy the reference as given, with no trimming, length check or null check; the other
     * setters below follow the same pattern.
     */
    public void setHstNLand(String _hstNLand) {

        this.hstNLand = _hstNLand;
    }

    public void setAdmAdministratieNummer(String _admAdministratieNummer) {

        this.admAdministratieNummer = _admAdministratieNummer;
    }

    public void setHstNSoortVGF(String _hstNSoortVGF) {

        this.hstNSoortVGF = _hstNSoortVGF;
    }

    public void setHstNStraat(String _hstNStraat) {

        this.hstNStraat = _hstNStraat;
    }

    public void setHstNPostcode(String _hstNPostcode) {

        this.hstNPostcode = _hstNPostcode;
    }

    public void setHstNHuisnummerToev(String _hstNHuisnummerToev) {

        this.hstNHuisnummerToev = _hstNHuisnummerToev;
    }

    public void setHstNProvincie(String _hstNProvincie) {

        this.hstNProvincie = _hstNProvincie;
    }

    public void setHstNRegel3(String _hstNRegel3) {

        this.hstNRegel3 = _hstNRegel3;
    }

    public void setHstNRegel4(String _hstNRegel4) {

        this.hstNRegel4 = _hstNRegel4;
    }

    public void setHstNWoonplaats(String _hstNWoonplaats) {

        this.hstNWoonplaats = _hstNWoonplaats;
    }

    public void setHstNRegel2(String _hstNRegel2) {

        this.hstNRegel2 = _hstNRegel2;
    }

    public void setHstNRegel5(String _hstNRegel5) {

        this.hstNRegel5 = _hstNRegel5;
    }

    /**
     * Takes a primitive int, so a missing value cannot be stored as null here and shows as 0
     * instead.
     */
    public void setHstNHuisnummer(int _hstNHuisnummer) {

        this.hstNHuisnummer = _hstNHuisnummer;
    }

    public void setHstFNummer(String _hstFNummer) {

        this.hstFNummer = _hstFNummer;
    }

    public void setHstNRegel1(String _hstNRegel1) {

        this.hstNRegel1 = _hstNRegel1;
    }

}
