/*
 * Carries the ten period-group values as a serializable bean, the form Periodegroep returns from
 * getDataBean and accepts in update. Getters return the fields and setters assign them as given,
 * without checks or conversions.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class PeriodegroepDataBean implements Serializable {

    /**
     * The four int fields start at 0 and the String fields start at "". A fresh bean therefore
     * reports zero dates, times and counter, and empty text, rather than null.
     */
    protected int timDatum = 0;
    /**
     * An int here, while perGGbLaatsteVrijgave below is a String. Callers must convert between the
     * two themselves if they compare them.
     */
    protected int perGDdLaatsteVrijgave = 0;
    protected String perGFaktVerwijderen = "";
    protected String timGebruiker = "";
    /**
     * The counter is stored as given. The bean does not increment it or check it for overflow.
     */
    protected int perGReferentieTeller = 0;
    protected int timTijd = 0;
    protected String periodegroepCode = "";
    protected String timWerkstation = "";
    protected String perGGbLaatsteVrijgave = "";
    protected String perGOmschrijving = "";

    public int getTimDatum() {

    	return timDatum;
    }

    public int getPerGDdLaatsteVrijgave() {

    	return perGDdLaatsteVrijgave;
    }

    public String getPerGFaktVerwijderen() {

    	return perGFaktVerwijderen;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public int getPerGReferentieTeller() {

    	return perGReferentieTeller;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getPeriodegroepCode() {

    	return periodegroepCode;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public String getPerGGbLaatsteVrijgave() {

    	return perGGbLaatsteVrijgave;
    }

    public String getPerGOmschrijving() {

    	return perGOmschrijving;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setPerGDdLaatsteVrijgave(int _perGDdLaatsteVrijgave) {

        this.perGDdLaatsteVrijgave = _perGDdLaatsteVrijgave;
    }

    public void setPerGFaktVerwijderen(String _perGFaktVerwijderen) {

        this.perGFaktVerwijderen = _perGFaktVerwijderen;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setPerGReferentieTeller(int _perGReferentieTeller) {

        this.perGReferentieTeller = _perGReferentieTeller;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    /**
     * The bean can set periodegroepCode, which the Periodegroep interface leaves without a setter.
     */
    public void setPeriodegroepCode(String _periodegroepCode) {

        this.periodegroepCode = _periodegroepCode;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setPerGGbLaatsteVrijgave(String _perGGbLaatsteVrijgave) {

        this.perGGbLaatsteVrijgave = _perGGbLaatsteVrijgave;
    }

    public void setPerGOmschrijving(String _perGOmschrijving) {

        this.perGOmschrijving = _perGOmschrijving;
    }

}
