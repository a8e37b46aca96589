/*
 * Holds the values of one Administratie record as plain fields with getters and setters, so they
 * can be passed to AdministratieManager's create or add and serialised. The key field is
 * admAdministratieNummer, the value that the manager's find, create and remove methods take.
 * Nothing here checks or links values; each accessor reads or writes exactly one field.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class AdministratieDataBean implements Serializable {

    /**
     * String fields start empty and int fields start at 0, so a bean made with the default
     * constructor returns no null from any getter until a setter stores one.
     */
    protected String admSoortAdm = "";
    protected String timWerkstation = "";
    protected String admGebrGrpOmsInBoek = "";
    /**
     * The date here and the time in timTijd are plain ints; nothing in this class checks their
     * form.
     */
    protected int timDatum = 0;
    protected int admStartconceptnummer = 0;
    protected String timGebruiker = "";
    protected String admHistorieVerwijderen = "";
    protected int admVolgnumFaktuurlijst = 0;
    protected int admStartfaktuurnummer = 0;
    protected int admAantalPosKlantKat = 0;
    protected int admKlantKatVanaf = 0;
    protected String admPlaatsKlantKateg = "";
    protected int admLaatsteFaktRunNr = 0;
    protected String admAutomNumDefVerw = "";
    protected String admAutomNumConcept = "";
    protected int admPeriodeVerwijdHist = 0;
    protected int timTijd = 0;
    /**
     * The primary key value that AdministratieManager's findOrCreate, findByPrimaryKey and
     * removeByPrimaryKey take as a String.
     */
    protected String admAdministratieNummer = "";

    /**
     * Getters return the field as stored; nothing is defaulted on read.
     */
    public String getAdmSoortAdm() {

    	return admSoortAdm;
    }

    public String getTimWerkstation() {

    	return timWerkstation;
    }

    public String getAdmGebrGrpOmsInBoek() {

    	return admGebrGrpOmsInBoek;
    }

    public int getTimDatum() {

    	return timDatum;
    }

    public int getAdmStartconceptnummer() {

    	return admStartconceptnummer;
    }

    public String getTimGebruiker() {

    	return timGebruiker;
    }

    public String getAdmHistorieVerwijderen() {

    	return admHistorieVerwijderen;
    }

    public int getAdmVolgnumFaktuurlijst() {

    	return admVolgnumFaktuurlijst;
    }

    public int getAdmStartfaktuurnummer() {

    	return admStartfaktuurnummer;
    }

    public int getAdmAantalPosKlantKat() {

    	return admAantalPosKlantKat;
    }

    public int getAdmKlantKatVanaf() {

    	return admKlantKatVanaf;
    }

    public String getAdmPlaatsKlantKateg() {

    	return admPlaatsKlantKateg;
    }

    public int getAdmLaatsteFaktRunNr() {

    	return admLaatsteFaktRunNr;
    }

    public String getAdmAutomNumDefVerw() {

    	return admAutomNumDefVerw;
    }

    public String getAdmAutomNumConcept() {

    	return admAutomNumConcept;
    }

    public int getAdmPeriodeVerwijdHist() {

    	return admPeriodeVerwijdHist;
    }

    public int getTimTijd() {

    	return timTijd;
    }

    public String getAdmAdministratieNummer() {

    	return admAdministratieNummer;
    }

    /**
     * Setters store the argument unchanged, null included, so after setAdmSoortAdm(null) the
     * getter returns null rather than the empty starting value.
     */
    public void setAdmSoortAdm(String _admSoortAdm) {

        this.admSoortAdm = _admSoortAdm;
    }

    public void setTimWerkstation(String _timWerkstation) {

        this.timWerkstation = _timWerkstation;
    }

    public void setAdmGebrGrpOmsInBoek(String _admGebrGrpOmsInBoek) {

        this.admGebrGrpOmsInBoek = _admGebrGrpOmsInBoek;
    }

    /**
     * Any int is accepted, including negatives and 0; there is no range check.
     */
    public void setTimDatum(int _timDatum) {

        this.timDatum = _timDatum;
    }

    public void setAdmStartconceptnummer(int _admStartconceptnummer) {

        this.admStartconceptnummer = _admStartconceptnummer;
    }

    public void setTimGebruiker(String _timGebruiker) {

        this.timGebruiker = _timGebruiker;
    }

    public void setAdmHistorieVerwijderen(String _admHistorieVerwijderen) {

        this.admHistorieVerwijderen = _admHistorieVerwijderen;
    }

    public void setAdmVolgnumFaktuurlijst(int _admVolgnumFaktuurlijst) {

        this.admVolgnumFaktuurlijst = _admVolgnumFaktuurlijst;
    }

    public void setAdmStartfaktuurnummer(int _admStartfaktuurnummer) {

        this.admStartfaktuurnummer = _admStartfaktuurnummer;
    }

    public void setAdmAantalPosKlantKat(int _admAantalPosKlantKat) {

        this.admAantalPosKlantKat = _admAantalPosKlantKat;
    }

    public void setAdmKlantKatVanaf(int _admKlantKatVanaf) {

        this.admKlantKatVanaf = _admKlantKatVanaf;
    }

    public void setAdmPlaatsKlantKateg(String _admPlaatsKlantKateg) {

        this.admPlaatsKlantKateg = _admPlaatsKlantKateg;
    }

    public void setAdmLaatsteFaktRunNr(int _admLaatsteFaktRunNr) {

        this.admLaatsteFaktRunNr = _admLaatsteFaktRunNr;
    }

    public void setAdmAutomNumDefVerw(String _admAutomNumDefVerw) {

        this.admAutomNumDefVerw = _admAutomNumDefVerw;
    }

    public void setAdmAutomNumConcept(String _admAutomNumConcept) {

        this.admAutomNumConcept = _admAutomNumConcept;
    }

    public void setAdmPeriodeVerwijdHist(int _admPeriodeVerwijdHist) {

        this.admPeriodeVerwijdHist = _admPeriodeVerwijdHist;
    }

    public void setTimTijd(int _timTijd) {

        this.timTijd = _timTijd;
    }

    /**
     * Setting the key changes only this bean; the bean holds no link to a stored record until it
     * is passed to a manager.
     */
    public void setAdmAdministratieNummer(String _admAdministratieNummer) {

        this.admAdministratieNummer = _admAdministratieNummer;
    }

}
