/*
 * Carries the column values of one VerslagBoeking row as a serializable value object that
 * VerslagBoekingManager.create and add accept. It has twenty-two fields: two longs, two ints and
 * eighteen Strings, each with a plain getter and setter that do no validation. Strings default to
 * the empty string and numbers to 0, so a new bean is fully non-null until a setter is given null.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class VerslagBoekingDataBean implements Serializable {

    /**
     * bedragNietOpgemaakt is a long and holds whole numbers only. This class applies no scale or
     * rounding, so any unit or decimal scaling is the caller's to apply consistently.
     */
    protected long bedragNietOpgemaakt = 0;
    protected String fktKostendrager = "";
    protected String omschrijving = "";
    protected int volgnummer = 0;
    protected String cMSPRSMedewerker = "";
    protected String fktRekening = "";
    protected String cMSPRSWerksoort = "";
    protected String fktStatistiekkode3 = "";
    protected String toerekening = "";
    /**
     * fktRAantal is also a long with no scaling here; it defaults to 0, which cannot be told apart
     * from an explicit 0.
     */
    protected long fktRAantal = 0;
    protected String fktKorrektiekodeDC = "";
    /**
     * fktDatum is an int, not a date type. It gets no range or format check, so 0 stays in place
     * for a bean where it was never set.
     */
    protected int fktDatum = 0;
    /**
     * gebruikersCode is the String that VerslagBoekingManager takes as the key in create,
     * findOrCreate, findByPrimaryKey and removeByPrimaryKey. If left unset, it is the empty
     * string.
     */
    protected String gebruikersCode = "";
    protected String fktStamkode = "";
    protected String cMSPRSSubproject = "";
    protected String fktPrestatie = "";
    protected String fktConceptNummer = "";
    protected String fktDebiteurnummer = "";
    protected String valuta = "";
    protected String fktAktiviteit = "";
    protected String fktKostenplaats = "";
    protected String cMSPRSHoofdproject = "";

    public long getBedragNietOpgemaakt() {

    	return bedragNietOpgemaakt;
    }

    public String getFktKostendrager() {

    	return fktKostendrager;
    }

    public String getOmschrijving() {

    	return omschrijving;
    }

    public int getVolgnummer() {

    	return volgnummer;
    }

    /**
     * The getter name capitalizes the field's leading c. java.beans.Introspector leaves a name
     * whose first two letters are capitals unchanged, so it reports this property as
     * CMSPRSMedewerker, not cMSPRSMedewerker. The same holds for the other three cMSPRS fields.
     */
    public String getCMSPRSMedewerker() {

    	return cMSPRSMedewerker;
    }

    public String getFktRekening() {

    	return fktRekening;
    }

    public String getCMSPRSWerksoort() {

    	return cMSPRSWerksoort;
    }

    public String getFktStatistiekkode3() {

    	return fktStatistiekkode3;
    }

    public String getToerekening() {

    	return toerekening;
    }

    public long getFktRAantal() {

    	return fktRAantal;
    }

    public String getFktKorrektiekodeDC() {

    	return fktKorrektiekodeDC;
    }

    public int getFktDatum() {

    	return fktDatum;
    }

    public String getGebruikersCode() {

    	return gebruikersCode;
    }

    public String getFktStamkode() {

    	return fktStamkode;
    }

    public String getCMSPRSSubproject() {

    	return cMSPRSSubproject;
    }

    public String getFktPrestatie() {

    	return fktPrestatie;
    }

    public String getFktConceptNummer() {

    	return fktConceptNummer;
    }

    public String getFktDebiteurnummer() {

    	return fktDebiteurnummer;
    }

    public String getValuta() {

    	return valuta;
    }

    public String getFktAktiviteit() {

    	return fktAktiviteit;
    }

    public String getFktKostenplaats() {

    	return fktKostenplaats;
    }

    public String getCMSPRSHoofdproject() {

    	return cMSPRSHoofdproject;
    }

    /**
     * Setters assign directly; a null String replaces the empty-string default, and the getter
     * then returns null.
     */
    public void setBedragNietOpgemaakt(long _bedragNietOpgemaakt) {

        this.bedragNietOpgemaakt = _bedragNietOpgemaakt;
    }

    public void setFktKostendrager(String _fktKostendrager) {

        this.fktKostendrager = _fktKostendrager;
    }

    public void setOmschrijving(String _omschrijving) {

        this.omschrijving = _omschrijving;
    }

    public void setVolgnummer(int _volgnummer) {

        this.volgnummer = _volgnummer;
    }

    public void setCMSPRSMedewerker(String _cMSPRSMedewerker) {

        this.cMSPRSMedewerker = _cMSPRSMedewerker;
    }

    public void setFktRekening(String _fktRekening) {

        this.fktRekening = _fktRekening;
    }

    public void setCMSPRSWerksoort(String _cMSPRSWerksoort) {

        this.cMSPRSWerksoort = _cMSPRSWerksoort;
    }

    public void setFktStatistiekkode3(String _fktStatistiekkode3) {

        this.fktStatistiekkode3 = _fktStatistiekkode3;
    }

    public void setToerekening(String _toerekening) {

        this.toerekening = _toerekening;
    }

    public void setFktRAantal(long _fktRAantal) {

        this.fktRAantal = _fktRAantal;
    }

    public void setFktKorrektiekodeDC(String _fktKorrektiekodeDC) {

        this.fktKorrektiekodeDC = _fktKorrektiekodeDC;
    }

    public void setFktDatum(int _fktDatum) {

        this.fktDatum = _fktDatum;
    }

    public void setGebruikersCode(String _gebruikersCode) {

        this.gebruikersCode = _gebruikersCode;
    }

    public void setFktStamkode(String _fktStamkode) {

        this.fktStamkode = _fktStamkode;
    }

    public void setCMSPRSSubproject(String _cMSPRSSubproject) {

        this.cMSPRSSubproject = _cMSPRSSubproject;
    }

    public void setFktPrestatie(String _fktPrestatie) {

        this.fktPrestatie = _fktPrestatie;
    }

    public void setFktConceptNummer(String _fktConceptNummer) {

        this.fktConceptNummer = _fktConceptNummer;
    }

    public void setFktDebiteurnummer(String _fktDebiteurnummer) {

        this.fktDebiteurnummer = _fktDebiteurnummer;
    }

    public void setValuta(String _valuta) {

        this.valuta = _valuta;
    }

    public void setFktAktiviteit(String _fktAktiviteit) {

        this.fktAktiviteit = _fktAktiviteit;
    }

    public void setFktKostenplaats(String _fktKostenplaats) {

        this.fktKostenplaats = _fktKostenplaats;
    }

    public void setCMSPRSHoofdproject(String _cMSPRSHoofdproject) {

        this.cMSPRSHoofdproject = _cMSPRSHoofdproject;
    }

}
