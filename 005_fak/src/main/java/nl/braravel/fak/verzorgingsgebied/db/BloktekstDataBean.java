/*
 * Serializable holder for the seven Bloktekst columns, passed to BloktekstManager.create and add
 * and returned by Bloktekst.getDataBean. String fields default to empty strings and int fields to
 * 0, and the setters store values without checks.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class BloktekstDataBean implements Serializable {

    protected int txtblokVolgnummer = 0;
    protected String timWerkstation = "";
    protected int timDatum = 0;
    /**
     * Holds a code with the same name as the bouwsteencode field of BouwsteenDataBean.
     */
    protected String bouwsteencode = "";
    /**
     * The string that BloktekstManager takes as the key when creating, finding or removing a row.
     */
    protected String blokcode = "";
    protected int timTijd = 0;
    protected String timGebruiker = "";

    public int getTxtblokVolgnummer() {

    	return txtblokVolgnummer;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public String getBouwsteencode() {

    	return bouwsteencode;
    }

    public String getBlokcode() {

    	return blokcode;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public void setTxtblokVolgnummer(int _txtblokVolgnummer) {

        this.txtblokVolgnummer = _txtblokVolgnummer;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setBouwsteencode(String _bouwsteencode) {

        this.bouwsteencode = _bouwsteencode;
    }

    /**
     * Bloktekst has no matching setter, so this bean is where blokcode gets set before a create or
     * add.
     */
    public void setBlokcode(String _blokcode) {

        this.blokcode = _blokcode;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

}
