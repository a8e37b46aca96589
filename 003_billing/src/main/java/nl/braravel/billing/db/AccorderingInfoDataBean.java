/*
 * Holds the eight AccorderingInfo values as a Serializable bean, which the manager's create and
 * add methods and AccorderingInfo.update accept and getDataBean returns. The getters and setters
 * only read and write the fields, with no checks.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class AccorderingInfoDataBean implements Serializable {

    /**
     * String fields start as "", so a fresh bean never returns null for them unless a setter is
     * given null.
     */
    protected String dataOmgeving = "";
    protected String gebruiksgroep = "";
    /**
     * Starts at 0 and is a primitive long, so a bean left unset carries conceptnummer 0 instead of
     * null.
     */
    protected long conceptnummer = 0;
    protected String soortinfo = "";
    /**
     * Unlike the string fields this defaults to null, so getTimestampAccinfo on a new bean returns
     * null until it is set.
     */
    protected java.sql.Timestamp timestampAccinfo = null;
    protected String gebruikervan = "";
    protected String gebruikernaar = "";
    protected String emailadres = "";

    public String getDataOmgeving() {

    	return dataOmgeving;
    }

    public String getGebruiksgroep() {

    	return gebruiksgroep;
    }

    public long getConceptnummer() {

    	return conceptnummer;
    }

    public String getSoortinfo() {

    	return soortinfo;
    }

    public java.sql.Timestamp getTimestampAccinfo() {

    	return timestampAccinfo;
    }

    public String getGebruikervan() {

    	return gebruikervan;
    }

    public String getGebruikernaar() {

    	return gebruikernaar;
    }

    public String getEmailadres() {

    	return emailadres;
    }

    public void setDataOmgeving(String _dataOmgeving) {

        this.dataOmgeving = _dataOmgeving;
    }

    public void setGebruiksgroep(String _gebruiksgroep) {

        this.gebruiksgroep = _gebruiksgroep;
    }

    public void setConceptnummer(long _conceptnummer) {

        this.conceptnummer = _conceptnummer;
    }

    public void setSoortinfo(String _soortinfo) {

        this.soortinfo = _soortinfo;
    }

    public void setTimestampAccinfo(java.sql.Timestamp _timestampAccinfo) {

        this.timestampAccinfo = _timestampAccinfo;
    }

    public void setGebruikervan(String _gebruikervan) {

        this.gebruikervan = _gebruikervan;
    }

    public void setGebruikernaar(String _gebruikernaar) {

        this.gebruikernaar = _gebruikernaar;
    }

    public void setEmailadres(String _emailadres) {

        this.emailadres = _emailadres;
    }

}
