/*
 * Carries the values that GebruiksgroepBoekjaarManager.create and add accept for a
 * GebruiksgroepBoekjaar, as plain fields with direct getters and setters. Strings default to ""
 * and both ints to 0; setters assign without checks, so null or any int can be stored.
 * gebruiksgroepcode and gbrGBoekjaar have the same names and String type as the two fields of
 * GebruiksgroepBoekjaarPK and the two-argument create.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class GebruiksgroepBoekjaarDataBean implements Serializable {

    /**
     * timDatum and timTijd are plain ints, not date or time types, and this bean does no
     * formatting or validation of them.
     */
    protected int timDatum = 0;
    protected String timWerkstation = "";
    protected String gbrGCreditBlancoAcc = "";
    protected String gbrGRekening = "";
    protected String gbrGAcceptgiroSRetour = "";
    protected String gbrGDagboek = "";
    /**
     * Appears with the same name and type in GebruiksgroepExtendDataBean and as the String key of
     * GebruiksgroepManager.
     */
    protected String gebruiksgroepcode = "";
    protected int timTijd = 0;
    protected String timGebruiker = "";
    protected String gbrGIncasBetaaltStor = "";
    /**
     * Stored as a String like the other key part, so leading zeros or spaces are kept exactly as
     * set.
     */
    protected String gbrGBoekjaar = "";
    protected String gbrGFormuliercode = "";

    public int getTimDatum() {

    	return timDatum;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public String getGbrGCreditBlancoAcc() {

    	return gbrGCreditBlancoAcc;
    }

    public String getGbrGRekening() {

    	return gbrGRekening;
    }

    public String getGbrGAcceptgiroSRetour() {

    	return gbrGAcceptgiroSRetour;
    }

    public String getGbrGDagboek() {

    	return gbrGDagboek;
    }

    public String getGebruiksgroepcode() {

    	return gebruiksgroepcode;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getGbrGIncasBetaaltStor() {

    	return gbrGIncasBetaaltStor;
    }

    public String getGbrGBoekjaar() {

    	return gbrGBoekjaar;
    }

    public String getGbrGFormuliercode() {

    	return gbrGFormuliercode;
    }

    /**
     * Takes any int, including 0 or negatives, without a check.
     */
    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setGbrGCreditBlancoAcc(String _gbrGCreditBlancoAcc) {

        this.gbrGCreditBlancoAcc = _gbrGCreditBlancoAcc;
    }

    public void setGbrGRekening(String _gbrGRekening) {

        this.gbrGRekening = _gbrGRekening;
    }

    public void setGbrGAcceptgiroSRetour(String _gbrGAcceptgiroSRetour) {

        this.gbrGAcceptgiroSRetour = _gbrGAcceptgiroSRetour;
    }

    public void setGbrGDagboek(String _gbrGDagboek) {

        this.gbrGDagboek = _gbrGDagboek;
    }

    public void setGebruiksgroepcode(String _gebruiksgroepcode) {

        this.gebruiksgroepcode = _gebruiksgroepcode;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setGbrGIncasBetaaltStor(String _gbrGIncasBetaaltStor) {

        this.gbrGIncasBetaaltStor = _gbrGIncasBetaaltStor;
    }

    public void setGbrGBoekjaar(String _gbrGBoekjaar) {

        this.gbrGBoekjaar = _gbrGBoekjaar;
    }

    public void setGbrGFormuliercode(String _gbrGFormuliercode) {

        this.gbrGFormuliercode = _gbrGFormuliercode;
    }

}
