/*
 * Serializable holder of the seventeen RoutetabelFactuur values, each with a plain getter and
 * setter that neither checks nor copies. Strings start empty, numbers at 0 and the three Timestamp
 * fields at null.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class RoutetabelFactuurDataBean implements Serializable {

    protected String dataOmgeving = "";
    /**
     * conceptnummer is a long, unlike the other numeric fields, so values above 2147483647 fit
     * here but would not fit in an int.
     */
    protected long conceptnummer = 0;
    protected String routeCode = "";
    protected String gebruiksgroep = "";
    protected int volgnummerRoute = 0;
    protected String locatie = "";
    protected int indicatieLocatie = 0;
    /**
     * null here is the state before a time is set; code reading the bean must handle it before
     * calling methods such as getTime.
     */
    protected java.sql.Timestamp timestampOntvangen = null;
    protected java.sql.Timestamp timestampAfgehandeld = null;
    protected int doorgestuurd = 0;
    protected String gebruikerDoorgestuurd = "";
    /**
     * The field name is spelled tmestampDoorgestuurd, the same as the TMESTAMP_DOORGESTUURD
     * constant value and the accessors.
     */
    protected java.sql.Timestamp tmestampDoorgestuurd = null;
    protected int afgekeurd = 0;
    protected String redenAfkeuren = "";
    protected int wachtOp = 0;
    protected String redenWachtOp = "";
    /**
     * gebruikerGeaccordeerd starts empty like the other strings, so an empty value and one never
     * set look the same.
     */
    protected String gebruikerGeaccordeerd = "";

    public String getDataOmgeving() {

    	return dataOmgeving;
    }

    public long getConceptnummer() {

    	return conceptnummer;
    }

    public String getRouteCode() {

    	return routeCode;
    }

    public String getGebruiksgroep() {

    	return gebruiksgroep;
    }

    public int getVolgnummerRoute() {

    	return volgnummerRoute;
    }

    public String getLocatie() {

    	return locatie;
    }

    public int getIndicatieLocatie() {

    	return indicatieLocatie;
    }

    /**
     * java.sql.Timestamp is mutable and the field itself is returned, so calling setTime on the
     * result changes this bean too.
     */
    public java.sql.Timestamp getTimestampOntvangen() {

    	return timestampOntvangen;
    }

    public java.sql.Timestamp getTimestampAfgehandeld() {

    	return timestampAfgehandeld;
    }

    public int getDoorgestuurd() {

    	return doorgestuurd;
    }

    public String getGebruikerDoorgestuurd() {

    	return gebruikerDoorgestuurd;
    }

    public java.sql.Timestamp getTmestampDoorgestuurd() {

    	return tmestampDoorgestuurd;
    }

    public int getAfgekeurd() {

    	return afgekeurd;
    }

    public String getRedenAfkeuren() {

    	return redenAfkeuren;
    }

    public int getWachtOp() {

    	return wachtOp;
    }

    public String getRedenWachtOp() {

    	return redenWachtOp;
    }

    public String getGebruikerGeaccordeerd() {

    	return gebruikerGeaccordeerd;
    }

    /**
     * The four key fields have setters here, though RoutetabelFactuur has none for them; a key is
     * set only through a bean passed to create or add, or through create with the four values.
     */
    public void setDataOmgeving(String _dataOmgeving) {

        this.dataOmgeving = _dataOmgeving;
    }

    public void setConceptnummer(long _conceptnummer) {

        this.conceptnummer = _conceptnummer;
    }

    public void setRouteCode(String _routeCode) {

        this.routeCode = _routeCode;
    }

    public void setGebruiksgroep(String _gebruiksgroep) {

        this.gebruiksgroep = _gebruiksgroep;
    }

    public void setVolgnummerRoute(int _volgnummerRoute) {

        this.volgnummerRoute = _volgnummerRoute;
    }

    public void setLocatie(String _locatie) {

        this.locatie = _locatie;
    }

    public void setIndicatieLocatie(int _indicatieLocatie) {

        this.indicatieLocatie = _indicatieLocatie;
    }

    /**
     * The passed Timestamp is stored by reference, so a later change to it by the caller shows in
     * the bean.
     */
    public void setTimestampOntvangen(java.sql.Timestamp _timestampOntvangen) {

        this.timestampOntvangen = _timestampOntvangen;
    }

    public void setTimestampAfgehandeld(java.sql.Timestamp _timestampAfgehandeld) {

        this.timestampAfgehandeld = _timestampAfgehandeld;
    }

    public void setDoorgestuurd(int _doorgestuurd) {

        this.doorgestuurd = _doorgestuurd;
    }

    public void setGebruikerDoorgestuurd(String _gebruikerDoorgestuurd) {

        this.gebruikerDoorgestuurd = _gebruikerDoorgestuurd;
    }

    public void setTmestampDoorgestuurd(java.sql.Timestamp _tmestampDoorgestuurd) {

        this.tmestampDoorgestuurd = _tmestampDoorgestuurd;
    }

    public void setAfgekeurd(int _afgekeurd) {

        this.afgekeurd = _afgekeurd;
    }

    public void setRedenAfkeuren(String _redenAfkeuren) {

        this.redenAfkeuren = _redenAfkeuren;
    }

    public void setWachtOp(int _wachtOp) {

        this.wachtOp = _wachtOp;
    }

    public void setRedenWachtOp(String _redenWachtOp) {

        this.redenWachtOp = _redenWachtOp;
    }

    public void setGebruikerGeaccordeerd(String _gebruikerGeaccordeerd) {

        this.gebruikerGeaccordeerd = _gebruikerGeaccordeerd;
    }

}
