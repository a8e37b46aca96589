/*
 * Carries the six description texts of a booking-description record as a plain serializable value
 * object, passed to update and create and returned by getDataBean.
 */
package nl.braravel.fak.algemeen.db;

import java.io.Serializable;

public class OmschrijvingBoekingDataBean implements Serializable {

    /**
     * Every field starts as the empty string, so a new bean returns no nulls until a setter is
     * given null; setters store values as given, without trimming or checks.
     */
    protected String omschrijvingRegel = "";
    protected String omschrijvingKorting = "";
    protected String omschrijvingBTW = "";
    protected String omschrijvingDebiteur = "";
    protected String volgnummerOmschrijving = "";
    protected String omschrijving = "";

    public String getOmschrijvingRegel() {

    	return omschrijvingRegel;
    }

    public String getOmschrijvingKorting() {

    	return omschrijvingKorting;
    }

    public String getOmschrijvingBTW() {

    	return omschrijvingBTW;
    }

    public String getOmschrijvingDebiteur() {

    	return omschrijvingDebiteur;
    }

    public String getVolgnummerOmschrijving() {

    	return volgnummerOmschrijving;
    }

    public String getOmschrijving() {

    	return omschrijving;
    }

    public void setOmschrijvingRegel(String _omschrijvingRegel) {

        this.omschrijvingRegel = _omschrijvingRegel;
    }

    public void setOmschrijvingKorting(String _omschrijvingKorting) {

        this.omschrijvingKorting = _omschrijvingKorting;
    }

    public void setOmschrijvingBTW(String _omschrijvingBTW) {

        this.omschrijvingBTW = _omschrijvingBTW;
    }

    public void setOmschrijvingDebiteur(String _omschrijvingDebiteur) {

        this.omschrijvingDebiteur = _omschrijvingDebiteur;
    }

    /**
     * Unlike the business interface, the bean has a setter for this field, so a bean passed to
     * create can carry the key value.
     */
    public void setVolgnummerOmschrijving(String _volgnummerOmschrijving) {

        this.volgnummerOmschrijving = _volgnummerOmschrijving;
    }

    public void setOmschrijving(String _omschrijving) {

        this.omschrijving = _omschrijving;
    }

}
