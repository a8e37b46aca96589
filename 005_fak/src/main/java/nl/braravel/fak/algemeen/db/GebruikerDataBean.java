/*
 * Serializable value holder for one user row, thirteen columns with plain getters and setters and
 * no logic or validation; every getter returns its field as is and every setter overwrites it.
 */
package nl.braravel.fak.algemeen.db;

import java.io.Serializable;

public class GebruikerDataBean implements Serializable {

    /**
     * String fields default to empty and int fields to 0, so a fresh bean gives no null from its
     * getters unless a setter was called with null.
     */
    protected String gebruikersNaam = "";
    protected String vorigBoekjaar = "";
    protected String timGebruiker = "";
    protected String vorigGebrGroep = "";
    protected String gebrSecurityKontrole = "";
    /**
     * timDatum and timTijd are the only numeric fields; like the tim fields in
     * AutorisatieVerzorgingsgebiedDataBean they are plain ints with no range check.
     */
    protected int timDatum = 0;
    /**
     * Keep this name with its numeric suffix as it stands; getGroepGebruikersCod12758 and
     * setGroepGebruikersCod12758 expose it under the same name.
     */
    protected String groepGebruikersCod12758 = "";
    /**
     * Shares its name and type with the user code in AutorisatieVerzorgingsgebiedPK and
     * AutorisatieVerzorgingsgebiedDataBean.
     */
    protected String gebruikersCode = "";
    protected String timWerkstation = "";
    protected int timTijd = 0;
    protected String gebrIndicatieGroep = "";
    protected String vorigVerzGebied = "";
    protected String gebrAutCode = "";

    public String getGebruikersNaam() {

    	return gebruikersNaam;
    }

    public String getVorigBoekjaar() {

    	return vorigBoekjaar;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getVorigGebrGroep() {

    	return vorigGebrGroep;
    }

    public String getGebrSecurityKontrole() {

    	return gebrSecurityKontrole;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public String getGroepGebruikersCod12758() {

    	return groepGebruikersCod12758;
    }

    public String getGebruikersCode() {

    	return gebruikersCode;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getGebrIndicatieGroep() {

    	return gebrIndicatieGroep;
    }

    public String getVorigVerzGebied() {

    	return vorigVerzGebied;
    }

    public String getGebrAutCode() {

    	return gebrAutCode;
    }

    /**
     * Setters assign the argument directly, with no trimming, length or null check, so the bean
     * holds exactly what the caller passed.
     */
    public void setGebruikersNaam(String _gebruikersNaam) {

        this.gebruikersNaam = _gebruikersNaam;
    }

    public void setVorigBoekjaar(String _vorigBoekjaar) {

        this.vorigBoekjaar = _vorigBoekjaar;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setVorigGebrGroep(String _vorigGebrGroep) {

        this.vorigGebrGroep = _vorigGebrGroep;
    }

    public void setGebrSecurityKontrole(String _gebrSecurityKontrole) {

        this.gebrSecurityKontrole = _gebrSecurityKontrole;
    }

    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setGroepGebruikersCod12758(String _groepGebruikersCod12758) {

        this.groepGebruikersCod12758 = _groepGebruikersCod12758;
    }

    public void setGebruikersCode(String _gebruikersCode) {

        this.gebruikersCode = _gebruikersCode;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    public void setGebrIndicatieGroep(String _gebrIndicatieGroep) {

        this.gebrIndicatieGroep = _gebrIndicatieGroep;
    }

    public void setVorigVerzGebied(String _vorigVerzGebied) {

        this.vorigVerzGebied = _vorigVerzGebied;
    }

    public void setGebrAutCode(String _gebrAutCode) {

        this.gebrAutCode = _gebrAutCode;
    }

}
